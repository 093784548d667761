/*
 * Exposes a vector of row vectors to a JTable as a grid that cannot be edited through the table,
 * with every column reported as String and column names read from a header vector. The row and
 * column counts are taken once from the vectors' sizes when the model is built.
 */
package pams.resource;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class reTeaGridSquareConsTableModel extends AbstractTableModel {

    public boolean DEBUG = false;

    public reTeaGridSquareConsTableModel(Vector dataSource, Vector headers) {
        obj = dataSource;
        h = headers;
        this.numRowsI = dataSource.size();
        this.numColsI = headers.size();
    }

    public boolean isCellEditable(int row, int col) {
        return false;
    }

    public int getRowCount() {
        return numRowsI;
    }

    public int getColumnCount() {
        return numColsI;
    }

    public Object getValueAt(int row, int col) {
        // Each data element must be a Vector holding that row's cells, indexed by column.
        return ((Vector) obj.elementAt(row)).elementAt(col);
    }

    public Class getColumnClass(int col) {
        return (String.class);
    }

    public void setValueAt(Object value, int row, int col) {
        Vector arow = (Vector) obj.elementAt(row);
        // Changes the row vector that the caller passed in, because only its reference is stored.
        arow.setElementAt(value, col);
    }

    public String getColumnName(int col) {
        String colName = "";

        colName = (String) h.elementAt(col);

        // A null header gives an empty name, and every name is trimmed before it is shown.
        colName = colName == null ? "" : colName;
        colName = colName.trim();

        return colName;
    }
    Vector obj = new Vector(1, 1);  // stores the data
    Vector h = new Vector(1, 1);    // headers
    int numRowsI;
    int numColsI;
}
