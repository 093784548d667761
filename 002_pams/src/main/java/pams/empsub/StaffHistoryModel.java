package pams.empsub;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Table model over a vector of row vectors. Row and column counts are fixed by the constructor and
 * are not read from the vectors.
 */
class StaffHistoryModel extends AbstractTableModel
{
	int rowCount = 0;
	int colCount = 0;

	Vector dataEntries;				// vector of row vectors
	Vector columnTitles;			// column titles

	public StaffHistoryModel(Vector rowData, Vector colHeaders, int numTableRows, int numTableCols)
	{
		dataEntries = rowData;
		columnTitles = colHeaders;
		rowCount = numTableRows;
		// The counts must match the data: a larger count makes getValueAt or getColumnName fail
		// with an index error.
		colCount = numTableCols;
	}

	// every cell in this table is editable
	public boolean isCellEditable (int row, int col)
	{
		return true;
	}

	// return the column name of the specified column
	public String getColumnName (int column)
	{
		return columnTitles.elementAt (column).toString();
	}

	// get the number of rows in this table
	public int getRowCount()
	{
		return rowCount;
	}

	// get the number of columns in this table
	public int getColumnCount()
	{
		return colCount;
	}

	// get the data value for a specific cell
	public Object getValueAt(int row, int col)
	{
		return ((Vector) dataEntries.elementAt(row)).elementAt(col);
	}

}
