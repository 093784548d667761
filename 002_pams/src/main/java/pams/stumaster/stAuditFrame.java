package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import PamsCoreLib.misc.miscPreferences;
import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;

/**
 * The frame the student master's list and audit programs share: the user's permission, district
 * and school, their saved setup choices, a year list, the result table with Setup, Print and Quit,
 * and the date picker of the setup fields.
 */
abstract class stAuditFrame extends JFrame {

    Master master;
    String Permit = "", schoolNumberS = "", schoolDistrictS = "", schoolYear = "";
    miscPreferences myPreferences, Preference;
    JDialog setupDial, setupDial2;
    JComboBox year = new JComboBox();
    JTable table = new JTable();
    JScrollPane tableScroll = new JScrollPane(table);
    JLabel infoL = new JLabel(" ");
    String title;

    /** Reads the user's rights for the program and builds the window; false when the user has none. */
    boolean open(Master m, String program, String title) {
        master = m;
        this.title = title;
        secadd thisAdd = new secadd(m, "Stu Master", title);
        Permit = text(thisAdd.passType);
        schoolNumberS = text(thisAdd.schoolNumberS);
        schoolDistrictS = text(thisAdd.schoolDistrictS);
        // This returns before any window is built, so a user with NA never sees it, and the caller
        // skips setup.
        if (Permit.equals("NA")) return false;
        // Preferences are keyed by the user's district, school, login and program, so each program
        // keeps its own choices.
        myPreferences = new miscPreferences(schoolDistrictS, schoolNumberS, text(thisAdd.login), program, Master.getConnection());
        Preference = myPreferences;
        schoolYear = text(m.getSA().getCurrentYear());
        // Years are listed newest first. The current year is selected only when the list holds it;
        // otherwise the first, newest entry stays selected.
        for (Object y : list("SELECT DISTINCT spyear FROM sponsor WHERE spyear IS NOT NULL ORDER BY spyear DESC")) {
            year.addItem(y);
        }
        if (!schoolYear.equals("")) year.setSelectedItem(schoolYear);
        setTitle(title + "      " + program);
        JButton setupB = new JButton("Setup");
        JButton printB = new JButton("Print");
        JButton quitB = new JButton("Quit");
        setupB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setup();
            }
        });
        printB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // This prints the table showRows last put in the view, with schoolYear as it stood
                // at the last run.
                new miscPrintJasperReport(table, 1, stAuditFrame.this.title, infoL.getText(), "Year: " + schoolYear,
                    "", "", "", "", "", "", "", 8, 8);
            }
        });
        quitB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        JPanel buttons = new JPanel();
        buttons.setBackground(PamsColors.panelbg);
        buttons.add(setupB);
        buttons.add(printB);
        buttons.add(quitB);
        getContentPane().setBackground(PamsColors.panelbg);
        getContentPane().add(infoL, BorderLayout.NORTH);
        getContentPane().add(tableScroll, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(900, 600);
        setLocationRelativeTo(null);
        setVisible(true);
        return true;
    }

    /** Opens the program's setup. */
    abstract void setup();

    /** Shows the rows under the headers, with the line of setup information above them. */
    void showRows(Vector headers, Vector rows, String info) {
        // Total is the size of the rows passed in, after any filtering done by the caller.
        infoL.setText(info + "      Total: " + rows.size());
        // A new JTable is made each run and the field is replaced, so Print reads the current one.
        table = new JTable(new TableSorter(new miscTableHide(rows, headers)));
        tableScroll.setViewportView(table);
    }

    /** The rows of a query as Vectors of trimmed text; the parameters are bound as text. */
    static Vector rows(String sql, Object... params) {
        Vector v = new Vector();
        try {
            PreparedStatement ps = Master.getConnection().prepareStatement(sql);
            // Every parameter goes through text(), so null binds as an empty string and other
            // values as their text. The SQL casts (?::int, ?::text) where it needs another type.
            for (int i = 0; i < params.length; i++) ps.setString(i + 1, text(params[i]));
            ResultSet rs = ps.executeQuery();
            int cols = rs.getMetaData().getColumnCount();
            while (rs.next()) {
                Vector row = new Vector();
                // A SQL NULL becomes an empty string, so no cell is ever null.
                for (int c = 1; c <= cols; c++) row.addElement(text(rs.getString(c)));
                v.addElement(row);
            }
            rs.close();
            ps.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /** The first column of a query's rows. */
    static Vector list(String sql, Object... params) {
        Vector v = new Vector();
        Vector r = rows(sql, params);
        // Each row needs at least one column. An empty or failed query gives an empty list.
        for (int i = 0; i < r.size(); i++) v.addElement(((Vector) r.elementAt(i)).elementAt(0));
        return v;
    }

    /**
     * This splits a comma list and trims each part, so "School, Gd" gives School and Gd. Inner
     * empty parts stay, and split drops trailing ones.
     */
    static Vector words(String s) {
        Vector v = new Vector();
        for (String w : s.split(",")) v.addElement(w.trim());
        return v;
    }

    /** Opens the date picker on the field and puts the date chosen (MM/DD/YYYY) in it. */
    public void showDate(JTextField field) {
        GetADate picker = new GetADate(field.getText().trim());
        String picked = picker.UsersInputDate;
        if (picked == null || picked.trim().equals("")) return;
        field.setText(MiscFunctions.makeDate(new FormatDate(picked).returnFormattedDate, "/", 11, 8, 9));
    }

    /**
     * The index is ignored; every field gets the same picker.
     */
    public void showDate(JTextField field, int which) {
        showDate(field);
    }

    /**
     * Null gives an empty string, so callers can use equals without a null check.
     */
    static String text(Object o) {
        return o == null ? "" : o.toString().trim();
    }

    /** The saved setup choice, or the default when none is saved. */
    String saved(String name, String otherwise) {
        try {
            // A blank saved value counts as none, and a failing preference read falls back to the
            // default too.
            String v = text(myPreferences.getPreference(name));
            return v.equals("") ? otherwise : v;
        } catch (Exception e) {
            return otherwise;
        }
    }
}
