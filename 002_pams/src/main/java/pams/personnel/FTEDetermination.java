/*
 * Builds a Swing report that estimates full-time-equivalent staffing per job position and degree
 * for one school site, using staff contract salary records. A modal setup dialog restores saved
 * district, school, detail, year and as-of choices into this frame's fields. begin then asks the
 * object/function panel for each position's records, sorts people into degree rows, and sums each
 * contract's five salary slots by fund. It derives each person's FTE as this site's general-fund
 * salary over their whole salary, fills the summary table, and caches per-row detail models in
 * hash. Clicking an FTE cell opens that cached detail, and clicking a detail row recomputes one
 * person's split across sites and positions. The staff list must be loaded before that per-person
 * view runs.
 */
package pams.personnel;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.ExcelAdapter;
import pams.misc.ObjectFunctionPanel;
import pams.misc.ParagraphLayout;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sched.scUtility;

/**
 * Main report window: the summary table sits in the centre and the Setup, Print and Quit buttons
 * sit below it. The frame handles its own buttons through actionPerformed, and its MouseListener
 * methods do nothing.
 */
public class FTEDetermination extends JFrame implements ActionListener, MouseListener {

    /**
     * Saved settings for this program, keyed by district, school and user; Setup.init reads them
     * back into the fields below.
     */
    miscPreferences myPreferences;

    /**
     * One row per reported position: title, position code, comma-separated codes to exclude, and
     * comma-separated codes to include. A three-character CODE is treated as a broad code with
     * exclude and include lists. Any longer code is passed as the only entry of a code list. For
     * example, Teacher uses "112", leaves out "1122252" and adds "1131210".
     */
    private static final String[][] positions = {
            {"Principal", "1112410", "", ""},
            {"Asst. Principal", "1112420", "", ""},
            {"Teacher", "112", "1122252", "1131210"},
            {"Secretary", "114", "", ""},
            {"Librarian", "1122252", "", ""},
            {"Counselor", "113", "1131210", ""}};
    /**
     * Row indexes into positions, which are also the category values that isProperObjFunc switches
     * on, so they must follow the row order of positions.
     */
    public static final int PRINCIPAL = 0;
    public static final int APRINCIPAL = 1;
    public static final int TEACHER = 2;
    public static final int SECRETARY = 3;
    public static final int LIBRARIAN = 4;
    public static final int COUNSELOR = 5;
    /**
     * Degree rows as title and code. Only the first two characters of a code are compared with a
     * person's highest-education value. The "Other" row collects every value that matches none of
     * the others.
     */
    private static final String[][] degrees = {{"ED SP", "11-23"}, {"30+", "10-22"}, {"MASTERS", "09-22"}, {"B.A.", "08-19"}, {"Other", "other"}};
    /**
     * Column indexes for the rows of positions and degrees; EXCLUDE and INCLUDE apply only to
     * positions.
     */
    private static final int TITLE = 0;
    private static final int CODE = 1;
    private static final int EXCLUDE = 2;
    private static final int INCLUDE = 3;
    /**
     * Column headers: head for the summary table, head2 for the position/degree detail, head3 for
     * the one-person breakdown; initBlankTable rebuilds all three.
     */
    private static Vector head;
    private static Vector head2;
    private static Vector head3;
    private JButton setupButton, quitButton, printButton;
    JTable table;
    static String VERSION = "v10.06.10.14 AC";
    private boolean hasKP;
    private String Permit;
    private secadd thisadd;
    /**
     * district, school and year come from the security check and can be replaced by saved
     * preferences. asOf is a date string in MM-dd-yyyy form that begin parses.
     */
    String district = "", school = "", year = "", asOf;
    Master master;
    /**
     * Cancellation flag: closing the progress dialog or the frame clears it, and the loops in
     * begin stop at their next check.
     */
    boolean cont = true;
    /**
     * Maps "Position.Degree" keys, plus the key "total", to detail table models; begin replaces it
     * and showDetail reads it.
     */
    Hashtable hash;
    Vector schoolVector, detailsVector;
    /**
     * Row indexes restored from the "schools" and "details" preferences, used to preselect rows in
     * the setup tables.
     */
    int[] schools, details;
    /**
     * Single-column headers for the two setup tables, filled once by the static block below.
     */
    private static Vector head2a = new Vector();
    private static Vector head2b = new Vector();
    Setup setup;
    /**
     * Staff records for the current district and as-of date. checkList fills it, and it is handed
     * to every getListFromList call.
     */
    List staff;
    ObjectFunctionPanel objFuncPanel;
    /**
     * As-of date that checkList compares with the panel's date to decide whether staff must be
     * reloaded.
     */
    Date asOfD = null;


    static {
        head2a.add("School");
        head2b.add("Auto Print Detail");
    }


    /**
     * The info array is filled in place by the security check. Only indexes 0, 1, 2 and 5 are read
     * back, and index 5 must hold a Boolean. On a failed check the constructor returns before init
     * is scheduled, so no table or buttons are built.
     */
    public FTEDetermination(Master master2) {
        master = master2;
        Object[] info = new Object[]{district, school, year, Permit, thisadd, new Boolean(false)};
        if (!scUtility.checkSecurity(master2, "TitleOne", "FTEDetermination", true, info))
            return;
        district = info[0].toString();
        school = info[1].toString();
        year = info[2].toString();
        hasKP = ((Boolean) info[5]).booleanValue();

        // Builds the window later on the Swing event thread instead of inside the constructor.
        Runnable r = new Runnable() {
            public void run() {
                init();
            }
        };
        SwingUtilities.invokeLater(r);

    }


    /**
     * Lays out the frame, then opens the setup dialog. Setup is modal, so showSetup blocks here
     * and the closing listener is attached only after that dialog is closed.
     */
    private void init() {
        Container c = getContentPane();
        this.setSize(800, 570);
        this.setTitle("FTE Determination      " + VERSION);
        table = initBlankTable();
        c.setLayout(new BorderLayout());
        JPanel buttonPanel = initButtonPanel();
        buttonPanel.setBackground(scUtility.lightGreen2);
        JScrollPane scroll = new JScrollPane(table);
        c.add(scroll, BorderLayout.CENTER);
        c.add(buttonPanel, BorderLayout.SOUTH);
        scroll.getViewport().setBackground(Color.white);
        super.validate();
        showSetup();
        // Closing the frame stops any running computation and drops staff and objFuncPanel, so a
        // later checkList reloads them.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                cont = false;
                staff = null;
                objFuncPanel = null;
                System.gc();
            }
        });
    }

    /**
     * Resets the selection vectors and opens a fresh modal Setup dialog; control returns only when
     * that dialog closes.
     */
    public void showSetup() {
        schoolVector = new Vector();
        detailsVector = new Vector();
        System.gc();
        setup = new Setup();
        setup.show();
    }


    /**
     * Creates the three header vectors and a read-only summary table holding one blank row. Its
     * mouse handler turns a clicked FTE cell back into the position/degree key that begin used.
     */
    private JTable initBlankTable() {
        FTEDetermination.head = new Vector();
        head.add("Position");
        head.add("Degree");
        head.add("FTE");
        head2 = new Vector();
        head2.add("Position");
        head2.add("Degree");
        head2.add("Last Name");
        head2.add("First Name");
        head2.add("Staff ID");
        head2.add("General Fund Salary");
        head2.add("Other Salary");
        head2.add("Total");
        head2.add("FTE");
        head3 = new Vector();
        head3.add("Position");
        head3.add("Site");
        head3.add("Last Name");
        head3.add("First Name");
        head3.add("Staff ID");
        head3.add("General Fund Salary");
        head3.add("Other Salary");
        head3.add("Total");
        head3.add("FTE");
        Vector data = new Vector();
        Vector row = new Vector();
        data.add(row);
        row.add("");
        row.add("");
        row.add("");
        JTable table = new JTable(new DefaultTableModel(data, head)) {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        };
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setSelectionBackground(scUtility.lightGreen2);
        table.getTableHeader().setBackground(scUtility.lightGreen2);
        // Only the FTE column (index 2) reacts. The last row is the "Total" row that begin
        // appends. Other rows are read as position-major blocks of degrees.length rows. For
        // example, row 12 with 5 degrees gives position 12/5=2 (Teacher) and degree 12%5=2
        // (MASTERS), so the key is "Teacher.MASTERS". This holds only while every position
        // contributed its full block of rows.
        table.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                int row = table.getSelectedRow();
                int col = table.getSelectedColumn();
                if (col != 2) return;
                String total = (String) table.getValueAt(row, 2);
                if (row == table.getRowCount() - 1) {
                    showDetail("total", total);
                    return;
                }
                String position = positions[row / degrees.length][TITLE];
                String degree = degrees[row % degrees.length][TITLE];
                showDetail(position + "." + degree, total);
            }
        });
        TableColumnModel tcm = table.getColumnModel();
        TableColumn tc = tcm.getColumn(1);
        // A column has no renderer of its own until one is set, so a new one is installed. Only
        // the Degree column gets the tinted background.
        DefaultTableCellRenderer lab = (DefaultTableCellRenderer) tc.getCellRenderer();
        if (lab == null) {
            lab = new DefaultTableCellRenderer();
            tc.setCellRenderer(lab);
            lab.setBackground(scUtility.lightGreen2);
        }
        tc = tcm.getColumn(2);
        lab = (DefaultTableCellRenderer) tc.getCellRenderer();
        if (lab == null) {
            lab = new DefaultTableCellRenderer();
            tc.setCellRenderer(lab);
        }
        lab.setHorizontalTextPosition(SwingConstants.RIGHT);
        new ExcelAdapter(table);
        table.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                int keyCode = e.getKeyCode();
                int modifiers = e.getModifiers();
                // A modifiers value of 2 is the Ctrl mask, so Ctrl+A with no other modifier
                // selects the whole table.
                if (keyCode == KeyEvent.VK_A && modifiers == 2)
                    table.selectAll();
            }
        });

        table.validate();

        return table;

    }

    /**
     * Opens a modal, sortable view of the detail rows cached under key. It returns silently when
     * begin has not run yet or when no person fell into that position and degree. The widths and
     * colors arrays are longer than the nine columns; applyFormat receives them as they are.
     */
    private void showDetail(String key, String total) {
        int[] widths = {45, 55, 70, 70, 40, 90, 60, 50, 100, 50, 50, 50, 50, 50, 50};
        Color[] colors = {Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2,
                          Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2,
                          Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2,
                          Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2,
                          Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2};
        String[] toolTips = {"Position of employee",
                             "Degree held",
                             "Last name of employee",
                             "First name of employee",
                             "Staff ID number",
                             "General Fund Salary",
                             "Other Salary",
                             "Total Salary",
                             "FTE"};
        DefaultTableModel mod = (hash == null) ? null : (DefaultTableModel) hash.get(key);
        if (mod == null) return;
        TableSorter sort = new TableSorter(mod);
        JTable table = new JTable(sort);
        sort.addMouseListenerToHeaderInTable(table);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.setSelectionBackground(scUtility.lightGreen2);
        table.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                int row = table.getSelectedRow();
                // The Staff ID column is found by its header name rather than a fixed index, and
                // its value is passed to the one-person breakdown.
                int col = scUtility.getIndexOfColumn(table, "Staff ID");
                String sid = (String) table.getValueAt(row, col);
                showDetailOnePerson(sid);
            }

        });
        table.getTableHeader().setBackground(scUtility.lightGreen2);
        // The dialog is modal, so show() blocks until OK disposes it.
        JDialog dlg = new JDialog(this, "FTE Determination Report:" + key, true);
        Container c = dlg.getContentPane();
        c.setLayout(new BorderLayout());
        JScrollPane scroll = new JScrollPane(table);
        scroll.getViewport().setBackground(Color.white);
        c.add(scroll, BorderLayout.CENTER);
        JPanel bPan = new JPanel(new FlowLayout());
        c.add(bPan, BorderLayout.SOUTH);
        scUtility.applyFormat(widths, colors, toolTips, table);
        JButton ok = new stButton("OK", "Click to close dialog.");
        JButton print = new stButton("Print", "Click to print table.");
        ok.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                dlg.dispose();
            }

        });
        print.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                scUtility.print(scUtility.getNameOfSchool(district, school, year),
                                district, school, "Title 1", "FTE Determination", VERSION, table.getModel(),
                                widths, "Detail", "", 1);

            }

        });
        bPan.setBackground(scUtility.lightGreen2);
        bPan.add(ok);
        bPan.add(print);
        dlg.setSize(new Dimension(600, 300));
        dlg.setLocation(100, 150);
        dlg.show();

    }

    /**
     * All three buttons share this frame as their listener, and actionPerformed tells them apart
     * by source.
     */
    private JPanel initButtonPanel() {
        JPanel buttonPanel = new JPanel(new FlowLayout());
        setupButton = new stButton("Setup", "Click to open setup box.");
        printButton = new stButton("Print", "Click to print output table.");
        quitButton = new stButton("Quit", "Click to close program.");
        buttonPanel.add(setupButton);
        buttonPanel.add(printButton);
        buttonPanel.add(quitButton);
        setupButton.addActionListener(this);
        printButton.addActionListener(this);
        quitButton.addActionListener(this);
        return buttonPanel;
    }

    /**
     *   Computes the FTE per position and degree for one school and fills the summary table.
     */

    final void begin(String school) {
        // A new map per run, so detail rows from an earlier school are not mixed into this one.
        hash = new Hashtable();
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        DecimalFormat fteFormat = new DecimalFormat("0.000");
        cont = true;
        Vector data = new Vector();
        // The site key is the district and school strings joined together. It must equal a
        // contract's site for that salary to count toward this school.
        String site = district + school;
        ArrayList codes;
        Vector exclude, include;
        List list = null;

        // progress bar
        int size = (positions.length + 1) * (degrees.length + 1);
        // The maximum is (6+1)*(5+1)=42 with the current tables. The values actually reported are
        // i*positions.length+j, which reach 5*6+4=34 at most.
        scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this, size, "");
        dlg.show();
        dlg.setTitle("Processing: " + school);
        // Closing the progress window clears cont, which ends both the position and degree loops.
        dlg.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                cont = false;
            }
        });

        float grandTotal = 0;
        for (int i = 0; i < positions.length && cont; i++) {
            String[] pos = positions[i];
            System.err.println(positions[i][TITLE] + " -----------------------------");
            // The as-of date is parsed again for each position. If parsing fails, the stack trace
            // is printed and a null date is passed on.
            Date asOfD = null;
            try {
                asOfD = new SimpleDateFormat("MM-dd-yyyy").parse(asOf);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
            // A three-character code carries exclude and include lists built from the
            // comma-separated columns. The other branch wraps the full code in a one-element list.
            if (pos[CODE].length() == 3) {
                exclude = new Vector();
                String exS = pos[EXCLUDE];
                for (int t = 0; t < scUtility.countTokens(exS, ","); t++) {
                    String ex = scUtility.getToken(exS, ",", t);
                    exclude.add(ex);
                }
                String inS = pos[INCLUDE];
                include = new Vector();
                for (int t = 0; t < scUtility.countTokens(inS, ","); t++) {
                    String inCode = scUtility.getToken(inS, ",", t);
                    include.add(inCode);
                }
                list = objFuncPanel.getListFromList(district, asOfD, pos[CODE], exclude, include, site, null, null, null, false, true, 1, staff);
            } else {
                codes = new ArrayList();
                codes.add(pos[CODE]);
                list = objFuncPanel.getListFromList(district, asOfD, codes, null, site, null, null, null, false, true, 1, staff);
            }
            // When no list comes back, this position adds no summary rows and no detail rows.
            if (list == null) {
                System.err.println("Nothing for " + pos);
            } else {

                // Every record of the position is scanned once per degree row. Because the degree
                // prefixes all differ, each record that is not skipped lands in exactly one degree
                // row.
                for (int j = 0; j < degrees.length && cont; j++) {
                    DefaultTableModel mod = null;
                    int v = i * positions.length + j;
                    float fte = 0;
                    Vector row = new Vector();
                    String[] deg = degrees[j];
                    System.err.println(degrees[j][TITLE] + " ---");
                    int recCount = list.size();
                    for (int q = 0; q < recCount; q++) {
                        ObjectFunctionPanel.PersonalInfoRecord rec = (ObjectFunctionPanel.PersonalInfoRecord) list.get(q);

                        // skip staff whose sabbatical code is 2 or 3

                        if (rec.staff != null && rec.staff.sabbatical != null && (rec.staff.sabbatical.equals("2") || rec.staff.sabbatical.equals("3")))
                            continue;

                        System.out.println("*    " + rec.lastName + ", " + rec.firstName);
                        // genTotals and otherTotals cover all of the person's contracts. The
                        // School variants count only contracts at this site whose code fits the
                        // current position.
                        int genTotals = 0;
                        int otherTotals = 0;
                        int genTotalsSchool = 0;
                        int otherTotalsSchool = 0;
                        int contractCount = rec.contracts.size();
                        String degree = rec.highestedu;
                        degree = (degree != null) ? degree.trim() : "";
                        boolean isProper = false;
                        // Pads the value to two characters so substring(0, 2) cannot throw. A null
                        // or empty value becomes two spaces, matches no degree, and is moved to
                        // "other".
                        for ( ; degree.length() < 2; ) degree += " ";
                        for (int g = 0; g < degrees.length; g++) {
                            if (degree.substring(0, 2).equals(degrees[g][CODE].substring(0, 2)))
                                isProper = true;
                        }
                        if (!isProper) {
                            System.out.println("Improper degree!!!!!!!!  " + degree);
                            // Lower-case "other" shares its first two characters with the Other
                            // row's code, so unmatched degrees are counted there.
                            degree = "other";
                        }
                        if (degree.substring(0, 2).equals(deg[CODE].substring(0, 2))) {
                            // Each contract has five salary/fund slot pairs. A slot whose salary
                            // text is "0" is skipped. Fund "01" counts as general fund and any
                            // other fund counts as other salary.
                            for (int contractIndex = 0; contractIndex < contractCount; contractIndex++) {
                                ObjectFunctionPanel.Pesitpos con = (ObjectFunctionPanel.Pesitpos) rec.contracts.get(contractIndex);
                                System.err.println("        " + con.obj + con.func);
                                if (!con.salary1.equals("0")) {
                                    int sal = scUtility.parseInt(con.salary1);
                                    if (con.fund1.equals("01")) {
                                        genTotals += sal;
                                        // Salary at another site, or under a code that does not
                                        // fit position i, still raises the person's overall total
                                        // but not this school's share, which lowers their FTE.
                                        if (site.equals(con.site) && isProperObjFunc(con.obj, con.func, i))
                                            genTotalsSchool += sal;
                                    } else {
                                        otherTotals += sal;
                                        if (site.equals(con.site) && isProperObjFunc(con.obj, con.func, i))
                                            otherTotalsSchool += sal;
                                    }
                                }
                                if (!con.salary2.equals("0")) {
                                    int sal = scUtility.parseInt(con.salary2);
                                    if (con.fund2.equals("01")) {
                                        genTotals += sal;
                                        if (site.equals(con.site) && isProperObjFunc(con.obj, con.func, i))
                                            genTotalsSchool += sal;
                                    } else {
                                        otherTotals += sal;
                                        if (site.equals(con.site) && isProperObjFunc(con.obj, con.func, i))
                                            otherTotalsSchool += sal;
                                    }
                                }
                                if (!con.salary3.equals("0")) {
                                    int sal = scUtility.parseInt(con.salary3);
                                    if (con.fund3.equals("01")) {
                                        genTotals += sal;
                                        if (site.equals(con.site) && isProperObjFunc(con.obj, con.func, i))
                                            genTotalsSchool += sal;
                                    } else {
                                        otherTotals += sal;
                                        if (site.equals(con.site) && isProperObjFunc(con.obj, con.func, i))
                                            otherTotalsSchool += sal;
                                    }
                                }
                                if (!con.salary4.equals("0")) {
                                    int sal = scUtility.parseInt(con.salary4);
                                    if (con.fund4.equals("01")) {
                                        genTotals += sal;
                                        if (site.equals(con.site) && isProperObjFunc(con.obj, con.func, i))
                                            genTotalsSchool += sal;
                                    } else {
                                        otherTotals += sal;
                                        if (site.equals(con.site) && isProperObjFunc(con.obj, con.func, i))
                                            otherTotalsSchool += sal;
                                    }
                                }
                                if (!con.salary5.equals("0")) {
                                    int sal = scUtility.parseInt(con.salary5);
                                    if (con.fund5.equals("01")) {
                                        genTotals += sal;
                                        if (site.equals(con.site) && isProperObjFunc(con.obj, con.func, i))
                                            genTotalsSchool += sal;
                                    } else {
                                        otherTotals += sal;
                                        if (site.equals(con.site) && isProperObjFunc(con.obj, con.func, i))
                                            otherTotalsSchool += sal;
                                    }
                                }
                            }
                            // Detail models are created the first time a key is needed. The same
                            // row is added both to its position/degree model and to the "total"
                            // model that the Total row opens.
                            mod = (DefaultTableModel) hash.get(positions[i][TITLE] + "." + degrees[j][TITLE]);
                            DefaultTableModel totalMod = (DefaultTableModel) hash.get("total");
                            if (mod == null) {
                                mod = new DefaultTableModel(new Vector(), head2);
                                hash.put(positions[i][TITLE] + "." + degrees[j][TITLE], mod);
                            }
                            if (totalMod == null) {
                                totalMod = new DefaultTableModel(new Vector(), head2);
                                hash.put("total", totalMod);
                            }
                            Vector row2 = new Vector();
                            // The float cast makes this a float division. For example, 30000 of
                            // general-fund salary here as a teacher, plus 10000 of other-fund
                            // salary elsewhere, gives 30000/40000 = 0.750. A person with no salary
                            // at all gives 0/0, which is NaN and is reset to 0 below.
                            float individualFTE = (float) genTotalsSchool / (otherTotals + genTotals);
                            row2.add(positions[i][TITLE]);
                            row2.add(degrees[j][TITLE]);
                            row2.add(rec.lastName);
                            row2.add(rec.firstName);
                            row2.add(rec.sid);
                            row2.add(new Float(genTotalsSchool));
                            row2.add(new Float(otherTotalsSchool));
                            row2.add(new Float(otherTotalsSchool + genTotalsSchool));
                            // The star marks people whose school salary for this position is less
                            // than their whole salary. In the example above, 30000 against 40000
                            // shows as "0.750*".
                            String asterisk = (otherTotalsSchool + genTotalsSchool == otherTotals + genTotals) ? "" : "*";
                            if (Float.isNaN(individualFTE)) individualFTE = 0;
                            row2.add(fteFormat.format(individualFTE) + asterisk);
                            mod.addRow(row2);
                            totalMod.addRow(row2);
                            fte += individualFTE;
                        }
                    }
                    // The position title is written only on the first degree row, so each position
                    // reads as one block.
                    if (j == 0) {
                        row.add(pos[TITLE]);
                    } else {
                        row.add("");
                    }
                    row.add(deg[TITLE]);
                    // A zero sum is shown as an empty cell instead of 0.000.
                    if (fte == 0)
                        row.add("");
                    else {
                        if (Float.isNaN(fte)) fte = 0;
                        row.add(fteFormat.format(fte));
                    }
                    grandTotal += fte;
                    data.add(row);
                    dlg.setValue(v);
                    dlg.setText("Please Wait..");
                }
                System.gc();
            }
        }
        // The Total row goes last, which is what the summary table's click handler relies on.
        Vector row = new Vector();
        row.add("Total");
        row.add("");
        if (Float.isNaN(grandTotal)) grandTotal = 0;
        String totalText = fteFormat.format(grandTotal);
        row.add(totalText);
        data.add(row);

        dlg.dispose();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // Setting a new model rebuilds the table's columns and loses their renderers, so the
        // renderer setup from initBlankTable is repeated here.
        table.setModel(new DefaultTableModel(data, head));
        TableColumnModel tcm = table.getColumnModel();
        TableColumn tc = tcm.getColumn(1);
        DefaultTableCellRenderer lab = (DefaultTableCellRenderer) tc.getCellRenderer();
        if (lab == null) {
            lab = new DefaultTableCellRenderer();
            tc.setCellRenderer(lab);
            lab.setBackground(scUtility.lightGreen2);
        }
        tc = tcm.getColumn(2);
        lab = (DefaultTableCellRenderer) tc.getCellRenderer();
        if (lab == null) {
            lab = new DefaultTableCellRenderer();
            tc.setCellRenderer(lab);
        }
        lab.setHorizontalTextPosition(SwingConstants.RIGHT);

        System.gc();
        table.revalidate();
        this.setTitle("FTE Determination      " + district + " " + school + "    " + VERSION);
    }

    /**
     * Setup reopens the modal setup dialog, Quit disposes the frame, and Print sends the summary
     * model with three 200-pixel columns.
     */
    public void actionPerformed(ActionEvent e) {
        Object o = e.getSource();
        if (o == setupButton) {
            showSetup();
        } else if (o == quitButton) {
            this.dispose();
        } else if (o == printButton) {
            scUtility.print(scUtility.getNameOfSchool(district, school, year), district, school, "Title 1", "FTE Determination", VERSION,
                            table.getModel(), new int[]{200, 200, 200}, "", "", 1);
        }
    }

    /**
     * No-op; clicks on the summary table are handled by the adapter added in initBlankTable.
     */
    public void mouseClicked(MouseEvent e) {
        Object o = e.getSource();
        if (o == table) {

        }
    }

    public void mouseEntered(MouseEvent e) {

    }

    public void mouseExited(MouseEvent e) {

    }

    public void mousePressed(MouseEvent e) {

    }

    public void mouseReleased(MouseEvent e) {

    }

    /**
     * Maps an object and function pair to a position title using the same rules as
     * isProperObjFunc, and returns "" when nothing fits. The order matters: "1131210" is caught as
     * Teacher before the Counselor test, and "1122252" is kept out of Teacher so it can reach
     * Librarian.
     */
    private String getPosition(String obj, String func) {


        String objfunc = obj + func;

        if (objfunc.equals("1112410"))
            return "Principal";
        if (objfunc.equals("1112420"))
            return "Asst. Principal";
        if ((obj.equals("112") && !objfunc.equals("1122252")) || (objfunc.equals("1131210")))
            return "Teacher";
        if (obj.equals("114"))
            return "Secretary";
        if (objfunc.equals("1122252"))
            return "Librarian";
        if (obj.equals("113") && !objfunc.equals("1131210"))
            return "Counselor";


        return "";
    }

    /**
     * Tests whether the code formed by obj followed by func belongs to category, a row index of
     * positions. For example, obj "113" with func "1210" forms "1131210", which is true for
     * TEACHER and false for COUNSELOR. An unknown category prints a message and falls through to
     * true.
     */
    private boolean isProperObjFunc(String obj, String func, int category) {

        String objfunc = obj + func;

        switch (category) {
            case PRINCIPAL:
                return objfunc.equals("1112410");

            case APRINCIPAL:
                return objfunc.equals("1112420");

            case TEACHER:
                return (obj.equals("112") && !objfunc.equals("1122252")) || (objfunc.equals("1131210"));

            case SECRETARY:
                return obj.equals("114");

            case LIBRARIAN:
                return objfunc.equals("1122252");

            case COUNSELOR:
                return obj.equals("113") && !objfunc.equals("1131210");

            default:
                System.err.println("This should never happen...");
        }

        return true;
    }

    /**
     * Reloads staff only when it is missing, or when the panel's district differs from the first
     * space-separated token of district, or when the panel's as-of date differs from asOfD.
     */
    final void checkList() {

        if (staff == null || !objFuncPanel.getDistrict().equals(scUtility.getToken(district, " ", 0)) || !objFuncPanel.getAsOfD().equals(asOfD))
            staff = objFuncPanel.getList(scUtility.getToken(district, " ", 0), asOfD, 1);
    }

    /**
     * Breaks down one person's salary by site and position. It finds the first staff record whose
     * sid matches and groups every contract that fits a position by site and position index. Each
     * group's FTE is its general-fund salary over the total of all matching contracts. For
     * example, general 30000 as teacher at site A plus other 10000 as counselor at site B gives
     * 0.750 and 0.000. staff must already be loaded.
     */
    private void showDetailOnePerson(String sid) {

        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        DecimalFormat fteFormat = new DecimalFormat("0.000");
        cont = true;
        Vector data = new Vector();
        String site = district + school;
        List list = null;

        int size = (positions.length + 1) * (degrees.length + 1);

        float grandTotal = 0;
        Date asOfD = null;
        try {
            asOfD = new SimpleDateFormat("MM-dd-yyyy").parse(asOf);
        } catch (ParseException ex1) {
            ex1.printStackTrace();
        }
        int staffCount = staff.size();
        List found = new ArrayList();
        ObjectFunctionPanel.PersonalInfoRecord rec = null;
        // The search stops at the first record with this staff ID.
        for (int i = 0; i < staffCount; i++) {
            rec = (ObjectFunctionPanel.PersonalInfoRecord) staff.get(i);
            if (rec.sid.equals(sid)) {
                found.add(rec);
                break;
            }

        }

        System.out.println("*    " + rec.lastName + ", " + rec.firstName);
        int genTotals = 0;
        int otherTotals = 0;
        int genTotalsSchool = 0;
        int otherTotalsSchool = 0;
        // This local map shadows the field, so the cached detail models that showDetail reads stay
        // untouched.
        Hashtable hash = new Hashtable();
        int contractCount = rec.contracts.size();

        // salary sums for one site and position
        class Info {
            float genSalary = 0;
            float otherSalary = 0;
            float total = 0;
            float fte = 0;
            String site;
            String position;
        }

        // Unlike begin, this loop adds to genTotals and otherTotals only for contracts that fit
        // some position, so the denominator leaves out codes that fit no position.
        for (int contractIndex = 0; contractIndex < contractCount; contractIndex++) {
            for (int i = 0; i < positions.length; i++) {
                float fte = 0;
                ObjectFunctionPanel.Pesitpos con = (ObjectFunctionPanel.Pesitpos) rec.contracts.get(contractIndex);

                if (isProperObjFunc(con.obj, con.func, i)) {
                    // The key is the contract's site followed by the position index, giving one
                    // Info per site and position pair.
                    Info info = (Info) hash.get(con.site + i);

                    if (info == null) {
                        info = new Info();
                        info.site = con.site;
                        info.position = positions[i][TITLE];
                        hash.put(con.site + i, info);
                    }

                    System.err.println("        " + con.obj + con.func);
                    if (!con.salary1.equals("0")) {
                        int sal = scUtility.parseInt(con.salary1);
                        if (con.fund1.equals("01")) {
                            genTotals += sal;
                            info.genSalary += sal;
                        } else {
                            otherTotals += sal;
                            info.otherSalary += sal;
                        }
                    }
                    if (!con.salary2.equals("0")) {
                        int sal = scUtility.parseInt(con.salary2);
                        if (con.fund2.equals("01")) {
                            genTotals += sal;
                            info.genSalary += sal;
                        } else {
                            otherTotals += sal;
                            info.otherSalary += sal;
                        }
                    }
                    if (!con.salary3.equals("0")) {
                        int sal = scUtility.parseInt(con.salary3);
                        if (con.fund3.equals("01")) {
                            genTotals += sal;
                            info.genSalary += sal;
                        } else {
                            otherTotals += sal;
                            info.otherSalary += sal;
                        }
                    }
                    if (!con.salary4.equals("0")) {
                        int sal = scUtility.parseInt(con.salary4);
                        if (con.fund4.equals("01")) {
                            genTotals += sal;
                            info.genSalary += sal;
                        } else {
                            otherTotals += sal;
                            // Like the other slots, slot 4's other-fund salary is added to the
                            // row for its own site.
                            info.otherSalary += sal;
                        }
                    }
                    if (!con.salary5.equals("0")) {
                        int sal = scUtility.parseInt(con.salary5);
                        if (con.fund5.equals("01")) {
                            genTotals += sal;
                            info.genSalary += sal;
                        } else {
                            otherTotals += sal;
                            info.otherSalary += sal;
                        }
                    }


                }

            }
        }
        // Hashtable enumeration order is not fixed, so the breakdown rows can appear in any order.
        Enumeration e = hash.keys();
        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            Info info = (Info) hash.get(key);
            // Groups with no salary at all are left out of the breakdown.
            if (info.genSalary + info.otherSalary == 0) continue;
            float individualFTE = info.genSalary / (otherTotals + genTotals);
            Vector row2 = new Vector();
            row2.add(info.position);
            row2.add(info.site);
            row2.add(rec.lastName);
            row2.add(rec.firstName);
            row2.add(rec.sid);
            row2.add(new Float(info.genSalary));
            row2.add(new Float(info.otherSalary));
            row2.add(new Float(info.genSalary + info.otherSalary));
            if (Float.isNaN(individualFTE)) individualFTE = 0;
            row2.add(fteFormat.format(individualFTE));
            data.add(row2);
        }


        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // Read-only model; the formatting arrays below are again longer than the nine columns.
        TableModel mod = new DefaultTableModel(data, head3) {
            public boolean isCellEditable(int row, int col) {
                return false;
            }
        };
        int[] widths = {50, 60, 80, 80, 50, 90, 60, 90, 100, 50, 50, 50, 50, 50, 50};
        Color[] colors = {Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2,
                          Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2,
                          Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2,
                          Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2,
                          Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2};
        String[] toolTips = {"Position of employee",
                             "Degree held",
                             "Last name of employee",
                             "First name of employee",
                             "Staff ID number",
                             "General Fund Salary",
                             "Other Salary",
                             "Total Salary",
                             "FTE"};


        // The model and formatting go to the shared table-window helper, with the staff ID in the
        // title.
        scUtility.tablePane2(this, mod, widths, colors, toolTips, 550, 300, "FTE Determination Report: " + sid, district, school, year, null, 2, false, false, "Title 1", "Detail: " + sid, "", VERSION, 0);


    }

    /**
     * Modal setup dialog. A checkbox column for printing details sits beside a list of schools,
     * and the two are matched row by row. During construction it restores saved preferences into
     * the outer frame's district, year, asOf, schools and details fields.
     */
    class Setup extends JDialog {

        JTable schoolTable;
        JTable detailsTable;
        JList schoolList;
        JButton okButton, cancelButton;
        JComboBox districtCombo, schoolCombo, yearCombo;
        JTextField asOfTextField;
        FTEDetermination determination = FTEDetermination.this; // the report this setup box belongs to

        /**
         * The whole interface and the saved-preference restore are built during construction,
         * before show() is called.
         */
        Setup() {
            super(FTEDetermination.this, "Setup", true);
            init();
        }


        void init() {
            Container c = getContentPane();
            setSize(400, 450);
            setLocation(400, 120);
            c.setLayout(new BorderLayout());
            setBackground(scUtility.lightGreen2);
            JPanel panel = new JPanel(new ParagraphLayout());
            JPanel panel2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
            panel.setBackground(scUtility.lightGreen2);
            panel2.setBackground(scUtility.lightGreen2);
            districtCombo = new JComboBox(scUtility.getAllDistricts());

            new SysFile(master);
            String s = master.getSchool();

            s = master.schoolS;

            schoolCombo = new JComboBox(scUtility.getAllSchools(hasKP, s));
            yearCombo = new JComboBox(scUtility.getYears());
            schoolList = new JList();
            // One row per school is added to each table, starting unchecked, so row i of the
            // details table and row i of the school table refer to the same school.
            Vector v = scUtility.getAllSchools(hasKP, s);
            Vector schoolRows = new Vector();
            Vector detailRows = new Vector();
            int schoolCount = v.size();
            for (int i = 0; i < schoolCount; i++) {
                Vector row = new Vector();
                Vector row2 = new Vector();
                row.add(v.get(i));
                row2.add(Boolean.FALSE);
                schoolRows.add(row);
                detailRows.add(row2);
            }
            schoolTable = new FTEDeterminationSetupSchoolTable(this, schoolRows, head2a);
            detailsTable = new JTable(detailRows, head2b);
            detailsTable.setSelectionBackground(scUtility.lightGreen2);
            schoolTable.setSelectionBackground(scUtility.lightGreen2);
            TableColumnModel tcm = detailsTable.getColumnModel();
            TableColumn tc = tcm.getColumn(0);
            // A checkbox renderer and a centred checkbox editor make the single details column a
            // toggle.
            tc.setCellRenderer(new scUtility.CheckBoxRenderer(Color.white));
            JCheckBox checkBox = new JCheckBox();
            checkBox.setHorizontalAlignment(SwingConstants.CENTER);
            checkBox.setBackground(Color.white);
            tc.setCellEditor(new DefaultCellEditor(checkBox));

            districtCombo.setBackground(scUtility.lightGreen2);
            schoolCombo.setBackground(scUtility.lightGreen2);
            yearCombo.setBackground(scUtility.lightGreen2);
            asOfTextField = new JTextField();
            asOfTextField.setPreferredSize(new Dimension(80, 20));
            asOfTextField.addMouseListener(new FTEDeterminationSetupAsOfMouseListener(this));

            okButton = new stButton("Ok", "Click to accept setup options.");
            cancelButton = new stButton("Cancel", "Click to dismiss setup box.");
            panel.add(new JLabel("District"), ParagraphLayout.NEW_PARAGRAPH);
            panel.add(districtCombo);
            panel.add(new JLabel("School"), ParagraphLayout.NEW_PARAGRAPH);
            JPanel tablesPanel = new JPanel(new BorderLayout(0, 0));
            JScrollPane schoolScroll = new JScrollPane(schoolTable);
            JScrollPane detailsScroll = new JScrollPane(detailsTable);
            // The details pane has no vertical bar of its own. It is handed to the school pane's
            // scrollbar listener together with the school pane.
            detailsScroll.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
            schoolScroll.getVerticalScrollBar().addAdjustmentListener(new FTEDeterminationSetupSchoolScrollAdjustmentListener(this, detailsScroll, schoolScroll));
            tablesPanel.add(detailsScroll, BorderLayout.WEST);
            tablesPanel.add(schoolScroll, BorderLayout.CENTER);
            schoolScroll.setPreferredSize(new Dimension(200, 250));
            detailsScroll.setPreferredSize(new Dimension(110, 250));
            detailsTable.setRowSelectionAllowed(false);
            tablesPanel.setPreferredSize(new Dimension(310, 150));
            JScrollPane tablesScroll = new JScrollPane(tablesPanel);
            tablesScroll.setPreferredSize(new Dimension(320, 200));
            panel.add(tablesPanel);
            JPanel selectPanel = new JPanel(new GridLayout(2, 2));
            selectPanel.setPreferredSize(new Dimension(300, 60));
            JButton selButton = new stButton("Select All-Details", "Click to print details for all selected schools");
            JButton unselButton = new stButton("Unselect All-Details", "Click to not print details for any schools");
            JButton selButton2 = new stButton("Select All-Schools", "Click to print summaries for all selected schools");
            JButton unselButton2 = new stButton("Unselect All-Schools", "Click to not print summaries for any schools");
            selectPanel.add(selButton);
            selectPanel.add(selButton2);
            selectPanel.add(unselButton);
            selectPanel.add(unselButton2);
            Insets margin = new Insets(2, 2, 2, 2);
            selButton.setMargin(margin);
            unselButton.setMargin(margin);
            selButton2.setMargin(margin);
            unselButton2.setMargin(margin);
            selButton.addActionListener(new FTEDeterminationSetupSelectDetailsListener(this));
            unselButton.addActionListener(new FTEDeterminationSetupUnselectDetailsListener(this));
            selButton2.addActionListener(new FTEDeterminationSetupSelectSchoolsListener(this));
            unselButton2.addActionListener(new FTEDeterminationSetupUnselectSchoolsListener(this));
            panel.add(selectPanel, ParagraphLayout.NEW_LINE);

            validate();
            panel.add(new JLabel("Year"), ParagraphLayout.NEW_PARAGRAPH);
            panel.add(yearCombo);
            panel.add(new JLabel("As Of"), ParagraphLayout.NEW_PARAGRAPH);
            panel.add(asOfTextField);
            panel.setBorder(scUtility.toolbarBorder);
            panel2.setPreferredSize(new Dimension(400, 50));
            panel2.add(okButton);
            panel2.add(cancelButton);
            c.add(panel, BorderLayout.CENTER);
            c.add(panel2, BorderLayout.SOUTH);
            okButton.addActionListener(new FTEDeterminationSetupOkListener(this));
            cancelButton.addActionListener(new FTEDeterminationSetupCancelListener(this));

            secadd permission = new secadd(master, "Title1", "FTEDetermination");
            // Concatenating with "" turns a null value into the text "null", which is then
            // replaced by an empty string. The same is done for the school number and the login.
            String b = ("" + permission.schoolDistrictS).trim();
            if (b.equals("null")) b = "";
            String newDistrict = b;

            b = ("" + permission.schoolNumberS).trim();
            if (b.equals("null")) b = "";
            String schoolS = b;

            b = ("" + permission.login).trim();
            if (b.equals("null")) b = "";
            String userName = b;


            // The preferences are keyed by district, school number, user name and this program's
            // name, and use the master database connection.
            myPreferences = new miscPreferences(newDistrict, schoolS, userName, "FTEDetermination", Master.getConnection());

            // Any exception in this block stops the restore at that point, and the dialog opens
            // with only what was set before it.
            try {


                district = myPreferences.getPreference("district");

                int howMany = 0;

                try {
                    // A missing "schools" preference that raises a NullPointerException is treated
                    // as zero saved schools.
                    howMany = scUtility.countTokens(myPreferences.getPreference("schools"), ", ");
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    howMany = 0;
                }


                // Each ", "-separated token is parsed as a row index into the school table.
                schools = new int[howMany];
                for (int i = 0; i < howMany; i++)
                    schools[i] = scUtility.parseInt(scUtility.getToken(myPreferences.getPreference("schools"), ", ", i).trim());

                howMany = 0;
                try {
                    howMany = scUtility.countTokens(myPreferences.getPreference("details"), ", ");
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    howMany = 0;
                }

                details = new int[howMany];

                for (int i = 0; i < howMany; i++)
                    details[i] = scUtility.parseInt(scUtility.getToken(myPreferences.getPreference("details"), ", ", i).trim());

                year = myPreferences.getPreference("year");
                asOf = myPreferences.getPreference("asOf");

                districtCombo.setSelectedItem(district);

                // With only one school, that school is selected; otherwise the saved row indexes
                // are selected.
                if (schoolTable.getRowCount() == 1)
                    schoolTable.selectAll();
                else
                    for (int i = 0; i < schools.length; i++)
                        schoolTable.addRowSelectionInterval(schools[i], schools[i]);


                int detailsLength = detailsTable.getRowCount();


                // Saved detail flags are restored only when there is more than one row, and
                // indexes at or past the row count are skipped.
                if (!(detailsLength <= 1))
                    for (int i = 0; i < details.length; i++) {
                        if (details[i] < detailsLength) {
                            detailsTable.setValueAt(Boolean.TRUE, details[i], 0);
                        }
                    }

                // asOf was also stored on the outer frame above, which is where begin parses it
                // from.
                yearCombo.setSelectedItem(year);
                asOfTextField.setText(asOf);


                schoolTable.revalidate();
                detailsTable.revalidate();
            } catch (Exception exc) {
            }

        }

    }

    /**
     * Non-modal AWT dialog that shows a "Please wait..." label with an image drawn at (72, 60) by
     * both paint methods.
     */
    static class WaitDialog extends Dialog {
        JLabel label = new JLabel("Please wait...");
        /**
         * createImage loads the image in the background; passing the dialog as observer to
         * drawImage repaints it once the image has loaded.
         */
        Image img = Toolkit.getDefaultToolkit().createImage("images/clogo.gif");

        public WaitDialog(Object owner) {
            // The owner must be a JFrame, or this cast throws ClassCastException.
            super((JFrame) owner, "Message", false);
            setSize(200, 150);
            setLocation(300, 225);
            this.setLayout(new FlowLayout());
            add(label);
            repaint();
        }

        public void paint(Graphics g) {
            super.paint(g);
            g.drawImage(img, 72, 60, this);
        }

        public void paintComponents(Graphics g) {
            super.paintComponents(g);
            g.drawImage(img, 72, 60, this);
        }
    }


}
