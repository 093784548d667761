/*
 * Backs a Swing table with a Vector of row Vectors whose element 0 is the header row, so every
 * data accessor shifts the row index by one and getRowCount leaves that row out. Column names come
 * from the header row or from a caller array, and setLunchCode and purgeNonCoded edit the stored
 * rows in place.
 */
package pams.sis;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class acGeneralTableModel
  extends AbstractTableModel
{

  public String columnNames[];

  public Vector info;
  private int numRows, numColumns;

  acGeneralTableModel(String[] columns, int rowno, int columnno)
  {
    info = new Vector(0, 1);
    numRows = rowno;
    numColumns = columnno;
    columnNames = columns;

    String blank = "";

    // Runs rowno+1 times so index 0 is a blank header placeholder and getRowCount still returns
    // rowno.
    for (int i = 0; i <= rowno; i++)
    {
      Vector t = new Vector(0, 1);
      for (int j = 0; j < columnno; j++)
      {
        t.add(blank);
      }
      info.add(t);
    }
  }

  acGeneralTableModel(Vector v)
  {
    setData(v);
  }

  acGeneralTableModel(Vector v, String[] columns)
  {
    setData(v);

    // The given names replace the header ones only when the counts match.
    if (numColumns == columns.length)
      columnNames = columns;
  }

  public void purgeNonCoded()
  {
    int i;
    int no = info.size();
    int j = 0;
    Vector tmp = new Vector(0, 1);

    for (i = 0; i < info.size(); i++)
    {
      tmp = (Vector) info.get(i);
      String foo = (String) tmp.get(columnNames.length - 1);
      // Three spaces is the blank lunch code; after a removal i steps back so the row that shifted
      // into slot i is checked too.
      if (foo == null || foo.equals("   "))
      {
        info.remove(i);
        j++;
        i--;
      }
    }
  }

  public void setLunchCode(int row, int column, String code)
  {
    Vector v = (Vector) info.get(row + 1);
    info.removeElementAt(row + 1);
    v.removeElementAt(column);
    v.insertElementAt(code, column);
    info.insertElementAt(v, row + 1);


  }

  public void setData(Vector v)
  {
    info = v;
    numRows = info.size() - 1;
    Vector tmp = (Vector) v.get(0);
    numColumns = tmp.size();
    columnNames = new String[ tmp.size() ];
    for (int i = 0; i < tmp.size(); i++)
    {
      columnNames[i] = (String) tmp.get(i);
    }
  }

  public int getColumnCount()
  {
    return columnNames.length;
  }

  public int getRowCount()
  {
    return info.size() - 1;
  }

  public String getColumnName(int col)
  {
    return columnNames[col];
  }

  public Object getValueAt(int row, int col)
  {
    Vector tmp = (Vector) info.get(row + 1);
    return tmp.get(col);
  }

  public Class getColumnClass(int c)
  {
       // Row -1 maps to the header row, so each column reports the class of its header entry.
       return getValueAt(-1, c).getClass();

  }

}
