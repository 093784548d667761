package pams.sped;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * A read-only table model over rows of data (rows by columns) and a Vector of column names. A
 * column's class is that of its first value that is not null, so that sorters compare numbers,
 * dates and text as such.
 */
public class defTableModel extends AbstractTableModel {

	private Object[][] data;
	private Vector headers;

	public defTableModel(Object[][] data, Vector headers) {
		this.data = data == null ? new Object[0][0] : data;
		this.headers = headers == null ? new Vector() : headers;
	}

	public int getRowCount() {
		return data.length;
	}

	public int getColumnCount() {
		return headers.size();
	}

	public String getColumnName(int col) {
		Object name = headers.get(col);
		return name == null ? "" : name.toString();
	}

	public Object getValueAt(int row, int col) {
		return col < data[row].length ? data[row][col] : null;
	}

	public Class getColumnClass(int col) {
		for (int row = 0; row < data.length; row++) {
			Object value = getValueAt(row, col);
			if (value != null) return value.getClass();
		}
		return Object.class;
	}

	public boolean isCellEditable(int row, int col) {
		return false;
	}
}
