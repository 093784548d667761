/*
 * Read-only Swing table over caller-supplied row vectors, titled with a teacher column and then
 * two runs of eight periods split by one untitled column. The table's size comes from the row and
 * column counts given to the constructor, not from the vectors.
 */
package pams.sched;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class resoGridModelTwo extends AbstractTableModel{

    Vector obj = new Vector(1, 1);
    Vector h = new Vector(1, 1);
    int numRowsI;
    int numColsI;
    
    /** Creates a new instance of resoGridModelTwo */
    public resoGridModelTwo(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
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
        // Each row entry must be a Vector whose cells follow the title order below.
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
        // The runs occupy columns 1 to 8 and 10 to 17, with column 9 left blank. For example,
        // column 12 is 12 - 10 = 2 places past the second run's start, so it reads 3rd Period.
        // Columns above 17 get a null title.
        switch(col)
        {
            case 0: return "Teacher";
            case 1: return "1st Period";
            case 2: return "2nd Period";
            case 3: return "3rd Period";
            case 4: return "4th Period";
            case 5: return "5th Period"; 
            case 6: return "6th Period"; 
            case 7: return "7th Period"; 
            case 8: return "8th Period"; 
            case 9: return ""; 
            case 10: return "1st Period";
            case 11: return "2nd Period";
            case 12: return "3rd Period";
            case 13: return "4th Period";  
            case 14: return "5th Period"; 
            case 15: return "6th Period"; 
            case 16: return "7th Period"; 
            case 17: return "8th Period"; 
            default: return null;
        }
    }

}
