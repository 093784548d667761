package pams.transcript;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Table model backed by a vector of row vectors and a vector of column headers.
 * Every cell is editable and shown as a String.
 */
class trTableModel2 extends AbstractTableModel
{
	public boolean DEBUG = false;
	public trTableModel2(Vector datac, Vector thisVector)
	{
		super();
		data = datac;
		headers = thisVector;
		// Row and column counts are captured once here, so rows added to or removed from the
		// vectors later are not seen by the table.
		numRowsI = datac.size();
	    numColsI = thisVector.size();
	}
	public boolean isCellEditable(int row, int col)
    {
		return true;
	}
	public int getRowCount() { 
		return numRowsI; 
	}
	public int getColumnCount() 
    { 
		return numColsI; 
	}
	public Object getValueAt(int row, int col) 
    {
		return ((Vector)data.elementAt(row)).elementAt(col);
	}
	public Class getColumnClass(int col) {
	   return String.class;
	}

	public void setValueAt(Object value, int row, int col) 
    {
	    // Writes into the shared row vector in place, so the caller's data changes too; no table
	    // event is fired.
	    Vector arow = (Vector)data.elementAt(row);
	    arow.setElementAt(value, col);
	}

	public String getColumnName(int col) 
    {
	  String colName = "";
	  // A header that is not a String throws ClassCastException; a null header is shown as an
	  // empty name.
	  colName = (String)headers.elementAt(col); 
	  if (colName == null) colName = "";
	  colName = colName.trim();
	  return colName;
	}
	
	Vector data = new Vector(1,1);
	Vector headers = new Vector(1,1);
	int numRowsI; // number of rows in data vector
	int numColsI; // number of columns

}
