/*
 * Presents a two-dimensional array as a Swing table model whose columns can be hidden without
 * removing them from the data. A boolean flag per header marks which columns are shown, and every
 * column index from the table view is translated to a data column by getNumber before reading or
 * writing. Replacing the flags through updateColumnsVisible signals a structure change so the
 * table rebuilds its columns.
 */
package pams.sched;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import pams.misc.VOV2MDObjectArray;

public class scTableHide extends AbstractTableModel {

    private boolean cellEdit = false;
    private boolean[] columnsVisible;
    /**
     * Rows of cells indexed by [row][data column]; the visibility flags never change its shape.
     */
    private Object[][] data = (Object[][]) null;
    private Vector headers = null;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

    public scTableHide(Object[][] obj, Vector head) {
        this.data = obj;
        this.headers = head;
        this.columnsVisible = new boolean[this.headers.size()];
        for (int i = 0; i < this.headers.size(); i++) {
            this.columnsVisible[i] = true;
        }
    }

    public scTableHide(Vector tbl, Vector head) {
        // The vector of rows is converted to an array sized rows by header count.
        this.data = this.objArray.fixVector(tbl, tbl.size(), head.size());
        this.headers = head;
        this.columnsVisible = new boolean[this.headers.size()];
        for (int i = 0; i < this.headers.size(); i++) {
            this.columnsVisible[i] = true;
        }
    }

    public int getRowCount() {
        int rowlength = 0;
        try {
            rowlength = this.data.length;
        } catch (NullPointerException npe) {
            System.out.println("Ran into a null pointer exception in getRowCount()");
        }
        return rowlength;
    }

    /**
     * Maps a visible column index to its data column. For example, with flags [true, false, true],
     * col 1 becomes 2, because the hidden column is skipped.
     */
    public int getNumber(int col) {
        int n = col;
        int i = 0;
        do {
            if (!this.columnsVisible[i]) {
                n++;
            }
        } while (++i < n);
        // Hidden columns are skipped here, including any that follow the counted ones.
        while (!this.columnsVisible[n]) {
            n++;
        }
        return n;
    }

    /**
     * The array is stored as given, and its length must be at least the header count, since
     * getColumnCount reads one flag per header.
     */
    public void updateColumnsVisible(boolean[] columnsVisible) {
        this.columnsVisible = columnsVisible;
        fireTableStructureChanged();
    }

    public int getColumnCount() {
        int n = 0;
        for (int i = 0; i < this.headers.size(); i++) {
            if (this.columnsVisible[i]) {
                n++;
            }
        }
        return n;
    }

    public Object getValueAt(int row, int col) {
        return this.data[row][getNumber(col)];
    }

    public String getColumnName(int col) {
        return this.headers.elementAt(getNumber(col)).toString();
    }

    public Class getColumnClass(int c) {
        // The column type is taken from the value in row 0; Object is used when that cell is empty.
        Object v = getRowCount() > 0 ? getValueAt(0, c) : null;
        return v != null ? v.getClass() : Object.class;
    }

    public void setCellEdit(boolean ce) {
        this.cellEdit = ce;
    }

    public boolean isCellEditable(int row, int col) {
        return this.cellEdit;
    }

    public void setValueAt(Object value, int row, int col) {
        this.data[row][getNumber(col)] = value;
        // The event carries the visible column index, not the data column written above.
        fireTableCellUpdated(row, col);
    }
}
