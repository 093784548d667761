package pams.stumaster;

import java.util.Vector;

/**
 * Table model of the rows (a Vector of row Vectors) under the headers; it works as the other
 * screens' special table model.
 */
class stFourthGradeTableModel extends stSpecialTableModel {

	/**
	 * Rows and headers go unchanged to stSpecialTableModel; nothing is overridden.
	 */
	public stFourthGradeTableModel(Vector dataSource, Vector headers) {
		super(dataSource, headers);
	}
}
