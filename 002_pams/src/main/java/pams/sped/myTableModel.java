/*
 * Shows a two-dimensional object array as a Swing table model with hideable columns, mapping each
 * visible column index to a data column through getNumber before reading headers or cells. Cells
 * are shown as their toString text. getObjectValueAt returns the stored object itself.
 */
package pams.sped;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import pams.grades.grStudent;

// Creates a dynamic TableModel supporting the hiding of columns.

class myTableModel extends AbstractTableModel {
  private boolean[] columnsVisible;
  private Object[][] data = null;
  private Vector headers = null;
 
  public myTableModel (Object obj[][], Vector head) {
    data = obj;
    headers = head;

    // Every header starts visible.
    columnsVisible = new boolean[headers.size()]; 
     
    for (int i=0; i < headers.size(); i++) {
		columnsVisible[i] = true;
    }
  }
 
  public int getRowCount() {
   
    int rowlength = 0;
   
    try {
      rowlength = data.length;
    }
    catch (NullPointerException npe) {
      System.out.println("Ran into a null pointer exception in getRowCount()");
    }
    return rowlength;
  } 
 
  // Maps a visible column index to the underlying data column index.
  public int getNumber (int col) {
    int n = col;
	int i=0;
   
    // Checks flag 0 even for col 0. With flags [F,T,T], col 0 is moved to 1 here.
    do {
      if (!columnsVisible[i]) {
        n++;
      }
    } while (++i<n && n<headers.size());
    // Skips any hidden columns from the current target onward.
    while (!columnsVisible[n] && n < headers.size()) {
      n++;
    }
    return n;
  }
 
  /**
   * Keeps the caller's array by reference and fires a structure change.
   */
  public void updateColumnsVisible (boolean columnsVisible[])  {
    this.columnsVisible = columnsVisible;
    fireTableStructureChanged();
  }
 
  public int getColumnCount() { 
    int n = 0;

    for(int i=0; i < headers.size(); i++) {
      if (columnsVisible[i]) {
        n++;
      }
    }
    return n;
  }

  /**
   * Both branches return the mapped cell's toString.
   */
  public Object getValueAt(int row, int col) {
	 int columnCount = headers.size();
	 
	if (getNumber(col) > columnCount
            && getNumber(col) < getColumnCount()-1)
      {
		  try {
			  return String.valueOf(data[row][getNumber(col)].toString());
		  }
		  catch (NumberFormatException nfe) {
			  System.out.println("Number Format Exception: " + nfe);
			  nfe.printStackTrace();
			  return Float.valueOf("0");
		  }
     }
	 else {
		return data[row][getNumber(col)].toString();
	 }
  }
  /**
   * Returns the stored cell object; data column 1 is cast to grStudent, so a cell there of any
   * other type throws ClassCastException.
   */
  public Object getObjectValueAt(int row, int col) {
	if (getNumber(col) == 1) {
		return (grStudent) data[row][getNumber(col)];
	}
	else {
		return data[row][getNumber(col)];
	}
  }
 
  public String getColumnName(int col) { 
    return headers.elementAt(getNumber(col)).toString();
  }
 
  /**
   * Float is chosen only under the same index test that getValueAt uses; otherwise the class is
   * String.
   */
  public Class getColumnClass(int c) {
	Class myClass = String.class;
   
	int columnCount = headers.size();
      
	if (getNumber(c) > columnCount
         && getNumber(c) < getColumnCount()-1)
	{
		myClass = Float.class;
	}
    		return myClass;
  }
 
  // Don't need to implement this method unless your table's 
  // editable.
  public boolean isCellEditable(int row, int col) { 
    return false;
  }
 
  // Don't need to implement this method unless your table's 
  // data can change.
  public void setValueAt(Object value, int row, int col) {  
    // Writes to the mapped data column and reports the update under that data index.
    data[row][getNumber(col)] = value;
    fireTableCellUpdated(row, getNumber(col));
  }
}
