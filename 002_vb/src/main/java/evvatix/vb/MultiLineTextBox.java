package evvatix.vb;

import evvatix.util.Variant;

import java.awt.Cursor;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A Swing multiline TextBox with data bound capabilities similar to a VB TextBox control.
 * It implements DataBound to participate in the data bound framework.
 * It also implements TextBoxCtrl to provide an implementation of the text box
 * features common to TextBox and MultiLineTextBox controls.
 */

public class MultiLineTextBox extends ScrolledComponent implements DocumentListener, DataBound, TextBoxCtrl, VbControl {
    private String tag;
    private int tabOrder;
    private JTextArea textarea;     // the underlying text component
    /** maximum length to limit input */
    private int maxLength = 0;

    /** the name of the bound field in the data source */
    private String dataField;
    /** the underlying dataSource object which is the source of the column */
    private DataSource dataSource = null;

    /**
     * Method MultiLineTextBox
     */
    public MultiLineTextBox() {
        super(new JTextArea());
        init();
    }

    /**
     * Method MultiLineTextBox
     */
    public MultiLineTextBox(String text, int rows, int columns) {
        super(new JTextArea(text, rows, columns));
        init();
    }

    /**
     * Method init
     */
    private void init() {
        // Both constructors pass the JTextArea to the superclass, so it is read back from the
        // viewport here. This lets the two constructors share the same setup.
        textarea = (JTextArea)getViewport().getView();
        textarea.setFont(Screen.getDefaultFont());
        textarea.setWrapStyleWord(true);
        textarea.setLineWrap(true);
        textarea.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
        // The length-limiting document is installed before the listener is added. The listener
        // attaches to whichever document is current, so adding it earlier would leave it on the
        // discarded default document.
        textarea.setDocument(new TextBoxDocument(this));
        textarea.getDocument().addDocumentListener(this);

        // Null makes the area inherit its container's traversal keys instead of the text area's
        // own. As a result, Tab and Shift+Tab move the focus rather than insert a tab character.
        textarea.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
        textarea.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
    }

    /**
     * Returns the underlying text object.
     */
    public JTextArea control() {
        return textarea;
    }

    /**
     * Method getText
     */
    public String getText() {
        return textarea.getText();
    }

    /**
     * Method setText
     */
    public void setText(String s) {
        textarea.setText(s);
        // The caret is moved to the start so that long text is shown from its first line rather
        // than scrolled to the end.
        textarea.setCaretPosition(0);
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
     * Returns the starting position of the selected text.
     */
    public int getSelectionStart() {
        return textarea.getSelectionStart();
    }

    /**
     * Defines the starting position of the selected text.
     */
    public void setSelectionStart(int s) {
        textarea.setSelectionStart(s);
    }

    /**
     * Returns the ending position of the selected text.
     */
    public int getSelectionEnd() {
        return textarea.getSelectionEnd();
    }

    /**
     * Defines the ending position of the selected text.
     */
    public void setSelectionEnd(int s) {
        textarea.setSelectionEnd(s);
    }

    /**
     * Returns true if the text box can be edited.
     */
    public boolean isEditable() {
        return textarea.isEditable();
    }

    /**
     * Sets whether the text box can be edited; false makes it readonly.
     */
    public void setEditable(boolean b) {
        textarea.setEditable(b);
    }

    /**
     * Returns the horizontal alignment of the text; always 0 for this control.
     */
 	public int getHorizontalAlignment() {
        return 0;
    }

    /**
     * Ignored; the alignment of a multiline text box cannot be changed.
     */
  	public void setHorizontalAlignment(int align) {
     }

    /**
     * Returns a string containing the currently selected text.
     */
    public String getSelectedText() {
        return textarea.getSelectedText();
    }

    /**
     * This method replaces the currently selected text with the specified text.
     */
    public void replaceSelection(String text) {
        textarea.replaceSelection(text);
    }

    /**
     * Returns the maximum number of characters.
     */
    public int getMaxLength() {
        return maxLength;
    }

    /**
     * Sets the maximum number of characters that can be entered.
     */
    public void setMaxLength(int maxChars) {
        maxLength = maxChars;
    }

    /**
     * Insert, remove and attribute changes all arrive here and become the same TEXT_VALUE_CHANGED
     * event; the DocumentEvent itself is not passed on. The listener list holds (class, listener)
     * pairs, hence the step of 2. The event is built only once a TextListener is found and is
     * shared by all of them.
     */
    protected void fireDocumentChanged(DocumentEvent documentEvent) {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        TextEvent e = null;
        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length-2; i>=0; i-=2) {
            // Matching is by identity, so this key must be the same cached Class object used in
            // addTextListener and removeTextListener.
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
        if (dataSource != null) {
            dataSource.removeDataBound(this);
            // The old source is detached before the new one is attached. Setting the same source
            // again therefore removes and re-adds it once, instead of registering it twice.
            // Passing null unbinds the box and stops its edits from reaching the router.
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
        // The value is always a String Variant; empty text gives an empty string, never null.
        return new Variant(getText());
    }

    /**
     * Implementation of DataBound,
     * handles updates of data bound controls when the data source has changed.
     */
    public void dataChanged(DataChangeEvent e) {
        // A null value clears the box. setText also moves the caret to the start, and the
        // resulting document events reach every registered TextListener.
        setText(e.getValue()==null? "" : e.getValue().toString());
    }

    // cached TextListener class used as the listener list key
    static Class textListenerClass;
    /**
     * A missing class is rethrown as NoClassDefFoundError, so callers never see a checked
     * exception.
     */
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
        private final MultiLineTextBox owner;
        private TextBoxDocument(MultiLineTextBox owner) {
            this.owner = owner;
        }

        /**
         * From PlainDocument. Inserts a string of content, truncated to the maximum length.
         *
         * Parameters:
         *
         * text - the string to insert; does nothing with null/empty strings
         * attributes - the attributes for the inserted content
         */
        public void insertString(int offs, String text, AttributeSet attributes) throws BadLocationException {
            if (text == null) return;
            // A maxLength of 0 means no limit. Only inserted text is counted against the limit, so
            // lowering it never trims text already present.
            if (owner.maxLength != 0 && getLength()+text.length() > owner.maxLength) {
                // allow as much as the limit
                if (getLength() < owner.maxLength) {
                    // Only the part that fits is kept. Example: limit 10, current length 7,
                    // inserting "abcde" stores "abc". At or above the limit nothing is inserted
                    // and the box beeps instead.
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
