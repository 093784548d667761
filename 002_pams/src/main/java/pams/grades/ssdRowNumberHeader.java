/*
 * Shows 1-based row numbers in a one-column table beside another table. The row count is read from
 * the main table's model on every query, and row heights come from the main table, so the numbers
 * stay aligned with its rows.
 */
package pams.grades;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

class ssdRowNumberHeader extends JTable
{
	protected JTable mainTable;

	public ssdRowNumberHeader(JTable table)
	{
		mainTable = table;
		setModel(new RowNumberTableModel());
		setPreferredScrollableViewportSize(new Dimension(30, mainTable.getRowHeight()));
		setRowSelectionAllowed(true);
		JComponent renderer = (JComponent)getDefaultRenderer(Object.class);
	}

	public int getRowHeight(int row)
	{
		return mainTable.getRowHeight();
	}

	public int getRowHeight()
	{
		return mainTable.getRowHeight();
	}

	class RowNumberTableModel extends AbstractTableModel
	{
		public int getRowCount()
		{
			return mainTable.getModel().getRowCount();
		}

		public int getColumnCount()
		{
			return 1;
		}

		public Object getValueAt(int row, int column)
		{
			// Row index 0 shows 1. The number is computed from the index each time rather than
			// stored.
			return new Integer(row + 1); 
		}
	}
}
