package evvatix.vb;

import evvatix.util.Variant;

import java.awt.event.KeyEvent;

/**
 * Displays a panel of information in a StatusBar.
 * <p>
 *<b>Properties</b><br>
 *<table border=0 cellpadding=2 cellspacing=2 width="100%">
 *  <tr><td><tt>Key, Bevel<br>
 *  Style</tt></td></tr>
 *</table>
 *
 * <b>Note</b> If you want to do any more with a given panel in the
 * collection then the VB interface will give you you should use
 * the getPanel(index) or getPanel(key) methods. After doing either of
 * these the panel returned can be modified just like you want.
 */
public class StatusPanel extends javax.swing.JLabel {
	private Variant tag;

	private int bevel = 0;
	private String key = null;
	private int style = 0;


	public StatusPanel() {
		setBevel(1);
		// a default preferred size so that the StatusBar
		// has something to distribute
		setPreferredSize(new java.awt.Dimension(96, 18));
		// Setting the current size as well makes getHeight 18 before the first layout, which
		// setWidth relies on.
		setSize(96, 18);
	}

	public int getBevel() {
		return bevel;
	}

	/**
	 * Assigns property value.
	 */
	public void setBevel(int type) {
		// 1 is lowered, 2 raised, any other value no bevel; a 4 pixel left margin is always kept
		// inside the bevel.
		bevel = type;
		javax.swing.border.Border b = null;
		if (type == 1) {
			b = javax.swing.BorderFactory.createLoweredBevelBorder();
		}
		else if (type == 2) {
			b = javax.swing.BorderFactory.createRaisedBevelBorder();
		}
		javax.swing.border.Border leftMargin = javax.swing.BorderFactory.createEmptyBorder(0, 4, 0, 0);
		if (b == null) {
			setBorder(leftMargin);
		}
		else {
			setBorder(javax.swing.BorderFactory.createCompoundBorder(b, leftMargin));
		}
	}

	public String getKey() {
		return key;
	}

	public void setKey(String val) {
		key = val;
	}

	public void setWidth(int w) {
		// Keeps the current height, not the preferred one.
		setPreferredSize(new java.awt.Dimension(w, getHeight()));
	}

	public java.awt.Image getPicture() {
		return null;
	}

	public void setPicture(java.awt.Image image) {
		setIcon(new javax.swing.ImageIcon(image));
	}

	public int getStyle() {
		return style;
	}

	public void setStyle(int style) {
		this.style = style;
		// Refreshes at once instead of waiting for the StatusBar timer.
		update();
	}

	/**
	 * Gets or sets an expression that stores any extra data you
	 * need associated with the control.
	 */
	public Variant getTag() {
		if (tag == null) {
			tag = new Variant();
		}
		return tag;
	}

	public void setTag(Variant v) {
		getTag().set(v);
	}

	void update() {
		try {
			// Lock styles show the key state as enabled or disabled, time and date styles replace
			// the text, and other styles leave the panel unchanged.
			switch (style) {
				case 1: // caps lock
					setEnabled(java.awt.Toolkit.getDefaultToolkit().getLockingKeyState(KeyEvent.VK_CAPS_LOCK));
					break;
				case 2: // num lock
					setEnabled(java.awt.Toolkit.getDefaultToolkit().getLockingKeyState(KeyEvent.VK_NUM_LOCK));
					break;
				case 4: // scroll lock
					setEnabled(java.awt.Toolkit.getDefaultToolkit().getLockingKeyState(KeyEvent.VK_SCROLL_LOCK));
					break;
				case 5: // time
					setText(java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(new java.util.Date()));
					break;
				case 6: // date
					setText(java.text.DateFormat.getDateInstance().format(new java.util.Date()));
					break;
				case 7: // kana lock
					setEnabled(java.awt.Toolkit.getDefaultToolkit().getLockingKeyState(KeyEvent.VK_KANA_LOCK));
					break;
			}
		}
		catch (java.lang.UnsupportedOperationException e) {
			// getLockingKeyState throws this where the platform cannot read the key, so the panel
			// then shows as disabled.
			setEnabled(false);
		}
	}

}
