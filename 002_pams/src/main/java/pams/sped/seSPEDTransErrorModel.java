/*
 * Serves a read-only grid of Object rows to a Swing table, with a per-column visibility mask that
 * hides columns from the view while the data keeps all of them. Every view column index goes
 * through getNumber to reach its index in the full data and header set. Columns whose full index
 * is above 9 and below the visible column count minus one are typed and returned as Float.
 */
package pams.sped;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import pams.grades.grStudent;

class seSPEDTransErrorModel extends AbstractTableModel
{	
  private boolean[] columnsVisible;
  private Object [][] data = (Object[][])null;
  private Vector headers = null;

  public seSPEDTransErrorModel(Object [][]obj, Vector head)
  {
    data =obj;
    headers = head;
    columnsVisible = new boolean[headers.size()];
    for(int i=0;i < headers.size();i++)
			columnsVisible[i]=true;
  }

  public int getRowCount()
  {
    int rowlength = 0;

    try
    {
      rowlength = data.length;
    }
    catch(NullPointerException npe)
    {
      System.out.println("Ran into a null pointer exception in getRowCount()");
    }
    return rowlength;
  }

	// maps a visible column index to its index in the full column set
	public int getNumber(int col)
	{
	  // Adds one to n for each hidden column met while scanning up to n, so n grows as it goes,
	  // then skips any further hidden ones; with mask {true,false,true,true} and col 2, index 1 is
	  // hidden so n becomes 3, and indexes 2 and 3 are shown, giving 3.
	  int n=col;
	  int i=0;
	  do
	  {
	  	if(!columnsVisible[i]) n++;
	  }
	  while(++i < n);
	  while(!columnsVisible[n])
			n++;
	  return n;
	}

	public void updateColumnsVisible(boolean[] columnsVisible)
	{
	  // Keeps the given array itself; it needs one entry per header, and the structure event makes
	  // the table rebuild its columns.
	  this.columnsVisible=columnsVisible;
	  fireTableStructureChanged();
	}
	
  public int getColumnCount()
  {
    int n=0;
    for(int i=0; i < headers.size();i++)
			if(columnsVisible[i]) n++;
    return n;
  }

  public Object getValueAt(int row, int col)
  {
    // Text in this numeric range that does not parse as a float is shown as 0.0.
    if((getNumber(col)>9)&&(getNumber(col)<(getColumnCount()-1)))
    {
      try
      {
				return Float.valueOf(data[row][getNumber(col)].toString());
      }
			catch(NumberFormatException nfe)
      {
				return Float.valueOf("0");
      }
    }
    
    return data[row][getNumber(col)].toString();
  }

  public Object getObjectValueAt(int row, int col)
  {
		if((getNumber(col)==1))
			return (grStudent)data[row][getNumber(col)];
    return data[row][getNumber(col)];
  }

  public String getColumnName(int col)
  {
    return headers.elementAt(getNumber(col)).toString();
  }
  public Class getColumnClass(int c)
  {
    Class myClass = String.class;
    if((getNumber(c)>9)&&(getNumber(c)<(getColumnCount()-1)))
			myClass = Float.class;
    return myClass;
  }

  public boolean isCellEditable(int row, int col)
   {
     return false;
   }
	
  public void setValueAt( Object value,int row, int col )
  {
    data[row][getNumber(col)] = value ;
    fireTableCellUpdated(row,getNumber(col));
  }
}
