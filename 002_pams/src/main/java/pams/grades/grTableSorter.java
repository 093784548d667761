/*
 * Presents another table model's rows in sorted order without changing that model. A lazily built
 * view-to-model index array sits behind every cell access. The sort state is one column and a
 * direction. setSortingStatus, called by a heading click or by other code, discards the array so
 * the next access rebuilds it. A change in the wrapped model also discards it, unless editing is
 * set and the row count is unchanged. Columns listed through addunsortablecols ignore every sort
 * request.
 */
package pams.grades;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

/**
 * A sorting view of a table model. A click on a column heading cycles that column through
 * ascending, descending and unsorted (shift-click goes the other way); modelIndex maps a view row
 * back to the model's row.
 */
public class grTableSorter extends AbstractTableModel {

	public static final int DESCENDING = -1;
	public static final int NOT_SORTED = 0;
	public static final int ASCENDING = 1;

	/** While true, changes of the model keep the current row order. */
	public boolean editing = false;
	/** The column sorted last, or -1. */
	public int sortedColI = -1;

	protected TableModel tableModel;
	private JTableHeader tableHeader;
	private int[] viewToModel;
	private int sortColumn = -1;
	private int sortStatus = NOT_SORTED;
	private List unsortable = new ArrayList();

	private MouseAdapter headerListener = new MouseAdapter() {
		public void mouseClicked(MouseEvent e) {
			int column = tableHeader.getColumnModel().getColumnIndexAtX(e.getX());
			if (column < 0)
				return;
			// Converts the view column to the model column, since the user may have moved columns.
			column = tableHeader.getColumnModel().getColumn(column).getModelIndex();
			// The next line cycles with (status + 4) % 3 - 1. From unsorted, 0+1 gives 5%3-1 = 1,
			// ascending; from ascending, 1+1 gives -1, descending; from descending, the result is
			// 0. With shift held, unsorted 0-1 gives -1, descending. Adding 4 keeps the operand
			// positive, so % never sees a negative number.
			int status = getSortingStatus(column) + (e.isShiftDown() ? -1 : 1);
			setSortingStatus(column, (status + 4) % 3 - 1);
		}
	};

	private TableModelListener modelListener = new TableModelListener() {
		public void tableChanged(TableModelEvent e) {
			// While editing with the same row count, the old order is kept so an edited row does
			// not jump; any other change forces a rebuild.
			if (!editing || viewToModel == null || viewToModel.length != tableModel.getRowCount())
				viewToModel = null;
			// An event with only a source tells listeners that every row may have changed.
			fireTableChanged(new TableModelEvent(grTableSorter.this));
		}
	};

	public grTableSorter() {
	}

	public grTableSorter(TableModel model) {
		setTableModel(model);
	}

	public void setTableModel(TableModel model) {
		if (tableModel != null)
			tableModel.removeTableModelListener(modelListener);
		tableModel = model;
		if (tableModel != null)
			tableModel.addTableModelListener(modelListener);
		viewToModel = null;
		fireTableStructureChanged();
	}

	public TableModel getTableModel() {
		return tableModel;
	}

	public JTableHeader getTableHeader() {
		return tableHeader;
	}

	public void setTableHeader(JTableHeader header) {
		if (tableHeader != null)
			tableHeader.removeMouseListener(headerListener);
		tableHeader = header;
		if (tableHeader != null)
			tableHeader.addMouseListener(headerListener);
	}

	public void addMouseListenerToHeaderInTable(JTable table) {
		setTableHeader(table.getTableHeader());
	}

	/** The columns (Integer or numeric text) that a heading click leaves unsorted. */
	public void addunsortablecols(Vector cols) {
		// Each entry is parsed as an integer from its trimmed text, so a non-numeric entry throws
		// NumberFormatException.
		for (int i = 0; i < cols.size(); i++)
			unsortable.add(Integer.valueOf(cols.elementAt(i).toString().trim()));
	}

	public int getSortingStatus(int column) {
		return (column == sortColumn) ? sortStatus : NOT_SORTED;
	}

	public void setSortingStatus(int column, int status) {
		if (unsortable.contains(Integer.valueOf(column)))
			return;
		// Unsorting clears sortColumn, while sortedColI keeps the last column that was sorted.
		sortColumn = (status == NOT_SORTED) ? -1 : column;
		sortStatus = status;
		if (status != NOT_SORTED)
			sortedColI = column;
		viewToModel = null;
		fireTableDataChanged();
		if (tableHeader != null)
			tableHeader.repaint();
	}

	private int[] getViewToModel() {
		if (viewToModel == null) {
			int n = tableModel.getRowCount();
			Integer[] rows = new Integer[n];
			for (int i = 0; i < n; i++)
				rows[i] = Integer.valueOf(i);
			// Arrays.sort on objects is stable, so rows with equal values keep their model order.
			// Multiplying by a sortStatus of -1 reverses the order, which also moves nulls to the
			// end when descending. With no valid sort column the array stays in model order.
			if (sortColumn >= 0 && sortColumn < tableModel.getColumnCount())
				Arrays.sort(rows, (a, b) -> sortStatus * compare(tableModel.getValueAt(a.intValue(), sortColumn),
						tableModel.getValueAt(b.intValue(), sortColumn)));
			viewToModel = new int[n];
			for (int i = 0; i < n; i++)
				viewToModel[i] = rows[i].intValue();
		}
		return viewToModel;
	}

	/** Nulls sort first; numbers and dates by value, anything else by its text without case. */
	private static int compare(Object a, Object b) {
		if (a == null || b == null)
			return (a == null) ? ((b == null) ? 0 : -1) : 1;
		// Only values of the same class use their natural order; mixed classes fall back to text.
		// An Integer 10 against a String 9 compares "10" with "9" as text, so 10 comes first.
		if (a instanceof Comparable && a.getClass() == b.getClass() && !(a instanceof String))
			return ((Comparable) a).compareTo(b);
		return a.toString().trim().compareToIgnoreCase(b.toString().trim());
	}

	public int modelIndex(int viewIndex) {
		// A view row outside 0 to rowCount-1 throws ArrayIndexOutOfBoundsException.
		return getViewToModel()[viewIndex];
	}

	public int getRowCount() {
		return (tableModel == null) ? 0 : tableModel.getRowCount();
	}

	public int getColumnCount() {
		return (tableModel == null) ? 0 : tableModel.getColumnCount();
	}

	public String getColumnName(int column) {
		return tableModel.getColumnName(column);
	}

	public Class getColumnClass(int column) {
		return tableModel.getColumnClass(column);
	}

	public boolean isCellEditable(int row, int column) {
		return tableModel.isCellEditable(modelIndex(row), column);
	}

	public Object getValueAt(int row, int column) {
		return tableModel.getValueAt(modelIndex(row), column);
	}

	public void setValueAt(Object value, int row, int column) {
		tableModel.setValueAt(value, modelIndex(row), column);
	}
}
