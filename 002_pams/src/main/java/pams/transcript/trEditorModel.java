package pams.transcript;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Read-only table model over rows of values with the given column headings. setValueAt still
 * stores a value, for changes the program makes itself.
 */
class trEditorModel extends AbstractTableModel
{
	private Object[][] data;
	private Vector headers;

	public trEditorModel(Object[][] obj, Vector head)
	{
		data = obj;
		headers = head;
	}

	public int getRowCount()
	{
		return data.length;
	}

	public int getColumnCount()
	{
		return headers.size();
	}

	public Object getValueAt(int row, int col)
	{
		return data[row][col];
	}

	public String getColumnName(int col)
	{
		Object s = headers.get(col);
		return s == null ? "" : s.toString();
	}

	/** A column's class is that of its value in the first row. */
	public Class getColumnClass(int c)
	{
		// With no rows, or a null in the first row, the column is reported as Object. A later row
		// of another class does not change the answer.
		if (data.length == 0 || getValueAt(0, c) == null)
			return Object.class;
		return getValueAt(0, c).getClass();
	}

	public boolean isCellEditable(int row, int col)
	{
		return false;
	}

	/**
	 * The user can never edit a cell, so this is the only way a value changes. The event repaints
	 * that one cell.
	 */
	public void setValueAt(Object value, int row, int col)
	{
		data[row][col] = value;
		fireTableCellUpdated(row, col);
	}
}
