/*
 * A Swing formatted text field used as a form control, with a tag, a tab order, an optional length
 * limit and character filtering. Filtering and the limit are applied in an inner document class
 * that reads the outer field's settings at each edit, so changing them affects only later edits.
 * The field listens to its own document and turns every change into an AWT text event for its
 * registered text listeners. When bound to a data source, it registers with that source, adds a
 * shared router as a text listener, and shows incoming values as text.
 */
package evvatix.vb;

import evvatix.util.Variant;

import java.awt.Cursor;
import java.awt.Toolkit;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.JFormattedTextField;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultFormatter;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class FormattedTextBox extends JFormattedTextField
        implements DocumentListener, DataBound, TextBoxCtrl, VbControl
{
	private String tag;
	private int tabOrder;
	/**
	 * Zero means no length limit, which is the default.
	 */
	private int maxLength = 0;
	/**
	 * Bit flags built from the TEXT_ constants below. Zero disables all filtering.
	 */
	private int textContent = 0;
	
	public static final int TEXT_ANY_CHARACTER = 0;
	public static final int TEXT_UPPER_CASE = 1;
	public static final int TEXT_LOWER_CASE = 2;
	public static final int TEXT_ALPHA = 4;
	public static final int TEXT_NUMERIC = 8;
	/**
	 * Equals TEXT_ALPHA | TEXT_NUMERIC (4 | 8). With both bits set, letters and digits are kept.
	 */
	public static final int TEXT_ALPHA_NUMERIC = 12;

    /** 
     * Creates a new instance of FormattedTextBox
     */
    public FormattedTextBox(DefaultFormatter f) {
        super(f);
        setFont(Screen.getDefaultFont());
        setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
		setHorizontalAlignment(JTextField.LEFT);
		// The field must listen to its own document, or no text events reach the listeners added
		// through addTextListener.
		getDocument().addDocumentListener(this);
		// When focus leaves the field, the edited text is committed to the value.
		setFocusLostBehavior(JFormattedTextField.COMMIT);
    }
	
	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}
	
	public int getTabOrder() {
		return tabOrder;
	}
	
	public void setTabOrder(int tabOrder) {
		this.tabOrder = tabOrder;
	}
	
	public String toString() {
		return getText();
	}

    public void setValue(Variant value) {
        super.setValue(value);
        // The caret goes back to the start so that the beginning of a long value is visible.
        setCaretPosition(0);
    }
    
    public Object getValue() {
        return super.getValue();
    }
    
	/**
	 * Set the text to be displayed in the text box
	 * @param text - the string to be displayed in the text box
	 */
	public void setText(String text) {
		super.setText(text);
		setCaretPosition(0);
	}

	public int getMaxLength() {
		return maxLength;
	}

	public void setMaxLength(int maxLength) {
		this.maxLength = maxLength;
	}
	
	public int getContentStyle() {
		return textContent;
	}
	
	public void setContentStyle(int textContent) {
		this.textContent = textContent;
	}
	
    /**
     * Creates the default implementation of the model
     * to be used at construction if one isn't explicitly
     * given.  An instance of <code>PlainDocument</code> is returned.
     *
     * @return the default model implementation
     */
    protected Document createDefaultModel() {
        return new TextBoxDocument();
    }


    private class TextBoxDocument extends PlainDocument {

        /**
         * Text is filtered before it is checked against the limit. For example, with maxLength 5
         * and a length of 3, inserting "abcd" (total 7) is cut to "ab". With a length of 5, the
         * insert is dropped and the toolkit beeps.
         */
        public void insertString(int offs, String str, AttributeSet a) 
        throws BadLocationException {

            if (str == null) {
                return;
            }
            str = filterText(str);
            if (maxLength == 0 || (getLength() + str.length() <= maxLength)) {
                super.insertString(offs, str, a);
            }
            else if (getLength() < maxLength) {
                str = str.substring(0, maxLength - getLength());
                super.insertString(offs, str, a);
            }
            else {
                Toolkit.getDefaultToolkit().beep();
            }
        }

        public void replace(int offset, int length, String text, AttributeSet attrs)
        throws BadLocationException {
            // Null or empty text is a pure deletion and goes straight to super.
            if (text != null && text.length() > 0) {
                text = filterText(text);
                // kept is the length left after the replaced range is removed. For example, with
                // length 5, maxLength 5, and 2 characters replaced by "xyz", kept is 3 and "xyz"
                // is cut to "xy".
                int kept = getLength() - length;
                if (maxLength > 0 && kept + text.length() > maxLength) {
                    if (kept < maxLength) {
                        text = text.substring(0, maxLength - kept);
                    }
                    else {
                        Toolkit.getDefaultToolkit().beep();
                        // The replaced range is still removed; only the new text is discarded.
                        text = "";
                    }
                }
            }
            super.replace(offset, length, text, attrs);
        }

        private String filterText(String str) {
        	if (textContent > 0) {
        		// If both case bits are set, upper case wins.
        		if ((textContent & TEXT_UPPER_CASE) > 0) {
        			str = str.toUpperCase();
        		}
        		else if ((textContent & TEXT_LOWER_CASE) > 0) {
        			str = str.toLowerCase();
        		}
        		if ((textContent & TEXT_ALPHA_NUMERIC) > 0) {
        			StringBuffer sb = new StringBuffer(str);
        			// The loop runs backward so that each deleteCharAt leaves the indices of the
        			// characters not yet visited unchanged. For example, style 5 (UPPER | ALPHA)
        			// turns "a1b" into "A1B" and then "AB".
        			for (int ix = str.length()-1; ix >= 0; ix--) {
        				char ch = sb.charAt(ix);
        				if ((textContent & TEXT_ALPHA_NUMERIC) == TEXT_ALPHA_NUMERIC) {
        					if (!Character.isLetterOrDigit(ch)) {
        						sb.deleteCharAt(ix);
        					}
        				}
        				else if ((textContent & TEXT_NUMERIC) > 0) {
        					if (!Character.isDigit(ch)) {
        						sb.deleteCharAt(ix);
        					}
        				}
        				else if (!Character.isLetter(ch)) {
        					sb.deleteCharAt(ix);
        				}
        			}
        			str = sb.toString();
        		}
        	}
        	return str;
        }

    }
	
    /**
     * Notify all listeners that have registered interest for
     * notification on this event type.  The event instance
     * is lazily created using the parameters passed into
     * the fire method.
     * @see EventListenerList
     */
    protected void fireDocumentChanged(DocumentEvent de) {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();
        // Process the listeners last to first, notifying
        // those that are interested in this event
        TextEvent te = null;
        // The list holds class and listener pairs, so the step is 2. The DocumentEvent is not
        // passed on; listeners learn only that the text changed.
        for (int i = listeners.length-2; i>=0; i-=2) {
            if (listeners[i]==TextListener.class) {
                // Lazily create the event:
				if (te == null)
					te = new TextEvent(this, 900);
                ((TextListener)listeners[i+1]).textValueChanged(te);
            }
        }
    }
    
    /**
     * All three document callbacks forward to the same method, so every kind of change yields one
     * text event per text listener.
     */
    public void changedUpdate(DocumentEvent de) {
            fireDocumentChanged(de);
    } 
     
    public void insertUpdate(DocumentEvent de) {
            fireDocumentChanged(de);
    } 
    
    public void removeUpdate(DocumentEvent de) {
        fireDocumentChanged(de);
    } 
    
    public void addTextListener(TextListener listener) {
		listenerList.add(TextListener.class, listener);
	}
	
	public void removeTextListener(TextListener listener) {
		listenerList.remove(TextListener.class, listener);
	}


	//========================= Data bound implementation

	private String dataField;

	public String getDataField() { 
		return dataField; 
	}
	
	public void setDataField(String fieldName) { 
		dataField = fieldName; 
	}
	
	public DataSource getDataSource() { 
		return dataSource; 
	}
	
	public void setDataSource(DataSource ds) { 
		// The control is detached from the old source and the router before the new ones are
		// attached. Passing null only detaches.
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
		// This wraps the formatter's last committed value, which can differ from uncommitted text
		// that is still being edited.
		return new Variant(getValue()); 
	}
	
	public void dataChanged(DataChangeEvent evt) { 
		// A null value shows as empty text. setText also moves the caret back to 0.
		setText(evt.getValue() == null ? "" : evt.getValue().toString());
	}

	/**
	 * Null means the control is not bound.
	 */
	private DataSource dataSource = null;

}
