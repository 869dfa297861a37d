package com.obtarel.datalayers;

import com.obtarel.jem.frm_dpmTable;
import com.obtarel.jem.util.EMTable;

//==================================================================
/**
 *  The IL_DataDPM defines the methods that must be implemented by
 *  a row-containing entity such as a grid control class.
 */

public interface IL_DataDPM
{
    /**
     *  Return the dialog object that "contains" the grid.
     *
     *  @return  Parent of this grid.
     */
    frm_dpmTable getParent();

    /**
     *  Return the grid control itself.
     *
     *  @return  The actual grid control.
     *  @see com.obtarel.jem.util.EMTable
     */
    EMTable getGrid();

    /**
     *  Return a number identifying the "radio button object" related
     *  to the currently selected row, as displayed in the UI.
     *
     *  @return  The sub-system radio object index.
     */
    int radioIndex();

    /**
     *  Return a number identifying the currently selected row in the grid.
     *
     *  @return  The selected row number.
     */
    int rowIndex();
}
