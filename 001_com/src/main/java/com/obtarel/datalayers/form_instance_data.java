/*
 * Holds per-form state as public fields: the form, its two lists, the poll rate and poll info.
 */
package com.obtarel.datalayers;

public class form_instance_data
{
public String form_name = "";
public IL_Form form_obj = null;
public IL_List vb_obj_list = null;
public IL_List vb_container_list = null;
public int poll_rate = 0;
public PL_PollInfo poll_info = null;
} // end class form_instance_data
