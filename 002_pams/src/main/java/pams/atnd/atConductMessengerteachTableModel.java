/*
 * A read-only Swing table model over a Vector of row Vectors and a Vector of column titles. The
 * caller supplies the row and column counts, and they are not checked against the vectors. Counts
 * larger than the data make the table ask for elements that do not exist.
 */
package pams.atnd;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class atConductMessengerteachTableModel extends AbstractTableModel
{
	int rowCount;
	int colCount;
	Vector dataEntries;
	Vector columnTitles;

	public atConductMessengerteachTableModel (Vector rowData, Vector colHeaders, int numTableRows, int numTableCols )
	{
		dataEntries = rowData;
		columnTitles = colHeaders;
		rowCount = numTableRows;
		colCount = numTableCols;
	}

	//////////////////////////////////////////////////////////////////////////
	//Simulating a DefaultTableModel
	//////////////////////////////////////////////////////////////////////////
	public String getColumnName ( int column )
	{
		return columnTitles.elementAt(column).toString();
	}
	public int getColumnCount ()
	{
		return colCount;
	}
	public int getRowCount ()
	{
		return rowCount;
	}
	public Object getValueAt ( int row, int col )
	{

		// Each row entry must itself be a Vector, or the cast fails.
		return	(  ((Vector) dataEntries.elementAt(row)).elementAt(col));

	}

	public boolean isCellEditable ( int row, int col )
	{
		// No cell can be edited, so the model needs no setValueAt.
		return false;
	}
}
