package evvatix.vb;

import javax.swing.JMenu;

/**
 * The Menu control represents a menu in Visual Basic.
 */
public class Menu extends JMenu
{
	private String tag;

    /**
     * Creates a Menu Control with no text.
     */
	public Menu()
	{
        setFont(Screen.getDefaultFont());
	}

    /**
     * For VB compatability, the & character identifies the ALT-KEY.
     */
	public void setText(String str)
	{
		// The raw text goes through JForm.processMnemonic together with this menu before it is
		// shown.
		super.setText(JForm.processMnemonic(this, str));
	}

    /**
     * Returns the value that was set using setTag().
     */
	public String getTag()
	{
		return tag;
	}

    /**
     * Use to store additional data not needed for display.
     */
	public void setTag(String s)
	{
		tag = s;
	}
}
