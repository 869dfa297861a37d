package com.obtarel.jem.util;

import javax.swing.table.DefaultTableModel;

public class NonEditableTableModel extends DefaultTableModel {
    
    /**
     * Holds the array passed in; EMTable reads its length as the column count.
     */
    private String[] tableHeaders = null;
    
    public NonEditableTableModel(String[] tableheaders, int i) {
        super(tableheaders,i);
        tableHeaders = tableheaders;
    }
    
    public NonEditableTableModel(String[] rowheaders, String[] tableheaders, int i) {
        super(tableheaders,i);
        tableHeaders = tableheaders;
    }
    
    /**
     * @return table headers
     */
    public String[] getTableHeaders() {
        return tableHeaders;
    }
    
    /**
     * Returns false regardless of parameter values.
     * All cells are not editable.
     *
     * @param   rowIndex        the row whose value is to be queried
     * @param   mColIndex       the column whose value is to be queried
     * @return  false
     */
    public boolean isCellEditable(int rowIndex, int mColIndex) {
        // This only blocks editing through the table UI. setValueAt still changes cells, as
        // EMTable's row-data constructor relies on.
        return false;
    }
    
}
