/*
 * Backs a JTable with a row array whose column titles come from a Vector, with up to 15 columns.
 * Like the editing model, each accessor maps view columns to data columns through getNumber.
 * getValueAt gives Boolean for data column 0, Float for the score columns and String for the rest.
 * Only column 0 can be edited, and setPrinting can hide it.
 */
package pams.grades;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import pams.misc.MiscFunctions;

/**
 * Table model for SSD testing records.
 */
class grSSDTestingModel extends AbstractTableModel {

    /*
     * Members
     */
    private Object[][] data = null;
    private Vector headers = null;
    private boolean[] columnsVisible = new boolean[15];

    public grSSDTestingModel(Object[][] rows, Vector head) {
        data = rows;
        headers = head;
        // Only the first headers.size() flags are set, so later columns stay hidden and are not
        // counted; more than 15 headers throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < headers.size(); i++) {
            columnsVisible[i] = true;
        }
    }//end constructor

    @Override
    public int getRowCount() {
        return data.length;
    }

    //maps a visible column index to the underlying data column
    public int getNumber(int col) {
        int n = col;
        int i = 0;
        do {
            if (!columnsVisible[i]) {
                n++;
            }
        } while (++i < n);
        while (!columnsVisible[n]) {
            n++;
        }
        return n;
    }

    @Override
    public int getColumnCount() {
        int n = 0;
        for (int i = 0; i < 15; i++) {
            if (columnsVisible[i]) {
                n++;
            }
        }
        return n;
    }

    @Override
    public Object getValueAt(int row, int col) {
        //always return a boolean for the first column
        if (getNumber(col) == 0) {
            // Boolean.valueOf gives true only for the text "true" in any letter case, so any other
            // stored value reads as false.
            return Boolean.valueOf(data[row][getNumber(col)].toString());
            //for the score columns, make sure the data is a float to avoid trouble
        } else if (((getNumber(col) > 6) & (getNumber(col) < 9)) | ((getNumber(col) > 9) & (getNumber(col) < 14))) {
            try {
                return Float.valueOf(data[row][getNumber(col)].toString());
            } catch (NumberFormatException nfe) {
                return Float.valueOf("0");
            }
            //otherwise just return a string
        } else {
            return data[row][getNumber(col)].toString();
        }
    }

    public Object getObjectValueAt(int row, int col) {
        if (getNumber(col) == 3) {
            return (grStudent) data[row][getNumber(col)];
        } else {
            return data[row][getNumber(col)];
        }
    }

    @Override
    public String getColumnName(int col) {
        String s = (String) headers.get(getNumber(col));
        if (MiscFunctions.isEmptyOrNull(s)) {
            s = "";
        }
        return s;
    }

    @Override
    public java.lang.Class getColumnClass(int col) {
        Class dataType = getValueAt(0, col).getClass();
        //for the first column return boolean
        if (getNumber(col) == 0) {
            dataType = Boolean.class;
        } else if (((getNumber(col) > 6) & (getNumber(col) < 9)) | ((getNumber(col) > 9) & (getNumber(col) < 14))) {
            dataType = Float.class;
        }
        return dataType;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        //first column is editable
        return getNumber(col) <= 0;
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        data[row][getNumber(col)] = value;
        fireTableCellUpdated(row, getNumber(col));
    }

    public void setPrinting(boolean value) {
        columnsVisible[0] = !value;
    }
}
