package pams.misc;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model showing the result of whatever query is run through it on its statement: the
 * columns are the query's columns (named by their labels) and the rows are read in full. Values
 * set through the model change only what is shown.
 */
public class SQLTableModel extends AbstractTableModel {

    private Statement statement;
    private String[] columnNames = new String[0];
    private List rows = new ArrayList();

    public SQLTableModel(Statement statement) {
        this.statement = statement;
    }

    /** Runs the query and shows its result. */
    public void executeQuery(String query) throws SQLException {
        // Running a new query on the same statement closes that statement's previous result set.
        ResultSet rs = statement.executeQuery(query);
        try {
            ResultSetMetaData meta = rs.getMetaData();
            int columns = meta.getColumnCount();
            String[] names = new String[columns];
            for (int i = 0; i < columns; i++)
                names[i] = meta.getColumnLabel(i + 1);
            List newRows = new ArrayList();
            while (rs.next()) {
                Object[] row = new Object[columns];
                for (int i = 0; i < columns; i++)
                    row[i] = rs.getObject(i + 1);
                newRows.add(row);
            }
            // The new result replaces the old only once it has been read in full. If reading
            // fails, the model keeps showing the old result.
            columnNames = names;
            rows = newRows;
        } finally {
            rs.close();
        }
        // Structure changed, because the new query's columns can differ. JTable then rebuilds its
        // columns. This is not fired when the query throws.
        fireTableStructureChanged();
    }

    /** Closes the statement. */
    public void close() throws SQLException {
        // After this call, executeQuery throws SQLException.
        statement.close();
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return columnNames.length;
    }

    public String getColumnName(int column) {
        return columnNames[column];
    }

    public Object getValueAt(int row, int column) {
        return ((Object[]) rows.get(row))[column];
    }

    public void setValueAt(Object value, int row, int column) {
        ((Object[]) rows.get(row))[column] = value;
        fireTableCellUpdated(row, column);
    }
}
