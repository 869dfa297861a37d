/*
 * Groups a table with its grid, its summary label and a repopulate flag, as public fields.
 */
package com.obtarel.datalayers;

import com.obtarel.jem.util.EMTable;

import evvatix.vb.VbLabel;

public class table_instance_data
{
  public IL_Table table = null;
  public EMTable grid = null;
  public VbLabel summary_label = null;
  public boolean repopulate_flag = false;

} // end class table_instance_data
