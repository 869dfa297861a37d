/*
 * Builds the trap-destination detail form for one host entry. The constructor stores the group and
 * the requested operation, one of ADD, EDIT, DELETE or ACTIVATE, and takes my_radio from the
 * group's element at Variant 1. initLayout must run afterwards and installs a three-row
 * FormLayout. It holds a label at the top, a bordered panel of five label and field pairs in the
 * middle, and a right-aligned OK and Cancel row at the bottom. Of the constructor's inputs,
 * initLayout uses only the operation: the hostname field is enabled only when adding.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.datalayers.PL_ObjectId;

import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class Layout_HostsDtl extends MDIChildForm {
	public static final String FORM_NAME = "HostsDtl";

	public TextBox  			txt_HostName = new TextBox();
    public TextBox  			txt_Address = new TextBox();
    public TextBox  			txt_Community = new TextBox();
    public TextBox  			txt_Port = new TextBox();
    public CommandButton 		cmdCancel = new CommandButton();
    public VbTimer 				tmrFlashRate = new VbTimer("frm_HostsDtl");
    public VbLabel 				lbl_RadioName = new VbLabel();
    public ComboBox  			cmb_HostType = new ComboBox();
    public CommandButton 		cmdOk = new CommandButton();
    public TitledPanel 			Frame1_4 = new TitledPanel();
    private VbLabel 			Label = new VbLabel();
    private VbLabel 			Label_3 = new VbLabel();
    private VbLabel 			Label_2 = new VbLabel();
    private VbLabel 			Label1_0 = new VbLabel();
    private VbLabel 			Label1_1 = new VbLabel();

    /**
     * Operation codes passed in as op; initLayout compares operation only against ADD.
     */
    public static final int ADD = 0;
    public static final int EDIT = 1;
    public static final int DELETE = 2;
    public static final int ACTIVATE = 3;
    public int operation = 0;
    public int my_radio = 0;
    public PL_Group group = null;

    /**
     * g must not be null, and getElement must return an element for Variant 1, because its
     * objectId is dereferenced at once. my_radio becomes the result of getIndex(1) on that
     * objectId.
     */
    public Layout_HostsDtl(PL_Group g, int op) {
        super();
		setSize(340, 222);
    	group = g;
    	operation = op;
        PL_ObjectId obj_id = g.getElement(new Variant(1)).objectId;
        my_radio = obj_id.getIndex(1);
    }

    /**
     * Nothing here catches exceptions, so a failing step propagates to the caller and leaves the
     * form partly built.
     */
    public void initLayout() {
        	// A single column grows with the form. Row 1 holds lbl_RadioName, row 2 grows and
        	// holds Frame1_4, and row 3 holds the button panel.
        	this.setLayout(new FormLayout(new ColumnSpec[] {
    				new ColumnSpec("default:grow(1.0)"),},
    			new RowSpec[] {
    				FormFactory.DEFAULT_ROWSPEC,
    				new RowSpec("default:grow(1.0)"),
    				FormFactory.DEFAULT_ROWSPEC,}));

            this.setName(FORM_NAME);
            this.setTitle("Configuration / Trap Destination Detail");
            this.setMaxButton(false);
            this.setMinButton(false);
            this.setScaleHeight(1890.0);
            this.setScaleWidth(4335.0);
            this.setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
            EM_Support.setFormLocation(this, 87, 124);
            this.getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

            // Timer
            tmrFlashRate.setName("tmrFlashRate");
            tmrFlashRate.setInterval(1000);
            tmrFlashRate.setVisible(true);
            
            // Button Panel in 3 Column Grid
            JPanel panel_1 = new JPanel();
            panel_1.setBorder(new EmptyBorder(5,5,5,5));
            GridLayout propGridLayout = new GridLayout();
            propGridLayout.setHgap(10);
            propGridLayout.setRows(1);
            propGridLayout.setColumns(3);
            // With rows set to 1, GridLayout ignores the column count of 3 and gives each added
            // component one equal cell. The two buttons therefore share the row, and Cancel, added
            // first, takes the left cell.
            panel_1.setLayout(propGridLayout);
            
            this.cmdCancel.setName("cmdCancel");
            panel_1.add(this.cmdCancel);
            this.cmdCancel.setText("&Cancel");
            this.cmdCancel.setTabOrder(1);
            this.cmdCancel.setVisible(true);
            this.cmdCancel.setMargin(new Insets(2, 17, 2, 17));
            
            this.cmdOk.setName("cmdOk");
            panel_1.add(this.cmdOk);
            this.cmdOk.setText("&OK");
            this.cmdOk.setTabOrder(0);
            this.cmdOk.setVisible(true);
            this.cmdOk.setMargin(new Insets(2, 17, 2, 17));
            
            // Column 1, row 3, right-aligned, so the buttons keep their preferred width on the
            // right.
            add(panel_1, new CellConstraints(1, 3, CellConstraints.RIGHT, CellConstraints.DEFAULT));
            
            // Re-creates the panel if the field has been cleared, so the setup below always has a
            // panel to configure.
            if (Frame1_4 == null) {
                Frame1_4 = new TitledPanel();
            }
            // Column 2 holds the labels and column 4 the fields, which start at 150px and grow.
            // Content sits on rows 2, 4, 6, 8 and 10: hostname at 21px, address at 23px, then
            // port, type and community. Gap rows lie between them and after the last.
            Frame1_4.setLayout(new FormLayout(new ColumnSpec[] {
            		FormFactory.UNRELATED_GAP_COLSPEC,
            		FormFactory.DEFAULT_COLSPEC,
            		FormFactory.RELATED_GAP_COLSPEC,
            		new ColumnSpec("150px:grow(1.0)"),},
            	new RowSpec[] {
            		FormFactory.PARAGRAPH_GAP_ROWSPEC,
            		new RowSpec("21px"),
            		FormFactory.RELATED_GAP_ROWSPEC,
            		new RowSpec("23px"),
            		FormFactory.RELATED_GAP_ROWSPEC,
            		FormFactory.DEFAULT_ROWSPEC,
            		FormFactory.RELATED_GAP_ROWSPEC,
            		FormFactory.DEFAULT_ROWSPEC,
            		FormFactory.RELATED_GAP_ROWSPEC,
            		FormFactory.DEFAULT_ROWSPEC,
            		FormFactory.RELATED_GAP_ROWSPEC,}));
            
            Frame1_4.setName("Frame1");
            this.add(Frame1_4, new CellConstraints(1, 2, CellConstraints.FILL, CellConstraints.FILL));
            Frame1_4.setBordered(true);
            Frame1_4.setVisible(true);
            Frame1_4.setFont(new Font("SansSerif", 0, 12));

            this.txt_HostName.setName("txt_HostName");
            this.txt_HostName.setVisible(true);
            /* only allow editing if we are adding a new trap destination */
            this.txt_HostName.setEnabled((operation == ADD));
            this.txt_HostName.setText("");
            Frame1_4.add(this.txt_HostName, new CellConstraints("4, 2, 1, 1, fill, fill"));
            
            this.txt_Port.setName("txt_Port");
            this.txt_Port.setVisible(true);
            this.txt_Port.setText("");
            // CellConstraints(4, 6) uses default alignment, unlike the hostname field's explicit
            // fill, fill.
            Frame1_4.add(this.txt_Port, new CellConstraints(4, 6));
            
            this.txt_Community.setName("txt_Community");
            this.txt_Community.setVisible(true);
            this.txt_Community.setText("");
            Frame1_4.add(this.txt_Community, new CellConstraints(4, 10));

            // Besides the buttons (OK 0, Cancel 1), only the address field and the type combo get
            // tab orders, 7 and 8.
            this.txt_Address.setTabOrder(7);
            this.txt_Address.setName("txt_Address");
            this.txt_Address.setVisible(true);
            this.txt_Address.setText("");
            Frame1_4.add(this.txt_Address, new CellConstraints(4, 4));

            this.cmb_HostType.setTabOrder(8);
            this.cmb_HostType.setName("cmb_HostType");
            this.cmb_HostType.setStyle(2);
            this.cmb_HostType.setVisible(true);
            this.cmb_HostType.setText("");
            Frame1_4.add(this.cmb_HostType, new CellConstraints(4, 8));

            this.Label1_0.setName("Label1_0");
            // Labels pair with fields by row number: this label at row 10 matches txt_Community at
            // column 4, row 10.
            Frame1_4.add(this.Label1_0, new CellConstraints("2, 10, 1, 1, fill, center"));
            this.Label1_0.setHorizontalAlignment(4);
            this.Label1_0.setText("Community String/Username");
            this.Label1_0.setVisible(true);
            
            this.Label1_1.setName("Label1_1");
            Frame1_4.add(this.Label1_1, new CellConstraints("2, 2, 1, 1, fill, center"));
            this.Label1_1.setHorizontalAlignment(4);
            this.Label1_1.setText("Hostname");
            this.Label1_1.setVisible(true);

            this.Label_2.setName("Label1_2");
            this.Label_2.setHorizontalAlignment(4);
            this.Label_2.setText("Address");
            Frame1_4.add(this.Label_2, new CellConstraints(2, 4));
            this.Label_2.setVisible(true);

            this.Label_3.setName("Label1_3");
            this.Label_3.setHorizontalAlignment(4);
            this.Label_3.setText("Type");
            Frame1_4.add(this.Label_3, new CellConstraints(2, 8));
            this.Label_3.setVisible(true);
           
            this.Label.setName("Label1_3");
            this.Label.setHorizontalAlignment(4);
            this.Label.setText("Port");
            Frame1_4.add(this.Label, new CellConstraints(2, 6));
            
            this.lbl_RadioName.setName("lbl_RadioName");
            this.lbl_RadioName.setText("Label1");
            this.lbl_RadioName.setVisible(true);
            // Top row of the outer layout, above the bordered panel.
            add(lbl_RadioName, new CellConstraints(1, 1, CellConstraints.FILL, CellConstraints.FILL));
    }
    
}
