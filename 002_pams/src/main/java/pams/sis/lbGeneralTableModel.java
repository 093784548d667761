package pams.sis;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

/**
 *
 * <p>Description: General Table model to use in sis program.</p> It features n
 * columns and m rows specified in the constructor. It reports back to all inquiries about
 * data being unmodifiable.
 */
class lbGeneralTableModel extends AbstractTableModel {
    public String columnNames[];
    public Vector info;
    private int numRows, numColumns;

    /**
     * Builds rowCount rows of empty strings. Index 0 of info holds a blank header row, as with the
     * Vector constructors.
     */
    lbGeneralTableModel(String [] columns, int rowCount, int columnCount) {
        info = new Vector(0,1);
        numRows = rowCount;
        numColumns = columnCount;
        columnNames = columns;
        String blank = "";
        for (int i=0;i<=rowCount;i++) {
            Vector row = new Vector(0,1);
            for (int j=0;j<columnCount;j++)
                row.add(blank);
            info.add(row);
        }

    }

    /**
     * Standard constructor for building table model. Simply pass it a vector
     * of vectors where the first row contains the column names.
     * @param data Vector
     */
    lbGeneralTableModel(Vector data) {
        setData(data);
    }

    lbGeneralTableModel(Vector data, String [] columns) {
        setData(data);
        // The given names are used only when their count matches the width of the data's header
        // row. Otherwise the header names are kept.
        if (numColumns == columns.length)
            columnNames = columns;
    }

    /**
     * Tests the column at columnNames.length-1. It steps i back after a removal so the row that
     * shifts into that index is not skipped. Index 0 is the header row and is tested too.
     */
    public void purgeNonCoded() {
        int originalSize = info.size();
        int removed = 0;
        Vector tmp = new Vector(0,1);
        String lunchCode;
        for (int i=0;i<info.size();i++) {
            tmp = (Vector)info.get(i);
            lunchCode = (String)tmp.get(columnNames.length-1);
            if ((lunchCode == null) || (lunchCode.equals("   "))) {
                info.remove(i);
                removed++;
                i--;
            }
        }
    }

    public void setLunchCode(int row, int column, String code) {
        // Row indices are shifted by one past the header. The row is taken out and reinserted at
        // the same index.
        Vector rowVector = (Vector)info.get(row+1);
        info.removeElementAt(row+1);
        rowVector.removeElementAt(column);
        rowVector.insertElementAt(code,column);
        info.insertElementAt(rowVector,row+1);
    }

    public void setData(Vector data) {
        info = data;
        // The row count excludes the header in row 0. Data must hold at least that header, or
        // get(0) throws.
        numRows = info.size()-1;
        Vector tmp = (Vector)data.get(0);
        numColumns = tmp.size();
        columnNames = new String[tmp.size()];
        for(int i=0;i<tmp.size();i++) {
            columnNames[i] = (String)tmp.get(i);
        }
    }

    /**
     * Get number of columns in model
     * @return int
     */
    public int getColumnCount() {return columnNames.length;}

    /**
     * Get number of rows in model
     * @return int
     */
    public int getRowCount() {return info.size()-1;}

    /**
     * Get column name for the column at the specified column in the view
     * @param col int
     * @return String
     */
    public String getColumnName(int col) {return columnNames[col];}

    /**
     * @param row int
     * @param col int
     * @return Object
     */
    public Object getValueAt(int row, int col) {
        Vector tmp = (Vector)info.get(row+1);
        return tmp.get(col);
    }

    /** Column class is taken from the value in the header row.
     * @param c int
     * @return Class
     */
    public Class getColumnClass(int c) {
        // Row -1 maps to info index 0, the header row, so the column class is the class of the
        // header value.
        return getValueAt(-1, c).getClass();
    }
}
