/*
 * Presents a Vector of row Vectors as a Swing table model in which every cell is editable. Row and
 * column counts are fixed by the constructor arguments rather than read from the Vectors, so they
 * must match the data passed in.
 */
package pams.atnd;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class atRollCallVerifyReportsTableModel
	extends AbstractTableModel
{
public atRollCallVerifyReportsTableModel(Vector rowData, Vector colHeaders, int numRows, int numTableCols)
{
	dataEntries = rowData;
	columnTitles = colHeaders;
	colCount = numTableCols;
	rowCount = numRows;
}
public String getColumnName(int column)
	{
	return columnTitles.elementAt(column).toString();
	}
public int getColumnCount()
	{
	return colCount;
	}
public Class getColumnClass(int c)
        {
			//use the class of the value in the first row
			//instead of the default column class
			Class dataType = super.getColumnClass(c);
			// The first row's value decides the column class, so at least one row with a non-null
			// value in column c is required.
			dataType = this.getValueAt(0,c).getClass();
			return dataType;
        }
public void setValueAt(Object value, int row, int col)
	{
	Vector arow = (Vector) dataEntries.elementAt(row);
	// The caller's row Vector is changed in place, and listeners are then told so the cell
	// redraws.
	arow.setElementAt(value,col);
	fireTableCellUpdated(row,col);
	}
public int getRowCount() { return rowCount;        }
public Object getValueAt(int row, int col)
	{return ((Vector) dataEntries.elementAt(row)).elementAt(col);}
public boolean isCellEditable(int row, int col)
	{
	return true;
	}
Vector    dataEntries;
Vector columnTitles; //a Vector of column names
int colCount;
int rowCount;
Object data;
}
