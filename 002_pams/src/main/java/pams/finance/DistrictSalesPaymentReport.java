/*
 * Frame listing the dsales rows of one year that have a new or previous payment, with a grand
 * total below. The year list is read once in the constructor, and load rebuilds the table each
 * time a year is picked. The whole table can be printed, and no cell can be edited.
 */
package pams.finance;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Payments received on the sales schedule for one year: each district and project with its
 * invoice, the latest and the previous payment, and the total of all payments shown.
 */
public class DistrictSalesPaymentReport extends JFrame {

    private Connection con;
    private JComboBox yearC = new JComboBox();
    private JTable table = new JTable();
    private JLabel totalL = new JLabel();
    private DecimalFormat money = new DecimalFormat("#,##0.00");

    public DistrictSalesPaymentReport(Connection con) {
        this.con = con;
        setTitle("Sales Payment Report");
        try {
            // The years are added before the listener is attached, so filling the combo box fires
            // no load; the single call at the end of the constructor shows the first, newest year.
            ResultSet rs = con.createStatement().executeQuery(
                    "select distinct dsyear from dsales where dsyear is not null order by dsyear desc");
            while (rs.next()) yearC.addItem(rs.getString(1).trim());
            rs.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        yearC.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                load();
            }
        });
        JButton printB = new JButton("Print");
        JButton closeB = new JButton("Close");
        printB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    table.print();
                } catch (Exception pe) {
                    pe.printStackTrace();
                }
            }
        });
        closeB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel north = new JPanel();
        north.add(new JLabel("Year:"));
        north.add(yearC);
        JPanel south = new JPanel();
        south.add(totalL);
        south.add(printB);
        south.add(closeB);
        getContentPane().add(north, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
        setSize(900, 500);
        load();
    }

    /** Rows with a payment in the chosen year, by district and project. */
    void load() {
        String[] headers = {"District", "Project", "Invoice", "Type", "Paid On", "Amount", "Previous On", "Previous Amount"};
        Vector rows = new Vector();
        double total = 0;
        Object year = yearC.getSelectedItem();
        // With no years in dsales, nothing is selected and the table shows only headers, with a
        // total of 0.00.
        if (year != null) {
            try {
                PreparedStatement ps = con.prepareStatement("select dsassociated, dsproject, dsinvoicenumber, dsinvoicetype,"
                        + " dsnewpaydate, dsnewpayamount, dsprevpaydate, dsprevpayamount from dsales"
                        + " where dsyear = ? and (dsnewpayamount is not null or dsprevpayamount is not null)"
                        + " order by dsassociated, dsproject");
                ps.setString(1, year.toString());
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    Vector row = new Vector();
                    // Columns 1 to 4 (district, project, invoice, type) are trimmed text, and a
                    // null becomes "".
                    for (int i = 1; i <= 4; i++) row.add(text(rs.getString(i)));
                    row.add(rs.getDate(5) == null ? "" : rs.getDate(5).toString());
                    double amt = rs.getDouble(6);
                    // getDouble returns 0 for a SQL null, so wasNull decides whether the cell is
                    // blank; adding that 0 leaves the total unchanged.
                    row.add(rs.wasNull() ? "" : money.format(amt));
                    total += amt;
                    row.add(rs.getDate(7) == null ? "" : rs.getDate(7).toString());
                    double prev = rs.getDouble(8);
                    row.add(rs.wasNull() ? "" : money.format(prev));
                    // Both amounts of a row go into the total; for example, new 100.00 and
                    // previous 50.00 add 150.00, while new 100.00 with a null previous amount adds
                    // 100.00 and leaves that cell blank.
                    total += prev;
                    rows.add(row);
                }
                rs.close();
                ps.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Vector h = new Vector();
        for (String s : headers) h.add(s);
        // A new model is built on every load, replacing all earlier rows and overriding editing so
        // that no cell can be changed.
        table.setModel(new DefaultTableModel(rows, h) {
            public boolean isCellEditable(int r, int c) {
                return false;
            }
        });
        totalL.setText("Total paid: " + money.format(total));
    }

    private static String text(String s) {
        return s == null ? "" : s.trim();
    }
}
