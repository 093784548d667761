package pams.sped;

import pams.grades.grSortedColumnHeaderRenderer;

/**
 * The column heading renderer of a seSortedTableModel: columnSelected sorts by a column, ascending
 * first, then turning the order (see pams.grades.grSortedColumnHeaderRenderer).
 */
public class seSortedColumnHeaderRenderer extends grSortedColumnHeaderRenderer {

	public seSortedColumnHeaderRenderer(seSortedTableModel sorter) {
		super(sorter);
	}
}
