/*
 * Shows a Swing dialog where the user picks a year, district, school and an as-of date, then
 * recomputes the year-to-date attendance value (staytd) for each matching STU0001 student row. The
 * constructor checks permission through secadd when m.pk is "Y", loads saved choices with
 * readTextFile, and builds the dialog. Run copies the fields with grabVars, validates them with
 * checkIntegrity, saves them, zeroes staytd for the chosen scope with setToZero, and collects
 * student rows with checkAbsentees. It then starts myThreadPost, which runs postAbsentStus on a
 * worker thread. Most state is static and shared, and the Return and close handlers set mtPost to
 * null so the posting loop stops at its next student.
 */
package pams.atnd;

import PamsCoreLib.misc.miscPreferences;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.secadd;

/**
 * Nearly all fields are static, so every instance shares them: a new atYTD replaces the dialog,
 * the labels, the user selections and the thread handles left by an earlier one.
 */
public class atYTD {

    /**
     * Shared date helper: supplies the current time for setToZero, today's date, and the current
     * or previous year that the month rules below select.
     */
    private static atMisc am = new atMisc();
    private static Master master;
    private static String currentYear;
    /**
     * Student id of the row being handled. checkAbsentees sets it for each row it reads and
     * postAbsentStus sets it for each student it posts; ytdWhere reads it, so it must already hold
     * the right id when a WHERE clause is built.
     */
    private static String stuSID;
    private static String year2;
    private static String name;
    /**
     * Per-row scratch value in checkAbsentees; "-1" means the stldate column was null.
     */
    private static String stuLDATE;
    /**
     * Per-row scratch value in checkAbsentees; "-1" means the stedate column was null, and an
     * entry earlier than beginDate is replaced by beginDate.
     */
    private static String stuEDATE;
    /**
     * Result of checkAbsentees: one inner Vector per student holding, in order, the id, the entry
     * date used for queries, the leave date and the stored entry date, with "-1" for a missing
     * date. It is null when no rows were found.
     */
    public static Vector anotherVec;
    /**
     * Last AtPopupGrayBox built by postAbsentStus; its atRptTable and elements 2 and 3 of
     * atRptRowV decide what staytd becomes.
     */
    private static AtPopupGrayBox apgb;
    /**
     * Set at the start of setToZero from am.getTimeAndSecond().
     */
    private static String timeA;
    private static String timeB;
    /**
     * Set by checkAbsentees; it is always overwritten with userDate, so the period ends on the
     * as-of date.
     */
    private static String endDate;
    /**
     * Start of the school year as "08/01/<year>", set by checkAbsentees. postAbsentStus uses it as
     * the query start for students with no entry date, so checkAbsentees must run first.
     */
    private static String beginDate;
    /**
     * Closed at the end of a Run if set; the queries in this class close nothing themselves and
     * use local result sets.
     */
    private static Statement stmt;
    /**
     * Closed together with stmt at the end of a Run when it is not null.
     */
    private static ResultSet rs;
    /**
     * staticLabel is the header that shows progress and the final status; staticLabel3,
     * staticLabel5 and staticLabel7 show the state of the clear, list and update steps.
     */
    private static JLabel staticLabel,  staticLabel2,  staticLabel3,  staticLabel4;
    /**
     * jd is the main dialog. Handlers, postAbsentStus and checkIntegrity all reach it through this
     * static field.
     */
    private static JDialog jd,  jd2;
    private static JButton jb,  jbRun,  jbCancel;
    private static JPanel staticPanel,  staticPanel2,  staticPanel3,  staticPanel4,  staticBPanel;
    private static JLabel staticLabel5,  staticLabel6,  staticLabel7;
    private static boolean stillGoing = false;
    /**
     * Thread handles. mtPost also works as a run flag: postAbsentStus checks it before each
     * student, and setting it to null makes the loop return.
     */
    private static myThreadSetToZero mtZero;
    /**
     * Replaced by a new progress thread for every student; Return sets it to null so progress
     * threads that have not run yet skip their label update.
     */
    private static myThreadUpdate mtUpdate;
    private static myThreadPost mtPost;
    private static myThreadDialog mtDialog,  mtDialog2;
    //Class Variables
    private Color greenColor = new Color(102, 153, 153);
    /**
     * Foreground of the field labels and the status labels.
     */
    private Color yellowColor = new Color(250, 251, 206);
    /**
     * Used for the header label once the update is complete.
     */
    public static Color darkRedColor = new Color(204, 0, 51);
    /**
     * Restored whenever a step finishes or stops early.
     */
    private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    /**
     * Shown while a Run or the posting loop is working.
     */
    private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
    /**
     * School and district used as the preference scope and, when hasKP is true, as the fixed
     * selection. They come from secadd or from master.
     */
    private String schoolNumberS = "";
    private String schoolDistrictS = "";
    /**
     * Access level from secadd; "NA" makes the constructor show a denial message and stop before
     * building the dialog.
     */
    private String Permit = "RW";
    /**
     * True when master.pk is "Y". Together with whether userSchool is "700", it decides if the
     * combos are locked, which values grabVars reads and which district list is offered.
     */
    private boolean hasKP = false;
    /**
     * Selected district, stored under the preference key "UserDistrict". Together with userSchool
     * it limits every query and update unless userSchool is "700".
     */
    private static String userDistrict;
    /**
     * Selected school, stored under "UserSchool". The value "700" removes the district and school
     * conditions from setToZero, checkAbsentees and the first posting branches.
     */
    private static String userSchool;
    private static String allVal;
    private static String userGP;
    private static String userFirstPdCode;
    private static String userSchoolStartHour;
    private static String userSchoolStartMin;
    private static String userLunchMin;
    /**
     * Selected year, stored under "UserYear". It is matched against stu0001.styear and is the year
     * argument passed to setToZero and checkAbsentees.
     */
    private static String userYear;
    private static String userInstructionMin;
    private static String userSchoolEndHour;
    private static String userSchoolEndMin;
    private static String fullPercentString,  halfPercentString,  userAutoAdmit;
    private static String userInactiveDate;
    private static String userDrDefaultCode;
    private static String userTripDate;
    private static String userTripReason;
    private static String userTripOTimeHr;
    private static String userTripITimeHr;
    private static String userTripOTimeMin;
    private static String userTripITimeMin;
    private static File file;
    private static PAMSComboBox districtCombo,  schoolCombo;
    private static JTextField yearjtf,  datejtf;
    private static String realEDATE;
    /**
     * As-of date, stored under "UserDate". Code expects MM/dd/yyyy: characters 0-2 give the month,
     * 3-5 the day and 6 onward the year in postAbsentStus, checkAbsentees and the list builders.
     */
    private static String userDate;
    private Font Font8 = new Font("Courier New", Font.BOLD, 8);
    private Font Font6 = new Font("Courier New", Font.BOLD, 6);
    private static String staticVersion = "05.25.10";
    /**
     * Runs every query and update in this class; executeUpdate returns the number of rows changed.
     */
    private DataLink dlink;
    /**
     * Rebuilt by each read or write, keyed by district, school, login and the name "atYTD".
     */
    private miscPreferences myPreferences;
    /**
     * Login from secadd; it stays null when hasKP is false, and the preference methods turn that
     * into an empty string.
     */
    private String LoginS;

    /**
     * Builds and shows the dialog. Permission and the preference scope must be settled first,
     * because readTextFile uses them and the combos are filled and preselected from the values it
     * loads.
     */
    public atYTD(Master m) {
        master = m;
        // Created before readTextFile and the combo builders, which run queries through it.
        dlink = new DataLink(master);
        if (m.pk.equalsIgnoreCase("Y")) {
            hasKP = true;

            // Supplies the access level and the school, district and login that scope this user's
            // preferences.
            secadd thisAdd = new secadd(m, "Attendance", "DOE aytd keyword update");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            LoginS = thisAdd.login;
            // Returning here leaves the static dialog and fields as an earlier instance left them;
            // no new dialog is built.
            if (Permit.equals("NA")) {
                String titleS = "PERMISSIONS BLOCK";
                String messageS = "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.";
                JOptionPane.showMessageDialog(master, messageS, titleS, JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        // ok lets continue then.
        } else {
            // Without secadd the scope comes from master and write access is granted.
            schoolNumberS = master.getSchool();
            schoolDistrictS = master.getDistrict();
            Permit = "RW";
        }

        //setup dialog
        if (jd != null) {
            // jd is static, so this hides a dialog still open from an earlier instance before a
            // new one replaces it.
            jd.setVisible(false);
        }

        // Must run before the combos are built: getSchoolVector and getDistrictVector parse
        // userDate, and the combos preselect userDistrict and userSchool.
        readTextFile();

        // For a secadd user the security school and district override any saved choice.
        if (hasKP) {
            userSchool = schoolNumberS;
            // userDistrict takes the security district so that the locked district combo
            // preselects it.
            userDistrict = schoolDistrictS;
        }

        jd = new JDialog();

        JPanel districtPanel = new JPanel(new GridLayout(1, 2));
        districtPanel.setBackground(greenColor);
        districtPanel.setForeground(yellowColor);
        JLabel districtLabel = new JLabel(" DISTRICT:");
        districtLabel.setBackground(greenColor);
        districtLabel.setForeground(yellowColor);
        Vector districtVector = new Vector();
        // Sponsor district list; for a hasKP user outside district "900" it holds only that user's
        // district.
        districtVector = getDistrictVector();
        districtCombo = new PAMSComboBox(districtVector);
        // A hasKP user is locked to the own district and school unless the school is "700";
        // grabVars then leaves userDistrict and userSchool unchanged.
        if (hasKP && !userSchool.trim().equals("700")) {
            districtCombo.setEnabled(false);
        }
        districtCombo.setToolTipText("Select district number");

        // Preselects the saved or security district in the combo.
        districtCombo.setSelectedItem(userDistrict);
        districtPanel.add(districtLabel);
        districtPanel.add(districtCombo);

        JPanel schoolPanel = new JPanel(new GridLayout(1, 2));
        schoolPanel.setBackground(greenColor);
        schoolPanel.setForeground(yellowColor);
        JLabel schoolLabel = new JLabel(" SCHOOL:");
        schoolLabel.setBackground(greenColor);
        schoolLabel.setForeground(yellowColor);
        Vector schoolVector = new Vector();
        // School list built from SchoolInfo rows for the year that userDate falls in.
        schoolVector = getSchoolVector();
        schoolCombo = new PAMSComboBox(schoolVector);
        if (hasKP && !userSchool.trim().equals("700")) {
            schoolCombo.setEnabled(false);
        }
        schoolCombo.setToolTipText("Select school number");

        // Preselects the saved or security school in the combo.
        schoolCombo.setSelectedItem(userSchool);
        schoolPanel.add(schoolLabel);
        schoolPanel.add(schoolCombo);

        JPanel yearPanel = new JPanel(new GridLayout(1, 2));
        yearPanel.setBackground(greenColor);
        yearPanel.setForeground(yellowColor);
        JLabel yearLabel = new JLabel(" YEAR:");
        yearLabel.setBackground(greenColor);
        yearLabel.setForeground(yellowColor);

        // Starts with the saved or default year; grabVars reads it back when Run is pressed.
        yearjtf = new JTextField(userYear);
        yearjtf.setToolTipText("Enter year");

        yearPanel.add(yearLabel);
        yearPanel.add(yearjtf);

        JPanel datePanel = new JPanel(new GridLayout(1, 2));
        datePanel.setBackground(greenColor);
        datePanel.setForeground(yellowColor);
        JLabel dateLabel = new JLabel(" AS OF:");
        dateLabel.setBackground(greenColor);
        dateLabel.setForeground(yellowColor);

        // Starts with the saved or default as-of date.
        datejtf = new JTextField(userDate);
        // Pressing the mouse in the date field calls showDate, which reformats the typed text in
        // place.
        datejtf.addMouseListener(new MouseAdapter() {

            public void mousePressed(MouseEvent me) {
                showDate(datejtf);
            }
        });
        datejtf.setToolTipText("As of date");

        datePanel.add(dateLabel);
        datePanel.add(datejtf);

        // Header label; the worker threads write progress and the final status here.
        staticLabel = new JLabel(" UPDATE DOE YTD ATTENDANCE");
        staticLabel.setFont(new Font("Times", Font.BOLD, 10));
        staticLabel.setBackground(greenColor);
        staticLabel.setForeground(Color.white);
        // Row for the clear step; staticLabel3 next to it shows its state.
        staticLabel2 = new JLabel(" Clear old YTD Keywords:");
        staticLabel2.setBackground(greenColor);
        staticLabel2.setForeground(Color.white);
        staticLabel2.setToolTipText("Sets YTD Attendance to 0.");
        staticLabel2.setFont(new Font("Times", Font.BOLD, 10));
        staticLabel3 = new JLabel("");
        staticLabel3.setFont(new Font("Times", Font.BOLD, 10));
        staticLabel3.setBackground(greenColor);
        staticLabel3.setForeground(yellowColor);
        // Row for the list step; staticLabel5 shows its state.
        staticLabel4 = new JLabel(" Obtain Student List to Update:");
        staticLabel4.setToolTipText("Retrieves List of SIDS.");
        staticLabel4.setFont(new Font("Times", Font.BOLD, 10));
        staticLabel4.setBackground(greenColor);
        staticLabel4.setForeground(Color.white);
        staticLabel5 = new JLabel("");
        staticLabel5.setFont(new Font("Times", Font.BOLD, 10));
        staticLabel5.setForeground(darkRedColor);
        staticLabel5.setBackground(Color.green);
        staticLabel5.setForeground(yellowColor);
        // Row for the update step; staticLabel7 shows its state.
        staticLabel6 = new JLabel(" Update new YTD Keywords:");
        staticLabel6.setToolTipText("Performs Attendance Calculation and Updates Student Master.");
        staticLabel6.setFont(new Font("Times", Font.BOLD, 10));
        staticLabel6.setBackground(Color.green);
        staticLabel6.setForeground(Color.white);
        staticLabel7 = new JLabel("");
        staticLabel7.setFont(new Font("Times", Font.BOLD, 10));
        staticLabel7.setBackground(Color.green);
        staticLabel7.setForeground(yellowColor);
        staticPanel = new JPanel(new GridLayout(1, 1));
        staticPanel.setBackground(greenColor);
        staticPanel.add(staticLabel);
        staticPanel2 = new JPanel(new GridLayout(1, 2));
        staticPanel2.setBackground(greenColor);
        staticPanel2.add(staticLabel2);
        staticPanel2.add(staticLabel3);
        staticPanel3 = new JPanel(new GridLayout(1, 2));
        staticPanel3.setBackground(greenColor);
        staticPanel3.add(staticLabel4);
        staticPanel3.add(staticLabel5);
        staticPanel4 = new JPanel(new GridLayout(1, 2));
        staticPanel4.setBackground(greenColor);
        staticPanel4.add(staticLabel6);
        staticPanel4.add(staticLabel7);
        staticBPanel = new JPanel(new GridLayout(1, 2));
        staticBPanel.setBackground(greenColor);
        // Run starts the whole sequence; clicking it and typing a key on it call the same steps.
        jbRun = new JButton("Run");
        jbRun.setToolTipText("Start");
        jbRun.setMnemonic('R');
        jbRun.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                jbRun_actionPerformed(ae);
            }
        });
        // Any key typed while Run has focus starts the sequence, not only Enter.
        jbRun.addKeyListener(new KeyAdapter() {

            public void keyTyped(KeyEvent ke) {
                jbRun_keyTyped(ke);
            }
        });
        // Return closes the dialog and clears mtPost and mtUpdate so a running update stops.
        jbCancel = new JButton("Return");
        jbCancel.setToolTipText("Stop and Close");
        jbCancel.setMnemonic('T');
        jbCancel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
                jbCancel_actionPerformed(ae);
            }
        });
        jbCancel.addKeyListener(new KeyAdapter() {

            public void keyTyped(KeyEvent ke) {
                jbCancel_keyTyped(ke);
            }
        });
        staticBPanel.add(jbCancel);
        staticBPanel.add(jbRun);
        // Nine rows, top to bottom: year, district, school, date, header, the three step rows and
        // the buttons.
        jd.getContentPane().setLayout(new GridLayout(9, 1));
        jd.getContentPane().setBackground(greenColor);
        jd.getContentPane().add(yearPanel);
        jd.getContentPane().add(districtPanel);
        jd.getContentPane().add(schoolPanel);
        jd.getContentPane().add(datePanel);
        jd.getContentPane().add(staticPanel);
        jd.getContentPane().add(staticPanel2);
        jd.getContentPane().add(staticPanel3);
        jd.getContentPane().add(staticPanel4);
        jd.getContentPane().add(staticBPanel);
        // Closing the window also clears mtPost, so an update in progress stops at its next
        // student.
        jd.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent we) {
                jd_windowClosing(we);
            }
        });
        staticPanel.setVisible(true);
        staticPanel2.setVisible(true);
        staticPanel3.setVisible(true);
        staticPanel4.setVisible(true);
        staticBPanel.setVisible(true);
        jd.setSize(440, 245);
        jd.setLocation(100, 100);
        jd.setTitle("Update DOE YTD Attendance   atYTD 102802.1042 XJK");
        // A JDialog built without an owner is modeless, so the constructor returns as soon as the
        // dialog is shown.
        jd.show();
    }//end main atYTD

    /**
     * Resets staytd to '00.0' and sets staytddate to userDate for every STU0001 row of the given
     * year within the current scope. A Run calls it before the student list is read, so a student
     * that postAbsentStus skips keeps 00.0.
     */
    public void setToZero(String year, Master m) {

        timeA = am.getTimeAndSecond();

        String changeInsert = "";

        // When userSchool is "700" the reset covers every row of the year whatever hasKP is;
        // otherwise district and school also limit it.
        if (hasKP & userSchool.equals("700")) {
            changeInsert = "UPDATE STU0001 SET staytd = '00.0', staytddate = '" + sqlText(userDate.trim()) + "' " + "WHERE " +
                    "stu0001.styear = '" + sqlText(year.trim()) + "'";
        } else if (!hasKP & userSchool.equals("700")) {
            changeInsert = "UPDATE STU0001 SET staytd = '00.0', staytddate = '" + sqlText(userDate.trim()) + "' " + "WHERE " +
                    "stu0001.styear = '" + sqlText(year.trim()) + "'";
        } else {
            changeInsert = "UPDATE STU0001 SET staytd = '00.0', staytddate = '" + sqlText(userDate.trim()) + "' " + "WHERE " +
                    "stu0001.stdistrict = '" + userDistrict.trim() + "' AND " +
                    "stu0001.stschool = '" + userSchool.trim() + "' AND " + "stu0001.styear = '" + sqlText(year.trim()) + "'";
        }
        System.out.println("In setToZero and query  = " + changeInsert);
        //write stu0001 table

        try {
            // A count of zero is accepted quietly, since a scope with no rows is not treated as an
            // error here.
            int Insertrs = dlink.executeUpdate(changeInsert, false);
            if (Insertrs == 0) {
            } else {
                System.out.println("Updated " + Insertrs + " to 00.0.");
            }
        } catch (SQLException e) {

            // Prints each exception in the chain and returns normally, so the Run goes on to read
            // the student list even if the reset failed.
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message3 = "SQL Exception: " + ex.getMessage();
                System.out.println(message3);
            }
        }
    }//end setToZero

    /**
     * Rewrites the date field's text into one standard form. Digit-only input gets slashes, the
     * date is checked and formatted by GetADate, FormatDate and MiscFunctions.makeDate, and the
     * result replaces the field text.
     */
    public void showDate(JTextField datetxt) {
        String curDateStr = datetxt.getText();

        // Six characters are read as MMddyy and become MM/dd/yy.
        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = month + "/" + day + "/" + year;
        }
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = month + "/" + day + "/" + year;
        }
        // Ten characters are split by position and rejoined with slashes, so MM-dd-yyyy or
        // MM.dd.yyyy both become MM/dd/yyyy.
        if (curDateStr.length() == 10) {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(3, 5);
            String year = curDateStr.substring(6);
            curDateStr = month + "/" + day + "/" + year;
        }

        if (curDateStr != null) {
            curDateStr = curDateStr.trim();
        }

        SimpleDateFormat sdfFrom = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat sdfTo = new SimpleDateFormat("yyyy-MM-dd");
        // GetADate reads the normalized text; a null UsersInputDate becomes an empty string before
        // it is formatted.
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null) {
            newDateStr = "";
        }
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        // The formatted date is rebuilt with "/" separators and written back into the field that
        // was clicked.
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
        datetxt.setText(finDateStr);
    }//end showDate

    /**
     * Runs on the myThreadPost thread. For each student it asks AtPopupGrayBox for the attendance
     * report over the student's period, derives a staytd value from report columns 2 and 3, and
     * writes it with an UPDATE. A zero-row update stops the whole loop; an SQL exception is only
     * printed and the loop goes on.
     */
    public void postAbsentStus(String year, Vector stuSIDS, Master m) {
        jd.setCursor(waitCur);

        // A null list skips the loop and goes straight to the completion messages.
        if (stuSIDS != null) {
            for (int i = 0; i < stuSIDS.size(); i++) {
                // mtPost is set to null by Return, the window close or an empty checkAbsentees;
                // the loop then resets the cursor and returns without showing the completion
                // message.
                if (mtPost == null) {
                    jd.setCursor(defCur);
                    return;
                } else {
                    // A new thread per student queues the "Records Processed" text, so the label
                    // keeps up while this thread stays busy.
                    mtUpdate = new myThreadUpdate(i, stuSIDS.size(), staticLabel);
                    mtUpdate.start();
                }

                Vector tempVec = new Vector();
                // Element layout from checkAbsentees: 0 the id, 1 the query entry date, 2 the
                // leave date, 3 the stored entry date, with "-1" for missing dates.
                tempVec = (Vector) stuSIDS.elementAt(i);
                stuSID = "";
                stuSID = tempVec.elementAt(0).toString().trim();

                String edate = tempVec.elementAt(1).toString();
                String eQueryDate = edate;
                // The stored entry date is kept for the WHERE clause so it matches stedate
                // exactly, even when element 1 was replaced by beginDate.
                String originalDate = tempVec.elementAt(3).toString().trim();
                // A student with no entry date is counted from the start of the school year.
                if (eQueryDate.equals("-1")) {
                    // then my beginDate is going to be a good enough query date
                    eQueryDate = beginDate;
                }
                String ldate = tempVec.elementAt(2).toString();
                // With no leave date, the period ends on the as-of date.
                if (ldate.equals("-1")) {
                    apgb = new AtPopupGrayBox("", stuSID.trim(), "", year.trim(), "P", false, false, m, eQueryDate, userDate.trim(), userDistrict, userSchool);
                } else {
                    Calendar testUser = Calendar.getInstance();
                    // userDate is parsed as MM/dd/yyyy; one is subtracted from the month because
                    // Calendar months start at zero.
                    testUser.set(Integer.parseInt(userDate.trim().substring(6)), Integer.parseInt(userDate.trim().substring(0, 2)) - 1, Integer.parseInt(userDate.trim().substring(3, 5)));
                    Calendar testLeave = Calendar.getInstance();

                    // A leave date whose first five characters end in "-" is in yyyy-MM-dd form:
                    // year from 0-4, month from 5-7, day from 8 on.
                    if (ldate.substring(0, 5).endsWith("-")) {
                        testLeave.set(Integer.parseInt(ldate.trim().substring(0, 4)), Integer.parseInt(ldate.trim().substring(5, 7)) - 1, Integer.parseInt(ldate.trim().substring(8)));
                    } else // else use the old formatted way of mm-dd-yyyy
                    {
                        // Otherwise the leave date is read as mm-dd-yyyy, with the same positions
                        // used for userDate.
                        testLeave.set(Integer.parseInt(ldate.trim().substring(6)), Integer.parseInt(ldate.trim().substring(0, 2)) - 1, Integer.parseInt(ldate.trim().substring(3, 5)));
                    }

                    // The period ends on whichever comes first, the leave date or the as-of date;
                    // a leave after the as-of date is cut back to the as-of date.
                    if (testLeave.before(testUser) || testLeave.equals(testUser)) {
                        apgb = new AtPopupGrayBox("", stuSID.trim(), "", year.trim(), "P", false, false, m, eQueryDate, ldate, userDistrict, userSchool);

                    } else {
                        apgb = new AtPopupGrayBox("", stuSID.trim(), "", year.trim(), "P", false, false, m, eQueryDate, userDate.trim(), userDistrict, userSchool);

                    }
                }
                // With no report table the student is skipped and keeps the 00.0 set by setToZero.
                if (apgb.atRptTable != null) {
                    // Both columns present: staytd is the integer in column 2 plus half of column
                    // 3. For example "4" and "3" give 4 + 1.5 = 5.5.
                    if ((!apgb.atRptRowV.elementAt(2).toString().trim().equals("")) & (!apgb.atRptRowV.elementAt(3).toString().trim().equals(""))) {

                        int inte = 0;
                        float inte3 = 0, inte2 = 0;
                        try {
                            // A column that does not parse counts as 0, so "x" and "3" give 1.5.
                            inte2 = Float.parseFloat(apgb.atRptRowV.elementAt(3).toString().trim()) / 2;
                        } catch (NumberFormatException nfe) {
                        }
                        try {
                            inte = Integer.parseInt(apgb.atRptRowV.elementAt(2).toString().trim());


                        } catch (NumberFormatException nfe) {
                        }

                        // Formatting to at most one decimal and parsing back with Float.parseFloat
                        // rounds the sum; 2.25 comes back as 2.2 under the default half-even
                        // rounding.
                        NumberFormat nf = NumberFormat.getInstance();
                        nf.setMaximumFractionDigits(1);

                        String st = nf.format(inte2 + inte);
                        try {
                            inte3 = Float.parseFloat(st);
                        } catch (NumberFormatException nfe) {
                        }

                        String ChangeInsert = "";
                        // Each branch matches the row by id and year. A missing entry or leave
                        // date ("-1") must be NULL in the table, and a present one must equal the
                        // stored text. For school "700" no district or school condition is added.
                        if (hasKP & userSchool.equals("700")) {
                            if (edate.equals("-1") & !ldate.equals("-1")) {
                                ChangeInsert = "UPDATE STU0001 SET staytd = '" + inte3 + "', staytddate = '" + sqlText(userDate.trim()) + "' " + "WHERE stu0001.stsidno = '" + stuSID +
                                        "' AND stu0001.styear = '" + year.trim() + "' and stu0001.stedate is null AND stu0001.stldate = '" + ldate + "'";
                            } else if (!edate.equals("-1") & ldate.equals("-1")) {
                                ChangeInsert = "UPDATE STU0001 SET staytd = '" + inte3 + "', staytddate = '" + sqlText(userDate.trim()) + "' " + "WHERE stu0001.stsidno = '" + stuSID +
                                        "' AND stu0001.styear = '" + year.trim() + "' and stu0001.stedate = '" + originalDate + "' AND stu0001.stldate is null";
                            } else if (edate.equals("-1") & ldate.equals("-1")) {
                                ChangeInsert = "UPDATE STU0001 SET staytd = '" + inte3 + "', staytddate = '" + sqlText(userDate.trim()) + "' " + "WHERE stu0001.stsidno = '" + stuSID +
                                        "' AND stu0001.styear = '" + year.trim() + "' and stu0001.stedate is null AND stu0001.stldate is null";
                            } else {
                                ChangeInsert = "UPDATE STU0001 SET staytd = '" + inte3 + "', staytddate = '" + sqlText(userDate.trim()) + "' " + "WHERE stu0001.stsidno = '" + stuSID +
                                        "' AND stu0001.styear = '" + year.trim() + "' and stu0001.stedate  = '" + originalDate + "' and stu0001.stldate = '" + ldate + "'";
                            }
                        } else if (!hasKP & userSchool.equals("700")) {
                            if (edate.equals("-1") & !ldate.equals("-1")) {
                                ChangeInsert = "UPDATE STU0001 SET staytd = '" + inte3 + "', staytddate = '" + sqlText(userDate.trim()) + "' " + "WHERE stu0001.stsidno = '" + stuSID +
                                        "' AND stu0001.styear = '" + year.trim() + "' and stu0001.stedate is null AND stu0001.stldate = '" + ldate + "'";
                            } else if (!edate.equals("-1") & ldate.equals("-1")) {
                                ChangeInsert = "UPDATE STU0001 SET staytd = '" + inte3 + "', staytddate = '" + sqlText(userDate.trim()) + "' " + "WHERE stu0001.stsidno = '" + stuSID +
                                        "' AND stu0001.styear = '" + year.trim() + "' and stu0001.stedate = '" + originalDate + "' AND stu0001.stldate is null";
                            } else if (edate.equals("-1") & ldate.equals("-1")) {
                                ChangeInsert = "UPDATE STU0001 SET staytd = '" + inte3 + "', staytddate = '" + sqlText(userDate.trim()) + "' " + "WHERE stu0001.stsidno = '" + stuSID +
                                        "' AND stu0001.styear = '" + year.trim() + "' and stu0001.stedate is null AND stu0001.stldate is null";
                            } else {
                                ChangeInsert = "UPDATE STU0001 SET staytd = '" + inte3 + "', staytddate = '" + sqlText(userDate.trim()) + "' " + "WHERE stu0001.stsidno = '" + stuSID +
                                        "' AND stu0001.styear = '" + year.trim() + "' and stu0001.stedate  = '" + originalDate + "' and stu0001.stldate = '" + ldate + "'";
                            }
                        } else if (edate.equals("-1") & !ldate.equals("-1")) {
                            ChangeInsert = "UPDATE STU0001 SET staytd = '" + inte3 + "', staytddate = '" + sqlText(userDate.trim()) + "' " + "WHERE " +
                                    "stu0001.stdistrict = '" + userDistrict.trim() + "' AND " +
                                    "stu0001.stschool = '" + userSchool.trim() + "' AND " +
                                    "stu0001.stsidno = '" + stuSID + "' AND stu0001.styear = '" + year.trim() + "' and stu0001.stedate is null AND stu0001.stldate = '" + ldate + "'";
                        } else if (!edate.equals("-1") & ldate.equals("-1")) {
                            ChangeInsert = "UPDATE STU0001 SET staytd = '" + inte3 + "', staytddate = '" + sqlText(userDate.trim()) + "' " + "WHERE " +
                                    "stu0001.stdistrict = '" + userDistrict.trim() + "' AND " +
                                    "stu0001.stschool = '" + userSchool.trim() + "' AND " +
                                    "stu0001.stsidno = '" + stuSID + "' AND stu0001.styear = '" + year.trim() + "' and stu0001.stedate = '" + originalDate + "' AND stu0001.stldate is null";
                        } else if (edate.equals("-1") & ldate.equals("-1")) {
                            ChangeInsert = "UPDATE STU0001 SET staytd = '" + inte3 + "', staytddate = '" + sqlText(userDate.trim()) + "' " + "WHERE " +
                                    "stu0001.stdistrict = '" + userDistrict.trim() + "' AND " +
                                    "stu0001.stschool = '" + userSchool.trim() + "' AND " +
                                    "stu0001.stsidno = '" + stuSID + "' AND stu0001.styear = '" + year.trim() + "' and stu0001.stedate is null AND stu0001.stldate is null";
                        } else {
                            ChangeInsert = "UPDATE STU0001 SET staytd = '" + inte3 + "', staytddate = '" + sqlText(userDate.trim()) + "' " + "WHERE " +
                                    "stu0001.stdistrict = '" + userDistrict.trim() + "' AND " +
                                    "stu0001.stschool = '" + userSchool.trim() + "' AND " +
                                    "stu0001.stsidno = '" + stuSID + "' AND stu0001.styear = '" + year.trim() + "' and stu0001.stedate  = '" + originalDate + "' and stu0001.stldate = '" + ldate + "'";
                        }
                        System.out.println("In post absent students and Change Insert = " + ChangeInsert);

                        //write stu0001 table

                        try {
                            // Zero rows updated shows an error and ends the whole loop. Later
                            // students are not processed, and mtPost stays set.
                            int Insertrs = dlink.executeUpdate(ChangeInsert, false);
                            if (Insertrs == 0) {
                                JOptionPane.showMessageDialog(null, "Unable to update stu0001 Table!" , "Error", JOptionPane.ERROR_MESSAGE);
                                System.out.println("Unable to update student master!");


                                jd.setCursor(defCur);
                                return;
                            } else {
                                System.out.println("Set this student's staytd field to " + inte3 + ".");
                            }
                        } catch (SQLException e) {

                            // The failed student keeps 00.0 and the loop moves on to the next one.
                            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                                String message3 = "SQL Exception: " + ex.getMessage();
                                System.out.println(message3);
                            }
                        }
                    } else if ((apgb.atRptRowV.elementAt(2).toString().trim().equals("")) & (!apgb.atRptRowV.elementAt(3).toString().trim().equals(""))) {
                        int inte = 0;
                        float inte3 = 0, inte2 = 0;

                        try {
                            inte2 = Float.parseFloat(apgb.atRptRowV.elementAt(3).toString().trim()) / 2;
                        } catch (NumberFormatException nfe) {
                        }

                        NumberFormat nf = NumberFormat.getInstance();
                        nf.setMaximumFractionDigits(1);


                        String st = nf.format(inte2);
                        try {
                            inte3 = Float.parseFloat(st);
                        } catch (NumberFormatException nfe) {
                        }

                        // ytdWhere builds the same WHERE clause as the long branches above, with
                        // the same "700" and "-1" rules.
                        String ChangeInsert = "UPDATE STU0001 SET staytd = '" + inte3 + "', staytddate = '" + sqlText(userDate.trim()) + "' " + "WHERE " +
                                ytdWhere(year, edate, ldate, originalDate);

                        //write stu0001 table

                        try {
                            // As above, zero rows updated ends the loop without the completion
                            // message.
                            int Insertrs = dlink.executeUpdate(ChangeInsert, false);
                            if (Insertrs == 0) {
                                JOptionPane.showMessageDialog(null, "Unable to update stu0001 Table!" , "Error", JOptionPane.ERROR_MESSAGE);
                                jd.setCursor(defCur);
                                return;
                            }
                        } catch (SQLException e) {

                            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                                String message3 = "SQL Exception: " + ex.getMessage();
                                System.out.println(message3);
                            }
                        }
                    } else if ((!apgb.atRptRowV.elementAt(2).toString().trim().equals("")) & (apgb.atRptRowV.elementAt(3).toString().trim().equals(""))) {
                        int inte = 0;
                        try {
                            inte = Integer.parseInt(apgb.atRptRowV.elementAt(2).toString().trim());
                        } catch (NumberFormatException nfe) {
                        }
                        System.out.println("element at 2 not null and inte = " + inte);

                        // Without date or school conditions, every STU0001 row with this id and
                        // year receives the value.
                        String ChangeInsert = "UPDATE STU0001 SET staytd = '" + inte + "' " + "WHERE stu0001.stsidno = '" + stuSID +
                                "' AND stu0001.styear = '" + year.trim() + "'";

                        //write stu0001 table

                        try {
                            int Insertrs = dlink.executeUpdate(ChangeInsert, false);
                            if (Insertrs == 0) {
                                JOptionPane.showMessageDialog(null, "Unable to update stu0001 Table!" , "Date Error", JOptionPane.ERROR_MESSAGE);

                                jd.setCursor(defCur);
                                return;
                            } else {
                                System.out.println("Set this student's staytd field to " + inte + ".");
                            }
                        } catch (SQLException e) {

                            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                                String message3 = "SQL Exception: " + ex.getMessage();
                                System.out.println(message3);
                            }
                        }
                    } else if ((apgb.atRptRowV.elementAt(2).toString().trim().equals("")) & (apgb.atRptRowV.elementAt(3).toString().trim().equals(""))) {
                        // Neither column present: staytd is reset to '00.0' for every row with
                        // this id and year.
                        System.out.println("both are null and setting staytd to 0");
                        String ChangeInsert = "UPDATE STU0001 SET staytd = '00.0' " + "WHERE stu0001.stsidno = '" + stuSID +
                                "' AND stu0001.styear = '" + year.trim() + "'";
                        try {
                            int Insertrs = dlink.executeUpdate(ChangeInsert, false);
                            if (Insertrs == 0) {
                                JOptionPane.showMessageDialog(null, "Unable to update stu0001 Table!" , "Date Error", JOptionPane.ERROR_MESSAGE);

                                jd.setCursor(defCur);
                                return;
                            }
                        } catch (SQLException e) {

                            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                                String message3 = "SQL Exception: " + ex.getMessage();
                                System.out.println(message3);
                            }
                        }

                    }
                }
            }
        }
        // Reached once every student has been handled; the header turns dark red to mark
        // completion.
        staticLabel.setForeground(darkRedColor);
        updateBox(" UPDATE COMPLETE!", staticLabel);
        updateBox(" DONE", staticLabel7);

        //This dialog needs to tell when we are done
        if (mtPost == null) {
            jd.setCursor(defCur);
            JOptionPane.showMessageDialog(jd, "YTD Update Complete!");
            System.out.println("finished and mtPost == null");
            if (jd != null) {
                jd.dispose();
            }
            return;
        } else {
            System.out.println("finished and mypost != null");
            mtPost = null;
            updateBox(" UPDATE COMPLETE!", staticLabel);
            updateBox(" DONE", staticLabel7);

            jd.setCursor(defCur);
            JOptionPane.showMessageDialog(jd, "YTD Update Complete!");
        }
        // Closes the dialog after the non-null branch has shown its message.
        if (jd != null) {
            jd.dispose();
        }
    } //end postAbsentStus

    /**
     * Sets status labels through the event thread. With whichOne true it marks three labels "
     * DONE" and the fourth " UPDATED!"; otherwise it sets jla to the message. It then also sets
     * jla directly through updateBox.
     */
    private class myThreadDialog extends Thread {

        String mess;
        JLabel jla,  sl1,  sl2,  sl3,  sl4;
        boolean wo;

        public myThreadDialog(String m1, JLabel jlab, JLabel jl1, JLabel jl2, JLabel jl3, JLabel jl4, boolean whichOne) {
            mess = m1;
            jla = jlab;
            sl1 = jl1;
            sl2 = jl2;
            sl3 = jl3;
            sl4 = jl4;
            wo = whichOne;
        }

        /**
         * This form sets only the message and label; wo stays false, so run takes the single-label
         * path and the four step labels are never read.
         */
        public myThreadDialog(String m1, JLabel jlab, boolean whichOne) {
            mess = m1;
            jla = jlab;
        }

        public void run() {
            if (wo) {
                Runnable updateAComponent = new Runnable() {

                    public void run() {
                        sl1.setText(" DONE");
                        sl2.setText(" DONE");
                        sl3.setText(" DONE");
                        sl4.setText(" UPDATED!");
                    }
                };
                // Label changes are queued onto the Swing event thread instead of being made from
                // this worker thread.
                SwingUtilities.invokeLater(updateAComponent);
                updateBox(mess, jla);

            } else {
                Runnable updateAComponent = new Runnable() {

                    public void run() {
                        jla.setText(mess);
                    }
                };
                SwingUtilities.invokeLater(updateAComponent);
                updateBox(mess, jla);

            }
        }
    }

    /**
     * Marks the clear step done on the event thread, then runs setToZero on this worker thread
     * with the year and master it was given.
     */
    private class myThreadSetToZero extends Thread {

        Master master;
        String theYear;
        JLabel sl1,  sl2,  sl3;

        public myThreadSetToZero(String year, Master m, JLabel jl1, JLabel jl2, JLabel jl3) {
            master = m;
            theYear = year;
            sl1 = jl1;
            sl2 = jl2;
            sl3 = jl3;
        }

        public void run() {
            Runnable updateAComponent = new Runnable() {

                public void run() {
                    sl1.setText(" DONE");
                    sl2.setText("");
                    sl3.setText("");
                }
            };
            SwingUtilities.invokeLater(updateAComponent);
            setToZero(theYear, master);
        }
    }

    /**
     * Posts a "Records Processed" message for one student. postAbsentStus creates one per student,
     * with the index and the list size.
     */
    private class myThreadUpdate extends Thread {

        Master master;
        String theYear;
        int j,  j2;
        JLabel jl;

        public myThreadUpdate(int index, int count, JLabel label) {
            j2 = count;
            j = index;
            jl = label;
        }

        public void run() {

            // Once Return has set mtUpdate to null, a thread that runs later posts nothing.
            if (mtUpdate != null) {
                Runnable updateAComponent = new Runnable() {

                    public void run() {

                        // The index starts at zero, so index 0 of 25 shows "1 out of 25".
                        jl.setText(" UPDATING...                 Records Processed:  " + (j + 1) + " out of " + j2);
                    }
                };
                SwingUtilities.invokeLater(updateAComponent);
            }
        }
    }

    /**
     * Runs postAbsentStus on its own thread so the event thread stays free to repaint and to take
     * a Return click during the long loop.
     */
    private class myThreadPost extends Thread {

        Master master;
        String theYear;
        Vector theVec;
        JLabel sl1,  sl2,  sl3,  sl;

        public myThreadPost(String year, Vector vec, Master m, JLabel jLabel1, JLabel jLabel2, JLabel jLabel3, JLabel jLabel0) {
            master = m;
            theYear = year;
            theVec = vec;
            sl1 = jLabel1;
            sl2 = jLabel2;
            sl3 = jLabel3;
            sl = jLabel0;
        }

        public void run() {

            // Does nothing if the update was stopped between start() and run().
            if (mtPost != null) {
                Runnable updateAComponent = new Runnable() {

                    public void run() {
                        sl.setText(" UPDATING...");
                        sl1.setText(" DONE");
                        sl2.setText(" DONE");
                        sl3.setText(" PROCESSING ...");
                    }
                };
                // Marks the first two steps done and the third as processing, then starts the
                // per-student loop on this thread.
                SwingUtilities.invokeLater(updateAComponent);
                postAbsentStus(theYear, theVec, master);

            }
        }
    }

    /**
     * Sets the text on the calling thread, which is the worker thread when postAbsentStus or
     * myThreadDialog call it.
     */
    public void updateBox(String message1, JLabel jl) {
        jl.setText(message1);
    }

    /**
     * Doubles each single quote so the text can sit inside a quoted SQL literal, for example a'b
     * becomes a''b. The argument must not be null.
     */
    private static String sqlText(String s) {
        return s.replace("'", "''");
    }

    /**
     * Builds the row match used by postAbsentStus from the static stuSID and userSchool. Example:
     * school "700", edate "-1" and ldate L give "stu0001.stsidno = '<id>' AND stu0001.styear =
     * '<year>' and stu0001.stedate is null AND stu0001.stldate = 'L'".
     */
    private String ytdWhere(String year, String edate, String ldate, String originalDate) {
        String where = "stu0001.stsidno = '" + stuSID + "' AND stu0001.styear = '" + year.trim() + "'";
        // District and school conditions go in front for any school other than "700", matching the
        // scope of setToZero and checkAbsentees.
        if (!userSchool.equals("700")) {
            where = "stu0001.stdistrict = '" + userDistrict.trim() + "' AND " + "stu0001.stschool = '" + userSchool.trim() + "' AND " + where;
        }
        where += edate.equals("-1") ? " and stu0001.stedate is null" : " and stu0001.stedate = '" + originalDate + "'";
        where += ldate.equals("-1") ? " AND stu0001.stldate is null" : " AND stu0001.stldate = '" + ldate + "'";
        return where;
    }

    /**
     * Closes the dialog if one exists, without touching the thread flags.
     */
    void setupCodeDialog_windowClosing(WindowEvent me) {
        if (jd != null) {
            jd.dispose();
        }
    }

    /**
     * Wired to the dialog's close box. Besides closing the window, clearing mtPost stops a running
     * postAbsentStus at its next student.
     */
    void jd_windowClosing(WindowEvent me) {
        if (jd != null) {

            jd.dispose();
        }
        if (mtPost != null) {
            mtPost = null;
        }
    }

    /**
     * Clears mtPost if set and closes the dialog; both branches close it.
     */
    void jb_actionPerformed(ActionEvent ae) {
        if (mtPost != null) {
            mtPost = null;
            jd.dispose();
        } else {
            jd.dispose();
        }
    }

    /**
     * Key-typed version of the handler above, with the same effect.
     */
    void jb_keyTyped(KeyEvent ae) {
        if (mtPost != null) {
            mtPost = null;
            jd.dispose();
        } else {
            jd.dispose();
        }
    }

    /**
     * Returns 1 when both the year and date fields hold text, otherwise 0 after an error message
     * and a cursor reset. Only emptiness is checked, not format.
     */
    private int checkIntegrity() {
        int tempInt = 0;

        if (yearjtf.getText().toString().equals("")) {
            String message1 = "Please enter a number for the year field.";
            JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
            jd.setCursor(defCur);

            return tempInt = 0;
        }
        if (datejtf.getText().toString().equals("")) {
            String message1 = "Please enter a date for the date field.";
            JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
            jd.setCursor(defCur);

            return tempInt = 0;
        } else {
            return tempInt = 1;
        }
    }

    /**
     * Order matters here. grabVars copies the fields into the static selections, and writeTextFile
     * saves them. setToZero clears the scope before the list is read, and checkAbsentees sets
     * beginDate, which postAbsentStus needs. Only the posting runs on another thread.
     */
    void jbRun_actionPerformed(ActionEvent ae) {
        jd.setCursor(waitCur);
        // Must come before writeTextFile and setToZero, which read the static selections rather
        // than the fields.
        grabVars();
        int integ = checkIntegrity();
        if (integ == 0) {
            return;
        } else if (integ == 1) {

            writeTextFile();
            // Runs on the event thread, so the dialog does not repaint until the reset has
            // finished.
            setToZero(userYear, master);
            updateBox(" DONE", staticLabel3);
            jd.repaint();
            // A null result means no student rows were found for the scope.
            anotherVec = checkAbsentees(userYear, master);
            if (anotherVec != null) {

                updateBox(" DONE", staticLabel5);

                // The handler returns right after the start; postAbsentStus sets its own wait
                // cursor and reports completion itself.
                mtPost = new myThreadPost(userYear, anotherVec, master, staticLabel3, staticLabel5, staticLabel7, staticLabel);
                mtPost.start();
            } else // anotherVec = null
            {
                updateBox(" DONE", staticLabel5);
                updateBox(" NO STUDENTS FOUND!", staticLabel);
                updateBox(" DONE", staticLabel7);

                JOptionPane.showMessageDialog(jd, "No students found!");
                updateBox(" ", staticLabel3);
                updateBox(" ", staticLabel5);
                updateBox(" ", staticLabel);
                updateBox(" ", staticLabel7);

            }
            // Closes the shared result set and statement fields if they were set; errors are only
            // printed.
            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception rsEx) {
                    System.out.print("Closing rs exception: " + rsEx);
                }
            }

            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception stmtEx) {
                    System.out.print("Closing stmt exception: " + stmtEx);
                }
            }
            // Restores the normal cursor even while myThreadPost is still running.
            jd.setCursor(defCur);
            return;
        }
    } //end JbRun

    /**
     * Same sequence as jbRun_actionPerformed, started by any key typed while Run has focus.
     */
    void jbRun_keyTyped(KeyEvent ae) {
        jd.setCursor(waitCur);
        // As in the click handler, the selections are copied from the fields before they are
        // validated and saved.
        grabVars();
        int integ = checkIntegrity();
        if (integ == 0) {
            return;
        } else if (integ == 1) {
            writeTextFile();
            setToZero(userYear, master);
            updateBox(" DONE", staticLabel3);
            jd.repaint();
            anotherVec = checkAbsentees(userYear, master);
            if (anotherVec != null) {

                updateBox(" DONE", staticLabel5);

                // Starts the per-student posting on its worker thread, as the click handler does.
                mtPost = new myThreadPost(userYear, anotherVec, master, staticLabel3, staticLabel5, staticLabel7, staticLabel);
                mtPost.start();

            } else // anotherVec = null
            {
                // No students: the same messages and label reset as the click handler.
                updateBox(" DONE", staticLabel5);
                updateBox(" NO STUDENTS FOUND!", staticLabel);
                updateBox(" DONE", staticLabel7);

                JOptionPane.showMessageDialog(jd, "No students found!");
                updateBox(" ", staticLabel3);
                updateBox(" ", staticLabel5);
                updateBox(" ", staticLabel);
                updateBox(" ", staticLabel7);

            }

            if (rs != null) {
                try {
                    rs.close();
                } catch (Exception rsEx) {
                    System.out.print("Closing rs exception: " + rsEx);
                }
            }

            if (stmt != null) {
                try {
                    stmt.close();
                } catch (Exception stmtEx) {
                    System.out.print("Closing stmt exception: " + stmtEx);
                }

            }
            jd.setCursor(defCur);
            return;
        }
    } //end JbRun

    /**
     * Builds the school combo list: "000" followed by column 1 of each SchoolInfo row for the
     * school year that userDate falls in. Blank entries, and an empty or null result, show "CHECK
     * SPONSOR FILE".
     */
    private Vector getSchoolVector() {
        String year = "";


        // school year for the sponsor query: from August on it is the current year, before that the previous one
        if (Integer.parseInt(userDate.substring(0, 2)) >= 8) {
            // For example, a userDate in month 09 uses getCurrentYear and one in month 03 uses
            // getPreviousYear.
            year = am.getCurrentYear(userDate);
        } else if (Integer.parseInt(userDate.substring(0, 2)) < 8) {
            year = am.getPreviousYear(userDate);
        }

        // SchoolInfo is built for the school year just chosen and supplies the rows read below.
        SchoolInfo si = new SchoolInfo(year);

        Vector workingVector = new Vector();
        workingVector = si.getVectorOfSchoolAndDistrictNumbers();
        Vector staticSchoolVector = new Vector();
        if (workingVector != null) {
            if (workingVector.size() > 0) {
                // "000" is added only when SchoolInfo returned rows; a null or empty result gives
                // a single-entry list.
                staticSchoolVector.add("000");
                for (int i = 0; i < workingVector.size(); i++) {
                    Vector tempVec = new Vector();
                    tempVec = (Vector) workingVector.elementAt(i);
                    String tempDis = tempVec.elementAt(1).toString();
                    if (tempDis == null || tempDis.equals("")) {
                        // nothing there
                        staticSchoolVector.add("CHECK SPONSOR FILE");
                    } else {
                        staticSchoolVector.addElement(tempDis);
                    }
                }
            } else {
                staticSchoolVector.add("CHECK SPONSOR FILE");
            }
        } else {
            staticSchoolVector.add("CHECK SPONSOR FILE");
        }
        return staticSchoolVector;
    }

    /**
     * Builds the district combo list from the distinct spdistrict values in sponsor. A hasKP user
     * outside district "900" gets only the own district.
     */
    private Vector getDistrictVector() {
        String year = "";


        // school year for the sponsor query: from August on it is the current year, before that the previous one
        if (Integer.parseInt(userDate.substring(0, 2)) >= 8) {
            year = am.getCurrentYear(userDate);
        } else if (Integer.parseInt(userDate.substring(0, 2)) < 8) {
            year = am.getPreviousYear(userDate);
        }

        SchoolInfo si = new SchoolInfo(year);

        Vector workingVector = new Vector();
        // These SchoolInfo rows only matter until the list is recreated below.
        workingVector = si.getVectorOfSchoolAndDistrictNumbers();
        Vector staticDistrictVector = new Vector();
        if (workingVector != null) {
            staticDistrictVector.add("000");
            if (workingVector.size() > 0) {
                for (int i = 0; i < workingVector.size(); i++) {
                    Vector tempVec = new Vector();
                    tempVec = (Vector) workingVector.elementAt(i);
                    String tempDis = tempVec.elementAt(2).toString();
                    if (tempDis == null || tempDis.equals("")) {
                        // nothing there
                        staticDistrictVector.add("CHECK SPONSOR FILE");
                    } else {
                        staticDistrictVector.add(tempDis);
                    }
                }
            } else {
                staticDistrictVector.add("CHECK SPONSOR FILE");
            }
        } else {
            staticDistrictVector.add("CHECK SPONSOR FILE");
        }

        // The list that is returned is built from here on, from the sponsor query alone.
        staticDistrictVector = new Vector();

        String sql = "select distinct spdistrict from sponsor";
        System.out.println("sql for district: " + sql);

        try {
            ResultSet rs = dlink.executeQuery(sql,false);
            // first() tests for any rows and beforeFirst() rewinds so the while loop starts at the
            // first row; this needs a scrollable result set from DataLink.
            if (rs.first()) {
                rs.beforeFirst();
                while (rs.next()) {
                    // String.valueOf turns a NULL column into the text "null", which the check
                    // below leaves out.
                    String dst = String.valueOf(rs.getString("spdistrict")).trim();


                    if (!dst.equals("null")) {
                        staticDistrictVector.addElement(dst);
                    }
                }
            }
        } catch (SQLException sqle) {
            sqle.printStackTrace();
        }
        // A hasKP user in any district other than "900" may choose only the own district.
        if (hasKP & !schoolDistrictS.equals("900")) {
            staticDistrictVector.removeAllElements();
            staticDistrictVector.addElement(schoolDistrictS);
        }

        return staticDistrictVector;
    }

    /**
     * Loads year, district, school and date from the preferences for this district, school and
     * login. If reading fails or no date was saved, it falls back to txt/atYTD.dat and copies
     * those values into the preferences; if that file cannot be read, defaults are written.
     */
    private void readTextFile() {
        // String.valueOf of a null field gives "null", which is mapped to an empty string for the
        // preference key.
        String securityDistrict = String.valueOf(schoolDistrictS).trim();
        if (securityDistrict.equals("null")) {
            securityDistrict = "";
        }

        String securitySchool = String.valueOf(schoolNumberS).trim();
        if (securitySchool.equals("null")) {
            securitySchool = "";
        }

        String securityLogin = String.valueOf(LoginS).trim();
        if (securityLogin.equals("null")) {
            securityLogin = "";
        }

        myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atYTD", master.getConnection());
        try {
            // Any exception from these reads, or an empty UserDate, goes to the file fallback.
            userYear = myPreferences.getPreference("UserYear");
            userDistrict = myPreferences.getPreference("UserDistrict");
            userSchool = myPreferences.getPreference("UserSchool");
            userDate = myPreferences.getPreference("UserDate");
            // nothing saved yet (an empty date): fall back as below
            if (userDate.equals("")) throw new Exception("no atYTD preferences saved");
        } catch (Exception prefError) {
            // fall back to the old settings file and migrate it into the preferences
            try {
                // The fallback file's first line holds year, district, school and date, separated
                // by commas.
                BufferedReader br = new BufferedReader(new FileReader("txt/atYTD.dat"));
                String line = br.readLine();
                StringTokenizer st = new StringTokenizer(line, ",");
                // Each missing token gets a default. For example, a line with only a year and a
                // district keeps both, sets the school to "000" and the date to today.
                if (!st.hasMoreTokens()) {
                    // use now fields if null.  They have not been initialized yet so no need for set text
                    if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8) {
                        // Month 8 or later gives the current year, otherwise the previous year,
                        // using today's date.
                        userYear = am.getCurrentYear(am.getDate());
                    } else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8) {
                        userYear = am.getPreviousYear(am.getDate());
                    }
                } else {
                    if (st.hasMoreTokens()) {
                        userYear = st.nextToken().trim();
                    }
                }
                if (!st.hasMoreTokens()) {
                    userDistrict = "000";
                } else {
                    if (st.hasMoreTokens()) {
                        userDistrict = st.nextToken().trim();
                    }
                }
                if (!st.hasMoreTokens()) {
                    userSchool = "000";
                } else {
                    if (st.hasMoreTokens()) {
                        userSchool = st.nextToken().trim();
                    }
                }
                if (!st.hasMoreTokens()) {
                    // if there is no info in the file use today's day
                    userDate = am.getDate();
                } else {
                    if (st.hasMoreTokens()) {
                        userDate = st.nextToken().trim();
                    }
                }
                // Closed only on the normal path; an IOException skips this close.
                br.close();

                try {

                    // Copies the values read from the file into the preferences, so the next open
                    // does not need the file.
                    myPreferences.setPreference("UserYear", userYear);
                    myPreferences.setPreference("UserDistrict", userDistrict);
                    myPreferences.setPreference("UserSchool", userSchool);
                    myPreferences.setPreference("UserDate", userDate);
                } catch (Exception preferences) {
                    preferences.printStackTrace();
                }


            } catch (FileNotFoundException fnfe) {
                // No file and no saved preferences: the defaults are set and saved.
                fnfe.printStackTrace();
                writeNonExistentTextFile();
            } catch (IOException ioe) {
                ioe.printStackTrace();
                writeNonExistentTextFile();
            }
        }
    }

    /**
     * Saves the current four selections under the same scope that readTextFile reads; a failure is
     * only printed and the Run goes on.
     */
    private void writeTextFile() {

        String securityDistrict = String.valueOf(schoolDistrictS).trim();
        if (securityDistrict.equals("null")) {
            securityDistrict = "";
        }

        String securitySchool = String.valueOf(schoolNumberS).trim();
        if (securitySchool.equals("null")) {
            securitySchool = "";
        }

        String securityLogin = String.valueOf(LoginS).trim();
        if (securityLogin.equals("null")) {
            securityLogin = "";
        }

        myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atYTD", master.getConnection());
        try {

            // Stored under the same keys readTextFile reads, so the next open starts from these
            // values.
            myPreferences.setPreference("UserYear", userYear);
            myPreferences.setPreference("UserDistrict", userDistrict);
            myPreferences.setPreference("UserSchool", userSchool);
            myPreferences.setPreference("UserDate", userDate);
        } catch (Exception prefError) {
            prefError.printStackTrace();
        }


    }

    /**
     * Sets and saves defaults: the school year chosen by today's month, district and school "000",
     * and today's date.
     */
    private void writeNonExistentTextFile() {
        // the month decides which school year to default to
        if (Integer.parseInt(am.getDate().substring(0, 2)) >= 8) {
            userYear = am.getCurrentYear(am.getDate());
        } else if (Integer.parseInt(am.getDate().substring(0, 2)) < 8) {
            userYear = am.getPreviousYear(am.getDate());
        }
        // "000" is also the first entry of both combo lists.
        userDistrict = "000";
        userSchool = "000";
        userDate = am.getDate();

        String securityDistrict = String.valueOf(schoolDistrictS).trim();
        if (securityDistrict.equals("null")) {
            securityDistrict = "";
        }

        String securitySchool = String.valueOf(schoolNumberS).trim();
        if (securitySchool.equals("null")) {
            securitySchool = "";
        }

        String securityLogin = String.valueOf(LoginS).trim();
        if (securityLogin.equals("null")) {
            securityLogin = "";
        }

        // The defaults are saved under the same district, school and login scope as the other
        // preference methods.
        myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "atYTD", master.getConnection());
        try {

            myPreferences.setPreference("UserYear", userYear);
            myPreferences.setPreference("UserDistrict", userDistrict);
            myPreferences.setPreference("UserSchool", userSchool);
            myPreferences.setPreference("UserDate", userDate);
        } catch (Exception prefError) {
            prefError.printStackTrace();
        }
    }

    /**
     * Copies the dialog values into the static selections. For a hasKP user whose school is not
     * "700" the combos are locked, so the security values from the constructor stay in place.
     */
    private void grabVars() {
        if (!(hasKP & !userSchool.trim().equals("700"))) {
            userSchool = schoolCombo.getSelectedItem().toString().trim();
            userDistrict = districtCombo.getSelectedItem().toString().trim();
        }
        // Both text fields are trimmed; checkIntegrity then reads the fields themselves.
        userYear = yearjtf.getText().trim();
        userDate = datejtf.getText().trim();
    }

    /**
     * Both branches do the same thing. The net effect is to close the dialog, clear mtPost so
     * postAbsentStus returns at its next student, and clear mtUpdate so pending progress threads
     * post nothing.
     */
    void jbCancel_actionPerformed(ActionEvent ae) {
        if (mtPost != null) {
            mtPost = null;
            jd.dispose();
        } else {
            mtPost = null;
            jd.dispose();
        }

        // Progress threads check mtUpdate before queuing their text, so clearing it quiets them.
        if (mtUpdate != null) {
            mtUpdate = null;
        } else {
            mtUpdate = null;
        }

    }

    /**
     * Key-typed version of the Return handler, with the same effect.
     */
    void jbCancel_keyTyped(KeyEvent ae) {
        if (mtPost != null) {
            mtPost = null;
            jd.dispose();
        } else {
            mtPost = null;
            jd.dispose();
        }

        if (mtUpdate != null) {
            mtUpdate = null;
        } else {
            mtUpdate = null;
        }
    }

    /**
     * Sets beginDate and endDate from userDate, then reads every STU0001 row of the year within
     * the scope. It returns one inner Vector per row in the layout postAbsentStus expects, or null
     * when there are no rows.
     */
    public Vector checkAbsentees(String year, Master m) {
        Vector outerVec = new Vector();

        // if the user date month is 8 or later the school year begins 08/01 of that year,
        // otherwise it begins 08/01 of the previous year; the end date is the user date.
        if (Integer.parseInt(userDate.trim().substring(0, 2)) >= 8) {
            // For example, a userDate in month 09 of year N gives a begin date of 08/01/N.
            String yearForQuery = userDate.trim().substring(6);
            beginDate = "";
            beginDate = "08/01/" + yearForQuery;
            int yearPlusOne = Integer.parseInt(yearForQuery.trim()) + 1;
            String yearPlus = String.valueOf(yearPlusOne);
            endDate = "";
            endDate = "07/31/" + yearPlus;
            endDate = userDate;
        } else if (Integer.parseInt(userDate.trim().substring(0, 2)) < 8) {
            // For example, a userDate in month 03 of year N gives a begin date of 08/01/(N-1).
            String yearForQuery = userDate.trim().substring(6);

            int yearMinusOne = Integer.parseInt(yearForQuery.trim()) - 1;
            String yearMinus = String.valueOf(yearMinusOne);
            beginDate = "";
            beginDate = "08/01/" + yearMinus;

            int yearPlusOne = Integer.parseInt(yearForQuery.trim()) + 1;
            String yearPlus = String.valueOf(yearPlusOne);
            endDate = "";
            endDate = "07/31/" + yearForQuery;
            endDate = userDate;
        }
        System.out.println(beginDate + " " + endDate);
        String query = "";

        // Same scope rule as setToZero: school "700" selects the whole year, any other school adds
        // the district and school conditions.
        if (hasKP & userSchool.equals("700")) {
            query = "SELECT stsidno, stlname, stfname, stedate, stldate " +
                    "FROM stu0001 WHERE stu0001.styear = '" + sqlText(year.trim()) + "'";
        } else if (!hasKP & userSchool.equals("700")) {
            query = "SELECT stsidno, stlname, stfname, stedate, stldate " +
                    "FROM stu0001 WHERE stu0001.styear = '" + sqlText(year.trim()) + "'";
        } else {
            query = "SELECT stsidno, stlname, stfname, stedate, stldate " +
                    "FROM stu0001 WHERE stu0001.stdistrict = '" + userDistrict.trim() + "' AND " +
                    "stu0001.stschool = '" + userSchool.trim() + "' AND " +
                    "stu0001.styear = '" + sqlText(year.trim()) + "'";
        }

        try {
            ResultSet rs = dlink.executeQuery(query,false);
            System.out.println(query);
            if (rs == null) {
                System.out.println("Could not access the table, \"stu0001\"");
            }

            // No rows: mtPost is cleared and null is returned, which the Run handler reports as
            // "No students found!".
            if (!rs.first()) {

                String message3 = "No students available for the school number, " + userSchool + ", district number, " + userDistrict + " and year, " + year + "!";
                System.out.println(message3);
                mtPost = null;
                outerVec = null;
            }
            // first() positions on the first row, so the do-while reads every row, starting with
            // that one.
            if (rs.first()) {
                rs.first();
                do {
                    Vector innerVec = new Vector();

                    // Writes the shared static stuSID; postAbsentStus later sets it again from the
                    // list.
                    stuSID = rs.getString("stsidno");
                    if (stuSID != null) {
                        stuSID = stuSID.trim();
                    } else {
                        stuSID = "";
                    }
                    realEDATE = "";
                    // realEDATE keeps the stored text for exact WHERE matching, while stuEDATE may
                    // be converted or moved to beginDate.
                    stuEDATE = rs.getString("stedate");
                    if (stuEDATE != null) {
                        stuEDATE = stuEDATE.trim();
                        realEDATE = stuEDATE;

                    } // no enter date: counted from the beginDate
                    else {
                        stuEDATE = "-1";
                        realEDATE = "-1";
                    }
                    // an enter date before the beginning date is replaced by the beginning date
                    if (!stuEDATE.equals("-1")) {
                        Calendar schoolc = Calendar.getInstance();
                        // beginDate is always MM/dd/yyyy here, so fixed positions give year, month
                        // minus one, and day.
                        schoolc.set(Integer.parseInt(beginDate.trim().substring(6)), Integer.parseInt(beginDate.trim().substring(0, 2)) - 1, Integer.parseInt(beginDate.trim().substring(3, 5)));
                        Calendar edatec = Calendar.getInstance();
                        // A value whose first five characters end in "-" is in yyyy-mm-dd form.
                        if (stuEDATE.substring(0, 5).endsWith("-")) {
                            // yyyy-mm-dd form, convert it first
                            stuEDATE = MiscFunctions.makeDate(stuEDATE, "-", 11, 8, 9);
                            edatec.set(Integer.parseInt(stuEDATE.trim().substring(6)), Integer.parseInt(stuEDATE.trim().substring(0, 2)) - 1, Integer.parseInt(stuEDATE.trim().substring(3, 5)));
                        } else // else use the old formatted way of mm-dd-yyyy
                        {
                            // Otherwise the value is parsed as mm-dd-yyyy using fixed positions.
                            edatec.set(Integer.parseInt(stuEDATE.trim().substring(6)), Integer.parseInt(stuEDATE.trim().substring(0, 2)) - 1, Integer.parseInt(stuEDATE.trim().substring(3, 5)));
                        }

                        if (edatec.before(schoolc)) {
                            //then make the enter date the beginning date
                            stuEDATE = beginDate;
                        }

                    }

                    // A NULL leave date is stored as "-1", which postAbsentStus treats as no
                    // leave.
                    stuLDATE = rs.getString("stldate");
                    if (stuLDATE != null) {
                        stuLDATE = stuLDATE.trim();
                    } else {
                        stuLDATE = "-1";
                    }
                    String name = rs.getString("stlname") + ", " + rs.getString("stfname");
                    if (name != null) {
                        name = rs.getString("stlname") + ", " + rs.getString("stfname");
                    } else {
                        name = "";
                    }

                    // This order (id, query entry date, leave date, stored entry date) is what
                    // postAbsentStus reads as elements 0 to 3.
                    innerVec.add(stuSID);
                    innerVec.add(stuEDATE);
                    innerVec.add(stuLDATE);
                    innerVec.add(realEDATE);
                    outerVec.add(innerVec);
                } while (rs.next());
            }
        } catch (SQLException e) {
            // On an SQL error the rows collected so far are still returned, and each exception in
            // the chain is printed.
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message3 = "SQL Exception: " + ex.getMessage();
                System.out.println(message3);
            }
        }

        // The result is either null (no rows) or the list of per-student Vectors built above.
        return outerVec;
    } //end checkAbsentees
}//end atYTD
