/*
 * Shows and edits one trap destination host row for one radio, kept as the elements of a PL_Group.
 * The constructor picks colours from the group's first element, and init maps each control slot to
 * its widget. Form_Load fills the controls from the group and only then attaches listeners. The
 * change handlers write new values into the elements and set per-control flags, and a one-second
 * timer flashes the flagged controls. OK either keys every element by the host name and saves the
 * whole group, then activates the row (add), or saves only the changed elements (edit); the
 * resulting group events close the form on the Swing event thread.
 */
package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_Form;
import com.obtarel.datalayers.IL_FormMgr;
import com.obtarel.datalayers.IL_Label;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_ElementGeneral;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.datalayers.PL_ObjectId;

import evvatix.util.Variant;
import evvatix.vb.UserEventListener;
import evvatix.vb.VbColor;
import evvatix.vb.VbFont;

import java.awt.Color;
import java.awt.Component;
import java.awt.SystemColor;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class frm_HostsDtl extends Layout_HostsDtl implements UserEventListener, ActionListener, FocusListener {

   public static final String FORM_NAME = "HostsDtl";

   /**
    * Held as radio * 1000 + trap index once SetArg has run, and used in the form tag.
    */
   private int my_window_arg = 0;
   private String my_window_name = "";
   private int my_radio = 0;
   /**
    * Trap destination number shown in the title; it is the remainder of the window arg divided by
    * 1000.
    */
   private int my_trap_index = 0;
   private IL_FormMgr my_form_mgr = null;
   private IL_Form my_form = null;
   /**
    * Set only in add mode, after the new row is saved; any event from it closes the form.
    */
   private PL_Group activateGroup = null;
   /**
    * Set in edit mode by OK; holds only the changed elements, and any event from it closes the
    * form.
    */
   private PL_Group editGroup = null;
   private Color bgColor;
   private Color bgColorReadOnly;
   private Color bgColorHighlight;
   private boolean isHighlighting = false;
   /**
    * Indexed by the *_CTLIDX constants, in parallel with isControlChanged, so manageHighlighting
    * can pair each widget with its flag.
    */
   private Component highlightingControls[] = new Component[NUM_CTLS];

   // Define the indexes corresponding to each modifiable control.
   private static final int HOSTNAME_CTLIDX = 0;
   private static final int ADDRESS_CTLIDX = 1;
   private static final int PORT_CTLIDX = 2;
   private static final int HOSTTYPE_CTLIDX = 3;
   private static final int COMMUNITY_CTLIDX = 4;

   // This should always equal the number of modifiable controls
   private static final int NUM_CTLS = 5;

   public boolean isChanged = false;
   /**
    * One flag per *_CTLIDX slot, set by the change handlers and never cleared after init; it picks
    * which elements an edit saves and which controls flash.
    */
   private boolean isControlChanged[] = new boolean[NUM_CTLS];

   // This holds the element that must be set to start firing object
   // events for this PL_Group.  Initialized to null but will be set
   // to point to an actual element.
   private PL_ElementGeneral rowStatusElem = null;
   private PL_ElementGeneral storageTypeElem = null;

   // The elements associated with each field that can be edited.
   private PL_ElementGeneral addressElem = null;
   private PL_ElementGeneral portElem = null;
   private PL_ElementGeneral hostTypeElem = null;
   private PL_ElementGeneral communityElem = null;

   // Member variables to hold each field that can be edited.
   private String hostName = null;
   private String address = null;
   private String port = null;
   private String community = null;
   /**
    * Kept equal to the combo index last loaded or picked, so hostTypeChanged reacts only to a real
    * change; -1 until Form_Load runs.
    */
   private int hostTypeIndex = -1;

   // Combo box indexes for the permissible host type values.
   private static final int HOSTTYPE_V1TRAP_NONE = 0;
   /**
    * The combo's item positions equal these values because Form_Load inserts each label at the
    * index of its constant.
    */
   private static final int HOSTTYPE_V1TRAP_CMBINDEX = 1;
   private static final int HOSTTYPE_V2CTRAP_CMBINDEX = 2;
   private static final int HOSTTYPE_V3TRAP_CMBINDEX = 3;
   private static final int HOSTTYPE_NUM_CMBINDEX = 4;

   // Permissible values for the operation mode this form could be
   // running under.
   public static final int ADD = 0;
   public static final int EDIT = 1;
   public static final int DELETE = 2;
   /**
    * Private mode set by add_row_activate once the added row has been saved, so a later group
    * event takes the close path instead of activating again.
    */
   private static final int ACTIVATE = 3;

   // Constant for the separator between hostTypes in hostTypeElem
   public static final String HOSTTYPESEP = " ";

   public frm_HostsDtl(PL_Group group, int operation) {
      super(group, operation);

      // The first element's object id gives the radio (its index 1) and, through its name, the
      // data dictionary entry whose location picks the colour table row.
      PL_ObjectId objid = group.getElement(new Variant(1)).objectId;
      my_radio = objid.getIndex(1);

      // Determine the background colors.
      bgColor = VbColor.javaColor(
            EM_Global.EM_ColorTable[EM_Global.DataDict.getItem(objid.Name).location][my_radio][1]);
      // The colour table's third index is a slot: 0 is read-only, 1 is normal and 2 is highlight,
      // as read into these three fields.
      bgColorReadOnly = VbColor.javaColor(
            EM_Global.EM_ColorTable[EM_Global.DataDict.getItem(objid.Name).location][my_radio][0]);
      bgColorHighlight = VbColor.javaColor(
            EM_Global.EM_ColorTable[EM_Global.DataDict.getItem(objid.Name).location][my_radio][2]);
   }

   public void init() {
      // A second call returns at once, so the layout is built and the control slots are filled
      // only once.
      if (initialized) {
         // Prevent multiple init.
         return;
      }
      initialized = true;

      initLayout();
      super.init();
      isChanged = false;
      // These slots must follow the *_CTLIDX order, because manageHighlighting matches
      // highlightingControls[i] with isControlChanged[i].
      highlightingControls[HOSTNAME_CTLIDX] = txt_HostName;
      highlightingControls[ADDRESS_CTLIDX] = txt_Address;
      highlightingControls[PORT_CTLIDX] = txt_Port;
      highlightingControls[HOSTTYPE_CTLIDX] = cmb_HostType;
      highlightingControls[COMMUNITY_CTLIDX] = txt_Community;
      for (int i = 0; i < isControlChanged.length; i++) {
         isControlChanged[i] = false;
      }
   } // end init()

   public void SetArg(int new_arg) {
      try {
         // A negative arg takes the form name and window arg from the global data dictionary;
         // Form_Load calls it with -1.
         if (new_arg < 0) {
            my_window_name = EM_Global.DataDict.getItem("FormName").globalObject(0, 0, 0).getValue().toString();
            my_window_arg = EM_Global.DataDict.getItem("WindowArg").globalObject(0, 0, 0).getValue().toInt();
         } else {
            my_window_arg = new_arg;
         }

         // Split of the combined arg, for example 2017 gives radio 2 and trap 17; a negative
         // dictionary value skips this, leaving the radio from the constructor and the trap index
         // unchanged.
         if (my_window_arg >= 0) {
            my_radio = my_window_arg / 1000;
            my_trap_index = my_window_arg % 1000;
         }
         // Normalize the arg to the radio * 1000 + trap index format.
         my_window_arg = (my_radio * 1000) + my_trap_index;
         setTag(new Variant(my_window_name + "_" + my_window_arg));
         setTitle("Configuration / "+
                  EM_Global.DataDict.getItem("SIM_RadioPosition").globalObject(my_radio, 0, 0).ToStr() +
                  " Trap Destination #"+ my_trap_index + " Detail");
         // The saved position is restored only on the dictionary path, so a direct call with a
         // non-negative arg leaves the window where it is.
         if (new_arg < 0) { // Restore the saved form position.
            EM_Support.getFormCoordinates(this);
         }
      } catch (Exception ex) {
         // Exceptions are recorded with Err.set under this method's name and not rethrown, so the
         // caller goes on.
         evvatix.util.Err.set(ex, "SetArg");
      }
   }

   public void Form_Load() {
      try {
         IL_Label radio_name = null;

         SetArg(-1);

         // The host name control, in add mode, should always be editable.  In edit mode
         // these will be read-only.  The other controls will always be editable.
         txt_HostName.setBackground(
               (operation == ADD) ? bgColor : bgColorReadOnly);
         txt_Port.setBackground(bgColor);
         txt_Community.setBackground(bgColor);
         txt_Address.setBackground(bgColor);
         cmb_HostType.setBackground(bgColor);

         // Load the host types for the combo box.
         cmb_HostType.clear();
         // The loop inserts one label per constant at that constant's position, so combo index and
         // host type constant stay in step; the default branch only logs an unexpected index.
         for (int i = 0; i < HOSTTYPE_NUM_CMBINDEX; i++) {
            switch(i) {
               case HOSTTYPE_V1TRAP_NONE:
                  cmb_HostType.insertItemAt("(none)", i);
                  break;
               case HOSTTYPE_V1TRAP_CMBINDEX:
                  cmb_HostType.insertItemAt("v1trap", i);
                  break;
               case HOSTTYPE_V2CTRAP_CMBINDEX:
                  cmb_HostType.insertItemAt("v2ctrap", i);
                  break;
               case HOSTTYPE_V3TRAP_CMBINDEX:
                  cmb_HostType.insertItemAt("v3trap", i);
                  break;
               default:
                  EM_Global.EM_Log.LogMsg(1, "Unexpected host type combobox index "+i+" frm_HostsDtl.FormLoad().");
                  break;
            }
         }

         my_form_mgr = new IL_FormMgr();
         my_form = new IL_Form();

         //Load the configured radio names
         tmrFlashRate.setInterval(1000);
         tmrFlashRate.setEnabled(true);
         int protectMode = 2;
         boolean isHERadio = EM_Global.EM_RadioTypeData.isHERadio();
         // The radio name table row depends on the radio type: row 7 for this type of radio, row 2
         // otherwise.
         if (isHERadio) protectMode = 7;
         radio_name = new IL_Label();
         radio_name.displayFormat = EM_Global.EM_RadioName[protectMode][my_radio] + ": %%";
         // Moves the label to the top edge, stretches it to the form's width and moves it to the
         // left edge, so centred text sits over the whole form.
         lbl_RadioName.setLocation(lbl_RadioName.getX(), 0);
         lbl_RadioName.setSize(this.getWidth(), lbl_RadioName.getHeight());
         lbl_RadioName.setLocation(0, lbl_RadioName.getY());
         lbl_RadioName.setHorizontalAlignment(SwingConstants.CENTER);
         VbFont.setFontBold(lbl_RadioName, true);
         lbl_RadioName.setForeground(SystemColor.textInactiveText);
         my_form.BindLabel("RadioName", radio_name, lbl_RadioName, EM_Global.DataDict.getItem("mnPrSysConfRadioName").globalObject(my_radio, 0, 0), (IL_List) null);

         // Group element numbers used here: 1 row status, which also carries the host name in its
         // object id, 2 port, 3 host type, 4 address, 5 community and 6 storage type.
         rowStatusElem = group.getElement(new Variant(1));

         // Load each of the controls with its value from the PL_Group.
         hostName = rowStatusElem.objectId.ei2TextString();
         txt_HostName.setText(hostName);

         addressElem = group.getElement(new Variant(4));
         address = addressElem.ToStr();
         txt_Address.setText(address);

         portElem = group.getElement(new Variant(2));
         port = portElem.getValue().toString();
         txt_Port.setText(port);

         communityElem = group.getElement(new Variant(5));
         community = communityElem.getValue().toString();
         txt_Community.setText(community);

         hostTypeElem = group.getElement(new Variant(3));
         String hostType = hostTypeElem.getValue().toString();
         // An unknown stored value, such as an empty one, selects v1trap, because
         // getHostTypeCmbIndex never returns the "(none)" index.
         hostTypeIndex = getHostTypeCmbIndex(hostType);
         cmb_HostType.setSelectedIndex(hostTypeIndex);

         storageTypeElem = group.getElement(new Variant(6));

         // Listeners are attached only after every control holds its loaded value, so the loading
         // steps do not pass through the change handlers or set any change flag.
         if (unloaded == false) {
            enableEvents();
         }
      } catch (Exception ex) {
         evvatix.util.Err.set(ex, "Form_Load");
      }
   } // end Form_Load

   public void Form_Unload(int Cancel) {
      try {
         // The timer is stopped first so manageHighlighting does not run while the form is being
         // taken down.
         tmrFlashRate.setEnabled(false);
         my_form_mgr.Unbind();
         my_form_mgr = (IL_FormMgr) null;
         my_form.Unbind();
         my_form = (IL_Form) null;
         // The window position is saved here so that SetArg can restore it the next time the form
         // loads.
         EM_Support.writeFormCoordinates(this);
      } catch (Exception ex) {
         evvatix.util.Err.set(ex, "Form_Unload");
      }
   } // end Form_Unload

   /**
    * This method calculates the combo box index for the source string
    * assuming it recognizes a particular enum value.  The default
    * action is to make it v1trap.
    */
   private int getHostTypeCmbIndex(String hostType) {
      // For example "v2ctrap" gives 2, while "v1trap", "" or any other text gives 1; index 0 is
      // never returned.
      if (hostType.equals("v3trap")) {
         return(HOSTTYPE_V3TRAP_CMBINDEX);
      } else if (hostType.equals("v2ctrap")) {
         return(HOSTTYPE_V2CTRAP_CMBINDEX);
      } else {
         return(HOSTTYPE_V1TRAP_CMBINDEX);
      }
   } // end getHostTypeCmbIndex()

   /**
    * This method calculates the host type string for the source integer value
    * assuming it is recognizeable.  The default action is to make it v1trap
    */
   private String getHostTypeValue(int hostTypeCmbIndex) {
      // Indexes 0 ("(none)") and 1, and any unmatched value, fall to the default and give
      // "v1trap".
      switch (hostTypeCmbIndex) {
         case HOSTTYPE_V2CTRAP_CMBINDEX:
            return("v2ctrap");
         case HOSTTYPE_V3TRAP_CMBINDEX:
            return("v3trap");
         default:
            return("v1trap");
      }
   } // end getHostTypeValue()

   public String[] unpackHostTypes() {
      // String.split drops trailing empty strings, so "v1trap v2ctrap " gives two entries, while
      // an empty value gives one empty entry.
      String hostTypes[] = hostTypeElem.getValue().toString().split(HOSTTYPESEP);
      return hostTypes;
   } // end unpackHostTypes()

   /**
    * Joins the entries with a single space between them, so {"v1trap","v3trap"} gives "v1trap
    * v3trap" and an empty array gives "".
    */
   public String packHostTypes(String hostTypes[]) {
      String types = "";

      if (hostTypes.length >= 1) {
         types = hostTypes[0];
      }
      for (int i = 1; i < hostTypes.length; i++) {
         types += HOSTTYPESEP + hostTypes[i];
      }

      return(types);
   } // end packHostTypes()

   public void userEvent(evvatix.vb.UserEvent e) {
      // Event type 56 from the form's own group follows the save that OK starts; in add mode the
      // new row is then activated, and in any other mode the form closes.
      if (e.getSource() == group && e.getType() == 56) {
         if (operation == ADD) {
            add_row_activate();
         } else {
            // Clean up before an edit or delete.
            unloadThis();
         }
      }
      // Support the activation and edit process
      if (e.getSource() == activateGroup) {
         unloadThis();
      }
      if (e.getSource() == editGroup) {
         unloadThis();
      }
   } // end userEvent()

   private void unloadThis() {
      // Closing from another thread is queued onto the Swing event thread; on that thread the form
      // is closed at once.
      if (!SwingUtilities.isEventDispatchThread()) {
          SwingUtilities.invokeLater(new Runnable() {
              public void run() {
                  // Inform the app that it's time to terminate this dialog
                  Proteus_AMT_EM.app.unload(frm_HostsDtl.this);
              }

          });
      }
      else {
          System.out.println("SwingUtilities.isEventDispatchThread()="+SwingUtilities.isEventDispatchThread());
          // Inform the app that it's time to terminate this dialog
          Proteus_AMT_EM.app.unload(this);
      }
   } // end unloadThis()

   // This routine activates the new table row.
   private void add_row_activate() {
      // Marks the saved row active by writing 1 to its row status element, as a one-element group,
      // so only that value is sent.
      if (rowStatusElem != (PL_Element) null) {
         rowStatusElem.setValue(new Variant(1));
         activateGroup = new PL_Group();
         activateGroup.AddElement(rowStatusElem);
         // Changing the mode before SetData makes any later type 56 event from the main group
         // close the form rather than call this again.
         operation = ACTIVATE;
         activateGroup.addUserEventListener(this);
         activateGroup.SetData();
      }
   } // end add_row_activate()

   private void cmdCancel_Click() {
      int choice = 0;

      // Without pending changes the form closes at once; with them, only a Popup result of 6
      // closes it, and any other answer leaves the form open with its edits.
      if (isChanged) {
         choice = EM_Global.EM_Log.Popup(
               3,
               "You have made changes that have not yet been applied. "+(char) 13+(char) 10+
               "Are you sure you want to discard the unapplied changes?",
               4,
               "Discard Changes");
         if (choice == 6) {
            unloadThis();
         }
      } else {
         unloadThis();
      }
   } // end cmdCancel_Click()

   private void cmdOk_Click() {
      if (isChanged) {
         // Listening on the main group is what lets userEvent see the type 56 event after this
         // save.
         group.addUserEventListener(this);
         if (operation == ADD) {
            // An empty host name takes the address text, so the row key is never empty when an
            // address was given.
            if (hostName.length() <= 0) {
               hostName = address;
            }
            // All six elements take an object id index built from the radio and host name, so
            // every column is written to the same new row.
            rowStatusElem.objectId.textString2EI(my_radio, hostName);
            addressElem.objectId.textString2EI(my_radio, hostName);
            portElem.objectId.textString2EI(my_radio, hostName);
            hostTypeElem.objectId.textString2EI(my_radio, hostName);
            communityElem.objectId.textString2EI(my_radio, hostName);
            storageTypeElem.objectId.textString2EI(my_radio, hostName);
            group.SetData();
         } else {
            // An edit saves only the elements whose flags are set; the host name is not among them
            // because it is part of the row key and cannot change here.
            editGroup = new PL_Group();
            if (isControlChanged[ADDRESS_CTLIDX]) {
               editGroup.AddElement(addressElem);
            }
            if (isControlChanged[PORT_CTLIDX]) {
               editGroup.AddElement(portElem);
            }
            if (isControlChanged[HOSTTYPE_CTLIDX]) {
               editGroup.AddElement(hostTypeElem);
            }
            if (isControlChanged[COMMUNITY_CTLIDX]) {
               editGroup.AddElement(communityElem);
            }
            editGroup.addUserEventListener(this);
            editGroup.SetData();
         }
      } else {
         unloadThis();
      }
   } // end cmdOk_Click()

   /**
    * Manages highlighting a control that has been modified from its
    * current value if applicable.
    *
    */
   private void manageHighlighting() {
      // Each timer tick flips the phase, so a changed, enabled control switches between normal and
      // highlight colour every second.
      isHighlighting = !isHighlighting;
      for (int i = 0; i < highlightingControls.length; i++) {
         // Unchanged or disabled controls keep the background they already have.
         if (highlightingControls[i].isEnabled() && isControlChanged[i]) {
            highlightingControls[i].setBackground(isHighlighting ? bgColor : bgColorHighlight);
         }
      }
   } // end manageHighlighting()

   public void actionPerformed(java.awt.event.ActionEvent e) {
      if (e.getSource() == cmdOk) {
         cmdOk_Click();
      } else if (e.getSource() == cmdCancel) {
         cmdCancel_Click();
      } else if (e.getSource() == txt_HostName) {
         hostNameChanged();
      } else if (e.getSource() == txt_Address) {
         addressChanged();
      } else if (e.getSource() == txt_Port) {
         portChanged();
      } else if (e.getSource() == cmb_HostType) {
         hostTypeChanged();
      } else if (e.getSource() == txt_Community) {
         communityChanged();
      } else if (e.getSource() == tmrFlashRate) {
         manageHighlighting();
      }
   } // end actionPerformed()

   public void focusGained(FocusEvent e) {
   }

   /**
    * The host type combo has no focus listener; its changes arrive only through actionPerformed.
    */
   public void focusLost(FocusEvent e) {
      if (e.getSource() == txt_Address) {
         addressChanged();
      }
      if (e.getSource() == txt_Port) {
         portChanged();
      }
      if (e.getSource() == txt_Community) {
         communityChanged();
      } else if (e.getSource() == txt_HostName) {
         hostNameChanged();
      }
   } // end focusLost()

   private void addressChanged() {
      String newValue = txt_Address.getText();
      // The text is compared with the last accepted value, so retyping the same address sets no
      // flag and makes no new element write.
      if (!newValue.equals(address)) {
         address = newValue;
         // The element is updated at once; it is saved only when OK is pressed.
         addressElem.setValue(new Variant(newValue));
         isControlChanged[ADDRESS_CTLIDX] = true;
         isChanged = true;
      }
   } // end addressChanged()

   private void portChanged() {
      String newValue = txt_Port.getText();
      if (!newValue.equals(port)) {
         port = newValue;
         portElem.setValue(new Variant(newValue));
         isControlChanged[PORT_CTLIDX] = true;
         isChanged = true;
      }
   } // end portChanged()

   private void communityChanged() {
      String newValue = txt_Community.getText();
      if (!newValue.equals(community)) {
         community = newValue;
         communityElem.setValue(new Variant(newValue));
         isControlChanged[COMMUNITY_CTLIDX] = true;
         isChanged = true;
      }
   } // end communityChanged()

   /**
    * The combo index is compared with the cached index, so a repeated event for the same choice
    * changes nothing.
    */
   private void hostTypeChanged() {
      int newValue = cmb_HostType.getSelectedIndex();
      if (newValue != hostTypeIndex) {
         hostTypeIndex = newValue;
         hostTypeElem.setValue(new Variant(getHostTypeValue(cmb_HostType.getSelectedIndex())));
         isControlChanged[HOSTTYPE_CTLIDX] = true;
         isChanged = true;
      }
   } // end hostTypeChanged()

   /**
    * Only the cached name and flags change here; no element holds the host name, which is used
    * only as the row key when OK adds the row.
    */
   private void hostNameChanged() {
      String newValue = txt_HostName.getText();
      if (!newValue.equals(this.hostName)) {
         this.hostName = newValue;
         isControlChanged[HOSTNAME_CTLIDX] = true;
         isChanged = true;
      }
   } // end hostNameChanged()

   /**
    * Called once from Form_Load after loading; a second call would add each listener again and run
    * every handler twice.
    */
   public void enableEvents() {
         cmdOk.addActionListener(this);
         cmdCancel.addActionListener(this);
         txt_HostName.addActionListener(this);
         txt_HostName.addFocusListener(this);
         txt_Address.addActionListener(this);
         txt_Address.addFocusListener(this);
         txt_Port.addActionListener(this);
         txt_Port.addFocusListener(this);
         cmb_HostType.addActionListener(this);
         txt_Community.addActionListener(this);
         txt_Community.addFocusListener(this);
         tmrFlashRate.addActionListener(this);
   } // end enableEvents()

} // end frm_HostsDtl
