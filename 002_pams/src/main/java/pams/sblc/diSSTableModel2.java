/*
 * Table model identical in behaviour to diSSTableModel: rows are caller-owned Vectors edited in
 * place, and a per-column flag array hides columns by remapping visible indices to underlying
 * ones. updateColumnsVisible replaces the flags and fires a structure change so the view re-reads
 * column count and names.
 */
package pams.sblc;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class diSSTableModel2 extends AbstractTableModel {
    public boolean DEBUG = false;

    public diSSTableModel2(final Vector dataSource, final Vector headers) {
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
 	 * Each hidden flag met before n moves n one further right; the for loop then steps over hidden
 	 * flags at n. Example: flags false,true with col 0 gives n = 1 after the do loop, and 1 is
 	 * returned. It runs past the array if every later column is hidden.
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
    	for(int i = 0; i < headers.length; i++){
    		// Only true flags count, and the loop reads h.size() flags, so a shorter flag array
    		// throws.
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
		// The array is kept by reference, so later edits to it change visibility without a new
		// event.
		this.columnsVisible = columnsVisible2;
		fireTableStructureChanged();
	}
    Vector obj = new Vector(1, 1);
    Vector h = new Vector(1, 1);

    int numRowsI, numColsI;
	private boolean[] columnsVisible;
}
