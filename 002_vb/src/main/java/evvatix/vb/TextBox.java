package evvatix.vb;

import evvatix.util.Variant;

import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * TextBox is a substitute for the normal JTextField component
 * with a few useful additional properties.
 *
 * @see VbPanel
 * @see JTextField
 */
public class TextBox extends JTextField
	implements DocumentListener, DataBound, TextBoxCtrl, VbControl
{
	private String tag;
	private int tabOrder;
	/**
	 * A filtered insert that no longer fits is cut to the space left, or dropped with a beep.
	 */
	private int maxLength = 0;             // the maximum number of characters allowed in this TextBox.  Zero (0) indicates any number of characters
	private int textContent = 0;            // the type of characters allowed to be entered (see constants below)
	public static final int TEXT_ANY_CHARACTER = 0;
	public static final int TEXT_UPPER_CASE = 1;
	public static final int TEXT_LOWER_CASE = 2;
	public static final int TEXT_ALPHA = 4;
	public static final int TEXT_NUMERIC = 8;
	public static final int TEXT_ALPHA_NUMERIC = TEXT_ALPHA | TEXT_NUMERIC;

	private String dataField;
	private DataSource dataSource = null;


	/**
	 * Create a TextBox
	 */
	public TextBox()
	{
		setFont(Screen.getDefaultFont());
		setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
		setHorizontalAlignment(LEFT);
		// Listens to its own document so every insert, removal or change reaches the TextListeners
		// as a TextEvent.
		getDocument().addDocumentListener(this);
	}


	public String getTag()
	{
		return tag;
	}


	public void setTag(String tg)
	{
		tag = tg;
	}


	public int getTabOrder()
	{
		return tabOrder;
	}


	public void setTabOrder(int a)
	{
		tabOrder = a;
	}


	/**
	 * Return the text of this TextBox.
	 */
	public String toString()
	{
		return getText();
	}


	/**
	 * Set the Text property of this TextBox
	 */
	public void setText(String a)
	{
		super.setText(a);
		// Caret goes back to the start after each set, so a long value shows from its first
		// character.
		setCaretPosition(0);
	}


	/**
	 * Return the MaxLength property of this TextBox
	 */
	public int getMaxLength()
	{
		return maxLength;
	}


	/**
	 * Set the maximum length for this TextBox
	 */
	public void setMaxLength(int a)
	{
		maxLength = a;
	}


	/**
	 * Return the ContentStyle of this TextBox
	 */
	public int getContentStyle()
	{
		return textContent;
	}


	/**
	 * Set the ContentStyle property of this
	 * TextBox to one of the {@link #TEXT_ANY_CHARACTER}, {@link #TEXT_UPPER_CASE}
	 * {@link #TEXT_LOWER_CASE}, {@link #TEXT_ALPHA}, {@link #TEXT_NUMERIC}, or {@link #TEXT_ALPHA_NUMERIC}.
	 */
	public void setContentStyle(int a)
	{
		textContent = a;
	}


	/**
	 * Called from the JTextField constructor before this class's fields are set, so the document
	 * keeps the TextBox and reads textContent and maxLength at each insert.
	 */
	protected Document createDefaultModel()
	{
		return new TextBoxDocument(this);
	}


	private static class TextBoxDocument extends PlainDocument
	{
		private final TextBox textBox;

		private TextBoxDocument(TextBox textBox)
		{
			this.textBox = textBox;
		}

		public void insertString(int offset, String str, AttributeSet a)
			throws BadLocationException
		{
			// A null insert is ignored.
			if (str == null)
				return;
			if (textBox.textContent > 0)
			{
				// If both case bits are set, upper case wins.
				if ((textBox.textContent & TEXT_UPPER_CASE) > 0)
					str = str.toUpperCase();
				else if ((textBox.textContent & TEXT_LOWER_CASE) > 0)
					str = str.toLowerCase();
				// Example: style 9 (upper case and numeric) turns "a1b2" into "A1B2", then keeps
				// only "12".
				if ((textBox.textContent & TEXT_ALPHA_NUMERIC) > 0)
				{
					StringBuffer chk = new StringBuffer(str);
					// Walks backwards so deleteCharAt never shifts a character not yet checked.
					for (int i = str.length() - 1; i >= 0; i--)
					{
						char c = chk.charAt(i);
						if ((textBox.textContent & TEXT_ALPHA_NUMERIC) == TEXT_ALPHA_NUMERIC)
						{
							if (!Character.isLetterOrDigit(c))
								chk.deleteCharAt(i);
						}
						else if ((textBox.textContent & TEXT_NUMERIC) > 0)
						{
							if (!Character.isDigit(c))
								chk.deleteCharAt(i);
						}
						else if (!Character.isLetter(c)) // letters only
							chk.deleteCharAt(i);
					}
					str = chk.toString();
				}
			}
			// The limit applies after filtering. Example: maxLength 5, 3 characters present,
			// pasting "abcd" inserts "ab"; with 5 present the paste is dropped.
			if (textBox.maxLength != 0 && getLength() + str.length() > textBox.maxLength)
			{
				if (getLength() < textBox.maxLength)
				{
					// fit it in
					str = str.substring(0, textBox.maxLength - getLength());
					super.insertString(offset, str, a);
				}
				else
				{
					// just beep, can't fit in any characters
					Toolkit.getDefaultToolkit().beep();
				}
			}
			else
			{
				// fits in this character
				super.insertString(offset, str, a);
			}
		}
	}


	protected void fireDocumentChanged(DocumentEvent e)
	{
		Object[] listeners = listenerList.getListenerList();
		TextEvent te = null;
		// The listener list stores (class, listener) pairs, so it steps by 2; the last added
		// listener hears first. One TextEvent is shared and built only if a TextListener exists.
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (listeners[i] == TextListener.class)
			{
				if (te == null)
				{
					te = new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED);
				}
				((TextListener)listeners[i + 1]).textValueChanged(te);
			}
		}
	}


	public void changedUpdate(DocumentEvent e)
	{
		fireDocumentChanged(e);
	}


	public void insertUpdate(DocumentEvent e)
	{
		fireDocumentChanged(e);
	}


	public void removeUpdate(DocumentEvent e)
	{
		fireDocumentChanged(e);
	}


	public void addTextListener(TextListener l)
	{
		listenerList.add(TextListener.class, l);
	}


	public void removeTextListener(TextListener l)
	{
		listenerList.remove(TextListener.class, l);
	}


	public String getDataField()
	{
		return dataField;
	}


	public void setDataField(String s)
	{
		dataField = s;
	}


	public DataSource getDataSource()
	{
		return dataSource;
	}


	public void setDataSource(DataSource ds)
	{
		// The old source is detached before the new one is attached; null only detaches. Passing
		// the current source removes and re-adds it.
		if (dataSource != null)
		{
			dataSource.removeDataBound(this);
			removeTextListener(DataBoundRouter.dbRouter);
		}
		if (ds != null)
		{
			ds.addDataBound(this);
			addTextListener(DataBoundRouter.dbRouter);
		}
		dataSource = ds;
	}


	public Variant getDataValue()
	{
		// A new Variant holding the current text on each call.
		return new Variant(getText());
	}


	public void dataChanged(DataChangeEvent ev)
	{
		// A null value shows as empty text; setText also fires the text listeners.
		setText((ev.getValue() == null) ? "" : ev.getValue().toString());
	}

}
