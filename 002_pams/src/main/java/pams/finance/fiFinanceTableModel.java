/*
 * Read-only table model over a Vector of row Vectors and a Vector of header names. The row and
 * column counts are captured once in the constructor, so later size changes to either Vector are
 * not reflected.
 */
package pams.finance;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class fiFinanceTableModel extends AbstractTableModel
{

  Vector h;
  Vector obj = new Vector(1, 1);
  int numColsI;
  int numRowsI;

  public fiFinanceTableModel(Vector dataSource, Vector headers)
  {
    h = new Vector(1, 1);
    obj = dataSource;
    h = headers;
    numRowsI = dataSource.size();
    numColsI = headers.size();
  }

  public boolean isCellEditable(int row, int col)
  {
    return false;
  }

  public Class getColumnClass(int col)
  {
    return Object.class;
  }

  public int getColumnCount()
  {
    return numColsI;
  }

  public String getColumnName(int col)
  {
    String colName = "";
    // A null header prints as an empty name, and surrounding blanks are trimmed.
    colName = (String) h.elementAt(col);
    if (colName == null) {
        colName = "";
    }
    colName = colName.trim();
    return colName;
  }

  public int getRowCount()
  {
    return numRowsI;

  }

  public Object getValueAt(int row, int col)
  {
    // Each row element must itself be a Vector holding one value per column.
    return ((Vector) obj.elementAt(row)).elementAt(col);
  }


}
