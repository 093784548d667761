/*
 * Builds a full-screen Swing window listing discipline records: in-school and out-of-school
 * suspension, expulsions and alternative-site actions. The list is filtered by date, district,
 * school, grade, gender, ethnic code and SPED status. It shows one row per incident, one row per
 * student, or per-school counts. The constructor checks permission, then jbInit lays out the frame
 * and opens the instructions and the modal setup dialog, whose widgets set the filter fields and
 * flags. codeList or sumList read those fields to build SQL, a list builder turns the result set
 * into row vectors ending in two trailer rows, and createEditableTable or createSumTable show
 * them; the print button reads the same flags to title the Jasper report.
 */
package pams.disc;

import PamsCoreLib.misc.GetEthnic;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.sped.isSped;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GetInstructionalDay;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sped.miscIsJsped;

/**
 * Filter state lives in fields. The setup dialog's listeners write them, and the query builders,
 * list builders, table builders and the print listener read them, so each report reflects the
 * filters chosen in the last setup.
 */
public class diISSList extends JFrame {
  /**
   * Returned by Version() and appended to the window title, the setup dialog title and every
   * printed report.
   */
  private static String sVersion = " diISSList  07.21.2014 JQD";
  /**
   * Wraps the master connection. getSite, getStus and the district and school loaders run their
   * SQL through it, while the two list queries go through du.doQuery instead.
   */
  PCLDataLink dlink = null;
  /**
   * Stays NOLOGIN unless the constructor's permission branch reads a login from secadd; passed to
   * miscPreferences for saved setup values.
   */
  private String username = "NOLOGIN";
  miscPreferences mp = null;
  JComboBox year;
  /**
   * Colors from diColor; the column renderers, setup labels and panels pick among these four.
   */
  private Color blueColor = diColor.cLightBlue;
  private Color greenColor = diColor.cLightGreen;
  private Color panelbg = diColor.cPanelTeal;
  private Color yellowColor = diColor.cLightYellow;
  /**
   * Used as the parent of the error dialogs in the help and terms listeners.
   */
  Container thisPane;
  /**
   * Lets anonymous listeners reach the frame, where this would mean the listener object.
   */
  private Frame         thisFrame;
  JComboBox enthn;
  private JComboBox     sped;
  /**
   * Created fresh by showProcessingMsg for each list build and disposed after the loop, only when
   * the result set had rows.
   */
  private JDialog       processDialog;
  /**
   * setupDial is the modal setup dialog and setupDial2 the non-modal FAQ box; setup's Cancel
   * disposes both.
   */
  JDialog setupDial;
  JDialog setupDial2;
  private JLabel        processLabel;
  private JPanel        myButtonPanel     = new JPanel();
  private JPanel        myProgNamePanel   = new JPanel();
  private JPanel        myTablePanel      = new JPanel(new BorderLayout());
  private JPanel        processPanel;
  private JPanel        processPanel2;
  /**
   * showProcessingMsg replaces this bar with a new one each time, so the list builders always move
   * the bar inside the current progress dialog.
   */
  private JProgressBar  pbar              = new JProgressBar();
  private JScrollPane   myTblScroll       = new JScrollPane();
  /**
   * Replaced by a new JTable in every createEditableTable and createSumTable call; the print
   * listener prints whichever table is current.
   */
  JTable                myTable           = new JTable();
  Master                master;
  private PAMSButton DOEprintB;
  private PAMSButton helpB;
  private PAMSButton printB;
  private PAMSButton quitB;
  private PAMSButton setupB;
  private PAMSButton termsB;
  /**
   * District range bounds restored from saved preferences in setup and embedded as quoted literals
   * in the WHERE clauses; DistFROM alone also selects the sponsor name, calendar start, state ID
   * and SPED code store lookups.
   */
  String                DistFROM          = "";
  String                DistTO            = "";
  /**
   * NA means access is denied and the constructor stops before building the window; without key
   * permission it is RW.
   */
  private String        Permit            = "";
  /**
   * Range dates. setup defaults empty ones to today in MM/dd/yyyy form, showDate rewrites them
   * from the picker, and the queries compare them as literals against the discipline date columns.
   */
  String                dateFROM          = "";
  private String        dateOut;
  String                dateTO            = "";
  /**
   * Two-digit grade bounds from the grade combos; a gradeFROM of -1 selects the special grade
   * clause in codeList and sumList.
   */
  String                gradeFROM         = "";
  String                gradeTO           = "";
  private String        homeString;
  /**
   * Printed after ETHNIC: in every report subtitle.
   */
  String                race              = "";
  /**
   * School range bounds; 700 in either bound drops the school test in codeList, and equal bounds
   * make getSite look up one school name.
   */
  String                scFROM            = "";
  String                scTO              = "";
  private String        schoolDistrictS   = "";
  private String        schoolNumberS     = "";
  /**
   * Four-digit year code made of two two-digit years; jbInit overwrites this default from
   * GetCurrYear before any query runs, and getYears parses its first two characters.
   */
  String                schoolYear        = "0506";
  private String        sProfile          = "";
  private TableModel    model;
  private TableSorter   tableSorter;
  /**
   * Refilled by District and Site on every setup call; the range Choice widgets are built from
   * them.
   */
  private Vector        districtVectorV;
  /**
   * Header vectors filled once in jbInit: myTblHeadersV holds the 13 incident columns,
   * myTblHeaders2V the 4 summary columns and myTblHeadersV3 the 6 student columns. The row vectors
   * built by the list builders must have matching widths.
   */
  private Vector        myTblHeaders2V    = new Vector(1,1);
  private Vector        myTblHeadersV     = new Vector(1,1);
  private Vector        myTblHeadersV3    = new Vector(1,1);
  private Vector        siteVectorV;
  /**
   * Constants that make the table builders attach row and column selection listeners; DEBUG adds a
   * mouse listener with an empty click handler.
   */
  private boolean       ALLOW_COLUMN_SELECTION    = true;
  private boolean       ALLOW_ROW_SELECTION       = true;
  private boolean       DEBUG                     = true;
  /**
   * issFlag, ossFlag, exFlag, susAltFlag and expAltFlag pick the report type. Setup's LIST radios
   * keep at most one true, and all false means out-of-school expulsion, which every branch on
   * these flags reaches as its final else.
   */
  private boolean       exFlag            = false;
  /**
   * maleFlag and femaleFlag are never both true; both false means all genders.
   */
  private boolean       femaleFlag;
  private boolean       hasKP             = false;
  /**
   * In detail mode, true gives one row per incident (specialList, 13 columns) and false gives one
   * row per student (studentList, 6 columns); sumFlag takes precedence.
   */
  private boolean       incFlag           = true;
  /**
   * Chooses the SPED test: when true, mijSPED and miscIsJsped decide; when false, membership in
   * the inSpec code store decides.
   */
  boolean               install           = false;
  boolean               issFlag           = true;
  private boolean       maleFlag;
  private boolean       nonFlag           = false;
  private boolean       ossFlag           = false;
  /**
   * When set, the ISS and OSS detail queries skip records whose start date equals their end date.
   */
  boolean               sameFlag          = false;
  /**
   * spedFlag, nonFlag and s504Flag come from the SHOW radio group, at most one true; each list
   * builder drops rows that do not match the chosen group.
   */
  private boolean       spedFlag          = false;
  /**
   * Summary mode: per-school counts through sumList; the SUMMARY radio also disables DOE printing.
   */
  boolean               sumFlag           = false;
  /**
   * Limits the lists to students whose entry and leave dates bracket today.
   */
  boolean               uniFlag           = false;
  /**
   * Only Years() sets this, when the district has a sponsor row with state MS; GetSIDNO then shows
   * the state ID instead of the local one.
   */
  private boolean       MSState      = false;
  private boolean       susAltFlag    = false;
  private boolean       expAltFlag    = false;
  boolean               s504Flag      = false;
  /**
   * With install set, specialList shows the first two characters of the student's exceptionality
   * list in the SPED column instead of the S status.
   */
  boolean               exceptFlag    = false;
  /**
   * Read from the screen size in jbInit; setButtons uses screenWidth for the button panel's
   * preferred width.
   */
  private int           screenHeight;
  private int           screenWidth;
  private manualReader  manualLoader  = new manualReader();
  private miscTableHide myTblModel;
  showDialog myDialog;
  /**
   * Asked wasSpedStudent and getSpedStudentExcept by the list builders when install is true.
   */
  isSped                mijSPED;
  /**
   * Static, so all frames share one instance, and each constructor replaces it with one bound to
   * its own Master; supplies doQuery, noNull, isBlank and loadProSize.
   */
  static discUtil       du;
  /**
   * sdf and mijsdf are used together to turn dirdate from yyyy-MM-dd into MM/dd/yyyy before the
   * SPED checks.
   */
  SimpleDateFormat          sdf               = new SimpleDateFormat("yyyy-MM-dd");
  SimpleDateFormat          mijsdf               = new SimpleDateFormat("MM/dd/yyyy");
  /**
   * Assigned only in codeList, for the range end date; all three list builders test student IDs
   * against them, so sumVList uses the stores from the last codeList run.
   */
  isInCodeStore inSpec = null;
  isInCodeStore inSpecAD = null;
  
  /**
   * Resolves access before building anything. With key permission on, secadd supplies the
   * permission, school, district and login, and an NA permission shows a notice and returns before
   * jbInit, so the frame is never made visible. Otherwise school 700 and read-write access are
   * assumed.
   */
  public diISSList(Master m) {
    thisFrame = this;
    this.thisPane = this.getContentPane();
    master = m;
    this.dlink = new PCLDataLink(master.getConnection());
    du = new discUtil(m);
    
    if (m.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      secadd thisAdd = new secadd(m, "Discipline", "diISSList");
      Permit = thisAdd.passType;
      this.schoolNumberS = thisAdd.schoolNumberS;
      this.schoolDistrictS = thisAdd.schoolDistrictS;
      this.username = thisAdd.login;
      // NA is the denied permission; the notice window replaces the whole program window.
      if (this.Permit.equals("NA")) {
        // If no permission, pop up window indicating the denied permission
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new FlowLayout(FlowLayout.CENTER));
        tempCon.setBackground(panelbg);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new DiISSListMessWindowListener(this));
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.show();
        return;
      }
    }else{
      // Without key permission schoolDistrictS stays empty, and miscPreferences and Years receive
      // that empty district.
      schoolNumberS = "700";
      Permit = "RW";
    }
    // miscPreferences must exist before jbInit, because jbInit opens setup, and setup reads the
    // saved range values through mp.
    try {
      mp = new miscPreferences(schoolDistrictS,schoolNumberS, username, master.getConnection());
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Creates the six buttons, wires their listeners and adds them in display order. It must run
   * after screenWidth is set, since the panel's preferred width uses it.
   */
  private void setButtons()
  {
    printB = new PAMSButton("           Print           ", "Print the table"); 
    setupB = new PAMSButton("            Setup            ", "Change setup options");
    quitB = new PAMSButton("            Quit            ", "Quit this program");
    helpB = new PAMSButton("            Help            ", "Get help for this program");
    termsB = new PAMSButton("            Terms            ", "Display terms of use");
    DOEprintB = new PAMSButton("          Print DOE          ", "Prints a copy of the Dept of Education Behavior form");

    this.myButtonPanel.add(printB);
    this.myButtonPanel.add(setupB);
    this.myButtonPanel.add(quitB);
    this.myButtonPanel.add(helpB);
    this.myButtonPanel.add(termsB);
    this.myButtonPanel.add(DOEprintB);

    // Builds the subtitle from the current filters and picks title and layout from the report
    // flags: layout 1 for summary and incident detail, 2 for per-student detail.
    printB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          String grade = "";
          String sub = "";
          String gen;
          
          // Both gender flags false prints ALL.
          if(maleFlag){
          	gen = "MALE";
          }else if(femaleFlag){
          	gen = "FEMALE";
          }else{
          	gen = "ALL";
          }
          // sub stays empty for the ALL and 504 selections, so those subtitles carry no SPED note.
          if(spedFlag){
          	sub = " SPED ONLY";
          }else if(nonFlag){
          	sub = " NON-SPED ONLY";
          }
         
          
          // Equal bounds print GRADE: n, otherwise GRADES: a thru b; with the defaults -1 and 12
          // this prints GRADES: -1 thru 12.
          if(gradeTO.equals(gradeFROM)){
            grade = " GRADE: " + gradeTO;
          }else{
            grade = " GRADES: " + gradeFROM + " thru " +
                  gradeTO;
          }
          // Checked in the same order as codeList and the table titles: ISS, OSS, in-school
          // expulsion, alternative-site suspension, alternative-site expulsion, then out-of-school
          // expulsion when no flag is set.
          if(issFlag){ //ISS
            if(sumFlag){ //SUMMARY
              new miscPrintJasperReport(myTable, 1, "ISS School List " +
                                        "for " + dateFROM + " to " + dateTO,
                                        " GENDER: " + gen + "  ETHNIC: " +
                                        race + grade + sub,
                                        getSite(), "",
                                        "", Version(), "", "", "", "");
            }else if(incFlag){
              new miscPrintJasperReport(myTable, 1, "ISS Student List " +
                                        "for " + dateFROM + " to " + dateTO,
                                        " GENDER: " + gen + "  ETHNIC: " +
                                        race + grade + sub,
                                        getSite(), "",
                                        "", Version(), "", "", "", "");
            }else{
              new miscPrintJasperReport(myTable, 2, "ISS Student List " +
                                        "for " + dateFROM + " to " + dateTO,
                                        " GENDER: " + gen + "  ETHNIC: " +
                                        race + grade + sub,
                                        getSite(), "",
                                        "", Version(), "", "", "", "");
            }
          }else if(ossFlag){ //OSS
            if(sumFlag){
              new miscPrintJasperReport(myTable, 1,
                                        "OSS School List for " + dateFROM +
                                        " to " + dateTO,
                                        " GENDER: " + gen + "  ETHNIC: " + race +
                                        grade + sub,
                                        getSite(), "",
                                        "", Version(), "", "", "", "");
            }else if(incFlag){ //DETAIL - INCIDENTS
              new miscPrintJasperReport(myTable, 1, "OSS Student List " +
                                        "for " + dateFROM + " to " + dateTO,
                                        " GENDER: " + gen + "  ETHNIC: " + race +
                                        grade + sub,
                                        getSite(), "",
                                        "", Version(), "", "", "", "");
            }else{ //STUDENTS
              new miscPrintJasperReport(myTable, 2, "OSS Student List " +
                                        "for " + dateFROM + " to " + dateTO,
                                        " GENDER: " + gen + "  ETHNIC: " + race +
                                        grade + sub,
                                        getSite(), "",
                                        "", Version(), "", "", "", "");
            }
          }else if(exFlag){ //EXPULSION
            if(sumFlag){ //SUMMARY
              new miscPrintJasperReport(myTable, 1,
                                        "In-School Expulsion Student List for " + dateFROM +
                                        " to " + dateTO,
                                        " GENDER: " + gen + "  ETHNIC: " + race +
                                        grade + sub,
                                        getSite(), "",
                                        "", Version(), "", "", "", "");
            }else if(incFlag){
              new miscPrintJasperReport(myTable, 1, "In-School Expulsion Student List " +
                                        "for " + dateFROM + " to " + dateTO,
                                        " GENDER: " + gen + "  ETHNIC: " + race +
                                        grade + sub,
                                        getSite(), "",
                                        "", Version(), "", "", "", "");
            }else{
              new miscPrintJasperReport(myTable, 2, "In-School Expulsion Student List " +
                                        "for " + dateFROM + " to " + dateTO,
                                        " GENDER: " + gen + "  ETHNIC: " + race +
                                        grade + sub,
                                        getSite(), "",
                                        "", Version(), "", "", "", "");
            }
          }else if(susAltFlag){ //ALT SITE SUSPENSION
            if(sumFlag){ //SUMMARY
              new miscPrintJasperReport(myTable, 1,
                                        "Alternative Site Suspension Student List for " + dateFROM +
                                        " to " + dateTO,
                                        " GENDER: " + gen + "  ETHNIC: " + race +
                                        grade + sub,
                                        getSite(), "",
                                        "", Version(), "", "", "", "");
            }else if(incFlag){
              new miscPrintJasperReport(myTable, 1, "Alternative Site Suspension Student List " +
                                        "for " + dateFROM + " to " + dateTO,
                                        " GENDER: " + gen + "  ETHNIC: " + race +
                                        grade + sub,
                                        getSite(), "",
                                        "", Version(), "", "", "", "");
            }else{
              new miscPrintJasperReport(myTable, 2, "Alternative Site Suspension Student List " +
                                        "for " + dateFROM + " to " + dateTO,
                                        " GENDER: " + gen + "  ETHNIC: " + race +
                                        grade + sub,
                                        getSite(), "",
                                        "", Version(), "", "", "", "");
            }
          }else if(expAltFlag){ //ALT SITE EXPULSION
            if(sumFlag){ //SUMMARY
              new miscPrintJasperReport(myTable, 1,
                                        "Alternative Site Explusion Student List for " + dateFROM +
                                        " to " + dateTO,
                                        " GENDER: " + gen + "  ETHNIC: " + race +
                                        grade + sub,
                                        getSite(), "",
                                        "", Version(), "", "", "", "");
            }else if(incFlag){
              new miscPrintJasperReport(myTable, 1, "Alternative Site Explusion Student List " +
                                        "for " + dateFROM + " to " + dateTO,
                                        " GENDER: " + gen + "  ETHNIC: " + race +
                                        grade + sub,
                                        getSite(), "",
                                        "", Version(), "", "", "", "");
            }else{
              new miscPrintJasperReport(myTable, 2, "Alternative Site Explusion Student List " +
                                        "for " + dateFROM + " to " + dateTO,
                                        " GENDER: " + gen + "  ETHNIC: " + race +
                                        grade + sub,
                                        getSite(), "",
                                        "", Version(), "", "", "", "");
            }
          }else{
            // All report flags false: the out-of-school expulsion report chosen by the
            // OS-Expulsion radio.
            if(sumFlag){
              new miscPrintJasperReport(myTable, 1,
                                        "Out-School Expulsion Student List for " + dateFROM +
                                        " to " + dateTO,
                                        " GENDER: " + gen + "  ETHNIC: " + race +
                                        grade + sub,
                                        getSite(), "",
                                        "", Version(), "", "", "", "");
            }else if(incFlag){
              new miscPrintJasperReport(myTable, 1, "Out-School Expulsion Student List " +
                                        "for " + dateFROM + " to " + dateTO,
                                        " GENDER: " + gen + "  ETHNIC: " + race +
                                        grade + sub,
                                        getSite(), "",
                                        "", Version(), "", "", "", "");
            }else{
              new miscPrintJasperReport(myTable, 2, "Out-School Expulsion Student List " +
                                        "for " + dateFROM + " to " + dateTO,
                                        " GENDER: " + gen + "  ETHNIC: " + race +
                                        grade + sub,
                                        getSite(), "",
                                        "", Version(), "", "", "", "");
            }
          }
        }
      });

    // Clears the table to blank rows before reopening setup, so the previous report is gone while
    // new filters are chosen.
    setupB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          createBlankTable(0);
          try {
            setup();
          }catch (Exception ioe) {
            System.out.println("CreateBlankTable Error: " + ioe);
          }
        }
      });

    quitB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          thisFrame.setVisible(false);
          thisFrame.dispose();
        }
      });

    // Opens the help screen for the key diISSList; on failure a dialog shows the exception text
    // and the console gets the details.
    helpB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR)); 
            new ApplicationHelpScreen("diISSList");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          } catch (Exception helpEx) {
            myDialog = new showDialog(thisPane,
                    "Unable to access the Help Manual.\n 24Error: " +
                    helpEx,
                    true);
            System.out.println("Error 4: in 'helpB_actionPerformed'," +
                               " Exception helpEx is:  " + helpEx);
            System.out.println("Unable to show the help program");
          }
        }
      });

    // Same pattern as Help, for the terms screen built by miscDoTerms.
    termsB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          } catch (Exception termsEx) {
            myDialog = new showDialog(thisPane,
                    "Unable to load term contract. \n 25Error: " +
                    termsEx,
                    true);
            System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
          }
        }
      });

    // Registered once here; the DETAIL and SUMMARY radios in setup enable and disable the button
    // rather than removing it.
    DOEprintB.addActionListener(new DiISSListDOEPrintListener(this));
      
    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    // screenWidth is read here, which is why jbInit sets it before calling setButtons.
    myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
  }

  /**
   * Styles the 13 incident-detail columns. Each column gets its own renderer with a background
   * color and a tooltip, and the weights in ras go with 780 to du.loadProSize. Min, max and
   * preferred widths come from identical calls, so each column is pinned to one width. Any
   * exception is printed, and the columns after the failing one keep their defaults.
   */
  private void setColumnSizes(int i) {
    try {
      TableColumn column = null;
      DefaultTableCellRenderer render = new DefaultTableCellRenderer();

      Color cSizeColors[] =
          {blueColor, greenColor, greenColor, greenColor, greenColor, greenColor, greenColor,
          blueColor, yellowColor, yellowColor,yellowColor, blueColor, greenColor};

      String cSizeNames[] =
          {"Site", "Student Name", "Student ID Number", "Expulsion Code", "Grade",
          "Gender","Ethnic Code", "SPED", "Referral Date", "Start Date of Suspension","Date of Return", "Days", "SIS Incident Code"};

       // Relative weights in header order; Student Name (5) and SIS Incident Code (6) carry the
       // largest weights.
       int ras[] = { 1, 5, 2 , 1, 1, 1, 1, 1, 2, 2, 2, 1, 6};
      
      int ras2[] = du.loadProSize(ras, 780);
      int ras3[] = du.loadProSize(ras, 780);
      int ras4[] = du.loadProSize(ras, 780);

    
      // Loops over every weight, so this array, cSizeColors, cSizeNames and myTblHeadersV must
      // stay at 13 entries together.
      for (int j = 0; j < ras2.length; j++) {
        render = new DefaultTableCellRenderer();
        render.setBackground(cSizeColors[j]);
        render.setToolTipText(cSizeNames[j]);
        column = myTable.getColumnModel().getColumn(j);
        column.setCellRenderer(render);
        column.setMinWidth(ras2[j]);
        column.setMaxWidth(ras3[j]);
        column.setPreferredWidth(ras4[j]);
        column.setWidth(ras4[j]);
      }

    } catch (Exception e) {
      System.out.println("in setColumnSizes for myTable," +
                         " Exception e is: " + e);
    }
  }

  /**
   * Same styling for the four summary columns (school number, name, incident count, student
   * count); the fixed bound of 4 matches myTblHeaders2V.
   */
  private void setColumnSizes2(int i) {
    try {
      TableColumn column = null;
      DefaultTableCellRenderer render = new DefaultTableCellRenderer();

      Color cSizeColors[] =
          {yellowColor, greenColor, blueColor, blueColor};

      String cSizeNames[] =
          {"School Number", "School Name",  "Incident Count", "Student Count"};

       int ras[] = { 3, 20, 3, 4};
      
      int ras2[] = du.loadProSize(ras, 780);
      int ras3[] = du.loadProSize(ras, 780);
      int ras4[] = du.loadProSize(ras, 780);

    
      for (int j = 0; j < 4; j++) {
        render = new DefaultTableCellRenderer();
        render.setBackground(cSizeColors[j]);
        render.setToolTipText(cSizeNames[j]);
        column = myTable.getColumnModel().getColumn(j);
        column.setCellRenderer(render);
        column.setMinWidth(ras2[j]);
        column.setMaxWidth(ras3[j]);
        column.setPreferredWidth(ras4[j]);
        column.setWidth(ras4[j]);
      }

    } catch (Exception e) {
      System.out.println("in setColumnSizes2 for myTable," +
                         " Exception e is: " + e);
    }
  }
  /**
   * Styles the per-student layout built from myTblHeadersV3; colors and tooltips are indexed the
   * same way as those headers.
   */
  private void setColumnSizes3(int i) {
    try {
      TableColumn column = null;
      DefaultTableCellRenderer render = new DefaultTableCellRenderer();

      Color cSizeColors[] =
          {blueColor, greenColor, greenColor,yellowColor,yellowColor};

      String cSizeNames[] =
          {"Site", "Student Name", "Student ID Number", "Grade",
          "Gender","Ethnic Code"};

       int ras[] = { 3, 30 , 10, 3, 1, 1};
      
      int ras2[] = du.loadProSize(ras, 780);
      int ras3[] = du.loadProSize(ras, 780);
      int ras4[] = du.loadProSize(ras, 780);

    
      for (int j = 0; j < 5; j++) {
        render = new DefaultTableCellRenderer();
        render.setBackground(cSizeColors[j]);
        render.setToolTipText(cSizeNames[j]);
        column = myTable.getColumnModel().getColumn(j);
        column.setCellRenderer(render);
        column.setMinWidth(ras2[j]);
        column.setMaxWidth(ras3[j]);
        column.setPreferredWidth(ras4[j]);
        column.setWidth(ras4[j]);
      }

    } catch (Exception e) {
      System.out.println("in setColumnSizes3 for myTable," +
                         " Exception e is: " + e);
    }
  }
  /**
   * Gives the site label for titles and reports. For one school it is the trimmed sponsor name for
   * scFROM in DistFROM, falling back to scFROM when no row comes back or the query fails, since a
   * null result makes first() throw into the fallback. For a range it is "from - to".
   */
  private String getSite(){
    ResultSet tmpRS = null;
    String siteName;
        if(scFROM.equals(scTO)){
          String query = "SELECT spname FROM sponsor " +
                         "WHERE spschool = '" + scFROM + "' and " +
                         "spdistrict = '" + DistFROM + "' ";
          try {
            tmpRS = this.dlink.executeQuery(query, false);
          } catch (Exception io) {
            System.out.println(query);
            System.out.println("Error at : " + io);
          }
          try {
            if (tmpRS.first()) {
              siteName = tmpRS.getString("spname");
              siteName = siteName.trim();
            } else {
              siteName = scFROM;
            }
          } catch (Exception ei) {
           siteName = scFROM;
          }
        }else{
          siteName = scFROM + " - " + scTO;
        }
   return siteName;
  }
  /**
   * Refills districtVectorV from SetupValue.getDistricts for the master's settings. first() tests
   * for any row, and beforeFirst rewinds so the while loop's next() also reads the first row. On
   * error the vector keeps what was read, and setup's district choices show only that.
   */
  private void District(){
    districtVectorV = new Vector();
      PamsData pd = new PamsData();
      pd = SetupValue.getDistricts(dlink, master.getSA()); 
      try {
          if(pd.first()) {
            pd.beforeFirst();  // go back to first row!
            while(pd.next()){
                districtVectorV.add(pd.getString("district"));
            }
          }
      } catch (Exception e) {
            System.out.println("error getting districts: " + e.toString());
            e.printStackTrace();
      }
  }
  
  /**
   * Same pattern for the schools of the master's current year and district, filling siteVectorV
   * for the school range choices.
   */
  private void Site(){
    siteVectorV = new Vector();
    PamsData pd = new PamsData();
    pd = SetupValue.getSchools(dlink, master.getSA(), master.getSA().getCurrentYear(), master.getSA().getDistrict());
    try {
        if(pd.first()) {
          pd.beforeFirst(); 
          while(pd.next()){
            siteVectorV.add(pd.getString("schools"));
            }
          }
    } catch (Exception e) {
          System.out.println("error getting districts: " + e.toString());
          e.printStackTrace();
    }
    
  }
  
  /**
   * Collects distinct non-blank sponsor years for schoolDistrictS. As a side effect it sets
   * MSState when any sponsor row of the district has state MS. getStus leaves the cursor on the
   * last row, so first() is needed before reading. Errors while reading years are swallowed and
   * give a shorter list.
   */
  private Vector Years() {
    Vector returnV = new Vector(1,1);

    String queryS = "SELECT DISTINCT spyear FROM sponsor " +
                    "WHERE spyear IS NOT NULL and spdistrict = '" + schoolDistrictS + "' ";

    ResultSet tmpRS = getStus(queryS);
    try { 
        if (tmpRS != null) {
        	if(tmpRS.first()){
        		    do {
                		String tmpyr = tmpRS.getString("spyear");
                		tmpyr = (tmpyr != null) ? tmpyr.trim() : "";
                		if (!tmpyr.equals("")) {
                  			returnV.addElement(tmpyr);
                		}
            		} while (tmpRS.next());
        	}
        }
    } catch (Exception convertRSEx) {}
    try{
    	ResultSet t2RS = getStus("SELECT count(*) FROM sponsor " +
		  			  "WHERE spdistrict = '" + schoolDistrictS + "' and spstate='MS' ");	  			 
    	if(t2RS != null){
    		if(t2RS.first()){
    			int result = t2RS.getInt("count");
    			if(result > 0){
    				MSState = true;
    			}
    		}
    	}
    	
    }catch(Exception e){
    	e.printStackTrace();
    }
    System.out.println("Years() " + returnV);
    return returnV;
  }

  /**
   * Lets the user pick a date for one range field. It starts from the field text or today,
   * normalises yyyy-MM-dd text to MM/dd/yyyy for GetADate, then writes MiscFunctions.makeDate's
   * result back. ss 1 updates dateTO and 2 updates dateFROM; any other value only changes the
   * field.
   */
  private void showDate(JTextField datetxt, int ss) {
    String curDateStr = datetxt.getText().trim();
    
    if(curDateStr.equals("")) {
      curDateStr = this.getLDate();
    }
    
    System.out.println("curDateStr1: " + curDateStr);
    
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    if(curDateStr.indexOf("-") >= 0) {
      sdf.applyPattern("yyyy-MM-dd");
      Date tmpD = new Date();
      // If parsing fails, tmpD keeps the current time, so today is offered instead.
      try {tmpD = sdf.parse(curDateStr);}catch(Exception e) {}
      
      sdf.applyPattern("MM/dd/yyyy");
      curDateStr = sdf.format(tmpD);
    }
    
    System.out.println("curDateStr2: " + curDateStr);
      
    GetADate newDate = new GetADate(curDateStr);
          
    String newDateStr = newDate.UsersInputDate;
    newDateStr = (newDateStr != null) ? newDateStr.trim() : "";

    String finDateStr = MiscFunctions.makeDate(newDateStr, "-", 11, 8, 9);
      
    datetxt.setText(finDateStr);
  
    if (ss == 1) {
      dateTO = finDateStr;
    }else if(ss==2){
      dateFROM = finDateStr;
    }
  }

  /**
   * Returns clstart from the school year's calendar row of type 10 for scFROM, school 700, or a
   * blank or null school, in DistFROM. Rows are ordered by clschool and the first is taken.
   * Returns empty when no row exists or on error, and the list queries then compare dirdate
   * against that empty literal.
   */
  private String startD(){
      String start = "";
      String calquery = "SELECT clstart FROM calendar " +
                    "WHERE cltype LIKE '10' AND clyear LIKE '" + schoolYear + "' " +
                    "AND (clschool = '" + scFROM + "' OR " +
                         "clschool = '700' OR " +
                         "clschool = '' OR " +
                         "clschool IS NULL) and cldistrict = '" + DistFROM +"' " +
                    "ORDER BY clschool";
      ResultSet tmpRS = getStus(calquery);
      try{
          if(tmpRS.first()){
              start = tmpRS.getString("clstart");

          }
      }catch(Exception e){System.out.println("Error 34: " + e);}
      return start;
  }
  
  /**
   * Builds and runs the detail query, then fills the table. The select list and the date-overlap
   * clause follow the report flags, followed by the ethnic, gender, grade, active-only and
   * enrollment clauses. The SPED code stores are rebuilt for the range end date before the list
   * builder runs, because the builders test each student against them. Incident mode goes to
   * specialList and the 13-column table, student mode to studentList and the 6-column table.
   */
  final void codeList(String enthnicS) {
    String query = null;
    String TODAYDATE = getLDate();
    String schoolStart = startD();
      
    // Students and their information wanted
    query = "SELECT DISTINCT discipline.recnum, dischool, stsidno, stlname, stfname, stmidname, ";
      
    // Student mode drops discipline.recnum from the select list, so identical rows for a student
    // collapse. Rows that still differ in other columns remain, and studentList folds consecutive
    // ones by ID.
    if(!incFlag)
      query = "SELECT DISTINCT (stsidno),  dischool,  stlname, stfname, stmidname, ";
      
     query += "didistrict, didays, dirdate, ";
    
    // Discipline Information
    if (incFlag) {
      // Incident mode also reads the SIS incident and action plus the start and end columns of the
      // report type. The expulsion branch reads both date pairs so alternative-site suspension
      // rows can fall back to difromdate and ditodate.
      query += "disisincident, disisincdesc, ";

      if (issFlag) {
	query += "difromdate, ditodate, diteadate, dirdate, disisaction,";
      } else if (ossFlag) {
        query += "diofromdate, diotodate, diteadate, dirdate, disisaction,";
      } else	{
        query += "diexphdate, diexprdate, diteadate, dirdate, disisaction," +
                     "difromdate, ditodate, ";
      }
    }

    // Student Specific Information
    query +=  "stgender, stethnic, stgrade " +
              "FROM stu0001, discipline " +
              "WHERE styear ='" + schoolYear + "' ";


    // School 700 in either bound drops the school bounds, leaving only the district range.
    if(!scFROM.equals("700") && !scTO.equals("700")) {
      query += "AND (stdistrict >= '" + DistFROM + "' AND stdistrict <='" +
                DistTO + "') " +
               "AND (stschool >= '" + scFROM + "' AND stschool <='" +
                scTO + "') ";
  
    } else {
      query += "AND (stdistrict >= '" + DistFROM + "' AND stdistrict <='" +
                DistTO + "') ";
    
    }
    query += "AND disidno = stsidno and didistrict = stdistrict ";

    // A record is kept when its period overlaps the range: it starts inside it, or ends on or
    // after dateFROM and before dateTO, or starts before dateFROM and ends on or after dateTO.
    // With a range of 10 to 20, a period of 5 to 15 passes the second test and one of 5 to 25
    // passes the third.
    if (issFlag) {
      query += "AND ((difromdate >= '" + dateFROM + "' AND difromdate<= '" +
                dateTO + "') " + "OR (ditodate >='" + dateFROM + "' " +
                "AND ditodate < '" + dateTO + "' ) " +
                "OR (difromdate < '" + dateFROM + "' AND ditodate >= '" +
                dateTO + "')) ";
      // ISS rows with code 11 in any of diadact1 to diadact4 are left out; the alternative-site
      // suspension branch takes exactly those rows.
      query += "AND (diadact1 != '11' " + "AND diadact2 != '11' " +
               "AND diadact3 != '11' AND diadact4 != '11')";
      if(sameFlag) {
        query += "AND difromdate != ditodate ";
      }
    } else if(susAltFlag) { //ALTERNATIVE SITE SUSPENSION
        // Alternative-site suspension accepts either an expulsion-date overlap with action 6, or a
        // suspension-date overlap with code 11 in any diadact column. The two groups are joined by
        // OR inside one parenthesised clause.
        query += "AND ((";
        query += " ((diexphdate >= '" + dateFROM + "' AND diexphdate<= '" +
                 dateTO + "') " + "OR (diexprdate >='" + dateFROM + "' " +
                 "AND diexprdate < '" + dateTO + "' ) " +
                 "OR (diexphdate < '" + dateFROM + "' AND diexprdate >= '" +
                 dateTO + "')) ";
        query += "AND disisaction IN ('6') ";
        query += ") OR ( ((difromdate >= '" + dateFROM + "' AND difromdate<= '" +
                dateTO + "') " + "OR (ditodate >='" + dateFROM + "' " +
                "AND ditodate < '" + dateTO + "' ) " +
                "OR (difromdate < '" + dateFROM + "' AND ditodate >= '" +
                dateTO + "')) ";
        query += "AND (diadact1 = '11' " + "OR diadact2 = '11' " +
               "OR diadact3 = '11' OR diadact4 = '11') ) )";
               
    }else if(ossFlag){
      query += "AND ((diofromdate >= '" + dateFROM + "' AND diofromdate<= '" +
                dateTO + "')" + "OR (diotodate >='" + dateFROM + "' " +
                "AND diotodate < '" + dateTO + "') "+
                "OR (diofromdate < '" + dateFROM + "' AND diotodate >= '" +
                dateTO + "')) ";
                if(sameFlag) {
                  query += "AND diofromdate != diotodate ";
                }
    } else {
      // The remaining types share the expulsion-date overlap and differ only by action: 5 for
      // in-school expulsion, 7 for alternative-site expulsion, 3 when no report flag is set.
      query += "AND ((diexphdate >= '" + dateFROM + "' AND diexphdate<= '" +
                dateTO + "')" + "OR (diexprdate >='" + dateFROM + "' " +
                "AND diexprdate < '" + dateTO + "' ) " +
                "OR (diexphdate < '" + dateFROM + "' AND diexprdate >= '" +
                dateTO + "')) ";
                if (exFlag) {
                  query += "AND disisaction IN ('5') ";
                }else if(expAltFlag){
                  query += "AND disisaction IN ('7') ";
                } else {
                   query += "AND disisaction = '3' ";
                }
    }
    // An empty ethnic code means no ethnic filter; loadEthnic puts the empty choice first and
    // selects it.
    if(!enthnicS.equals("")){
      query += "AND stethnic = '" + enthnicS + "' ";
    }
    if(maleFlag){
      query += "AND stgender = 'M' ";
    }else if(femaleFlag){
      query += "AND stgender = 'F' ";
    }
    // With the default low bound -1, grade -1 or 00 through gradeTO passes; otherwise a plain
    // inclusive range on the record's digrade applies.
    if(gradeFROM.equals("-1")&&!gradeTO.equals("-1")){
      query += "AND (to_number(digrade, '00') = '" + gradeFROM + "' OR " +
                    "(to_number(digrade, '00') >='00' AND to_number(digrade, '00') <='" + gradeTO + "')) ";
    }else{
      query += "AND ( to_number(digrade, '00') >='" + gradeFROM + "' AND " +
                "to_number(digrade, '00') <= '" + gradeTO + "') ";
    }
    // Active-only: leave date today or later or none, and entry date today or earlier or none;
    // TODAYDATE is the MM/dd/yyyy text from getLDate.
    if(uniFlag){
      query += "AND (stldate >= '" + TODAYDATE + "' OR stldate IS NULL) " +
               "AND (stedate IS NULL OR stedate <= '" + TODAYDATE + "') ";
    }
    
    // The student must have been enrolled on the referral date at the referring school, and
    // referrals before startD's school start are excluded.
    query += "AND (stedate <= dirdate OR stedate IS NULL) " +
             "AND (stldate >= dirdate OR stldate IS NULL) " +
             "AND dischool = stschool " +
             "AND dirdate >= '" + schoolStart + "' " +
             "ORDER BY stlname, stfname, stmidname, stsidno ";

    
     // The as-of date for the code stores is dateTO parsed as yyyy-MM-dd; if dateTO is empty or in
     // another form, parsing fails and today is used.
     java.util.Date asofDate = null;
     try {
       SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd"); 
       asofDate = sdf.parse(this.dateTO);
     } catch (Exception e) {
       asofDate = new java.util.Date();
     }
     // Both lists are checked in the SPEC store: a student found with the first list counts as
     // SPED when install is off, and one found with the second counts as 504.
     String specList = "'SE','GT','HB','RA','RC','RE','RI','RS'";
     String specADList = "'AD0','AD1','AD2','AD3','AD4','AD5','AD6','AD7','AD8','AD9'";
     inSpec = new isInCodeStore(asofDate, master.getConnection(), this.DistFROM, "SPEC", specList);
     inSpecAD = new isInCodeStore(asofDate, master.getConnection(), this.DistFROM, "SPEC", specADList);
    
     System.out.println("query = " + query);
     ResultSet tmpRS = du.doQuery(query);

   if(incFlag){
     Vector list = specialList(tmpRS);
       createEditableTable(list, 1);
   }else{
     Vector list = studentList(tmpRS);
      createEditableTable(list, 2);
   }
  }

  /**
   * Turns detail rows into 13-cell vectors in header order, one per incident that passes the SPED
   * and 504 filter. It shows a progress dialog while running, and appends a blank row and a total
   * row with the incident count and summed days. A null or empty result still yields the two
   * trailer rows with zeros. An exception stops processing, and the rows added so far are returned
   * without the trailers.
   */
  private Vector specialList(ResultSet stusRS) {
    Vector returnV = new Vector(1,1);
    int totalI = 0;
    int totalDays = 0;
    try {
            if(stusRS != null && stusRS.first()) {
                boolean jsped = false;
                boolean spedF = false;
                boolean is504 = false;
                boolean dontADD = false;
                showProcessingMsg();
                // last() then getRow() gives the row count for the progress bar. first() rewinds
                // before the do-while, which reads the current row before calling next().
                stusRS.last();
                int rows = stusRS.getRow();
                pbar.setMaximum(rows);
                int procCounter = 1;
                stusRS.first();
                miscIsJsped MIJ = null;
                // MIJ is only made when install is set; every MIJ call below sits inside an
                // install branch.
                if(install){
                MIJ = new miscIsJsped(schoolYear, "");
                }
                if(spedFlag||nonFlag)
                  jsped =true;
                if(!install)
                  jsped =false;
                do {
                  // The loop runs on the calling thread, so paint() is called directly to draw
                  // progress now, where repaint() would only queue a request.
                  processLabel.setText(" Processing record " + procCounter + 
                                       " of " + rows);
                  processPanel2.repaint();
                  pbar.setValue(procCounter);
                  processPanel.paint(processPanel.getGraphics());
                  pbar.setStringPainted(true);
                  procCounter++;

                  Vector colsV = new Vector(1,1);
                  spedF = false;
                  dontADD = false;
                  String site = du.noNull(stusRS.getString("dischool"));
                  String school = du.noNull(stusRS.getString("didistrict"));
                  String last1 = du.noNull(stusRS.getString("stlname"));
                  String gender = du.noNull(stusRS.getString("stgender"));
                  String ethnic = du.noNull(stusRS.getString("stethnic"));
                  String first1 = du.noNull(stusRS.getString("stfname"));
                  String ref = du.noNull(stusRS.getString("dirdate"));
                  String sidno = du.noNull(stusRS.getString("stsidno"));
                  
                  // dirdate is converted from yyyy-MM-dd to MM/dd/yyyy for wasSpedStudent; a null
                  // or differently formatted dirdate makes parse throw and ends the whole list.
                  String rdate = stusRS.getString("dirdate");
                  java.util.Date mijrdate = sdf.parse(rdate);
                  rdate = mijsdf.format(mijrdate);
                  String sStatus = "";
                  is504 = false;
                  if (s504Flag && inSpecAD.isInCodeStore(sidno)) {
                      is504 = true;
                    }
                  // sStatus becomes S when install is set and the SPED service reports the student
                  // on the referral date; otherwise it stays empty.
                  if(install && mijSPED.wasSpedStudent(sidno, rdate) && sStatus.equalsIgnoreCase("5")){
                   sStatus = "B";
                  }else if(install && mijSPED.wasSpedStudent(sidno, rdate)){
                   sStatus = "S";
                  }
                  // spedF drives the filter. With install it needs a non-empty status and a
                  // student not reported gifted by MIJ; without install it needs membership in the
                  // inSpec store. With ALL selected it stays false.
                  if((spedFlag&&install)||(nonFlag&&install)){                  
                     if(!du.isBlank(sStatus)&&MIJ.isGiftedTalented(sidno)==false){
                            spedF = true;
                            }
                  }else if((spedFlag&&!install)||(nonFlag&&!install)){
                   if (inSpec.isInCodeStore(sidno)){
                           spedF = true;
                    }else{
                          spedF = false;
                    }
                 }
                  
                     // The exceptionality value replaces the status after the filter has used it:
                     // semicolons are removed and the first two characters kept, so AB;CD becomes
                     // AB.
                     if(install && exceptFlag){
                        sStatus = mijSPED.getSpedStudentExcept(sidno).replaceAll(";","");
                        sStatus = (sStatus.length() >= 2) ? sStatus.substring(0,2) : sStatus;
                        
                     }
                 
                 // Rows are dropped when NON-SPED is chosen and the student is SPED, when SPED is
                 // chosen and they are not, or when 504 is chosen and they are not in the AD
                 // store; with ALL, nothing is dropped.
                 if((nonFlag&&spedF)||(spedFlag&&!spedF)||(s504Flag&&!is504)){
                    dontADD = true;
                 }
                  // Dates suspension begins and ends
                  String start;
                  // Start and end come from the column pair of the report type. Alternative-site
                  // suspension rows without an expulsion start fall back to the suspension pair,
                  // matching the two halves of that report's query.
                  String end;
                  if (issFlag) {
                      start = du.noNull(stusRS.getString("difromdate"));
                      end = du.noNull(stusRS.getString("ditodate"));
                  }else if (ossFlag) {
                      start = du.noNull(stusRS.getString("diofromdate"));
                      end = du.noNull(stusRS.getString("diotodate"));
                  } else {
                      start = du.noNull(stusRS.getString("diexphdate"));
                      end = du.noNull(stusRS.getString("diexprdate"));
                      if(susAltFlag && start.equals("")){
                         start = du.noNull(stusRS.getString("difromdate"));
                         end = du.noNull(stusRS.getString("ditodate"));
                      }
                  }
                    String sisCode = du.noNull(stusRS.getString("disisincident"));
                    String sis = sisCode + " " + du.noNull(stusRS.getString("disisincdesc"));
                    // Incident code plus description is cut to 25 characters for the column.
                    if (sis.length() > 25) {
                        sis = sis.substring(0, 25);
                    }
                  String grade = du.noNull(stusRS.getString("stgrade"));
                  String days = du.noNull(stusRS.getString("didays"));

                  String fullname = last1 + " " + first1;
                  if (fullname.length() > 25) {
                    fullname = fullname.substring(0, 25);
                  }

                  // Expulsion-type days are recounted instead of using didays: each date from
                  // start up to, but not including, end counts when gid.checkDay returns 0. A
                  // start and end five days apart examine five dates. Parse failures, such as an
                  // empty end, keep the stored didays. The check passes the frame's schoolNumberS
                  // and schoolDistrictS.
                  if (!issFlag && !ossFlag) {
                    try {
                      int sYear = 0, sMonth = 0, sDay = 0, eYear = 0, eMonth = 0, eDay = 0;
                      sYear = Integer.parseInt(start.substring(0, 4));
                      // Minus one because GregorianCalendar months are zero-based.
                      sMonth = Integer.parseInt(start.substring(5, 7)) - 1;
                      sDay = Integer.parseInt(start.substring(8, 10));

                      eYear = Integer.parseInt(end.substring(0, 4));
                      eMonth = Integer.parseInt(end.substring(5, 7)) - 1;
                      eDay = Integer.parseInt(end.substring(8, 10));

                      GregorianCalendar expStart = new GregorianCalendar(sYear, sMonth, sDay);
                      GregorianCalendar expEnd = new GregorianCalendar(eYear, eMonth, eDay);
                      int numExpDays = 0;
                      GetInstructionalDay gid = new GetInstructionalDay(master.getConnection());
                      while (expStart.before(expEnd)) {
                        // Only days for which checkDay returns 0 are counted
                        if (gid.checkDay(expStart.getTime(), schoolNumberS, schoolDistrictS, schoolYear) == 0) {
                          numExpDays++;
                        }

                        expStart.add(Calendar.DATE, 1);
                      }

                      days = String.valueOf(numExpDays);
                    } catch (Exception ex) {
                      ex.printStackTrace();
                    }
                  }
                  
                  // The SIS action fills the EC column of the detail table.
                  String sisact = du.noNull(stusRS.getString("disisaction"));

                  // Dates are shown as MM/dd/yy; blank ones become *INVALID*.
                  ref= ReformatDate(ref);
                  start = ReformatDate(start);
                  end = ReformatDate(end);
                 
                  if(!dontADD){
                     colsV = new Vector(1,1);
                  colsV.addElement(site);
                  colsV.addElement(last1 + " " + first1);
                  // GetSIDNO may swap in the state ID, at the cost of one query per row when
                  // MSState is set.
                  colsV.addElement(GetSIDNO(sidno));
                  
                  colsV.addElement(sisact);
                  colsV.addElement(grade);
                  colsV.addElement(gender);
                  colsV.addElement(ethnic);
                  colsV.addElement(sStatus);
                  colsV.addElement(ref);
                  colsV.addElement(start);
                  colsV.addElement(end);
                  colsV.addElement(days);
                  colsV.addElement(sis);
                  totalI++;

                  // Blank days count as 0 in the total; a non-numeric value throws and ends the
                  // list through the outer catch.
                  if (days == null || days.equals("null") ||
                      days.trim().equals(""))
                    days = "0";

                  totalDays += Integer.parseInt(days.trim());

                  returnV.addElement(colsV);
                  }
                } while(stusRS.next());

	      // Only reached when rows existed; with an empty result the dialog was never opened.
	      processDialog.dispose();
	    }

            // Summary Data at bottom of report
            Vector colsV = new Vector(1,1);
            // Thirteen blank cells keep the spacer row as wide as the header; it is appended even
            // when no record was read.
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            returnV.addElement(colsV);

            // The total row puts the incident count under SIDNO and the days total under Days;
            // totalDays goes in as an Integer rather than as text.
            colsV = new Vector(1,1);
            colsV.addElement(" ");
            colsV.addElement("Total: ");
            colsV.addElement(String.valueOf(totalI));
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(totalDays);
            colsV.addElement(" ");
            returnV.addElement(colsV);
    } catch (Exception convertRSEx) {
        convertRSEx.printStackTrace();
    }

    return returnV;
  }
  /**
   * Rewrites a yyyy-MM-dd value as MM/dd/yy by position: characters 5-6 give the month, 8-9 the
   * day and 2-3 the year. Anything shorter than ten characters, including empty and null (which
   * becomes the text null), gives *INVALID*. Longer values use only their first ten characters.
   */
  private String ReformatDate(String sDate)
    {
        String sDateY, sDateM, sDateD;
        String sReturn = "";
        String sDate1 = sDate + "";
        if ( sDate1.length() < 10 )
        {
            sReturn = "*INVALID*";
        }
        else
        {
            sDateY = sDate1.substring(2,4);
            sDateM = sDate1.substring(5,7);
            sDateD = sDate1.substring(8,10);
            sReturn = sDateM + "/" +  sDateD + "/" + sDateY;
        }
               
        return sReturn;
    }
  /**
   * Returns the ID to display: the local ID, unless MSState is set and a state ID exists for that
   * student, year and DistFROM. getStus leaves the cursor on the last row, so first() rewinds
   * before reading. A null state ID becomes empty, and a failed lookup keeps the local ID,
   * trimmed.
   */
  private String GetSIDNO(String SIDNO){
     ResultSet MSRS;
     String RetSID = SIDNO;
     try{
     if(MSState){
     MSRS = getStus("SELECT DISTINCT ststateid FROM stu0001 " +
  			  "WHERE styear = '" + schoolYear + "' AND stsidno='" + SIDNO + "' and stdistrict = '"+ DistFROM + "' LIMIT 1");	  			 
    	if(MSRS != null){
    		if(MSRS.first()){
    			RetSID = MSRS.getString("ststateid");
    		     }	
    	     }	
    	}
     }catch(Exception e){
     e.printStackTrace();
     }
     RetSID = (RetSID != null) ? RetSID.trim() : "";
    return RetSID;
  }
  /**
   * Builds 6-cell rows, one per student. Rows arrive ordered by name and ID, and a row is added
   * only when its displayed ID differs from the last one added, so consecutive incidents of one
   * student collapse. The SPED and 504 filter matches specialList's, except that with install a
   * student is SPED on a wasSpedStudent hit while a MIJ object exists and the student is not
   * gifted.
   */
  private Vector studentList(ResultSet stusRS) {
    Vector returnV = new Vector(1,1);
    int totalI = 0;
    try {
            if(stusRS != null && stusRS.first()) {
                boolean spedF = false;
                boolean is504 = false;
                boolean dontADD = false;
                showProcessingMsg();
                stusRS.last();
                int rows = stusRS.getRow();
                pbar.setMaximum(rows);
                int procCounter = 1;
                stusRS.first();
                miscIsJsped MIJ = null;
                if((spedFlag &&install )||(nonFlag&&install )){
                 MIJ = new miscIsJsped(schoolYear, "");
                }
                String lastSidno = "";
                do {
                  processLabel.setText(" Processing record " + procCounter + 
                                       " of " + rows);
                  processPanel2.repaint();
                  pbar.setValue(procCounter);
                  processPanel.paint(processPanel.getGraphics());
                  pbar.setStringPainted(true);
                  procCounter++;

                  Vector colsV = new Vector(1,1);
                  spedF = false;
                  dontADD = false;
                  
                  String site = stusRS.getString("dischool");
                  site = (site != null) ? site.trim() : "";
                  
                  String district = stusRS.getString("didistrict");
                  district = (district != null) ? district.trim() : "";
                  
                  String last1 = stusRS.getString("stlname");
                  last1 = (last1 != null) ? last1.trim() : "";
                  
                  String gender = stusRS.getString("stgender");
                  gender = (gender != null) ? gender.trim() : "";
                  
                  String ethnic = stusRS.getString("stethnic");
                  ethnic = (ethnic != null) ? ethnic.trim() : "";
                  
                  String first1 = stusRS.getString("stfname");
                  // Only the first initial is kept, prefixed by a comma, so the name column reads
                  // last name, space, comma, initial.
                  first1 = (first1 != null) ? "," + first1.substring(0, 1) : "";
                  
                  String mid = stusRS.getString("stmidname");
                  mid = (mid != null) ? "" : "";
                  if(mid.length()>1){
                    mid = mid.substring(0, 1) + ".";
                  }
                  String sidno = stusRS.getString("stsidno");
                  sidno = (sidno != null) ? sidno.trim() : "";
                  
                  String grade = stusRS.getString("stgrade");
                  grade = (grade != null) ? grade.trim() : "";
                  
                  String rdate = stusRS.getString("dirdate");
                  java.util.Date mijrdate = sdf.parse(rdate);
                  rdate = mijsdf.format(mijrdate);
                 if((spedFlag&&install )||(nonFlag&&install )){
                    if(MIJ != null && mijSPED.wasSpedStudent(sidno, rdate) && MIJ.isGiftedTalented(sidno)==false){
                    spedF = true;
                    
                    }
                 }else if((spedFlag&&!install )||(nonFlag&&!install )){
                  if (inSpec.isInCodeStore(sidno)){
                           spedF = true;
                    }else{
                          spedF = false;
                    }
                 }
                 is504 = false;
                 if (s504Flag && inSpecAD.isInCodeStore(sidno)) {
                      is504 = true;
                    }
                 if((nonFlag&&spedF)||(spedFlag&&!spedF)||(s504Flag&&!is504)){
                    dontADD = true;
                 }
                  if(!dontADD){
                     // lastSidno holds the ID of the last added row; filtered or repeated rows do
                     // not change it.
                     String stsidno = GetSIDNO(sidno);
                    if(!stsidno.equals(lastSidno)){
                      colsV = new Vector(1,1);
                  colsV.addElement(site);
                  colsV.addElement(last1 + " " + first1 + " " + mid);
                  colsV.addElement(stsidno);
                  
                  colsV.addElement(grade);
                  colsV.addElement(gender);
                  colsV.addElement(ethnic);
                  returnV.addElement(colsV);
                  totalI++;
                  lastSidno = stsidno;
                  }
                 }
                } while(stusRS.next());

	      processDialog.dispose();
	    }

            // Summary Data at bottom of report
            Vector colsV = new Vector(1,1);
            // A spacer row of six blank cells, then a total row with the student count; both
            // appear even when nothing was read.
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            returnV.addElement(colsV);

            colsV = new Vector(1,1);
            colsV.addElement(" ");
            colsV.addElement("Total: ");
            colsV.addElement(String.valueOf(totalI));
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            colsV.addElement(" ");
            returnV.addElement(colsV);
    } catch (Exception convertRSEx) {
        System.out.println("Error 39: in 'specialList'," +
                           " exception convertRSEx is:  " + convertRSEx);
    }

    return returnV;
  }

 /**
  * Builds the summary query. It uses the same report-type, ethnic, gender, grade, active-only and
  * enrollment clauses as codeList, but joins sponsor for the school name and year, and uses exact
  * district and school tests when a range has equal bounds. It does not rebuild the SPED code
  * stores and has no sameFlag clause. Rows are ordered by district, school and ID, which sumVList
  * relies on for grouping.
  */
 final void sumList(String ethnicS) {
    String query;
    String schoolStart = startD();
    String TODAYDATE = getLDate();
    query = "SELECT DISTINCT discipline.recnum, spname, spschool, stsidno, stspec0, stspec1, stspec2, " + 
            "stspec3, stspec4, stspec5, stspec6, stspec7, stspec8, " + 
            "stspec9, stdistrict, dirdate " +
            "FROM stu0001, discipline, sponsor " +
            "WHERE styear ='" + schoolYear + "' ";
    if(DistFROM.equals(DistTO)){
      query += "AND stdistrict = '" + DistFROM + "' ";
    }else{
      query += "AND (stdistrict >= '" + DistFROM + "' AND stdistrict <='" + DistTO + "') ";
    }
    query +=  " AND stdistrict = spdistrict and stdistrict = didistrict ";
    if(scFROM.equals(scTO)){
      query += "AND stschool = '" + scFROM + "' ";
    }else{
      query += "AND (stschool >= '" + scFROM + "' AND stschool <='" + scTO + "') ";
    }
      query += "AND disidno = stsidno AND dischool = stschool AND " +
                  "spschool = stschool AND styear = spyear ";
    if (issFlag) {
      query += "AND ((difromdate >= '" + dateFROM + "' AND difromdate<= '" +
                dateTO + "') " + "OR (ditodate >='" + dateFROM + "' " +
                "AND ditodate < '" + dateTO + "' ) " +
                "OR (difromdate < '" + dateFROM + "' AND ditodate >= '" +
                dateTO + "')) ";
      query += "AND (diadact1 != '11' " + "AND diadact2 != '11' " +
               "AND diadact3 != '11' AND diadact4 != '11')";
    }else if(susAltFlag) {
        query += "AND ((";
        query += " ((diexphdate >= '" + dateFROM + "' AND diexphdate<= '" +
                 dateTO + "') " + "OR (diexprdate >='" + dateFROM + "' " +
                 "AND diexprdate < '" + dateTO + "' ) " +
                 "OR (diexphdate < '" + dateFROM + "' AND diexprdate >= '" +
                 dateTO + "')) ";
        query += "AND disisaction IN ('6') ";
        query += ") OR ( ((difromdate >= '" + dateFROM + "' AND difromdate<= '" +
                dateTO + "') " + "OR (ditodate >='" + dateFROM + "' " +
                "AND ditodate < '" + dateTO + "' ) " +
                "OR (difromdate < '" + dateFROM + "' AND ditodate >= '" +
                dateTO + "')) ";
        query += "AND (diadact1 = '11' " + "OR diadact2 = '11' " +
               "OR diadact3 = '11' OR diadact4 = '11') ) )";
               
    }else if(ossFlag){
      // The OSS overlap here bounds diofromdate rather than diotodate by dateTO in its second
      // test, unlike codeList's.
      query += "AND ((diofromdate >= '" + dateFROM + "' AND diofromdate<= '" +
                dateTO + "') " + "OR (diotodate >='" + dateFROM + "' " +
                "AND diofromdate <= '" + dateTO + "') "+ "OR (diofromdate < '" +
                dateFROM + "' AND diotodate >= '" + dateTO + "')) ";
    }else if(expAltFlag){
    // Alternative-site expulsion here also accepts records with no return date, in both the second
    // and third overlap tests.
    query += "AND ((diexphdate >= '" + dateFROM + "' AND diexphdate<= '" +
                dateTO + "') " + "OR (diexprdate >='" + dateFROM + "' " +
                "AND (diexprdate < '" + dateTO + "' or diexprdate is null)) " +
                "OR (diexphdate < '" + dateFROM + "' AND " +
                "(diexprdate >= '" + dateTO + "' or diexprdate is null))) ";
                 query += "AND disisaction IN ('7') ";
    }else {
      query += "AND ((diexphdate >= '" + dateFROM + "' AND diexphdate<= '" +
                dateTO + "') " + "OR (diexprdate >='" + dateFROM + "' " +
                "AND diexprdate < '" + dateTO + "' ) " +
                "OR (diexphdate < '" + dateFROM + "' AND diexprdate >= '" +
                dateTO + "')) ";
                if (exFlag) {
                  query += "AND disisaction IN ('5') ";
                } else {
                   query += "AND disisaction = '3' ";
                }
    }
    
    if(!ethnicS.equals("")){
      query += "AND stethnic = '" + ethnicS + "' ";
    }
    if(maleFlag){
      query += "AND stgender = 'M' ";
    }else if(femaleFlag){
      query += "AND stgender = 'F' ";
    }
    if(gradeFROM.equals("-1")&&!gradeTO.equals("-1")){
      query += "AND (to_number(digrade, '00') = '" + gradeFROM + "' OR " +
                    "(to_number(digrade, '00') >= '00' AND to_number(digrade, '00') <='" + gradeTO + "')) ";
    }else{
      query += "AND (to_number(digrade, '00') >= '" + gradeFROM + "' AND " +
                "to_number(digrade, '00') <= '" + gradeTO + "') ";
    }
    if(uniFlag){
      query += "AND (stldate >= '" + TODAYDATE + "' OR stldate IS NULL) " +
               "AND (stedate IS NULL OR stedate <= '" + TODAYDATE + "') ";
    }
    
    query += "AND (stedate <= dirdate OR stedate IS NULL) " +
             "AND (stldate >= dirdate OR stldate IS NULL) " +
             "AND dirdate >= '" + schoolStart + "' " +
             "ORDER BY stdistrict, spschool, spname, stsidno ";

    ResultSet tmpRS = du.doQuery(query);
    Vector list = sumVList(tmpRS);
    createSumTable(list);
  }

/**
 * Groups rows by spschool into one row per school holding the incident count (sum) and the
 * distinct student count (sum2), then adds a grand total row. sum2 rises only when the ID differs
 * from the previous row's, which counts distinct students because IDs come sorted within each
 * school.
 */
private Vector sumVList(ResultSet stusRS) {
    Vector returnV = new Vector(1,1);
    String name = "";
    String site ="";
    String site2 = "";
    String sid = "";
    String sid2 = "NA";
    String name2 = "";
    int sum = 0;
    int sum2 = 0;
    int totalref = 0;
    int totalstu = 0;
    try {
            if(stusRS != null && stusRS.first()) {
              boolean spedF = false;
              boolean is504 = false;
              boolean dontADD = false;

              showProcessingMsg();

              stusRS.last();
              int rows = stusRS.getRow();
              pbar.setMaximum(rows);
              int procCounter = 1;
              stusRS.first();
              miscIsJsped MIJ = null;
              // MIJ is created with site still empty at this point.
              if((spedFlag &&install )||(nonFlag&&install)){
               MIJ = new miscIsJsped(schoolYear, site);
              }
              boolean notfirst = false;

              do {
                processLabel.setText(" Processing record " + procCounter + " of " + rows);
                processPanel2.repaint();
                pbar.setValue(procCounter);
                processPanel.paint(processPanel.getGraphics());
                pbar.setStringPainted(true);

                procCounter++;
                spedF = false;
                dontADD = false;
                Vector colsV = new Vector(1,1);
                sid = stusRS.getString("stsidno");
                sid = (sid != null) ? sid.trim() : "";
                String district = stusRS.getString("stdistrict");
                district = (district != null) ? district.trim() : "";
                site = stusRS.getString("spschool");
                site = (site != null) ? site.trim() : "";
                name = stusRS.getString("spname");
                name = (name != null) ? name.trim() : "";
                
                String rdate = stusRS.getString("dirdate");
                java.util.Date mijrdate = sdf.parse(rdate);
                rdate = mijsdf.format(mijrdate);
                if((spedFlag&&install)||(nonFlag&&install)){
                  // With install, SPED here needs only a MIJ object and a wasSpedStudent hit, with
                  // no gifted check.
                  if(MIJ != null && mijSPED.wasSpedStudent(sid, rdate)){
                     spedF = true;
                  }
                }else if((spedFlag&&!install)||(nonFlag&&!install)){
                  if(inSpec.isInCodeStore(sid)){
                           spedF = true;
                    }else{
                          spedF = false;
                    }
                 }
                 is504 = false;
                 if (s504Flag && s504Flag && inSpecAD.isInCodeStore(sid)) {
                      is504 = true;
                    }
                 if((nonFlag&&spedF)||(spedFlag&&!spedF)||(s504Flag&&!is504)){
                    dontADD = true;
                 }
                if(!dontADD){
                  // A row is counted when it belongs to the current school group, or when it is
                  // the very first row.
                  if(site.equals(site2)||!notfirst){
                    sum++;
                    if(!sid.equals(sid2)) {
                      sum2++;
                    }
                  }
                }
                // sid2 tracks every row's ID, filtered or not.
                sid2 = sid;

                // On a school change the finished group is emitted and the counts reset.
                // previous() steps back so next() re-reads this row as the first of the new group,
                // and sid2 is cleared so the re-read counts its student. Rows A1, A1, A2, B3 give
                // A with 3 incidents and 2 students, then B starts with 1 and 1.
                if(notfirst){
                  if(!site.equals(site2)&&!dontADD){
                    colsV = new Vector(1,1);
                    colsV.addElement(site2);
                    colsV.addElement(name2);
                    colsV.addElement(String.valueOf(sum));
                    colsV.addElement(String.valueOf(sum2));
                    returnV.addElement(colsV);
                    
                    totalref+=sum;
                    totalstu+=sum2;
                    sum = 0;
                    sum2 = 0;
                    sid2 = "";
                    site2 = site;
                    name2 = name;
                    stusRS.previous();
                  }
                }else{
                  site2 = site;
                  name2 = name;
                  notfirst = true;
                }
              }while(stusRS.next());
              processDialog.dispose();

            }
            // Summary Data at bottom of report
            Vector colsV = new Vector(1,1);
            // The last group is only emitted here; with no rows read this adds an empty school row
            // with zero counts before the grand total.
            colsV.addElement(site2);
            colsV.addElement(name2);
            colsV.addElement(String.valueOf(sum));
            colsV.addElement(String.valueOf(sum2));
            returnV.add(colsV);
            totalref+=sum;
            totalstu+=sum2;
            colsV = new Vector(1,1);
            colsV.addElement("");
            colsV.addElement("Grand Total:");
            colsV.addElement(String.valueOf(totalref));
            colsV.addElement(String.valueOf(totalstu));
            returnV.add(colsV);
    } catch (Exception convertRSEx) {
        System.out.println("Error 39: in 'specialList'," +
                           " exception convertRSEx is:  " + convertRSEx);
    }

    return returnV;
  }

  /**
   * Today as MM/dd/yyyy, used for the default range dates, the active-only clause and the window
   * titles.
   */
  final String getLDate() {
    SimpleDateFormat dateform = new SimpleDateFormat("MM/dd/yyyy");
    return dateform.format(new Date());
  }

  /**
   * Runs a query through dlink and logs its row count. Moving to last() for that count leaves the
   * cursor on the last row, so callers must call first() before reading. Returns null when the
   * query fails.
   */
  private ResultSet getStus(String query) {
    ResultSet myRS = null;
    String newQuery = query;
    try {
      System.out.println("[diISSList.GetStus().Query] " + newQuery);
      myRS = dlink.executeQuery(newQuery, false);
    } catch (Exception rsEx) {
      System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
    }
    try {
      myRS.last();
      int a = myRS.getRow();
      System.out.println("[TOTAL STU LIST SIZE]:" + a);
    } catch (Exception e) {}
    return myRS;
  }

  /**
   * Reads a column trimmed; a null value or any error gives an empty string.
   */
  final String getValue(ResultSet tmpRS, String field) {
    String temp = "";
    try {
      temp = tmpRS.getString(field);
    } catch (Exception anye) {}
    temp = (temp != null) ? temp.trim() : "";
    return temp;
  }

    /**
     * Refills the ethnic combo for the selected school year and puts an empty choice first,
     * selected, meaning no ethnic filter. It needs year to be set, so setup builds year before
     * calling it; on error the combo keeps what was added so far.
     */
    private void loadEthnic(){
      try{
          GetEthnic getEthnic = new GetEthnic();
          if(enthn == null)
              this.enthn = new JComboBox();
          this.enthn.removeAllItems();
          Vector ethnicCodes = new Vector(1,1);
          ethnicCodes = getEthnic.getEthnic(master.getConnection(), this.year.getSelectedItem().toString());
          for(int i=0;i<ethnicCodes.size();i++){
              this.enthn.addItem((String)ethnicCodes.elementAt(i));
          }
          this.enthn.removeItem("");
          this.enthn.insertItemAt("",0);
          this.enthn.setSelectedItem("");
      }catch(Exception e){}
  }

  /**
   * Static, so reports and titles can use it without an instance.
   */
  public static String Version() {
    return sVersion;
  }

  /**
   * True when the trimmed code is one of the codes in codeList's specList; null counts as empty
   * and gives false.
   */
  private boolean compareSpec(String data){
  boolean result = false;
    data = (data != null) ? data.trim() : "";
    if(data.equals("SE")||data.equals("GT")||
      data.equals("HB")||data.equals("RA")||
      data.equals("RC")||data.equals("RC")||
      data.equals("RE")||data.equals("RI")||
      data.equals("RS")){
       result = true;
    }else{
     result = false;
    }
    return result;
   }

  /**
   * Shows two empty rows in the incident layout, sized to myTblHeadersV, so jbInit must fill the
   * headers first; any i other than 0 only builds the vectors.
   */
  private void createBlankTable(int i) {
    try {
      Vector colsV = new Vector(1,1);
      Vector cols2V = new Vector(1,1);
      Vector blankTableV = new Vector(1,1);

      colsV = new Vector(1,1);
      
      if (i == 0) {
        for (int y = 0; y < myTblHeadersV.size(); y++) {
          colsV.addElement("");
          cols2V.addElement("");
        } //for
      }

      blankTableV.addElement(colsV);
      blankTableV.addElement(cols2V);
      if (i == 0) {
        createEditableTable(blankTableV, 1);
      }
    }
    catch (Exception clearScnEx)
    {
      System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " +
                         clearScnEx);
    }
  }

  /**
   * Replaces the shown table. It removes the old scroll pane, wraps the rows in miscTableHide and
   * a header-click TableSorter, builds a new JTable, sizes its columns, and sets the title and red
   * name label from the report flags. type 1 uses the 13 incident headers and any other value the
   * 6 student headers. Because a new JTable is made each time, listeners attach only to the new
   * table.
   */
  private void createEditableTable(Vector tablesInfoV, int type) {
    try {
      try {
        // Removing the old scroll pane first keeps the CENTER slot holding a single table view.
        myTablePanel.remove(myTblScroll);
      } catch (Exception scrollRmEx) {}

      // Clears child components of the old table, which is replaced below.
      myTable.removeAll();
      myTablePanel.revalidate();
      myTablePanel.repaint();

      if(type == 1)
        myTblModel = new miscTableHide(tablesInfoV, myTblHeadersV);
      else
        myTblModel = new miscTableHide(tablesInfoV, myTblHeadersV3);
      tableSorter = new TableSorter(myTblModel);
      // Set to 2; every list builder and createBlankTable end with exactly two trailer rows.
      tableSorter.nNoSortL = 2;
      myTable = new JTable(tableSorter);

      myTable.getTableHeader().setReorderingAllowed(true);
      // Overridden below by setSelectionMode(SINGLE_SELECTION) on the table, which is the mode
      // that stays.
      myTable.getSelectionModel().setSelectionMode(ListSelectionModel.
          SINGLE_INTERVAL_SELECTION);

      tableSorter.addMouseListenerToHeaderInTable(myTable);

      if(type == 1)
        setColumnSizes(0);
      else
        setColumnSizes3(0);
      
      // getSite queries the sponsor table when the school range is a single school.
      String currentName = getSite();
      System.out.println(currentName);
      String sName;
      if(issFlag){
        sName = "ISS List";
      }
      else if(ossFlag){
        sName = "OSS List";
      }
      else if(exFlag){
        sName = "In-School Expulsion List";
      }
      else if(susAltFlag){
        sName = "Alternative Site Suspension";
      }
      else if(expAltFlag){
        sName = "Alternative Site Explusion";
      }
      else{
        sName = "Out-School Expulsion";
      }
      JLabel nameL = new JLabel(sName, JLabel.LEADING);

      // Pads the name to 26 characters so the title parts line up; ISS List, 8 characters long,
      // gets 18 spaces.
      while(sName.length()<26)
        sName += " ";

      dateOut = getLDate();
      setTitle(sName + "Site: " + currentName + "    Date: " + dateOut +
               "       Version:" + Version());
      myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      nameL.setForeground(Color.red);
      myProgNamePanel.removeAll();
      myProgNamePanel.add(nameL);
      int ScrlVert = JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED;
      int ScrlHorz = JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;
      myTblScroll = new JScrollPane(myTable, ScrlVert, ScrlHorz);
      myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

      // Row and column listeners only log when a selection becomes empty; getValueIsAdjusting
      // skips the intermediate events of a drag.
      if (ALLOW_ROW_SELECTION) {
        model = myTable.getModel();
        ListSelectionModel rowSM = myTable.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
              //Ignore extra messages.
              if (e.getValueIsAdjusting())
                return;

              ListSelectionModel lsm =
                  (ListSelectionModel) e.getSource();
              if (lsm.isSelectionEmpty()) {
                System.out.println("No rows are selected.");
              }
            }
          });
      } //if(ALLOW_ROW_SELECTION)

      if (ALLOW_COLUMN_SELECTION) {
        ListSelectionModel colSM =
            myTable.getColumnModel().getSelectionModel();
        colSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
              //Ignore extra messages.
              if (e.getValueIsAdjusting())
                return;

              ListSelectionModel lsm =
                  (ListSelectionModel) e.getSource();
              if (lsm.isSelectionEmpty()) {
                System.out.println("No columns are selected.");
              }
            }
          });

      } //if (ALLOW_COLUMN_SELECTION)

      // DEBUG adds a mouse listener whose click handler is empty.
      if (DEBUG) {
        myTable.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {} //mouseClicked
          }); //addMouseListener
      } //if(DEBUG)
      // The new scroll pane goes into the CENTER slot freed at the top; revalidate lays it out and
      // repaint draws it.
      myTablePanel.add(myTblScroll, BorderLayout.CENTER);
      myTablePanel.revalidate();
      myTablePanel.repaint();
    } catch (Exception allEx) {
      System.out.println("in 'createScreensTable354'," +
                         " exception allEx is: " + allEx);
    }
  }

   /**
    * Same rebuild for the four-column summary rows from sumVList, sized by setColumnSizes2 and
    * titled by the same report-flag order.
    */
   private void createSumTable(Vector tablesInfoV) {
    try {
      try {
        myTablePanel.remove(myTblScroll);
      } catch (Exception scrollRmEx) {}

      myTable.removeAll();
      myTablePanel.revalidate();
      myTablePanel.repaint();

      myTblModel = new miscTableHide(tablesInfoV, myTblHeaders2V);
      tableSorter = new TableSorter(myTblModel);
      tableSorter.nNoSortL = 2;
      myTable = new JTable(tableSorter);

      myTable.getTableHeader().setReorderingAllowed(true);
      myTable.getSelectionModel().setSelectionMode(ListSelectionModel.
          SINGLE_INTERVAL_SELECTION);

      tableSorter.addMouseListenerToHeaderInTable(myTable);

      setColumnSizes2(0);

      String currentName = getSite();
      System.out.println(currentName);
      String sName;
      if(issFlag){
        sName = "ISS List";
      }
      else if(ossFlag){
        sName = "OSS List";
      }
      else if(exFlag){
        sName = "In-School Expulsion List";
      }
      else if(susAltFlag){
        sName = "Alternative Site Suspension";
      }
      else if(expAltFlag){
        sName = "Alternative Site Explusion";
      }
      else{
        sName = "Out-School Expulsion";
      }
      JLabel nameL = new JLabel(sName, JLabel.LEADING);

      while(sName.length()<26)
        sName += " ";

      dateOut = getLDate();
      setTitle(sName + "Site: " + currentName + "    Date: " + dateOut +
               "       Version:" + Version());
      myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
      nameL.setForeground(Color.red);
      myProgNamePanel.removeAll();
      myProgNamePanel.add(nameL);
      int ScrlVert = JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED;
      int ScrlHorz = JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED;
      myTblScroll = new JScrollPane(myTable, ScrlVert, ScrlHorz);
      myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

      if (ALLOW_ROW_SELECTION) {
        model = myTable.getModel();
        ListSelectionModel rowSM = myTable.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
              //Ignore extra messages.
              if (e.getValueIsAdjusting())
                return;

              ListSelectionModel lsm =
                  (ListSelectionModel) e.getSource();
              if (lsm.isSelectionEmpty()) {
                System.out.println("No rows are selected.");
              }
            }
          });
      } //if(ALLOW_ROW_SELECTION)

      if (ALLOW_COLUMN_SELECTION) {
        ListSelectionModel colSM =
            myTable.getColumnModel().getSelectionModel();
        colSM.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
              //Ignore extra messages.
              if (e.getValueIsAdjusting())
                return;

              ListSelectionModel lsm =
                  (ListSelectionModel) e.getSource();
              if (lsm.isSelectionEmpty()) {
                System.out.println("No columns are selected.");
              }
            }
          });

      } //if (ALLOW_COLUMN_SELECTION)

      if (DEBUG) {
        myTable.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {} //mouseClicked
          }); //addMouseListener
      } //if(DEBUG)
      myTablePanel.add(myTblScroll, BorderLayout.CENTER);
      myTablePanel.revalidate();
      myTablePanel.repaint();
    } catch (Exception allEx) {
      System.out.println("in 'createScreensTable354'," +
                         " exception allEx is: " + allEx);
    }
  }
  /**
   * Opens the non-modal FAQ box, then the modal setup dialog. setupDial2 must exist before setup
   * runs, because setup's Cancel disposes it.
   */
  private void instruction() throws IOException {
    try {
      // Non-modal, so it stays open beside the setup dialog.
      this.setupDial2 = new JDialog(this, "FAQ Box", false);
      setupDial2.setBackground(panelbg);
      Container tempCon = setupDial2.getContentPane();
      tempCon.setBackground(panelbg);
      setupDial2.setBackground(panelbg);
      JPanel panel9 = new JPanel();
      panel9.setBackground(panelbg);
      panel9.setLayout(new GridLayout(8, 1));

      JLabel rules = new JLabel(
             "YOU CAN CREATE A LIST OF STUDENTS WITH   ");
      JLabel rules1 = new JLabel(
              "IN-SCHOOL SUSPENSION AND/OR FOR STUDENTS");
      JLabel rules2 = new JLabel(
              "WITH OUT-OF-SCHOOL SUSPENSION BY DATE.");
      JLabel rules3 = new JLabel(
              "SELECT THE DATE RANGE AND THE TYPE OF  ");
      JLabel rules4 = new JLabel(
              "REPORT YOU WANT (ISS OR OSS) THEN CLICK OK.");
      JLabel rules5 = new JLabel(
              "");
      JLabel rules6 = new JLabel(
               "TO PRINT, CLICK THE PRINT BUTTON ON THE");
      JLabel rules7 = new JLabel(
              "BOTTOM OF THE SCREEN.");

      rules.setForeground(yellowColor);
      rules1.setForeground(yellowColor);
      rules2.setForeground(yellowColor);
      rules3.setForeground(yellowColor);
      rules4.setForeground(yellowColor);
      rules5.setForeground(yellowColor);
      rules6.setForeground(yellowColor);
      rules7.setForeground(yellowColor);

      panel9.add(rules);
      panel9.add(rules1);
      panel9.add(rules2);
      panel9.add(rules3);
      panel9.add(rules4);
      panel9.add(rules5);
      panel9.add(rules6);
      panel9.add(rules7);

      tempCon.add(panel9, BorderLayout.CENTER);
      tempCon.setBackground(panelbg);
      setupDial2.setBounds(5, 150, 350, 260);

      // Shown first so it is visible while the modal setup dialog waits for input.
      setupDial2.show();
      setup();
    } catch (Exception setupEx) {
      System.out.println("in 'instructionDialog', exception setupEx is:  " +
                         setupEx);
      System.out.println("Unable to show the setup dialog screen");
      myDialog = new showDialog(getContentPane(),
                                "Unable to show the instructions screen. \n 23Error: " +
                                setupEx,
                                true);
    }

  }

  /**
   * Order matters: screen size before setButtons, headers before createBlankTable, and the frame
   * visible before instruction opens its dialogs over it.
   */
  private void jbInit() throws Exception {
    /*Requirments: None
          Results: -Formats & structures the screen
     */

    
    GetCurrYear gcy = new GetCurrYear();
    // Replaces the field default with the current year code; getYears parses its first two
    // characters.
    schoolYear = gcy.getDate();

    screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

    setSize(screenWidth, screenHeight);
    this.getContentPane().setBackground(panelbg);
    this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    this.getContentPane().add(myTablePanel, BorderLayout.CENTER);
    this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
    
    String[] headers ={"Site", "Student Name", "SIDNO", "EC","G", "S", "E",
                                      "SPED",  "Referral","Start Date", "Return Date", "Days", "Incident"};
                                      
    for (int i = 0; i < headers.length; i++) {
        myTblHeadersV.addElement(headers[i]);
    }
    // The student headers are the first seven without EC, giving six columns that match
    // studentList's rows.
    for (int i = 0; i < 7 ; i++) {
        if (i != 3) myTblHeadersV3.addElement(headers[i]);
    }
    
    String[] headers2 = {"Site", "School Name","Incident","Student"};
    for (int i = 0; i < headers2.length; i++) {
        myTblHeaders2V.addElement(headers2[i]);
    }
    
    setButtons();

    myTablePanel.setBackground(panelbg);
    myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

    JLabel nameL = new JLabel("ISS List", JLabel.LEADING);
    nameL.setForeground(Color.red);
    myProgNamePanel.add(nameL);

    myProgNamePanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

    String dateOut = getLDate();
    String currentName = "TESTING";

    dateOut = getLDate();
    setTitle("ISS List        Site: " + currentName + "    Date: " + dateOut +
             "       Version:" + Version());

    // An initial empty table goes into the scroll pane; createBlankTable right after replaces it.
    myTablePanel.add(myTblScroll, BorderLayout.CENTER);
    myTablePanel.setBackground(panelbg);
    myTblScroll.getViewport().add(myTable, null);
    setVisible(true);

    //blank table for now!
    createBlankTable(0);
    this.instruction();
    // Closing the frame disposes it; once showProcessingMsg sets DO_NOTHING_ON_CLOSE, this
    // listener is what closes the frame.
    this.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent e) {
          thisFrame.dispose();
        }
      });
  }

    /**
     * Resets the report flags to the dialog's default buttons (ALL, ISS, INCIDENT COUNT, DETAIL,
     * all genders), so the flags match the new dialog, while ranges and grades keep their last
     * values. It then refreshes the district and school lists, builds the 18 dialog rows, restores
     * saved preferences and hands the widgets to the OK listener. Finally it shows the dialog,
     * which blocks because it is modal.
     */
    private void setup() throws IOException {
    /*Requirements: None
          Results: -Displays the setup box
                       -Allows user to input preferences
     */

   

    try {
        // Re-enabled because DETAIL is the default choice; SUMMARY disables it.
        this.DOEprintB.setEnabled(true);
      this.spedFlag = false;
      this.nonFlag = false;
      this.sumFlag = false;
      this.incFlag = true;
      this.issFlag = true;
      this.ossFlag = false;
      this.exFlag = false;
      this.susAltFlag = false;
      this.expAltFlag = false;
      this.uniFlag = false;
      this.sameFlag = false;
      homeString = "";
      this.maleFlag = false;
      this.femaleFlag = false;
      
      setupDial = new JDialog(this, "Setup Box " + Version(), true);
      setupDial.setBackground(panelbg);
      Container tempCon = setupDial.getContentPane();
      tempCon.setBackground(panelbg);

      tempCon.setLayout(new GridLayout(18,1));
      setupDial.setBackground(panelbg);
      this.District();
      this.Site();
      System.out.println(districtVectorV);
      // Empty range dates default to today.
      if(dateFROM.equals("")){
        dateFROM = getLDate();
      }
      if(dateTO.equals("")){
        dateTO = getLDate();
      }
    final JTextField dateFromC = new JTextField(dateFROM);
    final JTextField dateToC = new JTextField(dateTO);
    
    // Pressing in a date field opens the picker; 2 targets dateFROM and 1 targets dateTO.
    dateFromC.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                showDate(dateFromC, 2);
            }
    });
    dateToC.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                showDate(dateToC, 1);
            }
    });
      
      JPanel panel1 = new JPanel();
      panel1.setBackground(panelbg);
      panel1.setLayout( new FlowLayout( FlowLayout.LEFT) );
      JPanel panel2 = new JPanel();
      panel2.setBackground(panelbg);
      panel2.setLayout( new FlowLayout( FlowLayout.LEFT) );
      JPanel panel3 = new JPanel();
      panel3.setBackground(panelbg);
      panel3.setLayout( new FlowLayout( FlowLayout.LEFT) );
      JPanel panel4 = new JPanel();
      panel4.setBackground(panelbg);
      panel4.setLayout( new FlowLayout( FlowLayout.LEFT) );
      JPanel panel5 = new JPanel();
      panel5.setBackground(panelbg);
      panel5.setLayout( new FlowLayout( FlowLayout.LEFT) );
      JPanel panel6 = new JPanel();
      panel6.setBackground(panelbg);
      panel6.setLayout( new FlowLayout( FlowLayout.LEFT) );
      JPanel panel9 = new JPanel();
      panel9.setBackground(panelbg);
      panel9.setLayout( new FlowLayout( FlowLayout.LEFT) );
      JPanel panel99 = new JPanel();
      panel99.setBackground(panelbg);
      panel99.setLayout( new FlowLayout( FlowLayout.LEFT) );
      JPanel panel11 = new JPanel();
      panel11.setBackground(panelbg);
      panel11.setLayout( new FlowLayout( FlowLayout.LEFT) );
      JPanel panel11b = new JPanel();
      panel11b.setBackground(panelbg);
      panel11b.setLayout( new FlowLayout( FlowLayout.LEFT) );
      JPanel panel12 = new JPanel();
      panel12.setBackground(panelbg);
      panel12.setLayout( new FlowLayout( FlowLayout.LEFT) );
      JPanel panel22 = new JPanel();
      panel22.setBackground(panelbg);
      panel22.setLayout( new FlowLayout( FlowLayout.LEFT) );
      JPanel panel88 = new JPanel();
      panel88.setBackground(panelbg);
      panel88.setLayout( new FlowLayout( FlowLayout.LEFT) );
      JPanel panel89 = new JPanel();
      panel89.setBackground(panelbg);
      panel89.setLayout( new FlowLayout( FlowLayout.LEFT) );
     
      JLabel datespan = new JLabel("SUSPENSION RANGE: ");
      datespan.setForeground(yellowColor);
      JLabel tospan = new JLabel(" TO: ");
      tospan.setForeground(yellowColor);
    

      datespan.setPreferredSize(new Dimension(150,10));
      panel5.add(datespan);
      dateFromC.setBounds(150,10,150,15);
      
      tospan.setPreferredSize(new Dimension(60,10));
      dateToC.setBounds(150,10,150,15);
      panel5.add(dateFromC);
      panel5.add(tospan);
      panel5.add(dateToC);
      // year must be assigned before loadEthnic, which reads its selection.
      this.year = this.getYears();
      year.setBackground(yellowColor);
      JLabel yeare = new JLabel("SCHOOL YEAR:   ");
      yeare.setForeground(yellowColor);
      yeare.setPreferredSize(new Dimension(150,15));
      year.setBounds(150,10,150,15);
      panel88.add(yeare);
      panel88.add(year);
      // Changing the year reloads the ethnic codes for that year.
      this.year.addActionListener(new ActionListener(){public void actionPerformed(ActionEvent e){loadEthnic();}});
      

      JLabel show4 = new JLabel("SHOW :   ");
      show4.setForeground(yellowColor);
      JRadioButton all2 = new JRadioButton("ALL",true);
      all2.setBackground(panelbg);
      JRadioButton sped = new JRadioButton("SPED");
      sped.setBackground(panelbg);
      JRadioButton nonsped = new JRadioButton("NON-SPED");
      nonsped.setBackground(panelbg);
      JRadioButton stu504 = new JRadioButton("504");
      stu504.setBackground(panelbg);
      show4.setPreferredSize(new Dimension(100,15));
      all2.setPreferredSize(new Dimension(100,15));
      sped.setPreferredSize(new Dimension(100,15));
      nonsped.setPreferredSize(new Dimension(100,15));
      stu504.setPreferredSize(new Dimension(100,15));

      ButtonGroup group7 = new ButtonGroup();
      group7.add(all2);
      group7.add(sped);
      group7.add(nonsped);
      group7.add(stu504);
      // The SHOW group keeps at most one of spedFlag, nonFlag and s504Flag true; ALL clears all
      // three.
      sped.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              spedFlag = true;
              nonFlag = false;
              s504Flag = false;
              }
            });
      nonsped.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              nonFlag = true;
              spedFlag = false;
              s504Flag = false;
              }
            });
      all2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              spedFlag = false;
              nonFlag = false;
              s504Flag = false;
              }
            });
      stu504.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              nonFlag = false;
              spedFlag = false;
              s504Flag = true;
              }
            });
      panel1.add(show4);
      panel1.add(all2);
      panel1.add(nonsped);
      panel1.add(sped);
      panel1.add(stu504);
     
      // Selected by default and handed to the OK listener with the other widgets.
      final JCheckBox special = new JCheckBox("IS JSPED INSTALLED  ");
      special.setForeground(diColor.cLightPink);
      special.setBackground(panelbg);
      special.setPreferredSize(new Dimension(200,10));
      panel6.add(special);
      special.setSelected(true);
         Choice distFromC = new Choice();
      distFromC.setBackground(yellowColor);
      Choice distToC = new Choice();
      distToC.setBackground(yellowColor);
      // Both ends of each range list the same values in load order.
      for(int i=0;i<districtVectorV.size();i++){
          String d = districtVectorV.elementAt(i).toString();
          distToC.add(d);
          distFromC.add(d);
      }
      
      Choice scFromC = new Choice();
      scFromC.setBackground(yellowColor);
      Choice scToC = new Choice();
      scToC.setBackground(yellowColor);
      for(int j=0;j<siteVectorV.size();j++){
          String p = siteVectorV.elementAt(j).toString();
          scToC.add(p);
          scFromC.add(p);
      }


      JLabel dis = new JLabel("DISTRICT FROM: ");
      dis.setForeground(yellowColor);
      dis.setPreferredSize(new Dimension(150,15));
      distFromC.setBounds(150,10,150,15);
      
      panel3.add(dis);
      panel3.add(distFromC);

      JLabel to = new JLabel("   TO:   ");
      to.setForeground(yellowColor);
      to.setPreferredSize(new Dimension(60,15));
      distToC.setBounds(150,10,150,15);
      panel3.add(to);
      panel3.add(distToC);

      JLabel school = new JLabel("SCHOOL FROM: ");
      school.setForeground(yellowColor);
      school.setPreferredSize(new Dimension(150,15));
      scFromC.setBounds(150,10,150,15);
      panel4.add(school);
      panel4.add(scFromC);

      JLabel to2 = new JLabel("     TO:     ");
      to2.setForeground(yellowColor);
      to2.setPreferredSize(new Dimension(60,15));
      scToC.setBounds(150,10,150,15);
      panel4.add(to2);
      panel4.add(scToC);
      
      JLabel grad = new JLabel("INCLUDE GRADES: ");
      grad.setForeground(yellowColor);
      grad.setPreferredSize(new Dimension(150,15));
      panel22.add(grad);

      // Grade choices; -1 is the lowest and the default low bound, 12 the default high bound.
      String[] trans = {"", "-1","00","01","02","03","04","05","06",
                                        "07","08","09", "10","11","12"};

      JComboBox gradeFrom = new JComboBox();
      gradeFrom.setBackground(yellowColor);
      for(int s = 0; s < trans.length; s++){
        gradeFrom.addItem(trans[s]);
      }
      if(gradeFROM.equals("")){
        gradeFrom.setSelectedItem("-1");
      }else{
        gradeFrom.setSelectedItem(gradeFROM);
      }
      JComboBox gradeTo = new JComboBox();
      for(int s = 0; s < trans.length; s++){
        gradeTo.addItem(trans[s]);
      }
      if(gradeTO.equals("")){
        gradeTo.setSelectedItem("12");
      }else{
        gradeTo.setSelectedItem(gradeTO);
      }
      gradeTo.setBackground(yellowColor);
      gradeFrom.setBounds(150,10,150,15);
      panel22.add(gradeFrom);
      
      JLabel to7 = new JLabel("   THRU:  ");
      to7.setForeground(yellowColor);
      to7.setPreferredSize(new Dimension(60,15));
      gradeTo.setBounds(150,10,150,15);
      panel22.add(to7);
      panel22.add(gradeTo);
      
     
      // gender
      JLabel show3 = new JLabel("SHOW :  ");
      show3.setForeground(yellowColor);
      JRadioButton all = new JRadioButton("ALL",true);
      all.setBackground(panelbg);
      JRadioButton male = new JRadioButton("MALE");
      male.setBackground(panelbg);
      JRadioButton female = new JRadioButton("FEMALE");
      female.setBackground(panelbg);
      show3.setPreferredSize(new Dimension(100,15));
      all.setPreferredSize(new Dimension(60,15));
      male.setPreferredSize(new Dimension(60,15));
      female.setPreferredSize(new Dimension(90,15));
      ButtonGroup group2 = new ButtonGroup();
      group2.add(all);
      group2.add(male);
      group2.add(female);
      // MALE and FEMALE each set one gender flag and clear the other; ALL clears both.
      female.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              maleFlag = false;
              femaleFlag = true;
              }
            });
      male.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              maleFlag = true;
              femaleFlag = false;
              }
            });
      all.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              maleFlag = false;
              femaleFlag = false;
              }
            });
      JPanel radio5 = new JPanel();
      radio5.setBackground(panelbg);
      radio5.setLayout( new FlowLayout( FlowLayout.LEFT) );
      radio5.add(show3);
      radio5.add(all);
      radio5.add(male);
      radio5.add(female);

      // enthnic code
      JLabel enthnic = new JLabel("BY ETHNIC:");
      enthnic.setForeground(yellowColor);

      // A new combo each time the dialog opens, filled for the selected year.
      this.enthn = new JComboBox();
      enthn.setBackground(yellowColor);
      this.loadEthnic();
      JPanel ent = new JPanel();
      ent.setBackground(panelbg);
      ent.setLayout( new FlowLayout( FlowLayout.LEFT) );
      enthnic.setPreferredSize(new Dimension(150,15));
      enthn.setBounds(150,10,150,15);
      ent.add(enthnic);
      ent.add(enthn);
     
     // list type
      JLabel include = new JLabel("LIST:    ");
      include.setForeground(yellowColor);
      include.setPreferredSize(new Dimension(60,15));
      panel11.add(include);

      JRadioButton yes = new JRadioButton("ISS",true);
      yes.setBackground(panelbg);
      JRadioButton no = new JRadioButton("OSS");
      no.setBackground(panelbg);
      JRadioButton ex =  new JRadioButton("IS-Expulsion");
      ex.setBackground(panelbg);
      JRadioButton ex2 = new JRadioButton("OS-Expulsion");
      ex2.setBackground(panelbg);
      JRadioButton isAlt = new JRadioButton("Suspension/Alt Site");
      isAlt.setBackground(panelbg);
      JRadioButton exAlt = new JRadioButton("Explusion/Alt Site");
      exAlt.setBackground(panelbg);
      yes.setPreferredSize(new Dimension(50,15));
      no.setPreferredSize(new Dimension(50,15));
      ex.setPreferredSize(new Dimension(120,15));
      ex2.setPreferredSize(new Dimension(130,15));
      isAlt.setPreferredSize(new Dimension(200,15));
      exAlt.setPreferredSize(new Dimension(200,15));

      ButtonGroup group5 = new ButtonGroup();
      group5.add(yes);
      group5.add(no);
      group5.add(ex);
      group5.add(ex2);
      group5.add(isAlt);
      group5.add(exAlt);

      // The LIST group sets exactly one report flag, or none for OS-Expulsion, which every report
      // branch treats as out-of-school expulsion.
      yes.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              issFlag = true;
              ossFlag = false;
              exFlag = false;
              susAltFlag = false;
              expAltFlag = false;
              }
            });
      no.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              ossFlag = true;
              issFlag = false;
              exFlag = false;
              susAltFlag = false;
              expAltFlag = false;
              }
            });
      ex.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              ossFlag = false;
              issFlag = false;
              exFlag = true;
              susAltFlag = false;
              expAltFlag = false;
              }
            });
      ex2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              ossFlag = false;
              issFlag = false;
              exFlag = false;
              susAltFlag = false;
              expAltFlag = false;
              }
            });
       isAlt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              ossFlag = false;
              issFlag = false;
              exFlag = false;
              susAltFlag = true;
              expAltFlag = false;
              }
            }); 
       exAlt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              ossFlag = false;
              issFlag = false;
              exFlag = false;
              susAltFlag = false;
              expAltFlag = true;
              }
            });   
      panel11.add(yes);
      panel11.add(no);
      panel11.add(ex);
      panel11.add(ex2);
      panel11b.add(isAlt);
      panel11b.add(exAlt);
      JLabel show = new JLabel("SHOW (DETAIL): ");
      show.setForeground(yellowColor);
      show.setPreferredSize(new Dimension(100,15));
      panel12.add(show);

      // Sets incFlag: one row per incident, or one row per student in detail mode.
      JRadioButton incident = new JRadioButton("INCIDENT COUNT",true);
      incident.setBackground(panelbg);
      JRadioButton student = new JRadioButton("STUDENT COUNT");
      student.setBackground(panelbg);
      incident.setPreferredSize(new Dimension(120,15));
      student.setPreferredSize(new Dimension(130,15));
      ButtonGroup group3 = new ButtonGroup();
      group3.add(incident);
      group3.add(student);
      incident.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              incFlag = true;
              }
            });
      student.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              incFlag = false;
              }
            });
      panel12.add(incident);
      panel12.add(student);

      JLabel include2 = new JLabel("LIST: ");
      include2.setForeground(yellowColor);
      include2.setPreferredSize(new Dimension(100,15));
      panel2.add(include2);

      JRadioButton det = new JRadioButton("DETAIL",true);
      det.setBackground(panelbg);
      JRadioButton sum = new JRadioButton("SUMMARY");
      sum.setBackground(panelbg);

      det.setPreferredSize(new Dimension(100,15));
      sum.setPreferredSize(new Dimension(100,15));

      ButtonGroup group6 = new ButtonGroup();
      group6.add(det);
      group6.add(sum);

      det.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              sumFlag = false;
              DOEprintB.setEnabled(true);
              }
            });
      // Summary mode disables DOE printing; DETAIL re-enables it.
      sum.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
              sumFlag = true;
              DOEprintB.setEnabled(false);
              }
            });

      panel2.add(det);
      panel2.add(sum);


      JLabel desc = new JLabel(
          "This program allows the user to print a Suspension/Expulsion list.");
      desc.setForeground(yellowColor);
      panel9.add(desc);
      final JCheckBox exceptCB = new JCheckBox("SHOW STUDENT EXCEPTIONALITIES  ");
      exceptCB.setBackground(panelbg);
      exceptCB.setForeground(yellowColor);
      exceptCB.setPreferredSize(new Dimension(260,15));
      
      JPanel exceptPanel = new JPanel();
      exceptPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
      exceptPanel.setBackground(panelbg);
      exceptPanel.add(exceptCB);
      final JCheckBox uniq = new JCheckBox("SHOW ONLY ACTIVE STUDENTS  ");
      uniq.setBackground(panelbg);
      uniq.setForeground(yellowColor);
      uniq.setPreferredSize(new Dimension(250,15));
      
      JPanel newB = new JPanel();
      newB.setLayout(new FlowLayout(FlowLayout.LEFT));
      newB.setBackground(panelbg);
      newB.add(uniq);
      
      final JCheckBox same = new JCheckBox("SKIP OSS/ISS WHEN START = END ");
      same.setBackground(panelbg);
      same.setForeground(yellowColor);
      same.setPreferredSize(new Dimension(250,15));
      panel89.add(same);

      JPanel southPanel = new JPanel();
      southPanel.setBackground(panelbg);
      //Get the previous set info
      try {
        // Saved preferences override the defaults: district and school ranges, the dates when a
        // saved dateFROM exists, the year and the skip-same box. Any failure stops restoring the
        // rest, and the same message is printed whatever failed.
        DistTO = mp.getPreference("diISSList", "distTO");
        distToC.select(DistTO);
        DistFROM = mp.getPreference("diISSList", "distFROM");
        distFromC.select(DistFROM);
        scTO = mp.getPreference("diISSList", "schTO");
        scToC.select(scTO);
        scFROM = mp.getPreference("diISSList", "schFROM");
        scFromC.select(scFROM);
        dateFROM = mp.getPreference("diISSList", "dateFROM");
        // dateTO is restored only together with a non-empty saved dateFROM, so the pair stays
        // together.
        if(!dateFROM.equals("")){
          dateFromC.setText(dateFROM);
          dateTO = mp.getPreference("diISSList", "dateTO");
          dateToC.setText(dateTO);
        }
        this.year.setSelectedItem(mp.getPreference("diISSList", "year"));
        String test = mp.getPreference("diISSList", "same");
        if(test.equals("T")){
          same.setSelected(true);
        }
        
        
      }catch(Exception ie){
          System.out.println("File did not convert date right");
      }

      PAMSButton okay = new PAMSButton("Ok");
      PAMSButton cancel = new PAMSButton("Cancel");
      // The OK listener gets the widgets whose values are read only on OK: range choices, date
      // fields, grade combos and the four check boxes.
      okay.addActionListener(new DiISSListOkayListener(this, distFromC, distToC, scToC, scFromC, dateFromC, dateToC,
              gradeTo, gradeFrom, uniq, exceptCB, special, same));
    
    // Cancel closes the setup and FAQ dialogs; the flags keep the defaults setup already reset
    // them to.
    cancel.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
           setupDial2.dispose();
            setupDial.dispose();
        }
      });
      southPanel.add(okay);
      southPanel.add(cancel);

      // Eighteen rows, matching the GridLayout(18,1) above, in display order.
      tempCon.add(panel9);
      tempCon.add(panel88);
      tempCon.add(panel3);
      tempCon.add(panel4);
      tempCon.add(panel5);
      tempCon.add(panel22);
      tempCon.add(ent);
      tempCon.add(radio5);
      tempCon.add(panel11);
      tempCon.add(panel11b);
      tempCon.add(panel12);
      tempCon.add(panel2);
      tempCon.add(panel1);
      tempCon.add(exceptPanel);
      tempCon.add(newB);
      tempCon.add(panel6);
      tempCon.add(panel89);
      tempCon.add(southPanel);
      tempCon.setBackground(panelbg);
      setupDial.setBounds(360, 100, 550, 560);
      setupDial.show();
   }catch (Exception setupEx) {
     setupEx.printStackTrace();
     myDialog = new showDialog(getContentPane(),
                               "Unable to show the stuLabel screen. \n 23Error: " +
                               setupEx,
                               true);
    } //catch
  }//setup

  /**
   * Opens a non-modal progress dialog and replaces processPanel, processPanel2, processLabel and
   * pbar with fresh ones, so the list builders update this dialog; they dispose it after their
   * loop. setBounds overrides the earlier size and centred location.
   */
  private void showProcessingMsg() {
    processDialog = new JDialog(this, "Records", false);
    Container tempCon = processDialog.getContentPane();
    tempCon.setLayout(new BorderLayout());
    processDialog.setSize(300, 100);
    Dimension frmSize = this.getSize();
    processDialog.setLocation( (frmSize.width - 300) / 2,
                              (frmSize.height - 100) / 2);
    JPanel mainPanel = new JPanel(new BorderLayout());
    tempCon.add(mainPanel, BorderLayout.CENTER);
    processPanel = new JPanel(new GridLayout(2,1));
    processPanel2 =  new JPanel(new GridLayout(1,4));
    pbar = new JProgressBar();
    pbar.setMinimum(0);
    pbar.setMaximum(500);
    processLabel = new JLabel();
    processLabel.setHorizontalTextPosition(JLabel.CENTER);
    processLabel.setHorizontalAlignment(JLabel.CENTER);
    processPanel2.add(processLabel);
    processPanel.add(processPanel2);
    processPanel.add(pbar);
    mainPanel.add(processPanel, BorderLayout.CENTER);

    processDialog.setResizable(false);
    processDialog.setBounds(200, 300, 400, 100);
    // Also changes the main frame's close operation, leaving closing to the window listener added
    // in jbInit.
    this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    processDialog.setVisible(true);
    processDialog.show();
  }

  /**
   * Builds the SCHOOL YEAR choices: fifteen consecutive year codes starting twelve years before
   * schoolYear and wrapping past 99. They are listed newest first without the oldest, with
   * schoolYear selected. For 1415, codes 0203 through 1617 are made and 1617 down to 0304 are
   * shown.
   */
  private PAMSComboBox getYears() {
    PAMSComboBox tempBox = new PAMSComboBox();
    int lastyr = (Integer.parseInt(schoolYear.substring(0, 2)));

    // Adding 100 before subtracting 12 keeps the start non-negative; for 0506 the start is 93, and
    // 9900 is followed by 0001.
    if (lastyr < 12) {
      lastyr += 100;
    }
    lastyr = lastyr - 12;

    for (int a = 0; a < 15; a++) {
      if (lastyr >= 100) {
        lastyr = lastyr - 100;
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
      tempBox.addItem(stuyear);
      lastyr++;
    }
    PAMSComboBox tempBox2 = new PAMSComboBox();
    int num = tempBox.getItemCount();
    num--;
    // a > 0 leaves out index 0, the oldest code.
    for (int a = num; a > 0; a--) {
      tempBox.setSelectedIndex(a);
      tempBox2.addItem(tempBox.getSelectedItem());
    }
    tempBox2.setSelectedItem(schoolYear);
    return tempBox2;
  }

  /**
   * Looks up a description in the combo that manualReader.getBox builds for key: the first item
   * starting with code, with everything up to and including its first space removed. Code X1 with
   * item "X1 Text here" gives "Text here". No match gives empty, and an empty code matches the
   * first item.
   */
  private String translateCode(String code, String key) {
    manualReader createCombo = new manualReader();

    PAMSComboBox matchCombo = createCombo.getBox(key);
    String codeDesc = "";
    int size = matchCombo.getItemCount();
    for (int l = 0; l < size; l++) {
      if (matchCombo.getItemAt(l).toString().startsWith(code)) {
        codeDesc = matchCombo.getItemAt(l).toString();
        l = size;
      }
    }
    codeDesc = codeDesc.trim();
    int spaceSpot = codeDesc.indexOf(' ', 0);
    if (spaceSpot > 0 && codeDesc.length() > spaceSpot) {
      codeDesc = codeDesc.substring(spaceSpot + 1, codeDesc.length());
    }

    return codeDesc;
  }
}
