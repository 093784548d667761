/*
 * Swing table model over a caller-owned Vector of row Vectors and a Vector of headers; cells are
 * read and written in place in those row Vectors, and every cell is editable.
 */
package pams.sblc;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class daTruancyTableModel extends AbstractTableModel {
    public boolean DEBUG = false;

    public daTruancyTableModel(final Vector dataSource, final Vector headers) {
        obj = dataSource;
        h = headers;
        // Sizes are fixed here; later growth or shrinkage of dataSource or headers is not seen by
        // getRowCount or getColumnCount.
        numRowsI = dataSource.size();
        numColsI = headers.size();
    }
    public boolean isCellEditable (int row, int col){
    	return true;
    }
    public int getRowCount() {
        return numRowsI;
    }

    public int getColumnCount() {
        return numColsI;
    }
    
    public Object getValueAt(int row, int col) {
    	return ((Vector)obj.elementAt(row)).elementAt(col);
    }
    
    public Class getColumnClass(int col) {
        // The column type comes from the row-0 value, so an empty table throws here.
        return getValueAt(0,col).getClass();
    }

    public void setValueAt(Object value, int row, int col) {
    	Vector arow = (Vector)obj.elementAt(row);
    	// Writes into the caller's row Vector, then notifies listeners so views repaint that cell.
    	arow.setElementAt(value, col);
        
        fireTableCellUpdated(row, col);
        
	}
    public String getColumnName(int col) {
		String colName = "";
        colName = (String)h.elementAt(col);
        if (colName == null)
            colName = "";
        colName = colName.trim();
        return colName;
    }

    Vector obj = new Vector(1, 1);
    Vector h = new Vector(1, 1);

    int numRowsI, numColsI;
}
