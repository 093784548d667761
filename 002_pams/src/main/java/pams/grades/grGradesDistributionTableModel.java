/*
 * Table model over a Vector of row Vectors plus a Vector of header strings. Every cell is editable
 * and reported as String, and edits are written straight into the row Vectors.
 */
package pams.grades;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class grGradesDistributionTableModel extends AbstractTableModel {
	public boolean DEBUG = false;

	public grGradesDistributionTableModel(Vector dataSource, Vector headers) {
		super();
		obj = dataSource;
		h = headers;
		// The sizes are captured once, so rows or headers added to the Vectors later are not
		// counted. A null argument throws NullPointerException here.
		numRowsI = dataSource.size();
		numColsI = headers.size();
	}

	public boolean isCellEditable(int row, int col) {
		return true;
	}

	public int getRowCount() {
		return numRowsI;
	}

	public int getColumnCount() {
		return numColsI;
	}

	public Object getValueAt(int row, int col) {
		return ((Vector)(obj.elementAt(row))).elementAt(col);
	}

	public Class getColumnClass(int col) {
		return String.class;
	}

	public void setValueAt(Object value, int row, int col) {
		Vector aRow = (Vector)obj.elementAt(row);
		aRow.setElementAt(value, col);
		fireTableCellUpdated(row, col);
	}

	public String getColumnName(int col) {
		String colName = "";
		// A null header shows as an empty name; all others are trimmed.
		colName = (String)h.elementAt(col);
		if (colName == null) {
			colName = "";
		}
		colName = colName.trim();
		return colName;
	}

	/**
	 * These initializers run before the constructor body, which then replaces both Vectors with
	 * the caller's.
	 */
	Vector obj = new Vector(1, 1); //Vector of row Vectors.
	Vector h = new Vector(1, 1); //Vector of header strings.
	int numRowsI;
	int numColsI;
}
