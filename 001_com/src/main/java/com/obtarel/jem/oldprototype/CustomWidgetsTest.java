/*
 * Opens a closable internal frame that shows samples of each custom widget kind for visual
 * checking: twelve FancyCheckBoxes, two ToggleButtons, six LoopbackButtons and one
 * FileSelectionButton, each group in its own titled panel. The panels flow left to right in a 200
 * by 350 frame and wrap when they run out of width.
 */
package com.obtarel.jem.oldprototype;

import com.obtarel.common.EM_Support;
import com.obtarel.widgets.FancyCheckBox;
import com.obtarel.widgets.FileSelectionButton;
import com.obtarel.widgets.LoopbackButton;
import com.obtarel.widgets.ToggleButton;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class CustomWidgetsTest extends JInternalFrame{

	public CustomWidgetsTest(){
		
		super("Test/CustomWidgets" , false, true, false, false);
		init();
	}
	
	public void init(){
		
		setTitle("Test/CustomWidgets");
		setFrameIcon( new ImageIcon( EM_Support.getImagesFolder() + "icon 16x16.PNG"));
		// The cast relies on the content pane being a JPanel; if it had been replaced by another
		// container type first, this would throw ClassCastException.
		JPanel pane = (JPanel) (getContentPane());
		pane.setLayout(new FlowLayout());
		setLocation(200, 200);
		setSize(200, 350);
		
		TitledBorder title4;
		title4 = BorderFactory.createTitledBorder("Fancy CheckBox");
		// Two rows of six hold the twelve check boxes exactly.
		GridLayout grid = new GridLayout(2,6);
		grid.setHgap(5);
		grid.setVgap(5);
		JPanel panel4 = new JPanel(grid);
		panel4.setBorder(title4);
		pane.add(panel4);
		FancyCheckBox[] fcb = new FancyCheckBox[12];
		for(int i=0; i<fcb.length; i++){
			fcb[i] = new FancyCheckBox();
			panel4.add(fcb[i]);
		}
		
		TitledBorder title6;
		title6 = BorderFactory.createTitledBorder("Toggle Buttons");
		GridLayout grid6 = new GridLayout(1,2);
		grid6.setHgap(5);
		JPanel panel6 = new JPanel(grid6);
		panel6.setBorder(title6);
		pane.add(panel6);
		ToggleButton[] tb = new ToggleButton[2];
		for(int i=0; i<tb.length; i++){
			tb[i] = new ToggleButton("ATPC On", "ATPC Off");
			panel6.add(tb[i]);
		}
		
		TitledBorder title8;
		title8 = BorderFactory.createTitledBorder("Loopback Buttons");
		// With rows fixed at 1, GridLayout ignores the column count and derives it from the
		// children: six buttons give (6 + 1 - 1) / 1 = 6 columns in one row.
		JPanel panel8 = new JPanel(new GridLayout(1,2));
		panel8.setBorder(title8);
		pane.add(panel8);
		LoopbackButton[] lb = new LoopbackButton[6];
		for(int i=0; i<lb.length; i++){
			lb[i] = new LoopbackButton();
			panel8.add(lb[i]);
		}
		
		TitledBorder title7;
		title7 = BorderFactory.createTitledBorder("File Selection Button");
		JPanel panel7 = new JPanel();
		panel7.setBorder(title7);
		pane.add(panel7);
		// Passes the absolute path of the JVM working directory to the button.
		FileSelectionButton f = new FileSelectionButton(new File("").getAbsolutePath());
		panel7.add(f);
		
		pane.setBorder(new EmptyBorder(10,10,10,10));
		show();
	}
}
