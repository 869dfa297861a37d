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
 * This class is used similar to the Awt TextField.  It offers ease of use
 * with data bound objects.
 */
public class TextBox extends JTextField implements DocumentListener, DataBound, TextBoxCtrl, VbControl {
    private String tag;
    private int tabOrder;
    private int maxLength = 0;
    private int textContent = TEXT_ANY_CHARACTER;

    /**
     * Content styles are bit flags. Case and character-class flags combine, e.g. TEXT_UPPER_CASE |
     * TEXT_ALPHA = 5. -1 blocks all input.
     */
    public static final int TEXT_NO_INPUT = -1;
    public static final int TEXT_ANY_CHARACTER = 0;
    public static final int TEXT_UPPER_CASE = 1;
    public static final int TEXT_LOWER_CASE = 2;
    public static final int TEXT_ALPHA = 4;
    public static final int TEXT_NUMERIC = 8;
    public static final int TEXT_ALPHA_NUMERIC = (TEXT_ALPHA | TEXT_NUMERIC);

    /**
     * Create a TextBox with no default text.
     */
    public TextBox() {
        super();
        setFont(Screen.getDefaultFont());
        setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
        setHorizontalAlignment(JTextField.LEFT);
        getDocument().addDocumentListener(this);
    }

    /**
     * A string that can be stored with the control.  It has
     * no meaning to the control.  If you need to get at the underlying object
     * use the List or Combo's getSelectedItem or getSelectedIndex method instead.
     */
    public String getTag() {
        return this.tag;
    }

    /**
     * Stores information about the control.  It has no
     * meaning to the control.  If you need to get at information about
     * the underlying objects in a control use the List or Combo's
     * getSelectedItem or getSelectedIndex method instead.
     */
    public void setTag(String s) {
        this.tag = s;
    }

    /**
     * Controls the order in which Controls get focus when the user
     * presses the TAB key.
     */
    public int getTabOrder() {
        return this.tabOrder;
    }

    public void setTabOrder(int tabIndex) {
        this.tabOrder = tabIndex;
    }

    /**
     * Returns the text value of the textbox.  Same as {@link #getText() getText()}
     */
    public String toString() {
        return getText();
    }

    /**
     * Sets the text value of the textbox.
     */
    public void setText(String s) {
        // After every programmatic set the caret returns to the start, so long text shows its
        // beginning.
        super.setText(s);
        //put caret in first position
        setCaretPosition(0);
    }

    /**
     * The maximum length of this field.  Only used if
     * &gt; 0.  set to 0 for default which is no max.
     */
    public int getMaxLength() {
        return this.maxLength;
    }


    public void setMaxLength(int chars) {
        this.maxLength = chars;
    }

    public int getContentStyle() {
        return this.textContent;
    }


    public void setContentStyle(int style) {
        this.textContent = style;
    }


    /**
     * Installs the filtering document, so every insertion, typed or set, passes through
     * TextBoxDocument.insertString.
     */
    protected Document createDefaultModel() {
        return new TextBoxDocument();
    }

    private class TextBoxDocument extends PlainDocument {
        public void insertString(int offs, String str, AttributeSet attributes) throws BadLocationException {
            // With TEXT_NO_INPUT, setText can still clear the box but inserts nothing, because the
            // new text arrives here too.
            if (str == null || textContent == TEXT_NO_INPUT) {
                return;
            }

            // Only positive styles filter; any negative value other than -1 behaves like
            // TEXT_ANY_CHARACTER.
            if (textContent > TEXT_ANY_CHARACTER) {
                // If both case bits are set, upper case wins.
                if ((textContent & TEXT_UPPER_CASE) > 0) {
                    str = str.toUpperCase();
                } else if ((textContent & TEXT_LOWER_CASE) > 0) {
                    str = str.toLowerCase();
                }

                if ((textContent & TEXT_ALPHA_NUMERIC) > 0) {
                    StringBuffer s = new StringBuffer(str);
                    // Walks back to front so that deleteCharAt never shifts a character that has
                    // not been checked yet.
                    for (int i = str.length() - 1; i >= 0; i--) {
                        char c = s.charAt(i);

                        // Both class bits keep letters and digits, the numeric bit alone keeps
                        // digits, and the alpha bit alone keeps letters.
                        if ((textContent & TEXT_ALPHA_NUMERIC) == TEXT_ALPHA_NUMERIC) {
                            if (!Character.isLetterOrDigit(c)) {
                                s.deleteCharAt(i);
                            }
                        } else if ((textContent & TEXT_NUMERIC) > 0) {
                            if (!Character.isDigit(c)) {
                                s.deleteCharAt(i);
                            }
                        } else if (!Character.isLetter(c)) {
                            s.deleteCharAt(i);
                        }
                    }
                    str = s.toString();
                }
            }

            // A maxLength of 0 means no limit. The length is measured after filtering. Example:
            // max 5, 3 present, pasting "abcd" inserts only "ab". A negative limit rejects every
            // insertion with a beep.
            if (TextBox.this.maxLength == 0 || getLength() + str.length() <= TextBox.this.maxLength) { // normal
                super.insertString(offs, str, attributes);
            } else if (getLength() < TextBox.this.maxLength) { // more text than max, only part of it fits
                str = str.substring(0, TextBox.this.maxLength - getLength());
                super.insertString(offs, str, attributes);
            } else {
                // The box is already full, so nothing is inserted.
                Toolkit.getDefaultToolkit().beep();
            }

        }
    }

    // The following methods implement the DocumentListener interface

    /**
     * Called when this textbox's document is changed.
     * Propagates the event to all registered listeners.
     */
    protected void fireDocumentChanged(DocumentEvent documentEvent) {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Created at most once and shared by every TextListener of this change.
        TextEvent e = null;

        // Process the listeners last to first, notifying
        // those that are interested in this event
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == TextListener.class) {
                // Lazily create the event:
                if (e == null) {
                    e = new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED);
                }
                ((TextListener) listeners[i + 1]).textValueChanged(e);
            }
        }
    }

    // DocumentListener Methods

    /**
     * The document distributes this method on text attribute changes.
     * @param e the description of the change
     */
    public void changedUpdate(DocumentEvent e) {
        // Attribute changes, inserts and removals all become one TEXT_VALUE_CHANGED event.
        fireDocumentChanged(e);
    }

    /**
     * The document distributes this method on text inserts.
     * @param e the description of the insertion
     */
    public void insertUpdate(DocumentEvent e) {
        fireDocumentChanged(e);
    }

    /**
     * The document distributes this method on text removals.
     * @param e the description of the removal
     */
    public void removeUpdate(DocumentEvent e) {
        fireDocumentChanged(e);
    }

    /**
     * Add a listener to get notified when the text for a textbox changes.
     */
    public void addTextListener(TextListener listener) {
        listenerList.add(TextListener.class, listener);
    }

    /**
     * Remove a listener so it no longer gets notified when the text for a textbox changes.
     */
    public void removeTextListener(TextListener listener) {
        listenerList.remove(TextListener.class, listener);
    }



    public String getDataField() {
        return dataField;
    }


    public void setDataField(String fieldName) {
        dataField = fieldName;
    }


    public DataSource getDataSource() {
        return dataSource;
    }


    /**
     * The old source is unbound and the router listener removed before the new one is added, so
     * the router is registered only while a source is set. Passing the same source removes it and
     * then adds it again.
     */
    public void setDataSource(DataSource ds) {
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

    public Variant getDataValue() {
        return new Variant(getText());
    }

    public void dataChanged(DataChangeEvent e) {
        // A null value becomes an empty box. It goes through setText, so the content style and
        // maxLength still apply.
        setText(e.getValue() == null ? "" : e.getValue().toString());
    }


    private DataSource dataSource = null;
    private String dataField;
}
