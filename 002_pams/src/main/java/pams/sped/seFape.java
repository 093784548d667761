/*
 * Builds a special-education FAPE count report as of a chosen date and shows it as a tabbed Swing
 * window. Each constructor opens a connection, loads the race code tables, runs one query on
 * specialed into the shared result set rs, and then starts a SwingWorker. The worker's construct
 * method walks rs row by row while a progress dialog counts the records. The range-option path
 * reads exceptionality, placement and dates straight from each specialed row, while the
 * option-list path asks seMisc for evaluation, IEP and service history. Both paths tally students
 * into count arrays with matching space-separated SIDNO strings, record a reason for every student
 * left out, and pass everything to buildSPEDTable. Clicking a count cell hands its SIDNO string to
 * tableRepInfo, which lists those students from the mfp array filled during the tally.
 */
package pams.sped;
import java.awt.Color;
import java.awt.Toolkit;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import pams.misc.DataLink;
import pams.misc.SwingWorker;
import pams.misc.VOV2MDObjectArray;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.AbstractListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.table.TableColumn;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.ExcelAdapter;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTable;
import pams.misc.showDialog;
import pams.misc.stButton;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import pams.misc.Translate;
import PamsCoreLib.misc.CaddoSchTranslate;
import java.util.StringTokenizer;

public class seFape extends JDialog {
  private String Version = "05.13.10.0958";
  /**
   * Filled by execQuery. startProcess or startProcessSerHistory leave it on row 1 before the tally
   * starts. The tally loops read the current row before each next(), and fixedLenRptStr reads
   * columns 2 to 4 of whatever row is current. The worker's finished() sets it to null once the
   * tally returns.
   */
  private ResultSet rs;
  /**
   * One connection per instance, opened in the constructor. It is used by dlink, by the
   * per-student prepared statements, by the seMisc history lookups and by CaddoSchTranslate.
   */
  private Connection con;
  private DBConnection dbCon; 
  /**
   * Wraps con. It runs the main specialed query and the sponsor query in LoadSchools.
   */
  DataLink dlink = null;
  /**
   * Column background colors handed to the table builders. In the arrays built by the tally
   * methods, aqua marks label columns and lgtgreen marks total columns.
   */
  private Color green = new Color(102,153,153),
                white = new Color(255, 255, 255),
                lgtyellow = new Color(250, 251, 206),
                aqua = new Color(204, 255, 255),
                lgtgreen = new Color(204, 255, 204);
  /**
   * The report window. buildSPEDTable disposes and replaces it on each call, the worker returns it
   * from construct(), and finished() disposes it when processing was stopped.
   */
  private JFrame selectFrame;
  /**
   * ASOFDATE is bound as text in the stu0001 date window and is also cut with substring(0,4) and
   * substring(5,10), so it is expected as yyyy-MM-dd. Empty text turns the enrollment-date window
   * off.
   */
  private String year,
                 districtS,
                 ASOFDATE = "",
                 optQuery;
  /**
   * Range options of the first constructor. tableFAPERpt trims them and treats null or empty as no
   * limit. Every other value is parsed as a number after the cuts made there. optSpedQuery is
   * appended as raw SQL to the end of the WHERE clause of both specialed queries, so it must be
   * empty or begin with a connective such as AND.
   */
  private String optSpedQuery = "",
                 optRaceF = "",
                 optRaceT = "",
                 optSex = "",
                 optGradeF = "",
                 optGradeT = "",
                 weekrptSchF = "",
                 weekrptSchT = "";
  /**
   * Option lists of the second constructor. tableFAPERptSer treats an empty Vector as "accept
   * all". Otherwise a value passes only on an exact trimmed text match with one element.
   */
  private Vector optGradeV,
                 optRaceV,
                 optSexV,
                 optSchV;
  /**
   * Compared with the sedatabase column in both specialed queries.
   */
  private String presentDatabaseS = "CURRENT";
  /**
   * The date every test compares with. Both constructors call setTime on it straight away, so it
   * must not be null.
   */
  private Date asofdateD;
  /**
   * "PUBLIC" drops school codes longer than three characters and "PRIVATE" drops codes shorter
   * than five. Any other value keeps every school length.
   */
  private String allSchools = "";
  private String rptTitleS,
                 distTitleS;
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  /**
   * Set to asofdateD in the constructor. The tally methods build their own Calendar from asofdateD
   * for the age calculation.
   */
  private Calendar todayC = new GregorianCalendar();
  /**
   * Filled by translateCodes. transValue searches race on column 0 and returns the display text in
   * column 1. The tallies search race2 on column 1 in rows 1 to 5 and take the value shown in the
   * not-counted rows from column 0.
   */
  private String[][] race, race2;
  private HashMap schInit;
  private DefaultTableCellRenderer renderGreenColor,
                                   renderBlueColor,
                                   renderYellowColor;
  /**
   * One entry per counted student, written in order through the tally's local counter.
   * tableRepInfo scans entries 0 to numStu-1, so every index below the counter handed to
   * buildSPEDTable must be filled.
   */
  private seMfpCount[] mfp;
  /**
   * These field arrays are separate from the mfpS parameter and local in mfpTableListen and
   * tableRepInfo, which hide this name inside those methods.
   */
  private String mfpS[][] = new String[32][12];
  private int mfpcounter[][] = new int[32][12];
  private Toolkit tk = Toolkit.getDefaultToolkit();
  /**
   * Built from the employee list, the district and the year. It supplies teacher names, ages,
   * school initials, table headers, the history lookups and the student-list window.
   */
  private seMisc spedMisc;
  JFrame parent;
  /**
   * Holds the graph built by the GRAPH handler in the age and race branches. The by-school,
   * speech-only and gifted/talented branches use a local of the same name instead.
   */
  private seGraphButton graph;
  private JTable chartTable;
  /**
   * Rows of the most recent graph. PRINT with tab index 10 selected builds a JTable from it, so it
   * must hold row Vectors of value, label and tag.
   */
  private Vector chartDataV;
  /**
   * Saved by the GRAPH handler and read by PRINT for the chart printout's title and axis lines.
   */
  private String title="",
                 Xlable="",
                 Ylable="";
  /**
   * Created only when rs has at least one row. The tally loops write its label and bar, and
   * finished() stops its timer, disposes its dialog and reads proceedB.
   */
  private progressBarTest pbt;
  /**
   * Set from the row number of the last row. It is used as the size of mfp and as the progress
   * total.
   */
  private int rowCount=0;
  /**
   * Stored from the second constructor. Which tally runs is decided by which constructor was
   * called, not by this flag.
   */
  private boolean serSystem = false;
  /**
   * Maps the first three characters of a school code to the text shown for it. It is used only
   * when districtS is "009"; the first constructor leaves it as the empty map created here.
   */
  private HashMap CaddoSchool = new HashMap();
  
  /**
   * Range-option entry point, and everything runs from here. The specialed query runs on the
   * calling thread, and the tally and window follow on a worker thread. School bounds may start
   * with "I", grade and race bounds are numeric text, and the sex filter is one code or empty.
   */
  public seFape(JFrame parent, String y, String district, String options, String rptTitle, String distTitle, String optSpedQuery,
                String optGradeF, String optGradeT, String optRaceF, String optRaceT,
                String optSex, String weekrptSchF,
                String weekrptSchT, String ASOFDATE,
                String presentDatabaseS, Date asofdateD, String query, String allSchools, String[] emp, boolean empsub, int numemps){
    // Opened first because execQuery and every later lookup use con, either through dlink or
    // directly.
    dbCon = new DBConnection();
    con = dbCon.openDB();
    dlink = new DataLink(con);
    this.serSystem = false;
    this.year = y;
    this.districtS = district;
    this.parent = parent;
    this.optQuery = options;
    // The employee arguments go only into seMisc, which later turns teacher numbers into names.
    this.spedMisc = new seMisc(emp, empsub, numemps, this.districtS, this.year);
    this.optSpedQuery = optSpedQuery;
    this.optGradeF = optGradeF;
    this.optGradeT = optGradeT;
    this.optSex = optSex;
    this.optRaceF = optRaceF;
    this.optRaceT = optRaceT;
    this.weekrptSchF = weekrptSchF;
    this.weekrptSchT = weekrptSchT;
    this.ASOFDATE = ASOFDATE;
    this.presentDatabaseS = presentDatabaseS;
    this.asofdateD = asofdateD;
    this.allSchools = allSchools;
    this.rptTitleS = rptTitle;
    this.distTitleS = distTitle;
    // todayC is set before the query runs, and a null asofdateD makes setTime throw here.
    this.todayC.setTime(this.asofdateD);//set the date
    // Must run before the tally, which reads race and race2 for every student with a master row.
    translateCodes();
    // Fills rs, which startProcess then tests for rows.
    mfpquery();
    // Returns as soon as the worker thread starts, so the constructor finishes before the window
    // appears.
    startProcess();//bring on thread
  }
  
  /**
   * Option-list entry point. It follows the same steps as the first constructor, but grades,
   * races, sexes and schools arrive as Vectors, the CaddoSch map is kept for display, and the
   * history-based query and tally are used.
   */
  public seFape(JFrame parent, String y, String district, String options, String rptTitle, String distTitle, String optSpedQuery, 
                Vector optGradeV, Vector optRaceV, Vector optSexV, Vector optSchV, String ASOFDATE,
                String presentDatabaseS, Date asofdateD, String query, String allSchools, String[] emp, boolean empsub, int numemps, boolean serSystem, HashMap CaddoSch){
    System.out.println("asofdate = " + asofdateD);
    dbCon = new DBConnection();
    con = dbCon.openDB();
    dlink = new DataLink(con);
    this.serSystem = serSystem;
    this.year = y;
    this.districtS = district;
    this.parent = parent;
    this.optQuery = options;
    this.spedMisc = new seMisc(emp, empsub, numemps, this.districtS, this.year);
    this.optSpedQuery = optSpedQuery;
    this.optGradeV = optGradeV;
    this.optSexV = optSexV;
    this.optRaceV = optRaceV;
    this.optSchV = optSchV;
    this.ASOFDATE = ASOFDATE;
    this.presentDatabaseS = presentDatabaseS;
    this.asofdateD = asofdateD;
    this.allSchools = allSchools;
    this.rptTitleS = rptTitle;
    this.distTitleS = distTitle;
    // The map is stored as a reference, so any later change the caller makes to it is visible
    // here.
    this.CaddoSchool = CaddoSch;
    this.todayC.setTime(this.asofdateD);//set the date
    translateCodes();
    // This query keeps rows whatever their extended exceptionality codes are, and orders them by
    // school first.
    mfpquerySerHistory();
    startProcessSerHistory();//bring on thread
  }
  
  /**
   * Gets the row count and starts the tally only when rs has at least one row. rs.next() moves
   * from before the first row to row 1, which both tests for an empty result and leaves rs where
   * the tally's do/while expects it. last() and getRow() give the count and first() goes back.
   * With no rows nothing is shown, and any exception is printed and dropped.
   */
  private void startProcess(){
    try{
      if(rs!=null && rs.next()){
        this.pbt = new progressBarTest();
        // last() and first() need a scrollable result set. On a forward-only set JDBC throws
        // SQLException, which lands in the catch below and no report is built.
        rs.last();
        rowCount = rs.getRow();
        rs.first();
        System.out.println("rowCount = " + rowCount);
        this.pbt.showProcessingMsg(rowCount);
        this.pbt.startTimer();
        startSwingWorker();
      }
    }catch(Exception e){
      System.out.println("Exception in startProcess().");
    }
  }
  
  /**
   * Same steps as startProcess, but it starts the history-based tally.
   */
  private void startProcessSerHistory(){
    try{
      if(rs!=null && rs.next()){
        this.pbt = new progressBarTest();
        rs.last();
        rowCount = rs.getRow();
        rs.first();
        System.out.println("rowCount = " + rowCount);
        this.pbt.showProcessingMsg(rowCount);
        this.pbt.startTimer();
        startSwingWorkerSer();
      }
    }catch(Exception e){
      System.out.println("Exception in startProcess().");
    }
  }
  
  /**
   * construct() runs tableFAPERpt off the event thread and returns the frame. finished() runs
   * afterwards, stops the progress timer and closes the progress dialog. When pbt.proceedB is
   * false it also disposes the report frame and shows programStoppedMsg over the parent.
   */
  private void startSwingWorker(){
    try{
       SwingWorker worker = new SwingWorker(){
         public Object construct(){
           tableFAPERpt();
           return selectFrame;
         }
         public void finished(){
           System.out.println("DONE");
           pbt.timer.stop();
           pbt.processDialog.dispose();
           if(!pbt.proceedB){
             selectFrame.dispose();
             pbt.programStoppedMsg(parent);
           }
           // With rs dropped here, this instance cannot run a tally again without a new query.
           rs = null;
           System.gc();
         }
       };
       worker.start();
    }catch(Exception e){
      System.out.println("Exception in startSwingWorker().");  
    }
  }
  
  /**
   * Same as startSwingWorker, except that construct() runs tableFAPERptSer.
   */
  private void startSwingWorkerSer(){
    try{
       SwingWorker worker = new SwingWorker(){
         public Object construct(){
           tableFAPERptSer();
           return selectFrame;
         }
         public void finished(){
           System.out.println("DONE");
           pbt.timer.stop();
           pbt.processDialog.dispose();
           if(!pbt.proceedB){
             selectFrame.dispose();
             pbt.programStoppedMsg(parent);
           }
           rs = null;
           System.gc();
         }
       };
       worker.start();
    }catch(Exception e){
      System.out.println("Exception in startSwingWorker().");  
    }
  }
  
  /**
   * Formats the calendar's date as yyyyMMdd with month and day padded to two digits, so month
   * index 2 and day 7 give the year followed by "0307". The fixed-width text is compared in SQL
   * with to_char(..., 'YYYYMMDD'), and with a four-digit year, string order then matches date
   * order.
   */
  private String dateString(Calendar cal){
    String str = "";
    int year = cal.get(Calendar.YEAR);
    int month = cal.get(Calendar.MONTH);
    month++;//Calendar months are zero-based
    int day = cal.get(Calendar.DAY_OF_MONTH);
    String strMon = "";
    String strDay = "";
    if(month < 10){ 
      strMon = "0" + month;
    }else{ 
      strMon = "" + month;
    }
    if(day < 10){
      strDay = "0" + day;
    }else{
      strDay = "" + day;
    }
    str = "" + year + strMon + strDay; 
    return str;
  }

  /**
   * Builds the range-option selection. A row is kept when its program exit and jurisdiction end
   * dates are null or on or after the as-of date, and its extended primary exceptionality does not
   * start with "24" or "99". A zero, empty or null extended code is allowed only with
   * seieptypecode "1". District and database must match, optSpedQuery is appended as given, and
   * rows come back by last name, then first name.
   */
  private void mfpquery(){
    String query = "", todayStr = "";
    Calendar todayC = new GregorianCalendar();
    todayC.setTime(asofdateD);
    todayStr = dateString(todayC);
    // Column 1 must stay selname and columns 2 to 4 must stay sefname, semidname and sesuffix. The
    // tally reads the last name with rs.getString(1), and fixedLenRptStr joins columns 2 to 4 by
    // position.
    query = "SELECT selname, sefname, semidname, sesuffix, seprimexceptcode, sespecteachiepnum, " +
            "sesecexceptcode1, sesecexceptcode2, sesecexceptcode3, sesecexceptcode4, sesecexceptcode5, " +
            "sesecexceptcode6, sesidno, seschool, seservplandate, secomprptdisspvdate, " +
            "separsignplcdate, seservtermdate, seservstartdate, sesupservtermdate1, sesupservstartdate1, " +
            "sesupservtermdate2, sesupservstartdate2, sesupservtermdate3, sesupservstartdate3, " + 
            "sesupservtermdate4, sesupservstartdate4, sesupservtermdate5, sesupservstartdate5, " + 
            "sesupservtermdate6, sesupservstartdate6, separdeciepplccode, separsignplcdate, "+
            "seieptypecode, seplacesrvdetermcode, seservplanplace, seservtypecode "+
            "FROM specialed WHERE ( (seprogexitdate is null) OR (seprogexitdate is not null AND " +
            "(to_char(seprogexitdate, 'YYYYMMDD') >= '" + todayStr + "'))) " +
            "AND ( (sejurisenddate is null) OR (sejurisenddate is not null " +
            "AND (to_char(sejurisenddate, 'YYYYMMDD') >= '" + todayStr + "'))) " +
            "AND (seextendedprimexcept not like '24%' AND seextendedprimexcept not like '99%' and " +
            "(seextendedprimexcept != '0' OR (seextendedprimexcept = '0' and seieptypecode = '1')) " +
            "AND (seextendedprimexcept != '' OR (seextendedprimexcept = '' and seieptypecode = '1')) " +
            "and (seextendedprimexcept is not null OR (seextendedprimexcept is null and seieptypecode = '1')) ) " +
            "AND sedistrict = '" + this.districtS + "' " +
            "AND sedatabase = '" + presentDatabaseS + "' " +
            this.optSpedQuery + " ORDER BY selname, sefname";
    // The full SQL text goes to the console before it runs.
    System.out.println(query);
    execQuery(query);
  }

  private void mfpquerySerHistory(){
    String query = "", todayStr = "";
    Calendar todayC = new GregorianCalendar();
    todayC.setTime(asofdateD);
    todayStr = dateString(todayC);
    // Columns 1 to 4 keep the same positions as in mfpquery, which rs.getString(1) and
    // fixedLenRptStr rely on. tableFAPERptSer reads only sesidno and the name columns from rs; it
    // gets exceptionality, IEP and service values from the seMisc history lookups.
    query = "SELECT selname, sefname, semidname, sesuffix, seextendedprimeexcept, sespecteachiepnum, " +
            "seextendedsecexcept, sesidno, seschool, seservplandate, secomprptdisspvdate, " +
            "separsignplcdate, seservtermdate, seservstartdate,  sesupservtermdate1, sesupservstartdate1, " +
            " sesupservtermdate2, sesupservstartdate2,  sesupservtermdate3, sesupservstartdate3, " + 
            " sesupservtermdate4, sesupservstartdate4,  sesupservtermdate5, sesupservstartdate5, " + 
            " sesupservtermdate6, sesupservstartdate6,  separdeciepplccode, separsignplcdate, "+
            "seieptypecode, seplacesrvdetermcode, seservplanplace, seservtypecode "+
            "FROM specialed WHERE ( (seprogexitdate is null) OR (seprogexitdate is not null AND " +
            "(to_char(seprogexitdate, 'YYYYMMDD') >= '" + todayStr + "'))) " +
            "AND ( (sejurisenddate is null) OR (sejurisenddate is not null " +
            "AND (to_char(sejurisenddate, 'YYYYMMDD') >= '" + todayStr + "'))) " +
            "AND sedistrict = '" + this.districtS + "' " +
            "AND sedatabase = '" + presentDatabaseS + "' " +
            this.optSpedQuery + " ORDER BY seschool, selname, sefname";
    System.out.println(query);
    execQuery(query);
  }
  
  /**
   * Runs the query through dlink and keeps the result in rs. A null con only brings up a message
   * dialog before the query call. A SQLException shows one error dialog for each exception in the
   * getNextException chain and leaves rs as it was.
   */
  private void execQuery(String query){
    try{
      if (con==null){
         String message = "The connection to the database has been lost, " +
                          "restart application. Contact your " +
                          "system administrator if problem persists.";
         JOptionPane.showMessageDialog(null, message);
      }
      rs = dlink.executeQuery(query, false);
      if (rs==null){
        System.out.println("Table not found.");
      }
    }catch(SQLException e){
      for (SQLException ex = e; ex != null; ex = ex.getNextException()){
       String message = "SQL Exception: "+ex.getMessage();
       JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
     }
    }
  }
  
  /**
   * Tests one start/term pair against the as-of date. The result is true when start is on or
   * before asofdateD and term is missing or strictly after it. With start equal to asofdateD the
   * result is true, and with term equal to asofdateD it is false. The range-option tally calls it
   * for the main service and six supplementary pairs and treats any true as an active service.
   */
  private boolean isCurrentSped(Date start, Date term)
  {
    if (start == null)
      return false;
    //Make sure start date is before or on asofdateD
    if (!( start.before(asofdateD) || start.equals(asofdateD) ))
      return false;

    if (term == null)
      return true;

    // before, equals and after compare full millisecond values, so a date carrying a time of day
    // is compared by that time, not only by calendar day.
    return term.after(asofdateD);
  }
  
  /**
   * Builds and shows the FAPE report window: ten tabbed tables, a footer field and PRINT, CLOSE,
   * HELP, TERMS and GRAPH buttons. Each passed data Vector is paired with its own header Vector
   * and with a String[][] that the click listener for that table uses. The outer Vectors are
   * cloned first, but Vector.clone is shallow, so the row Vectors inside are still shared with the
   * caller.
   */
  private void buildSPEDTable(Vector passedData3V, Vector passedData6V, Vector passedData12V, Vector passedData18V, Vector passedData21V, Vector passedDataSch, Vector passedDataSp,String[][] except3Sid, String[][] except6Sid, String [][] except12Sid, String[][] except18Sid, String[][] except21Sid, String[][] SchoolSid,String[][] SpeechOnlySid, int numStu, Vector header3V, Vector tips3V, int width1[], Color[] colors1, Vector passedDataGV, Vector passedDataRV, String[][] gtAgeSid, String[][] raceAgeSid, Vector headerGV, Vector tipsGV,Vector headerSpeech, Vector tipsSpeech, Vector headerRV, Vector tipsRV, int width2[], Color[] colors2,Vector passedDataNCV, Vector headerNCV, Vector tipsNCV,int widthNC[],Color[] colorsNC,Vector headerSch, Vector tipsSch) {
    // Works on clones so the caller's outer Vectors are not resized or reordered by anything done
    // here. The row objects inside them are not copied.
    Vector data3V = (Vector)passedData3V.clone();
    // Each of the ten data Vectors gets its own clone. Only the label column and row counts below
    // are built from these clones.
    Vector data6V = (Vector)passedData6V.clone();
    Vector data12V = (Vector)passedData12V.clone();
    Vector data18V = (Vector)passedData18V.clone();
    Vector data21V = (Vector)passedData21V.clone();
    Vector dataGV = (Vector)passedDataGV.clone();
    Vector dataRV = (Vector)passedDataRV.clone();
    Vector dataNCV = (Vector)passedDataNCV.clone();
	Vector PlaceSch=(Vector)passedDataSch.clone();
	Vector SpeechV=(Vector)passedDataSp.clone();
	
    // row number headers
    int rowRTotal=dataRV.size();
    // Row number labels are 1-based strings, so a table with 3 rows gets "1", "2", "3". An empty
    // data Vector gives an empty list.
    Vector rowHeadRV = new Vector(1,1);
    // One String is reused across the four label loops, and each loop fills its own Vector.
    String head="";
    for (int k=0;k<rowRTotal;k++) {
      int rowNumber=k+1;
      head=(""+rowNumber);
      rowHeadRV.addElement(head);
    }
    // The anonymous list model can only read final locals, so the label Vector and row count are
    // copied into final variables first.
    final Vector rowFinalRV = rowHeadRV;
    final int rowRTotal2=rowRTotal;
    // getSize returns the count fixed here, so the header length does not follow later changes to
    // the data Vector.
    ListModel lmR = new AbstractListModel() {
        public int getSize() { return rowRTotal2;}
        public Object getElementAt(int index) { return rowFinalRV.get(index); }
      };


    // Row labels for the gifted/talented table, counted from dataGV.
    int rowGTotal=dataGV.size();
    Vector rowHeadGV = new Vector(1,1);
    for (int k=0;k<rowGTotal;k++) {
      int rowNumber=k+1;
      head=(""+rowNumber);
      rowHeadGV.addElement(head);
    }
    final Vector rowFinalGV = rowHeadGV;
    final int rowGTotal2=rowGTotal;
    ListModel lmG = new AbstractListModel() {
        public int getSize() { return rowGTotal2;}
        public Object getElementAt(int index) { return rowFinalGV.get(index); }
      };


    // Row labels counted from data3V. The same model is later given to the row headers of all five
    // age tables.
    int rowATotal=data3V.size();
    Vector rowHeadAV = new Vector(1,1);
    for (int k=0;k<rowATotal;k++) {
      int rowNumber=k+1;
      head=(""+rowNumber);
      rowHeadAV.addElement(head);
    }
    final Vector rowFinalAV = rowHeadAV;
    final int rowATotal2=rowATotal;
    ListModel lmA = new AbstractListModel() {
        public int getSize() { return rowATotal2;}
        public Object getElementAt(int index) { return rowFinalAV.get(index); }
      };



    // Row labels counted from dataNCV. This model is later given to the row headers of the
    // not-counted, by-school and speech-only tables.
    int rowNCTotal=dataNCV.size();
    Vector rowHeadNCV = new Vector(1,1);
    for (int k=0;k<rowNCTotal;k++) {
      int rowNumber=k+1;
      head=(""+rowNumber);
      rowHeadNCV.addElement(head);
    }
    final Vector rowFinalNCV = rowHeadNCV;
    final int rowNCTotal2=rowNCTotal;
    ListModel lmNC = new AbstractListModel() {
        public int getSize() { return rowNCTotal2;}
        public Object getElementAt(int index) { return rowFinalNCV.get(index); }
      };



    // Each miscTable is used only for its setColumns call further down.
    miscTable table1 = new miscTable();
    miscTable table2 = new miscTable();
    miscTable table3 = new miscTable();
    miscTable table4 = new miscTable();
    miscTable table5 = new miscTable();
    miscTable table6 = new miscTable();
    miscTable table7 = new miscTable();
    miscTable table8 = new miscTable();
    miscTable table9 = new miscTable();
    miscTable table10 = new miscTable();

    // widths1 refers to the same array as width1, so later changes made through it also reach the
    // caller's array.
    int[] widths1=width1;
    int size1 = width1.length;
    for(int i=0;i<size1;i++) {
      widths1[i]=width1[i];
    }

    int[] widths2=width2;
    int size2 = width2.length;
    for(int i=0;i<size2;i++) {
      widths2[i]=width2[i];
    }

    int[] widthsNC=widthNC;
    int sizeNC = widthNC.length;
    for(int i=0;i<sizeNC;i++) {
      widthsNC[i]=widthNC[i];
    }




    // Disposes any frame left from an earlier call, so calling this again leaves only one report
    // window open.
    if (selectFrame!=null) {
      selectFrame.dispose();
      selectFrame=null;
    }
    // A fresh frame is made on each call, and the window listener and every panel are rebuilt with
    // it.
    selectFrame = new JFrame();
    selectFrame.setTitle("FAPE Report");
    // Closing the window disposes the frame, which frees it rather than just hiding it.
    selectFrame.addWindowListener( new WindowAdapter() {
        public void windowClosing( WindowEvent we ) {
          selectFrame.dispose();
        }
      });

    // In the BorderLayout, empty side and north panels frame the tabbed pane in the center, and
    // the footer field and buttons sit in the south.
    Container tempCon = selectFrame.getContentPane();
    tempCon.setLayout(new BorderLayout());

    JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel center1Panel = new JPanel(new GridLayout(1,1));
    JPanel center2Panel = new JPanel(new GridLayout(1,1));
    JPanel center3Panel = new JPanel(new GridLayout(1,1));
    JPanel center4Panel = new JPanel(new GridLayout(1,1));
    JPanel center5Panel = new JPanel(new GridLayout(1,1));
    JPanel center6Panel = new JPanel(new GridLayout(1,1));
    JPanel center7Panel = new JPanel(new GridLayout(1,1));
    JPanel center8Panel = new JPanel(new GridLayout(1,1));
    JPanel center9Panel = new JPanel(new GridLayout(1,1));
    JPanel center10Panel = new JPanel(new GridLayout(1,1));
    // southPanel holds southPanel1 above southPanel2. southPanel1 has the footer field in its
    // center with three empty panels around it, and southPanel2 has the five buttons.
    JPanel southPanel = new JPanel(new BorderLayout());
    JPanel southPanel1 = new JPanel(new BorderLayout());
    JPanel southPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
    JPanel southPanelL = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel southPanelR = new JPanel(new FlowLayout(FlowLayout.LEFT));
    JPanel southPanelN = new JPanel(new FlowLayout(FlowLayout.LEFT));

    defTableModel model1 = null;
    defTableModel model2 = null;
    defTableModel model3 = null;
    defTableModel model4 = null;
    defTableModel model5 = null;
    defTableModel model6 = null;
    defTableModel model7 = null;
    defTableModel model8 = null;
    defTableModel model9 = null;
    defTableModel model10=null;

    TableSorter sorter1 = null;
    TableSorter sorter2 = null;
    TableSorter sorter3 = null;
    TableSorter sorter4 = null;
    TableSorter sorter5 = null;
    TableSorter sorter6 = null;
    TableSorter sorter7 = null;
    TableSorter sorter8 = null;
    TableSorter sorter9 = null;
    TableSorter sorter10=null;

    JScrollPane tScrol1 = null;
    JScrollPane tScrol2 = null;
    JScrollPane tScrol3 = null;
    JScrollPane tScrol4 = null;
    JScrollPane tScrol5 = null;
    JScrollPane tScrol6 = null;
    JScrollPane tScrol7 = null;
    JScrollPane tScrol8 = null;
    JScrollPane tScrol9 = null;
    JScrollPane tScrol10=null;


    // Each data Vector is turned into an array with as many columns as its header has. The five
    // age tables all use header3V, so their rows must follow that same column layout.
    Object[][] obj1 = VOV2MDObjectArray.fixVector(data3V,data3V.size(),header3V.size());
    Object[][] obj2 = VOV2MDObjectArray.fixVector(data6V,data6V.size(),header3V.size());
    Object[][] obj3 = VOV2MDObjectArray.fixVector(data12V,data12V.size(),header3V.size());
    Object[][] obj4 = VOV2MDObjectArray.fixVector(data18V,data18V.size(),header3V.size());
    Object[][] obj5 = VOV2MDObjectArray.fixVector(data21V,data21V.size(),header3V.size());
    Object[][] obj6 = VOV2MDObjectArray.fixVector(dataGV,dataGV.size(),headerGV.size());
    Object[][] obj7 = VOV2MDObjectArray.fixVector(dataRV,dataRV.size(),headerRV.size());
    Object[][] obj8 = VOV2MDObjectArray.fixVector(dataNCV,dataNCV.size(),headerNCV.size());
    Object[][] obj9 = VOV2MDObjectArray.fixVector(PlaceSch,PlaceSch.size(),headerSch.size());
    Object[][] obj10 = VOV2MDObjectArray.fixVector(SpeechV,SpeechV.size(),headerSpeech.size());
    // Each model wraps one of the fixed arrays made above, and the JTable shows that model through
    // its TableSorter.
    model1 = new defTableModel(obj1,header3V);
    model2 = new defTableModel(obj2,header3V);
    model3 = new defTableModel(obj3,header3V);
    model4 = new defTableModel(obj4,header3V);
    model5 = new defTableModel(obj5,header3V);
    model6 = new defTableModel(obj6,headerGV);
    model7 = new defTableModel(obj7,headerRV);
    model8 = new defTableModel(obj8,headerNCV);
    model9 = new defTableModel(obj9,headerSch);
    model10 = new defTableModel(obj10,headerSpeech);
    sorter1 = new TableSorter(model1);
    sorter2 = new TableSorter(model2);
    sorter3 = new TableSorter(model3);
    sorter4 = new TableSorter(model4);
    sorter5 = new TableSorter(model5);
    sorter6 = new TableSorter(model6);
    sorter7 = new TableSorter(model7);
    sorter8 = new TableSorter(model8);
    sorter9 = new TableSorter(model9);
    sorter10 = new TableSorter(model10);
    JTable masterTable1 = new JTable(sorter1);
    JTable masterTable2 = new JTable(sorter2);
    JTable masterTable3 = new JTable(sorter3);
    JTable masterTable4 = new JTable(sorter4);
    JTable masterTable5 = new JTable(sorter5);
    JTable masterTable6 = new JTable(sorter6);
    JTable masterTable7 = new JTable(sorter7);
    JTable masterTable8 = new JTable(sorter8);
    JTable masterTable9 = new JTable(sorter9);
    JTable masterTable10= new JTable(sorter10);

    // fix column widths
    try {
      // Fixed widths are set only for the by-school table. Columns past index 11 keep their
      // default widths. Any exception is printed, not thrown, so the window is still built.
      for (int column = 0; column < masterTable9.getColumnModel().getColumnCount(); column++) {
        TableColumn tc = masterTable9.getColumnModel().getColumn(column);
        switch (column) {
          case 0:
            tc.setMinWidth(10);
            tc.setMaxWidth(300);
            tc.setPreferredWidth(165);
            tc.setWidth(165);
            break;
          case 1:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 170);
            tc.setPreferredWidth( 50);
            tc.setWidth( 50);
            break;
          case 2:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 170);
            tc.setPreferredWidth( 50);
            tc.setWidth( 50);
            break;
          case 3:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 170);
            tc.setPreferredWidth( 10);
            tc.setWidth( 10);
            break;
          case 4:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 170);
            tc.setPreferredWidth( 10);
            tc.setWidth( 10);
            break;
          case 5:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 170);
            tc.setPreferredWidth( 20);
            tc.setWidth( 20);
            break;
          case 6:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 170);
            tc.setPreferredWidth( 70);
            tc.setWidth( 70);
            break;
          case 7:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 300);
            tc.setPreferredWidth( 25);
            tc.setWidth( 25);
            break;
          case 8:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 300);
            tc.setPreferredWidth( 218);
            tc.setWidth( 218);
            break;
          case 9:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 150);
            tc.setPreferredWidth( 70);
            tc.setWidth( 70);
            break;
          case 10:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 170);
            tc.setPreferredWidth( 70);
            tc.setWidth( 70);
            break;
          case 11:
            tc.setMinWidth( 10);
            tc.setMaxWidth( 370);
            tc.setPreferredWidth( 270);
            tc.setWidth( 270);
            break;
        }
      }
    }
    catch(Exception setcolsize){
      setcolsize.printStackTrace();
    }

    // Only tables 1 through 8 get ExcelAdapter; the by-school and speech-only tables do not.
    new ExcelAdapter(masterTable1);
    new ExcelAdapter(masterTable2);
    new ExcelAdapter(masterTable3);
    new ExcelAdapter(masterTable4);
    new ExcelAdapter(masterTable5);
    new ExcelAdapter(masterTable6);
    new ExcelAdapter(masterTable7);
    new ExcelAdapter(masterTable8);

    // Users can drag columns to new positions in every table.
    masterTable1.getTableHeader().setReorderingAllowed(true);
    masterTable2.getTableHeader().setReorderingAllowed(true);
    masterTable3.getTableHeader().setReorderingAllowed(true);
    masterTable4.getTableHeader().setReorderingAllowed(true);
    masterTable5.getTableHeader().setReorderingAllowed(true);
    masterTable6.getTableHeader().setReorderingAllowed(true);
    masterTable7.getTableHeader().setReorderingAllowed(true);
    masterTable8.getTableHeader().setReorderingAllowed(true);
    masterTable9.getTableHeader().setReorderingAllowed(true);
    masterTable10.getTableHeader().setReorderingAllowed(true);

    // With auto-resize off, JTable does not squeeze columns to fit the viewport. The set widths
    // stay as they are and the horizontal scroll bar is used instead.
    masterTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable3.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable4.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable5.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable6.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable7.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable8.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // Only the not-counted table gets header-click sorting through its sorter.
    sorter8.addMouseListenerToHeaderInTable(masterTable8);
    masterTable9.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    masterTable10.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);



    // Both scroll bars are always shown, which suits tables with auto-resize off that are wider
    // than the window.
    tScrol1 = new JScrollPane(masterTable1,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    tScrol2 = new JScrollPane(masterTable2,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    tScrol3 = new JScrollPane(masterTable3,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    tScrol4 = new JScrollPane(masterTable4,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    tScrol5 = new JScrollPane(masterTable5,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    tScrol6 = new JScrollPane(masterTable6,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    tScrol7 = new JScrollPane(masterTable7,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    tScrol8 = new JScrollPane(masterTable8,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    tScrol9 = new JScrollPane(masterTable9,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
    tScrol10= new JScrollPane(masterTable10,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);



    // Applies the tooltips, widths and colors to each table. The by-school table reuses widths1
    // and colors1, and the speech-only table reuses widths2 and colors2.
    table1.setColumns(masterTable1,tips3V,widths1,colors1);
    table2.setColumns(masterTable2,tips3V,widths1,colors1);
    table3.setColumns(masterTable3,tips3V,widths1,colors1);
    table4.setColumns(masterTable4,tips3V,widths1,colors1);
    table5.setColumns(masterTable5,tips3V,widths1,colors1);
    table6.setColumns(masterTable6,tipsGV,widths2,colors2);
    table7.setColumns(masterTable7,tipsRV,widths2,colors2);
    table8.setColumns(masterTable8,tipsNCV,widthsNC,colorsNC);
    table9.setColumns(masterTable9,tipsSch,widths1,colors1);
    table10.setColumns(masterTable10,tipsSpeech,widths2,colors2);



    // add listeners 
    mfpTableListen(masterTable1,numStu,except3Sid, true);
    mfpTableListen(masterTable2,numStu,except6Sid, true);
    mfpTableListen(masterTable3,numStu,except12Sid, true);
    mfpTableListen(masterTable4,numStu,except18Sid, true);
    mfpTableListen(masterTable5,numStu,except21Sid, true);
    mfpTableListen(masterTable6,numStu,gtAgeSid, false);
    mfpTableListen(masterTable7,numStu,raceAgeSid, false);
    mfpTableListen(masterTable9,numStu,SchoolSid,true);
    mfpTableListen(masterTable10,numStu,SpeechOnlySid,false);


    // add row number headers
    JList rowHeader1 = new JList(lmA);
    // A fixed cell height equal to the table's row height keeps each number beside its row, since
    // the JList scrolls with the table as the scroll pane's row header.
    rowHeader1.setFixedCellWidth(50);
    rowHeader1.setFixedCellHeight(masterTable1.getRowHeight());
    rowHeader1.setCellRenderer(new seRowHeader(masterTable1));
    rowHeader1.setBackground(new Color(204,204,204));
    tScrol1.setRowHeaderView(rowHeader1);

    JList rowHeader2 = new JList(lmA);
    rowHeader2.setFixedCellWidth(50);
    rowHeader2.setFixedCellHeight(masterTable2.getRowHeight());
    rowHeader2.setCellRenderer(new seRowHeader(masterTable2));
    rowHeader2.setBackground(new Color(204,204,204));
    tScrol2.setRowHeaderView(rowHeader2);

    JList rowHeader3 = new JList(lmA);
    rowHeader3.setFixedCellWidth(50);
    rowHeader3.setFixedCellHeight(masterTable3.getRowHeight());
    rowHeader3.setCellRenderer(new seRowHeader(masterTable3));
    rowHeader3.setBackground(new Color(204,204,204));
    tScrol3.setRowHeaderView(rowHeader3);

    JList rowHeader4 = new JList(lmA);
    rowHeader4.setFixedCellWidth(50);
    rowHeader4.setFixedCellHeight(masterTable4.getRowHeight());
    rowHeader4.setCellRenderer(new seRowHeader(masterTable4));
    rowHeader4.setBackground(new Color(204,204,204));
    tScrol4.setRowHeaderView(rowHeader4);

    JList rowHeader5 = new JList(lmA);
    rowHeader5.setFixedCellWidth(50);
    rowHeader5.setFixedCellHeight(masterTable5.getRowHeight());
    rowHeader5.setCellRenderer(new seRowHeader(masterTable5));
    rowHeader5.setBackground(new Color(204,204,204));
    tScrol5.setRowHeaderView(rowHeader5);

    JList rowHeader6 = new JList(lmG);
    rowHeader6.setFixedCellWidth(50);
    rowHeader6.setFixedCellHeight(masterTable6.getRowHeight());
    rowHeader6.setCellRenderer(new seRowHeader(masterTable6));
    rowHeader6.setBackground(new Color(204,204,204));
    tScrol6.setRowHeaderView(rowHeader6);

    JList rowHeader7 = new JList(lmR);
    rowHeader7.setFixedCellWidth(50);
    rowHeader7.setFixedCellHeight(masterTable7.getRowHeight());
    rowHeader7.setCellRenderer(new seRowHeader(masterTable7));
    rowHeader7.setBackground(new Color(204,204,204));
    tScrol7.setRowHeaderView(rowHeader7);

    JList rowHeader8 = new JList(lmNC);
    rowHeader8.setFixedCellWidth(50);
    rowHeader8.setFixedCellHeight(masterTable8.getRowHeight());
    rowHeader8.setCellRenderer(new seRowHeader(masterTable8));
    rowHeader8.setBackground(new Color(204,204,204));
    tScrol8.setRowHeaderView(rowHeader8);

    JList rowHeader9= new JList(lmNC);
    rowHeader9.setFixedCellWidth(50);
    rowHeader9.setFixedCellHeight(masterTable9.getRowHeight());
    rowHeader9.setCellRenderer(new seRowHeader(masterTable9));
    rowHeader9.setBackground(new Color(204,204,204));
    tScrol9.setRowHeaderView(rowHeader9);


    JList rowHeader10= new JList(lmNC);
    rowHeader10.setFixedCellWidth(50);
    rowHeader10.setFixedCellHeight(masterTable10.getRowHeight());
    rowHeader10.setCellRenderer(new seRowHeader(masterTable10));
    rowHeader10.setBackground(new Color(204,204,204));
    tScrol10.setRowHeaderView(rowHeader10);


    // GridLayout(1,1) makes each scroll pane fill its whole tab.
    center1Panel.add(tScrol1);
    center2Panel.add(tScrol2);
    center3Panel.add(tScrol3);
    center4Panel.add(tScrol4);
    center5Panel.add(tScrol5);
    center6Panel.add(tScrol6);
    center7Panel.add(tScrol7);
    center8Panel.add(tScrol8);
    center9Panel.add(tScrol9);
    center10Panel.add(tScrol10);

    stButton jbtnPrintTable = new stButton("PRINT", "Print the table");
    stButton jbtnCloseTable = new stButton("CLOSE", "Close the table");
    stButton jbtnHelpTable = new stButton("HELP", "Review Help From Online Manual");
    stButton jbtnTermsTable = new stButton("TERMS", "Display terms of use");
    stButton jbtnGraphTable =new stButton("GRAPH", "Create GRAPH from data in table");

    // All five buttons share a preferred size of 130 by 20, so the centered FlowLayout lines them
    // up evenly.
    jbtnPrintTable.setPreferredSize(new Dimension(130 , 20));
    jbtnCloseTable.setPreferredSize(new Dimension(130 , 20));
    jbtnHelpTable.setPreferredSize(new Dimension(130 , 20));
    jbtnTermsTable.setPreferredSize(new Dimension(130 , 20));
    jbtnGraphTable.setPreferredSize(new Dimension(130 , 20));

    // This is the same RGB value as the lgtyellow field.
    Color yellow = new Color(250, 251, 206);
    southPanel.setBackground(yellow);
    southPanel1.setBackground(yellow);
    southPanel2.setBackground(yellow);
    southPanelL.setBackground(yellow);
    southPanelR.setBackground(yellow);
    southPanelN.setBackground(yellow);

    // foot is read inside the PRINT listener, so it must stay effectively final.
    JTextField foot = new JTextField();
    foot.setToolTipText("Enter Footer to Print on Report");

    southPanel1.add(foot,"Center");
    southPanel1.add(southPanelR,"East");
    southPanel1.add(southPanelL,"West");
    southPanel1.add(southPanelN,"North");

    center1Panel.setBackground(lgtyellow);
    center2Panel.setBackground(lgtyellow);
    center3Panel.setBackground(lgtyellow);
    center4Panel.setBackground(lgtyellow);
    center5Panel.setBackground(lgtyellow);
    center6Panel.setBackground(lgtyellow);
    center7Panel.setBackground(lgtyellow);
    center8Panel.setBackground(lgtyellow);
    center9Panel.setBackground(lgtyellow);
    // Tab order sets the indices 0 to 9 that the PRINT and GRAPH handlers switch on. Adding,
    // removing or reordering tabs means updating both handlers.
    JTabbedPane jtp = new JTabbedPane();
    // Titles run left to right in this order. The by-school and speech-only tabs sit before
    // gifted/talented and race, even though their tables were numbered later.
    jtp.addTab("AGE 3-5", center1Panel);
    jtp.addTab("AGE 6-11", center2Panel);
    jtp.addTab("AGE 12-17", center3Panel);
    jtp.addTab("AGE 18-21", center4Panel);
    jtp.addTab("AGE 3-21", center5Panel);
    jtp.addTab("BY SCHOOL",center9Panel);
    jtp.addTab("SPEECH ONLY", center10Panel);
    jtp.addTab("GIFTED/TALENTED", center6Panel);
    jtp.addTab("RACE", center7Panel);
    jtp.addTab("NOT COUNTED", center8Panel);




    // Tab index 10 exists only after GRAPH has added its tab. Pressing PRINT then prints the chart
    // data instead of a table.
    jbtnPrintTable.addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          // Whatever is in the footer field when PRINT is pressed goes onto the printed page.
          String footer = foot.getText().toString();
          // Page slots a branch does not set are passed as empty strings.
          String headerS="";
          String subheaderS="";
          String left1S="";
          String left2S="";
          String left3S="";
          String right1S="";
          String right2S="";
          String footleft1S="";
          String footleft2S="";
          String footright1S="";

          // get from footer textField
          if (footer==null){
            // A null footer becomes empty and any other footer is trimmed, so surrounding spaces
            // never reach the printout.
            footer="";
          } else {
            footer=footer.trim();
          }



          // Maps the selected tab to its table: 0 to 4 are the age tables, 5 is by school, 6 is
          // speech only, 7 is gifted/talented, 8 is race and 9 is not counted.
          int count=jtp.getSelectedIndex();
          // The header, left titles and report id are the same in all table branches, and only the
          // subheader and table change.
          if (count==0){
            headerS = "SPECIAL ED FAPE REPORT";
            subheaderS = "BY EXCEPTIONALITY AGE 3-5";
            left1S=rptTitleS;
            left2S=distTitleS;
            String rptID="seFape";
            right2S= rptID;
            footleft2S = footer;// only using one footer
            // Every table tab prints with type 1 and the same header layout. Only the subheader
            // and the table change between branches.
            new miscPrintJasperReport(masterTable1, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7,7);
          }
          else if (count==1){
            headerS = "SPECIAL ED FAPE REPORT";
            subheaderS = "BY EXCEPTIONALITY AGE 6-11";
            left1S=rptTitleS;
            left2S=distTitleS;
            String rptID="seFape";
            right2S= rptID;
            footleft2S = footer;// only using one footer
            new miscPrintJasperReport(masterTable2, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7,7);
          } else if (count==2){
            headerS = "SPECIAL ED FAPE REPORT";
            subheaderS = "BY EXCEPTIONALITY AGE 12-17";
            left1S=rptTitleS;
            left2S=distTitleS;
            String rptID="seFape";
            right2S= rptID;
            footleft2S = footer;// only using one footer
            new miscPrintJasperReport(masterTable3, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7,7);



          } else if (count==3){
            headerS = "SPECIAL ED FAPE REPORT";
            subheaderS = "BY EXCEPTIONALITY AGE 18-21";
            left1S=rptTitleS;
            left2S=distTitleS;
            String rptID="seFape";
            right2S= rptID;
            footleft2S = footer;// only using one footer
            new miscPrintJasperReport(masterTable4, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7,7);
          } else if (count==4){ 
            headerS = "SPECIAL ED FAPE REPORT";
            subheaderS = "BY EXCEPTIONALITY AGE 3-21";
            left1S=rptTitleS;
            left2S=distTitleS;
            String rptID="seFape";
            right2S= rptID;
            footleft2S = footer;// only using one footer
            new miscPrintJasperReport(masterTable5, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7,7); 

          } else if (count==5){
            headerS = "SPECIAL ED FAPE REPORT";
            subheaderS = "BY SCHOOL";
            left1S=rptTitleS;
            left2S=distTitleS;
            String rptID="seFape";
            right2S= rptID;
            footleft2S = footer;// only using one footer
            new miscPrintJasperReport(masterTable9, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7,7);  
          } else if (count==6){
            headerS = "SPECIAL ED FAPE REPORT";
            subheaderS = "SPEECH ONLY";
            left1S=rptTitleS;
            left2S=distTitleS;
            String rptID="seFape";
            right2S= rptID;
            footleft2S = footer;// only using one footer
            new miscPrintJasperReport(masterTable10, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7,7);
          } else if (count==7){
            headerS = "SPECIAL ED FAPE REPORT";
            subheaderS = "GIFTED/TALENTED BY SEC. EXCEPT. & AGE";
            left1S=rptTitleS;
            left2S=distTitleS;
            String rptID="seFape";
            right2S= rptID;
            footleft2S = footer;// only using one footer
            new miscPrintJasperReport(masterTable6, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7,7);

          } else if (count==8){
            headerS = "SPECIAL ED FAPE REPORT";
            subheaderS = "RACE BY AGE";
            left1S=rptTitleS;
            left2S=distTitleS;
            String rptID="seFape";
            right2S= rptID;
            footleft2S = footer;// only using one footer
            new miscPrintJasperReport(masterTable7, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7,7); 
          } else if (count==9){
            headerS = "SPECIAL ED FAPE REPORT";
            subheaderS = "NOT COUNTED";
            left1S=rptTitleS;
            left2S=distTitleS;
            String rptID="seFape";
            right2S= rptID;
            footleft2S = footer;// only using one footer
            new miscPrintJasperReport(masterTable8, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7,7);
          } else if (count==10){
            // Prints the data taken from the last graph. chartDataV is filled by the GRAPH
            // handler, and its three columns are value, label and tag.
            Vector slate=new Vector();
            // slate refers to chartDataV itself, so the printed table shares its rows, and the new
            // Vector made on the line before is dropped.
            slate=chartDataV;
            Vector header=new Vector();
            header.addElement("Chart_Value");
            header.addElement("Chart_Label");
            header.addElement("Chart_Tag");
            // JTable(Vector, Vector) reads each element of slate as a row Vector, with the three
            // header names as its columns.
            chartTable=new JTable(slate,header);


            // Chart printing uses type 4. The graph title and both axis labels saved by the GRAPH
            // handler fill the header and footer slots.
            int printType = 4; 
            String Title =title;
            String subheader = " ";
            String topleft1 = rptTitleS;
            String topleft2 =distTitleS;
            String topleft3 = "";
            String topright2= "";
            String topright3= "seFape";
            String bottomleft1= "X axis: " + Xlable;
            String bottomleft2 = "Y axis: " + Ylable;
            String bottomright1 = footer;



            new miscPrintJasperReport(chartTable, printType, Title, subheader, topleft1, topleft2, topleft3, topright2, topright3, bottomleft1, bottomleft2, bottomright1, 7,7);

          }

        }
      });
    // Closes the report frame on demand, the same as closing it from its title bar.
    jbtnCloseTable.addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          // Disposes the whole report frame, not only this dialog.
          selectFrame.dispose();
        }
      });
    jbtnHelpTable.addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          // start the hourglass cursor for this window
          setCursor(new Cursor(Cursor.WAIT_CURSOR));

          // pass Application topic string
          new ApplicationHelpScreen("helpspedreports");

          // stop the hourglass cursor
          setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
      });
    jbtnTermsTable.addActionListener( new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            // start the hourglass cursor for this window
            setCursor(new Cursor(Cursor.WAIT_CURSOR));

            // miscDoTerms does its own display, and any exception it throws is reported by the
            // catch below.
            new miscDoTerms();

            // stop the hourglass cursor
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          } catch ( Exception termsEx ) {
            // Errors are shown in a dialog and logged to the console, so a failure here does not
            // end the report window.
            new showDialog(tempCon, "Unable to process the terms", true);

            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx );
            System.out.println("Unable to run program 'miscDoTerms'");
          }

        }
      });
    jbtnGraphTable.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          // The tab count is read before any tab is removed, so the removal test uses the count as
          // it was when GRAPH was pressed.
          int count=jtp.getSelectedIndex();
          // num is 11 only when a GRAPH tab was added earlier, because the window starts with ten
          // tabs.
          int num=jtp.getTabCount();
          System.out.println("num = "+num);
          // Cleared before each graph so stale chart data is not kept if no branch matches.
          chartDataV=new Vector();

          // Tabs 9 (NOT COUNTED) and 10 (GRAPH) have no branch, so pressing GRAPH on them only
          // clears chartDataV.
          if(count==0){
            if (num==11){
              // Removing the old GRAPH tab before adding a new one keeps the new tab at index 10,
              // which setSelectedIndex(10) relies on.
              jtp.remove(10);
            }
            // Each branch builds a graph from the selected tab's table, keeps its data, title and
            // axis labels for chart printing, and adds a GRAPH tab.
            graph = new seGraphButton(seFape.this,masterTable1,getGraphTitle(0),getGraphXLabel(0),getGraphYLabel(0),true);
            chartDataV=graph.getData();
            title=getGraphTitle(0);
            Xlable=getGraphXLabel(0);
            Ylable=getGraphYLabel(0);
            // graph.panelP is the panel the seGraphButton built, and it becomes the tab's content.
            jtp.addTab("GRAPH", graph.panelP);
            jtp.setSelectedIndex(10);





          } else if(count==1){
            if (num==11){
              jtp.remove(10);
            }
            // Each age band passes its own table and title index, but all of them share x label 0
            // and y label 0.
            graph = new seGraphButton(seFape.this,masterTable2,getGraphTitle(1),getGraphXLabel(0),getGraphYLabel(0),true);
            chartDataV=graph.getData();
            Xlable=getGraphXLabel(0);
            Ylable=getGraphYLabel(0);
            title=getGraphTitle(1);
            jtp.addTab("GRAPH", graph.panelP);

            jtp.setSelectedIndex(10);

          } else if(count==2){
            if (num==11){
              jtp.remove(10);
            }
            graph = new seGraphButton(seFape.this,masterTable3,getGraphTitle(2),getGraphXLabel(0),getGraphYLabel(0),true);

            chartDataV=graph.getData();
            title=getGraphTitle(2);
            Xlable=getGraphXLabel(0);
            Ylable=getGraphYLabel(0);
            jtp.addTab("GRAPH", graph.panelP);
            jtp.setSelectedIndex(10);
          } else if(count==3){
            if (num==11){
              jtp.remove(10);
            } 
            graph = new seGraphButton(seFape.this,masterTable4,getGraphTitle(3),getGraphXLabel(0),getGraphYLabel(0),true);
            chartDataV=graph.getData();
            title=getGraphTitle(3);
            Xlable=getGraphXLabel(0);
            Ylable=getGraphYLabel(0);
            jtp.addTab("GRAPH", graph.panelP);
            jtp.setSelectedIndex(10);
          } else if(count==4){
            if (num==11){
              jtp.remove(10);
            }
            graph = new seGraphButton(seFape.this,masterTable5,getGraphTitle(4),getGraphXLabel(0),getGraphYLabel(0),true);
            chartDataV=graph.getData();
            title=getGraphTitle(4);
            Xlable=getGraphXLabel(0);
            Ylable=getGraphYLabel(0);
            jtp.addTab("GRAPH", graph.panelP);
            jtp.setSelectedIndex(10);
          } else if(count==5){
            if (num==11){
              jtp.remove(10);
            }
            // Title indices do not follow tab indices: tabs 5, 6, 7 and 8 use titles 7, 8, 5 and
            // 6.
            seGraphButton graph = new seGraphButton(seFape.this,masterTable9,getGraphTitle(7),getGraphXLabel(1),getGraphYLabel(0),true);
            chartDataV=graph.getData();
            title=getGraphTitle(7);
            Xlable=getGraphXLabel(1);
            Ylable=getGraphYLabel(0);
            jtp.addTab("GRAPH", graph.panelP);
            jtp.setSelectedIndex(10);
          } else if(count==6){
            if (num==11){
              jtp.remove(10);
            }
            seGraphButton graph = new seGraphButton(seFape.this,masterTable10,getGraphTitle(8),getGraphXLabel(1),getGraphYLabel(0),true);
            chartDataV=graph.getData();
            title=getGraphTitle(8);
            Xlable=getGraphXLabel(1);
            Ylable=getGraphYLabel(0);
            jtp.addTab("GRAPH", graph.panelP);
            jtp.setSelectedIndex(10);
          } else if(count==7){



            if (num==11){
              jtp.remove(10);
            }

            seGraphButton graph = new seGraphButton(seFape.this,masterTable6,getGraphTitle(5),getGraphXLabel(1),getGraphYLabel(0),true);
            chartDataV=graph.getData();
            title=getGraphTitle(5);
            Xlable=getGraphXLabel(1);
            Ylable=getGraphYLabel(0);

            jtp.addTab("GRAPH", graph.panelP);
            jtp.setSelectedIndex(10);
          } else if(count==8){
            if (num==11){
              jtp.remove(10);
            }
            // Race uses x label index 2. The age tabs use 0, and by school, speech only and
            // gifted/talented use 1.
            graph = new seGraphButton(seFape.this,masterTable7,getGraphTitle(6),getGraphXLabel(2),getGraphYLabel(0),true);
            chartDataV=graph.getData();
            title=getGraphTitle(6);
            Xlable=getGraphXLabel(2);
            Ylable=getGraphYLabel(0);
            jtp.addTab("GRAPH", graph.panelP);
            jtp.setSelectedIndex(10);
          }
        }
      });

    southPanel2.add(jbtnPrintTable);
    southPanel2.add(jbtnCloseTable);
    southPanel2.add(jbtnHelpTable);
    southPanel2.add(jbtnTermsTable);
    southPanel2.add(jbtnGraphTable);


    southPanel.add(southPanel1,"Center");
    southPanel.add(southPanel2,"South");

    JPanel rightPanel = new JPanel();
    rightPanel.setBackground(lgtyellow);
    JPanel leftPanel = new JPanel();
    leftPanel.setBackground(lgtyellow);
    northPanel.setBackground(lgtyellow);

    tempCon.add(rightPanel,"East");
    tempCon.add(leftPanel,"West");
    tempCon.add(northPanel,"North");

    tempCon.add(jtp,"Center");
    tempCon.add(southPanel,"South");

    // Opens at x 1, y 50 with size 800 by 525 pixels.
    selectFrame.setBounds(1,50,800,525);
    // The window becomes visible only here, once every tab, listener and button is in place.
    selectFrame.show();
  }

  /**
   * Valid indices are 0 to 8. Any other value throws ArrayIndexOutOfBoundsException.
   */
  private String getGraphTitle(int place){

    // Indices 0 to 4 are the age bands, 5 gifted/talented, 6 race, 7 by school and 8 speech only.
    // This is why the GRAPH handler's tab and title indices differ after tab 4.
    String[] titleGraphS={"Exceptionality by Placement Ages 3-5","Exceptionality by Placement Ages 6-11","Exceptionality by Placement Ages 12-17","Exceptionality by Placement Ages 18-21","Exceptionality by Placement Ages 3-21","Gifted / Talented by Age","Race by Age","BY SCHOOL","SPEECH ONLY"};

    return (titleGraphS[place]);

  }

  /**
   * Valid indices are 0 to 2.
   */
  private String getGraphXLabel(int place){
    // Index 0 is used by the age tabs, 1 by the by-school, speech-only and gifted/talented tabs,
    // and 2 by race.
    String[] titleX={"Exceptionality by Placement","Gifted / Talented by Age","Race by Age"};
    return (titleX[place]);
  }

  /**
   * Only index 0 is valid. Every graph here passes 0.
   */
  private String getGraphYLabel(int place){
    String[] titleY={"Number of Students"};
    return (titleY[place]);


  }

  /**
   * Adds a mouse listener that calls tableRepInfo with the selected row and column, numStu and the
   * given String[][]. With columnPos true the column is shifted down by one, so clicking column 1
   * passes 0.
   */
  private void mfpTableListen(JTable tempTable, int numStu, String[][] mfp, boolean columnPos) {

    // make local variables for inner class usages
    final JTable tTable = tempTable;
    // These final copies let the anonymous listener read the arguments after this method has
    // returned.
    final int numStudent = numStu;
    final String[][] mfpS = mfp;
    final boolean position = columnPos;
    tempTable.addMouseListener(new MouseAdapter() {
        public void mousePressed(MouseEvent me) {
          // The selection is read inside mousePressed, so it is the selection as it stands when
          // the press is handled.
          int col = tTable.getSelectedColumn();
          int row = tTable.getSelectedRow();
          // Clicks in column 0 do nothing, and so does the -1 that JTable returns when no column
          // is selected.
          if ( col > 0 ) {
            // start the hourglass cursor for this window
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            if (position) {
              // The wait cursor is set on this dialog before tableRepInfo and set back after it
              // returns.
              tableRepInfo(row, col-1, numStudent,mfpS);
            } else tableRepInfo(row, col, numStudent,mfpS);
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          }
        }
      } );

  }

   /**
    * Tallies the range-option path on the worker thread. It loads display tables from
    * spedManual.txt and sizes the count and SIDNO arrays. It then walks rs from its current row,
    * reads each new student's master row from stu0001, and runs the school, sex, grade and race
    * filters into printRecord. Service and IEP/evaluation dates are checked, and each student
    * either gets one not-counted reason or is added to the tables. The arrays then become row
    * Vectors for buildSPEDTable, which also runs on this thread.
    */
   private void tableFAPERpt()
   {
        // This local calendar holds the as-of date and is passed to calcAge for every student.
        Calendar todayC = new GregorianCalendar();
        todayC.setTime(asofdateD);
        int counter = 0;

        // Gets one row per student left out, laid out in the twelve columns of headerNCV.
        Vector dataNotCountedV = new Vector(1,1);
        // begin loading strings for displaying
      String filename ="spedManual.txt";
      Translate transLoad = new Translate(filename);
      // getArray's result replaces this sized array at once, so the size call only decides the
      // first allocation.
      String[][] exceptNames = new String[transLoad.getTableSize("exception")][2];
      exceptNames = transLoad.getArray("exception");
      String[][] raceNames = new String[transLoad.getTableSize("jcmbbxRace")][2];
      raceNames = transLoad.getArray("jcmbbxRace");
      String[][] placeNames = new String[transLoad.getTableSize("placement")][2];
      placeNames = transLoad.getArray("placement");
      // Only the length of agesCats is taken, and the age bands themselves are written as range
      // tests further down.
      String[] agesCats = {"3-5","6-11","12-17","18-21"};
      // The order here fixes the gifted/talented row numbers computed later from secIndex and
      // gtIndex.
      String[] giftedCats = {"Gifted with Secondary Except", "Talented with Secondary Except", "Gifted W/O Secondary Except", "Talented W/O Secondary Except"};
      String[] SpeechCats = {"Speech Only with Secondary Except", "Speech Only W/O Secondary Except"};

      // Filled by LoadPlacementCodes. Each code's position becomes its placement column.
      Vector PlacementCodes = new Vector();

      // The position of a code in PlacementCodes is its column in the placement tables.
      PlacementCodes = LoadPlacementCodes(placeNames, PlacementCodes);

      System.out.println("Codes: " + PlacementCodes);
      // Replaced straight away by the result of one of the two school loaders.
      PamsData SchoolData = new PamsData();

      // District "009" loads its schools through its own loader; row labels and the school mapping
      // are also built differently for it further down.
      if(districtS.equals("009"))
         SchoolData = LoadSchoolsCaddo();
      else
         SchoolData = LoadSchools();

      // SchPlace gets one row for each row of SchoolData, plus the totals row.
      int sizePS = SchoolData.getRowCount();
      System.out.println(" school data size: " + sizePS);

	    int sizeE = exceptNames.length;
      // sizeP counts the codes LoadPlacementCodes kept before its first stop row.
      int sizeP = PlacementCodes.size();
      System.out.println("sizeP = " + sizeP);
      int sizeA = agesCats.length;
      int sizeG = giftedCats.length;
      int sizeR = raceNames.length;
      int sizeS = SpeechCats.length;
		// begin creating data array

		int [][] except3 = new int[sizeE+1][sizeP+1];
		// Each exceptionality table has one row per exceptNames entry plus a totals row at index
		// sizeE. It has one column per placement code plus one more column.
		int [][] except6 = new int[sizeE+1][sizeP+1];
		int [][] except12 = new int[sizeE+1][sizeP+1];
		int [][] except18 = new int[sizeE+1][sizeP+1];
		int [][] except21 = new int[sizeE+1][sizeP+1];
      // 21 columns for the by-age tables: column 0 unused, columns 1-19 for ages 3-21, and column
      // 20 for the total.
      int [][] gtAge = new int[sizeG+1][21];
      // raceAge has one row per raceNames entry and a totals row at index sizeR.
      int [][] raceAge = new int[sizeR+1][21];
      // One row per school plus a totals row at index sizePS.
      int [][] SchPlace = new int[sizePS+1][sizeP+1];
      int [][] SpeechOnly = new int[sizeS+1][21];


      // Each Sid array mirrors its count array cell for cell. A cell's string lists the SIDNOs
      // counted there, each preceded by a space, and tableRepInfo splits it on those spaces.
      String [][] except3Sid = new String[sizeE+1][sizeP+1];
		String [][] except6Sid = new String[sizeE+1][sizeP+1];
		String [][] except12Sid = new String[sizeE+1][sizeP+1];
		String [][] except18Sid = new String[sizeE+1][sizeP+1];
		String [][] except21Sid = new String[sizeE+1][sizeP+1];
      String [][] gtAgeSid = new String[sizeG+1][21];
      String [][] raceAgeSid = new String[sizeR+1][21];
      String [][] SchPlaceSid = new String[sizePS+1][sizeP+1];
      String [][] SpeechOnlySid = new String[sizeS+1][21];

      // ints start at zero anyway; the Sid strings need "" so appending a sidno does not produce
      // "null". The school arrays are filled over their own sizePS+1 rows.
      for(int i=0; i<sizeP+1; i++)
      {
        // Both inner loops run over the placement columns, so the school arrays are cleared with
        // the same column count as the exceptionality arrays.
        for(int j=0; j<sizeE+1; j++)
        {
          except3[j][i]=0; except6[j][i]=0;
          except12[j][i]=0; except18[j][i]=0; except21[j][i]=0;

          except3Sid[j][i]=""; except6Sid[j][i]="";
          except12Sid[j][i]=""; except18Sid[j][i]=""; except21Sid[j][i]="";
        }
        for(int j=0; j<sizePS+1; j++)
        {
          SchPlace[j][i]=0;
          SchPlaceSid[j][i]="";


        }
      }

      // This covers all 21 age columns, including column 0, which the tallies never write.
      for(int i=0; i<21; i++)
      {
        for(int j=0; j<sizeG+1; j++){
          gtAge[j][i] =0;

 		  gtAgeSid[j][i] ="";

		}

      	for(int k=0; k<sizeR+1; k++){
          raceAge[k][i]=0;

		  raceAgeSid[k][i]="";
		}

        for(int s=0; s<sizeS+1; s++) SpeechOnlySid[s][i]="";
      }

      // These indexes live outside the loop, so they keep their last values from one student to
      // the next unless reassigned.
      int schrindex = 0;
      int eindex = 0;
      int rindex = 0;
      // Starts at -1 and is set only when a student master row is found.
      int age = -1;
      int ageIndex = 0;
      int gtIndex = 0;
      int secIndex = 0;

      // check the parameters
      int schoolI = 0;
      // With no bounds given the range is 0 to 999999, and the school test later reads that pair
      // as "no school limit".
      int fromSchool = 0;

      int toSchool = 999999;

      // check the parameters
      if (weekrptSchF == null)
         weekrptSchF = "";
      else
         weekrptSchF = weekrptSchF.trim();

      if (weekrptSchT == null)
         weekrptSchT = "";
      else
         weekrptSchT = weekrptSchT.trim();

     // homeF and homeT record that a bound starts with "I". When either is set, only school codes
     // starting with "I" pass.
     boolean homeF = false;
     boolean homeT = false;
      // a school value starting with "I" selects home schooled students
      if (!weekrptSchF.equals(""))
      {
         // A school bound starting with "I" selects home-schooled students. Any other bound must
         // be numeric or parseInt throws.
         String icheckF = weekrptSchF.substring(0,1);
         // A from-bound of "I" sets homeF and leaves fromSchool at 0, while a from-bound of "100"
         // sets fromSchool to 100.
         if (icheckF.equals("I"))
            homeF = true;
         else
            fromSchool = Integer.parseInt(weekrptSchF);
      }

      if (!weekrptSchT.equals(""))
      {
         String icheckT = weekrptSchT.substring(0,1);
         if (icheckT.equals("I"))
            homeT = true;
         else
            toSchool = Integer.parseInt(weekrptSchT);
      }

      System.out.print("fromSchool, toSchool, homeF, homeT = ");
      System.out.println(fromSchool + ", " + toSchool + ", " + homeF + ", " + homeT);

      // check the parameters
      int gradeI = 0;
      int fromGrade = 0;
      // With no grade options the range is 0 to 12.
      int toGrade = 12;

      if (optGradeF == null)
         optGradeF = "";
      else
         optGradeF = optGradeF.trim();

      // Trimming happens before the two-character cut below, so leading spaces do not use up the
      // two characters.
      if (optGradeT == null)
         optGradeT = "";
      else
         optGradeT = optGradeT.trim();

      // if length is greater than 2, shorten to 2 chars
      // otherwise the NumberFormatException will be thrown.
      if(optGradeF.length() > 2)
         optGradeF = optGradeF.substring(0,2);

      // A to-grade such as "12B" is cut to "12" before parseInt sees it.
      if(optGradeT.length() > 2)
         optGradeT = optGradeT.substring(0,2);

      // make certain values are not empty or -1 and parse them to integers
      if (!optGradeF.equals("") && !optGradeF.equals("-1"))
      {
         // A grade of "-1" is kept as text and handled separately in the grade filter; fromGrade
         // stays 0.
         fromGrade = Integer.parseInt(optGradeF);
      }

      // An empty or "-1" to-grade leaves toGrade at 12.
      if (!optGradeT.equals("") && !optGradeT.equals("-1"))
      {
         toGrade = Integer.parseInt(optGradeT);
      }

      System.out.println("optGradeF, optGradeT = " + optGradeF + ", " + optGradeT);

      // check the parameters
      int fromRace = 0;
      // With no race options the bounds are 0 to 99, and the race loop later stops at the end of
      // race2.
      int toRace = 99;

      if (optRaceF == null)
         optRaceF = "";
      else
         optRaceF = optRaceF.trim();

      if (optRaceT == null)
         optRaceT = "";
      else
         optRaceT = optRaceT.trim();

      // if length is greater than 1, shorten to 1 char
      // otherwise the NumberFormatException will be thrown.
      if(optRaceF.length() > 1)
         optRaceF = optRaceF.substring(0,1);

      // A bound such as "23" is cut to "2".
      if(optRaceT.length() > 1)
         optRaceT = optRaceT.substring(0,1);

      // make certain values are not empty
      if (!optRaceF.equals(""))
      {
         // Only the first character is parsed, so race bounds are single digits.
         fromRace = Integer.parseInt(optRaceF);
      }

      if (!optRaceT.equals(""))
      {
         toRace = Integer.parseInt(optRaceT);
      }
      System.out.println("optRaceF, optRaceT = " + optRaceF + ", " + optRaceT);


      // After trimming, an empty optSex lets every sex pass.
      if (optSex == null)
         optSex = "";
      else
         optSex = optSex.trim();

      // Console trace of the sex option, next to the school, grade and race traces above.
      System.out.println("optSex = " + optSex);


      // With an empty ASOFDATE the enrollment window is left out, and every master row for the
      // student, year and district is a candidate.
      String asofdateOption = "";
      // The clause has three "?" marks, which must match the three ASOFDATE bindings at lines
      // 416-418. Add or remove them together.
      if(!ASOFDATE.equals(""))
         asofdateOption = " AND ( ((stedate is null OR stedate<=?) AND stldate is null) OR " +
                    "((stedate is null OR stedate<=?) and (stldate >= ?)) ) ";

      // The bind order is sidno, year, district, then the as-of date three times.
      String stdistOption = " AND stdistrict = ? ";
      try
      {
         // Only counted rows fill mfp, so counter can never exceed rowCount. counter is passed on
         // as the number of filled entries.
         mfp = new seMfpCount[rowCount];
         // Starts empty, so the first row is never treated as a repeat.
         String oldsidno = "";
       	 // Counts every row read, repeats included, for the progress text.
       	 int processingI=0;

       	 // The loop body runs before the first rs.next(), so rs must already sit on its first row
       	 // when this method starts; an empty result set would still process one row here.
       	 do
       	 {
          processingI++;
          pbt.processLabel.setText(" Processing record " + processingI + " of " + rowCount + " records.");
          // The bar is updated every tenth record and on the last one. The label is updated on
          // every record.
          if ((processingI % 10 == 0) || (processingI ==rowCount))
          {
      		   pbt.jackBar.setValue(processingI);
      		   pbt.jackBar.setStringPainted(true);
      		}

           // Each filter that passes appends one "Y" here. The string is tested before the
           // tallies.
           String printRecord = "";

           boolean noStuMaster = false;
           boolean outOfRange = false;
           boolean SpOnly = false;
           // getInt returns 0 for SQL NULL, so a missing primary, secondary or placement code
           // reads as 0.
           int exVal  = rs.getInt("seprimexceptcode");
           int secVal = rs.getInt("sesecexceptcode1");
           // For long school codes this value is replaced by seservplanplace further down. Until
           // the placement lookup it holds the code itself, not a column index.
           int plcVal = rs.getInt("seplacesrvdetermcode");
           // sidno is trimmed, so ids that differ only in surrounding spaces compare equal.
           String sidno = makeString(rs.getString("sesidno"));
           oldsidno = makeString(oldsidno);

					 // Repeat rows are caught only when the same sidno comes on consecutive rows,
					 // so rs must be ordered by sidno. oldsidno is set only after a student has
					 // been counted (line 1146), so a repeat row that follows an uncounted row is
					 // processed again.
					 if (sidno.equals(oldsidno))
					 {
						 System.out.println("same student " + sidno);
					 }
					 else // process the record
					 {

              String nameS = "";
              String schoolS = "";
              int schoolLen = 0;
              String raceS = "";
              String raceVal = "";
              String ethnic = "";
              String sexS = "";
              String gradeS = "";
              String ageS = "";
              String dobS = "";
              String allExceptionsS = "";
              String[] secExceptS = new String[6];

              // Kept as text for the "10", "07" and "28" tests, while exVal holds the same code as
              // a number for the exceptNames and gifted/talented tests.
              String except1S = makeString(rs.getString("seprimexceptcode"));

              // Left unpadded, since only its length is tested in the speech-only split.
              String except2S = makeString(rs.getString("sesecexceptcode1"));
              // spedMisc turns the IEP teacher number into a name.
              String teacherS = makeString(spedMisc.empName(rs.getString("sespecteachiepnum")));
              // Defaults to the parent signature date and is replaced by the services plan date
              // for long school codes.
              String iepS = makeString(rs.getString("separsignplcdate"));
              String evalS = makeString(rs.getString("secomprptdisspvdate"));

              // "R" here leads to the refused-decision reason when the school code has exactly
              // three characters.
              String parentdecS = makeString(rs.getString("separdeciepplccode"));
              // "1" and "4" lead to the interim and declassification reasons.
              String iepTypeS = makeString(rs.getString("seieptypecode"));


              // Column 1 is selname by position, and fixedLenRptStr(2,4,…) then joins columns 2 to
              // 4 of the same row.
              String last = makeString(rs.getString(1));
              if(!last.equals("")) last = last + ", ";
              // A five-letter last name plus ", " gives leng 7, so the rest of the name is fitted
              // to 18 characters and two spaces follow.
              int leng   = last.length();

			     // The name is padded so that last name plus the rest fills about 25 characters.
			     String restOfName = fixedLenRptStr(2,4,25-leng) + "  ";
              nameS = makeString(last + restOfName);

              // "7" becomes "07" and "12" stays as it is.
              if(!except1S.equals(""))
              {
                except1S=except1S.trim();
                int lenE = except1S.length();
                // Codes are padded to two digits so comparisons such as "10", "07" and "28" match
                // codes stored as single digits.
                if(lenE<2)
                   except1S = "0" + except1S;
              }

               //check for speech only
               Vector ActiveServises = spedMisc.getServiceHistoryInfoAllActiveServices(sidno, asofdateD, con);

               if(ActiveServises.size() >= 1)
               {
                  // Stays empty for a one-character code, which therefore can never match "28".
                  String primeS = "";
                  if(except1S.length()>1)
                     primeS = except1S.substring(0,2);
                  // Only the first active service's code is checked, taken from column 1 of that
                  // row.
                  Vector row = (Vector)ActiveServises.elementAt(0);
                  String ServCode = row.elementAt(1).toString().trim();

                  // A student counts as speech only when the primary exceptionality is "28", there
                  // is exactly one active service, and that service's code in column 1 is "1".
                  if(primeS.equals("28") && ServCode.equals("1") && ActiveServises.size()==1)
                  {
                     System.out.println("          This student is speech only: " + sidno);
                     SpOnly = true;
                  }

               }

               // The joined list starts with the padded primary code. Each secondary code that is
               // not blank and not "00" follows after ", ".
               allExceptionsS = except1S;

               int exNum = 0;
		           for(int i=0; i<6; i++){

                   exNum = i+1;

                  // The columns are named sesecexceptcode1 to sesecexceptcode6, so exNum runs from
                  // 1 to 6.
                  secExceptS[i] = rs.getString("sesecexceptcode" + exNum);
                  if(secExceptS[i]==null)
                     secExceptS[i]="";
                  else
                  {
                     int len= secExceptS[i].length();
                     // The code is padded before it is trimmed, so a value with surrounding spaces
                     // is not padded. Codes "00" and blank are left out of the joined list.
                     if(len<2) secExceptS[i]="0"+secExceptS[i];
                     secExceptS[i] = secExceptS[i].trim();
                     if(!secExceptS[i].equals("00") && !secExceptS[i].equals(""))
                        allExceptionsS = allExceptionsS + ", " + secExceptS[i];
                  }
		        }

              // add the information from the student table if there is one
              String stQuery = "SELECT stsidno, stedate, stldate, stschool, stethnic, stgender, stgrade, stbirthdate " +
                               "FROM stu0001 WHERE stsidno = ? AND styear = ? " + stdistOption +
                               asofdateOption + " ORDER BY stldate";

              // A new statement is prepared for every student and closed once the master row has
              // been read.
              PreparedStatement stStmt = con.prepareStatement(stQuery, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
              int paramI = 1;
              // Placeholders are bound in this order: sidno, year, district, then the three as-of
              // copies when ASOFDATE is set.
              stStmt.setString(paramI++, sidno);
              stStmt.setString(paramI++, year);
              stStmt.setString(paramI++, districtS);
              if(!ASOFDATE.equals(""))
              {
                 stStmt.setString(paramI++, ASOFDATE);
                 stStmt.setString(paramI++, ASOFDATE);
                 stStmt.setString(paramI++, ASOFDATE);
              }

              // Only one row of this result is ever read.
              ResultSet asofRs = stStmt.executeQuery();

              // The query orders by stldate and this reads the last row. That needs the
              // scroll-insensitive statement made at line 409. When no row comes back, age and the
              // school, sex, grade and race fields keep their defaults and no filter "Y" is added.
              if(asofRs.last())
              {
                 // dobS is the birth date as display text, and bdate is the same column as a Date
                 // for the age calculation.
                 dobS = makeString(asofRs.getString("stbirthdate"));

                 Date bdate = asofRs.getDate("stbirthdate");

                 // age is declared outside the loop, so a student with no master row keeps the
                 // previous student's age.
                 age = spedMisc.calcAge(bdate, todayC);

                 ageS = "" + age;
                 ageS = makeString(ageS);
                 // Ages under 10 get a leading zero so they sort as text; age 7 gives "07".
                 if(age<10)
                    ageS = "0" + age;
                 else
                    ageS = "" + age;

                  // check the school
                  schoolS = changeAlphaToNum(makeString(asofRs.getString("stschool")));

                  // Measured on the code after 'K' has become '9' and before schoolInits replaces
                  // schoolS. The PUBLIC, PRIVATE and refused-decision tests use this length.
                  schoolLen = schoolS.length();

                  // When neither bound starts with "I", a home-schooled school code passes only
                  // when no school range was given (defaults 0 and 999999). A fromSchool of 700
                  // lets every numeric school pass.
                  if(!homeF && !homeT)
                  {
                     // An empty school code has an empty first letter. A code that is not a number
                     // passes, like a home school code, only when no school range was given.
                     String icheck = schoolS.length() > 0 ? schoolS.substring(0,1) : "";
                     // On this path an "I" code passes the school test only when no numeric range
                     // was given.
                     if (icheck.equals("I"))
                     {
                        if(fromSchool==0 && toSchool==999999)
                           printRecord = printRecord + "Y";
                     }
                     else
                     {
                        try
                        {
                           schoolI = Integer.parseInt(schoolS);
                        }
                        catch(NumberFormatException nfe)
                        {
                           if(fromSchool==0 && toSchool==999999)
                              schoolI = fromSchool;
                           else
                              schoolI = fromSchool - 1;
                        }

                        // With a range of 100 to 199, school "150" passes and "250" fails. An
                        // empty school code always passes this test.
                        if((schoolI >= fromSchool && schoolI <= toSchool) || schoolS.equals("") || fromSchool==700)
                        {
                          printRecord = printRecord + "Y";
                        }
                     }
                  }
                  else
                  {
                     // When either bound starts with "I", only codes beginning with "I" pass,
                     // whatever the other bound holds.
                     String icheck = schoolS.length() > 0 ? schoolS.substring(0,1) : "";
                     if (icheck.equals("I"))
                        printRecord = printRecord + "Y";
                  }

                  // From here schoolS is what schoolInits returns for the raw code. It is shown in
                  // the tables, tested for emptiness and matched by SchoolIndex.
                  schoolS = spedMisc.schoolInits(asofRs.getString("stschool"));


                  // longer school codes are private placements, which use the services plan
                  if(schoolLen > 3)
                  {
                     iepS = makeString(rs.getString("seservplandate"));
                     plcVal = rs.getInt("seservplanplace");
                     iepTypeS = makeString(rs.getString("seservtypecode"));
                  }

                  // check for the sex the user is requesting
                  sexS = asofRs.getString("stgender");

                  // A null sex becomes empty, which matches only when optSex is also empty.
                  if(sexS==null)
                     sexS = "";
                  else
                     sexS = sexS.trim();

                  // Exact match on the trimmed code, so case and any extra characters matter.
                  if (sexS.equals(optSex) || optSex.equals(""))
                  {
                     printRecord = printRecord + "Y";
                  }

                  // check for the grades the user is requesting
                  gradeS = makeString(asofRs.getString("stgrade"));

                  // A from-grade of "-1" with the to-grade also "-1" or blank passes only grade
                  // "-1". Otherwise it falls back to the numeric range, where -1 from fromGrade's
                  // default 0 is not reset.
                  if(optGradeF.equals("-1"))
                  {
                     // this is pre-k, lets count these and carry on
                     if(gradeS.equals("-1") || optGradeT.equals("-1") || optGradeT.equals(""))
                     {
                        // In this branch only grade "-1" passes.
                        if(gradeS.equals("-1"))
                           printRecord = printRecord + "Y";
                     }
                     else
                     {
                        // this is not Prek-12, so lets move along to process grades user is requesting
                        gradeI = Integer.parseInt(gradeS);

                        // A range of 3 to 5 passes grades 3, 4 and 5. Both ends are inclusive.
                        if (gradeI >= fromGrade && gradeI <= toGrade)
                        {
                           printRecord = printRecord + "Y";
                        }
                     }
                  }
                  else if(optGradeF.equals("") && optGradeT.equals(""))
                  {
                     // this is all people, everything should pass the grade parameter
                     printRecord = printRecord + "Y";
                  }
                  else
                  {
                     // this is someone who wants something between K-12
                     gradeI = Integer.parseInt(gradeS);

                     if (gradeI >= fromGrade && gradeI <= toGrade)
                     {
                        printRecord = printRecord + "Y";
                     }
                  }

                  // The raw stethnic code, compared against column 1 of race2.
                  raceS = makeString(asofRs.getString("stethnic"));

                  if (optRaceF.equals("") && optRaceT.equals(""))
                  {
                     printRecord = printRecord + "Y";

                     // With no race filter, raceVal is looked up in rows 1-5 of race2; row 0 is
                     // skipped.
                     for(int i=0; i<5; i++)
   	                  {
   	                     String racet = race2[i+1][1];

   	                     // There is no break, so the last matching row among 1 to 5 sets raceVal.
   	                     if(racet.equals(raceS))
   	                        raceVal = race2[i+1][0];
   	                  }
                  }
                  else
                  {
                     // The race bounds are one-based row numbers into race2: from 1 to 3 checks
                     // rows 1, 2 and 3. Row 0 is never used. An end past the last row stops there.
                     for(int i=fromRace-1; i<toRace && i+1<race2.length; i++)
   	               {
   	                  String racet = race2[i+1][1];

   	                  // A code that matched two rows in the range would add two "Y"s and then fail
   	                  // the four-character test.
   	                  if(racet.equals(raceS))
   	                  {
   	                     printRecord = printRecord + "Y";
   	                     raceVal = race2[i+1][0];
   	                  }
   	               }
   	            }

   	            // raceS is replaced by its display text after raceVal has been taken from the
   	            // stored code.
   	            ethnic = transValue(race,raceS);
   	            raceS = ethnic;

              }
              // Closing the statement also closes asofRs, as JDBC requires.
              stStmt.close();
               // check for student within _SPED date range as of asofdate
              if(isCurrentSped(rs.getDate("seservstartdate"),rs.getDate("seservtermdate")) ||
                 isCurrentSped(rs.getDate("sesupservstartdate1"),rs.getDate("sesupservtermdate1")) ||
                 isCurrentSped(rs.getDate("sesupservstartdate2"),rs.getDate("sesupservtermdate2")) ||
                 isCurrentSped(rs.getDate("sesupservstartdate3"),rs.getDate("sesupservtermdate3")) ||
                 isCurrentSped(rs.getDate("sesupservstartdate4"),rs.getDate("sesupservtermdate4")) ||
                 isCurrentSped(rs.getDate("sesupservstartdate5"),rs.getDate("sesupservtermdate5")) ||
                 isCurrentSped(rs.getDate("sesupservstartdate6"),rs.getDate("sesupservtermdate6")) )
              {
                 // outOfRange is false when at least one of the seven service pairs is active on
                 // the as-of date.
                 outOfRange = false;
              }
              else
              {
                 outOfRange = true;
              }

              // Both flags start false and are set only when every parse up to their own test
              // succeeds.
              boolean outOfDateIEP = false;
              boolean outOfDateEval = false;
              // A parse failure leaves both out-of-date flags false, so a blank or badly formed
              // IEP, evaluation or as-of date lets the date checks pass. Blank dates are caught by
              // their own branches below.
              try
              {
                 SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");

                 // iepS and evalS must be yyyy-MM-dd text here. An empty string throws
                 // ParseException, which skips both checks.
                 Date iepDate = pgf.parse(iepS);
                 Date evalDate = pgf.parse(evalS);
                 // Both cut-off dates keep the as-of month and day and subtract 1 and 3 from the
                 // year. The date must be in yyyy-MM-dd form for substring(5,10) to take the month
                 // and day.
                 String tempY  = ASOFDATE.substring(0,4);
                 int y = Integer.parseInt(tempY) - 1;
                 int y3 = Integer.parseInt(tempY) - 3;
                 // With as-of year N, asof is N-1 followed by the as-of month and day, and asof3
                 // uses N-3 the same way.
                 String asof = y + "-" + ASOFDATE.substring(5,10);
                 String asof3 = y3 + "-" + ASOFDATE.substring(5,10);
                 Date asofYearAgoD = pgf.parse(asof);
                 Date asof3AgoD = pgf.parse(asof3);

                 // the IEP must lie within one year before the as-of date
                 if((iepDate.before(asofdateD) || iepDate.compareTo(asofdateD)==0) && (iepDate.after(asofYearAgoD) || iepDate.compareTo(asofYearAgoD)==0))
                 {
                 }
                 else
                 {
                   // An IEP dated exactly on the one-year cut-off or on the as-of date is in date.
                   // Anything earlier than the cut-off or later than the as-of date is marked out
                   // of date.
                   outOfDateIEP = true;
                 }

                 // the evaluation must lie within three years before the as-of date
                 if((evalDate.before(asofdateD) || evalDate.compareTo(asofdateD)==0) && (evalDate.after(asof3AgoD) || evalDate.compareTo(asof3AgoD)==0))
                 {
                 }
                 else
                 {
                   // The same inclusive bounds apply to the evaluation, three years back.
                   outOfDateEval = true;
                 }
               }catch(Exception ed)
               {
                  // Only the message is printed, and the flags keep whatever had been set before
                  // the failure.
                  String message = ed.getMessage();
                  System.out.println(message);
               }

               // Set to false by the PUBLIC/PRIVATE test or by any of the reasons below.
               boolean countStudent = true;
               // PUBLIC drops school codes longer than three characters and PRIVATE drops codes
               // shorter than five. A four-character code passes under either one.
               if(allSchools.equals("PUBLIC"))
               {
                  if(schoolLen > 3)
                  {
                     countStudent = false;
                  }
               }
               else if (allSchools.equals("PRIVATE"))
               {
                  if(schoolLen < 5)
                  {
                     countStudent = false;
                  }
               }

               // schoolS is empty when no master row was found, because it is set only inside the
               // master-row branch. It is also empty when schoolInits returns empty text.
               if(schoolS.equals(""))
               {
                  noStuMaster = true;
               }

             String temp = "";
             // For district "009" the first three characters of the school are mapped through
             // CaddoSchool. A code with no entry is shown as those three characters.
             if(districtS.equals("009"))
               {
                  if(schoolS.length()>=3)
                  {
                     // A code such as "123A" is looked up as "123".
                     temp = schoolS.substring(0,3).trim();
                     try
                     {
                        if(!temp.equals("") && temp != null)
                        {
                           if(CaddoSchool.containsKey(temp))
                           {
                              temp = CaddoSchool.get(temp).toString().trim();
                           }
                           else
                           {
                              System.out.println("doesn't contain school");
                           }
                        }
                     }
                     catch(Exception e)
                     {
                        e.printStackTrace();
                     }
                  }
                  else
                     temp = schoolS;
               }
               else
                  temp = schoolS;


              // Only the first matching reason is recorded; order matters. For example, a missing
              // master row hides every later reason. Each reason row uses the same twelve columns
              // as headerNCV.
              if(noStuMaster)
              {

                 // Cells must follow headerNCV: name, SIDNO, school, race, sex, grade, birth date,
                 // age, exceptionalities, evaluation, IEP and reason.
                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 // The report year is part of the message text.
                 rowV2.add("No " + year + " Student Master matching SIDNO.");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(!outOfRange && age < 3)
              {
                 // Reached only with an active service. Students without one skip the age reasons
                 // and fall to the service reasons further down.
                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("Age less than 3 years");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(!outOfRange && age > 21)
              {
                 // Also requires an active service, like the under-3 test.
                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("Age greater than 21 years");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(!outOfRange && age > 5 && except1S.equals("10"))
              {
                 // With primary code "10", ages 6 and over are excluded when a service is active.
                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("Primary Exceptionality is HIN; Age Exceeds Range.");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(!outOfRange && age >= 9 && except1S.equals("07"))
              {
                 // With primary code "07", ages 9 and over are excluded when a service is active.
                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("Primary Exceptionality is DD; Age Exceeds Range.");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(parentdecS.equals("R") && schoolLen==3)
              {
                 // Applies only to three-character school codes, for which the services-plan
                 // fields were not swapped in.
                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("Parental Decision Code on IEP/Placement = R(Refused) and no Services Plan");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(iepS.equals(""))
              {
                 // For long school codes iepS holds the services plan date at this point.
                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("No IEP/Placement Information and/or Services Plan Found.");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
 				else if(plcVal < 1)
              {
                 // plcVal still holds the raw placement code here, so a NULL column read as 0
                 // lands in this reason.
                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("No Placement Code.");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
			     else if(iepTypeS.equals("1"))  // exclude interim IEP's from counts
              {
                 // Reached only after the date, placement and refusal tests above have passed.
                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("IEP Type equals 1 (Interim).");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(iepTypeS.equals("4"))  // exclude declassification IEP's from counts
              {
                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("IEP Type equals 4 (Declassification).");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(outOfRange && !outOfDateIEP)
              {
                 // No active service, but the IEP is in date.
                 Vector rowV2 = new Vector(1,1);
                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("No Active Instruct. or Supp. Srv. Found As of Date. In Date IEP.");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(outOfRange && outOfDateIEP)
              {
                 // No active service, and the IEP is out of date as well.
                 Vector rowV2 = new Vector(1,1);

                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("No Active Instruct. or Supp. Srv. Found As of Date. Out of Date IEP.");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(outOfDateIEP)
              {
                 // An active service exists, but the IEP is out of date.
                 Vector rowV2 = new Vector(1,1);

                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("Out of Date IEP/Placement and/or Services Plan.");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(evalS.equals(""))
              {
                 // The evaluation date text is empty.
                 Vector rowV2 = new Vector(1,1);

                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("No Evaluation Information.");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }
              else if(outOfDateEval)
              {
                 // This is the last reason checked. A student past all of these who also passes
                 // the four filters is counted.
                 Vector rowV2 = new Vector(1,1);

                 rowV2.add(nameS);
                 rowV2.add(sidno);
                 rowV2.add(temp);
                 rowV2.add(raceVal);
                 rowV2.add(sexS);
                 rowV2.add(gradeS);
                 rowV2.add(dobS);
                 rowV2.add(ageS);
                 rowV2.add(allExceptionsS);
                 rowV2.add(evalS);
                 rowV2.add(iepS);
                 rowV2.add("Out of Date Evaluation.");

                 dataNotCountedV.add(rowV2);
                 countStudent = false;
              }


              // printRecord holds one "Y" per filter passed: school, sex, grade and race. Only
              // exactly "YYYY" counts; a filter that fails adds nothing, so the string stays
              // shorter and the student is left out of every table and the not-counted list.
              if(countStudent && printRecord.equals("YYYY") && !outOfRange)
              {
                 // Stops at the first exceptNames entry whose code equals exVal.
                 for(int j=0; j<sizeE; j++)
                 {
                   // Every code in column 0 up to the match must parse as an integer, or
                   // NumberFormatException is thrown.
                   int val = Integer.parseInt(exceptNames[j][0]);

                   if(exVal==val)
                   {
                     // If no exception name matches exVal, eindex keeps the value left from an
                     // earlier student.
                     eindex = j;
                     break;
                   }
                 }

                  // From here plcVal holds the position in PlacementCodes, not the code itself. A
                  // negative position means the code is not in the list, and the student is then
                  // added to none of the tables below.
                  plcVal = PlacementCodeIndex(PlacementCodes,String.valueOf(plcVal));

                 // rindex becomes the placement column for every table below that is laid out by
                 // placement.
                 rindex = plcVal;

                 if(plcVal >= 0)
                 {
                   // Looked up with schoolS as returned by schoolInits.
                   schrindex = SchoolIndex(schoolS, SchoolData);

                    if(schrindex>=0)
                    {

                        // A school with no row in SchoolData gets no by-school count, but the
                        // student is still counted in the other tables.
                        SchPlace[schrindex][rindex]++;
                        // Column 14 is the per-school total and row sizePS is the all-schools
                        // total row. Each counted student adds to four cells: own cell, own row
                        // total, column total and grand total.
                        SchPlace[schrindex][14]++;
                        SchPlace[sizePS][rindex]++;
                        SchPlace[sizePS][14]++;

                        SchPlaceSid[schrindex][rindex]= SchPlaceSid[schrindex][rindex] + " " + sidno;
                        SchPlaceSid[schrindex][14]= SchPlaceSid[schrindex][14] + " " + sidno;
                        SchPlaceSid[sizePS][rindex]= SchPlaceSid[sizePS][rindex] + " " + sidno;
                        SchPlaceSid[sizePS][14]= SchPlaceSid[sizePS][14] + " " + sidno;
					 }


                    // The speech-only table is filled in addition to the placement tables, not
                    // instead of them.
                    if(SpOnly)
                    {
                       System.out.println("add speech only student");

                       // A secondary code of two or more characters puts the student in row 0
                       // ("with secondary"); a blank or one-character code puts them in row 1.
                       // except2S is not zero-padded, unlike except1S.
                       int secIn=0;
                       if(except2S.length()>1)
                          secIn = 0;
                       else
                          secIn = 1;

                       // Age columns are shifted by two: age 3 goes to column 1 and age 21 to
                       // column 19, column 20 is the row total, and column 0 stays unused. The
                       // display loops start at column 1 for this reason.
                       int rtindex = age-2;

                       // The secIn row and the sizeS totals row both get the age cell and the row
                       // total.
                       SpeechOnly[secIn][rtindex]++;
                       SpeechOnly[secIn][20]++;
                       SpeechOnly[sizeS][rtindex]++;
                       SpeechOnly[sizeS][20]++;

                       SpeechOnlySid[secIn][rtindex]   = SpeechOnlySid[secIn][rtindex] + " " + sidno;
                       SpeechOnlySid[secIn][20]   = SpeechOnlySid[secIn][20]   + " " + sidno;
                       SpeechOnlySid[sizeS][rtindex]   = SpeechOnlySid[sizeS][rtindex] + " " + sidno;
                       SpeechOnlySid[sizeS][20]   = SpeechOnlySid[sizeS][20]   + " " + sidno;
	                  }

                    // gifted (27) and talented (32-34) go to the gifted/talented by age table
                    if(exVal==27 || (exVal>31 && exVal<35))
           	 		{
                       // Same age shift as the speech table: column = age - 2, so age 10 lands in
                       // column 8.
                       rindex = age-2;

                       // 27 gives gtIndex 0, and 32 to 34 give gtIndex 1.
                       if(exVal==27)
                          gtIndex = 0;
                       else
                          gtIndex = 1;

                       // secVal is read with getInt, so a null secondary code reads as 0 and
                       // counts as "without secondary".
                       if(secVal!=0)
                          secIndex = 0;
                       else
                          secIndex = 1;

                       // The row follows the order of giftedCats. Gifted with a secondary is 2*0+0
                       // = 0, talented with a secondary is 1, gifted without is 2 and talented
                       // without is 3.
                       eindex = 2*secIndex +gtIndex;

                       // Four cells rise per student: the own cell, the own row total, the
                       // age-column total and the grand total.
                       gtAge[eindex][rindex]++;
            	 	    gtAge[eindex][20]++;
            	 	    gtAge[sizeG][rindex]++;
            	 	    gtAge[sizeG][20]++;

                       gtAgeSid[eindex][rindex]= gtAgeSid[eindex][rindex] + " " + sidno;
        	 	          gtAgeSid[eindex][20]= gtAgeSid[eindex][20] + " " + sidno;
            	 	    gtAgeSid[sizeG][rindex]= gtAgeSid[sizeG][rindex] + " " + sidno;
            	 	    gtAgeSid[sizeG][20]= gtAgeSid[sizeG][20] + " " + sidno;

                       // Gifted and talented students are recorded here and skip the
                       // exceptionality-by-placement tables in the else branch.
                       mfp[counter] = new seMfpCount(sidno, nameS, schoolS, raceS, sexS, gradeS, ageS, dobS,
                                                     allExceptionsS, teacherS, iepS, evalS);
                       counter++;
      				 }
      			  else
      			 	 {

             	 	    // sizeP is reset to 14 so column 14 is always the row total, whatever
             	 	    // number of placement codes was loaded. The arrays were sized sizeP+1 from
             	 	    // that count, so at least 14 codes must load for this column to exist.
             	 	    sizeP = 14;

                     // except21 spans the whole 3-21 range. The four tables below split it into
                     // the bands 3-5, 6-11, 12-17 and 18-21, the same as agesCats, so each student
                     // lands in except21 and in exactly one band table.
                     if(age>=3 && age<=21)
                     {
                        // With eindex 4 and rindex 2, the cells (4,2), (4,14), (sizeE,2) and
                        // (sizeE,14) each rise by one.
                        except21[eindex][rindex]++;
                        except21[eindex][sizeP]++;
                        except21[sizeE][rindex]++;
                        except21[sizeE][sizeP]++;

                        except21Sid[eindex][rindex]= except21Sid[eindex][rindex] + " " + sidno;
                     	  	except21Sid[eindex][sizeP]= except21Sid[eindex][sizeP] + " " + sidno;
                     	  	except21Sid[sizeE][rindex]= except21Sid[sizeE][rindex] + " " + sidno;
                     	  	except21Sid[sizeE][sizeP]= except21Sid[sizeE][sizeP] + " " + sidno;

                        // The mfp entry is made only in the 3 to 21 block, so a student counted in
                        // a band table has exactly one entry.
                        mfp[counter] = new seMfpCount(sidno, nameS, schoolS, raceS, sexS, gradeS, ageS, dobS,
                                                      allExceptionsS, teacherS, iepS, evalS);
                        counter++;
                     }

                     if(age>2 && age<6)
                     {
                     	  	except3[eindex][rindex]++;
                     	  	except3[eindex][sizeP]++; except3[sizeE][rindex]++;      except3[sizeE][sizeP]++;

                        except3Sid[eindex][rindex]= except3Sid[eindex][rindex] + " " + sidno;
                     	  	except3Sid[eindex][sizeP]= except3Sid[eindex][sizeP] + " " + sidno;
                     	  	except3Sid[sizeE][rindex]= except3Sid[sizeE][rindex] + " " + sidno;
                     	  	except3Sid[sizeE][sizeP]= except3Sid[sizeE][sizeP] + " " + sidno;
                     }

                     if(age>5 && age<12)
                     {
                     	  	except6[eindex][rindex]++;
                     	  	except6[eindex][sizeP]++; except6[sizeE][rindex]++;      except6[sizeE][sizeP]++;

                        except6Sid[eindex][rindex]= except6Sid[eindex][rindex] + " " + sidno;
                     	  	except6Sid[eindex][sizeP]= except6Sid[eindex][sizeP] + " " + sidno;
                     	  	except6Sid[sizeE][rindex]= except6Sid[sizeE][rindex] + " " + sidno;
                     	  	except6Sid[sizeE][sizeP]= except6Sid[sizeE][sizeP] + " " + sidno;
                     }

                     if(age>11 && age<18)
                     {
                     	  	except12[eindex][rindex]++;
                     	  	except12[eindex][sizeP]++; except12[sizeE][rindex]++;    except12[sizeE][sizeP]++;

                        except12Sid[eindex][rindex]= except12Sid[eindex][rindex] + " " + sidno;
                     	  	except12Sid[eindex][sizeP]= except12Sid[eindex][sizeP] + " " + sidno;
                     	  	except12Sid[sizeE][rindex]= except12Sid[sizeE][rindex] + " " + sidno;
                     	  	except12Sid[sizeE][sizeP]= except12Sid[sizeE][sizeP] + " " + sidno;
                     }

                     if(age>17 && age<22)
                     {
                     	  	except18[eindex][rindex]++;
                     	  	except18[eindex][sizeP]++; except18[sizeE][rindex]++;    except18[sizeE][sizeP]++;

                        except18Sid[eindex][rindex]= except18Sid[eindex][rindex] + " " + sidno;
                     	  	except18Sid[eindex][sizeP]= except18Sid[eindex][sizeP] + " " + sidno;
                     	  	except18Sid[sizeE][rindex]= except18Sid[sizeE][rindex] + " " + sidno;
                     	  	except18Sid[sizeE][sizeP]= except18Sid[sizeE][sizeP] + " " + sidno;
                     }
                  }

                 // ==================== ethnicity counts

                 if(!ethnic.equals("")){

				   for(int i=0; i<sizeR; i++)
				   {
					   // eindex is reset on each pass, so an ethnic value matching no raceNames
					   // entry lands in row 0.
					   eindex = 0;

					   // Compared with column 0 of raceNames, while ethnic is the display text
					   // translated through race.
					   if(ethnic.equals(raceNames[i][0])){
					      eindex = i;
				         break;
				      }
                  }

                  rindex = age-2;

				  // As in the other age tables, age 3 lands in column 1 and age 21 in column 19.
				  raceAge[eindex][rindex]++;
                  raceAge[eindex][20]++;
                  raceAge[sizeR][rindex]++;
                  raceAge[sizeR][20]++;

                  raceAgeSid[eindex][rindex]= raceAgeSid[eindex][rindex] + " " + sidno;
                  raceAgeSid[eindex][20]= raceAgeSid[eindex][20] + " " + sidno;
                  raceAgeSid[sizeR][rindex]= raceAgeSid[sizeR][rindex] + " " + sidno;
                  raceAgeSid[sizeR][20]= raceAgeSid[sizeR][20] + " " + sidno;
                 }

                 // Moves forward only for a student who reached the tallies with a placement
                 // column.
                 oldsidno = sidno;
              }
              }
          }

	  }while(rs.next());

     // rs is closed after its last row, and finished() later clears the field.
     rs.close();

	   Vector data3V = new Vector(1,1);
	   Vector data6V = new Vector(1,1);
	   Vector data12V = new Vector(1,1);
	   Vector data18V = new Vector(1,1);
	   Vector data21V = new Vector(1,1);
	   Vector dataGV = new Vector(1,1);
	   Vector dataRV = new Vector(1,1);
      // Gets one display row per SchPlace row.
      Vector dataSchV = new Vector();
      Vector dataSpV = new Vector();

      // format the placement by school rows
      try
      {
         Vector rowSch = null;
         String Sch = "";
         for(int r=0; r<SchPlace.length; r++)
         {

            // Each row holds the label followed by 15 counts.
            rowSch = new Vector();

            // The last row of SchPlace is the totals row at index sizePS.
            if(r < SchPlace.length-1)
            {
               // For district "009" the label joins three columns of SchoolData; other districts
               // join two.
               if(districtS.equals("009"))
                  Sch = SchoolData.getCell(0,r).toString().trim() + "/" +  SchoolData.getCell(1,r).toString().trim() + " " + SchoolData.getCell(2,r).toString().trim();
               else
                  Sch = SchoolData.getCell(0,r).toString().trim() + " " +  SchoolData.getCell(1,r).toString().trim();
               // The label joins trimmed SchoolData cells, so its text depends on the loader that
               // filled SchoolData.
               rowSch.addElement(Sch);
            }
            else if(r == SchPlace.length-1)
               rowSch.addElement("TOTAL");

            // Fifteen columns: 14 placement counts plus the total in column 14.
            for(int c=0; c<15; c++)
            {
               String temp = "" + SchPlace[r][c];
               rowSch.addElement(temp);
            }

            dataSchV.addElement(rowSch);
         }
      }
      catch(Exception ex)
      {
         System.out.println(" problem formating the placement by school data");
         ex.printStackTrace();
      }

        // add data to table
	   for(int r=0; r<31; r++)
	   {
		 // The loop runs 31 times, which matches the arrays only when exceptNames has 30 entries,
		 // with row 30 as the totals row at sizeE.
		 Vector row3V = new Vector(1,1);
		 Vector row6V = new Vector(1,1);
		 Vector row12V = new Vector(1,1);
		 Vector row18V = new Vector(1,1);
		 Vector row21V = new Vector(1,1);

	     if(r<30)
         {
	        // The label is the exceptionality code, a space and its name.
	        String disability = exceptNames[r][0] + " " + exceptNames[r][1];
			row3V.addElement(disability);
			row6V.addElement(disability);
			row12V.addElement(disability);
			row18V.addElement(disability);
			row21V.addElement(disability);
	     }
		 else if(r==30)
		 {
          row3V.addElement("TOTAL");
          row6V.addElement("TOTAL");
			 row12V.addElement("TOTAL");
			 row18V.addElement("TOTAL");
			 row21V.addElement("TOTAL");
		 }

	     // Column 0 here is the first placement column, since these arrays have no unused column.
	     for(int c=0; c<15; c++)
		 {
		    String temp3 = "" + except3[r][c];
	     	 String temp6 = "" + except6[r][c];
	     	 String temp12 = "" + except12[r][c];
	     	 String temp18 = "" + except18[r][c];
	     	 String temp21 = "" + except21[r][c];



			row3V.addElement(temp3);
			row6V.addElement(temp6);
			row12V.addElement(temp12);
			row18V.addElement(temp18);
			row21V.addElement(temp21);
	     }

		 data3V.addElement(row3V);
		 data6V.addElement(row6V);
		 data12V.addElement(row12V);
		 data18V.addElement(row18V);
		 data21V.addElement(row21V);
	   }

       for(int r=0; r<5; r++)
	   {
	     Vector rowGV = new Vector(1,1);

	     // Rows 0 to 3 take the giftedCats labels, and row 4 is the sizeG totals row.
	     if(r<4)
         {
	        String gift = giftedCats[r];
			rowGV.addElement(gift);
	     }
		 else if(r==4)
		  rowGV.addElement("TOTAL");

	     // Starting at 1 skips the unused column 0 and reads ages 3-21 plus the total in column
	     // 20.
	     for(int c=1; c<21; c++)
		 {
		    String tempG = "" + gtAge[r][c];
		    rowGV.addElement(tempG);
	     }

		dataGV.addElement(rowGV);
	   }

       // Rows 0 and 1 take the SpeechCats labels, and row 2 is the sizeS totals row.
       for(int r=0; r<3; r++)
	   {
	     Vector row = new Vector();

	     if(r<2)
         {
	        String gift = SpeechCats[r];
			row.addElement(gift);
	     }
		 else if(r==2)
		  row.addElement("TOTAL");

	     // Columns 1 to 20 line up with the headings for ages 3 to 21 and TOTAL.
	     for(int c=1; c<21; c++)
		 {
		    String temp = "" + SpeechOnly[r][c];
		    row.addElement(temp);
	     }

		dataSpV.addElement(row);
	   }


      // This assumes five race names, with row 5 being the sizeR totals row.
      for(int r=0; r<6; r++)
      {
         Vector rowRV = new Vector(1,1);

	      if(r<5)
         {
	        String race = raceNames[r][0] + " " + raceNames[r][1];
			rowRV.addElement(race);
	     }
		  else if(r==5)
		    rowRV.addElement("TOTAL");

	      for(int c=1; c<21; c++)
		  {
		     String tempR = "" + raceAge[r][c];
		     rowRV.addElement(tempR);
	      }

		dataRV.addElement(rowRV);
	   }


      String stHeaders3 = "EXCEPTIONALITY, RC6+, RS6+, SC6+, SS6+, HH6+, H3-5, EC3-5, SE3-5, SS3-5, RF3-5, OH3-5, RM3-5, PT3-5, TOTAL";
      String stTooltip3 =  "EXCEPTIONALITY, REGULAR CLASS AGE6+, RESOURCE WITH REG. CLASSES AGE6+, SELF-CONTAINED AGE6+, SPECIAL SCHOOLS AGE6+, HOSPITAL/HOMEBOUND AGE6+, HOME AGE3-5, EARLY CHILDHOOD AGE3-5, EARLY CHILDHOOD SPECIALED AGE3-5, SEPARATE SCHOOL AGE3-5, RESIDENTIAL FACILITY AGE3-5, ITIN. SERV. OUTSIDE HOME AGE3-5, REVERSE MAINSTREAM AGE3-5, PART TIME - EARLY CHILDHOOD SPECIALED AGE3-5, TOTAL";

	   Vector header3V = new Vector(1,1);
	   header3V = spedMisc.createTableHeaders(stHeaders3, header3V);
	   Vector tips3V = new Vector(1,1);
   	tips3V = spedMisc.createTableHeaders(stTooltip3, tips3V);
      // Sixteen widths and colours: the label column, 14 counts and the total.
      int[] widths1 = new int[]{147,52,52,52,52,52,52,52,52,52,52,52,52,52,52,52};
      Color[] colors1 = new Color[]{aqua,white,lgtyellow,white,lgtyellow,white,
                                       lgtyellow,white,lgtyellow,white,lgtyellow,
                                       white,lgtyellow,white,lgtyellow,lgtgreen};


      // Sixteen names: label, fourteen placements and TOTAL, matching the sixteen cells in each
      // exceptionality row. All five age tables get this header.
      String stHeaders4 = "EXCEPTIONALITY, RC80+6+, RC40+6+, RC40-6+, HH6+, H3-5, SSALL, RFALL, SPL3-5, R80+3-5, R40+3-5, R40-3-5, ECSE3-5, CF6+, PPSPO, TOTAL";
      String stTooltip4 =  "EXCEPTIONALITY, REGULAR CLASS 80% OR MORE OF DAY AGE6+, REGULAR CLASS 40-79% OR MORE OF DAY AGE6+, REGULAR CLASS LESS THAN 40% OF DAY AGE6+," +
       " HOSPITAL/HOMEBOUND AGE6+, HOME AGE3-5, SEPARATE SCHOOL AGE ALL, RESIDENTIAL FACILITY AGE ALL, SERVICE PROVIDER LOCATION AGE3-5, REGULAR EARLY CHILDHOOD" +
       " AT LEAST 80% OF TIME AGE3-5, REGULAR EARLY CHILDHOOD 40-79% OF TIME AGE3-5, REGULAR EARLY CHILDHOOD LESS THAN 40% OF TIME AGE3-5, ECSE SEPARATE CLASSES" +
       " AGE3-5, CORRECTIONAL FACILITIES AGE6+, PARENTALLY PLACED IN PRIVATE SCHOOLS (SERVICE PLANS ONLY) TOTAL";

      // createTableHeaders splits the comma list into the Vector that becomes the table's column
      // names.
      Vector header4V = new Vector(1,1);
      header4V = spedMisc.createTableHeaders(stHeaders4, header4V);
      Vector tips4V = new Vector(1,1);
      tips4V = spedMisc.createTableHeaders(stTooltip4, tips4V);


      // The same placement columns as stHeaders4, with SCHOOL as the label column.
      String stHeaders9 = "SCHOOL, RC80+6+, RC40+6+, RC40-6+, HH6+, H3-5, SSALL, RFALL, SPL3-5, R80+3-5, R40+3-5, R40-3-5, ECSE3-5, CF6+, PPSPO, TOTAL";

      String stTooltip9 =  "SCHOOL, REGULAR CLASS 80% OR MORE OF DAY AGE6+, REGULAR CLASS 40-79% OR MORE OF DAY AGE6+, REGULAR CLASS LESS THAN 40% OF DAY AGE6+," +
       " HOSPITAL/HOMEBOUND AGE6+, HOME AGE3-5, SEPARATE SCHOOL AGE ALL, RESIDENTIAL FACILITY AGE ALL, SERVICE PROVIDER LOCATION AGE3-5, REGULAR EARLY CHILDHOOD" +
       " AT LEAST 80% OF TIME AGE3-5, REGULAR EARLY CHILDHOOD 40-79% OF TIME AGE3-5, REGULAR EARLY CHILDHOOD LESS THAN 40% OF TIME AGE3-5, ECSE SEPARATE CLASSES" +
       " AGE3-5, CORRECTIONAL FACILITIES AGE6+, PARENTALLY PLACED IN PRIVATE SCHOOLS (SERVICE PLANS ONLY) TOTAL";

      Vector header9V = new Vector(1,1);
      header9V = spedMisc.createTableHeaders(stHeaders9, header9V);
      Vector tips9V = new Vector(1,1);
      tips9V = spedMisc.createTableHeaders(stTooltip9, tips9V);

	   // Twenty-one names: the label, ages 3 to 21 and TOTAL, matching the twenty cells read from
	   // gtAge columns 1 to 20 plus the label.
	   String stHeadersG = "GIFTED/TALENTED BY SEC. EXCEPT & AGE, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, TOTAL";
     	String stTooltipG =  "GIFTED/TALENTED BY SEC. EXCEPT & AGE, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, TOTAL";

	   Vector headerGV = new Vector(1,1);
	   headerGV = spedMisc.createTableHeaders(stHeadersG, headerGV);
	   Vector tipsGV = new Vector(1,1);
   	tipsGV = spedMisc.createTableHeaders(stTooltipG, tipsGV);
	    // Twenty-one widths: the label, 19 ages and the total.
	    int[] widthsG = new int[]{182,28,28,28,28,28,28,28,28,28,28,28,28,28,28,
								    28,28,28,28,28,42};
	    Color[] colorsG = new Color[]{aqua,white,lgtyellow,white,lgtyellow,white,
                               lgtyellow,white,lgtyellow,white,lgtyellow,white,
                               lgtyellow,white,lgtyellow,white,lgtyellow,white,
                               lgtyellow,white,lgtgreen};

	   // Same twenty-one-name layout as the gifted/talented header, read from raceAge.
	   String stHeadersR = "RACE BY AGE, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, TOTAL";
	   String stTooltipR =  "RACE BY AGE, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, TOTAL";

	   Vector headerRV = new Vector(1,1);
	   headerRV = spedMisc.createTableHeaders(stHeadersR, headerRV);
	   Vector tipsRV = new Vector(1,1);
   	tipsRV = spedMisc.createTableHeaders(stTooltipR, tipsRV);

	   // Same twenty-one-name layout, read from SpeechOnly.
	   String stHeadersSpeech = "SPEECH ONLY BY SEC. EXCEPT & AGE, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, TOTAL";
     	String stTooltipSpeech =  "SPEECH ONLY BY SEC. EXCEPT & AGE, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, TOTAL";

	   Vector headerSpeech = new Vector(1,1);
	   headerSpeech = spedMisc.createTableHeaders(stHeadersSpeech, headerSpeech);
	   Vector tipsSpeech = new Vector(1,1);
   	tipsSpeech = spedMisc.createTableHeaders(stTooltipSpeech, tipsSpeech);

      // Twelve names in the order the reason rows were filled above.
      String stHeadersNC = "STUDENT NAME, SIDNO, SCHOOL, R, S, GR, DOB, AGE, EXCEPT, EVAL, IEP, ERROR REASON";
	   String stTooltipNC =  "STUDENT NAME, SIDNO, SCHOOL, RACE, SEX, GRADE, DOB, AGE, EXCEPTIONALITIES, EVALUATION DATE, IEP DATE, ERROR REASON";

	   Vector headerNCV = new Vector(1,1);
	   headerNCV = spedMisc.createTableHeaders(stHeadersNC, headerNCV);
	   Vector tipsNCV = new Vector(1,1);
   	tipsNCV = spedMisc.createTableHeaders(stTooltipNC, tipsNCV);
	    // Twelve widths, one for each column of the not-counted rows.
	    int[] widthsNC = new int[]{182,63,63,21,21,28,70,35,56,70,70,450};
	    Color[] colorsNC = new Color[]{lgtyellow,white,lgtgreen,lgtgreen,lgtgreen,lgtgreen,lgtgreen,lgtgreen,aqua,aqua,aqua,lgtyellow};

	   // Nothing is built if a SQLException is thrown earlier; the user sees only the error
	   // dialog.
	   buildSPEDTable(data3V,data6V,data12V,data18V,data21V, dataSchV, dataSpV, except3Sid, except6Sid, except12Sid, except18Sid, except21Sid, SchPlaceSid, SpeechOnlySid, counter, header4V, tips4V, widths1, colors1, dataGV, dataRV, gtAgeSid, raceAgeSid, headerGV, tipsGV, headerSpeech, tipsSpeech, headerRV, tipsRV, widthsG, colorsG, dataNotCountedV,headerNCV, tipsNCV, widthsNC, colorsNC, header9V, tips9V);

    }
    catch(SQLException se)
    {
       // Any SQL failure during the loop stops the whole report and discards the tallies made so
       // far.
       String message = "SQL Exception: " +  se.getMessage();
       // The message text comes from the first exception only.
       JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }

    }

    /**
     * This method gets cursor through the SQL result set and the data goes
     * into the Tables for the report.
     */
    private void tableFAPERptSer() {

        // Ages are calculated against this calendar, set to the as-of date.
        Calendar todayC = new GregorianCalendar();
        todayC.setTime(asofdateD);

        int counter = 0;     // use for mfp
        Vector dataNotCountedV = new Vector(1, 1);    // use to display student not counted with reason
        // Uses the same manual file and tables as the range-option tally, so both paths share
        // exceptionality, race and placement layouts.
        String filename = "spedManual.txt";

        Translate transLoad = new Translate(filename);

        String[][] exceptNames = new String[transLoad.getTableSize("exception")][2];
        exceptNames = transLoad.getArray("exception");

        String[][] raceNames = new String[transLoad.getTableSize("jcmbbxRace")][2];
        raceNames = transLoad.getArray("jcmbbxRace");

        String[][] placeNames = new String[transLoad.getTableSize("placement")][2];
        placeNames = transLoad.getArray("placement");


        String[] agesCats = {"3-5", "6-11", "12-17", "18-21"};
        String[] giftedCats = {"Gifted with Secondary Except",
        "Talented with Secondary Except",
        "Gifted W/O Secondary Except",
        "Talented W/O Secondary Except"};

        String[] SpeechCats = {"Speech Only with Secondary Except",
        "Speech Only W/O Secondary Except"};

        Vector PlacementCodes = new Vector();

        // Placement column positions come from this list, the same as in tableFAPERpt.
        PlacementCodes = LoadPlacementCodes(placeNames, PlacementCodes);

        System.out.println("Codes: " + PlacementCodes);

        // district 009 (Caddo) uses its own school list
        PamsData SchoolData = new PamsData();

        if (districtS.equals("009")) {
            SchoolData = LoadSchoolsCaddo();
        }
        else {
            SchoolData = LoadSchools();
        }
        // SchPlace gets one row for each of these school rows, plus the totals row.
        int sizePS = SchoolData.getRowCount();

        System.out.println(" school data size: " + sizePS);

        int sizeE = exceptNames.length;
        int sizeP = PlacementCodes.size();
        int sizeA = agesCats.length;
        int sizeG = giftedCats.length;
        int sizeR = raceNames.length;
        int sizeS = SpeechCats.length;

        System.out.println("sizeE = " + sizeE + ", sizeP = " + sizeP);

        // The arrays are sized from the loaded tables. The display loops further down read sizeE+1
        // rows but a fixed 15 columns.
        int[][] except3 = new int[sizeE + 1][sizeP + 1];
        int[][] except6 = new int[sizeE + 1][sizeP + 1];
        int[][] except12 = new int[sizeE + 1][sizeP + 1];
        int[][] except18 = new int[sizeE + 1][sizeP + 1];
        int[][] except21 = new int[sizeE + 1][sizeP + 1];
        int[][] gtAge = new int[sizeG + 1][21];
        int[][] raceAge = new int[sizeR + 1][21];
        int[][] SchPlace = new int[sizePS + 1][sizeP + 1];
        int[][] SpeechOnly = new int[sizeS + 1][21];

        String[][] except3Sid = new String[sizeE + 1][sizeP + 1];
        String[][] except6Sid = new String[sizeE + 1][sizeP + 1];
        String[][] except12Sid = new String[sizeE + 1][sizeP + 1];
        String[][] except18Sid = new String[sizeE + 1][sizeP + 1];
        String[][] except21Sid = new String[sizeE + 1][sizeP + 1];
        String[][] gtAgeSid = new String[sizeG + 1][21];
        String[][] raceAgeSid = new String[sizeR + 1][21];
        String[][] SchPlaceSid = new String[sizePS + 1][sizeP + 1];
        String[][] SpeechOnlySid = new String[sizeS + 1][21];

        for (int i = 0; i < sizeP + 1; i++) {
            for (int j = 0; j < sizeE + 1; j++) {
                except3[j][i] = 0;
                except6[j][i] = 0;
                except12[j][i] = 0;
                except18[j][i] = 0;
                except21[j][i] = 0;
                except3Sid[j][i] = "";
                except6Sid[j][i] = "";
                except12Sid[j][i] = "";
                except18Sid[j][i] = "";
                except21Sid[j][i] = "";
            }
            // the school table has one row per school, not per exceptionality
            for (int j = 0; j < sizePS + 1; j++) {
                SchPlace[j][i] = 0;
                SchPlaceSid[j][i] = "";
            }
        }

        for (int i = 0; i < 21; i++) {
            for (int j = 0; j < sizeG + 1; j++) {
                gtAge[j][i] = 0;
                gtAgeSid[j][i] = "";
            }
            for (int k = 0; k < sizeR + 1; k++) {
                raceAge[k][i] = 0;
                raceAgeSid[k][i] = "";
            }
            for (int s = 0; s < sizeS + 1; s++) {
                SpeechOnlySid[s][i] = "";
            }
        }

        // These indexes are kept across students and change only where they are reassigned.
        int eindex = 0;
        int rindex = 0;
        int schrindex = 0;
        int age = -1;
        int ageIndex = 0;
        int gtIndex = 0;
        int secIndex = 0;

        // Local names for the four option lists. An empty list means that filter passes everyone.
        Vector schV = optSchV;
        Vector gradeV = optGradeV;
        Vector raceV = optRaceV;
        Vector sexV = optSexV;
        String asofdateOption = "";

        // This clause adds three placeholders. They are bound in the same order further down,
        // right after SIDNO, year and district.
        if (!ASOFDATE.equals("")) {
            asofdateOption = " AND ( ((stedate is null OR stedate<=?) "
            + "AND stldate is null) "
            + "OR ((stedate is null OR "
            + "stedate<=?)"
            + " and (stldate >= ?"
            + ")) ) ";
        }

        // The district is bound third, after SIDNO and year.
        String stdistOption = " AND stdistrict = ? ";

        try {

            // One slot per input row. counter fills it only for counted students, so at most
            // rowCount entries are ever written.
            mfp = new seMfpCount[rowCount];

            String sidno;
            String oldsidno = "";

            int processingI = 0;

            // The do/while reads the current row before calling next(), so rs must already sit on
            // its first row when this method starts. An empty result set is not checked for here.
            do {

                processingI++;

                pbt.processLabel.setText(" Processing record "
                + processingI + " of " + rowCount + " records.");
                // The bar is moved every tenth record and on the final one so that large runs do
                // not repaint on every row. The label text still changes for each record.
                if ((processingI % 10) == 0 || processingI == rowCount) {
                    pbt.jackBar.setValue(processingI);
                    pbt.jackBar.setStringPainted(true);
                }

                // Gets one "Y" from each of the school, sex, grade and race filters that pass.
                String printRecord = "";
                boolean noStuMaster = false;
                boolean outOfRange = false;
                boolean SpOnly = false;
                // sidno is read by column name from the current row.
                sidno = makeString(rs.getString("sesidno"));
                oldsidno = makeString(oldsidno);

                int exVal = 0;
                // Filled from the evaluation history, not from specialed columns as in the other
                // tally.
                String primeS = "";

                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                // The as-of date goes into the evaluation query as MM/dd/yyyy text.
                String asofdateStr = sdf.format(asofdateD);

                //get all evaluation information here
                String evalSelectS = "SELECT * FROM specialedeval WHERE "
                + "sesidno = ? and "
                + "secomprptdisspvdate is not null and "
                + "secomprptdisspvdate <= '" + asofdateStr + "' "
                + "ORDER BY secomprptdisspvdate DESC";

                // Read by position: index 0 is the evaluation date text, 1 and 2 the
                // exceptionalities, and 3 the text "true" when the evaluation is out of date.
                Vector evalV = spedMisc.getEvalHistoryInfo(sidno, evalSelectS,
                asofdateD, ASOFDATE, con);


                // Index 1 of the evaluation vector holds the primary exceptionality and index 2
                // the secondary. The first two characters of the primary are its code, for example
                // "28" for the speech-only test and "27"/"32" for the gifted/talented table.
                String except1S = spedMisc.getSerExcept(evalV.get(1).toString());

                // A primary such as "28..." gives primeS "28", while a one-character primary
                // leaves primeS empty.
                if (except1S.length() > 1) {
                    primeS = except1S.substring(0, 2);
                }


                String except2S = spedMisc.getSerExcept(evalV.get(2).toString());

                // The two codes are joined with a single space.
                String allExceptionsS = except1S + " " + except2S;

                // get all iep/placement information here
                int plcVal = 0;
                boolean outOfDateIEP = false;

                // Read by position: 0 is the IEP date, 1 the IEP type, 2 the parental decision, 3
                // the placement code, and 4 the text "true" when the IEP is out of date.
                Vector iepV = spedMisc.getIepHistoryInfo(sidno, asofdateD, ASOFDATE, con);

                // An empty placement code leaves plcVal at 0, which later sends the student to the
                // "No Placement Code." reason.
                if (!iepV.get(3).toString().equals("")) {
                    // parseInt needs a whole number here, and other text throws
                    // NumberFormatException, which this method does not catch.
                    plcVal = (Integer.parseInt(iepV.get(3).toString()));
                }

                String checkIEP = iepV.get(4).toString();
                if (checkIEP.equals("true")) {
                    outOfDateIEP = true;
                }


                // Fetched before the repeat test, so it runs for every row, repeats included.
                Vector ActiveServises = spedMisc.getServiceHistoryInfoAllActiveServices(sidno, asofdateD, con);


                // A student counts as speech only when the primary code is "28", the first active
                // service has code "1", and that is the only active service. Two or more services
                // never qualify.
                if (ActiveServises.size() >= 1) {
                    // Only the first active service's code, in column 1, is checked.
                    Vector row = (Vector) ActiveServises.elementAt(0);

                    String ServCode = (row.elementAt(1)).toString().trim();

                    if (primeS.equals("28") && ServCode.equals("1")
                    && ActiveServises.size() == 1) {
                        System.out.println("          This student is speech only: " + sidno);
                        SpOnly = true;
                    }
                }

                // Rows repeating the previous SIDNO are skipped. oldsidno only moves forward after
                // a student is counted, so repeated rows of a student who was not counted go
                // through the checks again.
                if (sidno.equals(oldsidno)){
                    // A repeated SIDNO adds nothing, not even a not-counted row.
                    System.out.println("same student "+sidno);                }
                else {
                    // Defaults used when no master row is found; the empty schoolS then gives the
                    // no-master reason.
                    String nameS = "";
                    String schoolS = "";
                    int schoolLen = 0;
                    String raceS = "";
                    String raceVal = "";
                    String ethnic = "";
                    String sexS = "";
                    String gradeS = "";
                    String ageS = "";
                    String dobS = "";
                    String temp = "";

                    //get all service information here
                    Vector servV = spedMisc.getServiceHistoryInfo(sidno, asofdateD, con);
                    // servV index 1 is the teacher number that empName turns into a name.
                    String teacherS = spedMisc.empName(servV.get(1).toString());

                    // servV index 0 is the text "true" when no active service was found on the
                    // as-of date.
                    String range = servV.get(0).toString();
                    if (range.equals("true")) {
                        outOfRange = true;
                    } else {
                        outOfRange = false;
                    }
                    // An empty IEP date here leads to the "No IEP/Placement" reason.
                    String iepS = iepV.get(0).toString();

                    String evalS = makeString(evalV.get(0).toString());

                    boolean outOfDateEval = false;
                    if (evalV.get(3).toString().equals("true")) {
                        outOfDateEval = true;
                    }

                    // Parental decision and IEP type come from positions 2 and 1 of iepV.
                    String parentdecS = iepV.get(2).toString();
                    String iepTypeS = iepV.get(1).toString();
                    // The last name is read by position and fixedLenRptStr joins columns 2 to 4,
                    // as in the other tally.
                    String last = makeString(rs.getString(1));

                    if (!(last.equals(""))) {
                        last = last + ", ";
                    }

                    int leng = last.length();
                    String restOfName = fixedLenRptStr(2, 4,
                    25 - leng) + "  ";
                    nameS = makeString(last + restOfName);

                    //get all student master information here
                    String stQuery = "SELECT stsidno, stedate, stldate, "
                    + "stschool, stethnic,        "
                    + "stgender, stgrade, stbirthdate FROM stu0001 "
                    + "WHERE stsidno = ? "
                    + "AND styear = ? " + stdistOption
                    + asofdateOption + " ORDER BY stldate";

                    // A scrollable result set is required so that last() can jump to the final
                    // row. The query orders by stldate, so the last matching enrollment row
                    // supplies the demographics.
                    PreparedStatement stStmt = con.prepareStatement(stQuery,
                    ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                    // Placeholders are bound as sidno, year and district, then the three as-of
                    // copies when ASOFDATE is set.
                    int paramIndex = 1;
                    stStmt.setString(paramIndex++, sidno);
                    stStmt.setString(paramIndex++, year);
                    stStmt.setString(paramIndex++, districtS);
                    if (!ASOFDATE.equals("")) {
                        stStmt.setString(paramIndex++, ASOFDATE);
                        stStmt.setString(paramIndex++, ASOFDATE);
                        stStmt.setString(paramIndex++, ASOFDATE);
                    }

                    // Only the last row of this result is read.
                    ResultSet asofRs = stStmt.executeQuery();

                    // When no student-master row matches, schoolS stays empty and age keeps the
                    // value from the previous student. The empty school is what marks the record
                    // as noStuMaster below.
                    if (asofRs.last()) {
                        // dobS is display text, and bdate is the same column as a Date for
                        // calcAge.
                        dobS = makeString(asofRs.getString("stbirthdate"));

                        Date bdate = asofRs.getDate("stbirthdate");

                        age = spedMisc.calcAge(bdate, todayC);

                        ageS = "" + age;
                        ageS = makeString(ageS);

                        // The age is zero-padded to two digits for display, for example 7 becomes
                        // "07".
                        if (age < 10) {
                            ageS = "0" + age;
                        } else {
                            ageS = "" + age;
                        }

                        // The raw stschool code is used here with no 'K' replacement, and
                        // schoolLen is measured on it.
                        schoolS = makeString(asofRs.getString("stschool"));

                        schoolLen = schoolS.length();

                        // Each demographic filter appends one "Y" when it matches, or when its
                        // option list is empty. A student is counted only when printRecord is
                        // exactly "YYYY" (school, sex, grade, race).
                        if (schoolS.length() > 0) {
                            // An empty school adds no "Y", but it also marks the student as having
                            // no master row, so that reason is recorded.
                            if (schV.size() >= 1) {
                                for (int i = 0; i < schV.size(); i++) {
                                    String compareS = makeString(schV.get(i).toString());
                                    if (compareS.equals(schoolS)) {
                                        printRecord = printRecord + "Y";
                                        break;
                                    }
                                }
                            } else {
                                // With no school list every non-empty school passes.
                                printRecord = printRecord + "Y";
                            }
                        }

                        // From here schoolS holds the schoolInits result used for display and for
                        // SchoolIndex.
                        schoolS = spedMisc.schoolInits(schoolS);

                        sexS = makeString(asofRs.getString("stgender"));

                        // The break stops after the first match, so each filter adds at most one
                        // "Y".
                        if (sexV.size() >= 1) {
                            for (int i = 0; i < sexV.size(); i++) {
                                String compareS = makeString(sexV.get(i).toString());
                                if (compareS.equals(sexS)) {
                                    printRecord = printRecord + "Y";
                                    break;
                                }
                            }
                        } else {
                            printRecord = printRecord + "Y";
                        }

                        gradeS = makeString(asofRs.getString("stgrade"));

                        // Grades are compared as text, so "5" and "05" do not match each other.
                        if (gradeV.size() >= 1) {
                            for (int i = 0; i < gradeV.size(); i++) {
                                String compareS = makeString(gradeV.get(i).toString());
                                if (compareS.equals(gradeS)) {
                                    printRecord = printRecord + "Y";
                                    break;
                                }
                            }
                        } else {
                            printRecord = printRecord + "Y";
                        }

                        raceS = makeString(asofRs.getString("stethnic"));

                        // race2 rows 1 to 5 hold the race code in column 1 and the value shown in
                        // the report in column 0. Row 0 is not searched.
                        if (raceV.size() < 1) {
                            // With no race list the student passes, and raceVal is still looked up
                            // for display.
                            printRecord = printRecord + "Y";
                            for (int i = 0; i < 5; i++) {
                                String racet = race2[i + 1][1];
                                if (racet.equals(raceS)) {
                                    raceVal = race2[i + 1][0];
                                    break;
                                }
                            }
                        } else {
                            // For each selected code the inner loop scans race2 rows 1 to 5. If
                            // raceV holds the same code twice, two "Y"s are added and the
                            // four-character test then fails.
                            for (int j = 0; j < raceV.size(); j++) {
                                for (int i = 0; i < 5; i++) {
                                    String racet = race2[i + 1][1];
                                    if (racet.equals(raceS)
                                    && racet.equals(makeString(raceV.get(j).toString()))) {
                                        printRecord = printRecord + "Y";
                                        raceVal = race2[i + 1][0];
                                        break;
                                    }
                                }
                            }
                        }

                        // From here on, raceS holds the translated race name, not the raw stethnic
                        // code.
                        ethnic = transValue(race, raceS);
                        raceS = ethnic;

                    }
                    // Closing the statement also closes asofRs.
                    stStmt.close();

                    // For a public school run, exclude private schools
                    // (school numbers longer than 3 characters)
                    boolean countStudent = true;
                    // A PUBLIC run drops school numbers longer than 3 characters, and a PRIVATE
                    // run drops those shorter than 5. A 4-character school number is therefore
                    // counted only when neither option is set.
                    if (allSchools.equals("PUBLIC")) {
                        // Measured on the raw school code length taken from the master row.
                        if (schoolLen > 3) {
                            countStudent = false;
                        }
                    } // If the request was for private school students, exclude school
                    // numbers less than 5 characters long
                    else if (allSchools.equals("PRIVATE")
                    && schoolLen < 5) {
                        // Only a PRIVATE run reaches this test.
                        countStudent = false;
                    }
                    // schoolS is empty only when no master row was read or schoolInits returned
                    // empty text.
                    if (schoolS.equals("")) {
                        noStuMaster = true;
                    }

                    // temp holds the school text shown in the not-counted rows.
                    temp = "";
                   //Caddo only
                    if (districtS.equals("009")) {

                        // In district 009 the first three characters of the school are replaced by
                        // the CaddoSchool mapping for display. An unmapped code keeps the three
                        // characters. Shorter codes are shown unchanged.
                        if (schoolS.length() >= 3) {
                        	 // A code such as "123A" is looked up as "123".
                        	 temp = schoolS.substring(0, 3).trim();
							try {

								if (!temp.equals("") && temp != null) {
									if (CaddoSchool.containsKey(temp)) {
										temp = CaddoSchool.get(temp).toString().trim();
									} else {

										System.out.println("doesn't contain school");
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
                        }
                        else {
                            temp = schoolS;

                        }
                    }
                    else {
                        temp = schoolS;
                    }

                    // for error message
                    if (noStuMaster) {
                        // The cells follow the twelve columns of headerNCV in order.
                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("No " + year + " Student Master matching SIDNO.");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }

                    else if (!outOfRange && age < 3) {
                        // Reached only with an active service, so students with no service skip
                        // the age reasons.
                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("Age less than 3 years");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }
                    else if (!outOfRange && age > 21) {
                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("Age greater than 21 years");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }
                    else if (!outOfRange && age > 5 && (primeS.equals("10"))) {
                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("Primary Exceptionality is HIN; Age Exceeds Range.");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }
                    else if (!outOfRange && age >= 9 && (primeS.equals("07"))) {
                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("Primary Exceptionality is DD; Age Exceeds Range.");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }
                    else if (parentdecS.equals("R") && (schoolLen == 3)) {

                        // Applies only to three-character school codes.
                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("Parental Decision Code on IEP/Placement"
                        + " = R(Refused) and no Services Plan");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }
                    else if (iepS.equals("")) {

                        // iepS comes from iepV position 0 here.
                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("No IEP/Placement Information and/or Services Plan Found.");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }
                    else if (plcVal < 1) {

                        // plcVal is still the raw placement code; an empty code left it at 0,
                        // which lands here.
                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("No Placement Code.");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }
                    else if (iepTypeS.equals("1")) {

                        // Interim IEP type read from iepV position 1.
                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("IEP Type equals 1 (Interim).");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    } else if (iepTypeS.equals("4")) {

                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("IEP Type equals 4 (Declassification).");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }

                    else if (outOfRange && !outOfDateIEP) {

                        // No active service, but the IEP is in date.
                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("No Active Instruct. or Supp. Srv."
                        + " Found As of Date. In Date IEP.");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }

                    else if (outOfRange && outOfDateIEP) {

                        // No active service, and the IEP is out of date as well.
                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("No Active Instruct. or Supp. Srv."
                        + " Found As of Date. Out of Date IEP.");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }

                    else if (outOfDateIEP) {

                        // An active service exists, but the IEP is out of date.
                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("Out of Date IEP/Placement and/or Services Plan.");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }

                    else if (evalS.equals("")) {

                        // The evaluation date text is empty after makeString.
                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("No Evaluation Information.");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }

                    else if (outOfDateEval) {

                        // This is the last reason checked. A student past all of these who also
                        // passes the four filters is counted.
                        Vector rowV2 = new Vector(1, 1);
                        rowV2.add(nameS);
                        rowV2.add(sidno);
                        rowV2.add(temp);
                        rowV2.add(raceVal);
                        rowV2.add(sexS);
                        rowV2.add(gradeS);
                        rowV2.add(dobS);
                        rowV2.add(ageS);
                        rowV2.add(allExceptionsS);
                        rowV2.add(evalS);
                        rowV2.add(iepS);
                        rowV2.add("Out of Date Evaluation.");
                        dataNotCountedV.add(rowV2);
                        countStudent = false;
                    }


                    // A student who passes every exclusion check but fails a demographic filter is
                    // dropped silently and never appears in the not-counted list.
                    if (countStudent && printRecord.equals("YYYY") && !outOfRange) {

                        // eindex keeps its previous value when the primary code is not found in
                        // exceptNames, so such a student is added to whichever row was matched
                        // last.
                        for (int j = 0; j < sizeE; j++) {
                            // Compared as text, so the table code must equal the two-character
                            // prefix exactly.
                            String val = exceptNames[j][0];
                            if (primeS.equals(val)) {
                                eindex = j;
                                break;
                            }
                        }

                        // plcVal is changed from a placement code into a column index here. A
                        // negative index means the code is not in the list, and the student is
                        // then not tallied anywhere.
                        plcVal = PlacementCodeIndex(PlacementCodes, String.valueOf(plcVal));
                        // rindex becomes the placement column for the school and exceptionality
                        // tables.
                        rindex = plcVal;

                        if (plcVal >= 0) {

                            // Matched on the schoolInits result, by its first three characters.
                            schrindex = SchoolIndex(schoolS, SchoolData);

                            if (schrindex >= 0) {
                                // Each tally goes into four cells: the row/column itself, the row
                                // total in column 14, the column total in the last row, and the
                                // grand total. The matching Sid arrays collect the SIDNOs, each
                                // preceded by a space, for the same cells.
                                SchPlace[schrindex][rindex]++;
                                SchPlace[schrindex][14]++;
                                SchPlace[sizePS][rindex]++;
                                SchPlace[sizePS][14]++;
                                SchPlaceSid[schrindex][rindex]
                                = SchPlaceSid[schrindex][rindex] + " " + sidno;
                                SchPlaceSid[schrindex][14]
                                = SchPlaceSid[schrindex][14] + " " + sidno;
                                SchPlaceSid[sizePS][rindex]
                                = SchPlaceSid[sizePS][rindex] + " " + sidno;
                                SchPlaceSid[sizePS][14]
                                = SchPlaceSid[sizePS][14] + " " + sidno;
                            }

                            // Filled in addition to the placement and age tables.
                            if (SpOnly) {

                                System.out.println("add speech only student");

                                // Row 0 is for students with a secondary exceptionality and row 1
                                // for those without, following the order of SpeechCats.
                                int secIn = 0;
                                // A secondary code of two or more characters counts as having a
                                // secondary.
                                if (except2S.length() > 1) {
                                    secIn = 0;
                                } else {
                                    secIn = 1;
                                }

                                // Age columns are offset by 2, so age 3 goes to column 1 and age
                                // 21 to column 19. Column 20 holds the row total and column 0 is
                                // never filled or shown.
                                int rtindex = age - 2;
                                // A counted student has a master row and an active service, so the
                                // age reasons above have already removed ages outside 3 to 21.
                                SpeechOnly[secIn][rtindex]++;
                                SpeechOnly[secIn][20]++;
                                SpeechOnly[sizeS][rtindex]++;
                                SpeechOnly[sizeS][20]++;

                                SpeechOnlySid[secIn][rtindex]
                                = SpeechOnlySid[secIn][rtindex] + " " + sidno;
                                SpeechOnlySid[secIn][20]
                                = SpeechOnlySid[secIn][20] + " " + sidno;
                                SpeechOnlySid[sizeS][rtindex]
                                = SpeechOnlySid[sizeS][rtindex] + " " + sidno;
                                SpeechOnlySid[sizeS][20]
                                = SpeechOnlySid[sizeS][20] + " " + sidno;
                            }

                            // Gifted ("27") and talented ("32") students go only to the
                            // gifted/talented table. All other exceptionalities go to the age-band
                            // tables.
                            if (!(primeS.equals("27")) && !(primeS.equals("32"))) {

                                // Only the 3–21 band creates an mfp entry, so each counted student
                                // outside gifted/talented is stored once even though they also
                                // land in one narrower band.
                                if (age >= 3 && age <= 21) {
                                    except21[eindex][rindex]++;
                                    // Column 14 is written directly as the row total, so the
                                    // arrays need at least fifteen columns, which means at least
                                    // fourteen placement codes.
                                    except21[eindex][14]++;
                                    except21[sizeE][rindex]++;
                                    except21[sizeE][14]++;

                                    except21Sid[eindex][rindex]
                                    = except21Sid[eindex][rindex] + " " + sidno;
                                    except21Sid[eindex][14]
                                    = except21Sid[eindex][14] + " " + sidno;
                                    except21Sid[sizeE][rindex]
                                    = except21Sid[sizeE][rindex] + " " + sidno;
                                    except21Sid[sizeE][14]
                                    = except21Sid[sizeE][14] + " " + sidno;

                                    //mfp
                                    mfp[counter] = new seMfpCount(sidno,
                                    nameS,
                                    schoolS,
                                    raceS,
                                    sexS,
                                    gradeS,
                                    ageS,
                                    dobS,
                                    allExceptionsS,
                                    teacherS,
                                    iepS,
                                    evalS);
                                    // One mfp entry per student in the 3 to 21 block.
                                    counter++;
                                }

                                // The bands 3–5, 6–11, 12–17 and 18–21 do not overlap, so a
                                // student aged 3 to 21 is added to exactly one of them.
                                if (age > 2 && age < 6) {
                                    // Each band table gets the same four cells as except21.
                                    except3[eindex][rindex]++;
                                    except3[eindex][14]++;
                                    except3[sizeE][rindex]++;
                                    except3[sizeE][14]++;

                                    except3Sid[eindex][rindex]
                                    = except3Sid[eindex][rindex] + " " + sidno;
                                    except3Sid[eindex][14]
                                    = except3Sid[eindex][14] + " " + sidno;
                                    except3Sid[sizeE][rindex]
                                    = except3Sid[sizeE][rindex] + " " + sidno;
                                    except3Sid[sizeE][14]
                                    = except3Sid[sizeE][14] + " " + sidno;

                                }
                                if (age > 5 && age < 12) {
                                    except6[eindex][rindex]++;
                                    except6[eindex][14]++;
                                    except6[sizeE][rindex]++;
                                    except6[sizeE][14]++;

                                    except6Sid[eindex][rindex]
                                    = except6Sid[eindex][rindex] + " " + sidno;
                                    except6Sid[eindex][14]
                                    = except6Sid[eindex][14] + " " + sidno;
                                    except6Sid[sizeE][rindex]
                                    = except6Sid[sizeE][rindex] + " " + sidno;
                                    except6Sid[sizeE][14]
                                    = except6Sid[sizeE][14] + " " + sidno;

                                }
                                if (age > 11 && age < 18) {

                                    except12[eindex][rindex]++;
                                    except12[eindex][14]++;
                                    except12[sizeE][rindex]++;
                                    except12[sizeE][14]++;

                                    except12Sid[eindex][rindex]
                                    = except12Sid[eindex][rindex] + " " + sidno;
                                    except12Sid[eindex][14]
                                    = except12Sid[eindex][14] + " " + sidno;
                                    except12Sid[sizeE][rindex]
                                    = except12Sid[sizeE][rindex] + " " + sidno;
                                    except12Sid[sizeE][14]
                                    = except12Sid[sizeE][14] + " " + sidno;

                                }
                                if (age > 17 && age < 22) {
                                    except18[eindex][rindex]++;
                                    except18[eindex][14]++;
                                    except18[sizeE][rindex]++;
                                    except18[sizeE][14]++;

                                    except18Sid[eindex][rindex]
                                    = except18Sid[eindex][rindex] + " " + sidno;
                                    except18Sid[eindex][14]
                                    = except18Sid[eindex][14] + " " + sidno;
                                    except18Sid[sizeE][rindex]
                                    = except18Sid[sizeE][rindex] + " " + sidno;
                                    except18Sid[sizeE][14]
                                    = except18Sid[sizeE][14] + " " + sidno;

                                }
                            }

                            else {
                                // This branch gets only primary "27" and "32". The range-option
                                // tally also sends codes 33 and 34 to the gifted/talented table.
                                rindex = age - 2;
                                if (primeS.equals("27")) {
                                    gtIndex = 0;
                                } else {
                                    gtIndex = 1;
                                }
                                // Here the secondary test uses the length of except2S, where the
                                // range-option tally uses the numeric secVal.
                                if (except2S.length() > 1) {
                                    secIndex = 0;
                                } else {
                                    secIndex = 1;
                                }
                                // The row is 2 × secIndex + gtIndex. Gifted with a secondary
                                // exceptionality gives 0, talented with one gives 1, gifted
                                // without gives 2, and talented without gives 3, which is the
                                // order of giftedCats.
                                eindex = 2 * secIndex + gtIndex;
                                // Four cells rise: own cell, own row total, age-column total and
                                // grand total.
                                gtAge[eindex][rindex]++;
                                gtAge[eindex][20]++;
                                gtAge[sizeG][rindex]++;
                                gtAge[sizeG][20]++;

                                gtAgeSid[eindex][rindex]
                                = gtAgeSid[eindex][rindex] + " " + sidno;
                                gtAgeSid[eindex][20]
                                = gtAgeSid[eindex][20] + " " + sidno;
                                gtAgeSid[sizeG][rindex]
                                = gtAgeSid[sizeG][rindex] + " " + sidno;
                                gtAgeSid[sizeG][20]
                                = gtAgeSid[sizeG][20] + " " + sidno;

                                //mfp
                                mfp[counter] = new seMfpCount(sidno,
                                nameS,
                                schoolS,
                                raceS,
                                sexS,
                                gradeS,
                                ageS,
                                dobS,
                                allExceptionsS,
                                teacherS,
                                iepS,
                                evalS);
                                // Gifted/talented students get their mfp entry here, since they
                                // skip the band tables.
                                counter++;
                            }

                            // eindex is reset to 0 on every pass, so an ethnic name that is not
                            // listed goes into the first race row.
                            if (!ethnic.equals("")) {
                                for (int i = 0; i < sizeR; i++) {
                                    eindex = 0;
                                    if (ethnic.equals(raceNames[i][0])) {
                                        eindex = i;
                                        break;
                                    }
                                }
                                // The same age-minus-2 column rule applies as in the other age
                                // tables.
                                rindex = age - 2;
                                // The race row and the sizeR totals row both get the age cell and
                                // the row total.
                                raceAge[eindex][rindex]++;
                                raceAge[eindex][20]++;
                                raceAge[sizeR][rindex]++;
                                raceAge[sizeR][20]++;
                                raceAgeSid[eindex][rindex]
                                = raceAgeSid[eindex][rindex] + " " + sidno;
                                raceAgeSid[eindex][20]
                                = raceAgeSid[eindex][20] + " " + sidno;
                                raceAgeSid[sizeR][rindex]
                                = raceAgeSid[sizeR][rindex] + " " + sidno;
                                raceAgeSid[sizeR][20]
                                = raceAgeSid[sizeR][20] + " " + sidno;
                            }
                            // Moves forward only for a student who reached the tallies with a
                            // placement column.
                            oldsidno = sidno;

                        }
                    }
                } // End of if same not sid
            } while (rs.next());
            // rs is closed after its last row, and finished() later clears the field.
            rs.close();
            Vector data3V = new Vector(1, 1);
            Vector data6V = new Vector(1, 1);
            Vector data12V = new Vector(1, 1);
            Vector data18V = new Vector(1, 1);
            Vector data21V = new Vector(1, 1);

            Vector dataGV = new Vector(1, 1);
            Vector dataRV = new Vector(1, 1);
            Vector dataSchV = new Vector();
            Vector dataSpV = new Vector();

            try {
                // Rows run through SchPlace.length, so the label loop covers every school row and
                // the totals row.
                for (int r = 0; r < SchPlace.length; r++) {

                    Vector rowSch = new Vector();
                    // The last row of SchPlace is the total row. The other rows take their label
                    // from SchoolData columns, and district 009 adds a third column to the label.
                    if (r < SchPlace.length - 1) {
                        String Sch = "";
                        if (districtS.equals("009")) {
                            Sch = SchoolData.getCell(0, r).toString().trim() + "/"
                            + SchoolData.getCell(1, r).toString().trim()+" "
                            + SchoolData.getCell(2, r).toString().trim();
                        }
                        else {
                            Sch = SchoolData.getCell(0, r).toString().trim() + " "
                            + SchoolData.getCell(1, r).toString().trim();
                        }
                        // The label is the first cell of the row.
                        rowSch.addElement(Sch);
                    } else if (r == (SchPlace.length - 1)) {
                        rowSch.addElement("TOTAL");
                    }
                    // Fifteen columns are written, 0 to 14, with column 14 being the row total.
                    // This must match the fourteen placement headings plus TOTAL in stHeaders9.
                    for (int c = 0; c < 15; c++) {
                        String temp = "" + SchPlace[r][c];
                        rowSch.addElement(temp);
                    }
                    dataSchV.addElement(rowSch);
                }

            } catch (Exception ex) {
                // Formatting problems are printed, and the window is still built without the
                // remaining school rows.
                System.out.println(" problem formating the placement by school data");
                ex.printStackTrace();
            }

            // Rows before sizeE are labelled from exceptNames and row sizeE, where the totals
            // were written earlier, is TOTAL.
            for (int r = 0; r < sizeE + 1; r++) {
                Vector row3V = new Vector(1, 1);
                Vector row6V = new Vector(1, 1);
                Vector row12V = new Vector(1, 1);
                Vector row18V = new Vector(1, 1);
                Vector row21V = new Vector(1, 1);
                // Rows 0 to sizeE-1 get the exceptionality code and name.
                if (r < sizeE) {
                    String disability = exceptNames[r][0] + " " + exceptNames[r][1];
                    row3V.addElement(disability);
                    row6V.addElement(disability);
                    row12V.addElement(disability);
                    row18V.addElement(disability);
                    row21V.addElement(disability);
                } else if (r == sizeE) {
                    row3V.addElement("TOTAL");
                    row6V.addElement("TOTAL");
                    row12V.addElement("TOTAL");
                    row18V.addElement("TOTAL");
                    row21V.addElement("TOTAL");
                }
                // Fifteen count cells follow the label, so each row has sixteen cells to match
                // header4V.
                for (int c = 0; c < 15; c++) {
                    String temp3 = "" + except3[r][c];
                    String temp6 = "" + except6[r][c];
                    String temp12 = "" + except12[r][c];
                    String temp18 = "" + except18[r][c];
                    String temp21 = "" + except21[r][c];
                    row3V.addElement(temp3);
                    row6V.addElement(temp6);
                    row12V.addElement(temp12);
                    row18V.addElement(temp18);
                    row21V.addElement(temp21);
                }
                data3V.addElement(row3V);
                data6V.addElement(row6V);
                data12V.addElement(row12V);
                data18V.addElement(row18V);
                data21V.addElement(row21V);
            }

            // Rows 0 to 3 take the giftedCats labels, and row 4 is the sizeG totals row.
            for (int r = 0; r < 5; r++) {
                Vector rowGV = new Vector(1, 1);
                if (r < 4) {
                    String gift = giftedCats[r];
                    rowGV.addElement(gift);
                } else if (r == 4) {
                    rowGV.addElement("TOTAL");
                }
                // Column 0 is skipped because ages start at column 1 (age 3). Columns 1 to 20
                // match the headings 3 to 21 plus TOTAL.
                for (int c = 1; c < 21; c++) {
                    String tempG = "" + gtAge[r][c];
                    rowGV.addElement(tempG);
                }
                dataGV.addElement(rowGV);

            }
            // Rows 0 and 1 take the SpeechCats labels, and row 2 is the sizeS totals row.
            for (int r = 0; r < 3; r++) {
                Vector row = new Vector();
                if (r < 2) {
                    String gift = SpeechCats[r];
                    row.addElement(gift);
                } else if (r == 2) {
                    row.addElement("TOTAL");
                }
                for (int c = 1; c < 21; c++) {
                    String temp = "" + SpeechOnly[r][c];
                    row.addElement(temp);
                }
                dataSpV.addElement(row);

            }

            // Rows 0 to 4 are labelled from raceNames and row 5 is TOTAL. This assumes sizeR is 5,
            // so that the totals written at sizeR are shown.
            for (int r = 0; r < 6; r++) {
                Vector rowRV = new Vector(1, 1);
                if (r < 5) {
                    String race = raceNames[r][0] + " " + raceNames[r][1];
                    rowRV.addElement(race);
                } else if (r == 5) {
                    rowRV.addElement("TOTAL");
                }
                for (int c = 1; c < 21; c++) {
                    String tempR = "" + raceAge[r][c];
                    rowRV.addElement(tempR);
                }

                dataRV.addElement(rowRV);
            }

            String stHeaders3 = "EXCEPTIONALITY, "
            + "RC6+, RS6+, SC6+, SS6+, HH6+, "
            + "H3-5, EC3-5, SE3-5, SS3-5, RF3-5, OH3-5, RM3-5, PT3-5, TOTAL";
            String stTooltip3 = "EXCEPTIONALITY, "
            + "REGULAR CLASS AGE6+, RESOURCE WITH REG. CLASSES AGE6+, "
            + "SELF-CONTAINED AGE6+, SPECIAL SCHOOLS AGE6+, "
            + "HOSPITAL/HOMEBOUND AGE6+, HOME AGE3-5, EARLY CHILDHOOD AGE3-5, "
            + "EARLY CHILDHOOD SPECIALED AGE3-5, SEPARATE SCHOOL AGE3-5, "
            + "RESIDENTIAL FACILITY AGE3-5, ITIN. SERV. OUTSIDE HOME AGE3-5, "
            + "REVERSE MAINSTREAM AGE3-5, PART TIME - EARLY CHILDHOOD SPECIALED AGE3-5, TOTAL";

            // Sixteen names: label, fourteen placements and TOTAL. All five age tables get this
            // header.
            String stHeaders4 = "EXCEPTIONALITY, "
            + "RC80+6+, RC40+6+, RC40-6+, HH6+, "
            + "H3-5, SSALL, RFALL, "
            + "SPL3-5, R80+3-5, R40+3-5, "
            + "R40-3-5, ECSE3-5, CF6+, PPSPO, TOTAL";
            String stTooltip4 = "EXCEPTIONALITY, "
            + "REGULAR CLASS 80% OR MORE OF DAY AGE6+, "
            + "REGULAR CLASS 40-79% OR MORE OF DAY AGE6+, "
            + "REGULAR CLASS LESS THAN 40% OF DAY AGE6+,"
            + " HOSPITAL/HOMEBOUND AGE6+, HOME AGE3-5, SEPARATE SCHOOL AGE ALL, "
            + "RESIDENTIAL FACILITY AGE ALL, SERVICE PROVIDER LOCATION AGE3-5, "
            + "REGULAR EARLY CHILDHOOD AT LEAST 80% OF TIME AGE3-5, "
            + "REGULAR EARLY CHILDHOOD 40-79% OF TIME AGE3-5, "
            + "REGULAR EARLY CHILDHOOD LESS THAN 40% OF TIME AGE3-5, "
            + "ECSE SEPARATE CLASSES AGE3-5, CORRECTIONAL FACILITIES AGE6+, "
            + "PARENTALLY PLACED IN PRIVATE SCHOOLS (SERVICE PLANS ONLY) TOTAL";

            // createTableHeaders splits the comma list into the Vector that becomes the column
            // names.
            Vector header4V = new Vector(1, 1);
            header4V = spedMisc.createTableHeaders(stHeaders4, header4V);

            Vector tips4V = new Vector(1, 1);
            tips4V = spedMisc.createTableHeaders(stTooltip4, tips4V);

            // The same placement columns as stHeaders4, with SCHOOL as the label column.
            String stHeaders9 = "SCHOOL, "
            + "RC80+6+, RC40+6+, RC40-6+, HH6+, "
            + "H3-5, SSALL, RFALL, "
            + "SPL3-5, R80+3-5, R40+3-5, "
            + "R40-3-5, ECSE3-5, CF6+, PPSPO, TOTAL";
            String stTooltip9 = "SCHOOL, "
            + "REGULAR CLASS 80% OR MORE OF DAY AGE6+, "
            + "REGULAR CLASS 40-79% OR MORE OF DAY AGE6+, "
            + "REGULAR CLASS LESS THAN 40% OF DAY AGE6+,"
            + " HOSPITAL/HOMEBOUND AGE6+, HOME AGE3-5, SEPARATE SCHOOL AGE ALL, "
            + "RESIDENTIAL FACILITY AGE ALL, SERVICE PROVIDER LOCATION AGE3-5, "
            + "REGULAR EARLY CHILDHOOD AT LEAST 80% OF TIME AGE3-5, "
            + "REGULAR EARLY CHILDHOOD 40-79% OF TIME AGE3-5, "
            + "REGULAR EARLY CHILDHOOD LESS THAN 40% OF TIME AGE3-5, "
            + "ECSE SEPARATE CLASSES AGE3-5, CORRECTIONAL FACILITIES AGE6+, "
            + "PARENTALLY PLACED IN PRIVATE SCHOOLS (SERVICE PLANS ONLY) TOTAL";

            Vector header9V = new Vector(1, 1);
            header9V = spedMisc.createTableHeaders(stHeaders9, header9V);

            Vector tips9V = new Vector(1, 1);
            tips9V = spedMisc.createTableHeaders(stTooltip9, tips9V);

            Vector header3V = new Vector(1, 1);
            header3V = spedMisc.createTableHeaders(stHeaders3, header3V);

            Vector tips3V = new Vector(1, 1);
            tips3V = spedMisc.createTableHeaders(stTooltip3, tips3V);

            // There are sixteen widths: one label column plus fifteen count columns.
            int[] widths1 = {147, 52, 52, 52, 52,
                                52, 52, 52, 52,
                                52, 52, 52, 52,
                                52, 52, 52};

            // The colors list has one entry per column: an aqua label, alternating white and light
            // yellow count columns, and a light green total.
            Color[] colors1 = {aqua, white, lgtyellow,
                                    white, lgtyellow, white, lgtyellow,
                                    white, lgtyellow, white, lgtyellow,
                                    white, lgtyellow, white, lgtyellow, lgtgreen};

            String stHeadersG = "GIFTED/TALENTED BY SEC. EXCEPT & AGE, " + "3, 4, 5, 6, "
            + "7, 8, 9, 10, 11, 12, " + "13, 14, 15, 16, 17, "
            + "18, 19, 20, 21, " + "TOTAL";

            String stTooltipG = "GIFTED/TALENTED BY SEC. EXCEPT & AGE, " + "3, 4, 5, 6, "
            + "7, 8, 9, 10, 11, 12, " + "13, 14, 15, 16, 17, "
            + "18, 19, 20, 21, " + "TOTAL";

            // Twenty-one names, matching the label plus columns 1 to 20 of gtAge.
            Vector headerGV = new Vector(1, 1);
            headerGV = spedMisc.createTableHeaders(stHeadersG, headerGV);

            Vector tipsGV = new Vector(1, 1);
            tipsGV = spedMisc.createTableHeaders(stTooltipG, tipsGV);

            // There are twenty-one widths: the label, nineteen ages and a wider total column.
            int[] widthsG = {182, 28, 28, 28, 28,
                                28, 28, 28, 28, 28, 28,
                                28, 28, 28, 28, 28,
                                28, 28, 28, 28, 42};

            Color[] colorsG = {aqua, white, lgtyellow,
                                    white, lgtyellow, white, lgtyellow,
                                    white, lgtyellow, white, lgtyellow,
                                    white, lgtyellow, white, lgtyellow, white, lgtyellow, white, lgtyellow, white, lgtgreen};

            String stHeadersSpeech = "SPEECH ONLY BY SEC. EXCEPT & AGE, " + "3, 4, 5, 6, "
            + "7, 8, 9, 10, 11, 12, " + "13, 14, 15, 16, 17, "
            + "18, 19, 20, 21, " + "TOTAL";

            String stTooltipSpeech = "SPEECH ONLY BY SEC. EXCEPT & AGE, " + "3, 4, 5, 6, "
            + "7, 8, 9, 10, 11, 12, " + "13, 14, 15, 16, 17, "
            + "18, 19, 20, 21, " + "TOTAL";

            // Twenty-one names, matching the label plus columns 1 to 20 of SpeechOnly.
            Vector headerSpeech = new Vector(1, 1);
            headerSpeech = spedMisc.createTableHeaders(stHeadersSpeech, headerSpeech);

            Vector tipsSpeech = new Vector(1, 1);
            tipsSpeech = spedMisc.createTableHeaders(stTooltipSpeech, tipsSpeech);

            // ******************** Race By Age table ****************
            String stHeadersR = "RACE BY AGE, " + "3, 4, 5, 6, "
            + "7, 8, 9, 10, 11, 12, " + "13, 14, 15, 16, 17, "
            + "18, 19, 20, 21, " + "TOTAL";

            String stTooltipR = "RACE BY AGE, " + "3, 4, 5, 6, "
            + "7, 8, 9, 10, 11, 12, " + "13, 14, 15, 16, 17, "
            + "18, 19, 20, 21, " + "TOTAL";

            // Twenty-one names, matching the label plus columns 1 to 20 of raceAge.
            Vector headerRV = new Vector(1, 1);
            headerRV = spedMisc.createTableHeaders(stHeadersR, headerRV);

            Vector tipsRV = new Vector(1, 1);
            tipsRV = spedMisc.createTableHeaders(stTooltipR, tipsRV);

            // ***************** Students not counted table **********
            String stHeadersNC = "STUDENT NAME, SIDNO, SCHOOL, R, S, GR, "
            + "DOB, AGE, EXCEPT, EVAL, IEP, ERROR REASON";

            String stTooltipNC = "STUDENT NAME, SIDNO, SCHOOL, RACE, SEX, GRADE, "
            + "DOB, AGE, EXCEPTIONALITIES, EVALUATION DATE, IEP DATE, ERROR REASON";

            // Twelve names in the order the reason rows were filled.
            Vector headerNCV = new Vector(1, 1);
            headerNCV = spedMisc.createTableHeaders(stHeadersNC, headerNCV);

            Vector tipsNCV = new Vector(1, 1);
            tipsNCV = spedMisc.createTableHeaders(stTooltipNC, tipsNCV);

            // The twelve widths and colors follow the twelve columns of stHeadersNC in order.
            int[] widthsNC = {182, 63, 63, 21, 21, 28, 70, 35, 56, 70, 70, 450};
            // One color per column of the not-counted rows.
            Color[] colorsNC = {lgtyellow, white, lgtgreen, lgtgreen, lgtgreen,
                                    lgtgreen, lgtgreen, lgtgreen, aqua, aqua, aqua, lgtyellow};

            // counter is passed as the number of filled mfp entries. Slots after it stay null.
            buildSPEDTable(data3V, data6V, data12V,
            data18V, data21V,
            dataSchV, dataSpV,
            except3Sid, except6Sid, except12Sid,
            except18Sid, except21Sid,
            SchPlaceSid, SpeechOnlySid,
            counter,
            header4V, tips4V,
            widths1, colors1,
            dataGV, dataRV,
            gtAgeSid, raceAgeSid,
            headerGV, tipsGV,
            headerSpeech, tipsSpeech,
            headerRV, tipsRV,
            widthsG, colorsG,
            dataNotCountedV,
            headerNCV, tipsNCV,
            widthsNC, colorsNC, header9V, tips9V);

        } catch (SQLException se) {
            // SQL failures are shown in a dialog and no tables are built. Other exceptions are not
            // caught here, except inside the placement-by-school formatting.
            String message = "SQL Exception: " + se.getMessage();
            // The message text comes from the first exception only.
            JOptionPane.showMessageDialog(null, message,
            "Error",
            JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Returns the position of Code among the trimmed codes. With codes "1", "2" and "3", Code "2"
     * gives 1 and Code "9" gives -1.
     */
    private int PlacementCodeIndex(Vector PlaceV, String Code){
				int index=-1;

				// No early exit, so the index of the last element equal to Code is returned, or -1
				// when none is.
				for(int i=0;i<PlaceV.size();i++){
						String temp=(PlaceV.elementAt(i)).toString().trim();

						if(temp.equals(Code))
								index=i;
				}

				return index;
		}

		/**
		 * Appends to CodeV and returns that same Vector, not a copy.
		 */
		private Vector LoadPlacementCodes(String[][]Array,Vector CodeV){

				for (int i = 0; i < Array.length; i++) {
						// temp is the name in column 1 and temp2 the code in column 0. Rows
						// ("1","A"), ("2","B"), ("","") load "1" and "2" and then stop.
						String temp = (Array[i][1]).toString().trim();
						String temp2 = (Array[i][0]).toString().trim();

						// A row is taken only when its name is non-empty and its code is under
						// four characters. Setting i to the length ends the loop, so codes after
						// the first such row are never loaded.
						if (!(temp.equals("")) && (temp2.length() < 4)) {
								// The trimmed code is stored, and PlacementCodeIndex compares
								// trimmed values against it.
								CodeV.addElement((Array[i][0]).toString().trim());
						} else {
								// stop at the first empty name or long code
								i = Array.length;
						}
				}

				return CodeV;
		}

		/**
		 * Passes year and district to CaddoSchTranslate and copies its header and rows into a new
		 * PamsData. GetSchoolData is called four times.
		 */
		private PamsData LoadSchoolsCaddo(){
			// CaddoSchTranslate receives the year and district under the keys "Year" and
			// "District".
			HashMap Params=new HashMap();
			Params.put("Year",year);
			Params.put("District",districtS);
			System.out.println(" year: " + year + " district: " + districtS);
			// It is handed the shared connection.
			CaddoSchTranslate CaddoSch=new CaddoSchTranslate(con,Params);
			PamsData SchData=new PamsData();
			System.out.println("headers: " + CaddoSch.GetSchoolData().get_HEADER());
			System.out.println("data: " + CaddoSch.GetSchoolData().get_ROWS());
			// Header and rows are copied from separate GetSchoolData calls.
			SchData.set_HEADER(CaddoSch.GetSchoolData().get_HEADER());
			SchData.set_ROWS(CaddoSch.GetSchoolData().get_ROWS());

			return SchData;
		}

		/**
		 * Builds a two-column table of distinct spschool and spname rows from sponsor for the year
		 * and district. Each row's position is its row number in SchPlace, and SchoolIndex matches
		 * on its first column.
		 */
		private PamsData LoadSchools(){
			PamsData SchData = new PamsData();
			String query="";

			// quotes are doubled so the values stay inside their SQL literals
			String yearQ = (year == null) ? null : year.replace("'", "''");
			String districtQ = (districtS == null) ? null : districtS.replace("'", "''");
			// Ordered by school code, so the by-school table lists schools in that order.
			query="select distinct spschool, spname from sponsor where spyear = '"+yearQ+"' and spdistrict = '"+districtQ+"' order by spschool,spname";
 			try{
				ResultSet rset=dlink.executeQuery(query,false);

				// rset.first() is called before the null check, so a null result set throws here,
				// and the exception is caught and printed below. An empty result leaves SchData
				// without header or rows.
				if(rset.first() && rset!=null){
					// Filled only when the result has at least one row.
					Vector data = new Vector();
					Vector head = new Vector();

					// The column names "State" and "Name" become the PamsData header.
					head.addElement("State");
					head.addElement("Name");

					do{
						Vector row=new Vector();
						// Both cells are trimmed, and a null becomes empty.
						String num = makeString(rset.getString("spschool"));
						String name = makeString(rset.getString("spname"));

						row.addElement(num);
						row.addElement(name);
						data.addElement(row);

					}while(rset.next());
					// Header and rows are set together, only after the loop has read every row.
					SchData.set_HEADER(head);
					SchData.set_ROWS(data);
				}
			}catch(Exception e){
				e.printStackTrace();
			}

			return SchData;
		}

		/**
		 * Compares the first three characters of school with the trimmed first cell of each row.
		 * "1234" is matched as "123", and "12" leaves temp empty.
		 */
		private int SchoolIndex(String school,PamsData SchData){
			int index=-1;
			Vector data=SchData.get_ROWS();
			String temp="";

			// Only the first three characters of the school are compared with the "State" column.
			// A code shorter than three leaves temp empty, which matches only a row whose first
			// column is empty.
			if (school.length() > 3)
				temp = school.substring(0,3);
			else if(school.length() >= 3)
				temp=school;

			// getRowCount decides the loop length, so it must agree with the size of data.
			for(int rowIndex=0;rowIndex < SchData.getRowCount();rowIndex++){
					Vector row=(Vector)data.get(rowIndex);
					String tempS=(row.elementAt(0)).toString().trim();

					// Later matches overwrite earlier ones, so the last matching row index is
					// returned, or -1 when none matches.
					if(tempS.equals(temp))
							index=rowIndex;
			}

			return index;
		}

    //replacement for string if it equals null
    private String makeString(String temp){
            // A null becomes empty and anything else is trimmed, so "  12 " becomes "12".
            if(temp==null){
                 temp="";
            }else{
                temp=temp.trim();
            }
            return temp;
        }

		 /**
		  * Lists the students behind one count cell. It splits the cell's SIDNO string, then scans
		  * the first numStu mfp entries and adds a display row for each one whose SIDNO is in the
		  * cell. Rows follow mfp order, and the result opens in a new frame through
		  * spedMisc.buildSPEDTable. row and col must index mfpS directly, which mfpTableListen has
		  * already adjusted.
		  */
		 private void tableRepInfo(int rows, int cols, int numStu, String[][] mfpS) {
       int row = rows;
       int col = cols;

		 // Thirteen headings with AGE before DOB, unlike the not-counted list, which puts DOB
		 // first.
		 String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, R, S, GR, AGE, DOB, EXCEPT, EVAL, IEP, IEP TEACHER, TOTAL";
     String stTooltip = "STUDENT NAME, STUDENT ID, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, EXCEPTIONALITIES, EVAL DATE, IEP DATE, IEP TEACHER, TOTAL";
     Vector headerV = new Vector(1,1);
		 headerV = spedMisc.createTableHeaders(stHeaders, headerV);
     Vector tipsV = new Vector(1,1);
     tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);
     // widths and colors give one entry per header, 13 each, in the same order as stHeaders. Keep
     // all three in step when adding a column.
     int[] widths  = {203, 56, 63, 42, 28, 28, 35, 70, 56, 70, 70, 91, 56};
     Color[] colors = {aqua, white, white, lgtyellow, lgtyellow, white, lgtgreen,
       lgtgreen, aqua, lgtyellow, lgtyellow, aqua, white};
     // Gets one row per matched student.
     Vector dataV = new Vector(1,1);
     int counter = 0;

		 String nameS = "";
     String sID = "";
     String schoolS = "";
     String raceS = "";
     String sexS = "";
     String gradeS = "";
     String ageS = "";
     String dobS = "";
     String exceptS = "";
     String teacherS = "";
     String iepS = "";
     String evalS = "";
		 // The search below starts at position 1, which skips the single leading space every Sid
		 // string begins with. " A B" gives count 2, matching its two tokens.
		 int count = 0;
		 char separator = ' ';
     int index = 0;
		 String totalS = "";

		 // count the space-separated student ids in the cell
		 do {
			 count++;
			 index++;
			 // Counts tokens by counting single spaces, so "A B" gives 2. A leading, trailing or
			 // doubled space adds a count with no matching token, and nextToken below then throws
			 // NoSuchElementException. An empty cell still counts 1 and throws on the first
			 // nextToken.
			 index = mfpS[row][col].indexOf(separator, index);
		 } while (index != -1);

		 String [] subStr = new String[count];

    // StringTokenizer treats runs of spaces as one separator, so it yields only the non-empty ids.
    StringTokenizer mfpSidno = new StringTokenizer(mfpS[row][col], " ");
     for(int i = 0; i < count; i++)
		 {
     	subStr[i] = mfpSidno.nextToken();
  	 }
	int subCount = subStr.length;
	int totalCounter = 0;
		// Each mfp entry is compared with every id in the cell.
		for(int j=0; j<numStu; j++)
		{
        // The fields of the counted student's entry, as stored during the tally.
        nameS = mfp[j].name;
        sID = mfp[j].sidno;
        schoolS = mfp[j].school;
        raceS = mfp[j].race;
        sexS = mfp[j].sex;
        gradeS = mfp[j].grade;
        ageS = mfp[j].age;
        dobS = mfp[j].birth;
        exceptS = mfp[j].except;
        teacherS = mfp[j].teacher;
        iepS = mfp[j].iep;
        evalS = mfp[j].eval;

        for(int i = 0; i < subCount; i++){

					if (subStr[i] == null)
		 			{
						subStr[i] = "";
		 			}else{
						subStr[i] = subStr[i].trim();
		 			}
					if (sID == null)
		 			{
		 				sID = "";
		 			}else{
		 				sID = sID.trim();
		 			}
	 				// Each time an id in the cell matches a student, the running total is bumped.
	 				// The TOTAL column therefore shows 1, 2, 3 across the report rather than a
	 				// count per student.
	 				if(sID.equals(subStr[i]))
	 				{
	 					 // totalCounter counts matches across the whole list.
	 					 totalCounter++;
						 totalS = "" + totalCounter;
             String temp="";
             // Only district "009" maps the first three characters of the school through
             // CaddoSchool. A code without a mapping is shown as those three trimmed characters,
             // and a code under three characters is shown unchanged.
             if(districtS.equals("009")){
               if(schoolS.length()>=3){
                 temp=schoolS.substring(0,3).trim();
                 try{
                    if(!temp.equals("") && temp != null){
                      if(CaddoSchool.containsKey(temp)){
                         temp=CaddoSchool.get(temp).toString().trim();
                      }else{
                       System.out.println("doesn't contain school");
                      }
                    }
                 }catch(Exception e){
                     e.printStackTrace();
                 }
               }else{
                 temp=schoolS;
               }
             }else{
               temp=schoolS;
             }

						 // The cell order follows stHeaders: name, id, school, race, sex, grade,
						 // age, birth date, exceptionalities, evaluation, IEP, teacher and the
						 // running total.
						 Vector rowV = new Vector(1,1);
						 rowV.addElement(nameS);
             rowV.addElement(sID);
             rowV.addElement(temp);
             rowV.addElement(raceS);
             rowV.addElement(sexS);
             rowV.addElement(gradeS);
             rowV.addElement(ageS);
             rowV.addElement(dobS);
             rowV.addElement(exceptS);
             // The cells are added as eval then IEP, matching the EVAL, IEP order of the headers.
             rowV.addElement(evalS);
             rowV.addElement(iepS);
             rowV.addElement(teacherS);
             rowV.addElement(totalS);
						 dataV.addElement(rowV);
	 				}
        }
      }
			String rptTitle = "FAPE Report: Student Information";
      // subFrame is used inside its own window listener, so it must stay effectively final.
      JFrame subFrame = new JFrame();
      subFrame.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent we) {
            subFrame.dispose();
        }
      });
      // Shown with the report text as the district and year line.
      String districtYear = "District: "+ districtS +"  Year: "+ year;
      // The student-list window is built by spedMisc with the headers, tips, widths and colors
      // made above.
      spedMisc.buildSPEDTable(subFrame, "SPECIAL ED FAPE REPORT", "seFape", districtYear, parent, dataV, headerV,
        tipsV, widths, colors, "STUDENT INFORMATION", "", false, false);

	}

//joins the result set columns start..end and pads or cuts the text to len
	private String fixedLenRptStr(int start, int end, int len) {
	  // Starts empty, so a SQLException returns only the text joined before the failure.
	  String stfixed = "";
	  try {
			for (int i = start; i <= end; i++) {
	  // Reads columns by position from rs's current row, so it must be called while the tally is
	  // on that row.
	  String st = rs.getString(i); //col name
    	  if (st != null) {
						st = st.trim() + " ";
				} else {
					st = "";
				}
				stfixed += st;
			}
	 		int stfixedLen = stfixed.length();
	 		// Each column adds a trailing space, so columns "AB" and "C" give "AB C ". With len 3
	 		// this is cut to "AB ", and with len 7 it is padded to "AB C   ". A negative len
	 		// leaves the text as it is.
	 		if (stfixedLen == len)
					return stfixed;
			else if (stfixedLen > len && len >= 0) {
				// Cut to exactly len characters.
				stfixed = stfixed.substring(0, len);
			} else {
				for (int i = 0; i <= len - (stfixedLen + 1); i++) {
					stfixed += " ";
				}
			}
		} catch (SQLException se) {
			// A failure is reported in a dialog and the partial text is returned.
			String message = "SQL Exception: " + se.getMessage();
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		}
		return stfixed;

	}

	/**
	 * Linear search on column 0. A table with rows ("1","X") and ("2","Y") returns "Y" for value
	 * "2" and "" for value "3".
	 */
	private String transValue(String[][] arrayName, String value) {
		int len = arrayName.length;
		for (int i = 0; i < len; i++) {
				// Returns the second column of the first row whose code equals value, or "" when
				// none does. A null in the first column throws.
				if (arrayName[i][0].equals(value)) {
						return arrayName[i][1];
					}
			}

		return "";
	}

	/**
	 * Loads both race tables with Translate, naming "Manual.txt" as both the master and the state
	 * manual.
	 */
	private void translateCodes() {
		String masterfile = "Manual.txt";
		String stateMan = "Manual.txt";
		Translate transLoad = new Translate(masterfile, stateMan);
		// The sized arrays are replaced straight away by the arrays returned from getArray.
		race = new String[transLoad.getTableSize("TransRace")][2];
		race = transLoad.getArray("TransRace");
		// RevTransRace goes into race2, and the tallies read rows 1 to 5 of it.
		race2 = new String[transLoad.getTableSize("RevTransRace")][2];
		race2 = transLoad.getArray("RevTransRace");
	}

	private String changeAlphaToNum(String school)
	{
		// The input is kept as it is when it has no 'K'.
		String schoolNumber = school;
		// Every 'K' in the school is replaced, not just a leading one, so "K12" and "1K2" both
		// change.
		schoolNumber = school.replace('K', '9');
		return schoolNumber;
	}
}
