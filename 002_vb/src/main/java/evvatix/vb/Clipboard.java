/*
 * Static access to one AWT clipboard, chosen on first use: a private clipboard named after the
 * application when it runs as an applet, otherwise the system clipboard. One private instance
 * serves as the owner for every read and write. Only plain text is supported: the format arguments
 * are ignored, and getFormat can report true only for text.
 */
package evvatix.vb;

import java.awt.Toolkit;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

public class Clipboard implements ClipboardOwner {
	private static java.awt.datatransfer.Clipboard clipboard;
	/**
	 * The single owner instance passed to every setContents and getContents call.
	 */
	private static Clipboard owner = new Clipboard();
	
	/**
	 * Losing ownership to another program needs no action here.
	 */
	public void lostOwnership(java.awt.datatransfer.Clipboard clip, Transferable contents) {
	}
	
	private Clipboard() {
	}
	
	public static final java.awt.datatransfer.Clipboard getClipboard() {
		if (clipboard == null) {
			// applets get a private clipboard instead of the system one
			if (Application.getApplication().isAppletRunning())
				clipboard = new java.awt.datatransfer.Clipboard(Application.getApplication().getName());
			else
				clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		}
		return clipboard;
	}
	
	/**
	 * Clear the contents of the clipboard
	 */
	public static final void clear() {
		// Clearing writes a text selection with no characters rather than removing the contents.
		getClipboard().setContents(new StringSelection(""), owner);
	}
	
	public static final String getText() {
		Transferable contents = getClipboard().getContents(owner);
		String str = null;
		try {
			// Any failure, including contents that hold no text, leaves str null.
			str = (String)contents.getTransferData(DataFlavor.stringFlavor);
		}
		catch (Exception e) {
			// no string on clipboard
		}
		if (str == null)
			return "";
		else
			return str;
	}
	
	public static final String getText(int format) {
		return getText();
	}

	public static final void setText(String text) {
		StringSelection str = new StringSelection(text);
		getClipboard().setContents(str, owner);
	}
	
	public static final void setText(String text, int format) {
		setText(text);
	}

	public static final boolean getFormat(int clipboardFormat) {
		Transferable contents = getClipboard().getContents(owner);

		switch (clipboardFormat) {
			case CFEMetafile :
				return false;
			case CFText :
				// Text is the only format that is checked against the contents; every other format
				// returns false.
				return contents.isDataFlavorSupported(DataFlavor.stringFlavor);
			case CFMetafile :
				return false;
			case CFBitmap :
				return false;
			case CFDIB :
				return false;
			case CFPalette :
				return false;
			case CFFiles :
				return false;
			case CFLink :
				return false;
			case CFRTF :
				return false;
			default :
				return false;
		}
	}
	
	public static final short CFLink = (short)0xbf00;
	public static final short CFText=1;
	public static final short CFBitmap=2;
	public static final short CFMetafile=3;
	public static final short CFDIB=8;
	public static final short CFPalette=9;
	public static final short CFEMetafile=14;
	public static final short CFFiles=15;
	public static final short CFRTF=(short)0xbf01;
}
