package com.obtarel.jem;

import com.jgoodies.forms.layout.RowSpec;
import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_CheckBox;
import com.obtarel.datalayers.IL_ComboBox;
import com.obtarel.datalayers.IL_Control;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_FormSelector;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.IL_ListEntry;
import com.obtarel.datalayers.IL_RadioTab;
import com.obtarel.datalayers.IL_TextBox;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_ElementGeneral;
import com.obtarel.datalayers.PL_EventCollection;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.datalayers.PL_PollInfo;
import com.obtarel.datalayers.PL_ScpCommand;

import evvatix.util.VB;
import evvatix.util.Variant;
import evvatix.vb.Application;
import evvatix.vb.ComboBox;
import evvatix.vb.Form;
import evvatix.vb.TextBox;
import evvatix.vb.TextBoxCtrl;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbLabel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Acts as the listener for its own buttons, timer, tab control and text boxes, and for the
 * data-layer objects it creates. Each setter below that stores such an object detaches this form
 * from the old one before attaching it to the new one, so a replaced object stops reporting here.
 */
public class frm_Payload extends Layout_Payload implements UserEventListener, ActionListener, ChangeListener, TextListener, KeyListener {
    /**
     * Ticks every 5000 ms once Form_Load enables it. Each tick asks getAllData for the selected
     * radio, which only sends a request on every third call unless a poll response has reset the
     * counter, so a steady-state refresh goes out at most every 15 seconds.
     */
    public evvatix.vb.VbTimer tmrPolling = new evvatix.vb.VbTimer("frm_Payload_Poller");

    /**
     * Poll rate given to the DPM status poll after startPollingDpmStatus has first started it at
     * rate 0 for a fast first answer.
     */
    private static final int MY_POLL_RATE = 5;
    /**
     * Set by SetArg, either from its argument or, when the argument is negative, from the
     * WindowArg global.
     */
    private int my_window_arg = 0;
    private String my_window_name = "";
    private IL_Label hiddenDPMMode = new IL_Label();
    private IL_Label hiddenDPMMask = new IL_Label();
    /**
     * Offered proposed LIM types, indexed [radio 1..4][lim 1..2]; row 0 and column 0 stay empty.
     * setup_lim_list rebuilds a list from the installed type, and the list is bound as the choices
     * of that radio's LIM A or LIM B proposed combo box.
     */
    private IL_List[][] my_lim_type_list = (IL_List[][]) VB.initArray(new IL_List[5][3], IL_List.class);
    /**
     * Maps evaluation status values 2, 1 and 0 to the text shown by the Evaluated label.
     */
    private IL_List evaluated_list = new IL_List();

    /**
     * Modulation codes mapped to display text. Codes that would show the same text are told apart
     * by zero, one or two trailing spaces; for example codes 2, 18 and 34 show "QPSK", "QPSK " and
     * "QPSK  ".
     */
    private IL_List my_mod_type_list = new IL_List();

    /**
     * Current capacity labels for radios 1 to 4; userEvent compares event sources against the
     * selected radio's entry to recompute the unused current capacity.
     */
    private IL_Label[] my_total_curcap = new IL_Label[5];

    private IL_Label[] my_lim_a_curcap = new IL_Label[5];

    private IL_Label[] my_ethernet_curcap = new IL_Label[5];

    private IL_Label[] my_lim_b_curcap = new IL_Label[5];

    private IL_Label[] slCapacity = new IL_Label[5];

    /**
     * Proposed capacity boxes for radios 1 to 4. The single set of visible text boxes in the
     * layout is copied into the selected radio's entry by setTextLater, and the element value held
     * here is what Apply sends.
     */
    private IL_TextBox[] my_total_propcap = new IL_TextBox[5];

    private IL_TextBox[] my_lim_a_propcap = new IL_TextBox[5];

    private IL_TextBox[] my_lim_b_propcap = new IL_TextBox[5];

    private IL_TextBox[] my_ethernet_propcap = new IL_TextBox[5];
    
    private IL_ComboBox[] prop_bandwidth = new IL_ComboBox[5];

    /**
     * One lock checkbox per radio, bound to index 2 of the SIM_DpmPolicyConfs element. Its changes
     * are sent as a separate set group in sendApplyGroups and block Reconfigure Modem and Evaluate
     * until applied.
     */
    private IL_CheckBox[] modemLockedCheckbox = new IL_CheckBox[5];

    private IL_ComboBox[] lim_a_proptype = new IL_ComboBox[5];

    private IL_ComboBox[] lim_b_proptype = new IL_ComboBox[5];

    private IL_ComboBox[] ethernet_proptype = new IL_ComboBox[5];

    /**
     * Holds the running command whose type 80 event goes to scp_command_CommandComplete; clearing
     * it on completion stops later events from it matching in userEvent.
     */
    private PL_ScpCommand my_scp_command = null;
    /**
     * Same role for the revert command, whose type 80 event goes to
     * scp_revert_command_CommandComplete and continues the revert chain.
     */
    private PL_ScpCommand my_revert_scp_command = null;

    private PL_EventCollection my_event_collection = null;

    /**
     * Tracks the per-radio forms for the Apply state; Form_Load binds it with cmdClose and
     * sendApplyGroups tells it the changes were applied.
     */
    private IL_FormMgr my_form_mgr = null;

    /**
     * Throttle for getAllData. After a request the counter is set to 2, and the post-decrement
     * test sends again only once it has fallen to 0, so a counter at 0 gives send, skip, skip,
     * send.
     */
    private static final int DATAPENDINGDELAY = 2;
    private int[] dataPendingCounter = new int[]{0, 0, 0, 0, 0};
    /**
     * Poll group per radio, filled from that radio's form poll elements; its type 56 event resets
     * the throttle and refreshes the proposed fields.
     */
    private PL_Group[] all_get_group = new PL_Group[5];
    /**
     * Set groups still waiting for an answer; userEvent routes type 56 events from members to
     * handleSetGroupResponse, which removes the group after its first answer.
     */
    private Vector setGroupList = new Vector();

    private IL_RadioTab radio_tab = null;
    private IL_FormSelector selector = null;
    /**
     * Named template controls; every radio's IL_Form binds by these names, and the list is passed
     * to the selector with each radio's form.
     */
    private IL_List controls = new IL_List();
    /**
     * Ethernet choices: value 1 shows the Ethernet name and value 2 (ETHERNET_NOT_INSTALLED) shows
     * "Not Installed".
     */
    private IL_List EM_100BaseTInstalledList = new IL_List();
    private IL_List EM_IsLicensedList = new IL_List();
    /**
     * DPM status element of the local radio, set near the end of Form_Load; the DACS and lock
     * checkbox logic read it, and null or an error id makes lock checkboxes read-only.
     */
    private PL_Element dpmStatusElem = null;
    /**
     * DPM policy elements for radios 1 to 4; index 0 stays null.
     */
    private PL_Element dpmPolicyElem [] = new PL_Element[] {null, null, null, null, null};
    private PL_PollInfo dpmStatusPollInfo = null;
    private PL_Element acmModeElem [] = new PL_Element[] {null, null, null, null, null};

    /**
     * Element whose type 94 event means the local radio index changed, which unloads and reloads
     * this form.
     */
    private PL_Element localRadioElement;
    /**
     * Radio treated as local; outside channel-centric mode only this radio's proposed values are
     * editable and sent, and only its DPM status is polled.
     */
    private int localRadioIndex;

    /**
     * Radios reverted in this order, one command at a time; lastRevertOrderIndex points at the
     * entry whose command is running, and isRevertError gathers failures across the whole chain.
     */
    private int revertOrder[] = new int[]{1, 2, 3, 4};
    private int lastRevertOrderIndex = 0;
    private boolean isRevertError = false;

    /**
     * Groups sent by the current Apply; handleSetGroupResponse compares its size with
     * applyResponseCount to detect that all have answered, and clears it on completion or error.
     */
    private List applyRequests = new ArrayList();
    /**
     * Groups whose SetData already finished during sendApplyGroups; they are handled right after
     * sending instead of waiting for a type 56 event.
     */
    private List syncSetGroups = new ArrayList();
    private int applyResponseCount;
    /**
     * Radio evaluated after Apply and Evaluate: the selected radio in channel-centric mode, the
     * local radio otherwise.
     */
    private int applyRequestRadio;
    /**
     * True for plain Apply, false for Apply and Evaluate; decides what handleSetGroupResponse does
     * once every response is counted.
     */
    private boolean isApplyOnly;
    /**
     * Follows the DACS mode of the local DPM status. When true, all four radios are editable and
     * each changed one is sent on Apply, and an unedited total proposed capacity is sent as 0.
     */
    private boolean isChannelCentricMode = false;

    /**
     * Raised around programmatic control updates, always by saving the old value and restoring it
     * afterwards so nested updates keep the outer setting. While set, textValueChanged returns at
     * once and lim_proptype_UpdateDisplay and ethernet_proptype_UpdateDisplay will not raise the
     * total.
     */
    private boolean ignoreCtlEvents = false;
    private boolean isTotalPropCapModified[] = new boolean[] {false, false, false, false, false};	// used to detected if user moved total prop cap away from default
    private boolean isTotalPropCapEdited[] = new boolean[] {false, false, false, false, false};	// set when the user types in the total prop cap field
    boolean isRAMorMXRadio = false;
    boolean isMXRadio = false;
    boolean isHE32 = false;
    
    /**
     * Must match the value given to "Not Installed" in EM_100BaseTInstalledList;
     * getIsEthernetInstalled compares the proposed type against it.
     */
    private static final int ETHERNET_NOT_INSTALLED = 2;
    private static final String ETHERNET_NOT_INSTALLED_TEXT = "Not Installed";
    
    /**
     * Flags per LIM type 0 to 49. Row isEthernetLIM_Index marks types whose capacity the user
     * types in, row isHE118OnlyLIM_Index marks types offered only on HE radios; any type not set
     * in the static block is false in both rows.
     */
    private static boolean[][] isValidLIMType = new boolean[2][50];
    private static int isEthernetLIM_Index = 0;
    private static int isHE118OnlyLIM_Index = 1;
    /**
     * Fixed capacity written into a LIM's proposed capacity when a non-Ethernet type is chosen
     * outside channel-centric mode; types never assigned stay 0.
     */
    private static int[]  nonEthernetCap = new int[50];

    /**
     * Entry [installed][alternative] tells whether a type may be offered as proposed type for a
     * LIM whose installed type is the first index; setup_lim_list reads one row per LIM.
     */
    private static boolean[][] my_config_matrix = new boolean[50][50];
    static {
	// Runs once at class load. The loop lays down defaults and the later assignments override
	// single entries, so a pair set before the loop would be overwritten.
	int i, j;

	// NONE is compatible with every type, and most types with themselves.
	for (i = 1; i <= 49; i++)
	    for (j = 1; j <= 49; j++) {
		// Worked values: [1][7] and [7][1] become true through the NONE rules, [7][7] through the
		// diagonal, [7][8] stays false, and [25][25] stays false because 25 is left off the
		// diagonal.
		my_config_matrix[i][j] = false;
		if (i == 1)     my_config_matrix[i][j] = true;
		if (j == 1)     my_config_matrix[i][j] = true;
		if ((i == j) && (i != 26) && (i != 25) && (i != 32) && (i != 41) && (i != 45))
		    my_config_matrix[i][j] = true;
	    }

	// Specific compatible LIM type pairs
	my_config_matrix[4][2] = true;
	my_config_matrix[4][3] = true;

	my_config_matrix[5][2] = true;
	my_config_matrix[5][3] = true;
	my_config_matrix[5][4] = true;
	my_config_matrix[5][17] = true;
	my_config_matrix[7][8] = false;
	my_config_matrix[13][11] = true;
	my_config_matrix[13][12] = true;
	my_config_matrix[14][11] = true;
	my_config_matrix[14][12] = true;
	my_config_matrix[14][13] = true;
	my_config_matrix[14][16] = true;
	my_config_matrix[25][2] = true;
	my_config_matrix[25][3] = true;
	my_config_matrix[25][4] = true;
	my_config_matrix[25][17] = true;
	my_config_matrix[25][5] = true;
	my_config_matrix[25][30] = true;
	my_config_matrix[25][31] = true;
	my_config_matrix[25][19] = true;
	my_config_matrix[25][11] = true;
	my_config_matrix[25][12] = true;
	my_config_matrix[25][13] = true;
	my_config_matrix[25][16] = true;
	my_config_matrix[25][14] = true;
	my_config_matrix[25][29] = true;
	my_config_matrix[25][18] = true;
	my_config_matrix[32][2] = true;
	my_config_matrix[32][3] = true;
	my_config_matrix[32][4] = true;
	my_config_matrix[32][17] = true;
	my_config_matrix[32][5] = true;
	my_config_matrix[32][30] = true;
	my_config_matrix[32][31] = true;
	my_config_matrix[32][19] = true;
	my_config_matrix[32][11] = true;
	my_config_matrix[32][12] = true;
	my_config_matrix[32][13] = true;
	my_config_matrix[32][16] = true;
	my_config_matrix[32][14] = true;
	my_config_matrix[32][29] = true;
	my_config_matrix[32][18] = true;
	my_config_matrix[41][2] = true;
	my_config_matrix[41][3] = true;
	my_config_matrix[41][4] = true;
	my_config_matrix[41][17] = true;
	my_config_matrix[41][5] = true;
	my_config_matrix[41][30] = true;
	my_config_matrix[41][31] = true;
	my_config_matrix[41][19] = true;
	my_config_matrix[41][34] = true;
	my_config_matrix[41][36] = true;
	my_config_matrix[41][38] = true;
	my_config_matrix[41][11] = true;
	my_config_matrix[41][12] = true;
	my_config_matrix[41][13] = true;
	my_config_matrix[41][16] = true;
	my_config_matrix[41][14] = true;
	my_config_matrix[41][29] = true;
	my_config_matrix[41][18] = true;
	my_config_matrix[41][35] = true;
	my_config_matrix[41][37] = true;
	my_config_matrix[41][39] = true;
	my_config_matrix[41][40] = true;

	my_config_matrix[26][2] = true;
	my_config_matrix[26][3] = true;
	my_config_matrix[26][4] = true;
	my_config_matrix[26][17] = true;
	my_config_matrix[26][5] = true;
	my_config_matrix[26][11] = true;
	my_config_matrix[26][12] = true;
	my_config_matrix[26][13] = true;
	my_config_matrix[26][16] = true;
	my_config_matrix[26][14] = true;
	my_config_matrix[20][6] = true;
	my_config_matrix[21][15] = true;
	my_config_matrix[24][6] = true;
	my_config_matrix[24][20] = true;
	my_config_matrix[24][27] = true;
	my_config_matrix[23][15] = true;
	my_config_matrix[23][21] = true;
	my_config_matrix[23][28] = true;

	my_config_matrix[47][9] = true;
	// Overrides the diagonal, so an installed type 47 offers only type 9 and, through column 1,
	// type 1; the same holds for 48 and 49 below.
	my_config_matrix[47][47] = false;
	my_config_matrix[49][9] = true;
	my_config_matrix[49][49] = false;
	my_config_matrix[48][9] = true;
	my_config_matrix[48][48] = false;

	my_config_matrix[25][2] = true;
	my_config_matrix[45][43] = true;
	my_config_matrix[45][44] = true;

	// With type 1 installed, every type is offered except those cleared here, so types 25, 26, 32,
	// 41, 42, 45, 47, 48 and 49 can only be proposed from some other installed type.
	my_config_matrix[1][26] =  false;
	my_config_matrix[1][25] =  false;
	my_config_matrix[1][47] =  false;
	my_config_matrix[1][49] =  false;
	my_config_matrix[1][48] =  false;
	my_config_matrix[1][32] =  false;
	my_config_matrix[1][41] =  false;
	my_config_matrix[1][42] =  false;
	my_config_matrix[1][45] =  false;

	// Ethernet capable LIM types
	isValidLIMType[isEthernetLIM_Index][1] = false;
	isValidLIMType[isEthernetLIM_Index][2] = false;
	isValidLIMType[isEthernetLIM_Index][3] = false;
	isValidLIMType[isEthernetLIM_Index][4] = false;
	isValidLIMType[isEthernetLIM_Index][5] = false;
	isValidLIMType[isEthernetLIM_Index][6] = false;
	isValidLIMType[isEthernetLIM_Index][7] = true;
	isValidLIMType[isEthernetLIM_Index][8] = true;
	isValidLIMType[isEthernetLIM_Index][9] = true;
	isValidLIMType[isEthernetLIM_Index][47] = true;
	isValidLIMType[isEthernetLIM_Index][49] = true;
	isValidLIMType[isEthernetLIM_Index][48] = true;
	isValidLIMType[isEthernetLIM_Index][10] = false;
	isValidLIMType[isEthernetLIM_Index][11] = false;
	isValidLIMType[isEthernetLIM_Index][12] = false;
	isValidLIMType[isEthernetLIM_Index][13] = false;
	isValidLIMType[isEthernetLIM_Index][14] = false;
	isValidLIMType[isEthernetLIM_Index][15] = false;
	isValidLIMType[isEthernetLIM_Index][16] = false;
	isValidLIMType[isEthernetLIM_Index][17] = false;
	isValidLIMType[isEthernetLIM_Index][18] = false;
	isValidLIMType[isEthernetLIM_Index][19] = false;
	isValidLIMType[isEthernetLIM_Index][35] = false;
	isValidLIMType[isEthernetLIM_Index][34] = false;
	isValidLIMType[isEthernetLIM_Index][37] = false;
	isValidLIMType[isEthernetLIM_Index][36] = false;
	isValidLIMType[isEthernetLIM_Index][39] = false;
	isValidLIMType[isEthernetLIM_Index][38] = false;
	isValidLIMType[isEthernetLIM_Index][40] = false;
	isValidLIMType[isEthernetLIM_Index][20] = false;
	isValidLIMType[isEthernetLIM_Index][21] = false;
	isValidLIMType[isEthernetLIM_Index][22] = false;
	isValidLIMType[isEthernetLIM_Index][33] = false;
	isValidLIMType[isEthernetLIM_Index][23] = false;
	isValidLIMType[isEthernetLIM_Index][24] = false;
	isValidLIMType[isEthernetLIM_Index][25] = false;
	isValidLIMType[isEthernetLIM_Index][26] = false;
	isValidLIMType[isEthernetLIM_Index][32] = false;
	isValidLIMType[isEthernetLIM_Index][41] = false;
	isValidLIMType[isEthernetLIM_Index][42] = false;
	isValidLIMType[isEthernetLIM_Index][43] = false;
	isValidLIMType[isEthernetLIM_Index][44] = false;
	isValidLIMType[isEthernetLIM_Index][45] = false;

	// LIM types only offered on HE radios
	isValidLIMType[isHE118OnlyLIM_Index][1] = false;
	isValidLIMType[isHE118OnlyLIM_Index][2] = false;
	isValidLIMType[isHE118OnlyLIM_Index][3] = false;
	isValidLIMType[isHE118OnlyLIM_Index][4] = false;
	isValidLIMType[isHE118OnlyLIM_Index][5] = false;
	isValidLIMType[isHE118OnlyLIM_Index][6] = false;
	isValidLIMType[isHE118OnlyLIM_Index][7] = false;
	isValidLIMType[isHE118OnlyLIM_Index][8] = false;
	isValidLIMType[isHE118OnlyLIM_Index][9] = false;
	isValidLIMType[isHE118OnlyLIM_Index][47] = false;
	isValidLIMType[isHE118OnlyLIM_Index][49] = false;
	isValidLIMType[isHE118OnlyLIM_Index][48] = false;
	isValidLIMType[isHE118OnlyLIM_Index][10] = false;
	isValidLIMType[isHE118OnlyLIM_Index][11] = false;
	isValidLIMType[isHE118OnlyLIM_Index][12] = false;
	isValidLIMType[isHE118OnlyLIM_Index][13] = false;
	isValidLIMType[isHE118OnlyLIM_Index][14] = false;
	isValidLIMType[isHE118OnlyLIM_Index][15] = false;
	isValidLIMType[isHE118OnlyLIM_Index][16] = false;
	isValidLIMType[isHE118OnlyLIM_Index][17] = false;
	isValidLIMType[isHE118OnlyLIM_Index][18] = false;
	isValidLIMType[isHE118OnlyLIM_Index][19] = false;
	isValidLIMType[isHE118OnlyLIM_Index][35] = true;
	isValidLIMType[isHE118OnlyLIM_Index][34] = true;
	isValidLIMType[isHE118OnlyLIM_Index][37] = true;
	isValidLIMType[isHE118OnlyLIM_Index][36] = true;
	isValidLIMType[isHE118OnlyLIM_Index][39] = true;
	isValidLIMType[isHE118OnlyLIM_Index][38] = true;
	isValidLIMType[isHE118OnlyLIM_Index][40] = true;
	isValidLIMType[isHE118OnlyLIM_Index][20] = false;
	isValidLIMType[isHE118OnlyLIM_Index][21] = false;
	isValidLIMType[isHE118OnlyLIM_Index][22] = false;
	isValidLIMType[isHE118OnlyLIM_Index][33] = true;
	isValidLIMType[isHE118OnlyLIM_Index][23] = false;
	isValidLIMType[isHE118OnlyLIM_Index][24] = false;
	isValidLIMType[isHE118OnlyLIM_Index][25] = false;
	isValidLIMType[isHE118OnlyLIM_Index][26] = false;
	isValidLIMType[isHE118OnlyLIM_Index][32] = false;
	isValidLIMType[isHE118OnlyLIM_Index][41] = true;
	isValidLIMType[isHE118OnlyLIM_Index][42] = false;
	isValidLIMType[isHE118OnlyLIM_Index][43] = false;
	isValidLIMType[isHE118OnlyLIM_Index][44] = false;
	isValidLIMType[isHE118OnlyLIM_Index][45] = false;

	// Fixed capacities of the non-Ethernet LIM types
	nonEthernetCap[1]  =   0;
	nonEthernetCap[2]  =   4;
	nonEthernetCap[3]  =   8;
	nonEthernetCap[4]  =  16;
	nonEthernetCap[5]  =  32;
	nonEthernetCap[6]  =  34;
	nonEthernetCap[7]  =   0;
	nonEthernetCap[8]  =   0;
	nonEthernetCap[9]  =   0;
	nonEthernetCap[10] = 155;
	nonEthernetCap[11] =   3;
	nonEthernetCap[12] =   6;
	nonEthernetCap[13] =  12;
	nonEthernetCap[14] =  24;
	nonEthernetCap[15] =  44;
	nonEthernetCap[16] =  18;
	nonEthernetCap[17] =  24;
	nonEthernetCap[29] =  43;
	nonEthernetCap[30] =  43;
	nonEthernetCap[31] =  57;
	nonEthernetCap[18] =  49;
	nonEthernetCap[19] =  65;
	nonEthernetCap[35] =  98;
	nonEthernetCap[34] = 130;
	nonEthernetCap[37] = 147;
	nonEthernetCap[36] = 195;
	nonEthernetCap[39] = 181;
	nonEthernetCap[38] = 200;
	nonEthernetCap[40] = 184;
	nonEthernetCap[20] =  68;
	nonEthernetCap[21] =  89;
	nonEthernetCap[22] = 155;
	nonEthernetCap[33] = 155;
	nonEthernetCap[27] = 103;
	nonEthernetCap[28] = 134;
	nonEthernetCap[23] = 178;
	nonEthernetCap[24] = 137;
	nonEthernetCap[25] =  65;
	nonEthernetCap[26] =  32;
	nonEthernetCap[32] =  65;
	nonEthernetCap[41] = 244;
	nonEthernetCap[42]  = 221;
	nonEthernetCap[43]  = 49;
	nonEthernetCap[44]  = 65;
	nonEthernetCap[45]  = 244;
    }

    /**
     * Runs once; the initialized flag makes later calls return at once. Listeners are added only
     * if the form has not been unloaded, and before the superclass finishes its own
     * initialisation.
     */
    @Override
    public void init() {
        if (initialized) return;

        initialized = true;
        // static controls get initialized here
        initLayout();
        if (!unloaded) {
            enableEvents();
        }
        super.init();
    }

    /**
     * A negative argument reads the window name and argument from the data dictionary globals and
     * restores the saved size and position; a non-negative one is stored as is and nothing is
     * restored. Failures go to Err.set instead of being thrown.
     */
    public void SetArg(int new_arg) {
        try {
            if (new_arg < 0) {
                my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0,0,0).getValue().toString();
                my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0,0, 0).getValue().toInt();
            } else {
                my_window_arg = new_arg;
            }
            this.setTitle("Configuration / Payload");

            // Restore Form to last known size and position.
            if (new_arg < 0)
                EM_Support.getFormCoordinates(this);
        } catch (Exception ex) {
            evvatix.util.Err.set(ex, "SetArg");
        }
    }

    /**
     * Builds each radio's lists, traps, bindings and poll group in one loop, then selects the
     * local radio, requests initial data, starts the timer and subscribes to DPM and ACM elements.
     * The handler calls near the end need dpmStatusElem and the element arrays set just before
     * them. Any exception stops the rest of the setup and is recorded through Err.set.
     */
    @Override
    public void Form_Load() {
        try {
            int i = 0;
            IL_Form new_form = null;
            // Removing first avoids a second registration on top of the one enableEvents made on
            // these two buttons.
            cmdConfModem.removeActionListener(this);
            cmdConfModem.addActionListener(this);
            cmdEvalConf.removeActionListener(this);
            cmdEvalConf.addActionListener(this);
            PL_Element cur_element = null;

            String radioTypeName = EM_Global.EM_RadioTypeData.getRadioPartNumber();
            // True for part numbers 8000623 and 8000750 and for HE32 radios;
            // setLockedCheckBoxEnabled lets lock checkboxes become editable only when this is set.
            isRAMorMXRadio = radioTypeName.equals("8000623")
                || radioTypeName.equals("8000750")
                || EM_Global.EM_RadioTypeData.isHE32();
            boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
            isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");
            isHE32 = EM_Global.EM_RadioTypeData.isHE32();
            // The REVERT feature flag only enables the revert button; on HE radios the button is
            // hidden on the next line anyway.
            boolean isRevertFeature = EM_Global.EM_FeatureList.getItem(new Variant("REVERT")).Value.toBoolean();

            cmdRevertToCurrent.setEnabled(isRevertFeature);
            cmdRevertToCurrent.setVisible(!isHERadio);
            cmdDACSMode.setVisible(!isHERadio);

            // Turn off controls that aren't supported on HE radios.
            for (i = 0; i < nonHELayoutRows.length; i++) {
				// A "0dlu" row spec gives the row zero height, which hides its controls on HE
				// radios without removing them from the layout; other radios get the stored spec
				// back.
				RowSpec rowSpec = isHERadio ? new RowSpec("0dlu") : nonHELayoutRowSpecs[i];
				formLayout.setRowSpec(nonHELayoutRows[i], rowSpec);
			}
            
            if (isHERadio) {
            	formLayout.setConstraints(lbl_CurrentSectionHeader, curSectionHeaderConstraintsHE);
            	formLayout.setConstraints(lbl_ProposedSectionHeader, propSectionHeaderConstraintsHE);
            }
            else {
            	formLayout.setConstraints(lbl_CurrentSectionHeader, curSectionHeaderConstraints);
            	formLayout.setConstraints(lbl_ProposedSectionHeader, propSectionHeaderConstraints);
            }
            // -1 makes SetArg read the window name and argument from the globals and restore the
            // saved position.
            SetArg(-1);
            // Create the EventCollection to manage the events for the radio
            // frames.
            setmy_event_collection(new PL_EventCollection());
            // Create the forms manager to track the status of the
            // "Apply" button.
            setmy_form_mgr(new IL_FormMgr());
            // Binding to cmdClose ties the close button to the manager that tracks unapplied
            // changes across all radio forms.
            getmy_form_mgr().Bind(this, null, cmdClose, null);
            // Initialize the Radio Tab control.
            radio_tab = new IL_RadioTab();

            // Initialize the Form Selector.
            setselector(new IL_FormSelector());
            EM_100BaseTInstalledList.Clear();
            // Shows "100BaseT" unless the radio is 8000750 or HE32, where it shows "GigE".
            EM_100BaseTInstalledList.Add(new Variant(1), ( !isMXRadio && !isHE32 ) ? "100BaseT" : "GigE");
            EM_100BaseTInstalledList.Add(new Variant(ETHERNET_NOT_INSTALLED), ETHERNET_NOT_INSTALLED_TEXT);

            EM_IsLicensedList.Clear();
            EM_IsLicensedList.Add(new Variant(1), "Licensed");
            EM_IsLicensedList.Add(new Variant(2), "Unlicensed");

            // Create the modulation type list.
            my_mod_type_list.Clear();
            my_mod_type_list.Add(new Variant(2), "QPSK");
            my_mod_type_list.Add(new Variant(3), "8PSK");
            // 8000750 radios show QAM for the higher orders, others TCM.
            my_mod_type_list.Add(new Variant(4), "16" + ((isMXRadio) ? "QAM" : "TCM") + " ");
            my_mod_type_list.Add(new Variant(5), "32" + ((isMXRadio) ? "QAM" : "TCM") + " ");
            my_mod_type_list.Add(new Variant(6), "64" + ((isMXRadio) ? "QAM" : "TCM") + " ");
            my_mod_type_list.Add(new Variant(7), "128" + ((isMXRadio) ? "QAM" : "TCM") + " ");
            my_mod_type_list.Add(new Variant(8), "256" + ((isMXRadio) ? "QAM" : "TCM") + " ");
            my_mod_type_list.Add(new Variant(18), "QPSK ");
            my_mod_type_list.Add(new Variant(20), "16" + ((isMXRadio) ? "QAM" : "TCM"));
            my_mod_type_list.Add(new Variant(22), "64" + ((isMXRadio) ? "QAM" : "TCM"));
            my_mod_type_list.Add(new Variant(23), "128" + ((isMXRadio) ? "QAM" : "TCM"));
            my_mod_type_list.Add(new Variant(24), "256" + ((isMXRadio) ? "QAM" : "TCM"));
            my_mod_type_list.Add(new Variant(34), "QPSK  ");
            my_mod_type_list.Add(new Variant(36), "16" + ((isMXRadio) ? "QAM" : "TCM") + "  ");
            my_mod_type_list.Add(new Variant(37), "32" + ((isMXRadio) ? "QAM" : "TCM") + "  ");
            my_mod_type_list.Add(new Variant(38), "64" + ((isMXRadio) ? "QAM" : "TCM") + "  ");
            my_mod_type_list.Add(new Variant(39), "128" + ((isMXRadio) ? "QAM" : "TCM") + "  ");


            // Create the evaluated options list.
            evaluated_list.Clear();
            evaluated_list.Add(new Variant(2), "Activated");
            evaluated_list.Add(new Variant(1), "*Unactivated");
            evaluated_list.Add(new Variant(0), "UNEVALUATED");

            // Populate the controls list.
            controls.Clear();
            
            // Each name here is the key used by the Bind calls in the loop below, so a renamed key
            // must change in both places.
            controls.AddObject(lbl_ModulationInstalled, "ModulationInstalled");
            controls.AddObject(lbl_TotalCapacityInstalled, "TotalCapacityInstalled");
            controls.AddObject(lbl_100BaseTInstalled, "100BaseTInstalled");
            controls.AddObject(lbl_GainCurrent, "GainCurrent");
            controls.AddObject(lbl_TotalCapacityCurrent, "TotalCurCap");
            controls.AddObject(lbl_100BaseTCurrent, "100BaseTCurrent");
            controls.AddObject(lbl_100BaseTCurrent2, "100BaseTCurCap");
            controls.AddObject(lbl_NeBwInstalled, "BwInstalled");
            controls.AddObject(lbl_SLCapacityInstalled, "SLCapacityInstalled");
            controls.AddObject(lbl_NeLimAInstalled, "LimAInstalled");
            controls.AddObject(lbl_NeLimBInstalled, "LimBInstalled");
            controls.AddObject(lbl_LeftModulation, "Modulation");
            controls.AddObject(lbl_NeBwConfig, "BwConfig");
            controls.AddObject(lbl_NeLimAConfig, "LimAConfig");
            controls.AddObject(lbl_NeLimACapacity, "LimACurCap");
            controls.AddObject(lbl_NeLimBConfig, "LimBConfig");
            controls.AddObject(lbl_NeLimBCapacity, "LimBCurCap");
            controls.AddObject(lbl_ModulationProposed, "ModulationProposed");
            controls.AddObject(lbl_GainProposed, "GainProposed");
            controls.AddObject(cmb_NeBwProposed, "PropBandwidth");
            controls.AddObject(lockedCheckBox, "lockedCheckBox");
            controls.AddObject(txt_TotalCapacityProposed, "TotalPropCap");
            controls.AddObject(cmb_NeLimAProposed, "LimAPropType");
            controls.AddObject(txt_NeLimAPropCap, "LimAPropCap");
            controls.AddObject(cmb_NeLimBProposed, "LimBPropType");
            controls.AddObject(txt_NeLimBPropCap, "LimBPropCap");
            controls.AddObject(cmb_100BaseTProposed, "100BaseTPropType");
            controls.AddObject(txt_100BaseTPropCap, "100BaseTPropCap");
            controls.AddObject(lbl_Evaluated, "Evaluated");
			
            // On HE radios this moves lbl_Evaluated into the ACM button's slot, and cmdACMMode is
            // hidden on HE radios just below.
            manageLblEvaluated(isHERadio);
            
            cmdACMMode.setVisible(!isHERadio);

            // Needed before the loop, which starts DPM status polling only for this radio.
            localRadioIndex = EM_Support.EM_GetLocalRadio(1);

            // Setup the lim type lists by copying the LIM Type to each
            // lim_type_list for each radio.
            for (i = 1; i <= 4; i++) {
                my_lim_type_list[i][1] = new IL_List();
                my_lim_type_list[i][2] = new IL_List();

                // Trap for LIM A type changes and modify the LIM Type
                // list when need be.
                cur_element = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(i,1, 0);
                // Fills the list for the installed type now; a trap on this element later refills
                // it through handleEventCollectionEvent.
                setup_lim_list(cur_element);
                getmy_event_collection().AddEventHandler(cur_element);

                // Trap for LIM B type changes and modify the LIM Type
                // list when need be.
                cur_element = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(i, 2, 0);
                setup_lim_list(cur_element);
                getmy_event_collection().AddEventHandler(cur_element);

                // Trap radio availability so we know if the user disconnects
                // the radio.
                cur_element = EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(i, 0, 0);
                // A change reaches loadUnload, which unloads the form when the local radio is no
                // longer available.
                getmy_event_collection().AddEventHandler(cur_element);

                // Create a new "Form" instance to bind the fields.
                new_form = new IL_Form();
                // Bind the new form to the form manager.
                new_form.Bind(getmy_form_mgr(), tmrFlashRate);

                // Each binding pairs a control name with this radio's element and, where given,
                // the list that turns the element value into text.
                new_form.BindLabel("ModulationInstalled", (IL_Label)null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrRadStatModulationInst").globalObject(i, 0, 0), my_mod_type_list);

                new_form.BindLabel("BwInstalled", (IL_Label)null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrRadStatIFBoardType").globalObject(i, 0, 0), EM_Global.EM_RadioTypeData.getBandwidthList());
				
				// Created for every radio so userEvent and initListeners can use it; on radios
				// other than 8000750 it is bound to the "Empty" element instead of the licensed
				// capacity.
				slCapacity[i] = new IL_Label();
				// Licensed capacity is only bound on 8000750 radios
				if (isMXRadio) {
					new_form.BindLabel("SLCapacityInstalled", slCapacity[i], (VbLabel) null, 
						EM_Global.DataDict.getItem("mnPrIDUConfStatLicCapacity").globalObject(i, 0, 0), (IL_List)null);
				} else {
					new_form.BindLabel("SLCapacityInstalled", slCapacity[i], (VbLabel) null, 
						EM_Global.DataDict.getItem("Empty").globalObject(i, 0, 0), (IL_List)null);
				}

                new_form.BindLabel("LimAInstalled", (IL_Label)null, (VbLabel) null, EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(i, 1, 0), EM_Global.EM_LimTypeList);

                new_form.BindLabel("LimBInstalled", (IL_Label)null, (VbLabel) null, EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(i, 2, 0), EM_Global.EM_LimTypeList);

                new_form.BindLabel("TotalCapacityInstalled", (IL_Label)null, (VbLabel) null,  EM_Global.DataDict.getItem("mnPrSysConfThroughPut").globalObject(i, 0, 0), (IL_List)null);
                new_form.BindLabel("100BaseTInstalled", (IL_Label)null, (VbLabel) null,  EM_Global.DataDict.getItem("mnPrIDUConfIntEthStatusInst").globalObject(i, 0, 0), EM_IsLicensedList); 

                // Kept in fields so userEvent can tell which radio's current capacity label fired.
                my_total_curcap[i] = new IL_Label();
                my_lim_a_curcap[i] = new IL_Label();
                my_lim_b_curcap[i] = new IL_Label();
                my_ethernet_curcap[i] = new IL_Label();

                new_form.BindLabel("Modulation", (IL_Label)null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrRadStatModulationConf").globalObject(i, 0, 0), my_mod_type_list);
                new_form.BindLabel("BwConfig", (IL_Label)null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrIDUConfIFBandwidthConf").globalObject(i, 0, 0), EM_Global.EM_RadioTypeData.getBandwidthList());
                new_form.BindLabel("GainCurrent", (IL_Label)null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrRadStatSysGainConf").globalObject(i, 0, 0), (IL_List)null);

                new_form.BindLabel("TotalCurCap", my_total_curcap[i], (VbLabel) null,  EM_Global.DataDict.getItem("mnPrIDUConfCapacityConf").globalObject(i, 0, 0), (IL_List)null);
                new_form.BindLabel("LimAConfig", (IL_Label)null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrLIMConfTypeConf").globalObject(i, 1, 0), EM_Global.EM_LimTypeList);
                new_form.BindLabel("LimACurCap", my_lim_a_curcap[i], (VbLabel) null,   EM_Global.DataDict.getItem("mnPrLIMConfCapacityConf").globalObject(i, 1, 0), (IL_List)null); 
                new_form.BindLabel("LimBConfig", (IL_Label)null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrLIMConfTypeConf").globalObject(i, 2, 0), EM_Global.EM_LimTypeList); 
                new_form.BindLabel("LimBCurCap", my_lim_b_curcap[i], (VbLabel) null,  EM_Global.DataDict.getItem("mnPrLIMConfCapacityConf").globalObject(i, 2, 0), (IL_List)null); 
                new_form.BindLabel("100BaseTCurrent", (IL_Label)null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrIDUConfIntEthStatusConf").globalObject(i, 0, 0), EM_100BaseTInstalledList);
                new_form.BindLabel("100BaseTCurCap", my_ethernet_curcap[i], (VbLabel) null,  EM_Global.DataDict.getItem("mnPrIDUConfIntEthCapacityConf").globalObject(i, 0, 0), (IL_List)null); 
                new_form.BindLabel("ModulationProposed", (IL_Label)null, (VbLabel) null, EM_Global.DataDict.getItem("mnPrRadStatModulationProp").globalObject(i, 0, 0), my_mod_type_list);
                new_form.BindLabel("GainProposed", (IL_Label)null, (VbLabel) null,  EM_Global.DataDict.getItem("mnPrRadStatSysGainProp").globalObject(i, 0, 0), (IL_List)null);

                // Proposed controls owned by this form; Apply copies their values into the hidden
                // elements through the updateDBFrom methods.
                prop_bandwidth[i] = new IL_ComboBox();
                my_total_propcap[i] = new IL_TextBox();
                lim_a_proptype[i] = new IL_ComboBox();
                my_lim_a_propcap[i] = new IL_TextBox();
                lim_b_proptype[i] = new IL_ComboBox();
                my_lim_b_propcap[i] = new IL_TextBox();
                ethernet_proptype[i] = new IL_ComboBox();
                my_ethernet_propcap[i] = new IL_TextBox();

                new_form.BindComboBox("PropBandwidth", prop_bandwidth[i], (ComboBox) null, EM_Global.DataDict.getItem("PropBandwidth").globalObject(i, 0, 0), EM_Global.EM_RadioTypeData.getBandwidthList());
                new_form.BindTextBox("TotalPropCap", my_total_propcap[i], (TextBoxCtrl) null, EM_Global.DataDict.getItem("TotalPropCap").globalObject(i, 0, 0));
                new_form.BindComboBox("LimAPropType", lim_a_proptype[i], (ComboBox) null, EM_Global.DataDict.getItem("LimAPropType").globalObject(i, 1, 0), my_lim_type_list[i][1]);
                new_form.BindTextBox("LimAPropCap", my_lim_a_propcap[i], (TextBoxCtrl) null, EM_Global.DataDict.getItem("LimAPropCap").globalObject(i, 1, 0));
                new_form.BindComboBox("LimBPropType", lim_b_proptype[i], (ComboBox) null, EM_Global.DataDict.getItem("LimBPropType").globalObject(i, 2, 0), my_lim_type_list[i][2]);
                new_form.BindTextBox("LimBPropCap", my_lim_b_propcap[i], (TextBoxCtrl) null, EM_Global.DataDict.getItem("LimBPropCap").globalObject(i, 2, 0));
                new_form.BindComboBox("100BaseTPropType", ethernet_proptype[i], (ComboBox) null, EM_Global.DataDict.getItem("100BaseTPropType").globalObject(i, 0, 0), EM_100BaseTInstalledList);
                new_form.BindTextBox("100BaseTPropCap", my_ethernet_propcap[i], (TextBoxCtrl) null,  EM_Global.DataDict.getItem("100BaseTPropCap").globalObject(i, 0, 0));
				
				// Index 2 of the SIM_DpmPolicyConfs element holds this radio's lock value.
				final int modemLockIndex = 2;
                modemLockedCheckbox[i] = new IL_CheckBox();
                new_form.BindCheckBox("lockedCheckBox", modemLockedCheckbox[i], null, EM_Global.DataDict.getItem("SIM_DpmPolicyConfs").globalObject(i, modemLockIndex, 0), null);
                // Hidden control bindings
                new_form.BindLabel("HiddenPropBandwidth", null, null, EM_Global.DataDict.getItem("mnPrIDUConfIFBandwidthProposed").globalObject(i, 0, 0), (IL_List)null);
                // These bindings have no visible control. They give each form an element per
                // proposed value that the updateDBFrom methods fetch by name to send, and that the
                // poll group carries for displayPolledProposedData.
                new_form.BindLabel("HiddenTotalPropCap", null, null, EM_Global.DataDict.getItem("mnPrIDUConfCapacityProp").globalObject(i, 0, 0), (IL_List)null);
                new_form.BindLabel("HiddenLimAPropType", null, null,  EM_Global.DataDict.getItem("mnPrLIMConfTypeProposed").globalObject(i, 1, 0), (IL_List)null);
                new_form.BindLabel("HiddenLimAPropCap", null, null, EM_Global.DataDict.getItem("mnPrLIMConfCapacityProp").globalObject(i, 1, 0), (IL_List)null);
                new_form.BindLabel("HiddenLimBPropType", null, null, EM_Global.DataDict.getItem("mnPrLIMConfTypeProposed").globalObject(i, 2, 0), (IL_List)null);
                new_form.BindLabel("HiddenLimBPropCap", null, null,  EM_Global.DataDict.getItem("mnPrLIMConfCapacityProp").globalObject(i, 2, 0), (IL_List)null);
                new_form.BindLabel("Hidden100BaseTPropType", null, null, EM_Global.DataDict.getItem("mnPrIDUConfIntEthStatusProp").globalObject(i, 0, 0), (IL_List)null);
                new_form.BindLabel("Hidden100BaseTPropCap", null, null, EM_Global.DataDict.getItem("mnPrIDUConfIntEthCapacityProp").globalObject(i, 0, 0), (IL_List)null);
				// ACM mode is only bound on 8000750 radios
				if (isMXRadio) {
					new_form.BindLabel("HiddenACMMode", null, null, EM_Global.DataDict.getItem("mnPrAcmModeConf").globalObject(i, 0, 0), (IL_List)null);
				}
                // The Evaluated status is shown through evaluated_list.
                new_form.BindLabel("Evaluated", null, null,  EM_Global.DataDict.getItem("SIM_PayloadEvalStatus").globalObject(i, 0, 0), evaluated_list);
                // Bind the FormSelector
                getselector().Bind(i, "Payload", new_form, -1, controls, null);

                // Start the GetAll group.
                PL_Group grp = new PL_Group();
                // Add all the elements to the group.
                new_form.AddPollElements(grp);
                // Bind the group to the form.
                set_all_get_group(i, grp);

                // Register the listeners on this radio's controls.
                initListeners(i, this);
                // Populate proposed data fields
                initProposedData(i);
                
                // Start polling modem status in form specific poll group.
                if (i == localRadioIndex) {
					// DPM status is polled only for the local radio, and only when it is one of 1
					// to 4.
					startPollingDpmStatus();
				}
            }

            // Add trap on local radio for unloading.
            localRadioElement = EM_Global.DataDict.getItem("mnPrLinkStatLocalRadioIndex").globalObject(0, 0, 0);
            localRadioElement.addUserEventListener(this);

            // Bind the radio tab.
            radio_tab.Bind(tab_Left, txt_LeftRadioName, 2);
            // Bind the RadioTab to the selector.
            radio_tab.BindSelector(getselector(), "Payload");
            // Set the default radio.
            boolean saveIgnoreCtlEvents = ignoreCtlEvents;
            // Selecting the local tab fires control updates; the guard keeps them from being taken
            // as user edits.
            ignoreCtlEvents = true;
            radio_tab.SelectRadio(localRadioIndex);
            ignoreCtlEvents = saveIgnoreCtlEvents;

            // Only radios reported available without error are asked for data now; their counters
            // start at 0, so these requests go out at once.
            for (i = 1; i <= 4; i++) {
				PL_Element availElem = EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(i, 0, 0);
				if (availElem.getErrorId() == 0 && availElem.getValue().toBoolean()) {
					getAllData(i);
				}
			}

            // 5000 ms per tick; with the throttle this asks for the selected radio's data on every
            // third tick.
            tmrPolling.setInterval(5000);
            tmrPolling.addActionListener(this);
            tmrPolling.setEnabled(true);
            
            setLIMLabelText(EM_Support.EM_GetLocalRadio());

            // Only the local radio's DPM status is watched, while policy and ACM mode elements are
            // watched for all four radios.
            dpmStatusElem = EM_Global.DataDict.getItem("mnPrSysConfDpmStatus").globalObject(localRadioIndex, 0, 0);
            getmy_event_collection().AddEventHandler(dpmStatusElem);
            for (int radio = 1; radio <= 4; radio++) {
                dpmPolicyElem[radio] = EM_Global.DataDict.getItem("mnPrSysConfDpmPolicy").globalObject(radio, 0, 0);
                getmy_event_collection().AddEventHandler(dpmPolicyElem[radio]);
            }
			for (int radio = 1; radio <= 4; radio++) {
                acmModeElem[radio] = EM_Global.DataDict.getItem("mnPrAcmModeConf").globalObject(radio, 0, 0);
                getmy_event_collection().AddEventHandler(acmModeElem[radio]);
            }
			// Sets the initial lock, access, DACS and ACM state from the elements just registered;
			// radio 1's policy and ACM mode fill the button texts until a tab change calls
			// stateChanged.
			setLockedCheckBoxEnabled();
            setGeneralProposedCtlAccess();
            handleDpmPolicyChange(1);
            handleDACSEnabledChange();
            handleACMModeChange(1);
            
            // Done last because handleDACSEnabledChange can enable it when channel-centric mode is
            // on.
            cmdApply.setEnabled(false);

            // ACM is only available on 8000750 radios
            cmdACMMode.setEnabled(isMXRadio);
            
            // Grey out the licensed capacity labels on other radios
			Color labelColor = (isMXRadio) ? Color.black : new Color(0xAAAAAA);
			lbl_SLCapacityInstalled.setForeground(labelColor);
			lbl_SLCapacityInstalled_Label.setForeground(labelColor);
			lbl_SLCapacityInstalled_Label1.setForeground(labelColor);
            
            // Feature list events reach userEvent; Form_Unload removes this listener.
            EM_Global.EM_FeatureList.addUserEventListener(this);
            
            // Logs each radio's LimAPropCap as loaded.
            dumpLocalData("frm_Payload.FormLoad()");
            
        } catch (Exception ex) {
            evvatix.util.Err.set(ex, "Form_Load");
        }
    }

    /**
     * Removes the label from both containers before adding it to one, so repeated calls never
     * leave it in two places. On HE radios it goes into the button panel at the ACM button's
     * constraints; otherwise it returns to the main layout with its stored z-order so overlapping
     * controls draw in the expected order.
     */
    private void manageLblEvaluated(boolean isHERadio) {
		remove(lbl_Evaluated);           				// remove lbl_Evaluated from panel in formlayout
		buttonPanel.remove(lbl_Evaluated);           	// remove lbl_Evaluated from panel in buttonlayout
		if (isHERadio) {
			buttonPanel.add(lbl_Evaluated, cmdACMModeLayoutConstraints);	  // add lbl_Evaluated to panel at the ACMMode position in buttonlayout
		}
		else {
			add(lbl_Evaluated, lblEvaluatedLayoutConstraints);               // add lbl_Evaluated to panel at the default position in formlayout
			setComponentZOrder(lbl_Evaluated, lblEvaluatedZOrder);           // set the overlapping component according to the ZOrder
		}
	}

    /**
     * Undoes Form_Load in order: timers and the DPM poll stop first so no tick or poll answer
     * arrives during teardown, then each radio's traps, control listeners and poll group are
     * released, and finally the collection, command, form manager, tab and selector. Exceptions go
     * to Err.set.
     */
    @Override
    public void Form_Unload(int Cancel) {
        try {
            int                     rad;
            int                     lim_id;
            PL_Element              cur_element;

            EM_Global.DataDict.getItem("mnPrIDUConfIntEthStatusConf").globalObject(1, 0, 0);

            // Unplug the FeatureList event listener
            EM_Global.EM_FeatureList.removeUserEventListener(this);

            // Disable the form's timers.
            tmrFlashRate.setEnabled(false);
            tmrPolling.setEnabled(false);
            tmrPolling.removeActionListener(this);

            // The poll info exists only if the local radio matched one of 1 to 4 during Form_Load.
            if (dpmStatusPollInfo != null) {
                EM_Global.PL_Controller.StopPolling(dpmStatusPollInfo);
                dpmStatusPollInfo = null;
            }

            for (rad = 1; rad <= 4; rad++) {
                // Remove trap for LIM A type changes.
                cur_element = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(rad, 1, 0);
                getmy_event_collection().RemoveEventHandler(cur_element);

                // Remove trap for LIM B type changes.
                cur_element = EM_Global.DataDict.getItem("SIM_ExtLIMConfTypeInstalled").globalObject(rad, 2, 0);
                getmy_event_collection().RemoveEventHandler(cur_element);

                // Remove trap on radio availability.
                cur_element = EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(rad, 0, 0);
                getmy_event_collection().RemoveEventHandler(cur_element);

                // Unplug the IL_List objects from the lim type lists
                // destroy the lim type list.
                for (lim_id = 1; lim_id <= 2; lim_id++) {
					my_lim_type_list[rad][lim_id] = null;
				}

                // Remove the control listeners.
                initListeners(rad, null);

                // Clear the "changed" flags on the controls.
                setControlApplied(my_total_propcap[rad]);
                setControlApplied(my_lim_a_propcap[rad]);
                setControlApplied(my_lim_b_propcap[rad]);
                setControlApplied(my_ethernet_propcap[rad]);
				
				// Passing null detaches this form from the radio's poll group and drops the group.
				set_all_get_group(rad, null);

            }

            // Stops the reload that a local radio index change would trigger.
            localRadioElement.removeUserEventListener(this);
            cur_element = EM_Global.DataDict.getItem("mnPrSysConfDpmStatus").globalObject(localRadioIndex, 0, 0);
            getmy_event_collection().RemoveEventHandler(cur_element);
            for (rad = 1; rad <= 4; rad++) {
                getmy_event_collection().RemoveEventHandler(dpmPolicyElem[rad]);
                getmy_event_collection().RemoveEventHandler(acmModeElem[rad]);
            }

            // Destroy the event collection.
            setmy_event_collection((PL_EventCollection) null);

            // Remove the command button event handlers.
            cmdConfModem.removeActionListener(this);
            cmdEvalConf.removeActionListener(this);

            // Unbind the SCP command.
            setmy_scp_command((PL_ScpCommand) null);

            // Unbind the FormMgr.
            getmy_form_mgr().Unbind();
            // Unbound before the reference is dropped so the manager releases this form and its
            // close button.
            setmy_form_mgr((IL_FormMgr) null);

            // Destroy my form selector.
            radio_tab.Unbind();
            radio_tab = (IL_RadioTab) null;
            // The selector is unbound before being cleared, after the radio tab that drives it.
            getselector().Unbind();
            setselector((IL_FormSelector) null);

            // Store Form coordinates for next use when re-instantiating instance
            // of this form.
            EM_Support.writeFormCoordinates(this);

            // Logs each radio's LimAPropCap at teardown.
            dumpLocalData("frm_Payload.FormUnload()");
        } catch (Exception ex) {
            evvatix.util.Err.set(ex, "Form_Unload");
        }
    }

	/**
	 * Texts read LIM A, LIM B and Integrated 100BaseT unless the radio is 8000750 or HE32, where
	 * they read Microbus, TLI and Integrated Ethernet. They depend only on those two flags, not on
	 * the radio argument.
	 */
	private void setLIMLabelText(int radio) {
		String limAText = ( !isMXRadio && !isHE32 ) ? "LIM A" : "Microbus";
		String limBText = ( !isMXRadio && !isHE32 ) ? "LIM B" : "TLI";
            
		lbl_LimAInstalled_0.setText(limAText);
		lbl_LimAInstalled_1.setText(limAText);
		lbl_LimAInstalled_2.setText(limAText);
		lbl_LimBInstalled_0.setText(limBText);
		lbl_LimBInstalled_1.setText(limBText);
		lbl_LimBInstalled_2.setText(limBText);

		String labelTextIE = ( !isMXRadio && !isHE32 ) ? "Integrated 100BaseT" : "Integrated Ethernet";
		lbl_100BaseTInstalled_Label.setText(labelTextIE);	
		lbl_100BaseTCurrent_Label.setText(labelTextIE);	
		lbl_100BaseTProposed_Label.setText(labelTextIE);	
	}

	/**
	 * Guests (IsMibReadOnly true) get a read-only, disabled box; others get an editable, enabled
	 * one. Content style 8 is set in both cases.
	 */
	private void setTextBoxEditable(IL_TextBox ctl) {
		boolean isReadOnly = isGuest();
		ctl.setIsReadOnly(isReadOnly);
		TextBox txtBox = (TextBox)ctl.getVbControl();
		txtBox.setEditable(!isReadOnly);
		txtBox.setEnabled(!isReadOnly);
		txtBox.setContentStyle(8);
	}

	private void setTextBoxReadOnly(IL_TextBox ctl) {
		ctl.setIsReadOnly(true);
	}

	/**
	 * Reads the IsMibReadOnly global on every call, so a change takes effect at the next access
	 * check.
	 */
	private boolean isGuest() {
		return EM_Global.DataDict.getItem("IsMibReadOnly").globalObject(0, 0, 0).getValue().toBoolean();
	}
	
	/**
	 * Gives all eight proposed controls of each radio's form the same read-only state, with the
	 * guard raised so these updates are not taken as edits. Called after load and when
	 * channel-centric mode changes.
	 */
	private void setGeneralProposedCtlAccess() {
		boolean saveIgnoreCtlEvents = ignoreCtlEvents;
		ignoreCtlEvents = true;

		for (int radio_id = 1; radio_id <= 4; radio_id++) {
			boolean isReadOnly = isPropCtlsReadOnly(radio_id);
			IL_Form form = getselector().GetBoundForm(radio_id);
			form.getItem("PropBandwidth").setIsReadOnly(isReadOnly);
			form.getItem("TotalPropCap").setIsReadOnly(isReadOnly);
			form.getItem("LimAPropType").setIsReadOnly(isReadOnly);
			form.getItem("LimAPropCap").setIsReadOnly(isReadOnly);
			form.getItem("LimBPropType").setIsReadOnly(isReadOnly);
			form.getItem("LimBPropCap").setIsReadOnly(isReadOnly);
			form.getItem("100BaseTPropType").setIsReadOnly(isReadOnly);
			form.getItem("100BaseTPropCap").setIsReadOnly(isReadOnly);
		}

		ignoreCtlEvents = saveIgnoreCtlEvents;
	}

	/**
	 * Worked cases: a guest gets read-only for every radio; otherwise the local radio is editable,
	 * and any other radio only in channel-centric mode.
	 */
	private boolean isPropCtlsReadOnly(int radio_id) {
        return isGuest() ||
               (radio_id != localRadioIndex && !isChannelCentricMode);
	}

	/**
	 * When the label's element reads without error, its value is not 1 and the label shows "0",
	 * the text becomes "<1" and the Variant passed in from the event is set true; otherwise
	 * nothing changes.
	 */
	private void update_current_cap(Variant action_complete, IL_Label cur_label) {
		try {
            if ((cur_label.getElementId().getErrorId() == 0 
                 && cur_label.getElementId().getValue().toInt() != 1)
                && (cur_label.getValue().equals("0"))) {
				cur_label.getVbControl().setText("<1");
				action_complete.set(true);
			}
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "update_current_cap");
		}
	}

	/**
	 * Object index 1 gives the radio and index 2 the LIM; a read error is treated as installed
	 * type 1. The list is cleared and refilled in EM_LimTypeList order with every type
	 * my_config_matrix allows for the installed type. Example: installed type 4 on a radio that is
	 * not HE yields types 1, 2, 3 and 4.
	 */
	private void setup_lim_list(PL_Element type_element) {
		try {
			int             lim_type = 0;
			IL_ListEntry    cur_entry = null;
			int             ncur_entry;
			int             radio_id = 0;
			int             lim_id = 0;
			boolean         isHE118 = EM_Global.EM_RadioTypeData.isHERadio();
			boolean         isMX = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");
			IL_List         lim_list = null;
    
			radio_id = type_element.objectId.getIndex(1);
			lim_id = type_element.objectId.getIndex(2);
			if (type_element.getErrorId() == 0) {
				lim_type = type_element.getValue().toInt();
			} else {
				lim_type = 1;
			}

			lim_list = my_lim_type_list[radio_id][lim_id];
			lim_list.Clear();
			
			for (ncur_entry = 1; ncur_entry <= EM_Global.EM_LimTypeList.getCount(); ncur_entry++) {
				cur_entry = EM_Global.EM_LimTypeList.getItem(new Variant(ncur_entry));
				int alternateLIMType = cur_entry.Value.toInt();
			
				// HE radios keep every allowed type; other radios drop HE-only types except type
				// 33 on 8000750 radios.
				if (my_config_matrix[lim_type][alternateLIMType]) {
					// Hide HE-only LIM types on other radios
					if (isHE118 
						|| !isValidLIMType[isHE118OnlyLIM_Index][alternateLIMType]
						|| isMX && alternateLIMType == 33) {
						lim_list.Add(cur_entry.Value, cur_entry.Key);
					}     	 
				}
			}
		
			adjustDS1E1Types(radio_id, lim_id, lim_type);
			
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "setup_lim_list");
		}
	}

	/**
	 * For types 25, 26, 32 and 41 it returns the value of the entry getItem gives for Variant 2
	 * from this radio's LIM list; other types come back unchanged. Because [t][t] is false for
	 * these four, the list never holds the installed type itself.
	 */
	private int adjustDS1E1Types(int radio_id, int lim_id, int lim_type) {
		// Set LIM A to appropriate DS1E1, if required
		if ((lim_type == 26)
			|| (lim_type == 25)
			|| (lim_type == 32)
			|| (lim_type == 41)) {
			lim_type = my_lim_type_list[radio_id][lim_id].getItem(new Variant(2)).Value.toInt();
		}
		return lim_type;
	}
        
	/**
	 * Text that does not parse, such as "(?)" or an empty box, counts as 0. Example: total 100,
	 * LIM A 16, LIM B 32, Ethernet 70 gives -18; if the total may be raised it becomes 118 and
	 * unused shows 0, otherwise unused shows "- ".
	 */
	private void updateUnusedPropCap(int radio_id, boolean isTotalPropCapModifiable) {
		String unusedCapText;
		int totalPropCap = 0;
		try {
			totalPropCap = Integer.parseInt(my_total_propcap[radio_id].getValue());
		} catch (NumberFormatException ignore) {
		}
		int limAPropCap = 0;
		try {
			limAPropCap = Integer.parseInt(my_lim_a_propcap[radio_id].getValue());
		} catch (NumberFormatException ignore) {
		}
		int limBPropCap = 0;
		try {
			limBPropCap = Integer.parseInt(my_lim_b_propcap[radio_id].getValue());
		} catch (NumberFormatException ignore) {
		}
		int intEthPropCap = 0;
		try {
			intEthPropCap = Integer.parseInt(my_ethernet_propcap[radio_id].getValue());
		} catch (NumberFormatException ignore) {
		}

		int unusedPropCap = totalPropCap - limAPropCap - limBPropCap - intEthPropCap;
        unusedCapText = "" + unusedPropCap;
        // A negative result means the parts exceed the total.
        if (unusedPropCap < 0) {
        	if (isTotalPropCapModifiable) {
				boolean saveIgnoreCtlEvents = ignoreCtlEvents;
				ignoreCtlEvents = true;

				// The guard keeps textValueChanged from setting isTotalPropCapModified for this
				// automatic raise, while setIsChanged(true) still makes Apply send the new total.
				my_total_propcap[radio_id].setValue("" + (totalPropCap - unusedPropCap));
				my_total_propcap[radio_id].getElementId().setValue(new Variant(totalPropCap - unusedPropCap));
				my_total_propcap[radio_id].setIsChanged(true);

				ignoreCtlEvents = saveIgnoreCtlEvents;

				unusedPropCap = 0;
				unusedCapText = "" + unusedPropCap;
        	} else {
        		// "- " marks over-allocation when the total may not be raised.
        		unusedCapText = "- ";
        	}
        }
        // The label is only written when its text differs, avoiding a change event for an
        // identical value.
        if (!lbl_UnusedCapProposed.getText().equals(unusedCapText)) {
			lbl_UnusedCapProposed.setText(unusedCapText);
		}
	}
	
	/**
	 * Reads the active form's current capacity elements, counting any with an error as 0, and
	 * clamps at 0. Example: total 100, LIM A 16, LIM B 0, Ethernet 50 shows 34; total 20 with LIM
	 * A 24 shows 0.
	 */
	private void updateUnusedCurCap(int radio_id) {
        IL_Form form = getselector().GetActiveForm();
        int totalCurCap = 0;
    	if (form.getItem("TotalCurCap").getElementId().getErrorId() == 0) {
    		totalCurCap = form.getItem("TotalCurCap").getElementId().getValue().toInt();
    	}
        int limACurCap = 0;
    	if (form.getItem("LimACurCap").getElementId().getErrorId() == 0) {
    		limACurCap = form.getItem("LimACurCap").getElementId().getValue().toInt();
    	}
        int limBCurCap = 0;
    	if (form.getItem("LimBCurCap").getElementId().getErrorId() == 0) {
    		limBCurCap = form.getItem("LimBCurCap").getElementId().getValue().toInt();
    	}
        int intEthCurCap = 0;
    	if (form.getItem("100BaseTCurCap").getElementId().getErrorId() == 0) {
    		intEthCurCap = form.getItem("100BaseTCurCap").getElementId().getValue().toInt();
    	}
		int unusedCurCap = totalCurCap - limACurCap - limBCurCap - intEthCurCap;
        if (unusedCurCap < 0) {
 			unusedCurCap = 0;
       }
        lbl_UnusedCapCurrent.setText("" + unusedCurCap);
	}

	/**
	 * Any proposed Ethernet value other than 2 counts as installed.
	 */
	private boolean getIsEthernetInstalled(int radio_id) {
        return ((ethernet_proptype[radio_id].getValue()).toInt() != ETHERNET_NOT_INSTALLED);
	}
	
	/**
	 * Example: LIM A type 7 and LIM B type 4 on the local radio for a non-guest make LIM A's
	 * capacity editable and LIM B's read-only. Both type values index arrays of 50, so combo
	 * values must stay within 0 to 49.
	 */
	private void setSpecificPropCapCtlAccess(int radio_id) {
		int limAType = (lim_a_proptype[radio_id].getValue()).toInt();
		int limBType = (lim_b_proptype[radio_id].getValue()).toInt();
		boolean isEthernetInstalled = getIsEthernetInstalled(radio_id);
		boolean limAIsEthernet = isValidLIMType[isEthernetLIM_Index][limAType];
		boolean limBIsEthernet = isValidLIMType[isEthernetLIM_Index][limBType];
		
		boolean isReadOnly = isPropCtlsReadOnly(radio_id);
		my_lim_a_propcap[radio_id].setIsReadOnly(!limAIsEthernet || isReadOnly);
		my_lim_b_propcap[radio_id].setIsReadOnly(!limBIsEthernet || isReadOnly);
		my_ethernet_propcap[radio_id].setIsReadOnly(!isEthernetInstalled || isReadOnly);
		
		txt_NeLimAPropCap.setEditable(limAIsEthernet && !isReadOnly);
		txt_NeLimBPropCap.setEditable(limBIsEthernet && !isReadOnly);
		txt_100BaseTPropCap.setEditable(isEthernetInstalled && !isReadOnly);
	}
	
	/**
	 * This form is removed first, then the given listener is added if non-null, so passing null
	 * only detaches; a null control is skipped.
	 */
	public void setIL_CtlListener(IL_Control ctrl, UserEventListener listener) {
		try {
			if (ctrl != null) {
				ctrl.removeUserEventListener(this);
				if (listener != null) {
					ctrl.addUserEventListener(listener);
				}
			}
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "setIL_CtlListener");
		}
	}

	public PL_ScpCommand getmy_scp_command() {
		return my_scp_command;
	}

	/**
	 * Detaching from the old command before storing the new one keeps a finished command's events
	 * out of userEvent; null only detaches.
	 */
	public void setmy_scp_command(PL_ScpCommand arg1) {
		try {
			if (my_scp_command != null) {
				my_scp_command.removeUserEventListener(this);
			}
			my_scp_command = arg1;
			if (my_scp_command != null) {
				my_scp_command.addUserEventListener(this);
			}
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "setmy_scp_command");
		}
	}
	
	
	public PL_ScpCommand getmy_revert_scp_command() {
		return my_revert_scp_command;
	}

	/**
	 * Same detach-then-attach rule for the revert command, whose completion continues the revert
	 * chain.
	 */
	public void setmy_revert_scp_command(PL_ScpCommand arg1) {
		try {
			if (my_revert_scp_command != null) {
				my_revert_scp_command.removeUserEventListener(this);
			}
			my_revert_scp_command = arg1;
			if (my_revert_scp_command != null) {
				my_revert_scp_command.addUserEventListener(this);
			}
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "setmy_scp_command");
		}
	}


	public PL_EventCollection getmy_event_collection() {
		return my_event_collection;
	}

	/**
	 * Same rule; Form_Unload passes null to stop trap events reaching userEvent.
	 */
	public void setmy_event_collection(PL_EventCollection arg1) {
		try {
			if (my_event_collection != null) {
				my_event_collection.removeUserEventListener(this);
			}
			my_event_collection = arg1;
			if (my_event_collection != null) {
				my_event_collection.addUserEventListener(this);
			}
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "setmy_event_collection");
		}
	}

	public PL_Group get_all_get_group(int radio_id) {
		return all_get_group[radio_id];
	}

	/**
	 * radio_id must lie in 0 to 4; the old group stops reporting here before the new one is
	 * attached.
	 */
	public void set_all_get_group(int radio_id, PL_Group arg1) {
		try {
			if (all_get_group[radio_id] != null) {
				all_get_group[radio_id].removeUserEventListener(this);
			}
			all_get_group[radio_id] = arg1;
			if (all_get_group[radio_id] != null) {
				all_get_group[radio_id].addUserEventListener(this);
			}

		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "set_all_get_group");
		}
	}

	/**
	 * Must run before SetData so a type 56 answer finds the group in setGroupList with this form
	 * listening.
	 */
	public void add_set_group(PL_Group arg1) {
		try {
			setGroupList.add(arg1);
			arg1.addUserEventListener(this);
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "add_set_group");
		}
	}

	/**
	 * Called once per answer from handleSetGroupResponse, so a group stops reporting after its
	 * first response.
	 */
	public void remove_set_group(PL_Group arg1) {
		try {
			arg1.removeUserEventListener(this);
			setGroupList.remove(arg1);
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "remove_set_group");
		}
	}

	public IL_FormMgr getmy_form_mgr() {
		return my_form_mgr;
	}

	public void setmy_form_mgr(IL_FormMgr arg1) {
		try {
			if (my_form_mgr != null) {
				my_form_mgr.removeUserEventListener(this);
			}
			my_form_mgr = arg1;
			if (my_form_mgr != null) {
				my_form_mgr.addUserEventListener(this);
			}
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "setmy_form_mgr");
		}
	}

	public IL_FormSelector getselector() {
		IL_FormSelector getselector = null;
		try {
			getselector = selector;
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "getselector");
		}
		return getselector;
	}

	public void setselector(IL_FormSelector arg1) {
		try {
			if (selector != null) {
				selector.removeUserEventListener(this);
			}
			selector = arg1;
			if (selector != null) {
				selector.addUserEventListener(this);
			}
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "setselector");
		}
	}

	private void lim_a_curcap_UpdateDisplay(int radio_id, Variant actionComplete) {
		try {
			update_current_cap(actionComplete, my_lim_a_curcap[radio_id]);
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "lim_a_curcap_UpdateDisplay");
		}
	}

	private void lim_a_proptype_UpdateDisplay(int radio_id) {
		lim_proptype_UpdateDisplay(cmb_NeLimAProposed, lim_a_proptype[radio_id], my_lim_a_propcap[radio_id], txt_NeLimAPropCap, "HiddenLimAPropCap");
	}

	private void lim_b_proptype_UpdateDisplay(int radio_id) {
		lim_proptype_UpdateDisplay(cmb_NeLimBProposed, lim_b_proptype[radio_id], my_lim_b_propcap[radio_id], txt_NeLimBPropCap, "HiddenLimBPropCap");
	}
    
	/**
	 * Acts only for the selected radio, and outside channel-centric mode only when that is the
	 * local radio. Cases: type 7 makes the capacity box editable; type 5 outside channel-centric
	 * mode writes 32 and marks it changed so it is sent; any non-Ethernet type in channel-centric
	 * mode writes "0" without marking it changed.
	 */
	private void lim_proptype_UpdateDisplay(ComboBox typeCombo, IL_ComboBox il_TypeCombo, IL_TextBox il_CapText, TextBox textBox, String hiddenCapCtlName) {
		try {
			int radio_id = getselector().getCurInstanceId();
			if (radio_id != localRadioIndex && !isChannelCentricMode) {
				return; // ignore LIM type changes when not local
			}
			int limType = il_TypeCombo.getValue().toInt();
			if (isValidLIMType[isEthernetLIM_Index][limType]) {	
				setTextBoxEditable(il_CapText);
			} else if (!isChannelCentricMode) {
				il_CapText.getElementId().setValue(new Variant(nonEthernetCap[limType]));
                il_CapText.setIsChanged(true);
			} else {
                il_CapText.getElementId().setValue(new Variant("0"));
                il_CapText.setIsChanged(false);
			}
            updateUnusedPropCap(radio_id, !isTotalPropCapModified[radio_id] && !ignoreCtlEvents && !isChannelCentricMode);
            setSpecificPropCapCtlAccess(radio_id);
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "lim_proptype_UpdateDisplay");
		}
	}

	/**
	 * Clearing Ethernet sets its proposed capacity to 0 before the unused capacity is recomputed,
	 * which may raise the total under the same rules as a LIM change.
	 */
	private void ethernet_proptype_UpdateDisplay() {
        try {
            int radio_id = getselector().getCurInstanceId();
            if (radio_id != localRadioIndex && !isChannelCentricMode) {
                return; // ignore Ethernet type changes when not local
            }
			boolean isEthernetInstalled = getIsEthernetInstalled(radio_id);
			if (!isEthernetInstalled) {
                my_ethernet_propcap[radio_id].getElementId().setValue(new Variant(0));
			}
			txt_100BaseTPropCap.setEditable(isEthernetInstalled);
            updateUnusedPropCap(radio_id, !isTotalPropCapModified[radio_id] && !ignoreCtlEvents && !isChannelCentricMode);
        } catch (Exception ex) {
            evvatix.util.Err.set(ex, "ethernet_proptype_UpdateDisplay");
        }
	}

	private void lim_b_curcap_UpdateDisplay(int radio_id, Variant actionComplete) {
		try {
			update_current_cap(actionComplete, my_lim_b_curcap[radio_id]);
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "lim_b_curcap_UpdateDisplay");
		}
	}

	// Set up the listeners for all of the controls of the given radio.
	private void initListeners(int radio_id, UserEventListener listener) {
		try {
			// Passing null, as Form_Unload does, only detaches this form from the radio's
			// controls.
			setIL_CtlListener(my_total_curcap[radio_id], listener);
			setIL_CtlListener(my_lim_a_curcap[radio_id], listener);
			setIL_CtlListener(my_lim_b_curcap[radio_id], listener);
			setIL_CtlListener(my_ethernet_curcap[radio_id], listener);
			setIL_CtlListener(prop_bandwidth[radio_id], listener);
			setIL_CtlListener(lim_a_proptype[radio_id], listener);
			setIL_CtlListener(lim_b_proptype[radio_id], listener);
			setIL_CtlListener(ethernet_proptype[radio_id], listener);
			setIL_CtlListener(my_total_propcap[radio_id], listener);
			setIL_CtlListener(my_lim_a_propcap[radio_id], listener);
			setIL_CtlListener(my_lim_b_propcap[radio_id], listener);
			setIL_CtlListener(my_ethernet_propcap[radio_id], listener);
			setIL_CtlListener(slCapacity[radio_id], listener);
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "selector_ActivateForm");
		}
	}

	/**
	 * Dropping the command first means later events from it no longer match in userEvent; the
	 * selector refresh redraws the form, buttons return and the total edit flags reset.
	 */
	private void scp_command_CommandComplete(int status) {
		try {
			setmy_scp_command((PL_ScpCommand) null);
			getselector().Refresh();
			cmdBtnsEnabled(true);
			clearTotalCapEditFlags();
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "my_scp_command_CommandComplete");
		}
	}
	
	/**
	 * Called once per radio in the revert chain. The command is cleared, the form refreshed and
	 * buttons re-enabled before the next radio's command is issued.
	 */
	private void scp_revert_command_CommandComplete(PL_ScpCommand result, int status) {
        try {
			int resultVal = result.getmy_status_var().getValue().toInt();
			// Result 3 or 4, or status 3, marks the chain as failed, but the remaining radios are
			// still reverted.
			if ((resultVal == 3) || 
				(resultVal == 4) ||
				(status == 3)) {
				isRevertError = true;
			}
        	setmy_revert_scp_command((PL_ScpCommand) null);
			getselector().Refresh();
			cmdBtnsEnabled(true);
			clearTotalCapEditFlags();

			// Don't allow radio 3 or 4 revert to current unless radio protection
			// is active.
			boolean isProtected = EM_Global.DataDict.getItem("SIM_IsLinkProtected").
				globalObject(0,0,0).getValue().toBoolean();
			// Chain example: the first command reverts radio 1 at index 0; its completion starts
			// radio 2 at index 1; the next starts radio 3 only if the link is protected, otherwise
			// 3 and 4 are skipped and the loop ends. Protection is re-read at every completion.
			for (int nextRevertOrderIndex = lastRevertOrderIndex+1; 
				nextRevertOrderIndex < revertOrder.length;
				++nextRevertOrderIndex) {
				if (!isProtected 
					&& ((revertOrder[nextRevertOrderIndex] == 4)
					|| (revertOrder[nextRevertOrderIndex] == 3))) {
					continue;
				}
				revertRadio(revertOrder[nextRevertOrderIndex]);
				lastRevertOrderIndex = nextRevertOrderIndex;
				return;
			}
			
			// The failure popup appears once, after the last radio of the chain.
			if (isRevertError) {
				EM_Global.EM_Log.Popup(3, "Revert to Current has failed: see ALL tabs in Operation Result window for more details", 
					48, "Command Failed");
			}
			
            refreshDACSTable();
            
        } catch (Exception ex) {
        	evvatix.util.Err.set(ex, "my_scp_command_CommandComplete");
        }
	}
    
    // Clear isTotalPropCapEdited fields because of Revert/Apply     
    private void clearTotalCapEditFlags() {
        for (int i = 1; i <= 4; i++)
           isTotalPropCapEdited[i] = false;
    }
    
    /**
     * Refreshes only the first open form whose compound window name is "dpmTable"; with none open
     * nothing happens.
     */
    private void refreshDACSTable() {
        String dacsWindowName = "dpmTable";
        for (int i = 0; i <= Proteus_AMT_EM.app.getFormCount() - 1; i++) {
			Form form = Proteus_AMT_EM.app.getForm(i);
			String windowName = EM_Support.EM_GetCompoundWindowName(form);
			if (windowName.equals(dacsWindowName)) {
				frm_dpmTable dpmform = (frm_dpmTable) Proteus_AMT_EM.app.getForm(i);
				dpmform.refreshForemostTab();
				break;
			}
        }
    }
    
	/**
	 * Marks a control applied and unchanged with the guard raised, so the update is not seen as a
	 * user edit; restoring the saved value keeps nested calls correct.
	 */
	private void setControlApplied(IL_Control ctl) {
		boolean saveIgnoreCtlEvents = ignoreCtlEvents;
		ignoreCtlEvents = true;
		ctl.setIsApplied(true);
		ctl.setIsChanged(false);
		ignoreCtlEvents = saveIgnoreCtlEvents;
	}

	// -------------------------------------------------------------------------
	// handleEventCollectionEvent
	// This subroutine handles events fired by the event collection
	// instance associated with this form. These are events fired
	// on receipt of Trap messages from the host.
	// -------------------------------------------------------------------------
	private void handleEventCollectionEvent(UserEvent e) {
		// The event's first argument carries the element that changed; its name picks the handler
		// and any other name is ignored.
		PL_Element element_id = (PL_Element) e.getArg1().toObject();
    
		try {
			if (element_id.objectId.Name.equals("SIM_ExtLIMConfTypeInstalled")) {
				setup_lim_list(element_id);
			} else if (element_id.objectId.Name.equals("SIM_IsRadioAvail")) {
				loadUnload();
			} else if (element_id.objectId.Name.equals("mnPrSysConfDpmStatus")) {
                handleDpmStatusChange(e.getType(), element_id);
            } else if (element_id.objectId.Name.equals("mnPrSysConfDpmPolicy")) {
                handleDpmPolicyChange(element_id.objectId.getIndex(1));
            } else if (element_id.objectId.Name.equals("mnPrAcmModeConf")) {
				int radio = element_id.objectId.getIndex(1);
				// ACM changes of radios other than the selected one are skipped here; stateChanged
				// re-reads the mode on a tab change.
				if (radio == getselector().getCurInstanceId()) {
					handleACMModeChange(radio);
				}
			}
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "my_event_collection_Change");
		}
	}

	/**
	 * Resets the count and the synchronous list but not applyRequests, which
	 * handleSetGroupResponse clears after all answers or on an error. Returns true when anything
	 * was sent; cmdEvalConf then waits for answers, and otherwise evaluates at once.
	 */
	private synchronized boolean sendApplyGroups() {
        boolean isPropChanges = false;
        boolean isLockChange = false;
        applyResponseCount = 0;
        syncSetGroups.clear();
        if (isChannelCentricMode) {
			applyRequestRadio = selector.getCurInstanceId();
        	for (int radio_id = 1; radio_id <= 4; radio_id++) {
                if (isPropChanges(radio_id)) {
					PL_Group group = setRadioPropData(radio_id);
                    if (group != null) {
						applyRequests.add(group);
                        isPropChanges = true;
                    }
                }
            }
        } else {
        	PL_Group group = setRadioPropData(localRadioIndex);
            if (group != null) {
				applyRequests.add(group);
                isPropChanges = true;
            }
			applyRequestRadio = localRadioIndex;
        }

		// Lock changes are checked on all radios in both modes and sent as one group per radio,
		// apart from the proposed-value group.
		for (int  radio_id = 1; radio_id <= 4; radio_id++) {
			if (modemLockedCheckbox[radio_id].getIsChanged()) {
				isLockChange = true;
                PL_Group setGroup = new PL_Group();
				add_set_group(setGroup);
				IL_Form form = getselector().GetBoundForm(radio_id);
				IL_CheckBox lockChkBox = (IL_CheckBox) form.getItem("lockedCheckBox");
                PL_Element elem = lockChkBox.getmy_sub().getElementId();
				elem.setErrorId(0);
				setGroup.ErrorId = lockChkBox.AddChangedElement(setGroup);
				applyRequests.add(setGroup);
				isPropChanges = true;
				// A result of 4 leaves the group pending until its type 56 event; any other result
				// is handled right after sending.
				if (setGroup.SetData() != 4) {
					syncSetGroups.add(setGroup);
				}
			}
		}
		
		if (isLockChange  || isPropChanges) {
			my_form_mgr.ApplyChanges(false);
        }

        // Buttons stay disabled while any request is outstanding; handleSetGroupResponse enables
        // them again.
        cmdBtnsEnabled(applyRequests.size() == 0);
        // Handled only after all sending, so applyRequests already holds every group when counts
        // are compared. Example: with two groups where the first finished at once, this call
        // counts 1 of 2 and waits, and the second's type 56 event completes the Apply.
        for (int g = 0; g < syncSetGroups.size(); g++) {
            handleSetGroupResponse((PL_Group) syncSetGroups.get(g));
        }
        
        return isPropChanges;
	}
	
    
    /**
     * Unlike isPropChanges(), lock checkbox changes do not count here.
     */
    public boolean isUnappliedChanges() {
    	if (isChannelCentricMode) {
        	for (int radio_id = 1; radio_id <= 4; radio_id++) {
                if (isPropChanges(radio_id)) {
					return true;
				}
            }
        	return false;
        }
		return isPropChanges(localRadioIndex);
	}
    
	private void cmdBtnsEnabled(boolean enabled) {
		cmdEvalConf.setEnabled(enabled);
		cmdConfModem.setEnabled(enabled);
	}
	
    /**
     * Counts each answer once. The first element with an error abandons the Apply: requests
     * cleared, buttons enabled, and the form of the group's radio marked changed so Apply can be
     * pressed again.
     */
    private void handleSetGroupResponse(PL_Group setGroup) {
        remove_set_group(setGroup);
        applyResponseCount++;
        for (int i = 1; i <= setGroup.getElementCount(); i++) {
			PL_ElementGeneral elem = setGroup.getElement(new Variant(i));
			if (elem.getErrorId() != 0) {
                EM_Global.EM_Log.Popup(1, "Error writing proposed values to radio link.", 0, "Command Failed");
				applyRequests.clear();
                cmdBtnsEnabled(true);
				// The radio comes from object index 1 of the group's first element.
				int radio = setGroup.getElement(new Variant(1)).objectId.getIndex(1);
				IL_Form form = getselector().GetBoundForm(radio);
				form.setIsChanged(true);
				return;
			}
			// The total reached the radio, so it is no longer treated as moved by the user and may
			// be raised automatically again.
			if (elem.objectId.Name.equals("mnPrIDUConfCapacityProp")) {
				isTotalPropCapModified[elem.objectId.getIndex(1)] = false;
			}
        }

		// Completion runs once the answer count equals the number of groups sent: every group is
		// marked applied, lock values are committed, then plain Apply re-enables the buttons while
		// Apply and Evaluate issues the evaluation.
		if (applyRequests.size() == applyResponseCount) {
			for (int g = 0; g < applyRequests.size(); g++) {
				setAppliedState((PL_Group) applyRequests.get(g));
			}               
            applyRequests.clear();

			resolveChangedLockFields();

			// Just Apply must only enable buttons, Apply&Evaluate starts evaluation.
            if (isApplyOnly) {
                cmdBtnsEnabled(true);
			} else {
                evaluateConfigurationSCP(applyRequestRadio);
			}
		}
        clearTotalCapEditFlags();
	    }
	    
   /**
    * Copies each changed lock value into its element and marks it applied, so it no longer counts
    * as a change.
    */
   private void resolveChangedLockFields() {
       for (int i = 1; i <= 4; i++) {
			if (modemLockedCheckbox[i].getIsChanged()) {
				PL_Element elemch = modemLockedCheckbox[i].GetChangedValue();
				modemLockedCheckbox[i].getElementId().setValue(elemch.getValue());
				modemLockedCheckbox[i].setIsChanged(false);
				modemLockedCheckbox[i].setIsApplied(true);
			}
		}
   }
	
	/**
	 * Recomputes unused capacity first, raising an over-allocated total outside channel-centric
	 * mode, so the group carries a consistent total; returns null when the radio has no changes.
	 */
	private synchronized PL_Group setRadioPropData(int radio_id) {
        updateUnusedPropCap(radio_id, !isChannelCentricMode);
        PL_Group group = setPropRadioData(radio_id);
		return group;
	}
	
	/**
	 * Asks for confirmation; only a popup result of 6 issues command 6 for the selected radio,
	 * shows progress and disables the buttons until scp_command_CommandComplete.
	 */
	private void reconfigureModemSCP() {
		int choice = EM_Global.EM_Log.Popup(3, "Are you sure you want to reconfigure the modem with the current proposed types?",
											4, "Confirm Reconfigure Modem");

		if (choice == 6) {
			final int radio_id = getselector().getCurInstanceId();

			setmy_scp_command(EM_Global.PL_Controller.IssueSCPCommand(radio_id, 6, new Variant(new Variant()), 1));
			getmy_scp_command().DisplayProgress("Reconfigure Modem",
												"Reconfiguring the modem with the selected LIM configuration.", this, false, true);
			getmy_scp_command().PopupResult(true);
			cmdBtnsEnabled(false);
		}
	}

	/**
	 * Marking everything applied runs before the confirmation, whatever the user chooses, and
	 * covers proposed controls but not lock checkboxes. Starting at index 0 reverts radio 1 first.
	 */
	private void revertToCurrentSCP() {
		if (isUnappliedChanges()) {
			setAllApplied();
		}

		String msg = "Revert proposed mapping to current mapping: Are you sure you wish to proceed?";
		String title = "Confirm Revert to Current Mapping";
		int choice = EM_Global.EM_Log.Popup(3, msg, 4, title);

		if (choice == 6) {
			isRevertError = false;
			lastRevertOrderIndex = 0;
			revertRadio(revertOrder[lastRevertOrderIndex]);
			cmdBtnsEnabled(false);
		}
	}

	/**
	 * Issues command 40 and stores it so its completion continues the chain. HE radios use row 7
	 * of EM_RadioNameLong without the " radio" suffix, others row 2 with it.
	 */
	private void revertRadio(int radio) {
		setmy_revert_scp_command(EM_Global.PL_Controller.IssueSCPCommand(radio, 40, new Variant(new Variant()), 1));

		boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
		int protectMode = isHERadio ? 7 : 2;
		String end_string = EM_Global.EM_RadioNameLong[protectMode][radio] + (isHERadio ? "" : " radio");         
		getmy_revert_scp_command().DisplayProgress("Revert " + end_string + " to Current", "Reverting Proposed to Current.", this, false, true);
		getmy_revert_scp_command().PopupResult(true);
	}
	
	/**
	 * Covers every radio's eight proposed controls; lock checkboxes keep their changed state.
	 */
	private void setAllApplied() {
		for (int radio_id = 1; radio_id <= 4; radio_id++) {
			setControlApplied(prop_bandwidth[radio_id]);
			setControlApplied(lim_a_proptype[radio_id]);
			setControlApplied(lim_b_proptype[radio_id]);
			setControlApplied(ethernet_proptype[radio_id]);
			setControlApplied(my_total_propcap[radio_id]);
			setControlApplied(my_lim_a_propcap[radio_id]);
			setControlApplied(my_lim_b_propcap[radio_id]);
			setControlApplied(my_ethernet_propcap[radio_id]);
		}
	}

	/**
	 * Issues command 34 for the given radio and disables the buttons until the command completes.
	 */
	private void evaluateConfigurationSCP(int radio_id) {
		setmy_scp_command(EM_Global.PL_Controller.IssueSCPCommand(radio_id, 34, new Variant(new Variant()), 1));
		getmy_scp_command().DisplayProgress("Evaluate Configuration", "Evaluating the proposed LIM and Ethernet configuration.", this, false, true);
		getmy_scp_command().PopupResult(true);
		cmdBtnsEnabled(false);
	}

	/**
	 * Counts lock checkbox changes as well as proposed values; userEvent and
	 * setIsChannelCentricMode use it for the Apply button.
	 */
	private boolean isPropChanges() {
		for (int i = 1; i <= 4; i++) {
			if (isPropChanges(i)
				|| modemLockedCheckbox[i].getIsChanged()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A radio reported unavailable never counts as changed, so its proposed edits are not sent.
	 */
	private boolean isPropChanges(int radio_id) {
		// Do not save data for non-existent radios
		PL_Element element = EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(radio_id, 0, 0);
		if (!element.getValue().toBoolean()) {
			return false;
		}

		boolean isPropChanges = prop_bandwidth[radio_id].getIsChanged()
			|| ethernet_proptype[radio_id].getIsChanged()
			|| lim_a_proptype[radio_id].getIsChanged()
			|| lim_b_proptype[radio_id].getIsChanged()
			|| my_total_propcap[radio_id].getIsChanged()
			|| my_lim_a_propcap[radio_id].getIsChanged()
			|| my_lim_b_propcap[radio_id].getIsChanged()
			|| my_ethernet_propcap[radio_id].getIsChanged();
		
		return isPropChanges;
	}
	
	/**
	 * The guard is raised only while polled values are copied in.
	 */
	public void updateProposedData(int radio_id) {
		boolean saveIgnoreCtlEvents = ignoreCtlEvents;
		ignoreCtlEvents = true;
		displayPolledProposedData(radio_id);
		ignoreCtlEvents = saveIgnoreCtlEvents;
		int totalPropCap = 0;
		try {
			totalPropCap = Integer.parseInt(my_total_propcap[radio_id].getValue());
		} catch (NumberFormatException ignore) {
		}
		// The total may be raised only if the user has not moved it, it parses to a non-zero
		// number and the mode is not channel-centric; "(?)" parses to 0, so an unknown total is
		// never raised here.
		updateUnusedPropCap(radio_id, !isTotalPropCapModified[radio_id] && totalPropCap != 0 && !isChannelCentricMode);
	}

	/**
	 * For each polled element, copies into its control only if the user has not changed it, the
	 * value differs and the element read without error, then marks the control applied. Object
	 * index 2 tells LIM A from LIM B.
	 */
	private void displayPolledProposedData(int radio_id) {
		try {
			PL_Element cur_element = null;
			int lim;
			int ncur_element;
			IL_Form form = getselector().GetBoundForm(radio_id);
			boolean isFormChanged = form.getIsChanged();
    
			for (ncur_element = 1; ncur_element <= get_all_get_group(radio_id).getElementCount(); ncur_element++) {
                cur_element = get_all_get_group(radio_id).getItem(new Variant(ncur_element));
				lim = cur_element.objectId.getIndex(2);
				if (cur_element.objectId.Name.equals("mnPrIDUConfIFBandwidthProposed")
					&& !prop_bandwidth[radio_id].getIsChanged()
					&& !prop_bandwidth[radio_id].getElementId().getValue().equals(cur_element.getValue())
					&& cur_element.getErrorId() == 0) {
					prop_bandwidth[radio_id].getElementId().setValue(cur_element.getValue());
					setControlApplied(prop_bandwidth[radio_id]);
				} else if (cur_element.objectId.Name.equals("mnPrLIMConfTypeProposed") 
					&& lim == 1
					&& !lim_a_proptype[radio_id].getIsChanged()
					&& !lim_a_proptype[radio_id].getElementId().getValue().equals(cur_element.getValue())
					&& cur_element.getErrorId() == 0) {
					lim_a_proptype[radio_id].getElementId().setValue(cur_element.getValue());
					setControlApplied(lim_a_proptype[radio_id]);
				} else if (cur_element.objectId.Name.equals("mnPrLIMConfTypeProposed") 
					&& lim == 2
					&& !lim_b_proptype[radio_id].getIsChanged()
					&& !lim_b_proptype[radio_id].getElementId().getValue().equals(cur_element.getValue())
					&& cur_element.getErrorId() == 0) {
					lim_b_proptype[radio_id].getElementId().setValue(cur_element.getValue());
					setControlApplied(lim_b_proptype[radio_id]);
				} else if (cur_element.objectId.Name.equals("mnPrIDUConfIntEthStatusProp")
					&& !ethernet_proptype[radio_id].getIsChanged()
					&& !ethernet_proptype[radio_id].getElementId().getValue().equals(cur_element.getValue())
					&& cur_element.getErrorId() == 0) {
					ethernet_proptype[radio_id].getElementId().setValue(cur_element.getValue());
					setControlApplied(ethernet_proptype[radio_id]);
				} else if (cur_element.objectId.Name.equals("mnPrIDUConfCapacityProp")
					&& !my_total_propcap[radio_id].getIsChanged()
					&& !my_total_propcap[radio_id].getElementId().getValue().equals(cur_element.getValue())
					&& cur_element.getErrorId() == 0) {
					my_total_propcap[radio_id].getElementId().setValue(cur_element.getValue());
					setControlApplied(my_total_propcap[radio_id]);
				} else if (cur_element.objectId.Name.equals("mnPrLIMConfCapacityProp")
					&& lim == 1
					&& !my_lim_a_propcap[radio_id].getIsChanged()
					&& !my_lim_a_propcap[radio_id].getElementId().getValue().equals(cur_element.getValue())
					&& cur_element.getErrorId() == 0) {
					my_lim_a_propcap[radio_id].getElementId().setValue(cur_element.getValue());
					setControlApplied(my_lim_a_propcap[radio_id]);
				} else if (cur_element.objectId.Name.equals("mnPrLIMConfCapacityProp")
					&& lim == 2
					&& !my_lim_b_propcap[radio_id].getIsChanged()
					&& !my_lim_b_propcap[radio_id].getElementId().getValue().equals(cur_element.getValue())
					&& cur_element.getErrorId() == 0) {
					my_lim_b_propcap[radio_id].getElementId().setValue(cur_element.getValue());
					setControlApplied(my_lim_b_propcap[radio_id]);
				} else if (cur_element.objectId.Name.equals("mnPrIDUConfIntEthCapacityProp")
					&& !my_ethernet_propcap[radio_id].getIsChanged()
					&& !my_ethernet_propcap[radio_id].getElementId().getValue().equals(cur_element.getValue())
					&& cur_element.getErrorId() == 0) {
					my_ethernet_propcap[radio_id].getElementId().setValue(cur_element.getValue());
					setControlApplied(my_ethernet_propcap[radio_id]);
				}
			}
			// Restoring the saved flag keeps polling from marking the form changed and lighting
			// Apply.
			form.setIsChanged(isFormChanged);
			setSpecificPropCapCtlAccess(radio_id);
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "initializeProposedFields");
		}
	}
	
	/**
	 * Reads the data dictionary directly rather than the poll group. On a read error a type keeps
	 * its current value while a capacity shows "(?)", which updateUnusedPropCap counts as 0; the
	 * total is never raised here.
	 */
	private void initProposedData(int radio_id) {
		try {
			PL_Element cur_element = null;
			IL_Form form = getselector().GetBoundForm(radio_id);
			boolean isFormChanged = form.getIsChanged();
			
			cur_element = EM_Global.DataDict.getItem("mnPrIDUConfIFBandwidthProposed").globalObject(radio_id, 0, 0);
			if (cur_element.getErrorId() == 0) {
				prop_bandwidth[radio_id].getElementId().setValue(cur_element.getValue());
			}
            setControlApplied(prop_bandwidth[radio_id]);
			cur_element = EM_Global.DataDict.getItem("mnPrLIMConfTypeProposed").globalObject(radio_id, 1, 0);
			if (cur_element.getErrorId() == 0) {
				lim_a_proptype[radio_id].getElementId().setValue(cur_element.getValue());
			}
            setControlApplied(lim_a_proptype[radio_id]);
            cur_element = EM_Global.DataDict.getItem("mnPrLIMConfTypeProposed").globalObject(radio_id, 2, 0);
            if (cur_element.getErrorId() == 0) {
				lim_b_proptype[radio_id].getElementId().setValue(cur_element.getValue());
			}
			setControlApplied(lim_b_proptype[radio_id]);
			cur_element = EM_Global.DataDict.getItem("mnPrIDUConfIntEthStatusProp").globalObject(radio_id, 0, 0);
			if (cur_element.getErrorId() == 0) {
				ethernet_proptype[radio_id].getElementId().setValue(cur_element.getValue());
			}
			setControlApplied(ethernet_proptype[radio_id]);

			// Capacity values are checked for errors; unknown values show "(?)"
			cur_element = EM_Global.DataDict.getItem("mnPrIDUConfCapacityProp").globalObject(radio_id, 0, 0);
			// "(?)" marks a capacity that could not be read.
			if (cur_element.getErrorId() != 0) {
                my_total_propcap[radio_id].getElementId().setValue(new Variant("(?)"));
			} else {
				my_total_propcap[radio_id].getElementId().setValue(cur_element.getValue());
			}
			setControlApplied(my_total_propcap[radio_id]);
			cur_element = EM_Global.DataDict.getItem("mnPrLIMConfCapacityProp").globalObject(radio_id, 1, 0);
			if (cur_element.getErrorId() != 0) {
				my_lim_a_propcap[radio_id].getElementId().setValue(new Variant("(?)"));
			} else {
				my_lim_a_propcap[radio_id].getElementId().setValue(cur_element.getValue());
			}
			setControlApplied(my_lim_a_propcap[radio_id]);
			cur_element = EM_Global.DataDict.getItem("mnPrLIMConfCapacityProp").globalObject(radio_id, 2, 0);
			if (cur_element.getErrorId() != 0) {
				my_lim_b_propcap[radio_id].getElementId().setValue(new Variant("(?)"));
			} else {
				my_lim_b_propcap[radio_id].getElementId().setValue(cur_element.getValue());
			}
			setControlApplied(my_lim_b_propcap[radio_id]);
			cur_element = EM_Global.DataDict.getItem("mnPrIDUConfIntEthCapacityProp").globalObject(radio_id, 0, 0);
			if (cur_element.getErrorId() != 0) {
				my_ethernet_propcap[radio_id].getElementId().setValue(new Variant("(?)"));
			} else {
				my_ethernet_propcap[radio_id].getElementId().setValue(cur_element.getValue());
			}
			setControlApplied(my_ethernet_propcap[radio_id]);
			
			form.setIsChanged(isFormChanged);
			
			updateUnusedPropCap(radio_id, false);
			setSpecificPropCapCtlAccess(radio_id);
		} catch (Exception ex) {
			evvatix.util.Err.set(ex, "initializeProposedFields");
		}
	}
	
	/**
	 * Each element's name and object index 2 pick the proposed control to mark applied; object
	 * index 1 gives the radio.
	 */
	private void setAppliedState(PL_Group group) {
		for (int i = 1; i <= group.getElementCount(); i++) {
			PL_ElementGeneral cur_element = group.getElement(new Variant(i));
			int radio_id = cur_element.objectId.getIndex(1);
			int lim = cur_element.objectId.getIndex(2);
			if (cur_element.objectId.Name.equals("mnPrIDUConfIFBandwidthProposed")) {
				setControlApplied(prop_bandwidth[radio_id]);
			} else if (cur_element.objectId.Name.equals("mnPrLIMConfTypeProposed") 
				&& lim == 1) {
				setControlApplied(lim_a_proptype[radio_id]);
			} else if (cur_element.objectId.Name.equals("mnPrLIMConfTypeProposed") 
				&& lim == 2) {
				setControlApplied(lim_b_proptype[radio_id]);
			} else if (cur_element.objectId.Name.equals("mnPrIDUConfIntEthStatusProp")) {
				setControlApplied(ethernet_proptype[radio_id]);
			} else if (cur_element.objectId.Name.equals("mnPrIDUConfCapacityProp")) {
				setControlApplied(my_total_propcap[radio_id]);
			} else if (cur_element.objectId.Name.equals("mnPrLIMConfCapacityProp")
				&& lim == 1) {
				setControlApplied(my_lim_a_propcap[radio_id]);
			} else if (cur_element.objectId.Name.equals("mnPrLIMConfCapacityProp")
				&& lim == 2) {
				setControlApplied(my_lim_b_propcap[radio_id]);
			} else if (cur_element.objectId.Name.equals("mnPrIDUConfIntEthCapacityProp")) {
				setControlApplied(my_ethernet_propcap[radio_id]);
			}
		}
	}

	/**
	 * Adds eight elements in this order: bandwidth, LIM A type, LIM B type, Ethernet type, total,
	 * LIM A capacity, LIM B capacity, Ethernet capacity. Returns null when the radio has no
	 * changes.
	 */
	private PL_Group setPropRadioData(int radio_id) {
		if (isPropChanges(radio_id)) {
			PL_Group setGroup = new PL_Group();
	        add_set_group(setGroup);
	        setGroup.AddElement(updateDBFromComboBox(radio_id, "HiddenPropBandwidth", prop_bandwidth[radio_id]));
			setGroup.AddElement(updateDBFromComboBox(radio_id, "HiddenLimAPropType", lim_a_proptype[radio_id]));
			setGroup.AddElement(updateDBFromComboBox(radio_id, "HiddenLimBPropType", lim_b_proptype[radio_id]));
			setGroup.AddElement(updateDBFromComboBox(radio_id, "Hidden100BaseTPropType", ethernet_proptype[radio_id]));
            // In channel-centric mode a total the user has not typed in is sent as "0".
            if (isChannelCentricMode && !isTotalPropCapEdited[radio_id]) {
				setGroup.AddElement(updateDBFromLiteral(radio_id, "HiddenTotalPropCap", new Variant("0")));
            } else {
				setGroup.AddElement(updateDBFromTextBox(radio_id, "HiddenTotalPropCap", my_total_propcap[radio_id]));
            }
            setGroup.AddElement(updateDBFromTextBox(radio_id, "HiddenLimAPropCap", my_lim_a_propcap[radio_id]));
			setGroup.AddElement(updateDBFromTextBox(radio_id, "HiddenLimBPropCap", my_lim_b_propcap[radio_id]));
			setGroup.AddElement(updateDBFromTextBox(radio_id, "Hidden100BaseTPropCap", my_ethernet_propcap[radio_id]));

			// A result other than 4 means the response has already arrived; sendApplyGroups handles
			// it once every group is counted. A result of 4 leaves it pending until a type 56
			// event arrives.
			if (setGroup.SetData() != 4) {
				syncSetGroups.add(setGroup);
			}
			return setGroup;
		}
		return null;
	}

	/**
	 * Copies the combo value into the hidden element and clears its error so the set group sends
	 * it.
	 */
	private PL_ElementGeneral updateDBFromComboBox(int radio_id, String hiddenControlName, IL_ComboBox comboBox) {
		IL_Form form = getselector().GetBoundForm(radio_id);
		PL_ElementGeneral elem = (PL_ElementGeneral) form.getItem(hiddenControlName).getElementId();
		Variant propType = comboBox.getValue();
		elem.setValue(propType);
		elem.setErrorId(0);
		return elem;
	}
	
	/**
	 * Takes the element value, not the box text; setTextLater keeps the two in step.
	 */
	private PL_ElementGeneral updateDBFromTextBox(int radio_id, String hiddenControlName, IL_TextBox textBox) {
		IL_Form form = getselector().GetBoundForm(radio_id);
		PL_ElementGeneral elem = (PL_ElementGeneral) form.getItem(hiddenControlName).getElementId();
		Variant propCap = textBox.getElementId().getValue();
		elem.setValue(propCap);
		elem.setErrorId(0);
		return elem;
	}

	private PL_ElementGeneral updateDBFromLiteral(int radio_id, String hiddenControlName, Variant propCap) {
		IL_Form form = getselector().GetBoundForm(radio_id);
		PL_ElementGeneral elem = (PL_ElementGeneral) form.getItem(hiddenControlName).getElementId();
		elem.setValue(propCap);
		elem.setErrorId(0);
		return elem;
	}
	
	/**
	 * Adjusts DS1E1 types first. When lim is 1 and LIM A is unchanged it writes LIM A; otherwise
	 * it writes LIM B if that is unchanged. The matching capacity box is marked applied along with
	 * the type.
	 */
	private void setLimPropTypeElem(int radio_id, int lim, int limType) {
		// Adjust DS1E1 type accordingly
		limType = adjustDS1E1Types(radio_id, lim, limType);
		// Do not change a lim type when the user has made a change on the screen
		// but does not apply it immediately.
		if ((!lim_a_proptype[radio_id].getIsChanged()) && lim==1) {
			lim_a_proptype[radio_id].getElementId().setValue(new Variant(limType)); 
			setControlApplied(lim_a_proptype[radio_id]);
			setControlApplied(my_lim_a_propcap[radio_id]);
		} else if (!lim_b_proptype[radio_id].getIsChanged()) {
			lim_b_proptype[radio_id].getElementId().setValue(new Variant(limType)); 
			setControlApplied(lim_b_proptype[radio_id]);
			setControlApplied(my_lim_b_propcap[radio_id]);
		}
	}
    
	// Request all data of the radio, at most every third call unless a
	// get response has reset the counter.
	private void getAllData(int radio_id) {
		// Worked sequence from 0: call 1 sends and sets 2, call 2 leaves 1, call 3 leaves 0, call
		// 4 sends again. A get response sets 0, so the next call sends at once.
		if (dataPendingCounter[radio_id]-- <= 0) {
			get_all_get_group(radio_id).GetData();
			dataPendingCounter[radio_id] = DATAPENDINGDELAY;
		}
	}

	// Unload when the local radio is gone or disconnected.
	private void loadUnload() {
		// Reads availability of localRadioIndex and unloads through the application object when it
		// is false.
		boolean isConnected = EM_Global.DataDict.getItem("SIM_IsRadioAvail").globalObject(localRadioIndex,
					0, 0).getValue().toBoolean();
		if (localRadioIndex == -1 || !isConnected) {
			Proteus_AMT_EM.app.unload(this);
		}
	}
    
	private void unloadOnDisconnect() {
	}
    
	/**
	 * Value 2 shows On and any other value Off; a radio that is not 8000750, a missing element or
	 * a read error shows "(?)".
	 */
	private void handleACMModeChange(int radio_id) {
		boolean isACMAvailable = isMXRadio
			&& acmModeElem[radio_id] != null 
			&& acmModeElem[radio_id].getErrorId() == 0; 
		if (isACMAvailable) {
			boolean isACMEnabled = acmModeElem[radio_id].getValue().toInt() == 2;
			cmdACMMode.setText("ACM: " + ((isACMEnabled) ? "On" : "Off"));
		} else {
			cmdACMMode.setText("ACM: (?)");		
		}
	}
	
    /**
     * Button text follows the DACS policy of the given radio.
     */
    private void handleDpmPolicyChange(int radio_id) {
        boolean isInDACSEnabled = EM_Support.EM_IsDACSEnabled(dpmPolicyElem[radio_id]);
        cmdDACSMode.setText("DACS: " + ((isInDACSEnabled) ? "On" : "Off"));
    }
    
    /**
     * The local DPM status sets channel-centric mode, and its DACS capability enables the DACS
     * button.
     */
    private void handleDACSEnabledChange() {
		boolean isInDACSMode = EM_Support.EM_IsInDACSMode(dpmStatusElem);
		setIsChannelCentricMode(isInDACSMode);

		boolean isDACSCapable = EM_Support.EM_IsDACSCapable(dpmStatusElem);
		cmdDACSMode.setEnabled(isDACSCapable);
	}

    /**
     * The parameter shadows the field of the same name. Every status event updates the DACS state;
     * type 94 also re-evaluates lock checkbox access.
     */
    private void handleDpmStatusChange(int eventType, PL_Element dpmStatusElem) {
		handleDACSEnabledChange();
        if (eventType == 94) {
			setLockedCheckBoxEnabled();
        }
    }

/**
 * Example: policy level 0x1234 has bit 0x1000 set, so lock boxes are editable; 0x0234 does not, so
 * they are read-only. Radios that are not RAM or MX, or a missing or failed status, make every
 * lock box read-only.
 */
private void setLockedCheckBoxEnabled() {
	
	for (int radio_id = 1; radio_id <= 4; radio_id++) {
        if (isRAMorMXRadio && dpmStatusElem != null && dpmStatusElem.getErrorId() == 0) {
            long edpLevel = EM_Support.EM_GetExtendedDpmPolicyLevel(dpmStatusElem);
            // Modem locking is only editable when the policy level has bit 0x1000 set
            modemLockedCheckbox[radio_id].setIsReadOnly((edpLevel & 0x1000L) != 0x1000L);
        } else if (modemLockedCheckbox[radio_id] != null){
            modemLockedCheckbox[radio_id].setIsReadOnly(true);
        }
	}
}
	
    /**
     * Starts the same poll info twice, first at rate 0 then at MY_POLL_RATE; Form_Unload stops it
     * through dpmStatusPollInfo.
     */
    private void startPollingDpmStatus() {
        PL_Element dpmStatusElem = EM_Global.DataDict.getItem("mnPrSysConfDpmStatus").globalObject(localRadioIndex, 0, 0);
        dpmStatusPollInfo = new PL_PollInfo();
		dpmStatusPollInfo.Add(dpmStatusElem.objectId);
        dpmStatusPollInfo.formName = "frm_Payload_dpmStatus";
        dpmStatusPollInfo.pollRate = 0; // get fast response
        EM_Global.PL_Controller.StartPolling(dpmStatusPollInfo);
        dpmStatusPollInfo.pollRate = MY_POLL_RATE;
        EM_Global.PL_Controller.StartPolling(dpmStatusPollInfo);
    }
    
    /**
     * Apply is enabled whenever channel-centric mode is on, even with nothing changed.
     */
    private void setIsChannelCentricMode(boolean isChannelCentricMode) {
		boolean isChannelCentricModeOld = this.isChannelCentricMode;
		this.isChannelCentricMode = isChannelCentricMode;
		
        cmdApply.setEnabled(isChannelCentricMode
			|| isPropChanges());
		cmdDPM.setEnabled(isChannelCentricMode);

        // A mode change asks for the selected radio's data, subject to the throttle, and resets
        // access on every radio's proposed controls.
        if (isChannelCentricMode != isChannelCentricModeOld) {
        	getAllData(getselector().getCurInstanceId());
            setGeneralProposedCtlAccess();
        }
    }
    
	// Set while the licensed capacity label shows a converted value
	private boolean isConverting = false;
  
    /**
     * Dispatches by event source, comparing against the selected radio's controls only; events
     * from other radios' controls and unhandled types fall through to the Apply update at the end.
     * With no selected radio it returns before that update.
     */
    @Override
    public void userEvent(UserEvent e) {
    	int radio_id = -1;
    	if (getselector() != null) {
			radio_id = getselector().getCurInstanceId();
		}
        
        if (radio_id < 1) return;
        if (e.getSource() == selector) {
	       // Type 82 from the selector follows a tab switch: data is requested, proposed fields
	       // refreshed and LIM labels set.
	       if (e.getType() == 82) {
                getAllData(radio_id);
                updateProposedData(radio_id);
        	   setLIMLabelText(radio_id);
            }
        } else if (e.getSource() == my_total_propcap[radio_id] 
        	|| e.getSource() == my_ethernet_propcap[radio_id]
        	|| e.getSource() == my_lim_a_propcap[radio_id]
        	|| e.getSource() == my_lim_b_propcap[radio_id]) {
            // Typing in a capacity box never raises the total here; over-allocation shows as "- ".
            if (e.getType() == 95) {
				updateUnusedPropCap(radio_id, false);
            }
        } else if (e.getSource() == lim_a_proptype[radio_id]) {
			if (e.getType() == 95 
							&& lim_a_proptype[radio_id].getIsChanged()) {
				lim_a_proptype_UpdateDisplay(radio_id);  
			}
		} else if (e.getSource() == lim_b_proptype[radio_id]) {
			if (e.getType() == 95
							&& lim_b_proptype[radio_id].getIsChanged()) {
				lim_b_proptype_UpdateDisplay(radio_id);  
			}
		} else if (e.getSource() == ethernet_proptype[radio_id]) {
			if (e.getType() == 95
							&& ethernet_proptype[radio_id].getIsChanged()) {
				ethernet_proptype_UpdateDisplay();  
			}
		} else if (e.getSource() == my_total_curcap[radio_id]
			|| e.getSource() == my_ethernet_curcap[radio_id]) {
			if (e.getType() == 95) {
				updateUnusedCurCap(radio_id);
			}
		} else if (e.getSource() == my_lim_a_curcap[radio_id]) {
			if (e.getType() == 95) {
				// The "<1" check runs before the unused total is recomputed.
				lim_a_curcap_UpdateDisplay(radio_id, e.getArg1());
            	updateUnusedCurCap(radio_id);
			}
		} else if (e.getSource() == my_lim_b_curcap[radio_id]) {
			if (e.getType() == 95) {
				lim_b_curcap_UpdateDisplay(radio_id, e.getArg1());
            	updateUnusedCurCap(radio_id);
			}
		} else if (e.getSource() == my_scp_command) {
			if (e.getType() == 80) {
				scp_command_CommandComplete(e.getArg1().toInt());
			}
		
		} else if (e.getSource() == my_revert_scp_command) {
			if (e.getType() == 80) {
			        scp_revert_command_CommandComplete((PL_ScpCommand) e.getSource(), e.getArg1().toInt());
			}
		} else if (e.getSource() == my_event_collection) {
			// Type 94 and type 54 go to the same handler.
			if (e.getType() == 94) {
				handleEventCollectionEvent(e);
			}
			if (e.getType() == 54) {
				handleEventCollectionEvent(e);
			}
		} else if (setGroupList.contains(e.getSource())) {
		    if (e.getType() == 56) {
				handleSetGroupResponse((PL_Group) e.getSource());
			}
		 } else if (e.getSource() == all_get_group[radio_id]) {
			if (e.getType() == 56) {
                // Zero lets the next getAllData send at once.
                dataPendingCounter[radio_id] = 0;
			    updateProposedData(radio_id);
            }
        }  else if (e.getSource() == localRadioElement) {
			if (e.getType() == 94) {
				// The form unloads and loads again so every binding is rebuilt for the new local
				// radio.
				localRadioIndex = EM_Support.EM_GetLocalRadio(localRadioIndex);
	            
				Proteus_AMT_EM.app.unload(this);
				Application.load(this);
			}
		} else if (e.getSource() == slCapacity[radio_id]) {
			
				// Show the licensed capacity in Mb/s
				if (e.getType() == 95) {
					try {
						// Set while the label shows a converted value; the type 94 branch below
						// relies on it.
						isConverting = true;
						IL_Label label = (IL_Label)e.getSource();
						// Example: "45000" shows "45.00"; 0 or less shows "None". A value that
						// does not parse returns before the Apply update, leaving the label as it
						// was.
						double mbsVal = Float.parseFloat(label.getValue()) / 1e3;
						String mbsStr = mbsVal > 0.0 ? new DecimalFormat("0.00").format(mbsVal) : "None";						
						EM_Support.updateLabel(label, mbsStr, e.getArg1());
					} catch (Exception ex) {
						// capacity value may not be a valid number, display as is
						return;
					}
				
				} else if (e.getType() == 96) {
					try {
						IL_Label label = (IL_Label)e.getSource();
						// Reverses the display conversion: "45.00" is written to the element as
						// 45000.
						double kbsVal = Float.parseFloat(label.getValue()) * 1e3;
						EM_Support.updateElement((PL_Element) (e.getArg1().toObject()), kbsVal, e.getArg2());
						label.setIsChanged(false);
					} catch (Exception ex) {
						return;
					}
				
				} else if (e.getType() == 94 && isConverting) {
					// Sets the event's first argument true and returns, skipping the Apply update.
					e.getArg1().set(true);
					return;
				}			
		}  
		// Apply stays enabled in channel-centric mode even with nothing changed.
		cmdApply.setEnabled(isChannelCentricMode || isPropChanges());
	}

	/**
	 * Registers the buttons, the radio tab and the visible capacity boxes.
	 */
	public void enableEvents() {
		cmdConfModem.addActionListener(this);
		cmdEvalConf.addActionListener(this);
		cmdApply.addActionListener(this);
		cmdDPM.addActionListener(this);
		cmdRevertToCurrent.addActionListener(this);
		cmdDACSMode.addActionListener(this);
		cmdACMMode.addActionListener(this);

		tab_Left.addChangeListener(this);

        // Only the total box gets a key listener, which keyTyped uses to mark the total as edited.
        txt_TotalCapacityProposed.addKeyListener(this);
        txt_TotalCapacityProposed.addTextListener(this);
        txt_NeLimAPropCap.addTextListener(this);
        txt_NeLimBPropCap.addTextListener(this);
        txt_100BaseTPropCap.addTextListener(this);
	}
	
	/**
	 * Checks the lock checkbox of each form known to the form manager, counting from 1.
	 */
	private boolean isLockedCheckBoxChanged() {
		for (int i  = 1; i<= getmy_form_mgr().getCount(); i++) {
			IL_Control  ctl = getmy_form_mgr().getItem(new Variant(i)).getItem("lockedCheckBox");
			if (ctl.getIsChanged()) {
				return true;
			}
		}
		return false;
	}
	
	private void warnUnappliedChanges() {
		EM_Global.EM_Log.Popup(2, "You must 'Apply' the  changes on the Payload screen before proceeding...",
			0, "Unapplied Payload Changes");
	}

    /**
     * Routes timer ticks and button presses. Reconfigure Modem and Evaluate are refused while a
     * lock checkbox change is unapplied, and the DPM table is refused while proposed values are
     * unapplied.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
    	int radio_id = -1;
    	if (getselector() != null) {
			radio_id = getselector().getCurInstanceId();
		}
        
    	// Each tick goes through the throttle, so most ticks send nothing.
    	if (e.getSource() == tmrPolling) {
			getAllData(radio_id);
		} else if (e.getSource() == cmdConfModem) {
			if (!isLockedCheckBoxChanged()) {
				reconfigureModemSCP(); 
			} else {
				warnUnappliedChanges();  
			}
		} else if (e.getSource() == cmdEvalConf) {
			if (!isLockedCheckBoxChanged()) {
				isApplyOnly = false;
				// Nothing sent means evaluate now; otherwise evaluation waits until
				// handleSetGroupResponse has counted every answer.
				if (!sendApplyGroups()) {
					evaluateConfigurationSCP(applyRequestRadio);
				}
			} else {
				warnUnappliedChanges();
			}
		} else if (e.getSource() == cmdApply) {
			isApplyOnly = true;
			sendApplyGroups();
		} else if (e.getSource() == cmdDPM) {
			// Lock checkbox changes do not block opening the DPM table.
			if (!isUnappliedChanges()) {
				EM_Support.EM_ShowForm("dpmTable", -1);
			} else {
				warnUnappliedChanges();
			}
		} else if (e.getSource() == cmdRevertToCurrent) {
			revertToCurrentSCP();
        } else if (e.getSource() == cmdDACSMode) {
            EM_Support.EM_ShowForm("PayloadMode", localRadioIndex);
        } else if (e.getSource() == cmdACMMode) {
            EM_Support.EM_ShowForm("ACMProfile", localRadioIndex);
        }
    }

    /**
     * A tab change refreshes the DACS and ACM button texts for the newly selected radio.
     */
    @Override
    public void stateChanged(ChangeEvent e) {
		if (getselector() != null) {
			handleDpmPolicyChange(getselector().getCurInstanceId());
			handleACMModeChange(getselector().getCurInstanceId());
		}
	}
    
    /**
     * Only keyTyped has work; pressed and released are required by KeyListener.
     */
    @Override
    public void keyPressed(KeyEvent e) {
	}

	@Override
	public void keyReleased(KeyEvent e) {
	}

	// Mark the total proposed capacity as edited by the user;
	// the flag is cleared on revert/apply.
	@Override
	public void keyTyped(KeyEvent e) {
		// Only the total box counts; the flag makes an unedited total in channel-centric mode be
		// sent as "0".
		if (e.getSource() == txt_TotalCapacityProposed) {
			int radio = getselector().getCurInstanceId();
			isTotalPropCapEdited[radio] = true;
		}
	}

    /**
     * Skipped while guarded, with no selector, or while the selector is suspended, so tab switches
     * and programmatic updates are not copied back as edits.
     */
    @Override
    public void textValueChanged(TextEvent e) {
        if (ignoreCtlEvents 
            || getselector() == null 
            || getselector().getIsSuspended()) {
			return;
		}
        int radio_id = getselector().getCurInstanceId();
        if (e.getSource() == txt_TotalCapacityProposed) {
            // Marks the total as moved by the user, which stops automatic raising until a
            // successful set of the total clears it.
            isTotalPropCapModified[radio_id] = true;
            setTextLater(my_total_propcap[radio_id], txt_TotalCapacityProposed);
        } else if (e.getSource() == txt_NeLimAPropCap) {
            setTextLater(my_lim_a_propcap[radio_id], txt_NeLimAPropCap);
        } else if (e.getSource() == txt_NeLimBPropCap) {
            setTextLater(my_lim_b_propcap[radio_id], txt_NeLimBPropCap);
        } else if (e.getSource() == txt_100BaseTPropCap) {
            setTextLater(my_ethernet_propcap[radio_id], txt_100BaseTPropCap);
        }
    }
    
    /**
     * invokeLater runs the copy after the current text event; the guard is raised during the copy,
     * null checks skip an unbound box, and marking it changed makes Apply send the value.
     */
    private void setTextLater(final IL_TextBox il_textBox, final TextBox textBox) {
    	 SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				boolean saveIgnoreCtlEvents = ignoreCtlEvents;
				ignoreCtlEvents = true;
				if (il_textBox != null 
					&& il_textBox.getmy_sub() != null 
					&& il_textBox.getElementId() != null) {
					il_textBox.getElementId().setValue(new Variant(textBox.getText()));
					il_textBox.setIsChanged(true);
				}
				ignoreCtlEvents = saveIgnoreCtlEvents;
			}
		});
    }
    
	//  **********************************************************************
	//  Debug & Development utilities
	//  **********************************************************************
	//  Dump all radio specific variables from local memory
	public void dumpLocalData(String where) {
		// Logs each radio's LimAPropCap element at level 4, tagged with the caller's label.
		for (int i = 1; i <= 4; i++) {
			PL_Element elem = EM_Global.DataDict.getItem("LimAPropCap").globalObject(i, 1, 0);
			EM_Global.EM_Log.LogMsg(4, "$$$$$$ LOCAL DATA " + where + " LimAPropCap[" + i + "]=" + elem.getValue() );
		}
	}

}
