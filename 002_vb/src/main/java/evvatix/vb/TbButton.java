package evvatix.vb;

import evvatix.util.Variant;

import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JToolBar;

/**
 * A component that extends the JButton with a few more useful properties.
 * This is similar to the VB TBButton control.
 *
 * @see Toolbar
 */
public class TbButton extends JButton
{
	private Variant tag;
	private Variant imageKey;        // the index or key to the Image list
	private String key;            // this button's key
	private int style;            // type of button (3 = separator)
	private Toolbar toolbar;


	public TbButton(Toolbar tb)
	{
		setFont(Screen.getDefaultFont());
		// The toolbar must not be null: setStyle and setImage both use it.
		this.toolbar = tb;
		// Margin works out to Insets(2, 1, 2, 1): 2 pixels above and below, 1 at each side.
		int sm = 1;
		int bg = sm * 2;                    // vertical margin
		setMargin(new Insets(bg, sm, bg, sm));

		// Text under the icon, the same layout Toolbar.setTextPosition uses for any position but
		// RIGHT.
		setHorizontalTextPosition(CENTER);
		setVerticalTextPosition(BOTTOM);
	}


	/**
	 * Return the key value.
	 * @return the button key value
	 */
	public String getKey()
	{
		return key;
	}


	/**
	 * Set the key value.
	 * @param a the new Key value
	 */
	public void setKey(String a)
	{
		key = a;
	}


	/**
	 * Return the button style.
	 */
	public int getStyle()
	{
		return style;
	}


	/**
	 * Set the Style property; style 3 replaces this button on the toolbar with a separator.
	 * @param a the new Style property
	 */
	public void setStyle(int a)
	{
		style = a;
		// Style 3 puts a JToolBar.Separator at this button's component index and removes the
		// button; if the button is not on the toolbar, only the style changes.
		if (a == 3)
		{
			int n = toolbar.getComponentCount();
			for (int i = 0; i < n; i++)
			{
				if (toolbar.getComponent(i) == this)
				{
					toolbar.remove(i);
					toolbar.add(new JToolBar.Separator(), i);
					break;
				}
			}
		}
	}


	/**
	 * Return the Image property.
	 */
	public Variant getImage()
	{
		return imageKey;
	}


	/**
	 * Set the Image property by index or key.
	 */
	public void setImage(Variant a)
	{
		imageKey = a;
		setIcon(ImageList.getIcon(a, toolbar.getImageList()));
	}


	// Sets the text after processing any mnemonic marker in it
	public void setText(String t)
	{
		super.setText(JForm.processMnemonic(this, t));
	}


	/**
	 * Return the tag value.
	 * @return the button tag value
	 */
	public Variant getTag()
	{
		// Created on first use so setTag can copy into it; never returns null.
		if (tag == null)
			tag = new Variant();
		return tag;
	}


	/**
	 * Set the tag value.
	 * @param a the new tag value
	 */
	public void setTag(Variant a)
	{
		getTag().set(a);
	}

}
