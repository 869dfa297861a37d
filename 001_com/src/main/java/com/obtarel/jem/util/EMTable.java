/*
 * Wraps JTable so that every table built from column names or row data gets an extra empty column
 * at model index 0, ahead of the caller's columns. The constructors build a NonEditableTableModel
 * through addEmptyColumn0, and the two-argument data constructor then copies each value one column
 * to the right. Column tooltips are stored with the same one-place shift, so the header's tooltip
 * lookup by model index lines up with the caller's columns. A separate flag records whether the
 * table has been filled with data.
 */
package com.obtarel.jem.util;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 *
 * Description: This is extension class of JTable
 */
public class EMTable extends JTable {
    
    /**
     * Only the NonEditableTableModel constructor assigns this field; the other constructors leave
     * it null.
     */
    NonEditableTableModel model;
    String[] columnToolTips;
    boolean isTableFilled = false;
    
    public EMTable(NonEditableTableModel model) {
        super(model);
        this.model = model;
    }
    
    public EMTable(int i) {
        // Uses JTable's default model with one row and i + 1 columns, the extra column matching
        // the empty leading column.
        super(1, i + 1);
    }
    
    public EMTable(int i, int j) {
        super(i, j + 1);
    }
    
    public EMTable(String[] colArray) {
        super(new NonEditableTableModel(addEmptyColumn0(colArray), 0));
    }
    
    public EMTable(String[][] rowData, String[] colArray) {
        super(new NonEditableTableModel(addEmptyColumn0(colArray), rowData.length));
        
        NonEditableTableModel model = ((NonEditableTableModel) getModel());
        
        String[] newColumnNames = model.getTableHeaders();
        
        // For headers {"A","B"}, the model holds {"", "A", "B"} and rowData[i][0] lands in column
        // 1, so each row needs at least colArray.length entries.
        for (int i = 0; i < rowData.length; i++) {
            for (int j = 0; j < newColumnNames.length; j++) {
                if (j == 0) {
                    model.setValueAt("", i, j);
                } else {
                    model.setValueAt(rowData[i][j - 1], i, j);
                }
            }
        }
    }
    
    public EMTable(int i, String[] colArray) {
        super(new NonEditableTableModel(addEmptyColumn0(colArray), i));
    }
    
    public EMTable(Vector vector) {
        // The vector must hold only Strings, or toArray throws ArrayStoreException; the model
        // starts with one row.
        super(new NonEditableTableModel(addEmptyColumn0((String[]) vector.toArray(new String[0])), 1));
    }
    
    public EMTable(int i, Vector vector) {
        super(new NonEditableTableModel(addEmptyColumn0((String[]) vector.toArray(new String[0])), i));
    }
    
    private static String[] addEmptyColumn0(String[] colArray) {
        String[] em_ColArray = new String[colArray.length + 1];
        for (int i = 0; i < colArray.length; i++) {
            em_ColArray[i + 1] = colArray[i];
        }
        
        em_ColArray[0] = "";
        return em_ColArray;
    }
    
    public void setHeaderHeight(int val) {
        // Assumes the header's default renderer is a JLabel; the preferred width of 0 leaves only
        // the height as the requested size.
        JLabel l = (JLabel) this.getTableHeader().getDefaultRenderer();
        l.setPreferredSize(new Dimension(0, val));
    }
    
    public void setColumnToolTips(String[] cToolTips) {
        //add extra column name for column header for numbering the rows
        columnToolTips = new String[cToolTips.length + 1];
        // Entry 0 stays null, so the leading column shows no tooltip.
        for(int i = 1; i <= cToolTips.length; i++){
            columnToolTips[i] = cToolTips[i - 1];
        }
    }
    
    protected JTableHeader createDefaultTableHeader() {
        return new JTableHeader(columnModel) {
            public String getToolTipText(MouseEvent e) {
                String tip = null;
                Point p = e.getPoint();
                int index = columnModel.getColumnIndexAtX(p.x);
                if (index < 0) {
                    return null;
                }
                // Converting to the model index keeps each tooltip with its column after the user
                // drags columns into a new order.
                int realIndex = columnModel.getColumn(index).getModelIndex();
                if(columnToolTips != null && realIndex < columnToolTips.length){
                    tip = columnToolTips[realIndex];
                }
                return tip;
            }
        };
    }
    
    /**
     * @return true if table is filled with data
     */
    public boolean isTableFilled() {
        return isTableFilled;
    }
    
    /**
     * @param isTableFilled true if table is filled with data
     */
    public void setIsTableFilled(boolean isTableFilled) {
        this.isTableFilled = isTableFilled;
    }
    
}
