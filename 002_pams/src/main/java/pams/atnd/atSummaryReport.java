/*
 * Builds a Swing window that totals each student's attendance codes F, H, O, U, S, E, ND and OP
 * over a chosen date range. For each student it also works out the days present, then lists the
 * students who qualify, followed by reg ed, sped and grand totals rows. The constructor checks
 * permissions, then opens the Setup dialog. Setup's OK button copies its choices into this frame's
 * fields and calls begin, which runs begin_ on a new thread. begin_ filters the student list,
 * reads each student's counts from an AtPopupGrayBox through getSummary, and swaps in a new table
 * model. Setup choices persist through miscPreferences, with a properties file as fallback.
 */
package pams.atnd;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscDateUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sped.isSped;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.CentreLayout;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSLabel;
import pams.misc.RedBoxWindow;
import pams.misc.SpedChooser;
import pams.misc.SpedDet;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sched.scSetupFileReader;
import pams.sched.scUtility;
import pams.ui.UIListPicker;

/**
 *  Summarize the attendance codes of each student over a date range.
 *  Show the result in a JTable with excel copy support.
 */

public class atSummaryReport extends JFrame implements ActionListener {

    //  program variables
    private String district, school, year, gdFrom, gdThru, dateFrom, dateThru, Permit, codes, schoolName, districtName,
            min;
    /**
     * Selects which students begin_ keeps. 0 keeps only sped students, 1 keeps only non-sped
     * students, and 2 keeps both and marks sped names with an asterisk. Setup takes the value from
     * its SpedChooser, and printButton turns 0 and 1 into the ONLY SPED and ONLY NON SPED
     * headings.
     */
    private int processType = 2;
    /**
     * sports, clubs, spec and programs hold the full text of each checked box, each followed by a
     * comma. begin_ uses them only to decide whether a filter is on. The matching List fields hold
     * just the extracted codes, comma-separated, and are what each isInCodeStore lookup is built
     * from. teams holds the text of the teams field.
     */
    private String sports, clubs, spec, programs, teams, sportsList, clubsList, specList, programsList;
    private boolean hasJSped;
    private Master master;
    private secadd thisadd;
    private boolean hasKP;

    // final variables
    public static final String VERSION = "08.09.14 XYZ";

    // ui variables
    private JPanel southPanel, centerPanel;

    /**
     * sdf1 is the month-day-year form typed into and shown in the date fields. sdf2 reprints a
     * parsed date year-first, which is the form AtPopupGrayBox is given in begin_.
     */
    private SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd-yyyy"), sdf2 = new SimpleDateFormat("yyyy-MM-dd");
    private JButton printButton, setupButton, quitButton, termsButton, helpButton;
    private JTable table;
    /**
     * The table shows the sorter, not the model, so a new report reaches the screen through
     * sort.setModel rather than a call on the table.
     */
    private TableSorter sort;
    /**
     * begin_ sets this to true at the start of each run and leaves its student loop as soon as it
     * turns false. It is package-visible, so other classes in this package can clear it.
     */
    boolean cont = true;
    private TableModel model;

    private DataLink dlink;

    /**
     * schoolDistrictS, schoolNumberS and LoginS are filled from secadd only in security mode and
     * stay null otherwise. They narrow Setup's district, school and year lists, and readSetup and
     * saveSetup use them as the preferences key.
     */
    private String schoolDistrictS;
    private String schoolNumberS;
    private miscPreferences myPreferences;
    private String LoginS;
    /**
     * Created inside Setup.initCenter and replaced each time a Setup is built. getSortCol reads
     * it, so sorting and printing depend on a Setup dialog having been opened first.
     */
    private JComboBox pageBreakComboBox;
    /**
     * Holds the 15 column titles. The arrays in initColorWidth, the student rows and totals rows
     * built in begin_, and the header lookups by name all follow this order, so a new column has
     * to be added in each of them.
     */
    Vector head;

    //=======================================================================
    public atSummaryReport(Master m) {
        // dlink has to exist before showSetup runs, because Setup's district, school and year
        // loaders query the sponsor table through it.
        master = m;
        dlink = new DataLink(master);


        // When checkSecurity refuses access, the constructor returns before any widgets are built
        // and no Setup dialog appears.
        if (!checkSecurity())
            return;

        try {
            init();
            // init builds the table before the Setup dialog opens. Setup's OK runs begin, which
            // replaces the model behind that table, so the table must already exist by then.
            showSetup();
        } catch (Exception e) {
            error(e);
        }

    }//c

    //-----------------------------------------------------------------------
    private boolean checkSecurity() {

        // Security mode is on only when master.pk equals Y, ignoring case. secadd then supplies
        // the permission type and the login's district, school and login name, and miscDateUtils
        // supplies the current year.
        if (master.pk.equalsIgnoreCase("Y")) {
            System.out.println("Security Mode Activated");
            hasKP = true;
            thisadd = new secadd(master, "Attendance", "Attendance Summary Report");

            Permit = thisadd.passType;
            school = thisadd.schoolNumberS;
            schoolNumberS = thisadd.schoolNumberS;
            district = thisadd.schoolDistrictS;
            schoolDistrictS = thisadd.schoolDistrictS;
            LoginS = thisadd.login;
            year = new miscDateUtils(new PCLDataLink(master.getConnection())).getCurrentYear();

            // An NA permission shows a message window, and the same NA value makes this method
            // return false, which stops the constructor.
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1, 1));
                tempCon.setBackground(new Color(102, 153, 153));

                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");

                WarningMessage.setForeground(new Color(250, 251, 206));
                tempCon.add(WarningMessage);
                messWindow.addWindowListener(new AtSummaryReportMessageWindowListener(this));

                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
            }
        }//if
        else { // security has been disabled
            // With security off, the user gets RW and school stays null, so the SysFile block
            // below fills district, school and year.
            Permit = "RW";
        }//else

        // The SysFile fallback applies in either mode whenever school is still null after the
        // block above, and it overwrites year as well.
        SysFile s = new SysFile();
        if (school == null) {
            school = s.getSchoolNumber();
            district = s.getDistrictNumber();
            year = s.getSchoolYear();
        }

        return !Permit.equals("NA");

    }

    //-----------------------------------------------------------------------
    private void init() throws Exception {

        setTitle("Attendance Summary Report                                              pams.atnd.atSummaryReport "
                + VERSION);
        setSize(800, 570);

        Container c = getContentPane();
        c.setLayout(new BorderLayout());

        // The center is built before the south panel. The table it creates is what Setup's OK and
        // the print button later act on.
        initCenter();
        initSouth();

    }//method

    //-----------------------------------------------------------------------
    private void initCenter() throws Exception {

        Container c = getContentPane();
        // CentreLayout holds the scroll pane. The panel's preferred size is slightly larger than
        // the scroll pane's, which leaves a margin around the grid.
        centerPanel = new JPanel(new CentreLayout());
        centerPanel.setBackground(scUtility.panelbg);

        initTable();

        JScrollPane scroll = new JScrollPane(table);
        scroll.setPreferredSize(new Dimension(780, 500));
        centerPanel.add(scroll);

        centerPanel.setPreferredSize(new Dimension(790, 510));
        c.add(centerPanel, BorderLayout.CENTER);

    }//method

    //-----------------------------------------------------------------------
    private void initTable() {

        head = new Vector();
        head.add("School");
        head.add("Name");
        head.add("Homeroom");
        head.add("F");
        head.add("H");
        head.add("O");
        head.add("U");
        head.add("S");
        head.add("E");
        head.add("ND");
        head.add("OP");
        head.add("Days Pres");
        head.add("SIDNO");
        head.add("Grade");
        head.add("Advisor");

        // The model starts with one empty row so that the grid and its headers show before any
        // report has run. begin_ later swaps in a full DefaultTableModel built from the same head
        // vector.
        model = new DefaultTableModel(head, 1);
        sort = new TableSorter(model);

        // Every cell is read-only, so a click only selects a row, and table_mouseReleased then
        // reads that row.
        table = new JTable(sort) {

            public boolean isCellEditable(int row, int col) {
                return false;
            }
        };

        ExcelAdapter ea = new ExcelAdapter(table);

        // Allows the column headings to be activated when clicked.
        sort.addMouseListenerToHeaderInTable(table);

        // Widths, tooltips and renderers are set once here and set again at the end of begin_
        // after the model is replaced.
        initColorWidth();
        // A mouse release anywhere in the grid opens the gray box for the selected row. Any
        // exception from that is shown through error instead of propagating into Swing.
        table.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                try {
                    table_mouseReleased();
                } catch (Exception e2) {
                    error(e2);
                }
            }
        });
    }

    // open the attendance gray box for the clicked student

    private void table_mouseReleased() throws Exception {
        int row = table.getSelectedRow();

        // Each column is found by its header title through the column model, so these reads still
        // hit the right cells after the user drags columns into a new order.
        String sidno = (String) table.getValueAt(row, table.getColumnModel().getColumnIndex("SIDNO"));
        String name = (String) table.getValueAt(row, table.getColumnModel().getColumnIndex("Name"));
        String grade = (String) table.getValueAt(row, table.getColumnModel().getColumnIndex("Grade"));
        // This local school, read from the row's School cell, shadows the field. The gray box
        // opens for that school, while year and district still come from the fields set by the
        // last Setup.
        String school = (String) table.getValueAt(row, table.getColumnModel().getColumnIndex("School"));
        String tempDateFrom = sdf2.format(sdf1.parse(dateFrom));
        String tempDateThru = sdf2.format(sdf1.parse(dateThru));

        AtPopupGrayBox myGrayBox = null;

        // This constructor is called without the report's date range, unlike the two constructors
        // begin_ uses when building rows.
        myGrayBox = new AtPopupGrayBox(name, sidno, grade, year, false, false, master, district, school);

    }

    /**
     * Configures each column from three parallel arrays indexed by column position: preferred
     * width, tooltip text and background color. All three arrays have 15 entries, one for each
     * title in head.
     */
    private void initColorWidth() {
        int widths[] = new int[] {60, 200, 130, 40, 40, 40, 40, 40, 40, 40, 40, 80, 70, 80, 130};
        String tips[] = new String[] {"School Number", "Student Name", "Homeroom", "F", "H", "O", "Unexcused",
            "Suspension", "Excused", "ND", "OP", "Days Present", "Student ID#", "Student Grade Level", "Student Advisor"};
        // Backgrounds alternate between white and light green, starting with white on School, so
        // columns at even positions are white.
        Color colors[] = new Color[] {Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2,
            Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white,
            scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white, scUtility.lightGreen2, Color.white};

        DefaultTableCellRenderer r;
        int size = table.getColumnCount();
        TableColumn tc;
        TableColumnModel tcm = table.getColumnModel();

        for (int i = 0; i < size; i++) {
            tc = tcm.getColumn(i);
            // Positions 3 through 10 are the eight code columns, F to OP in cds order. They get
            // Rend, which blanks zero counts. Every other column gets a plain
            // DefaultTableCellRenderer, and each column gets its own renderer instance.
            r = (i >= 3 && i <= 10) ? new Rend() : new DefaultTableCellRenderer();
            r.setBackground(colors[i]);
            tc.setPreferredWidth(widths[i]);
            r.setToolTipText(tips[i]);
            tc.setCellRenderer(r);
        }

        tc = tcm.getColumn(0);
    }

    //-----------------------------------------------------------------------
    private void initSouth() throws Exception {

        Container c = getContentPane();
        // The yellow south panel holds the five buttons, in the order PRINT, SETUP, HELP, TERMS,
        // QUIT.
        southPanel = new JPanel(new FlowLayout());
        southPanel.setBackground(scUtility.yellowColor);

        initButtons();

        southPanel.add(printButton);
        southPanel.add(setupButton);
        southPanel.add(helpButton);
        southPanel.add(termsButton);
        southPanel.add(quitButton);
        c.add(southPanel, BorderLayout.SOUTH);

    }//method

    //-----------------------------------------------------------------------
    private void initButtons() throws Exception {

        printButton = new stButton("PRINT", "Click to print table.");
        setupButton = new stButton("SETUP", "Click to access program setup.");
        helpButton = new stButton("HELP", "Click to access on-line help.");
        termsButton = new stButton("TERMS", "Click to view terms.");
        quitButton = new stButton("QUIT", "Click to exit the program.");

        // All five buttons share this frame as their listener, and actionPerformed tells them
        // apart by comparing the event source.
        printButton.addActionListener(this);
        setupButton.addActionListener(this);
        quitButton.addActionListener(this);
        helpButton.addActionListener(this);
        termsButton.addActionListener(this);

    }//method

    //-----------------------------------------------------------------------
    private void showSetup() {
        // A new Setup is built on each call, so every SETUP click reloads the saved preferences
        // into fresh widgets. The dialog is non-modal and stays on top of the frame.
        Setup s = new Setup();
        s.setAlwaysOnTop(true);
        s.show();
    }

    //-----------------------------------------------------------------------
    private void begin() {

        // The title now shows the district and school chosen in Setup.
        setTitle("Attendance Summary Report                        DST:" + district + "  SCH:" + school
                + "     pams.atnd.atSummaryReport " + VERSION);

        // The report runs on a new thread, so begin returns at once and Setup's OK handler goes on
        // to dispose the dialog. Any exception from begin_ is shown through error.
        new Thread() {
            public void run() {

                try {
                    begin_();
                } catch (Exception e) {
                    error(e);
                }
            }
        }.start();

    }//method

    //-----------------------------------------------------------------------
    public boolean hasCode(String codes, String cd) {

        // Splits codes on commas and compares each token to cd with equals, so case and spacing
        // must match exactly. For example, codes "U,E" with cd "E" checks "U" and then "E", and
        // returns true. cd "O" returns false.
        int size = scUtility.countTokens(codes, ",");

        for (int i = 0; i < size; i++) {
            if (cd.equals(scUtility.getToken(codes, ",", i)))
                return true;
        }

        return false;
    }

    //-----------------------------------------------------------------------
    public static String[] cds = {"F", "H", "O", "U", "S", "E", "ND", "OP"};

    /**
     * Returns false as soon as a code listed in the codes field has a zero count in sum, and true
     * otherwise. Listed codes that are not in cds are ignored. For example, codes "U,E" with U = 2
     * and E = 0 returns false.
     */
    public boolean hasOfCode(int[] sum) {

        int size = scUtility.countTokens(codes, ",");

        for (int i = 0; i < size; i++) {
            String cd = scUtility.getToken(codes, ",", i);
            for (int j = 0; j < cds.length; j++) {
                String cd2 = cds[j];
                if (cd.equals(cd2) && sum[j] == 0)
                    return false;
            }
        }

        return true;

    }

    //-----------------------------------------------------------------------
    private int getCodeIndex(String cd) {
        // Searches cds from the start. For example, "ND" returns 6, and a code not in cds returns
        // -1.
        for (int i = 0; i < cds.length; i++) {
            if (cds[i].equals(cd))
                return i;
        }
        return -1;
    }

    //-----------------------------------------------------------------------
    private void begin_() throws Exception {

        // update sped table
        SpedDet sd = new SpedDet(master);

        // data gathers one Vector per listed student, then the three totals rows and the blank
        // rows, and becomes the new table model at the end of the run.
        Vector data = new Vector();
        // The minimum from Setup. A student is listed only when the counts of the selected codes
        // add up to at least this number.
        int iMin = scUtility.parseInt(min);

        cont = true;

        //----- determine if student is sped on last date of report
        Date temp = sdf1.parse(dateThru);
        // Sped status is judged as of the report's last date, and each student is checked through
        // isSpedStudent.
        isSped is = new isSped(temp, master.getConnection());

        //det voc ed days based on school
        //------------------------------------
        atDetermineDaysPresent adp = null;
        // If the days-present helper cannot be built, the error is shown and the run ends before
        // any progress dialog or table change.
        try {
            adp = new atDetermineDaysPresent(master);
        } catch (Exception e) {
            error(e);
            return;
        }

        try {
            // Fetches the students of the chosen district, school, year and grade range, ordered
            // by grade and then last and first name. Each element is a String array. The loop
            // reads positions 0 to 5 for id, names, grade and homeroom, 8 for the School column,
            // 16 for the school given to the day counts and gray box, and 21 for the advisor. The
            // filter helpers read 22 to 64.
            Vector v = scUtility.getStudentVector(district, school, year, gdFrom, gdThru, "A", "ZZ", false,
                "order by stgrade, stlname, stfname", false);
            int size = v.size();

            // show progress dialog retrieving students
            scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this, size, "Processing...");
            dlg.show();
            dlg.addWindowListener(new AtSummaryReportProgressWindowListener(this));

            // report dates in database format
            String tempDateFrom = sdf2.format(sdf1.parse(dateFrom));
            String tempDateThru = sdf2.format(sdf1.parse(dateThru));

            // determine total instructional days
            int totalDays = school.equals("700") ? 0 : adp.getTotalDays(district, school, year);

            // Holds counts per code for non-sped students, sped students and all listed students.
            // Only indexes 0 to 7 are filled, in cds order.
            int[] totals = new int[9], spedTotals = new int[9], grandTotals = new int[9];
            // The days-present sums are floats so that half days from H are kept. regSize and
            // spedSize count the listed students behind each sum and are the divisors of the
            // average cells.
            float dayTotals = 0, daySpedPresent = 0, dayRegPresent = 0;
            int regSize = 0, spedSize = 0;
            isInCodeStore inClubs = null, inSports = null, inSpec = null, inPrograms = null;

            // Each lookup is built once for the whole date range, from the comma-separated code
            // list, and only when the matching selection text is not blank. A null lookup means
            // that filter is off.
            if (clubs != null && clubs.trim().length() > 0)
                inClubs = new isInCodeStore(sdf1.parse(dateFrom), sdf1.parse(dateThru), master.getConnection(),
                    district, "CLUBS", StringUtil.formatCSV(clubsList));
            if (sports != null && sports.trim().length() > 0)
                inSports = new isInCodeStore(sdf1.parse(dateFrom), sdf1.parse(dateThru), master.getConnection(),
                        district, "SPORTS", StringUtil.formatCSV(sportsList));
            if (spec != null && spec.trim().length() > 0)
                inSpec = new isInCodeStore(sdf1.parse(dateFrom), sdf1.parse(dateThru), master.getConnection(),
                        district, "SPEC", StringUtil.formatCSV(specList));
            if (programs != null && programs.trim().length() > 0)
                inPrograms = new isInCodeStore(sdf1.parse(dateFrom), sdf1.parse(dateThru), master.getConnection(),
                        district, "PROGRAMS", StringUtil.formatCSV(programsList));

            // The loop ends early once cont is false. Students already added stay in the report,
            // and the totals and table are still built from them.
            for (int i = 0; i < size && cont; i++) {
                dlg.setValue(i);
                dlg.setText("Record: " + i);

                Vector row = new Vector();
                String rec[] = (String[]) v.get(i);
                String sidno = rec[0], lname = rec[1], fname = rec[2], mname = rec[3], grade = rec[4], hr = rec[5];
                String sch = rec[16];

                // CALCULATE DAYS PRESENT for VOCA ED students from VC record

                if (school.equals("700"))
                    totalDays = adp.getTotalDays(district, sch, year, sidno);

                // Both tests make the same call, so the day count always comes from the student's
                // own rec[16] school and id. The totals rows show whatever value was left by the
                // last student examined.
                if (!school.equals("700"))

                    totalDays = adp.getTotalDays(district, sch, year, sidno);

                // A student is skipped when a filter is active and its lookup does not contain the
                // student's id. The filters combine, so a student must pass every active one.
                if (clubs != null && clubs.trim().length() > 0 && inClubs != null && !inClubs.isInCodeStore(sidno))
                    continue;
                if (sports != null && sports.trim().length() > 0 && inSports != null && !inSports.isInCodeStore(sidno))
                    continue;
                if (spec != null && spec.trim().length() > 0 && inSpec != null && !inSpec.isInCodeStore(sidno))
                    continue;
                if (programs != null && programs.trim().length() > 0 && inPrograms != null
                        && !inPrograms.isInCodeStore(sidno))
                    continue;

                // The team filter applies only when the teams text is not blank, and it checks the
                // record's team through inValidTeam.
                if (teams != null && teams.trim().length() > 0 && !inValidTeam(rec)) {
                    System.out.println("Cont on Team");
                    continue;
                }

                // is student Special Education
                boolean b = is.isSpedStudent(sidno);

                // based on setting of cbSped, continue
                if (processType == 0) {
                    // Mode 0 drops non-sped students and mode 1 drops sped students. Mode 2 lets
                    // everyone through, and sped names get an asterisk further down.
                    if (!b)
                        continue;
                } else if (processType == 1) {
                    if (b)
                        continue;
                }

                // strip homeroom
                if (hr != null && hr.trim().length() > 0) {
                    try {
                        // Keeps the first word and the first letter of the second word. For
                        // example, "ALPHA BETA" becomes "ALPHA B.". If anything in this expression
                        // throws, such as a missing second word, the trace is printed and hr keeps
                        // the text as read.
                        hr = scUtility.getToken(hr, " ", 0) + ' ' + scUtility.getToken(hr, " ", 1).charAt(0) + '.';
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // get advisor
                String advisor = rec[21];
                // The advisor name is shortened the same way as the homeroom, and a failure
                // likewise leaves the name as read.
                if (advisor != null && advisor.trim().length() > 0) {
                    try {
                        advisor = scUtility.getToken(advisor, " ", 0) + ' ' + scUtility.getToken(advisor, " ", 1).charAt(0) + '.';
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // From here on, this local school, taken from rec[8], shadows the field. The
                // gray-box choice below tests the student's own record, and this value fills the
                // School column.
                String school = rec[8];

                AtPopupGrayBox myGrayBox = null;
                // The middle name shrinks to its initial. Parts LAST, FIRST and MIDDLE give "LAST
                // FIRST M.", and with no middle name the string ends in a space.
                String m = (mname != null && mname.trim().length() > 0) ? mname.charAt(0) + "." : "";
                String nm = lname + " " + fname + " " + m;

                // Records whose school is not "700" use the constructor that takes the rec[16]
                // school and an empty string. A "700" record uses the shorter one without a
                // school. Both pass the year-first report dates.
                if (!school.equals("700")) {
                    myGrayBox = new AtPopupGrayBox(nm, sidno, grade, year, tempDateFrom, tempDateThru, null, false,
                            true, master, district, sch, "");
                } else {
                    myGrayBox = new AtPopupGrayBox(nm, sidno, grade, year, tempDateFrom, tempDateThru, null, false,
                            true, master, district);
                }

                AtPopupGrayBox box = myGrayBox;
                // getSummary reads the eight counts from the gray box's table, in cds order.
                int sum[] = getSummary(box.atRptTable);

                int criteriaTotal = 0;
                float total = 0;
                // One pass computes two values. total counts absence days as every F plus half of
                // every H. criteriaTotal adds the count of each code listed in Setup. For example,
                // F = 3, H = 3, codes "U,E", U = 2 and E = 1 give total 4.5 and criteriaTotal 3.
                for (int h = 0; h < 8; h++) {
                    String cd = cds[h];
                    if (h == 0)
                        total += Float.parseFloat(String.valueOf(sum[h]));
                    if (h == 1)
                        total += (Float.parseFloat(String.valueOf(sum[h])) / 2);
                    if (hasCode(codes, cd))
                        criteriaTotal += sum[h];
                }
                // With min 1, the example above passes (3 ≥ 1) and the student is listed. With min
                // 5 the student is left out and adds nothing to any total or average.
                if (criteriaTotal >= iMin) {

                    row.add(school);

                    // Only in mode 2 are sped names starred, since modes 0 and 1 already show a
                    // single group.
                    if (processType == 2 && b)
                        nm = nm + "*";

                    row.add(nm);
                    row.add(hr);

                    // Adds the eight counts as Integer cells, so Rend can blank the zeros. Each
                    // count is also added to either the sped or the non-sped totals, and always to
                    // the grand totals.
                    for (int o = 0; o < 8; o++) {
                        row.add(new Integer(sum[o]));

                        if (b)
                            spedTotals[o] += sum[o];
                        else
                            totals[o] += sum[o];

                        grandTotals[o] += sum[o];
                    }

                    // Days present is totalDays minus total. For example, 170 days with total 4.5
                    // gives 165.5.
                    float daysPresent = Float.parseFloat(String.valueOf(totalDays)) - total;
                    row.add(new Float(daysPresent));
                    // The running totals are float, so a half day is kept. For example, adding
                    // 175.5 adds 175.5.
                    dayTotals += daysPresent;
                    // The isSpedStudent result decides which group the student counts in, so each
                    // average row divides by the listed students of that group only.
                    if (b) {
                        spedSize++;
                        daySpedPresent += daysPresent;
                    } else {
                        regSize++;
                        dayRegPresent += daysPresent;
                    }

                    // The last three cells follow head's order: SIDNO, Grade and Advisor. That
                    // makes 15 cells per student row.
                    row.add(sidno);

                    row.add(grade);
                    row.add(advisor);

                    data.add(row);
                }
            }//for each student

            // add totals
            Vector row2;

            // reg ed totals
            row2 = new Vector();
            // A totals row has 14 cells. DefaultTableModel sizes each row vector to the 15
            // headers, so the Advisor cell of these rows holds null.
            row2.add("");
            row2.add("REG ED TOTALS");
            row2.add("");
            for (int i = 0; i < 8; i++)
                row2.add(new Integer(totals[i]));

            // Average days present per listed non-sped student, shown as average/totalDays. For
            // example, 165.5 and 170 give 335.5 / 2 = 167.75, and the cell reads "167.75/170" when
            // totalDays is 170. When nothing was summed the cell starts with "0", which also
            // covers regSize 0.
            float avg = dayRegPresent / (float) regSize;
            String tem = dayRegPresent > 0 ? (new DecimalFormat(".00")).format(avg) : "0";
            row2.add(tem + "/" + totalDays);
            row2.add("");
            row2.add("");

            data.add(row2);

            // sped totals
            row2 = new Vector();
            row2.add("");
            row2.add("SPED TOTALS");
            row2.add("");
            for (int i = 0; i < 8; i++)
                row2.add(new Integer(spedTotals[i]));

            // The same layout and formula, using the sped sums and count only.
            avg = daySpedPresent / (float) spedSize;
            tem = daySpedPresent > 0 ? (new DecimalFormat(".00")).format(avg) : "0";
            row2.add(tem + "/" + totalDays);
            row2.add("");
            row2.add("");

            data.add(row2);

            // grand totals
            row2 = new Vector();
            row2.add("");
            row2.add("GRAND TOTALS");
            row2.add("");
            for (int i = 0; i < 8; i++)
                row2.add(new Integer(grandTotals[i]));

            // The grand average divides the combined days of both groups by the combined count of
            // listed students.
            avg = (dayRegPresent + daySpedPresent) / (float) (regSize + spedSize);
            tem = (dayRegPresent + daySpedPresent) > 0 ? (new DecimalFormat(".00")).format(avg) : "0";
            row2.add(tem + "/" + totalDays);
            row2.add("");
            row2.add("");

            data.add(row2);

            // blank row
            row2 = new Vector();
            // One 20-cell blank row is added four times. All four entries are the same Vector, and
            // the model trims it to the 15 header columns.
            for (int i = 0; i < 20; i++)
                row2.add("");

            data.add(row2);
            data.add(row2);
            data.add(row2);
            data.add(row2);

            model = new DefaultTableModel(data, head);

            // The sorter receives the new model, so the table keeps showing rows through the
            // sorter and header clicks keep working.
            sort.setModel(model);

            // getSortCol returns 999999 when the page break choice matches no header, as with
            // None. The rows then keep the order in which they were added.
            if (getSortCol() != 999999) {
                sort.sortByColumn(getNameCol()); // sort by last name first...
                sort.sortByColumn(getSortCol()); // ...then by break column

                table.setModel(sort);
            }

            // JTable rebuilds its columns when the model's structure changes, which drops the
            // custom renderers and widths, so they are applied again here.
            initColorWidth();

            table.revalidate();
            repaint();

            // The progress dialog is closed only on this path. An exception jumps to the catch and
            // is shown through error.
            dlg.dispose();

        }//try
        catch (Exception e) {
            error(e);
        }
    }

    //-----------------------------------------------------------------------
    private boolean inValidClub(String rec[]) {

        // Compares record slots 32 to 41 with the second word of each selected club entry. For
        // example, clubs "0 X1 Name," gives the token "X1", so a record holding "X1" in any of
        // those slots matches.
        int size = scUtility.countTokens(clubs, ",");

        for (int i = 32; i < 42; i++) {
            String club1 = rec[i];

            for (int j = 0; j < size; j++) {
                String club2 = scUtility.getToken(scUtility.getToken(clubs, ",", j), " ", 1);

                if (club1.equals(club2))
                    return true;
            }
        }

        return false;

    }

    //-----------------------------------------------------------------------
    private boolean inValidSport(String rec[]) {

        // Works like inValidClub, but over sports, using record slots 42 to 49.
        int size = scUtility.countTokens(sports, ",");

        for (int i = 42; i < 50; i++) {
            String sp1 = rec[i];

            for (int j = 0; j < size; j++) {
                String sp2 = scUtility.getToken(scUtility.getToken(sports, ",", j), " ", 1);

                if (sp1.equals(sp2))
                    return true;
            }
        }

        return false;

    }

    //-----------------------------------------------------------------------
    private boolean inValidSpec(String rec[]) {

        // Works like inValidClub, but over the special codes, using record slots 22 to 31.
        int size = scUtility.countTokens(spec, ",");

        for (int i = 22; i < 32; i++) {
            String spec1 = rec[i];

            for (int j = 0; j < size; j++) {
                String spec2 = scUtility.getToken(scUtility.getToken(spec, ",", j), " ", 1);

                if (spec1.equals(spec2))
                    return true;
            }
        }

        return false;

    }

    //-----------------------------------------------------------------------
    private boolean inValidProgram(String rec[]) {

        // Works like inValidClub, but over programs, using record slots 50 to 63.
        int size = scUtility.countTokens(programs, ",");

        for (int i = 50; i < 64; i++) {
            String programs1 = rec[i];

            for (int j = 0; j < size; j++) {
                String programs2 = scUtility.getToken(scUtility.getToken(programs, ",", j), " ", 1);

                if (programs1.equals(programs2))
                    return true;
            }
        }

        return false;

    }

    //-----------------------------------------------------------------------
    private boolean inValidTeam(String rec[]) {
        // The scrubbed team from rec[64] matches by plain substring search in the teams text, and
        // an empty team never matches. For example, teams "A1, B2" matches team "A1", and also
        // matches team "1".
        String team1 = StringUtil.scrub(rec[64]);

        return team1.equals("") ? false : teams.contains(team1);
    }

    //-----------------------------------------------------------------------
    public void actionPerformed(ActionEvent e) {

        // Compares the source with each button by reference. A source that matches none of them is
        // ignored.
        Object o = e.getSource();

        if (o == printButton)
            printButton_actionPerformed();
        else if (o == setupButton)
            setupButton_actionPerformed();
        else if (o == quitButton)
            quitButton_actionPerformed();
        else if (o == termsButton)
            termsButton_actionPerformed();
        else if (o == helpButton)
            helpButton_actionPerformed();

    }//method

    //-----------------------------------------------------------------------
    private void printButton_actionPerformed() {

        int[] widths = {40, 120, 90, 20, 20, 20, 20, 20, 20, 20, 20, 45, 40, 40, 120};
        String factors = "Date: " + dateFrom + " - " + dateThru + "      " + "GD: " + gdFrom
            + " - " + gdThru + "      " + "Codes: " + codes + "        " + "Minimum Abs: " + min + "     ";

        // determine if sports or clubs were in effect
        int size = scUtility.countTokens(clubs, ",");

        // For each selected club entry, adds its second word after a single Clubs/Sports label.
        for (int i = 0; i < size; i++) {
            if (i == 0)
                factors = factors + " Clubs/Sports ";

            String tok = scUtility.getToken(scUtility.getToken(clubs, ",", i), " ", 1);
            factors = factors + tok + " ";
        }

        if (processType == 0)
            factors = factors + "ONLY SPED";
        else if(processType == 1)
            factors = factors + "ONLY NON SPED";

        // getSelectedRows returns the view indexes of the selected rows. When nothing is selected
        // the array is empty and row is set to false.
        int[] rowPrint = table.getSelectedRows();
        boolean row = true;
        int lastCount = table.getSelectedRowCount();
        if (rowPrint.length == 0) {
            for (int i = 0; i < lastCount; i++)
                rowPrint[i] = i;
            row = false;
        }

        String spedFactor = "";
        if (processType == 0)
            spedFactor = "ONLY SPED";
        if (processType == 1)
            spedFactor = "ONLY NON SPED";
        // These strings make up the printed headings. The school name and the codes and minimum
        // come from the last Setup.
        String title = "Attendance Summary Report";
        String subheader = "Date: " + dateFrom + " - " + dateThru;
        String left1 = schoolName + " Site# " + district + " " + school;
        String left2 = "Codes: " + codes + " " + "Minimum Abs: " + min;
        String left3 = "";
        String right1 = spedFactor;
        String right2 = "";
        String right3 = "";
        String program = "pams.atnd.atSummaryReport " + VERSION;
        // The page break column index, or 999999 for none, is passed to miscPrintJasperReport
        // together with the selected rows.
        int sortCol = getSortCol();

        new miscPrintJasperReport(table, 1, title, subheader, left1, left2, left3,
            right1, right2, right3, program, "", 7, 7, sortCol, rowPrint);
    }

    //-----------------------------------------------------------------------
    private int getNameCol() {

        // Returns the view index of the column titled Name. The last match wins, and 1, Name's
        // position in head, is the default.
        int sortCol = 1;
        for (int i = 0; i < table.getColumnCount(); i++) {
            String colName = table.getColumnModel().getColumn(i).getHeaderValue().toString();
            if (colName.compareTo("Name") == 0)
                sortCol = i;
        }

        return sortCol;
    }

    //-----------------------------------------------------------------------
    private int getSortCol() {

        // Matches the page break choice against the header titles, and None leaves 999999. For
        // example, with columns in head order, Grade matches at index 13.
        int sortCol = 999999;

        String pgBreak = (String) pageBreakComboBox.getSelectedItem();
        for (int i = 0; i < table.getColumnCount(); i++) {
            String colName = table.getColumnModel().getColumn(i).getHeaderValue().toString();
            if (colName.compareTo(pgBreak) == 0)
                sortCol = i;
        }

        return sortCol;
    }

    /**
     * Model.getValueAt compares cells to this with equals, so any Integer cell holding 0 counts.
     */
    Integer ZERO = new Integer(0);

    //-----------------------------------------------------------------------
    class Model implements TableModel {
        /**
         * The TableModel this wrapper reads from. It shows Integer 0 as an empty string and passes
         * every other read through. Listener calls do nothing, so changes in mod are not announced
         * through the wrapper.
         */
        TableModel mod;

        Model(TableModel mod) {
            this.mod = mod;
        }

        /**
         * For example, a cell holding Integer 0 reads as "", while a cell holding 3 reads as 3.
         */
        public Object getValueAt(int row, int col) {
            if (mod.getValueAt(row, col).equals(ZERO))
                return "";
            return mod.getValueAt(row, col);
        }

        public void addTableModelListener(TableModelListener l) {
        }

        public Class getColumnClass(int columnIndex) {
            return mod.getColumnClass(columnIndex);
        }

        public int getColumnCount() {
            return mod.getColumnCount();
        }

        public String getColumnName(int columnIndex) {
            return mod.getColumnName(columnIndex);
        }

        public int getRowCount() {
            return mod.getRowCount();
        }

        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return false;
        }

        public void removeTableModelListener(TableModelListener l) {
        }

        /**
         * Writes go straight to mod, even though isCellEditable always answers false.
         */
        public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
            mod.setValueAt(aValue, rowIndex, columnIndex);
        }
    }

    //-----------------------------------------------------------------------
    private void setupButton_actionPerformed() {
        showSetup();
    }

    //-----------------------------------------------------------------------
    private void quitButton_actionPerformed() {
        dispose();
    }

    //-----------------------------------------------------------------------
    private void termsButton_actionPerformed() {
        new miscDoTerms();
    }

    //-----------------------------------------------------------------------
    private void helpButton_actionPerformed() {
        // The help box loads the [helpsumreport] section as HTML. A read failure is printed, and
        // the box is still shown.
        miscHelpBox m = new miscHelpBox(this, "Attendance Summary Report", "[helpsumreport]", "helpsumreport.txt", true);
        m.setContentType("text/html");
        try {
            m.read("[helpsumreport]");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        m.show();
    }

    //======================================================================
    class Setup extends JDialog implements ActionListener, MouseListener {
        // ui variables
        private JButton okButton, cancelButton;
        private JComboBox districtComboBox, schoolComboBox, yearComboBox, gdFromComboBox, gdThruComboBox;
        private JTextField codeText, dateFromText, dateThruText, minText, teamsText;
        private JPanel centerPanel, southPanel;
        /**
         * Used only in readSetup, when it falls back to loading the stats file.
         */
        private Properties properties = new Properties();
        /**
         * Holds processType and hasJSped while the dialog is open. saveSetup copies both into the
         * frame.
         */
        private SpedChooser spedChooser = new SpedChooser();

        private JButton clubButton = new stButton("Clubs(optional)"), sportButton = new stButton("Sports(optional)");

        private JButton programButton = new stButton("Programs(optional)");

        private JButton specButton = new stButton("Special Codes(optional)");

        /**
         * Each MyDialog is filled once, when Setup is built, from the list
         * scUtility.readFileVector returns for its key. The dialogs live as long as this Setup, so
         * boxes checked in them remain until OK reads them.
         */
        private MyDialog clubDialog = new MyDialog(scUtility.readFileVector("[clubs,nullable]"), //club
            "Club Select - select none, to disregard clubs."), sportDialog = new MyDialog(

            scUtility.readFileVector("[sports,nullable]"), "Sport Select - select none, to disregard sports."),
            programsDialog = new MyDialog(scUtility.readFileVector("[programs,nullable]"),
                "Program Select - select none, to disregard programs."),

            specDialog = new MyDialog(scUtility.readFileVector("[sped2,nullable]"), //SPED
                "Special Code Select - select none, to disregard spec codes.");

        //-----------------------------------------------------------------------
        public Setup() {
            // Non-modal and owned by the report frame, so the frame stays usable while Setup is
            // open.
            super(atSummaryReport.this, "Setup", false);

            showRed();

            try {
                init();
                // readSetup runs after init because it writes saved values into the widgets that
                // init creates.
                readSetup();
            } catch (Exception e) {
                error(e);
                e.printStackTrace();
            }
        }

        //-----------------------------------------------------------------------
        public void showRed() {
            String s = "<h4>FAQ</h4>This program gives an attendance summary for students selected from your setup window<br><br>In the report, The asterisk next to a name denotes a special education student.<br><br>You can use the club button on the setup to select to show only certain students.<br><br>To show all students, select no clubs, or sports.<br><br><b>JSped must be installed to make special education decisions.</b><br><br>You may list only students in the total student body<br>or certain groups that have absences exceeding a value<br>placed in the 'minimum' window. If you wish to print students<br>with 10 or more absences then place 10 in this window.";
            RedBoxWindow r = new RedBoxWindow(this, s, 400, 400, RedBoxWindow.NO_STYLE, 0, 170);
            r.show();
        }


        //-----------------------------------------------------------------------
        private void init() throws Exception {

            Container c = getContentPane();
            c.setLayout(new BorderLayout());
            setSize(300, 400);
            setLocation(500, 170);

            initSouth();
            initCenter();
        }//method

        //-----------------------------------------------------------------------
        private void initSouth() throws Exception {

            Container c = getContentPane();
            southPanel = new JPanel(new FlowLayout());
            southPanel.setBackground(scUtility.yellowColor);

            initButtons();

            southPanel.add(okButton);
            southPanel.add(cancelButton);
            c.add(southPanel, BorderLayout.SOUTH);
        }//method

        //-----------------------------------------------------------------------
        private void initButtons() {
            okButton = new stButton("OK", "Click to accept setup options.");
            cancelButton = new stButton("Cancel", "Click to disregard setup options.");

            okButton.addActionListener(this);
            cancelButton.addActionListener(this);
        }//method

        //-----------------------------------------------------------------------
        private void initCenter() throws Exception {

            Container c = getContentPane();
            initBoxes();

            // GraphPaperLayout places each widget on a 4 by 20 grid of cells, using the
            // Rectangle's x, y, width and height counted in cells.
            centerPanel = new JPanel(new GraphPaperLayout(new Dimension(4, 20)));
            centerPanel.add(new JLabel("District"), new Rectangle(0, 0, 1, 1));
            centerPanel.add(districtComboBox, new Rectangle(1, 0, 3, 1));
            centerPanel.add(new JLabel("School"), new Rectangle(0, 1, 1, 1));
            centerPanel.add(schoolComboBox, new Rectangle(1, 1, 3, 1));
            centerPanel.add(new JLabel("Year"), new Rectangle(0, 2, 1, 1));
            centerPanel.add(yearComboBox, new Rectangle(1, 2, 3, 1));
            centerPanel.add(new JLabel("Grade"), new Rectangle(0, 3, 1, 1));
            centerPanel.add(gdFromComboBox, new Rectangle(1, 3, 1, 1));
            centerPanel.add(new JLabel("To"), new Rectangle(2, 3, 1, 1));
            centerPanel.add(gdThruComboBox, new Rectangle(3, 3, 1, 1));
            centerPanel.add(new JLabel("Date"), new Rectangle(0, 4, 1, 1));
            centerPanel.add(dateFromText, new Rectangle(1, 4, 1, 1));
            centerPanel.add(new JLabel("To"), new Rectangle(2, 4, 1, 1));
            centerPanel.add(dateThruText, new Rectangle(3, 4, 1, 1));
            centerPanel.add(new JLabel("Include Codes"), new Rectangle(0, 5, 1, 1));
            centerPanel.add(codeText, new Rectangle(1, 5, 3, 1));

            centerPanel.add(new JLabel("Teams:"), new Rectangle(0, 6, 1, 1));
            centerPanel.add(teamsText, new Rectangle(1, 6, 3, 1));
            centerPanel.add(new JLabel("Minimum Absences"), new Rectangle(0, 7, 3, 1));
            centerPanel.add(minText, new Rectangle(3, 7, 1, 1));

            centerPanel.add(new JLabel("Page Break By:"), new Rectangle(0, 8, 2, 1));
            // This sets the frame's pageBreakComboBox, not a local. School, Homeroom, Grade and
            // Advisor are header titles that getSortCol matches, while None matches no header.
            pageBreakComboBox = new JComboBox();
            pageBreakComboBox.addItem("None");
            pageBreakComboBox.addItem("School");
            pageBreakComboBox.addItem("Homeroom");
            pageBreakComboBox.addItem("Grade");
            pageBreakComboBox.addItem("Advisor");
            centerPanel.add(pageBreakComboBox, new Rectangle(2, 8, 2, 1));

            centerPanel.add(spedChooser, new Rectangle(0, 10, 6, 6));

            centerPanel.add(clubButton, new Rectangle(0, 16, 2, 2)); //clb
            centerPanel.add(sportButton, new Rectangle(2, 16, 2, 2));
            centerPanel.add(programButton, new Rectangle(0, 18, 2, 2));

            centerPanel.add(specButton, new Rectangle(2, 18, 2, 2)); //spec

            c.add(centerPanel, BorderLayout.CENTER);
        }//method

        //-----------------------------------------------------------------------
        private void initBoxes() {

            //create grade range
            Vector v = new Vector();
            // Builds 14 grade choices: "-1", then "00" to "09" with a leading zero, then "10" to
            // "12". The i != -1 test keeps a zero from being added to -1, and i = 7 gives "07".
            for (int i = -1; i <= 12; i++) {
                String gd = ((i < 10 && i != -1) ? "0" + i : i + "");
                v.add(gd);
            }

            // Both combos are built over the same Vector, and each keeps its own selection.
            gdFromComboBox = new JComboBox(v);
            gdThruComboBox = new JComboBox(v);

            schoolComboBox = new JComboBox();

            v = getDistrictVector2();
            districtComboBox = new JComboBox(v);
            // Changing the district reloads the school list for the newly selected district.
            districtComboBox.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    getSchoolVector2();
                }
            });
            // The first fill, for whichever district the combo selected when it was built.
            getSchoolVector2();

            try {
                // The year list is narrowed by the login district, and getSponsorYears handles its
                // own query failures.
                v = getSponsorYears(schoolDistrictS);
            } catch (Exception e) {
                v = null;
                e.printStackTrace();
            }
            yearComboBox = new JComboBox(v);

            dateFromText = new JTextField();
            dateThruText = new JTextField();
            minText = new JTextField();
            // The minimum defaults to 1, so a student needs at least one counted absence in the
            // selected codes.
            minText.setText("1");

            dateFromText.setToolTipText("Date range start");
            dateThruText.setToolTipText("Date range end");
            gdFromComboBox.setToolTipText("Grade range start");
            gdThruComboBox.setToolTipText("Grade range start");
            codeText = new JTextField();
            codeText.setToolTipText("Codes to display");

            teamsText = new JTextField();
            teamsText.setToolTipText("Teams to display");
            // The teams field is read-only, and its text changes only through teamsPicker, which a
            // mouse release on the field opens.
            teamsText.setEditable(false);

            dateFromText.setBackground(scUtility.yellowColor);
            dateThruText.setBackground(scUtility.yellowColor);
            gdFromComboBox.setBackground(scUtility.yellowColor);
            gdThruComboBox.setBackground(scUtility.yellowColor);
            districtComboBox.setBackground(scUtility.yellowColor);
            schoolComboBox.setBackground(scUtility.yellowColor);
            yearComboBox.setBackground(scUtility.yellowColor);
            codeText.setBackground(scUtility.yellowColor);
            teamsText.setBackground(scUtility.yellowColor);

            // Mouse releases on these fields open the date chooser, the code selector or the teams
            // picker, as handled in mouseReleased.
            dateFromText.addMouseListener(this);
            dateThruText.addMouseListener(this);
            codeText.addMouseListener(this);
            teamsText.addMouseListener(this);
            clubButton.addActionListener(this);
            programButton.addActionListener(this);
            sportButton.addActionListener(this);
            specButton.addActionListener(this);

        }//method

        //-----------------------------------------------------------------------
        private Vector getDistrictVector2()
        //fills the popup with districts found in the sponsor table
        {
            Vector districtV = new Vector();

            // A login district, other than empty or "900", restricts the list to that district.
            // Otherwise every district in sponsor is listed.
            if (schoolDistrictS != null && !schoolDistrictS.equals("") && !schoolDistrictS.equals("900")) {
                // In security mode thisadd.schoolDistrictS holds the same value as
                // schoolDistrictS, so the list shows only the login's district.
                districtV.addElement(thisadd.schoolDistrictS);
            } else {
                String sql = "SELECT DISTINCT spdistrict FROM sponsor ORDER BY spdistrict";
                try {
                    ResultSet rs = dlink.executeQuery(sql, false);
                    if (rs.first()) {
                        rs.beforeFirst();
                        while (rs.next()) {
                            // String.valueOf turns a null column into the text "null", which the
                            // next test skips.
                            String value = (String.valueOf(rs.getString("spdistrict"))).trim();
                            if (!value.equals("null"))
                                districtV.addElement(value);
                        }//while
                    }
                } catch (SQLException sqle) {
                    sqle.printStackTrace();
                }
            }
            return districtV;
        }

        //-----------------------------------------------------------------------
        private void getSchoolVector2() {
            // The list is cleared first because this runs again on every district change.
            schoolComboBox.removeAllItems();
            GetCurrYear getMyYear = new GetCurrYear();
            String schoolNum = "";
            // With no login school, or with school "700", every school of the current year in the
            // selected district is listed. Otherwise only the login school is listed. Each entry
            // reads "number name", and saveSetup keeps the first word as the school.
            if (schoolNumberS == null || schoolNumberS == "" || schoolNumberS.equals("700")) {
                // The year in this query comes from GetCurrYear, not from the year combo, so the
                // school list does not follow the year choice.
                String sql = "SELECT DISTINCT spschool, spname FROM sponsor where spschool is not null"
                    + " and spyear ='" + getMyYear.getDate().toString().trim() + "'" + " and spdistrict =" + "'"
                    + districtComboBox.getSelectedItem().toString() + "'" + " ORDER BY spschool ";

                try {
                    ResultSet results = dlink.executeQuery(sql, false);
                    while (results.next()) {
                        schoolNum = (String.valueOf(results.getString("spschool"))).trim();
                        if (!schoolNum.equals("null")) {
                            schoolNum += " " + String.valueOf(results.getString("spname"));
                            schoolComboBox.addItem(schoolNum);
                        }//if
                    }//while
                    results.close();
                } catch (SQLException sqle) {
                    System.err.println(sqle);
                }
            }//if null
            else {
                String sql = "select distinct spschool,spname from sponsor where spschool ='";
                sql += schoolNumberS + "' and spyear ='" + getMyYear.getDate().toString().trim();
                sql += "' and spdistrict ='" + districtComboBox.getSelectedItem().toString() + "'";
                sql += " ORDER BY spschool ";
                try {
                    ResultSet rs = dlink.executeQuery(sql, false);
                    // Only the first matching sponsor row is used, giving a single entry made of
                    // the login school number and the sponsor name.
                    if (rs.first()) {
                        schoolNum = (String.valueOf(rs.getString("spname"))).trim();
                        schoolNum = schoolNumberS + " " + schoolNum;
                        schoolComboBox.addItem(schoolNum);
                    }
                    rs.close();
                } catch (SQLException sqle) {
                    System.out.println("error at init_school " + sqle);
                }
            }//else
        }

        //-----------------------------------------------------------------------
        public Vector getSponsorYears(String district) {
            Vector years = new Vector(1, 1);
            String sql = "";

            // Lists years newest first. A blank or "900" district lists the years of every
            // district.
            if (district != null && !district.equals("") && !district.equals("900")) {
                sql = "select distinct spyear from sponsor where spdistrict = '" + district + "' order by spyear desc";
            } else {
                sql = "select distinct spyear from sponsor order by spyear desc";
            }
            System.out.println("Year SQL = " + sql);

            try {
                ResultSet rs = dlink.executeQuery(sql, false);
                rs.beforeFirst();
                while (rs.next())
                    years.addElement(rs.getString("spyear"));
            } catch (Exception e) {
                // If anything fails, the frame's current year field is added as an entry and the
                // trace is printed.
                years.addElement(year);
                e.printStackTrace();
            }
            return years;
        }//method


        public void teamsPicker(){
            // Year, school and district come from the current selections. The school is the first
            // word of the "number name" entry.
            String year = StringUtil.scrub(yearComboBox.getSelectedItem().toString());
            String school = StringUtil.scrub(schoolComboBox.getSelectedItem().toString().split(" ")[0]);
            String dist = StringUtil.scrub(districtComboBox.getSelectedItem().toString());
            PamsData codes = SetupValue.getTeams(new PCLDataLink(master.getConnection()),
                    master.getSA(), year, dist, school);
            final UIListPicker lp = new UIListPicker(this, "Teams Selection", codes, false, true);
            lp.addWindowStateListener(new AtSummaryReportSetupListPickerWindowStateListener(this, lp));
            // An empty pick clears the field. A result starting with a comma loses its first two
            // characters, so ", A1, B2" becomes "A1, B2" before formatCSV.
            if (lp.getString().equals("")){
                teamsText.setText("");
            }else if (lp.getString().startsWith(",")){
                teamsText.setText(StringUtil.formatCSV(lp.getString().substring(2), false));
            }else
                teamsText.setText(StringUtil.formatCSV(lp.getString(), false));

        }

        //-----------------------------------------------------------------------
        public void actionPerformed(ActionEvent e) {
            // Dispatches by source. Any exception from a handler is shown through error instead of
            // reaching Swing.
            try {
                Object o = e.getSource();

                if (o == okButton)
                    okButton_actionPerformed();
                else if (o == cancelButton)
                    cancelButton_actionPerformed();
                else if (o == clubButton) {
                    clubButton_actionPerformed();

                } else if (o == programButton) {
                    programsButton_actionPerformed();

                } else if (o == specButton) {
                    specButton_actionPerformed();

                } else if (o == sportButton) {
                    sportButton_actionPerformed();

                }
            } catch (Exception e2) {
                error(e2);
            }

        }//method

        //-----------------------------------------------------------------------
        public void mouseClicked(MouseEvent e) {
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }

        public void mousePressed(MouseEvent e) {
        }

        public void mouseReleased(MouseEvent e) {
            try {
                Object o = e.getSource();

                // The date chooser uses the same month-day-year pattern as sdf1, so begin_ can
                // parse what it writes into the field.
                if (o == dateFromText || o == dateThruText)
                    scUtility.showDate(this, (JTextField) o, "MM-dd-yyyy");
                else if (o == codeText)
                    new CodeSkipDialog(codeText).show();
                else if (o == teamsText)
                    teamsPicker();

            } catch (Exception e2) {
                error(e2);
            }

        }

        private void clubButton_actionPerformed() {

            clubDialog.show();

        }

        private void sportButton_actionPerformed() {
            sportDialog.show();

        }

        private void programsButton_actionPerformed() {

            programsDialog.show();
        }

        private void specButton_actionPerformed() {

            specDialog.show();

        }

        /**
         * saveSetup must come before begin, because the report reads only the fields saveSetup
         * fills. Disposing the dialog afterwards does not stop the report, which runs on its own
         * thread.
         */
        private void okButton_actionPerformed() throws Exception {
            saveSetup();
            begin();
            dispose();
        }//method

        //-----------------------------------------------------------------------
        private void cancelButton_actionPerformed() {
            // Cancel leaves the frame's fields as they were, so the next PRINT or SETUP uses the
            // last accepted choices.
            dispose();
        }//method

        //-----------------------------------------------------------------------
        private void readSetup() throws Exception {

            // String.valueOf maps a null security value to "null", which becomes an empty string.
            // That way runs without security all share one preferences key.
            String securityDistrict = (String.valueOf(schoolDistrictS)).trim();
            if (securityDistrict.equals("null"))
                securityDistrict = "";

            String securitySchool = (String.valueOf(schoolNumberS)).trim();
            if (securitySchool.equals("null"))
                securitySchool = "";

            String securityLogin = (String.valueOf(LoginS)).trim();
            if (securityLogin.equals("null"))
                securityLogin = "";

            // Preferences are scoped by district, school, login and the name atSummaryReport.
            myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin,
                "atSummaryReport", master.getConnection());

            try {

                districtName = myPreferences.getPreference("District");
                schoolName = myPreferences.getPreference("School");
                clubs = myPreferences.getPreference("Clubs");

                programs = myPreferences.getPreference("Programs");
                spec = myPreferences.getPreference("Spec");

                sports = myPreferences.getPreference("Sports");
                dateFrom = myPreferences.getPreference("DateFrom");

                min = myPreferences.getPreference("Min");
                dateThru = myPreferences.getPreference("DateThru");

                year = myPreferences.getPreference("Year");
                gdFrom = myPreferences.getPreference("GdFrom");

                gdThru = myPreferences.getPreference("GdThru");

                codes = myPreferences.getPreference("Codes");
                // The saved ProcessType is always "2", as saveSetup writes it, so each new Setup
                // starts with both groups selected.
                processType = scUtility.parseInt(myPreferences.getPreference("ProcessType"));
                String ss = myPreferences.getPreference("HasJSped");
                hasJSped = (ss != null) ? ss.equals("true") : false;

                try {
                    districtComboBox.setSelectedItem(districtName);
                    schoolComboBox.setSelectedItem(schoolName);
                    yearComboBox.setSelectedItem(year);
                    minText.setText(min);
                    gdFromComboBox.setSelectedItem(gdFrom);
                    gdThruComboBox.setSelectedItem(gdThru);
                    dateFromText.setText(dateFrom);
                    dateThruText.setText(dateThru);
                    spedChooser.setProcessType(processType);
                    spedChooser.setHasJSped(hasJSped);
                    try {

                        // Each saved entry begins with its box index, which MyDialog puts at the
                        // start of its labels. For example, "0 X1 Name,2 X2 Other," checks boxes 0
                        // and 2.
                        if (clubs != null) {
                            int g = scUtility.countTokens(clubs, ",");
                            for (int k = 0; k < g; k++) {
                                String tok = scUtility.getToken(clubs, ",", k);

                                int index = scUtility.parseInt(scUtility.getToken(tok, " ", 0));
                                clubDialog.setSelected(index, true);
                            }
                        }

                        if (sports != null) {
                            int g = scUtility.countTokens(sports, ",");
                            for (int k = 0; k < g; k++) {
                                String tok = scUtility.getToken(sports, ",", k);

                                int index = scUtility.parseInt(scUtility.getToken(tok, " ", 0));
                                sportDialog.setSelected(index, true);
                            }
                        }

                        if (programs != null) {
                            int g = scUtility.countTokens(programs, ",");
                            for (int k = 0; k < g; k++) {
                                String tok = scUtility.getToken(programs, ",", k);

                                int index = scUtility.parseInt(scUtility.getToken(tok, " ", 0));
                                programsDialog.setSelected(index, true);
                            }
                        }

                        if (spec != null) {
                            int g = scUtility.countTokens(spec, ",");
                            for (int k = 0; k < g; k++) {
                                String tok = scUtility.getToken(spec, ",", k);

                                int index = scUtility.parseInt(scUtility.getToken(tok, " ", 0));
                                specDialog.setSelected(index, true);

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }//try
                catch (NullPointerException e) {
                    e.printStackTrace();
                }
                dateFromText.setText(dateFrom);
                dateThruText.setText(dateThru);
                codeText.setText(codes);
            } catch (Exception prefError) {
                System.out.println("did not find preferences");

                prefError.printStackTrace();
                //try reading from the stats file
                InputStream is = null;
                try {
                    is = new FileInputStream("txt/atsummaryStats.txt");
                } catch (Exception e) {

                    districtComboBox.setSelectedIndex(0);
                    minText.setText("1");
                    dateFromText.setText("08-01-2005");
                    dateThruText.setText((new SimpleDateFormat("MM-dd-yyyy")).format( new Date()));
                    yearComboBox.setSelectedItem(scUtility.getCurrYear());
                    gdFromComboBox.setSelectedIndex(0);
                    gdThruComboBox.setSelectedIndex(0);
                    codeText.setText("");

                    return;
                }
                properties.load(is);

                districtName = properties.getProperty("district");
                schoolName = properties.getProperty("school");
                clubs = properties.getProperty("clubs");
                programs = properties.getProperty("programs");
                spec = properties.getProperty("spec");
                // The file has no team entry, so teams takes whatever the teams field holds at
                // this point.
                teams = teamsText.getText();

                sports = properties.getProperty("sports");
                dateFrom = properties.getProperty("dateFrom");
                min = properties.getProperty("min");
                dateThru = properties.getProperty("dateThru");
                year = properties.getProperty("year");
                gdFrom = properties.getProperty("gdFrom");
                gdThru = properties.getProperty("gdThru");
                String schoolOrder = properties.getProperty("schoolOrder");
                codes = properties.getProperty("codes");
                processType = scUtility.parseInt(properties.getProperty("processType"));
                String ss = properties.getProperty("hasJSped");
                hasJSped = (ss != null) ? ss.equals("true") : false;

                try {
                    districtComboBox.setSelectedItem(districtName);
                    schoolComboBox.setSelectedItem(schoolName);
                    yearComboBox.setSelectedItem(year);
                    minText.setText(min);
                    gdFromComboBox.setSelectedItem(gdFrom);
                    gdThruComboBox.setSelectedItem(gdThru);
                    dateFromText.setText(dateFrom);
                    dateThruText.setText(dateThru);
                    spedChooser.setProcessType(processType);
                    spedChooser.setHasJSped(hasJSped);
                    try {

                        if (clubs != null) {
                            int g = scUtility.countTokens(clubs, ",");
                            for (int k = 0; k < g; k++) {
                                String tok = scUtility.getToken(clubs, ",", k);

                                int index = scUtility.parseInt(scUtility.getToken(tok, " ", 0));
                                clubDialog.setSelected(index, true);
                            }
                        }

                        if (sports != null) {
                            int g = scUtility.countTokens(sports, ",");
                            for (int k = 0; k < g; k++) {
                                String tok = scUtility.getToken(sports, ",", k);

                                int index = scUtility.parseInt(scUtility.getToken(tok, " ", 0));
                                sportDialog.setSelected(index, true);
                            }
                        }

                        if (programs != null) {
                            int g = scUtility.countTokens(programs, ",");
                            for (int k = 0; k < g; k++) {
                                String tok = scUtility.getToken(programs, ",", k);

                                int index = scUtility.parseInt(scUtility.getToken(tok, " ", 0));
                                programsDialog.setSelected(index, true);
                            }
                        }

                        if (spec != null) {
                            int g = scUtility.countTokens(spec, ",");
                            for (int k = 0; k < g; k++) {
                                String tok = scUtility.getToken(spec, ",", k);

                                int index = scUtility.parseInt(scUtility.getToken(tok, " ", 0));
                                specDialog.setSelected(index, true);

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }//try
                catch (NullPointerException e) {
                    e.printStackTrace();
                }
                dateFromText.setText(dateFrom);
                dateThruText.setText(dateThru);
                codeText.setText(codes);
                is.close();

                // Values read from the file are written into preferences, so the next Setup finds
                // them there and skips the file.
                myPreferences.setPreference("District", districtName);
                myPreferences.setPreference("School", schoolName);
                myPreferences.setPreference("Clubs", clubs);
                myPreferences.setPreference("Programs", programs);
                myPreferences.setPreference("Spec", spec);
                myPreferences.setPreference("Sports", sports);
                myPreferences.setPreference("DateFrom", dateFrom);
                myPreferences.setPreference("Min", min);
                myPreferences.setPreference("DateThru", dateThru);
                myPreferences.setPreference("Year", year);
                myPreferences.setPreference("GdFrom", gdFrom);
                myPreferences.setPreference("GdThru", gdThru);
                myPreferences.setPreference("Codes", codes);
                myPreferences.setPreference("ProcessType", String.valueOf(processType));
                myPreferences.setPreference("HasJSped", hasJSped ? "true" : "false");
            }

        }//method

        //-----------------------------------------------------------------------
        private void saveSetup() throws Exception {

            // Copies the widget values into the frame's fields, which begin_ reads next.
            districtName = districtComboBox.getSelectedItem().toString();
            schoolName = schoolComboBox.getSelectedItem().toString();
            year = yearComboBox.getSelectedItem().toString();
            gdFrom = gdFromComboBox.getSelectedItem().toString();
            min = minText.getText();
            gdThru = gdThruComboBox.getSelectedItem().toString();
            // District and school keep only the first word of their entries. For example, "123
            // Name" gives school "123".
            district = scUtility.getToken(districtName, " ", 0);
            school = scUtility.getToken(schoolName, " ", 0);
            dateFrom = dateFromText.getText();
            dateThru = dateThruText.getText();
            codes = codeText.getText();
            teams = teamsText.getText();
            processType = spedChooser.getProcessType();
            hasJSped = spedChooser.getHasJSped();
            // Builds two strings from the checked club boxes: the full labels and the extracted
            // codes. For example, checked "0 X1 Name" and "2 X2 Other" give clubs "0 X1 Name,2 X2
            // Other," and clubsList "X1,X2".
            int size = clubDialog.getBoxSize();
            StringBuffer sb = new StringBuffer();
            StringBuffer list = new StringBuffer();

            for (int k = 0; k < size; k++) {
                if (clubDialog.getBox(k).isSelected()) {
                    String temp = StringUtil.scrub(clubDialog.getBox(k).getText());
                    sb.append(temp);
                    sb.append(",");

                    list.append(extractSelectedCode(temp));
                    list.append(",");
                }
            }
            clubs = sb.toString();
            clubsList = StringUtil.scrub(list.toString());
            // Only the code list loses its trailing comma, because isInCodeStore is built from it.
            // The full-label string keeps its comma.
            if (clubsList.endsWith(","))
                clubsList = clubsList.substring(0, clubsList.length() - 1);

            // Sports are built the same way as clubs, from the sport dialog's boxes.
            size = sportDialog.getBoxSize();
            sb = new StringBuffer();
            list = new StringBuffer();

            for (int k = 0; k < size; k++) {
                if (sportDialog.getBox(k).isSelected()) {
                    String temp = StringUtil.scrub(sportDialog.getBox(k).getText());

                    sb.append(temp);
                    sb.append(",");

                    list.append(extractSelectedCode(temp));
                    list.append(",");
                }
            }

            sports = sb.toString();
            sportsList = StringUtil.scrub(list.toString());
            if (sportsList.endsWith(","))
                sportsList = sportsList.substring(0, sportsList.length() - 1);

            // Special codes are built the same way, from the spec dialog's boxes.
            size = specDialog.getBoxSize();
            sb = new StringBuffer();
            list = new StringBuffer();

            for (int k = 0; k < size; k++) {
                if (specDialog.getBox(k).isSelected()) {
                    String temp = StringUtil.scrub(specDialog.getBox(k).getText());

                    sb.append(temp);
                    sb.append(",");

                    list.append(extractSelectedCode(temp));
                    list.append(",");
                }
            }

            spec = sb.toString();
            specList = StringUtil.scrub(list.toString());
            if (specList.endsWith(","))
                specList = specList.substring(0, specList.length() - 1);

            // Programs are built the same way, from the programs dialog's boxes.
            size = programsDialog.getBoxSize();
            sb = new StringBuffer();
            list = new StringBuffer();

            for (int k = 0; k < size; k++) {
                if (programsDialog.getBox(k).isSelected()) {
                    String temp = StringUtil.scrub(programsDialog.getBox(k).getText());

                    sb.append(temp);
                    sb.append(",");

                    list.append(extractSelectedCode(temp));
                    list.append(",");
                }
            }

            programs = sb.toString();
            programsList = StringUtil.scrub(list.toString());
            if (programsList.endsWith(","))
                programsList = programsList.substring(0, programsList.length() - 1);

            // Uses the same null-to-empty mapping as readSetup, so both methods address the same
            // preferences.
            String securityDistrict = (String.valueOf(schoolDistrictS)).trim();
            if (securityDistrict.equals("null"))
                securityDistrict = "";

            String securitySchool = (String.valueOf(schoolNumberS)).trim();
            if (securitySchool.equals("null"))
                securitySchool = "";

            String securityLogin = (String.valueOf(LoginS)).trim();
            if (securityLogin.equals("null"))
                securityLogin = "";

            myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin,
                "atSummaryReport", master.getConnection());

            //try writing out the preferences
            try {
                myPreferences.setPreference("District", districtName);
                myPreferences.setPreference("School", schoolName);
                myPreferences.setPreference("Year", year);
                myPreferences.setPreference("Min", min);
                myPreferences.setPreference("GdFrom", gdFrom);
                myPreferences.setPreference("GdThru", gdThru);
                myPreferences.setPreference("DateThru", dateThru);
                myPreferences.setPreference("DateFrom", dateFrom);
                myPreferences.setPreference("Codes", codes);
                // Concatenation writes "true" or "false", which is the text readSetup compares
                // against.
                myPreferences.setPreference("HasJSped", "" + hasJSped);
                myPreferences.setPreference("ProcessType", "2"); // always stored as both sped and nonsped students
                myPreferences.setPreference("Clubs", clubs);
                myPreferences.setPreference("Sports", sports);
                myPreferences.setPreference("Programs", programs);
                myPreferences.setPreference("Spec", spec);

            } catch (Exception prefError) {
                prefError.printStackTrace();
            }

        }//method

        //-----------------------------------------------------------------------
        private String extractSelectedCode(String text) {
            // Returns the second word of a label. "2 X2 Other Name" is cut after its first space
            // to "X2 Other Name", then up to the next space, giving "X2". A two-word label has no
            // second space, so substring throws and the full text is returned. Empty text is
            // returned as is.
            String code = text;

            try {
                if (!text.equals("")) {
                    String temp = StringUtil.scrub(text.substring(text.indexOf(" ")));
                    code = StringUtil.scrub(temp.substring(0, temp.indexOf(" ")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return code;
        }

    }//class

    //-----------------------------------------------------------------------
    // miscellaneous code dialog
    private class MyDialog extends JDialog {
        int WD = 700, HT = 345;
        JButton okButton, cancelButton, selButton, unselButton;
        Vector allCodes = new Vector();
        JCheckBox boxes[];
        JPanel panel;
        Vector codes;
        JScrollPane s;

        //-----------------------------------------------------------------------
        MyDialog(Vector codes, String type) {
            // Modal and owned by the report frame, so show blocks until the dialog is closed.
            super(atSummaryReport.this, type, true);
            this.codes = codes;
            init();
        }

        //-----------------------------------------------------------------------
        private void init() {
            setSize(WD, HT);
            setLocation(800 - WD, 570 - HT);
            initWidgets();
        }

        //-----------------------------------------------------------------------
        private int getBoxSize() {
            // The length of the compacted array, so blank entries from the code list are not
            // counted.
            return boxes.length;
        }

        //-----------------------------------------------------------------------
        private JCheckBox getBox(int i) {
            return boxes[i];
        }

        //-----------------------------------------------------------------------
        private void setSelected(int i, boolean b) {
            // Indexes into the compacted array, so i is the number shown at the start of a box's
            // label.
            boxes[i].setSelected(b);
        }

        //-----------------------------------------------------------------------
        private void initWidgets() {
            okButton = new stButton("OK", "Click to accept setup choices.");
            cancelButton = new stButton("Cancel", "Click to disregard setup choices.");
            selButton = new stButton("Select All", "Click to select all boxes.");
            unselButton = new stButton("Unselect All", "Click to unselect all boxes.");

            JPanel temp = new JPanel();

            temp.add(selButton);
            temp.add(unselButton);
            temp.add(okButton);

            selButton.setPreferredSize(new Dimension(100, 25));
            unselButton.setPreferredSize(new Dimension(100, 25));
            okButton.setPreferredSize(new Dimension(50, 25));

            Container c = getContentPane();
            c.setLayout(new BorderLayout());

            initPanel();

            c.add(s, BorderLayout.CENTER);
            c.add(temp, BorderLayout.SOUTH);

            // OK only closes the dialog. The checks stay on the boxes until saveSetup reads them.
            okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    dispose();
                }
            });

            unselButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    int size = boxes.length;
                    for (int i = 0; i < size; i++)
                        boxes[i].setSelected(false);
                }
            });
            selButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    int size = boxes.length;
                    for (int i = 0; i < size; i++)
                        boxes[i].setSelected(true);
                }
            });
        }

        //-----------------------------------------------------------------------
        private void initPanel() {
            // The panel uses an 18 by 6 grid inside a scroll pane, and its preferred size makes
            // the pane scroll when the dialog is smaller.
            panel = new JPanel(new GridLayout(18, 6));

            s = new JScrollPane(panel);

            panel.setPreferredSize(new Dimension(400, 600));

            int size = codes.size();
            int tSize = size;
            boxes = new JCheckBox[size];
            int counter = 0;

            for (int i = 0; i < size; i++) {
                // Each label gets counter as a prefix, and counter grows only for kept entries, so
                // the number shown equals the box's final index. An entry whose label trims to 4
                // characters or fewer is dropped. For example, counter 3 with "AB" gives "3 AB"
                // and is dropped, while "ABC" is kept.
                String cd = counter + " " + (String) codes.get(i);
                if (cd.trim().length() > 4) {
                    boxes[counter] = new JCheckBox(cd);
                    panel.add(boxes[counter++]);
                } else
                    tSize--;
            }

            // Copies the non-null boxes into an array of exactly tSize slots, keeping their order.
            JCheckBox temp[] = new JCheckBox[tSize];
            counter = 0;
            for (int i = 0; i < size; i++) {
                JCheckBox cd = boxes[i];
                if (cd != null)
                    temp[counter++] = cd;
            }

            boxes = temp;

        }

    }

    //=======================================================================
    private class CodeSkipDialog extends JDialog {
        JCheckBox boxes[];
        scSetupFileReader sc;
        Vector skipCodes;
        int WD = 300, HT = 345;
        JButton okButton, cancelButton;
        Vector allCodes = new Vector();
        JTextField text;

        //-----------------------------------------------------------------------
        CodeSkipDialog(JTextField text) {
            // Modal and always on top, so the code choice is made before Setup continues.
            super(atSummaryReport.this, "Code Selection", true);
            this.text = text;
            setAlwaysOnTop(true);
            init();
        }

        //-----------------------------------------------------------------------
        void init() {
            JPanel temp = new JPanel(new GridLayout(10, 3));
            JPanel temp2 = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));

            okButton = new JButton("OK");
            cancelButton = new JButton("Cancel");

            Container c = getContentPane();

            setSize(WD, HT);
            setLocation(800 - WD, 570 - HT);

            c.setLayout(new BorderLayout());

            setBackground(scUtility.newLtGreen);
            temp.setBackground(scUtility.newLtGreen);
            temp.setBorder(scUtility.toolbarBorder);

            c.add(temp, BorderLayout.CENTER);
            temp2.add(okButton);
            temp2.add(cancelButton);

            c.add(temp2, BorderLayout.SOUTH);
            temp2.setPreferredSize(new Dimension(WD, 60));
            allCodes = new Vector();

            // Only these six codes are offered. F and H can still count toward the minimum if they
            // are typed into codes some other way.
            allCodes.add("O Other");
            allCodes.add("U Unexcused");
            allCodes.add("S Suspended");
            allCodes.add("E Excused");
            allCodes.add("ND Exten Cir/Dr.");
            allCodes.add("OP Other/Present");

            int size = allCodes.size();
            boxes = new JCheckBox[size];
            // Registers attributes skip0 to skip5 on a reader over txt/skipCodes1.txt. OK later
            // writes them.
            sc = new scSetupFileReader("txt/skipCodes1.txt");

            // This assigns the frame's codes field, turning null into an empty string and trimming
            // it, before each box is checked with hasCode.
            codes = (codes == null) ? "" : codes.trim();
            for (int i = 0; i < size; i++) {
                sc.addAttribute("skip" + i);
                String str = allCodes.get(i).toString(); //ex. O Other
                // A box starts checked when its first word, such as "ND" from "ND Exten Cir/Dr.",
                // is one of the codes.
                boolean val = hasCode(codes, scUtility.getToken(str, " ", 0));
                boxes[i] = new JCheckBox(str);
                if (str.trim().length() != 0)
                    temp.add(boxes[i]);
                boxes[i].setBackground(scUtility.newLtGreen);
                boxes[i].setSelected(val);
            }

            cancelButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    dispose();
                }
            });
            okButton.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // OK writes each checked box's first word followed by a comma, so U and E give
                    // "U,E,". The codes field changes only when saveSetup reads the text field.
                    skipCodes = new Vector();
                    int size = boxes.length;
                    String text = "";
                    for (int i = 0; i < size; i++) {
                        if (boxes[i].isSelected()) {
                            String code = scUtility.getToken(boxes[i].getText(), " ", 0);
                            text += code + ",";
                        }
                    }
                    CodeSkipDialog.this.text.setText(text);
                    sc.writeAttributes();
                    dispose();
                } //actionPerformed
            }); //addActionListener
        } //init
    }

    //=======================================================================
    private void error(Exception e) {
        // Shows the full stack trace text in a scUtility text pane owned by this frame. It is
        // called from the report thread as well as from event handlers.
        StringWriter sw = new StringWriter();
        PrintWriter p = new PrintWriter(sw);
        e.printStackTrace(p);
        scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);
    }

    //-----------------------------------------------------------------------
    public int[] getSummary(JTable atRptTable) {
        // All eight counts start at zero, which is what a null table returns.
        int temp[] = new int[8];

        if (atRptTable == null)
            return temp;

        String reportU = "0", reportH = "0", reportOP = "0", reportND = "0", reportE = "0", reportS = "0", reportO = "0", reportF = "0";
        // ONLY GETTING VALUES FOR GRAND TOTAL COLUMN
        for (int i = 0; i < atRptTable.getRowCount(); i++) {
            reportF = atRptTable.getValueAt(i, 2).toString().trim();

            // Cells of one or two characters are padded on the left to three characters, and blank
            // or "0" cells become three spaces. The trim before parsing removes the padding again.
            if (reportF.equals("") | (reportF.equals(null)) | (reportF.equals("0"))) {
            } else {

                if (reportF.length() == 3) {
                    reportF = atRptTable.getValueAt(i, 2).toString().trim();
                } else if (reportF.length() == 2) {
                    reportF = " " + atRptTable.getValueAt(i, 2).toString().trim();
                } else if (reportF.length() == 1) {
                    reportF = "  " + atRptTable.getValueAt(i, 2).toString().trim();
                } else if (reportF.length() == 0) {
                    reportF = "   ";
                }
                // G.T SUMMARY - F
            }

            if (reportF.equals("") | (reportF.equals(null)) | (reportF.equals("0"))) {
                reportF = "   ";
            }

            reportH = atRptTable.getValueAt(i, 3).toString().trim();

            if (reportH.equals("") | (reportH.equals(null)) | (reportH.equals("0"))) {
            } else {
                if (reportH.length() == 3) {
                    reportH = atRptTable.getValueAt(i, 3).toString().trim();
                } else if (reportH.length() == 2) {
                    reportH = " " + atRptTable.getValueAt(i, 3).toString().trim();
                } else if (reportH.length() == 1) {
                    reportH = "  " + atRptTable.getValueAt(i, 3).toString().trim();
                } else if (reportH.length() == 0) {
                    reportH = "   ";
                }
                // G.T SUMMARY - H
            }

            if (reportH.equals("") | (reportH.equals(null)) | (reportH.equals("0"))) {
                reportH = "   ";
            }

            reportO = atRptTable.getValueAt(i, 4).toString().trim();

            if (reportO.equals("") | (reportO.equals(null)) | (reportO.equals("0"))) {
            } else {
                if (reportO.length() == 3) {
                    reportO = atRptTable.getValueAt(i, 4).toString().trim();
                } else if (reportO.length() == 2) {
                    reportO = " " + atRptTable.getValueAt(i, 4).toString().trim();
                } else if (reportO.length() == 1) {
                    reportO = "  " + atRptTable.getValueAt(i, 4).toString().trim();
                } else if (reportO.length() == 0) {
                    reportO = "   ";
                }
                // G.T SUMMARY - O
            }

            if (reportO.equals("") | (reportO.equals(null)) | (reportO.equals("0"))) {
                reportO = "   ";
            }

            reportU = atRptTable.getValueAt(i, 5).toString().trim();

            if (reportU.equals("") | (reportU.equals(null)) | (reportU.equals("0"))) {
            } else {
                if (reportU.length() == 3) {
                    reportU = atRptTable.getValueAt(i, 5).toString().trim();
                } else if (reportU.length() == 2) {
                    reportU = " " + atRptTable.getValueAt(i, 5).toString().trim();
                } else if (reportU.length() == 1) {
                    reportU = "  " + atRptTable.getValueAt(i, 5).toString().trim();
                } else if (reportU.length() == 0) {
                    reportU = "   ";
                }
                // G.T SUMMARY - U
            }

            if (reportU.equals("") | (reportU.equals(null)) | (reportU.equals("0"))) {
                reportU = "   ";

            }

            reportS = atRptTable.getValueAt(i, 6).toString().trim();

            if (reportS.equals("") | (reportS.equals(null)) | (reportS.equals("0"))) {
            } else {
                if (reportS.length() == 3) {
                    reportS = atRptTable.getValueAt(i, 6).toString().trim();
                } else if (reportS.length() == 2) {
                    reportS = " " + atRptTable.getValueAt(i, 6).toString().trim();
                } else if (reportS.length() == 1) {
                    reportS = "  " + atRptTable.getValueAt(i, 6).toString().trim();
                } else if (reportS.length() == 0) {
                    reportS = "   ";
                }
                // G.T SUMMARY - S
            }

            if (reportS.equals("") | (reportS.equals(null)) | (reportS.equals("0"))) {
                reportS = "   ";
            }

            reportE = atRptTable.getValueAt(i, 7).toString().trim();

            if (reportE.equals("") | (reportE.equals(null)) | (reportE.equals("0"))) {
            } else {
                if (reportE.length() == 3) {
                    reportE = atRptTable.getValueAt(i, 7).toString().trim();
                } else if (reportE.length() == 2) {
                    reportE = " " + atRptTable.getValueAt(i, 7).toString().trim();
                } else if (reportE.length() == 1) {
                    reportE = "  " + atRptTable.getValueAt(i, 7).toString().trim();
                } else if (reportE.length() == 0) {
                    reportE = "   ";
                }
                // G.T SUMMARY - E
            }

            if (reportE.equals("") | (reportE.equals(null)) | (reportE.equals("0"))) {
                reportE = "   ";
            }

            reportND = atRptTable.getValueAt(i, 8).toString().trim();

            if (reportND.equals("") | (reportND.equals(null)) | (reportND.equals("0"))) {
            } else {
                if (reportND.length() == 3) {
                    reportND = atRptTable.getValueAt(i, 8).toString().trim();
                } else if (reportND.length() == 2) {
                    reportND = " " + atRptTable.getValueAt(i, 8).toString().trim();
                } else if (reportND.length() == 1) {
                    reportND = "  " + atRptTable.getValueAt(i, 8).toString().trim();
                } else if (reportND.length() == 0) {
                    reportND = "   ";
                }
                // G.T SUMMARY - ND
            }

            if (reportND.equals("") | (reportND.equals(null)) | (reportND.equals("0"))) {
                reportND = "   ";
            }

            reportOP = atRptTable.getValueAt(i, 9).toString().trim();

            if (reportOP.equals("") | (reportOP.equals(null)) | (reportOP.equals("0"))) {
            } else {
                if (reportOP.length() == 3) {
                    reportOP = atRptTable.getValueAt(i, 9).toString().trim();
                } else if (reportOP.length() == 2) {
                    reportOP = " " + atRptTable.getValueAt(i, 9).toString().trim();
                } else if (reportOP.length() == 1) {
                    reportOP = "  " + atRptTable.getValueAt(i, 9).toString().trim();
                } else if (reportOP.length() == 0) {
                    reportOP = "   ";
                }
                // G.T SUMMARY - OP
            }

            if (reportOP.equals("") | (reportOP.equals(null)) | (reportOP.equals("0"))) {
                reportOP = "   ";
            }

        } // for

        // For example, a last row with F "12" and H "3" gives temp[0] = 12 and temp[1] = 3. Values
        // longer than three characters are parsed as read.
        temp[0] = scUtility.parseInt(reportF.trim()); //F
        temp[1] = scUtility.parseInt(reportH.trim()); //H
        temp[2] = scUtility.parseInt(reportO.trim()); //O
        temp[3] = scUtility.parseInt(reportU.trim()); //U
        temp[4] = scUtility.parseInt(reportS.trim()); //S
        temp[5] = scUtility.parseInt(reportE.trim()); //E
        temp[6] = scUtility.parseInt(reportND.trim()); //ND
        temp[7] = scUtility.parseInt(reportOP.trim()); //OP

        return temp;

    }

    //-----------------------------------------------------------------------
    class Rend extends DefaultTableCellRenderer {
        /**
         * Integer 0 is shown as empty text. Every other value, such as a nonzero count, goes to
         * the default renderer.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                                                       boolean hasFocus, int row, int column) {
            if (value instanceof Integer) {
                if (((Integer) value).intValue() == 0) {
                    setText("");
                    return this;
                } else
                    return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            } else
                return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        }
    }

}//class
