package evvatix.vb;

import evvatix.util.Variant;

import java.awt.Cursor;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.MaskFormatter;

/**
 * The MaskedEdit control represents a masked edit control in Visual Basic.
 */
public class MaskedEdit extends JFormattedTextField implements DocumentListener, DataBound, TextBoxCtrl, VbControl
{
	private String tag;
	private int    tabOrder;

    private MaskFormatter maskFormatter = null;
    private boolean literalsIncluded = true;

    /**
     * Creates a MaskedEdit Control.
     */
    public MaskedEdit()
    {
        // The formatter is handed to the superclass, then read back with getFormatter so that
        // later mask and prompt changes act on the instance the field actually uses.
        super(new MaskFormatter());
        maskFormatter = (MaskFormatter) getFormatter();

    	// On focus loss, text that is valid for the mask is committed as the value; invalid text
    	// is left as typed.
    	setFocusLostBehavior(COMMIT);
        setFont(Screen.getDefaultFont());
        setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
        setHorizontalAlignment(SwingConstants.LEFT);
        // Every document edit is forwarded to registered TextListeners through
        // fireDocumentChanged, which is also how data binding learns of edits.
        getDocument().addDocumentListener(this);
    }

    public MaskFormatter getMaskFormatter()
    {
        return maskFormatter;
    }

    public String getMask()
    {
        return maskFormatter.getMask();
    }

    public void setMask(String val)
        throws ParseException
    {
        maskFormatter.setMask(val);
    }

    /**
     * Returns this text value of this control. If literals are not included
     * the text value is the same as calling getClipText.
     */
    public String getTextValue()
    {
        // If the text does not parse against the mask, the ParseException is swallowed and the
        // full text, literals included, is returned.
        if (!literalsIncluded)
        {
            try
            {
                return getClipText();
            }
            catch (ParseException e)
            {
            }
        }
        return getText();
    }

    /**
     * Returns the text as it is displayed in the text box, with placeholder
     * characters replaced by spaces.
     */
    public String getFormattedText()
    {
		String text = getText();
		if (maskFormatter.getPlaceholderCharacter() != ' ')
		{
			text = text.replace(maskFormatter.getPlaceholderCharacter(), ' ');
		}
		return text;
    }

    /**
     * Returns the text of the control without the literal characters of the mask.
     */
    public String getClipText()
        throws ParseException
    {
        // The formatter's flag is forced off only for this call, so stringToValue drops the
        // literals; e.g. mask "##-##" with text "12-34" gives "1234".
        boolean literals = maskFormatter.getValueContainsLiteralCharacters();
        maskFormatter.setValueContainsLiteralCharacters(false);
        String str;
        try
        {
            str = (String) maskFormatter.stringToValue(getText());
        }
        finally
        {
            // Restored in finally so a ParseException from stringToValue still leaves the
            // formatter's setting unchanged.
            maskFormatter.setValueContainsLiteralCharacters(literals);
        }
        return str;
    }

    public String getPromptChar()
    {
        return String.valueOf(maskFormatter.getPlaceholderCharacter());
    }

    public void setPromptChar(String val)
    {
        // Only the first character is used; an empty string throws
        // StringIndexOutOfBoundsException.
        maskFormatter.setPlaceholderCharacter(val.charAt(0));
    }

    public boolean isLiteralsIncluded()
    {
        return literalsIncluded;
    }

    /**
     * Implemented for VB compatibility.
     */
    public void setLiteralsIncluded(boolean val)
    {
        literalsIncluded = val;
    }

    /**
     * Returns the tag value from the setTag() method, or null.
     */
    public String getTag()
    {
        return tag;
    }

    /**
     * Save a value associated with this control.
     */
    public void setTag(String s)
    {
        tag = s;
    }

    public int getTabOrder()
    {
        return tabOrder;    //UNDONE: update when TAB key pressed
    }

    /**
     * For completeness. Has no actual association with TAB key behavior.
     */
    public void setTabOrder(int tabIndex)
    {
        tabOrder = tabIndex;
    }

    public String toString()
    {
        return getText();
    }

//========================================
//=== TextEvent support ===

    protected void fireDocumentChanged(DocumentEvent documentEvent)
    {
        Object[] listeners = listenerList.getListenerList();
        TextEvent e = null;
        // Listener entries come in type/listener pairs, walked from the end; the event is created
        // only once a TextListener is found and is shared by all of them.
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == textListenerClass)
            {
                if (e == null)
                {
                    e = new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED);
                }
                ((TextListener)listeners[i + 1]).textValueChanged(e);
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

    static Class textListenerClass = loadClass("java.awt.event.TextListener");

    public void addTextListener(TextListener listener)
    {
        listenerList.add(textListenerClass, listener);
    }

    public void removeTextListener(TextListener listener)
    {
        listenerList.remove(textListenerClass, listener);
    }

//========================================
//=== Data Binding support ===

    private String dataField;
    private DataSource dataSource = null;

    /**
     * Gets the data field to be bound to the value property of the data control.
     */
    public String getDataField()
    {
        return dataField;
    }

    /**
     * Sets the data field to be bound to the value property of the data control.
     */
    public void setDataField(String fieldName)
    {
        dataField = fieldName;
    }

    public DataSource getDataSource()
    {
        return dataSource;
    }

    public void setDataSource(DataSource ds)
    {
        // The old source and the router listener are detached before the new ones are attached;
        // passing null just unbinds.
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
        return new Variant(getTextValue());
    }

    public void dataChanged(DataChangeEvent e)
    {
        // A null value clears the field to an empty string.
        boolean literals = maskFormatter.getValueContainsLiteralCharacters();
        maskFormatter.setValueContainsLiteralCharacters(literalsIncluded);
        try
        {
            setValue(e.getValue() == null ? "" : e.getValue().toString());
        }
        finally
        {
            maskFormatter.setValueContainsLiteralCharacters(literals);
        }
    }

//========================================

    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException e)
        {
            // A missing class is reported as an error, not a checked exception, so the static
            // initializer needs no handler.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
