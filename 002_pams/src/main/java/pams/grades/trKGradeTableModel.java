/*
 * Backs a Swing table with a Vector of row Vectors plus a Vector of column names; every cell is
 * editable and typed as String, and edits are written into the row Vectors and announced to
 * listeners.
 */
package pams.grades;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class trKGradeTableModel extends AbstractTableModel {
	public boolean DEBUG = false;

	public trKGradeTableModel(Vector vx, Vector vy){
		super();rows=vx;columnNames=vy; 
		// Both counts are taken once here, so rows or names added to the Vectors later are not
		// reported.
		numRowsI = vx.size(); 
		numColsI = vy.size();
	}

	public boolean isCellEditable(int row, int col) { return true; }

	public int getRowCount() { 
		return numRowsI; 
	}

	public int getColumnCount() { 
		return numColsI; 
	}

	public Object getValueAt(int row, int col) { 
		return ((Vector)rows.elementAt(row)).elementAt(col); 
	}

	public Class getColumnClass(int c) {
		return String.class;
	}

	public void setValueAt(Object value, int row, int col){
		// Edits land in the caller's own row Vector.
		Vector arow=(Vector)rows.elementAt(row);
		arow.setElementAt(value,col);
		fireTableCellUpdated(row,col);
	}
	
	public String getColumnName(int col){
		String ColName="";
		ColName=(String)columnNames.elementAt(col);
		// A null column name shows as an empty header.
		if(ColName == null) { ColName = ""; }
		ColName = ColName.trim();
		return ColName;
	}
	
	Vector rows = new Vector(1,1);
	Vector columnNames = new Vector(1,1);
	int numRowsI, numColsI;
}
