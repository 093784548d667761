/*
 * Swing window that copies one school's student records in stu0001 into the following school year
 * with a single INSERT ... SELECT. The constructor fills the year and district combos from the
 * sponsor table and preselects the user's year, district and school. Only after that does it
 * attach the combo listeners. The Create button calls the private rollOver, which checks the
 * picks, asks for confirmation and passes a connection to the static rollOver. That method builds
 * its column and value lists from table metadata, swapping in the SET expressions, so every other
 * column is copied unchanged. Counts and errors are appended to the read-only text area.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import pams.Master;
import pams.misc.PamsColors;
import pams.misc.secadd;

/**
 * Creates the new year's student master: the students of a year, district and school who have
 * not left are copied into the next school year (0910 after 0809), promoted one grade (pre-K to
 * K, K to 01, ...) unless their SBLC code marks them retained, at their next school where one is
 * set. Graduating 12th graders are not copied, nor anyone already in the next year. The new
 * records start without entry, leave and SBLC codes.
 */
public class stRollOver extends JFrame {

    /** The SBLC codes (stfcode) of retained students, as the retained/promoted list reads them. */
    static final String RETAINED = "'A','B','D','E','F','H','J','L','N','T','V','X','Z','W','1'";

    /** Columns the copy sets itself rather than taking from the old record. */
    static final String[][] SET = {
        {"styear", "?"},
        {"stgrade", "CASE WHEN btrim(coalesce(stfcode, '')) IN (" + RETAINED + ") THEN stgrade "
            + "WHEN btrim(stgrade) = '-1' THEN '00' WHEN btrim(stgrade) ~ '^[0-9]+$' "
            + "THEN lpad((btrim(stgrade)::int + 1)::text, 2, '0') ELSE stgrade END"},
        {"stschool", "coalesce(nullif(btrim(stnextschool), ''), stschool)"},
        {"stedate", "NULL"}, {"stecode", "''"}, {"stldate", "NULL"}, {"stlcode", "''"}, {"stfcode", "''"},
        {"stnextschool", "''"}, {"stpromoted", "''"}, {"stpromoteddate", "''"}};

    Master master;
    JFrame thisFrame = this;
    JComboBox currB = new JComboBox();
    JComboBox districtB = new JComboBox();
    JComboBox schoolB = new JComboBox();
    /**
     * Defaults taken from secadd, trimmed, with null stored as an empty string. schoolNumberS also
     * narrows the school list in refreshschcombo.
     */
    String schoolNumberS = "";
    String schoolDistrictS = "";
    /**
     * Pass type from secadd. Only the exact value RW enables the Create button, so a null or any
     * other type leaves it disabled.
     */
    String Permit = "";
    private JTextArea resultT = new JTextArea(8, 40);

    /** Only for reading the version. */
    public stRollOver() {
    }

    public stRollOver(Master m) {
        master = m;
        secadd thisAdd = new secadd(m, "Stu Master", "Create New Year Student Master");
        Permit = thisAdd.passType == null ? "" : thisAdd.passType;
        schoolNumberS = thisAdd.schoolNumberS == null ? "" : thisAdd.schoolNumberS.trim();
        schoolDistrictS = thisAdd.schoolDistrictS == null ? "" : thisAdd.schoolDistrictS.trim();
        setTitle("Create New Year Student Master      stRollOver  " + getVersion());
        addWindowListener(new StRollOverWindowListener(this));
        // Years come newest first, so when the master's current year is not in the list, the combo
        // keeps the newest year selected.
        for (Object y : list("SELECT DISTINCT spyear FROM sponsor WHERE spyear IS NOT NULL ORDER BY spyear DESC")) {
            currB.addItem(y);
        }
        for (Object d : list("SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict")) {
            districtB.addItem(d);
        }
        String year = m.getSA().getCurrentYear();
        // On a non-editable combo, selecting a value that is not in the list leaves the current
        // selection as it was.
        if (year != null) currB.setSelectedItem(year.trim());
        if (!schoolDistrictS.equals("")) districtB.setSelectedItem(schoolDistrictS);
        // The first school fill is done here by hand because the listeners are not attached yet.
        refreshschcombo(text(currB.getSelectedItem()), text(districtB.getSelectedItem()), schoolNumberS);
        // Listeners are added only after the initial selections, so the setSelectedItem calls
        // above trigger none of them.
        currB.addActionListener(new StRollOverCurrYearListener(this));
        districtB.addActionListener(new StRollOverDistrictListener(this));
        JButton createB = new JButton("Create New Year");
        JButton quitB = new JButton("Quit");
        createB.setEnabled(Permit.equals("RW"));
        createB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                rollOver();
            }
        });
        quitB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel setup = new JPanel(new GridLayout(3, 2, 5, 5));
        setup.setBackground(PamsColors.panelbg);
        setup.add(new JLabel("Current year:"));
        setup.add(currB);
        setup.add(new JLabel("District:"));
        setup.add(districtB);
        setup.add(new JLabel("School:"));
        setup.add(schoolB);
        JPanel buttons = new JPanel();
        buttons.setBackground(PamsColors.panelbg);
        buttons.add(createB);
        buttons.add(quitB);
        // Each run appends a line, so the area keeps a record of every copy made while the window
        // is open.
        resultT.setEditable(false);
        getContentPane().add(setup, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(resultT), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /** Fills the school list with the schools of the year and district and selects the default school. */
    void refreshschcombo(String year, String district, String defaultSchool) {
        // The combo is emptied first so that schools of an earlier year or district do not stay
        // listed.
        schoolB.removeAllItems();
        List params = new ArrayList();
        String sql = "SELECT DISTINCT spschool FROM sponsor WHERE spyear = ? AND spdistrict = ? ";
        params.add(year);
        params.add(district);
        // A user whose school number is neither empty nor 700 sees only that school. The filter
        // reads the field, not defaultSchool.
        if (!schoolNumberS.equals("") && !schoolNumberS.equals("700")) {
            sql += "AND spschool = ? ";
            params.add(schoolNumberS);
        }
        // The parameters are bound in order as strings by list, matching the two or three ? marks
        // built above.
        for (Object s : list(sql + "ORDER BY spschool", params.toArray())) {
            schoolB.addItem(s);
        }
        // If the default school is not among the rows found, the selection stays on the first
        // item.
        if (defaultSchool != null && !defaultSchool.trim().equals("")) schoolB.setSelectedItem(defaultSchool.trim());
    }

    /** The school year after one written as two two-digit years, "0809" gives "0910". */
    static String nextYear(String year) {
        // Only characters 2 and 3 are parsed, so the year needs at least four characters. For
        // "0809", "09" becomes the first half and 9 + 1 = 10 the second, giving "0910".
        String y = year.trim();
        int second = Integer.parseInt(y.substring(2, 4));
        // The modulo wraps the century. "9899" gives 99 + 1 = 100, and 100 % 100 = 0, which is
        // padded to "00", so the result is "9900".
        int third = (second + 1) % 100;
        return y.substring(2, 4) + (third < 10 ? "0" : "") + third;
    }

    private void rollOver() {
        String year = text(currB.getSelectedItem());
        String district = text(districtB.getSelectedItem());
        String school = text(schoolB.getSelectedItem());
        // This check guarantees the four characters nextYear needs and stops an empty district or
        // school before any database work.
        if (year.length() != 4 || district.equals("") || school.equals("")) {
            JOptionPane.showMessageDialog(this, "Select the current year, the district and the school.");
            return;
        }
        String next = nextYear(year);
        int answer = JOptionPane.showConfirmDialog(this, "Create the " + next + " student master of school " + school
            + " from the " + year + " students?", "Create New Year", JOptionPane.YES_NO_OPTION);
        // Closing the dialog returns something other than YES_OPTION, so it also cancels.
        if (answer != JOptionPane.YES_OPTION) return;
        try {
            // Any failure, from reading metadata or from the insert, is caught below and reported
            // in the text area, and the window stays open.
            int n = rollOver(Master.getConnection(), year, district, school);
            // n is the insert's update count. A second run for the same school reports 0, because
            // the NOT EXISTS test skips students already in the next year.
            resultT.append(n + " students of school " + school + " copied from " + year + " to " + next + ".\n");
        } catch (Exception e) {
            e.printStackTrace();
            resultT.append("The new year was not created: " + e.getMessage() + "\n");
        }
    }

    /** Copies the school's students of the year into the next year; the number copied. */
    static int rollOver(Connection con, String year, String district, String school) throws Exception {
        // columns and values are filled in the same loop, so the nth column always lines up with
        // the nth expression.
        StringBuilder columns = new StringBuilder();
        StringBuilder values = new StringBuilder();
        // Column names come from stu0001's metadata at run time, so a column added to the table is
        // copied without changing this code.
        ResultSet rs = con.getMetaData().getColumns(null, null, "stu0001", null);
        while (rs.next()) {
            String c = rs.getString("COLUMN_NAME");
            // recnum is left out of both lists, so the insert neither copies nor sets it.
            if (c.equals("recnum")) continue;
            String value = c;
            // A column not named in SET keeps its own name as the expression, which copies the old
            // record's value.
            for (String[] s : SET) {
                if (s[0].equals(c)) value = s[1];
            }
            columns.append(columns.length() == 0 ? "" : ", ").append(c);
            values.append(values.length() == 0 ? "" : ", ").append(value);
        }
        rs.close();
        // Grade example through SET: '03' trims to digits, 3 + 1 = 4, and lpad gives '04'; '-1'
        // becomes '00'. A non-numeric grade, or any grade whose stfcode is in RETAINED, stays the
        // same. A null stfcode becomes '' and counts as not retained. So a grade 12 record is
        // copied only when retained, and keeps 12.
        PreparedStatement ps = con.prepareStatement("INSERT INTO stu0001 (" + columns + ") SELECT " + values
            + " FROM stu0001 o WHERE styear = ? AND stdistrict = ? AND stschool = ? AND stldate IS NULL "
            + "AND NOT (btrim(stgrade) = '12' AND btrim(coalesce(stfcode, '')) NOT IN (" + RETAINED + ")) "
            + "AND NOT EXISTS (SELECT 1 FROM stu0001 n WHERE n.styear = ? AND n.stdistrict = o.stdistrict AND n.stsidno = o.stsidno)");
        // The first ? is styear in the SELECT list, which comes before the WHERE placeholders.
        // That is why parameters 1 and 5 both hold the next year, and 2 to 4 hold year, district
        // and school.
        ps.setString(1, nextYear(year));
        ps.setString(2, year);
        ps.setString(3, district);
        ps.setString(4, school);
        ps.setString(5, nextYear(year));
        int n = ps.executeUpdate();
        ps.close();
        return n;
    }

    /**
     * Runs a one-column query and returns its values trimmed, with null as an empty string. On any
     * error the trace is printed and the rows read so far, possibly none, are returned, so a combo
     * simply shows fewer items.
     */
    private static Vector list(String sql, Object... params) {
        Vector v = new Vector();
        try {
            PreparedStatement ps = Master.getConnection().prepareStatement(sql);
            // Each parameter is bound through toString, so a null parameter throws, and the catch
            // turns that into an empty or partial result.
            for (int i = 0; i < params.length; i++) ps.setString(i + 1, params[i].toString());
            ResultSet rs = ps.executeQuery();
            while (rs.next()) v.addElement(text(rs.getString(1)));
            rs.close();
            ps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Turns null into an empty string, so callers can use equals and length without a null check.
     */
    private static String text(Object o) {
        return o == null ? "" : o.toString().trim();
    }

    /**
     * Shown in the window title by the constructor.
     */
    public String getVersion() {
        return "1.0";
    }
}
