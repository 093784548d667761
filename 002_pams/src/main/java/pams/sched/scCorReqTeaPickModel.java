/*
 * Read-only Swing table model over a Vector of row Vectors, whose row and column counts are fixed
 * at construction, not read from the data. setValueAt replaces a whole row, ignoring the column,
 * and notifies listeners of that row.
 */
package pams.sched;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class scCorReqTeaPickModel extends AbstractTableModel{
  public scCorReqTeaPickModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols){
    obj = dataSource;
    h = headers;
    numRowsI = numTableRows;
    numColsI = numTableCols;
  }

   public boolean isCellEditable(int row, int col){
     boolean retBool = false;
     return retBool;
  }

  public int getRowCount(){
      return numRowsI;
  }

  public int getColumnCount(){
      return numColsI;
  }

  public Object getValueAt(int row, int col){

    // Each row must be a Vector holding at least numColsI elements.
    return ((Vector)obj.elementAt(row)).elementAt(col);
   }

  public void setValueAt(Object myRowVectorV, int myRowI, int myColI){
    try {
    Vector myRowV = new Vector(1,1);
    // A non-Vector value fails this cast; the outer catch prints it and leaves the table
    // unchanged.
    myRowV = (Vector)myRowVectorV;
    obj.setElementAt(myRowV, myRowI);
    try {
      fireTableRowsUpdated(myRowI, myRowI);
    } catch (Exception e) {
      System.out.println(e);
      System.out.println("Exception in 'setValueAt' of 'scCorCatalog' (obj funt table). Unable to change table");
    }
    }catch (Exception setValueEx){
      System.out.println("in method 'setValueAt' of model for obj funct table, exception setValueEx is:  " +setValueEx);
    }
  }
  public Class getColumnClass(int col){
   Class returnClass = String.class;
   return returnClass;
  }
  
  public String getColumnName(int col){
    String s = (String)h.get(col);
    // A null header shows as an empty column name.
    if (s==null) s="";
    s=s.trim();
    return s;
  }

  Vector obj = new Vector(1,1);
  Vector h = new Vector(1,1);
  int numRowsI;   //number of rows of table data
  int numColsI;   //number of columns of table data
}
