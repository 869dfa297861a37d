package com.obtarel.jem;

import com.obtarel.common.EM_Global;
import com.obtarel.common.EM_Support;
import com.obtarel.datalayers.IL_List;
import com.obtarel.datalayers.PL_Element;
import com.obtarel.datalayers.PL_ElementGeneral;
import com.obtarel.datalayers.PL_Group;
import com.obtarel.datalayers.PL_PollInfo;

import evvatix.util.Variant;
import evvatix.vb.EventListenerList;
import evvatix.vb.UserEvent;
import evvatix.vb.UserEventListener;

/**
 * Tracks the type of the connected radio and RFU, and the LIM names of
 * each radio.
 */
public class EM_RadioType implements UserEventListener
{
    /**
     * These defaults are not applied by the code shown; LIM text is always read from the radio, or
     * is "(?)".
     */
    private static final String DEFAULT_LIMA_TEXT = "LIM A";
    private static final String DEFAULT_LIMB_TEXT = "LIM B";
    private static final String DEFAULT_MXTLI_TEXT = "TLI";
    private static final String DEFAULT_INTMXETH_TEXT = "Integrated Ethernet";

    /**
     * Indexed by radio number 1 to 4. getRadiosLIMText never sets slot 0.
     */
    private String[] limAText = {null, null, null, null, null};
    private String[] limBText = {null, null, null, null, null};
    private String intMXEthText = DEFAULT_INTMXETH_TEXT;

    private String radio_PartNum;
    private boolean isHE118 = false;
    private boolean isHE32 = false;
    private boolean isHERadio = false;
    private String  rfu_PartNum;
    private String  rfuType;
    private boolean isLinkProtected = false;
    
    private PL_Element my_connected_status;
    private PL_Element simIsLinkProtected;
    
    /**
     * One group per radio. Each update replaces the group, and this listener is removed from the
     * old group first.
     */
    private PL_Group[] limATextGroup = {null, null, null, null, null};
    private PL_Group[] limBTextGroup = {null, null, null, null, null};

    private PL_PollInfo radioTypeProtAvailPollInfo = null;
    /**
     * Used after the one rate-0 poll in setupRadioTypePolling.
     */
    private int POLL_RATE = 5;
    private PL_Element neaIsRadioTypeProtAvailElem = null;
    private PL_Element nebIsRadioTypeProtAvailElem = null;

    private static final String PROTECTED_FCQN_SUFFIX = "Protected";

    public EM_RadioType() 
    {
        // The part number defaults must be set before setupRadioTypePolling. Polling may call
        // radioTypeProtAvail at once, and defaults assigned afterwards would overwrite what it
        // read.
        getRadiosLIMText();
        
        // Set default radio, rfu part nums.
        radio_PartNum = "0000000";
        rfu_PartNum   = "NoRFU";
        rfuType       = "NoRFU";
        setupRadioTypePolling();
        
        // These listeners are registered last. A change on either element then reruns
        // radioTypeProtAvail through userEvent.
        my_connected_status = EM_Global.DataDict.getItem("IsConnected").globalObject(0, 0, 0);
        my_connected_status.addUserEventListener(this);
        simIsLinkProtected = EM_Global.DataDict.getItem("SIM_IsLinkProtected").globalObject(0,0,0);
        simIsLinkProtected.addUserEventListener(this);
    }

    /**
     * Get the radio's part number. Only the Core Radio part number 
     * (without RFU) is given. If no radio is known, "0000000" is given.
     * 
     * @return Radio part number.
     */
    public String getRadioPartNumber()
    {
        return this.radio_PartNum;
    }
    
    /**
     * Get the RFU part number.
     * 
     * @return RFU part number, NoRFU if RFU part number is not available.
     */
    public String getRFUPartNumber()
    {
        return this.rfu_PartNum;
    }
    
    /**
     * Get the RFU type. 
     * @return one of the following: "NoRFU" (No RFU), 
     *         "AllIn" (Integrated All-in), 
     *         "SplitMount" (Outboard Split-mount).
     */
    public String getRFUType()
    {
        return this.rfuType;
    }  
    
    public boolean isHE118()
    {
        return this.isHE118;
    }  

    public boolean isHE32()
    {
        return this.isHE32;
    }  

    public boolean isHERadio()
    {
        return this.isHERadio;
    }  

    /**
     * Returns the string to be used for radio-specific and RFU-specific 
     * properties.
     */
    public String getRadioConfigPropertyPrefix()
    {
        return getRadioConfigPropertyPrefix(radio_PartNum,rfuType);
    }
    
    /**
     * Returns the string to be used for radio-specific and RFU-specific 
     * properties for the supplied radio part number and RFU type.
     */
    private String getRadioConfigPropertyPrefix(String radio_PartNum, String rfuType)
    {
        // For example, "8000750" and "SplitMount" give "8000750_SplitMount".
        return radio_PartNum + "_" + rfuType;    
    }
    
    /**
     * Returns the string to be used for radio-specific and RFU-specific 
     * properties when no radio is available.
     */
    public String getNoRadioConfigPropertyPrefix()
    {
        return "0000000_NoRFU";
    }

    /**
     * Returns the fully qualified class name of the link view for the 
     * currently connected radio.
     */
    public String getLinkViewFQCN()
    {
        String className;
        
        String lastConnectedRadio = null;
        String lastConnectedRFUType = null;
        boolean lastConnectedIsProtected = false;

        // With no known radio, the view for the last connected radio is restored from saved
        // properties.
        if (radio_PartNum == "0000000") // No Radio
        {
            lastConnectedRadio = EM_Support.getProperty("LastConnectState.RadioType");
            lastConnectedRFUType = EM_Support.getProperty("LastConnectState.RFUType");
            // Boolean(String) is true only for "true" in any case. A missing property therefore
            // reads as unprotected.
            lastConnectedIsProtected = new Boolean(EM_Support.getProperty("LastConnectState.RadioIsProtected")).booleanValue();
        }

        if (lastConnectedRadio==null || lastConnectedRadio.equals(""))
        {        
            className = getFCQN(radio_PartNum, rfuType, isLinkProtected);
        }
        else // Last connected info set.
        {
            // Get the FQCN for the last radio type connected.
            className = getFCQN(lastConnectedRadio, lastConnectedRFUType, lastConnectedIsProtected);
            
            // Reset radio info to the last radio connected.
            this.rfuType = lastConnectedRFUType;
            // This overwrites rfuType and isLinkProtected but keeps radio_PartNum, so later
            // getters report the restored RFU type and protection with no radio part number.
            this.isLinkProtected = lastConnectedIsProtected;
            EM_Global.EM_Log.LogMsg(4,"EM_RadioType.getLinkViewFQCN(): Last radio connected: " + lastConnectedRadio + " Last rfu type connected: " + lastConnectedRFUType + (this.isLinkProtected ? " Protected" : " Unprotected"));
        }
        // Fall back to the no-radio view if no class name was found.
        if (className == null)
        {
            EM_Global.EM_Log.LogMsg(1,"EM_RadioType.getLinkViewFQCN(). Cannot find FQCN for radio. No property exists for " + getRadioConfigPropertyPrefix(radio_PartNum, rfuType)); 
            className = "com.obtarel.jem.frm_LV_NoRadio";
            EM_Global.EM_Log.LogMsg(1,"EM_RadioType.getLinkViewFQCN(): Defaulting to "+className);
        }

        EM_Global.EM_Log.LogMsg(4,"EM_RadioType.getLinkViewFQCN(): Radio:"+radio_PartNum+" RFU:"+rfu_PartNum);
        EM_Global.EM_Log.LogStackTrace(4,"EM_RadioType.getLinkViewFQCN(): Corresponding FQCN: "+className,8);
        return className;
    }
    
    /**
     * Get the FQCN of the corresponding link view to use.
     * 
     * @return className, or null if no property exists
     */
    private String getFCQN(String radio_PartNum, String rfuType, boolean isProtected)
    {
        String className;
    
        // Every RFU type except "AllIn" is collapsed to "SplitMount" for 8000623 and 8000750, and
        // to "NoRFU" otherwise. Property keys exist only for these forms. For example, 8000621
        // with "SplitMount" looks up "8000621_NoRFU.RadioTypeFQCN".
        if (rfuType.equals("AllIn") == false)
        {
            if (radio_PartNum.equals("8000623") || radio_PartNum.equals("8000750")) 
            {
                // If RAM or MX, then must be split mount. 
                rfuType = "SplitMount";
            }
            else 
            {
                rfuType = "NoRFU";
            }
        }
        
        // Get the radio type FQCN.
        className = EM_Support.getProperty(getRadioConfigPropertyPrefix(radio_PartNum, rfuType) + ".RadioTypeFQCN");
        // An empty property counts as missing, so the caller falls back to the no-radio view.
        if (className != null && className.equals("") == false)
        {
            // The protected view is the same class name plus "Protected". The placeholder radio
            // never gets the suffix.
            if ((isProtected) && (radio_PartNum.equals("0000000") == false))
            {
                className = className + PROTECTED_FCQN_SUFFIX;
            }
            return className;
        }

        return null;
    }

    /**
     * Returns the protected status of the link.
     * 
     * @return true if the link is protected
     */
    public boolean isLinkProtected()
    {
        return this.isLinkProtected;
    }
    
    /**
     * Returns the text of LIM A (1), LIM B (2) or the integrated Ethernet
     * (any other index) for the given radio.
     */
    public String getLIMText(int limIndex, int radio) 
    {
        // Index 1 is LIM A, 2 is LIM B, and any other value gives the integrated Ethernet text.
        return (limIndex == 1 ? getLIMAText(radio) : (limIndex == 2 ? getLIMBText(radio) : getIntMXEthText()));
    }
    
    /**
     * Returns the combined LIM A text (limIndex 1) or LIM B text (any other index).
     */
    public String getLIMText(int limIndex) 
    {
        return (limIndex == 1 ? getLIMAText() : getLIMBText());
    }
    
    public String getLIMAText(int radio) 
    {
        // radio must be 0 to 4, or the array index throws. "(?)" means the text is not loaded.
        if (limAText[radio] != null)
        {
            return limAText[radio];
        }
        else 
        {
            return "(?)";
        }
    }
    
    public String getLIMBText(int radio) 
    {
        if (limBText[radio] != null)
        {
            return limBText[radio];
        }
        else 
        {
            return "(?)";
        }
    }
    
    /**
     * Near-end text comes from radio 1, or from radio 3 when 1 is absent. On MX the far end comes
     * from 2, else 4. If both are known and differ, "TLI" is returned. For example, "Data" and
     * "Voice" give "TLI", and "Data" and "(?)" give "Data".
     */
    public String getLIMAText()
    {
        String NE_name = "(?)";
        String FE_name = "(?)";
        String Return_name = "(?)";

        if (EM_Support.isRadioAvailable(1))
            NE_name = limAText[1];
        else if (EM_Support.isRadioAvailable(3))
            NE_name = limAText[3];

        // This reads the global instance, not this object, to decide MX.
        boolean isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");

        if (isMXRadio)
        {
            if (EM_Support.isRadioAvailable(2))
                FE_name = limAText[2];
            else if (EM_Support.isRadioAvailable(4))
                FE_name = limAText[4];

            if (FE_name.equals(NE_name))
                Return_name = NE_name;
            else if (NE_name.equals("(?)")) 
                Return_name = FE_name;
            else if (FE_name.equals("(?)")) 
                Return_name = NE_name;
            else 
                Return_name = DEFAULT_MXTLI_TEXT;
        }
        else 
            Return_name = NE_name;

        return Return_name;
    }
    
    public String getLIMBText()
    {
        //On MX radios TLI is shown when the near-end LIM B text is known and
        //either no far-end radio is available or its known text differs.
        
        int intRadio = 0;
        if (EM_Support.isRadioAvailable(1))
            intRadio = 1;
        else if (EM_Support.isRadioAvailable(3))
            intRadio = 3;

        boolean isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");

        if (isMXRadio)
        {
            int intTwinRadio = 0;
            if (EM_Support.isRadioAvailable(2))
                intTwinRadio = 2;
            else if (EM_Support.isRadioAvailable(4))
                intTwinRadio = 4;

            if (EM_Support.isRadioAvailable(2))
                intTwinRadio = 2;
            else if (EM_Support.isRadioAvailable(4))
                intTwinRadio = 4;
 
            // For example, near "Data" with far "Voice" gives "TLI", and near "Data" with far
            // "(?)" gives "Data".
            if (getLIMBText(intRadio).equals("(?)") == false && 
                (intTwinRadio == 0 || limBText[intTwinRadio].equals("(?)") == false &&
                 limBText[intRadio].equals(limBText[intTwinRadio]) == false))
            {
                //The return text is (TLI).
                return DEFAULT_MXTLI_TEXT; 
            }
            else
            {
                //Otherwise go with the near-end radio.
                return limBText[intRadio];
            }
        }

        else 
            return limBText[intRadio];
    }

    public String getIntMXEthText() 
    {
        return intMXEthText;
    }

    /**
     * The Variant values are the bandwidth codes. The list is ordered by bandwidth, not by code.
     * An unknown part number gives only "Not Installed".
     */
    public IL_List getBandwidthList()
    {
        //   Builds the IF bandwidth choices for the current radio type.
        boolean isAMT0 = radio_PartNum.equals("8000567");
        boolean isLC   = radio_PartNum.equals("8000621");
        boolean isRAM  = radio_PartNum.equals("8000623");
        boolean isMX   = radio_PartNum.equals("8000750");
        
        IL_List ifBandwidthList = new IL_List();
        ifBandwidthList.Clear();

        ifBandwidthList.Add(new Variant(1), "Not Installed");
        if (isRAM || isMX) ifBandwidthList.Add(new Variant(10),"2.5 MHz");
        if (isAMT0 || isLC || isRAM || isMX) ifBandwidthList.Add(new Variant(2),"3.5 MHz");
        if (isRAM || isMX) ifBandwidthList.Add(new Variant(12),"3.75 MHz");
        if (isAMT0 || isLC || isRAM || isMX) ifBandwidthList.Add(new Variant(6),"5 MHz");
        if (isAMT0 || isLC || isRAM || isMX) ifBandwidthList.Add(new Variant(3),"7 MHz");
        if (isAMT0 || isLC || isRAM || isMX) ifBandwidthList.Add(new Variant(7),"10 MHz");
        if (isAMT0 || isLC || isRAM || isMX) ifBandwidthList.Add(new Variant(4),"14 MHz");
        if (isAMT0 || isLC || isRAM || isMX) ifBandwidthList.Add(new Variant(8),"20 MHz");
        if (isAMT0 || isMX) ifBandwidthList.Add(new Variant(9),"25 MHz");
        if (isAMT0 || isLC || isRAM || isMX) ifBandwidthList.Add(new Variant(5),"28 MHz");
        if (isRAM || isMX) ifBandwidthList.Add(new Variant(11),"30 MHz");
        if (isMX) ifBandwidthList.Add(new Variant(13),"40 MHz");
        if (isMX) ifBandwidthList.Add(new Variant(14),"50 MHz");
        if (isMX) ifBandwidthList.Add(new Variant(15),"56 MHz");
        if (isMX) ifBandwidthList.Add(new Variant(16),"60 MHz");

        return ifBandwidthList;
    }
    
    //-----------------------------------------------------------------------
    //   getRadiosLIMText
    //
    //   Get the names of both LIMs on all radios.
    //-----------------------------------------------------------------------
    private void getRadiosLIMText()
    {
        for(int radio=1; radio<=4; radio++)
        {
            updateRadioLIMText(radio);
        }
    }

    /**
     * Refetches one radio's LIM A and LIM B text and fires event 103 when the text is handled at
     * once.
     */
    private void updateRadioLIMText(int radio)
    {
        //-------------------------------------------------------------------
        //-- For each radio, LIM A and LIM B CAN have an individual name.
        //-------------------------------------------------------------------
        if (limATextGroup[radio] != null)
        {
            // Removing the listener first stops a replaced group from calling back into
            // limTextGroup_RequestComplete.
            limATextGroup[radio].removeUserEventListener(this);
        }
        if (limBTextGroup[radio] != null)
        {
            limBTextGroup[radio].removeUserEventListener(this);
        }
        
        // If radio is not present.
        if (EM_Support.isRadioAvailable(radio) == false)
        {
            // Both names are set and no new groups are made. The old groups stay in the arrays but
            // no longer notify.
            limAText[radio] = limBText[radio] = "(?)";
            return;
        }    

        // Radio IS present.
        limATextGroup[radio] = new PL_Group();
        limATextGroup[radio].addUserEventListener(this);
        limBTextGroup[radio] = new PL_Group();
        limBTextGroup[radio].addUserEventListener(this);
       
       //-- Add LIM A to the group of elements to get user LIM text for.
        limATextGroup[radio].AddElement(EM_Global.DataDict.getItem("mnPrInventCompText").globalObject(radio, 30, 0));

        // Handle the text right away unless GetData() reports 4.
        if ((limATextGroup[radio].GetData() != 4))
        {
            limTextGroup_RequestComplete(radio, 1);
        }

        
        //-- Add LIM B to the group of elements to get user LIM text for.
        limBTextGroup[radio].AddElement(EM_Global.DataDict.getItem("mnPrInventCompText").globalObject(radio, 40, 0));
        

        if ((limBTextGroup[radio].GetData() != 4))
        {
            limTextGroup_RequestComplete(radio, 2);
        }
    }

    //-----------------------------------------------------------------------
    //   limTextGroup_RequestComplete
    //
    //   Process responses to the user text request on the LIM A and B.
    //   
    //   Param -- radio: [1..4] - The radio that this LIM is on
    //   Param -- lim: 1 = LIM A, 2 = LIM B
    //-----------------------------------------------------------------------
    
    private void limTextGroup_RequestComplete(int radio, int lim)
    {
        boolean isMXRadio;
        
        PL_ElementGeneral grp_elem;
        int EM_LIM_ID;

        // Guard against a missing global radio type instance.
        if (EM_Global.EM_RadioTypeData == null)
        {
            isMXRadio = false;
        }
        else 
        {
            isMXRadio = EM_Global.EM_RadioTypeData.getRadioPartNumber().equals("8000750");
        }

        
        // Set up the element id for searching the appropriate group (LIM A or B)
        EM_LIM_ID = (lim == 1 ? 30 : 40);
        
        // The text is read from the data dictionary element, not from the group. Any nonzero error
        // id stores "(?)".
        grp_elem = EM_Global.DataDict.getItem("mnPrInventCompText").globalObject(radio, EM_LIM_ID, 0);
        if (grp_elem.getErrorId() == 0)
        {
            if (lim == 1) limAText[radio] = grp_elem.ToStr();
            else limBText[radio] = grp_elem.ToStr();
        }
        else // We're here because there was an error.
        {
            if (lim == 1) limAText[radio] = "(?)";
            else limBText[radio] = "(?)";
        }
        
        // Let the listeners know that the LIM text has been set
        EM_Support.EM_FireUserEventOnEDTAndWait(this, listenerList, 103, new Variant(radio), new Variant(limAText[radio]), new Variant(limBText[radio]));
    }
    
    /** 
     * Sets up polling of the elements that report whether the radio type
     * and protection data is available.
     */
    public void setupRadioTypePolling() 
    {
        //Add the list of element objects used by this form to its polling structure.
        radioTypeProtAvailPollInfo = new PL_PollInfo();
        radioTypeProtAvailPollInfo.formName = "EM_RadioType";
        

        // Removing the listener from the previous element keeps a repeated call from registering
        // this object twice.
        if (neaIsRadioTypeProtAvailElem != null)
        {
            neaIsRadioTypeProtAvailElem.removeUserEventListener(this);
        }
        // The near-end element is read at radio 1 and the far-end element at radio 3.
        neaIsRadioTypeProtAvailElem = EM_Global.DataDict.getItem("SIM_IsRadioTypeProtAvail").globalObject(1, 0, 0);
        neaIsRadioTypeProtAvailElem.addUserEventListener(this); 
        radioTypeProtAvailPollInfo.Add(neaIsRadioTypeProtAvailElem.objectId);
		
        if (nebIsRadioTypeProtAvailElem != null)
        {
            nebIsRadioTypeProtAvailElem.removeUserEventListener(this);
        }
        nebIsRadioTypeProtAvailElem = EM_Global.DataDict.getItem("SIM_IsRadioTypeProtAvail").globalObject(3, 0, 0);
        nebIsRadioTypeProtAvailElem.addUserEventListener(this);
        radioTypeProtAvailPollInfo.Add(nebIsRadioTypeProtAvailElem.objectId);
        
        //Poll once at rate 0 to get fresh data, then at the normal rate.
        radioTypeProtAvailPollInfo.pollRate = 0;
        EM_Global.PL_Controller.StartPolling(radioTypeProtAvailPollInfo);

        radioTypeProtAvailPollInfo.pollRate = POLL_RATE;
        EM_Global.PL_Controller.StartPolling(radioTypeProtAvailPollInfo);
        
        //Trigger the radio type handling for each element whose data
        //is available.
        if (neaIsRadioTypeProtAvailElem.getErrorId() == 0)
        {
            radioTypeProtAvail(1);
        }        
        
        if (nebIsRadioTypeProtAvailElem.getErrorId() == 0)
        {
            radioTypeProtAvail(3);
        }
    }
   
    /**
     * Does nothing unless radioIndex is the radio returned by EM_GetLocalRadio(1). Only the local
     * radio sets the part numbers and RFU type.
     */
    private void radioTypeProtAvail(int radioIndex)
    {        
        int local_radio_index;
        
        local_radio_index = EM_Support.EM_GetLocalRadio(1);
        EM_Global.EM_Log.LogMsg(4,"EM_RadioType.radioTypeProtAvail. Radio " + radioIndex + " Radio Type Ready " + "(local radio is " + local_radio_index + ")");
        
        if (radioIndex == local_radio_index) 
        {
            PL_Element radioFWTypeElem;
            PL_Element rfuTypeElem;
            PL_Element radioTypeElem;

            // The flags are cleared on every call so that a change to a non-HE radio does not
            // leave them set.
            isHE118 = false;
            isHE32 = false;
            isHERadio = false;
            
            // Element 21 holds the radio firmware part number, 20 the radio part number, and 10
            // (below) the RFU part number.
            radioFWTypeElem = EM_Global.DataDict.getItem("mnPrInventModPartText").globalObject(local_radio_index,21,0);
            radioTypeElem = EM_Global.DataDict.getItem("mnPrInventModPartText").globalObject(local_radio_index,20,0);

            //Check if it is a HE118 or HE32 radio since those radios are uniquely identified by their radio FW part #
            if (radioFWTypeElem.getErrorId()==0 && radioFWTypeElem.ToStr().startsWith("4600137"))
            {
                radio_PartNum = "4600137";
                isHE118 = true;
                isHERadio = true;
            }
            else if (radioFWTypeElem.getErrorId()==0 && (radioFWTypeElem.ToStr().startsWith("4600305") || radioFWTypeElem.ToStr().startsWith("4600306")))
            {
                radio_PartNum = "4600305";
                isHE32 = true;
                isHERadio = true;
            }
            else if (radioTypeElem.getErrorId()==0) 
            {
                // The part number is cut to seven characters, the length of "8000567". For
                // example, "8000750-01" becomes "8000750".
                if (radioTypeElem.ToStr().length()<="8000567".length())
                    radio_PartNum = radioTypeElem.ToStr();
                else
                    radio_PartNum = radioTypeElem.ToStr().substring(0,"8000567".length());
            }
            else radio_PartNum = "0000000";

            rfuTypeElem = EM_Global.DataDict.getItem("mnPrInventModPartText").globalObject(local_radio_index,10,0);
            if (rfuTypeElem.getErrorId()==0) 
            {
                // Get the RFU part number.
                if (isIndoorRFU(rfuTypeElem.ToStr())) // isAIO (All in-one)
                {
                    rfu_PartNum = rfuTypeElem.ToStr();
                    rfuType = "AllIn";
                }
                else if (isOutdoorRFU(rfuTypeElem.ToStr())) // isSplitMount (Split-Mount, Outboard)
                {
                    rfu_PartNum = rfuTypeElem.ToStr();
                    rfuType = "SplitMount";
                }
                else if (radioTypeElem.ToStr().startsWith("8000623") ||
                         radioTypeElem.ToStr().startsWith("8000750"))
                {
                     rfu_PartNum = "SplitMount";
                     rfuType = "SplitMount";
                }
                else
                {
                    rfu_PartNum = "NoRFU";
                    rfuType = "NoRFU";
                }

                // LIM text is refreshed only when the RFU element reads without error.
                getRadiosLIMText();

            }
            else
            {
                rfu_PartNum = "NoRFU";
                rfuType = "NoRFU";
            }
            isLinkProtected = EM_Global.DataDict.getItem("SIM_IsLinkProtected").globalObject(0, 0, 0).getValue().toBoolean();
            EM_Global.EM_Log.LogMsg(4,"EM_RadioType.radioTypeProtAvail. Radio "+local_radio_index+" Part num:"+radio_PartNum+" RFU:"+rfu_PartNum+" Protected:"+isLinkProtected);        
        
            // Event 102 fires only after every field above is assigned, so listeners read a
            // consistent radio type. The call waits for the listeners on the event dispatch
            // thread.
            EM_Support.EM_FireUserEventOnEDTAndWait(this, listenerList, 102, null, null, null);
            EM_Global.EM_Log.LogMsg(4,"EM_RadioType.radioTypeProtAvail. firing NewRadioConfig...");
            logListeners("EM_radioType.radioTypeProtAvail. ");
        }
    }
    
    public static boolean isMR1RFU(String rfuID)
    {
        //check for MR1 RFUs by full part number
        for (int i = 0; i < EM_Global.EM_RFUTYPE_MALLIN_MR1_ENTIRE.length; i++)
        {
            // rfuID must not be null. Exact matches are checked before prefixes, and either one
            // makes the result true.
            if (rfuID.equals(EM_Global.EM_RFUTYPE_MALLIN_MR1_ENTIRE[i])) return true;
        }
        //check for MR1 RFUs by prefix
        for (int i = 0; i < EM_Global.EM_RFUTYPE_MALLIN_MR1_PREFIXES.length; i++)
        {
            if (rfuID.startsWith(EM_Global.EM_RFUTYPE_MALLIN_MR1_PREFIXES[i])) return true;
        }
        return false;
    }

    public static boolean isIndoorRFU(String rfuID)
    {
        //8009980 and 8009982 are not Indoor RFUs.
        if (isCMRRFU(rfuID) || isMR1RFU(rfuID)) return true;
        if (rfuID.startsWith("8009982") || rfuID.startsWith("8009980")) return false;
        for (int i = 0; i < EM_Global.EM_RFUTYPE_ALLIN_PREFIXES.length; i++)
        {
            if (rfuID.startsWith(EM_Global.EM_RFUTYPE_ALLIN_PREFIXES[i]))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * This mirrors isIndoorRFU. A part number may match neither, and radioTypeProtAvail then falls
     * back on the radio part number.
     */
    public static boolean isOutdoorRFU(String rfuID)
    {
        if (isCMRRFU(rfuID) || isMR1RFU(rfuID)) return false;
        if (rfuID.startsWith("8009982") || rfuID.startsWith("8009980")) return true;
        for (int i = 0; i < EM_Global.EM_RFUTYPE_SPLIT_PREFIXES.length; i++)
        {
            if (rfuID.startsWith(EM_Global.EM_RFUTYPE_SPLIT_PREFIXES[i]))
            {
                return true;
            }
        }
        return false;
    }
    
    public static boolean isCMRRFU(String rfuID)
    {
        if (rfuID.startsWith("8009981")) return true;
        return false;
    }

    //---------------------------------------------------------------
    //   isMXDRadio
    //
    //   Returns true if radio 1 or 2 on an unprotected link has a
    //   radio FW part number starting with 4600298 or 4600300.
    //---------------------------------------------------------------
    public boolean isMXDRadio(int radioIndex)
    {
        // Always false on a protected link and for radios 3 and 4. The element's error id is not
        // checked.
        if ((radioIndex == 1 || radioIndex == 2) && this.isLinkProtected == false)
        {
            String radioFWPartNum = EM_Global.DataDict.getItem("mnPrInventModPartText").
                    globalObject(radioIndex,21,0).ToStr();
            if (radioFWPartNum.startsWith("4600298") ||
                radioFWPartNum.startsWith("4600300"))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Type 94 is handled for the single elements and type 56 for the LIM groups. Every other type
     * is ignored.
     */
    public void  userEvent(UserEvent e)
    {
        int i;

        if (e.getSource() == my_connected_status)
        {
            if (e.getType() == 94)
            {
                my_connected_status_Change();
            }
        }
        else if (e.getSource() == simIsLinkProtected)
        {
        	if (e.getType() == 94)
            {
        		// radioTypeProtAvail(1) acts only when radio 1 is the local radio.
        		radioTypeProtAvail(1);
            }
        }
        else if (e.getSource() == neaIsRadioTypeProtAvailElem)
        {
        	if (e.getType() == 94)
            {
        		// Passing the local radio always satisfies the check in radioTypeProtAvail.
        		radioTypeProtAvail(EM_Support.EM_GetLocalRadio(1));
            }
        }
        
        else if (e.getSource() == nebIsRadioTypeProtAvailElem)
        {
        	if (e.getType() == 94)
            {
        		radioTypeProtAvail(3);
            }
        }
        else
        {
            //--Loop through radios and check for LIM text changes.
            for(i=1; i<=4; i++)
            {
                if (e.getSource() == limATextGroup[i])
                {
                    if (e.getType() == 56)
                    {
                        limTextGroup_RequestComplete(i, 1);
                    }
                }
                else if (e.getSource() == limBTextGroup[i])
                {
                    if (e.getType() == 56)
                    {
                        limTextGroup_RequestComplete(i, 2);
                    }
                }
            }
        }
    }
    
    public void addUserEventListener(UserEventListener listener)
    {
        listenerList.add(UserEventListener.class, listener);
    }

    public void removeUserEventListener(UserEventListener listener)
    {
        listenerList.remove(UserEventListener.class, listener);
    }

    /**
     * Instance field initializers run before the constructor body, so the list exists when the
     * constructor fires events.
     */
    protected EventListenerList listenerList = new EventListenerList();     

    
    private void logListeners(String msg)
    {
        // The array holds two entries per listener, so i/2 counts the listeners.
        for (int i=0; i<listenerList.getListenerList().length; i=i+2)
        {
            EM_Global.EM_Log.LogMsg(4,msg + " Listener: ["+i/2+"] "+listenerList.getListenerList()[i].getClass().getName());
        }
    }
    
    private void my_connected_status_Change()
    {
    	// Nothing to do when the connection status changes.
    }

}
