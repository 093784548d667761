/*
 * Table model for choosing homeroom teachers: four columns, Sele, Homeroom Teacher, SCH and DIST,
 * with column 0 typed Boolean so a JTable draws it as a checkbox. Row and column counts are fixed
 * by the caller at construction. setValueAt replaces an entire row rather than one cell and then
 * fires a row-updated event so the table redraws that row.
 */
package pams.sched;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class stuHomeroomModel extends AbstractTableModel {
    Vector obj  = new Vector(1,1);
    Vector h = new Vector(1,1);
    int numRowsI;
    int numColsI;
    
    public stuHomeroomModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
        obj = dataSource;
        h = headers;
        numRowsI = numTableRows;
        numColsI = numTableCols;
    }
    
	public boolean isCellEditable(int row, int col) {
		return false;
	}

	public int getRowCount() {
		return numRowsI;
	}

	public int getColumnCount() {
		return numColsI;
	}

	public Object getValueAt(int row, int col) {
		Vector myRowV = (Vector)obj.elementAt(row);
		Object cellValO = myRowV.elementAt(col);
		return cellValO;
	}

	/**
	 * The value must be a complete row Vector, and the column argument is ignored. Any other type
	 * throws ClassCastException, which is caught and printed, leaving the row unchanged.
	 */
	public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {
		try {
			Vector myRowV = new Vector(1,1);
			myRowV = (Vector)myRowVectorV;
			obj.setElementAt(myRowV, myRowI);
			try {
				// Tells listeners that only row myRowI changed, so the table repaints just that
				// row.
				fireTableRowsUpdated(myRowI, myRowI);
			} catch (Exception e) {
				System.out.println(e);
				System.out.println("Exception in 'setValueAt' of 'scPrintStuHomeroomTeas'. Unable to change table");
			}
		} catch (Exception setValueEx) {
			System.out.println("in method 'setValueAt' of model for tea table, exception setValueEx is:  " + setValueEx);
		}
	}

	//this is the getColumnClass() method that
	//displays the check box for selections (true/false?)
	public Class getColumnClass(int col) {
		Class returnClass = String.class;
		if (col==0) {returnClass = Boolean.class;}
		return returnClass;
	}

    /**
     * Column indexes past 3 have no name and return null.
     */
    public String getColumnName(int col) {
            switch(col){
                case 0 : return "Sele";
                case 1 : return "Homeroom Teacher";
                case 2 : return "SCH";
                case 3 : return "DIST";
                default : return null;
            }
    }
    
}
