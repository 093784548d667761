/*
 * Posts grades for one student at a time in a Swing frame. After a permission check and a modal
 * setup dialog that picks district, school, year and grade range, it collects the matching student
 * ids and steps through them with NEXT and PREVIOUS, which wrap, or jumps to one with FIND. For
 * each student completeRefresh reads the grade, pulls grading policy from trGradeAssistant, builds
 * one table row per scheduled course and then lays the marks already stored in GRADES over those
 * rows. Clicking a grade cell opens a modal keypad; the entry is written to the model, whose
 * change event reaches tableChanged, which validates it, converts it to a "points mark" pair and
 * has processRecord insert, update or delete the GRADES row. The schedule type read from SWITCHES
 * (6, 9 or 4) sets isSix, isNine or isFour, and those flags pick the headers, editable columns,
 * widths and every period mapping, so they must change together.
 */
package pams.transcript;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Date;
import java.util.StringTokenizer;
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
import javax.swing.JTextPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSKeyButton;
import pams.misc.PAMSLabel;
import pams.misc.VOV2MDObjectArray;
import pams.misc.getSchool;
import pams.misc.miscSetupDialog;
import pams.misc.secadd;
import pams.misc.stButton;

/**
 * trCurrentGrades.java
 *
 * Posting grades by student, one row per scheduled course.
 */
public class trCurrentGrades
  extends JFrame
  implements ActionListener, MouseListener, TableModelListener {


  /************ Security Variables *****************/

  private String Permit = "";
  /**
   * Created only when master.pk is "Y"; its passType, school and district replace the defaults
   * read in checkSecurity. Without the keypad flag Permit becomes "RW", and tableChanged saves
   * only when Permit is "RW".
   */
  private secadd thisAdd = null;

  /****** SYSTEM VALUES *******/
  private String district = ""; //District attended.
  /**
   * Starts as getSchool's district and is replaced by secadd's when the keypad flag is on; it is
   * only passed on to miscSetupDialog.
   */
  private String districtSec = ""; //District for security.
  private String school = "";  //School attended. Used in selects.
  private String schoolSec = ""; //School for security.
  /**
   * checkSecurity fills it from getSchool, then the constructor replaces it with the year chosen
   * in setup; most queries filter on it.
   */
  private String year = "";  //Current School year
  private boolean hasKP = false; //does have keypad?
  /**
   * Parsed from setup options four and five; text that isn't a number becomes 0, and they only
   * feed the grade clause of the student list.
   */
  private int gradeFrom = 0;  //grade from
  private int gradeThru = 12; //grade through
  private String gradeClause = "";  //grade range clause for the find box

  /**
   * One modal keypad reused for every cell click; mouseReleased reads its value after show returns
   * and then empties it so the next click starts blank.
   */
  private KeypadDialog keyDlg = new KeypadDialog();

  /**
   * Receives the five-slot option array that the constructor reads after it closes; kept so
   * dispose can close it along with the frame.
   */
  private miscSetupDialog setupDlg = null;  //will contain all necessary options & let user choose

  /************* Debug/Error Constants **************/

  private final static boolean STANDARD_DBG = true;
  /**
   * Both flags are true, so debug text and exceptions go to standard output.
   */
  private final static boolean EXCEPTION_DBG = true;

  /***** STUDENT VALUES *****/
  private String sidno = "";  //Student navigated to.
  /**
   * lname, fname, midname and suffix are read in setTablePanel and only feed the label text built
   * into str, in the form "#id LAST SUFFIX, FIRST MIDDLE".
   */
  private String lname = "";  //Student last name.
  private String fname = "";  //Student first name.
  private String midname = "";
  private String suffix = "";
  private Date birthdate= new Date();
  private String ethnic = "";
  private String gender = "";
  /**
   * Set first by setGrade and then by setTablePanel from the student row; it selects the
   * assistant's policy data and the SWITCHES schedule type.
   */
  private String grade = "";
  private String str= "";  //for top label

  /******* Font & Colors *******/
  private final static Font font1 = new Font("Courier New", Font.BOLD, 12);
  private final static Color panelbg = new Color(102, 153, 153);
  /**
   * yellowColor paints the label text, the button strip and both dialogs; panelbg paints the frame
   * and its panels.
   */
  private final static Color yellowColor = new Color(250, 251, 206);
  private final static Color brightpanelbg = new Color(0, 138, 138);       //dark //#008A8A
  private final static Color brightBlueColor = new Color(104, 255, 255);
  private final static Color lightpanelbg = new Color(204, 255, 204);    //light green //#CCFFCC
  private final static Color lightBlueColor = new Color(204, 255, 255);  //light blue
  private final static Color finalColor = new Color(195, 180, 150);
  private final static Color purpleColor = new Color(254, 82, 212);
  private final static Color lightGreen = new Color(139, 229, 184);
  private final static Color lightGreen2 = new Color(230, 255, 232);
  private final static Color ltBlue = new Color(204,255,255);
  private final static Color yellow = new Color(250, 251, 206);
  private final static Color ltGreen = new Color(204, 255, 204);
  private final static Color hiltBlue = new Color(0, 155, 255);

  /**
   * Swapped in by findAction while the find box is open and restored on each of its exit paths.
   */
  private final Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
  private final Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

  private final static Color GREEN = new Color(102, 153, 153);
  /**
   * YELLOW, LTGREEN and PINK back the cell renderers in setColumnWidth: the first two columns, the
   * S columns and the F columns.
   */
  private final static Color YELLOW = new Color(250, 251, 206);
  private final static Color LTGREEN = new Color(139, 229, 184);
  private final static Color PINK = new Color(254, 82, 212);


  /******* GUI Components *******/
  private JPanel buttonPanel = new JPanel();
  private JPanel topPanel = new JPanel();
  private JPanel gridPanel = new JPanel();

  /**
   * Each button routes to actionPerformed, which tells them apart by identity; PRINT only logs.
   */
  private stButton findButton = new stButton("FIND");
  private stButton prevButton = new stButton("PREVIOUS");
  private stButton nextButton = new stButton("NEXT");
  private stButton closeButton = new stButton("CLOSE");
  private stButton termsButton = new stButton("TERMS");
  private stButton helpButton = new stButton("HELP");
  private stButton printButton = new stButton("PRINT");

  private JLabel topLabel = new JLabel();

  /**
   * Created on the first loadTable and only re-modelled afterwards; tableScroll is created once
   * around it and reaches the frame through the second initDisplay call.
   */
  private JTable listTable=null;
  private grCurGradesModel tableModel=null;
  private JScrollPane tableScroll=null;

  /**
   * Supplies the database connection for the queries and the keypad flag pk.
   */
  private Master master = null;

  private final static String VERSION = "v11.16.02AC";

  /************* Sid Navigator Variables ********************/

  private Vector sidnoVec = new Vector();
  /**
   * sidnoIndex points into sidnoVec; NEXT and PREVIOUS wrap it at both ends, and FIND leaves it
   * unchanged.
   */
  private int sidnoVecSize = 0;
  private int sidnoIndex = 0;

  /************* Table Panel Variables ********************/

  private Vector rows = new Vector();
  private Vector headers = new Vector();
  private Vector secVector = new Vector();
  /**
   * Scratch row of 24 slots: 0 to 3 hold course, grading period, class period and year, the grade
   * columns follow, then the teacher, and loadGrades keeps the record's gpny, period and type in
   * 21 to 23; getDataRow copies all 24 into each row.
   */
  private String[] gradesArray = new String[24];
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

  /**
   * Filled by loadGrades with one row per course found in GRADES, in the same 24-slot layout;
   * placeCurrentGradesInModel copies from it into the table.
   */
  private Vector currentGrades = new Vector();

  /**
   * When true, tableChanged skips grade validation and accepts the text as is; processRecord
   * resets it after each save.
   */
  private boolean isCommenting = false;
  /**
   * Lets tableChanged ignore the change event raised by its own write to the model.
   */
  private boolean isEditing = false;
  private String _COURSE = ""; //used as a constant for grcorlocal.
  private boolean firstRun = false;

  /**
   * Field buffer for one GRADES record, cleared at the start of each processRecord; slot 0 holds
   * the recnum, or "0" when none is found, and the slot numbers map to columns through the fields
   * arrays in createRecord and updateRecord.
   */
  private String []gra = new String[62];

  /************* Commenting Variables ********************/

  private String headerName;
  /**
   * Set by getComments for the selected cell and copied into gra 33 to 37 by processRecord, so a
   * save keeps the stored comments.
   */
  private String com1, com2, com3, com4, com5;

  /************* Grade Variables ********************/

  private boolean isPostAlpha = false;
  /**
   * Entries 5 to 13 are checked for "Y" when an F is posted in columns P1 to P6, E1 or E2, which
   * adds the "#" marker.
   */
  private String []districtPolicy = null;

  private trGradeAssistant gradeAssistant = null;

  /**
   * Five lower cut-offs tried in order for A, B, C, D and F when a numeric score is posted.
   */
  private float []lowNumeric = null;
  private float []lowAlpha = null;

  private String []fDates = new String[6];
  private String []tDates = new String[6];

  /*************** Other Variables ********************/

  private Object oldValue = "";

  /**
   * setTablePanel resets all three and sets at most one from the schedule type; with none set, the
   * headers fall back to the six layout.
   */
  private boolean isSix = false,
                  isFour = false,
                  isNine = false;

  /**
   * stmt is handed to trGradeAssistant for its lookups.
   */
  private Statement stmt = null;
  private Statement updateStmt = null;

  /**
   * Sixteen columns for schedule type 6: P1 to F1 sit at indexes 4 to 14 and TEACHER at 15. The
   * leading space on YEAR is trimmed by createTableHeaders.
   */
  private static String listTableHeaders6 =
    "COURSE,GdPd,CsPd, YEAR,P1,P2,P3,E1,S1,P4,P5,P6,E2,S2,F1,TEACHER";

  /**
   * Fourteen columns for type 9: grade columns at indexes 4 to 12, TEACHER at 13; header P3 holds
   * record period 4 and P4 holds period 5.
   */
  private static String listTableHeaders9 =
    "COURSE,GdPd,CSPd,YEAR,P1,P2,E1,S1,P3,P4,E2,S2,F1,TEACHER";

  /**
   * Nineteen columns for type 4: grade columns at indexes 4 to 17, TEACHER at 18.
   */
  private static String listTableHeaders4 =
    "COURSE,GdPd,CSPd,YEAR,P1,E1,S1,P2,E2,S2,F1,P3,E3,S3,P4,E4,S4,F2,TEACHER";

  /**************************** Methods ********************************/

  /** Constructor */

  public trCurrentGrades(Master m) {

    master = m;

    // When permission is denied the constructor returns before the frame is sized or shown;
    // checkSecurity has already shown the denial window.
    if(!checkSecurity()) {
      return;
    }

    resize(800, 450);

    // First call: the table does not exist yet, so only the label and the button strip are placed.
    initDisplay();

    addListeners();

    // The frame is shown before setup, which receives this frame as an argument.
    show();

    // The setup dialog fills these slots in place: district, school, year, lowest grade and
    // highest grade, in the order they are read below.
    String []setupOptions = new String[5];

    setupDlg = new miscSetupDialog(master, this, setupOptions, "trcurrentgrades", districtSec, schoolSec, hasKP, true);

    setupDlg.setModal(true);
    // Being modal, show blocks until the user closes setup, so the options are filled before they
    // are read.
    setupDlg.show();

    //School value is now the school chosen by the user in setup
    district = setupOptions[0];
    school = setupOptions[1];
    year = setupOptions[2];
    // For example "09" parses to 9; an empty or non-numeric choice gives 0.
    gradeFrom = parseInt(setupOptions[3]);
    gradeThru = parseInt(setupOptions[4]);

    // Must come before completeRefresh, which calls into the gradeAssistant created here.
    createStatements();

    //build the grade clause..
    String gradeClause = " and to_number(stgrade,'00') >= '" + gradeFrom +
                  "' and " +
                  " to_number(stgrade,'00') <= '" + gradeThru +
                  "' ";

    //build vector of sids to be navigated
    sidnoVec = getSidVec(gradeClause);
    sidnoVecSize = sidnoVec.size();
    sidnoIndex = 0;
    // With no students there is nothing to show, so the frame is closed and construction stops.
    if (sidnoVecSize == 0) {
      error("No students found for the chosen district, school, year and grade range.");
      dispose();
      return;
    }
    // Index 0 is read directly once at least one student matches the chosen district, school,
    // year and grade range.
    sidno = sidnoVec.elementAt(sidnoIndex).toString();

    // Loads the first student's grade, policy, course rows and stored grades, then builds the
    // table.
    completeRefresh();

    //Show Table
    initDisplay();

  }

  /**
   * Builds the frame layout. It runs twice, and only the second run, after loadTable has made
   * tableScroll, puts the grade table in the centre; adding the same panels again moves them
   * rather than duplicating them, since a Swing component has one parent.
   */
  private void initDisplay() {

    setTitle("Post Grades By Student" +
              "                                                                 prg:trCurrentGrades.java " + VERSION);

    Container c = getContentPane();

    c.setLayout(new BorderLayout());
    c.setBackground(panelbg);

    topPanel.setBackground(panelbg);

    topLabel.setHorizontalAlignment(JLabel.LEFT);
    topLabel.setAlignmentX(0.0f);
    topPanel.setLayout(new GridLayout(1,1));
    topPanel.add(topLabel);

    topLabel.setForeground(yellowColor);
    topLabel.setText(str);

    buttonPanel.setBackground(yellowColor);

    // With one row fixed, GridLayout derives its column count from the seven buttons, so the 5 has
    // no effect.
    buttonPanel.setLayout(new GridLayout(1, 5) );
    buttonPanel.add(printButton);
    buttonPanel.add(findButton);
    buttonPanel.add(prevButton);
    buttonPanel.add(nextButton);
    buttonPanel.add(helpButton);
    buttonPanel.add(termsButton);
    buttonPanel.add(closeButton);

    gridPanel.setBackground(panelbg);

    if (tableScroll != null) {
      gridPanel.add(tableScroll);
    }

    c.add(buttonPanel, "South");
    c.add(gridPanel, "Center");
    c.add(topPanel, "North");

  }


  /**
   * Also closes the setup dialog; reached from CLOSE, from the empty-list path in the constructor
   * and when the denial window is closed.
   */
  public void dispose() {

    if (setupDlg != null) {
      setupDlg.dispose();
    }
    setupDlg=null;

    super.dispose();

  }


  /**
   * Removing this frame first means repeated calls leave exactly one registration per button.
   */
  private void addListeners() {

    helpButton.removeActionListener(this);
    prevButton.removeActionListener(this);
    nextButton.removeActionListener(this);
    findButton.removeActionListener(this);
    printButton.removeActionListener(this);
    termsButton.removeActionListener(this);
    closeButton.removeActionListener(this);

    helpButton.addActionListener(this);
    prevButton.addActionListener(this);
    nextButton.addActionListener(this);
    printButton.addActionListener(this);
    findButton.addActionListener(this);
    termsButton.addActionListener(this);
    closeButton.addActionListener(this);
  }

  /**
   * Both statements come from master's connection; a failure shows an error and leaves
   * gradeAssistant null.
   */
  private void createStatements() {

    try {
      stmt = master.getConnection().createStatement();

      gradeAssistant = new trGradeAssistant(stmt,false);

      updateStmt = master.getConnection().createStatement();
    }catch (SQLException e) {

      error("Could not create database statements.");
      debug("Could not create database statements.");
    }

  }

  /**
   * The order matters: setGrade supplies the grade the assistant queries use, and setTablePanel
   * sets the schedule flags and builds the model that loadGrades and placeCurrentGradesInModel
   * rely on.
   */
  private void completeRefresh() {

    setGrade();

    // Scopes the assistant to the chosen year, district and school before any per-grade lookup.
    gradeAssistant.setEnvironment(year, district, school);

    gradeAssistant.getCourseValues(grade,_COURSE);

    /***********/
    isPostAlpha = gradeAssistant.isPostAlpha(grade);
    lowNumeric = gradeAssistant.getLowNumerics(grade);
    lowAlpha = gradeAssistant.getLowAlphas(grade);
    fDates = gradeAssistant.getMPFromDates(grade);
    tDates = gradeAssistant.getMPThruDates(grade);
    districtPolicy = gradeAssistant.getDistrictPolicy(grade);


    // Also rebuilds str, which is why the label text is set only after it.
    setTablePanel(sidno);

    topLabel.setText(str);

    // The table is first built from schedprd rows; the stored GRADES marks are then laid over the
    // existing model.
    currentGrades = loadGrades(); //returns a vector of Vectors
    placeCurrentGradesInModel();

  }

  /**
   * Returns false only when keypad security is on and secadd reports "NA"; the year, school and
   * district read from getSchool are defaults that the constructor later replaces.
   */
  private boolean checkSecurity() {
    /** Required for PAMS system */
    getSchool gs = new getSchool();
    year = gs.getCurrYear();
    schoolSec = gs.getSchoolNum();
    districtSec = gs.getDistNum();

    /** Keypad section */

    if(master.pk.equalsIgnoreCase("Y")) {
      hasKP=true;
      thisAdd = new secadd(master,"Grades","Post Grades By Student");
      Permit = thisAdd.passType;
      schoolSec = thisAdd.schoolNumberS;
      districtSec = thisAdd.schoolDistrictS;

      // "NA" means no access: a small message window is shown and the frame is not built.
      if (Permit.equals("NA")) {

        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(Color.lightGray);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
        tempCon.add(WarningMessage);
        // Closing the denial window disposes this frame, which was never shown.
        messWindow.addWindowListener(new WindowAdapter() {
          public void windowClosing(WindowEvent we) {
            dispose();
          }
        });
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.show();
        return false;
      }
    }else {
      Permit = "RW";
    }

    return true;

  }

  /********************** Listener Methods ******************************/

  public void actionPerformed(ActionEvent e) {

    Object o = e.getSource();

    if(o == helpButton) {
      debug("HELP ACTION");
      //Cursor change
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      //Define HelperString
      String HelperString = "helptrCurrentGrades";
      //Add object
      new ApplicationHelpScreen(HelperString);
      //Return Cursor
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    } else if (o == nextButton ) {

      debug("NEXT ACTION");

      // Wraps forward: with three students, index 2 goes back to 0.
      if ( sidnoIndex != sidnoVecSize-1 ) {
        sidnoIndex++;
      }else {
        sidnoIndex = 0;
      }
      sidno = sidnoVec.elementAt(sidnoIndex).toString();

      completeRefresh();

    }else if (o == prevButton ) {

      debug("PREV ACTION");

      // Wraps the other way: index 0 goes to the last student.
      if ( sidnoIndex != 0 ) {
        sidnoIndex--;
      }else {
        sidnoIndex = sidnoVecSize-1; // the last element of the list
      }

      sidno = sidnoVec.elementAt(sidnoIndex).toString();

      completeRefresh();

    } else if (o == closeButton ) {

      debug("CLOSE ACTION");
      dispose();

    } else if (o == findButton ) {

      debug("FIND ACTION");

      // findAction replaces sidno only when a student is picked; otherwise sidno still holds the
      // current id, and the refresh below reloads the same student.
      findAction();

      if (!sidno.equals("")) {

        completeRefresh();
      }

    } else if (o == termsButton) {

      debug("TERMS ACTION");

      // doTerms returns null after showing its own error when the terms file is missing or
      // unreadable.
      JDialog jd = doTerms();

      if(jd != null) {
        jd.show();
      }

    } else if (o == printButton) {

      debug("PRINT ACTION");

    }

  }

  /** Opens the keypad for a grade cell and writes the entered value into it. */
  public void mouseReleased(MouseEvent me) {

    // Only clicks on the grade table matter; the cell is taken from the mouse position rather than
    // from the selection.
    Object o = me.getSource();

    if (o == listTable) {

      int row = listTable.getSelectedRow();
      int col = listTable.getSelectedColumn();

        TableColumnModel tcm = listTable.getColumnModel();

        // For example y 47 with a row height of 16 gives row 2; getColumnIndexAtX returns -1 off
        // the columns, which isValidColumn rejects.
        int truecol = tcm.getColumnIndexAtX(me.getX());
        int truerow = me.getY() / listTable.getRowHeight();
        // Places the keypad near the click relative to the frame, capped at 500 and 400.
        int X = me.getX() + getX() + listTable.getX();
        int Y = me.getY() + getY() + (listTable.getY() + 50);

        X = X > 500 ? 500 : X;
        Y = Y > 400 ? 400 : Y;

        String value = "";

        if (isValidColumn(truecol)) {

         keyDlg.setLocation(X, Y);
         // Reset before showing so a CLR from an earlier click is not taken for one now.
         keyDlg.clearDone = false;
         // Modal: blocks until the keypad hides itself after a complete entry, a letter or CLR.
         keyDlg.show();

         value = keyDlg.value;
         // Emptied so the next keypad use starts with no digits.
         keyDlg.value = "";

         // Writing to the table goes through the model's setValueAt, which fires tableChanged; the
         // empty value written after CLR can end as a delete in processRecord.
         if (!value.equals("") | keyDlg.clearDone) {
           listTable.setValueAt(value, truerow, truecol);
         }

      }
    }
  }

  public void mouseExited(MouseEvent me) {

  }

  public void mouseEntered(MouseEvent me) {


  }

  public void mousePressed(MouseEvent me) {

  }

  public void mouseClicked(MouseEvent me) {

  }


  /***************************** Utils & Other Methods *************************************/

  void debug(String msg) {
    // Prints only while STANDARD_DBG is true.
    if(STANDARD_DBG)
      System.out.println(msg);
  }

  void debug(Exception e) {
    if(EXCEPTION_DBG)
      System.out.println(e);
  }


  /**
   * With a null parent the dialog is centred on the screen rather than on this frame.
   */
  public void error(String msg) {
    JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE );
  }
  public void warning(String msg) {
    JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE );
  }
  /**
   * Returns JOptionPane.OK_OPTION or CANCEL_OPTION, or CLOSED_OPTION when the dialog is dismissed.
   */
  public int confirm(String msg) {
    int answer = JOptionPane.showConfirmDialog(null, msg, "Please Confirm", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
    return answer;
  }
  public void info(String msg) {
    JOptionPane.showMessageDialog(null, msg, "Information", JOptionPane.INFORMATION_MESSAGE );
  }
  /**
   * Returns null when the user cancels.
   */
  public String input(String msg) {
    return JOptionPane.showInputDialog(null, msg, "Input", JOptionPane.QUESTION_MESSAGE);
  }

  /**
   * Build a vector of student id numbers for the chosen district, school, year and grade range.
   */
  private Vector getSidVec(String gradeClause) {

    // Builds the navigation list: ids of students in the chosen district and year and, unless
    // school is "700", the chosen school, with the caller's grade-range text appended and the
    // result sorted by last then first name.
    PreparedStatement stmt=null;
    ResultSet rs=null;
    Vector vec=new Vector();

    String sql="select stsidno from stu0001 where stdistrict=?";
    if(!school.equals("700")) {
      sql+=" and stschool=?";
    }

    sql+=" and styear=? "+gradeClause;

    sql+=" order by stlname, stfname";

    try {
      stmt=master.getConnection().prepareStatement(sql);
      // p counts placeholders so the optional school filter keeps the later parameters in their
      // places.
      int p=1;
      stmt.setString(p++, district);
      if(!school.equals("700")) {
        stmt.setString(p++, school);
      }
      stmt.setString(p++, year);
      rs=stmt.executeQuery();
      debug(sql);

      // first moves to the first row so the do-while reads it before calling next; on an empty
      // result the read fails into a catch and the empty vector is returned.
      rs.first();

      do {
        // Also writes each id into the sidno field; the constructor then resets sidno from element
        // 0.
        sidno=rs.getString("stsidno").trim();
        vec.addElement(sidno);
      }while(rs.next());

      stmt.close();
      rs.close();

    }catch(SQLException e1) {
      System.out.println("SQL error: "+e1.getMessage());
    }catch(NullPointerException e1) {
      //return, nothing selected or no match
    }

    return vec;

  }

  /**
  Parses an int, returning 0 when the text is not a number.
  */
  private int parseInt(String sint) {

    // For example "12" gives 12, while "" or "K" logs a debug line and gives 0.
    int i=0;
    try {
      i=Integer.parseInt(sint);
    }catch(NumberFormatException e) {
      debug("Could not parse '"+sint+"':I");
      i=0;
    }
    return i;
  }

  /**
  Parses a float, returning 0 when the text is not a number.
  */
  private float parseFloat(String sint) {

    // Same contract as parseInt, for floats.
    float f=0;
    try {
      f=Float.parseFloat(sint);
    }catch(NumberFormatException e) {
      debug("Could not parse '"+sint+"':F");
      f=0;
    }
    return f;
  }


  /** Shows the Terms of Use in a JDialog presentation. */
  private JDialog doTerms() {

    // Builds, but does not show, a non-modal dialog holding the text of a file named "terms" in
    // the working directory; the caller shows it.
    JButton butt1 = new JButton("OK");
    FileReader fr = null;
    BufferedReader br = null;
    SimpleAttributeSet style = new SimpleAttributeSet();

    final JDialog jd = new JDialog(this,"Terms of Use",false);
    Container jp = jd.getContentPane();
    jp.setLayout(new BorderLayout(5,5));

    JTextPane jtp = new JTextPane();
    Document doc = jtp.getDocument();
    jp.add(jtp);
    jtp.setEditable(false);
    jtp.setBorder(new BevelBorder(BevelBorder.LOWERED));

    try {
         // A missing file shows an error and returns null, so the caller shows nothing.
         fr = new FileReader("terms");
    }catch(FileNotFoundException e) {
         JOptionPane.showMessageDialog(null, "Terms of Use File NOT Found!", "Error", JOptionPane.ERROR_MESSAGE);
         return null;
    }
    br = new BufferedReader(fr);
    StyleConstants.setFontSize(style,12);
    StyleConstants.setForeground(style,Color.black);
         // A BadLocationException stops reading and keeps the text read so far; an IOException
         // shows an error and returns null.
         try {
         String line;

             // Each line is added with its newline restored, in 12-point black.
             while ((line = br.readLine()) != null) {
              doc.insertString(doc.getLength(), line + "\n", style);
          }
         }catch(BadLocationException be) {
         }catch(IOException e) {
         JOptionPane.showMessageDialog(null, "Error while reading Terms of Use File!", "Error", JOptionPane.ERROR_MESSAGE);
         return null;
         }

    //Construct the scroller window for this panel
    JScrollPane jsp = new JScrollPane(jtp, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                              JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    // Wrapping jtp in the scroll pane moved it out of jp, since a component has one parent, so the
    // centre holds only the scroller.
    jp.add(jsp, BorderLayout.CENTER);


    //Construct the button panel window for this panel
    JPanel bp = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
    bp.add(butt1);
    butt1.addActionListener(
     new ActionListener() {
       public void actionPerformed(ActionEvent e) {
          // OK only disposes the dialog.
          jd.dispose();
       }
     } );

    jp.add(bp, BorderLayout.SOUTH);

    jd.setLocation(70,70);
    jd.setSize(640,480);

    return jd;

  }


  /** Loads the comments of the selected grade cell into com1..com5.
  */
  public void getComments() {

    // Loads the five stored comments for the selected cell's course, record type and period into
    // com1 to com5. The table's selection listener calls it when the row selection changes on a
    // column past 1, so oldValue captures the cell before a keypad entry replaces it.
    int r = listTable.getSelectedRow();
    int c = listTable.getSelectedColumn();

    //save the value previously there.
    oldValue = listTable.getValueAt(r,c);

    String sid = sidno;

    headerName = listTable.getColumnName(c).trim();

    // The header's first letter is the record type and the rest is the period, so "E2" gives type
    // E and period 2.
    String rt = headerName.substring(0,1);

    String rp = headerName.substring(1);

    //all col headers contain a letter for the rectype and a numeric perd.

    String lowGPNY = "1";
    // grgpny bounds for the query; they stay "1" when no case below matches.
    String highGPNY = "1";

    //reset comments before loading
    com1=""; com2=""; com3="";
    com4=""; com5="";

      // Six and nine layouts: P headers map to their own gpny, E and S period 1 map to gpny 3 and
      // period 2 to gpny 6, and F spans gpny 3 to 6. In the nine layout P3 and P4 are remapped to
      // period and gpny 4 and 5, matching where loadGrades puts those records.
      if (!isFour) {

      if ( rt.equals("P") ) {

        //if perd 2
        if ( rp.equals("2") ) {

          highGPNY = "2";
          lowGPNY = "2";
        } else if ( rp.equals("3") ) {

          highGPNY = "3";
          lowGPNY = "3";

          if(isNine) {

            highGPNY = "4";
            lowGPNY = "4";
            rp="4";
          }
        } else if ( rp.equals("4") ) {

          highGPNY = "4";
          lowGPNY = "4";

          if(isNine) {
            highGPNY = "5";
            lowGPNY = "5";
            rp="5";
          }
        } else if ( rp.equals("5") ) {
          highGPNY = "5";
          lowGPNY = "5";
        } else if ( rp.equals("6") ) {
          highGPNY = "6";
          lowGPNY = "6";
        }
      } else if ( rt.equals("E") ) {
        if ( rp.equals("1") ) {
          highGPNY = "3";
          lowGPNY = "3";
        } else if ( rp.equals("2") ) {
          highGPNY = "6";
          lowGPNY = "6";
        }
      } else if ( rt.equals("S") ) {
        if ( rp.equals("1") ) {
          highGPNY = "3";
          lowGPNY = "3";
        } else if ( rp.equals("2") ) {
          highGPNY = "6";
          lowGPNY = "6";
        }
      } else if ( rt.equals("F") ) {
        lowGPNY = "3";
        highGPNY = "6";
      }//end of finals...

    } else {  //four-period schedule

        // Four layout: F1 covers gpny 1 to 2 and F2 gpny 3 to 4 with period 1; S3 and S4 become
        // periods 1 and 2 at gpny 3 and 4; E and P use their header period as gpny.
        if ( rt.equals("F") ) {

          if (rp.equals("1")) {
            lowGPNY = "1";
            highGPNY = "2";
          } else {
            lowGPNY = "3";
            highGPNY = "4";
            rp="1";
          }
        } else if (rt.equals("S")) {

          if (rp.equals("3")) {
            lowGPNY = "3";
            highGPNY = "3";
            rp="1";
          }else if (rp.equals("4")) {
            lowGPNY = "4";
            highGPNY = "4";
            rp="2";
          }
        } else {
          //E,P,etc...
          highGPNY = rp;
          lowGPNY = rp;
        }

    }

    String queryString = "SELECT grcomm1, grcomm2, grcomm3, grcomm4, grcomm5 FROM "+
                         "GRADES WHERE "+
                         " grdistrict = ? "+
                         "AND grschool = ? "+
                         "AND grschyear = ? "+
                         "AND grsidno = ? "+
                         "AND grcorlocal = ? "+
                         "AND grrectype = ? "+
                         "AND grrecperiod = ? "+
                         "AND grgpny >= ? "+
                         "AND grgpny <= ?";

    try {
         PreparedStatement ps = master.getConnection().prepareStatement(queryString);
         ps.setString(1, district);
         ps.setString(2, school);
         ps.setString(3, year);
         ps.setString(4, sid);
         // The course code comes from column 0 of the selected row.
         ps.setString(5, listTable.getValueAt(r,0).toString().trim());
         ps.setString(6, rt);
         ps.setString(7, rp);
         ps.setString(8, lowGPNY);
         ps.setString(9, highGPNY);
         ResultSet rs = ps.executeQuery();
      // If several records match, the last one's comments win; with none, the comments stay empty.
      while (rs.next()) {
        com1 = rs.getString(1);
        com1 = (com1 != null) ? com1.trim() : "" ;
           com2 = rs.getString(2);
        com2 = (com2 != null) ? com2.trim() : "" ;
           com3 = rs.getString(3);
        com3 = (com3 != null) ? com3.trim() : "" ;
        com4 = rs.getString(4);
        com4 = (com4 != null) ? com4.trim() : "" ;
        com5 = rs.getString(5);
        com5 = (com5 != null) ? com5.trim() : "" ;
      }

      rs.close();
           rs = null;
      ps.close();
      queryString = null;

    }catch (SQLException e) {
      // On SQL failure the error dialog shows the query text, and the comments stay empty.
      showErrorDialog("SQL Exception!", e + "\n" + queryString);
    }

  }

  /**
   * Lets the user pick a student in trStuFindBox, which returns a record number, then resolves it
   * to stsidno in STU0001 for the chosen district, year and school; sidno changes only when that
   * lookup succeeds.
   */
  private void findAction() {

      setCursor(wCURSOR);

      int currec = 0;

     // Any failure while opening the find box is reported as no students found and leaves sidno
     // unchanged.
     try {
             trStuFindBox findBox = new trStuFindBox(master, "Student List", year, school, district, gradeClause);
             currec =  findBox.getList();
         }
         catch(Exception ee)
         {
            String message = "Error: No students found.  Please ensure the grade range\nis properly setup.";
            JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
            setCursor(dCURSOR);
            return;
         }

    // 0 means nothing was chosen.
    if (currec == 0) {
      setCursor(dCURSOR);
      return;
    }
      PreparedStatement stmt=null;
      ResultSet rs=null;

      String sql="select stsidno from stu0001 where stdistrict=?";
      if(!school.equals("700")) {
        sql+=" and stschool=?";
      }
      sql+=" and styear=? and recnum=?";

      try {
        stmt=master.getConnection().prepareStatement(sql);
        int p=1;
        stmt.setString(p++, district);
        if(!school.equals("700")) {
          stmt.setString(p++, school);
        }
        stmt.setString(p++, year);
        stmt.setInt(p++, currec);
        rs=stmt.executeQuery();
        debug(sql);

        // A missing row makes the read fail into a catch, so sidno keeps its current value.
        rs.first();
        sidno=rs.getString("stsidno").trim();

        stmt.close();
        rs.close();

      }catch(SQLException e1) {
        debug("SQL error: "+e1.getMessage());
      }catch(NullPointerException e1) {
        debug("NullPointer error: "+e1.getMessage());
      }

      setCursor(dCURSOR);

  }

  /**
   * Rebuilds the rows for one student in three steps: label data from STU0001, schedule type from
   * SWITCHES, then one row per course from schedprd, ending with loadTable. The parameter shadows
   * the field, so the id read back here only feeds the label.
   */
  private String setTablePanel(String sidno) {

    String studentSQL = "SELECT "+
                        "stsidno,stlname,stsuffix,"+
                        "stfname,stmidname,styear, "+
                        "stdistrict,stschool, "+
                        "stgrade "+
                        "FROM STU0001 WHERE "+
                        "stsidno = ?";

    try{
        PreparedStatement studentPs = master.getConnection().prepareStatement(studentSQL);
        studentPs.setString(1, sidno);
        ResultSet studentRs = studentPs.executeQuery();
        // One row is expected; with several, the last one sets the names and the grade.
        while (studentRs.next())
        {
          // A null column makes trim throw, and the catch stores an empty string instead.
          try {
              sidno = studentRs.getString(1).trim();
          }
          catch(NullPointerException npe)
          {
              sidno = "";
          }

          try {
              lname = studentRs.getString(2).trim();
          }
          catch(NullPointerException npe)
          {
              lname = "";
          }

          try {
              suffix = studentRs.getString(3).trim();
          }
          catch(NullPointerException npe)
          {
              suffix = "";
          }

          try {
              fname = studentRs.getString(4).trim();
          }
          catch(NullPointerException npe)
          {
              fname = "";
          }

          try {
              midname = studentRs.getString(5).trim();
          }
          catch(NullPointerException npe)
          {
              midname = "";
          }

         try {
              // Replaces the grade setGrade found with this row's stgrade, which is read without a
              // year filter.
              grade = studentRs.getString(9).trim();
          }
          catch(NullPointerException npe)
          {
              grade = "";
          }
          if (midname == null) midname = "";
          if (suffix == null) suffix = "";
          // For example id 123, DOE, no suffix, JOHN and no middle name give "#123 DOE , JOHN ".
          str =  (sidno != null) ? "#" + sidno.trim() : "#0000000";
          if(lname != null) str+=" " + lname.trim();
          if(suffix != null) {
            str +=" " + suffix.trim() + ", ";
          } else {
            str +=", ";
          }
          if(fname != null) str+=fname.trim();
          if(midname != null) str += " " + midname.trim();
        }
        studentPs.close();
    }
    catch(SQLException ee){}

    // Defaults to type 6 when SWITCHES has no matching row.
    isSix = false;
    isNine = false;
    isFour = false;
    String schedType = "6";

    // Picks the grade-period schedule row whose grade range contains the student's grade,
    // comparing numerically through to_number.
    String b = "SELECT swgpschedtype "+
               "FROM SWITCHES "+
               "WHERE "+
               "swrectype = '03' "+
               "AND swyear = ? "+
               "AND swschool = ? "+
               "AND swdistrict = ? "+
               "AND to_number(swgpgdfrom,'00') <= ? "+
               "AND to_number(swgpgdthru,'00') >= ?";

    try {
      PreparedStatement schedPs = master.getConnection().prepareStatement(b);
      schedPs.setString(1, year);
      schedPs.setString(2, school);
      schedPs.setString(3, district);
      schedPs.setString(4, grade);
      schedPs.setString(5, grade);
      ResultSet schedrs = schedPs.executeQuery();
      schedrs.last();

      // Takes the type of the last matching row.
      if(schedrs.last()) {

        schedType = schedrs.getString(1);
      }
      schedrs.close();
      schedrs = null;
      schedPs.close();
    }catch (SQLException e){

      debug("ScheduleType "+e.getMessage());
    }

    b = null;

    // A null or blank type also means 6; any code other than 6, 9 or 4 leaves all three flags
    // false.
    schedType = (schedType != null) ? schedType.trim() : "6";

    if (schedType.equals("")) schedType = "6";

   if (schedType.equals("6")) {

      isSix = true;

   } else if (schedType.equals("9")) {

      isNine = true;

   } else if (schedType.equals("4")) {

      isFour = true;
   }

    rows = new Vector(1, 1);

    String course="";
    String section="";
    String tmpCourse = "";

    // Must follow the flag settings, since the header set is chosen from them.
    createTableHeaders();

    // 24, the size of gradesArray, so each row carries every slot.
    int numCols = gradesArray.length;

    // Rows come ordered by grading period, class period and course.
    String courseSQL = "SELECT distinct sccor,sctea,scclsrm,scclsprd, scgrdprd "+
                       "FROM schedprd WHERE "+
                       "scdistrict = ? AND "+
                       "scschool = ? AND "+
                       "scyear = ? "+
                       "AND scsidno = ? "+
                       "ORDER BY scgrdprd, scclsprd, sccor";

    String clsprd = "";
    String grdprd = "";

    try{

        PreparedStatement coursePs = master.getConnection().prepareStatement(courseSQL);
        coursePs.setString(1, district);
        coursePs.setString(2, school);
        coursePs.setString(3, year);
        coursePs.setString(4, sidno);
        ResultSet courseRs = coursePs.executeQuery();
        // Cleared together with rows so their indexes stay in step.
        secVector.clear();

        while (courseRs.next())
        {

            course = courseRs.getString(1);
            String teach = courseRs.getString(2);
            String room = courseRs.getString(3);
            clsprd = courseRs.getString(4);
            grdprd = courseRs.getString(5);

            // Looked up before trimming; getSection turns null arguments into empty strings.
            section = getSection(clsprd, teach, room, course);

            // secVector is later indexed by table row in tableChanged, so one section is stored
            // with each row added below, in the same order.

            course = (course != null) ? course.trim() : "";
            teach = (teach != null) ? teach.trim() : "";
            section = (section != null) ? section.trim() : "";

            // Clears the scratch row before the first course.
            if(tmpCourse.equalsIgnoreCase("")) {

              for(int x = 0; x < 24; x++) {

                gradesArray[x] = "";

              }

           }

            // max + 1 is the TEACHER column: 15 for six, 13 for nine, 18 for four.
            int max = 0;

            if(isSix) {
               max = 14;
            } else if (isNine) {
               max = 12;
            } else if (isFour) {
               max = 17;
            }

            // A row is added only when the course differs from the previous row's, so adjacent
            // duplicates collapse: ENG, ENG, MATH, ENG give the three rows ENG, MATH, ENG.
            if(!course.equalsIgnoreCase(tmpCourse)) {

              gradesArray[max + 1] = teach;
              gradesArray[0] = course;
              gradesArray[1] = grdprd;
              gradesArray[2] = clsprd;
              gradesArray[3] = year;
              secVector.addElement(section);
              // getDataRow copies the slot references into a new Vector, so clearing gradesArray
              // next leaves the stored row intact.
              rows.addElement(getDataRow(numCols));

              for(int x = 0; x < 24; x++) {

                  gradesArray[x] = "";

              }

              tmpCourse = course;
           }

        }

        // The loop adds a row whenever it meets a new course, so a row is added here only when no
        // course was read, keeping the table non-empty.
        gradesArray[0] = course;
          gradesArray[1] = grdprd;
        gradesArray[2] = clsprd;
        gradesArray[3] = year;

        if (rows.size() == 0) {
          secVector.addElement(section);
          rows.addElement(getDataRow(numCols));
        }

          for(int x = 0; x < 18; x++) {
             gradesArray[x] = "";
          }

        courseRs.close();
        courseRs=null;
        coursePs.close();
        courseSQL = null;

    }
    catch (SQLException e) {
      // Shows the query with the error; the rows built so far still go to loadTable.
      error(e + "\n" + courseSQL);
    }

    // Builds the model from rows and headers and rewires the listeners.
    loadTable();

    return str.trim();

  }


  /**
   * Refills headers from the comma list for the current schedule flags, falling back to the six
   * layout; the local tokenizer shadows the str label field.
   */
  public void createTableHeaders() {

    StringTokenizer str = null;

    headers.removeAllElements();

    if (isSix) {
      str = new StringTokenizer(listTableHeaders6, ",");
    } else if (isNine) {
      str = new StringTokenizer(listTableHeaders9, ",");
    } else if (isFour) {
      str = new StringTokenizer(listTableHeaders4, ",");
    } else {
      str = new StringTokenizer(listTableHeaders6, ",");
    }

    int len = str.countTokens();

    for (int ii = 0; ii < len; ii++) {
      String s = str.nextToken();
      // Each name is trimmed, so " YEAR" becomes "YEAR"; empty or null names become "".
      if (MiscFunctions.isEmptyOrNull(s))
        s = "";
      else
        s = s.trim();
      headers.addElement(s);
    }

  }


  public void loadTable() {

    // fixVector receives the row and header counts as the array dimensions.
    Object[][] obj = objArray.fixVector(rows, rows.size(), headers.size());

    // A new model per student; placeCurrentGradesInModel and tableChanged work on this field.
    tableModel = new grCurGradesModel(obj, headers);

    if (listTable==null) {
      listTable = new JTable(tableModel);
    }else {
      // setModel makes the table rebuild its columns from the new model, which is why
      // setColumnWidth runs again below.
      listTable.setModel(tableModel);
      listTable.repaint();
    }

    // firstRun is always false at this point. Every load therefore detaches this frame from the
    // table and attaches it again to the table and the new model, so each event is handled once;
    // the table's own listeners stay, so a click still selects the cell and loads its comments.
    if (firstRun == false) {
      listTable.removeMouseListener(this);
      tableModel.addTableModelListener( this );
      listTable.addMouseListener(this);
    }

    firstRun = false;

      // Single selection, so getSelectedRow and getSelectedColumn name one cell.
      listTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    if(tableScroll==null) {
      tableScroll=new JScrollPane(listTable);
    }

    tableScroll.repaint();

    // A fixed 750 by 300 viewport with auto-resize off keeps the widths from setColumnWidth, and
    // the table scrolls sideways.
    listTable.setPreferredScrollableViewportSize(new Dimension(750, 300));
    listTable.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );

    setColumnWidth();

    ListSelectionModel rowSM = listTable.getSelectionModel();
    // On a settled, non-empty selection, columns after COURSE and GdPd load the comments for the
    // selected cell.
    rowSM.addListSelectionListener(new ListSelectionListener() {

      public void valueChanged(ListSelectionEvent e) {
        //Ignore extra messages.
        if (e.getValueIsAdjusting()) return;

        ListSelectionModel lsm = (ListSelectionModel)e.getSource();
        if (lsm.isSelectionEmpty()) {
            //no rows are selected
        } else {
            int selectedRow = lsm.getMinSelectionIndex();

        if (listTable.getSelectedColumn()>1) {
          //listen for comment display
          getComments();
        }

        }
      }

    });

  }


  /**
   * Copies the first cols slots into a new Vector, each a reference to the string then held in
   * that slot.
   */
  private Vector getDataRow(int cols) {

    Vector data = new Vector(1, 1);

    for (int i=0; i<cols; i++) {
      data.addElement(gradesArray[i]);
    }
    return data;
  }


  /**
   * Finds the section in RESOURCE for a period, teacher, room and course in the chosen district
   * and year, dropping the school filter when school is "700". Returns the first match's resection
   * trimmed, or an empty string when it is null or the read fails.
   */
  public String getSection(String period, String teacher,
                           String room, String corlocal) {

      PreparedStatement stmt=null;
      ResultSet rs=null;

      // Nulls become empty strings so the trims below cannot fail.
      period = (period == null) ? "" : period;
      teacher = (teacher == null) ? "" : teacher;
      room = (room == null) ? "" : room;
      corlocal = (corlocal == null) ? "" : corlocal;

      String sql="select resection from resource where redistrict=? ";
      if(!school.equals("700")) {
        sql+=" and reschool=?";
      }

      sql += " and reyear=? " +
             " and reperiod=? "+
             " and reteacher=? "+
             " and reroom=? "+
              " and recourse=? ";

      String section="";

      try {
        stmt = master.getConnection().prepareStatement(sql);
        int p = 1;
        stmt.setString(p++, district.trim());
        if(!school.equals("700")) {
          stmt.setString(p++, school.trim());
        }
        stmt.setString(p++, year.trim());
        stmt.setString(p++, period.trim());
        stmt.setString(p++, teacher.trim());
        stmt.setString(p++, room.trim());
        stmt.setString(p++, corlocal.trim());
        rs = stmt.executeQuery();

        rs.first();

        try {
          section = rs.getString("resection").trim();
        }catch(NullPointerException e) {
          section="";
        }

        stmt.close();
        rs.close();
      }catch(SQLException e) {
        System.out.println("SQL error: "+sql+" "+e);

      }catch(NullPointerException e) {
        System.out.println("NullPointer error: "+sql);
      }

      return section;

  }


  /**
   * Sizes and colours columns 0 through the TEACHER column. The width arrays have 19 entries,
   * enough for the four layout's 19 columns, and the last column is forced to 85 pixels.
   */
  public void setColumnWidth() {

    int []minArray = {120, 45, 40, 40,
                      30, 30, 30, 30, 30, 30,
                      30, 30, 30, 30, 30, 30,
                      30, 30, 70
    };

    int []maxArray = {275, 45, 50, 50,
                      45, 45, 45, 45, 45, 45,
                      45, 45, 45, 45, 45, 45,
                      45, 45, 70
    };

    int []prefArray = {125, 40, 40, 40,
                       35, 35, 35, 35, 35, 35,
                       35, 35, 35, 35, 35, 35,
                       35, 35, 70
    };

    DefaultTableCellRenderer []renderer = new DefaultTableCellRenderer[4];
    Color []color = {Color.white,
                     YELLOW,
                      LTGREEN,
                      PINK
      };

    for (int x = 0; x < 4; x++) {
      renderer[x] = new DefaultTableCellRenderer();
      renderer[x].setBackground(color[x]);
    }

    // times is the index of the TEACHER column: 15 for six, 13 for nine, 18 for four.
    int times = 15;

    if (isSix) {
      times = 15;
    } else if (isNine) {
      times = 13;
    } else if (isFour) {
      times = 18;
    }

    TableColumn column = null;

    for (int j = 0; j <= times; j++) {

      column = listTable.getColumnModel().getColumn(j);

      listTable.sizeColumnsToFit( 0 );

      column.setMinWidth(minArray[j]);
      column.setMaxWidth(maxArray[j]);

      column.setPreferredWidth(prefArray[j]);

      if (j == times) {

        column.setMinWidth(85);
        column.setMaxWidth(85);
        column.setPreferredWidth(85);

      }

      // COURSE and GdPd are yellow; from CsPd on, the header's first letter picks the colour: F
      // pink, S light green, any other white.
      if (j >= 0 & j < 2) {

        column.setCellRenderer(renderer[1]);

      } else if (j >= 2 & j <= times) {

       //colour grade columns by the first letter of their header
       char h = (column.getHeaderValue().toString()).charAt(0);

       switch (h) {

         case 'F':
           column.setCellRenderer(renderer[3]);
           break;
         case 'S':
           column.setCellRenderer(renderer[2]);
           break;
         default:
           column.setCellRenderer(renderer[0]);
           break;
       }

      }

    }

  }

  /**
   * Reads this student's GRADES rows ordered by course and folds them into one row per course,
   * placing each record's "totgp mark" text in the slot for its type and period in the current
   * layout. The local rows shadows the field, and the result goes to currentGrades.
   */
  private Vector loadGrades() {

    Vector rows = new Vector(1, 1);

    String course="";
    String section="";
    String tmpCourse = "";
    String gpny = "";
    String type = "";
    String period = "";

    createTableHeaders();

    int numCols = gradesArray.length;

    String gradeSQL = "SELECT grcorlocal,grrectype,grrecperiod,grteacher,"+
                       "grtotgp,grmark,grgpny,grroom,grperiod "+
                       "FROM GRADES WHERE "+
                       "grdistrict = ? AND "+
                       "grschool = ? AND "+
                       "grschyear = ? "+
                       "AND grsidno = ? "+
                       "ORDER BY grcorlocal";

    String clsprd = "";
    String grdprd = "";

    try{

      PreparedStatement gradesPs = master.getConnection().prepareStatement(gradeSQL);
      gradesPs.setString(1, district.trim());
      gradesPs.setString(2, school);
      gradesPs.setString(3, year.trim());
      gradesPs.setString(4, sidno);
      ResultSet gradesRs = gradesPs.executeQuery();

      String osection = "";

      while (gradesRs.next())
      {
        course = gradesRs.getString(1);
        type = gradesRs.getString(2);
        period = gradesRs.getString(3);
        String teach = gradesRs.getString(4);
        String totgp = gradesRs.getString(5);
        String mark = gradesRs.getString(6);
        gpny = gradesRs.getString(7);
        String room = gradesRs.getString(8);
        clsprd = gradesRs.getString(9);

        // Slot 1 of a course row gets the gpny of the record that started that row.
        grdprd = gpny;

        section = getSection(clsprd, teach, room, course);

        course = (course != null) ? course.trim() : "";
        type = (type != null) ? type.trim() : "";
        period = (period != null) ? period.trim() : "";
        teach = (teach != null) ? teach.trim() : "";
        totgp = (totgp != null) ? totgp.trim() : "";
        mark = (mark != null) ? mark.trim() : "";
        gpny = (gpny != null) ? gpny.trim() : "";
        section = (section != null) ? section.trim() : "";

        // For example totgp "92" and mark "A" give "92 A".
        String value = totgp + " " + mark;

        if (tmpCourse.equalsIgnoreCase("")) {

           for(int x = 0; x < 24; x++) {

              gradesArray[x] = "";

           }

        }

        // On a new course the previous course's row is stored, the scratch row is cleared and its
        // first four slots are set; for the first course there is nothing to store yet.
        if (!course.equalsIgnoreCase(tmpCourse)) {

           if (!tmpCourse.equals("")) {
             rows.addElement(getDataRow(numCols));
           }

           for (int x = 0; x < 24; x++) {

               gradesArray[x] = "";

           }

           gradesArray[0] = course;
           gradesArray[1] = grdprd;
           gradesArray[2] = clsprd;
           gradesArray[3] = year;

           tmpCourse = course;

        }

        // Six layout: P1 to P3 go to 4 to 6, E1 and S1 to 7 and 8, P4 to P6 to 9 to 11, E2 and S2
        // to 12 and 13, F1 to 14, and the teacher to 15.
        if (isSix) {

          if ( type.equals("P") & period.equals("1") ) {

            gradesArray[4] = value;

          }else if ( type.equals("P") & period.equals("2") ) {

            gradesArray[5] = value;

          }else if ( type.equals("P") & period.equals("3") ) {

             gradesArray[6] = value;

          }else if ( type.equals("E") & period.equals("1") ) {

             gradesArray[7] = value;

          }else if ( type.equals("S") & period.equals("1") ) {

             gradesArray[8] = value;

          }else if ( type.equals("P") & period.equals("4") ) {

             gradesArray[9] = value;

          }else if ( type.equals("P") & period.equals("5") ) {

             gradesArray[10] = value;

          }else if ( type.equals("P") & period.equals("6") ) {

             gradesArray[11] = value;

          }else if ( type.equals("E") & period.equals("2") ) {

             gradesArray[12] = value;

          }else if ( type.equals("S") & period.equals("2") ) {

             gradesArray[13] = value;

          }else if ( type.equals("F") & period.equals("1") ) {

             gradesArray[14] = value;

          }

          gradesArray[15] = teach;

        }else if (isNine) {

          // Nine layout: P1 and P2 go to 4 and 5, E1 and S1 to 6 and 7, record periods 4 and 5 to
          // 8 and 9, E2 and S2 to 10 and 11, F1 to 12, and the teacher to 13.
          if ( type.equals("P") & period.equals("1") ) {

            gradesArray[4] = value;

          }else if ( type.equals("P") & period.equals("2") ) {

            gradesArray[5] = value;

          }else if ( type.equals("E") & period.equals("1") ) {

            gradesArray[6] = value;

          }else if ( type.equals("S") & period.equals("1") ) {

            gradesArray[7] = value;

          }else if ( type.equals("P") & period.equals("4") ) {

            gradesArray[8] = value;

          }else if ( type.equals("P") & period.equals("5") ) {

            gradesArray[9] = value;

          }else if ( type.equals("E") & period.equals("2") ) {

            gradesArray[10] = value;

          }else if ( type.equals("S") & period.equals("2") ) {

            gradesArray[11] = value;

          }else if ( type.equals("F") & period.equals("1") ) {

            gradesArray[12] = value;

          }

          gradesArray[13] = teach;

        }else if (isFour) {

          // Four layout: P and E are placed by record period, S and F by gpny; S gpny 1 to 4 go to
          // 6, 9, 13 and 16, F gpny 1 or 2 to 10 and 3 or 4 to 17, and the teacher to 18.
          if ( type.equals("P") & period.equals("1") ) {

            gradesArray[4] = value;

          }else if ( type.equals("E") & period.equals("1") ) {

            gradesArray[5] = value;

          }else if ( type.equals("S") & gpny.equals("1") ) {

            gradesArray[6] = value;

          }else if ( type.equals("P") & period.equals("2") ) {

            gradesArray[7] = value;

          }else if ( type.equals("E") & period.equals("2") ) {

            gradesArray[8] = value;

          }else if ( type.equals("S") & gpny.equals("2") ) {

            gradesArray[9] = value;

          }else if ( type.equals("F") & gpny.equals("1") ) {

            gradesArray[10] = value;

          }
          else if ( type.equals("F") & gpny.equals("2") ) {

            gradesArray[10] = value;

          }else if ( type.equals("P") & period.equals("3") ) {

            gradesArray[11] = value;

          }else if ( type.equals("E") & period.equals("3") ) {

            gradesArray[12] = value;

          }else if ( type.equals("S") & gpny.equals("3") ) {

            gradesArray[13] = value;

          }else if ( type.equals("P") & period.equals("4") ) {

            gradesArray[14] = value;

          }else if ( type.equals("E") & period.equals("4") ) {

            gradesArray[15] = value;

          }else if ( type.equals("S") & gpny.equals("4") ) {

            gradesArray[16] = value;

          }else if ( type.equals("F") & gpny.equals("3") ) {

            gradesArray[17] = value;

          }
            else if ( type.equals("F") & gpny.equals("4") ) {

              gradesArray[17] = value;

          }

          gradesArray[18] = teach;

        }

        // Overwritten by every record, so these three slots describe the course's last record.
        gradesArray[21] = gpny;
        gradesArray[22] = period;
        gradesArray[23] = type;

      }

      gradesArray[0] = course;
      gradesArray[1] = grdprd;
      gradesArray[2] = clsprd;
      gradesArray[3] = year;
      gradesArray[21] = gpny;
      gradesArray[22] = period;
      gradesArray[23] = type;

      // Stores the final course's row, which the loop leaves pending; with no records this adds
      // one row whose course is empty.
      rows.addElement(getDataRow(numCols));

      for(int x = 0; x < 24; x++) {
         gradesArray[x] = "";
      }

      gradesRs.close();
      gradesRs=null;
      gradesPs.close();
      gradeSQL = null;

    }
    catch (SQLException e) {

      error(e + "\n" + gradeSQL);

    }

    return rows;

  }

  /**
   * Copies stored grades into matching table cells. The frame stops listening to the model first,
   * because each setValueAt fires a change event and tableChanged would otherwise treat it as a
   * new entry and write to GRADES; listening resumes at the end.
   */
  private void placeCurrentGradesInModel() {

    String sccor = "";
    String grcorlocal = "";
    String scclsprd = "";
    String grperiod = "";
    String scgrdprd = "";
    String grrecperiod = "";

    tableModel.removeTableModelListener(this);

    for (int j = 0; j < currentGrades.size(); j++) {

      Vector rec = (Vector)currentGrades.elementAt(j);

      grcorlocal = rec.elementAt(0).toString().trim();
      grrecperiod = rec.elementAt(1).toString().trim();
      grperiod = rec.elementAt(2).toString().trim();  //could be empty

      String type = rec.elementAt(23).toString().trim();

      // A blank type counts as P and a blank gpny as 1.
      type = !type.equals("") ? type : "P";

      String gpny = rec.elementAt(21).toString().trim();

      gpny = !gpny.equals("") ? gpny : "1";

      for (int i = 0; i < tableModel.getRowCount(); i++) {

        sccor = (tableModel.getValueAt(i, 0)).toString();

        try {
          scclsprd = tableModel.getValueAt(i, 2).toString().trim();
          scgrdprd = tableModel.getValueAt(i, 1).toString().trim();
        }catch(NullPointerException e) {
          scclsprd = "";
        }

        // index stays 4 when no case below matches.
        int index = 4;

        // A table row matches when its course equals the record's, ignoring case, and its GdPd
        // equals the grading period the record row carries in slot 1.
        if (grcorlocal.equalsIgnoreCase(sccor) & grrecperiod.equals(scgrdprd)) {

          if (isSix) {

              if (type.equals("P") & grrecperiod.equals("1")) {
                index = 4;
              } else if (type.equals("P") & grrecperiod.equals("2")) {
                index = 5;
              } else if (type.equals("P") & grrecperiod.equals("3")) {
                index = 6;
              } else if (type.equals("E") & grrecperiod.equals("1")) {
                index = 7;
              } else if (type.equals("S") & grrecperiod.equals("1")) {
                index = 8;
              } else if (type.equals("P") & grrecperiod.equals("4")) {
                index = 9;
              } else if (type.equals("P") & grrecperiod.equals("5")) {
                index = 10;
              } else if (type.equals("P") & grrecperiod.equals("6")) {
                index = 11;
            } else if (type.equals("E") & grrecperiod.equals("2")) {
                index = 12;
            } else if (type.equals("S") & grrecperiod.equals("2")) {
                index = 13;
            } else if (type.equals("F") & grrecperiod.equals("1")) {
                index = 14;
              }
          } else if (isNine) {
            if (type.equals("P") & grrecperiod.equals("1")) {
             index = 4;
            } else if (type.equals("P") & grrecperiod.equals("2")) {
             index = 5;
            } else if (type.equals("E") & grrecperiod.equals("1")) {
             index = 6;
            } else if (type.equals("S") & grrecperiod.equals("1")) {
             index = 7;
            } else if (type.equals("P") & grrecperiod.equals("4")) {
             index = 8;
            } else if (type.equals("P") & grrecperiod.equals("5")) {
             index = 9;
            } else if (type.equals("E") & grrecperiod.equals("2")) {
             index = 10;
            } else if (type.equals("S") & grrecperiod.equals("2")) {
             index = 11;
            } else if (type.equals("F") & grrecperiod.equals("1")) {
             index = 12;
            }
          } else if (isFour) {

            if (type.equals("P") & grrecperiod.equals("1")) {

               index = 4;

            } else if (type.equals("E") & grrecperiod.equals("1")) {

               index = 5;

            } else if (type.equals("S") & gpny.equals("1")) {

               index = 6;

            } else if (type.equals("P") & grrecperiod.equals("2")) {

               index = 7;

            } else if (type.equals("E") & grrecperiod.equals("2")) {

               index = 8;

            } else if (type.equals("S") & gpny.equals("2")) {

              index = 9;

            } else if (type.equals("F") & gpny.equals("1")) {

               index = 10;

            } else if (type.equals("F") & gpny.equals("2")) {

               index = 10;

            } else if (type.equals("P") & grrecperiod.equals("3")) {

              index = 11;

            } else if (type.equals("E") & grrecperiod.equals("3")) {

               index = 12;

            } else if (type.equals("S") & gpny.equals("3")) {

              index = 13;

            } else if (type.equals("P") & grrecperiod.equals("4")) {

               index = 14;

            } else if (type.equals("E") & grrecperiod.equals("4")) {

               index = 15;

            } else if (type.equals("S") & gpny.equals("4")) {

              index = 16;

            } else if (type.equals("F") & gpny.equals("3")) {

               index = 17;

            } else if (type.equals("F") & gpny.equals("4")) {

               index = 17;

            }

          }

          // For grade columns only the first token is shown, so "92 A" shows as 92. An empty slot
          // has no token, so nextToken throws, the cell is left as it was and the catch moves on.
          String val = rec.elementAt(index).toString();

          StringTokenizer st = new StringTokenizer(val);

          try {

            if (isValidColumn(index)) {

              val = st.nextToken();

            }

            tableModel.setValueAt(val, i, index);

          }catch(Exception e) {

            val = rec.elementAt(index).toString();

          }

        }

      }

     }

     tableModel.addTableModelListener(this);

     listTable.repaint();

  }


  /**
   * Reads the student's stgrade for the chosen district, year and school, dropping the school
   * filter for "700"; on any failure grade keeps its previous value.
   */
  private void setGrade() {

    PreparedStatement stmt=null;
    ResultSet rs=null;

    String sql = "select stgrade from stu0001 where stdistrict=?";
    if(!school.equals("700")) {
      sql += " and stschool=?";
    }

    sql += " and styear=? and stsidno=?";

    try {
      stmt=master.getConnection().prepareStatement(sql);
      int p=1;
      stmt.setString(p++, district);
      if(!school.equals("700")) {
        stmt.setString(p++, school);
      }
      stmt.setString(p++, year);
      stmt.setString(p++, sidno);
      rs=stmt.executeQuery();
      debug(sql);

      rs.first();
      grade = rs.getString("stgrade").trim();

      stmt.close();

      rs.close();

    }catch(SQLException e1) {
      debug("SQL error: "+e1.getMessage());
    }catch(NullPointerException e1) {
      debug("NullPointer error: "+e1.getMessage());
    }

  }


  /**
   * Handles a cell write from the keypad: checks the column, strips and remembers a violation
   * marker, converts the entry to a "points mark" pair, appends the marker, then saves through
   * processRecord or puts the old value back.
   */
  public void tableChanged(TableModelEvent e) {

    // This method writes the cell itself, which fires a second event; the flag makes that echo
    // return at once and resets it. When the keypad writes "85", the first event sets the flag and
    // stores "85 B", and the echo finds the flag set, clears it and stops.
    if (isEditing) {
      isEditing = false;
      return;
    }

    isEditing = true;

    boolean valid = true;

    int tmpGrade = 0;

    int row = e.getFirstRow();
    int column = e.getColumn();

    if(!isValidColumn(column)) return;

    String sidno = this.sidno;
    String value = (String)tableModel.getValueAt(row, column);
    String header = tableModel.getColumnName(column);

    String violation = "";

    // If several markers are present the last one checked wins, "@" over "#" over "*"; all three
    // are stripped before converting.
    if (value.indexOf("*") > -1) violation = "*";

    if (value.indexOf("#") > -1) violation = "#";

    if (value.indexOf("@") > -1) violation = "@";

    value = (value.replace('*',' ')).trim();

    value = (value.replace('#',' ')).trim();

    value = (value.replace('@',' ')).trim();

    if (!isCommenting) {

      // Alpha posting: A to D become 4 to 1 points, F becomes "0 F", S and N score 2 and 1, and U,
      // R, I, G, O, P, W, ND and AE score 0; case is ignored, so the keypad's "c" matches C.
      if(isPostAlpha) {

        if (value.equalsIgnoreCase("")) {

          value = "";

        } else if (value.equalsIgnoreCase("A")) {

          value = "4 A";

        } else if (value.equalsIgnoreCase("B")) {

          value = "3 B";

        } else if (value.equalsIgnoreCase("C")) {

          value = "2 C";

        } else if (value.equalsIgnoreCase("D")) {

          value = "1 D";

        } else if (value.equalsIgnoreCase("F")) {

          // An F in P1 to P6, E1 or E2 adds "#" when the district policy entry for that column is
          // "Y".
          if(header.equals("P1") & districtPolicy[5].equals("Y")) {
             violation = "#";
          } else if (header.equals("P2") & districtPolicy[6].equals("Y")) {
            violation = "#";
          } else if (header.equals("P3") & districtPolicy[7].equals("Y")) {
            violation = "#";
          } else if (header.equals("P4") & districtPolicy[8].equals("Y")) {
            violation = "#";
          } else if(header.equals("P5") & districtPolicy[9].equals("Y")) {
             violation = "#";
          } else if (header.equals("P6") & districtPolicy[10].equals("Y")) {
            violation = "#";
          } else if (header.equals("E1") & districtPolicy[11].equals("Y")) {
            violation = "#";
          } else if (header.equals("E2") & districtPolicy[12].equals("Y")) {
            violation = "#";
          } else if(header.equals("E2") & districtPolicy[13].equals("Y")) {
             violation = "#";
          }
             value = "0 F";

        } else if (value.equalsIgnoreCase("S")) {

          value = "2 S";

        } else if (value.equalsIgnoreCase("N")) {

          value = "1 N";

        } else if (value.equalsIgnoreCase("U")) {

          value = "0 U";

        } else if (value.equalsIgnoreCase("R")) {

          value = "0 R";

        } else if (value.equalsIgnoreCase("I")) {

          value = "0 I";

        } else if (value.equalsIgnoreCase("G")) {

          value = "0 G";

        } else if (value.equalsIgnoreCase("O")) {

          value = "0 O";

        } else if (value.equalsIgnoreCase("P")) {

          value = "0 P";

        } else if (value.equalsIgnoreCase("W")) {

          value = "0 W";

        } else if (value.equalsIgnoreCase("ND")) {

          value = "0 ND";

        } else if (value.equalsIgnoreCase("AE")) {

          value = "0 AE";

        }else {

          valid = false;

        }

      } else {

           // Numeric posting: the same non-letter codes are accepted, and any other text must be a
           // whole number.
           if (value.equalsIgnoreCase("")) {

          value = "";

        } else if (value.equalsIgnoreCase("S")) {

          value = "2 S";

        } else if (value.equalsIgnoreCase("N")) {

          value = "1 N";

        } else if (value.equalsIgnoreCase("U")) {

          value = "0 U";

        } else if (value.equalsIgnoreCase("R")) {

          value = "0 R";

        } else if (value.equalsIgnoreCase("I")) {

          value = "0 I";

        } else if (value.equalsIgnoreCase("G")) {

          value = "0 G";

        } else if (value.equalsIgnoreCase("O")) {

          value = "0 O";

        } else if (value.equalsIgnoreCase("P")) {

          value = "0 P";

        } else if (value.equalsIgnoreCase("W")) {

          value = "0 W";

        } else if (value.equalsIgnoreCase("ND")) {

          value = "0 ND";

        } else if (value.equalsIgnoreCase("AE")) {

          value = "0 AE";

       } else if (!value.equalsIgnoreCase("")) {

              try {

                 tmpGrade = Integer.parseInt(value);

          } catch (NumberFormatException nfe) {

             valid = false;

        }

          // The first cut-off reached names the letter: with cut-offs 90, 80, 70, 60, 0 a score of
          // 85 fails the first and passes the second, giving "85 B". If no cut-off is reached, the
          // digits stay as typed.
          for (int x = 0; x < 5; x++) {

              if (tmpGrade >= lowNumeric[x]) {

                  if (x == 0) {

                    value = tmpGrade + " A";

                    break;

                 } else if (x == 1) {

                      value =  tmpGrade + " B";

                      break;

                 } else if (x == 2) {

                      value = tmpGrade + " C";

                      break;

                 } else if (x == 3) {

                      value = tmpGrade + " D";

                      break;

                 } else if (x == 4) {

                      if(header.equals("P1") & districtPolicy[5].equals("Y")) {
                         violation = "#";
                      } else if (header.equals("P2") & districtPolicy[6].equals("Y")) {
                        violation = "#";
                      } else if (header.equals("P3") & districtPolicy[7].equals("Y")) {
                        violation = "#";
                      } else if (header.equals("P4") & districtPolicy[8].equals("Y")) {
                        violation = "#";
                      } else if(header.equals("P5") & districtPolicy[9].equals("Y")) {
                         violation = "#";
                      } else if (header.equals("P6") & districtPolicy[10].equals("Y")) {
                        violation = "#";
                      } else if (header.equals("E1") & districtPolicy[11].equals("Y")) {
                        violation = "#";
                      } else if (header.equals("E2") & districtPolicy[12].equals("Y")) {
                        violation = "#";
                      } else if(header.equals("E2") & districtPolicy[13].equals("Y")) {
                         violation = "#";
                      }
                      value = tmpGrade + " F";

                 }

              }

          }

    }else {

           valid = false;

      }

      }

    }

    // For example "85*" ends as "85 B*".
    value = value + violation;

    if (isCommenting) {
      valid = true;
    }

  // Rows and secVector share indexes, so this is the section of the edited course.
  String section = secVector.elementAt(row).toString();

    // Invalid input beeps, lists the grades accepted in the current mode and puts oldValue back.
    if (!valid) {

      Toolkit.getDefaultToolkit().beep();
      if(isPostAlpha) {
             error("Available Grades To Post:\n A  B  C  D  F  I  R  S  U  N");
          }else {
           error("Available Grades To Post:\n 0 - 100, I  R  S  U  N");
          }
      value = oldValue.toString();
      tableModel.setValueAt(value, row, column);
    }

    if (valid) {

      // Only "RW" users save; others see the old value restored and an error.
      if (Permit.equals("RW")) {

        tableModel.setValueAt(value, row, column);

        //push current changes to db using the section and all corresponding FINALS.
        processRecord(sidno, section, row, column, value);

        //save value just set
        oldValue = value;

      } else {

        value = oldValue.toString();

        tableModel.setValueAt(value, row, column);

        error("You do not have the needed rights to edit this student's grades.");

      }

    }

  }

  private void showErrorDialog(String title, String message) {

    // Parented on this frame, unlike the JOptionPane helpers above.
    JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);

  }

  /** Keeps everything within the values that should have a keypad dialog launched. */

  private boolean isValidColumn(int col) {

    // P1 to F1 span columns 4 to 14 for six and 4 to 12 for nine; four and an unset schedule use 4
    // to 17.
    if(isSix) {
      return col >= 4 & col <= 14;
    } else if (isNine) {
      return col >= 4 & col <= 12;
    } else {
      return col >= 4 & col <= 17;
    }

  }

/******************************************************************************/

  /**
   *  Insert gradebook record.
   *
   *  @param   gra   grade record fields
   */

  public void createRecord(String []gra) {

    // Inserts one GRADES row from gra; the 32 columns and 32 placeholders pair up through the
    // fields list.
    String insertSql = "INSERT INTO GRADES (grdistrict,grschool," +
                       "grrectype,grrecperiod,grrecdate,grsidno," +
                       "grlname,grfname,grmidname,grsuffix,grgrade," +
                       "grgender,grethnic,grspec0,grspec1,grspec2," +
                       "grbirthdate,grperiod,grroom,grteacher,grempid," +
                       "grcorlocal,grschyear,grtotgp,grmark,grgpny," +
                       "grcomm1,grcomm2,grcomm3,grcomm4,grcomm5," +
                       "grwho) " +
                       "VALUES (?,?,?,?,?,?,?,?," +
                       "?,?,?,?,?,?,?,?," +
                       "?,?,?,?,?,?,?,?," +
                       "?,?,?,?,?,?,?,?)";

    //gra indexes bound to the placeholders, in column order
    int []fields = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16,
                    17, 18, 19, 20, 21, 22, 26, 27, 30, 31, 33, 34, 35, 36, 37, 38};

    try {

      // Placeholder i+1 takes gra[fields[i]]: gra 1 to 22 fill the first 22 columns, then year
      // comes from 26, totgp from 27, mark from 30, gpny from 31, the comments from 33 to 37 and
      // grwho from 38; other slots are not written.
      PreparedStatement prep = Master.getConnection().prepareStatement(insertSql);
      for (int i = 0; i < fields.length; i++) {
        prep.setString(i + 1, gra[fields[i]]);
      }
      prep.executeUpdate();
      prep.close();

    } catch (SQLException e) {
      showErrorDialog("SQL Exception!",""+e);

    }

  }



  /**
   *  Update gradebook record.
   *
   *  @param   gra   grade record fields
   */
  public void updateRecord(String []gra) {

    // Same columns as createRecord plus recnum from gra[0] in the WHERE clause, so the fields list
    // has a 33rd entry, 0.
    String updateSql = "UPDATE GRADES SET grdistrict = ?," +
                       "grschool = ?,grrectype = ?," +
                       "grrecperiod = ?,grrecdate = ?," +
                       "grsidno = ?,grlname = ?," +
                       "grfname = ?,grmidname = ?," +
                       "grsuffix = ?,grgrade = ?," +
                       "grgender = ?,grethnic = ?," +
                       "grspec0 = ?,grspec1 = ?," +
                       "grspec2 = ?,grbirthdate = ?," +
                       "grperiod = ?,grroom = ?," +
                       "grteacher = ?,grempid = ?," +
                       "grcorlocal = ?,grschyear = ?," +
                       "grtotgp = ?,grmark = ?," +
                       "grgpny = ?,grcomm1 = ?," +
                       "grcomm2 = ?,grcomm3 = ?," +
                       "grcomm4 = ?,grcomm5 = ?," +
                       "grwho = ? " +
                       "WHERE recnum = ?";

    //gra indexes bound to the placeholders, in order
    int []fields = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16,
                    17, 18, 19, 20, 21, 22, 26, 27, 30, 31, 33, 34, 35, 36, 37, 38, 0};

    try {

      PreparedStatement prep = Master.getConnection().prepareStatement(updateSql);
      for (int i = 0; i < fields.length; i++) {
        prep.setString(i + 1, gra[fields[i]]);
      }
      prep.executeUpdate();
      prep.close();

    } catch (SQLException e) {

      showErrorDialog("SQL Exception!",""+e);

    }
  }

  /**
   *  Delete gradebook record.
   *
   *  @param   gra   grade record fields
   */
  public void deleteRecord(String []gra) {

    try {

      // Deletes by gra[0], the recnum processRecord looked up.
      String deleteSql = "DELETE FROM GRADES WHERE recnum = ?";

      PreparedStatement prep = Master.getConnection().prepareStatement(deleteSql);
      prep.setString(1, gra[0]);
      prep.executeUpdate();
      prep.close();

    } catch (SQLException e) {

      showErrorDialog("SQL Exception!", "" + e);

    }

  }


  /** Insert, update or delete (depending upon process of user) the updated table model values.
   */
  public void processRecord(String sidno, String section,
                            int row, int column, String value) {

    // Builds a full GRADES record for the edited cell and writes it: fixed values, the grade
    // split, the column-to-record mapping, resource and student data, then a recnum lookup that
    // decides between insert, update and delete.
    String queryString = "";
    ResultSet rs = null;

      for(int x = 0; x < 62; x++) {

         gra[x] = "";

      }

    // "0" marks that no record exists until the lookup below finds one.
    gra[0]= "0";
    gra[1]= district; //district attended
    gra[2]= school; //school attended
    gra[5] = gradeAssistant.getCurrentDate(); //recdate
    gra[6]= sidno; //sid for current student
    gra[26]= year;
    gra[33] = com1;
    gra[34] = com2;
    gra[35] = com3;
    gra[36] = com4;
    gra[37] = com5;

    // Left empty for a cleared cell, which ends as a delete.
    if (!value.equals("")) {
      // The assistant splits a value such as "85 B" into its numeric and letter parts.
      gra[27] = gradeAssistant.getNumericGrade(value);  //grtotgp
      gra[30] = gradeAssistant.getAlphaGrade(value);  //grmark
    }

    gra[38] = gradeAssistant.getUser("(MPGM)");  //grwho

    // The grade columns follow COURSE, GdPd, CsPd and YEAR; the lists below count them from 2.
    column -= 2;

    // Six layout after the shift: 2 to 4 are P1 to P3 with gpny 1 to 3, 5 and 6 are E1 and S1 at
    // gpny 3, 7 to 9 are P4 to P6, 10 and 11 are E2 and S2 at gpny 6, and 12 is F1.
    if (isSix) {

      if (column == 2 ) {
        gra[3] = "P";
        gra[4] = "1";
        gra[31] = "1";     //grgpny

      } else if (column == 3 ) {
        gra[3] = "P";
        gra[4] = "2";
        gra[31] = "2";
      } else if (column == 4 ) {
        gra[3] = "P";
        gra[4] = "3";
        gra[31] = "3";
      } else if (column == 5 ) {
        gra[3] = "E";
        gra[4] = "1";
        gra[31] = "3";
      } else if (column == 6 ) {
        gra[3] = "S";
        gra[4] = "1";
        gra[31] = "3";
      } else if (column == 7 ) {
        gra[3] = "P";
        gra[4] = "4";
        gra[31] = "4";
      } else if (column == 8 ) {
        gra[3] = "P";
        gra[4] = "5";
        gra[31] = "5";
      } else if (column == 9 ) {
        gra[3] = "P";
        gra[4] = "6";
        gra[31] = "6";
      } else if (column == 10 ) {
        gra[3] = "E";
        gra[4] = "2";
        gra[31] = "6";
      } else if (column == 11 ) {
        gra[3] = "S";
        gra[4] = "2";
        gra[31] = "6";
      } else if ( column == 12 ) {

        // A half-credit course with an empty class period stores F1 at gpny 3; otherwise it is
        // stored at 6.
        if(gradeAssistant.isHalfCredit() & tableModel.getValueAt(row,2).equals("")) {
          gra[3] = "F";
          gra[4] = "1";
          gra[31] = "3";
        } else {
          gra[3] = "F";
          gra[4] = "1";
          gra[31] = "6";
        }
      }

    }

    // Nine layout: header P3, table column 8, becomes 6 here and is stored as period 4 at gpny 4,
    // matching loadGrades.
    if (isNine) {

      if (column == 2 ) {
        gra[3] = "P";
        gra[4] = "1";
        gra[31] = "1";     //grgpny

      } else if (column == 3 ) {
        gra[3] = "P";
        gra[4] = "2";
        gra[31] = "2";
      } else if (column == 4 ) {
        gra[3] = "E";
        gra[4] = "1";
        gra[31] = "3";
      } else if (column == 5 ) {
        gra[3] = "S";
        gra[4] = "1";
        gra[31] = "3";
      } else if (column == 6 ) {
        gra[3] = "P";
        gra[4] = "4";
        gra[31] = "4";
      } else if (column == 7 ) {
        gra[3] = "P";
        gra[4] = "5";
        gra[31] = "5";
      } else if (column == 8 ) {
        gra[3] = "E";
        gra[4] = "2";
        gra[31] = "6";
      } else if (column == 9 ) {
        gra[3] = "S";
        gra[4] = "2";
        gra[31] = "6";
      } else if ( column == 10 ) {
        if(gradeAssistant.isHalfCredit() & tableModel.getValueAt(row,2).equals("")) {
           gra[3] = "F";
           gra[4] = "1";
           gra[31] = "3";
         } else {
           gra[3] = "F";
           gra[4] = "1";
           gra[31] = "6";
        }
      }

    }

    // Four layout: F1 (table column 10, 8 here) and F2 (17, 15 here) take the lower gpny of their
    // half when the class period cell is empty and the upper one otherwise; S3 and S4 are stored
    // as record periods 1 and 2 at gpny 3 and 4.
    if (isFour) {

        if (column == 2 ) {
          gra[3] = "P";
          gra[4] = "1";
          gra[31] = "1";     //grgpny

        } else if (column == 3 ) {
          gra[3] = "E";
          gra[4] = "1";
          gra[31] = "1";
        } else if (column == 4 ) {
          gra[3] = "S";
          gra[4] = "1";
          gra[31] = "1";
        } else if (column == 5 ) {
          gra[3] = "P";
          gra[4] = "2";
          gra[31] = "2";
        } else if (column == 6 ) {
          gra[3] = "E";
          gra[4] = "2";
          gra[31] = "2";
        } else if (column == 7 ) {
          gra[3] = "S";
          gra[4] = "2";
          gra[31] = "2";
        } else if (column == 8 ) {
          if(tableModel.getValueAt(row,2).equals("")) {
             gra[3] = "F";
             gra[4] = "1";
             gra[31] = "1";
          } else {
             gra[3] = "F";
             gra[4] = "1";
             gra[31] = "2";
          }
        } else if (column == 9 ) {
          gra[3] = "P";
          gra[4] = "3";
          gra[31] = "3";
        } else if (column == 10 ) {
          gra[3] = "E";
          gra[4] = "3";
          gra[31] = "3";
        } else if (column == 11 ) {
          gra[3] = "S";
          gra[4] = "1";
          gra[31] = "3";
        } else if (column == 12 ) {
          gra[3] = "P";
          gra[4] = "4";
          gra[31] = "4";
        } else if (column == 13 ) {
          gra[3] = "E";
          gra[4] = "4";
          gra[31] = "4";
        } else if (column == 14 ) {
          gra[3] = "S";
          gra[4] = "2";
          gra[31] = "4";
        } else if (column == 15 ) {
          if(tableModel.getValueAt(row,2).equals("")) {
             gra[3] = "F";
             gra[4] = "1";
             gra[31] = "3";
          } else {
             gra[3] = "F";
             gra[4] = "1";
             gra[31] = "4";
          }
        }
    }

      try{
       // The edited row's section selects the RESOURCE row that supplies period, room, teacher,
       // staff number and course code; with several matches the last one wins.
       queryString = "SELECT reteacher, recourse, reperiod, reroom, "+
                                     "restaffnum FROM RESOURCE WHERE "+
                                     "redistrict = ? "+
                                     "AND reschool = ? "+
                                     "AND reyear = ? "+
              "AND resection = ?";
           PreparedStatement ps = master.getConnection().prepareStatement(queryString);
           ps.setString(1, district);
           ps.setString(2, school);
           ps.setString(3, year);
           ps.setString(4, section);
           rs = ps.executeQuery();

           while(rs.next()) {

              gra[18] = rs.getString("reperiod");
              gra[19] = rs.getString("reroom");
              gra[20] = rs.getString("reteacher");
              gra[21] = rs.getString("restaffnum");
              gra[22] = rs.getString("recourse");

           }

           rs.close();
           rs = null;
           queryString = null;

           // Copies the student's name, grade and demographic fields into the record.
           queryString = "SELECT stlname, stsuffix, stfname, stmidname, "+
                                     "stgrade, stgender, stethnic, stspec0, stspec1, stspec2, "+
                                     "stbirthdate FROM STU0001 WHERE "+
                                     "stdistrict = ? "+
                                     "AND stschool = ? "+
                                     "AND styear = ? "+
              "AND stsidno = ?";
           ps.close();
           ps = master.getConnection().prepareStatement(queryString);
           ps.setString(1, district);
           ps.setString(2, school);
           ps.setString(3, year);
           ps.setString(4, sidno);
           rs = ps.executeQuery();

           while(rs.next()) {

              gra[7] = rs.getString("stlname");  //grlname
              gra[8] = rs.getString("stfname");  //grfname
              gra[9] = rs.getString("stmidname");  //grmidname
              gra[10] = rs.getString("stsuffix");  //grsuffix
              gra[11] = rs.getString("stgrade"); //grgrade
              gra[12] = rs.getString("stgender"); //grgender
              gra[13] = rs.getString("stethnic"); //grethnic
              gra[14] = rs.getString("stspec0"); //grspec0
              gra[15] = rs.getString("stspec1"); //grspec1
              gra[16] = rs.getString("stspec2");  //grspec2
              gra[17] = rs.getString("stbirthdate");

            }

           rs.close();
           ps.close();
           rs = null;
           queryString = null;

      }
      catch (SQLException e) {
          showErrorDialog("SQL Exception!",""+e);
      }

      // Turns nulls into empty strings and trims every slot, so the equals checks and setString
      // calls below get non-null text.
      for(int x = 0; x < 62; x++) {

         if(gra[x] != null) {
            gra[x] = gra[x].trim();
         }else {
            gra[x] = "";
         }

      }

      queryString = "SELECT recnum FROM GRADES WHERE "+
                                    " grdistrict = ? AND "+
                                    "grschool = ? "+
                                    "AND grschyear = ? "+
                                    "AND grsidno = ? "+
                                    "AND grcorlocal = ? "+
                                    "AND grrectype = ? "+
           "AND grrecperiod = ? ";

      // In the four layout record periods repeat in each half, so the gpny half, up to "2" or from
      // "3", tells them apart.
      if (isFour & (gra[31].equals("1") | gra[31].equals("2"))) {

        queryString += "AND grgpny <= '2'";

      }

      if (isFour & (gra[31].equals("3") | gra[31].equals("4"))) {

        queryString += "AND grgpny >= '3'";

      }

    try {

           PreparedStatement recPs = master.getConnection().prepareStatement(queryString);
           recPs.setString(1, gra[1]);
           recPs.setString(2, gra[2]);
           recPs.setString(3, gra[26]);
           recPs.setString(4, gra[6]);
           recPs.setString(5, gra[22]);
           recPs.setString(6, gra[3]);
           recPs.setString(7, gra[4]);
           rs = recPs.executeQuery();

        // The first match's recnum is reused; with no match gra[0] stays "0".
        if (rs.first()) {

            gra[0] = rs.getString(1);

        }

           rs.close();
           recPs.close();
           rs = null;
           queryString = null;

       } catch (SQLException e) {

          error(e + "\n" + queryString);

    }
    // A new non-empty value inserts, an existing record with a value updates, and an empty value
    // deletes.
    if (gra[0].equals("0") & !value.equals("")) {

       //insert
        createRecord(gra);

    } else if(!value.equals("")) {

       //update
       updateRecord(gra);

    } else {

          deleteRecord(gra);

    }

    isCommenting = false;//return this to false for next possible iteration.

  }

  /**********************************************/

  class grCurGradesModel extends AbstractTableModel {

    /**
     * Fixed table model over an Object[][] and header names; cells are never edited in place, so
     * every change arrives through setValueAt, which fires a cell update that tableChanged
     * receives.
     */
    public grCurGradesModel(Object[][] obj, Vector head) {
      data = obj;
      headers = head;
    }

    public int getRowCount() {
    int i = data.length;
    return i;
    }

    public int getColumnCount() {
    return headers.size();
    }

    public Object getValueAt(int r, int c) {
      return data[r][c];
    }

    public String getColumnName(int col) {
      String s = (String)headers.get(col);
      if (MiscFunctions.isEmptyOrNull(s))
        s = "";
      return s;
    }

    public Class getColumnClass(int c) {
      // Uses row 0's value class, so the model needs at least one row; setTablePanel adds one even
      // when no course is scheduled.
      return getValueAt(0, c).getClass();
    }

    public boolean isCellEditable(int row, int col) {

      return false;

    }

    public void setValueAt(Object value, int row, int col) {

    data[row][col] = value;

     // Notifies listeners of the single cell, which gives tableChanged its row and column.
     fireTableCellUpdated(row, col);

    }

    private Object[][] data = null;
    private Vector headers = null;
  }


  /************************************************/
  class KeypadDialog extends JDialog implements MouseListener {

    /**
     * Modal keypad that leaves its result in value for the caller; hiding instead of disposing
     * lets one instance serve every cell.
     */
    JScrollPane keyScrollPane = null;
    JTable keyTable = null;
    TableModel keyModel = null;
    /**
     * Builds up digits across presses; the caller empties it after each use.
     */
    String value = "";

    PAMSKeyButton button1 = new PAMSKeyButton("1");
    PAMSKeyButton button2 = new PAMSKeyButton("2");
    PAMSKeyButton button3 = new PAMSKeyButton("3");
    PAMSKeyButton button4 = new PAMSKeyButton("4");
    PAMSKeyButton button5 = new PAMSKeyButton("5");
    PAMSKeyButton button6 = new PAMSKeyButton("6");
    PAMSKeyButton button7 = new PAMSKeyButton("7");
    PAMSKeyButton button8 = new PAMSKeyButton("8");
    PAMSKeyButton button9 = new PAMSKeyButton("9");
    PAMSKeyButton button0 = new PAMSKeyButton("0");

    PAMSButton enterButton = new PAMSButton("ENTER");

    PAMSButton cancelButton = new PAMSButton("CANCEL");

    PAMSButton clearButton = new PAMSButton("CLR", "Clears the cell.");

    PAMSButton buttonA = new PAMSButton("A");
    PAMSButton buttonB = new PAMSButton("B");
    PAMSButton buttonC = new PAMSButton("C");
    PAMSButton buttonD = new PAMSButton("D");
    PAMSButton buttonF = new PAMSButton("F");

    PAMSButton buttonI = new PAMSButton("I");
    PAMSButton buttonS = new PAMSButton("S");
    PAMSButton buttonU = new PAMSButton("U");
    PAMSButton buttonN = new PAMSButton("N");

    JTextField textField = new JTextField("");

    /**
     * Set only by CLR, so the caller can tell a cleared cell from a keypad closed with nothing
     * entered, both of which leave value empty.
     */
    boolean clearDone = false;

    JPanel gridPanel = new JPanel(new GridLayout(4, 3));

  /**
   * Five rows of two: nine mark keys and a disabled filler.
   */
  JPanel markPanel = new JPanel(new GridLayout(5, 2));

    public KeypadDialog() {

      Container c = getContentPane();

      setTitle("KEYPAD");

      setModal(true);

      addWindowListener
            (new WindowAdapter() {
                 public void windowClosing(WindowEvent e) {
                 if (value.equals("") & !clearDone) {
                }
           }

      });

      resize(300, 150);
      c.setBackground(yellowColor);
      c.setLayout(new BorderLayout());

      button1.addMouseListener(this);
      button6.addMouseListener(this);
      button2.addMouseListener(this);
      button7.addMouseListener(this);
      button3.addMouseListener(this);
      button8.addMouseListener(this);
      button4.addMouseListener(this);
      button9.addMouseListener(this);
      button5.addMouseListener(this);
      button0.addMouseListener(this);
      clearButton.addMouseListener(this);

      gridPanel.setOpaque(false);

      gridPanel.add(button1);
      gridPanel.add(button2);
      gridPanel.add(button3);
      gridPanel.add(button3);
      gridPanel.add(button4);
      gridPanel.add(button5);
      gridPanel.add(button6);
      gridPanel.add(button7);
      gridPanel.add(button8);
      gridPanel.add(button9);
      gridPanel.add(button0);
      gridPanel.add(clearButton);

      markPanel.add(buttonA);
      markPanel.add(buttonS);
      markPanel.add(buttonB);
      markPanel.add(buttonU);
      markPanel.add(buttonC);
      markPanel.add(buttonN);
      markPanel.add(buttonD);
      markPanel.add(buttonI);
      markPanel.add(buttonF);

      PAMSButton fillerB = new PAMSButton("");
      fillerB.setEnabled(false);

      markPanel.add(fillerB);

      buttonA.addMouseListener(this);
      buttonF.addMouseListener(this);
      buttonB.addMouseListener(this);
      buttonS.addMouseListener(this);
      buttonC.addMouseListener(this);
      buttonU.addMouseListener(this);
      buttonD.addMouseListener(this);
      buttonN.addMouseListener(this);
      buttonI.addMouseListener(this);

      markPanel.setPreferredSize(new Dimension(100, 200));

      c.add(gridPanel, BorderLayout.CENTER);
      c.add(markPanel, BorderLayout.WEST);

    // Closing only hides the dialog, so show can be called again.
    setDefaultCloseOperation(HIDE_ON_CLOSE);

      addMouseListener(this);

   }

   //collects the pressed key and hides the keypad once the entry is complete
   public void mouseReleased(MouseEvent me) {

        Object obj = me.getSource();

        // Reset on every key, so only a CLR pressed last counts.
        clearDone = false;

        // A digit ends entry at two digits unless the first is 1, or at three digits: 8 then 5
        // gives "85" and closes, while 1 then 0 waits for a third digit, and 0 then gives "100".
        if (obj.equals(button1)) {
            value += "1";
            if (((value.length() == 2) && (value.charAt(0)!='1')) | (value.length()>=3))
            {
               hide();
            }
        } else if (obj.equals(button2)) {
            value += "2";
            if (((value.length() == 2) && (value.charAt(0)!='1')) | (value.length()>=3))
            {
               hide();
            }
        } else if (obj.equals(button3)) {
            value += "3";
            if (((value.length() == 2) && (value.charAt(0)!='1')) | (value.length()>=3))
            {
               hide();
            }
        } else if (obj.equals(button4)) {
            value += "4";
            if (((value.length() == 2) && (value.charAt(0)!='1')) | (value.length()>=3))
            {
               hide();
            }
        } else if (obj.equals(button5)) {
            value += "5";
            if (((value.length() == 2) && (value.charAt(0)!='1')) | (value.length()>=3))
            {
               hide();
            }
        } else if (obj.equals(button6)) {
            value += "6";
            if (((value.length() == 2) && (value.charAt(0)!='1')) | (value.length()>=3))
            {
               hide();
            }
        } else if (obj.equals(button7)) {
            value += "7";
            if (((value.length() == 2) && (value.charAt(0)!='1')) | (value.length()>=3))
            {
               hide();
            }
        } else if (obj.equals(button8)) {
            value += "8";
            if (((value.length() == 2) && (value.charAt(0)!='1')) | (value.length()>=3))
            {
               hide();
            }
        } else if (obj.equals(button9)) {
            value += "9";
            if (((value.length() == 2) && (value.charAt(0)!='1')) | (value.length()>=3))
            {
               hide();
            }
        } else if (obj.equals(button0)) {
            value += "0";
            if (((value.length() == 2) && (value.charAt(0)!='1')) | (value.length()>=3))
            {
               hide();
            }
        } else if (obj.equals(buttonS)) {
            // Letter keys replace any digits and close at once.
            value = "S";
            hide();
        } else if (obj.equals(buttonU)) {
            value = "U";
            hide();
        } else if (obj.equals(buttonN)) {
            value = "N";
            hide();
        } else if (obj.equals(buttonI)) {
            value = "I";
            hide();
        } else if (obj.equals(buttonA)) {
            value = "A";
            hide();
        } else if (obj.equals(buttonB)) {
            value = "B";
            hide();
        } else if (obj.equals(buttonC)) {
            // C sends a lower-case "c"; tableChanged compares ignoring case.
            value = "c";
            hide();
        } else if (obj.equals(buttonD)) {
            value = "D";
            hide();
        } else if (obj.equals(buttonF)) {
            value = "F";
            hide();
        } else if (obj.equals(clearButton)) {

          // CLR closes with an empty value and clearDone set, which the caller writes as an empty
          // cell.
          clearDone = true;
          value = "";
          hide();
        }

      }

      public void mouseExited(MouseEvent me) {

      }

      public void mouseEntered(MouseEvent me) {

      }

      public void mousePressed(MouseEvent me) {

      }

      public void mouseClicked(MouseEvent me) {

      }


    }

/////////////////////////////////////////////////////////////////////////////

    class MarkDialog extends JDialog implements MouseListener {

      /**
       * Modal one-column picker of marks; value holds the chosen mark once it hides.
       */
      JScrollPane mrkScrollPane = null;
    JTable mrkTable = null;
    TableModel mrkModel = null;
    String [] mrkHead = new String[1];
    /**
     * Nine rows: A, B, C, D, F, S, U, N and P.
     */
    String [][] mrkArray = new String[9][1];
    String value = "";

    public MarkDialog() {

      Container c = getContentPane();

      setTitle("MARK");

      setModal(true);

      addWindowListener
            (new WindowAdapter() {
                 public void windowClosing(WindowEvent e) {

               // Closing the window clears the selection and tells the user nothing was saved when
               // no mark was picked.
               mrkTable.clearSelection();

                 if (value.equals("")) {
            info("Change not saved.");
         }

           }
            });

      resize(50, 170);
      c.setBackground(yellowColor);

      mrkHead[0] = "Mark";

      mrkArray[0][0] = "A";
      mrkArray[1][0] = "B";
      mrkArray[2][0] = "C";
      mrkArray[3][0] = "D";
      mrkArray[4][0] = "F";
      mrkArray[5][0] = "S";
      mrkArray[6][0] = "U";
      mrkArray[7][0] = "N";
      mrkArray[8][0] = "P";

      mrkModel = new DefaultTableModel(mrkArray, mrkHead);
      mrkTable = new JTable(mrkModel);

      mrkTable.setBackground(yellowColor);
      mrkTable.setFont(font1);

      mrkTable.addMouseListener(this);

      mrkScrollPane = new JScrollPane();

      TableColumnModel tcm = mrkTable.getColumnModel();
      TableColumn tc = tcm.getColumn(0);

      tc.setPreferredWidth(100);

      setResizable(false);
      mrkScrollPane.getViewport().setBackground(new Color(102, 153, 153));

      mrkScrollPane.getViewport().add(mrkTable, null);

      c.add(mrkScrollPane);

      repaint();

      setDefaultCloseOperation(HIDE_ON_CLOSE);

      }

      public void mouseClicked(MouseEvent me) {


      }

      public void mouseExited(MouseEvent me) {

      }

      public void mouseEntered(MouseEvent me) {

      }

      public void mousePressed(MouseEvent me) {

      }

      public void mouseReleased(MouseEvent me) {

      Object obj = me.getSource();

      // Emptied first so a click with no selected row leaves no stale mark.
      value = "";

      if (obj == mrkTable) {

        int row = mrkTable.getSelectedRow();
        int col = mrkTable.getSelectedColumn();

        // A selected row supplies the mark, the selection is cleared for the next use and the
        // dialog hides; otherwise the user is told nothing was saved.
        if (row >= 0) {

          value = mrkTable.getValueAt(row, 0).toString();

          mrkTable.clearSelection();

          hide();

      } else {

               info("Change not saved.");

      }

      }

      }

    }

}
