/*
 * Builds and shows the setup dialog for reviewing JComm call records. The dialog collects the
 * filters: school year, call type, district, school range, grade range, date range and an optional
 * list of students. The constructor first checks the user's access. It then loads district and
 * grade data from the sponsor table and builds the dialog from that data. After that it restores
 * the last saved selections, attaches tooltips and shows the dialog beside a help box. Pressing OK
 * saves the selections as preferences, closes the open windows and passes every filter to
 * cmJCommCalls, which runs the actual review. Shared fields carry results between steps; for
 * example, getSponsorFile fills districtC and the grade flags, which setsetupFrame then reads.
 */
package pams.communications;

import PamsCoreLib.misc.miscPreferences;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscStuSelDialog;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;

// Setup dialog for reviewing JComm calls in PAMS.
public class cmJCommReview implements MouseListener {
  //the student multiple select dialog box
  protected miscStuSelDialog mssd = null;
 
 //*************************************************************************
 //************ And this one's the 'NEEDED OBJECTS' section!!!**************
 //*************************************************************************

  //panel background color
  private Color panelColor = new Color(102, 153, 153);
  //the labels
  private Color labelColor = new Color(0, 0, 0);
  //popup color
  private Color popupColor = new Color(250, 251, 206);

  //the datatabdb
  private datatabDB datatab = null;

  //buttons and combo boxes
  private JButton okayB,
                  quitSetupB,singleStudentB;
  /**
   * Paired From/Through combo boxes for school numbers and grade codes. They are filled in
   * setsetupFrame, restored in loadLastRan and read again by saveSetup,
   * selectButton_actionPerformed and okayB_actionPerformed.
   */
  private JComboBox schFromC, schToC, gradeFromC, gradeToC;
  private PAMSComboBox tmpCombo;
  private PAMSComboBox setupYearC;
  private PAMSComboBox setupArenaC;

  //check box
  private JCheckBox allBox = new JCheckBox();

  //various labels
  //label for changing messages based on selected call
  private JLabel callMessageL = new JLabel("");

  //various frames
  private JDialog setupFrame = new JDialog();
  /**
   * Lists the messages stored in err_1..err_6. It is shown only when gotError was set while the
   * setup data was loading.
   */
  private JDialog errorFrame = new JDialog();
  private JDialog statusFrame = new JDialog();
  private miscDoTerms showTerms;
  private DavTimer davTimer;

  //various content panes
  private Container dConPane = setupFrame.getContentPane();
  private Container eConPane = errorFrame.getContentPane();
  private Container vConPane = statusFrame.getContentPane();

  //status indicator
  private JDialog jd = null;
  //scroll pane for containing table
  private JScrollPane tableScroll = null;
  private JScrollPane teaScroll = null;
  //main table
  private JTable listTable;
  //other text field
  private JTextField gpText;

  //Other misc vars and structures
  private Master master = null;
  private DataLink dlink = null;
  miscPreferences Preference;
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  private ResultSet rs;
  private Statement stmt;
  private TableColumn column;
  private Toolkit tk = Toolkit.getDefaultToolkit();
  private Vector headers = new Vector(1, 1);
  private Vector headers2 = new Vector(1, 1);
  private Vector rows = new Vector(1, 1);
  /**
   * Set by getSponsorFile or getArenas when a query fails or the school is not found. It switches
   * setsetupFrame to the full fixed grade list and makes getErrorFrame show its window.
   */
  private boolean gotError = false;
  private boolean classRoster = false;
  private int screenHeight, screenWidth = 0;
  private int currec = 0;
  private String querystrSQL;
  /**
   * Offered-grade flags copied from one sponsor row by getSponsorFile. setsetupFrame adds a grade
   * code to the grade lists only when its flag is exactly "Y".
   */
  private String preK = "";
  private String preKse = "";
  private String preKinf = "";
  private String gr0 = "";
  private String gr1 = "";
  private String gr2 = "";
  private String gr3 = "";
  private String gr4 = "";
  private String gr5 = "";
  private String gr6 = "";
  private String gr7 = "";
  private String gr8 = "";
  private String gr9 = "";
  private String gr10 = "";
  private String gr11 = "";
  private String gr12 = "";
  private String gr99 = "";
  private String schoolName = "";
  private String schoolNumber = "";
  private String schoolYear = "";
  private String schoolDistrict = "";
  /**
   * Comma-separated column titles. They are not read anywhere in this class.
   */
  public String listTableHeaders2 = "TEACHER,COURSE,GP1,GP2,GP3,GP4,CP,ROOM";
  public String listTableHeaders = "Student Name,Sidno,Date,Status,CType,Code,Retry,Retry Time,Phone,PType,Contact Name,E-mail,District,School,Grade,Device,Line,Length,Message";
  /**
   * Error texts collected while the setup data loads. getErrorFrame copies their values into
   * labels once, so changes made after it runs do not appear.
   */
  private String err_1 = "";
  private String err_2 = "";
  private String err_3 = "";
  private String err_4 = "";
  private String err_5 = "";
  private String err_6 = "";
  private PAMSComboBox districtC;
  private boolean proceed = false;
 private boolean columnsVisible[];
 private miscTableHide tableModel = null;
 
// ************ And this one's the 'NEW BOX' section!!!**************
//************* Added this variable to allow the Get Date box************
 boolean enteredGetADate = false;
 //instantiate the following vars
 String currDateF="";
 /**
  * Hold the text of the date fields. currDateF and currDateT are today's date in MM/dd/yyyy;
  * fromDateS and toDateS change when a date field is clicked.
  */
 String currDateT="";
 String fromDateS="";
 String toDateS="";

 //instantiate objects
 GetADate newDate;
 JTextField fromDate = new JTextField();
 JTextField toDate = new JTextField();
 /**
  * True when the master's pk flag is "Y". In that case the school, district and permission values
  * come from the secadd lookup instead of from the master.
  */
 private boolean hasKP = false;
 private String schoolNumberS = "";
 private String schoolDistrictS = "";
 private String Permit ="";
 
 //object and object parameters for using in a more detailed
 // table window
 private JDialog detBox;
 private JScrollPane jScrollPane4 = null;
 private Vector myTableVector,myTableHeader;
 private JTable myTable;
 private JButton cmdClose;
 boolean cellClickOpen = false;
 
 scUtility scu = new scUtility();
 
 /**
  * Student ids returned by the student-select dialog. It starts empty and stays empty unless
  * students are chosen, and it is passed as-is to cmJCommCalls.
  */
 private Vector sidnoVector = new Vector(1,1);
 
 /**
  * Shows how many students the last selection returned, in the form "(3) student(s) chosen.".
  */
 JLabel nbrOfStudentsL = new JLabel("");
 /**
  * Builds no dialog. master stays null, so assignToolTip returns early for an object made this
  * way.
  */
 public cmJCommReview() {
 }

 /**
  * Sets up and shows the dialog. The order of the calls matters: getSponsorFile creates districtC
  * and the grade flags that setsetupFrame lays out, loadLastRan and setToolTips need the combos to
  * exist, and getErrorFrame reads the err_ fields those steps filled.
  */
 public cmJCommReview(Master m) {

   this.master = m;
   //The following code is to Check for RW
   if (m.pk.equalsIgnoreCase("Y")){
    hasKP = true;
    secadd thisAdd = 
      new secadd(m, "Telephony", "JComm Call Review");
    Permit = thisAdd.passType;
    schoolNumberS = thisAdd.schoolNumberS;
    schoolDistrictS = thisAdd.schoolDistrictS;
    // "NA" shows a plain denial message and returns before any data is loaded or the setup dialog
    // is built.
    if (Permit.equals("NA")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));
        tempCon.setBackground(Color.lightGray);
        PAMSLabel WarningMessage =
            new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
         tempCon.add(WarningMessage);
         messWindow.setBounds(150, 250, 500, 50);
        messWindow.setVisible(true);
        return;
    }
  }else{
    Permit = "RW";
    try{
      schoolDistrictS = this.master.getDistrict();
    }catch(Exception getdefdist){
      getdefdist.printStackTrace();
    }
    try{
      schoolNumberS = this.master.getSchool();
    }catch(Exception getdefsch){
      getdefsch.printStackTrace();
    }
  }
// End RW check code
 schoolNumber = schoolNumberS;
 schoolDistrict = schoolDistrictS;
//****************
//get the current school year
//****************
 GetCurrYear getCurYear = new GetCurrYear();
 schoolYear = getCurYear.getDate();
 // A second secadd lookup is made on both paths, so the preference key is always built from
 // secadd's login, district and school. The preference key combines these values with the name
 // "cmJCommReview".
 secadd thisAdd = 
      new secadd(m, "Telephony", "JComm Call Review");
    String login = thisAdd.login;
    String district = thisAdd.schoolDistrictS;
    String school = thisAdd.schoolNumberS;
    Preference = 
      new miscPreferences(district,school,login,"cmJCommReview",this.master.getConnection());
    Preference.checkTable();
 //*******************************************
 //create the data link for the queries     **
 //*******************************************
 dlink = new DataLink(this.master);
 //now get information from the sponsor table for use in the 
 // top-most panel (this one is the general panel)
  getSponsorFile();
  
 // Must run after getSponsorFile: districtC is placed on the district row and the grade lists are
 // built from the sponsor flags.
 setsetupFrame();
      

 //set the last ran fields in the set up frame
  loadLastRan();
  setToolTips();


  
 //  Find the Screen size
 Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
 screenWidth  = screenSize.width;
 screenHeight = screenSize.height;

 //instantiate the error frame in case of error
  getErrorFrame();
 
 setupFrame.setSize(new Dimension(400, 325));
 // The frame's top-left corner sits at the screen centre. On a 1920x1080 screen the dialog starts
 // at (960, 540), and the 300-wide help box at x = 660 ends exactly at the dialog's left edge.
 setupFrame.setLocation(screenWidth / 2, (screenHeight / 2));

 setupFrame.setVisible(true);
 setupFrame.toFront();
  try {
      //open a red box over the frame to alert the user what to do
     String msg = scUtility.readFile("[helpcmJCommReview]");
     scUtility.showRedBox(this, msg, "JComm Call Review " + 
                                     getVersion(), 300, 300, false, true,
                                     true, screenWidth / 2 - 300, screenHeight / 2);
    } catch (Exception showseplaceredboxex) {
       System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString());
       new showDialog(this.master, "Unable to show the 'red box' help screen.", true);
  
    }
    try {
        // Every scUtility call in this class goes through the class name, not this field.
        this.scu = null;
    } catch (Exception closescu) {
     //do nothing
    }
 }


 //**********************************************************************
 //************** Title: ErrorFrame +  **********************************
 //************** Description: Creates initalization error frame ********
 //**********************************************************************
 public void getErrorFrame() {
   errorFrame.setTitle("Initialization Errors!");
   errorFrame.setBounds((screenWidth - 400 - 25), ((screenHeight - 150) -55), 400, 150);
   JPanel ePanel = new JPanel();

   JLabel eLabel1 = new JLabel(err_1);
   JLabel eLabel2 = new JLabel(err_2);
   JLabel eLabel3 = new JLabel(err_3);
   JLabel eLabel4 = new JLabel(err_4);
   JLabel eLabel5 = new JLabel(err_5);
   JLabel eLabel6 = new JLabel(err_6);

   ePanel.add(eLabel1);
   ePanel.add(eLabel2);
   ePanel.add(eLabel3);
   ePanel.add(eLabel4);
   ePanel.add(eLabel5);
   ePanel.add(eLabel6);

   eConPane.add(ePanel, null);

   if (gotError) {
     errorFrame.setVisible(true);
   }
 }

 //**********************************************************************
 //************** Title: setsetupFrame + **********************************
 //************** Description: Creates setsetupFrame frame **********************
 //**********************************************************************
 public void setsetupFrame() {
   setupFrame.setTitle("JComm Call Review Setup Options");
   setupFrame.setResizable(true);
  
   //set up the grid layouts
   GridLayout gridLayout1 = new GridLayout(11, 1);
   
   //the panels of the setup frame
   JPanel jPanelYear = new JPanel();
   JPanel allPanel = new JPanel();
   JPanel jPanelArena = new JPanel();
   JPanel jPanelFromTo = new JPanel();
   JPanel jPanelSchool = new JPanel();
   JPanel jPanelGrade = new JPanel();
   JPanel jPanelDist = new JPanel();
   JPanel jPanelFromDate = new JPanel();
   JPanel jPanelToDate = new JPanel();
   JPanel jPanelEmpty = new JPanel();
   JPanel jPanelOkQuit = new JPanel();
   // GridLayout's no-argument form is one row with as many columns as there are components. The
   // six-cell rows therefore line up, which puts "From" and "Through" above the matching school
   // and grade combos.
   GridLayout gridLayout2 = new GridLayout();
   GridLayout gridLayout3 = new GridLayout();
   GridLayout gridLayout4 = new GridLayout();
   GridLayout gridLayout5 = new GridLayout();
   GridLayout gridLayout6 = new GridLayout();
   GridLayout gridLayout7 = new GridLayout();
   GridLayout gridLayout72 = new GridLayout();
   GridLayout gridLayout8 = new GridLayout();
   GridLayout gridLayout9 = new GridLayout();
   GridLayout gridLayout10 = new GridLayout();
   GridLayout gridLayout11 = new GridLayout();
   GridLayout gridLayout12 = new GridLayout();
   

   //setup the grid layouts and panels
   gridLayout1.setVgap(6);
   gridLayout2.setHgap(5);
   gridLayout3.setHgap(5);
   gridLayout4.setHgap(5);
   gridLayout5.setHgap(5);
   gridLayout6.setHgap(10);
   gridLayout7.setHgap(10);
   gridLayout8.setHgap(10);
   gridLayout9.setHgap(10);
   gridLayout10.setHgap(10);
   gridLayout11.setHgap(10);
   gridLayout12.setHgap(10);
   dConPane.setLayout(gridLayout1);
   dConPane.setBackground(panelColor);

   jPanelYear.setBackground(panelColor);
   
   jPanelArena.setBackground(panelColor);
   
   jPanelFromTo.setLayout(gridLayout3);
   jPanelFromTo.setBackground(panelColor);
   
   jPanelSchool.setLayout(gridLayout4);
   jPanelSchool.setBackground(panelColor);
   
   jPanelDist.setLayout(gridLayout5);
   jPanelDist.setBackground(panelColor);
   
   // Shares gridLayout5 with the district row. GridLayout keeps no per-container state, so both
   // six-cell rows lay out the same way.
   jPanelGrade.setLayout(gridLayout5);
   jPanelGrade.setBackground(panelColor);
   
   jPanelFromDate.setLayout(gridLayout72);
   jPanelFromDate.setBackground(panelColor);
   allPanel.setBackground(panelColor);
   
   jPanelToDate.setLayout(gridLayout72);
   jPanelToDate.setBackground(panelColor);
   
   jPanelEmpty.setLayout(gridLayout11);
   jPanelEmpty.setBackground(panelColor);
   
   jPanelOkQuit.setLayout(gridLayout12);
   jPanelOkQuit.setBackground(panelColor);
   
  
   //*********************************************************************
   //***************** panel 1 - School Year ****************************
   //************* Description: General School Info **********************
   //*********************************************************************
    dConPane.add(jPanelYear, null);
    JLabel grYearL = new JLabel("School Year");
    grYearL.setForeground(labelColor);
    grYearL.setHorizontalAlignment(SwingConstants.LEFT);
 
    // getYears also sets schoolYear again, to the same current-year value.
    setupYearC = getYears();
    
    setupYearC.setPreferredSize(new Dimension(60, 20));

  //now add all of the components
    jPanelYear.add(grYearL, null);
    jPanelYear.add(setupYearC, null);
    
  //*********************************************************************
  //***************** panel 2 - Arena Info***********************
  //**********************************************************************
    dConPane.add(jPanelArena, null);
    JLabel arenaL = new JLabel("Call Type: ");  
    arenaL.setForeground(labelColor);
    arenaL.setHorizontalAlignment(SwingConstants.LEFT);

    // getArenas may set gotError and err_4 when the call log cannot be read. This happens before
    // the grade lists below check gotError.
    setupArenaC = getArenas();
    setupArenaC.setPreferredSize(new Dimension(60, 20));

    
  //now add all the components
    
    jPanelArena.add(arenaL, null);
    jPanelArena.add(setupArenaC, null);

  //*********************************************************************
  //***************** panel 3 - From / Through headings *****************
  //*********************************************************************
    dConPane.add(jPanelFromTo, null);
    // Blank labels fill the first, second, fifth and sixth cells, so the headings fall in the
    // third and fourth cells, above the From and Through combos.
    JLabel space1L = new JLabel();
    JLabel space2L = new JLabel();
    JLabel GrdFromL = new JLabel();
    JLabel GrdToL = new JLabel();
    JLabel space3L = new JLabel();
    JLabel space4L = new JLabel();
   
    GrdFromL.setForeground(labelColor);
    GrdFromL.setHorizontalAlignment(SwingConstants.CENTER);
    GrdFromL.setText("From");
    
    GrdToL.setForeground(labelColor);
    GrdToL.setHorizontalAlignment(SwingConstants.CENTER);
    GrdToL.setText("Through");
  //add the components
    jPanelFromTo.add(space1L, null);
    jPanelFromTo.add(space2L, null);
    jPanelFromTo.add(GrdFromL, null);
    jPanelFromTo.add(GrdToL, null);
    jPanelFromTo.add(space3L, null);
    jPanelFromTo.add(space4L, null);

  //*********************************************************************
  //***************** panel 4 - School Selection ****************************
  //************* Description: School Selections **********************
  //*********************************************************************
    dConPane.add(jPanelSchool, null);
    JLabel space5L = new JLabel();
    JLabel SchoolL = new JLabel("School:");
    SchoolL.setForeground(labelColor);
    SchoolL.setHorizontalAlignment(SwingConstants.RIGHT);
   
    schFromC = new JComboBox();
    schToC = new JComboBox();
    JLabel space6L = new JLabel();
    JLabel space7L = new JLabel();
    jPanelSchool.add(space5L, null);
    jPanelSchool.add(SchoolL, null);
    jPanelSchool.add(schFromC, null);
    jPanelSchool.add(schToC, null);
    jPanelSchool.add(space6L, null);
    jPanelSchool.add(space7L, null);

  //*********************************************************************
  //***************** panel 5 - DISTRICT SELECTION ****************************
  //************* Description: District Selection **********************
  //*********************************************************************
    dConPane.add(jPanelDist, null);
    JLabel DistrictL = new JLabel("District:");
    DistrictL.setForeground(labelColor);
    DistrictL.setHorizontalAlignment(SwingConstants.RIGHT);
    
    JLabel space8L2 = new JLabel();
    JLabel space9L3 = new JLabel();
    JLabel space9L2 = new JLabel();
    JLabel space10L2 = new JLabel();
    jPanelDist.add(space8L2, null);
    jPanelDist.add(DistrictL, null);
    // Relies on getSponsorFile having created districtC. It takes the third cell, under the "From"
    // heading.
    jPanelDist.add(districtC, null);
    jPanelDist.add(space9L2, null);
    jPanelDist.add(space9L3, null);
    jPanelDist.add(space10L2, null);
    
  //*********************************************************************
  //***************** panel 6 - GRADE SELECTION ****************************
  //************* Description: Grade Selections **********************
  //*********************************************************************
    dConPane.add(jPanelGrade, null);
    JLabel space8La = new JLabel();
    JLabel GradeL = new JLabel("Grade:");
    GradeL.setForeground(labelColor);
    GradeL.setHorizontalAlignment(SwingConstants.RIGHT);
    gradeFromC = new JComboBox();
    gradeToC = new JComboBox();
    JLabel space9L = new JLabel();
    JLabel space10L = new JLabel();
    jPanelGrade.add(space8La, null);
    jPanelGrade.add(GradeL, null);
    jPanelGrade.add(gradeFromC, null);
    jPanelGrade.add(gradeToC, null);
    jPanelGrade.add(space9L, null);
    jPanelGrade.add(space10L, null);

 
  //*********************************************************************
  //***************** panel - FROM DATE ****************************
  //************* Description: Start of the call date range *************
  //*********************************************************************
    dConPane.add(jPanelFromDate, null);
    JLabel spaceADateL = new JLabel();
    JLabel asOfLabelL = new JLabel("From Date: ");
    asOfLabelL.setForeground(labelColor);
    asOfLabelL.setHorizontalAlignment(SwingConstants.RIGHT);
    fromDate.setPreferredSize(new Dimension(100, 22));
    fromDate.setToolTipText("Select From Date");
    // Both date fields start with today's date in the default time zone, formatted MM/dd/yyyy.
    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
    sdf.setTimeZone(TimeZone.getDefault());
    currDateF = sdf.format(cal.getTime());
    currDateF = currDateF.trim();
    try{
        fromDate.setText(currDateF);
        fromDateS = currDateF;
    }catch(Exception setFromDateEx){
        System.out.println("exception setFromDateEx is:  " + setFromDateEx);
        System.out.println("unable to set From date text field with today's date");
    }
    // fromDateS is refreshed only by a mouse click on the field; text typed by hand is not copied
    // into fromDateS, so okayB_actionPerformed reads the field text itself.
    fromDate.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent me) {
                        showDate(fromDate);
                        fromDateS = fromDate.getText();
            }
    });

    jPanelFromDate.add(asOfLabelL, null);
    jPanelFromDate.add(fromDate, null);
    jPanelFromDate.add(spaceADateL, null);
    
  //*********************************************************************
  //***************** panel - TO DATE ****************************
  //************* Description: End of the call date range ***************
  //*********************************************************************
    dConPane.add(jPanelToDate, null);
    JLabel spaceATDateL = new JLabel();
    JLabel toDateLabelL = new JLabel("To Date: ");
    toDateLabelL.setForeground(labelColor);
    toDateLabelL.setHorizontalAlignment(SwingConstants.RIGHT);
    toDate.setPreferredSize(new Dimension(100, 22));
    toDate.setToolTipText("Select To Date");
      // Reuses the same calendar and formatter, so both fields start on the same day and the
      // default range is a single day.
      currDateT = sdf.format(cal.getTime());
      currDateT = currDateT.trim();
      try{
        toDate.setText(currDateT);
        toDateS = currDateT;
      }catch(Exception setToDateEx){
        System.out.println("exception setToDateEx is: " + setToDateEx);
        System.out.println("unable to set To date text field with today's date");
      }
     toDate.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(MouseEvent me) {
            
                        showDate(toDate);
                        toDateS = toDate.getText();
            }
      });
    jPanelToDate.add(toDateLabelL, null);
    jPanelToDate.add(toDate, null);
    jPanelToDate.add(spaceATDateL, null);

  //*********************************************************************
  //***************** panel 7 - STUDENT SELECTION ****************************
  //************* Description: opens the student select dialog and
  //              shows how many students were chosen.
  //*********************************************************************
    dConPane.add(allPanel, null);
    singleStudentB = new JButton("Select Students");
    // Each press opens the student selector again, and its result replaces the earlier selection.
    singleStudentB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        selectButton_actionPerformed();
      }
    });
    singleStudentB.setBorder(new BevelBorder(0));
    allPanel.add(singleStudentB);
    allPanel.add(nbrOfStudentsL);
    allBox.setOpaque(false);
   
    
    //*********************************************************************
    //***************** panel 8 - OK /QUIT Options *********************
    //*********************************************************************
      

  //space out the final components a bit more
    dConPane.add(jPanelEmpty, null);
    JLabel space14L = new JLabel();
    JLabel space15L = new JLabel();

  //space out the final components a bit more
    jPanelEmpty.add(space14L, null);
    jPanelEmpty.add(space15L, null);


  //create the OK and quit buttons and add them to the panel
    dConPane.add(jPanelOkQuit, null);
    JLabel space16L = new JLabel();
    okayB = new JButton("OK");
    // okayB_actionPerformed opens the results with cmJCommCalls before the setup frame is
    // disposed. It also calls scUtility.closeAll itself before opening them.
    okayB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          okayB_actionPerformed(e);
          setupFrame.dispose();
        }
   });
    okayB.setBorder(new BevelBorder(0));
    quitSetupB = new JButton("Quit");
    // Closes the windows scUtility tracks and drops the setup dialog without saving any
    // preferences.
    quitSetupB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        scUtility.closeAll();
        setupFrame.dispose();
      }
    });
    quitSetupB.setBorder(new BevelBorder(0));
    JLabel space17L = new JLabel();
    jPanelOkQuit.add(space16L, null);
    jPanelOkQuit.add(okayB, null);
    jPanelOkQuit.add(quitSetupB, null);
    jPanelOkQuit.add(space17L, null);

    //fill the combo box options
    if (schoolNumber.equals("700")) {
      String highSchNumber = null;
      String schoolNumber2 = "";
      querystrSQL = "SELECT spschool from sponsor "
                    +"where spyear = '"+schoolYear+"' "
                    +"and spschool is not null "
                    +"order by spschool ";
      try {
        rs = dlink.executeQuery(querystrSQL, false);
        // A failed positioning is ignored. If the result is empty, the first getString throws, the
        // outer catch logs it, and both school lists stay empty.
        try { 
            rs.first();
        } catch(SQLException sqle) {//do nothing 
        }
        do {
            schoolNumber2 = rs.getString("spschool");
            schoolNumber2 = schoolNumber2.trim();
            schFromC.addItem(schoolNumber2);
            schToC.addItem(schoolNumber2);
            highSchNumber = schoolNumber2;
        } while(rs.next());
        // Inside this branch the test holds, so 999999 is added after the last real school and
        // preselected. With schools 101 and 205 the lists become 101, 205 and 101, 205, 999999,
        // with 999999 selected.
        if (schoolNumber.equals("700")) {
            schToC.addItem("999999");
            highSchNumber = "999999";
        }
        schToC.setSelectedItem(highSchNumber);
        rs.close();
        if (hasKP && !schoolNumberS.equals("700")) {
            schFromC.removeAllItems();
            schFromC.addItem(schoolNumberS);
            schFromC.setSelectedItem(schoolNumberS);
            schToC.removeAllItems();
            schToC.addItem(schoolNumberS);
            schToC.setSelectedItem(schoolNumberS);
        }
      } catch (SQLException e) {
        System.out.println("1SQL Exception: "+ e );
      }
    } else {
      schFromC.addItem(schoolNumber);
      schToC.addItem(schoolNumber);
    }
    // For school 700 both grade lists get the fixed 15 codes from -1 to 99. The selection is reset
    // on every pass, so it ends as -1 through 99.
    if (schoolNumber.equals("700")) {
        String[] array1 = {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12","99"};
        for (int i=0; i < array1.length; i++) {
            gradeFromC.addItem(array1[i]);
            gradeToC.addItem(array1[i]);
            gradeFromC.setSelectedItem("-1");
            gradeToC.setSelectedItem("99");
        }
      
    } else {
      // Builds the lists from the sponsor flags in ascending order: lowGrade keeps the first code
      // added and highGrade the last. A school offering grades 6-8 gets 06, 07, 08, 99, and 06
      // through 99 is selected.
      if (!gotError) {
        String lowGrade = null;
        String highGrade = null;
        boolean pk = false;
        if (preK!=null && preK.length()>0 && preK.compareTo("Y")==0) {
            pk = true;
        }
        if (preKse!=null && preKse.length()>0 && preKse.compareTo("Y")==0) {
            pk = true;
        }
        if (preKinf!=null && preKinf.length()>0 && preKinf.compareTo("Y")==0) {
            pk = true;
        }
        // Any one of the three pre-K flags adds a single -1 entry.
        if (pk) {
          gradeFromC.addItem("-1");
          gradeToC.addItem("-1");
          lowGrade = "-1";
          highGrade = "-1";
        }
        if (gr0!=null && gr0.length()>0 && gr0.equals("Y")) {
          gradeFromC.addItem("00");
          gradeToC.addItem("00");
          if (lowGrade==null) {
            lowGrade="00";
          }
          highGrade = "00";
        }
        if (gr1!=null && gr1.length()>0 && gr1.equals("Y")) {
          gradeFromC.addItem("01");
          gradeToC.addItem("01");
          if (lowGrade==null) {
            lowGrade="01";
          }
          highGrade = "01";
        }
        if (gr2!=null && gr2.length()>0 && gr2.equals("Y")) {
          gradeFromC.addItem("02");
          gradeToC.addItem("02");
          if (lowGrade==null) {
            lowGrade="02";
          }
          highGrade = "02";
        }
        if (gr3!=null && gr3.length()>0 && gr3.equals("Y")) {
          gradeFromC.addItem("03");
          gradeToC.addItem("03");
          if (lowGrade==null) {
            lowGrade="03";
          }
          highGrade = "03";
        }
        if (gr4!=null && gr4.length()>0 && gr4.equals("Y")) {
          gradeFromC.addItem("04");
          gradeToC.addItem("04");
          if (lowGrade==null) {
            lowGrade="04";
          }
          highGrade = "04";
        }
        if (gr5!=null && gr5.length()>0 && gr5.equals("Y")) {
          gradeFromC.addItem("05");
          gradeToC.addItem("05");
          if (lowGrade==null) {
            lowGrade="05";
          }
          highGrade = "05";
        }
        if (gr6!=null && gr6.length()>0 && gr6.equals("Y")) {
          gradeFromC.addItem("06");
          gradeToC.addItem("06");
          if (lowGrade==null) {
            lowGrade="06";
          }
          highGrade = "06";
        }
        if (gr7!=null && gr7.length()>0 && gr7.equals("Y")) {
          gradeFromC.addItem("07");
          gradeToC.addItem("07");
          if (lowGrade==null) {
            lowGrade="07";
          }
          highGrade = "07";
        }
        if (gr8!=null && gr8.length()>0 && gr8.equals("Y")) {
          gradeFromC.addItem("08");
          gradeToC.addItem("08");
          if (lowGrade==null) {
            lowGrade="08";
          }
          highGrade = "08";
        }
        if (gr9!=null && gr9.length()>0 && gr9.equals("Y")) {
          gradeFromC.addItem("09");
          gradeToC.addItem("09");
          if (lowGrade==null) {
            lowGrade="09";
          }
          highGrade = "09";
        }
        if (gr10!=null && gr10.length()>0 && gr10.equals("Y")) {
          gradeFromC.addItem("10");
          gradeToC.addItem("10");
          if (lowGrade==null) {
            lowGrade="10";
          }
          highGrade = "10";
        }
        if (gr11!=null && gr11.length()>0 && gr11.equals("Y")) {
          gradeFromC.addItem("11");
          gradeToC.addItem("11");
          if (lowGrade==null) {
              lowGrade="11";
          }
          highGrade = "11";
        }
        if (gr12!=null && gr12.length()>0 && gr12.equals("Y")) {
          gradeFromC.addItem("12");
          gradeToC.addItem("12");
          if (lowGrade==null) {
              lowGrade="12";
          }
          highGrade = "12";
        }
        // 99 is added on every path here, so highGrade always ends as "99" and lowGrade is never
        // left null.
        gr99="Y";
        gradeFromC.addItem("99");
        gradeToC.addItem("99");
        if (lowGrade==null) {
            lowGrade="99";
        }
        highGrade = "99";
        gradeFromC.setSelectedItem(lowGrade);
        gradeToC.setSelectedItem(highGrade);
      }
    }
   
   // When loading failed for a school other than 700, the flag-based block was skipped. These
   // lists then get the same 15 codes as school 700, so the grade lists are never left empty.
   if (gotError && !schoolNumber.equals("700")) {
        String[] array1 = {"-1","00","01","02","03","04","05","06","07","08","09","10","11","12","99"};
        for (int i=0; i < array1.length; i++) {
            gradeFromC.addItem(array1[i]);
            gradeToC.addItem(array1[i]);
            gradeFromC.setSelectedItem("-1");
            gradeToC.setSelectedItem("99");
        }
   } 
 }
 /**
  * Opens the student selector, limited to the current district, school, year and grade selections.
  * Only the text before the first space of the district entry is passed.
  */
 protected void selectButton_actionPerformed() {
        String district = districtC.getSelectedItem().toString();
        district = scUtility.getToken(district," ",0);
        String schfrom = schFromC.getSelectedItem().toString();
        String schto   = schToC.getSelectedItem().toString();
        String year    = setupYearC.getSelectedItem().toString();
        String gdFrom  = gradeFromC.getSelectedItem().toString();
        String gdThru  = gradeToC.getSelectedItem().toString();
        nbrOfStudentsL.setText("");
        // call invoke here
        mssd = miscStuSelDialog.getInstance(setupFrame,
                                                district,
						schfrom,
						schto,
						year, 
						gdFrom, 
						gdThru,
						100, 100);
	 mssd.setVisible(true);
	 // The vector is read once setVisible returns. A null result becomes an empty vector, so the
	 // label shows "(0) student(s) chosen.".
	 sidnoVector =  mssd.sidnoVector;
         if ( sidnoVector == null ) {
            sidnoVector = new Vector();
         }
	 System.out.println("(" +  sidnoVector.size() +") student(s) chosen.");
         nbrOfStudentsL.setText("(" +  sidnoVector.size() +") student(s) chosen.");
 }
 
 /**
  * Rewrites a date field. It passes the trimmed current text to GetADate, formats the chosen value
  * with FormatDate, then reshapes it with MiscFunctions.makeDate. A failure in either step shows
  * an error box and continues with an empty string.
  */
 public void showDate(JTextField datetxt){
  String curDateStr = datetxt.getText();
  if (curDateStr != null){curDateStr = curDateStr.trim();}
  String newDateStr = "";
  try{
    GetADate newDate = new GetADate(curDateStr);
    newDateStr = newDate.UsersInputDate;
  } catch(Exception e) {
      JOptionPane.showMessageDialog(null,e, "Error",
                                                      JOptionPane.ERROR_MESSAGE);
  }     
     
  if (newDateStr == null){newDateStr = "";}
  String formDateStr = "";
  try {
       FormatDate fd = new FormatDate(newDateStr);
       formDateStr = fd.returnFormattedDate;    
  } catch(Exception e) {
     JOptionPane.showMessageDialog(null,e, "Error",JOptionPane.ERROR_MESSAGE);
  }   
  String finDateStr = MiscFunctions.makeDate(formDateStr , "/", 11, 8, 9);
  datetxt.setText(finDateStr);
 }

 /**
  * Restores the five values saveSetup writes. Users whose school is not 700 then have the district
  * and both school lists reduced to their own district and school, which replaces any restored
  * school choice.
  */
 public void loadLastRan() {

   //read in the preferences and check against what is in the
   // database vs combo box
   try {
     //Grab and trim the saved data
     String schF = Preference.getPreference("SchoolF").trim();
     String schT = Preference.getPreference("SchoolT").trim();
     String gradeF = Preference.getPreference("GradeF").trim();
     String gradeT = Preference.getPreference("GradeT").trim();
     String arena = Preference.getPreference("Arena").trim();
     //Set the default values for the combo boxes

     schFromC.setSelectedItem(schF);
     schToC.setSelectedItem(schT);
     gradeFromC.setSelectedItem(gradeF);
     gradeToC.setSelectedItem(gradeT);
     setupArenaC.setSelectedItem(arena);

   } catch (Exception e) {
     System.out.println("Exception");
     System.out.println("problem with reading and setting the preferences, they may need to be set");
     e.printStackTrace();
     schFromC.setSelectedIndex(0);
     schToC.setSelectedIndex(0);
     gradeFromC.setSelectedIndex(0);
     gradeToC.setSelectedIndex(0);
     setupArenaC.setSelectedIndex(0);
   }  
   if (!schoolNumberS.equals("700")) {
        districtC.removeAllItems();
        districtC.addItem(schoolDistrictS);
        districtC.setSelectedItem(schoolDistrictS);
        schFromC.removeAllItems();
        schFromC.addItem(schoolNumberS);
        schFromC.setSelectedItem(schoolNumberS);
        schToC.removeAllItems();
        schToC.addItem(schoolNumberS);
        schToC.setSelectedItem(schoolNumberS);
   
   }

 }

 /**
  * Saves the school, grade and call-type choices under the keys loadLastRan reads back. The
  * district, dates and chosen students are not saved.
  */
 public void saveSetup() {
   //the selections are saved in the database preferences
   try {
     String schF = ((schFromC.getSelectedItem()).toString()).trim();
     Preference.setPreference("SchoolF",schF);
     String schT = ((schToC.getSelectedItem()).toString()).trim();
     Preference.setPreference("SchoolT",schT);
     String gradeF = ((gradeFromC.getSelectedItem()).toString()).trim();
     Preference.setPreference("GradeF",gradeF);
     String gradeT = ((gradeToC.getSelectedItem()).toString()).trim();
     Preference.setPreference("GradeT",gradeT);
     String arena = ((setupArenaC.getSelectedItem()).toString()).trim();
     Preference.setPreference("Arena",arena);
   }
   catch(Exception npe) {
     System.out.println("problem with saving the preferences");
     npe.printStackTrace();
   }
 }
 /**
  * The MouseListener methods below have no effect on the dialog.
  */
 public void mouseClicked(MouseEvent me) {
   me.getSource();
 }

 //various mouse listener events
 public void mouseReleased(MouseEvent ev) {
 }

 public void mousePressed(MouseEvent ev) {
 }

 public void mouseExited(MouseEvent ev) {
 }

 public void mouseEntered(MouseEvent ev) {
 }
 
 /**
  * Creates districtC and loads the grade flags for the user's school and year. It must run before
  * setsetupFrame, which uses both.
  */
 public void getSponsorFile() {
   //load the districts from the sponsor table, then the school's name
   // and offered grades
   querystrSQL = "SELECT DISTINCT spdistrict "
        +"FROM sponsor WHERE spdistrict IS NOT NULL and spyear = '"
        +schoolYear+"' ORDER BY spdistrict";
   try {
        rs = dlink.executeQuery(querystrSQL, false );
        rs.first();
        // districtC is created only after the query succeeds and positions on a row. Its first
        // entries are a blank and "ALL", and "ALL" is preselected; the sponsor districts follow in
        // sorted order.
        districtC = new PAMSComboBox();
        districtC.setEditable(true);
        districtC.addItem(" ");
        districtC.addItem("ALL");
        districtC.setSelectedIndex(1);
        do {
          districtC.addItem(rs.getString("spdistrict"));
        } while(rs.next());

   } catch( SQLException sqle ) {
     // nothing, let it all go by.
   }
   // The school row is found by year, school and district. If several rows match, the last one is
   // used.
   querystrSQL = "select spname, spgrpk, spgrpkse, spgrpkinf, spgr0, spgr1, spgr2, spgr3, spgr4, spgr5, spgr6, spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 from sponsor where spyear = '"+schoolYear+"' and spschool = '"+schoolNumber+"' and spdistrict = '"+schoolDistrict+"'";
   try{
   rs = dlink.executeQuery( querystrSQL, false );
       rs.last();
       // last() returns false when there is no row. The missing school is then reported through
       // err_3 and gotError, and the grade flags keep their empty defaults.
       if (!rs.last()) {
         err_3 = "ERROR: School Year = "+schoolYear+" School Number = "+schoolNumber+" Not In Sponsor Database";
         gotError = true;
       }
       if (rs.last()){
         schoolName = rs.getString("spname");
         preK       = rs.getString("spgrpk");
         preKse     = rs.getString("spgrpkse");
         preKinf    = rs.getString("spgrpkinf");
         gr0        = rs.getString("spgr0");
         gr1        = rs.getString("spgr1");
         gr2        = rs.getString("spgr2");
         gr3        = rs.getString("spgr3");
         gr4        = rs.getString("spgr4");
         gr5        = rs.getString("spgr5");
         gr6        = rs.getString("spgr6");
         gr7        = rs.getString("spgr7");
         gr8        = rs.getString("spgr8");
         gr9        = rs.getString("spgr9");
         gr10       = rs.getString("spgr10");
         gr11       = rs.getString("spgr11");
         gr12       = rs.getString("spgr12");
         // The flag-based grade block in setsetupFrame does not read gr99; it sets gr99 to "Y"
         // there and always adds 99.
         gr99       = "99";
         rs.close();
       }
   }
   catch(SQLException e) {
      System.out.println("6SQL Exception: "+ e );
      err_4 = "7SQL Exception: "+ e ;
      gotError = true;
   }
  
 }

 /**
  * The five combos and the OK and Quit buttons get tips looked up by field code. The call-type
  * combo, district combo and student button get fixed text.
  */
 public void setToolTips() {

   //coded fields tool tips
   //database access method - Create our datatab

   assignToolTip(setupYearC, "genyear");

   assignToolTip(schFromC, "genschfrom");
   assignToolTip(schToC, "genschto");
   assignToolTip(gradeFromC, "gengradefrom");
   assignToolTip(gradeToC, "gengradeto");
   assignToolTip(okayB, "genokaybutton");
   assignToolTip(quitSetupB, "genquit");
   setupArenaC.setToolTipText("Select Type of Call");
   districtC.setToolTipText("Select District");
   singleStudentB.setToolTipText("Check this box to search by a specific student,uncheck to search all students.");
 }

 /**
  * Gives a component the tip stored for a field code, followed by "-" and that code, for example
  * "School year-genyear". The lookup table is fetched on the first call and reused after that. Any
  * missing piece gives "No tip available-" plus the code.
  */
 public void assignToolTip(JComponent ob, String dbField) {
    if (ob == null || dbField == null || master == null) {
      return;
    }  
    if (master.getCodeReader() == null) {
      ob.setToolTipText("No tip available-"+dbField);
      return;
    }
    // A failed fetch leaves datatab null, so the next call tries the fetch again.
    if (datatab == null) {
      try {
         datatab = master.getCodeReader().getDataTabDB();
     } catch (Exception e) {
        JOptionPane.showMessageDialog(null,e, "Error",
                                                          JOptionPane.ERROR_MESSAGE);
        ob.setToolTipText("No tip available-"+dbField);
        return;
      }
   }
   String tip = datatab.getToolTip(dbField);
   if (tip != null) {
     ob.setToolTipText(tip+"-"+dbField);
   }
   else {
     ob.setToolTipText("No tip available-"+dbField);
   }
 }

 public void ErrorBox(String str) {
  System.out.println(str);
 }

  /**
   * Saves the preferences first. It then reads every filter, taking the dates straight from the
   * text fields, and closes the windows scUtility tracks before opening the call review with these
   * values.
   */
  void okayB_actionPerformed(ActionEvent e) {

    //save the setup selections
  saveSetup();
  String year = (String)setupYearC.getSelectedItem();
  String schoolFrom = (String)schFromC.getSelectedItem();
  String schoolTo = (String)schToC.getSelectedItem();
  String gradeFrom = (String)gradeFromC.getSelectedItem();
  String gradeTo = (String)gradeToC.getSelectedItem();
  String stuArena = (String)setupArenaC.getSelectedItem();
  // The district is the full trimmed combo text, while the student selector is passed only the
  // text before the first space.
  String dist = districtC.getSelectedItem().toString().trim();
  String fromDate = this.fromDate.getText();
  String toDate = this.toDate.getText();
  
  scUtility.closeAll();
  new cmJCommCalls(master, dist, year,fromDate, toDate,  schoolFrom, schoolTo, gradeFrom, gradeTo,
 		   stuArena, sidnoVector);
       
 }
 /**
  * Clears the flag, then hides and disposes detBox. detBox must have been created before this is
  * called.
  */
 public void cmdClose_actionPerformed(ActionEvent e) {
 if (cellClickOpen) {
   cellClickOpen = false;
 }
 detBox.setVisible(false);
 detBox.dispose();
 }
 
/**
 * Closing the window disposes every dialog this class owns and stops the timer, through cleanup.
 */
void mainProgram_windowClosing(WindowEvent we) {
   cleanup();
 }

 void mainProgram_windowIconified(WindowEvent we) {
 }

 
 /**
  * Each resource is checked for null first, because showTerms and davTimer may never have been
  * created.
  */
 public void cleanup() {
   if (setupFrame!=null) {
     setupFrame.dispose();
   }
   if (showTerms != null) {
     showTerms.dispose();
   }
   if (errorFrame!=null) {
     errorFrame.dispose();
   }
   if (statusFrame!=null) {
     statusFrame.dispose();
   }
   if (davTimer!=null) {
     davTimer.stoprun();
   }
 }

 /**
  * Returns the box that manualReader builds for the code. The empty box created first is replaced.
  */
 private PAMSComboBox ComboLoader(String code)
 {
  PAMSComboBox tempBox = new PAMSComboBox();
  manualReader boxLoader = new manualReader();
  tempBox = boxLoader.getBox(code);
  return tempBox;

 }

 /**
  * Lists 15 school years as four-digit codes, running from twelve before the current one to two
  * after it. For "2324" the first value is 11, so the list runs 1112 to 2526 and 2324 is selected.
  */
 private PAMSComboBox getYears()
 {
  PAMSComboBox tempBox = new PAMSComboBox();
  GetCurrYear getCurrYear = new GetCurrYear();
  schoolYear = getCurrYear.getDate();
  int lastyr = Integer.parseInt(schoolYear.substring(0,2));
  // The year is shifted by 100 before subtracting 12, so early years wrap around the century.
  // "0506" starts at 93, giving 9394, 9899, 9900, 0001 up to 0708.
  if (lastyr < 12) {lastyr = lastyr+100;}
  lastyr = lastyr-12;
  for (int a=0;a<15;a++) {
    if (lastyr >= 100) {lastyr = lastyr-100;}
    String stuyear = Integer.toString(lastyr);
    int yearLen = stuyear.length();
    // Left-pads to two digits, turning 5 into "05".
    for (int b = yearLen; b<2; b++) {stuyear="0"+stuyear;}
    int nextyr = (lastyr+1);
    if (nextyr >= 100) {nextyr = nextyr-100;}
    String stunyear = Integer.toString(nextyr);
     yearLen = stunyear.length();
    for (int b = yearLen; b<2; b++) {stunyear="0"+stunyear;}
    stuyear = stuyear+stunyear;
    tempBox.addItem(stuyear);
    lastyr++;
  }
  tempBox.setSelectedItem(schoolYear);
  return tempBox;
 }
 
 // loads the call types logged in msintlog
 private PAMSComboBox getArenas()
 { 
	
	 // Lists every call type found in the call log, followed by "ALL", which is preselected. An
	 // empty log or a failed query leaves only "ALL" and sets err_4 and gotError.
	 PAMSComboBox tempBox = new PAMSComboBox();
	 querystrSQL = " select distinct msarena from msintlog ";
	 try {
		 rs = dlink.executeQuery(querystrSQL, false);
		 rs.first();
		 do {
			 tempBox.addItem(rs.getString("msarena"));
		 } while(rs.next());
	 } catch (SQLException e) {
		 System.out.println("6SQL Exception: "+ e );
		 e.printStackTrace();
		 err_4 = "<HTML><center><p>Your District does not have the <br>"+
                             "JCOMM Communication Stack installed.  <br>"+
                             "Please contact Example Vendor for more <br>"+
                             "information @ 1-800-555-0100 <br>"+
                             "or support@vendor.example";
		 gotError = true;
	 }
    tempBox.addItem("ALL");
    tempBox.setSelectedItem("ALL");
  return tempBox;
 }

 /**
  * Trims out spaces from a string
  */
 private String trimData(Object data) {
    // The cast throws ClassCastException for any argument that is not a String. A null becomes an
    // empty string.
    String str = (String)data;
     if (str == null) {
       str = "";
     }
     str = str.trim();
     return str;
 }

 /**
  * A String argument selects this overload instead of the Object one. It returns "" for null and
  * otherwise the trimmed text.
  */
 private String trimData(String str) {
     if (str == null) {
       str = "";
     }
     else {
       str = str.trim();
     }
     return str;
 }
 
 /**
  * Returns the version of the program
  * @return the version string
  */ 
 public String getVersion() {
    // Added to the title of the help box that the constructor shows.
    return  "v03.06.09 ROBIN"; 
 }    
  
}
