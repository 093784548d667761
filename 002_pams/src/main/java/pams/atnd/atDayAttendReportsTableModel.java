package pams.atnd;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class atDayAttendReportsTableModel extends AbstractTableModel
	{
    int rowCount;
    int colCount;
    Vector dataEntries;
    Vector columnTitles;
    Object data;

    public atDayAttendReportsTableModel (Vector rowData, Vector colHeaders, int numRows, int numTableCols)
    	{
        //setup the data members so the class can do its work
        dataEntries  = rowData;
        columnTitles = colHeaders;
        colCount     = numTableCols;
        rowCount     = numRows;
	}

    	public String getColumnName(int column)
    	{
        //override this method of the abstract table class
        return columnTitles.elementAt(column).toString();
    	}


    	public int getColumnCount()
    		{
        //another override
        	return colCount;
    		}

		public Class getColumnClass(int c)
  			{
  			Class dataType = super.getColumnClass(c);
  			// The class of a column is taken from its value in row 0, so the table needs at least
  			// one row and a non-null value in every column of that row.
  			dataType = getValueAt(0,c).getClass();
    		return dataType;
			}

		public void setValueAt ( Object value, int row, int col)
			{
			// Each row is a Vector, and the new value replaces the cell in place in the shared
			// dataEntries.
			Vector arow = (Vector) dataEntries.elementAt(row);
    		arow.setElementAt(value, col);
    		// The event lets the JTable repaint only the changed cell.
    		fireTableCellUpdated(row, col);
			}

    	public int getRowCount()
    	{
        //yet another override
    	    return rowCount;
    	}


	    public Object getValueAt (int row, int col)
	    	{
	        //each row is a Vector of cell values
	    	return ((Vector) dataEntries.elementAt(row)).elementAt(col);
	    	}

    	public boolean isCellEditable( int row, int col)
    	{
        	//set all cells to be editable
	    	return true;
    	}
	}
