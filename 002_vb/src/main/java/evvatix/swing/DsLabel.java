/*
 * A JLabel that adds a coded outer border, optional word-wrapped painting, and text-change
 * notification. setOuterBorder stores the code, and setBorders turns it into a Border through
 * createBorder. setText notifies the TextListeners kept in the component's listenerList. When
 * wrapping is on, paintComponent splits plain text into lines itself; otherwise JLabel paints
 * normally.
 */
package evvatix.swing;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * A label with an outer border style, optional word wrap, and text listeners told of each new
 * text. The outer border codes are VbLabel's: 2 single line, 8 lowered, 9 raised, 10 etched,
 * 11 etched raised; any other gives none.
 */
public class DsLabel extends JLabel {
	private int outerBorder = 0;
	private boolean wordWrap = false;

	/** With word wrap the text is broken into lines at spaces to fit the label's width. */
	public void setWordWrap(boolean wrap) {
		wordWrap = wrap;
		repaint();
	}

	public void setOuterBorder(int type) {
		outerBorder = type;
		setBorders();
	}

	/** The border for the outer border style, or null. */
	protected Border createBorder() {
		switch (outerBorder) {
		case 2:
			// The colour is taken when the border is built. A later foreground change shows only
			// after setBorders runs again.
			return BorderFactory.createLineBorder(getForeground() == null ? Color.black : getForeground(), 1);
		case 8:
			return BorderFactory.createLoweredBevelBorder();
		case 9:
			return BorderFactory.createRaisedBevelBorder();
		case 10:
			return BorderFactory.createEtchedBorder();
		case 11:
			return BorderFactory.createEtchedBorder(EtchedBorder.RAISED);
		default:
			return null;
		}
	}

	public void setBorders() {
		setBorder(createBorder());
		repaint();
	}

	public void setText(String text) {
		super.setText(text);
		// One event is fired per call, even when the text is unchanged.
		TextEvent e = new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED);
		for (TextListener l : listenerList.getListeners(TextListener.class))
			l.textValueChanged(e);
	}

	public void addTextListener(TextListener l) {
		listenerList.add(TextListener.class, l);
	}

	public void removeTextListener(TextListener l) {
		listenerList.remove(TextListener.class, l);
	}

	protected void paintComponent(Graphics g) {
		String text = getText();
		// HTML text, null text, or wrapping turned off use JLabel's painting. The wrapped path
		// below draws text only, not the icon.
		if (!wordWrap || text == null || text.startsWith("<html>")) {
			super.paintComponent(g);
			return;
		}
		// Since super.paintComponent is skipped, the background has to be filled here.
		if (isOpaque()) {
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
		Insets in = getInsets();
		int width = getWidth() - in.left - in.right;
		g.setFont(getFont());
		FontMetrics fm = g.getFontMetrics();
		List<String> lines = new ArrayList<String>();
		// A limit of -1 keeps empty trailing pieces, so "a\n" gives two lines, the second empty.
		for (String para : text.split("\n", -1)) {
			String line = "";
			for (String word : para.split(" ", -1)) {
				String next = line.length() == 0 ? word : line + " " + word;
				// A line breaks only when it already holds text. A single word wider than width
				// stays alone and overflows.
				if (line.length() > 0 && fm.stringWidth(next) > width) {
					lines.add(line);
					line = word;
				} else
					line = next;
			}
			lines.add(line);
		}
		int height = lines.size() * fm.getHeight();
		int y = in.top;
		// With 40 pixels inside the insets and three 16-pixel lines (48), CENTER gives (40-48)/2 =
		// -4, so the text spills evenly above and below.
		if (getVerticalAlignment() == CENTER)
			y += (getHeight() - in.top - in.bottom - height) / 2;
		else if (getVerticalAlignment() == BOTTOM)
			y += getHeight() - in.top - in.bottom - height;
		g.setColor(isEnabled() ? getForeground() : Color.gray);
		for (String line : lines) {
			int x = in.left;
			int h = getHorizontalAlignment();
			if (h == CENTER)
				x += (width - fm.stringWidth(line)) / 2;
			else if (h == RIGHT || h == TRAILING)
				x += width - fm.stringWidth(line);
			// drawString takes the baseline, so the ascent moves it down from the line's top.
			g.drawString(line, x, y + fm.getAscent());
			y += fm.getHeight();
		}
	}
}
