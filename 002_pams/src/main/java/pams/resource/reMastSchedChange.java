package pams.resource;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import pams.Master;
import pams.misc.PAMSButton;
import pams.misc.SysFile;

/**
 * Master schedule change screen: the sections of the resource table for one year, district and
 * school, limited by the grade and period ranges of the setup, with the student count of each
 * semester (regp1-regp4). Counts over the section maximum are marked "*" and counts under the
 * minimum "+" when those markers are on. Clicking a count opens the section's student list
 * (reMastSchedStudList) to move students to another section. "PRINT" prints the grid at once.
 * The ranges, markers and flags are static, shared with the dialogs of this package.
 */
public class reMastSchedChange extends JFrame {

    /**
     * Shown in the window title as "v." plus this value, and returned by getVersion.
     */
    private static final String VERSION = "1.0";

    /** Grade and period bounds, exclusive ("-1" to "13" is every grade), set by the setup. */
    public static String FromGradeSet = "-1", ToGradeSet = "13", FromPeriodSet = "00", ToPeriodSet = "99";
    /** Counts under this minimum are marked when BlueYes is selected. */
    public static String currentMin = "5";
    public static JCheckBox RedYes = new JCheckBox("Yes", true);
    public static JCheckBox BlueYes = new JCheckBox("Yes", true);
    /** A student list is open / a student list moved students / the course list is open. */
    public static boolean studList = false;
    public static boolean TableChanged = false;
    public static boolean open = false;

    /** Grid columns; the student list reads columns 11 and 12 as the first and second counts. */
    private static final String[] HEADERS = {"Course", "Section", "Teacher", "Staff", "Period", "Room", "Grade",
        "Semester", "Max", "Locks", "Team", "C1", "C2", "C3", "C4"};

    private Master master;
    private String yearS = "", districtS = "", schoolS = "";
    private JTable table = new JTable();
    private JLabel titleL = new JLabel();
    private reMastSchedStudList studentList;
    private PAMSButton studCloseB = new PAMSButton("Close");
    private JCheckBox fourByFour = new JCheckBox("4 x 4");

    /** Only for reading the version. */
    public reMastSchedChange() {
    }

    /** The school year, district and school of this workstation's system file. */
    public reMastSchedChange(Master m, String mode) {
        this(m, mode, new SysFile(m).getSchoolYear(), new SysFile(m).getDistrictNumber(), new SysFile(m).getSchoolNumber());
    }

    public reMastSchedChange(Master m, String mode, String year, String district, String school) {
        master = m;
        // A null argument becomes an empty string, and the value is trimmed before it is shown or
        // bound to the query.
        yearS = year == null ? "" : year.trim();
        districtS = district == null ? "" : district.trim();
        schoolS = school == null ? "" : school.trim();
        setTitle("Master Schedule Change   v." + VERSION);
        JPanel north = new JPanel();
        north.add(titleL);
        JPanel south = new JPanel();
        PAMSButton setupB = new PAMSButton("Setup");
        PAMSButton printB = new PAMSButton("Print");
        PAMSButton quitB = new PAMSButton("Quit");
        south.add(setupB);
        south.add(printB);
        south.add(quitB);
        getContentPane().add(north, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
        // Registered for Object.class, so every cell of the grid goes through CountRenderer, not
        // only C1-C4.
        table.setDefaultRenderer(Object.class, new CountRenderer());
        table.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent me) {
                int row = table.rowAtPoint(me.getPoint());
                int col = table.columnAtPoint(me.getPoint());
                // rowAtPoint gives -1 below the last row. Columns 11 and up are C1-C4, so clicks
                // on the other columns open nothing.
                if (row >= 0 && col >= 11) showStudents(row, col);
            }
        });
        setupB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setup();
            }
        });
        printB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                print();
            }
        });
        quitB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        // The same Close button is handed to the student list. It hides the list so the list can
        // be reused, and it reloads the grid only when students were moved.
        studCloseB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                studentList.setVisible(false);
                studList = false;
                if (TableChanged) {
                    // The flag is cleared before load so that windowActivated, which checks the
                    // same flag, does not reload a second time.
                    TableChanged = false;
                    load();
                }
            }
        });
        // Returning to this window after a student list moved students brings the counts up to
        // date.
        addWindowListener(new WindowAdapter() {
            public void windowActivated(WindowEvent e) {
                if (TableChanged) {
                    TableChanged = false;
                    load();
                }
            }
        });
        setSize(1000, 650);
        load();
        setVisible(true);
        // Printing comes after load and setVisible, so the printed grid holds the loaded rows.
        if ("PRINT".equalsIgnoreCase(mode)) print();
    }

    public String getVersion() {
        return VERSION;
    }

    /** Reads the sections of the year, district and school within the grade and period ranges. */
    void load() {
        titleL.setText("Year " + yearS + "   District " + districtS + "   School " + schoolS
                + "   Grades above " + FromGradeSet + " below " + ToGradeSet
                + "   Periods above " + FromPeriodSet + " below " + ToPeriodSet);
        Vector rows = new Vector();
        // The grade and period bounds are exclusive and are bound as strings. The columns must be
        // selected in the order of HEADERS, because the row is filled by position.
        String sql = "SELECT recourse, resection, reteacher, restaffnum, reperiod, reroom, regrade, resemester,"
                + " remax, relocks, reteam, regp1, regp2, regp3, regp4 FROM resource"
                + " WHERE reyear = ? AND redistrict = ? AND reschool = ? AND regrade > ? AND regrade < ?"
                + " AND reperiod > ? AND reperiod < ? ORDER BY recourse, resection";
        try {
            Connection con = Master.getConnection();
            PreparedStatement ps = con.prepareStatement(sql);
            ps.setString(1, yearS);
            ps.setString(2, districtS);
            ps.setString(3, schoolS);
            ps.setString(4, FromGradeSet);
            ps.setString(5, ToGradeSet);
            ps.setString(6, FromPeriodSet);
            ps.setString(7, ToPeriodSet);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                Vector row = new Vector();
                for (int i = 1; i <= HEADERS.length; i++) {
                    String v = rs.getString(i);
                    row.add(v == null ? "" : v.trim());
                }
                // Row indices 11-14 hold regp1-regp4 and index 8 holds remax. From here on the
                // model holds the marked text, for example "*12", and not the bare count.
                for (int i = 11; i <= 14; i++)
                    row.set(i, mark((String) row.get(i), (String) row.get(8)));
                rows.add(row);
            }
            rs.close();
            ps.close();
        } catch (Exception e) {
            // On failure the rows read so far are still shown, so the grid may be partial or
            // empty.
            System.out.println("reMastSchedChange load: " + e);
        }
        Vector headers = new Vector();
        for (String h : HEADERS) headers.add(h);
        // Cells are not editable, so a click on a count opens the student list instead of starting
        // an edit.
        table.setModel(new DefaultTableModel(rows, headers) {
            public boolean isCellEditable(int r, int c) {
                return false;
            }
        });
    }

    /**
     * A semester count with "*" in front when it is over the maximum (RedYes), then "+" when it
     * is under the minimum (BlueYes); a blank count stays blank.
     */
    static String mark(String count, String max) {
        // A null or blank count gives "" and is never marked.
        if (count == null || count.trim().equals("")) return "";
        String s = count.trim();
        int n, mx, min;
        try {
            n = Integer.parseInt(s);
        } catch (NumberFormatException e) {
            // A count that is not a number is returned trimmed and unmarked.
            return s;
        }
        // A blank or non-numeric maximum becomes Integer.MAX_VALUE, so the count is never over it.
        try { mx = Integer.parseInt(max.trim()); } catch (Exception e) { mx = Integer.MAX_VALUE; }
        // A non-numeric minimum becomes 0, so only a negative count could be under it.
        try { min = Integer.parseInt(currentMin.trim()); } catch (Exception e) { min = 0; }
        if (RedYes.isSelected() && n > mx) s = "*" + s;
        // Both markers can apply, and "+" then ends up in front. With max 2 and minimum 5, a count
        // of 3 gives "+*3", which the renderer draws blue. With max 10, a count of 12 gives "*12".
        if (BlueYes.isSelected() && n < min) s = "+" + s;
        return s;
    }

    /** Opens the student list of the clicked section for moving students. */
    private void showStudents(int row, int col) {
        // The list is built once, on the first click, and reused for every later section.
        if (studentList == null)
            studentList = new reMastSchedStudList(master, this, 100, studCloseB);
        String course = String.valueOf(table.getValueAt(row, 0));
        String section = String.valueOf(table.getValueAt(row, 1));
        // The count is the cell text as shown, so it can carry a "*" or "+" marker.
        String count = String.valueOf(table.getValueAt(row, col));
        studentList.dataInstance("Students of " + course + " section " + section, course, col, yearS, schoolS,
                count, section);
        studList = true;
        studentList.setVisible(true);
    }

    /** Opens the setup; OK takes its ranges and markers and reloads the grid. */
    private void setup() {
        final PAMSButton okB = new PAMSButton("OK");
        final PAMSButton quitB = new PAMSButton("Quit");
        // An array holds the dialog so the listener, built before the dialog exists, can dispose
        // it.
        final reMastSchedSetup[] dialog = new reMastSchedSetup[1];
        ActionListener bh = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (e.getSource() == okB) {
                    // The ranges and minimum are taken from the setup's static fields only on OK.
                    // Quit disposes the dialog and changes nothing.
                    FromGradeSet = reMastSchedSetup.FromGradeS;
                    ToGradeSet = reMastSchedSetup.ToGradeS;
                    FromPeriodSet = reMastSchedSetup.FromPeriodS;
                    ToPeriodSet = reMastSchedSetup.ToPeriodS;
                    currentMin = reMastSchedSetup.currentMin;
                    // A blank year, school or district in the setup keeps the current one.
                    if (!reMastSchedSetup.SessionYearS.trim().equals("")) yearS = reMastSchedSetup.SessionYearS.trim();
                    if (!reMastSchedSetup.schoolNumberS.trim().equals("")) schoolS = reMastSchedSetup.schoolNumberS.trim();
                    if (!reMastSchedSetup.schoolDistrictS.trim().equals("")) districtS = reMastSchedSetup.schoolDistrictS.trim();
                    load();
                }
                dialog[0].dispose();
            }
        };
        dialog[0] = new reMastSchedSetup(this, "Master Schedule Setup", false, new WindowAdapter() {}, bh, okB, quitB,
                RedYes, BlueYes, fourByFour, yearS, schoolS, districtS);
        dialog[0].setVisible(true);
    }

    private void print() {
        // One width per HEADERS column, 15 in all, in the same order.
        int[] widths = {60, 40, 90, 40, 30, 35, 30, 30, 30, 35, 30, 30, 30, 30, 30};
        reTablePrinter p = new reTablePrinter(table, widths, "Master Schedule",
                "Year " + yearS + "  District " + districtS + "  School " + schoolS, "", reTablePrinter.LANDSCAPE);
        p.print();
    }

    /** Shows marked counts in red (over the maximum) or blue (under the minimum). */
    class CountRenderer extends DefaultTableCellRenderer {
        public Component getTableCellRendererComponent(JTable t, Object value, boolean sel, boolean focus, int r, int c) {
            // The renderer component is shared by every cell, so the foreground is set on every
            // call. Without resetting it to black, red or blue would carry over to unmarked cells.
            Component comp = super.getTableCellRendererComponent(t, value, sel, focus, r, c);
            String s = value == null ? "" : value.toString();
            comp.setForeground(s.startsWith("*") ? Color.red : s.startsWith("+") ? Color.blue : Color.black);
            return comp;
        }
    }
}
