package pams.grades;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 * Table Model for JTable containing student GPA info.
 */
class grGPAReportModel extends AbstractTableModel
{
  /**
   * The data to be displayed
   */
  private Object[][] data = null;

  /**
   * The column headers to be displayed
   */
  private Vector headers  = null;

  /**
   * One flag per header, indexed the same way as headers, so entries always refer to underlying
   * column positions.
   */
  private boolean[] columnsVisible;

  /**
   * Default constructor for table model.
   * @param tableData Object[][] Two dimensional array of data to be displayed.
   * @param head Vector containing column headers.
   */
  public grGPAReportModel(Object[][] tableData, Vector head)
  {
    data = tableData;
    headers = head; 

    // Set the status of all the columns to visible.
    //
    columnsVisible = new boolean[headers.size()];

    for(int i=0;i<headers.size();i++)
      columnsVisible[i] = true;
  }
  /**
   * Returns the row count.
   */
  public int getRowCount()
  {
    int rowlength = 0;
    try
    {
      // If data is null, the exception is caught and the table reports zero rows.
      rowlength     = data.length;
    }
    catch(NullPointerException npe)
    {
      System.out.println("Ran into a null pointer exception in getRowCount()");
    }
    return rowlength;
  }

  /**
   * Converts a visible column index to the underlying one by skipping hidden columns. With headers
   * 0..4 and column 1 hidden, visible column 1 maps to underlying column 2.
   */
  public int getNumber(int col)
  {
    // Maps a visible column index to the underlying column index,
    // skipping over hidden columns.
    //

    int n = col;
    int i = 0;
      
    do
    {
      if (!columnsVisible[i])
	n++;
    } 
    while (++i < n);

    while (!columnsVisible[n])
      n++;

    return n;
  }

  public void updateColumnsVisible(boolean[] columnsVisible)
  {
    // The new array replaces the old one and must have at least headers.size() entries, because
    // getColumnCount reads one flag per header.
    this.columnsVisible = columnsVisible;

    // A structure change makes the JTable read the column count and names again.
    fireTableStructureChanged();
  }

  /**
   * Returns the column count.
   */
  public int getColumnCount()
  {
    int n = 0;

    for (int i = 0; i < headers.size(); i++)
    {
      if (columnsVisible[i])
	n++;
    }
    return n;
  }
  /**
   * Returns the value in a Obbject format.
   * @param row int of the incoming row
   * @param col int of the incoming colum
   */
  public Object getValueAt(int row, int col)
  {
    // If they are not the student name column
    // or the percent column they are numbers.
    //

    if ((getNumber(col) > 2)&&(getNumber(col)<(headers.size()-1)))
    {
	try
	{
	  // Columns between underlying index 2 and the header count minus one are returned as Float
	  // so they sort as numbers.
	  return Float.valueOf( data[row][getNumber(col)].toString() );	

	} 
	catch (NumberFormatException nfe)
	{
	  // Text that cannot be parsed is shown as 0.
	  return Float.valueOf("0");
	}
    }
    else
    {
      return data[row][getNumber(col)].toString(); 
    }
  }

  /**
   * Returns the value in Object Format
   * @param row int of the incoming row
   * @param col int of the incoming colum
   */
  public Object getObjectValueAt(int row, int col)
  {
    // Return the student, not the student's name
    //
    if (getNumber(col)==1)
      return (grStudent)data[row][getNumber(col)];
    else
      return data[row][getNumber(col)];
  }
  /**
   * Returns the column's name
   */
  public String getColumnName(int col) 
  {
    return headers.elementAt(getNumber(col)).toString(); 
  }

  /**
   * Returns the columns class
   * This is to ensure that the columns will be properly sorted.
   */
  public Class getColumnClass(int c) 
  {
    Class myClass = java.lang.String.class;

    // Uses the same test as getValueAt, so the declared class matches the returned value.
    if ((getNumber(c) > 2)&&(getNumber(c)<(headers.size()-1)))
      myClass = java.lang.Float.class;

    return myClass;
  }
  /**
   * Determines if a cell is editable.
   * Always returns false since the table is never editable.
   * @returns false        
   */
  public boolean isCellEditable(int row, int col) 
  {
    return false; 
  }  
  public void setValueAt(Object value, int row, int col) 
  {
    // col is a visible index, so it is mapped before storing, and the event uses the underlying
    // index.
    data[row][getNumber(col)] = value;  
    fireTableCellUpdated(row, getNumber(col));
  }
}
