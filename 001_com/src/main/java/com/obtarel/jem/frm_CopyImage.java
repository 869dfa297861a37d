/*
 * Lets the user copy the primary or secondary application image to the other slot on the same
 * radio, or the secondary image from one radio to the radios, by issuing one SCP command per
 * target radio. Form_Load fills the image names and the source lists, and any change of source
 * radio or image rebuilds the destination radio list through set_dest_list. Apply and OK both run
 * issue_copy_command, which checks the four selections, asks for confirmation, hides the form and
 * issues the commands. Each command is kept in one of four slots for radio indexes 1 to 4, and
 * each slot's setter subscribes the form to that command's user events. userEvent clears a slot
 * when its command ends, and complete_copy shows the form again, or unloads it if OK set
 * my_exit_flag, once all four slots are empty.
 */
package com.obtarel.jem;

import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_ListEntry;
import com.obtarel.datalayers.PL_ScpCommand;

import evvatix.util.Err;
import evvatix.util.Variant;
import evvatix.vb.ComboBox;
import evvatix.vb.CommandButton;
import evvatix.vb.MDIChildForm;
import evvatix.vb.TitledPanel;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;
import evvatix.vb.VbTimer;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class frm_CopyImage extends MDIChildForm implements UserEventListener,ActionListener {
	public static final String FORM_NAME = "CopyImage";
	
	/**
	 * Set by SetArg: taken from the data dictionary when the argument is negative, otherwise from
	 * the argument itself.
	 */
	private int my_window_arg = 0;
	private String my_window_name = "";
	private IL_List my_src_radio_list = null;
	private IL_List my_img_list = null;
	private IL_List my_dst_radio_list = null;
	/**
	 * Set only by the OK button. When true, the form unloads after the copy finishes or after the
	 * confirmation is declined, instead of showing itself again.
	 */
	private boolean my_exit_flag = false;
	/**
	 * Indexed directly by the EM_SCP_IMG_* constants 1 to 8, so element 0 is never filled.
	 */
	private String my_image_names[] = new String[9];
	/**
	 * One slot per radio index, filled in issue_copy_command in the order 1 = nea, 2 = fea, 3 =
	 * neb, 4 = feb. A non-null slot means that radio's command has not yet reported completion.
	 */
	private PL_ScpCommand my_nea_scp_command = null;
	private PL_ScpCommand my_fea_scp_command = null;
	private PL_ScpCommand my_neb_scp_command = null;
	private PL_ScpCommand my_feb_scp_command = null;
	private static final int EM_SCP_IMG_BOOTLOADER = 1;
	private static final int EM_SCP_IMG_APP_1 = 2;
	private static final int EM_SCP_IMG_APP_2 = 3;
	private static final int EM_SCP_IMG_FPGA_TX = 4;
	private static final int EM_SCP_IMG_FPGA_RX = 5;
	private static final int EM_SCP_IMG_FPGA_E1 = 6;
	private static final int EM_SCP_IMG_FPGA_E3 = 7;
	private static final int EM_SCP_IMG_FPGA_ETH = 8;
	public ComboBox cmb_SrcImage = new ComboBox();
	public VbLabel Label3 = new VbLabel();
	public VbLabel Label4 = new VbLabel();
	public VbLabel Label5 = new VbLabel();
	public TitledPanel Frame1 = new TitledPanel();
	public CommandButton cmdCancel = new CommandButton();
	public VbTimer tmrFlashRate = new VbTimer("frm_CopyImage");
	public CommandButton cmdApply = new CommandButton();
	public ComboBox cmb_DestRadio = new ComboBox();
	public ComboBox cmb_DestImage = new ComboBox();
	public ComboBox cmb_SrcRadio = new ComboBox();
	public CommandButton cmdOk = new CommandButton();
	
	public void init() {

		// Makes repeated calls a no-op, so the components are added and the listeners registered
		// only once.
		if(initialized) {
			return;
		}
		initialized = true;

		try {
			setLayout(new FormLayout(
				new ColumnSpec[] {ColumnSpec.decode("default:grow(1.0)")},
				new RowSpec[] {
					RowSpec.decode("default:grow(1.0)"),
					FormFactory.DEFAULT_ROWSPEC}));
			getInternalFrame().setFrameIcon(EM_Support.getApplicationIcon());
			setName(FORM_NAME);
			setTitle("Utility / Copy Image");
			setMaxButton(false);
			setMinButton(false);
			setScaleHeight(2010.0D);
			setScaleWidth(5655.0D);
			setFocusTraversalPolicy(TAB_ORDER_FOCUS_TRAVERSAL_POLICY);
			EM_Support.setFormLocation(this,3,22);
			setScaleMode(3);
			Frame1.setName("Frame1");
			// The outer layout holds Frame1 in row 1 and the button strip in row 2. Inside Frame1,
			// columns 4 and 6 are source and destination, row 2 holds their headings, and rows 4
			// and 6 hold the radio and image combos.
			add(Frame1, new CellConstraints("1, 1, fill, fill"));
			Frame1.setVisible(true);
			Frame1.setLayout(new FormLayout(
				new ColumnSpec[] {
					FormFactory.RELATED_GAP_COLSPEC,
					ColumnSpec.decode("default:grow(1.0)"),
					FormFactory.RELATED_GAP_COLSPEC,
					ColumnSpec.decode("default:grow(1.0)"),
					FormFactory.UNRELATED_GAP_COLSPEC,
					ColumnSpec.decode("default:grow(1.0)"),
					FormFactory.RELATED_GAP_COLSPEC},
				new RowSpec[] {
					FormFactory.PARAGRAPH_GAP_ROWSPEC,
					RowSpec.decode("fill:default"),
					FormFactory.RELATED_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.LINE_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC}));
			cmb_SrcRadio.setName("cmb_SrcRadio");
			cmb_SrcRadio.removeAllItems();
			Frame1.add(cmb_SrcRadio, new CellConstraints("4, 4, 1, 1, fill, fill"));
			cmb_SrcRadio.setBackground(Color.white);
			cmb_SrcRadio.setStyle(2);
			cmb_SrcRadio.setTabOrder(8);
			cmb_SrcRadio.setVisible(true);
			cmb_DestRadio.setName("cmb_DestRadio");
			cmb_DestRadio.removeAllItems();
			Frame1.add(cmb_DestRadio, new CellConstraints("6, 4, 1, 1, fill, fill"));
			cmb_DestRadio.setBackground(Color.white);
			cmb_DestRadio.setStyle(2);
			cmb_DestRadio.setTabOrder(7);
			cmb_DestRadio.setVisible(true);
			cmb_SrcImage.setName("cmb_SrcImage");
			cmb_SrcImage.removeAllItems();
			Frame1.add(cmb_SrcImage, new CellConstraints("4, 6, 1, 1, fill, fill"));
			cmb_SrcImage.setBackground(Color.white);
			cmb_SrcImage.setStyle(2);
			cmb_SrcImage.setTabOrder(5);
			cmb_SrcImage.setVisible(true);
			cmb_DestImage.setName("cmb_DestImage");
			cmb_DestImage.removeAllItems();
			Frame1.add(cmb_DestImage, new CellConstraints("6, 6, 1, 1, fill, fill"));
			cmb_DestImage.setBackground(Color.white);
			cmb_DestImage.setStyle(2);
			cmb_DestImage.setTabOrder(4);
			cmb_DestImage.setVisible(true);
			Label5.setName("Label5");
			Frame1.add(Label5, new CellConstraints("6, 2, 1, 1, fill, center"));
			Label5.setHorizontalAlignment(SwingConstants.CENTER);
			Label5.setText("Destination");
			Label5.setVisible(true);
			Label4.setName("Label4");
			Frame1.add(Label4, new CellConstraints("4, 2, 1, 1, fill, center"));
			Label4.setHorizontalAlignment(SwingConstants.CENTER);
			Label4.setText("Source");
			Label4.setVisible(true);
			Label3.setName("Label3");
			Frame1.add(Label3, new CellConstraints("2, 4, 1, 1, fill, center"));
			Label3.setHorizontalAlignment(SwingConstants.RIGHT);
			Label3.setText("Radio Image");
			Label3.setVisible(true);
			tmrFlashRate.setName("tmrFlashRate");
			tmrFlashRate.setInterval(500);
			tmrFlashRate.setVisible(true);
			JPanel panel_1 = new JPanel();
			panel_1.setBorder(new EmptyBorder( 5, 5, 5, 5  ));
			GridLayout gridLayout = new GridLayout();
			gridLayout.setHgap(10);
			gridLayout.setRows(1);
			gridLayout.setColumns(3);
			panel_1.setLayout(gridLayout);
			cmdApply.setName("cmdApply");
			cmdApply.setText("&Apply");
			cmdApply.setTabOrder(2);
			cmdApply.setVisible(true);
			panel_1.add(cmdApply);
			cmdOk.setName("cmdOk");
			cmdOk.setText("&OK");
			cmdOk.setTabOrder(0);
			cmdOk.setVisible(true);
			panel_1.add(cmdOk);
			cmdCancel.setName("cmdCancel");
			cmdCancel.setText("&Cancel");
			cmdCancel.setTabOrder(1);
			cmdCancel.setVisible(true);
			panel_1.add(cmdCancel);
			add(panel_1, new CellConstraints(1, 2, CellConstraints.RIGHT, CellConstraints.DEFAULT));
		} catch (Exception error) {
			Err.set(error, "frm_CopyImage");
		}
		getInternalFrame().pack();
		// Listeners are attached only while the form is still loaded, and the base init runs last,
		// after the components exist.
		if(!unloaded) {
			enableEvents();
		}
		super.init();
	}
	
	/**
	 * With a negative argument, it reads the form name and window argument from the data
	 * dictionary and restores the saved form position. Any other value is stored as the window
	 * argument, and the saved position is left untouched.
	 */
	public void SetArg(int new_arg) {
		
		try {
			if (new_arg < 0) {
				my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(
							0,0,0).getValue().toString();
				my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(
							0,0,0).getValue().toInt();
			} else {
				my_window_arg = new_arg;
			}
			setTitle("Utility / Copy Image");
			
			if (new_arg < 0) {
				EM_Support.getFormCoordinates(this);
			}
		} catch (Exception error) {
			Err.set(error, "SetArg");
		}
	}
	
	public void Form_Load() {

		try {
			// Passing -1 makes SetArg load the window argument from the data dictionary and
			// restore the saved coordinates.
			SetArg(-1);
			
			my_exit_flag = false;
			
			my_image_names[EM_SCP_IMG_BOOTLOADER] = "Bootloader";
			my_image_names[EM_SCP_IMG_APP_1] = "Primary Application";
			my_image_names[EM_SCP_IMG_APP_2] = "Secondary Application";
			my_image_names[EM_SCP_IMG_FPGA_TX] = "Modem TX FPGA";
			my_image_names[EM_SCP_IMG_FPGA_RX] = "Modem RX FPGA";
			my_image_names[EM_SCP_IMG_FPGA_E1] = "E1 FPGA";
			my_image_names[EM_SCP_IMG_FPGA_E3] = "E3 FPGA";
			my_image_names[EM_SCP_IMG_FPGA_ETH] = "100BaseT FPGA";
			
			// The three lists must exist before setup_lists, which clears and fills them and
			// copies them into the combos.
			my_src_radio_list = new IL_List();
			my_dst_radio_list = new IL_List();
			my_img_list = new IL_List();
			
			setup_lists();
		} catch (Exception error) {
			Err.set(error, "Form_Load");
		}
	}
	
	/**
	 * Fills the source radio combo and both image combos, then derives the destination radio list.
	 * The radio list depends on the radio type: an HE radio offers radios 1 and 3, a
	 * link-protected radio offers all four, and any other radio offers 1 and 2. An entry with data
	 * 0, meaning all radios, is always appended.
	 */
	private void setup_lists() {
		
		try {
			//Begin variable declarations.
			int radioRow = 0;
			int radio = 0;
			//End variable declarations.
			
			boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
			
			// radioRow selects the row of EM_RadioNameLong used for display names: 7 for an HE
			// radio, 2 when the link is protected, otherwise 1. The same choice is repeated in
			// each method that builds radio text.
			if (isHERadio) {
				radioRow = 7;
			} else if (EM_Global.DataDict.getItem("SIM_IsLinkProtected").
					globalObject(0,0,0).getValue().toBoolean()) {
				radioRow = 2;
			} else {
				radioRow = 1;
			}
			
			my_src_radio_list.Clear();
			
			for (radio = 1; radio <= 4; radio++) {
				// For example, a non-HE radio without link protection has radioRow 1, so only
				// radios 1 and 2 pass this test.
				if (radioRow == 2 ||
						radio == 1 ||
						(!isHERadio && radio == 2) ||
						(isHERadio && radio == 3)) {
					
					my_src_radio_list.Add(new Variant(radio), EM_Global.EM_RadioNameLong
							[radioRow][radio]);
				}
			}
			
			my_src_radio_list.Add(new Variant(0), EM_Support.getAllRadiosText
					(isHERadio));
			
			set_combo_data(my_src_radio_list,cmb_SrcRadio);
			
			my_img_list.Clear();
			// Only the two application images can be chosen, even though my_image_names holds
			// eight entries.
			my_img_list.Add(new Variant(EM_SCP_IMG_APP_1),my_image_names[EM_SCP_IMG_APP_1]);
			my_img_list.Add(new Variant(EM_SCP_IMG_APP_2),my_image_names[EM_SCP_IMG_APP_2]);
			
			set_combo_data(my_img_list,cmb_SrcImage);
			
			set_combo_data(my_img_list,cmb_DestImage);
			
			set_dest_list();
		} catch (Exception error) {
			Err.set(error, "setup_lists");
		}
	}
	
	/**
	 * The destination radio list holds the selected source radio, when it is a specific radio
	 * (data > 0), followed by the all-radios entry 0. With a source of all radios, or no source
	 * selected, only entry 0 is offered.
	 */
	private void set_dest_list() {

		try {
			//Begin variable declarations.
			int src_radio = 0;
			int src_img = 0;
			int radioRow = 0;
			//End variable declarations.
			
			boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
			
			if (isHERadio) {
				radioRow = 7;
			} else if (EM_Global.DataDict.getItem("SIM_IsLinkProtected").
					globalObject(0,0,0).getValue().toBoolean()) {
				radioRow = 2;
			} else {
				radioRow = 1;
			}
			
			if (cmb_SrcRadio.getSelectedIndex() >= 0) {
				src_radio = cmb_SrcRadio.getItemData(cmb_SrcRadio.getSelectedIndex());
			} else {
				src_radio = -1;
			}
			
			if (cmb_SrcImage.getSelectedIndex() >= 0) {
				src_img = cmb_SrcImage.getItemData(cmb_SrcImage.getSelectedIndex());
			} else {
				src_img = -1;
			}
			
			my_dst_radio_list.Clear();
			
			if (src_radio > 0) {
				my_dst_radio_list.Add(new Variant(src_radio),EM_Global.EM_RadioNameLong
						[radioRow][src_radio]);
			}
			
			my_dst_radio_list.Add(new Variant(0),EM_Support.getAllRadiosText
					(isHERadio));
			
			set_combo_data(my_dst_radio_list,cmb_DestRadio);
		} catch (Exception error) {
			Err.set(error, "set_dest_list");
		}
	}
	
	/**
	 * Rebuilds a combo from a 1-based IL_List, using each entry's Key as the text and its integer
	 * Value as the item data. The previous selection is kept by value, not by position: for
	 * example, if item data 3 was selected and the new list also contains 3, that new item is
	 * selected. Having no selection gives -1, which no entry carries, so nothing is re-selected.
	 */
	private void set_combo_data(IL_List list, ComboBox combo) {

		try {
			//Begin variable declarations.
			IL_ListEntry curItem = null;
			int value = 0;
			int ncurItem = 0;
			//End variable declarations.
			
			if (combo.getSelectedIndex() >= 0) {
				value = combo.getItemData(combo.getSelectedIndex());
			} else {
				value = -1;
			}
			
			combo.removeAllItems();
			
			for (ncurItem = 1; ncurItem <= list.getCount(); ncurItem++) {
				curItem = list.getItem(new Variant(ncurItem));
				
				combo.addItem(curItem.Key);
				combo.setItemData(combo.getNewIndex(),curItem.Value.toInt());
				
				if (value == curItem.Value.toInt()) {
					combo.setSelectedIndex(combo.getNewIndex());
				}
			}
		} catch (Exception error) {
			Err.set(error, "set_combo_data");
		}
	}
	
	/**
	 * Shows the progress window again, with no offset, for each command still pending, then calls
	 * complete_copy so the form comes back if nothing is pending.
	 */
	public void Form_Paint() {

		try {
			display_progress(0,getmy_nea_scp_command());
			display_progress(0,getmy_fea_scp_command());
			display_progress(0,getmy_neb_scp_command());
			display_progress(0,getmy_feb_scp_command());
			complete_copy();
		} catch (Exception error) {
			Err.set(error, "Form_Paint");
		}
	}
	
	/**
	 * Works out the source and destination from the command itself rather than from the combos, so
	 * it stays correct after the selections change. screenOffsets shifts the progress form down
	 * and right by a tenth of its height for each unit. For example, offset 1 with a height of 200
	 * moves it 20 pixels each way, and offset 0 leaves it in place.
	 */
	private void display_progress(int screenOffsets, PL_ScpCommand scp_cmd) {

		try {
			//Begin variable declarations.
			long arg_val = 0;
			int src_img = 0;
			int src_radio = 0;
			int dst_img = 0;
			int dst_radio = 0;
			int radioRow = 0;
			//End variable declarations.
			
			boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
			
			if (isHERadio) {
				radioRow = 7;
			} else if (EM_Global.DataDict.getItem("SIM_IsLinkProtected").
					globalObject(0,0,0).getValue().toBoolean()) {
				radioRow = 2;
			} else {
				radioRow = 1;
			}
			
			// Empty slots are passed in by Form_Paint, so a null command simply shows nothing.
			if (scp_cmd == (PL_ScpCommand)null) {
				return;
			}
			
			// Commands 8 and 9 copy between the two application slots of the same radio, in the
			// directions shown below.
			if (scp_cmd.commandValue == 8) {
				src_img = EM_SCP_IMG_APP_2;
				src_radio = scp_cmd.radioIndex;
				dst_img = EM_SCP_IMG_APP_1;
				dst_radio = scp_cmd.radioIndex;
			} else if (scp_cmd.commandValue == 9) {
				src_img = EM_SCP_IMG_APP_1;
				src_radio = scp_cmd.radioIndex;
				dst_img = EM_SCP_IMG_APP_2;
				dst_radio = scp_cmd.radioIndex;
			} else if (scp_cmd.commandValue == 24) {
				src_img = EM_SCP_IMG_APP_2;
				// For command 24 the destination is the command's own radio, and the source is
				// radio 1 when that radio index is 2 or 4, otherwise radio 2.
				if (scp_cmd.radioIndex == 2 || scp_cmd.radioIndex == 4) {
					src_radio = 1;
				} else {
					src_radio = 2;
				}
				dst_img = EM_SCP_IMG_APP_2;
				dst_radio = scp_cmd.radioIndex;
			} else if (scp_cmd.commandValue == 33) {
				//Unpack src radio, src image, dst radio and dst image, one byte each
				arg_val = scp_cmd.commandArg.toLong();
				
				// Unpacks the argument built in issue_copy_command, lowest byte first. For
				// example, 33751299 gives destination image 3, destination radio 1, source image 3
				// and source radio 2.
				dst_img = (int)(arg_val % 256);
				arg_val = arg_val / 256;
				
				dst_radio = (int)(arg_val % 256);
				arg_val = arg_val / 256;
				
				src_img = (int)(arg_val % 256);
				arg_val = arg_val / 256;
				
				src_radio = (int)(arg_val % 256);
				
				// The argument for radios 2 and 4 was written with flip_perspective applied, and
				// applying it again restores the form's numbering. In the example above this gives
				// source radio 1 and destination radio 2.
				if (scp_cmd.radioIndex == 2 || scp_cmd.radioIndex == 4) {
					dst_radio = flip_perspective(dst_radio);
					src_radio = flip_perspective(src_radio);
				}
			} else {
				return;
			}
			
			String deviceText = EM_Global.EM_RadioNameLong[radioRow][src_radio] +
				(isHERadio ? "" : " radio");
			
			scp_cmd.DisplayProgress(("Utility / " + "Copy Image"),("Copying the " + 
				my_image_names[src_img] + " image from the " + 
				deviceText + ", to the " + 
				my_image_names[dst_img] + " image on the " + 
				EM_Global.EM_RadioNameLong[radioRow][dst_radio] + 
				(isHERadio ? "." : " radio.")), this, false);
			
//Move the scp_cmd (progress form) each time based on a percentage
//of the height of the frm_progress window.
SwingUtilities.invokeLater(new Runnable() {
// Runs later on the event dispatch thread, after DisplayProgress has created the progress form
// that it repositions.
public void run() {
scp_cmd.PopupResult(true);
frm_Progress progressForm = scp_cmd.getmy_progress().getmy_progress_form();
int x = progressForm.getFormX();
int y = progressForm.getFormY();
int deltaX = (int)(screenOffsets * progressForm.getHeight() * 0.1);
int deltaY = (int)(screenOffsets * progressForm.getHeight() * 0.1);
progressForm.setFormLocation(x + deltaX, y + deltaY);
}
});
			
		} catch (Exception error) {
			Err.set(error, "display_progress");
		}
	}
	
	/**
	 * Clearing the four slots through their setters also removes this form as a listener from any
	 * command still pending. The window position is then saved for the next SetArg.
	 */
	public void Form_Unload(int cancel) {

		try {
			tmrFlashRate.setEnabled(false);
			
			my_img_list = (IL_List)null;
			
			setmy_nea_scp_command((PL_ScpCommand) null);	
			setmy_fea_scp_command((PL_ScpCommand) null);
			setmy_neb_scp_command((PL_ScpCommand) null);
			setmy_feb_scp_command((PL_ScpCommand) null);
			EM_Support.writeFormCoordinates(this);
		} catch (Exception error) {
			Err.set(error, "Form_Unload");
		}
	}
	
	private void issue_copy_command() {

		try {
			//Begin variable declarations.
			long arg_val = 0;
			int src_img = 0;
			int src_radio = 0;
			int dst_img = 0;
			int dst_radio = 0;
			int scp_value = 0;
			int radioRow = 0;
			int choice = 0;
			int i = 0;
			PL_ScpCommand scp_cmd = null;
			String src_str = "";
			String dst_str = "";
			//End variable declarations.
			
			src_radio = -1;
			// Each selection is read as its item data, with -1 when the combo has no selection.
			// The checks below reject -1 before any command is built.
			if (cmb_SrcRadio.getSelectedIndex() >= 0) {
				src_radio = cmb_SrcRadio.getItemData(cmb_SrcRadio.getSelectedIndex());
			}
			
			src_img = -1;
			if (cmb_SrcImage.getSelectedIndex() >= 0) {
				src_img = cmb_SrcImage.getItemData(cmb_SrcImage.getSelectedIndex());
			}
			
			dst_radio = -1;
			if (cmb_DestRadio.getSelectedIndex() >= 0) {
				dst_radio = cmb_DestRadio.getItemData(cmb_DestRadio.getSelectedIndex());
			}
			
			dst_img = -1;
			if (cmb_DestImage.getSelectedIndex() >= 0) {
				dst_img = cmb_DestImage.getItemData(cmb_DestImage.getSelectedIndex());
			}
			
			if (src_radio < 0 || src_img < 0 || dst_radio < 0 || dst_img < 0) {
				EM_Global.EM_Log.Popup(3, "Please select " +
					"valid source and destination information.", 0, "");
				return;
			}
			
			// Radio value 0 stands for all radios, so an all-radios source can only go to an
			// all-radios destination.
			if (src_radio == 0 && dst_radio > 0) {
				EM_Global.EM_Log.Popup(3, "A source of all " +
					"radios must be paired with a destination of all radios.", 0, "");
				return;
			}
			
			if (src_radio == dst_radio && src_img == dst_img) {
				EM_Global.EM_Log.Popup(3, "Nothing to be done.", 
					0, "");
				return;
			}
			
			// Together with the next check, copies between different radios are only allowed from
			// a secondary image to a secondary image.
			if (src_radio != dst_radio && src_img != dst_img) {
				EM_Global.EM_Log.Popup(3, "You cannot copy to " +
					"different image locations between radios.", 0, "");
				return;
			}
			
			if (src_radio != dst_radio && dst_img != EM_SCP_IMG_APP_2) {
				EM_Global.EM_Log.Popup(3, "You can only copy the " +
					"secondary image between radios.", 0, "");
				return;
			}
			
			String partNum = EM_Global.EM_RadioTypeData.getRadioPartNumber();
			boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
			boolean isAMTMorMXRadio = (partNum.equals("8000623") || partNum.equals("8000750"));
//AMTM and MX radios skip the SPU firmware feature check.
			if (!isHERadio && !isAMTMorMXRadio) {
				if (EM_Global.EM_FeatureList.getItem
						(new Variant("CPYIMG")).Value.toBoolean() == false) {
					
					EM_Global.EM_Log.Popup(1, "This feature is not " +
						"available with version 0.E or earlier SPU firmware.", 0, "");
					return;
				}
			}
			
			scp_value = 0;
			
			// The command is chosen as follows. On the same radio (including all to all), primary
			// to secondary gives 9 and secondary to primary gives 8. From one radio to all radios
			// it gives 33. Any other combination leaves 0 and is refused below.
			if (src_radio == dst_radio) {
				if (src_img == EM_SCP_IMG_APP_1 && dst_img == EM_SCP_IMG_APP_2) {
					scp_value = 9;
				}
				if (src_img == EM_SCP_IMG_APP_2 && dst_img == EM_SCP_IMG_APP_1) {
					scp_value = 8;
				}
			} else {
				if (dst_radio == 0) {
					scp_value = 33;
				}
			}
			
			if (scp_value == 0) {
				EM_Global.EM_Log.Popup(1, "The specified copy combination is " +
					"not allowed.", 0, "");
				return;
			}
			
			if (isHERadio) {
				radioRow = 7;
			} else if (EM_Global.DataDict.getItem("SIM_IsLinkProtected").
					globalObject(0,0,0).getValue().toBoolean()) {
				radioRow = 2;
			} else {
				radioRow = 1;
			}
			
			if (src_radio == 0) {
				src_str = EM_Support.getAllRadiosConfirmText(isHERadio);
			} else {
				src_str = "the " + EM_Global.EM_RadioNameLong[radioRow][src_radio] +
					(isHERadio ? "" : " radio");
			}
			
			if (dst_radio == 0) {
				dst_str = EM_Support.getAllRadiosConfirmText(isHERadio);
			} else {
				dst_str = "the " + EM_Global.EM_RadioNameLong[radioRow][dst_radio] +
					(isHERadio ? "" : " radio");
			}
			
			String msg = "Are you sure you want to copy the " + my_image_names[src_img] + 
				" image from " + src_str + ", to the " + my_image_names[dst_img] + 
				" image on " + dst_str + "?";
			
			// Any reply other than 6 cancels the copy. If the copy was started from OK, cancelling
			// also closes the form.
			choice = EM_Global.EM_Log.Popup(3, msg, 
				4, "Confirm Copy Image");
			
			if (choice != 6) {
				if (my_exit_flag == true) {
					Proteus_AMT_EM.app.unload(this);
				}
				return;
			}
			
			// The form stays disabled and hidden until complete_copy finds all four slots empty.
			setEnabled(false);
			
			// Hide the form while the copy is in progress.
			try {
				getInternalFrame().setVisible(false);
			} catch (Exception ex) {
				System.err.println(ex.getMessage());
			}
			
			int screenOffsets = 1;
			
			// Goes through radio indexes 1 to 4, issuing a command to the destination radio, or to
			// each eligible radio when the destination is all radios. Each slot is then set, to
			// the new command or to null, so every slot is refreshed on each run.
			for (i = 1; i <= 4; i++) {
				scp_cmd = (PL_ScpCommand)null;
				
				if (dst_radio == i || dst_radio == 0) {
					if (i == dst_radio) {
						if (src_img == dst_img) {
							continue;
						}
					}
					
					// Skips the source radio itself when one radio's image is copied to all
					// radios. Only radios that exist for the radio type are used, matching the
					// filter in setup_lists.
					if (!(src_img == dst_img && dst_radio == 0 && i == src_radio)
							&& ((isHERadio && (i == 1 || i == 3)) || (!isHERadio && (radioRow == 2 || i == 1 || i == 2)))) {
						if (scp_value == 33) {
							// Packs four bytes: source radio, source image, target radio,
							// destination image. Radios 2 and 4 receive radio numbers flipped to
							// their own view. For example, source radio 1 secondary to all on a
							// non-HE radio skips radio 1 and sends radio 2 the value 2*2^24 +
							// 3*2^16 + 1*2^8 + 3 = 33751299.
							if (i == 1 || i == 3) {
								arg_val = (long)src_radio * (long)Math.pow(2, 24) +
									(long)src_img * (long)Math.pow(2, 16) +
									(long)i * (long)Math.pow(2, 8) + dst_img;
							} else {
								arg_val = (long)flip_perspective(src_radio) * (long)Math.pow(2, 24) +
									(long)src_img * (long)Math.pow(2, 16) +
									(long)flip_perspective(i) * (long)Math.pow(2, 8) + dst_img;
							}
						} else {
							arg_val = 0;
						}
						scp_cmd = EM_Global.PL_Controller.IssueSCPCommand(i,scp_value,new Variant(arg_val),2);
						display_progress(screenOffsets,scp_cmd);
					}
				}
				
				if (i == 1) {
					setmy_nea_scp_command(scp_cmd);
				} else if (i == 2) {
					setmy_fea_scp_command(scp_cmd);
				} else if (i == 3) {
					setmy_neb_scp_command(scp_cmd);
				} else if (i == 4) {
					setmy_feb_scp_command(scp_cmd);
				}
			}
			
			// If no command was issued, every slot is null and the form is restored or unloaded at
			// once.
			complete_copy();
		} catch (Exception error) {
			Err.set(error, "issue_copy_command");
		}
	}
	
	/**
	 * Swaps 1 with 2 and 3 with 4, leaving 0 and any other value unchanged. Applying it twice
	 * gives back the input.
	 */
	private int flip_perspective(int radio) {
		int flipped = 0;
		
		try {
			if (radio == 1) {
				flipped = 2;
			} else if (radio == 2) {
				flipped = 1;
			} else if (radio == 3) {
				flipped = 4;
			} else if (radio == 4) {
				flipped = 3;
			} else {
				flipped = radio;
			}
		} catch (Exception error) {
			Err.set(error, "flip_perspective");
		}
		
		return flipped;
	}
	
	/**
	 * Returns while any slot still holds a command. Only the call that sees all four slots empty
	 * re-enables the form and then either unloads it (OK) or shows it again (Apply).
	 */
	private void complete_copy() {

		try {
			if (getmy_nea_scp_command() != (PL_ScpCommand)null) {
				return;
			}
			
			if (getmy_fea_scp_command() != (PL_ScpCommand)null) {
				return;
			}
			
			if (getmy_neb_scp_command() != (PL_ScpCommand)null) {
				return;
			}
			
			if (getmy_feb_scp_command() != (PL_ScpCommand)null) {
				return;
			}
			
			setEnabled(true);
			
			if (my_exit_flag) {
				Proteus_AMT_EM.app.unload(this);
			} else {
				getInternalFrame().setVisible(true);
			}
		} catch (Exception error) {
			Err.set(error, "complete_copy");
		}
	}
	
	public PL_ScpCommand getmy_nea_scp_command() {
		PL_ScpCommand returnObj = null;
		
		try {
			returnObj = my_nea_scp_command;
		} catch (Exception error) {
			Err.set(error, "getmy_nea_scp_command");
		}
		
		return returnObj;
	}
	
	/**
	 * Moves the event subscription from the old command to the new one, so userEvent only hears
	 * from the command currently in this slot. The other three setters work the same way for their
	 * slots.
	 */
	public void setmy_nea_scp_command(PL_ScpCommand new_obj) {
		
		try {
			if (my_nea_scp_command != null) {
				my_nea_scp_command.removeUserEventListener(this);
			}
			
			my_nea_scp_command = new_obj;
			
			if (my_nea_scp_command != null) {
				my_nea_scp_command.addUserEventListener(this);
			}
		} catch (Exception error) {
			Err.set(error, "setmy_nea_scp_command");
		}
	}
	
	public PL_ScpCommand getmy_fea_scp_command() {
		PL_ScpCommand returnObj = null;
		
		try {
			returnObj = my_fea_scp_command;
		} catch (Exception error) {
			Err.set(error, "getmy_fea_scp_command");
		}
		
		return returnObj;
	}
	
	public void setmy_fea_scp_command(PL_ScpCommand new_obj) {
		
		try {
			if (my_fea_scp_command != null) {
				my_fea_scp_command.removeUserEventListener(this);
			}
			
			my_fea_scp_command = new_obj;
			
			if (my_fea_scp_command != null) {
				my_fea_scp_command.addUserEventListener(this);
			}
		} catch (Exception error) {
			Err.set(error, "setmy_fea_scp_command");
		}
	}
	
	public PL_ScpCommand getmy_neb_scp_command() {
		PL_ScpCommand returnObj = null;
		
		try {
			returnObj = my_neb_scp_command;
		} catch (Exception error) {
			Err.set(error, "getmy_neb_scp_command");
		}
		
		return returnObj;
	}
	
	public void setmy_neb_scp_command(PL_ScpCommand new_obj) {
		
		try {
			if (my_neb_scp_command != null) {
				my_neb_scp_command.removeUserEventListener(this);
			}
			
			my_neb_scp_command = new_obj;
			
			if (my_neb_scp_command != null) {
				my_neb_scp_command.addUserEventListener(this);
			}
		} catch (Exception error) {
			Err.set(error, "setmy_neb_scp_command");
		}
	}
	
	public PL_ScpCommand getmy_feb_scp_command() {
		PL_ScpCommand returnObj = null;
		
		try {
			returnObj = my_feb_scp_command;
		} catch (Exception error) {
			Err.set(error, "getmy_feb_scp_command");
		}
		
		return returnObj;
	}
	
	public void setmy_feb_scp_command(PL_ScpCommand new_obj) {
		
		try {
			if (my_feb_scp_command != null) {
				my_feb_scp_command.removeUserEventListener(this);
			}
			
			my_feb_scp_command = new_obj;
			
			if (my_feb_scp_command != null) {
				my_feb_scp_command.addUserEventListener(this);
			}
		} catch (Exception error) {
			Err.set(error, "setmy_feb_scp_command");
		}
	}
	
	private void cmb_SrcImage_Click() {

		try {
			set_dest_list();
		} catch (Exception error) {
			Err.set(error, "cmb_SrcImage_Click");
		}
	}
	
	private void cmdCancel_Click() {

		try {
			Proteus_AMT_EM.app.unload(this);
		} catch (Exception error) {
			Err.set(error, "cmdCancel_Click");
		}
	}
	
	private void cmdApply_Click() {

		try {
			issue_copy_command();
		} catch (Exception error) {
			Err.set(error, "cmdApply_Click");
		}
	}
	
	private void cmb_SrcRadio_Change() {

		try {
			set_dest_list();
		} catch (Exception error) {
			Err.set(error, "cmb_SrcRadio_Change");
		}
	}
	
	private void cmdOk_Click() {

		try {
			my_exit_flag = true;
			
			issue_copy_command();
		} catch (Exception error) {
			Err.set(error, "cmdOk_Click");
		}
	}
	
	/**
	 * The handlers for the four slots share one pattern. When the argument is 81 the command's
	 * progress is dropped, and the slot is then cleared so its listener is removed. complete_copy
	 * is called only when the argument is 80.
	 */
	private void my_feb_scp_command_CommandComplete(int eventType) {

		try {
			if (eventType == 81) {
				getmy_feb_scp_command().setmy_progress(null);
			}
			
			setmy_feb_scp_command((PL_ScpCommand)null);
			
			if (eventType == 80) {
				complete_copy();
			}
		} catch (Exception error) {
			Err.set(error, "my_feb_scp_command_CommandComplete");
		}
	}
	
	private void my_nea_scp_command_CommandComplete(int eventType) {

		try {
			if (eventType == 81) {
				getmy_nea_scp_command().setmy_progress(null);
			}
			
			setmy_nea_scp_command((PL_ScpCommand)null);
			
			if (eventType == 80) {
				complete_copy();
			}
		} catch (Exception error) {
			Err.set(error, "my_nea_scp_command_CommandComplete");
		}
	}
	
	private void my_fea_scp_command_CommandComplete(int eventType) {

		try {
			if (eventType == 81) {
				getmy_fea_scp_command().setmy_progress(null);
			}
			
			setmy_fea_scp_command((PL_ScpCommand)null);
			
			if (eventType == 80) {
				complete_copy();
			}
		} catch (Exception error) {
			Err.set(error, "my_fea_scp_command_CommandComplete");
		}
	}
	
	private void my_neb_scp_command_CommandComplete(int eventType) {

		try {
			if (eventType == 81) {
				getmy_neb_scp_command().setmy_progress(null);
			}
			
			setmy_neb_scp_command((PL_ScpCommand)null);
			
			if (eventType == 80) {
				complete_copy();
			}
		} catch (Exception error) {
			Err.set(error, "my_neb_scp_command_CommandComplete");
		}
	}
	
	/**
	 * Events are matched to a slot by source identity. Only types 80 and 81 are passed on, and the
	 * handler receives the event's first argument rather than its type.
	 */
	public void userEvent(UserEvent e) {
		if(e.getSource() == my_feb_scp_command) {
			if(e.getType() == 80 || e.getType() == 81) {
				my_feb_scp_command_CommandComplete(e.getArg1().toInt());
			}
		} else if(e.getSource() == my_nea_scp_command) {
			if(e.getType() == 80 || e.getType() == 81) {
				my_nea_scp_command_CommandComplete(e.getArg1().toInt());
			}
		} else if(e.getSource() == my_fea_scp_command) {
			if(e.getType() == 80 || e.getType() == 81) {
				my_fea_scp_command_CommandComplete(e.getArg1().toInt());
			}
		} else if(e.getSource() == my_neb_scp_command) {
			if(e.getType() == 80 || e.getType() == 81) {
				my_neb_scp_command_CommandComplete(e.getArg1().toInt());
			}
		}
	}
	
	/**
	 * Routes combo and button actions to their handlers. Both source combos rebuild the
	 * destination list, and Apply and OK both go through issue_copy_command.
	 */
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == cmb_SrcImage) {
			cmb_SrcImage_Click();
		} else if(e.getSource() == cmdCancel) {
			cmdCancel_Click();
		} else if(e.getSource() == cmdApply) {
			cmdApply_Click();
		} else if(e.getSource() == cmb_SrcRadio) {
			cmb_SrcRadio_Change();
		} else if(e.getSource() == cmdOk) {
			cmdOk_Click();
		}
	}
	
	/**
	 * Called from init only while the form is loaded. Calling it a second time would register each
	 * listener again.
	 */
	public void enableEvents() {
		cmb_SrcImage.addActionListener(this);
		cmdCancel.addActionListener(this);
		cmdApply.addActionListener(this);
		cmdApply.setMargin(new Insets(2, 17, 2, 17));
		cmb_SrcRadio.addActionListener(this);
		cmdOk.addActionListener(this);
	}
}
