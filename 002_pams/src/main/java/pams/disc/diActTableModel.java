/*
 * Table model over a vector of row vectors, with visible columns chosen by a flag array: flag 0 is
 * the first column and each later flag stands for a group of five columns. getNumber maps a view
 * column to the index in the underlying data, and getValueAt, setValueAt and getColumnName all
 * read through that mapping. updateColumnsVisible swaps in a new flag array and fires a structure
 * change so the table re-reads its columns.
 */
package pams.disc;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class diActTableModel extends AbstractTableModel {
	public boolean DEBUG = false;
	
	//number of column groups: the first column plus groups of five columns
	private int totalColumnGroups = 18;

	/**
	 * Row and column counts are captured once here, so later size changes to the vectors do not
	 * change getRowCount; all 18 flags start true, so every group is shown.
	 */
	public diActTableModel(Vector dataSource,Vector headers) {
		obj=dataSource;
		h=headers;
		numRowsI=dataSource.size();
		numColsI=headers.size();
		columnsVisible = new boolean[totalColumnGroups];
		int i = 0;
		try{
			for (i = 0; i < totalColumnGroups; i++){
				columnsVisible[i] = true;
			}
		}
		catch (Exception e) {
			System.out.println("ERROR 1");
		}
	}

	public boolean isCellEditable(int row, int col) {
		return true;
	}

	public int getRowCount() {
		return numRowsI;
	}

	//gets the real index from the visible one, only need for advanced stuff.
	public int getNumber(int col){
		try{
			int n = col;
			int i = 0;
			int index = 0;
	
			// When the header at this view position reads incident in any case and the flag at the
			// same position is set, data index 0 is returned without the walk.
			if (h.elementAt(col).toString().toLowerCase().equals("incident") && columnsVisible[col]){
				return 0;
			}
	
			if (!columnsVisible[0]){
				n++;
			}
	
			// Each view position i adds one to n when its group is hidden, so n ends as the data
			// index; e.g. with flag 1 false and col 2, each of i=0..4 falls in group 0 and bumps
			// n, taking n from 2 to 7.
			do {
				index = i/5;
	
				if(!columnsVisible[index + 1]){
					n++;
				}
			} while (++i < n);
	
			return n;
		}
		catch (Exception e) {
			// Any failure, such as an index past the header vector or the flag array, falls back
			// to data index 0.
			System.out.println("ERROR 2");
			return 0;
		}
	}

	public int getColumnCount() {
		try{
			int n = 0;
			int tempIndex = 0;
			int startPlace = 0;
			String headers[] = new String[h.size()];
	
			for (int i = 0; i < 1; i++){ //only the first column
				if (columnsVisible[i]){
					headers[i] = (String)h.elementAt(i);
					tempIndex++;
					startPlace++;
				}
			}
	
			int headerIndex = 1;
	
			for (int i = startPlace; i < totalColumnGroups; i++){
				if (columnsVisible[i]){
					headers[tempIndex] = (String)h.elementAt(headerIndex);
					headers[tempIndex + 1] = (String)h.elementAt(headerIndex+1);
					headers[tempIndex + 2] = (String)h.elementAt(headerIndex+2);
					headers[tempIndex + 3] = (String)h.elementAt(headerIndex+3);
					headers[tempIndex + 4] = (String)h.elementAt(headerIndex+4);
					tempIndex = tempIndex + 5;
				}
			}
	
			for (int i = 0; i < 1; i++){ //only the first column
				if (columnsVisible[i]){
					n++;
				}
			}
	
			// The count is 1 for a visible first column plus 5 per visible group, so with all 18
			// flags true it returns 86; if h holds fewer headers than that, the copy above throws
			// and the catch returns 0.
			for (int i = startPlace; i < totalColumnGroups; i++){
				if (columnsVisible[i]){
					n=n+5;
				}
			}
	
			return n;
		}
		catch (Exception e) {
			System.out.println("ERROR 3");
			return 0;
		}

	}

	public Object getValueAt(int row, int col) {
		if (getNumber(col) != 0){
			return ((Vector)obj.elementAt(row)).elementAt(getNumber(col));
		}
		else return ((Vector)obj.elementAt(row)).elementAt(getNumber(col));
	}

	public Class getColumnClass(int col) {
		return String.class;
	}

	public void setValueAt(Object value, int row, int col) {
		Vector arow=((Vector)obj.elementAt(row));
		arow.setElementAt(value,getNumber(col));
		// The event carries the view column, while the write above went to the mapped data index.
		fireTableCellUpdated(row,col);
	}

	public String getColumnName(int col){
		String colName = "";

		//gives the array number
		colName = h.elementAt(getNumber(col)).toString();

		if (colName == null){
			colName = "";
		}

		colName = colName.trim();

		return colName;
	}

	/** Update which columns are displayed, and notify everybody */
	public void updateColumnsVisible(boolean[] columnsVisible) {
		this.columnsVisible = columnsVisible;
		fireTableStructureChanged();
	}
	
	Vector obj=new Vector(1,1);
	Vector h=new Vector(1,1);
	int numRowsI;
	int numColsI;
	private boolean[] columnsVisible;

}
