/*
 * Presents a caller-supplied vector of row vectors as a read-only Swing table. Column names come
 * from a parallel header vector and are trimmed. The row and column counts are fixed when the
 * model is built rather than read from the vectors, so they must agree with the data.
 */
package pams.sched;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class requestLoadModel extends AbstractTableModel{

    Vector obj = new Vector(1, 1);
    Vector h = new Vector(1, 1);
    int numRowsI;
    int numColsI;
    
    /** Creates a new instance of requestLoadModel */
    public requestLoadModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
        // Keeps the caller's vector itself, so later changes to it show up in the table.
        obj = dataSource;
        h = headers;
        this.numRowsI = numTableRows;
        this.numColsI = numTableCols;
    }
    
    @Override
    public boolean isCellEditable(int row, int col) {
      //Note that the data/cell address is constant,
      //no matter where the cell appears onscreen.
      return false;
    }
    
    @Override
    public int getRowCount(){
        return numRowsI;
    }
    
    @Override
    public int getColumnCount() { 
        return numColsI; 
    }
    
    @Override
    public Object getValueAt(int row, int col) { 
        return ((Vector)obj.elementAt(row)).elementAt(col); 
    }
    
    @Override
    public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {
        
    }

    @Override
    public Class getColumnClass(int col) { 
        return Object.class; 
    }
    
    @Override
    public String getColumnName(int col) { 
        // Each header must be a String; a null header becomes an empty name before it is trimmed.
        String s =(String) h.get(col); 
        if (s == null) {
            s = "";
        } 
        
        s = s.trim();
        
        return s; 
    }
    
}
