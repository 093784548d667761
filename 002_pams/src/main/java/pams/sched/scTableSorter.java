package pams.sched;

import javax.swing.table.TableModel;

import pams.grades.grTableSorter;

/** The scheduling screens' sorting view of a table model; see grTableSorter. */
public class scTableSorter extends grTableSorter {

	public scTableSorter() {
	}

	/**
	 * Wraps model in the sorting view that grTableSorter provides.
	 */
	public scTableSorter(TableModel model) {
		super(model);
	}
}
