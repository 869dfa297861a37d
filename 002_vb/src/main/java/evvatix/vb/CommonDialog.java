package evvatix.vb;

import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.util.StringTokenizer;

import javax.swing.JColorChooser;
import javax.swing.JComponent;
import javax.swing.JFileChooser;

/**
 * CommonDialog is implemented as a Swing component that shows
 * file and color chooser dialogs.
 */
public class CommonDialog extends JComponent
{
	public String getFileName()	{
		return fileName;
	}

	public void setFileName(String s) {
		fileName = s;
	}

	public String getDialogTitle() {
		return dialogTitle;
	}

	public void setDialogTitle(String s) {
		dialogTitle = s;
	}

	public String getFilter()	{
		return filter;
	}

	/**
	 * Takes description|patterns pairs, with patterns separated by ';'. For example
	 * "Text|*.txt;*.log|All|*.*" gives one filter "Text" for txt and log; the *.* pair is skipped.
	 */
	public void setFilter(String s) {
		// The chooser must exist before its filters can be reset.
		getFileChooser();  // make sure exists
		filter = s;
		// Each call drops all earlier filters. A null or empty string leaves only the chooser's
		// default.
		fileChooser.resetChoosableFileFilters();
		if (filter == null || filter.equals(""))
			return;
		StringTokenizer tok = new StringTokenizer(filter, "|");
		boolean addedFilter = false;
		while (tok.hasMoreTokens()) {
			String description = tok.nextToken();
			String extensions = tok.nextToken();
			if (extensions.equals("*.*"))
				continue;  // ignore All Files entry
			CommonFileFilter filter = new CommonFileFilter(description);
			StringTokenizer tok2 = new StringTokenizer(extensions, ";");
			while (tok2.hasMoreTokens()) {
				String ext = tok2.nextToken();
				// "*.txt" is registered as "txt".
				if (ext.startsWith("*."))
					ext = ext.substring(2);
				filter.addExtension(ext);
			}
			fileChooser.addChoosableFileFilter(filter);
			addedFilter = true;
		}
	}

	public String getDefaultExt() {
		return defaultExt;
	}

	public void setDefaultExt(String s) {
		defaultExt = s;
	}

	public String getInitDir() {
		return (initDir == null ? "" : initDir);
	}

	public void setInitDir(String s) {
		initDir = s;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color c) {
		color = c;
	}

	/**
	 * gets the JFileChooser component for extended functionality.
	 */
	public JFileChooser getFileChooser() {
		if (fileChooser == null) {
			fileChooser = new JFileChooser();
		}
		return fileChooser;
	}

	/**
	 * Returns the file chooser's filters; index 0 is its own accept-all filter.
	 */
	public javax.swing.filechooser.FileFilter[] getChoosableFileFilters() {
		return getFileChooser().getChoosableFileFilters();
	}

	/**
	 * Selects the filter the file chooser starts with.
	 */
	public void setFileFilter(javax.swing.filechooser.FileFilter filter) {
		getFileChooser().setFileFilter(filter);
	}

	/**
	 * Title and directory are applied only when non-empty. Without initDir, the directory comes
	 * from fileName.
	 */
	private void setupFileChooser() {
		getFileChooser();
		if (dialogTitle != null && !dialogTitle.equals(""))
			fileChooser.setDialogTitle(dialogTitle);
		if (initDir != null && !initDir.equals(""))
			fileChooser.setCurrentDirectory(new File(initDir));
		else
			fileChooser.setCurrentDirectory(new File(fileName));
		fileChooser.setSelectedFile(new File(fileName));
	}
	
	/**
	 * A path with no period anywhere gets defaultExt appended: "C:\data\report" with "txt" becomes
	 * "C:\data\report.txt". A period in a folder name also stops the append.
	 */
	private void finishFileChooser() {
		File file = fileChooser.getSelectedFile();
		if (file == null)
			fileName = "";
		else {
			fileName = file.getPath();
			if (fileName.indexOf(".") < 0 && defaultExt != null)
				fileName = fileName + "." + defaultExt;
		}
	}
	
	/** Displays an Open Dialog. */
	public void showOpen() {
		showOpen(null);
	}

	/** Displays an Open Dialog. */
	public void showOpen(Component parent) {
		setupFileChooser();
		if (fileChooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION)
			finishFileChooser();
	}
	
	/** Displays a Save Dialog. */
	public void showSave() {
		showSave(null);
	}
	
	/** Displays a Save Dialog. */
	public void showSave(Component parent) {
		setupFileChooser();
		if (fileChooser.showSaveDialog(parent) == JFileChooser.APPROVE_OPTION)
			finishFileChooser();
	}
	
	/** Displays a Color Dialog. */
	public void showColor() {
		showColor(null);
	}
	
	/** Displays a Color Dialog. */
	public void showColor(Component parent) {
		// showDialog returns null when cancelled, so cancelling leaves color null.
		color = JColorChooser.showDialog(parent, dialogTitle, color);
	}
		
	/** The name of the selected file */
	private String fileName = "";
	/** The title displayed in the dialog */
	private String dialogTitle;
	/** The filter string */
	private String filter;
	/** Extension appended to selected file names without a period */
	private String defaultExt = null;
	/** Initial directory for use with Open and Save. */
	private String initDir = null;
	/** The color selected */
	private Color color = null;
	/** Used to implement the functionality of this component */
	private JFileChooser fileChooser = null;
}
