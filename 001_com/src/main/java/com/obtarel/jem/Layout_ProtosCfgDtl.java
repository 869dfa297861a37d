/*
 * Builds the protocol-detail child form. The constructor gives the form one growing column with
 * four stacked rows. initLayout, called after construction, fills those rows from top to bottom:
 * the name label, a bordered panel holding the read-only protocol field and the access combo box,
 * the OK/Cancel row from getPanel, and the flash timer. The widgets are public fields created with
 * the form, so initLayout only configures and places them.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class Layout_ProtosCfgDtl extends MDIChildForm
{
	public static final String FORM_NAME = "ProtosCfgDtl";
	public TextBox txt_Protocol = new TextBox();
	public TitledPanel frmNearEnd = new TitledPanel();
	public CommandButton cmdCancel = new CommandButton();
	public VbTimer tmrFlashRate = new VbTimer("Layout_ProtosCfgDtl");
	public VbLabel Label3_1 = new VbLabel();
	public VbLabel Label2_1 = new VbLabel();
	public VbLabel Label2_0 = new VbLabel();
	public VbLabel lbl_RadioName = new VbLabel();
	public CommandButton cmdOk = new CommandButton();
	public ComboBox cmb_Access = new ComboBox();

	public Layout_ProtosCfgDtl()
	{
		// One column at least 200 dialog units wide takes all extra width. The four default rows
		// match the row numbers initLayout uses: 1 for the name label, 2 for the detail panel, 3
		// for the buttons and 4 for the timer.
		setLayout(new FormLayout(new ColumnSpec[] {
				new ColumnSpec("max(200dlu;default):grow(1.0)"),},
			new RowSpec[] {
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,
				FormFactory.DEFAULT_ROWSPEC,}));
	}

	public void initLayout()
	{
		// Any exception thrown while building is handed to Err.set and the remaining steps are
		// skipped, so a failure part-way leaves every later widget unplaced.
		try
		{
			getInternalFrame().setFrameIcon( EM_Support.getApplicationIcon());
			setName( "ProtosCfgDtl" );
			setTitle( "Configuration / Protocol Detail" );
			setMaxButton( false );
			setMinButton( false );
			setScaleHeight( 4275 );
			setScaleWidth( 5790 );

			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
            EM_Support.setFormLocation( this, 12, 33 );

            ImageIcon img = new ImageIcon( EM_Support.getImagesFolder() + "empty_image.png" );

            tmrFlashRate.setName( "tmrFlashRate" );
            // The timer goes in row 4, the last row the constructor defines.
            add(tmrFlashRate, new CellConstraints("1, 4, 1, 1, fill, fill"));
            tmrFlashRate.setInterval( 500 );
            tmrFlashRate.setVisible( true );

            frmNearEnd.setName( "frmNearEnd" );
            frmNearEnd.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
            add(frmNearEnd, new CellConstraints("1, 2, fill, top"));
            // Inner grid of a gap, a label column at least 60 dialog units wide, a gap, and a
            // growing field column. Rows 1 and 3 hold the protocol and access lines, each followed
            // by a related gap.
            frmNearEnd.setLayout(new FormLayout(new ColumnSpec[] {
            		FormFactory.RELATED_GAP_COLSPEC,
            		new ColumnSpec("left:max(60dlu;default)"),
            		FormFactory.RELATED_GAP_COLSPEC,
            		new ColumnSpec("default:grow(1.0)"),},
            	new RowSpec[] {
            		FormFactory.DEFAULT_ROWSPEC,
            		FormFactory.RELATED_GAP_ROWSPEC,
            		FormFactory.DEFAULT_ROWSPEC,
            		FormFactory.RELATED_GAP_ROWSPEC,}));
            frmNearEnd.setVisible( true );

            Label2_1.setName( "Label2_1" );
            frmNearEnd.add(Label2_1, new CellConstraints("2, 3, fill, fill"));
            Label2_1.setHorizontalAlignment( SwingConstants.RIGHT );
            Label2_1.setText( "Access" );
            Label2_1.setVisible( true );

            Label2_0.setName( "Label2_0" );
            frmNearEnd.add(Label2_0, new CellConstraints("2, 1, right, fill"));
            Label2_0.setHorizontalAlignment( SwingConstants.RIGHT );
            Label2_0.setText( "Protocol" );
            Label2_0.setVisible( true );

            txt_Protocol.setName( "cmb_Protocol" );
            frmNearEnd.add(txt_Protocol, new CellConstraints("4, 1, fill, fill"));
            txt_Protocol.setVisible( true );
            // The protocol is shown but cannot be edited on this form, so only the access value is
            // user-selectable.
            txt_Protocol.setEnabled( false) ;

            cmb_Access.setName( "cmb_SecLevel" );
            // The combo is emptied here, so any items it lists come from code run after this
            // point.
            cmb_Access.removeAllItems();
            frmNearEnd.add(cmb_Access, new CellConstraints("4, 3, fill, fill"));
            cmb_Access.setBackground( new Color(0x00ffff80) );
            cmb_Access.setStyle( 2 );
            // Tab-order values on this form are OK 0, this combo 1 and Cancel 16.
            cmb_Access.setTabOrder( 1 );
            cmb_Access.setVisible( true );

            lbl_RadioName.setName( "lbl_RadioName" );
            add(lbl_RadioName, new CellConstraints("1, 1, 1, 1, center, fill"));
            lbl_RadioName.setText( "Label1" );
            lbl_RadioName.setVisible( true );
            lbl_RadioName.setBorder( new EmptyBorder(5, 5, 5, 5) );
            // getPanel caches its panel, so this add places the same button panel however often it
            // is called.
            add(getPanel(), new CellConstraints(1, 3, CellConstraints.RIGHT, CellConstraints.FILL));
		}
		catch (Exception ex)
		{
			Err.set(ex, "frm_AlarmCfgDtl");
		}
	}

	public JPanel panel;

	/**
	 * Lazily creates the OK/Cancel panel on the first call and returns the cached panel
	 * afterwards. The buttons are added only on that first call, so repeated calls never duplicate
	 * them. GridLayout keeps its default single row, which puts the two buttons side by side at
	 * equal width with 10 pixels between them.
	 */
	protected JPanel getPanel() {
	  if (panel == null) {
	    panel = new JPanel();
	    panel.setBorder(new EmptyBorder(5, 5, 5, 5));
	    GridLayout gridLayout = new GridLayout();
	    gridLayout.setHgap(10);
	    gridLayout.setColumns(2);
	    panel.setLayout(gridLayout);

	    cmdOk.setName( "cmdOk" );
	    cmdOk.setText( "&OK" );
	    cmdOk.setTabOrder( 0 );
	    cmdOk.setVisible( true );
	    panel.add(cmdOk);
	    // The 17-pixel left and right margins widen each button beyond its text.
	    cmdOk.setMargin(new Insets(2, 17, 2, 17));

	    cmdCancel.setName( "cmdCancel" );
	    cmdCancel.setText( "&Cancel" );
	    cmdCancel.setTabOrder( 16 );
	    cmdCancel.setVisible( true );
	    panel.add(cmdCancel);
	    cmdCancel.setMargin(new Insets(2, 17, 2, 17));
	  }
	  return panel;
	}
}
