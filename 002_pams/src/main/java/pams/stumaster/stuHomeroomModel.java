/*
 * Read-only table model over a Vector whose elements are row Vectors. Its row and column counts
 * are fixed at construction rather than read from the data, and column 0 is reported as Boolean.
 */
package pams.stumaster;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class stuHomeroomModel extends AbstractTableModel{
    public stuHomeroomModel(
        Vector dataSource,
        Vector headers,
        int numTableRows,
        int numTableCols
        ){
        obj=dataSource;
        h=headers;
        // The counts are stored as given, so they must match the data, or getValueAt goes out of
        // range.
        numRowsI=numTableRows;
        numColsI=numTableCols;
    }
    /**
     * No cell is editable, so setValueAt is reached only by direct calls.
     */
    public boolean isCellEditable(int row, int col){
        return false;
    }
    public int getRowCount(){
        return numRowsI;
    }
    public int getColumnCount(){
        return numColsI;
    }
    /**
     * Each row must be a Vector, because it is cast before indexing.
     */
    public Object getValueAt(int row, int col){
        return ((Vector)obj.elementAt(row)).elementAt(col);
    }
    /**
     * Replaces the whole row with the given value and ignores the column index. A value that is
     * not a Vector fails the cast, and the outer catch prints the exception.
     */
    public void setValueAt(Object myRowVectorV, int myRowI, int myColI){
        try{
            Vector    myRowV                          = new Vector(1,1);
            myRowV                                 = (Vector)myRowVectorV;
            obj.setElementAt(myRowV,myRowI);
            try{
                fireTableRowsUpdated(myRowI, myRowI);
            } catch (Exception e) {
                System.out.println(e);
                System.out.println("Exception in 'setValueAt' of 'stPrintStuAdvisorTeas'. Unable to change table");
                return;
            }
        }catch(Exception setValueEx){
            System.out.println("in method 'setValueAt' of model for tea table, exception setValueEx is:  "  + setValueEx);
        }
    }
    public Class getColumnClass(int col){
        Class    returnClass                     = java.lang.String.class;
        // Reporting Boolean for column 0 makes JTable render that column as check boxes.
        if(col==0){
            returnClass=java.lang.Boolean.class;
        }
        return returnClass;
    }
    public String getColumnName(int col){
        return null;
    }
    Vector obj                                  = new Vector(1,1);
    Vector h                                    = new Vector(1,1);
    int numRowsI ,numColsI;
}
