/*
 * Table model over a Vector of row Vectors. Index 0 holds the heading row (or a blank row) and
 * data starts at index 1. Row counts and cell reads shift by one to skip it. The constructors and
 * setData set up that layout, and purgeNonCoded and setLunchCode change rows in place.
 */
package pams.sis;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class GeneralTableModel400 extends AbstractTableModel {

    public String[] columnNames;
    public Vector info;
    private int numRows;
    private int numColumns;

    GeneralTableModel400 (String title_names[], int rowno, int columnno) {
	info = new Vector(0,1);
	numRows = rowno;
	numColumns = columnno;
	columnNames = title_names;
	String blank = "";
	int i,j;

	// One extra blank row is added first to stand in for the heading row that getRowCount and
	// getValueAt skip.
	for (i=0; i<=rowno; i++) {
	    Vector t = new Vector(0,1);
	    for (j=0; j<columnno; j++) {
		t.add(blank);
	    }
	    info.add(t);
	}
    }

    GeneralTableModel400 (Vector data) {
	this.setData(data);
    }

    GeneralTableModel400 (Vector data, String cols[]) {
	this.setData(data);
	// The given names replace the headings from row 0 only when their count equals the width of
	// row 0; otherwise the row-0 names are kept.
	if (numColumns == cols.length) columnNames = cols;
    }

    /**
     * Removes every row whose cell at index columnNames.length - 1 is null or exactly three
     * spaces, and the scan starts at index 0. After each removal i is stepped back, so the row
     * that shifts into the gap is still checked.
     */
    public void purgeNonCoded () {
	int nt = info.size();
	int j = 0;
	Vector tmp;
	String foo;
	Vector nc = new Vector(0,1);
	
	for(int i=0;i<info.size();i++){
	    tmp = (Vector) info.get(i);
	    foo = (String) tmp.get(columnNames.length -1);
	    if (foo != null && !foo.equals("   ")) continue;

	    info.remove(i);
	    j++;
	    i--;
	}
    }

    /**
     * row is a table row, so 1 is added to skip the heading row. The cell is replaced by removing
     * the row, swapping the cell and re-inserting the row.
     */
    public void setLunchCode(int row, int col, String code) {
	Vector v = (Vector) info.get(row+1);
	info.removeElementAt(row+1);
	v.removeElementAt(col);
	v.insertElementAt(code, col);
	info.insertElementAt(v, row+1);
    }

    /**
     * Keeps the given vector itself as info. Row 0 supplies the column count and names, so an
     * empty vector throws at get(0).
     */
    public void setData(Vector data) {

	info = data;
	numRows = info.size() - 1;

        Vector tmp;

	tmp = (Vector) data.get(0);
	numColumns = tmp.size();

	columnNames = new String[tmp.size()];
	for (int i=0; i<tmp.size(); i++) {
	    columnNames[i] = (String) tmp.get(i);
	}
    }

    public int getColumnCount() {
	return columnNames.length;
    }
    
    public int getRowCount() {
	return info.size() - 1;
    }

    public String getColumnName(int col) {
	return columnNames[col];
    }

    public Object getValueAt(int row, int col) {
	Vector tmp = (Vector) info.get(row + 1);
	return tmp.get(col);
    }

    /**
     * getValueAt(-1, c) reads info.get(0), the heading row, so the class reported is that of the
     * heading cell in column c.
     */
    public Class getColumnClass(int c) {
	return getValueAt(-1, c).getClass();
    }
}
