/*
 * Holds a table as a Vector of column names plus a Vector of row Vectors, and walks it with a
 * cursor in the style of a result set. The cursor starts at -1. beforeFirst, next, previous,
 * first, last and afterLast move it, and getString, getObject and getRow read the row it names.
 * Column names resolve to indexes by the first match in the header, so cells can be read by name
 * or by index against the same row. The sort methods reorder the shared row Vector in place and
 * leave the cursor index unchanged, so after a sort it names whatever row now sits there.
 */
package com.belbetec.PamsDataTypes.Types;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Vector;

//This serves as a data wrapper
//Takes a vector of vectors that represent the rows and columns
//of a table.  The header provides the column names for
//easy access and readability

public class PamsData implements Serializable {

    private Vector _HEADER = null;
    private Vector _ROWS = null;
    /**
     * Cursor index into _ROWS: -1 means before the first row, and getRowCount() means after the
     * last.
     */
    private int currrow = -1;
    private String[][] objectArray = null;

    public PamsData() {
        _HEADER = new Vector();
        _ROWS = new Vector();
    }

    /**
     * Keeps the given Vectors themselves, so later changes by the caller show up here.
     */
    public PamsData(Vector header, Vector rows) {
        set_HEADER(header);
        set_ROWS(rows);
    }

    public Vector get_HEADER() {
        return _HEADER;
    }

    public void set_HEADER(Vector _HEADER) {
        this._HEADER = _HEADER;
    }

    public Vector get_ROWS() {
        return _ROWS;
    }

    public void set_ROWS(Vector _ROWS) {
        this._ROWS = _ROWS;
    }

    /**
     * Column count comes from the first row alone. An empty table makes elementAt(0) throw, a
     * shorter later row throws on elementAt, and longer rows are cut to that width. Every cell is
     * cast to String, so any other cell type throws ClassCastException.
     */
    public String[][] getObjectArray() {

        int rows = _ROWS.size();
        Vector row = (Vector) _ROWS.elementAt(0);
        int cols = row.size();

        System.out.println("rows = " + rows);
        System.out.println("cols = " + cols);

        // Rebuilt on each call; the field keeps only the latest array.
        objectArray = new String[rows][cols];

        for (int rowIndex = 0; rowIndex < rows; rowIndex++) {
            row = (Vector) _ROWS.elementAt(rowIndex);
            for (int colIndex = 0; colIndex < cols; colIndex++) {
                objectArray[rowIndex][colIndex] = (String) row.elementAt(colIndex);

            }

        }

        return objectArray;
    }

    public String getColumnName(int index) throws Exception {
        return (String) _HEADER.get(index);
    }

    /**
     * Compares each header entry's toString with name and returns the first match, or -1 when none
     * matches; with header [ID, NAME, ID], "ID" gives 0.
     */
    public int getColumnIndex(String name) throws Exception {
        int i = -1;
        for (int j = 0; j < get_HEADER().size(); j++) {
            if (get_HEADER().get(j).toString().equals(name)) {
                i = j;
                break;
            }
        }
        return i;
    }

    public Vector getRow(int i) throws Exception {
        return (Vector) get_ROWS().get(i);
    }

    public int getCurrentRow() throws Exception {
        return currrow;
    }

    public Vector getRow() throws Exception {
        return (Vector) get_ROWS().get(currrow);
    }
    
    public void setRow(int rowNumber) throws Exception {
        currrow=rowNumber;
    }

    public Object getObjectRow(int i) throws Exception {
        return get_ROWS().get(i);
    }

    public Object getObjectRow() throws Exception {
        return get_ROWS().get(currrow);
    }

    public String getCell(int col, int row) throws Exception {
        return (String) getRow(row).get(col);
    }

    public Object getCellObject(int col, int row) throws Exception {
        return getRow(row).get(col);
    }

    public boolean beforeFirst() throws Exception {
        currrow = -1;
        if (getRowCount() == 0) {
            return false;
        } else {
            return true;
        }
    }

    public boolean next() throws Exception {
        // From -1 the first call lands on row 0. At the last row it steps past the end, finds no
        // row and steps back, so the cursor stays on the last row and false comes back.
        currrow++;
        if (currrow < getRowCount()) {
            return true;
        } else {
            currrow--;
            return false;
        }
    }

    /**
     * At row 0 it steps to -1, then restores 0 and returns false.
     */
    public boolean previous() throws Exception {
        currrow--;
        if (currrow >= 0) {
            return true;
        }
        currrow++;
        return false;
    }

    public boolean first() throws Exception {
        // Sets 0 even on an empty table, where it returns false and the cursor names no row.
        currrow = 0;
        if (currrow < getRowCount()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean last() throws Exception {
        // On an empty table the cursor becomes -1, the same as before the first row.
        currrow = getRowCount() - 1;
        if (currrow < 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sets the cursor to count, one past the last index; a later previous() therefore lands on
     * the last row.
     */
    public boolean afterLast() throws Exception {
        currrow = getRowCount();
        if (getRowCount() == 0) {
            return false;
        } else {
            return true;
        }
    }

    public boolean isLast() throws Exception {
        // Also true on an empty table while the cursor sits at -1, since the count minus one is
        // -1.
        if (currrow == getRowCount() - 1) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isFirst() throws Exception {
        if (currrow == 0) {
            return true;
        } else {
            return false;
        }
    }

    public String getString(String colname) throws Exception {

        String data = "";

        // An unknown column name gives index -1, and Vector.get(-1) then throws
        // ArrayIndexOutOfBoundsException; a cursor at -1 or past the end throws the same way.
        int index = getColumnIndex(colname);
        data = getCell(index, currrow);

        return data;

    }
    
    public Object getObject(String colname) throws Exception {

        Object data = null;

        int index = getColumnIndex(colname);
        data = getCellObject(index, currrow);

        return data;

    }

    public String getString(int index) throws Exception {

        String data = "";

        data = getCell(index, currrow);

        return data;

    }
    

    public void addRow(Vector v) throws Exception {
        get_ROWS().add(v);
    }

    /**
     * Inserting at or before the cursor shifts rows up, so the cursor index then names the row
     * that was just before its old row.
     */
    public void addRow(int index, Vector v) throws Exception {
        get_ROWS().add(index, v);
    }
    
    public int getRowCount() {

        return get_ROWS().size();

    }
    
    public int getHeaderCount() {

        return get_HEADER().size();

    }
    
    public void sortData(final int col) {

        // The raw rows Vector is taken as rows of Strings without a check. Each cell in column col
        // must be a non-null String, or compare throws. Collections.sort is stable, so rows with
        // equal keys keep their relative order.
        List<List<String>> list = get_ROWS();


        Collections.sort(list, new Comparator<List<String>>() {

            @Override
            public int compare(List<String> left, List<String> right) {
                // Strings compare character by character, so "10" sorts before "9"; sortIntData
                // gives numeric order for Integer cells.
                return left.get(col).compareTo(right.get(col));
            }
        });

    }
    
    /**
     * Same as sortData but for Double cells, giving numeric order, such as 9.0 before 10.0.
     */
    public void sortDoubleData(final int col) {

        List<List<Double>> list = get_ROWS();


        Collections.sort(list, new Comparator<List<Double>>() {

            @Override
            public int compare(List<Double> left, List<Double> right) {
                return left.get(col).compareTo(right.get(col));
            }
        });

    }
    
    public void sortIntData(final int col) {

        List<List<Integer>> list = get_ROWS();


        Collections.sort(list, new Comparator<List<Integer>>() {

            @Override
            public int compare(List<Integer> left, List<Integer> right) {
                return left.get(col).compareTo(right.get(col));
            }
        });

    }

    /**
     * Orders Date cells from earliest to latest, under the same non-null cell rule.
     */
    public void sortDateData(final int col) {

        List<List<Date>> list = get_ROWS();


        Collections.sort(list, new Comparator<List<Date>>() {

            @Override
            public int compare(List<Date> left, List<Date> right) {
                return left.get(col).compareTo(right.get(col));
            }
        });

    }
    
        public void reverseSortData(final int col) {

        List<List<String>> list = get_ROWS();


        Collections.sort(list, new Comparator<List<String>>() {

            @Override
            public int compare(List<String> left, List<String> right) {
                // Swapping the arguments reverses the order: rows [a], [c], [b] sort to [c], [b],
                // [a].
                return right.get(col).compareTo(left.get(col));
            }
        });

    }
        
            /**
             * Descending by Integer cell, under the same cell rules as sortIntData.
             */
            public void reverseSortIntData(final int col) {

        List<List<Integer>> list = get_ROWS();


        Collections.sort(list, new Comparator<List<Integer>>() {

            @Override
            public int compare(List<Integer> left, List<Integer> right) {
                return right.get(col).compareTo(left.get(col));
            }
        });

    }

               /**
                * Descending by Double cell, under the same cell rules as sortDoubleData.
                */
               public void reverseSortDoubleData(final int col) {

        List<List<Double>> list = get_ROWS();


        Collections.sort(list, new Comparator<List<Double>>() {

            @Override
            public int compare(List<Double> left, List<Double> right) {
                return right.get(col).compareTo(left.get(col));
            }
        });

    }
}
