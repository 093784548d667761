/*
 * Presents a Vector of row Vectors, plus a Vector of header names, as an editable Swing table
 * model in which every column reports String. Reads and writes go straight into the row Vectors
 * the caller passed in. Row and column counts are taken once, at construction.
 */
package pams.empsub;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class stSpecialTableModel
    extends AbstractTableModel {
    public boolean DEBUG = false;

    public stSpecialTableModel(Vector dataSource, Vector headers) {
        super();
        obj = dataSource;
        h = headers;
        // The counts are fixed here, so rows or headers added to the Vectors later are not
        // reported by getRowCount or getColumnCount.
        numRowsI = dataSource.size();
        numColsI = headers.size();
    }

    public boolean isCellEditable(int row, int col) {
        return true;
    }

    public int getRowCount() {
        return numRowsI;
    }

    public int getColumnCount() {
        return numColsI;
    }

    public Object getValueAt(int row, int col) {
        Vector Arow = (Vector) obj.elementAt(row);
        return Arow.elementAt(col);
    }

    public Class getColumnClass(int col) {
        return String.class;
    }

    public void setValueAt(Object value, int row, int col) {
        Vector Arow = (Vector) obj.elementAt(row);
        Arow.setElementAt(value, col);
        // Tells listeners such as a JTable that only this cell changed, so that cell is repainted.
        fireTableCellUpdated(row, col);
    }

    public String getColumnName(int col) {
        String colName = "";
        colName = (String) h.elementAt(col);
        if (colName == null) {
            colName = "";
          }
        //get rid of leading and trailing blanks
        colName = colName.trim();
        return colName;
    }


    /**
     * These initializers run before the constructor body, so the constructor's assignments replace
     * them with the caller's Vectors.
     */
    Vector obj = new Vector(1, 1);
    Vector h = new Vector(1, 1);

    int numRowsI;
    int numColsI;
}
