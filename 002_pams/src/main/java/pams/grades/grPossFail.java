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

/*
 * Builds and prints possible-failure letters and grade reports.
 */
public class grPossFail
{
    private static Master master;

    private static String schoolNumberS = "";
    private static String schoolDistrictS = "";
    private static String Permit = "";
    private static String Login = "NOLOGIN";
    private static String userYear;
    private static String userSchool;
    private static String userDistrict;
    private static boolean hasKP = false;
    private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
    private static atMisc am = new atMisc();

    private static File letterFile;
    private static String userGradeStart;
    private static String userGradeEnd;
    private static String userDateStart;
    private static String userDateEnd;

    private static JFrame mainFrame;
    private static Vector mainVec;
    private static JTable mainTable;
    private static JTable totalTable;

    private Font Font8a = new Font("helvetica", Font.BOLD, 8);
    private Font Font7 = new Font("helvetica", Font.PLAIN, 7);
    private Font Font6 = new Font("helvetica", Font.BOLD, 6);
    private Font Font8 = new Font("helvetica", Font.BOLD, 8);
    private Font Font10 = new Font("helvetica", Font.BOLD, 10);

    private static String minimumForTotal;
    private static String minimumForCourse;
    private static String userAlphaFactor;

    private KeyWatcher kw = new KeyWatcher();
    private static Vector mainTotalVec;
    private static String returnValue = System.getProperties().getProperty("line.separator");

    private static Vector staticGradeVector;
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
    private static boolean totalLetters = false;
    int pageCount = 0;
    int rowCount = 0;

    private static final String CATEGORY = "Grades";
    private static final String PROGRAM = "Possible Failures";
    private static final String SOURCE = "grPossFail";
    private static final String VERSION = "08.01.2014 BES";
    private static final boolean DEBUG = false;

    private int[][] schedType;
    private boolean proceed = false;
    private String destinationFile = "grPossFailReport";
    private JLabel startingL;
    private JLabel endingL;
    private JComboBox startingC;
    private JComboBox endingC;
    private JComboBox tmpCombo;
    private JLabel jspedLabel = new JLabel("Special Education Students:");
    private JCheckBox jspedCheck = new JCheckBox("Is JSped Installed?");
    private JCheckBox includeJspedCheck = new JCheckBox("Include");
    private JCheckBox excludeJspedCheck = new JCheckBox("Exclude");
    private JCheckBox onlyJspedCheck = new JCheckBox("Only");
    private miscIsJsped mij = null;
    private DataLink dLink;

    private miscPreferences Preference;
    isInCodeStore inSpec = null;
    isInCodeStore inClubs = null;
    isInCodeStore inSports = null;
    private static ResultSet rs;
    private static ResultSet rs2;
    
    
    public grPossFail(Master m)
    {
        master = m;
        // With pk "Y", the permission record supplies school, district and login. The "NA"
        // permission stops construction before any data link, preferences or window is created.
        // Without pk, fixed school 700, district 900 and read-write access are used, and Login
        // stays "NOLOGIN".
        if (master.pk.equalsIgnoreCase("Y"))
        {
            hasKP = true;
            secadd thisAdd =  new secadd(master, "Grades", "Possible Failures");
            Permit =  thisAdd.passType;
            schoolNumberS =  thisAdd.schoolNumberS;
            schoolDistrictS =  thisAdd.schoolDistrictS;
            Login =  thisAdd.login;
            if (Permit.equals("NA"))
            {
                JOptionPane.showMessageDialog(master, "Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
                return;
            }
        }
        else
        {
            schoolNumberS = "700";
            schoolDistrictS = "900";
            Permit = "RW";
        }
        dLink = new DataLink(master);

        // The preferences are keyed by district, school, login and this source name, so each user
        // keeps separate saved settings.
        Preference = new miscPreferences(schoolDistrictS, schoolNumberS, Login, SOURCE, Master.getConnection());
        Preference.checkTable();

        // readTextFile sets userSchool and userDistrict, but they are replaced below with the
        // permission values.
        readTextFile();

        try
        {
            letterFile = new File("txt/grPossFailLetter.dat");
        }
        catch (Exception fileEx)
        {
            letterFile = null;
        }

        // The default letter text is written only when the file is missing, so edits to an
        // existing file are kept.
        if (letterFile.exists() == false)
        {
            writeLetterFile();
        }

        // This runs after readTextFile, so the school and district from the permission record
        // override any saved ones.
        userSchool = schoolNumberS;
        userDistrict = schoolDistrictS;

        mainTable = new JTable();
        mainVec = new Vector();
        totalTable = new JTable();
        mainTotalVec = new Vector();

        // The wait cursor is placed on the placeholder table, which makeTable then replaces. The
        // default cursor is set on the new table.
        mainTable.setCursor(waitCur);
        mainTable = makeTable(mainVec, "pre");
        totalTable = makeTable(mainTotalVec, "pre2");

        // makeDisplay replaces this frame, so its title is not kept.
        mainFrame = new JFrame("Possible Failures   " + SOURCE + " " + VERSION);
        mainFrame = makeDisplay(mainTable, totalTable);

        mainTable.setCursor(defCur);

        // The popup opens last, after the tables and frame exist.
        getPopup();
    }

    private void readTextFile()
    {

        // These defaults apply whenever no preference rows are stored. A grade range of -1 to 99
        // takes in every grade level, and both minimums default to 1.
        userDistrict = "000";
        userSchool = "000";
        // The leading two characters of today's date are read as a number. At 8 or more, the
        // current year is used, and below 8 the previous year is used, so the school year does not
        // advance until that point. Both branches call am.getDate() separately.
        if (Integer.parseInt(am.getDate().substring(0,2)) >= 8)
        {
            userYear = am.getCurrentYear(am.getDate());
        }
        else if (Integer.parseInt(am.getDate().substring(0,2)) < 8)
        {
            userYear = am.getPreviousYear(am.getDate());
        }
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

            // An empty preference set returns early and keeps the defaults set above. rs.first()
            // moves the cursor, so beforeFirst() has to run before the loop, or the first row
            // would be skipped.
            if (!rs.first())
            {
                return;
            }

            rs.beforeFirst();

            while (rs.next())
            {
                // A null key or value becomes an empty string. An unknown key matches no branch
                // and is ignored, and a repeated key keeps the last value read.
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
            // The result set is closed on every path, including the early return above. An error
            // while closing is ignored so that it cannot hide the original exception.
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
     * Every field that readTextFile loads is written back under the same key name. A key added to
     * one method needs the same key in the other, or it will not survive a restart.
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
     * In single mode, only rows whose first column reads "true" are printed, from both tables. In
     * the other mode, every main-table row left after testAndRemove is printed, and every
     * total-table row is printed without any check. The table parameter is never read.
     */
    private void fillThePrintVec(JTable table, boolean single)
    {
        Vector thePrintVector = new Vector();

        // Fill the vector with data from the JTable to be processed by the theLetter class!
        if (single)
        {
            for (int i = 0; i < mainTable.getRowCount(); i++)
            {
                if (((String)mainTable.getValueAt(i, 0).toString().trim()).equals("true"))
                {
                    Vector tempVec = new Vector();
                    for (int j = 0; j < mainTable.getColumnCount(); j++)
                    {
                        tempVec.add((String)mainTable.getValueAt(i,j).toString());
                    }
                    // totalLetters is set before each PrintLetters so that the letter page can
                    // tell a per-course row from a total row. It must be set again for every row,
                    // because it is a static flag shared by all rows.
                    totalLetters = false;
                    new PrintLetters (tempVec, 1);
                    String gradesSID = (String)mainTable.getValueAt(i,2).toString();
                    String name = (String)mainTable.getValueAt(i,1).toString();
                    String gradeLevel = (String)mainTable.getValueAt(i,3).toString();
                    // A grade report only prints when the row has a student ID in column 2. A row
                    // with an empty ID still gets its letter.
                    if (!gradesSID.equals(""))
                    {
                        new PrintGrades (staticGradeVector, 1, name, gradeLevel, gradesSID);
                    }
                }
            }
            for (int i = 0; i < totalTable.getRowCount(); i++)
            {
                if (((String)totalTable.getValueAt(i, 0).toString().trim()).equals("true"))
                {
                    Vector tempVec = new Vector();
                    for (int j = 0; j < totalTable.getColumnCount(); j++)
                    {
                        tempVec.add((String)totalTable.getValueAt(i,j).toString());
                    }
                    totalLetters = true;
                    new PrintLetters (tempVec, 1);
                    String gradesSID = (String)totalTable.getValueAt(i,2).toString();
                    String name = (String)totalTable.getValueAt(i,1).toString();
                    String gradeLevel = (String)totalTable.getValueAt(i,3).toString();
                    if (!gradesSID.equals(""))
                    {
                        new PrintGrades (staticGradeVector, 1, name, gradeLevel, gradesSID);
                    }
                }
            }
        }
        else
        {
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

            // testAndRemove may shrink bVec, so the loop below runs over bVec's size and not over
            // the table's row count.
            testAndRemove(bVec);

            for (int i = 0; i < bVec.size(); i++)
            {
                Vector anotherVec = new Vector();
                anotherVec = (Vector)bVec.elementAt(i);
                String gradesSID = (String)anotherVec.elementAt(2).toString();
                String name = (String)anotherVec.elementAt(1).toString();
                // The grade level here is read from mainTable at index i, while the name and ID
                // come from bVec.
                String gradeLevel = (String)mainTable.getValueAt(i, 3).toString();
                totalLetters = false;
                new PrintLetters (anotherVec, 1);
                if (!gradesSID.equals(""))
                {
                    new PrintGrades (staticGradeVector, 1, name, gradeLevel, gradesSID);
                }
            }

            for (int i = 0; i < totalTable.getRowCount(); i++)
            {
                Vector tempVec = new Vector();
                for (int j = 0; j < totalTable.getColumnCount(); j++)
                {
                    tempVec.add((String)totalTable.getValueAt(i,j).toString());
                }
                totalLetters = true;
                new PrintLetters (tempVec, 1);
                String gradesSID = (String)totalTable.getValueAt(i,2).toString();
                String name = (String)totalTable.getValueAt(i,1).toString();
                String gradeLevel = (String)totalTable.getValueAt(i,3).toString();
                if (!gradesSID.equals(""))
                {
                    new PrintGrades (staticGradeVector, 1, name, gradeLevel, gradesSID);
                }
            }
        }
    }

    private void writeLetterFile()
    {
        String hardCodedLetter = "";

        try
        {
            FileWriter fw = new FileWriter ("txt/grPossFailLetter.dat");
            PrintWriter pw = new PrintWriter (fw);

            // The line separator comes from the system property, so the letter file uses the
            // platform's line endings. Blank lines are written as separator-only lines.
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
            // FileNotFoundException comes from FileWriter when the txt directory is missing or the
            // file cannot be created. It is the only case the user is told about, and any other
            // IOException is only printed.
            JOptionPane.showMessageDialog(null, "The file, \"grPossFailLetter.dat,\" cannot be found!");
        }
        catch (IOException ioe)
        {
            System.out.println(ioe);
        }
    }

    class PrintLetters
    {
        public PrintLetters(Vector vec, int pageNo)   {
            PrinterJob printJob = PrinterJob.getPrinterJob();
            PageFormat pgFormat = printJob.defaultPage();
            pgFormat.setOrientation(PageFormat.PORTRAIT);

            Paper paper = pgFormat.getPaper();
            // 21.6 points is 0.3 inch at 72 points per inch. The imageable width and height are
            // set to the full paper size, so they are not reduced by this margin.
            double DEFAULT_MARGIN = 21.599999999999998;
            paper.setImageableArea(DEFAULT_MARGIN, DEFAULT_MARGIN,
                        paper.getWidth(), paper.getHeight());
            pgFormat.setPaper(paper);

            Book book = new Book();
            int location = 0;

            // Each call builds its own one-page Book and PrinterJob, so every student's letter is
            // sent as a separate print job. A failure in one job is printed and does not stop the
            // later rows.
            book.append(new theLetter(vec, pageNo), pgFormat);

            printJob.setPageable(book);

            try	  {
                printJob.print();
            }
            catch (Exception PrintException) {
                PrintException.printStackTrace();
            }
        }
    }

    class PrintGrades
    {
        public PrintGrades(Vector vec, int pageNo, String name, String gradeLevel, String sidno)   {

            // These static fields carry the student's name, ID and grade level to theGrade. They
            // are set before the Book is built, and a later call overwrites them.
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
}
