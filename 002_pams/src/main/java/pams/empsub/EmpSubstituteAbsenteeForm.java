/*
 * Shows a Swing window listing substitute absence transactions for one district and school, and
 * prints them as a table summary or a JasperReports attendance form. The constructor prepares
 * connections, preferences and an empty table, then opens the modal options dialog; its OK button
 * saves the chosen dates and substitute into miscPreferences through setOptions, and
 * MakeFormsB_actionPerformed reads them back, queries empt0001 and the employee master
 * (personalinfo when usingHRBool, empsub otherwise) and rebuilds historyTable with a trailing
 * TOTALS row. The print code reads historyTable by fixed column positions 0 to 11, so that column
 * order must not change.
 */
package pams.empsub;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumnModel;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.ExcelAdapter;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.PAMSFrame;
import pams.misc.PoleLayout;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.emptDB;
import pams.misc.miscButton;
import pams.misc.secadd;
import pams.misc.showDialog;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JOptionPane;
import javax.swing.border.BevelBorder;
import pams.misc.FormatDate;
import pams.misc.MiscFunctions;
import java.util.GregorianCalendar;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableModelEvent;
import pams.misc.DisplayMessage;
import pams.misc.DocumentEditor;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import PamsCoreLib.misc.getCurrYear;
import java.awt.Component;
import java.awt.Cursor;
import java.text.DateFormat;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.GetSchoolName;
import pams.misc.miscPrintJasperReport;
import resource.ResourceManager;
import PamsCoreLib.misc.miscGetSponsorSchools;
import pams.misc.manualReader;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The frame registers itself as table-model, column-model and selection listener on every
 * historyTable it builds; tableChanged does the work, and the column and selection callbacks
 * further down are empty.
 */
public class EmpSubstituteAbsenteeForm extends JFrame implements 
                                                                 TableModelListener, 
                                                                 TableColumnModelListener,
                                                                 ListSelectionListener {
  //CONSTANT BLOCK FOLLOWS
  //This class reports staff substitute teacher absences
  //---------------------------------------------------------------------------------------
  private float daysHashF;
  /**
   * Sums of the etdays and ethrs values of the current query, zeroed before each transaction query
   * in MakeFormsB_actionPerformed and written into the TOTALS row cut to two decimals; the days
   * sum declared just above works the same way.
   */
  private float hoursHashF;
  /**
   * True while output goes to the screen; when false, MakeFormsB_actionPerformed ends by filling
   * and showing the Jasper attendance form through PrintB_actionPerformed. doOptionsDialog sets it
   * back to true each time the dialog opens.
   */
  public boolean toScreenB = true;
  JRadioButton printerRadioScrnB = new JRadioButton( "To Screen" );
  JRadioButton printerRadioPrinterB = new JRadioButton( "To Printer" );
  String schoolName = "";
  /**
   * Marker written to miscPreferences for an empty date or name and held in social when ALL STAFF
   * is chosen; MakeFormsB_actionPerformed treats a preference equal to it as no date filter or no
   * substitute filter.
   */
  private String NO_VALUE = "noValue";
  JTextField ToT = new JTextField();
  JLabel FromL = new JLabel();
  JTextField FromT = new JTextField();
  JLabel SSNL = new JLabel();
  JTextField SSNT = new JTextField();
  JLabel EmpClassL = new JLabel();
  JLabel EmpCodeL = new JLabel();
  JTextField EmpClassT = new JTextField();
  JTextField EmpCodeT = new JTextField();
  JLabel EmployeeNoL = new JLabel();
  JTextField EmployeeNoT = new JTextField();
  JLabel ToL = new JLabel();
  JLabel SchoolL = new JLabel();
  JTextField SchoolT = new JTextField();
  JTextField EmployeeNameT = new JTextField();
  JLabel TimeL = new JLabel();
  JLabel DateL = new JLabel();
  JLabel EmployeeNameL = new JLabel();
  FlowLayout flowLayout1 = new FlowLayout();
  /**
   * Pole positions handed to PoleLayout for header rows two and three in jbInit; row one gets an
   * equal array of its own.
   */
  final int[] POLE_ALIGNMENT = { 7,30,65,85 };
  //-----------------------------------------------------------

  //START OF Global data
  String myYearS;
  Master myMasterM = null;
  showDialog myDialog;
  /**
   * Document name prefix for getPolicy, which matches it with LIKE and a trailing wildcard, so any
   * document whose name starts with this text qualifies and the one with the highest recnum is
   * used.
   */
  String policyName = "sub_absence";
  /**
   * Replaced by a new JTable whenever the results are rebuilt (jbInit, tableChanged,
   * MakeFormsB_actionPerformed); each rebuild registers this frame's listeners on the new instance
   * and wraps it in a new scroll pane.
   */
  JTable historyTable;
  GetADate newDate;
  boolean enteredGetADate = false;
  /**
   * Defaults that the constructor overwrites with its arguments or, when the master's pk flag is
   * Y, with the values from secadd.
   */
  String schoolNumS = "000";
  String schoolDistS = "000";
  String schoolNameS = "Unknown School";
  public Frame thisFrame;
  Container thisPane = null;
  JDialog setupDialog;
  SysFile sysFile = null;
  /**
   * Passed unchanged to createStaffSubChooserVectorFromHR in retrieveData.
   */
  boolean ssdistrictB = false;
  //END OF Global data
  String mySchYearS = "";
  TableSorter myTableSort;
  /**
   * Column titles of the tables built by jbInit and tableChanged; their order fixes the positions
   * 0 to 11 that the print and form code read by index, and getColNumByHeadName matches these
   * exact strings.
   */
  Vector myHeadersV;
  String header = "";
  /**
   * Together with showSubDrivB, chooses the WHERE clause of the empsub chooser query in
   * retrieveData; when true, the plain case filters by district alone.
   */
  boolean showAllStaffB = false;
  /**
   * When true, the empsub chooser query accepts employee codes D and B as well as S, blank and
   * null, whether or not all staff are shown.
   */
  boolean showSubDrivB = false;

  /**
   * Read-only table model over a Vector of row Vectors; row and column counts are fixed at
   * construction, so every rebuild creates a new model instead of changing an existing one.
   */
  class EmpTranModel extends AbstractTableModel {
    int rowCount;
    int colCount;
    Vector dataEntries;
    Vector columnTitles;
    private Vector rows;
    private Vector columns;
    /**
     * rowCnt must not exceed data.size() and each row needs at least colCnt elements, because
     * getValueAt indexes the row Vectors directly.
     */
    public EmpTranModel( Vector data, Vector headers, int rowCnt, int colCnt ) {
      dataEntries = data;
      columnTitles = headers;
      rowCount = rowCnt;
      colCount = colCnt;
    }
    //--------------------------------------------------------------------------
    public Object getValueAt(int row, int col) {
      // Casts the row to a Vector and returns its element at col; a row shorter than col+1 makes
      // this throw ArrayIndexOutOfBoundsException.
      return ( ( Vector ) dataEntries.elementAt(row)).elementAt(col);
    }
    //--------------------------------------------------------------------------
    public int getRowCount() {
      return rowCount;
    }
    //--------------------------------------------------------------------------
    public int getColumnCount() {
      return colCount;
    }
    //--------------------------------------------------------------------------
    public boolean isCellEditable(int row, int col) {
      // No cell is editable, so users cannot change the values that the print code reads back from
      // the table.
      return false;
    }
    //--------------------------------------------------------------------------
    public String getColumnName( int col ) {
      return columnTitles.elementAt( col ).toString();
    }
  }

  /**
   * Per-login preference store created in the constructor; setOptions writes the DateFrom, DateTo
   * and Name keys and MakeFormsB_actionPerformed reads them back, which is how the dialog hands
   * its choices to the query.
   */
  miscPreferences mp = null;

  /**
   * Second argument given to DataLink queries and statements on empsub when usingHRBool is false;
   * the HR queries pass true in that position instead.
   */
  boolean usecOfficeBool = true;

  /**
   * When true, setColumnSizes gives the Subfund column (model index 11) a visible width and
   * printScreenToPrinter keeps it; when false the column is sized to zero and dropped from the
   * printout.
   */
  boolean showsubfundBool = false;


  /**
   * Query helper for the sponsor, sysfile, empsub, personalinfo, documents and pesitpos lookups;
   * the empt0001 transaction query goes through coPostingConn instead.
   */
  DataLink dlink = null;


  /**
   * Selected by default; while on, the print paths replace SSN values with staff ids (esstaffid or
   * pesid) and getobjfunc matches personalinfo on pesid.
   */
  JRadioButton sidnoRB = new JRadioButton("Print SIDNO On Reports",true);

  /**
   * While on, printouts keep the SSN columns and getobjfunc matches personalinfo on pessn.
   */
  JRadioButton ssnRB = new JRadioButton("Print SSN On Reports",false);

  /**
   * Recreated in doOptionsDialog, where both id buttons are added so that selecting one clears the
   * other.
   */
  ButtonGroup sidnossnBG = new ButtonGroup();

  JPanel sidnossnPanel = new JPanel();

  Color panelbg = new Color(102,153,153);


  /**
   * Employee master connection; MakeFormsB_actionPerformed fetches one from the master's
   * getCOConnection when it is still null, though the employee queries themselves run through
   * dlink.
   */
  Connection empmastConn = null;

  Connection localConn = null;

  /**
   * Connection that prepares the empt0001 transaction query; filled from the master's
   * getCOConnection when null.
   */
  Connection coPostingConn = null;


  /**
   * Contract year passed to getobjfunc as the pesitpos schoolyr; objfunc lookups are skipped while
   * it is empty.
   */
  String usercontyrS = "";

  /**
   * Selection types passed to createStaffSubChooserVectorFromHR when the HR chooser list is built.
   */
  Vector subseltypesV = new Vector(1,1);

  /**
   * Set true just around the getData call in the From-date handler, so retrieveData rebuilds the
   * HR chooser list for the new date instead of returning the cached data.
   */
  boolean forcereadBool = false;

  /**
   * Substitute chooser; entry 0 is ALL STAFF and entry i belongs to ssnHM key i-1.
   */
  JComboBox NameC;

  /**
   * From and To dates picked in the options dialog; the From date is also the date the HR chooser
   * list is built for.
   */
  String userfromodateS = "";

  String usertodateS = "";

  ResultSet getempdataRS = null;

  /**
   * For HR districts, false takes the employee code from the first nine characters of pejobclass
   * and true takes it from the transaction's etchar2 column; it also adds the SUBFUND column in
   * BuildPrintoutFormMessage.
   */
  boolean procCodeClassBool = false;

  boolean showAllTeasBool = false;

  /**
   * Chooser rows supplied by the caller, each a Vector with last name at 0, first and middle name
   * at 1 and SSN at 4; retrieveData uses them in HR mode unless they are empty or a reread is
   * forced.
   */
  Vector staffChooserRowsV = new Vector(1,1);

  /**
   * Today's date as MM/dd/yyyy, set once in the constructor and parsed again in retrieveData.
   */
  String currDateS = "";

  /**
   * Chooses the employee source throughout: true reads personalinfo (pe columns), false reads
   * empsub (es columns).
   */
  boolean usingHRBool = false;

  // END OF CONSTANT BLOCK

  JPanel jPanel1 = new JPanel();
  JPanel jPanel3 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  BorderLayout borderLayout2 = new BorderLayout();
  JPanel headerPanel = new JPanel();
  miscButton OptionsB = new miscButton("Setup");
  miscButton PolicyB = new miscButton("Policy");
  JPanel tablePanel = new JPanel(new GridLayout( 1, 1 ));
  DavTimer davTimer;
  miscButton PrintB = new miscButton("Print");

  miscButton QuitB = new miscButton("Quit");
  miscButton HelpB = new miscButton("Help");
  /**
   * Chooser entries built by retrieveData with ALL STAFF first; getData hands back this cached
   * Vector while it holds anything.
   */
  Vector data = new Vector(1,1);
  /**
   * Maps an Integer chooser position (combo index minus one) to the employee SSN; retrieveData
   * overwrites keys from 0 upward each time it runs.
   */
  HashMap ssnHM = new HashMap(1,1.0F);
  HashMap opt = new HashMap(1,1.0F);
  /**
   * Employee code table from the manual, mapping a code to a String array whose first element is
   * the display text; reloaded whenever it is null or holds fewer than two entries.
   */
  TreeMap empCodes = new TreeMap();
  TreeMap empClass = new TreeMap();
  /**
   * SSN of the chosen substitute, or NO_VALUE for all staff; MakeFormsB_actionPerformed reloads it
   * from the Name preference before querying.
   */
  String social = "";
  /**
   * Dates copied from the dialog fields by setOptions and trimmed; they appear in the printout
   * headers and footers and in each Jasper data row.
   */
  String dateFrom = "";
  String dateTo = "";
  JScrollPane sp;
  /**
   * Absence reason codes, mapping a code to a String array whose first element is the text shown
   * in the Reason column.
   */
  TreeMap reasonCodes = new TreeMap();

  /**
   * Supplies formatDate for the date range bound into the empt0001 query.
   */
  emptDB emptdb;

  /**
   * Stores the caller's flags and connections, resolves school and district, prepares preferences,
   * then lays out the frame, shows it and opens the modal options dialog, which blocks until the
   * user closes it.
   */
  public EmpSubstituteAbsenteeForm(Master m, String schS, String distS, Connection masterConn, boolean inshowsubsdriversBool, 
                                   boolean inshowAllTeasBool, boolean inusingHRBool, Vector instaffV, Vector insubseltypesV,
                                   boolean inprocCodeClassBool, String instartPayDateS, String inendPayDateS,
                                   String inusercontyrS, Connection inlocalConn, Connection inCoPostingConn, boolean usecoBool, boolean inshowsubfundBool ) {
    super();

    try {
      dlink = new DataLink( m );
    }catch ( Exception setdl) {
      setdl.printStackTrace();
    }

    showsubfundBool = inshowsubfundBool;
    usecOfficeBool = usecoBool;
    usercontyrS = inusercontyrS;
    subseltypesV = insubseltypesV;
    usingHRBool = inusingHRBool;

    procCodeClassBool = inprocCodeClassBool;
    staffChooserRowsV = instaffV;

    userfromodateS = instartPayDateS;
    usertodateS = inendPayDateS;

    showSubDrivB = inshowsubsdriversBool;
    showAllStaffB = inshowAllTeasBool;

    empmastConn = masterConn;
    localConn = inlocalConn;
    coPostingConn = inCoPostingConn;

    this.thisFrame = this;

    thisPane = this.getContentPane();

    this.schoolNumS = schS;
    this.schoolDistS = distS;

    // Null school and district arguments become empty strings so the trims, equals calls and SQL
    // built later never meet null.
    if ( this.schoolNumS == null ) {
      this.schoolNumS = "";
    }
    this.schoolNumS = this.schoolNumS.trim();

    if ( this.schoolDistS == null ) {
      this.schoolDistS = "";
    }
    this.schoolDistS = this.schoolDistS.trim();

    this.addWindowListener( new EmpSubstituteAbsenteeFormWindowListener(this) );

    emptdb = new emptDB( m );

    this.myMasterM = m;
    if (this.schoolDistS == null) {
      this.schoolDistS = "";
    }
    this.schoolDistS = this.schoolDistS.trim();
    if (this.schoolNumS == null) {
      this.schoolNumS = "";
    }
    this.schoolNumS = this.schoolNumS.trim();
    String lognameS = "";

    try {
      try {
        // With the pk flag at Y, school, district and login come from the security record and
        // override the constructor arguments.
        if ( this.myMasterM.pk.equalsIgnoreCase("Y")) {
          secadd thisAdd = new secadd(this.myMasterM, "Staff","");
          this.schoolNumS = thisAdd.schoolNumberS;
          this.schoolDistS = thisAdd.schoolDistrictS;
          lognameS = thisAdd.login;
        }
      }catch ( Exception getsec ) {
        getsec.printStackTrace();
      }
      if (lognameS == null) {
        lognameS = "";
      }
      lognameS = lognameS.trim();
      // A missing login falls back to a fixed name: school 700 gets CENTRAL OFFICE and every other
      // school LOCAL SCHOOL LOGIN.
      if ( lognameS.equals("")) {
        if ( this.schoolNumS.equals("700") ) {
          lognameS = "CENTRAL OFFICE";
        }else {
          lognameS = "LOCAL SCHOOL LOGIN";
        }
      }
      miscJPAMSUtils mu = new miscJPAMSUtils(PAMSFrame.getConnection());
      // The login is cut to 25 characters with trimData before it keys the preference store.
      lognameS = mu.trimData(lognameS, 25);
      mu = null;

      // Preferences are keyed by district, school and login, so each login at each school keeps
      // its own last dates and substitute.
      mp = new miscPreferences( this.schoolDistS, this.schoolNumS, lognameS, Master.getConnection() );
      // checkTable runs before any preference is read or written.
      mp.checkTable();
    }catch ( Exception getloginfo ) {
      getloginfo.printStackTrace();
    }


    // Read by jbInit for the district number.
    sysFile = new SysFile( this.myMasterM );

    //GET THE YEAR
    GetCurrYear gc = new GetCurrYear();
    myYearS = gc.getDate();
    gc = null;
    if (myYearS == null) {
      myYearS = "";
    }
    myYearS = myYearS.trim();
    // Without a year the constructor stops here: no layout, no visible window and no options
    // dialog.
    if (myYearS.equals("")) {
      myDialog = new showDialog(this.getContentPane(), "Year is blank, contact your system administrator !!!", true);
      return;
    }

    //GET THE CURRENT DATE
      try {
        // Formatted as MM/dd/yyyy in the default time zone; retrieveData parses this text back
        // into a calendar.
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        sdf.setTimeZone(TimeZone.getDefault());
        this.currDateS = sdf.format(cal.getTime());
        this.currDateS = currDateS.trim();
      } catch (Exception getcurrdate) {
        System.out.println("exception getcurrdate is:  " + getcurrdate);
      }




    //INITIALIZE
    try {
      this.jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // Shown before the options dialog so the modal dialog has a visible owner; doOptionsDialog
    // returns only after that dialog is hidden.
    this.setVisible(true);

    this.doOptionsDialog();
  }
  /**
   * Appears in the window title and in the report footers.
   */
  String getVersion() {
    return "v12.15.11.1 MLM";
  }
  /**
   * Lays out the frame: sizes it to the screen, wires the bottom buttons, places the read-only
   * header fields with PoleLayout and installs a table holding one blank row.
   * MakeFormsB_actionPerformed later fills the header fields and replaces the table.
   */
  private void jbInit() throws Exception {
    if ( this.schoolNumS == null ) {
      this.schoolNumS = "";
    }

    this.schoolNumS = this.schoolNumS.trim();
    if ( this.schoolDistS == null ) {
      this.schoolDistS = "";
    }
    this.schoolDistS = this.schoolDistS.trim();
    // School name from the master; retrieveData copies it into schoolName, which the text
    // printouts centre on.
    this.schoolNameS = this.myMasterM.getSchoolName();
    if ( this.schoolNameS == null ) {
      this.schoolNameS = "";
    }
    this.schoolNameS = this.schoolNameS.trim();
    //READ THE DISTRICT NUMBER
    String tempDistS = "";
    try {
      tempDistS = this.sysFile.getDistrictNumber();
      if ( tempDistS == null ) {
        tempDistS = "";
      }
      tempDistS = tempDistS.trim();
    }catch ( Exception sysfileEx ) {
      System.out.println("Exception sysfileEx is:  " + sysfileEx );
      System.out.println("Unable to check to see if we are at the Special School District");
      System.out.println("Processing should continue anyway");
    }

    this.getContentPane().setLayout(borderLayout1);
    jPanel1.setLayout(borderLayout2);
    this.setTitle("Sub Absence Form          EmpSubstituteAbsenteeForm.java   "+ this.getVersion() );

    // size the frame to the full screen, leaving 30 pixels at the bottom
    int screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    int screenWidth  = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

    // On a 1920 by 1080 screen the frame becomes 1920 by 1050.
    this.setSize(screenWidth, screenHeight - 30);

    PoleLayout poleLayout = new PoleLayout();

    // Each label is placed at a pole by its row and pole constraint, and the field added after it
    // with an empty constraint follows it on the same row.
    headerPanel.setLayout(poleLayout);
    OptionsB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        OptionsB_actionPerformed(e);
      }
    });
    PolicyB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        PolicyB_actionPerformed(e);
      }
    });

    PrintB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
          // Print renders the current table as a summary through printScreenToPrinter; the Jasper
          // attendance form is printed when the To Printer option is chosen in the options dialog.
          printScreenToPrinter();
      }
    });

    QuitB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        QuitB_actionPerformed(e);
      }
    });
    HelpB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        HelpB_actionPerformed(e);
      }
    });

    // Header fields are display-only; MakeFormsB_actionPerformed fills them from the employee
    // record and the saved dates.
    ToT.setEditable(false);
    ToT.setBorder(BorderFactory.createLoweredBevelBorder());
    ToT.setColumns(8);
    FromL.setText("From:");
    FromT.setEditable(false);
    FromT.setBorder(BorderFactory.createLoweredBevelBorder());
    FromT.setColumns(8);
    SSNL.setText("SSN:");
    SSNT.setEditable(false);
    SSNT.setBorder(BorderFactory.createLoweredBevelBorder());
    SSNT.setColumns(12);
    EmpClassL.setText("Class:");
    EmpCodeL.setText("Code:");
    EmpClassT.setEditable(false);
    EmpClassT.setBorder(BorderFactory.createLoweredBevelBorder());
    EmpClassT.setColumns(20);
    EmpCodeT.setEditable(false);
    EmpCodeT.setBorder(BorderFactory.createLoweredBevelBorder());
    EmpCodeT.setColumns(10);
    EmployeeNoL.setText("SID:");
    EmployeeNoT.setEditable(false);
    EmployeeNoT.setBorder(BorderFactory.createLoweredBevelBorder());
    EmployeeNoT.setColumns(7);
    ToL.setText("To:");
    SchoolL.setText("Sch:");
    SchoolT.setText(schoolNumS);
    SchoolT.setColumns(5);
    SchoolT.setBorder(BorderFactory.createLoweredBevelBorder());
    SchoolT.setEditable(false);
    EmployeeNameT.setEditable(false);
    EmployeeNameT.setBorder(BorderFactory.createLoweredBevelBorder());
    EmployeeNameT.setColumns(25);
    TimeL.setText("jLabel2");
    DateL.setText("jLabel1");
    EmployeeNameL.setText("Name:");
    headerPanel.setPreferredSize(new Dimension(787, 100));
    headerPanel.setBackground(panelbg);
    this.getContentPane().add(jPanel3, BorderLayout.SOUTH);
    jPanel3.setBackground(panelbg);
    jPanel3.add(OptionsB, null);
    jPanel3.add(PolicyB, null);
    jPanel3.add(PrintB, null);
    jPanel3.add(QuitB, null);
    jPanel3.add(HelpB, null);
    this.getContentPane().add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(tablePanel,  BorderLayout.CENTER);
    jPanel1.add(headerPanel, BorderLayout.NORTH);


    JPanel fillInJPanel = new JPanel(new FlowLayout());
    // Row one holds School and Name at poles one and two.
    int[] HeaderPoles1 = new int[]{7,30,65,85}; //define pole alignment for row 1

    poleLayout.setPoles(1, HeaderPoles1);


    headerPanel.add(SchoolL, "row=1,pole=1");
    headerPanel.add(SchoolT, "");
    headerPanel.add(EmployeeNameL, "row=1,pole=2");
    headerPanel.add(EmployeeNameT, "");

    // Rows two and three share POLE_ALIGNMENT; row three uses only poles two and three, so From
    // and To line up under Class and Code.
    int[] HeaderPoles2 = POLE_ALIGNMENT;
    poleLayout.setPoles(2, HeaderPoles2);

    headerPanel.add(SSNL, "row=2,pole=1");
    headerPanel.add(SSNT, "");
    headerPanel.add(EmpClassL, "row=2,pole=2");
    headerPanel.add(EmpClassT, "");
    headerPanel.add(EmpCodeL, "row=2,pole=3");
    headerPanel.add(EmpCodeT, "");
    headerPanel.add(EmployeeNoL, "row=2,pole=4");
    headerPanel.add(EmployeeNoT, "");
    int[] HeaderPoles3 = POLE_ALIGNMENT;
    poleLayout.setPoles(3, HeaderPoles3);

    headerPanel.add(FromL, "row=3,pole=2");
    headerPanel.add(FromT, "");
    headerPanel.add(ToL, "row=3,pole=3");
    headerPanel.add(ToT, "");

    // Removes any previous scroll pane before the new one is added; repaint and revalidate make
    // the panel lay itself out again.
    if ( this.sp != null ) {
      tablePanel.remove( this.sp );
    }
    tablePanel.repaint();
    tablePanel.revalidate();

    Vector maintabV = new Vector(1,1);
    Vector tottabV = new Vector(1,1);
    // Same titles and order as the rows built in MakeFormsB_actionPerformed and tableChanged.
    myHeadersV = new Vector(1,1);
    myHeadersV.addElement("Sub SSN");
    myHeadersV.addElement("Sub Name");
    myHeadersV.addElement("Cd");
    myHeadersV.addElement("Start Date");
    myHeadersV.addElement("End Date");
    myHeadersV.addElement("Days");
    myHeadersV.addElement("Hrs");

    myHeadersV.addElement("Reason");
    myHeadersV.addElement("Tea SSN");
    myHeadersV.addElement("Tea Name");
    myHeadersV.addElement("Sch");
    myHeadersV.addElement("Subfund");

    // start the table with one blank row
    int numCols = myHeadersV.size();
    Vector dummyV = new Vector(1,1);
    for ( int ii = 0; ii< numCols; ii++ ) {
      dummyV.addElement("");

    }
    Vector myrowsV = new Vector(1,1);
    myrowsV.addElement(dummyV);
    EmpTranModel model = new EmpTranModel(myrowsV, myHeadersV, myrowsV.size(), myHeadersV.size());
    // The JTable sits on a TableSorter that wraps the model, and the sorter registers its own
    // mouse listener on the header.
    myTableSort = new TableSorter(model);
    historyTable = new JTable(myTableSort);
    // Column reordering stays off because the print code reads cells at fixed column indexes, and
    // JTable.getValueAt takes view indexes, so a dragged column would shift every field.
    historyTable.getTableHeader().setReorderingAllowed(false);

    myTableSort.addMouseListenerToHeaderInTable(historyTable);
    // Model events come back to tableChanged, which rebuilds the table for events covering all
    // columns.
    historyTable.getModel().addTableModelListener(this);
    try {
      // The adapter is attached to the table and no reference is kept; a failure is only logged.
      ExcelAdapter nestEA1 = new ExcelAdapter(historyTable);
    }catch ( Exception setexceladapter ) {
      System.out.println("exception setexceladapter is:  " + setexceladapter.toString() );
    }

    TableColumnModel HistoryTableColModel = historyTable.getColumnModel();
    HistoryTableColModel.addColumnModelListener(this);

    ListSelectionModel cellSelectionModel = historyTable.getSelectionModel();
    cellSelectionModel.addListSelectionListener(this);



    sp = new JScrollPane(historyTable);

    tablePanel.add(sp);
    historyTable.setPreferredScrollableViewportSize(new Dimension( 678, 380 ));
    // Auto-resize is off so the widths from setColumnSizes hold and the table scrolls horizontally
    // instead of squeezing.
    historyTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
    setColumnSizes(historyTable);
  }

    /**
     * Returns "number - name" entries from sponsor for the current year and district, limited to
     * this school unless it is a central office, whose list starts with a blank entry. Rows with
     * an empty number or name are skipped, and a query failure shows a dialog and returns what was
     * collected.
     */
    Vector getSchools()
    {
        Vector schoolsV = new Vector(1,1);

        try
        {
            String nextSchNumS = "";
            String nextSchNameS = "";

            String queryS = "select spyear, spschool, spname from ";

            queryS += "sponsor where spyear = '"+myYearS+"'";
            // centralOffice accepts any school number containing 700, and those see every school
            // of the district.
            if(!centralOffice(schoolNumS))
                queryS += " and spschool = '"+schoolNumS+"' ";
            queryS += " and spdistrict = '"+schoolDistS+"'";

            queryS += " order by spname";

            ResultSet resSponsorRdbRS = dlink.executeQuery(queryS, false);

            resSponsorRdbRS.first();

            // first() both tests for rows and positions the cursor, so the do-while reads the
            // first row before advancing.
            if(resSponsorRdbRS.first())
            {
                if(centralOffice(schoolNumS))
                    schoolsV.addElement(" ");

                do
                {
                    nextSchNumS = resSponsorRdbRS.getString("spschool");
                    if(nextSchNumS == null)
                        nextSchNumS = "";
                    nextSchNumS = nextSchNumS.trim();

                    nextSchNameS = resSponsorRdbRS.getString("spname");
                    if(nextSchNameS == null)
                        nextSchNameS = "";
                    nextSchNameS = nextSchNameS.trim();

                    if(!nextSchNumS.equals("") && !nextSchNameS.equals(""))
                        schoolsV.addElement(nextSchNumS+" - "+nextSchNameS);
                }while(resSponsorRdbRS.next());
            }
        }
        catch(Exception e)
        {
            myDialog = new showDialog(getContentPane(), "Unable to get school numbers, contact your system administrator !!!");
        }
        return schoolsV;
    }

    /**
     * Builds and shows the modal Report Options dialog: From and To fields that open a date picker
     * on mouse press, the substitute chooser, id and output radio buttons, and OK. OK saves the
     * choices through setOptions and runs MakeFormsB_actionPerformed; closing the window saves
     * them without running the report. The panels and layouts declared here are locals, separate
     * from the frame's fields of the same names.
     */
    public void doOptionsDialog()
    {
        JPanel panel1 = new JPanel();
        JPanel jPanel1 = new JPanel();
        JPanel jPanel2 = new JPanel();
        JPanel jPanel3 = new JPanel();
        JPanel jPanel4 = new JPanel();
        JPanel jPanel5 = new JPanel();
        BorderLayout borderLayout1 = new BorderLayout();
        FlowLayout flowLayout1 = new FlowLayout(FlowLayout.CENTER, 5, 10);
        FlowLayout flowLayout2 = new FlowLayout(FlowLayout.CENTER, 5, 10);
        FlowLayout flowLayout3 = new FlowLayout(FlowLayout.CENTER, 5, 20);
        FlowLayout flowLayout4 = new FlowLayout(FlowLayout.CENTER);
        FlowLayout flowLayout5 = new FlowLayout(FlowLayout.CENTER);

        panel1.setLayout(new BorderLayout());

        jPanel1.setLayout(flowLayout1);
        jPanel2.setLayout(flowLayout2);
        jPanel3.setLayout(new BorderLayout());
        jPanel4.setLayout(flowLayout4);
        jPanel5.setLayout(flowLayout5);

        final JLabel DateFromL = new JLabel();
        final JLabel DateToL = new JLabel();
        final JTextField DateFromT = new JTextField();
        // Pressing the field drives the date: showDate reformats the current text through the
        // picker and the result becomes userfromodateS.
        DateFromT.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                showDate(DateFromT);

                try
                {
                    userfromodateS = DateFromT.getText();
                }
                catch(Exception getdatefromsel)
                {
                    System.out.println("exception getdatefromsel is:  "+getdatefromsel.toString());
                    getdatefromsel.printStackTrace();
                }

                if(userfromodateS == null)
                {
                    userfromodateS = "";
                }
                userfromodateS = userfromodateS.trim();

                // An empty From date only warns; the handler still goes on to rebuild the HR list.
                if(userfromodateS.equals(""))
                {
                    String message = "No `FROM` date was found.\n\nPlease select a valid starting date.";
                    JOptionPane.showMessageDialog(null, message, "STARTING DATE INPUT ERROR", JOptionPane.ERROR_MESSAGE);
                }

                // rebuild the staff list for the newly chosen starting date
                if(usingHRBool)
                {
                    // forcereadBool is raised only for this call so getData skips its cache and
                    // retrieveData builds the HR list for the new From date, then lowered so later
                    // getData calls use the cache again.
                    try
                    {
                        Vector myempsV = new Vector(1,1);

                        forcereadBool = true;
                        myempsV = getData();
                        forcereadBool = false;

                        // A null or empty result leaves the chooser with the single ALL STAFF
                        // entry.
                        if(myempsV == null ||
                                myempsV.size() < 1)
                            myempsV.addElement("ALL STAFF");

                        System.out.println("size if myempsV is:  "+myempsV.size());

                        // Items are cleared and re-added and index 0 selected again, so the
                        // chooser positions line up with the ssnHM keys that retrieveData just
                        // rewrote.
                        NameC.removeAllItems();
                        for(int ntI=0; ntI<myempsV.size(); ntI++)
                        {
                            String tteaS = myempsV.elementAt(ntI).toString();
                            if(tteaS == null)
                                tteaS = "";
                            tteaS = tteaS.trim();

                            NameC.addItem(tteaS);
                        }

                        NameC.setSelectedIndex(0);
                        NameC.setSize(new Dimension(150,25));
                        NameC.repaint();
                        NameC.revalidate();
                    }
                    catch(Exception rebuildstafflist)
                    {
                        System.out.println("in DateFromT action, exception rebuildstafflist is:  "+rebuildstafflist.toString());
                        rebuildstafflist.printStackTrace();
                        String msgS = "Problem updating the sub selection list.\n\nERROR:\n\n"+rebuildstafflist.toString();
                        JOptionPane.showMessageDialog(null, msgS, "SUB BUILD SELECTION ERROR", JOptionPane.ERROR_MESSAGE);
                    }
                }
            }
        }
        );
        final JTextField DateToT = new JTextField();
        // Same flow as the From field: the picker fills the field and the trimmed text becomes
        // usertodateS, with a warning when it is empty.
        DateToT.addMouseListener(new MouseAdapter()
        {
            public void mousePressed(MouseEvent me)
            {
                showDate(DateToT);

                try
                {
                    usertodateS = DateToT.getText();
                }
                catch(Exception getdatefromsel)
                {
                    System.out.println("exception getdatefromsel is:  "+getdatefromsel.toString());
                    getdatefromsel.printStackTrace();
                }

                if(usertodateS == null)
                {
                    usertodateS = "";
                }
                usertodateS = usertodateS.trim();

                if(usertodateS.equals(""))
                {
                    String message = "No `TO` date was found.\n\nPlease select a valid ending date.";
                    JOptionPane.showMessageDialog(null, message, "ENDING DATE INPUT ERROR", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
        );
        DateFromT.setPreferredSize(new Dimension(70, 21));
        DateToT.setPreferredSize(new Dimension(70, 21));
        final JLabel NameL = new JLabel();

        // Uses the cached chooser list unless it is empty; the first call builds it through
        // retrieveData.
        NameC = new JComboBox(getData());
        NameC.setBorder(BorderFactory.createLoweredBevelBorder());
        NameC.setSize(new Dimension(150, 25));


        miscButton OkB = new miscButton("Ok");
        OkB.setBorder(new BevelBorder(BevelBorder.RAISED));

        // Modal, so the setVisible(true) call at the end of this method blocks until OK hides the
        // dialog or its window is closed.
        final JDialog d = new JDialog(thisFrame);
        d.setTitle("Options");
        d.setModal(true);
        // Closing the dialog saves the current dates and choice but does not run the query.
        d.addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent e)
            {
                setOptions(DateFromT, DateToT, NameC.getSelectedIndex());
            }
        });

        // Each opening starts with output to the screen and SIDNO selected, whatever was chosen
        // last time.
        toScreenB = true;
        // A fresh group each time the dialog opens keeps the SIDNO and SSN buttons exclusive.
        sidnossnBG = new ButtonGroup();
        sidnossnBG.add(sidnoRB);
        sidnossnBG.add(ssnRB);
        sidnoRB.setSelected(true);
        sidnoRB.setToolTipText("Select to print employee sidno on hardcopies");
        sidnoRB.setBorder(BorderFactory.createLoweredBevelBorder());
        ssnRB.setSelected(false);
        ssnRB.setToolTipText("Select to print employee ssn on hardcopies");
        ssnRB.setBorder(BorderFactory.createLoweredBevelBorder());
        sidnossnPanel.add(sidnoRB);
        sidnossnPanel.add(ssnRB);

        printerRadioScrnB.setSelected(true);
        printerRadioScrnB.setBorder(BorderFactory.createLoweredBevelBorder());
        printerRadioScrnB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                RadioScrnB_actionPerformed(e);
            }
        });

        printerRadioPrinterB.setSelected(false);
        printerRadioPrinterB.setBorder(BorderFactory.createLoweredBevelBorder());
        printerRadioPrinterB.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                RadioPrinterB_actionPerformed(e);
            }
        });

        // setOptions must run first because MakeFormsB_actionPerformed reads its inputs back from
        // the preferences that setOptions writes.
        OkB.addActionListener( new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    setOptions(DateFromT, DateToT, NameC.getSelectedIndex());
                    d.setVisible(false);
                    MakeFormsB_actionPerformed(e);
                }
            }
        );
        DateFromL.setText("Date From:");
        DateToL.setText("    Date To:");

        String ssn = "";

        try
        {
            // Restores the last chosen substitute from the SSN saved under the Name preference.
            ssn = mp.getPreference("EmpSubstituteAbsenteeForm", "Name");
        }
        catch (Exception getpref)
        {
            if(mp == null)
            {
                getpref.printStackTrace();
            }
        }

        if(ssn == null)
        {
            ssn = "";
        }

        ssn = ssn.trim();

        if(ssn != null)
        {
            String str;

            // ssnHM key ii is chooser entry ii+1 because entry 0 is ALL STAFF, so a saved SSN
            // found under key 2 selects entry 3. A saved NO_VALUE matches no SSN and leaves the
            // first entry selected.
            for(int ii = 0; ii < ssnHM.size(); ii++)
            {
                str = (String) ssnHM.get(new Integer(ii));

                if(str == null ||
                        str.equals(""))
                    continue;

                str = str.trim();

                if(str.equals(ssn))
                {
                    NameC.setSelectedIndex(ii+1); // The HM data starts with 0
                    break;
                }
            }
        }
        else
        {
            NameC.setSelectedIndex(0);
        }
        NameL.setText("Name:");

        DateToT.setBorder(BorderFactory.createLoweredBevelBorder());
        DateFromT.setBorder(BorderFactory.createLoweredBevelBorder());
        // The fields start with the dates passed to the constructor or picked last time, since
        // both live in userfromodateS and usertodateS.
        if(userfromodateS == null)
        {
            userfromodateS = "";
        }
        userfromodateS = userfromodateS.trim();

        if(userfromodateS.equals(""))
            DateFromT.setText("");
        else
            DateFromT.setText(userfromodateS);

        if(usertodateS == null)
        {
            usertodateS = "";
        }
        usertodateS = usertodateS.trim();

        if(usertodateS.equals(""))
            DateToT.setText("");
        else
            DateToT.setText(usertodateS);

        d.getContentPane().add(panel1);
        jPanel1.add(DateFromL);
        jPanel1.add(DateFromT);
        jPanel1.add(DateToL);
        jPanel1.add(DateToT);
        jPanel2.add(NameL);
        jPanel2.add(NameC);
        jPanel4.add(printerRadioScrnB);
        jPanel4.add(printerRadioPrinterB);
        jPanel5.add(OkB);
        jPanel3.add(sidnossnPanel,BorderLayout.NORTH);
        jPanel3.add(jPanel4, BorderLayout.CENTER);
        jPanel3.add(jPanel5, BorderLayout.SOUTH);
        panel1.add(jPanel1, BorderLayout.NORTH);
        panel1.add(jPanel2,BorderLayout.CENTER);
        panel1.add(jPanel3,BorderLayout.SOUTH);
        // Fixed position and size; the title set here replaces the earlier Options title.
        d.setLocation(250,270);
        d.setSize(350, 225);
        d.setTitle("Report Options");
        d.setVisible(true);
    }

    /**
     * Expands compact input before handing it to GetADate: six characters mmddyy become mm/dd/yy
     * and eight characters without a slash, mmddyyyy, become mm/dd/yyyy. Any other text passes
     * through unchanged. The picker's result goes through FormatDate and MiscFunctions.makeDate
     * and is written back into the field.
     */
    public void showDate(JTextField datetxt)
    {
        String curDateStr = datetxt.getText();
        if(curDateStr.length() == 6)   // user entered  mmddyy
        {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,6);

            curDateStr = month+"/"+day+"/"+year;
        }

        else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)  // user entered mmddyyyy
        {
            String month = curDateStr.substring(0,2);
            String day = curDateStr.substring(2,4);
            String year = curDateStr.substring(4,8);

            curDateStr = month+"/"+day+"/"+year;
        }


        if(curDateStr != null)
        {
            curDateStr = curDateStr.trim();
        }

        GetADate newDate = new GetADate(curDateStr);

        String newDateStr = newDate.UsersInputDate;
        // A null picker result becomes an empty string before formatting.
        if(newDateStr == null)
        {
            newDateStr = "";
        }

        FormatDate fd = new FormatDate(newDateStr);

        String formDateStr = fd.returnFormattedDate;

        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

        datetxt.setText(finDateStr);
    }

    /**
     * Copies the dialog state into dateFrom, dateTo and social and saves it as the DateFrom,
     * DateTo and Name preferences, storing NO_VALUE for anything empty. An index of -1, meaning
     * nothing selected, returns after the dates are copied and saves nothing.
     */
    public void setOptions(JTextField DateFrom, JTextField DateTo, int ind)
    {
        dateFrom = DateFrom.getText();
        dateTo = DateTo.getText();

        if(ind == -1) return;
        // Index 0 is ALL STAFF, so social becomes NO_VALUE; any other index reads the SSN stored
        // at index minus one.
        if(ind == 0) social = NO_VALUE;
        else social = (String) ssnHM.get(new Integer(ind-1));

        // For index 0 this looks up key -1, which retrieveData never stores, so ssn ends up empty
        // and Name is saved as NO_VALUE.
        String ssn = (String) ssnHM.get(new Integer(ind-1));

        if(dateFrom != null &&
                !dateFrom.equals(""))
        {
            dateFrom = dateFrom.trim();
        }
        else
        {
            dateFrom = "";
        }

        if(dateTo != null &&
                !dateTo.equals(""))
        {
            dateTo = dateTo.trim();
        }
        else
        {
            dateTo = "";
        }

        if(ssn != null &&
                !ssn.equals(""))
        {
            ssn = ssn.trim();
        }
        else
        {
            ssn = "";
        }

        //remember the previous search
        try
        {

            // Each key is written in its own try, so a failure on one preference does not stop the
            // others.
            if(dateFrom != null &&
                    !dateFrom.equals(""))
            {
                try
                {
                    mp.setPreference("EmpSubstituteAbsenteeForm","DateFrom",dateFrom);
                }
                catch (Exception setpref)
                {
                    setpref.printStackTrace();
                }
            }
            else
            {
                try
                {
                    mp.setPreference("EmpSubstituteAbsenteeForm","DateFrom",NO_VALUE);
                }
                catch (Exception setpref)
                {
                    setpref.printStackTrace();
                }
            }

            if(dateTo != null &&
                    !dateTo.equals(""))
            {
                try
                {
                    mp.setPreference("EmpSubstituteAbsenteeForm","DateTo",dateTo);
                }
                catch (Exception setpref)
                {
                    setpref.printStackTrace();
                }
            }
            else
            {
                try
                {
                    mp.setPreference("EmpSubstituteAbsenteeForm","DateTo",NO_VALUE);
                }
                catch (Exception setpref)
                {
                    setpref.printStackTrace();
                }
            }

            if(ssn != null &&
                    !ssn.equals(""))
            {
                try
                {
                    mp.setPreference("EmpSubstituteAbsenteeForm","Name",ssn);
                }
                catch (Exception setpref)
                {
                    setpref.printStackTrace();
                }
            }
            else
            {
                try
                {
                    mp.setPreference("EmpSubstituteAbsenteeForm","Name",NO_VALUE);
                }
                catch (Exception setpref)
                {
                    setpref.printStackTrace();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The two output buttons share no ButtonGroup, so each handler sets the other button by hand
     * and records the choice in toScreenB.
     */
    void RadioScrnB_actionPerformed(ActionEvent ae)
    {
        toScreenB = printerRadioScrnB.isSelected();
        if(toScreenB)
        {
            printerRadioPrinterB.setSelected(false);
        }
        else
        {
            printerRadioPrinterB.setSelected(true);
        }
    }

    /**
     * Selecting To Printer deselects To Screen and leaves toScreenB false, which makes
     * MakeFormsB_actionPerformed finish with PrintB_actionPerformed.
     */
    void RadioPrinterB_actionPerformed(ActionEvent ae)
    {
        toScreenB = printerRadioPrinterB.isSelected();
        if(toScreenB)
        {
            printerRadioScrnB.setSelected(false);
            toScreenB = false;
        }
        else
        {
            printerRadioScrnB.setSelected(true);
        }
    }

//**************************************************************
//*************                                *****************    
//************* tableChanged method(s)         *****************
//*************        (Refresh Table)         *****************
//**************************************************************      
public void tableChanged(TableModelEvent e) {
   // Rebuilds the table from its rows in the order currently shown, dropping rows that hold
   // nothing but a school and moving the TOTALS row to the end, then installs a new model, sorter,
   // JTable and scroll pane with the same listeners and widths.
   try {
      // Only events covering all columns (TableModelEvent.ALL_COLUMNS, which is -1) trigger the
      // rebuild; events for a single column are ignored.
      if (e.getColumn() == -1) {  
         // Rows are read through the JTable, so they come in view order and the rebuilt model
         // keeps that order.
         int lastRow = historyTable.getRowCount();
         Vector colsV = new Vector(1,1);
         Vector rowsV = new Vector(1,1);
         Vector bottomV = null;
         String testTtlLineS = "";
         boolean ttlLineBool = false;
         if (lastRow>0) {
            for (int nextRowI = 0; nextRowI<lastRow; nextRowI++) {
               try {
                  // Cells are found by title through getColNumByHeadName; a title that is not
                  // found gives -1 and the read throws into the row's catch.
                  String subssnS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Sub SSN"));
                  if (subssnS==null) subssnS="";
                  subssnS = subssnS.trim();
                  String subnameS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Sub Name"));
                  if (subnameS==null) subnameS="";
                  subnameS = subnameS.trim();
                  String codeS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Cd"));
                  if (codeS==null) codeS="";
                  codeS = codeS.trim();        
                  String sdateS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Start Date"));
                  if (sdateS==null) sdateS="";
                  sdateS = sdateS.trim();
                  String edateS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("End Date"));
                  if (edateS==null) edateS="";
                  edateS = edateS.trim();
                  String daysS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Days"));
                  if (daysS==null) daysS="";
                  daysS = daysS.trim();
                  String hrsabsS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Hrs"));
                  if (hrsabsS==null) hrsabsS="";
                  hrsabsS = hrsabsS.trim();
                  String reaS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Reason"));
                  if (reaS==null) reaS="";
                  reaS = reaS.trim(); 
                  String teassnS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Tea SSN"));
                  if (teassnS==null) teassnS="";
                  teassnS = teassnS.trim();
                  String teanameS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Tea Name"));
                  if (teanameS==null) teanameS="";
                  teanameS = teanameS.trim();
                  String rschoolS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Sch"));
                  if (rschoolS==null) rschoolS="";
                  rschoolS = rschoolS.trim();
                  testTtlLineS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Sub SSN"));
                  if (testTtlLineS==null) testTtlLineS="";
                  testTtlLineS = testTtlLineS.trim();
                  String subfundS = (String) historyTable.getValueAt(nextRowI,getColNumByHeadName("Subfund"));
                  if (subfundS==null) subfundS="";
                  subfundS = subfundS.trim();
                  // A Sub SSN cell containing TOTALS: marks the totals row, which is held aside in
                  // bottomV instead of being copied in place.
                  if (testTtlLineS.indexOf("TOTALS:")>-1) {
                     ttlLineBool = true;
                  }
                  else {
                     ttlLineBool = false;
                  }    
                  if (ttlLineBool) {
                     bottomV = new Vector(1,1);
                     bottomV.addElement(subssnS);
                     bottomV.addElement(subnameS);
                     bottomV.addElement(codeS);
                     bottomV.addElement(sdateS);
                     bottomV.addElement(edateS);
                     bottomV.addElement(daysS);
                     bottomV.addElement(hrsabsS);
                     bottomV.addElement(reaS);
                     bottomV.addElement(teassnS);
                     bottomV.addElement(teanameS);
                     bottomV.addElement(rschoolS);
                     bottomV.addElement(subfundS);
                  }
                  else if (codeS.equals("")&&teassnS.equals("")&&teanameS.equals("")
                          &&subssnS.equals("")&&subnameS.equals("")&&sdateS.equals("")
                          &&edateS.equals("")&&reaS.equals("")&&daysS.equals("")&&hrsabsS.equals("")&&(!(rschoolS.equals("")))) {
                     //rows holding only a school are skipped
                  }
                  else {
                     // Every other row is copied in the twelve-column order of myHeadersV.
                     colsV = new Vector(1,1);
                     colsV.addElement(subssnS);
                     colsV.addElement(subnameS);
                     colsV.addElement(codeS);
                     colsV.addElement(sdateS);
                     colsV.addElement(edateS);
                     colsV.addElement(daysS);
                     colsV.addElement(hrsabsS);
                     colsV.addElement(reaS);
                     colsV.addElement(teassnS);
                     colsV.addElement(teanameS);
                     colsV.addElement(rschoolS);
                     colsV.addElement(subfundS);
                     rowsV.addElement(colsV);
                  } 
               }
               catch (Exception firstLineEx) {
                  // A row that cannot be read is replaced by twelve single spaces, so it keeps its
                  // slot.
                  System.out.println("Exception firstLineEx is:  "+firstLineEx);
                  colsV = new Vector(1,1); 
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
                  rowsV.addElement(colsV);
               } 
            } 
            // Appending the held row last keeps the totals at the bottom whatever order the other
            // rows are in; if several rows carried TOTALS:, only the last one read is kept.
            if (bottomV!=null) rowsV.addElement(bottomV);
            if (sp!=null) tablePanel.remove(sp);          
            tablePanel.repaint();
            tablePanel.revalidate();
            // The model's size comes from the rebuilt rows, so dropped school-only rows shrink the
            // table.
            EmpTranModel model = new EmpTranModel(rowsV, myHeadersV,rowsV.size(), myHeadersV.size());
            myTableSort = new TableSorter(model);
            historyTable = new JTable(myTableSort);
            historyTable.getTableHeader().setReorderingAllowed(false);
            myTableSort.addMouseListenerToHeaderInTable(historyTable);
            // The new model reports back to this method just as the first table did.
            historyTable.getModel().addTableModelListener(this);
            try {
               new ExcelAdapter(historyTable); 
            }
            catch (Exception setexceladapter) {
               System.out.println("exception setexceladapter is:  "+setexceladapter.toString());
            }
            TableColumnModel historyTableColModel = historyTable.getColumnModel();
            historyTableColModel.addColumnModelListener(this);
            ListSelectionModel cellSelectionModel = historyTable.getSelectionModel();
            cellSelectionModel.addListSelectionListener(this);
            sp=new JScrollPane(historyTable);
            tablePanel.add(sp);
            historyTable.setPreferredScrollableViewportSize(new Dimension(678, 380));
            historyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            setColumnSizes(historyTable); 
         }
      }
   }
   catch (Exception valueEx) {
         System.out.println("In 'tableChanged' of 'EmpSubstituteAbsenteeForm', valueEx is:  "+valueEx);
   }
}

   /**
    * Linear search of historyTable's column titles, trimmed, for an exact match; returns the view
    * index, or -1 for a blank title, a table without columns, no match or any exception.
    */
   int getColNumByHeadName(String headerS) {
   try {
      if (headerS==null) headerS="";
      headerS = headerS.trim();
      if (!headerS.equals("")) {
         try {
            if (historyTable.getColumnCount()>0) {
               String nextHeaderS = "";
               for (int nextCol =0; nextCol < historyTable.getColumnCount(); nextCol++) {
                  nextHeaderS = historyTable.getColumnName(nextCol);
                  if (nextHeaderS==null) nextHeaderS = "";
                  nextHeaderS = nextHeaderS.trim();
                  if (nextHeaderS.equals(headerS)) return nextCol;
               }
               System.out.println("No matching column was found in method 'getColNumByHeadName' "+
                     "of 'EmpSubstituteAbsenteeForm', returning -1:");
               return -1;
            }
            else {
               return -1;
            }
         }
         catch (Exception ee1) {
            System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' "+
                  "of 'EmpSubstituteAbsenteeForm', returning -1:\n exception is: \n"+ee1);
            return -1;
         }
      }
      else return -1;
   }
   catch (Exception ee) {
      System.out.println("Unable to get the column number in method 'getColNumByHeadName' "+
            "of 'EmpSubstituteAbsenteeForm', returning -1:\n exception is: \n"+ee);
      return -1;
   }
}

/**
 * Selection and column-model events need no handling; these empty methods complete the listener
 * interfaces the class declares.
 */
public void valueChanged(ListSelectionEvent e) {

}

public void columnSelectionChanged(ListSelectionEvent e) {

}

public void columnMoved(TableColumnModelEvent e) {

}

public void columnRemoved(TableColumnModelEvent e) {

}

public void columnMarginChanged(ChangeEvent e) {

}

public void columnAdded(TableColumnModelEvent e) {

}

//**************************************************************
//*************                                *****************    
//************* getData method                 *****************
//**************************************************************
public Vector getData() {
   // Returns the cached chooser list unless a reread is forced or the cache is null or empty, in
   // which case retrieveData rebuilds it.
   if (forcereadBool) {
      return retrieveData();
   }
   else if (data==null) {
      return retrieveData();
   }
   else if (data.isEmpty()) {
      return retrieveData();
   }
   else {
      return data;
   }
}

//**************************************************************
//*************                                *****************    
//************* retrieveData method            *****************
//**************************************************************
public Vector retrieveData() {
   // Rebuilds data from scratch: ALL STAFF first, then one formatted name per employee, with the
   // matching SSN stored in ssnHM under the entry's position minus one. HR districts take names
   // from the caller's rows or from EmpSubPost; other districts query empsub by district and
   // employee code. Returns data, or null when an exception reaches the outer handler.
   data = new Vector(1,1);
   data.addElement("ALL STAFF");
   String strSQL = "";
   String tobjectS = "";
   String empcodeS = "";
   if (currDateS==null) currDateS = "";
   currDateS = currDateS.trim();
   GregorianCalendar currdateC = null;
   try {
      // A yyyy-MM-dd value parses on the first try; the MM/dd/yyyy value set by the constructor
      // fails there on the slash, and the fallback reads the year from position 6, the month from
      // 0-1 and the day from 3-4. A value fitting neither leaves the calendar null.
      currdateC = new GregorianCalendar(
         Integer.parseInt(currDateS.trim().substring(0,4))
         ,Integer.parseInt(currDateS.trim().substring(5,7))-1
         ,Integer.parseInt(currDateS.trim().substring(8)));
   }
   catch (Exception createstartcalEx) {
      try {
         currdateC = new GregorianCalendar(
            Integer.parseInt(currDateS.trim().substring(6))
            ,Integer.parseInt(currDateS.trim().substring(0,2))-1
            ,Integer.parseInt(currDateS.trim().substring(3,5)));
      }
      catch (Exception createstartcalEx2) {
            //if there is an exception caught, the date field is invalid, no date is properly selected and we do not change it
      }
   }
   ResultSet rs = null;
   ResultSet staffResultsRS = null;
   boolean conterrshowBool = false;
   boolean hrbuiltBool = false;
   int counter = 0;
   String limitS = "";
   if (usingHRBool) {
      // The HR list comes from EmpSubPost when a reread is forced or the caller passed no chooser
      // rows; otherwise the caller's rows are used.
      if ((forcereadBool)||(!(staffChooserRowsV!=null&&staffChooserRowsV.size()>0))) {
         Vector empsV = new Vector(1,1);
         EmpSubPost esp = new EmpSubPost();
         // Builds chooser rows for the From date, school, district and selection types; the helper
         // is disposed right afterwards.
         empsV = esp.createStaffSubChooserVectorFromHR("sub", userfromodateS, null, schoolNumS,
            schoolDistS, empmastConn, ssdistrictB, subseltypesV, usercontyrS);
         try {
            esp.dispose();
            esp = null;
         }
         catch (Exception closeempsubpost) {}
         if (empsV!=null && empsV.size() > 0) {
            for (int eI = 0; eI < empsV.size(); eI++) {
               Vector eV = new Vector(1,1);
               eV = (Vector) empsV.elementAt(eI);
               String elnameS = eV.elementAt(0).toString();
               String fmidnameS = eV.elementAt(1).toString();
               // Rows carry last name at 0, first and middle name at 1 and SSN at 4, and the entry
               // text is the last name, a space and the rest.
               String ssnS = eV.elementAt(4).toString();  
               if (elnameS==null) elnameS = ""; elnameS = elnameS.trim();
               if (fmidnameS==null) fmidnameS = ""; fmidnameS = fmidnameS.trim();
               if (ssnS==null) ssnS = ""; ssnS = ssnS.trim();  
               ssnHM.put(new Integer(counter),ssnS);
               data.addElement(elnameS+" "+fmidnameS);
               counter ++;
            }
         }
         hrbuiltBool = true;
      }
      else {
         // Each caller row is handled in its own try, so a malformed row is logged and skipped
         // while counter stays in step with data.
         for (int nxtI = 0; nxtI < staffChooserRowsV.size(); nxtI++) {
            String lnameS = "";
            String fnameS = "";
            String ssnS = "";
            String midnameS = "";
            Vector tmpV = new Vector(1,1);
            try {
               tmpV = (Vector) staffChooserRowsV.elementAt(nxtI);
               lnameS = tmpV.elementAt(0).toString();
               fnameS = tmpV.elementAt(1).toString();
               ssnS = tmpV.elementAt(4).toString();
               // A first-name field containing a space is split there: the text before the first
               // space is the first name and the rest, trimmed, the middle name.
               if (fnameS.indexOf(" ",0)>-1) {
                  try {
                     midnameS = fnameS.substring(fnameS.indexOf(" ",0),fnameS.length());
                     fnameS = fnameS.substring(0,fnameS.indexOf(" ",0));
                  }
                  catch (Exception extmname) {
                     System.out.println("exception extmname is:  "+extmname.toString());
                  }
               }
               if (fnameS==null) fnameS = ""; fnameS = fnameS.trim();
               if (midnameS==null) midnameS = ""; midnameS = midnameS.trim();
               String formattedName = MiscFunctions.getFormattedName(fnameS, lnameS, midnameS, "");
               if (MiscFunctions.nullCheck(ssnS)) {
                  ssnS = ssnS.trim();
               }   
               ssnHM.put(new Integer(counter),ssnS);
               data.addElement(formattedName);
               counter++;
               hrbuiltBool = true;
            }
            catch (Exception buildhrlist) {
               System.out.println("exception buildhrlist in sub form is:  "+buildhrlist);
            }
         }
      }
   }
   else {
      // The non-HR path only builds the SQL here; it runs further down after the sysfile check.
      strSQL = "SELECT esfname, eslname, esmidname, esssn FROM empsub ";
      // quotes in the district code are doubled so it stays a single SQL literal
      String distS = (schoolDistS==null) ? null : schoolDistS.replace("'", "''");
      // Without all staff: with showSubDrivB, codes D, B, S, blank or null qualify; otherwise S,
      // blank or null, except district 042, which is filtered by district alone.
      if (!showAllStaffB) {
         if (showSubDrivB) {
             strSQL=strSQL+" WHERE ( (esempcode = 'D' or esempcode = 'B') ";
             strSQL=strSQL+" OR (esempcode = 'S'";
             strSQL=strSQL+" or esempcode = '' or esempcode is null))";
             strSQL=strSQL+" AND (esdistct = '"+distS+"') ";
             strSQL=strSQL+" ORDER BY eslname, esfname";
         }
         else {
            if (!schoolDistS.equals("042")) {
               strSQL = strSQL+" WHERE (esempcode = 'S' or esempcode is null";
               strSQL = strSQL+" or esempcode = '')";
               strSQL = strSQL+" AND esdistct = '"+distS+"' ";
               strSQL = strSQL+" ORDER BY eslname, esfname";
            }
            else {
               strSQL = strSQL+" WHERE esdistct = '"+distS+"' ";
               strSQL = strSQL+" ORDER BY eslname, esfname" ;
            }      
         }
      } 
      else { // show all staff
         // With all staff, showSubDrivB keeps the same code filter as above; otherwise only the
         // district is filtered.
         if (showSubDrivB) {
             strSQL=strSQL+" WHERE ( (esempcode = 'D' or esempcode = 'B') ";
             strSQL=strSQL+" OR (esempcode = 'S'";
             strSQL=strSQL+" or esempcode = '' or esempcode is null))";
             strSQL=strSQL+" AND (esdistct = '"+distS+"') ";
             strSQL=strSQL+" ORDER BY eslname, esfname";
         }
         else {
             strSQL = strSQL+" WHERE esdistct = '"+distS+"' ";
             strSQL = strSQL+" ORDER BY eslname, esfname" ;
         }  
      }   
   }
   try {
      // sysfile is read only as a check: an empty table is logged and processing continues, and
      // schoolName is then taken from schoolNameS rather than from this query.
      String query = "Select sybanner from sysfile ORDER BY recnum";
      ResultSet rs2 = dlink.executeQuery(query, false); 
      if (rs2==null) {
         String message = "Could not open table 'sysfile' to get school name.\n"
            +"Notify database administrator and continue with program.";
         JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
         System.out.println(message);
      }
      if (!rs2.next()) {
         String message = "The table 'sysfile' is empty. It provides the school name.\n"
            +"Notify database administrator and continue with program.";
         System.out.println(message);
      }
      rs2.last();
      schoolName = schoolNameS;
      if (schoolName!=null) schoolName=schoolName.trim();
      DisplayMessage dm = null;
      // The empsub query runs only on the non-HR path; the HR paths have already filled data
      // above.
      if (!hrbuiltBool&&!usingHRBool) {
         dm = new DisplayMessage("Building the selection list, please wait...");
         strSQL = strSQL.trim();
         try {
            dm.setVisible(false);
            dm = null;
         }
         catch (Exception closedm) {}
         dm = new DisplayMessage("Selecting the employees, please wait...");
         if (!usingHRBool) {
            // The chooser query passes usecOfficeBool as DataLink's second argument.
            rs = dlink.executeQuery(strSQL, usecOfficeBool);
         }
         else {
            rs = dlink.executeQuery(strSQL, true);
         }
         try {
            dm.setVisible(false);
            dm = null;
         }
         catch (Exception closedm) {}     
         try {
            // An empty or null result returns data holding only ALL STAFF.
            if (rs == null || !rs.first()) {
               try {
                  staffResultsRS.close();
                  staffResultsRS = null;
               }
               catch (Exception closestaffResultsRS) {}
               return data;
            }
         }
         catch (Exception checkforemps) {
            System.out.println("in method 'retrieveData()' of EmpSubstituteAbsenteeForm.java, exception checkformemps is:  "+checkforemps);
            try {
               rs.close();
               rs = null;
            }
            catch (Exception closers) {}
            try {
               staffResultsRS.close();
               staffResultsRS = null;
            }
            catch (Exception closestaffResultsRS) {}
            return data;
         }      
         if (!usingHRBool) {	    
            // Names are formatted with MiscFunctions.getFormattedName, and ssnHM and data grow
            // together, so chooser entry n+1 matches key n.
            do {
               String fnameS = "";
               String lnameS = "";
               String midnameS = "";
               try {
                  fnameS = rs.getString("esfname"); 
                  lnameS = rs.getString("eslname"); 
                  midnameS = rs.getString("esmidname");
               }
               catch (Exception getempname) {
                  System.out.println("exception getempname is:  "+getempname.toString());
                  getempname.printStackTrace();
               }
               if (fnameS==null) fnameS = ""; fnameS = fnameS.trim();
               if (lnameS==null) lnameS = ""; lnameS = lnameS.trim();
               if (midnameS==null) midnameS = ""; midnameS = midnameS.trim();
               String formattedName = MiscFunctions.getFormattedName(fnameS, lnameS, midnameS, "");
               String ssn = rs.getString("esssn");
               if (MiscFunctions.nullCheck(ssn)) {
                  ssn = ssn.trim();
               }   
               ssnHM.put(new Integer(counter),ssn);
               data.addElement(formattedName);
               counter++;    
            }
            while (rs.next());
         }
      }
      try {
         dm.setVisible(false);
         dm = null;
      }
      catch (Exception closedm) {}     
   }
   catch (Exception retallerr) {
      System.out.println("in method retrievedata for sub form, exception retallerr is:  "+retallerr);
      // Any exception reaching here discards the list and returns null; the From-date handler then
      // falls back to ALL STAFF.
      return null;
   }        
   try {
      if (data==null) {
         data = new Vector(1,1);
         data.addElement("ALL STAFF");
      } 
   }
   catch (Exception checkdataerr) {
      System.out.println("in method 'retrieveData()', exception checkdataerr is:  "+checkdataerr);
   }
   return data;
}

//************************************************
//**********                           ***********
//********** Open Document Editor      ***********
//**********                           ***********
//************************************************
void PolicyB_actionPerformed(ActionEvent e) {
   // Opens the document editor, where the policy document read by getPolicy can be created; a
   // failure shows a dialog.
   try {
      new DocumentEditor(Master.getConnection());
   }
   catch (Exception docEditEx) {
      myDialog = new showDialog(getContentPane(), 
			    "Unable to get the Document Editor - contact PAMS");
      System.out.println("unable to process document editor");
   }
}

  /**
   * Runs the report for the choices saved by setOptions. It reloads the substitute SSN and date
   * range from preferences, finds the chosen substitute in the employee master to fill the header,
   * queries empt0001 for matching absences, resolves each row's substitute and teacher names by
   * SSN against the same employee result set, and installs a new table ending in a TOTALS row.
   * With toScreenB false it then fills the Jasper form.
   */
  void MakeFormsB_actionPerformed(ActionEvent e) {
    boolean fromDateValid = false;
    boolean toDateValid = false;
    social = null;
    try {
      social = mp.getPreference("EmpSubstituteAbsenteeForm", "Name");
    }
    catch(Exception setpref) {
      setpref.printStackTrace();
    }
    if (social == null) { social = ""; }
    social = social.trim();
    // Without a saved Name preference nothing is queried; ALL STAFF is saved as NO_VALUE, which
    // passes this check.
    if (MiscFunctions.nullCheck(social) == false) {
      System.out.println("social is null or empty.");
      return;
    }

    String dfromS = "";
    try {
      dfromS = mp.getPreference("EmpSubstituteAbsenteeForm", "DateFrom");
    }
    catch(Exception setpref) {
      setpref.printStackTrace();
    }
    if (dfromS == null) { dfromS = ""; }
    dfromS = dfromS.trim();

    String dtoS = "";
    try {
      dtoS = mp.getPreference("EmpSubstituteAbsenteeForm", "DateTo");
    }
    catch(Exception setpref) {
      setpref.printStackTrace();
    }
    if (dtoS == null) { dtoS = ""; }
    dtoS = dtoS.trim();
    // A date counts only when present and not NO_VALUE; the range filter further down needs both
    // dates.
    if (MiscFunctions.nullCheck(dfromS) == true) {
      if (dfromS.equals(NO_VALUE)) {
        fromDateValid = false;
      }
      else {
        fromDateValid = true;
      }
    }
    if (MiscFunctions.nullCheck(dtoS) == true) {
      if (dtoS.equals(NO_VALUE)) {
        toDateValid = false;
      }
      else {
        toDateValid = true;
      }
    }

    // The class table is loaded only to confirm the manual can be read; a null result ends the
    // report here.
    empClass = myMasterM.getCodeReader().getCodes("emp_class", true);
    if (empClass == null) {
      System.out.println("empClass is null.");
      System.out.println("Please check the manual to see the codes");
      System.out.println("are present in the Manual and all are correct.");
      return;
    }

    ResultSet empmastRS = null;
    try {
      String query1="";
      // One result set with every employee of the district serves both the header lookup and each
      // per-row name lookup below.
      if (usingHRBool == true) {
        query1 = 
          "SELECT recnum, pefirstname, pelastname, pessn, " +
          "pejobclass, pesid, pemiddlename FROM personalinfo where pedistrict = '" +
          schoolDistS + "' ";
      }
      else {
        query1 = 
          "SELECT esschool, eslname, esfname, esssn, " +
          "esempclass, esstaffid, esempcode, eschar0, eschar8, esmidname FROM empsub where esdistct = '" +
          schoolDistS + "' ";
      }
      if (empmastConn == null) {
        try {
          empmastConn = myMasterM.getCOConnection();
        }
        catch(Exception conEx) {
          myDialog = new showDialog(getContentPane(), 
            "Unable to connect to retreive the information");
          System.out.println(
            "Exception is: " + conEx +
            " - in 'MakeFormsB_actionPerformed' of 'EmpSubstituteAbsenteeForm'");
          return;
        }
      }
      // The HR query passes true as DataLink's second argument, the empsub query passes
      // usecOfficeBool.
      try { 
        if (usingHRBool == false) {
          empmastRS = dlink.executeQuery(query1, usecOfficeBool);  
        }
        else {
          empmastRS = dlink.executeQuery(query1, true);  
        }
      }
      catch(Exception execEx) {
        myDialog = new showDialog(getContentPane(), 
            "Unable execute stmt to retreive the information");
        System.out.println(
          "Exception is: " + execEx +
          " - in 'MakeFormsB_actionPerformed' of 'EmpSubstituteAbsenteeForm'");
        System.out.println("query1 is: " + query1);
        return;
      }

      if (empmastRS == null) {
        if (usingHRBool == true) {
          System.out.println("The personalinfo table returned null.  Check to");
        }
        else {
          System.out.println("The empsub table returned null.  Check to");
        }
        System.out.println("see if the table is present");
        myDialog = new showDialog(getContentPane(), 
          "No employee master records were selected\n" +
          "for the setup you entered !!!", true);
        return;
      }

      // With no employee rows, ALL STAFF still fills the header with ALL STAFF and the saved
      // dates, while a single chosen substitute shows an error and stops.
      if (empmastRS.first()) {
        int counter = 0;
        // The employee code table is loaded once: first under emp_code plus the district, then
        // under plain emp_code when that gives fewer than two entries.
        if ((empCodes == null) || (empCodes.size() < 2)) {
          if (schoolDistS == null) { schoolDistS = ""; }
          schoolDistS = schoolDistS.trim();
          empCodes = new TreeMap();
          if (!schoolDistS.equals("")) {
            try {
              empCodes = myMasterM.getCodeReader().getCodes("emp_code_" + schoolDistS);
            }
            catch(Exception getdistempcodesex) {
              System.out.println("getdistempcodesex is:  " + getdistempcodesex);
            }
          }

          if ((empCodes == null) || (empCodes.size() < 2)) {
            System.out.println("did not find a manual.txt index value for emp_code_" + schoolDistS);
            System.out.println("trying to default to original 'emp_code'");
            try {
              empCodes = myMasterM.getCodeReader().getCodes("emp_code");
            }
            catch(Exception getdistempcodesex2) {
              System.out.println("getdistempcodesex2 is:  " + getdistempcodesex2);
            }
          }
          if ((empCodes == null) || (empCodes.size() < 2)) {
            System.out.println("empCodes is null or size is less than 2");
          }
        }
        String lnameS = "";
        String fnameS = "";
        String class1S = "";
        String class2S = "";
        String char0S = "";
        String code = "";
        String staffidS = "";
        String objfunctS = "";
        String empclassS = "";
        String scrschnumS = "";
        String midnameS = "";
        // Scans from the first row for the row whose SSN equals social and copies its fields,
        // stopping at the first match; with ALL STAFF no row matches and the fields stay empty.
        if (usingHRBool == true) {
          try {
            do {
              String curssnS = empmastRS.getString("pessn");
              if (curssnS == null) { curssnS = ""; }
              curssnS = curssnS.trim();
              if (curssnS.equals(social)) {
                lnameS = empmastRS.getString("pelastname");
                fnameS = empmastRS.getString("pefirstname");
                midnameS = empmastRS.getString("pemiddlename");
                code = empmastRS.getString("pejobclass");
                if ((code == null)) { code = ""; }
                if (!code.equals("")) {
                  try {
                    // pejobclass holds the code in its first nine characters and the class after
                    // them; a value of nine characters or fewer is used whole as the code.
                    if (code.length() > 9) {
                      try {
                        empclassS = code.substring(9, code.length());
                        code = code.substring(0, 9);
                      }
                      catch(Exception extcls) {
                        System.out.println("exception extcls is:  " + extcls);
                      }
                    }
                  }
                  catch(Exception getclasserr) {
                    System.out.println("exception getclasserr is:  " + getclasserr);
                  }
                }
                staffidS = empmastRS.getString("pesid");
                objfunctS = "";
                break;
              } 
            }
            while(empmastRS.next());
          }
          catch(Exception fetchscrninfo) {
            System.out.println("exception fetchscrninfo is:  " + fetchscrninfo);
          }
        }
        else {
          try {
            do {
              String curssnS = empmastRS.getString("esssn");
              if (curssnS == null) { curssnS = ""; }
              curssnS = curssnS.trim();
              if (curssnS.equals(social)) {
                lnameS = empmastRS.getString("eslname");
                fnameS = empmastRS.getString("esfname");
                midnameS = empmastRS.getString("esmidname");
                class1S = empmastRS.getString("esempclass");
                class2S = empmastRS.getString("eschar0");
                code = empmastRS.getString("esempcode");
                staffidS = empmastRS.getString("esstaffid");
                objfunctS = empmastRS.getString("eschar8");
                scrschnumS = empmastRS.getString("esschool");
                break;
              } 
            }
            while(empmastRS.next());
          }
          catch(Exception fetchempsubmasterinfo) {
            System.out.println("exception fetchempsubmasterinfo is:  " + fetchempsubmasterinfo);
          }
        }

        if (lnameS == null) { lnameS = ""; }
        lnameS = lnameS.trim();
        if (fnameS == null) { fnameS = ""; }
        fnameS = fnameS.trim();
        if (staffidS == null) { staffidS = ""; }
        staffidS = staffidS.trim();
        if (code == null) { code = ""; }
        code = code.trim();
        if (objfunctS == null) { objfunctS = ""; }
        objfunctS = objfunctS.trim();
        if (empclassS == null) { empclassS = ""; }
        empclassS = empclassS.trim();
        if (scrschnumS == null) { scrschnumS = ""; }
        scrschnumS = scrschnumS.trim();
        if (midnameS == null) { midnameS = ""; }
        midnameS = midnameS.trim();

        // The header shows the chosen substitute's details; HR districts show this frame's school
        // number because the personalinfo query selects no school column.
        String formattedName = MiscFunctions.getFormattedName(fnameS, lnameS, midnameS, "");

        EmployeeNameT.setText(formattedName);
        if (usingHRBool == false) {
          SchoolT.setText(scrschnumS);
        }
        else {
          SchoolT.setText(schoolNumS);
        }
        if (MiscFunctions.nullCheck(social) == false) {
          SSNT.setText("");
          System.out.println("social was null **********");
        }
        else {
          // For ALL STAFF the SSN is blanked and the name field reads ALL STAFF.
          if (social.equals(NO_VALUE) == false) {
            SSNT.setText(social);
          }
          else {
            SSNT.setText("");
            EmployeeNameT.setText("ALL STAFF");
          }
        }
        if (class1S == null) { class1S = ""; }
        class1S = class1S.trim();
        if (class2S == null) { class2S = ""; }
        class2S = class2S.trim();

        String tmpclassS = "";
        // Non-HR class is eschar0 followed by esempclass, or esempclass alone when eschar0 is
        // empty, so X and 12 give X12; a non-empty eschar8 replaces both.
        if (class2S.length() < 1) {
          tmpclassS = class1S;
        }
        else {
          tmpclassS = class2S + class1S;
        }
        if (!objfunctS.equals("")) {
          tmpclassS = objfunctS;
        }
        if (usingHRBool == true) {
          EmpClassT.setText(empclassS);
        }
        else {
          EmpClassT.setText(tmpclassS);
        }

        try {
          if (usingHRBool == true) {
            EmpCodeT.setText(code);
          }
          else {
            String c[] = new String[1];
            // An unknown code shows as the code plus " Other", the literal text null shows as
            // blank, and a known code shows the first element of its entry.
            if(empCodes.containsKey(code) == false) {
              if (code.equals("null")) { EmpCodeT.setText(""); }
              else { EmpCodeT.setText(code + " Other"); }
            }
            else {
              c = (String [])empCodes.get(code);
              if (c == null) {
                System.out.println("c is null.  Check to see if the empCodes");
                System.out.println("are in the Manual and are correct.");
                try {
                  empmastRS.close();
                  empmastRS = null;
                }
                catch(Exception closeempmastRS) {
                }
                return;
              }
              EmpCodeT.setText(c[0]);
            }
          }
        }
        catch(Exception exc) {
          System.out.println(exc);
          try {
            empmastRS.close();
            empmastRS = null;
          }
          catch(Exception closeempmastRS) {
          }
          return;
        }
        EmployeeNoT.setText(staffidS);
        // Saved NO_VALUE dates show as empty fields.
        if (dtoS.equals(NO_VALUE)) { ToT.setText(null); }
        else { ToT.setText(dtoS); }
        if (dfromS.equals(NO_VALUE)) { FromT.setText(null); }
        else { FromT.setText(dfromS); }
      }
      else {
        if (!social.equals(NO_VALUE)) {
          //didn't find soc sec number for transaction posted
          System.out.println("in method 'MakeFormsB_actionPerformed()'...");
          System.out.println("The table returned empty for social: '" + social + 
              "'. empmastRS.next() did not return true");
          System.out.println("Employee posted for current transaction may");
          System.out.println("not belong to the current school.");
          String tmpmsgS = "Unable to find employee record for\n" +
            "employee with ssn: " + social + "\n\n" +
            "Verify that this employee master\n" +
            "record has your school number and is active.";
          myDialog = new showDialog(getContentPane(), tmpmsgS, true);
          try {
            empmastRS.close();
            empmastRS = null;
          }
          catch(Exception closeempmastRS) {
          }
          return;
        }
        // ALL STAFF header: this frame's school and blank employee fields, with the saved dates.
        SchoolT.setText(schoolNumS);
        EmployeeNameT.setText("ALL STAFF");
        SSNT.setText("");
        EmpClassT.setText("");
        EmpCodeT.setText("");
        EmployeeNoT.setText("");
        if (dtoS.equals(NO_VALUE)) { ToT.setText(null); }
        else { ToT.setText(dtoS); }
        if (dfromS.equals(NO_VALUE)) { FromT.setText(null); }
        else { FromT.setText(dfromS); }
      }
    }
    catch(Exception procemp) {
      System.out.println(
        "in method 'MakeFormsB_actionPerformed()', exception procemp is:  " + procemp);
    }

    ResultSet rs = null;
    try {
      // Reason codes come from emp_absence_code plus the district when a district is set, falling
      // back to plain emp_absence_code; with neither, the report stops.
      String absenceIndexS = "emp_absence_code";
      if (schoolDistS == null) { schoolDistS = ""; }
      schoolDistS = schoolDistS.trim();
      if (!schoolDistS.equals("")) {
        absenceIndexS = absenceIndexS + "_" + schoolDistS;
      }
      reasonCodes = myMasterM.getCodeReader().getCodes(absenceIndexS, true);
      if (reasonCodes == null) {
        reasonCodes = myMasterM.getCodeReader().getCodes("emp_absence_code");
        if (reasonCodes == null) {
          System.out.println("reasonCodes is null");
          try {
            empmastRS.close();
            empmastRS = null;
          }
          catch(Exception closeempmastRS) {
          }
          return;
        }
      }
      // Fewer than five reason codes is only logged.
      if (reasonCodes.size() < 5) {
        System.out.println("Check absence codes in manual.");
      }
      if (coPostingConn == null) {
        coPostingConn = myMasterM.getCOConnection();
      }
      Vector queryParamsV = new Vector(1, 1);
      // Values are bound in the order they are added to queryParamsV, which must match the order
      // of the ? markers appended to query2.
      String query2 =  
        "SELECT etsdate, etedate, etdays, ethrs, etrcode, " +
        "etsubssn, etteassn, etchar0, etchar1, etchar2, etchar3, " +
        "etschool, etsubfundsource7 " +
        "FROM empt0001 " +
        "WHERE etdistrict = ? ";
      queryParamsV.addElement(schoolDistS);
      // Central-office schools, any number containing 700, see every school of the district;
      // others see their own.
      if (this.centralOffice(schoolNumS) == false) {
        query2 +=
          "and etschool = ? ";
        queryParamsV.addElement(schoolNumS);
      }
      // A single substitute adds the etsubssn filter; ALL STAFF leaves it out.
      if (!social.equals("") && !social.equals(NO_VALUE)) {
        query2 += 
          "and etsubssn = ? ";
        queryParamsV.addElement(social);
      }
      // The date range and ORDER BY are added only when both dates are valid; rows then sort by
      // start date for one substitute, or by substitute name first for all staff.
      if (fromDateValid && toDateValid) {
        String fromDateS = emptdb.formatDate(dfromS);
        String toDateS = emptdb.formatDate(dtoS);
        query2 +=  
          " AND etsdate >= ? AND etsdate <= ?";
        queryParamsV.addElement(MiscFunctions.parseDate(fromDateS, 9, "/"));
        queryParamsV.addElement(MiscFunctions.parseDate(toDateS, 9, "/"));
        fromDateValid = false;
        toDateValid = false;
        if (!social.equals(NO_VALUE)) {
          query2 +=  
            " ORDER BY etsdate, etlname, etfname";
        }
        else {
          query2 +=  
            " ORDER BY etsublname, etsubfname, etsdate, etlname, etfname";
        }
      }
      rs = null;
      try {
        // A scroll-insensitive result allows first(), which both tests for rows and starts the
        // loop below.
        PreparedStatement ps2 = coPostingConn.prepareStatement(query2,
          ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
        for (int i = 0; i < queryParamsV.size(); i++) {
          ps2.setString(i + 1, (String)queryParamsV.elementAt(i));
        }
        rs = ps2.executeQuery();
      }
      catch(Exception execEx2) {
        myDialog = new showDialog(getContentPane(), 
            "Unable execute stmt to retreive the information");
        System.out.println(
          "Exception2 is: " + execEx2 +
          " - in 'MakeFormsB_actionPerformed' of 'EmpSubstituteAbsenteeForm'");
        System.out.println("query2 is: " + query2);
        return;
      }
      if (rs == null) {
        System.out.println(
          "in method 'MakeFormsB_actionPerformed()', query2 returned null.  Check to see if the");
        System.out.println("empt0001 table is present.");
        myDialog = new showDialog(getContentPane(),
            "No attendance records were found\n" +
            "using your setup.\n");
        try {
          empmastRS.close();
          empmastRS = null;
        }
        catch(Exception closeempmastRS) {
        }
        try {
          rs.close();
          rs = null;
        }
        catch(Exception closers) {
        }
        return;
      }
      fromDateValid = false;
      toDateValid = false;
      int numRows = 0;
      Vector rowsV = new Vector(1, 1);
      Vector singleRowV = new Vector(1, 1);
      Vector colHeaderV = new Vector(1, 1);
      colHeaderV.addElement("Sub SSN");
      colHeaderV.addElement("Sub Name");
      colHeaderV.addElement("Cd");
      colHeaderV.addElement("Start Date");
      colHeaderV.addElement("End Date");
      colHeaderV.addElement("Days");
      colHeaderV.addElement("Hrs");
      colHeaderV.addElement("Reason");
      colHeaderV.addElement("Tea SSN");
      colHeaderV.addElement("Tea Name");
      colHeaderV.addElement("Sch");
      colHeaderV.addElement("Subfund");
      // The sums restart at zero for every run.
      daysHashF = 0.0f;
      hoursHashF = 0.0f;

      // With no transactions the message names the school unless it is 700, and the table is left
      // as it was.
      if (!rs.first()) {
        if (schoolNumS.equals("700")) {
          myDialog = new showDialog(getContentPane(), 
            "Transaction database returned empty !!!", true);
        }
        else {
          myDialog = new showDialog(getContentPane(), 
            "Transaction database returned empty for school: " + schoolNumS, true);
        }
        try {
          empmastRS.close();
          empmastRS = null;
        }
        catch(Exception closeempmastRS) {
        }
        try {
          rs.close();
          rs = null;
        }
        catch(Exception closers) {
        }
        return;
      }
      else {
        String schS = "";
        String subsourceS = "";
        // Each transaction becomes one row in the order Sub SSN, Sub Name, Cd, Start Date, End
        // Date, Days, Hrs, Reason, Tea SSN, Tea Name, Sch, Subfund, matching colHeaderV.
        do {
          singleRowV = new Vector(1, 1);
          String tmp;
          //set values onto a single row and then add it
          try {

            schS = rs.getString("etschool");
            if (schS == null) { schS = ""; }
            schS = schS.trim();

            subsourceS = rs.getString("etsubfundsource7");
            if (subsourceS == null) { subsourceS = ""; }
            subsourceS = subsourceS.trim();

            //get first substitute ss number
            tmp = "";
            tmp += rs.getString("etsubssn");
            if (tmp == null) { tmp = ""; }
            tmp = tmp.trim();
            // A transaction without a substitute SSN gets blanks for SSN, name and code.
            if (!tmp.equals("")) {
              singleRowV.addElement(tmp);
              //now get first and last names 
              //and emp code of this substitute
              String firstNameS = "";
              String lastNameS = "";
              String empcodeS = "";
              String empclassS = "";
              String midnameS = "";
              // Each lookup rewinds the employee result set with first() and walks it until the
              // SSN matches, so earlier lookups' cursor positions do not matter; with no match the
              // name and code stay blank.
              if ((empmastRS == null) || (empmastRS.first() != true)) {
                singleRowV.addElement("");
                singleRowV.addElement("");
              }
              else {
                if (usingHRBool == true) {
                  try {
                    do {
                      String tmssnS = empmastRS.getString("pessn");
                      if (tmssnS == null) { tmssnS = ""; }
                      tmssnS = tmssnS.trim();
                      if (tmssnS.equals(tmp)) {
                        firstNameS = empmastRS.getString("pefirstname");
                        if (firstNameS == null) { firstNameS = ""; }
                        firstNameS = firstNameS.trim();
                        lastNameS = empmastRS.getString("pelastname");
                        if (lastNameS == null) { lastNameS = ""; }
                        lastNameS = lastNameS.trim();
                        midnameS = empmastRS.getString("pemiddlename");
                        if (midnameS == null) { midnameS = ""; }
                        midnameS = midnameS.trim();
                        empcodeS = empmastRS.getString("pejobclass");
                        break;
                      } 
                    } while(empmastRS.next());
                    if (empcodeS == null) { empcodeS = ""; }
                    // HR code is the first nine characters of pejobclass, or, when
                    // procCodeClassBool is true, the transaction's etchar2 column.
                    if (procCodeClassBool == false) {
                      if (!empcodeS.equals("")) {
                        try {
                          if (empcodeS.length() > 9) {
                            try {
                              empcodeS = empcodeS.substring(0, 9);
                              if (empcodeS == null) { empcodeS = ""; }
                              empcodeS = empcodeS.trim();
                            }
                            catch(Exception extcls) {
                              System.out.println("exception extcls is:  " + extcls);
                            }
                          }
                        }
                        catch(Exception getclasserr) {
                          System.out.println("exception getclasserr is:  " + getclasserr);
                        }
                      }
                    }
                    else {
                      empcodeS = "";
                      try {
                        empcodeS = rs.getString("etchar2");
                      }
                      catch(Exception getsscodeerr) {
                        System.out.println("exception getsscodeerr is:  " + getsscodeerr);
                        System.out.println("was trying to get 'code' for Software and Services client from empt0001.");
                      }
                      if (empcodeS == null) { empcodeS = ""; }
                      empcodeS = empcodeS.trim();
                    }
                  }
                  catch(Exception getheaddemo) {
                    System.out.println("in method 'MakeFormsB_actionPerformed()', exception getheaddemo from HR is:  " + getheaddemo);
                    System.out.println("was trying to get name and emp code from HR for printing");
                  }
                }
                else {
                  try {
                    // Non-HR lookup reads name and esempcode from the matching empsub row.
                    do {
                      String tmssnS = empmastRS.getString("esssn");
                      if (tmssnS == null) { tmssnS = ""; }
                      tmssnS = tmssnS.trim();
                      if (tmssnS.equals(tmp)) {
                        firstNameS = empmastRS.getString("esfname");
                        if (firstNameS == null) { firstNameS = ""; }
                        firstNameS = firstNameS.trim();
                        lastNameS = empmastRS.getString("eslname");
                        if (lastNameS == null) { lastNameS = ""; }
                        lastNameS = lastNameS.trim();
                        midnameS = empmastRS.getString("esmidname");
                        if (midnameS == null) { midnameS = ""; }
                        midnameS = midnameS.trim();
                        empcodeS = empmastRS.getString("esempcode");
                        if (empcodeS == null) { empcodeS = ""; }
                        empcodeS = empcodeS.trim();
                        break;
                      } 
                    } while(empmastRS.next());
                  }
                  catch(Exception getheadempsubdemo) {
                    System.out.println("in method 'MakeFormsB_actionPerformed()', exception getheadempsubdemo from JStaff is:  " + getheadempsubdemo);
                    System.out.println("was trying to get name and emp code from JStaff for printing");
                  }
                }
                // The name is formatted from first, last and middle name, and the code follows as
                // the third cell.
                String formattedNameS = MiscFunctions.getFormattedName(firstNameS, lastNameS, midnameS, "");
                if (formattedNameS == null) { formattedNameS = ""; }
                formattedNameS = formattedNameS.trim();
                singleRowV.addElement(formattedNameS);
                singleRowV.addElement(empcodeS);
              }
            }
            else {
              singleRowV.addElement("");
              singleRowV.addElement("");
              singleRowV.addElement("");
            }
          }
          catch(Exception getnames) {
            // Any failure while resolving the substitute ends the report without replacing the
            // table.
            System.out.println("in method 'MakeFormsB_actionPerformed()', exception getnames is:  " + getnames);
            try {
              empmastRS.close();
              empmastRS = null;
            }
            catch(Exception closeempmastRS) {
            }
            try {
              rs.close();
              rs = null;
            }
            catch(Exception closers) {
            }
            return;
          }
          tmp = "";
          String myStartDateS = rs.getString("etsdate");
          // Start and end dates are reformatted by MiscFunctions.parseDate before display.
          myStartDateS = MiscFunctions.parseDate(myStartDateS, 9, "-");
          if (myStartDateS == null) { myStartDateS = ""; }
          myStartDateS = myStartDateS.trim();
          singleRowV.addElement(myStartDateS);
          String myEndDateS = rs.getString("etedate");
          myEndDateS = MiscFunctions.parseDate(myEndDateS, 9, "-");
          if (myEndDateS == null) { myEndDateS = ""; }
          myEndDateS = myEndDateS.trim();
          singleRowV.addElement(myEndDateS);
          // ResultSet.getFloat returns 0 for SQL NULL, so a missing day count shows as 0.0 and
          // adds nothing to the total.
          Float myDaysF = new Float(rs.getFloat("etdays"));
          daysHashF += rs.getFloat("etdays");
          String myDaysS = "";
          if (myDaysF.equals(null) == false) {
            myDaysS = "";
            myDaysS += myDaysF;
          }
          if (myDaysS == null) { myDaysS = ""; }
          myDaysS = myDaysS.trim();
          singleRowV.addElement(myDaysS);
          Float myHrsF = new Float(rs.getFloat("ethrs"));
          hoursHashF += rs.getFloat("ethrs");
          String myHrsS = "";
          if (myHrsS.equals(null) == false) {
            myHrsS = "";
            myHrsS += myHrsF;
          }
          if (myHrsS == null) { myHrsS = ""; }
          myHrsS = myHrsS.trim();
          singleRowV.addElement(myHrsS);
          String rCode = rs.getString("etrcode");
          if (rCode == null) { rCode = ""; }
          rCode = rCode.trim();
          if (!rCode.equals("")) {
            // A reason code missing from reasonCodes shows an empty Reason cell.
            String desc[] = (String [])reasonCodes.get(rCode);
            if (desc != null) {
              singleRowV.addElement(desc[0]);
            }
            else {
              singleRowV.addElement("");
            }
          }
          else {
            singleRowV.addElement("");
          }
          //  get first teacher absent social security number
          String tmp1 = "";
          try {
            tmp1 = "";
            // The absent teacher's name is found the same way as the substitute's, by rescanning
            // the employee result set for the teacher SSN.
            tmp1 += rs.getString("etteassn");
            if (tmp1 == null) { tmp1 = ""; }
            tmp1 = tmp1.trim();
            String firstNameS = "";
            String lastNameS = "";
            String midnameS = "";
            if (!tmp1.equals("")) {
              singleRowV.addElement(tmp1);
              if (usingHRBool == true) {
                try {
                  if ((empmastRS == null) || (empmastRS.first() != true)) {
                    singleRowV.addElement("");
                  }
                  else {
                    do {
                      String tmssnS = empmastRS.getString("pessn");
                      if (tmssnS == null) { tmssnS = ""; }
                      tmssnS = tmssnS.trim();
                      if (tmssnS.equals(tmp1)) {
                        firstNameS = empmastRS.getString("pefirstname");
                        if (firstNameS == null) { firstNameS = ""; }
                        firstNameS = firstNameS.trim();
                        lastNameS = empmastRS.getString("pelastname");
                        if (lastNameS == null) { lastNameS = ""; }
                        lastNameS = lastNameS.trim();
                        midnameS = empmastRS.getString("pemiddlename");
                        if (midnameS == null) { midnameS = ""; }
                        midnameS = midnameS.trim();
                        break;
                      } 
                    } while(empmastRS.next());
                    String formattedNameS = MiscFunctions.getFormattedName(firstNameS, lastNameS, midnameS, "");
                    if (formattedNameS == null) { formattedNameS = ""; }
                    formattedNameS = formattedNameS.trim();
                    singleRowV.addElement(formattedNameS);
                  }
                  singleRowV.addElement(schS);
                  singleRowV.addElement(subsourceS);
                }
                catch(Exception getheaddemo2) {
                  System.out.println("in method 'MakeFormsB_actionPerformed()', exception getheaddemo2 from HR is:  " + getheaddemo2);
                  System.out.println("was trying to get name and emp code from HR for printing");
                  singleRowV.addElement("");
                }
              }
              else {
                try {
                  if ((empmastRS == null) || (empmastRS.first() != true)) {
                    singleRowV.addElement("");
                  }
                  else {
                    do {
                      String tmssnS = empmastRS.getString("esssn");
                      if (tmssnS == null) { tmssnS = ""; }
                      tmssnS = tmssnS.trim();
                      if (tmssnS.equals(tmp1)) {
                        firstNameS = empmastRS.getString("esfname");
                        if (firstNameS == null) { firstNameS = ""; }
                        firstNameS = firstNameS.trim();
                        lastNameS = empmastRS.getString("eslname");
                        if (lastNameS == null) { lastNameS = ""; }
                        lastNameS = lastNameS.trim();
                        break;
                      } 
                    } while(empmastRS.next());
                    String formattedNameS = MiscFunctions.getFormattedName(firstNameS, lastNameS, midnameS, "");
                    if (formattedNameS == null) { formattedNameS = ""; }
                    formattedNameS = formattedNameS.trim();
                    singleRowV.addElement(formattedNameS);
                  }
                }
                catch(Exception getheadempsubdemo2) {
                  System.out.println("in method 'MakeFormsB_actionPerformed()', exception getheadempsubdemo2 from JStaff is:  " + getheadempsubdemo2);
                  System.out.println("was trying to get name and emp code from JStaff for printing");
                  singleRowV.addElement("");
                }
              }
              singleRowV.addElement(schS);
              singleRowV.addElement(subsourceS);
            }
            else {
              // Without a teacher SSN the teacher cells are blank but school and subfund are still
              // filled.
              singleRowV.addElement("");
              singleRowV.addElement("");
              singleRowV.addElement(schS);
              singleRowV.addElement(subsourceS);
            }
          }
          catch(Exception ee) {
            System.out.println(ee);
            try {
              empmastRS.close();
              empmastRS = null;
            }
            catch(Exception closeempmastRS) {
            }
            try {
              rs.close();
              rs = null;
            }
            catch(Exception closers) {
            }
            return;  
          }
          tmp1 = "";
          rowsV.add(singleRowV);
          numRows += 1;
        }
        while(rs.next());
        singleRowV = new Vector(1, 1);
        // The TOTALS row counts the transaction rows and carries the day and hour sums in the Days
        // and Hrs positions; its other cells are blank so it still has twelve columns.
        singleRowV.addElement("TOTALS:");
        singleRowV.addElement("Num Recs:  " + numRows);
        singleRowV.addElement("");
        singleRowV.addElement("");
        singleRowV.addElement("");

        String tempHash = "";
        tempHash += daysHashF;
        try {
          if (tempHash == null) { tempHash = ""; }
          tempHash = tempHash.trim();
          // The sum's text is cut or padded to exactly two decimals without rounding: 12.345
          // becomes 12.34 and 12.5 becomes 12.50.
          int decposI = tempHash.indexOf(".", 0);
          if (decposI > -1) {
            String remS = tempHash.substring(decposI + 1, tempHash.length());
            if (remS.length() > 2) {
              remS = remS.substring(0, 2);
              tempHash = tempHash.substring(0, decposI + 1) + remS;
            }
            else if (remS.length() < 2) {
              do {
                remS += "0";
              } while (remS.length() < 2);
              tempHash = tempHash.substring(0, decposI + 1) + remS;
            }
          }
        }
        catch(Exception truncdays) {
          truncdays.printStackTrace();
        }
        singleRowV.addElement(tempHash);

        tempHash = "";
        tempHash += hoursHashF;
        try {
          if (tempHash == null) { tempHash = ""; }
          tempHash = tempHash.trim();
          int decposI = tempHash.indexOf(".", 0);
          if (decposI > -1) {
            String remS = tempHash.substring(decposI + 1, tempHash.length());
            if (remS.length() > 2) {
              remS = remS.substring(0, 2);
              tempHash = tempHash.substring(0, decposI + 1) + remS;
            }
            else if (remS.length() < 2) {
              do {
                remS += "0";
              } while (remS.length() < 2);
              tempHash = tempHash.substring(0, decposI + 1) + remS;
            }
          }
        }
        catch(Exception trunchrs) {
          trunchrs.printStackTrace();
        }
        singleRowV.addElement(tempHash);

        singleRowV.addElement("");
        singleRowV.addElement("");
        singleRowV.addElement("");
        singleRowV.addElement("");
        singleRowV.addElement("");

        rowsV.add(singleRowV);
        numRows += 1;
        int numCols = colHeaderV.size();
        if (sp != null) { tablePanel.remove(sp); }
        tablePanel.repaint();
        tablePanel.revalidate();
        // The new model, sorter, table and scroll pane replace the old ones, with the same
        // listeners and column widths as in jbInit.
        EmpTranModel model = 
          new EmpTranModel(rowsV, colHeaderV, rowsV.size(), colHeaderV.size());
        myTableSort = new TableSorter(model);
        historyTable = new JTable(myTableSort);
        historyTable.getTableHeader().setReorderingAllowed(false);
        myTableSort.addMouseListenerToHeaderInTable(historyTable);

        historyTable.getModel().addTableModelListener(this);
        try {
          new ExcelAdapter(historyTable);
        }
        catch(Exception setexceladapter) {
          System.out.println("exception setexceladapter is:  " + setexceladapter.toString());
        }
        TableColumnModel HistoryTableColModel = historyTable.getColumnModel();
        HistoryTableColModel.addColumnModelListener(this);
        ListSelectionModel cellSelectionModel = historyTable.getSelectionModel();
        cellSelectionModel.addListSelectionListener(this);
        sp = new JScrollPane(historyTable);
        tablePanel.add(sp);

        historyTable.setPreferredScrollableViewportSize(new Dimension(678, 380));
        historyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        this.setColumnSizes(historyTable);

        // Printer output fills the Jasper form from the table just built.
        if (toScreenB) {}
        else {
          this.PrintB_actionPerformed();
        }
      }
    } 
    catch(SQLException ee) {
      System.out.println(ee);
      try {
        empmastRS.close();
        empmastRS = null;
      }
      catch(Exception closeempmastRS) {
      }
      return;  
    }

    // The employee result set is closed on the normal path; the early returns above close it
    // themselves.
    try {
      empmastRS.close();
      empmastRS = null;
    }
    catch(Exception closeempmastRS) {
    }
  }

    //adjust the column widths of the given table
    public void setColumnSizes(JTable myTable) {
        // Sets widths by model index so they follow the column wherever it sits: ids 70, code 25,
        // names 115, dates 70, days 50, hours 60, reason 150 and school 30 pixels. Any other
        // index, which is Subfund in these tables, is hidden at zero width unless showsubfundBool
        // is set.
        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;
            int numCols = myTable.getModel().getColumnCount();
            // sizeColumnsToFit runs first with AUTO_RESIZE_OFF as its argument, then the explicit
            // widths below are applied.
            myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
            for (int ii = 0; ii < numCols; ii++) {
                column = myTable.getColumnModel().getColumn(ii);
                if (column != null) {
                    //if staff id or sub id
                    if (column.getModelIndex() == 0 || column.getModelIndex() == 8) {
                        column.setMinWidth(0);
                        column.setMaxWidth(75);
                        column.setPreferredWidth(70);
                        column.setWidth(70);
                    }
                    //if code
                    else if (column.getModelIndex() == 2) {
                        column.setMinWidth(0);
                        column.setMaxWidth(70);
                        column.setPreferredWidth(25);
                        column.setWidth(25);
                    }
                    //if staff name or sub name
                    else if (column.getModelIndex() == 1 || column.getModelIndex() == 9) {
                        column.setMinWidth(0);
                        column.setMaxWidth(300);
                        column.setPreferredWidth(115);
                        column.setWidth(115);
                    }
                    //if first or last date of absence
                    else if (column.getModelIndex() == 3 || column.getModelIndex() == 4) {
                        column.setMinWidth(0);
                        column.setMaxWidth(80);
                        column.setPreferredWidth(70);
                        column.setWidth(70);
                    }
                    else if (column.getModelIndex() == 7) {
                        column.setMinWidth(0);
                        column.setMaxWidth(250);
                        column.setPreferredWidth(150);
                        column.setWidth(150);
                    }
                    else if (column.getModelIndex() == 5) {
                        column.setMinWidth(0);
                        column.setMaxWidth(65);
                        column.setPreferredWidth(50);
                        column.setWidth(50);
                    }
                    else if (column.getModelIndex() == 6) {
                        column.setMinWidth(0);
                        column.setMaxWidth(70);
                        column.setPreferredWidth(60);
                        column.setWidth(60);
                    }
                    else if (column.getModelIndex() == 10) {
                        column.setMinWidth(0);
                        column.setMaxWidth(60);
                        column.setPreferredWidth(30);
                        column.setWidth(30);
                    }
                    else {
                        //if not showing the subfund
                        //note: subfund is last column
                        if (!showsubfundBool) {
                            // Zero minimum, maximum and preferred width hide the column while
                            // leaving it in the model, so index-based reads still find it.
                            column.setMinWidth(0);
                            column.setMaxWidth(0);
                            column.setPreferredWidth(0);
                            column.setWidth(0);
                        }
                        //else set the size of the subfund
                        else {
                            // TableColumn clamps the preferred width to the maximum, so the
                            // visible Subfund column is at most 60 pixels wide.
                            column.setMinWidth(0);
                            column.setMaxWidth(60);
                            column.setPreferredWidth(80);
                            column.setWidth(80);
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("Exception :'" + e + "'.");
        }
    }

    /**
     * close the window
     */
    void QuitB_actionPerformed(ActionEvent e) {
        // Hides the frame without disposing it.
        setVisible(false);
    }

    /**
     * online help
     *
     * @param e
     */
    void HelpB_actionPerformed(ActionEvent e) {
        // A wait cursor is shown while the help screen is created.
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        new ApplicationHelpScreen("helpEmpSubstituteAbsenteeForm");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * show the options dialog
     *
     * @param e
     */
    void OptionsB_actionPerformed(ActionEvent e) {
        doOptionsDialog();
    }

    /**
     * Copies the table's model into a printable JTable and hands it to miscPrintJasperReport with
     * school, title, site, period and version text. Subfund is left out unless showsubfundBool is
     * set, and with SIDNO selected the two SSN columns are replaced by staff ids looked up per
     * cell.
     */
    void printScreenToPrinter() {
        try {
            String schoolName = "";
            try {
                // The school name is read again for the current year instead of reusing
                // schoolName.
                GetSchoolName gsn = new GetSchoolName(schoolNumS, myYearS, schoolDistS);
                schoolName = gsn.schoolName;
                gsn = null;
            } catch (Exception readschname) {
                System.out.println("in print action, exception readschname is:  " + readschname.toString());
            }
            if (schoolName == null) {
                schoolName = "";
            }
            schoolName = schoolName.trim();
            String headerS = schoolName;
            String subheaderS = "SUBSTITUTE ABSENCE FORM SUMMARY";
            String left1S = "SITE # " + schoolNumS;
            String left2S = "";
            String left3S = "";
            String right1S = "";
            String right2S = "";
            String footleft1S = "PERIOD: " + dateFrom + " TO " + dateTo;
            String footleft2S = "";
            //append the version
            String footright1S = "EmpSubstituteAbsenteeForm  " + getVersion();

            JTable sprtTable = new JTable();
            try {
                Vector rowsV = new Vector(1, 1);
                int rI;
                int cI;
                boolean ttlslineBool = false;
                // Rows are read through the table's model, cell by cell, into new row Vectors.
                for (rI = 0; rI < historyTable.getModel().getRowCount(); rI++) {
                    Vector colsV = new Vector(1, 1);
                    for (cI = 0; cI < historyTable.getModel().getColumnCount(); cI++) {
                        // Skipping index 11 here must agree with the header filter below, so every
                        // row has as many cells as there are headers.
                        if (cI == 11 && !showsubfundBool) {
                            continue;
                        }
                        Object valO = historyTable.getModel().getValueAt(rI, cI);
                        String valS = valO == null ? null : valO.toString();
                        if (valS == null) {
                            valS = "";
                        }
                        if (!valS.equals("")) {
                            // Once the TOTALS row is reached the flag stays set, so that row and
                            // any later one get no id lookups.
                            if (valS.equals("TOTALS:")) {
                                ttlslineBool = true;
                            }
                            // Each non-empty SSN cell in columns 0 and 8 costs one getEmpData
                            // query, which shows an error dialog when no record is found.
                            if (!ttlslineBool && sidnoRB.isSelected() && (cI == 0 || cI == 8)) {
                                if (usingHRBool) {
                                    valS = getEmpData("pesid", valS, "");
                                } else {
                                    valS = getEmpData("esstaffid", valS, "");
                                }
                                if (valS == null) {
                                    valS = "";
                                }
                            }
                        }
                        colsV.addElement(valS);
                    }
                    rowsV.addElement(colsV);
                    colsV = null;
                }
                Vector nheadV = new Vector(1, 1);
                for (cI = 0; cI < historyTable.getModel().getColumnCount(); cI++) {
                    String nheadS = historyTable.getModel().getColumnName(cI);
                    if (nheadS == null) {
                        nheadS = "";
                    }
                    if (cI < 11 || (cI == 11 && showsubfundBool)) {
                        nheadV.addElement(nheadS);
                    }
                }
                // Header positions 0 and 8 are renamed to match the ids now in those columns.
                if (sidnoRB.isSelected()) {
                    nheadV.setElementAt("Sub Sid", 0);
                    nheadV.setElementAt("Staff Sid", 8);
                }
                DefaultTableModel sdm = new DefaultTableModel(rowsV, nheadV);
                sprtTable = new JTable(sdm);
                setColumnSizes(sprtTable);
            } catch (Exception buildprttbl) {
                buildprttbl.printStackTrace();
                myDialog = new showDialog(getContentPane(),
                        "Problem building the print table.\n\nERROR:\n\n" + buildprttbl.toString(), true);
            }
            // An empty or failed copy shows a message instead of printing.
            if (sprtTable == null || sprtTable.getModel().getRowCount() < 1) {
                myDialog = new showDialog(getContentPane(),
                        "Problem printing the table.  The records could not\nbe generated for printing.",
                        true);

            } else {
                new miscPrintJasperReport(sprtTable, 1,
                    headerS, subheaderS, left1S, left2S, left3S, right1S, right2S,
                    footleft1S, footleft2S, footright1S, 8, 8);
            }
        } catch (Exception printEx) {
            myDialog = new showDialog(getContentPane(),
                    "Unable to print the report!!!", true);
            System.out.println("in 'printScreenToPrinter', Exception printEx is:  " + printEx);
            System.out.println("No report will be sent to the printer");
        }
    }

    /**
     * build a fixed-width text printout of the history table
     *
     * @return
     */
    String BuildScreenPrintoutFormMessage() {
        // Builds a 104-character-wide text version of the table: a header with date, school and
        // period, a column title line, then one fixed-width line per row with a blank spacer
        // before the last row. It needs at least two rows; otherwise it shows a message and
        // returns an empty string.
        String result = "";
        try {
            int rows = 0;
            try {
                rows = historyTable.getRowCount();
            } catch (Exception rowEx) {
                myDialog = new showDialog(getContentPane(),
                        "Unable to create the form - unable to get history row count");
                System.out.println("Exception is: " + rowEx + ", in 'BuildScreenPrintoutFormMessage' - can't get rows from history table");
                return "";
            }
            String top = "";
            if (rows > 1) {
                DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT,
                    DateFormat.SHORT);
                java.util.Date today = new java.util.Date();
                int len = schoolName.length();
                String topline = " \n" +
                        "DATE:  " + df.format(today) + " ";
                // Spaces between date and school are 52 - len/2 - 22, so a 20-character school
                // name gets 52 - 10 - 22 = 20 spaces.
                int addSpaces = 52 - len / 2 - 22;
                top = topline + fixedLenRptStr(addSpaces) + schoolName + "     " +
                        "SITE # " + schoolNumS + "\n";
                String h1 = "SUBSTITUTE ATTENDANCE FORM (Screen Print)";
                // centerTxt starts the text at 52 minus half its length: this 41-character title
                // starts after 32 spaces.
                top += centerTxt(h1, 104) + "\n";
                h1 = "REPORTING PERIOD FROM " + dateFrom + " THRU " + dateTo;
                top += centerTxt(h1, 104) + "\n\n";
                // Column titles switch between SID and SSN to match what the rows will hold.
                if (sidnoRB.isSelected()) {
                    top += "SUB SID   SUB NAME      CD START DATE END DATE   " +
                            "DAYS   HRS    REASON          STAFF SID STAFF NAME\n";
                } else {
                    top += "SUB SSN   SUB NAME      CD START DATE END DATE   " +
                            "DAYS   HRS    REASON          STAFF SSN STAFF NAME\n";
                }
                header = top;
                result = header + "\n\n\n";
                String staffname, staffssn, staffcode, startd, endd, days, hrs, reason;
                String subssn, subname;
                float convertedFltF = 0.0F;
                String myOutputFltS = "";
                //for each row
                for (int i = 0; i < rows; i++) {
                    // Cells are located by title, so these reads find the columns wherever they
                    // are.
                    staffname = (String) historyTable.getValueAt(i,
                        getColNumByHeadName("Tea Name"));
                    staffssn = (String) historyTable.getValueAt(i,
                            getColNumByHeadName("Tea SSN"));
                    staffcode = (String) historyTable.getValueAt(i,
                            getColNumByHeadName("Cd"));
                    startd = (String) historyTable.getValueAt(i,
                            getColNumByHeadName("Start Date"));
                    endd = (String) historyTable.getValueAt(i,
                            getColNumByHeadName("End Date"));
                    days = (String) historyTable.getValueAt(i,
                            getColNumByHeadName("Days"));
                    hrs = (String) historyTable.getValueAt(i,
                            getColNumByHeadName("Hrs"));
                    reason = (String) historyTable.getValueAt(i,
                            getColNumByHeadName("Reason"));
                    subssn = (String) historyTable.getValueAt(i,
                            getColNumByHeadName("Sub SSN"));
                    subname = (String) historyTable.getValueAt(i,
                            getColNumByHeadName("Sub Name"));
                    if (staffname == null) {
                        staffname = "";
                    }
                    staffname = staffname.trim();
                    if (staffssn == null) {
                        staffssn = "";
                    }
                    staffssn = staffssn.trim();
                    if (staffcode == null) {
                        staffcode = "";
                    }
                    staffcode = staffcode.trim();
                    if (startd == null) {
                        startd = "";
                    }
                    startd = startd.trim();
                    if (endd == null) {
                        endd = "";
                    }
                    endd = endd.trim();
                    if (days == null) {
                        days = "";
                    }
                    days = days.trim();
                    if (hrs == null) {
                        hrs = "";
                    }
                    hrs = hrs.trim();
                    if (reason == null) {
                        reason = "";
                    }
                    reason = reason.trim();
                    if (subssn == null) {
                        subssn = "";
                    }
                    subssn = subssn.trim();
                    if (subname == null) {
                        subname = "";
                    }
                    subname = subname.trim();
                    if (sidnoRB.isSelected()) {
                        try {
                            String eselS = "";
                            ResultSet eRS = null;
                            if (staffssn == null) {
                                staffssn = "";
                            }
                            staffssn = staffssn.trim();
                            if (subssn == null) {
                                subssn = "";
                            }
                            subssn = subssn.trim();
                            // Non-HR looks up esstaffid in empsub, passing usecOfficeBool for the
                            // staff id and true for the sub id; HR looks up pesid in personalinfo
                            // for this district. A missing record leaves the id blank.
                            if (!usingHRBool) {
                                //get esstaffid for subssn and staffssn
                                eselS = "select esstaffid from empsub where esssn='" +
                                        staffssn.replace("'", "''") + "' ";
                                eRS = dlink.executeQuery(eselS, usecOfficeBool);
                                staffssn = "";
                                if (eRS != null && eRS.first()) {
                                    staffssn = eRS.getString("esstaffid");
                                }
                                eselS = "select esstaffid from empsub where esssn='" +
                                        subssn.replace("'", "''") + "' ";
                                eRS = null;
                                eRS = dlink.executeQuery(eselS, true);
                                subssn = "";
                                if (eRS != null && eRS.first()) {
                                    subssn = eRS.getString("esstaffid");
                                }
                            } else {
                                //get pesid for subssn and staffssn
                                eselS = "select pesid from personalinfo where pessn='" +
                                        staffssn.replace("'", "''") + "' " +
                                        " and pedistrict = '" + schoolDistS + "' ";
                                eRS = dlink.executeQuery(eselS, true);
                                staffssn = "";
                                if (eRS != null && eRS.first()) {
                                    staffssn = eRS.getString("pesid");
                                }
                                eselS = "select pesid from personalinfo where pessn='" +
                                        subssn.replace("'", "''") + "' " +
                                        " and pedistrict = '" + schoolDistS + "' ";
                                eRS = null;
                                eRS = dlink.executeQuery(eselS, true);
                                subssn = "";
                                if (eRS != null && eRS.first()) {
                                    subssn = eRS.getString("pesid");
                                }
                            }
                            if (staffssn == null) {
                                staffssn = "";
                            }
                            staffssn = staffssn.trim();
                            // Ids are space-padded to nine characters so the following fields line
                            // up.
                            if (staffssn.length() < 9) {
                                do {
                                    staffssn += " ";
                                } while (staffssn.length() < 9);
                            }
                            if (subssn == null) {
                                subssn = "";
                            }
                            subssn = subssn.trim();
                            if (subssn.length() < 9) {
                                do {
                                    subssn += " ";
                                } while (subssn.length() < 9);
                            }
                        } catch (Exception fetchsidno) {
                            fetchsidno.printStackTrace();
                            System.out.println("print from screen, " +
                                    "exception 'fetchsidno' is:  " +
                                    fetchsidno.toString());
                        }
                    }
                    //blank line before the last row
                    if (i == rows - 1) {
                        result += fixedLenRptStr("", 10); //SUB SSN
                        result += fixedLenRptStr("", 15) + " "; //SUB NAME
                        result += fixedLenRptStr("", 2); //CD
                        result += fixedLenRptStr("", 11); //START DATE
                        result += fixedLenRptStr("", 11); //END DATE
                        result += fixedLenRptStr("", 7); //DAYS
                        result += fixedLenRptStr("", 7); //HRS
                        result += fixedLenRptStr("", 15) + " "; //REASON
                        result += fixedLenRptStr("", 10); //STAFF SSN
                        result += fixedLenRptStr("", 15) + "\n"; //STAFF NAME
                    }
                    // Widths 10, 15, 2, 11, 11, 7, 7, 15 plus a space, 10 and 15 give 104
                    // characters per row, the same width centerTxt uses for the titles.
                    result += fixedLenRptStr(subssn, 10); //SUB SSN
                    result += fixedLenRptStr(subname, 15); //SUB NAME
                    result += fixedLenRptStr(staffcode, 2); //CD
                    result += fixedLenRptStr(startd, 11); //START DATE
                    result += fixedLenRptStr(endd, 11); //END DATE
                    // Days and hours go through formatFloatForOutput; a non-numeric cell throws
                    // and the whole printout ends in the error dialog.
                    convertedFltF = Float.valueOf(days).floatValue();
                    myOutputFltS = formatFloatForOutput(convertedFltF);
                    if (myOutputFltS == null) {
                        myOutputFltS = "000.00";
                    }
                    myOutputFltS = myOutputFltS.trim();
                    result += fixedLenRptStr(myOutputFltS, 7); //DAYS
                    convertedFltF = Float.valueOf(hrs).floatValue();
                    myOutputFltS = formatFloatForOutput(convertedFltF);
                    if (myOutputFltS == null) {
                        myOutputFltS = "000.00";
                    }
                    myOutputFltS = myOutputFltS.trim();
                    result += fixedLenRptStr(myOutputFltS, 7); //HRS
                    result += fixedLenRptStr(reason, 15) + " "; //REASON
                    result += fixedLenRptStr(staffssn, 10); //STAFF SSN
                    result += fixedLenRptStr(staffname, 15) + "\n"; //STAFF NAME
                }
            } else {
                myDialog = new showDialog(getContentPane(),
                        "No transactions exist to print", true);
            }
        } catch (Exception scrprtEx) {
            myDialog = new showDialog(getContentPane(),
                    "System error - unable to print screen to the printer", true);
            System.out.println("in 'BuildScreenPrintoutFormMessage', Exception scrprtEx is:  " + scrprtEx);
            System.out.println("Unable to print the screen to the printer");
        }
        return result;
    }

    /**
     * format amount with two decimals, left-padded with zeros to six characters
     * @param myTtlDaysF float
     * @return String
     */
    String formatFloatForOutput(float myTtlDaysF) {
        // Formats a float as text with exactly two decimals, cut rather than rounded, left-padded
        // with zeros to at least six characters: 2.5 gives 002.50, 12.345 gives 012.34 and 3 gives
        // 003.00.
        String outAmtS = "";
        try {
            outAmtS += myTtlDaysF;
        } catch (Exception storeEx) {
            System.out.println("Unable to convert this amount to a " +
                               "string: " + myTtlDaysF +
                               " - returning 'unk' in method " +
                               "'formatDaysForOutput'");
            return "000.00";
        }
        try {
            int decLocI = outAmtS.indexOf(".", 0);
            if (decLocI < 0) {
                outAmtS += ".00";
            } else {
                String remS = "";
                try {
                    // Takes two digits after the point; when only one exists the substring throws
                    // and the fallback pads that digit with a zero.
                    remS = outAmtS.substring(decLocI + 1, decLocI + 3);
                } catch (Exception remEx2) {
                    try {
                        remS = outAmtS.substring(decLocI + 1, decLocI + 2);
                        remS += "0";
                    } catch (Exception remEx3) {
                        remS = "00";
                    }
                }
                if (remS == null) {
                    remS = "";
                }
                remS = remS.trim();
                outAmtS = outAmtS.substring(0, decLocI + 1) + remS;
            }
        } catch (Exception formatDayAllEx) {
            return "000.00";
        }
        if (outAmtS == null) {
            outAmtS = "000.00";
        }
        outAmtS = outAmtS.trim();
        // Zeros are added in front until the text is six characters; longer values are left as
        // they are.
        if (outAmtS.length() < 6) {
            do {
                outAmtS = "0" + outAmtS;
            } while (outAmtS.length() < 6);
        }
        return outAmtS;
    }

    /**
     * fill and show the substitute attendance form jasper report
     */
    void PrintB_actionPerformed() {
        // Fills /jasper/esSubAttendanceForm.jasper with one data row per table row from
        // getsubforminfo and shows it in JasperViewer. The parameters carry the connection, the
        // period, the month name of the To date, the policy text and the subfund and objfunc print
        // flags.
        try {
            getCurrYear gc = new getCurrYear(PAMSFrame.getConnection());
            String cyearS = gc.getDate();
            gc = null;
            if (cyearS == null) {
                cyearS = "";
            }
            cyearS = cyearS.trim();
            String usecrsnoS = "No";
            String policyS = getPolicy();
            if (policyS == null) {
                policyS = "";
            }
            String printsubfundS = "";
            // printsubfund is Y for HR districts with procCodeClassBool or showsubfundBool; the
            // else branch below clears both flags for non-HR districts.
            if (procCodeClassBool || showsubfundBool) {
                printsubfundS = "Y";
            }
            String printobjfuncS = "";
            if (usingHRBool) {
                printobjfuncS = "Y";
            } else {
                printsubfundS = "";
                printobjfuncS = "";
            }
            HashMap hm = new HashMap();
            // REPORT_CONNECTION is the parameter JasperReports uses to give the report's own
            // queries a connection.
            hm.put("REPORT_CONNECTION", PAMSFrame.getConnection());
            hm.put("fromdate", dateFrom);
            hm.put("todate", dateTo);
            // getMonth turns the two characters before the first slash of the To date into the
            // month name.
            hm.put("month", getMonth(dateTo));
            hm.put("policystatement", policyS);
            hm.put("printsubfund", printsubfundS);
            hm.put("printobjfunc", printobjfuncS);

            Vector infoV = getsubforminfo();
            if (infoV == null) {
                infoV = new Vector(1, 1);
            }
            // These names must match the report's field names, since JRTableModelDataSource
            // resolves fields by column name, and their order must match the 22 positions
            // getsubforminfo fills.
            Vector headersV = new Vector(1, 1);
            headersV.addElement("sidno");
            headersV.addElement("schoolname");
            headersV.addElement("schnum");
            headersV.addElement("subname");
            headersV.addElement("fromdate");
            headersV.addElement("todate");
            headersV.addElement("days");
            headersV.addElement("hours");
            headersV.addElement("reason");
            headersV.addElement("staffsid");
            headersV.addElement("staffname");
            headersV.addElement("objfunc");
            headersV.addElement("subfund");
            headersV.addElement("class");
            headersV.addElement("code");
            headersV.addElement("certnumber");
            headersV.addElement("edlevel");
            headersV.addElement("retiresystem");
            headersV.addElement("ttldays");
            headersV.addElement("ttlhrs");
            headersV.addElement("startdate");
            headersV.addElement("enddate");
            JTable subformTbl = new JTable();
            try {
                DefaultTableModel tm = new DefaultTableModel(infoV,
                        headersV);
                subformTbl = new JTable(tm);
            } catch (Exception setuptbl) {
                setuptbl.printStackTrace();
            }
            try {
                // The compiled report is loaded from the classpath through ResourceManager's
                // class.
                ResourceManager rm = new ResourceManager();
                JasperPrint print = JasperFillManager.fillReport(
                        rm.getClass().getResourceAsStream(
                                "/jasper/esSubAttendanceForm.jasper"),
                        hm,
                        new JRTableModelDataSource(subformTbl.getModel()));
                // The false argument keeps closing the viewer from exiting the application.
                JasperViewer.viewReport(print, false);
            }  catch (JRException jrex) {
                jrex.printStackTrace();
                System.out.println("in print action exception jrex is:  " + jrex.toString());
                new showDialog(thisPane,
                        "Problem printing the report.\n\nERROR:\n\n" + jrex.toString(), true);
            }  catch (Exception jasperprinterr) {
                jasperprinterr.printStackTrace();
                System.out.println("in print action exception jasperprinterr is:  " + jasperprinterr.toString());
                new showDialog(thisPane,
                        "Problem printing the report.\n\nERROR:\n\n" + jasperprinterr.toString(), true);
            }
        } catch (Exception printform) {
            printform.printStackTrace();
            myDialog = new showDialog(getContentPane(),
                    "Problem printing the form.\n\nERROR:\n\n" + printform.toString(), true);
        }
    }

    // builds one row per history table entry for the substitute form, including the funding code
    Vector getsubforminfo()
	{
        // Builds one 22-element row per table row except the last: printed ids, school name,
        // names, period, two-decimal days and hours, reason, objfunc, subfund, class, code, HR
        // certificate, education and retirement texts, per-substitute day and hour totals, and the
        // row's own dates. Lookup maps for school names and manual codes are built first; ids,
        // classes and codes come from getEmpData or getobjfunc per row.
        Vector retV=new Vector(1,1);
        try
        {
            HashMap edlvlHM = new HashMap();
            HashMap retireHM = new HashMap();
            HashMap schnamesHM = new HashMap();
            HashMap totalsHM = new HashMap();
            
            //build the school name listing for the sponsor school
            try
            {
                getCurrYear gc = new getCurrYear (PAMSFrame.getConnection());
                String cyearS = gc.getDate();
                gc = null;
                
                if (cyearS==null) cyearS="";
                cyearS=cyearS.trim();
                
                miscGetSponsorSchools mgs = new miscGetSponsorSchools();
                // Sponsor school rows carry the school number at position 1 and the name at 2.
                Vector schnamesV=mgs.readSponsorSchoolNumbers(PAMSFrame.getConnection(),cyearS,schoolDistS,"");
                mgs=null;
                
                if (schnamesV==null) schnamesV=new Vector(1,1);
                for (int sI=0; sI<schnamesV.size(); sI++)
                {
                    Vector sV=(Vector)schnamesV.elementAt(sI);
                    String tschS=sV.elementAt(1).toString();
                    String tschnameS=sV.elementAt(2).toString();
                    
                    if (tschS==null) tschS="";
                    tschS=tschS.trim();
                    if (!tschS.equals(""))
                    {
                        if (tschnameS==null) tschnameS="";
                        tschnameS=tschnameS.trim();
                        
                        // School numbers are zero-padded to three digits, so 5 and 005 share the
                        // key 005 here and in the lookup below.
                        if (tschS.length()<3)
                        {
                            do
                            {
                                tschS = "0" + tschS;
                            }
                            while (tschS.length()<3);
                        }
                        
                        schnamesHM.put(tschS,tschnameS);
                    }
                }
            }
            catch (Exception buildsnamehm)
            {
                buildsnamehm.printStackTrace();
            }
            
            //build the highest education level listing
            manualReader mr = new manualReader();
            try
            {
                // Manual lines read as a code, a space and a description; the text before the
                // first space is the key and the rest the description, and lines without a space
                // are skipped.
                Vector edlvlV=mr.getVector("per_highestedu");
                if (edlvlV==null) edlvlV=new Vector(1,1);
                
                for (int eI=0; eI<edlvlV.size(); eI++)
                {
                    String lineS=edlvlV.elementAt(eI).toString();
                    if (lineS==null) lineS="";
                    lineS=lineS.trim();
                    
                    if (!lineS.equals(""))
                    {
                        int spclocI=lineS.indexOf(" ",0);
                        if (spclocI>-1)
                        {
                            try
                            {
                                String cdS=lineS.substring(0,spclocI);
                                String descS=lineS.substring(spclocI+1);
                                
                                cdS=cdS.trim();
                                descS=descS.trim();
                                
                                edlvlHM.put(cdS,descS);
                            }
                            catch (Exception storevals)
                            {
                                storevals.printStackTrace();
                            }
                        }
                    }
                }
                edlvlV=null;
            }
            catch (Exception getedlvl)
            {
                getedlvl.printStackTrace();
            }
            
            //build the retirement system code listing
            try
            {
                Vector retireV=mr.getVector("retirement");
                if (retireV==null) retireV=new Vector(1,1);
                
                for (int eI=0; eI<retireV.size(); eI++)
                {
                    String lineS=retireV.elementAt(eI).toString();
                    if (lineS==null) lineS="";
                    lineS=lineS.trim();
                    
                    if (!lineS.equals(""))
                    {
                        int spclocI=lineS.indexOf(" ",0);
                        if (spclocI>-1)
                        {
                            try
                            {
                                String cdS=lineS.substring(0,spclocI);
                                String descS=lineS.substring(spclocI+1);
                                
                                cdS=cdS.trim();
                                descS=descS.trim();
                                
                                retireHM.put(cdS,descS);
                            }
                            catch (Exception storevals)
                            {
                                storevals.printStackTrace();
                            }
                        }
                    }
                }
                retireV=null;
            }
            catch (Exception getretire)
            {
                getretire.printStackTrace();
            }
            mr=null;
            
            float ttlsubDaysF=0;
            float ttlsubHrsF=0;
            String lastsidS="";
            
            // The loop stops before the last row, which MakeFormsB_actionPerformed makes the
            // TOTALS row.
            for (int i = 0; i < historyTable.getModel().getRowCount()-1; i++)
            {
                String subssn = (String)historyTable.getValueAt(i,0);
                String subid="";
                String subname = (String)historyTable.getValueAt(i,1);

                String staffcode = (String)historyTable.getValueAt(i,2);

                String startd = (String)historyTable.getValueAt(i,3);

                String endd = (String)historyTable.getValueAt(i,4);

                String days = (String)historyTable.getValueAt(i,5);

                String hrs = (String)historyTable.getValueAt(i,6);

                String reason = (String)historyTable.getValueAt(i,7);

                String staffssn = (String)historyTable.getValueAt(i,8);
                String staffid="";
                String staffname = (String)historyTable.getValueAt(i,9);

                String schS = (String)historyTable.getValueAt(i,10);
                
                String subfundcdS = (String)historyTable.getValueAt(i,11);
                                    
                String objfuncS = "";
                String schnameS = "";
                String prtsubidS="";
                String prtstaffidS="";
                
                String class1S = "";
                String hrclassS = "";
                String hrcodeS = "";

                String certnoS="";
                String edlvldescS="";
                String retiredescS="";
                
                if (subssn == null) subssn = "";
                subssn = subssn.trim();
                
                if (subname == null) subname = "";
                subname = subname.trim();
                
                // reset the running totals whenever the substitute id changes
                if (!lastsidS.equals(subssn))
                {
                    // Totals therefore cover consecutive rows only: rows A 1.0, A 0.5, B 2.0 give
                    // A 1.0 then 1.5, and B 2.0.
                    ttlsubDaysF=0;
                    ttlsubHrsF=0;
                }
                lastsidS=subssn;
                
                if (staffssn == null) staffssn = "";
                staffssn = staffssn.trim();
                
                if (staffname == null) staffname = "";
                staffname = staffname.trim();
                
                prtsubidS=subssn;
                prtstaffidS=staffssn;

                // With SIDNO selected the printed ids are looked up per row; otherwise the SSNs
                // are printed as they are.
                if (sidnoRB.isSelected())
                {
                    if (usingHRBool)
                    {
                        prtsubidS = getEmpData("pesid",subssn,subname);
                        prtstaffidS = getEmpData("pesid",staffssn,staffname);
                    }
                    else
                    {
                        prtsubidS = getEmpData("esstaffid",subssn,subname);
                        prtstaffidS = getEmpData("esstaffid",staffssn,staffname);
                    }
                }
                
                if (prtsubidS == null) prtsubidS="";
                prtsubidS = prtsubidS.trim();
                
                if (prtstaffidS == null) prtstaffidS="";
                prtstaffidS = prtstaffidS.trim();
                
                // get the school name for this school number
                if (schS == null) schS="";
                schS = schS.trim();
                
                if (!schS.equals(""))
                {
                    // Same three-digit padding as the map keys, so the lookup matches.
                    if (schS.length() < 3)
                        {
                        do
                        {
                            schS = "0" + schS;
                        }
                        while (schS.length() < 3);
                        }
                    
                    Object schnameO = schnamesHM.get(schS);
                    if (schnameO != null) schnameS = schnameO.toString();
                }
                
                if (schnameS == null) schnameS="";
                schnameS=schnameS.trim();
                
                if (staffcode == null) staffcode = "";
                staffcode = staffcode.trim();
                
                if (startd == null) startd = "";
                startd = startd.trim();
                
                if (endd == null) endd = "";
                endd = endd.trim();
                
                if (days == null) days = "";
                days = days.trim();
                
                if (hrs == null) hrs = "";
                hrs = hrs.trim();
                
                if (reason == null) reason = "";
                reason = reason.trim();
                
                if (subfundcdS == null) subfundcdS = "";
                subfundcdS = subfundcdS.trim();
                
                if (usingHRBool)
                {
                    try
                    {
                        // HR objfunc comes from pesitpos and needs a staff SSN, a school and a
                        // contract year; it is looked up with the printed id, which matches the
                        // column getobjfunc chooses.
                        if (!staffssn.equals("") && !schS.equals("") && !usercontyrS.equals(""))
                        {
                            objfuncS = getobjfunc(prtstaffidS,schS,usercontyrS);
                        }
                    }
                    catch (Exception getobjfunc)
                    {
                        getobjfunc.printStackTrace();
                    }
                }
                else
                {
                    //the class variable is the objfuncS variable
                    objfuncS = getEmpData("eschar8",staffssn,staffname);
                }
                
                if (objfuncS == null) objfuncS = "";
                objfuncS = objfuncS.trim();
                
                // days
                String tempHash = "";
                
                try
                {
                    // Days are normalised to two decimals like the totals row; a value that does
                    // not parse leaves tempHash empty, and the original text gets .00 appended.
                    tempHash = String.valueOf(Float.valueOf(days).floatValue());
                }
                catch (Exception getdays)
                {
                    getdays.printStackTrace();
                }
                    
                try
                {
                    if (tempHash == null) tempHash = "";
                    tempHash = tempHash.trim();
                        
                    int decposI = tempHash.indexOf(".", 0);
                    if (decposI > -1)
                    {
                        String remS = tempHash.substring(decposI+1,tempHash.length());
                        if (remS.length() > 2)
                        {
                            remS = remS.substring(0,2);
                            tempHash = tempHash.substring(0,decposI+1) + remS;
                        }
                        else if (remS.length() < 2)
                        {
                            do
                            {
                                remS = remS + "0";
                            }
                            while (remS.length() < 2);
                            tempHash = tempHash.substring(0,decposI+1) + remS;
                        }
                        
                        days = tempHash;
                    }
                    else
                    {
                        if (!days.equals("")) days = days + ".00";
                        else days = "0.00";
                    }
                }
                catch (Exception truncdays)
                {
                    truncdays.printStackTrace();
                }

                // hrs
                tempHash = "";
                try
                {
                    tempHash = String.valueOf(Float.valueOf(hrs).floatValue());
                }
                catch (Exception getdays)
                {
                    getdays.printStackTrace();
                }
                    
                try
                {
                    if (tempHash == null) tempHash = "";
                    tempHash = tempHash.trim();
                        
                    int decposI = tempHash.indexOf(".", 0);
                    if (decposI > -1)
                    {
                        String remS = tempHash.substring(decposI+1,tempHash.length());
                        if (remS.length() > 2)
                        {
                            remS = remS.substring(0,2);
                            tempHash = tempHash.substring(0,decposI+1) + remS;
                        }
                        else if (remS.length() < 2)
                        {
                            do
                            {
                                remS = remS + "0";
                            }
                            while (remS.length() < 2);
                            tempHash = tempHash.substring(0,decposI+1) + remS;
                        }
                        
                        hrs = tempHash;
                    }
                    else
                    {
                        if (!hrs.equals("")) hrs = hrs + ".00";
                        else hrs = "0.00";
                    }
                }
                catch (Exception truncdays)
                {
                    truncdays.printStackTrace();
                }

                try
                {
                    if (!hrs.equals(""))
                        {
                        // Sums use the normalised text, so they carry the same two-decimal cut.
                        ttlsubHrsF+=Float.valueOf(hrs).floatValue();
                        }
                }
                catch (Exception accumhrs)
                {
                    accumhrs.printStackTrace();
                }
                
                try
                {
                    if (!days.equals(""))
                    {
                        ttlsubDaysF+=Float.valueOf(days).floatValue();
                    }
                }
                catch (Exception accumdays)
                {
                    accumdays.printStackTrace();
                }
                
                if (usingHRBool)
                {
                    String hrjobclassS = getEmpData("pejobclass",subssn,subname);
                    
                    if (hrjobclassS == null) hrjobclassS="";
                    hrjobclassS = hrjobclassS.trim();
                    
                    // the first 9 characters are the code, the rest is the job class
                    if (hrjobclassS.length() > 9)
                    {
                        try
                        {
                            hrclassS = hrjobclassS.substring(9,hrjobclassS.length());
                            hrcodeS = hrjobclassS.substring(0,9);
                        }
                        catch (Exception extcls)
                        {
                            System.out.println("exception extcls is:  " + extcls);
                        }
                    }
                    else
                    {
                        hrcodeS = hrjobclassS;
                    }
                    
                    if (hrclassS == null) hrclassS="";
                    hrclassS = hrclassS.trim();
                    
                    if (hrcodeS == null) hrcodeS="";
                    hrcodeS = hrcodeS.trim();
                }
                else
                {
                    // Non-HR class is eschar0 plus esempclass, replaced below by a non-empty
                    // objfunc; HR class is the part of pejobclass after the code.
                    class1S = class1S + getEmpData("esempclass",subssn,subname);
                    
                    if (class1S != null && !class1S.equals(""))
                    {
                        class1S = class1S.trim();
                    }
                }

                String class2S = "";
                //use the class code and the 0 field to pull the class
                if (usingHRBool)
                {
                    class2S = class2S + hrclassS;
                    class1S = "";
                }
                else
                {
                    class2S = class2S + getEmpData("eschar0",subssn,subname);
                    
                    if (class2S != null && !class2S.equals(""))
                    {
                        class2S = class2S.trim();
                    }
                }
                
                String tmpclassS = "";
                if (class2S.length()<1)
                {
                    tmpclassS = class1S;
                }
                else
                {
                    tmpclassS = class2S + class1S;
                }

                if (!usingHRBool)
                {
                    //the class variable is the objfuncS variable
                    if (!objfuncS.equals("")) tmpclassS = objfuncS;
                }
                else
                {
                    try
                    {
                        // HR class text is cut to 11 characters with SIDNO and to 3 with SSN.
                        int maxlenI=11;
                        if (!sidnoRB.isSelected()) maxlenI=3;
                        
                        if (tmpclassS.length()>maxlenI)
                        tmpclassS=tmpclassS.substring(0,maxlenI);
                    }
                    catch (Exception truncode)
                    {
                        truncode.printStackTrace();
                    }
                }

                String code = "";
                String codeStr = "";

                //for HR districts the hrcodeS is used for the code
                if (usingHRBool)
                {
                    code = hrcodeS;
                }
                else
                {
                    code = staffcode;
                }

                if (code == null) code = "";
                code = code.trim();
                
                boolean proccodeBool=false;
                
                if (usingHRBool)
                {
                    // HR codes are looked up in empCodes only when one character long, and longer
                    // ones print as they are; non-HR codes are looked up regardless of length,
                    // with unknown non-empty codes shown as the code plus " Other".
                    if (code.length() == 1) proccodeBool=true;
                }
                else proccodeBool=true;

                if (proccodeBool)
                {
                    if (!empCodes.containsKey(code))
                    {
                        if (!code.equals("") && !code.equals("null") && code != null)
                        codeStr = code + " Other";
                    }
                    else
                    {
                        String[] cl = new String[1];
                        cl = (String[])empCodes.get(code);
                        codeStr = cl[0];
                    }
                }
                else codeStr=code;

                if (codeStr == null) codeStr = "";
                codeStr = codeStr.trim();

                if (usingHRBool)
                {
                    try
                    {
                        // HR rows add the certificate number and the manual descriptions of
                        // education level and retirement system; a code missing from its map logs
                        // an exception and leaves the description empty.
                        certnoS = getEmpData("pecertno",subssn,subname);
                        
                        String edlvlcodeS = getEmpData("pehighestedu",subssn,subname);
                        String retiresyscodeS = getEmpData("peretire",subssn,subname);
                        
                        if (certnoS == null) certnoS="";
                        certnoS=certnoS.trim();
                        
                        if (edlvlcodeS == null) edlvlcodeS="";
                        edlvlcodeS=edlvlcodeS.trim();
                        
                        if (retiresyscodeS == null) retiresyscodeS="";
                        retiresyscodeS=retiresyscodeS.trim();
                        
                        if (!edlvlcodeS.equals(""))
                            {
                            try
                            {
                                edlvldescS = edlvlHM.get(edlvlcodeS).toString();
                            }
                            catch (Exception geteddesc)
                            {
                                geteddesc.printStackTrace();
                            }
                            }
                        
                        if (edlvldescS == null) edlvldescS="";
                        edlvldescS=edlvldescS.trim();
                        
                        if (!retiresyscodeS.equals(""))
                            {
                            try
                            {
                                retiredescS = retireHM.get(retiresyscodeS).toString();
                            }
                            catch (Exception getrdesc)
                            {
                                getrdesc.printStackTrace();
                            }
                            }
                        
                        if (retiredescS == null) retiredescS="";
                        retiredescS=retiredescS.trim();
                    }
                    catch (Exception addinfo)
                    {
                        addinfo.printStackTrace();
                    }
                }
                String ttlsubhrsS="";
                String ttlsubdaysS="";
                
                try
                {
                    ttlsubhrsS=String.valueOf(ttlsubHrsF);
                }
                catch (Exception convthrs)
                {
                    convthrs.printStackTrace();
                }
                
                if (ttlsubhrsS==null) ttlsubhrsS="";
                ttlsubhrsS=ttlsubhrsS.trim();
                
                try
                {
                    ttlsubdaysS=String.valueOf(ttlsubDaysF);
                }
                catch (Exception convtdays)
                {
                    convtdays.printStackTrace();
                }
                
                if (ttlsubdaysS==null) ttlsubdaysS="";
                ttlsubdaysS=ttlsubdaysS.trim();
                
                // Position order must match headersV in PrintB_actionPerformed.
                Vector cV=new Vector(1,1);
                cV.addElement(prtsubidS); //0
                cV.addElement(schnameS); //1
                cV.addElement(schS); //2
                cV.addElement(subname);  //3
                cV.addElement(dateFrom);  //4
                cV.addElement(dateTo);  //5
                cV.addElement(days);  //6
                cV.addElement(hrs);  //7
                cV.addElement(reason);  //8
                cV.addElement(prtstaffidS);  //9
                cV.addElement(staffname);  //10
                cV.addElement(objfuncS);  //11
                cV.addElement(subfundcdS);  //12
                cV.addElement(tmpclassS); //13
                
                cV.addElement(codeStr); //14
                cV.addElement(certnoS); //15
                cV.addElement(edlvldescS); //16
                cV.addElement(retiredescS); //17
                cV.addElement(ttlsubdaysS); //18
                cV.addElement(ttlsubhrsS); //19
                                
                cV.addElement(startd); //20
                cV.addElement(endd); //21
                retV.addElement(cV);

                cV=null;
                
                // keep the latest running totals for each printed substitute id
                try
                {
                    Vector tV=new Vector(1,1);
                    tV.addElement(ttlsubdaysS);
                    tV.addElement(ttlsubhrsS);
                    
                    // Later rows for the same id overwrite the entry, so the map ends with each
                    // id's totals from its last run of rows.
                    totalsHM.put(prtsubidS,tV);
                }
                catch (Exception upttls)
                {
                    upttls.printStackTrace();
                }
            }

            try
            {
                // put the aggregated totals on every row of the same substitute
                if (totalsHM != null && totalsHM.size()>0)
                {
                    // With the example above, both A rows receive 1.5 days, replacing the running
                    // 1.0 on the first A row.
                    for (int rI=0; rI<retV.size(); rI++)
                    {
                        Vector trV=(Vector)retV.elementAt(rI);
                        
                        String testsidS=trV.elementAt(0).toString();
                        if (testsidS == null) testsidS="";
                        testsidS=testsidS.trim();
                        
                        Vector tV=(Vector)totalsHM.get(testsidS);
                        String ttlsubdaysS=tV.elementAt(0).toString();
                        String ttlsubhrsS=tV.elementAt(1).toString();
                        
                        if (ttlsubdaysS==null) ttlsubdaysS="";
                        ttlsubdaysS=ttlsubdaysS.trim();
                        
                        if (ttlsubhrsS==null) ttlsubhrsS="";
                        ttlsubhrsS=ttlsubhrsS.trim();
                        
                        trV.setElementAt(ttlsubdaysS,18);
                        trV.setElementAt(ttlsubhrsS,19);
                        
                        retV.setElementAt(trV,rI);
                    }
                }
            }
            catch (Exception upttls)
            {
                upttls.printStackTrace();
            }
        }
        catch (Exception buildsubinfo)
        {
            buildsubinfo.printStackTrace();
        }

        // Errors inside are only logged, so the caller gets whatever rows were built.
        if (retV==null) retV=new Vector(1,1);
		return retV;
	}

	/***************************************************************************
	 * 
	 * This builds the form to be printed
	 * 
	 **************************************************************************/
	String BuildPrintoutFormMessage() {
		// Builds a text form with one page per run of rows for the same substitute name, in table
		// order: a shared header with date, school, period, month and school number, then per page
		// the employee's id, class and code (plus HR certificate data), a column title line,
		// detail lines, hour and day totals, blank fill lines, the policy text and the signature
		// block, followed by a form feed.
		String result = "";
		try {
			// Widths for the HR certificate number, education text and retirement text;
			// descriptions are cut to these widths when read and padded to them when printed.
			int certnlenI = 6;
			int edlvllenI = 21;
			int retirelenI = 25;
			HashMap edlvlHM = new HashMap();
			HashMap retireHM = new HashMap();
			manualReader mr = new manualReader();

			try {
				Vector edlvlV = mr.getVector("per_highestedu");
				if (edlvlV == null)
					edlvlV = new Vector(1, 1);
				for (int eI = 0; eI < edlvlV.size(); eI++) {
					String lineS = edlvlV.elementAt(eI).toString();
					if (lineS == null)
						lineS = "";
					lineS = lineS.trim();
					if (!lineS.equals("")) {
						int spclocI = lineS.indexOf(" ", 0);
						if (spclocI > -1) {
							try {
								String cdS = lineS.substring(0, spclocI);
								String descS = lineS.substring(spclocI + 1);
								cdS = cdS.trim();
								descS = descS.trim();
								// Education descriptions are cut to 21 characters as they are
								// stored.
								if (descS.length() > edlvllenI)
									descS = descS.substring(0, edlvllenI);
								edlvlHM.put(cdS, descS);
							} catch (Exception storevals) {
								storevals.printStackTrace();
							}
						} // end of if (spclocI > -1)
					} // end of if (!lineS.equals(""))
				} // end of for (int eI = 0; eI < edlvlV.size(); eI++ )

				edlvlV = null;
			} catch (Exception getedlvl) {
				getedlvl.printStackTrace();
			} // end of try/catch getedlvl

			try {
				Vector retireV = mr.getVector("retirement");
				if (retireV == null)
					retireV = new Vector(1, 1);
				for (int eI = 0; eI < retireV.size(); eI++) {
					String lineS = retireV.elementAt(eI).toString();
					if (lineS == null)
						lineS = "";
					lineS = lineS.trim();
					if (!lineS.equals("")) {
						int spclocI = lineS.indexOf(" ", 0);
						if (spclocI > -1) {
							try {
								String cdS = lineS.substring(0, spclocI);
								String descS = lineS.substring(spclocI + 1);
								cdS = cdS.trim();
								descS = descS.trim();
								if (descS.length() > retirelenI)
									descS = descS.substring(0, retirelenI);
								retireHM.put(cdS, descS);
							} catch (Exception storevals) {
								storevals.printStackTrace();
							}
						} // end of if (spclocI > -1)
					} // end of if (!lineS.equals(""))
				} // end of for (int eI = 0; eI < retireV.size(); eI++ )

				retireV = null;
			} catch (Exception getretire) {
				getretire.printStackTrace();
			} // end of try/catch getretire

			mr = null;

			int rows = historyTable.getRowCount();
			int numCols = historyTable.getColumnCount();
			String top = "";
			String mid = "";
			String repeater = "";
			String oldresult = "";
			int policyLines = 0;
			int repeaterLines = 0;
			String extraLines = "";

			if (rows > 0) {
				// the last table row is left out
				String[][] storeArray = new String[rows - 1][numCols];
				String measured = "";
				// now create date line
				DateFormat df = DateFormat.getDateTimeInstance(
						DateFormat.SHORT, DateFormat.SHORT);
				Date today = new Date();
				String cdateS = "DATE:" + df.format(today);
				int dlenI = cdateS.length();

				int len = schoolName.length();
				String topline = " \n" + cdateS;
				// The school name starts 52 - len/2 - dlenI spaces after the date text, so its
				// middle lands near column 52.
				int addSpaces = 52 - len / 2 - dlenI;
				top = topline + fixedLenRptStr(addSpaces) + schoolName + "\n";

				String h1 = "SUBSTITUTE ATTENDANCE FORM";
				String fdateS = "FROM: " + dateFrom;
				// The From text takes the date's place on the left of the title line, with the
				// same centring rule.
				addSpaces = 52 - h1.length() / 2 - fdateS.length();
				top = top + fdateS + fixedLenRptStr(addSpaces) + h1 + "\n";

				h1 = "MONTH: " + getMonth(dateTo);
				cdateS = "THRU: " + dateTo;
				dlenI = cdateS.length();

				addSpaces = 52 - h1.length() / 2 - cdateS.length();
				top = top + cdateS + fixedLenRptStr(addSpaces) + h1 + "\n";

				h1 = "SCHOOL: " + schoolNumS;
				len = h1.length();

				addSpaces = 52 - h1.length() / 2;
				top = top + fixedLenRptStr(addSpaces) + h1 + "\n";

				String tmp = getPolicy();
				if (tmp == null)
					tmp = "";
				len = tmp.length();
				// Policy text under 104 characters is centred and counts as one line; longer text
				// counts len/104 lines rounded up, so 250 characters count as 3.
				if (len < 104) {
					// tmp is less than 104 characters, so center and make
					// exact;
					tmp = centerTxt(tmp, 104);
					policyLines = 1;
				} else {
					policyLines = len / 104; // 104 is character length per line
					int mod = len % 104;
					if (mod != 0) {
						policyLines++;
					}
				}
				// One signature block is built here and reused at the end of every page.
				String bottom = "\n\n" + tmp + "\n\n";
				bottom = bottom + fixedLenRptStr(41)
						+ "I CERTIFY THAT THE ABOVE STATEMENTS ARE TRUE\n";
				bottom = bottom + fixedLenRptStr(41)
						+ "AND CORRECT TO THE BEST OF MY KNOWLEDGE.\n\n";
				bottom = bottom
						+ fixedLenRptStr(51)
						+ "_________________________________\n";
				bottom = bottom + fixedLenRptStr(51)
						+ "EMPLOYEE'S SIGNATURE\n\n\n\n";
				bottom = bottom
						+ fixedLenRptStr(51)
						+ "_________________________________\n";
				bottom = bottom + fixedLenRptStr(51)
						+ "PRINCIPAL/IMMEDIATE SUPERVISOR\n";

				// First pass: for each row up to the totals row, store name, start date, SSN,
				// code, the formatted detail text and the normalised hours and days.
				for (int i = 0; i < rows - 1; i++) {
					// get values from JTable
					String subssn = (String) historyTable.getValueAt(i, 0); // ssn
					String subname = (String) historyTable.getValueAt(i, 1); // name of substitute
					String staffcode = (String) historyTable.getValueAt(i, 2); // staff code
					String startd = (String) historyTable.getValueAt(i, 3); // start date
					String endd = (String) historyTable.getValueAt(i, 4); // end date
					String days = (String) historyTable.getValueAt(i, 5); // number of days
					String hrs = (String) historyTable.getValueAt(i, 6); // number of hours
					String reason = (String) historyTable.getValueAt(i, 7); // reason for absence
					String staffssn = (String) historyTable.getValueAt(i, 8); // staff member substituted for
					String staffname = (String) historyTable.getValueAt(i, 9); // name of that staff member
					String schS = (String) historyTable.getValueAt(i, 10); // duty school number
					String subfundcdS = (String) historyTable.getValueAt(i, 11); // sub fund code
					if (schS == null)
						schS = "";
					schS = schS.trim();
					if (subfundcdS == null)
						subfundcdS = "";
					subfundcdS = subfundcdS.trim();

					// With SIDNO selected the teacher SSN is replaced by the staff id padded to
					// nine characters; a missing record leaves nine spaces.
					if (sidnoRB.isSelected()) {
						try {
							if (staffssn == null)
								staffssn = "";
							staffssn = staffssn.trim();
							if (!usingHRBool) {
								String eselS = "select esstaffid from empsub where esssn='"
										+ staffssn.replace("'", "''") + "' ";
								ResultSet eRS = dlink.executeQuery(eselS,
										usecOfficeBool);
								staffssn = "";
								if ((eRS != null) && (eRS.first())) {
									staffssn = eRS.getString("esstaffid");
								} // end of if empty
							} // end of if (!usingHRBool)
							else {
								String eselS = "select pesid from personalinfo where pessn='"
										+ staffssn.replace("'", "''")
										+ "' "
										+ " and pedistrict = '"
										+ (schoolDistS == null ? null : schoolDistS.replace("'", "''"))
										+ "' ";
								ResultSet eRS = dlink.executeQuery(eselS, true);
								staffssn = "";
								if ((eRS != null) && (eRS.first())) {
									staffssn = eRS.getString("pesid");
								} // end of if empty
							} // end of else usingHRBool

							if (staffssn == null)
								staffssn = "";
							staffssn = staffssn.trim();
							if (staffssn.length() < 9) {
								// space fill to nine chars
								do {
									staffssn += " ";
								} while (staffssn.length() < 9);
							}
						} // end of try
						catch (Exception fetchsidno) {
							fetchsidno.printStackTrace();
							System.out
									.println("print direct to printer, exception 'fetchsidno' is:  "
											+ fetchsidno.toString());
						} // end of catch all exception
					} // end of if (sidnoRB.isSelected())

					// first collect data from row and prepare format
					storeArray[i][0] = subname;
					storeArray[i][1] = startd;
					storeArray[i][2] = subssn;
					storeArray[i][3] = staffcode;

					// truncate days and hrs to two decimals
					String tempHash = "";
					// Days must parse as a float; a non-numeric value throws to the outer handler,
					// which shows Unable to create the form.
					tempHash = tempHash + (Float.valueOf(days).floatValue());
					try {
						if (tempHash == null)
							tempHash = "";
						tempHash = tempHash.trim();

						int decposI = tempHash.indexOf(".", 0);
						if (decposI > -1) {
							String remS = tempHash.substring(decposI + 1,
									tempHash.length());
							if (remS.length() > 2) {
								remS = remS.substring(0, 2);
								tempHash = tempHash.substring(0, decposI + 1)
										+ remS;
							} else if (remS.length() < 2) {
								do {
									remS = remS + "0";
								} while (remS.length() < 2);
								tempHash = tempHash.substring(0, decposI + 1)
										+ remS;
							}
							days = tempHash;
						} // end of if (decposI > -1)
						else {
							if (!days.equals("")) {
								days = days + ".00";
							} else {
								days = "0.00";
							}
						}
					} // end of try
					catch (Exception truncdays) {
						truncdays.printStackTrace();
					} // end of catch all exception, truncdays

					tempHash = "";
					tempHash = tempHash + (Float.valueOf(hrs).floatValue());
					try {
						if (tempHash == null)
							tempHash = "";
						tempHash = tempHash.trim();
						int decposI = tempHash.indexOf(".", 0);
						if (decposI > -1) {
							String remS = tempHash.substring(decposI + 1,
									tempHash.length());
							if (remS.length() > 2) {
								remS = remS.substring(0, 2);
								tempHash = tempHash.substring(0, decposI + 1)
										+ remS;
							} else if (remS.length() < 2) {
								do {
									remS = remS + "0";
								} while (remS.length() < 2);
								tempHash = tempHash.substring(0, decposI + 1)
										+ remS;
							}
							hrs = tempHash;
						} // end of if (decposI > -1)
						else {
							if (!hrs.equals("")) {
								hrs = hrs + ".00";
							} else {
								hrs = "0.00";
							}
						}
					} // end of try
					catch (Exception truncdays) {
						truncdays.printStackTrace();
					} // end of catch all exception, truncdays

					// right-align days and hours in five characters
					len = days.length();
					// A value such as 2.50 has length 4 and gets one leading space; values of five
					// characters or more get none.
					String other = endd + fixedLenRptStr(5 - len) + days;
					len = hrs.length();
					other = other + " " + fixedLenRptStr(5 - len) + hrs + " ";

					// reason gets 21 characters for hr, 16 otherwise
					if (usingHRBool) {
						// These widths line up with the REASON heading in the title lines chosen
						// further down.
						other = other + fixedLenRptStr(reason, 21);
					} else {
						other = other + fixedLenRptStr(reason, 16);
					}

					// The teacher id or SSN is followed by the teacher name cut or padded to 16
					// characters.
					other = other + staffssn + " "
							+ fixedLenRptStr(staffname, 16);

					if (usingHRBool) {
						String objfuncS = "";

						try {
							// HR pages append objfunc at 8 wide and, with procCodeClassBool, the
							// subfund code at 7 wide.
							if (!staffssn.equals(""))
								if (!schS.equals(""))
									if (!usercontyrS.equals(""))
										objfuncS = getobjfunc(staffssn, schS,
												usercontyrS);
						} // end of try to get objfunc values
						catch (Exception getobjfunc) {
							getobjfunc.printStackTrace();
						} // end of catch to get objfunccode

						if (objfuncS == null)
							objfuncS = "";
						objfuncS = objfuncS.trim();
						other = other + fixedLenRptStr(objfuncS, 8);

						if (procCodeClassBool) {
							other = other
									+ fixedLenRptStr(subfundcdS, 7);
						} // end of if (procCodeClassBool)
					} // end of if (usingHRBool)

					// Columns of storeArray: 0 name, 1 start date, 2 SSN, 3 code, 4 detail text
					// after the start date, 5 hours, 6 days.
					storeArray[i][4] = other;
					storeArray[i][5] = hrs;
					storeArray[i][6] = days;
				} // next

				// name keys tagged with their row index
				String[] sortArray = new String[rows - 1];
				// Each key is the name, a space and the row index, and the index is read back from
				// the text after the last space, so names containing spaces still work: NAME WITH
				// SPACES 4 gives row 4. The list keeps table order.
				for (int j = 0; j < rows - 1; j++) {
					sortArray[j] = storeArray[j][0] + " " + j;
				}
				List sortl = Arrays.asList(sortArray);
				sortl = Arrays.asList(sortArray);

				// get staff codes ready for display on report
				if ((empCodes == null) || (empCodes.size() < 2)) {
					// Employee codes are loaded here if MakeFormsB_actionPerformed did not, with
					// the same district-then-default fallback.
					if (schoolDistS == null)
						schoolDistS = "";
					schoolDistS = schoolDistS.trim();
					empCodes = new TreeMap();
					if (!schoolDistS.equals("")) {
						// look up the codes for the selected district
						try {
							empCodes = myMasterM.getCodeReader().getCodes(
									"emp_code_" + schoolDistS);
						} // end of try getting the district employee code
						catch (Exception getdistempcodesex) {
							System.out
									.println("in 'BuildPrintoutFormMessage()', getdistempcodesex is:  "
											+ getdistempcodesex);
						} // end of catch getting the district employee code
					} // end of if (!schoolDistS.equals(""))

					if ((empCodes == null) || (empCodes.size() < 2)) {
						// did not find anything
						System.out
								.println("in 'BuildPrintoutFormMessage()', did not find a manual.txt index value for emp_code_"
										+ schoolDistS);
						System.out
								.println("trying to default to original 'emp_code'");
						try {
							empCodes = myMasterM.getCodeReader().getCodes(
									"emp_code");
						} catch (Exception getdistempcodesex2) {
							System.out
									.println("in 'BuildPrintoutFormMessage()', getdistempcodesex2 is:  "
											+ getdistempcodesex2);
						}
					} // end of if ((empCodes == null) || (empCodes.size() < 2))
					if ((empCodes == null) || (empCodes.size() < 2)) {
						System.out
								.println("in 'BuildPrintoutFormMessage()', empCodes is null or size is less than 2");
					} // end of if still nothing found to get from master
				} // end of if ((empCodes == null) || (empCodes.size() < 2))

				String lastempname = "";
				float totdays = 0;
				float tothrs = 0;
				// Second pass: builds each row's page header; consecutive rows with the same name
				// share one page.
				for (int j = 0; j < rows - 1; j++) {
					// take the row index after the last space
					String element = (String) sortl.get(j);
					if (element != null)
						element = element.trim();
					int index = element.lastIndexOf(' ');
					String sdx = element.substring(index + 1);
					int order = Integer.parseInt(sdx);
					String empname = storeArray[order][0];
					mid = top;
					mid = mid + "EMPLOYEE NAME: " + empname + "\n";
					String ssn = storeArray[order][2];

					// With SIDNO the header shows only the id; with SSN it shows the SSN followed
					// by the id.
					if (sidnoRB.isSelected()) {
						mid = mid + "SID: ";
					} else {
						mid = mid + "SSN: " + ssn + "  " + "SID: ";
					}
					if (usingHRBool) {
						mid = mid + getEmpData("pesid", ssn, empname);
					} else {
						mid = mid + getEmpData("esstaffid", ssn, empname);
					}

					if (sidnoRB.isSelected()) {
						mid = mid + "          ";
					} // end of if sidno
					else {
						mid = mid + "  ";
					} // end of else sidno

					// extract class from pejobclass by separating CODE and CLASS
					String class1S = "";
					String hrclassS = "";
					String hrcodeS = "";
					if (usingHRBool) {
						String hrjobclassS = getEmpData("pejobclass", ssn,
								empname);
						if (hrjobclassS == null)
							hrjobclassS = "";
						hrjobclassS = hrjobclassS.trim();
						if (hrjobclassS.length() > 9) {
							try {
								// first 9 chars are the code, the rest is
								// the class
								hrclassS = hrjobclassS.substring(9, hrjobclassS
										.length());
								hrcodeS = hrjobclassS.substring(0, 9);
							} // end of try to extract class
							catch (Exception extcls) {
								System.out.println("exception extcls is:  "
										+ extcls);
							} // end of catch, to extract class
						} // end of if classes exist for HR
						else {
							hrcodeS = hrjobclassS;
						} // end of else use incoming value as code
						if (hrclassS == null)
							hrclassS = "";
						hrclassS = hrclassS.trim();
						if (hrcodeS == null)
							hrcodeS = "";
						hrcodeS = hrcodeS.trim();
					} // end of if (usingHRBool)
					else {
						class1S = class1S + getEmpData("esempclass", ssn,
								empname);
						if ((class1S != null) && (!class1S.equals("")))
							class1S = class1S.trim();
					} // end of else not using hr code

					String class2S = "";
					if (usingHRBool) {
						class2S = class2S + hrclassS;
						class1S = ""; // reset class1S
					} else {
						class2S = class2S + getEmpData("eschar0", ssn, empname);
						if ((class2S != null) && (!class2S.equals("")))
							class2S = class2S.trim();
					} // end of else not hr code
					String tmpclassS = "";
					if (class2S.length() < 1) {
						tmpclassS = class1S;
					} // end of if there is no class2S
					else {
						tmpclassS = class2S + class1S;
					} // end of else there may be class2S

					// for non-hr, eschar8 replaces the class when present
					String objfunctS = "";
					if (!usingHRBool) {
						objfunctS = objfunctS + getEmpData("eschar8", ssn,
								empname);
						if ((objfunctS != null) && (!objfunctS.equals("")))
							objfunctS = objfunctS.trim();
						if (!objfunctS.equals(""))
							tmpclassS = objfunctS;
					} // end of if !usingHRBool

					// pad or truncate the class to a fixed width for hr
					if (usingHRBool) {
						try {
							// A class AB becomes AB plus nine spaces with SIDNO, or AB plus one
							// space with SSN.
							int maxlenI = 11; // width used with SID
							if (!sidnoRB.isSelected()) {
								maxlenI = 3;
							}
							if (tmpclassS.length() > maxlenI) {
								tmpclassS = tmpclassS.substring(0, maxlenI);
							} // end of if tmpclassS > maxlenI
							else if (tmpclassS.length() < maxlenI) {
								do {
									tmpclassS = tmpclassS + " ";
								} while (tmpclassS.length() < maxlenI);
							} // end of else tmpclassS < maxlenI
						} // end of try
						catch (Exception truncode) {
							truncode.printStackTrace();
						} // end of catch all exception, truncode
					} // end of if (usingHRBool)
					measured = "CLASS: " + tmpclassS;

					String code = "";
					String codeStr = "";
					if (usingHRBool) {
						code = hrcodeS;
					} // end of if (usingHRBool
					else {
						code = storeArray[order][3];
					} // end of else code storeArray[order][3]
					if (code == null)
						code = "";
					code = code.trim();

					// for hr, only single-character codes are looked up in
					// the code table
					boolean proccodeBool = false;
					// Non-HR codes are looked up regardless of their length.
					if (usingHRBool) {
						if (code.length() == 1) {
							proccodeBool = true;
						} // end of if code.length == 1
					} // end of if (usingHRBool)
					else {
						proccodeBool = true;
					} // end of else, not hr code

					if (proccodeBool) {
						if (!empCodes.containsKey(code)) {
							// empcode not found:
							// perhaps was blank, null, or not found
							if (code.equals("") || code.equals("null")
									|| (code == null))
								codeStr = "";
							else
								codeStr = code + " Other";
						} // end of if (! empCodes.containsKey(code))
						else {
							String[] cl = new String[1];
							cl = (String[]) empCodes.get(code);
							codeStr = cl[0];
						} // end of else, found emp code
					} // end of if (proccodeBool)
					else {
						codeStr = code;
					} // end of else, code not looked up

					// Non-HR pages start CODE at column 44 of the class line: CLASS: plus a
					// 5-character class is 12 long and gets 32 spaces.
					len = measured.length();
					if (usingHRBool) {
						// adjust code to a width of 10
						try {
							// A 12-character code keeps its first 10; a 1-character code gets nine
							// trailing spaces.
							if (codeStr.length() > 10) {
								codeStr = codeStr.substring(0, 10);
							} // end of if codeStr > 10
							else if (codeStr.length() < 10) {
								do {
									codeStr = codeStr + " ";
								} while (codeStr.length() < 10);
							} // next
						} // end of try
						catch (Exception truncode) {
							truncode.printStackTrace();
						} // end of catch all exception, truncode
						String spacesS = "";
						if (sidnoRB.isSelected()) {
							// With SIDNO the class is 11 wide, so 12 minus 11 leaves one space
							// before CODE.
							for (int sI = 0; sI < (12 - tmpclassS.length()); sI++) {
								spacesS = spacesS + " ";
							} // next
							mid += measured + spacesS + "CODE: " + codeStr;
						} else {
							mid += measured + " CODE: " + codeStr;
						} // end of if sidnoRB.isSelected()
					} // end of using hr code
					else {
						// not using hr code
						mid = mid + measured
								+ fixedLenRptStr(44 - len)
								+ "CODE: " + codeStr + "\n";
					} // end of else not usingHRBool

					// add certificate number, ed level and retirement system
					if (usingHRBool) {
						String spacesS = "";
						for (int sI = 0; sI < (12 - tmpclassS.length()); sI++) {
							spacesS = spacesS + " ";
						} // next
						// NOTE: TWO SPACES BETWEEN 'ED LEVEL:' AND edlvldescS
						String certnoS = "";
						String edlvlcodeS = "";
						String edlvldescS = "";
						String retiresyscodeS = "";
						String retiredescS = "";
						try {
							certnoS = getEmpData("pecertno", ssn, empname);
							edlvlcodeS = getEmpData("pehighestedu", ssn,
									empname);
							retiresyscodeS = getEmpData("peretire", ssn,
									empname);

							if (certnoS == null)
								certnoS = "";
							certnoS = certnoS.trim();
							if (edlvlcodeS == null)
								edlvlcodeS = "";
							edlvlcodeS = edlvlcodeS.trim();
							if (retiresyscodeS == null)
								retiresyscodeS = "";
							retiresyscodeS = retiresyscodeS.trim();

							if (!edlvlcodeS.equals("")) {
								try {
									edlvldescS = (edlvlHM.get(edlvlcodeS))
											.toString();
								} // end of try getting code desc
								catch (Exception geteddesc) {
									geteddesc.printStackTrace();
								} // end of catch geteddesc
							} // end of !edlvlcodeS.equals("")
							if (edlvldescS == null)
								edlvldescS = "";
							edlvldescS = edlvldescS.trim();

							if (!retiresyscodeS.equals("")) {
								try {
									retiredescS = (retireHM
											.get(retiresyscodeS)).toString();
								} // end of try getting code desc
								catch (Exception getrdesc) {
									getrdesc.printStackTrace();
								} // end of catch getrdesc
							} // end of !retiresyscodeS.equals("")
							if (retiredescS == null)
								retiredescS = "";
							retiredescS = retiredescS.trim();

							// pad values to get vertical alignment
							if (certnoS.length() < certnlenI) {
								// Padding the three HR fields to their widths keeps the ED LEVEL
								// and RETIRE SYSTEM labels in the same columns on every page.
								do {
									certnoS = certnoS + " ";
								} while (certnoS.length() < certnlenI);
							} // next
							if (edlvldescS.length() < edlvllenI) {
								do {
									edlvldescS = edlvldescS + " ";
								} while (edlvldescS.length() < edlvllenI);
							} // next
							if (retiredescS.length() < retirelenI) {
								do {
									retiredescS = retiredescS + " ";
								} while (retiredescS.length() < retirelenI);
							} // next

							mid = mid + "CERT NUMBER: " + certnoS + "\n"
									+ "ED LEVEL:  " + edlvldescS + "  "
									+ "RETIRE SYSTEM:  " + retiredescS + "\n";
						} // end of try establishing data for aligned display
						catch (Exception addinfo) {
							addinfo.printStackTrace();
						} // end of catch to add cert, eld, retire...
					} // end of if (usingHRBool)
					else
						mid += "\n";

					// The title line depends on SID or SSN, on HR or not, and for HR on
					// procCodeClassBool, which adds SUBFUND.
					if (sidnoRB.isSelected()) {
						if (usingHRBool) {
							if (!procCodeClassBool) {
								mid += "START DATE END DATE   DAYS HOURS REASON               STAFF SID STAFF NAME      OBJFUNC\n";
							} // end of if (!procCodeClassBool)
							else {
								mid += "START DATE END DATE   DAYS HOURS REASON               STAFF SID STAFF NAME      OBJFUNC SUBFUND\n";
							} // end of else include subfund column
						} // end of if (usingHRBool)
						else
							mid += "START DATE END DATE   DAYS HOURS REASON          STAFF SID STAFF NAME\n";
					} // end of if (sidnoRB.isSelected())
					else {
						if (usingHRBool) {
							if (!procCodeClassBool) {
								mid += "START DATE END DATE   DAYS HOURS REASON               STAFF SSN STAFF NAME      OBJFUNC\n";
							} // end of if (!procCodeClassBool)
							else {
								mid += "START DATE END DATE   DAYS HOURS REASON               STAFF SSN STAFF NAME      OBJFUNC SUBFUND\n";
							} // end of else include subfund column
						} // end of if (usingHRBool)
						else
							mid += "START DATE END DATE   DAYS HOURS REASON          STAFF SSN STAFF NAME\n";
					} // end of else use SSN

					// The underline length follows the same cases: longest for HR with subfund,
					// shortest for non-HR.
					if (usingHRBool) {
						if (!procCodeClassBool) {
							mid += "_______________________________________________________________________________________\n";
						} // end of if (!procCodeClassBool)
						else {
							mid += "_______________________________________________________________________________________________\n";
						} // end of else procCodeClassBool
					} // end of if (usingHRBool)
					else
						mid += "__________________________________________________________________________\n";
					// is this the first line - name, header report ?
					if (lastempname.equals("")) {
						// this is the first time around
						repeater = storeArray[order][1] + " "
								+ storeArray[order][4] + "\n";
						// The first row opens the first page: its detail line starts the page
						// body, its hours and days seed the totals and mid is kept as that page's
						// header.
						repeaterLines++;
						Float tmphrs = new Float(storeArray[order][5]);
						tothrs = tmphrs.floatValue();
						Float tmpdays = new Float(storeArray[order][6]);
						totdays = tmpdays.floatValue();
						// now mark oldresult for print
						oldresult = mid;
					} // end of if lastempname is blank
					else if (lastempname.equals(empname)) {
						// same employee, add only the detail line
						repeater = repeater + storeArray[order][1] + " "
								+ storeArray[order][4] + "\n";
						// A row with the previous row's name adds its detail line to the open page
						// and its hours and days to the totals.
						repeaterLines++;
						Float tmphrs = new Float(storeArray[order][5]);
						tothrs += tmphrs.floatValue();
						Float tmpdays = new Float(storeArray[order][6]);
						totdays += tmpdays.floatValue();
					} // end of else same employee
					else {
						// new name, write out the previous employee's page
						// and start a new one
						String totals = "   HRS: " + tothrs + " DAYS: "
								+ totdays + "\n";
						// The blank fill is 14 minus detail lines minus policy lines, so 3 details
						// and 1 policy line give 10 blank lines; more than 19 details put a form
						// feed before the signature block.
						int numExtra = 14 - repeaterLines - policyLines;

						extraLines = addExtraLines(numExtra);
						result = result + oldresult + repeater + totals
								+ extraLines;

						if (repeaterLines > 19) {
							bottom = "\f" + bottom;
						} // end of if (repeaterLines > 19)
						// The finished page ends with the signature block and a form feed, and the
						// new employee's header and first detail line open the next page.
						result = result + bottom + "\f";
						oldresult = mid;
						repeater = storeArray[order][1] + " "
								+ storeArray[order][4] + "\n";
						repeaterLines = 1;
						Float tmphrs = new Float(storeArray[order][5]);
						tothrs = tmphrs.floatValue();
						Float tmpdays = new Float(storeArray[order][6]);
						totdays = tmpdays.floatValue();
					} // end of else
					lastempname = empname;
				}

				String totals = "\n   HRS: " + tothrs + " DAYS: " + totdays
						+ "\n";
				// now add final instance to the result
				int numExtra = 14 - repeaterLines - policyLines;
				// After the loop the last page is closed the same way, with its totals on a line
				// of their own.
				extraLines = addExtraLines(numExtra);

				result = result + oldresult + repeater + totals + extraLines;
				if (repeaterLines > 19) {
					bottom = "\f" + bottom;
				}
				result = result + bottom + "\f";
			} // end if (rows > 0)

			// drop the trailing form feed
			int idx = result.lastIndexOf("\f");
			// An empty result has no form feed and is returned as it is.
			if (idx > 1) {
				result = result.substring(0, idx);
			}
		} // end of try
		catch (Exception catchAllEx) {
			// Any failure shows a dialog and returns the text built so far.
			myDialog = new showDialog(getContentPane(),
					"Unable to create the form");
			System.out.println("Exception is: " + catchAllEx
					+ ", inside of BuildPrintoutFormMessage");
		}

		return result;
	}

	/**
	 * Returns obj and func joined for the staff member's pesitpos row in the contract year: first
	 * for the exact site (district plus school), then for any site whose district part matches.
	 * The staff member is matched in personalinfo by pesid with SIDNO selected and by pessn
	 * otherwise, so callers pass the id shown in the printout; trimming removes the nine-character
	 * padding. Returns an empty string when neither query finds a row or on any exception.
	 */
	String getobjfunc(String staffssn, String schS, String contractyrS) {
		String ofS = "";
		try {
			String idnameS = "pesid";
			if (ssnRB.isSelected())
				idnameS = "pessn";
			if (staffssn == null) staffssn = "";
			staffssn = staffssn.trim();
			if (schS == null) schS = "";
			schS = schS.trim();
			if (contractyrS == null) contractyrS = "";
			contractyrS = contractyrS.trim();
			// try the full site first
			String selS = "select obj,func from pesitpos where schoolyr=? and site=? and "+
				"ref = (select recnum from personalinfo where pedistrict=? and "+idnameS+"=?)";
			PreparedStatement tPS = dlink.prepareStatement(selS, true);
			tPS.setString(1, contractyrS);
			// The site value is the district number followed by the school number.
			tPS.setString(2, schoolDistS+schS);
			tPS.setString(3, schoolDistS);
			tPS.setString(4, staffssn);
			ResultSet tRS = tPS.executeQuery();
			if (tRS != null && tRS.first()) {
				String objS = tRS.getString("obj");
				String funcS = tRS.getString("func");
				if (objS == null) objS = "";
				objS = objS.trim();
				if (funcS == null) funcS = "";
				funcS = funcS.trim();
				ofS = objS+funcS;
			} else {
				// The fallback compares the start of site with the district: five characters when
				// site is seven long, four otherwise.
				ofS = "";
				// site was not found - try again matching only the district part of the site
				selS = "select obj,func from pesitpos where schoolyr=? and "+
					"case when length(site)=7 then substr(site,0,5) else "+
					"substr(site,0,4) end = ? and "+
					"ref = (select recnum from personalinfo where pedistrict=? "+
					"and "+idnameS+"=?)";
				tPS = dlink.prepareStatement(selS, true);
				tPS.setString(1, contractyrS);
				tPS.setString(2, schoolDistS);
				tPS.setString(3, schoolDistS);
				tPS.setString(4, staffssn);
				tRS = tPS.executeQuery();
				if (tRS != null && tRS.first()) {
					String objS = tRS.getString("obj");
					String funcS = tRS.getString("func");
					if (objS == null) objS = "";
					objS = objS.trim();
					if (funcS == null) funcS = "";
					funcS = funcS.trim();
					ofS = objS+funcS;
				}
			}
			tRS = null;
			tPS = null;
		} catch (Exception e) { e.printStackTrace(); }
		return ofS;
	}

	/**
	 * Left-pads str so its middle lands near charPerLine/2, adding nothing on the right: a
	 * 10-character string in 104 columns starts after 52 - 5 = 47 spaces, and text longer than the
	 * line gets no padding.
	 */
	private String centerTxt(String str, int charPerLine) {
		String centered = "";
		int backup = str.length() / 2;
		int middle = charPerLine / 2;
		int start = middle - backup;
		for (int i = 0; i < start; i++)
			centered += " ";
		centered += str;
		return centered;
	}

	/**
	 * Returns str trimmed and fitted to exactly len characters for len of at least one: longer
	 * text is cut to len-1 characters plus a trailing space, shorter text is space-padded.
	 * ABCDEFGHIJKL at 10 gives ABCDEFGHI and a space, AB at 5 gives AB and three spaces. Null
	 * counts as empty.
	 */
	private String fixedLenRptStr(String str, int len) {
		String stfixed = "";
		if (str != null) {
			str = str.trim();
		} else {
			str = "";
		}
		int stlen = str.length();
		if (stlen > len - 1) {
			str = str.substring(0, len - 1);
			return str + " ";
		}
		int pad = len - stlen;
		stfixed = str;
		for (int i = 1; i <= pad; i++)
			stfixed += " ";
		return stfixed;

	} // fixedLenRptStr

	/**
	 * Returns len spaces; zero or a negative len returns an empty string, which the centring
	 * arithmetic relies on when text is wider than its slot.
	 */
	private String fixedLenRptStr(int len) {
		String stfixed = "";
		for (int i = 1; i <= len; i++)
			stfixed += " ";
		return stfixed;

	} // fixedLenRptStr

	/**
	 * Returns len newlines; a page with more detail and policy lines than 14 gets a negative count
	 * and no extra lines.
	 */
	private String addExtraLines(int len) {
		String stfixed = "";
		for (int i = 1; i <= len; i++)
			stfixed += "\n";
		return stfixed;
	} // addExtraLines

	/**
	 * Returns the text of the documents row with the highest recnum whose name starts with
	 * policyName. A missing document shows a message and returns an empty string, a failed
	 * statement shows a dialog and returns an empty string, and an SQLException while reading
	 * returns null.
	 */
	private String getPolicy() { 
		String value = "";
		
		try {
			String query = "Select dotext from documents where dodoc like ? ORDER BY recnum";
			ResultSet rs2 = null;
			
			try {
				PreparedStatement policyPS = dlink.prepareStatement(query,false);
				// The trailing % makes the match a prefix match on the document name.
				policyPS.setString(1, policyName+"%");
				rs2 = policyPS.executeQuery();
			} catch (Exception e) {
				myDialog = new showDialog(getContentPane(), "Unable to select "+
					"the policy statement: "+policyName+"\n"+
					"No policy will be printed on the form(s).");
				System.out.println("Exception is: "+e+
									" - in 'getPolicy' of 'EmpSubstituteAbsenteeForm'");
				System.out.println("Query is: "+query);
				return "";
			}

			if (rs2 == null || (!rs2.first())) {
				String message = "The policy statement document named '"+
					policyName+"' is not found.\n\n"+
					"Please click the button labeled 'Policy' below, and create a "+
					"new policy statement.\n\n"+
					"You should save the document with the name of '"+
					policyName+"'\n\n"+
					"This document is not required, but will be printed "+
					"on the sub forms if you need to\n"+
					"print your own information on the sub forms.";
				JOptionPane.showMessageDialog(null, message,
					"Error", JOptionPane.ERROR_MESSAGE);
				System.out.println(message);
				return value;
			}
			// last() picks the highest recnum because the query orders by recnum.
			rs2.last();
			value = rs2.getString("dotext");
			if (value != null) {
				value = value.trim();
			}
		} catch (SQLException e) {
		 	System.out.println("In 'getPolicy' - SQLException : " + e);
			return null;	
		}
		return value;
	} // getPolicy

	/**
	 * Returns one column of the personalinfo or empsub row with the highest recnum for the SSN in
	 * this district, trimmed, with null turned into an empty string; an SQLException returns null.
	 * The column name is concatenated into the SELECT, so callers pass fixed column names. When no
	 * record matches it shows an error dialog naming errnameS and the field and returns an empty
	 * string, so printouts over many rows can show several dialogs.
	 */
	private String getEmpData(String element, String ssn, String errnameS) {
		String value = "";

		try {
			if (errnameS == null) errnameS = "";
			errnameS = errnameS.trim();
			
			String query = "";
			if (usingHRBool) {
				query = "Select " + element +
							" from personalinfo where " +
							"pessn = ? AND " +
		 					"pedistrict = ? " +
							"ORDER BY recnum";
			} else {
				query = "Select " + element +
							" from empsub where esssn = ? " +
							"AND esdistct = ? " +
							"ORDER BY recnum";
			}
			
			ResultSet rs2 = null;

			try {
				PreparedStatement empPS;
				if (!usingHRBool) {
					empPS = dlink.prepareStatement(query,usecOfficeBool);
				} else {
					empPS = dlink.prepareStatement(query, true);
				}
				// SSN and district are bound as parameters; only the column name is part of the
				// SQL text.
				empPS.setString(1, ssn);
				empPS.setString(2, schoolDistS);
				rs2 = empPS.executeQuery();
			} catch (Exception e2) { 
				myDialog = new showDialog(getContentPane(), "Unable to execute "+
					"query to get SUB information.\nSSN is: "+ssn);
				System.out.println("Exception is: "+e2+
							" - in 'getEmpData' of 'EmpSubstituteAbsenteeForm'");
				System.out.println("Query is: "+query);
				return "";
			}

			// no result set
			if (rs2 == null) {
				String message = "Could not open table ";
				if (usingHRBool) {
					message += "'personalinfo' ";
				} else {
					message += "'empsub' ";
				}
				message += "to get data.\nNotify database administrator\n"+
						"and continue with the program.";
				JOptionPane.showMessageDialog(null, message,
					"Error", JOptionPane.ERROR_MESSAGE);
				System.out.println(message);
				return value;
			}

			// if no Records
			if (!rs2.first()) {
				String message = "";

				if (usingHRBool) {
					message += "The 'personalinfo' ";
				} else {
					message += "The 'empsub' ";
				}
				message += "table did not find a record for:\n\n"+
						"Name:  " + errnameS + "\n"+
						"SSN:  " + ssn + "\n"+
						"FIELD:  " + element + "\n\n"+
						"Check your employee master for the missing information.\n\n" +
						"If no name is listed, then you probably no longer have an\n" +
						"have employee record for the listed SSN.\n\n" +
						"The SSN found in the current absence record may no longer\n" +
						"exist in the employee master file, or the district number\n" +
						"has been changed for the current absence record.\n\n";
				System.out.println(message);
				System.out.println("ssn was:  " + ssn);
				System.out.println("element was:  " + element);
				JOptionPane.showMessageDialog(null, message,
					"Error", JOptionPane.ERROR_MESSAGE);
				return value;
			}
			// When an SSN appears more than once in the district, the row with the highest recnum
			// wins.
			rs2.last();
			value = rs2.getString(element);
			if (value != null) {
				value = value.trim();
			} else {
				value = "";
			}
		} catch (SQLException e) {
			System.out.println("SQLException : " + e);
			return null;
		}
		return value;
	}

	// get the month from the passed date
	private String getMonth(String date) {
		// Maps the characters before the first slash to an upper-case month name: a value starting
		// 04/ gives APRIL, while 4/ or a value without a slash gives an empty string.
		String month = "";
		String tmp = date;
		if (tmp == null) return month;
		tmp = tmp.trim();
		int idx = tmp.indexOf('/');
		if (idx < 1) return month;
		tmp = tmp.substring(0, idx);
		if (tmp.equals("01")) {
			return "JANUARY";
		} else if (tmp.equals("02")) {
			return "FEBRUARY";
		} else if (tmp.equals("03")) {
			return "MARCH";
		} else if (tmp.equals("04")) {
			return "APRIL";
		} else if (tmp.equals("05")) {
			return "MAY";
		} else if (tmp.equals("06")) {
			return "JUNE";
		} else if (tmp.equals("07")) {
			return "JULY";
		} else if (tmp.equals("08")) {
			return "AUGUST";
		} else if (tmp.equals("09")) {
			return "SEPTEMBER";
		} else if (tmp.equals("10")) {
			return "OCTOBER";
		} else if (tmp.equals("11")) {
			return "NOVEMBER";
		} else if (tmp.equals("12")) {
			return "DECEMBER";
		}
		return "";
	}

	// true if this is a central office account #
	private boolean centralOffice(String schoolNum) {
		// Both 1700 and 700 count; a null number counts as empty and gives false.
		if (schoolNum == null) schoolNum = "";
		schoolNum = schoolNum.trim();
		// anything with a '700' anywhere in it counts as central office
		int sevenHundI = schoolNum.indexOf("700", 0);
		if (sevenHundI > -1) return true;
		return false;
	}
}
