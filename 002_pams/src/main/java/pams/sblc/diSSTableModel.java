/*
 * Swing table model over a Vector of row Vectors that can hide columns. columnsVisible holds one
 * flag per underlying column, getColumnCount counts the true ones, and getNumber turns a visible
 * column index into an underlying index for reads, writes and header names. updateColumnsVisible
 * swaps in a new flag array and fires a structure change so the view rebuilds its columns.
 */
package pams.sblc;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class diSSTableModel extends AbstractTableModel {
    public boolean DEBUG = false;

    public diSSTableModel(final Vector dataSource, final Vector headers) {
        obj = dataSource;
        h = headers;
        numRowsI = dataSource.size();
        numColsI = headers.size();
        columnsVisible = new boolean[headers.size()];
        for(int i = 0; i < headers.size(); i++){//initially make all the table columns visible
        	columnsVisible[i] = true;
        }
    }
    public boolean isCellEditable (int row, int col){
    	return true;
    }
    public int getRowCount() {
        return numRowsI;
    }
 	/**
 	 * Pushes n right for each hidden flag before it, then past any hidden run at n. With flags
 	 * true,false,true,true, col 1 leaves the do loop at n = 1, the for loop skips hidden index 1,
 	 * and 2 is returned. It throws if no visible flag lies at or after n.
 	 */
 	public int getNumber(int col){
		int n = col;
		int i = 0;
		do{
			if(columnsVisible[i] == false)
				++n;
			++i;
		}while(i < n);
		for(;columnsVisible[n] == false; ++n){
			//advance any chosen hidden columns (nonvisible).
		}
 		return n;
 	}
    public int getColumnCount() {
    	int n = 0;
    	String headers[] = new String[h.size()];
    	for(int i = 0; i < h.size(); i++){
    		headers[i] = (String)h.elementAt(i);
    	}
    	// Loops over h.size() entries, so the flag array must be at least as long as the header
    	// list.
    	for(int i = 0; i < headers.length; i++){
    		if(columnsVisible[i] == true){
    			++n;
    		}
    	}
        return n;
    }
    
    public Object getValueAt(int row, int col) {
    	if(getNumber(col) != 0)
    		return ((Vector)obj.elementAt(row)).elementAt(getNumber(col));
    	else
    		return ((Vector)obj.elementAt(row)).elementAt(getNumber(col));
    }
    
    public Class getColumnClass(int col) {
        return String.class;
    }

    public void setValueAt(Object value, int row, int col) {
    	Vector arow = (Vector)obj.elementAt(row);
    	arow.setElementAt(value, getNumber(col));
        
        // The event carries the visible index, which listening views use, while the row was
        // written at the underlying one.
        fireTableCellUpdated(row, col);
        
	}
    public String getColumnName(int col) {
		String colName = "";
        colName = (h.elementAt(getNumber(col))).toString();
        if (colName == null)
            colName = "";
        colName = colName.trim();
        return colName;
    }

	public void updateColumnsVisible(boolean[] columnsVisible2) {
		this.columnsVisible = columnsVisible2;
		fireTableStructureChanged();
	}
    Vector obj = new Vector(1, 1);
    Vector h = new Vector(1, 1);

    int numRowsI, numColsI;
	private boolean[] columnsVisible;
}
