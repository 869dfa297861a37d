package com.obtarel.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;

/**
 * Button that opens a file chooser in its start folder and shows the name of the chosen file.
 */
public class FileSelectionButton extends JButton implements ActionListener
{
	private File selectedFile = null;
	private String startPath;

	public FileSelectionButton(String startPath)
	{
		super("Select File...");
		this.startPath = startPath;
		addActionListener(this);
	}

	public void actionPerformed(ActionEvent e)
	{
		JFileChooser chooser = new JFileChooser(selectedFile != null ? selectedFile.getParent() : startPath);
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
		{
			selectedFile = chooser.getSelectedFile();
			setText(selectedFile.getName());
		}
	}
}
