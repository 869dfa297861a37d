package evvatix.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * A bar of action groups stacked as tabs: a button for each group's title, and below the open
 * group's title a button for each of its actions. Clicking a title opens that group.
 */
public class DsSlidingTabBar extends javax.swing.JComponent implements ActionListener {
	private final List<DsActionGroup> groups = new ArrayList<DsActionGroup>();
	private final List<AbstractButton> titles = new ArrayList<AbstractButton>();
	private int selected = 0;

	public DsSlidingTabBar() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	public void addGroup(DsActionGroup group) {
		group.bar = this;
		groups.add(group);
		rebuild();
	}

	/** Opens the group whose title button was clicked. */
	public void actionPerformed(ActionEvent e) {
		int i = titles.indexOf(e.getSource());
		if (i >= 0) {
			selected = i;
			rebuild();
		}
	}

	void rebuild() {
		removeAll();
		titles.clear();
		for (int g = 0; g < groups.size(); g++) {
			DsActionGroup group = groups.get(g);
			JButton title = new JButton(group.getTitle());
			title.setAlignmentX(Component.CENTER_ALIGNMENT);
			title.setMaximumSize(new Dimension(Integer.MAX_VALUE, title.getPreferredSize().height));
			title.addActionListener(this);
			titles.add(title);
			add(title);
			if (g == selected) {
				JPanel panel = new JPanel();
				panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
				for (int a = 0; a < group.getActionCount(); a++) {
					JButton b = new JButton(group.getAction(a));
					b.setVerticalTextPosition(SwingConstants.BOTTOM);
					b.setHorizontalTextPosition(SwingConstants.CENTER);
					b.setAlignmentX(Component.CENTER_ALIGNMENT);
					panel.add(b);
				}
				JScrollPane scroll = new JScrollPane(panel);
				scroll.setAlignmentX(Component.CENTER_ALIGNMENT);
				add(scroll);
			}
		}
		revalidate();
		repaint();
	}
}
