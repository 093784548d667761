/*
 * Table model that serves a Vector of row Vectors under a Vector of header names. Every column
 * reports String, and cells are editable only when the permission string is exactly RW. Row and
 * column counts are taken once, from the sizes passed to the constructor.
 */
package pams.grades;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class grSpecialTableModel2 extends AbstractTableModel
{
	public boolean DEBUG = false;
	private String Permit = "NA";

	public grSpecialTableModel2(Vector dataSource, Vector headers, String Permit)
	{
		obj = dataSource;
		h = headers;
		numRowsI = dataSource.size();
		numColsI = headers.size();
		this.Permit = Permit;
	}

	public boolean isCellEditable(int row, int col)
	{
		if (Permit.equals("RW"))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public int getRowCount() { return numRowsI; }

	public int getColumnCount() { return numColsI; }

	public Object getValueAt(int row, int col)
	{
		return ((Vector) obj.elementAt(row)).elementAt(col);
	}

	public Class getColumnClass(int col) { return String.class; }

	public void setValueAt(Object value, int row, int col)
	{
		// The row Vector is the caller's own, so an edit changes the source data as well.
		Vector arow = (Vector) obj.elementAt(row);
		arow.setElementAt(value,col);
		fireTableCellUpdated(row,col);
	}

	public String getColumnName(int col)
	{
		String colName = "";
		colName = (String) h.elementAt(col);
		// A null header becomes an empty name, and the others are trimmed.
		if (colName == null) { colName = ""; }
		colName = colName.trim();
		return colName;
	}

	Vector obj = new Vector(1,1);
	Vector h = new Vector(1,1);
	int numRowsI;
	int numColsI;
}
