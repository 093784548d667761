package pams.reports;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class CustomModel extends AbstractTableModel{

    private int numRows;
    private int numColumns;
    Vector myTableVector = new Vector();
    Vector myHeaders = new Vector();
    
    private boolean cellsEditable;
    
    // Upon instantiation, populate the class with the rows and columns
    // for user when creating table model
    public CustomModel(int rows, int cols, Vector tableVector, Vector myHeaders, boolean cellsEditable) {

        numRows = rows;
        numColumns = cols;
        this.myTableVector = tableVector;
        this.myHeaders = myHeaders;
        this.cellsEditable = cellsEditable;
    }
    
    
    // Set value for a cell
    public void setValueAt(Object tblObj, int myRowI, int myColI) {
        
        try {
            
            Object tempObj = null;
            String cellType = tblObj.getClass().toString();
            String value = tblObj.toString();
            
            if (cellType.equals("class java.lang.Boolean")) {

                if (value.equals("true")) {

                    tempObj = new Boolean(true);
                
                } else {

                    tempObj = new Boolean(false);
                }
                
                Vector tmpV = new Vector(1, 1);
                tmpV = (Vector) (myTableVector.elementAt(myRowI));
                tmpV.setElementAt(tempObj, myColI);
                myTableVector.setElementAt(tmpV, myRowI);
                fireTableCellUpdated(myRowI, myColI);
            
            } else {
            
                Vector tmpV = new Vector(1, 1);
                tmpV = (Vector) (myTableVector.elementAt(myRowI));
                tmpV.setElementAt(tblObj, myColI);
                myTableVector.setElementAt(tmpV, myRowI);
                fireTableCellUpdated(myRowI, myColI);
            }
           
        } catch (Exception e) {
        }
    }
    
    // Return number of row in grid
    public int getRowCount() {

        // The row count is fixed at construction and is not tied to the vector's actual size.
        return numRows;
    }

    // Return number of columns in grid
    public int getColumnCount() {

        return numColumns;
    }
    
    // Return name of column (header)
    public String getColumnName(int col) {
// Headers are kept in a vector

   return myHeaders.elementAt(col).toString();
    }

    // Return Object type found at specified location pointed by row and col.
    public Object getValueAt(int row, int col) {

        return ((Vector) myTableVector.elementAt(row)).elementAt(col);
    }
 
    // Determine the column class from the data in the first row
    public Class getColumnClass(int col) {
        
        // The type comes from row 0 only, so an empty table throws here and later rows are assumed
        // to share that type.
        Object temp = ((Vector) myTableVector.elementAt(0)).elementAt(col);
        String columnClass = temp.getClass().toString();

        // Assign column data type based on what it appears to be from
        // the data stored into it
        if (columnClass.equals("class java.lang.Boolean")) {
            return java.lang.Boolean.class;
        } else if (columnClass.equals("class java.lang.String")) {
            return java.lang.String.class;
        } else if (columnClass.equals("class java.lang.Integer")) {
            return java.lang.Integer.class;
        } else {
            return java.lang.String.class;
        }
    }
    
// Checks to see if pointed cell is editable
    public boolean isCellEditable(int row, int column) {

        // Boolean cells are always editable; every other cell follows the cellsEditable flag,
        // whatever the row.
        Object temp = getValueAt(row, column);
        String cellType = temp.getClass().toString();

        if (cellType.equals("class java.lang.Boolean")) {

            return true;
        
        } else if (row >= 0) {
            
            return cellsEditable;
        }
        return cellsEditable;
    }
}
