/*
 * Keeps a view-row-to-model-row map in indexes and routes every cell read, write and editability
 * check through it, so a JTable sees the wrapped rows in sorted order. Whenever the wrapped
 * model's row count drifts from the map, checkModel rebuilds it in model order and sorts again by
 * sortColumns. Sorting copies the movable slice of the map, runs a top-down merge sort over two
 * buffers and writes the slice back. Rows compare column by column: nulls first, then numbers,
 * dates, booleans, else trimmed text ignoring case. Header listeners call sortByColumn and then
 * restore the selection through viewIndex.
 */
package pams.misc;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

/**
 * Table model that wraps another model and shows its rows sorted by a column (or several). The
 * rows of the wrapped model never move; the sorter keeps a map from view rows to model rows. The
 * sort is stable, so sorting by one column and then another orders the rows by both.
 *
 * A header click sorts by the clicked column (shift-click sorts descending) unless editing is
 * set; screens set editing while the user changes cells, so a change does not reorder the rows
 * under the cursor. While editing is off, a change of the wrapped model sorts again by the last
 * sort column.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener {

    /**
     * Wrapped model; setModel registers this sorter as its listener, and getColumnName and
     * getColumnClass call it without a null check, so they need a model set.
     */
    protected TableModel model;
    /** View row to model row. */
    protected int[] indexes = new int[0];

    /** While true, header clicks and model changes leave the row order alone. */
    public boolean editing = false;
    /** False keeps the first row at the top whatever the sort. */
    public boolean sortFirstRowBool = true;
    /** False keeps the last row at the bottom whatever the sort. */
    public boolean sortLastRowBool = true;
    /** Number of rows at the bottom (totals lines) that stay where they are. */
    public int nNoSortL = 0;
    /** View column of the last header click. */
    public int GlobalColumn = -1;
    /** View row, after the last header sort, of the row that was selected before it. */
    public int scrollRow = 0;

    /** Columns the rows are sorted by, the first one deciding first; empty when unsorted. */
    private int[] sortColumns = new int[0];
    /**
     * Direction of the whole sort; compareRows negates every column's result when false, so all
     * sort columns flip together.
     */
    private boolean ascending = true;
    /** Per-column sort type from the header listener: 1 sorts by number, 0 as text. */
    private int[] columnTypes = null;
    /**
     * Only checked for null: when set, a header sort scrolls the table to scrollRow.
     */
    private Object grid = null;

    /**
     * Leaves model null, so row and column counts report 0 until setModel is called.
     */
    public TableSorter() {
    }

    public TableSorter(TableModel model) {
        setModel(model);
    }

    /**
     * Sorter of a teacher grid: after each header sort the grid's table is scrolled to scrollRow.
     */
    public TableSorter(TableModel model, Object grid) {
        this(model);
        this.grid = grid;
    }

    public TableModel getModel() {
        return model;
    }

    /**
     * Wraps a new model. The last sort column, if the new model has it, is applied again. Like
     * any change of the data, the caller tells the table with fireTableDataChanged.
     */
    public void setModel(TableModel model) {
        // Detaching from the old model first stops its events from reaching this sorter after the
        // switch.
        if (this.model != null)
            this.model.removeTableModelListener(this);
        this.model = model;
        if (model != null)
            model.addTableModelListener(this);
        // The map is rebuilt before sorting because sortIndexes only reorders entries that already
        // exist.
        reallocateIndexes();
        if (canSort())
            sortIndexes();
    }

    /** Puts the view back in the wrapped model's order, one view row per model row. */
    public void reallocateIndexes() {
        int rowCount = (model == null) ? 0 : model.getRowCount();
        // A model of 3 rows gives indexes {0, 1, 2}, the identity map.
        indexes = new int[rowCount];
        for (int row = 0; row < rowCount; row++)
            indexes[row] = row;
    }

    /** Rebuilds the row map when the wrapped model's row count no longer matches it. */
    public void checkModel() {
        // Runs on every row lookup, so rows added or removed without an event still map to valid
        // model rows; the rebuild drops the earlier order and sorts again.
        if (model != null && indexes.length != model.getRowCount()) {
            reallocateIndexes();
            if (canSort())
                sortIndexes();
        }
    }

    /** The (first) column the rows are sorted by, or -1 when they are not sorted. */
    public int getSortColNum() {
        return (sortColumns.length == 0) ? -1 : sortColumns[0];
    }

    /** Sets the column that later model changes sort by. */
    public void setSortColNum(int column) {
        // Does not sort and keeps the current direction; the order changes at the next model
        // change, n2sort or sort call.
        sortColumns = new int[] {column};
    }

    /** Model row shown at the view row, or -1 for a row outside the table. */
    public int modelIndex(int viewRow) {
        checkModel();
        if (viewRow < 0 || viewRow >= indexes.length)
            return -1;
        return indexes[viewRow];
    }

    public void tableChanged(TableModelEvent e) {
        // A null event or a header row event means the columns may have changed, so the map is
        // rebuilt and listeners are told the structure changed.
        if (e == null || e.getFirstRow() == TableModelEvent.HEADER_ROW) {
            reallocateIndexes();
            if (canSort())
                sortIndexes();
            fireTableStructureChanged();
            return;
        }
        // Takes the in-place path only when no row was added or removed and no new sort is due,
        // because editing freezes the order or there is no valid sort column.
        if (e.getType() == TableModelEvent.UPDATE && indexes.length == model.getRowCount()
                && (editing || !canSort())) {
            // cells changed in place: the rows stay where they are
            int first = e.getFirstRow();
            int last = e.getLastRow();
            // A one-row update is forwarded at that row's view position; a wider update, such as
            // fireTableDataChanged's rows 0 to Integer.MAX_VALUE, repaints every view row.
            if (first == last && first >= 0 && first < model.getRowCount())
                fireTableChanged(new TableModelEvent(this, viewIndex(first), viewIndex(first), e.getColumn()));
            else
                fireTableChanged(new TableModelEvent(this, 0, Math.max(getRowCount() - 1, 0), e.getColumn()));
            return;
        }
        // Reached while editing only by insert or delete events that left the row count unchanged;
        // the map is kept as it is.
        if (editing && indexes.length == model.getRowCount()) {
            fireTableDataChanged();
            return;
        }
        // Otherwise the row count changed or an update calls for a new sort; while editing, the
        // map stays in model order.
        reallocateIndexes();
        if (!editing && canSort())
            sortIndexes();
        fireTableDataChanged();
    }

    public int getRowCount() {
        // Reads the wrapped model, not indexes, so it can be ahead of the map until checkModel
        // runs.
        return (model == null) ? 0 : model.getRowCount();
    }

    public int getColumnCount() {
        return (model == null) ? 0 : model.getColumnCount();
    }

    public String getColumnName(int column) {
        return model.getColumnName(column);
    }

    public Class getColumnClass(int column) {
        return model.getColumnClass(column);
    }

    public boolean isCellEditable(int row, int column) {
        // Each row-based call maps the view row through modelRow, which also brings the map back
        // in step.
        return model.isCellEditable(modelRow(row), column);
    }

    public Object getValueAt(int row, int column) {
        return model.getValueAt(modelRow(row), column);
    }

    public void setValueAt(Object value, int row, int column) {
        // Does not sort here; if the wrapped model fires an update event, tableChanged sorts again
        // unless editing is on.
        model.setValueAt(value, modelRow(row), column);
    }

    public void sortByColumn(int column) {
        sortByColumn(column, true);
    }

    public void sortByColumn(int column, boolean ascending) {
        sortByColumn(new int[] {column}, ascending, null);
    }

    /**
     * Sorts by several columns: by the first, rows equal there by the second, and so on.
     *
     * @param columns the sorter's columns to sort by
     * @param dataColumns the same columns as numbered in the underlying data when the wrapped
     *        model hides some of its columns; the sort itself reads the sorter's columns
     */
    public void sortByColumn(int[] columns, boolean ascending, int[] dataColumns) {
        this.ascending = ascending;
        // Cloned so a caller changing its array later does not change the sort columns.
        sortColumns = columns.clone();
        checkModel();
        if (canSort())
            sortIndexes();
        // An event built from the source alone means all rows changed, so the table redraws every
        // row in the new order.
        fireTableChanged(new TableModelEvent(this));
    }

    /** Sorts again by the current sort column. */
    public void n2sort() {
        // Keeps the current map when the row count matches and sorts it again; since the sort is
        // stable, rows equal in the sort columns keep their current relative order.
        checkModel();
        if (canSort())
            sortIndexes();
        fireTableChanged(new TableModelEvent(this));
    }

    /** Rebuilds the row map from the wrapped model and sorts it again by the sort column. */
    public void sort(Object sender) {
        // Starting from model order means ties end in model order, not in the order of an earlier
        // sort.
        reallocateIndexes();
        if (canSort())
            sortIndexes();
        fireTableChanged(new TableModelEvent(this));
    }

    /** Header clicks sort the table by the clicked column. */
    public void addMouseListenerToHeaderInTable(JTable table) {
        addHeaderListener(table, null, 1);
    }

    /**
     * As addMouseListenerToHeaderInTable(JTable); a header click also clears the change box, so
     * the screen's next tick of it is seen again as a change.
     */
    public void addMouseListenerToHeaderInTable(JTable table, JCheckBox changeBox) {
        addHeaderListener(table, changeBox, 1);
    }

    /** Header clicks of the given click count sort the table. */
    public void addMouseListenerToHeaderInTable(JTable table, int clicks) {
        addHeaderListener(table, null, clicks);
    }

    /** Header clicks sort the table; a column whose type is 1 sorts by number, 0 as text. */
    public void addMouseListenerToHeaderInTable(JTable table, int[] types) {
        columnTypes = types;
        addHeaderListener(table, null, 1);
    }

    private void addHeaderListener(final JTable table, final JCheckBox changeBox, final int clicks) {
        table.setColumnSelectionAllowed(false);
        table.getTableHeader().addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // Cleared on every header click, before the editing and click count checks, so it
                // clears even when no sort happens.
                if (changeBox != null && changeBox.isSelected())
                    changeBox.setSelected(false);
                // With clicks 2 a single click does nothing and only the second click of a double
                // click sorts, since getClickCount rises within a burst.
                if (editing || e.getClickCount() != clicks)
                    return;
                TableColumnModel columnModel = table.getColumnModel();
                // -1 when the click lands past the last column.
                int viewColumn = columnModel.getColumnIndexAtX(e.getX());
                if (viewColumn < 0)
                    return;
                // Converted so the sort reads the model's column even after columns were dragged;
                // GlobalColumn keeps the view index.
                int column = table.convertColumnIndexToModel(viewColumn);
                GlobalColumn = viewColumn;
                // The selection is remembered by model row before the sort; with none,
                // getSelectedRow gives -1 and modelIndex returns -1.
                int selected = modelIndex(table.getSelectedRow());
                // Ascending unless shift was held.
                boolean up = (e.getModifiers() & InputEvent.SHIFT_MASK) == 0;
                sortByColumn(column, up);
                // Finds where the remembered row landed; with nothing selected scrollRow is 0 and
                // the selection is left alone.
                scrollRow = (selected < 0) ? 0 : viewIndex(selected);
                if (selected >= 0)
                    table.setRowSelectionInterval(scrollRow, scrollRow);
                if (grid != null) {
                    // Scrolling happens only for a sorter built with a grid.
                    Rectangle cell = table.getCellRect(scrollRow, viewColumn, true);
                    table.scrollRectToVisible(cell);
                }
            }
        });
    }

    private boolean canSort() {
        // Refuses to sort without a model or sort columns, or when a sort column is outside the
        // model, such as column 5 kept after switching to a 4-column model.
        if (model == null || sortColumns.length == 0)
            return false;
        for (int i = 0; i < sortColumns.length; i++)
            if (sortColumns[i] < 0 || sortColumns[i] >= model.getColumnCount())
                return false;
        return true;
    }

    private int modelRow(int viewRow) {
        checkModel();
        // The view row must be within 0 to getRowCount()-1; unlike modelIndex there is no -1
        // result.
        return indexes[viewRow];
    }

    private int viewIndex(int modelRow) {
        // Linear search, one pass over the map per call.
        for (int i = 0; i < indexes.length; i++)
            if (indexes[i] == modelRow)
                return i;
        // A model row not in the map is returned unchanged.
        return modelRow;
    }

    /** Sorts the movable part of the row map (a stable insertion of merge sort). */
    private void sortIndexes() {
        // With 10 rows, sortFirstRowBool false and nNoSortL 2, first is 1 and end is 10 - 2 = 8,
        // so only view rows 1 to 7 move.
        int first = sortFirstRowBool ? 0 : 1;
        // Takes the larger of the two bottom counts rather than their sum, so sortLastRowBool
        // false with nNoSortL 1 fixes one row, not two.
        int fixedBottom = Math.max(nNoSortL, sortLastRowBool ? 0 : 1);
        int end = indexes.length - fixedBottom;
        // Fewer than two movable rows are already in order.
        if (end - first < 2)
            return;
        int[] part = new int[end - first];
        System.arraycopy(indexes, first, part, 0, part.length);
        // work starts as an exact copy because mergeSort reads one buffer while filling the other,
        // swapping roles at each level; the sorted result always ends in part.
        int[] work = part.clone();
        mergeSort(work, part, 0, part.length);
        System.arraycopy(part, 0, indexes, first, part.length);
    }

    private void mergeSort(int[] from, int[] to, int low, int high) {
        // A one-element range is left as is, which holds only because both buffers start with the
        // same contents.
        if (high - low < 2)
            return;
        int middle = (low + high) / 2;
        // Each half is sorted into from, the buffer this level then merges out of into to.
        mergeSort(to, from, low, middle);
        mergeSort(to, from, middle, high);
        int p = low;
        int q = middle;
        for (int i = low; i < high; i++) {
            // On a tie the left half wins (<= 0), so equal rows keep their prior order and the
            // sort is stable.
            if (q >= high || (p < middle && compareRows(from[p], from[q]) <= 0))
                to[i] = from[p++];
            else
                to[i] = from[q++];
        }
    }

    private int compareRows(int row1, int row2) {
        for (int i = 0; i < sortColumns.length; i++) {
            int column = sortColumns[i];
            // Cells are read by model row; the first sort column whose values differ decides,
            // later columns only break ties.
            int result = compareValues(model.getValueAt(row1, column), model.getValueAt(row2, column), column);
            if (result != 0)
                return ascending ? result : -result;
        }
        return 0;
    }

    private int compareValues(Object o1, Object o2, int column) {
        // Nulls sort before any value in ascending order.
        if (o1 == null && o2 == null)
            return 0;
        if (o1 == null)
            return -1;
        if (o2 == null)
            return 1;
        // columnTypes is indexed by the model column passed in; a column past the end of the array
        // falls through to the checks below.
        boolean numeric = columnTypes != null && column < columnTypes.length && columnTypes[column] == 1;
        // Marked numeric, "10" and "9" compare as 10.0 > 9.0, where as text "10" would come before
        // "9".
        if (numeric || (o1 instanceof Number && o2 instanceof Number)) {
            Double d1 = toNumber(o1);
            Double d2 = toNumber(o2);
            if (d1 != null && d2 != null)
                return d1.compareTo(d2);
            // A value that parses sorts after one that does not, such as 5 after "n/a"; if neither
            // parses, the text comparison below decides.
            if (d1 != null)
                return 1;
            if (d2 != null)
                return -1;
        }
        if (o1 instanceof Date && o2 instanceof Date)
            return ((Date) o1).compareTo((Date) o2);
        if (o1 instanceof Boolean && o2 instanceof Boolean)
            return ((Boolean) o1).compareTo((Boolean) o2);
        // Anything else, including a Date against a non-Date, compares by trimmed toString
        // ignoring case.
        return o1.toString().trim().compareToIgnoreCase(o2.toString().trim());
    }

    private static Double toNumber(Object o) {
        if (o instanceof Number)
            return Double.valueOf(((Number) o).doubleValue());
        try {
            // Text such as " 3.5 " parses after trimming; text that is not a number becomes null.
            return Double.valueOf(o.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
