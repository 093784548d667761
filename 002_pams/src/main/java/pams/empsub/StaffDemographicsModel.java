package pams.empsub;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Read-only table model over a vector of row vectors. Row and column counts are fixed by the
 * constructor, not taken from the vectors.
 */
class StaffDemographicsModel extends AbstractTableModel
{
	int rowCount = 0;
	int colCount = 0;

	Vector dataEntries;				// vector of row vectors
	Vector columnTitles;			// column titles

	public StaffDemographicsModel(Vector rowData, Vector colHeaders, int numTableRows, int numTableCols)
	{
		dataEntries = rowData;
		columnTitles = colHeaders;
		// The counts must not exceed the data given, or getValueAt and getColumnName fail with an
		// index error.
		rowCount = numTableRows;
		colCount = numTableCols;
	}

	//return the column name of the specified column
	public String getColumnName(int column)
	{
		return columnTitles.elementAt(column).toString();
	}

	//get the number of rows in this table
	public int getRowCount()
	{
		return rowCount;
	}

	//get the number of columns in this table
	public int getColumnCount()
	{
		return colCount;
	}

	//get the data value for a specific cell
	public Object getValueAt(int row, int col)
	{
		return ((Vector) dataEntries.elementAt(row)).elementAt(col);
	}

}
