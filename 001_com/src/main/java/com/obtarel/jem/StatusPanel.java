/*
 * Builds a white status bar that holds one etched sub-panel with a single row of colored indicator
 * fields: a near-end pair, a far-end pair, an SNMP field and a latched-alarms field. The
 * constructor calls init, which creates every component. The indicators that show state are kept
 * in fields, so their text and color can be changed after the layout is built.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.util.Timer;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

public class StatusPanel extends JPanel {
	 private JTextField fe2_1;
	 private JTextField snmpTextField;
	 private JTextField fe2;
	 private JTextField fe1;
	 private JTextField ne2;
	 private JTextField ne1;
	 private static int counter = 0;
	 private Timer timer;
	
	 public StatusPanel() {

	    init();
	    }    
	 /**
	   * Builds the status bar layout and its indicator fields.
	   */
	 public void init() {
		 setBackground(new Color(99, 99, 248));

		    // The outer grid has seven columns and three rows. Row 2 holds the content between two
		    // narrow gaps, and column 4 is the one that takes extra width.
		    setLayout(new FormLayout(new ColumnSpec[] {
		        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
		        FormFactory.DEFAULT_COLSPEC,
		        FormFactory.RELATED_GAP_COLSPEC,
		        new ColumnSpec("right:default:grow(1.0)"),
		        FormFactory.RELATED_GAP_COLSPEC,
		        FormFactory.DEFAULT_COLSPEC,
		        FormFactory.LABEL_COMPONENT_GAP_COLSPEC,},
		      new RowSpec[] {
		        FormFactory.NARROW_LINE_GAP_ROWSPEC,
		        FormFactory.DEFAULT_ROWSPEC,
		        FormFactory.NARROW_LINE_GAP_ROWSPEC,}));
		    // This runs after the blue background set at the start of init, so the white value is
		    // the one the panel keeps.
		    setBackground(Color.white);
		    
		    JPanel panel1 = new JPanel();
		    panel1.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		    // The inner grid alternates gap and content columns. Indicator columns 4, 6, 10 and 12
		    // are fixed at 30dlu. Column 14 grows and pushes the SNMP field (column 16) and the
		    // latched-alarms field (column 20) to the right. There is a single 18px row.
		    panel1.setLayout(new FormLayout(
					new ColumnSpec[] {
					    FormFactory.RELATED_GAP_COLSPEC,
					    FormFactory.DEFAULT_COLSPEC,
					    FormFactory.RELATED_GAP_COLSPEC,
					    new ColumnSpec("center:30dlu"),
					    FormFactory.RELATED_GAP_COLSPEC,
					    new ColumnSpec("30dlu"),
					    FormFactory.UNRELATED_GAP_COLSPEC,
					    FormFactory.DEFAULT_COLSPEC,
					    FormFactory.RELATED_GAP_COLSPEC,
					    new ColumnSpec("30dlu"),
					    FormFactory.RELATED_GAP_COLSPEC,
					    new ColumnSpec("30dlu"),
					    FormFactory.RELATED_GAP_COLSPEC,
					    new ColumnSpec("default:grow(1.0)"),
					    FormFactory.RELATED_GAP_COLSPEC,
					    FormFactory.DEFAULT_COLSPEC,
					    FormFactory.RELATED_GAP_COLSPEC,
					    new ColumnSpec("left:4dlu:grow(1.0)"),
					    FormFactory.RELATED_GAP_COLSPEC,
					    FormFactory.DEFAULT_COLSPEC,
					    FormFactory.RELATED_GAP_COLSPEC,},
					new RowSpec[] {
					    new RowSpec("18px"),}));
			// Spans columns 1 through 7 of row 2, so the sub-panel fills the full width between
			// the edge gaps.
			add(panel1, new CellConstraints(1, 2, 7, 1, CellConstraints.FILL,CellConstraints.FILL));
		
		   

			JLabel lblnearend = new JLabel();
			lblnearend.setFont(new Font("Dialog", Font.PLAIN, 10));
			lblnearend.setText("Near End");
			// Columns 2 and 8 use the default column size, so each label takes its preferred
			// width.
			panel1.add(lblnearend, new CellConstraints(2, 1));

			ne1 = new JTextField();
			ne1.setHorizontalAlignment(SwingConstants.CENTER);
			ne1.setText("Major");
			ne1.setMargin(new Insets(2, 2, 2, 2));
			ne1.setFont(new Font("Dialog", Font.PLAIN, 10));
			ne1.setBackground(new Color(255,0,0));
			// Fill on both axes stretches this field over the whole centered 30dlu cell. The other
			// indicators use the default cell alignment.
			panel1.add(ne1, new CellConstraints(4, 1, CellConstraints.FILL, CellConstraints.FILL));
			
			ne2 = new JTextField();
			ne2.setHorizontalAlignment(SwingConstants.CENTER);
			ne2.setText("No tests");
			ne2.setMargin(new Insets(2, 2, 2, 2));
			ne2.setFont(new Font("Dialog", Font.PLAIN, 10));
			ne2.setBackground(new Color(0,255,0));
			// Green with "No tests" is the starting state, in contrast to the red "Major" beside
			// it.
			panel1.add(ne2, new CellConstraints(6, 1));
			
			JLabel lblfarend = new JLabel();
			lblfarend.setFont(new Font("Dialog", Font.PLAIN, 10));
			lblfarend.setText("Far End");
			panel1.add(lblfarend, new CellConstraints(8, 1));
			
			
			// Both far-end fields start grey with "Unavail", the same grey the SNMP field uses.
			fe1 = new JTextField();
			fe1.setHorizontalAlignment(SwingConstants.CENTER);
			fe1.setText("Unavail");
			fe1.setMargin(new Insets(2, 2, 2, 2));
			fe1.setFont(new Font("Dialog", Font.PLAIN, 10));
			fe1.setBackground(new Color(192,192,192));
			panel1.add(fe1, new CellConstraints(10, 1));
			
			fe2 = new JTextField();
			fe2.setHorizontalAlignment(SwingConstants.CENTER);
			fe2.setText("Unavail");
			fe2.setMargin(new Insets(2, 2, 2, 2));
			fe2.setFont(new Font("Dialog", Font.PLAIN, 10));
			fe2.setBackground(new Color(192,192,192));

			panel1.add(fe2, new CellConstraints(12, 1));
		
			 
			 // No font is set here, so this field keeps the default text-field font instead of the
			 // 10pt Dialog font used by its neighbours.
			 snmpTextField = new JTextField();
			 snmpTextField.setHorizontalAlignment(SwingConstants.CENTER);
			 snmpTextField.setMargin(new Insets(2, 2, 2, 2));
			 snmpTextField.setText("SNMP - 192.168.1.1");
			 snmpTextField.setBackground(new Color(192,192,192));
			 panel1.add(snmpTextField, new CellConstraints(16, 1));
			
			 fe2_1 = new JTextField();
			 fe2_1.setHorizontalAlignment(SwingConstants.CENTER);
			 fe2_1.setText("Latched Alarms");
			 fe2_1.setMargin(new Insets(2, 2, 2, 2));
			 fe2_1.setFont(new Font("Dialog", Font.PLAIN, 10));
			 // Column 20 comes after the growing 4dlu column 18, so this field sits at the far
			 // right edge.
			 panel1.add(fe2_1, new CellConstraints(20, 1));
			 fe2_1.setBackground(new Color(121,121,255));
			
		
		   
	   
		}

	

}
