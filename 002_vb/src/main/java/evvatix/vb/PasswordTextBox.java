package evvatix.vb;

import evvatix.util.Variant;

import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.JPasswordField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A Swing PasswordTextBox with data bound capabilities similar to a TextBox control.
 * It implements DataBound to participate in the data bound framework.
 * It also implements TextBoxCtrl to provide an implementation of the text box
 * features common to TextBox and PasswordTextBox controls.
 */

public class PasswordTextBox extends JPasswordField implements DocumentListener, DataBound, TextBoxCtrl, VbControl {
    private String tag;
    private int tabOrder;

    /** maximum length to limit input */
    private int maxLength = 0;

    /** the name of the bound field in the data source */
    private String dataField;
    /** the underlying dataSource object which is the source of the column */
    private DataSource dataSource = null;

    /**
     * Constructor PasswordTextBox
     */
    public PasswordTextBox() {
        setFont(Screen.getDefaultFont());
        setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
 	    // Alignment is set explicitly to LEFT so the default does not depend on the look and feel.
 	    setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        // The JTextField constructor has already installed the TextBoxDocument through
        // createDefaultModel. Replacing the document later with setDocument would leave this
        // listener on the old one.
        getDocument().addDocumentListener(this);
    }

    /**
     * Returns used-defined information about the component.
     * Typically this information describes the component or gives some global identification
     * that can be used in code to take some specific action.
     */
    public String getTag() {
        return tag;
    }

    /**
     * Sets user-defined information about the component.
     * Typically this information describes the component or gives some global identification
     * that can be used in code to take some specific action.
     */
    public void setTag(String s) {
        tag = s;
    }

    /**
     * Returns the order that the component will be given the focus when Tab is pressed.
     */
    public int getTabOrder() {
        return tabOrder;
    }

    /**
     * Sets the order that the component will be given the focus when Tab is pressed.
     */
    public void setTabOrder(int tabIndex) {
        tabOrder = tabIndex;
    }

    /**
     * This returns the document's whole text instead of a component description, and getDataValue
     * relies on it. If the document read fails, the result is null.
     */
    public String toString() {
        Document doc = getDocument();
        String txt;
        try {
            txt = doc.getText(0, doc.getLength());
        } catch (BadLocationException e) {
            txt = null;
        }
        return txt;
    }

    /**
     * JPasswordField.setText blanks the old characters before it replaces them, even when the
     * document then refuses the change (as it does while it notifies its listeners). The same
     * text is therefore left as it is.
     */
    public void setText(String t) {
        if (t == null || !t.equals(toString()))
            super.setText(t);
    }

    /**
     * Sets the maximum number of characters that can be entered.
     */
    public void setMaxLength(int maxChars) {
        maxLength = maxChars;
    }

    /**
     * Overrides createDefaultModel in JTextField.
     */
    protected Document createDefaultModel() {
        // The superclass constructor calls this before this class's fields are initialised. The
        // document keeps only the owner reference and reads maxLength at insert time.
        return new TextBoxDocument(this);
    }

    /**
     * All document changes become one shared TEXT_VALUE_CHANGED event; the DocumentEvent is not
     * passed on. Listeners are stored as (class, listener) pairs and are walked from last to
     * first.
     */
    protected void fireDocumentChanged(DocumentEvent documentEvent) {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        TextEvent e = null;
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==(textListenerClass == null ? (textListenerClass = loadClass("java.awt.event.TextListener")) : textListenerClass)) {
                if (e == null) e = new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED);
                ((TextListener)listeners[i+1]).textValueChanged(e);
            }
        }
    }

    /**
     * Required method of DocumentListener for when the document is changed.
     */
    public void changedUpdate(DocumentEvent e) {
        fireDocumentChanged(e);
    }

    /**
     * Required method of DocumentListener for when the document is changed.
     */
    public void insertUpdate(DocumentEvent e) {
        fireDocumentChanged(e);
    }

    /**
     * Required method of DocumentListener for when the document is changed.
     */
    public void removeUpdate(DocumentEvent e) {
        fireDocumentChanged(e);
    }

    /**
     * Adds a new TextListener.
     */
    public void addTextListener(TextListener listener) {
        // The key must be the same cached Class object that fireDocumentChanged compares by
        // identity.
        listenerList.add(textListenerClass == null ? (textListenerClass = loadClass("java.awt.event.TextListener")) : textListenerClass, listener);
    }

    /**
     * Removes the specified TextListener.
     */
    public void removeTextListener(TextListener listener) {
        listenerList.remove(textListenerClass == null ? (textListenerClass = loadClass("java.awt.event.TextListener")) : textListenerClass, listener);
    }

    /* ------------- DataBound Interface ------------ */

    /**
     * The name of the bound field in the data source.
     */
   	public String getDataField() {
        return dataField;
    }

    /**
     * Sets the name of the bound field in the data source.
     */
  	public void setDataField(String fieldName) {
        dataField = fieldName;
    }

    /**
     * The underlying data source object which is the recordset used by the control.
     */
    public DataSource getDataSource() {
        return dataSource;
    }

    /**
     * Sets the underlying data source object which is the recordset used by the control.
     * The control registers itself with the new data source and routes its text changes to it.
     */
    public void setDataSource(DataSource ds) {
        // The old source is detached before the new one is attached, so binding the same source
        // twice does not register it twice. Passing null only unbinds.
        if (dataSource != null) {
            dataSource.removeDataBound(this);
            removeTextListener(DataBoundRouter.dbRouter);
        }
        if (ds != null) {
            ds.addDataBound(this);
            addTextListener(DataBoundRouter.dbRouter);
        }
        dataSource = ds;
    }

    /**
     * Used when a data bound control causes the data source to be updated.
     */
    public Variant getDataValue() {
        // The text is read through toString, that is, from the document.
        return new Variant(toString());
    }

    /**
     * Implementation of DataBound,
     * handles updates of data bound controls when the data source has changed.
     */
    public void dataChanged(DataChangeEvent e) {
        // A null value clears the field.
        setText(e.getValue()==null? "" : e.getValue().toString());
    }

    // cached TextListener class used as the listener list key
    static Class textListenerClass;
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cnfe) {
          throw new java.lang.NoClassDefFoundError(cnfe.getMessage());
        }
    }

    /**
     * This class was created to restrict the number of characters to the limit of the text box.
     * When the maximum is reached, the box will beep on attempted additions.
     */
    private static class TextBoxDocument extends PlainDocument {
        private final PasswordTextBox owner;
        private TextBoxDocument(PasswordTextBox owner){
            this.owner = owner;
        }

        /**
         * From PlainDocument. Inserts a string of content, truncated to the maximum length.
         * Parameters:
         *     text - the string to insert; does nothing with null/empty strings
         *     attributes - the attributes for the inserted content
         */
        public void insertString(int offs, String text, AttributeSet attributes) throws BadLocationException {
            if (text == null) return;
            // A maxLength of 0 means no limit. Example: limit 8, current length 6, inserting
            // "wxyz" keeps "wx". At the limit the box beeps and inserts nothing.
            if (owner.maxLength != 0 && getLength()+text.length() > owner.maxLength) {
                // allow as much as the limit
                if (getLength() < owner.maxLength) {
                    text = text.substring(0, owner.maxLength - getLength());
                    super.insertString(offs, text, attributes);
                } else {
                    // will beep with an effort to add characters
                    Toolkit.getDefaultToolkit().beep();
                }
            } else {
                super.insertString(offs, text, attributes);
            }
        }
    }

}
