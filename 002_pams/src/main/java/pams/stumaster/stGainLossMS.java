/*
 * Builds a gain and loss report of student enrollments for one district, school and year between
 * two dates, shown in a sortable Swing table that can be printed. The constructor checks
 * permissions, opens the preference store, shows a placeholder table and then the modal setup
 * dialog. The dialog's OK path validates the fields, copies them into static selection fields,
 * saves them as preferences and starts the selectTheStudents thread. That thread queries the
 * student master, sorts each student's enroll and leave codes into out-of-state, in-state,
 * in-district and other columns, decides first-day status against the begin date, appends a totals
 * row and replaces the report frame with one built on the new rows. Nearly all state (selection,
 * frames, table, run date) lives in static fields shared by the dialog, the thread, the display
 * and the print classes.
 */
package pams.stumaster;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ProgressMonitor;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.atnd.SchoolInfo;
import pams.atnd.atMisc;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.TableSorter;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;

//-----------------------------------------------------------------------------------------------------------------------
/// Gain - Loss Report (Mississippi)
//-----------------------------------------------------------------------------------------------------------------------
public class stGainLossMS
{
 /**
  * Background colors for the table renderers: makeTable paints the gain columns through MTOT light
  * green and the loss columns light peach.
  */
 public Color lightBlueColor, lightGreenColor, lightPeach;
 /**
  * Font8 is the drawing font for the printed page in Document; both fonts are built once in the
  * constructor.
  */
 private Font Font10, Font8;
 /**
  * Per-user preference store keyed by district, school, login and the name "stGainLoss";
  * readTextFile and writeTextFile go through it to restore and save the last selection.
  */
 miscPreferences Preference;
 /**
  * Static, like most fields here, so the constructor overwrites it and the other statics each time
  * a report is opened, and every inner class reads the same values.
  */
 private static Master master;
 /**
  * schoolNumberS and schoolDistrictS hold the user's own school and district from secadd, and are
  * only filled when master.pk is "Y".
  */
 private static String schoolNumberS = "";
 private static String schoolDistrictS = "";
 /**
  * Access level from secadd; "NA" stops the constructor, and when master.pk is not "Y" it is set
  * to "RW" without a lookup.
  */
 private static String Permit = "";
 /**
  * True only when master.pk is "Y"; it makes getPopup and grabVars use the user's own school and
  * district, and it picks which query branch run takes.
  */
 private static boolean hasKP = false;

 private static Color greenColor = new Color(102,153,153);
 private static Color yellowColor = new Color(250,251,206);
 /**
  * userYear, userDistrict and userSchool are the current selection: loaded from preferences,
  * overwritten by grabVars, saved by writeTextFile, quoted into the SQL and drawn in the screen
  * and print headers.
  */
 private static String userYear = "";
 private static String userDistrict = "";
 private static String userSchool = "";

 private static atMisc am = new atMisc();
 private static JFrame jfr;
 /**
  * Modal setup dialog owned by mainFrame; disposing mainFrame also disposes it, which is how a
  * successful run closes the dialog.
  */
 private static JDialog mainDialog;
 private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
 private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
 /**
  * The open student result set, kept static so closeAll can close it when the user closes the
  * report.
  */
 private static ResultSet rs;
 private static JTextField yearjtf;
 private static JTextField schooljtf;
 private static JTextField dateFromjtf;
 private static JTextField dateTojtf;
 private static JTable mainTable;
 private static PAMSComboBox schoolCombo;
 private static PAMSComboBox districtCombo;
 private static JButton closeButton;
 private static JButton submitButton;
 /**
  * Two spaces written into the GR column when a student has no grade, so the cell is not empty.
  */
 private static String spacerTwo = "  ";
 /**
  * Begin and end dates as MM/DD/YYYY text; run parses them by fixed positions (month 0-2, day 3-5,
  * year from 6), so checkIntegrity must accept them before the thread starts.
  */
 private static String userBeginDate = "";
 private static String userEndDate = "";
 /**
  * Page bookkeeping that Document.print compares to decide whether and where the legend footer is
  * drawn under the last row.
  */
 private static int howManyTimes = 0;
 private static int whatsLeft = 0;
 private static int placeCounter = 0;
 /**
  * District and school lists rebuilt on every popup by getDistrictVector and getSchoolVector for
  * the two combo boxes.
  */
 private static Vector staticDistrictVector;
 private static Vector staticSchoolVector;
 private static JButton mainPanelPrint;
 private static JButton mainPanelClose;
 private static JButton mainPanelSetup;
 /**
  * Report rows, one Vector of cell strings per student plus the totals row; run replaces it each
  * time and sets it to null when no rows could be read, which tells the end of run to keep the old
  * frame.
  */
 private static Vector mainVec;
 private static JFrame mainFrame;
 /**
  * Principal and school names looked up by getOtherInfoForSchool; the school name appears in the
  * screen header and on the printed page.
  */
 private static String staticPrinceName = "";
 private static String staticSchoolName = "";
 /**
  * Progress monitor for the query loop, created anew for each run with one step per result row.
  */
 private static ProgressMonitor pm2;

 /**
  * Per-student category flags, each "1" or empty: the enroll code sets at most one enter flag and
  * the leave code at most one leave flag, and the row builder copies them into columns 4 to 7 and
  * 10 to 13.
  */
 private static String enterOST = "";
 private static String enterIST = "";
 private static String enterID = "";
 private static String enterOther = "";
 private static String leaveOST = "";
 private static String leaveIST = "";
 private static String leaveID = "";
 private static String leaveOther = "";
 /**
  * totalEnter and totalLeave are reset at the start of each run; enterLeaveTotal is the current
  * student's enter count minus leave count, written to the TOTAL column.
  */
 private static int totalEnter = 0;
 private static int totalLeave = 0;
 private static int enterLeaveTotal = 0;
 /**
  * Run date and time captured when makeDisplay builds a frame and reused for the print headers.
  */
 private static String staticRunTime = "";
 private static String staticRunDate = "";
 /**
  * Created unchecked in every popup and read directly by the thread, so its state is not saved
  * with the other preferences.
  */
 private static JCheckBox firstDayCB;
 /**
  * Database link built from master in the constructor; run sends the student query through it.
  */
 private DataLink dlink = null;

//=======================================================================================================================
/// Constructor
//=======================================================================================================================
public stGainLossMS(Master m)
{
 // The DataLink, fonts and colors are set before the permission check, so they exist even when the
 // constructor returns early.
 dlink = new DataLink(m);
 Font8 = new Font("helvetica", Font.BOLD, 8);
 Font10 = new Font("helvetica", Font.BOLD, 10);
 lightGreenColor = new Color(204,255,204);
 lightBlueColor = new Color(204,255,255);
 lightPeach = new Color(255,222,190);
 //-- read passType option for this program
 master = m;
 // When master.pk is "Y" the permission lookup decides access and supplies the user's own school
 // and district; otherwise the user gets "RW" and no school lock.
 if(master.pk.equalsIgnoreCase("Y"))
 {
  hasKP = true;
  secadd thisAdd = new secadd(m, "Stu Master", "Gain-Loss Report Mississippi");
  Permit = thisAdd.passType;
  schoolNumberS = thisAdd.schoolNumberS;
  schoolDistrictS = thisAdd.schoolDistrictS;
  // With "NA" the constructor shows the message and returns before the preferences, frame or
  // dialog are made, so nothing is displayed.
  if(Permit.equals("NA"))
  {
   JOptionPane.showMessageDialog(master,"Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.","PERMISSIONS BLOCK",javax.swing.JOptionPane.INFORMATION_MESSAGE);
   return;
  }
 }
 else
  {Permit = "RW";}

 // A second lookup supplies login, district and school for the preference key, done for every user
 // whether or not pk is "Y".
 secadd thisAdd = new secadd(m, "Stu Master", "Gain-Loss Report Mississippi");
 String login = thisAdd.login;
 String district = thisAdd.schoolDistrictS;
 String school = thisAdd.schoolNumberS;
 Preference = new miscPreferences(district, school, login, "stGainLoss", master.getConnection());
 // Called once before any read or write through Preference.
 Preference.checkTable();

 // Users with pk "Y" start from their own school and district; getPopup repeats this after reading
 // preferences so saved values never replace them.
 if (hasKP)
  {
   userSchool = schoolNumberS;
   userDistrict = schoolDistrictS;
  }

 // A placeholder table of four blank rows (makeTable with "pre") fills the frame until a run
 // replaces it.
 mainTable = new JTable();
 mainVec = new Vector();
 mainTable.setCursor(waitCur);
 mainTable = makeTable(mainVec, "pre");
 // mainFrame must be assigned before makeDisplay, because makeDisplay adds its panels to the
 // static mainFrame and returns that same frame; the title given here is the one shown.
 mainFrame = new JFrame("GAIN - LOSS REPORT   " + getVersion());
 mainFrame = makeDisplay(mainTable);
 mainTable.setCursor(defCur);

 // Build the first popup
 getPopup();
}

//=======================================================================================================================
/// Get Current Version
//=======================================================================================================================
public String getVersion()
{return ("07.07.2014 XYZ");}

//=======================================================================================================================
/// Show Date With Help Calendar
//=======================================================================================================================
public void showDate(JTextField datetxt)
{
 String curDateStr = datetxt.getText();  // gets the string from the date field

 // Six characters are read as MMDDYY and eight without a slash as MMDDYYYY, so 010203 becomes
 // 01/02/03; the result seeds the popup calendar.
 if (curDateStr.length() == 6)
  {
  String month = curDateStr.substring(0,2);
  String day = curDateStr.substring(2,4);
  String year = curDateStr.substring(4,6);
  curDateStr = month + "/" + day + "/" + year; // 071005
  }

 else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
  {
  String month = curDateStr.substring(0,2);
  String day = curDateStr.substring(2,4);
  String year = curDateStr.substring(4,8);
  curDateStr = month + "/" + day + "/" + year; // 07102005
  }

 // Ten characters are rebuilt from positions 0-2, 3-5 and 6 on, which turns any separator into a
 // slash, e.g. 01-02-2003 becomes 01/02/2003; an eight-digit input converted above is now ten long
 // and passes through unchanged.
 if (curDateStr.length() == 10)
  {
  String month = curDateStr.substring(0,2);
  String day = curDateStr.substring(3,5);
  String year = curDateStr.substring(6);
  curDateStr = month + "/" + day + "/" + year;
  }
 
 if (curDateStr != null)
  {curDateStr = curDateStr.trim();}

 // GetADate shows the calendar seeded with the current text; its UsersInputDate is null when no
 // date comes back, which becomes an empty string before formatting.
 GetADate newDate = new GetADate(curDateStr);
 String newDateStr = newDate.UsersInputDate;  // gets the date that was put back from the popup calendar screen

 if (newDateStr == null)
  {newDateStr = "";}

 // The picked date is formatted by FormatDate and MiscFunctions.makeDate and written back into the
 // same field, replacing whatever the user typed.
 FormatDate fd = new FormatDate (newDateStr);  // format the returned date
 String formDateStr = fd.returnFormattedDate;  // this is the returned string from the formatter
 String finDateStr = MiscFunctions.makeDate(formDateStr, "/",11,8,9);
 datetxt.setText(finDateStr);
}

//=======================================================================================================================
/// Get Current District
//=======================================================================================================================
private Vector getDistrictVector()
{
 // Only a user whose district is "900" gets a list built from the school table; any other user
 // sees just their own district.
 if (master.getSA().getDistrict().equals("900"))
  {
   String year = "";
   // The school year is picked from the month of atMisc.getDate(): months 08 to 12 use
   // getCurrentYear and months 01 to 07 use getPreviousYear, so a run in month 03 reads the
   // previous year's schools.
   if (Integer.parseInt(atMisc.getDate().substring(0,2)) >= 8)
    {year = atMisc.getCurrentYear(atMisc.getDate());}
   else if (Integer.parseInt(atMisc.getDate().substring(0,2)) < 8)
    {year = atMisc.getPreviousYear(atMisc.getDate());}

   // Each entry of the returned vector is itself a Vector; element 1 is read as the school and
   // element 2 as the district.
   SchoolInfo si = new SchoolInfo(year);
   Vector workingVector = new Vector();
   workingVector = si.getVectorOfSchoolAndDistrictNumbers();

   staticDistrictVector = new Vector();

   // A null or empty school list, or an entry with a blank district, yields a "CHECK SPONSOR FILE"
   // entry in place of a district.
   if (workingVector != null)
    {
     if (workingVector.size() > 0)
      {
       for (int i = 0; i < workingVector.size(); i++)
        {
         Vector tempVec = new Vector();
         tempVec = (Vector)workingVector.elementAt(i);
         
         String tempDis = tempVec.elementAt(2).toString();
         if ((tempDis != null) && (!tempDis.equals(""))) {staticDistrictVector.add(tempDis);}
         else {staticDistrictVector.add("CHECK SPONSOR FILE");}
        }
      }
     else {staticDistrictVector.add("CHECK SPONSOR FILE");}
    }
   else {staticDistrictVector.add("CHECK SPONSOR FILE");}

   // The loop removes every entry except the first and last: with [A, B, C, D] it removes index 2
   // then 1, leaving [A, D]; with one or two entries nothing is removed.
   if (staticDistrictVector.size() > 0)
    {
     for (int q = staticDistrictVector.size()-2; q > 0; q--)
      {staticDistrictVector.removeElementAt(q);}
    }
  }
 else
  {
   // For any other district the combo holds only that district, so the selection cannot change it.
   staticDistrictVector = new Vector();
   staticDistrictVector.add(master.getSA().getDistrict());
  }

 return staticDistrictVector;
}

//=======================================================================================================================
/// Get School Info
//=======================================================================================================================
private void getOtherInfoForSchool(String school, String year, String district)
{
 // Fills the principal and school name statics for the chosen school and year; grabVars calls it
 // on every submit so the headers of the next frame match the selection.
 SchoolInfo si = new SchoolInfo(year, district, school);
 staticPrinceName = si.getPrincipalName();
 staticSchoolName = si.getSchoolName();
}
//=======================================================================================================================
/// Get Popup
//=======================================================================================================================
private void getPopup()
{
 // Shows the wait cursor on the report frame while the dialog is built; it is reset only after the
 // modal dialog closes.
 mainFrame.setCursor(waitCur);
// gets the saved preferences back to fill the main filter
 try
  {readTextFile();}
 catch (Exception e)
  {
   // readTextFile catches its own exceptions and sets defaults, so this message only appears for
   // an error raised outside its try block.
   System.out.println("Error setting preferences.  They may need to be set.");
  }
 // Applied after readTextFile so users with pk "Y" always open on their own school and district,
 // whatever was saved.
 if (hasKP)
  {
   userSchool = schoolNumberS;
   userDistrict = schoolDistrictS;
  }
 JPanel districtPanel = new JPanel(new GridLayout(1,2));
 districtPanel.setBackground(greenColor);districtPanel.setForeground(yellowColor);
 
 JLabel districtLabel = new JLabel(" DISTRICT:");
 districtLabel.setBackground(greenColor);districtLabel.setForeground(yellowColor);
 
 Vector districtVector = new Vector();
 // The district combo always starts at its first entry; the saved district is not selected here.
 districtVector = getDistrictVector();
 districtCombo = new PAMSComboBox(districtVector);
 districtCombo.setToolTipText("Select district number");
 districtCombo.setSelectedIndex(0);
 districtPanel.add(districtLabel);
 districtPanel.add(districtCombo);
 
 JPanel schoolPanel = new JPanel(new GridLayout(1,2));
 schoolPanel.setBackground(greenColor);schoolPanel.setForeground(yellowColor);
 
 JLabel schoolLabel = new JLabel(" SCHOOL:");
 schoolLabel.setBackground(greenColor);schoolLabel.setForeground(yellowColor);

 schooljtf = new JTextField(userSchool);
 Vector schoolVector = new Vector();
 // Entries for the school combo; setSelectedItem below picks the saved or assigned school when it
 // is in the list.
 schoolVector = getSchoolVector();
 schoolCombo = new PAMSComboBox(schoolVector);
 // Users with pk "Y" whose school is not "700" cannot change the school, and grabVars then keeps
 // the values set from secadd instead of reading the combos.
 if (hasKP & !userSchool.trim().equals("700")) {schoolCombo.setEnabled(false);}
 schoolCombo.setToolTipText("Select school number");
 schoolCombo.setSelectedItem(userSchool);
 schoolPanel.add(schoolLabel);
 schoolPanel.add(schoolCombo);

 JPanel yearPanel = new JPanel(new GridLayout(1,2));
 yearPanel.setBackground(greenColor);yearPanel.setForeground(yellowColor);
 
 JLabel yearLabel = new JLabel(" YEAR:");
 yearLabel.setBackground(greenColor);yearLabel.setForeground(yellowColor);

 // Year, begin date and end date open with the values from preferences or the defaults set by
 // readTextFile.
 yearjtf = new JTextField(userYear);
 yearjtf.setToolTipText("Enter year");
 yearPanel.add(yearLabel);
 yearPanel.add(yearjtf);

 JPanel datePanel = new JPanel(new GridLayout(1,4));
 datePanel.setBackground(greenColor);datePanel.setForeground(yellowColor);

 JLabel dateFromLabel = new JLabel(" DATE SPAN:");
 dateFromLabel.setToolTipText("Enter the beginning date for report");
 dateFromLabel.setBackground(greenColor);dateFromLabel.setForeground(yellowColor);

 // Pressing the mouse in a date field opens the calendar through showDate and writes the picked
 // date back into that field.
 dateFromjtf = new JTextField(userBeginDate);
 dateFromjtf.addMouseListener(new MouseAdapter()
 {public void mousePressed(MouseEvent me)
 {showDate(dateFromjtf);}});
 
 JLabel dateToLabel = new JLabel("      TO");
 dateToLabel.setToolTipText("Enter date span");
 dateToLabel.setBackground(greenColor);dateToLabel.setForeground(yellowColor);

 dateTojtf = new JTextField(userEndDate);
 dateTojtf.addMouseListener(new MouseAdapter()
 {public void mousePressed(MouseEvent me)
 {showDate(dateTojtf);}});

 datePanel.add(dateFromLabel);
 datePanel.add(dateFromjtf);
 datePanel.add(dateToLabel);
 datePanel.add(dateTojtf);
 
 JPanel firstDayPanel = new JPanel(new GridLayout(1,2));
 firstDayPanel.setBorder(new LineBorder(greenColor));
 firstDayPanel.setBackground(greenColor);
 
 JLabel firstDayLabel = new JLabel(" PRINT FIRST DAY STUDENTS:");
 firstDayLabel.setBackground(greenColor);
 firstDayLabel.setForeground(yellowColor);
 
 // Checked means students already enrolled on the begin date are listed as first-day rows even
 // when they did not leave.
 firstDayCB = new JCheckBox();
 firstDayCB.setToolTipText("Print first day students");
 firstDayCB.setBackground(greenColor);
 firstDayCB.setForeground(yellowColor);

 firstDayPanel.add(firstDayLabel);
 firstDayPanel.add(firstDayCB);

 JPanel buttonPanel = new JPanel(new GridLayout(1,2));
 buttonPanel.setBackground(greenColor);buttonPanel.setForeground(yellowColor);

 JLabel bogusButtonLabel = new JLabel("");
 bogusButtonLabel.setBackground(greenColor);bogusButtonLabel.setForeground(yellowColor);

 JLabel bogusButtonLabel2 = new JLabel("");
 bogusButtonLabel2.setBackground(greenColor);bogusButtonLabel2.setForeground(yellowColor);

 // Close disposes the frames and the dialog and closes the result set through closeAll; the key
 // listener does the same on any typed key.
 closeButton = new JButton("Close");
 closeButton.setToolTipText("Close");
 closeButton.setMnemonic('C');closeButton.addKeyListener(new KeyAdapter(){
 public void keyTyped(KeyEvent ke){closeAll();}});
 closeButton.addActionListener(new ActionListener() {public void actionPerformed(ActionEvent ae){closeAll();}});

 submitButton = new JButton("OK");
 submitButton.setToolTipText("Run report");
 submitButton.setMnemonic('S');
 submitButton.addKeyListener(new KeyAdapter()
 {public void keyTyped(KeyEvent ke)
 {if (ke.getKeyChar() == ' ') {return;} //-- space is handled by the action listener
 // Order matters: fields are validated, copied into the statics by grabVars, saved by
 // writeTextFile and only then read by the new thread. The wait cursor is reset as soon as the
 // thread starts, not when it ends.
 int temp = checkIntegrity();
 if (temp == 1)
  {mainDialog.setCursor(waitCur);grabVars();writeTextFile();selectTheStudents sts = new selectTheStudents();sts.start();mainDialog.setCursor(defCur);}
 else {mainDialog.setCursor(defCur);}}});
 // Click path of OK, identical to the key path; on failure checkIntegrity has already shown its
 // messages and the dialog stays open for correction.
 submitButton.addActionListener(new ActionListener()
 {
 public void actionPerformed(ActionEvent ae)
 {int temp = checkIntegrity();
 if (temp == 1)
  {mainDialog.setCursor(waitCur);grabVars();writeTextFile();selectTheStudents sts = new selectTheStudents();sts.start();mainDialog.setCursor(defCur);}
 else {mainDialog.setCursor(defCur);}}});

 buttonPanel.add(closeButton);
 buttonPanel.add(submitButton);

 // Six rows from top to bottom: year, district, school, date span, first-day checkbox, buttons.
 JPanel mainPanel = new JPanel(new GridLayout(6,1));
 mainPanel.setBackground(greenColor);mainPanel.setForeground(yellowColor);
 mainPanel.add(yearPanel);
 mainPanel.add(districtPanel);
 mainPanel.add(schoolPanel);
 mainPanel.add(datePanel);
 mainPanel.add(firstDayPanel);
 mainPanel.add(buttonPanel);

 // Modal and owned by mainFrame, so it blocks input to the frame and is disposed together with it
 // when run rebuilds the frame.
 mainDialog = new JDialog(mainFrame, true);
 mainDialog.setTitle("Setup Gain - Loss Report  stGainLossMS 072806.1027 QRS");
 int width = 400;  //WINDOW WIDTH INT
 int height = 170; //WINDOW HEIGHT INT
 mainDialog.setSize(width,height);
 mainDialog.getContentPane().add(mainPanel);
 // Places the 400 by 170 dialog at the lower right of the screen: on a 1920 by 1080 screen it goes
 // to x 1520 and y 850, 60 pixels above the bottom edge of the dialog's own height.
 mainDialog.setLocation((int)((Toolkit.getDefaultToolkit().getScreenSize()).getWidth())-width,(int)((Toolkit.getDefaultToolkit().getScreenSize()).getHeight())-(height+60)); // popup location
 // Blocks here until the dialog is closed or disposed, so the cursor line below runs only then.
 mainDialog.setVisible(true);
 mainFrame.setCursor(defCur);
}

//=======================================================================================================================
/// Get Schools
//=======================================================================================================================
private Vector getSchoolVector()
{
 // Same school-year rule as getDistrictVector: months 08 to 12 use the current year and earlier
 // months the previous year.
 String year = "";
 if (Integer.parseInt(atMisc.getDate().substring(0,2)) >= 8)
  {year = atMisc.getCurrentYear(atMisc.getDate());}
 else if (Integer.parseInt(atMisc.getDate().substring(0,2)) < 8)
  {year = atMisc.getPreviousYear(atMisc.getDate());}

 SchoolInfo si = new SchoolInfo(year);
 Vector workingVector = new Vector();
 workingVector = si.getVectorOfSchoolAndDistrictNumbers();

 staticSchoolVector = new Vector();

 if (workingVector != null)
  {
   if (workingVector.size() > 0)
    {
     for (int i = 0; i < workingVector.size(); i++)
      {
       Vector tempVec = new Vector();
       tempVec = (Vector)workingVector.elementAt(i);

       String tempDis = tempVec.elementAt(2).toString();
       String tempSch = tempVec.elementAt(1).toString();

       // A school is listed when its district matches the user's district, or for every school
       // when the user's district is "900".
       if ((master.getSA().getDistrict().equals(tempDis)) || (master.getSA().getDistrict().equals("900")))
        {
         // A blank school number in a matching entry is listed as "CHECK SPONSOR FILE"; entries of
         // other districts are skipped without a placeholder.
         if ((tempSch != null) && (!tempSch.equals(""))) {staticSchoolVector.addElement(tempSch);}
         else {staticSchoolVector.add("CHECK SPONSOR FILE");}
        }
      }
    }
   else {staticSchoolVector.add("CHECK SPONSOR FILE");}
  }
 else {staticSchoolVector.add("CHECK SPONSOR FILE");}

 return staticSchoolVector;
}

//=======================================================================================================================
/// Check Integrity of Fields
//=======================================================================================================================
private int checkIntegrity()
{
 // Returns 1 when all three fields are filled and both dates read as MM/DD/YYYY, and 0 otherwise.
 // A message is shown for each field that fails.
 int tempInt = 1;

 // The year is only checked for being empty, not for being numeric.
 if (yearjtf.getText().toString().equals(""))
  {String message1 = "Please enter a number for the year field.";JOptionPane.showMessageDialog(null, message1,"Error", JOptionPane.ERROR_MESSAGE);mainFrame.setCursor(defCur);tempInt = 0;}
 if (dateFromjtf.getText().toString().equals(""))
  {String message1 = "Please enter a date in the beginning date field.";JOptionPane.showMessageDialog(null, message1,"Error", JOptionPane.ERROR_MESSAGE);mainFrame.setCursor(defCur);tempInt = 0;}
 else if (!isReportDate(dateFromjtf.getText()))
  {String message1 = "Please enter the beginning date as MM/DD/YYYY.";JOptionPane.showMessageDialog(null, message1,"Error", JOptionPane.ERROR_MESSAGE);mainFrame.setCursor(defCur);tempInt = 0;}
 if (dateTojtf.getText().toString().equals(""))
  {String message1 = "Please enter a date in the end date field.";JOptionPane.showMessageDialog(null, message1,"Error", JOptionPane.ERROR_MESSAGE);mainFrame.setCursor(defCur);tempInt = 0;}
 else if (!isReportDate(dateTojtf.getText()))
  {String message1 = "Please enter the end date as MM/DD/YYYY.";JOptionPane.showMessageDialog(null, message1,"Error", JOptionPane.ERROR_MESSAGE);mainFrame.setCursor(defCur);tempInt = 0;}

 return tempInt;
}

// true when the date can be read the way the report reads it: month 0-2, day 3-5, year from 6 on
private boolean isReportDate(String d)
{
 // Any exception means false, so six characters or fewer always fail; "01/02/2003" passes, while
 // "1/2/2003" fails because "1/" is not a number.
 try
  {
   d = d.trim();
   Integer.parseInt(d.substring(6));
   Integer.parseInt(d.substring(0,2));
   Integer.parseInt(d.substring(3,5));
   return true;
  }
 catch (Exception e) {return false;}
}

//=======================================================================================================================
/// Close
//=======================================================================================================================
private void closeAll()
{
 // Each window and the result set are checked for null, so closeAll also works when called before
 // any run.
 if (jfr != null) {jfr.dispose();}
 if (mainFrame != null) {mainFrame.dispose();}
 if (mainDialog != null) {mainDialog.dispose();}
 // A failure closing the result set is printed and otherwise ignored.
 if (rs != null)
  {try {rs.close();}
  catch (java.lang.Exception rsEx) {System.out.print(("Closing rs exception: " + rsEx));}}
}

//=======================================================================================================================
/// Grab Variables From Popup for Labels on JTable
//=======================================================================================================================
private void grabVars()
{
 if (! (hasKP & !userSchool.trim().equals("700") )) //-- only when the selection is not locked to the user's own school
 {
  // Combo values are trimmed because they are quoted into the SQL and compared with "700" in run.
  userSchool = schoolCombo.getSelectedItem().toString().trim();
  userDistrict = districtCombo.getSelectedItem().toString().trim();
 }
 // Dates are stored exactly as typed after trimming; run parses them by position.
 userYear = yearjtf.getText().trim();
 userBeginDate = dateFromjtf.getText().trim();
 userEndDate = dateTojtf.getText().trim();
 getOtherInfoForSchool(userSchool, userYear, userDistrict);
}

//=======================================================================================================================
/// Make Table To Display Vital Information
//=======================================================================================================================
private JFrame makeDisplay(JTable table)
{
 // Two header rows of three labels each sit above the scrolling table, with Close, Print and Setup
 // below; every part is added to the static mainFrame.
 JPanel mp = new JPanel(new GridLayout(2,1));
 mp.setBorder(new BevelBorder(BevelBorder.RAISED));
 mp.setBackground(greenColor);mp.setForeground(yellowColor);
 JPanel mp2 = new JPanel(new GridLayout(1,3));
 mp2.setBorder(new BevelBorder(BevelBorder.RAISED));mp2.setBackground(greenColor);mp2.setForeground(yellowColor);
 JPanel mp3 = new JPanel(new GridLayout(1,3));
 mp3.setBorder(new BevelBorder(BevelBorder.RAISED));mp3.setBackground(greenColor);mp3.setForeground(yellowColor);

 JPanel buttonPanel = new JPanel(new GridLayout(1,4));
 buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
 buttonPanel.setBackground(greenColor);buttonPanel.setForeground(yellowColor);

 JLabel bogLab = new JLabel("");
 bogLab.setBackground(greenColor);bogLab.setForeground(yellowColor);

 // Setup reopens the modal dialog, rereading preferences so it shows the last submitted selection.
 mainPanelSetup = new JButton("Setup");
 mainPanelSetup.setToolTipText("Setup defaults");
 mainPanelSetup.setMnemonic('S');
 mainPanelSetup.addKeyListener(new KeyAdapter(){public void keyTyped(KeyEvent ke) {getPopup();}});
 mainPanelSetup.addActionListener(new ActionListener(){
 public void actionPerformed(ActionEvent ae){getPopup();}
 });

 mainPanelClose = new JButton("Close");
 mainPanelClose.setToolTipText("Close");
 mainPanelClose.setMnemonic('C');
 // Close ends the report: frames, dialog and result set all go through closeAll.
 mainPanelClose.addKeyListener(new KeyAdapter(){public void keyTyped(KeyEvent ke){closeAll();mainFrame.dispose();}});
 mainPanelClose.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent ae){closeAll();mainFrame.dispose();}});

 mainPanelPrint = new JButton("Print");
 mainPanelPrint.setToolTipText("Print");
 mainPanelPrint.setMnemonic('P');
 // Typing a key on Print only shows the wait cursor; printing happens only through the click
 // action.
 mainPanelPrint.addKeyListener(new KeyAdapter(){public void keyTyped(KeyEvent ke){mainFrame.setCursor(waitCur);}});
 // Printing hands the live table to miscPrintJasperReport with header text built from the current
 // selection, the school name and the run date captured by makeDisplay; both font sizes are 7.
 mainPanelPrint.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent ae){
  String header = "GAIN-LOSS REPORT MISSISSIPPI";
  String subheader = staticSchoolName.toUpperCase();
  String headertopleft = staticRunDate;
  String headermidleft = "DIST/SCHOOL/YEAR: ";
  String headerbotleft = userDistrict+"/"+userSchool+"/"+userYear;
  String headermidright = "FROM "+userBeginDate;
  String headerbotright = " TO "+userEndDate;
  String footertopleft = "";
  String footerbotleft = "";
  String footertopright = "";
  int headfontsize = 7;
  int detailfontsize = 7;
  miscPrintJasperReport jpr = new miscPrintJasperReport(mainTable,1,header,subheader,headertopleft,headermidleft,headerbotleft,headermidright,headerbotright,footertopleft,footerbotleft,footertopright,headfontsize,detailfontsize);
 }});

 buttonPanel.add(bogLab);
 buttonPanel.add(mainPanelClose);
 buttonPanel.add(mainPanelPrint);
 buttonPanel.add(mainPanelSetup);

 JLabel jlab = new JLabel(staticSchoolName, SwingConstants.CENTER);
 jlab.setBackground(greenColor);jlab.setForeground(yellowColor);

 // Captured each time a frame is built, so a rebuilt frame shows the time of its run and Print
 // uses it.
 staticRunTime = atMisc.getTime();
 staticRunDate = atMisc.getDate();

 JLabel jlab2 = new JLabel("Run Date-Time: " + staticRunDate + "  -  " + staticRunTime, SwingConstants.RIGHT);
 jlab2.setBackground(greenColor);jlab2.setForeground(yellowColor);

 // Header labels read the selection statics at build time; the placeholder frame shows whatever
 // they held when the constructor built it.
 JLabel jlab3 = new JLabel("DISTRICT/SCHOOL/YEAR: " + userDistrict + " / " + userSchool + " / " + userYear, SwingConstants.LEFT);
 jlab3.setBackground(greenColor);jlab3.setForeground(yellowColor);

 JLabel jlab4 = new JLabel("GAIN - LOSS REPORT", SwingConstants.CENTER);
 jlab4.setBackground(greenColor);jlab4.setForeground(yellowColor);

 JLabel jlab5 = new JLabel("FROM: " + userBeginDate + " TO: " + userEndDate, SwingConstants.RIGHT);
 jlab5.setBackground(greenColor);jlab5.setForeground(yellowColor);

 JLabel jlab6 = new JLabel("");
 jlab6.setBackground(greenColor);jlab6.setForeground(yellowColor);

 mp2.add(jlab6);
 mp2.add(jlab);
 mp2.add(jlab2);
 mp3.add(jlab3);
 mp3.add(jlab4);
 mp3.add(jlab5);

 mp.add(mp2);
 mp.add(mp3);

 mainFrame.getContentPane().add(mp,BorderLayout.NORTH);
 // The vertical scrollbar is always shown and the horizontal one only when the fixed column widths
 // exceed the frame.
 mainFrame.getContentPane().add(new JScrollPane(table,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED),BorderLayout.CENTER);
 mainFrame.getContentPane().add(buttonPanel,BorderLayout.SOUTH);
 // The frame takes the full screen width and the screen height minus 35 pixels.
 mainFrame.setSize((int)((Toolkit.getDefaultToolkit().getScreenSize()).getWidth()),(int)((Toolkit.getDefaultToolkit().getScreenSize()).getHeight())-35);
 mainFrame.setVisible(true);
 return mainFrame;
}

//=======================================================================================================================
/// Table Model
//=======================================================================================================================
class reportsTableModel extends AbstractTableModel
{
 Object data;
 /**
  * Row data is held by reference: dataEntries is the caller's Vector of row Vectors, so setValueAt
  * writes straight into those rows.
  */
 Vector columnTitles, dataEntries;
 int colCount, rowCount;
 /**
  * Row and column counts are fixed at construction; rows added to the vector later are not shown
  * until a new model is made.
  */
 public reportsTableModel(Vector rowData1, Vector colHeaders1, int numRows1, int numTableCols1)
 {
  dataEntries = rowData1;
  columnTitles = colHeaders1;
  colCount = numTableCols1;
  rowCount = numRows1;
 }
 /**
  * Every cell is editable; edits change only the in-memory rows, which is what Print then sends
  * out.
  */
 public boolean isCellEditable(int row, int col) 
 {return true;}
 /**
  * The column class comes from row 0, so the model needs at least one row; "pre" supplies four
  * blank rows and a run's table always holds its totals row.
  */
 public Class getColumnClass(int c) 
 {return getValueAt(0, c).getClass();}
 public int getColumnCount() 
 {return colCount;}
 public String getColumnName(int column)
 {return columnTitles.elementAt(column).toString();}
 public int getRowCount()
 {return rowCount;}
 /**
  * Replaces the cell in the row Vector and notifies the table so the cell repaints.
  */
 public void setValueAt(Object value, int row, int col)
 {
  Vector arow = (Vector)dataEntries.elementAt(row);
  arow.setElementAt(value, col);
  fireTableCellUpdated(row, col);
 }
 public Object getValueAt(int row, int col)
 {return ((Vector)dataEntries.elementAt(row)).elementAt(col);}
}
//=======================================================================================================================
/// Fill Table
//=======================================================================================================================
class selectTheStudents extends Thread
{
/**
 * Runs on its own thread started from the OK button; it reads the selection statics set by
 * grabVars, fills mainVec and ends by rebuilding the report frame.
 */
public void run()
{
 // A new vector each run, so rows from the previous run are not carried into this one.
 mainVec = new Vector();
 mainDialog.setCursor(waitCur);
 mainFrame.setCursor(waitCur);
 String stuQue = "";
 // Three queries share one column list: with school "700" and pk "Y" the filter is district and
 // year only, with school "700" and no pk it is the same with DISTINCT, and for any other school
 // the school number is added.
 if (hasKP & (userSchool.equals("700"))) //-- user with a school number of 700 - select the whole district
  {
	  stuQue += "SELECT stfname, stmidname, stlname, stsuffix, stsidno, ststateid, stgrade, sthomeroom, stedate, stecode, ";
    stuQue += "staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, ";
    stuQue += "stmaddress1, stmaddress2, stmcity, stmstate, stmzip, stmzip4, ";
    stuQue += "stssn, stgender, stethnic, ";
    stuQue += "stmfname, stmlname, stmmidname, stmsuffix, ";
    stuQue += "stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, ";
    stuQue += "stfaddress1, stfaddress2, stfstate, stfcity, stfzip, stfzip4, ";
    stuQue += "stffname, stflname, stfmidname, stfsuffix, stfworkph, stfworkph1, stfworkphext, stfcellph, stfcellph1, stfbeeper, stfbeeper1, stbirthdate, ";
    stuQue += "steaddress1, steaddress2, stecity, stestate, stezip, stezip4, ";
    stuQue += "stefname, stelname, stemidname, stesuffix, steworkph, steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, ";
    stuQue += "stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4, ";
    stuQue += "stgfname, stglname, stgmidname, stgsuffix, stgworkph, stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, ";
    stuQue += "staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, ";
    stuQue += "stfemail, stmemail, stgemail, ";
    stuQue += "stdistrict, stschool, styear, stold, stldate, stlcode, stecode, stedate ";
    stuQue += "FROM stu0001 WHERE stu0001.stdistrict = '";
    stuQue += sqlText(userDistrict) + "' ";
    stuQue += "AND stu0001.styear = '";
    stuQue += sqlText(userYear) + "' ";
    // Students whose leave date is on or before the begin date are left out by the database; a
    // null leave date keeps the student.
    stuQue += "AND (stu0001.stldate is null OR stu0001.stldate > '" + sqlText(userBeginDate)+"') ";
    stuQue += "ORDER BY stu0001.stlname, stu0001.stfname, stu0001.stmidname";
  }
 else if (!hasKP & (userSchool.equals("700"))) //-- district level
 {

   stuQue += "SELECT DISTINCT stfname, stmidname, stlname, stsuffix, stsidno, ststateid, stgrade, sthomeroom, stedate, stecode, ";
    stuQue += "staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, ";
    stuQue += "stmaddress1, stmaddress2, stmcity, stmstate, stmzip, stmzip4, ";
    stuQue += "stssn, stgender, stethnic, ";
    stuQue += "stmfname, stmlname, stmmidname, stmsuffix, ";
    stuQue += "stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, ";
    stuQue += "stfaddress1, stfaddress2, stfstate, stfcity, stfzip, stfzip4, ";
    stuQue += "stffname, stflname, stfmidname, stfsuffix, stfworkph, stfworkph1, stfworkphext, stfcellph, stfcellph1, stfbeeper, stfbeeper1, stbirthdate, ";
    stuQue += "steaddress1, steaddress2, stecity, stestate, stezip, stezip4, ";
    stuQue += "stefname, stelname, stemidname, stesuffix, steworkph, steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, ";
    stuQue += "stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4, ";
    stuQue += "stgfname, stglname, stgmidname, stgsuffix, stgworkph, stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, ";
    stuQue += "staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, ";
    stuQue += "stfemail, stmemail, stgemail, ";
    stuQue += "stdistrict, stschool, styear, stold, stldate, stlcode, stecode, stedate ";
    stuQue += "FROM stu0001 WHERE stu0001.stdistrict ='";
    stuQue += sqlText(userDistrict) + "' ";
    stuQue += "AND stu0001.styear = '";
    stuQue += sqlText(userYear) + "' ";
    stuQue += "AND (stu0001.stldate is null OR stu0001.stldate > '" + sqlText(userBeginDate)+"') ";
    stuQue += "ORDER BY stu0001.stlname, stu0001.stfname, stu0001.stmidname";
 }
 else
  {
   stuQue += "SELECT DISTINCT stfname, stmidname, stlname, stsuffix, stsidno, ststateid, stgrade, sthomeroom, stedate, stecode, ";
    stuQue += "staddress1, staddress2, stcity, ststate, stzip, stzip4, sthphone, sthphone1, ";
    stuQue += "stmaddress1, stmaddress2, stmcity, stmstate, stmzip, stmzip4, ";
    stuQue += "stssn, stgender, stethnic, ";
    stuQue += "stmfname, stmlname, stmmidname, stmsuffix, ";
    stuQue += "stmworkph, stmworkph1, stmworkphext, stmcellph, stmcellph1, stmbeeper, stmbeeper1, ";
    stuQue += "stfaddress1, stfaddress2, stfstate, stfcity, stfzip, stfzip4, ";
    stuQue += "stffname, stflname, stfmidname, stfsuffix, stfworkph, stfworkph1, stfworkphext, stfcellph, stfcellph1, stfbeeper, stfbeeper1, stbirthdate, ";
    stuQue += "steaddress1, steaddress2, stecity, stestate, stezip, stezip4, ";
    stuQue += "stefname, stelname, stemidname, stesuffix, steworkph, steworkph1, steworkphext, stecellph, stecellph1, stebeeper, stebeeper1, ";
    stuQue += "stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4, ";
    stuQue += "stgfname, stglname, stgmidname, stgsuffix, stgworkph, stgworkph1, stgworkphext, stgcellph, stgcellph1, stgbeeper, stgbeeper1, ";
    stuQue += "staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, ";
    stuQue += "stfemail, stmemail, stgemail, ";
    stuQue += "stdistrict, stschool, styear, stold, stldate, stlcode, stecode, stedate ";
    stuQue += "FROM stu0001 WHERE stu0001.stdistrict ='";
    stuQue += sqlText(userDistrict) + "' ";
    stuQue += "AND stu0001.stschool = '";
    stuQue += sqlText(userSchool) + "' ";
    stuQue += "AND stu0001.styear = '";
    stuQue += sqlText(userYear) + "' ";
    stuQue += "AND (stu0001.stldate is null OR stu0001.stldate > '" + sqlText(userBeginDate)+"') ";
    stuQue += "ORDER BY stu0001.stlname, stu0001.stfname, stu0001.stmidname";
  }

 try
 {
	// Passed through to DataLink.executeQuery with the query text.
	boolean faster = false;

  // Parses the end date for the leave-date checks inside the loop; a parse failure there keeps the
  // leave date and code as read.
  java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
  // Counts first-day students not listed because the checkbox is off and they had not left by the
  // end date; it is added to the FD total after the loop.
  int firstDayCounter = 0;
  int gostCounter = 0;
  int gistCounter = 0;
  int gidCounter = 0;
  int gotherCounter = 0;
  int lostCounter = 0;
  int listCounter = 0;
  int lidCounter = 0;
  int lotherCounter = 0;
  // Counts rows that got a 1 in MTOT; added to the first-day total to give the MTOT figure in the
  // totals row.
  int momAdj = 0;
 
  System.out.println(stuQue);
  // The row count is read by moving to the last row and back to the first, which needs a
  // scrollable result set; it sets the range of the progress monitor.
  rs = dlink.executeQuery(stuQue,faster);
  rs.last();
  int howMany = rs.getRow();
  rs.first();

  // A null result or no first row shows a message, sets mainVec to null and returns, so the old
  // frame stays in place.
  if (rs == null) {JOptionPane.showMessageDialog(null, "Cannot access the student master!"); mainFrame.setCursor(defCur); mainVec = null; return;}
  if (!rs.first()) {JOptionPane.showMessageDialog(null, "No students found for the district, school and year entered!"); mainFrame.setCursor(defCur); mainVec = null; return;}
  if (rs.first())
  {
   // Progress is set to each row's 1-based number against a maximum of the row count minus 1.
   pm2 = new ProgressMonitor(mainFrame,"Selecting Students","0% complete",0,(howMany-1));
   totalEnter = 0;
   totalLeave = 0;
   // oldsidno and oldlcode carry the previous row's student number and leave code into the next
   // row for the repeat check; rows arrive ordered by last, first and middle name.
   String oldsidno = "";
   String oldlcode = "";
   do
   {
//-- check things to see if process cancelled
    if (pm2.isCanceled()){JOptionPane.showMessageDialog(null, "Process Cancelled!");pm2.close();return;} //-- quit if cancelled
		// Per-student values are reset at the top of each row so nothing carries over from the
		// previous student except oldsidno and oldlcode.
		enterLeaveTotal = 0;
    String studentSchool = "";
    int enterTotal  = 0;
    int leaveTotal = 0;
    String firstDay = "";
    int mom = 0;
    // STUDENT MASTER
    // get students' school
    if ((rs.getString("stschool") != null) && (rs.getString("stschool") != ""))
      {studentSchool = ""; studentSchool = rs.getString("stschool").trim();} 
    else {studentSchool = "";}

    // get students' district
    String studentDistrict = "";
    if ((rs.getString("stdistrict") != null) && (rs.getString("stdistrict") != ""))
      {studentDistrict = ""; studentDistrict = rs.getString("stdistrict").trim();} 
    else {studentDistrict = "";}

//******* STUDENT NAME
    // get students' last name
    String studentLName = "";
    if ((rs.getString("stlname") != null) && (rs.getString("stlname") != ""))
      {studentLName = ""; studentLName = rs.getString("stlname").trim();} 
    else {studentLName = "";}

    // get students' first name
    String studentFName = "";
    if ((rs.getString("stfname") != null) && (rs.getString("stfname") != ""))
      {studentFName = ""; studentFName = rs.getString("stfname").trim();} 
    else {studentFName = "";}

    // get students' middle name
    String studentMidName = "";
    // The middle name is cut to its first letter, e.g. "Anne" becomes "A", for the NAME column.
    if ((rs.getString("stmidname") != null) && (rs.getString("stmidname") != ""))
      {studentMidName = ""; studentMidName = rs.getString("stmidname").trim();
       if ((studentMidName != null) && (studentMidName.length() > 1))
        {studentMidName = studentMidName.substring(0,1);}
      } 
    else {studentMidName = "";}
		// The monitor's note shows the student being processed.
		pm2.setProgress(rs.getRow());
		pm2.setNote(studentFName + " " + studentLName);
    String sidno = "";
    if ((rs.getString("stsidno") != null) && (!rs.getString("stsidno").equals("")))
      {sidno = ""; sidno = rs.getString("stsidno").trim();} 
    else {sidno = "";}

		if (sidno.equals("8049926")){
			System.out.println("test.");
		}

//******* STUDENT INFO
    // get students' SSID
    String studentSID = "";
    if ((rs.getString("ststateid") != null) && (rs.getString("ststateid") != ""))
      {studentSID = ""; studentSID = rs.getString("ststateid").trim();} 
    else {studentSID = "";}

    // get students' grade
    String studentGrade = "";
    if ((rs.getString("stgrade") != null) && (rs.getString("stgrade") != ""))
      {studentGrade = ""; studentGrade = rs.getString("stgrade").trim();} 
    else {studentGrade = "";}

    // get students' homeroom
    String studentHR = "";
    if ((rs.getString("sthomeroom") != null) && (rs.getString("sthomeroom") != ""))
      {studentHR = ""; studentHR = rs.getString("sthomeroom").trim();} 
    else {studentHR = "";}

    // get students' BirthDate
    String bdate = "";
    if ((rs.getString("stbirthdate") != null) && (rs.getString("stbirthdate") != ""))
      {bdate = ""; bdate = rs.getString("stbirthdate").trim();} 
    else {bdate = "";}
    // The birth date is reformatted by MiscFunctions.parseDate; it does not appear in the report
    // row.
    bdate = MiscFunctions.parseDate(bdate,9,"-");

    // get students' ldate
    String ldate = "";
    // A leave date after the report's end date is treated as no leave for this report: the date is
    // blanked here, and the code is blanked the same way further down.
    if ((rs.getString("stldate") != null) && (rs.getString("stldate") != ""))
      {
			 ldate = ""; 
			 ldate = rs.getString("stldate").trim();
			 java.sql.Date tempLdate = rs.getDate("stldate");
			 try{
				 java.util.Date tempAsOf = sdf.parse(userEndDate);
				 if (tempLdate.after(tempAsOf)){
				  ldate="";
				 }
			 }
			 catch (Exception e){
				 e.printStackTrace();
				 // If the end date cannot be parsed the leave date is kept as read.
				 ldate = rs.getString("stldate").trim();
			 }
			} 

    else {ldate = "";}

    String address1 = "";
    if ((rs.getString("staddress1") != null) && (rs.getString("staddress1") != ""))
      {address1 = ""; address1 = rs.getString("staddress1").trim();} 
    else {address1 = "";}

    String city = "";
    if ((rs.getString("stcity") != null) && (rs.getString("stcity") != ""))
      {city = ""; city = rs.getString("stcity").trim();} 
    else {city = "";}

    String state = "";
    if ((rs.getString("ststate") != null) && (rs.getString("ststate") != ""))
      {state = ""; state = rs.getString("ststate").trim();} 
    else {state = "";}

    String zip = "";
    if ((rs.getString("stzip") != null) && (rs.getString("stzip") != ""))
      {zip = ""; zip = rs.getString("stzip").trim();} 
    else {zip = "";}

    String zip4 = "";
    if ((rs.getString("stzip4") != null) && (rs.getString("stzip4") != ""))
      {zip4 = ""; zip4 = rs.getString("stzip4").trim();} 
    else {zip4 = "";}

    String homePhone = "";
    if ((rs.getString("sthphone") != null) && (rs.getString("sthphone") != ""))
      {homePhone = ""; homePhone = rs.getString("sthphone").trim();} 
    else {homePhone = "";}

    String homePhone1 = "";
    if ((rs.getString("sthphone1") != null) && (rs.getString("sthphone1") != ""))
      {homePhone1 = ""; homePhone1 = rs.getString("sthphone1").trim();} 
    else {homePhone1 = "";}

    String gender = "";
    if ((rs.getString("stgender") != null) && (rs.getString("stgender") != ""))
      {gender = ""; gender = rs.getString("stgender").trim();} 
    else {gender = "";}

    String ssn = "";
    if ((rs.getString("stssn") != null) && (rs.getString("stssn") != ""))
      {ssn = ""; ssn = rs.getString("stssn").trim();} 
    else {ssn = "";}

    // PARENT / GUARDIAN NAME INFO
    String ffname = "";
    if ((rs.getString("stffname") != null) && (rs.getString("stffname") != ""))
      {ffname = ""; ffname = rs.getString("stffname").trim();}
    else {ffname = "";}

    String flname = "";
    if ((rs.getString("stflname") != null) && (rs.getString("stflname") != ""))
      {flname = ""; flname = rs.getString("stflname").trim();} 
    else {flname = "";}

    String fmidname = "";
    if ((rs.getString("stfmidname") != null) && (rs.getString("stfmidname") != ""))
      {fmidname = ""; fmidname = rs.getString("stfmidname").trim();} 
    else {fmidname = "";}

    String fsuffix = "";
    if ((rs.getString("stfsuffix") != null) && (rs.getString("stfsuffix") != ""))
      {fsuffix = ""; fsuffix = rs.getString("stfsuffix").trim();} 
    else {fsuffix = "";}

    String gfname = "";
    if ((rs.getString("stgfname") != null) && (rs.getString("stgfname") != ""))
      {gfname = ""; gfname = rs.getString("stgfname").trim();}
    else {gfname = "";}

    String glname = "";
    if ((rs.getString("stglname") != null) && (rs.getString("stglname") != ""))
      {glname = ""; glname = rs.getString("stglname").trim();} 
    else {glname = "";}

    String gmidname = "";
    if ((rs.getString("stgmidname") != null) && (rs.getString("stgmidname") != ""))
      {gmidname = ""; gmidname = rs.getString("stgmidname").trim();}
    else {gmidname = "";}

    String gsuffix = "";
    if ((rs.getString("stgsuffix") != null) && (rs.getString("stgsuffix") != ""))
      {gsuffix = ""; gsuffix = rs.getString("stgsuffix").trim();}
    else {gsuffix = "";}

    String mfname = "";
    if ((rs.getString("stmfname") != null) && (rs.getString("stmfname") != ""))
      {mfname = ""; mfname = rs.getString("stmfname").trim();} 
    else {mfname = "";}

    String mlname = "";
    if ((rs.getString("stmlname") != null) && (rs.getString("stmlname") != ""))
      {mlname = ""; mlname = rs.getString("stmlname").trim();} 
    else {mlname = "";}

    String mmidname = "";
    if ((rs.getString("stmmidname") != null) && (rs.getString("stmmidname") != ""))
      {mmidname = ""; mmidname = rs.getString("stmmidname").trim();}
    else {mmidname = "";}

    String msuffix = "";
    if ((rs.getString("stmsuffix") != null) && (rs.getString("stmsuffix") != ""))
      {msuffix = ""; msuffix = rs.getString("stmsuffix").trim();} 
    else {msuffix = "";}

    // Parent names are joined with single spaces between the four parts.
    String fatherFullName = ffname + " " + fmidname + " " + flname + " " + fsuffix;
    String motherFullName = mfname + " " + mmidname + " " + mlname + " " + msuffix;
    String guardianFullName = gfname + " " + gmidname + " " + glname + " " + gsuffix;
    String parentFullName = "";
    if ((fatherFullName.equals("")) & (motherFullName.equals("")) & (guardianFullName.equals("")))
      {parentFullName = atMisc.trimStringToThirty(parentFullName);}
    else if ((!fatherFullName.equals("")) & (motherFullName.equals("")) & (guardianFullName.equals("")))
      {parentFullName = fatherFullName;}
    else if ((fatherFullName.equals("")) & (!motherFullName.equals("")) & (guardianFullName.equals("")))
      {parentFullName = motherFullName;}
    else if ((fatherFullName.equals("")) & (motherFullName.equals("")) & (!guardianFullName.equals("")))
      {parentFullName = guardianFullName;}
    else if ((!fatherFullName.equals("")) & (!motherFullName.equals("")) & (!guardianFullName.equals("")))
      {parentFullName = motherFullName;}  // if all three are present - it will show mom

    String race = "";
    if ((rs.getString("stethnic") != null) && (rs.getString("stethnic") != ""))
      {race = ""; race = rs.getString("stethnic").trim();}
    else {race = "";}

    String ecode = "";
    if ((rs.getString("stecode") != null) && (rs.getString("stecode") != ""))
      {ecode = ""; ecode = rs.getString("stecode").trim();}
    else {ecode = "";}

    // Enroll date as text, either year-first with dashes or MM/DD/YYYY; the position checks below
    // tell the two apart.
    String edate = rs.getString("stedate");
    if ((edate != null) && (!edate.equals(""))) 
    {
    edate = edate.trim();
    }
    else {edate = "";}
    // Logs each student's leave and enroll dates to standard output.
    System.out.println(studentLName+", "+ studentFName+" - leave date "+ldate+" edate: "+edate);
    // The static category flags are cleared per student before the codes set them.
    firstDay = "";
    enterOST = "";
    enterIST = "";
    enterID = "";
    enterOther = "";
    leaveOST = "";
    leaveIST = "";
    leaveID = "";
    leaveOther = "";
    
    String lcode = "";
    // The leave code is blanked under the same rule as the leave date, so a leave after the end
    // date counts in no loss column.
    if ((rs.getString("stlcode") != null) && (rs.getString("stlcode") != "")){
			lcode = ""; 
			lcode = rs.getString("stlcode").trim();
			java.sql.Date tempLdate = rs.getDate("stldate");
			try{
				java.util.Date tempAsOf = sdf.parse(userEndDate);
				if (tempLdate.after(tempAsOf)){
				 lcode="";
				}
			}
			catch (Exception e){
				e.printStackTrace();
				lcode = rs.getString("stlcode").trim();
			}
		 }
    else {lcode = "";}
    if (ecode.equals("") && (!edate.equals("")));
		if (sidno.equals("6329851")){
			System.out.println("lcode = '" + lcode + "' ecode = '" + ecode + "'");
		}
		// A row whose student number equals the previous row's is a repeat and gets no MTOT mark;
		// a repeat whose previous leave code was T1 and whose enroll code is E2 is counted again.
		boolean dupstudent = false;
		if (oldsidno.equals(sidno)){
			dupstudent = true;
		}
		if (oldlcode.equals("T1") && ecode.equals("E2")){
			dupstudent = false;
		}
		// Saved after the check so the next row compares against this one.
		oldsidno = sidno;
		oldlcode = lcode;

    // An enroll date without a code counts as other.
    if (ecode.equals("") && (!edate.equals(""))) //-- if no enroll code make it other
    {
      enterOther = "1";
    }
    // Enroll codes map to columns: E1 and E3 to GID, E2 to GOTH, E4 and E5 to GIST, E6 to GOST,
    // and any other code to GOTH; only one flag is set per student.
    if ((!ecode.equals("")) && (!edate.equals("")))
    {
      if (ecode.equalsIgnoreCase("E1"))
      {
        enterID = "1";        
      }
			else if (ecode.equalsIgnoreCase("E2"))
      {
        enterOther = "1";
      }
      else if (ecode.equalsIgnoreCase("E3"))
      {
        enterID = "1";
      }
      else if (ecode.equalsIgnoreCase("E4"))
      {
        enterIST = "1";
      }
      else if (ecode.equalsIgnoreCase("E5"))
      {
        enterIST = "1";
      }
      else if (ecode.equalsIgnoreCase("E6"))
      {
        enterOST = "1";
      }
      else //for others, make it Other  
      {
      enterOther  = "1";
      }    
    }

              
    if (lcode.equals("") && (!ldate.equals(""))){
    //-- do nothing
			}
    // A leave date with no leave code counts as other.
    if (lcode.equals("") && (!ldate.equals(""))) //-- if no leave code make it other
    {
      leaveOther = "1";      
    }
    // Leave codes map to columns: T1 and T2 to LID, T3 and T4 to LIST, T5 to LOST, and T0 or any
    // other code to LOTH.
    if ((!lcode.equals("")) && (!ldate.equals("")))
    {
      if (lcode.equalsIgnoreCase("T0"))
      {
        leaveOther = "1";    
      }
      else if (lcode.equalsIgnoreCase("T1"))
      {
        leaveID = "1";
      }
      else if (lcode.equalsIgnoreCase("T2"))
      {
        leaveID = "1";
      }
      else if (lcode.equalsIgnoreCase("T3"))
      {
        leaveIST = "1";
      }
      else if (lcode.equalsIgnoreCase("T4"))
      {
        leaveIST = "1";
      }
      else if (lcode.equalsIgnoreCase("T5"))
      {
        leaveOST = "1";
      }
      else //for others, make it Other 
      {
      leaveOther = "1";
      }
    }

    // ENTER MATH
    int tempEnterOST = 0;
    // Integer copies of the flags; they stay 0 unless set below.
    int tempEnterIST = 0;
    int tempEnterID = 0;
    int tempEnterOther = 0;
    int tempLeaveOST = 0;
    int tempLeaveIST = 0;
    int tempLeaveID = 0;
    int tempLeaveOther = 0;
	
    // Calendar.getInstance starts at the current date and time and set replaces only year, month
    // and day; enrollments are counted only when an enroll date exists and falls after the begin
    // date.
    Calendar testE = Calendar.getInstance();
    if (!edate.equals("")){
    // Character 4 being "-" marks the year-first form: year from 0-4, month 5-7, day from 8 on;
    // otherwise month 0-2, day 3-5, year from 6. Months are decremented because Calendar months
    // start at 0.
    if (edate.substring(0,5).endsWith("-"))//ex. 2009-07-07 12:00:00.0
			testE.set(Integer.parseInt(edate.trim().substring(0,4)), Integer.parseInt(edate.trim().substring(5,7)) -1, (Integer.parseInt(edate.trim().substring(8))));
  	else //ex. 07/07/2009
			testE.set(Integer.parseInt(edate.trim().substring(6)), Integer.parseInt(edate.trim().substring(0,2)) -1, (Integer.parseInt(edate.trim().substring(3,5))));
    
    // begin date rolled forward one day
    Calendar testS = Calendar.getInstance();
    // Set from the begin date's fixed positions; roll does not carry into larger fields, so the
    // checks below carry a wrapped day into the month and year by hand.
    testS.set(Integer.parseInt(userBeginDate.trim().substring(6)), Integer.parseInt(userBeginDate.trim().substring(0,2)) -1, (Integer.parseInt(userBeginDate.trim().substring(3,5))));
    // Rolling the day of 01/31 wraps it to 01/01, so the month is rolled to give 02/01; for 12/31
    // the day wraps to 12/01, the month rolls to 01/01 in the same year, and the year roll
    // completes the move to the next year.
    testS.roll(testS.DATE, true);
    if (testS.get(testS.DATE) == 1 && testS.get(testS.MONTH) == Calendar.DECEMBER){
      testS.roll(testS.MONTH, true);
      testS.roll(testS.YEAR, true);
    }
    else if (testS.get(testS.DATE) == 1 && testS.get(testS.MONTH) != Calendar.DECEMBER){
      testS.roll(testS.MONTH, true);	
    }
    
  // An enrollment on the begin date itself is not a gain: with begin 08/05, testS is 08/06, so an
  // enroll on 08/05 is skipped while one on 08/06 counts.
  if (!testE.before(testS))//-- only counts enrolls on or after the begin date + 1
    {
      if (enterOST.equals("")) {tempEnterOST = 0;} else {tempEnterOST = Integer.parseInt(enterOST);}
      if (enterIST.equals("")) {tempEnterIST = 0;} else {tempEnterIST = Integer.parseInt(enterIST);}
      if (enterID.equals("")) {tempEnterID = 0;} else {tempEnterID = Integer.parseInt(enterID);}
      if (enterOther.equals("")) {tempEnterOther = 0;} else {tempEnterOther = Integer.parseInt(enterOther);}
    }
  }
    // LEAVE MATH
    if (leaveOST.equals("")) {tempLeaveOST = 0;} else {tempLeaveOST = Integer.parseInt(leaveOST);}
    // Losses need no date check here: a leave after the end date already had its date and code
    // blanked, so no leave flag was set for it.
    if (leaveIST.equals("")) {tempLeaveIST = 0;} else {tempLeaveIST = Integer.parseInt(leaveIST);}
    if (leaveID.equals("")) {tempLeaveID = 0;} else {tempLeaveID = Integer.parseInt(leaveID);}
    if (leaveOther.equals("")) {tempLeaveOther = 0;} else {tempLeaveOther = Integer.parseInt(leaveOther);}

    // TOTALS FOR THE STUDENT
    enterTotal = tempEnterOST+tempEnterIST+tempEnterID+tempEnterOther;
    // Each side sets at most one flag, so each total is 0 or 1 and enterLeaveTotal is -1, 0 or 1.
    leaveTotal = tempLeaveOST+tempLeaveIST+tempLeaveID+tempLeaveOther;
    enterLeaveTotal = enterTotal-leaveTotal;
    if (studentSID.equals("000658270"))
     {
      System.out.print(studentSID + " "+(enterTotal-leaveTotal)+"   ");
      System.out.println(tempLeaveOST+" "+tempLeaveIST+" "+tempLeaveID+" "+tempLeaveOther);
     }

    // A blank state ID is passed to the trim helper as "0" and restored to blank afterwards, so
    // the helper always gets a value.
    if (studentSID.equals("")) {studentSID = "0";}
    studentSID = atMisc.trimStringToNineForNumbers(studentSID);
    if (studentSID.equals("0")) {studentSID = "";}
    ssn = atMisc.trimStringToNineForNumbers(ssn);
    // GR becomes two spaces when blank, is kept as is at two characters, and otherwise goes
    // through atMisc.trimStringToTwoForNumbers.
    if (studentGrade.equals(""))
     {studentGrade = spacerTwo;}
    else if (studentGrade.trim().length() == 1)
     {studentGrade = atMisc.trimStringToTwoForNumbers(studentGrade);}
    else if (studentGrade.trim().length() == 2)
     {studentGrade = studentGrade.trim();}
    else
     {studentGrade = atMisc.trimStringToTwoForNumbers(studentGrade);}

    // Cells of this student's row; it is only added to mainVec by the branches below that decide
    // the student is shown.
    Vector tempVec = new Vector();
	// leaveD and enterD hold the leave and enroll dates parsed like testE; with a blank date they
	// keep the current date and time, and each use below first checks that the date string is not
	// empty.
	Calendar leaveD = Calendar.getInstance();
	if (!ldate.equals("")){
		if (ldate.substring(0,5).endsWith("-"))//ex. 2009-07-07 12:00:00.0
			leaveD.set(Integer.parseInt(ldate.trim().substring(0,4)), Integer.parseInt(ldate.trim().substring(5,7)) -1, (Integer.parseInt(ldate.trim().substring(8))));
		else //ex. 07/07/2009
			leaveD.set(Integer.parseInt(ldate.trim().substring(6)), Integer.parseInt(ldate.trim().substring(0,2)) -1, (Integer.parseInt(ldate.trim().substring(3,5))));
	}
	Calendar enterD = Calendar.getInstance();
	if (!edate.equals("")){
		if (edate.substring(0,5).endsWith("-"))//ex. 2009-07-07 12:00:00.0
			enterD.set(Integer.parseInt(edate.trim().substring(0,4)), Integer.parseInt(edate.trim().substring(5,7)) -1, (Integer.parseInt(edate.trim().substring(8))));
		else //ex. 07/07/2009
			enterD.set(Integer.parseInt(edate.trim().substring(6)), Integer.parseInt(edate.trim().substring(0,2)) -1, (Integer.parseInt(edate.trim().substring(3,5))));
	}
	// userE is the end date; leave and enroll dates after it are dropped from the row.
	Calendar userE = Calendar.getInstance();
    userE.set(Integer.parseInt(userEndDate.trim().substring(6)), Integer.parseInt(userEndDate.trim().substring(0,2)) -1, (Integer.parseInt(userEndDate.trim().substring(3,5))));
	Calendar userB = Calendar.getInstance();
    userB.set(Integer.parseInt(userBeginDate.trim().substring(6)), Integer.parseInt(userBeginDate.trim().substring(0,2)) -1, (Integer.parseInt(userBeginDate.trim().substring(3,5))));
	//if first day students are selected, add those students as first day
	if (firstDayCB.isSelected()){
		// schoolc is the begin date; a student enrolled on or before it, or with no enroll date,
		// is a first-day student.
		Calendar schoolc = Calendar.getInstance();
		schoolc.set(Integer.parseInt(userBeginDate.trim().substring(6)), Integer.parseInt(userBeginDate.trim().substring(0,2)) -1, (Integer.parseInt(userBeginDate.trim().substring(3,5))));
		Calendar edatec = Calendar.getInstance();
		// No enroll date: first-day row with every enter column blank and FD set to 1, listed
		// whether or not the student left.
		if (edate.equals("")){
				firstDay="1";
                enterOST = "";
                enterIST = "";
                enterID = "";
                enterOther = "";
                enterTotal = 0;
                // A leave after the end date is removed from the row so the student shows as still
                // enrolled.
                if (!ldate.equals("") && leaveD.after(userE)){//left after the end date
                 ldate = "";
                 lcode = "";
                 leaveOST = "";
                 leaveIST = "";
                 leaveID = "";
                 leaveOther = "";
                 leaveTotal = 0;
                }
                
                // NAME is "Last, First M" cut to 25 characters.
                String fullname = studentLName + ", " + studentFName + " " + studentMidName;
                if ((fullname != null) & (fullname.length() > 25)){fullname = fullname.substring(0,25);}
                // MTOT gets 1 only for a non-repeat row with one counted enrollment; here the
                // enter total was just set to 0, so first-day rows do not get it.
                if (dupstudent == false && enterTotal == 1){
                  momAdj++;
                  mom = 1;
                }
                // Cells 0 to 17 in the order of the headers built in makeTable; the EDATE/CD cell
                // is empty for first-day rows.
                tempVec.addElement(studentGrade);
                tempVec.addElement(fullname);
                tempVec.addElement(studentSID);
                tempVec.addElement(firstDay);
                tempVec.addElement(enterOST);
                tempVec.addElement(enterIST);
                tempVec.addElement(enterID);
                tempVec.addElement(enterOther);
                // fixZero turns 0 into an empty cell, so zero counts show blank.
                tempVec.addElement(fixZero(String.valueOf(enterTotal)));
                tempVec.addElement(fixZero(String.valueOf(mom)));
                tempVec.addElement(leaveOST);
                tempVec.addElement(leaveIST);
                tempVec.addElement(leaveID);
                tempVec.addElement(leaveOther);
                tempVec.addElement(fixZero(String.valueOf(leaveTotal)));
                tempVec.addElement(fixZero(String.valueOf(enterLeaveTotal)));
                tempVec.addElement("");
                // A kept leave date is reformatted and joined with its code by a slash into
                // LDATE/CD, e.g. the date followed by "/T3".
                if (!ldate.equals("")) {ldate = MiscFunctions.parseDate(ldate,9,"-");ldate=ldate+"/";}
                tempVec.addElement(ldate+""+lcode);
                mainVec.addElement(tempVec);
			
		}
		else{
			// Same two-format parse as testE, now for comparing with the begin date.
			if (edate.substring(0,5).endsWith("-"))//ex. 2009-07-07 12:00:00.0
				edatec.set(Integer.parseInt(edate.trim().substring(0,4)), Integer.parseInt(edate.trim().substring(5,7)) -1, (Integer.parseInt(edate.trim().substring(8))));
			else //ex. 07/07/2009
				edatec.set(Integer.parseInt(edate.trim().substring(6)), Integer.parseInt(edate.trim().substring(0,2)) -1, (Integer.parseInt(edate.trim().substring(3,5))));
			// Enrolled on or before the begin date: handled exactly like a student with no enroll
			// date.
			if (edatec.before(schoolc) | edatec.equals(schoolc)){
				//need to put in first day
				firstDay="1";
                enterOST = "";
                enterIST = "";
                enterID = "";
                enterOther = "";
                enterTotal = 0;
				if (!ldate.equals("") && leaveD.after(userE)){//left after the end date
                 ldate = "";
                 lcode = "";
                 leaveOST = "";
                 leaveIST = "";
                 leaveID = "";
                 leaveOther = "";
                 leaveTotal = 0;
                }
                
                String fullname = studentLName + ", " + studentFName + " " + studentMidName;
                if ((fullname != null) & (fullname.length() > 25)){fullname = fullname.substring(0,25);}
                if (dupstudent == false && enterTotal == 1){
                  momAdj++;
                  mom = 1;
                }
                tempVec.addElement(studentGrade);
                tempVec.addElement(fullname);
                tempVec.addElement(studentSID);
                tempVec.addElement(firstDay);
                tempVec.addElement(enterOST);
                tempVec.addElement(enterIST);
                tempVec.addElement(enterID);
                tempVec.addElement(enterOther);
                tempVec.addElement(fixZero(String.valueOf(enterTotal)));
                tempVec.addElement(fixZero(String.valueOf(mom)));
                tempVec.addElement(leaveOST);
                tempVec.addElement(leaveIST);
                tempVec.addElement(leaveID);
                tempVec.addElement(leaveOther);
                tempVec.addElement(fixZero(String.valueOf(leaveTotal)));
                tempVec.addElement(fixZero(String.valueOf(enterLeaveTotal)));
                tempVec.addElement("");
                if (!ldate.equals("")) {ldate = MiscFunctions.parseDate(ldate,9,"-");ldate=ldate+"/";}
                tempVec.addElement(ldate+""+lcode);
                mainVec.addElement(tempVec);
			}
			else{
				//not first day need to tally up enroll and leave codes
				firstDay = "";
        // Not a first-day student: an enrollment after the end date is removed, like a leave after
        // it.
        if (!edate.equals("") && enterD.after(userE)){//entered after the end date
					edate="";
					ecode="";
                    enterOST = "";
                    enterIST = "";
                    enterID = "";
                    enterOther = "";
                    enterTotal = 0;
		}
		if (!ldate.equals("") && leaveD.after(userE)){//left after the end date
                 ldate = "";
                 lcode = "";
                 leaveOST = "";
                 leaveIST = "";
                 leaveID = "";
                 leaveOther = "";
                 leaveTotal = 0;
        }
		// A student with neither a counted enrollment nor a counted leave in the span is left off
		// the report.
		if (enterTotal == 0 && leaveTotal == 0){
      enterLeaveTotal = 0;
		}
        else{  
          String fullname = studentLName + ", " + studentFName + " " + studentMidName;
                    if ((fullname != null) & (fullname.length() > 25))
                     {fullname = fullname.substring(0,25);}
                    if (dupstudent == false && enterTotal == 1){
                      momAdj++;
                      mom = 1;
                    }
                    tempVec.addElement(studentGrade); // 0 grade
                    tempVec.addElement(fullname); // 1 name
                    tempVec.addElement(studentSID); // 2 sidno
                    tempVec.addElement(firstDay); // 3
                    tempVec.addElement(enterOST); // 4
                    tempVec.addElement(enterIST); // 5
                    tempVec.addElement(enterID); // 6
                    tempVec.addElement(enterOther); // 7
                    tempVec.addElement(fixZero(String.valueOf(enterTotal))); // 8
                    tempVec.addElement(fixZero(String.valueOf(mom))); // 9
                    tempVec.addElement(leaveOST); // 10
                    tempVec.addElement(leaveIST); // 11
                    tempVec.addElement(leaveID); // 12
                    tempVec.addElement(leaveOther); // 13
                    tempVec.addElement(fixZero(String.valueOf(leaveTotal))); // 14
                    tempVec.addElement(fixZero(String.valueOf(enterLeaveTotal))); // 15
			// Both dates, when kept, are reformatted and joined with their codes into EDATE/CD and
			// LDATE/CD.
			if (!edate.equals("")) {edate = MiscFunctions.parseDate(edate,9,"-");edate=edate+"/";}
			if (!ldate.equals("")) {ldate = MiscFunctions.parseDate(ldate,9,"-");ldate=ldate+"/";}
            tempVec.addElement(edate+""+ecode); // 16
            tempVec.addElement(ldate+""+lcode);  // 17
            mainVec.addElement(tempVec);
        }
	}
	}
	}
	else{
		//first day students not selected - only show them when they left
		Calendar schoolc = Calendar.getInstance();
		// With the checkbox off, first-day students are listed only if they left on or before the
		// end date; the others are only counted in firstDayCounter.
		schoolc.set(Integer.parseInt(userBeginDate.trim().substring(6)), Integer.parseInt(userBeginDate.trim().substring(0,2)) -1, (Integer.parseInt(userBeginDate.trim().substring(3,5))));
		Calendar edatec = Calendar.getInstance();
		// Logs the enroll and leave dates being compared.
		System.out.println(edate+":"+ldate);
		if (edate.equals("")){
			// A student with no enroll date is listed only when a leave date on or before the end
			// date exists; otherwise firstDayCounter grows by one.
			if (!ldate.equals("") && !leaveD.after(userE)){//left on or before the end date
				firstDay="1";
                enterOST = "";
                enterIST = "";
                enterID = "";
                enterOther = "";
                enterTotal = 0;
                if (!ldate.equals("") && leaveD.after(userE)){//left after the end date
                 ldate = "";
                 lcode = "";
                 leaveOST = "";
                 leaveIST = "";
                 leaveID = "";
                 leaveOther = "";
                 leaveTotal = 0;
                }
                // The row is only added when the leave counted in a loss column.
                if (leaveTotal == 0){
                 enterLeaveTotal = 0;
                }
                else{
                  String fullname = studentLName + ", " + studentFName + " " + studentMidName;
                  if ((fullname != null) & (fullname.length() > 25)){fullname = fullname.substring(0,25);}
                  if (dupstudent == false && enterTotal == 1){
                    momAdj++;
                    mom = 1;
                  }
                  tempVec.addElement(studentGrade);
                  tempVec.addElement(fullname);
                  tempVec.addElement(studentSID);
                  tempVec.addElement(firstDay);
                  tempVec.addElement(enterOST);
                  tempVec.addElement(enterIST);
                  tempVec.addElement(enterID);
                  tempVec.addElement(enterOther);
                  tempVec.addElement(fixZero(String.valueOf(enterTotal)));
                  tempVec.addElement(fixZero(String.valueOf(mom)));
                  tempVec.addElement(leaveOST);
                  tempVec.addElement(leaveIST);
                  tempVec.addElement(leaveID);
                  tempVec.addElement(leaveOther);
                  tempVec.addElement(fixZero(String.valueOf(leaveTotal)));
                  tempVec.addElement(fixZero(String.valueOf(enterLeaveTotal)));
                  tempVec.addElement("");
                  if (!ldate.equals("")) {ldate = MiscFunctions.parseDate(ldate,9,"-");ldate=ldate+"/";}
                  tempVec.addElement(ldate+""+lcode);
                  mainVec.addElement(tempVec);
                }
			}
			else {firstDayCounter++;}
			
		}
		else{
			if (edate.substring(0,5).endsWith("-"))//ex. 2009-07-07 12:00:00.0
				edatec.set(Integer.parseInt(edate.trim().substring(0,4)), Integer.parseInt(edate.trim().substring(5,7)) -1, (Integer.parseInt(edate.trim().substring(8))));
			else //ex. 07/07/2009
				edatec.set(Integer.parseInt(edate.trim().substring(6)), Integer.parseInt(edate.trim().substring(0,2)) -1, (Integer.parseInt(edate.trim().substring(3,5))));
			// Enrolled on or before the begin date: same rule as a student with no enroll date.
			if (edatec.before(schoolc) | edatec.equals(schoolc)){
				//first day student - only listed when they left
				if (!ldate.equals("") && !leaveD.after(userE)){//left on or before the end date
                 // FD is set and the enter columns cleared, so the row shows only the leave.
                 firstDay="1";
                 enterOST = "";
                 enterIST = "";
                 enterID = "";
                 enterOther = "";
                 enterTotal = 0;
                  if (!ldate.equals("") && leaveD.after(userE)){//left after the end date
                   ldate = "";
                   lcode = "";
                   leaveOST = "";
                   leaveIST = "";
                   leaveID = "";
                   leaveOther = "";
                   leaveTotal = 0;
                  }
                  if (leaveTotal == 0){
                   enterLeaveTotal = 0;
                  }
                  else{
                    String fullname = studentLName + ", " + studentFName + " " + studentMidName;
                    if ((fullname != null) & (fullname.length() > 25))
                     {fullname = fullname.substring(0,25);}
                    if (dupstudent == false && enterTotal == 1){
                      momAdj++;
                      mom = 1;
                    }
                    tempVec.addElement(studentGrade); // 0 grade
                    tempVec.addElement(fullname); // 1 name
                    tempVec.addElement(studentSID); // 2 sidno
                    tempVec.addElement(firstDay); // 3
                    tempVec.addElement(enterOST); // 4
                    tempVec.addElement(enterIST); // 5
                    tempVec.addElement(enterID); // 6
                    tempVec.addElement(enterOther); // 7
                    tempVec.addElement(fixZero(String.valueOf(enterTotal))); // 8
                    tempVec.addElement(fixZero(String.valueOf(mom))); // 9
                    tempVec.addElement(leaveOST); // 10
                    tempVec.addElement(leaveIST); // 11
                    tempVec.addElement(leaveID); // 12
                    tempVec.addElement(leaveOther); // 13
                    tempVec.addElement(fixZero(String.valueOf(leaveTotal))); // 14
                    tempVec.addElement(fixZero(String.valueOf(enterLeaveTotal))); // 15
                    tempVec.addElement(""); // 16
			if (!ldate.equals("")) {ldate = MiscFunctions.parseDate(ldate,9,"-");ldate=ldate+"/";}
                    tempVec.addElement(ldate+""+lcode);  // 17
                    mainVec.addElement(tempVec);
                  }
				}
				else {firstDayCounter++;System.out.println(firstDayCounter);}
			}
			else{
				// Enrolled after the begin date: same handling as with the checkbox on, listed
				// only with a counted gain or loss in the span.
				firstDay = "";
        if (!edate.equals("") && enterD.after(userE)){//entered after the end date
					edate="";
					ecode="";
                    enterOST = "";
                    enterIST = "";
                    enterID = "";
                    enterOther = "";
                    enterTotal = 0;
		}
		if (!ldate.equals("") && leaveD.after(userE)){//left after the end date
                 ldate = "";
                 lcode = "";
                 leaveOST = "";
                 leaveIST = "";
                 leaveID = "";
                 leaveOther = "";
                 leaveTotal = 0;
        }
        if (enterTotal == 0 && leaveTotal == 0){
         enterLeaveTotal = 0;
        }
        else{
          String fullname = studentLName + ", " + studentFName + " " + studentMidName;
                    if ((fullname != null) & (fullname.length() > 25))
                     {fullname = fullname.substring(0,25);}
                    if (dupstudent == false && enterTotal == 1){
                      momAdj++;
                      mom = 1;
                    }
                    tempVec.addElement(studentGrade); // 0 grade
                    tempVec.addElement(fullname); // 1 name
                    tempVec.addElement(studentSID); // 2 sidno
                    tempVec.addElement(firstDay); // 3
                    tempVec.addElement(enterOST); // 4
                    tempVec.addElement(enterIST); // 5
                    tempVec.addElement(enterID); // 6
                    tempVec.addElement(enterOther); // 7
                    tempVec.addElement(fixZero(String.valueOf(enterTotal))); // 8
                    tempVec.addElement(fixZero(String.valueOf(mom))); // 9
                    tempVec.addElement(leaveOST); // 10
                    tempVec.addElement(leaveIST); // 11
                    tempVec.addElement(leaveID); // 12
                    tempVec.addElement(leaveOther); // 13
                    tempVec.addElement(fixZero(String.valueOf(leaveTotal))); // 14
                    tempVec.addElement(fixZero(String.valueOf(enterLeaveTotal))); // 15
			if (!edate.equals("")) {edate = MiscFunctions.parseDate(edate,9,"-");edate=edate+"/";}
			if (!ldate.equals("")) {ldate = MiscFunctions.parseDate(ldate,9,"-");ldate=ldate+"/";}
                    tempVec.addElement(edate+""+ecode); // 16
                    tempVec.addElement(ldate+""+lcode);  // 17
                    mainVec.addElement(tempVec);
                  }
			}
		}
	}

   } while(rs.next());

   // Column totals for the totals row, summed from the rows kept in mainVec.
   int totalTotalEnterOST = 0; int totalTotalEnterIST = 0; int totalTotalEnterID = 0; int totalTotalEnterOther = 0; int totalGainMOM = 0;
   int totalTotalLeaveOST = 0; int totalTotalLeaveIST = 0; int totalTotalLeaveID = 0; int totalTotalLeaveOther = 0; int totalTotalFirstDay = 0;
   int totalEnterTotal = 0; int totalLeaveTotal = 0; int totalLeaveMOM = 0; int totalAll = 0;

   // Each row's cells are read by position; blank cells, from fixZero or empty flags, count as 0.
   for (int q = 0; q < mainVec.size(); q++)
    {
      Vector qVec = (Vector)mainVec.elementAt(q);
      String enterValue = qVec.elementAt(8).toString();
      String leaveValue = qVec.elementAt(13).toString();
      String enterOSTValue = qVec.elementAt(4).toString();
      String enterISTValue = qVec.elementAt(5).toString();
      String enterIDValue = qVec.elementAt(6).toString();
      String enterOtherValue = qVec.elementAt(7).toString();
      String leaveOSTValue = qVec.elementAt(10).toString();
      String leaveISTValue = qVec.elementAt(11).toString();
      String leaveIDValue = qVec.elementAt(12).toString();
      String leaveOtherValue = qVec.elementAt(13).toString();
      String firstDayValue = qVec.elementAt(3).toString();

    if ((firstDayValue != null) && (!firstDayValue.equals(""))) {firstDayValue = firstDayValue.trim();} else {firstDayValue = "0";}
    if ((enterValue != null) && (!enterValue.equals(""))) {enterValue = enterValue.trim();} else {enterValue = "0";}
    if ((leaveValue != null) && (!leaveValue.equals(""))) {leaveValue = leaveValue.trim();} else {leaveValue = "0";}
    if ((enterOSTValue != null) && (!enterOSTValue.equals(""))) {enterOSTValue = enterOSTValue.trim();} else {enterOSTValue = "0";}
    if ((enterISTValue != null) && (!enterISTValue.equals(""))) {enterISTValue = enterISTValue.trim();} else {enterISTValue = "0";}
    if ((enterIDValue != null) && (!enterIDValue.equals(""))) {enterIDValue = enterIDValue.trim();} else {enterIDValue = "0";}
    if ((enterOtherValue != null) && (!enterOtherValue.equals(""))) {enterOtherValue = enterOtherValue.trim();} else {enterOtherValue = "0";}
    if ((leaveOSTValue != null) && (!leaveOSTValue.equals(""))) {leaveOSTValue = leaveOSTValue.trim();} else {leaveOSTValue = "0";}
    if ((leaveISTValue != null) && (!leaveISTValue.equals(""))) {leaveISTValue = leaveISTValue.trim();} else {leaveISTValue = "0";}
    if ((leaveIDValue != null) && (!leaveIDValue.equals(""))) {leaveIDValue = leaveIDValue.trim();} else {leaveIDValue = "0";}
    if ((leaveOtherValue != null) && (!leaveOtherValue.equals(""))) {leaveOtherValue = leaveOtherValue.trim();} else {leaveOtherValue = "0";}

    // for first column totals
    totalEnterTotal = totalEnterTotal+Integer.parseInt(enterValue);
    totalLeaveTotal = totalLeaveTotal+Integer.parseInt(leaveValue);
    totalTotalEnterOST = totalTotalEnterOST+Integer.parseInt(enterOSTValue);
    totalTotalEnterIST = totalTotalEnterIST+Integer.parseInt(enterISTValue);
    totalTotalEnterID = totalTotalEnterID+Integer.parseInt(enterIDValue);
    totalTotalEnterOther = totalTotalEnterOther+Integer.parseInt(enterOtherValue);
    totalTotalLeaveOST = totalTotalLeaveOST+Integer.parseInt(leaveOSTValue);
    totalTotalLeaveIST = totalTotalLeaveIST+Integer.parseInt(leaveISTValue);
    totalTotalLeaveID = totalTotalLeaveID+Integer.parseInt(leaveIDValue);
    totalTotalLeaveOther = totalTotalLeaveOther+Integer.parseInt(leaveOtherValue);
    totalTotalFirstDay = totalTotalFirstDay+Integer.parseInt(firstDayValue);
    // The GTOT and LTOT totals are rebuilt from the four category totals on every pass, so after
    // the last pass they equal the sums of the category columns.
    totalEnterTotal = totalTotalEnterOST+totalTotalEnterIST+totalTotalEnterID+totalTotalEnterOther;
    totalLeaveTotal = totalTotalLeaveOST+totalTotalLeaveIST+totalTotalLeaveID+totalTotalLeaveOther;
    }

   // With the checkbox off, first-day students left out of the table still count in the FD total,
   // and the gain and loss totals are recomputed from the categories.
   if (!firstDayCB.isSelected()){
		totalTotalFirstDay = totalTotalFirstDay + firstDayCounter;
		totalTotalEnterOST = totalTotalEnterOST+gostCounter;
		totalTotalEnterIST = totalTotalEnterIST+gistCounter;
		totalTotalEnterID = totalTotalEnterID+gidCounter;
		totalTotalEnterOther = totalTotalEnterOther+gotherCounter;
		totalTotalLeaveOST = totalTotalLeaveOST+lostCounter;
		totalTotalLeaveIST = totalTotalLeaveIST+listCounter;
		totalTotalLeaveID = totalTotalLeaveID+lidCounter;
		totalTotalLeaveOther = totalTotalLeaveOther+lotherCounter;
		totalEnterTotal = totalTotalEnterOST+totalTotalEnterIST+totalTotalEnterID+totalTotalEnterOther;
		totalLeaveTotal = totalTotalLeaveOST+totalTotalLeaveIST+totalTotalLeaveID+totalTotalLeaveOther;
	}
    // TOTAL is first-day plus gains minus losses: with FD 40, GTOT 5 and LTOT 3 it is 42.
    totalAll = totalTotalFirstDay+totalEnterTotal-totalLeaveTotal;
    // The MTOT total is first-day plus the rows marked in MTOT: FD 40 and 2 marked rows give 42.
    totalGainMOM = totalTotalFirstDay+momAdj;
    totalLeaveMOM = totalGainMOM-totalLeaveTotal;
    // The totals row has the same 18 cells as a student row, with "ZZ TOTALS" in NAME and blank
    // grade, SIDNO and date cells.
    Vector tempVec = new Vector();
    tempVec.addElement("");
    tempVec.addElement("ZZ TOTALS");
    tempVec.addElement("");
    tempVec.addElement(String.valueOf(totalTotalFirstDay));
    tempVec.addElement(String.valueOf(totalTotalEnterOST));
    tempVec.addElement(String.valueOf(totalTotalEnterIST));
    tempVec.addElement(String.valueOf(totalTotalEnterID));
    tempVec.addElement(String.valueOf(totalTotalEnterOther));
    tempVec.addElement(String.valueOf(totalEnterTotal));
    tempVec.addElement(String.valueOf(totalGainMOM));
    tempVec.addElement(String.valueOf(totalTotalLeaveOST));
    tempVec.addElement(String.valueOf(totalTotalLeaveIST));
    tempVec.addElement(String.valueOf(totalTotalLeaveID));
    tempVec.addElement(String.valueOf(totalTotalLeaveOther));
    tempVec.addElement(String.valueOf(totalLeaveTotal));
    tempVec.addElement(String.valueOf(totalAll));
    tempVec.addElement("");
    tempVec.addElement("");
    mainVec.addElement(tempVec);
  }
  // The result set is closed after the loop; a cancel or an early return leaves it open for
  // closeAll.
  rs.close();
 }

 catch (SQLException e)
 {
  // Walks the chain of SQL exceptions, printing each message.
  SQLException ex = e;while (ex != null)
  {
   String message3 = "SQL Exception: " + ex.getMessage();
   ex = ex.getNextException();
   System.out.println(message3);mainFrame.setCursor(defCur);
  }
  JOptionPane.showMessageDialog(null, "Error reading the student master!");
  // A null mainVec keeps the old frame in place below.
  mainVec = null;
 }

 // After a run, the report frame is rebuilt from scratch around the new rows. A null mainVec means
 // no rows or a failed read, and the old frame is kept.
 if (mainVec != null)
  {
	  // Disposing the old frame also disposes the setup dialog it owns; the new table has no
	  // placeholder rows, and mainFrame is assigned before makeDisplay fills it.
	  mainFrame.dispose();
	  mainTable = new JTable();
	  mainTable = makeTable(mainVec, "main");
	  mainFrame = new JFrame("GAIN - LOSS REPORT   " + getVersion());
	  mainFrame = makeDisplay(mainTable);
	  mainFrame.setCursor(defCur);
  }
 else {mainFrame.setCursor(defCur);}
}

/**
 * null and "0" become empty and any other value, including "-1", is returned unchanged; used for
 * count cells so zeros print blank.
 */
private String fixZero(String data){if(data==null){data="";} if(data.equals("0")){data="";}return data;}

// doubles single quotes so a value can be placed inside a quoted SQL literal
private String sqlText(String data){if(data==null){return data;}return data.replace("'", "''");}
} //endofclass

//-----------------------------------------------------------------------------------------------------------------------
/// Build Report Table
//-----------------------------------------------------------------------------------------------------------------------
private JTable makeTable(Vector vec, String whichOne)
{
 // Builds the 18-column report table over vec; with "pre" it first adds four blank placeholder
 // rows.
 JTable aTable = new JTable();
 if (whichOne.trim().equalsIgnoreCase("pre")){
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
    vec2.addElement("");
    vec2.addElement("");
    // The same row Vector is added four times, so the placeholder rows share cells: an edit in one
    // shows in all four.
    vec.addElement(vec2);
    vec.addElement(vec2);
    vec.addElement(vec2);
    vec.addElement(vec2);
}
 // Header order fixes the cell order every row must follow: GR, NAME, SIDNO, FD, four gain
 // columns, GTOT, MTOT, four loss columns, LTOT, TOTAL and the two date/code columns.
 Vector headers = new Vector();
 headers.addElement("GR");
 headers.addElement("NAME");
 headers.addElement("SIDNO");
 headers.addElement("FD");
 headers.addElement("GOST");
 headers.addElement("GIST");
 headers.addElement("GID");
 headers.addElement("GOTH");
 headers.addElement("GTOT");
 headers.addElement("MTOT");
 headers.addElement("LOST");
 headers.addElement("LIST");
 headers.addElement("LID");
 headers.addElement("LOTH");
 headers.addElement("LTOT");
 headers.addElement("TOTAL");
 headers.addElement("EDATE/CD");
 headers.addElement("LDATE/CD");

 // Row and column counts are taken now, so vec must be complete before this call.
 reportsTableModel tableModel = new reportsTableModel(vec, headers,vec.size(), headers.size());
 // The sorter wraps the model, and the header mouse listener is attached to the new table.
 TableSorter ts = new TableSorter(tableModel);aTable = new JTable(ts);ts.addMouseListenerToHeaderInTable(aTable);
 aTable.setFont(new Font("Times", Font.BOLD, 10));
 TableColumn columnB = null;
 // Each column gets equal minimum and maximum widths, so it cannot be resized, and its own
 // renderer for alignment and color.
 for (int k = 0; k < headers.size(); k++)
  {
   columnB = aTable.getColumnModel().getColumn(k);

   // Text columns are left aligned.
   if (k == 0) // GR
   {
     columnB.setMinWidth(25);
     columnB.setMaxWidth(25);    
     DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
     columnB.setCellRenderer(tcr);
     tcr.setHorizontalAlignment(SwingConstants.LEFT);
    }
   if (k == 1) // NAME
   {
     columnB.setMinWidth(150);
     columnB.setMaxWidth(150);     
     DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
     columnB.setCellRenderer(tcr);
     tcr.setHorizontalAlignment(SwingConstants.LEFT);
    }
   if (k == 2) // SIDNO
    {
     columnB.setMinWidth(85);
     columnB.setMaxWidth(85);
     DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
     columnB.setCellRenderer(tcr);
     tcr.setHorizontalAlignment(SwingConstants.LEFT);
      }
   if (k == 3) // FD
    {
      columnB.setMinWidth(35);
      columnB.setMaxWidth(35);
      DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
      columnB.setCellRenderer(tcr);
     tcr.setHorizontalAlignment(SwingConstants.RIGHT);
    }
     // Gain columns GOST through MTOT are right aligned on light green.
     if (k == 4) // GOST
    {
     columnB.setMinWidth(35);
      columnB.setMaxWidth(35);
      DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
      columnB.setCellRenderer(tcr);
     tcr.setHorizontalAlignment(SwingConstants.RIGHT);
      tcr.setBackground(lightGreenColor);
    }
   if (k == 5) // GIST
    {
     columnB.setMinWidth(35);
      columnB.setMaxWidth(35);
      DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
      columnB.setCellRenderer(tcr);
     tcr.setHorizontalAlignment(SwingConstants.RIGHT);
      tcr.setBackground(lightGreenColor);
    }
	 if (k == 6) // GID
    {
     columnB.setMinWidth(35);
      columnB.setMaxWidth(35);
      DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
      columnB.setCellRenderer(tcr);
     tcr.setHorizontalAlignment(SwingConstants.RIGHT);
      tcr.setBackground(lightGreenColor);
    }
	if (k == 7) // GOTH
    {
     columnB.setMinWidth(35);
      columnB.setMaxWidth(35);
      DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
      columnB.setCellRenderer(tcr);
     tcr.setHorizontalAlignment(SwingConstants.RIGHT);
      tcr.setBackground(lightGreenColor);
    }
	if (k == 8) // GTOT
    {
     columnB.setMinWidth(40);
      columnB.setMaxWidth(40);
      DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
      columnB.setCellRenderer(tcr);
     tcr.setHorizontalAlignment(SwingConstants.RIGHT);
      tcr.setBackground(lightGreenColor);
    }
	if (k == 9) // MTOT
    {
     columnB.setMinWidth(40);
      columnB.setMaxWidth(40);
      DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
      columnB.setCellRenderer(tcr);
     tcr.setHorizontalAlignment(SwingConstants.RIGHT);
      tcr.setBackground(lightGreenColor);
    }
	// Loss columns LOST through LTOT are right aligned on light peach.
	if (k == 10) // LOST
    {
     columnB.setMinWidth(35);
      columnB.setMaxWidth(35);
      DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
      columnB.setCellRenderer(tcr);
     tcr.setHorizontalAlignment(SwingConstants.RIGHT);
      tcr.setBackground(lightPeach);
    }
   if (k == 11) // LIST
    {
      columnB.setMinWidth(35);
      columnB.setMaxWidth(35);  
      DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
      columnB.setCellRenderer(tcr);
      tcr.setHorizontalAlignment(SwingConstants.RIGHT);
      tcr.setBackground(lightPeach);
    }
   if (k == 12) // LID
    {
      columnB.setMinWidth(35);
      columnB.setMaxWidth(35);  
      DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
      columnB.setCellRenderer(tcr);
      tcr.setHorizontalAlignment(SwingConstants.RIGHT);
      tcr.setBackground(lightPeach);
    }
   if (k == 13) // LOTH
    {
      columnB.setMinWidth(35);
      columnB.setMaxWidth(35);  
      DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
      columnB.setCellRenderer(tcr);
      tcr.setHorizontalAlignment(SwingConstants.RIGHT);
      tcr.setBackground(lightPeach);
    }
   if (k == 14) // LTOT
    {
      columnB.setMinWidth(40);
      columnB.setMaxWidth(40);  
      DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
      columnB.setCellRenderer(tcr);
      tcr.setHorizontalAlignment(SwingConstants.RIGHT);
      tcr.setBackground(lightPeach);
    }
   // TOTAL is wider at 60 pixels and keeps the default background.
   if (k == 15) // TOTAL
    {
      columnB.setMinWidth(60);
      columnB.setMaxWidth(60);  
      DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
      columnB.setCellRenderer(tcr);
      tcr.setHorizontalAlignment(SwingConstants.RIGHT);
    }
   // The date/code columns are 95 pixels, room for a date, a slash and a code.
   if (k == 16) // EDATE/CD
    {
     columnB.setMinWidth(95);
      columnB.setMaxWidth(95);
      DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
      columnB.setCellRenderer(tcr);
     tcr.setHorizontalAlignment(SwingConstants.LEFT);
    }
   if (k == 17) // LDATE/CD
    {
      columnB.setMinWidth(95);
      columnB.setMaxWidth(95);      
      DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
      columnB.setCellRenderer(tcr);
     tcr.setHorizontalAlignment(SwingConstants.LEFT);
    }
  }
 return aTable;
}

//-----------------------------------------------------------------------------------------------------------------------
/// Read Preferences
//-----------------------------------------------------------------------------------------------------------------------
private void readTextFile()
{
 // Loads the five saved selection values; any exception from the lookups or the trims switches all
 // five to defaults.
 try 
 {
	 userYear = Preference.getPreference("Year").trim();
	 userDistrict = Preference.getPreference("District").trim();
	 userSchool = Preference.getPreference("School").trim(); 
	 userBeginDate = Preference.getPreference("StartDate").trim(); 
	 userEndDate = Preference.getPreference("EndDate").trim(); 
 }
 catch (java.lang.Exception fnfe) 
 {
  // Defaults: the year from GetCurrYear, "000" for district and school, and the current date for
  // both begin and end.
  System.out.println(fnfe);
  System.out.println("Error reading the preferences.  They may need to be set.");
  GetCurrYear gcy = new GetCurrYear();
  userYear = gcy.getDate();
  userSchool = "000";
  userEndDate = atMisc.getDate();
  userBeginDate = atMisc.getDate();
  userDistrict = "000";
 }
}

//-----------------------------------------------------------------------------------------------------------------------
/// Write Preferences
//-----------------------------------------------------------------------------------------------------------------------
private void writeTextFile()
{
 // Saves the five selection values under the keys readTextFile reads; a failure shows a message
 // and the run still goes ahead.
 try 
 {
	 Preference.setPreference("Year",userYear);
	 Preference.setPreference("District",userDistrict);
	 Preference.setPreference("School",userSchool);
	 Preference.setPreference("StartDate",userBeginDate);
	 Preference.setPreference("EndDate",userEndDate);
 }
 catch (java.lang.Exception fnfe) 
 {
  System.out.println(fnfe);
  JOptionPane.showMessageDialog(null, "Error occured while saving preferences.");
 }
}

//=======================================================================================================================
/// Table Mouse Listener - When Pressed
//=======================================================================================================================
private void mainTable_mousePressed(MouseEvent me)
{ 
 if (me.getClickCount() == 1)
 {int col = mainTable.getSelectedColumn();}
}

//=======================================================================================================================
/// Write Non-Existing textfile - once
//=======================================================================================================================
private void writeNonExistentTextFile()
{
 try 
 {
  // Writes the defaults as one comma-terminated line to txt/stGainLoss.dat in the working
  // directory, and sets the selection statics to the same values.
  FileWriter fw = new FileWriter("txt/stGainLoss.dat");
  PrintWriter pw = new PrintWriter(fw);
  // Same school-year rule by month as the list builders.
  if (Integer.parseInt(atMisc.getDate().substring(0,2)) >= 8)
   {userYear = atMisc.getCurrentYear(atMisc.getDate());}
  else if (Integer.parseInt(atMisc.getDate().substring(0,2)) < 8)
   {userYear = atMisc.getPreviousYear(atMisc.getDate());}
  pw.print(userYear+",");
  userDistrict = "000";
  pw.print(userDistrict+",");
  userSchool = "000";
  pw.print(userSchool+",");
  userBeginDate = atMisc.getDate(); 
  pw.print(userBeginDate+",");
  userEndDate = atMisc.getDate();
  pw.print(userEndDate+",");
  fw.flush();
  fw.close();
  pw.close();
 }
 catch (java.io.FileNotFoundException fnfe) {System.out.println(fnfe);JOptionPane.showMessageDialog(null, "The file, \"stGainLoss.dat,\" cannot be found!");return;}
 catch (java.io.IOException ioe) {System.out.println(ioe);}
}

//-----------------------------------------------------------------------------------------------------------------------
/// Actual Layout For Printing Class w/ Page Break
//-----------------------------------------------------------------------------------------------------------------------
private class Document implements Printable
{
/**
 * printVec holds the rows drawn on this page and pg the page number printed in the header.
 */
Vector printVec = new Vector(); int pg = 0;
Document(Vector vec, int pageNo) {printVec = vec;pg = pageNo;}
/**
 * Draws one page: any page index above 0 returns NO_SUCH_PAGE, so each Document prints a single
 * sheet.
 */
public int print(Graphics g, PageFormat pageFormat, int page)
{
 if (page > 0) {return Printable.NO_SUCH_PAGE;}
 Graphics2D g2d = (Graphics2D) g;g2d.setPaint(Color.black);
 g2d.setFont(Font8);
 FontMetrics fontMetrics= g2d.getFontMetrics();
 int counter = 0;

 // A null school name is replaced in the static field itself, so later screen headers see the
 // replacement too.
 if (staticSchoolName == null) {staticSchoolName = "NO SCHOOL NAME IN SPONSOR FILE";}
 // Centers text by subtracting half its width from half the imageable width: a 200-point title on
 // a 720-point width starts at 260.
 double titleSchoolName = (pageFormat.getImageableWidth()/2) - (fontMetrics.stringWidth(staticSchoolName.toUpperCase())/2); 
 String title = "GAIN - LOSS REPORT";
 double titleTitle = (pageFormat.getImageableWidth()/2) - (fontMetrics.stringWidth(title)/2); 

 // Vertical positions are the imageable width minus a fixed offset; header lines sit at offsets
 // 750, 740, 730, 725 and 715.
 g2d.drawString(staticRunDate + " - " + staticRunTime, 50, (int)pageFormat.getImageableWidth()-750);
 g2d.drawString(staticSchoolName.toUpperCase(), (int)titleSchoolName, (int)pageFormat.getImageableWidth()-750);
 g2d.drawString("Page: "+pg, 700, (int)pageFormat.getImageableWidth()-750);
 g2d.drawString("DIST/SCHOOL/YEAR: "+userDistrict + "/" + userSchool + "/" + userYear, 50, (int)pageFormat.getImageableWidth()-740);
 g2d.drawString(title, (int)titleTitle, (int)pageFormat.getImageableWidth()-740);
 g2d.drawString("FROM "+userBeginDate + " TO " + userEndDate, 610, (int)pageFormat.getImageableWidth()-740);
 // A run of underscores drawn as a rule under the GAINS/LOSSES caption.
 String headerLine = "______________________________________________________________________________________________________________________________________________________________";
 g2d.drawString("                   GAINS                                                                LOSSES",245,(int)pageFormat.getImageableWidth()-730);
 g2d.drawString(headerLine, 50, (int)pageFormat.getImageableWidth()-725);
 g2d.drawString("GR                          NAME                           SIDNO      FST DY     G-OST     G-IST     G-ID     G-OTH     G-TOT     L-OST     L-IST     L-ID     L-OTH     L-TOT     TOTAL        EDATE/CD         LDATE/CD",50,(int)pageFormat.getImageableWidth()-715);
 
 // Each row's cells are trimmed to fixed widths by the atMisc helpers and drawn at fixed x
 // positions, 10 points lower per row.
 for (int i = 0; i < printVec.size(); i++)
  {
   Vector insideVec = (Vector)printVec.elementAt(i);
   String line = atMisc.trimStringToTwoForNumbers(insideVec.elementAt(0).toString());
   String lineb = atMisc.trimStringToTwenty(insideVec.elementAt(1).toString());
   String linec = atMisc.trimStringToNineForNumbers(insideVec.elementAt(2).toString());
   String lined = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(3).toString());
   String linee = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(4).toString());
   String linef = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(5).toString());
   String lineg = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(6).toString());
   String lineh = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(7).toString());
   String linei = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(8).toString());
   String linej = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(9).toString());
   String linek = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(10).toString());
   String linel = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(11).toString());
   String linem = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(12).toString());
   String linen = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(13).toString());
   String lineo = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(14).toString());
   String linep = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(15).toString());
   String lineq = atMisc.trimStringToFiveForNumbers(insideVec.elementAt(16).toString());
   String liner = atMisc.trimStringToThirteen(insideVec.elementAt(17).toString());
   String lines = atMisc.trimStringToThirteen(insideVec.elementAt(18).toString());
   System.out.println(lineo+" "+linep);
    if (i == 0)
     {
      g2d.drawString(line, 50, (int)pageFormat.getImageableWidth()- (705));
      g2d.drawString(lineb, 65, (int)pageFormat.getImageableWidth()-(705));
      g2d.drawString(linec, 187, (int)pageFormat.getImageableWidth()-(705));
      g2d.drawString(lined, 245, (int)pageFormat.getImageableWidth()-(705));
      g2d.drawString(linee, 275, (int)pageFormat.getImageableWidth()-(705));
      g2d.drawString(linef, 308, (int)pageFormat.getImageableWidth()-(705));
      g2d.drawString(lineg, 340, (int)pageFormat.getImageableWidth()-(705));
      g2d.drawString(lineh, 375, (int)pageFormat.getImageableWidth()-(705));
      g2d.drawString(linei, 409, (int)pageFormat.getImageableWidth()-(705));
      g2d.drawString(linej, 440, (int)pageFormat.getImageableWidth()-(705));
      g2d.drawString(linek, 468, (int)pageFormat.getImageableWidth()-(705));
      g2d.drawString(linel, 505, (int)pageFormat.getImageableWidth()-(705));
      g2d.drawString(linem, 535, (int)pageFormat.getImageableWidth()-(705));
      g2d.drawString(linen, 570, (int)pageFormat.getImageableWidth()-(705));
      g2d.drawString(lineo, 600, (int)pageFormat.getImageableWidth()-(705));
      g2d.drawString(linep, 640, (int)pageFormat.getImageableWidth()-(705));
      g2d.drawString(lineq, 680, (int)pageFormat.getImageableWidth()-(705));
      g2d.drawString(liner, 720, (int)pageFormat.getImageableWidth()-(705));
      g2d.drawString(lines, 760, (int)pageFormat.getImageableWidth()-(705));
     }
    else if (i == printVec.size() - 1)
     {
      int pos = 0;
      // Row i is drawn at the imageable width minus (705 - 10 × i); row 3 on a 792-point width
      // lands at 117.
      g2d.drawString(line, 50, (int)pageFormat.getImageableWidth()- (705-(i*10)));
      g2d.drawString(lineb, 65, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(linec, 187, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(lined, 245, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(linee, 275, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(linef, 308, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(lineg, 310, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(lineh, 375, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(linei, 409, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(linej, 440, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(linek, 468, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(linel, 505, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(linem, 535, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(linen, 570, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(lineo, 600, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(linep, 640, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(lineq, 680, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(liner, 720, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(lines, 760, (int)pageFormat.getImageableWidth()-(705-(i*10)));
     }
    else
     {
      int pos = 0;
      g2d.drawString(line, 50, (int)pageFormat.getImageableWidth()- (705-(i*10)));
      g2d.drawString(lineb, 65, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(linec, 187, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(lined, 245, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(linee, 275, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(linef, 308, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(lineg, 340, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(lineh, 375, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(linei, 409, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(linej, 440, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(linek, 468, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(linel, 505, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(linem, 535, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(linen, 570, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(lineo, 600, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(linep, 640, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(lineq, 680, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(liner, 720, (int)pageFormat.getImageableWidth()-(705-(i*10)));
      g2d.drawString(lines, 760, (int)pageFormat.getImageableWidth()-(705-(i*10)));
     }
    // The legend goes under the last row only when placeCounter equals howManyTimes with whatsLeft
    // 0, 20 points below it, or when placeCounter equals howManyTimes plus 1, 30 points below.
    if (i == (printVec.size() - 1))
     {
      String foot = "OST = OUT OF STATE | IST = IN STATE | ID = IN DISTRICT | OTHER = ALL OTHER GAINS/LOSSES";
      double footer = (pageFormat.getImageableWidth()/2) - (fontMetrics.stringWidth(foot)/2); 
      if (placeCounter == howManyTimes)
       {if (whatsLeft == 0) {g2d.drawString(foot, (int)footer, (int)pageFormat.getImageableWidth()-(705-((i+1)*10+10)));}}
      else if (placeCounter == howManyTimes+1)
       {g2d.drawString(foot, (int)footer, (int)pageFormat.getImageableWidth()-(705-((i+1)*10+20)));}
     }
   counter++;
  }
return PAGE_EXISTS;
}
}

//-----------------------------------------------------------------------------------------------------------------------
/// Print Sheets
//-----------------------------------------------------------------------------------------------------------------------
class PrintSheets
{
/**
 * Prints vec as one landscape page through the default printer job; pageNo is shown in the page
 * header.
 */
public PrintSheets(Vector vec, int pageNo)
{
 // Create a printer job.
 PrinterJob printJob = PrinterJob.getPrinterJob();

 // Get the page format for the printer job.
 PageFormat pgFormat = printJob.defaultPage();
 pgFormat.setOrientation(PageFormat.LANDSCAPE);

 Paper paper = pgFormat.getPaper();
 // The printable area starts 0.3 inch in from the top left and keeps the full paper size as its
 // width and height.
 double DEFAULT_MARGIN = 21.599999999999998;/*0.3 inch*/paper.setImageableArea(DEFAULT_MARGIN,DEFAULT_MARGIN,paper.getWidth(),paper.getHeight());pgFormat.setPaper(paper);
 // A Book with a single Document page becomes the job's pageable.
 Book book = new Book();book.append(new Document(vec, pageNo), pgFormat);printJob.setPageable(book);

 // print() shows no dialog here; any failure is only printed as a stack trace.
 try {printJob.print();}
 catch (Exception ex) {ex.printStackTrace();}
}
}
}
