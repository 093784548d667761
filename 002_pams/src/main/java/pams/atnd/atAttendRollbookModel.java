package pams.atnd;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * The sections of atAttendRollbook: a check box (Boolean, the only cell that edits) and the
 * section's teacher, grade, period, course and section, under the given headers.
 */
class atAttendRollbookModel extends AbstractTableModel
{
	/**
	 * Kept as passed, not copied; setValueAt writes into the caller's array.
	 */
	private Object[][] data;
	private Vector headers;

	public atAttendRollbookModel(Object[][] data, Vector headers)
	{
		this.data = data;
		this.headers = headers;
	}

	/** Shows new rows under the same headers. */
	public void refreshTable(Object[][] data)
	{
		// Headers stay, so only the rows are announced as changed.
		this.data = data;
		fireTableDataChanged();
	}

	public String getColumnName(int column)
	{
		return headers.elementAt(column).toString();
	}

	public int getColumnCount()
	{
		return headers.size();
	}

	public int getRowCount()
	{
		return data.length;
	}

	public Object getValueAt(int row, int col)
	{
		return data[row][col];
	}

	public Class getColumnClass(int col)
	{
		// Boolean makes column 0 a check box; the others show as plain objects.
		return col == 0 ? Boolean.class : Object.class;
	}

	public boolean isCellEditable(int row, int col)
	{
		return col == 0;
	}

	public void setValueAt(Object value, int row, int col)
	{
		data[row][col] = value;
		fireTableCellUpdated(row, col);
	}
}
