package evvatix.vb;

import javax.swing.JMenuItem;

/**
 * The MenuItem control represents a menu item in Visual Basic.
 */
public class MenuItem extends JMenuItem
{
	/**
	 * Any object can be stored. getTag returns its string form, and getTagObject returns the
	 * object itself.
	 */
	private Object tag;

    /**
     * Creates a MenuItem Control with no text.
     */
	public MenuItem()
	{
        setFont(Screen.getDefaultFont());
	}

    /**
     * For VB compatability, the & character identifies the ALT-KEY.
     */
	public void setText(String str)
	{
        super.setText(JForm.processMnemonic(this, str));
	}

    /**
     * Returns the value that was set using setTag(), converted to a String.
     */
	public String getTag()
	{
		// A null tag stays null and does not become the string "null".
		return tag == null ? null : tag.toString();
	}

    /**
     * Use to store additional data not needed for display.
     */
	public void setTag(Object s)
	{
		tag = s;
	}

    /**
     * Returns the value that was set using setTag().
     */
	public Object getTagObject()
	{
		return tag;
	}
}
