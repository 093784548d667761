/*
 * Table model over an Object[][] whose columns can be hidden without touching the data.
 * columnsVisible holds one flag per header, getNumber turns a view column into a data column for
 * every read, write and header lookup, and updateColumnsVisible swaps the flags and fires a
 * structure change so tables rebuild. Cells are returned as stored.
 */
package pams.misc;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class miscTableHide2 extends AbstractTableModel
{
  public miscTableHide2(Object[][] obj, Vector head)
  {
    data = obj;
    headers = head;
    columnsVisible = new boolean[headers.size()];
    for (int i = 0; i < headers.size(); i++)
      columnsVisible[i] = true;
  }
  public miscTableHide2(Vector tbl, Vector head)
  {
    data = VOV2MDObjectArray.fixVector( tbl,tbl.size(),head.size());
    headers = head;
    columnsVisible = new boolean[headers.size()];
    for (int i = 0; i < headers.size(); i++)
      columnsVisible[i] = true;
  }
  /**
   * A null data array is caught and counted as zero rows.
   */
  public int getRowCount()
  {
    int rowlength = 0;
    try
    {
      rowlength = data.length;
    }
    catch (NullPointerException npe) //arr will have null pointers
    {
      System.out.println("Ran into a null pointer exception in getRowCount()");
    }
    return rowlength;
  }

  /**
   * Example: with visible [T,F,T], view column 1 starts at n=1, finds data column 1 hidden and
   * returns 2. col must be below getColumnCount.
   */
  public int getNumber(int col)
  {
    int n = col;

    for (int i = 0; i < n; i++)
    {
      if (!columnsVisible[i])
        n++;
    }
    while (!columnsVisible[n])
      n++;
    return n;
  }

  public void updateColumnsVisible(boolean[] columnsVisible)
  {
    this.columnsVisible = columnsVisible;
    fireTableStructureChanged();
  }

  public int getColumnCount()
  {
    int n = 0;
    for (int i = 0; i < headers.size(); i++)
    {
      if (columnsVisible[i])
        n++;
    }
    return n;
  }

  public Object getValueAt(int row, int col)
  {
    return data[row][getNumber(col)];
  }

  public String getColumnName(int col)
  {
    return headers.elementAt(getNumber(col)).toString();
  }

  /**
   * The type comes from row 0; an empty table or a null cell gives Object.
   */
  public Class getColumnClass(int c)
  {
    if (getRowCount() == 0 || getValueAt(0, c) == null)
      return Object.class;
    return getValueAt(0, c).getClass();
  }

  public void setCellEdit(boolean ce)
  {
    cellEdit = ce;
  }

  /**
   * One flag covers all cells: setCellEdit makes either the whole table editable or none of it.
   */
  public boolean isCellEditable(int row, int col)
  {
    return cellEdit;
  }

  public void setValueAt(Object value, int row, int col)
  {
    data[row][getNumber(col)] = value;
    fireTableCellUpdated(row, col);
  }

  private boolean cellEdit = false;
  private boolean[] columnsVisible;
  private Object[][] data = null;
  private Vector headers = null;
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

}
