/*
 * Serves a two-dimensional Object array to a Swing table and lets columns be hidden. One
 * visibility flag per header decides which columns show, and getNumber turns a visible column
 * index into an array column. getValueAt, getColumnName and setValueAt all go through getNumber.
 * updateColumnsVisible swaps in new flags and fires a structure change so the table asks for its
 * columns again.
 */
package pams.atnd;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import pams.misc.VOV2MDObjectArray;

class atDayAttendmiscTableHide extends AbstractTableModel{

	private boolean cellEdit = false;
	private boolean[] columnsVisible;

	private Object[][] data = null;
	private Vector headers =null;
	Vector dataEntries;
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

	public atDayAttendmiscTableHide(Object[][] obj, Vector head)
		{
		data		 = obj;
		headers	  = head;
		// Every column starts out visible, with one flag per header, so getColumnCount returns the
		// header count.
		columnsVisible = new boolean[headers.size()];
		for(int i=0; i<headers.size(); i++){
			columnsVisible[i] = true;
		}
		}

	public atDayAttendmiscTableHide(Vector tbl, Vector head)
		{
		data		 = objArray.fixVector(tbl, tbl.size(), head.size());
		headers	  = head;
		columnsVisible = new boolean[headers.size()];
		for(int i=0; i<headers.size(); i++)
			{
			columnsVisible[i] = true;
			}
		}

	public int getRowCount()
		{
		int rowlength=0;
		try{
		rowlength = data.length;
		}catch(NullPointerException npe)
			{
			System.out.println("Ran into a null pointer exception in getRowCount()");
			};
		return rowlength;
		}

	// maps a visible column index to the index in the underlying data
	public int getNumber(int col)
		{
		int n = col;
		int i =0;
		do
			{
			if(!columnsVisible[i])
				{
				n++;
				}
			i++;
			}while(i<n);
		while(!columnsVisible[n])
			{
			n++;
			}
		return n;
		}

	public void updateColumnsVisible(boolean[] columnsVisible)
		{
		this.columnsVisible = columnsVisible;
		fireTableStructureChanged();
		}

	public int getColumnCount()
		{
		int n = 0;
		for(int i=0; i<headers.size(); i++)
			{
			if(columnsVisible[i])
				{
				n++;
				}
			}
		return(n);
		}

	public Object getValueAt(int row, int col)
		{
		// Only array column 0 keeps its own type; every other column is returned as its String
		// form.
		if(getNumber(col)!=0)
			{
			return(data[row][getNumber(col)].toString());
			}
		else
			{
			return(data[row][getNumber(col)]);
			}

		}

	public String getColumnName(int col)
		{
		return(headers.elementAt(getNumber(col)).toString());
		}

	public Class getColumnClass(int c)
  		{
  		Class dataType = super.getColumnClass(c);
  		// The column type is taken from the row 0 value.
  		dataType = getValueAt(0,c).getClass();
    	return dataType;
		}


	public void setCellEdit(boolean ce){
		cellEdit = ce;
	}

	public boolean isCellEditable(int row, int col ) {
		return(true);
	}

	public void setValueAt ( Object value, int row, int col)
		{
    	// The data is written at the mapped array column, while the update event keeps the visible
    	// index the table knows.
    	data[row][getNumber(col)] = value;
    	fireTableCellUpdated(row, col);
		}
	}
