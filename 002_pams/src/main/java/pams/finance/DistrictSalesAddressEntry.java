/*
 * Modal dialog that edits one dsalesdistrict row through a grid of text fields built from FIELDS,
 * so adding an entry there adds both its field and its column in the SQL. The constructor
 * normalizes the district name, builds the form and calls loadData, which fills the fields and
 * remembers the row's recnum. saveData later inserts a row when recnum is still -1 and updates
 * that row otherwise. Save disposes the dialog only after a successful write; a failure keeps it
 * open and shows a message.
 */
package pams.finance;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Entry window for one customer district of the sales schedule (a dsalesdistrict row): its code,
 * name shown in the schedule, full name, address, phone and e-mail. The district is found by its
 * display name or its code; a blank one starts a new district. Save adds or updates the row.
 */
public class DistrictSalesAddressEntry extends JDialog {

    /** Columns edited here, in screen order, with their labels. */
    static final String[][] FIELDS = {{"dddistrict", "District Code"}, {"dddisplay", "Display Name"},
        {"dddistrictfullname", "Full Name"}, {"ddaddress1", "Address 1"}, {"ddaddress2", "Address 2"},
        {"ddcity", "City"}, {"ddstate", "State"}, {"ddzip", "Zip"}, {"ddphone", "Phone"}, {"ddemail", "E-mail"},
        {"ddorder", "List Order (900 and up after the rest)"}};
    /** Index of ddorder, the one numeric column. */
    static final int ORDER = FIELDS.length - 1;

    Connection con;
    String district;
    JTextField[] fieldsT = new JTextField[FIELDS.length];
    /**
     * -1 means no row was found, so saveData inserts; loadData sets it to the matched row, and
     * saveData and deleteData then target that row.
     */
    int recnum = -1;

    public DistrictSalesAddressEntry(String district, Connection con) {
        this(district, con, "District Address");
    }

    DistrictSalesAddressEntry(String district, Connection con, String title) {
        setTitle(title);
        setModal(true);
        this.con = con;
        // Strips a trailing " Support", then every "Supp", before the lookup; for example "East
        // Support" becomes "East", and a null district becomes "", which starts a new entry.
        this.district = district == null ? "" : district.replaceAll(" Support$", "").replaceAll("Supp", "").trim();
        JPanel grid = new JPanel(new GridLayout(FIELDS.length, 2));
        for (int i = 0; i < FIELDS.length; i++) {
            fieldsT[i] = new JTextField();
            grid.add(new JLabel(FIELDS[i][1]));
            grid.add(fieldsT[i]);
        }
        JButton saveB = new JButton("Save");
        JButton cancelB = new JButton("Cancel");
        saveB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                try {
                    // dispose runs only if saveData returned; on an exception the typed values
                    // stay in the fields so the user can correct them and save again.
                    saveData();
                    dispose();
                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(DistrictSalesAddressEntry.this, "Unable to save: " + ex.getMessage());
                }
            }
        });
        cancelB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel();
        buttons.add(saveB);
        buttons.add(cancelB);
        getContentPane().add(grid, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // Runs last because it writes into fieldsT, which the loop above must create first.
        loadData();
    }

    /** Reads the district's row into the fields; a new district keeps them blank. */
    void loadData() {
        if (district.equals("")) return;
        try {
            PreparedStatement ps = con.prepareStatement(
                    "select * from dsalesdistrict where trim(dddisplay) = ? or trim(dddistrict) = ? order by recnum");
            ps.setString(1, district);
            ps.setString(2, district);
            ResultSet rs = ps.executeQuery();
            // Only the first match is used: the query is ordered by recnum, so the lowest recnum
            // wins when both a display name and a code match.
            if (rs.next()) {
                recnum = rs.getInt("recnum");
                for (int i = 0; i < FIELDS.length; i++) {
                    String v = rs.getString(FIELDS[i][0]);
                    fieldsT[i].setText(v == null ? "" : v.trim());
                }
                // A numeric ddorder read as a string can come back as, for example, "900.0"; the
                // last two characters are cut so the field shows "900".
                if (fieldsT[ORDER].getText().endsWith(".0")) {
                    String o = fieldsT[ORDER].getText();
                    fieldsT[ORDER].setText(o.substring(0, o.length() - 2));
                }
            } else if (!district.equals("999")) {
                fieldsT[1].setText(district);
            }
            rs.close();
            ps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Adds the district or updates its row from the fields. */
    void saveData() throws Exception {
        StringBuilder sql = new StringBuilder();
        if (recnum < 0) {
            sql.append("insert into dsalesdistrict (");
            for (int i = 0; i < FIELDS.length; i++) sql.append(i == 0 ? "" : ", ").append(FIELDS[i][0]);
            sql.append(") values (");
            for (int i = 0; i < FIELDS.length; i++) sql.append(i == 0 ? "?" : ", ?");
            sql.append(")");
        } else {
            sql.append("update dsalesdistrict set ");
            for (int i = 0; i < FIELDS.length; i++) sql.append(i == 0 ? "" : ", ").append(FIELDS[i][0]).append(" = ?");
            sql.append(" where recnum = ?");
        }
        PreparedStatement ps = con.prepareStatement(sql.toString());
        // Binds the ten text columns to parameters 1 to 10; ddorder is parameter 11 and, for an
        // update, recnum is parameter 12, matching the order the SQL was built in.
        for (int i = 0; i < ORDER; i++) ps.setString(i + 1, fieldsT[i].getText().trim());
        double order = 0;
        try {
            // A blank or non-numeric entry keeps order at 0, for example "abc" is saved as 0 with
            // no warning.
            order = Double.parseDouble(fieldsT[ORDER].getText().trim());
        } catch (NumberFormatException blank) {
            // no order given: listed with the other districts by name
        }
        ps.setDouble(ORDER + 1, order);
        if (recnum >= 0) ps.setInt(FIELDS.length + 1, recnum);
        ps.executeUpdate();
        ps.close();
    }

    /** Removes the district from the sales schedule (its dsalesdistrict row). */
    public void deleteData() {
        // Does nothing for a district that was never loaded, since there is no row to remove.
        if (recnum < 0) return;
        try {
            PreparedStatement ps = con.prepareStatement("delete from dsalesdistrict where recnum = ?");
            ps.setInt(1, recnum);
            ps.executeUpdate();
            ps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
