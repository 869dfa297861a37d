/*
 * Builds a Swing form with JGoodies FormLayout: a bordered frame of labelled text fields laid over
 * a four-tab control, a row of Apply, OK and Cancel buttons, and a timer. The constructor only
 * installs the outer one-column, three-row grid; initLayout then puts the frame in row 1, the
 * cached button panel from getPanel in row 2 and the timer in row 3.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Support;

import evvatix.util.Err;
import evvatix.vb.CommandButton;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

public class Layout_vlantos extends Layout {
/**
 * Null until getPanel first runs, then reused on every later call.
 */
private JPanel panel;

/**
 * initLayout passes the same literal to setName, so the two stay equal only if they are changed
 * together.
 */
public static final String FORM_NAME = "vlanTos";

	public TextBox txt_RadioName = new TextBox();
	public VbLabel lbl_vlanIdent_1 = new VbLabel();
	public TitledPanel Frame1 = new TitledPanel();
	public CommandButton cmdCancel = new CommandButton();
	public VbLabel Label2_3 = new VbLabel();
	public VbPanel SSTab1_Tab0 = new VbPanel();
	public VbTimer tmrFlashRate = new VbTimer("Layout_vlantos");
	public CommandButton cmdApply = new CommandButton();
	public VbLabel Label2_2 = new VbLabel();
	public VbPanel SSTab1_Tab1 = new VbPanel();
	public VbLabel Label2_1 = new VbLabel();
	public VbPanel SSTab1_Tab2 = new VbPanel();
	public VbLabel Label2_0 = new VbLabel();
	public VbPanel SSTab1_Tab3 = new VbPanel();
	public TextBox txt_tosmax_0 = new TextBox();
	public TextBox txt_tosmax_1 = new TextBox();
	public TabControl SSTab1 = new TabControl();
	public TextBox txt_tosmax_2 = new TextBox();
	public TextBox txt_tosmax_3 = new TextBox();
	public CommandButton cmdOk = new CommandButton();

/**
 * Any exception stops the remaining steps and goes to Err.set tagged frm_vlantos instead of
 * reaching the caller, so a failure midway leaves a partly built form.
 */
public void initLayout() {
	try  {
		getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
		setName("vlanTos");
		setTitle("Config / VLAN Device / TOS Mapping");
		setMaxButton(false);
		setMinButton(false);
		setScaleHeight(3450);
		setScaleWidth(4815);
		setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
		
		EM_Support.setFormLocation(this, 3, 29);
		
		// One image is shared by all four tabs in the setIconAt calls below.
		ImageIcon img = new ImageIcon(EM_Support.getImagesFolder()+"empty_image.png");
		tmrFlashRate.setName("tmrFlashRate");
		add(tmrFlashRate, new CellConstraints("1, 3, 1, 1, right, top"));
		tmrFlashRate.setInterval(500);
		tmrFlashRate.setVisible(true);



		// Column 1 grows with weight 2 and column 4, at least 130dlu wide, grows with weight 1, so
		// spare width splits 2:1; for example, 90 spare pixels give 60 to column 1 and 30 to
		// column 4. Row 2 is a fixed 33px header row, rows 5, 7, 9, 11 and 13 hold the controls,
		// and the rest are gaps.
		Frame1.setLayout(new FormLayout(
			new ColumnSpec[] {
		        new ColumnSpec("default:grow(2.0)"),
		        FormFactory.RELATED_GAP_COLSPEC,
		        FormFactory.RELATED_GAP_COLSPEC,
		        new ColumnSpec("max(130dlu;default):grow(1.0)"),
		        FormFactory.RELATED_GAP_COLSPEC,
		    },
		    new RowSpec[] {
		        FormFactory.RELATED_GAP_ROWSPEC,
		        new RowSpec("33px"),
		        FormFactory.RELATED_GAP_ROWSPEC,
		        FormFactory.RELATED_GAP_ROWSPEC,
		        FormFactory.DEFAULT_ROWSPEC,
		        FormFactory.PARAGRAPH_GAP_ROWSPEC,
		        FormFactory.DEFAULT_ROWSPEC,
		        FormFactory.RELATED_GAP_ROWSPEC,
		        FormFactory.DEFAULT_ROWSPEC,
		        FormFactory.RELATED_GAP_ROWSPEC,
		        FormFactory.DEFAULT_ROWSPEC,
		        FormFactory.RELATED_GAP_ROWSPEC,
		        FormFactory.DEFAULT_ROWSPEC,
		        FormFactory.RELATED_GAP_ROWSPEC,
		    }));
		Frame1.setName("Frame1");
		// Row 1 is the only growing row of the outer grid; the frame fills its height but sits
		// against the right edge.
		add(Frame1, new CellConstraints("1, 1, right, fill"));
		Frame1.setVisible(true);
		txt_RadioName.setName("txt_RadioName");
		Frame1.add(txt_RadioName, new CellConstraints("4, 5, 1, 1, fill, fill"));
		txt_RadioName.setTabOrder(12);
		txt_RadioName.setText("Text1");
		txt_RadioName.setVisible(true);



		// Each DiffServ field sits in column 4 at row 7 + 2n for index n, beside Label2_n in
		// column 1, so txt_tosmax_3 gets row 7 + 6 = 13.
		txt_tosmax_3.setName("txt_tosmax_3");
		Frame1.add(txt_tosmax_3, new CellConstraints("4, 13, 1, 1, fill, top"));
		txt_tosmax_3.setHorizontalAlignment(4);
		txt_tosmax_3.setBackground(new Color(16777088));
		// Tab order values across the form are Cancel 1, OK 2, these four fields 3, 5, 7 and 9,
		// the name field 12, and Apply 14.
		txt_tosmax_3.setTabOrder(9);
		txt_tosmax_3.setVisible(true);
		txt_tosmax_3.setText("");
		txt_tosmax_2.setName("txt_tosmax_2");
		Frame1.add(txt_tosmax_2, new CellConstraints("4, 11, 1, 1, fill, fill"));
		txt_tosmax_2.setHorizontalAlignment(4);
		txt_tosmax_2.setBackground(new Color(16777088));
		txt_tosmax_2.setTabOrder(7);
		txt_tosmax_2.setVisible(true);
		txt_tosmax_2.setText("");
		txt_tosmax_1.setName("txt_tosmax_1");
		Frame1.add(txt_tosmax_1, new CellConstraints("4, 9, 1, 1, fill, fill"));
		txt_tosmax_1.setHorizontalAlignment(4);
		txt_tosmax_1.setBackground(new Color(16777088));
		txt_tosmax_1.setTabOrder(5);
		txt_tosmax_1.setVisible(true);
		txt_tosmax_1.setText("");
		txt_tosmax_0.setName("txt_tosmax_0");
		Frame1.add(txt_tosmax_0, new CellConstraints("4, 7, 1, 1, fill, fill"));
		txt_tosmax_0.setHorizontalAlignment(4);
		txt_tosmax_0.setBackground(new Color(16777088));
		txt_tosmax_0.setTabOrder(3);
		txt_tosmax_0.setVisible(true);
		txt_tosmax_0.setText("");
		// The add order fixes the tab indexes, from Near End at 0 through Tab 3 at 3, and the
		// setIconAt calls rely on them; each page has a null layout and gets no children here.
		SSTab1_Tab0.setName("SSTab1_Tab0");
		SSTab1.addTab("Near End", SSTab1_Tab0);
		SSTab1_Tab0.setLayout(null);
		SSTab1_Tab1.setName("SSTab1_Tab1");
		SSTab1.addTab("Far End", SSTab1_Tab1);
		SSTab1_Tab1.setLayout(null);
		SSTab1_Tab2.setName("SSTab1_Tab2");
		SSTab1.addTab("Tab 2", SSTab1_Tab2);
		SSTab1_Tab2.setLayout(null);
		SSTab1_Tab3.setName("SSTab1_Tab3");
		SSTab1.addTab("Tab 3", SSTab1_Tab3);
		SSTab1_Tab3.setLayout(null);
		lbl_vlanIdent_1.setName("lbl_vlanIdent_1");
		Frame1.add(lbl_vlanIdent_1, new CellConstraints("1, 2, 1, 1, fill, bottom"));
		lbl_vlanIdent_1.setBackground(new Color(16777152));
		lbl_vlanIdent_1.setOpaque(false);
		lbl_vlanIdent_1.setText("NEAR END - LIM B");
		lbl_vlanIdent_1.setVisible(true);
		// Style 1 is Font.BOLD.
		lbl_vlanIdent_1.setFont(new Font("", 1, 12));
		Label2_3.setName("Label2_3");
		Frame1.add(Label2_3, new CellConstraints("1, 13, 1, 1, fill, top"));
		Label2_3.setHorizontalAlignment(4);
		Label2_3.setText("DiffServ Max for Traffic Class 3");
		Label2_3.setVisible(true);
		Label2_2.setName("Label2_2");
		Frame1.add(Label2_2, new CellConstraints("1, 11, 1, 1, fill, fill"));
		Label2_2.setHorizontalAlignment(4);
		Label2_2.setText("DiffServ Max for Traffic Class 2");
		Label2_2.setVisible(true);
		Label2_1.setName("Label2_1");
		Frame1.add(Label2_1, new CellConstraints("1, 9, 1, 1, fill, fill"));
		Label2_1.setHorizontalAlignment(4);
		Label2_1.setText("DiffServ Max for Traffic Class 1");
		Label2_1.setVisible(true);
		Label2_0.setName("Label2_0");
		Frame1.add(Label2_0, new CellConstraints("1, 7, 1, 1, fill, fill"));
		Label2_0.setHorizontalAlignment(4);
		Label2_0.setText("DiffServ Max for Traffic Class 0");
		Label2_0.setVisible(true);
		SSTab1.setName("SSTab1");
		// The tab control spans columns 3 to 5 and rows 2 to 14, so it covers the column-4 fields;
		// because it is added after them, AWT's default z-order paints it beneath them.
		Frame1.add(SSTab1, new CellConstraints("3, 2, 3, 13, fill, fill"));
        // A raised bevel sits outside, with inner padding of 5 top, 20 left, 5 bottom and 5 right.
        Border border = BorderFactory.createCompoundBorder(new BevelBorder(BevelBorder.RAISED),new EmptyBorder(5, 20, 5, 5));        
		Frame1.setBorder(border);
		// Indexes 0 to 3 exist only after the four addTab calls above, so these lines must stay
		// after them.
		SSTab1.setIconAt(0, img); 
		SSTab1.setIconAt(1, img); 
		SSTab1.setIconAt(2, img); 
		SSTab1.setIconAt(3, img);  

		SSTab1.setVisible(true);
		add(getPanel(), new CellConstraints(1, 2, CellConstraints.RIGHT, CellConstraints.DEFAULT));	
	} catch (Exception e) {
		Err.set(e, "frm_vlantos");
	}
}

/**
 * Sets up only the outer grid: one growing column, a growing first row and two default rows; the
 * controls appear once initLayout runs.
 */
public Layout_vlantos() {
		setLayout(new FormLayout(
			new ColumnSpec[] {
		        new ColumnSpec("default:grow(1.0)"),
		    },
		    new RowSpec[] {
		        new RowSpec("default:grow(1.0)"),
		        FormFactory.DEFAULT_ROWSPEC,
		        FormFactory.DEFAULT_ROWSPEC,
		    }));
		
}     
    
/**
 * Builds the panel on the first call and returns the cached one after that, so button setup runs
 * only once. GridLayout() defaults to one row, so the three buttons get equal-width cells, left to
 * right Apply, OK, Cancel, 5 pixels apart.
 */
protected JPanel getPanel() {
	if (panel == null) {
		// Create the button panel.
		panel = new JPanel();
		panel.setBorder(new EmptyBorder(5, 5, 5, 5));
		GridLayout gridLayout = new GridLayout();                
		gridLayout.setHgap(5);  
		gridLayout.setColumns(3);
		panel.setLayout(gridLayout);
		cmdApply.setName("cmdApply");
		cmdApply.setText("&Apply");
		cmdApply.setTabOrder(14);
		cmdApply.setVisible(true);
		panel.add(cmdApply);
		cmdApply.setMargin(new Insets(2, 17, 2, 17));
		cmdOk.setName("cmdOk");
		cmdOk.setText("&OK");
		cmdOk.setTabOrder(2);
		cmdOk.setVisible(true);
		panel.add(cmdOk);
		cmdOk.setMargin(new Insets(2, 17, 2, 17));
		cmdCancel.setName("cmdCancel");
		cmdCancel.setText("&Cancel");
		cmdCancel.setTabOrder(1);
		cmdCancel.setVisible(true);
		panel.add(cmdCancel);
		cmdCancel.setMargin(new Insets(2, 17, 2, 17));
	}
	return panel;
}

public String getFormName() {
	return FORM_NAME;
}


}
