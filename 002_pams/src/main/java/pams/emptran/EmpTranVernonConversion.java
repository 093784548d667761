/*
 * Builds CSV export files of absence transactions for staff and for substitutes, and collects
 * error rows for the transactions it refuses to export. The frame shows a two-column table that
 * maps each internal reason code to one of eight letter codes; the mapping is loaded from
 * TABLEVALUES.txt when the frame opens and saved back there. Pressing Ok saves the table, fills
 * the code map and opens a modal dialog for the date range, school and drive; the staff export,
 * the sub export and an SSN/ID check then run in that order. All rows pass through writeToFile,
 * which merges, rejects or writes them and fills three error vectors. A background thread turns
 * those vectors into up to three printed reports.
 */
package pams.emptran;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.plaf.metal.MetalComboBoxButton;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.empsub.CodeExtractor;
import pams.misc.EmpFormPrinter;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.MyFileReader;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.showDialog;

/**
 * Frame that holds the reason-code translation table. It is also the focus listener for the two
 * date fields in the options dialog and the Runnable for the report-printing thread.
 */
public class EmpTranVernonConversion extends JFrame implements java.awt.event.FocusListener, Runnable
{
  /**
   * Column list shared by the staff and sub queries. The staff query joins empsub on the teacher
   * SSN and the sub query joins it on the sub SSN, so esfname and eslname name the staff member in
   * one export and the substitute in the other.
   */
  final String fields = "empsub.esschool, empsub.esstaffid, etsdate, etedate, etrcode, etdays, ethrs, empsub.esssn, empsub.eslname, empsub.esfname, etteassn, etstaffid, etsubssn, etsubid, etschool";
  /**
   * getStaffData and getSubData extend this query prefix with .recnum, the shared column list, the
   * table list and their own WHERE clause. The recnum value later identifies each transaction in
   * writeToFile, which uses it to avoid handling a row twice.
   */
  final String SQL = "SELECT empt0001";

  final String tables = " FROM empt0001, empsub";

  String staffSQL = null;
  String subSQL = null;
  /**
   * Writer shared by writeOptions and writeToFile. Each of them assigns a new FileWriter-backed
   * writer here before it writes, which replaces the previous one.
   */
  PrintWriter pw = null;

  /**
   * Base names of the two export files. writeToFile adds an underscore and today's date digits,
   * then the .csv extension, then a drive letter or a fixed root prefix.
   */
  final String STAFF_PATH = "/Pams_abs";
  final String SUB_PATH = "/Pams_sub";
  /**
   * Store for the translation table, with one From=To pair per line. writeOptions writes it, and
   * setTableValues reads it back cell by cell through CodeExtractor.getValue.
   */
  final String OPTIONS_PATH = "TABLEVALUES.txt";

  Master master = null;

  String id = null;
  Statement stmt = null;
  /**
   * Column indexes into the translation table. Column 0 holds the internal reason codes shown
   * under 'From', and column 1 holds the chosen letter codes shown under 'To'.
   */
  final int PAMS_CODES = 0;
  final int VERNON_CODES = 1;

  JScrollPane jScrollPane1 = new JScrollPane();
  JTable CodeTable = null;

  Vector headers = new Vector(1, 1);
  JButton OkB = new JButton();
  JPanel jPanel1 = new JPanel();
  JPanel transLabelPanel = new JPanel();
  JPanel transButtonPanel = new JPanel();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();

  JLabel jLabel1 = new JLabel();
  /**
   * Rebuilt by every call to getVernonCodes and handed to each new combo-box cell editor.
   */
  Vector vernonCodes;
  /**
   * Reason-code lookup filled by setOptions. The key is the code part of a 'From' cell and the
   * value is the full 'To' entry, such as 'I Illness'. writeToFile looks up each transaction's
   * etrcode here, and a miss shows up as 'unk' or as an empty field in the export.
   */
  HashMap codeTableHM = new HashMap();

  GridLayout gridLayout1 = new GridLayout();
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();
  JButton CancelB = new JButton();
  JLabel StatusL = new JLabel();

  Vector socialVec = new Vector(1, 1);
  SysFile sf = null;

  JDialog miscJD = null;
  JFrame progressJD = null;
  GridLayout dateGridLayout = new GridLayout();
  GridLayout progressGridLayout = new GridLayout();

  PAMSLabel transDateDescL;
  PAMSLabel vpvaxMapDriveL;
  PAMSLabel startL;
  PAMSLabel endL;
  PAMSLabel schoolL;
  PAMSLabel transSpacer1 = new PAMSLabel("");
  PAMSLabel transSpacer2 = new PAMSLabel("");
  JRadioButton dateRangeAuditB = new JRadioButton("   Audit for date range?");
  JTextField transStartDateT;
  JTextField transEndDateT;
  JTextField vpvaxMapDriveT;

  Frame miscf = null;
  JButton miscOKB;
  String todayS;
  Calendar cal;
  SimpleDateFormat sdf;
  String startDateS;
  String endDateS;
  showDialog myDialog;

  Container miscPane;
  Container progressPane;

  /**
   * Record count and the days and hours totals shown on the results screen. getStaffData and
   * getSubData add to them, and hashCreatedB decides which of the two does so.
   */
  int numRecordsProcessedI;
  float daysHashF;
  float hoursHashF;

  PAMSLabel numRecordsProcessedL;
  PAMSLabel daysHashL;
  PAMSLabel hoursHashL;
  PAMSLabel endJobL;

  JDialog resultsJD = null;
  JButton resultsOKB;
  Container resultsPane;

  /**
   * Site number read from SysFile. A value containing 700 makes the user central office, which
   * lets them pick any school or leave the school blank to export every school.
   */
  String mySchoolS = "";

  /**
   * Setup file holding DateFrom, DateTo, School and drive lines. showMiscScreen reads its defaults
   * from this file, and setSetupOptions rewrites it, but only if the file already exists.
   */
  String setupPATH = "IntegratorOptions.txt";
  String dateFrom = "";
  String dateTo = "";
  String school = "";
  String myDrivePath = "";
  /**
   * Marker that setSetupOptions writes for an empty date or school. showMiscScreen treats it like
   * an empty entry and falls back to today's date.
   */
  String NO_VALUE = "noValue";
  String schoolNumber = "";
  ResultSet staffRS = null;
  /**
   * Set by writeToFile when it cannot build its column list or open its output file. After the
   * staff step, OkB_actionPerformed checks this flag: when it is set, the sub export, the SSN/ID
   * check and the reports are skipped and the flag is cleared.
   */
  boolean fileErrorB = false;
  String mySchoolNameS = "";

  /**
   * Error rows for the staff report, the sub report and the SSN/ID report. Each row is a Vector of
   * 11 strings: name, SSN, ID, start date, end date, reason code, days, the other party's SSN and
   * ID, school, and an error code of '1', '2', '3' or '1, 2'.
   */
  Vector errorStaffRowsV = new Vector(1,1);
  Vector errorSubRowsV = new Vector(1,1);
  Vector errorSSNIDRowsV = new Vector(1,1);

  /**
   * Guards print_ErrorReport so that a second call does nothing while a report thread is running.
   * stop() clears it, and so does run() when it reaches its last report.
   */
  boolean printerBusy = false;
  JDialog PrintingDialog = null;
  JPanel PrinterPanel;
  JLabel PrintingLabel;
  JButton cancelB;

  int screenWidth = 0;
  int screenHeight = 0;

  /**
   * Report-printing thread. A null value means that no report is running or that the user
   * cancelled; run() and the header and message builders stop early as soon as they see null.
   */
  Thread myThread;

  /**
   * Number of columns in each error row and in each report header. setFieldSizes has a width for
   * each index from 0 to 10.
   */
  int numErrColsI = 11;

  /**
   * Makes only one query per Ok press add to the totals. getStaffData resets and counts when this
   * flag is false and then sets it; getSubData then sees true, so it neither resets nor counts,
   * and it clears the flag for the next run. If the staff query finds nothing, the flag stays
   * false and the sub query does the counting instead.
   */
  boolean hashCreatedB = false;
  /**
   * Fields of the row that opens the current group in writeToFile. getStaffRSFields fills them,
   * and writeToFile compares them with the look-ahead row. ttlDaysF sums etdays over the rows of a
   * group that share staff id, start date and reason code.
   */
  String currStaffIdS = "";
  String currSchS = "";
  String currSdateS = "";
  String currEdateS = "";
  String currDaysS = "";
  String origSdateS = "";
  String currRcodeS = "";
  String outRcodeS = "";
  String currSubSsnS = "";
  String currSubIdS = "";
  String currSsnS = "";
  float currDaysF = 0;
  float ttlDaysF = 0;

  //error fields for staff
  String errssnS = "unk";
  /**
   * Scratch values used to build one error row. They are reset to 'unk' before each fill, so any
   * field that cannot be read shows 'unk' in the report, as the report legend explains.
   */
  String errstaffidS = "unk";
  String errsdateS = "unk";
  String erredateS = "unk";
  String errfullNameS = "unk";
  String errdaysS = "unk";
  String errreasonS = "unk";
  String errschoolS = "unk";
  String errSubSsnS = "unk";
  String errSubIdS = "unk";
  int errNameLengthI = 20; //this is the max size of the name field in report

  GetADate newDate; //to hold new dialog screen that retrieves date from users
  boolean enteredGetADate = false; //for getting date using calendar box
  JComboBox schoolCB; //to hold schools if in central office
  String mySchYrS = "";
  /**
   * School number picked in the dialog, taken as the text before the first space of the combo
   * entry. A blank value, or one containing 700, means the three queries apply no school filter.
   */
  String userSelSchS = "";

  /**
   * Loads the site number, name and system year, builds the table, fills it, and shows the frame
   * at 800 by 600. jbInit must run before setTableValues, because setTableValues writes into
   * CodeTable, which jbInit creates.
   */
  public EmpTranVernonConversion(Master m)
  {
    master = m;
    sf = new SysFile(master);
    mySchoolS = sf.getSchoolNumber();
    mySchoolNameS = sf.getSchoolName();

    if( mySchoolNameS == null){mySchoolNameS = "";}
    mySchoolNameS = mySchoolNameS.trim();

    // The system year is kept because getSchools binds it to the sponsor query, so only that
    // year's schools are listed.
    mySchYrS = master.getSysYear();
    if( mySchYrS == null){mySchYrS = "";}
    mySchYrS = mySchYrS.trim();

    try { jbInit();}

    catch (Exception e) { e.printStackTrace(); }

    // The file is checked here rather than in setTableValues. That way the table still gets its
    // 'From' codes and its combo editor when no saved mapping exists.
    File inFile = new File(OPTIONS_PATH);
    if (inFile.exists())
      setTableValues(CodeTable.getRowCount(), CodeTable.getColumnModel().getColumn(1), true);
    else
    {
      setTableValues(CodeTable.getRowCount(), CodeTable.getColumnModel().getColumn(1), false);
      System.out.println("The file: " + OPTIONS_PATH + " was not found.");
    }

    this.setSize(800, 600);
    this.setVisible(true);
  }

  private void jbInit() throws Exception
  {
    // The model is sized from the reason-code list before any cell is filled, which gives the
    // table one row per code returned by the code reader.
    CodeTable = new JTable(getTableModel());
    this.setTitle("Conversion Monitor/Integrator " +
                  "    Site : " + mySchoolS + " " + mySchoolNameS +
                  "            " +
                  "Prog: EmpTranVernonConversion 09030300850  XYZ");
    this.getContentPane().setLayout(borderLayout1);
    OkB.setText("Ok");
    OkB.setBorder(new BevelBorder(BevelBorder.RAISED));
    // Ok drives the whole export; OkB_actionPerformed holds the order of the steps.
    OkB.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        OkB_actionPerformed(e);
      }
    });
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText("Please verify the translation table below.");
    jPanel3.setLayout(gridLayout1);
    // Four grid rows, one for each instruction label added below.
    gridLayout1.setRows(4);
    jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel2.setText("Click on any code in the 'To:' column if a change is needed.");
    jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel3.setText("If changes are desired in the 'From:' column, you must change the manual.");
    jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel4.setText("Click 'Ok' to make your file.");
    CancelB.setText("Cancel");
    CancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
    CancelB.addActionListener(new java.awt.event.ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        CancelB_actionPerformed(e);
      }
    });
    // Instructions go at the top, the scrolling table in the center, and a status label above the
    // Ok and Cancel buttons at the bottom. StatusL is updated as each export step starts.
    this.getContentPane().add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jScrollPane1, null);
    jScrollPane1.getViewport().add(CodeTable, null);
    this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
    jPanel1.setLayout(new BorderLayout());
    jPanel1.add(transLabelPanel, BorderLayout.NORTH);
    jPanel1.add(transButtonPanel, BorderLayout.SOUTH);
    StatusL.setText("");
    transLabelPanel.add(StatusL, null);
    transButtonPanel.add(OkB, null);
    transButtonPanel.add(CancelB, null);
    this.getContentPane().add(jPanel3, BorderLayout.NORTH);
    jPanel3.add(jLabel1, null);
    jPanel3.add(jLabel2, null);
    jPanel3.add(jLabel3, null);
    jPanel3.add(jLabel4, null);
  }

  /**
   * Writes each reason code from the code reader into the 'From' column and attaches a combo-box
   * editor listing the eight letter codes to the given 'To' column. When the options file is
   * present, it then looks up each 'From' value in TABLEVALUES.txt, with '=' as the separator, to
   * restore the saved 'To' choice. Any 'To' cell that MiscFunctions.nullCheck rejects is set to an
   * empty string.
   */
  public void setTableValues(int rows, TableColumn column, boolean filePresent)
  {
    TreeMap codes = new TreeMap();
    // Codes come in TreeMap key order, so row i of the table matches the i-th key. getTableModel
    // sized the table from the same code-reader call.
    codes = master.getCodeReader().getCodes(master.getCodeReader().getDBCode("etrcode"), true);
    PAMSComboBox jcb = null;

    if (filePresent == false)
    {
      int cnt = 0;
      Iterator it = codes.keySet().iterator();
      while (it.hasNext())
      {
        Object obj = it.next();
        // The counter advances once per key, so each code lands in the next row.
        CodeTable.setValueAt(MiscFunctions.codeReaderParser(codes, obj, PAMS_CODES), cnt, PAMS_CODES);
        cnt++;
      }
      // The editor is attached to the column passed in, which is the 'To' column when called from
      // the constructor.
      jcb = new PAMSComboBox(getVernonCodes());
      column.setCellEditor(new DefaultCellEditor(jcb));
    }
    else
    {
      try
      {
        int rowCount = rows;
        int cnt = 0;

        Iterator it = null;
        it = codes.keySet().iterator();

        while (it.hasNext())
        {
          Object obj = it.next();

          String s = null;

          s = MiscFunctions.codeReaderParser(codes, obj, PAMS_CODES);
          if (!MiscFunctions.nullCheck(s))
            CodeTable.setValueAt(s, cnt, PAMS_CODES);
          else
          {
            s = s.trim();
            CodeTable.setValueAt(s, cnt, PAMS_CODES);
            cnt++;
          }
          jcb = new PAMSComboBox(getVernonCodes());
          column.setCellEditor(new DefaultCellEditor(jcb));
        }

        // Restores the saved mapping. Each 'From' text is the key looked up in the options file,
        // and the text after '=' becomes the 'To' cell.
        for (int ii = 0; ii < rowCount; ii++)
        {
          CodeTable.setValueAt(CodeExtractor.getValue(
          CodeTable.getValueAt(ii, PAMS_CODES), OPTIONS_PATH, "="), ii, VERNON_CODES);
        }

        jcb = new PAMSComboBox(getVernonCodes());
        column.setCellEditor(new DefaultCellEditor(jcb));

        // Rows with no usable saved value get an empty string instead of whatever the lookup
        // returned.
        for (int ii = 0; ii < rowCount; ii++)
        {
          if (!MiscFunctions.nullCheck((String)CodeTable.getValueAt(ii, VERNON_CODES)))
          {
            CodeTable.setValueAt("", ii, VERNON_CODES);
          }
        }
      }
      catch (Exception e)
      {
        // Any failure while restoring leaves the table partly filled; the exception is only
        // printed to the console.
        System.out.println(e);
        return;
      }
    }
  }

  /**
   * Returns a fresh list of the eight allowed target codes, each written as a letter, a space and
   * a description. setOptions stores the chosen entry whole, and writeToFile cuts the code out of
   * it with codeBreaker.
   */
  public Vector getVernonCodes()
  {
    vernonCodes = new Vector(1, 1);

    vernonCodes.addElement("D Professional Development");
    vernonCodes.addElement("E Extended Medical Leave");
    vernonCodes.addElement("I Illness");
    vernonCodes.addElement("O Other");
    vernonCodes.addElement("P Personal");
    vernonCodes.addElement("S School Business");
    vernonCodes.addElement("V Vacation");
    vernonCodes.addElement("W Workers Comp");

    return vernonCodes;
  }

  /**
   * Builds an empty two-column model headed 'From' and 'To', with one row per reason code. It runs
   * its own code-reader call, separate from the one setTableValues makes.
   */
  public VernonTableModel getTableModel()
  {
    int rowCount = master.getCodeReader().getCodes(master.getCodeReader().getDBCode("etrcode"), true).size();
    VernonTableModel vtm = new VernonTableModel(new Object[rowCount][2],
      new Object[] {"From", "To"});

    return vtm;
  }

  //misc date screen to get start/end dates from user
  protected void showMiscScreen()
  {
    // The dialog and its widgets are built only once; later calls refresh the field values from
    // the setup file and show the dialog again. The dialog is modal, so show() blocks
    // OkB_actionPerformed until the dialog closes. This means the dates, school and drive are
    // settled before any query runs.
    if (miscJD == null)
    {
      transDateDescL = new PAMSLabel("Transaction Options");
      startL = new PAMSLabel("Start Date");
      endL = new PAMSLabel("End Date");
      schoolL = new PAMSLabel();
      vpvaxMapDriveL = new PAMSLabel("Vax Drive Letter");

      // Central office users may leave the school blank to export every school; getSchools puts a
      // blank first entry in the list for them.
      if (centralOffice(mySchoolS))
        schoolL.setText("School: Blank for all");
      else
        schoolL.setText("School");

      transSpacer1 = new PAMSLabel("");
      dateRangeAuditB.setSelected(false);

      miscOKB = new JButton("OK");
      transStartDateT = new JTextField();
      // Gaining focus in a date field opens the GetADate calendar through focusGained; the frame
      // itself is the focus listener.
      transStartDateT.addFocusListener(this);
      transStartDateT.setHorizontalAlignment(SwingConstants.CENTER);
      transEndDateT = new JTextField();
      transEndDateT.addFocusListener(this);
      transEndDateT.setHorizontalAlignment(SwingConstants.CENTER);
      Vector schoolsV = new Vector(1, 1);
      schoolsV = getSchools();
      schoolCB = new JComboBox(schoolsV);
      FocusListener schoolCBListener = new FocusListener()
      {
        public void focusGained(FocusEvent fe)
        {
        }
        public void focusLost(FocusEvent fe)
        {
          schoolCB_focusLost();
        }
      };

      // The helper attaches the listener to the editor and, under the Metal look and feel, to the
      // arrow button. A choice made with the mouse therefore still updates userSelSchS when focus
      // leaves.
      registerComboFocusListener(schoolCB, schoolCBListener);

      // Seeds userSelSchS from the first entry, so a user who never touches the list still gets a
      // value. For central office the first entry is the blank one, which trims to '' and means no
      // school filter; any other site gets its own school number, e.g. '041 - Main' gives '041'.
      String mySchS = (String)schoolCB.getSelectedItem();
      if( mySchS == null){mySchS = "";}
      mySchS = mySchS.trim();
      userSelSchS = getComboBoxCode(mySchS);

      if( userSelSchS == null){userSelSchS = "";}
      userSelSchS = userSelSchS.trim();

      vpvaxMapDriveT = new JTextField();
      vpvaxMapDriveT.setPreferredSize(new Dimension(50,21));
      vpvaxMapDriveT.setHorizontalAlignment(SwingConstants.CENTER);

      transDateDescL.setHorizontalAlignment(SwingConstants.CENTER);
      startL.setHorizontalAlignment(SwingConstants.CENTER);
      endL.setHorizontalAlignment(SwingConstants.CENTER);
      schoolL.setHorizontalAlignment(SwingConstants.CENTER);
      vpvaxMapDriveL.setHorizontalAlignment(SwingConstants.CENTER);

      miscJD = new JDialog(miscf, "Enter Options v0903030900 XYZ");
      miscJD.setResizable(true);
      // Modal, so the caller waits until the dialog is disposed or closed.
      miscJD.setModal(true);
      miscJD.setSize(new Dimension(175, 320));
      miscPane = miscJD.getContentPane();
      // Twelve single-column rows, one for each component added below, ending with the OK button.
      dateGridLayout.setRows(12);
      dateGridLayout.setColumns(1);
      miscPane.setLayout(dateGridLayout);
      miscPane.add(transDateDescL);
      miscPane.add(startL);
      miscPane.add(transStartDateT);
      miscPane.add(endL);
      miscPane.add(transEndDateT);
      miscPane.add(schoolL);
      miscPane.add(schoolCB);
      miscPane.add(dateRangeAuditB);
      miscPane.add(vpvaxMapDriveL);
      miscPane.add(vpvaxMapDriveT);
      miscPane.add(transSpacer1);

      miscOKB.setBorder(new BevelBorder(BevelBorder.RAISED));
      miscOKB.setPreferredSize(new Dimension(80, 20));
      // Closing the dialog with the window button saves the entered options without validating
      // them. OkB_actionPerformed then carries on with whatever startDateS and endDateS already
      // hold.
      miscJD.addWindowListener(
        new WindowAdapter()
        {
          public void windowClosing(WindowEvent e)
          {
            setSetupOptions(transStartDateT, transEndDateT, schoolCB, vpvaxMapDriveT);
          }
        });
      // OK closes the dialog only when validateDates accepts both dates. The button is disabled
      // first so a second click cannot save twice; it is re-enabled each time the dialog is shown.
      miscOKB.addActionListener(
           new ActionListener()
           {
              public void actionPerformed(ActionEvent e)
              {
                if (validateDates())
                {
                  miscOKB.setEnabled(false);
                  setSetupOptions(transStartDateT, transEndDateT, schoolCB, vpvaxMapDriveT);
                  closeMiscDialog_actionPerformed(e);
                }
              }
            });
      miscPane.add(miscOKB);

      cal = Calendar.getInstance(TimeZone.getDefault());
      // Formatter for the program's MM/dd/yyyy date form, in the local time zone.
      sdf = new SimpleDateFormat("MM/dd/yyyy"); //pams formatted date

      sdf.setTimeZone(TimeZone.getDefault());
    }

    miscJD.setLocation(330, 250);

    // The saved dates from the last run are offered as defaults. An empty entry or the noValue
    // marker falls back to today's date from MiscFunctions.
    String myDateFromS = MyFileReader.getValue(setupPATH, "DateFrom");
    if (myDateFromS == null){myDateFromS = "";}
    myDateFromS = myDateFromS.trim();

    if (myDateFromS.equals("") | myDateFromS.equals(NO_VALUE))
    {
      transStartDateT.setText(MiscFunctions.getTodaysDate());
    }

    else
    {
      transStartDateT.setText(myDateFromS);
    }

    String myDateToS = MyFileReader.getValue(setupPATH, "DateTo");
    if (myDateToS == null){myDateToS = "";}
    myDateToS = myDateToS.trim();

    if (myDateToS.equals("") | myDateToS.equals(NO_VALUE))
    {
      transEndDateT.setText(MiscFunctions.getTodaysDate());
    }

    else
    {
      transEndDateT.setText(myDateToS);
    }

    // The drive letter is shown as it was saved. An empty value means no letter, in which case
    // writeToFile uses its fixed root prefix.
    String fileDrivePathS = MyFileReader.getValue(setupPATH, "drive");
    if( fileDrivePathS == null){ fileDrivePathS = "";}
    fileDrivePathS = fileDrivePathS.trim();
    vpvaxMapDriveT.setText(fileDrivePathS);

    miscOKB.setEnabled(true);
    miscJD.show();
  }

  private String getSchoolNumber()
  {
    String s = "";
    s = s + sf.getSchoolNumber();

    if (MiscFunctions.isEmptyOrNull(s))
        s = "";

    return s;
  }

  /**
   * Treats a site as central office when its trimmed number contains '700' anywhere, so both '700'
   * and '1700' qualify. A null number counts as empty and returns false.
   */
  private boolean centralOffice(String schoolNum)
  {
    if( schoolNum == null){schoolNum = "";}
    schoolNum = schoolNum.trim();
    int sevenHundI = schoolNum.indexOf("700", 0);
    if (sevenHundI > -1){return true;}
    return false;
  }

  /**
   * Disposing the dialog lets the modal show() in showMiscScreen return; focus then goes back to
   * Ok.
   */
  void closeMiscDialog_actionPerformed(ActionEvent e)
  {
    miscJD.dispose();
    OkB.requestFocus();
  }

  //results screen to show results to users
  protected void showSaveResultsScreen()
  {
    // Builds a modal summary the first time it is called: record count, days total and hours
    // total, then a spacer, the end-of-job label and an OK button. Later calls reuse the dialog.
    if (resultsJD == null)
    {
      numRecordsProcessedL = new PAMSLabel(" Records:       " + numRecordsProcessedI);
      daysHashL = new PAMSLabel(" Days hash:    " + daysHashF);
      hoursHashL = new PAMSLabel(" Hours hash:   " + hoursHashF);

      endJobL = new PAMSLabel("END OF JOB");

      resultsOKB = new JButton("OK");

      numRecordsProcessedL.setHorizontalAlignment(SwingConstants.LEFT);
      daysHashL.setHorizontalAlignment(SwingConstants.LEFT);
      hoursHashL.setHorizontalAlignment(SwingConstants.LEFT);

      endJobL.setHorizontalAlignment(SwingConstants.CENTER);

      resultsJD = new JDialog(miscf, "OUTPUT:");
      resultsJD.setResizable(false);
      resultsJD.setModal(true);
      resultsPane = resultsJD.getContentPane();
      // Six grid rows: three totals, the spacer, the end-of-job label and the OK button.
      resultsPane.setLayout(new GridLayout(6,1,2,2));
      resultsPane.add(numRecordsProcessedL);
      resultsPane.add(daysHashL);
      resultsPane.add(hoursHashL);
      resultsPane.add(transSpacer1);
      resultsPane.add(endJobL);

      resultsOKB.setBorder(new BevelBorder(BevelBorder.RAISED));
      resultsOKB.setPreferredSize(new Dimension(80, 20));
      resultsOKB.addActionListener(
           new ActionListener()
           {
              public void actionPerformed(ActionEvent e)
              {
                closeResultsDialog_actionPerformed(e);
              }
            });

      resultsPane.add(resultsOKB);
    }

    resultsJD.setLocation(330, 320);
    resultsJD.setSize(new Dimension(150, 200));
    resultsJD.show();
  }

  /**
   * Disposing the modal results dialog returns control to OkB_actionPerformed, which then hides
   * the frame.
   */
  void closeResultsDialog_actionPerformed(ActionEvent e)
  {
    resultsJD.dispose();
    OkB.requestFocus();
  }

  //routine to check date range (make certain start < end)
  public boolean checkDateRange()
  {
    //check to make certain that start date is less than end date

    startDateS = transStartDateT.getText();
    // Re-reads both fields, which validateDates has just rewritten in formatted form. The values
    // are left in startDateS and endDateS, which the queries bind and the report titles show.
    if( startDateS == null){startDateS = "";}
    startDateS = startDateS.trim();

    endDateS = transEndDateT.getText();
    if( endDateS == null){endDateS = "";}
    endDateS = endDateS.trim();

    // If either date is blank, the comparison is skipped and the check passes. The string
    // constructor of java.util.Date parses the text and throws IllegalArgumentException when it
    // cannot; validateDates catches that exception.
    if (!startDateS.equals("") && !endDateS.equals(""))
    {
      Date startD = null;
      Date endD = null;

      startD = new Date(startDateS);
      endD = new Date(endDateS);

      // Equal dates pass, because after() is false for the same instant.
      if (startD.after(endD)) //is startD later in time than endD?
      {
        myDialog = new showDialog(miscPane, "Start date MUST be earlier (or same day) as end date");
        return false;
      }
    }
    return true;
  }

  /**
   * Converts a date to year-first form with slashes, treating hyphens as slashes. For example,
   * MM/dd/yy or MMddyy with year 49 becomes 2049/MM/dd, and with year 51 becomes 1951/MM/dd. Null
   * or blank input gives ''. Input shorter than six characters, or a slashed value shorter than
   * eight, is returned unchanged.
   */
  public String formatDate(String date)
  {

    //make certain string is valid, escape if need be
    if (date == null || "".equals(date.trim()))
      return "";
    if (date.length() < 6) //ie, 1/1/00
      return date;

    if (date.indexOf("-") != -1)
      while (date.indexOf("-") != -1)
        date = date.replace('-', '/');

    if (date.indexOf("/") != -1)
    {
      if (date.length() < 10)
      {

        if (date.length() < 8)
          return date;
        // Functions.atoi reads the two characters after the second slash as the year. Two-digit
        // years 0 to 50 go to the 2000s and 51 to 99 go to the 1900s.
        int tint = Functions.atoi(date.substring(6, 8));

        if (tint <= 50)
          date = date.substring(0, 6) + "20" + date.substring(6, 8);
        else
          date = date.substring(0, 6) + "19" + date.substring(6, 8);
      }

      // Only month-first values, with a slash in the third position, are reordered; a value
      // already in yyyy/MM/dd form passes through unchanged.
      if ("/".equals(date.substring(2, 3)))
      {
        date = date.substring(6, 10) + "/" + date.substring(0, 5);
      }

    }
    else
    {
      // Without slashes, the value is read as MMddyy or MMddyyyy: the month from positions 0 to 2,
      // the day from 2 to 4, and the year from position 4 on.
      String tstr = "";

      if (date.length() == 8)
        tstr = date.substring(4, 8);
      else
        tstr = date.substring(4, 6);
      int tint = Functions.atoi(tstr);

      if (tstr.length() != 4)
      {
        if (tint <= 50)
          tstr = "20" + tstr;
        else
          tstr = "19" + tstr;
      }

      date = tstr + "/" + date.substring(0, 2) + "/" +
          date.substring(2, 4);
    }

    return date;
  }

  /**
   * Each date field sends its focus-gained event to dateT_focusGained, which alternates between
   * opening the calendar and copying the calendar's result back.
   */
  public void focusGained(FocusEvent fe)
  {
    Object ob = fe.getSource();

    //to show the user a dialog to make date entry easier and more valid
    if (ob == transStartDateT)
    {
      dateT_focusGained(transStartDateT, "Start Date");
    }
    else if (ob == transEndDateT)
    {
      dateT_focusGained(transEndDateT, "End Date");
    }
  }

  public void focusLost(FocusEvent fe)
  {
    Object ob = fe.getSource();

    if (ob == transStartDateT)
    {
      dateT_focusLost(transStartDateT);
    }
    else if (ob == transEndDateT)
    {
      dateT_focusLost(transEndDateT);
    }
  }

  //keeps track of user's selected school number
  void schoolCB_focusLost()
  {
    // Stores the number part of the selected entry: '041 - Main' gives '041', and the blank
    // central-office entry gives ''.
    try
    {
      String selSchoolS = (String)schoolCB.getSelectedItem();
      if( selSchoolS == null){selSchoolS = "";}
      selSchoolS = selSchoolS.trim();
      String selSchNumS = getComboBoxCode(selSchoolS);
      if( selSchNumS == null){selSchNumS = "";}
      selSchNumS = selSchNumS.trim();
      userSelSchS = selSchNumS;
    }

    catch (Exception schEx)
    {
      System.out.println("schEx is: " + schEx + " - in 'schoolCB_focusLost'");
    }
  }

  //routine to validate user's entered start/end dates from misc screen
  boolean validateDates()
  {
    // Checks and rewrites both date fields. Each date must be non-blank; it is then converted by
    // formatDate and MiscFunctions.makeDate, and the result is written back to its field. Only
    // after both succeed does checkDateRange compare them; any false return keeps the dialog open.
    try
    {
      String tempDateS = transStartDateT.getText();
      if (tempDateS == null){tempDateS = "";}
      tempDateS = tempDateS.trim();

      if (tempDateS.equals("")) //if no date, use today
      {
        transStartDateT.setText(todayS);
        tempDateS = todayS;

        // A blank start date shows a message and keeps the dialog open.
        myDialog = new showDialog(miscPane, "Start date MUST can not be blank!!!");
        return false;
      }

      String newStartDateS = "";

      try
      {
        String formattedDateS = formatDate(tempDateS);
        // The same makeDate call, with the same arguments, formats every date placed in the error
        // reports, so the dialog and the reports show dates in one form.
        newStartDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
      }

      catch (Exception datesEx1)
      {
        // Any exception from formatDate or makeDate is reported to the user as a request to
        // re-enter the date with slashes.
        myDialog = new showDialog(this.getContentPane(), "Please re-enter a valid start date using slashes '/'");
        System.out.println("Exception datesEx1 is: " + datesEx1);
        return false;
      }

      transStartDateT.setText(newStartDateS);

      startDateS = transStartDateT.getText();
      if( startDateS == null){startDateS = "";}
      startDateS = startDateS.trim();

      tempDateS = transEndDateT.getText(); //pams formatted date
      if (tempDateS == null){tempDateS = "";}
      tempDateS = tempDateS.trim();

      if (tempDateS.equals("")) //if no date, use today
      {
        transEndDateT.setText(todayS);
        tempDateS = todayS;

        myDialog = new showDialog(miscPane, "End date MUST can not be blank!!!");
        return false;
      }

      String newEndDateS = "";

      try
      {
        String formattedDateS = formatDate(tempDateS);
        newEndDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
      }

      catch (Exception datesEx2)
      {
        myDialog = new showDialog(this.getContentPane(), "Please re-enter a valid end date using slashes '/'");
        System.out.println("Exception datesEx2 is: " + datesEx2);
        return false;
      }

      transEndDateT.setText(newEndDateS); //show formatted date back to user

      //check date range makes certain start date is before end date
      boolean dateRangeOKB = checkDateRange();

      if (dateRangeOKB == false)
        return false; // don't exit the dialog, if start date is bigger than end date

      // endDateS has already been set by checkDateRange and is read again here. Both values are
      // now what the date parameters of every query are bound to.
      endDateS = transEndDateT.getText();
      if( endDateS == null){endDateS = "";}
      endDateS = endDateS.trim();

      return true;
    }

    catch (Exception datesEx3)
    {
      myDialog = new showDialog(this.getContentPane(), "Unable to validate dates");
      System.out.println("Exception datesEx3 is: " + datesEx3);
      return false;
    }
  }
  /**
   * Saves the translation table to TABLEVALUES.txt, one line per row with the cells joined by '='.
   * For example, a row whose 'From' cell is X and whose 'To' cell is 'I Illness' writes X=I
   * Illness. A table with one row or none is not saved.
   */
  public void writeOptions()
  {
    if (CodeTable.getRowCount() <= 1)
      return;

    int columnCounter = 0;
    int lineCounter = 0;

    try
      {
      // FileWriter without append truncates the file, so the current table replaces the saved
      // mapping entirely.
      pw = new PrintWriter(new FileWriter(OPTIONS_PATH));
    }
    catch (Exception eee)
    {
      System.out.println(eee);
      return;
    }

    try
    {
      for (int ii = 0; ii < CodeTable.getRowCount(); ii++)
      {
        // Every column except the last is followed by '=', and the last one is printed with a line
        // end, so with two columns each line reads From=To.
        for (columnCounter = 0; columnCounter < CodeTable.getColumnCount() -
             1; columnCounter++)
        {
          pw.print(CodeTable.getValueAt(ii, columnCounter) + "=");
        }

        pw.println(CodeTable.getValueAt(ii, columnCounter));
      }
    }
    catch (Exception e)
    {
      System.out.println(e);
      return;
    }

    pw.close();
  }

  /**
   * Builds codeTableHM from the current table. The key is the 'From' cell, trimmed and passed
   * through MiscFunctions.codeBreaker with a space separator; the value is the full 'To' text. If
   * two rows give the same key, the later row replaces the earlier one.
   */
  public void setOptions()
  {
    String s = null;
    String crp = null;

    for (int ii = 0; ii < CodeTable.getRowCount(); ii++)
    {
      s = (String) CodeTable.getValueAt(ii, 0);

      s = s.trim();

      s = MiscFunctions.codeBreaker(s, " ");

      crp = (String) CodeTable.getValueAt(ii, VERNON_CODES);

      codeTableHM.put(s, crp);
    }
  }

  /**
   * Runs one export pass, and the steps must stay in this order. The table is checked and saved,
   * and codeTableHM is filled before any row is translated. The modal options dialog fixes the
   * dates and school before the queries run. The staff file is written first; the sub file, the
   * SSN/ID check and the error report follow only if the staff step did not set fileErrorB.
   */
  void OkB_actionPerformed(ActionEvent e)
  {
    if( !MiscFunctions.checkOptions(CodeTable))
    {
      JOptionPane o = new JOptionPane("One or more of the fields are empty.");
      JDialog d = o.createDialog(this, "Error");
      d.setVisible(true);
      return;
    }

    // Saving before the export keeps the options file in step with the map that codeTableHM is
    // about to hold.
    writeOptions();
    setOptions();

    showMiscScreen(); //show date selector screen
    StatusL.setText("Building the staff file...");

    buildStaffFile(getStaffData());

    // When the staff file fails, the flag is cleared so that the next Ok press starts clean, and
    // the frame stays open.
    if (fileErrorB == false)
    {

      StatusL.setText("Building the sub file...");
      buildSubFile(getSubData());

      StatusL.setText("Checking for invalid SSN/IDs...");
      checkTransactionsForInvalidSSNID();

      // A report is printed only when at least one of the three error vectors has rows.
      // print_ErrorReport starts a thread and returns, so the results screen below opens while the
      // report is still being prepared.
      if (errorStaffRowsV.size() > 0 || errorSubRowsV.size() > 0 || errorSSNIDRowsV.size() > 0)
      {
        StatusL.setText("Printing an error report...");
        print_ErrorReport();
      }

      StatusL.setText(" ");
      showSaveResultsScreen();

      // The frame is hidden only after the modal results dialog has been closed.
      setVisible(false);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    else
      fileErrorB = false;
  }

  /**
   * Shows a small frame titled for progress; the frame is built once and then reused.
   */
  void showProgressScreen()
  {
    try
    {
      if (progressJD == null)
      {
        progressJD = new JFrame("Integrator Progress");

        progressJD.setResizable(false);
        progressJD.setSize(new Dimension(200, 100));
        progressPane = progressJD.getContentPane();
        progressGridLayout.setRows(1);
        progressGridLayout.setColumns(1);
        progressPane.setLayout(progressGridLayout);
      }

      progressJD.setLocation(330, 320);
      progressJD.show();
    }

    catch (Exception progressEx)
    {
      System.out.println("progressEx is: " + progressEx);
      System.out.println("Unable to show the progress dialog");
    }

    OkB.requestFocus();
  }

  /**
   * Selects the transactions in the date range, joined to the staff member's employee row on SSN
   * and staff id, leaving out employees whose esempcode is 'S'. Rows are ordered by staff id,
   * start date, reason code and sub id, so that rows of one absence are adjacent for writeToFile's
   * look-ahead. The method may walk the rows to build the totals; writeToFile moves back to the
   * first row before using them.
   */
  private ResultSet getStaffData()
  {
    staffSQL = SQL;
    staffSQL = staffSQL + ".recnum, ";
    staffSQL = staffSQL + fields;
    staffSQL = staffSQL + tables;
    staffSQL = staffSQL + " WHERE esssn = etteassn";
    staffSQL = staffSQL + " AND esstaffid = etstaffid";
    Vector staffParamsV = new Vector(1, 1);
    staffSQL = staffSQL + " AND (etsdate >=  ?";
    staffSQL = staffSQL + " AND etsdate <= ?)";
    // NULL needs its own test because '<>' is not true for NULL in SQL; without it, employees with
    // no code would be dropped.
    staffSQL = staffSQL + " AND (esempcode <> 'S' OR esempcode IS NULL)";
    staffParamsV.addElement(startDateS);
    staffParamsV.addElement(endDateS);


    // Non-central sites are always limited to their own school. Central office is filtered only
    // when a real school was picked; a blank pick, or one containing 700, exports every school.
    if (!centralOffice(mySchoolS)) //if not central office, default to defined
    {
       staffSQL = staffSQL + " AND esschool = ?";
       staffParamsV.addElement(mySchoolS);
    }

    else //if user selected a school, use it
    {
       if (!userSelSchS.equals("") && !centralOffice(userSelSchS))
       {
          staffSQL = staffSQL + " AND esschool = ?";
          staffParamsV.addElement(userSelSchS);
       }
    }

    // This sort order is what lets writeToFile find a group by comparing each row only with the
    // next one.
    staffSQL = staffSQL + " ORDER by etstaffid, etsdate, etrcode, etsubid";
    staffSQL = staffSQL.trim();
 
    try
    {
      //hash checking
      if (!hashCreatedB)
      {
        numRecordsProcessedI = 0;
        daysHashF = 0;
        hoursHashF = 0;
      }

      // The dates and school are bound as parameters, as the text produced by the options dialog.
      staffRS = runQuery(staffSQL, (String[])staffParamsV.toArray(new String[0]));

      // An empty result shows a message and returns null, which makes writeToFile return at once
      // without writing a file.
      if (staffRS.first())
      {
        //hash checking
        if (!hashCreatedB)
        {
          hashCreatedB = true;

          // Counts each row and adds its etdays and ethrs; for example, rows of 1.0 and 0.5 days
          // give 2 records and a days total of 1.5.
          do
          {
            numRecordsProcessedI++;
            daysHashF += staffRS.getFloat("etdays");
            hoursHashF += staffRS.getFloat("ethrs");
          }
          while (staffRS.next());
        }
        else
          hashCreatedB = false;

        return staffRS;
      }
      else
      {
        myDialog = new showDialog(this.getContentPane(), "No transactions were selected for staff members !!!");
        System.out.println("Cannot access rs.first() in 'getStaffData'");
        return null;
      }
    }
    catch (Exception e)
    {
      System.out.println(e);
      return null;
    }
  }

  /**
   * Same shape as getStaffData, with three differences. It joins the employee row on the sub's SSN
   * and id, so the name columns hold the substitute. It filters on etschool rather than esschool.
   * It has no esempcode test.
   */
  private ResultSet getSubData()
  {
    subSQL = SQL;
    subSQL = subSQL + ".recnum, ";
    subSQL = subSQL + fields;
    subSQL = subSQL + tables;
    subSQL = subSQL + " WHERE esssn = etsubssn ";
    subSQL = subSQL + " AND esstaffid = etsubid ";
    Vector subParamsV = new Vector(1, 1);
    subSQL = subSQL + " AND (etsdate >=  ?";
    subSQL = subSQL + " AND etsdate <= ?)";
    subParamsV.addElement(startDateS);
    subParamsV.addElement(endDateS);

    if (!centralOffice(mySchoolS)) //if not central office, default to defined
    {
       subSQL = subSQL + " AND etschool = ?";
       subParamsV.addElement(mySchoolS);
    }

    else
    //if they're in central office, then they can choose different schools
    {
       if (!userSelSchS.equals("") && !centralOffice(userSelSchS))
       {
          subSQL = subSQL + " AND (etschool = ?)";
          subParamsV.addElement(userSelSchS);
       }
    }

    subSQL = subSQL + " ORDER by etstaffid, etsdate, etrcode, etsubid";
    subSQL = subSQL.trim();

    try
    {
      ResultSet rs = runQuery(subSQL, (String[])subParamsV.toArray(new String[0]));

      //hash checking
      if (!hashCreatedB)
      {
        numRecordsProcessedI = 0;
        daysHashF = 0;
        hoursHashF = 0;
      }

      if (rs == null){
        System.out.println("Returning from getSubData() b/c rs is null");
        return null;
      }
      try
      {
        if (rs.first())
        {
          rs.first();

          //hash checking
          if (!hashCreatedB)
          {
            // Counts only when getStaffData has not already counted; see hashCreatedB.
            do
            {
              numRecordsProcessedI++;
              daysHashF += rs.getFloat("etdays");
              hoursHashF += rs.getFloat("ethrs");
            }
            while (rs.next());

            return rs;
          }

          else
          {
            hashCreatedB = false;
            return rs;
          }
        }

        else
        {
          myDialog = new showDialog(this.getContentPane(), "No transactions were selected for sub transactions !!!");
          System.out.println("Cannot access rs.first() in 'getSubData'");
          return null;
        }
      }
      catch (Exception e)
      {
        System.out.println(e);
        // On a read error after the query, the partly walked result set is still returned;
        // writeToFile moves it back with rs.first().
        return rs;
      }
    }
    catch (Exception e)
    {
      System.out.println(e);
      return null;
    }
  }

  /**
   * Writes one CSV export from a result set and adds rejected rows to the error vectors instead of
   * exporting them. The staff layout is staff id, school, start date, reason code, days and
   * today's date. The sub layout is sub id, staff id, school, SSN, name, start date, reason code,
   * days and today's date. Every value is written in double quotes. Rows are walked with a one-row
   * look-ahead that steps back with previous(), so the result set must support first() and
   * previous().
   */
  public void writeToFile(ResultSet rs, String path, boolean staff)
  {
    String st = null;
    String newpath = path;

    //who are we processing?
    if (staff)
      st = "staff";
    else
      st = "sub";

    // getStaffData and getSubData return null when nothing matched; a null result set ends the
    // call before any file is opened.
    if (rs == null)
    {
      System.out.println("rs is null");
      return;
    }

    // A path that MiscFunctions.nullCheck rejects stops the export before any file is opened.
    if (!MiscFunctions.nullCheck(path))
    {
      System.out.println("The path is empty.");
      return;
    }

    String currDateS = "";
    String postGresFormattedDateS = "";

    try
    {
      // Today's date is used only as the stamp in the last column and in the file name; if it
      // cannot be read, both are left empty.
      currDateS = MiscFunctions.getTodaysDate(); //get today's date, just use as default
    }
    catch(Exception dateEx){
      System.out.println("Unable to get current date out of MiscFunctions.getTodaysDate()");
      currDateS = "";
    }

    if( currDateS == null){currDateS = "";}
    currDateS = currDateS.trim();

    try
    {
      // The result is used in the file name only if it contains two hyphens; otherwise the base
      // name stays without a date.
      postGresFormattedDateS = MiscFunctions.parseDate(currDateS, 8, "/");
    }
    catch(Exception dateEx2){
      System.out.println("Unable to format date to internal format; date is: " + currDateS);
      postGresFormattedDateS = "";
    }

    // Holds the recnum values already handled in this call.
    Vector v = new Vector(1, 1);

    int lineCounter = 0;
    int newLine = 0;

    String[] columnNames = null;
    Vector singleRowV = new Vector(1,1);

    try
    {
       if (staff)
       {
           // Column names drive the export loop further down: each name selects how that field is
           // read, checked and written.
           columnNames = new String[] {
           "etstaffid", "etschool", "etsdate", "etrcode",
           "etdays", "currdate"};
       }

       else
       {
           columnNames = new String[] {
           "etsubid", "etstaffid", "etschool", "esssn",
           "eslname", "etsdate", "etrcode", "etdays", "currdate"};
       }

       if (columnNames == null)
       {
         myDialog = new showDialog(this.getContentPane(), "Unable to create export file's headers");
         System.out.println("Returning b/c columnNames is null");
         fileErrorB = true;
         return;
       }
    }
    catch(Exception eee){
      myDialog = new showDialog(this.getContentPane(), "Unable to create export file's headers");
      fileErrorB = true;
      System.out.println(eee);
      return;
    }

    try
    {
      try
      {
        //add the date to the file name to show different files
        int firstHyphenLocI = postGresFormattedDateS.indexOf("-", 0);
        int secHyphenLocI = postGresFormattedDateS.indexOf("-", firstHyphenLocI+1);

        // The three parts are joined without separators, so a date Y-M-D gives the base name
        // /Pams_abs_YMD.
        if (firstHyphenLocI > -1 && secHyphenLocI > -1)
        {
          String myYr = postGresFormattedDateS.substring(0, firstHyphenLocI);
          String myMonth = postGresFormattedDateS.substring(firstHyphenLocI+1, secHyphenLocI);
          String myDay = postGresFormattedDateS.substring(secHyphenLocI+1, postGresFormattedDateS.length());

          newpath = path + "_" + myYr + myMonth + myDay;
        }
      }
      catch(Exception pathEx){
        //use default path instead
      }

      newpath = newpath + ".csv";

      String vpvaxDriveS = vpvaxMapDriveT.getText();
      if (vpvaxDriveS == null)
        vpvaxDriveS = "";

      vpvaxDriveS = vpvaxDriveS.trim();

      // A drive letter entered by the user is put in front with a colon, for example E gives
      // E:/Pams_abs_20240305.csv. With no letter, the fixed /Belbetec prefix is used.
      if (!vpvaxDriveS.equals(""))
      {
        newpath = vpvaxDriveS + ":" + newpath;
      }
      else
      {
        newpath = "/Belbetec" + newpath;
      }

      try
      {
        // FileWriter truncates an existing file of the same name, so a second export on the same
        // day with the same drive replaces the first.
        pw = new PrintWriter(new FileWriter(newpath));
      }
      catch (Exception eee)
      {
        // Failing to open the file sets fileErrorB, which stops OkB_actionPerformed after the
        // staff step.
        myDialog = new showDialog(this.getContentPane(),
         "Path to place export files is NOT found" +
         "\n" + "Path used > " + newpath);
        fileErrorB = true;
        System.out.println(eee);
        return;
      }
    }
    catch(Exception eee){
      myDialog = new showDialog(this.getContentPane(), "Can't create path to store export files");
      fileErrorB = true;
      System.out.println(eee);
      return;
    }

    //begin to read through each line and add data to export file
    try
    {
      if (!rs.first())
      {
        System.out.println("Cannot access rs.first()");
        return;
      }

          // True while the rows of one absence are being merged. The look-ahead sets it when the
          // next row matches; it is cleared when the group closes or when an id is rejected.
          boolean sameAbsTransaction = false;
          int recCntrI = 0;

          String nextStaffIdS = "";
          String nextSchS = "";
          String nextSdateS = "";
          String nextDaysS = "";
          String nextRcodeS = "";
          String nextSubIdS = "";
          String outDateS = "";
          String outEDateS = "";

          //error reporting fields
          String errfullNameS = "unk";
          ResultSet nameRS = null;
          String nameQueryS = "";

          String rcodeLineS = "";
          String tempStaffidS = "";

          int numRecsInRSI = 0;

          //get number of records in the result set
          rs.first();
          // The rows are counted up front because the loop decides whether it may peek ahead by
          // comparing recCntrI with this total. The do/while is safe here because rs.first() has
          // just succeeded.
          do{
            numRecsInRSI++;
          }while(rs.next());

          // Loop state. dupRecB marks a staff duplicate that has just been reported, so the next
          // pass reads the current row without moving. subDupRecB and lastRecWasDupB do the same
          // job for the sub layout. lastRecProcB and lastSubRecProcB record that the look-ahead
          // has reached the last row, after which the loop stops stepping back.
          boolean dupRecB;
          boolean subDupRecB;
          boolean lastRecWasDupB;
          boolean lastRecProcB;
          boolean lastSubRecProcB;
          String getSubInfoQuery;
          String getStaffInfoQuery;
          ResultSet transSubRS;
          ResultSet transStaffRS;

          try
          {
            rs.first();
            dupRecB = false;
            subDupRecB = false;
            lastRecWasDupB = false;
            lastRecProcB = false;
            lastSubRecProcB = false;
            getSubInfoQuery = "";
            getStaffInfoQuery = "";
            transSubRS = null;
            transStaffRS = null;
          }
          catch(Exception firstEx)
          {
            System.out.println("firstEx is: " + firstEx);
            System.out.println("Unable to go to first record");
            return;
          }

          // recCntrI tracks the cursor's row number. It goes up on every pass and every peek and
          // down on every step back, so recCntrI < numRecsInRSI means there is a next row to peek
          // at.
          do {

            //processing staff file and comparing records for combining
            //transactions to one record if they're all for the same day
            //of the absence

            recCntrI++;

            // Worked example with exactly two rows for the same staff id, start date and reason
            // code, with different subs and one day each. Pass one loads row one (ttlDaysF 1),
            // peeks at row two, sees the same absence and falls through with sameAbsTransaction
            // true. In the export section the etdays column adds row two (ttlDaysF 2) and nothing
            // is printed. Pass two finds no next row, so the group closes and one line with days
            // 2.0 is printed.
            if (staff)
            {
              //check for duplicate transactions, if this one
              //is same as next, and starting date is same too
              //then combine days and remove any duplicates - to
              //just one entry

              try
              {
                // A new group starts only when the previous one is closed; while
                // sameAbsTransaction is true, the stored first-row fields and the running total
                // are kept.
                if (sameAbsTransaction == false)
                {
                  ttlDaysF = 0;
                  getStaffRSFields(rs); //get and store fields from staff rs
                }

                try
                {
                  try
                  {
                    // Peeks only when a next row exists and no group is open. The cursor then
                    // stays on the peeked row until it is stepped back further down.
                    if (recCntrI < numRecsInRSI && sameAbsTransaction == false) //don't move if last record for transaction
                    {
                      rs.next(); //move the pointer in order to compare field
                      recCntrI++;
                      nextStaffIdS = rs.getString("etstaffid");
                      if (nextStaffIdS == null){nextStaffIdS = "";}
                      nextStaffIdS = nextStaffIdS.trim();

                      nextSdateS = rs.getString("etsdate");
                      if (nextSdateS == null){nextSdateS = "";}
                      nextSdateS = nextSdateS.trim();

                      nextRcodeS = rs.getString("etrcode");
                      if (nextRcodeS == null){nextRcodeS = "";}
                      nextRcodeS = nextRcodeS.trim();

                      nextSchS = rs.getString("etschool");
                      if (nextSchS == null){nextSchS = "";}
                      nextSchS = nextSchS.trim();

                      nextSubIdS = rs.getString("etsubid");
                      if (nextSubIdS == null){nextSubIdS = "";}
                      nextSubIdS = nextSubIdS.trim();
                    }

                    //special case: if there is a duplicate transaction
                    //just reset to check current staffid and sdate
                    else if (dupRecB)
                    {
                      // After a duplicate, the loop's rs.next() has already moved to the row after
                      // it, so that row is compared with the group without moving again.
                      dupRecB = false; //reset duplicate

                      //don't move if last record for transaction
                      nextStaffIdS = rs.getString("etstaffid");
                      if (nextStaffIdS == null){nextStaffIdS = "";}
                      nextStaffIdS = nextStaffIdS.trim();

                      nextSdateS = rs.getString("etsdate");
                      if (nextSdateS == null){nextSdateS = "";}
                      nextSdateS = nextSdateS.trim();

                      nextRcodeS = rs.getString("etrcode");
                      if (nextRcodeS == null){nextRcodeS = "";}
                      nextRcodeS = nextRcodeS.trim();

                      nextSchS = rs.getString("etschool");
                      if (nextSchS == null){nextSchS = "";}
                      nextSchS = nextSchS.trim();

                      nextSubIdS = rs.getString("etsubid");
                      if (nextSubIdS == null){nextSubIdS = "";}
                      nextSubIdS = nextSubIdS.trim();
                    }

                    else
                    {
                      // With nothing to compare, blank next-row fields make the match test below
                      // fail, which closes any open group.
                      nextStaffIdS = "";
                      nextSdateS = "";
                      nextRcodeS = "";
                      nextSchS = "";
                      nextSubIdS = "";
                    }
                  }

                  catch (Exception nxtRecEx){
                    nextStaffIdS = "";
                    nextSdateS = "";
                    nextRcodeS = "";
                    nextSchS = "";
                    nextSubIdS = "";
                  }

                  //add all days for same absence and then
                  //add one entry record to file
                  if ( nextStaffIdS.equals(currStaffIdS) &&
                    nextSdateS.equals(currSdateS) &&
                    nextRcodeS.equals(currRcodeS)
                  )
                  {
                    // A next row with the same staff id, start date and reason code continues the
                    // current absence. If the sub id is also the same, the row is a duplicate
                    // (error 2) rather than an extra day.
                    dupRecB = false;

                    //but don't add days to ttl if duplicate record
                    //NOTE: sub must also be equal
                    if (currSubIdS.equals(nextSubIdS))
                    {
                      //report that there is a duplicate on this record
                      errfullNameS = "unk";
                      String errsdateS = "unk";
                      String erredateS = "unk";

                      // The name is read from the duplicate row, which has the same staff id, and
                      // is cut to errNameLengthI characters. For a shorter name, substring throws;
                      // the exception is ignored and the name is kept whole.
                      errfullNameS = MiscFunctions.getFormattedName(rs.getString("esfname"), rs.getString("eslname"));
                      if( errfullNameS == null){ errfullNameS = "";}
                      try
                      {
                        errfullNameS = errfullNameS.substring(0, errNameLengthI);
                      }
                      catch(Exception nameEx){}
                      errfullNameS = errfullNameS.trim();

                      errsdateS = currSdateS;
                      if (errsdateS == null){errsdateS = "";}
                      errsdateS = errsdateS.trim();

                      try
                      {
                        String formattedDateS = formatDate(errsdateS);
                        errsdateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                      }
                      catch (Exception datesEx1){
                        errsdateS = "invalid";
                      }

                      erredateS = currEdateS;
                      if (erredateS == null){erredateS = "";}
                      erredateS = erredateS.trim();

                      try
                      {
                        String formattedDateS = formatDate(erredateS);
                        erredateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                      }
                      catch (Exception datesEx2){
                        erredateS = "invalid";
                      }

                      singleRowV = new Vector(1,1);

                      singleRowV.addElement(errfullNameS);
                      singleRowV.addElement(currSsnS);
                      singleRowV.addElement(currStaffIdS);
                      singleRowV.addElement(errsdateS);
                      singleRowV.addElement(erredateS);
                      singleRowV.addElement(currRcodeS);
                      singleRowV.addElement(currDaysS);
                      singleRowV.addElement(currSubSsnS);
                      singleRowV.addElement(currSubIdS);
                      singleRowV.add(currSchS);
                      singleRowV.add("2"); //duplicate record error
                      errorStaffRowsV.addElement(singleRowV);

                      // The group stays open and continue skips the export section, so the
                      // duplicate's days are not added to ttlDaysF.
                      sameAbsTransaction = true;

                      dupRecB = true;

                      continue;
                    }

                    else
                    {
                      //same rcode, same sdate, same staff
                      //but different subid - add in days from this rcode
                      sameAbsTransaction = true;
                    }
                  }

                  else
                  {

                    //check for previous having an error on the days just added up
                    if (sameAbsTransaction)
                    {
                      // A group whose days add up to zero is reported as error 3 and is not
                      // written.
                      if (ttlDaysF == 0)
                      {
                        //reset all values to default unk
                        errssnS = "unk";
                        errsdateS = "unk";
                        erredateS = "unk";
                        errfullNameS = "unk";
                        errdaysS = "unk";
                        errreasonS = "unk";
                        errschoolS = "unk";
                        errstaffidS = "unk";
                        errSubSsnS = "unk";
                        errSubIdS = "unk";

                        try
                        {
                          errsdateS = currSdateS;
                          if (errsdateS == null){errsdateS = "";}
                          errsdateS = errsdateS.trim();

                          try
                          {
                            String formattedDateS = formatDate(errsdateS);
                            errsdateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                          }
                          catch (Exception datesEx1){
                            errsdateS = "invalid";
                          }

                          erredateS = currEdateS;
                          if (erredateS == null){erredateS = "";}
                          erredateS = erredateS.trim();

                          try
                          {
                            String formattedDateS = formatDate(erredateS);
                            erredateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                          }
                          catch (Exception datesEx1){
                            erredateS = "invalid";
                          }

                          // The name is looked up by the group's staff id; limit 1 keeps the first
                          // matching employee row.
                          nameQueryS = "Select esfname, eslname, esssn from empsub where esstaffid = ? limit 1";
                          try
                          {
                            nameRS = runQuery(nameQueryS, new String[] {currStaffIdS});
                          }
                          catch(Exception rsEx)
                          {
                            System.out.println("Unable to execute this name query for staff by staffid: " + nameQueryS);
                            errfullNameS = "";
                          }
                          try
                          {
                            if (nameRS.first())
                            {
                              errfullNameS = MiscFunctions.getFormattedName(nameRS.getString("esfname"), nameRS.getString("eslname"));
                              try
                              {
                                errssnS = rs.getString("etteassn");
                                if( errssnS == null){ errssnS = "";}
                                errssnS = errssnS.trim();
                              }

                              catch(Exception ssnEx)
                              {
                                System.out.println("ssnEx is: " + ssnEx);
                                System.out.println("Unable to get ssn from empsub file");
                              }
                            }

                            else
                            {
                              errfullNameS = ""; //wrong name from query
                            }
                          }
                          catch (Exception firstEx)
                          {
                            System.out.println("firstEx is: " + firstEx + " - for staff");
                            errfullNameS = "";
                          }
                          if (errfullNameS == null)
                            errfullNameS = "";

                          errfullNameS = errfullNameS.trim();

                          try
                          {
                            errfullNameS = errfullNameS.substring(0, errNameLengthI); //maximum name size to report
                          }
                          catch(Exception nameEx){}

                          singleRowV = new Vector(1,1);

                          singleRowV.addElement(errfullNameS);
                          singleRowV.addElement(errssnS);
                          singleRowV.addElement(currStaffIdS);
                          singleRowV.addElement(errsdateS);
                          singleRowV.addElement(erredateS);
                          singleRowV.addElement(currRcodeS);
                          singleRowV.addElement("0"); //total days is zero !!!
                          singleRowV.addElement(currSubSsnS);
                          singleRowV.addElement(currSubIdS);
                          singleRowV.add(currSchS);
                          singleRowV.add("3");
                          errorStaffRowsV.addElement(singleRowV);
                        }

                        catch (Exception valuesEx)
                        {
                          singleRowV = new Vector(1,1);
                          singleRowV.addElement(errfullNameS);
                          singleRowV.addElement(errssnS);
                          singleRowV.addElement(errstaffidS);
                          singleRowV.addElement(errsdateS);
                          singleRowV.addElement(erredateS);
                          singleRowV.addElement(errreasonS);
                          singleRowV.addElement("0"); //total days is zero !!!
                          singleRowV.addElement(errSubSsnS);
                          singleRowV.addElement(errSubIdS);
                          singleRowV.add(errschoolS);
                          singleRowV.add("3");
                          errorStaffRowsV.addElement(singleRowV);
                        }
                      }

                      else
                      {
                        // Prints the merged line in the staff layout: staff id, school, the first
                        // row's start date, the translated reason code, the summed days, and
                        // today's date.
                        pw.print("\"" + currStaffIdS + "\"" + ",");
                        pw.print("\"" + currSchS + "\"" + ",");
                        outDateS = MiscFunctions.parseDate(currSdateS, 9);
                        if( outDateS == null){outDateS = "";}
                        outDateS = outDateS.trim();

                        rcodeLineS = null;
                        try
                        {
                          // Reason codes missing from the translation map are written as 'unk'.
                          rcodeLineS = (String)codeTableHM.get(currRcodeS);
                          if (!MiscFunctions.nullCheck(rcodeLineS))
                          {
                            outRcodeS = "unk";  //let the user know that this one is undefined in the translation table
                          }
                          else
                            outRcodeS = MiscFunctions.codeBreaker(rcodeLineS, " ", 6);
                        }

                        catch(Exception rcodeConvEx)
                        {
                          outRcodeS = "unk";  //let the user know that this one is undefined in the translation table
                        }

                        pw.print("\"" + outDateS + "\"" + ",");
                        pw.print("\"" + outRcodeS + "\"" + ",");
                        pw.print("\"" + ttlDaysF + "\"" + ",");
                        pw.println("\"" + postGresFormattedDateS + "\"");
                      }
                    }//end of checking for ttlDays error for all transactions combined

                    //put cursor back to existing record for first record in next transaction
                    if (recCntrI > 1 && recCntrI <= numRecsInRSI)
                    {
                      try
                      {
                        // Steps back from the peeked row to the row that will be handled next.
                        // Once the peek has reached the last row, lastRecProcB stops any further
                        // step back.
                        if (!lastRecProcB){
                          rs.previous(); //move back the pointer, and process this record
                        }
                        if (recCntrI == numRecsInRSI){
                          lastRecProcB = true;
                        }
                        recCntrI--;
                      }

                      catch(Exception prevEx)
                      {
                        myDialog = new showDialog(this.getContentPane(), "Unable to backup to a previous record" + "\n" + "Export will abort");
                        System.out.println("prevEx is: " + prevEx);
                        System.out.println("Unable to back up to previous record, tried to result set record number:" + recCntrI);
                        return;
                      }
                    }

                    // A closed group has already been written or reported, so continue skips the
                    // export section for this pass.
                    if (sameAbsTransaction)
                    {
                      sameAbsTransaction = false;
                      continue;
                    }
                  }
                }

                catch (Exception nextEx)
                {
                  System.out.println("nextEx is: " + nextEx + " in 'writeToFile' of EmpTranVernonConverion");
                  System.out.println("Unable to get staff fields to compare for combining into one transaction - skipping");
                  continue;
                }
              }

              catch (Exception fieldsEx)
              {
                System.out.println("fieldsEx is: " + fieldsEx + " in 'writeToFile' of EmpTranVernonConverion");
                System.out.println("Unable to get staff fields to compare for combining into one transaction - skipping");
                continue;
              }
            }//end of combining and checking dups staff

            //processing sub file
            else
            {
              //check for duplicate transactions, if this one
              //is same as next, and starting date is same too
              //then report as duplicate record error

              try
              {
                //fields are already gotten if the previous record was a duplicate
                if (subDupRecB == false)
                {
                  // Loads the current row unless the previous pass found a duplicate, in which
                  // case the stored fields already describe the group. In the sub layout rows are
                  // never merged: the look-ahead only detects duplicates, which must match on
                  // staff id, start date, sub id and reason code.
                  getStaffRSFields(rs); //get and store fields from staff rs
                  lastRecWasDupB = false;
                }

                else
                {
                  lastRecWasDupB = true;
                  subDupRecB = false;
                }

                // Peeks at the next row. At the last row, blank values make the match test fail.
                if (recCntrI < numRecsInRSI) //don't move if last record
                {
                  try
                  {
                    rs.next(); //move the pointer in order to compare field
                    recCntrI++;
                  }
                  catch (Exception subNextEx)
                  {
                    myDialog = new showDialog(this.getContentPane(), "Unable to get next sub record for duplicate comparison." + "\n" + "Export aborting...");
                    System.out.println("subNextEx is: " + subNextEx + "Unable to get next record for dup comparison");
                    return;
                  }

                  nextStaffIdS = rs.getString("etstaffid");
                  if (nextStaffIdS == null){nextStaffIdS = "";}
                  nextStaffIdS = nextStaffIdS.trim();

                  nextSdateS = rs.getString("etsdate");
                  if (nextSdateS == null){nextSdateS = "";}
                  nextSdateS = nextSdateS.trim();

                  nextRcodeS = rs.getString("etrcode");
                  if (nextRcodeS == null){nextRcodeS = "";}
                  nextRcodeS = nextRcodeS.trim();

                  nextSchS = rs.getString("etschool");
                  if (nextSchS == null){nextSchS = "";}
                  nextSchS = nextSchS.trim();

                  nextSubIdS = rs.getString("etsubid");
                  if (nextSubIdS == null){nextSubIdS = "";}
                  nextSubIdS = nextSubIdS.trim();
                }

                else //last record
                {
                  nextStaffIdS = "";
                  nextSdateS = "";
                  nextRcodeS = "";
                  nextSchS = "";
                  nextSubIdS = "";
                }
              }

              catch (Exception nxtRecEx)
              {
                nextStaffIdS = "";
                nextSdateS = "";
                nextRcodeS = "";
                nextSchS = "";
                nextSubIdS = "";
              }

              if (nextStaffIdS.equals(currStaffIdS) &&
              nextSdateS.equals(currSdateS) &&
              currSubIdS.equals(nextSubIdS) &&
              nextRcodeS.equals(currRcodeS) )
              {

                // Reports the matching pair as error 2 on the sub report. The name is cut to
                // errNameLengthI characters, and both date columns are built from the stored start
                // date.
                subDupRecB = true; //duplicate sub record

                errfullNameS = "unk";

                //have duplicate rows - only create one row - but check dups on sub's SSN and id
                errfullNameS = MiscFunctions.getFormattedName(rs.getString("esfname"), rs.getString("eslname"));
                if (errfullNameS == null)
                  errfullNameS = "";

                try
                {
                  errfullNameS = errfullNameS.substring(0, errNameLengthI); //maximum name size to report
                }
                catch(Exception nameEx){}

                errfullNameS = errfullNameS.trim();

                errSubSsnS = rs.getString("etteassn");
                if( errSubSsnS == null){errSubSsnS = "";}
                errSubSsnS = errSubSsnS.trim();

                errSubIdS = rs.getString("etstaffid");
                if( errSubIdS == null){errSubIdS = "";}
                errSubIdS = errSubIdS.trim();

                outDateS = currSdateS;
                if (outDateS == null){outDateS = "";}
                outDateS = outDateS.trim();

                try
                {
                  String formattedDateS = formatDate(outDateS);
                  outDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                }
                catch (Exception datesEx1){
                  outDateS = "invalid";
                }

                outEDateS = currSdateS;
                if (outEDateS == null){outEDateS = "";}
                outEDateS = outEDateS.trim();

                try
                {
                  String formattedDateS = formatDate(outEDateS);
                  outEDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                }
                catch (Exception datesEx1){
                  outEDateS = "invalid";
                }

                singleRowV = new Vector(1,1);

                singleRowV.addElement(errfullNameS);
                singleRowV.addElement(currSubSsnS);
                singleRowV.addElement(currSubIdS);
                singleRowV.addElement(outDateS);
                singleRowV.addElement(outEDateS);
                singleRowV.addElement(currRcodeS);
                singleRowV.addElement(currDaysS);
                singleRowV.addElement(errSubSsnS);
                singleRowV.addElement(errSubIdS);
                singleRowV.add(currSchS);
                singleRowV.add("2"); //duplicate record error
                errorSubRowsV.addElement(singleRowV);

                // After a run of repeats the cursor is left where it is. Otherwise it steps back
                // from the peeked row to the current one before the export section.
                if (lastRecWasDupB)
                {
                  subDupRecB = false;

                  continue; //process next record
                }

                //put the result set back where it was found before moving ahead
                //ie, we did a rs.next() and added a new error line above - rs won't be back up to the 'current' record
                else
                {
                  try
                  {
                    rs.previous(); //move back the pointer, and process this record
                    recCntrI--;
                  }

                  catch(Exception prevEx)
                  {
                    myDialog = new showDialog(this.getContentPane(), "Unable to backup to a previous record" + "\n" + "Export will abort - can't check subs");
                    System.out.println("prevEx is: " + prevEx);
                    System.out.println("Unable to back up to previous record, tried to result set record number:" + recCntrI);
                    return;
                  }
                }
              }

              else //not a dup
              {
                // Not a duplicate: step back from the peeked row to the current one, unless the
                // last row has already been reached once. A pass that follows a duplicate ends
                // here with continue.
                boolean backupOkB = false;

                if (recCntrI > 1 && recCntrI <= numRecsInRSI)
                {
                  if (!lastSubRecProcB){
                    try
                    {
                      rs.previous(); //return back to this record to process it
                      backupOkB = true;
                    }
                    catch(Exception prevEx)
                    {
                      myDialog = new showDialog(this.getContentPane(), "Unable to backup to a previous record" + "\n" + "Export will abort - can't check subs");
                      System.out.println("prevEx is: " + prevEx);
                      System.out.println("Unable to back up to previous record, tried to result set record number:" + recCntrI);
                      return;
                    }
                  }

                  if (recCntrI == numRecsInRSI)
                    lastSubRecProcB = true;

                  if (backupOkB)
                    recCntrI--;
                  if (lastRecWasDupB)
                  {
                    continue;
                  }
                }
              }
            }//end of check for error reporting on subs

            // recnum identifies each transaction. Peeking and stepping back can bring the cursor
            // to the same row more than once, so the vector v lets each recnum go through
            // validation and export at most once per call.
            String s = null;
            s = rs.getString("recnum");
            if( MiscFunctions.nullCheck(s)){ s = s.trim();}

            //check to make certain we don't process multiple transactions
            if (!v.contains(s))
            {
              v.addElement(s);

              String tstr = null;

              String myStaffIdS = "";

              if (staff)
              {
                // In the staff layout, a row is left out when its sub SSN and sub id pair is not
                // found in empsub. It is not reported here; checkTransactionsForInvalidSSNID
                // checks such pairs afterwards.
                try
                {
                  //validate the transaction's sub ssn/id against the employee master
                  getSubInfoQuery = "select esssn, esstaffid from empsub where ";
                  getSubInfoQuery = getSubInfoQuery + "esssn = ? ";
                  getSubInfoQuery = getSubInfoQuery + "AND esstaffid = ? ";

                  transSubRS = null;

                  transSubRS = runQuery(getSubInfoQuery, new String[] {rs.getString("etsubssn"), rs.getString("etsubid")});

                  try
                  {
                    //if true, then it is valid and has been found, else not a valid entry
                    if (!transSubRS.first()){
                      continue;
                    }
                  }
                  catch(Exception firstEx2){
                      System.out.println("firstEx2 is: " + firstEx2 + " - in 'writeToFile'");
                      continue;
                  }
                }

                catch (Exception innerRSEx)
                {
                  System.out.println("innerRSEx is: " + innerRSEx);
                  System.out.println("Unable to validate current transaction using getSubInfoQuery: " + getSubInfoQuery );
                  continue;
                }
              }

              else
              {
                // In the sub layout, the staff SSN and staff id pair is checked against empsub in
                // the same way.
                try
                {
                  //validate the transaction's staff ssn/id against the employee master
                  getStaffInfoQuery = "select esssn, esstaffid from empsub where ";
                  getStaffInfoQuery = getStaffInfoQuery + "esssn = ? ";
                  getStaffInfoQuery = getStaffInfoQuery + "AND esstaffid = ? ";

                  transStaffRS = null;

                  transStaffRS = runQuery(getStaffInfoQuery, new String[] {rs.getString("etteassn"), rs.getString("etstaffid")});

                  try
                  {
                    if (!transStaffRS.first()){
                      continue;
                    }
                  }
                  catch(Exception firstEx1){
                    System.out.println("firstEx1 is: " + firstEx1 + " - in 'writeToFile'");
                    continue;
                  }
                }

                catch (Exception innerRSEx)
                {
                  System.out.println("innerRSEx is: " + innerRSEx);
                  System.out.println("Unable to validate current transaction using getStaffInfoQuery: " + getStaffInfoQuery);
                  continue;
                }
              }

              //user wishes to check for days within date range, days outside the range (less .5) are in error
              float myNumDaysF = 0;
              // A days value that cannot be read stays at 0, which the column loop then reports as
              // error 3.
              try
              {
                myNumDaysF = rs.getFloat("etdays");
              }
              catch(Exception daysEx){
                System.out.println("daysEx is: " + daysEx + " - setting days to 0");
              }

              // With the audit box ticked, days that do not fit the date range, as judged by
              // checkDaysVsDateRange, give an error 3 row and the row is not exported. The else
              // branch further down is the export path.
              if (dateRangeAuditB.isSelected() && !checkDaysVsDateRange(myNumDaysF, rs))
              {
              //if days are not within the range of dates .5 days then report as error
                //reset all values to default unk
                errssnS = "unk";
                errsdateS = "unk";
                erredateS = "unk";
                errfullNameS = "unk";
                errdaysS = "unk";
                errreasonS = "unk";
                errschoolS = "unk";
                errSubSsnS = "unk";
                errSubIdS = "unk";

                try
                {
                  try
                  {
                    // The SSN is the staff member's in the staff layout and the sub's in the sub
                    // layout, and the name is looked up by that SSN.
                    if (staff)
                      errssnS = rs.getString("etteassn");
                    else
                      errssnS = rs.getString("etsubssn");
                  }
                  catch(Exception ssnEx2){
                    System.out.println("unable to get esssn for days comparison");
                    errssnS = "unk";
                  }
                  if( errssnS == null){ errssnS = "";}
                  errssnS = errssnS.trim();

                  errsdateS = rs.getString("etsdate");
                  if( errsdateS == null){ errsdateS = "";}
                  errsdateS = errsdateS.trim();

                  try
                  {
                    String formattedDateS = formatDate(errsdateS);
                    errsdateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                  }
                  catch (Exception datesEx1){
                    errsdateS = "invalid";
                  }

                  erredateS = rs.getString("etedate");
                  if( erredateS == null){ erredateS = "";}
                  erredateS = erredateS.trim();

                  try
                  {
                    String formattedDateS = formatDate(erredateS);
                    erredateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                  }
                  catch (Exception datesEx1){
                    erredateS = "invalid";
                  }

                  // limit 1 keeps only the first employee row with that SSN.
                  nameQueryS = "Select esfname, eslname from empsub where esssn = ? limit 1";
                  try
                  {
                    nameRS = runQuery(nameQueryS, new String[] {errssnS});
                  }
                  catch(Exception rsEx)
                  {
                    System.out.println("Days Comparison - Unable to execute this name query for staff: " + nameQueryS);
                    errfullNameS = "";
                  }
                  try
                  {
                    if (nameRS.first()) //this is the current day's rcode record
                      errfullNameS = MiscFunctions.getFormattedName(nameRS.getString("esfname"), nameRS.getString("eslname"));
                    else
                      errfullNameS = ""; //wrong name from query
                  }
                  catch (Exception firstEx){
                    System.out.println("firstEx is: " + firstEx + " - for staff");
                    errfullNameS = "";
                  }
                  if (errfullNameS == null)
                    errfullNameS = "";

                  errfullNameS = errfullNameS.trim();

                  try
                  {
                    errfullNameS = errfullNameS.substring(0, errNameLengthI); //maximum name size to report
                  }
                  catch(Exception nameEx){}

                  errdaysS = rs.getString("etdays");
                  if( errdaysS == null){errdaysS = "";}
                  errdaysS = errdaysS.trim();

                  errreasonS = rs.getString("etrcode");
                  if( errreasonS == null){errreasonS = "";}
                  errreasonS = errreasonS.trim();

                  errschoolS = rs.getString("etschool");
                  if( errschoolS == null){errschoolS = "";}
                  errschoolS = errschoolS.trim();

                  try
                  {
                    if (staff)
                    {
                      myStaffIdS = rs.getString("etstaffid");
                      errSubSsnS = rs.getString("etteassn");
                    }
                    else
                    {
                      myStaffIdS = rs.getString("etsubid");
                      errSubSsnS = rs.getString("etsubssn");
                    }
                  }
                  catch(Exception staffEx)
                  {
                    System.out.println("staffEx is: " + staffEx);
                    if (staff)
                      System.out.println("Days Comparison - Unable to get STAFFID for error report for days comparison");
                    else
                      System.out.println("Days Comparison - Unable to get SUBID for error report for days comparison");
                  }

                  // The other-party columns get the sub's SSN and id for a staff row and the staff
                  // member's SSN and id for a sub row; this overwrites the SSN set just above.
                  try
                  {
                    if (staff)
                    {
                      errSubIdS = rs.getString("etsubid");
                      errSubSsnS = rs.getString("etsubssn");
                    }
                    else
                    {
                      errSubIdS = rs.getString("etstaffid");
                      errSubSsnS = rs.getString("etteassn");
                    }
                  }
                  catch(Exception staffEx)
                  {
                    System.out.println("staffEx is: " + staffEx);
                    if (staff)
                      System.out.println("Days Comparison - Unable to get STAFFID for error report for days comparison");
                    else
                      System.out.println("Days Comparison - Unable to get SUBID for error report for days comparison");
                  }

                  if (myStaffIdS == null){myStaffIdS = "";}
                  myStaffIdS = myStaffIdS.trim();

                  if (errSubIdS == null){errSubIdS = "";}
                  errSubIdS = errSubIdS.trim();

                  if (errSubSsnS == null){errSubSsnS = "";}
                  errSubSsnS = errSubSsnS.trim();

                  singleRowV = new Vector(1,1);

                  singleRowV.addElement(errfullNameS);
                  singleRowV.addElement(errssnS);
                  singleRowV.addElement(myStaffIdS);
                  singleRowV.addElement(errsdateS);
                  singleRowV.addElement(erredateS);
                  singleRowV.addElement(errreasonS);
                  singleRowV.addElement(errdaysS);
                  singleRowV.addElement(errSubSsnS);
                  singleRowV.addElement(errSubIdS);
                  singleRowV.add(errschoolS);
                  singleRowV.add("3");

                  if (staff)
                    errorStaffRowsV.addElement(singleRowV);
                  else
                    errorSubRowsV.addElement(singleRowV);
                }

                catch (Exception valuesEx)
                {
                  singleRowV = new Vector(1,1);
                  singleRowV.addElement(errfullNameS);
                  singleRowV.addElement(errssnS);
                  singleRowV.addElement(myStaffIdS);
                  singleRowV.addElement(errsdateS);
                  singleRowV.addElement(erredateS);
                  singleRowV.addElement(errreasonS);
                  singleRowV.addElement(errdaysS);
                  singleRowV.addElement(errSubSsnS);
                  singleRowV.addElement(errSubIdS);
                  singleRowV.add(errschoolS);
                  singleRowV.add("3");

                  if (staff)
                    errorStaffRowsV.addElement(singleRowV);
                  else
                    errorSubRowsV.addElement(singleRowV);
                }

              }//end of error reporting days diff than date range

              //no error - continue writing to integrator file
              else
              {

                // Writes the row one column at a time in columnNames order. Each field ends with a
                // comma except today's date, which ends the line. While a group is open nothing is
                // printed, and only the etdays column acts, adding its days to ttlDaysF.
                for (int ii = 0;ii < columnNames.length;ii++)
                {
                  // A zero days value is caught at the first column, before anything of the row is
                  // printed, and becomes an error 3 row. Setting ii to the array length before
                  // continue ends the column loop.
                  if (
                    (sameAbsTransaction && columnNames[ii].equals("etdays"))
                    || (myNumDaysF == 0)
                  )
                    {
                      if (myNumDaysF == 0)
                      {
                        //total days is 0 for absence/sub

                        //reset all values to default unk
                        errssnS = "unk";
                        errsdateS = "unk";
                        erredateS = "unk";
                        errfullNameS = "unk";
                        errdaysS = "unk";
                        errreasonS = "unk";
                        errschoolS = "unk";
                        errSubSsnS = "unk";
                        errSubIdS = "unk";

                        try
                        {
                          try
                          {
                            if (staff)
                              errssnS = rs.getString("etteassn");
                            else
                              errssnS = rs.getString("etsubssn");
                          }
                          catch(Exception ssnEx2){
                            System.out.println("unable to get esssn for days = 0");
                            errssnS = "unk";
                          }
                          if( errssnS == null){ errssnS = "";}
                          errssnS = errssnS.trim();

                          errsdateS = rs.getString("etsdate");
                          if( errsdateS == null){ errsdateS = "";}
                          errsdateS = errsdateS.trim();

                          try
                          {
                            String formattedDateS = formatDate(errsdateS);
                            errsdateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                          }
                          catch (Exception datesEx1){
                            errsdateS = "invalid";
                          }

                          erredateS = rs.getString("etedate");
                          if( erredateS == null){ erredateS = "";}
                          erredateS = erredateS.trim();

                          try
                          {
                            String formattedDateS = formatDate(erredateS);
                            erredateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                          }
                          catch (Exception datesEx1){
                            erredateS = "invalid";
                          }

                          nameQueryS = "Select esfname, eslname from empsub where esssn = ? limit 1";
                          try
                          {
                            nameRS = runQuery(nameQueryS, new String[] {errssnS});
                          }
                          catch(Exception rsEx)
                          {
                            System.out.println("Unable to execute this name query for staff: " + nameQueryS);
                            errfullNameS = "";
                          }
                          try
                          {
                            if (nameRS.first()) //this is the current day's rcode record
                              errfullNameS = MiscFunctions.getFormattedName(nameRS.getString("esfname"), nameRS.getString("eslname"));
                            else
                              errfullNameS = ""; //wrong name from query
                          }
                          catch (Exception firstEx){
                            System.out.println("firstEx is: " + firstEx + " - for staff");
                            errfullNameS = "";
                          }
                          if (errfullNameS == null)
                            errfullNameS = "";

                          errfullNameS = errfullNameS.trim();

                          try
                          {
                            errfullNameS = errfullNameS.substring(0, errNameLengthI); //maximum name size to report
                          }
                          catch(Exception nameEx){}

                          errdaysS = rs.getString("etdays");
                          if( errdaysS == null){errdaysS = "";}
                          errdaysS = errdaysS.trim();

                          errreasonS = rs.getString("etrcode");
                          if( errreasonS == null){errreasonS = "";}
                          errreasonS = errreasonS.trim();

                          errschoolS = rs.getString("etschool");
                          if( errschoolS == null){errschoolS = "";}
                          errschoolS = errschoolS.trim();

                          try
                          {
                            if (staff)
                            {
                              myStaffIdS = rs.getString("etstaffid");
                              errSubSsnS = rs.getString("etsubssn");
                              errSubIdS = rs.getString("etsubid");
                            }
                            else
                            {
                              myStaffIdS = rs.getString("etsubid");
                              errSubSsnS = rs.getString("etteassn");
                              errSubIdS = rs.getString("etstaffid");
                            }
                          }
                          catch(Exception staffEx)
                          {
                            System.out.println("staffEx is: " + staffEx);
                            if (staff)
                              System.out.println("Unable to get STAFFID for error report for days = 0");
                            else
                              System.out.println("Unable to get SUBID for error report for days = 0");
                          }

                          if (myStaffIdS == null){myStaffIdS = "";}
                          myStaffIdS = myStaffIdS.trim();

                          singleRowV = new Vector(1,1);

                          singleRowV.addElement(errfullNameS);
                          singleRowV.addElement(errssnS);
                          singleRowV.addElement(myStaffIdS);
                          singleRowV.addElement(errsdateS);
                          singleRowV.addElement(erredateS);
                          singleRowV.addElement(errreasonS);
                          singleRowV.addElement(errdaysS);
                          singleRowV.addElement(errSubSsnS);
                          singleRowV.addElement(errSubIdS);
                          singleRowV.add(errschoolS);
                          singleRowV.add("3");

                          if (staff)
                            errorStaffRowsV.addElement(singleRowV);
                          else
                            errorSubRowsV.addElement(singleRowV);
                          //don't include this row in export file !!!
                          ii = columnNames.length; //escape out to get next
                          continue;
                        }

                        catch (Exception valuesEx)
                        {
                          singleRowV = new Vector(1,1);
                          singleRowV.addElement(errfullNameS);
                          singleRowV.addElement(errssnS);
                          singleRowV.addElement(myStaffIdS);
                          singleRowV.addElement(errsdateS);
                          singleRowV.addElement(erredateS);
                          singleRowV.addElement(errreasonS);
                          singleRowV.addElement(errdaysS);
                          singleRowV.addElement(errSubSsnS);
                          singleRowV.addElement(errSubIdS);
                          singleRowV.add(errschoolS);
                          singleRowV.add("3");

                          if (staff)
                            errorStaffRowsV.addElement(singleRowV);
                          else
                            errorSubRowsV.addElement(singleRowV);
                          //don't include this row in export file !!!
                          ii = columnNames.length; //escape out to get next

                          continue;
                        }

                      }//end of error checking for days = 0

                      //add together for same absence total days
                      else
                      {
                        // Open group with non-zero days: this row's days are added to the total
                        // that is printed when the group closes.
                        try
                        {
                          ttlDaysF += rs.getFloat("etdays");
                        }
                        catch(Exception daysEx){
                          //NOTE: don't add days if problem
                        }
                      }
                    }//end of checking to combine days

                  // The start date goes through parseDate with 9, the same form used for the
                  // merged staff line.
                  if (columnNames[ii].equals("etsdate"))
                    tstr = MiscFunctions.parseDate(rs.getString(columnNames[ii]), 9);
                  else if (columnNames[ii].equals("currdate"))
                  {
                    // Outside a group, the line is ended with today's date. Inside a group nothing
                    // is printed; at the last row the cursor steps back, so the loop's rs.next()
                    // lands on this row again and the next pass closes the group.
                    if (sameAbsTransaction == false)
                    {
                      pw.println("\"" + postGresFormattedDateS + "\"");
                      continue;
                    }

                    //process last record in current transaction and reset cursor to next transaction
                    if (recCntrI == numRecsInRSI)
                    {
                      try
                      {
                        rs.previous();
                      }
                      catch (Exception backupEx){
                        System.out.println("backupEx is: " + backupEx + " - unable to backup on last record for same transaction");
                      }
                    }

                    continue; //process next field
                  }

                  else if (columnNames[ii].equals("eslname"))
                  {
                    // The name column is the formatted first and last name from the joined
                    // employee row, which in the sub layout is the substitute.
                    if (!sameAbsTransaction)
                    {
                      pw.print("\"" + MiscFunctions.getFormattedName(
                        rs.getString("esfname"), rs.getString("eslname")) + "\"" +
                        ",");
                    }

                    //skip it as combining days for same absence/sub transaction
                    continue;
                  }

                  else if (columnNames[ii].equals("etstaffid") || columnNames[ii].equals("etsubid"))
                  {
                    // Reads the id for this column, together with the SSNs and the other party's
                    // id, for use in a possible error row.
                    if (columnNames[ii].equals("etstaffid"))
                    {
                      try
                      {
                        //get the current staffid from this transaction
                        myStaffIdS = rs.getString("etstaffid");
                        if (myStaffIdS == null){myStaffIdS = "";}
                        myStaffIdS = myStaffIdS.trim();

                        errssnS = rs.getString("etteassn");
                        if( errssnS == null){ errssnS = "";}
                        errssnS = errssnS.trim();

                        errSubSsnS = rs.getString("etsubssn");
                        if( errSubSsnS == null){ errSubSsnS = "";}
                        errSubSsnS = errSubSsnS.trim();

                        errSubIdS = rs.getString("etsubid");
                        if( errSubIdS == null){ errSubIdS = "";}
                        errSubIdS = errSubIdS.trim();
                      }
                      catch(Exception rsEx)
                      {
                        System.out.println("Exception is: " + rsEx + " --- in 'writeToFile': trying to get staff's staffid");
                        System.out.println("Staffid will be empty for current record in export file");
                        myStaffIdS = "";
                      }
                    }

                    else //current is sub
                    {
                      try
                      {
                        //get the current subid from this transaction
                        myStaffIdS = rs.getString("etsubid");
                        if (myStaffIdS == null){myStaffIdS = "";}
                        myStaffIdS = myStaffIdS.trim();

                        errssnS = rs.getString("etsubssn");
                        if( errssnS == null){ errssnS = "";}
                        errssnS = errssnS.trim();

                        errSubSsnS = rs.getString("etteassn");
                        if( errSubSsnS == null){ errSubSsnS = "";}
                        errSubSsnS = errSubSsnS.trim();

                        errSubIdS = rs.getString("etstaffid");
                        if( errSubIdS == null){ errSubIdS = "";}
                        errSubIdS = errSubIdS.trim();
                      }
                      catch(Exception rsEx)
                      {
                        System.out.println("Exception is: " + rsEx + " --- in 'writeToFile': trying to get staff's staffid");
                        System.out.println("Staffid will be empty for current record in export file");
                        myStaffIdS = "";
                      }
                    }

                    // The first three characters decide whether the id is accepted. An id shorter
                    // than three characters makes substring throw, gives '' and fails the check.
                    String first3DigitsS = "";
                    try
                    {
                      first3DigitsS = myStaffIdS.substring(0, 3);
                    }
                    catch(Exception getEx){
                      //use blank
                      first3DigitsS = "";
                    }

                    if( first3DigitsS == null){ first3DigitsS = "";}
                    first3DigitsS = first3DigitsS.trim();

                    //if it's not pams style id, then error - continue
                    if (columnNames[ii].equals("etstaffid"))
                    {
                      // Staff ids must start with 431, 999 or 994. Any other id becomes an error 1
                      // row, the rest of the columns are skipped, and sameAbsTransaction is
                      // cleared.
                      if (!first3DigitsS.equals("431") && !first3DigitsS.equals("999") && !first3DigitsS.equals("994"))
                      {
                        //giving reason as "1" for error in reporting

                        //reset all values to default unk
                        errssnS = "unk";
                        errsdateS = "unk";
                        erredateS = "unk";
                        errfullNameS = "unk";
                        errdaysS = "unk";
                        errreasonS = "unk";
                        errschoolS = "unk";
                        errSubSsnS = "unk";
                        errSubIdS = "unk";

                        try
                        {
                          errsdateS = rs.getString("etsdate");
                          if( errsdateS == null){ errsdateS = "";}
                          errsdateS = errsdateS.trim();

                          try
                          {
                            String formattedDateS = formatDate(errsdateS);
                            errsdateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                          }
                          catch (Exception datesEx1){
                            errsdateS = "invalid";
                          }

                          erredateS = rs.getString("etedate");
                          if( erredateS == null){ erredateS = "";}
                          erredateS = erredateS.trim();

                          try
                          {
                            String formattedDateS = formatDate(erredateS);
                            erredateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                          }
                          catch (Exception datesEx2){
                            erredateS = "invalid";
                          }

                          nameQueryS = "Select esfname, eslname from empsub where esssn = ? limit 1";
                          try
                          {
                            nameRS = runQuery(nameQueryS, new String[] {errssnS});
                          }
                          catch(Exception rsEx)
                          {
                            System.out.println("Unable to execute this name query for staff: " + nameQueryS);
                            errfullNameS = "";
                          }
                          try
                          {
                            if (nameRS.first())
                              errfullNameS = MiscFunctions.getFormattedName(nameRS.getString("esfname"), nameRS.getString("eslname"));
                            else
                              errfullNameS = "";
                          }
                          catch (Exception firstEx){
                            System.out.println("firstEx is: " + firstEx + " - for staff");
                            errfullNameS = "";
                          }
                          if (errfullNameS == null)
                            errfullNameS = "";

                          errfullNameS = errfullNameS.trim();

                          try
                          {
                            errfullNameS = errfullNameS.substring(0, errNameLengthI); //maximum name size to report
                          }
                          catch(Exception nameEx){}

                          errdaysS = rs.getString("etdays");
                          if( errdaysS == null){errdaysS = "";}
                          errdaysS = errdaysS.trim();

                          errreasonS = rs.getString("etrcode");
                          if( errreasonS == null){errreasonS = "";}
                          errreasonS = errreasonS.trim();

                          errschoolS = rs.getString("etschool");
                          if( errschoolS == null){errschoolS = "";}
                          errschoolS = errschoolS.trim();

                          singleRowV = new Vector(1,1);

                          singleRowV.addElement(errfullNameS);
                          singleRowV.addElement(errssnS);
                          singleRowV.addElement(myStaffIdS);
                          singleRowV.addElement(errsdateS);
                          singleRowV.addElement(erredateS);
                          singleRowV.addElement(errreasonS);
                          singleRowV.addElement(errdaysS);
                          singleRowV.addElement(errSubSsnS);
                          singleRowV.addElement(errSubIdS);
                          singleRowV.add(errschoolS);
                          singleRowV.add("1");

                          if (staff)
                            errorStaffRowsV.addElement(singleRowV);
                          else
                            errorSubRowsV.addElement(singleRowV);
                          //don't include this row in export file !!!
                          ii = columnNames.length; //escape out to get next

                          sameAbsTransaction = false; //reset, not going to process this transaction
                          continue;
                        }

                        catch (Exception valuesEx)
                        {
                          singleRowV = new Vector(1,1);
                          singleRowV.addElement(errfullNameS);
                          singleRowV.addElement(errssnS);
                          singleRowV.addElement(myStaffIdS);
                          singleRowV.addElement(errsdateS);
                          singleRowV.addElement(erredateS);
                          singleRowV.addElement(errreasonS);
                          singleRowV.addElement(errdaysS);
                          singleRowV.addElement(errSubSsnS);
                          singleRowV.addElement(errSubIdS);
                          singleRowV.add(errschoolS);
                          singleRowV.add("1");
                          sameAbsTransaction = false;

                          if (staff)
                            errorStaffRowsV.addElement(singleRowV);
                          else
                            errorSubRowsV.addElement(singleRowV);
                          //don't include this row in export file !!!
                          ii = columnNames.length; //escape out to get next
                          continue;
                        }
                      }//end of error processing for ill formed staffid
                    }

                    else //current is sub
                    {//if it's not pams style id, then error - continue
                      // Sub ids must start with 433 or 000; any other id becomes an error 1 row on
                      // the sub report and the rest of the columns are skipped.
                      if (!first3DigitsS.equals("433") && !first3DigitsS.equals("000"))
                      {
                        //giving reason as "1" for error in reporting

                        //reset all values to default unk

                        errssnS = "unk";
                        errsdateS = "unk";
                        erredateS = "unk";
                        errfullNameS = "unk";
                        errdaysS = "unk";
                        errreasonS = "unk";
                        errschoolS = "unk";
                        errSubSsnS = "unk";
                        errSubIdS = "unk";


                        try
                        {
                          errssnS = rs.getString("etsubssn");
                          if( errssnS == null){ errssnS = "";}
                          errssnS = errssnS.trim();

                          errSubSsnS = rs.getString("etteassn");
                          if( errSubSsnS == null){ errSubSsnS = "";}
                          errSubSsnS = errSubSsnS.trim();

                          errSubIdS = rs.getString("etstaffid");
                          if( errSubIdS == null){ errSubIdS = "";}
                          errSubIdS = errSubIdS.trim();

                          errsdateS = rs.getString("etsdate");
                          if( errsdateS == null){ errsdateS = "";}
                          errsdateS = errsdateS.trim();

                          try
                          {
                            String formattedDateS = formatDate(errsdateS);
                            errsdateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                          }
                          catch (Exception datesEx1){
                            //do nothing - report default
                          }

                          erredateS = rs.getString("etedate");
                          if( erredateS == null){ erredateS = "";}
                          erredateS = erredateS.trim();

                          try
                          {
                            String formattedDateS = formatDate(erredateS);
                            erredateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                          }
                          catch (Exception datesEx1){
                            erredateS = "invalid";
                          }

                          nameQueryS = "Select esfname, eslname from empsub where esssn = ? limit 1";
                          try
                          {
                            nameRS = runQuery(nameQueryS, new String[] {errssnS});
                          }
                          catch(Exception rsEx)
                          {
                            System.out.println("Unable to execute this name query for subs: " + nameQueryS);
                            errfullNameS = "";
                          }
                          try
                          {
                            if (nameRS.first()) //this is the current day's rcode record
                              errfullNameS = MiscFunctions.getFormattedName(nameRS.getString("esfname"), nameRS.getString("eslname"));
                            else
                              errfullNameS = "";
                          }
                          catch (Exception firstEx){
                            System.out.println("firstEx is: " + firstEx + " - for subs");
                            errfullNameS = "";
                          }
                          if (errfullNameS == null)
                            errfullNameS = "";

                          errfullNameS = errfullNameS.trim();

                          try
                          {
                            errfullNameS = errfullNameS.substring(0, errNameLengthI); //maximum name size to report
                          }
                          catch(Exception nameEx){}

                          errdaysS = rs.getString("etdays");
                          if( errdaysS == null){errdaysS = "";}
                          errdaysS = errdaysS.trim();

                          errreasonS = rs.getString("etrcode");
                          if( errreasonS == null){errreasonS = "";}
                          errreasonS = errreasonS.trim();

                          errschoolS = rs.getString("etschool");
                          if( errschoolS == null){errschoolS = "";}
                          errschoolS = errschoolS.trim();

                          singleRowV = new Vector(1,1);

                          singleRowV.addElement(errfullNameS);
                          singleRowV.addElement(errssnS);
                          singleRowV.addElement(myStaffIdS);
                          singleRowV.addElement(errsdateS);
                          singleRowV.addElement(erredateS);
                          singleRowV.addElement(errreasonS);
                          singleRowV.addElement(errdaysS);
                          singleRowV.addElement(errSubSsnS);
                          singleRowV.addElement(errSubIdS);
                          singleRowV.add(errschoolS);
                          singleRowV.add("1");
                          errorSubRowsV.addElement(singleRowV);
                          //don't include this row in export file !!!
                          ii = columnNames.length; //escape out to get next
                          continue;
                        }

                        catch (Exception valuesEx)
                        {
                          singleRowV = new Vector(1,1);
                          singleRowV.addElement(errfullNameS);
                          singleRowV.addElement(errssnS);
                          singleRowV.addElement(myStaffIdS);
                          singleRowV.addElement(errsdateS);
                          singleRowV.addElement(erredateS);
                          singleRowV.addElement(errreasonS);
                          singleRowV.addElement(errdaysS);
                          singleRowV.addElement(errSubSsnS);
                          singleRowV.addElement(errSubIdS);
                          singleRowV.add(errschoolS);
                          singleRowV.add("1");
                          errorSubRowsV.addElement(singleRowV);
                          //don't include this row in export file !!!
                          ii = columnNames.length; //escape out to get next
                          continue;
                        }
                      }//end of error reporting for bogus sub id
                    }

                    // Outside a group, the accepted id is written as the next field.
                    if (!sameAbsTransaction)
                    {//don't print it as is same absence just another rcode entry
                      pw.print("\"" + myStaffIdS + "\"" + ",");
                    }

                    //skip it as combining days for same absence/sub transaction
                    continue;
                  }//end of staff and sub id check for pams format match

                  else if (columnNames[ii].equals("etrcode"))
                  {
                    // The reason code is written translated. A null or blank code, or one missing
                    // from codeTableHM, is written as an empty field; otherwise the code is cut
                    // from the 'To' text with codeBreaker, as on the merged staff line.
                    String t = rs.getString("etrcode");
                    if (!MiscFunctions.nullCheck(t))
                    {
                      if (!sameAbsTransaction)
                        pw.print("\"\",");

                      continue;
                    }

                    String sht = null;

                    sht = (String)codeTableHM.get(t);
                    if (!MiscFunctions.nullCheck(sht))
                    {
                      if (!sameAbsTransaction)
                        pw.print("\"\",");

                      continue;
                    }
                    sht = sht.trim();
                    if (!sameAbsTransaction)
                      pw.print("\"" + MiscFunctions.codeBreaker(sht, " ", 6) +
                               "\"" + ",");
                    continue;
                  }
                  else
                    tstr = rs.getString(columnNames[ii]);

                  // Any other column is written as its trimmed text, or as an empty quoted field
                  // when it is blank or null.
                  if( MiscFunctions.nullCheck(tstr))
                  {
                    tstr = tstr.trim();
                    if (!sameAbsTransaction)
                       pw.print("\"" + tstr + "\"" + ",");

                    tstr = null;
                  }

                  else
                  {
                    if (!sameAbsTransaction)
                       pw.print("\"\"" + ",");

                    tstr = null;
                  }
                } //end of processing columns

                newLine++;
                lineCounter++;
              }
            }
          }
          while (rs.next());
          // Closing the writer flushes the export to disk.
          pw.close();
    }
    catch (SQLException eeee)
    {
      System.out.println(eeee);
      return;
    }
  }

  //goes through all transactions and checks staff/sub ssn/id are in employee master
  //checks to see if result set had a record for each ssn and id for the transaction
  void checkTransactionsForInvalidSSNID()
  {
    // Re-reads every transaction in the date range and school filter, this time without joining
    // empsub. For each row it looks up the staff pair (etteassn, etstaffid) and the sub pair
    // (etsubssn, etsubid) in empsub. A row whose pair has no match goes to errorSSNIDRowsV with
    // error code 1 for staff, 2 for sub, or '1, 2' for both.
    try
    {
      //get all records to process
      String ssnidSQL = "select etteassn, etstaffid, etsubssn, etsubid, etsdate, ";
      ssnidSQL = ssnidSQL + "etedate, etdays, etrcode, etschool from empt0001";
      Vector ssnidParamsV = new Vector(1, 1);
      ssnidSQL = ssnidSQL + " WHERE (etsdate >=  ?";
      ssnidSQL = ssnidSQL + " AND etsdate <= ?)";
      ssnidParamsV.addElement(startDateS);
      ssnidParamsV.addElement(endDateS);

      // Same school filter rule as the two export queries.
      if (!centralOffice(mySchoolS)) //if not central office, default to defined
      {
         ssnidSQL = ssnidSQL + " AND etschool = ?";
         ssnidParamsV.addElement(mySchoolS);
      }

      else //if they're in central office, then they can choose different schools
      {
         if (!userSelSchS.equals("") && !centralOffice(userSelSchS))
         {
            ssnidSQL = ssnidSQL + " AND (etschool = ?)";
            ssnidParamsV.addElement(userSelSchS);
         }
      }

      ssnidSQL = ssnidSQL + " ORDER by etstaffid, etsdate, etrcode, etsubid";
      ssnidSQL = ssnidSQL.trim();
 
      ResultSet rs = null;

      try
      {
        rs = runQuery(ssnidSQL, (String[])ssnidParamsV.toArray(new String[0]));
      }
      catch (Exception rsstmtEx)
      {
        System.out.println("rsstmtEx is: " + rsstmtEx + " - unable to get records to validate for existing SSNs and IDs in 'checkTransactionsForInvalidSSNID'");
        return;
      }

      if (rs != null)
      {
        String myStaffSSNS;
        String myStaffIdS;
        String mySubSSNS;
        String mySubIdS;
        ResultSet transStaffRS;
        ResultSet transSubRS;
        String getStaffInfoQuery;
        String getSubInfoQuery;
        boolean staffErrorB;
        boolean subErrorB;

        try
        {
          rs.first();

          myStaffSSNS = "";
          myStaffIdS = "";
          mySubSSNS = "";
          mySubIdS = "";
          transStaffRS = null;
          transSubRS = null;
          getStaffInfoQuery = "";
          getSubInfoQuery = "";
          staffErrorB = false;
          subErrorB = false;
        }
        catch(Exception firstEx)
        {
          System.out.println("firstEx is: " + firstEx + " in 'checkTransactionsForInvalidSSNID' - unable to go to first record in resultset rs");
          return;
        }

        //build error vector
        do
        {
            myStaffSSNS = rs.getString("etteassn");
            if (myStaffSSNS == null){myStaffSSNS = "";}
            myStaffSSNS = myStaffSSNS.trim();

            myStaffIdS = rs.getString("etstaffid");
            if (myStaffIdS == null){myStaffIdS = "";}
            myStaffIdS = myStaffIdS.trim();

            mySubSSNS = rs.getString("etsubssn");
            if (mySubSSNS == null){mySubSSNS = "";}
            mySubSSNS = mySubSSNS.trim();

            mySubIdS = rs.getString("etsubid");
            if (mySubIdS == null){mySubIdS = "";}
            mySubIdS = mySubIdS.trim();

            staffErrorB = false;
            subErrorB = false;

            getStaffInfoQuery = "select esssn, esstaffid from empsub where ";
            getStaffInfoQuery = getStaffInfoQuery + "esssn = ? ";
            getStaffInfoQuery = getStaffInfoQuery + "AND esstaffid = ? ";

            transStaffRS = null;

            // A failed query, unlike a missing match, leaves the error flag false, so that pair is
            // not reported.
            try
            {
              transStaffRS = runQuery(getStaffInfoQuery, new String[] {myStaffSSNS, myStaffIdS});

              try
              {
                //if true, then it is valid and has been found, else not a valid entry
                if (!transStaffRS.first()){
                  staffErrorB = true;
                }
              }
              catch(Exception firstEx1){
                System.out.println("firstEx1 is: " + firstEx1 + " - in 'checkTransactionsForInvalidSSNID'");
                staffErrorB = true;
              }
            }

            catch (Exception innerRSEx)
            {
              System.out.println("innerRSEx is: " + innerRSEx);
              System.out.println("Unable to validate current transaction using getStaffInfoQuery: " + getStaffInfoQuery );
              System.out.println("StaffSSN is: " + myStaffSSNS + ", StaffId is: " + myStaffIdS);
            }

            getSubInfoQuery = "select esssn, esstaffid from empsub where ";
            getSubInfoQuery = getSubInfoQuery + "esssn = ? ";
            getSubInfoQuery = getSubInfoQuery + "AND esstaffid = ? ";

            transSubRS = null;

            try
            {
              transSubRS = runQuery(getSubInfoQuery, new String[] {mySubSSNS, mySubIdS});

              try
              {
                //if true, then it is valid and has been found, else not a valid entry
                if (!transSubRS.first()){
                    subErrorB = true;
                }
              }
              catch(Exception firstEx2){
                System.out.println("firstEx2 is: " + firstEx2 + " - in 'checkTransactionsForInvalidSSNID'");
                subErrorB = true;
              }
            }

            catch (Exception innerRSEx)
            {
              System.out.println("innerRSEx is: " + innerRSEx);
              System.out.println("Unable to validate current transaction using getSubInfoQuery: " + getSubInfoQuery );
              System.out.println("SubSSN is: " + mySubSSNS + ", Subid is: " + mySubIdS);
            }

            //add row to vector to create report later
            if (staffErrorB || subErrorB)
            {
              //reset all values to default unk
              errssnS = "unk";
              errsdateS = "unk";
              erredateS = "unk";
              // The name column carries a fixed marker instead of a looked-up name.
              errfullNameS = "SSN/ID ERROR";
              errdaysS = "unk";
              errreasonS = "unk";
              errschoolS = "unk";
              errSubSsnS = "unk";
              errSubIdS = "unk";

              try
              {
                errsdateS = rs.getString("etsdate");
                if( errsdateS == null){ errsdateS = "";}
                errsdateS = errsdateS.trim();

                try
                {
                  // A date that cannot be formatted keeps its stored form here, instead of the
                  // 'invalid' that writeToFile puts in its place.
                  String formattedDateS = formatDate(errsdateS);
                  errsdateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                }
                catch (Exception datesEx1){}

                erredateS = rs.getString("etedate");
                if( erredateS == null){ erredateS = "";}
                erredateS = erredateS.trim();

                try
                {
                  String formattedDateS = formatDate(erredateS);
                  erredateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                }
                catch (Exception datesEx2){}

                errdaysS = rs.getString("etdays");
                if( errdaysS == null){errdaysS = "";}
                errdaysS = errdaysS.trim();

                errreasonS = rs.getString("etrcode");
                if( errreasonS == null){errreasonS = "";}
                errreasonS = errreasonS.trim();

                errschoolS = rs.getString("etschool");
                if( errschoolS == null){errschoolS = "";}
                errschoolS = errschoolS.trim();

                Vector singleRowV = new Vector(1,1);
                singleRowV.addElement(errfullNameS);
                singleRowV.addElement(myStaffSSNS);
                singleRowV.addElement(myStaffIdS);
                singleRowV.addElement(errsdateS);
                singleRowV.addElement(erredateS);
                singleRowV.addElement(errreasonS);
                singleRowV.addElement(errdaysS);
                singleRowV.addElement(mySubSSNS);
                singleRowV.addElement(mySubIdS);
                singleRowV.add(errschoolS);

                // The error code lists every pair that failed: staff, sub, or both.
                if (staffErrorB && subErrorB)
                  singleRowV.add("1, 2");
                else if (staffErrorB)
                  singleRowV.add("1");
                else
                  singleRowV.add("2");

                errorSSNIDRowsV.addElement(singleRowV);
              }

              catch (Exception valuesEx)
              {
                System.out.println("valuesEx is: " + valuesEx);
                System.out.println("Unable to print error for: staffssn: " + myStaffSSNS + ", staffid: " + myStaffIdS + ", " + "subssn: " + mySubSSNS + ", subid: " + mySubIdS);
              }
            }
        }
        while(rs.next());

        return;
      } //end of rs == null

      System.out.println("Returning from 'checkTransactionsForInvalidSSNID' rs is null");
      System.out.println("ssnidSQL is: " + ssnidSQL);
      return;
    }

    catch (Exception ssnidEx)
    {
      System.out.println("ssnidEx is: " + ssnidEx + " - unable to validate staff/sub's ssn/ids to employee master in method 'checkTransactionsForInvalidSSNID'");
      return;
    }
  }
	
  //routine to check users selected dates to make certain that there are as many days selected as the date range
  boolean checkDaysVsDateRange(float myUsersDaysF, ResultSet rs)
  {
    // Accepts the days when they lie between the calendar-day count of the start-to-end range
    // minus half a day and the count itself. For example, a range of 4 days accepts 3.5 to 4.0 and
    // rejects 3.0 or 4.5. A null result set, or any read or parse failure, counts as out of range.
    try
    {
      if (rs == null){
        System.out.println("rs is null - can not get dates in 'checkDaysVsDateRange'");
        return false;
      }

      // getNumDaysInRange reads these strings by position as month, day and four-digit year.
      String startDayS =  MiscFunctions.parseDate(rs.getString("etsdate"),9);
      String endDayS =  MiscFunctions.parseDate(rs.getString("etedate"),9);

      int numDaysI = getNumDaysInRange(startDayS, endDayS);

      String numDaysS = "";
      // The count is carried through a string into a float, so 4 becomes 4.0.
      numDaysS = numDaysS + numDaysI;

      float numDateRangeDaysF = Float.valueOf(numDaysS).floatValue();

      //if outside the range, process as error report
      if ((myUsersDaysF < numDateRangeDaysF - .5F) || (myUsersDaysF > numDateRangeDaysF))
        return false;
      else
        return true;
    }

    catch(Exception dateEx)
    {
      System.out.println("dateEx is: " + dateEx + " - in 'checkDaysVsDateRange'");
      return false;
    }
  }

  //counts number of days between two dates
  int getNumDaysInRange(String startDayS, String endDayS)
  {
    // Counts calendar days, including both ends, between two 10-character month-first dates read
    // by position (month 0-2, day 3-5, year 6-10). The same date gives 1 and an end date three
    // days later gives 4. A date of any other length gives 0, and an end before the start gives 1.
    if( startDayS == null){startDayS = "";}
    startDayS = startDayS.trim();

    if( endDayS == null){endDayS = "";}
    endDayS = endDayS.trim();

    int numDaysI = 0;

    if (startDayS.length() == 10)
    {
       String myStartYearS = startDayS.substring(6, 10);
       String myStartMonthS = startDayS.substring(0, 2);
       String myStartDayS = startDayS.substring(3, 5);
       int myStartYear = Functions.atoi(myStartYearS);
       int myStartMonth = Functions.atoi(myStartMonthS);
       int myStartDay = Functions.atoi(myStartDayS);

       GregorianCalendar startGC = new GregorianCalendar(myStartYear, myStartMonth-1, myStartDay); //year, month, date (month is zero based !!!)
       //start date is first day to count

       if (endDayS.length() == 10)
       {
          String myendYearS = endDayS.substring(6, 10);
          String myendMonthS = endDayS.substring(0, 2);
          String myendDayS = endDayS.substring(3, 5);
          int myendYear = Functions.atoi(myendYearS);
          int myendMonth = Functions.atoi(myendMonthS);
          int myendDay = Functions.atoi(myendDayS);

          GregorianCalendar endGC = new GregorianCalendar(myendYear, myendMonth-1, myendDay);

          numDaysI = 1; //start date counts as one day

          if (!startDayS.equals(endDayS))
          {
            // Steps the start forward one day at a time until it is no longer before the end;
            // GregorianCalendar handles month and year rollover.
            while (startGC.before(endGC))
            {
              startGC.add(GregorianCalendar.DATE, 1);
              numDaysI++;
            }
          }
          return numDaysI;
       }
       return numDaysI;
    }
    return numDaysI;
  }

  private void getStaffRSFields(ResultSet myrs)
  {
    //get current staff fields
    try
    {
      // Copies the row under the cursor into the curr fields used by writeToFile's comparisons and
      // error rows, and starts the group total at this row's days. currDaysS is the float's text,
      // e.g. 0.5 or 1.0. If a read fails, any fields not yet read keep their previous values.
      currStaffIdS = myrs.getString("etstaffid");
      if (currStaffIdS == null){currStaffIdS = "";}
      currStaffIdS = currStaffIdS.trim();

      currSsnS = myrs.getString("etteassn");
      if( currSsnS == null){ currSsnS = "";}
      currSsnS = currSsnS.trim();

      currSchS = myrs.getString("etschool");
      if(currSchS == null){currSchS = "";}
      currSchS = currSchS.trim();

      currSdateS = myrs.getString("etsdate");
      if(currSdateS == null){currSdateS = "";}
      currSdateS = currSdateS.trim();

      currEdateS = myrs.getString("etedate");
      if(currEdateS == null){currEdateS = "";}
      currEdateS = currEdateS.trim();

      origSdateS = currSdateS;

      currRcodeS = myrs.getString("etrcode");
      if(currRcodeS == null){currRcodeS = "";}
      currRcodeS = currRcodeS.trim();

      currSubIdS = myrs.getString("etsubid");
      if( currSubIdS == null){ currSubIdS = "";}
      currSubIdS = currSubIdS.trim();

      currSubSsnS = myrs.getString("etsubssn");
      if( currSubSsnS == null){ currSubSsnS = "";}
      currSubSsnS = currSubSsnS.trim();

      currDaysF = myrs.getFloat("etdays");

      currDaysS = "";
      currDaysS = currDaysS + currDaysF;

      ttlDaysF = currDaysF;
    }
    catch(Exception rsEx){
      System.out.println("rsEx is: " + rsEx + " in - 'getStaffRSFields'");
      System.out.println("Unable to get result info for staff file processing");
      if( myrs == null){System.out.println("The result set passed to this method is null");}
    }
  }

  private ResultSet runQuery(String sql, String[] params) throws Exception
  {
    // Prepares the statement on the connection from master.getCOConnection() and binds every
    // parameter as a string in order, so the first element fills placeholder 1. The user-entered
    // dates and school reach SQL only through these placeholders.
    PreparedStatement ps = master.getCOConnection().prepareStatement(sql);
    for (int i = 0; i < params.length; i++)
      ps.setString(i + 1, params[i]);
    stmt = ps;
    return ps.executeQuery();
  }

  private void buildStaffFile(ResultSet rs)
  {
    // Both builders only choose the base name and the layout; all processing happens in
    // writeToFile.
    writeToFile(rs, STAFF_PATH, true);
  }

  public void buildSubFile(ResultSet rs)
  {
    writeToFile(rs, SUB_PATH, false);
  }

  void CancelB_actionPerformed(ActionEvent e)
  {
    // Cancel only hides the frame; nothing is saved.
    this.setVisible(false);
  }

  //setting up misc integrator options file
  public void setSetupOptions(JTextField DateFrom, JTextField DateTo, JComboBox School, JTextField drivePath)
  {
    dateFrom = DateFrom.getText(); //DateFrom is a JTextField
    dateTo = DateTo.getText(); //DateTo is a JTextField
    String schoolS = (String)School.getSelectedItem(); //School is a JComboBox

    if( schoolS == null){ schoolS = "";}
    schoolS = schoolS.trim();

    // The school is saved as the number before the first space of the selected entry, or '' for
    // the blank entry.
    school = getComboBoxCode(schoolS);
    myDrivePath = drivePath.getText();

    if (dateFrom != null && !dateFrom.equals(""))
      dateFrom = dateFrom.trim();
    else
      dateFrom = "";

    if (dateTo != null && !dateTo.equals(""))
      dateTo = dateTo.trim();
    else
      dateTo = "";

    if (school != null && !school.equals(""))
      school = school.trim();
    else
      school = "";

    if (myDrivePath != null && !myDrivePath.equals(""))
      myDrivePath = myDrivePath.trim();
    else
      myDrivePath = "";

    // The setup file is rewritten only when it already exists; otherwise nothing is saved.
    File file = new File(setupPATH);

    if (!file.exists())
    {
      System.out.println("Could not find file");
      return;
    }

    else
    {
      try
      {
        // The writer truncates the file and writes four lines. Empty dates and an empty school are
        // stored as noValue, and an empty drive as 'drive=' with nothing after it.
        PrintWriter outFile = new PrintWriter(new FileWriter(file), true);
        if (dateFrom != null && !dateFrom.equals(""))
        {
          outFile.println("DateFrom=" + dateFrom);
        }
        else
        {
          outFile.println("DateFrom=" + NO_VALUE);
        }
        if (dateTo != null && !dateTo.equals(""))
        {
          outFile.println("DateTo=" + dateTo);
        }
        else
        {
          outFile.println("DateTo=" + NO_VALUE);
        }
        if (school != null && !school.equals(""))
        {
          outFile.println("School=" + school);
        }
        else
        {
          outFile.println("School=" + NO_VALUE);
        }
        if (myDrivePath != null && !myDrivePath.equals(""))
        {
          outFile.println("drive=" + myDrivePath);
        }
        else
        {
          outFile.println("drive=");
        }

        outFile.close();
      }
      catch (Exception e)
      {}
    }
  }

  /**
   * Shows a non-modal message with a Cancel button and starts the report thread, unless
   * printerBusy says one is already running. run() disposes of the message once the first report
   * text is ready.
   */
  void print_ErrorReport() //do an error report
  {
    try
    {
      //**create new misc message screen to display prompt

      if (!printerBusy)
      {
        printerBusy = true;

        PrintingDialog = new JDialog(this, "Message", false);

        PrinterPanel = new JPanel(new BorderLayout() );

        PrintingLabel = new JLabel("Preparing to print error report, please wait...");

        JPanel cancelPanel = new JPanel(new GridLayout());
        JLabel space1L = new JLabel();
        JLabel space2L = new JLabel();

        cancelB = new JButton("Cancel");
        cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
        cancelB.addActionListener( new java.awt.event.ActionListener()
        {
          public void actionPerformed(ActionEvent e)
          {
            cancelB_actionPerformed(e);
          }

        });

        cancelPanel.add(space1L);
        cancelPanel.add(cancelB);
        cancelPanel.add(space2L);

        PrintingDialog.getContentPane().add(PrinterPanel);
        PrinterPanel.add(PrintingLabel, BorderLayout.CENTER);
        PrinterPanel.add(cancelPanel, BorderLayout.SOUTH);

        PrintingDialog.setResizable(false);
        PrintingDialog.setBounds((screenWidth - 300) / 2, (screenHeight - 75) / 2,
                                300, 75);

        PrintingDialog.setVisible(true);

        start();
      }
    }

    catch(Exception errorsEx)
    {
      myDialog = new showDialog(this.getContentPane(), "Unable to print the errors report");
      System.out.println("errorsEx is: " + errorsEx + " - in 'print_ErrorReport'");
      System.out.println("No error report will be printed");
    }
  }

  public void start()
  {
    // A new thread starts only if none is recorded; run() clears myThread at the end, so a later
    // report can start.
    if (myThread == null)
    {
      myThread = new Thread(this);
      myThread.start();
    }
  }

  public void stop()
  {
    // Cancelling clears myThread instead of interrupting the thread. run() and the report builders
    // check for null between steps and stop there, and printerBusy is released at once.
    if (myThread != null)
    {
      myThread = null;
      printerBusy = false;
    }
  }

  public void run()
  {
    // Builds and prints the staff, sub and SSN/ID reports in that order and skips any report with
    // no rows. Each report is handed to EmpFormPrinter together with its header. If myThread is
    // null between steps, the run ends early.
    String header = BuildStaffHeader();
    String message = "";
    if (errorStaffRowsV.size() > 0)
    {
      message = BuildMessage(header, "staff", errorStaffRowsV);
    }

    // The message dialog closes once the staff report text has been built.
    PrintingDialog.dispose();

    if (myThread == null){return;}

    try
    {
      if( message.trim().length() > 0 ){
        new EmpFormPrinter( message, "l", header );
      }
    }
    catch( Exception excp )
    {
      myDialog = new showDialog(this.getContentPane(), "Unable to print the STAFF error report");
      System.out.println("excp is: " + excp + " in 'run' thread - check to see if the class EmpFormPrinter exists");
    }

    header = "";
    header = BuildSubHeader();
    message = "";
    if (errorSubRowsV.size() > 0)
    {
      message = BuildMessage(header, "sub", errorSubRowsV);
    }

    PrintingDialog.dispose();

    if (myThread == null){return;}

    try {
      if( message.trim().length() > 0 ){
        new EmpFormPrinter( message, "l", header );
      }
    }
    catch( Exception excp )
    {
      myDialog = new showDialog(this.getContentPane(), "Unable to print the SUB error report");
      System.out.println("excp is: " + excp + " in 'run' thread - check to see if the class EmpFormPrinter exists");
    }

    header = "";
    header = BuildIdsHeader();
    message = "";
    if (errorSSNIDRowsV.size() > 0)
    {
      message = BuildMessage(header, "ids", errorSSNIDRowsV);
    }

    PrintingDialog.dispose();

    if (myThread == null){return;}

    try
    {
      if( message.trim().length() > 0 ){
        new EmpFormPrinter( message, "l", header );
      }
    }
    catch( Exception excp )
    {
      myDialog = new showDialog(this.getContentPane(), "Unable to print the IDS error report");
      System.out.println("excp is: " + excp + " in 'run' thread - check to see if the class EmpFormPrinter exists");
    }

    finally{
      myThread = null;
      printerBusy = false;
    }
  }

  public String BuildStaffHeader()
  {
    // Builds the report header in three parts. First comes a date and time line with the site name
    // and number, padded to center in 80 columns. Next is a title with the selected date range,
    // centered in 105 columns, which is the sum of the report's column widths. Last is one line of
    // 11 column titles separated by ' |'. With a 16-character site text, the 24-character date
    // text gets (80 - 24 - 16) / 2 = 20 spaces between them.
    String header = null;
    try
    {
      String colName = null;
      String longname = null;
      String repdate = null;
      String reptime = null;
      SimpleDateFormat dateform = new SimpleDateFormat();
      SimpleDateFormat timeform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm ";
      String currtime = null;
      String currdate = null;

      GregorianCalendar realDate = new GregorianCalendar();
      realDate.add(Calendar.SECOND,3);

      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());

      repdate = "Date: " + currdate + " " + currtime;
      String blank = "";

      String myRptSchoolNameS = mySchoolNameS.trim();
      myRptSchoolNameS = myRptSchoolNameS + "  Site # " + mySchoolS;

      for (int add = 0; add < (80 - repdate.length() - myRptSchoolNameS.length()) /2; add++)
      {
        blank += " ";
      }

      longname = repdate + blank + myRptSchoolNameS;
      header = longname + " \n\n";

      String rptHeader = "Staff Absence History Error Report";
      rptHeader = rptHeader + " For " + startDateS + " to " + endDateS;

      blank = "";
      for (int add = 0; add < (105 - rptHeader.length()) /2; add++)
      {
        blank += " ";
      }

      header += blank + rptHeader + "\n\n";

      int row = 0;
      int col = 0;

      for (col = 0; col < numErrColsI; col++)
      {
        switch (col)
        {
          case 0:
            colName = "Staff Name          ";
            break;
          case 1:
            colName = "StaffSSN";
            break;
          case 2:
            colName = "Staff ID";
            break;
          case 3:
            colName = "Start Date";
            break;
          case 4:
            colName = "End Date ";
            break;
          case 5:
            colName = "Rea";
            break;
          case 6:
            colName = "Days";
            break;
          case 7:
            colName = "SubSSN   ";
            break;
          case 8:
            colName = "SubID   ";
            break;
          case 9:
            colName = "Sch";
            break;
          case 10:
            colName = "ERR";
            break;
          default:
            colName = "DEFAULT";
            break;
        }
        // The last title gets no separator.
        if (col < numErrColsI-1)
        {
          header += colName + " |";
        }
        else
        {
          header += colName;
        }

        // A cancelled run stops building partway through the header.
        if (myThread == null){break;}
      }
      header += "\n\n";

      return header;
    }

    catch (Exception staffheadEx)
    {
      myDialog = new showDialog(this.getContentPane(), "Unable to create header for Staff error report");
      System.out.println("staffheadEx is: " + staffheadEx);
      header = "";
    }

    return header;
  }

  public String BuildSubHeader()
  {
    // Same layout as the staff header, but with column titles in sub-first order to match the sub
    // error rows, whose first columns hold the sub's name, SSN and id.
    String header = null;
    try
    {
      String colName = null;
      String longname = null;
      String repdate = null;
      String reptime = null;
      SimpleDateFormat dateform = new SimpleDateFormat();
      SimpleDateFormat timeform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm ";
      String currtime = null;
      String currdate = null;

      GregorianCalendar realDate = new GregorianCalendar();

      realDate.add(Calendar.SECOND,3);

      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());

      repdate = "Date: " + currdate + " " + currtime;
      String blank = "";

      String myRptSchoolNameS = mySchoolNameS.trim();
      myRptSchoolNameS = myRptSchoolNameS + "  Site # " + mySchoolS;

      for (int add = 0; add < (80 - repdate.length() - myRptSchoolNameS.length()) / 2; add++)
      {
        blank += " ";
      }

      longname = repdate + blank + myRptSchoolNameS;
      header = longname + " \n\n";

      String rptHeader = "Sub Absence History Error Report";
      rptHeader = rptHeader + " For " + startDateS + " to " + endDateS;
      blank = "";
      for (int add = 0; add < (105 - rptHeader.length()) /2; add++)
      {
        blank += " ";
      }
      header += blank + rptHeader + "\n\n";

      int row = 0;
      int col = 0;

      for (col = 0; col < numErrColsI; col++)
      {
        switch (col)
        {
          case 0:
            colName = "Substitute Name     ";
            break;
          case 1:
            colName = "SubSSN  ";
            break;
          case 2:
            colName = "SubID   ";
            break;
          case 3:
            colName = "Start Date";
            break;
          case 4:
            colName = "End Date ";
            break;
          case 5:
            colName = "Rea";
            break;
          case 6:
            colName = "Days";
            break;
          case 7:
            colName = "StaffSSN ";
            break;
          case 8:
            colName = "Staff ID";
            break;
          case 9:
            colName = "Sch";
            break;
          case 10:
            colName = "ERR";
            break;
          default:
            colName = "DEFAULT";
            break;
        }
        if (col < numErrColsI-1)
        {
          header += colName + " |";
        }
        else
        {
          header += colName;
        }

        if (myThread == null){break;}
      }
      header += "\n\n";

      return header;
    }

    catch (Exception subheadEx)
    {
      myDialog = new showDialog(this.getContentPane(), "Unable to create header for Sub error report");
      System.out.println("subheadEx is: " + subheadEx);
      header = "";
    }

    return header;
  }

  public String BuildIdsHeader()
  {
    // Same layout again, with employee-first titles for the SSN/ID rows, whose name column holds
    // the error marker.
    String header = null;
    try
    {
      String colName = null;
      String longname = null;
      String repdate = null;
      String reptime = null;
      SimpleDateFormat dateform = new SimpleDateFormat();
      SimpleDateFormat timeform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String timeformat = " hh:mm ";
      String currtime = null;
      String currdate = null;

      GregorianCalendar realDate = new GregorianCalendar();

      realDate.add(Calendar.SECOND,3);

      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());

      repdate = "Date: " + currdate + " " + currtime;
      String blank = "";

      String myRptSchoolNameS = mySchoolNameS.trim();
      myRptSchoolNameS = myRptSchoolNameS + "  Site # " + mySchoolS;

      for (int add = 0; add < (80 - repdate.length() - myRptSchoolNameS.length()) /2; add++)
      {
        blank += " ";
      }

      longname = repdate + blank + myRptSchoolNameS;
      header = longname + " \n\n";

      String rptHeader = "Staff Identification Transaction History Error Report";
      rptHeader = rptHeader + " For " + startDateS + " to " + endDateS;

      blank = "";
      for (int add = 0; add < (105 - rptHeader.length()) /2; add++)
      {
        blank += " ";
      }

      header += blank + rptHeader + "\n\n";

      int row = 0;
      int col = 0;

      for (col = 0; col < numErrColsI; col++)
      {
        switch (col)
        {
          case 0:
            colName = "Employee Name       ";
            break;
          case 1:
            colName = "StaffSSN";
            break;
          case 2:
            colName = "Staff ID";
            break;
          case 3:
            colName = "Start Date";
            break;
          case 4:
            colName = "End Date ";
            break;
          case 5:
            colName = "Rea";
            break;
          case 6:
            colName = "Days";
            break;
          case 7:
            colName = "SubSSN   ";
            break;
          case 8:
            colName = "SubID   ";
            break;
          case 9:
            colName = "Sch";
            break;
          case 10:
            colName = "ERR";
            break;
          default:
            colName = "DEFAULT";
            break;
        }
        if (col < numErrColsI-1)
        {
          header += colName + " |";
        }
        else
        {
          header += colName;
        }

        if (myThread == null){break;}
      }
      header += "\n\n";

      return header;
    }

    catch (Exception idsheadEx)
    {
      myDialog = new showDialog(this.getContentPane(), "Unable to create header for Ids error report");
      System.out.println("idsheadEx is: " + idsheadEx);
      header = "";
    }

    return header;
  }

  public String BuildMessage(String result, String rptTypeS, Vector newErrorVectorV)
  {
    // Appends one fixed-width line per error row to the header text passed in, with each of the 11
    // cells padded by setFieldSizes. It then adds either a note on valid id prefixes or a note on
    // SSN/ID matching, and an error legend; the report type ('staff', 'sub', or anything else for
    // the SSN/ID report) decides which. An empty vector returns '', which run() treats as nothing
    // to print.
    try
    {
      if (newErrorVectorV.size() < 1){return "";}
    }
    catch(Exception typeSEx){
      myDialog = new showDialog(this.getContentPane(), "Unable to build message for error report type: " + rptTypeS);
      System.out.println("Exception typeSEx is: " + typeSEx );
      System.out.println("Unable to get correct report type in BuildMessage");
      return "";
    }

    result += "\n";

    try
    {
      String fieldValS = "";
      for (int nextRow = 0; nextRow < newErrorVectorV.size(); nextRow++) //rows
      {
        for (int ii = 0; ii< numErrColsI; ii++) //columns
        {
          // Every row must hold 11 strings; a shorter row or a non-string cell throws, and the
          // report is replaced by an error message and ''.
          fieldValS = (String)((Vector)newErrorVectorV.elementAt(nextRow)).elementAt(ii);
          if( fieldValS == null){ fieldValS = "";}
          fieldValS = fieldValS.trim();

          fieldValS = setFieldSizes(ii, fieldValS);
          result += fieldValS;

          if (myThread == null){break;}
        }

        if (myThread == null){break;}
        result += "\n";
      }

      // Trimming removes the padding after the last row before the notes are added.
      result = result.trim();
      result += "\n\n";

      if (rptTypeS.equals("staff"))
        result += "ALL STAFF IDS should begin with '431, 994, or 999'.";
      else if (rptTypeS.equals("sub"))
        result += "ALL SUB IDS should begin with '433, or 000'.";
      else
      {
        result += "All transactions' STAFF SSN/ID, and SUB SSN/ID must match employee master.\n";
        result += "These errors are a result of either an SSN, or ID change in the employee master\n";
        result += "after the transaction was created.";
      }

      result += "\n\n";

      result += "ERROR Legend:\n\n";

      if (rptTypeS.equals("staff") || rptTypeS.equals("sub"))
      {
        result += "1 - Invalid staffid.\n";
        result += "2 - Duplicate transaction.\n";
        result += "3 - Total days is equal to zero";

        // The legend for error 3 mentions the date-range audit only when the audit box is ticked.
        if (dateRangeAuditB.isSelected())
          result += ", or days does not match date range.\n\n";
        else
          result += ".\n\n";

        result += "If a transaction is duplicated, only one will be\n";
        result += "integrated, the others will not be integrated.\n";
        result += "Records with zero for days will NOT be integrated.\n";
        result += "Any fields with 'unk' underneath means value is unknown.";
      }

      else
      {
        result += "1 - Invalid STAFF error.\n";
        result += "2 - Invalid SUB error.\n\n";
        result += "These will have to be corrected before they can be moved to payroll.\n\n";
        result += "Any fields with 'unk' underneath means value is unknown.";
      }

      PrintingLabel.setText("Preparing to print error report, please wait...");
      PrinterPanel.repaint();

      return result;
    }

    catch(Exception printEx)
    {
      myDialog = new showDialog(this.getContentPane(), "Unable to process errors" + "\n" + "No error will be printed");
      System.out.println("printEx is: " + printEx );
      return "";
    }
  }

  //set formatting for error report

  String setFieldSizes(int colNumberI, String printValS)
  {
    // Pads a value with spaces to its column's width; for example, 'I' in column 5 becomes 'I'
    // followed by four spaces. Longer values keep their full length, which pushes the columns
    // after them to the right. The widths add up to 105, the width the headers center their titles
    // in.
    try
    {
      // An index outside 0 to 10 shows a message and returns the value unpadded.
      if (colNumberI < 0 || colNumberI > numErrColsI - 1)
      {
        myDialog = new showDialog(this.getContentPane(), "Unable to properly set field size for column: " + colNumberI);
        return printValS;
      }

      int fieldSize;

      switch(colNumberI)
      {
        case 0 : fieldSize = 21; break;
        case 1 : fieldSize = 10; break;
        case 2 : fieldSize = 10; break;
        case 3 : fieldSize = 12; break;
        case 4 : fieldSize = 11; break;
        case 5 : fieldSize = 5; break;
        case 6 : fieldSize = 6; break;
        case 7 : fieldSize = 11; break;
        case 8 : fieldSize = 10; break;
        case 9 : fieldSize = 5; break;
        case 10 : fieldSize = 4; break;
        default: fieldSize = 10; break;
      }

      int currFieldSize = printValS.length();

      if (currFieldSize < fieldSize)
      {
        // pad field value
        do{
          printValS += " ";
        }
        while (printValS.length() < fieldSize);
      }
    }

    catch(Exception eee){
      System.out.println("Exception eee is: " + eee + " - in 'setFieldSizes'");
      System.out.println("Unable to set field size for column number: " + colNumberI);
    }

    return printValS;
  }

  void cancelB_actionPerformed(ActionEvent e)
  {
    // Stops the report run and closes the message dialog.
    stop();
    PrintingDialog.dispose();
  }

  //pop up a different screen to make it easy and consistent for user to enter date
  void dateT_focusGained(JTextField dateT, String titleS)
  {
    // Alternates on each focus gain of a date field. The first opens a GetADate calendar seeded
    // with the field's text. The next copies the chosen date into the field and reformats it
    // through FormatDate and makeDate. Both date fields share the single enteredGetADate flag.
    try
    {
      //if not already displayed, then show
      if (!enteredGetADate)
      {
        enteredGetADate = true;
        String usersDateValS = dateT.getText();
        if( usersDateValS == null){ usersDateValS = "";}
        usersDateValS = usersDateValS.trim();

        newDate = new GetADate(usersDateValS, titleS); //send date as default to calendar box
      }

      //already been in here - date should be chosen now
      else
      {
        enteredGetADate = false;
        String dateS = newDate.UsersInputDate;

        if( dateS == null){ dateS = "";}
        dateT.setText(dateS);

        String tempDateS = dateT.getText().trim();

        if( tempDateS == null){ tempDateS = "";}
        FormatDate formatDate = new FormatDate(tempDateS);
        String formattedDateS = formatDate.returnFormattedDate;
        dateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
        dateT.setText(dateS);
      }
    }

    catch(Exception dateEx)
    {
      System.out.println("dateEx is: " + dateEx + " - in 'dateT_focusGained'");
      System.out.println("Unable to set date using GetADate");
    }
  }

  void dateT_focusLost(JTextField dateT)
  {
  }

  //gets from sponsor all schools user is responsible for
  Vector getSchools()
  {
    // Lists schools as 'number - name' from the sponsor rows for the system year, sorted by name.
    // Central office gets a blank first entry followed by every school; any other site gets only
    // its own entry, and the method returns as soon as that entry is found. Rows with a blank
    // number or name are skipped, and on failure the schools collected so far are returned after a
    // message.
    Vector schoolsV = new Vector(1, 1);

    if (centralOffice(mySchoolS))
      schoolsV.addElement(" ");

    try
    {
      String nextSchNumS = "";
      String nextSchNameS = "";
      String queryS = "select spyear, spschool, spname from ";
      queryS = queryS + "sponsor where spyear = ?";
      queryS = queryS + " order by spname";

      ResultSet resSponsorRdbRS;
      PreparedStatement sponsorPS;

      try
      {
        sponsorPS = master.getCOConnection().prepareStatement(queryS);
        // Binds the trimmed system year taken from master in the constructor.
        sponsorPS.setString(1, mySchYrS);
        stmt = sponsorPS;
        resSponsorRdbRS = null;
      }
      catch (Exception stmtEx)
      {
        myDialog = new showDialog(this.getContentPane(), "Unable to get schools from sponsor file" + "\n" + "Contact your system administrator !!!");
        System.out.println("stmtEx is: " + stmtEx + " - in 'getSchools'");
        return schoolsV;
      }

      try
      {
        resSponsorRdbRS = sponsorPS.executeQuery();
      }
      catch (Exception rsEx)
      {
        myDialog = new showDialog(this.getContentPane(), "Unable to get school from sponsor file." + "\n" + "Problem with the query." + "\n" + "Contact your system administrator !!!");
        System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
        System.out.println("queryS is: "+queryS);
        return schoolsV;
      }

      try
      {
        resSponsorRdbRS.first();

        if (resSponsorRdbRS.first())
        {
          do{
            nextSchNumS = resSponsorRdbRS.getString("spschool");
            if( nextSchNumS == null){ nextSchNumS = "";}
            nextSchNumS = nextSchNumS.trim();

            nextSchNameS = resSponsorRdbRS.getString("spname");
            if( nextSchNameS == null){ nextSchNameS = "";}
            nextSchNameS = nextSchNameS.trim();

            if (!nextSchNumS.equals("") && !nextSchNameS.equals(""))
            {
              if (!centralOffice(mySchoolS))
              {
                 if (nextSchNumS.equals(mySchoolS))
                 {
                    schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
                    return schoolsV;
                 }
              }
              else
              {
                 schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
              }
            }
          }
          while (resSponsorRdbRS.next());
        }
        return schoolsV;
      }
      catch (Exception processRSEx)
      {
        myDialog = new showDialog(this.getContentPane(), "Unable to get schools for selection." + "\n" + "Contact your system administrator !!!");
        System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
        return schoolsV;
      }
    }

    catch (Exception e)
    {
      myDialog = new showDialog(this.getContentPane(), "Unable to get school numbers." + "\n" + "Contact your system administrator !!!");
      System.out.println("Exception e is: " + e + " in - getSchools");
      return schoolsV;
    }
  }

  //gets school code identifier (text before the first space) from comboBox for school selection
  public String getComboBoxCode(String comboBoxValueS)
  {
    // Returns the text before the first space; for example, '041 - Main' gives '041'. A value with
    // no space, including the trimmed blank entry, gives ''.
    try
    {
      if( comboBoxValueS == null){ comboBoxValueS = "";}
      comboBoxValueS = comboBoxValueS.trim();

      int spcLocI = comboBoxValueS.indexOf(" ", 0);

      if (spcLocI <= -1){return "";}

      comboBoxValueS = comboBoxValueS.substring(0, spcLocI);

      if( comboBoxValueS == null){ comboBoxValueS = "";}
      comboBoxValueS = comboBoxValueS.trim();

      return comboBoxValueS;
    }

    catch (Exception codesEx)
    {
      System.out.println("codesEx is: " + codesEx + " - in 'getComboBoxCode'");
      System.out.println("returning blank");

      return "";
    }
  }

  //adds focus listener to the combobox.
  public static void registerComboFocusListener(JComboBox box, FocusListener listener)
  {
    // Attaches the listener to the combo editor's component. Under the Metal look and feel it then
    // attaches it to the MetalComboBoxButton child and returns. Otherwise, including Metal without
    // such a child, the listener goes on the combo box itself; with no look and feel set, only the
    // editor gets it.
    Component editor = box.getEditor().getEditorComponent();
    editor.addFocusListener(listener);

    LookAndFeel currentLAF=null;
    if ((currentLAF=UIManager.getLookAndFeel())!=null)
    {
       if (currentLAF.getID().equals("Metal"))
       {
         Component []comboComponents = box.getComponents();

         for (int i=0; i<comboComponents.length; i++)
         {
           if (comboComponents[i] instanceof MetalComboBoxButton)
           {
             comboComponents[i].addFocusListener(listener);
             return;
           }
        }
      }
      box.addFocusListener(listener);
    }
  }
}
