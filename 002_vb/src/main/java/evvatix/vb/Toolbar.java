package evvatix.vb;

import evvatix.swing.IconList;
import evvatix.util.Variant;
import evvatix.util.VbCollection;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;

/**
 * A component that extends the JToolBar with a few more useful properties.
 * This is similar to the VB toolbar control.
 *
 * @see TbButton
 */
public class Toolbar extends JToolBar implements ActionListener, SwingConstants
{
	/**
	 * One-based: item i + 1 is expected to match component index i.
	 */
	private VbCollection buttons = new VbCollection();
	protected ButtonGroup buttonGroup = null;   // the button group when an option is added to this container
	protected IconList imagelist = null;    // the IconList to use for the toolbutton images
	private ActionListener listener;
	private int textPosition;

	public static final int RAISED = 9;
	public static final int ETCHED = 10;


	/**
	 * Create the TbButtons initially on this toolbar in design time.
	 * @param n the number of TbButtons initially on this Toolbar
	 */
	public void initButtons(int n)
	{
		while (n-- > 0)
		{
			addButton(-1);
		}
	}


	/**
	 * where >= 0 inserts at that component index, otherwise appends; the collection always
	 * appends, so an insert breaks the component-to-item pairing that initToolbar relies on.
	 */
	private TbButton addButton(int where)
	{
		TbButton b = new TbButton(this);
		if (where >= 0)
		{
			add(b, where);
		}
		else
		{
			add(b);
		}
		buttons.add(new Variant(b));
		// The toolbar hears every button so it can pass the action on.
		b.addActionListener(this);
		return b;
	}


	/**
	 * Add a button to this Toolbar, at run time.
	 * @param where the button position (zero relative), or negative to append
	 * @param key the new Key value
	 * @param caption the button Caption text
	 * @param style the button Style
	 * @param theImage the button Image
	 */
	public TbButton addButton(int where, String key, String caption, int style, Variant theImage)
	{
		TbButton b = addButton(where);
		b.setText(caption);
		b.setKey(key);
		// Style 3 swaps the new button for a separator, but the button stays in the collection and
		// still gets its image.
		b.setStyle(style);
		b.setImage(theImage);
		return b;
	}


	static public void initToolbar(Toolbar tb)
	{
		tb.initToolbar();
	}


	/**
	 * read the collection of buttons from the component properties and initialize
	 */
	public void initToolbar()
	{
		int n = getComponentCount();
		for (int i = 0; i < n; i++)
		{
			Component c = getComponent(i);
			if (c instanceof TbButton)
			{
				TbButton b = (TbButton)c;
				// A null or empty key takes the key stored for item i + 1; otherwise the button's
				// key is written to that item.
				if (b.getKey() == null || b.getKey().equals(""))
					b.setKey(buttons.getKey(i + 1));
				else
					buttons.setKey(i + 1, b.getKey());

				// Applies the toolbar's text position to each button.
				setTextPosition(b,textPosition);
			}
		}
	}


	// Replaces the component at the given one-based position with a separator
	public void makeSeparator(int n)
	{
		// n is one-based. Example: makeSeparator(3) appends a separator, takes it off the end,
		// removes component index 2 and puts the separator there. The collection is not changed.
		addSeparator();
		int sepIndex = getComponentCount() - 1;
		Component sep = getComponentAtIndex(sepIndex);
		remove(sepIndex);
		remove(--n);
		add(sep, n);
	}


	/**
	 * Forward a button's action to the toolbar's listener, using the
	 * button key as the action command.
	 */
	public void actionPerformed(ActionEvent a)
	{
		if (a.getSource() instanceof TbButton)
		{
			TbButton b = (TbButton)a.getSource();
			// The action command is the button key, null if never set.
			if (listener != null)
			{
				// create an ActionEvent using the toolbar as the source
				// so ActionListeners of the toolbar can be notified
				listener.actionPerformed(new ActionEvent(this, a.getID(), b.getKey(),
					a.getModifiers()));
			}
		}
	}


	/**
	 * Sets the single listener to receive action events from the buttons
	 * of this toolbar, replacing any previous one.
	 *
	 * @param l the action listener
	 */
	public void addActionListener(ActionListener l)
	{
		// Only one listener is kept; a new one replaces the old, and null stops forwarding.
		listener = l;
	}


	/**
	 * return the TbButton specified by the given index (1, 2, 3 ...)
	 */
	public TbButton getButton(int n)
	{
		Object oValue = null;
		Variant v = buttons.getItem(n);
		if (v != null)
			oValue = v.toObject();
		// Null for a missing item or one that is not a TbButton.
		return (oValue instanceof TbButton) ? (TbButton)oValue : null;
	}


	/**
	 * return the TbButton with the specified key value
	 */
	public TbButton getButton(String key)
	{
		Object oValue = null;
		Variant v = buttons.getItem(key);
		if (v != null)
			oValue = v.toObject();
		return (oValue instanceof TbButton) ? (TbButton)oValue : null;
	}


	/**
	 * return the a VbCollection containing TbButton's
	 */
	public VbCollection getButtons()
	{
		return buttons;
	}


	/**
	 * return the IconList used for the toolbar images
	 */
	public IconList getImageList()
	{
		return imagelist;
	}


	/**
	 * set the IconList to use for the toolbar images
	 */
	public void setImageList(IconList imgs)
	{
		imagelist = imgs;
	}


	/**
	 * Returns true if this Toolbar has a border
	 */
	public boolean isBordered()
	{
		return getBorder() != null;
	}


	/**
	 * Set the Border property to use the Raised effect
	 */
	public void setBordered(boolean direction)
	{
		// true gives a raised bevel border, false removes it.
		if (direction)
			setBorder(BorderFactory.createRaisedBevelBorder());
		else
			setBorder(null);
	}

	public int getTextPosition()
	{
		return textPosition;
	}

	public void setTextPosition(int pos)
	{
		textPosition = pos;

		int nbtns = buttons.getCount();
		// Items run from 1; items that are not buttons come back null and are skipped.
		for (int i=1; i<=nbtns; i++)
		{
			setTextPosition(getButton(i),textPosition);
		}
	}

	private void setTextPosition(TbButton btn, int pos)
	{
		if (btn==null) return;
		
		// Only RIGHT puts the text beside the icon; any other value puts it below.
		if (pos == RIGHT)
		{
			btn.setHorizontalTextPosition(RIGHT);
			btn.setVerticalTextPosition(CENTER);
		}
		else
		{
			btn.setHorizontalTextPosition(CENTER);
			btn.setVerticalTextPosition(BOTTOM);
		}
	}

	/**
	 * Add any component to the Toolbar just like the normal JToolBar add()
	 * method, except it also adds the component to an internal ButtonGroup.
	 * This is used to support the option group.
	 */
	public void addExclusiveButton(AbstractButton b)
	{
		// The group makes these buttons exclusive; they are not added to the buttons collection
		// and the toolbar does not listen to them.
		add(b);
		if (buttonGroup == null)
			buttonGroup = new ButtonGroup();
		buttonGroup.add(b);
	}
}
