/*
 * Backs a read-only Swing table over a two-dimensional object array and a header vector, and lets
 * callers hide columns with a flag array. Each accessor turns its visible column index into a full
 * data index through getNumber before it reads data, headers or the column type. Text in some full
 * columns is parsed into Integer or Float values. Replacing the flags fires a structure change so
 * the view rebuilds its columns.
 */
package pams.sblc;

import PamsCoreLib.stumaster.stStudentRecord;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

//<editor-fold defaultstate="collapsed" desc=" About Table Model ">
class sbLeapPlacementModel extends AbstractTableModel {

    private boolean[] columnsVisible;
    private Object data[][] = null;
    public Vector headers = null;

    public sbLeapPlacementModel(Object obj[][], Vector head) {
        data = obj;
        headers = head;
        // All columns start visible, with one flag per header.
        columnsVisible = new boolean[headers.size()];

        for (int i = 0; i < headers.size(); i++) {
            columnsVisible[i] = true;
        }

    }

    public int getRowCount() {
        int rowlength = 0;
        try {
            rowlength = data.length;
        } catch (NullPointerException npe) {
            // A null data array reports zero rows instead of failing.
            System.out.println("Ran into a null pointer exception in getRowCount()");
        }
        return rowlength;
    }

    // Maps a visible column index to its index in the full column set.
    public int getNumber(int col) {
        int n = col;
        // Each hidden column before the target pushes the target one place right, and because n
        // grows, the loop also checks the flags it skips. Example: with flags [true,false,true]
        // and col 1, the loop leaves n at 1, then the while skips hidden index 1 and returns 2.
        for (int i = 0; i < n; i++) {
            if (!columnsVisible[i]) {
                n++;
            }
        }
        while (!columnsVisible[n]) {
            n++;
        }
        return n;
    }

    public void updateColumnsVisible(boolean[] columnsVisible) {
        // The new array needs at least headers.size() entries, because getColumnCount reads that
        // many flags.
        this.columnsVisible = columnsVisible;
        fireTableStructureChanged();
    }

    public int getColumnCount() {
        int n = 0;
        for (int i = 0; i < headers.size(); i++) {
            if (columnsVisible[i]) {
                n++;
            }
        }
        return n;
    }

    public Object getValueAt(int row, int col) {

        // Because | binds tighter than &&, this reads as (n == 5 | n == 8) && col <
        // getColumnCount(). Columns 5 and 8 convert to Integer, and unparseable text becomes 0.
        if (getNumber(col) == 5 | getNumber(col) == 8 && col < getColumnCount()) {
             try{
                return Integer.valueOf(data[row][getNumber(col)].toString());
             }catch(NumberFormatException nfe){}
             {            
                 // Reached only when parsing fails, since a successful parse returns inside the
                 // try.
                 return Integer.valueOf("0");
             }
          

            }else if(getNumber(col) == 9 && col < getColumnCount()){
             try{
                return Float.valueOf(data[row][getNumber(col)].toString());
             }catch(NumberFormatException nfe){}
             {            
                 return Float.valueOf("0");
             }

            }
            return data[row][getNumber(col)].toString();
        }

    public Object getObjectValueAt(int row, int col) {
        if (getNumber(col) == 0) {
            return (stStudentRecord) data[row][getNumber(col)];
        } else {
            return data[row][getNumber(col)];
        }
    }

    @Override
    public String getColumnName(int col) {

        return headers.elementAt(getNumber(col)).toString();
    }

    @Override
    public Class getColumnClass(int c) {
        Class myClass = String.class;
        
        // Full columns 10 and 11 report String before the check that would otherwise class them as
        // Float.
        if(getNumber(c) == 11 || getNumber(c) == 10){
         return String.class;
        }else if (getNumber(c) >= 9 && c < getColumnCount()) {
            myClass = Float.class;
        }
        if(getNumber(c) == 7 && c < getColumnCount()){
             myClass = Integer.class;
        }
        return myClass;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return false;
    }

    public void setValueAt(Object value, int row, int col) {
        data[row][getNumber(col)] = value;
        fireTableCellUpdated(row, getNumber(col));
    }
}
//</editor-fold>
