/*
 * Table model for a selectable teacher list, showing caller-supplied row vectors under four fixed
 * titles. The first column is typed as Boolean, so a JTable draws it as a check box. Cells cannot
 * be edited through the table; instead, setValueAt swaps in a whole new row vector and notifies
 * listeners so that row repaints.
 */
package pams.sched;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class resoModel extends AbstractTableModel {

    Vector obj = new Vector(1, 1);
    Vector h = new Vector(1, 1);
    int numRowsI;
    int numColsI;
    
    /** Creates a new instance of resoModel */
    public resoModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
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
    public int getRowCount()   { 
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
        
        try {        
            Vector myRowV = new Vector(1,1); 
            
            // The value must be a Vector holding the complete row. It replaces row myRowI in the
            // shared data vector, and the column argument is ignored, so setValueAt(newRow, 2, 0)
            // rewrites every cell of row 2. A non-Vector value or an out-of-range row is caught
            // below and only printed.
            myRowV = (Vector)myRowVectorV;            
            obj.setElementAt(myRowV, myRowI);  
            
            try
            {
                fireTableRowsUpdated(myRowI, myRowI);
            }
            catch(Exception e)
            {   
                System.out.println(e);
                System.out.println("Exception in 'setValueAt' of 'scHomTea'. Unable to change table");
                return;
            }
            
            
        }//end try
        
        catch (Exception setValueEx)
        {
            System.out.println("in method 'setValueAt' of model for tea table, exception setValueEx is:  " + setValueEx);         
        }//end catch
        
    }
    
    @Override
    public Class getColumnClass(int col) {
        // Every column except 0 reports String.
        Class returnClass = String.class;                   
        
        if ( col == 0 ) {
            returnClass = Boolean.class;        
        }//end if 
        return returnClass;
        
    }//end getColumnClass
    
    @Override
    public String getColumnName(int col) 
    {
        switch(col)
        {
            case 0: return "SEL";
            case 1: return "GD";
            case 2: return "TEACHER";
            case 3: return "TEACHER ID"; 
            default: return null;
        }
    }
}
