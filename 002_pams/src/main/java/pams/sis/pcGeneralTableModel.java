/*
 * Serves a Vector of row Vectors to a JTable, where row 0 holds the column titles and the table's
 * row r is stored at index r+1. Either the data is built blank from given sizes or an existing
 * Vector is adopted through setData, which takes its column titles from row 0. setLunchCode edits
 * one cell, and purgeNonCoded drops rows whose last cell is null or three spaces.
 */
package pams.sis;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class pcGeneralTableModel extends AbstractTableModel {
    public  	String[]  columnNames;
    /**
     * The Vector is adopted by setData without a copy, so the caller's edits and this model's
     * edits reach the same rows.
     */
    public  	Vector    info;
    private  	int       numRows;
    private  	int       numColumns;

    /**
     * Builds a blank header row and rowno x columnno blank cells. numRows counts the data rows
     * here, as setData does by subtracting 1 for the header.
     */
    pcGeneralTableModel (String[] columns, int rowno, int columnno) {
        //for now assume that there aren't a lot of rows nor
        //too many columns
        info= new Vector(0,1);
        numRows=rowno;
        numColumns=columnno;
        columnNames = columns;
        String blank = "";
        // The loop runs rowno+1 times, so info ends up with the blank header row plus rowno data
        // rows.
        for (int i=0; i<=rowno; i++) {
            Vector t = new Vector(0,1);
            for (int j=0; j<columnno; j++) {
                t.add (blank);
            }
            info.add(t);
        }
    }
    
    pcGeneralTableModel (Vector v) {
        setData(v);
    }

    pcGeneralTableModel (Vector v, String []columns){
        setData(v);
        // The given titles replace those from row 0 only when the counts match; otherwise row 0's
        // titles stay.
        if (numColumns == columns.length) {
            columnNames = columns;
        }
    }
    public void purgeNonCoded () {
        int foo1 = info.size(); int j =0;
        Vector tmp = null;
        Vector t2 = new Vector (0,1);
        for (int i=0; i<info.size(); i++) {
            tmp = (Vector) info.get(i);
            String foo = (String) tmp.get(columnNames.length-1);
            // Three spaces is the blank lunch code pcStudent stores. Stepping i back after a
            // removal keeps the row that shifts into slot i from being skipped.
            if (foo == null || foo.equals("   ")){
                info.remove(i); j++;i--;
            }
        }
    }
    
    public void setLunchCode (int row, int column, String code){
        // The cell is swapped by removing the row, replacing the element and inserting the row
        // back at the same index, offset by 1 past the header.
        Vector v= (Vector) info.get (row+1);
        info.removeElementAt(row+1);
        v.removeElementAt (column);
        v.insertElementAt(code,column);
        info.insertElementAt(v,row+1);
    }

    public void setData ( Vector v) {
        info = v;
        numRows = info.size() - 1;
        Vector tmp = (Vector) v.get(0);
        numColumns = tmp.size();
        columnNames = new String[tmp.size()];
        for (int i=0; i<tmp.size(); i++){
            columnNames[i]= (String) tmp.get(i);
        }
    }

    public int getColumnCount () {
        return columnNames.length;
    }
    public int getRowCount () {
        return info.size()-1;
    }
    public String getColumnName (int col) {
        return columnNames[col];
    }
    public Object getValueAt (int row,int col) {
        Vector tmp = (Vector) info.get(row+1);
        return tmp.get(col);
    }
    public Class getColumnClass (int c) {
        // Row -1 maps to index 0, the header row, so each column reports the class of its title
        // cell.
        return getValueAt (-1, c).getClass();
    }
}
