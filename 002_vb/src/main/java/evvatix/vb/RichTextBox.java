package evvatix.vb;

import evvatix.util.Variant;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;

import javax.swing.JTextPane;
import javax.swing.event.CaretListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.EditorKit;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.rtf.RTFEditorKit;

/**
 * A rich text box.
 */
public class RichTextBox extends ScrolledComponent implements DocumentListener, DataBound, VbControl {
	private int tabOrder;

	protected JTextPane textpane;

	protected StyledDocument doc;

	protected int selStart, selFinish;

	protected String fileName;

	private String dataField;

	private DataSource dataSource = null;

	public static final int ALIGN_LEFT = 0;

	public static final int ALIGN_RIGHT = 1;

	public static final int ALIGN_CENTER = 2;

	/**
	 * JTextPane is the view of this scroll pane. It reports document changes to this control,
	 * which passes them on to TextListeners, and it starts with no scroll bars.
	 */
	public RichTextBox() {
		super(new JTextPane());

		// A reference cannot be kept before super() runs, so the pane is taken back from the
		// viewport.
		textpane = (JTextPane)getViewport().getView();
		// Installing an editor kit gives the pane a fresh document, so doc must be read after this
		// line. Reading it earlier would leave the listener on a discarded document.
		textpane.setEditorKit(new RTFEditorKit());
		textpane.setFont(Screen.getDefaultFont());
		textpane.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
		doc = textpane.getStyledDocument();
		doc.addDocumentListener(this);
		// no scroll bars
		setScrollBarPolicy(0);
	}

	/** @return the underlying JTextPane */
	public JTextPane control() {
		return textpane;
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * Load failures are swallowed, so fileName keeps the new value even when the file could not be
	 * read.
	 */
	public void setFileName(String val) {
		fileName = val;
		try {
			loadFile(fileName);
		} catch (Exception ex) {
		}
	}

	/** @return true if editing of the text in the text box is allowed */
	public boolean isEditable() {
		return textpane.isEditable();
	}

	/**
	 * Gets/sets whether editing of the text in the text box is allowed
	 * 
	 * @param b
	 *            if true, editing is allowed
	 */
	public void setEditable(boolean b) {
		textpane.setEditable(b);
	}

	/** @return the alignment of the currently selected text */
	public int getSelAlignment() {
		// StyleConstants numbers left 0, center 1, right 2 and justified 3. This class numbers
		// right 1 and center 2, so the values are swapped here, and justified or unknown values
		// report as left.
		int val = StyleConstants.getAlignment(getAttributeSet());
		switch (val) {
			case 0:
				return ALIGN_LEFT;
			case 1:
				return ALIGN_CENTER;
			case 2:
				return ALIGN_RIGHT;
			default:
				return ALIGN_LEFT;
		}
	}

	/**
	 * Sets/gets the alignment of the currently selected text
	 * 
	 * @param val
	 *            ALIGN_LEFT, ALIGN_RIGHT, ALIGN_CENTER
	 */
	public void setSelAlignment(int val) {
		// Any value other than the three constants falls back to left.
		MutableAttributeSet attr = new SimpleAttributeSet();
		switch (val) {
			case ALIGN_LEFT:
				StyleConstants.setAlignment(attr, StyleConstants.ALIGN_LEFT);
				break;
			case ALIGN_CENTER:
				StyleConstants.setAlignment(attr, StyleConstants.ALIGN_CENTER);
				break;
			case ALIGN_RIGHT:
				StyleConstants.setAlignment(attr, StyleConstants.ALIGN_RIGHT);
				break;
			default:
				StyleConstants.setAlignment(attr, StyleConstants.ALIGN_LEFT);
				break;
		}
		setAttributeSet(attr, true);
	}

	/** @return true if the currently selected text is bold */
	public boolean isSelBold() {
		return StyleConstants.isBold(getAttributeSet());
	}

	/**
	 * Sets/gets whether the currently selected text is bold
	 * 
	 * @param val
	 *            if true, currently selected text will become bold
	 */
	public void setSelBold(boolean val) {
		MutableAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setBold(attr, val);
		setAttributeSet(attr);
	}

	/** @return the foreground color of the current selection */
	public Color getSelColor() {
		return StyleConstants.getForeground(getAttributeSet());
	}

	/**
	 * Sets/gets the foreground color of the current selection
	 * 
	 * @param val
	 *            the new color for the selection
	 */
	public void setSelColor(Color val) {
		MutableAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setForeground(attr, val);
		setAttributeSet(attr);
	}

	/** @return the font name of the current selection */
	public String getSelFontName() {
		return StyleConstants.getFontFamily(getAttributeSet());
	}

	/**
	 * Sets/gets the font name of the current selection
	 * 
	 * @param val
	 *            the name of the new font, such as "Courier"
	 */
	public void setSelFontName(String val) {
		MutableAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setFontFamily(attr, val);
		setAttributeSet(attr);
	}

	/** @return the font size in points of the current selection */
	public int getSelFontSize() {
		return StyleConstants.getFontSize(getAttributeSet());
	}

	/**
	 * Sets/gets the font size in points of the current selection
	 * 
	 * @param val
	 *            the size in points of the new font
	 */
	public void setSelFontSize(int val) {
		MutableAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setFontSize(attr, val);
		setAttributeSet(attr);
	}

	/** @return the hanging indent in points of the current selection */
	public float getSelHangingIndent() {
		return StyleConstants.getFirstLineIndent(getAttributeSet());
	}

	/*
	 * @param val the indent for the hanging indent in points
	 */
	public void setSelHangingIndent(float val) {
		MutableAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setFirstLineIndent(attr, val);
		setAttributeSet(attr, true);
	}

	/** @return the left indent in points of the current selection */
	public float getSelIndent() {
		return StyleConstants.getLeftIndent(getAttributeSet());
	}

	/**
	 * Sets/gets the left indent in points of the current selection
	 * 
	 * @param val
	 *            the left indent in points
	 */
	public void setSelIndent(float val) {
		MutableAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setLeftIndent(attr, val);
		setAttributeSet(attr, true);
	}

	/** @return true if the current selection is italic */
	public boolean isSelItalic() {
		return StyleConstants.isItalic(getAttributeSet());
	}

	/**
	 * Sets/gets whether the current selection is italic
	 * 
	 * @param val
	 *            if true, current selection becomes italic
	 */
	public void setSelItalic(boolean val) {
		MutableAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setItalic(attr, val);
		setAttributeSet(attr);
	}

	/** @return the length in characters of the current selection */
	public int getSelLength() {
		// 0 when nothing is selected.
		return getSelectionEnd() - getSelectionStart();
	}

	/**
	 * Sets/gets the length in characters of the current selection
	 * 
	 * @param val
	 *            the length of the new selection
	 */
	public void setSelLength(int val) {
		// The end moves relative to the current start; the start stays where it is.
		setSelectionEnd(getSelectionStart() + val);
	}

	/** @return the right margin in points of the current selection */
	public float getSelRightIndent() {
		return StyleConstants.getRightIndent(getAttributeSet());
	}

	/**
	 * Sets/gets the right margin in points of the current selection
	 * 
	 * @param val
	 *            the distance in points from the right edge of the rich text
	 *            box
	 */
	public void setSelRightIndent(float val) {
		MutableAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setRightIndent(attr, val);
		setAttributeSet(attr, true);
	}

	/**
	 * @return the selected text, including RTF coding for text properties
	 */
	public String getSelRTF() throws Exception {
		// The length only sizes the initial buffer, which grows as needed. The bytes are decoded
		// with the platform default charset. The kit's write() ignores its range and writes the
		// whole document, so the selection's character runs are copied with their attributes into a
		// fresh document, which is written.
		int len = getSelLength();
		ByteArrayOutputStream out = new ByteArrayOutputStream(len);
		EditorKit kit = textpane.getEditorKit();
		StyledDocument sel = (StyledDocument)kit.createDefaultDocument();
		copyRuns(doc, getSelectionStart(), getSelectionStart() + len, sel, 0);

		kit.write(out, sel, 0, len);
		out.close();
		return out.toString();
	}

	/**
	 * Replaces the selected text, with coding for text properties
	 */
	public void setSelRTF(String val) throws Exception {
		// The kit's read() ignores its position and appends, so val is parsed into a fresh document
		// whose character runs are inserted with their attributes at the selection. The reader ends
		// the last paragraph with a newline, which is left out.
		EditorKit kit = textpane.getEditorKit();
		StyledDocument rtf = (StyledDocument)kit.createDefaultDocument();
		kit.read(new StringReader(val), rtf, 0);
		int pos = getSelectionStart();
		doc.remove(pos, getSelLength());
		copyRuns(rtf, 0, rtf.getLength() - 1, doc, pos);
	}

	/**
	 * Copies the text from start to end of one document into another at the given position, run
	 * by run, each run with its character attributes.
	 */
	private static void copyRuns(StyledDocument from, int start, int end, StyledDocument to, int at)
			throws BadLocationException {
		for (int i = start; i < end;) {
			Element run = from.getCharacterElement(i);
			int next = Math.min(run.getEndOffset(), end);
			to.insertString(at + i - start, from.getText(i, next - i), run.getAttributes());
			i = next;
		}
	}

	/** @return the current beginning position of the selection */
	public int getSelectionStart() {
		return textpane.getSelectionStart();
	}

	/**
	 * Sets the current beginning position of the selection and moves the caret
	 * to this position
	 */
	public void setSelectionStart(int s) {
		textpane.setSelectionStart(s);
	}

	/** @return the current end position of the selection */
	public int getSelectionEnd() {
		return textpane.getSelectionEnd();
	}

	/**
	 * Sets the current end position of the selection and moves the caret to
	 * this position
	 */
	public void setSelectionEnd(int s) {
		textpane.setSelectionEnd(s);
	}

	/** @return true if the current selection has strike thru formatting */
	public boolean isSelStrikeThru() {
		return StyleConstants.isStrikeThrough(getAttributeSet());
	}

	/**
	 * Sets/gets whether the current selection has strike thru formatting
	 * 
	 * @param val
	 *            if true, current selection will be formatted with strike thru
	 */
	public void setSelStrikeThru(boolean val) {
		MutableAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setStrikeThrough(attr, val);
		setAttributeSet(attr);
	}

	/** @return the selected text excluding formatting */
	public String getSelectedText() {
		return textpane.getSelectedText();
	}

	/**
	 * Replaces the selected text
	 */
	public void replaceSelection(String text) {
		textpane.replaceSelection(text);
	}

	/** @return true if the current selection has underline formatting */
	public boolean isSelUnderline() {
		return StyleConstants.isUnderline(getAttributeSet());
	}

	/**
	 * Sets/gets whether the current selection has underline formatting
	 * 
	 * @param val
	 *            if true, current selection will be formatted with underline
	 */
	public void setSelUnderline(boolean val) {
		MutableAttributeSet attr = new SimpleAttributeSet();
		StyleConstants.setUnderline(attr, val);
		setAttributeSet(attr);
	}

	/** @return the entire text of the rich text box, excluding formatting */
	public String getText() {
		try {
			// On failure the error is printed and an empty string returned, so callers never get
			// null.
			return doc.getText(0, doc.getLength());
		} catch (Exception ex) {
			System.out.println("RichTextBox.getText: " + ex);
			return "";
		}
	}

	/**
	 * Sets the text in the rich text box to the specified value, replacing
	 * all existing text. To append text use setSelLength(0) and
	 * replaceSelection(string).
	 */
	public void setText(String s) {
		// Replacing a selection removes and then inserts, so text listeners may be notified once
		// for each step.
		textpane.selectAll();
		textpane.replaceSelection(s);
	}

	/**
	 * @return the entire text of the rich text box, including formatting
	 */
	public String getTextRTF() throws Exception {
		// The buffer is sized to allow for RTF header overhead on short text. For example, 10
		// characters gives 90 bytes and 500 characters gives 1000.
		int len = doc.getLength();
		ByteArrayOutputStream out = new ByteArrayOutputStream(
				(len < 40) ? 80 + len : len * 2);

		textpane.getEditorKit().write(out, doc, 0, len);
		out.close();
		return out.toString();
	}

	/**
	 * Sets the entire contents of the rich text with the contents of the
	 * specified RTF String.
	 */
	public void setTextRTF(String val) {
		// The pane's RTF editor kit parses val, so it must be RTF rather than plain text.
		textpane.setText(val);
	}

	/**
	 * Loads the specified RTF file into the rich text box.
	 * 
	 * @exception java.io.FileNotFoundException
	 *                if the file cannot be found.
	 */
	public void loadFile(String filename) throws FileNotFoundException,
			IOException {
		// read() installs a new document, so once it succeeds the listener is moved from the old
		// document to the new one. Loaded content therefore fires no text events.
		fileName = filename;
		FileInputStream in = new FileInputStream(filename);
		try {
			textpane.read(in, filename);
		} finally {
			in.close();
		}
		doc.removeDocumentListener(this);
		doc = textpane.getStyledDocument();
		doc.addDocumentListener(this);
	}

	public void saveFile(String filename) throws Exception {
		fileName = filename;
		FileOutputStream out = new FileOutputStream(filename);
		textpane.getEditorKit().write(out, doc, 0, doc.getLength());
		out.close();
	}

	/**
	 * Registers a CaretListener with the RichTextBox.
	 */
	public void addCaretListener(CaretListener listener) {
		textpane.addCaretListener(listener);
	}

	/**
	 * Removes the specified CaretListener.
	 */
	public void removeCaretListener(CaretListener listener) {
		textpane.removeCaretListener(listener);
	}

	/**
	 * Gets the attribute set of the character at the caret position.
	 */
	public AttributeSet getAttributeSet() {
		// Only the character at the caret is examined, so a selection with mixed formatting
		// reports that one character's attributes.
		return doc.getCharacterElement(textpane.getCaretPosition())
				.getAttributes();
	}

	protected void setAttributeSet(AttributeSet attr) {
		setAttributeSet(attr, false);
	}

	/**
	 * With no selection the attributes go into the kit's input attributes and apply to text typed
	 * next. With a selection they are merged (replace false) into the existing attributes of that
	 * range. The paragraph branch covers every paragraph the range touches.
	 */
	protected void setAttributeSet(AttributeSet attr,
			boolean setParagraphAttributes) {
		int xStart = textpane.getSelectionStart();
		int xFinish = textpane.getSelectionEnd();

		if (setParagraphAttributes) {
			doc.setParagraphAttributes(xStart, xFinish - xStart, attr, false);
		} else {
			if (xStart != xFinish) {
				doc.setCharacterAttributes(xStart, xFinish - xStart, attr,
						false);
			} else {
				// The cast relies on the pane's kit being a StyledEditorKit, as RTFEditorKit is.
				MutableAttributeSet inputAttributes = ((StyledEditorKit)textpane
						.getEditorKit()).getInputAttributes();
				inputAttributes.addAttributes(attr);
			}
		}
	}

	/**
	 * Selects the text in the specified range.
	 * 
	 * @param xStart
	 *            the start position of the selection
	 * @param xFinish
	 *            the end position of the selection
	 * @param moveUp
	 *            true if the caret is to be at the start position, false if at
	 *            the end position
	 */
	public void setSelection(int xStart, int xFinish, boolean moveUp) {
		// Placing the caret at xFinish and then moving it to xStart leaves the mark at xFinish and
		// the dot at xStart.
		if (moveUp) {
			textpane.setCaretPosition(xFinish);
			textpane.moveCaretPosition(xStart);
		} else
			textpane.select(xStart, xFinish);
		// The pane reports start as the smaller offset, so selStart is never greater than
		// selFinish whichever way the selection was made.
		selStart = textpane.getSelectionStart();
		selFinish = textpane.getSelectionEnd();
	}

	public int getTabOrder() {
		return tabOrder;
	}

	public void setTabOrder(int tabIndex) {
		tabOrder = tabIndex;
	}

	/**
	 * listenerList stores class/listener pairs, hence the step of 2. One TextEvent is created
	 * lazily and shared by all TextListeners; none is built when there are none. TEXT_FIRST has
	 * the same value as TEXT_VALUE_CHANGED.
	 */
	protected void fireDocumentChanged(DocumentEvent documentEvent) {
		// Guaranteed to return a non-null array
		Object[] listeners = listenerList.getListenerList();
		// Process the listeners last to first, notifying
		// those that are interested in this event
		TextEvent e = null;
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i] == TextListener.class) {
				if (e == null)
					e = new TextEvent(this, TextEvent.TEXT_FIRST);
				((TextListener)listeners[i + 1]).textValueChanged(e);
			}
		}
	}

	public void changedUpdate(DocumentEvent e) {
		fireDocumentChanged(e);
	}

	public void insertUpdate(DocumentEvent e) {
		fireDocumentChanged(e);
	}

	public void removeUpdate(DocumentEvent e) {
		fireDocumentChanged(e);
	}

	/**
	 * Registers a TextListener with the RichTextBox.
	 */
	public void addTextListener(TextListener listener) {
		listenerList.add(TextListener.class, listener);
	}

	/**
	 * Removes the specified TextListener.
	 */
	public void removeTextListener(TextListener listener) {
		listenerList.remove(TextListener.class, listener);
	}

	/**
	 * Returns the name of the field in the DataSource that is bound to this control. 
	 */
	public String getDataField() {
		return dataField;
	}

	/**
	 * Sets the name of the field in the DataSource that is bound to this control.
	 * @param fieldName The name of the field in DataSource
	 */
	public void setDataField(String fieldName) {
		this.dataField = fieldName;
	}

	/**
	 * Returns the DataSource that is bound to this control.
	 */
	public DataSource getDataSource() {
		return dataSource;
	}

	/**
	 * Sets the DataSource to be used in two-way data binding for this control.
	 * @param ds The DataSource to use with this control.
	 */
	public void setDataSource(DataSource ds) {
		// Unbinding from the old source comes first, so rebinding to the same source leaves a
		// single router listener. Passing null just unbinds.
		if (dataSource != null) {
			dataSource.removeDataBound(this);
			removeTextListener(DataBoundRouter.dbRouter);
		}
		if (ds != null) {
			ds.addDataBound(this);
			addTextListener(DataBoundRouter.dbRouter);
		}
		this.dataSource = ds;
	}

	/**
	 * Returns the current value of this control formatted in the value of a Variant.
	 */
	public Variant getDataValue() {
		return new Variant(getText());
	}

	/**
	 * Updates the DataBound object to reflect a change in the data.
	 */
	public void dataChanged(DataChangeEvent e) {
		// A null value clears the text.
		setText(e.getValue()==null ? "" : e.getValue().toString());
	}
}
