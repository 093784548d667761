/*
 * Table model over an Object[][] whose columns can be hidden without changing the data.
 * columnsVisible holds one flag per header, and getNumber turns a view column into a data column
 * for every read, write and header lookup. updateColumnsVisible swaps the flags and fires a
 * structure change so that tables rebuild their columns.
 */
package pams.misc;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class miscTableHide extends AbstractTableModel
{
  public miscTableHide(Object[][] obj, Vector head)
  {
    data = obj;
    headers = head;
    columnsVisible = new boolean[headers.size()];
    for (int i = 0; i < headers.size(); i++)
      columnsVisible[i] = true;
  }
  public miscTableHide(Vector tbl, Vector head)
  {
    data = VOV2MDObjectArray.fixVector( tbl,tbl.size(),head.size());
    headers = head;
    columnsVisible = new boolean[headers.size()];
    for (int i = 0; i < headers.size(); i++)
      columnsVisible[i] = true;
  }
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
   * Skips the hidden columns before and at col. With visible [T,F,T,T], col 1 starts at n=1, finds
   * data column 1 hidden and returns 2; with [F,T,T], col 0 returns 1. col must be below
   * getColumnCount, or the lookup runs past the flags.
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

  /**
   * The array is stored as passed, not copied, and needs one entry per header, because
   * getColumnCount indexes it by header position.
   */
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
    // Cells in every data column except 0 are returned as strings, and a null cell stays null. Column 0
    // keeps its own type, such as a Boolean checkbox.
    if (getNumber(col) != 0)
      return data[row][getNumber(col)] == null ? null : data[row][getNumber(col)].toString();
    else
      return data[row][getNumber(col)];
  }

  public String getColumnName(int col)
  {
    return headers.elementAt(getNumber(col)).toString();
  }

  public Class getColumnClass(int c)
  {
    // The class is read from row 0; an empty table or a null cell there gives Object.
    if (getRowCount() == 0 || getValueAt(0, c) == null)
      return Object.class;
    return getValueAt(0, c).getClass();
  }

  public void setCellEdit(boolean ce)
  {
    cellEdit = ce;
  }

  public boolean isCellEditable(int row, int col)
  {
    return cellEdit;
  }

  /**
   * Writes the mapped data column but reports the change with the view column index, the index
   * this model exposes.
   */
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
