/*
 * Read-only Swing table over caller-supplied row vectors with fixed column titles. The titles are
 * a teacher column followed by four groups of four periods, with an untitled column between each
 * pair of groups. The constructor's row and column counts set the table's size.
 */
package pams.sched;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class resoGridModelFour extends AbstractTableModel{

    Vector obj = new Vector(1, 1);
    Vector h = new Vector(1, 1);
    int numRowsI;
    int numColsI;
    
    /** Creates a new instance of resoGridModelFour */
    public resoGridModelFour(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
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
        // Cells come straight from the row vectors, so each row must hold at least numColsI
        // entries, in the same order as the titles below.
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
        // Groups start at columns 1, 6, 11 and 16, with blanks at 5, 10 and 15. For example,
        // column 7 is one place past the group start at 6, so it reads 2nd Period. Any column past
        // 19 gets a null title.
        switch(col)
        {
            case 0: return "Teacher";
            case 1: return "1st Period";
            case 2: return "2nd Period";
            case 3: return "3rd Period";
            case 4: return "4th Period";
            case 5: return "";
            case 6: return "1st Period";
            case 7: return "2nd Period";
            case 8: return "3rd Period";
            case 9: return "4th Period";
            case 10: return "";
            case 11: return "1st Period";
            case 12: return "2nd Period";
            case 13: return "3rd Period";
            case 14: return "4th Period";
            case 15: return "";
            case 16: return "1st Period";
            case 17: return "2nd Period";
            case 18: return "3rd Period";
            case 19: return "4th Period";
            
            default: return null;
        }
    }

}
