/*
 * Shows a fixed grid of row objects as a read-only Swing table whose columns can be hidden. A
 * boolean mask parallel to the headers picks the shown columns. Each view call maps its visible
 * index to an underlying one through getNumber, so names, types and values all follow the mask.
 */
package pams.grades;

import PamsCoreLib.stumaster.stStudentRecord;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class grLHSAAListModel extends AbstractTableModel {

  private Object[][] data = null;
  private Vector headers = null;
  private boolean[] columnsVisible;

  public grLHSAAListModel(Object[][] obj,Vector head)
  {
    data = obj;
    headers = head;
    columnsVisible = new boolean[headers.size()];
    for (int i=0;i<headers.size();i++){
      columnsVisible[i] = true;
    }
  }

  public int getRowCount()
  {
    int rowlength = 0;
    // A null data array counts as zero rows.
    try{
      rowlength = data.length;
    }
    catch(NullPointerException npe){
      System.out.println("Ran into a null pointer exception in getRowCount()");
    }
    return rowlength;
  }

  // Maps a visible column index to the underlying column index, skipping hidden columns
  public int getNumber(int col)
  {
    // With mask [T,F,T,T] and col 2, the loop finds hidden slot 1, so n becomes 3; slot 3 is
    // visible, giving 3. col must stay below getColumnCount.
    int n;
    n = col;
    int i = 0;
    do{
      if (!columnsVisible[i]) n++;
      i++;
    }
    while (i < n);
    while (!columnsVisible[n]) n++;
    return n;
  }

  /**
   * The mask is replaced outright; the structure event makes the table rebuild its columns, since
   * their count and names change.
   */
  public void updateColumnsVisible(boolean[] columnsVisible){
    this.columnsVisible = columnsVisible;
    this.fireTableStructureChanged();
  }

  public int getColumnCount()
  {
    int n=0;
    for (int i=0;i<headers.size();i++){
      if (columnsVisible[i]) n++;
    }
    return n;
  }

  public Object getValueAt(int row, int col)
  {
    // Underlying column 5 becomes Integer and columns 7 and up become Float, except 9 and 10,
    // which stay text; a value that does not parse as a number shows as 0.
    if (getNumber(col) == 5 & col < getColumnCount()){
      try{
        return Integer.valueOf(data[row][getNumber(col)].toString());
      }
      catch(NumberFormatException nfe){
        return Integer.valueOf("0");
      }
    }
    else if (getNumber(col) == 9 | getNumber(col) == 10){
      return (data[row][getNumber(col)]).toString();
    }
    else if (getNumber(col) >= 7 & col < getColumnCount()){
      try{
        return Float.valueOf(data[row][getNumber(col)].toString());
      }
      catch(NumberFormatException nfe){
        return Float.valueOf("0");
      }
    }
    return (data[row][getNumber(col)]).toString();
  }

  public Object getObjectValueAt(int row, int col){
    if (getNumber(col) == 1) {
      return (stStudentRecord)data[row][getNumber(col)];
    }
    else{
      return data[row][getNumber(col)];
    }
  }

  public String getColumnName(int col)
  {
    return headers.elementAt(getNumber(col)).toString();
  }

  public Class getColumnClass(int c)
  {
    // Matches the types getValueAt returns, so sorting and rendering treat numeric columns as
    // numbers.
    Class myClass = String.class;
    if (getNumber(c) == 9 | getNumber(c) == 10) myClass = String.class;
    else if (getNumber(c) >= 7 & c < getColumnCount()) myClass = Float.class;
    if (getNumber(c) == 5 & c < getColumnCount()) myClass = Integer.class;
    return myClass;
  }

  public boolean isCellEditable(int row, int col)
  {
    return false;

  }

  public void setValueAt(Object value, int row, int col)
  {
    data[row][getNumber(col)] = value;
    fireTableCellUpdated(row,getNumber(col));
  }

}
