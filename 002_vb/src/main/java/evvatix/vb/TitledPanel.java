package evvatix.vb;

import java.awt.Color;
import java.awt.Font;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * A component that is useful for making a panel with a title and containing
 * other components.  This can be useful for grouping controls together.
 *
 * @see OptionButton
 */
public class TitledPanel extends JPanel
{
	private String tag;
	private TitledBorder border = null;
	private boolean bordered = true;
	private int optionValue = -1;         // the selected value of option button for this group
	protected ButtonGroup buttonGroup = null;// the button group when an option is added to this container
	public static final int LEFT = TitledBorder.LEFT;
	public static final int CENTER = TitledBorder.CENTER;
	public static final int RIGHT = TitledBorder.RIGHT;


	/**
	 * Create a TitledPanel
	 */
	public TitledPanel()
	{
		// No layout manager: children keep the bounds they are given.
		setLayout(null);
		setFont(Screen.getDefaultFont());
		// The border is kept so font, color, title and alignment can change later. The earlier
		// setFont, and look-and-feel calls made inside the JPanel constructor, run while border is
		// still null, which is why those overrides check for it.
		border = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder());
		setBorder(border);
		// Needs the border set: setEnabled changes its title color without a null check.
		setEnabled(true);
	}


	/**
	 * return the label for this Frame title.
	 * This is the title of the underlying TitledBorder.
	 */
	public String getTitle()
	{
		return border.getTitle();
	}


	/**
	 * set the label for this Frame title.
	 * This sets the title of the underlying TitledBorder.
	 */
	public void setTitle(String caption)
	{
		border.setTitle(caption);
		repaint();
	}


	/**
	 * Return the tag value.
	 * @return the tag value
	 */
	public String getTag()
	{
		return tag;
	}


	/**
	 * Set the tag value.
	 * @param a the new tag value
	 */
	public void setTag(String a)
	{
		tag = a;
	}


	public void setFont(Font f)
	{
		if (border != null)
			border.setTitleFont(f);
		super.setFont(f);
	}


	public void setForeground(Color c)
	{
		if (border != null)
			border.setTitleColor(c);
		super.setForeground(c);
	}


	/**
	 * Set the background to a color and if it gets too dark, make the
	 * bordered lines lighter.
	 *
	 * @param c the new background color
	 */
	public void setBackground(Color c)
	{
		int a = Math.min(c.getRed(), c.getGreen());
		a = Math.min(a, c.getBlue());
		// When the darkest channel is below 65 the etched lines become white and light gray.
		// Example: (40, 80, 120) has minimum 40, so the lines change. A later lighter background
		// keeps the light lines.
		if (a < 65)
		{
			if (border != null)
				border.setBorder(new EtchedBorder(EtchedBorder.LOWERED, Color.white, Color.lightGray));
		}
		super.setBackground(c);
	}


	/**
	 * Return true if the Border property is set to true.
	 */
	public boolean isBordered()
	{
		return bordered;
	}


	/**
	 * Set if the Border property to add the etched border effect.
	 */
	public void setBordered(boolean a)
	{
		bordered = a;
		// Turning the border off removes the title too; the kept border object brings both back
		// when turned on again.
		if (a)
			setBorder(border);
		else
			setBorder(null);
	}


	/**
	 * Get the Alignment property.
	 * @return the frame alignment
	 */
	public int getAlignment()
	{
		return border.getTitleJustification();
	}


	/**
	 * set the Alignment property.
	 * @param a the alignment setting
	 */
	public void setAlignment(int a)
	{
		// Takes LEFT, CENTER or RIGHT from this class.
		border.setTitleJustification(a);
	}


	/**
	 * Add any component to the container just like the normal Container add()
	 * method, except it also adds the component to an internal ButtonGroup.
	 * This is used to support the option group.
	 */
	public void addExclusiveButton(AbstractButton b)
	{
		// All buttons share one group, so only one can be selected. An OptionButton matching a
		// remembered option value is clicked as it is added, so setOptionValue may be called
		// before the buttons exist.
		add(b);
		if (buttonGroup == null)
			buttonGroup = new ButtonGroup();
		buttonGroup.add(b);
		if (b instanceof OptionButton && optionValue >= 0 && ((OptionButton)b).getOptionValue() == optionValue)
		{
			((OptionButton)b).doClick();
		}
	}


	/**
	 * Return the OptionValue that represents the selected button in the group.
	 * This is used to collectively support the Option groups.
	 * @return the current option value.
	 */
	public int getOptionValue()
	{
		// Caches the value of the first selected OptionButton; with none selected it returns the
		// last remembered value, -1 at first.
		Enumeration elements = null;
		if (buttonGroup != null)
			elements = buttonGroup.getElements();
		if (elements != null)
		{
			while (elements.hasMoreElements())
			{
				Object o = elements.nextElement();
				if (o instanceof OptionButton)
				{
					if (((OptionButton)o).isSelected())
					{
						optionValue = ((OptionButton)o).getOptionValue();
						break;
					}
				}
			}
		}
		return optionValue;
	}


	/**
	 * Remember the OptionValue that selects the appropriate button in the group.
	 * This is used to collectively support the Option groups.
	 * @param v the new option value
	 */
	public void setOptionValue(int v)
	{
		// The value is remembered even when no button matches; only the first match is clicked,
		// firing its listeners like a user click.
		optionValue = v;
		Enumeration elements = null;
		if (buttonGroup != null)
			elements = buttonGroup.getElements();
		if (elements != null)
		{
			while (elements.hasMoreElements())
			{
				Object o = elements.nextElement();
				if (o instanceof OptionButton)
				{
					if (((OptionButton)o).getOptionValue() == v)
					{
						((OptionButton)o).doClick();
						return;
					}
				}
			}
		}
	}


	/**
	 * Set the bounds of this frame; when disabled, the bounds are
	 * also passed on to VbPanel.
	 */
	public void setBounds(int x, int y, int w, int h)
	{
		super.setBounds(x, y, w, h);
		// Only a disabled panel passes its bounds on to VbPanel.
		if (!isEnabled())
			evvatix.vb.VbPanel.setBounds(this, x, y, w, h);
	}


	/**
	 * Enable and disable all the child components as needed.
	 */
	public void setEnabled(boolean b)
	{
		// Children change state before the panel itself.
		evvatix.vb.VbPanel.enableChildren(this, b);
		super.setEnabled(b);
		// A null title color makes the TitledBorder use the look-and-feel default; disabled uses a
		// darker background, or gray when there is none.
		if (b)
			border.setTitleColor(null);
		else
		{
			if (getBackground() == null)
				border.setTitleColor(Color.gray);
			else
				border.setTitleColor(getBackground().darker());
		}
	}

}
