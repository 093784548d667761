/*
 * Audits discipline records for one district, session year and date range, and lists those that
 * break any of a set of numbered rules in a sortable table whose faulty cells are painted red. The
 * constructor checks permissions, builds the frame and opens setupDialog. Pressing Continue there
 * stores the choices in the outer fields, prepares the statements on the first run only, and
 * notifies this frame with "query". update() then calls buildPossibleDisciplineErrorsV, which
 * fills possDisciplineErrsV and schHMP, and initTable, which rebuilds the table from them. Most
 * per-record values, the errors flags and the cell being rendered live in shared fields, so the
 * build and the renderers must not run at the same time.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.Functions;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.miscDateTextField;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscSetUpObject;
import pams.misc.schoolPanel;
import pams.misc.secadd;
import javax.swing.SwingConstants;

/**
 * Main audit window; it observes its setupDialog through update() and handles its own bottom
 * buttons and their hover colors as ActionListener and MouseListener.
 */
public class siDisciplineAudit extends JFrame implements Observer, MouseListener, ActionListener
{
  /**
   * Built from the Master passed to the constructor; every query and prepared statement in this
   * window is created through it.
   */
  private DataLink dlink = null;
  /**
   * Parses the raw "yyyy-MM-dd" style values in dateCompare; being static, it is shared by every
   * instance of this frame.
   */
  private static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
  // Colors
  private Color
  darkBlue = new Color(149, 181, 234),
  darkGreenColor = new Color(141, 180, 180),
  darkRedColor = new Color(204, 0, 51),
  lightBlueColor = new Color(204, 255, 255),
  mediumGreen = new Color(108, 255, 146),
  mediumRedColor = new Color(255, 198, 198),
  yellowColor = new Color(250, 251, 206);
  // Cursors
  private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
  /**
   * Wait and default cursors that run() switches between while it works.
   */
  private Cursor
  wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
  // Table Classes
  private DefaultTableModel dtm = new DefaultTableModel();
  /**
   * Replaced on every print by compressTableForPrint with the condensed 16-column rows.
   */
  private DefaultTableModel printM = new DefaultTableModel();
  /**
   * theGBC and theBag are used only in setupDialog.init to center the setup panel inside its
   * dialog.
   */
  private GridBagConstraints theGBC = new GridBagConstraints();
  private GridBagLayout theBag = new GridBagLayout();
  /**
   * Maps a school code to an int[] whose first element is incremented for each flagged record of
   * that school; it is cleared at the start of every build and read by printTable.
   */
  private HashMap schHMP = new HashMap();
  // Buttons
  private JButton closeButton = new JButton("Close");
  /**
   * closeButton and printButton belong to the error code list dialog, which wires their listeners
   * in createErrorCodeTable.
   */
  private JButton printButton = new JButton("Print");
  // Combo Boxes
  private JComboBox districtCBX, yearCBX;
  // Labels
  private JLabel
  districtLabel = new JLabel(),
  fromLBL = new JLabel(),
  headerLabel = new JLabel("Discipline Record Audit of Possible Errors"),
  sessionYrLabel = new JLabel(),
  toLBL = new JLabel();
  // Panels
  private JPanel
  centerPanel = new JPanel(new GridLayout(1, 1, 15, 15)),
  errorCodeTablePanel = new JPanel(),
  northPanel = new JPanel(),
  rightSchoolJPanel = new JPanel(),
  southPanel = new JPanel();
  // ScrollPanes
  private JScrollPane
  errorCodeTableSP = new JScrollPane(),
  scrollPane = null;
  // Tables
  private JTable
  errorCodeTable = new JTable(),
  printTable = new JTable(),
  table = null;
  // Text Fields
  private JTextField
  fromDateTXT,
  toDateTXT;
  // Other
  private Master master;
  /**
   * Holds the last MultiRenderer made by setTable; each main table column gets its own instance.
   */
  private MultiRenderer renderer;
  /**
   * Prepared once by setupStatements on the first Continue; buildPossibleDisciplineErrorsV calls
   * them for every record, so it must not run before that.
   */
  private PreparedStatement
  getStu0001 = null,
  getStu000160ldates = null,
  getDiscipline = null;
  /**
   * Shared result set reused by both student master lookups in the build, so each query replaces
   * the previous cursor.
   */
  private ResultSet getStu0001RS = null;
  /**
   * The di* fields hold the trimmed raw columns of the record being checked, while rdate, ondate,
   * fromdate, todate, ofromdate, otodate, exphdate and exprdate hold the same dates as "YYYYMMDD"
   * with "00000000" for a missing one. district, year, fromDate and toDate start as "Setup", a
   * value the setup combo listeners test before reacting. inschlistS is the school list spliced
   * into the query, "" meaning every school. action is written by myProgressBar and read by run().
   */
  private String
  action = "",
  colname = "",
  diadact1, diadact2, diadact3, diadact4, dibus, didistrict, diexphdate, diexprdate, diexpsystem, diexptransf, difromdate, diofromdate, diondate, diotodate, dirdate, dischool, disidno, disisaction, disisincident, diwtype, ditodate,
  district = "Setup",
  errorCell = null, exphdate, exprdate,
  fromDate = "Setup", fromdate, inschlistS = "",
  name, ofromdate, ondate, otodate, rdate, recnum,
  toDate = "Setup", todate,
  year = "Setup";
  /**
   * sorter wraps the main table model and errorCodeSorter the error code list model; both make
   * column headers clickable for sorting.
   */
  private TableSorter errorCodeSorter, sorter;
  /**
   * thread is the one reported by isRunning; qt is tested in both print methods, which print only
   * when it is null or finished.
   */
  private Thread qt, thread;
  /**
   * possDisciplineErrsV holds one row per flagged record in the order of columns; allErrorsAllRows
   * holds a parallel row of "true"/"false" strings per flag; errCodesV holds "NN description"
   * texts and errorCodeDescV the split code/description rows for the list dialog.
   */
  private Vector
  allErrorsAllRows,
  columns,
  errCodesV,
  errorCodeDescV,
  errorColumns,
  myErrorCodeTblHeadersV,
  possDisciplineErrsV,
  printColumns;
  /**
   * buttonNames doubles as the action commands tested in actionPerformed; errCodes maps each index
   * of errors to the code text written into the Err Code(s) column.
   */
  private String[]
  buttonNames,
  errCodes;
  private JButton[] buttonsArray;
  /**
   * Flags for the record being checked, one per index of errCodes; they are cleared before each
   * record.
   */
  private boolean[] errors;
  private int[] oneRow;
  /**
   * opening stays true until the first Continue, which keeps initTable from clearing the panel and
   * lets setupStatements run only once.
   */
  private boolean
  debug, error, initialDraw, opening, run;
  /**
   * Created lazily by showErrorCodeList and kept for later opens.
   */
  private errorCodeList errorCodeListDLG;
  private errorCodeModel errorCodeM;
  /**
   * MAX_ROW_COUNT is the rows-per-page figure used by printTable; numberOfErrors bounds every loop
   * over errors and errCodes.
   */
  private int
  MAX_ROW_COUNT, numberOfErrors;
  /**
   * Reads and writes the saved setup text at SET_UP_PATH, which setupDialog parses and rewrites.
   */
  private miscSetUpObject setup_obj;
  private schoolPanel rightSchoolPanel;
  private setupDialog setupDLG;
  /**
   * savePath is loaded from the "path" token of the saved setup and written back unchanged on
   * every Continue.
   */
  private static final String SET_UP_PATH = "jpams/siDisciplineAudit.txt";
  private static String savePath = "";
  /**
   * Access type returned by secadd; "NA" blocks the window for pk users.
   */
  private String Permit;
  private Color panelbg;
  /**
   * District and school of the user, taken from secadd for pk users and from getSchool otherwise;
   * the district limits the setup district list.
   */
  private String schoolDistrictS, schoolNumberS;

  /**
   *  Constructor for siDisciplineAudit class.
   */
  public siDisciplineAudit(Master m)
  {
    // Initialize class level Strings
    diadact1 = "";
    diadact2 = "";
    diadact3 = "";
    diadact4 = "";
    dibus = "";
    didistrict = "";
    diexphdate = "";
    diexprdate = "";
    diexpsystem = "";
    diexptransf = "";
    difromdate = "";
    diofromdate = "";
    diondate = "";
    diotodate = "";
    dirdate = "";
    dischool = "";
    disidno = "";
    disisaction = "";
    disisincident = "";
    diwtype = "";
    ditodate = "";
    exphdate = "";
    exprdate = "";
    fromdate = "";
    name = "";
    ofromdate = "";
    ondate = "";
    otodate = "";
    rdate = "";
    recnum = "";
    todate = "";
    // "Setup" is a sentinel: the year combo listener in setupDialog acts only once district is no
    // longer "Setup", and the district listener only once year is not.
    year = "Setup";
    // Set class level booleans
    run = false;
    // debug only turns on the console traces in update and the build.
    debug = false;
    error = false;
    initialDraw = true;
    // True until the first Continue; initTable and setupDialog both branch on it.
    opening = true;
    // Set other class level declarations
    MAX_ROW_COUNT = 42;
    thread = null;
    /** Set columns vector.
     *  These are the column names of the vector to be diplayed in the DefaultTableModel
     *  of the Jtable *dtm* 
     */
    allErrorsAllRows = new Vector(1, 1);
    // Index order here is relied on elsewhere: the build appends cells in this order, setTable has
    // one width per entry, compressTableForPrint reads the cells by these positions, and redCell
    // takes the error codes from the second-last column, "Err Code(s)".
    columns = new Vector(Arrays.asList(new String[]
        {
          "Name",
          "Sidno",
          "District",
          "School",
          "Referral Date",
          "On Date",
          "ISS Begin Date",
          "ISS End Date",
          "SISAction",
          "Admin1",
          "Admin2",
          "Admin3",
          "Admin4",
          "OSS Begin Date",
          "OSS End Date",
          "Expel",
          "Transfer",
          "Expel Begin Date",
          "Expel End Date",
          "Incident",
          "Weapon",
          "Bus",
          "Err Code(s)",
          "Recnum"
        }));
    /** Set errCodes vector.
     *  These are the error codes and descriptions shown in the error code list */
    errCodesV = new Vector(Arrays.asList(new String[]
        {
          "01 Referral Date not entered",
          "02 ISS Begin Date not entered when ISS End Date entered",
          "03 ISS End Date not entered when ISS Begin Date entered",
          "04 ISS Begin Date should be before ISS End Date",
          "05 OSS Begin Date not entered when OSS End Date entered",
          "06 OSS End Date not entered when OSS Begin Date entered",
          "07 OSS Begin Date should be before OSS End Date",
          "08 Expulsion Begin (Hearing) Date not entered when Expulsion End (Return) Date entered",
          "09 Expulsion End (Return) Date not entered when Expulsion Begin (Hearing) Date entered",
          "10 Expulsion Begin (Hearing) Date should be before Expulsion End (Return) Date",
          "11 OSS Begin and End Dates must be entered for Admin Code 08 with Bus Flag Y",
          "12 OSS Begin and End Dates must be entered for Admin Code 09 with no Bus Flag",
          "13 ISS Begin and End Dates must be entered for Admin Code 09 and/or 10 with Bus Flag Y",
          "14 ISS Begin and End Dates must be entered for Admin Code 10 and/or 11 with no Bus Flag",
          "15 Expulsion Begin (Hearing) and Expulsion End (Return) Date must be entered for Admin Code 15",
          "16 Expulsion or Transfer must be Y for Admin Code 15",
          "17 Incident Code must be entered for Admin Codes 08, 09, 10, 11, and 15",
          "18 Weapon Type must be entered for Incident Code 13",
          "19 Student Master record must have a leavecode of 60 on an Out-of-school Expulsion",
          "20 Student Master record with a leavecode of 60 must have a corresponding expulsion",
          "21 Incident outside of enrollment period"
        }));
    /** Initialize Vectors */
    errorCodeDescV = new Vector(1, 1);
    // Filled later by errorCodeList: errorCodeDescV gets one [code, description] row per entry of
    // errCodesV and myErrorCodeTblHeadersV gets the two headers.
    errorColumns = new Vector(1, 1);
    myErrorCodeTblHeadersV = new Vector(1, 1);
    possDisciplineErrsV = new Vector(1, 1);
    // Sixteen columns for printing: begin/end date pairs and the four admin codes are merged into
    // one cell each, and "Err Code(s)" ends at index 15, where CompressedMultiRenderer reads it.
    printColumns = new Vector(Arrays.asList(new String[]
        {
          "Name",
          "Sidno",
          "SiteCd",
          "Ref Date",
          "On Date",
          "ISS Begin/End Date",
          "SISAct",
          "Admin1-4",
          "OSS Begin/End Date",
          "Exp",
          "Trn",
          "Expel Begin/End Date",
          "Inc",
          "Wpn",
          "Bus",
          "Err Code(s)"
        }));
    /** Set button panel buttons */
    buttonNames = new String[]
      {
                       "Error Code List",
                       "Print",
                       "Setup",
                       "Quit"
      };
    // One button slot per name; slots stay null for any name setButtonPanel skips.
    buttonsArray = new JButton[buttonNames.length];
    /** Set string array of errror codes (do not change this array */
    errCodes = new String[]
      {
                       "01", "02", "03", "04", "05", "06", "07", "08", "09",
                       "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "21"
      };
    /** Set array of boolean values corresponding to whether or not any of the 
     *  possible errors could be found to exist.  */
    errors = new boolean[]
      {
                       false, false, false, false, false, false, false, false, false,
                       false, false, false, false, false, false, false, false, false, false, false
      };
    /** Set row count for hashmap */
    oneRow = new int[]
      {
                       1
      };
    /** Set number of error checks */
    numberOfErrors = 20;
    for (int i = 1;i == numberOfErrors; i++)
    {
      errorColumns.add("Error" + i);
    }
    /** Define setup, school panel, permission and data access variables */
    setup_obj = new miscSetUpObject(SET_UP_PATH);
    // Holds the school selection list shown on the right side of the setup dialog; its panel is
    // rebuilt whenever district or year changes there.
    rightSchoolPanel = new schoolPanel();
    Permit = "RW";
    panelbg = new Color(204, 255, 204);
    schoolDistrictS = "";
    schoolNumberS = "";
    master = m;
    // Every database access below, including the setup dialog lists, goes through this link.
    dlink = new DataLink(m);
    /** get school and permissions */
    secadd thisAdd = new secadd(m, "Discipline", "Discipline Audit");
    Permit = thisAdd.passType;
    schoolNumberS = thisAdd.schoolNumberS;
    schoolDistrictS = thisAdd.schoolDistrictS;
    /** get school and permissions end */
    if (m.pk.equalsIgnoreCase("Y"))
    {
      /** pk check */
      if (Permit.equals("NA") || (!schoolNumberS.equals("700")))
      {
        /** permission check */
        // Display Permission Denied Screen
        JDialog messWindow = new JDialog();
        // Reached when Permit is "NA" or the school number is not "700": a small message dialog is
        // shown and the constructor returns before any frame content is built, so setup never
        // opens.
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(panelbg);
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new WindowAdapter()
            {
              // The adapter has no dispose of its own, so this disposes the enclosing audit frame
              // when the message window is closed.
              public void windowClosing(WindowEvent we)
              {
                dispose();
              }
            });
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.show();
        return;
      }
    }
    else
    {
      //Get School District and School Number for non-pk files
      getSchool gs = new getSchool();
      // Non-pk users get district and school from getSchool and always have full access.
      schoolDistrictS = gs.getDistNum();
      schoolNumberS = gs.getSchoolNum();
      Permit = "RW";
    }
    Container contentPane = getContentPane();
    // Title text gets the padded string from getVersion, so the name and version sit well to the
    // right.
    setTitle("Discipline Record Audit of Possible Errors     " + getVersion());
    contentPane.setBackground(darkGreenColor);
    // Set north panels
    northPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 25, 15));
    northPanel.setBorder(BorderFactory.createEtchedBorder());
    northPanel.setBackground(darkGreenColor);
    headerLabel.setForeground(Color.yellow);
    // Set center panel
    centerPanel.setBackground(darkGreenColor);
    centerPanel.setBorder(BorderFactory.createEmptyBorder(15, 20, 10, 20));
    // Set south panels
    southPanel.setBackground(darkGreenColor);
    // With false, any button named "Select All" would be left out; none is in buttonNames, so all
    // four buttons are added.
    setButtonPanel(false);
    // Set name to top
    headerLabel.setFont(new Font("Arial", Font.BOLD, 20));
    headerLabel.setForeground(Color.yellow);
    headerLabel.setFont(new Font("Arial", Font.BOLD, 20));
    sessionYrLabel.setFont(new Font("Arial", Font.BOLD, 14));
    sessionYrLabel.setForeground(Color.yellow);
    districtLabel.setFont(new Font("Arial", Font.BOLD, 14));
    districtLabel.setForeground(Color.yellow);
    // Each label is inserted at index 0, so the final order from left is district, header, session
    // year.
    northPanel.add(sessionYrLabel, 0);
    northPanel.add(headerLabel, 0);
    northPanel.add(districtLabel, 0);
    contentPane.add(northPanel, BorderLayout.NORTH);
    contentPane.add(centerPanel, BorderLayout.CENTER);
    contentPane.add(southPanel, BorderLayout.SOUTH);
    // First call, while opening is true: builds the table on the still empty possDisciplineErrsV
    // without clearing the center panel.
    initTable();
    setSize(785, 550);
    doLayout();
    // Shrinks the 785 by 550 frame to fit a smaller screen, then centers it; a 1024 by 768 screen
    // gives x = (1024 - 785) / 2 = 119 and y = (768 - 550 - 35) / 2 = 91, the 35 keeping it a
    // little above center.
    Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension t = getSize();
    if (t.width > s.width)
    {
      t.width = (int) (s.width * 0.90);
    }
    if (t.height > s.height)
    {
      t.height = (int) (350 * s.width / t.width * 0.90);
    }
    this.setBounds((s.width - t.width) / 2, (s.height - t.height - 35) / 2, t.width, t.height);
    setVisible(true);
    // The audit does not run yet; it starts only when Continue is pressed in the setup dialog
    // shown here.
    showSetup();
  }

  public boolean isRunning()
  {
    // False when no thread has been started or the progress bar timer has cleared it; otherwise
    // reports whether that thread is still alive.
    if (thread == null)
    {
      return false;
    }
    else
    {
      return thread.isAlive();
    }
  }

  /*************************************************************************
  *                   Action Performed
  *************************************************************************/
  public void actionPerformed(ActionEvent e)
  {
    // Commands are the button names from buttonNames, set on each button by setButtonPanel.
    String command = e.getActionCommand();
    if (command.equals("Print"))
    {
      printTable();
    }
    else if (command.equals("Setup"))
    {
      // Reopens the dialog created by showSetup in the constructor; its earlier choices are still
      // in place.
      setupDLG.setVisible(true);
    }
    else if (command.equals("Error Code List"))
    {
      showErrorCodeList();
    }
    else if (command.equals("Quit"))
    {
      closeAction();
    }
  }

  public void mouseClicked(MouseEvent e)
  {

  }

  public void mouseEntered(MouseEvent e)
  {
    // Hover highlight for the bottom buttons; mouseExited restores darkBlue, their starting color.
    if (e.getComponent() instanceof JButton)
    {
      JButton tmp = (JButton) e.getComponent();
      tmp.setBackground(mediumGreen);
    }
  }

  public void mouseExited(MouseEvent e)
  {
    if (e.getComponent() instanceof JButton)
    {
      JButton tmp = (JButton) e.getComponent();
      tmp.setBackground(darkBlue);
    }
  }

  public void mousePressed(MouseEvent e)
  {

  }

  public void mouseReleased(MouseEvent e)
  {

  }

  public void run()
  {
    run = true;
    setCursor(wCURSOR);
    if (action.equals("query"))
    {
      buildPossibleDisciplineErrorsV();
      initTable();
    }
    else if (action.equals("continue"))
    {
      showSetup();
      buildPossibleDisciplineErrorsV();
      initTable();
    }
    setCursor(dCURSOR);
    run = false;
  }

  public void start()
  {
    // Creates and starts a thread only when none is held; the progress bar timer sets it back to
    // null once isRunning turns false, letting the next progress bar start another.
    if (thread == null)
    {
      thread = new Thread();
      thread.start();
    }
  }

  public void stop()
  {
    // Only clears the flag; no thread is interrupted here.
    run = false;
  }

  /*************************************************************************
  *                   Update
  *************************************************************************/
  public void update(Observable observable, Object arg)
  {
    // If the observable is the setup Dialog, build the Possible Errors Vector and redraw the table
    if (observable == setupDLG)
    {
      // The argument is one of the strings the setup dialog passes to notifyObservers: "query",
      // "cancel" or "continue".
      String doThis = arg.toString().trim();
      if (debug)
      {
        System.out.println("observable arg: " + doThis);
      }
      // Hides setup, builds the list of flagged records and replaces the table with the new
      // result.
      if (doThis.equals("query"))
      {
        setupDLG.setVisible(false);
        new myProgressBar("query", this);
        buildPossibleDisciplineErrorsV();
        initTable();
      }
      else if (doThis.equals("cancel"))
      {
        // Cancel in setup closes both dialogs and the frame through closeAction.
        closeAction();
      }
      else if (doThis.equals("continue"))
      {
        setupDLG.setVisible(false);
        new myProgressBar("continue", this);
        buildPossibleDisciplineErrorsV();
        initTable();
      }
    }
  }

  /*************************************************************************
  *                   closeAction
  *************************************************************************/
  protected void closeAction()
  {
    // Dialogs are disposed before the frame; either may still be null if it was never opened.
    if (setupDLG != null)
    {
      setupDLG.dispose();
    }
    if (errorCodeListDLG != null)
    {
      errorCodeListDLG.dispose();
    }
    this.setVisible(false);
    this.dispose();
  }

  /*************************************************************************
  *                   getErrorCodeClass
  *************************************************************************/
  Vector getErrorCodeClass()
  {
    // Returns the shared vector itself, which errorCodeList.init reads to build its code and
    // description rows.
    return errCodesV;
  }

  /*************************************************************************
  *                   Sort Vector - Sort the vector being sent to this method
  *************************************************************************/
  Vector sortvector(Vector mytmpV)
  {
    // Don't try to sort a vector with less than 2 elements in it
    if (mytmpV.size() < 2)
    {
      return mytmpV;
    }
    Vector newV = new Vector(1, 1);
    try
    {
      // Loop through the current vector
      for (int myndxI = 0; myndxI < mytmpV.size(); myndxI++)
      {
        // Get the next object to place in the new sorted vector
        String myofcdS = mytmpV.elementAt(myndxI).toString();
        if (myofcdS == null)
        {
          myofcdS = null;
        }
        myofcdS = myofcdS.trim();
        // Don't store blank objects!!!
        if (!myofcdS.equals(""))
        {
          // Inner loop to sort this object in the container vector
          // We are expecting that the object passed in is a String whose sort value appears before the first blank space,
          //   so substring to the first blank space and convert it to a number
          int spclocI = myofcdS.indexOf(" ", 0);
          String cdS = "";
          if (spclocI > -1)
          {
            cdS = myofcdS.substring(0, spclocI); //Substring from beginning of string to first space, use to numerically sort on beginning part of string
          }
          if (cdS == null)
          {
            cdS = "";
          }
          cdS = cdS.trim();
          int ofcdI = -10; //Set default object sort value to -10
          try
          {
            ofcdI = Functions.atoi(cdS);
          }
          catch (Exception convcdex1)
          {
            // Did not expect to catch this error, but continue past with default value of -10!!!!!!!
          }
          // Search for a spot if the destination vector is not empty
          if (newV.size() > 0)
          {
            // Loop to find matching spot in destination vector
            for (int newndxI = 0; newndxI < newV.size(); newndxI++)
            {
              // Get the next object in the new vector (currently being sorted)
              // If it does not pass muster, keep searching until it does
              // If we find a place to put the current object, do so
              // If we go to the next iteration of the ext loop, 
              //   this means we are still searching for a place to put it in
              String newcdS = "";
              newcdS = newV.elementAt(newndxI).toString();
              if (newcdS == null)
              {
                newcdS = "";
              }
              newcdS = newcdS.trim();
              int spcloc2I = newcdS.indexOf(" ", 0);
              String newvalS = "";
              if (spcloc2I > -1)
              {
                newvalS = newcdS.substring(0, spcloc2I); //Substring from beginning of string to first space, use to numerically sort on beginning part of string
              }
              if (newvalS == null)
              {
                newvalS = "";
              }
              newvalS = newvalS.trim();
              int newofcdI = -10; //Set default object sort value to -10
              try
              {
                newofcdI = Functions.atoi(newvalS);
              }
              catch (Exception convcdex2){}
              // If the integer value of the value in the new vector
              //   is greater than the value of the object currently being placed in the vector
              //   then the object must be placed before this value
              if (newofcdI > ofcdI)
              {
                // Ok, if we can move it before this spot and not at first spot, insert it
                if ( (newndxI - 1) > -1)
                {
                  newV.insertElementAt(myofcdS, newndxI);
                  // Else - this is the first object in the vector, add it
                }
                else
                {
                  newV.insertElementAt(myofcdS, 0);
                }
                break;
              }
              // If the integer value of the value in the new vector
              //   is less than the value of the object currently being placed in the vector
              //   then the object must be placed after this value
              else if (ofcdI > newofcdI)
              {
                // If there are more than 2 objects in this vector
                if (newV.size() > 2)
                {
                  // Get the object at the current index for comparison
                  String nextteaS = "";
                  try
                  {
                    // If there are no more objects, place it in this last spot
                    if ( (newndxI + 1) >= newV.size())
                    {
                      newV.addElement(myofcdS);
                      break;
                    }
                    else
                    {
                      nextteaS = newV.elementAt(newndxI).toString();
                      if (nextteaS == null)
                      {
                        nextteaS = "";
                      }
                      nextteaS = nextteaS.trim();
                      int spcloc3I = nextteaS.indexOf(" ", 0);
                      String newsearchS = "";
                      if (spcloc3I > -1)
                      {
                        newsearchS = nextteaS.substring(0, spcloc3I);
                      }
                      if (newsearchS == null)
                      {
                        newsearchS = "";
                      }
                      newsearchS = newsearchS.trim();
                      int newsearchcdI = -10; //Set default object sort value to -10
                      try
                      {
                        newsearchcdI = Functions.atoi(newsearchS);
                      }
                      catch (Exception convcdex3)
                      {
                        //Did not error, continue on with default value of -10.
                      }
                      // if the compared object is non-blank and its value is greater than the searched value, insert after it
                      if (!nextteaS.equals("") && newofcdI > newsearchcdI)
                      {
                        newV.insertElementAt(myofcdS, (newndxI + 1));
                        break;
                        // else keep searching
                      }
                    }
                  }
                  catch (Exception getnextteaex)
                  {
                    // Else keep on searching
                    System.out.println("exception getnextteaex is:  " + getnextteaex);
                  } // end try/catch for specific part

                } // end if () > 2 objects left in container vector
                else
                {
                  // This is an exception condition
                  // For this case, just add the current object at the end of the destination vector
                  newV.addElement(myofcdS);
                  break;

                } // end if/else
              } // end else if ofcdI > newofcdI

              // Else if we are here (both numbers are equal), this is an exception condition, just add it here
              else
              {
                newV.setElementAt(myofcdS, newndxI);
                break;
              }
            } // end inner for loop
          } // end if size of currently being sorted vector (new vector) > 0
          // Otherwise, simply add the current object to the empty dest vector
          else
          {
            newV.addElement(myofcdS);
          } // end else

        } // end if current object is non-blank
      }
      return newV;
    }
    catch (Exception sortvex)
    {
      System.out.println("exception sortvex is:  " + sortvex);
      return mytmpV;
    } // end try/catch for specific part

  } // end function sortvector

  /*************************************************************************
  *         SETUP BUTTON PANEL Button command actions are assigned 
  *         in the actionPerformed method.  Button colors change
  *         on mouseOver
  *************************************************************************/
  private void setButtonPanel(boolean includeSelectButton)
  {
    // Builds a blue button per name with the same command text, this frame as action and hover
    // listener, and a fixed 125 by 25 size.
    for (int i = 0; i < buttonNames.length; i++)
    {
      if (includeSelectButton || !buttonNames[i].equals("Select All"))
      {
        buttonsArray[i] = new JButton(buttonNames[i]);
        buttonsArray[i].setActionCommand(buttonNames[i]);
        buttonsArray[i].setFocusPainted(false);
        buttonsArray[i].setBackground(darkBlue);
        buttonsArray[i].setPreferredSize(new Dimension(125, 25));
        buttonsArray[i].addMouseListener(this);
        buttonsArray[i].addActionListener(this);
        southPanel.add(buttonsArray[i]);
      }
    }
  }

  /*************************************************************************
  *        Set Error Code String
  *************************************************************************/
  private String setErrCodeString()
  {
    // Joins the codes of all set flags with ", " using errCodes for the text; flags at indexes 0
    // and 3 give "01, 04". Index 19 maps to "21", because errCodes has no "20"; code 20 rows are
    // written directly by the expulsion pass of the build.
    String errCodeString = "";
    for (int i = 0; i < numberOfErrors; i++)
    {
      if (errors[i])
      {
        if (errCodeString != "")
        {
          errCodeString = errCodeString + ", ";
        }
        errCodeString = errCodeString + errCodes[i];
      }
    }
    return errCodeString;
  }

  /*************************************************************************
  *         SETUP print TABLE
  *************************************************************************/
  private void setPrintTable(JTable printTable)
  {
    // Set up renderer and table header
    TableColumn column = null;
    // Gives every print column its own CompressedMultiRenderer, which colors cells from the codes
    // in print column 15.
    int columnCount = printTable.getColumnCount();
    for (int i = 0; i < columnCount; i++)
    {
      column = printTable.getColumnModel().getColumn(i);
      column.setCellRenderer(new CompressedMultiRenderer());
    }
    // The print table is attached to the south panel, laid out and painted, then removed again, so
    // it ends with no parent.
    southPanel.add(printTable);
    southPanel.revalidate();
    southPanel.repaint();
    southPanel.remove(printTable);

  }

  /*************************************************************************
  *         SETUP main TABLE
  *************************************************************************/
  private void setTable(JTable aTable)
  {
    // Set up renderer and table header
    TableColumn column = null;
    // One preferred width per entry of columns, in the same order; a table with more columns than
    // 24 would index past this array.
    int[] prefArray =
      {
                     200, 100, 60, 60, 80, 80, 80, 80, 80, 60, 60, 60, 60, 80, 80, 60, 60, 80, 80, 60, 60, 60, 100, 95
      };
    int columnCount = aTable.getColumnCount();
    for (int i = 0; i < columnCount; i++)
    {
      column = aTable.getColumnModel().getColumn(i);
      renderer = new MultiRenderer();
      // Only a starting color: MultiRenderer sets its own background on every call, yellow for
      // view column 0 and light blue otherwise.
      if (i == 0 || i == 1)
      {
        renderer.setBackground(yellowColor);
      }
      else
      {
        renderer.setBackground(lightBlueColor);
      }
      column.setCellRenderer(renderer);
      column.setPreferredWidth(prefArray[i]);
    }
  }

  /*************************************************************************
   *                   getVersion
   *************************************************************************/
  private String getVersion()
  {
    // Spaces are inserted at index 12, just after "SIS TOOLKIT ", until the text is 85 characters;
    // the 42-character start gets 43 spaces, pushing the program name and version to the right of
    // the title.
    StringBuffer sb = new StringBuffer("SIS TOOLKIT siDisciplineAudit 05.25.10 XYZ");
    while (sb.length() < 85)
    {
      sb.insert(12, " ");
    }
    return sb.toString();
  }

  /*************************************************************************
   *                   get print Version
   *************************************************************************/
  private String getPrintVersion()
  {
    // Version text placed in the footer data of both printed reports.
    return "siDisciplineAudit 05.22.08 XYZ";
  }

  /*************************************************************************
  *                   Build Possible Error Vector
  *************************************************************************/
  private void buildPossibleDisciplineErrorsV()
  {
    // Both containers are replaced on each run, so a rerun shows only the new result.
    possDisciplineErrsV = new Vector(1, 1);
    schHMP = new HashMap();
    if (debug)
    {
      System.out.println("in buildPossibleDisciplineErrorsV()");
    }
    ResultSet rs = null;
    // Picks records of the chosen district in which any of the four admin action slots holds 08,
    // 09, 10, 11 or 15 and whose on date or referral date lies within the chosen from and to
    // dates, both ends included.
    String rsDates = "select recnum, disidno, dirdate, diadact1, diadact2, diadact3, diadact4, "
                     + "diondate, difromdate, ditodate, diexpsystem, disisaction, disisincident, diwtype, "
                     + "diofromdate, diotodate, didistrict, dischool, diexphdate, diexprdate, diexptransf, dibus "
                     + "from discipline "
                     + "where didistrict = ? "
                     + "and (diadact1 IN ('08', '09', '10', '11', '15') "
                     + "OR diadact2 IN ('08', '09', '10', '11', '15') "
                     + "OR diadact3 IN ('08', '09', '10', '11', '15') "
                     + "OR diadact4 IN ('08', '09', '10', '11', '15') "
                     + ")"
                     + "AND ( (diondate >= ? and diondate <= ?) "
                     + "OR (dirdate >= ? and dirdate <= ?) ) ";
    // An empty list means no school filter; otherwise the comma list from the school panel is
    // placed into the IN clause as it is.
    if (inschlistS == "")
    {
      rsDates = rsDates + ";";
    }
    else
    {
      rsDates = rsDates + " and dischool in (" + inschlistS + "); ";
    }
    if (debug)
    {
      System.out.println("rsDates query: " + rsDates);
    }
    // Shows the scrolling progress dialog while the query and checks run.
    new myProgressBar("query", this);
    try
    {
      // Parameters follow the placeholders: district, then from and to for the on date, then from
      // and to again for the referral date.
      PreparedStatement datesStmt = dlink.prepareStatement(rsDates, false);
      datesStmt.setString(1, district);
      datesStmt.setString(2, fromDate);
      datesStmt.setString(3, toDate);
      datesStmt.setString(4, fromDate);
      datesStmt.setString(5, toDate);
      rs = datesStmt.executeQuery();
    }
    catch (java.sql.SQLException ex)
    {
      JOptionPane.showMessageDialog(null, "<html>There was an error creating the rsDates Resultset.<br></html>" + ex, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
      // On failure the method returns with possDisciplineErrsV still empty, so the table is
      // rebuilt without rows.
      return;
    }
    try
    {
      // Moves to the end and back to before the first row, leaving the cursor where the while loop
      // below expects it.
      rs.last();
      rs.beforeFirst();
    }
    catch (java.sql.SQLException ex)
    {
      JOptionPane.showMessageDialog(null, "<html>There was an error initializing the notCounted Hashtable.</html>", "SQL ERROR", JOptionPane.ERROR_MESSAGE);
    }
    Vector colsV = new Vector(1, 1);
    // Reset together with possDisciplineErrsV so the flag rows and table rows stay index-aligned.
    allErrorsAllRows = new Vector(1, 1);
    initialDraw = false;
    try
    {
      while (rs.next())
      {
        // Each column below is read the same way: null becomes "" and the value is trimmed, so
        // later equals checks never see null.
        recnum = rs.getString("recnum");
        if (recnum == null)
        {
          recnum = "";
        }
        recnum = recnum.trim();
        disidno = rs.getString("disidno");
        if (disidno == null)
        {
          disidno = "";
        }
        disidno = disidno.trim();
        dirdate = rs.getString("dirdate");
        if (dirdate == null)
        {
          dirdate = "";
        }
        dirdate = dirdate.trim();
        // Converts a dash-separated date such as "YYYY-MM-DD" to "YYYYMMDD" by taking characters
        // 0-3, 5-6 and 8-9; a null column, turned into "" above, becomes "00000000", which sorts
        // below any real date in the string comparisons of the checks.
        rdate = dirdate.trim();
        if (rdate == "")
        {
          rdate = "00000000";
        }
        else
        {
          rdate = dirdate.substring(0, 4) + dirdate.substring(5, 7) + dirdate.substring(8, 10);
        }
        diadact1 = rs.getString("diadact1");
        if (diadact1 == null)
        {
          diadact1 = "";
        }
        diadact1 = diadact1.trim();
        diadact2 = rs.getString("diadact2");
        if (diadact2 == null)
        {
          diadact2 = "";
        }
        diadact2 = diadact2.trim();
        diadact3 = rs.getString("diadact3");
        if (diadact3 == null)
        {
          diadact3 = "";
        }
        diadact3 = diadact3.trim();
        diadact4 = rs.getString("diadact4");
        if (diadact4 == null)
        {
          diadact4 = "";
        }
        diadact4 = diadact4.trim();
        diondate = rs.getString("diondate");
        if (diondate == null)
        {
          diondate = "";
        }
        diondate = diondate.trim();
        ondate = diondate.trim();
        if (ondate == "")
        {
          ondate = "00000000";
        }
        else
        {
          ondate = diondate.substring(0, 4) + diondate.substring(5, 7) + diondate.substring(8, 10);
        }
        difromdate = rs.getString("difromdate");
        if (difromdate == null)
        {
          difromdate = "";
        }
        difromdate = difromdate.trim();
        fromdate = difromdate.trim();
        if (fromdate == "")
        {
          fromdate = "00000000";
        }
        else
        {
          fromdate = difromdate.substring(0, 4) + difromdate.substring(5, 7) + difromdate.substring(8, 10);
        }
        ditodate = rs.getString("ditodate");
        if (ditodate == null)
        {
          ditodate = "";
        }
        ditodate = ditodate.trim();
        todate = ditodate.trim();
        if (todate == "")
        {
          todate = "00000000";
        }
        else
        {
          todate = ditodate.substring(0, 4) + ditodate.substring(5, 7) + ditodate.substring(8, 10);
        }
        diexpsystem = rs.getString("diexpsystem");
        if (diexpsystem == null)
        {
          diexpsystem = "";
        }
        diexpsystem = diexpsystem.trim();
        disisaction = rs.getString("disisaction");
        if (disisaction == null)
        {
          disisaction = "";
        }
        disisaction = disisaction.trim();
        disisincident = rs.getString("disisincident");
        if (disisincident == null)
        {
          disisincident = "";
        }
        disisincident = disisincident.trim();
        diwtype = rs.getString("diwtype");
        if (diwtype == null)
        {
          diwtype = "";
        }
        diwtype = diwtype.trim();
        diofromdate = rs.getString("diofromdate");
        if (diofromdate == null)
        {
          diofromdate = "";
        }
        diofromdate = diofromdate.trim();
        ofromdate = diofromdate.trim();
        if (ofromdate == "")
        {
          ofromdate = "00000000";
        }
        else
        {
          ofromdate = diofromdate.substring(0, 4) + diofromdate.substring(5, 7) + diofromdate.substring(8, 10);
        }
        diotodate = rs.getString("diotodate");
        if (diotodate == null)
        {
          diotodate = "";
        }
        diotodate = diotodate.trim();
        otodate = diotodate.trim();
        if (otodate == "")
        {
          otodate = "00000000";
        }
        else
        {
          otodate = diotodate.substring(0, 4) + diotodate.substring(5, 7) + diotodate.substring(8, 10);
        }
        didistrict = rs.getString("didistrict");
        if (didistrict == null)
        {
          didistrict = "";
        }
        didistrict = didistrict.trim();
        dischool = rs.getString("dischool");
        if (dischool == null)
        {
          dischool = "";
        }
        dischool = dischool.trim();
        diexphdate = rs.getString("diexphdate");
        if (diexphdate == null)
        {
          diexphdate = "";
        }
        diexphdate = diexphdate.trim();
        exphdate = diexphdate.trim();
        if (exphdate == "")
        {
          exphdate = "00000000";
        }
        else
        {
          exphdate = diexphdate.substring(0, 4) + diexphdate.substring(5, 7) + diexphdate.substring(8, 10);
        }
        diexprdate = rs.getString("diexprdate");
        if (diexprdate == null)
        {
          diexprdate = "";
        }
        diexprdate = diexprdate.trim();
        exprdate = diexprdate.trim();
        if (exprdate == "")
        {
          exprdate = "00000000";
        }
        else
        {
          exprdate = diexprdate.substring(0, 4) + diexprdate.substring(5, 7) + diexprdate.substring(8, 10);
        }
        diexptransf = rs.getString("diexptransf");
        if (diexptransf == null)
        {
          diexptransf = "";
        }
        diexptransf = diexptransf.trim();
        dibus = rs.getString("dibus");
        if (dibus == null)
        {
          dibus = "";
        }
        dibus = dibus.trim();
        /** Get enrollment dates for this discipline record **/
        ResultSet temprs = null;
        // Holds one [entry date, leave date] pair per enrollment row of this student at this
        // district and school.
        Vector enrollVector = new Vector();
        // Enrollment spans come from stu0001 for the same student, district and school as the
        // discipline record, with no year filter.
        String rsstDates = "select stedate, stldate from stu0001 "
                           + "where stsidno = ? "
                           + " and stdistrict = ? and stschool = ? ";
        try
        {
          PreparedStatement enrollStmt = dlink.prepareStatement(rsstDates, false);
          enrollStmt.setString(1, disidno);
          enrollStmt.setString(2, didistrict);
          enrollStmt.setString(3, dischool);
          temprs = enrollStmt.executeQuery();
        }
        catch (java.sql.SQLException ex)
        {
          // The message is shown but the loop goes on; with temprs null no spans are collected and
          // the enrollment check below flags code 21.
          JOptionPane.showMessageDialog(null, "<html>There was an error creating the rsstDates Resultset.<br></html>" + ex, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
        }
        String tempstedate = "";
        String tempstldate = "";
        try
        {
          // Missing entry or leave dates are stored as ""; any failure while reading is ignored,
          // leaving whatever spans were read.
          if (temprs != null && temprs.first())
          {
            do
            {
              Vector rowV = new Vector();
              tempstedate = temprs.getString("stedate");
              if (tempstedate == null)
              {
                tempstedate = "";
              }
              tempstldate = temprs.getString("stldate");
              if (tempstldate == null)
              {
                tempstldate = "";
              }
              rowV.add(tempstedate);
              rowV.add(tempstldate);
              enrollVector.add(rowV);
            }
            while (temprs.next());
          }
        }
        catch (Exception e)
        {
        }
        // check for errors
        error = false;
        // errors is shared by every record, so it is cleared first; otherwise flags from the
        // previous record would carry over.
        for (int i = 0; i < numberOfErrors; i++)
        {
          errors[i] = false;
        }
        // Code 01: no referral date.
        if (rdate.equals("00000000"))
        {
          errors[0] = true;
          error = true;
        }
        // Codes 02 and 03: only one end of the in-school suspension range is filled.
        if (fromdate.equals("00000000") && !todate.equals("00000000"))
        {
          errors[1] = true;
          error = true;
        }
        if (!fromdate.equals("00000000") && todate.equals("00000000"))
        {
          errors[2] = true;
          error = true;
        }
        // Code 04: both values are YYYYMMDD text, so string order equals date order. If only the
        // begin date is filled, it is greater than "00000000" and the record gets 04 as well as
        // 03; if only the end date is filled, 04 is not raised.
        if (fromdate.compareTo(todate) > 0)
        {
          errors[3] = true;
          error = true;
        }
        // Codes 05 to 07 repeat the ISS checks for the out-of-school suspension dates.
        if (ofromdate.equals("00000000") && !otodate.equals("00000000"))
        {
          errors[4] = true;
          error = true;
        }
        if (!ofromdate.equals("00000000") && otodate.equals("00000000"))
        {
          errors[5] = true;
          error = true;
        }
        if (ofromdate.compareTo(otodate) > 0)
        {
          errors[6] = true;
          error = true;
        }
        // Code 08: expulsion return date filled without a hearing date.
        if (exphdate.equals("00000000") && !exprdate.equals("00000000"))
        {
          errors[7] = true;
          error = true;
        }
        // An SIS action of "1" skips codes 09 and 10; and because of the else, 10 is tested only
        // when 09 was not raised.
        if (!disisaction.equals("1"))
        {
          if (!exphdate.equals("00000000") && exprdate.equals("00000000"))
          {
            errors[8] = true;
            error = true;
          }
          else if (exphdate.compareTo(exprdate) > 0)
          {
            errors[9] = true;
            error = true;
          }
        }
        // With the bus flag Y, admin code 08 in any slot needs both OSS dates (code 11); without
        // it, admin code 09 needs them (code 12).
        if (dibus.equals("Y"))
        {
          if ( (diadact1.equals("08") || diadact2.equals("08") || diadact3.equals("08") || diadact4.equals("08")) && (ofromdate.equals("00000000") || otodate.equals("00000000")))
          {
            errors[10] = true;
            error = true;
          }
        }
        else
        {
          if ( (diadact1.equals("09") || diadact2.equals("09") || diadact3.equals("09") || diadact4.equals("09")) && (ofromdate.equals("00000000") || otodate.equals("00000000")))
          {
            errors[11] = true;
            error = true;
          }
        }
        // With the bus flag Y, admin code 09 or 10 needs both ISS dates (code 13); without it, 10
        // or 11 does (code 14).
        if (dibus.equals("Y"))
        {
          if ( (diadact1.equals("09") || diadact2.equals("09") || diadact3.equals("09") || diadact4.equals("09") || diadact1.equals("10") || diadact2.equals("10") || diadact3.equals("10") || diadact4.equals("10")) && (fromdate.equals("00000000") || todate.equals("00000000")))
          {
            errors[12] = true;
            error = true;
          }
        }
        else
        {
          if ( (diadact1.equals("10") || diadact2.equals("10") || diadact3.equals("10") || diadact4.equals("10") || diadact1.equals("11") || diadact2.equals("11") || diadact3.equals("11") || diadact4.equals("11")) && (fromdate.equals("00000000") || todate.equals("00000000")))
          {
            errors[13] = true;
            error = true;
          }
        }
        // Code 15: admin code 15 without the bus flag and with an SIS action other than "1" needs
        // both expulsion dates.
        if ( (diadact1.equals("15") || diadact2.equals("15") || diadact3.equals("15") || diadact4.equals("15")) && !dibus.equals("Y") && !disisaction.equals("1") && (exphdate.equals("00000000") || exprdate.equals("00000000")))
        {
          errors[14] = true;
          error = true;
        }
        // Code 17: a blank incident code is flagged when bus is Y and any slot has 08, 09 or 10,
        // or when bus is not Y and any slot has 09, 10, 11 or 15.
        if (disisincident.trim().equals(""))
        {
          if (dibus.equals("Y"))
          {
            if (diadact1.equals("08") || diadact2.equals("08") || diadact3.equals("08") || diadact4.equals("08") || diadact1.equals("09") || diadact2.equals("09") || diadact3.equals("09") || diadact4.equals("09") || diadact1.equals("10") || diadact2.equals("10") || diadact3.equals("10") || diadact4.equals("10"))
            {
              errors[16] = true;
              error = true;
            }
          }
          else if (diadact1.equals("09") || diadact2.equals("09") || diadact3.equals("09") || diadact4.equals("09") || diadact1.equals("10") || diadact2.equals("10") || diadact3.equals("10") || diadact4.equals("10") || diadact1.equals("11") || diadact2.equals("11") || diadact3.equals("11") || diadact4.equals("11") || diadact1.equals("15") || diadact2.equals("15") || diadact3.equals("15") || diadact4.equals("15"))
          {
            errors[16] = true;
            error = true;
          }
        }
        // Code 18: incident code 13 with no weapon type.
        if (disisincident.trim().equals("13") && diwtype.trim().equals(""))
        {
          errors[17] = true;
          error = true;
        }
        /*******************************************************************************************
        *  Enter Student Master Record 60 Check
        ******************************************************************************************/
        //set values for the prepared statement
        if ( (diadact1.equals("15") || diadact2.equals("15") || diadact3.equals("15") || diadact4.equals("15")) && !dibus.equals("Y") && disisaction.equals("3"))
        {
          // Code 19, checked only for admin code 15, no bus flag and SIS action 3: the student
          // master must have leave code 60 with a leave date equal to the raw hearing date for the
          // chosen year. No matching row, or an SQL error, raises the flag.
          try
          {
            getStu000160ldates.setString(1, disidno);
            getStu000160ldates.setString(2, year);
            getStu000160ldates.setString(3, diexphdate);
            getStu0001RS = getStu000160ldates.executeQuery();
            if (getStu0001RS.first())
            {
            }
            else
            {
              errors[18] = true;
              error = true;
            }
          }
          catch (java.sql.SQLException ex)
          {
            errors[18] = true;
            error = true;
          }
        }
        //
        //Check students in Enrollment Dates
        //
        boolean withinDateRange1 = false;
        boolean withinDateRange2 = false;
        boolean withinDateRange3 = false;
        boolean withinDateRange4 = false;
        boolean withinDateRange5 = false;
        boolean withinDateRange6 = false;
        boolean finalWithinRange = true;
        try
        {
          // With no spans every flag stays false, so the record gets code 21. Empty record dates
          // and empty span ends compare as equal in dateCompare, so they pass.
          for (int k = 0; k < enrollVector.size(); k++)
          {
            Vector tempEnroll = new Vector();
            tempEnroll = (Vector) enrollVector.elementAt(k);
            String enterDate = (String) tempEnroll.elementAt(0);
            String leaveDate = (String) tempEnroll.elementAt(1);
            withinDateRange1 = withinDateRange1 || falls_within_dates(difromdate, enterDate, leaveDate);
            withinDateRange2 = withinDateRange2 || falls_within_dates(ditodate, enterDate, leaveDate);
            withinDateRange3 = withinDateRange3 || falls_within_dates(diofromdate, enterDate, leaveDate);
            withinDateRange4 = withinDateRange4 || falls_within_dates(diotodate, enterDate, leaveDate);
            withinDateRange5 = withinDateRange5 || falls_within_dates(diexphdate, enterDate, leaveDate);
            withinDateRange6 = withinDateRange6 || falls_within_dates(diexprdate, enterDate, leaveDate);
          }
          // Combines the begin and end of ISS and OSS and the expulsion hearing date; this result
          // alone decides code 21.
          finalWithinRange = withinDateRange1 && withinDateRange2 && withinDateRange3
                             && withinDateRange4 && withinDateRange5;
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        // Index 19 is written as code "21" by setErrCodeString.
        if (!finalWithinRange)
        {
          errors[19] = true;
          error = true;
        }
        /** End Enrollment Dates check */
        if (error)
        {
          // The name is looked up only for flagged records. These statement calls are outside any
          // inner try, so an SQL failure here ends the whole scan through the outer catch, keeping
          // the rows already collected.
          getStu0001.setString(1, disidno);
          getStu0001.setString(2, year);
          getStu0001RS = getStu0001.executeQuery();
          if (getStu0001RS.first())
          {
            // Builds "Last Suffix, First Middle", leaving out an empty suffix or middle name.
            name = getStu0001RS.getString("stlname").trim();
            if (getStu0001RS.getString("stsuffix") != null && !getStu0001RS.getString("stsuffix").trim().equals(""))
            {
              name = name + " " + getStu0001RS.getString("stsuffix").trim();
            }
            name = name + ", " + getStu0001RS.getString("stfname").trim();
            if (getStu0001RS.getString("stmidname") != null && !getStu0001RS.getString("stmidname").trim().equals(""))
            {
              name = name + " " + getStu0001RS.getString("stmidname").trim();
            }
          }
          else
          {
            name = "Student Master not found";
          }
          // Each cell below gets a trailing "*" when one of the codes tied to that field is in
          // this list, so the mark still shows when the table is copied or printed.
          String errCodeString = setErrCodeString();
          colsV = new Vector(1, 1);
          colsV.addElement(name);
          colsV.addElement(disidno);
          colsV.addElement(didistrict);
          colsV.addElement(dischool);
          // indexOf on the ", " separated list is enough because every code is two digits and the
          // separator keeps codes from running into each other.
          if (errCodeString.indexOf("01") > -1)
          {
            colsV.addElement(dirdate + "*");
          }
          else
          {
            colsV.addElement(dirdate);
          }
          colsV.addElement(diondate);
          if (errCodeString.indexOf("02") > -1 || errCodeString.indexOf("04") > -1 || errCodeString.indexOf("13") > -1 || errCodeString.indexOf("14") > -1)
          {
            colsV.addElement(difromdate + "*");
          }
          else
          {
            colsV.addElement(difromdate);
          }
          if (errCodeString.indexOf("03") > -1 || errCodeString.indexOf("04") > -1 || errCodeString.indexOf("13") > -1 || errCodeString.indexOf("14") > -1)
          {
            colsV.addElement(ditodate + "*");
          }
          else
          {
            colsV.addElement(ditodate);
          }
          if (disisaction.equals("3") && errCodeString.indexOf("19") > -1)
          {
            colsV.addElement(disisaction);
          }
          else
          {
            colsV.addElement(disisaction);
          }


          // An admin slot is starred only when its own value matches the rule that fired, for
          // example "09" with code 12 or 13, or "15" with 15, 16 or 19.
          if (diadact1.equals("08") && errCodeString.indexOf("11") > -1 || diadact1.equals("09") && errCodeString.indexOf("12") > -1 || (diadact1.equals("09") || diadact1.equals("10")) && errCodeString.indexOf("13") > -1 || (diadact1.equals("10") || diadact1.equals("11")) && errCodeString.indexOf("14") > -1 || diadact1.equals("15") && (errCodeString.indexOf("15") > -1 || errCodeString.indexOf("16") > -1 || errCodeString.indexOf("19") > -1))
          {
            colsV.addElement(diadact1 + "*");
          }
          else
          {
            colsV.addElement(diadact1);
          }
          if (diadact2.equals("08") && errCodeString.indexOf("11") > -1 || diadact2.equals("09") && errCodeString.indexOf("12") > -1 || (diadact2.equals("09") || diadact2.equals("10")) && errCodeString.indexOf("13") > -1 || (diadact2.equals("10") || diadact2.equals("11")) && errCodeString.indexOf("14") > -1 || diadact2.equals("15") && (errCodeString.indexOf("15") > -1 || errCodeString.indexOf("16") > -1 || errCodeString.indexOf("19") > -1))
          {
            colsV.addElement(diadact2 + "*");
          }
          else
          {
            colsV.addElement(diadact2);
          }
          if (diadact3.equals("08") && errCodeString.indexOf("11") > -1 || diadact3.equals("09") && errCodeString.indexOf("12") > -1 || (diadact3.equals("09") || diadact3.equals("10")) && errCodeString.indexOf("13") > -1 || (diadact3.equals("10") || diadact3.equals("11")) && errCodeString.indexOf("14") > -1 || diadact3.equals("15") && (errCodeString.indexOf("15") > -1 || errCodeString.indexOf("16") > -1 || errCodeString.indexOf("19") > -1))
          {
            colsV.addElement(diadact3 + "*");
          }
          else
          {
            colsV.addElement(diadact3);
          }
          if (diadact4.equals("08") && errCodeString.indexOf("11") > -1 || diadact4.equals("09") && errCodeString.indexOf("12") > -1 || (diadact4.equals("09") || diadact4.equals("10")) && errCodeString.indexOf("13") > -1 || (diadact4.equals("10") || diadact4.equals("11")) && errCodeString.indexOf("14") > -1 || diadact4.equals("15") && (errCodeString.indexOf("15") > -1 || errCodeString.indexOf("16") > -1 || errCodeString.indexOf("19") > -1))
          {
            colsV.addElement(diadact4 + "*");
          }
          else
          {
            colsV.addElement(diadact4);
          }
          // OSS dates are starred for their own codes 05 to 07 and for the bus rules 11 and 12.
          if (errCodeString.indexOf("05") > -1 || errCodeString.indexOf("07") > -1 || errCodeString.indexOf("11") > -1 || errCodeString.indexOf("12") > -1)
          {
            colsV.addElement(diofromdate + "*");
          }
          else
          {
            colsV.addElement(diofromdate);
          }
          if (errCodeString.indexOf("06") > -1 || errCodeString.indexOf("07") > -1 || errCodeString.indexOf("11") > -1 || errCodeString.indexOf("12") > -1)
          {
            colsV.addElement(diotodate + "*");
          }
          else
          {
            colsV.addElement(diotodate);
          }
          // Expel and Transfer are starred only for code 16.
          if (errCodeString.indexOf("16") > -1)
          {
            colsV.addElement(diexpsystem + "*");
          }
          else
          {
            colsV.addElement(diexpsystem);
          }
          if (errCodeString.indexOf("16") > -1)
          {
            colsV.addElement(diexptransf + "*");
          }
          else
          {
            colsV.addElement(diexptransf);
          }
          // Hearing date: codes 08, 10 and 15; the return date below uses 09, 10 and 15.
          if (errCodeString.indexOf("08") > -1 || errCodeString.indexOf("10") > -1 || errCodeString.indexOf("15") > -1)
          {
            colsV.addElement(diexphdate + "*");
          }
          else
          {
            colsV.addElement(diexphdate);
          }
          if (errCodeString.indexOf("09") > -1 || errCodeString.indexOf("10") > -1 || errCodeString.indexOf("15") > -1)
          {
            colsV.addElement(diexprdate + "*");
          }
          else
          {
            colsV.addElement(diexprdate);
          }
          if (errCodeString.indexOf("17") > -1 || errCodeString.indexOf("18") > -1)
          {
            colsV.addElement(disisincident + "*");
          }
          else
          {
            colsV.addElement(disisincident);
          }
          if (errCodeString.indexOf("18") > -1)
          {
            colsV.addElement(diwtype + "*");
          }
          else
          {
            colsV.addElement(diwtype);
          }
          // The last three cells are the unmarked bus flag, the full code list and the record
          // number, matching the end of columns.
          colsV.addElement(dibus);
          colsV.addElement(errCodeString);
          colsV.addElement(recnum);
          // The row is added only when at least one check failed; clean records never reach the
          // table.
          possDisciplineErrsV.addElement(colsV);
          // get school counts
          if (schHMP.containsKey(dischool))
          {
            ( (int[]) schHMP.get(dischool))[0]++;
          }
          else
          {
            schHMP.put(dischool, oneRow);
          }
          colsV = new Vector(1, 1);
          // Stores one "true"/"false" string per flag for this row, in the same order as
          // possDisciplineErrsV.
          for (int i = 0; i < numberOfErrors; i++)
          {
            if (errors[i])
            {
              colsV.addElement("true");
            }
            else
            {
              colsV.addElement("false");
            }
          }
          allErrorsAllRows.addElement(colsV);
        }
      }
      // The main result set is closed before the second pass, which uses its own statements.
      rs.close();
      // Get leave dates for Expells that may not have a record
      try
      {
        // Second pass for code 20: students with leave code 60 in the chosen year at the district
        // and school held in didistrict and dischool, which are the values of the last record read
        // above.
        PreparedStatement expelStmt = dlink.prepareStatement("SELECT DISTINCT stsidno, stldate, stdistrict, stschool FROM stu0001 " +
                                             "WHERE styear = ? " +
                                             "AND stdistrict = ? " +
                                             "AND stschool = ? " +
                                             "AND stldate IS NOT NULL " +
                                             "AND stlcode in ('60') ", false);
        // If the main query returned no rows, these fields still hold whatever the previous build
        // or the constructor left.
        expelStmt.setString(1, year);
        expelStmt.setString(2, didistrict);
        expelStmt.setString(3, dischool);
        ResultSet StuRS = expelStmt.executeQuery();
        if (StuRS.first())
        {
          do
          {
            String sidno = StuRS.getString("stsidno").trim();
            String ldate = StuRS.getString("stldate").trim();
            String district = StuRS.getString("stdistrict").trim();
            String school = StuRS.getString("stschool").trim();
            // Looks for a discipline record with SIS action 3 whose hearing date equals this leave
            // date; none found means the student left with code 60 without a matching expulsion.
            getDiscipline.setString(1, sidno);
            getDiscipline.setString(2, ldate);
            ResultSet tmpRS = getDiscipline.executeQuery();
            // No such record: a row with only name, student, site and the starred leave date in
            // the Expel Begin Date column is added with code "20".
            if (!tmpRS.first())
            {
              getStu0001.setString(1, sidno);
              getStu0001.setString(2, year);
              getStu0001RS = getStu0001.executeQuery();
              if (getStu0001RS.first())
              {
                name = getStu0001RS.getString("stlname").trim();
                if (getStu0001RS.getString("stsuffix") != null && !getStu0001RS.getString("stsuffix").trim().equals(""))
                {
                  name = name + " " + getStu0001RS.getString("stsuffix").trim();
                }
                name = name + ", " + getStu0001RS.getString("stfname").trim();
                if (getStu0001RS.getString("stmidname") != null && !getStu0001RS.getString("stmidname").trim().equals(""))
                {
                  name = name + " " + getStu0001RS.getString("stmidname").trim();
                }
              }
              else
              {
                name = "Student Master not found";
              }
              setErrCodeString();
              colsV = new Vector(1, 1);
              colsV.addElement(name);
              colsV.addElement(sidno);
              colsV.addElement(district);
              colsV.addElement(school);
              // Blank cells keep this row the same width as columns so the table and print code
              // can read every index.
              colsV.addElement(""); //Referral Date
              colsV.addElement(""); //On Date
              colsV.addElement(""); //ISS Begin Date
              colsV.addElement(""); //ISS End Date
              colsV.addElement(""); //SISAction
              colsV.addElement(""); //Admin1
              colsV.addElement(""); //Admin2
              colsV.addElement(""); //Admin3
              colsV.addElement(""); //Admin4
              colsV.addElement(""); //OSS Begin Date
              colsV.addElement(""); //OSS End Date
              colsV.addElement(""); //Expel
              colsV.addElement(""); //Transfer
              colsV.addElement(ldate + "*"); //Expel Begin Date
              colsV.addElement(""); //Expel End Date
              colsV.addElement(""); //Incident
              colsV.addElement(""); //Weapon
              colsV.addElement(""); //Bus
              colsV.addElement("20");
              colsV.addElement(recnum);
              possDisciplineErrsV.addElement(colsV);
              // get school counts
              if (schHMP.containsKey(dischool))
              {
                ( (int[]) schHMP.get(dischool))[0]++;
              }
              else
              {
                schHMP.put(dischool, oneRow);
              }
              colsV = new Vector(1, 1);
              for (int i = 0; i < numberOfErrors; i++)
              {
                if (i == 19)
                {
                  colsV.addElement("true");
                }
                else
                {
                  colsV.addElement("false");
                }
              }
              allErrorsAllRows.addElement(colsV);
            }
          }
          while (StuRS.next());
        }
      }
      catch (Exception e)
      {
      }

    }
    catch (java.sql.SQLException ex)
    {
      JOptionPane.showMessageDialog(null, "<html>There was an error populating the notCounted Hashtable.<br></html>" + ex, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
      System.out.println("error populating the notCounted Hashtable: " + ex);
    }
  }

  /**
   * Returns 1, -1 or 0 like compareTo; either value empty gives 0, so an empty date counts as
   * equal to anything.
   */
  private int dateCompare(String date1, String date2)
  {
    if (date1.equals("") || date2.equals(""))
    {
      return 0;
    }
    Date one = new Date();
    Date two = new Date();
    try
    {
      // Both values must be raw "yyyy-MM-dd" text; on a parse error the trace is printed and the
      // comparison uses the Date objects created just above.
      one = df.parse(date1);
      two = df.parse(date2);
    }
    catch (Exception pe)
    {
      pe.printStackTrace();
    }
    if (one.after(two))
    {
      return 1;
    }
    if (one.before(two))
    {
      return -1;
    }
    return 0;
  }

  /**
   * Inclusive on both ends: a date equal to the entry or leave date passes. An empty leave date
   * also compares as 0, so an open enrollment accepts any date on or after the entry date.
   */
  private boolean falls_within_dates(String date, String begin, String end)
  {
    return (dateCompare(date, begin) > -1 && dateCompare(date, end) < 1);
  }

  /*************************************************************************
  *         Compress table from siDisciplineAudit main table to print table
  *************************************************************************/
  private JTable compressTableForPrint(){
    // Builds the condensed print rows from the visible table, so the print follows the current
    // sort order.
    String tableElement = null;
    Vector tColsV = new Vector(1,1);
    Vector printV = new Vector(1,1);
    // Reads through the JTable, so rows come in sorter order and values include the "*" marks;
    // Recnum, column 23, is left out.
    int rowCount = table.getRowCount();
    for(int row=0 ; row<rowCount ; row++){
      tColsV = new Vector(1,1);
      tColsV.add(table.getValueAt(row,0).toString());
      tColsV.add(table.getValueAt(row,1).toString());
      // District and school are concatenated with no separator into the single SiteCd cell.
      tColsV.add(table.getValueAt(row,2).toString()+table.getValueAt(row,3).toString());
      tColsV.add(table.getValueAt(row,4).toString());
      tColsV.add(table.getValueAt(row,5).toString());
      tableElement = "";
      // Begin and end dates become "begin/end" when either is filled and "" when both are empty.
      if(!table.getValueAt(row,6).toString().equals("") || !table.getValueAt(row,7).toString().equals("")){
        tableElement = table.getValueAt(row,6).toString()+"/"+table.getValueAt(row,7).toString();
      }
      tColsV.add(tableElement);
      tColsV.add(table.getValueAt(row,8).toString());
      // Admin1-Admin4
      tableElement = "";
      // Non-empty admin codes 1 to 4 are joined with ", "; slots "08*", "", "10" and "" give "08*,
      // 10".
      for(int adminCol=9; adminCol<13; adminCol++){
        if(!table.getValueAt(row,adminCol).toString().equals("")){
          if(tableElement.equals("")){
            tableElement = table.getValueAt(row,adminCol).toString();
          }else{
            tableElement = tableElement+", "+table.getValueAt(row,adminCol).toString();
          }
        }
      }
      tColsV.add(tableElement);
      tableElement = "";
      if(!table.getValueAt(row,13).toString().equals("") || !table.getValueAt(row,14).toString().equals("")){
        tableElement = table.getValueAt(row,13).toString()+"/"+table.getValueAt(row,14).toString();
      }
      tColsV.add(tableElement);
      tColsV.add(table.getValueAt(row,15).toString());
      tColsV.add(table.getValueAt(row,16).toString());
      tableElement = "";
      if(!table.getValueAt(row,17).toString().equals("") || !table.getValueAt(row,18).toString().equals("")){
        tableElement = table.getValueAt(row,17).toString()+"/"+table.getValueAt(row,18).toString();
      }
      tColsV.add(tableElement);
      tColsV.add(table.getValueAt(row,19).toString());
      tColsV.add(table.getValueAt(row,20).toString());
      tColsV.add(table.getValueAt(row,21).toString());
      // Column 22, the error codes, lands at print index 15 where CompressedMultiRenderer reads
      // it.
      tColsV.add(table.getValueAt(row,22).toString());
      printV.add(tColsV);
    }
    // A plain editable model; the print table is only handed to the report, never shown.
    printM = new DefaultTableModel(printV,printColumns);
    printTable = new JTable(printM);
    setPrintTable(printTable);
    return printTable;
  }
  /*************************************************************************
  *           Initialize the table
  *************************************************************************/
  private void initTable()
  {
    if (opening)
    {
      Vector data1 = new Vector();
      for (int j = 0; j < columns.size(); j++)
      {
        data1.add("");
      }
      Vector possDisciplineErrsV = new Vector();
      possDisciplineErrsV.add(data1);
    }
    else
    {
      // After the first run the previous scroll pane is removed, so only the new table sits in the
      // center panel.
      centerPanel.removeAll();
      centerPanel.invalidate();
    }
    // Cells are read-only so the audit list cannot be edited in place.
    dtm = new DefaultTableModel(possDisciplineErrsV, columns)
    {
      public boolean isCellEditable(int row, int column)
      {
        return false;
      }
    };
    // The sorter sits between model and view, so view row numbers differ from model rows after a
    // header click; the renderers read values through the JTable, which gives view-ordered values.
    sorter = new TableSorter(dtm);
    table = new JTable(sorter);
    table.getTableHeader().setBackground(darkGreenColor);
    // Auto-resize is off so the preferred widths from setTable hold and the wide table scrolls
    // sideways.
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    sorter.addMouseListenerToHeaderInTable(table);
    scrollPane = new JScrollPane(table);
    ExcelAdapter myExcelObj = new ExcelAdapter(table);
    scrollPane.getViewport().setBackground(darkGreenColor);
    setTable(table);
    centerPanel.add(scrollPane);
    // Revalidation and repaint are only needed once the frame is already showing.
    if (!opening)
    {
      centerPanel.revalidate();
      southPanel.revalidate();
      centerPanel.repaint();
      southPanel.repaint();
    }
  }
  /*************************************************************************
  *           Print the Error Code List
  *************************************************************************/
  private void printErrorCodeTable()
  {
    DefaultTableModel errorCodeM = new DefaultTableModel(errorCodeDescV, myErrorCodeTblHeadersV);
    String
    type = "DISCIPLINE RECORD AUDIT ERROR CODES AND DESCRIPTIONS",
    opt1 = "", opt2 = "";
    // Prints the code list only when qt is null or finished.
    if (qt == null || !qt.isAlive())
    {
      // Uses the [code, description] rows built by errorCodeList.init and its two headers.
      JTable codesTable = new JTable(errorCodeDescV, myErrorCodeTblHeadersV);
      codesTable.getColumnModel().getColumn(0).setWidth(40);
      codesTable.getColumnModel().getColumn(1).setWidth(510);
      new miscPrintJasperReport(
        codesTable,
        2,
        "Discipline Record Audit Error Code Descriptions",
        "",
        "DISTRICT " + district,
        "",
        "",
        getPrintVersion(),
        "",
        "",
        "",
        "",
        10,
        10);
    }
  }
  /*************************************************************************
  *           Print the table
  *************************************************************************/
  private void printTable()
  {
    // The as-of date shown in the report header is today's date in MM/dd/yyyy form.
    SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
    Date date = new Date();
    String asOfDateTXT = displayf.format(date);
    String
    type = "DISTRICT " + district,
    opt1 = "", opt2 = "";
    if (qt == null || !qt.isAlive())
    {
      // The current table is condensed first; the widths below refer to the 16 print columns.
      printTable = compressTableForPrint();
      int pageCount = 0;
      Set keys0 = schHMP.keySet();
      Iterator it0 = keys0.iterator();
      String hmpKey = "";
      int numRows = 0;
      while (it0.hasNext())
      {
        hmpKey = it0.next().toString();
        numRows = ( (int[]) schHMP.get(hmpKey))[0];
        if (numRows > MAX_ROW_COUNT)
        {
          pageCount = pageCount + (numRows / MAX_ROW_COUNT);
          if ( (numRows % MAX_ROW_COUNT) > 0)
          {
            pageCount++;
          }
        }
        else
        {
          pageCount++;
        }
      }
      // Widths follow printColumns order, from Name at 0 to Err Code(s) at 15.
      printTable.getColumnModel().getColumn(0).setWidth(170);
      printTable.getColumnModel().getColumn(1).setWidth(60);
      printTable.getColumnModel().getColumn(2).setWidth(60);
      printTable.getColumnModel().getColumn(3).setWidth(75);
      printTable.getColumnModel().getColumn(4).setWidth(75);
      printTable.getColumnModel().getColumn(5).setWidth(150);
      printTable.getColumnModel().getColumn(6).setWidth(40);
      printTable.getColumnModel().getColumn(7).setWidth(80);
      printTable.getColumnModel().getColumn(8).setWidth(150);
      printTable.getColumnModel().getColumn(9).setWidth(30);
      printTable.getColumnModel().getColumn(10).setWidth(30);
      printTable.getColumnModel().getColumn(11).setWidth(150);
      printTable.getColumnModel().getColumn(12).setWidth(30);
      printTable.getColumnModel().getColumn(13).setWidth(30);
      printTable.getColumnModel().getColumn(14).setWidth(30);
      printTable.getColumnModel().getColumn(15).setWidth(40);
      new miscPrintJasperReport(
        printTable,
        1,
        "Discipline Record Audit of Possible Errors",
        "AS OF " + asOfDateTXT + "         SCHOOL SESSION " + year,
        "DISTRICT " + district,
        "",
        "",
        getPrintVersion(),
        "",
        "",
        "",
        "",
        6,
        6);
    }

  }
  /*************************************************************************
  *           redCell - red color cells with errors 
  *************************************************************************/
  private boolean redCell(JTable table, Object value, int row, int column)
  {
    // Decides red per column name, so it does not depend on where a column sits; colname and
    // errorCell are shared fields overwritten on every call.
    colname = table.getColumnName(column);
    {
      // With no rows there are no codes to test, so the cell stays uncolored.
      if (table.getRowCount() == 0)
      {
        errorCell = "";
      }
      else
      {
        // The second-last view column is "Err Code(s)" while the columns are in their built order.
        errorCell = table.getValueAt(row, table.getColumnCount() - 2).toString();
      }
      // Each rule below names the codes that make a column red; a row with "02, 03" paints ISS
      // Begin Date (02) and ISS End Date (03).
      if (colname.equals("Referral Date") && errorCell.indexOf("01") > -1)
      {
        return true;
      }
      if (colname.equals("ISS Begin Date") && (errorCell.indexOf("02") > -1 || errorCell.indexOf("04") > -1 || errorCell.indexOf("13") > -1 || errorCell.indexOf("14") > -1))
      {
        return true;
      }
      if (colname.equals("ISS End Date") && (errorCell.indexOf("03") > -1 || errorCell.indexOf("04") > -1 || errorCell.indexOf("13") > -1 || errorCell.indexOf("14") > -1))
      {
        return true;
      }
      // SISAction is red only when its value is 3 and code 19 is present; "3*" is also accepted.
      if (colname.equals("SISAction") && (value.equals("3") && errorCell.indexOf("19") > -1 || value.equals("3*") && errorCell.indexOf("19") > -1))
      {
        return true;
      }
      // An admin cell turns red only when its own value, with or without "*", matches a rule that
      // fired, so one row can have some admin cells red and others not.
      if ( (colname.equals("Admin1") || colname.equals("Admin2") || colname.equals("Admin3") || colname.equals("Admin4")) && (value.equals("08") && errorCell.indexOf("11") > -1 || value.equals("08*") && errorCell.indexOf("11") > -1 || value.equals("09") && errorCell.indexOf("12") > -1 || value.equals("09*") && errorCell.indexOf("12") > -1 || (value.equals("09") || value.equals("10") || value.equals("09*") || value.equals("10*")) && errorCell.indexOf("13") > -1 || (value.equals("10") || value.equals("11") || value.equals("10*") || value.equals("11*")) && errorCell.indexOf("14") > -1 ||
          (value.equals("15") || value.equals("15*")) && (errorCell.indexOf("15") > -1 || errorCell.indexOf("16") > -1 || errorCell.indexOf("19") > -1)))
      {
        return true;
      }
      if (colname.equals("OSS Begin Date") && (errorCell.indexOf("05") > -1 || errorCell.indexOf("07") > -1 || errorCell.indexOf("11") > -1 || errorCell.indexOf("12") > -1))
      {
        return true;
      }
      if (colname.equals("OSS End Date") && (errorCell.indexOf("06") > -1 || errorCell.indexOf("07") > -1 || errorCell.indexOf("11") > -1 || errorCell.indexOf("12") > -1))
      {
        return true;
      }
      if (colname.equals("Expel") && errorCell.indexOf("16") > -1)
      {
        return true;
      }
      if (colname.equals("Transfer") && errorCell.indexOf("16") > -1)
      {
        return true;
      }
      // Expel Begin Date also turns red for code 20, the rows added by the leave code 60 pass.
      if (colname.equals("Expel Begin Date") && (errorCell.indexOf("08") > -1 || errorCell.indexOf("10") > -1 || errorCell.indexOf("15") > -1 || errorCell.indexOf("20") > -1))
      {
        return true;
      }
      if (colname.equals("Expel End Date") && (errorCell.indexOf("09") > -1 || errorCell.indexOf("10") > -1 || errorCell.indexOf("15") > -1))
      {
        return true;
      }
      if (colname.equals("Incident") && (errorCell.indexOf("17") > -1 || errorCell.indexOf("18") > -1))
      {
        return true;
      }
      if (colname.equals("Weapon") && errorCell.indexOf("18") > -1)
      {
        return true;
      }
      // Any other column, or a column whose codes are absent, keeps its normal color.
      return false;
    }
  }

  /** Prepare the statement objects */
  private boolean setupStatements()
  {
    // Prepares the three statements used by the build; at the first failure it shows a message and
    // returns false without preparing the rest.
    try
    {
      // Name lookup by student id and year, used for every flagged record and for code 20 rows.
      getStu0001 = dlink.prepareStatement("select stfname, stmidname, stlname, stsuffix from stu0001 where stsidno = ? and styear = ?", false);
    }
    catch (java.sql.SQLException sqle)
    {
      System.out.println("in 'siDisciplineAudit.setupStatements(getStu0001)', exception is:  " + sqle);
      JOptionPane.showMessageDialog(this, "Unable to set up statement for access to student master for student names", "ERROR",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }
    /*******************************************************************************************
    *  Enter Student Master Record 60 Check
    ******************************************************************************************/
    try
    {
      // Matches a leave code 60 row whose leave date equals the hearing date passed as the third
      // parameter.
      getStu000160ldates = dlink.prepareStatement("select stldate from stu0001 where stsidno = ? and styear = ? and stlcode = '60' and stldate = ? ", false);
    }
    catch (java.sql.SQLException sqle)
    {
      System.out.println("in 'siDisciplineAudit.setupStatements(getStu000160ldates)', exception is:  " + sqle);
      JOptionPane.showMessageDialog(this, "Unable to set up statement for access to student master for expel leave date check", "ERROR",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }
    try
    {
      // Stops at one row because the caller only tests whether any record exists.
      getDiscipline = dlink.prepareStatement("select disidno from discipline where disidno = ? and diexphdate= ? AND disisaction in ('3') LIMIT 1", false);
      return true;
    }
    catch (java.sql.SQLException sqle)
    {
      System.out.println("in 'siDisciplineAudit.setupStatements(getDiscipline)', exception is:  " + sqle);
      JOptionPane.showMessageDialog(this, "Unable to set up statement for access to discipline for expel check", "ERROR",
                                    JOptionPane.ERROR_MESSAGE);
      return false;
    }
  }
  /*************************************************************************
  *           Show Error Code List
  *************************************************************************/
  private void showErrorCodeList()
  {
    // Created once and then reused; later opens only show the same dialog.
    if (errorCodeListDLG == null)
    {
      errorCodeListDLG = new errorCodeList(this);
    }
    errorCodeListDLG.setVisible(true);
  }
  /*************************************************************************
  *           Show Setup 
  *************************************************************************/
  private void showSetup()
  {
    // Created and registered as observer only once, so update() receives its notifications;
    // creation also reads the saved setup.
    if (setupDLG == null)
    {
      setupDLG = new setupDialog(this);
      setupDLG.addObserver(this);
    }
    setupDLG.setVisible(true);
  }
  /*************************************************************************
   *           myProgressBar
   *************************************************************************/
  public class myProgressBar extends JDialog
  {
    /**
     * Small non-modal dialog with a scrolling text bar shown while work runs; its constructor also
     * sets the outer action field and starts the outer thread.
     */
    private JFrame owner;
    private JLabel lbl = new JLabel();
    private JProgressBar progressBar;
    private String scroller, taskType;
    private Timer atimer;
    /**
     * Start of the 15-character window shown from scroller.
     */
    private int increment = 0;
    private myProgressBar me;
    /**
     * Used as the Timer delay in milliseconds, so the text moves one character every 100 ms.
     */
    public static final int ONE_SECOND = 100;
    /******************************************************/
    public myProgressBar(String theTask, JFrame owner)
    {
      super(owner);
      // The task text picks the dialog title and the scroll message; any other text leaves
      // scroller null.
      taskType = theTask;
      if (taskType.equals("query"))
      {
        this.setTitle("Gathering Discipline data...");
        scroller = "...........Gathering Discipline Data.........Please Wait..............";
      }
      else if (taskType.equals("continue"))
      {
        this.setTitle("Preparing Setup Box...");
        scroller = "...............Preparing Setup Box...Please Wait..................";
      }
      else if (taskType.equals("builderrorcodelist"))
      {
        this.setTitle("Preparing List of Error Codes...");
        scroller = ".............Preparing List of Error Codes...Please Wait...............";
      }
      // The label is filled with the title but never added to the dialog.
      lbl.setText(getTitle());
      this.owner = owner;
      // The close box does nothing; only the timer disposes the dialog.
      setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      setSize(250, 70);
      setResizable(false);
      Container contentPane = getContentPane();
      contentPane.setBackground(darkGreenColor);
      contentPane.setLayout(new BorderLayout(25, 40));
      JPanel jp = new JPanel(new FlowLayout());
      jp.setBackground(darkGreenColor);
      progressBar = null;
      progressBar = new JProgressBar();
      progressBar.setBackground(darkGreenColor);
      progressBar.setPreferredSize(new Dimension(200, 25));
      progressBar.setStringPainted(true);
      jp.add(progressBar);
      contentPane.add(jp, BorderLayout.CENTER);
      increment = 0;
      // Tells run() which task is in progress.
      action = taskType;
      atimer = new Timer(ONE_SECOND,
                         new ActionListener()
      {
        public void actionPerformed(ActionEvent evt)
        {
          // Shows characters increment to increment + 15; increment returns to 0 once it passes
          // length - 15, so the substring always stays inside scroller, for a 70-character text
          // cycling 0 to 55.
          progressBar.setString(
              scroller.substring(increment, increment + 15));
          if ( ++increment > scroller.length() - 15)
          {
            increment = 0;
          }
          // Once the outer thread is no longer alive the dialog beeps, stops its timer, clears the
          // thread so a later start() makes a new one, and disposes itself.
          if (! (isRunning()))
          {
            Toolkit.getDefaultToolkit().beep();
            atimer.stop();
            run = false;
            thread = null;
            me.dispose();
            me = null;
          }
        }
      });
      contentPane.doLayout();
      setLocationRelativeTo(owner);
      // Set before the timer starts because the timer disposes the dialog through me.
      me = this;
      setVisible(true);
      // The outer thread is started before the timer so isRunning is true on the first tick.
      siDisciplineAudit.this.start();
      atimer.start();
    }
    /*******************************************************/
  }
  /*************************************************************************
  *                   Error Code Model
  *************************************************************************/
  class errorCodeModel extends AbstractTableModel
  {
    /**
     * Table model for the error code list: rows are Vectors of cells, and row and column counts
     * are fixed when the model is built.
     */
    Vector headers = new Vector(1, 1);
    Vector rows = new Vector(1, 1);
    /**
     * Counts are not recomputed, so rows added to the source vector later are not shown.
     */
    int numColsI;
    int numRowsI;
    /**************************************************************************************/
    public errorCodeModel(Vector dataSource,
                          Vector headers,
                          int numTableRows,
                          int numTableCols)
    {
      // Keeps the caller's vectors, not copies, so later changes to them show through getValueAt.
      this.rows = dataSource;
      this.headers = headers;
      numRowsI = numTableRows;
      numColsI = numTableCols;
    }
    /***************************************************************************************/
    public boolean isCellEditable(int row, int col)
    {
      return false;
    }
    /***************************************************************************************/
    public Class getColumnClass(int col)
    {
      // Every column is reported as String.
      Class returnClass = String.class;
      return returnClass;
    }
    /***************************************************************************************/
    public int getColumnCount()
    {
      return numColsI;
    }
    /***************************************************************************************/
    public String getColumnName(int col)
    {
      // A null or empty header is shown as "".
      String s = (String) headers.get(col);
      if (MiscFunctions.isEmptyOrNull(s))
      {
        s = "";
      }
      return s;
    }
    /***************************************************************************************/
    public int getRowCount()
    {
      return numRowsI;
    }
    /***************************************************************************************/
    public void setValueAt(Object myRowVectorV, int myRowI, int myColI)
    {
      // Replaces the whole row at myRowI with the given Vector whatever the column, then tells
      // listeners that row changed.
      try
      {
        Vector myRowV = new Vector(1, 1);
        myRowV = (Vector) myRowVectorV;
        rows.setElementAt(myRowV, myRowI);
        try
        {
          fireTableRowsUpdated(myRowI, myRowI);
        }
        catch (Exception e)
        {
          System.out.println(e);
          System.out.println(
              "Exception in 'setValueAt' of 'scFastLoadObjFunct'. Unable to change table");
        } // end try/catch for specific part
      }
      catch (Exception setValueEx)
      {
        System.out.println(
            "in method 'setValueAt' of model for tea table, exception setValueEx is:  " +
            setValueEx);
      } // end try/catch for method
    }
    /***************************************************************************************/
    public Object getValueAt(int row, int col)
    {
      // Each row must be a Vector; its element col is the cell value.
      return ( (Vector) rows.elementAt(row)).elementAt(col);
    }
    /***************************************************************************************/
  }
  /*************************************************************************
  *                   Multi Renderer Class - Red Cell Color
  *************************************************************************/
  private class CompressedMultiRenderer extends DefaultTableCellRenderer
  {
    /**
     * Renderer for the print table; columns here are the 16 print columns, with the codes in
     * column 15.
     */
    public Component getTableCellRendererComponent(JTable table,
        Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
      // With no rows the code list is empty and no red branch can match.
      if (table.getRowCount() == 0)
      {
        errorCell = "";
      }
      else
      {
        errorCell = table.getValueAt(row, 15).toString();
      }
      System.out.println("error cell"+errorCell);
      // Each branch maps a print column to the codes that mark it, mirroring redCell; column 5 is
      // the merged ISS begin/end pair and column 8 the OSS pair.
      if (column == 3 && errorCell.indexOf("01") > -1)
      {
        setBackground(mediumRedColor);
      }
      if (column == 5 && (errorCell.indexOf("02") > -1 || errorCell.indexOf("03") > -1 || errorCell.indexOf("04") > -1 || errorCell.indexOf("13") > -1 ||
          errorCell.indexOf("14") > -1))
      {
        setBackground(mediumRedColor);
      }
      if (column == 6 && (value.equals("3") && errorCell.indexOf("19") > -1 ))
      {
        setBackground(mediumRedColor);
      }
      // Column 7 holds the joined admin codes, so these equals tests match only a single code
      // value.
      if (column == 7 && (value.equals("08") && errorCell.indexOf("11") > -1 || value.equals("09") && errorCell.indexOf("12") > -1 || (value.equals("09") || value.equals("10")) && errorCell.indexOf("13") > -1 || (value.equals("10") || value.equals("11")) && errorCell.indexOf("14") > -1 ||
          value.equals("15") && (errorCell.indexOf("15") > -1 || errorCell.indexOf("16") > -1 || errorCell.indexOf("19") > -1)))
      {
        setBackground(mediumRedColor);
        setText(getText()+"*");
      }
      if (column == 8 && (errorCell.indexOf("05") > -1 || errorCell.indexOf("06") > -1 || errorCell.indexOf("07") > -1 || errorCell.indexOf("11") > -1 || errorCell.indexOf("12") > -1))
      {
        setBackground(mediumRedColor);
      }
      if (column == 9 && errorCell.indexOf("16") > -1)
      {
        setBackground(mediumRedColor);
      }
      if (column == 10 && errorCell.indexOf("16") > -1)
      {
        setBackground(mediumRedColor);
      }
      if (column == 11 && (errorCell.indexOf("08") > -1 || errorCell.indexOf("09") > -1 || errorCell.indexOf("10") > -1 || errorCell.indexOf("15") > -1))
      {
        setBackground(mediumRedColor);
      }
      if (column == 12 && (errorCell.indexOf("17") > -1 || errorCell.indexOf("18") > -1))
      {
        setBackground(mediumRedColor);
      }
      if (column == 13 && errorCell.indexOf("18") > -1)
      {
        setBackground(mediumRedColor);
      }
      // A null cell is shown as an empty string.
      String str = (value == null) ? "" : value.toString();
      return super.getTableCellRendererComponent(table, str, isSelected, hasFocus, row, column);
    }
  }
  private class MultiRenderer extends DefaultTableCellRenderer
  {
    /**
     * Renderer for the main table; it resets colors on every call so a red cell does not carry
     * over to the next cell drawn by the same renderer.
     */
    public Component getTableCellRendererComponent(JTable table,
        Object value, boolean isSelected, boolean hasFocus, int row, int column)
    {
      setForeground(Color.black);
      if (column == 0)
      {
        setBackground(yellowColor);
      }
      else
      {
        setBackground(lightBlueColor);
      }
      // redCell decides from the column name and the row's error codes.
      if (redCell(table, value, row, column))
      {
        setBackground(mediumRedColor);
      }
      String str = (value == null) ? "" : value.toString();
      return super.getTableCellRendererComponent(table, str, isSelected, hasFocus, row, column);
    }
  }
  /***************************************************************************
   *
   *           Error Code List Button  - errorCodeList Dialog Class
   *
   ***************************************************************************/
  /***************************************************************************
   * errorCodeList dialog is disposed on closure
   ***************************************************************************/
  private class errorCodeList implements ActionListener, MouseListener
  {
    /**
     * Builds and shows the error code list dialog: a two-column table of codes and descriptions
     * with Print and Close buttons.
     */
    Vector schools = new Vector(1, 1);
    /**
     * Shadows the outer field of the same name, so inside this class it means the JDialog, not the
     * errorCodeList.
     */
    private JDialog errorCodeListDLG;
    private JFrame owner;
    private JPanel errorCodeListCNT = new JPanel();
    private String[] leftbuttons =
      {
                     "Continue",
                     "Cancel"
    };
    /***************************************************************************
     * errorCodeList Constructor method.
     ***************************************************************************/
    public errorCodeList(JFrame frame)
    {
      // Owned by the audit frame; shown non-modal and resizable.
      errorCodeListDLG = new JDialog(frame, "Acmeware...Software that Empowers Educators.");
      owner = frame;
      // The constant comes from the enclosing JFrame; the close box does nothing and the dialog
      // closes through its Close button.
      errorCodeListDLG.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      // init fills errorCodeTablePanel, which must be in place before the content is added and
      // packed.
      init();
      errorCodeListDLG.getContentPane().add(errorCodeListCNT);
      errorCodeListDLG.pack();
      errorCodeListDLG.setModal(false);
      errorCodeListDLG.setResizable(true);
      errorCodeListDLG.setLocationRelativeTo(owner);
    }

    /***************************************************************************************/
    /**
     * setErrorCodeColumnSizes; call method to set the column width for Error Code Table
     */
    public void setErrorCodeColumnSizes(){
       // Sizes columns by header name: Error Code prefers 70, Description 535, any other 30; any
       // failure is printed and sizing is skipped.
       try
       {
         TableColumn column = null;
         int numCols = errorCodeTable.getModel().getColumnCount();
         // Fits the columns first, then the settings below override each width.
         errorCodeTable.sizeColumnsToFit(0);
         for (int ii = 0; ii < numCols; ii++)
         {
           column = errorCodeTable.getColumnModel().getColumn(ii);
           // Return if column is null
           if (column == null)
           {
             return;
           }
           // Compares model indexes, so the match holds even if the view order changes.
           if (column.getModelIndex() == errorCodeList.this.getErrorCodeColNumByHeadName("Error Code"))
           {
             column.setMinWidth(0);
             column.setMaxWidth(300);
             column.setPreferredWidth(70);
             column.setWidth(70);
           }
           else if (column.getModelIndex() == errorCodeList.this.getErrorCodeColNumByHeadName("Description"))
           {
             column.setMinWidth(0);
             column.setMaxWidth(700);
             column.setPreferredWidth(535);
             column.setWidth(200);
           }
           else
           {
             column.setMinWidth(0);
             column.setMaxWidth(300);
             column.setPreferredWidth(30);
             column.setWidth(30);
           }
         }
       }
       catch (Exception e) // If error occured
       {
         System.out.println("In 'setErrorCodeColumnSizes' Exception e is:'" + e);
         System.out.println("Table's columns will NOT be sized");
       } // end try
    } // end subroutine setErrorCodeColumnSizes
    /***************************************************************************************/
    /** 
     * setVisible - show or hide the dialog.
     */
    public void setVisible(boolean value)
    {
      // Only shows or hides; the table built by init is reused.
      errorCodeListDLG.setVisible(value);
    }
    /***************************************************************************************/
    /**
     * actionPerformed - hides the dialog on "Return"
     */
    public void actionPerformed(ActionEvent e)
    {
      String command = e.getActionCommand();
      if (command.equals("Return"))
      {
        errorCodeListDLG.setVisible(false);
      }
    }
    /***************************************************************************************/
    /** dispose */
    public void dispose()
    {
      // The JDialog reference is cleared, so this wrapper cannot be shown again afterwards.
      errorCodeListDLG.dispose();
      errorCodeListDLG = null;
    }

    /***************************************************************************************/
    /** mouseClicked - no action */
    public void mouseClicked(MouseEvent e)
    {

    }
    /***************************************************************************************/
    /** mouseEntered - change button color */
    public void mouseEntered(MouseEvent e)
    {
      if (e.getComponent() instanceof JButton)
      {
        e.getComponent().setBackground(darkGreenColor);
      }
    }
    /***************************************************************************************/
    /** mouseExited - change button color */
    public void mouseExited(MouseEvent e)
    {
      if (e.getComponent() instanceof JButton)
      {
        e.getComponent().setBackground(darkGreenColor);
      }
    }
    /***************************************************************************************/
    /** mousePressed - no action */
    public void mousePressed(MouseEvent e)
    {
    }
    /***************************************************************************************/
    /** mouseReleased - no action */
    public void mouseReleased(MouseEvent e)
    {
    }

    /***************************************************************************************/
    /*************************************************************************
     * Method getErrorCodeColNumByHeadName called with column name
     *          It returns the column number that you can use to get the
     *          value of the requested column
     *
     ************************************************************************/
    int getErrorCodeColNumByHeadName(String headerS)
    {
      // Returns the model index whose trimmed header equals the trimmed name; null, blank, no
      // match or any exception give -1.
      try
      {
        if (headerS == null)
        {
          headerS = "";
        }
        headerS = headerS.trim();
        if (!headerS.equals(""))
        {
          try
          {
            if (errorCodeTable.getModel().getColumnCount() > 0)
            {
              for (int nextCol = 0; nextCol < errorCodeTable.getModel().getColumnCount(); nextCol++)
              {
                String nextHeaderS = errorCodeTable.getModel().getColumnName(nextCol);
                if (nextHeaderS == null)
                {
                  nextHeaderS = "";
                }
                nextHeaderS = nextHeaderS.trim();
                // The first matching header wins.
                if (nextHeaderS.equals(headerS)) // we have a match
                {
                  return nextCol;
                }
              }
              System.out.println(
                  "No matching column was found in method 'getErrorCodeColNumByHeadName' of 'siDisciplineAudit', returning -1:");
              return -1;
            }
            else
            {
              return -1;
            }
          }
          catch (Exception ee1)
          {
            System.out.println(
                "Unable to process the HeaderTable in method 'getErrorCodeColNumByHeadName' of 'siDisciplineAudit', returning -1:\n exception is: \n" +
                ee1);
            return -1;
          }
        }
        else
        {
          return -1;
        }
      }
      catch (Exception ee)
      {
        System.out.println(
            "Unable to get the column number in method 'getErrorCodeColNumByHeadName' of 'siDisciplineAudit', returning -1:\n exception is: \n" +
            ee);
        return -1;
      }
    }
    /*************************************************************************************
     *           create a blank error code table
     *************************************************************************************/
    void createBlankErrorCodeTable()
    {
      try
      {
        // Replaces errorCodeDescV with a single row of blanks, one per current header, then builds
        // the table on it.
        Vector colsV = new Vector(1, 1);
        Vector blankTableV = new Vector(1, 1);
        colsV = new Vector(1, 1);
        for (int y = 0; y < myErrorCodeTblHeadersV.size(); y++)
        {
          colsV.addElement("");
        }
        blankTableV.addElement(colsV);
        // The shared vector is replaced, not cleared.
        errorCodeDescV = blankTableV;
        createErrorCodeTable();
      }
      catch (Exception clearScnEx)
      {
        System.out.println(
            "in 'createBlankobjfuncTable', Exception clearScnEx is:  " +
            clearScnEx);
      }
    }
    /*************************************************************************************
     *           create an error code table with data
     *************************************************************************************/
    void createErrorCodeTable()
    {
      try
      {
        // Headers are rebuilt each time as "Error Code" and "Description".
        myErrorCodeTblHeadersV = new Vector(1, 1);
        myErrorCodeTblHeadersV.addElement("Error Code");
        myErrorCodeTblHeadersV.addElement("Description");
        // Counts are taken now from errorCodeDescV, so all code rows must be added before this
        // call.
        errorCodeM = new errorCodeModel(errorCodeDescV,
                                        myErrorCodeTblHeadersV, errorCodeDescV.size(),
                                        myErrorCodeTblHeadersV.size());
        // The sorter makes headers clickable for sorting; reordering by drag is turned off just
        // below.
        errorCodeSorter = new TableSorter(errorCodeM);
        errorCodeTable = new JTable(errorCodeSorter);
        errorCodeSorter.addMouseListenerToHeaderInTable(errorCodeTable);
        errorCodeTable.getTableHeader().setReorderingAllowed(false);
        // Allows selecting one continuous block of rows.
        errorCodeTable.getSelectionModel().setSelectionMode(ListSelectionModel.
            SINGLE_INTERVAL_SELECTION);
        errorCodeTableSP = new JScrollPane(errorCodeTable,
                                           JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                           JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // Sets the visible size of the table, about 145 pixels tall, with scroll bars as needed.
        errorCodeTable.setPreferredScrollableViewportSize(new Dimension(605, 145));
        setErrorCodeColumnSizes();
        errorCodeTablePanel.setLayout(new BorderLayout());
        JPanel errorCodeTableGrid = new JPanel();
        errorCodeTableGrid.setLayout(new GridLayout(1, 1));
        errorCodeTableGrid.add(errorCodeTableSP);
        errorCodeTablePanel.add(errorCodeTableGrid, BorderLayout.NORTH);
        // Set up the print and close buttons for the dialog
        JPanel buttonPanel = new JPanel();
        buttonPanel.setBackground(darkGreenColor);
        // The buttons are the outer frame's printButton and closeButton fields, configured here
        // for this dialog.
        printButton.setActionCommand("Print");
        printButton.setFocusPainted(false);
        printButton.setBackground(darkBlue);
        buttonPanel.add(printButton);
        closeButton.setActionCommand("Close");
        closeButton.setFocusPainted(false);
        closeButton.setBackground(darkBlue);
        buttonPanel.add(closeButton);
        printButton.addMouseListener(new MouseAdapter()
        {
          public void mouseEntered(MouseEvent e)
          {
            printButton.setBackground(mediumGreen);
          }
          public void mouseExited(MouseEvent e)
          {
            printButton.setBackground(darkBlue);
          }
        });
        closeButton.addMouseListener(new MouseAdapter()
        {
          public void mouseEntered(MouseEvent e)
          {
            closeButton.setBackground(mediumGreen);
          }
          public void mouseExited(MouseEvent e)
          {
            closeButton.setBackground(darkBlue);
          }
        });
        // Print sends the code list to the report through printErrorCodeTable.
        printButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            printErrorCodeTable();
          }
        });
        // Close disposes the JDialog directly.
        closeButton.addActionListener(new ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            errorCodeListDLG.dispose();
          }
        });
        errorCodeTablePanel.add(buttonPanel, BorderLayout.SOUTH);
        errorCodeTablePanel.setBackground(darkGreenColor);
        errorCodeTablePanel.setVisible(true);
        errorCodeTablePanel.validate();
        errorCodeTablePanel.repaint();
      }
      catch (Exception allEx)
      {
        System.out.println("in 'createErrorCodeTable', exception allEx is: " + allEx);
        JOptionPane.showMessageDialog(null, "ERROR", "Unable to show the error code description table.", JOptionPane.ERROR_MESSAGE);
        dispose();
      }
    }/*************************************************************************************
     * Initialize the table
     *************************************************************************************/
    private void init()
    {
      // Shows the progress dialog while the list is built.
      new myProgressBar("builderrorcodelist", siDisciplineAudit.this);
      errorCodeListCNT.setBackground(darkGreenColor);
      // The shared errCodesV from the frame; an empty or null vector gives a single blank row
      // instead.
      Vector errorCodeV = getErrorCodeClass();
      if (errorCodeV == null || (errorCodeV.size() == 0))
      {
        createBlankErrorCodeTable();
      }
      else
      {
        try
        {
          int errorCodeVsize = errorCodeV.size();
          for (int tnI = 0; tnI < errorCodeVsize; tnI++)
          {
            String errCdDesc = errorCodeV.elementAt(tnI).toString();
            if (errCdDesc == null)
            {
              errCdDesc = "";
            }
            errCdDesc = errCdDesc.trim();
            if (!errCdDesc.equals(""))
            {
              /** Space is important, so use indexOf rather than StringTokenizer */
              int slocI = -1;
              // Splits at the first space: "01 Referral Date not entered" gives code "01" and
              // description "Referral Date not entered"; text without a space gives empty code and
              // description.
              slocI = errCdDesc.indexOf(" ", 0);
              String errCode = "";
              String errDesc = "";
              if (slocI > -1)
              {
                errCode = errCdDesc.substring(0, slocI);
                errDesc = errCdDesc.substring( (slocI + 1), errCdDesc.length());
              }
              if (errCode == null)
              {
                errCode = "";
              }
              errCode = errCode.trim();
              if (errDesc == null)
              {
                errDesc = "";
              }
              errDesc = errDesc.trim();
              /** Check to see if errDesc begins with an asterisk */
              if ( (errDesc.length() > 0) &&
                  (errDesc.substring(0, 1).equals("*")))
              {
                // A description starting with "*" loses that asterisk and the spaces after it.
                errDesc = errDesc.substring(1, errDesc.length());
                errDesc = errDesc.trim();
              }
              Vector tcolsV = new Vector(1, 1);
              tcolsV.addElement(errCode);
              tcolsV.addElement(errDesc);
              // Rows are appended to the shared errorCodeDescV, which createErrorCodeTable then
              // shows.
              errorCodeDescV.addElement(tcolsV);
            } // end if errorCodeV.elementAt(tnI) is not blank
          } // for tnI loop
          createErrorCodeTable();
        }
        catch (Exception splitErrorCode)
        {
          System.out.println("exception splitErrorCode is:  " + splitErrorCode);
        }
      }
      // The panel filled by createErrorCodeTable or createBlankErrorCodeTable becomes the dialog
      // content.
      errorCodeListCNT.add(errorCodeTablePanel);
    } /***      END INIT          ***/
    /*************************************************************************************/
  } /*************************************************************************************
  END errorCodeList Dialog Class
  *************************************************************************************/
  /***************************************************************************
   *
   *           Setup Button  - Setup Dialog Class
   *
   ***************************************************************************/
  /***************************************************************************
   * setupDialog dialog is disposed on closure
   ***************************************************************************/
  private class setupDialog extends Observable implements ActionListener, MouseListener
  {
    /**
     * declarations for the class
     * run = dialog run state
     * owner = parent frame
     * myself = dialog
     * Vector schools = place for selected schools
     */
    Vector schools = new Vector(1, 1);
    /**
     * dim is the button and school panel size; dim2 the size of combos and date fields.
     */
    private Dimension dim = new Dimension(110, 27);
    private Dimension dim2 = new Dimension(85, 27);
    /**
     * The actual dialog window; this class extends Observable to notify the frame instead.
     */
    private JDialog myself;
    private JFrame owner;
    private JLabel dialogCNTHeader = new JLabel("Discipline Record Audit Setup");
    private JPanel
    dialogCNT = new JPanel();
    private JPanel
    leftButtonPanel,
    leftPanel = new JPanel(),
    rightPanel = new JPanel(),
    setupDialogCNT = new JPanel();
    /**
     * Reused by each district and year query in init and closed at the end.
     */
    private ResultSet resultset = null;
    /**
     * Values read from the saved setup; they preset the dialog controls in init.
     */
    private String
    setUpFromDate = "",
    setUpSchools = "",
    setUpToDate = "",
    setUpYear = "";
    private String[] leftbuttons =
      {
                     "Continue",
                     "Cancel"
    };
    private JButton[] leftbutton_array = new JButton[leftbuttons.length];
    /**
     * Set true on creation and false on Cancel.
     */
    private boolean run;
    /**
     * setup dialog constructor
     * @param: frame
     */
    public setupDialog(JFrame frame)
    {
      // Owned by the audit frame; the saved setup is parsed before init so the controls can be
      // preset.
      run = true;
      myself = new JDialog(frame, "Acmeware...Software that Empowers Educators.");
      owner = frame;
      // The saved text is "key~value" tokens joined by "^", the same form written on Continue,
      // such as "year~Y^fromDate~F^toDate~T^path~P^schools~S1,S2".
      String setUpData = setup_obj.getSetUpData(SET_UP_PATH);
      if (setUpData != null && !setUpData.trim().equals(""))
      {
        // Keys are matched by prefix and the value is everything after the first "~".
        StringTokenizer tk = new StringTokenizer(setUpData, "^");
        while (tk.hasMoreTokens())
        {
          String token = tk.nextToken();
          if (token.startsWith("year"))
          {
            setUpYear = token.substring(token.indexOf("~") + 1, token.length());
          }
          else if (token.startsWith("fromDate"))
          {
            setUpFromDate = token.substring(token.indexOf("~") + 1, token.length());
          }
          else if (token.startsWith("toDate"))
          {
            setUpToDate = token.substring(token.indexOf("~") + 1, token.length());
          }
          else if (token.startsWith("path"))
          {
            savePath = token.substring(token.indexOf("~") + 1, token.length());
          }
          else if (token.startsWith("schools"))
          {
            // The school list is split on commas; "S1,S2" gives schools [S1, S2].
            setUpSchools = token.substring(token.indexOf("~") + 1, token.length());
            StringTokenizer tkcommma = new StringTokenizer(setUpSchools, ",");
            schools = new Vector(1, 1);
            while (tkcommma.hasMoreTokens())
            {
              String tokenComma = tkcommma.nextToken();
              schools.add(tokenComma);
            }
          }
        }
      }
      myself.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      myself.setResizable(false);
      // init builds setupDialogCNT, which must exist before it is added and the dialog packed.
      init();
      myself.getContentPane().add(setupDialogCNT);
      myself.pack();
      myself.setModal(false);
      myself.setLocationRelativeTo(owner);
    }
    /***************************************************************************************/
    public void setVisible(boolean value)
    {
      myself.setVisible(value);
    }
    /***************************************************************************************/
    public void actionPerformed(ActionEvent e)
    {
      // Continue runs the audit, Cancel closes everything, and Return, which replaces Cancel after
      // the first run, only hides the dialog.
      String command = e.getActionCommand();
      /*************************************************************************************/
      if (command.equals("Continue"))
      {
        setupDLG.setVisible(false);
        new myProgressBar("query", siDisciplineAudit.this);
        // "All" means no school filter, stored as "" so the build leaves out the school clause.
        inschlistS = schoolPanel.getSelectedSchools();
        if (inschlistS.equals("All"))
        {
          inschlistS = "";
        }
        // From now on the second button hides the dialog instead of closing the whole window.
        leftbutton_array[1].setText("Return");
        leftbutton_array[1].setActionCommand("Return");
        leftbutton_array[0].setBackground(darkGreenColor);
        // get choices from gui
        year = yearCBX.getSelectedItem().toString();
        district = districtCBX.getSelectedItem().toString();
        fromDate = fromDateTXT.getText();
        toDate = toDateTXT.getText();
        setUpSchools = rightSchoolPanel.saveSetUpSchools();
        // set gui labels
        sessionYrLabel.setText("Session Year: " + year);
        districtLabel.setText("District Code: " + district);
        fromLBL.setText("From Date: " + fromDate);
        toLBL.setText("To Date: " + toDate);
        // save setup for year, dates, path and schools
        setup_obj.saveSetUpData(SET_UP_PATH,
                                "year~" + year +
                                "^fromDate~" + fromDate +
                                "^toDate~" + toDate +
                                "^path~" + savePath +
                                "^schools~" + setUpSchools);
        // Statements are prepared only on the first Continue, before the notification that starts
        // the build needs them.
        if (opening)
        {
          setupStatements(); //prepare the statements
        }
        opening = false;
        // Observable delivers only after setChanged; clearChanged resets it for the next notice.
        setChanged();
        notifyObservers("query");
        clearChanged();
      }
      /*************************************************************************************/
      else if (command.equals("Cancel"))
      {
        // The frame's update() reacts to "cancel" by closing the dialogs and itself.
        run = false;
        setChanged();
        notifyObservers("cancel");
        clearChanged();
      }
      /*************************************************************************************/
      else if (command.equals("Return"))
      {
        // Hides only; the dialog and its choices stay for the next Setup press.
        myself.setVisible(false);
      }
    } // end ActionPerformed
    /***************************************************************************************/
    /** dispose */
    public void dispose()
    {
      // Clears the window reference, so this wrapper cannot be shown again afterwards.
      myself.dispose();
      myself = null;
    }
    /***************************************************************************************/
    /** mouseClicked - no action */
    public void mouseClicked(MouseEvent e)
    {
    }
    /***************************************************************************************/
    /** mouseEntered - change button color */
    public void mouseEntered(MouseEvent e)
    {
      if (e.getComponent() instanceof JButton)
      {
        e.getComponent().setBackground(darkGreenColor);
      }
    }
    /***************************************************************************************/
    /** mouseExited - change button color */
    public void mouseExited(MouseEvent e)
    {
      if (e.getComponent() instanceof JButton)
      {
        e.getComponent().setBackground(darkGreenColor);
      }
    }
    /***************************************************************************************/
    /** mousePressed - no action */
    public void mousePressed(MouseEvent e)
    {
    }
    /***************************************************************************************/
    /** mouseReleased - no action */
    public void mouseReleased(MouseEvent e)
    {
    }
    /***************************************************************************************/
    /** Build the setup dialog and fill the district and year choices */
    private void init()
    {
      // Builds the year, district and date controls on the left and the school list on the right,
      // and fills the district and year choices from the database.
      new myProgressBar("continue", siDisciplineAudit.this);
      String query = null;
      // Initialize the dialog panel
      setupDialogCNT.setBackground(darkGreenColor);
      dialogCNT.setLayout(new BorderLayout());
      dialogCNT.setBackground(darkGreenColor);
      // Lowered bevel border in blue and green around the whole setup area.
      dialogCNT.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.blue, Color.green));
      dialogCNTHeader.setForeground(Color.yellow);
      dialogCNTHeader.setFont(new Font("Arial", Font.BOLD, 20));
      JPanel dialogCNTHeaderPanel = new JPanel();
      dialogCNTHeaderPanel.add(dialogCNTHeader, 0);
      dialogCNTHeaderPanel.setBackground(darkGreenColor);
      dialogCNT.add(dialogCNTHeaderPanel, BorderLayout.NORTH);
      // Initialize the panels
      leftPanel.setLayout(new BorderLayout());
      leftPanel.setBackground(darkGreenColor);
      rightPanel.setLayout(new BorderLayout());
      rightPanel.setBackground(darkGreenColor);
      // Set up options panels
      JLabel districtLBL = new JLabel("District");
      districtLBL.setForeground(darkRedColor);
      districtLBL.setHorizontalAlignment(SwingConstants.RIGHT);
      JLabel yearLBL = new JLabel("Year");
      yearLBL.setForeground(darkRedColor);
      yearLBL.setHorizontalAlignment(SwingConstants.RIGHT);
      JLabel fromLabel = new JLabel("From Date");
      fromLabel.setForeground(darkRedColor);
      fromLabel.setHorizontalAlignment(SwingConstants.RIGHT);
      // miscDateTextField is used for both date fields; their text is read as typed on Continue.
      fromDateTXT = new miscDateTextField();
      fromDateTXT.setPreferredSize(dim2);
      JLabel toLabel = new JLabel("To Date");
      toLabel.setForeground(darkRedColor);
      toLabel.setHorizontalAlignment(SwingConstants.RIGHT);
      toDateTXT = new miscDateTextField();
      toDateTXT.setPreferredSize(dim2);
      districtCBX = new JComboBox();
      districtCBX.setBackground(Color.white);
      districtCBX.setPreferredSize(dim2);
      // Changing the district rebuilds the school list for the new district and current year;
      // while year is still "Setup", as when init first fills the combo, nothing happens.
      districtCBX.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          if (!year.equals("Setup"))
          {
            new myProgressBar("continue", siDisciplineAudit.this);
            district = districtCBX.getSelectedItem().toString();
            rightSchoolJPanel = rightSchoolPanel.schoolPanel(district, year,
                                                             darkGreenColor, darkBlue, mediumGreen, dim);
          }
        }
      });
      yearCBX = new JComboBox();
      yearCBX.setBackground(Color.white);
      yearCBX.setPreferredSize(dim2);
      // Changing the year rebuilds the school list; it does nothing while district is still
      // "Setup".
      yearCBX.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          if (!district.equals("Setup"))
          {
            new myProgressBar("continue", siDisciplineAudit.this);
            year = yearCBX.getSelectedItem().toString();
            rightSchoolJPanel = rightSchoolPanel.schoolPanel(district, year,
                                                             darkGreenColor, darkBlue, mediumGreen, dim);
          }
        }
      });
      // Add components to panels
      JPanel leftTopPanel = new JPanel();
      // Four rows of label and control pairs: year, district, from date, to date.
      leftTopPanel.setLayout(new GridLayout(4, 2, 10, 10));
      leftTopPanel.setBackground(darkGreenColor);
      leftButtonPanel = new JPanel(new FlowLayout());
      leftButtonPanel.setBackground(darkGreenColor);
      // Add two buttons for the left panel
      for (int i = 0; i < leftbutton_array.length; i++)
      {
        leftbutton_array[i] = new JButton(leftbuttons[i]);
        leftbutton_array[i].setBackground(darkBlue);
        leftbutton_array[i].setActionCommand(leftbuttons[i]);
        leftbutton_array[i].setName(leftbuttons[i]);
        leftbutton_array[i].addActionListener(this);
        leftbutton_array[i].addMouseListener(this);
        leftbutton_array[i].setFocusPainted(false);
        leftbutton_array[i].setPreferredSize(dim);
        leftButtonPanel.add(leftbutton_array[i]);
      }
      // Hover colors for Continue and Cancel: medium green inside, dark blue outside.
      leftbutton_array[0].addMouseListener(new MouseAdapter()
      {
        public void mouseEntered(MouseEvent e)
        {
          leftbutton_array[0].setBackground(mediumGreen);
        }
        public void mouseExited(MouseEvent e)
        {
          leftbutton_array[0].setBackground(darkBlue);
        }
      });
      leftbutton_array[1].addMouseListener(new MouseAdapter()
      {
        public void mouseEntered(MouseEvent e)
        {
          leftbutton_array[1].setBackground(mediumGreen);
        }
        public void mouseExited(MouseEvent e)
        {
          leftbutton_array[1].setBackground(darkBlue);
        }
      });
      // Set left top panel
      leftTopPanel.add(yearLBL);
      leftTopPanel.add(yearCBX);
      leftTopPanel.add(districtLBL);
      leftTopPanel.add(districtCBX);
      leftTopPanel.add(fromLabel);
      leftTopPanel.add(fromDateTXT);
      leftTopPanel.add(toLabel);
      leftTopPanel.add(toDateTXT);
      leftPanel.add(leftTopPanel, BorderLayout.NORTH);
      leftPanel.add(leftButtonPanel, BorderLayout.SOUTH);
      try
      {
        // A pk user outside district "900" sees only their own district; everyone else gets every
        // district found in sponsor.
        if (master.pk.equals("Y") & !schoolDistrictS.equals("900"))
        {
          districtCBX.addItem(schoolDistrictS);
        }
        else
        {
          // The district list comes from the sponsor table, sorted by district.
          query = "select distinct (spdistrict) from sponsor where  btrim(spdistrict) != '' or spdistrict is not null order by spdistrict";
          resultset = dlink.executeQuery(query, false);
          resultset.beforeFirst();
          while (resultset.next())
          {
            districtCBX.addItem(resultset.getString("spdistrict").trim());
          }
        }
        try
        {
          // Turns the first two characters of spyear into a four-digit year, above 80 meaning
          // 19xx, so "95" sorts as 1995 and "09" as 2009, newest first.
          query =
              "select distinct on (year) spyear, case when to_number(substr( spyear,1,2 ), '99' )>80 then '19' || substr( spyear,1,2 ) else '20' || substr( spyear,1,2 ) end as year from sponsor where  btrim(spyear) != '' and spyear is not null order by year DESC";
          resultset = dlink.executeQuery(query, false);
          resultset.beforeFirst();
          while (resultset.next())
          {
            yearCBX.addItem(resultset.getString("spyear").trim());
          }
        }
        catch (java.sql.SQLException ex)
        {
          System.out.println("SQL error in first getSponsorTableYears() try: " + ex);
          // Fallback when the first query fails: the same years sorted by their text only.
          try
          {
            query = "select distinct spyear from sponsor where  btrim(spyear) != '' and spyear is not null order by spyear DESC";
            resultset = dlink.executeQuery(query, false);
            resultset.beforeFirst();
            while (resultset.next())
            {
              yearCBX.addItem(resultset.getString("spyear").trim());
            }
          }
          catch (java.sql.SQLException e)
          {
            System.out.println("SQL error in second try of getSponsorTableYears():" + e);
          }
        }
        // One close for whichever result set was used last.
        resultset.close();
      }
      catch (Exception ex)
      {
        System.out.println("Setup SQL Error: " + ex);
      }
      // With no saved dates both fields start at today's date in MM/dd/yyyy form.
      if (setUpFromDate.trim().equals(""))
      {
        SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
        Date date = new Date();
        fromDateTXT.setText(displayf.format(date));
      }
      else
      {
        fromDateTXT.setText(setUpFromDate);
      }
      if (setUpToDate.trim().equals(""))
      {
        SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
        Date date = new Date();
        toDateTXT.setText(displayf.format(date));
      }
      else
      {
        toDateTXT.setText(setUpToDate);
      }
      // Reselects the saved year when the combo has it; otherwise the first year stays selected.
      if (!setUpYear.equals(""))
      {
        yearCBX.setSelectedItem(setUpYear);
      }
      // Set Combo Boxes
      year = yearCBX.getSelectedItem().toString();
      district = districtCBX.getSelectedItem().toString();
      // The school panel is built for the preset district and year and placed at the top of the
      // right side.
      rightSchoolJPanel = rightSchoolPanel.schoolPanel(district, year,
                                                       darkGreenColor, darkBlue, mediumGreen, dim);
      rightPanel.add(rightSchoolJPanel, BorderLayout.NORTH);
      // Reapplies the saved school selection to the new panel.
      if (!setUpSchools.trim().equals(""))
      {
        rightSchoolPanel.selectSetUpSchools(setUpSchools);
      }
      // Set left and right panels
      dialogCNT.add(leftPanel, BorderLayout.WEST);
      dialogCNT.add(rightPanel, BorderLayout.EAST);
      //Set Dialog Panel Buttons
      setupDialogCNT.setLayout(theBag);
      theGBC.insets = new Insets(5, 5, 5, 5);
      theBag.setConstraints(dialogCNT, theGBC);
      theGBC.anchor = GridBagConstraints.CENTER;
      setupDialogCNT.add(dialogCNT);
    }// end of Init method
    /*************************************************************************************/
  } // end setupDlg class
  /*************************************************************************************
  End setup Button Dialog Class
  *************************************************************************************/
} /***    END OF siDisciplineAudit     ***/
