/*
 * Shows and prints one student's currently recorded grades. Each entry point looks up the student
 * in stu0001 and the school name in sponsor. getGradesTable then reads the student's grades rows
 * for one school year and pivots them into one table row per course, with one cell per marking
 * code. It shows them in a dialog with Find, year, Close and Print controls. doPrint turns that
 * table into fixed-width text for PrintPrep or PrintPrep2, while drawShapes draws a similar sheet
 * straight from the database for the Printable and paint paths. Query results pass through the
 * shared CentralQuery field, and the dialog, table, combo box and row vectors are static, so a new
 * instance replaces whatever an earlier one left open.
 */
package pams.stumaster;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.atnd.atMisc;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.PrintPrep;
import pams.misc.PrintPrep2;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscPrintStudentRoll;
import pams.misc.scFindBox;
import pams.misc.secadd;

/**
 * Implements Printable so a PrinterJob can call print(Graphics, PageFormat, int) back with this
 * panel; the ActionListener role sends a button click to a print dialog, and the Runnable role
 * makes run() open the copies setup dialog.
 */
public class stuPrintCGrades extends JPanel implements Runnable, Printable, ActionListener {

    // variable declarations

    private boolean TwoByEight = true;

    /**
     * PROGRAM and VERSION are joined into the grade dialog's title, and getVersion returns
     * VERSION.
     */
    private static final String VERSION     = "09.03.11 LAH";
    private static final String PROGRAM     = "stuPrintCGrades";

    public static Component c;

    private Master master = null;
    /**
     * Built from master in every constructor; Query, getStus and getGradesTable all run their SQL
     * through it, so it must be set before any of them is called.
     */
    DataLink dlink = null;

    private Color lightBlueColor = new Color (204,255,255);
    public  Color panelbg        = new Color (102,153,153);

    private Color yellowColor = new Color (250,251,206);
    /**
     * Copies counter placed in SetupDialog, which resets its text and counters every time the
     * dialog opens.
     */
    private TimeCounter PrintCopies = new TimeCounter (0,30,false);

    private int FirstDay               = 1;

    /**
     * Holds the most recent result of Query; getValue and getStuValue read its current row, so
     * every Query call replaces what earlier code was reading, and drawShapes reads each of its
     * three queries fully before running the next.
     */
    private ResultSet CentralQuery     = null;
    private manualReader createCombo   = new manualReader();
    /**
     * Loaded lazily by assignToolTip on the first lookup and reused after that.
     */
    private datatabDB    datatab       = null;

    private boolean   doubleSpace      = false;
    private int       maxSize          = 0;
    private int       PageCount        = 0;
    private int       maxRow           = 0;
    private JDialog   PrintSetup       = null;



    private int     startRow           = 0;
    private int     VectorSize         = 0;
    private int     removeCount        = 0;
    private int     PassCount          = 0;



    /**
     * Student record number from the constructors; drawShapes looks the name and SID up again in
     * stu0001 by this value when it draws the sheet.
     */
    private int    Record = 0;

    /**
     * schoolName is filled by getSchoolName; the year, district and number fields below form the
     * key used for both the sponsor and the grades lookups.
     */
    private String schoolName = "";
    private String schoolYear = "";
    private String schoolYearS = "";
    private String schoolDistrictS = "";
    private String schoolNumberS = "";
    /**
     * Cleared by getGradesTable when the grades query gives no result set or no rows; the
     * print-now constructors test it so doPrint never runs without a table.
     */
    private boolean hasGrades = true;

    /**
     * Result set of the grades query, static and shared; getGradesTable closes it and sets it back
     * to null once its rows have been copied.
     */
    private static ResultSet rs;

    private static atMisc am = new atMisc();


    /**
     * Scratch values for one grades row, overwritten on every pass of getGradesTable's read loop
     * before being copied into that row's vector; being static, they are shared by all instances.
     */
    private static String grRecPeriod;
    private static String grRecType;
    private static String grTeacher;
    private static String grCode;
    private static String grYear;
    private static String grTotGP;
    private static String grCourse;


    private Color lightGreenColor = new Color (204, 255, 204);
    private Color peachColor      = new Color (255, 222, 190);
    private Color greenColor      = new Color (102,153,153);

    /**
     * Print and Close buttons, rebuilt each time getGradesTable builds a dialog.
     */
    private static JButton jb1;

    private static JButton jb2;

    /**
     * The grade dialog. Because it is static, each getGradesTable call first disposes whatever
     * dialog is still open, even one made by another instance. It is set to null when no grades
     * are found.
     */
    private static JDialog jd;

    /**
     * staticName, staticSID and staticGrade keep the student now shown, so doPrint can build its
     * header and a year change can rebuild the dialog for the same student.
     */
    private static String staticName;

    private static String staticSID;

    private static String staticGrade;

    /**
     * Body text of the printout, rebuilt from the table rows on every doPrint call.
     */
    private static String printText;


    /**
     * Table built by makeDisplayTable over vecC; doPrint reads every cell from it, so doPrint
     * needs a getGradesTable call that reached the table-building step first.
     */
    private static JTable aTable;

    /**
     * Year selector in the dialog's button row; hidden and set to null on close and whenever no
     * grades are found.
     */
    private static PAMSComboBox pamsCombo;

    /**
     * vec holds one five-element vector per grades row, vecB is the fourteen-cell course row being
     * filled, and vecC collects the finished course rows that back the table.
     */
    private static Vector vec,
                          vecB,
                          vecC;
    private static boolean reset = false;

   /**
    * Student finder created in getGradesTable; the FIND button reads the chosen record number from
    * it.
    */
   private scFindBox scFB = null;

   /**
    * True for the print-now constructors: getGradesTable then builds the dialog without showing
    * it, and doPrint hands the text to PrintPrep2 instead of PrintPrep.
    */
   private boolean justPrint = false;


   /****************************************************************************************************************************************************
    * Name:  stuPrintCGrades
    * Purpose: Constructor that loads the grades of one student by record number and prints them straight away
    * if any grades were found.  A TwoByC value of 4 clears the TwoByEight flag.
    * *****************************************************************************************************************************************************/


    public stuPrintCGrades (Master m, int Recnum, int TwoByC) {

        // A TwoByC of 4 is the only value that clears TwoByEight.
        if (TwoByC == 4) TwoByEight = false;
        else TwoByEight = true;
        master = m;
        dlink = new DataLink(master);
        Record = Recnum;
        //Setup Vars
        justPrint = true;
        //Finish Setup Vars
        String SelectS = "SELECT stdistrict, stschool, styear, stsidno, stlname, stfname, stmidname, stgrade FROM stu0001 " +
        "WHERE recnum = '" + Recnum + "'";
        // Record numbers are expected to match one row, so first() moves to it; if nothing
        // matches, getStuValue returns an empty string for every field.
        Query(SelectS);
        try {
            CentralQuery.first();
        } catch (SQLException sqle) {}
        String SID   = getStuValue("stsidno");
        String Grade = getStuValue("stgrade");
        // The display name is "last, first middle"; a missing part becomes an empty string,
        // leaving its separator behind.
        String Name  = getStuValue("stlname") + ", " + getStuValue("stfname") + " " + getStuValue("stmidname");
        schoolYearS = getStuValue("styear");
        schoolDistrictS = getStuValue("stdistrict");
        schoolNumberS = getStuValue("stschool");
        // Runs after the year, district and school fields are set, because the sponsor lookup uses
        // all three.
        getSchoolName();
        //Get the Grades Table
        getGradesTable(m, Name, SID, Grade, schoolYearS.trim(), false);
        // Prints only when grades were found; otherwise the user has already seen the no-grades or
        // access message.
        if (hasGrades == true) {
            doPrint();
        }

    }

    /**
     * Same loading steps as the print-now constructors, but with justPrint false, so the dialog is
     * shown and nothing prints until the user presses Print.
     */
    public stuPrintCGrades (int Recnum, Master m) {

        master = m;
        dlink = new DataLink(master);
        Record = Recnum;
        //Setup Vars
        justPrint = false;
        //Finish Setup Vars
        String SelectS = "SELECT stdistrict, stschool, styear, stsidno, stlname, stfname, stmidname, stgrade FROM stu0001 " +
        "WHERE recnum = '" + Recnum + "'";
        Query(SelectS);
        try {
            CentralQuery.first();
        } catch (SQLException sqle) {}
        String SID   = getStuValue("stsidno");
        String Grade = getStuValue("stgrade");
        String Name  = getStuValue("stlname") + ", " + getStuValue("stfname") + " " + getStuValue("stmidname");
        schoolYearS = getStuValue("styear");
        schoolDistrictS = getStuValue("stdistrict");
        schoolNumberS = getStuValue("stschool");
        getSchoolName();
        //Get the Grades Table
        getGradesTable(m, Name, SID, Grade, schoolYearS.trim(), false);

    }


   /**
    * Called by the FIND button with the record number chosen in scFB; it reuses this instance's
    * master and replaces the open dialog with one for the new student.
    */
   private void shownew(int Recnum) {
        //Setup Vars
        justPrint = false;
        //Finish Setup Vars
        String SelectS = "SELECT stdistrict, stschool, styear, stsidno, stlname, stfname, stmidname, stgrade FROM stu0001 " +
        "WHERE recnum = '" + Recnum + "'";
        Query(SelectS);
        try {
            CentralQuery.first();
        } catch (SQLException sqle) {}
        String SID   = getStuValue("stsidno");
        String Grade = getStuValue("stgrade");
        String Name  = getStuValue("stlname") + ", " + getStuValue("stfname") + " " + getStuValue("stmidname");
        schoolYearS = getStuValue("styear");
        schoolDistrictS = getStuValue("stdistrict");
        schoolNumberS = getStuValue("stschool");
        getSchoolName();
        //Get the Grades Table
        getGradesTable(master, Name, SID, Grade, schoolYearS.trim(), false);
    }



    /**
     * Prints at once like the TwoByC constructor, but leaves TwoByEight at its default.
     */
    public stuPrintCGrades (Master m, int Recnum) {

        master = m;
        dlink = new DataLink(master);
        Record = Recnum;
        //Setup Vars
        justPrint = true;
        //Finish Setup Vars
        String SelectS = "SELECT stdistrict, stschool, styear, stsidno, stlname, stfname, stmidname, stgrade FROM stu0001 " +
        "WHERE recnum = '" + Recnum + "'";
        Query(SelectS);
        try {
            CentralQuery.first();
        } catch (SQLException sqle) {}
        String SID   = getStuValue("stsidno");
        String Grade = getStuValue("stgrade");
        String Name  = getStuValue("stlname") + ", " + getStuValue("stfname") + " " + getStuValue("stmidname");
        schoolYearS = getStuValue("styear");
        schoolDistrictS = getStuValue("stdistrict");
        schoolNumberS = getStuValue("stschool");
        getSchoolName();
        //Get the Grades Table
        getGradesTable(m, Name, SID, Grade, schoolYearS.trim(), false);
        if (hasGrades == true) {
            doPrint();
        }

    }



    /**
     * Returns the trimmed column from CentralQuery's current row; a null column (the trim throws
     * NullPointerException), a null CentralQuery or a SQLException such as a missing row all give
     * an empty string.
     */
    private String getStuValue(String Field) {
        String value = "";
        try {
            try {
                value = CentralQuery.getString(Field).trim();
            } catch (NullPointerException npe) {
            }
        } catch (SQLException sqle) {}
        return value;
    }



    /****************************************************************************************************************************************************
    * Name: stuPrintCGrades
    * Purpose: Main constructor that takes the first student and displays their grades.  Remember that one can choose different years
    * by simply selecting the year from the JComboBox.
    * *****************************************************************************************************************************************************/

    public stuPrintCGrades (Master m) {

        // Entry point with no student given: it shows the first student of the school's year list.
        master = m;
        dlink = new DataLink(master);

        SysFile sysData = new SysFile(master);
        // Year, district and school number come from SysFile here instead of from a student row.
        schoolYearS = sysData.getSchoolYear();
        schoolDistrictS = sysData.getDistrictNumber();
        schoolNumberS = sysData.getSchoolNumber();
        getSchoolName();
        // DISTINCT removes duplicate rows for the same sidno, name and grade.
        String SelectS = "SELECT DISTINCT stsidno, stlname, stfname, stgrade FROM stu0001 WHERE styear = '" +
            schoolYearS + "' and stdistrict = '" + schoolDistrictS + "'";
        // When the school number is "700" the school filter is left out, so every school in the
        // district is listed.
        if (!schoolNumberS.trim().equals("700")){
            SelectS = SelectS  + " and stschool = '" + schoolNumberS + "'";
        }
        // With this order the first row, which is the one shown, is the lowest grade and then the
        // first student alphabetically.
        SelectS = SelectS + " ORDER BY stgrade, stlname, stfname, stsidno";
        Query(SelectS);
        try {
            CentralQuery.first();
        } catch (SQLException sqle) {}
        String SID   = getStuValue("stsidno");
        String Grade = getStuValue("stgrade");
        // Unlike the record-number constructors, the name here has no middle name.
        String Name  = getStuValue("stlname") + ", " + getStuValue("stfname");
        // Closes a grade dialog and year popup left by any earlier instance before a new one is
        // built.
        if (jd != null) jd.dispose();
        if (pamsCombo != null) pamsCombo.hidePopup();
        String currentYear = "";
        // The number in the first two characters of am.getDate() chooses between am.getCurrentYear
        // and am.getPreviousYear: 8 or more takes the first, below 8 the second.
        if (Integer.parseInt(am.getDate().substring(0,2)) >= 8) currentYear = am.getCurrentYear(am.getDate());
        if (Integer.parseInt(am.getDate().substring(0,2)) < 8)  currentYear = am.getPreviousYear(am.getDate());
        // keepYear is false, so this computed year can still be replaced by the student's latest
        // recorded styear for the grade.
        getGradesTable(m, Name.trim(), SID.trim(), Grade.trim(), currentYear.trim(), false);

    }



    /****************************************************************************************************************************************************
    * Name: stuPrintCGrades
    * Purpose: Main constructor that takes select information passed on from the student master and displays their grades.
    * *****************************************************************************************************************************************************/

    private boolean hasKP = false;
    /**
     * Permit starts as "RW" and, in security mode, takes secadd's passType; only the value "NA" is
     * acted on in this class. hasKP records that security mode ran.
     */
    private String Permit = "RW";
    /**
     * Entry point used with a known student. A true makeYear computes the year from am.getDate();
     * a false makeYear uses the year passed in exactly, which is how a year change in the combo
     * box rebuilds the dialog.
     */
    public stuPrintCGrades (Master m, String Name, String SID, String Grade, String year, boolean makeYear) {

        master = m;
        dlink = new DataLink(master);
        // Security mode when m.pk is "Y" in any case: secadd supplies the permission and the
        // district and school numbers, and the school name is read with them.
        if (m.pk.equalsIgnoreCase("Y")) {
            System.out.println("Security Mode Activated");
            hasKP = true;
            secadd thisAdd = new secadd (m, "Grades", "Report Cards");
            Permit = thisAdd.passType;
            schoolNumberS = thisAdd.schoolNumberS;
            schoolDistrictS = thisAdd.schoolDistrictS;
            getSchoolName();
            // A permission of "NA" shows only a denial window and returns before any grades are
            // read; closing that window runs doClose, which also disposes any grade dialog still
            // open.
            if (Permit.equals("NA")) {
                JDialog messWindow = new JDialog();
                messWindow.setTitle("PERMISSIONS BLOCK");
                Container tempCon = messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(new Color (102,153,153));
                PAMSLabel WarningMessage = new PAMSLabel ("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
                WarningMessage.setForeground(new Color(250,251,206));
                tempCon.add (WarningMessage);
                messWindow.addWindowListener(new WindowAdapter() {
                    public void windowClosing(WindowEvent we) {
                        doClose();
                    }
                });
                messWindow.setBounds(150, 250, 500, 50);
                messWindow.show();
                return;
            }
        } else {
            Permit = "RW";
            // Outside security mode the district comes from SysFile and the school number keeps
            // whatever value it already had.
            schoolDistrictS = new SysFile(master).getDistrictNumber();
        }

        if (jd != null) jd.dispose();
        if (pamsCombo != null) pamsCombo.hidePopup();
        String currentYear = "";
        if (makeYear) {
            // Same year rule as the Master-only constructor: the first two characters of
            // am.getDate(), compared with 8, pick the current or the previous year.
            if (Integer.parseInt(am.getDate().substring(0,2)) >= 8) currentYear = am.getCurrentYear(am.getDate());
            if (Integer.parseInt(am.getDate().substring(0,2)) < 8)  currentYear = am.getPreviousYear(am.getDate());
        } else currentYear = year;

        // Passing !makeYear as keepYear means a year the caller chose is never replaced by the
        // latest-styear lookup, while a computed year can be.
        getGradesTable(m, Name.trim(), SID.trim(), Grade.trim(), currentYear.trim(), !makeYear);

    }





    /**
     * Hands the component to a miscPrintStudentRoll and calls its print.
     */
    public static void printComponent(Component c) {
        (new miscPrintStudentRoll(c)).print();
    }
    /**
     * Running this object as a Runnable opens the copies setup dialog.
     */
    public void run() {
        SetupDialog();
    }
    /**
     * Prints straight away in landscape with no printer dialog; the PrinterJob calls back
     * print(Graphics, PageFormat, int), and any exception is only written to the console.
     */
    public void print() {
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat format = new PageFormat();
        format.setOrientation(PageFormat.LANDSCAPE);
        printJob.setPrintable(this, format);
        try {
            printJob.print();
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Builds a small copies dialog with absolute positioning in TopPanel; the Print button runs
     * FullPrintJob and then closes the dialog.
     */
    public void SetupDialog() {
        PrintSetup = new JDialog();
        PrintSetup.getContentPane().setLayout(new BorderLayout());
        PrintSetup.setTitle("BUS LOG FORM SETUP");
        PrintCopies.currentTextField.setText("   01");
        PrintCopies.MinuteCount = 1;
        PrintCopies.HourCount   = 0;
        JPanel TopPanel = new JPanel();
        TopPanel.setLayout(null);
        TopPanel.setBackground(panelbg);
        PAMSLabel CopiesLabel = new PAMSLabel("COPIES: ", "Enter The Number of Copies You Wish To Print", true, false);
        int y = 5;
        CopiesLabel.setBounds(0, y,70,17);
        PrintCopies.setBounds(70, y - 3,80,25);
        TopPanel.add(CopiesLabel);
        TopPanel.add(PrintCopies);
        JPanel ButtonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
        ButtonPanel.setBackground(panelbg);
        PAMSKeyButton PrintButton = new PAMSKeyButton ("     PRINT     ", 10, "Prints a ");
        ButtonPanel.add(PrintButton);
        PrintSetup.getContentPane().setBackground(panelbg);
        PrintSetup.getContentPane().add(TopPanel, BorderLayout.CENTER);
        PrintSetup.getContentPane().add(ButtonPanel, BorderLayout.SOUTH);
        PrintSetup.setBounds(450, 300, 150, 90);
        PrintSetup.show();
        // The listener is added after show(), but a click is still handled because Swing delivers
        // events on the same thread once this method returns.
        PrintButton.addActionListener(new java.awt.event.ActionListener() {
          public void actionPerformed(ActionEvent ae) {
             FullPrintJob();
             PrintSetup.dispose();
          }
        });
    }
  /**
   * Any JButton registered here opens a portrait print dialog and prints only when the user
   * confirms; exceptions are written to the console.
   */
  public void actionPerformed(ActionEvent e) {
      if (e.getSource() instanceof JButton) {
        PrinterJob printJob = PrinterJob.getPrinterJob();
        PageFormat format = new PageFormat();
        format.setOrientation(PageFormat.PORTRAIT);
        printJob.setPrintable(this, format);
        if(printJob.printDialog()) {
          try {
            printJob.print();
          } catch(Exception ex) {
            ex.printStackTrace();
          }
        }
      }
   }

   /**
    * Painting runs drawShapes, so every repaint of this panel runs its three queries again.
    */
   public void paintComponent(Graphics g) {
      super.paintComponent(g);
      Graphics2D g2 = (Graphics2D)g;
      drawShapes(g2);
    }



    /**
     * Looks up the sponsor name for the current year, school and district; when no row matches,
     * schoolName keeps its earlier value, and every exception is swallowed.
     */
    public void getSchoolName() {
        try {
            String SelectS = "SELECT spname FROM sponsor WHERE spyear = '" + schoolYearS + "' " +
             "and spschool = '" + schoolNumberS + "' and spdistrict = '" + schoolDistrictS + "'";
            Query(SelectS);
            System.out.println(SelectS);
            try {
                if (CentralQuery.first()){
                    schoolName = getValue("spname");
                }
            } catch (SQLException sqle) {}
        } catch(Exception ex) { }
    }

    /**
     * Stroke widths for the drawn sheet; drawShapes sets thinStroke.
     */
    static final BasicStroke thinStroke = new BasicStroke(0.5f);
    static final BasicStroke stroke = new BasicStroke(1.0f);
    static final BasicStroke wideStroke = new BasicStroke(1.5f);
    // Define a dashing pattern for use with BasicStroke
    static final float dash1[] = {10.0f};
    static final BasicStroke dashed =
      new BasicStroke(1.0f,
		      BasicStroke.CAP_BUTT,
		      BasicStroke.JOIN_MITER,
		      10.0f, dash1, 0.0f);


    /**
     * Draws the grade sheet from three queries run in order (sponsor data, the student by Record,
     * that student's grades for schoolYearS), so it reads the database every time it is painted or
     * printed. A NullPointerException anywhere ends drawing quietly.
     */
    public void drawShapes(Graphics2D g2) {

        try {
            //Get the school name and data
            String SelectS = "SELECT sppcity, spstate, sppzip, sppaddress1, spphone1, spphone2, spname FROM sponsor " +
            "WHERE spyear = '" + schoolYearS + "' and spschool = '" + schoolNumberS + "' and spdistrict = '" + schoolDistrictS +  "'";
            Query(SelectS);
            System.out.println(SelectS + " PRINTING GRADES");
            try {
                CentralQuery.first();
            } catch (SQLException sqle) {}
            String Space = "     ";
            String Report = "";
            String SchoolZip = getValue("sppzip");
            String SchoolAddress = getValue("sppaddress1");
            String SchoolName    = getValue("spname");
            String SchoolCity    = getValue("sppcity");
            String SchoolState   = getValue("spstate");
            String Area     = getValue("spphone1");
            String Phone    = getValue("spphone2");
            // A phone value longer than three characters gets a dash after its third character, so
            // "1234567" becomes "123-4567". An area value of two or more characters is then put in
            // front in brackets, giving "(12) 123-4567" for the area "12".
            if (Phone.length() > 3) Phone = Phone.substring(0,3) + "-" + Phone.substring(3, Phone.length());
            if (Area.length() > 1) Phone = "(" + Area + ") " + Phone;

            //Get the abbreviated School Name
            String temp = "";
            // Cuts the school name just before any "School" found after the first position,
            // dropping the character in front of it: "Lincoln High School" finds "School" at index
            // 13 and becomes "Lincoln High". The loop bound uses the new, shorter length after a
            // cut.
            for (int p = 0; p < SchoolName.length() - 5; p++){
                temp = SchoolName.substring(p, p + 6);
                if (p > 0 && temp.equalsIgnoreCase("School"))
                    SchoolName = SchoolName.substring(0, p - 1);
            }

            //Get Student Records
            SelectS = "SELECT stlname, stfname, stsidno FROM stu0001 WHERE recnum = '" + Record + "'";
            Query(SelectS);
            System.out.println(SelectS);
            try {
                CentralQuery.first();
            } catch (SQLException sqle) {}

            g2.setPaint(Color.black);
            g2.setStroke(thinStroke);

            int Count = 0;
            String Header = "";
            // y is the baseline of the next drawn line, and added is a left margin added to every
            // x position.
            int y = 90;
            int added = 60;

            //Write out the Grades
            g2.setFont(new Font("Times", Font.PLAIN, 12));
            // CutLineC centres the trimmed title in 85 characters: it is 25 characters long, so 30
            // spaces go on each side, for exactly 85, before the school name is added.
            Header = CutLineC(" CURRENTLY RECORDED GRADES         ", 85) + SchoolName.toUpperCase();
            g2.drawString(Header, added + 20, y);
            y += 16;

            g2.setFont(new Font("Courier New", Font.BOLD, 10));
           // Fixed widths of 45, 25 and 25 characters line the name, sidno and date parts up in
           // the monospaced Courier font.
           Header = CutLineR("Student Name: " + getValue("stfname") + " " + getValue("stlname"),45) +
           CutLineR("Sidno: " + getValue("stsidno"), 25) +
           CutLineR("Date: " + getSLDate(), 25) + "Time: " + getSLTime();
            g2.drawString(Header, added + 20, y);
            y += 14;

            String Sidno = getValue("stsidno");
            int colCountA[]    = new int [30];
            Vector colCountB   = new Vector(1, 1);
            Vector colCountC   = new Vector(1, 1);
            Vector colCountD   = new Vector(1, 1);
            // The header uses 17 characters for the course, 10 for the year and 6 for each marking
            // code, in the order P1 to P6, E1, E2, S1, S2, F1; the grade cells below are placed at
            // computed x offsets, not by these character widths.
            Header = CutLineR("COURSE",17) + CutLineR("YR Earned",10) + CutLineR("P1",6) + CutLineR("P2",6) +
            CutLineR("P3",6) + CutLineR("P4",6) + CutLineR("P5",6) + CutLineR("P6",6) + CutLineR("E1",6) +
            CutLineR("E2",6) + CutLineR("S1",6) + CutLineR("S2",6) + CutLineR("F1",6) + CutLineR("Teacher",15);
            g2.drawString(Header, added + 20, y);
            y += 2;
            // CopyChar returns its text plus count copies, so this underline is 116 underscores
            // drawn 2 points under the header.
            g2.drawString(CopyChar("_", 115), added + 20, y);
            try {
                // Ordering by grcorlocal keeps all rows of one course next to each other, which
                // the loop needs: it starts a new printed line only when the course changes from
                // the row before.
                SelectS = "SELECT * FROM grades WHERE grsidno = '" + Sidno + "' and grschyear = '" + schoolYearS +
                "' ORDER BY grcorlocal";
                try {
                    CentralQuery.first();
                } catch (SQLException sqle) {}
                Query(SelectS);
                try {
                    CentralQuery.first();
                } catch (SQLException sqle) {}
                String course     = "";
                String lastCourse = "";
                int firsty  = y;
                // Each grades row either adds one grade cell to the current course line or starts
                // a new line, and the do-while stops when next() finds no more rows.
                do {
                    course = getValue("grcorlocal");
                    // Course names are compared without regard to case, so courses that differ
                    // only in case share one line.
                    if (course.equalsIgnoreCase(lastCourse)) {
                        int mark = 1;
                        try {
                          mark = Integer.parseInt(getValue("grrecperiod"));
                        } catch (NumberFormatException nfe){}
                        // The x offset is 36 points per period, plus 216 for type E, 288 for type
                        // S or 360 for type F. P3 gives (3-1)*36 = 72, and S2 gives 36+288 = 324,
                        // so S2 is drawn at added+173+324. A period that does not parse counts as
                        // 1.
                        int space = (mark - 1) * 36;
                        String recType  = getValue("grrectype");
                        if (!recType.equalsIgnoreCase("P")) {
                            if (recType.equalsIgnoreCase("S")) {
                                space += 288;
                            } else if (recType.equalsIgnoreCase("E")) {
                                space += 216;
                            } else if (recType.equalsIgnoreCase("F")) {
                                space += 360;
                            }
                        }
                        // The cell is the total right-aligned in 3 characters, a space, then the
                        // upper-cased mark padded to 2, so "95" and "a" draw as " 95 A ".
                        g2.drawString(CutLineL(getValue("grtotgp"), 3) +
                        " " + CutLineR(getValue("grmark").toUpperCase(), 2), added + 173 + space, y);
                    } else {
                        // Print out the course and continue
                        y += 12;
                        lastCourse = course;
                        g2.drawString(CutLineR(course, 18) +
                        CutLineR(getValue("grschyear"), 7), added + 20, y);

                        int mark = 1;
                        try {
                          mark = Integer.parseInt(getValue("grrecperiod"));
                        } catch (NumberFormatException nfe){}
                        int space = (mark - 1) * 36;
                        String recType  = getValue("grrectype");
                        if (!recType.equalsIgnoreCase("P")) {
                            if (recType.equalsIgnoreCase("S")) {
                                space += 288;
                            } else if (recType.equalsIgnoreCase("E")) {
                                space += 216;
                            } else if (recType.equalsIgnoreCase("F")) {
                                space += 360;
                            }
                        }
                        g2.drawString(CutLineL(getValue("grtotgp"), 3) +
                        " " + CutLineR(getValue("grmark").toUpperCase(), 2), added + 173 + space, y);
                        // The teacher is drawn only on the row that starts a course, so it shows
                        // the teacher of that course's first grades row.
                        g2.drawString(getValue("grteacher"), added + 573, y);
                    }
                } while (CentralQuery.next());
            } catch (SQLException sqle) {}
        } catch (NullPointerException npe) {}
    }

    /**
     * Same as getStuValue: the trimmed column from CentralQuery's current row, or an empty string
     * on a null value, a null result or a SQLException.
     */
    private String getValue(String Field) {
        String temp = "";
        try {
            try {
                temp = CentralQuery.getString(Field).trim();
            } catch (NullPointerException npe) {
            }
        } catch (SQLException sqle) {}
        return temp;
    }

    /**
     * Month lengths for 1 to 12; February is 29 whenever the year divides by 4, and any month
     * outside 1 to 12 keeps the default of 28.
     */
    public int GetLastDayOfMonth(int myMonth, int myYear) {
        int returnlastDay = 28;
        switch (myMonth) {
          case 1: returnlastDay = 31;
                  break;
          case 2: returnlastDay = 28;
                  break;
          case 3: returnlastDay = 31;
                  break;
          case 4: returnlastDay = 30;
                  break;
          case 5: returnlastDay = 31;
                  break;
          case 6: returnlastDay = 30;
                  break;
          case 7: returnlastDay = 31;
                  break;
          case 8: returnlastDay = 31;
                  break;
          case 9: returnlastDay = 30;
                  break;
          case 10: returnlastDay = 31;
                  break;
          case 11: returnlastDay = 30;
                  break;
          case 12: returnlastDay = 31;
                  break;
        }
        if ((myYear % 4 == 0) && (myMonth == 2)) {
            returnlastDay = 29;
        }
        return returnlastDay;
    }

    /**
     * Only page index 0 exists; it draws the whole sheet with drawShapes, and every later index
     * returns NO_SUCH_PAGE, which ends the job after one page.
     */
    public int print(Graphics g, PageFormat pf, int pi)
      throws PrinterException {
      if (pi >= 1) {
        return Printable.NO_SUCH_PAGE;
      }
      drawShapes((Graphics2D)g);
      return Printable.PAGE_EXISTS;
    }

    public static void disableDoubleBuffering(Component c) {
      RepaintManager currentManager = RepaintManager.currentManager(c);
      currentManager.setDoubleBufferingEnabled(true);
    }
    /**
     * Turns double buffering on in the RepaintManager that serves the component.
     */
    public static void enableDoubleBuffering(Component c) {
      RepaintManager currentManager = RepaintManager.currentManager(c);
      currentManager.setDoubleBufferingEnabled(true);
    }
    /**
     * Stand-alone launcher that puts a miscPrintStudentRoll content pane in a frame and exits the
     * JVM when the window closes or is closing.
     */
    public static void main(String s[]) {
      WindowListener l = new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          System.exit(0);
        }
        public void windowClosed(WindowEvent e) {
          System.exit(0);
        }
      };
      JFrame f = new JFrame();
      f.addWindowListener(l);
      JPanel panel = new JPanel();
      f.getContentPane().add("South", panel);
      f.getContentPane().add("Center", new miscPrintStudentRoll(c).getContentPane());
      f.setSize(580,500);
      f.show();
    }

    /**
     * Returns the datatab tool tip followed by "-" and the field name. A null field gives an empty
     * string. A missing code reader, a failed datatab load or a null tip give "No tip available-"
     * plus the field name, and a failing lookup gives a fixed message. A failed load is also
     * passed to master's error list.
     */
    public String assignToolTip(String dbField) {
       String tip = "";
       if(dbField == null) return tip;
       if(master.getCodeReader() == null) {
          tip = "No tip available-"+dbField;
          return tip;
       }

       // datatab is fetched once and kept, so only the first call pays for getDataTabDB.
       if(datatab == null)
       {
          try {
             datatab = master.getCodeReader().getDataTabDB();
          } catch(Exception e) {
             master.addError("Course Editor assignToolTip:"+e);
             master.SpitErrors();
             tip = "No tip available-"+dbField;
             return tip;
          }
       }
       try {
          tip = datatab.getToolTip(dbField);
          if(tip != null) tip += "-"+dbField;
          else            tip = "No tip available-"+dbField;
       } catch(Exception exc) {
          tip = "No tip currently available.";
       }
       return tip;


    }

    /**
     * Current time plus three seconds, formatted as "MM/dd/yyyy" followed by " hh:mm " (12-hour
     * hour), so the result holds the date, a space and the time with spaces around it; doPrint
     * puts it in the print header.
     */
    private String getLDate() {
      String repdate   = null;
      String reptime   = null;

      SimpleDateFormat dateform = new SimpleDateFormat();
      SimpleDateFormat timeform = new SimpleDateFormat();

      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm ";

      String currtime   = null;
      String currdate   = null;

      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(Calendar.SECOND, 3);

      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());

      repdate = currdate + " " + currtime;
      return repdate;
    }


    /**
     * Same clock reading as getLDate but returns only the "MM/dd/yyyy" date; drawShapes uses it in
     * the student line.
     */
    private String getSLDate() {
      String repdate   = null;
      String reptime   = null;

      SimpleDateFormat dateform = new SimpleDateFormat();
      SimpleDateFormat timeform = new SimpleDateFormat();

      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm:ss ";

      String currtime   = null;
      String currdate   = null;

      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(Calendar.SECOND, 3);

      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());

      repdate = currdate + " " + currtime;
      return currdate;
    }

    /**
     * Returns only the time part, " hh:mm:ss " with spaces on both sides, taken three seconds
     * ahead like the date helpers.
     */
    private String getSLTime() {
      String repdate   = null;
      String reptime   = null;

      SimpleDateFormat dateform = new SimpleDateFormat();
      SimpleDateFormat timeform = new SimpleDateFormat();

      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm:ss ";

      String currtime   = null;
      String currdate   = null;

      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(Calendar.SECOND, 3);

      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());

      repdate = currdate + " " + currtime;
      return currtime;
    }

    /**
     * DAY_OF_WEEK 2 is Calendar.MONDAY, so this steps back one day at a time to the nearest
     * Monday, and returns today when today is already Monday.
     */
    private Calendar getLastMonday() {
        Calendar today = new GregorianCalendar();
        int day = -1;
        day = today.get(Calendar.DAY_OF_WEEK);
        while (day != 2){
            today.add(Calendar.DATE, -1);
            day = today.get(Calendar.DAY_OF_WEEK);
        }
        return today;
    }


    /**
     * Puts slashes into digits-only input before parsing: six characters "MMDDYY" become
     * "MM/DD/YY", and eight characters with no slash, "MMDDYYYY", become "MM/DD/YYYY". The result
     * then passes through GetADate, FormatDate and MiscFunctions.makeDate, and is written back
     * into the same field.
     */
    public void showDate(JTextField datetxt) {
        String curDateStr = datetxt.getText();
        if (curDateStr.length() == 6) {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,6);
            curDateStr = month + "/" + day + "/" + year;
        }
        else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,8);
            curDateStr = month + "/" + day + "/" + year;
        }
        if (curDateStr != null) curDateStr = curDateStr.trim();
        SimpleDateFormat iFmt, oFmt;
        iFmt = new SimpleDateFormat("MM/dd/yyyy");
        oFmt = new SimpleDateFormat("yyyy-MM-dd");
        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;
        if (newDateStr == null) newDateStr = "";
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9) ;
        datetxt.setText(finDateStr);
    }


    /**
     * With times at 2 the loop runs once, for p = 1, so this sends one landscape print job
     * whatever the copies field holds.
     */
    private void FullPrintJob () {
        int times = 2;
        PageCount = 1;
        for (int p = 1; p < times; p++) {
            print();
        }
    }


    /**
     * Returns the text followed by countCopies more copies, so the result is one copy longer than
     * the count: CopyChar("_", 3) is "____".
     */
    private String CopyChar (String valueS, int countCopies) {
        String oldValueS = valueS;
        for (int i = 0; i < countCopies; i++) {
            valueS = valueS + oldValueS;
        }
        return valueS;
    }

    /**
     * Trims, pads on the right to cut characters, then truncates to cut: CutLineR("P1", 6) is "P1
     * ", and CutLineR("ALGEBRA ONE", 7) is "ALGEBRA".
     */
    private String CutLineR (String valueS, int cut) {
        valueS = valueS.trim();
        int length = valueS.length();
        for (int i = 0; i < cut - length; i++) {
            valueS = valueS + " ";
        }
        if (valueS.length() > cut ) {
            valueS = valueS.substring(0, cut);
        }
        return valueS;
    }

    /**
     * Trims, pads on the left to cut characters, then truncates from the right end: CutLineL("95",
     * 3) is " 95", and a value longer than cut keeps its first cut characters.
     */
    private String CutLineL (String valueS, int cut) {
        valueS = valueS.trim();
        int length = valueS.length();
        for (int i = 0; i < cut - length; i++) {
            valueS = " " + valueS;
        }
        if (valueS.length() > cut ) {
            valueS = valueS.substring(0, cut);
        }
        return valueS;
    }


    /**
     * Adds one space to each side for every two missing characters, then truncates to cut: "ABC"
     * with cut 8 is missing 5, so three passes give 9 characters, cut to "   ABC  ".
     */
    private String CutLineC (String valueS, int cut) {
        valueS = valueS.trim();
        int length = valueS.length();
        for (int i = 0; i < cut - length; i++, i++) {
            valueS = " " + valueS + " ";
        }
        if (valueS.length() > cut ) {
            valueS = valueS.substring(0, cut);
        }
        return valueS;
    }


    /**
     * Runs the SQL and stores the result in CentralQuery. On a SQLException, each chained message
     * is written to the console and CentralQuery keeps the result of the previous query, so later
     * reads see old rows.
     */
    void Query(String Query) {
        try {
         {
          System.out.println("Current Query: \n" + Query);
          CentralQuery = dlink.executeQuery(Query,false);
          return;
       }
        } catch(SQLException e) {
            SQLException ex = e;
            while (ex != null) {
                String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
                ex = ex.getNextException();
                System.out.println(message3);
            }
        }
    }





    /**
     * Maps a code made from record type and period to the order used by the table: P1, P2 and P3
     * give 1 to 3, E1 gives 4, S1 gives 5, P4 to P6 give 6 to 8, E2 gives 9, S2 gives 10, F1 gives
     * 11, and any other code gives 0. The match tests only the first and last characters of the
     * trimmed code, and the caller puts the grade in table column result + 1, so "E2" gives 9 and
     * lands under the E2 header.
     */
    private int parseGradeCode(String code) {

        int returnInt = 0;

        if (code != null | code != "") {

            if ( code.trim().startsWith("P") & code.trim().endsWith("1") ) {
                returnInt = 1;
            }

            else if ( code.trim().startsWith("P") & code.trim().endsWith("2") ) {
                returnInt = 2;
            }

            else if ( code.trim().startsWith("P") & code.trim().endsWith("3") ) {
                returnInt = 3;
            }

            else if ( code.trim().startsWith("E") & code.trim().endsWith("1") ) {
                returnInt = 4;
            }

            else if ( code.trim().startsWith("S") & code.trim().endsWith("1") ) {
                returnInt = 5;
            }

            else if ( code.trim().startsWith("P") & code.trim().endsWith("4") ) {
                returnInt = 6;
            }

            else if ( code.trim().startsWith("P") & code.trim().endsWith("5") ) {
                returnInt = 7;
            }

            else if ( code.trim().startsWith("P") & code.trim().endsWith("6") ) {
                returnInt = 8;
            }

            else if ( code.trim().startsWith("E") & code.trim().endsWith("2") ) {
                returnInt = 9;
            }

            else if ( code.trim().startsWith("S") & code.trim().endsWith("2") ) {
                returnInt = 10;
            }

            else if ( code.trim().startsWith("F") & code.trim().endsWith("1") ) {
                returnInt = 11;
            }

            else {
                returnInt = 0;
            }
        }

        else {
            returnInt = 0;
        }

        return returnInt;

    }



    /**
     * Runs the query and returns its result set on the first row, or null when execution fails or
     * no row exists. A failure while moving to the first row also gives null, and an exception
     * outside those steps returns whatever result was obtained.
     */
    ResultSet getStus(String query) {

            ResultSet myRS = null;
            String newQuery = query;

            try {
                    try {
                            myRS = dlink.executeQuery(newQuery,false);
                            System.out.println("queryS is: " + newQuery);
                    }
                    catch (Exception rsEx) {
                            System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
                            System.out.println("queryS is: " + newQuery);
                            return null;
                    }

                    try {
                            if(myRS.first()) {
                                    return myRS;
                            }
                    }
                    catch (Exception processRSEx) {
                            System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
                            String msg = "ERROR - No records were found for:\n\n";
                            return (null);
                    }
            }
            catch (Exception RSEx) {
                    System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
                    return myRS;
            }

            String msg = "No records were found for:\n\n";
            return (null);
    }



    /**
     * Loads one student's grades for a year, pivots them into course rows, builds the table and
     * dialog, and returns the dialog, or null when no grades were found. It shows the dialog only
     * when justPrint is false. Name, SID and Grade are also saved in the static fields for
     * printing and year changes.
     */
    private JDialog getGradesTable(Master m, String Name, String SID, String Grade, String Year, boolean keepYear) {

             //static definitions
             staticName = "";
             staticName = Name;
             staticSID = "";
             staticSID = SID;
             staticGrade = "";
             staticGrade = Grade;

             // Finds the latest styear stored for this student in this grade and district; unless
             // keepYear is set, that year replaces the one passed in.
             String query = "  Select max(styear) from stu0001 "+
                         "where stdistrict = '"+schoolDistrictS+"' and stsidno = '"+SID+"'"+
                         " and ";
             query += " stgrade = '"+Grade+"' ";
             // A null tmp, either because keepYear skipped the lookup or because no row came back,
             // leaves Year unchanged.
             ResultSet tmp = keepYear ? null : getStus(query);

             try {
                  if (tmp == null) {
                      // do nothing
                  }
                  else {
                         try {tmp.first();}catch(Exception convertFirstEx){}
                         // The aggregate is read by the column label "max", since the query gives
                         // it no alias; a null value falls back to the year passed in.
                         String yearT = tmp.getString("max");
                         if (yearT == null || yearT == "") yearT = Year;
                         yearT = yearT.trim();
                         Year = yearT;
                  }

              }catch (Exception ek) {

              }


             // Disposes any open grade dialog, including one from another instance because jd is
             // static, before making a new one.
             if (jd != null) jd.dispose();
             jd = new JDialog();

             //declarations
             String gradesQuery = "";
             rs = null;
             // get Academic Information
             hasGrades = true;

             // Sorting by course and then record date keeps each course's rows together for the
             // pivot below; when one code appears twice, the row read later, with the later date,
             // overwrites the earlier cell.
             gradesQuery = "SELECT * from grades where grdistrict = '" + schoolDistrictS + "' and grschyear = '" +
             Year.trim() + "' AND grsidno = '" + SID.trim() + "' ORDER BY grcorlocal, grrecdate";
             System.out.println(gradesQuery);
             try{
                rs = dlink.executeQuery(gradesQuery,false);
                System.out.println("QUERY: " + gradesQuery);
                // No result set: the popup is closed, the user is told the table cannot be read,
                // jd becomes null and hasGrades is cleared, so the print-now constructors skip
                // printing.
                if(rs == null)
                {
                  if (pamsCombo != null) pamsCombo.hidePopup();
                  pamsCombo = null;
                  JOptionPane.showMessageDialog(null, "Cannot access the grades table.");
                  jd = null;
                  hasGrades = false;
                }
                else if (!rs.first()){
                    if (pamsCombo != null) pamsCombo.hidePopup();
                    pamsCombo = null;
                    JOptionPane.showMessageDialog(null, "There are no grades for " +
                    Name + " for the '" + Year.trim() + "' year specified.");
                    jd = null;
                    hasGrades = false;
                }
                else
                {
                    // rs.first() has just returned true, so the cursor is on the first row; each
                    // pass of the do-while copies one grades row into vec.
                    rs.first();
                    vec = new Vector(1,1);

                    do
                    {
                        // Each column is trimmed into its scratch field; a null column becomes an
                        // empty string.
                        if (rs.getString("grteacher") == null | rs.getString("grteacher") == "")
                        grTeacher = "";
                        else {
                            grTeacher = "";
                            grTeacher = rs.getString("grteacher").trim();
                        }

                        if (rs.getString("grrectype") == null | rs.getString("grrectype") == "")
                        grRecType = "";
                        else {
                            grRecType = "";
                            grRecType = rs.getString("grrectype").trim();
                        }

                        if (rs.getString("grrecperiod") == null | rs.getString("grrecperiod") == "")
                        grRecPeriod = "";
                        else {
                            grRecPeriod = "";
                            grRecPeriod = rs.getString("grrecperiod").trim();
                        }

                        if (rs.getString("grschyear") == null | rs.getString("grschyear") == "")
                        grYear = "";
                        else {
                            grYear = "";
                            // JDBC matches column labels without regard to case, so "grschYear"
                            // reads the grschyear column.
                            grYear = rs.getString("grschYear").trim();
                        }


                        if (rs.getString("grcorlocal") == null | rs.getString("grcorlocal") == "")
                        grCourse = "";
                        else {
                            grCourse = "";
                            grCourse = rs.getString("grcorlocal").trim();
                        }

                        if (rs.getString("grtotgp") == null | rs.getString("grtotgp") == "")
                        grTotGP = "";
                        else {
                            grTotGP = "";
                            // The grade cell combines the trimmed total and the upper-cased mark
                            // with a space between, so "95" and "a" become "95 A".
                            grTotGP = rs.getString("grtotgp").trim() + " " + rs.getString("grmark").toUpperCase().trim();
                        }

                        // The code is the record type followed by the period, such as "S" and "1"
                        // giving "S1"; parseGradeCode later turns it into a column.
                        if ((grRecType != null | grRecPeriod != null)
                        & (grRecType != "" | grRecPeriod != "")) {
                            grCode = "";
                            grCode = grRecType + grRecPeriod;
                        }

                        else {
                            grCode = "";
                        }

                        // Raw row layout used by the pivot: 0 course, 1 code, 2 grade text, 3
                        // year, 4 teacher.
                        Vector vecA = new Vector(1,1);

                        vecA.addElement(grCourse);
                        vecA.addElement(grCode);
                        vecA.addElement(grTotGP);
                        vecA.addElement(grYear);
                        vecA.addElement(grTeacher);

                        vec.addElement(vecA);

                    }while(rs.next());



                    vecC = new Vector(1,1);

                    int anInteger;

                    // The pivot starts with the first row's course as the current one; vec has at
                    // least one row here because rs.first() succeeded.
                    String tempCourse = ((Vector) vec.get(0)).get(0).toString().trim();

                    // A course row has fourteen cells, matching the headers: course, year, the
                    // eleven marking codes, then teacher; cells with no grade stay empty.
                    vecB = new Vector(1,1);
                    vecB.addElement("");
                    vecB.addElement("");
                    vecB.addElement("");
                    vecB.addElement("");
                    vecB.addElement("");
                    vecB.addElement("");
                    vecB.addElement("");
                    vecB.addElement("");
                    vecB.addElement("");
                    vecB.addElement("");
                    vecB.addElement("");
                    vecB.addElement("");
                    vecB.addElement("");
                    vecB.addElement("");

                    // Walks the raw rows in query order. A row of the current course fills a cell
                    // of vecB, and a row of a new course finishes vecB into vecC and starts a
                    // fresh one. The last row always ends with its course row added to vecC. For
                    // ALG P1, ALG P2, ENG P1, this gives an ALG row with P1 and P2 filled and an
                    // ENG row with only P1 filled.
                    for (int k = 0; k < vec.size(); k++) {

                        Vector tempVec = new Vector(1,1);

                        tempVec = (Vector) vec.elementAt(k);

                        String tempYear = tempVec.elementAt(3).toString();

                        String tempCode = tempVec.elementAt(1).toString();

                        String tempGrade = tempVec.elementAt(2).toString();

                        String tempTeacher = tempVec.elementAt(4).toString();

                        // Same course as vecB: the grade goes into its column.
                        if ( tempCourse.equals(tempVec.elementAt(0).toString()) ) {

                            // The last raw row also closes the current course row, because no
                            // later row will trigger the append.
                            if (k == vec.size() - 1) {

                                tempCourse = tempVec.elementAt(0).toString();

                                // Column index is the parseGradeCode result plus one; a result of
                                // 0 for an unknown code leaves every grade cell unchanged.
                                anInteger = parseGradeCode(tempCode);

                                if (anInteger != 0) {

                                    if (anInteger == 1) {
                                        vecB.setElementAt(tempGrade, 2);
                                    }

                                    else if (anInteger == 2) {
                                        vecB.setElementAt(tempGrade, 3);
                                    }

                                    else if (anInteger == 3) {
                                        vecB.setElementAt(tempGrade, 4);
                                    }

                                    else if (anInteger == 4) {
                                        vecB.setElementAt(tempGrade, 5);
                                    }

                                    else if (anInteger == 5) {
                                        vecB.setElementAt(tempGrade, 6);
                                    }

                                    else if (anInteger == 6) {
                                        vecB.setElementAt(tempGrade, 7);
                                    }

                                    else if (anInteger == 7) {
                                        vecB.setElementAt(tempGrade, 8);
                                    }

                                    else if (anInteger == 8) {
                                        vecB.setElementAt(tempGrade, 9);
                                    }

                                    else if (anInteger == 9) {
                                        vecB.setElementAt(tempGrade, 10);
                                    }

                                    else if (anInteger == 10) {
                                        vecB.setElementAt(tempGrade, 11);
                                    }

                                    else if (anInteger == 11) {
                                        vecB.setElementAt(tempGrade, 12);
                                    }
                                }

                                // Course, year and teacher are rewritten on every row of the
                                // course, so the course row keeps the values from its last raw
                                // row.
                                vecB.setElementAt(tempCourse, 0);

                                vecB.setElementAt(tempYear, 1);

                                vecB.setElementAt(tempTeacher, 13);

                                vecC.addElement(vecB);

                            }

                            else {

                                // Same course and not the last row: the cell is filled, and vecB
                                // stays open for the following rows.
                                anInteger = parseGradeCode(tempCode);

                             if (anInteger != 0) {

                                    if (anInteger == 1) {
                                        vecB.setElementAt(tempGrade, 2);
                                    }

                                    else if (anInteger == 2) {
                                        vecB.setElementAt(tempGrade, 3);
                                    }

                                    else if (anInteger == 3) {
                                        vecB.setElementAt(tempGrade, 4);
                                    }

                                    else if (anInteger == 4) {
                                        vecB.setElementAt(tempGrade, 5);
                                    }

                                    else if (anInteger == 5) {
                                        vecB.setElementAt(tempGrade, 6);
                                    }

                                    else if (anInteger == 6) {
                                        vecB.setElementAt(tempGrade, 7);
                                    }

                                    else if (anInteger == 7) {
                                        vecB.setElementAt(tempGrade, 8);
                                    }

                                    else if (anInteger == 8) {
                                        vecB.setElementAt(tempGrade, 9);
                                    }

                                    else if (anInteger == 9) {
                                        vecB.setElementAt(tempGrade, 10);
                                    }

                                    else if (anInteger == 10) {
                                        vecB.setElementAt(tempGrade, 11);
                                    }

                                    else if (anInteger == 11) {
                                        vecB.setElementAt(tempGrade, 12);
                                    }
                                }

                                vecB.setElementAt(tempCourse, 0);

                                vecB.setElementAt(tempYear, 1);

                                vecB.setElementAt(tempTeacher, 13);

                                tempCourse = tempVec.elementAt(0).toString();

                            }
                        }

                        else if ( !tempCourse.equals(tempVec.elementAt(0).toString()) ) {

                            // A new course on the last raw row: the previous course row is added,
                            // then a one-row course row is built from this row and added too.
                            if (k == vec.size() - 1) {

                                // Adds the finished previous course row before vecB is replaced.
                                vecC.addElement(vecB);
                                vecB = new Vector(1,1);
                                tempCourse = tempVec.elementAt(0).toString();
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");

                                anInteger = parseGradeCode(tempCode);

                             if (anInteger != 0) {

                                    if (anInteger == 1) {
                                        vecB.setElementAt(tempGrade, 2);
                                    }

                                    else if (anInteger == 2) {
                                        vecB.setElementAt(tempGrade, 3);
                                    }

                                    else if (anInteger == 3) {
                                        vecB.setElementAt(tempGrade, 4);
                                    }

                                    else if (anInteger == 4) {
                                        vecB.setElementAt(tempGrade, 5);
                                    }

                                    else if (anInteger == 5) {
                                        vecB.setElementAt(tempGrade, 6);
                                    }

                                    else if (anInteger == 6) {
                                        vecB.setElementAt(tempGrade, 7);
                                    }

                                    else if (anInteger == 7) {
                                        vecB.setElementAt(tempGrade, 8);
                                    }

                                    else if (anInteger == 8) {
                                        vecB.setElementAt(tempGrade, 9);
                                    }

                                    else if (anInteger == 9) {
                                        vecB.setElementAt(tempGrade, 10);
                                    }

                                    else if (anInteger == 10) {
                                        vecB.setElementAt(tempGrade, 11);
                                    }

                                    else if (anInteger == 11) {
                                        vecB.setElementAt(tempGrade, 12);
                                    }
                                }

                                vecB.setElementAt(tempCourse, 0);
                                vecB.setElementAt(tempYear, 1);
                                vecB.setElementAt(tempTeacher, 13);

                                // The final course row is added here; the fresh vecB made after it
                                // receives nothing more, because the loop ends.
                                vecC.addElement(vecB);

                                vecB = new Vector(1,1);
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");

                            }



                            else {

                                // A new course part-way through: the previous row is added, and a
                                // fresh vecB starts with this row's grade.
                                vecC.addElement(vecB);

                                tempCourse = tempVec.elementAt(0).toString();

                                vecB = new Vector(1,1);
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");
                                vecB.addElement("");

                                anInteger = parseGradeCode(tempCode);

                             if (anInteger != 0) {

                                    if (anInteger == 1) {
                                        vecB.setElementAt(tempGrade, 2);
                                    }

                                    else if (anInteger == 2) {
                                        vecB.setElementAt(tempGrade, 3);
                                    }

                                    else if (anInteger == 3) {
                                        vecB.setElementAt(tempGrade, 4);
                                    }

                                    else if (anInteger == 4) {
                                        vecB.setElementAt(tempGrade, 5);
                                    }

                                    else if (anInteger == 5) {
                                        vecB.setElementAt(tempGrade, 6);
                                    }

                                    else if (anInteger == 6) {
                                        vecB.setElementAt(tempGrade, 7);
                                    }

                                    else if (anInteger == 7) {
                                        vecB.setElementAt(tempGrade, 8);
                                    }

                                    else if (anInteger == 8) {
                                        vecB.setElementAt(tempGrade, 9);
                                    }

                                    else if (anInteger == 9) {
                                        vecB.setElementAt(tempGrade, 10);
                                    }

                                    else if (anInteger == 10) {
                                        vecB.setElementAt(tempGrade, 11);
                                    }

                                    else if (anInteger == 11) {
                                        vecB.setElementAt(tempGrade, 12);
                                    }
                                }

                                vecB.setElementAt(tempCourse, 0);
                                vecB.setElementAt(tempYear, 1);
                                vecB.setElementAt(tempTeacher, 13);
                            }
                        }
                    }


                   //have the vector loaded, next: construct a new Jtable
                   Vector theHeaders = new Vector(1,1);
                   // Header order must match the cell indexes set in the pivot, with P1, P2, P3,
                   // E1, S1 first and then P4, P5, P6, E2, S2, F1, because makeDisplayTable shows
                   // each row's cells by position.
                   theHeaders.addElement("COURSE");
                   theHeaders.addElement("YEAR");
                   theHeaders.addElement("P1");
                   theHeaders.addElement("P2");
                   theHeaders.addElement("P3");
                   theHeaders.addElement("E1");
                   theHeaders.addElement("S1");
                   theHeaders.addElement("P4");
                   theHeaders.addElement("P5");
                   theHeaders.addElement("P6");
                   theHeaders.addElement("E2");
                   theHeaders.addElement("S2");
                   theHeaders.addElement("F1");
                   theHeaders.addElement("TEACHER");

                   // The static aTable is replaced each time, and doPrint reads from whichever
                   // table was built last.
                   aTable = makeDisplayTable(vecC,theHeaders);

                   TableColumn columnA = null;

                   // Sets fixed widths and colours for the fourteen columns: course is 100 to 120
                   // pixels, year and every grade column are exactly 40 and right-aligned, and
                   // teacher is exactly 100. Each column gets its own renderer, so its background
                   // colour stays separate.
                   for(int j = 0; j <= 13; j++)
                   {
                      columnA = aTable.getColumnModel().getColumn(j);
                      if(j == 0)
                      {
                        columnA.setMinWidth(100);
                        columnA.setMaxWidth(120);
                        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                        columnA.setCellRenderer(tcr);
                        tcr.setBackground(yellowColor);
                      }
                      if(j == 1)
                      {
                        columnA.setMinWidth(40);
                        columnA.setMaxWidth(40);
                        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                        columnA.setCellRenderer(tcr);
                        tcr.setBackground(lightGreenColor);
                        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
                      }
                      if(j == 2)
                      {
                        columnA.setMinWidth(40);
                        columnA.setMaxWidth(40);
                        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                        columnA.setCellRenderer(tcr);
                        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
                        tcr.setBackground(peachColor);
                      }
                      if(j == 3)
                      {
                        columnA.setMinWidth(40);
                        columnA.setMaxWidth(40);
                        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                        columnA.setCellRenderer(tcr);
                        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
                        tcr.setBackground(peachColor);
                      }

                      if(j == 4)
                      {
                        columnA.setMinWidth(40);
                        columnA.setMaxWidth(40);
                        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                        columnA.setCellRenderer(tcr);
                        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
                        tcr.setBackground(peachColor);
                      }

                      if(j == 5)
                      {
                        columnA.setMinWidth(40);
                        columnA.setMaxWidth(40);
                        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                        columnA.setCellRenderer(tcr);
                        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
                        tcr.setBackground(peachColor);
                      }

                      if(j == 6)
                      {
                        columnA.setMinWidth(40);
                        columnA.setMaxWidth(40);
                        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                        columnA.setCellRenderer(tcr);
                        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
                        tcr.setBackground(peachColor);
                      }

                      if(j == 7)
                      {
                        columnA.setMinWidth(40);
                        columnA.setMaxWidth(40);
                        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                        columnA.setCellRenderer(tcr);
                        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
                        tcr.setBackground(peachColor);
                      }

                      if(j == 8)
                      {
                        columnA.setMinWidth(40);
                        columnA.setMaxWidth(40);
                        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                        columnA.setCellRenderer(tcr);
                        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
                        tcr.setBackground(peachColor);
                      }

                      if(j == 9)
                      {
                        columnA.setMinWidth(40);
                        columnA.setMaxWidth(40);
                        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                        columnA.setCellRenderer(tcr);
                        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
                        tcr.setBackground(peachColor);
                      }
                      if(j == 10)
                      {
                        columnA.setMinWidth(40);
                        columnA.setMaxWidth(40);
                        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                        columnA.setCellRenderer(tcr);
                        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
                        tcr.setBackground(peachColor);
                      }

                      if(j == 11)
                      {
                        columnA.setMinWidth(40);
                        columnA.setMaxWidth(40);
                        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                        columnA.setCellRenderer(tcr);
                        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
                        tcr.setBackground(peachColor);
                      }

                      if(j == 12)
                      {
                        columnA.setMinWidth(40);
                        columnA.setMaxWidth(40);
                        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                        columnA.setCellRenderer(tcr);
                        tcr.setHorizontalAlignment(SwingConstants.RIGHT);
                        tcr.setBackground(peachColor);
                      }

                      if(j == 13)
                      {
                        columnA.setMinWidth(100);
                        columnA.setMaxWidth(100);
                        DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
                        columnA.setCellRenderer(tcr);
                        tcr.setBackground(lightBlueColor);
                      }
                   }

                   // The title adds the program name and version after the heading.
                   jd.setTitle("Current Recorded Grades" + "              " + PROGRAM + " " + VERSION);
                   jd.setSize(500,200);
                   jd.addWindowListener(new WindowAdapter() {
                      public void windowClosing(WindowEvent we) {
                          if (jd != null) jd.dispose();
                      }
                    });
                   JPanel aPanel = new JPanel(new GridLayout(1,1));
                   JPanel bPanel = new JPanel(new GridLayout(1,1));
                   bPanel.setBackground(greenColor);
                   bPanel.setForeground(yellowColor);

                   // The heading shows the name, SID and grade together with am.getDate() and
                   // am.getTime() as they were when the dialog was built.
                   JLabel jlab = new JLabel(Name + ", " + SID + " " + " " + " " +
                   "   GRADE: " + Grade + " " + " " + " " + "   DATE: " + am.getDate() + "  TIME: " + am.getTime());
                   jlab.setFont(new Font("Times",Font.BOLD,10));
                   jlab.setBackground(greenColor);
                   jlab.setForeground(yellowColor);
                   bPanel.add(jlab);

                   // With auto-resize off, the fixed column widths are kept, and the
                   // always-present horizontal scroll bar reaches columns past the dialog's
                   // 500-pixel width.
                   aTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                   aPanel.add(new JScrollPane(aTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                                      JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS));


                   JPanel cPanel = new JPanel(new GridLayout(1,4));
                  cPanel.setBackground(greenColor);
                  cPanel.setForeground(yellowColor);
                   // Print responds to a click, to any key typed while it has focus, and to the P
                   // mnemonic, and each one runs doPrint.
                   jb1 = new JButton("Print");
                   jb1.setBackground(greenColor);
                   jb1.setForeground(yellowColor);
                   jb1.setToolTipText("Print this grade sheet.");
                   jb1.setMnemonic('P');
                   jb1.addKeyListener(new KeyAdapter() {
                        public void keyTyped(KeyEvent ke) {
                            jb1_keyTyped(ke);
                        }
                   });
                   jb1.addActionListener(new ActionListener() {
                       public void actionPerformed(ActionEvent ae) {
                           jb1_actionPerformed(ae);
                       }
                   });
                   // Close likewise runs doClose for a click, a typed key or the C mnemonic.
                   jb2 = new JButton("Close");
                   jb2.setBackground(greenColor);
                   jb2.setForeground(yellowColor);
                   jb2.setToolTipText("Close this screen.");
                   jb2.setMnemonic('C');
                   jb2.addKeyListener(new KeyAdapter() {
                        public void keyTyped(KeyEvent ke) {
                            jb2_keyTyped(ke);
                        }
                   });
                   jb2.addActionListener(new ActionListener() {
                       public void actionPerformed(ActionEvent ae) {
                           jb2_actionPerformed(ae);
                       }
                   });


                    // An empty label that fills one cell of the button row's grid.
                    JLabel bog1 = new JLabel("");
                    bog1.setBackground(greenColor);
                    bog1.setForeground(yellowColor);

                    // The selector lists the shown year and the years near it; choosing an item
                    // rebuilds the dialog for that year through pamsCombo_itemStateChanged.
                    pamsCombo = makeYearSelect(Year);
                    pamsCombo.setToolTipText("View grades for a different year.");
                    pamsCombo.addItemListener(new ItemListener() {
                        public void itemStateChanged(ItemEvent ie) {
                            pamsCombo_itemStateChanged(ie);
                        }
                    });
                    // FIND reads the record number chosen in scFB when clicked and reloads the
                    // dialog through shownew; scFB is assigned just below, before any click can
                    // happen.
                    PAMSButton stuB = new PAMSButton("FIND", "Student Selection");
                    stuB.addActionListener(new ActionListener() {
                        public void actionPerformed(ActionEvent ae) {
                           int recnum = scFB.getList();
                           shownew(recnum);
                        }
                    });
                    // The finder is created with this instance's year, school number and district.
                    scFB = new scFindBox (master, "FIND STUDENTS     123101PMGEG", schoolYearS, schoolNumberS,
                    schoolDistrictS);
                   cPanel.add(stuB);
                   cPanel.add(bog1);
                   cPanel.add(pamsCombo);
                   cPanel.add(jb2);
                   cPanel.add(jb1);


                   jd.getContentPane().add(bPanel, BorderLayout.NORTH);
                   jd.getContentPane().add(aPanel, BorderLayout.CENTER);
                   jd.getContentPane().add(cPanel, BorderLayout.SOUTH);
                   jd.getContentPane().setBackground(greenColor);
                   jd.getContentPane().setForeground(yellowColor);
                   jd.setLocation(2,300);
                   // Print-now callers get a fully built but hidden dialog, because doPrint only
                   // needs the table.
                   if (!justPrint) jd.show();
                }

                // The rows have been copied into vec and vecC by this point, so the result set is
                // closed and released.
                rs.close();
                rs = null;
            } catch(SQLException e1) {
                SQLException ex = e1;
                while (ex != null) {
                    String message3 = "SQL Exception: " + ex.getMessage();
                    ex = ex.getNextException();
                    System.out.println(message3);
                }
            }

             return jd;
    }

    /**
     * Print button click.
     */
    void jb1_actionPerformed(ActionEvent ae) {
        doPrint();
    }

    /**
     * A key typed while the Print button has focus also prints.
     */
    void jb1_keyTyped(KeyEvent ke) {
        doPrint();
    }

    /**
     * Close button click and key typed both run doClose.
     */
    void jb2_actionPerformed(ActionEvent ae) {
        doClose();

    }
    void jb2_keyTyped(KeyEvent ke) {
        doClose();

    }
    /**
     * A year change closes the current dialog and builds a new instance for the same saved student
     * with the chosen year. makeYear is false, so that year is kept exactly. Every item event from
     * this combo box starts this rebuild.
     */
    void pamsCombo_itemStateChanged(ItemEvent ie) {
        if  (ie.getSource() == pamsCombo) {
            if (pamsCombo != null) pamsCombo.hidePopup();
            jd.dispose();
            new stuPrintCGrades (master, staticName, staticSID,
            staticGrade, pamsCombo.getSelectedItem().toString().trim(), false);

        }
    }

    /**
     * Same rule as CopyChar: the result has times + 1 copies, so copyChar(" ", 30) gives 31
     * spaces.
     */
    private String copyChar(String copy, int times) {
        String ocopy = copy;
        for (int i = 0; i < times; i++) {
            copy += ocopy;
        }
        return copy;
    }

    /**
     * Like getLDate but with a two-digit year and seconds: "MM/dd/yy" followed by " hh:mm:ss ",
     * taken three seconds ahead.
     */
    private String getLDate2() {
      String repdate   = null;
      String reptime   = null;

      SimpleDateFormat dateform = new SimpleDateFormat();
      SimpleDateFormat timeform = new SimpleDateFormat();

      String dateformat = "MM/dd/yy";
      String timeformat = " hh:mm:ss ";

      String currtime   = null;
      String currdate   = null;

      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(Calendar.SECOND, 3);

      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());

      repdate = currdate + " " + currtime;
      return repdate;
    }


    /**
     * Turns the current table into fixed-width text under a header naming the school, student,
     * grade and print time, then hands both to PrintPrep, or to PrintPrep2 when justPrint is set.
     * It needs aTable and the static student fields set by getGradesTable.
     */
    private void doPrint() {
        String currentDate = am.getDate();
        String printHeader = "";
        // The column titles are in table order, P1, P2, P3, E1, S1, P4, P5, P6, E2, S2, F1, and
        // underscore rules sit above and below them.
        printHeader = "\n" + schoolName + "\nGRADES" +
        copyChar(" ", 30) + staticName + ", " + staticSID + copyChar(" ", 12) +
        " GRADE: " + staticGrade + "        "  + getLDate()  + "\n" +
        "___________________________________________________________________________________________________________________________\n" +
        "      COURSE         YEAR   P1    P2    P3    E1    S1    P4    P5    P6    E2    S2    F1    TEACHER\n" +
        "___________________________________________________________________________________________________________________________\n";
        printText = "";

        // Rows and columns are read through the JTable, whose getValueAt takes view indexes, so
        // the text follows the table as it is now displayed.
        for (int i = 0; i < aTable.getRowCount(); i++) {
            String printCourse  = aTable.getValueAt(i, 0).toString().trim();
            // The course is padded or cut to 20 characters, and each other cell goes through an am
            // helper before the cells are joined with single spaces.
            printCourse = CutLineR(printCourse, 20);
            String printYear    = aTable.getValueAt(i, 1).toString().trim();
            printYear = am.trimStringToFourForNumbers(printYear);
            String printP1      = aTable.getValueAt(i, 2).toString().trim();
            printP1 = am.trimStringToFiveForNumbers(printP1);
            String printP2      = aTable.getValueAt(i, 3).toString().trim();
            printP2 = am.trimStringToFiveForNumbers(printP2);
            String printP3      = aTable.getValueAt(i, 4).toString().trim();
            printP3 = am.trimStringToFiveForNumbers(printP3);
            // The local names P4, P5, P6, E1, E2 and S1 do not match the columns they read (column
            // 5 is E1). The text is still built in column order 2 to 12, which is the order of the
            // header line.
            String printP4      = aTable.getValueAt(i, 5).toString().trim();
            printP4 = am.trimStringToFiveForNumbers(printP4);
            String printP5      = aTable.getValueAt(i, 6).toString().trim();
            printP5 = am.trimStringToFiveForNumbers(printP5);
            String printP6      = aTable.getValueAt(i, 7).toString().trim();
            printP6 = am.trimStringToFiveForNumbers(printP6);
            String printE1      = aTable.getValueAt(i, 8).toString().trim();
            printE1 = am.trimStringToFiveForNumbers(printE1);
            String printE2      = aTable.getValueAt(i, 9).toString().trim();
            printE2 = am.trimStringToFiveForNumbers(printE2);
            String printS1      = aTable.getValueAt(i, 10).toString().trim();
            printS1 = am.trimStringToFiveForNumbers(printS1);
            String printS2      = aTable.getValueAt(i, 11).toString().trim();
            printS2 = am.trimStringToFiveForNumbers(printS2);
            String printF1      = aTable.getValueAt(i, 12).toString().trim();
            printF1 = am.trimStringToFiveForNumbers(printF1);
            String printTeacher = aTable.getValueAt(i, 13).toString().trim();
            printTeacher = am.trimStringToFifteen(printTeacher);
            printText += printCourse + " " + printYear + " " + printP1 + " " + printP2 + " " + printP3 + " " +
            printP4 + " " + printP5 + " " + printP6 + " " + printE1 + " " + printE2 + " " + printS1 + " " +
            printS2 + " " + printF1 + " " + printTeacher + "\n";
        }
        // The shown-dialog path uses PrintPrep and the print-now path uses PrintPrep2, both with
        // the same arguments: full text, header and the same constants.
        if (!justPrint) {
            new PrintPrep(printHeader+ "" + printText, 2000, printHeader, "p", 7);
        }
        else {
            new PrintPrep2(printHeader+ "" + printText, 2000, printHeader, "p", 7);
        }
    }

    /**
     * Closes the grade dialog and year popup and drops the combo box, so a later dialog builds a
     * fresh selector.
     */
    private void doClose() {

        if (jd != null) jd.dispose();
        if (pamsCombo != null) pamsCombo.hidePopup();
        pamsCombo = null;

    }

    /**
     * Wraps a model over vecC in a TableSorter and attaches that to the table header through
     * addMouseListenerToHeaderInTable, so the JTable shows the model through the TableSorter.
     */
    private JTable makeDisplayTable(Vector data, Vector headers) {
        theTableModel tableModel = new theTableModel(data, headers, data.size(), headers.size());
        TableSorter ts = new TableSorter(tableModel);
        JTable theTable = new JTable(ts);
        ts.addMouseListenerToHeaderInTable(theTable);
        return theTable;
    }

    /**
     * Table model that reads straight from the row vectors passed in; the row and column counts
     * are fixed when it is made, so it must be built after the rows are complete.
     */
    class theTableModel extends AbstractTableModel {

        int rowCount;
        int colCount;
        Vector dataEntries;
        Vector columnTitles;

        public theTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1)
        {
          dataEntries = rowData1;
          columnTitles = colHeaders1;
          colCount = numTableCols1;
          rowCount = numRows1;
        }

        public String getColumnName(int column)
        {return (columnTitles.elementAt(column)).toString();}

        public int getColumnCount()
        { return(colCount);}

        public int getRowCount()
        { return(rowCount); }

        /**
         * Edits write into the backing course row in vecC and notify the table of the changed
         * cell.
         */
        public void setValueAt(Object value, int row, int col)
        {
          Vector arow = (Vector) dataEntries.elementAt(row);
          arow.setElementAt(value, col);
          fireTableCellUpdated(row, col);
        } //end of setValueAt

        public Object getValueAt(int row, int col)
        {
          return ((Vector) dataEntries.elementAt(row)).elementAt(col);
        }

        public boolean isCellEditable(int row, int col)
        {
          // Every cell is editable, so text typed into the table before pressing Print is what
          // doPrint puts on paper.
          return true;
        }
    }


    /**
     * Builds the year list from a four-digit code read as two two-digit halves. For "0910" it
     * holds "0910" first, then "1011", "1112", "1213", "1314", "1415", then "0910" again, then
     * "0809", "0708", "0607", "0506", "0405", "0304". The halves wrap between 99 and 00, so "9899"
     * is followed by "9900". NumberFormat with at least two integer digits keeps a leading zero,
     * so 9 is written "09".
     */
    private PAMSComboBox makeYearSelect(String year) {
        Vector vect = new Vector(1, 1);
        vect.addElement(year);
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(2);
        String firstPart = String.valueOf(nf.format(Integer.parseInt(year.trim().substring(0, 2))));
        String secondPart = String.valueOf(nf.format(Integer.parseInt(year.trim().substring(2))));
        int intFirstPart = Integer.parseInt(nf.format(Integer.parseInt(firstPart)));
        int intSecondPart = Integer.parseInt(nf.format(Integer.parseInt(secondPart)));
        int testIntFirstPart = Integer.parseInt(nf.format(Integer.parseInt(firstPart)));
        int testIntSecondPart = Integer.parseInt(nf.format(Integer.parseInt(secondPart)));
        // Five years forward: each pair joins the current second half with the next, and both move
        // up by one each pass.
        for (int i = 0; i < 5; i++) {
            testIntSecondPart++;
            if (testIntSecondPart == 100) testIntSecondPart = Integer.parseInt(nf.format(0));
            vect.addElement(String.valueOf(nf.format(intSecondPart)) + String.valueOf(nf.format(testIntSecondPart)));
            intSecondPart++;
            if (intSecondPart == 100) intSecondPart = Integer.parseInt(nf.format(0));
        }
        vect.addElement(year);
        // Six years back, because the loop runs for i from 0 to 5: each pair joins the previous
        // first half with the current one, and a half below 00 wraps to 99.
        for (int i = 0; i <= 5; i++) {
            testIntFirstPart--;
            if (testIntFirstPart == -1) testIntFirstPart = Integer.parseInt(nf.format(99));
            vect.addElement(String.valueOf(nf.format(testIntFirstPart)) + String.valueOf(nf.format(intFirstPart)));
            intFirstPart--;
            if (intFirstPart == -1) intFirstPart = Integer.parseInt(nf.format(99));
        }
        PAMSComboBox pcb = new PAMSComboBox(vect);
        pcb.setBackground(greenColor);
        pcb.setForeground(yellowColor);
        return pcb;
    }


    /**
     * Returns the VERSION constant.
     */
    public String getVersion()
    {
       return VERSION;
    }




}
