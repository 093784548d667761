/*
 * Read-only Swing table model over a Vector of row Vectors, with the row and column counts fixed
 * by the caller rather than read from the data. Column 0 is typed Boolean and every other column
 * String, and setValueAt converts incoming values to match those types before storing them in
 * place and notifying listeners.
 */
package pams.empsub;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class mschedhrauditTblModel extends AbstractTableModel
{
  /**
   * Keeps the caller's own vectors; numTableRows and numTableCols must not exceed their sizes, or
   * getValueAt throws.
   */
  public mschedhrauditTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols)
  {
    obj = dataSource;
    h = headers;
    numRowsI = numTableRows;
    numColsI = numTableCols;
  }

  /**
   * No cell is editable through a JTable, so setValueAt is reached only by direct calls.
   */
  public boolean isCellEditable(int row, int col)
  {
    return false;
  }

  public int getRowCount()
  {
    return numRowsI;
  }

  public int getColumnCount()
  {
    return numColsI;
  }

  public Object getValueAt(int row, int col)
  {
    // Each row is itself a Vector indexed by column.
    return ((Vector)obj.elementAt(row)).elementAt(col);
  }

  public void setValueAt(Object tblObj, int myRowI, int myColI)
  {
    try
    {
      Object tmpObj = null;
      tmpObj = tblObj;

      String tmpS = "";
      if(tmpObj != null)
        tmpS = tmpObj.toString();
      else
        tmpS = "";
      if ( tmpS == null )
        tmpS = "";
      tmpS = tmpS.trim();


      // Column 0 becomes Boolean true only for the exact trimmed text "true"; " TRUE " or null
      // both give false.
      if ( myColI == 0 )
      {
        // the first column holds a Boolean
        if ( !tmpS.equals("true") )
          tmpS = "false";

        if ( tmpS.equals("false") )
        {
          tmpObj = new Boolean(false);
        }
        else
        {
          tmpObj = new Boolean(true);
        }
      }
      else
      {
        // Other columns store the trimmed text, so the value 123 is stored as "123".
        tmpObj = tmpS;
      }

      Vector tmpV = new Vector(1,1);
      tmpV = (Vector)obj.elementAt(myRowI);
      tmpV.setElementAt(tmpObj, myColI);
      obj.setElementAt(tmpV, myRowI);
      try
      {
        fireTableCellUpdated(myRowI,myColI);
      }
      catch ( Exception e )
      {
          System.out.println(e);
        System.out.println(
            "TO TABLE:  Exception in 'setValueAt' " +
            "of 'miscPrintSelSchedules'. Unable to change table");
            return;
      }
    }
    catch (Exception setValueEx)
    {
      System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
    }
  }

  public Class getColumnClass(int col)
  {
    Class returnClass = String.class;
    if ( col == 0 )
      returnClass = Boolean.class;
    return returnClass;
  }

  public String getColumnName(int col)
  {
    // Header text comes from the headers vector at the same index; a null entry becomes "".
    String s = (String)h.get(col);
    if ( s == null )
      s = "";
    s = s.trim();
    return s;
  }

  Vector obj = new Vector(1,1);          // the following properties are all defined in constructor

  Vector h = new Vector(1,1);

  int numRowsI, numColsI;
}
