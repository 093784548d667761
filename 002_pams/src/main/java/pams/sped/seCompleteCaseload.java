/*
 * Builds and shows the special-education complete caseload report. Each constructor stores its
 * filter settings, runs one SQL query into the shared result set rs, then starts a progress dialog
 * and a SwingWorker that walks rs one row at a time. For each student the loop finds the year's
 * stu0001 enrolment row and applies the school, race, sex and grade filters. It also looks up a
 * service-plan mark and turns the student's providers or services into table rows. The rows go to
 * MybuildSPEDTable2, which puts a sortable table with hideable columns in a new frame with print,
 * export, help and terms buttons. The plain path reads IEP fields from specialed; the
 * service-system path reads one row per service from specialedservices and gets evaluation and IEP
 * history through seMisc.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.grades.grTableSorter;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.SwingWorker;
import pams.misc.TableSorter;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTable;
import pams.misc.miscTableHide;
import pams.misc.showDialog;
import pams.misc.stButton;

/**
 *
 * <p>Title: PAMS</p>
 * <p>Description: seCompleteCaseload.java creates the Complete Caseload Report
 * for Special Ed</p>
 */


public class seCompleteCaseload extends JDialog {

  /**
   * Result set of the main caseload query. execQuery sets it, the start methods count and rewind
   * it, and the table loops step through it. fixedLenRptStr also reads the current row, so rs must
   * be positioned on the student being built when it is called.
   */
  private ResultSet  rs;
  /**
   * Opened once in the constructor through DBConnection and wrapped by dlink. Every per-student
   * lookup in the loops uses it, and on the service path it is also passed to the seMisc history
   * lookups.
   */
  private Connection con;
  private DBConnection dbCon;

  /**
   * Column background colours. The table builders cycle the last four across the columns in the
   * order light yellow, white, light green, white, aqua.
   */
  private Color green = new Color(102,153,153);
  private Color white = new Color(255,255,255);
  private Color lgtyellow = new Color(250,251,206);
  private Color aqua = new Color(204,255,255);
  private Color lgtgreen = new Color(204,255,204);

  /**
   * Report frame. Each table loop rebuilds it, disposing any earlier one first, and the worker
   * returns it. The worker's finished step disposes it again when the user cancelled.
   */
  private JFrame selectFrame;

  private String year;                  // current year.
  private String districtS;
  /**
   * Extra SQL text inserted unchanged into the WHERE clause of both main queries. It must be empty
   * or start with AND. On the service path it must also end with a space, because ORDER BY follows
   * it directly.
   */
  private String optSpedquery;         // option of what I want to select from.

  /**
   * When set together with a non-blank provNumberS, rows are limited to that provider's number.
   * Both table loops switch it back to false once their rows are built.
   */
  private boolean providerB = false;
  private String provNumberS;

  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

  private Calendar todayC = new GregorianCalendar();
  /**
   * Race translation table loaded from Manual.txt. The loops scan rows 1 to 5: column 1 holds the
   * code stored in stethnic and column 0 the text shown in the R column.
   */
  private String[][] revRace;

  /**
   * One visibility flag per header, all set true when the table is built. The hide menu's
   * checkboxes flip single entries and pass the whole array to the model and to
   * miscTable.setColumns.
   */
  public boolean[] columnsVisible;
  /**
   * Adds setest1 to setest11 to the query and a TEST column holding them joined with commas, plus
   * an accommodation legend. When userFieldsB is also set, the user layout replaces the TEST
   * column.
   */
  private boolean testingAccomB = false;
  private String rptOptionsTitle = "";
  private boolean doubleSpace = false;
  private boolean legendP = false;
  private boolean initialP = false;
  private Translate translate;
  private seMisc spedMisc;
  JFrame parent;
  private String presentDatabaseS = "";
  private Date asofdateD;

  /**
   * Progress dialog shared by the start methods, the worker and the loops. The loops read its
   * proceedB flag to learn that the user cancelled.
   */
  private progressBarTest pbt;
  /**
   * Number of rows in rs, counted once in the start method and used in the progress text and for
   * the last progress-bar update.
   */
  private int rowCount = 0;

  /**
   * Adds seuserfield1 to seuserfield20 to the query and replaces the L/A, RE, MA and TEST columns
   * with U1 to U20.
   */
  private boolean userFieldsB = false;

  /**
   * From/to filters of the plain path, kept as the strings typed. The table loop trims, truncates
   * and parses them, and an empty bound means no limit on that side.
   */
  private String optRaceF = "";
  private String optRaceT = "";
  private String optSex = "";
  private String optGradeF = "";
  private String optGradeT = "";
  private String ASOFDATE = "";
  private String weekrptSchF = "";
  private String weekrptSchT = "";
  /**
   * Filters of the service-system path. Each is a list of accepted values, and an empty list
   * accepts every value.
   */
  private Vector  optGradeV;
  private Vector  optRaceV;
  private Vector  optSexV;
  private Vector  optSchV;
  /**
   * Display format for birth dates in the DOB column. Dates placed in SQL text use yyyy-MM-dd
   * instead.
   */
  public SimpleDateFormat tdf = new SimpleDateFormat("yyyy/MM/dd");
  /**
   * Makes the plain table loop read the extended exceptionality columns. The first constructor
   * always sets it to false.
   */
  private boolean serSystem = false;
    public String progN = "seCompleteCaseload";
    public boolean DEBUG = false;
    public boolean DEBUG20071126 = false;
    public String astMarkS = "";
    private String version = "2010.05.06";
    DataLink dlink=null;
    /**
     * Maps the first three characters of a school's initials to the label shown in the SCH column.
     * It is consulted only when districtS is "009".
     */
    private HashMap CaddoSchool;



  /**
   * Builds the plain caseload with range filters. The order of calls matters. translateCodes must
   * fill revRace before the loop reads it, and completequery must set rs before startProcess
   * counts the rows. When the query returns no rows, nothing is displayed.
   */
  public seCompleteCaseload(JFrame parent, String y, String district,
                              String options,
                              boolean provider, String provNumber, boolean testingB,
                              String rptOptions, String[] emp, boolean empsub, int numemps,
                              boolean space, boolean legend, boolean initial,
                              String database, Date asofdate,boolean user, String optRaceF,
                              String optRaceT, String optSex, String optGradeF, String optGradeT,
                              String ASOFDATE, String weekrptSchF, String weekrptSchT, HashMap CaddoSch) {
    if (DEBUG) {System.out.println(progN + " Message 97");}
    // This connection serves the main query and every per-student enrolment and service-plan
    // lookup made later by the worker.
    dbCon = new DBConnection();   // to get db object..
    con = dbCon.openDB();

    dlink=new DataLink(this.con);
    serSystem = false;
    presentDatabaseS = database;
    asofdateD = asofdate;
    this.ASOFDATE = ASOFDATE;
    year = y;
    districtS = district;
    this.parent = parent;
    spedMisc = new seMisc(emp, empsub, numemps, districtS, year);
    optSpedquery = options;
    providerB = provider;
    provNumberS = provNumber;
    testingAccomB = testingB;
    rptOptionsTitle = rptOptions;
    doubleSpace = space;
    legendP = legend;
    initialP = initial;
    userFieldsB = user;
    this.optRaceF = optRaceF;
    this.optRaceT = optRaceT;
    this.optSex = optSex;
    this.optGradeF = optGradeF;
    this.optGradeT = optGradeT;
    this.weekrptSchF = weekrptSchF;
    this.weekrptSchT = weekrptSchT;
    this.CaddoSchool = CaddoSch;
    Date today = new Date();
    // todayC is the reference date for every AGE value through spedMisc.calcAge, so ages are as of
    // today and not as of the as-of date.
    todayC.setTime(today);
    translateCodes();            // get transalte of codes like race and sex code.
    completequery();             // create a result set.
    startProcess();
  }

  /**
   * Builds the service-system caseload with list filters. serSystem comes from the caller here,
   * and the data path is completequerySER, then startProcessSer, then tableCompleteSPEDLstSer.
   */
  public seCompleteCaseload(JFrame parent, String y, String district,
                              String options,
                              boolean provider, String provNumber, boolean testingB,
                              String rptOptions, String[] emp, boolean empsub, int numemps,
                              boolean space, boolean legend, boolean initial,
                              String database, Date asofdate, boolean user,
                              Vector optGradeV, Vector optRaceV, Vector optSexV, Vector optSchV,
                              String ASOFDATE, boolean serSystem, HashMap CaddoSch)
  {
      if (DEBUG) {System.out.println(progN + " Message 141");}
    dbCon = new DBConnection();   // to get db object..
    con = dbCon.openDB();

    dlink=new DataLink(con);
    this.serSystem = serSystem;
    presentDatabaseS = database;
    asofdateD = asofdate;
    this.ASOFDATE = ASOFDATE;
    year = y;
    districtS = district;
    this.parent = parent;
    spedMisc = new seMisc(emp, empsub, numemps, districtS, year);
    optSpedquery = options;
    providerB = provider;
    provNumberS = provNumber;
    testingAccomB = testingB;
    rptOptionsTitle = rptOptions;
    doubleSpace = space;
    legendP = legend;
    initialP = initial;
    userFieldsB = user;
    this.optGradeV = optGradeV;
    this.optSexV = optSexV;
    this.optRaceV = optRaceV;
    this.optSchV = optSchV;
    this.CaddoSchool = CaddoSch;

    Date today = new Date();
    todayC.setTime(today);
    translateCodes();            // get translate of codes like race and sex code.
    completequerySER();          // create a result set.
    startProcessSer();
  }

  /***** This starts the progress bar ******/
  private void startProcess() {
      if (DEBUG) {System.out.println(progN + " Message 178");}
    try {
      // rs.next() also serves as the test for an empty result. last and getRow give the row count
      // for the progress bar. first rewinds because the table loop is a do-while that handles the
      // current row before calling next. A null or empty result shows nothing, and any exception
      // is only logged.
      if (rs!=null && rs.next()) {
        pbt=new progressBarTest();
        rs.last();
        rowCount=rs.getRow();
        rs.first();
        pbt.showProcessingMsg(rowCount);
        pbt.startTimer();
        startSwingWorker();
      }
    } catch (Exception e) {
      System.out.println("**** Message: 189 Exception in startProcess().");
    }
  }

  private void startProcessSer() {
      if (DEBUG) {System.out.println(progN + " Message 196");}

    try {
      // Same steps as startProcess, but the worker it starts runs the service-system builder.
      if (rs!=null && rs.next()) {
        pbt=new progressBarTest();
        rs.last();
        rowCount=rs.getRow();
        rs.first();
        pbt.showProcessingMsg(rowCount);
        pbt.startTimer();
        startSwingWorkerSer();
      }
    } catch (Exception e) {
      System.out.println("**** Message: 206 Exception in startProcess().");
    }
  }


  private void startSwingWorker() {
      if (DEBUG) {System.out.println(progN + " Message 214");}
    try {
      // construct builds the whole table and returns the frame. finished stops the timer and
      // closes the progress dialog. If the user cancelled, it also disposes the frame the loop
      // built from the rows done so far and shows the stop message over parent.
      SwingWorker worker = new SwingWorker() {
        public Object construct() {
          tableCompleteSPEDLst();
          return selectFrame;
        }

        public void finished() {
          pbt.timer.stop();
          pbt.processDialog.dispose();
          if (!pbt.proceedB) {
            selectFrame.dispose();
            pbt.programStoppedMsg(parent);
          }
        }
      };
      worker.start();
    } catch (Exception e) {
      System.out.println("**** Message: 229 Exception in startProcess().");
    }
  }

  private void startSwingWorkerSer() {
      if(DEBUG) System.out.println(progN + " Message 239");
    try {
      // Same worker pattern as startSwingWorker, but running tableCompleteSPEDLstSer.
      SwingWorker worker = new SwingWorker() {
        public Object construct() {
            tableCompleteSPEDLstSer();
            return selectFrame;
        }

        public void finished() {
          pbt.timer.stop();
          pbt.processDialog.dispose();
          if (!pbt.proceedB) {
            selectFrame.dispose();
            pbt.programStoppedMsg(parent);
          }
        }
      };
      worker.start();
    } catch (Exception e) {
      System.out.println("**** Message: 252 Exception in startProcess().");
    }
  }


  /**
   * Builds and runs the complete caseload query
   */
  private void completequery() {
      if (DEBUG) {System.out.println(progN + " Message 262");}
  // Optional column groups are spliced into the SELECT list because the table loop reads setest1
  // to setest11 and seuserfield1 to seuserfield20 by name, and only does so when the matching flag
  // is set.
  String testingFields = "";
  if (testingAccomB)
    testingFields =
        ", setest1, setest2, setest3, setest4, setest5, setest6, setest7, setest8, setest9, setest10, setest11";
  String userFields = "";
  if (userFieldsB)
    userFields =
        ", seuserfield1, seuserfield2, seuserfield3, seuserfield4, seuserfield5, seuserfield6, seuserfield7, seuserfield8, seuserfield9, seuserfield10, seuserfield11, seuserfield12, seuserfield13, seuserfield14, seuserfield15, seuserfield16, seuserfield17, seuserfield18, seuserfield19, seuserfield20";
    String ASOFDATE = "";
  // This local shadows the field of the same name. If asofdateD cannot be formatted, an error
  // dialog appears and the value stays empty.
  try {
    SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
    ASOFDATE = pgf.format(asofdateD);
  }
  catch (Exception pe) {
    String message = "Exception: (bad date)=" + asofdateD + " " +pe.getMessage();
    JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
  }

  String asofdateOption = "";
  if (!ASOFDATE.equals("")) {
    asofdateOption = " AND ( ((stedate is null OR stedate<='" + ASOFDATE + "') " +
        "AND stldate is null) OR ((stedate is null OR " +
        "stedate<='" + ASOFDATE + "') and (stldate <= '" + ASOFDATE + "' OR stldate is not null)) ) ";
  }

   // Selects only students with no jurisdiction end date and no program exit date in districtS.
   // DISTINCT drops duplicate rows, and ordering by last name then first name fixes the report
   // order. optSpedquery is inserted unchanged between the exit-date test and the district test.
   String query =
        "SELECT distinct selname, sefname, semidname, sesuffix, seprimexceptcode, sesecexceptcode1," +
        "    sesidno, secomprptdisspvdate, separsignplcdate, seplacesrvdetermcode, " +
        "    seiepfreqd, seiepfreqm, sespecteachiepnum, seassesscode, " +
        "    seassessgrader, seassessgradem, seservplandate, " +
        "    sespecteachnum1, sespecteachnum2, sespecteachnum3, " +
        "    sespecteachnum4, sespecteachnum5, sespecteachnum6, sespecteachnum7, " +
        "    sesupspservcode1, sesupservprovcode1, sesupservprovnum1, " +
        "    sesupspservcode2, sesupservprovcode2, sesupservprovnum2, " +
        "    sesupspservcode3, sesupservprovcode3, sesupservprovnum3, " +
        "    sesupspservcode4, sesupservprovcode4, sesupservprovnum4, " +
        "    sesupspservcode5, sesupservprovcode5, sesupservprovnum5, " +
        "    sesupspservcode6, sesupservprovcode6, sesupservprovnum6, " +
        "    sestateidnum, " +
        "    sesupservtermdate1, sesupservtermdate2, sesupservtermdate3, " +
        "    sesupservtermdate4, sesupservtermdate5, " +
        "    sesupservtermdate6, seservtermdate" +
        testingFields + userFields + " " +
        "FROM specialed " +
        "WHERE sejurisenddate is null " +
        "AND " +
        "   seprogexitdate is null " + optSpedquery + " AND sedistrict = '" +
        districtS + "' " +
        " ORDER BY selname, sefname";

   // The result replaces rs, which startProcess then checks for rows.
   execQuery(query);
}


  // runs the complete caseload query for the service system
  private void completequerySER(){
      if (DEBUG) {System.out.println(progN + " Message 322");}
    String ASOFDATE = "";
    try {
      SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
      ASOFDATE = pgf.format(asofdateD);
    }
    catch (Exception pe) {
      String message = "Exception: (bad date)=" + asofdateD + " " +
          pe.getMessage();
      JOptionPane.showMessageDialog(null, message, "Error",
                                    JOptionPane.ERROR_MESSAGE);
    }

    String asofdateOption = "";
    if (!ASOFDATE.equals("")) {
      asofdateOption = " AND ( ((stedate is null OR stedate<='" + ASOFDATE +
          "') " +
          "AND stldate is null) OR ((stedate is null OR " +
          "stedate<='" + ASOFDATE + "') and (stldate <= '" + ASOFDATE +
          "' OR stldate is not null)) ) ";
    }
    // Limits rows to one provider number, but only when provider mode is on and a non-blank number
    // was given.
    String provQuery = "";
    if (providerB && provNumberS != null && !provNumberS.equals("")) {
      provQuery = "AND specialedservices.seservprovnum = '" + provNumberS + "' ";
    }

    // One row per service. specialedservices is joined to specialed and to specialedeval on
    // sesidno. A student with no evaluation row is therefore left out, and a student with several
    // services appears several times. A service counts when it started by asofdateD and has no
    // termination date or one not before it.
    String query =
       "SELECT distinct specialedservices.selname as selname, " +
        "    specialedservices.sefname as sefname, " +
        "    specialedservices.semidname as semidname, " +
        "    specialedservices.sesuffix as sesuffix, " +
        "    specialedservices.sesidno as sesidno, " +
        "    specialedservices.seservfreqm, " +
        "    specialedservices.seservfreqd, " +
        "    specialedservices.seservprovnum as seservprovnum, " +
        "    specialedservices.seservicecode as seservicecode, " +
        "    specialed.sestateidnum as sestateidnum " +
        "FROM specialedservices, specialed, specialedeval ev " +
           "WHERE seprogexitdate is null and sejurisenddate is null " +
           "AND " +
           "specialed.sesidno = specialedservices.sesidno and " +
           "specialed.sesidno = ev.sesidno and specialed.sedistrict = '" + districtS + "' and " +
           "sedatabase = 'CURRENT' and " +
           "(specialedservices.seservterminationdate is null " +
           "OR specialedservices.seservterminationdate >='" + asofdateD + "') " +
           "AND specialedservices.seservstartdate <= '" + asofdateD + "' " +
           provQuery + optSpedquery + "ORDER BY selname, sefname";

        // The testing and user variants rebuild the same query with extra columns. The user
        // variant also carries testingFields, so both groups are selected when both flags are on.
        String testingFields = "";
        if (testingAccomB) {
           testingFields =
            ", setest1, setest2, setest3, setest4, setest5, setest6, setest7, setest8, setest9, setest10, setest11";

           query = "SELECT distinct specialedservices.selname as selname, " +
                   "    specialedservices.sefname as sefname, " +
                   "    specialedservices.semidname as semidname, " +
                   "    specialedservices.sesuffix as sesuffix, " +
                   "    specialedservices.sesidno as sesidno, " +
                   "    specialedservices.seservfreqm, " +
                   "    specialedservices.seservfreqd, " +
                   "    specialedservices.seservprovnum as seservprovnum, " +
                   "    specialedservices.seservicecode as seservicecode, " +
                   "specialed.sestateidnum as sestateidnum" +
                   testingFields +  " " +
                   "FROM specialedservices, specialed ,specialedeval ev " +
                   "WHERE seprogexitdate is null and sejurisenddate is null " +
                   "AND specialed.sesidno = specialedservices.sesidno and " +
                    "specialed.sesidno = ev.sesidno and specialed.sedistrict = '" + districtS + "' and " +
                   "sedatabase = 'CURRENT' and " +
                   "(specialedservices.seservterminationdate is null " +
                   "OR specialedservices.seservterminationdate >='" + asofdateD + "') " +
                   "AND specialedservices.seservstartdate <= '" + asofdateD + "' " +
           provQuery + optSpedquery + "ORDER BY selname, sefname";
        }

        String userFields = "";
        if (userFieldsB) {
           userFields =
            ", seuserfield1, seuserfield2, seuserfield3, seuserfield4, seuserfield5, seuserfield6, seuserfield7, seuserfield8, seuserfield9, seuserfield10, seuserfield11, seuserfield12, seuserfield13, seuserfield14, seuserfield15, seuserfield16, seuserfield17, seuserfield18, seuserfield19, seuserfield20";

           query = "SELECT distinct specialedservices.selname as selname, " +
                   "    specialedservices.sefname as sefname, " +
                   "    specialedservices.semidname as semidname, " +
                   "    specialedservices.sesuffix as sesuffix, " +
                   "    specialedservices.sesidno as sesidno, " +
                   "    specialedservices.seservfreqm, " +
                   "    specialedservices.seservfreqd, " +
                   "    specialedservices.seservprovnum as seservprovnum, " +
                   "    specialedservices.seservicecode as seservicecode, " +
                   "specialed.sestateidnum as sestateidnum" +
                   testingFields + userFields +  " " +
                   "FROM specialedservices, specialed ,specialedeval ev " +
                   "WHERE seprogexitdate is null and sejurisenddate is null " +
                   "AND specialed.sesidno = specialedservices.sesidno and " +
                    "specialed.sesidno = ev.sesidno and specialed.sedistrict = '" + districtS + "' and " +
                   "sedatabase = 'CURRENT' and " +
                   "(specialedservices.seservterminationdate is null " +
                   "OR specialedservices.seservterminationdate >='" + asofdateD + "') " +
                   "AND specialedservices.seservstartdate <= '" + asofdateD + "' " +
           provQuery + optSpedquery + "ORDER BY selname, sefname";
        }
        execQuery(query);
  }

/**
  * Method to execute a query on the specialed table and retuns a result set
  */
 private void execQuery(String query) {
     if (DEBUG) {System.out.println(progN + " Message 428");}
   try {
    if (con == null) {

      String message =
          "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
      JOptionPane.showMessageDialog(null, message);
    }
     System.out.println(query);
     // The query text is printed to the console first. On an SQL error rs keeps its earlier value,
     // which is null when this runs from a constructor, so the start method then shows nothing.
     rs = dlink.executeQuery(query, false);
     if (rs == null) { }
   } catch (SQLException e) {
     SQLException ex = e;
     // Walks the chain of linked SQLExceptions, printing each one and showing it in its own
     // dialog.
     for (ex = e; ex != null; ex = ex.getNextException()) {
       ex.printStackTrace();
       String message = "SQL Exception in execQuery: " + ex.getMessage();
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
     }
   }
 }

 /**
  * table complete list of all spedstudent records  maintained in the database.
  * list is contained within a table
  */
 private void tableCompleteSPEDLst() {
     if (DEBUG) {System.out.println(progN + " Message 456");}
    String measured     = "";
    String str          = "";
    int counter         = 0;
    if (DEBUG) {System.out.println("name1");}
    // Header, tooltip, width and colour lists must have the same length and match the cells each
    // row gets. The default has 23: 19 fixed columns, then L/A, RE, MA and TOTAL. Testing has 24,
    // with TEST before TOTAL. User fields have 40, with U1 to U20 in place of L/A, RE, MA and
    // TEST. The user block runs last, so it wins when both flags are set.
    String stHeaders    = "STUDENT NAME, LocID, SSN, SCH, R, S, GR, AGE, DOB, E1, E2, IS, MIN, D, EVAL, IEP DT, SP*, SRV, PROVIDER, L/A, RE, MA, TOTAL";
    String stTooltip    = "STUDENT NAME, Local ID, SS Number, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, PRIMARY EXCEPTIONALITY, SECONDARY EXCEPTIONALITY, IS, MINUTES, D, EVALUATION DATE, IEP DATE, Student with Service Plan, SERVICE, PROVIDER NAME, LEAP OR ALTERNATE ASSESSMENT, READING GRADE, MATH GRADE, TOTAL,";
    Vector headerV      = new Vector(1, 1);
    Vector tipsV        = new Vector(1, 1);
    int[] widths        = {203,60,50,60,30,30,30,30,90,200,100,30,50,30,90,90,30,30,150,40,40,40,60};
    Color[] colors      = {lgtyellow,white,lgtgreen,white,aqua,lgtyellow,white,lgtgreen,white,aqua,lgtyellow,white,lgtgreen,white,aqua,lgtyellow,
                           white,lgtgreen,white,aqua,lgtyellow,white,lgtgreen};
    Vector dataV        = new Vector(1, 1);
    Date today          = new Date();

    if (testingAccomB) {
      if (DEBUG){System.out.println("name2");}
      stHeaders      = "STUDENT NAME, LocID, SSN, SCH, R, S, GR, AGE, DOB, E1, E2, IS, MIN, D, EVAL, IEP DT, SP*, SRV, PROVIDER, L/A, RE, MA, TEST, TOTAL,";
      stTooltip      = "STUDENT NAME, Local ID, SS Number, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, PRIMARY EXCEPTIONALITY, SECONDARY EXCEPTIONALITY, IS, MINUTES, D, EVALUATION DATE, IEP DATE, Student with Service Plan, SERVICE, PROVIDER NAME, LEAP OR ALTERNATE ASSESSMENT, READING GRADE, MATH GRADE, TESTING ACCOMODATIONS, TOTAL";
      widths         = new int[]{203,60,50,60,30,30,30,30,90,200,100,30,50,30,90,90,30,30,150,40,40,40,200,60};
      colors         = new Color[]{lgtyellow,white,lgtgreen,white,aqua,lgtyellow,white,lgtgreen,white,aqua,lgtyellow,white,lgtgreen,white,aqua,
                                   lgtyellow,white,lgtgreen,white,aqua,lgtyellow,white,lgtgreen,white};
    }

    // user fields
    if (userFieldsB){
      if (DEBUG){System.out.println("name3");}
      stHeaders      = "STUDENT NAME, LocID, SSN, SCH, R, S, GR, AGE, DOB, E1, E2, IS, MIN, D, EVAL, IEP DT, SP*, SRV, PROVIDER, U1, U2, U3, U4, U5, U6, U7, U8, U9, U10, U11, U12, U13, U14, U15, U16, U17, U18, U19, U20, TOTAL,";
      stTooltip      = "STUDENT NAME, LocID, SSN, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, PRIMARY EXCEPTIONALITY, SECONDARY EXCEPTIONALITY, IS, MINUTES, D, EVALUATION DATE, IEP DATE, Student with Service Plan, SERVICE, PROVIDER NAME, U1, U2, U3, U4, U5, U6, U7, U8, U9, U10, U11, U12, U13, U14, U15, U16, U17, U18, U19, U20, TOTAL";
      widths         = new int[]{203,60,50,60,30,30,30,30,90,200,100,30,50,30,90,90,30,30,150,30,30,30,30,30,
                                  30,30,30,30,30,30,30,30,30,30,30,30,30,30,30,60};
      colors         = new Color[]{lgtyellow,white,lgtgreen,white,aqua,lgtyellow,white,lgtgreen,white,aqua,lgtyellow,white,lgtgreen,white,aqua,
                                   lgtyellow,white,lgtgreen,white,aqua,lgtyellow,white,lgtgreen,white,aqua,lgtyellow,white,lgtgreen,white,aqua,
                                   lgtyellow,white,lgtgreen,white,aqua,lgtyellow,white,lgtgreen,white,aqua};

    }

    // spedMisc turns each comma-separated list into the vector form that the table builder and the
    // hide menu use.
    headerV        = spedMisc.createTableHeaders(stHeaders, headerV);
    tipsV          = spedMisc.createTableHeaders(stTooltip, tipsV);


    try {
      String nameS      = "";
      String sesidno     = "";
      String schoolS    = "";
      String schoolPrivS = "";
      String raceS      = "";
      String sexS       = "";
      String gradeS     = "";
      String ageS       = "";
      String DOBS       = "";
      String except1S   = "";
      String except2S    = "";
      String placementS = "";
      String minS       = "";
      String daysS      = "";
      // Fourteen provider slots per student. Slots 0 to 5 hold the support services, slot 6 the
      // IEP special teacher, and slots 7 to 13 the seven special teachers. Each array is indexed
      // by the same slot number.
      String[] srvS     = new String[14];
      String[] provS     = new String[14];
      String[] prov2S    = new String[14];
      String[] provNameS = new String[14];
      String[] provName2S = new String[14];
      int[] srvI        = new int[14];
      String[] termS = new String[14];
      String evalS      = "";
      String servPrivS   = "";
      String iepS       = "";
      String astMarkS       = "";
      String lacodeS    = "";
      String readS      = "";
      String mathS      = "";
      String testingS   = "";
      String totalS     = "";
      String userS[]    = new String[20];
      String sidnoS="";
      String schoolCheck = "";
      int schoolI = 0;
      int a = 0;
      //numbers to only return certain schools and grades
      int fromSchool = 0;
      int toSchool = 999999;
      if (weekrptSchF == null) weekrptSchF = "";
      else weekrptSchF = weekrptSchF.trim();
      if (weekrptSchT == null) weekrptSchT = "";
      else weekrptSchT = weekrptSchT.trim();


      boolean homeF = false;
      boolean homeT = false;

      if (!weekrptSchF.equals("")) {
        String icheckF = weekrptSchF.substring(0,1);
        if (icheckF.equals("I")) homeF = true;
        else fromSchool = Integer.parseInt(weekrptSchF);
      }
      if (!weekrptSchT.equals(""))  {
        String icheckT = weekrptSchT.substring(0,1);
        if (icheckT.equals("I")) homeT = true;
        else toSchool = Integer.parseInt(weekrptSchT);
      }

      int gradeI = 0;
      // Grades default to 0 through 12. Only the first two characters of each bound are kept, so
      // "05,06" becomes "05". The value "-1" (graduate) is left unparsed here and handled later in
      // the grade test.
      int fromGrade = 0;
      int toGrade = 12;
      if (optGradeF == null) optGradeF = "";
      else optGradeF = optGradeF.trim();
      if (optGradeT == null) optGradeT = "";
      else optGradeT = optGradeT.trim();
      //this stops multiple grades from being entered into any field... take first 2 digits only
      if (optGradeF.length() > 2) optGradeF = optGradeF.substring(0,2);
      if (optGradeT.length() > 2) optGradeT = optGradeT.substring(0,2);
      //-1 = graduate
      if (!optGradeF.equals("") && !optGradeF.equals("-1")) {
        fromGrade = Integer.parseInt(optGradeF);
      }
      if (!optGradeT.equals("") && !optGradeT.equals("-1")) {
        toGrade = Integer.parseInt(optGradeT);
      }
      //Get the the race selected to be returned
      int fromRace = 0;
      int toRace = 99;
      if (optRaceF == null) optRaceF = "";
      else optRaceF = optRaceF.trim();
      if (optRaceT == null) optRaceT = "";
      else optRaceT = optRaceT.trim();
      //limit to first digit only
      if (optRaceF.length() > 1) optRaceF = optRaceF.substring(0,1);
      if (optRaceT.length() > 1) optRaceT = optRaceT.substring(0,1);
      if (!optRaceF.equals("")) {
        fromRace = Integer.parseInt(optRaceF);
      }
      if (!optRaceT.equals("")) {
        toRace = Integer.parseInt(optRaceT);
      }
      if (optSex == null) optSex = "";
      else
        optSex = optSex.trim();
      boolean serSystemB = serSystem;

      int processingI = 0;
      // The do-while relies on startProcess having left rs on the first row, so the first student
      // is not skipped.
      do {
          processingI++;

          // update the progress bar every 10 records
          pbt.processLabel.setText(" Processing record " + processingI + " of " +
                                        rowCount +
                                        " records.");
          if ( processingI % 10  == 0 || processingI == rowCount) {
             pbt.jackBar.setValue(processingI);
             pbt.jackBar.setStringPainted(true);
          }

          // The slot arrays are cleared for each student so that no service, provider or
          // termination date from the previous student leaks into this one.
          for (int i = 0; i < 14; i++) {
            srvS[i] = "";
            provS[i] = "";
            prov2S[i] = "";
            provNameS[i] = "";
            provName2S[i] = "";
            srvI[i] = 0;
            termS[i] = "";
         }
         for (int k = 0; k < 20; k++) {
             userS[k] = "";
         }

         // stop when the user cancels the progress bar
         if (!pbt.proceedB) break;

         // The cancel check sits just before this point, so a cancel stops before the current row
         // is used. The name is the last name plus ", ", then the first name, middle name and
         // suffix from columns 2 to 4, cut to 25 characters in total. For example "SMITH" gives
         // str "SMITH, " of length 7 and leaves an 18-character budget. makeString then trims the
         // padding, so only the cut survives. A last name of 25 characters or more leaves the rest
         // uncut.
         str = makeString(rs.getString(1));
         if (!str.equals("")) str = str + ", ";

         int len = str.length();
         measured = fixedLenRptStr(2, 4, 25 - len);
         measured = measured + "  ";
         nameS = makeString(str + measured);

         // Column 5 is read here. If its value is longer than three characters, the IEP DT column
         // later shows the service-plan date. schoolS is only provisional and is replaced from the
         // enrolment row.
         schoolPrivS = makeString(rs.getString(5));
         schoolS = makeString(spedMisc.schoolInits(schoolPrivS));


         sidnoS = makeString(rs.getString("sesidno"));
         String stateIdS = makeString(rs.getString("sestateidnum"));

         // Keeps enrolment rows entered on or before the as-of date that are either still open or
         // were left on or after it. With no as-of date, every row of the year counts.
         String asofdateOption = "";
         if (!ASOFDATE.equals("")) {
           asofdateOption =
           " AND ( ((stedate is null OR stedate<='" + ASOFDATE + "') " +
           "AND stldate is null) OR ((stedate is null OR " +
           "stedate<='" + ASOFDATE + "') and (stldate >= '" + ASOFDATE + "')) ) ";
         }

         String iepQuery = "SELECT stsidno, stedate, stldate, stschool, stethnic, stgender, stgrade, stbirthdate " +
                           "FROM stu0001 WHERE stsidno = '" + sidnoS +   "' " +
                           "AND styear = '" + year + "' " + asofdateOption + " " +
                           "ORDER BY stldate";
        // The enrolment row used is the last one in stldate order. All four filters and the age
        // and DOB values below read that row.
        ResultSet iepRs = dlink.executeQuery(iepQuery,false);
        // one "Y" is added for each filter (school, race, sex, grade) the student passes
        String printRecord = "";
        // When the student has no enrolment row for the year, printRecord stays empty and the
        // student gets no row at all.
        if (iepRs.last()) {
          str = makeString(iepRs.getString("stschool"));
          schoolCheck  = changeAlphaToNum(str);
          schoolS = spedMisc.schoolInits(str);
          schoolI = 0;
          String schoolnum = schoolCheck;       // assigned to num so we don't change the school num.
          schoolnum = schoolnum.trim();       // remove spaces
          len = schoolnum.length();           // get length of the record.
          if (len == 6)                       // if the len = 6 then it involves two schools and you just should get the first digits.
            schoolnum = schoolnum.substring(0,3);
          int schoolT = 100;
          // schoolI later picks the service-plan query. Above schoolT (100) it looks for SP
          // records, and at 100 or below for IEP records.
          schoolI = schoolnum.equals("") ? 0 : Integer.parseInt(schoolnum);
          if(DEBUG20071126)
          {System.out.println(progN + " " + schoolS + " - " + schoolI + " - " + schoolnum + " -  " + schoolT );}


          //if asking for Homebound separately ignore the numbers
          //and only bring the schools starting with I
          if (!homeF && !homeT) {
            String icheck = schoolS.substring(0, 1);
            if (icheck.equals("I")) {
              if (fromSchool == 0 && toSchool == 999999)
                printRecord = printRecord + "Y";
            }
            else {
              schoolI = schoolCheck.equals("") ? 0 : Integer.parseInt(schoolCheck);
              if ( (schoolI >= fromSchool && schoolI <= toSchool) ||
                   schoolCheck.equals("") || fromSchool == 700) { // if the school number is between the numbers in the schools selected or the school number is empty or school number is 700 for special Ed always return true.
                printRecord = printRecord + "Y";
              }
            }
          }
          else {
            String icheck = schoolS.substring(0, 1);
            if (icheck.equals("I")) {
              printRecord = printRecord + "Y";
            }
          }
          ;


          str = iepRs.getString("stethnic");
          if (str == null) str = "";
          else
            str = str.trim();
          // With no race bound the student passes, and only the display text is looked up in rows
          // 1 to 5 of revRace. With bounds, rows fromRace to toRace are checked; for example 2 to
          // 3 checks rows 2 and 3. A match both adds the Y and sets raceS.
          if (optRaceF.equals("") && optRaceT.equals("")) {
            printRecord = printRecord + "Y";
            for (int i = 0; i < 5; i++) {  // match the race from the table with the race code.
              String racet = revRace[i + 1][1];
              if (racet.equals(str)) {
                raceS = revRace[i + 1][0];
              }
            }
          }
          else {
            for (int i = fromRace-1; i < toRace && i + 1 < revRace.length; i++) {  // match up race.
              String racet = revRace[i + 1][1];   // get the race code string racet being the 2d being the desription
              if (racet.equals(str)) {
                printRecord = printRecord + "Y";
                raceS = revRace[i + 1][0];
              }
            }
          }
          ;

          sexS = makeString(iepRs.getString("stgender"));  // get the sex of the string.
          // Passes on an exact match with the trimmed gender code, or always when no sex was
          // chosen.
          if (sexS.equals(optSex) || optSex.equals(""))
            printRecord = printRecord + "Y";

          gradeS = makeString(iepRs.getString("stgrade"));
          //grade -1 is when they select graduate as an option
          if (optGradeF.equals("-1")) {
            if (!gradeS.equals("-1") && !optGradeT.equals("-1") && !optGradeT.equals("")) {
              gradeI = Integer.parseInt(gradeS);
              if ( (gradeI >= fromGrade && gradeI <= toGrade)) {
                printRecord = printRecord + "Y";
              }
            }
            else if (gradeS.equals("-1")) {
              printRecord = printRecord + "Y";
            }
          }
          else {
            // Without graduate mode, no bounds means every grade passes. With one bound, the other
            // uses its default of 0 or 12; for example, only "to 05" gives 0 to 5, so grade -1 is
            // excluded.
            if (optGradeF.equals("") && optGradeT.equals(""))
              printRecord = printRecord + "Y";
            else {
              gradeI = Integer.parseInt(gradeS);
              if ( (gradeI >= fromGrade && gradeI <= toGrade)) {
               printRecord = printRecord + "Y";

              }
            }
          }

          // A missing birth date leaves DOB as a run of blanks so the column keeps its width. The
          // age is still passed through calcAge.
          Date birthD = iepRs.getDate("stbirthdate");
            int ageI = spedMisc.calcAge(birthD, todayC);
            ageS = "" + ageI;
            if (birthD != null)
              DOBS = this.tdf.format(birthD) + " ";
            else
              DOBS = "         ";



/*************** mark students that have a service plan *************************/

            String asofdateiepOption = "";
            String testCode = "";
            // The asterisk in the SP* column comes from the student's specialediep record, and the
            // school number decides which records are searched. schoolI above 100, such as 305,
            // looks for SP records with a plan date. 100 or below looks for IEP records without
            // one, which can never produce the mark because only an SP type sets it.
            asofdateiepOption = " and seservplandate is not null ";

            if (schoolI > schoolT) {
              testCode = " AND serecordtype='SP' " + asofdateiepOption + " ";
              System.out.println(" student for SP: " + sidnoS);
            }

            if (schoolI <= schoolT) {
              testCode = " AND serecordtype='IEP' AND seservplandate is null ";
            }


            // DISTINCT ON with ORDER BY seservplandate desc keeps one row per student, the one
            // with the latest plan date. last() then reads that single row.
            String astQuery =
             "SELECT distinct on (sesidno) sesidno,serecordtype,seservplandate " +
                               "FROM specialediep WHERE sesidno = '" + sidnoS +   "' " +testCode+" " +
                               "ORDER BY sesidno,seservplandate desc ";

               ResultSet astRs = dlink.executeQuery(astQuery,false);

               astMarkS = "";
               String astMark = "";
               String servDate = "";
               if(DEBUG20071126)
               {System.out.println(progN + " Line 1602  schoolnum- " + schoolnum +
                                   " schoolI- " + schoolI + " schoolT- " + schoolT + " testCode- " + testCode);
               }
               if (astRs.last()) {
                 String srvSN = "";
                 astMark = makeString(astRs.getString("serecordtype"));
                 // The service code is read only for the debug output and is used only when
                 // serSystemB is set.
                 if (serSystemB) srvSN = makeString(rs.getString("seservicecode"));
                 servDate = makeString(astRs.getString("seservplandate"));
                 if(DEBUG20071126)
                 {
                     System.out.println(progN + " Line 1609 astMark- " + astMark + " schoolnum- " + schoolnum +
                                        " srvSN- " + srvSN + " schoolI- " + schoolI + " schoolT- " + schoolT + " testCode- " + testCode + " date-" + servDate);
                 }

                 if (astMark.equalsIgnoreCase( "SP" )){
                   astMarkS = " *";
                 }
               }

               astRs.close();

/**************************************** end service plan mark ********************************************/



         }
         iepRs.close();

        // only students passing all four filters are listed
        if (printRecord.equals("YYYY")) {
          String result = "";
          // Testing codes are joined as "a, b, …" with no separator after the eleventh. A null
          // code adds nothing at all, neither text nor comma.
          if (testingAccomB) {
            for (int i = 0; i < 11; i++) {
              int num = i + 1;
              testingS = rs.getString("setest" + num);
              if (testingS == null)
                testingS = "";
              else if (i == 10)
                testingS = testingS.trim();
              else testingS = testingS.trim() + ", ";
              result = result + testingS;
            }
          }
          if (userFieldsB) {
            for (int i = 0; i < 20; i++) {
              int num = i + 1;
              userS[i] = makeString(rs.getString("seuserfield" + num));
            }
          }

          // The extended codes are translated through seMisc and cut at the first colon. With
          // initialP, the text is converted again and the part after ": " is kept instead. A colon
          // at position 0 is ignored because only a position of 1 or more cuts the text.
          if (serSystemB) {
           String prime  = makeString(rs.getString("seextendedprimeexcept"));
           except1S = spedMisc.getSerExcept(prime);
           a = except1S.indexOf(":");
           if (a >= 1)
             except1S = except1S.substring(0, a);
           if (initialP) {
             except1S = spedMisc.getSerInitials(except1S);
             a = except1S.indexOf(":");
             if (a >= 1)
               except1S = except1S.substring(a + 2, except1S.length());
           }
           except2S = spedMisc.getSerExcept(makeString(rs.
               getString("seextendedsecexcept")));
           a = except2S.indexOf(":");
           if (a >= 1)
             except2S = except2S.substring(0, a);
           if (initialP) {
             except2S = spedMisc.getSerInitials(except2S);
             a = except2S.indexOf(":");
             if (a >= 1)
               except2S = except2S.substring(a + 2, except2S.length());
           }
          }
          else {
            // Plain codes are zero-padded to two characters, for example "7" becomes "07", before
            // the same colon and initials handling is applied.
            except1S = makeString(rs.getString("seprimexceptcode"));
            if (!except1S.equals("")) {
             len = except1S.length();
             if (len < 2) except1S = "0" + except1S;
            }
            a = except1S.indexOf(":");
            if (a >= 1)
              except1S = except1S.substring(0, a);
            if (initialP) {
              except1S = spedMisc.getSerInitials(except1S);
              a = except1S.indexOf(":");
              if (a >= 1)
                except1S = except1S.substring(a + 2, except1S.length());
            }

            except2S = makeString(rs.getString("sesecexceptcode1"));
            if (!except2S.equals("")) {
             len = except2S.length();
             if (len < 2) except2S = "0" + except2S;
            }
            a = except2S.indexOf(":");
            if (a >= 1)
              except2S = except2S.substring(0, a);
            if (initialP) {
              except2S = spedMisc.getSerInitials(except2S);
              a = except2S.indexOf(":");
              if (a >= 1)
                except2S = except2S.substring(a + 2, except2S.length());
            }
          }
          placementS = makeString(rs.getString("seplacesrvdetermcode"));
          minS = makeString(rs.getString("seiepfreqm"));
          daysS = makeString(rs.getString("seiepfreqd"));
          evalS = makeString(rs.getString("secomprptdisspvdate"));
          iepS = makeString(rs.getString("separsignplcdate"));
          servPrivS = makeString(rs.getString("seservplandate"));

          // Uses the column-5 value read at the top of the loop for the student.
          if (schoolPrivS.length() > 3) {
              iepS = servPrivS;
          }

          String srvTemp = "";
          String termTemp = "";
          // Only slots 0 to 5 read service columns. A support service with a termination date
          // keeps its code but loses its provider number and name, so it produces no row below.
          for (int i = 0; i < 14; i++) {
            if (i < 6) {
              srvTemp = "sesupspservcode" + (i + 1);
              srvS[i] = rs.getString(srvTemp);
              if (srvS[i] == null) srvS[i] = "";
              srvI[i] = rs.getInt(srvTemp);
              srvTemp = "sesupservprovnum" + (i + 1);
              provS[i] = rs.getString(srvTemp);
              provNameS[i] = spedMisc.empName(makeString(provS[i]));
              termTemp = "sesupservtermdate" + (i + 1);
              termS[i] = makeString(rs.getString(termTemp));
              if (!termS[i].equals("")) {
               provNameS[i] = "";
               provS[i] = "";
              }
            }
          }

          // Slot 6 is the IEP teacher. If it has a termination date, its name and number are
          // cleared, and further down all teacher names in slots 6 to 13 are cleared too.
          srvTemp = "sespecteachiepnum";
          provS[6] = makeString(rs.getString(srvTemp));
          provNameS[6] = spedMisc.empName(provS[6]);
          termS[6] = makeString(rs.getString("seservtermdate"));

          if (!termS[6].equals("")) {
           provNameS[6] = "";
           provS[6] = "";
          }

          // Support slots whose provider number equals the IEP teacher's number lose their name,
          // so that provider is listed only once, on the slot 6 row.
          for (int i = 0; i < 6; i++) {
             if (provS[6].equals(provS[i])) {
               provNameS[i] = "";
             }
          }

          srvTemp = "sespecteachnum1";
          provS[7] = rs.getString(srvTemp);
          provNameS[7] = spedMisc.empName(makeString(provS[7]));
          srvTemp = "sespecteachnum2";
          provS[8] = rs.getString(srvTemp);
          provNameS[8] = spedMisc.empName(makeString(provS[8]));
          srvTemp = "sespecteachnum3";
          provS[9] = rs.getString(srvTemp);
          provNameS[9] = spedMisc.empName(makeString(provS[9]));
          srvTemp = "sespecteachnum4";
          provS[10] = rs.getString(srvTemp);
          provNameS[10] = spedMisc.empName(makeString(provS[10]));
          srvTemp = "sespecteachnum5";
          provS[11] = rs.getString(srvTemp);
          provNameS[11] = spedMisc.empName(makeString(provS[11]));
          srvTemp = "sespecteachnum6";
          provS[12] = rs.getString(srvTemp);
          provNameS[12] = spedMisc.empName(makeString(provS[12]));
          srvTemp = "sespecteachnum7";
          provS[13] = rs.getString(srvTemp);
          provNameS[13] = spedMisc.empName(makeString(provS[13]));

         if (!termS[6].equals("")) {
          for (int i = 6; i < 14; i++) {
            provNameS[i] = "";
          }
        }
        if(DEBUG){System.out.println(progN + " Message 948");}
          lacodeS = makeString(rs.getString("seassesscode"));
          readS = makeString(rs.getString("seassessgrader"));
          mathS = makeString(rs.getString("seassessgradem"));

          // In provider mode each slot gets its name when its number equals the trimmed
          // provNumberS, and the marker "no" otherwise. A blank provNumberS leaves every slot
          // empty from the reset. Outside provider mode the names are copied unchanged.
          if (providerB) {
           if (provNumberS != null && !provNumberS.equals("")) {
             provNumberS = provNumberS.trim();
             for (int k = 0; k < 14; k++) {
               if (!provNumberS.equals(provS[k]))
                 provName2S[k] = "no";
               else
                 provName2S[k] = provNameS[k];
             }
           }
          }
          else {
           for (int k = 0; k < 14; k++) {
             provName2S[k] = provNameS[k];
           }
          }

          // A missing primary exceptionality is shown as "00" so the E1 column is never blank.
          if (except1S.equals("")) except1S = "00";

         for (int i = 0; i < 14; i++) {
            srvS[i] = makeString(srvS[i]);
            provName2S[i] = makeString(provName2S[i]);
            if ( provName2S[i].equals("000000000")) provName2S[i] = "";
            String tempSch = "";
            // For district "009" only, the first three characters of the initials are replaced by
            // their CaddoSchool entry. An unknown key keeps the three characters and prints a
            // notice, and initials shorter than three characters are kept whole. The result is the
            // same for all 14 slots.
            if (districtS.equals("009")) {
              if (schoolS.length() >= 3) {
                  tempSch = schoolS.substring(0, 3).trim();
                  try {
                      if(tempSch.equals("")||tempSch==null);
                      else
                      {

                          if(CaddoSchool.containsKey(tempSch.trim()))
                          {
                              tempSch = CaddoSchool.get(tempSch.trim()).toString().trim();
                          }
                         else
                          {
                              System.out.println("doesn't contain school");
                          }
                      }
                  }
                  catch (Exception e) {e.printStackTrace();}
              }
              else tempSch = schoolS;
             }
           else tempSch = schoolS;

           // Without a provider filter, slot 6 gives a row whenever it is not terminated, whatever
           // its name. Every other slot gives a row when it has a name. For example, an active
           // student with an IEP teacher and two support services from other providers gives three
           // rows and adds three to TOTAL, so TOTAL counts rows, not students. The SRV cell is
           // filled only for slots 0 to 5.
           if (!providerB) {
             if (i == 6 && termS[6].equals("")) {
               counter++;
               totalS = "" + counter;
               // Cell order must match the header list: the 19 fixed cells, then either U1 to U20
               // or L/A, RE, MA and an optional TEST, then TOTAL.
               Vector rowV = new Vector(1, 1);
               rowV.addElement(nameS);
               rowV.addElement(sidnoS);
               rowV.addElement(stateIdS);
               rowV.addElement(tempSch);
               rowV.addElement(raceS);
               rowV.addElement(sexS);
               rowV.addElement(gradeS);
               rowV.addElement(ageS);
               rowV.addElement(DOBS);
               rowV.addElement(except1S);
               rowV.addElement(except2S);
               rowV.addElement(placementS);
               rowV.addElement(minS);
               rowV.addElement(daysS);
               rowV.addElement(evalS);
               rowV.addElement(iepS);
               rowV.addElement(astMarkS);
               rowV.addElement(srvS[i]);
               rowV.addElement(provName2S[i]);

               if (userFieldsB) {
                   for (int k = 0; k < 20; k++) {
                     rowV.addElement(userS[k]);
                   }
               }
               else {
                 rowV.addElement(lacodeS);
                 rowV.addElement(readS);
                 rowV.addElement(mathS);

                 if (testingAccomB) rowV.addElement(result);
              }
              rowV.addElement(totalS);

              dataV.addElement(rowV);
            }
            else if (!provName2S[i].equals("")) {
              // Covers the support slots and, when slot 6 is terminated, any support service that
              // still has a provider.
              counter++;
              totalS = "" + counter;
              Vector rowV = new Vector(1, 1);
              rowV.addElement(nameS);
              rowV.addElement(sidnoS);
              rowV.addElement(stateIdS);
              rowV.addElement(tempSch);
              rowV.addElement(raceS);
              rowV.addElement(sexS);
              rowV.addElement(gradeS);
              rowV.addElement(ageS);
              rowV.addElement(DOBS);
              rowV.addElement(except1S);
              rowV.addElement(except2S);
              rowV.addElement(placementS);
              rowV.addElement(minS);
              rowV.addElement(daysS);
              rowV.addElement(evalS);
              rowV.addElement(iepS);
              rowV.addElement(astMarkS);
              rowV.addElement(srvS[i]);
              rowV.addElement(provName2S[i]);
              if (userFieldsB) {
                 for (int k = 0; k < 20; k++) {
                   rowV.addElement(userS[k]);
                 }
              }
              else {
                 rowV.addElement(lacodeS);
                 rowV.addElement(readS);
                 rowV.addElement(mathS);
                 if (testingAccomB) rowV.addElement(result);

              }
            rowV.addElement(totalS);

            dataV.addElement(rowV);
          }
        }
        else if(providerB) {
          // In provider mode, slot 6 gives a row when it is active and not marked "no". Other
          // slots need both a name and a match. These other rows show the unfiltered name from
          // provNameS.
          if (i == 6 && !provName2S[i].equals("no") && termS[6].equals("")) {
            counter++;
            totalS = "" + counter;
            Vector rowV = new Vector(1, 1);
            rowV.addElement(nameS);
            rowV.addElement(sidnoS);
            rowV.addElement(stateIdS);
            rowV.addElement(tempSch);
            rowV.addElement(raceS);
            rowV.addElement(sexS);
            rowV.addElement(gradeS);
            rowV.addElement(ageS);
            rowV.addElement(DOBS);
            rowV.addElement(except1S);
            rowV.addElement(except2S);
            rowV.addElement(placementS);
            rowV.addElement(minS);
            rowV.addElement(daysS);
            rowV.addElement(evalS);
            rowV.addElement(iepS);
            rowV.addElement(astMarkS);
            rowV.addElement(srvS[i]);
            rowV.addElement(provName2S[i]);
            if (userFieldsB) {
               for (int k = 0; k < 20; k++) {
                 rowV.addElement(userS[k]);
               }
            }
            else {

             rowV.addElement(lacodeS);
             rowV.addElement(readS);
             rowV.addElement(mathS);
             if (testingAccomB) rowV.addElement(result);
            }
           rowV.addElement(totalS);

           dataV.addElement(rowV);
          }
          else if (!provNameS[i].equals("") && !provName2S[i].equals("no")) {
            counter++;
            totalS = "" + counter;
              Vector rowV = new Vector(1, 1);
              rowV.addElement(nameS);
              rowV.addElement(sidnoS);
              rowV.addElement(stateIdS);
              rowV.addElement(tempSch);
              rowV.addElement(raceS);
              rowV.addElement(sexS);
              rowV.addElement(gradeS);
              rowV.addElement(ageS);
              rowV.addElement(DOBS);
              rowV.addElement(except1S);
              rowV.addElement(except2S);
              rowV.addElement(placementS);
              rowV.addElement(minS);
              rowV.addElement(daysS);
              rowV.addElement(evalS);
              rowV.addElement(iepS);
              rowV.addElement(astMarkS);
              rowV.addElement(srvS[i]);
              rowV.addElement(provNameS[i]);
              if (userFieldsB) {
                 for (int k = 0; k < 20; k++) {
                   rowV.addElement(userS[k]);
                 }
              }
              else {
                 rowV.addElement(lacodeS);
                 rowV.addElement(readS);
                 rowV.addElement(mathS);
                 if (testingAccomB) rowV.addElement(result);
              }
              rowV.addElement(totalS);
              dataV.addElement(rowV);
            }
         }
         else {
            counter++;
            totalS = "" + counter;
            Vector rowV = new Vector(1, 1);
            rowV.addElement(nameS);
            rowV.addElement(sidnoS);
            rowV.addElement(stateIdS);
            rowV.addElement(tempSch);
            rowV.addElement(raceS);
            rowV.addElement(sexS);
            rowV.addElement(gradeS);
            rowV.addElement(ageS);
            rowV.addElement(DOBS);
            rowV.addElement(except1S);
            rowV.addElement(except2S);
            rowV.addElement(placementS);
            rowV.addElement(minS);
            rowV.addElement(daysS);
            rowV.addElement(evalS);
            rowV.addElement(iepS);
            rowV.addElement(astMarkS);
            rowV.addElement(srvS[i]);
            rowV.addElement(provNameS[i]);
            if (userFieldsB) {
               for (int k = 0; k < 20; k++) {
                 rowV.addElement(userS[k]);
               }
            }
            else {
             rowV.addElement(lacodeS);
             rowV.addElement(readS);
             rowV.addElement(mathS);

             if (testingAccomB) rowV.addElement(result);
            }
            rowV.addElement(totalS);
            dataV.addElement(rowV);
          }
        }
     }
  } while (rs.next());    // end of while loop.
  // Provider mode is switched off once the rows are built, and any earlier frame is disposed
  // before a new one receives the table.
  providerB = false;

  if (selectFrame != null) {
    selectFrame.dispose();
    selectFrame = null;
  }
  selectFrame = new JFrame();
  // Closing the window disposes the frame instead of only hiding it.
  selectFrame.addWindowListener(new WindowAdapter() { // ensure frame disposed.
              public void windowClosing(WindowEvent we) {
                selectFrame.dispose();
              }
  });
  if(DEBUG){System.out.println(this + "Message 1205");}
  String districtYear = "District: " + districtS + "  Year: " + year;
  String titleH = "";
  if (testingAccomB) titleH = "Testing";
  if (userFieldsB)   titleH = "Users Fields";
  // The footer legend passed here is empty, and portrait is false, so Print always uses the
  // landscape setting.
  MybuildSPEDTable2(selectFrame,
                    "COMPLETE CASELOAD          Version " + version + "  " + titleH + " ",
                    "seCompleteCaseload",
                    districtYear, parent, dataV, headerV,
                    tipsV, widths, colors, "", rptOptionsTitle, doubleSpace,
                    false, "");
    // rs is closed only after the frame is built. An SQLException in the loop shows a dialog
    // instead, and no new frame is built.
    rs.close();
    return;
  }
  catch (java.sql.SQLException se) {   // catch any errors and show message.
    String message = "SQL Exception: " + se.getMessage();
    JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
  }
}

  // complete caseload built from the service system instead of the IEP system
  private void tableCompleteSPEDLstSer() {
   String measured = "";
   String str = "";
   int counter = 0;
   int a = 0;
   if(DEBUG) System.out.println("name4 --- 23");
   // Uses the same three header layouts as the plain builder. Each service row of rs becomes at
   // most one table row, so here TOTAL counts services.
   String stHeaders = "STUDENT NAME, LocID, SSN, SCH, R, S, GR, AGE, DOB, E1, E2, IS, MIN, D, EVAL, IEP DT, SP*, SRV, PROVIDER, L/A, RE, MA, TOTAL";
   String stTooltip =
       "STUDENT NAME, Local ID, SS Number, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, PRIMARY EXCEPTIONALITY, SECONDARY EXCEPTIONALITY, IS, MINUTES, D, EVALUATION DATE, IEP DATE, Student with Service Plan, SERVICE, PROVIDER NAME, LEAP OR ALTERNATE ASSESSMENT, READING GRADE, MATH GRADE, TOTAL,";
   Vector headerV = new Vector(1, 1);
   Vector tipsV = new Vector(1, 1);
   int[] widths = {
       203, 60, 50, 60, 30, 30, 30, 30, 90, 200, 100, 30, 50, 30, 90, 90, 30,
       30, 150, 40, 40, 40, 60};
   Color[] colors = {
       lgtyellow, white, lgtgreen, white, aqua, lgtyellow, white, lgtgreen,
       white, aqua, lgtyellow, white, lgtgreen, white, aqua,
       lgtyellow, white, lgtgreen, white, aqua, lgtyellow, white, lgtgreen};
   Vector dataV = new Vector(1, 1);
   Date today = new Date();

   if (testingAccomB) {
     if (DEBUG) System.out.println("name5 --- 24");
     stHeaders = "STUDENT NAME, LocID, SSN, SCH, R, S, GR, AGE, DOB, E1, E2, IS, MIN, D, EVAL, IEP DT, SP*, SRV, PROVIDER, L/A, RE, MA, TEST, TOTAL,";
     stTooltip =
         "STUDENT NAME, Local ID, SS Number, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, PRIMARY EXCEPTIONALITY, SECONDARY EXCEPTIONALITY, IS, MINUTES, D, EVALUATION DATE, IEP DATE, Student with Service Plan, SERVICE, PROVIDER NAME, LEAP OR ALTERNATE ASSESSMENT, READING GRADE, MATH GRADE, TESTING ACCOMODATIONS, TOTAL";
     widths = new int[] {
         203, 60, 50, 60, 30, 30, 30, 30, 90, 200, 100, 30, 50, 30, 90, 90, 30,
         30, 150, 40, 40, 40, 200, 60};
     colors = new Color[] {
         lgtyellow, white, lgtgreen, white, aqua, lgtyellow, white, lgtgreen,
         white, aqua, lgtyellow, white, lgtgreen, white, aqua,
         lgtyellow, white, lgtgreen, white, aqua, lgtyellow, white, lgtgreen,
         white};
   }

   if (userFieldsB) {
     if (DEBUG) System.out.println("name6 --- 40");
     stHeaders = "STUDENT NAME, LocID, SSN, SCH, R, S, GR, AGE, DOB, E1, E2, IS, MIN, D, EVAL, IEP DT, SP*, SRV, PROVIDER, U1, U2, U3, U4, U5, U6, U7, U8, U9, U10, U11, U12, U13, U14, U15, U16, U17, U18, U19, U20, TOTAL,";
     stTooltip =
         "STUDENT NAME, LocID, SSN, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, PRIMARY EXCEPTIONALITY, SECONDARY EXCEPTIONALITY, IS, MINUTES, D, EVALUATION DATE, IEP DATE, Student with Service Plan, SERVICE, PROVIDER NAME, U1, U2, U3, U4, U5, U6, U7, U8, U9, U10, U11, U12, U13, U14, U15, U16, U17, U18, U19, U20, TOTAL";
     widths = new int[] {
         203, 60, 50, 60, 30, 30, 30, 30, 90, 200, 100, 30, 50, 30, 90, 90, 30,
         30, 150, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30,
         30, 30, 30, 30, 30, 30, 30, 60};

     colors = new Color[] {
         lgtyellow, white, lgtgreen, white, aqua, lgtyellow, white, lgtgreen,
         white, aqua, lgtyellow, white, lgtgreen, white, aqua,
         lgtyellow, white, lgtgreen, white, aqua, lgtyellow, white, lgtgreen,
         white, aqua, lgtyellow, white, lgtgreen, white, aqua,
         lgtyellow, white, lgtgreen, white, aqua, lgtyellow, white, lgtgreen,
         white, aqua};
   }

   headerV = spedMisc.createTableHeaders(stHeaders, headerV);
   tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);

   try {
         String nameS = "";
         String sesidno = "";
         String ssnS = "";
         String schoolS = "";
         String schoolPrivS = "";
         String raceS = "";
         String sexS = "";
         String gradeS = "";
         String ageS = "";
         String DOBS = "";
         String except1S = "";
         String except2S = "";
         String placementS = "";
         String minS = "";
         String daysS = "";
         String srvS = "";
         String provNameS = "";
         String evalS = "";
         String servPrivS = "";
         String iepS = "";
         String astMarkS = "";
         String lacodeS = "";
         String readS = "";
         String mathS = "";
         String testingS = "";
         String totalS = "";
         String sidnoS = "";
         String schoolCheck = "";
         String userS[] = new String[20];


             // raceV, sexV and gradeV must not be null, because size() is called on them for every
             // record; schV must not be null whenever the student has a school.
             Vector schV = optSchV;

             Vector gradeV = optGradeV;

             Vector raceV = optRaceV;

             Vector sexV = optSexV;

           int processingI = 0;
           do {

               processingI++;
               pbt.processLabel.setText(" Processing record " + processingI + " of " + rowCount + " records.");
               if (processingI % 10 == 0 || processingI == rowCount) {
                 pbt.jackBar.setValue(processingI);
                 pbt.jackBar.setStringPainted(true);
               }


             for (int k = 0; k < 20; k++) {
               userS[k] = "";
             }

             if (!pbt.proceedB) break;

             // The ? is left for getEvalHistoryInfo, which receives this text together with the
             // student id. Both history lookups run for every service row before any filter is
             // applied, using asofdateD, ASOFDATE and the shared connection.
             String query = "SELECT * FROM specialedeval WHERE sesidno = ? and secomprptdisspvdate is not null ORDER BY secomprptdisspvdate DESC";
             //taking the records and  using them to pull from specialedeval and specialiep
             //will use the data from these records to fill in the complete caseload.
             Vector iepV = spedMisc.getIepHistoryInfo(rs.getString("sesidno"),
                 asofdateD, ASOFDATE, con);
             Vector evalV = spedMisc.getEvalHistoryInfo(rs.getString("sesidno"),
                   query, asofdateD, ASOFDATE, con);

         str = makeString(rs.getString(1));
         if (!str.equals("")) str = str + ", ";

         int len = str.length();
         measured = fixedLenRptStr(2, 4, 25 - len);
         measured = measured + "  ";
         nameS = makeString(str + measured);
         //takes in just the sidnoS..checks for it in stu0001 table.
         sidnoS = makeString(rs.getString("sesidno"));
         // The state id number fills the SSN column.
         ssnS = makeString(rs.getString("sestateidnum"));
         String asofdateOption = "";
         if (!ASOFDATE.equals("")) {
           asofdateOption =
           " AND ( ((stedate is null OR stedate<='" + ASOFDATE + "') " +
           "AND stldate is null) OR ((stedate is null OR " +
           "stedate<='" + ASOFDATE + "') and (stldate >= '" + ASOFDATE +
           "')) ) ";
         }
         String iepQuery = "SELECT stsidno, stedate, stldate, stschool, stethnic, stgender, stgrade, stbirthdate " +
                           "FROM stu0001 WHERE stsidno = '" + sidnoS + "' " +
                           "AND styear = '" + year + "' " + asofdateOption +
                           " ORDER BY stldate";

             if(DEBUG) System.out.println(progN + " " + iepQuery);
         ResultSet iepRs = dlink.executeQuery(iepQuery, false);
         // one "Y" is added for each filter (school, race, sex, grade) the student passes
         String printRecord = "";
         // As in the plain builder, a service whose student has no enrolment row for the year gets
         // no row.
         if (iepRs.last()) {
           str = makeString(iepRs.getString("stschool"));
           schoolCheck = str;

           schoolS = spedMisc.schoolInits(str);

        // school codes containing letters are converted to numbers before the check
        int schoolI = 0;
        // A school code that does not parse gives schoolI 0, which later selects the IEP-record
        // query, so the student is never marked.
        schoolCheck = changeAlphaToNum(str);
        String schoolnum = schoolCheck;            // assigned to num so we don't change the school num.
        schoolnum = schoolnum.trim();       // remove spaces
        len = schoolnum.length();           // get length of the record.
        if (len == 6)                       // if the len = 6 then it involves two schools and you just should get the first digits.
           schoolnum = schoolnum.substring(0,3);
        int schoolT = 100;
        try {
            schoolI = Integer.parseInt(schoolnum);
        }
        catch(NumberFormatException nfe)  {
            schoolI = 0;
        }


         if(DEBUG20071126)
          {System.out.println(progN + " Line 1507  shoolS-" + schoolS + " - " + schoolI + " - " + schoolnum + " -  " + schoolT );}


         //compare the school to the selected list
         if (str.length() > 0) {
           if (schV.size() >= 1) {
             for (int i = 0; i < schV.size(); i++) {
               if (makeString(schV.get(i).toString()).equals(str)) {
                 printRecord = printRecord + "Y";
                 break;
               }
             }
           }
           else printRecord = printRecord + "Y";
         }

           str = makeString(iepRs.getString("stethnic"));
           // With no race list, the first matching revRace row sets raceS. With a list, the
           // student's code must match a revRace row in rows 1 to 5 and also equal one of the
           // listed values; for example, a listed "2" passes only a student whose stethnic is "2".
           if (raceV.size() < 1) {
             printRecord = printRecord + "Y";
             for (int i = 0; i < 5; i++) { // match the race from the table with the race code.
               String racet = revRace[i + 1][1];
               if (racet.equals(str)) {
                 raceS = revRace[i + 1][0];
                 break;
               }
             }
           }
           else {
             for (int j = 0; j < raceV.size(); j++) {
             for (int i = 0; i < 5; i++) { // match up race.
               String racet = revRace[i + 1][1]; // get the race code string racet being the 2d being the desription
               if (racet.equals(str) && racet.equals(makeString(raceV.get(j).toString()))) {
                 printRecord = printRecord + "Y";
                 raceS = revRace[i + 1][0]; // since this string equals the string from the records. make this our racet string and break out.
                 break;
               }
             }
             }
           }

           sexS = makeString(iepRs.getString("stgender")); // get the sex of the string.
           // Sex and grade pass on an exact match of the trimmed value with any list entry, or
           // always when the list is empty. Here grade -1 needs no special case.
           if (sexV.size() >= 1) {
             for (int i = 0; i < sexV.size(); i++) {
               if (makeString(sexV.get(i).toString()).equals(sexS)) {
                 printRecord = printRecord + "Y";
                 break;
               }
             }
           }
           else printRecord = printRecord + "Y";

           gradeS = makeString(iepRs.getString("stgrade"));
           if (gradeV.size() >= 1) {
             for (int i = 0; i < gradeV.size(); i++) {
               if (makeString(gradeV.get(i).toString()).equals(gradeS)) {
                 printRecord = printRecord + "Y";
                 break;
               }
             }
           }
           else printRecord = printRecord + "Y";


           // As in the plain builder, age is computed against today and a missing birth date
           // leaves DOB blank.
           Date birthD = iepRs.getDate("stbirthdate");
           int ageI = spedMisc.calcAge(birthD, todayC);
           ageS = "" + ageI;
           if (birthD != null)
             DOBS = this.tdf.format(birthD) + " ";
           else
             DOBS = "         ";

           System.out.println(" \n");

         /*************** mark students that have a service plan *************************/

            String asofdateiepOption = "";
            String testCode = "";
            asofdateiepOption = " and seservplandate is not null ";

            // Same rule as the plain builder: above 100 looks for SP records with a plan date,
            // otherwise for IEP records without one.
            if (schoolI > schoolT) {
              testCode = " AND serecordtype='SP' " + asofdateiepOption + " ";
              System.out.println(" student for SP: " + sidnoS);
            }

            if (schoolI <= schoolT) {
              testCode = " AND serecordtype='IEP' AND seservplandate is null ";
            }


            String astQuery =
             "SELECT distinct on (sesidno) sesidno,serecordtype,seservplandate " +
                               "FROM specialediep WHERE sesidno = '" + sidnoS +   "' " +testCode+" " +
                               "ORDER BY sesidno,seservplandate desc ";

               ResultSet astRs = dlink.executeQuery(astQuery,false);

               astMarkS = "";
               String astMark = "";
               String servDate = "";
               if(DEBUG20071126)
               {System.out.println(progN + " Line 1602  schoolnum- " + schoolnum +
                                   " schoolI- " + schoolI + " schoolT- " + schoolT + " testCode- " + testCode);
               }
               if (astRs.last()) {
                 String srvSN = "";
                 astMark = makeString(astRs.getString("serecordtype"));
                 srvSN = makeString(rs.getString("seservicecode"));
                 servDate = makeString(astRs.getString("seservplandate"));
                 if(DEBUG20071126)
                 {
                     System.out.println(progN + " Line 1609 astMark- " + astMark + " schoolnum- " + schoolnum +
                                        " srvSN- " + srvSN + " schoolI- " + schoolI + " schoolT- " + schoolT + " testCode- " + testCode + " date-" + servDate);
                 }

                 if (astMark.equalsIgnoreCase( "SP" )){
                   astMarkS = " *";
                 }
               }

               astRs.close();

/**************************************** end service plan mark ********************************************/


          }
         iepRs.close();

         if (printRecord.equals("YYYY")) {
           String result = "";
           if (testingAccomB) {
             for (int i = 0; i < 11; i++) {
               int num = i + 1;
               testingS = rs.getString("setest" + num);
               if (testingS == null)
                 testingS = "";
               else if (i == 10)
                 testingS = testingS.trim();
               else
                 testingS = testingS.trim() + ", ";
               result = result + testingS;
             }
           }
           if (userFieldsB) {
             for (int i = 0; i < 20; i++) {
               int num = i + 1;
               userS[i] = makeString(rs.getString("seuserfield" + num));
             }
           }

           // The evaluation history supplies E1 and E2 from entries 1 and 2 and EVAL from entry 0.
           // The IEP history supplies IEP DT from entry 0, IS from entry 3, L/A from entry 5, MA
           // from entry 9 and RE from entry 10.
           String prime  = evalV.get(1).toString();

           except1S = spedMisc.getSerExcept(prime);
           a = except1S.indexOf(":");
           if (a >= 1)
             except1S = except1S.substring(0, a);
           if (initialP) {
             except1S = spedMisc.getSerInitials(except1S);
             a = except1S.indexOf(":");
             if (a >= 1)
               except1S = except1S.substring(a + 2, except1S.length());
           }
           except2S = spedMisc.getSerExcept(evalV.get(2).toString());
           a = except2S.indexOf(":");
           if (a >= 1)
             except2S = except2S.substring(0, a);
           if (initialP) {
             except2S = spedMisc.getSerInitials(except2S);
             a = except2S.indexOf(":");
             if (a >= 1) except2S = except2S.substring(a + 2, except2S.length());
           }

           placementS = iepV.get(3).toString();

           // Minutes, days, service code and provider name come from the service row itself, so
           // each row shows that one service.
           minS = makeString(rs.getString("seservfreqm"));
           daysS = makeString(rs.getString("seservfreqd"));
           srvS = makeString(rs.getString("seservicecode"));
           provNameS = spedMisc.empName(makeString(rs.getString(
               "seservprovnum")));
           evalS = evalV.get(0).toString();
           iepS = iepV.get(0).toString();
           servPrivS = iepV.get(0).toString();
           lacodeS = makeString(iepV.get(5).toString());
           readS = makeString(iepV.get(10).toString());
           mathS = makeString(iepV.get(9).toString());

            String tempSch = "";
            // Same "009" school-label replacement as the plain builder, done once per row here.
            if (districtS.equals("009")) {

              if (schoolS.length() >= 3) {
                  tempSch = schoolS.substring(0, 3).trim();

                  try {
                      if(tempSch.equals("")||tempSch==null);
                      else
                      {

                          if(CaddoSchool.containsKey(tempSch.trim()))
                          {
                              tempSch = CaddoSchool.get(tempSch.trim()).toString().trim();
                          }
                         else
                          {
                              System.out.println("doesn't contain school");
                          }
                      }
                  }
                  catch (Exception e) {e.printStackTrace();}
              }
              else tempSch = schoolS;
           }
             else {
                 tempSch = schoolS;
             }


           // One row per service that passed all four filters, with cells in header order.
           counter++;
           totalS = "" + counter;
           Vector rowV = new Vector(1, 1);
           rowV.addElement(nameS);
           rowV.addElement(sidnoS);
           rowV.addElement(ssnS);
           rowV.addElement(tempSch);
           rowV.addElement(raceS);
           rowV.addElement(sexS);
           rowV.addElement(gradeS);
           rowV.addElement(ageS);
           rowV.addElement(DOBS);
           rowV.addElement(except1S);
           rowV.addElement(except2S);
           rowV.addElement(placementS);
           rowV.addElement(minS);
           rowV.addElement(daysS);
           rowV.addElement(evalS);
           rowV.addElement(iepS);
           rowV.addElement(astMarkS);
           rowV.addElement(srvS);
           rowV.addElement(provNameS);
           if (userFieldsB) {
             for (int k = 0; k < 20; k++) {
               rowV.addElement(userS[k]);
             }
           }
           else {
             rowV.addElement(lacodeS);
             rowV.addElement(readS);
             rowV.addElement(mathS);

             if (testingAccomB)
               rowV.addElement(result);
           }
           rowV.addElement(totalS);

           dataV.addElement(rowV);
         }
       }
      while (rs.next()); // end of while loop.
      providerB = false;
      if (selectFrame != null) {
        selectFrame.dispose();
        selectFrame = null;
      }

      selectFrame = new JFrame();
      selectFrame.addWindowListener(new WindowAdapter() { // ensure frame disposed.
        public void windowClosing(WindowEvent we) {
          selectFrame.dispose();
        }
      });
      String legendS = "";
      // With testing columns, the accommodation legend is placed in the footer field so that it
      // can be printed under the table.
      if (testingAccomB) legendS =
          "Test Accom.: 01 None, 02 Test Read Aloud Exc Compr, 03 Answers Recorded, 04 Large Print, 05 Braille, 06 Individual, 07 Transferred Answers, 08 Ext. Time, 09 Comm. Assist., 10 Repeated Dir., 11 Other, 12 Small Group, 13 Assistive Technology";

          if(DEBUG) System.out.println(progN + " Message 1588");

      if(DEBUG) System.out.println(progN + " Message 1618 sorter1 = " + dataV.size() + " -- " + headerV.size() );
      String districtYear = "District: " + districtS + "  Year: " + year;
      String titleH = "";
              if (testingAccomB) titleH = "Testing";
              if (userFieldsB)   titleH = "Users Fields";
      MybuildSPEDTable2(
          selectFrame,
          "COMPLETE CASELOAD          Version " + version + "  " + titleH + " ",
          "seCompleteCaseload",
          districtYear,
          parent, dataV, headerV, tipsV, widths, colors, "", rptOptionsTitle,
          doubleSpace, false, legendS);
      rs.close();
      if (DEBUG){System.out.println(progN + " Message 1595");}
    }
    catch (java.sql.SQLException se) { // catch any errors and show message.
      String message = "SQL Exception in tableComplete: " + se.getMessage();
      JOptionPane.showMessageDialog(null, message, "Error",
                                    JOptionPane.ERROR_MESSAGE);
    }
    if (DEBUG) System.out.println(progN + " Message 1604");
  }

 /**
  * str = rs.getString(startpos)+" " .. ..  rs.getString(endpos). Method will
  * do substring to length checks and pad the string to the necessary
  * position to produce a string of the desired length.<br> startpos, endpos
  * are position from where to start reading fields from the record .<br>
  * len is the value of the desired length, if < 0 no cutting or padding will be done.
  */
 private String fixedLenRptStr(int start, int end, int len) {
     String st;
     String stfixed = "";
     int i;

     try {
         // Reads the current row of rs. Each non-null column is trimmed and followed by one space,
         // and a null adds nothing; for example "JOHN", "A" and null give "JOHN A ".
         for (i = start; i <= end; i++) {
             st = rs.getString(i);
             if (st != null) {
                 st = st.trim() + " ";
             }
             else st = "";
         stfixed = stfixed + st;
         }

         int stfixedLen = stfixed.length(); // string length.

         // An exact length is returned at once. A longer string is cut when len is not negative.
         // Otherwise len minus the length in spaces is added; for example, length 7 padded to 18
         // adds 11. A negative len falls into the padding branch, whose loop adds nothing, so the
         // text comes back whole.
         if (stfixedLen == len)
             return stfixed;
         else if ( (stfixedLen >len) && len >= 0) {
         // string needs to be cut off,
         // set the length to the desired len, then return string.

             stfixed = stfixed.substring(0, len);
         }
         else {
         // string needs to be padded to desired length, pad it with blank string, then return string.

            for (i = 0; i <= len - (stfixedLen+1); i++)
               stfixed = stfixed + " ";
        }
     }
     catch (java.sql.SQLException se) {
       // On an SQL error a dialog is shown and whatever was collected so far is returned.
       String message = "SQL Exception: " + se.getMessage();
       JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
     }

     return stfixed;
 }

  private String makeString(String temp) {
      // Null becomes empty and other values are trimmed, so callers can compare with "" and exact
      // codes without null checks.
      if (temp == null) temp = "";
      else temp = temp.trim();
      return temp;
  }
  /**
   * Method to transalte the database encoded values
   * takes two string arrays
   */
  private String transValue(String[][] arrayName, String value) {
    // Linear search on column 0, returning column 1 of the first match or an empty string when
    // there is none.
    int len = arrayName.length;  // number of records in array.
    for (int i=0; i<len; i++){
      if (arrayName[i][0].equals(value))
        return arrayName[i][1];
    }
    return "";
  }

  /**
   * method translate
   * Loads the race code translation from the manual.
   */
  private void translateCodes(){
    String masterfile = "Manual.txt";
    String stateMan = "Manual.txt";
    // revRace is first sized from the table size and then replaced by the array that getArray
    // returns.
    Translate transLoad = new Translate(masterfile,stateMan);   // creates and loads the arrays with data from the manual.
    revRace = new String[transLoad.getTableSize("RevTransRace")][2];
    revRace = transLoad.getArray("RevTransRace");
  }

 /**
  * Builds the report table frame with its print, close, export, help and terms buttons.
  * @param selectFrame   the frame this method puts the table on
  * @param reportName    the name to display on the screen top
  * @param programName   name of the table feeding in
  * @param districtYear to Produce two left values
  * @param parent       parent frame so error msg can display on screen okay
  * @param dataV        the actual vector of rows of data
  * @param headerV      the headers for each data field
  * @param tipsV        the tipsboxes for headers
  * @param width        the arrays of ints with desired widths of columns
  * @param colors       the colors for each col.
  * @param title        title for the main table on parent screen
  * @param rptOptions   report options text
  * @param doubleSpace  If set to true puts in that space
  * @param portrait     if set to true prints portrait format
  * @param footerLegendS text to appear at foot of report
  */
 private void MybuildSPEDTable2(JFrame selectFrame, String reportName, String programName,
                           String districtYear,
                       JFrame parent,
                       Vector dataV, Vector headerV, Vector tipsV,
                       int[] width, Color[] colors, String title, String rptOptions,
                       boolean doubleSpace, boolean portrait, String footerLegendS) {

   // create an instance of the table
   miscTable table = new miscTable();


   String reportNameS = reportName;
   String programNameS = programName; // name of program to feed to procedure

   String rptOptionsS = rptOptions;
   String districtYearS = districtYear;
   String titleS = title;
   boolean doubleSpaceB = doubleSpace;
   boolean portraitB = portrait;


   int[] widths = width; // get the array of ints with widths for the columns/
   int size = width.length;
   for (int i=0; i<size; i++) {
      widths[i] = width[i];
   }

   // The frame title is the report name followed by the title argument, which both callers pass as
   // empty.
   selectFrame.setTitle(reportNameS + " " + title);

   Container tempCon = selectFrame.getContentPane();
   tempCon.setLayout(new BorderLayout());

   JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
   JPanel centerPanel = new JPanel(new GridLayout(1,1));
   JPanel southPanel = new JPanel(new BorderLayout());
   JPanel southPanel1 = new JPanel(new BorderLayout());
   JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
   JPanel southPanelL = new JPanel(new FlowLayout(FlowLayout.LEFT));
   JPanel southPanelR = new JPanel(new FlowLayout(FlowLayout.LEFT));
   JPanel southPanelN = new JPanel(new FlowLayout(FlowLayout.LEFT));
   JScrollPane tScroll = null;

   /* make a table out of the array */
   // returns an Object[][]

   Object[][] obj = objArray.fixVector(dataV,dataV.size(),headerV.size());
   // fixVector turns the row vectors into an array with one column per header. The array backs a
   // hideable model wrapped by a sorter, and the sorter is what masterTable.getModel() returns in
   // the listeners.
   myTableHide model1 = new myTableHide(obj, headerV);
   grTableSorter sorterG = new grTableSorter(model1);
   JTable masterTable = new JTable(sorterG);
   ExcelAdapter myAd = new ExcelAdapter(masterTable);
   JTableHeader tableHeader = masterTable.getTableHeader();
   sorterG.setTableHeader(tableHeader);
   // A press on a header selects the clicked column, after converting the view index to the model
   // index.
   masterTable.getTableHeader().addMouseListener(new MouseAdapter() {
     public void mousePressed(MouseEvent event) {
       JTableHeader header = ((JTableHeader) event.getSource());
       int index = header.columnAtPoint(event.getPoint());
       index = masterTable.convertColumnIndexToModel(index);
       masterTable.setColumnSelectionInterval(index, index);
     }
   });

   // Must be filled before createMenus runs, because each checkbox item writes into it.
   columnsVisible = new boolean[headerV.size()];
   for (int i=0; i<headerV.size(); i++)
      columnsVisible[i] = true;

   // Both scrollbars are always shown and auto-resize is off, so the fixed widths apply and wide
   // layouts scroll sideways.
   tScroll = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
   masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
   // Applies the tooltips, widths, colours and visibility flags to the on-screen columns.
   table.setColumns(masterTable, tipsV,width,colors,columnsVisible,sorterG);
   // create all the panels and so on to insert to this.
   centerPanel.add(tScroll);

   JMenu columnsMenu = null;

   JPanel hideP = new JPanel();
   // Builds the Hide Columns menu, whose checkboxes share model1, columnsVisible and the width and
   // colour arrays with this table.
   columnsMenu = createMenus(masterTable,model1,table,headerV,tipsV,widths,colors);
   ComboMenuBar hideB = new ComboMenuBar(columnsMenu,new Color(139,229,184));
   hideB.setBorder(new BevelBorder(BevelBorder.RAISED));
   hideP.add(hideB);
   hideP.setBackground(lgtyellow);

   stButton jbtnPrintTable = new stButton("PRINT","Print the table");
   stButton jbtnCloseTable = new stButton("CLOSE","Close the table");
   stButton jbtnExportTable = new stButton("EXPORT","Save File");
   stButton jbtnHelpTable = new stButton("HELP","Review Help From Online Manual");
   stButton jbtnTermsTable = new stButton("TERMS","Display terms of use");


   jbtnPrintTable.setPreferredSize(new Dimension(100,25));
   jbtnCloseTable.setPreferredSize(new Dimension(100,25));
   jbtnExportTable.setPreferredSize(new Dimension(100,25));
   jbtnHelpTable.setPreferredSize(new Dimension(100,25));
   jbtnTermsTable.setPreferredSize(new Dimension(100,25));

   Color yellow = new Color(250,251,206);
   southPanel.setBackground(yellow);
   southPanel1.setBackground(yellow);
   southPanel2.setBackground(yellow);
   southPanelR.setBackground(yellow);
   southPanelL.setBackground(yellow);
   southPanelN.setBackground(yellow);

   // Editable footer, prefilled with the legend. Its text is read when Print is pressed, except
   // with testing columns, where a fixed legend replaces it.
   final JTextField foot = new JTextField();
   foot.setToolTipText("Enter Footer to Print on Report");
   foot.setText(footerLegendS);
   southPanel1.add(foot,BorderLayout.CENTER);

   southPanel1.add(southPanelR,BorderLayout.EAST);
   southPanel1.add(southPanelL,BorderLayout.WEST);
   southPanel1.add(southPanelN,BorderLayout.NORTH);

   //
   // now outputs the button listeners.
   //
   jbtnPrintTable.addActionListener(new ActionListener() {
     public void actionPerformed(ActionEvent ae) {
       Vector table = new Vector(1, 1);
       Vector space = new Vector(1, 1);
       Vector row = new Vector(1, 1);
       Object element = null;
       // Print builds a separate table from the current rows instead of printing masterTable
       // directly, so it can fill blank providers and add spacer lines.
       String title = "Complete Caseload         Version " + version ;
       String subheader = "";
       String topleft1 = " District: " + districtS;
       String topleft2 = " School: " + optSchV;
       String topleft3 = " Year: " + year;
       String topright2 = "";
       String topright3 = "seCompleteCaseload";
       String topright302= "";
       String bottomleft1 = "";
       String bottomright1 = "";
       String bottomleft2 = "";
       String footer = makeString(foot.getText().toString());
       if (testingAccomB) {
         bottomleft1 =
             "09 Comm. Assist., 10 Repeated Dir., 11 Other, 12 Small Grp, 13 Assistive Tech";
         bottomright1 =
             "04 Large Print, 05 Braille, 06 Individual, 07 Transferred Answers, 08 Ext. Time, ";
         footer =
             "Test Accom.: 01 None, 02 Test Read Aloud Exc Compr, 03 Answers Recorded, ";
       }
       String name = "";
       String LastElement = "";
       int stop = 0;

       // Finds the PROVIDER column. The last match wins, and stop stays 0 when there is none.
       for (int a = 0; a < masterTable.getColumnCount(); a++) {
         String i = masterTable.getColumnName(a).trim();
         if (i.equalsIgnoreCase("PROVIDER")) {
           stop = a;
         }
       }
       for (int r = 0; r < masterTable.getRowCount(); r++) {
         for (int t = 0; t < masterTable.getColumnCount(); t++) {
           element = masterTable.getModel().getValueAt(r, t);
            name = masterTable.getColumnName(t).trim();
            // an empty provider repeats the provider of the row above
            if ((name.equalsIgnoreCase("PROVIDER") && r > 0 &&
                 element.equals(""))) {
                 // Only one row back is consulted. For example, three rows with providers A, blank
                 // and blank print as A, A and blank, because the third row copies the second
                 // row's stored cell, which is blank.
                 LastElement = (String) masterTable.getModel().getValueAt(r - 1,
                     t);
               row.addElement(LastElement);
             }
           else row.addElement(element);
         // The spacer row collects this row's provider in the PROVIDER position and blanks
         // everywhere else.
         if (doubleSpaceB) {
             if (name.equalsIgnoreCase("PROVIDER")) {
                space.addElement(element);
              }
              else space.addElement(" ");
            }
         }
         table.addElement(row);
         // After a row whose provider cell is non-empty, the spacer is added as an extra line; a
         // new spacer is started either way.
         if (doubleSpaceB) {

        name  = masterTable.getColumnName(stop).trim();
        if (name.equalsIgnoreCase("PROVIDER")) {
          element = masterTable.getModel().getValueAt(r, stop);
          if (element.toString().trim().equals("")) {}
          else {
            table.addElement(space);
          }
        }
        space = new Vector(1, 1);
      }

         row = new Vector(1, 1);
       }
   // create new dummy header
   space = new Vector(1,1);
   // The header of the printable copy is built from the same column names the rows were read
   // under.
   int i = 0;
   for (i = 0;i<masterTable.getColumnCount();i++) {
      element = masterTable.getModel().getColumnName(i);
      space.addElement(element);
   }

   // make up the table
   // have to make another table
   miscTableHide model2 = new miscTableHide(table, space);
   grTableSorter sorterG = new grTableSorter(model2);
   JTable thatTable = new JTable(sorterG);

   // PrintSpacing sets the print widths by header name, and the exception legend prints as a
   // separate report when legendP is set. The second argument is 2 for portrait and 1 otherwise.
   PrintSpacing(thatTable);
   if (legendP) ExceptPrint();
   if (portraitB)
     new miscPrintJasperReport(thatTable,2,title, subheader, topleft1,topleft2, topleft3, topright2,topright3,footer,bottomleft1,bottomright1,7,7);
     else
       new miscPrintJasperReport(thatTable,1,title, subheader, topleft1,topleft2, topleft3, topright2,topright3,footer,bottomleft1,bottomright1,7,7);
     // Applies the fixed on-screen widths to masterTable again by header name.
     MasterSpacing(masterTable);
     }
   });



   jbtnCloseTable.addActionListener(new ActionListener() {
     public void actionPerformed(ActionEvent ae) {
       selectFrame.dispose();
     }
   });

   jbtnExportTable.addActionListener(new ActionListener() {
     public void actionPerformed(ActionEvent ae) {

       // The export file is written only when the seRedExport dialog returns with proceedB set.
       seRedExport redBox = new seRedExport(selectFrame);
       if (redBox.proceedB) {
         spedMisc.createExportFile(masterTable,selectFrame,parent);   // creates the exported file for table.
       }
     }
   });


   jbtnHelpTable.addActionListener(new ActionListener() {
     public void actionPerformed(ActionEvent ae) {
       // Opens the help screen with the helpspedreports key.
       new ApplicationHelpScreen("helpspedreports");
     }
   });

   jbtnTermsTable.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        try
          {
            // A failure to show the terms shows a dialog and a console message instead of leaving
            // the listener.
            new miscDoTerms();
          }
        catch(Exception termsEx)
          {
            new showDialog(tempCon, "Unable to process the terms", true);
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
          }
      }

    });
   // add buttons to list
   southPanel2.add(jbtnPrintTable);
   southPanel2.add(jbtnCloseTable);
   southPanel2.add(jbtnExportTable);
   southPanel2.add(jbtnHelpTable);
   southPanel2.add(jbtnTermsTable);
   southPanel2.add(hideP);

   //
   // put all the southpanels into each southPanel
   //
   southPanel.add(southPanel1,BorderLayout.CENTER);
   southPanel.add(southPanel2,BorderLayout.SOUTH);

   JPanel rightPanel = new JPanel();
   rightPanel.setBackground(lgtyellow);
   JPanel leftPanel = new JPanel();
   leftPanel.setBackground(lgtyellow);
   northPanel.setBackground(lgtyellow);
   //
   // add the panels to the content pane to form the table
   //
   tempCon.add(rightPanel,BorderLayout.EAST);
   tempCon.add(leftPanel,BorderLayout.WEST);
   tempCon.add(northPanel,BorderLayout.NORTH);
   tempCon.add(centerPanel,BorderLayout.CENTER);
   tempCon.add(southPanel,BorderLayout.SOUTH);
   // Fixed position and size. Showing the frame is the last step, after every panel and listener
   // is in place.
   selectFrame.setBounds(1,50,800,525);
   selectFrame.show();

  }

  private JMenu createMenus(final JTable myTable,final myTableHide model1,final miscTable table,
                             final Vector headerV, final Vector tipsV, final int[] widths, final Color[] colors) {
   //------------------------------------------------------------------------------
   // method to hide and unhide a column.
   // creates the hide and unhide arrays and adds a checkboxes for each of these
   // in a column hide menu at the top of the table giving user optoin of deciding
   // which columns to have visable.
   //-------------------------------------------------------------------------------

       JMenu columnsMenu = new JMenu("Hide Columns");
       // This plain label is the menu's first component, which is why checkbox items are looked up
       // at index c + 1.
       columnsMenu.add("Hide Columns");
       int place = headerV.size();
       System.out.println("in createMenus get HeaderSize = "+place);
       int subMenuCount = place/20;
       if(place%20!=0 && subMenuCount > 0) {//need to add one more for remainder
           subMenuCount+=1;
       }
       JMenu subMenu = new JMenu("Continued");
       JMenu oldSubMenu = new JMenu("Continued More");

       int counter = 0;
       Vector tempHeaderV = new Vector(1,1);
       int headerNumber = 0;
       // The first 20 columns go straight into the menu. From column 20 on, a "Continued" submenu
       // is started every 20 columns, with its own label item and a tempHeaderV holding only its
       // names, and headerNumber counts the submenus. A full submenu is attached at its last
       // column: the first one, at c = 39, to the main menu, and later ones inside the previous
       // submenu.
       for (int c = 0; c < place; c++) {
           if(c < 20) {
             columnsMenu.add(createCheckboxMenuItem(headerV.get(c).toString(),c, myTable, columnsMenu, model1,
                        table, headerV, tipsV, widths, colors, headerNumber));
           }
           else {
             if (c % 20 == 0) {
               subMenu = new JMenu("Continued");
               subMenu.add("Continued");
               System.out.println("creating subMenu at "+c);
               tempHeaderV = new Vector(1,1);
               headerNumber+=1;//increment headerV
               int max = c+20;
               System.out.println("max = "+max);
               if(max>place) {
                 max = place;
               }
               System.out.println("max = "+max);
               for(int h = c;h<max;h++) {

                 tempHeaderV.add(headerV.get(h));//get items for this sub headerV
               }
             }
             subMenu.add(createCheckboxMenuItem(headerV.get(c).toString(),c, myTable, subMenu, model1,
                     table, tempHeaderV, tipsV, widths, colors, headerNumber));
             System.out.println("addint to subMenu at "+c+"  "+headerV.get(c).toString());
             int number = (c+1)%20;
             System.out.println("c+1%20 "+number);
             if(number==0) {
                 if(c==39) {
                     columnsMenu.add(subMenu);
                     oldSubMenu = subMenu;
                 }
                 else {
                     oldSubMenu.add(subMenu);
                     oldSubMenu = subMenu;
                 }
             }
           }
           counter+=1;
       }
       //if only 40 columns we need to check if there is already a subMenu added
       //to the columnsMenu or not
       if(counter>20 && counter < 40) {
           columnsMenu.add(subMenu);
       }

       return columnsMenu;
 }
 /**
  * Creates a checkbox menu item that hides or shows its column
  @param name     column name
  @param col      column index
  @param myTable
  @param columnsMenu
  @param model1
  @param table
  @param headerV
  @param tipsV
  @param widths
  @param colors   color of each column
  @param headerNumber  number of the sub menu the column is in
  @return the checkbox menu item
  */

 private JCheckBox createCheckboxMenuItem(String name,final int col,final JTable myTable,
                                           final JMenu columnsMenu,final myTableHide model1,final miscTable table,
                                           final Vector headerV, final Vector tipsV, final int[] widths, final Color[] colors, final int headerNumber) {
   JCheckBox checkboxMenuItem = new JCheckBox(name);
   checkboxMenuItem.setSelected(true);


   // Writes into columnsVisible, so that array must already be sized to the header count.
   columnsVisible[col] = true;

   checkboxMenuItem.addActionListener(new ActionListener() {
     public void actionPerformed(ActionEvent e) {
       try {
         String event = e.getActionCommand();
         System.out.println("Hide/Unhide "+event+" column.");
         int num = headerV.size();
         // The column is found by matching the item's text in its own menu's header list; c + 1
         // skips the label item. For a submenu, the position in columnsVisible adds 20 for each
         // submenu number. For example, column 25 is entry 5 of the first submenu's list, menu
         // component 6, and flag 5 + 20 = 25.
         for (int c = 0; c < num; c++) {
           String colName = headerV.get(c).toString();
           if (event.equals(colName)) {
             JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c + 1);
             if(headerNumber>0) {
                 int pos = c+(headerNumber*20);
                 System.out.println("pos for columnsVisible = "+pos);
                 columnsVisible[pos]=check.isSelected();
             }
             else {
                 columnsVisible[c]=check.isSelected();
             }
             // The model learns the new visibility, the structure change rebuilds the columns, and
             // setColumns applies widths, colours and tips again. It passes the header renderer
             // along when miscTable has one.
             model1.updateColumnsVisible(columnsVisible);
             ((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
             if(table.headerRenderer!=null)
               table.setColumns(myTable,tipsV,widths,colors,columnsVisible,table.headerRenderer);
             else table.setColumns(myTable,tipsV,widths,colors,columnsVisible);
             // Stops at the first header with that name, so a duplicated name only ever toggles
             // its first column.
             return;

           }
         }
       }
       catch (Exception eio) {
         System.out.println("hide/unhide: " + eio.getMessage());
         eio.printStackTrace();
       }
     }
   });
   return checkboxMenuItem;
 }




 private void MasterSpacing(JTable masterTable)
 {
   String name = "";
   // Sets the on-screen widths by header name, with preferred widths equal to the builders' width
   // arrays, such as 203 for STUDENT NAME and 200 for E1. The maximum widths cap later resizing.
   // Columns not named here, such as TEST and U1 to U20, are left as they are. AGE SPAN and COUNT
   // never appear among this report's headers.
   for (int A = 0; A < masterTable.getColumnCount(); A++)
  {
    name  = masterTable.getColumnName(A).trim();
    if (name.equalsIgnoreCase("STUDENT NAME"))
    {
      try
      {
      TableColumn tc = masterTable.getColumnModel().getColumn(A);
          tc.setMinWidth(10);
          tc.setMaxWidth(210);
          tc.setPreferredWidth(203);
          tc.setWidth(203);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("LocID")) {
      try {
        TableColumn tc = masterTable.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(60);
        tc.setWidth(60);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("SSN")) {
      try {
        TableColumn tc = masterTable.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(50);
        tc.setWidth(50);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("SCH"))
    {
      try
      {
      TableColumn tc = masterTable.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(60);
      tc.setWidth(60);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("R")) {
      try {
        TableColumn tc = masterTable.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(30);
        tc.setWidth(30);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("S"))
    {
      try
      {
      TableColumn tc = masterTable.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(30);
      tc.setWidth(30);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("GR"))
    {
      try
      {
      TableColumn tc = masterTable.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(30);
      tc.setWidth(30);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("AGE")) {
      try {
        TableColumn tc = masterTable.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(30);
        tc.setWidth(30);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("DOB")) {
      try {
        TableColumn tc = masterTable.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(90);
        tc.setWidth(90);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("E1")) {
      try {
        TableColumn tc = masterTable.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(210);
        tc.setPreferredWidth(200);
        tc.setWidth(200);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("E2")) {
      try {
        TableColumn tc = masterTable.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(100);
        tc.setWidth(100);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("IS")) {
      try {
        TableColumn tc = masterTable.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(30);
        tc.setWidth(30);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("MIN")) {
      try {
        TableColumn tc = masterTable.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(50);
        tc.setWidth(50);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("D")) {
      try {
        TableColumn tc = masterTable.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(30);
        tc.setWidth(30);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("EVAL")) {
      try {
        TableColumn tc = masterTable.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(90);
        tc.setWidth(90);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("IEP DT")) {
      try {
        TableColumn tc = masterTable.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(90);
        tc.setWidth(90);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("SP*"))
    {
      try
      {
      TableColumn tc = masterTable.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(30);
      tc.setWidth(30);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("SRV"))
    {
      try
      {
      TableColumn tc = masterTable.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(30);
      tc.setWidth(30);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("PROVIDER"))
    {
      try
      {
      TableColumn tc = masterTable.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(150);
      tc.setWidth(150);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("L/A"))
    {
      try
      {
      TableColumn tc = masterTable.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(40);
      tc.setWidth(40);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("RE"))
    {
      try
      {
      TableColumn tc = masterTable.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(40);
      tc.setWidth(40);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("MA"))
    {
      try
      {
      TableColumn tc = masterTable.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(40);
      tc.setWidth(40);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("AGE SPAN")) {
      try {
        TableColumn tc = masterTable.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(301);
        tc.setPreferredWidth(300);
        tc.setWidth(300);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("TOTAL"))
    {
      try
      {
      TableColumn tc = masterTable.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(60);
      tc.setWidth(60);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("COUNT")) {
      try {
        TableColumn tc = masterTable.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(60);
        tc.setWidth(60);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
  }
}
  private void PrintSpacing(JTable Printing)
{
    String name = "";
    // Narrower widths for the printed copy, for example 165 instead of 203 for STUDENT NAME and 17
    // instead of 30 for R, so more columns fit on a page. Columns not named here keep the widths
    // the new table gave them.
    for (int A = 0; A < Printing.getColumnCount(); A++)
  {
        name  = Printing.getColumnName(A).trim();
    if (name.equalsIgnoreCase("STUDENT NAME"))
    {
      try
      {
      TableColumn tc = Printing.getColumnModel().getColumn(A);
          tc.setMinWidth(10);
          tc.setMaxWidth(170);
          tc.setPreferredWidth(165);
          tc.setWidth(165);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("LocID")) {
      try {
        TableColumn tc = Printing.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(50);
        tc.setWidth(50);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("SSN")) {
      try {
        TableColumn tc = Printing.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(60);
        tc.setWidth(60);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("SCH"))
    {
      try
      {
      TableColumn tc = Printing.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(50);
      tc.setWidth(50);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("R"))
    {
      try
      {
      TableColumn tc = Printing.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(17);
      tc.setWidth(17);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("S"))
    {
      try
      {
      TableColumn tc = Printing.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(17);
      tc.setWidth(17);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("GR")) {
      try {
        TableColumn tc = Printing.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(20);
        tc.setWidth(20);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("AGE"))
    {
      try
      {
      TableColumn tc = Printing.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(25);
      tc.setWidth(25);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("DOB")) {
      try {
        TableColumn tc = Printing.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(70);
        tc.setWidth(70);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("E1")) {
      try {
        TableColumn tc = Printing.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(115);
        tc.setWidth(115);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("E2")) {
      try {
        TableColumn tc = Printing.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(115);
        tc.setWidth(115);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("IS"))
    {
      try
      {
      TableColumn tc = Printing.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(20);
      tc.setWidth(20);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("MIN")) {
      try {
        TableColumn tc = Printing.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(25);
        tc.setWidth(25);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("D")) {
      try {
        TableColumn tc = Printing.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(15);
        tc.setWidth(15);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("EVAL")) {
      try {
        TableColumn tc = Printing.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(70);
        tc.setWidth(70);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("IEP DT")) {
      try {
        TableColumn tc = Printing.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(70);
        tc.setWidth(70);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("SP*"))
    {
      try
      {
      TableColumn tc = Printing.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(20);
      tc.setWidth(20);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("SRV"))
    {
      try
      {
      TableColumn tc = Printing.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(23);
      tc.setWidth(23);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("PROVIDER"))
    {
      try
      {
      TableColumn tc = Printing.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(145);
      tc.setWidth(145);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("L/A"))
    {
      try
      {
      TableColumn tc = Printing.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(25);
      tc.setWidth(25);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("RE"))
    {
      try
      {
      TableColumn tc = Printing.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(25);
      tc.setWidth(25);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("MA"))
    {
      try
      {
      TableColumn tc = Printing.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(25);
      tc.setWidth(25);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("AGE SPAN")) {
      try {
        TableColumn tc = Printing.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(301);
        tc.setPreferredWidth(200);
        tc.setWidth(200);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
    if (name.equalsIgnoreCase("TOTAL"))
    {
      try
      {
      TableColumn tc = Printing.getColumnModel().getColumn(A);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(40);
      tc.setWidth(40);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
    }
    if (name.equalsIgnoreCase("COUNT")) {
      try {
        TableColumn tc = Printing.getColumnModel().getColumn(A);
        tc.setMinWidth(10);
        tc.setMaxWidth(170);
        tc.setPreferredWidth(40);
        tc.setWidth(40);
      }
      catch (Exception setcolsize) {
        setcolsize.printStackTrace();
      }
    }
  }
}




    private void ExceptPrint() {

        Vector EXV = new Vector(1, 1);
            Vector eRow = new Vector(1, 1);
            Vector head = new Vector(1, 1);


    int A = 0;

    head.add("Number");
    head.add("Description");
        try {

      // The legend's codes and descriptions come from the exception and exception_detail tables of
      // spedManual.txt.
      translate = new Translate("spedManual.txt");

      String[][] exceptions = translate.getArray("exception");
      try
    {
      // Up to 100 rows are copied. Reading past the end of the array throws, and the catch treats
      // that as the end of the list, so a shorter array simply stops there.
      for (A = 0; A<100;A++)
      {
        eRow.add(exceptions[A][0]);
        eRow.add(exceptions[A][1]);
        EXV.addElement(eRow);
        eRow = new Vector(1, 1);
      }
    } catch (Exception excep) {System.out.println("end of the first array");}
      // An empty row separates the exception list from the detail list.
      eRow = new Vector(1, 1);
      EXV.addElement(eRow);
        eRow = new Vector(1, 1);
        String[][]Morexcep = translate.getArray("exception_detail");
      try
      {
      for (A = 0; A<100;A++)
      {
      eRow.add(Morexcep[A][0]);
      eRow.add(Morexcep[A][1]);
      EXV.addElement(eRow);
      eRow=new Vector(1,1);
      }
      }
      catch (Exception excep){System.out.println("end of the second array");}
      // The legend is a two-column table of 50 and 350 pixels, built only for printing and never
      // shown on screen.
      DefaultTableModel myTableModel = new DefaultTableModel(EXV, head);
      TableSorter myTableSort = new TableSorter(myTableModel);
      JTable jTable1 = new JTable(myTableSort);
      try
      {
      TableColumn tc = jTable1.getColumnModel().getColumn(0);
      tc.setMinWidth(10);
      tc.setMaxWidth(170);
      tc.setPreferredWidth(50);
      tc.setWidth(50);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}
      try
      {
      TableColumn tc = jTable1.getColumnModel().getColumn(1);
      tc.setMinWidth(10);
      tc.setMaxWidth(400);
      tc.setPreferredWidth(350);
      tc.setWidth(350);
      }
      catch(Exception setcolsize){setcolsize.printStackTrace();}


        String headerS = "Exception code Legend";
        String subheaderS = "";
        String left1S = "";
        String left2S ="";
        String left3S= "";
        String right1S = "";
        String right2S = "seCompleteCaseload";
        String  footleft1S = "";
        String footleft2S  = "";
        String footright1S = "";
        // Prints as its own report with orientation argument 2, the value the main report uses for
        // portrait.
        new miscPrintJasperReport(jTable1,2,headerS,subheaderS,left1S,
                                  left2S,left3S,right1S,right2S,footleft1S,
                                  footleft2S,footright1S, 8,8);
        } catch (Exception geteths) {
            geteths.printStackTrace();
            System.out.println("exception 'get exceptions' is:  " + geteths.getMessage());
        }

    }

    private String changeAlphaToNum(String school) {
          String schoolNumber = school;
          // Only the first character decides, but replace changes every occurrence of that letter
          // in the code. For example, "K12" becomes "912" and "KK1" becomes "991". An empty code
          // is returned unchanged.
          String schoolNumberK = schoolNumber.length() > 0 ? schoolNumber.substring(0, 1) : "";
          if(DEBUG20071126)
          {
             System.out.println(progN + " Line 1817  schoolnum- " + schoolNumber  + " -"+ schoolNumberK +"-");
          }

          if (schoolNumberK.equals("K"))
            schoolNumber = school.replace('K', '9');
          if(DEBUG20071126)
          {
             System.out.println(progN + " Line 1819  schoolnum- " + schoolNumber  + " -"+ schoolNumberK +"-");
          }
          if (schoolNumberK.equals("k"))
            schoolNumber = school.replace('k', '9');

           if(DEBUG20071126)
           {System.out.println(progN + " Line 1821  schoolnum- " + schoolNumber  + " -"+ schoolNumberK +"-");
          }
          // homebound schools start with I, which becomes 6
          if (schoolNumberK.equals("I"))
             schoolNumber = school.replace('I', '6');
           if(DEBUG20071126)
           {
           System.out.println(progN + " Line 1819  schoolnum- " + schoolNumber   + " -"+
                              schoolNumberK +"-");
           }
           // Lower-case letters get the same replacements as upper case, so "i05" becomes "605".
           if (schoolNumberK.equals("i"))
            schoolNumber = school.replace('i', '6');
            if(DEBUG20071126)
            {
           System.out.println(progN + " Line 1821  schoolnum- " + schoolNumber  + " -"+
                              schoolNumberK +"-");
            }

          return schoolNumber;
        }






}
