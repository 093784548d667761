/*
 * Read-only Swing table model over a Vector whose elements are row Vectors. The row and column
 * counts are fixed by the constructor rather than read from the data, so they must match it.
 * setValueAt replaces a whole row with the Vector passed in and fires an update for that row and
 * column, printing any failure. Only columns 0 to 2 have names; the others get null.
 */
package pams.stumaster;

import java.util.Vector;

import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

class teaProcModel extends AbstractTableModel 
{
  public teaProcModel(Vector dataSource,Vector headers,int numTableRows,int numTableCols)
  {
		obj = dataSource;
		h = headers;
    numRowsI = numTableRows;
    numColsI = numTableCols;
	}
  public boolean isCellEditable(int row,int col)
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
  public Object getValueAt(int row,int col)
  {
		// Casts the stored row to a Vector, then takes the column from it.
		return(((Vector)obj.elementAt(row)).elementAt(col));
  }
  public void setValueAt(Object myRowVectorV, int myRowI, int myColI)
  {
    try
    {
      Vector myRowV = new Vector(1,1);
     myRowV =(Vector)myRowVectorV;
      obj.setElementAt(myRowV, myRowI);
      try
      {
		  fireTableChanged(new TableModelEvent
				  (this, myRowI, myColI, myColI,TableModelEvent.UPDATE));
      }
      catch(Exception e)
      {
      	System.out.println(e);
  	  	System.out.println("Exception in 'setValueAt' of 'stLoadAdvisor'. Unable to change table teaProcTable");
			}
    }
    catch(Exception setValueEx)
    {
     	System.out.println("in method 'setValueAt' of model for tea PROC table, exception setValueEx is:  "
	  	+setValueEx);
    }
  }
  public Class getColumnClass(int col)
  {
    Class returnClass = String.class;
    return returnClass;
  }
  public String getColumnName(int col)
  {
		switch(col)
		{
			case 0:
				return "GD";
			case 1:
				return "TEACHER";
			case 2:
				return "NO";
		}
		return null;
	}
  Vector obj = new Vector(1,1);
  Vector h = new Vector(1,1);
  int numRowsI;
  int numColsI;
}
