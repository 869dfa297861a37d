/*
 * Builds a Swing MDI child window that shows detail for one tributary: its number, an equipped
 * toggle and a line-encoding combo, under a radio-name heading. The constructor stores three
 * indexes, init calls jbInit to lay out the widgets, and Form_Load binds them through IL_FormMgr
 * and IL_Form to data-dictionary objects addressed by those indexes. Form_Load also starts a
 * PL_Group poll whose completion rewrites the tributary label, either at once or later through
 * userEvent. Form_Unload reverses the bindings, so it needs Form_Load to have run first.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.widgets.ToggleCommandButton;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.ImageList;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbFont;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public 
  class frm_CfgLimDtl 
    extends MDIChildForm 
    implements UserEventListener 
{

    /**
     * Applied to the window in jbInit through setName.
     */
    public static final String FORM_NAME = "CfgLimDtl";
    private int my_window_arg	= 0;
    
    private String my_window_name = "";
    /**
     * Set only by the constructor, these indexes feed the title, the radio-name lookup and every
     * globalObject call that addresses this tributary's data.
     */
    private int radioIndex = 0;
    private int limIndex = 0;
    private int tribIndex = 0;
    
	/**
	 * Always replaced through setmy_get_group, so that the listener registration follows the
	 * field.
	 */
	private PL_Group my_get_group = null;
  private IL_FormMgr my_form_mgr	= null;
  private IL_Form     my_form       = null;
  
/**
 * Only stores the indexes. The widgets are built later by init, and jbInit reads these values when
 * it builds the title.
 */
public frm_CfgLimDtl(int radioIndex, int limIndex, int tribIndex)
{
	this.radioIndex = radioIndex;
	this.limIndex = limIndex;
	this.tribIndex = tribIndex;
}

public     VbLabel         lbl_TribIndex = new  VbLabel();
  final JLabel lblLineEncoding = new JLabel();
public      ComboBox        cmb_LineEncoding = new  ComboBox();
public     ToggleCommandButton       sscmd_IsEquipped = new  ToggleCommandButton();
public  CommandButton   cmdCancel = new  CommandButton();
/**
 * Passed to IL_Form.Bind in Form_Load and disabled first in Form_Unload. Its interval of 500 ms is
 * set in jbInit.
 */
public    VbTimer         tmrFlashRate = new  VbTimer("frm_CfgLimDtl");
public   VbLabel         lbl_RadioName = new  VbLabel();
  public  TextBox        txt_Community = new  TextBox();
public       CommandButton   cmdOk = new  CommandButton();
public      TitledPanel         Frame1_4 = new   TitledPanel();
public     VbLabel         Label1_0 = new  VbLabel();
public     VbLabel         Label1_1 = new  VbLabel();


  // Image list for the equipped toggle button (equipped / not equipped).
public ImageList imglst_LimEquipBtn = new ImageList(2);

  /**
   * Holds value/text pairs for the encoding combo. It is refilled on each Form_Load before
   * BindComboBox receives it.
   */
  private IL_List my_e1_encode_list = new IL_List();


/**
 * The initialized flag turns repeat calls into no-ops. A failure in jbInit is recorded through
 * Err.set, and init still carries on to enableEvents and super.init.
 */
public void init() 
{
	if (initialized)
    	return;
    
	initialized = true;
  try 
	{
		jbInit();
	}
	catch (Exception e) 
	{
		Err.set(e, "frm_CfgLimDtl");
	}
	if (!unloaded) 
	{
		enableEvents();
	}
	super.init();
}

private void jbInit() throws Exception 
{
        // The outer grid has one growing column and three rows: the radio name at the top, the
        // detail frame in the middle taking the spare height, and the button panel at the bottom.
        setLayout(new FormLayout(
            new ColumnSpec[] {
                new ColumnSpec("default:grow(1.0)")
            },
            new RowSpec[] {
                new RowSpec("default"),
                new RowSpec("default:grow(1.0)"),
                FormFactory.DEFAULT_ROWSPEC
            }));
      setName(FORM_NAME);
      // A limIndex of 1 selects the LIMA text; any other value selects the LIMB text.
      String limText = 
          (limIndex == 1) ?
          EM_Global.EM_RadioTypeData.getLIMAText() :
          EM_Global.EM_RadioTypeData.getLIMBText();
      // The radio prefix comes from radioIndex: 1 gives NE Pri, 3 gives NE Sec, 2 gives FE Pri,
      // and anything else gives FE Sec. For example, radioIndex 2 and tribIndex 3 yield
      // "Configuration / FE Pri <LIM text> Tributary 3 Detail".
      setTitle("Configuration / " + 
              ((radioIndex == 1) ? "NE Pri" :
                (radioIndex == 3) ? "NE Sec" :
                  (radioIndex == 2) ? "FE Pri" :
                    "FE Sec")
                 + " " + limText +
                   " Tributary "
                 + tribIndex + " Detail");

        setMaxButton(false);
        setMinButton(false);
        setScaleHeight(1890);
        setScaleWidth(4335);
        setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
        com.obtarel.common.EM_Support.setFormLocation(this, 87, 124);
        setFormSize(349, 179);
        getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());

        tmrFlashRate.setName("tmrFlashRate");
        tmrFlashRate.setInterval(500);
        tmrFlashRate.setVisible(true);
        JPanel panel_1 = new JPanel();
        panel_1.setBorder(new EmptyBorder(5, 5, 5, 5));
        // The buttons sit in a single row with 10 pixels between them. Cancel is added before OK,
        // so Cancel comes first even though OK takes tab order 0.
        GridLayout gridLayout = new GridLayout();
        gridLayout.setHgap(10);
        gridLayout.setRows(1);
        gridLayout.setColumns(3);
        panel_1.setLayout(gridLayout);
        {
          cmdCancel.setName("cmdCancel");
          panel_1.add(cmdCancel);
          cmdCancel.setText("&Cancel");
          cmdCancel.setTabOrder(1);
          cmdCancel.setVisible(true);
          cmdCancel.setMargin(new Insets(2, 17, 2, 17));
        }
        {
          cmdOk.setName("cmdOk");
          panel_1.add(cmdOk);
          cmdOk.setText("&OK");
          cmdOk.setTabOrder(0);
          cmdOk.setVisible(true);
          cmdOk.setMargin(new Insets(2, 17, 2, 17));
        }
        add(panel_1, new CellConstraints(1, 3, 
                       CellConstraints.RIGHT, CellConstraints.DEFAULT));
        if (Frame1_4 == null) {
          Frame1_4 =
              new TitledPanel();
        }
        // The columns are a gap, a label column, a gap, and a control column at least 100dlu wide.
        // Rows 2, 4 and 6 hold the tributary, equipped and line-encoding pairs.
        Frame1_4.setLayout(new FormLayout(
            new ColumnSpec[] {
                FormFactory.RELATED_GAP_COLSPEC,
                new ColumnSpec("default:grow(1.0)"),
                FormFactory.RELATED_GAP_COLSPEC,
                new ColumnSpec("max(100dlu;default):grow(1.0)")
            },
            new RowSpec[] {
                FormFactory.PARAGRAPH_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.RELATED_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC,
                FormFactory.RELATED_GAP_ROWSPEC,
                FormFactory.DEFAULT_ROWSPEC
            }));
        Frame1_4.setName("Frame1");
        add(Frame1_4, new CellConstraints(1, 2, 
                       CellConstraints.FILL, CellConstraints.FILL));
        Frame1_4.setBordered(true);
        Frame1_4.setVisible(true);
        Frame1_4.setFont(new Font("SansSerif", Font.PLAIN, 12));
      {
        lbl_TribIndex.setName("txt_TribIndex");
        Frame1_4.add(lbl_TribIndex, new CellConstraints("4, 2, 1, 1, fill, fill"));
        lbl_TribIndex.setHorizontalAlignment(4);
        lbl_TribIndex.setBackground(java.awt.Color.white);
        lbl_TribIndex.setVisible(true);
        lbl_TribIndex.setText("");
      } 
      {
        sscmd_IsEquipped.setName("sscmd_IsEquipped");
        Frame1_4.add(sscmd_IsEquipped, new CellConstraints("4, 4, 1, 1, fill, fill"));
        sscmd_IsEquipped.setTabOrder(1);
        sscmd_IsEquipped.setVisible(true);
        sscmd_IsEquipped.setLocation(0, 8);
        sscmd_IsEquipped.setSize(19, 19);
      } 
      {
        Label1_0.setName("Label1_0");
        Frame1_4.add(Label1_0, new CellConstraints("2, 2, 1, 1, fill, center"));
        Label1_0.setHorizontalAlignment(4);
        Label1_0.setText("Tributary");
        Label1_0.setVisible(true);
      } 
      {
        Label1_1.setName("Label1_1");
        Frame1_4.add(Label1_1, new CellConstraints("2, 4, 1, 1, fill, center"));
        Label1_1.setHorizontalAlignment(4);
        Label1_1.setText("Equipped");
        Label1_1.setVisible(true);
      } 
      {
        lblLineEncoding.setText("Line Encoding");
        Frame1_4.add(lblLineEncoding, new CellConstraints(2, 6, 
                         CellConstraints.RIGHT, CellConstraints.FILL));
        cmb_LineEncoding.setName("cmb_RightE1Encoding");
        // The combo starts empty here; its items are supplied from my_e1_encode_list when
        // BindComboBox runs in Form_Load.
        cmb_LineEncoding.removeAllItems();

        Frame1_4.add(cmb_LineEncoding, new CellConstraints("4, 6, 1, 1, fill, center"));
        cmb_LineEncoding.setTabOrder(2);
        cmb_LineEncoding.setText("Combo1");
        cmb_LineEncoding.setVisible(true);
      } 
        lbl_RadioName.setName("lbl_RadioName");
        lbl_RadioName.setText("Label1");
        lbl_RadioName.setVisible(true);
        add(lbl_RadioName, new CellConstraints(1, 1, 
                       CellConstraints.FILL, CellConstraints.FILL));
}

public void Form_Load() 
{
  try 
	{
	  IL_Label radio_name = null ;


      com.obtarel.common.EM_Support.getFormCoordinates(this);
			//  Initialize image list for equip buton
			imglst_LimEquipBtn.setName("imglst_LimEquipBtn");
			imglst_LimEquipBtn.setBackground(java.awt.SystemColor.window);
			imglst_LimEquipBtn.setImageWidth(10);
			imglst_LimEquipBtn.setImageHeight(10);
			// Index 0 is keyed "True" and index 1 "False". The whole list is handed to
			// BindToggleButton as the button's images.
			imglst_LimEquipBtn.setImage(0, new javax.swing.ImageIcon(
					com.obtarel.common.EM_Support.getImagesFolder() + "check2.gif").getImage());
			imglst_LimEquipBtn.
					getListImages().getItem(0).setKey("True");
			imglst_LimEquipBtn.setImage(1, new javax.swing.ImageIcon(
					com.obtarel.common.EM_Support.getImagesFolder() + "no2.gif").getImage());
			imglst_LimEquipBtn.
					getListImages().getItem(1).setKey("False");
			imglst_LimEquipBtn.setVisible(true);

      // setup the E1 encode style list.
      my_e1_encode_list.Clear();
      // Data values 1 and 2 are paired with the display texts the combo offers.
      my_e1_encode_list.Add(new Variant(1), "HDB3/B8ZS");
      my_e1_encode_list.Add(new Variant(2), "AMI");

		// Create and load the form manager then bind in the btns.
		my_form_mgr		=	new	IL_FormMgr	();
		// Ties the manager to the OK and Cancel buttons; the form created next is bound to this
		// manager.
		my_form_mgr.Bind(this, cmdOk, cmdCancel, null);
			
      // Create and load the form then bind in objects.
      my_form	=	new	IL_Form	();
      my_form.Bind(my_form_mgr, tmrFlashRate);
      
      // Picks the first index into EM_RadioName: 2 by default, or 7 when isHERadio returns true.
      // radioIndex then picks the entry within that row.
      int protectMode = 2;
      if (EM_Global.EM_RadioTypeData.isHERadio())
        protectMode = 7;
      
      // Bind Radio name label
      radio_name = new IL_Label ();
      radio_name.displayFormat = 
        EM_Global.EM_RadioName[protectMode][radioIndex] + ": %%";
      //set RadioName label across the top, centered
      lbl_RadioName.setLocation(lbl_RadioName.getX(), 0);
      lbl_RadioName.setSize(this.getWidth(),lbl_RadioName.getHeight());
      lbl_RadioName.setLocation(0, lbl_RadioName.getY());
      lbl_RadioName.setHorizontalAlignment(SwingConstants.CENTER);
      VbFont.setFontBold(lbl_RadioName, true);
      lbl_RadioName.setForeground(java.awt.SystemColor.textInactiveText);
      
      //bind form level Radio Name label
      my_form.BindLabel( "RadioName", radio_name, lbl_RadioName,
                         EM_Global.DataDict.getItem("mnPrSysConfRadioName")
                           .globalObject(radioIndex,0,0),
                         null );

      // show the trib index.
      lbl_TribIndex.setText(""+tribIndex);
      
      // Bind the equipped button.
      my_form.BindToggleButton( "isTribEquipped", null, sscmd_IsEquipped,                          
           EM_Global.DataDict.getItem("mnPrTribConfAdminEquipped")
           .globalObject(radioIndex,limIndex,tribIndex),
           imglst_LimEquipBtn, null);

      // Bind the LineEncoding combobox.
      my_form.BindComboBox( "lineEncoding", null, cmb_LineEncoding,
                            EM_Global.DataDict.getItem("mnPrTribE1ConfLineType")
                            .globalObject(radioIndex,limIndex,tribIndex),
                            my_e1_encode_list );

			// Going through the setter registers this form as a listener before GetData runs, so a
			// completion that arrives later still reaches userEvent. Any result other than 4 is
			// handled immediately below.
			setmy_get_group(new PL_Group());
      my_form.AddPollElements(getmy_get_group());
			// 4: request still pending; otherwise handle the result now
			if (getmy_get_group().GetData () != 4)
      {
        my_get_group_RequestComplete();
      }
      // Resizes the internal frame to the preferred sizes of the widgets now that everything is
      // bound.
      this.getInternalFrame().pack();
	}
	catch (Exception e) 
	{
		Err.set(e, "Form_Load");
	}

}

/**
 * Steps run in order: stop the timer, detach the group, unbind the manager, unbind the form, then
 * save coordinates. If Form_Load never ran, my_form_mgr is null, the exception lands in the catch,
 * and the later steps, including writeFormCoordinates, are skipped.
 */
public void Form_Unload(int Cancel) 
{
  try
  {
    // stop the timer.
    tmrFlashRate.setEnabled(false);

    // stop listening to the get group.
    setmy_get_group(null);

    // unbind and free the form manager.
    my_form_mgr.Unbind();
    my_form_mgr = null;

    // unbind and free the form.
    my_form.Unbind();
    my_form = null;
        
		com.obtarel.common.EM_Support.writeFormCoordinates(this);  
  }
  catch (Exception e) 
	{
		Err.set(e, "Form_Unload");
	}
}

  
//DATA element to hold the my_get_group
public PL_Group getmy_get_group () 
{
	// Returns the current group, which is null before Form_Load and after Form_Unload.
	PL_Group getmy_get_group = null ;

	try
	{
		getmy_get_group = my_get_group;
	}
	catch (Exception e) 
	{
		Err.set(e, "getmy_get_group");
	}
	return getmy_get_group;
}

/**
 * Detaches this listener from the old group before switching, then attaches it to the new one;
 * passing null just detaches. Because of this, userEvent only ever hears from the group held in
 * the field.
 */
public void setmy_get_group (PL_Group arg1) 
{
	try
	{
		if (my_get_group != null)
			my_get_group.removeUserEventListener(this);
		my_get_group = arg1;
		if (my_get_group != null)
			my_get_group.addUserEventListener(this);
	}
	catch (Exception e) 
	{
		Err.set(e, "setmy_get_group");
	}
 }

/**
 * Acts only when the group's ErrorId is 0, and then reads element 1. An element error is logged at
 * level 1, while a group-level error leaves the label as it was.
 */
private void my_get_group_RequestComplete() 
{
	try
	{
    if (getmy_get_group().ErrorId == 0)
    {
		  PL_Element tribIndexElem = getmy_get_group().getItem(new Variant(1));
      if (tribIndexElem.getErrorId() == 0)
      {
        // just get the one indexing (dropping the LIM index, since the form
        // already knows it).
        lbl_TribIndex.setText(""+(tribIndexElem.getValue().toInt() % 100));
      }
      else
        EM_Global.EM_Log.LogMsg( 1,
        this.getClass().getName() + " error "
          +tribIndexElem.getErrorId() + " getting trib index." );
    }
	}
	catch (Exception e) 
	{
		Err.set(e, "my_get_group_RequestComplete");
	}
}


public void userEvent(UserEvent e) 
{
	// Compares against the field itself, so once setmy_get_group(null) has run, no source can
	// match.
	if (e.getSource() == my_get_group) 
	{
		// 56: request complete
		if (e.getType() == 56) 
		{
			my_get_group_RequestComplete();
		}
	}
}

  /**
   * Empty body, so the call in init does nothing for this form.
   */
  public void enableEvents(){}
  
  
}
