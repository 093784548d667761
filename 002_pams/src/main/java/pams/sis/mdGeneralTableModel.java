/*
 * Keeps table data as a Vector of row Vectors whose element 0 is a header row of column names, so
 * Swing row r is read from element r+1. The constructors either build blank rows or take a
 * prepared Vector through setData, which reads the column names back out of element 0.
 * setLunchCode replaces a single cell, and purgeNonCoded drops rows whose last column is null or
 * three spaces.
 */
package pams.sis;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class mdGeneralTableModel extends AbstractTableModel {
  public String             columnNames[];

  public Vector             info;

  private int               numRows;

  private int               numColumns;

  /**
   * Builds rowno rows of columnno empty strings; as in setData, element 0 of info holds a header
   * row, built here from columns.
   */
  mdGeneralTableModel(String columns[], int rowno, int columnno) {
    info = new Vector(0, 1);
    numRows = rowno;
    numColumns = columnno;
    columnNames = columns;
    String blank = "";
    Vector header = new Vector(0, 1);
    for (int j = 0; j < columns.length; j++)
      header.add(columns[j]);
    info.add(header);
    for (int i = 0; i < rowno; i++) {
      Vector t = new Vector(0, 1);
      for (int j = 0; j < columnno; j++)
        t.add(blank);
      info.add(t);
    }
  }

  mdGeneralTableModel(Vector v) {
    setData(v);
  }

  mdGeneralTableModel(Vector v, String columns[]) {
    setData(v);
    // Column names from the caller replace those read from element 0 only when their count
    // matches; otherwise the header-row names stay.
    if (numColumns == columns.length) // Make sure we're not doing something
      // silly..

      columnNames = columns;
  }

  public void purgeNonCoded() {

    int size = info.size();
    int j = 0;
    Vector temp = new Vector(0, 1);
    for (int i = 0; i < info.size(); i++) {
      Vector tmp = (Vector) info.get(i);
      String foo = (String) tmp.get(columnNames.length - 1);
      // After a removal the later rows shift down one slot, so i is decremented to recheck the
      // same slot; with blank rows at 3 and 4, both are removed.
      if (foo == null || foo.equals("   ")) {
        info.remove(i);
        j++;
        i--;
      }
    }

  }

  public void setLunchCode(int row, int column, String code) {
    // The +1 skips the header row, so table row 0 is info element 1.
    Vector v = (Vector) info.get(row + 1);
    info.removeElementAt(row + 1);
    v.removeElementAt(column);
    v.insertElementAt(code, column);
    info.insertElementAt(v, row + 1);
  }

  public void setData(Vector v) {
    info = v;
    numRows = info.size() - 1;
    Vector tmp = (Vector) v.get(0);
    numColumns = tmp.size();
    columnNames = new String[tmp.size()];
    for (int i = 0; i < tmp.size(); i++)
      columnNames[i] = (String) tmp.get(i);
  }

  public int getColumnCount() {
    return columnNames.length;
  }

  public int getRowCount() {
    return info.size() - 1;
  }

  public String getColumnName(int col) {
    return columnNames[col];
  }

  public Object getValueAt(int row, int col) {
    Vector tmp = (Vector) info.get(row + 1);
    return tmp.get(col);
  }

  public Class getColumnClass(int c) {
    // Row -1 maps to info element 0, the header row, so the class reported is that of the column's
    // header entry.
    return getValueAt(-1, c).getClass();
  }

}
