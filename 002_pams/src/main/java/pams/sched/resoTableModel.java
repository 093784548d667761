/*
 * Read-only Swing table over caller-supplied row vectors, one row per teacher: a name column,
 * eight period columns, then Room and GD. The titles are fixed in code, while the row and column
 * counts passed to the constructor set the table's size.
 */
package pams.sched;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class resoTableModel extends AbstractTableModel {

    Vector obj = new Vector(1, 1);
    Vector h = new Vector(1, 1);
    int numRowsI;
    int numColsI;
    
    /** Creates a new instance of resoTableModel */
    public resoTableModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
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
        // Each row vector must list its cells in the title order below; for example, index 9 holds
        // the room.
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
        // Only columns 0 to 10 are named, so a larger column count from the constructor leaves the
        // extra columns with null titles.
        switch(col)
        {
            case 0: return "Teacher";
            case 1: return "Period 1";
            case 2: return "Period 2";
            case 3: return "Period 3";
            case 4: return "Period 4";
            case 5: return "Period 5";
            case 6: return "Period 6";
            case 7: return "Period 7";
            case 8: return "Period 8";
            case 9: return "Room";
            case 10: return "GD";
            default: return null;
        }
    }
}
