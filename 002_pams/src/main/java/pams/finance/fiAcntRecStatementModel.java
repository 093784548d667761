package pams.finance;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

import pams.misc.MiscFunctions;

/** Table model for the account receivable statement */
class fiAcntRecStatementModel extends AbstractTableModel
{
        /** Constructor that sets the data and headers*/
        public fiAcntRecStatementModel( Object[][] obj, Vector head )
        {
                // The array and the header vector are kept as given, not copied, so edits through
                // setValueAt change the caller's array too.
                super();
                data = obj;
                headers = head;
        }

        /** returns the number of rows in the table*/
        public int getRowCount()
        {
                // Row count comes from the data array alone; a null array fails here.
                return data.length;
        }

        /** returns the number of columns in the table*/
        public int getColumnCount()
        {
                // Column count comes from the headers, so every data row needs at least as many
                // entries as there are headers.
                return headers.size();
        }

        /** returns the value of a table cell*/
        public Object getValueAt(int row, int col)
        {

                return data[row][col];
        }

        public Object getObjectValueAt( int row, int col )
        {
                return data[row][col];
        }

        /** returns the header of a column, or an empty string if none is set*/
        public String getColumnName(int col)
        {
                // Headers must be Strings; any other element type fails this cast.
                String s = (String)headers.get(col);
                if( MiscFunctions.isEmptyOrNull( s ) )
                        s = "";

                return s;
        }

        /** columns 1 and 2 are shown as check boxes*/
        public Class getColumnClass( int c )
        {
                // The class is read from row 0, so the table needs at least one row and a non-null
                // value in each column of that row.
                Class dataType = getValueAt(0, c).getClass();
                // Columns 1 and 2 are reported as Boolean so the table draws check boxes, whatever
                // type row 0 holds.
                if( ( c > 0 & c < 3 ) )
                        dataType = Boolean.class;

                return dataType;
        }

        /** indicate which cell's are editable*/
        public boolean isCellEditable(int row, int col)
        {
                // Only columns 0, 1 and 2 can be edited; all later columns are read-only.
                return col < 3;
        }

        /** Set the value for a table cell**/
        public void setValueAt(Object value, int row, int col)
        {
                data[row][col] = value;
                // Only the one changed cell is announced, so the table repaints that cell alone.
                fireTableCellUpdated(row, col);
        }

        /** resets the table with a new Set of data*/
        public void refreshTable( Object[][] obj )
        {
                data = obj;
                // The whole table is announced as changed because the new array may have a
                // different number of rows.
                fireTableDataChanged();
        }

        /** members to hold data and headers*/
        private Object[][] data = null;
        private Vector headers = null;
}
