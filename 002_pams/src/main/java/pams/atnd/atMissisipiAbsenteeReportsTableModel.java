/*
 * Adapts a Vector of row Vectors, with column titles, to a table model whose cells are all
 * editable.
 */
package pams.atnd;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class atMissisipiAbsenteeReportsTableModel extends AbstractTableModel
{
	
	/**
	 * Row and column counts are fixed here rather than read from the vectors, so they must not
	 * exceed the data sizes or getValueAt fails on an index.
	 */
	public atMissisipiAbsenteeReportsTableModel(Vector rowData, Vector colHeaders, int numRows, int numTableCols)
	{
		dataEntries = rowData;
		columnTitles = colHeaders;
		colCount = numTableCols;
		rowCount = numRows;
	}
	
	public String getColumnName(int column)
	{
		return columnTitles.elementAt(column).toString();
	}
	
	public int getColumnCount()
	{
		return colCount;
	}
	
	public Class getColumnClass(int c)
	{
		// Reports the class of the first row's value so the table can pick a renderer by type;
		// with no rows or a null there it falls back to the superclass result.
		Class dataType = super.getColumnClass(c);
		if (getRowCount() > 0 && getValueAt(0, c) != null)
			dataType = getValueAt(0, c).getClass();
		return dataType;
	}	
	
	public boolean isCellEditable(int row, int col)
	{
    	return true;
	}

	public void setValueAt(Object value, int row, int col)
	{
	    // Writes into the row Vector held by reference, so the caller's rowData sees the edit.
	    Vector arow = (Vector)dataEntries.elementAt(row);
	    arow.setElementAt(value, col);
    	fireTableCellUpdated(row, col);
	}

	public int getRowCount()
	{
		return rowCount;
	}
	
	public Object getValueAt(int row , int col)
	{
		return ((Vector)dataEntries.elementAt(row)).elementAt(col);
	}
	
	int rowCount;
	int colCount;
	Vector dataEntries;
	Vector columnTitles;
	Object data;
}
