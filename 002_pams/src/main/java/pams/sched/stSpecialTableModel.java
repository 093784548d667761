/*
 * Table model over a Vector of row Vectors whose row and column counts come from the sizes of the
 * data and headers. Cells report as not editable and as String typed, but setValueAt still writes
 * into the caller's row vector in place.
 */
package pams.sched;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class stSpecialTableModel extends AbstractTableModel {
	public boolean DEBUG = false;

	Vector obj  = new Vector(1,1);
	Vector h = new Vector(1,1);
	int numRowsI;
	int numColsI;

	public stSpecialTableModel(Vector dataSource, Vector headers) {
		obj = dataSource;
		h = headers;
		// Sizes are captured once, so rows added to dataSource afterwards stay hidden from the
		// table until a new model is built.
		numRowsI = dataSource.size();
		numColsI = headers.size();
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
		return ((Vector)obj.elementAt(row)).elementAt(col);
	}

	public Class getColumnClass(int col) {
		return String.class;
	}

	public void setValueAt(Object value, int row, int col) {
            // Changes the caller's row vector directly; no table event is fired.
            Vector arow = ((Vector)obj.elementAt(row));
            arow.setElementAt(value,col);
	}

	public String getColumnName(int col) {
		String colName = "";
                colName = (String) h.elementAt( col );
		if (colName == null) colName = "";
		colName = colName.trim();
		return colName;
	}
}
