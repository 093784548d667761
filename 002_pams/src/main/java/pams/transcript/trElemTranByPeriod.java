/*
 * Shows and prints elementary transcripts one student at a time for a chosen district, school and
 * year, built from the stu0001, grades, switches, stugpa, courses and calendar tables. Pressing OK
 * in the setup dialog copies its selections into District, School, Year, YearFrom and YearTo. It
 * then starts a thread that builds the ordered list of student ids and the report dates and loads
 * the first student. create_tableVector fills the header fields and labels for the student at
 * sidIndex, then create_transcpt places each grade record into either a period grid or a 4x4 grid,
 * and the index advances for Next, Previous and the finders to move. Printing reads these same
 * shared fields, so a student must be loaded through that sequence before Print is used.
 */
package pams.transcript;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.stumaster.stUpdateSiteCodes;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.GetCurrYear;
import pams.misc.PAMSButton;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsUtilities;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.stFindBox;
import javax.swing.SwingConstants;

/**
 * The frame also owns two non-modal dialogs, setupBox for the site and span choices and stuFinder
 * for the letter finder. It keeps nearly all working data in package-private fields, which the
 * build, navigation and print methods read and overwrite in turn.
 */
public class trElemTranByPeriod extends JFrame
{
  /**
   * Shown in the window title through getVersion, both at startup and after grab_schoolname
   * rewrites the title.
   */
  private String VERSION = "06.04.13";
  /**
   * Used only by cmdFind, to report a failure of the student lookup.
   */
  private PamsUtilities pamsu = new PamsUtilities(this);
  private GetCurrYear getMyYear;
  /**
   * jbInit fills these from the local clock. dateCur ends up in yyyy-MM-dd form and feeds the
   * title and create_attendanceSummary.
   */
  GregorianCalendar dateToday;
  String dateYear;
  String dateMonth;
  String dateDay;
  String dateCur;

  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  JButton cmdNext = new JButton();
  JButton cmdPrevious = new JButton();
  JButton cmdFind = new JButton();
  JButton cmdHelp = new JButton();
  JButton cmdTerms = new JButton();
  JButton cmdPrint = new JButton();
  JButton cmdSetup = new JButton();
  JButton cmdQuit = new JButton();
  JPanel jPanel3 = new JPanel();
  JCheckBox chkAllRecords = new JCheckBox();
  JCheckBox chkGrade = new JCheckBox();
  JComboBox jComboGradeFrom = new JComboBox();
  JCheckBox chkHomeroom = new JCheckBox();
  JComboBox jComboHomeroomFrom = new JComboBox();
  JCheckBox chkSingle = new JCheckBox();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  /**
   * Created with modal set to false, so setupBox.show() in the constructor returns at once and the
   * constructor goes on to build the blank grid.
   */
  JDialog setupBox = new JDialog(this, "Elementary Transcripts Setup", false);
  JPanel jPanel4 = new JPanel();
  GridLayout gridLayout1 = new GridLayout();
  JButton cmdOk = new JButton();
  JButton cmdCancel = new JButton();
  JPanel jPanel5 = new JPanel();
  GridLayout gridLayout2 = new GridLayout();
  JLabel jLabel1 = new JLabel();
  JComboBox jComboDistrict = new JComboBox();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JComboBox jComboSchool = new JComboBox();
  JLabel jLabel5 = new JLabel();
  JLabel jLabel6 = new JLabel();
  JLabel jLabel7 = new JLabel();
  JComboBox jComboYear = new JComboBox();
  JLabel jLabel8 = new JLabel();
  JLabel jLabel9 = new JLabel();
  JLabel jLabel10 = new JLabel();
  JComboBox jComboYearFrom2 = new JComboBox();
  JLabel jLabel11 = new JLabel();
  JComboBox jComboYearTo2 = new JComboBox();
  JLabel jLabel12 = new JLabel();
  JCheckBox chkActiveOnly = new JCheckBox();
  JCheckBox chkInactiveOnly = new JCheckBox();
  JCheckBox chkAll = new JCheckBox();
  JLabel jLabel13 = new JLabel();
  JCheckBox chkYear = new JCheckBox();
  JCheckBox chkCourse = new JCheckBox();
  JLabel jLabel14 = new JLabel();
  JLabel jLabel15 = new JLabel();
  JCheckBox chkYes = new JCheckBox();
  JCheckBox chkNo = new JCheckBox();
  JLabel jLabel16 = new JLabel();
  JLabel jLabel17 = new JLabel();
  JCheckBox chkAttnd = new JCheckBox();
  JCheckBox chkDiscipline = new JCheckBox();
  JLabel jLabel18 = new JLabel();
  JLabel jLabel19 = new JLabel();
  JComboBox jComboRptYearFrom = new JComboBox();
  JLabel jLabel20 = new JLabel();
  JComboBox jComboRptYearTo = new JComboBox();
  ButtonGroup buttonGroup2 = new ButtonGroup();
  ButtonGroup buttonGroup3 = new ButtonGroup();
  ButtonGroup buttonGroup4 = new ButtonGroup();
  /**
   * Database link for every query in the class. runQuery prepares its statements on this link's
   * connection, and the district initializer, cmdFind and copySites call it directly.
   */
  private PCLDataLink dlink;

  /**
   * Used only by main. It opens a link from PAMSFrame's connection and never calls jbInit, so the
   * frame it makes has no components, no setup dialog and no permission check. A connection
   * failure is printed and the object is still returned, with dlink left null.
   */
  public trElemTranByPeriod()
  {
    try
    {
      dlink = new PCLDataLink(PAMSFrame.getConnection());
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  Master master;
  boolean hasKP;
  String Permit;
  String schoolNumberS;
  String schoolDistrictS;
  Statement stmt;
  String District;
  String School;
  String Year;
  String schoolName;
  String YearFrom;
  String YearTo;
  /**
   * headers names the columns of the period grid built by create_blank_table, and completeTableV
   * holds its rows. Each row is a Vector indexed by column position.
   */
  Vector headers;
  Vector completeTableV;
  Vector blankValues;
  JTable jTable1;
  /**
   * sidVector holds the trimmed student ids in the order the list query returned them. sidIndex
   * points at the next student create_tableVector will load, so while a student is on screen it is
   * one past that student.
   */
  Vector sidVector;
  int sidIndex = 0;
  PAMSButton cmdC = new PAMSButton("C");
  String disStartDate;
  String startdate;
  String disEndDate;
  String endRptDate;
  /**
   * Set by cmdOk to the thread that runs create_sidVector.
   */
  Thread sidThread = null;
  /**
   * These strings describe the student on screen. create_tableVector sets them and cmdPrint passes
   * them to the print classes, so printing uses whichever student was loaded last.
   */
  String birthdate = "";
  String mfname = "";
  String mmaidname = "";
  String lname = "";
  String fname = "";
  String address = "";
  String city = "";
  String state = "";
  String zip = "";
  String sidno = "";
  String gender = "";
  String ethnic = "";
  String ssn = "";
  String homeroom = "";
  String fullname = "";
  String grade = "";
  /**
   * rowV is the period-grid row that create_transcpt is filling. It is appended to completeTableV
   * when the course or school year changes, and once more after the last record.
   */
  Vector rowV;
  Vector headers2;
  Vector blankValues2;
  Vector completeTableV2;
  JTable jTable2;
  /**
   * Row index found by findLetter. create_table2 shifts jTable2 up by 16 pixels per row of this
   * value and then resets it to zero.
   */
  int pointY = 0;
  Vector row2V;
  String selectedStudent;
  JPanel jPanel6 = new JPanel();
  GridLayout gridLayout3 = new GridLayout();
  JLabel lblBirthDate = new JLabel();
  JLabel lblSsn = new JLabel();
  JLabel lblCityStateZip = new JLabel();
  JLabel lblHomeroom = new JLabel();
  JLabel lblGenderEthnic = new JLabel();
  JLabel lblAddress = new JLabel();
  JLabel lblMotherMaidName = new JLabel();
  JLabel lblSidno = new JLabel();
  JLabel lblStudentName = new JLabel();
  JPanel jPanel7 = new JPanel();
  BorderLayout borderLayout2 = new BorderLayout();
  JScrollPane jScrollPane1 = new JScrollPane();
  JDialog stuFinder = new JDialog(this, "Student Finder Box", false);
  JPanel jPanel8 = new JPanel();
  GridLayout gridLayout4 = new GridLayout();
  PAMSButton cmdA = new PAMSButton("A");
  PAMSButton cmdY = new PAMSButton("Y");
  PAMSButton cmdX = new PAMSButton("X");
  PAMSButton cmdW = new PAMSButton("W");
  PAMSButton cmdV = new PAMSButton("V");
  PAMSButton cmdU = new PAMSButton("U");
  PAMSButton cmdT = new PAMSButton("T");
  PAMSButton cmdS = new PAMSButton("S");
  PAMSButton cmdR = new PAMSButton("R");
  PAMSButton cmdQ = new PAMSButton("Q");
  PAMSButton cmdP = new PAMSButton("P");
  PAMSButton cmdO = new PAMSButton("O");
  PAMSButton cmdN = new PAMSButton("N");
  PAMSButton cmdM = new PAMSButton("M");
  PAMSButton cmdB = new PAMSButton("B");
  PAMSButton cmdL = new PAMSButton("L");
  PAMSButton cmdK = new PAMSButton("K");
  PAMSButton cmdJ = new PAMSButton("J");
  PAMSButton cmdI = new PAMSButton("I");
  PAMSButton cmdH = new PAMSButton("H");
  PAMSButton cmdG = new PAMSButton("G");
  PAMSButton cmdF = new PAMSButton("F");
  PAMSButton cmdZ = new PAMSButton("Z");
  PAMSButton cmdBlank = new PAMSButton("");
  PAMSButton cmdE = new PAMSButton("E");
  PAMSButton cmdD = new PAMSButton("D");
  JPanel jPanel9 = new JPanel();
  BorderLayout borderLayout3 = new BorderLayout();
  JScrollPane jScrollPane2 = new JScrollPane();
  /**
   * Read from switches by seek_gpa and passed to determine_gpa. gpaType picks the family of GPA
   * columns and gpaFinal picks the column within that family.
   */
  String gpaType;
  String gpaFinal;
  /**
   * Built by seek_gpa as a flat list holding a run of values for each enrollment row. It is handed
   * unchanged to the print classes.
   */
  Vector gpaVector;
  String currentDate;
  /**
   * myGrayBox is the attendance summary made by create_attendanceSummary. myGrayBoxVector is its
   * first summary row, or a placeholder of zeros when it has no rows.
   */
  AtPopupGrayBox myGrayBox;
  Vector myGrayBoxVector;
  trPrintElemTranscptByPeriod myET;
  trPrintElemTranscptByPeriod4x4 myET4x4;
  trPrintElemTranscptByPeriod4x4L myET4x4L;
  trPrintAbsHist myAbsHist;
  trPrintDiscp myPrintDiscp;
  String printHomeroom;
  String printGrade;
  Vector headers3;
  Vector blankValues3;
  Vector completeTableV3;
  /**
   * rows4x4 is the 35-slot row being filled for the four-by-four layout. completeTableV3 collects
   * these rows and create_4x4table shows them.
   */
  Vector rows4x4;
  /**
   * Set for each student by determine_schedtype. The values 6, 9 or the text null select the
   * period grid and any other value selects the 4x4 grid; 4 also selects the 4x4L print class.
   */
  String schedType;
  /**
   * Comes from determine_posttype. Any value other than N makes create_transcpt blank the numeric
   * column of each grade pair and keep only the mark.
   */
  String postType;
  String letter;
  String value;
  Vector courseVector;
  Vector groupVector;
  String fathername;
  String phone;
  JLabel lblFather = new JLabel();
  JLabel jLabel21 = new JLabel();
  JLabel lblPhone = new JLabel();
  JLabel jLabel22 = new JLabel();
  JComboBox jComboHomeroomTo = new JComboBox();
  JLabel jLabel23 = new JLabel();
  JComboBox jComboGradeTo = new JComboBox();
  JLabel processLabel;
  /**
   * showProcessingMsg replaces this with a fresh bar each time it runs, so create_transcpt always
   * updates the bar of the dialog currently shown.
   */
  JProgressBar pbar = new JProgressBar();
  JDialog processDialog;
  JPanel processPanel;
  JPanel processPanel2;

//Construct the frame
  public trElemTranByPeriod(Master m)
  {
    // Keeps the Master for the finder box, attendance box and print classes, then builds a new
    // link from its connection. When pk is Y, secadd supplies the permission and the user's
    // district and school. Permission NA shows a denial window and returns before jbInit, so
    // nothing else of the frame is built.
    master = m;
    Master master=this.master;
    dlink= new PCLDataLink(master.getConnection());
    if(m.pk.equalsIgnoreCase("Y")) {
      hasKP=true;
      secadd thisAdd = new secadd(m,"Grades","Elem Transcripts By Period");
      Permit = thisAdd.passType;
      schoolNumberS=thisAdd.schoolNumberS;
      schoolDistrictS=thisAdd.schoolDistrictS;
      if(Permit.equals("NA")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.", "", true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new TrElemTranByPeriodMessWindowListener(this));
        messWindow.setBounds(150,250,500,50);
        messWindow.show();
        return;
      }
    } else {
      // Without that flag the user gets RW and fixed site values. The district value 900 makes the
      // district, school and year initializers query across all districts instead of one.
      Permit="RW";
      schoolNumberS= "700";
      schoolDistrictS="900";
    }
    // District starts as the user's district; cmdOk later replaces it with the trimmed combo
    // selection.
    District=schoolDistrictS;
    try {
      // jbInit builds and shows the frame and fills the combos, then the setup dialog opens for
      // the first choices. completeTableV must exist before create_blank_table runs, because that
      // method checks it for emptiness and adds a blank row so the grid shows its columns before
      // any student is loaded.
      jbInit();
      setupBox.show();
      completeTableV = new Vector();
      create_blank_table();
    } catch(Exception e) {
        e.printStackTrace();
    }
  }

  //Main method
  public static void main(String[] args)
  {
    // Uses the no-argument constructor, so this shows only an empty frame.
    trElemTranByPeriod tran = new trElemTranByPeriod();
    tran.show();
  }

  //Component initialization
  private void jbInit() throws Exception
  {
    // Calendar months are zero-based, hence the +1. Single-digit months and days get a leading
    // zero, so the third month and fifth day give 03 and 05 and dateCur reads yyyy-03-05.
    dateToday=new GregorianCalendar();
    dateYear=String.valueOf(dateToday.get(Calendar.YEAR));
    dateMonth=String.valueOf(dateToday.get(Calendar.MONTH)+1);
    if(dateMonth.length()<2)
        dateMonth="0"+dateMonth;
    dateDay=String.valueOf(dateToday.get(Calendar.DAY_OF_MONTH));
    if(dateDay.length()<2)
        dateDay="0"+dateDay;
    dateCur=dateYear+"-"+dateMonth+"-"+dateDay;
    setTitle("Elementary Transcripts by Period   "+dateCur+"  trElemTranByPeriod "+getVersion()+" SWS");
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Fills the full screen width and all but 35 pixels of its height.
    this.setSize(screenSize.width, screenSize.height-35);
    getContentPane().setBackground(new Color(102, 153, 153));
    jPanel1.setBackground(new Color(102, 153, 153));
    jPanel1.setLayout(borderLayout1);
    jPanel2.setBackground(new Color(250, 251, 206));
    // Each button forwards to a package-private handler below. The handlers share this frame's
    // fields rather than taking arguments.
    cmdNext.setText("Next Record");
    cmdNext.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdNext_actionPerformed(e);
      }
    });
    cmdPrevious.setText("Previous Record");
    cmdPrevious.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdPrevious_actionPerformed(e);
      }
    });
    cmdFind.setText("Find");
    cmdFind.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdFind_actionPerformed(e);
      }
    });
    cmdHelp.setText("Help");
    cmdHelp.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdHelp_actionPerformed(e);
      }
    });
    cmdTerms.setText("Terms");
    cmdTerms.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdTerms_actionPerformed(e);
      }
    });
    cmdPrint.setText("Print");
    cmdPrint.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdPrint_actionPerformed(e);
      }
    });
    cmdSetup.setText("Setup");
    cmdSetup.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdSetup_actionPerformed(e);
      }
    });
    cmdQuit.setText("Quit");
    cmdQuit.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdQuit_actionPerformed(e);
      }
    });
    jPanel3.setBackground(new Color(102, 153, 153));
    chkAllRecords.setText("All");
    chkAllRecords.setBackground(new Color(102, 153, 153));
    chkGrade.setText("Grade");
    chkGrade.setBackground(new Color(102, 153, 153));
    chkHomeroom.setText("Homeroom");
    chkHomeroom.setBackground(new Color(102, 153, 153));
    // chkSingle starts selected, so Print works on the displayed student unless the user picks
    // another scope in buttonGroup1.
    chkSingle.setSelected(true);
    chkSingle.setText("Single Student");
    chkSingle.setBackground(new Color(102, 153, 153));
    setupBox.getContentPane().setBackground(new Color(102, 153, 153));
    jPanel4.setBackground(new Color(102, 153, 153));
    jPanel4.setLayout(gridLayout1);
    gridLayout1.setColumns(2);
    cmdOk.setText("OK");
    cmdOk.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdOk_actionPerformed(e);
      }
    });
    cmdCancel.setText("Cancel");
    cmdCancel.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdCancel_actionPerformed(e);
      }
    });
    jPanel5.setBackground(new Color(102, 153, 153));
    jPanel5.setLayout(gridLayout2);
    // Nine rows of four cells. The adds further down fill them row by row, with unlabeled jLabels
    // acting as spacers.
    gridLayout2.setRows(9);
    gridLayout2.setColumns(4);
    jLabel1.setForeground(new Color(250, 251, 206));
    jLabel1.setText("District");
    jLabel4.setForeground(new Color(250, 251, 206));
    jLabel4.setText("School");
    jLabel7.setForeground(new Color(250, 251, 206));
    jLabel7.setText("Year");
    jLabel10.setForeground(new Color(250, 251, 206));
    jLabel10.setText("Trp Year Span");
    jLabel11.setForeground(new Color(250, 251, 206));
    jLabel11.setText("             To");
    jLabel12.setForeground(new Color(250, 251, 206));
    jLabel12.setText("List:");
    // The status, order and current-year choices below start on Active, Year and No. Each set is
    // made exclusive by a ButtonGroup further down.
    chkActiveOnly.setSelected(true);
    chkActiveOnly.setText("Active stdnts Only");
    chkActiveOnly.setForeground(new Color(250, 251, 206));
    chkActiveOnly.setBackground(new Color(102, 153, 153));
    chkInactiveOnly.setText("Inactive Only");
    chkInactiveOnly.setForeground(new Color(250, 251, 206));
    chkInactiveOnly.setBackground(new Color(102, 153, 153));
    chkAll.setText("All");
    chkAll.setForeground(new Color(250, 251, 206));
    chkAll.setBackground(new Color(102, 153, 153));
    jLabel13.setForeground(new Color(250, 251, 206));
    jLabel13.setText("Trp Order:");
    chkYear.setSelected(true);
    chkYear.setText("Year");
    chkYear.setForeground(new Color(250, 251, 206));
    chkYear.setBackground(new Color(102, 153, 153));
    chkCourse.setText("Course Grp");
    chkCourse.setForeground(new Color(250, 251, 206));
    chkCourse.setBackground(new Color(102, 153, 153));
    jLabel15.setForeground(new Color(250, 251, 206));
    jLabel15.setText("Incld Cur Yr Gd File");
    chkYes.setText("Yes");
    chkYes.setForeground(new Color(250, 251, 206));
    chkYes.setBackground(new Color(102, 153, 153));
    chkNo.setSelected(true);
    chkNo.setText("No");
    chkNo.setForeground(new Color(250, 251, 206));
    chkNo.setBackground(new Color(102, 153, 153));
    jLabel17.setForeground(new Color(250, 251, 206));
    jLabel17.setText("Reports");
    chkAttnd.setText("Absnt History");
    chkAttnd.setForeground(new Color(250, 251, 206));
    chkAttnd.setBackground(new Color(102, 153, 153));
    chkDiscipline.setText("Dscp History");
    chkDiscipline.setForeground(new Color(250, 251, 206));
    chkDiscipline.setBackground(new Color(102, 153, 153));
    jLabel19.setForeground(new Color(250, 251, 206));
    jLabel19.setText("Report Yr Span");
    jLabel20.setForeground(new Color(250, 251, 206));
    jLabel20.setText("             To");
    jPanel6.setBackground(new Color(102, 153, 153));
    jPanel6.setBorder(BorderFactory.createEtchedBorder());
    jPanel6.setLayout(gridLayout3);
    gridLayout3.setRows(4);
    gridLayout3.setColumns(3);
    lblBirthDate.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblBirthDate.setForeground(new Color(250, 251, 206));
    lblBirthDate.setText("Birthdate");
    lblSsn.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblSsn.setForeground(new Color(250, 251, 206));
    lblSsn.setText("SSN");
    lblCityStateZip.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblCityStateZip.setForeground(new Color(250, 251, 206));
    lblCityStateZip.setText("City, State  Zip");
    lblHomeroom.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblHomeroom.setForeground(new Color(250, 251, 206));
    lblHomeroom.setText("Homeroom");
    lblGenderEthnic.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblGenderEthnic.setForeground(new Color(250, 251, 206));
    lblGenderEthnic.setText("Sex:  Ethnic:");
    lblAddress.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblAddress.setForeground(new Color(250, 251, 206));
    lblAddress.setText("Address");
    lblSidno.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblSidno.setForeground(new Color(250, 251, 206));
    lblSidno.setText("Sidno");
    lblStudentName.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblStudentName.setForeground(new Color(250, 251, 206));
    lblStudentName.setText("Student Name");
    lblMotherMaidName.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblMotherMaidName.setForeground(new Color(250, 251, 206));
    lblMotherMaidName.setText("Mother's Maiden Name");
    jPanel7.setBackground(new Color(102, 153, 153));
    jPanel7.setLayout(borderLayout2);
    stuFinder.getContentPane().setBackground(new Color(102, 153, 153));
    jPanel8.setBackground(new Color(102, 153, 153));
    jPanel8.setLayout(gridLayout4);
    gridLayout4.setRows(3);
    gridLayout4.setColumns(9);
    cmdA.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdA.setText("A");
    cmdA.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdA_actionPerformed(e);
      }
    });
    cmdY.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdY.setText("Y");
    cmdY.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdY_actionPerformed(e);
      }
    });
    cmdX.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdX.setText("X");
    cmdX.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdX_actionPerformed(e);
      }
    });
    cmdW.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdW.setText("W");
    cmdW.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdW_actionPerformed(e);
      }
    });
    cmdV.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdV.setText("V");
    cmdV.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdV_actionPerformed(e);
      }
    });
    cmdU.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdU.setText("U");
    cmdU.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdU_actionPerformed(e);
      }
    });
    cmdT.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdT.setText("T");
    cmdT.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdT_actionPerformed(e);
      }
    });
    cmdS.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdS.setText("S");
    cmdS.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdS_actionPerformed(e);
      }
    });
    cmdR.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdR.setText("R");
    cmdR.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdR_actionPerformed(e);
      }
    });
    cmdQ.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdQ.setText("Q");
    cmdQ.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdQ_actionPerformed(e);
      }
    });
    cmdP.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdP.setText("P");
    cmdP.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdP_actionPerformed(e);
      }
    });
    cmdO.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdO.setText("O");
    cmdO.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdO_actionPerformed(e);
      }
    });
    cmdN.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdN.setText("N");
    cmdN.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdN_actionPerformed(e);
      }
    });
    cmdM.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdM.setText("M");
    cmdM.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdM_actionPerformed(e);
      }
    });
    cmdB.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdB.setText("B");
    cmdB.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdB_actionPerformed(e);
      }
    });
    cmdL.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdL.setText("L");
    cmdL.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdL_actionPerformed(e);
      }
    });
    cmdK.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdK.setText("K");
    cmdK.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdK_actionPerformed(e);
      }
    });
    cmdJ.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdJ.setText("J");
    cmdJ.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdJ_actionPerformed(e);
      }
    });
    cmdI.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdI.setText("I");
    cmdI.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdI_actionPerformed(e);
      }
    });
    cmdH.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdH.setText("H");
    cmdH.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdH_actionPerformed(e);
      }
    });
    cmdG.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdG.setText("G");
    cmdG.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdG_actionPerformed(e);
      }
    });
    cmdF.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdF.setText("F");
    cmdF.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdF_actionPerformed(e);
      }
    });
    cmdZ.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdZ.setText("Z");
    cmdZ.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdZ_actionPerformed(e);
      }
    });
    cmdBlank.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdE.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdE.setText("E");
    cmdE.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdE_actionPerformed(e);
      }
    });
    cmdD.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdD.setText("D");
    cmdD.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdD_actionPerformed(e);
      }
    });
    cmdC.setBorder(BorderFactory.createRaisedBevelBorder());
    cmdC.setText("C");
    cmdC.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        cmdC_actionPerformed(e);
      }
    });
    jPanel9.setBackground(new Color(102, 153, 153));
    jPanel9.setLayout(borderLayout3);
    lblFather.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblFather.setForeground(new Color(250, 251, 206));
    lblFather.setText("Father's Name");
    lblPhone.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    lblPhone.setForeground(new Color(250, 251, 206));
    lblPhone.setText("Phone");
    jLabel22.setText("To");
    jLabel23.setText("To");
    // The bottom strip holds the navigation buttons in jPanel2 and the print-scope choices in
    // jPanel3. jPanel6 and jPanel7 are added later, by initialize_jComboYearFrom2.
    this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(cmdSetup, null);
    jPanel2.add(cmdPrevious, null);
    jPanel2.add(cmdNext, null);
    jPanel2.add(cmdFind, null);
    jPanel2.add(cmdHelp, null);
    jPanel2.add(cmdTerms, null);
    jPanel2.add(cmdPrint, null);
    jPanel2.add(cmdQuit, null);
    jPanel1.add(jPanel3, BorderLayout.NORTH);
    jPanel3.add(chkSingle, null);
    jPanel3.add(chkHomeroom, null);
    jPanel3.add(jComboHomeroomFrom, null);
    jPanel3.add(jLabel22, null);
    jPanel3.add(jComboHomeroomTo, null);
    jPanel3.add(chkGrade, null);
    jPanel3.add(jComboGradeFrom, null);
    jPanel3.add(jLabel23, null);
    jPanel3.add(jComboGradeTo, null);
    jPanel3.add(chkAllRecords, null);
    // Grouping makes the four scopes exclusive. cmdPrint tests each one with its own if, so only
    // the selected scope adds work.
    buttonGroup1.add(chkSingle);
    buttonGroup1.add(chkHomeroom);
    buttonGroup1.add(chkGrade);
    buttonGroup1.add(chkAllRecords);
    setupBox.getContentPane().add(jPanel4, BorderLayout.SOUTH);
    jPanel4.add(cmdOk, null);
    jPanel4.add(cmdCancel, null);
    setupBox.getContentPane().add(jPanel5, BorderLayout.CENTER);
    jPanel5.add(jLabel1, null);
    jPanel5.add(jComboDistrict, null);
    jPanel5.add(jLabel2, null);
    jPanel5.add(jLabel3, null);
    jPanel5.add(jLabel4, null);
    jPanel5.add(jComboSchool, null);
    jPanel5.add(jLabel5, null);
    jPanel5.add(jLabel6, null);
    jPanel5.add(jLabel7, null);
    jPanel5.add(jComboYear, null);
    jPanel5.add(jLabel8, null);
    jPanel5.add(jLabel9, null);
    jPanel5.add(jLabel10, null);
    jPanel5.add(jComboYearFrom2, null);
    jPanel5.add(jLabel11, null);
    jPanel5.add(jComboYearTo2, null);
    jPanel5.add(jLabel12, null);
    jPanel5.add(chkActiveOnly, null);
    jPanel5.add(chkInactiveOnly, null);
    jPanel5.add(chkAll, null);
    jPanel5.add(jLabel13, null);
    jPanel5.add(chkYear, null);
    jPanel5.add(chkCourse, null);
    jPanel5.add(jLabel14, null);
    jPanel5.add(jLabel15, null);
    jPanel5.add(chkYes, null);
    jPanel5.add(chkNo, null);
    jPanel5.add(jLabel16, null);
    jPanel5.add(jLabel17, null);
    jPanel5.add(chkAttnd, null);
    jPanel5.add(chkDiscipline, null);
    jPanel5.add(jLabel18, null);
    jPanel5.add(jLabel19, null);
    jPanel5.add(jComboRptYearFrom, null);
    jPanel5.add(jLabel20, null);
    jPanel5.add(jComboRptYearTo, null);
    setupBox.setSize(new Dimension(500, 280));
    // Places the 500 by 280 dialog at the lower right, with its bottom 35 pixels above the bottom
    // of the screen.
    setupBox.setLocation(screenSize.width-500, screenSize.height-315);
    stuFinder.setSize(new Dimension(300, 300));
    buttonGroup2.add(chkActiveOnly);
    buttonGroup2.add(chkInactiveOnly);
    buttonGroup2.add(chkAll);
    buttonGroup3.add(chkYear);
    buttonGroup3.add(chkCourse);
    buttonGroup4.add(chkYes);
    buttonGroup4.add(chkNo);
    // Order matters here. The district, school and year initializers all use schoolDistrictS, and
    // the year initializer also places the student panel and grid panel in the frame.
    initialize_jComboDistrict();
    initialize_jComboSchool();
    initialize_jComboYearFrom2();
    // Makes the current school year code the default of four year combos. A non-editable JComboBox
    // keeps its selection when the item is not in its list. jComboYearFrom2 is not set here and
    // keeps its first entry.
    getMyYear=new GetCurrYear();
    jComboRptYearFrom.setSelectedItem(getMyYear.getDate().toString());
    jComboRptYearTo.setSelectedItem(getMyYear.getDate().toString());
    jComboYear.setSelectedItem(getMyYear.getDate().toString());
    jComboYearTo2.setSelectedItem(getMyYear.getDate().toString());
    jPanel6.add(lblStudentName, null);
    jPanel6.add(lblBirthDate, null);
    jPanel6.add(lblSidno, null);
    jPanel6.add(lblAddress, null);
    jPanel6.add(lblMotherMaidName, null);
    jPanel6.add(lblGenderEthnic, null);
    jPanel6.add(lblCityStateZip, null);
    jPanel6.add(lblFather, null);
    jPanel6.add(lblSsn, null);
    jPanel6.add(jLabel21, null);
    jPanel6.add(lblHomeroom, null);
    jPanel6.add(lblPhone, null);
    jPanel7.add(jScrollPane1, BorderLayout.WEST);
    stuFinder.getContentPane().add(jPanel8, BorderLayout.NORTH);
    jPanel8.add(cmdA, null);
    jPanel8.add(cmdB, null);
    jPanel8.add(cmdC, null);
    jPanel8.add(cmdD, null);
    jPanel8.add(cmdE, null);
    jPanel8.add(cmdF, null);
    jPanel8.add(cmdG, null);
    jPanel8.add(cmdH, null);
    jPanel8.add(cmdI, null);
    jPanel8.add(cmdJ, null);
    jPanel8.add(cmdK, null);
    jPanel8.add(cmdL, null);
    jPanel8.add(cmdM, null);
    jPanel8.add(cmdN, null);
    jPanel8.add(cmdO, null);
    jPanel8.add(cmdP, null);
    jPanel8.add(cmdQ, null);
    jPanel8.add(cmdR, null);
    jPanel8.add(cmdS, null);
    jPanel8.add(cmdT, null);
    jPanel8.add(cmdU, null);
    jPanel8.add(cmdV, null);
    jPanel8.add(cmdW, null);
    jPanel8.add(cmdX, null);
    jPanel8.add(cmdY, null);
    jPanel8.add(cmdZ, null);
    // The blank button fills the last cell of the 3 by 9 grid and has no listener.
    jPanel8.add(cmdBlank, null);
    stuFinder.getContentPane().add(jPanel9, BorderLayout.CENTER);
    jPanel9.add(jScrollPane2, BorderLayout.WEST);
    // Shows the frame at the end of setup; the constructor then goes on to open the setup dialog.
    this.show();
  }

  //Help
  void cmdHelp_actionPerformed(ActionEvent e)
  {
    new ApplicationHelpScreen("helptrElemTranByPeriod");
  }

          /**
           * Any exception from the terms window is ignored.
           */
          void cmdTerms_actionPerformed(ActionEvent e){
                  try{
                        new miscDoTerms();
                } catch(Exception termsEx){}
        }

  public String getVersion()
  {
    return VERSION;
  }

  /**
   * Binds each argument in order to the placeholders, starting at index 1, so callers must pass
   * values in the order of the question marks. The result set is scroll-insensitive because
   * callers move through it with first, last and beforeFirst.
   */
  private ResultSet runQuery(String sql, Object... params) throws SQLException
  {
    PreparedStatement ps = dlink.getConnection().prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
    for (int i = 0; i < params.length; i++)
      ps.setObject(i + 1, params[i]);
    return ps.executeQuery();
  }

  public void initialize_jComboDistrict()
  {
    // A specific district other than 900 is shown on its own. Otherwise every district found in
    // stu0001 is listed.
    if(schoolDistrictS!=null&&schoolDistrictS!=""&&!schoolDistrictS.equals("900"))
      jComboDistrict.addItem(schoolDistrictS);
    else
    {
String  sql = "SELECT DISTINCT stdistrict FROM stu0001 ORDER BY stdistrict";
    try
        {
          ResultSet results = dlink.executeQuery(sql,false);
          while ( results.next() )
          {
            jComboDistrict.addItem(results.getString("stdistrict"));
          }
          results.close();
        }
        catch(SQLException sqle)
        {
          System.err.println(sqle);
        }
      }
   }

  public void initialize_jComboSchool()
  {
    // A specific school is shown on its own only when the school is not 700 and the district is
    // not 900. Otherwise schools are listed, filtered by the user's district unless that district
    // is 900.
    if(schoolNumberS!=null&&schoolNumberS!=""&&!schoolNumberS.equals("700")&&!schoolDistrictS.equals("900"))
      jComboSchool.addItem(schoolNumberS);
    else
    {
      boolean allDistricts = schoolDistrictS.equals("900");
      String districtExp = allDistricts ? "" : " and stdistrict = ? ";
      String sql = "SELECT DISTINCT stschool FROM stu0001 where stschool is not null " + districtExp + " ORDER BY stschool ";
          try
          {
            ResultSet results = allDistricts ? runQuery(sql) : runQuery(sql, schoolDistrictS);
            while ( results.next() )
            {
              jComboSchool.addItem(results.getString("stschool").trim());
              }
              results.close();
          }
          catch(SQLException sqle)
          {
              System.err.println(sqle);
            }
          }
    }

  public void initialize_jComboYearFrom2()
  {
    // A fixed first entry is put ahead of the queried years, in the from-span combo only, so it
    // stays that combo's default.
    jComboYearFrom2.addItem("9091");
    String sql = "";
    if(schoolDistrictS.equals("900"))
    {
      sql = "SELECT DISTINCT styear FROM stu0001 ORDER BY styear";
    }
    else
    {
      sql = "SELECT DISTINCT styear FROM stu0001 where stdistrict = ? ORDER BY styear";
    }
    try
          {
            // The same district rule as for the school combo decides whether the district
            // parameter is bound.
            ResultSet results = schoolDistrictS.equals("900") ? runQuery(sql) : runQuery(sql, schoolDistrictS);
            while ( results.next() )
            {
              // Each distinct year fills five combos at once, so all the year pickers offer the
              // same list.
              jComboYear.addItem(results.getString("styear"));
              jComboYearFrom2.addItem(results.getString("styear"));
              jComboYearTo2.addItem(results.getString("styear"));
              jComboRptYearFrom.addItem(results.getString("styear"));
              jComboRptYearTo.addItem(results.getString("styear"));
            }
            results.close();
          }
          catch(SQLException sqle)
          {
            System.err.println(sqle);
          }
        // The student header panel and the grid panel are added to the frame here, not in jbInit's
        // layout block.
        this.getContentPane().add(jPanel6,  BorderLayout.NORTH);
        this.getContentPane().add(jPanel7,  BorderLayout.CENTER);
    }

  public void initialize_jComboHomeroomFrom()
  {
    // Cleared first so that each OK shows only the homerooms of the newly chosen site and year.
    // The same list fills both ends of the range.
    jComboHomeroomFrom.removeAllItems();
    jComboHomeroomTo.removeAllItems();
    String sql="";
    sql ="select distinct sthomeroom from stu0001 where stdistrict = ? and stschool = ? and styear = ?";

    try
    {
      // Relies on District, School and Year, which cmdOk sets just before calling this.
      ResultSet rs = runQuery(sql, District, School, Year);
      while( rs.next() )
      {
        jComboHomeroomFrom.addItem(rs.getString("sthomeroom"));
        jComboHomeroomTo.addItem(rs.getString("sthomeroom"));
      }
      rs.close();
    }
    catch(SQLException sqle)
    {
      System.out.println("initialize_jComboHomeroom " + sqle);
    }
  }

  public void initialize_jComboGradeFrom()
  {
    // Fills both ends of the grade print range with the grades found in stu0001 for the chosen
    // site and year.
    String sql = "select distinct stgrade from stu0001 where stdistrict = ? and stschool = ? and styear = ?";
    try
    {
      ResultSet rs = runQuery(sql, District, School, Year);
    while(rs.next() )
    {
      jComboGradeFrom.addItem(rs.getString("stgrade"));
      jComboGradeTo.addItem(rs.getString("stgrade"));
    }
      rs.close();
    }
    catch(SQLException sqle)
    {
      System.out.println("initialize_jComboGrade " + sqle);
    }
  }

  //Quit
  void cmdQuit_actionPerformed(ActionEvent e)
  {
    this.dispose();
  }

  //Cancel
  void cmdCancel_actionPerformed(ActionEvent e)
  {
    // Hides the dialog without reading its controls, so the earlier District, School and Year stay
    // in force.
    setupBox.hide();
  }

  public void grab_schoolname()
  {
    // If several rows match, the last one read wins. If none match, schoolName keeps its earlier
    // value and the title shows that value.
    String sql = "select distinct spname from sponsor where spdistrict = ? and spschool = ? and spyear = ?";
    try
    {
      ResultSet results = runQuery(sql, District, School, Year);
      while(results.next())
      {
        schoolName=results.getString("spname");
      }
      results.close();
    }
    catch(SQLException sqle)
    {
      System.err.println(sqle);
    }
    setTitle("Elementary Transcripts by Period  Site: "+schoolName+"  Date: "+dateCur+" trElemTranByPeriod "+getVersion()+" SWS");
  }

  //Ok
  void cmdOk_actionPerformed(ActionEvent e)
  {

    // String.valueOf turns a null selection into the text null, which then reaches every query as
    // that literal.
    District = String.valueOf(jComboDistrict.getSelectedItem()).trim();
    School =String.valueOf(jComboSchool.getSelectedItem()).trim();
    Year=String.valueOf(jComboYear.getSelectedItem()).trim();
    YearFrom=String.valueOf(jComboYearFrom2.getSelectedItem()).trim();
    YearTo=String.valueOf(jComboYearTo2.getSelectedItem()).trim();
    // copySites runs first, then the range combos and the site name are loaded for the new choice,
    // all on the event thread.
    copySites();
    initialize_jComboHomeroomFrom();
    initialize_jComboGradeFrom();
    grab_schoolname();
    setupBox.hide();
    // Only create_sidVector runs on a separate thread. It builds the student list and loads the
    // first student, so the setup dialog closes before that work starts.
    sidThread = new Thread(){
     @Override
    public void run(){
      create_sidVector();
    }
  };
  sidThread.start();
  }

  //Setup
  void cmdSetup_actionPerformed(ActionEvent e)
  {
    // Shows the same dialog with its last selections; pressing OK reloads everything from them.
    setupBox.show();
  }

  /**
   * Builds the period grid from completeTableV with 29 columns. They hold teacher, course and
   * school, then numeric and alpha pairs for periods 1 to 6, two exams, two semesters and the
   * final, then year, H, G and S.
   */
  void create_blank_table()
  {
    headers = new Vector();
    headers.addElement("Teacher");
    headers.addElement("Course");
    headers.addElement("Sch");
    headers.addElement("P1n");
    headers.addElement("P1a");
    headers.addElement("P2n");
    headers.addElement("P2a");
    headers.addElement("P3n");
    headers.addElement("P3a");
    headers.addElement("P4n");
    headers.addElement("P4a");
    headers.addElement("P5n");
    headers.addElement("P5a");
    headers.addElement("P6n");
    headers.addElement("P6a");
    headers.addElement("E1n");
    headers.addElement("E1a");
    headers.addElement("E2n");
    headers.addElement("E2a");
    headers.addElement("S1n");
    headers.addElement("S1a");
    headers.addElement("S2n");
    headers.addElement("S2a");
    headers.addElement("Final n");
    headers.addElement("Final a");
    headers.addElement("Year");
    headers.addElement("H");
    headers.addElement("G");
    headers.addElement("S");
    blankValues = new Vector();
    for(int i=0;i<28;i++)
    {
      try
      {
        blankValues.addElement("");
      }
      catch(Exception io)
      {
        System.out.println("blankValues "+ io);
        System.err.println(io);
      }
    }

    // When no rows are loaded, one blank row is added so the table still shows its columns.
    if ( completeTableV.isEmpty() )
    {
      completeTableV.addElement(blankValues);
    }
    TableModel model = new DefaultTableModel(completeTableV, headers);
    // TableSorter wraps the model and sorts the rows when a header is clicked.
    TableSorter sorter = new TableSorter(model);

    jTable1 = new JTable(sorter);
    sorter.addMouseListenerToHeaderInTable(jTable1);
    jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    jTable1.setPreferredScrollableViewportSize(new Dimension(800,400));
    // Adding to the viewport replaces the previous table, so each rebuild swaps in a new JTable.
    jScrollPane1.getViewport().add(jTable1, BorderLayout.CENTER);
    Color blueColor = new Color(204, 255, 255);
    Color yellowColor = new Color(250, 251, 206);
    Color white = new Color(255, 255, 255);

    TableColumn column = null;
    // Must match the number of columns, because getColumn(y) is called for every index below this
    // count.
    int colcount=29;

    DefaultTableCellRenderer render[] = new DefaultTableCellRenderer [colcount];
    // Text columns are yellow and the grade pairs alternate blue and white, so each period reads
    // as one block. The year column is yellow again.
    Color color[] = {yellowColor, yellowColor, yellowColor, blueColor, blueColor, white, white, blueColor, blueColor, white, white, blueColor, blueColor, white, white, blueColor, blueColor, white, white, blueColor, blueColor, white, white, blueColor, blueColor, yellowColor,white,white,white};
    for (int y=0; y<colcount; y++)
    {
      column = jTable1.getColumnModel().getColumn(y);
      render[y] = new DefaultTableCellRenderer();
      render[y].setBackground(color[y]);
      column.setCellRenderer(render[y]);
    }

    // Teacher and course get 120 pixels, the year 40 and every other column 30. Each width is
    // fixed by setting equal minimum and maximum.
    for(int i=0;i<colcount;i++)
    {
      column = jTable1.getColumnModel().getColumn(i);
      if(i==0)
      {
        column.setMinWidth(120);
        column.setMaxWidth(120);
        render[0].setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
      }
      if(i==1)
      {
        column.setMinWidth(120);
        column.setMaxWidth(120);
      }
      if(i==2)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==3)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==4)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==5)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==6)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==7)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==8)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==9)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==10)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==11)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==12)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==13)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==14)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==15)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==16)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==17)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==18)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==19)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==20)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==21)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==22)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==23)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==24)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==25)
      {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if(i==26)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==27)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==28)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
    }
    // Cells can be selected, but the listener below only reads the selection.
    jTable1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    jTable1.setCellSelectionEnabled(true);
    ListSelectionModel rowSM = jTable1.getSelectionModel();
    rowSM.addListSelectionListener(new ListSelectionListener()
    {
      @Override
      public void valueChanged(ListSelectionEvent e)
      {
        if (e.getValueIsAdjusting()) return;
        ListSelectionModel lsm =(ListSelectionModel)e.getSource();
        if (lsm.isSelectionEmpty())
        {
        }
        else
        {
          int selectedRow = lsm.getMinSelectionIndex();
          int selectedColumn = jTable1.getSelectedColumn();
          int selectedRow2 = jTable1.getSelectedRow();
        }
      }
    });
  }


  /**
   * Rebuilds the student list for the chosen status, resolves the report start and end dates from
   * the calendar table, reads the post type, then loads the first student. It runs on the thread
   * started by cmdOk.
   */
  public void create_sidVector()
  {
    sidVector = new Vector();
    sidIndex=0;
    String sql = "";
    // Active means no leave date in the year. Inactive means a leave date in the chosen year or
    // any later one, because that query uses styear >= ?. All takes every row of the year. Each
    // query binds District, School and Year in that order.
    if(chkActiveOnly.isSelected())
      sql = "select distinct stsidno, stlname, stfname from stu0001 where stdistrict = ? and stschool = ? and styear = ? and stldate is null order by stlname, stfname";
    if(chkInactiveOnly.isSelected())
      sql = "select distinct stsidno, stlname, stfname from stu0001 where stdistrict = ? and stschool = ? and styear >= ? and stldate is not null order by stlname, stfname";
    if(chkAll.isSelected())
      sql = "select distinct stsidno, stlname, stfname from stu0001 where stdistrict = ? and stschool = ? and styear = ?"+" order by stlname, stfname";
    try
    {
      ResultSet rs = runQuery(sql, District, School, Year);
      while ( rs.next() )
      {
        sidVector.addElement(rs.getString("stsidno").trim());
      }
      rs.close();
    }
    catch(SQLException sqle)
    {
            	System.out.println("create_sidVector " + sqle);
    }



    // Start of the report span. It uses the type 10 calendar row of the report-from year at this
    // school, and the last matching row wins.
    sql = "select clstart from calendar where clyear = ? and cldistrict = ? and clschool = ? and cltype ='10'";

    try
    {
      ResultSet rs = runQuery(sql, jComboRptYearFrom.getSelectedItem().toString().trim(), District, School);
      if(rs.first())
      {
        rs.last();
        disStartDate = String.valueOf(rs.getString("clstart")).trim();

        startdate = String.valueOf(rs.getString("clstart")).trim();
        // Characters 5-7, 8-10 and 0-4 of a yyyy-MM-dd value give the MM/dd/yyyy form.
        // disStartDate keeps the raw form for the discipline report.
        startdate = startdate.substring(5, 7)+"/"+startdate.substring(8, 10)+"/"+startdate.substring(0, 4);
        rs.close();
      }

      else
      {
        // No row was found for the school, so the district-level row with school 700 is tried
        // instead.
        sql = "select clstart from calendar where clyear = ? and cldistrict = ? and clschool ='700' and cltype ='10'";
        try
        {
          ResultSet rs2 = runQuery(sql, jComboRptYearFrom.getSelectedItem().toString().trim(), District);
          if(rs2.first())
          {
            rs2.last();
            disStartDate = String.valueOf(rs2.getString("clstart")).trim();
            // A null value from the calendar becomes a fixed default start date for the discipline
            // span.
            if(disStartDate.equals("null"))
            {
              disStartDate="1990-08-01";
            }
            startdate = String.valueOf(rs2.getString("clstart")).trim();
            startdate = startdate.substring(5, 7)+"/"+startdate.substring(8, 10)+"/"+startdate.substring(0, 4);
          }
          rs2.close();
        }
        catch(SQLException sqle)
        {
                        System.out.println(sqle);
        }
      }
    }

    catch(SQLException sqle)
    {
            	System.out.println("current year calendar " + sqle);
    }



    // End of the report span, taken the same way from the report-to year, with the same
    // school-then-700 fallback.
    sql = "select clend from calendar where clyear = ? and cldistrict = ? and clschool = ? and cltype ='10'";

    try
    {
      ResultSet rs = runQuery(sql, jComboRptYearTo.getSelectedItem().toString().trim(), District, School);
      if(rs.first())
      {
        rs.last();
        disEndDate = String.valueOf(rs.getString("clend")).trim();

        endRptDate = String.valueOf(rs.getString("clend")).trim();
        endRptDate = endRptDate.substring(5, 7)+"/"+endRptDate.substring(8, 10)+"/"+endRptDate.substring(0, 4);
      }

      else
      {
        sql = "select clend from calendar where clyear = ? and cldistrict = ? and clschool ='700' and cltype ='10'";
        try
        {
          ResultSet rs2 = runQuery(sql, jComboRptYearTo.getSelectedItem().toString().trim(), District);
          // The fallback moves to the last row without checking that one exists. Any SQLException
          // is printed and the end dates keep their earlier values.
          rs2.last();
          disEndDate = String.valueOf(rs2.getString("clend")).trim();
          endRptDate = String.valueOf(rs2.getString("clend")).trim();
          endRptDate = endRptDate.substring(5, 7)+"/"+endRptDate.substring(8, 10)+"/"+endRptDate.substring(0, 4);
        }
        catch(SQLException sqle)
        {
          System.out.println(sqle);
        }
      }
    }
    catch(SQLException sqle)
    {
            	System.out.println("endRptDate " + sqle);
    }
    // When no calendar row supplied a start, both start fields get the same fixed default.
    if(startdate==null)
      startdate="1990-08-01";
    if(disStartDate==null)
      disStartDate="1990-08-01";
    // postType must be set before create_tableVector, because create_transcpt reads it for every
    // grade record.
    postType =determine_posttype();
    create_tableVector();
  }



  public void create_tableVector()
  {
    // Loads the student at sidIndex into the header labels and fields, builds that student's
    // transcript, then advances sidIndex by one. With an empty list it returns and changes
    // nothing.
    int sidLength = sidVector.size();
    if( sidLength == 0 )
      return;

    // Keeps the index inside the list. A value that reached the end is moved back to the last
    // student.
    if( sidIndex<0 )
      sidIndex=0;
    else if ( sidIndex == sidLength )
      sidIndex= sidLength-1;

    completeTableV = new Vector();
    // Ordered by entry date and then leave date, both descending, so rs.first() picks the
    // student's most recent enrollment in the chosen year.
    String sql = "select stbirthdate, stmfname, stmlname, stmmaidname, stlname, stfname, staddress1, stcity, ststate, stzip, stsidno, stgrade, stgender, stethnic, stssn, sthomeroom, stffname, stflname, sthphone, sthphone1 from stu0001 where  stdistrict = ? and stschool = ? and styear = ? and stsidno = ? ORDER BY STEDATE DESC, STLDATE DESC";

    try
    {
      ResultSet rs = runQuery(sql, District, School, Year, sidVector.elementAt(sidIndex));
      rs.first();

      // A 10-character yyyy-MM-dd birthdate becomes MM-dd-yyyy. Any other length is shown as
      // stored.
      birthdate = String.valueOf(rs.getString("stbirthdate")).trim();
      if(birthdate.equals("null"))
        birthdate="";
      if(birthdate.length()==10)
        birthdate = birthdate.substring(5, 7)+"-"+birthdate.substring(8, 10)+"-"+birthdate.substring(0, 4);

      mfname = String.valueOf(rs.getString("stmfname")).trim();
      if(mfname.equals("null"))
        mfname="";

      // When no maiden name is stored, the mother's last name is shown instead.
      mmaidname = String.valueOf(rs.getString("stmmaidname")).trim();
      if(mmaidname.equals("null") || mmaidname.equals(""))
      {
        mmaidname = String.valueOf(rs.getString("stmlname")).trim();
        if(mmaidname.equals("null"))
          mmaidname="";
      }

      lname = String.valueOf(rs.getString("stlname")).trim();
      fname = String.valueOf(rs.getString("stfname")).trim();
      fullname = fname +" "+lname;

      address = String.valueOf(rs.getString("staddress1")).trim();

      city = String.valueOf(rs.getString("stcity")).trim();

      state = String.valueOf(rs.getString("ststate")).trim();
      // A missing state is shown as LA.
      if(state.equals("null"))
        state="LA";

      zip = String.valueOf(rs.getString("stzip")).trim();

      sidno =  String.valueOf(rs.getString("stsidno")).trim();

      gender = String.valueOf(rs.getString("stgender")).trim();

      grade = String.valueOf(rs.getString("stgrade")).trim();

      ethnic = String.valueOf(rs.getString("stethnic")).trim();
      // Codes 0 to 4 are replaced with words; any other code is shown as stored.
      if (ethnic.equals("0"))
        ethnic = "White";
      if (ethnic.equals("1"))
        ethnic = "Black";
      if (ethnic.equals("2"))
        ethnic = "Hispanic";
      if (ethnic.equals("3"))
        ethnic = "Asian";
      if (ethnic.equals("4"))
        ethnic = "Nat. Amer";

      ssn = String.valueOf(rs.getString("stssn")).trim();

      homeroom = String.valueOf(rs.getString("sthomeroom")).trim();

      // The father's first and last names are joined with one space, with each null part made
      // blank first.
      fathername = String.valueOf(rs.getString("stffname")).trim();
      if(fathername.equals("null"))
        fathername="";

      String flname = String.valueOf(rs.getString("stflname")).trim();
      if(flname.equals("null"))
        flname = "";

      fathername = fathername + " " + flname;

      if(fathername.equals("null") || fathername.equals(""))
        fathername = " ";

      // The area code goes in parentheses and the seven-digit number is split 3 and 4 with a dash.
      // For example, sthphone 555 and sthphone1 5551234 give (555) 555-1234.
      phone = String.valueOf(rs.getString("sthphone")).trim();
      if(phone.equals("null"))
        phone = "   ";

      phone = "("+phone+")";

      String phoneformat = String.valueOf(rs.getString("sthphone1")).trim();
      // Values shorter than seven characters, and a null, become seven spaces so the substrings
      // below cannot run past the end. The number part then prints as a lone dash.
      if(phoneformat.length()<7)
        phoneformat="       ";
      if(phoneformat.equals("null"))
        phoneformat="       ";

      phone = phone + " " + phoneformat.substring(0, 3).trim()+"-"+ phoneformat.substring(3, 7).trim();

      lblBirthDate.setText("Birthdate: "+birthdate);
      lblMotherMaidName.setText("Mother's Maiden Name "+mfname+" "+mmaidname);
      lblStudentName.setText(lname+", "+fname);
      lblAddress.setText(address);
      lblCityStateZip.setText(city+", "+state+"  "+zip);
      lblSidno.setText("Sidno:  "+sidno);
      lblGenderEthnic.setText("Sex:  "+gender+"  "+ "Ethnic:  "+ethnic);
      lblSsn.setText("SSN:  "+ssn);
      lblHomeroom.setText("Homeroom:  "+homeroom);
      lblFather.setText("Father's Name: "+fathername);
      lblPhone.setText("Phone: "+phone);

      rs.close();
    }
    catch(SQLException sqle)
    {
            	System.out.println("create_tableVector " + sqle);
      sidno = String.valueOf(sidVector.elementAt(sidIndex)).trim();
      for (java.awt.Component c : jPanel6.getComponents()) ((JLabel) c).setText("");
      lblSidno.setText("Sidno:  "+sidno);
    }

    // The schedule type depends on this student's grade, so the layout can change from one student
    // to the next.
    schedType = determine_schedtype(grade);

    // create_transcpt reads sidVector.elementAt(sidIndex), so the increment must come after it.
    // For example, with index 3 on screen sidIndex is 4, so Next loads 4, while Previous subtracts
    // 2 and loads 2.
    create_transcpt();
    sidIndex++;
  }


  /**
   * Reads every grade record of the current student within the year span and builds two row sets
   * at once. completeTableV is for the period grid and completeTableV3 for the 4x4 grid, each with
   * one row per course within a school year. It then loads GPA and attendance data and shows
   * whichever grid the schedule type selects.
   */
  public void create_transcpt()
  {
    // The progress dialog must exist before its label and bar are used below. It is disposed after
    // the record loop.
    showProcessingMsg();
    processLabel.setText(" Retrieving Transcript Records ");
    processPanel2.repaint();
    String gschyear="";
    String gschool="";
    String gteacher="";
    String ggrade="";
    String gcorlocal="";
    String cogroup="";
    String grecperiod="";
    String gtotgp="";
    String gmark="";
    String grectype="";
    String ggpny="";
    String gperiod="";
    String gcode="";

    // The first row starts as 35 blanks, wider than the 29-column grid, so every index written
    // below exists.
    rowV = new Vector();
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");
    rowV.addElement(" ");

    completeTableV = new Vector();
    String coursename ="";
    String yeardivider ="";
    rows4x4  = new Vector();
    // setSize fills the 4x4 row with 35 nulls so setElementAt can write to any slot.
    rows4x4.setSize(35);
    completeTableV3 = new Vector();

    String sql = "";
    // This first query only seeds coursename and yeardivider from the first record, so that record
    // does not count as a change of course or year. The computed value column subtracts 100 when
    // the number read from the start of the year code is above 50. As a result, a code starting 98
    // (value -2) sorts before one starting 03 (value 3).
    sql = "select distinct case when to_number(substr(btrim(g.grschyear),1,3),'99') >50 then to_number(substr(btrim(g.grschyear),1,3),'99')-100 else to_number(substr(btrim(g.grschyear),1,3),'99') end as value, g.grschyear, g.grteacher, g.grgrade, g.grcorlocal, g.grrecperiod, g.grtotgp, g.grmark, g.grrectype, g.grgpny, g.grperiod, g.grcorcode, g.grschool from grades g where grdistrict = ? and g.grschyear in ("+getYearRange()+") and grsidno = ? order by value, grschyear, grcorlocal, grrectype desc, grrecperiod, g.grschool";
    try
    {
      ResultSet rs = runQuery(sql, District, sidVector.elementAt(sidIndex));
      if (rs.first())
      {
           rs.first();

        coursename = String.valueOf(rs.getString("grcorlocal")).trim();
        if(coursename.equals("null"))
          coursename = "NA";
        yeardivider = String.valueOf(rs.getString("grschyear")).trim();
        rs.close();
      }
    }
    catch(SQLException sqle)
    {
      System.out.println("coursename sql " + sqle);
    }

    // Same query as above, except that school is not among the sort keys. This is the query whose
    // rows are placed in the grids.
    sql = "select distinct case when to_number(substr(btrim(g.grschyear),1,3),'99') >50 then to_number(substr(btrim(g.grschyear),1,3),'99')-100 else to_number(substr(btrim(g.grschyear),1,3),'99') end as value, g.grschyear, g.grteacher, g.grgrade, g.grcorlocal, g.grrecperiod, g.grtotgp, g.grmark, g.grrectype, g.grgpny, g.grperiod, g.grcorcode, g.grschool from grades g where grdistrict = ? and g.grschyear in ("+getYearRange()+") and grsidno = ? order by value, grschyear, grcorlocal, grrectype desc, grrecperiod";

    try
    {
      ResultSet rs = runQuery(sql, District, sidVector.elementAt(sidIndex));
      // Moving to the last row gives the record count for the bar, and beforeFirst rewinds so the
      // loop sees every row.
      rs.last();
      int rows = rs.getRow();
      pbar.setMaximum(rows);
      int procCounter=0;
      rs.beforeFirst();
      while(rs.next() )
      {
            // Painting the panel directly redraws the progress while this loop keeps the thread
            // busy.
            processLabel.setText(" Processing record "+procCounter+" of "+rows);
            processPanel2.repaint();
            pbar.setValue(procCounter);
            processPanel.paint(processPanel.getGraphics());
            pbar.setStringPainted(true);
            procCounter++;

        // gschool is null-checked directly. The other columns go through String.valueOf, which
        // gives the text null for a null value, and that text is then replaced with an empty
        // string.
        gschool=rs.getString("grschool");
        if(gschool==null)
          gschool="";
        gschool = String.valueOf(gschool.trim());

        gschyear = String.valueOf(rs.getString("grschyear")).trim();
        if(gschyear.equals("null"))
          gschyear = "";

        gteacher = String.valueOf(rs.getString("grteacher")).trim();
        if(gteacher.equals("null"))
          gteacher = "";

        ggrade = String.valueOf(rs.getString("grgrade")).trim();
        if(ggrade.equals("null"))
          ggrade = "";

        gcorlocal = String.valueOf(rs.getString("grcorlocal")).trim();
        if(gcorlocal.equals("null"))
          gcorlocal = "";

        // The course group is looked up once per record, and determine_courseGroup reads the
        // site's whole course list each time.
        cogroup = determine_courseGroup(gcorlocal);

        grecperiod =String.valueOf(rs.getString("grrecperiod")).trim();
        if(grecperiod.equals("null"))
          grecperiod = "";

        gtotgp = String.valueOf(rs.getString("grtotgp")).trim();
        if(gtotgp.equals("null"))
          gtotgp = "";
        // Numeric grades are cut to four characters, so 93.456 is shown as 93.4.
        if(gtotgp.length()>4)
          gtotgp=gtotgp.substring(0,4);

        gmark =  String.valueOf(rs.getString("grmark")).trim();
        // Only the first letter of the mark is kept, upper-cased, so b+ shows as B.
        gmark=gmark.toUpperCase();
        if(gmark.length()>1)
            gmark=gmark.substring(0,1);
        if(gmark.equals("null"))
          gmark = "";

        grectype = String.valueOf(rs.getString("grrectype")).trim();
        if(grectype.equals("null"))
          grectype = "";

        ggpny = String.valueOf(rs.getString("grgpny")).trim();
        if(ggpny.equals("null"))
          ggpny = "";

        gperiod = String.valueOf(rs.getString("grperiod")).trim();
        if(gperiod.equals("null"))
          gperiod = "";

        gcode = String.valueOf(rs.getString("grcorcode")).trim();
        if(gcode.equals("null"))
          gcode = "";

        // A new school year closes the current rows. The 4x4 row is padded to 35 slots and queued,
        // the period row is padded to at least 29 and queued, and yeardivider moves to the new
        // year. The new period row here is empty, so if the course also differs, the block below
        // queues these empty vectors too, between the two years.
        if(! yeardivider.equals(gschyear))
        {
          for(int i=rows4x4.size();i<35;i++)
          {
            rows4x4.addElement(" ");
          }
          completeTableV3.addElement(rows4x4);
          rows4x4 = new Vector();

          for(int i=rowV.size();i<29;i++)
          {
            rowV.addElement(" ");
          }

          // For schedule type 9 the period row is compacted before it is queued. The values at
          // indices 9 to 12 (periods 4 and 5) move two columns left into 7 to 10, the period 5
          // columns are cleared, and index 6 is kept but trimmed. Values that print as null become
          // blanks.
          if(schedType.equals("9") && rowV.size()>0)
          {
            String element8 = rowV.elementAt(6).toString().trim();
            if(element8.equals("null"))
              element8=" ";
            rowV.setElementAt(element8, 6);

            String element9 = rowV.elementAt(9).toString().trim();
            if(element9.equals("null"))
              element9=" ";
            rowV.setElementAt(element9, 7);

            String element10 = rowV.elementAt(10).toString().trim();
            if(element10.equals("null"))
              element10=" ";
            rowV.setElementAt(element10, 8);

            String element11 = rowV.elementAt(11).toString().trim();
            if(element11.equals("null"))
              element11=" ";
            rowV.setElementAt(element11, 9);

            String element12 = rowV.elementAt(12).toString().trim();
            if(element12.equals("null"))
              element12=" ";
            rowV.setElementAt(element12, 10);

            rowV.setElementAt(" ", 11);
            rowV.setElementAt(" ", 12);
          }
          //add rowV to completeTableV
          completeTableV.addElement(rowV);
          //clear rowV
          rowV = new Vector();
          yeardivider=gschyear;
        }

        // A new course closes the current rows the same way, but without padding. It then starts a
        // 35-blank period row and a 35-slot 4x4 row for the new course.
        if(! coursename.equals(gcorlocal.toString()))
        {
          rows4x4.ensureCapacity(35);
          if(schedType.equals("9") && rowV.size()>0)
          {
            String element8 = rowV.elementAt(6).toString().trim();
            if(element8.equals("null"))
              element8=" ";
            rowV.setElementAt(element8, 6);

            String element9 = rowV.elementAt(9).toString().trim();
            if(element9.equals("null"))
              element9=" ";
            rowV.setElementAt(element9, 7);

            String element10 = rowV.elementAt(10).toString().trim();
            if(element10.equals("null"))
              element10=" ";
            rowV.setElementAt(element10, 8);

            String element11 = rowV.elementAt(11).toString().trim();
            if(element11.equals("null"))
              element11=" ";
            rowV.setElementAt(element11, 9);

            String element12 = rowV.elementAt(12).toString().trim();
            if(element12.equals("null"))
              element12=" ";
            rowV.setElementAt(element12, 10);

            rowV.setElementAt(" ", 11);
            rowV.setElementAt(" ", 12);
          }

          completeTableV3.addElement(rows4x4);
          completeTableV.addElement(rowV);

          rows4x4 = new Vector();
          rowV = new Vector();
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");
          rowV.addElement(" ");


          rows4x4.setSize(35);
          coursename = gcorlocal;
        }

        // Covers the case where a year change just left an empty vector and the course stayed the
        // same.
        if(rows4x4.size()==0)
          rows4x4.setSize(35);

        if(rowV.size()==0)
          rowV.setSize(35);

        // Teacher, course and school sit in columns 0 to 2 of both layouts. The course group goes
        // to column 27 of the period grid and column 33 of the 4x4 grid, both headed G.
        rows4x4.setElementAt(gteacher, 0);
        rowV.setElementAt(gteacher, 0);

        rows4x4.setElementAt(gcorlocal, 1);
        rowV.setElementAt(gcorlocal, 1);

        rows4x4.setElementAt(gschool, 2);
        rowV.setElementAt(gschool, 2);

        rowV.setElementAt(cogroup, 27);
        rows4x4.setElementAt(cogroup, 33);

        // Period records fill pairs in the period grid: period n writes its number at 2n+1 and its
        // mark at 2n+2, so period 3 uses 7 and 8. In the 4x4 row, periods 1 and 2 use slots 3 to 6
        // and periods 3 and 4 use 17 to 20. Periods 5 and 6 exist only in the period grid.
        if( grectype.equals("P"))
        {
          if(grecperiod.equals("1"))
          {
            rowV.setElementAt(gtotgp, 3);
            rowV.setElementAt(gmark, 4);
            rows4x4.setElementAt(gtotgp, 3);
            rows4x4.setElementAt(gmark, 4);

            // With a post type other than N the numeric value is overwritten with a blank, so a
            // record of 93 and A shows only A.
            if (!postType.equals("N"))
            {
              rowV.setElementAt(" ", 3);
              rows4x4.setElementAt(" ", 3);
            }
          }
          if(grecperiod.equals("2"))
          {
            rowV.setElementAt(gtotgp, 5);
            rowV.setElementAt(gmark, 6);
            rows4x4.setElementAt(gtotgp, 5);
            rows4x4.setElementAt(gmark, 6);
            if (!postType.equals("N"))
            {
              rowV.setElementAt(" ", 5);
              rows4x4.setElementAt(" ", 5);
            }
          }
          if(grecperiod.equals("3"))
          {
            rowV.setElementAt(gtotgp, 7);
            rowV.setElementAt(gmark, 8);
            rows4x4.setElementAt(gtotgp, 17);
            rows4x4.setElementAt(gmark, 18);
            if (!postType.equals("N"))
            {
              rowV.setElementAt(" ", 7);
              rows4x4.setElementAt(" ", 17);
            }
          }
          if(grecperiod.equals("4"))
          {
            rowV.setElementAt(gtotgp, 9);
            rowV.setElementAt(gmark, 10);
            rows4x4.setElementAt(gtotgp, 19);
            rows4x4.setElementAt(gmark, 20);
            if (!postType.equals("N"))
            {
              rowV.setElementAt(" ", 9);
              rows4x4.setElementAt(" ", 19);
            }
          }
          if(grecperiod.equals("5"))
          {
            rowV.setElementAt(gtotgp, 11);
            rowV.setElementAt(gmark, 12);
            if (!postType.equals("N"))
            {
              rowV.setElementAt(" ", 11);
            }
          }
          if(grecperiod.equals("6"))
          {
            rowV.setElementAt(gtotgp, 13);
            rowV.setElementAt(gmark, 14);
            if (!postType.equals("N"))
            {
              rowV.setElementAt(" ", 13);
            }
          }
        }

        // Exam records 1 and 2 go to both grids, at 15 to 18 and at 7 to 10. Exams 3 and 4 exist
        // only in the 4x4 row, at 21 to 24.
        if(grectype.equals("E"))
        {
          if(grecperiod.equals("1"))
          {
            rowV.setElementAt(gtotgp, 15);
            rowV.setElementAt(gmark, 16);
            rows4x4.setElementAt(gtotgp, 7);
            rows4x4.setElementAt(gmark, 8);
            if (!postType.equals("N"))
            {
              rowV.setElementAt(" ", 15);
              rows4x4.setElementAt(" ", 7);
            }
          }
          if(grecperiod.equals("2"))
          {
            rowV.setElementAt(gtotgp, 17);
            rowV.setElementAt(gmark, 18);
            rows4x4.setElementAt(gtotgp, 9);
            rows4x4.setElementAt(gmark, 10);
            if (!postType.equals("N"))
            {
              rowV.setElementAt(" ", 17);
              rows4x4.setElementAt(" ", 9);
            }
          }
          if(grecperiod.equals("3"))
          {
            rows4x4.setElementAt(gtotgp, 21);
            rows4x4.setElementAt(gmark, 22);
            if (!postType.equals("N"))
            rows4x4.setElementAt(" ", 21);
          }
          if(grecperiod.equals("4"))
          {
            rows4x4.setElementAt(gtotgp, 23);
            rows4x4.setElementAt(gmark, 24);
            if (!postType.equals("N"))
            rows4x4.setElementAt(" ", 23);
          }
        }
        // Semester records are placed only when display_semesters allows them for this record's
        // year, the chosen school and the record's grade. That check costs one switches query per
        // semester record.
        if(grectype.equals("S") && display_semesters(gschyear, School, ggrade))
        {
          if(grecperiod.equals("1"))
          {
            rowV.setElementAt(gtotgp, 19);
            rowV.setElementAt(gmark, 20);
            rows4x4.setElementAt(gtotgp, 11);
            rows4x4.setElementAt(gmark, 12);
            if (!postType.equals("N"))
            {
              rowV.setElementAt(" ", 19);
              rows4x4.setElementAt(" ", 11);
            }
          }
          if(grecperiod.equals("2"))
          {
            rowV.setElementAt(gtotgp, 21);
            rowV.setElementAt(gmark, 22);
            rows4x4.setElementAt(gtotgp, 13);
            rows4x4.setElementAt(gmark, 14);
            if (!postType.equals("N"))
            {
              rowV.setElementAt(" ", 21);
              rows4x4.setElementAt(" ", 13);
            }
          }
          if(grecperiod.equals("3"))
          {
            rows4x4.setElementAt(gtotgp, 25);
            rows4x4.setElementAt(gmark, 26);
            if (!postType.equals("N"))
            rows4x4.setElementAt(" ", 25);
          }
          if(grecperiod.equals("4"))
          {
            rows4x4.setElementAt(gtotgp, 27);
            rows4x4.setElementAt(gmark, 28);
            if (!postType.equals("N"))
            rows4x4.setElementAt(" ", 27);
          }
        }
        // The first final goes to 23 and 24 in the period grid and to 15 and 16 in the 4x4 row. A
        // second final exists only in the 4x4 row, at 29 and 30.
        if(grectype.equals("F"))
        {
          if(grecperiod.equals("1"))
          {
            rowV.setElementAt(gtotgp, 23);
            rowV.setElementAt(gmark, 24);
            rows4x4.setElementAt(gtotgp, 15);
            rows4x4.setElementAt(gmark, 16);
            if (!postType.equals("N"))
            {
              rowV.setElementAt(" ", 23);
              rows4x4.setElementAt(" ", 15);
            }
          }
          if(grecperiod.equals("2"))
          {
            rows4x4.setElementAt(gtotgp, 29);
            rows4x4.setElementAt(gmark, 30);
            if (!postType.equals("N"))
            rows4x4.setElementAt(" ", 29);
          }
        }
        // Every record rewrites the year column and clears H and S, so those columns end up
        // holding the last record's year and blanks.
        rowV.setElementAt(gschyear, 25);
        rowV.setElementAt("", 26);
        rowV.setElementAt("", 28);

        rows4x4.setElementAt(gschyear, 31);
        rows4x4.setElementAt("", 32);
        rows4x4.setElementAt("", 34);
      }

      // The last course row is compacted and queued after the loop, because no further change of
      // course or year will do it.
      if(schedType.equals("9") && rowV.size()>0)
      {
        String element8 = String.valueOf(rowV.elementAt(6)).trim();
        if(element8.equals("null"))
          element8=" ";
        rowV.setElementAt(element8, 6);

        String element9 = String.valueOf(rowV.elementAt(9)).trim();
        if(element9.equals("null"))
          element9=" ";
        rowV.setElementAt(element9, 7);

        String element10 = String.valueOf(rowV.elementAt(10)).trim();
        if(element10.equals("null"))
          element10=" ";
        rowV.setElementAt(element10, 8);

        String element11 = String.valueOf(rowV.elementAt(11)).trim();
        if(element11.equals("null"))
          element11=" ";
        rowV.setElementAt(element11, 9);

        String element12 = String.valueOf(rowV.elementAt(12)).trim();
        if(element12.equals("null"))
          element12=" ";
        rowV.setElementAt(element12, 10);

        rowV.setElementAt(" ", 11);
        rowV.setElementAt(" ", 12);
      }

      completeTableV.addElement(rowV);
    }
    catch(SQLException sqle)
    {
            	System.out.println("create_transcpt " + sqle);
    }
    // GPA and attendance are read after the dialog closes and before the grid is rebuilt, so the
    // print data and the grid refer to the same student.
    processDialog.dispose();
    seek_gpa();
    create_attendanceSummary();

    // Schedule types 6, 9 and the text null get the period grid; any other type gets the 4x4 grid.
    if(schedType.equals("6") || schedType.equals("9") || schedType.equals("null"))
      create_blank_table();
    else
      create_4x4table();
  }

  /**
   * Builds the quoted, comma-separated list of school-year codes that goes into the IN clause of
   * create_transcpt. A span of one year gives just that code, with any quote doubled.
   */
  private String getYearRange()
  {
    String eYear="";
    String bYear="";
    String QUOTE="'";
    String COMMA=",";

    StringBuffer yearRange = new StringBuffer();

    bYear=YearFrom;
    eYear=YearTo;

    if(bYear.equals(eYear))
    {
      yearRange.append(QUOTE + bYear.replace(QUOTE, QUOTE + QUOTE) + QUOTE );
    }
    else  // years spanned a given period.
    {
      int b;
      boolean notComplete=true;
      // Starting from the first two digits of YearFrom, each pass adds the code for that year and
      // the next, then the code made of the next year's two digits twice. It stops once either
      // code equals YearTo. For example, from 0304 to 0506 the list is
      // '0304','0404','0405','0505','0506','0606'.
      int lastyr = Integer.parseInt(bYear.substring(0,2));
      String stuyear="";
      do
      {
        // Two-digit years wrap at 100, so 99 gives 9900 and then 0000, and the following pass
        // starts from 00.
        if(lastyr>=100)
          lastyr=lastyr-100;
        String beginYear =Integer.toString(lastyr);
        int yearLen = beginYear.length();
        // Pads to two digits, so 3 becomes 03.
        for ( b = yearLen; b < 2; b++ )
        {
          beginYear = "0" + beginYear;
        }
        int nextyr = lastyr+1;
        if(nextyr>=100)
          nextyr=nextyr-100;
        String stunyear = Integer.toString(nextyr);
        yearLen = stunyear.length();
        for ( b = yearLen; b < 2; b++ )
        {
          stunyear = "0" + stunyear;
        }
        stuyear = beginYear +stunyear;

        if ( yearRange.length() < 1 )
        {
          yearRange.append( QUOTE + stuyear + QUOTE );
        }
        else
        {
          yearRange.append( COMMA + QUOTE + stuyear+ QUOTE );
        }

        String summeryear = stunyear+stunyear;
        if ( yearRange.length() < 1 )
        {
          yearRange.append( QUOTE + summeryear + QUOTE );
        }
        else
        {
          yearRange.append( COMMA + QUOTE + summeryear + QUOTE );
        }

            lastyr++;

        if(stuyear.equals(eYear) )
          notComplete = false;
          if(summeryear.equals(eYear) )
              notComplete = false;

      } while (notComplete);
      }
    return yearRange.toString();
  }


  /**
   * Returns true unless the type 04 switches row whose grade range covers the grade says
   * otherwise. With no such row, a null flag or a query error, the answer is true. Only the value
   * Y of swrcdispsem allows display.
   */
  public boolean display_semesters(String year, String school, String grade)
  {
	  boolean display = false;
    String type="Y";
    // The grade bounds are compared as numbers, by converting the stored from and thru grades with
    // to_number.
    String sql ="select swrcdispsem from switches where swyear = ? and swschool = ? and to_number(swrcgdfrom,'00') <= CAST(? AS numeric) and to_number(swrcgdthru,'00') >= CAST(? AS numeric) and"+
                " swrectype ='04' and swdistrict = ?";
    try
    {
      ResultSet rs = runQuery(sql, year, school, grade, grade, District);
      if(rs.first())
      {
        type = String.valueOf(rs.getString("swrcdispsem")).trim();
        if(type.equals("null"))
          type="Y";
      }
      rs.close();
    }
    catch(SQLException sqle)
    {
      System.out.println("error at display_semesters "+sqle);
    }
    if(type.equals("Y"))
      display=true;
    return display;
  }


  void cmdNext_actionPerformed(ActionEvent e)
  {
    // create_tableVector loads sidIndex, which already points past the student shown, so no
    // arithmetic is needed here.
    create_tableVector();
  }

  void cmdPrevious_actionPerformed(ActionEvent e)
  {
    // Stepping back two undoes the advance made after the current student was shown. At the first
    // student the index goes negative, create_tableVector resets it to 0, and the first student
    // reloads.
    sidIndex=sidIndex-2;
    create_tableVector();
  }
  /**
   * Builds the finder table from completeTableV2, so create_stuFinderVector must have filled that
   * vector first.
   */
  public void create_table2()
  {
    headers2 = new Vector();
    headers2.addElement("Name");
    headers2.addElement("Sidno");
    headers2.addElement("Grd");
    headers2.addElement("Homeroom");
    headers2.addElement("Gender");
    headers2.addElement("Ethnic");
    {
      blankValues2 = new Vector();
    for(int i=0;i<6;i++)
    {
      try
      {
        blankValues2.addElement("");
      }
      catch(Exception io)
      {
        System.out.println("blankValues "+ io);
        System.err.println(io);
      }
    }
    }

  if ( completeTableV2.isEmpty() )
  {
    completeTableV2.addElement(blankValues2);
  }
  TableModel model2 = new DefaultTableModel(completeTableV2, headers2);
  TableSorter sorter2 = new TableSorter(model2);
  jTable2 = new JTable(sorter2);
  sorter2.addMouseListenerToHeaderInTable(jTable2);
  jTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
  jTable2.setPreferredScrollableViewportSize(new Dimension(270,400));
  jScrollPane2.getViewport().add(jTable2,BorderLayout.CENTER);
  // Moves the table up by 16 pixels per row of the offset that findLetter set, then resets pointY
  // so the next search starts from zero.
  jTable2.setLocation(0, -16*pointY);
  pointY = 0;
  Color blueColor = new Color(204, 255, 255);
  Color yellowColor = new Color(250, 251, 206);
  Color white = new Color(255, 255, 255);

  TableColumn column = null;
  DefaultTableCellRenderer render[] = new DefaultTableCellRenderer [6];
  // Name and id are yellow, grade and homeroom blue, gender and ethnic white. Each column also
  // gets a tooltip naming its field.
  Color color[] = {yellowColor, yellowColor, blueColor, blueColor, white, white};
  String toolTip[] = {"Student Name", "Student ID", "Grade", "Homeroom", "Gender", "Ethnic"};

  for (int y=0; y<6; y++)
  {
    column = jTable2.getColumnModel().getColumn(y);
    render[y] = new DefaultTableCellRenderer();
    render[y].setBackground(color[y]);
    render[y].setToolTipText(toolTip[y]);
    column.setCellRenderer(render[y]);
  }
  // Name and homeroom get 120 pixels, the id 80, and grade, gender and ethnic 30 each.
  for(int i=0;i<6;i++)
  {
    column = jTable2.getColumnModel().getColumn(i);
    if(i==0)
    {
      column.setMinWidth(120);
      column.setMaxWidth(120);
      render[0].setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
    }
    if(i==1)
    {
      column.setMinWidth(80);
      column.setMaxWidth(80);
    }
    if(i==2)
    {
      column.setMinWidth(30);
      column.setMaxWidth(30);
    }
    if(i==3)
    {
      column.setMinWidth(120);
      column.setMaxWidth(120);
    }
    if(i==4)
    {
      column.setMinWidth(30);
      column.setMaxWidth(30);
    }
    if(i==5)
    {
      column.setMinWidth(30);
      column.setMaxWidth(30);
    }
  }

  jTable2.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    jTable2.setCellSelectionEnabled(true);
    ListSelectionModel rowSM = jTable2.getSelectionModel();
    rowSM.addListSelectionListener(new ListSelectionListener()
    {
      @Override
      public void valueChanged(ListSelectionEvent e)
      {
        if (e.getValueIsAdjusting()) return;
        ListSelectionModel lsm =(ListSelectionModel)e.getSource();
        if (lsm.isSelectionEmpty())
        {
        }
        else
        {
          int selectedRow = lsm.getMinSelectionIndex();
          int column = jTable2.getSelectedColumn();
          int row = jTable2.getSelectedRow();
          // Column 1 holds the student id, and its position in sidVector becomes sidIndex. An id
          // not in the list gives -1, which create_tableVector turns into 0.
          selectedStudent = jTable2.getValueAt(row,1).toString().trim();

          sidIndex = sidVector.indexOf(selectedStudent);
          create_tableVector();
          // The finder closes after the chosen student is loaded.
          stuFinder.hide();
        }
      }
    });
  }

  /**
   * Builds one row per id in sidVector, in the same order, each read from that id's most recent
   * enrollment record for the chosen year. Ids whose query fails are left out and the error is
   * printed.
   */
  public void create_stuFinderVector()
  {
    String name="";
    String sidno="";
    String grade="";
    String homeroom="";
    String gender="";
    String ethnic="";

    completeTableV2 = new Vector();
    for(int i=0;i<sidVector.size();i++)
    {
      String sql = "select stlname, stfname, stsidno, stgrade, sthomeroom, stgender, stethnic from stu0001 where stdistrict = ? and stschool = ? and styear = ? and stsidno = ?"+" ORDER BY STEDATE DESC, STLDATE DESC";

      try
      {
        ResultSet rs = runQuery(sql, District, School, Year, sidVector.elementAt(i));
        rs.first();

        name = String.valueOf(rs.getString("stlname")).trim();
        name = name +", "+String.valueOf(rs.getString("stfname")).trim();

        sidno = String.valueOf(rs.getString("stsidno")).trim();

        grade = String.valueOf(rs.getString("stgrade")).trim();

        homeroom = String.valueOf(rs.getString("sthomeroom")).trim();

        gender = String.valueOf(rs.getString("stgender")).trim();

        ethnic = String.valueOf(rs.getString("stethnic")).trim();

        row2V = new Vector();
        row2V.addElement(name);
        row2V.addElement(sidno);
        row2V.addElement(grade);
        row2V.addElement(homeroom);
        row2V.addElement(gender);
        row2V.addElement(ethnic);

        completeTableV2.addElement(row2V);
      }
      catch(SQLException sqle)
      {
        System.out.println("stuFinderVector " + sqle);
      }
    }
    create_table2();
  }

  /**
   * Opens the shared student finder box for the selected year, school and district and loads the
   * student it returns. The returned record number is mapped to an id via stu0001, and that id's
   * index in sidVector is shown. An id not in the list gives -1, so the first student is shown.
   */
  void cmdFind_actionPerformed(ActionEvent e)
  {

          String year=jComboYear.getSelectedItem().toString();
          System.out.println("year = "+year);

          if(year == null) year="";
          String school=jComboSchool.getSelectedItem().toString();
          if(school == null) school="";
          school = school.trim();
          String district = jComboDistrict.getSelectedItem().toString();
          district = district.trim();
          stFindBox stfindbox = new stFindBox(master,"Select a Student to display",year,school,district,this);
          int recnum = stfindbox.getList();
          try
          {
                  // The record number is an int, so it is placed directly in the query text.
                  String sql="select stsidno from stu0001 where recnum = '"+recnum+"'";
                  ResultSet rs = dlink.executeQuery(sql,false);
                  if(rs.first())
                  {
                          sidno=rs.getString("stsidno");
                          if(sidno == null) sidno="";
                          sidno = sidno.trim();
                          System.out.println("sidno = "+sidno);
                          sidIndex=sidVector.indexOf(sidno);
                          System.out.println("sidIndex = "+sidIndex);
                          create_tableVector();
                  }
          }
          catch(Exception sqle)
          {
                  pamsu.displayError(sqle);
          }
  }

  /**
   * Loads the GPA settings for the chosen year and site, then builds gpaVector from the current
   * student's other enrollments at this site. Both parts read sidno, District, School and Year as
   * left by create_tableVector and cmdOk.
   */
  public void seek_gpa()
  {
    String sql ="select swyear, swdistrict, swschool, swrcfinalgpa, swrcgpatype from switches where swyear = ? and swdistrict = ? and swschool = ? order by swyear, swdistrict, swschool,"+
                " swrcfinalgpa";
    try
    {
      ResultSet rs = runQuery(sql, Year, District, School);
      // With no switches row, rs.first() leaves no current row and getString throws. gpaType and
      // gpaFinal then keep their earlier values.
      rs.first();
      gpaType =String.valueOf(rs.getString("swrcgpatype")).trim();
       gpaFinal =String.valueOf(rs.getString("swrcfinalgpa")).trim();
    }
    catch(SQLException sqle)
    {
      System.out.println("seek_gpa " + sqle);
    }


    gpaVector = new Vector();
    String stedate ="";
    String stldate ="";
    getMyYear=new GetCurrYear();

    // The year after the span end is excluded, and adding 101 to the code gives that next year's
    // code. For example, 0304 becomes 405, padded to 0405, and 9900 becomes 10001, which loses its
    // leading digit to give 0001.
    String nextYear=jComboYearTo2.getSelectedItem().toString();
    int temp =Integer.parseInt(nextYear)+101;
    nextYear = String.valueOf(temp);
    if(nextYear.length()>4)
      nextYear = nextYear.substring(1);
    if(nextYear.length()==3)
      nextYear = "0"+nextYear;

    // The value column orders the rows the same way as in create_transcpt, putting codes whose
    // leading number is above 50 first.
    sql = "select distinct case when to_number(substr(btrim(styear),1,3),'99') >50 then to_number(substr(btrim(styear),1,3),'99')-100 else to_number(substr(btrim(styear),1,3),'99') end as value, styear, stgrade, sthomeroom, stedate, stldate, stfcode, staytd,stadvisor,stlcode from stu0001 where stdistrict = ? and stschool = ? and stsidno = ?"+" and styear != ? order by value";

    String gpyear="";
    String stfcode="";

    try
    {
      ResultSet rs = runQuery(sql, District, School, sidno, nextYear);

      while( rs.next() )
      {
        int grade = Integer.valueOf(rs.getString("stgrade").trim()).intValue();

        stfcode = String.valueOf(rs.getString("stfcode")).trim();
        String stlcode = String.valueOf(rs.getString("stlcode")).trim();
        if(stlcode.equals("null"))
          stlcode="";
          // Known promotion codes are expanded into the status text written next to them. Unknown
          // codes stay as the bare letter.
          if(stfcode.equals("A"))
            stfcode=stfcode +"  Retained--Administrative Assignment";
          if(stfcode.equals("B"))
            stfcode=stfcode +"  Retained--Due to Parental Request";
          if(stfcode.equals("C"))
            stfcode=stfcode +"  Promoted--Pending Course Credit";
          if(stfcode.equals("E"))
            stfcode=stfcode +"  Retained--Failed LEAP-Option 1 Elementary";
          if(stfcode.equals("F"))
            stfcode=stfcode +"  Retained--Student Not Promoted";
          if(stfcode.equals("G"))
            stfcode=stfcode +"  Promoted--Failed LEAP-Option 3 HS GED Path";
          if(stfcode.equals("H"))
            stfcode=stfcode +"  Retained--Failed LEAP-Option 2 HS Campus";
          if(stfcode.equals("J"))
            stfcode=stfcode +"  Retained--Failed 8th twice-remain on High school campus";
          if(stfcode.equals("K"))
            stfcode=stfcode +"  Promoted--To grade 6 passed Coursework and LEAP";
          if(stfcode.equals("L"))
            stfcode=stfcode +"  Retained--Failure of State Testing-LEAP";
          if(stfcode.equals("M"))
            stfcode=stfcode +"  Promoted--To grade 5 without approaching basic on LEAP";
          if(stfcode.equals("N"))
            stfcode=stfcode +"  Retained--Failed both acedemic and LEAP";
          if(stfcode.equals("O"))
            stfcode=stfcode +"  Promoted--Administrative Assignment";
          if(stfcode.equals("P"))
            stfcode=stfcode +"  Promoted--Promoted by School Committee-SBLC";
          if(stfcode.equals("Q"))
            stfcode=stfcode +"  Promoted--Promoted due to limited retention";
          if(stfcode.equals("S"))
            stfcode=stfcode +"  Promoted--Pending Summer School";
          if(stfcode.equals("T"))
            stfcode=stfcode +"  Retained--Failed to Pass Exit Exam";
          if(stfcode.equals("V"))
            stfcode=stfcode +"  Retained--Due to Attendance Violation";
          if(stfcode.equals("W"))
            stfcode=stfcode +"  Retained--Insufficient grade information to promote";
          if(stfcode.equals("X"))
            stfcode=stfcode +"  Retained--Decision by School Committee-SBLC";
          if(stfcode.equals("1"))
            stfcode=stfcode +"  Retained--Failure of State Testing - LEAP grade 08";
          // A leave code with no promotion code gives a blank status, and no code at all gives
          // Promoted. Every status is cut to 38 characters.
          if(!stlcode.equals("") && stfcode.equals("null"))
            stfcode= "  ";
          if(stfcode.equals("null"))
            stfcode="";
          if(stfcode.equals(""))
            stfcode=" Promoted ";
          if(stfcode.length()>38)
            stfcode=  stfcode.substring(0,38);

        String stgrade = String.valueOf(rs.getString("stgrade")).trim();
        if(stgrade.equals("null"))
          stgrade="";
        // Each enrollment appends grade, year, GPA, status, entry date, leave date, staytd,
        // homeroom and advisor in that order. The print classes read these by position.
        gpaVector.addElement(stgrade);

        String styear = String.valueOf(rs.getString("styear")).trim();
        if(styear.equals("null"))
          styear="";
        gpaVector.addElement(styear);

        String sthomeroom = String.valueOf(rs.getString("sthomeroom")).trim();
        if(sthomeroom.equals("null"))
          sthomeroom="";

        // A homeroom containing a space keeps the text up to the space plus one more character, so
        // ROOM 12 becomes ROOM 1. The result is then cut to 12 characters.
        int space=0;
        if(sthomeroom.indexOf(" ")>-1)
          space=sthomeroom.indexOf(" ");

        if(space>0)
          sthomeroom=sthomeroom.substring(0,space+1) + sthomeroom.substring(space+1,space+2);
        if(sthomeroom.length() > 12)
          sthomeroom=sthomeroom.substring(0,12);

        String gpgpaalpcf="";
        gpgpaalpcf = determine_gpa(stgrade, styear, sthomeroom, gpaType, gpaFinal);
        if(gpgpaalpcf.equals("null"))
          gpgpaalpcf="";
        // GPA text is cut to five characters, and a single character gets .00 appended, so 3
        // becomes 3.00.
        if(gpgpaalpcf.length()>5)
          gpgpaalpcf=gpgpaalpcf.substring(0,5);
        if(gpgpaalpcf.length()==1)
          gpgpaalpcf=gpgpaalpcf+".00";
        gpaVector.addElement(gpgpaalpcf);

        gpaVector.addElement(stfcode);

        stedate=String.valueOf(rs.getString("stedate")).trim();
        if(stedate.equals("null"))
          stedate="";
        gpaVector.addElement(stedate);

        stldate=String.valueOf(rs.getString("stldate")).trim();
        if(stldate.equals("null"))
          stldate="";
        gpaVector.addElement(stldate);

        String staytd=String.valueOf(rs.getString("staytd")).trim();
        if(staytd.equals("null"))
          staytd="";
        gpaVector.addElement(staytd);

        gpaVector.addElement(sthomeroom);

        String advisor = String.valueOf(rs.getString("stadvisor")).trim();
        if(advisor.equals("null"))
          advisor="";

        int space2=0;
        if(advisor.indexOf(" ")>-1)
          space2=advisor.indexOf(" ");

        // The advisor name is shortened by the same rule as the homeroom.
        if(space2>0)
          advisor=advisor.substring(0,space2+1) + advisor.substring(space2+1,space2+2);
        if(advisor.length() > 12)
          advisor=advisor.substring(0,12);

        gpaVector.addElement(advisor);

        if(gpaVector.elementAt(2)=="0")
          gpaVector.insertElementAt("NA",3);
      }
    }
    catch(SQLException sqle)
    {
      System.out.println("seek_gpa " + sqle);
    }
  }



  /**
   * Picks one stored GPA for the student, grade and year from stugpa. AB and NB select the alpha
   * and numeric columns and AL and NL their adjusted forms. gpafinal D or S selects those columns,
   * and anything else selects the f column; for example, NL with S reads gpgpaadjnumcs. The
   * student id comes from the sidno field, not from a parameter. An unknown type, no row or an
   * error gives an empty string.
   */
  public String determine_gpa(String grade, String year,String homeroom, String gpatype, String gpafinal)
  {
    String gpaGrade = String.valueOf(grade).trim();
    String gpaYear = String.valueOf(year).trim();
    String gpaHomeroom = String.valueOf(homeroom).trim();
    String gpaGPAtype = String.valueOf(gpatype).trim();
    String gpaGPAfinal = String.valueOf(gpafinal).trim();

    String value="";


    String sql = "select gpgpaalpcf, gpgpaalpcs, gpgpaalpcd, gpgpanumcf, gpgpanumcs, gpgpanumcd, gpgpaadjalpcf, gpgpaadjalpcs, gpgpaadjalpcd, gpgpaadjnumcf, gpgpaadjnumcs, gpgpaadjnumcd from stugpa where gpdistrict = ? and gpschool = ? and"+
                 " gpgrade = ? and gpyear = ? and gpsidno = ?";
    try
    {
      ResultSet rs = runQuery(sql, District, School, gpaGrade, gpaYear, sidno);
      if(rs.first())
      {
        rs.first();
        if(gpaGPAtype.equals("AB"))
        {

          if(gpaGPAfinal.equals("D"))
          {
            value = String.valueOf(rs.getString("gpgpaalpcd")).trim();
            if(value.equals("null"))
              value="";
          }
          else if(gpaGPAfinal.equals("S"))
          {
            value = String.valueOf(rs.getString("gpgpaalpcs")).trim();
            if(value.equals("null"))
              value="";
          }
          else
          {
            value = String.valueOf(rs.getString("gpgpaalpcf")).trim();
            if(value.equals("null"))
              value="";
          }
        }

        if(gpaGPAtype.equals("NB"))
        {
          if(gpaGPAfinal.equals("D"))
          {
            value = String.valueOf(rs.getString("gpgpanumcd")).trim();
            if(value.equals("null"))
              value="";
          }
          else if(gpaGPAfinal.equals("S"))
          {
            value = String.valueOf(rs.getString("gpgpanumcs")).trim();
            if(value.equals("null"))
              value="";
          }
          else
          {
            value = String.valueOf(rs.getString("gpgpanumcf")).trim();
            if(value.equals("null"))
              value="";
          }
        }

        if(gpaGPAtype.equals("AL"))
        {
          if(gpaGPAfinal.equals("D"))
          {
            value = String.valueOf(rs.getString("gpgpaadjalpcd")).trim();
            if(value.equals("null"))
              value="";
          }
          else if(gpaGPAfinal.equals("S"))
          {
            value = String.valueOf(rs.getString("gpgpaadjalpcs")).trim();
            if(value.equals("null"))
              value="";
          }
          else
          {
            value = String.valueOf(rs.getString("gpgpaadjalpcf")).trim();
            if(value.equals("null"))
              value="";
          }
        }

        if(gpaGPAtype.equals("NL"))
        {
          if(gpaGPAfinal.equals("D"))
          {
            value = String.valueOf(rs.getString("gpgpaadjnumcd")).trim();
            if(value.equals("null"))
              value="";
          }
          else if(gpaGPAfinal.equals("S"))
          {
            value = String.valueOf(rs.getString("gpgpaadjnumcs")).trim();
            if(value.equals("null"))
              value="";
          }
          else
          {
            value = String.valueOf(rs.getString("gpgpaadjnumcf")).trim();
            if(value.equals("null"))
              value="";
          }
        }
      }

      else
      {
        value = "";
      }
    }
    catch(SQLException sqle)
    {
            	System.out.println("determine_gpa " + sqle);
    }
    return value;
  }

  public void create_attendanceSummary()
  {
     // Turns dateCur from yyyy-MM-dd into MM/dd/yyyy.
     currentDate = String.valueOf(dateCur.substring(5, 7)+"/"+dateCur.substring(8, 10)+"/"+dateCur.substring(0, 4));
     // The summary covers startdate to endRptDate, as set by create_sidVector, for the current
     // student.
     myGrayBox = new AtPopupGrayBox(fullname, sidno, grade, Year, startdate, endRptDate, null, false, true, master, District, School);

     myGrayBoxVector = new Vector();
     // With no summary row, a placeholder of eleven entries is built: name, an empty string, eight
     // zeros and the id at index 10. cmdPrint compares that index against sidno.
     if(myGrayBox.atRptRowDataV.size()==0)
     {
       myGrayBoxVector.addElement(fullname);
       myGrayBoxVector.addElement(new String());
       myGrayBoxVector.addElement("0");
       myGrayBoxVector.addElement("0");
       myGrayBoxVector.addElement("0");
       myGrayBoxVector.addElement("0");
       myGrayBoxVector.addElement("0");
       myGrayBoxVector.addElement("0");
       myGrayBoxVector.addElement("0");
       myGrayBoxVector.addElement("0");
       myGrayBoxVector.addElement(sidno);

     }
     else
       myGrayBoxVector = (Vector)myGrayBox.atRptRowDataV.get(0);
   }

/**
 * Prints for the scope chosen in buttonGroup1. Single prints the student on screen from the
 * current fields. The other scopes rebuild sidVector and then load and print each student in turn,
 * so afterwards the navigation list and index belong to the printed set.
 */
void cmdPrint_actionPerformed(ActionEvent e)
{
  String sql="";
  Object[] params = new Object[0];
  if(chkSingle.isSelected())
  {
    // Schedule type 4 uses the 4x4L print class, which takes no father's name or phone. Every
    // other type uses the period print class.
    if(schedType.equals("4"))
      myET4x4L = new trPrintElemTranscptByPeriod4x4L(Year, schoolName, birthdate, lname, fname, sidno, mfname, mmaidname, address, gender,ethnic, homeroom, city, state, zip, ssn, jTable1, gpaVector, myGrayBoxVector, master, District, School);
    else
      myET = new trPrintElemTranscptByPeriod(Year, schoolName, birthdate, lname, fname, sidno, mfname, mmaidname, address, gender,ethnic, homeroom, city, state, zip, ssn, jTable1, gpaVector, myGrayBoxVector, fathername, phone, master, District, School);

    // The absence history prints only when element 10 of the summary row equals the current id, as
    // it does for the placeholder row.
    if(chkAttnd.isSelected() && sidno.equals(myGrayBoxVector.elementAt(10).toString()))
       myAbsHist = new trPrintAbsHist(myGrayBox.atDetRowDataV, myGrayBox.atRptRowDataV, fullname);
    // The discipline history uses the raw span dates from create_sidVector.
    if(chkDiscipline.isSelected())
      myPrintDiscp = new trPrintDiscp(sidno, District, School, fullname, disStartDate, disEndDate);
  }
 if(chkHomeroom.isSelected())
 {
   // Homeroom bounds are compared as text, so the range follows the database's string order. The
   // selected status decides the leave-date condition.
   printHomeroom = String.valueOf(jComboHomeroomFrom.getSelectedItem()).trim();
   String printHomeroom2 = String.valueOf(jComboHomeroomTo.getSelectedItem());
   if(chkActiveOnly.isSelected())
      sql = "select distinct stsidno, stlname, sthomeroom from stu0001 where stdistrict = ? and stschool = ? and styear = ? and stldate is null and sthomeroom >= ? and sthomeroom"+" <= ?"+
            " order by sthomeroom, stlname";
   if(chkInactiveOnly.isSelected())
      sql = "select distinct stsidno, stlname, sthomeroom from stu0001 where stdistrict = ? and stschool = ? and styear = ? and stldate is not null and sthomeroom >= ? and sthomeroom"+" <= ?"+
            " order by sthomeroom, stlname";
   if(chkAll.isSelected())
      sql = "select distinct stsidno, stlname, sthomeroom from stu0001 where stdistrict = ? and stschool = ? and styear = ? and sthomeroom >= ? and sthomeroom"+" <= ?"+
            " order by sthomeroom, stlname";
   // The parameters match the question marks in order: district, school, year, lower bound, upper
   // bound.
   params = new Object[] {District, School, Year, printHomeroom, printHomeroom2};
 }

  if(chkGrade.isSelected())
  {
   printGrade = String.valueOf(jComboGradeFrom.getSelectedItem()).trim();
   String printGrade2 = String.valueOf(jComboGradeTo.getSelectedItem()).trim();
   // Grade bounds are compared as numbers, after to_number on the stored grade.
   if(chkActiveOnly.isSelected())
    sql = "select distinct stsidno, stlname, stgrade from stu0001 where stdistrict = ? and stschool = ? and styear = ? and stldate is null and to_number(stgrade,'00') >= CAST(? AS numeric)"+
    " and to_number(stgrade,'00') <= CAST(? AS numeric) order by stlname";
   if(chkInactiveOnly.isSelected())
    sql = "select distinct stsidno, stlname, stgrade from stu0001 where stdistrict = ? and stschool = ? and styear = ? and stldate is not null and to_number(stgrade,'00') >= CAST(? AS numeric)"+
    " and to_number(stgrade,'00') <= CAST(? AS numeric) order by stlname";
   if(chkAll.isSelected())
    sql = "select distinct stsidno, stlname, stgrade from stu0001 where stdistrict = ? and stschool = ? and styear = ? and to_number(stgrade,'00') >= CAST(? AS numeric)"+
    "  and to_number(stgrade,'00') <= CAST(? AS numeric) order by stlname";
   params = new Object[] {District, School, Year, printGrade, printGrade2};
  }

  // The All scope lists every student of the chosen status for the site and year.
  if(chkAllRecords.isSelected())
  {
    // Uses the same status rules as create_sidVector, so inactive again includes later years.
    if(chkActiveOnly.isSelected())
      sql = "select distinct stsidno, stlname, stfname from stu0001 where stdistrict = ? and stschool = ? and styear = ? and stldate is null order by stlname, stfname";
    if(chkInactiveOnly.isSelected())
      sql = "select distinct stsidno, stlname, stfname from stu0001 where stdistrict = ? and stschool = ? and styear >= ? and stldate is not null order by stlname, stfname";
    if(chkAll.isSelected())
      sql = "select distinct stsidno, stlname, stfname from stu0001 where stdistrict = ? and stschool = ? and styear = ?"+" order by stlname, stfname";
    params = new Object[] {District, School, Year};
    // The navigation list is replaced by the print list, starting from its first student.
    sidVector = new Vector();
    sidIndex =0;
    try
    {
      ResultSet rs = runQuery(sql, params);
      while ( rs.next() )
      {
        sidVector.addElement(rs.getString("stsidno").trim());
      }
      rs.close();
    }
    catch(SQLException sqle)
    {
      System.out.println("chkAll "+sqle);
    }
    // The loop counter only counts passes. create_tableVector itself loads
    // sidVector.elementAt(sidIndex) and advances the index, so each pass prints the next student.
    for (int i = 0; i<sidVector.size(); i++)
    {
      create_tableVector();
      if(schedType.equals("4"))
        myET4x4L = new trPrintElemTranscptByPeriod4x4L(Year, schoolName, birthdate, lname, fname, sidno, mfname, mmaidname, address, gender,ethnic, homeroom, city, state, zip, ssn, jTable1, gpaVector, myGrayBoxVector, master, District, School);
      else
        myET = new trPrintElemTranscptByPeriod(Year, schoolName, birthdate, lname, fname, sidno, mfname, mmaidname, address, gender,ethnic, homeroom, city, state, zip, ssn, jTable1, gpaVector, myGrayBoxVector, fathername, phone, master, District, School);
      // Unlike the single scope, this prints the absence history without checking the id in the
      // summary row.
      if(chkAttnd.isSelected())
        myAbsHist = new trPrintAbsHist(myGrayBox.atDetRowDataV, myGrayBox.atRptRowDataV, fullname);
        if(chkDiscipline.isSelected())
          myPrintDiscp = new trPrintDiscp(sidno, District, School, fullname, disStartDate, disEndDate);
    }
  }
  // Homeroom and grade share this pass. It runs the query and parameters chosen above, then prints
  // each student the same way.
  if(chkHomeroom.isSelected()||chkGrade.isSelected())
  {
    sidVector = new Vector();
    sidIndex =0;
    try
    {
      ResultSet rs = runQuery(sql, params);
      while ( rs.next() )
      {
        sidVector.addElement(rs.getString("stsidno").trim());
      }
      rs.close();
    }
    catch(SQLException sqle)
    {
      System.out.println("cmdPrint "+sqle);
    }
    for (int i = 0; i<sidVector.size(); i++)
    {
      create_tableVector();
      if(schedType.equals("4"))
        myET4x4L = new trPrintElemTranscptByPeriod4x4L(Year, schoolName, birthdate, lname, fname, sidno, mfname, mmaidname, address, gender,ethnic, homeroom, city, state, zip, ssn, jTable1, gpaVector, myGrayBoxVector, master, District, School);
      else
        myET = new trPrintElemTranscptByPeriod(Year, schoolName, birthdate, lname, fname, sidno, mfname, mmaidname, address, gender,ethnic, homeroom, city, state, zip, ssn, jTable1, gpaVector, myGrayBoxVector, fathername, phone, master, District, School);
      if(chkAttnd.isSelected())
        myAbsHist = new trPrintAbsHist(myGrayBox.atDetRowDataV, myGrayBox.atRptRowDataV, fullname);
        if(chkDiscipline.isSelected())
          myPrintDiscp = new trPrintDiscp(sidno, District, School, fullname, disStartDate, disEndDate);
    }
  }
}

/**
 * Returns the schedule type of the type 03 switches row whose grade range covers the grade, for
 * the year in jComboYear. With no such row it takes a type 03 row for that year regardless of
 * grade. A null, empty or failed lookup gives 6.
 */
public String determine_schedtype(String Grade)
{
  String grade = String.valueOf(Grade).trim();
  String schedType = "";
  String sql ="select swgpschedtype from switches where swdistrict = ? and swschool = ? and swrectype ='03' and to_number(swgpgdfrom,'00') <= CAST(? AS numeric) and to_number(swgpgdthru,'00') >= CAST(? AS numeric) and swyear = ?";
  System.out.println(sql);
  try
  {
    // The year comes from jComboYear directly, not from the Year field, so it follows the combo
    // even before OK is pressed again.
    ResultSet rs = runQuery(sql, District, School, grade, grade, jComboYear.getSelectedItem().toString());
    if(rs.first())
    {
        rs.first();
        schedType = String.valueOf(rs.getString("swgpschedtype")).trim();
        if(schedType.equals("null"))
        schedType="6";
     }
  else
  {
    sql ="select swgpschedtype from switches where swdistrict = ? and swschool = ? and swrectype ='03' and swyear = ?";
    System.out.println(" 2 " + sql);
    try
    {
      ResultSet rs2 = runQuery(sql, District, School, jComboYear.getSelectedItem().toString());
      rs2.first();
      schedType = String.valueOf(rs2.getString("swgpschedtype")).trim();
      if(schedType.equals("null"))
        schedType="6";
    }
    catch(SQLException sqle)
    {
            	System.out.println();
    }
  }
  }
  catch(SQLException sqle)
  {
          System.out.println();
  }
  if(schedType.equals("null") || schedType == null || schedType.equals(""))
    schedType="6";
  System.out.println("schedType >"+schedType+"<");
  return schedType;
}

/**
 * Takes the post type of the first row with a non-null value for the site, without regard to year.
 * With no row, getString throws and the error is printed. The empty result counts as not N, so
 * numeric grades are then blanked.
 */
public String determine_posttype()
{
 String postype = "";
 String sql = "select swpgposttype from switches where swpgposttype is not null and swdistrict = ? and swschool = ?";
 try
 {
   ResultSet rs = runQuery(sql, District, School);
   rs.first();
   postype = String.valueOf(rs.getString("swpgposttype")).trim();
   if(postype.equals("null"))
     postype="";
 }
 catch(SQLException sqle)
 {
            	System.out.println("determine_posttype " + sqle);
 }
 return postype;
}

/**
 * Builds the 35-column 4x4 grid from completeTableV3 and puts it in the same scroll pane and
 * jTable1 field as the period grid. Printing and navigation therefore see whichever grid was built
 * last.
 */
public void create_4x4table()
{
    headers3 = new Vector();
    // Teacher, course and school come first. Pairs for P1, P2, E1, E2, S1, S2 and F1 fill 3 to 16,
    // and P3, P4, E3, E4, S3, S4 and F2 fill 17 to 30. Year, H, G and S follow, matching the slots
    // create_transcpt writes.
    headers3.addElement("Teacher");
    headers3.addElement("Course");
    headers3.addElement("Sch");
    headers3.addElement("P1n");
    headers3.addElement("P1a");
    headers3.addElement("P2n");
    headers3.addElement("P2a");
    headers3.addElement("E1n");
    headers3.addElement("E1a");
    headers3.addElement("E2n");
    headers3.addElement("E2a");
    headers3.addElement("S1n");
    headers3.addElement("S1a");
    headers3.addElement("S2n");
    headers3.addElement("S2a");
    headers3.addElement("F1n");
    headers3.addElement("F1a");
    headers3.addElement("P3n");
    headers3.addElement("P3a");
    headers3.addElement("P4n");
    headers3.addElement("P4a");
    headers3.addElement("E3n");
    headers3.addElement("E3a");
    headers3.addElement("E4n");
    headers3.addElement("E4a");
    headers3.addElement("S3n");
    headers3.addElement("S3a");
    headers3.addElement("S4n");
    headers3.addElement("S4a");
    headers3.addElement("F2n");
    headers3.addElement("F2a");
    headers3.addElement("Year");
    headers3.addElement("H");
    headers3.addElement("G");
    headers3.addElement("S");
    blankValues3 = new Vector();
    for(int i=0;i<35;i++)
    {
      try
      {
        blankValues3.addElement("");
      }
      catch(Exception io)
      {
        System.out.println("blankValues "+ io);
        System.err.println(io);
      }
    }

    if ( completeTableV3.isEmpty() )
    {
      completeTableV3.addElement(blankValues);
    }

    TableModel model3 = new DefaultTableModel(completeTableV3, headers3);
    TableSorter sorter3 = new TableSorter(model3);
    jTable1 = new JTable(sorter3);
    sorter3.addMouseListenerToHeaderInTable(jTable1);
    jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    jTable1.setPreferredScrollableViewportSize(new Dimension(800,400));
    jScrollPane1.getViewport().add(jTable1, BorderLayout.CENTER);
    Color blueColor = new Color(204, 255, 255);
    Color yellowColor = new Color(250, 251, 206);
    Color white = new Color(255, 255, 255);

    TableColumn column = null;

    DefaultTableCellRenderer render[] = new DefaultTableCellRenderer [35];
    // Same colour scheme as the period grid, with blue and white alternating over fourteen grade
    // pairs and the year column at 31 in yellow.
    Color color[] = {yellowColor, yellowColor, yellowColor, blueColor, blueColor, white, white, blueColor, blueColor, white, white, blueColor, blueColor, white, white, blueColor, blueColor, white, white, blueColor, blueColor, white, white, blueColor, blueColor, white, white, blueColor, blueColor, white, white, yellowColor,white,white,white};
    for (int y=0; y<35; y++)
    {
      column = jTable1.getColumnModel().getColumn(y);
      render[y] = new DefaultTableCellRenderer();
      render[y].setBackground(color[y]);
      column.setCellRenderer(render[y]);
    }

    // Teacher and course get 120 pixels, the year at index 31 gets 40, and every other column 30.
    for(int i=0;i<35;i++)
    {
      column = jTable1.getColumnModel().getColumn(i);
      if(i==0)
      {
        column.setMinWidth(120);
        column.setMaxWidth(120);
        render[0].setHorizontalAlignment(DefaultTableCellRenderer.LEFT);
      }

      if(i==1)
      {
        column.setMinWidth(120);
        column.setMaxWidth(120);
      }
      if(i==2 || i==3 ||i==4 ||i==5 ||i==6 ||i==7 ||i==8)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==9|| i==10 ||i==11 ||i==12 ||i==13 ||i==14 ||i==15)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==16|| i==17 ||i==18 ||i==19 ||i==20 ||i==21 ||i==22)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==23|| i==24 ||i==25 ||i==26 ||i==27 ||i==28 ||i==29)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==30)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==31)
      {
        column.setMinWidth(40);
        column.setMaxWidth(40);
      }
      if(i==32)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==33)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
      if(i==34)
      {
        column.setMinWidth(30);
        column.setMaxWidth(30);
      }
    }

    jTable1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    jTable1.setCellSelectionEnabled(true);
    ListSelectionModel rowSM = jTable1.getSelectionModel();
    rowSM.addListSelectionListener(new ListSelectionListener()
    {
      @Override
      public void valueChanged(ListSelectionEvent e)
      {
        if (e.getValueIsAdjusting()) return;
        ListSelectionModel lsm =(ListSelectionModel)e.getSource();
        if (lsm.isSelectionEmpty())
        {

        }
        else
        {
          int selectedRow = lsm.getMinSelectionIndex();
          int selectedColumn = jTable1.getSelectedColumn();
          int selectedRow2 = jTable1.getSelectedRow();
        }
      }
    });
  }


  /**
   * Looks for the first finder row whose name starts with the letter, and records it in pointY so
   * create_table2 can scroll to it. Rows with index 0 never stop the loop, because it runs only
   * while pointY < 1. Each letter button below calls it.
   */
  private void findLetter(String l) {
    // letter and value are fields, so the last letter pressed and the last name compared stay
    // readable after the call.
    letter=l;
    int i=0;
      while(pointY < 1 && i < jTable2.getRowCount())
    {
      value  = jTable2.getValueAt(i,0).toString().trim();
      if(value.startsWith(l))
       pointY = i;
      i++;
    }
    // Rebuilding the table applies the offset found above and resets pointY.
    create_table2();
  }

  /**
   * Each letter handler below passes its own letter to findLetter; the blank button has no
   * handler.
   */
  void cmdA_actionPerformed(ActionEvent e)
  { findLetter("A"); }


  void cmdB_actionPerformed(ActionEvent e)
  { findLetter("B"); }


  void cmdC_actionPerformed(ActionEvent e)
  { findLetter("C"); }


  void cmdD_actionPerformed(ActionEvent e)
  { findLetter("D"); }


  void cmdE_actionPerformed(ActionEvent e)
  { findLetter("E"); }


  void cmdF_actionPerformed(ActionEvent e)
  { findLetter("F"); }


  void cmdG_actionPerformed(ActionEvent e)
  { findLetter("G"); }


  void cmdH_actionPerformed(ActionEvent e)
  { findLetter("H"); }


  void cmdI_actionPerformed(ActionEvent e)
  { findLetter("I"); }


  void cmdJ_actionPerformed(ActionEvent e)
  { findLetter("J"); }


  void cmdK_actionPerformed(ActionEvent e)
  { findLetter("K"); }


  void cmdL_actionPerformed(ActionEvent e)
  { findLetter("L"); }


  void cmdM_actionPerformed(ActionEvent e)
  { findLetter("M"); }


  void cmdN_actionPerformed(ActionEvent e)
  { findLetter("N"); }


  void cmdO_actionPerformed(ActionEvent e)
  { findLetter("O"); }


  void cmdP_actionPerformed(ActionEvent e)
  { findLetter("P"); }


  void cmdQ_actionPerformed(ActionEvent e)
  { findLetter("Q"); }


  void cmdR_actionPerformed(ActionEvent e)
  { findLetter("R"); }


  void cmdS_actionPerformed(ActionEvent e)
  { findLetter("S"); }


  void cmdT_actionPerformed(ActionEvent e)
  { findLetter("T"); }


  void cmdU_actionPerformed(ActionEvent e)
  { findLetter("U"); }


  void cmdV_actionPerformed(ActionEvent e)
  { findLetter("V"); }


  void cmdW_actionPerformed(ActionEvent e)
  { findLetter("W"); }


  void cmdX_actionPerformed(ActionEvent e)
  { findLetter("X"); }


  void cmdY_actionPerformed(ActionEvent e)
  { findLetter("Y"); }


  void cmdZ_actionPerformed(ActionEvent e)
  { findLetter("Z"); }

  /**
   * Reads every course and group of the site, then returns the group of the first course whose
   * trimmed code equals the given name. It returns an empty string when none matches.
   * create_transcpt calls it once per grade record, so each record costs a full course query.
   */
  public String determine_courseGroup(String coursename)
  {
    String myCourseName = coursename;
    courseVector = new Vector();
    groupVector = new Vector();
    String value="";

    String sql="select distinct cocorlocal, cogroup from courses where codistrict = ? and coschool = ?";
    try
    {
      ResultSet rs = runQuery(sql, District, School);
      while( rs.next() )
      {
        String course = String.valueOf(rs.getString("cocorlocal")).trim();
        courseVector.addElement(course);
        String group = String.valueOf(rs.getString("cogroup")).trim();
        // A null group is stored as an empty string, so a course without a group and an unknown
        // course both give an empty result.
        if(group.equals("null"))
          group ="";
        groupVector.addElement(group);
      }
      rs.close();
    }
    catch(SQLException sqle)
    {
            	System.out.println("determine_group " + sqle);
    }
    for(int i=0;i<courseVector.size();i++)
    {
      String newCourse = String.valueOf(courseVector.elementAt(i)).trim();
      if(myCourseName.equals(newCourse.toString()))
      {
        value = String.valueOf(groupVector.elementAt(i)).trim();
        break;
      }
    }
    return value;
  }
/**
 * Makes sure the sitecodes table and sequence exist and hold data for the district. Create errors
 * whose text contains exists are ignored, so repeated runs go on quietly; other errors are
 * printed.
 */
private void copySites(){
    String sql;
    try{
            sql="CREATE TABLE sitecodes (" +
            "siteParishCode character(2)," +
            "parishName     character(30)," +
            "district       character(3)," +
            "districtName   character(50)," +
            "school         character(6)," +
            "schoolName     character(46)," +
            "address        character(35)," +
            "city           character(46)," +
            "state          character(30)," +
            "zip            character(10)," +
            "phone          character(50)," +
            "primaryEmail   character(50)," +
            "actSite        character(6)," +
            "gradeConfig    character(20)," +
            "asstPrinEmail1 character(50)," +
            "asstPrinEmail2 character(50)," +
            "localTechEmail character(50)," +
            "spedEmail      character(50)," +
            "disciplineEmail character(50)," +
            "schedEmail     character(50)," +
            "attendEmail    character(50)," +
            "COemail        character(50)," +
            "nurseEmail     character(50))";
            dlink.executeUpdate(sql, false);
        }catch(SQLException e){
            String error=(e+"");
            if(error.indexOf("exists")<0){
                System.out.println(e.getMessage());
            }
        }
        try{
            sql="create sequence sitecode_recnum_seq start 1";
            dlink.executeUpdate(sql, false);
        }catch(SQLException e){
            String error=(e+"");
            if(error.indexOf("exists")<0){
                System.out.println(e.getMessage());
            }
        }
        try{
            // When rows for the district exist, a one-time update of the name columns runs only if
            // commtxt/siteupdated.txt cannot be opened, and the file is then created so later runs
            // skip the update. When there are no rows, stUpdateSiteCodes loads the site codes. Any
            // other error in this block is ignored.
            ResultSet rs=runQuery("select count(*) from sitecodes where district = ?", District);
            rs.first();
            // The count(*) result is read by its column label count.
            int count=rs.getInt("count");
            if(count>0){
                try{
                    FileReader f=new FileReader("commtxt/siteupdated.txt");
                }catch(FileNotFoundException nfe){
                    try{
                        dlink.executeUpdate("update sitecodes set districtname = TRANSLATE(districtname, ''', '`'),schoolname = TRANSLATE(schoolname,''','`')", false);
                    }catch(SQLException e){}
                    try{
                        FileWriter fw=new FileWriter("commtxt/siteupdated.txt");
                    }catch(IOException e){System.out.println("Cannot create file");}
                }
            }else{
            //import the sitecodes
                try{
                    stUpdateSiteCodes suc = new stUpdateSiteCodes(dlink.getConnection());
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }catch(Exception e){}
    }
    /**************************************************************************************
    * Method to bring Processing Records dailog box
    **************************************************************************************/
    private void showProcessingMsg(){
      // Builds a non-modal dialog with a label above a progress bar and stores them in fields, so
      // create_transcpt can update them. The size and centered location set here are overridden by
      // setBounds further down.
      processDialog= new JDialog(this, "Records", false);
      Container tempCon = processDialog.getContentPane();
      tempCon.setLayout(new BorderLayout());
      processDialog.setSize(300,100);
      Dimension frmSize = getSize();
      processDialog.setLocation( (frmSize.width - 300) / 2, (frmSize.height - 100) / 2);

      //--Main window panel
      JPanel mainPanel = new JPanel(new BorderLayout());
      tempCon.add(mainPanel, BorderLayout.CENTER);
      processPanel = new JPanel(new GridLayout(2,1));
      processPanel2 = new JPanel(new GridLayout(1,4));
      // A new bar each time, with maximum 500 until create_transcpt sets it to the record count.
      pbar = new JProgressBar();
      pbar.setMinimum(0);
      pbar.setMaximum(500);
      processLabel = new JLabel();
      processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
      processLabel.setHorizontalAlignment(SwingConstants.CENTER);
      processPanel2.add(processLabel);
      processPanel.add(processPanel2);
      processPanel.add(pbar);
      mainPanel.add(processPanel, BorderLayout.CENTER);
      processDialog.setResizable(false);
      processDialog.setBounds(200, 300, 400, 100);
      // Also sets the frame's own close operation to do nothing, and this stays in effect after
      // the dialog closes.
      this.setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
      processDialog.setVisible(true);
      processDialog.show();

    }

}
