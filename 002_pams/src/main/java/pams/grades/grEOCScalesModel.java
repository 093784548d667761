/*
 * A Swing table model over a two-dimensional array. Column 3 is served as text and every other
 * column as an Integer parsed from the stored value, with 0 as the fallback. Each edit made
 * through setValueAt first saves the cell's previous value into a parallel backup array, which
 * getOldValue reads back. Editing is allowed only when the permit flag is on, and then only in the
 * first two columns.
 */
package pams.grades;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class grEOCScalesModel extends AbstractTableModel
{

    private Object[][] data = null;
    /**
     * Starts as a row-by-row copy of data, so setValueAt's backup copy keeps the previous value.
     */
    private Object[][] oldData = null;
    /**
     * The column names. Their count sets getColumnCount, and the last index is the column
     * setRecnumValue writes to.
     */
    private java.util.Vector headers = null;
    /**
     * Off by default, so no cell is editable until setTableEditable(true) is called.
     */
    private boolean permit = false;

    public grEOCScalesModel(Object[][] initialData, Vector initialHeaders)
    {
        data = initialData;
        if (initialData != null)
        {
            oldData = new Object[initialData.length][];
            for (int i = 0; i < initialData.length; i++)
            {
                oldData[i] = (initialData[i] == null) ? null : initialData[i].clone();
            }
        }
        headers = initialHeaders;
    }

    public int getRowCount()
    {
        int rowlength = 0;
        try
        {
            // A null data array makes this line throw, and the catch turns that into a row count
            // of 0.
            rowlength = data.length;
        }
        catch (NullPointerException npe)
        {
            System.out.println("Ran into a null pointer exception in getRowCount()");
        }
        return rowlength;
    }

    public int getColumnCount()
    {
        return headers.size();
    }


    /**
     * Reads the backup array the same way getValueAt reads data. Column 3 comes back as text.
     * Every other column is parsed as an Integer, so "12" becomes 12, while a value that does not
     * parse, such as "A", or a null value becomes 0.
     */
    public Object getOldValue(int row, int col)
    {
        if (col != 3)
        {
            try
            {
                return Integer.valueOf(oldData[row][col].toString());
            }
            catch (NumberFormatException nfe)
            {
                return Integer.valueOf("0");
            }
            catch (NullPointerException npe)
            {
                return Integer.valueOf("0");
            }
        }
        else
        {
            return oldData[row][col].toString();
        }
    }

    public Object getValueAt(int row, int col)
    {
        if (col != 3)
        {
            try
            {
                return Integer.valueOf(data[row][col].toString());
            }
            catch (NumberFormatException nfe)
            {
                return Integer.valueOf("0");
            }
            catch (NullPointerException npe)
            {
                return Integer.valueOf("0");
            }
        }
        else
        {
            return data[row][col].toString();
        }
    }

    public String getColumnName(int col)
    {
        return headers.elementAt(col).toString();
    }

    /**
     * Reports String for column 3 and Integer for every other column, matching the types
     * getValueAt returns, so JTable picks matching renderers and editors.
     */
    public Class getColumnClass(int c)
    {
        Class myClass = (Object.class);
        if (c == 3)
        {
            myClass = String.class;
        }
        else
        {
            myClass = Integer.class;
        }
        return myClass;
    }

    public void setTableEditable(boolean value)
    {
        permit = value;
    }

    public boolean isCellEditable(int row, int col)
    {
        // The non-short-circuit & evaluates all three tests. Only columns 0 and 1 can be edited,
        // and only when permit is on and there are at least two rows, so a single-row table is
        // read-only.
        return (permit & (col < 2) & (getRowCount() > 1));
    }

    public void setRecnumValue(Object value, int row)
    {
        // Writes into the last column as counted by headers. It neither updates oldData nor fires
        // a change event.
        data[row][(headers.size()) - 1] = value;
    }

    public void setHeader(Vector header)
    {
        headers = header;
    }

    public void setValueAt(Object value, int row, int col)
    {
        // Only one level of history is kept: a second edit of the same cell overwrites the backup
        // from the first edit.
        oldData[row][col] = data[row][col];
        data[row][col] = value;
        fireTableCellUpdated(row, col);
    }
}
