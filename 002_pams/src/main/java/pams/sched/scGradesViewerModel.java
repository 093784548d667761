/*
 * Read-only table model that serves cell values from a vector of row vectors and takes column
 * names from a header vector. The row and column counts are fixed when the model is built, so they
 * must match the vectors passed in.
 */
package pams.sched;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/****************************************************
		SCHEDULE GRADES VIEWER MODEL
*****************************************************/
class scGradesViewerModel extends AbstractTableModel

{
	public scGradesViewerModel(Vector dataSource, Vector headers,
			int numTableRows, int numTableCols)

	{
		obj = dataSource;

		h = headers;

		numRowsI = numTableRows;

		numColsI = numTableCols;
	}

	public boolean isCellEditable(int row, int col)

	{
		return false;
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
		// Each row element must be a Vector holding at least numColsI entries.
		return ((Vector) obj.elementAt(row)).elementAt(col);
	}

	public void setValueAt(Object myRowVectorV, int myRowI, int myColI)

	{
		// Nothing-do-Uneditable
	}

	public Class getColumnClass(int col)

	{
		return Object.class;
	}

	/**
	 * An index outside the header vector is caught and logged, and the column name is then empty.
	 */
	public String getColumnName(int col)

	{
		String thS = "";
		try {
			thS = h.elementAt(col).toString();
		}

		catch (Exception getgdheadname) {
			System.out.println("in 'getColumnName', of model 'scGradesViewerModel'");
			System.out.println("exception getgdheadname is:  "
					+ getgdheadname.toString());
		}

		if (thS == null) {
			thS = "unknown";
		}

		thS = thS.trim();

		return thS;
	}

	Vector obj = new Vector(1, 1);

	Vector h = new Vector(1, 1);

	int numRowsI, numColsI;

}// end table model class
