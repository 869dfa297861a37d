package com.obtarel.jem.util;

/**
 * Row header table of the DACS channel groups. The capacity column shows its number with
 * thousands separators.
 */
public class RowHeaderTableDPM extends RowHeaderTable
{
	/** Model column of the capacity, frm_dpmTable.CG_CAP_COLNUM. */
	private static final int CAPACITY_COLUMN = 6;

	public RowHeaderTableDPM(String[] columnHeaders, int numRowHeaderCols, int resizingRowHeaderCol, int rowHeaderWidth, int columnHeaderHeight)
	{
		super(columnHeaders, numRowHeaderCols, resizingRowHeaderCol, rowHeaderWidth, columnHeaderHeight);
	}

	public void setValueAt(Object value, int row, int column)
	{
		if (value instanceof String && convertColumnIndexToModel(column) == CAPACITY_COLUMN)
			value = commafy((String)value);
		super.setValueAt(value, row, column);
	}

	/**
	 * Puts thousands separators into a whole number: "1234567" gives "1,234,567" and "-1000"
	 * gives "-1,000". Any other text is returned unchanged.
	 */
	public static String commafy(String text)
	{
		if (text == null || !text.matches("-?\\d+"))
			return text;
		int start = text.startsWith("-") ? 1 : 0;
		StringBuilder sb = new StringBuilder(text);
		for (int i = text.length() - 3; i > start; i -= 3)
			sb.insert(i, ',');
		return sb.toString();
	}
}
