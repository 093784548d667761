/*
 * Table model for an Object[][] with eight named data columns, any of which can be hidden. Every
 * view column index is mapped to a data column through getNumber. setPrinting hides columns 0, 5
 * and 6, which changes the column count and the mapping for all the other methods. Data column 0
 * is returned as a Boolean, column 3 as an Integer, and only column 0 can be edited.
 */
package pams.transcript;

import javax.swing.table.AbstractTableModel;

class trRCModel extends AbstractTableModel
{

    public trRCModel(Object[][] obj)
    {

        // All column flags start false in the array, so this loop is what makes every column
        // visible.
        data = obj;


        // initialize all columns as visible

        for(int i = 0; i < head.length; i++)
        columnsVisible[i] = true;
    }

    public int getRowCount()
    {
        return data.length;
    }

    /**
     * Maps a visible column index to the index of the underlying data column.
     */
    public int getNumber(int col)
    {
        // Skips one extra index for each hidden column found before it, then moves past any hidden
        // run. With columns 0, 5 and 6 hidden: col 0 becomes 1, col 2 becomes 3, and col 3 becomes
        // 4, then moves on to 7.
        int n = col;
        int i = 0;
        do
        {
            if(!columnsVisible[i])
                n++;
        } while(++i < n);
        for(; !columnsVisible[n]; n++);
            return n;
    }

    /**
     * Number of visible columns.
     */
    public int getColumnCount()
    {
        int n = 0;

        // Counts over the fixed eight flags: 8 normally and 5 while printing.
        for(int i = 0; i < 8; i++)
            if(columnsVisible[i])
            n++;
        return n;
    }

    public Object getValueAt(int row, int col)
    {
        // Data column 0 is read through toString, so only the text "true", ignoring case, gives
        // true. Column 3 is parsed with Integer.valueOf, which throws on text that is not a
        // number.
        if(getNumber(col) == 0)
            return Boolean.valueOf(data[row][getNumber(col)].toString());

        if(getNumber(col) == 3)
            return Integer.valueOf(data[row][getNumber(col)].toString());

        else
            return data[row][getNumber(col)];
    }

    public String getColumnName(int col)
    {

        return head[getNumber(col)];

    }

    public Class getColumnClass(int c)
    {
        // Reads row 0, so the data must have at least one row. Data columns 0 and 3 are then
        // forced to Boolean and Integer so that they match getValueAt.
        Class dataType = getValueAt(0, c).getClass();

        if(getNumber(c) == 0)
            dataType = Boolean.class;

         if(getNumber(c) == 3)
            dataType = Integer.class;



        return dataType;
    }

    /**
     * Only the PRINT column is editable.
     */
    public boolean isCellEditable(int row, int col)
    {
        // getNumber never returns below 0, so this is true only for data column 0.
        return getNumber(col) <= 0;
    }

    public void setValueAt(Object value, int row, int col)
    {

        data[row][getNumber(col)] = value;

        fireTableCellUpdated(row, getNumber(col));

    }

    /**
     * Both this and removeRow replace the whole array with the caller's array and signal a full
     * data change.
     */
    public void addRow(Object[][] obj)
    {
        data = obj;
        fireTableDataChanged();
    }

    public void removeRow(Object[][] obj)
    {
        data = obj;
        fireTableDataChanged();
    }

    /**
     * Hides the PRINT, DIS and SCH columns while printing.
     */
    public void setPrinting(boolean value)
    {

        // Switching from true back to false shows the three columns again; callers should expect
        // the column count to change from 8 to 5.
        columnsVisible[0] = !value;
        columnsVisible[5] = !value;
        columnsVisible[6] = !value;

    }




   private Object data[][] = null;
   private boolean columnsVisible[] = new boolean[8];
   private String head[] = {"PRINT", "STUDENT", "SIDNO", "GD", "HOMEROOM", "DIS", "SCH", "FULL NAME"};





}
