package pams.misc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Read-only table model over the rows of a query: it reads every row of the result set when
 * built, one column per heading, taken by position from the select list. A null value reads as
 * an empty string. The result set stays in rs for the caller to close.
 */
public class ResultSetTableModel extends AbstractTableModel {

    public ResultSet rs;
    private String[] headings;
    private List rows = new ArrayList();

    public ResultSetTableModel(ResultSet rs, String[] headings) throws SQLException {
        this.rs = rs;
        this.headings = headings;
        // Every row is read here, which leaves the result set after its last row.
        while (rs.next()) {
            // The headings decide how many columns are read. Extra select columns are ignored; too
            // few makes getObject throw SQLException.
            Object[] row = new Object[headings.length];
            for (int i = 0; i < headings.length; i++) {
                Object value = rs.getObject(i + 1);
                row[i] = (value == null) ? "" : value;
            }
            rows.add(row);
        }
    }

    public int getRowCount() {
        return rows.size();
    }

    public int getColumnCount() {
        return headings.length;
    }

    public String getColumnName(int column) {
        return headings[column];
    }

    public Object getValueAt(int row, int column) {
        return ((Object[]) rows.get(row))[column];
    }
}
