/*
 * Names integer event codes as constants, with no state or methods of its own. The 26 values are
 * all distinct but not contiguous, so callers should compare against these names rather than
 * numeric ranges.
 */
package com.obtarel.common;

public class VbEvent
{
    /**
     * Change (94) sits beside UpdateDisplay (95) rather than with the 54 to 63 group, so numeric
     * order does not follow declaration order.
     */
    public static final int Change = 94;
    public static final int Error = 54;
    public static final int Update = 55;
    public static final int RequestComplete = 56;
    public static final int ProgressUnloaded = 81;
    public static final int UserCancel = 58;
    public static final int FillTable = 59;
    public static final int AddRow = 60;
    public static final int GetText = 61;
    public static final int ActivateTable = 62;
    public static final int ChangeRadio = 63;
    public static final int UpdateDisplay = 95;
    public static final int UpdateElement = 96;
    public static final int SetHighlight = 97;
    public static final int BindVbControl = 98;
    public static final int ApplyRequest = 88;
    public static final int ApplyComplete = 89;
    public static final int Click = 71;
    public static final int StartComplete = 79;
    public static final int CommandComplete = 80;
    public static final int ActivateForm = 82;
    public static final int Cancel = 99;
    public static final int Unload = 100;
    public static final int Rescale = 101;
    public static final int NewRadioConfig = 102;
    public static final int NewLIMText = 103;
}
