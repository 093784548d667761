package pams.misc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * A table model whose rows are put in order of a column when that column's header is clicked;
 * clicking the same header again reverses the order.
 */
public class TableSortModel extends DefaultTableModel {
	private int sortColumn = -1;
	private boolean ascending = true;

	public TableSortModel() {
		super();
	}

	/** Sorts the rows by the given column, in ascending order. */
	public void sortByColumn(int column) {
		sortByColumn(column, true);
	}

	/** Sorts the rows by the given column, nulls first, numbers by value and others as text. */
	private void sortByColumn(final int column, final boolean ascend) {
		// The data vector is sorted in place, and each of its rows is a Vector.
		Vector rows = getDataVector();
		Collections.sort(rows, new Comparator() {
			public int compare(Object a, Object b) {
				Object va = ((Vector) a).elementAt(column);
				Object vb = ((Vector) b).elementAt(column);
				int result;
				// Nulls come first when ascending and last when descending, since the result is
				// negated.
				if (va == null && vb == null)
					result = 0;
				else if (va == null)
					result = -1;
				else if (vb == null)
					result = 1;
				else if (va instanceof Number && vb instanceof Number)
					result = Double.compare(((Number) va).doubleValue(), ((Number) vb).doubleValue());
				else
					result = va.toString().compareTo(vb.toString());
				return ascend ? result : -result;
			}
		});
		// The column and direction are recorded so that the next click on the same header reverses
		// the order.
		sortColumn = column;
		ascending = ascend;
		fireTableDataChanged();
	}

	/** A click on a header of the table sorts the rows by that column. */
	public void addMouseListenerToHeaderInTable(final JTable table) {
		table.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// The x position gives a view column, which is turned into a model column because
				// the rows hold values in model order.
				int viewColumn = table.getColumnModel().getColumnIndexAtX(e.getX());
				if (viewColumn < 0)
					return;
				int column = table.convertColumnIndexToModel(viewColumn);
				// A new column starts ascending; clicking the same column again flips the order.
				boolean ascend = (column == sortColumn) ? !ascending : true;
				sortByColumn(column, ascend);
			}
		});
	}
}
