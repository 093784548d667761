/*
 * Collects transcript records for a filtered set of students, shows them in a sortable 20-column
 * table, and writes that table to a comma-separated file or hands it to a print class. The setup
 * dialog gathers district, school, year, at most one span filter and one sort order. OK copies
 * these into fields and starts a thread that runs create_stuVector, which fills sidVector from
 * stu0001, then create_tableVector, which merges each student's consecutive transcpt records of
 * one course into a row and rebuilds the table. Create File and Print read only jTable1, so they
 * see the last finished run or, before any run, one blank row.
 */
package pams.transcript;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.secadd;
import pams.sped.miscIsJsped;

/*
 *   	trExportTranscpt.java - exports transcript data to a comma delimited file
 */
public class trExportTranscpt extends JFrame {
  private JPanel jPanel1 = new JPanel();
  /**
   * Set once in jbInit; the date and time strings below are all derived from it.
   */
  private GregorianCalendar dateToday;
  private String dateYear, dateMonth, dateDay, dateCur;
  /**
   * headers holds the 20 column titles, blankValues 20 empty strings, and completeTableV the row
   * vectors that create_blank_table hands to the table model; their column order must match the
   * indexes used in create_tableVector and write_to_file.
   */
  private Vector headers, blankValues, completeTableV;
  private JTable jTable1;
  private JButton cmdQuit = new JButton();
  private JButton cmdTerms = new JButton();
  private JButton cmdHelp = new JButton();
  private JButton cmdSetup = new JButton();
  private FlowLayout flowLayout1 = new FlowLayout();
  /**
   * Non-modal setup dialog owned by this frame; the constructor shows it right after jbInit, and
   * the Setup button shows it again.
   */
  private JDialog setupBox = new JDialog(this, "Export File Setup", false);
  private JPanel jPanel2 = new JPanel();
  private JButton cmdOK = new JButton();
  private JButton cmdCancel = new JButton();
  private GridLayout gridLayout1 = new GridLayout();
  private JPanel jPanel3 = new JPanel();
  private JScrollPane jScrollPane1 = new JScrollPane();
  private BorderLayout borderLayout1 = new BorderLayout();
  private Master master;
  /**
   * Set true only on the constructor path where m.pk equals Y.
   */
  private boolean hasKP;
  /**
   * Either taken from the secadd lookup or fixed at 900, 700 and RW; the district and school
   * combos are filled from these values.
   */
  private String schoolNumberS, schoolDistrictS, Permit; 
  private Statement stmt;
  private GetCurrYear getMyYear;
  /**
   * Filter values copied from the setup combos by cmdOK_actionPerformed and read by the SQL
   * builders; each span pair is refreshed only when its checkbox is selected, so otherwise it
   * keeps whatever an earlier OK stored, or null.
   */
  private String District, School, Year, GradeFrom, GradeTo, HmrmFrom, HmrmTo,
     StuFrom, StuTo;
  /**
   * sidVector holds the student ids chosen by create_stuVector; rowV is the 20-cell row that
   * create_tableVector is currently filling.
   */
  private Vector sidVector, rowV;
  /**
   * Background thread started by each OK; the reference is replaced on every run.
   */
  private Thread sidThread = null;
  /**
   * Chosen output path, or the text nothing when no file should be written.
   */
  private String destinationFile;
  private StringBuffer performBuffer;
  private trExportTranscptPrint myPrintJob;
  JPanel jPanel4 = new JPanel();
  /**
   * Course credit as text, written by determine_credit_earned only when a courses row is found and
   * copied into column 15 by create_tableVector; when no row is found it keeps the value from the
   * previous call, and it is null before any call.
   */
  private String newCp;
  GridLayout gridLayout2 = new GridLayout();
  /**
   * Today as MM/dd/yyyy, parsed back into a Date when the JSPED data is loaded.
   */
  private String asOfDate;
  JButton cmdPrint = new JButton();
  private miscIsJsped myJsped;
  JDialog studentInfoBox = new JDialog();
  private JCheckBox chkNonSped;
  JPanel jPanel5 = new JPanel();
  private JCheckBox chkAll;
  JPanel jPanel6 = new JPanel();
  /**
   * Makes Sped Only, Non Sped and All act as a single choice.
   */
  private ButtonGroup spedGroup;
  JButton cmdInfoOk = new JButton();
  JButton cmdInfoCancel = new JButton();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel jPanel7 = new JPanel();
  JScrollPane jScrollPane2 = new JScrollPane();
  BorderLayout borderLayout3 = new BorderLayout();
  JPanel jPanel8 = new JPanel();
  private String time;
  /**
   * Makes the three span checkboxes act as radio buttons, so at most one span filter reaches the
   * student SQL.
   */
  ButtonGroup buttonGroup1 = new ButtonGroup();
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
  JCheckBox chkLeave = new JCheckBox();
  JLabel jLabel8 = new JLabel();
  JCheckBox chkGrade = new JCheckBox();
  JComboBox jComboGradeFrom = new JComboBox();
  JLabel jLabel9 = new JLabel();
  JComboBox jComboGradeTo = new JComboBox();
  JCheckBox chkHomeroom = new JCheckBox();
  JComboBox jComboHmrmFrom = new JComboBox();
  JLabel jLabel10 = new JLabel();
  JComboBox jComboHmrmTo = new JComboBox();
  JCheckBox chkStudent = new JCheckBox();
  JComboBox jComboStuFrom = new JComboBox();
  JLabel jLabel11 = new JLabel();
  JComboBox jComboStuTo = new JComboBox();
  JLabel jLabel12 = new JLabel();
  JCheckBox chkGradeOrder = new JCheckBox();
  JCheckBox chkHmrmOrder = new JCheckBox();
  JCheckBox chkStuOrder = new JCheckBox();
  /**
   * Makes the three order checkboxes act as radio buttons, so at most one ORDER BY clause is
   * appended.
   */
  ButtonGroup buttonGroup2 = new ButtonGroup();
  /**
   * Non-modal progress window shown during a run and disposed at the end of create_tableVector.
   */
  JDialog progressBox = new JDialog(this, "Processing Students", false);
  JLabel progresslbl = new JLabel();
  BorderLayout borderLayout4 = new BorderLayout();
  JProgressBar jProgressBar1 = new JProgressBar();
  JButton cmdCreate = new JButton();
  JCheckBox chkJsped = new JCheckBox();
  JCheckBox chkSpecialEd = new JCheckBox();
  /**
   * Database link used for every query in this class.
   */
  private DataLink dlink;

  /**
   * Opens only the data link from the shared PAMSFrame connection; jbInit is not called, so no
   * window is built or shown, and a failure is only printed.
   */
  public trExportTranscpt () {
    try {
      dlink = new DataLink(PAMSFrame.getConnection());
    } catch(Exception e) {e.printStackTrace();}
  }

  /*checks permission and sets variables */
  public trExportTranscpt(Master m) {
    // The data link is created before the permission check, so it exists even on the path that
    // denies access.
    master = m;
    dlink = new DataLink(master);
    // When m.pk equals Y, ignoring case, the secadd lookup for Grades / Export Transcript Comma
    // Delimit supplies the permission and the user's school and district; otherwise fixed values
    // are used that make the combo initializers list every district and every school.
    if ((m.pk).equalsIgnoreCase("Y")){
      hasKP = true;
      secadd thisAdd = new secadd(m, "Grades",
        "Export Transcript Comma Delimit");	
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;     
      schoolDistrictS = thisAdd.schoolDistrictS;
  
      // With permission NA a message window is shown and the constructor returns before jbInit, so
      // the export frame is never laid out or made visible.
      if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.", "", true, false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent we) {
						// WindowAdapter has no dispose method, so this call disposes the enclosing
						// export frame, not the message dialog.
						dispose();
					}
				});
        messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();
        return;
      }
    } else {
      schoolDistrictS = "900";
      schoolNumberS = "700";
      Permit = "RW"; 
    }
    try {
      // jbInit must run first because it fills the combos that the setup dialog shows.
      jbInit();
      setupBox.setVisible(true);
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
 
  /**
   * Uses the no-argument constructor, which only opens the data link, so no window appears.
   */
  public static void main(String args[]) {
    trExportTranscpt myExportTranscpt = new trExportTranscpt();
  }

  /**
   * Builds the main frame, the setup, progress and student-info windows, fills the combos and
   * shows the frame with one blank table row; the constructor calls it once before showing the
   * setup dialog.
   */
  private void jbInit() throws Exception {
    dateToday = new GregorianCalendar();
    // Calendar.HOUR is the 12-hour clock and no part is padded, so 3:05:09 PM gives 3:5:9; the
    // value is only printed.
    time = String.valueOf(dateToday.get(Calendar.HOUR));
    time = time + ":" + String.valueOf(dateToday.get(Calendar.MINUTE));
    time = time + ":" + String.valueOf(dateToday.get(Calendar.SECOND));
    System.out.println("time " + time);

    dateYear = String.valueOf(dateToday.get(Calendar.YEAR));
    // Calendar.MONTH starts at zero, hence the +1; month and day are padded to two digits, so
    // month 3 and day 7 give 03 and 07.
    dateMonth = String.valueOf((dateToday.get(Calendar.MONTH)+ 1));
    if (dateMonth.length() < 2) dateMonth = "0" + dateMonth;
    dateDay = String.valueOf(dateToday.get(Calendar.DATE));
    if (dateDay.length() < 2) dateDay = "0" + dateDay;
    dateCur = dateYear + "-" + dateMonth + "-" + dateDay;
    // Same MM/dd/yyyy pattern that create_stuVector parses with SimpleDateFormat; the two must
    // stay in step.
    asOfDate = dateMonth + "/" + dateDay + "/" + dateYear;
    System.out.println("asOfDate " + asOfDate);

    // The title carries today's date as year-month-day and the version string from get_version.
    setTitle("Export Transcript Comma Delimited    " + dateCur + 
      "          Version:  " + get_version());
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    // Fills the screen width and leaves 35 pixels of the height free.
    setSize(screenSize.width, screenSize.height - 35);
    getContentPane().setBackground(new Color(102, 153, 153));
    jPanel1.setBackground(new Color(250, 251, 206));
    jPanel1.setLayout(flowLayout1);
    cmdQuit.setText("Quit");
    cmdQuit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cmdQuit_actionPerformed(e);
      }
    });
    cmdTerms.setText("Terms");
    cmdHelp.setText("Help");
    cmdSetup.setText("Setup");
    cmdSetup.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cmdSetup_actionPerformed(e);
      }
    });
    setupBox.getContentPane().setBackground(new Color(102, 153, 153));
    cmdOK.setText("OK");
    cmdOK.addActionListener(new java.awt.event.ActionListener() {

      public void actionPerformed(ActionEvent e) {
        cmdOK_actionPerformed(e);
      }
    });
    cmdCancel.setText("Cancel");
    cmdCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cmdCancel_actionPerformed(e);
      }
    });
    jPanel2.setBackground(new Color(102, 153, 153));
    jPanel2.setLayout(gridLayout1);
    jPanel3.setBackground(new Color(102, 153, 153));
    jPanel3.setLayout(borderLayout1);
    jPanel4.setBackground(new Color(102, 153, 153));
    jPanel4.setLayout(gridLayout2);
    // Eight rows by four columns gives 32 cells, exactly the components added to jPanel4 below in
    // row-major order; the blank labels jLabel2, 3, 5, 6 and 8 are spacers that keep each control
    // in its column.
    gridLayout2.setRows(8);
    gridLayout2.setColumns(4);
    cmdPrint.setText("Print");
    cmdPrint.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cmdPrint_actionPerformed(e);
      }
    });
    studentInfoBox.setSize(new Dimension(500, 150));
    studentInfoBox.getContentPane().setBackground(new Color(102, 153, 153));
    studentInfoBox.setTitle("Student Info");
    jPanel5.setBackground(new Color(102, 153, 153));
    jPanel5.setLayout(borderLayout2);
    cmdInfoOk.setMaximumSize(new Dimension(100, 27));
    cmdInfoOk.setMinimumSize(new Dimension(100, 27));
    cmdInfoOk.setText("OK");
    cmdInfoCancel.setMaximumSize(new Dimension(100, 27));
    cmdInfoCancel.setMinimumSize(new Dimension(100, 27));
    cmdInfoCancel.setText("Cancel");
    jPanel6.setBackground(new Color(102, 153, 153));
    jPanel7.setBackground(new Color(102, 153, 153));
    jPanel7.setLayout(borderLayout3);
    jLabel1.setBackground(new Color(102, 153, 153));
    jLabel1.setForeground(new Color(250, 251, 206));
    jLabel1.setText("District");
    jLabel4.setBackground(new Color(102, 153, 153));
    jLabel4.setForeground(new Color(250, 251, 206));
    jLabel4.setText("School");
    jLabel7.setBackground(new Color(102, 153, 153));
    jLabel7.setForeground(new Color(250, 251, 206));
    jLabel7.setText("Year");
    jLabel8.setBackground(new Color(102, 153, 153));
    jLabel8.setForeground(new Color(250, 251, 206));
    jLabel9.setBackground(new Color(102, 153, 153));
    jLabel9.setForeground(new Color(250, 251, 206));
    jLabel9.setText("             To");
    chkHomeroom.setText("Hmrm Span");
    chkHomeroom.setForeground(new Color(250, 251, 206));
    chkHomeroom.setBackground(new Color(102, 153, 153));
    chkHomeroom.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        chkHomeroom_actionPerformed(e);
      }
    });
    jLabel10.setBackground(new Color(102, 153, 153));
    jLabel10.setForeground(new Color(250, 251, 206));
    jLabel10.setText("             To");
    chkStudent.setText("Student Span");
    chkStudent.setForeground(new Color(250, 251, 206));
    chkStudent.setBackground(new Color(102, 153, 153));
    chkStudent.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        chkStudent_actionPerformed(e);
      }
    });
    jLabel11.setBackground(new Color(102, 153, 153));
    jLabel11.setForeground(new Color(250, 251, 206));
    jLabel11.setText("             To");
    chkGrade.setText("Grade Span");
    chkGrade.setForeground(new Color(250, 251, 206));
    chkGrade.setBackground(new Color(102, 153, 153));
    chkLeave.setText("Incld Lv Cd");
    chkLeave.setForeground(new Color(250, 251, 206));
    chkLeave.setBackground(new Color(102, 153, 153));
    jLabel12.setForeground(new Color(250, 251, 206));
    jLabel12.setText("Order By:");
    chkGradeOrder.setText("Grade");
    chkGradeOrder.setForeground(new Color(250, 251, 206));
    chkGradeOrder.setBackground(new Color(102, 153, 153));
    chkHmrmOrder.setText("Homeroom");
    chkHmrmOrder.setForeground(new Color(250, 251, 206));
    chkHmrmOrder.setBackground(new Color(102, 153, 153));
    chkStuOrder.setText("Student");
    chkStuOrder.setForeground(new Color(250, 251, 206));
    chkStuOrder.setBackground(new Color(102, 153, 153));
    progressBox.getContentPane().setBackground(new Color(102, 153, 153));
    progressBox.getContentPane().setLayout(borderLayout4);
    progressBox.setSize(300, 75);
    // Centres the 300 by 75 progress window: subtracting 150 and 35 moves its corner back by half
    // its width and about half its height.
    progressBox.setLocation(screenSize.width / 2 - 150, 
      screenSize.height / 2 - 35);
    progresslbl.setHorizontalAlignment(SwingConstants.CENTER);
    progresslbl.setHorizontalTextPosition(SwingConstants.LEADING);
    progresslbl.setText("Processing...");
    cmdCreate.setText("Create File");
    cmdCreate.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cmdCreate_actionPerformed(e);
      }
    });
    chkJsped.setText("Jsped Ins.");
    chkJsped.setForeground(new Color(250, 251, 206));
    chkJsped.setBackground(new Color(102, 153, 153));
    chkSpecialEd.setText("Sped Only");
    chkSpecialEd.setForeground(new Color(250, 251, 206));
    chkSpecialEd.setBackground(new Color(102, 153, 153));
    // These two checkboxes are created here rather than at declaration; they must exist before the
    // spedGroup and jPanel4 calls below.
    chkNonSped = new JCheckBox("Non Sped");
    chkNonSped.setForeground(new Color(250, 251, 206));
    chkNonSped.setBackground(new Color(102, 153, 153));
    chkAll = new JCheckBox("All");
    chkAll.setForeground(new Color(250, 251, 206));
    chkAll.setBackground(new Color(102, 153, 153));
    // All is the default, so create_stuVector applies no JSPED status filter unless the user picks
    // Sped Only or Non Sped.
    chkAll.setSelected(true); 
    spedGroup = new ButtonGroup();
    spedGroup.add(chkSpecialEd);
    spedGroup.add(chkNonSped);
    spedGroup.add(chkAll);
    //***** end setup panes ******************
    getContentPane().add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(cmdSetup, null);
    jPanel1.add(cmdCreate, null);
    jPanel1.add(cmdPrint, null);
    jPanel1.add(cmdHelp, null);
    jPanel1.add(cmdTerms, null);
    jPanel1.add(cmdQuit, null);
    getContentPane().add(jPanel3, BorderLayout.CENTER);
    // WEST keeps the scroll pane at the table's preferred width instead of stretching it across
    // the frame.
    jPanel3.add(jScrollPane1, BorderLayout.WEST);
    setupBox.getContentPane().add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(cmdOK, null);
    jPanel2.add(cmdCancel, null);
    setupBox.getContentPane().add(jPanel4, BorderLayout.CENTER);
    jPanel4.add(jLabel1, null);
    jPanel4.add(jComboDistrict, null);
    jPanel4.add(jLabel2, null);
    jPanel4.add(jLabel3, null);
    jPanel4.add(jLabel4, null);
    jPanel4.add(jComboSchool, null);
    jPanel4.add(jLabel5, null);
    jPanel4.add(jLabel6, null);
    jPanel4.add(jLabel7, null);
    jPanel4.add(jComboYear, null);
    jPanel4.add(chkLeave, null);
    jPanel4.add(jLabel8, null);
    jPanel4.add(chkGrade, null);
    jPanel4.add(jComboGradeFrom, null);
    jPanel4.add(jLabel9, null);
    jPanel4.add(jComboGradeTo, null);
    jPanel4.add(chkHomeroom, null);
    jPanel4.add(jComboHmrmFrom, null);
    jPanel4.add(jLabel10, null);
    jPanel4.add(jComboHmrmTo, null);
    jPanel4.add(chkStudent, null);
    jPanel4.add(jComboStuFrom, null);
    jPanel4.add(jLabel11, null);
    jPanel4.add(jComboStuTo, null);
    jPanel4.add(jLabel12,null);
    jPanel4.add(chkGradeOrder, null);
    jPanel4.add(chkHmrmOrder, null);
    jPanel4.add(chkStuOrder,null);
    jPanel4.add(chkJsped, null);
    jPanel4.add(chkSpecialEd, null);
    jPanel4.add(chkNonSped, null);
    jPanel4.add(chkAll, null);    
    studentInfoBox.getContentPane().add(jPanel5, BorderLayout.CENTER);
    jPanel5.add(jPanel7, BorderLayout.CENTER); 
    jPanel7.add(jScrollPane2, BorderLayout.WEST);
    jPanel5.add(jPanel8, BorderLayout.SOUTH);
    studentInfoBox.getContentPane().add(jPanel6, BorderLayout.SOUTH);
    jPanel6.add(cmdInfoOk, null); 
    jPanel6.add(cmdInfoCancel, null);
    buttonGroup1.add(chkGrade);
    buttonGroup1.add(chkHomeroom);
    buttonGroup1.add(chkStudent);
    buttonGroup2.add(chkGradeOrder);
    buttonGroup2.add(chkHmrmOrder);
    buttonGroup2.add(chkStuOrder);
    progressBox.getContentPane().add(progresslbl, BorderLayout.CENTER);
    progressBox.getContentPane().add(jProgressBar1, BorderLayout.SOUTH);
    // Defaults: Grade Span selected with the combos at -1 and 12, the widest range they offer, and
    // ordering by student name.
    chkGrade.setSelected(true);
    chkStuOrder.setSelected(true);
    setupBox.setSize(new Dimension(420, 250));
    // Sizes the setup dialog to 420 by 250 and places it 420 pixels from the right edge and 285
    // from the bottom edge of the screen.
    setupBox.setLocation(screenSize.width - 420, screenSize.height - 285);
    // Fills the district and school combos from the permission values set in the constructor, then
    // the grade and year lists; the homeroom and student span combos stay empty until their
    // checkboxes are clicked.
    initialize_jComboDistrict();
    initialize_jComboSchool();
    initialize_GradeCombos();
    initialize_jComboYear();
    getMyYear = new GetCurrYear();
    // A non-editable JComboBox ignores an item that is not in its list, so if the current year is
    // absent the first listed year stays selected.
    jComboYear.setSelectedItem(getMyYear.getDate().toString());
    completeTableV = new Vector();
    // completeTableV was just emptied, so create_blank_table seeds the single blank row.
    create_blank_table();
    setVisible(true);
  }

  /**
   * Shown in the frame title and passed to the print class.
   */
  public String get_version(){
    String version = "trExportTranscpt  11.04.13.SWS";
    return version;
  }

  /** doubles single quotes so a value can be placed inside a SQL string literal */
  private static String sqlText(String value) {
    // Example: O'Neil becomes O''Neil; null stays null.
    return value == null ? null : value.replace("'", "''");
  }
    
  public void initialize_jComboDistrict() {
    // With district 900 the combo lists every distinct stdistrict; any other value becomes the
    // only choice. A query failure leaves the combo empty, and cmdOK then reads the text null from
    // it.
    if (schoolDistrictS.equals("900")) {
      String sql = "SELECT DISTINCT stdistrict FROM stu0001 ORDER BY stdistrict";
      try {
	ResultSet results = dlink.executeQuery(sql, false);
	while(results.next()) {
	  jComboDistrict.addItem(results.getString("stdistrict"));
	}
      } catch (SQLException sqle) {
        System.out.println("initializeDistrict " + sqle);
        sqle.printStackTrace();
      }
    } else {
      jComboDistrict.addItem(schoolDistrictS);
    }
  }

    /** get listing of schools */
  public void initialize_jComboSchool(){
    // A single school appears only when one is set, is not 700 and the district is not 900;
    // otherwise the schools come from stu0001, limited to the user's district unless that district
    // is 900.
    if (schoolNumberS != null && !schoolNumberS.equals("") && 
      !schoolNumberS.equals("700") && !schoolDistrictS.equals("900")) {
      jComboSchool.addItem(schoolNumberS);
    } else {
      String districtExp;
      if (schoolDistrictS.equals("900")) districtExp = "";
        else districtExp = " and stdistrict = '" + sqlText(schoolDistrictS) + "' ";
      // The not-null condition keeps the trim below from meeting a null school.
      String sql = "SELECT DISTINCT stschool FROM stu0001 where stschool is" +
        " not null " + districtExp + " ORDER BY stschool ";
      try {
        ResultSet results = dlink.executeQuery(sql, false);
        while(results.next()) { 
          jComboSchool.addItem(results.getString("stschool").trim());
        }
      }catch(SQLException sqle) {System.err.println(sqle); sqle.printStackTrace();}
    }
  }

  /**
   * Both lists hold -1 and 00 through 12 as text; create_stuVector compares them against to_number
   * of stgrade. To defaults to 12, so the initial span covers every listed grade.
   */
  public void initialize_GradeCombos() {
    jComboGradeFrom.addItem("-1");
    jComboGradeFrom.addItem("00");
    jComboGradeFrom.addItem("01");
    jComboGradeFrom.addItem("02");
    jComboGradeFrom.addItem("03");
    jComboGradeFrom.addItem("04");
    jComboGradeFrom.addItem("05");
    jComboGradeFrom.addItem("06");
    jComboGradeFrom.addItem("07");
    jComboGradeFrom.addItem("08");
    jComboGradeFrom.addItem("09");
    jComboGradeFrom.addItem("10");
    jComboGradeFrom.addItem("11");
    jComboGradeFrom.addItem("12");
    jComboGradeTo.addItem("-1");
    jComboGradeTo.addItem("00");
    jComboGradeTo.addItem("01");
    jComboGradeTo.addItem("02");
    jComboGradeTo.addItem("03");
    jComboGradeTo.addItem("04");
    jComboGradeTo.addItem("05");
    jComboGradeTo.addItem("06");
    jComboGradeTo.addItem("07");
    jComboGradeTo.addItem("08");
    jComboGradeTo.addItem("09");
    jComboGradeTo.addItem("10");
    jComboGradeTo.addItem("11");
    jComboGradeTo.addItem("12");
    jComboGradeTo.setSelectedItem("12");
  }

  //Lists years newest first; two-digit years above 50 are sorted as the previous century.
  public void initialize_jComboYear() {
    String year = "";
    // Worked example: a leading value of 98 becomes 98 - 100 = -2 and 05 becomes 5, so the
    // descending order puts 05 above 98.
    String sql = "select distinct case when" +
                               " to_number(substr(btrim(styear),1,3),'99') >50" +
                               " then to_number(substr(btrim(styear),1,3),'99')-100 else to_number" +
                               "(substr(btrim(styear),1,3),'99') end as value, styear from stu0001" +
                               " order by value desc";
    try {
      ResultSet rs = dlink.executeQuery(sql, false);
      while (rs.next()) {
        // String.valueOf turns a null styear into the text null, which is skipped.
        year = String.valueOf(rs.getString("styear")).trim();
        if (!year.equals("null")) jComboYear.addItem(year);
      } //end while
    } catch (SQLException sqle) {
        System.out.println("initialize_jComboYear " + sqle);
        sqle.printStackTrace();
    }
  }

  void cmdCancel_actionPerformed(ActionEvent e) {
    // Only hides the dialog; the filter fields and the table keep their values from the last OK.
    setupBox.setVisible(false);
  }

  void cmdQuit_actionPerformed(ActionEvent e) {
    // Disposes the owned setup dialog and then the frame.
    setupBox.dispose();
    dispose();
  }

  void cmdSetup_actionPerformed(ActionEvent e) {
    setupBox.setVisible(true);
  }


  /**
   * Builds a new JTable over completeTableV each time it is called, at start-up and after each
   * run, and puts it in the scroll pane; headers, colors and tooltips are matched to columns by
   * index.
   */
  void create_blank_table() {
    headers = new Vector();
    headers.addElement("Student Name");	//0
    headers.addElement("Sidno");	//1
    headers.addElement("Grade");	//2
    headers.addElement("Year");		//3
    headers.addElement("Course");	//4
    headers.addElement("Teacher");      //5
    headers.addElement("S1N");		//6
    headers.addElement("S1A");		//7
    headers.addElement("Rpt1");		//8
    headers.addElement("S2N");		//9
    headers.addElement("S2A");		//10
    headers.addElement("Rpt2");		//11
    headers.addElement("F1N");		//12
    headers.addElement("F1A");		//13
    headers.addElement("Rpt3");		//14
    headers.addElement("Cred Pur");	//15
    headers.addElement("Cred Ean");	//16
    headers.addElement("State Code");	//17
    headers.addElement("Grade Source"); //18
    headers.addElement("Site Code");	//19
    blankValues = new Vector();
    // Twenty empty strings, one per header.
    for (int i = 0; i<20; i++) {
      try {
        blankValues.addElement("");
      } catch (Exception io) {
        System.out.println("blankValues " + io);
        System.err.println(io);
      }
    }
    // Seeds one blank row only when no rows exist, so a run that finds nothing still shows a row,
    // and Create File then writes that row as 19 commas.
    if (completeTableV.isEmpty()) completeTableV.addElement(blankValues);

    DefaultTableModel model = new DefaultTableModel(completeTableV, headers);
    // Column-header clicks go to TableSorter; write_to_file and the print class read cells through
    // jTable1, so they go through the sorter rather than the plain model.
    TableSorter sorter = new TableSorter(model);
    jTable1 = new JTable(sorter);
    sorter.addMouseListenerToHeaderInTable(jTable1);
    // With auto-resize off, the columns keep their own widths and the table grows sideways instead
    // of squeezing into the viewport.
    jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    jTable1.setPreferredScrollableViewportSize(new Dimension(785, 400));
    jScrollPane1.getViewport().setBackground(new Color(102, 153, 153));
    // A JViewport shows a single view, so adding the new table replaces the one from the previous
    // call.
    jScrollPane1.getViewport().add(jTable1, BorderLayout.CENTER);
    //Set colors of table based on data group.
    Color blueColor = new Color(204, 255, 255);
    Color yellowColor = new Color(250, 251, 206);
    Color white = new Color(255, 255, 255);
    TableColumn column = null;
    DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[20];
    // One color per column, by index; this array, the tooltips and the headers must all keep 20
    // entries or the loop below fails.
    Color[] color = {yellowColor, yellowColor, blueColor, blueColor, blueColor,
                    white,white,white,
                    blueColor,blueColor,blueColor,
                    white,white,white,
                    yellowColor, yellowColor, yellowColor,
                    blueColor, blueColor, blueColor};
    //create tool tips for each field
    String[] toolTip = {"Student's Name", "Student ID", "Grade", "Year Course Taken",
                   "Course Name", "Teacher Name", "Semester 1 Numeric Grade", "Semester 1 Alpha Grade", "Replaced Course",
                   "Semester 2 Numeric Grade","Semester 2 Alpha Grade","Replaced Course",
                   "Final Numeric Grade", "Final Alpha Grade", "Replaced Course", "Credits Pursued",
                   "Credits Earned", "State Code", "Grade Source", "Site Code"};

    for (int y = 0; y < 20; y++) {
      // Each column gets its own renderer so it can carry its own background color and tooltip.
      column = jTable1.getColumnModel().getColumn(y);
      render[y] = new DefaultTableCellRenderer();
      render[y].setBackground(color[y]);
      render[y].setToolTipText(toolTip[y]);
      column.setCellRenderer(render[y]);
    }

    // Pinning minimum and maximum width to the same value stops the user from resizing columns 0
    // through 16; for example the name column is fixed at 120 pixels and each grade cell at 30.
    for (int i = 0; i < 17; i++) {
      column = jTable1.getColumnModel().getColumn(i);
      if (i == 0) {column.setMinWidth(120); column.setMaxWidth(120);}
      if (i == 1) {column.setMinWidth(60); column.setMaxWidth(60);}
      if (i == 2) {column.setMinWidth(40); column.setMaxWidth(40);}
      if (i == 3) {column.setMinWidth(40); column.setMaxWidth(40);}
      if (i == 4) {column.setMinWidth(80); column.setMaxWidth(80);}
      if (i == 5) {column.setMinWidth(80); column.setMaxWidth(80);}
      if (i == 6) {column.setMinWidth(30); column.setMaxWidth(30);}
      if (i == 7) {column.setMinWidth(30); column.setMaxWidth(30);}
      if (i == 8) {column.setMinWidth(30); column.setMaxWidth(30);}
      if (i == 9) {column.setMinWidth(30); column.setMaxWidth(30);}
      if (i == 10) {column.setMinWidth(30); column.setMaxWidth(30);}
      if (i == 11) {column.setMinWidth(30); column.setMaxWidth(30);}
      if (i == 12) {column.setMinWidth(30); column.setMaxWidth(30);}
      if (i == 13) {column.setMinWidth(30); column.setMaxWidth(30);}
      if (i == 14) {column.setMinWidth(30); column.setMaxWidth(30);}
      if (i == 15) {column.setMinWidth(30); column.setMaxWidth(30);}
      if (i == 16) {column.setMinWidth(30); column.setMaxWidth(30);}
      if (i == 17) {column.setMinWidth(60); column.setMaxWidth(60);}
      if (i == 18) {column.setMinWidth(70); column.setMaxWidth(70);}
      if (i == 19) {column.setMinWidth(50); column.setMaxWidth(50);}

    }

    // Lets the user select a contiguous block of cells rather than whole rows.
    jTable1.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    jTable1.setCellSelectionEnabled(true);
    jTable1.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        int rowNum = jTable1.getSelectedRow();
        int colNum = jTable1.getSelectedColumn();
      }
    });
  }

  /**
   * Copies the setup choices into fields; String.valueOf turns an empty combo's null selection
   * into the text null, which then reaches the SQL.
   */
  void cmdOK_actionPerformed(ActionEvent e) {
    District = String.valueOf(jComboDistrict.getSelectedItem()).trim();
    School = String.valueOf(jComboSchool.getSelectedItem()).trim();
    Year = String.valueOf(jComboYear.getSelectedItem()).trim();
    // Each span pair is read only when its box is checked; the pairs of unchecked boxes are not
    // cleared.
    if (chkGrade.isSelected()) {
      GradeFrom = String.valueOf(jComboGradeFrom.getSelectedItem()).trim();
      GradeTo = String.valueOf(jComboGradeTo.getSelectedItem()).trim();
    }
    if (chkHomeroom.isSelected()) {
      HmrmFrom = String.valueOf(jComboHmrmFrom.getSelectedItem()).trim();
      HmrmTo = String.valueOf(jComboHmrmTo.getSelectedItem()).trim();
    }
    if (chkStudent.isSelected()) {
      StuFrom = String.valueOf(jComboStuFrom.getSelectedItem()).trim();
      StuTo = String.valueOf(jComboStuTo.getSelectedItem()).trim();
    }
    // The work runs on a new thread so the progress window can paint while the queries run; this
    // method returns at once.
    setupBox.setVisible(false);
    progressBox.setVisible(true);
    sidThread = new Thread() {
      public void run() {
        create_stuVector();
      }
    };
    sidThread.start();
  }//end cmdOK_actionPerformed

  /*queries students table and puts sid numbers into a vector.
    When complete it will start creating data table*/
  public void create_stuVector() {
    //Load the JSPED special ed information as of today.
    if(chkJsped.isSelected()) {
      // Builds the JSPED lookup as of today's date before the student query, behind a wait
      // message; the date string is parsed back to a Date, and a parse failure is only printed.
      DisplayMessage swsMessage = new DisplayMessage("JSPED",
                                                     "Generating data from JSPED.  Please wait...");
      swsMessage.setVisible(true);
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      Date newdate = null;
      try {
        newdate = sdf.parse(asOfDate);
        System.out.println("newdate >" + newdate + "<");
      } catch(Exception ef) {ef.printStackTrace();}
      myJsped = new miscIsJsped(newdate, Master.getCOConnection());
      swsMessage.dispose();
    }
    String sidno = "";
    sidVector = new Vector();
    // Builds the student query: district and year always filter, school only when it is not 700,
    // and without Incld Lv Cd only rows with a null stldate are kept.
    String sql = "select distinct stsidno, stlname, stfname, stmidname," +
      " stgrade, sthomeroom";
    sql += " from stu0001 where stdistrict ='" + sqlText(District) + "'";
    if (!School.equals("700")) sql += " and stschool ='" + sqlText(School) + "'";
    sql += " and styear = '" + sqlText(Year) + "'";
    if (!chkLeave.isSelected()) sql += " and stldate is null";
    // GradeFrom and GradeTo go in as quoted text and are compared with to_number(stgrade,'00');
    // the defaults -1 and 12 take in every grade from 00 to 12.
    if (chkGrade.isSelected()) sql += 
      " and to_number(stgrade,'00') >='" + GradeFrom + "' and" +
      " to_number(stgrade,'00') <='" + GradeTo + "'";
    // Homerooms compare as text, so with From 8 and To 9 a homeroom 10 falls outside, because 10
    // sorts before 8.
    if (chkHomeroom.isSelected()) sql += 
      " and sthomeroom >='" + sqlText(HmrmFrom) + "' and" +
      " sthomeroom <='" + sqlText(HmrmTo) + "'";
    // Last names compare as text, so the span B to M keeps names starting with B through L and
    // exactly M, but not Mo or any other name that sorts after M.
    if (chkStudent.isSelected()) sql += " and stlname >='" + sqlText(StuFrom) + 
      "' and stlname <='" + sqlText(StuTo) + "'";
    // buttonGroup2 lets at most one of these three add an ORDER BY.
    if (chkGradeOrder.isSelected()) sql += 
      " order by stgrade, stlname, stfname, stmidname";
    if (chkHmrmOrder.isSelected()) sql += 
      " order by sthomeroom, stlname, stfname, stmidname";
    if (chkStuOrder.isSelected()) sql += 
      " order by stlname, stfname, stmidname";
    try {
      ResultSet rs = dlink.executeQuery(sql, false);
      // first() tests for an empty result and beforeFirst() rewinds so the loop reads the first
      // row too; this relies on dlink returning a scrollable result set.
      if (rs.first()) {
        rs.beforeFirst();
        while (rs.next()) {
          // A null id arrives as the text null; the branches without JSPED filtering drop it.
          sidno = String.valueOf(rs.getString("stsidno"));
          //Filter on special ed status when JSPED is used
          if (chkJsped.isSelected() && !chkAll.isSelected()) {
            if(myJsped != null) {
              boolean sped = myJsped.isSpedStudent(sidno);
              if(sped && myJsped.isGiftedTalented(sidno)) sped = false;
              if(chkSpecialEd.isSelected() && sped) sidVector.addElement(sidno);
              if(chkNonSped.isSelected() && !sped) sidVector.addElement(sidno);
            } else {if(!sidno.equals("null")) sidVector.addElement(sidno);} 
          } else {
            if (!sidno.equals("null")) sidVector.addElement(sidno);
          }
        } //end while
      } else {
        // With no students the error dialog shows, but create_tableVector still runs and leaves
        // the table with its single blank row.
        JOptionPane.showMessageDialog(this, 
          "No students were found that meet criteria", "No Students Found", 
          JOptionPane.ERROR_MESSAGE);
      }//end if rs.first
    } catch (SQLException sqle) {
      System.out.println("create_stuVector " + sqle);
      sqle.printStackTrace();
    }
    // Runs even after a SQL error, building the table from whatever ids were collected before it.
    create_tableVector();
  }

  /*iterates through the sid vector and builds one table row per course
    from the transcript table: grade 9 and up, grade 9 and up courses,
    and grade 8 courses flagged F or P in the courses table. */
  public void create_tableVector() {
    // Each run starts a new row list. A cell holding a single space means not yet filled, and the
    // end of each student relies on column 0 still being a space to tell that no record was read.
    completeTableV = new Vector();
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
    String sidno = "";
    String initCourse = "";
    String lname = "", fname = "", year = "", course = "", rectype = "";
    String recperiod = "", totgp = "", mark = "", repeat = "";
    String stCode = "", remark ="", sitecode ="", cp ="", ce ="", grade ="";
    String teacher ="";
    // DISTINCT covers every selected column, so a course's semester 1, semester 2 and final
    // records come back as separate rows that the loop merges into one table row. No ORDER BY is
    // given: records merge only while consecutive rows share trcorlocal, in the order the database
    // returns them.
    String sql = "select distinct trlname, trfname, trteacher, trschyear," +
      " trcorlocal,trtotgpmis, trtotxtrpts, trrectype, trrecperiod, trtotgp," +
      " trmark, trcomm2, trcorcode, trremark, trsitecode from transcpt where" +
      " trdistrict =? and trsidno =? and ((to_number(trgrade,'99') >='09') or" +
      " (trcorlocal = (select distinct cocorlocal from courses where" +
      " trcorlocal = cocorlocal and cogdfrom >= 9)) or (trcorlocal =" +
      " (select distinct cocorlocal from courses where trcorlocal = cocorlocal" +
      " and cogdfrom >= 8 and (cocomm like '%F%' or cocomm like '%P%'))))";
    // The student's grade in the selected year, used for column 2 and for the credit rules.
    String sql2 = "select stgrade from stu0001 where stdistrict =?" +
      " and stschool =? and styear =? and stsidno =?";
    try {
      // Both statements are prepared once and re-bound for each student.
      PreparedStatement tranInfo = dlink.prepareStatement(sql, false);
      PreparedStatement gradeInfo = dlink.prepareStatement(sql2, false);
      // The maximum is the student count, and values run from 0 to count minus 1.
      jProgressBar1.setMaximum(sidVector.size());
      for (int i = 0; i< sidVector.size(); i++) {
        sidno = sidVector.elementAt(i).toString();
        // The count shown is zero-based, so the first of 25 students shows as 0 of 25.
        progresslbl.setText("Processing student " + i + 
          " of " + sidVector.size());
        jProgressBar1.setValue(i);
        gradeInfo.setString(1, District);
        gradeInfo.setString(2, School);
        gradeInfo.setString(3, Year);
        gradeInfo.setString(4, sidno);
        ResultSet rs3 = gradeInfo.executeQuery();
        // With no matching stu0001 row, getString throws SQLException; the outer catch then ends
        // the loop for the remaining students, and the table is rebuilt from the rows already
        // collected.
        rs3.first();
        grade = String.valueOf(rs3.getString("stgrade")).trim();
        if (grade.equals("null")) grade = "";
        tranInfo.setString(1, District);
        tranInfo.setString(2, sidno);
        ResultSet rs2 = tranInfo.executeQuery();
        // A first pass takes the first record's course as initCourse, so the first record does not
        // push the empty starting row; the query then runs again for the loop. With no records,
        // initCourse keeps the previous student's value.
        if (rs2.first()) {
          initCourse = String.valueOf(rs2.getString("trcorlocal")).trim();
          if (initCourse.equals("null")) initCourse = "";
        }
        try {
          ResultSet rs = tranInfo.executeQuery();
          if (rs.first()) {
            rs.beforeFirst();
            while (rs.next()) {
              // Each column is trimmed, and a null, seen as the text null, becomes empty.
              lname = String.valueOf(rs.getString("trlname")).trim();
              if (lname.equals("null")) lname = "";
              fname = String.valueOf(rs.getString("trfname")).trim();
              if (fname.equals("null")) fname = "";
              year = String.valueOf(rs.getString("trschyear")).trim();
              if (year.equals("null")) year = "";
              course = String.valueOf(rs.getString("trcorlocal")).trim();
              if (course.equals("null")) course = "";
              rectype = String.valueOf(rs.getString("trrectype")).trim();
              if (rectype.equals("null")) rectype = "";
              recperiod = String.valueOf(rs.getString("trrecperiod")).trim();
              if (recperiod.equals("null")) recperiod = "";
              totgp = String.valueOf(rs.getString("trtotgp")).trim();
              if (totgp.equals("null")) totgp = "";
              mark = String.valueOf(rs.getString("trmark")).trim();
              if (mark.equals("null")) mark = "";
              repeat = String.valueOf(rs.getString("trcomm2")).trim();
              if (repeat.equals("null")) repeat = "";
              stCode = String.valueOf(rs.getString("trcorcode")).trim();
              if (stCode.equals("null")) stCode = "";
              remark = String.valueOf(rs.getString("trremark")).trim();
              if (remark.equals("null")) remark = "";
              sitecode = String.valueOf(rs.getString("trsitecode")).trim();
              if (sitecode.equals("null")) sitecode = "";
              cp = String.valueOf(rs.getString("trtotgpmis")).trim();
              if (cp.equals("null")) cp = "";
              ce = String.valueOf(rs.getString("trtotxtrpts")).trim();
              if (ce.equals("null")) ce = "";
              teacher = String.valueOf(rs.getString("trteacher")).trim();
              if (teacher.equals("null")) teacher = "";
              //put all data into new row of table
              if (!initCourse.equals(course.toString())) {
                if (rowV.elementAt(16).toString().equals("") ||
                  (rowV.elementAt(16).toString()).equals("null") ||
                  rowV.elementAt(16).toString().equals(" ")) {
                  /*Calculate ce if value is blank*/
                  String newCe = determine_credit_earned(rowV.elementAt(4).toString(), 
                    rowV.elementAt(7).toString(), rowV.elementAt(10).toString(),
                    rowV.elementAt(13).toString(), grade);
                  rowV.setElementAt(newCe, 16);
                  rowV.setElementAt(newCp, 15);
                }
                // The finished row is stored by reference and rowV then points to a new vector, so
                // later records cannot change a stored row.
                completeTableV.addElement(rowV);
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
                // Tracks the course of the row now being filled.
                initCourse = course;
              }
              // Columns 0 to 5 and 15 to 19 are overwritten by every record of the course, so the
              // last record's credits, state code, remark and site code win.
              rowV.setElementAt(lname + " " + fname, 0);
              rowV.setElementAt(sidno, 1);
              rowV.setElementAt(grade, 2);
              rowV.setElementAt(year, 3);
              rowV.setElementAt(course, 4);
              rowV.setElementAt(teacher, 5);
              // Type S period 1 fills columns 6-8, type S period 2 fills 9-11 and type F fills
              // 12-14. Example: S/1 with mark B, S/2 with mark C and F with mark B for one course
              // give S1A B, S2A C and F1A B on one row; any other type or period leaves these
              // cells as they were.
              if (rectype.equals("S")) {
                if (recperiod.equals("1")) {
                  rowV.setElementAt(totgp, 6);
                  rowV.setElementAt(mark, 7);
                  rowV.setElementAt(repeat, 8);
                }
                if (recperiod.equals("2")) {
                  rowV.setElementAt(totgp, 9);
                  rowV.setElementAt(mark, 10);
                  rowV.setElementAt(repeat, 11);
                }
              }
              if (rectype.equals("F")) {
                rowV.setElementAt(totgp, 12);
                rowV.setElementAt(mark, 13);
                rowV.setElementAt(repeat, 14);
              }
              rowV.setElementAt(cp, 15);
              rowV.setElementAt(ce, 16);
              rowV.setElementAt(stCode, 17);
              rowV.setElementAt(remark, 18);
              rowV.setElementAt(sitecode, 19);
            }//end while rs
            rs.close();
          } else {
            rs.close();
          }//end else !rs.first()
          // The student's last row is closed the same way after the loop; the course passed is the
          // last one read.
          if (rowV.elementAt(16).toString().equals("") || 
            (rowV.elementAt(16).toString()).equals("null") ||
            rowV.elementAt(16).toString().equals(" ")){
            /*Calculate ce if value is blank*/
            String newCe = determine_credit_earned(course, 
              rowV.elementAt(7).toString(), rowV.elementAt(10).toString(),
              rowV.elementAt(13).toString(), grade);
            rowV.setElementAt(newCe, 16);
            rowV.setElementAt(newCp, 15);
          }
          // A row whose column 0 is still a single space is dropped; that covers a student with no
          // records and also a record whose last and first names were both empty, since they join
          // to one space.
          if (!rowV.elementAt(0).equals(" ")) completeTableV.addElement(rowV);
          // Reset so the next student begins with a clean row.
          rowV = new Vector(); //reset row vector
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
        } catch (SQLException sqle) {
          System.out.println("create_tableVector " + sqle);
        }

      } //end for sidVector
    } catch (SQLException sqle){
      sqle.printStackTrace();
    }
    // Runs after the loop or after the outer catch: resets and closes the progress window and
    // rebuilds the table from completeTableV.
    progresslbl.setText("Processing... ");
    jProgressBar1.setValue(0);
    progressBox.dispose();
    create_blank_table();

  }

  /**
   * Each action event on Student Span reloads both name lists from the current combo selections.
   */
  void chkStudent_actionPerformed(ActionEvent e) {
    initialize_stuSpan();
  }

  public void initialize_stuSpan() {
    // Both lists are emptied first, so repeated clicks do not stack entries.
    jComboStuFrom.removeAllItems();
    jComboStuTo.removeAllItems();

    String student = "";
    // Reads the live district, school and year combos, not the fields set by OK, so the lists
    // follow the dialog's current choices; an empty combo makes toString throw.
    String sql = "select distinct stlname, stfname, stmidname from stu0001" +
      " where stdistrict ='";
    sql += sqlText(jComboDistrict.getSelectedItem().toString()) + "' and stschool ='";
    sql += sqlText(jComboSchool.getSelectedItem().toString()) + "' and styear ='";
    sql += sqlText(jComboYear.getSelectedItem().toString()) + "'";
    if (!chkLeave.isSelected()) sql += " and stldate is null";
    sql += " order by stlname, stfname, stmidname";
    try {
      ResultSet rs = dlink.executeQuery(sql, false);
      if (rs.first()) {
        rs.beforeFirst();
        while (rs.next()) {
          // Only the last name is listed, and because DISTINCT also covers first and middle names,
          // a shared last name appears once per distinct full name.
          student = String.valueOf(rs.getString("stlname")).trim();
          if (!student.equals("null")) {
            jComboStuFrom.addItem(student);
            jComboStuTo.addItem(student);
          }
        }
      }
    } catch(SQLException sqle) {
      System.out.println("initialize_stuSpan " + sqle);
    }
  }
	
  void chkHomeroom_actionPerformed(ActionEvent e) {
    initialize_HmrmSpan();
  }

	/**
	 * Fills both homeroom lists from the live combos in the same way as the student span; unlike
	 * it, students with a leave date are not excluded.
	 */
	public void initialize_HmrmSpan() {
    // Cleared first so repeated clicks do not stack entries.
    jComboHmrmFrom.removeAllItems();
    jComboHmrmTo.removeAllItems();

    String homeroom = "";
    String sql = "select distinct sthomeroom from stu0001 where stdistrict ='";
    sql += sqlText(jComboDistrict.getSelectedItem().toString()) + "' and stschool ='";
    sql += sqlText(jComboSchool.getSelectedItem().toString()) + "' and styear ='";
    sql += sqlText(jComboYear.getSelectedItem().toString()) + "'";
    sql += " order by sthomeroom";
    try {
      ResultSet rs = dlink.executeQuery(sql, false);
      if (rs.first()) {
        rs.beforeFirst();
        while (rs.next()) {
          homeroom = String.valueOf(rs.getString("sthomeroom")).trim();
          if (!homeroom.equals("null")) {
            jComboHmrmFrom.addItem(homeroom);
            jComboHmrmTo.addItem(homeroom);
          }
        }
      }
    } catch(SQLException sqle) {
      System.out.println("initialize_HmrmSpan " + sqle);
    }
  }

  void cmdCreate_actionPerformed(ActionEvent e) {
    //Get name of file from user.
    JFileChooser chooser = new JFileChooser();
    // showSaveDialog blocks until the user approves or cancels.
    int option = chooser.showSaveDialog(this);
    if (option == JFileChooser.APPROVE_OPTION) {
      // "nothing" stands for a cancelled dialog, and then no file is written.
      destinationFile = chooser.getSelectedFile() != null ? 
      chooser.getSelectedFile().getPath() : "nothing" ;
    } else destinationFile = "nothing";
    System.out.println("destinationFile  " + destinationFile);
    if (!destinationFile.equals("nothing"))
      write_to_file();
	}

  /**
   * Writes one line per jTable1 row, 20 fields in header order joined by commas, with no header
   * line; an I/O failure shows an error dialog and skips the completion message.
   */
  public void write_to_file() {
    try {
        // FileWriter creates or truncates the file on open, so an existing file is replaced.
        FileWriter defaultFile = new FileWriter(destinationFile);
        File defaultOutPut = new File(destinationFile);
        defaultOutPut.createNewFile();
        PrintWriter pw = new PrintWriter(defaultFile);
        // Reads through jTable1, so the blank seed row is written too when no run has filled the
        // table.
        int rowCount = jTable1.getRowCount();
        String name = "", year = "", course = "", s1n = "", s1a = "", rpt1 = "";
        String s2n = "", s2a = "", rpt2 = "", f1n = "", f1a = "", rpt3 = "";
        String cp = "", ce = "",  code = "", source = "", site = "";
        String grade = "", sidno ="", teacher ="";

        for (int r=0; r<rowCount; r++){
          //create new buffer
          performBuffer = new StringBuffer();

          // Each cell is trimmed and the text null becomes empty, so the single spaces left by
          // create_tableVector come out as empty fields.
          name = String.valueOf(jTable1.getValueAt(r,0)).trim();
          if (name.equals("null")) name = "";
          sidno = String.valueOf(jTable1.getValueAt(r,1)).trim();
          if (sidno.equals("null")) sidno = "";
          grade = String.valueOf(jTable1.getValueAt(r,2)).trim();
          if (grade.equals("null")) grade = "";
          year = String.valueOf(jTable1.getValueAt(r,3)).trim();
          if (year.equals("null")) year = "";
          course = String.valueOf(jTable1.getValueAt(r,4)).trim();
          if (course.equals("null")) course = "";
          teacher = String.valueOf(jTable1.getValueAt(r,5)).trim();
          if (teacher.equals("null")) teacher = "";

          s1n = String.valueOf(jTable1.getValueAt(r,6)).trim();
          if (s1n.equals("null")) s1n = "";
          s1a = String.valueOf(jTable1.getValueAt(r,7)).trim();
          if (s1a.equals("null")) s1a = "";
          rpt1 = String.valueOf(jTable1.getValueAt(r,8)).trim();
          if (rpt1.equals("null")) rpt1 = "";
          s2n = String.valueOf(jTable1.getValueAt(r,9)).trim();
          if (s2n.equals("null")) s2n = "";
          s2a = String.valueOf(jTable1.getValueAt(r,10)).trim();
          if (s2a.equals("null")) s2a = "";
          rpt2 = String.valueOf(jTable1.getValueAt(r,11)).trim();
          if (rpt2.equals("null")) rpt2 = "";
          f1n = String.valueOf(jTable1.getValueAt(r,12)).trim();
          if (f1n.equals("null")) f1n = "";
          f1a = String.valueOf(jTable1.getValueAt(r,13)).trim();
          if (f1a.equals("null")) f1a = "";
          rpt3 = String.valueOf(jTable1.getValueAt(r,14)).trim();
          if (rpt3.equals("null")) rpt3 = "";
          cp = String.valueOf(jTable1.getValueAt(r,15)).trim();
          if (cp.equals("null")) cp = "";
          ce = String.valueOf(jTable1.getValueAt(r,16)).trim();
          if (ce.equals("null")) ce = "";
          code = String.valueOf(jTable1.getValueAt(r,17)).trim();
          if (code.equals("null")) code = "";
          source = String.valueOf(jTable1.getValueAt(r,18)).trim();
          if (source.equals("null")) source = "";
          site = String.valueOf(jTable1.getValueAt(r,19)).trim();
          if (site.equals("null")) site = "";
          // Fields are written unquoted, so a value holding a comma adds an extra field to that
          // line.
          performBuffer.append(name + ",");
          performBuffer.append(sidno + ",");
          performBuffer.append(grade + ",");
          performBuffer.append(year + ",");
          performBuffer.append(course + ",");
          performBuffer.append(teacher + ",");
          performBuffer.append(s1n + ",");
          performBuffer.append(s1a + ",");
          performBuffer.append(rpt1 + ",");
          performBuffer.append(s2n + ",");
          performBuffer.append(s2a + ",");
          performBuffer.append(rpt2 + ",");
          performBuffer.append(f1n + ",");
          performBuffer.append(f1a + ",");
          performBuffer.append(rpt3 + ",");
          performBuffer.append(cp + ",");
          performBuffer.append(ce + ",");
          performBuffer.append(code + ",");
          performBuffer.append(source + ",");
          performBuffer.append(site);
          pw.println(performBuffer);
        } //end for loop
        // Closing the PrintWriter also flushes and closes the FileWriter beneath it.
        pw.close();
    } catch (IOException ex) {
      System.err.println(ex);
      JOptionPane.showMessageDialog(this, "Unable to create the file: " + ex, "Transcript Export", JOptionPane.ERROR_MESSAGE);
      return;
    }
    // The completion message shows only when the file was written.
    JOptionPane.showMessageDialog(this, "File Creation Complete",
      "Transcript Export", JOptionPane.INFORMATION_MESSAGE);
  }

  /**
   * Looks up spname for the District, School and Year set by the last OK; with no matching row
   * getString throws, the error is printed and an empty name is returned. Before any OK these
   * fields are null and the SQL holds the text null.
   */
  public String get_schoolName() {
    String schoolName ="";
    String sql = "select spname from sponsor where spdistrict ='" + sqlText(District) + "'";
    sql += " and spschool ='" + sqlText(School) + "' and spyear ='" + sqlText(Year) + "'";
    try {
      ResultSet rs = dlink.executeQuery(sql, false);
      rs.first();
      schoolName = String.valueOf(rs.getString("spname")).trim();
      if (schoolName.equals("null")) schoolName = "";
      rs.close();
    } catch (SQLException sqle) {
      System.out.println("get_schoolName " + sqle);
    }
    return schoolName;
  }

  public String get_setupInfo(){
    String setup = "District: " + District + "  School: " + School + "  Year: " + Year;
    // Only one span is reported, checked in grade, student, homeroom order; buttonGroup1 allows at
    // most one of them to be selected.
    if (chkGrade.isSelected()) {
      setup = setup + "  Grade Span: " + GradeFrom + " To " + GradeTo;
    } else if (chkStudent.isSelected()) {
      setup = setup + "  Student Span: " + StuFrom + " To " + StuTo;
    } else if (chkHomeroom.isSelected()) {
      setup = setup + "  Homeroom Span: " + HmrmFrom + " To " + HmrmTo;
    }
    return setup;
  }

  void cmdPrint_actionPerformed(ActionEvent e) {
    String schoolName = get_schoolName();
    String program = get_version();
    String setupOp = get_setupInfo();
    // Passes the live table and headers, so the printout shows what the table holds at this
    // moment.
    myPrintJob = new trExportTranscptPrint(jTable1, headers, schoolName, 
      "Export Transcript Comma File", program, setupOp);
  }
	
  /* works out credits earned from the semester and final alpha grades;
     also sets newCp to the course credit */
	public String determine_credit_earned(String CourseName, 
    String Sem1, String Sem2, String Fin, String Grade){
		// Callers pass cell text, so a single space or an empty alpha grade is neither a passing
		// A-D mark nor a failing F, I, O or U mark.
		String coursename  = CourseName;
    String sem1 = Sem1; sem1 = sem1.toUpperCase();
    String sem2 = Sem2; sem2 = sem2.toUpperCase();
		Double credit = Double.valueOf("0.0");
    String value = "";
    String partialcredit = "";
    String dispfin = "";
		String fin = Fin; fin = fin.toUpperCase();
		String grade = Grade;
    // A blank or non-numeric Grade, which callers pass when the stu0001 grade is null, returns ""
    // without looking up credits.
    Integer intGrade;
    try {
      // Example: grade 08 parses to 8 and takes the lookup for grades below 9; grade 10 takes the
      // other lookup.
      intGrade = Integer.valueOf(grade);
    } catch (NumberFormatException nfe) {
      return value;
    }
		// Reads the partial-credit flag from the first switches row whose grade range covers the
		// student's grade. With no such row getString throws, the error is printed and
		// partialcredit stays empty, so neither rule set below runs and the method returns an
		// empty string.
		String sql = "select swrcpartialcredit, swrcdispfin from switches" +
      " where swdistrict ='" + sqlText(District) + "'" ;
		sql += " and swschool ='" + sqlText(School) + "' and swyear ='" + sqlText(Year) + 
      "' and to_number(swrcgdfrom,'00')" ;
		sql += " <='" + grade + "' and to_number(swrcgdthru,'00') >='" + 
      grade + "' and swrcdispfin is not null";
		try {
			ResultSet rs = dlink.executeQuery(sql, false);
			rs.first();
			partialcredit = String.valueOf(rs.getString("swrcpartialcredit")).trim();
			dispfin = String.valueOf(rs.getString("swrcdispfin")).trim();
			rs.close();
		} catch (SQLException sqle) {
			System.out.println("determine_credit_earned at switches " + sqle);
		}
    // Grades 9 and up match the course by district, school and course; lower grades also require
    // cogdfrom to equal the grade text, for example 08.
    if (intGrade.intValue() >= 9) {
			sql = "select cocredit from courses where codistrict ='" + 
        sqlText(District) + "' and coschool ='";
			sql += sqlText(School) + "' and cocorlocal ='" + sqlText(coursename) + "'";
		}
    if (intGrade.intValue() < 9) {
			sql = "select cocredit from courses where codistrict ='" +
        sqlText(District) + "'";
			sql += " and coschool ='" + sqlText(School) + "' and cocorlocal ='" + 
        sqlText(coursename) + "'";
			sql += " and cogdfrom ='" + grade + "'";
		}
		try {
			ResultSet rs = dlink.executeQuery(sql, false);
			// beforeFirst then last takes the last matching row's credit, and a null credit counts
			// as 0.0. newCp is set only in this branch, so with no course row credit stays 0.0 and
			// newCp keeps its old value.
			if (rs.first()) {
				rs.beforeFirst();
				rs.last();
				credit = Double.valueOf("0.0");
				credit = Double.valueOf(rs.getString("cocredit") != null ? 
          rs.getString("cocredit") : "0.0");
        if (credit.equals(null) || credit.equals("")) credit = Double.valueOf("0.0");
        newCp = String.valueOf(credit);
				rs.close();
			} else {
				rs.close();
			}
		} catch (SQLException sqle) {
			System.out.println("determine_credit_earned at courses " + sqle);
		}
		// Partial credit Y: an A-D final earns full credit. Otherwise a passing second semester
		// earns full credit with a passing first semester and half without; a failing second
		// semester earns 0.0 with a failing first semester and half otherwise. A 0.5 course is
		// never halved. Example: credit 1.0, S1 F, S2 B, blank final gives 0.5; S1 B with a blank
		// S2 gives an empty string.
		if (partialcredit.equals("Y")) {
			if (!fin.equals("A") && !fin.equals("B") && !fin.equals("C") && !fin.equals("D")) {
        if (sem2.equals("A") || sem2.equals("B") || sem2.equals("C") || sem2.equals("D")){
					if (sem1.equals("A") || sem1.equals("B") || sem1.equals("C") || sem1.equals("D")) {
						value = String.valueOf(credit);
					} else {
						if (credit.toString().equals("0.5")) {
							value = String.valueOf(credit);
						} else {
							value = String.valueOf(credit.doubleValue()/ 2);
						}
					}
				}
          if (sem2.equals("F") || sem2.equals("I") || sem2.equals("O") || 
            sem2.equals("U") || sem2 == null) {
						if (sem1.equals("F") || sem1.equals("I") || sem1.equals("O") || 
              sem1.equals("U") || sem1 == null) {
							value = "0.0";
						} else {
							if (credit.toString().equals("0.5")) {
								value = String.valueOf(credit);
							} else {
								value = String.valueOf(credit.doubleValue()/ 2);
							}
						}
					}
			} else {
				value = String.valueOf(credit);
			}
    }
		// Partial credit N: a final of F, I, O or U earns 0.0 and any other non-blank final earns
		// full credit. With a blank final the semesters decide as in the Y branch. Example: credit
		// 1.0 with S1 A and S2 C gives 1.0; S1 F and S2 F give 0.0.
		if (partialcredit.equals("N")) {
			if (fin.equals("F") || fin.equals("I") || fin.equals("O") || 
        fin.equals("U")) {
				value = "0.0";
			} else if (!fin.equals(" ") && !fin.equals("") && 
        !fin.equals("null")) {
				value = String.valueOf(credit);
			} else {
				if (sem2.equals("A") || sem2.equals("B") || sem2.equals("C") || 
          sem2.equals("D")) {
						if (sem1.equals("A") || sem1.equals("B") || 
              sem1.equals("C") || sem1.equals("D")) {
							value = String.valueOf(credit);
						} else {
							if (credit.toString().equals("0.5")) {
								value = String.valueOf(credit);
							} else {
								value = String.valueOf(credit.doubleValue()/ 2);
							}
						}
					}
          if (sem1.equals("F") || sem1.equals("I") || 
            sem1.equals("O") || sem1.equals("U") || sem1 == null) {
						if (sem2.equals("F") || sem2.equals("I") || 
              sem2.equals("O") || sem2.equals("U") || sem2 == null) {
								value = "0.0";
							} else {
								if (credit.toString().equals("0.5")) {
									value = String.valueOf(credit);
								} else {
									value = String.valueOf(credit.doubleValue()/ 2);
								}
							}
						}
					}
				}
				// Returns the credit as Double text such as 1.0, 1.5 or 0.0, or an empty string
				// when no rule matched.
				return value;
          }

  /**
   * Scans stspec0 through stspec9 of every stu0001 row for the student and year and returns the
   * last code found among SE, HB, RA, RC, RE, RI and RS, or an empty string. Later columns and
   * later rows win: stspec1 SE and stspec4 RA give RA.
   */
  public String get_stuSped(String sidno, String year) {
    String value ="", spec = "";
    String sql = "select stspec0, stspec1, stspec2, stspec3, stspec4, stspec5, stspec6," +
    " stspec7, stspec8, stspec9 from stu0001 where stsidno ='" + sqlText(sidno) + "'";
    sql += " and styear ='" + sqlText(year) + "'";
    try {
      ResultSet rs = dlink.executeQuery(sql, false);
      while (rs.next()) {
        value = String.valueOf(rs.getString("stspec0")).trim();
        if (value.equals("null")) value = "";
        if (value.equals("SE") || value.equals("HB") || value.equals("RA") || 
          value.equals("RC") || value.equals("RE") || value.equals("RI") || 
          value.equals("RS")) spec = value;
        value = String.valueOf(rs.getString("stspec1")).trim();
        if (value.equals("null")) value = "";
        if (value.equals("SE") || value.equals("HB") || value.equals("RA") || 
          value.equals("RC") || value.equals("RE") || value.equals("RI") || 
          value.equals("RS")) spec = value;
        value = String.valueOf(rs.getString("stspec2")).trim();
        if (value.equals("null")) value = "";
        if (value.equals("SE") || value.equals("HB") || value.equals("RA") || 
          value.equals("RC") || value.equals("RE") || value.equals("RI") || 
          value.equals("RS")) spec = value;
        value = String.valueOf(rs.getString("stspec3")).trim();
        if (value.equals("null")) value = "";
        if (value.equals("SE") || value.equals("HB") || value.equals("RA") || 
          value.equals("RC") || value.equals("RE") || value.equals("RI") || 
          value.equals("RS")) spec = value;
        value = String.valueOf(rs.getString("stspec4")).trim();
        if (value.equals("null")) value = "";
        if (value.equals("SE") || value.equals("HB") || value.equals("RA") || 
          value.equals("RC") || value.equals("RE") || value.equals("RI") || 
          value.equals("RS")) spec = value;
        value = String.valueOf(rs.getString("stspec5")).trim();
        if (value.equals("null")) value = "";
        if (value.equals("SE") || value.equals("HB") || value.equals("RA") || 
          value.equals("RC") || value.equals("RE") || value.equals("RI") || 
          value.equals("RS")) spec = value;
        value = String.valueOf(rs.getString("stspec6")).trim();
        if (value.equals("null")) value = "";
        if (value.equals("SE") || value.equals("HB") || value.equals("RA") || 
          value.equals("RC") || value.equals("RE") || value.equals("RI") || 
          value.equals("RS")) spec = value;
        value = String.valueOf(rs.getString("stspec7")).trim();
        if (value.equals("null")) value = "";
        if (value.equals("SE") || value.equals("HB") || value.equals("RA") || 
          value.equals("RC") || value.equals("RE") || value.equals("RI") || 
          value.equals("RS")) spec = value;
        value = String.valueOf(rs.getString("stspec8")).trim();
        if (value.equals("null")) value = "";
        if (value.equals("SE") || value.equals("HB") || value.equals("RA") || 
          value.equals("RC") || value.equals("RE") || value.equals("RI") || 
          value.equals("RS")) spec = value;
        value = String.valueOf(rs.getString("stspec9")).trim();
        if (value.equals("null")) value = "";
        if (value.equals("SE") || value.equals("HB") || value.equals("RA") || 
          value.equals("RC") || value.equals("RE") || value.equals("RI") || 
          value.equals("RS")) spec = value;
      } //end while
      rs.close();

    } catch (SQLException sqle) {
      System.out.println("get_stuSped " + sqle);
    }
    System.out.println("sidno " + sidno + " year " + year + " spec " + spec);
    return spec;
  }
}
