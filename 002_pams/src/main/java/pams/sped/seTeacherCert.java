/*
 * Builds a two-tab report that checks special education service providers against personnel
 * site-position and certification records. The constructor loads the race code tables and queries
 * every service active on the as-of date into the shared cursor rs. It then opens the report
 * window, whose background thread walks that cursor and looks up each student in the student
 * master. The thread applies the school, sex, grade, race and public/private filters and puts each
 * student either in the NOT COUNTED tab or in classV. Counted students are grouped under a
 * provider, school and category key in teachListV, with parallel vectors holding each key's
 * student count and its list of student entries. A second pass turns each key into a COUNTED row;
 * clicking that row's # STU cell opens a detail window built from classV and the parallel vectors.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;
import javax.swing.table.DefaultTableCellRenderer;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.stButton;
import pams.misc.statusbar.StatusBar;

import resource.ResourceManager;

/**
 * Does all of its work from the constructor: it opens the database, fills rs, builds the report
 * frame and starts the thread that loads both tables, so an instance is not shown or reused as a
 * dialog itself.
 */
public class seTeacherCert extends JDialog {

    /**
     * Shared cursor filled by mfpquerySER or execQuery and read by the loading thread and by
     * fixedLenRptStr, which reads the thread's current row by column position. Whichever method
     * assigns it last replaces the cursor for all of them.
     */
    private ResultSet rs;
    private Connection con;
    private DBConnection dbCon;
    DataLink dlink = null;
    private ResourceManager rm = new ResourceManager();
    private Color green = new Color(102, 153, 153);
    private Color white = new Color(255, 255, 255);
    private Color lgtyellow = new Color(250, 251, 206);
    private Color aqua = new Color(204, 255, 255);
    private Color lgtgreen = new Color(204, 255, 204);
    private JFrame selectFrame;
    private String year, districtS;
    /**
     * As-of date as text, bound into SQL with Types.OTHER or pasted into the IEP query. When it is
     * empty, the student master lookup drops its enrollment-date condition and the three
     * parameters that go with it.
     */
    private String ASOFDATE = "";
    private Vector optGradeV, optRaceV, optSexV,
            optSchV; //IEP options to filter data
    private String presentDatabaseS = "CURRENT";
    private Date asofdateD;
    private String allSchools = "";
    private String rptTitleS, distTitleS;
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
    private Calendar todayC = new GregorianCalendar();
    private String[][] race, race2;
    private HashMap schInit;
    private DefaultTableCellRenderer renderGreenColor, renderBlueColor,
            renderYellowColor;
    private seMfpCount mfp[];
    private String[][] mfpS = new String[32][12];
    private int[][] mfpcounter = new int[32][12];
    private Toolkit tk = Toolkit.getDefaultToolkit();
    private seMisc spedMisc;
    JFrame parent;
    /**
     * Entries are strings of the form "provider : school : category" written by getStudentCount.
     * An entry's index is also its index in teacherActionIV and teacherActionSV, and that index
     * plus one is the TOTAL value of its COUNTED row.
     */
    private Vector teachListV = new Vector(1, 1); //build non-dup list of teachers
    /**
     * teacherActionIV holds each key's student count as a decimal string, and teacherActionSV
     * holds the key's accumulated " , sidno : school : provider : service" list. Both are kept
     * index-aligned with teachListV.
     */
    private Vector //build a vector to hold number of students way each provider services student and the group they are at
            teacherActionIV = new Vector(1, 1),
            teacherActionSV = new Vector(1, 1),
            teacherActionValueV = new Vector(1, 1);
    private int[] teacherActionI;
    private String[] teacherActionS, teacherActionValueS, teachListS;
    /**
     * One seMfpCount for every counted student, in the order rs was read; tableRepInfo scans its
     * first numStu elements.
     */
    private Vector classV = new Vector(1, 1);
    /**
     * Side output of getHRSite. The caller reads it straight after each call to fill the HR ERRORS
     * column, and it is reset to "" before each call.
     */
    private String hrErrorS = "";
    private progressBarTest pbt;
    private int rowCount = 0;
    /**
     * Index 0 is the COUNTED table and index 1 the NOT COUNTED table; modelLegend holds the
     * matching models into which the thread inserts rows.
     */
    private JTable[] masterTableArray;
    private myTableHide[] modelLegend;
    /**
     * One flag per table. Each is false while that table is loading and set true when its rows are
     * complete, when loading fails or when the window is closed.
     */
    private boolean[] endTableArray;
    private StatusBar statusPanel;
    private int pbarMax = 0;
    private int pbarValue = 0;
        private boolean serSystem=false;  
        /**
         * Maps the first three characters of a school value to the text shown in the SCHOOL
         * column; it is consulted only when districtS is "009".
         */
        private HashMap CaddoSchool = new HashMap();
    /**
     * Constructor for the seTeacherCert object
     */
        public seTeacherCert(JFrame parent, String y, String district, String options, String rptTitle,
            String distTitle, String optSpedQuery, Vector optGradeV, Vector optRaceV, Vector optSexV,
            Vector optSchV, String ASOFDATE, String presentDatabaseS, Date asofdateD, String query,
            String allSchools, String[] emp, boolean empsub, int numemps, boolean serSystem,HashMap CaddoSch) {
        // The connection is opened first because DataLink and every query in this class go through
        // con.
        dbCon = new DBConnection();
        con = dbCon.openDB();
        dlink = new DataLink(con);
        this.serSystem=serSystem;
        year = y;
        districtS = district;
        this.parent = parent;
        spedMisc = new seMisc(emp, empsub, numemps, districtS, year);
        this.optGradeV = optGradeV;
        this.optSexV = optSexV;
        this.optRaceV = optRaceV;
        this.optSchV = optSchV;
        this.ASOFDATE = ASOFDATE;
        this.presentDatabaseS = presentDatabaseS;
        this.asofdateD = asofdateD;
        this.allSchools = allSchools;
        rptTitleS = rptTitle;
        distTitleS = distTitle;
        CaddoSchool=CaddoSch;
        // The field todayC now holds the as-of date; the methods that need it build their own
        // local calendar from asofdateD.
        todayC.setTime(asofdateD);

        // The order matters: race2 must be loaded before the thread maps ethnic codes, and rs must
        // be filled by mfpquerySER before tableTeacherCertSer starts the thread that reads it.
        translateCodes();
       
         mfpquerySER();

       tableTeacherCertSer();
    }

    /**
     * Builds an eight-character year-month-day string. Calendar.MONTH counts from zero, so it is
     * incremented first, and a month or day below 10 gets a leading zero: month index 2 and day 5
     * give "03" and "05" after the four-digit year.
     */
    private String dateString(Calendar cal) {
        String str = "";
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        month++;
        int day = cal.get(Calendar.DATE);
        String strMon = "", strDay = "";
        if (month < 10) {
            strMon = "0" + month;
        } else {
            strMon = "" + month;
        }
        if (day < 10) {
            strDay = "0" + day;
        } else {
            strDay = "" + day;
        }
        str = "" + year + strMon + strDay;
        return str;
    }

 
   

    /**
     * Selects each distinct provider, student and service row whose service started on or before
     * ASOFDATE and either has no termination date or ends on or after it, limited to students of
     * districtS. It leaves the cursor in rs sorted by last and first name. The column order is
     * relied on: the thread reads column 1 as the last name, and fixedLenRptStr reads columns 2 to
     * 4 by position.
     */
    private void mfpquerySER() {
        String query = "";
        Calendar todayC = new GregorianCalendar();
        todayC.setTime(asofdateD);
        String todayS = dateString(todayC);

        query = "SELECT distinct specialedservices.selname, specialedservices.sefname, "
                + " specialedservices.semidname, specialedservices.sesuffix,"
                + " specialedservices.seservicecode, specialedservices.seservprovnum, "
                + " specialedservices.sesidno, specialedservices.seservprovcatcode"
                + " FROM specialedservices, specialed WHERE "
                + "specialedservices.seservstartdate <= ? AND "
                + "(specialedservices.seservterminationdate is null "
                + "OR specialedservices.seservterminationdate >= ?)"
                + " AND specialedservices.sesidno = specialed.sesidno AND "
                + "specialed.sedistrict = ?"
                + " ORDER BY selname, sefname";

        System.out.println(query);
        try {
            // With no connection only a message is shown and rs keeps its earlier value, null on
            // first use, so the thread then reports that no records were found.
            if (con == null) {
                String message = "The connection to the database has been lost, "
                        + "restart application. "
                        + "Contact your system administrator if problem persists.";
                JOptionPane.showMessageDialog(null, message);
            } else {
                PreparedStatement pstmt = prepareQuery(query);
                // Both date markers get the same ASOFDATE text. Types.OTHER leaves the conversion
                // of that text to a date to the database.
                pstmt.setObject(1, ASOFDATE, Types.OTHER);
                pstmt.setObject(2, ASOFDATE, Types.OTHER);
                pstmt.setString(3, districtS);
                rs = pstmt.executeQuery();
            }
            if(rs==null){
                System.out.println("Table not found.");
            }
        } catch (SQLException e) {
            // A failed statement can chain further exceptions through getNextException; each one
            // gets its own error dialog.
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Scroll-insensitive cursors are required because callers jump to last() to count rows or to
     * take the final row, and then call first() to rewind. A forward-only result set would reject
     * those calls.
     */
    private PreparedStatement prepareQuery(String query) throws SQLException {
        return con.prepareStatement(query, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    }

    /**
     * Runs a plain SQL string through DataLink and stores the result in the shared rs, replacing
     * any cursor a caller may still be reading.
     */
    private void execQuery(String query) {
        try {
            if (con == null) {
                String message = "The connection to the database has been lost, "
                        + "restart application. "
                        + "Contact your system administrator if problem persists.";
                JOptionPane.showMessageDialog(null, message);
            }
            rs = dlink.executeQuery(query,false);
            if(rs==null){
                System.out.println("Table not found.");
            }
        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Attaches a mouse listener to the COUNTED table that reacts only to presses in the # STU
     * column. The row is identified by its TOTAL cell rather than by its position in the view,
     * because TOTAL holds the teachListV index plus one: a TOTAL of "4" selects index 3 of
     * teacherActionSV.
     */
    private void teacherTableListen(JTable tempTable, int numStu) {

        final JTable tTable = tempTable;
        final int numStudent = numStu;
        tempTable.addMouseListener(new MouseAdapter() {

            public void mousePressed(MouseEvent me) {
                int col = tTable.getSelectedColumn();
                int row = tTable.getSelectedRow();
                String colName = tTable.getColumnName(col);
                int totalPos = 0;
                if (colName.equals("# STU")) {
                    int rowNumber = -1;
                    String rowNumberS = "";
                    // The TOTAL column is found by name on every press, so its position does not
                    // matter; if no column has that name, totalPos stays 0 and the first column is
                    // read instead.
                    int numberOfColumns = tTable.getColumnCount();
                    for (int i = 0; i < numberOfColumns; i++) {
                        String tempName = tTable.getColumnName(i);
                        if (tempName.equals("TOTAL")) {
                            totalPos = i;
                            break;
                        }
                    }
                    rowNumberS = tTable.getValueAt(row, totalPos).toString();
                    rowNumber = Integer.parseInt(rowNumberS) - 1;

                    // tableRepInfo runs synchronously on the event thread, so a wait cursor is
                    // shown until the detail window has been built.
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    tableRepInfo(rowNumber, col, numStudent, tTable);
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
            }
        });
    }

    
    /**
     * Compares the provider's certification list for this district with the allowed areas returned
     * by spedMisc.certificationArea(service). It returns "Y area" for the first held area that is
     * allowed, "? list" when the provider holds areas but none of them is allowed, and "N" when
     * there is no record or the list is blank. For example, held "A, B" and allowed "B,C" give "Y
     * B".
     */
    private String getHRCert(String ssn, String service) {
        String certS = "";
        try { //returns either Y  N or ? which indicates they have one cert, but not necessary for this service
            String query = "SELECT distinct pecertarea FROM personalinfo WHERE pessn = ? and pedistrict = ?";
            ResultSet teachRs = null;
            PreparedStatement pstmt = prepareQuery(query);
            pstmt.setString(1, ssn);
            pstmt.setString(2, districtS);
            teachRs = pstmt.executeQuery();
            // Because of DISTINCT and last(), when several different certification values exist
            // only the value on the final row is examined.
            if (teachRs.last()) {
                certS = makeString(teachRs.getString("pecertarea"));
                String allowableCert = spedMisc.certificationArea(service);
                Vector allowV = new Vector(1, 1);
                StringTokenizer stk;
                String areaS = "";
                // The allowed list is split on commas and each area trimmed. countTk bounds the
                // inner loop so that every held area is compared with every allowed one.
                stk = new StringTokenizer(allowableCert, ",");
                int countTk = stk.countTokens();
                while (stk.hasMoreTokens()) {
                    areaS = makeString(stk.nextToken());
                    allowV.addElement(areaS);
                }

                stk = new StringTokenizer(certS, ",");
                areaS = "";
                while (stk.hasMoreTokens()) {
                    areaS = makeString(stk.nextToken());
                    for (int k = 0; k < countTk; k++) {
                        if (areaS.equals(allowV.get(k).toString())) {
                            System.out.println("teacher is certified");
                            certS = "Y" + " " + areaS;
                            return certS;
                        }
                    }
                }
                // This point is reached only when no held area matched; an empty certification
                // value counts as having no certification.
                if (certS.equals("")) {
                    certS = "N";
                } else {
                    certS = "?" + " " + certS;
                    return certS;
                }
            } else {
                certS = "N";
            }
        } catch (SQLException se) {
            String message = "getHRCert() SQL Exception: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        return certS;
    }

    /**
     * Chooses the required obj and func pair from the provider category code, with a default pair
     * for any other code. It then looks for a site-position row active on asofdateD at site
     * districtS plus school, and returns true when the last such row carries exactly that pair.
     * For category "21" or blank, any row counts. Every non-matching outcome, and the "21" or
     * blank case, writes an explanation into hrErrorS.
     */
    private boolean getHRSite(String ssn, String school, String provCode) {
        boolean teacher = false;
        try {
            String[] s = new String[2];
            // Category-to-pair table: "13" and "14" share one pair, "15" and "18" share another,
            // and every code not listed falls to the final else.
            if (provCode.equals("1")) {
                s[0] = "113";
                s[1] = "1210";
            } else if (provCode.equals("3")) {
                s[0] = "113";
                s[1] = "2132";
            } else if (provCode.equals("6")) {
                s[0] = "112";
                s[1] = "1210";
            } else if (provCode.equals("7")) {
                s[0] = "113";
                s[1] = "2153";
            } else if (provCode.equals("10")) {
                s[0] = "113";
                s[1] = "2134";
            } else if (provCode.equals("13") || provCode.equals("14")) {
                s[0] = "113";
                s[1] = "2113";
            } else if (provCode.equals("15") || provCode.equals("18")) {
                s[0] = "113";
                s[1] = "2140";
            } else if (provCode.equals("19")) {
                s[0] = "113";
                s[1] = "2122";
            } else {
                //settings for any other provider category
                s[0] = "113";
                s[1] = "2190";
            }
            String query = "SELECT distinct pessn, ref, site, obj, func FROM personalinfo, pesitpos WHERE personalinfo.recnum = ref"
                    + " and begindate <= ? AND "
                    + "enddate >= ? AND site = ? AND "
                    + "pessn = ?";
            ResultSet teachRs = null;
            PreparedStatement pstmt = prepareQuery(query);
            pstmt.setObject(1, String.valueOf(asofdateD), Types.OTHER);
            pstmt.setObject(2, String.valueOf(asofdateD), Types.OTHER);
            // The site column holds the district code followed by the school value, so district
            // "001" with school "AB" looks for site "001AB".
            pstmt.setString(3, districtS + school);
            pstmt.setString(4, ssn);
            teachRs = pstmt.executeQuery();
            if (teachRs.last()) {
                String objCode = makeString(teachRs.getString("obj"));
                String funcCode = makeString(teachRs.getString("func"));
                // For category "21" or blank, any site row is accepted, and hrErrorS still records
                // the obj and func codes that were found.
                if (provCode.equals("21") || provCode.equals("")) {
                    hrErrorS = "Have obj=" + objCode + " func=" + funcCode + ". ";
                    return true;
                } else if (objCode.equals(s[0]) && funcCode.equals(s[1])) {
                    teacher = true;
                    return teacher;
                } else {
                    hrErrorS = "Have obj=" + objCode + " func=" + funcCode + ". "
                            + "Need obj=" + s[0] + " func=" + s[1] + ". ";
                }
            } else {
                // For category "21" or blank, the "Need" part is dropped from the message because
                // those categories have no required pair, and false is returned.
                hrErrorS = "There is no obj func code. "
                        + "Need obj=" + s[0] + " func=" + s[1] + ".";
                if (provCode.equals("21") || provCode.equals("")) {
                    hrErrorS = "There is no obj func code. ";
                    return false;
                }
            }
        } catch (SQLException se) {
            String message = "getHRSite() SQL Exception: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        return teacher;
    }

    /**THIS IS THE TABLE PANEL WITH ALL THE COLUMNS FOR ALL RECORDS */
    private void tableTeacherCertSer() {
        // Builds two empty tables, the tab pane, the buttons and the frame on the calling thread,
        // then starts a background thread that fills both tables from rs. The thread adds rows
        // through modelLegend and insertRow, and the status bar reports its progress.
        Border STATUS_BORDER = new CompoundBorder(new MatteBorder(0, 0, 1, 1, Color.white),
                new MatteBorder(1, 1, 0, 0, Color.darkGray));

        statusPanel = new StatusBar(new Color(215, 220, 223), new Color(0, 51, 102), STATUS_BORDER);


        // Headers and tooltips are comma-separated strings split by spedMisc.createTableHeaders.
        // The widths and colors arrays need one entry per header: 8 for the COUNTED table and 12
        // for the NOT COUNTED table.
        String stHeaders = "PROVIDER, PROVIDER CATEGORY, # STU, SCHOOL,HR POS, HR CERT, HR ERRORS, TOTAL";

        String stTooltip = "PROVIDER NAME OR SSN, PROVIDER CATEGORY, NUMBER OF STUDENTS RECEIVING SERVICE AT SITE BY PROVIDER, SCHOOL SITE, " +
                "DOES TEACHER HAVE H.R. SITE POS RECORD FOR THIS SITE AND SERVICE?, DOES TEACHER HAVE H.R. CERTIFICATION TO OFFER THIS SERVICE?, " +
                "H.R. ERRORS, TOTAL";
        
        Vector headerV = new Vector(1, 1);
        headerV = spedMisc.createTableHeaders(stHeaders, headerV);
        Vector tipsV = new Vector(1, 1);
        tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);
        int[] widths = {168, 154, 56, 63, 56, 98, 350, 56};
        Color[] colors = {aqua, white, lgtyellow, white, lgtgreen, lgtgreen, lgtgreen, white};
        Vector data1V = new Vector(1, 1);

        String stHeadersNC = "STUDENT NAME, SIDNO, SCHOOL, R, S, GR, DOB, AGE, EXCEPT, PROVIDER, SERVICE, ERROR REASON";
        String stTooltipNC = "STUDENT NAME, SIDNO, SCHOOL, RACE, SEX, GRADE, DOB, AGE, EXCEPTIONALITIES, PROVIDER, SERVICE, ERROR REASON";
        Vector headerNCV = new Vector(1, 1);
        headerNCV = spedMisc.createTableHeaders(stHeadersNC, headerNCV);
        Vector tipsNCV = new Vector(1, 1);
        tipsNCV = spedMisc.createTableHeaders(stTooltipNC, tipsNCV);
        int[] widthsNC = {182, 63, 63, 21, 21, 28, 70, 35, 56, 105, 70, 450};
        Color[] colorsNC = {lgtyellow, white, lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen,
            white, aqua, aqua, lgtyellow};
        Vector data2V = new Vector(1, 1);

        final JPanel[] tablePanel = new JPanel[2];


        JScrollPane[] tScroll = new JScrollPane[2];
        modelLegend = new myTableHide[2];

        // Both models are created from empty data vectors, so each table starts with headers only
        // and gets its rows later through insertRow.
        Object[][] obj1 = VOV2MDObjectArray.fixVector(data1V, data1V.size(), headerV.size());
        modelLegend[0] = new myTableHide(obj1, headerV);
        Object[][] obj2 = VOV2MDObjectArray.fixVector(data2V, data2V.size(), headerNCV.size());
        modelLegend[1] = new myTableHide(obj2, headerNCV);
        masterTableArray = new JTable[2];
        masterTableArray[0] = spedMisc.makeTable(data1V, headerV, tipsV, widths, colors, modelLegend[0]);
        masterTableArray[1] = spedMisc.makeTable(data2V, headerNCV, tipsNCV, widthsNC, colorsNC, modelLegend[1]);

        for (int i = 0; i < 2; i++) {
            tablePanel[i] = new JPanel(new GridLayout(1, 1));
            tScroll[i] = new JScrollPane(masterTableArray[i],
                    JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                    JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            tablePanel[i].add(tScroll[i]);
        }

        JTabbedPane jtp = new JTabbedPane();
        jtp.addTab("COUNTED", tablePanel[0]);
        jtp.addTab("NOT COUNTED", tablePanel[1]);

        JPanel centerPanel = new JPanel(new BorderLayout());
        centerPanel.add(jtp, BorderLayout.CENTER);
        // Both tables are marked as still loading before any button or thread can set them
        // finished.
        endTableArray = new boolean[2];
        for (int i = 0; i < 2; i++) {
            endTableArray[i] = false;
        }
        stButton tableButton[] = new stButton[4];
        tableButton[0] = new stButton("PRINT", "Print the table");
        tableButton[1] = new stButton("CLOSE", "Close the table");
        tableButton[2] = new stButton("HELP", "Review Help From Online Manual");
        tableButton[3] = new stButton("TERMS", "Display terms of use");
        for (int i = 0; i < 4; i++) {
            tableButton[i].setPreferredSize(new Dimension(150, 20));
        }
        final JTextField foot = new JTextField();

        /** print table */
        tableButton[0].addActionListener(new ActionListener() {

            //Listen for print request
            public void actionPerformed(ActionEvent ae) {
                // The footer text comes from the foot field. The selected tab decides which table
                // and which subheading are passed to miscPrintJasperReport, and the remaining
                // layout slots are passed as empty strings apart from the year and district line
                // and the program name.
                String footer = makeString(foot.getText().toString());
                String header = "TEACHER CERTIFICATION";
                 
                String reportSubNameS = "";
                String headerS = "";
                String subheaderS = "";
                String left1S = "";
                String left2S = "";
                String left3S = "";
                String right1S = "";
                String right2S = "";
                String footleft1S = "";
                String footleft2S = "";
                String footright1S = "";
                String optionsSelectedS[] = new String[5];
                for (int i = 0; i < 5; i++) {
                    optionsSelectedS[i] = "";
                }
                // Tab index 0 is COUNTED and index 1 is NOT COUNTED; any other index prints
                // nothing.
                int count = jtp.getSelectedIndex();
               String program = "seTeacherCert";
               String yearDist = new String("Year: " + year + "  District: " + districtS);

                headerS = header;

                left1S = yearDist;

                right2S = program;
                footleft2S = footer;

                if (count == 0) { //counted
                    reportSubNameS = "COUNTED";
                    subheaderS = reportSubNameS;
                   int[] rowPrint = masterTableArray[0].getSelectedRows();
                    boolean row = true;
                    int lastCount = masterTableArray[0].getSelectedRowCount();
                    if (rowPrint.length == 0) {
                        for (int i = 0; i < lastCount; i++) {
                            rowPrint[i] = i;
                        }
                        row = false;
                    }
                    miscPrintJasperReport printTable = new miscPrintJasperReport(masterTableArray[0], 1, headerS, subheaderS,
                        left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);

                } else if (count == 1) { //not counted
                    reportSubNameS = "NOT COUNTED";
                    subheaderS = reportSubNameS;
                    int[] rowPrint = masterTableArray[1].getSelectedRows();
                    boolean row = true;
                    
                    int lastCount = masterTableArray[1].getSelectedRowCount();
                    if (rowPrint.length == 0) {
                        for (int i = 0; i < lastCount; i++) {
                            rowPrint[i] = i;
                        }
                        row = false;
                    }
                    miscPrintJasperReport printTable = new miscPrintJasperReport(masterTableArray[1], 1, headerS, subheaderS,
                        left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);
                }
            }
        });

        tableButton[1].addActionListener(new ActionListener() {

            //Listen for 'close table' request
            public void actionPerformed(ActionEvent ae) {
                // Closing marks both tables finished, disposes the report frame and drops the
                // status bar reference.
                for (int i = 0; i < 2; i++) {
                    endTableArray[i] = true;
                }
                selectFrame.dispose();
                statusPanel = null;
            }
        });
//Listen for help request
        tableButton[2].addActionListener(new ActionListener() {

            // Shows a wait cursor while the help screen for the special education reports opens.
            public void actionPerformed(ActionEvent ae) {
                setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
                new ApplicationHelpScreen("helpspedreports");
                setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
            }
        });

        tableButton[3].addActionListener(new ActionListener() {

            // Any failure while opening the terms screen is only printed to the console.
            public void actionPerformed(ActionEvent e) {
                try {
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    miscDoTerms helptc = new miscDoTerms();
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } catch (Exception termsEx) {
                    System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                }
            }
        });


        // Any frame left from an earlier build is disposed before a new one is created.
        if (selectFrame != null) {
            selectFrame.dispose();
            selectFrame = null;
        }
        selectFrame = new JFrame();
        selectFrame.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent we) {
                selectFrame.dispose();
                for (int i = 0; i < 2; i++) {
                    endTableArray[i] = true;
                }
                statusPanel = null;
            }
        });


        // spedMisc.buildSPEDTableStatus receives the tabs, the buttons, the footer field and the
        // status bar, and places them in selectFrame.
        spedMisc.buildSPEDTableStatus(selectFrame, centerPanel, tableButton, foot,  "TEACHER CERTIFICATION", statusPanel);

        ImageIcon gears = new ImageIcon(Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/gears.gif")).getScaledInstance(20, -1, java.awt.Image.SCALE_REPLICATE));
        ImageIcon gearsDone = new ImageIcon(Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/gears_f09.gif")).getScaledInstance(20, -1, java.awt.Image.SCALE_REPLICATE));
        String statMessage = "<html><B><I><FONT SIZE='+1' COLOR='blue'>ED</FONT><FONT COLOR='red'>GEAR</FONT></I><FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>";
        // Resets the progress counters before the loading thread starts.
        pbarMax = 0;
        pbarValue = 0;
        // Shows the working icon and paints it at once, so it is visible before the thread begins
        // sending progress updates.
        statusPanel.setText(gears);
        statusPanel.paint(statusPanel.getGraphics());
        statusPanel.revalidate();
        endTableArray[0] = false;
        endTableArray[1] = false;
        // All row processing from here runs on a separate thread, so the frame can appear while
        // rows are still being inserted into the models.
        Thread startTable = new Thread() {

            public void run() {
                try {

                    // A null rs (lost connection or failed query) or an empty result goes to the
                    // else branch, which shows "No records found".
                    if (rs != null && rs.first()) {

                        //create the pbar

                        rs.last();
                        int pbarMax = rs.getRow();
                        statusPanel.setMaximum(pbarMax);
                        statusPanel.setStringPainted(true);
                        rs.first();
                        int counter = 0;
                        int ncNumber = 0;
                        mfp = new seMfpCount[rowCount];

                        String sidno = "";
                        String oldsidno = "";
                        String oldteacherSSNS = "";
                        String oldservice = "";
                        String oldschool = "";
                        String printRecord = "";
                        String prime = "";
                        int teacherCount = 0;

                        
                        Calendar todayC = new GregorianCalendar();
                        todayC.setTime(asofdateD);
                      
                        String teacherSSNS = "";


                        boolean noStuMaster = false;
                        boolean outOfRange = false;

                        Vector dataNotCountedV = new Vector(1, 1);

                        int totalCounter = 0;
                        String totalS = "";
                        
                        int leng, age = -1;

                        String stQuery = "";

                        String schoolS = "";
                        int schoolLen = 0;

                        String raceS = "", raceVal = "", ethnic = "";
                        String sexS = "";
                        String gradeS = "";
                        String ageS = "";
                        String dobS = "";
                        String provCodeS = "";

                        String evalS;
                        String iepS;
                        String restOfName;
                        String[] secExceptS = new String[6];
                        boolean countStudent;
                        ResultSet asofRs;

                        Vector schV = optSchV;
                        Vector gradeV = optGradeV;
                        Vector raceV = optRaceV;
                        Vector sexV = optSexV;

                        String asofdateOption = "";
                        // A student counts as enrolled when the entry date is null or on or before
                        // the as-of date, and the leave date is either null or on or after it. The
                        // three markers exist only when ASOFDATE is non-empty, which matches the
                        // parameters 4 to 6 bound below.
                        if (!ASOFDATE.equals("")) {

                            asofdateOption = " AND ( ("
                                    + "(stedate is null OR stedate<=?) "
                                    + "AND stldate is null)"
                                    + " OR "
                                    + "((stedate is null OR " + "stedate<=?) "
                                    + "and (stldate >= ?))"
                                    + " ) ";

                        }

                        // The district marker is always the third parameter, after the sidno and
                        // the year.
                        String stdistOption = " AND stdistrict = ? ";

                         String allExceptionsS = "";
                        //PreparedStatements defined here, well use many many time
                        PreparedStatement pstmtEval = null;
                        

                        
                        //Statement for eval
                        try {
                            //retrieve any completed eval
                            String evalSelectS = "SELECT * "
                                    + "FROM specialedeval WHERE "
                                    + "sesidno = ? "
                                    + "and secomprptdisspvdate is not null "
                                    + "ORDER BY secomprptdisspvdate DESC";
                            // The eval and IEP statements are prepared once, outside the row loop,
                            // and reused for every student. If preparation fails, the variable
                            // stays null and is still passed to spedMisc.
                            pstmtEval = dlink.prepareStatement(evalSelectS,false);
                        } catch (Exception pse) {
                            System.out.println("error in eval select statement");
                        }

                        PreparedStatement pstmtIep = null;
                        
                        //Statement for iep
                        try {
                            //retrieve any completed and even prior to sign date
                            String q1 = "", q2 = "";
                            // The as-of limits are written into the IEP query as text, and only
                            // when asofdateD is non-null. The query has one sesidno marker for
                            // each branch of the UNION, and both branches expose their date as
                            // separsignplcdate so that ORDER BY sorts newest first across both.
                            if (asofdateD != null) {
                                q1 = "AND separsignplcdate <= '" + ASOFDATE + "' ";
                                q2 = "AND seservplandate <= '" + ASOFDATE + "' ";
                            }
                            String iepQueryS = "SELECT case when separsignplcdate is not null then separsignplcdate "
                                    + "else seiepplccommeetdate end as separsignplcdate, "
                                    + "cast(seieptypecode as text), "
                                    + " cast(seplacesrvdetermcode as text), separdeciepplccode, "
                                    + "seassesscode, seiepplccommeetdate, seiepteacher, "
                                    + "securgrade, seassessgradem, seassessgrader "
                                    + "FROM specialediep WHERE sesidno = ? "
                                    + "AND separsignplcdate is not null and seservplandate is null "
                                    + q1
                                    + "UNION "
                                    + "SELECT seservplandate, cast(seservplantype as text), "
                                    + "cast(seservplanplace as text), "
                                    + "separdeciepplccode, seassesscode, seiepplccommeetdate, seiepteacher, "
                                    + "securgrade, seassessgradem, seassessgrader "
                                    + "FROM specialediep WHERE sesidno = ? "
                                    + "AND seservplandate is not null and separsignplcdate is null "
                                    + q2
                                    + "ORDER BY separsignplcdate DESC";
                            pstmtIep = dlink.prepareStatement(iepQueryS,false);
                        } catch (Exception pse) {
                            System.out.println("error in iep select statement");
                        }
                         int processingI = 0;
                        //Print each matching record, count 
                        do {
                            // processingI numbers the rows for the status text, for example
                            // "Processing record 3 of 250 records."
                            processingI++;
                            statusPanel.setText(" Processing record " + (processingI) + " of " + pbarMax + " records.");
                            statusPanel.setValue(processingI);
                            statusPanel.setStringPainted(true);
                            // All per-row values are reset here so a student whose student master
                            // lookup finds nothing does not inherit the previous student's school,
                            // filters or demographics.
                            printRecord = "";
                            noStuMaster = false;
                            outOfRange = false;

                            sidno = makeString(rs.getString("sesidno"));

                            teacherSSNS = makeString(rs.getString("seservprovnum"));
                            
                            String servS = makeString(rs.getString("seservicecode"));
                            
                            provCodeS = makeString(rs.getString("seservprovcatcode"));

                            String nameS = "";


                               schoolS = "";
                               schoolLen = 0;


                                    raceS = "";
                                    raceVal = "";
                                    ethnic = "";
                                    sexS = "";
                                    gradeS = "";
                                    ageS = "";
                                    dobS = "";
                                     allExceptionsS = "";
                                    secExceptS = new String[6];
                                    String except1S = "";
                                    String except2S = "";
                                    restOfName = "";

                                    evalS = "";
                                    iepS = "";

                                    // The empName result is replaced a few steps later by the name
                                    // built from the service row, so the NOT COUNTED name column
                                    // comes from the student's own name fields.
                                    nameS = makeString(spedMisc.empName(teacherSSNS));
                                    

                                    // The last name gets ", " appended when present.
                                    // fixedLenRptStr then fits columns 2 to 4 to 25 minus that
                                    // length, so "SMITH, " (7 characters) leaves 18 for the rest
                                    // and the name part is 25 characters before two trailing
                                    // spaces.
                                    String last1 = makeString(rs.getString(1));
                                    if (!last1.equals("")) {
                                        last1 = last1 + ", ";
                                    }
                                    leng = last1.length();
                                    restOfName = fixedLenRptStr(2, 4, 25 - leng) + "  ";
                                    nameS = makeString(last1 + restOfName);
                                    stQuery = "SELECT stsidno, stedate, stldate, stschool, stethnic, stgender, stgrade, stbirthdate "
                                            + "FROM stu0001 WHERE stsidno = ? "
                                            + "AND styear = ? "
                                            + stdistOption
                                            + asofdateOption
                                            + " ORDER BY stldate";

                                    // The student master is queried once per service row. Only the
                                    // last returned row, ordered by leave date, supplies the
                                    // values used below.
                                    PreparedStatement pstmtStu = prepareQuery(stQuery);
                                    pstmtStu.setString(1, sidno);
                                    pstmtStu.setString(2, year);
                                    pstmtStu.setString(3, districtS);
                                    // The number of markers bound here stays in step with
                                    // asofdateOption, which adds its three markers only when
                                    // ASOFDATE is non-empty.
                                    if (!ASOFDATE.equals("")) {
                                        pstmtStu.setObject(4, ASOFDATE, Types.OTHER);
                                        pstmtStu.setObject(5, ASOFDATE, Types.OTHER);
                                        pstmtStu.setObject(6, ASOFDATE, Types.OTHER);
                                    }
                                    asofRs = pstmtStu.executeQuery();
                                    if (asofRs.last()) {
                                        dobS = makeString(asofRs.getString("stbirthdate"));
                                        Date bdate = asofRs.getDate("stbirthdate");
                                        // The age is kept as a two-digit string, so 7 becomes
                                        // "07"; this keeps ages in order when they are compared as
                                        // text.
                                        age = seMisc.calcAge(bdate, todayC);
                                        ageS = age + "";
                                        ageS = makeString(ageS);
                                        if (age < 10) {
                                            ageS = "0" + age;
                                        } else {
                                            ageS = age + "";
                                        }
                                        schoolS = makeString(asofRs.getString("stschool"));

                                        schoolLen = schoolS.length();


                                        // printRecord gains one "Y" per filter passed, in the
                                        // order school, sex, grade, race, and only "YYYY" is
                                        // counted later. An empty filter vector passes everyone,
                                        // but the school "Y" also requires a non-empty school
                                        // code.
                                        if (schoolS.length() > 0) { //we have a school
                                            if (schV.size() >= 1) {
                                                for (int i = 0; i < schV.size(); i++) {
                                                    String h = makeString(schV.get(i).toString());
                                                    if (h.equals(schoolS)) {
                                                        printRecord += "Y";
                                                        break;
                                                    }
                                                }
                                            } else {
                                                printRecord += "Y";
                                            }
                                        } //Get School

                                        // The raw code is compared with optSchV first; after that,
                                        // schoolS holds the spedMisc.schoolInits form used for
                                        // display and for the provider keys. schoolLen keeps the
                                        // length of the raw code.
                                        schoolS = spedMisc.schoolInits(schoolS);
                                        
                                        sexS = makeString(asofRs.getString("stgender"));
                                        
                                       if (sexV.size() >= 1) {
                                            for (int i = 0; i < sexV.size(); i++) {
                                                String h = makeString(sexV.get(i).toString());
                                                if (h.equals(sexS)) {
                                                    printRecord += "Y";
                                                    break;
                                                }
                                            }
                                        } else {
                                            printRecord += "Y";
                                        } //sex

                                        
                                        gradeS = makeString(asofRs.getString("stgrade"));
                                        
                                        if (gradeV.size() >= 1) {
                                            for (int i = 0; i < gradeV.size(); i++) {
                                                String h = makeString(gradeV.get(i).toString());
                                                if (h.equals(gradeS)) {
                                                    printRecord += "Y";
                                                    break;
                                                }
                                            }
                                        } else {
                                            printRecord += "Y";
                                        } //grade
                                        

                                        raceS = makeString(asofRs.getString("stethnic"));
                                        
                                        // Rows 1 to 5 of race2 are searched, with column 1 as the
                                        // code and column 0 as the display value; row 0 is never
                                        // examined. With no race filter the "Y" is always added,
                                        // and raceVal is set only when the code is found.
                                        if (raceV.size() < 1) {
                                            printRecord += "Y";
                                            for (int i = 0; i < 5; i++) {
                                                String racet = race2[i + 1][1];
                                                if (racet.equals(raceS)) {
                                                    raceVal = race2[i + 1][0];
                                                    break;
                                                }
                                            }
                                        } else {
                                            // With a race filter, a "Y" is added only when the
                                            // student's code is in rows 1 to 5 of race2 and equals
                                            // one of the selected values. The break leaves only
                                            // the inner loop, so every selected value is still
                                            // checked.
                                            for (int j2 = 0; j2 < raceV.size(); j2++) {
                                                for (int i = 0; i < 5; i++) {
                                                    String racet = race2[i + 1][1];
                                                    if (racet.equals(raceS)) {
                                                        
                                                        if (racet.equals(makeString(raceV.get(j2).toString()))) {
                                                            printRecord += "Y";
                                                            raceVal = race2[i + 1][0];
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        } //race
                                    }
                                    // The per-row statement and result are closed before the next
                                    // service row is handled.
                                    asofRs.close();
                                    pstmtStu.close();
                                 

            // get iep and eval values from specialediep and special ed tables
                             Vector iepV = spedMisc.getIepHistoryInfo(sidno, asofdateD, ASOFDATE, pstmtIep);
                            // Element 0 of the IEP vector is the IEP value. In the eval vector,
                            // element 0 is the eval value and elements 1 and 2 are exceptionality
                            // codes, translated by getSerExcept and joined with a space.
                            iepS = iepV.get(0).toString();
                            
                            Vector eval = spedMisc.getEvalHistoryInfo(sidno, asofdateD, ASOFDATE, pstmtEval);
                            prime = eval.get(1).toString();
                              except1S = spedMisc.getSerExcept(prime);
                             except2S = spedMisc.getSerExcept(eval.get(2).toString());
                             allExceptionsS = except1S + " " + except2S;
                            
                            evalS = eval.get(0).toString();
                            
                                      countStudent = true;
                                   //this is needed to filter used to cut down to schools

                        if(allSchools.equals("PUBLIC")){
                              // The public/private choice tests the raw school code length: PUBLIC
                              // drops codes longer than 3 and PRIVATE drops codes shorter than 5.
                              // continue in a do-while jumps to rs.next(), so the student appears
                              // in neither tab. A student with no master row has length 0, so
                              // PRIVATE drops them before the NOT COUNTED check.
                              if(schoolLen > 3){
                                    countStudent = false;
                                   continue;
                                    }
                            } else if(allSchools.equals("PRIVATE")){
                                 if(schoolLen < 5){
                                    countStudent = false;
                                     continue;
                                  }

                            }


                                    // An empty school after the lookup means there was no student
                                    // master row or a blank school. The student goes to NOT
                                    // COUNTED with the reason, and ncNumber keeps those rows in
                                    // reading order.
                                    if (schoolS.equals("")) { //NOt in student master
                                        Vector rowV2 = new Vector(1, 1);
                                        rowV2.add(nameS);
                                        rowV2.add(sidno);
                                        rowV2.add(schoolS);
                                        rowV2.add(raceVal);
                                        rowV2.add(sexS);
                                        rowV2.add(gradeS);
                                        rowV2.add(dobS);
                                        rowV2.add(ageS);
                                        rowV2.add(allExceptionsS);
                                        rowV2.add(spedMisc.empName(teacherSSNS));
                                        rowV2.add(servS);

                                        rowV2.add("No " + year + " Student Master matching SIDNO.");
                                        dataNotCountedV.add(rowV2);
                                        modelLegend[1].insertRow(ncNumber++, rowV2);
                                        countStudent = false;
                                    }


                                    // Only students that passed all four filters are counted; a
                                    // student who fails any filter is left out of both tabs.
                                    if (countStudent) {
                                        if (printRecord.equals("YYYY")) {
                                            classV.addElement(new seMfpCount(sidno, nameS, schoolS, raceS, sexS, gradeS, ageS, dobS, allExceptionsS, teacherSSNS, servS, evalS, iepS));

                                            counter++;

                                            teacherCount += 1;


                                            // getStudentCount registers the provider, school and
                                            // category key and adds this student to that key's
                                            // count and list.
                                            getStudentCount(teacherSSNS, sidno, servS, schoolS, provCodeS);

                                        }
                                    }
                      
                        } while (rs.next());   //one time massage into data structure

                        rs.close();
                       
                        // The progress bar now runs over the keys in teachListV for the second
                        // pass.
                        pbarMax = teachListV.size();
                        statusPanel.setValue(0);
                        statusPanel.setMaximum(pbarMax);

                        masterTableArray[1].repaint();
                        masterTableArray[1].revalidate();
                        statusPanel.getProgressBar().setString("");
                        statusPanel.setText("");
                        statusPanel.setStringPainted(true);


                        // The NOT COUNTED table is complete at this point, before the COUNTED rows
                        // are built.
                        endTableArray[1] = true;
         
                        try {  //final data
                            System.out.println("teachListV.size():" + teachListV.size());
                            Vector finalDataV = new Vector(1, 1);

                            int placeCounter = 0;


                            for (int i = 0; i < teachListV.size(); i++) { //teacherList contains concatenated ssn's
                                System.out.println("i = " + i);
                                Vector rowV = new Vector(1, 1);
                                String teacherSSN = "";
                                String teacherSchool = "";
                                String teacherService = "";
                                 // Each key is split on ':' and the parts trimmed into provider,
                                 // school and category. Since every key has exactly three parts,
                                 // the while body runs once per key.
                                 StringTokenizer seperatorColon = new StringTokenizer(teachListV.get(i).toString(), ":");
                                 while (seperatorColon.hasMoreTokens()) {
                                    teacherSSN = makeString(seperatorColon.nextToken());
                                    teacherSchool = makeString(seperatorColon.nextToken());
                                    teacherService = makeString(seperatorColon.nextToken());
                                     System.out.println("              placeCounter, i = " + placeCounter + ", "+ i);

                                    // The count stored at the same index becomes the # STU cell,
                                    // and a count of "0" is shown blank.
                                    String tempVar = teacherActionIV.get(i).toString();

                                    if(tempVar.equals("0")){
                                        tempVar="";
                                    }
                                    // totalCounter numbers the rows 1, 2, 3 in teachListV order;
                                    // teacherTableListen relies on this to map a clicked row back
                                    // to its key.
                                    totalCounter += 1;
                                    totalS = "" + totalCounter;
                                     String tnameS = spedMisc.empName(teacherSSN) + "  " + teacherSSN;


                                    rowV.addElement(tnameS);
                                   rowV.addElement(spedMisc.supplementalProvCode(teacherService));
                                    rowV.addElement(tempVar);
                                    boolean hrSiteB=false;
                                    // getHRCert runs before hrErrorS is cleared, so the HR ERRORS
                                    // column shows only the message written by getHRSite.
                                    String hrCertS = getHRCert(teacherSSN, teacherService);
                                    hrErrorS="";
                                    String temp="";
                                    // For district "009", the school is displayed through
                                    // CaddoSchool using its first three characters, and the prefix
                                    // itself is kept when the map lacks it. Shorter values are
                                    // shown as they are, and other districts use
                                    // spedMisc.schoolInits.
                                    if(districtS.equals("009")){  
                                        if(teacherSchool.length()>=3){
                                            temp=teacherSchool.substring(0,3).trim();
                                            try{
                                                if(!temp.equals("") && temp!=null){
                                                    if(CaddoSchool.containsKey(temp)){

                                                         temp=CaddoSchool.get(temp).toString().trim();


                                                    }else{
                                                        System.out.println("doesn't contain school");
                                                    }
                                                }

                                            }catch(Exception e){
                                                e.printStackTrace();
                                            }
                                        }else{
                                        temp=teacherSchool;
                                        }
                                    }else{
                                        temp=spedMisc.schoolInits(teacherSchool);
                                    }
                                    // getHRSite receives the school part of the key, not the
                                    // display text, and receives the category part as its provider
                                    // code.
                                    hrSiteB =  getHRSite(teacherSSN, teacherSchool, teacherService);
                                    rowV.addElement(temp);
                                    if(hrSiteB){
                                        rowV.addElement("Y");
                                    }else{
                                        rowV.addElement("N");
                                    }
                                    rowV.addElement(hrCertS);
                                    rowV.addElement(hrErrorS);
                                    rowV.addElement(totalS);
                                    
                                   
                                    // placeCounter inserts the rows in key order, so row position
                                    // and TOTAL agree until the table is sorted.
                                    modelLegend[0].insertRow(placeCounter++, rowV);
                                    
                                }
                                statusPanel.setText(" Processing record " + (i + 1) + " of " + pbarMax + " records.");
                                statusPanel.setValue(i + 1);
                                statusPanel.setStringPainted(true);
                            }
                            

                        } catch (Exception ne) {
                            // Any exception in the second pass ends it and is printed; rows
                            // already inserted stay in the COUNTED table.
                            System.out.println(ne);
                        }
                       masterTableArray[0].repaint();
                         masterTableArray[0].revalidate();
                        statusPanel.setValue(0);
                        statusPanel.getProgressBar().setString("");
                        String statMessage = "<html><B><I><FONT SIZE='+1' COLOR='blue'>ED</FONT><FONT COLOR='red'>GEAR</FONT></I><FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>";
                        // The text is replaced at once by the finished icon through the icon form
                        // of setText.
                        statusPanel.setText(statMessage);

                        statusPanel.setText(gearsDone);
                        statusPanel.setStringPainted(true);
                        endTableArray[0] = true;


                           // The click listener is attached only after the COUNTED table is
                           // filled. counter equals the number of seMfpCount entries in classV, so
                           // tableRepInfo scans every counted student.
                           teacherTableListen(masterTableArray[0], counter); //masterTableArray is the teacher table

                    } else {//no records, error
                        // With no rows, both tables are marked finished and the status bar shows
                        // the finished icon.
                        statusPanel.setValue(0);
                        statusPanel.getProgressBar().setString("");
                        statusPanel.setText("No records found");
                        statusPanel.setText(gearsDone);
                        statusPanel.setStringPainted(true);
                        endTableArray[0] = true;
                        endTableArray[1] = true;
                    }
                } catch (SQLException se) {
                    // A database failure in the first pass shows a dialog and marks both tables
                    // finished, so whatever rows were inserted stay visible.
                    String message = "SQL Exception: " + se.getMessage();
                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                    endTableArray[0] = true;
                    endTableArray[1] = true;

                    statusPanel.setValue(0);
                    statusPanel.getProgressBar().setString("");
                    statusPanel.setText("SQL Exception occurred");


                    statusPanel.setText(gearsDone);
                    statusPanel.setStringPainted(true);

                }

            }
        };
        startTable.start();

        // pack runs straight after the thread starts, while rows are still being loaded.
        pack();
        if (endTableArray[0] && endTableArray[1]) {
            startTable = null;
        }
    }

    /**
     * Keys are "provider : school : category". A new key is appended and the method calls itself
     * once so that the second call finds it. The matching index then has its count and student
     * list updated. Because the new key's index equals the current size of the parallel vectors,
     * insertElementAt appends and keeps all three aligned. Any exception ends the method silently
     * and leaves the vectors as they are.
     */
    private void getStudentCount(String teacherSSNS, String sidnoS, String serviceS, String schoolS, String provCodeS) { //for counting students on table
        try {
            
            // The service code is not part of the key, so one provider at one school with one
            // category shares a single row across different service codes.
            String infoS = teacherSSNS + " : " + schoolS + " : " + provCodeS;
           
           
            boolean tableFind = false;
            if (teachListV.contains(infoS)) { //look for all in position vector, and then in letter vector
                //do not add infoS because teacher code is already in teachList VECTOR
                tableFind = true;
            } else {
                   teachListV.add(infoS);
                    getStudentCount(teacherSSNS, sidnoS, serviceS, schoolS, provCodeS);
                    return;
                    }
            
            String tch = "";
            String sch = "";
            String serv = "";
            
            int tempINumber=0;
            if (tableFind) {
                 // Each entry is tokenized and its trimmed parts compared with the key parts; the
                 // first match is updated and the method returns.
                 for(int i=0; i<teachListV.size();i++){
                    tch="";
                    sch="";
                    serv="";
                    StringTokenizer seperatorColon = new StringTokenizer(teachListV.get(i).toString(), ":");
                    while (seperatorColon.hasMoreTokens()) {
                        tch = makeString(seperatorColon.nextToken());
                        sch = makeString(seperatorColon.nextToken());
                        serv = makeString(seperatorColon.nextToken());
                    }
                    if(tch.equals(teacherSSNS) && sch.equals(schoolS) && serv.equals(provCodeS)){
                       try{
                          // An index already present holds a count that is parsed, incremented and
                          // written back in place. Otherwise this is the key's first student, and
                          // "1" is appended.
                          if(i<teacherActionIV.size()){
                           tempINumber=Integer.parseInt(teacherActionIV.get(i).toString());
                             teacherActionIV.removeElementAt(i);
                          tempINumber++;
                          teacherActionIV.insertElementAt(String.valueOf(tempINumber), i);
                          }else{
                            tempINumber++;
                           teacherActionIV.insertElementAt(String.valueOf(tempINumber), i);
                          }
                         }catch(Exception te){System.out.println(te);}
                          
                          try{
                            String tempAInfoS = "";
                            String temp="";
                            // The same display rule as the COUNTED rows applies, so list entries
                            // hold the displayed school text.
                            if(districtS.equals("009")){
                                  if(schoolS.length()>=3){
									    temp=schoolS.substring(0,3).trim();
                                            try{
                                                if(!temp.equals("") && temp!=null){
                                                    if(CaddoSchool.containsKey(temp)){
                                                        temp=CaddoSchool.get(temp).toString().trim();

                                                    }else{
                                                        System.out.println("doesn't contain school");
                                                    }
                                                }

                                           }catch(Exception e){
                                                e.printStackTrace();
                                           }
                                       }else{
									    temp=schoolS;
									}
                                    }else{
                                        temp=spedMisc.schoolInits(schoolS);
                                    }

                               if(i<teacherActionSV.size()){
                                  tempAInfoS = teacherActionSV.get(i).toString();
                                  teacherActionSV.removeElementAt(i);
                                  // Every student is appended with a " , " prefix, so each stored
                                  // list starts with a separator and yields an empty first token:
                                  // the first two students give " , S1 : X : P : V , S2 : X : P :
                                  // V".
                                  tempAInfoS+=" , "+sidnoS+" : "+temp+" : "+teacherSSNS+" : "+serviceS;
                                 teacherActionSV.insertElementAt(tempAInfoS, i);
                               }else{
                                   tempAInfoS+= " , "+sidnoS+" : "+temp+" : "+teacherSSNS+" : "+serviceS;
                                 teacherActionSV.insertElementAt(tempAInfoS, i);
                                  
                               }
                          }catch (Exception te){
                              System.out.println(te);
                          }
                    
                       return;
                        
                        }
                      
                 }
               
            }
            
        } catch (Exception e) {}
    }
    
    /**
     * Turns null into "" and trims everything else, so absent columns compare as empty strings
     * instead of failing.
     */
    private String makeString(String temp) {
        if (temp == null) {
            temp = "";
        } else {
            temp = temp.trim();
        }
        return temp;
    }

    /**
     * Uses rows as a teachListV index and opens a detail window listing every counted student
     * whose four-part entry appears in that index's teacherActionSV list.
     */
    private void tableRepInfo(int rows, int cols, int numStu, JTable tempTable){
        int row = rows;
        int col = cols;
       

        String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, R, S, GR, AGE, DOB, EXCEPTS, SERVICE, PROVIDER, EVAL, IEP, TOTAL";
        String stTooltip = "STUDENT NAME, STUDENT ID, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, EXCEPTIONALITIES, SERVICE, PROVIDER, EVAL DATE, IEP DATE, TOTAL";
        Vector headerV = new Vector(1, 1);
        headerV = spedMisc.createTableHeaders(stHeaders, headerV);

        Vector tipsV = new Vector(1, 1);
        tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);
        int[] widths = {182, 56, 63, 42, 28, 28, 35, 70, 105, 70, 105, 70, 70, 56};
        Color[] colors = {aqua, white, white, lgtgreen, lgtgreen, lgtgreen, lgtgreen, lgtgreen, white, lgtyellow, lgtyellow, aqua, aqua, white};
        Vector dataV = new Vector(1, 1);
        int counter=0;
        String nameS = "";
        String sID = "";
        String schoolS = "";
        String raceS = "";
        String sexS = "";
        String gradeS = "";
        String ageS = "";
        String dobS = "";
        String exceptS = "";
        String serviceS = "";
        String teacherSSNS = "";
        String evalS = "";
        String iepS = "";
        int count = 0;
        int index = 0;
        // The column is lowered by one here and raised by one when its name is read below, so
        // colName is the clicked column and only "# STU" produces rows.
        col = col - 1;
        char separator = ',';
        // Counts the separators to know how many tokens to take. For " , A , B" the commas sit at
        // positions 1 and 5, and the loop ends with count 3, which matches the three tokens "",
        // "A" and "B".
        do {
            count++;
            index++;
            index = teacherActionSV.get(row).toString().indexOf(separator, index);
        } while (index != -1);
        Vector subStrV = new Vector(1, 1);
        StringTokenizer mfpSidno = new StringTokenizer(teacherActionSV.get(row).toString(), ",");
        // Tokens are trimmed and de-duplicated; the empty first token never equals a student
        // entry, so it adds no row.
        for (int i = 0; i < count; i++) {
            String testString=makeString(mfpSidno.nextToken());
            if (!subStrV.contains(testString)) {
                subStrV.addElement(testString);
            }
        }
        int subCount = subStrV.size();
        String totalS = "";
        int totalCounter = 0;
        System.out.println("col = " + col);
        String colName = tempTable.getColumnName(col + 1);
        int teacherCol = 0;
        for (int k = 0; k < tempTable.getColumnCount(); k++) {
            String rowName = tempTable.getColumnName(k);
            if (rowName.equals("# STU")) {
                teacherCol = k;
                break;
            }
        }
        String teacherSSNSB = tempTable.getValueAt(row, teacherCol).toString();
        System.out.println("colName = " + colName + ", numStu = " + numStu);
        for (int j = 0; j < numStu; j++) {
            // Reads the first numStu counted students, which is all of classV when called from
            // teacherTableListen.
            seMfpCount m2 = (seMfpCount) classV.elementAt(j);
                nameS = m2.name;
                sID = m2.sidno;
                schoolS = m2.school;
                raceS = m2.race;
                sexS = m2.sex;
                gradeS = m2.grade;
                ageS = m2.age;
                dobS = m2.birth;
                exceptS = m2.except;
                serviceS = m2.teacherSSN;
                teacherSSNS = m2.teacher;
                iepS = m2.actionDate;
                evalS = m2.action;

                // The entry is built in the same four-part order that getStudentCount appends, so
                // string equality selects the students belonging to the clicked key.
                String valueS = sID + " : " + schoolS + " : " + teacherSSNS + " : " + serviceS;
                
                if (colName.equals("# STU")) {
                    for (int i = 0; i < subCount; i++) {
                        if (valueS.equals(subStrV.get(i))) {
                            totalCounter += 1;
                            totalS = "" + totalCounter;
                             String temp="";
                            // District "009" schools are shown through CaddoSchool as in the
                            // COUNTED table; other districts show the stored value unchanged.
                            if(districtS.equals("009")){
                                if(schoolS.length()>=3){
                                    temp=schoolS.substring(0,3).trim();
                                    try{
                                        if(!temp.equals("") && temp!=null){
                                        if(CaddoSchool.containsKey(temp)){
                                                temp=CaddoSchool.get(temp).toString().trim();


                                        }else{
                                                System.out.println("doesn't contain school");
                                        }
                                }

                            }catch(Exception e){
                                e.printStackTrace();
                            }
                                    }else{
                                        temp=schoolS;
                                    }
                            }else{
                                temp=schoolS;
                            }
                            Vector rowV = new Vector(1, 1);
                            rowV.addElement(nameS);
                            rowV.addElement(sID);
                            rowV.addElement(temp);
                            rowV.addElement(raceS);
                            rowV.addElement(sexS);
                            rowV.addElement(gradeS);
                            rowV.addElement(ageS);
                            rowV.addElement(dobS);
                            rowV.addElement(exceptS);
                            rowV.addElement(spedMisc.supplementalService(serviceS));
                            rowV.addElement(spedMisc.empName(teacherSSNS));
                            rowV.addElement(evalS);
                            rowV.addElement(iepS);
                            rowV.addElement(totalS);
                            dataV.addElement(rowV);
                        }
                    }
                }
            }                       
      
        // Each click opens its own frame, and closing it disposes only that frame.
        JFrame subFrame = new JFrame();
        final JFrame fsubFrame = subFrame;
        subFrame.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent we) {
                fsubFrame.dispose();
            }
        });

       String districtYear = new String("District: " + districtS + "  " + "Year: " + year);

        // spedMisc.buildSPEDTable receives the rows together with 14 headers, tooltips, widths and
        // colors, which must stay the same length.
        spedMisc.buildSPEDTable(subFrame, "TEACHER CERTIFICATION",
                "seTeacherCert",
                districtYear, parent, dataV,
                headerV, tipsV, widths, colors, "STUDENT INFORMATION", "", false, false);
    }

    /**
     * Joins columns start to end of the current rs row, each trimmed with one trailing space and
     * nulls skipped, then fits the result to len. For "ANN", "B" and null with len 20, "ANN B "
     * has 6 characters, and the loop from 0 to 13 adds 14 spaces to reach 20. A longer result is
     * cut to len, and a negative len returns the text unchanged.
     */
    private String fixedLenRptStr(int start, int end, int len) {
        String stfixed = "";

        try {
            for (int i = start; i <= end; i++) {
                String st = rs.getString(i);
                if (st != null) {
                    st = st.trim() + " ";
                } else {
                    st = "";
                }
                stfixed += st;
            }
            int stfixedLen = stfixed.length();

            if (stfixedLen == len) {
                return stfixed;
            } else if (stfixedLen > len && len >= 0) {
                stfixed = stfixed.substring(0, len);
            } else {
                for (int i = 0; i <= len - (stfixedLen + 1); i++) {
                    stfixed += " ";
                }
            }
        } catch (SQLException se) {
            String message = "SQL Exception: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        return stfixed;
    }

    /**
     * Linear search that returns column 1 of the first row whose column 0 equals value, or "" when
     * none does.
     */
    private String transValue(String[][] arrayName, String value) {
        int len = arrayName.length;
        for (int i = 0; i < len; i++) {
            if (arrayName[i][0].equals(value)) {
                return arrayName[i][1];
            }
        }
        return "";
    }

    /**
     * Loads the TransRace and RevTransRace tables through Translate from "Manual.txt". The arrays
     * first sized with getTableSize are replaced by the arrays that getArray returns.
     */
    private void translateCodes() {
        String masterfile = "Manual.txt";
        String stateMan = "Manual.txt";
        Translate transLoad = new Translate(masterfile, stateMan);

        int len = transLoad.getTableSize("TransRace");
        race = new String[len][2];
        race = transLoad.getArray("TransRace");
        len = transLoad.getTableSize("RevTransRace");
        race2 = new String[len][2];
        race2 = transLoad.getArray("RevTransRace");
        
    }

    /**
     * Replaces every 'K' in the school code with '9', so "K05" becomes "905".
     */
    private String changeAlphaToNum(String school) {
        String schoolNumber = school;
        schoolNumber = school.replace('K', '9');
        return schoolNumber;
    }
}
