/*
 * Declares an interface for eight getters that each return an IL_List of field values, plus a
 * MULTIPLEVALUES constant of zero available to implementors.
 */
package com.obtarel.jem;

import com.obtarel.datalayers.IL_List;

public interface FieldValueLists_SHARP 
{

    public static final int MULTIPLEVALUES = 0;

    public IL_List getStatus_long_list();
    public IL_List getActive_long_list();
    public IL_List getBersta_list();
    public IL_List getEna_long_list();
    public IL_List getSft_long_list();
    public IL_List getBerthr_long_list();
    public IL_List getMan_long_list();
    public IL_List getPrf_long_list();
}
