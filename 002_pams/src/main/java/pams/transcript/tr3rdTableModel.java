/*
 * A table model over a Vector of row Vectors and a Vector of header strings, with every cell
 * editable and typed as String. The row and column counts are fixed at construction, so rows added
 * to or removed from the source later are not seen. Edits write straight into the caller's row
 * vectors and then notify listeners of that one cell.
 */
package pams.transcript;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class tr3rdTableModel extends AbstractTableModel
{

    public boolean DEBUG = false;


  public tr3rdTableModel(Vector dataSource, Vector headers)
  {
    obj       = dataSource;
    h         = headers;
    numRowsI  = dataSource.size();
    numColsI  = headers.size();
  } // Constructor

  public boolean isCellEditable(int row, int col)
  {
    return true;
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
    Vector arow = (Vector)obj.elementAt(row);
    return arow.elementAt(col);
  }

  public Class getColumnClass(int col)
  {
    return String.class;
  }

  public void setValueAt(Object value, int row,int col)
  {
    Vector arow = (Vector)obj.elementAt(row);
    arow.setElementAt(value, col);
    fireTableCellUpdated(row,col);
  }

  public String getColumnName(int col)
  {
    String colName = "";

    // A null header shows as an empty name, and a non-String header throws ClassCastException.
    colName = (String)h.elementAt(col);
    if (colName == null)
      colName = "";
    colName = colName.trim();
    return colName;
  }

  Vector obj  = new Vector(1,1);
  Vector h    = new Vector(1,1);

  int numRowsI;
  int numColsI;
}
