/*
 * A checkbox menu item that uses the screen's default font and keeps a tag string.
 */
package evvatix.vb;

import javax.swing.JCheckBoxMenuItem;

public class CheckBoxMenuItem extends JCheckBoxMenuItem {

	public CheckBoxMenuItem() {
		setFont(Screen.getDefaultFont());
	}		

	public String getTag() { return tag; }
	public void setTag(String s) { tag = s; }
	
	private String tag;
}
