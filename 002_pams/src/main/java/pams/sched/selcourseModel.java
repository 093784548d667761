/*
 * Read-only table model over a Vector of row Vectors, with headers taken from a second Vector. The
 * row and column counts are fixed by the caller at construction rather than read from the data,
 * and setValueAt discards whatever it is given.
 */
package pams.sched;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class selcourseModel extends AbstractTableModel {
    Vector obj  = new Vector(1,1);
    Vector h = new Vector(1,1);
    int numRowsI;
    int numColsI;
    
    /**
     * The counts must fit the data: a numTableRows larger than dataSource.size() makes getValueAt
     * throw for the extra rows.
     */
    public selcourseModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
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

	public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {
	}

	public Class getColumnClass(int col) {
		Class returnClass = Object.class;
		return returnClass;
	}

	/**
	 * A null header becomes ""; an index past the end of headers throws.
	 */
	public String getColumnName(int col) {
		String s = (String)h.get(col);
		if (s == null) s = "";
		s = s.trim();
		return s;
	}

    
    
}
