/*
 * Backs a JTable with a two-dimensional array of test rows and seven fixed columns, any of which
 * can be hidden. getNumber turns a view column into a data column, and each accessor goes through
 * it. setPrinting hides the D, S and RECNUM columns. addRow and removeRow both swap in a whole new
 * array and notify listeners.
 */
package pams.grades;

import javax.swing.table.AbstractTableModel;

/**
 * Table model for editing SSD test records.
 */
class grSSDEditingModel extends AbstractTableModel {

    /*
     * Members
     */
    private Object[][] data = null;
    private boolean[] columnsVisible = new boolean[7];
    private String[] head = new String[]{"D", "TEST\nNAME", "TEST\nDATE", "READ\nSCORE", "MATH\nSCORE", "S", "RECNUM"};

    public grSSDEditingModel(Object[][] rows) {
        data = rows;
        for (int i = 0; i < head.length; i++) {
            columnsVisible[i] = true;
        }
    }//end constructor

    @Override
    public int getRowCount() {
        return data.length;
    }

    //maps a visible column index to the underlying data column
    public int getNumber(int col) {
        // Skips hidden columns up to the target. With 0, 5 and 6 hidden, col 0 becomes 1, since
        // flag 0 is checked even for col 0, and col 3 becomes 4; the trailing loop then steps past
        // any hidden run at n.
        int n = col;
        int i = 0;
        do {
            if (!columnsVisible[i]) {
                n++;
            }
        } while (++i < n);
        while (!columnsVisible[n]) {
            n++;
        }
        return n;
    }

    @Override
    public int getColumnCount() {
        int n = 0;
        for (int i = 0; i < 7; i++) {
            if (columnsVisible[i]) {
                n++;
            }
        }
        return n;
    }

    @Override
    public Object getValueAt(int row, int col) {
        return data[row][getNumber(col)];
    }

    @Override
    public String getColumnName(int col) {
        return head[getNumber(col)];
    }

    @Override
    public java.lang.Class getColumnClass(int col) {
        // Reads row 0; an empty data set reports Object. The column is mapped once, inside
        // getValueAt.
        if (data.length == 0) {
            return Object.class;
        }
        return getValueAt(0, col).getClass();
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return true;
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        data[row][getNumber(col)] = value;
        fireTableCellUpdated(row, getNumber(col));
    }

    public void addRow(Object[][] rows) {
        data = rows;
        fireTableDataChanged();
    }

    public void removeRow(Object[][] rows) {
        data = rows;
        fireTableDataChanged();
    }

    public void setPrinting(boolean value) {
        columnsVisible[0] = !value;
        columnsVisible[5] = !value;
        columnsVisible[6] = !value;
    }
}
