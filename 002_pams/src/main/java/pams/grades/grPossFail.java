/*
 * Finds students whose grade records carry a chosen failing mark often enough, lists them in two
 * tables, and prints parent letters, per-student grade reports, list reports and a comma-separated
 * export. The constructor checks permissions, loads saved settings from the preference store,
 * builds an empty results frame and opens the modal setup dialog. Submit copies the dialog into
 * static fields, saves them, and starts selectTheStudents, which queries the students and hands
 * the matches to the calculate thread. calculate counts matching marks per student and per course,
 * fills mainVec and mainTotalVec, and rebuilds the frame around two new tables. Clicking a student
 * name fills staticGradeVector for an on-screen grade grid, and the print options drive theLetter
 * and theGrade, which read static hand-off fields set just before each print job.
 */
package pams.grades;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import pams.Master;
import pams.atnd.atMisc;
import pams.misc.DataLink;
import pams.misc.KeyWatcher;
import pams.misc.secadd;
import pams.sped.miscIsJsped;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import java.io.BufferedReader;
import java.io.FileReader;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import javax.swing.JTextArea;
import pams.misc.DisplayMessage;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.manualReader;
import java.awt.BorderLayout;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import javax.swing.JScrollPane;
import javax.swing.ProgressMonitor;
import java.util.TreeMap;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.TableSorter;
import PamsCoreLib.misc.PamsColor;
import java.awt.Container;
import java.awt.Dimension;
import javax.swing.JFileChooser;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import pams.misc.PamsColors;
import pams.ui.UIButton;
import PamsCoreLib.sis.SchoolCalendar;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.print.Printable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import pams.atnd.SchoolInfo;
import pams.misc.miscPrintJasperReport;

/*
 * Builds and prints possible-failure letters and grade reports.
 */
public class grPossFail
{
    /**
     * Application object passed to the constructor. It supplies the permission flag, the code
     * reader used for transcript groups, and the owner window for messages. Being static, it is
     * shared by every instance in the JVM, so opening a second instance replaces it for the first
     * one as well.
     */
    private static Master master;

    /**
     * Login school and district. They come from secadd when the permission flag is on, and are
     * fixed at "700" and "900" otherwise. getDistricts and getSchools compare the district with
     * "900" to choose between listing every sponsor entry and listing only the login's entries.
     */
    private static String schoolNumberS = "";
    private static String schoolDistrictS = "";
    /**
     * Access level reported by secadd. A value of "NA" makes the constructor show a message and
     * return before any window is built.
     */
    private static String Permit = "";
    /**
     * Login name passed to the preference store, so saved settings are kept per user. It stays
     * "NOLOGIN" when the permission flag is off.
     */
    private static String Login = "NOLOGIN";
    /**
     * Current report settings. readTextFile fills them from saved preferences, grabVars overwrites
     * them from the setup dialog on Submit, and writeTextFile stores them again. The queries, list
     * headings and printouts read them from these fields, not from the dialog.
     */
    private static String userYear;
    private static String userSchool;
    private static String userDistrict;
    /**
     * True when master.pk is "Y". When it is on and the school is anything but "700", the district
     * and school combos are locked and grabVars keeps the login's district and school. The school
     * code "700" picks the query forms that have no school filter, whatever this flag says.
     */
    private static boolean hasKP = false;
    /**
     * Cursors switched in and out around slow work. The worker threads set the default cursor back
     * when they stop early.
     */
    private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
    private static atMisc am = new atMisc();

    /**
     * Handle on the editable letter body at txt/grPossFailLetter.dat, a path relative to the
     * process's working directory. Only its existence is tested through this field. The text
     * itself is read and written through fresh readers and writers each time.
     */
    private static File letterFile;
    private static String userGradeStart;
    private static String userGradeEnd;
    private static String userDateStart;
    private static String userDateEnd;

    /**
     * Results window. calculate.run disposes it and creates a new one at the end of each run that
     * selected students, and makeDisplay fills the frame held here, so the buttons and listeners
     * always refer to the newest tables.
     */
    private static JFrame mainFrame;
    /**
     * Rows of the per-course table. Each is an 11-cell Vector in headersV order: PRINT flag,
     * student, SID, grade, homeroom, school, course, grade points, teacher, grading-period label
     * and address block. selectTheStudents resets it at the start of each run.
     */
    private static Vector mainVec;
    /**
     * Tables shown in the results frame. fillThePrintVec and write_to_file read their cells
     * through these static fields, so calculate.run must assign them before the frame is rebuilt.
     */
    private static JTable mainTable;
    /**
     * Table of students who pass the all-courses minimum. Its rows are the 7-cell Vectors held in
     * mainTotalVec.
     */
    private static JTable totalTable;

    /**
     * Fonts used by the Printable classes. Font10 is used for the letter's heading block, Font8
     * for the grade report and the list rows, and Font7, Font6 and Font8a for the sheet heading,
     * the footer and the column names.
     */
    private Font Font8a = new Font("helvetica", Font.BOLD, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);
    private Font Font8 = new Font("helvetica", Font.BOLD, 8);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);

    /**
     * Minimums kept as the strings typed in the dialog. They are parsed where they are used and
     * compared with a strict greater-than, so a minimum of "1" needs at least two matching records
     * and "0" needs one.
     */
    private static String minimumForTotal;
    private static String minimumForCourse;
    /**
     * Mark letter searched for. grabVars upper-cases it, and the calculate queries match it in
     * both cases, either alone or followed by one of #, *, % , @ or &.
     */
    private static String userAlphaFactor;

    private KeyWatcher kw = new KeyWatcher();
    private static Vector mainTotalVec;
    /**
     * Platform line separator. It joins the lines of the address block and of the letter text.
     * theLetter later passes it to StringTokenizer as a set of delimiter characters to split the
     * address block back into lines.
     */
    private static String returnValue = System.getProperties().getProperty("line.separator");

    /**
     * Rows for the on-screen grade grid. getCourses replaces it with an empty Vector, and
     * getGrades appends one 20-cell row per course: course, teacher, then the P1 to F2 columns.
     * PrintGrades receives it as well, but theGrade reads its marks straight from the grades
     * table.
     */
    private static Vector staticGradeVector;
    /**
     * Preference slots for the transcript group and category choices. They are read and written
     * with the other settings, and grabVars blanks a slot whenever its combo is left at SELECT.
     */
    private static String tgString;
    private static String tgString2;
    private static String tgString3;
    private static String tgString4;
    private static String tgString5;
    private static String courseString;
    private static String courseString2;
    private static String courseString3;
    private static String courseString4;
    private static String courseString5;
    /**
     * Set by fillThePrintVec before each letter is printed. It is true for rows taken from the
     * all-courses table. theLetter.print reads it to find the address block, which is cell 6 in
     * the 7-cell rows and cell 10 in the 11-cell rows.
     */
    private static boolean totalLetters = false;
    /**
     * Page and row counts shared by PrintSheets and the Document printables. The PrintSheets
     * constructors set them, and every print call of a page reads them.
     */
    int pageCount = 0;
    int rowCount = 0;

    private static final String CATEGORY = "Grades";
    private static final String PROGRAM = "Possible Failures";
    /**
     * SOURCE names this program to the preference store, so the settings saved under it are the
     * ones readTextFile loads.
     */
    private static final String SOURCE = "grPossFail";
    private static final String VERSION = "08.01.2014 BES";
    private static final boolean DEBUG = false;

    /**
     * Grade-range schedule table filled by grabSwitches. Each of the six rows is {first grade,
     * last grade, schedule type}, and rows with no switch behind them hold -2 in every cell.
     * getScheduleType reads it.
     */
    private int[][] schedType;
    /**
     * Answer from the export warning dialog. The Ok listener sets it to true, and
     * exportB_actionPerformed reads it after the modal dialog closes.
     */
    private boolean proceed = false;
    /**
     * Export path chosen in the file chooser. It falls back to the bare name "grPossFailReport",
     * which is written in the working directory.
     */
    private String destinationFile = "grPossFailReport";
    /**
     * Range controls for the chosen list order. For homeroom, counselor and advisor orders
     * startingC begins with "" and endingC with "ZZZ", so when left alone they span the listed
     * values. For the Club/Sport order they hold club and sport codes instead.
     */
    private JLabel startingL;
    private JLabel endingL;
    private JComboBox startingC;
    private JComboBox endingC;
    private JComboBox tmpCombo;
    /**
     * Special-education filter controls. The three choice boxes sit in one ButtonGroup, so only
     * one of them is selected at a time. jspedCheck decides whether membership is asked of
     * miscIsJsped or of the SPEC code store.
     */
    private JLabel jspedLabel = new JLabel("Special Education Students:");
    private JCheckBox jspedCheck = new JCheckBox("Is JSped Installed?");
    private JCheckBox includeJspedCheck = new JCheckBox("Include");
    private JCheckBox excludeJspedCheck = new JCheckBox("Exclude");
    private JCheckBox onlyJspedCheck = new JCheckBox("Only");
    private miscIsJsped mij = null;
    private DataLink dLink;

    private miscPreferences Preference;
    /**
     * Code-store lookups used to filter students by special-education, club and sport codes.
     * selectTheStudents builds the club and sport ones for a run only when a club or sport was
     * chosen, and consults them only in that case.
     */
    isInCodeStore inSpec = null;
    isInCodeStore inClubs = null;
    isInCodeStore inSports = null;
    /**
     * Result sets shared by many methods and both worker threads. Each user assigns a new query
     * result to the field, so one query's rows must be read before another method reuses it.
     * closeAll and the end of calculate.run close whatever is left in rs.
     */
    private static ResultSet rs;
    private static ResultSet rs2;
    
    
    /**
     * Sets up the login context and the screen, then waits in getPopup until the modal setup
     * dialog closes. The order of steps matters: the preference store needs the school, district
     * and login from the permission step, readTextFile needs that store, and makeDisplay needs
     * both placeholder tables and their header lists.
     */
    public grPossFail(Master m)
    {
        master = m;
        // With the permission flag on, secadd supplies the access level, school, district and
        // login for the Grades / Possible Failures entry.
        if (master.pk.equalsIgnoreCase("Y"))
        {
            hasKP = true;
            secadd thisAdd =  new secadd(master, "Grades", "Possible Failures");
            Permit =  thisAdd.passType;
            schoolNumberS =  thisAdd.schoolNumberS;
            schoolDistrictS =  thisAdd.schoolDistrictS;
            Login =  thisAdd.login;
            // An "NA" level returns here, before dLink, the preferences or any window exist, so
            // nothing else in the object is set up.
            if (Permit.equals("NA"))
            {
                JOptionPane.showMessageDialog(master, "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }
        else
        {
            // Without the permission flag the program runs with fixed codes and read-write access.
            schoolNumberS = "700";
            schoolDistrictS = "900";
            Permit = "RW";
        }
        dLink = new DataLink(master);

        // Settings are kept per district, school, login and program name, and checkTable runs
        // before the first read of them.
        Preference = new miscPreferences(schoolDistrictS, schoolNumberS, Login, SOURCE, Master.getConnection());
        Preference.checkTable();

        // Loads the saved settings into the static fields, or the defaults when none are stored.
        readTextFile();

        try
        {
            // Creating a File object does not touch the disk. The exists test below decides
            // whether the default letter has to be written.
            letterFile = new File("txt/grPossFailLetter.dat");
        }
        catch (Exception fileEx)
        {
            letterFile = null;
        }

        // A missing letter file gets the built-in default text, so the letter printer and the
        // editor find something to read.
        if (letterFile.exists() == false)
        {
            writeLetterFile();
        }

        // These two assignments replace any district and school loaded from preferences with the
        // login's own values.
        userSchool = schoolNumberS;
        userDistrict = schoolDistrictS;

        mainTable = new JTable();
        mainVec = new Vector();
        totalTable = new JTable();
        mainTotalVec = new Vector();

        mainTable.setCursor(waitCur);
        // Placeholder tables with four blank rows let the frame appear before any run. makeTable
        // also sets headersV and headersV2 here, which the print options clone later.
        mainTable = makeTable(mainVec, "pre");
        totalTable = makeTable(mainTotalVec, "pre2");

        // makeDisplay fills and returns the frame held in the mainFrame field, so that JFrame has
        // to exist before the call.
        mainFrame = new JFrame("Possible Failures   " + SOURCE + " " + VERSION);
        mainFrame = makeDisplay(mainTable, totalTable);

        mainTable.setCursor(defCur);

        // getPopup shows a modal dialog, so the constructor returns only after that dialog is
        // closed.
        getPopup();
    }

    /**
     * Resets each setting to a default, then overrides it with any stored preference of the same
     * key. The defaults are grades -1 to 99, mark "F", both minimums "1", both dates taken from
     * getDate, and empty group and category slots. An empty store returns right after the defaults
     * are set; keys not listed are ignored; a store that cannot be read leaves the defaults in
     * place.
     */
    private void readTextFile()
    {

        userDistrict = "000";
        userSchool = "000";
        // The first two characters of the date string, read as a number, pick the year helper: 8
        // or more calls getCurrentYear, less calls getPreviousYear. A non-numeric prefix throws
        // NumberFormatException out of this method, since the parse sits outside the try.
        if (Integer.parseInt(am.getDate().substring(0,2)) >= 8)
        {
            userYear = am.getCurrentYear(am.getDate());
        }
        else if (Integer.parseInt(am.getDate().substring(0,2)) < 8)
        {
            userYear = am.getPreviousYear(am.getDate());
        }
        // "-1" and "99" are the first and last number entries in the grade combos, so the default
        // span covers every grade in between.
        userGradeStart = "-1";
        userGradeEnd = "99";
        userAlphaFactor = "F";
        minimumForCourse = "1";
        minimumForTotal = "1";
        userDateStart = am.getDate();
        userDateEnd = am.getDate();

        tgString = "";
        tgString2 = "";
        tgString3 = "";
        tgString4 = "";
        tgString5 = "";
        courseString = "";
        courseString2 = "";
        courseString3 = "";
        courseString4 = "";
        courseString5 = "";

        ResultSet rs = null;

        try
        {
            rs = Preference.getAllPreference(SOURCE);

            // first() reports whether any row exists at all, and an empty store leaves the
            // defaults set above.
            if (!rs.first())
            {
                return;
            }

            // beforeFirst rewinds the cursor so that the while loop also reads the first row.
            rs.beforeFirst();

            while (rs.next())
            {
                // Column 1 holds the key and column 2 the value. A null in either becomes an empty
                // string, and both are trimmed before they are compared or stored.
                String keyCode = rs.getString(1) != null ? rs.getString(1).trim() : "";
                String keyValue = rs.getString(2) != null ? rs.getString(2).trim() : "";

                if (keyCode.equals("userDistrict"))
                {
                    userDistrict = keyValue;
                }
                else if (keyCode.equals("userSchool"))
                {
                    userSchool = keyValue;
                }
                else if (keyCode.equals("userYear"))
                {
                    userYear = keyValue;
                }
                else if (keyCode.equals("userGradeStart"))
                {
                    userGradeStart =  keyValue;
                }
                else if (keyCode.equals("userGradeEnd"))
                {
                    userGradeEnd =  keyValue;
                }
                else if (keyCode.equals("userAlphaFactor"))
                {
                    userAlphaFactor =  keyValue;
                }
                else if (keyCode.equals("minimumForCourse"))
                {
                    minimumForCourse =  keyValue;
                }
                else if (keyCode.equals("minimumForTotal"))
                {
                    minimumForTotal =  keyValue;
                }
                else if (keyCode.equals("userDateStart"))
                {
                    userDateStart =  keyValue;
                }
                else if (keyCode.equals("userDateEnd"))
                {
                    userDateEnd =  keyValue;
                }
                else if (keyCode.equals("tgString"))
                {
                    tgString =  keyValue;
                }
                else if (keyCode.equals("tgString2"))
                {
                    tgString2 =  keyValue;
                }
                else if (keyCode.equals("tgString3"))
                {
                    tgString3 =  keyValue;
                }
                else if (keyCode.equals("tgString4"))
                {
                    tgString4 =  keyValue;
                }
                else if (keyCode.equals("tgString5"))
                {
                    tgString5 =  keyValue;
                }
                else if (keyCode.equals("courseString"))
                {
                    courseString =  keyValue;
                }
                else if (keyCode.equals("courseString2"))
                {
                    courseString2 =  keyValue;
                }
                else if (keyCode.equals("courseString3"))
                {
                    courseString3 =  keyValue;
                }
                else if (keyCode.equals("courseString4"))
                {
                    courseString4 =  keyValue;
                }
                else if (keyCode.equals("courseString5"))
                {
                    courseString5 =  keyValue;
                }
            }
        }
        catch (SQLException sqle)
        {
            sqle.printStackTrace();
        }
        catch (Exception ie)
        {
            System.out.println("preferences not found");
            ie.printStackTrace();
        }
        finally
        {
            // The result set is closed on every path, including after an error while reading.
            if (rs != null)
            {
                try
                {
                    rs.close();
                    rs = null;
                }
                catch (Exception ignore)
                {
                }
            }
        }
    }

    /**
     * Stores all twenty settings under the same keys readTextFile reads, so the next launch starts
     * from the last submitted values. It runs on Submit after grabVars. A failure is printed and
     * the run goes on with the values already in memory.
     */
    private void writeTextFile()
    {
        try
        {
            Preference.setPreference("userDistrict", userDistrict);
            Preference.setPreference("userSchool", userSchool);
            Preference.setPreference("userYear", userYear);
            Preference.setPreference("userGradeStart", userGradeStart);
            Preference.setPreference("userGradeEnd", userGradeEnd);
            Preference.setPreference("userAlphaFactor", userAlphaFactor);
            Preference.setPreference("minimumForCourse", minimumForCourse);
            Preference.setPreference("minimumForTotal", minimumForTotal);
            Preference.setPreference("userDateStart", userDateStart);
            Preference.setPreference("userDateEnd", userDateEnd);
            Preference.setPreference("tgString", tgString);
            Preference.setPreference("tgString2", tgString2);
            Preference.setPreference("tgString3", tgString3);
            Preference.setPreference("tgString4", tgString4);
            Preference.setPreference("tgString5", tgString5);
            Preference.setPreference("courseString", courseString);
            Preference.setPreference("courseString2", courseString2);
            Preference.setPreference("courseString3", courseString3);
            Preference.setPreference("courseString4", courseString4);
            Preference.setPreference("courseString5", courseString5);
        }
        catch (Exception e)
        {
            System.out.println("preferences not set properly");
            e.printStackTrace();
        }
    }

    /**
     * Prints one letter and, when the row has a SID, one grade report per student. With single
     * set, only rows whose PRINT box is ticked are printed, first from the per-course table and
     * then from the all-courses table. Otherwise each per-course student is printed once, after
     * testAndRemove drops repeated SIDs, followed by every all-courses row. Each letter and each
     * report is a separate job sent to the default printer. The letter goes first because
     * theLetter.print stores the school that the following theGrade reads.
     */
    private void fillThePrintVec(JTable table, boolean single)
    {
        Vector thePrintVector = new Vector();

        // Fill the vector with data from the JTable to be processed by the theLetter class!
        if (single)
        {
            // Cell 0 holds a Boolean, and its string form "true" marks a ticked row.
            for (int i = 0; i < mainTable.getRowCount(); i++)
            {
                if (mainTable.getValueAt(i, 0).toString().trim().equals("true"))
                {
                    Vector tempVec = new Vector();
                    for (int j = 0; j < mainTable.getColumnCount(); j++)
                    {
                        tempVec.add(mainTable.getValueAt(i,j).toString());
                    }
                    // The flag is set for each row because theLetter reads it while printing to
                    // choose the address cell.
                    totalLetters = false;
                    new PrintLetters (tempVec, 1);
                    // Name, SID and grade level are cells 1, 2 and 3 in both tables. Placeholder
                    // rows have an empty SID, so they get no grade report.
                    String gradesSID = mainTable.getValueAt(i,2).toString();
                    String name = mainTable.getValueAt(i,1).toString();
                    String gradeLevel = mainTable.getValueAt(i,3).toString();
                    if (!gradesSID.equals(""))
                    {
                        new PrintGrades (staticGradeVector, 1, name, gradeLevel, gradesSID);
                    }
                }
            }
            for (int i = 0; i < totalTable.getRowCount(); i++)
            {
                if (totalTable.getValueAt(i, 0).toString().trim().equals("true"))
                {
                    Vector tempVec = new Vector();
                    for (int j = 0; j < totalTable.getColumnCount(); j++)
                    {
                        tempVec.add(totalTable.getValueAt(i,j).toString());
                    }
                    totalLetters = true;
                    new PrintLetters (tempVec, 1);
                    String gradesSID = totalTable.getValueAt(i,2).toString();
                    String name = totalTable.getValueAt(i,1).toString();
                    String gradeLevel = totalTable.getValueAt(i,3).toString();
                    if (!gradesSID.equals(""))
                    {
                        new PrintGrades (staticGradeVector, 1, name, gradeLevel, gradesSID);
                    }
                }
            }
        }
        else
        {
            // Rows are copied into plain string Vectors so that testAndRemove can drop later rows
            // whose SID was already seen. That leaves one letter per student even when several of
            // the student's courses were listed.
            Vector bVec = new Vector();
            for (int l = 0; l < mainTable.getRowCount(); l++)
            {
                Vector theVec = new Vector();
                for (int k = 0; k < mainTable.getColumnCount(); k++)
                {
                    theVec.addElement(mainTable.getValueAt(l, k).toString());
                }
                bVec.addElement(theVec);
            }

            // testAndRemove edits bVec in place, so its return value is not needed here.
            testAndRemove(bVec);

            for (int i = 0; i < bVec.size(); i++)
            {
                Vector anotherVec = new Vector();
                anotherVec = (Vector)bVec.elementAt(i);
                String gradesSID = anotherVec.elementAt(2).toString();
                String name = anotherVec.elementAt(1).toString();
                // The grade level is read from the same bVec row as the name and ID.
                String gradeLevel = anotherVec.elementAt(3).toString();
                totalLetters = false;
                new PrintLetters (anotherVec, 1);
                if (!gradesSID.equals(""))
                {
                    new PrintGrades (staticGradeVector, 1, name, gradeLevel, gradesSID);
                }
            }

            // Every all-courses row is printed in this branch, with no test of its PRINT box.
            for (int i = 0; i < totalTable.getRowCount(); i++)
            {
                Vector tempVec = new Vector();
                for (int j = 0; j < totalTable.getColumnCount(); j++)
                {
                    tempVec.add(totalTable.getValueAt(i,j).toString());
                }
                totalLetters = true;
                new PrintLetters (tempVec, 1);
                String gradesSID = totalTable.getValueAt(i,2).toString();
                String name = totalTable.getValueAt(i,1).toString();
                String gradeLevel = totalTable.getValueAt(i,3).toString();
                if (!gradesSID.equals(""))
                {
                    new PrintGrades (staticGradeVector, 1, name, gradeLevel, gradesSID);
                }
            }
        }
    }

    /**
     * Writes the default letter body, with the lines joined by the platform separator, to the
     * letter file, replacing any existing file. A missing txt directory surfaces as
     * FileNotFoundException and shows a message; other I/O errors are only printed.
     */
    private void writeLetterFile()
    {
        String hardCodedLetter = "";

        try
        {
            FileWriter fw = new FileWriter ("txt/grPossFailLetter.dat");
            PrintWriter pw = new PrintWriter (fw);

            pw.write("This letter is to inform you that your child has an excessive number of failing grades." + returnValue +
                     "" + returnValue +
                     "Attached you will find a copy of his/her current Grade Report for your convenience." + returnValue +
                     "" + returnValue +
                     "Please contact our office at the above number to schedule an appointment with our" + returnValue +
                     "counselor to further discuss this situation." + returnValue +
                     "" + returnValue +
                     "Thank you for your prompt attention to this matter." + returnValue +
                     "" + returnValue +
                     "Sincerely," + returnValue +
                     "" + returnValue +
                     "" + returnValue +
                     "" + returnValue +
                     "Principal");

            fw.flush();
            fw.close();
            pw.close();
        }
        catch (FileNotFoundException fnfe)
        {
            System.out.println(fnfe);
            JOptionPane.showMessageDialog(null, "The file, \"grPossFailLetter.dat,\" cannot be found!");
        }
        catch (IOException ioe)
        {
            System.out.println(ioe);
        }
    }

    /**
     * Prints one letter for the given row Vector as a one-page Book, in portrait on the default
     * page, straight to the default printer. A print error is printed, and the caller moves on to
     * the next row.
     */
    class PrintLetters
    {
        public PrintLetters(Vector vec, int pageNo)   {
            PrinterJob printJob = PrinterJob.getPrinterJob();
            PageFormat pgFormat = printJob.defaultPage();
            pgFormat.setOrientation(PageFormat.PORTRAIT);

            Paper paper = pgFormat.getPaper();
            double DEFAULT_MARGIN = 21.599999999999998;
            // The imageable area starts at the margin but keeps the full paper width and height,
            // so getImageableWidth returns the paper width. theLetter and theGrade compute their y
            // positions from that width.
            paper.setImageableArea(DEFAULT_MARGIN, DEFAULT_MARGIN,
                        paper.getWidth(), paper.getHeight());
            pgFormat.setPaper(paper);

            Book book = new Book();
            int location = 0;

            book.append(new theLetter(vec, pageNo), pgFormat);

            printJob.setPageable(book);

            try	  {
                // print() runs without a print dialog, so the job goes to the default printer.
                printJob.print();
            }
            catch (Exception PrintException) {
                PrintException.printStackTrace();
            }
        }
    }

    /**
     * Same job setup as PrintLetters, for one grade report. The name, SID and grade level are
     * stored in the static hand-off fields first, because theGrade.print reads them rather than
     * the Vector it is given.
     */
    class PrintGrades
    {
        public PrintGrades(Vector vec, int pageNo, String name, String gradeLevel, String sidno)   {

            staticPrintName = name;
            staticPrintSidno = sidno;
            staticGradeLevel = gradeLevel;

            PrinterJob printJob = PrinterJob.getPrinterJob();
            PageFormat pgFormat = printJob.defaultPage();
            pgFormat.setOrientation(PageFormat.PORTRAIT);

            Paper paper = pgFormat.getPaper();
            double DEFAULT_MARGIN = 21.599999999999998;
            paper.setImageableArea(DEFAULT_MARGIN, DEFAULT_MARGIN,
                        paper.getWidth(), paper.getHeight());
            pgFormat.setPaper(paper);

            Book book = new Book();
            int location = 0;

            book.append(new theGrade(vec, pageNo), pgFormat);

            printJob.setPageable(book);

            try {
                printJob.print();
            }
            catch (Exception PrintException) {
                PrintException.printStackTrace();
            }
        }
    }

	/**
	 * Panel background and text colours used across the dialog, the frames and the editor.
	 */
	private static Color greenColor = new Color(102, 153, 153),
						yellowColor = new Color(250, 251, 206);

	/**
	 * Setup dialog controls. They are static so that grabVars, the order handler and the worker
	 * threads can read them after getPopup returns, and getPopup replaces them each time it runs.
	 */
	private static JComboBox districtCombo,
						schoolCombo,
						orderC;

	private static JTextField yearjtf,
						dateFromjtf,
						schooljtf,
						dateTojtf;

	private static JButton closeButton,
						submitButton;

	/**
	 * Modal setup dialog. Submit leaves it open while the worker threads run, and closeAll and the
	 * list print options dispose it.
	 */
	private static JDialog mainDialog;

	private static JComboBox gradeFromcb,
						gradeTocb;

	private static JTextField	alphaFactorjtf,
								minimumCoursejtf,
								minimumTotaljtf;

	/**
	 * Set up in getPopup and added to a panel that is not placed in the dialog's main panel.
	 */
	private static JCheckBox printAllcb;

	/**
	 * Ticked by default. It changes the student query in selectTheStudents and the grade queries
	 * in getCourses and getGrades.
	 */
	private static JCheckBox omitInactivecb;

	/**
	 * Check boxes that enable the five transcript group combos and the five category combos.
	 */
	private static JCheckBox transcriptGroupCB;

	private static JCheckBox  courseCB;

	/**
	 * Five category pickers and five transcript group pickers. Each set of five shares one list
	 * Vector, pc2 or pc, and the pickers stay disabled until their check box is ticked.
	 */
	private static JComboBox code,
							code2,
							code3,
							code4,
							code5;

	private static JComboBox group,
							group2,
							group3,
							group4,
							group5;

	private static Vector pc,
						pc2;

	//
// getPopup
//
private void getPopup() {
// Builds and shows the modal setup dialog, seeding each control from the current settings. Because
// the dialog is modal, the caller (the constructor or the Setup button) waits here until it is
// disposed. Submit runs with the dialog still open, while Close and the list print options dispose
// it.
mainFrame.setCursor(waitCur);
// district
JPanel districtPanel = new JPanel(new GridLayout(1,2));  {
	districtPanel.setBackground(greenColor);
	districtPanel.setForeground(yellowColor);
	JLabel districtLabel = new JLabel(" DISTRICT:");  {
		districtLabel.setBackground(greenColor);
		districtLabel.setForeground(yellowColor);
								}
								// Districts come from getDistricts. With the permission flag on
								// and a school other than "700", the district and school combos
								// are locked to the login's values.
								districtCombo = getDistricts();
								if (hasKP & (!userSchool.trim().equals("700")) ) {
									districtCombo.setEnabled(false);
								}
								districtCombo.setToolTipText("Select district number");
								// For a combo that is not editable, setSelectedItem with a value
								// missing from the list keeps the current selection, which is the
								// first item added.
								districtCombo.setSelectedItem(userDistrict);
								districtPanel.add(districtLabel);
								districtPanel.add(districtCombo);
							   }		// end district
JPanel schoolPanel = new JPanel(new GridLayout(1,2));  {
	schoolPanel.setBackground(greenColor);
	schoolPanel.setForeground(yellowColor);
	JLabel schoolLabel = new JLabel(" SCHOOL:");  {
		schoolLabel.setBackground(greenColor);
		schoolLabel.setForeground(yellowColor);
								}
								schooljtf = new JTextField(userSchool);
								schoolCombo = getSchools();
								if (hasKP & (!userSchool.trim().equals("700")) ) {
									schoolCombo.setEnabled(false);
								}
								schoolCombo.setToolTipText("Select school number");
								schoolCombo.setSelectedItem(userSchool);
								schoolPanel.add(schoolLabel);
								schoolPanel.add(schoolCombo);
							 }	// end school
/////////////// year - 4 digits /////////////////
JPanel yearPanel = new JPanel(new GridLayout(1,2));  {
	yearPanel.setBackground(greenColor);
	yearPanel.setForeground(yellowColor);
	
	JLabel yearLabel = new JLabel(" YEAR:");  {
		yearLabel.setBackground(greenColor);
		yearLabel.setForeground(yellowColor);
								}
								yearjtf = new JTextField(userYear);
								yearjtf.setToolTipText("Enter year");
								kw.addKeyCheck(yearjtf,2,4);
								yearPanel.add(yearLabel);
								yearPanel.add(yearjtf);
	 }		// end year - 4 digits

///////////// grade ////////////

JPanel gradePanel = new JPanel(new GridLayout(1,4));  {
	// grade start
	gradePanel.setBackground(greenColor);
	gradePanel.setForeground(yellowColor);
	JLabel gradeFromLabel = new JLabel(" GRADE SPAN:");  {
		gradeFromLabel.setToolTipText("Enter the beginning grade for report");
		gradeFromLabel.setBackground(greenColor);
		gradeFromLabel.setForeground(yellowColor);
								 }
								 // Grade span choices. The empty first entry fails the number test
								 // in checkIntegrity, and "-1" and "99" are the ends readTextFile
								 // uses as defaults.
								 gradeFromcb = new JComboBox(new Object[] {"","-1","00","01","02","03","04","05","06","07","08","09","10","11","12","99"});
								 gradeFromcb.setSelectedItem(userGradeStart);

/////////
								 JLabel gradeToLabel = new JLabel("       TO:");  {
									 gradeToLabel.setToolTipText("Enter grade span");
									 gradeToLabel.setBackground(greenColor);
									 gradeToLabel.setForeground(yellowColor);
																}
																gradeTocb = new JComboBox(new Object[] {"","-1","00","01","02","03","04","05","06","07","08","09","10","11","12","99"});
																gradeTocb.setSelectedItem(userGradeEnd);
	
	
	gradePanel.add(gradeFromLabel);
	gradePanel.add(gradeFromcb);
	gradePanel.add(gradeToLabel);
	gradePanel.add(gradeTocb);

							} // end grade start

////////////// select letter factor
JPanel alphaFactorPanel = new JPanel(new GridLayout(1,2));  {
	alphaFactorPanel.setBackground(greenColor);
	alphaFactorPanel.setForeground(yellowColor);
	JLabel alphaFactorLabel = new JLabel(" LETTER FACTOR FOR REPORT:");  {
		alphaFactorLabel.setToolTipText("Enter the alpha factor for report");
		alphaFactorLabel.setBackground(greenColor);
		alphaFactorLabel.setForeground(yellowColor);
									 }
									 // Mark letter to search for. grabVars upper-cases it, so a
									 // lower-case entry searches the same marks.
									 alphaFactorjtf = new JTextField(userAlphaFactor);
									 kw.addKeyCheck(alphaFactorjtf, 3,1);
									 alphaFactorPanel.add(alphaFactorLabel);
									 alphaFactorPanel.add(alphaFactorjtf);
									 }

////////////// set minimum of letter factor for course list
JPanel minimumCoursePanel = new JPanel(new GridLayout(1,2));  {
	minimumCoursePanel.setBackground(greenColor);
	minimumCoursePanel.setForeground(yellowColor);
	JLabel minimumCourseLabel = new JLabel(" NUMBER OF FACTORS PER COURSE  >:");  {
		minimumCourseLabel.setToolTipText("Enter the number of factors per course");
		minimumCourseLabel.setBackground(greenColor);
		minimumCourseLabel.setForeground(yellowColor);
									
	}
									 // Per-course minimum. A student is listed for a course only
									 // when its matching records in that course outnumber this
									 // value.
									 minimumCoursejtf = new JTextField(minimumForCourse);
									 kw.addKeyCheck(minimumCoursejtf, 2);
									 minimumCoursePanel.add(minimumCourseLabel);
									 minimumCoursePanel.add(minimumCoursejtf);
									  }

////////////// set minimum of alpha total factor for printing
JPanel minimumTotalPanel = new JPanel(new GridLayout(1,2));  {
	minimumTotalPanel.setBackground(greenColor);
	minimumTotalPanel.setForeground(yellowColor);
	JLabel minimumTotalLabel = new JLabel(" NUMBER OF \"TOTAL\" FACTORS  >:");  {
		minimumTotalLabel.setToolTipText("Enter the number of total factors for total courses");
		minimumTotalLabel.setBackground(greenColor);
		minimumTotalLabel.setForeground(yellowColor);
									
	}
									 // All-courses minimum. A student is listed in the second
									 // table only when all of their matching records together
									 // outnumber this value.
									 minimumTotaljtf = new JTextField(minimumForTotal);
									 kw.addKeyCheck(minimumTotaljtf, 2);
									 minimumTotalPanel.add(minimumTotalLabel);
									 minimumTotalPanel.add(minimumTotaljtf);
									  }

////////////// include transcript group

JPanel transcriptGroupPanel = new JPanel(new GridLayout(1,2));  {
	transcriptGroupPanel.setBackground(greenColor);
	transcriptGroupPanel.setForeground(yellowColor);
	transcriptGroupCB = new JCheckBox();
	transcriptGroupCB.setBackground(greenColor);
	transcriptGroupCB.setForeground(yellowColor);

								JLabel transcriptGroupLabel = new JLabel(" INCLUDE TRANSCRIPT GROUPS:");  {
									transcriptGroupLabel.setToolTipText("If selected, enter codes below:");
									transcriptGroupLabel.setBackground(greenColor);
									transcriptGroupLabel.setForeground(yellowColor);
															
									transcriptGroupPanel.add(transcriptGroupLabel);
									transcriptGroupPanel.add(transcriptGroupCB);
									}

										  }  // end include transcript group

/////////// group codes

JPanel transcriptGroupPanel2 = new JPanel(new GridLayout(1,1));
	transcriptGroupPanel2.setBackground(greenColor);
	transcriptGroupPanel2.setForeground(yellowColor);
	JLabel  transcriptGroupLabel2 = new JLabel(" GROUPS:");  {
			transcriptGroupLabel2.setToolTipText("If above checkbox is selected, enter codes:");
			transcriptGroupLabel2.setBackground(greenColor);
			transcriptGroupLabel2.setForeground(yellowColor);
										  
				}
					transcriptGroupPanel2.add(transcriptGroupLabel2);


JPanel transcriptGroupPanel3 = new JPanel(new GridLayout(1,6));
transcriptGroupPanel3.setBackground(greenColor);
transcriptGroupPanel3.setForeground(yellowColor);

													pc = new Vector();
													// makeTranscriptGroupCombo returns the code list
													// with "SELECT" first, and that same Vector backs
													// all five group combos.
													pc = makeTranscriptGroupCombo();
													
													group = new JComboBox(pc);
													group.setSelectedItem("SELECT");
													group2 = new JComboBox(pc);
													group2.setSelectedItem("SELECT");
													group3 = new JComboBox(pc);
													group3.setSelectedItem("SELECT");
													group4 = new JComboBox(pc);
													group4.setSelectedItem("SELECT");
													group5 = new JComboBox(pc);
													group5.setSelectedItem("SELECT");
													
													group.setEnabled(false);
													group2.setEnabled(false);
													group3.setEnabled(false);
													group4.setEnabled(false);
													group5.setEnabled(false);
													
													// Ticking or clearing the box enables or disables
													// the five group combos and resets each one to
													// SELECT, so clearing the box leaves no stale choice
													// behind.
													transcriptGroupCB.addActionListener(new ActionListener() {

																								public void actionPerformed(ActionEvent ae) {
																								
																																			   group.setEnabled(transcriptGroupCB.isSelected());
																																			   group.setSelectedItem("SELECT");
																			
																																			   group2.setEnabled(transcriptGroupCB.isSelected());
																																			   group2.setSelectedItem("SELECT");
																			
																																			   group3.setEnabled(transcriptGroupCB.isSelected());
																																			   group3.setSelectedItem("SELECT");
																			
																																			   group4.setEnabled(transcriptGroupCB.isSelected());
																																			   group4.setSelectedItem("SELECT");
																			
																																			   group5.setEnabled(transcriptGroupCB.isSelected());
																																			   group5.setSelectedItem("SELECT");
																																		}
																															});

																	transcriptGroupPanel3.add(transcriptGroupLabel2);
																	transcriptGroupPanel3.add(group);
																	transcriptGroupPanel3.add(group2);
																	transcriptGroupPanel3.add(group3);
																	transcriptGroupPanel3.add(group4);
																	transcriptGroupPanel3.add(group5);

//////////// include course category

JPanel coursePanel = new JPanel(new GridLayout(1,2));  {
	coursePanel.setBackground(greenColor);
	coursePanel.setForeground(yellowColor);
	
	courseCB = new JCheckBox();
	courseCB.setBackground(greenColor);
	courseCB.setForeground(yellowColor);

								JLabel courseLabel = new JLabel(" INCLUDE GRADE CATEGORIES:");  {
										courseLabel.setToolTipText("If selected, enter codes below:");
										courseLabel.setBackground(greenColor);
										courseLabel.setForeground(yellowColor);
										
										coursePanel.add(courseLabel);
										coursePanel.add(courseCB);
										}
									}

////////////// course categories

JPanel coursePanel2 = new JPanel(new GridLayout(1,1));  // LABEL ONLY
coursePanel2.setBackground(greenColor);
coursePanel2.setForeground(yellowColor);
			
			JLabel 	courseLabel2 = new JLabel(" CATEGORIES:");   {
																	 courseLabel2.setToolTipText("If above checkbox is selected, enter codes:");
																	 courseLabel2.setBackground(greenColor);
																	 courseLabel2.setForeground(yellowColor);
						   
			
																}
						   coursePanel2.add(courseLabel2);


JPanel coursePanel3 = new JPanel(new GridLayout(1,6));
coursePanel3.setBackground(greenColor);
coursePanel3.setForeground(yellowColor);

pc2 = new Vector();
// Fills pc2 in place with "SELECT" and the category codes that calculate.run can map records to.
makeGradeCategoryCombo(pc2);

code = new JComboBox(pc2);
code.setSelectedItem("SELECT");

code2 = new JComboBox(pc2);
code2.setSelectedItem("SELECT");

code3 = new JComboBox(pc2);
code3.setSelectedItem("SELECT");


code4 = new JComboBox(pc2);
code4.setSelectedItem("SELECT");


code5 = new JComboBox(pc2);
code5.setSelectedItem("SELECT");

code.setEnabled(false);
code2.setEnabled(false);
code3.setEnabled(false);
code4.setEnabled(false);
code5.setEnabled(false);

	// Same toggle as for transcript groups: the five category combos follow the check box and fall
	// back to SELECT.
	courseCB.addActionListener(new ActionListener() {

													public void actionPerformed(ActionEvent ae) {
														code.setEnabled(courseCB.isSelected());
														code.setSelectedItem("SELECT");
														
														code2.setEnabled(courseCB.isSelected());
														code2.setSelectedItem("SELECT");
														
														code3.setEnabled(courseCB.isSelected());
														code3.setSelectedItem("SELECT");
														
														code4.setEnabled(courseCB.isSelected());
														code4.setSelectedItem("SELECT");
														
														code5.setEnabled(courseCB.isSelected());
														code5.setSelectedItem("SELECT");
														
																								  }
														 });

						  coursePanel3.add(courseLabel2);  // label
						  coursePanel3.add(code);
						  coursePanel3.add(code2);
						  coursePanel3.add(code3);

						  coursePanel3.add(code4);
						  coursePanel3.add(code5);

////////////// print all courses for the student
JPanel printAllPanel = new JPanel(new GridLayout(1,1));
printAllPanel.setBackground(greenColor);
printAllPanel.setForeground(yellowColor);
printAllcb = new JCheckBox("PRINT ALL COURSES FOR STUDENT", false);
printAllcb.setBackground(greenColor);
printAllcb.setForeground(yellowColor);
printAllPanel.add(printAllcb);

////////////// OMIT INACTIVES

	JPanel omitInactivePanel = new JPanel(new GridLayout(1,1));
	omitInactivePanel.setBackground(greenColor);
	omitInactivePanel.setForeground(yellowColor);
	// Ticked by default. When cleared, selectTheStudents also requires an enrolment date (stedate)
	// on or before the end date.
	omitInactivecb = new JCheckBox("OMIT INACTIVE STUDENTS", true);
	omitInactivecb.setBackground(greenColor);
	omitInactivecb.setForeground(yellowColor);
	omitInactivePanel.add(omitInactivecb);

/////////// select the dates /////////////
JPanel datePanel = new JPanel(new GridLayout(1,4));  {
	datePanel.setBackground(greenColor);
	datePanel.setForeground(yellowColor);
	JLabel dateFromLabel = new JLabel(" DATE SPAN:");  {
			dateFromLabel.setToolTipText("Enter the beginning date for report");
			dateFromLabel.setBackground(greenColor);
			dateFromLabel.setForeground(yellowColor);
								}
							dateFromjtf = new JTextField(userDateStart);
							// Pressing the mouse in a date field runs showDate on it, which
							// normalises the typed value and writes the result back into the
							// field.
							dateFromjtf.addMouseListener(	new MouseAdapter() {
															public void mousePressed(MouseEvent me) {
																showDate(dateFromjtf);
																										}
																																	}
														);

							JLabel dateToLabel = new JLabel("       TO:");  {
										dateToLabel.setToolTipText("Enter the ending date for report");
										dateToLabel.setBackground(greenColor);
										dateToLabel.setForeground(yellowColor);
												 }
												 dateTojtf = new JTextField(userDateEnd);
												 dateTojtf.addMouseListener(new MouseAdapter() {
																								public void mousePressed(MouseEvent me) {
																									showDate(dateTojtf);
																																		}
																								}
																			);
					datePanel.add(dateFromLabel);
					datePanel.add(dateFromjtf);
					datePanel.add(dateToLabel);
					datePanel.add(dateTojtf);
						 } 	// end select dates
/////////////// order for printing ///////////
JPanel orderPanel_1 = new JPanel(new GridLayout(1,4, 5, 5));  {
	orderPanel_1.setBackground(yellowColor);
	
	JLabel OrderL = new JLabel("Order To List:");  {
		OrderL.setForeground(greenColor);
		OrderL.setHorizontalAlignment(SwingConstants.RIGHT);
									}
								// List order choice. Each change reloads the two range combos
								// through orderC_actionPerformed.
								orderC = new JComboBox( new Object[] {
																		"Alpha Order",
																		"Homeroom Order",
																		"Counselor Order",
																		"Advisor Order",
																		"Club/Sport"
																	});
											orderC.addActionListener(new ActionListener() {
																								public void actionPerformed(ActionEvent e) {
																									orderC_actionPerformed(e);
																								}
																							});
					orderPanel_1.add(new JLabel());
					orderPanel_1.add(OrderL,null);
					orderPanel_1.add(orderC,null);
					orderPanel_1.add(new JLabel());
				}

JPanel orderPanel_2 = new JPanel(new GridLayout(1,2, 5, 5));  {
	orderPanel_2.setBackground(yellowColor);
	startingL = new JLabel("Starting Teacher/Counselor");  {
		startingL.setForeground(greenColor);
		startingL.setHorizontalAlignment(SwingConstants.CENTER);
	}
							endingL = new JLabel("Ending Teacher/Counselor");  {
										endingL.setForeground(greenColor);
										endingL.setHorizontalAlignment(SwingConstants.CENTER);
								}
								orderPanel_2.add(startingL,null);
								orderPanel_2.add(endingL,null);
							  }

JPanel orderPanel_3 = new JPanel(new GridLayout(1,2, 5, 5));  {
	orderPanel_3.setBackground(yellowColor);
	startingC = new JComboBox();
	endingC = new JComboBox();
	// Starting bounds for the range. "" sorts before any staff value and "ZZZ" is the upper bound
	// in the string comparison. A start left at "" also brings in students with no staff value.
	startingC.addItem("");
	endingC.addItem("ZZZ");
	orderPanel_3.add(startingC,null);
	orderPanel_3.add(endingC,null);
							  }

JPanel orderPanel_4 = new JPanel(new GridLayout(1,2, 5, 5));  {
	orderPanel_4.setBackground(yellowColor);
	orderPanel_4.add(new JLabel());
	orderPanel_4.add(new JLabel());
							  }
JPanel orderPanel_5 = new JPanel();			{
	orderPanel_5.setBackground(greenColor);
	jspedCheck.setBackground(greenColor);
	jspedCheck.setForeground(yellowColor);
	orderPanel_5.add(jspedCheck);
												}
JPanel orderPanel_6 = new JPanel();			{
		orderPanel_6.setBackground(greenColor);
		jspedLabel.setForeground(yellowColor);
// mutually exclusive options  //////////////////
		includeJspedCheck.setBackground(greenColor);
		excludeJspedCheck.setBackground(greenColor);
		onlyJspedCheck.setBackground(greenColor);
		includeJspedCheck.setForeground(yellowColor);
		excludeJspedCheck.setForeground(yellowColor);
		onlyJspedCheck.setForeground(yellowColor);
		ButtonGroup buttonGroup = new  ButtonGroup();
		buttonGroup.add(includeJspedCheck);
		buttonGroup.add(excludeJspedCheck);
		buttonGroup.add(onlyJspedCheck);
		// Include is selected at start, and with it selectTheStudents applies no special-education
		// filter.
		includeJspedCheck.setSelected(true);
		orderPanel_6.add(jspedLabel);
		orderPanel_6.add(includeJspedCheck);
		orderPanel_6.add(excludeJspedCheck);
		orderPanel_6.add(onlyJspedCheck);
												}
JPanel buttonPanel = new JPanel(new GridLayout(1,2)); 	{
	buttonPanel.setBackground(greenColor);
	buttonPanel.setForeground(yellowColor);
	
	JLabel bogusButtonLabel = new JLabel("");    {
											   	 bogusButtonLabel.setBackground(greenColor);
											   	 bogusButtonLabel.setForeground(yellowColor);
											   	  
										         }
            	 JLabel bogusButtonLabel2 = new JLabel("");  {
											   	 bogusButtonLabel2.setBackground(greenColor);
											   	 bogusButtonLabel2.setForeground(yellowColor);
     
										         }
					
					closeButton = new JButton("Close");   {
											closeButton.setToolTipText("Close");
										    closeButton.setMnemonic('C');
					
					
					// Any key typed while Close has focus closes everything, the same as a click.
					closeButton.addKeyListener(new KeyAdapter() {
																public void keyTyped(KeyEvent ke) {
																	closeAll();
																																		}
																} );
  					closeButton.addActionListener(new ActionListener() {
						 												public void actionPerformed(ActionEvent ae) {
							 												System.out.println("mainDialog.getSize() = " + mainDialog.getSize());
							 												closeAll();
							 																				}
							 												} 
												  );
										         }

						submitButton = new JButton("Submit");    {
								submitButton.setToolTipText("Run report");
			
								submitButton.setMnemonic('S');
			
								// Typing any other key while Submit has focus starts a run, doing
								// the same steps as a click.
								submitButton.addKeyListener(new KeyAdapter() {
									public void keyTyped(KeyEvent ke) {
										if (ke.getKeyChar() == ' ') return; //-- space is handled by the action listener
										int temp =  checkIntegrity();
										if ( temp == 1 ) {
											mainDialog.setCursor(waitCur);
											grabVars();
											grabSwitches();
											writeTextFile();
											selectTheStudents sts = new selectTheStudents();
											sts.start();
										} else {
											mainDialog.setCursor(defCur);
											
										}	
									}
									
									});
								submitButton.addActionListener(new ActionListener() {
									public void actionPerformed(ActionEvent ae) {
										// The order of the steps matters. checkIntegrity must
										// pass, grabVars copies the dialog into the static
										// settings, grabSwitches reads the schedule table for the
										// chosen school, writeTextFile saves the settings, and
										// only then does the selectTheStudents thread read them.
										int temp =  checkIntegrity();
										if ( temp == 1 ) {
											mainDialog.setCursor(waitCur);
											grabVars();
											grabSwitches();
											writeTextFile();
											selectTheStudents sts = new selectTheStudents();
											sts.start();
										} else {
											mainDialog.setCursor(defCur);
											
										}	
									}});
							}
							
							buttonPanel.add(closeButton);
							buttonPanel.add(submitButton);
															}
/// assemble the panels

JPanel mainPanel = new JPanel(new GridLayout(20,1));     {
	mainPanel.setBackground(greenColor);
	mainPanel.setForeground(yellowColor);
	mainPanel.add(yearPanel);
	mainPanel.add(districtPanel);
	mainPanel.add(schoolPanel);
	mainPanel.add(gradePanel);
	mainPanel.add(datePanel);
	mainPanel.add(alphaFactorPanel);
	mainPanel.add(minimumCoursePanel);
	mainPanel.add(minimumTotalPanel);
	mainPanel.add(transcriptGroupPanel);
	mainPanel.add(transcriptGroupPanel3);
	mainPanel.add(coursePanel);
	mainPanel.add(coursePanel3);
	mainPanel.add(omitInactivePanel);
	mainPanel.add(orderPanel_1);
	mainPanel.add(orderPanel_2);
	mainPanel.add(orderPanel_3);
	mainPanel.add(orderPanel_4);
	mainPanel.add(orderPanel_5);
	mainPanel.add(orderPanel_6);
	mainPanel.add(buttonPanel);
}

// Modal dialog owned by mainFrame. show() blocks until the dialog is disposed, which is what makes
// getPopup wait.
mainDialog = new JDialog(mainFrame, true);		  {
	mainDialog.setTitle("Possible Failures   grPossFail 08.01.2014 QRT" );
	int width = 530,
	height =  526;
	mainDialog.setSize(width,height);
	mainDialog.getContentPane().add(mainPanel);
	// place the dialog near the lower right corner of the screen
	mainDialog.setLocation((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth()-width
							, 
							(int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()-(height+80)
							);
	mainDialog.show();
	mainFrame.setCursor(defCur);
}
}

	  /**
	   * Letter editor window and its text area. makeWordProcessor creates them and getAndSave
	   * reads the area.
	   */
	  private static JFrame wordFrame;

	  private static JTextArea wordjta;

	  /**
	   * Window of the grade grid for the last clicked student. A new click disposes it before
	   * another opens.
	   */
	  private static JFrame gradeBox;

	  /**
	   * Rebuilds both range combos for the newly chosen order. The labels and the ""/"ZZZ" bounds
	   * are restored first, and then the staff values are appended. Alpha Order keeps only the
	   * bounds, while Club/Sport clears the combos and fills them with club and sport lists.
	   */
	  void orderC_actionPerformed(ActionEvent e)
	  {
	  				  startingL.setText("Starting Teacher/Counselor");
				      endingL.setText("Ending Teacher/Counselor");
				      startingC.removeAllItems();
				      endingC.removeAllItems();
				      startingC.addItem("");
				      endingC.addItem("ZZZ");
				      if(orderC.getSelectedItem().equals("Counselor Order"))
				      {
				          loadCounselorBoxes();
				      }
				      else if(orderC.getSelectedItem().equals("Homeroom Order"))
				      {
				          loadHomeTeaBoxes();
				      }
				      else if(orderC.getSelectedItem().equals("Advisor Order"))
				      {
				          loadAdvisorBoxes();
				      }
				      else if(orderC.getSelectedItem().equals("Club/Sport"))
				      {
				          loadClubs_Sports();
				      }
	  }

	  /**
	   * Appends each distinct advisor of students whose stold is not "Y", for the district, school
	   * and year currently in the dialog, to both range combos in sorted order. The dialog fields
	   * are read directly, so a year typed but not yet submitted is used. Null values are skipped
	   * and SQL errors are only printed.
	   */
	  public void loadAdvisorBoxes()
      {
		  DisplayMessage dspMsg = new DisplayMessage("Status", "Please Wait, loading up data", greenColor, yellowColor);
          String teacher = "";
          String stuYear = yearjtf.getText().trim();
          String schFrom = (String)schoolCombo.getSelectedItem();
          String district = (String)districtCombo.getSelectedItem();
          try 
          {
        	  // The values are bound as parameters, and the query runs through dLink with the flag
        	  // false, as the other queries here do.
        	  PreparedStatement pstmt = dLink.prepareStatement("select distinct stadvisor from stu0001 where stdistrict = ? AND stschool = ? AND stold <> 'Y' AND styear = ? order by stadvisor",false);
        	  pstmt.setString(1,district);
        	  pstmt.setString(2,schFrom);
        	  pstmt.setString(3,stuYear);
        	  rs = pstmt.executeQuery();
        	  while(rs.next()) 
        	  {
        		  teacher = rs.getString("stadvisor");
        		  if(teacher != null) 
        		  {
        			  teacher = teacher.trim();
        			  startingC.addItem(teacher);
        			  endingC.addItem(teacher);
        		  }
        	  }
        	  rs.close();
        	  rs = null;
        	  pstmt.close();
        	  pstmt = null;
          } 
          catch (SQLException e) 
          {
        	  System.out.println("SQL Exception: " + e);
          }
          dspMsg.dispose();
      }

      /**
       * Same as loadAdvisorBoxes, reading the homeroom column.
       */
      public void loadHomeTeaBoxes()
      {
    	  DisplayMessage dspMsg = new DisplayMessage("Status", "Please Wait, loading up data", greenColor, yellowColor);
          String teacher = "";
          String stuYear = yearjtf.getText().trim();
          String schFrom = (String)schoolCombo.getSelectedItem();
          String district = (String)districtCombo.getSelectedItem();
          try 
          {
        	  PreparedStatement pstmt = dLink.prepareStatement("select distinct sthomeroom from stu0001 where stdistrict = ? AND stschool = ? AND stold <> 'Y' AND styear = ? order by sthomeroom",false);
        	  pstmt.setString(1,district);
        	  pstmt.setString(2,schFrom);
        	  pstmt.setString(3,stuYear);
        	  rs = pstmt.executeQuery();
        	  while(rs.next()) 
        	  {
        		  teacher = rs.getString("sthomeroom");
        		  if(teacher != null) 
        		  {
        			  teacher = teacher.trim();
        			  startingC.addItem(teacher);
        			  endingC.addItem(teacher);
        		  }
        	  }
        	  rs.close();
        	  rs = null;
        	  pstmt.close();
        	  pstmt = null;
          } 
          catch (SQLException e) 
          {
        	  System.out.println("SQL Exception: " + e);
          }
          dspMsg.dispose();
      }

      /**
       * Same as loadAdvisorBoxes, reading the counselor column.
       */
      public void loadCounselorBoxes()
      {
    	  DisplayMessage dspMsg = new DisplayMessage("Status", "Please Wait, loading up data", greenColor, yellowColor);
          String stuYear = yearjtf.getText().trim();
          String schFrom = (String)schoolCombo.getSelectedItem();
          String district = (String)districtCombo.getSelectedItem();
          String teacher = "";
          try 
          {
        	  PreparedStatement pstmt = dLink.prepareStatement("select distinct stcounselor from stu0001 where stdistrict = ? AND stschool = ? AND stold <> 'Y' AND styear = ? order by stcounselor",false);
        	  pstmt.setString(1,district);
        	  pstmt.setString(2,schFrom);
        	  pstmt.setString(3,stuYear);
        	  rs = pstmt.executeQuery();
        	  while(rs.next()) 
        	  {
        		  teacher = rs.getString("stcounselor");
        		  if(teacher != null) 
        		  {
        			  teacher = teacher.trim();
        			  startingC.addItem(teacher);
        			  endingC.addItem(teacher);
        		  }
        	  }
        	  rs.close();
        	  rs = null;
        	  pstmt.close();
        	  pstmt = null;
          } 
          catch (SQLException e) 
          {
        	  System.out.println("SQL Exception: " + e);
          }
          dspMsg.dispose();
      }

	  /**
	   * Fills startingC with club codes and endingC with sport codes, each taken from the manual
	   * list whose code getDatatabBook finds in datatab. The labels change to match, and
	   * selectTheStudents later reads the first three characters of each choice as the club or
	   * sport code.
	   */
	  public void loadClubs_Sports()
	  {
		  DisplayMessage dspMsg = new DisplayMessage("Status", "Please Wait, loading up data", greenColor, yellowColor);
		  startingL.setText("School Clubs");
          endingL.setText("School Sports");
          startingC.removeAllItems();
    	  endingC.removeAllItems();
    	  // ComboLoader returns a filled combo. Its items are copied one by one because startingC
    	  // and endingC must stay the combos already placed in the dialog.
    	  tmpCombo = ComboLoader(getDatatabBook("stclub0"));
    	  int x = tmpCombo.getItemCount();
    	  for(int i=0;i<x;i++)
    	  {
    		  startingC.addItem(tmpCombo.getItemAt(i));
    	  }
    	  startingC.setSelectedItem("");
    	  tmpCombo = ComboLoader(getDatatabBook("stsport0"));
    	  int xx = tmpCombo.getItemCount();
    	  for(int ii=0;ii<xx;ii++)
    	  {
    		  endingC.addItem(tmpCombo.getItemAt(ii));
    	  }
    	  endingC.setSelectedItem("");
    	  dspMsg.dispose();
	  }

	  /**
	   * Returns the combo that manualReader.getBox builds for the given manual code.
	   */
	  private JComboBox ComboLoader(String code)
      {
          JComboBox tempBox = new JComboBox();
          manualReader boxLoader = new manualReader();
          tempBox = boxLoader.getBox(code);

          boxLoader = null;
          return tempBox;
      }

	  /**
	   * Returns the trimmed manualcode stored for a datatab element. It returns "" when there is
	   * no row or the value is null, and also when the query fails, after an error dialog.
	   */
	  private String getDatatabBook(String dtVarName)
      {
          String tt = "";
          String dtQuery = null;
          String queryString = "select element, manualcode from datatab where element = ? limit 1";

          try
          {
              PreparedStatement pstmt = dLink.prepareStatement(queryString, false);
              pstmt.setString(1, dtVarName);
              rs = pstmt.executeQuery();
              rs.first();
              // After first() on an empty result, getRow() is 0, which is the no-row test here.
              int rows = rs.getRow();
              if(rows == 0)
              {
                  return tt;
              }
              if(rs.getString("manualcode") != null)
              {
                  tt = rs.getString("manualcode").trim();
              }
              rs.close();
              rs = null;
              pstmt.close();
              pstmt = null;
              queryString = null;
          }
          catch(SQLException e)
          {
              String message = "SQL Error: " + e;
              JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
          }
          return tt;

      }

	  /**
	   * Reads the letter file into one Vector entry per line, without separators. theLetter draws
	   * each entry as one line. A missing or unreadable file gives an empty Vector, and the letter
	   * then prints with no body.
	   */
	  public Vector getFileText()	  
	  {	  		  		  		  		  		 
			  
		  Vector formattedText = new Vector();
		  try
          {
				  String filename = "txt/grPossFailLetter.dat";		
			  	  FileReader reader = new FileReader(filename);
		          BufferedReader in = new BufferedReader(reader);
		          String line;
		          while ((line = in.readLine()) != null)
				  {
	  	     	  		formattedText.addElement(line);
				  }	
	  	      in.close(); 		  
          }
		  catch (FileNotFoundException e2)
          {
		  		System.out.println("File not found");
          }
          catch (IOException e1)
          {
		  		System.out.println("IO");
          }	  
		  
		  return formattedText;
	  }

	  /**
	   * Reads the letter file as one string with the platform separator after each line, for the
	   * editor. A missing file shows a message and returns "".
	   */
	  private String getLetterText()
	  {
		  String theText = "";		  		 		  		  		  
	  	  String line = null;
  		  BufferedReader br;			  
		
          try
          {
  	     	  br = new BufferedReader(new FileReader("txt/grPossFailLetter.dat"));
  	     	  Vector stringVec = new Vector();
  			  while ((line = br.readLine()) != null)
  			  {
  		 		stringVec.addElement(line);
  			  }
  			  br.close();
			  if(stringVec.size() < 0)
			  {
				  theText = "";
			  }
			  else
			  {
			      for(int i=0;i<stringVec.size();i++)
			      {
				    theText += stringVec.elementAt(i).toString()+returnValue;
			       }

			  }

          }
		  catch (FileNotFoundException fnfe)
          {
		  		System.out.println(fnfe);
				JOptionPane.showMessageDialog(null,"The file, \"grPossFailLetter.dat,\" cannot be found");
				theText = "";
          }
          catch (IOException ioe)
          {
		  		System.out.println(ioe);
          }

		  return theText;
	  }

	  /**
	   * Overwrites the letter file with the editor text as it stands and closes the editor. On a
	   * write error it returns early and leaves the editor open with its text. The next letter
	   * printed reads the new file, because getFileText opens it on each print call.
	   */
	  private void getAndSave()
	  {
		  String newText = "";
	      newText = wordjta.getText();
	      if(newText != null)
	      {
			   try { //Write text to file
			   		FileWriter fw = new FileWriter("txt/grPossFailLetter.dat");
					PrintWriter pw = new PrintWriter(fw);
					pw.write(newText);
					fw.flush();
					fw.close();
					pw.close();
  	       		} catch (FileNotFoundException fnfe) {
	   				System.out.println(fnfe);
					JOptionPane.showMessageDialog(null,"The file, \"grPossFailLetter.dat,\" cannot be found!");
					return;
	   			} catch (IOException ioe) {
					System.out.println(ioe);
					return;
	   			}
			   JOptionPane.showMessageDialog(null, "Letter saved!", "File Saved", JOptionPane.INFORMATION_MESSAGE);
			   wordFrame.dispose();
		  }

	  }

	/**
	 * For district "900", lists the distinct sponsor districts for userYear, with nulls shown as
	 * "". Otherwise it offers only the login's district. An SQL error leaves the combo empty.
	 */
	private JComboBox getDistricts() 
	{
		  JComboBox tempBox = new JComboBox();
		  if(schoolDistrictS.equals("900")) 
		  {
			  try 
				{
					PreparedStatement pstmt = dLink.prepareStatement("SELECT DISTINCT spdistrict FROM sponsor WHERE spdistrict IS NOT NULL AND spyear = ? ORDER BY spdistrict",false);
				  	pstmt.setString(1,userYear);
				  	ResultSet rs = pstmt.executeQuery();
					String tstr;
				
				  	if(rs.first())
				  	{
				  		do 
				  		{
							tstr = (rs.getString("spdistrict") != null ? rs.getString("spdistrict").trim() : "");
							tempBox.addItem(tstr);
					
				  		} while(rs.next());
				  	}
					rs.close();
					rs = null;
					pstmt.close();
					pstmt = null;
				} catch (SQLException sqle) {
		
				}
		  }
		  else 
		  {
			  tempBox.addItem(schoolDistrictS);
		  }
		  return tempBox;
	 }

	/**
	 * Lists the distinct sponsor schools for userYear. It lists across all districts when the
	 * login district is "900", and within the login district otherwise. An SQL error leaves the
	 * combo empty.
	 */
	private JComboBox getSchools() 
	{
		JComboBox tempBox = new JComboBox();
		try 
		{
			String sql = "SELECT DISTINCT spschool FROM sponsor WHERE spschool IS NOT NULL AND spyear = ? AND spdistrict = ? ORDER BY spschool";
			boolean allDistricts = schoolDistrictS.equals("900");
		  	if(allDistricts) 
		  	{
		  		sql = "SELECT DISTINCT spschool FROM sponsor WHERE spschool IS NOT NULL AND spyear = ? ORDER BY spschool";
		 	}
			PreparedStatement pstmt = dLink.prepareStatement(sql,false);
		  	pstmt.setString(1,userYear);
		  	// The second parameter is bound only when the district test is in the SQL, so the
		  	// number of bound values matches the placeholders.
		  	if(!allDistricts)
		  	{
		  		pstmt.setString(2,schoolDistrictS);
		  	}
		  	ResultSet rs = pstmt.executeQuery();
			String tstr;
			if(rs.first())
			{
            	do 
            	{	
	                tstr = (rs.getString("spschool") != null ? rs.getString("spschool").trim() : "");
					tempBox.addItem(tstr);
	            } while(rs.next());
        	}
			rs.close();
			rs = null;
			pstmt.close();
			pstmt = null;
		} 
    	catch (SQLException sqle) 
    	{
              
        }
		return tempBox;
	}

	/**
	 * Normalises a typed date and writes it back into the field. Six digits MMDDYY become
	 * MM/DD/YY, and eight digits MMDDYYYY become MM/DD/YYYY. Any ten-character value is re-cut at
	 * positions 0 to 2, 3 to 5 and 6 onward, so MM-DD-YYYY also becomes MM/DD/YYYY. The result
	 * then passes through GetADate, FormatDate and MiscFunctions.makeDate, and a null from
	 * GetADate is treated as "".
	 */
	public void showDate(JTextField datetxt)
	{
		String newDateStr = "", finDateStr = "";
		String curDateStr = datetxt.getText();

		if(curDateStr.length() == 6)
		{
			String month = curDateStr.substring(0,2);
  			String day = curDateStr.substring(2,4);
  			String year = curDateStr.substring(4,6);
  			curDateStr = month + "/" + day + "/" + year;
		}
		else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
		{
			String month = curDateStr.substring(0,2);
  			String day = curDateStr.substring(2,4);
  			String year = curDateStr.substring(4,8);
  			curDateStr = month + "/" + day + "/" + year;
		}
		// For a value already slashed, this re-cut rebuilds the same string.
		if(curDateStr.length() == 10)
		{
			String month = curDateStr.substring(0,2);
  			String day = curDateStr.substring(3,5);
  			String year = curDateStr.substring(6);
  			curDateStr = month + "/" + day + "/" + year;
		}
        if(curDateStr != null)
        {
            curDateStr = curDateStr.trim();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat mysqlFormat = new SimpleDateFormat("yyyy-MM-dd");
        GetADate newDate = new GetADate(curDateStr);
        newDateStr = newDate.UsersInputDate;
		if(newDateStr == null)
		{
			newDateStr = "";
		}
      	FormatDate fd =  new FormatDate(newDateStr);
      	String formDateStr =  fd.returnFormattedDate;
      	finDateStr =  MiscFunctions.makeDate(formDateStr,"/",11,8,9);
		datetxt.setText(finDateStr);

	}

	/**
	 * Opens the grade grid for the clicked student. Only single clicks act, and any single click
	 * first closes an open grid. A grid opens only for a click in column 1, the name, on a row
	 * whose name is not empty, so the placeholder rows are ignored. Both tables keep the SID in
	 * column 2, so one handler serves both.
	 */
	public void mainTable_mousePressed(MouseEvent me, JTable table)
      {
		  String sid, student, test;
		  if(me.getClickCount() == 1)
          {
			  if (gradeBox != null) 
			  {
				  gradeBox.dispose();
			  }
        	  table.setCursor(waitCur);
        	  int myCol = table.getSelectedColumn();
              int myRow = table.getSelectedRow();
              test = table.getValueAt(myRow,1).toString();
              if(test.equals(""))
              {
            	  table.setCursor(defCur);
            	  return;
              }
              else
              {
                  if(myCol == 1)
                  {
                	  student = table.getValueAt(myRow,1).toString();
                	  sid = table.getValueAt(myRow,2).toString();
                  	  getGradeTable(student,sid);
				  }
              }
              table.setCursor(defCur);
          }

      }

	  /**
	   * Returns 1 when the dialog can be submitted and 0 otherwise, showing a message for each
	   * problem found. The two grade parses run independently of the chain below, and the else-if
	   * chain reports only its first empty field. An empty start grade therefore shows two
	   * messages: the number message and the beginning-grade message. No test compares the start
	   * grade with the end grade, or one date with the other.
	   */
	  private int checkIntegrity()
	  {
		  int tempInt = 1;
		  String message1 = "";
		  try
          {
			  Integer.parseInt(gradeTocb.getSelectedItem().toString());
		  }
		  catch (NumberFormatException nfe)
		  {
			  message1 = "Please enter a number for the grade field.";
			  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        	  mainFrame.setCursor(grPossFail.defCur);
	  		  tempInt = 0;
		  }
		  try
          {
			  Integer.parseInt(gradeFromcb.getSelectedItem().toString());
		  }
		  catch (NumberFormatException nfe)
		  {
			  message1 = "Please enter a number for the grade field.";
			  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        	  mainFrame.setCursor(grPossFail.defCur);
	  		  tempInt = 0;
		  }

		  if(yearjtf.getText().toString().equals(""))
		  {
			  message1 = "Please enter a number for the year field.";
        	  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        	  mainFrame.setCursor(grPossFail.defCur);
			  tempInt = 0;
		  }
		  else if(dateFromjtf.getText().toString().equals(""))
		  {
			  message1 = "Please enter a date in the beginning date field.";
			  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        	  mainFrame.setCursor(grPossFail.defCur);
	  		  tempInt = 0;
		  }
		  else if(dateTojtf.getText().toString().equals(""))
		  {
			  message1 = "Please enter a date in the ending date field.";
			  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        	  mainFrame.setCursor(grPossFail.defCur);
	  		  tempInt = 0;
		  }

		  else if(gradeFromcb.getSelectedItem().toString().equals(""))
    	  {
        	  message1 = "Please enter a grade in the beginning grade field.";
			  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        	  mainFrame.setCursor(grPossFail.defCur);
	  		  tempInt = 0;
    	  }
		  else if(gradeTocb.getSelectedItem().toString().equals(""))
    	  {
        	  message1 = "Please enter a grade in the end grade field.";
			  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        	  mainFrame.setCursor(grPossFail.defCur);
	  		  tempInt = 0;
    	  }
	  	  else if(alphaFactorjtf.getText().toString().equals(""))
    	  {
        	  message1 = "Please enter a factor.";
			  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        	  mainFrame.setCursor(grPossFail.defCur);
	  		  tempInt = 0;
    	  }
		  else if(minimumCoursejtf.getText().toString().equals(""))
    	  {
        	  message1 = "Please enter a minimum for the course field.";
			  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        	  mainFrame.setCursor(grPossFail.defCur);
	  		  tempInt = 0;
    	  }
		  else if(minimumTotaljtf.getText().toString().equals(""))
    	  {
        	  message1 = "Please enter a minimum for the total field.";
			  JOptionPane.showMessageDialog(null, message1, "Error", JOptionPane.ERROR_MESSAGE);
        	  mainFrame.setCursor(grPossFail.defCur);
	  		  tempInt = 0;
    	  }
		  return tempInt;
	  }

    /**
     * Set by grabVars when S3, S4 or F2 is among the chosen categories. They move S13, S24 and F13
     * records: calculate.run uses them to choose the category code and getGrades to choose the
     * grid column, and F2 also relabels F records with gpny 3 or 4.
     */
    private static boolean isS3,isF2;

    /**
     * Grade level of the row getGrades is reading. Each row sets it before it is used for the
     * schedule type and the switch lookup.
     */
    private static String stugrade = "";

    /**
     * Builds one grade-grid row for a student's course and appends it to staticGradeVector.
     * Records within the date and grade filters are read in date order, and each is keyed by
     * record type, record period and gpny, so "P", "2" and "2" give "P22". Each mark is shown
     * according to the grade-display switch for the student's grade. Nothing is appended when no
     * record matches, the switch row is missing, or the query fails.
     */
    private void getGrades(String sid, String course, String teacher) {
        //sort the grade records and find the ones desired; check the
        //switches for each one and toss the needed info into the print vector

        Vector allGradesForCourseVec = new Vector();
        String stuQue = "";
        String switchquery = "";

        // Six query forms from two choices. With omitInactive ticked, students whose stldate falls
        // on or before the end date are left out. School "700" drops the school filter, and its
        // two forms, with and without the permission flag, are the same text; other schools add a
        // test on stschool.
        if (omitInactivecb.isSelected()) {
            if (hasKP & userSchool.equals("700")) {
              stuQue = "SELECT DISTINCT grrectype, grrecperiod, grgpny, grrecdate,grtotgp, grmark, stsidno, stlname," +
                    " stfname, stmidname, stsuffix, grcorlocal, grteacher, grperiod, sthomeroom, stschool, " +
                    "stgrade from grades, stu0001 WHERE stu0001.stdistrict = '" + userDistrict + "' AND " +
                    "grades.grdistrict = '" + userDistrict + "' AND " + "stu0001.stsidno = '" + sid + "' AND " +
                    "stu0001.stsidno = grades.grsidno AND " + "stu0001.styear = '" + userYear.trim() + "' AND " +
                    "grcorlocal = '" + course + "' AND " + "grschyear = '" + userYear + "' AND " +
                    "to_number(stu0001.stgrade,'00') >= " + "'" + sqlText(userGradeStart.trim()) + "'" +
                    " AND to_number(stu0001.stgrade,'00') <= " + "'" + sqlText(userGradeEnd.trim()) + "'" + " AND " +
                    "(stu0001.stldate > '" + sqlText(userDateEnd) +"' or stu0001.stldate is null) AND " +
                    "grrecdate >= " + "'" + sqlText(userDateStart) + "' and grrecdate <= " + "'" + sqlText(userDateEnd) + "' " +
                    "ORDER BY grrecdate, grcorlocal";
            }
            else {
              if (!hasKP & userSchool.equals("700")) {
                 stuQue = "SELECT DISTINCT grrectype, grrecperiod, grgpny, grrecdate,grtotgp, grmark, stsidno, stlname,"+
                       " stfname, stmidname, stsuffix, grcorlocal, grteacher, grperiod, sthomeroom, stschool, " +
                       "stgrade from grades, stu0001 WHERE stu0001.stdistrict = '" + userDistrict + "' AND " +
                       "grades.grdistrict = '" + userDistrict + "' AND " + "stu0001.stsidno = '" + sid + "' AND " +
                       "stu0001.stsidno = grades.grsidno AND " + "stu0001.styear = '" + userYear.trim() + "' AND " +
                       "grcorlocal = '" + course + "' AND " + "grschyear = '" + userYear + "' AND " +
                       "to_number(stu0001.stgrade,'00') >= " + "'" + sqlText(userGradeStart.trim()) + "'" +
                       " AND to_number(stu0001.stgrade,'00') <= " + "'" + sqlText(userGradeEnd.trim()) + "'" + " AND " +
                       "(stu0001.stldate > '" + sqlText(userDateEnd) +"' or stu0001.stldate is null) AND " +
                       "grrecdate >= " + "'" + sqlText(userDateStart) + "' and grrecdate <= " + "'" + sqlText(userDateEnd) + "' " +
                       "ORDER BY grrecdate, grcorlocal";
             }
             else {
                stuQue = "SELECT DISTINCT grrectype, grrecperiod, grgpny, grrecdate,grtotgp, grmark, stsidno, stlname," +
                       " stfname, stmidname, stsuffix, grcorlocal, grteacher, grperiod, sthomeroom, stschool, " +
                       "stgrade from grades, stu0001 WHERE stu0001.stdistrict = '" + userDistrict + "' AND " +
                       "grades.grdistrict = '" + userDistrict + "' AND " + "stu0001.stschool = '" + userSchool + "' AND " +
                       "stu0001.stsidno = '" + sid + "' AND " +
                       "stu0001.stsidno = grades.grsidno AND " + "stu0001.styear = '" + userYear.trim() + "' AND " +
                       "grcorlocal = '" + course + "' AND " + "grschyear = '" + userYear + "' AND " +
                       "to_number(stu0001.stgrade,'00') >= " + "'" + sqlText(userGradeStart.trim()) + "'" +
                       " AND to_number(stu0001.stgrade,'00') <= " + "'" + sqlText(userGradeEnd.trim()) + "'" + " AND " +
                       "(stu0001.stldate > '" + sqlText(userDateEnd) +"' or stu0001.stldate is null) AND " +
                       "grrecdate >= " + "'" + sqlText(userDateStart) + "' and grrecdate <= " + "'" + sqlText(userDateEnd) + "' " +
                       "ORDER BY grrecdate, grcorlocal";
             }
            }
        }
        else {
            if (hasKP & userSchool.equals("700")) {
               stuQue = "SELECT DISTINCT grrectype, grrecperiod, grgpny, grrecdate,grtotgp, grmark, stsidno, stlname," +
               " stfname, stmidname, stsuffix, grcorlocal, grteacher, grperiod, sthomeroom, stschool, " +
               "stgrade from grades, stu0001 WHERE stu0001.stdistrict = '" + userDistrict + "' AND " +
               "grades.grdistrict = '" + userDistrict + "' AND " + "stu0001.stsidno = '" + sid + "' AND " +
               "stu0001.stsidno = grades.grsidno AND " + "stu0001.styear = '" + userYear.trim() + "' AND " +
               "grschyear = '" + userYear + "' AND " +
               "grcorlocal = '" + course + "' AND " +
               "to_number(stu0001.stgrade,'00') >= " + "'" + sqlText(userGradeStart.trim()) + "'" +
               " AND to_number(stu0001.stgrade,'00') <= " + "'" + sqlText(userGradeEnd.trim()) + "'" + " AND " +
               "grrecdate >= " + "'" + sqlText(userDateStart) + "' and grrecdate <= " + "'" + sqlText(userDateEnd) + "' " +
               "ORDER BY grrecdate, grcorlocal";
            }
            else {
               if (!hasKP & userSchool.equals("700")) {
                  stuQue = "SELECT DISTINCT grrectype, grrecperiod, grgpny, grrecdate,grtotgp, grmark, stsidno, stlname," +
                  " stfname, stmidname, stsuffix, grcorlocal, grteacher, grperiod, sthomeroom, stschool, " +
                  "stgrade from grades, stu0001 WHERE stu0001.stdistrict = '" + userDistrict + "' AND " +
                  "grades.grdistrict = '" + userDistrict + "' AND " + "stu0001.stsidno = '" + sid + "' AND " +
                  "stu0001.stsidno = grades.grsidno AND " + "stu0001.styear = '" + userYear.trim() + "' AND " +
                  "grschyear = '" + userYear + "' AND " +
                  "grcorlocal = '" + course + "' AND " +
                  "to_number(stu0001.stgrade,'00') >= " + "'" + sqlText(userGradeStart.trim()) + "'" +
                  " AND to_number(stu0001.stgrade,'00') <= " + "'" + sqlText(userGradeEnd.trim()) + "'" + " AND " +
                  "grrecdate >= " + "'" + sqlText(userDateStart) + "' and grrecdate <= " + "'" + sqlText(userDateEnd) + "' " +
                  "ORDER BY grrecdate, grcorlocal";
               }
               else {
                  stuQue = "SELECT DISTINCT grrectype, grrecperiod, grgpny, grrecdate,grtotgp, grmark, stsidno, stlname," +
                  " stfname, stmidname, stsuffix, grcorlocal, grteacher, grperiod, sthomeroom, stschool, " +
                  "stgrade from grades, stu0001 WHERE stu0001.stdistrict = '" + userDistrict + "' AND " +
                  "grades.grdistrict = '" + userDistrict + "' AND " + "stu0001.stschool = '" + userSchool +"' AND " +
                  "stu0001.stsidno = '" + sid + "' AND " +
                  "stu0001.stsidno = grades.grsidno AND " + "grschyear = '" + userYear + "' AND " +
                  "stu0001.styear = '" + userYear.trim() + "' AND " +
                  "grcorlocal = '" + course + "' AND " +
                  "to_number(stu0001.stgrade,'00') >= " + "'" + sqlText(userGradeStart.trim()) + "'" +
                  " AND to_number(stu0001.stgrade,'00') <= " + "'" + sqlText(userGradeEnd.trim()) + "'" + " AND " +
                  "grrecdate >= " + "'" + sqlText(userDateStart) + "' and grrecdate <= " + "'" + sqlText(userDateEnd) + "' " +
                  "ORDER BY grrecdate, grcorlocal";
               }
            }
        }

        boolean isEightWeek = false;
        try {
            rs = dLink.executeQuery(stuQue, false);
             if (rs != null) {
                 // No record for this course means no grid row; the cursor is reset and the method
                 // returns.
                 if (!rs.first()) {
                     mainDialog.setCursor(defCur);
                     return;
                 }
               if (rs.first()) {
                   do {
                        String recType = "";
                        if (rs.getString("grrectype") != null &&
                              rs.getString("grrectype") != "")
                           { recType = "";
                             recType = rs.getString("grrectype").trim();
                           }
                         else recType = "";
                        String recPeriod = "";
                        if (rs.getString("grrecperiod") != null &&
                              rs.getString("grrecperiod") != "")
                           { recPeriod = "";
                             recPeriod = rs.getString("grrecperiod").trim();
                           }
                         else recPeriod = "";
                        String recGpny = "";
                        if (rs.getString("grgpny") != null &&
                              rs.getString("grgpny") != "")
                           { recGpny = "";
                             recGpny = rs.getString("grgpny").trim();
                           }
                         else recGpny = "";
                        String recordFactor = "";
                        recordFactor = recType+recPeriod+recGpny;
                        String mark = "";
                        if (rs.getString("grmark") != null &&
                              rs.getString("grmark") != "")
                           { mark = "";
                             mark = rs.getString("grmark").toUpperCase().trim();
                           }
                         else mark = "";
                        String nummark = "";
                        if (rs.getString("grtotgp") != null &&
                              rs.getString("grtotgp") != "")
                           { nummark = "";
                             nummark = rs.getString("grtotgp").trim();
                           }
                         else nummark = "";
                        if (rs.getString("stgrade") != null &&
                              rs.getString("stgrade") != "")
                           { stugrade = rs.getString("stgrade").trim();
                           }
                         else stugrade = "";

                       // A non-numeric grade level leaves grd at 0, and the schedule type is
                       // looked up for grade 0.
                       int grd = 0;
                       try {
                          grd = Integer.parseInt(stugrade);
                       }
                       catch (Exception e) {}
                       // isEightWeek is recomputed for each record, and the column choice below
                       // uses the value left by the last record read.
                       isEightWeek = getScheduleType(grd)==8;

                      // Display switch for the student's grade: the record type 04 row whose grade
                      // range covers the grade, for the run's school, district and year. Its first
                      // row is used. No row stops the method with a message, and nothing is
                      // appended for this course.
                      switchquery = "SELECT swrcgradedisplay from SWITCHES where swrectype='04' and swyear='" +
                            userYear.trim() + "' " +
                            "AND swschool='" + userSchool + "' AND swdistrict='" + userDistrict +
                            "' " + "AND to_number(swrcgdfrom,'00') <= '" + stugrade.trim() + "' AND to_number(swrcgdthru,'00') >= '" +
                            stugrade.trim() + "' ";
                      rs2 = dLink.executeQuery(switchquery, false);
                      String switchval = "";
                      if (rs2.first()) {
                         if (rs2.getString("swrcgradedisplay") != null &&
                               rs2.getString("swrcgradedisplay") != "")
                            { switchval = "";
                              switchval = rs2.getString("swrcgradedisplay").trim();
                            }
                          else { switchval = ""; }
                      }
                      else if (!rs2.first()) {
                          JOptionPane.showMessageDialog(null, "No switches found!");
                          mainDialog.setCursor(defCur);
                          return;
                      }
                      String numalphamark = "";
                      // Display choice: "B" or "M" shows the grade points followed by the mark,
                      // "A" only the mark, "N" only the grade points, and any other value both.
                      // With points "65" and mark "F", "A" gives "F" and "B" gives "65F".
                      if (switchval.equals("B") || switchval.equals("M"))
                         numalphamark = nummark+mark;
                         else if (switchval.equals("A")) numalphamark = mark;
                         else if (switchval.equals("N")) numalphamark = nummark;
                         else numalphamark = nummark+mark;
                      
                      Vector gradesVector = new Vector();
                      gradesVector.add(recordFactor);
                      gradesVector.add(numalphamark);
                      allGradesForCourseVec.add(gradesVector);

                  } while (rs.next());
               }
               rs.close();
           }
             else {
                 JOptionPane.showMessageDialog(null,
                       "Cannot access the student master and/or grades and/or switches database!");
                 mainDialog.setCursor(defCur);
                 return;
             }
    } catch (SQLException ex) {
         while (ex != null) {
             String message3 = "SQL Exception3: " + ex.getMessage ();
             ex = ex.getNextException ();
            System.out.println(message3);
            }
    }
    // The row has 20 cells: course, teacher, then cells 2 to 19 for P1 to P8, E1 to E4, S1 to S4,
    // F1 and F2. Each starts as a two-space blank until a record fills it. The headers in
    // makeGradesTable follow the same order.
    Vector anotherVec = new Vector();
    if (allGradesForCourseVec != null && allGradesForCourseVec.size() > 0) {
       anotherVec.add(course); //course
       anotherVec.add(teacher); //teacher
       anotherVec.add("  "); //P11
       anotherVec.add("  "); //P22, P21
       anotherVec.add("  "); //P33, P32
       anotherVec.add("  "); //P44, P42
       anotherVec.add("  "); //P55, P53
       anotherVec.add("  "); //P66, P63
       anotherVec.add("  "); //P74
       anotherVec.add("  "); //P84
       anotherVec.add("  "); //E11, E13
       anotherVec.add("  "); //E22, E26
       anotherVec.add("  "); //E33
       anotherVec.add("  "); //E44
       anotherVec.add("  "); //S11
       anotherVec.add("  "); //S22, S26
       anotherVec.add("  "); //S13
       anotherVec.add("  "); //S24
       anotherVec.add("  "); //F13, F16, F11, F12
       anotherVec.add("  "); //F14

       for (int q = 0; q < allGradesForCourseVec.size(); q++) {
          Vector aVec = new Vector();
          aVec = (Vector)allGradesForCourseVec.elementAt(q);
          String testFactor = aVec.elementAt(0).toString();
          String theGrade = aVec.elementAt(1).toString();
          // Each key replaces the blank at its fixed index. removeElementAt followed by
          // insertElementAt keeps the row at 20 cells, and because records arrive in date order
          // the latest one for a cell wins.
          if (testFactor.equals("P11")) {
             anotherVec.removeElementAt( 2);
             anotherVec.insertElementAt(theGrade,2);
          }
          else {
             if (testFactor.equals("P22") || testFactor.equals("P21")) {
                anotherVec.removeElementAt( 3);
                anotherVec.insertElementAt(theGrade,3);
             }
             else {
                if (testFactor.equals("P33") || testFactor.equals("P32")) {
                   anotherVec.removeElementAt( 4);
                   anotherVec.insertElementAt(theGrade,4);
                }
                else {
                   if (testFactor.equals("P44") || testFactor.equals("P42")) {
                         anotherVec.removeElementAt( 5);
                         anotherVec.insertElementAt(theGrade,5);
                   }
                   else {
                      if (testFactor.equals("P55") || testFactor.equals("P53")) {
                            anotherVec.removeElementAt( 6);
                            anotherVec.insertElementAt(theGrade,6);
                      }
                      else {
                         if (testFactor.equals("P66") || testFactor.equals("P63")) {
                               anotherVec.removeElementAt( 7);
                               anotherVec.insertElementAt(theGrade,7);
                         }
                         else {
                            if (testFactor.equals("P74")) {
                               anotherVec.removeElementAt( 8);
                               anotherVec.insertElementAt(theGrade,8);
                            }
                            else {
                               if (testFactor.equals("P84")) {
                                  anotherVec.removeElementAt( 9);
                                  anotherVec.insertElementAt(theGrade,9);
                               }
                               else {
                                  if (testFactor.equals("E11") || testFactor.equals("E13")) {
                                     anotherVec.removeElementAt( 10);
                                     anotherVec.insertElementAt(theGrade,10);
                                  }
                                  else {
                                     if (testFactor.equals("E22") || testFactor.equals("E26")) {
                                        anotherVec.removeElementAt( 11);
                                        anotherVec.insertElementAt(theGrade,11);
                                     }
                                     else {
                                        if (testFactor.equals("E33")) {
                                           anotherVec.removeElementAt( 12);
                                           anotherVec.insertElementAt(theGrade,12);
                                        }
                                        else {
                                           if (testFactor.equals("E44")) {
                                              anotherVec.removeElementAt( 13);
                                              anotherVec.insertElementAt(theGrade,13);
                                           }
                                           else {

                                                // S13 normally lands in the S1 cell. When S3 is a
                                                // chosen category, or the student's schedule type is
                                                // 8, it falls through to the S3 cell below.
                                                if (testFactor.equals("S11") || (testFactor.equals("S13") & !isS3 & !isEightWeek)) {
                                                      anotherVec.removeElementAt( 14);
                                                      anotherVec.insertElementAt(theGrade,14);
                                                }
                                                else {
                                                   if (testFactor.equals("S22") || testFactor.equals("S26")) {
                                                      anotherVec.removeElementAt( 15);
                                                      anotherVec.insertElementAt(theGrade,15);
                                                   }
                                                   else {
                                                      if (testFactor.equals("S13")) {
                                                         anotherVec.removeElementAt( 16);
                                                         anotherVec.insertElementAt(theGrade,16);
                                                      }
                                                      else {
                                                         if (testFactor.equals("S24")) {
                                                            anotherVec.removeElementAt( 17);
                                                            anotherVec.insertElementAt(theGrade,17);
                                                         }
                                                         else {
                                                            // F13 lands in F1 unless F2 is a chosen category, in
                                                            // which case the next test sends it to F2 together
                                                            // with F14.
                                                            if ((testFactor.equals("F13") & !isF2) || testFactor.equals("F16") || testFactor.equals("F11") || testFactor.equals("F12"))
                                                            {
                                                               anotherVec.removeElementAt( 18);
                                                               anotherVec.insertElementAt(theGrade,18);
                                                            }
                                                            else {
                                                               if (testFactor.equals("F13") || testFactor.equals("F14")) {
                                                                  anotherVec.removeElementAt( 19);
                                                                  anotherVec.insertElementAt(theGrade,19);
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }


                                           }
                                        }
                                     }
                                  }
                               }
                            }
                         }
                      }
                   }
                }
             }
          }
       }
       staticGradeVector.add(anotherVec);
    }
 }

    /**
     * Category codes chosen in the dialog, such as P1, S3 or F2, or null when categories are off.
     * calculate.run keeps only records whose mapped code appears in this list.
     */
    private static Vector courseVector = null;

    // Get all courses for the student (sid)
    private void getCourses(String sid) {

        // Lists the distinct course and teacher pairs the student has records for within the run's
        // filters, and calls getGrades for each pair with a course, in course and then teacher
        // order. staticGradeVector is replaced with an empty Vector first, so the grid shows only
        // this student. A course recorded under two teachers gives two calls and so two grid rows.
        Vector totalCourseVector = new Vector(); 
        staticGradeVector = new Vector();
        String stuQue  = "";

        // three if-else statements 
        if (this.omitInactivecb.isSelected()) {
            // Same six-way query choice as in getGrades, without the course test.
            if (this.hasKP & this.userSchool.equals("700")) {
                //KP district-wide option
                stuQue = "SELECT DISTINCT grcorlocal, grteacher from grades, stu0001 WHERE " +
                         "stu0001.stdistrict = '" + this.userDistrict + "' AND " +
                         "grades.grdistrict = '" + this.userDistrict + "' AND " +
                         "stu0001.stsidno = '" + sid + "' AND " + 
                         "stu0001.stsidno = grades.grsidno AND " + 
                         "stu0001.styear = '" + this.userYear.trim() + "' AND " +
                         "to_number(stu0001.stgrade,'00') >= '" + sqlText(this.userGradeStart.trim()) + "' AND " +
                         "to_number(stu0001.stgrade,'00') <= '" + sqlText(this.userGradeEnd.trim()) + "' AND " +
                         "(stu0001.stldate > '" + sqlText(this.userDateEnd) + "' or stu0001.stldate is null) AND " +
                         "grrecdate >= '" + sqlText(this.userDateStart) + "' and grrecdate <= '" + sqlText(this.userDateEnd) + 
                         "' " + "ORDER BY grcorlocal, grteacher";
            } else if (!this.hasKP & this.userSchool.equals("700")) {
                stuQue = "SELECT DISTINCT grcorlocal, grteacher from grades, stu0001 WHERE " +
                         "stu0001.stdistrict = '" + this.userDistrict + "' AND " +
                         "grades.grdistrict = '" + this.userDistrict + "' AND " +
                         "stu0001.stsidno = '" + sid + "' AND " + 
                         "stu0001.stsidno = grades.grsidno AND " + 
                         "stu0001.styear = '" + this.userYear.trim() + "' AND " +
                         "to_number(stu0001.stgrade,'00') >= '" + sqlText(this.userGradeStart.trim()) + "' AND " +
                         "to_number(stu0001.stgrade,'00') <= '" + sqlText(this.userGradeEnd.trim()) + "' AND " +
                         "(stu0001.stldate > '" + sqlText(this.userDateEnd) + "' or stu0001.stldate is null) AND " +
                         "grrecdate >= '" + sqlText(this.userDateStart) + "' and grrecdate <= '" + sqlText(this.userDateEnd) + 
                         "' " + "ORDER BY grcorlocal, grteacher";
            } else {
                //Single school option
                stuQue = "SELECT DISTINCT grcorlocal, grteacher from grades, stu0001 WHERE " +
                         "stu0001.stdistrict = '" + this.userDistrict + "' AND " +
                         "grades.grdistrict = '" + this.userDistrict + "' AND " +
                         "stu0001.stschool = '" + this.userSchool + "' AND " + 
                         "stu0001.stsidno = '" + sid + "' AND " + 
                         "stu0001.stsidno = grades.grsidno AND " + 
                         "stu0001.styear = '" + this.userYear.trim() + "' AND " +
                         "to_number(stu0001.stgrade,'00') >= '" + sqlText(this.userGradeStart.trim()) + "' AND " +
                         "to_number(stu0001.stgrade,'00') <= '" + sqlText(this.userGradeEnd.trim()) + "' AND " +
                         "(stu0001.stldate > '" + sqlText(this.userDateEnd) + "' or stu0001.stldate is null) AND " +
                         "grrecdate >= '" + sqlText(this.userDateStart) + "' and grrecdate <= '" + sqlText(this.userDateEnd) + 
                         "' " + "ORDER BY grcorlocal, grteacher";
            }
        } else {
            if (this.hasKP & this.userSchool.equals("700")) {
                //District-wide get students regardless of whether they out of district or not
                stuQue = "SELECT DISTINCT grcorlocal, grteacher from grades, stu0001 WHERE " +
                         "stu0001.stdistrict = '" + this.userDistrict + "' AND " +
                         "grades.grdistrict = '" + this.userDistrict + "' AND " +
                         "stu0001.stsidno = '" + sid + "' AND " + 
                         "stu0001.stsidno = grades.grsidno AND " + 
                         "stu0001.styear = '" + this.userYear.trim() + "' AND " +
                         "to_number(stu0001.stgrade,'00') >= '" + sqlText(this.userGradeStart.trim()) + "' AND " +
                         "to_number(stu0001.stgrade,'00') <= '" + sqlText(this.userGradeEnd.trim()) + "' AND " +
                         "grrecdate >= '" + sqlText(this.userDateStart) + "' and grrecdate <= '" + sqlText(this.userDateEnd) + 
                         "' " + "ORDER BY grcorlocal, grteacher";
            } else if (!this.hasKP & this.userSchool.equals("700")) {
                stuQue = "SELECT DISTINCT grcorlocal, grteacher from grades, stu0001 WHERE " +
                         "stu0001.stdistrict = '" + this.userDistrict + "' AND " +
                         "grades.grdistrict = '" + this.userDistrict + "' AND " +
                         "stu0001.stsidno = '" + sid + "' AND " + 
                         "stu0001.stsidno = grades.grsidno AND " + 
                         "stu0001.styear = '" + this.userYear.trim() + "' AND " +
                         "to_number(stu0001.stgrade,'00') >= '" + sqlText(this.userGradeStart.trim()) + "' AND " +
                         "to_number(stu0001.stgrade,'00') <= '" + sqlText(this.userGradeEnd.trim()) + "' AND " +
                         "grrecdate >= '" + sqlText(this.userDateStart) + "' and grrecdate <= '" + sqlText(this.userDateEnd) + 
                         "' " + "ORDER BY grcorlocal, grteacher";
            } else {
                stuQue = "SELECT DISTINCT grcorlocal, grteacher from grades, stu0001 WHERE " +
                         "stu0001.stdistrict = '" + this.userDistrict + "' AND " +
                         "grades.grdistrict = '" + this.userDistrict + "' AND " +
                         "stu0001.stschool = '" + this.userSchool + "' AND " + 
                         "stu0001.stsidno = '" + sid + "' AND " + 
                         "stu0001.stsidno = grades.grsidno AND " + 
                         "stu0001.styear = '" + this.userYear.trim() + "' AND " +
                         "to_number(stu0001.stgrade,'00') >= '" + sqlText(this.userGradeStart.trim()) + "' AND " +
                         "to_number(stu0001.stgrade,'00') <= '" + sqlText(this.userGradeEnd.trim()) + "' AND " +
                         "grrecdate >= '" + sqlText(this.userDateStart) + "' and grrecdate <= '" + sqlText(this.userDateEnd) + 
                         "' " + "ORDER BY grcorlocal, grteacher";
            }
        }


        // End if-else-if-else

        try {
            rs = dLink.executeQuery(stuQue, false);
            // A null result and an empty result each show their own message and leave
            // staticGradeVector empty.
            if (rs == null) {
                JOptionPane.showMessageDialog(null, "Cannot access the student master and/or grades database!");
                this.mainDialog.setCursor(defCur);
                return;
            } else if (!rs.first()) {
                JOptionPane.showMessageDialog(null, "No students found!");
                this.mainDialog.setCursor(defCur);
                return;
            } else {
                if (rs.first()) {
                	do {
	                    String course = "";
	                    if (rs.getString("grcorlocal") != null && rs.getString("grcorlocal") != "") {
	                        course = "";
	                        course = rs.getString("grcorlocal").trim();
	                    } else {
	                        course = "";
	                    }
	                    String teacher = "";
	                    if (rs.getString("grteacher") != null && rs.getString("grteacher") != "") {
	                        teacher = "";
	                        teacher = rs.getString("grteacher").trim();
	                    } else {
	                        teacher = "";
	                    }
	                    Vector courseVector = new Vector();
	                    courseVector.add(course);
	                    courseVector.add(teacher);
	                    totalCourseVector.add(courseVector);
	                }while (rs.next());
                }
            }
            rs.close();    
        } catch (SQLException e) {
            while (e != null) {
                String message = "SQL Exception8: " + e.getMessage();
                e = e.getNextException();
                System.out.println(message);
            }
        }

        if (totalCourseVector.size() > 0) {
            for (int u = 0; u < totalCourseVector.size(); u++) {
                Vector tempVec = new Vector();
                tempVec = (Vector)totalCourseVector.elementAt(u);
                String tempCourse = tempVec.elementAt(0).toString();
                String tempTeach = tempVec.elementAt(1).toString();
                // Empty course codes are skipped, so getGrades always receives a course to match.
                if (!tempCourse.equals("")) {
                    tempCourse = tempCourse.trim();
                    getGrades(sid, tempCourse, tempTeach);    
                }
            }
         }
    }

    /**
     * Fills staticGradeVector for the student and shows it in a new 800 by 400 window, closing any
     * earlier one first. The window holds a scrolling grid and a Close button. The frame is also
     * kept in gradeBox, so the next click can dispose it.
     */
    private JFrame getGradeTable(String name, String sid) {
        //Clear the gradeBox if it exists
        if (this.gradeBox != null) {
            gradeBox.dispose();
        }
        //Populate static grade vector
        getCourses(sid);

        if (staticGradeVector == null) {
            JOptionPane.showMessageDialog(null, "Could not access grades!", "Error", JOptionPane.ERROR_MESSAGE);
        } else {
            //Build table and dialog box for grades
            //GradeBox manipulations
                gradeBox = new JFrame();
                gradeBox.setTitle("Grades Report for: " + name + ", " + sid);
                //Panel to display grade report in gradeGridLayout
                JTable gradesTable = new JTable();
                // "main" adds no padding rows, so the grid holds exactly one row per course found.
                gradesTable = makeGradesTable(staticGradeVector, "main");
     
                //Close button for course information screen
                JButton closeButton = new JButton("Close");
                closeButton.setMnemonic('C');
                closeButton.setToolTipText("Close course information screen");
                closeButton.addKeyListener(new KeyAdapter() {
                    public void keyTyped(KeyEvent ke) {
                        if (gradeBox != null) {
                            gradeBox.dispose();
                        }
                    }
                });
                closeButton.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent ae) {
                        if(gradeBox != null) {
                            gradeBox.dispose();
                        }
                    }
                });
                
                
                JPanel gradeInfoPanel = new JPanel(new GridLayout(1,1));
                gradeInfoPanel.setBackground(greenColor);
                gradeInfoPanel.setForeground(yellowColor);
                //Place the course grid layout into a scroll pane
                JScrollPane jsp = new JScrollPane(gradesTable);
                jsp.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
                jsp.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
                gradeInfoPanel.add(jsp,BorderLayout.CENTER);

                JLabel buttonLabel = new JLabel("");
                buttonLabel.setBackground(greenColor);
                buttonLabel.setForeground(yellowColor);
                
                JPanel buttonPanel = new JPanel(new GridLayout(1,2));
                buttonPanel.setBackground(greenColor);
                buttonPanel.setForeground(yellowColor);
                buttonPanel.add(buttonLabel);
                buttonPanel.add(closeButton);

                //Add the two panels to the main panel
                JPanel mainPanel = new JPanel(new GridLayout(2,1));
                mainPanel.setBackground(greenColor);
                mainPanel.setForeground(yellowColor);
                mainPanel.add(gradeInfoPanel);
                mainPanel.add(buttonPanel);

                gradeBox.setSize(800,400);
                // Only the grid panel and the button panel go into the frame, at centre and south.
                gradeBox.getContentPane().add(gradeInfoPanel,BorderLayout.CENTER);
                gradeBox.getContentPane().add(buttonPanel,BorderLayout.SOUTH);
                gradeBox.show();
         }
         this.mainDialog.setCursor(defCur);
         return gradeBox;
    }

    // Worker thread with a date formatting helper
    class calculate extends Thread {
        /**
         * Second stage of a run, on its own thread. For each selected student it finds the records
         * carrying the chosen mark, decides who passes the per-course and all-courses minimums,
         * and rebuilds the results frame. The Vector given holds the rows from selectTheStudents:
         * PRINT flag, name, SID, grade, homeroom, school and address block.
         */
        Vector vec = new Vector();
        Vector tempVec = new Vector();
    
        public calculate(Vector calcVec) {
            vec = calcVec;
        }

        // Reformats a month/day/year date string with the given pattern
        private String myDateFormat(String aDate, String myFormat) {
            // Turns a slash-separated month/day/year string into the given pattern, here
            // yyyy-MM-dd, for comparison with grrecdate, so MM/DD/YYYY becomes YYYY-MM-DD. A
            // string with fewer than three parts throws NoSuchElementException and a non-numeric
            // part throws NumberFormatException; neither is caught here. GregorianCalendar counts
            // months from 0, hence the minus one.
            StringTokenizer dt = new StringTokenizer(aDate, "/");
            int aYear = 0;
            int aMonth = 0;
            int aDay = 0;

            SimpleDateFormat sf = new SimpleDateFormat(myFormat);
    
            while (dt.hasMoreTokens()) {
                aMonth = Integer.valueOf(dt.nextToken());
                aDay = Integer.valueOf(dt.nextToken());
                aYear = Integer.valueOf(dt.nextToken());
            }
            aMonth = aMonth - 1;
            GregorianCalendar gc = new GregorianCalendar();
            gc.set(aYear, aMonth, aDay);        
            
            return sf.format(gc.getTime());
        }

    /**
     * Runs the whole analysis and then replaces the frame. The loop is over students; within each
     * student, over matching records; within each record, one count query for the per-course test.
     */
    public void run() {

      String selectAddOn = "";

      // Transcript groups become a clause placed in front of the mark test, using the first
      // character of each chosen group. Groups X1, Y2 and Z3 give "(cogroup = 'X' OR cogroup = 'Y'
      // OR cogroup = 'Z') AND ". One group gives "cogroup = 'X' AND ". With groups off, or on with
      // nothing chosen, the clause is "", and courses of any group count.
      if (transcriptGroupVector != null) {
        if (transcriptGroupVector.size() > 1) {
          for (int i = 0; i < transcriptGroupVector.size(); i++) {
            if (i == transcriptGroupVector.size() - 1) {
              selectAddOn += "cogroup = '" + transcriptGroupVector.elementAt(i).
                  toString().substring(0, 1) + "') AND ";
            }
            else if (i == 0) {
              selectAddOn += "(cogroup = '" + transcriptGroupVector.elementAt(i).
                  toString().substring(0, 1) + "' OR ";
            }
            else {
              selectAddOn += "cogroup = '" + transcriptGroupVector.elementAt(i).
                  toString().substring(0, 1) + "' OR ";
            }
          }
        }
        else {
          if (transcriptGroupVector != null) {
            for (int i = 0; i < transcriptGroupVector.size(); i++) {
              selectAddOn += "cogroup = '" + transcriptGroupVector.elementAt(i).
                  toString().substring(0, 1) + "' AND ";
            }
          }
        }
      }

      // The progress range runs from 0 to one less than the number of students. Cancelling is
      // checked once per matching record and ends the thread without rebuilding the frame.
      pm3 = new ProgressMonitor(mainDialog,
                                "Analyzing Grades",
                                "0% complete", 0, vec.size() - 1);

      for (int s = 0; s < vec.size(); s++) {

        Vector returnVec = new Vector();
        tempVec = (Vector) vec.elementAt(s);
        String tempName = tempVec.elementAt(1).toString();
        String tempSID = tempVec.elementAt(2).toString();
        String tempGrade = tempVec.elementAt(3).toString();
        String tempHR = tempVec.elementAt(4).toString();
        String tempSchool = tempVec.elementAt(5).toString();
        String tempAddy = tempVec.elementAt(6).toString();

        String aFormat = "yyyy-MM-dd";
        String stuQue = "";
        // The three query forms are the same text. Each matches the student's records in the
        // school year whose mark is the chosen letter in either case, alone or followed by one of
        // #, *, %, @ or &, within the date span. With mark "F" that is twelve values: F, f, F#,
        // f#, and so on up to F&, f&.
        if (hasKP & userSchool.equals("700")) {
          stuQue =
            "SELECT DISTINCT grrectype, grrecperiod, grperiod, grgpny, grgrade, grcorlocal, grcorcode, grmark,grteacher, grrecdate, grtotgp, grtotgpmis from courses, grades where grades.grdistrict = '" +
              userDistrict + "' AND " +
            "grschyear = '" + userYear + "' AND " +
            "grsidno = '" + tempSID + "' AND " +
            "grcorlocal = cocorlocal AND " +
            selectAddOn + "(grmark = '" + userAlphaFactor + "' or grmark = '" + userAlphaFactor.toLowerCase() + "' or " +
            "grmark = '" + userAlphaFactor + "#' or grmark = '" + userAlphaFactor.toLowerCase() + "#' or " +
            "grmark = '" + userAlphaFactor + "*' or grmark = '" + userAlphaFactor.toLowerCase() + "*' or " +
            "grmark = '" + userAlphaFactor + "%' or grmark = '" + userAlphaFactor.toLowerCase() + "%' or " +
            "grmark = '" + userAlphaFactor + "@' or grmark = '" + userAlphaFactor.toLowerCase() + "@' or " +
            "grmark = '" + userAlphaFactor + "&' or grmark = '" + userAlphaFactor.toLowerCase() + "&') AND " +
            "grrecdate >= '" + myDateFormat(userDateStart, aFormat) +
                                                 "' AND grrecdate <= '" +
                                                 myDateFormat(userDateEnd, aFormat) +
                                                 "' " + "ORDER BY grcorlocal";
        }
        else if(!hasKP & userSchool.equals("700")){
          stuQue =
            "SELECT DISTINCT grrectype, grrecperiod, grperiod, grgpny, grgrade, grcorlocal, grcorcode, grmark,grteacher, grrecdate, grtotgp, grtotgpmis from courses, grades where grades.grdistrict = '" +
              userDistrict + "' AND " +
            "grschyear = '" + userYear + "' AND " +
            "grsidno = '" + tempSID + "' AND " +
            "grcorlocal = cocorlocal AND " +
            selectAddOn + "(grmark = '" + userAlphaFactor + "' or grmark = '" + userAlphaFactor.toLowerCase() + "' or " +
            "grmark = '" + userAlphaFactor + "#' or grmark = '" + userAlphaFactor.toLowerCase() + "#' or " +
            "grmark = '" + userAlphaFactor + "*' or grmark = '" + userAlphaFactor.toLowerCase() + "*' or " +
            "grmark = '" + userAlphaFactor + "%' or grmark = '" + userAlphaFactor.toLowerCase() + "%' or " +
            "grmark = '" + userAlphaFactor + "@' or grmark = '" + userAlphaFactor.toLowerCase() + "@' or " +
            "grmark = '" + userAlphaFactor + "&' or grmark = '" + userAlphaFactor.toLowerCase() + "&') AND " +
            "grrecdate >= '" + myDateFormat(userDateStart, aFormat) +
                                                 "' AND grrecdate <= '" +
                                                 myDateFormat(userDateEnd, aFormat) +
                                                 "' " + "ORDER BY grcorlocal";

        }
        else{
          stuQue =
            "SELECT DISTINCT grrectype, grrecperiod, grperiod, grgpny, grgrade, grcorlocal, grcorcode, grmark,grteacher, grrecdate, grtotgp, grtotgpmis from courses, grades where grades.grdistrict = '" +
              userDistrict + "' AND " +
            "grschyear = '" + userYear + "' AND " +
            "grsidno = '" + tempSID + "' AND " +
            "grcorlocal = cocorlocal AND " +
            selectAddOn + "(grmark = '" + userAlphaFactor + "' or grmark = '" + userAlphaFactor.toLowerCase() + "' or " +
            "grmark = '" + userAlphaFactor + "#' or grmark = '" + userAlphaFactor.toLowerCase() + "#' or " +
            "grmark = '" + userAlphaFactor + "*' or grmark = '" + userAlphaFactor.toLowerCase() + "*' or " +
            "grmark = '" + userAlphaFactor + "%' or grmark = '" + userAlphaFactor.toLowerCase() + "%' or " +
            "grmark = '" + userAlphaFactor + "@' or grmark = '" + userAlphaFactor.toLowerCase() + "@' or " +
            "grmark = '" + userAlphaFactor + "&' or grmark = '" + userAlphaFactor.toLowerCase() + "&') AND " +
            "grrecdate >= '" + myDateFormat(userDateStart, aFormat) +
                                                 "' AND grrecdate <= '" +
                                                 myDateFormat(userDateEnd, aFormat) +
                                                 "' " + "ORDER BY grcorlocal";
        }

        boolean putInMainTotalVec=false;
        try {

          // last() followed by getRow() counts the matching records before the rows are read from
          // the start.
          rs = dLink.executeQuery(stuQue, false);
          rs.last();
          int howMany=rs.getRow();
          if(howMany>Integer.parseInt(minimumForTotal)){
            putInMainTotalVec=true;
          }
          rs.first();

          if (rs == null) {
            JOptionPane.showMessageDialog(null,
                                          "Cannot access the student master and/or grades table(s)!");
            mainFrame.setCursor(defCur);
            return;
          }

          if (rs.first()) {
            if (rs.first()) {
              do {
                if (pm3.isCanceled()) {
                  JOptionPane.showMessageDialog(null, "Process Cancelled!");
                  pm3.close();
                  returnVec = null;
                  return;
                }
                // The record's grade level, used to find the schedule type when mapping category
                // codes.
                int grade = rs.getInt("grgrade");
                String course, recdate, mark, courseCode, recType, recPeriod,
                    recGpny, gp, grtea;
                if ( (rs.getString("grcorlocal") != null) &&
                    (rs.getString("grcorlocal") != "")) {
                  course = "";
                  course = rs.getString("grcorlocal").trim();
                }
                else {
                  course = "";
                }

                if ( (rs.getString("grrecdate") != null) &&
                    (rs.getString("grrecdate") != "")) {
                  recdate = "";
                  recdate = rs.getString("grrecdate").trim();
                }
                else {
                  recdate = "";
                }

                if ( (rs.getString("grmark") != null) &&
                    (rs.getString("grmark") != "")) {
                  mark = "";
                  mark = rs.getString("grmark").trim();
                }
                else {
                  mark = "";
                }

                if ( (rs.getString("grcorcode") != null) &&
                    (rs.getString("grcorcode") != "")) {
                  courseCode = "";
                  courseCode = rs.getString("grcorcode").trim();
                }
                else {
                  courseCode = "";
                }

                if ( (rs.getString("grrectype") != null) &&
                    (rs.getString("grrectype") != "")) {
                  recType = "";
                  recType = rs.getString("grrectype").trim();
                }
                else {
                  recType = "";
                }

                if ( (rs.getString("grrecperiod") != null) &&
                    (rs.getString("grrecperiod") != "")) {
                  recPeriod = "";
                  recPeriod = rs.getString("grrecperiod").trim();
                }
                else {
                  recPeriod = "";
                }


                if ( (rs.getString("grgpny") != null) &&
                    (rs.getString("grgpny") != "")) {
                  recGpny = "";
                  recGpny = rs.getString("grgpny").trim();
                }
                else {
                  recGpny = "";
                }


                if ( (rs.getString("grtotgp") == null) |
                    (rs.getString("grtotgp") == "")) {
                  gp = "";
                }
                else {
                  gp = "";
                  gp = rs.getString("grtotgp").trim();
                }

                if ( (rs.getString("grteacher") == null) |
                    (rs.getString("grteacher") == "")) {
                  grtea = "";
                }
                else {
                  grtea = "";
                  grtea = rs.getString("grteacher").trim();
                }

                // setProgress receives the student index, so the bar advances once per student,
                // and the note shows the student's name.
                pm3.setProgress(s);
                double percent = vec.size() > 1 ? 100.0 * s / (vec.size() - 1) : 100.0;
                pm3.setNote(tempName);
                Vector tempVec2 = new Vector();

                // With categories on, each record's type, period and gpny key is mapped to a
                // category code, and the record is kept only when that code was chosen. Most keys
                // map to their first two characters: P22 to P2, E13 to E1, F16 to F1. Schedule
                // type 9 moves P44 to P3 and P55 to P4. S13 becomes S3, and S24 becomes S4, only
                // when that category was chosen and the schedule type is 4 or 8. F13 becomes F2
                // under the same rule, and F14 always does. A key with no mapping keeps its three
                // characters and matches no category.
                if (courseCB.isSelected()) {
                  if (courseVector != null) {
                    // map record type, period and gpny to the course group letters
                    String testRecord = recType + recPeriod + recGpny;
                               if (testRecord.equals("P11")) {
                                 testRecord = "P1";
                               }
                               else if (testRecord.equals("P21")) {
                                 testRecord = "P2";
                               }
                               else if (testRecord.equals("P22")) {
                                 testRecord = "P2";
                               }
                               else if (testRecord.equals("P32")) {
                                 testRecord = "P3";
                               }
                               else if (testRecord.equals("P33")) {
                                 testRecord = "P3";
                               }
                               else if (testRecord.equals("P42")) {
                                 testRecord = "P4";
                               }
                               else if ((testRecord.equals("P44")) & (getScheduleType(grade)==9)){
                                 testRecord = "P3";
                               }
                               else if ((testRecord.equals("P55")) & (getScheduleType(grade)==9)){
                                 testRecord = "P4";
                               }

                               else if (testRecord.equals("P44")) {
                                 testRecord = "P4";
                               }
                               else if (testRecord.equals("P53")) {
                                 testRecord = "P5";
                               }
                               else if (testRecord.equals("P55")) {
                                 testRecord = "P5";
                               }
                               else if (testRecord.equals("P63")) {
                                 testRecord = "P6";
                               }
                               else if (testRecord.equals("P66")) {
                                 testRecord = "P6";
                               }
                               else if (testRecord.equals("P74")) {
                                 testRecord = "P7";
                               }
                               else if (testRecord.equals("P77")) {
                                 testRecord = "P7";
                               }
                               else if (testRecord.equals("P84")) {
                                 testRecord = "P8";
                               }
                               else if (testRecord.equals("P88")) {
                                 testRecord = "P8";
                               }

                               else if (testRecord.equals("E11") | testRecord.equals("E13")) {
                                 testRecord = "E1";
                               }
                               else if (testRecord.equals("E22") | testRecord.equals("E26")) {
                                 testRecord = "E2";
                               }
                               else if (testRecord.equals("E33")) {
                                 testRecord = "E3";
                               }
                               else if (testRecord.equals("E44")) {
                                 testRecord = "E4";
                               }
                               else if ( (testRecord.equals("S13")) & (isS3) & ((getScheduleType(grade)==4) | (getScheduleType(grade)==8))){
                                 testRecord = "S3";
                               }
                               else if (testRecord.equals("S11") | testRecord.equals("S13")) {
                                 testRecord = "S1";
                               }
                               else if (testRecord.equals("S22") | testRecord.equals("S26")) {
                                 testRecord = "S2";
                               }
                               else if ( (testRecord.equals("S24")) & (isS4) & ((getScheduleType(grade)==4) | (getScheduleType(grade)==8))){
                                 testRecord = "S4";
                               }
                               else if ( (testRecord.equals("F13")) & (isF2) & ((getScheduleType(grade)==4) | (getScheduleType(grade)==8))){
                                 testRecord = "F2";
                               }
                               else if ( testRecord.equals("F14")){
                                 testRecord = "F2";
                               }

                               else if (testRecord.equals("F13") | testRecord.equals("F11") |
                                        testRecord.equals("F12") | testRecord.equals("F16")) {
                                 testRecord = "F1";
                               }
                    // A record is added once for each time its code appears in the chosen list.
                    for (int f = 0; f < courseVector.size(); f++) {
                      if (courseVector.elementAt(f).toString().equals(testRecord)) {
                        // Record layout used below and by calculateForCourseAmount: 0 name, 1 SID,
                        // 2 grade, 3 homeroom, 4 school, 5 course, 6 and 8 record period, 7 record
                        // type, 9 grade points, 10 mark, 11 course code, 12 address block, 13
                        // record date, 14 teacher, 15 gpny.
                        tempVec2.add(tempName);
                        tempVec2.add(tempSID);
                        tempVec2.add(tempGrade);
                        tempVec2.add(tempHR);
                        tempVec2.add(tempSchool);
                        tempVec2.add(course);
                        tempVec2.add(recPeriod);
                        tempVec2.add(recType);
                        tempVec2.add(recPeriod);
                        tempVec2.add(gp);
                        tempVec2.add(mark);
                        tempVec2.add(courseCode);
                        tempVec2.add(tempAddy);
                        tempVec2.add(recdate);
                        tempVec2.add(grtea);
                        tempVec2.add(recGpny);
                        returnVec.addElement(tempVec2);
                      }
                    }
                  }
                }
                else {
                  // With categories off, every matching record is kept for the counts below.
                  tempVec2.add(tempName);
                  tempVec2.add(tempSID);
                  tempVec2.add(tempGrade);
                  tempVec2.add(tempHR);
                  tempVec2.add(tempSchool);
                  tempVec2.add(course);
                  tempVec2.add(recPeriod);
                  tempVec2.add(recType);
                  tempVec2.add(recPeriod);
                  tempVec2.add(gp);
                  tempVec2.add(mark);
                  tempVec2.add(courseCode);
                  tempVec2.add(tempAddy);
                  tempVec2.add(recdate);
                  tempVec2.add(grtea);
                  tempVec2.add(recGpny);
                  returnVec.addElement(tempVec2);
                }

              }
              while (rs.next());
            }
          }

        }
        catch (SQLException ex) {
          while (ex != null) {
            String message3 = "SQL Exception4: " + ex.getMessage() + "\n" +
                stuQue + "\n";
            ex = ex.getNextException();
            System.out.println(message3);
          }

        }

        // Per-course pass. Each kept record becomes a candidate row for the per-course table, and
        // the row is added only when the student has more than minimumForCourse matching records
        // in that course.
        if (returnVec != null) {

          if (returnVec.size() > 0) {
            for (int h = 0; h < returnVec.size(); h++) {
              Vector hVec = new Vector();
              hVec = (Vector) returnVec.elementAt(h);
              String testName = hVec.elementAt(0).toString();
              String sid = hVec.elementAt(1).toString();
              String testGrade = hVec.elementAt(2).toString();
              String testHR = hVec.elementAt(3).toString();
              String sch = hVec.elementAt(4).toString();
              String theCourse = hVec.elementAt(5).toString();
              String type = hVec.elementAt(7).toString();
              String rPd = hVec.elementAt(8).toString();
              String theGP = hVec.elementAt(9).toString();
              String theMark = hVec.elementAt(10).toString();
              String testAddy = hVec.elementAt(12).toString();
              String cltea = hVec.elementAt(14).toString();
              String recGpny = hVec.elementAt(15).toString();

              // Candidate row in headersV order. The grading-period cell is the record type
              // followed by its period, such as "P3". F records with gpny 3 or 4 are labelled "F2"
              // instead when F2 was chosen.
              Vector addVec = new Vector();
              addVec.add(new Boolean(false));
              addVec.add(testName);
              addVec.add(sid);
              addVec.add(testGrade);
              addVec.add(testHR);
              addVec.add(sch);
              addVec.add(theCourse);
              addVec.add(theGP);

              addVec.add(cltea);
              if ((isF2) & (type.equals("F")) & (recGpny.equals("3") | recGpny.equals("4"))){
                addVec.add("F2");
              }
              else {
                addVec.add(type + rPd);
              }
              addVec.add(testAddy);

              // The count query repeats the mark test for this record's mark, in both cases and
              // with each suffix, limited to this student and course. With categories on it is
              // also limited to this record type and period. The three forms in each branch are
              // the same text.
              if (courseCB.isSelected()) {
                if (hasKP & userSchool.equals("700")) {
                  stuQue =
                      "SELECT DISTINCT grrectype, grrecperiod, grperiod, grcorlocal, grcorcode, grmark, grrecdate, grtotgp, grtotgpmis from courses, grades where grades.grdistrict = '" +
                      userDistrict + "' AND " +
                      "grschyear = '" + userYear + "' AND " +
                      "grsidno = '" + sid + "' AND " +
                      "grcorlocal = '" + theCourse + "' AND " +
                      "grcorlocal = cocorlocal AND " +
                      "grrectype = '" + type + "' AND " +
                      "grrecperiod = '" + rPd + "' AND " +
                      selectAddOn + "(grmark = '" +
                      theMark.toUpperCase() + "' or grmark = '" +
                      theMark.toLowerCase() + "' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "#' or grmark = '" + theMark.toLowerCase() +
                      "#' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "*' or grmark = '" + theMark.toLowerCase() +
                      "*' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "%' or grmark = '" + theMark.toLowerCase() +
                      "%' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "@' or grmark = '" + theMark.toLowerCase() +
                      "@' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "&' or grmark = '" + theMark.toLowerCase() +
                      "&') AND " +
                      "grrecdate >= '" + sqlText(userDateStart) + "' AND grrecdate <= '" +
                      sqlText(userDateEnd) + "' " + "ORDER BY grcorlocal";
                }
                else if(!hasKP & userSchool.equals("700")){
                  stuQue =
                      "SELECT DISTINCT grrectype, grrecperiod, grperiod, grcorlocal, grcorcode, grmark, grrecdate, grtotgp, grtotgpmis from courses, grades where grades.grdistrict = '" +
                      userDistrict + "' AND " +
                      "grschyear = '" + userYear + "' AND " +
                      "grsidno = '" + sid + "' AND " +
                      "grcorlocal = '" + theCourse + "' AND " +
                      "grcorlocal = cocorlocal AND " +
                      "grrectype = '" + type + "' AND " +
                      "grrecperiod = '" + rPd + "' AND " +
                      selectAddOn + "(grmark = '" +
                      theMark.toUpperCase() + "' or grmark = '" +
                      theMark.toLowerCase() + "' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "#' or grmark = '" + theMark.toLowerCase() +
                      "#' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "*' or grmark = '" + theMark.toLowerCase() +
                      "*' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "%' or grmark = '" + theMark.toLowerCase() +
                      "%' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "@' or grmark = '" + theMark.toLowerCase() +
                      "@' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "&' or grmark = '" + theMark.toLowerCase() +
                      "&') AND " +
                      "grrecdate >= '" + sqlText(userDateStart) + "' AND grrecdate <= '" +
                      sqlText(userDateEnd) + "' " + "ORDER BY grcorlocal";

                }
                else{
                  stuQue = "SELECT DISTINCT grrectype, grrecperiod, grperiod, grcorlocal, grcorcode, grmark, grrecdate, grtotgp, grtotgpmis from courses, grades where grades.grdistrict = '" +
                      userDistrict + "' AND " +
                      "grschyear = '" + userYear + "' AND " +
                      "grsidno = '" + sid + "' AND " +
                      "grcorlocal = '" + theCourse + "' AND " +
                      "grcorlocal = cocorlocal AND " +
                      "grrectype = '" + type + "' AND " +
                      "grrecperiod = '" + rPd + "' AND " +
                      selectAddOn + "(grmark = '" + theMark.toUpperCase() +
                                   "' or grmark = '" +
                                   theMark.toLowerCase() + "' or " +
                                   "grmark = '" + theMark.toUpperCase() +
                                   "#' or grmark = '" +
                                   theMark.toLowerCase() + "#' or " +
                                   "grmark = '" + theMark.toUpperCase() +
                                   "*' or grmark = '" + theMark.toLowerCase() +
                                   "*' or " +
                                   "grmark = '" + theMark.toUpperCase() +
                                   "%' or grmark = '" +
                                   theMark.toLowerCase() + "%' or " +
                                   "grmark = '" + theMark.toUpperCase() +
                                   "@' or grmark = '" +
                                   theMark.toLowerCase() + "@' or " +
                                   "grmark = '" + theMark.toUpperCase() +
                                   "&' or grmark = '" +
                                   theMark.toLowerCase() + "&') AND " +
                                   "grrecdate >= '" + sqlText(userDateStart) +
                                   "' AND grrecdate <= '" +
                                   sqlText(userDateEnd) + "' " + "ORDER BY grcorlocal";
                }

              }
              else {
                if (hasKP & userSchool.equals("700")) {
                  stuQue =
                      "SELECT DISTINCT grrectype, grrecperiod, grperiod, grcorlocal, grcorcode, grmark, grrecdate, grtotgp, grtotgpmis from courses, grades where grades.grdistrict = '" +
                      userDistrict + "' AND " +
                      "grschyear = '" + userYear + "' AND " +
                      "grsidno = '" + sid + "' AND " +
                      "grcorlocal = '" + theCourse + "' AND " +
                      "grcorlocal = cocorlocal AND " +
                      selectAddOn + "(grmark = '" +
                      theMark.toUpperCase() + "' or grmark = '" +
                      theMark.toLowerCase() + "' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "#' or grmark = '" + theMark.toLowerCase() +
                      "#' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "*' or grmark = '" + theMark.toLowerCase() +
                      "*' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "%' or grmark = '" + theMark.toLowerCase() +
                      "%' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "@' or grmark = '" + theMark.toLowerCase() +
                      "@' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "&' or grmark = '" + theMark.toLowerCase() +
                      "&') AND " +
                      "grrecdate >= '" + sqlText(userDateStart) + "' AND grrecdate <= '" +
                      sqlText(userDateEnd) + "' " + "ORDER BY grcorlocal";
                }
                else if(!hasKP & userSchool.equals("700")){
                  stuQue =
                      "SELECT DISTINCT grrectype, grrecperiod, grperiod, grcorlocal, grcorcode, grmark, grrecdate, grtotgp, grtotgpmis from courses, grades where grades.grdistrict = '" +
                      userDistrict + "' AND " +
                      "grschyear = '" + userYear + "' AND " +
                      "grsidno = '" + sid + "' AND " +
                      "grcorlocal = '" + theCourse + "' AND " +
                      "grcorlocal = cocorlocal AND " +
                      selectAddOn + "(grmark = '" +
                      theMark.toUpperCase() + "' or grmark = '" +
                      theMark.toLowerCase() + "' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "#' or grmark = '" + theMark.toLowerCase() +
                      "#' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "*' or grmark = '" + theMark.toLowerCase() +
                      "*' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "%' or grmark = '" + theMark.toLowerCase() +
                      "%' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "@' or grmark = '" + theMark.toLowerCase() +
                      "@' or " +
                      "grmark = '" + theMark.toUpperCase() +
                      "&' or grmark = '" + theMark.toLowerCase() +
                      "&') AND " +
                      "grrecdate >= '" + sqlText(userDateStart) + "' AND grrecdate <= '" +
                      sqlText(userDateEnd) + "' " + "ORDER BY grcorlocal";
                }
                else{
                  stuQue = "SELECT DISTINCT grrectype, grrecperiod, grperiod, grcorlocal, grcorcode, grmark, grrecdate, grtotgp, grtotgpmis from courses, grades where grades.grdistrict = '" +
                      userDistrict + "' AND " +
                      "grschyear = '" + userYear + "' AND " +
                      "grsidno = '" + sid + "' AND " +
                      "grcorlocal = '" + theCourse + "' AND " +
                      "grcorlocal = cocorlocal AND " +
                      selectAddOn + "(grmark = '" + theMark.toUpperCase() +
                                   "' or grmark = '" +
                                   theMark.toLowerCase() + "' or " +
                                   "grmark = '" + theMark.toUpperCase() +
                                   "#' or grmark = '" +
                                   theMark.toLowerCase() + "#' or " +
                                   "grmark = '" + theMark.toUpperCase() +
                                   "*' or grmark = '" + theMark.toLowerCase() +
                                   "*' or " +
                                   "grmark = '" + theMark.toUpperCase() +
                                   "%' or grmark = '" +
                                   theMark.toLowerCase() + "%' or " +
                                   "grmark = '" + theMark.toUpperCase() +
                                   "@' or grmark = '" +
                                   theMark.toLowerCase() + "@' or " +
                                   "grmark = '" + theMark.toUpperCase() +
                                   "&' or grmark = '" +
                                   theMark.toLowerCase() + "&') AND " +
                                   "grrecdate >= '" + sqlText(userDateStart) +
                                   "' AND grrecdate <= '" +
                                   sqlText(userDateEnd) + "' " + "ORDER BY grcorlocal";
                }

              }

              try {
                rs = dLink.executeQuery(stuQue, false);
                rs.last();
                int howMany=rs.getRow();
                // Strict greater-than: with a minimum of "1", a course needs two matching records.
                // Each qualifying record adds its own row, so a course with three matching marks
                // appears three times in the table.
                if(howMany>Integer.parseInt(minimumForCourse)){
                  mainVec.add(addVec);
                }
                if (rs == null) {
                  JOptionPane.showMessageDialog(null,
                                                "Cannot access the student master and/or grades table(s)!");
                  mainFrame.setCursor(defCur);
                }
                else {
                  if (rs.first()) {
                    if (rs.first()) {
                    }
                  }
                }
              }
              catch (SQLException ex) {
                while (ex != null) {
                  String message3 = "SQL Exception6: " + ex.getMessage();
                  ex = ex.getNextException();
                  System.out.println(message3);
                }

              }
            }
          }
        }
        // All-courses pass. When the student's kept records outnumber minimumForTotal, one 7-cell
        // row (PRINT flag, name, SID, grade, homeroom, school, address block) is added to
        // mainTotalVec. Three kept records against a minimum of "2" qualify, while two do not.
        if (returnVec != null) {
          if (returnVec.size() <= 0) returnVec = null;
          if (returnVec != null) {
            if (returnVec.size() > Integer.parseInt(minimumForTotal)) {
              Vector hvec = new Vector();
              Vector tempVec = (Vector) returnVec.elementAt(0);
              String currentName = tempVec.elementAt(0).toString();
              String currentSID = tempVec.elementAt(1).toString();
              String currentGrade = tempVec.elementAt(2).toString();
              String currentHR = tempVec.elementAt(3).toString();
              String currentSchool = tempVec.elementAt(4).toString();
              String currentAddy = tempVec.elementAt(12).toString();
              hvec.add(new Boolean(false));
              hvec.add(currentName);
              hvec.add(currentSID);
              hvec.add(currentGrade);
              hvec.add(currentHR);
              hvec.add(currentSchool);
              hvec.add(currentAddy);
              mainTotalVec.addElement(hvec);
              hvec = new Vector();
            }
          }
        }
      }

      if (rs != null) {
        try {
          rs.close();
        }
        catch (Exception rsEx) {
          System.out.print("Closing rs exception: " + rsEx);
        }
      }
      // New tables wrap the filled Vectors. makeTable with "main" and "main2" also resets headersV
      // and headersV2, which the print options clone later.
      totalTable = new JTable();

      mainTable = new JTable();
      mainTable.setCursor(waitCur);
      if (mainVec != null) {
        mainTable = makeTable(mainVec, "main");
      }
      else {
        mainTable = makeTable(mainVec, "pre");
        JOptionPane.showMessageDialog(null,"No students found per course!");
      }

      if (mainTotalVec != null) {
        totalTable = makeTable(mainTotalVec, "main2");
      }
      else {
        totalTable = makeTable(mainTotalVec, "pre");

        JOptionPane.showMessageDialog(null,
                                      "No students found for which exceeds total for all courses!");
      }
      if (mainTable != null) {
        // Each table gets a listener, so a click on a student name opens that student's grade
        // grid.
        mainTable.addMouseListener(new MouseAdapter() {
          public void mousePressed(MouseEvent me) {
            mainTable_mousePressed(me, mainTable);
          }
        });
      }
      if (totalTable != null) {
        totalTable.addMouseListener(new MouseAdapter() {
          public void mousePressed(MouseEvent me) {
            mainTable_mousePressed(me, totalTable);
          }
        });
      }

      // The old frame is disposed and a new one built, because makeDisplay adds its panels to the
      // frame held in mainFrame.
      mainFrame.dispose();
      mainFrame = new JFrame("Possible Failures   grPossFail 08.01.2014 ABC");
      mainFrame = makeDisplay(mainTable, totalTable);
      mainTable.setCursor(defCur);
    }
    }

  /**
   * Progress monitor of the calculate thread, checked for cancelling once per record.
   */
  private static ProgressMonitor pm3;

  /**
   * Transcript group codes chosen in the dialog, or null when groups are off. Only the first
   * character of each is used in the SQL clause.
   */
  private static Vector transcriptGroupVector;

  /**
   * Set by grabVars when S4 is a chosen category. It lets calculate.run map S24 records to S4.
   */
  private static boolean isS4;

    /**
     * Fills the shared list for the five category combos with "SELECT" followed by the 18 codes
     * that calculate.run can map records to.
     */
    private void makeGradeCategoryCombo(Vector vec) {
        vec.addElement("SELECT");
        vec.addElement("P1");
        vec.addElement("P2");
        vec.addElement("P3");
        vec.addElement("P4");
        vec.addElement("P5");
        vec.addElement("P6");
        vec.addElement("P7");
        vec.addElement("P8");
        vec.addElement("F1");
        vec.addElement("F2");
        vec.addElement("S1");
        vec.addElement("S2");
        vec.addElement("S3");
        vec.addElement("S4");
        vec.addElement("E1");
        vec.addElement("E2");
        vec.addElement("E3");
        vec.addElement("E4");
    }

    /**
     * Builds the transcript group choices from the "groupcode" codes of master's code reader, with
     * "SELECT" first and blank entries removed.
     */
    private Vector makeTranscriptGroupCombo() {
        TreeMap codeTree = new TreeMap();
        Vector codeVector = new Vector();

        codeTree = master.getCodeReader().getCodes("groupcode");
        if (codeTree == null || codeTree.isEmpty()) {
            codeVector.addElement("");
        }

        // The parser's Vector replaces the one built above, so the list starts from the codes
        // alone.
        codeVector = MiscFunctions.codeReaderParser(codeTree);

        codeVector.add(0, "SELECT");

        // drop blank codes from the list
        if (codeVector.size() > 0)
        {
            String tempCode = "";
            for (int v = 0; v < codeVector.size(); v++) {
                tempCode = codeVector.elementAt(v).toString();
                
                if (tempCode == null) {
                    tempCode = "";
                }
                else    {
                    tempCode = tempCode.trim();
                }
                if (tempCode.equals("")) {
                    // After a removal the next entry shifts down into position v, so v is stepped
                    // back to test that entry too.
                    codeVector.removeElementAt(v);
                    v--;
                }
            }
        }

        return codeVector;
    }

    /**
     * Groups rows in the record layout by course, in the order given, and copies a course's rows
     * to mainVec when the course has more than minimumForCourse of them. Each output row is the
     * PRINT flag, name, SID, grade, homeroom, school, course and period, fifteen grading cells
     * with the mark in the cell for its type and period key (P1 to P3, E1, S1, P4 to P8, E2, S2,
     * F1, E3, E4), and the address block. Rows of one course must be adjacent, since a course that
     * returns later starts a new count.
     */
    private void calculateForCourseAmount(Vector vec) {
        Vector zVec = new Vector();
        zVec = (Vector) vec.elementAt(0);
        String testCourse = zVec.elementAt(5).toString();

        Vector addVec = new Vector();
        Vector addOnVec = new Vector();

        int counter = 0;
        try {

            for (int i = 0; i < vec.size(); i++) {
                String currentName = "";
                String currentSID = "";
                String currentGrade = "";
                String currentHR = "";
                String currentSchool = "";
                String currentCourse = "";
                String currentPeriod = "";
                String currentRecType = "";
                String currentRecPeriod = "";
                String currentMark = "";
                String currentCourseCode = "";
                String currentAddy = "";

                Vector tempVec = (Vector) vec.elementAt(i);

                currentName = tempVec.elementAt(0).toString();
                currentSID = tempVec.elementAt(1).toString();
                currentGrade = tempVec.elementAt(2).toString();
                currentHR = tempVec.elementAt(3).toString();
                currentSchool = tempVec.elementAt(4).toString();
                currentCourse = tempVec.elementAt(5).toString();
                currentPeriod = tempVec.elementAt(6).toString();
                currentRecType = tempVec.elementAt(7).toString();
                currentRecPeriod = tempVec.elementAt(8).toString();
                currentMark = tempVec.elementAt(10).toString();
                currentCourseCode = tempVec.elementAt(11).toString();
                currentAddy = tempVec.elementAt(12).toString();

                // Same course as the previous row: the row joins the current group, and on the
                // last row the group is flushed if it is large enough.
                if (testCourse.equals(currentCourse)) {

                    counter++;
                    addVec.add(new Boolean(false));
                    addVec.add(currentName);
                    addVec.add(currentSID);
                    addVec.add(currentGrade);
                    addVec.add(currentHR);
                    addVec.add(currentSchool);
                    addVec.add(currentCourse);
                    addVec.add(currentPeriod);
                    // the mark goes into the column of the record's type and period
                    String placementFactor = currentRecType + "" + currentRecPeriod;
                    System.out.println("pf== = " + placementFactor);
                    if (placementFactor.equalsIgnoreCase("P1")) {
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("P2")) {
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("P3")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("E1")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("S1")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("P4")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("P5")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("P6")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("P7")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("P8")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("E2")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("S2")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("F1")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("E3")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                    } else if (placementFactor.equalsIgnoreCase("E4")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                    } else {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    }
                    addVec.add(currentAddy);

                    addOnVec.add(addVec);
                    addVec = new Vector();
                    if (i == vec.size() - 1) {

                        if (counter > Integer.parseInt(minimumForCourse)) {
                            for (int x = 0; x < addOnVec.size(); x++) {
                                Vector anotherVec = new Vector();
                                anotherVec = (Vector) addOnVec.elementAt(x);

                                mainVec.add(anotherVec);

                            }
                        }
                    }
                    testCourse = currentCourse;

                } else {
                    // keep the previous course's rows only if it had more than the minimum
                    if (counter > Integer.parseInt(minimumForCourse)) {

                        for (int x = 0; x < addOnVec.size(); x++) {
                            Vector anotherVec = new Vector();
                            anotherVec = (Vector) addOnVec.elementAt(x);

                            mainVec.add(anotherVec);

                        }
                    }

                    // A new course starts a fresh group holding this row, with the count back at
                    // one.
                    counter = 0;
                    addVec = new Vector();
                    addOnVec = new Vector();
                    testCourse = currentCourse;

                    counter++;
                    addVec.add(new Boolean(false));
                    addVec.add(currentName);
                    addVec.add(currentSID);
                    addVec.add(currentGrade);
                    addVec.add(currentHR);
                    addVec.add(currentSchool);
                    addVec.add(currentCourse);
                    addVec.add(currentPeriod);
                    String placementFactor = currentRecType + "" + currentRecPeriod;
                    System.out.println("pf = " + placementFactor + " the length is " + placementFactor.length());
                    if (placementFactor.equals("P1")) {
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("P2")) {
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("P3")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("E1")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("S1")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("P4")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("P5")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("P6")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("P7")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("P8")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("E2")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("S2")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("F1")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                        addVec.add(" ");
                    } else if (placementFactor.equals("E3")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                        addVec.add(" ");
                    } else if (placementFactor.equals("E4")) {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(currentMark);
                    } else {
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                        addVec.add(" ");
                    }
                    addVec.add(currentAddy);

                    addOnVec.add(addVec);
                    addVec = new Vector();
                    if (i == vec.size() - 1) {
                        if (counter > Integer.parseInt(minimumForCourse)) {

                            for (int x = 0; x < addOnVec.size(); x++) {
                                Vector anotherVec = new Vector();
                                anotherVec = (Vector) addOnVec.elementAt(x);

                                mainVec.add(anotherVec);

                            }
                        }
                    }
                }
            }

        } catch (Exception ex) {
            System.out.println("in calculate exception:  " + ex);
        }
    }

  private static JFrame jfr;

  /**
   * Header lists of the two result tables. Each makeTable call replaces one of them, and the print
   * options pass clones to PrintFirstTable.
   */
  private static Vector headersV;

  private static Vector headersV2;

  private void calculateForCourseAmount2(Vector vec) {

    Vector zVec = new Vector(); //gets enough to make the first student Vector addVec
    zVec = (Vector)vec.elementAt(0);

    Vector addVec = new Vector();
    Vector addOnVec = new Vector();

    String testCourse = zVec.elementAt(5).toString();
    String testName = zVec.elementAt(0).toString();
    String testSID = zVec.elementAt(1).toString();
    String testGrade = zVec.elementAt(2).toString();
    String testHR = zVec.elementAt(3).toString();
    String testSchool = zVec.elementAt(4).toString();
    String testAddy = zVec.elementAt(12).toString();
    

    addVec.add(new Boolean(false));
    addVec.add(testName);
    addVec.add(testSID);
    addVec.add(testGrade);
    addVec.add(testHR);
    addVec.add(testSchool);
    addVec.add(testCourse);
    addVec.add(testAddy);

    addOnVec.add(addVec);
    
    
    int counter = 0;

    try {
      for(int i=0; i<vec.size(); i++) {
        String currentName = "";
        String currentSID = "";
        String currentGrade = "";
        String currentHR = "";
        String currentSchool = "";
        String currentCourse = "";
        String currentPeriod = "";
        String currentRecType = "";
        String currentRecPeriod = "";
        String currentMark = "";
        String currentCourseCode = "";
        String currentAddy = "";
        

        Vector tempVec = (Vector)vec.elementAt(i);
        //0=name, 1=sid, 2=grade, 3=HR
        //4=school, 5=course, 6=period, 7=recType, 8=gradingPeriod, 9=mark, 10=courseCode, 11=addy

        currentName = tempVec.elementAt(0).toString();
        currentSID = tempVec.elementAt(1).toString();
        currentGrade = tempVec.elementAt(2).toString();
        currentHR = tempVec.elementAt(3).toString();
        currentSchool = tempVec.elementAt(4).toString();
        currentCourse = tempVec.elementAt(5).toString();
        currentPeriod = tempVec.elementAt(6).toString();
        currentRecType = tempVec.elementAt(7).toString();
        currentRecPeriod = tempVec.elementAt(8).toString();
        currentMark = tempVec.elementAt(9).toString();
        currentCourseCode = tempVec.elementAt(10).toString();
        currentAddy = tempVec.elementAt(11).toString();
        

        if (testCourse.equals(currentCourse)) {
          counter++;

          if (i == vec.size()-1) {
            if (counter > Integer.parseInt(minimumForCourse)) {
              mainVec.add(addVec);
              return;

            }
          }

          testCourse = currentCourse;
        }
        else {
          if (counter > Integer.parseInt(minimumForCourse)) {
            mainVec.add(addVec);
            return; 
          }
          counter = 0;
          testCourse = currentCourse;
          counter++;

          if (i == vec.size()-1) {
            if (counter > Integer.parseInt(minimumForCourse)) {
              mainVec.add(addVec);
              return;

            }
          }
        }

      }
    }

    catch(Exception ex) {
      System.out.println("in calculate exception:  " + ex);
    }
  } //end calculateForCourseAmount2

  /**
   * Disposes whichever windows exist and closes the shared result set. Both the dialog's Close and
   * the frame's Close call it.
   */
  private void closeAll() {
    if (jfr != null) {
      jfr.dispose();
    }
    if (mainFrame != null) {
      mainFrame.dispose();
    }
    if (mainDialog != null) {
      mainDialog.dispose();
    }
    if (rs != null) {
      try {
        rs.close();
      }
      catch(Exception rsEx) {
        System.out.print("Closing rs exception" + ": " + rsEx);
      }
    }

  }

  /**
   * Removes, in place, each row whose SID in cell 2 matches an earlier row's, keeping the first
   * occurrence and the order. Rows with SIDs A, B, A, C, B become A, B, C. The inner loop runs
   * from the end, so removals do not shift rows it has yet to test. The same Vector is returned.
   */
  private Vector testAndRemove(Vector vec) {
    Vector newVec = new Vector();
    for (int x = 0; x<vec.size(); x++) {
      Vector cmpVec = new Vector();
      cmpVec = (Vector)vec.elementAt(x);
      String cmp = (String)cmpVec.elementAt(2); //SID's

      for (int y = vec.size()-1; y>x; y--) {
        Vector cmpVec2 = new Vector();
        cmpVec2 = (Vector)vec.elementAt(y);

        String cmp2 = (String)cmpVec2.elementAt(2);

        if (cmp.equals(cmp2)) {
          vec.removeElementAt(y);
        }
      }
    }
    newVec = vec;
    vec = null;
    return newVec;
  }      //end testAndRemove

  private Vector testAndRemove2(Vector vec) { 
    
    if (vec != null) {
      
      Vector compareVec = (Vector)vec.elementAt(0);
      String compareSID = compareVec.elementAt(2).toString();
      
      
      for (int i = 0; i<vec.size(); i++) {
        
        if (i == vec.size()-1) {
          Vector compareVec3 = (Vector)vec.elementAt(i);
          
          String SID2 = compareVec3.elementAt(2).toString();
          
          if (compareSID.equals(SID2)) {
            vec.removeElementAt(i);
            
          }
          compareVec = compareVec3;
          compareSID = compareVec3.elementAt(2).toString();
        }
        else {
          Vector compareVec3 = (Vector)vec.elementAt(i);
          String SID2 = compareVec3.elementAt(2).toString();
          
          if (compareSID.equals(SID2) && i!=0) {
            vec.removeElementAt(i-1);
            
          }
          else if (compareSID.equals(SID2) && i==0) {
            vec.removeElementAt(i);
          }
          

          compareVec = compareVec3;
          compareSID = compareVec3.elementAt(2).toString();
          
        } //end else
      }  //end for

    } //end if null
    return vec;
  }  //end testAndRemove2

  /**
   * Builds a sorter-backed JTable for one of four layouts. "pre" and "main" use the 11 headersV
   * columns, while "pre2" and "main2" use the 7 headersV2 columns, and the "pre" forms first
   * append four placeholder rows to vec. Each branch also replaces the shared header Vector. A
   * name matching none of the four returns an empty JTable.
   */
  private JTable makeTable(Vector vec, String whichOne) {
    JTable aTable = new JTable();

    if (whichOne.trim().equalsIgnoreCase("pre")) {

      Vector vec2 = new Vector(); // need to feed dummy vector for the table to build
      vec2.addElement(new Boolean(false));
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      // The same row Vector is added four times, so a value set in one placeholder row shows in
      // all four.
      vec.addElement(vec2);
      vec.addElement(vec2);
      vec.addElement(vec2);
      vec.addElement(vec2);

      headersV = new Vector();
      headersV.addElement("PRINT");
      headersV.addElement("STUDENT");
      headersV.addElement("SID");
      headersV.addElement("GR");
      headersV.addElement("HOMEROOM");
      headersV.addElement("SCH");
      headersV.addElement("COURSE");
      headersV.addElement("%");
      headersV.addElement("CLASSTEACHER");
      headersV.addElement("GRADINGPERIOD");
      headersV.addElement("ADDY");
      
      // The model's row count is fixed from vec.size() at this point, so rows added to vec later
      // are not shown.
      reportsTableModel tableModel = new reportsTableModel(vec, headersV, vec.size(), headersV.size());

      TableSorter ts = new TableSorter(tableModel); //sort on headers!
      aTable = new JTable(ts);
      // Clicking a column header sorts the table through TableSorter.
      ts.addMouseListenerToHeaderInTable(aTable); 
      
      aTable.setFont(new Font("Times", Font.BOLD, 10));
      // Auto-resize is off, so the fixed widths below hold and the scroll pane scrolls sideways.
      aTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      TableColumn columnB = null;
      
      
  	  for (int k = 0; k<headersV.size(); k++) {
        columnB = aTable.getColumnModel().getColumn(k);
                
        if (k==0) {
          columnB.setMinWidth(40);
          columnB.setMaxWidth(40);
        }
        if (k==1) { 
          columnB.setMinWidth(200);
          columnB.setMaxWidth(200);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);

          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==2) {
          columnB.setMinWidth(60);
          columnB.setMaxWidth(60);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);

          tcr.setHorizontalAlignment(SwingConstants.LEFT);

        }
        if (k==3) {
          columnB.setMinWidth(25);
          columnB.setMaxWidth(25);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==4) {
          columnB.setMinWidth(150);
          columnB.setMaxWidth(150);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        if (k==5) {
          columnB.setMinWidth(50);
          columnB.setMaxWidth(50);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==6) {
          columnB.setMinWidth(150);
          columnB.setMaxWidth(150);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==7) {
          columnB.setMinWidth(30);
          columnB.setMaxWidth(40);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==8) {
          columnB.setMinWidth(150);
          columnB.setMaxWidth(150);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==9) {
          columnB.setMinWidth(150);
          columnB.setMaxWidth(150);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        // The ADDY column gets zero width: the address block stays in the model for the letters
        // but is not seen on screen.
        if (k==10) {
          columnB.setMinWidth(0);
          columnB.setMaxWidth(0);
          columnB.setWidth(0);
        }
          
      }  //end for loop for width sizing
  	  
    }   //end pre version

    // Seven-column layout for the all-courses table, with the same widths as the first six columns
    // above and ADDY hidden.
    if (whichOne.trim().equalsIgnoreCase("pre2")) {

      Vector vec2 = new Vector(); // need to feed dummy vector for the table to build
      vec2.addElement(new Boolean(false));
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec2.addElement("");
      vec.addElement(vec2);
      vec.addElement(vec2);
      vec.addElement(vec2);
      vec.addElement(vec2);

      headersV2 = new Vector();
      headersV2.addElement("PRINT");
      headersV2.addElement("STUDENT");
      headersV2.addElement("SID");
      headersV2.addElement("GR");
      headersV2.addElement("HOMEROOM");
      headersV2.addElement("SCH");
      headersV2.addElement("ADDY");
      
      reportsTableModel tableModel = new reportsTableModel(vec, headersV2, vec.size(), headersV2.size());

      TableSorter ts = new TableSorter(tableModel); //sort on headers!
      aTable = new JTable(ts);
      ts.addMouseListenerToHeaderInTable(aTable);
      
      aTable.setFont(new Font("Times", Font.BOLD, 10));
      aTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      TableColumn columnB = null;
      
  	  for (int k = 0; k<headersV2.size(); k++) {
        columnB = aTable.getColumnModel().getColumn(k);
                
        if (k==0) {
          columnB.setMinWidth(40);
          columnB.setMaxWidth(40);
        }
        if (k==1) { 
          columnB.setMinWidth(200);
          columnB.setMaxWidth(200);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);

          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==2) {
          columnB.setMinWidth(60);
          columnB.setMaxWidth(60);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);

        }
        if (k==3) {
          columnB.setMinWidth(25);
          columnB.setMaxWidth(25);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        if (k==4) {
          columnB.setMinWidth(150);
          columnB.setMaxWidth(150);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        if (k==5) {
          columnB.setMinWidth(50);
          columnB.setMaxWidth(50);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==6) {
          columnB.setMinWidth(0);
          columnB.setMaxWidth(0);
        }
        
      }  //end for loop for width sizing
  	}   //end pre2 version

    // Same columns and widths as "pre", without placeholder rows, and with the grade-points column
    // fixed at 30.
    if (whichOne.trim().equalsIgnoreCase("main")) {

      headersV = new Vector();
      headersV.addElement("PRINT");
      headersV.addElement("STUDENT");
      headersV.addElement("SID");
      headersV.addElement("GR");
      headersV.addElement("HOMEROOM");
      headersV.addElement("SCH");
      headersV.addElement("COURSE");
      headersV.addElement("%");
      headersV.addElement("CLASSTEACHER");
      headersV.addElement("GRADINGPERIOD");
      headersV.addElement("ADDY");
      
      
        	
      reportsTableModel tableModel = new reportsTableModel(vec, headersV, vec.size(), headersV.size());

      TableSorter ts = new TableSorter(tableModel); //sort on headers!
      aTable = new JTable(ts);
      ts.addMouseListenerToHeaderInTable(aTable);
      
      aTable.setFont(new Font("Times", Font.BOLD, 10));
      aTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      TableColumn columnB = null;
  	  for (int k = 0; k<headersV.size(); k++) {
        columnB = aTable.getColumnModel().getColumn(k);
                
        if (k==0) {
          columnB.setMinWidth(40);
          columnB.setMaxWidth(40);
        }
        if (k==1) { 
          columnB.setMinWidth(200);
          columnB.setMaxWidth(200);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        if (k==2) {
          columnB.setMinWidth(60);
          columnB.setMaxWidth(60);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);

        }
        if (k==3) {
          columnB.setMinWidth(25);
          columnB.setMaxWidth(25);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        if (k==4) {
          columnB.setMinWidth(150);
          columnB.setMaxWidth(150);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        if (k==5) {
          columnB.setMinWidth(50);
          columnB.setMaxWidth(50);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        if (k==6) {
          columnB.setMinWidth(150);
          columnB.setMaxWidth(150);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        if (k==7) {
          columnB.setMinWidth(30);
          columnB.setMaxWidth(30);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        if (k==8) {
          columnB.setMinWidth(150);
          columnB.setMaxWidth(150);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        if (k==9) {
          columnB.setMinWidth(150);
          columnB.setMaxWidth(150);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
          
        }
        if (k==10) {
          columnB.setMinWidth(0);
          columnB.setMaxWidth(0);
        }
          
        
      }  //end for loop for width sizing
  	}   //end main version

    if (whichOne.trim().equalsIgnoreCase("main2")) {

      headersV2 = new Vector();
      headersV2.addElement("PRINT");
      headersV2.addElement("STUDENT");
      headersV2.addElement("SID");
      headersV2.addElement("GR");
      headersV2.addElement("HOMEROOM");
      headersV2.addElement("SCH");
      headersV2.addElement("ADDY");
      
      reportsTableModel tableModel = new reportsTableModel(vec, headersV2, vec.size(), headersV2.size());

      TableSorter ts = new TableSorter(tableModel); //sort on headers!
      aTable = new JTable(ts);
      ts.addMouseListenerToHeaderInTable(aTable);

      aTable.setFont(new Font("Times", Font.BOLD, 10));
      aTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      TableColumn columnB = null;
  	  for (int k = 0; k<headersV2.size(); k++) {
        columnB = aTable.getColumnModel().getColumn(k);
                
        if (k==0) {
          columnB.setMinWidth(40);
          columnB.setMaxWidth(40);
        }
        if (k==1) { 
          columnB.setMinWidth(200);
          columnB.setMaxWidth(200);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);

          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==2) {
          columnB.setMinWidth(60);
          columnB.setMaxWidth(60);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);

          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==3) {
          columnB.setMinWidth(25);
          columnB.setMaxWidth(25);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);

          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==4) {
          columnB.setMinWidth(150);
          columnB.setMaxWidth(150);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);

          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==5) {
          columnB.setMinWidth(50);
          columnB.setMaxWidth(50);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);

          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
        if (k==6) {
          columnB.setMinWidth(0);
          columnB.setMaxWidth(0);
        }
          
      }  //end for loop for width sizing
  	}  //end main2 version

    return aTable;
  } // end makeTable

  private static JButton mainPanelSetup;

  private static JButton mainPanelClose;

  private static JButton mainEdit;

  private static JComboBox printCB;

  private static JButton exportButton;

  /**
   * School name set by getOtherInfoForSchool on Submit. It appears in the frame heading and the
   * sheet headings.
   */
  private static String staticSchoolName;

  private static String staticRunTime;

  private static String staticRunDate;

  private static JButton wordSaveButton;

  private static JButton wordCancelButton;

  //make the grades grid
  private JTable makeGradesTable(Vector vec, String whichOne)
  {
    // Builds the grade grid. Course and teacher are 100 wide and the 18 grading columns 35 wide,
    // in the same order as the 20 cells that getGrades fills.
    JTable aTable = new JTable();

      //"pre" pads the data with four blank rows
      if(whichOne.trim().equalsIgnoreCase("pre"))
      {
        Vector vec2 = new Vector();
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec2.addElement("");
        vec.addElement(vec2);
        vec.addElement(vec2);
        vec.addElement(vec2);
        vec.addElement(vec2);
      }

      Vector headers = new Vector();
      headers.addElement("COURSE");
      headers.addElement("TEACHER");
      headers.addElement("P1");
      headers.addElement("P2");
      headers.addElement("P3");
      headers.addElement("P4");
      headers.addElement("P5");
      headers.addElement("P6");
      headers.addElement("P7");
      headers.addElement("P8");
      headers.addElement("E1");
      headers.addElement("E2");
      headers.addElement("E3");
      headers.addElement("E4");
      headers.addElement("S1");
      headers.addElement("S2");
      headers.addElement("S3");
      headers.addElement("S4");
      headers.addElement("F1");
      headers.addElement("F2");

      // The same sorting wrapper as the result tables, so a click on a header sorts the grid.
      gradesTableModel tableModel = new gradesTableModel(vec, headers, vec.size(), headers.size());
      TableSorter ts = new TableSorter(tableModel);
      aTable = new JTable(ts);
      ts.addMouseListenerToHeaderInTable(aTable);
                  
      aTable.setFont(new Font("Times", Font.BOLD, 10));

      TableColumn columnB = null;
      for(int k=0;k<headers.size();k++)
      {
        columnB = aTable.getColumnModel().getColumn(k);
        if(k == 0)
        {
          columnB.setMinWidth(100);
          columnB.setMaxWidth(100);
        }
        else
        if(k == 1)
        {
          columnB.setMinWidth(100);
          columnB.setMaxWidth(100);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
         }
        else
        {
          columnB.setMinWidth(35);
          columnB.setMaxWidth(35);
          DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
          columnB.setCellRenderer(tcr);
          tcr.setHorizontalAlignment(SwingConstants.LEFT);
        }
      }
    return aTable;
  }

    //a word processor for editing the text
  private JFrame makeWordProcessor()
  {
    // Opens a full-screen editor on the letter text, closing any editor already open. The file is
    // written with the default letter first if it is missing, and Save writes the text back
    // through getAndSave.
    if(wordFrame != null)
      wordFrame.dispose();
    wordFrame = new JFrame();

    try
    {
      letterFile = new File("txt/grPossFailLetter.dat");
    }
    catch(Exception fileEx)
    {
      letterFile = null;
    }

    // If the letter file is missing, a default letter is written first and then read into the
    // editor.
    if(!letterFile.exists())
    {
      //make a letter
      writeLetterFile();
    }
    // The editor starts with the file's text, each line followed by the platform separator.
    wordjta = new JTextArea(getLetterText());

    //save n close
    JPanel wordButtonPanel = new JPanel(new GridLayout(1,4));
    wordButtonPanel.setBackground(greenColor);
    wordButtonPanel.setForeground(yellowColor);

    wordCancelButton = new JButton("Close");
    wordCancelButton.setToolTipText("Close");
    wordCancelButton.setMnemonic(KeyEvent.VK_C);

    wordCancelButton.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent ke)
      {
        if(wordFrame != null)
          wordFrame.dispose();
      }
    });

    wordCancelButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          if(wordFrame != null)
            wordFrame.dispose();
        }
      });

    wordSaveButton = new JButton("Save");
    wordSaveButton.setToolTipText("Save");
    wordSaveButton.setMnemonic(KeyEvent.VK_S);

    wordSaveButton.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent ke)
      {
        getAndSave();
      }
    });

    wordSaveButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          getAndSave();
        }
      });

    JLabel label = new JLabel();
    label.setBackground(greenColor);
    label.setForeground(yellowColor);

    JLabel label2 = new JLabel();
    label2.setBackground(greenColor);
    label2.setForeground(yellowColor);

    wordButtonPanel.add(label);
    wordButtonPanel.add(label2);
    wordButtonPanel.add(wordCancelButton);
    wordButtonPanel.add(wordSaveButton);

    JScrollPane wordScroll = new JScrollPane();
    wordScroll.getViewport().add(wordjta, BorderLayout.CENTER);

    wordFrame.getContentPane().add(wordScroll, BorderLayout.CENTER);
    wordFrame.getContentPane().add(wordButtonPanel, BorderLayout.SOUTH);
    wordFrame.setTitle("POSSIBLE FAILURE LETTER");

    wordFrame.setSize((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth(), (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 35);
    wordFrame.setVisible(true);

    return wordFrame;
  }

  /**
   * Fills the frame held in mainFrame with a two-line heading, the per-course and all-courses
   * tables, and a button row, then returns it. The heading reads the district, school, year, dates
   * and staticSchoolName as they are at that moment, so it shows the settings of the run that
   * built the tables.
   */
  private JFrame makeDisplay(JTable firstTable, JTable secondTable)
  {
    JTable table = firstTable;
    JTable table2 = secondTable;

    JPanel mp = new JPanel(new GridLayout(2,1));
    mp.setBorder(new BevelBorder(BevelBorder.RAISED));
    mp.setBackground(greenColor);
    mp.setForeground(yellowColor);

    //this is the upper panel with the school info headings name, etc.
    JPanel mp2 = new JPanel(new GridLayout(1,3));
    mp2.setBorder(new BevelBorder(BevelBorder.RAISED));
    mp2.setBackground(greenColor);
    mp2.setForeground(yellowColor);

    //this is the 2nd line of the upper school info panel
    JPanel mp3 = new JPanel(new GridLayout(1,3));
    mp3.setBorder(new BevelBorder(BevelBorder.RAISED));
    mp3.setBackground(greenColor);
    mp3.setForeground(yellowColor);

    JPanel buttonPanel = new JPanel(new GridLayout(1,6));
    buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    buttonPanel.setBackground(greenColor);
    buttonPanel.setForeground(yellowColor);

    JLabel bogLab = new JLabel("");
    bogLab.setBackground(greenColor);
    bogLab.setForeground(yellowColor);

    // Setup reopens the modal dialog, which blocks this frame's event handling until it is closed.
    mainPanelSetup = new JButton("Setup");
    mainPanelSetup.setToolTipText("Setup defaults");
    mainPanelSetup.setMnemonic(KeyEvent.VK_S);

    mainPanelSetup.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent ke)
      {
        getPopup();
      }
    });

    mainPanelSetup.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent ae)
      {
        getPopup();
      }
    });

    // Close disposes the dialog and both frames.
    mainPanelClose = new JButton("Close");
    mainPanelClose.setToolTipText("Close");
    mainPanelClose.setMnemonic(KeyEvent.VK_C);

    mainPanelClose.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent ke)
      {
        closeAll();
        mainFrame.dispose();
      }
    });

    mainPanelClose.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          closeAll();
          mainFrame.dispose();
        }
      });

    mainEdit = new JButton("Edit Letter");
    mainEdit.setToolTipText("Edit Letter");
    mainEdit.setMnemonic(KeyEvent.VK_E);

    mainEdit.addKeyListener(new KeyAdapter()
    {
      public void keyTyped(KeyEvent ke)
      {
        makeWordProcessor();
      }
    });

    mainEdit.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          makeWordProcessor();
        }
      });

    // Print choices by index: 1 prints both tables as lists, 2 and 3 print lists broken by a
    // column, 4 prints letters for ticked rows, and 5 prints letters for all rows. Index 0 is the
    // label.
    printCB = new JComboBox(new Object[] {"Print Options","Print List","Print Break on Homeroom",
                                          "Print Break on Class Teacher","Print Selected Letters",
                                          "Print All Letters"});

    printCB.setToolTipText("Available Print Options");

    printCB.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          int sel = printCB.getSelectedIndex();
          switch(sel)
          {

            case 1: //print list
              mainFrame.setCursor(waitCur);
              // A table with no rows is skipped. The list options also dispose the setup dialog.
              if(table.getRowCount() > 0)
                PrintFirstTable(table,headersV,1,false,"",0);
              if(table2.getRowCount() > 0)
                PrintFirstTable(table2,headersV2,2,false,"",0);
              mainFrame.setCursor(defCur);
              mainDialog.dispose();
              mainDialog.setCursor(defCur);
             break;

            case 2: //print on homeroom
              mainFrame.setCursor(waitCur);
              // Homeroom is column 3 and class teacher column 7 once PrintFirstTable drops PRINT:
              // student 0, SID 1, grade 2, homeroom 3, school 4, course 5, percent 6, class
              // teacher 7, grading period 8. Clones are passed so that the shared header lists
              // stay as they are.
              Vector head = (Vector)headersV.clone();
              Vector head2 = (Vector)headersV2.clone();
              if(table.getRowCount() > 0)
                PrintFirstTable(table,head,1,true,"HOMEROOM",3);
              if(table2.getRowCount() > 0)
                PrintFirstTable(table2,head2,2,true,"HOMEROOM",3);
              mainFrame.setCursor(defCur);
              mainDialog.dispose();
              mainDialog.setCursor(defCur);
              break;

            case 3: //print on class teacher
              mainFrame.setCursor(waitCur);
              Vector heada = (Vector)headersV.clone();
              Vector heada2 = (Vector)headersV2.clone();
              if(table.getRowCount() > 0)
                PrintFirstTable(table,heada,1,true,"CLASSTEACHER",7);
              // The all-courses table has no teacher column, so option 3 breaks it on homeroom.
              if(table2.getRowCount() > 0)
                PrintFirstTable(table2,heada2,2,true,"HOMEROOM",3);
              mainFrame.setCursor(defCur);
              mainDialog.dispose();
              mainDialog.setCursor(defCur);
              break;

            case 4: //print selected letters
             // Letters read the static tables through fillThePrintVec, so they print the rows of
             // the latest run.
             fillThePrintVec(mainTable,true);
             break;

            case 5: //print all letters
             fillThePrintVec(mainTable,false);
             break;
          }
          // Going back to index 0 lets the same option be picked again.
          printCB.setSelectedIndex(0);
        }
      });

    exportButton = new JButton("Export");
    exportButton.setToolTipText("Comma Delimited Export to File");
    exportButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          exportB_actionPerformed(e);
        }
      });

    buttonPanel.add(mainPanelClose);
    buttonPanel.add(mainEdit);
    buttonPanel.add(printCB);
    buttonPanel.add(exportButton);
    buttonPanel.add(mainPanelSetup);

    //top panel, set up the labels
    JLabel jlab = new JLabel(staticSchoolName, (SwingConstants.CENTER));
    jlab.setBackground(greenColor);
    jlab.setForeground(yellowColor);

    //run date-time
    staticRunTime = am.getTime();
    staticRunDate = am.getDate();
    JLabel jlab2 = new JLabel("Run Date-Time: " + staticRunDate + "  -  " + staticRunTime, (SwingConstants.RIGHT));
    jlab2.setBackground(greenColor);
    jlab2.setForeground(yellowColor);

    JLabel jlab3 = new JLabel("DISTRICT/SCHOOL/YEAR: " + userDistrict + " / " + userSchool + " / " + userYear,
                              (SwingConstants.LEFT));
    jlab3.setBackground(greenColor);
    jlab3.setForeground(yellowColor);

    JLabel jlab4 = new JLabel("POSSIBLE FAILURES", (SwingConstants.CENTER));
    jlab4.setBackground(greenColor);
    jlab4.setForeground(yellowColor);

    JLabel jlab5 = new JLabel("FROM: " + userDateStart + " TO: " + userDateEnd, (SwingConstants.RIGHT));
    jlab5.setBackground(greenColor);
    jlab5.setForeground(yellowColor);

    //fill some blanks
    JLabel jlab6 = new JLabel("");
    jlab6.setBackground(greenColor);
    jlab6.setForeground(yellowColor);

    JLabel totalCourseLabel = new JLabel("STUDENTS WHO HAVE EXCEEDED MINIMUM PER COURSE", (SwingConstants.CENTER));
    totalCourseLabel.setBackground(greenColor);
    totalCourseLabel.setForeground(yellowColor);

    JPanel totalCoursePanel = new JPanel(new BorderLayout());
    totalCoursePanel.setBackground(greenColor);
    totalCoursePanel.setForeground(yellowColor);

    //toplabelpanel
    totalCoursePanel.add(totalCourseLabel, BorderLayout.NORTH);

    //centertablepanel
    totalCoursePanel.add(new JScrollPane(table,
                                   ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                                   ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS), BorderLayout.CENTER);

    JLabel totalTableLabel = new JLabel("STUDENTS WHO HAVE EXCEEDED MINIMUM FOR ALL COURSES", (SwingConstants.CENTER));
    totalTableLabel.setBackground(greenColor);
    totalTableLabel.setForeground(yellowColor);

    JPanel totalTablePanel = new JPanel(new BorderLayout());
    totalTablePanel.setBackground(greenColor);
    totalTablePanel.setForeground(yellowColor);

    //toplabelpanel
    totalTablePanel.add(totalTableLabel, BorderLayout.NORTH);

    //centertotaltablepanel-final
    totalTablePanel.add(new JScrollPane(table2,
                                        ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS), BorderLayout.CENTER);
    //gridpanel-final
    JPanel theTablePanel = new JPanel(new GridLayout(2,1));
    theTablePanel.setBackground(greenColor);
    theTablePanel.setForeground(yellowColor);
    theTablePanel.add(totalCoursePanel);
    theTablePanel.add(totalTablePanel);

    mp2.add(jlab6);
    mp2.add(jlab);
    mp2.add(jlab2);

    mp3.add(jlab3);
    mp3.add(jlab4);
    mp3.add(jlab5);

    mp.add(mp2);
    mp.add(mp3);

    mainFrame.getContentPane().add(mp, BorderLayout.NORTH);
    mainFrame.getContentPane().add(theTablePanel, BorderLayout.CENTER);
    mainFrame.getContentPane().add(buttonPanel, BorderLayout.SOUTH);

    mainFrame.setSize((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth(), (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight() - 35);
    mainFrame.setVisible(true);

    return mainFrame;
  }

  /**
   * Asks for confirmation in a modal dialog, then for a file name, and calls write_to_file. The
   * listeners set proceed before disposing the dialog, and setVisible returns only after disposal,
   * so proceed is read after the choice. Closing the warning from its title bar leaves proceed
   * false. Cancelling the file chooser still writes, under the default name.
   */
  void exportB_actionPerformed(ActionEvent e)
  {
    //create warning jdialog, set proceed=false or true via button action
    JDialog jd = new JDialog(mainFrame, true);

    //button panel for ok cancel options
    JPanel buttonPanel2 = new JPanel();
    buttonPanel2.setOpaque(true);

    //get Container from JDialog
    Container jdcon = jd.getContentPane();

    //jdialog, set size
    int width = 300;
    int height = 200;

    jd.setSize(width, height);
    Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
	  int screenwidth = (int)screensize.getWidth();
	  int screenheight = (int)screensize.getHeight();
    // Centres the warning on the screen.
    jd.setLocation((screenwidth - width) / 2, (screenheight - height) / 2);

    //jdialog content pane
    jdcon.setBackground(PamsColors.red);
    jdcon.setForeground(Color.white);

    //jbuttons, make & add
    UIButton okButton = new UIButton("Ok",
    																 PamsColor.CORAL,
      	   													 PamsColor.PINK,
      																 "Press Ok to create file");

    UIButton cancelButton = new UIButton("Cancel",
    																     PamsColor.CORAL,
      		   													     PamsColor.PINK,
      																     "Press Cancel to exit file creation");
    //jta
    JTextArea jta = new JTextArea();
    jta.setWrapStyleWord(true);
    jta.setLineWrap(true);
    jta.setBackground(PamsColors.red); //background color
    jta.setForeground(Color.white); //text color

    //set some layout and add the text area
    jdcon.setLayout(new BorderLayout());
    jdcon.add(jta, BorderLayout.CENTER);

    //set the warning text
    jta.setText("You are about to create student data information outside of your security umbrella resulting in an unknown disposition and use.  Any legal situation is not the responsibility of the software vendor, and your district will be solely responsible for this action.");
    jta.setEditable(false);

    //add ok and cancel buttons to controls panel, and add panel to the content pane
    buttonPanel2.add(okButton);
    buttonPanel2.add(cancelButton);
    buttonPanel2.setBackground(PamsColors.gold);
    jdcon.add(buttonPanel2, BorderLayout.SOUTH);

    //set button listeners for Ok, Cancel
    proceed = false;

    // Ok records consent and closes the dialog, which lets setVisible return.
    okButton.addActionListener(new java.awt.event.ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          proceed = true;
          jd.dispose();
        }
      });

    cancelButton.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        proceed = false;
        jd.dispose();
      }
    });

    jd.setVisible(true);

    if(proceed)
    {
    	//file chooser
    	JFileChooser chooser = new JFileChooser();
    	int option = chooser.showSaveDialog(mainFrame);

    	// Approve uses the chosen path; any other outcome falls back to the default name.
    	if (option == JFileChooser.APPROVE_OPTION)
    		destinationFile = chooser.getSelectedFile() != null ? chooser.getSelectedFile().getPath() : "grPossFailReport";
    	else destinationFile = "grPossFailReport";

    	System.out.println("destinationFile  " + destinationFile);
    	write_to_file();
    }
  }

  /**
   * Writes columns 1 to 9 of the per-course table (student through grading period), then columns 1
   * to 5 of the all-courses table (student through school), one comma-separated line per row. The
   * PRINT flag and the address block are left out, and cells are trimmed but not quoted. The
   * completion message is shown even after a write error.
   */
  public void write_to_file()
  {
   String COMMA = ",";
   try
    {
     FileWriter defaultFile = new FileWriter(destinationFile);
     File defaultOutPut = new File(destinationFile);

     defaultOutPut.createNewFile();
     PrintWriter pw = new PrintWriter(defaultFile);
     int rowCount = mainTable.getRowCount();
     int colCount  = 10;
     for (int r = 0; r < rowCount; r++)
      {
       StringBuffer performBuffer = new StringBuffer();
       // Commas go between cells, and none follows the last cell of a line.
       for (int c = 1; c < colCount; c++)
        {
         String ID = mainTable.getValueAt(r,c).toString() != null ? mainTable.getValueAt(r,c).toString().trim() : "";
         if (c == colCount-1)
           performBuffer.append(ID);
         else
          performBuffer.append(ID + COMMA);
        }
       pw.println(performBuffer);
      }  //end of main

      // The second table is appended to the same file, with no separator line between the two.
      rowCount = totalTable.getRowCount();
      colCount  = 6;
      for (int r = 0; r < rowCount; r++)
       {
         StringBuffer performBuffer = new StringBuffer();
         for (int c = 1; c < colCount; c++)
          {
            String ID = totalTable.getValueAt(r,c).toString() != null ? totalTable.getValueAt(r,c).toString().trim() : "";
            if (c == colCount-1)
              performBuffer.append(ID);
            else
            performBuffer.append(ID + COMMA);
           }
           pw.println(performBuffer);
          }  //end of total
      pw.close();
    }
    catch(FileNotFoundException fnfe)
    {
      System.err.println(fnfe);
    }
    catch(IOException ex)
    {
      System.err.println(ex);
    }
    JOptionPane.showMessageDialog(mainFrame, "File Creation Complete", "Possible Failure Report", JOptionPane.INFORMATION_MESSAGE);
   }

  /**
   * First stage of a run, on its own thread. It selects students for the chosen district, school,
   * year, grade span and dates, applies the staff range, special-education, club and sport
   * filters, and passes the survivors to a calculate thread. Each surviving row holds the PRINT
   * flag, "Last, First Middle", SID, a two-character grade, homeroom, school and the address block
   * that the letter prints.
   */
  class selectTheStudents extends Thread {
    /**
     * Resets the three result Vectors before selecting, so each run starts empty.
     */
    public void run() {
      //get the spedstudents from the jspedstudents file
      if ((jspedCheck.isSelected()) & (!includeJspedCheck.isSelected())){
        // miscIsJsped is built only when its box is ticked and Exclude or Only is chosen, and it
        // is given userDateEnd parsed as MM/dd/yyyy, or null if that fails. If building it fails,
        // the box is cleared and the SPEC code store is used instead.
        try{
          java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
          java.util.Date aod = null;
          try{aod = sdf.parse(userDateEnd);}catch(Exception ex){}
          mij = new miscIsJsped(aod, Master.getCOConnection());
        }catch(Exception e){
          e.printStackTrace();
          jspedCheck.setSelected(false);
        }
      }
      //this is where the selection gets done.
      mainTotalVec = new Vector<>();
      mainVec = new Vector<>();
      staticFVec = new Vector<>();
      String stuQue = "", teacherFrom = (String) startingC.getSelectedItem(),
          teacherTo = (String) endingC.getSelectedItem(), ORDER_BY = "";
      //limit the students to those whose staff member falls between the two selected ones
      if (orderC.getSelectedItem().equals("Homeroom Order")) {
        // Staff range: the homeroom, counselor or advisor value must lie between the two chosen
        // values by string comparison. When the start is left at "", students with a null or blank
        // value are included too.
        if (teacherFrom.equals("")) {
          ORDER_BY = ORDER_BY + "AND ((sthomeroom >= '" + teacherFrom + "' " +
              "AND sthomeroom <= '" + teacherTo + "' ) or sthomeroom is null or sthomeroom = '') ";
        } else {
          ORDER_BY = ORDER_BY + "AND sthomeroom >= '" + teacherFrom + "' " +
              "AND sthomeroom <= '" + teacherTo + "' ";
        }
      }
      //do the counselor order
      if (orderC.getSelectedItem().equals("Counselor Order")) {
        if (teacherFrom.equals("")) {
          ORDER_BY = ORDER_BY + "AND ((stcounselor >= '" + teacherFrom + "' " +
              "AND stcounselor <= '" + teacherTo + "' ) or stcounselor is null or stcounselor = '') ";
        } else {
          ORDER_BY = ORDER_BY + "AND stcounselor >= '" + teacherFrom + "' " +
              "AND stcounselor <= '" + teacherTo + "' ";
        }
      }
      //do the advisor order
      if (orderC.getSelectedItem().equals("Advisor Order")) {
        if (teacherFrom.equals("")) {
          ORDER_BY = ORDER_BY + "AND ((stadvisor >= '" + teacherFrom + "' " +
              "AND stadvisor <= '" + teacherTo + "' ) or stadvisor = null or stadvisor = '') ";
        } else {
          ORDER_BY = ORDER_BY + "AND stadvisor >= '" + teacherFrom + "' " +
              "AND stadvisor <= '" + teacherTo + "' ";
        }
      }
      //if the order is by club/sport attendance then do this stuff.
      String club = "", sport = "";
      // The Club/Sport order filters by membership, not by range. The first three characters of
      // each chosen entry, trimmed, become the club or sport code, and "" means no filter.
      if (orderC.getSelectedItem().equals("Club/Sport")) {
        teacherFrom = teacherFrom.trim();  //get rid of the whitespace
        teacherTo = teacherTo.trim();
        if (!teacherFrom.equals("")) {
          club = teacherFrom.substring(0, 3); //just get the first 3 chars of the club code
          club = club.trim(); //get rid of the whitespace
        }
        if (!teacherTo.equals("")) {
          sport = teacherTo.substring(0, 3); //just get the first 3 chars of the sport code
          sport = sport.trim(); //get rid of the whitespace
        }
      }
      // Whatever the order chosen, the list is sorted by last, first and middle name.
      ORDER_BY = ORDER_BY + "ORDER BY stu0001.stlname, stu0001.stfname, stu0001.stmidname";
      //check to see if I want to omit the people who are inActive or not. sometimes yes, sometimes no.
      //i also want to exclude people who have withdrawn in their student record. that way i can do missing grade reports after enrollment/withdrawal.
      if (omitInactivecb.isSelected()) {
        //check for kindergarten/preK in district
        if (hasKP & userSchool.equals("700")) {
          // Every form keeps students of the district and year whose stold is not "Y" and whose
          // stlcode is blank, within the grade span (stgrade read as a number) and with stldate
          // after the end date or null. With omitInactive cleared, stedate must also be on or
          // before the end date or null. School "700" drops the stschool test, with or without the
          // permission flag.
          stuQue =
              "SELECT DISTINCT stfname, stmidname, stlname, stsuffix, stsidno, stgrade, sthomeroom, stedate, stecode, " +
              "staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, stmaddress1, stmaddress2, " +
              "stmcity, stmstate, stmzip, stmzip4, stssn, stgender, stethnic, stmfname, stmlname, stmmidname, " +
              "stmsuffix, stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, " +
              "stfaddress1, stfaddress2, stfstate, stfcity, stfzip, " +
              "stfzip4, stffname, stflname, stfmidname, stfsuffix, stfworkph, stfworkph1, " +
              "stfworkphext, stfcellph, stfcellph1, stfbeeper, stfbeeper1, stbirthdate, steaddress1, steaddress2, " +
              "stecity, stestate, stezip, stezip4, stefname, stelname, stemidname, stesuffix, steworkph, " +
              "steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, stgaddress1, stgaddress2, " +
              "stgcity, stgstate, stgzip, stgzip4, stgfname, stglname, stgmidname, stgsuffix, stgworkph, " +
              "stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, stehomeph, stehomeph1, " +
              "staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, stfemail, stmemail, " +
              "stgemail, stdistrict, stschool, styear, stold, stldate, stlcode, STENGLISHPROF, STMLANGUAGE, " +
              "STFLANGUAGE, STGLANGUAGE FROM stu0001 WHERE " +
              "stu0001.stdistrict = '" + userDistrict.trim() + "' AND " +
              "stu0001.styear = '" + userYear + "' AND " +
              "stu0001.stold != 'Y' AND " +
              "(stlcode is null or RTRIM(stlcode) = '') AND " +
              "to_number(stu0001.stgrade,'00') >= '" + sqlText(userGradeStart) + "' AND " +
              "to_number(stu0001.stgrade,'00') <= '" + sqlText(userGradeEnd) + "' AND " +
              "(stu0001.stldate > '" + sqlText(userDateEnd) + "' or stu0001.stldate is null) " + ORDER_BY;
        } else {
          if (!hasKP & userSchool.equals("700")) {
            stuQue =
                "SELECT DISTINCT stfname, stmidname, stlname, stsuffix, stsidno, stgrade, sthomeroom, stedate, stecode, " +
                "staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, stmaddress1, stmaddress2, " +
                "stmcity, stmstate, stmzip, stmzip4, stssn, stgender, stethnic, stmfname, stmlname, stmmidname, " +
                "stmsuffix, stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, " +
                "stfaddress1, stfaddress2, stfstate, stfcity, stfzip, " +
                "stfzip4, stffname, stflname, stfmidname, stfsuffix, stfworkph, stfworkph1, " +
                "stfworkphext, stfcellph, stfcellph1, stfbeeper, stfbeeper1, stbirthdate, steaddress1, steaddress2, " +
                "stecity, stestate, stezip, stezip4, stefname, stelname, stemidname, stesuffix, steworkph, " +
                "steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, stgaddress1, stgaddress2, " +
                "stgcity, stgstate, stgzip, stgzip4, stgfname, stglname, stgmidname, stgsuffix, stgworkph, " +
                "stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, stehomeph, stehomeph1, " +
                "staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, stfemail, stmemail, " +
                "stgemail, stdistrict, stschool, styear, stold, stldate, stlcode, STENGLISHPROF, STMLANGUAGE, " +
                "STFLANGUAGE, STGLANGUAGE FROM stu0001 WHERE " +
                "stu0001.stdistrict = '" + userDistrict.trim() + "' AND " +
                "stu0001.styear = '" + userYear + "' AND " +
                "stu0001.stold != 'Y' AND " +
                "(stlcode is null or RTRIM(stlcode) = '') AND " +
                "to_number(stu0001.stgrade,'00') >= '" + sqlText(userGradeStart) + "' AND " +
                "to_number(stu0001.stgrade,'00') <= '" + sqlText(userGradeEnd) + "' AND " +
                "(stu0001.stldate > '" + sqlText(userDateEnd) + "' or stu0001.stldate is null) " + ORDER_BY;
          } else {
            stuQue =
                "SELECT DISTINCT stfname, stmidname, stlname, stsuffix, stsidno, stgrade, sthomeroom, stedate, stecode, " +
                "staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, stmaddress1, stmaddress2, " +
                "stmcity, stmstate, stmzip, stmzip4, stssn, stgender, stethnic, stmfname, stmlname, stmmidname, " +
                "stmsuffix, stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, " +
                "stfaddress1, stfaddress2, stfstate, stfcity, stfzip, " +
                "stfzip4, stffname, stflname, stfmidname, stfsuffix, stfworkph, stfworkph1, " +
                "stfworkphext, stfcellph, stfcellph1, stfbeeper, stfbeeper1, stbirthdate, steaddress1, steaddress2, " +
                "stecity, stestate, stezip, stezip4, stefname, stelname, stemidname, stesuffix, steworkph, " +
                "steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, stgaddress1, stgaddress2, " +
                "stgcity, stgstate, stgzip, stgzip4, stgfname, stglname, stgmidname, stgsuffix, stgworkph, " +
                "stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, stehomeph, stehomeph1, " +
                "staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, stfemail, stmemail, " +
                "stgemail, stdistrict, stschool, styear, stold, stldate, stlcode, STENGLISHPROF, STMLANGUAGE, " +
                "STFLANGUAGE, STGLANGUAGE FROM stu0001 WHERE " +
                "stu0001.stdistrict = '" + userDistrict.trim() + "' AND " +
                "stu0001.stschool = '" + userSchool.trim() + "' AND " +
                "stu0001.styear = '" + userYear + "' AND " +
                "stu0001.stold != 'Y' AND " +
                "(stlcode is null or RTRIM(stlcode) = '') AND " +
                "to_number(stu0001.stgrade,'00') >= '" + sqlText(userGradeStart) + "' AND " +
                "to_number(stu0001.stgrade,'00') <= '" + sqlText(userGradeEnd) + "' AND " +
                "(stu0001.stldate > '" + sqlText(userDateEnd) + "' or stu0001.stldate is null) " + ORDER_BY;

          }
        }
      } else {
        if (hasKP & userSchool.equals("700")) {
          stuQue =
              "SELECT DISTINCT stfname, stmidname, stlname, stsuffix, stsidno, stgrade, sthomeroom, stedate, stecode, " +
              "staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, stmaddress1, stmaddress2, " +
              "stmcity, stmstate, stmzip, stmzip4, stssn, stgender, stethnic, stmfname, stmlname, stmmidname, " +
              "stmsuffix, stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, " +
              "stfaddress1, stfaddress2, stfstate, stfcity, stfzip, " +
              "stfzip4, stffname, stflname, stfmidname, stfsuffix, stfworkph, stfworkph1, " +
              "stfworkphext, stfcellph, stfcellph1, stfbeeper, stfbeeper1, stbirthdate, steaddress1, steaddress2, " +
              "stecity, stestate, stezip, stezip4, stefname, stelname, stemidname, stesuffix, steworkph, " +
              "steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, stgaddress1, stgaddress2, " +
              "stgcity, stgstate, stgzip, stgzip4, stgfname, stglname, stgmidname, stgsuffix, stgworkph, " +
              "stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, stehomeph, stehomeph1, " +
              "staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, stfemail, stmemail, " +
              "stgemail, stdistrict, stschool, styear, stold, stldate, stlcode, STENGLISHPROF, STMLANGUAGE, " +
              "STFLANGUAGE, STGLANGUAGE FROM stu0001 WHERE " +
              "stu0001.stdistrict = '" + userDistrict.trim() + "' AND " +
              "stu0001.styear = '" + userYear + "' AND " +
              "stu0001.stold != 'Y' AND " +
              "(stlcode is null or RTRIM(stlcode) = '') AND " +
              "to_number(stu0001.stgrade,'00') >= '" + sqlText(userGradeStart) + "' AND " +
              "to_number(stu0001.stgrade,'00') <= '" + sqlText(userGradeEnd) + "' AND " +
              "(stu0001.stedate <= '" + sqlText(userDateEnd) + "' or stu0001.stedate is null) AND " +
              "(stu0001.stldate > '" + sqlText(userDateEnd) + "' or stu0001.stldate is null) " + ORDER_BY;
        } else {
          if (!hasKP & userSchool.equals("700")) {
            stuQue =
                "SELECT DISTINCT stfname, stmidname, stlname, stsuffix, stsidno, stgrade, sthomeroom, stedate, stecode, " +
                "staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, stmaddress1, stmaddress2, " +
                "stmcity, stmstate, stmzip, stmzip4, stssn, stgender, stethnic, stmfname, stmlname, stmmidname, " +
                "stmsuffix, stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, " +
                "stfaddress1, stfaddress2, stfstate, stfcity, stfzip, " +
                "stfzip4, stffname, stflname, stfmidname, stfsuffix, stfworkph, stfworkph1, " +
                "stfworkphext, stfcellph, stfcellph1, stfbeeper, stfbeeper1, stbirthdate, steaddress1, steaddress2, " +
                "stecity, stestate, stezip, stezip4, stefname, stelname, stemidname, stesuffix, steworkph, " +
                "steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, stgaddress1, stgaddress2, " +
                "stgcity, stgstate, stgzip, stgzip4, stgfname, stglname, stgmidname, stgsuffix, stgworkph, " +
                "stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, stehomeph, stehomeph1, " +
                "staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, stfemail, stmemail, " +
                "stgemail, stdistrict, stschool, styear, stold, stldate, stlcode, STENGLISHPROF, STMLANGUAGE, " +
                "STFLANGUAGE, STGLANGUAGE FROM stu0001 WHERE " +
                "stu0001.stdistrict = '" + userDistrict.trim() + "' AND " +
                "stu0001.styear = '" + userYear + "' AND " +
                "stu0001.stold != 'Y' AND " +
                "(stlcode is null or RTRIM(stlcode) = '') AND " +
                "to_number(stu0001.stgrade,'00') >= '" + sqlText(userGradeStart) + "' AND " +
                "to_number(stu0001.stgrade,'00') <= '" + sqlText(userGradeEnd) + "' AND " +
                "(stu0001.stedate <= '" + sqlText(userDateEnd) + "' or stu0001.stedate is null) AND " +
                "(stu0001.stldate > '" + sqlText(userDateEnd) + "' or stu0001.stldate is null) " + ORDER_BY;
          } else {
            stuQue =
                "SELECT DISTINCT stfname, stmidname, stlname, stsuffix, stsidno, stgrade, sthomeroom, stedate, stecode, " +
                "staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, stmaddress1, stmaddress2, " +
                "stmcity, stmstate, stmzip, stmzip4, stssn, stgender, stethnic, stmfname, stmlname, stmmidname, " +
                "stmsuffix, stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, " +
                "stfaddress1, stfaddress2, stfstate, stfcity, stfzip, " +
                "stfzip4, stffname, stflname, stfmidname, stfsuffix, stfworkph, stfworkph1, " +
                "stfworkphext, stfcellph, stfcellph1, stfbeeper, stfbeeper1, stbirthdate, steaddress1, steaddress2, " +
                "stecity, stestate, stezip, stezip4, stefname, stelname, stemidname, stesuffix, steworkph, " +
                "steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, stgaddress1, stgaddress2, " +
                "stgcity, stgstate, stgzip, stgzip4, stgfname, stglname, stgmidname, stgsuffix, stgworkph, " +
                "stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, stehomeph, stehomeph1, " +
                "staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, stfemail, stmemail, " +
                "stgemail, stdistrict, stschool, styear, stold, stldate, stlcode, STENGLISHPROF, STMLANGUAGE, " +
                "STFLANGUAGE, STGLANGUAGE FROM stu0001 WHERE " +
                "stu0001.stdistrict = '" + userDistrict.trim() + "' AND " +
                "stu0001.stschool = '" + userSchool.trim() + "' AND " +
                "stu0001.styear = '" + userYear + "' AND " +
                "stu0001.stold != 'Y' AND " +
                "(stlcode is null or RTRIM(stlcode) = '') AND " +
                "to_number(stu0001.stgrade,'00') >= '" + sqlText(userGradeStart) + "' AND " +
                "to_number(stu0001.stgrade,'00') <= '" + sqlText(userGradeEnd) + "' AND " +
                "(stu0001.stedate <= '" + sqlText(userDateEnd) + "' or stu0001.stedate is null) AND " +
                "(stu0001.stldate > '" + sqlText(userDateEnd) + "' or stu0001.stldate is null) " + ORDER_BY;
          }
        }
      }
      // Code list given to the SPEC code store when special-education membership is looked up
      // there.
      String specList = "'SE','SE1','SE2','HB','RA','RC','RE','RI','RS'";
      SchoolCalendar sc = new SchoolCalendar(Master.getConnection(), userDistrict.trim(), schoolNumberS, userYear);
      // The code-store lookups use the report's end date when it parses as MM/dd/yyyy, and
      // otherwise the school calendar's end date.
      java.util.Date asofDate =  sc.getSchoolEndDate();
      try {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
        asofDate = sdf.parse(userDateEnd);
      } catch (Exception pars) {pars.printStackTrace();}
      isInCodeStore inSpec = new isInCodeStore(asofDate, Master.getConnection(), userDistrict.trim(), "SPEC", specList);
      if (!club.equals("")) {
        // The code is wrapped in quotes to form the list argument, in the same shape as specList.
        club = "'" + club + "'";
        inClubs = new isInCodeStore(asofDate, Master.getConnection(), userDistrict.trim(), "CLUBS", club);
      }
      if (!sport.equals("")) {
        sport = "'" + sport + "'";
        inSports = new isInCodeStore(asofDate, Master.getConnection(), userDistrict.trim(), "SPORTS", sport);
      }
      try {
        //query up the students, then go look up the grades....
        //i do not need to pass in a stu0001 for the vector because of the fact i will only need some of the fields i plan to use.
        rs = dLink.executeQuery(stuQue, false);
        if (rs == null) {
          JOptionPane.showMessageDialog(null, "Cannot access the student master database!");
          mainDialog.setCursor(defCur);
          return;
        }
        int howMany = 0;
        //get the total number of rows to use for the progress bar
        if (rs.last()) {
          // last() and getRow() give the row count for the progress monitor, and first() then
          // rewinds.
          howMany = rs.getRow();
          rs.first();
        }
        if (!rs.first()) {
          JOptionPane.showMessageDialog(null, "No students found!");
          mainDialog.setCursor(defCur);
          return;
        }
        String studentSchool = "", studentLName = "", studentFName = "",
            studentMidName = "", studentSID = "", studentGrade = "", studentHR = "";
        double percent = 0;
        String address1 = "", city = "", state = "", zip = "", zip4 = "", fullZip = "", fullyAddy = "";
        if (rs.first()) {
          pm2 = new ProgressMonitor(mainDialog, "Selecting Students", "0% complete", 0, howMany - 1);
          do {
            if (pm2.isCanceled()) {
              JOptionPane.showMessageDialog(null, "Process Cancelled!");
              pm2.close();
              return;
            }
            studentSchool = "";
            studentSchool = (((rs.getString("stschool") == null) | (rs.getString("stschool") == "")) ? "" :
                rs.getString("stschool").trim());
            studentLName = "";
            studentLName = (((rs.getString("stlname") == null) | (rs.getString("stlname") == "")) ? "" :
                rs.getString("stlname").trim());
            studentFName = "";
            studentFName = (((rs.getString("stfname") == null) | (rs.getString("stfname") == "")) ? "" :
                rs.getString("stfname").trim());
            studentMidName = "";
            studentMidName = (((rs.getString("stmidname") == null) | (rs.getString("stmidname") == "")) ? "" :
                rs.getString("stmidname").trim());
            pm2.setProgress(rs.getRow());
            percent = (100.00 * rs.getRow()) / (howMany - 1);
            pm2.setNote(studentFName + " " + studentLName);
            studentSID = "";
            studentSID = (((rs.getString("stsidno") == null) | (rs.getString("stsidno") == "")) ? "" :
                rs.getString("stsidno").trim());
            studentGrade = "";
            studentGrade = (((rs.getString("stgrade") == null) | (rs.getString("stgrade") == "")) ? "" :
                rs.getString("stgrade").trim());
            studentHR = "";
            studentHR = (((rs.getString("sthomeroom") == null) | (rs.getString("sthomeroom") == "")) ? "" :
                rs.getString("sthomeroom").trim());
            // Grades already two characters long are kept; others go through
            // trimStringToTwoForNumbers.
            if (!studentGrade.equals("")) {
              if (studentGrade.trim().length() == 1) {
                studentGrade = am.trimStringToTwoForNumbers(studentGrade);
              } else {
                if (studentGrade.trim().length() == 2) {
                  studentGrade = studentGrade.trim();
                } else {
                  studentGrade = am.trimStringToTwoForNumbers(studentGrade);
                }
              }
            }
            //make the address label..
            address1 = "";
            address1 = (((rs.getString("staddress1") == null) | (rs.getString("staddress1") == ""))
                ? "" : rs.getString("staddress1").trim());
            city = "";
            city = (((rs.getString("stcity") == null) | (rs.getString("stcity") == ""))
                ? "" : rs.getString("stcity").trim());
            state = "";
            state = (((rs.getString("ststate") == null) | (rs.getString("ststate") == ""))
                ? "" : rs.getString("ststate").trim());
            zip = "";
            zip = (((rs.getString("stzip") == null) | (rs.getString("stzip") == ""))
                ? "" : rs.getString("stzip").trim());
            zip4 = "";
            zip4 = (((rs.getString("stzip4") == null) | (rs.getString("stzip4") == ""))
                ? "" : rs.getString("stzip4").trim());
            fullZip = zip + "" + zip4;
            fullyAddy = "TO THE PARENTS/GUARDIANS OF:" + returnValue +
                studentLName + ", " + studentFName + " " + studentMidName + returnValue +
                address1 + returnValue + city + ", " + state + "   " + zip;
            //check against jsped or the sped codes if that option is checked, then against the club and sport.
            if (((excludeJspedCheck.isSelected()) ? ((jspedCheck.isSelected()) ? !mij.isSpedStudent(studentSID) :
                !inSpec.isInCodeStore(studentSID)) : ((onlyJspedCheck.isSelected()) ?
                                                      ((jspedCheck.isSelected()) ? mij.isSpedStudent(studentSID) :
                                                       inSpec.isInCodeStore(studentSID)) : true)) &&
                ((club.equals("")) ? true : inClubs.isInCodeStore(studentSID)) &&
                ((sport.equals("")) ? true : inSports.isInCodeStore(studentSID))) {
              // Reached when all three tests pass. For special education, Exclude keeps students
              // not found, Only keeps students found, and Include keeps all; "found" is decided by
              // miscIsJsped when its box is ticked, and by the SPEC code store otherwise. When a
              // club or sport was chosen, the student must also be in that code store.
              Vector tempVec = new Vector();
              tempVec.add(new Boolean(false));
              tempVec.add(studentLName + ", " + studentFName + " " + studentMidName);
              tempVec.add(studentSID);
              tempVec.add(studentGrade);
              tempVec.add(studentHR);
              tempVec.add(studentSchool);
              tempVec.add(fullyAddy);
              staticFVec.add(tempVec);
            }
          } while (rs.next());
        }
        rs.close();
      } catch(SQLException e) {
        SQLException ex;
        for (ex = e; ex != null; ex = ex.getNextException ()) {
          String message3 = "SQL Exception2: " + ex.getMessage();
          System.out.println(message3);
        }
        e.printStackTrace();
      }
      // An empty selection sets mainVec to null and starts no calculate thread, so the frame keeps
      // the tables it had.
      if (staticFVec.size() > 0) {
        calculate calc = new calculate(staticFVec);
        calc.start();
      } else {
        mainVec = null;
      }
      mainTable.setCursor(defCur);
    }
  }

  private static ProgressMonitor pm2;

  // Doubles single quotes so a form value stays inside its SQL string literal.
  private static String sqlText(String value) {
    // A null value is returned as null.
    return value == null ? null : value.replace("'", "''");
  }

  /**
   * Students picked by selectTheStudents and handed to calculate.
   */
  private static Vector staticFVec;

    /**
     * Hand-off fields for printing. theLetter stores the name, SID and school of the row it
     * prints, and PrintGrades stores the name, SID and grade level before its job. theGrade reads
     * the school, SID and grade level from here.
     */
    private static String staticPrintGradesName;

    private static String staticPrintGradesSID;

    private static String staticPrintGradesSchool;

    private static String staticPrintName;

    private static String staticGradeLevel;

    private static String staticPrintSidno;

    /**
     * Returns the schedule type of the last schedType row whose range covers the grade, or 6 when
     * none does. With rows {9,12,4} and {1,8,6}, grade 10 gives 4 and grade 0 gives 6. Unfilled
     * rows hold -2 in every cell, so they match only grade -2.
     */
    private int getScheduleType(int grade) {
        int value = 6;  //default schedule type when no grade range matches
        for (int idx = 0; idx < schedType.length; idx++) {
            if ((grade >= schedType[idx][0]) & (grade <= schedType[idx][1])) {
                value = schedType[idx][2];
            }
        }
        return value;
    } //getScheduleType

    /**
     * Reloads schedType from the type 03 SWITCHES rows for the district, school and year in the
     * dialog, each row giving a grade range and a schedule type. All six slots are reset to -2
     * first, so rows from an earlier run do not linger. Rows fill the slots in query order.
     */
    private void grabSwitches() {
        schedType = new int[6][3];
        for (int idx = 0; idx < schedType.length; idx++) {
            schedType[idx][0] = -2;
            schedType[idx][1] = -2;
            schedType[idx][2] = -2;
        } //for
        try {
            PreparedStatement pstmt = dLink.prepareStatement("SELECT swgpgdfrom,swgpgdthru," +
                    "swgpschedtype FROM SWITCHES " +
                    "WHERE swdistrict = ? AND swschool = ? " +
                    "AND swyear = ? AND swrectype = '03'", false);
            pstmt.setString(1, districtCombo.getSelectedItem().toString().trim());
            pstmt.setString(2, schoolCombo.getSelectedItem().toString().trim());
            pstmt.setString(3, yearjtf.getText().trim());
            ResultSet rs = pstmt.executeQuery();
            int x = 0;
            while (rs.next()) {
                schedType[x][0] = rs.getInt("swgpgdfrom");
                schedType[x][1] = rs.getInt("swgpgdthru");
                schedType[x][2] = rs.getInt("swgpschedtype");
                x++;
            } //while more switches to scan
            rs.close();
            rs = null;
            pstmt.close();
            pstmt = null;
        } catch (SQLException e) {
            e.printStackTrace();
        }
    } //grabSwitches

    /**
     * Copies the dialog into the static settings and builds the group and category lists. District
     * and school come from the combos, unless the permission flag is on and the school is not
     * "700", in which case the login's values stay. The school name and principal for headings are
     * loaded through getOtherInfoForSchool.
     */
    private void grabVars() {
        if (hasKP & !userSchool.trim().equals("700")) {
            //keep the current userDistrict and userSchool
        } else {
            userSchool = schoolCombo.getSelectedItem().toString().trim();
            userDistrict = districtCombo.getSelectedItem().toString().trim();
        }
        userYear = yearjtf.getText().trim();
        userGradeStart = gradeFromcb.getSelectedItem().toString().trim();
        userGradeEnd = gradeTocb.getSelectedItem().toString().trim();
        userAlphaFactor = alphaFactorjtf.getText().trim();
        userAlphaFactor = userAlphaFactor.toUpperCase();
        minimumForCourse = minimumCoursejtf.getText().trim();
        minimumForTotal = minimumTotaljtf.getText().trim();
        userDateStart = dateFromjtf.getText().trim();
        userDateEnd = dateTojtf.getText().trim();
        getOtherInfoForSchool(userSchool, userYear, userDistrict);
        String temp = "";
        // Chosen transcript groups in combo order, with SELECT entries skipped. The list is null
        // when the box is off, and empty when it is on with nothing chosen.
        transcriptGroupVector = new Vector();
        if (transcriptGroupCB.isSelected()) {
            temp = group.getSelectedItem().toString();
            if (temp.equalsIgnoreCase("SELECT")) tgString = "";
            else transcriptGroupVector.addElement(temp);
            temp = group2.getSelectedItem().toString();
            if (temp.equalsIgnoreCase("SELECT")) tgString2 = "";
            else transcriptGroupVector.addElement(temp);
            temp = group3.getSelectedItem().toString();
            if (temp.equalsIgnoreCase("SELECT")) tgString3 = "";
            else transcriptGroupVector.addElement(temp);
            temp = group4.getSelectedItem().toString();
            if (temp.equalsIgnoreCase("SELECT")) tgString4 = "";
            else transcriptGroupVector.addElement(temp);
            temp = group5.getSelectedItem().toString();
            if (temp.equalsIgnoreCase("SELECT")) tgString5 = "";
            else transcriptGroupVector.addElement(temp);
        } else transcriptGroupVector = null;
        //get all the courses
        courseVector = new Vector();
        // Chosen categories, built the same way. isF2, isS4 and isS3 are cleared and then set when
        // that code is chosen in any of the five combos. With the box off, courseVector is null
        // and the three flags keep the values of the last run that had it on.
        String temp2 = "";
        if (courseCB.isSelected()) {
            isF2 = false;
            isS4 = false;
            isS3 = false;
            temp2 = code.getSelectedItem().toString();
            if (temp2.equalsIgnoreCase("SELECT")) courseString = "";
            else {
                if (temp2.equalsIgnoreCase("S3")) isS3 = true;
                else if (temp2.equalsIgnoreCase("S4")) isS4 = true;
                else if (temp2.equalsIgnoreCase("F2")) isF2 = true;
                courseVector.addElement(temp2);
            }
            temp2 = code2.getSelectedItem().toString();
            if (temp2.equalsIgnoreCase("SELECT")) courseString2 = "";
            else {
                if (temp2.equalsIgnoreCase("S3")) isS3 = true;
                else if (temp2.equalsIgnoreCase("S4")) isS4 = true;
                else if (temp2.equalsIgnoreCase("F2")) isF2 = true;
                courseVector.addElement(temp2);
            }
            temp2 = code3.getSelectedItem().toString();
            if (temp2.equalsIgnoreCase("SELECT")) courseString3 = "";
            else {
                if (temp2.equalsIgnoreCase("S3")) isS3 = true;
                else if (temp2.equalsIgnoreCase("S4")) isS4 = true;
                else if (temp2.equalsIgnoreCase("F2")) isF2 = true;
                courseVector.addElement(temp2);
            }
            temp2 = code4.getSelectedItem().toString();
            if (temp2.equalsIgnoreCase("SELECT")) courseString4 = "";
            else {
                if (temp2.equalsIgnoreCase("S3")) isS3 = true;
                else if (temp2.equalsIgnoreCase("S4")) isS4 = true;
                else if (temp2.equalsIgnoreCase("F2")) isF2 = true;
                courseVector.addElement(temp2);
            }
            temp2 = code5.getSelectedItem().toString();
            if (temp2.equalsIgnoreCase("SELECT")) courseString5 = "";
            else {
                if (temp2.equalsIgnoreCase("S3")) isS3 = true;
                else if (temp2.equalsIgnoreCase("S4")) isS4 = true;
                else if (temp2.equalsIgnoreCase("F2")) isF2 = true;
                courseVector.addElement(temp2);
            }
        } else courseVector = null;
    } //grabVars

    /**
     * Table model over a Vector of row Vectors, with row and column counts fixed by the
     * constructor. Column 0 reports Boolean, so the PRINT cell shows as a check box. Every cell is
     * editable, and an edit writes into the row Vector itself, which is how fillThePrintVec sees
     * the ticks.
     */
    class reportsTableModel extends AbstractTableModel {
        int rowCount;
        int colCount;
        Vector dataEntries;
        Vector columnTitles;
        Object data;

        public reportsTableModel(Vector rowData1, Vector colHeaders1,
                                 int numRows1, int numTableCols1) {
            dataEntries = rowData1;
            columnTitles = colHeaders1;
            colCount = numTableCols1;
            rowCount = numRows1;
        }

        public String getColumnName(int column) {
            return columnTitles.elementAt(column).toString();
        }

        public int getColumnCount() {
            return colCount;
        }

        public void setValueAt(Object value, int row, int col) {
            Vector arow = (Vector) dataEntries.elementAt(row);

            arow.setElementAt(value, col);
            fireTableCellUpdated(row, col);
        }

        public int getRowCount() {
            return rowCount;
        }

        /**
         * Reads straight from the row Vector, so a row needs at least as many cells as the column
         * count.
         */
        public Object getValueAt(int row, int col) {
            return ((Vector) dataEntries.elementAt(row)).elementAt(col);
        }

        public Class getColumnClass(int col) {
            if (col == 0)
                return (Boolean.class);
            else
                return (String.class);
        }

        public boolean isCellEditable(int row, int col) {
            return true;
        }
    }

    /**
     * Same model for the grade grid, with every column reported as String.
     */
    class gradesTableModel extends AbstractTableModel {
        int rowCount;
        int colCount;
        Vector dataEntries;
        Vector columnTitles;
        Object data;

        public gradesTableModel(Vector rowData1, Vector colHeaders1,
                                int numRows1, int numTableCols1) {
            dataEntries = rowData1;
            columnTitles = colHeaders1;
            colCount = numTableCols1;
            rowCount = numRows1;
        } //contructor

        public String getColumnName(int column) {
            return columnTitles.elementAt(column).toString();
        } //getColumnName

        public int getColumnCount() {
            return colCount;
        } //getColumnCount

        public void setValueAt(Object value, int row, int col) {
            Vector arow = (Vector) dataEntries.elementAt(row);

            arow.setElementAt(value, col);
            fireTableCellUpdated(row, col);
        } //setValueAt

        public int getRowCount() {
            return rowCount;
        } //getRowCount

        public Object getValueAt(int row, int col) {
            return ((Vector) dataEntries.elementAt(row)).elementAt(col);
        } //getValueAt

        public Class getColumnClass(int col) {

            return (String.class);

        } //getColumnClass

        public boolean isCellEditable(int row, int col) {
            return true;
        } //isCellEditable
    } //gradesTableModel

    private void PrintFirstTable(JTable Table, Vector Headers, int TableIndex, boolean PrintBreak, String BreakCol, int BreakIndex) {
        // Header list comes in with one more entry at each end than the printed report keeps; both
        // outer entries are dropped from a copy, so the caller's vector is left as it is, and the
        // header count matches the copied cells below.
        try {
            // Column widths for the per-course report (nine columns) and the all-courses report
            // (five columns), in the order left after PRINT and ADDY are dropped.
            int[] Widths1 = new int[]{200, 60, 25, 150, 50, 150, 30, 150, 150};
            int[] Widths2 = new int[]{200, 60, 25, 150, 50};

            Headers = (Vector) Headers.clone();
            Headers.removeElementAt(0);
            Headers.removeElementAt(Headers.size() - 1);
            Vector data = new Vector();
            Vector row = new Vector();
            for (int rowIndex = 0; rowIndex < Table.getRowCount(); rowIndex++) {
                row = new Vector();
                // Cells 1 to count minus 2 are copied as trimmed strings, matching the trimmed
                // header list.
                for (int i = 1; i < Table.getColumnCount() - 1; i++) {
                    row.addElement(Table.getValueAt(rowIndex, i).toString().trim());
                }//for
                data.addElement(row);
            }//for
            DefaultTableModel model = new DefaultTableModel(data, Headers);
            TableSorter myTableSort = new TableSorter(model);
            JTable table = new JTable(myTableSort);
            if (TableIndex == 1) {
                for (int i = 0; i < Widths1.length; i++) {
                    TableColumn columnB = table.getColumnModel().getColumn(i);
                    columnB.setWidth(Widths1[i]);
                }
            } else {
                for (int i = 0; i < Widths2.length; i++) {
                    TableColumn columnB = table.getColumnModel().getColumn(i);
                    columnB.setWidth(Widths2[i]);
                }
            }//if
            // For a break report the copy is sorted on the break column, so rows with the same
            // value sit together.
            if (PrintBreak) myTableSort.sortByColumn(BreakIndex);
            String headerS, subheaderS;
            if (TableIndex == 1) {
                headerS = "POSSIBLE FAILURES PER COURSE";
                subheaderS = "STUDENTS WHO HAVE EXCEEDED MINIMUM PER COURSE";
            } else {
                headerS = "POSSIBLE FAILURES";
                subheaderS = "STUDENTS WHO HAVE EXCEEDED MINIMUM FOR ALL COURSES";
            }//if
            String left1S = "Year: " + userYear;
            String left2S = "District: " + userDistrict;
            String left3S = staticSchoolName;
            String right1S = "grPossFail";
            String right2S = "08.01.2014 JQD";
            String footleft1S = "Date from: " + userDateStart;
            String footleft2S = "To: " + userDateEnd;
            String footright1S = "";
            System.out.print("pirnt Table before");
            // Both forms print the same heading and footer text; the break form adds the break
            // column index as its last argument.
            if (!PrintBreak) new miscPrintJasperReport(table, 1, headerS, subheaderS,
                    left1S, left2S, left3S, right1S, right2S,
                    footleft1S, footleft2S, footright1S,
                    7, 7);
            else new miscPrintJasperReport(table, 1, headerS, subheaderS,
                    left1S, left2S, left3S, right1S, right2S,
                    footleft1S, footleft2S, footright1S,
                    7, 7, BreakIndex);

        } catch (Exception e) {
            e.printStackTrace();
        }//catch
    }

    /**
     * Draws one letter page: the school name, principal, phone and date centred at the top, then
     * the address block, a fixed salutation and the lines of the letter file. Rows come from
     * fillThePrintVec as string Vectors, and the address is cell 6 for all-courses rows and cell
     * 10 for per-course rows, chosen by totalLetters. It also stores the student's SID, name and
     * school in the hand-off fields for the grade report that follows.
     */
    private class theLetter implements Printable {
        Vector printVec = new Vector();
        int pg = 0;

        theLetter(Vector vec, int pageNo) {
            printVec = vec;
            pg = pageNo;
        }

        public int print(Graphics g, PageFormat pageFormat, int page) {
            int lineNo = 9;
            int pix = 3;
            //only a single page is printed
            if (page > 0) {
                return NO_SUCH_PAGE;
            }//if
            Graphics2D g2d = (Graphics2D) g;

            String stuName = printVec.elementAt(1).toString();
            String stuSID = printVec.elementAt(2).toString();
            staticPrintGradesSID = stuSID;
            staticPrintGradesName = stuName;
            String stuAddress = "";
            if (totalLetters) stuAddress = printVec.elementAt(6).toString();
            else stuAddress = printVec.elementAt(10).toString();
            String stuCity = printVec.elementAt(6).toString();
            String stuSchool = printVec.elementAt(5).toString();
            staticPrintGradesSchool = stuSchool;
            // School name, phone and principal come from SchoolInfo for the student's own school.
            // A null name is replaced by a fixed notice before drawing.
            SchoolInfo si = new SchoolInfo(userYear, userDistrict, stuSchool);
            String stuSchoolName = si.getSchoolName();
            String stuSchoolPhone = si.getSchoolPhoneNumber();
            String stuPrinceName = si.getPrincipalName();
            String principalHelp = "";
            if (stuPrinceName != null && !stuPrinceName.equals("")) {
                principalHelp = stuPrinceName.trim() + ", Principal";
            } else principalHelp = "";
            int amount2 = 0;
            //set the color to black
            g2d.setPaint(Color.black);
            //where we start drawing the string from in the y-dimension
            int whereAt = 0;
            //set the font type
            g2d.setFont(Font10);
            //bring in the current FontMetrics from the graphics object
            FontMetrics fontMetrics = g2d.getFontMetrics();
            int counter = 0;
            //I write the school name at this center location
            if (stuSchoolName == null) stuSchoolName = "NO SCHOOL NAME IN SPONSOR FILE";
            // Each centred x is half the imageable width less half the text width. The heading
            // lines sit at fixed distances from that same width used as a y origin, so on a page
            // 612 wide they fall at y 47, 57, 67 and 77.
            double titleSchoolName = pageFormat.getImageableWidth() / 2 -
                    fontMetrics.stringWidth(stuSchoolName.toUpperCase()) / 2;
            //I write the principal name at this center location
            double titleSchoolPrince = pageFormat.getImageableWidth() / 2 -
                    fontMetrics.stringWidth(principalHelp) / 2;
            //I write the school phone number at this center location
            double titleSchoolPhone = pageFormat.getImageableWidth() / 2 -
                    fontMetrics.stringWidth(stuSchoolPhone) / 2;
            //get the date
            double titleDate = pageFormat.getImageableWidth() / 2 -
                    fontMetrics.stringWidth(am.getDate()) / 2;
            //I draw the school name over at the calculated strings location
            g2d.drawString(stuSchoolName.toUpperCase(), (int) titleSchoolName,
                    (int) pageFormat.getImageableWidth() - 565);
            //I draw the principal at the calculated strings location
            g2d.drawString(principalHelp, (int) titleSchoolPrince,
                    (int) pageFormat.getImageableWidth() - 555);
            //I draw the school phone at the calculated strings location
            g2d.drawString(stuSchoolPhone, (int) titleSchoolPhone,
                    (int) pageFormat.getImageableWidth() - 545);
            //I draw the date at the calculated strings location
            g2d.drawString(am.getDate(), (int) titleDate,
                    (int) pageFormat.getImageableWidth() - 535);
            //how many lines are at the stuAddress?
            StringTokenizer st = new StringTokenizer(stuAddress, returnValue);
            // The address block is split on the separator's characters, and empty pieces are
            // skipped, so each line prints once. Lines are 10 apart from y 167 on a 612-wide page,
            // and the salutation follows at 237.
            amount2 = st.countTokens();
            //print the student information
            for (int j = 0; j < amount2; j++) {
                g2d.drawString(st.nextToken(), 81,
                        (int) pageFormat.getImageableWidth() - (445 - (j * 10)));
            }//for
            //letter salutation: Dear Parent/Guardian
            g2d.drawString("DEAR PARENT/GUARDIAN:", 81,
                    (int) pageFormat.getImageableWidth() - 375);
            // Body lines are read from the file on each print call and drawn 10 apart from y 257
            // on a 612-wide page. Long lines are not wrapped.
            Vector zeeVec = new Vector();
            zeeVec = getFileText();
            for (int i = 0; i < zeeVec.size(); i++) {
                String aString = zeeVec.elementAt(i).toString();
                g2d.drawString(aString, 81, (int) pageFormat.getImageableWidth() - (355 - (i * 10)));
            }//for
            return PAGE_EXISTS;
        }//print
    }//innerclass

    /**
     * Draws a one-page grade report for the student in the static hand-off fields: school heading,
     * title, a column header chosen by the student's schedule type, and one line per course with
     * each mark placed in the column for its record type and period. Marks are read fresh from the
     * grades table for the whole school year, not from the Vector passed in.
     */
    private class theGrade implements Printable {
        Vector printVec = new Vector();
        int pg = 0;
        int passCnt;

        theGrade(Vector vec, int pageNo) {
            printVec = vec;
            pg = pageNo;
        }

	@Override
	public int print( Graphics aPainter, PageFormat pf, int page ) {
	  // Vars...
	  final Font font8B = new Font( "helvetica", Font.BOLD, 8 );
	  final Font font7B = new Font( "helvetica", Font.BOLD, 7 );
	  
	  final int leadout = 9; // Jump down screen.
	  // misc...
	  final int pix = 3;
	  	  
	  // Only page index 0 exists.
	  if ( page > 0 )
		return Printable.NO_SUCH_PAGE;
		  
	  final Graphics2D g2d = ( Graphics2D ) aPainter;

	  // Look up the sponsoring school for the student.
	  final SchoolInfo si = new SchoolInfo( userYear, userDistrict,
				  staticPrintGradesSchool );

	  // Get name/phone data for the sponsoring school.
	  String stuSchoolName = si.getSchoolName();
	  final String stuSchoolPhone = si.getSchoolPhoneNumber();

	  // Get the name of the principal for the report header.
	  final String stuPrinceName = si.getPrincipalName();
	  String principalHelp = "";
	  if ( stuPrinceName != null && !stuPrinceName.equals( "" ) )
		principalHelp = stuPrinceName.trim() + ", Principal";
	  else
		principalHelp = "";

	  // Set the vertical starting point...
	  int whereAt = 0;

	  // Initialize and then, get the metrics for the font we're about to
	  // use...
	  g2d.setPaint( Color.black );
	  g2d.setFont( Font8 );

	  final FontMetrics fontMetrics = g2d.getFontMetrics();
	  int counter = 0;
	  // Center the school name, phone on the current line...
	  if ( stuSchoolName == null )
		stuSchoolName = "NO SCHOOL NAME IN SPONSOR FILE";
	  
	  // Heading positions follow the same rule as in the letter. On a 612-wide page the title is
	  // drawn at y 97 and the rule at 107.
	  final double titleSchoolName = ( ( pf.getImageableWidth() / 2 ) - ( fontMetrics.stringWidth( stuSchoolName
							  .toUpperCase() ) ) / 2 );
	  final double titleSchoolPrince = ( ( pf.getImageableWidth() / 2 ) - ( fontMetrics.stringWidth( principalHelp ) ) / 2 );
	  final double titleSchoolPhone = ( ( pf.getImageableWidth() / 2 ) - ( fontMetrics.stringWidth( stuSchoolPhone ) / 2 ) );
	  final double titleDate = ( ( pf.getImageableWidth() / 2 ) - ( fontMetrics.stringWidth( atMisc.getDate() ) ) / 2 );
	  final double titleTitle = ( ( pf.getImageableWidth() / 2 ) - ( fontMetrics.stringWidth( "GRADE REPORT FOR:  " + staticPrintName ) ) / 2 );
	  g2d.drawString(stuSchoolName.toUpperCase(),
			  ( int ) titleSchoolName,( int ) pf.getImageableWidth() - 565 );
	  g2d.drawString( principalHelp, ( int ) titleSchoolPrince,
			  ( int ) pf.getImageableWidth() - 555 );
	  g2d.drawString( stuSchoolPhone, ( int ) titleSchoolPhone,
			  ( int ) pf.getImageableWidth() - 545 );
	  g2d.drawString( atMisc.getDate(), ( int ) titleDate,
			  ( int ) pf.getImageableWidth() - 535 );
	  final String headerLine = "___________________________________________________________________________________________________________________________________";
	  g2d.drawString( headerLine,23,
			  ( int ) pf.getImageableWidth() - 505 );
	  g2d.drawString( "GRADE REPORT FOR:  " + staticPrintName, ( int ) titleTitle,
			  ( int ) pf.getImageableWidth() - 515 );
	  
	  // Vars...
	  String schedType = "6";
	  // Exactly one of these flags is set below, from the schedule type. A type other than 6, 9, 4
	  // or 8 sets none, and then no header and no mark columns are drawn.
	  boolean isSixWeek = false;
	  boolean isNineWeek = false;
	  boolean isFourXFour = false;
	  boolean isEightWeek = false;
	  
	  // Determine the schedule type to use for the header...
	  final grGradeAssistant ga = new grGradeAssistant( master );
	  ga.setEnvironment(userYear,userDistrict,staticPrintGradesSchool);
	  try {
		// Schedule type from the type 03 switch whose grade range covers the student's grade. The
		// last matching row wins, and no row, a null value or a blank value all give "6".
		PreparedStatement pstmt = dLink.prepareStatement(
				"SELECT swgpschedtype FROM SWITCHES WHERE swdistrict = ? AND swschool = ? AND swyear = ? "
				+ "AND swrectype = '03' AND to_number(swgpgdfrom,'00') <= to_number(?, '00') AND to_number(swgpgdthru,'00') >= to_number(?, '00') ",
				false );
		pstmt.setString( 1, userDistrict );
		pstmt.setString( 2, staticPrintGradesSchool );
		pstmt.setString( 3, userYear );
		pstmt.setString( 4, staticGradeLevel );
		pstmt.setString( 5, staticGradeLevel );
		ResultSet rs = pstmt.executeQuery();
		rs.last();
		if ( rs.last() ) {
		  schedType = rs.getString( "swgpschedtype" );
		}
		rs.close();
		rs = null;
		pstmt.close();
		pstmt = null;
	  } catch ( final SQLException e ) {
		System.out.println( "Schedule Type" + e.getMessage() );
	  }
	  schedType = schedType != null ? schedType.trim() : "6";
	  if ( schedType.equals( "" ) )
		schedType = "6";
	  if ( schedType.equals( "6" ) )
		isSixWeek = true;
	  else if ( schedType.equals( "9" ) )
		isNineWeek = true;
	  else if ( schedType.equals( "4" ) )
		isFourXFour = true;
	  else if ( schedType.equals( "8" ) )
		isEightWeek = true;
	  // Determine whether grades, semesters, finals should be displayed on
	  // grade reports...
	  final String[] gradeDisplay = new String[] { "B", "Y", "Y", "B", "",
				  "S", "F", "N", "Y", "S" };
	  // The ten display switches for the student's grade replace the defaults when a type 04 row
	  // exists, taken in the SELECT order. Entry 0 is the mark format, 1 the semester display, 2
	  // the final display and 9 the last column, and nulls become "". Only entries 0, 1, 2 and 9
	  // are used below.
	  try {
		PreparedStatement pstmt = dLink.prepareStatement(
				"SELECT swrcgradedisplay,swrcdispsem,swrcdispfin,swrcshowpromoted,swrcgpatype,swrcsemestergpa,swrcfinalgpa,"
				+ "swrcdisplaycredit,swrcpartialcredit, swrcmovehalf FROM SWITCHES WHERE swrectype = '04' "
				+ "AND swyear = ? AND swschool = ? AND swdistrict = ? AND to_number(swrcgdfrom,'00') <= to_number(?, '00') "
				+ "AND to_number(swrcgdthru,'00') >= to_number(?, '00') ",
				false );
		pstmt.setString( 1, userYear );
		pstmt.setString( 2, staticPrintGradesSchool );
		pstmt.setString( 3, userDistrict );
		pstmt.setString( 4, staticGradeLevel );
		pstmt.setString( 5, staticGradeLevel );
		ResultSet rs = pstmt.executeQuery();
		rs.last();
		if ( rs.last() )
		  for ( int i = 0 ; i < 10 ; i++ ) {
			gradeDisplay[i] = rs.getString( i + 1 );
			gradeDisplay[i] = gradeDisplay[i] != null ? gradeDisplay[i]
						.trim() : "";
		  }
		rs.close();
		rs = null;
		pstmt.close();
		pstmt = null;
	  } catch ( final SQLException e ) {
		System.out.println( "GradeDisplay " + e.getMessage() );
	  }
	  // Header texts per schedule type. Entry 0 is the subject column, and the rest are placed at
	  // fixed steps.
	  String header6[] = { "SUBJECT", "   1", "   2", "   3", " EX1",
				  "SEM1", "   4", "   5", "   6", " EX2", "SEM2", " FIN",
				  " TEACHER" };
	  String header9[] = { "SUBJECT", "   1", "   2", " EX1", "SEM1",
				  "   3", "   4", " EX2", "SEM2", " FIN", " TEACHER" };
	  String header4[] = { "SUBJECT", "   1", "   2", " EX1", " EX2",
				  "SEM1", "SEM2", " FIN", "   3", "   4", " EX3", " EX4",
				  "SEM3", "SEM4", " FIN", " TEACHER" };
	  String header8[] = { "SUBJECT", "   1", "   2", " EX1", "SEM1",
				  "   3", "   4", " EX2", "SEM2", " FIN", "   5", "   6",
				  " EX3", "SEM3", "   7", "   8", " EX4", "SEM4", " FIN",
				  " TEACHER" };
	  g2d.setFont( font8B );
	  // The header row is at y 116. Type 6: subject at x 23, then 12 labels from x 122 every 27,
	  // the last at 419. Type 9: 10 labels from 132 every 31. Types 4 and 8: a smaller font, with
	  // labels from 111 every 23, 15 and 19 of them.
	  int gradeLine = 116;
	  if ( isSixWeek ) {
		g2d.drawString( header6[0], 23, gradeLine );
		int head = 122;
		for ( int i = 1 ; i < 13 ; i++ ) {
		  g2d.drawString( header6[ i ], head, gradeLine );
		  head += 27;
		}
	  } else if ( isNineWeek ) {
		g2d.drawString( header9[0], 23, gradeLine );
		int head = 132;
		for ( int i = 1 ; i < 11 ; i++ ) {
		  g2d.drawString( header9[ i ], head, gradeLine );
		  head += 31;
		}
	  } else if ( isFourXFour ) {
		// Use the smaller font for this wider header...
		g2d.setFont( font7B );
		g2d.drawString( header4[0], 23, gradeLine );
		int head = 111;
		for ( int i = 1 ; i < 16 ; i++ ) {
		  g2d.drawString( header4[ i ], head, gradeLine );
		  head += 23;
		}
	  } else if ( isEightWeek ) {
		// Use the smaller font for this wider header...
		g2d.setFont( font7B );
		g2d.drawString( header8[0], 23, gradeLine );
		int head = 111;
		for ( int i = 1 ; i < 20 ; i++ ) {
		  g2d.drawString( header8[ i ], head, gradeLine );
		  head += 23;
		}
	  }
	  // Null out the headers
	  header8=null;
	  header4=null;
	  header9=null;
	  header6=null;
	  
	  // Cycle through each grade...build the grade report...
	  try {
		// All the student's records for the year, grouped by course, with record types in
		// descending order and periods ascending within each course.
		PreparedStatement pstmt = dLink.prepareStatement(
				"SELECT grcorlocal,grrectype,grrecperiod,grteacher,grtotgp, grmark, grperiod, grgpny FROM grades "
				+ "WHERE grdistrict = ? AND grschyear = ? AND grsidno = ? ORDER BY grcorlocal asc, grrectype desc, grrecperiod",
				false );
		pstmt.setString( 1, userDistrict );
		pstmt.setString( 2, userYear );
		pstmt.setString( 3, staticPrintSidno );
		ResultSet gradesRs = pstmt.executeQuery();
		// Course lines start below the header. increase is the left margin, x 23, that every mark
		// offset is added to.
		gradeLine = 126;
		int increase = 23;
		String tmpCourse = "";
		String tmpPeriod = "";
		String tmpTeacher = "";
		boolean isGreen=true;
		while ( gradesRs.next() ) {
		  // Get the data from the current grade record...
		  String period = gradesRs
					.getString( "grperiod" );
		  String course = gradesRs
					.getString( "grcorlocal" );
		  String numeric = gradesRs
					.getString( "grtotgp" );
		  String alpha = gradesRs
					.getString( "grmark" );
		  String teacher = gradesRs
					.getString( "grteacher" );
		  String recType = gradesRs
					.getString( "grrectype" );
		  String recPeriod = gradesRs
					.getString( "grrecperiod" );
		  String gpny = gradesRs.getString( "grgpny" );
		  gpny = gpny != null ? gpny.trim() : "";
		  // Clean up the data...
		  course = course != null ? course.trim() : "";
		  ga.getCourseValues(staticGradeLevel,course);
		  numeric = numeric != null ? numeric.trim() : "";
		  alpha = alpha != null ? alpha.toUpperCase().trim() : "";
		  teacher = teacher != null ? teacher.toUpperCase()
					  .trim() : "";
		  // The teacher name is cut after the first letter following its first space, plus a
		  // period, so "ABC DEF" prints as "ABC D.". Letters are then dropped from the end until
		  // it fits in 90 units.
		  teacher = teacher.indexOf( " " ) > -1 ? teacher.substring(
					  0, teacher.indexOf( " " ) + 2 )
					  + "."
					  : teacher;
		  // If the name is too long, trim it down...
		  while ( g2d.getFontMetrics().stringWidth( teacher ) > 90 )
			teacher = teacher.substring( 0, teacher.length() - 1 );
		  String markAdjusted = "";
		  // Mark text by display switch 0. "A" shows the mark padded to four characters. "N" shows
		  // the grade points with a *, # or @ from the mark appended. "B" shows the grade points
		  // followed by the mark. Padding adds one space (A) or two spaces (N, B) at a time until
		  // the length reaches four, so "F" becomes "   F" and "65" becomes "  65".
		  if ( gradeDisplay[0].equals( "A" ) ) {
			markAdjusted = alpha;
			while ( markAdjusted.length() < 4 )
			  markAdjusted = " " + markAdjusted;
		  } else if ( gradeDisplay[0].equals( "N" ) ) {
			markAdjusted = numeric;
			// District 053 shows the alpha mark on non-period records.
			if ( userDistrict.equals( "053" ) )
			  if ( recType.equals( "P" ) )
				markAdjusted = numeric;
			  else
				markAdjusted = alpha;
			else if ( alpha.indexOf( "*" ) > -1 )
			  markAdjusted += "*";
			else if ( alpha.indexOf( "#" ) > -1 )
			  markAdjusted += "#";
			else if ( alpha.indexOf( "@" ) > -1 )
			  markAdjusted += "@";
			while ( markAdjusted.length() < 4 )
			  markAdjusted = "  " + markAdjusted;
		  } else if ( gradeDisplay[0].equals( "B" ) ) {
			markAdjusted = numeric + alpha;
			while ( markAdjusted.length() < 4 )
			  markAdjusted = "  " + markAdjusted;
		  }
		  // A mark found in "SNUWRIP", such as "S" or "P", replaces the text whatever the switch,
		  // padded with single spaces.
		  if ( "SNUWRIP".indexOf( alpha ) > -1 ) {
			markAdjusted = alpha;
			while ( markAdjusted.length() < 4 )
			  markAdjusted = " " + markAdjusted;
		  }
		
		  // First record: move down a line and start the first course. Every other course line
		  // gets a light green band behind it.
		  if ( tmpCourse.equalsIgnoreCase( "" ) ) {
			gradeLine += 9;
			tmpCourse = course;
			if ( ( passCnt % 2 )==0) {
			  if ( isGreen) {
				g2d.setPaint( LTGREEN );
				g2d.fillRect( increase, gradeLine - 9 , ( int ) pf.getImageableWidth(),
						9 );
				g2d.setPaint( Color.black );
			  }
			  isGreen = !isGreen;
			}
		  }
		  // Print the previous course line when the course changes
		  if ( !course.equalsIgnoreCase( tmpCourse ) ) {
			if ( ( passCnt % 2 ) == 0 ) {
			  if ( isGreen  ) {
				g2d.setPaint( LTGREEN );
				g2d.fillRect( increase, gradeLine, (int) pf.getImageableWidth(), 9 );
				g2d.setPaint( Color.black );
			  }
			  isGreen = !isGreen;
			}
			// On a course change, the previous course's period, name (cut to 68 units) and teacher
			// are drawn on the line its marks used, which is gradeLine minus 9 after the step, and
			// the new course's marks go on the new line. Trace: the first course's marks are at y
			// 135; at the change gradeLine becomes 144 and the first course's name is drawn at
			// 135.
			gradeLine += 9;
			// If the title is too long, trim it down so that
			// it fits...
			String courseAdjusted = tmpCourse;
			while ( g2d.getFontMetrics().stringWidth(
						courseAdjusted ) > 68 )
			  courseAdjusted = courseAdjusted.substring( 0,
						courseAdjusted.length() - 1 );
			courseAdjusted = tmpPeriod + "  " + courseAdjusted;
			g2d.drawString( courseAdjusted, increase, gradeLine - 9 );
			if ( isSixWeek )
			  g2d.drawString( tmpTeacher, increase + 396, gradeLine - 9 );
			else if ( isNineWeek )
			  g2d.drawString( tmpTeacher, increase + 381, gradeLine - 9 );
			else if ( isFourXFour )
			  g2d.drawString( tmpTeacher, increase + 410, gradeLine - 9 );
			else if ( isEightWeek )
			  g2d.drawString( tmpTeacher, increase + 502, gradeLine - 9 );
			tmpCourse = course;
		  }
		  // The period and teacher shown on a course line come from that course's P records, and
		  // the last one read wins.
		  if ( recType.equals( "P" ) ) {
			tmpTeacher = teacher;
			tmpPeriod = period;
		  }
		  int col = 0;
		  int times = 0;
		  // Column offsets from the left margin line up with the header: a type 6 P1 at 99 lands
		  // at x 122, under the first header label. Semester marks are blanked when switch 1 is
		  // "N". Finals are blanked when switch 2 is not "Y", or when switch 9 is "N" for a
		  // half-credit course worth less than one credit.
		  if ( isSixWeek ) {
			if ( recType.equals( "P" ) & recPeriod.equals( "1" ) )
			  col = 99;
			else if ( recType.equals( "P" ) & recPeriod.equals( "2" ) )
			  col = 126;
			else if ( recType.equals( "P" ) & recPeriod.equals( "3" ) )
			  col = 153;
			else if ( recType.equals( "E" ) & recPeriod.equals( "1" ) )
			  col = 180;
			else if ( recType.equals( "S" ) & recPeriod.equals( "1" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = "";
			  col = 206;
			} else if ( recType.equals( "P" ) & recPeriod.equals( "4" ) )
			  col = 234;
			else if ( recType.equals( "P" ) & recPeriod.equals( "5" ) )
			  col = 261;
			else if ( recType.equals( "P" ) & recPeriod.equals( "6" ) )
			  col = 288;
			else if ( recType.equals( "E" ) & recPeriod.equals( "2" ) )
			  col = 315;
			else if ( recType.equals( "S" ) & recPeriod.equals( "2" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = "";
			  col = 342;
			} else if ( recType.equals( "F" ) & recPeriod.equals( "1" ) ) {
			  if ( !gradeDisplay[2].equals( "Y" ) )
				markAdjusted = "";
			  if ( gradeDisplay[9].equals( "N" )
						& ga.isHalfCredit()
						& ga.getCredit() < 1 )
				markAdjusted = "";
			  col = 369;
			}
		  } else if ( isNineWeek ) {
			if ( recType.equals( "P" ) & recPeriod.equals( "1" ) )
			  col = 109;
			else if ( recType.equals( "P" ) & recPeriod.equals( "2" ) )
			  col = 140;
			else if ( recType.equals( "E" ) & recPeriod.equals( "1" ) )
			  col = 171;
			else if ( recType.equals( "S" ) & recPeriod.equals( "1" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = "";
			  col = 202;
			} else if ( recType.equals( "P" ) & recPeriod.equals( "4" ) )
			  col = 233;
			else if ( recType.equals( "P" ) & recPeriod.equals( "5" ) )
			  col = 264;
			else if ( recType.equals( "E" ) & recPeriod.equals( "2" ) )
			  col = 295;
			else if ( recType.equals( "S" ) & recPeriod.equals( "2" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = "";
			  col = 326;
			} else if ( recType.equals( "F" ) & recPeriod.equals( "1" ) ) {
			  if ( !gradeDisplay[2].equals( "Y" ) )
				markAdjusted = "";
			  if ( gradeDisplay[9].equals( "N" )
						& ga.isHalfCredit()
						& ga.getCredit() < 1 )
				markAdjusted = "";
			  col = 357;
			}
		  } else if ( isFourXFour ) {
			// In the four-by-four layout, semesters and finals are placed by gpny rather than by
			// record period. For courses where isBothTerms is true, some marks are also drawn a
			// second time in another column, and exam columns get "***".
			if ( recType.equals( "P" ) & recPeriod.equals( "1" ) ) {
			  if ( ga.isBothTerms() )
				g2d.drawString( markAdjusted, 180, gradeLine );
			  col = 88;
			} else if ( recType.equals( "P" ) & recPeriod.equals( "2" ) ) {
			  if ( ga.isBothTerms() )
				g2d.drawString( markAdjusted, 203, gradeLine );
			  col = 111;
			} else if ( recType.equals( "E" ) & recPeriod.equals( "1" ) ) {
			  if ( ga.isBothTerms() ) {
				col = 157;
				g2d.drawString( "  ***", 134, gradeLine );
			  } else
				col = 134;
			} else if ( recType.equals( "E" ) & recPeriod.equals( "2" ) ) {
			  if ( ga.isBothTerms() ) {
				col = 318;
				g2d.drawString( "  ***", 295, gradeLine );
			  } else
				col = 157;
			} else if ( recType.equals( "S" ) & gpny.equals( "1" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = markAdjusted.indexOf( "#" ) > -1 ? "   #"
							: "";
			  col = 180;
			} else if ( recType.equals( "S" ) & gpny.equals( "2" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = markAdjusted.indexOf( "#" ) > -1 ? "   #"
							: "";
			  col = 203;
			} else if ( recType.equals( "F" ) & gpny.equals( "1" ) ) {
			  if ( !gradeDisplay[2].equals( "Y" ) )
				markAdjusted = "";
			  if ( gradeDisplay[9].equals( "N" )
						& ga.isHalfCredit()
						& ga.getCredit() < 1 )
				markAdjusted = "";
			  col = 226;
			} else if ( recType.equals( "F" ) & gpny.equals( "2" ) ) {
			  if ( !gradeDisplay[2].equals( "Y" ) )
				markAdjusted = "";
			  if ( gradeDisplay[9].equals( "N" )
						& ga.isHalfCredit()
						& ga.getCredit() < 1 )
				markAdjusted = "";
			  col = 226;
			} else if ( recType.equals( "P" ) & recPeriod.equals( "3" ) )
			  col = 249;
			else if ( recType.equals( "P" ) & recPeriod.equals( "4" ) ) {
			  if ( ga.isBothTerms() ) {
				g2d.drawString( markAdjusted, 341, gradeLine );
				col = 249;
			  } else
				col = 272;
			} else if ( recType.equals( "P" ) & recPeriod.equals( "5" ) ) {
			  if ( ga.isBothTerms() ) {
				g2d.drawString( markAdjusted, 364, gradeLine );
				col = 272;
			  }
			} else if ( recType.equals( "E" ) & recPeriod.equals( "3" ) )
			  col = 295;
			else if ( recType.equals( "E" ) & recPeriod.equals( "4" ) )
			  col = 318;
			else if ( recType.equals( "S" ) & gpny.equals( "3" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = markAdjusted.indexOf( "#" ) > -1 ? "   #"
							: "";
			  if ( ga.isBothTerms() )
				col = 226;
			  else
				col = 341;
			} else if ( recType.equals( "S" ) & gpny.equals( "4" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = markAdjusted.indexOf( "#" ) > -1 ? "   #"
							: "";
			  col = 364;
			} else if ( recType.equals( "S" ) & gpny.equals( "6" ) ) {
			  markAdjusted = "";
			  col = 364;
			} else if ( recType.equals( "F" ) & gpny.equals( "3" ) ) {
			  if ( !gradeDisplay[2].equals( "Y" ) )
				markAdjusted = "";
			  if ( gradeDisplay[9].equals( "N" )
						& ga.isHalfCredit()
						& ga.getCredit() < 1 )
				markAdjusted = "";
			  col = 387;
			} else if ( recType.equals( "F" ) & gpny.equals( "4" ) ) {
			  if ( !gradeDisplay[2].equals( "Y" ) )
				markAdjusted = "";
			  if ( gradeDisplay[9].equals( "N" )
						& ga.isHalfCredit()
						& ga.getCredit() < 1 )
				markAdjusted = "";
			  col = 387;
			} else if ( recType.equals( "F" ) & gpny.equals( "6" ) ) {
			  if ( !gradeDisplay[2].equals( "Y" ) )
				markAdjusted = "";
			  if ( gradeDisplay[9].equals( "N" )
						& ga.isHalfCredit()
						& ga.getCredit() < 1 )
				markAdjusted = "";
			  col = 387;
			}
		  } else if ( isEightWeek ) {
			// The eight-week layout also places semesters and finals by gpny, and finals share one
			// column per pair: gpny 1 or 2 at 272, gpny 3 or 4 at 479.
			if ( recType.equals( "P" ) & recPeriod.equals( "1" ) )
			  col = 88;
			else if ( recType.equals( "P" ) & recPeriod.equals( "2" ) )
			  col = 111;
			else if ( recType.equals( "E" ) & recPeriod.equals( "1" ) )
			  col = 134;
			else if ( recType.equals( "S" ) & gpny.equals( "1" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = markAdjusted.indexOf( "#" ) > -1 ? "   #"
							: "";
			  col = 157;
			} else if ( recType.equals( "P" ) & recPeriod.equals( "3" ) )
			  col = 180;
			else if ( recType.equals( "P" ) & recPeriod.equals( "4" ) )
			  col = 203;
			else if ( recType.equals( "E" ) & recPeriod.equals( "2" ) )
			  col = 226;
			else if ( recType.equals( "S" ) & gpny.equals( "2" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = markAdjusted.indexOf( "#" ) > -1 ? "   #"
							: "";
			  col = 249;
			} else if ( recType.equals( "F" )
						& ( gpny.equals( "1" ) | gpny.equals( "2" ) ) ) {
			  if ( !gradeDisplay[2].equals( "Y" ) )
				markAdjusted = "";
			  if ( gradeDisplay[9].equals( "N" )
						& ga.isHalfCredit()
						& ga.getCredit() < 1 )
				markAdjusted = "";
			  col = 272;
			} else if ( recType.equals( "P" ) & recPeriod.equals( "5" ) )
			  col = 295;
			else if ( recType.equals( "P" ) & recPeriod.equals( "6" ) )
			  col = 318;
			else if ( recType.equals( "E" ) & recPeriod.equals( "3" ) )
			  col = 341;
			else if ( recType.equals( "S" ) & gpny.equals( "3" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = markAdjusted.indexOf( "#" ) > -1 ? "   #"
							: "";
			  col = 364;
			} else if ( recType.equals( "P" ) & recPeriod.equals( "7" ) )
			  col = 387;
			else if ( recType.equals( "P" ) & recPeriod.equals( "8" ) )
			  col = 410;
			else if ( recType.equals( "E" ) & recPeriod.equals( "4" ) )
			  col = 433;
			else if ( recType.equals( "S" ) & gpny.equals( "4" ) ) {
			  if ( gradeDisplay[1].equals( "N" ) )
				markAdjusted = markAdjusted.indexOf( "#" ) > -1 ? "   #"
							: "";
			  col = 456;
			} else if ( recType.equals( "F" )
						& ( gpny.equals( "3" ) | gpny.equals( "4" ) ) ) {
			  if ( !gradeDisplay[2].equals( "Y" ) )
				markAdjusted = "";
			  if ( gradeDisplay[9].equals( "N" )
						& ga.isHalfCredit()
						& ga.getCredit() < 1 )
				markAdjusted = "";
			  col = 479;
			}
		  }
		  // The mark is drawn on the current course line at the margin plus the chosen offset.
		  g2d.drawString( markAdjusted, increase + col, gradeLine );
		  // Null out the dynamic variables.
		  gpny=null;
		  recPeriod = null;
		  recType = null;
		  teacher = null;
		  alpha = null;
		  numeric = null;
		  course = null;
		  period = null;
		}
		// Handle the last of the courses in the rs...
		String courseAdjusted = tmpPeriod + "  " + tmpCourse;
		g2d.drawString( courseAdjusted, increase, gradeLine );
		if ( isSixWeek )
		  g2d.drawString( tmpTeacher, increase + 396, gradeLine );
		else if ( isNineWeek )
		  g2d.drawString( tmpTeacher, increase + 381, gradeLine );
		else if ( isFourXFour )
		  g2d.drawString( tmpTeacher, increase + 410, gradeLine );
		else if ( isEightWeek )
		  g2d.drawString( tmpTeacher, increase + 502, gradeLine );
		gradeLine += 9;
		g2d.drawString( headerLine, increase, gradeLine );
		gradesRs.close();
		gradesRs = null;
		pstmt.close();
		pstmt = null;
		// Null out the dynamic variables...
		tmpTeacher = null;
		tmpPeriod = null;
		tmpCourse = null;
	  } catch ( final SQLException ae ) {
		System.out.println( ae );
	  }
	  return Printable.PAGE_EXISTS;
	}
    }//innerclass

  /**
   * Band colour behind alternate course lines on the grade report.
   */
  private static Color     LTGREEN    = new Color( 230, 255, 232 );

    /**
     * Prints a table as paged landscape sheets, using Document or, with the extra String argument,
     * Document2. The page count is the row count divided by maxRowCount, rounded up, so 100 rows
     * at 47 per page give 3 pages. rowCount and pageCount are stored in the outer instance fields
     * that the printables read.
     */
    class PrintSheets
    {
        public PrintSheets(JTable table, Vector headers)
        {
             PrinterJob  printJob = PrinterJob.getPrinterJob() ;
             Book book = new Book();
             try{
                rowCount = table.getRowCount();
             }catch(Exception e){System.out.println(e);}

             // Integer division gives the full pages; a remainder adds one more.
             pageCount = rowCount / maxRowCount;
             if ((rowCount % maxRowCount) > 0)
             {
                 pageCount++;
             }
             PageFormat pgFormat = printJob.defaultPage();
             pgFormat.setOrientation(PageFormat.LANDSCAPE);
             book.append(new Document(table, headers), pgFormat, pageCount);
         printJob.setPageable(book);
         try{
         printJob.print();
         }
         catch ( Exception  ex )
         {
            ex.printStackTrace();
         }
        }
        public PrintSheets(JTable table, Vector headers, String dummy)
        {
             PrinterJob  printJob = PrinterJob.getPrinterJob() ;
             Book book = new Book();
             try{
             rowCount = table.getRowCount();
             }catch(Exception e){System.out.println(e);}
             
             pageCount = rowCount / maxRowCount;
             if ((rowCount % maxRowCount) > 0)
             {
                 pageCount++;
             }
             PageFormat pgFormat = printJob.defaultPage();
             pgFormat.setOrientation(PageFormat.LANDSCAPE);
             book.append(new Document2(table, headers, "A"), pgFormat, pageCount);
         printJob.setPageable(book);
         try{
         printJob.print();
         }
         catch ( Exception  ex )
         {
            ex.printStackTrace();
         }
        }
    }

    /**
     * Draws one landscape sheet of a table: the date and page number, a title, the school name, a
     * footer line, the column names, and up to maxRowCount rows starting at row page times
     * maxRowCount, with every second row banded.
     */
    private class Document implements Printable
    {
        /**
         * thisPage is the page index asked for.
         */
        int thisPage = -1;
        JTable table;
        Vector header;

        Document(JTable table1, Vector one)
        {
            table = table1;
            header = one;
        }

        public int print(Graphics g, PageFormat pageFormat, int page)
        {
            // The print system may call print more than once for the same page index. thisPage
            // follows the index, so repeated calls redraw the same page.
            thisPage = page;
            Graphics2D g2d = (Graphics2D) g;
            // Drawing is clipped to the rectangle from x 36, y 22, 754 wide and 620 high.
            g2d.setClip(36, 22, 754, 620);
            g2d.setPaint(Color.black);
            g2d.setFont(Font7);
        String curDate = currentSystemDate();
        FontMetrics fontMetrics = g2d.getFontMetrics();
        double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
        g2d.drawString(curDate, (int) dateX + 106, 51);

        g2d.setFont(Font7);
        fontMetrics = g2d.getFontMetrics();
        String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
            double pageX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(PAGE_NUMBER) / 2);
            g2d.drawString(PAGE_NUMBER, 36, 61);
            g2d.drawString("grPossFail", (int) dateX + 106, 61);
        String title = "POSSIBLE FAILURES PER COURSE";
        g2d.setFont(Font10);
        fontMetrics = g2d.getFontMetrics();
        double titleX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(title) / 2);
        g2d.drawString(title, (int) titleX + 70, 61);
        g2d.setFont(Font7);
        if (staticSchoolName == null) staticSchoolName = "NO SCHOOL NAME IN SPONSOR FILE";

        g2d.drawString(staticSchoolName, 36, 51);

        g2d.setFont(Font6);
        fontMetrics = g2d.getFontMetrics();
        String ADD_LINE = " Report by Markwell - Software that Empowers Educators.        ";
            g2d.drawString(ADD_LINE, 36, 578);
            g2d.setFont(Font8a);
            fontMetrics = g2d.getFontMetrics();
        //Print headers
        int position = 36;
            int columnCount = table.getColumnCount();
            String [] columnName = new String[columnCount];
            int [] columnPosition = new int[columnCount];
        // Column x positions are assigned in table order by matching each name against header
        // entries 1 to 9, each step advancing by a set width. Names that match none, such as PRINT
        // and ADDY, keep position 0, left of the clip, so they are not seen.
        for(int x=0; x < columnCount; x++){
            columnName[x] = table.getColumnName(x);
            if (columnName[x].equals(header.elementAt(1).toString()))
            {
                columnPosition[x] = position;
                position = position + 160;
            }
            else
            if (columnName[x].equals(header.elementAt(2).toString()))
            {
                columnPosition[x] = position;
                position = position + 50;
            }
            else
            if (columnName[x].equals(header.elementAt(3).toString()))
            {
                columnPosition[x] = position;
                position = position + 30;
            }
            else
            if (columnName[x].equals(header.elementAt(4).toString()))
            {
                columnPosition[x] = position;
                position = position + 100;
            }
            else
            if (columnName[x].equals(header.elementAt(5).toString()))
            {
                columnPosition[x] = position;
                position = position + 50;
            }
            else
            if (columnName[x].equals(header.elementAt(6).toString()))
            {
                columnPosition[x] = position;
                position = position + 85;
            }
            else
            if (columnName[x].equals(header.elementAt(7).toString()))
            {
                columnPosition[x] = position;
                position = position + 50;
            }
            else
            if (columnName[x].equals(header.elementAt(8).toString()))
            {
                columnPosition[x] = position;
                position = position + 115;
            }
            else
            if (columnName[x].equals(header.elementAt(9).toString()))
            {
                columnPosition[x] = position;
                position = position + 50;
            }
            g2d.drawString(columnName[x], columnPosition[x], 82);
            g2d.drawLine(36, 87, 754, 87);
        }
            g2d.setFont(Font8);

            g2d.setPaint(Color.black);
            int linePosition = 100;
            int counter = 0;
            int pageBreak = 0;

        // A later page starts at maxRowCount times its index, so the page at index 1 starts at row
        // 47.
        if ( thisPage >= 1 ) counter = maxRowCount * thisPage;
        if ( rowCount != 0)
        {
            for(int r = counter; r < rowCount; r++){
                {
                    pageBreak++;
                    if ( pageBreak > maxRowCount ) break;
                    // Cells 1 to count minus 2 are drawn, leaving out the PRINT flag and the
                    // address block.
                    for(int c=1; c<columnCount - 1; c++){
            g2d.drawString(table.getValueAt(r, c).toString(), columnPosition[c], linePosition);
                    }
                    if ( (r+1) % 2 == 0 )
                    {
                        g2d.setPaint(new Color(230, 255, 232));
                        g2d.fillRect(0, linePosition, (int) pageFormat.getImageableWidth() + 106, 10);
                        g2d.setPaint(Color.black);
                    }
            linePosition += 10;
                }
            }
        }
            // Returns 1, the value of NO_SUCH_PAGE, for a page index at or past the count.
            if (thisPage >= pageCount ) return 1;
            return Printable.PAGE_EXISTS;
        }
        /**
         * Formats the clock three seconds ahead as MM/dd/yyyy followed by a 12-hour hh:mm:ss,
         * joined by spaces.
         */
        private String currentSystemDate()
        {
            String repdate = null;
            String reptime = null;
            SimpleDateFormat dateform = new SimpleDateFormat();
            SimpleDateFormat timeform = new SimpleDateFormat();
            String dateformat = new String("MM/dd/yyyy");
            String timeformat = new String(" hh:mm:ss ");
            String currtime = null;
            String currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();
            realDate.add(GregorianCalendar.SECOND,3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());
            repdate = currdate + " " + currtime;
            return(repdate);
        }

    }

    /**
     * Same sheet layout as Document for the all-courses table. The title reads POSSIBLE FAILURES,
     * names are matched against header entries 1 to 5, and the first and last columns are skipped.
     */
    private class Document2 implements Printable
    {
        int thisPage = -1;

        JTable table;
        Vector header;

        Document2(JTable table1, Vector one, String tag)
        {
            table = table1;
            header = one;
        }

        public int print(Graphics g, PageFormat pageFormat, int page)
        {
            // Same rule as in Document: thisPage follows the requested page index.
            thisPage = page;
            Graphics2D g2d = (Graphics2D) g;
            g2d.setClip(36, 22, 754, 620);
            g2d.setPaint(Color.black);
            g2d.setFont(Font7);
        String curDate = currentSystemDate();
        FontMetrics fontMetrics = g2d.getFontMetrics();
        double dateX = pageFormat.getImageableWidth() - (fontMetrics.stringWidth(curDate) + 9);
        g2d.drawString(curDate, (int) dateX + 106, 51);

        g2d.setFont(Font7);
        fontMetrics = g2d.getFontMetrics();
        String PAGE_NUMBER = "PAGE " + (thisPage+1) + " of " + pageCount;
            double pageX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(PAGE_NUMBER) / 2);
            g2d.drawString(PAGE_NUMBER, 36, 61);
            g2d.drawString("grPossFail", (int) dateX + 96, 61);
        String title = "POSSIBLE FAILURES";
        g2d.setFont(Font10);
        fontMetrics = g2d.getFontMetrics();
        double titleX = (pageFormat.getImageableWidth() / 2) - (fontMetrics.stringWidth(title) / 2);
        g2d.drawString(title, (int) titleX + 70, 61);
        g2d.setFont(Font7);
        if (staticSchoolName == null) staticSchoolName = "NO SCHOOL NAME IN SPONSOR FILE";

        g2d.drawString(staticSchoolName, 36, 51);

        g2d.setFont(Font6);
        fontMetrics = g2d.getFontMetrics();
        String ADD_LINE = title + " Report by Markwell - Software that Empowers Educators.        ";
            g2d.drawString(ADD_LINE, 36, 578);
            g2d.setFont(Font8a);
            fontMetrics = g2d.getFontMetrics();
        //Print headers
        int position = 36;
            int columnCount = table.getColumnCount();
            String [] columnName = new String[columnCount];
            int [] columnPosition = new int[columnCount];
        for(int x=1; x < columnCount - 1; x++){
            columnName[x] = table.getColumnName(x);
            if (columnName[x].equals(header.elementAt(1).toString()))
            {
                columnPosition[x] = position;
                position = position + 150;
            }
            else
            if (columnName[x].equals(header.elementAt(2).toString()))
            {
                columnPosition[x] = position;
                position = position + 50;
            }
            else
            if (columnName[x].equals(header.elementAt(3).toString()))
            {
                columnPosition[x] = position;
                position = position + 30;
            }
            else
            if (columnName[x].equals(header.elementAt(4).toString()))
            {
                columnPosition[x] = position;
                position = position + 150;
            }
            else
            if (columnName[x].equals(header.elementAt(5).toString()))
            {
                columnPosition[x] = position;
                position = position + 50;
            }

            g2d.drawString(columnName[x], columnPosition[x], 82);
            g2d.drawLine(36, 87, 754, 87);
        }
            g2d.setFont(Font8);

            g2d.setPaint(Color.black);
            int linePosition = 100;
            int counter = 0;
            int pageBreak = 0;

        if ( thisPage >= 1 ) counter = maxRowCount * thisPage;

        if(rowCount != 0){
            for(int r = counter; r < rowCount; r++){
                {
                    pageBreak++;
                    if ( pageBreak > maxRowCount ) break;
                    for(int c=1; c<columnCount - 1; c++){
            g2d.drawString(table.getValueAt(r, c).toString(), columnPosition[c], linePosition);
                    }
                    if ( (r+1) % 2 == 0 )
                    {
                        g2d.setPaint(new Color(230, 255, 232));
                        g2d.fillRect(0, linePosition, (int) pageFormat.getImageableWidth() + 106, 10);
                        g2d.setPaint(Color.black);
                    }
            linePosition += 10;
                }
            }
        }
        else
        {
            System.out.println("No data to print");
        }

            if (thisPage >= pageCount ) return 1;
            return Printable.PAGE_EXISTS;
        }
        private String currentSystemDate()
        {
            String repdate = null;
            String reptime = null;
            SimpleDateFormat dateform = new SimpleDateFormat();
            SimpleDateFormat timeform = new SimpleDateFormat();
            String dateformat = new String("MM/dd/yyyy");
            String timeformat = new String(" hh:mm:ss ");
            String currtime = null;
            String currdate = null;
            GregorianCalendar realDate = new GregorianCalendar();
            realDate.add(GregorianCalendar.SECOND,3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());
            repdate = currdate + " " + currtime;
            return(repdate);
        }

    }

    /**
     * Loads the principal and school names for the submitted school. The school name appears in
     * the frame heading and the sheet headings.
     */
    private void getOtherInfoForSchool(String school, String year, String district)
    {
        SchoolInfo si = new SchoolInfo(year, district, school);
        staticPrinceName = si.getPrincipalName();

        staticSchoolName = si.getSchoolName();
    }

    private static File file;

    private static Vector districtVector;

    private static Vector schoolVector;

    private static Vector staticDistrictVector;

    private static Vector staticSchoolVector;

    private static JTable courseTable;

    private static JButton mainPanelPrint;

    private static JButton mainPrintAllLetters;

    private static JButton mainPrintLetters;

    private static int whatsLeft;

    private static int placeCounter;

    private static int howManyTimes;

    private static String staticPrinceName;

    private static JTextField gradeFromjtf;

    private static JTextField gradeTojtf;

    private static Vector recordTypeVec;

    private static Vector mainCourseVec;

    private static Vector staticPrintLetterVec;

    private static String staticSchoolPhoneNumber;

    private static JTextField tgjtf;

    private static JTextField tgjtf2;

    private static JTextField tgjtf3;

    private static JTextField tgjtf4;

    private static JTextField tgjtf5;

    private static JTextField courseCAT;

    private static JTextField courseCAT2;

    private static JTextField courseCAT3;

    private static JTextField courseCAT4;

    private static JTextField courseCAT5;

    /**
     * Rows per printed sheet; PrintSheets and the Document printables page by it.
     */
    public static final int maxRowCount = 47;
}
