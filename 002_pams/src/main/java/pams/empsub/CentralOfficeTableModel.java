package pams.empsub;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;

/**
 * Read-only table model of the central office audit's rows: the table is only for viewing,
 * sorting and copying.
 */
class CentralOfficeTableModel extends DefaultTableModel {

	CentralOfficeTableModel(Object[][] data, Vector headers) {
		super(data, headers.toArray());
	}

	/**
	 * Every cell is locked, so a double click never opens an editor; rows can still be selected,
	 * sorted and copied.
	 */
	public boolean isCellEditable(int row, int col) {
		return false;
	}
}
