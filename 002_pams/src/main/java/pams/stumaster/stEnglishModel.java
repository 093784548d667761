/*
 * Shows a Vector of row Vectors as a Swing table whose cells are all editable and whose columns
 * all report String as their class. The row and column counts are read once from the data and
 * header Vectors in the constructor. Later size changes to those Vectors are therefore not
 * reflected. Edits go straight into the shared row Vectors.
 */
package pams.stumaster;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class stEnglishModel extends AbstractTableModel {
    public boolean DEBUG = false;

    Vector obj = new Vector(1, 1);
    Vector h = new Vector(1, 1);
    int numRowsI;
    int numColsI;
    
    public stEnglishModel(Vector data, Vector header) {
        obj = data;
        h = header;
        numRowsI = data.size();
        numColsI = header.size();
    }

    @Override
    public boolean isCellEditable(int rowI, int colI) {
            return true;
    }

    public int getRowCount() {
            return numRowsI;
    }

    public int getColumnCount() {
            return numColsI;
    }

    public Object getValueAt(int rowI, int colI) {
            return ((Vector)obj.elementAt(rowI)).elementAt(colI);
    }

    public Class getColumnClass(int colI) {
            return String.class;
    }

    /**
     * Writes into the row Vector held by the caller's data, then tells listeners that only this
     * one cell changed.
     */
    public void setValueAt(Object _target, int rowI, int colI) {
        Vector arow = (Vector)this.obj.elementAt(rowI);
        arow.setElementAt(_target, colI);
        fireTableCellUpdated(rowI, colI);
        return;
    }

    /**
     * A null header entry becomes an empty name and any other entry is trimmed, so " Fund " is
     * reported as "Fund".
     */
    public String getColumnName(int colI)
    {
        String s = "";
        s = (String)h.elementAt(colI);
        if(s == null)
            s = "";
        s = s.trim();
        return s;
    }
}
