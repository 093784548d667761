package pams.communications;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

// -------------------------------------------------------------------------------
// Table model over a Vector of row Vectors with a Vector of column headers.
// Every cell of the table is editable.
class cmannounceTableModel extends AbstractTableModel {
  public boolean DEBUG = false;

  /**
   * Row and column counts are taken here once; rows added to dataSource later are not shown, and
   * rows removed make getValueAt fail.
   */
  public cmannounceTableModel(Vector dataSource, Vector headers) {
    data = dataSource;
    this.headers = headers;
    numRowsI     = dataSource.size();
    numColsI     = headers.size();
    }

  public boolean isCellEditable(int row, int col) {
    return true;
    }                                                    // end public boolean isCellEditable(...)
  public int getRowCount()    { return numRowsI; }
  public int getColumnCount() { return numColsI; }
  public Object getValueAt(int row, int col) {
    return ((Vector) data.elementAt(row)).elementAt(col);}
  /**
   * This reads row 0, so it fails on an empty table, and a null first cell in a column fails too.
   */
  public Class getColumnClass(int col)  { return getValueAt(0, col).getClass(); }
  public void setValueAt(Object value, int row, int col) {
    Vector arow = (Vector) data.elementAt(row);
    // This writes into the shared row Vector, so the caller's data changes too.
    arow.setElementAt(value, col);
    fireTableCellUpdated(row, col);
    }
  public String getColumnName(int col) {
    String colName = "";
    // Headers must be Strings or the cast fails; a null header becomes an empty name and other
    // names are trimmed.
    colName        = (String) headers.elementAt(col);
    if(colName == null) colName = "";
    colName = colName.trim();
    return colName;
    }                                                    // end public String getColumnName(int col)

// fields
Vector data    = new Vector(1, 1);
Vector headers = new Vector(1, 1);
int    numRowsI;
int    numColsI;

  } // end class cmannounceTableModel extends AbstractTableModel
