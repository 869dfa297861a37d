/*
 * Builds a one-row status strip: an outer FormLayout holds an etched inner panel, and that inner
 * panel holds labels and colored text fields for near end, far end, an SNMP target and latched
 * alarms. The constructor calls init() once. init() creates both layouts, fills the six field
 * references and adds every component. Each field gets a fixed starting text and background color.
 */
package com.obtarel.jem.oldprototype;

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

public class StatusPanel extends JPanel{
	/**
	 * All six fields are assigned only inside init(), so they are null until the constructor has
	 * returned.
	 */
	private JTextField latchedAlarmsField;
	private JTextField snmpTextField;
	private JTextField fe2;
	private JTextField fe1;
	private JTextField ne2;
	private JTextField ne1;
	
	private static int counter = 0;
	private java.util.Timer timer; 
	
	public StatusPanel() {
		super();
		init();
	}
	
	
	
	
	
	
	public void init() {
		
		// Lay out this panel around a single status row
		this.setBackground(new Color(99, 99, 248));
		// Seven columns with the content sitting between edge gaps, and three rows of which only
		// row 2 carries content, framed by narrow gaps above and below.
		this.setLayout(new FormLayout(
				new ColumnSpec[] {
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
								FormFactory.NARROW_LINE_GAP_ROWSPEC}));
		// This later setBackground replaces the blue color set at the top of init(), so the panel
		// paints white.
		this.setBackground(Color.WHITE);
		
		JPanel status = new JPanel();
		status.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		// There are 21 columns: odd columns are gaps, and components sit in columns 2, 4, 6, 8,
		// 10, 12, 16 and 20. The empty growing columns 14 and 18 absorb extra width, which pushes
		// the SNMP and alarm fields to the right. The single row is fixed at 18px.
		status.setLayout(new FormLayout(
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
		// Places the inner panel at column 1, row 2, spanning all 7 outer columns and 1 row, and
		// filling the cell in both directions.
		this.add(status, new CellConstraints(1, 2, 7, 1, CellConstraints.FILL, CellConstraints.FILL));
		
		JLabel label4 = new JLabel();
		label4.setFont(new Font("Dialog", Font.PLAIN, 10));
		label4.setText("Near End");
		status.add(label4, new CellConstraints(2, 1));
		
		ne1 = new JTextField();
		ne1.setHorizontalAlignment(SwingConstants.CENTER);
		ne1.setText("Major");
		ne1.setMargin(new Insets(2, 2, 2, 2));
		ne1.setFont(new Font("Dialog", Font.PLAIN, 10));
		ne1.setBackground(new Color(255, 0, 0));
		// Unlike the other fields, this one fills its centered 30dlu cell in both directions.
		status.add(ne1, new CellConstraints(4, 1, CellConstraints.FILL, CellConstraints.FILL));
		
		ne2 = new JTextField();
		ne2.setHorizontalAlignment(SwingConstants.CENTER);
		ne2.setText("No tests");
		ne2.setMargin(new Insets(2, 2, 2, 2));
		ne2.setFont(new Font("Dialog", Font.PLAIN, 10));
		ne2.setBackground(new Color(0, 255, 0));
		status.add(ne2, new CellConstraints(6, 1));
		
		JLabel label5 = new JLabel();
		label5.setFont(new Font("Dialog", Font.PLAIN, 10));
		label5.setText("Far End");
		status.add(label5, new CellConstraints(8, 1));
		
		fe1 = new JTextField();
		fe1.setHorizontalAlignment(SwingConstants.CENTER);
		fe1.setText("Unavail");
		fe1.setMargin(new Insets(2, 2, 2, 2));
		fe1.setFont(new Font("Dialog", Font.PLAIN, 10));
		fe1.setBackground(new Color(192, 192, 192));
		status.add(fe1, new CellConstraints(10, 1));
		
		fe2 = new JTextField();
		fe2.setHorizontalAlignment(SwingConstants.CENTER);
		fe2.setText("Unavail");
		fe2.setMargin(new Insets(2, 2, 2, 2));
		fe2.setFont(new Font("Dialog", Font.PLAIN, 10));
		fe2.setBackground(new Color(192, 192, 192));
		status.add(fe2, new CellConstraints(12, 1));
		
		// No font is set here, so this field keeps the look-and-feel default font instead of the
		// 10pt Dialog font used by the others.
		snmpTextField = new JTextField();
		snmpTextField.setHorizontalAlignment(SwingConstants.CENTER);
		snmpTextField.setMargin(new Insets(2, 2, 2, 2));
		snmpTextField.setText("SNMP - 192.168.1.1");
		snmpTextField.setBackground(new Color(192, 192, 192));
		status.add(snmpTextField, new CellConstraints(16, 1));
		
		latchedAlarmsField = new JTextField();
		latchedAlarmsField.setHorizontalAlignment(SwingConstants.CENTER);
		latchedAlarmsField.setText("Latched Alarms");
		latchedAlarmsField.setMargin(new Insets(2, 2, 2, 2));
		latchedAlarmsField.setFont(new Font("Dialog", Font.PLAIN, 10));
		latchedAlarmsField.setBackground(new Color(121, 121, 255));
		status.add(latchedAlarmsField, new CellConstraints(20, 1));
		
	}
	
}
