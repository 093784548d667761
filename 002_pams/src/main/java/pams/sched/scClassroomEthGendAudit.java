/*
 * Builds a Swing screen that counts, for each teacher, semester, class period, course and school,
 * how many scheduled students fall under each ethnic code and gender, and lists the students
 * behind any count cell. The constructor checks permissions, normalises district, school and
 * login, opens the saved-preference store and then calls jbInit, create_blank_table and setup_box
 * in that order. Pressing OK in the setup dialog copies the chosen district, school, year, grades,
 * semester and as-of date into fields. It then loads the distinct classes from the resource table
 * into classteaV, expands them into 21-column rows of completeTableV plus "Unknown" rows for
 * periods 01 to 08 at each school, and starts updateTableCountsT. That thread runs the schedule
 * query, keeps its result in rstableRS, adds each student to a matching row, drops rows whose
 * Total stays blank and rebuilds jTable1; clicking a count cell rescans rstableRS in showStudents
 * and opens a sortable, printable student list.
 */
package pams.sched;

import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * All state lives in fields shared by the setup dialog, the counting thread and the click handler:
 * the setup OK handler writes the user* selections, updateTableCountsT reads them and fills
 * completeTableV and rstableRS, and the click handler and both print buttons read those results
 * later. The frame's own run method has no body; the counting work runs in the inner Thread
 * subclass instead.
 */
public class scClassroomEthGendAudit extends JFrame implements Runnable {

    /**
     * Preference store keyed by district, school and login. It is created in the constructor
     * before jbInit, because jbInit first calls gettextsetup, which reads the saved year through
     * it; the setup OK handler writes the year back through saveinput.
     */
    miscPreferences mp = null;
    miscJPAMSUtils mutil;
    DataLink dlink = null;

    /**
     * Year read from preferences, preferred over saveYrS when the year box is first selected. The
     * constructor sets it to the current year, but gettextsetup then overwrites it with the stored
     * value, so when nothing is stored it becomes empty and jbInit falls back to saveYrS.
     */
    String savedyrS = "";
    /**
     * Sentinel text used both as an entry in the school box and as a comparison value: when
     * schoolNumberS equals it, the class and schedule queries drop their school condition and the
     * print subheader names all schools instead of looking up a school name.
     */
    String allschS = "ALL SCHOOLS";
    String schoolDistrictS = "";
    String schoolNumberS = "";
    String schoolNameS = "";
    String schoolYearS = "";
    String saveYrS = "";
    /**
     * School captured at startup after any permission override; unlike schoolNumberS it is never
     * changed by the setup dialog. When it is "700" the school box lists every school plus the
     * all-schools entry and stays enabled; otherwise only this school is offered.
     */
    String origSchoolS = "";
    String cellTitleS = "";
    /**
     * Number of semester rows made per class when the user picks ALL; createCompleteTableVector
     * parses it, so "4" yields rows for semesters 1 through 4 for each class and for each school's
     * Unknown block.
     */
    String semeTypeS = "4";
    String origDistrictS = "";
    /**
     * Pattern applied to dateform when setup_box fills the default as-of date: two-digit month and
     * day and a four-digit year, separated by slashes.
     */
    String dateformat = "MM/dd/yyyy";
    String currdate = "";

    /**
     * Progress dialog owned by the counting thread; a leftover one is disposed and replaced on
     * each run, and its close box sets closedbarB so the student loop stops.
     */
    progress pBar = null;
    JFrame thisFrame;
    Color blueColor = new Color(204, 255, 255);
    Color yellowColor = new Color(250, 251, 206);
    Color white = new Color(255, 255, 255);

    /**
     * One background per table column, read by column index in createScreensTable. It has 21
     * entries to match headers, and toolTip has the same length, so adding a column means adding
     * an entry to both arrays, or the renderer loop runs past their end.
     */
    Color[] color = {blueColor, white, white, white, white, white, yellowColor, white, blueColor, white, yellowColor, white, blueColor, white, yellowColor, white, blueColor, white, yellowColor, white, blueColor};
    String toolTip[] = {"Teacher Name", "Semester", "Class Period", "Course", "Sch", "Total Students (Click for list)", "White Males (Click for list)", "White Females (Click for list)", "Black Males (Click for list)", "Black Females (Click for list)", "Hispanic Males (Click for list)", "Hispanic Females (Click for list)", "Asian Males (Click for list)", "Asian Females (Click for list)", "Native American Males (Click for list)", "Native American Females (Click for list)", "Unknown Males (Click for list)", "Unknown Females (Click for list)", "Other Males (Click for list)", "Other Females (Click for list)", "Total of 'Other' columns"};
    JTable jTable1 = new JTable();
    /**
     * Column positions inside each table row, which must agree with the order of headers: Total is
     * 5, the male and female pairs for each ethnic code run 6 through 19, and the Other total is
     * 20. The click handler treats 5 through 20 as the clickable count columns, and both the
     * counter and showStudents map codes to these same indices.
     */
    int ttlcolI = 5;
    int wmcolI = 6;
    int wfcolI = 7;
    int bmcolI = 8;
    int bfcolI = 9;
    int hmcolI = 10;
    int hfcolI = 11;
    int amcolI = 12;
    int afcolI = 13;
    int nmcolI = 14;
    int nfcolI = 15;
    int umcolI = 16;
    int ufcolI = 17;
    int omcolI = 18;
    int ofcolI = 19;
    int othcolI = 20;

    JPanel myTablePanel;
    /**
     * Toggled by the as-of field's focus listener so that focus gains alternate between opening
     * the date picker and merely clearing the flag.
     */
    boolean enteredGetADate = false;

    SimpleDateFormat dateform = new SimpleDateFormat();
    GregorianCalendar realDate = new GregorianCalendar();
    Container thisPane;
    Master master;
    showDialog myDialog;
    /**
     * True when master.pk is "Y". getDists then keeps only the start district unless the start
     * school is "900", and jbInit disables the district and school boxes for any start school
     * other than "700".
     */
    private boolean hasKP = false;
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JScrollPane mytblScroll = new JScrollPane();
    miscButton cmdQuit = new miscButton("Quit", "Exit this program");
    miscButton cmdSetup = new miscButton("Setup", "Display the setup screen");
    miscButton cmdPrint = new miscButton("Print", "Print screen");

    miscButton cmdHelp = new miscButton("Help", "Show help for this program");
    miscButton cmdTerms = new miscButton("Terms", "Show JPAMS terms of use file");

    GridLayout gridLayout1 = new GridLayout();
    Vector headers;
    Vector classteaV;
    JDialog setup;
    /**
     * Rows from the class query in create_classtea_vector; they are read once into classteaV and
     * the result set is closed.
     */
    ResultSet classResults;
    PAMSComboBox jComboDistrict;
    PAMSComboBox jComboSchool;
    PAMSComboBox jComboYear;
    PAMSComboBox jComboGradeFrom;
    PAMSComboBox jComboGradeTo;
    /**
     * Working rows for the main table, each a Vector of 21 strings: teacher, semester, period,
     * course, school, then the 16 count cells as strings. createCompleteTableVector fills it with
     * blank counts, the counting thread replaces rows with updated copies, and finally it is
     * swapped for a vector holding only rows that got a Total.
     */
    Vector completeTableV;
    /**
     * Schedule query result kept open after counting, because showStudents rewinds it with first()
     * and scans it again on each cell click; every new count run replaces it.
     */
    ResultSet rstableRS;
    /**
     * Permission returned by secadd under security, or "RW" without it; "NA" ends the constructor
     * before any screen is built.
     */
    String Permit = "";
    /**
     * Selections captured by the setup OK handler. The counting query binds them and both print
     * actions put them in the report header, so they describe the last run, not the current state
     * of the boxes.
     */
    String userYearS = "";
    String userGdFromS = "";
    String userGdToS = "";
    String userSemeS = "";
    String asOfDateS = "";
    String lognameS = "";

    /**
     * Set by the close box of the progress dialog (and of the wait message); the counting loop
     * checks it before each student and returns at once, leaving on screen the blank table shown
     * when the run began.
     */
    public boolean closedbarB = false;
    int sortcolnumI = 0;

    /**
     * Resolves who is running the report and for which school: district and school come from
     * master, or from secadd when master.pk is "Y". Each value is then turned from null to empty
     * and trimmed before the orig copies are taken, and the preference store is built before
     * jbInit because jbInit reads preferences first.
     */
    public scClassroomEthGendAudit(Master m) {
        try {
            master = m;
            thisPane = this.getContentPane();
            thisFrame = this;
            this.addWindowListener(
                    new ScClassroomEthGendAuditWindowListener(this));
            // A failure here is only printed; dlink stays null and each later query that uses it
            // ends in that method's catch handler with an error dialog.
            try {
                dlink = new DataLink(master);
            } catch (Exception setdl) {
                setdl.printStackTrace();
            }

            schoolDistrictS = master.getDistrict();
            schoolNumberS = master.getSchool();
            try {
                schoolNameS = master.getSchoolName();
                GetCurrYear gy = new GetCurrYear();
                schoolYearS = gy.getDate();
            } catch (Exception getSchInfoEx) {
                myDialog = new showDialog(this.getContentPane(), "Unable to extract your school's information\n\nfrom the master.", true);
            }

            // With security on, secadd decides the permission and may replace the school, district
            // and login taken from master; the school name is then looked up again through
            // getSchName for the replaced school and district, using schoolYearS set just above.
            if (master.pk.equalsIgnoreCase("Y")) {
                hasKP = true;
                secadd thisAdd = new secadd(m, "Schedule", "Classroom Ethnic/Gender Report"); // Title
                Permit = thisAdd.passType;
                schoolNumberS = thisAdd.schoolNumberS;
                schoolDistrictS = thisAdd.schoolDistrictS;
                schoolNameS = getSchName(schoolNumberS);
                lognameS = thisAdd.login;

                // Returning here skips jbInit, create_blank_table and setup_box, so the frame is
                // left with no controls and no setup dialog.
                if (Permit.equals("NA")) {
                    JOptionPane.showMessageDialog(master, "Permission Denied.\nPlease Contact Your Administrator If You Believe This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
                    return;
                }
            } else {
                Permit = "RW";
            }

            if (schoolNumberS == null) {
                schoolNumberS = "";
            }
            schoolNumberS = schoolNumberS.trim();
            // Every value was turned from null to empty and trimmed before being copied into the
            // orig fields, so the later equals checks against "700", "900" and allschS never meet
            // null.
            origSchoolS = schoolNumberS;

            if (schoolDistrictS == null) {
                schoolDistrictS = "";
            }
            schoolDistrictS = schoolDistrictS.trim();
            origDistrictS = schoolDistrictS;

            if (schoolNameS == null) {
                schoolNameS = "";
            }
            schoolNameS = schoolNameS.trim();
            if (schoolYearS == null) {
                schoolYearS = "";
            }
            schoolYearS = schoolYearS.trim();

            // Both year fields start as the current year; gettextsetup later overwrites savedyrS,
            // while saveYrS keeps the current year for getYears and for the fallback selection.
            saveYrS = schoolYearS;
            savedyrS = schoolYearS;

            if (lognameS == null) {
                lognameS = "";
            }
            lognameS = lognameS.trim();
            try {
                mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
            } catch (Exception setmu) {
                setmu.printStackTrace();
            }

            // An empty login is replaced before it keys the preference store: school "700" gets
            // "CENTRAL OFFICE" and any other school "LOCAL SCHOOL LOGIN", so all users of one
            // district and school without a login share the same stored preferences.
            if (lognameS.equals("")) {
                if (schoolNumberS.equals("700")) {
                    lognameS = "CENTRAL OFFICE";
                } else {
                    lognameS = "LOCAL SCHOOL LOGIN";
                }
            }
            // Repeats the construction if the first try threw; a second failure is not caught
            // locally and drops to the constructor's outer catch, which prints it, leaving the
            // screen unbuilt.
            if (mutil == null) {
                mutil = new miscJPAMSUtils(PAMSFrame.getConnection());
            }

            // The login goes through trimData with a limit of 25 before it becomes part of the
            // preference key.
            lognameS = mutil.trimData(lognameS, 25);

            mp = new miscPreferences(schoolDistrictS, schoolNumberS, lognameS, Master.getConnection());
            // create the setup table if needed
            mp.checkTable();

            // Order matters: jbInit creates headers and the combo boxes, create_blank_table sizes
            // its single row from headers, and setup_box places the combos in the dialog, so
            // running either later call first would meet null fields.
            jbInit();
            create_blank_table();
            setup_box();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {

        try {
            gettextsetup(); // get the last setup values
            myTablePanel = new JPanel(new GridLayout(1, 1));

            // Twenty-one column names whose order fixes every column index used elsewhere. Each
            // count header starts with the stethnic code the counter maps to it, 0, 1, 2, 3, 4 or
            // 9, and the OT pair takes every other code; the clicked header text is later passed
            // on as the cell title.
            headers = new Vector();
            headers.addElement("Teacher");
            headers.addElement("S");
            headers.addElement("Pd");
            headers.addElement("Course");
            headers.addElement("Sch");
            headers.addElement("Total");
            headers.addElement("0WM");
            headers.addElement("0WF");
            headers.addElement("1BM");
            headers.addElement("1BF");
            headers.addElement("2HM");
            headers.addElement("2HF");
            headers.addElement("3AM");
            headers.addElement("3AF");
            headers.addElement("4NM");
            headers.addElement("4NF");
            headers.addElement("9UM");
            headers.addElement("9UF");
            headers.addElement("OTM");
            headers.addElement("OTF");
            headers.addElement("Other");

            // The year box must exist before the district and school boxes, because getDists and
            // getSchools read its selected item to filter their queries. It is editable, so a year
            // outside the six generated entries can be typed in.
            jComboYear = new PAMSComboBox(getYears());
            jComboYear.setEditable(true);
            try {
                // A saved year wins over the current year; saveYrS is used only when nothing was
                // stored.
                if (!savedyrS.equals("")) {
                    jComboYear.setSelectedItem(savedyrS);
                    System.out.println("tried to set year to:  " + savedyrS);
                } else {
                    jComboYear.setSelectedItem(saveYrS);
                    System.out.println("tried to set year to:  " + saveYrS);
                }
            } catch (Exception setyrex) {
                System.out.println("exception setyrex is:  " + setyrex);
            }

            // The district box is filled for the year just selected, and its selection must be set
            // before getSchools runs next, since that query binds the selected district.
            jComboDistrict = new PAMSComboBox(getDists());
            try {
                jComboDistrict.setSelectedItem(origDistrictS);
            } catch (Exception setdistex) {
                System.out.println("exception setdistex is:  " + setdistex);
                System.out.println("tried to set it to:  " + origDistrictS);
            }

            // For start school "700" the all-schools entry is selected, which getSchools inserts
            // only for that school; any other school selects itself, the only number its list can
            // contain.
            jComboSchool = new PAMSComboBox(getSchools());
            try {
                if (origSchoolS.equals("700")) {
                    jComboSchool.setSelectedItem(allschS);
                } else {
                    jComboSchool.setSelectedItem(origSchoolS);
                }
            } catch (Exception setschex) {
                System.out.println("exception setschex is:  " + setschex);
                System.out.println("tried to set it to:  " + origSchoolS);
            }

            // Users under security who did not start at school "700" cannot change district or
            // school at all, so every run stays on their own school.
            if (hasKP == true) {
                if (!origSchoolS.equals("700")) {
                    jComboDistrict.setEnabled(false);
                    jComboSchool.setEnabled(false);
                }
            }

            // Listeners are added only after the initial selections, so setting items during
            // construction triggers no refresh. Changing the year rebuilds districts first and
            // then schools, because the school query binds the district selection.
            jComboYear.addActionListener(
                    new ActionListener() {

                        public void actionPerformed(ActionEvent evt) {
                            try {
                                scClassroomEthGendAudit.this.refreshdistcombos();
                                scClassroomEthGendAudit.this.refreshschcombos();
                            } catch (Exception reselcombos) {
                                reselcombos.printStackTrace();
                            }
                        }
                    });

            // A district change only needs the school list rebuilt; the year stays as selected.
            jComboDistrict.addActionListener(
                    new ActionListener() {

                        public void actionPerformed(ActionEvent evt) {
                            try {
                                scClassroomEthGendAudit.this.refreshschcombos();
                            } catch (Exception reselcombos) {
                                reselcombos.printStackTrace();
                            }
                        }
                    });

            // grade range choices
            @SuppressWarnings("unchecked")
            Vector<String> tmpgdV = new Vector<String>(15, 1);
            // Grade choices run from -1 through 12 plus 99 as two-character strings, with -1 to 12
            // selected below. The counting query passes the chosen values through Functions.atoi
            // before writing them into its SQL text.
            tmpgdV.addElement("-1");
            tmpgdV.addElement("00");
            tmpgdV.addElement("01");
            tmpgdV.addElement("02");
            tmpgdV.addElement("03");
            tmpgdV.addElement("04");
            tmpgdV.addElement("05");
            tmpgdV.addElement("06");
            tmpgdV.addElement("07");
            tmpgdV.addElement("08");
            tmpgdV.addElement("09");
            tmpgdV.addElement("10");
            tmpgdV.addElement("11");
            tmpgdV.addElement("12");
            tmpgdV.addElement("99");
            jComboGradeFrom = new PAMSComboBox(tmpgdV);
            jComboGradeTo = new PAMSComboBox(tmpgdV);
            try {
                jComboGradeFrom.setSelectedItem("-1");
            } catch (Exception setgdfromex) {
                System.out.println("exception setgdfromex is:  " + setgdfromex);
                System.out.println("tried to set it to -1");
            }
            try {
                jComboGradeTo.setSelectedItem("12");
            } catch (Exception setgdtoex) {
                System.out.println("exception setgdtoex is:  " + setgdtoex);
                System.out.println("tried to set it to 12");
            }

            getContentPane().setLayout(
                    new BorderLayout());

            // Quit nulls every field through closeall before hiding and disposing the frame, so
            // nothing on this frame may be used once it has run.
            cmdQuit.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(ActionEvent e) {
                            scClassroomEthGendAudit.this.closeall();
                            scClassroomEthGendAudit.this.thisFrame.setVisible(false);
                            scClassroomEthGendAudit.this.thisFrame.dispose();
                            scClassroomEthGendAudit.this.thisFrame = null;

                        }
                    });

            // Each press builds a new setup dialog; the shared combo boxes move into it with their
            // current selections.
            cmdSetup.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(ActionEvent e) {
                            scClassroomEthGendAudit.this.setup_box();
                        }
                    });
           
            // Shows the help topic named for this screen, with the wait cursor set while the help
            // screen opens.
            cmdHelp.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(ActionEvent e) {

                            try {
                                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                                new ApplicationHelpScreen("helpscClassroomEthGendAudit");
                                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                            } catch (Exception helpEx) {
                                myDialog = new showDialog(thisPane, "Unable to process the help system", true);
                                System.out.println("in actionPerformed for help button, Exception helpEx is:  " + helpEx);
                                System.out.println("Unable to show the help program");
                            }
                        }
                    });

            cmdTerms.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(ActionEvent e) {
                            try {
                                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                                new miscDoTerms();
                                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                            } catch (Exception termsEx) {
                                myDialog = new showDialog(thisPane, "Unable to process the terms", true);
                                System.out.println("in 'terms actionPerformed', Exception termsEx is:  " + termsEx);
                                System.out.println("Unable to run program 'miscDoTerms'");
                            }
                        }
                    });

            // Prints whatever jTable1 holds now, with header lines built from the user* fields of
            // the last OK. For a single school the subheader is "For " plus the school number and
            // looked-up name; for all schools it is "For " followed by a space and allschS.
            cmdPrint.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(ActionEvent e) {

                            String headerS = "CLASSROOM ETHNIC/GENDER REPORT";
                            String subheaderS = "For ";
                            String left1S = "For Yr:  " + userYearS + "  Dist:  " + schoolDistrictS;
                            String left2S = "Seme:  " + userSemeS;
                            String left3S = "Gds: " + userGdFromS + " TO " + userGdToS;

                            String right1S = "As Of:  " + asOfDateS;
                            String right2S = "";
                            String footleft1S = "";
                            String footleft2S = "";
                            String footright1S = "scClassroomEthGendAudit  " + getVersion();

                            String schNameS = "";
                            // GetSchoolName is keyed by the chosen school, year and district; if
                            // it throws, the name stays empty and only the number is printed.
                            if (!schoolNumberS.equals(allschS)) {
                                // look up the school name

                                try {
                                    GetSchoolName gsn = new GetSchoolName(schoolNumberS, userYearS, schoolDistrictS);
                                    schNameS = gsn.schoolName;
                                    gsn = null;
                                } catch (Exception readschname) {
                                    System.out.println("in print action, exception readschname is:  " + readschname.toString());
                                }

                                if (schNameS == null) {
                                    schNameS = "";
                                }
                                schNameS = schNameS.trim();
                                subheaderS += " " + schoolNumberS + " " + schNameS;
                            } else {
                                subheaderS += " " + allschS;
                            }

                            new miscPrintJasperReport(jTable1, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 8, 8);

                        } // end method actionPerformed
                    });

            // Initial table placed in the scroll pane; createScreensTable later replaces jTable1
            // with a new table each time data is shown.
            mytblScroll.getViewport().add(jTable1, null);
            myTablePanel.add(mytblScroll, null);

            jPanel2.setBackground(new Color(250, 251, 206));
            jPanel1.setBackground(new Color(102, 153, 153));
            jPanel1.setLayout(gridLayout1);
            gridLayout1.setColumns(3);
            // add the panels on screen
            getContentPane().add(jPanel1, BorderLayout.NORTH);
            getContentPane().add(jPanel2, BorderLayout.SOUTH);

            // buttons on south panel
            jPanel2.add(cmdQuit, null);
            jPanel2.add(cmdSetup, null);
            jPanel2.add(cmdPrint, null);
            jPanel2.add(cmdHelp, null);
            jPanel2.add(cmdTerms, null);

            // add the panel with the tables on screen
            getContentPane().add(myTablePanel, BorderLayout.CENTER);

            // Maximize window
            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
            // Fills the screen width and leaves 35 pixels of height, so a 1920 by 1080 screen
            // gives a 1920 by 1045 frame.
            this.setSize(new Dimension(screenSize.width, screenSize.height - 35));

            this.setTitle("Classroom Report by Ethnic/Gender " + origSchoolS + " " + schoolNameS + "   scClassroomEthGendAudit  " + getVersion());
        } catch (Exception initcontrolsEx) {
            // Any failure while building the screen shows a message and disposes the frame; jbInit
            // itself returns normally, so the constructor still goes on to create_blank_table and
            // setup_box.
            System.out.println("exception initcontrolsEx is:  " + initcontrolsEx);
            myDialog = new showDialog(this.getContentPane(), "Unable to show the screen\n\nContact your system administrator", true);
            this.setVisible(false);
            this.dispose();
        }
    }

    // create blank table
    void create_blank_table() {
        // Shows a single row of empty strings, one per header, so the screen has its columns while
        // no counts exist; the setup OK handler calls it to clear old counts before each run.
        try {
            @SuppressWarnings("unchecked")
            Vector colsV = new Vector(1, 1);
            @SuppressWarnings("unchecked")
            Vector blankTableV = new Vector(1, 1);

            if (mytblScroll != null) {
                myTablePanel.remove(mytblScroll);
            }

            colsV = new Vector(1, 1);
            for (int y = 0; y < headers.size(); y++) {
                colsV.addElement("");
            }
            blankTableV.addElement(colsV);
            createScreensTable(blankTableV);
        } catch (Exception clearScnEx) {
            System.out.println("in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
        }
    }

    /**
     * Rebuilds the main table from tableV: removes the old scroll pane, wraps a new
     * DefaultTableModel in a TableSorter, replaces jTable1, applies per-column colors, tooltips
     * and widths, attaches the click handler and puts the scroll pane back. DefaultTableModel pads
     * or cuts each row to the number of headers.
     */
    @SuppressWarnings("unchecked")
    void createScreensTable(Vector tableV) {
        try {
            if (mytblScroll != null) {
                try {
                    myTablePanel.remove(mytblScroll);
                } catch (Exception scrollRmEx) {
                    System.out.println("in 'createScreensTable', exception scrollRmEx is:  " + scrollRmEx);
                }
            }

            // Removes child components of the old table before the field is pointed at a new one.
            jTable1.removeAll();

            myTablePanel.revalidate();
            myTablePanel.repaint();

            TableModel model = new DefaultTableModel(tableV, headers);
            // The sorter reorders displayed rows when a header is clicked; the model keeps its own
            // order.
            TableSorter sorter = new TableSorter(model);

            // Every listener below is attached to this new table, and showStudents reads jTable1
            // directly, so both always see the table most recently shown.
            jTable1 = new JTable(sorter);
            // don't want to reorder the table headers
            jTable1.getTableHeader().setReorderingAllowed(false);

            sorter.addMouseListenerToHeaderInTable(jTable1);
            jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            mytblScroll.getViewport().add(jTable1, null);

            jTable1.setPreferredScrollableViewportSize(new Dimension(750, 450));

            TableColumn column = null;
            DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[headers.size()];

            // Widths for the 21 columns add up to 889 pixels: 160 for teacher, 18 each for
            // semester and period, 140 for course, 25 for school and 33 for each of the 16 count
            // columns. Teacher, course and school are left aligned, all other columns right
            // aligned.
            for (int y = 0; y < headers.size(); y++) {
                column = jTable1.getColumnModel().getColumn(y);
                render[y] = new DefaultTableCellRenderer();
                render[y].setBackground(color[y]);
                render[y].setToolTipText(toolTip[y]);
                render[y].setHorizontalAlignment(SwingConstants.RIGHT);
                column.setCellRenderer(render[y]);

                if (y == 0) {
                    column.setPreferredWidth(160);
                    render[y].setHorizontalAlignment(SwingConstants.LEFT);
                } else if (y == 1 || y == 2) {
                    column.setPreferredWidth(18);
                } else if (y == 3) {
                    column.setPreferredWidth(140);
                    render[y].setHorizontalAlignment(SwingConstants.LEFT);
                } else if (y == 4) {
                    column.setPreferredWidth(25);
                    render[y].setHorizontalAlignment(SwingConstants.LEFT);
                } else {
                    column.setPreferredWidth(33);
                }
            }

            jTable1.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
            jTable1.getTableHeader().setReorderingAllowed(false);
            jTable1.setCellSelectionEnabled(true);
            jTable1.setRowSelectionAllowed(true);
            jTable1.setColumnSelectionAllowed(false);
            // A press reads the selected row and column, ignores columns before Total and after
            // Other, and for a non-blank count hands the row's teacher, semester, period, course
            // and school plus the column header to showStudents; a blank count cell shows a
            // message instead.
            jTable1.addMouseListener(
                    new MouseAdapter() {

                        public void mousePressed(MouseEvent e) {
                            try {
                                int selectedRowI = jTable1.getSelectedRow();
                                int colClickedI = jTable1.getSelectedColumn();

                                // A press that leaves no selected row or column gives -1 and is
                                // ignored.
                                if (selectedRowI > -1 && colClickedI > -1) {
                                    String tmpS = (String) jTable1.getModel().getValueAt(selectedRowI, colClickedI);
                                    if (tmpS == null) {
                                        tmpS = "";
                                    }
                                    tmpS = tmpS.trim();
                                    // checking if user clicked in the appropriate column
                                    if (colClickedI < ttlcolI || colClickedI > othcolI) {
                                        // the user clicked in a table cell where we don't want to show
                                        // results for
                                    } else {
                                        // the user is clicking in a cell that we want to show results from
                                        // if there are results
                                        if (!tmpS.equals("")) {
                                            // Row identifiers come from the model's first five
                                            // columns in the fixed row layout: teacher, semester,
                                            // period, course, school.
                                            String teachS = (String) jTable1.getModel().getValueAt(selectedRowI, 0);
                                            if (teachS == null) {
                                                teachS = "";
                                            }
                                            teachS = teachS.trim();
                                            String semeS = (String) jTable1.getModel().getValueAt(selectedRowI, 1);
                                            if (semeS == null) {
                                                semeS = "";
                                            }
                                            semeS = semeS.trim();
                                            String classpdS = (String) jTable1.getModel().getValueAt(selectedRowI, 2);
                                            if (classpdS == null) {
                                                classpdS = "";
                                            }
                                            classpdS = classpdS.trim();
                                            String courseS = (String) jTable1.getModel().getValueAt(selectedRowI, 3);
                                            if (courseS == null) {
                                                courseS = "";
                                            }
                                            courseS = courseS.trim();
                                            String schnumS = (String) jTable1.getModel().getValueAt(selectedRowI, 4);
                                            if (schnumS == null) {
                                                schnumS = "";
                                            }
                                            schnumS = schnumS.trim();
                                            // get the column title
                                            String titleS = jTable1.getColumnName(colClickedI);
                                            // The header text, for example "2HF", becomes the
                                            // title of the student list frame and of its printed
                                            // count line.
                                            if (titleS == null) {
                                                titleS = "";
                                            }
                                            titleS = titleS.trim();
                                            showStudents(selectedRowI, colClickedI, teachS, semeS, classpdS, courseS, titleS, schnumS);
                                        } else {
                                            myDialog = new showDialog(thisFrame.getContentPane(), "No students found to display", true);
                                        }
                                    }
                                }
                            } catch (Exception valChEx) {
                                System.out.println("in 'mouseListener' for jTable1, Exception valChEx is:  " + valChEx);
                            }
                            jTable1.repaint();
                            jTable1.revalidate();
                        }
                    } // end mouse listener
                    );

            // show table on screen
            try {
                myTablePanel.add(mytblScroll);
            } catch (Exception addscrollRmEx) {
                System.out.println("in 'createScreensTable', exception addscrollRmEx is:  " + addscrollRmEx);
            }

            // refresh table on screen
            myTablePanel.revalidate();
            myTablePanel.repaint();

            myTablePanel.setVisible(true);
            mytblScroll.setVisible(true);
            jTable1.setVisible(true);

        } catch (Exception createtableEx) {
            System.out.println("exception createtableEx is:  " + createtableEx);
            myDialog = new showDialog(this.getContentPane(), "Problem generating the table for the screen", true);
        }
    }

    // setup form
    public void setup_box() {
        // Builds the non-modal setup dialog each time it is shown: district, school and year in
        // the top grid, as-of date, semester and grade range in the middle grid, OK and Cancel at
        // the bottom. OK copies the selections into the user* fields and starts the class load and
        // count.
        setup = new JDialog(this, "Classroom Setup", false);
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // Anchors the 360 by 230 dialog near the lower right corner: on a 1920 by 1080 screen its
        // top-left corner lands at 1550, 725.
        setup.setBounds(screenSize.width - 370, screenSize.height - 355, 360, 230);

        Container tempCon = setup.getContentPane();

        Color green = new Color(102, 153, 153);
        Color yellow = new Color(250, 251, 206);

        tempCon.setBackground(green);

        JPanel setup1 = new JPanel();
        setup1.setBackground(green);

        // Three rows of three cells: an empty label, a caption, then the combo box, for district,
        // school and year in turn.
        setup1.setLayout(new GridLayout(3, 3));
        JPanel setup2 = new JPanel();
        setup2.setBackground(green);

        // Sixteen cells filled row by row: four fillers; the as-of caption and field with the
        // semester caption and box; the grade caption, from box, "To" caption and to box; then
        // four more fillers.
        setup2.setLayout(new GridLayout(4, 4));
        JPanel setup3 = new JPanel();
        setup3.setBackground(green);

        setup3.setLayout(new GridLayout(1, 2));

        JLabel Label1 = new JLabel();

        JLabel Label2 = new JLabel("District");
        Label2.setForeground(yellow);

        JLabel Label3 = new JLabel();
        JLabel Label4 = new JLabel("School");
        Label4.setForeground(yellow);

        JLabel Label5 = new JLabel();
        JLabel Label6 = new JLabel("Year");
        Label6.setForeground(yellow);

        // A Swing component has only one parent, so adding the shared combos here moves them out
        // of any earlier setup dialog.
        setup1.add(Label1);

        setup1.add(Label2);
        setup1.add(jComboDistrict);

        setup1.add(Label3);
        setup1.add(Label4);

        setup1.add(jComboSchool);

        setup1.add(Label5);
        setup1.add(Label6);
        setup1.add(jComboYear);

        // add "As of Date"
        JLabel Label7 = new JLabel("As of Date");
        Label7.setForeground(yellow);

        final JTextField asofsetupT = new JTextField();

        // set this screen's date to current date
        dateform.applyPattern(dateformat);
        // The as-of field always starts at today's date when the dialog is built, whatever was
        // chosen in an earlier run.
        currdate = dateform.format(realDate.getTime());
        asofsetupT.setText(currdate);

        FocusListener asofListener = new FocusListener() {

            public void focusGained(FocusEvent fe) {
                try {
                    // With the flag clear, opens GetADate seeded with the field's text, formats
                    // the returned date and writes it to both asOfDateS and the field; with the
                    // flag set, the gain only clears it, so focus gains alternate between opening
                    // the picker and doing nothing.
                    if (enteredGetADate == false) {
                        enteredGetADate = true;
                        String usersDateValS = asofsetupT.getText();
                        if (usersDateValS == null) {
                            usersDateValS = "";
                        }
                        usersDateValS = usersDateValS.trim();
                        GetADate newDate = new GetADate(usersDateValS, "As of Date");
                        newDate.setGetadateModal(false);
                        String dateS = newDate.UsersInputDate;
                        if (dateS == null) {
                            dateS = "";
                        }
                        FormatDate formatDate = new FormatDate(dateS);
                        String formattedDateS = formatDate.returnFormattedDate;
                        // OK later reads the date back from the field, so the picker's result
                        // reaches the query through asofsetupT rather than through this
                        // assignment.
                        asOfDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                        asofsetupT.setText(asOfDateS);
                    } else {
                        enteredGetADate = false;
                    }
                } catch (Exception dateEx) {
                    System.out.println("dateEx is: " + dateEx);
                    System.out.println("Unable to set date using GetADate");
                }
            }

            public void focusLost(FocusEvent fe) {
            }
        };
        asofsetupT.addFocusListener(asofListener);

        // ALL makes createCompleteTableVector build one row per semester for each class and
        // removes the semester condition from the schedule query; a number limits both to that
        // semester. The box starts on "1".
        PAMSComboBox semeCB = new PAMSComboBox();
        semeCB.addItem("ALL");
        semeCB.addItem("1");
        semeCB.addItem("2");
        semeCB.addItem("3");
        semeCB.addItem("4");
        semeCB.setSelectedItem("1");
        semeCB.setToolTipText("Select semester to process");

        JLabel Label8 = new JLabel();
        JLabel amlabel = new JLabel();

        JLabel Label9 = new JLabel("Grade");
        Label9.setForeground(yellow);

        JLabel Label10 = new JLabel("          To:");
        Label10.setForeground(yellow);

        JLabel Label11 = new JLabel();
        JLabel skiplabel2 = new JLabel();

        JLabel Label12 = new JLabel();
        JLabel Label13 = new JLabel();

        JLabel topfiller1 = new JLabel();
        JLabel topfiller2 = new JLabel();
        JLabel topfiller3 = new JLabel();
        JLabel topfiller4 = new JLabel();

        setup2.add(topfiller1);
        setup2.add(topfiller2);
        setup2.add(topfiller3);
        setup2.add(topfiller4);

        setup2.add(Label7);

        setup2.add(asofsetupT);

        JLabel semeL = new JLabel("   Seme:");
        semeL.setForeground(yellow);
        setup2.add(semeL);
        setup2.add(semeCB);

        setup2.add(Label9);
        setup2.add(jComboGradeFrom);

        setup2.add(Label10);
        setup2.add(jComboGradeTo);

        setup2.add(Label11);
        setup2.add(skiplabel2);

        setup2.add(Label12);
        setup2.add(Label13);

        // Cancel disposes the dialog without touching the user* fields or the table, so the last
        // results stay on screen.
        miscButton cmdCancel = new miscButton("Cancel");
        cmdCancel.addActionListener(
                new java.awt.event.ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        setup.dispose();
                        setup = null;
                    }
                });

        miscButton cmdOk = new miscButton("OK");
        cmdOk.addActionListener(
                new java.awt.event.ActionListener() {

                    // Closes the dialog first, then blanks the table so old counts never sit
                    // beside new selections, copies every selection into fields, loads the classes
                    // and, only if some were found, builds the rows and starts the counting
                    // thread. The handler returns while counting is still running.
                    public void actionPerformed(ActionEvent e) {
                        setup.setVisible(false);
                        setup.dispose();
                        setup = null;

                        create_blank_table();

                        // capture the setup info for later use
                        schoolDistrictS = jComboDistrict.getSelectedItem().toString();
                        if (schoolDistrictS == null) {
                            schoolDistrictS = "";
                        }
                        schoolDistrictS = schoolDistrictS.trim();

                        schoolNumberS = jComboSchool.getSelectedItem().toString();
                        if (schoolNumberS == null) {
                            schoolNumberS = "";
                        }
                        schoolNumberS = schoolNumberS.trim();

                        userYearS = jComboYear.getSelectedItem().toString();
                        if (userYearS == null) {
                            userYearS = "";
                        }
                        userYearS = userYearS.trim();

                        userGdFromS = jComboGradeFrom.getSelectedItem().toString();
                        if (userGdFromS == null) {
                            userGdFromS = "";
                        }
                        userGdFromS = userGdFromS.trim();

                        userGdToS = jComboGradeTo.getSelectedItem().toString();
                        if (userGdToS == null) {
                            userGdToS = "";
                        }
                        userGdToS = userGdToS.trim();

                        asOfDateS = asofsetupT.getText();
                        if (asOfDateS == null) {
                            asOfDateS = "";
                        }
                        asOfDateS = asOfDateS.trim();

                        userSemeS = (String) semeCB.getSelectedItem();
                        if (userSemeS == null) {
                            userSemeS = "";
                        }
                        userSemeS = userSemeS.trim();
                        // If this finds no classes it leaves classteaV null, and
                        // the table building and counting below are skipped.
                        create_classtea_vector();
                        // The chosen year is saved even when no classes were found, so the next
                        // session starts on it.
                        saveinput(userYearS);

                        if (classteaV != null && classteaV.size() > 0) {
                            // now create the vector for the table so it will at least display the teachers
                            createCompleteTableVector();

                            // now update the table counts
                            updateTableCounts();
                        }
                    }
                });
        setup3.add(cmdOk);
        setup3.add(cmdCancel);
        tempCon.add(setup1, BorderLayout.NORTH);
        tempCon.add(setup2, BorderLayout.CENTER);
        tempCon.add(setup3, BorderLayout.SOUTH);
        tempCon.setBackground(green);
        setup.setVisible(true);
    } //end setup_box method

    /**
     * Reads the year last saved under this screen's name into savedyrS; a missing value leaves
     * savedyrS empty. A failure is swallowed, and its stack trace is printed only when mp itself
     * is null.
     */
    void gettextsetup() {
        try {
            String selyearS = mp.getPreference("scClassroomEthGendAudit", "selyear");
            if (selyearS == null) {
                selyearS = "";
            }
            selyearS = selyearS.trim();
            savedyrS = selyearS;
        } catch (Exception getSetupEx) {
            if (mp == null) {
                getSetupEx.printStackTrace();
            }

        }
    } // end gettextsetup

    /**
     * Stores the trimmed year under the same screen name and key that gettextsetup reads.
     */
    void saveinput(String selYearS) {
        try {

            if (selYearS == null) {
                selYearS = "";
            }

            selYearS = selYearS.trim();

            try {
                mp.setPreference("scClassroomEthGendAudit", "selyear", selYearS);
            } catch (Exception writeEx) {
                if (mp == null) {
                    writeEx.printStackTrace();
                }
            }
        } catch (Exception saveInfoEx) {
            saveInfoEx.printStackTrace();
            System.out.println("in 'saveinput', Exception saveInfoEx is:  " + saveInfoEx.toString());
        }
    }

    /**
     * Loads the distinct teacher, period, course and school combinations for the chosen year,
     * district and school from the resource table into classteaV, one four-element Vector per
     * class, leaving out blank teachers. Each early return below closes the wait message and sets
     * classteaV to null, which the OK handler treats as nothing to count.
     */
    void create_classtea_vector() {

        DisplayMessage dm = new DisplayMessage("Selecting teachers, please wait...");
        dm.setVisible(true);

        try {
            classteaV = new Vector();

            PreparedStatement ps = null;
            // Ordering by school, teacher and period fixes the order of the class rows in
            // completeTableV and so the table's first display order.
            String sqlS = "select distinct reteacher,reperiod,recourse,reschool from resource " + "where reyear=? and redistrict=? ";
            if (!schoolNumberS.equals(allschS)) {
                sqlS = sqlS + "and reschool=? ";
            }
            sqlS = sqlS + "order by reschool,reteacher,reperiod";

            // Parameters are bound in SQL order: year, district, then the school only when a
            // single school was chosen, which paramI tracks.
            try {
                System.out.println("in 'create_classtea_vector()', sqlS is:  " + sqlS);
                ps = dlink.prepareStatement(sqlS, false);
                int paramI = 1;
                ps.setString(paramI++, userYearS);
                ps.setString(paramI++, schoolDistrictS);
                if (!schoolNumberS.equals(allschS)) {
                    ps.setString(paramI++, schoolNumberS);
                }
                classResults = ps.executeQuery();
            } catch (Exception ex) {
                String message = "Error in create_classtea_vector()), exception ex is:  " + ex;
                JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                ex.printStackTrace();
                try {
                    ps.close();
                    ps = null;
                } catch (Exception closepsEx) {
                }
                classteaV = null;

                try {
                    dm.setVisible(false);
                    dm.dispose();
                    dm = null;
                } catch (Exception closedm) {
                }

                return;
            }

            try {
                // checking to see if the resultset is null (no rows were selected)
                if (classResults == null) {
                    try {
                        dm.setVisible(false);
                        dm.dispose();
                        dm = null;
                    } catch (Exception closedm) {
                    }
                    myDialog = new showDialog(this.getContentPane(), "NULL:  No class room teachers were found matching\nyour criteria", true);
                    classteaV = null;
                    return;
                }

                // now check if the result set is empty
                try {
                    // first() both tests for an empty result and positions the cursor, so the
                    // do-while below reads row one before calling next(); moving back to the first
                    // row requires a result set that is not forward-only.
                    if (classResults.first() != true) {
                        try {
                            dm.setVisible(false);
                            dm.dispose();
                            dm = null;
                        } catch (Exception closedm) {
                        }
                        myDialog = new showDialog(this.getContentPane(), "No class room teachers were found matching\nyour criteria.", true);
                        classteaV = null;
                        return;
                    }
                } catch (Exception firstteaEx) {
                    try {
                        dm.setVisible(false);
                        dm.dispose();
                        dm = null;
                    } catch (Exception closedm) {
                    }
                    System.out.println("exception firstteaEx is:  " + firstteaEx);
                    myDialog = new showDialog(this.getContentPane(), "Problem getting first teacher from query", true);
                    classteaV = null;
                    return;
                }

                // the first row was NOT empty, now create the table
                String croomS = "";
                String pdS = "";
                String crS = "";
                String rschS = "";

                do {
                    try {
                        croomS = classResults.getString("reteacher");
                        if (croomS == null) {
                            croomS = "";
                        }
                        croomS = croomS.trim();
                        pdS = classResults.getString("reperiod");
                        if (pdS == null) {
                            pdS = "";
                        }
                        pdS = pdS.trim();
                        crS = classResults.getString("recourse");
                        if (crS == null) {
                            crS = "";
                        }
                        crS = crS.trim();
                        rschS = classResults.getString("reschool");
                        if (rschS == null) {
                            rschS = "";
                        }
                        rschS = rschS.trim();

                        // now add the teacher into the vector in columns
                        if (!croomS.equals("")) {
                            // Classes without a teacher name are dropped here; their students can
                            // still be counted in the Unknown rows later.
                            Vector colV = new Vector(1, 1);
                            colV.addElement(croomS);
                            colV.addElement(pdS);
                            colV.addElement(crS);
                            colV.addElement(rschS);
                            classteaV.addElement(colV);
                        }
                    } catch (Exception getteaex) {
                        System.err.println("in 'create_classtea_vector()', exception getteaex is:  " + getteaex);
                    }
                    // Move cursor ahead one row.
                } while (classResults.next());

                // now close the result set
                classResults.close();

                // now I have all the class room teachers for the users criteria

            } catch (Exception genteaex) {
                try {
                    dm.setVisible(false);
                    dm.dispose();
                    dm = null;
                } catch (Exception closedm) {
                }
                System.err.println("in 'create_classtea_vector()', exception genteaex is:  " + genteaex);
                myDialog = new showDialog(this.getContentPane(), "Unable to create the list of teachers", true);
                classteaV = null;
                return;
            }
        } catch (Exception createhteaEx) {
            System.out.println("exception createhteaEx is:  " + createhteaEx);
            myDialog = new showDialog(this.getContentPane(), "Unable to create list of class teachers", true);
        }

        // Closes the wait message on the normal path and after the outer catch; the early returns
        // closed it themselves.
        try {
            dm.setVisible(false);
            dm.dispose();
            dm = null;
        } catch (Exception closedm) {
        }

    } // end method create_classtea_vector

    /**
     * Expands classteaV into completeTableV: each class gets one row, or one per semester when ALL
     * is chosen, with blank count cells, then each school seen gets Unknown rows for periods 01 to
     * 08 with a blank course. For example, three classes at one school with semester "2" give
     * three class rows plus eight Unknown rows, eleven in all. Nothing happens when classteaV is
     * null or empty.
     */
    void createCompleteTableVector() {
        if (classteaV == null || classteaV.size() < 1) {
            // nothing to do here
        } else {
            // A fresh vector per run, so rows from an earlier setup never carry over.
            completeTableV = new Vector(1, 1);

            String teaS = "";
            String tmpS = "";
            String pdS = "";
            String crS = "";
            String schnumberS = "";
            String tmppdS = "";
            String tmpgrdprdS = "";
            // Distinct school numbers in the order first seen, used to give each school its own
            // block of Unknown rows.
            Vector unknownSchoolsV = new Vector(1, 1);

            // semeTypeS is "4", so "ALL" makes four rows per class. For example, 10 classes give
            // 40 rows, plus 32 "Unknown" rows for each school.
            int semeCntI = 4;
            // Functions.atoi turns semeTypeS into the loop bound; if it throws, four semesters are
            // used.
            try {
                // number of semesters used when ALL semesters are selected
                semeCntI = Functions.atoi(semeTypeS);
            } catch (Exception setsemecountex) {
                System.out.println("in 'createCompleteTableVector()', exception setsemecountex is:  " + setsemecountex);
                System.out.println("going to default to 4 semesters");
                semeCntI = 4;
            }

            try {
                // Each classteaV element holds teacher, period, course, school; the row built from
                // it reorders these to teacher, semester, period, course, school.
                for (int ndxI = 0; ndxI < classteaV.size(); ndxI++) {
                    @SuppressWarnings("unchecked")
                    Vector tmpV = new Vector<Vector>(1, 1);
                    tmpV = (Vector) classteaV.elementAt(ndxI);

                    teaS = (String) tmpV.elementAt(0);
                    if (teaS == null) {
                        teaS = "";
                    }
                    teaS = teaS.trim();

                    pdS = (String) tmpV.elementAt(1);
                    if (pdS == null) {
                        pdS = "";
                    }
                    pdS = pdS.trim();

                    crS = (String) tmpV.elementAt(2);
                    if (crS == null) {
                        crS = "";
                    }
                    crS = crS.trim();

                    schnumberS = (String) tmpV.elementAt(3);
                    if (schnumberS == null) {
                        schnumberS = "";
                    }
                    schnumberS = schnumberS.trim();
                    if (!unknownSchoolsV.contains(schnumberS)) {
                        unknownSchoolsV.addElement(schnumberS);
                    }

                    // add in teaS, semester, pdS, crS, schnumberS and blank counts
                    if (!teaS.equals("")) {
                        @SuppressWarnings("unchecked")
                        Vector colV = new Vector(1, 1);

                        // The loop counter becomes the semester text, so semI 3 gives "3", which
                        // has to equal a student's scgrdprd for the row to match.
                        if (userSemeS.equals("ALL")) {
                            // one row per semester
                            for (int semI = 1; semI <= semeCntI; semI++) {

                                colV = new Vector(1, 1);
                                colV.addElement(teaS);
                                // make sure it's a string and without spaces
                                tmpgrdprdS = "";
                                tmpgrdprdS += semI;
                                if (tmpgrdprdS == null) {
                                    tmpgrdprdS = "";
                                }
                                tmpgrdprdS = tmpgrdprdS.trim();

                                colV.addElement(tmpgrdprdS);
                                colV.addElement(pdS);
                                colV.addElement(crS);
                                colV.addElement(schnumberS);

                                // Blank count cells run from ttlcolI up to the header count, 16
                                // cells, bringing each row to 21 elements.
                                for (int ncolI = ttlcolI; ncolI < headers.size(); ncolI++) {
                                    colV.addElement("");
                                }
                                // now that the vector is created with details and blank counts, just add it in to the table vector
                                completeTableV.addElement(colV);
                            }
                        } else {

                            colV.addElement(teaS);
                            colV.addElement(userSemeS);
                            colV.addElement(pdS);
                            colV.addElement(crS);
                            colV.addElement(schnumberS);

                            for (int ncolI = ttlcolI; ncolI < headers.size(); ncolI++) {
                                colV.addElement("");
                            }
                            // now that the vector is created with details and blank counts, just add it in to the table vector
                            completeTableV.addElement(colV);

                        }

                    } // if teaS wasn't an empty

                } // end loop to create complete table vector

                // one more thing...
                // add rows for the unknown teachers in each class period
                @SuppressWarnings("unchecked")
                Vector colV = new Vector(1, 1);

                // Unknown rows catch students whose schedule matched no class row on the counter's
                // first pass.
                for (int schI = 0; schI < unknownSchoolsV.size(); schI++) {
                schnumberS = (String) unknownSchoolsV.elementAt(schI);
                if (userSemeS.equals("ALL")) {

                    for (int nextsemeI = 1; nextsemeI <= semeCntI; nextsemeI++) {
                        // now add in the unknown teachers
                        for (int nxtpd = 1; nxtpd <= 8; nxtpd++) {
                            colV = new Vector(1, 1);

                            colV.addElement("Unknown");

                            tmppdS = "";
                            tmppdS += nxtpd;
                            // The do-while prepends at least one zero, so 1 through 8 become "01"
                            // through "08", matching the padded periods the counter compares
                            // against.
                            do {
                                tmppdS = "0" + tmppdS;
                            } while (tmppdS.length() < 2);

                            tmpgrdprdS = "";
                            tmpgrdprdS += nextsemeI;
                            if (tmpgrdprdS == null) {
                                tmpgrdprdS = "";
                            }
                            tmpgrdprdS = tmpgrdprdS.trim();

                            colV.addElement(tmpgrdprdS);
                            colV.addElement(tmppdS);
                            colV.addElement("");
                            // schnumberS holds the school currently being given its own set of
                            // "Unknown" rows.
                            colV.addElement(schnumberS);
                            for (int ncolI = ttlcolI; ncolI < headers.size(); ncolI++) {
                                colV.addElement("");
                            }
                            // now that the vector is created with details and blank counts, just add it in to the table vector
                            completeTableV.addElement(colV);
                        }
                    }
                } else {
                    // With a single semester, each school gets just eight Unknown rows carrying
                    // that semester.
                    for (int nxtpd = 1; nxtpd <= 8; nxtpd++) {
                        colV = new Vector(1, 1);
                        colV.addElement("Unknown");

                        tmppdS = "";
                        tmppdS += nxtpd;
                        do {
                            tmppdS = "0" + tmppdS;
                        } while (tmppdS.length() < 2);

                        colV.addElement(userSemeS);
                        colV.addElement(tmppdS);
                        colV.addElement("");
                        colV.addElement(schnumberS);
                        for (int ncolI = ttlcolI; ncolI < headers.size(); ncolI++) {
                            colV.addElement("");
                        }
                        // now that the vector is created with details and blank counts, just add it in to the table vector
                        completeTableV.addElement(colV);
                    }
                }
                }

            } catch (Exception createtblVex) {
                System.out.println("in 'createTableVector', exception createtblVex is:  " + createtblVex);
            }

        } // end if the teacher vector wasn't empty
    } // end method createCompleteTableVector

    /**
     * Starts the counting thread and returns at once; that thread rebuilds the table when it
     * finishes.
     */
    void updateTableCounts() {
        try {
            updateTableCountsT utc = new updateTableCountsT();
            utc.start();
        } catch (Exception updatetablethreadstartex) {
            System.out.println("in 'updateTablecount()', exception updatetablethreadstartex is:  " + updatetablethreadstartex);
        }
    }

    // create a class so that a thread can be issued
    class updateTableCountsT extends Thread {

        /**
         * Runs the schedule query for the chosen setup, keeps its result in rstableRS, and walks
         * each schedule row, adding one to Total, to the matching ethnic/gender cell and, for
         * codes outside 0, 1, 2, 3, 4 and 9, to the Other cell of each matching row in
         * completeTableV. Rows still blank in Total are then dropped and the rest shown through
         * createScreensTable.
         */
        public void run() {
            try {
                // The wait message covers the query itself; each exit path below closes it before
                // the progress dialog takes over.
                DisplayMessage dm = new DisplayMessage("Selecting schedules, please wait...");
                dm.addWindowListener(
                        new WindowAdapter() {

                    public void windowClosing(WindowEvent e) {
                        dm.setVisible(false);
                        dm.dispose();
                        closedbarB = true;
                    }
                });
                dm.setVisible(true);

                // custom query for this report
                PreparedStatement ps = null;
                // Joins each schedule row to the student record with the same year, district,
                // school and student number, so a student appears once per scheduled class;
                // ordering by school and name sets the order the progress label walks.
                String sql = "select scsidno,scclsprd,scgrdprd,stethnic,stgender,sccor,scschool,sctea,stlname,stfname,stmidname,stgrade from schedprd,stu0001 where "
                        + "scyear=? and scdistrict=? ";
                if (!schoolNumberS.equals(allschS)) {
                    sql = sql + " and scschool=? ";
                }
                sql = sql + "and styear=? ";
                sql += " and stdistrict=? and stschool = scschool ";
                sql += " and stsidno = scsidno ";
                // Keeps students who entered on or before the as-of date and had not left by it; a
                // null entry or leave date passes. Both dates are bound as the text taken from the
                // setup field.
                sql += " and (stedate is null or stedate <=?)";
                sql += " and (stldate is null or stldate >?)";
                // Grades are compared as numbers: stgrade goes through to_number, so a stored "05"
                // counts as 5, while the chosen bounds go through Functions.atoi and are written
                // into the SQL text as quoted literals rather than bound.
                sql += " and (to_number(stgrade,'00') >= '" + Functions.atoi(userGdFromS) + "' ";
                sql += " and to_number(stgrade,'00') <= '" + Functions.atoi(userGdToS) + "') ";
                // With ALL or an empty semester no semester condition is added, so every
                // semester's schedules are counted.
                if ((!userSemeS.equals("")) && (!userSemeS.equals("ALL")))
                {
                    sql = sql + " and scgrdprd = ? ";
                }
                sql += " order by stschool,stlname,stfname";

                try {
                    System.out.println("in 'updateTableCounts()', sql is:  " + sql);
                    ps = dlink.prepareStatement(sql, false);
                    // Bind order follows the SQL text: year and district for the schedule table,
                    // the school only for a single school, year and district again for the student
                    // table, the as-of date twice, then the semester when one was chosen.
                    int paramI = 1;
                    ps.setString(paramI++, userYearS);
                    ps.setString(paramI++, schoolDistrictS);
                    if (!schoolNumberS.equals(allschS)) {
                        ps.setString(paramI++, schoolNumberS);
                    }
                    ps.setString(paramI++, userYearS);
                    ps.setString(paramI++, schoolDistrictS);
                    ps.setString(paramI++, asOfDateS);
                    ps.setString(paramI++, asOfDateS);
                    if ((!userSemeS.equals("")) && (!userSemeS.equals("ALL"))) {
                        ps.setString(paramI++, userSemeS);
                    }
                    rstableRS = ps.executeQuery();
                } catch (Exception ex) {
                    try {
                        dm.setVisible(false);
                        dm.dispose();
                    } catch (Exception closedm) {
                    }
                    String message = "Error in updateTableCounts(), exception ex is:  " + ex;
                    JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
                    ex.printStackTrace();
                    try {
                        ps.close();
                        ps = null;
                    } catch (Exception closepsEx) {
                    }
                    classteaV = null;
                    return;
                }

                if (rstableRS == null) {
                    try {
                        dm.setVisible(false);
                        dm.dispose();
                    } catch (Exception closedm) {
                    }
                    myDialog = new showDialog(thisPane, "No students schedules found", true);
                    // do nothing
                    return;
                }

                // The row count comes from jumping to the last row and reading its number, which
                // needs a scrollable result set; it only feeds the progress title, so a failure
                // leaves it at 0 and counting goes on.
                int numStusI = 0;
                try {
                    rstableRS.last();
                    numStusI = rstableRS.getRow();
                } catch (Exception stulastex) {
                    System.err.println("in updateTableCounts(), exception stulastex is:  " + stulastex);
                }

                try {
                    // first() moves back to row one so the do-while starts there; if it throws,
                    // the error is printed and the loop still runs.
                    if (rstableRS.first() != true) {
                        try {
                            dm.setVisible(false);
                            dm.dispose();
                        } catch (Exception closedm) {
                        }
                        myDialog = new showDialog(thisPane, "No student schedules found for your setup", true);
                        // do nothing
                        return;
                    }
                } catch (Exception stufirstex) {
                    System.err.println("in updateTableCounts(), exception stufirstex is:  " + stufirstex);
                }

                try {
                    dm.setVisible(false);
                    dm.dispose();
                } catch (Exception closedm) {
                }

                try {
                    if (pBar != null) {
                        pBar.setVisible(false);
                        pBar.dispose();
                        pBar = null;
                    }
                } catch (Exception pbardisposeEx) {
                    System.out.println("inside of 'updateTableCounts()', exception pbardisposeEx is:  " + pbardisposeEx);
                    System.out.println("unable to dispose of the progress bar");
                }

                // A progress dialog left from an earlier run was disposed above; this one is
                // titled with the row count, then resized, moved to 100, 200 and shown with only
                // its label, which is rewritten for every student.
                pBar = new progress(thisFrame, "Computing counts, total records:  " + String.valueOf(numStusI), numStusI, "0");
                pBar.setSize(500, 80);
                pBar.setLocation(100, 200);
                pBar.label.setSize(new Dimension(495, 50));
                pBar.setVisible(true);
                pBar.bar.setVisible(false);
                pBar.label.setVisible(true);
                pBar.repaint();
                // Cleared here so a close from an earlier run or from the wait message does not
                // stop this run.
                closedbarB = false;

                pBar.addWindowListener(
                        new WindowAdapter() {

                    public void windowClosing(WindowEvent e) {
                        try {
                            pBar.setVisible(false);
                            pBar.dispose();
                        } catch (Exception closepbar) {
                            closepbar.printStackTrace();
                        }
                        pBar = null;
                        closedbarB = true;
                    }
                });

                boolean teaFoundB = false;
                String teaS = "";
                String sidnoS = "";
                String lastSidnoS = "";
                String ethS = "";
                String gendS = "";
                String stucrsS = "";
                String grdprdS = "";
                String clsprdS = "";
                String tmpcntS = "";
                String tmpsemeS = "";
                String tmpteaS = "";
                String tmppdS = "";
                String tmpvalS = "";
                String tmpcrsS = "";
                String lnameS = "";
                String fnameS = "";
                String nameS = "";
                String stuschnumS = "";
                String tmpschnumS = "";
                int usecolI = -1;
                int tmpcntI = 0;
                int stucntrI = 0;
                int totalttlI = 0;

                int wmttlI = 0;
                int wfttlI = 0;
                int bmttlI = 0;
                int bfttlI = 0;
                int hmttlI = 0;
                int hfttlI = 0;
                int amttlI = 0;
                int afttlI = 0;
                int nmttlI = 0;
                int nfttlI = 0;
                int umttlI = 0;
                int ufttlI = 0;
                int omttlI = 0;
                int ofttlI = 0;

                // Each pass handles one schedule row; a student appears in as many passes as
                // scheduled classes, and each pass adds one to each row it matches.
                do {
                    if (closedbarB == true) {
                        return;
                    }

                    stucntrI++;

                    stuschnumS = rstableRS.getString("scschool");
                    if (stuschnumS == null) {
                        stuschnumS = "";
                    }
                    stuschnumS = stuschnumS.trim();

                    sidnoS = rstableRS.getString("scsidno");
                    if (sidnoS == null) {
                        sidnoS = "";
                    }
                    sidnoS = sidnoS.trim();
                    // get last name first name and append for progress display
                    lnameS = rstableRS.getString("stlname");
                    if (lnameS == null) {
                        lnameS = "";
                    }
                    lnameS = lnameS.trim();

                    fnameS = rstableRS.getString("stfname");
                    if (fnameS == null) {
                        fnameS = "";
                    }
                    fnameS = fnameS.trim();

                    nameS = lnameS + " " + fnameS;
                    // fixFieldLen left-pads or cuts the name to 25 characters, and the trim that
                    // follows removes the padding, so in effect only names longer than 25 are
                    // shortened for the label.
                    nameS = fixFieldLen(nameS, 25, false);

                    if (nameS == null) {
                        nameS = "";
                    }
                    nameS = nameS.trim();
                    teaS = rstableRS.getString("sctea");
                    if (teaS == null) {
                        teaS = "";
                    }
                    teaS = teaS.trim();

                    ethS = rstableRS.getString("stethnic");
                    if (ethS == null) {
                        ethS = "";
                    }
                    ethS = ethS.trim();

                    gendS = rstableRS.getString("stgender");
                    if (gendS == null) {
                        gendS = "";
                    }
                    gendS = gendS.trim();

                    grdprdS = rstableRS.getString("scgrdprd");
                    if (grdprdS == null) {
                        grdprdS = "";
                    }
                    grdprdS = grdprdS.trim();
                    stucrsS = rstableRS.getString("sccor");
                    if (stucrsS == null) {
                        stucrsS = "";
                    }
                    stucrsS = stucrsS.trim();
                    clsprdS = rstableRS.getString("scclsprd");
                    if (clsprdS == null) {
                        clsprdS = "";
                    }
                    clsprdS = clsprdS.trim();
                    // Periods shorter than two characters get leading zeros so they compare equal
                    // to the row periods: "3" becomes "03", and an empty period becomes "00",
                    // which no Unknown row carries.
                    if (clsprdS.length() < 2) {
                        do {
                            clsprdS = "0" + clsprdS;
                        } while (clsprdS.length() < 2);
                    }

                    // update progress display
                    try {
                        pBar.label.setText("Current student:  " + String.valueOf(stucntrI) + " " + nameS);
                        pBar.repaint();
                    } catch (Exception pbarEx) {
                        System.out.println("Exception pbarEx is:  " + pbarEx);
                        System.out.println("Unable to continually update the progress bar");
                    }
                    teaFoundB = false;

                    // look for this teacher, then (if not found) for the unknown teacher
                    for (int testValI = 0; testValI < 2; testValI++) {

                        // Pass 0 looks for rows with the student's own teacher; pass 1 runs only
                        // when none matched and retries with teacher "Unknown".
                        if (testValI > 0) {
                            teaS = "Unknown";
                        }

                        if (testValI == 0 || (testValI > 0 && !teaFoundB)) {
                            for (int nxtrowI = 0; nxtrowI < completeTableV.size(); nxtrowI++) {
                                @SuppressWarnings("unchecked")
                                Vector colV = new Vector(1, 1);
                                colV = (Vector) completeTableV.elementAt(nxtrowI);
                                tmpteaS = (String) colV.elementAt(0);
                                if (tmpteaS == null) {
                                    tmpteaS = "";
                                }
                                tmpteaS = tmpteaS.trim();

                                tmpsemeS = (String) colV.elementAt(1);
                                if (tmpsemeS == null) {
                                    tmpsemeS = "";
                                }
                                tmpsemeS = tmpsemeS.trim();

                                tmppdS = (String) colV.elementAt(2);
                                if (tmppdS == null) {
                                    tmppdS = "";
                                }
                                tmppdS = tmppdS.trim();

                                tmpcrsS = (String) colV.elementAt(3);
                                if (tmpcrsS == null) {
                                    tmpcrsS = "";
                                }
                                tmpcrsS = tmpcrsS.trim();

                                tmpschnumS = (String) colV.elementAt(4);
                                if (tmpschnumS == null) {
                                    tmpschnumS = "";
                                }
                                tmpschnumS = tmpschnumS.trim();

                                // An Unknown row's blank course is replaced by the student's
                                // course, so for those rows only school, semester and period have
                                // to agree.
                                if (testValI > 0) {
                                    // now let's see if we can put this student in with unknown teacher since there
                                    // is no course defined for them
                                    if (teaS.equals("Unknown") && tmpcrsS.equals("")) {
                                        tmpcrsS = stucrsS;
                                    }
                                }
                                // All five keys must match exactly after trimming. The scan does
                                // not stop at the first hit, so every row carrying these keys is
                                // updated.
                                if (!tmpteaS.equals("")) {

                                    // match teacher, class period, semester, course and school
                                    if (tmpteaS.equals(teaS) && tmppdS.equals(clsprdS) && grdprdS.equals(tmpsemeS) && stucrsS.equals(tmpcrsS) && tmpschnumS.equals(stuschnumS)) {

                                        // now see what counts we need to add to
                                        usecolI = -1;

                                        // indicate we found a teacher
                                        teaFoundB = true;

                                        // Any gender other than "M", blank included, is counted in
                                        // the female column of its code.
                                        if (ethS.equals("0")) { // WHITE
                                            if (gendS.equals("M")) {
                                                usecolI = wmcolI;
                                                wmttlI++;
                                            } else {
                                                usecolI = wfcolI;
                                                wfttlI++;
                                            }
                                        } else if (ethS.equals("1")) { // BLACK
                                            if (gendS.equals("M")) {
                                                usecolI = bmcolI;
                                                bmttlI++;
                                            } else {
                                                usecolI = bfcolI;
                                                bfttlI++;
                                            }
                                        } else if (ethS.equals("2")) { // HISPANIC
                                            if (gendS.equals("M")) {
                                                usecolI = hmcolI;
                                                hmttlI++;
                                            } else {
                                                usecolI = hfcolI;
                                                hfttlI++;
                                            }
                                        } else if (ethS.equals("3")) { // ASIAN
                                            if (gendS.equals("M")) {
                                                usecolI = amcolI;
                                                amttlI++;
                                            } else {
                                                usecolI = afcolI;
                                                afttlI++;
                                            }
                                        } else if (ethS.equals("4")) { // NATIVE AMERICAN
                                            if (gendS.equals("M")) {
                                                usecolI = nmcolI;
                                                nmttlI++;
                                            } else {
                                                usecolI = nfcolI;
                                                nfttlI++;
                                            }
                                        } else if (ethS.equals("9")) { // UNKNOWN
                                            if (gendS.equals("M")) {
                                                usecolI = umcolI;
                                                umttlI++;
                                            } else {
                                                usecolI = ufcolI;
                                                ufttlI++;
                                            }
                                        } else { // OTHER
                                            // Codes outside 0, 1, 2, 3, 4 and 9, blank included,
                                            // go to the OT pair, which also feeds the Other total
                                            // column.
                                            if (gendS.equals("M")) {
                                                usecolI = omcolI;
                                                omttlI++;
                                            } else {
                                                usecolI = ofcolI;
                                                ofttlI++;
                                            }
                                        }

                                        // Builds a replacement row: copies every cell trimmed, and
                                        // adds one to Total, to the chosen ethnic/gender cell and,
                                        // for OT codes, to the Other column. For example, a Total
                                        // of "4" and a 1BF of "2" become "5" and "3".
                                        @SuppressWarnings("unchecked")
                                        Vector newcolV = new Vector(1, 1);
                                        for (int nxtI = 0; nxtI < headers.size(); nxtI++) {
                                            tmpvalS = (String) colV.elementAt(nxtI);
                                            if (tmpvalS == null) {
                                                tmpvalS = "";
                                            }
                                            tmpvalS = tmpvalS.trim();

                                            if (nxtI != usecolI) {
                                                if (nxtI == ttlcolI) {
                                                    tmpcntS = (String) colV.elementAt(nxtI);
                                                    if (tmpcntS == null) {
                                                        tmpcntS = "0";
                                                    }
                                                    tmpcntS = tmpcntS.trim();
                                                    tmpcntI = Functions.atoi(tmpcntS);
                                                    tmpcntI++;
                                                    tmpcntS = "";
                                                    tmpcntS += tmpcntI;
                                                    newcolV.addElement(tmpcntS);
                                                    totalttlI++;
                                                } else if (nxtI == othcolI && (usecolI == omcolI || usecolI == ofcolI)) {
                                                    // update the totals for the 'other' catch all
                                                    tmpcntS = (String) colV.elementAt(nxtI);
                                                    if (tmpcntS == null) {
                                                        tmpcntS = "0";
                                                    }
                                                    tmpcntS = tmpcntS.trim();
                                                    tmpcntI = Functions.atoi(tmpcntS);
                                                    tmpcntI++;
                                                    tmpcntS = "";
                                                    tmpcntS += tmpcntI;
                                                    newcolV.addElement(tmpcntS);
                                                } else {
                                                    newcolV.addElement(tmpvalS);
                                                }
                                            } else {
                                                tmpcntS = (String) colV.elementAt(usecolI);
                                                if (tmpcntS == null) {
                                                    tmpcntS = "0";
                                                }
                                                tmpcntS = tmpcntS.trim();

                                                tmpcntI = Functions.atoi(tmpcntS);
                                                tmpcntI++;
                                                tmpcntS = "";
                                                tmpcntS += tmpcntI;
                                                newcolV.addElement(tmpcntS);
                                            }
                                        } // end inner for loop to construct entry

                                        // finally, update the row for this teacher to enter in the new numbers
                                        try {
                                            // The updated copy replaces the old row at the same
                                            // index, so later students in this run build on the
                                            // new counts.
                                            completeTableV.setElementAt(newcolV, nxtrowI);
                                        } catch (Exception updatecntRowEx) {
                                            System.out.println("exception updatecntRowEx is:  " + updatecntRowEx);
                                        }

                                    } // end IF teacher was equal to the one we are looking for
                                } // end if value of tmpteaS wasn't nothing
                            } // end loop for each row in complete table vector  - nxtrow

                        } // end IF first pass or teacher not yet found
                    }

                } while (rstableRS.next());

                // now update the table
                Vector colsV = null;
                Vector newcolV = null;

                try {
                    // The progress dialog is closed before the table is rebuilt.
                    pBar.setVisible(false);
                    pBar.dispose();
                    pBar = null;
                } catch (Exception closebarex) {
                    System.out.println("exception closebarex is:  " + closebarex);
                }

                // remove blank rows and repopulate the table
                if (completeTableV.size() > 0) {

                    try {
                        @SuppressWarnings("unchecked")
                        Vector tmpallV = new Vector();

                        for (int rowI = 0; rowI < completeTableV.size(); rowI++) {
                            @SuppressWarnings("unchecked")
                            Vector colV = new Vector();
                            colV = (Vector) completeTableV.elementAt(rowI);

                            tmpvalS = (String) colV.elementAt(ttlcolI);
                            if (tmpvalS == null) {
                                tmpvalS = "";
                            }
                            tmpvalS = tmpvalS.trim();

                            // keep only rows that have a value in the TOTAL column
                            if (!tmpvalS.equals("")) {
                                // Only rows whose Total was set by at least one student survive;
                                // class rows and Unknown rows nobody matched are dropped, and the
                                // rest keep their order from createCompleteTableVector.
                                @SuppressWarnings("unchecked")
                                Vector col2V = new Vector(1, 1);
                                for (int colI = 0; colI < headers.size(); colI++) {
                                    tmpvalS = (String) colV.elementAt(colI);
                                    if (tmpvalS == null) {
                                        tmpvalS = "";
                                    }
                                    tmpvalS = tmpvalS.trim();
                                    col2V.addElement(tmpvalS);
                                }
                                tmpallV.addElement(col2V);
                            }
                        }

                        // all done removing blank rows
                        completeTableV.removeAllElements();
                        completeTableV = tmpallV;
                        tmpallV = null;
                        Vector col2V = null;

                        // The filtered rows become both completeTableV and the new table;
                        // rstableRS stays open for later cell clicks.
                        createScreensTable(completeTableV);
                    } catch (Exception removeblankex) {
                        System.out.println("exception removeblankex is:  " + removeblankex);
                        myDialog = new showDialog(thisFrame.getContentPane(), "Unable to remove blank rows", true);
                    }
                } // end if complete table vector didn't have anything in it

                Vector colV = null;
            } catch (Exception updatecntsEx) {
                System.out.println("exception updatecntsEx is:  " + updatecntsEx);
                myDialog = new showDialog(thisPane, "Unable to generate the counts", true);
            }

        } // end run
    } // end class updateTableCountsT

    /**
     * Builds six school-year strings, each two two-digit years joined, ending one year past the
     * year at the start of saveYrS. For saveYrS "0102" the list is 9798, 9899, 9900, 0001, 0102
     * and 0203.
     */
    Vector getYears() {
        Vector<String> yrsV = new Vector<String>(1, 1);
        boolean useNextYrBool = false;

        // Only the first two characters are parsed, so saveYrS must start with two digits; values
        // under 12 get 100 added so that subtracting 4 stays non-negative.
        int lastyr = Integer.parseInt(saveYrS.substring(0, 2));
        if (lastyr < 12) {
            lastyr += 100;
        }
        lastyr -= 4;
        // Each pass reduces the first year below 100, pads both years to two digits and joins
        // them, so 99 gives "9900" and the next pass starts at 00.
        for (int a = 0; a < 6; a++) {
            if (lastyr >= 100) {
                lastyr -= 100;
            }
            String stuyear = Integer.toString(lastyr);

            int yearLen = stuyear.length();
            for (int b = yearLen; b < 2; b++) {
                stuyear = "0" + stuyear;
            }

            int nextyr = lastyr + 1;
            if (nextyr >= 100) {
                nextyr -= 100;
            }
            String stunyear = Integer.toString(nextyr);
            yearLen = stunyear.length();
            for (int b = yearLen; b < 2; b++) {
                stunyear = "0" + stunyear;
            }

            stuyear = stuyear + stunyear;
            if (stuyear == null) {
                stuyear = "";
            }
            stuyear = stuyear.trim();
            yrsV.addElement(stuyear);
            lastyr++;
        }

        return yrsV;
    } // end getYears

    /**
     * Returns the sponsor name for the given school in schoolDistrictS, limited to schoolYearS
     * when that is not empty. It returns an empty string when no row matches, and also after
     * showing an error dialog when a query step fails.
     */
    String getSchName(String schnumS) {
        try {
            if (schnumS == null) {
                schnumS = "";
            }
            schnumS = schnumS.trim();

            String queryS = "select spyear, spschool, spname " + "from sponsor ";
            if (!schoolYearS.equals("")) {
                queryS += "where spyear = ? ";
                queryS += "and spdistrict = ? ";
                queryS += "and spschool = ? ";
            } else {
                queryS += "where spdistrict = ? ";
                queryS += "and spschool = ? ";
            }
            queryS += " order by spdistrict, spname";

            ResultSet resSponsorRdbRS = null;
            try {
                PreparedStatement ps = null;
                System.out.println("query to select school name from sponsor:  " + queryS);
                ps = dlink.prepareStatement(queryS, false);
                int paramI = 1;
                if (!schoolYearS.equals("")) {
                    ps.setString(paramI++, schoolYearS);
                }
                ps.setString(paramI++, schoolDistrictS);
                ps.setString(paramI++, schnumS);
                resSponsorRdbRS = ps.executeQuery();
            } catch (SQLException rsEx) {
                myDialog = new showDialog(this.getContentPane(), "Unable to get school name from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: " + rsEx + " - in 'getSchName'");
                rsEx.printStackTrace();
                System.out.println("queryS is: " + queryS);
                return "";
            }
            try {

                String nextSchNumS = "";
                String nextSchNameS = "";

                // Move cursor to first row.
                resSponsorRdbRS.first();

                // Rows are scanned until the school number equals the trimmed argument; because
                // the query already filters by school, the first row normally matches.
                if (resSponsorRdbRS.first() == true) {
                    do {
                        nextSchNumS = resSponsorRdbRS.getString("spschool");
                        if (nextSchNumS == null) {
                            nextSchNumS = "";
                        }
                        nextSchNumS = nextSchNumS.trim();
                        nextSchNameS = resSponsorRdbRS.getString("spname");
                        if (nextSchNameS == null) {
                            nextSchNameS = "";
                        }
                        nextSchNameS = nextSchNameS.trim();

                        if (nextSchNumS.equals(schnumS)) {
                            return nextSchNameS;
                        }

                        // Move cursor ahead one row.
                    } while (resSponsorRdbRS.next());
                } // end if first row was not empty
            } catch (Exception processRSEx) {
                myDialog = new showDialog(this.getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getSchName'");
                return "";
            }
        } catch (Exception e) {
            myDialog = new showDialog(this.getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getSchName");
            return "";
        }
        return "";
    } // end of getSchName

    /**
     * Small non-modal dialog with a label above a progress bar whose maximum is the given size; it
     * centres itself over the parent and shows itself from the constructor.
     */
    class progress extends JDialog {

        public JProgressBar bar;
        public Label label;
        Frame parentFr;

        public progress(Frame parent, String head, int size, String begining) {
            super(parent, head, false);
            parentFr = parent;

            setBackground(Color.lightGray);
            GridBagLayout gb_lay = new GridBagLayout();
            GridBagConstraints gb_con = new GridBagConstraints();
            gb_con.weightx = 1.0;
            gb_con.weighty = 1.0;
            gb_con.gridx = 0;

            gb_con.fill = GridBagConstraints.HORIZONTAL;
            gb_con.anchor = GridBagConstraints.CENTER;
            getContentPane().setLayout(gb_lay);
            label = new Label(begining);
            label.setFont(new Font("Helvetica", Font.BOLD, 18));
            bar = new JProgressBar();
            bar.setMinimum(0);
            bar.setMaximum(size);
            bar.setValue(0);
            bar.setOrientation(JProgressBar.HORIZONTAL);
            gb_lay.setConstraints(label, gb_con);
            getContentPane().add(label);

            gb_con.gridy = 1;
            gb_lay.setConstraints(bar, gb_con);
            getContentPane().add(bar);

            pack();
            // Centring uses the packed size: the top-left corner is the parent's centre minus half
            // the dialog's width and height.
            int x = parent.getLocation().x + parent.getSize().width / 2 - getSize().width / 2;
            int y = parent.getLocation().y + parent.getSize().height / 2 - getSize().height / 2;
            this.setLocation(x, y);

            this.setVisible(true);
        } // end progress
    }

    // Runnable
    public void run() {
    }

    // pad or cut a value to the requested length
    String fixFieldLen(String valS, int lenI, boolean right) {
        // Returns the trimmed value padded with spaces to lenI, on the right when right is true
        // and on the left otherwise, or cut to its first lenI characters when longer; null counts
        // as empty. For example, "ABC" with 5 and true becomes "ABC" followed by two spaces.
        String returnStrS = "";

        if (valS == null) {
            valS = "";
        }
        valS = valS.trim();

        try {
            returnStrS = valS;
            if (returnStrS.length() != lenI) {
                // pad with spaces up to the requested length
                if (returnStrS.length() < lenI) {
                    do {
                        if (right) {
                            returnStrS = returnStrS + " ";
                        } else {
                            returnStrS = " " + returnStrS;
                        }

                    } while (returnStrS.length() < lenI);
                } else {
                    try {
                        returnStrS = returnStrS.substring(0, lenI);
                    } catch (Exception extValEx) {
                        System.out.println("in 'fixFieldLen', exception extValEx is:  " + extValEx);
                        System.out.println("valS was:  " + valS + ", lenI was:  " + lenI);
                        returnStrS = "";
                        do {
                            returnStrS = returnStrS + " ";
                        } while (returnStrS.length() < lenI);
                    }
                }
            }
        } catch (Exception fixLenEx) {
            System.out.println("in 'fixFieldLen', exception fixLenEx is:  " + fixLenEx);
            do {
                returnStrS = returnStrS + " ";
            } while (returnStrS.length() < lenI);
        }
        return returnStrS;
    } // end fixFieldLen

    /**
     * Lists the students behind one count cell by rewinding rstableRS and testing every schedule
     * row. For a named teacher a student must match the row's school, teacher, semester, period
     * and course plus the column's gender and code; for an Unknown row, school, semester and
     * period must match and no shown row may carry the student's teacher and course. Total takes
     * all genders and codes; OT and Other take codes missing from the manual's list.
     */
    void showStudents(int selectedRowI, int colClickedI, String teachS, String semeS, String classpdS, String courseS, String titleS, String inschnumberS) {
        try {
            // Nothing can be listed before a count run has left rstableRS open; first() also moves
            // the cursor back after any earlier scan.
            if (rstableRS == null || rstableRS.first() != true) {
                myDialog = new showDialog(this.getContentPane(), "No students available for display", true);
                return;
            }

            if (inschnumberS == null) {
                inschnumberS = "";
            }
            inschnumberS = inschnumberS.trim();

            // pull in manual info (ethnic)
            manualReader mr = new manualReader();
            // The OT and Other filters compare against this list, so an empty list stops the
            // method before any scan.
            Vector ethsV = mr.getVector("ethnic");
            if (ethsV.size() < 1) {
                myDialog = new showDialog(this.getContentPane(), "Problem pulling in ethnic codes from the\nmanual.  Contact PAMS", true);
                return; // Nothing to do
            }

            String stlnameS = "";
            String stfnameS = "";
            String stmidnameS = "";
            String sidnoS = "";
            String schoolnumS = "";
            String gdS = "";
            String stugenderS = "";
            String stuethS = "";
            String schedteachS = "";
            String schedsemeS = "";
            String schedcpS = "";
            String schedcourseS = "";
            String ethS = "";

            String genderS = "";
            String tmpethS = "";
            String unteaS = "";
            String uncourseS = "";
            @SuppressWarnings("unchecked")
            Vector stusV = new Vector(1, 1);

            boolean addstuB = true;
            int spcLocI = 0;
            String chkschS = "";

            // The wait message stays up for the whole scan and is closed after it, whether or not
            // any student was found.
            DisplayMessage dm = new DisplayMessage("Selecting students for column:   " + titleS + ", please wait...");
            dm.setVisible(true);

            // white male
            if (colClickedI == wmcolI) {
                // Each count column sets the gender and code a student must have; Total and Other
                // leave both empty, and the OT pair's "U" is never compared, since the manual test
                // below decides those columns.
                genderS = "M";
                ethS = "0";
            } else if (colClickedI == wfcolI) {
                genderS = "F";
                ethS = "0";
            } else if (colClickedI == bmcolI) {
                genderS = "M";
                ethS = "1";
            } else if (colClickedI == bfcolI) {
                genderS = "F";
                ethS = "1";
            } else if (colClickedI == hmcolI) {
                genderS = "M";
                ethS = "2";
            } else if (colClickedI == hfcolI) {
                genderS = "F";
                ethS = "2";
            } else if (colClickedI == amcolI) {
                genderS = "M";
                ethS = "3";
            } else if (colClickedI == afcolI) {
                genderS = "F";
                ethS = "3";
            } else if (colClickedI == nmcolI) {
                genderS = "M";
                ethS = "4";
            } else if (colClickedI == nfcolI) {
                genderS = "F";
                ethS = "4";
            } else if (colClickedI == umcolI) {
                genderS = "M";
                ethS = "9";
            } else if (colClickedI == ufcolI) {
                genderS = "F";
                ethS = "9";
                // OTHER ethnic catch all (ethnic code doesn't match any of the manual's codes)
            } else if (colClickedI == omcolI) {
                genderS = "M";
                ethS = "U";
            } else if (colClickedI == ofcolI) {
                genderS = "F";
                ethS = "U";
            }

            // only process here if the selected row isn't an unknown teacher row
            if (!teachS.equals("Unknown")) {
                // selected row has a known teacher name
                do {
                    schoolnumS = rstableRS.getString("scschool");
                    if (schoolnumS == null) {
                        schoolnumS = "";
                    }
                    schoolnumS = schoolnumS.trim();

                    schedteachS = rstableRS.getString("sctea");
                    if (schedteachS == null) {
                        schedteachS = "";
                    }
                    schedteachS = schedteachS.trim();

                    schedsemeS = rstableRS.getString("scgrdprd");
                    if (schedsemeS == null) {
                        schedsemeS = "";
                    }
                    schedsemeS = schedsemeS.trim();

                    schedcpS = rstableRS.getString("scclsprd");
                    if (schedcpS == null) {
                        schedcpS = "";
                    }
                    schedcpS = schedcpS.trim();

                    schedcourseS = rstableRS.getString("sccor");
                    if (schedcourseS == null) {
                        schedcourseS = "";
                    }
                    schedcourseS = schedcourseS.trim();

                    stlnameS = rstableRS.getString("stlname");
                    if (stlnameS == null) {
                        stlnameS = "";
                    }
                    stlnameS = stlnameS.trim();

                    stfnameS = rstableRS.getString("stfname");
                    if (stfnameS == null) {
                        stfnameS = "";
                    }
                    stfnameS = stfnameS.trim();

                    stmidnameS = rstableRS.getString("stmidname");
                    if (stmidnameS == null) {
                        stmidnameS = "";
                    }
                    stmidnameS = stmidnameS.trim();

                    sidnoS = rstableRS.getString("scsidno");
                    if (sidnoS == null) {
                        sidnoS = "";
                    }
                    sidnoS = sidnoS.trim();

                    gdS = rstableRS.getString("stgrade");
                    if (gdS == null) {
                        gdS = "";
                    }
                    gdS = gdS.trim();

                    stugenderS = rstableRS.getString("stgender");
                    if (stugenderS == null) {
                        stugenderS = "";
                    }
                    stugenderS = stugenderS.trim();

                    stuethS = rstableRS.getString("stethnic");
                    if (stuethS == null) {
                        stuethS = "";
                    }
                    stuethS = stuethS.trim();

                    addstuB = false;

                    // Gender is checked here for every column except Total and Other, so the OT
                    // columns are split by gender before the manual test.
                    if (schoolnumS.equals(inschnumberS)
                            && schedteachS.equals(teachS)
                            && schedsemeS.equals(semeS)
                            && schedcpS.equals(classpdS)
                            && schedcourseS.equals(courseS)
                            && (stugenderS.equals(genderS) || colClickedI == ttlcolI || colClickedI == othcolI)) {
                        // For OT and Other the student is kept only when the student's code equals
                        // no code in the manual's list; a single match excludes the student.
                        if (colClickedI == omcolI || colClickedI == ofcolI || colClickedI == othcolI) {
                            // This is for the ALL OTHER category
                            // must check ethnic codes in manual against ethnic code of student
                            // this student will show only if their ethnic code isn't in manual
                            addstuB = true;
                            for (int nxtethI = 0; nxtethI < ethsV.size(); nxtethI++) {
                                tmpethS = (String) ethsV.elementAt(nxtethI);
                                if (tmpethS == null) {
                                    tmpethS = "";
                                }
                                tmpethS = tmpethS.trim();

                                // find the ethnic code from the string pulled from the manual
                                spcLocI = tmpethS.indexOf(" ", 0);
                                // Only the text before the first space counts as the code, so an
                                // entry "AB description" compares as "AB"; an entry with no space
                                // is used whole.
                                if (spcLocI > -1) {
                                    try {
                                        tmpethS = tmpethS.substring(0, spcLocI);
                                        tmpethS = tmpethS.trim();
                                    } catch (Exception getethex) {
                                        System.out.println("unable to parse the ethnic code from manual");
                                        System.out.println("ethnic code was:  " + tmpethS);
                                    }
                                }

                                // now compare
                                if (tmpethS.equals(stuethS)) {
                                    // student matched an ethnic code found in the manual, so student shouldn't show up
                                    addstuB = false;
                                }
                            }
                        } else if (stuethS.equals(ethS) || colClickedI == ttlcolI) {
                            addstuB = true;
                        }

                        // now add the column info for the student
                        if (addstuB) {
                            @SuppressWarnings("unchecked")
                            Vector colV = new Vector(1, 1);
                            colV.addElement(stlnameS + " " + stfnameS + " " + stmidnameS);
                            colV.addElement(sidnoS);
                            colV.addElement(schoolnumS);
                            colV.addElement(gdS);
                            colV.addElement(stugenderS);
                            colV.addElement(stuethS);
                            colV.addElement(schedteachS);
                            colV.addElement(schedcourseS);
                            colV.addElement(schedsemeS);
                            colV.addElement(schedcpS);

                            stusV.addElement(colV);
                        }

                    } // if the student matches based on user's click

                } while (rstableRS.next()); // end loop for students

            } else {
                // user clicked in an unknown teacher row

                do {
                    schoolnumS = rstableRS.getString("scschool");
                    if (schoolnumS == null) {
                        schoolnumS = "";
                    }
                    schoolnumS = schoolnumS.trim();

                    schedteachS = rstableRS.getString("sctea");
                    if (schedteachS == null) {
                        schedteachS = "";
                    }
                    schedteachS = schedteachS.trim();

                    schedsemeS = rstableRS.getString("scgrdprd");
                    if (schedsemeS == null) {
                        schedsemeS = "";
                    }
                    schedsemeS = schedsemeS.trim();

                    schedcpS = rstableRS.getString("scclsprd");
                    if (schedcpS == null) {
                        schedcpS = "";
                    }
                    schedcpS = schedcpS.trim();

                    schedcourseS = rstableRS.getString("sccor");
                    if (schedcourseS == null) {
                        schedcourseS = "";
                    }
                    schedcourseS = schedcourseS.trim();

                    stlnameS = rstableRS.getString("stlname");
                    if (stlnameS == null) {
                        stlnameS = "";
                    }
                    stlnameS = stlnameS.trim();

                    stfnameS = rstableRS.getString("stfname");
                    if (stfnameS == null) {
                        stfnameS = "";
                    }
                    stfnameS = stfnameS.trim();

                    stmidnameS = rstableRS.getString("stmidname");
                    if (stmidnameS == null) {
                        stmidnameS = "";
                    }
                    stmidnameS = stmidnameS.trim();

                    sidnoS = rstableRS.getString("scsidno");
                    if (sidnoS == null) {
                        sidnoS = "";
                    }
                    sidnoS = sidnoS.trim();

                    gdS = rstableRS.getString("stgrade");
                    if (gdS == null) {
                        gdS = "";
                    }
                    gdS = gdS.trim();

                    stugenderS = rstableRS.getString("stgender");
                    if (stugenderS == null) {
                        stugenderS = "";
                    }
                    stugenderS = stugenderS.trim();

                    stuethS = rstableRS.getString("stethnic");
                    if (stuethS == null) {
                        stuethS = "";
                    }
                    stuethS = stuethS.trim();

                    // In an Unknown row the student must match school, semester and period, and is
                    // then dropped if any displayed row carries the student's scheduled teacher
                    // and course; that test compares teacher and course only, across every row
                    // shown.
                    addstuB = false;

                    // now look at each row in table to see if this student fits w/ any of those
                    if (schoolnumS.equals(inschnumberS) && schedsemeS.equals(semeS) && schedcpS.equals(classpdS)) {
                        // skip the student if they already fall in a row with an assigned teacher
                        addstuB = true;
                        // Setting the index to the row count ends the scan at the first hit.
                        for (int nxttblrowI = 0; nxttblrowI < jTable1.getRowCount(); nxttblrowI++) {
                            unteaS = (String) jTable1.getValueAt(nxttblrowI, 0);
                            if (unteaS == null) {
                                unteaS = "";
                            }
                            unteaS = unteaS.trim();
                            uncourseS = (String) jTable1.getValueAt(nxttblrowI, 3);
                            if (uncourseS == null) {
                                uncourseS = "";
                            }
                            uncourseS = uncourseS.trim();

                            if (schoolnumS.equals(inschnumberS) && unteaS.equals(schedteachS) && uncourseS.equals(schedcourseS)) {
                                addstuB = false;
                                nxttblrowI = jTable1.getRowCount();
                            }
                        }
                    }

                    // for a specific ethnic/gender column, the student must match it
                    if (addstuB && colClickedI != omcolI && colClickedI != ofcolI && colClickedI != othcolI) {
                        // For ordinary code columns both gender and code must match; && binds
                        // tighter than ||, so Total accepts everyone who passed the row test
                        // without either check.
                        if (stugenderS.equals(genderS) && stuethS.equals(ethS) || colClickedI == ttlcolI) {
                            addstuB = true;
                        } else {
                            addstuB = false;
                        }
                    }

                    // now, make sure for the catch all categories
                    if (addstuB) {
                        // OT and Other use the manual test; OT then also requires the column's
                        // gender, while Other takes both genders.
                        if (colClickedI == omcolI || colClickedI == ofcolI || colClickedI == othcolI) {
                            // must check ethnic codes in manual against ethnic code of student
                            // this student will show only if their ethnic code isn't in manual
                            // and they match the 'OTHER' category
                            for (int nxtethI = 0; nxtethI < ethsV.size(); nxtethI++) {
                                tmpethS = (String) ethsV.elementAt(nxtethI);
                                if (tmpethS == null) {
                                    tmpethS = "";
                                }
                                tmpethS = tmpethS.trim();

                                // find the ethnic code from the string pulled from the manual
                                spcLocI = tmpethS.indexOf(" ", 0);
                                if (spcLocI > -1) {
                                    try {
                                        tmpethS = tmpethS.substring(0, spcLocI);
                                        tmpethS = tmpethS.trim();
                                    } catch (Exception getethex) {
                                        System.out.println("unable to parse the ethnic code from manual");
                                        System.out.println("ethnic code was:  " + tmpethS);
                                    }
                                }

                                // now compare
                                if (tmpethS.equals(stuethS)) {
                                    // student matched an ethnic code found in the manual, so student shouldn't show up
                                    // in student found
                                    addstuB = false;
                                }
                            }

                            if (addstuB && !stugenderS.equals(genderS) && colClickedI != othcolI) {
                                addstuB = false;
                            }
                        }
                    }

                    // finally add the student in
                    if (addstuB) {
                        @SuppressWarnings("unchecked")
                        Vector colV = new Vector(1, 1);
                        colV.addElement(stlnameS + " " + stfnameS + " " + stmidnameS);
                        colV.addElement(sidnoS);
                        colV.addElement(schoolnumS);
                        colV.addElement(gdS);
                        colV.addElement(stugenderS);
                        colV.addElement(stuethS);
                        colV.addElement(schedteachS);
                        colV.addElement(schedcourseS);
                        colV.addElement(schedsemeS);
                        colV.addElement(schedcpS);

                        stusV.addElement(colV);
                    }

                } while (rstableRS.next());
            } // end if user clicked on unknown

            // The list frame opens only when at least one student was found; cellTitleS is stored
            // first so that frame's Print button can name the cell.
            if (stusV.size() > 0) {
                cellTitleS = titleS;
                displaystudents(stusV, "Students in cell:  '" + titleS + "'");
            }

            try {
                dm.setVisible(false);
                dm.dispose();
            } catch (Exception closedispmsgEx) {
                System.out.println("in 'showStudents()', exception closedispmsgEx is:  " + closedispmsgEx);
                System.out.println("just tried to dispose of DisplayMessage 'dm'");
            }
        } catch (Exception showStusClickEx) {
            System.out.println("in 'showStudents()', exception showStusClickEx is:  " + showStusClickEx);
            myDialog = new showDialog(this.getContentPane(), "Unable to show the students", true);
        }
    } // end method showstudents

    // display vector of students in a table
    @SuppressWarnings("unchecked")
    void displaystudents(Vector stusV, String titleS) {
        // Shows the students in a sortable ten-column table in its own frame, sized to the screen
        // width less 40 by 500 and placed at 20, 20, with Ok to close and Print to send the table
        // to the report printer with the cell title in the header. An empty vector returns without
        // opening anything.
        if (stusV.size() < 1) {
            // nothing to do here
            return;
        } // end stuv
        if (titleS == null) {
            titleS = "";
        }
        titleS = titleS.trim();

        try {
            JFrame stuframe = new JFrame(titleS);
            JPanel mainstudispP = new JPanel(new BorderLayout());
            JPanel tableP = new JPanel(new GridLayout(1, 1));
            JPanel botP = new JPanel();

            // add students to table
            Vector stuheadV = new Vector(1, 1);
            stuheadV.addElement("Name");
            stuheadV.addElement("Sidno");
            stuheadV.addElement("Sch");
            stuheadV.addElement("Gd");
            stuheadV.addElement("Gen");
            stuheadV.addElement("Eth");
            stuheadV.addElement("Teacher");
            stuheadV.addElement("Course");
            stuheadV.addElement("S");
            stuheadV.addElement("Pd");

            TableModel model = new DefaultTableModel(stusV, stuheadV);
            TableSorter tmpSorter = new TableSorter(model);
            JTable mystuTable = new JTable(tmpSorter);
            tmpSorter.addMouseListenerToHeaderInTable(mystuTable);
            // don't allow the columns to be reordered
            mystuTable.getTableHeader().setReorderingAllowed(false);

            mystuTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            JScrollPane stutableScroll = new JScrollPane(mystuTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            try {
                TableColumn column = null;
                Component comp = null;
                int numCols = mystuTable.getModel().getColumnCount();

                mystuTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
                for (int ii = 0; ii < numCols; ii++) {
                    column = mystuTable.getColumnModel().getColumn(ii);

                    if (column == null) {
                        return;
                    }
                    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

                    // Settings go by model index, so each width and tooltip belongs to the same
                    // data column regardless of its on-screen position; each column gets its own
                    // renderer to carry its tooltip.
                    if (column.getModelIndex() == 0) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(200);
                        column.setWidth(200);
                        renderer.setToolTipText("student's name");
                        column.setCellRenderer(renderer);

                    } else if (column.getModelIndex() == 1) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                        renderer.setToolTipText("student's sidno");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == 2) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                        renderer.setToolTipText("student's school");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == 3) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(22);
                        column.setWidth(22);
                        renderer.setToolTipText("student's grade");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == 4 || column.getModelIndex() == 5) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                        if (column.getModelIndex() == 4) {
                            renderer.setToolTipText("student's gender");
                        } else {
                            renderer.setToolTipText("student's ethnic code");
                        }
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == 6) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(125);
                        column.setWidth(125);
                        renderer.setToolTipText("teacher's name in student schedule");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == 7) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(125);
                        column.setWidth(125);
                        renderer.setToolTipText("course's name in student schedule");
                        column.setCellRenderer(renderer);
                    } else if (column.getModelIndex() == 8 || column.getModelIndex() == 9) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                        if (column.getModelIndex() == 8) {
                            renderer.setToolTipText("semester in student's schedule");
                        } else {
                            renderer.setToolTipText("class period in student's schedule");
                        }
                        column.setCellRenderer(renderer);
                    } else {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(5);
                        column.setWidth(5);
                        renderer.setToolTipText("unknown column");
                        column.setCellRenderer(renderer);
                    }
                }
            } catch (Exception e) {
                System.out.println("setting column sizes for 'mystuTable' , Exception e is: " + e);
            }

            miscButton stuokB = new miscButton("Ok");
            stuokB.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(ActionEvent e) {
                            stuframe.setVisible(false);
                            stuframe.dispose();
                        }
                    });

            miscButton stuprintB = new miscButton("Print");
            // Uses the same header lines as the main Print, adds the cell title and "Count" on the
            // right, and passes 2 where the main Print passes 1.
            stuprintB.addActionListener(
                    new java.awt.event.ActionListener() {

                        public void actionPerformed(ActionEvent e) {
                            String headerS = "CLASSROOM ETHNIC/GENDER REPORT";
                            String subheaderS = "For ";
                            String left1S = "For Yr:  " + userYearS + "  Dist:  " + schoolDistrictS;
                            String left2S = "Seme:  " + userSemeS;
                            String left3S = "Gds: " + userGdFromS + " TO " + userGdToS;

                            String right1S = "As Of:  " + asOfDateS;
                            String right2S = cellTitleS + " Count";
                            String footleft1S = "";
                            String footleft2S = "";
                            String footright1S = "scClassroomEthGendAudit  " + getVersion();

                            String schNameS = "";
                            if (!schoolNumberS.equals(allschS)) {
                                try {
                                    GetSchoolName gsn = new GetSchoolName(schoolNumberS, userYearS, schoolDistrictS);
                                    schNameS = gsn.schoolName;
                                    gsn = null;
                                } catch (Exception readschname) {
                                    System.out.println("in print action, exception readschname is:  " + readschname.toString());
                                }

                                if (schNameS == null) {
                                    schNameS = "";
                                }
                                schNameS = schNameS.trim();
                                subheaderS += " " + schoolNumberS + " " + schNameS;
                            } else {
                                subheaderS += " " + allschS;
                            }
                            new miscPrintJasperReport(mystuTable, 2, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 8, 8);
                        }
                    });

            botP.add(stuokB, null);
            botP.add(stuprintB, null);
            mainstudispP.add(tableP, BorderLayout.CENTER);
            mainstudispP.add(botP, BorderLayout.SOUTH);

            tableP.add(stutableScroll);
            tableP.revalidate();
            tableP.repaint();

            stuframe.getContentPane().add(mainstudispP, null);

            Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();

            int swidthI = screenSize.width;
            screenSize = null;

            // On a 1920-pixel wide screen the list frame is 1880 by 500.
            stuframe.setSize(new Dimension(swidthI - 40, 500));
            stuframe.setLocation(20, 20);
            stuframe.setVisible(true);
        } catch (Exception dispstusex) {
            System.out.println("in 'displaystudents', exception dispstusex is:  " + dispstusex);
            myDialog = new showDialog(this.getContentPane(), "Unable to display the student that were found", true);
            return;
        }
    } // end sub display students

    /**
     * Returns the distinct districts in the sponsor table for the year shown in the year box, or
     * for all years when it is empty. Under security, unless the start school is "900", only the
     * start district is kept; a query failure shows a dialog and returns whatever was collected so
     * far.
     */
    Vector getDists() {
        Vector distV = new Vector(1, 1);

        try {
            String myyrS = "";
            try {
                myyrS = jComboYear.getSelectedItem().toString();
            } catch (Exception getselyr) {
                getselyr.printStackTrace();
            }
            if (myyrS == null) {
                myyrS = "";
            }
            myyrS = myyrS.trim();

            String nextSchNumS = "";
            String nextSchNameS = "";
            String mDistS = "";
            String queryS = "select distinct spdistrict from sponsor";

            // only select for the chosen year
            if (!myyrS.equals("")) {
                queryS += " where spyear=? ";
            }

            ResultSet resSysfileRS = null;
            try {
                PreparedStatement ps = dlink.prepareStatement(queryS, false);
                if (!myyrS.equals("")) {
                    ps.setString(1, myyrS);
                }
                resSysfileRS = ps.executeQuery();
            } catch (Exception rsEx) {
                myDialog = new showDialog(thisPane, "Unable to get districts from the sponsor file.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
                System.out.println("queryS is: " + queryS);
                return distV;
            }
            try {

                if (resSysfileRS != null && resSysfileRS.first() == true) {
                    do {
                        mDistS = resSysfileRS.getString("spdistrict");
                        if (mDistS == null) {
                            mDistS = "";
                        }
                        mDistS = mDistS.trim();
                        if (hasKP == true && !origSchoolS.equals("900")) {
                            if (mDistS.equals(origDistrictS)) {
                                distV.addElement(mDistS);
                            }
                        } else {
                            distV.addElement(mDistS);
                        }

                        // Move cursor ahead one row.
                    } while (resSysfileRS.next());
                } // end if first row was not empty
            } catch (Exception processRSEx) {
                myDialog = new showDialog(thisPane, "Unable to get districts for selection.\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
            }

        } catch (Exception e) {
            myDialog = new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getDists");
        }
        return distV;
    } // end of getDists

    /**
     * Returns the school numbers in the sponsor table for the selected year and district, ordered
     * by number, skipping blank numbers. When the start school is not "700" only that school is
     * kept; for "700" allschS is put first.
     */
    Vector getSchools() {
        Vector schoolsV = new Vector(1, 1);

        try {
            String yrS = "";
            String distfS = "";
            try {
                yrS = jComboYear.getSelectedItem().toString();
            } catch (Exception getselyr) {
                getselyr.printStackTrace();
            }
            try {
                distfS = jComboDistrict.getSelectedItem().toString();
            } catch (Exception getselfdist) {
                getselfdist.printStackTrace();
            }
            if (yrS == null) {
                yrS = "";
            }
            yrS = yrS.trim();
            if (distfS == null) {
                distfS = "";
            }
            distfS = distfS.trim();

            String queryS = "select distinct spdistrict,spschool,spname " + "from sponsor ";
            if (!yrS.equals("")) {
                queryS += "where spyear = ? ";
            }

            // The district condition is joined with "and" when the year condition exists and with
            // "where" otherwise.
            if (queryS.contains("where")) {
                queryS += "and ";
            } else {
                queryS += "where ";
            }
            queryS += "spdistrict = ? ";
            queryS += " order by spschool";

            ResultSet resSponsorRdbRS = null;
            try {
                PreparedStatement ps = dlink.prepareStatement(queryS, false);
                int paramI = 1;
                if (!yrS.equals("")) {
                    ps.setString(paramI++, yrS);
                }
                ps.setString(paramI++, distfS);
                resSponsorRdbRS = ps.executeQuery();
            } catch (Exception rsEx) {
                myDialog = new showDialog(setup.getContentPane(), "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
                System.out.println("queryS is: " + queryS);
                return schoolsV;
            }
            try {

                String nextSchNumS = "";
                String ndistS = "";

                if (resSponsorRdbRS != null && resSponsorRdbRS.first() == true) {
                    do {
                        ndistS = resSponsorRdbRS.getString("spdistrict");
                        if (ndistS == null) {
                            ndistS = "";
                        }
                        ndistS = ndistS.trim();
                        nextSchNumS = resSponsorRdbRS.getString("spschool");
                        if (nextSchNumS == null) {
                            nextSchNumS = "";
                        }
                        nextSchNumS = nextSchNumS.trim();
                        if (!nextSchNumS.equals("")) {
                            if (!origSchoolS.equals("700")) {
                                if (origSchoolS.equals(nextSchNumS)) {
                                    schoolsV.addElement(nextSchNumS);
                                }
                            } else {
                                schoolsV.addElement(nextSchNumS);
                            }

                        }

                        // Move cursor ahead one row.
                    } while (resSponsorRdbRS.next());
                } // end if first row was not empty
            } catch (Exception processRSEx) {
                myDialog = new showDialog(setup.getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
            }

        } catch (Exception e) {
            myDialog = new showDialog(setup.getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getSchools");
        }
        if (schoolsV == null) {
            schoolsV = new Vector(1, 1);
        }
        // add the ALL SCHOOLS entry
        try {
            if (origSchoolS.equals("700")) {
                schoolsV.insertElementAt(allschS, 0);
            }
        } catch (Exception addallsch) {
            addallsch.printStackTrace();
        }

        return schoolsV;
    } // end of getSchools

    /**
     * Rebuilds the district box from getDists for the newly selected year, keeping only the start
     * district unless the start school is "700", then reselects the start district or, when that
     * is empty, the first entry.
     */
    void refreshdistcombos() {
        try {
            Vector distsV = getDists();
            if (distsV == null) {
                distsV = new Vector(1, 1);
            }
            // clear the current list
            if (jComboDistrict != null) {
                try {
                    jComboDistrict.removeAllItems();
                } catch (Exception clearoldboxlist) {
                    System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
                }
            }
            for (int tI = 0; tI < distsV.size(); tI++) {
                String distnoS = distsV.elementAt(tI).toString();
                if (distnoS == null) {
                    distnoS = "";
                }
                distnoS = distnoS.trim();
                if (!distnoS.equals("")) {
                    if (origSchoolS.equals("700") || distnoS.equals(origDistrictS)) {
                        jComboDistrict.addItem(distnoS);
                    }
                }
            }

            try {
                if (!origDistrictS.equals("")) {
                    jComboDistrict.setSelectedItem(origDistrictS);
                } else {
                    jComboDistrict.setSelectedIndex(0);
                }
            } catch (Exception seldefnew) {
                System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());
            }

            jComboDistrict.repaint();

        } catch (Exception refredstbox) {
            System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());
        }
    } // method refreshdistcombos

    /**
     * Rebuilds the school box for the current year and district with the same start-school filter
     * as getSchools, then reselects allschS for start school "700" or the start school for
     * everyone else.
     */
    void refreshschcombos() {
        try {

            Vector tschsV = new Vector(1, 1);
            tschsV = getSchools();
            if (tschsV == null) {
                tschsV = new Vector(1, 1);
            }
            // make sure the list isn't empty
            if (tschsV.size() < 1) {
                // The empty placeholder keeps the vector non-empty, but blank entries are skipped
                // when adding, so with no schools the box ends up empty.
                tschsV.addElement("");
            }

            // clear the current list
            try {
                jComboSchool.removeAllItems();
            } catch (Exception clearoldboxlist) {
                System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());
            }
            for (int tI = 0; tI < tschsV.size(); tI++) {
                String schnoS = tschsV.elementAt(tI).toString();
                if (schnoS == null) {
                    schnoS = "";
                }
                schnoS = schnoS.trim();
                if (!schnoS.equals("")) {
                    if (origSchoolS.equals("700") || schnoS.equals(origSchoolS)) {
                        jComboSchool.addItem(schnoS);
                    }

                }
            }

            try {
                // central office defaults to ALL SCHOOLS, others to their own school
                if (origSchoolS.equals("700")) {
                    jComboSchool.setSelectedItem(allschS);
                } else {
                    jComboSchool.setSelectedItem(origSchoolS);
                }
            } catch (Exception seldefnew) {
                System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());
            }

            jComboSchool.repaint();

        } catch (Exception refreschbox) {
            System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
            System.out.println("was trying to fresh the school box since the user");
            System.out.println("changed the year or district");

        }
    } // method refreshschcombos

    /**
     * Shown in the frame title and in the footer of both printed reports.
     */
    String getVersion() {
        return "v08.01.11.1 MLM";
    } // end getVersion

    /**
     * Drops every reference the frame holds so the disposed frame keeps nothing alive; Quit calls
     * it just before dispose, and any method run on this frame afterwards would meet null fields.
     */
    void closeall() {
        try {

            mp = null;
            mutil = null;
            dlink = null;
            lognameS = null;
            pBar = null;
            blueColor = null;
            yellowColor = null;
            white = null;
            color = null;
            toolTip = null;
            jTable1 = null;
            myTablePanel = null;
            dateform = null;
            dateformat = null;
            currdate = null;
            realDate = null;
            thisPane = null;
            schoolDistrictS = null;
            schoolNumberS = null;
            schoolNameS = null;
            schoolYearS = null;
            saveYrS = null;
            origSchoolS = null;
            master = null;
            myDialog = null;
            Permit = null;
            jPanel1 = null;
            jPanel2 = null;
            mytblScroll = null;
            cmdQuit = null;
            cmdSetup = null;
            cmdPrint = null;
            cmdHelp = null;
            cmdTerms = null;
            gridLayout1 = null;
            headers = null;
            setup = null;
            userYearS = null;
            userGdFromS = null;
            userGdToS = null;
            userSemeS = null;
            classteaV = null;
            classResults = null;
            jComboDistrict = null;
            jComboSchool = null;
            jComboYear = null;
            jComboGradeFrom = null;
            jComboGradeTo = null;
            completeTableV = null;
            rstableRS = null;
            asOfDateS = null;
        } catch (Exception closeallex) {
            System.out.println("closeallex");
        }
    } // end method closeall
} // end class pams.sched.scClassroomEthGendAudit
