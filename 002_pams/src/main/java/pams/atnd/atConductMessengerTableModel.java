package pams.atnd;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * The student and conduct code lists of atConductMessenger: rows of cells under the given
 * headers; the first column holds the row's check box (a Boolean), the only cell that edits.
 */
public class atConductMessengerTableModel extends AbstractTableModel
{
	Object[][] dataEntries;
	Vector columnTitles;

	public atConductMessengerTableModel (Object[][] rowData, Vector colHeaders)
	{
		dataEntries = rowData;
		columnTitles = colHeaders;
	}

	public String getColumnName ( int column )
	{
		return columnTitles.elementAt(column).toString();
	}
	public int getColumnCount ()
	{
		return columnTitles.size();
	}
	public int getRowCount ()
	{
		return dataEntries.length;
	}
	public Object getValueAt ( int row, int col )
	{
		return dataEntries[row][col];
	}
	public Class getColumnClass ( int col )
	{
		// Each column's class comes from its cell in row 0, so every row should hold the same type
		// there; an empty table or a null cell gives Object.
		if (dataEntries.length > 0 && dataEntries[0][col] != null)
			return dataEntries[0][col].getClass();
		return Object.class;
	}
	public boolean isCellEditable ( int row, int col )
	{
		// Column 0 edits only where it holds a Boolean, so rows with another value there stay
		// read-only.
		return col == 0 && dataEntries[row][0] instanceof Boolean;
	}
	public void setValueAt ( Object value, int row, int col )
	{
		dataEntries[row][col] = value;
		fireTableCellUpdated(row, col);
	}
}
