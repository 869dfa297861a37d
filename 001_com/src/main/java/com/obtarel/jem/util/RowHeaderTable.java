package com.obtarel.jem.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Table whose leading columns stay in place while the others scroll sideways. Model column 0
 * holds the record number; model columns 1 to numRowHeaderCols are shown in a row header table
 * that shares this table's model and row selection. This table keeps every column in its column
 * model at the model index (callers address columns by model index), with the row header columns
 * held at width 0; widths, renderers and fitting given to them go to the row header instead.
 */
public class RowHeaderTable extends EMTable
{
	private JTable rowHeader;
	private JScrollPane pane;

	/**
	 * @param columnHeaders the column titles, model columns 1 and up
	 * @param numRowHeaderCols how many leading columns stay in place
	 * @param resizingRowHeaderCol the row header column (0 = first) that takes the width left over
	 * @param rowHeaderWidth the width of the row header in pixels
	 * @param columnHeaderHeight the height of the column headers, or -1 for the default
	 */
	public RowHeaderTable(String[] columnHeaders, int numRowHeaderCols, int resizingRowHeaderCol, int rowHeaderWidth, int columnHeaderHeight)
	{
		super(columnHeaders);
		setAutoCreateColumnsFromModel(false);

		rowHeader = new JTable(getModel(), new DefaultTableColumnModel(), getSelectionModel());
		TableColumnModel mainColumns = getColumnModel();
		for (int i = 1; i <= numRowHeaderCols; i++)
		{
			Object headerValue = mainColumns.getColumn(i).getHeaderValue();
			TableColumn shown = new TableColumn(i);
			shown.setHeaderValue(headerValue);
			rowHeader.addColumn(shown);
			mainColumns.removeColumn(mainColumns.getColumn(i));
			mainColumns.addColumn(new HiddenColumn(i, headerValue, shown, i - 1 == resizingRowHeaderCol));
			mainColumns.moveColumn(mainColumns.getColumnCount() - 1, i);
		}
		rowHeader.setPreferredScrollableViewportSize(new Dimension(rowHeaderWidth, 0));
		rowHeader.setFont(getFont());
		rowHeader.setRowSelectionAllowed(true);
		rowHeader.setColumnSelectionAllowed(false);
		rowHeader.getTableHeader().setReorderingAllowed(false);
		// Clicks on the fixed columns reach this table's listeners as clicks on this table.
		rowHeader.addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				dispatchEvent(SwingUtilities.convertMouseEvent(rowHeader, e, RowHeaderTable.this));
			}
		});

		if (columnHeaderHeight > 0)
		{
			setHeaderHeight(columnHeaderHeight);
			((JLabel)rowHeader.getTableHeader().getDefaultRenderer()).setPreferredSize(new Dimension(0, columnHeaderHeight));
		}

		pane = new JScrollPane(this);
		pane.setRowHeaderView(rowHeader);
		pane.setCorner(JScrollPane.UPPER_LEFT_CORNER, rowHeader.getTableHeader());
	}

	/** Returns the scroll pane that holds the table and its row header. */
	public JScrollPane getPane()
	{
		return pane;
	}

	public void setFont(Font font)
	{
		super.setFont(font);
		// setFont runs from the JTable constructor before the row header exists.
		if (rowHeader != null)
			rowHeader.setFont(font);
	}

	public void setShowGrid(boolean showGrid)
	{
		super.setShowGrid(showGrid);
		if (rowHeader != null)
			rowHeader.setShowGrid(showGrid);
	}

	public void setBackground(Color color)
	{
		super.setBackground(color);
		if (rowHeader != null)
			rowHeader.setBackground(color);
	}

	/**
	 * Column of this table that stays 0 wide and passes what is set on it to the row header
	 * column that shows the same model column.
	 */
	private static class HiddenColumn extends TableColumn
	{
		private TableColumn shown;
		private boolean resizing;

		HiddenColumn(int modelIndex, Object headerValue, TableColumn shown, boolean resizing)
		{
			super(modelIndex);
			setHeaderValue(headerValue);
			setMinWidth(0);
			setMaxWidth(0);
			setResizable(false);
			this.shown = shown;
			this.resizing = resizing;
			if (!resizing)
				fix(75);
		}

		/** The resizing column takes the row header's free width; the others keep width w. */
		private void fix(int w)
		{
			shown.setMinWidth(0);
			shown.setMaxWidth(Integer.MAX_VALUE);
			shown.setPreferredWidth(w);
			shown.setWidth(w);
			shown.setMinWidth(w);
			shown.setMaxWidth(w);
		}

		public void setPreferredWidth(int w)
		{
			super.setPreferredWidth(0);
			if (shown != null && !resizing)
				fix(w);
		}

		public void setWidth(int w)
		{
			super.setWidth(0);
		}

		public void setMinWidth(int w)
		{
			super.setMinWidth(0);
		}

		public void setMaxWidth(int w)
		{
			super.setMaxWidth(0);
		}

		public void setCellRenderer(TableCellRenderer r)
		{
			super.setCellRenderer(r);
			if (shown != null)
				shown.setCellRenderer(r);
		}

		public void setHeaderRenderer(TableCellRenderer r)
		{
			super.setHeaderRenderer(r);
			if (shown != null)
				shown.setHeaderRenderer(r);
		}

		public void sizeWidthToFit()
		{
			if (shown != null)
			{
				shown.sizeWidthToFit();
				resizing = false;
			}
		}
	}
}
