/*
 * Builds a borderless start-up window from one column of centered labels and makes it visible at
 * the end of its own constructor, so a caller only creates it and later hides it.
 */
package com.obtarel.jem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;

/**
 * Start-up window with the program title, version and company. It shows itself when constructed;
 * EM_Startup hides and disposes it once the controllers have started.
 */
public class SplashWindow extends JWindow
{
	public SplashWindow()
	{
		// Zero rows with one column lets the grid take any number of labels, stacked with 4-pixel
		// gaps.
		JPanel panel = new JPanel(new GridLayout(0, 1, 0, 4));
		panel.setBackground(Color.white);
		panel.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createLineBorder(Color.darkGray, 2),
				BorderFactory.createEmptyBorder(20, 40, 20, 40)));

		JLabel lbl_Title = new JLabel(Proteus_AMT_EM.Title, SwingConstants.CENTER);
		lbl_Title.setFont(new Font("SansSerif", Font.BOLD, 20));
		panel.add(lbl_Title);
		panel.add(new JLabel("Version " + Version.VersionString + " (" + Version.TimeStamp + ")", SwingConstants.CENTER));
		panel.add(new JLabel(Proteus_AMT_EM.CompanyName, SwingConstants.CENTER));
		panel.add(new JLabel("Starting, please wait...", SwingConstants.CENTER));

		getContentPane().add(panel, BorderLayout.CENTER);
		// Packing must come first because centering uses the window's size; a null reference
		// centers it on the screen.
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
	}
}
