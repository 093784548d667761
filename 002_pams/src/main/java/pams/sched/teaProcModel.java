package pams.sched;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Read-only table model over a Vector of row Vectors; row and column counts are fixed at
 * construction and do not follow later changes to the data Vector.
 */
class teaProcModel extends AbstractTableModel {
	
	/** table model constructor */
	public teaProcModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
		obj = dataSource;
		h = headers;
		numRowsI = numTableRows;
		numColsI = numTableCols;
	}
	
	/** determine cell editable capabilities */
	public boolean isCellEditable(int row, int col) {
		return false;
	}
	
	/** get row count */
	public int getRowCount() {
		return numRowsI;
	}
	
	/** get column count */
	public int getColumnCount() {
		return numColsI;
	}
	
	/** get value at a given cell */
	public Object getValueAt(int row, int col) {
		// Each row element must itself be a Vector with at least col+1 entries, otherwise the cast
		// or lookup throws.
		return((Vector)obj.elementAt(row)).elementAt(col);
	}
	
	/** set value at a given cell */
	public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {
		try {
			Vector myRowV = new Vector(1, 1);
			// Replaces the whole row with the passed Vector, so the new row must hold every column.
			myRowV = (Vector)myRowVectorV;
			obj.setElementAt(myRowV, myRowI);
			try {
				fireTableRowsUpdated(myRowI, myRowI);
			} catch(Exception e) {
				System.out.println(e);
				System.out.println("Exception in 'setValueAt' of 'scHomTea'. " + "Unable to change table teaProcTable");
			}
		} catch (Exception setValueEx) {
			System.out.println("in method 'setValueAt' of model for tea PROC table, exception setValueEx is:  " + setValueEx);
		}

	}
	
	/** get column classes */
	public Class getColumnClass(int col) {
		Class returnClass = String.class;
		return returnClass;
	}
	
	/** get column names */
	public String getColumnName(int col) {
		switch(col) {
			// Column names are fixed here, so the headers Vector passed to the constructor is not
			// used for display.
			case 0:	return "GD";
			case 1:	return "TEACHER";
			case 2:	return "TEACHER ID";
			case 3:	return "NO";
			default: return null;
		}
	}
	
	/** data objects and variables */
	private Vector obj = new Vector(1, 1);
	private Vector h = new Vector(1, 1);
	private int numRowsI = 0;
	private int numColsI = 0;
	
}
