/*
 * Unit tests for table and desktop helpers. commafy groups the digits of whole numbers and leaves
 * other text alone. RowHeaderTable moves fixed columns into a row header table that shares its
 * selection, while every column keeps its model index. MDIDesktopPane grows its preferred size to
 * cover a child frame.
 */
package com.obtarel.jem.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JInternalFrame;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class RowHeaderTableTest
{
	@Test
	void commafyGroupsWholeNumbersOnly()
	{
		assertEquals("1,234,567", RowHeaderTableDPM.commafy("1234567"));
		assertEquals("-1,000", RowHeaderTableDPM.commafy("-1000"));
		assertEquals("999", RowHeaderTableDPM.commafy("999"));
		assertEquals("n/a", RowHeaderTableDPM.commafy("n/a"));
	}

	@Test
	void fixedColumnsMoveToRowHeaderWhileIndicesStay()
	{
		// Three column names give four columns, two of which also appear in the row header.
		RowHeaderTable t = new RowHeaderTable(new String[] {"Index", "Descr", "Type"}, 2, 1, 250, -1);
		assertEquals(4, t.getColumnCount());
		for (int i = 0; i < 4; i++)
			assertEquals(i, t.getColumnModel().getColumn(i).getModelIndex());
		JTable rowHeader = (JTable)t.getPane().getRowHeader().getView();
		assertEquals(2, rowHeader.getColumnCount());
		t.getColumnModel().getColumn(1).setPreferredWidth(40);
		// Column 1 stays at width 0 in the main table, while the header's column 0 takes the 40
		// set here.
		assertEquals(0, t.getColumnModel().getColumn(1).getWidth());
		assertEquals(40, rowHeader.getColumnModel().getColumn(0).getWidth());
		assertEquals(t.getSelectionModel(), rowHeader.getSelectionModel());
	}

	@Test
	void desktopGrowsToCoverChildWindows()
	{
		MDIDesktopPane desktop = new MDIDesktopPane();
		JInternalFrame child = new JInternalFrame();
		child.setBounds(300, 200, 200, 150);
		child.setVisible(true);
		desktop.add(child);
		desktop.checkDesktopSize();
		// The width is the child's x plus its width, 300 + 200 = 500, and the height is 200 + 150
		// = 350.
		assertEquals(500, desktop.getPreferredSize().width);
		assertEquals(350, desktop.getPreferredSize().height);
	}
}
