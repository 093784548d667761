/*
 * Adapts a Vector of row Vectors plus a Vector of header strings into a Swing table model. Edits
 * write straight into the caller's row Vectors, so the caller and the table share that data.
 */
package pams.stumaster;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class stSpecialTableModel extends AbstractTableModel {
  public boolean DEBUG = false;

  public stSpecialTableModel(Vector dataSource, Vector headers) {
    obj = dataSource;
    h = headers;
    // The counts are fixed here, so rows later added to dataSource stay hidden until a new model
    // is built.
    numRowsI = dataSource.size();
    numColsI = headers.size();
  }

  public boolean isCellEditable(int row, int col) {
    return true;
  }

  public int getRowCount() {
    return numRowsI;
  }

  public int getColumnCount() {
    return numColsI;
  }

  public Object getValueAt(int row, int col) {
    return ((Vector) obj.elementAt(row)).elementAt(col);
  }

  public Class getColumnClass(int col) {
    return String.class;
  }

  public void setValueAt(Object value, int row, int col) {
    Vector arow = (Vector) obj.elementAt(row);
    arow.setElementAt(value, col);
    fireTableCellUpdated(row, col);
  }
  public String getColumnName(int col) {
	  String colName = "";
	  colName = (String)h.elementAt(col);
	  if(colName == null)
		  colName = "";
	  // A null header becomes "" first, so trim never sees null; a header of " Name " shows as
	  // "Name".
	  colName = colName.trim();
	  return colName;
  }
  Vector obj = new Vector(1,1);
  Vector h = new Vector(1,1);
  int numRowsI;
  int numColsI;
}
