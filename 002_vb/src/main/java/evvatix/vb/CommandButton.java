/*
 * A Swing button that uses the screen's default font, has margins of 2 pixels vertically and 1
 * horizontally, puts its text below the icon and runs its text through JForm.processMnemonic. It
 * can become the default button only through setDefaultButton(true), and only when it already has
 * a root pane.
 */
package evvatix.vb;

import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JRootPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class CommandButton extends JButton implements VbControl
{
	public CommandButton() {
		setFont(Screen.getDefaultFont());
		int h = 1;
		int v = 2;
		setMargin(new Insets(v, h, v, h));
		setHorizontalTextPosition(SwingConstants.CENTER);
		setVerticalTextPosition(SwingConstants.BOTTOM);
		// Buttons start as not default-capable; setDefaultButton turns this on only for the chosen
		// button.
		setDefaultCapable(false);
	}

	public void setDefaultButton(boolean b) {
		JRootPane root = SwingUtilities.getRootPane(this);
		// A false argument, or a button not yet in a root pane, leaves everything unchanged.
		if (b && root != null) {
			setDefaultCapable(true);
			root.setDefaultButton(this);
		}
	}
	
	public void setText(String str) {
		super.setText(JForm.processMnemonic(this, str));
	}
	
	public String getTag() { return tag; }
	public void setTag(String s) { tag = s; }
	
	private String tag;

	public int getTabOrder() { return tabOrder; }
	public void setTabOrder(int tabIndex) { tabOrder = tabIndex; }

	private int tabOrder;

}
