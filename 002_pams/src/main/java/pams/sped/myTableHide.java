/*
 * Presents a two-dimensional object array as a Swing table model in which columns can be hidden by
 * a per-header visibility flag array. Every visible column index that the table passes in is
 * turned into a data column index by getNumber before the headers or cells are read. getValueAt
 * and getColumnClass check the header name to decide whether a cell is shown as an Integer, a
 * Float or text. Row inserts turn the array into a Vector of row Vectors, insert the row, and
 * rebuild the array.
 */
package pams.sped;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import pams.misc.VOV2MDObjectArray;

// Creates a dynamic TableModel supporting the hiding of columns.

public class myTableHide extends AbstractTableModel {
  /**
   * Holds one flag per header, in data column order; true means the column is shown.
   */
  private boolean[] columnsVisible;
  private Object[][] data = null;
  private Vector headers = null;
  /**
   * Rebuilds the array from row Vectors after each insert.
   */
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
 
 
  /**
   * Keeps the given array and header Vector by reference and starts with every column visible, so
   * the flag array's length always equals the header count at construction.
   */
  public myTableHide (Object obj[][], Vector head) {
    data = obj;
    headers = head;

    columnsVisible = new boolean[headers.size()]; 
     
    for (int i=0; i < headers.size(); i++) {
		columnsVisible[i] = true;
    }
  }
 
  /**
   * A null data array is reported on standard output and counted as zero rows.
   */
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
    // Each hidden column before the current target pushes the target one place right; n is not
    // moved past the last index.
    int n = col;
   
    for (int i=0; i<n; i++) {
      if (!columnsVisible[i]) {
        if (n+1 < columnsVisible.length) {
          n++; 
        }
      }
    }
    // Skips any hidden columns at or after the target. With flags [T,F,T,T], col 1 stays 1 through
    // the loop and is moved here to 2; col 2 becomes 3 in the loop.
    while (!columnsVisible[n] && n <= columnsVisible.length) {
      n++;
    }
    return n;
  }
  // Counts the visible columns before the given data column index.
  public int getNumber2 (int col) {
    // With flags [T,F,T,T] and col 3, the visible columns 0 and 2 are counted, giving 2.
    int n = 0;
    int m = col;
   
    for (int i=0; i<m; i++) {
      if (columnsVisible[i]) {
        n++;
      }
    }
    
    return n;
  }
  /**
   * Stores the caller's array itself, not a copy, and fires a structure change so an attached
   * JTable rebuilds its columns.
   */
  public void updateColumnsVisible (boolean columnsVisible[])  {
    this.columnsVisible = columnsVisible;
    fireTableStructureChanged();
  }

  /**
   * Swaps the flags without firing any event, so a view only sees the change after some other
   * refresh.
   */
  public void updateColumnsVisible2 (boolean columnsVisible[])  {
    this.columnsVisible = columnsVisible;
  }

  /**
   * Returns the live flag array; writing to it changes this model directly.
   */
  public boolean[] getColumnsVisible() {
	 return columnsVisible;
  }

  public int getColumnCount() { 
    int n = 0;

    for(int i=0; i < columnsVisible.length; i++) {
      if (columnsVisible[i]) {
        n++;
      }
    }
    return n;
  }

  /**
   * col is a visible index; the cell is read at its mapped data column.
   */
  public Object getValueAt(int row, int col) {
	  String value = "";
    int colNumber = getNumber(col);
    value = (data[row][colNumber] == null) ? null : data[row][colNumber].toString();
	// A null cell becomes "" and other values are trimmed, so a cell holding " 12 " is later
	// parsed as 12.
	if (value==null) value = "";
	else value = value.trim();
	int c = col;
	// Columns with these header names are treated as whole numbers: an empty cell gives Integer 0
	// and " 12 " gives Integer 12.
	if (getColumnName(c).equals("TOTAL") || getColumnName(c).equals("ER")
	|| getColumnName(c).equals("SR") || getColumnName(c).equals("IS")
	|| getColumnName(c).equals("D")  || getColumnName(c).equals("SRV")
	|| getColumnName(c).equals("COUNT") || getColumnName(c).equals("ROW")
	|| getColumnName(c).equals("STU MASTER GRADE")
	|| getColumnName(c).equals("SPED GRADE")
	|| getColumnName(c).equals("READ")
	|| getColumnName(c).equals("MATH")
	|| getColumnName(c).equals("00")
	|| getColumnName(c).equals("01")
	|| getColumnName(c).equals("02")
	|| getColumnName(c).equals("03")
	|| getColumnName(c).equals("04")
	|| getColumnName(c).equals("05")
	|| getColumnName(c).equals("06")
	|| getColumnName(c).equals("07")
	|| getColumnName(c).equals("08")
	|| getColumnName(c).equals("09")
	|| getColumnName(c).equals("10")
	|| getColumnName(c).equals("11")
	|| getColumnName(c).equals("12")
	|| getColumnName(c).equals("13")
	|| getColumnName(c).equals("14")
	|| getColumnName(c).equals("15")
	|| getColumnName(c).equals("16")
	|| getColumnName(c).equals("17")
	|| getColumnName(c).equals("18")
	|| getColumnName(c).equals("19")
	|| getColumnName(c).equals("20")
	|| getColumnName(c).equals("21")
	|| getColumnName(c).equals("22")
	|| getColumnName(c).equals("23")
	|| getColumnName(c).equals("24")
	|| getColumnName(c).equals("25")
	|| getColumnName(c).equals("27")
	|| getColumnName(c).equals("28")
	|| getColumnName(c).equals("29")
	|| getColumnName(c).equals("30")
	|| getColumnName(c).equals("31")
	|| getColumnName(c).equals("32")
	|| getColumnName(c).equals("33")
	|| getColumnName(c).equals("34")
	|| getColumnName(c).equals("99")
	|| getColumnName(c).equals("AGE")) {
		try 
		{
			if (value.equals("")) {
				return Integer.valueOf("0");
			}
			else
			{
				return Integer.valueOf(value);
			}
		}
		catch (NumberFormatException nfe) {
		      // Text that does not parse, such as "N/A", comes back as the trimmed string, except
		      // in data column 0, which returns the raw stored object.
		      if (colNumber != 0) {
        	    return value;
              }
              else {
		        return data[row][colNumber];
        	  }

		}
        catch (Exception e) {
              if (colNumber != 0) {
                return data[row][colNumber].toString();
              }
              else {
                return data[row][colNumber];
              }
		}
	} else if (getColumnName(c).equals("MIN"))
		try 
			{
				// A "MIN" column is parsed the same way but as a Float, so an empty cell gives
				// 0.0.
				if (value.equals(""))
				{
					return Float.valueOf("0");
				}
				else
				{
					return Float.valueOf(value);
				}
			}
			catch (NumberFormatException nfe)
			{
              	if (colNumber != 0) {
              	  return value;
              	}
              	else {
              	  return data[row][colNumber];
        	  	}
	        }
            catch (Exception e) {
              	if (colNumber != 0) {
        	    	return data[row][colNumber].toString();
              	}
              	else {
        	    	return data[row][colNumber];
              	}
    		}
   	else {
     	// Other columns come back as text, with a null cell as ""; data column 0 always returns
     	// its stored object unchanged.
     	if (colNumber != 0) {
     	  return (data[row][colNumber] == null) ? value : data[row][colNumber].toString();
        }
        else {
          return data[row][colNumber];
	    }
	}
  }
 
  /**
   * The header is chosen by the mapped data column, so names follow the visibility flags.
   */
  public String getColumnName(int col) { 
    return headers.elementAt(getNumber(col)).toString();
  }
 
  /**
   * Prints c and its mapped data column to standard output on each call.
   */
  public Class getColumnClass(int c) {
	Class myclass = null;
    System.out.println("in getColumnClass c = " + c);
    int colNumber = getNumber(c);
    System.out.println("in getColumnClass colNumber = " + colNumber);
    // Takes the class from row 0, so at least one row must exist.
    myclass = getValueAt(0, c).getClass();

    	// Whatever row 0 held, the numeric header names give Integer and "MIN" gives Float,
    	// matching what getValueAt returns.
    	if (getColumnName(c).equals("TOTAL") || getColumnName(c).equals("ER")
	|| getColumnName(c).equals("SR") || getColumnName(c).equals("IS")
	|| getColumnName(c).equals("D")  || getColumnName(c).equals("SRV")
	|| getColumnName(c).equals("COUNT") || getColumnName(c).equals("ROW")
	|| getColumnName(c).equals("STU MASTER GRADE")
	|| getColumnName(c).equals("SPED GRADE")
	|| getColumnName(c).equals("READ")
	|| getColumnName(c).equals("MATH")
	|| getColumnName(c).equals("00")
	|| getColumnName(c).equals("01")
	|| getColumnName(c).equals("02")
	|| getColumnName(c).equals("03")
	|| getColumnName(c).equals("04")
	|| getColumnName(c).equals("05")
	|| getColumnName(c).equals("06")
	|| getColumnName(c).equals("07")
	|| getColumnName(c).equals("08")
	|| getColumnName(c).equals("09")
	|| getColumnName(c).equals("10")
	|| getColumnName(c).equals("11")
	|| getColumnName(c).equals("12")
	|| getColumnName(c).equals("13")
	|| getColumnName(c).equals("14")
	|| getColumnName(c).equals("15")
	|| getColumnName(c).equals("16")
	|| getColumnName(c).equals("17")
	|| getColumnName(c).equals("18")
	|| getColumnName(c).equals("19")
	|| getColumnName(c).equals("20")
	|| getColumnName(c).equals("21")
	|| getColumnName(c).equals("22")
	|| getColumnName(c).equals("23")
	|| getColumnName(c).equals("24")
	|| getColumnName(c).equals("25")
	|| getColumnName(c).equals("27")
	|| getColumnName(c).equals("28")
	|| getColumnName(c).equals("29")
	|| getColumnName(c).equals("30")
	|| getColumnName(c).equals("31")
	|| getColumnName(c).equals("32")
	|| getColumnName(c).equals("33")
	|| getColumnName(c).equals("34")
	|| getColumnName(c).equals("99")
	|| getColumnName(c).equals("AGE"))
		{ myclass = Integer.class;   }
        else if (getColumnName(c).equals("MIN")) 
		{ myclass = Float.class;   }
    return myclass;
  }
 
  public Class getColumnClass2(int c) {
	Class myclass = null;
    System.out.println("in getColumnClass2 c = " + c);
    int colNumber = getNumber2(c);
    System.out.println("in getColumnClass2 colNumber = " + colNumber);
    // Treats c as a data column index, turns it into the count of visible columns before it, and
    // reads row 0 at that visible position.
    myclass = getValueAt(0, getNumber2(c)).getClass();
    return myclass;
  }
 
  // Don't need to implement this method unless your table's 
  // editable.
  public boolean isCellEditable(int row, int col) { 
    return false;
  }
 
  // Don't need to implement this method unless your table's 
  // data can change.
  public void setValueAt(Object value, int row, int col) {  
    // col is used as a data column index directly, without going through getNumber.
    data[row][col] = value;
    fireTableCellUpdated(row, col);
  }
 public void insertRow(int i, Vector rowVector)
	{
		// The whole table is copied into row Vectors on each insert, so the cost grows with the
		// table size.
		Vector dataVectorV = convertToVector(data);
		dataVectorV.insertElementAt(rowVector, i);
		// The rebuilt array's width comes from the first row's size.
		data = convertToObject(dataVectorV);

		// Fires after data has been replaced, so the view reads the new rows.
		fireTableRowsInserted(i, i);
	}

	/**
	 * Turns the array into a Vector and uses the same rebuild path as the Vector overload.
	 */
	public void insertRow(int i, Object[] aobj)
	{
		insertRow(i, convertToVector(aobj));
	}

/**
 * Appends by inserting at index getRowCount().
 */
public void addRow(Vector vector)
	{
		insertRow(getRowCount(), vector);
	}

	public void addRow(Object[] aobj)
	{
		addRow(convertToVector(aobj));
	}

 /**
  * A null array gives a null Vector.
  */
 protected Vector convertToVector(Object[] aobj)
	{
		if (aobj == null)
			return null;
		Vector vector = new Vector(aobj.length);
		for (int i = 0; i < aobj.length; i++)
			vector.addElement(aobj[i]);

		return vector;
	}

	/**
	 * Turns each row into its own Vector.
	 */
	protected Vector convertToVector(Object[][] aobj)
	{
		if (aobj == null)
			return null;
		Vector vector = new Vector(aobj.length);
		for (int i = 0; i < aobj.length; i++)
			vector.addElement(convertToVector(aobj[i]));

		return vector;
	}
	protected Object[][] convertToObject(Vector dataVector) {
	// Reads the first element to get the width, so the Vector must hold at least one row.
	Object[][] obj = this.objArray.fixVector(dataVector, dataVector.size(), ((Vector) dataVector.get(0)).size());
		return obj;
 	}
}
