package evvatix.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;

/**
 * The base of SlidingTabBar: an empty bar, stacking its children from top to bottom. Clicks that
 * SlidingTabBar passes on here are ignored.
 */
public class DsSlidingTabBar extends javax.swing.JComponent implements ActionListener {
	public DsSlidingTabBar() {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
	}

	public void actionPerformed(ActionEvent e) {
	}
}
