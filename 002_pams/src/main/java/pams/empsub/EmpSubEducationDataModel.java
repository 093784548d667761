package pams.empsub;

import javax.swing.table.AbstractTableModel;

import pams.Master;
import pams.misc.MiscFunctions;
import pams.misc.empsDB;

/**
 * <p>Description: table model for the education data of EmpSub</p>
 */
public class EmpSubEducationDataModel extends AbstractTableModel {
  /**
   * Rows are kept by reference, so edits change the caller's array.
   */
  public EmpSubEducationDataModel(Object[][] rows, Object[] columns, Master m) {
    obj = rows;
    empsdb = new empsDB(m);
    cols = columns;
  }
/** this method gives us the number of rows */
  public int getRowCount() {
    // The row and column counts come from the database, not from obj; if they exceed the array,
    // getValueAt throws.
    return empsdb.getEducationRowCount();
  }
/** this method gives the number of columns */
  public int getColumnCount() {
    return empsdb.getEducationColumnCount();
  }
  /** this method gets the value at the specified
   * position.
   * @param r is the row (NOTE - first row is 0-based)
   * @param c is the column (NOTE - first column is 0-based) */
  public Object getValueAt(int r, int c) {
    return obj[r][c];
  }
  /** this method sets the value at a specified position*/
  public void setValueAt(Object o, int r, int c) {
    // A value that fails nullCheck is stored as "" and no change event is fired, so the view may
    // show the old value until it repaints.
    if(!MiscFunctions.nullCheck(o)) {
      try {
        obj[r][c] = "";
        return;
      }
      catch(Exception e) {
        System.out.println(e);
        return;
      }
    }
    else {
      try {
        obj[r][c] = o;
        fireTableCellUpdated(r, c);
      }
      catch(Exception setv) {
        System.out.println(setv);
      }
    }
  }
  /** gets the class of a column */
  public Class getColumnClass(int c) {
    return Object.class;
  }
/** gets the name of a particular field */
  public String getColumnName(int c) {
    String s = cols[c].toString();
    return s;
  }
  /** tells the JTable if a particular cell is editable
   * @param r is row
   * @param c is column   */
  public boolean isCellEditable(int r, int c) {
    return true;
  }
  private Object[][] obj = (Object[][])null;
  private empsDB empsdb = null;
  private Object[] cols = null;
}
