/*
 * Table model over a Vector of row Vectors and a Vector of column names, where every cell is
 * editable and every column reports String. Row and column counts are taken once at construction,
 * and edits write straight into the shared row Vectors.
 */
package pams.sis;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class sisGradeTableModel extends AbstractTableModel {

	public sisGradeTableModel(Vector obj, Vector h)
	{
		this.obj = obj;
		this.h = h;
			
		// Rows added to obj later are not counted, since getRowCount returns this snapshot.
		numRowsI = obj.size();
		numColsI = h.size();
	}

//Determines whether or not a cell is editable, in other words
//whether the TableCellEditor should be invoked
public boolean isCellEditable(int row, int col) { return true; }

	
	public int getRowCount() { return numRowsI; }
	
	public int getColumnCount() { return numColsI; }
	
	public Object getValueAt(int row, int col) { return ((Vector)this.obj.elementAt(row)).elementAt(col); }
	
    public Class getColumnClass(int col) { return String.class; }
    
    public void setValueAt(Object value, int row, int col) 
	{
        Vector arow = (Vector)this.obj.elementAt(row);
        // Replaces the value inside the caller's row Vector, then notifies listeners of that one
        // cell.
        arow.setElementAt(value, col);
        fireTableCellUpdated(row, col);
    }
  
	public boolean DEBUG = false; 
	
	public String getColumnName(int col)
	{
		String colName = "";
 		colName = (String)this.h.elementAt(col);
 		// A null header yields "", and names are trimmed before being returned.
 		if (colName == null) colName = "";
	 	colName = colName.trim();
	 	return colName;
	}

	Vector obj = new Vector(1, 1);
	Vector h = new Vector(1, 1);
	int numRowsI , numColsI;

}
