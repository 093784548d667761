/*
 * Backs a Swing table with a vector of row vectors and a vector of header names, where every cell
 * is editable and reported as a String, and edits are written straight into the caller's row
 * vectors.
 */
package pams.transcript;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 AbstractTableModel class
 This determines what will be displayed in the table
 **/
class trGEE21TableModel extends AbstractTableModel
{
	public boolean DEBUG = false;

	public trGEE21TableModel( Vector dataSource, Vector headers)
	{
		obj = dataSource;
		h = headers;
		// Counts are captured once here, so rows or headers added to the source vectors later are
		// not shown.
		numRowsI = dataSource.size();
		numColsI = headers.size();
	}

	public boolean isCellEditable( int rowIndex, int columnIndex)
	{
       return true;
	}

	public int getRowCount()
	{
		return numRowsI;
	}

	public int getColumnCount()
	{
      return numColsI;
	}

	public Object getValueAt( int rowIndex, int columnIndex)
	{
		// Each row must be a Vector holding at least numColsI entries, or the cast or index fails.
		return ((Vector)obj.elementAt(rowIndex)).elementAt(columnIndex);
	}

	public Class getColumnClass(int c)
	{
    return String.class;
  }

  public void setValueAt(Object v, int row, int col )
  {
		Vector arow = (Vector)obj.elementAt(row);
		arow.setElementAt(v, col);
		// Notifies table listeners so the view redraws the changed cell.
		fireTableCellUpdated(row, col);
  }

  public String getColumnName( int columnIndex )
  {
	    String colName = "";
		colName = (String)h.elementAt(columnIndex);
		// A null header becomes an empty column name instead of failing at trim.
		if (colName == null) colName = "";
		colName = colName.trim();
		return colName;
  }
    Vector obj = new Vector(1,1);  //Vector of object Vectors
    Vector h = new Vector(1,1);
    int numRowsI, numColsI;
}
