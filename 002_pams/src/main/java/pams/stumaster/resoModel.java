/*
 * Serves a read-only Swing table from a Vector of row Vectors, with row and column counts fixed at
 * construction rather than read from the data. Column 0 is headed SEL and reports Boolean, so a
 * JTable draws it as a check box. Columns 1 and 2 are GD and TEACHER and report String.
 */
package pams.stumaster;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

  class resoModel extends AbstractTableModel
  {
      public resoModel(Vector dataSource, Vector headers,
                       int numTableRows,
                       int numTableCols)
      {
          obj = dataSource;
          h = headers;
          numRowsI = numTableRows;
          numColsI = numTableCols;
      }
      public boolean isCellEditable(int row,int col){
          return false;
      }
      public int getRowCount(){
          // numRowsI must not exceed the size of the data Vector, or getValueAt throws for the
          // missing rows.
          return numRowsI;
      }
      public int getColumnCount(){
          return numColsI;
      }
      public Object getValueAt(int row, int col){
          return ((Vector)obj.elementAt(row)).elementAt(col);
      }
      /**
       * The value is taken as a whole row Vector that replaces row myRowI. A value of another type
       * raises ClassCastException, which the outer catch prints.
       */
      public void setValueAt(Object myRowVectorV, int myRowI, int myColI)
      {
        try
        {
          Vector myRowV = new Vector(1,1);
          myRowV = (Vector)myRowVectorV;
          // replace the whole row in the data source
          obj.setElementAt(myRowV, myRowI);
          // notify the table model's listeners so the view is updated.
          try {
            // Tells listeners that only this one row changed, so the table repaints it.
            fireTableRowsUpdated(myRowI, myRowI);
          }
          catch(Exception e) {
            System.out.println(e);
            System.out.println("Exception in 'setValueAt' of 'stLoadAdvisor'. Unable to change table");
          }
        }
        catch(Exception setValueEx)
        {
          System.out.println("in method 'setValueAt' of model for tea table, exception setValueEx is:  " + setValueEx);
        }
      }
      public Class getColumnClass(int col) {
        Class returnClass = String.class;
        if ( col == 0 ) {
            returnClass = java.lang.Boolean.class;
        }
        return(returnClass);
      }

      public String getColumnName(int col)
      {
        switch(col) {
          case 0:
            return "SEL";
          case 1:
            return "GD";
          case 2:
            return "TEACHER";
        }
        
        // Columns past 2 get a null name.
        return null;
      }

      Vector obj = new Vector(1,1);
      Vector h = new Vector(1,1);
      int numRowsI;
      int numColsI;
  }
