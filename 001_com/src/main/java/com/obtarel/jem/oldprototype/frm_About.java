/*
 * Shows a modal About dialog with an icon beside the product name, part number, version text from
 * Version, and several JVM system properties. The constructor hands the parent frame and modality
 * to JDialog, then calls init(). init() lays out the content pane, builds an etched inner panel
 * with content on the even rows, and packs the dialog. The Close button disposes the dialog;
 * init() itself never makes it visible.
 */
package com.obtarel.jem.oldprototype;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

public class frm_About extends JDialog {
	/**
	 * Assigned as the dialog's component name in init().
	 */
	public static final String FORM_NAME = "About";
	public frm_About( JFrame parent) {
		   // The true flag makes the dialog modal, so a caller's setVisible(true) blocks until
		   // Close disposes it.
		   super(parent, "Help/About", true);
		
		init();
	}

	/**
	 * Initialize the dialog
	 */
	public void init() {		
		this.setName(FORM_NAME);
		
		//  Get the dialog's content pane and lay it out
		JPanel pane = (JPanel) this.getContentPane();
		
		// Columns: gap, growing column 2, gap, default column 4. Rows: narrow gap, content row 2,
		// narrow gap.
		pane.setLayout(new FormLayout(
				new ColumnSpec[] {
						FormFactory.RELATED_GAP_COLSPEC,
						new ColumnSpec("default:grow(1.0)"),
						FormFactory.RELATED_GAP_COLSPEC,
						FormFactory.DEFAULT_COLSPEC,},
						new RowSpec[] {
								FormFactory.NARROW_LINE_GAP_ROWSPEC,
								FormFactory.DEFAULT_ROWSPEC,
								FormFactory.NARROW_LINE_GAP_ROWSPEC,
								}));
		
		// Fixes the screen position at (250, 250) before pack(). pack() changes only the size, so
		// the position holds.
		this.setLocation(250, 250);
		    // Nineteen rows alternate a narrow gap and a content row. Content rows 2 to 18 carry
		    // the title, part number, version, Java version, Java home, user, working directory,
		    // OS and the Close button. Column 2 is at least 100px wide and holds the icon.
		    JPanel inputPanel = new JPanel(new FormLayout(
		    		new ColumnSpec[] {
		    				FormFactory.RELATED_GAP_COLSPEC,
		    				new ColumnSpec("max(100px;default)"),
		    				FormFactory.RELATED_GAP_COLSPEC,
		    				FormFactory.DEFAULT_COLSPEC,
		    				FormFactory.RELATED_GAP_COLSPEC,},
		    				new RowSpec[] {
		    						FormFactory.NARROW_LINE_GAP_ROWSPEC,
		    						FormFactory.DEFAULT_ROWSPEC,
		    						FormFactory.NARROW_LINE_GAP_ROWSPEC,
		    						FormFactory.DEFAULT_ROWSPEC,
		    						FormFactory.NARROW_LINE_GAP_ROWSPEC,
		    						FormFactory.DEFAULT_ROWSPEC,
		    						FormFactory.NARROW_LINE_GAP_ROWSPEC,
		    						FormFactory.DEFAULT_ROWSPEC,
		    						FormFactory.NARROW_LINE_GAP_ROWSPEC,
		    						FormFactory.DEFAULT_ROWSPEC,
		    						FormFactory.NARROW_LINE_GAP_ROWSPEC,
		    						FormFactory.DEFAULT_ROWSPEC,
		    						FormFactory.NARROW_LINE_GAP_ROWSPEC,
		    						FormFactory.DEFAULT_ROWSPEC,
		    						FormFactory.NARROW_LINE_GAP_ROWSPEC,
		    						FormFactory.DEFAULT_ROWSPEC,
		    						FormFactory.NARROW_LINE_GAP_ROWSPEC,
		    						FormFactory.DEFAULT_ROWSPEC,
		    						FormFactory.NARROW_LINE_GAP_ROWSPEC,
		    						}));
		    inputPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		    inputPanel.setOpaque(false);
		    // Swing removes a component from its parent before adding it again, so the second add
		    // at the end of init() decides the final cell, which is (2, 2).
		    pane.add(inputPanel, new CellConstraints("1, 1, 1, 1, fill, fill"));
		    
		    // ImageIcon does not throw on a missing file; the label then simply shows no image.
		    JLabel mniIconLbl = new JLabel(new ImageIcon(EM_Support.getImagesFolder() + "icon 96x96.jpg"));
		    // Spans 17 rows, from row 2 to row 18, aligned top, so the icon stays beside every
		    // text line and the button.
		    inputPanel.add(mniIconLbl, new CellConstraints("2, 2, 1, 17, fill, top"));
		    
		    
		    
		    
	        JLabel ipAddressLabel = new JLabel();
	        ipAddressLabel.setFont(new Font("", Font.BOLD, 20));
	        ipAddressLabel.setHorizontalTextPosition(SwingConstants.LEFT);
	        ipAddressLabel.setText("Proteus AMT EM");
	        inputPanel.add(ipAddressLabel, new CellConstraints(4, 2, CellConstraints.LEFT, CellConstraints.CENTER));
	       
	        
	        JLabel v1CommunityStringLabel = new JLabel();
	        v1CommunityStringLabel.setHorizontalAlignment(SwingConstants.LEFT);
	        v1CommunityStringLabel.setText("MNI Part# 4600041-02");
	        inputPanel.add(v1CommunityStringLabel, new CellConstraints(4, 4, CellConstraints.LEFT, CellConstraints.CENTER));
	        
	        
	        JLabel v1CommunityStringLabel_1 = new JLabel();
	        v1CommunityStringLabel_1.setHorizontalAlignment(SwingConstants.LEFT);
	        // Joins the two Version fields, giving for example "Version 2.F (" followed by the
	        // time stamp and ")".
	        v1CommunityStringLabel_1.setText("Version " + Version.VersionString + " ("+  Version.TimeStamp + ")");
	        inputPanel.add(v1CommunityStringLabel_1, new CellConstraints(4, 6, CellConstraints.LEFT, CellConstraints.CENTER));
	        
	        JLabel v1CommunityStringLabel_2 = new JLabel();
	        v1CommunityStringLabel_2.setHorizontalAlignment(SwingConstants.LEFT);
	        // The system properties are read each time init() runs. If a property is absent,
	        // string concatenation prints "null".
	        v1CommunityStringLabel_2.setText("Java version: "+ System.getProperty("java.version"));
	        inputPanel.add(v1CommunityStringLabel_2, new CellConstraints(4, 8, CellConstraints.LEFT, CellConstraints.CENTER));
	        
	        JLabel v1CommunityStringLabel_3 = new JLabel();
	        v1CommunityStringLabel_3.setHorizontalAlignment(SwingConstants.LEFT);
	        v1CommunityStringLabel_3.setText("Java home: "+System.getProperty("java.home"));
	        inputPanel.add(v1CommunityStringLabel_3, new CellConstraints(4, 10, CellConstraints.LEFT, CellConstraints.CENTER));
	        
	        JLabel v1CommunityStringLabel_4 = new JLabel();
	        v1CommunityStringLabel_4.setHorizontalAlignment(SwingConstants.LEFT);
	        v1CommunityStringLabel_4.setText("User: "+System.getProperty("user.name"));
	        inputPanel.add(v1CommunityStringLabel_4, new CellConstraints(4, 12, CellConstraints.LEFT, CellConstraints.CENTER));
	        
	        JLabel v1CommunityStringLabel_5 = new JLabel();
	        v1CommunityStringLabel_5.setHorizontalAlignment(SwingConstants.LEFT);
	        v1CommunityStringLabel_5.setText("Working directory: "  + System.getProperty("user.dir"));
	        inputPanel.add(v1CommunityStringLabel_5, new CellConstraints(4, 14, CellConstraints.LEFT, CellConstraints.CENTER));
	        
	        JLabel v1CommunityStringLabel_6 = new JLabel();
	        v1CommunityStringLabel_6.setHorizontalAlignment(SwingConstants.LEFT);
	        v1CommunityStringLabel_6.setText("OS: " + System.getProperty("os.name") + " " + System.getProperty("os.version"));
	        inputPanel.add(v1CommunityStringLabel_6, new CellConstraints(4, 16, CellConstraints.LEFT, CellConstraints.CENTER));
		    
	        
	        JButton closeButton;
	        closeButton = new JButton();
	        closeButton.addActionListener(new ActionListener() {
	        	public void actionPerformed(ActionEvent e) {
	        		// Releases the dialog's window resources and, because the dialog is modal,
	        		// returns control to whoever showed it.
	        		dispose();
	        	}
	        });
	        closeButton.setHorizontalTextPosition(SwingConstants.CENTER);
	        closeButton.setText("Close");
	        inputPanel.add(closeButton, new CellConstraints(4, 18, CellConstraints.CENTER, CellConstraints.CENTER));
		    // Places the panel in the growing column 2 and content row 2 of the content pane,
		    // filling the cell both ways.
		    this.getContentPane().add(inputPanel, new CellConstraints("2, 2, 1, 1, fill, fill"));
		    // Sizes the dialog to the layouts' preferred sizes, so a long line such as the working
		    // directory widens the whole dialog.
		    pack();
	}
	
}
