package pams.sped;

import javax.swing.table.TableModel;

import pams.grades.grSortedTableModel;

/**
 * A sorting view of a table model (see pams.grades.grSortedTableModel).
 */
public class seSortedTableModel extends grSortedTableModel {

	public seSortedTableModel(TableModel model) {
		super(model);
	}
}
