package pams.emptran;

import javax.swing.table.DefaultTableModel;

/**
 * The code translation table of the Vernon conversion: the "From" column holds this program's
 * reason codes (changed only in the manual) and the "To" column, the only one that can be edited,
 * the Vernon code each one becomes.
 */
public class VernonTableModel extends DefaultTableModel {

	public VernonTableModel(Object[][] data, Object[] columnNames) {
		super(data, columnNames);
	}

	/**
	 * Only column 1 ("To") can be edited; the "From" codes in column 0 stay fixed.
	 */
	public boolean isCellEditable(int row, int col) {
		return col == 1;
	}
}
