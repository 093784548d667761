package pams.misc;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * The table model of the student lists: rows and column names given as vectors or arrays.
 */
public class stTableModel extends DefaultTableModel {

	public stTableModel(Vector data, Vector columnNames) {
		super(data, columnNames);
	}

	public stTableModel(Object[][] data, Object[] columnNames) {
		super(data, columnNames);
	}

	public stTableModel(Object[][] data, Vector columnNames) {
		// DefaultTableModel has no array-plus-Vector constructor, so the rows are turned into
		// vectors first.
		super(convertToVector(data), columnNames);
	}
}
