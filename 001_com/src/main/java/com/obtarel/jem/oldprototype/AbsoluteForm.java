/*
 * Builds a fixed-layout hot-standby configuration window as an internal frame. The constructor
 * runs init, which runs jbInit to place every widget at absolute pixel bounds; any exception is
 * reported through Err.set instead of thrown. Inside Frame1 a caption column sits beside two
 * matching value columns, frm_Ne and frm_Fe, each laid over its own four-tab control, with Apply,
 * OK and Cancel below. The two protection-mode combo boxes reach actionPerformed only after
 * enableEvents registers this form as their listener. Each of the four private handlers funnels
 * into setup_protect_fields inside the same catch-and-report pattern.
 */
package com.obtarel.jem.oldprototype;

import com.obtarel.common.EM_Support;
import com.obtarel.widgets.ToggleButton;

import evvatix.util.Err;
import evvatix.vb.CommandButton;
import evvatix.vb.TabControl;
import evvatix.vb.TextBox;
import evvatix.vb.TitledPanel;
import evvatix.vb.VbLabel;
import evvatix.vb.VbPanel;
import evvatix.vb.VbTimer;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.SwingConstants;

public class AbsoluteForm  extends JInternalFrame implements ActionListener {

   private static final int MY_POLL_RATE = 5;
   private int my_window_arg    = 0;
   
   private String my_window_name = "";
   
   public VbLabel lbl_NeProtSwitch = new VbLabel();
   public TextBox txt_LeftTwinAddr = new TextBox();
   public VbPanel tab_left_Tab0 = new VbPanel();
   public VbPanel tab_left_Tab1 = new VbPanel();
   public TitledPanel frm_Ne = new TitledPanel();
   public VbLabel txt_LeftRadioName = new VbLabel();
   public TitledPanel Frame1 = new TitledPanel();
   public VbPanel tab_left_Tab2 = new VbPanel();
   public VbPanel tab_right_Tab0 = new VbPanel();
   public VbLabel lbl_FeProtSide = new VbLabel();
   public VbPanel tab_left_Tab3 = new VbPanel();
   public VbPanel tab_right_Tab1 = new VbPanel();
   public VbPanel tab_right_Tab2 = new VbPanel();
   public VbLabel lbl_NeProtOtherRadio = new VbLabel();
   public JComboBox cmb_FeProtMode = new JComboBox();
   public CommandButton cmdCancel = new CommandButton();
   public VbPanel tab_right_Tab3 = new VbPanel();
   public ToggleButton chk_FeOLREnable;
   public VbTimer tmrFlashRate = new VbTimer("AbsoluteForm");
   public CommandButton cmdApply = new CommandButton();
   public VbLabel lbl_FeProtState = new VbLabel();
   public VbLabel lbl_FeProtOtherRadio = new VbLabel();
   public TabControl tab_left = new TabControl();
   public VbLabel lbl_NeProtSide = new VbLabel();
   public VbLabel txt_RightRadioName = new VbLabel();
   public TitledPanel frm_Fe = new TitledPanel();
   public JComboBox cmb_NeProtMode = new JComboBox();
   public VbLabel lbl_FeProtSwitch = new VbLabel();
   public TabControl tab_right = new TabControl();
   public TitledPanel frm_Label = new TitledPanel();
   public ToggleButton chk_NeOLREnable;
   public TextBox txt_RightTwinAddr = new TextBox();
   public CommandButton cmdOk = new CommandButton();
   public VbLabel lbl_NeProtState = new VbLabel();

	public VbLabel[] Label3 = new VbLabel[12];
	/**
	 * Looked up during field initialisation, before the constructor body and outside init's
	 * try/catch, so a missing com.obtarel.jem bundle throws MissingResourceException out of the
	 * constructor itself instead of reaching Err.set.
	 */
	private ResourceBundle resource = ResourceBundle.getBundle("com.obtarel.jem");
    
/**
 * Superclass flags are, in order, resizable, closable, maximizable and iconifiable, so of those
 * four operations only closing is enabled; the title passed here is later replaced by jbInit's
 * setTitle call.
 */
public AbsoluteForm() {
		/* resizable, closable, maximizable, iconifiable */
		super("Test/Hot Standby" , false, 								true, 			false, 		false);
      init();
    }
    
/**
 * Public and callable again, but an exception from jbInit stops building at the failing step and
 * goes to Err.set tagged "AbsoluteForm"; the caller gets no signal, and the frame can be left
 * partly built and, since setVisible comes last, hidden.
 */
public void init() {
       try {
          jbInit();
     }
     catch( Exception  e ) {
        Err.set( e, "AbsoluteForm" );
     }
}
    
private void jbInit() throws Exception {

	// Frame is 447 by 346 pixels at (50,100) in its desktop; because the content pane gets a null
	// layout below, every child must receive explicit bounds or it stays zero-sized and does not
	// show.
	Dimension newSz = new Dimension(447, 346);
	int x = 50;
	int y = 100;
      setFrameIcon( new ImageIcon( EM_Support.getImagesFolder() + "icon 16x16.PNG"));
      this.getContentPane().setLayout( null ); 
      this.setName( "frm_HsbyConfig" ); 
		this.setTitle( "Configuration / Hsby (AbsoluteLayout)" );
		
	  // There is no pack call, so this size holds regardless of the children's preferred sizes.
	  setLocation(x,y);
	  setSize( newSz );
      Frame1.setName( "Frame1" ); 
      this.getContentPane().add( Frame1 ); 
      Frame1.setVisible( true ); 
      // Frame1 spans x 5 to 427, so its right edge lines up with the Cancel button's right edge
      // (354 + 73 = 427) in the button row beneath it.
      Frame1.setBounds( new java.awt.Rectangle( 5, 8, 422, 268 )); 
      txt_LeftRadioName.setName( "txt_LeftRadioName" ); 
      Frame1.add( txt_LeftRadioName ); 
      txt_LeftRadioName.setTabOrder( 10 ); 
      txt_LeftRadioName.setText( "Top Radio" ); 
      // The pale yellow 0xffffc0 matches the NE column's palette, just as the right name label's
      // pale cyan 0xc0ffff matches the FE column.
      txt_LeftRadioName.setBackground( new java.awt.Color( 0xffffc0 ) ); 
      txt_LeftRadioName.setVisible( true ); 
      txt_LeftRadioName.setLocation( 146, 62 ); 

		// The later setSize(110, 19) is the one that sticks, leaving the label 110 by 19 at
		// (146,62); it ends at y 81, just above the NE column, which starts at y 83.
		Dimension sz2 = new Dimension( 105, 19);
      txt_LeftRadioName.setSize( sz2); 
		txt_LeftRadioName.setSize(110, 19);
      txt_LeftRadioName.setHorizontalAlignment(SwingConstants.CENTER);
      
      txt_RightRadioName.setName( "txt_RightRadioName" ); 
      Frame1.add( txt_RightRadioName ); 
     txt_RightRadioName.setTabOrder( 9 ); 
      txt_RightRadioName.setText( "Lower Wireless Device" ); 
      txt_RightRadioName.setBackground( new java.awt.Color( 0xc0ffff ) ); 
      txt_RightRadioName.setVisible( true ); 
      txt_RightRadioName.setLocation( 276, 62 ); 
      // Likewise the following call sets the final size of 122 by 19; from x 276 the label spans
      // to 398, above the FE column at 280.
      txt_RightRadioName.setSize( new java.awt.Dimension( 105, 19 ) ); 
      txt_RightRadioName.setSize(122, 19);
      txt_RightRadioName.setHorizontalAlignment(SwingConstants.CENTER);
      
      frm_Fe.setName( "frm_Fe" ); 
      Frame1.add( frm_Fe ); 
      frm_Fe.setBordered( false ); 
      frm_Fe.setVisible( true ); 
      // frm_Fe's children follow a vertical grid shared with frm_Ne and the caption column: mode
      // combo at y 0, twin address 24, toggle 47, state 73, side 92, switch 112, other-radio alarm
      // 130. Moving a row means moving its caption in frm_Label by the same amount.
      frm_Fe.setBounds( new java.awt.Rectangle( 280, 83, 111, 153 ) ); 
      frm_Fe.setFont( new java.awt.Font( "SansSerif", java.awt.Font.PLAIN, 11 ) ); 

      chk_FeOLREnable = new ToggleButton( "OLR ON", "OLR OFF", false );
      chk_FeOLREnable.setName( "chk_FeOLREnable" ); 
      frm_Fe.add( chk_FeOLREnable ); 
      chk_FeOLREnable.setBackground( new java.awt.Color( 0x80ffff ) ); 
      chk_FeOLREnable.setVisible( true ); 
      chk_FeOLREnable.setBounds( new java.awt.Rectangle( 8, 47, 81, 25 ) ); 
      cmb_FeProtMode.setName( "cmb_FeProtMode" ); 
      // Clearing first keeps the list at exactly the two entries added below, even if this setup
      // runs against a combo that already holds items.
      cmb_FeProtMode.removeAllItems();
      frm_Fe.add( cmb_FeProtMode ); 
      cmb_FeProtMode.setBackground( new java.awt.Color( 0x80ffff ) ); 
      cmb_FeProtMode.setVisible( true ); 
      cmb_FeProtMode.setBounds( new java.awt.Rectangle( 0, 0, 97, 21 ) ); 
      cmb_FeProtMode.addItem( "Protected" );
      cmb_FeProtMode.addItem( "Non-Protected" );
      
      txt_RightTwinAddr.setName( "txt_RightTwinAddr" ); 
      frm_Fe.add( txt_RightTwinAddr ); 
      txt_RightTwinAddr.setBackground( new java.awt.Color( 0xc0ffff ) ); 
      txt_RightTwinAddr.setTabOrder( 25 ); 
      txt_RightTwinAddr.setVisible( true ); 
      txt_RightTwinAddr.setText( "192.168.38.1" ); 
      txt_RightTwinAddr.setBounds( new java.awt.Rectangle( 0, 24, 97, 19 ) ); 
      
      lbl_FeProtOtherRadio.setName( "lbl_FeProtOtherRadio" ); 
      frm_Fe.add( lbl_FeProtOtherRadio ); 
      lbl_FeProtOtherRadio.setBackground( new java.awt.Color( 0xc0ffff ) ); 
      lbl_FeProtOtherRadio.setOutlined( true ); 
      lbl_FeProtOtherRadio.setText( "HPA OFF" ); 
      lbl_FeProtOtherRadio.setVisible( true ); 
      lbl_FeProtOtherRadio.setBounds( new java.awt.Rectangle( 0, 130, 97, 19 ) ); 
      
      lbl_FeProtSwitch.setName( "lbl_FeProtSwitch" ); 
      frm_Fe.add( lbl_FeProtSwitch ); 
      lbl_FeProtSwitch.setBackground( new java.awt.Color( 0xc0ffff ) ); 
      lbl_FeProtSwitch.setOutlined( true ); 
      lbl_FeProtSwitch.setText( "Automatic" ); 
      lbl_FeProtSwitch.setVisible( true ); 
      lbl_FeProtSwitch.setBounds( new java.awt.Rectangle( 0, 112, 97, 19 ) ); 
      
      lbl_FeProtSide.setName( "lbl_FeProtSide" ); 
      frm_Fe.add( lbl_FeProtSide ); 
      lbl_FeProtSide.setBackground( new java.awt.Color( 0xc0ffff ) ); 
      lbl_FeProtSide.setOutlined( true ); 
      lbl_FeProtSide.setText( "Non-Protected" ); 
      lbl_FeProtSide.setVisible( true ); 
      lbl_FeProtSide.setBounds( new java.awt.Rectangle( 0, 92, 97, 19 ) ); 
      
      lbl_FeProtState.setName( "lbl_FeProtState" ); 
      frm_Fe.add( lbl_FeProtState ); 
      lbl_FeProtState.setBackground( new java.awt.Color( 0xc0ffff ) ); 
      lbl_FeProtState.setOutlined( true ); 
      lbl_FeProtState.setText( "Online" ); 
      lbl_FeProtState.setVisible( true ); 
      lbl_FeProtState.setBounds( new java.awt.Rectangle( 0, 73, 97, 19 ) ); 
      
      frm_Ne.setName( "frm_Ne" ); 
      Frame1.add( frm_Ne ); 
      frm_Ne.setBordered( false ); 
      frm_Ne.setVisible( true ); 
      // frm_Ne mirrors frm_Fe at x 146 with a yellow palette instead of cyan; its switch label
      // sits at y 111 where frm_Fe's sits at 112.
      frm_Ne.setBounds( new java.awt.Rectangle( 146, 83, 111, 153 ) ); 
      frm_Ne.setFont( new java.awt.Font( "SansSerif", java.awt.Font.PLAIN, 11 ) ); 

		chk_NeOLREnable = new ToggleButton("OLR ON","OLR OFF", false);
      chk_NeOLREnable.setName( "chk_NeOLREnable" ); 
      frm_Ne.add( chk_NeOLREnable ); 
      chk_NeOLREnable.setBackground( new java.awt.Color( 0xffff80 ) ); 
      chk_NeOLREnable.setVisible( true ); 
      chk_NeOLREnable.setBounds( new java.awt.Rectangle( 8, 47, 81, 25 ) ); 
      
      cmb_NeProtMode.setName( "cmb_NeProtMode" ); 
      cmb_NeProtMode.removeAllItems();
      frm_Ne.add( cmb_NeProtMode ); 
      cmb_NeProtMode.setBackground( new java.awt.Color( 0xffff80 ) ); 
      cmb_NeProtMode.setVisible( true ); 
      cmb_NeProtMode.setBounds( new java.awt.Rectangle( 0, 0, 97, 21 ) ); 
		cmb_NeProtMode.addItem( "Protected" );
		cmb_NeProtMode.addItem( "Non-Protected" );
      
      txt_LeftTwinAddr.setName( "txt_LeftTwinAddr" ); 
      frm_Ne.add( txt_LeftTwinAddr ); 
      txt_LeftTwinAddr.setBackground( new java.awt.Color( 0xffffc0 ) ); 
      txt_LeftTwinAddr.setTabOrder( 18 ); 
      txt_LeftTwinAddr.setVisible( true ); 
      txt_LeftTwinAddr.setText( "192.168.38.1" ); 
      txt_LeftTwinAddr.setBounds( new java.awt.Rectangle( 0, 24, 97, 19 ) ); 
      
      lbl_NeProtSwitch.setName( "lbl_NeProtSwitch" ); 
      frm_Ne.add( lbl_NeProtSwitch ); 
      lbl_NeProtSwitch.setBackground( new java.awt.Color( 0xffffc0 ) ); 
      lbl_NeProtSwitch.setOutlined( true ); 
      lbl_NeProtSwitch.setText( "Automatic" ); 
      lbl_NeProtSwitch.setVisible( true ); 
      lbl_NeProtSwitch.setBounds( new java.awt.Rectangle( 0, 111, 97, 19 ) ); 
      
      lbl_NeProtSide.setName( "lbl_NeProtSide" ); 
      frm_Ne.add( lbl_NeProtSide ); 
      lbl_NeProtSide.setBackground( new java.awt.Color( 0xffffc0 ) ); 
      lbl_NeProtSide.setOutlined( true ); 
      lbl_NeProtSide.setText( "Non-Protected" ); 
      lbl_NeProtSide.setVisible( true ); 
      lbl_NeProtSide.setBounds( new java.awt.Rectangle( 0, 92, 97, 19 ) ); 
      
      lbl_NeProtState.setName( "lbl_NeProtState" ); 
      frm_Ne.add( lbl_NeProtState ); 
      lbl_NeProtState.setBackground( new java.awt.Color( 0xffffc0 ) ); 
      lbl_NeProtState.setOutlined( true ); 
      lbl_NeProtState.setText( "Online" ); 
      lbl_NeProtState.setVisible( true ); 
      lbl_NeProtState.setBounds( new java.awt.Rectangle( 0, 73, 97, 19 ) ); 
      
      lbl_NeProtOtherRadio.setName( "lbl_NeProtOtherRadio" ); 
      frm_Ne.add( lbl_NeProtOtherRadio ); 
      lbl_NeProtOtherRadio.setBackground( new java.awt.Color( 0xffffc0 ) ); 
      lbl_NeProtOtherRadio.setOutlined( true ); 
      lbl_NeProtOtherRadio.setText( "HPA OFF" ); 
      lbl_NeProtOtherRadio.setVisible( true ); 
      lbl_NeProtOtherRadio.setBounds( new java.awt.Rectangle( 0, 130, 97, 19 ) ); 
      
      frm_Label.setName( "frm_Label" ); 
      Frame1.add( frm_Label ); 
      frm_Label.setBordered( false ); 
      frm_Label.setVisible( true ); 
      // Caption column spans x 5 to 131, just left of the NE column at 146; its height of 153
      // matches both value columns.
      frm_Label.setBounds( new java.awt.Rectangle( 5, 87, 126, 153 ) ); 
      frm_Label.setFont( new java.awt.Font( "SansSerif", java.awt.Font.PLAIN, 11 ) ); 

      // Captions are locals, so no code outside jbInit can reach or retext them later; only their
      // parent frm_Label holds them.
      evvatix.vb.VbLabel Label10 = new evvatix.vb.VbLabel();
      Label10.setName( "Label10" ); 
      frm_Label.add( Label10 ); 
      // Alignment 4 is SwingConstants.RIGHT, pushing each caption against the value column to its
      // right.
      Label10.setHorizontalAlignment( 4 ); 
      Label10.setText( "Protection Side" ); 
      Label10.setVisible( true ); 
      Label10.setBounds( new java.awt.Rectangle( 0, 92, 125, 13 ) ); 
      
      evvatix.vb.VbLabel Label9 = new evvatix.vb.VbLabel();
      Label9.setName( "Label9" ); 
      frm_Label.add( Label9 ); 
      Label9.setHorizontalAlignment( 4 ); 
      Label9.setText( "Manual/Auto" ); 
      Label9.setVisible( true ); 
      Label9.setBounds( new java.awt.Rectangle( 0, 110, 125, 13 ) ); 
      
      evvatix.vb.VbLabel Label8 = new evvatix.vb.VbLabel();
      Label8.setName( "Label8" ); 
      frm_Label.add( Label8 ); 
      Label8.setHorizontalAlignment( 4 ); 
      Label8.setText( "Other Radio Alarm" ); 
      Label8.setVisible( true ); 
      Label8.setBounds( new java.awt.Rectangle( 0, 131, 125, 13 ) ); 
      
      evvatix.vb.VbLabel Label7 = new evvatix.vb.VbLabel();
      Label7.setName( "Label7" ); 
      frm_Label.add( Label7 ); 
      Label7.setHorizontalAlignment( 4 ); 
      Label7.setText( "Protection State" ); 
      Label7.setVisible( true ); 
      Label7.setBounds( new java.awt.Rectangle( 0, 72, 125, 13 ) ); 
      
      evvatix.vb.VbLabel Label6 = new evvatix.vb.VbLabel();
      Label6.setName( "Label6" ); 
      frm_Label.add( Label6 ); 
      Label6.setHorizontalAlignment( 4 ); 
      Label6.setText( "Online Request" ); 
      Label6.setVisible( true ); 
      Label6.setBounds( new java.awt.Rectangle( 0, 48, 125, 13 ) ); 
      
      evvatix.vb.VbLabel Label5 = new evvatix.vb.VbLabel();
      Label5.setName( "Label5" ); 
      frm_Label.add( Label5 ); 
      Label5.setHorizontalAlignment( 4 ); 
      Label5.setText( "Protection Mode" ); 
      Label5.setVisible( true ); 
      Label5.setBounds( new java.awt.Rectangle( 0, 0, 125, 13 ) ); 
      
      evvatix.vb.VbLabel Label11 = new evvatix.vb.VbLabel();
      Label11.setName( "Label11" ); 
      frm_Label.add( Label11 ); 
      Label11.setHorizontalAlignment( 4 ); 
      Label11.setText( "Twin Hsby IP Address" ); 
      Label11.setVisible( true ); 
      Label11.setBounds( new java.awt.Rectangle( 0, 24, 125, 13 ) ); 
      
      tab_right_Tab0.setName( "tab_right_Tab0" ); 
      // Tabs are added in the order NE Pri, FE Pri, NE Sec, FE Sec, which fixes indexes 0 to 3;
      // setIconAt and setSelectedIndex further down rely on these indexes. Each tab page gets a
      // null layout and no children here.
      tab_right.addTab( "NE Pri", tab_right_Tab0);
      tab_right_Tab0.setLayout( null ); 
      tab_right_Tab0.setVisible( true ); 
      
      tab_right_Tab1.setName( "tab_right_Tab1" ); 
      tab_right.addTab( "FE Pri" , tab_right_Tab1);
      tab_right_Tab1.setLayout( null ); 
      tab_right_Tab1.setVisible( true ); 
      
      tab_right_Tab2.setName( "tab_right_Tab2" ); 
      tab_right.addTab( "NE Sec" , tab_right_Tab2);
      tab_right_Tab2.setLayout( null ); 
      tab_right_Tab2.setVisible( true ); 
      
      tab_right_Tab3.setName( "tab_right_Tab3" ); 
      tab_right.addTab( "FE Sec" , tab_right_Tab3);
      tab_right_Tab3.setLayout( null ); 
      tab_right_Tab3.setVisible( true ); 
      
      tab_left_Tab0.setName( "tab_left_Tab0" ); 
      tab_left.addTab( "NE Pri" , tab_left_Tab0);
      tab_left_Tab0.setLayout( null ); 
      tab_left_Tab0.setVisible( true ); 
      
      tab_left_Tab1.setName( "tab_left_Tab1" ); 
      tab_left.addTab( "FE Pri",tab_left_Tab1 );
      tab_left_Tab1.setLayout( null ); 
      tab_left_Tab1.setVisible( true ); 
      
      tab_left_Tab2.setName( "tab_left_Tab2" ); 
      tab_left.addTab( "NE Sec", tab_left_Tab2 );
      tab_left_Tab2.setLayout( null ); 
      tab_left_Tab2.setVisible( true ); 
      
      tab_left_Tab3.setName( "tab_left_Tab3" ); 
      tab_left.addTab( "FE Sec", tab_left_Tab3 );
      tab_left_Tab3.setLayout( null ); 
      tab_left_Tab3.setVisible( true ); 
      
      cmdApply.setName( "cmdApply" ); 
      this.getContentPane().add( cmdApply ); 
    	cmdApply.setText( "&Apply" ); 
    	// Tab order runs Apply 0, Cancel 1, OK 2, which differs from the on-screen left-to-right
    	// order Apply, OK, Cancel.
    	cmdApply.setTabOrder( 0 ); 
      cmdApply.setVisible( true ); 
      // Buttons share row y 284 at x 194, 274 and 354, each 73 wide with a 7-pixel gap (194 + 73 +
      // 7 = 274).
      cmdApply.setBounds( new java.awt.Rectangle( 194, 284, 73, 25 ) ); 
      
      cmdOk.setName( "cmdOk" ); 
      this.getContentPane().add( cmdOk ); 
      cmdOk.setText( "&OK" ); 
      cmdOk.setTabOrder( 2 ); 
      cmdOk.setVisible( true ); 
      cmdOk.setBounds( new java.awt.Rectangle( 274, 284, 73, 25 ) ); 
      
      tmrFlashRate.setName( "tmrFlashRate" ); 
      this.getContentPane().add( tmrFlashRate ); 
      // Created disabled with an interval of 500; nothing in this class starts it.
      tmrFlashRate.setEnabled( false ); 
      tmrFlashRate.setInterval( 500 ); 
      tmrFlashRate.setVisible( true ); 
      tmrFlashRate.setLocation( 72, 248 ); 
      cmdCancel.setName( "cmdCancel" ); 
      this.getContentPane().add( cmdCancel );
      cmdCancel.setText( "&Cancel" ); 
      cmdCancel.setTabOrder( 1 ); 
      cmdCancel.setVisible( true ); 
      cmdCancel.setBounds( new java.awt.Rectangle( 354, 284, 73, 25 ) ); 
		
		tab_left.setName("tab_left");
		// tab_left is added to Frame1 after frm_Ne, and its bounds (x 136 to 273, y 8 to 243)
		// enclose that column (146 to 257, 83 to 236) and the left radio name label.
		this.Frame1.add(tab_left);
		// The icon path joins the JVM working directory with the bundle's image.location entry, so
		// the result depends on where the program is launched. A missing key throws
		// MissingResourceException, which init catches, skipping the rest of this method including
		// setVisible.
		ImageIcon img = new ImageIcon(new File("").getAbsolutePath() 
				+ resource.getString("image.location") + "empty_image.png");
		tab_left.setIconAt(0, img);
		tab_left.setIconAt(1, img);
		tab_left.setIconAt(2, img);
		tab_left.setIconAt(3, img);
		tab_left.setVisible(true);
		tab_left.setBounds(new Rectangle(136, 8, 137, 235));
    
		tab_right.setName("tab_right");
		this.Frame1.add(tab_right);
		tab_right.setSelectedIndex(3); // select FE Sec as default tab
		
		tab_right.setIconAt(0, img);
		tab_right.setIconAt(1, img);
		tab_right.setIconAt(2, img);
		tab_right.setIconAt(3, img);
		
		tab_right.setVisible(true);
		// Starting at x 270 overlaps tab_left's last three pixels (tab_left ends at 273); the
		// control encloses frm_Fe (280 to 391) and the right radio name label (276 to 398).
		tab_right.setBounds(new Rectangle(270, 8, 137, 235));
		
		// Made visible only after every earlier step succeeds, so an exception anywhere above
		// leaves the frame hidden.
		this.setVisible( true );
	}
      
    public void SetArg( int new_arg )
    {
    }
    
    private void setup_protect_fields()
    {
    }
    
    /**
     * Both radio-tab handlers and both combo handlers route to setup_protect_fields, keeping field
     * refresh in one place; each catches any exception and reports it through Err.set tagged with
     * its own method name.
     */
    private void my_left_radio_tab_ChangeRadio( int radio, int prev_radio )
    {
       try {
          setup_protect_fields();
       } 
       catch( Exception e ) {
          Err.set( e, "my_left_radio_tab_ChangeRadio" );
       }
    }
    
    private void my_right_radio_tab_ChangeRadio( int radio, int prev_radio )
    {
       try {
          setup_protect_fields();
       } 
       catch( Exception e ) {
          Err.set( e, "my_right_radio_tab_ChangeRadio" );
       }
    }
    
    private void cmb_FeProtMode_Click()
    {
       try {
          setup_protect_fields();
       } 
       catch( Exception e ) {
          Err.set( e, "cmb_FeProtMode_Click" );
       }
    }
    
    private void cmb_NeProtMode_Click()
    {
       try {
          setup_protect_fields();
       } 
       catch( Exception e ) {
          Err.set( e, "cmb_NeProtMode_Click" );
       }
    }

    /**
     * Dispatches by object identity of the event source; events from any other source registered
     * on this listener fall through both branches and are ignored.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
		if (e.getSource() == cmb_FeProtMode) {
			cmb_FeProtMode_Click();
		} else if (e.getSource() == cmb_NeProtMode) {
			cmb_NeProtMode_Click();
		}
    }
    
    /**
     * The constructor does not call this, so the combos reach actionPerformed only once it runs;
     * each further call adds this form again, and JComboBox then delivers every selection event
     * once per registration.
     */
    public void enableEvents() {
    	cmb_FeProtMode.addActionListener(this);
    	cmb_NeProtMode.addActionListener(this);
    }

}
