/*
 * Exposes a vector of row vectors and a header vector as a read-only Swing table of strings. The
 * row and column counts are fixed when the model is built, so later changes to the vectors' sizes
 * are not reflected.
 */
package pams.personnel;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class MyTableModel  extends AbstractTableModel{

    public MyTableModel(Vector dataSource, Vector headers) {
        obj = dataSource;
        h = headers;
        numRowsI = obj.size();
        numColsI = h.size();
    }

    public boolean isCellEditable(int row, int col) {
        return false;
    }

    public int getRowCount() {
        return(numRowsI);
    }
    public int getColumnCount() {
        return(numColsI);
    }
    public Object getValueAt(int row, int col) {
        // Each element of obj must itself be a Vector, indexed by column.
        return(((Vector)obj.elementAt(row)).elementAt(col));
    }
    public Class getColumnClass(int col) {
        return(String.class);
    }
    public void setValueAT(Object value, int row, int col) {
        Vector aRow = (Vector) obj.elementAt(row);
        aRow.setElementAt(value, col);
    }

    public String getColumnName(int col) {
        String s = "";
        // A null header is shown as an empty name, and every name is trimmed.
        s = (String)h.elementAt(col);
        if (s == null) s = "";
        return(s.trim());
    }

    Vector obj = new Vector(1,1);
    Vector h = new Vector(1,1);
    int numRowsI,numColsI;

}
