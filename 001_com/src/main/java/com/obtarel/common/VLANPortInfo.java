/*
 * Describes VLAN ports in a fixed table whose array position is the display order, and answers
 * lookups either by that position or by ttIndex. Position lookups index the array directly, so an
 * out-of-range position throws ArrayIndexOutOfBoundsException. ttIndex lookups scan linearly and
 * return null or false when nothing matches. Only getPortNameTTIndex switches to the three-entry
 * MXD table, for ttIndex 3 to 5 when the radio is MXD or HE32.
 */
package com.obtarel.common;

/**
 * <PRE>
 * VLANPortInfo
 * </PRE>
 *
 * <B>Description:</B><BR>
 * Used for list of VLAN port information.
 *
 */

public class VLANPortInfo
{
    public int snmpIndex;
    public String name;
    /**
     * A single-bit mask equal to 1 shifted left by snmpIndex minus one in every table entry;
     * snmpIndex 8 gives 0x80.
     */
    public int bitIndex;
    /**
     * Matches snmpIndex in every main-table entry except NMS X-over and NMS to CPU, which swap 5
     * and 6. The main table holds each ttIndex from 1 to 21 exactly once.
     */
    public int ttIndex;
    public boolean isCommon;
    public boolean isAlwaysHidden;

    public VLANPortInfo(int snmpIndex, String name, int bitIndex, int ttIndex, boolean isCommon, boolean isAlwaysHidden)
    {
        this.snmpIndex = snmpIndex;
        this.name = name;
        this.bitIndex = bitIndex;
        this.ttIndex = ttIndex;
        this.isCommon = isCommon;
        this.isAlwaysHidden = isAlwaysHidden;
    }

    /**
     * Entries appear in display order, not in snmpIndex or ttIndex order, so ETH3 at position 2
     * has ttIndex 8.
     */
    public static final VLANPortInfo[] EM_PORTORDERINFO =
    {
        // snmpIndex, name, bitIndex, ttIndex, isCommon, isAlwaysHidden
        new VLANPortInfo(1, "ETH1", 0x00000001, 1, true, false),
        new VLANPortInfo(2, "ETH2", 0x00000002, 2, true, false),
        new VLANPortInfo(8, "ETH3", 0x00000080, 8, true, false),
        new VLANPortInfo(9, "ETH4", 0x00000100, 9, true, false),
        new VLANPortInfo(10, "ETH5", 0x00000200, 10, true, false),
        new VLANPortInfo(11, "ETH6", 0x00000400, 11, true, false),
        new VLANPortInfo(12, "ETH7", 0x00000800, 12, true, false),
        new VLANPortInfo(13, "ETH8", 0x00001000, 13, true, false),
        new VLANPortInfo(14, "ETH9", 0x00002000, 14, true, false),
        new VLANPortInfo(15, "ETH10", 0x00004000, 15, true, false),
        new VLANPortInfo(16, "GB1", 0x00008000, 16, true, true),
        new VLANPortInfo(17, "GB2", 0x00010000, 17, true, true),

        new VLANPortInfo(3, "NMS1", 0x00000004, 3, true, false),
        new VLANPortInfo(4, "NMS2", 0x00000008, 4, true, false),
        new VLANPortInfo(6, "NMS X-over", 0x00000020, 5, false, false),
        new VLANPortInfo(5, "NMS to CPU", 0x00000010, 6, true, false),
        new VLANPortInfo(7, "ETH Link", 0x00000040, 7, false, false),

        new VLANPortInfo(18, "SW1 Down", 0x00020000, 18, false, false),
        new VLANPortInfo(19, "SW1 Up", 0x00040000, 19, false, false),
        new VLANPortInfo(20, "SW2 Down", 0x00080000, 20, false, false),
        new VLANPortInfo(21, "SW2 Up", 0x00100000, 21, false, false) };

    // For MXD radio types (and HE32), only NMS-1, ETH3 and NMS Xover are available - use these instead
    public static final VLANPortInfo[] EM_PORTORDERINFO_MXD =
    {
        // snmpIndex, name, bitIndex, ttIndex, isCommon, isAlwaysHidden
        new VLANPortInfo(3, "NMS", 0x00000004, 3, true, false),
        new VLANPortInfo(4, "ETH3", 0x00000008, 4, true, false),
        new VLANPortInfo(6, "ETH X-over", 0x00000020, 5, false, false), };

    public static VLANPortInfo getPortInfo(int dispOrderIndex)
    {
        return EM_PORTORDERINFO[dispOrderIndex];
    }

    public static VLANPortInfo getPortInfoTTIndex(int ttIndex)
    {
        for (int i = 0; i < EM_PORTORDERINFO.length; i++)
        {
            if (EM_PORTORDERINFO[i].ttIndex == ttIndex)
            {
                return EM_PORTORDERINFO[i];
            }
        }
        return null;
    }

    public static int getPortSnmpIndex(int dispOrderIndex)
    {
        return EM_PORTORDERINFO[dispOrderIndex].snmpIndex;
    }

    public static String getPortName(int dispOrderIndex)
    {
        return EM_PORTORDERINFO[dispOrderIndex].name;
    }

    public static String getPortNameTTIndex(int ttIndex, int radio)
    {
        // On this path ttIndex 4 gives ETH3 instead of NMS2 and ttIndex 5 gives ETH X-over. Any
        // other ttIndex, or a radio that is neither MXD nor HE32, uses the main table.
        if (ttIndex >= 3 && ttIndex <= 5 && (EM_Global.EM_RadioTypeData.isMXDRadio(radio) || EM_Global.EM_RadioTypeData.isHE32()))
        {
            for (int i = 0; i < EM_PORTORDERINFO_MXD.length; i++)
            {
                if (EM_PORTORDERINFO_MXD[i].ttIndex == ttIndex)
                {
                    return EM_PORTORDERINFO_MXD[i].name;
                }
            }
            return null;
        }

        for (int i = 0; i < EM_PORTORDERINFO.length; i++)
        {
            if (EM_PORTORDERINFO[i].ttIndex == ttIndex)
            {
                return EM_PORTORDERINFO[i].name;
            }
        }
        return null;
    }

    public static int getPortTTIndex(int dispOrderIndex)
    {
        return EM_PORTORDERINFO[dispOrderIndex].ttIndex;
    }

    public static int getPortBitIndex(int dispOrderIndex)
    {
        return EM_PORTORDERINFO[dispOrderIndex].bitIndex;
    }

    public static boolean getPortIsCommon(int dispOrderIndex)
    {
        return EM_PORTORDERINFO[dispOrderIndex].isCommon;
    }

    public static boolean getPortIsCommonTTIndex(int ttIndex)
    {
        for (int i = 0; i < EM_PORTORDERINFO.length; i++)
        {
            if (EM_PORTORDERINFO[i].ttIndex == ttIndex)
            {
                return EM_PORTORDERINFO[i].isCommon;
            }
        }
        return false;
    }

    public static boolean getPortIsAlwaysHidden(int dispOrderIndex)
    {
        return EM_PORTORDERINFO[dispOrderIndex].isAlwaysHidden;
    }

    public static boolean getPortIsAlwaysHiddenTTIndex(int ttIndex)
    {
        for (int i = 0; i < EM_PORTORDERINFO.length; i++)
        {
            if (EM_PORTORDERINFO[i].ttIndex == ttIndex)
            {
                return EM_PORTORDERINFO[i].isAlwaysHidden;
            }
        }
        return false;
    }

    /**
     * Scans ttIndex values upward from the one after ttIndex through the table length, 21. With
     * isHideUncommon false it returns the next ttIndex outright. With it true it skips uncommon
     * ports, so starting from 4 it passes 5 (NMS X-over) and returns 6.
     */
    public static int getNextDisplayablePortTTIndex(int ttIndex, boolean isHideUncommon)
    {
        // Returns 0 when no further displayable port exists
        for (ttIndex = ttIndex + 1; ttIndex < EM_PORTORDERINFO.length + 1; ttIndex++)
        {
            if (!isHideUncommon || getPortInfoTTIndex(ttIndex).isCommon)
            {
                return ttIndex;
            }
        }
        // Also reached when ttIndex is already 21 or more, since the loop then runs no iterations.
        return 0;
    }

    public static int getNumPorts()
    {
        return EM_PORTORDERINFO.length;
    }
}
