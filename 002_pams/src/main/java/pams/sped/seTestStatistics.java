/*
 * Builds a special education test statistics table. One student query lists students with their
 * reading and math assessment grades. A second query per student reads the stu0001 master, and
 * each record is filtered on school, race, sex and grade before it is shown in a scrollable JTable
 * inside a new JFrame with print, close, export, help and terms buttons. Each constructor opens a
 * connection, stores its selections in fields, loads the race lookup with translateCodes, and then
 * builds the screen at once: the range constructor through tableTestStatistics, the list
 * constructor through tableTestStatisticsSer. Both builders start a Thread that fills the shared
 * rs field, walks it in a do-while loop, updates the StatusBar and inserts matching rows into
 * modelLegend. fixedLenRptStr reads the current row of rs, so it is only called while that loop
 * holds a row.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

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
 <p>Title: Test Statistics Report</p>
 <p>Description: Student Test Statistics report for Special Education</p>
 */

@SuppressWarnings("serial")
public class seTestStatistics extends JDialog {
    /**
     * Result of the main student query, set by execQuery and walked by the worker thread.
     * fixedLenRptStr also reads columns 2 to 4 of its current row, so both depend on the same
     * cursor position.
     */
    private ResultSet rs;
    /**
     * Filled only by execSchQuery. The table builders run their school lookups through their own
     * prepared statements instead.
     */
    private ResultSet rsSch;

    /**
     * Opened once in the constructor through DBConnection.openDB. The DataLink wrapper and every
     * prepared statement in this class share it.
     */
    private Connection con;
    private DBConnection dbCon;
    /**
     * Wraps con. execQuery and execSchQuery pass their SQL text to its executeQuery with the flag
     * false.
     */
    DataLink dlink = null;
    /**
     * Used only as the class whose getResource loads the two gears images from /images.
     */
    private ResourceManager rm = new ResourceManager();
    private Color green = new Color(102, 153, 153);
    private Color white = new Color(255, 255, 255);
    /**
     * Column background colors passed to spedMisc.makeTable. Each builder's colors array holds one
     * entry per column, eight in all.
     */
    private Color lgtyellow = new Color(250, 251, 206);
    private Color aqua = new Color(204, 255, 255);
    private Color lgtgreen = new Color(204, 255, 204);
    /**
     * Window that shows the finished table. A new build disposes any earlier frame first, and both
     * the CLOSE button and the window listener dispose it.
     */
    private JFrame selectFrame;
    /**
     * fixVector turns the empty data vector into the Object[][] that seeds modelLegend. The model
     * therefore starts with zero rows, and the worker adds rows one at a time.
     */
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

    /**
     * Report year. It is bound to styear in every stu0001 lookup and printed in the report heading
     * as "District: x  Year: y".
     */
    private String yearS = "";
    /**
     * District code. The list version also binds it to stdistrict, and the value "009" switches
     * the school column to names taken from CaddoSchool.
     */
    private String districtS = "";
    private String subTitleS = "";
    private String titleS = "";
    /**
     * Date passed to isCurrentSped with each service start and term date pair when activeOnlyB is
     * set.
     */
    private Date asofdateD;
    /**
     * Range bounds from the first constructor. They may arrive null; the worker turns null into ""
     * and trims, so "" means that bound is open.
     */
    private String optRaceF = "";
    private String optRaceT = "";
    private String optSex = "";
    private String optGradeF = "";
    private String optGradeT = "";
    /**
     * School range bounds from the first constructor. A bound that is not a home school marker is
     * parsed with Integer.parseInt, so it has to be all digits.
     */
    private String weekrptSchF = "";
    private String weekrptSchT = "";
    /**
     * List selections from the second constructor. An empty vector means no filter for that field.
     * The worker calls size() on each one, so that constructor needs all four vectors to be
     * non-null.
     */
    private Vector optGradeV;
    private Vector optRaceV;
    private Vector optSexV;
    private Vector optSchV;

    /**
     * Report switches. more3OnlyB keeps students whose reading or math grade trails the master
     * grade by 3 or more. diffOnlyB keeps students whose reading and math texts both differ from
     * the grade text. activeOnlyB drops records with no current service period. stumasterOnlyB
     * drops records whose master school is empty.
     */
    private boolean more3OnlyB = false;
    private boolean diffOnlyB = false;
    private boolean activeOnlyB = false;
    private boolean stumasterOnlyB = false;
    /**
     * Helper built from the district and year. It supplies the headers, the JTable, the frame
     * layout, the school initials, the export and the isCurrentSped checks.
     */
    private seMisc spedMisc;
    /**
     * Owner frame handed to spedMisc.createExportFile by the export button.
     */
    JFrame parent;
    private JDialog processDialog = null;
    private JPanel processPanel;
    private JLabel processLabel;
    private JPanel processPanel2;
    private JProgressBar pbar;
    private Toolkit tk = Toolkit.getDefaultToolkit();
    /**
     * The filters compare race[row][1] with the student's stethnic and copy race[row][0] into
     * raceVal. The no-range loops read rows 1 to 5.
     */
    private String[][] race; //race reverse lookup code from manual
    /**
     * SQL text of the main student query, run exactly as given. The worker reads columns 1 to 4 by
     * position and reads seassessgradem, seassessgrader, sesidno and the service date columns by
     * name, so the query has to return all of them.
     */
    private String queryS = "";
    /**
     * Progress and message bar of the result frame. It is created anew for each build and set to
     * null when the frame closes.
     */
    private StatusBar statusPanel;
    /**
     * Model behind masterTable. The worker thread inserts matching rows into it while the loop
     * runs.
     */
    private myTableHide modelLegend;
    /**
     * Set false before the worker starts. It is set true when the worker finishes, fails on SQL,
     * or when the user closes the frame.
     */
    private boolean endTable;
    /**
     * School name lookup keyed by the first three characters of the school initials, used only for
     * district "009". The constructor replaces this empty map with the map the caller passes.
     */
    private HashMap CaddoSchool = new HashMap();

    //Constructor taking from/to range selections.
    public seTestStatistics(JFrame parent, String title, String subTitle, String year, String district, String query,
                            Date asofdateD, boolean activeOnly, boolean stumasterOnly, boolean diffOnly, boolean more3Only,
                            String optGradeF, String optGradeT, String optRaceF, String optRaceT, String optSex,
                            String weekrptSchF, String weekrptSchT, HashMap CaddoSch) {

        // The connection opened here stays open for the life of the dialog, and every query in the
        // class goes through it.
        dbCon = new DBConnection();
        con = dbCon.openDB();
        dlink = new DataLink(con);
        more3OnlyB = more3Only;
        diffOnlyB = diffOnly;
        activeOnlyB = activeOnly;
        stumasterOnlyB = stumasterOnly;
        this.asofdateD = asofdateD;
        this.optGradeF = optGradeF;
        this.optGradeT = optGradeT;
        this.optSex = optSex;
        this.optRaceF = optRaceF;
        this.optRaceT = optRaceT;
        this.weekrptSchF = weekrptSchF;
        this.weekrptSchT = weekrptSchT;
        yearS = year;
        districtS = district;
        CaddoSchool = CaddoSch;
        this.parent = parent;
        spedMisc = new seMisc(districtS, year);
        subTitleS = subTitle;
        titleS = title;
        queryS = query;
        // Has to run before the table is built, because the worker's race filter indexes the race
        // array that translateCodes fills.
        translateCodes();
        System.out.println("Test Statistics Report selected");
        // Builds the frame and starts the worker thread, so the constructor returns while rows are
        // still being loaded and filtered.
        tableTestStatistics();
    }


    //Constructor taking list selections.
    public seTestStatistics(JFrame parent, String title, String subTitle, String year, String district, String query,
                            Date asofdateD, boolean activeOnly, boolean stumasterOnly, boolean diffOnly, boolean more3Only,
                            Vector optGradeV, Vector optRaceV, Vector optSexV, Vector optSchV, HashMap CaddoSch) {

        // Same setup as the range constructor, but the selections are kept as vectors. The range
        // string fields keep their "" defaults and are not read by the list version.
        dbCon = new DBConnection();
        con = dbCon.openDB();
        dlink = new DataLink(con);
        more3OnlyB = more3Only;
        diffOnlyB = diffOnly;
        activeOnlyB = activeOnly;
        stumasterOnlyB = stumasterOnly;
        this.asofdateD = asofdateD;
        this.optGradeV = optGradeV;
        this.optSexV = optSexV;
        this.optRaceV = optRaceV;
        this.optSchV = optSchV;
        yearS = year;
        districtS = district;
        CaddoSchool = CaddoSch;
        this.parent = parent;
        spedMisc = new seMisc(districtS, year);
        subTitleS = subTitle;
        titleS = title;
        queryS = query;
        translateCodes();
        System.out.println("Test Statistics Report selected");
        // Builds the list version of the table, which matches each field against optSchV,
        // optGradeV, optRaceV and optSexV instead of the range strings.
        tableTestStatisticsSer();
    }


    /**
     * Runs the query text through dlink and stores the result in the rs field, where the worker
     * then reads it. A null connection only shows a message; the executeQuery call follows either
     * way. On an SQLException nothing is assigned, so rs keeps whatever it held before.
     */
    private void execQuery(String query) {
        try {
            if (con == null) {
                String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
                JOptionPane.showMessageDialog(null, message);
            }
            rs = dlink.executeQuery(query, false);
            if (rs == null) {
                System.out.println("Table not found.");
            }
        } catch (SQLException e) {
            // Walks the chain linked by getNextException so that each chained SQL error gets its
            // own error dialog, not just the first one.
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * Works like execQuery but stores its result in rsSch, so rs and the worker's cursor are left
     * untouched.
     */
    private void execSchQuery(String query) {
        try {
            if (con == null) {
                String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
                JOptionPane.showMessageDialog(null, message);
            }
            rsSch = dlink.executeQuery(query, false);
            if (rsSch == null) {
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
     * Returns the stschool of the first stu0001 row for the student and report year whose stldate
     * is null and whose stold is not 'Y'. An empty string comes back when no row matches or after
     * an SQLException has been shown.
     */
    private String findNewSchool(String sidno) {

        String schquery = "Select stschool from stu0001 WHERE stsidno = ?"
                + " AND stldate is null AND stold != 'Y' and styear = ?";
        String newSch = "";
        ResultSet rs2;

        try {
            // The two ? markers are bound in order: the sidno first, then yearS.
            PreparedStatement schPs = con.prepareStatement(schquery);
            schPs.setString(1, sidno);
            schPs.setString(2, yearS);
            rs2 = schPs.executeQuery();

            if (rs2 == null) {
                return newSch;
            } else {
                // Only the first matching row is read; any later rows for the same student and
                // year are ignored.
                if (rs2.next()) {
                    newSch = rs2.getString("stschool");
                    rs2.close();
                } else {
                    return newSch;
                }
            }
        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message = "SQL Exception: " + ex.getMessage();
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            }
        }

        return newSch;
    }


    //Create screen table from range selections.
    private void tableTestStatistics() {

        //Set up the table headers for the table.
        String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, BDATE, STU MASTER GRADE, READ, MATH, TOTAL";
        // The header and tooltip texts are comma lists split by spedMisc.createTableHeaders. Both
        // need eight entries, to line up with the eight widths, the eight colors and the eight
        // values each row vector carries.
        String stTooltip = "STUDENT NAME, SPED SIDNO, SCHOOL, BIRTHDATE, STU MASTER GRADE, TEST READING LEVEL GRADE, TEST MATH LEVEL GRADE, TOTAL";
        Vector headerV = new Vector(1, 1);
        headerV = spedMisc.createTableHeaders(stHeaders, headerV);

        //Vector tips to be shown.
        Vector tipsV = new Vector(1, 1);
        tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);

        //Column widths.
        int[] widths = {203, 56, 63, 84, 105, 42, 42, 49};

        //Column colors.
        Color[] colors = {lgtyellow, white, white, aqua, lgtgreen, lgtgreen, lgtgreen, white};

        //Table data for display (in a vector)
        Vector dataV = new Vector(1, 1);

        // With dataV empty, fixVector yields a zero-row array, so modelLegend starts with only the
        // eight headers and grows as the worker inserts rows.
        Object[][] obj = objArray.fixVector(dataV, dataV.size(), headerV.size());
        modelLegend = new myTableHide(obj, headerV);

        //modelLegend - attached to the JTable that will be displayed.
        JTable masterTable = spedMisc.makeTable(dataV, headerV, tipsV, widths, colors, modelLegend);

        //Make the whole thing scrollable.
        JPanel tablePanel = new JPanel(new GridLayout(1, 1));
        // Both scrollbars are always shown. The eight column widths add up to 644 pixels, so a
        // narrower frame can still be scrolled sideways.
        JScrollPane tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        tablePanel.add(tScroll);
        JPanel centerPanel = new JPanel(new BorderLayout());
        centerPanel.add(tablePanel, BorderLayout.CENTER);

        // Reset before the worker starts. Each way out of the worker sets it back to true.
        endTable = false;

        //Create the button bar along the bottom of the table.
        stButton[] tableButton = new stButton[5];
        // The listeners below are attached by index, so the order matters: 0 print, 1 close, 2
        // export, 3 help, 4 terms.
        tableButton[0] = new stButton("PRINT", "Print the table");
        tableButton[1] = new stButton("CLOSE", "Close the table");
        tableButton[2] = new stButton("EXPORT", "Export the table to text file");
        tableButton[3] = new stButton("HELP", "Review Help From Online Manual");
        tableButton[4] = new stButton("TERMS", "Display terms of use");

        for (int i = 0; i < 5; i++) {
            tableButton[i].setPreferredSize(new Dimension(130, 20));
        }

        // Free-text footer field. On PRINT its trimmed text goes into the second left footer slot
        // of the report.
        JTextField foot = new JTextField();

        tableButton[0].addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {

                //Print the table.
                String footer = makeString(foot.getText().toString());
                String program = "seTestStatistics";
                String districtYear = "District: " + districtS + "  Year: "
                        + yearS;
                // With no selection, getSelectedRowCount is 0 as well, so the fill loop never runs
                // and only row changes to false.
                int[] rowPrint = masterTable.getSelectedRows();
                boolean row = true;
                int lastCount = masterTable.getSelectedRowCount();

                if (rowPrint.length == 0) {
                    for (int i = 0; i < lastCount; i++) rowPrint[i] = i;
                    row = false;
                }

                String header = titleS;
                String reportSubNameS = subTitleS;
                String[] optionsSelectedS = new String[5];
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

                // Every option slot is set to "" so that none of them holds null.
                for (int i = 0; i < 5; i++) optionsSelectedS[i] = "";

                headerS = header;
                subheaderS = reportSubNameS;
                left1S = districtYear;
                right2S = program;
                footleft2S = footer;

                // The slots are filled as follows: title, subtitle, district and year on the left,
                // the program name in the second right slot, and the footer text in the second
                // left footer. All other slots stay empty. The report call receives masterTable
                // itself.
                new miscPrintJasperReport(masterTable, 1, headerS, subheaderS,
                        left1S, left2S, left3S, right1S, right2S,
                        footleft1S, footleft2S, footright1S, 7,7);

            }
        });

//close button
        tableButton[1].addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                //Close the table window.
                endTable = true;
                // endTable is set before the frame is disposed, and statusPanel is dropped
                // together with the window.
                selectFrame.dispose();
                statusPanel = null;
            }
        });

//external output button
        tableButton[2].addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                //Export the table.
                seRedExport redBox = new seRedExport(selectFrame);

                // seRedExport is shown over selectFrame. The export file is written only if its
                // proceedB flag is true once that dialog returns.
                if (redBox.proceedB) {
                    spedMisc.createExportFile(masterTable, selectFrame, parent);
                }

            }
        });

//help button
        tableButton[3].addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent ae) {
                //Show the online help.
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                // The wait cursor is set on this dialog only while the help screen is constructed,
                // then restored.
                new ApplicationHelpScreen("helpspedreports");
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        });

//terms button
        tableButton[4].addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Any exception from miscDoTerms is caught and only written to standard output, so
                // a failure never closes the table frame.
                try {
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    new miscDoTerms();
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } catch (Exception termsEx) {
                    System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "
                            + termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                }
            }
        });


        //Create a frame to allow the user to see the end results.
        if (selectFrame != null) {
            // Disposes the frame of an earlier build on this same object before a new frame
            // replaces it.
            selectFrame.dispose();
            selectFrame = null;
        }

        selectFrame = new JFrame();

        // Closing the window through its title bar does the same clean-up as the CLOSE button.
        selectFrame.addWindowListener(
                new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent we) {
                        selectFrame.dispose();
                        endTable = true;
                        statusPanel = null;
                    }
                }
        );

        // Compound border: white lines on the bottom and right, dark gray lines on the top and
        // left.
        Border STATUS_BORDER = new CompoundBorder(new MatteBorder(0,0,1,1,Color.white), new MatteBorder(1,1,0,0,Color.darkGray));
        statusPanel = new StatusBar(new Color(215,220,223), new Color(0,51,102), STATUS_BORDER);

        // spedMisc lays out the frame from the table panel, the button bar, the footer field, the
        // title and the status bar.
        spedMisc.buildSPEDTableStatus(selectFrame, centerPanel, tableButton,
                foot, titleS, statusPanel);

        // Both icons are scaled to 20 pixels wide with a height of -1, which keeps each image's
        // aspect ratio.
        ImageIcon gears = new ImageIcon(Toolkit.getDefaultToolkit().getImage(
                (this.rm.getClass().getResource("/images/gears.gif"))).getScaledInstance(20, -1, Image.SCALE_REPLICATE));

        ImageIcon gearsDone = new ImageIcon(Toolkit.getDefaultToolkit().getImage(
                (this.rm.getClass().getResource("/images/gears_f09.gif"))).getScaledInstance(20, -1, Image.SCALE_REPLICATE));

        String statMessage = "<html><B><I><FONT SIZE='+1' COLOR='blue'>SCHOOL</FONT><FONT COLOR='red'>DESK</FONT></I>"
                + "<FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>";
        // Painting at once through getGraphics makes the wait text and the gears show before the
        // worker starts filling the table.
        statusPanel.setText(" Please wait . . .");
        statusPanel.setText(gears);
        statusPanel.paint(statusPanel.getGraphics());
        statusPanel.revalidate();

        // Worker that runs the student query and does all the filtering record by record, away
        // from the event thread, so the frame can show progress while the table fills.
        Thread startTable = new Thread() {
            @Override
            public void run() {
                try {
                    execQuery(queryS);

                    // first() returns false on an empty result, which leads to the no-records
                    // branch. Otherwise last() and getRow() give the row count for the progress
                    // bar; for example, 240 rows leave getRow at 240, and after first() the loop
                    // reports records 1 to 240.
                    if ((rs != null) && rs.first()) {
                        rs.last();

                        int rowCount = rs.getRow();

                        statusPanel.setMaximum(rowCount);
                        statusPanel.setStringPainted(true);

                        //Reset to first record.
                        rs.first();

                        String nameS = "";
                        String schoolS = "";
                        String bdateS = "";
                        int stgradeI = 0;
                        String stgradeS = "";
                        String totalS = "";
                        String sidnoS = "";
                        String privateS = "";
                        String sexS = "";
                        String raceS = "";
                        String raceVal = "";

                        String mathS = "";
                        int mathI = 0;
                        String readS = "";
                        int readI = 0;
                        String measured = "";
                        String str = "";

                        //Keep count of how many students are printed.
                        int counter = 0;

                        int processingI = 0;

                        int schoolI = 0;
                        int fromSchool = 0;
                        // These defaults mean no school bound: 0 to 999999 covers every numeric
                        // code. The filter below treats exactly this pair as "no range given".
                        int toSchool = 999999;

                        // check for null
                        if (weekrptSchF == null) {
                            weekrptSchF = "";
                        } else {
                            weekrptSchF = weekrptSchF.trim();
                        }
                        if (weekrptSchT == null) {
                            weekrptSchT = "";
                        } else {
                            weekrptSchT = weekrptSchT.trim();
                        }

                        boolean homeF = false;
                        boolean homeT = false;
                        // A school code starting with I marks the home school selection.
                        if (!weekrptSchF.equals("")) {
                            String icheckF = weekrptSchF.substring(0, 1);
                            if (icheckF.equals("I")) {
                                homeF = true;
                            } else {
                                fromSchool = Integer.parseInt(weekrptSchF);
                            }
                        }
                        if (!weekrptSchT.equals("")) {
                            String icheckT = weekrptSchT.substring(0, 1);
                            if (icheckT.equals("I")) {
                                homeT = true;
                            } else {
                                toSchool = Integer.parseInt(weekrptSchT);
                            }
                        }

                        System.out.print("fromSchool, toSchool, homeF, homeT = ");
                        System.out.println(fromSchool + ", " + toSchool
                                + ", " + homeF + ", " + homeT);
                        int gradeI = 0;

                        // The defaults 0 and 12 apply to whichever grade bound the user left
                        // empty.
                        int fromGrade = 0;
                        int toGrade = 12;

                        //check for null.
                        if (optGradeF == null) {
                            optGradeF = "";
                        } else {
                            optGradeF = optGradeF.trim();
                        }
                        if (optGradeT == null) {
                            optGradeT = "";
                        } else {
                            optGradeT = optGradeT.trim();
                        }

                        //Keep only the first two positions.
                        if (optGradeF.length() > 2) {
                            // Only the first two characters are kept, so a value such as "09x"
                            // becomes "09" and parses to 9.
                            optGradeF = optGradeF.substring(0, 2);
                        }
                        if (optGradeT.length() > 2) {
                            optGradeT = optGradeT.substring(0, 2);
                        }

                        // "-1" is never parsed as a bound. fromGrade then stays 0, and the "-1"
                        // case is handled separately in the grade filter.
                        if (!optGradeF.equals("") && !optGradeF.equals("-1")) {
                            fromGrade = Integer.parseInt(optGradeF);
                        }
                        if (!optGradeT.equals("") && !optGradeT.equals("-1")) {
                            toGrade = Integer.parseInt(optGradeT);
                        }
                        System.out.println("optGradeF, optGradeT = " + optGradeF
                                + ", " + optGradeT);

                        // The race bounds default to 0 and 99. Only the first character of each
                        // bound is kept and parsed, so "3x" gives 3.
                        int fromRace = 0;
                        int toRace = 99;
                        //check for null.
                        if (optRaceF == null) {
                            optRaceF = "";
                        } else {
                            optRaceF = optRaceF.trim();
                        }
                        if (optRaceT == null) {
                            optRaceT = "";
                        } else {
                            optRaceT = optRaceT.trim();
                        }
                        if (optRaceF.length() > 1) {
                            optRaceF = optRaceF.substring(0, 1);
                        }
                        if (optRaceT.length() > 1) {
                            optRaceT = optRaceT.substring(0, 1);
                        }
                        if (!optRaceF.equals("")) {
                            fromRace = Integer.parseInt(optRaceF);
                        }
                        if (!optRaceT.equals("")) {
                            toRace = Integer.parseInt(optRaceT);
                        }
                        System.out.println("optRaceF, optRaceT = " + optRaceF
                                + ", " + optRaceT);

                        //check for null
                        if (optSex == null) {
                            // An empty optSex means any sex passes the sex filter.
                            optSex = "";
                        } else {
                            optSex = optSex.trim();
                        }
                        System.out.println("optSex = " + optSex);

                        // Loop over the student records. Every field is reset at the top so that
                        // values from the previous student never carry into a record whose master
                        // lookup finds nothing.
                        do {
                            processingI++;
                            schoolS = "";
                            raceS = "";
                            raceVal = "";
                            sexS = "";
                            stgradeS = "";
                            stgradeI = 0;
                            mathI = 0;
                            readI = 0;
                            String printRecord = "";
                            // Column 1 is the leading part of the name. When it is present, ", "
                            // is appended before the parts taken from columns 2 to 4.
                            str = makeString(rs.getString(1));
                            if (!str.equals("")) {
                                str = str + ", ";
                            }
                            int len = str.length();
                            // fixedLenRptStr joins columns 2 to 4 and fits them to 25 minus the
                            // length of str, which caps the whole name at 25 characters. For
                            // example, "SMITH, " is 7 long, so the rest is cut or padded to 18.
                            // makeString then trims the result, so the trailing padding and the
                            // two added spaces do not reach the cell.
                            measured = fixedLenRptStr(2, 4, (25 - len)) + "  ";
                            nameS = makeString(str + measured);
                            // A leading zero is dropped before parsing, so "05" becomes "5" and 5,
                            // while "12" stays 12. An empty value or "25" sets the number to 0 and
                            // keeps the text as read, so "25" still shows in the table.
                            mathS = makeString(rs.getString("seassessgradem"));

                            if (!mathS.equals("") && !mathS.equals("25")) {
                                String testZero = mathS.substring(0, 1);
                                if (testZero.equals("0")) {
                                    mathS = mathS.substring(1, 2);
                                    mathI = Integer.parseInt(mathS);
                                } else {
                                    mathI = Integer.parseInt(mathS);
                                }
                            } else {
                                 mathI = 0;
                            }

                            readS = makeString(rs.getString("seassessgrader"));

                            if (!readS.equals("") && !readS.equals("25")) {
                                String testZero = readS.substring(0, 1);
                                if (testZero.equals("0")) {
                                    readS = readS.substring(1, 2);
                                    readI = Integer.parseInt(readS);
                                } else {
                                    readI = Integer.parseInt(readS);
                                }
                            } else {
                                readI = 0;
                            }

                            sidnoS = makeString(rs.getString("sesidno"));

                            // With activeOnlyB, a student is kept when isCurrentSped is true for
                            // the seservstartdate and seservtermdate pair or for any of the six
                            // sesupserv pairs. A skipped record is still counted for progress.
                            boolean outOfRange = false;
                            if (activeOnlyB) {
                                if (seTestStatistics.this.spedMisc.isCurrentSped(rs.getDate("seservstartdate"), rs.getDate("seservtermdate"), asofdateD) ||
                                        seTestStatistics.this.spedMisc.isCurrentSped(rs.getDate("sesupservstartdate1"), rs.getDate("sesupservtermdate1"), asofdateD) ||
                                        seTestStatistics.this.spedMisc.isCurrentSped(rs.getDate("sesupservstartdate2"), rs.getDate("sesupservtermdate2"), asofdateD) ||
                                        seTestStatistics.this.spedMisc.isCurrentSped(rs.getDate("sesupservstartdate3"), rs.getDate("sesupservtermdate3"), asofdateD) ||
                                        seTestStatistics.this.spedMisc.isCurrentSped(rs.getDate("sesupservstartdate4"), rs.getDate("sesupservtermdate4"), asofdateD) ||
                                        seTestStatistics.this.spedMisc.isCurrentSped(rs.getDate("sesupservstartdate5"), rs.getDate("sesupservtermdate5"), asofdateD) ||
                                        seTestStatistics.this.spedMisc.isCurrentSped(rs.getDate("sesupservstartdate6"), rs.getDate("sesupservtermdate6"), asofdateD)) {
                                    outOfRange = false;
                                } else {
                                    outOfRange = true;
                                }
                            }
                            if (!outOfRange) {
                                //school and grade from school file
                                schoolS = "";
                                stgradeI = 0;
                                stgradeS = "";
                                bdateS = "";
                                privateS = "";
                                sexS = "";
                                raceS = "";
                                raceVal = "";

                                try {
                                    // Fetches every master row for the student in the report year,
                                    // sorted by stldate. last() below then takes the row that
                                    // sorts last, which supplies the school, grade, birth date,
                                    // ethnic code and gender.
                                    String schQuery = "SELECT distinct stschool, stgrade, stbirthdate, stldate, stethnic, stgender "
                                            + "FROM stu0001 where stsidno = ? "
                                            + "AND styear = ? "
                                            + "ORDER BY stldate";

                                    PreparedStatement schPs = con.prepareStatement(schQuery,
                                            ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                                    schPs.setString(1, sidnoS);
                                    schPs.setString(2, yearS);
                                    ResultSet schRs = schPs.executeQuery();
                                    // When no row exists, every master field stays "". privateS
                                    // stays empty, so the school filter falls through to the
                                    // stumasterOnlyB rule.
                                    if (schRs.last()) {
                                        schoolS = makeString(schRs.getString("stschool"));
                                        if (!schoolS.equals("")) {
                                            // schoolInits produces the displayed school text.
                                            // privateS below keeps the raw code for filtering.
                                            schoolS = spedMisc.schoolInits(schoolS);
                                        }

                                        // Each K is replaced with 9, so a code such as "K12" is
                                        // compared as 912 against the numeric school range.
                                        privateS = changeAlphaToNum(makeString(schRs.getString("stschool")));

                                        bdateS = makeString(schRs.getString("stbirthdate"));

                                        stgradeS = makeString(schRs.getString("stgrade"));
                                        // The grade texts "", "-1" and "00" give 0. Otherwise a
                                        // leading zero is dropped, so "09" becomes "9" and 9.
                                        // stgradeS keeps this stripped text for the grade filter
                                        // and the table.
                                        if (!stgradeS.equals("") && !stgradeS.equals("-1") && !stgradeS.equals("00")) {
                                            String testZero = stgradeS.substring(0, 1);
                                            if (testZero.equals("0")) {
                                                stgradeS = stgradeS.substring(1, 2);
                                            }
                                            stgradeI = Integer.parseInt(stgradeS);
                                        } else {
                                            stgradeI = 0;
                                        }

                                        raceS = makeString(schRs.getString("stethnic"));
                                        sexS = makeString(schRs.getString("stgender"));
                                    }

                                    schRs.close();
                                    schPs.close();
                                } catch (SQLException se) {
                                    // A failed lookup shows a dialog and leaves the master fields
                                    // empty, and the record still goes through the filters.
                                    se.printStackTrace();
                                    String message = "SQL Error: " + se + "while trying to get school";
                                    JOptionPane.showMessageDialog(seTestStatistics.this, message, "Error", JOptionPane.ERROR_MESSAGE);
                                }

                                // School filter, the first of the four Y marks.
                                if (privateS.length() > 0) {

                                    // Worked cases with a range of 100 to 200: "150" passes, "250"
                                    // fails, "I05" fails because a range is set, and a non-numeric
                                    // code such as "9A" fails. With no range, all four pass.
                                    if (!homeF && !homeT) {
                                        String icheck = privateS.substring(0, 1);
                                        if (icheck.equals("I")) {
                                            // home school records only pass when no school range is given
                                            if (fromSchool == 0 && toSchool == 999999) {
                                                printRecord = printRecord + "Y";
                                            }
                                        } else {
                                            boolean inRange;
                                            try {
                                                schoolI = Integer.parseInt(privateS);
                                                inRange = schoolI >= fromSchool && schoolI <= toSchool;
                                            } catch (NumberFormatException nfe) {
                                                // a code that is not a number passes, like a home school code, only when no school range is given
                                                inRange = fromSchool == 0 && toSchool == 999999;
                                            }
                                            // When fromSchool is 700, every school in this branch
                                            // passes whatever toSchool holds.
                                            if (inRange
                                                    ||
                                                    (privateS.equals("")) ||
                                                    (fromSchool == 700)) {
                                                printRecord = printRecord + "Y";
                                            }
                                        }

                                    } else { // home school selected: keep only records whose school starts with I
                                        // Once a home school bound is given, numeric schools never
                                        // pass and any numeric bound is ignored.
                                        String icheck = privateS.substring(0, 1);
                                        if (icheck.equals("I")) {
                                            printRecord = printRecord + "Y";
                                        }
                                    }

                                } else {
                                    // An empty master school passes unless stumasterOnlyB is set.
                                    if (!seTestStatistics.this.stumasterOnlyB) {
                                        printRecord = printRecord + "Y";
                                    }
                                }

                                // Race filter, the second mark. Without race bounds every student
                                // passes, and rows 1 to 5 of race are scanned only to set raceVal.
                                if ((optRaceF.equals("") && optRaceT.equals(""))) {
                                    printRecord = printRecord + "Y";
                                    for (int i = 0; i < 5; i++) {
                                        String racet = race[i + 1][1];
                                        if (racet.equals(raceS)) {
                                            raceVal = race[i + 1][0];
                                        }
                                    }

                                } else {
                                    // The range fromRace..toRace maps onto table rows
                                    // fromRace..toRace, and rows beyond the table size are not
                                    // read. With only a "to" bound,
                                    // fromRace 0 starts at row 0.
                                    for (int i = fromRace - 1; i < toRace && i + 1 < race.length; i++) {
                                        // For example, bounds "2" and "3" give i = 1 and 2, so
                                        // rows 2 and 3 are checked. Each matching row adds its own
                                        // Y, so a code found in two rows of the range gives five
                                        // marks and fails the final test.
                                        String racet = race[i + 1][1];
                                        if (racet.equals(raceS)) {

                                            printRecord = printRecord + "Y";
                                            raceVal = race[i + 1][0];
                                        }
                                    }
                                }

                                // Sex filter, the third mark: the trimmed gender text has to equal
                                // optSex, unless no sex was chosen.
                                if ((sexS.equals(optSex)) || (optSex.equals(""))) {
                                    printRecord = printRecord + "Y";
                                }

                                // Grade filter, the fourth mark. A "-1" from bound passes only
                                // students graded "-1" when the to bound is "-1" or empty. With a
                                // real to bound such as "05", students graded 0 to 5 also pass,
                                // because fromGrade stayed 0.
                                if (optGradeF.equals("-1")) {
                                    if (stgradeS.equals("-1") || optGradeT.equals("-1") || optGradeT.equals("")) {
                                        if (stgradeS.equals("-1")) {
                                            printRecord = printRecord + "Y";
                                        }
                                    } else {
                                        // Students without a grade do not match when a grade
                                        // range is set.
                                        if (!stgradeS.equals("")) {
                                            gradeI = Integer.parseInt(stgradeS);
                                            if (gradeI >= fromGrade && gradeI <= toGrade) {
                                                printRecord = printRecord + "Y";
                                            }
                                        }
                                    }
                                } else {
                                    // Without any grade bound everyone passes. Otherwise the
                                    // stripped grade text is parsed, so a stored "09" is checked
                                    // as 9 against fromGrade and toGrade.
                                    if (optGradeF.equals("") && optGradeT.equals("")) {
                                        printRecord = printRecord + "Y";
                                    } else {
                                        if (!stgradeS.equals("")) {
                                            gradeI = Integer.parseInt(stgradeS);
                                            if (gradeI >= fromGrade && gradeI <= toGrade) {
                                                printRecord = printRecord + "Y";
                                            }
                                        }
                                    }

                                }

                                //All four selections must match; diffOnlyB and more3OnlyB narrow further.
                                if (printRecord.equals("YYYY") &&
                                        (!diffOnlyB || (diffOnlyB && !readS.equals(stgradeS) && !mathS.equals(stgradeS)))) {
                                    // The master grade minus each assessment grade gives the gap.
                                    // Grade 9 with reading 5 gives read3 = 4, which meets the
                                    // 3-or-more rule of more3OnlyB. diffOnlyB compares the
                                    // stripped texts, so "05" against "05" counts as equal.
                                    int math3 = stgradeI - mathI;
                                    int read3 = stgradeI - readI;
                                    if (!seTestStatistics.this.more3OnlyB ||
                                            (seTestStatistics.this.more3OnlyB &&
                                                    (read3 >= 3 || math3 >= 3))) {
                                        counter++;
                                        // totalS is the running count, so the last column numbers
                                        // the listed students 1, 2, 3 in query order.
                                        totalS = "" + counter;

                                        String temp = "";
                                        // For district "009", the first three characters of the
                                        // school initials are looked up in CaddoSchool. A missing
                                        // key keeps those three characters and logs a line, and
                                        // initials shorter than three characters keep the full
                                        // text.
                                        if (districtS.equals("009")) {
                                            if (schoolS.length() >= 3) {
                                                temp = schoolS.substring(0, 3).trim();
                                                try {
                                                    //Find the matching school name in the school map.
                                                    if ((!temp.equals("")) && temp != null) {
                                                        if (CaddoSchool.containsKey(temp)) {
                                                            temp = CaddoSchool.get(temp).toString().trim();
                                                        } else {
                                                            System.out.println("doesn't contain school");
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                temp = schoolS;
                                            }
                                        } else {
                                            temp = schoolS;
                                        }

                                        // The values follow the eight headers in order: name,
                                        // sidno, school, birth date, master grade, read, math and
                                        // running total.
                                        Vector rowV = new Vector(1, 1);
                                        rowV.addElement(nameS);
                                        rowV.addElement(sidnoS);
                                        rowV.addElement(temp);
                                        rowV.addElement(bdateS);
                                        rowV.addElement(stgradeS);
                                        rowV.addElement(readS);
                                        rowV.addElement(mathS);
                                        rowV.addElement(totalS);
										// counter - 1 equals the number of rows already inserted,
										// so each new row goes to the end of the model.
										modelLegend.insertRow(counter - 1, rowV);
                                    }
                                }

                            }

                            // Progress is updated for every record read, including skipped ones,
                            // so the bar reaches rowCount.
                            statusPanel.setText(" Processing record " + processingI + " of " + rowCount + " records.");

                            statusPanel.setValue(processingI);
                            statusPanel.setStringPainted(true);

                        } while (rs.next());

                        // After the loop the result set is closed and the progress bar is cleared.
                        // counter 0 means every record was filtered out.
                        rs.close();
                        masterTable.repaint();
                        masterTable.revalidate();

                        statusPanel.setValue(0);
                        statusPanel.getProgressBar().setString("");

                        if (counter == 0) {
                            statusPanel.setText("No records found");
                        } else {
                            statusPanel.setText(statMessage);
                        }
                        statusPanel.setText(gearsDone);
                        statusPanel.setStringPainted(true);
                        endTable = true;

                    } else {//No records found for this query
                        // With an empty result, the status ends as "No records found" with the
                        // finished gears.
                        statusPanel.setValue(0);
                        statusPanel.getProgressBar().setString("");
                        statusPanel.setText("No records found");
                        statusPanel.setText(gearsDone);
                        statusPanel.setStringPainted(true);
                        endTable = true;
                    }

                } catch (SQLException se) {
                    // An SQLException anywhere in the loop ends the worker. Rows already inserted
                    // stay in the table, and the status shows the error.
                    String message = "SQL Exception: " + se.getMessage();
                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                    endTable = true;
                    statusPanel.setValue(0);
                    statusPanel.getProgressBar().setString("");
                    statusPanel.setText("SQL Exception occurred");
                    statusPanel.setText(gearsDone);
                    statusPanel.setStringPainted(true);

                }

            }

        };

        startTable.start();

        // pack() sizes this dialog, not selectFrame. It runs right after start(), without waiting
        // for the worker.
        pack();

        if (endTable) {
            startTable = null;
        }
    }

    //Create screen table from list selections.
    private void tableTestStatisticsSer() {
        //Set the table headers for the table.
        String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, BDATE, STU MASTER GRADE, READ, MATH, TOTAL";
        // This list version shares the layout, buttons and row building of tableTestStatistics. It
        // differs in two ways: its master lookup also binds stdistrict, and each field is matched
        // against a list of chosen values instead of a range.
        String stTooltip = "STUDENT NAME, SPED SIDNO, SCHOOL, BIRTHDATE, STU MASTER GRADE, TEST READING LEVEL GRADE, TEST MATH LEVEL GRADE, TOTAL";

        Vector headerV = new Vector(1, 1);
        headerV = spedMisc.createTableHeaders(stHeaders, headerV);

        //Vector tips to be shown.
        Vector tipsV = new Vector(1, 1);
        tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);

        // Same eight widths as the range table, adding up to 644 pixels.
        int[] widths = {203, 56, 63, 84, 105, 42, 42, 49};

        //Column colors.

        Color[] colors = {lgtyellow, white, white, aqua, lgtgreen, lgtgreen, lgtgreen, white};

        Vector dataV = new Vector(1, 1);

        Object[][] obj = objArray.fixVector(dataV, dataV.size(), headerV.size());
        // Starts empty, as in the range version; the worker adds every row.
        modelLegend = new myTableHide(obj, headerV);

        JTable masterTable = spedMisc.makeTable(dataV, headerV, tipsV, widths, colors, modelLegend);

        //Make the whole thing scrollable.
        JPanel tablePanel = new JPanel(new GridLayout(1, 1));

        JScrollPane tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

        tablePanel.add(tScroll);

        JPanel centerPanel = new JPanel(new BorderLayout());
        centerPanel.add(tablePanel, BorderLayout.CENTER);

        // Cleared before the worker starts; it is set true again on every way out.
        endTable = false;


        //Button bar along bottom of table:
        stButton[] tableButton = new stButton[5];

        // Indexes match the listeners below: 0 print, 1 close, 2 export, 3 help, 4 terms.
        tableButton[0] = new stButton("PRINT", "Print the table");
        tableButton[1] = new stButton("CLOSE", "Close the table");
        tableButton[2] = new stButton("EXPORT", "Export the table to text file");
        tableButton[3] = new stButton("HELP", "Review Help From Online Manual");
        tableButton[4] = new stButton("TERMS", "Display terms of use");

        for (int i = 0; i < 5; i++) tableButton[i].setPreferredSize(new Dimension(130, 20));

        JTextField foot = new JTextField();


        // Print the table.
        tableButton[0].addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent ae) {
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

                String footer = makeString(foot.getText().toString());
                String program = "seTestStatistics";
                String districtYear = "District: " + districtS + "  Year: "
                        + yearS;
                // With nothing selected, the selected count is also 0, so the fill loop does not
                // run and only row becomes false.
                int[] rowPrint = masterTable.getSelectedRows();
                boolean row = true;
                int lastCount = masterTable.getSelectedRowCount();

                if (rowPrint.length == 0) {
                    for (int i = 0; i < lastCount; i++) rowPrint[i] = i;
                    row = false;
                }

                String header = titleS;
                String reportSubNameS = subTitleS;
                String[] optionsSelectedS = new String[5];

                for (int i = 0; i < 5; i++) optionsSelectedS[i] = "";

                headerS = header;
                subheaderS = reportSubNameS;
                left1S = districtYear;
                right2S = program;
                footleft2S = footer;

                // The chosen schools are joined after "School: ", so schools 101 and 204 print as
                // "School: 101, 204" in the second left heading slot. optSchV must not be null
                // here.
                if (optSchV.size() > 0) {
                    optionsSelectedS[1] = "School: ";
                    for (int i = 0; i < optSchV.size(); i++) {
                        if (i == 0) {
                            optionsSelectedS[1] += makeString(optSchV.get(i).toString());
                        } else {
                            optionsSelectedS[1] += ", " + makeString(optSchV.get(i).toString());
                        }
                    }
                }

                // Same slots as the range version, plus the school list passed in the second left
                // slot.
                new miscPrintJasperReport(masterTable, 1, headerS, subheaderS,
                        left1S, optionsSelectedS[1], left3S, right1S, right2S,
                        footleft1S, footleft2S, footright1S, 7, 7);

            }
        });

//close button
        tableButton[1].addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent ae) {
                // Marks the table as finished before the frame is disposed and the status bar
                // reference is dropped.
                endTable = true;
                selectFrame.dispose();
                statusPanel = null;
            }
        });

// external output button
        tableButton[2].addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent ae) {
                seRedExport redBox = new seRedExport(selectFrame);
                // The export file is written only when the seRedExport dialog leaves proceedB
                // true.
                if (redBox.proceedB) spedMisc.createExportFile(masterTable, selectFrame, parent);
            }
        });

// help button
        tableButton[3].addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent ae) {
                // Wait cursor on this dialog while the help screen is built.
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                new ApplicationHelpScreen("helpspedreports");
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        });

//terms button

        tableButton[4].addActionListener(new ActionListener() {
            @Override
			public void actionPerformed(ActionEvent e) {
                try {
                    // Errors from miscDoTerms are only written to standard output, and the frame
                    // stays open.
                    setCursor(new Cursor(Cursor.WAIT_CURSOR));
                    new miscDoTerms();
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                } catch (Exception termsEx) {
                    System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "
                            + termsEx);
                    System.out.println("Unable to run program 'miscDoTerms'");
                }
            }
        });


        // Create a frame to allow the user to see the end results.
        if (selectFrame != null) {
            // Disposes any frame from an earlier build before replacing it.
            selectFrame.dispose();
            selectFrame = null;
        }

        selectFrame = new JFrame();

        // The title bar close does the same clean-up as the CLOSE button.
        selectFrame.addWindowListener(
                new WindowAdapter() {
                    @Override
					public void windowClosing(WindowEvent we) {
                        selectFrame.dispose();
                        endTable = true;
                        statusPanel = null;
                    }
                }
        );

        Border STATUS_BORDER = new CompoundBorder(new MatteBorder(0,0,1,1,Color.white), new MatteBorder(1,1,0,0,Color.darkGray));
        statusPanel = new StatusBar(new Color(215,220,223), new Color(0,51,102), STATUS_BORDER);

        spedMisc.buildSPEDTableStatus(selectFrame, centerPanel, tableButton,
                foot, titleS, statusPanel);

        ImageIcon gears = new ImageIcon(Toolkit.getDefaultToolkit().getImage(
                (this.rm.getClass().getResource("/images/gears.gif"))).getScaledInstance(20, -1, Image.SCALE_REPLICATE));

        ImageIcon gearsDone = new ImageIcon(Toolkit.getDefaultToolkit().getImage(
                (this.rm.getClass().getResource("/images/gears_f09.gif"))).getScaledInstance(20, -1, Image.SCALE_REPLICATE));

        String statMessage = "<html><B><I><FONT SIZE='+1' COLOR='blue'>SCHOOL</FONT><FONT COLOR='red'>DESK</FONT></I>"
                + "<FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>";
        // Painted at once so that the wait message shows before the worker starts.
        statusPanel.setText(" Please wait . . .");
        statusPanel.setText(gears);
        statusPanel.paint(statusPanel.getGraphics());
        statusPanel.revalidate();

        // Worker for the list version. It runs the same student query and applies list matching to
        // each record.
        Thread startTable = new Thread() {
            @Override
			public void run() {
                try {
                    execQuery(queryS);

                    // An empty result goes to the no-records branch. Otherwise last() and getRow()
                    // size the progress bar before first() rewinds.
                    if ((rs != null) && rs.first()) {
                        rs.last();

                        int rowCount = rs.getRow();

                        statusPanel.setMaximum(rowCount);
                        statusPanel.setStringPainted(true);

                        //Reset to first record.
                        rs.first();

                        String nameS = "";
                        String schoolS = "";
                        String bdateS = "";
                        int stgradeI = 0;
                        String stgradeS = "";
                        String totalS = "";
                        String sidnoS = "";
                        String privateS = "";
                        String sexS = "";
                        String raceS = "";
                        String raceVal = "";

                        String mathS = "";
                        int mathI = 0;
                        String readS = "";
                        int readI = 0;
                        String measured = "";
                        String str = "";

                        //Keep count of how many students are printed.
                        int counter = 0;
                        int processingI = 0;

                        //user selections into local variables
                        Vector schV = optSchV;
                        // Local references to the selection vectors; the loop reads these, not the
                        // fields.
                        Vector gradeV = optGradeV;
                        Vector raceV = optRaceV;
                        Vector sexV = optSexV;

                        do {
                            processingI++;

                            schoolS = "";
                            raceS = "";
                            raceVal = "";
                            sexS = "";
                            stgradeS = "";
                            stgradeI = 0;
                            mathI = 0;
                            readI = 0;
                            String printRecord = "";
                            // The name is built as in the range version: column 1, ", ", then
                            // columns 2 to 4, capped at 25 characters before the final trim.
                            str = makeString(rs.getString(1));
                            if (!str.equals("")) {
                                str = str + ", ";
                            }
                            int len = str.length();
                            measured = fixedLenRptStr(2, 4, (25 - len)) + "  ";
                            nameS = makeString(str + measured);
                            // The same leading-zero rule applies: "07" shows and parses as 7,
                            // while an empty value or "25" gives 0 with the text kept.
                            mathS = makeString(rs.getString("seassessgradem"));

                            if (!mathS.equals("") && !mathS.equals("25")) {
                                String testZero = mathS.substring(0, 1);
                                if (testZero.equals("0")) {
                                    mathS = mathS.substring(1, 2);
                                    mathI = Integer.parseInt(mathS);
                                } else {
                                    mathI = Integer.parseInt(mathS);
                                }
                            } else {
                                mathI = 0;
                            }

                            readS = makeString(rs.getString("seassessgrader"));
                            if (!readS.equals("") && !readS.equals("25")) {
                                String testZero = readS.substring(0, 1);
                                if (testZero.equals("0")) {
                                    readS = readS.substring(1, 2);
                                    readI = Integer.parseInt(readS);
                                } else {
                                    readI = Integer.parseInt(readS);
                                }
                            } else {
                                readI = 0;
                            }

                            sidnoS = makeString(rs.getString("sesidno"));

                            boolean outOfRange = false;
                            if (activeOnlyB) {
                                // The active check passes when any of the seven service date pairs
                                // is current on asofdateD.
                                if (seTestStatistics.this.spedMisc.isCurrentSped(rs.getDate("seservstartdate"), rs.getDate("seservtermdate"), asofdateD) ||
                                        seTestStatistics.this.spedMisc.isCurrentSped(rs.getDate("sesupservstartdate1"), rs.getDate("sesupservtermdate1"), asofdateD) ||
                                        seTestStatistics.this.spedMisc.isCurrentSped(rs.getDate("sesupservstartdate2"), rs.getDate("sesupservtermdate2"), asofdateD) ||
                                        seTestStatistics.this.spedMisc.isCurrentSped(rs.getDate("sesupservstartdate3"), rs.getDate("sesupservtermdate3"), asofdateD) ||
                                        seTestStatistics.this.spedMisc.isCurrentSped(rs.getDate("sesupservstartdate4"), rs.getDate("sesupservtermdate4"), asofdateD) ||
                                        seTestStatistics.this.spedMisc.isCurrentSped(rs.getDate("sesupservstartdate5"), rs.getDate("sesupservtermdate5"), asofdateD) ||
                                        seTestStatistics.this.spedMisc.isCurrentSped(rs.getDate("sesupservstartdate6"), rs.getDate("sesupservtermdate6"), asofdateD)) {
                                    outOfRange = false;
                                } else {
                                    outOfRange = true;
                                }
                            }

                            if (!outOfRange) {
                                schoolS = "";
                                stgradeI = 0;
                                stgradeS = "";
                                bdateS = "";
                                privateS = "";
                                sexS = "";
                                raceS = "";
                                raceVal = "";

                                //school and grade from school file.
                                try {
                                    // Unlike the range version, this lookup also requires
                                    // stdistrict to equal districtS, so master rows from other
                                    // districts are not used.
                                    String schQuery = "SELECT distinct stschool, stgrade, stbirthdate, stldate, stethnic, stgender "
                                            + "FROM stu0001 where stsidno = ? "
                                            + "AND styear = ? and stdistrict = ? "
                                            + "ORDER BY stldate";

                                    PreparedStatement schPs = con.prepareStatement(schQuery,
                                            ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                                    schPs.setString(1, sidnoS);
                                    schPs.setString(2, yearS);
                                    schPs.setString(3, districtS);
                                    ResultSet schRs = schPs.executeQuery();

                                    // The row that sorts last by stldate supplies the fields. No
                                    // row leaves them all "".
                                    if (schRs.last()) {
                                        schoolS = makeString(schRs.getString("stschool"));
                                        if (!schoolS.equals("")) {
                                            schoolS = spedMisc.schoolInits(schoolS);
                                        }
                                        // Here privateS is the trimmed raw code, with no K to 9
                                        // replacement, because the school selections are matched
                                        // as text.
                                        privateS = makeString(schRs.getString("stschool"));
                                        bdateS = makeString(schRs.getString("stbirthdate"));
                                        stgradeS = makeString(schRs.getString("stgrade"));
                                        // The grade text "09" becomes "9" and 9, while "", "-1"
                                        // and "00" keep their text and give 0.
                                        if (!stgradeS.equals("") && !stgradeS.equals("-1") && !stgradeS.equals("00")) {
                                            String testZero = stgradeS.substring(0, 1);
                                            if (testZero.equals("0")) {
                                                stgradeS = stgradeS.substring(1, 2);
                                            }
                                            stgradeI = Integer.parseInt(stgradeS);
                                        } else {
                                            stgradeI = 0;
                                        }
                                        raceS = makeString(schRs.getString("stethnic"));
                                        sexS = makeString(schRs.getString("stgender"));
                                    }
                                    schRs.close();
                                    schPs.close();
                                } catch (SQLException se) {
                                    // A failed lookup shows a dialog, and the record is still
                                    // filtered with empty master fields.
                                    se.printStackTrace();
                                    String message = "SQL Error: " + se + "while trying to get school";
                                    JOptionPane.showMessageDialog(seTestStatistics.this, message, "Error", JOptionPane.ERROR_MESSAGE);
                                }

                                //Match against selections for school.
                                if (privateS.length() > 0) {
                                    // A school passes when its code equals one chosen entry as
                                    // text after trimming, and an empty list accepts any school.
                                    // For example, the list "101", "204" passes "204" but not
                                    // "0204".
                                    if (schV.size() >= 1) {
                                        for (int i = 0; i < schV.size(); i++) {
                                            if (makeString(schV.get(i).toString()).equals(privateS)) {
                                                printRecord = printRecord + "Y";
                                                break;
                                            }
                                        }
                                    } else {
                                        printRecord = printRecord + "Y";
                                    }
                                } else {
                                    // An empty master school passes unless stumasterOnlyB is set.
                                    if (!seTestStatistics.this.stumasterOnlyB) {
                                        printRecord = printRecord + "Y";
                                    }
                                }

                                //Match against selections for race.
                                if (raceV.size() < 1) {
                                    // With no race chosen, every student passes, and rows 1 to 5
                                    // of race are scanned only to set raceVal. The scan stops at
                                    // the first match.
                                    printRecord = printRecord + "Y";
                                    for (int i = 0; i < 5; i++) {
                                        String racet = race[i + 1][1];
                                        if (racet.equals(raceS)) {
                                            raceVal = race[i + 1][0];
                                            break;
                                        }
                                    }
                                } else {
                                    // For each chosen race, the inner loop stops at the first row
                                    // whose code equals both stethnic and that entry. Every entry
                                    // that matches adds its own Y, so the same code listed twice
                                    // gives five marks and fails the final test.
                                    for (int j = 0; j < raceV.size(); j++) {
                                        for (int i = 0; i < 5; i++) {
                                            String racet = race[i + 1][1];
                                            if (racet.equals(raceS) && racet.equals(makeString(raceV.get(j).toString()))) {
                                                printRecord = printRecord + "Y";
                                                raceVal = race[i + 1][0];
                                                break;
                                            }
                                        }
                                    }
                                }

                                //Match against selections for sex.
                                if (sexV.size() >= 1) {
                                    // The first entry equal to the gender text adds one Y and ends
                                    // the loop; an empty list passes everyone.
                                    for (int i = 0; i < sexV.size(); i++) {
                                        if (makeString(sexV.get(i).toString()).equals(sexS)) {
                                            printRecord = printRecord + "Y";
                                            break;
                                        }
                                    }
                                } else {
                                    printRecord = printRecord + "Y";
                                }

                                //Match against selections for grade.
                                if (gradeV.size() >= 1) {
                                    // Grade entries are compared with stgradeS after its leading
                                    // zero was dropped, so a stored "09" matches a chosen "9" but
                                    // not "09". "-1" and "00" are compared as stored.
                                    for (int i = 0; i < gradeV.size(); i++) {
                                        if (makeString(gradeV.get(i).toString()).equals(stgradeS)) {
                                            printRecord = printRecord + "Y";
                                            break;
                                        }
                                    }
                                } else {
                                    printRecord = printRecord + "Y";
                                }

                                //All four selections must match; diffOnlyB and more3OnlyB narrow further.
                                if (printRecord.equals("YYYY") &&
                                        (!diffOnlyB || (diffOnlyB && !readS.equals(stgradeS) && !mathS.equals(stgradeS)))) {
                                    // The gaps work as in the range version: master grade 6 with
                                    // math 2 gives math3 = 4, which passes more3OnlyB. An empty or
                                    // "25" score counts as 0.
                                    int math3 = stgradeI - mathI;
                                    int read3 = stgradeI - readI;
                                    if (!seTestStatistics.this.more3OnlyB ||
                                            (seTestStatistics.this.more3OnlyB &&
                                                    (read3 >= 3 || math3 >= 3))) {
                                        counter++;
                                        totalS = "" + counter;

                                        String temp = "";
                                        // District "009" replaces the first three characters of
                                        // the school initials with the CaddoSchool name when the
                                        // key is present.
                                        if (districtS.equals("009")) {
                                            if (schoolS.length() >= 3) {
                                                temp = schoolS.substring(0, 3).trim();
                                                try {
                                                    //Find the matching school name in the school map.
                                                    if ((!temp.equals("")) && temp != null) {
                                                        if (CaddoSchool.containsKey(temp)) {
                                                            temp = CaddoSchool.get(temp).toString().trim();
                                                        } else {
                                                            System.out.println("doesn't contain school");
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                temp = schoolS;
                                            }
                                        } else {
                                            temp = schoolS;
                                        }

                                        //Build the table row.
                                        Vector rowV = new Vector(1, 1);

                                        rowV.addElement(nameS);
                                        rowV.addElement(sidnoS);
                                        rowV.addElement(temp);
                                        rowV.addElement(bdateS);
                                        rowV.addElement(stgradeS);
                                        rowV.addElement(readS);
                                        rowV.addElement(mathS);
                                        rowV.addElement(totalS);

                                        // Appends at the end, since counter - 1 rows are already
                                        // in the model.
                                        modelLegend.insertRow(counter - 1, rowV);
                                    }
                                }

                            }

                            // Counted for every record, including those the filters rejected.
                            statusPanel.setText(" Processing record " + processingI + " of " + rowCount + " records.");

                            statusPanel.setValue(processingI);
                            statusPanel.setStringPainted(true);

                        } while (rs.next());

                        rs.close();
                        masterTable.repaint();
                        masterTable.revalidate();
                        statusPanel.setValue(0);
                        statusPanel.getProgressBar().setString("");

                        // counter 0 after the loop means every record was filtered out.
                        if (counter == 0) {
                            statusPanel.setText("No records found");
                        } else {
                            statusPanel.setText(statMessage);
                        }
                        statusPanel.setText(gearsDone);
                        statusPanel.setStringPainted(true);
                        endTable = true;
                    } else {//No records found for this query
                        // An empty query result gives the same finished status, reading "No
                        // records found".
                        statusPanel.setValue(0);
                        statusPanel.getProgressBar().setString("");
                        statusPanel.setText("No records found");
                        statusPanel.setText(gearsDone);
                        statusPanel.setStringPainted(true);
                        endTable = true;
                    }

                } catch (SQLException se) {
                    // An SQL failure ends the worker and keeps any rows already inserted.
                    String message = "SQL Exception: " + se.getMessage();
                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                    endTable = true;
                    statusPanel.setValue(0);
                    statusPanel.getProgressBar().setString("");
                    statusPanel.setText("SQL Exception occurred");
                    statusPanel.setText(gearsDone);
                    statusPanel.setStringPainted(true);
                }
            }
        };

        startTable.start();

        // Sizes this dialog right after the worker starts, not the frame holding the table.
        pack();

        if (endTable) {
            startTable = null;
        }
    }


    /**
     * Reads columns start to end of the current rs row, trimming each and adding one space after
     * it, with nulls skipped, then fits the joined text to len. Equal length returns at once,
     * longer text is cut to len, and shorter text is padded with spaces up to len. For example,
     * "ANN", "M" and null give "ANN M " of length 6: len 18 pads it with 12 spaces, and len 4 cuts
     * it to "ANN ".
     */
    private String fixedLenRptStr(int start, int end, int len) {

        String stfixed = "";
        try {
            String st;
            for (int i = start; i <= end; i++) {
                st = rs.getString(i);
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
            } else if ((stfixedLen > len) && (len >= 0)) {
                stfixed = stfixed.substring(0, len);
            } else { //stfixedLen < len
                for (int i = 0; i <= len - (stfixedLen + 1); i++) {
                    stfixed += " ";
                }

            }

        } catch (SQLException se) {
            // On an SQL error a dialog is shown, and whatever text was joined so far is returned.
            String message = "SQL Exception: " + se.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        }
        return stfixed;

    }

    /**
     * Null-safe trim used on every value read from a result set or a selection; null becomes "".
     */
    private String makeString(String temp) {
        if (temp == null) {
            temp = "";
        } else {
            temp = temp.trim();
        }
        return temp;
    }

    /** Translate race codes. **/
    private void translateCodes() {
        // Both Translate arguments name the same Manual.txt file.
        String masterfile = "Manual.txt";
        String stateMan = "Manual.txt";

        Translate transLoad = new Translate(masterfile, stateMan);

        // race ends up as the array that getArray returns for RevTransRace. The filters then read
        // rows from 1 upward, and the range filter also row 0 when fromRace is 0.
        race = new String[transLoad.getTableSize("RevTransRace")][2];
        race = transLoad.getArray("RevTransRace");
    }

    /**
     * Replaces every K in the code with 9, so "K12" becomes "912" and "KK1" becomes "991". Other
     * letters, including a leading I, stay as they are.
     */
    private String changeAlphaToNum(String school) {
        String schoolNumber = school;

        //Replace K with 9 in the school code.
        schoolNumber = school.replace('K', '9');

        return schoolNumber;
    }
}
