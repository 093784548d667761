/*
 * Wraps a caller-supplied vector of row vectors as a read-only Swing table. Column names are each
 * header element's toString value, trimmed. The counts passed to the constructor decide the
 * table's size, whatever number of rows or headers the vectors actually hold.
 */
package pams.sched;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class resoConflictModelFour extends AbstractTableModel{

    Vector obj = new Vector(1, 1);
    Vector h = new Vector(1, 1);
    int numRowsI;
    int numColsI;
    
    /** Creates a new instance of resoConflictModelFour */
    public resoConflictModelFour(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
        // Both vectors are shared by reference with the caller, not copied.
        obj = dataSource;
        h = headers;
        this.numRowsI = numTableRows;
        this.numColsI = numTableCols;
    }
    
    @Override
    public boolean isCellEditable(int row, int col)
    {   //Note that the data/cell address is constant,
        //no matter where the cell appears onscreen.
        return false;
    }
    
    @Override
    public int getRowCount() { 
        return numRowsI; 
    }
    
    @Override
    public int getColumnCount() { 
        return numColsI; 
    }
    
    @Override
    public Object getValueAt(int row, int col) { 
        // The row index picks a row Vector and the column index picks the cell inside it, so a row
        // shorter than numColsI throws when that column is drawn.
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
    public String getColumnName(int col) 
    {
        String colnameS = "";
        colnameS = h.elementAt(col).toString();
        if(colnameS == null) colnameS ="";   
        colnameS = colnameS.trim();
        
        return colnameS;
    }

}
