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

/**
 * Swing frame that lists substitute teacher absences in a read-only, sortable table under a header
 * of employee fields. The constructor builds the frame, shows it, and then opens the options
 * dialog.
 */
public class EmpSubstituteAbsenteeForm extends JFrame implements 
                                                                 TableModelListener, 
                                                                 TableColumnModelListener,
                                                                 ListSelectionListener {
  //CONSTANT BLOCK FOLLOWS
  //This class reports staff substitute teacher absences
  //---------------------------------------------------------------------------------------
  private float daysHashF;
  private float hoursHashF;
  public boolean toScreenB = true;
  JRadioButton printerRadioScrnB = new JRadioButton( "To Screen" );
  JRadioButton printerRadioPrinterB = new JRadioButton( "To Printer" );
  String schoolName = "";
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
  final int[] POLE_ALIGNMENT = { 7,30,65,85 };
  //-----------------------------------------------------------

  //START OF Global data
  String myYearS;
  Master myMasterM = null;
  showDialog myDialog;
  String policyName = "sub_absence";
  JTable historyTable;
  GetADate newDate;
  boolean enteredGetADate = false;
  String schoolNumS = "000";
  String schoolDistS = "000";
  String schoolNameS = "Unknown School";
  public Frame thisFrame;
  Container thisPane = null;
  JDialog setupDialog;
  SysFile sysFile = null;
  boolean ssdistrictB = false;
  //END OF Global data
  String mySchYearS = "";
  TableSorter myTableSort;
  Vector myHeadersV;
  String header = "";
  boolean showAllStaffB = false;
  boolean showSubDrivB = false;

  /**
   * Read-only table model over a Vector of row Vectors. The row and column counts are fixed when
   * the model is built and do not follow later changes to the vectors, so a new model has to be
   * built whenever the data changes.
   */
  class EmpTranModel extends AbstractTableModel {
    int rowCount;
    int colCount;
    Vector dataEntries;
    Vector columnTitles;
    private Vector rows;
    private Vector columns;
    public EmpTranModel( Vector data, Vector headers, int rowCnt, int colCnt ) {
      dataEntries = data;
      columnTitles = headers;
      rowCount = rowCnt;
      colCount = colCnt;
    }
    //--------------------------------------------------------------------------
    public Object getValueAt(int row, int col) {
      // Each row is cast to Vector and indexed by column. A row shorter than colCount throws here.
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
      // All cells are read-only. The table is only for viewing and copying.
      return false;
    }
    //--------------------------------------------------------------------------
    public String getColumnName( int col ) {
      return columnTitles.elementAt( col ).toString();
    }
  }

  miscPreferences mp = null;

  boolean usecOfficeBool = true;

  boolean showsubfundBool = false;


  DataLink dlink = null;


  JRadioButton sidnoRB = new JRadioButton("Print SIDNO On Reports",true);

  JRadioButton ssnRB = new JRadioButton("Print SSN On Reports",false);

  ButtonGroup sidnossnBG = new ButtonGroup();

  JPanel sidnossnPanel = new JPanel();

  Color panelbg = new Color(102,153,153);


  Connection empmastConn = null;

  Connection localConn = null;

  Connection coPostingConn = null;


  String usercontyrS = "";

  Vector subseltypesV = new Vector(1,1);

  boolean forcereadBool = false;

  JComboBox NameC;

  String userfromodateS = "";

  String usertodateS = "";

  ResultSet getempdataRS = null;

  boolean procCodeClassBool = false;

  boolean showAllTeasBool = false;

  Vector staffChooserRowsV = new Vector(1,1);

  String currDateS = "";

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
  Vector data = new Vector(1,1);
  HashMap ssnHM = new HashMap(1,1.0F);
  HashMap opt = new HashMap(1,1.0F);
  TreeMap empCodes = new TreeMap();
  TreeMap empClass = new TreeMap();
  String social = "";
  String dateFrom = "";
  String dateTo = "";
  JScrollPane sp;
  TreeMap reasonCodes = new TreeMap();

  emptDB emptdb;

  /**
   * Each connection and filter flag passed in is only stored here. The frame does not open these
   * connections, and it reads every in* flag as given.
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

    // The school and district can arrive as null. They are made non-null and trimmed before the
    // later equals and trim calls.
    if ( this.schoolNumS == null ) {
      this.schoolNumS = "";
    }
    this.schoolNumS = this.schoolNumS.trim();

    if ( this.schoolDistS == null ) {
      this.schoolDistS = "";
    }
    this.schoolDistS = this.schoolDistS.trim();

    this.addWindowListener( new EmpSubstituteAbsenteeFormClosure(this) );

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
        // When pk is "Y", the school, district and login come from secadd and replace the schS and
        // distS values passed in. A failure there is only printed, so the passed-in values stay in
        // effect.
        if ( this.myMasterM.pk.equalsIgnoreCase("Y")) {
          secadd thisAdd = new secadd(this.myMasterM, "Staff","");
          this.schoolNumS = thisAdd.schoolNumberS;
          this.schoolDistS = thisAdd.schoolDistrictS;
          lognameS = thisAdd.login;
        }
      }catch ( Exception getsec ) {
        getsec.printStackTrace();
      }
      // A missing login still needs a name for the preferences row. School "700" maps to CENTRAL
      // OFFICE, and every other school maps to LOCAL SCHOOL LOGIN.
      if (lognameS == null) {
        lognameS = "";
      }
      lognameS = lognameS.trim();
      if ( lognameS.equals("")) {
        if ( this.schoolNumS.equals("700") ) {
          lognameS = "CENTRAL OFFICE";
        }else {
          lognameS = "LOCAL SCHOOL LOGIN";
        }
      }
      miscJPAMSUtils mu = new miscJPAMSUtils(PAMSFrame.getConnection());
      // The login is cut to 25 characters before it becomes part of the miscPreferences key.
      lognameS = mu.trimData(lognameS, 25);
      mu = null;

      // Preferences are keyed by district, school and login. These values must come after the
      // secadd override, or the preferences would be saved under the wrong school.
      mp = new miscPreferences( this.schoolDistS, this.schoolNumS, lognameS, Master.getConnection() );
      mp.checkTable();
    }catch ( Exception getloginfo ) {
      getloginfo.printStackTrace();
    }


    sysFile = new SysFile( this.myMasterM );

    //GET THE YEAR
    GetCurrYear gc = new GetCurrYear();
    myYearS = gc.getDate();
    gc = null;
    if (myYearS == null) {
      myYearS = "";
    }
    myYearS = myYearS.trim();
    // A blank year stops construction right after the dialog, before jbInit runs. The frame is
    // then never laid out or shown, and the options dialog never opens.
    if (myYearS.equals("")) {
      myDialog = new showDialog(this.getContentPane(), "Year is blank, contact your system administrator !!!", true);
      return;
    }

    //GET THE CURRENT DATE
      try {
        // currDateS is today's date in the default time zone as MM/dd/yyyy, for example
        // "03/07/2024". If this fails, it stays "".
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
      // A layout failure is only printed, and the frame is still shown with whatever jbInit
      // finished before the error.
      this.jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    this.setVisible(true);

    // This must run after setVisible so the options dialog has a visible frame behind it.
    this.doOptionsDialog();
  }
  String getVersion() {
    return "v12.15.11.1 MLM";
  }
  /**
   * Builds the header fields, the button bar and the table. It can run again, so it clears the old
   * values from the school fields and removes any earlier scroll pane before adding a new one.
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
    this.schoolNameS = this.myMasterM.getSchoolName();
    if ( this.schoolNameS == null ) {
      this.schoolNameS = "";
    }
    this.schoolNameS = this.schoolNameS.trim();
    //READ THE DISTRICT NUMBER
    String tempDistS = "";
    // The district number is read only as a check. A failure is printed and processing goes on,
    // and tempDistS is not used anywhere else in this method.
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

    // With a 1080-pixel-high screen, the frame is 1050 pixels high, leaving 30 pixels at the
    // bottom.
    this.setSize(screenWidth, screenHeight - 30);

    PoleLayout poleLayout = new PoleLayout();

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
    // Row 1 uses the same pole positions as POLE_ALIGNMENT but in its own array. Rows 2 and 3
    // share the POLE_ALIGNMENT array itself.
    int[] HeaderPoles1 = new int[]{7,30,65,85}; //define pole alignment for row 1

    poleLayout.setPoles(1, HeaderPoles1);


    headerPanel.add(SchoolL, "row=1,pole=1");
    headerPanel.add(SchoolT, "");
    headerPanel.add(EmployeeNameL, "row=1,pole=2");
    headerPanel.add(EmployeeNameT, "");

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

    // Row 3 starts at pole 2 so that From and To line up under Class and Code on row 2.
    headerPanel.add(FromL, "row=3,pole=2");
    headerPanel.add(FromT, "");
    headerPanel.add(ToL, "row=3,pole=3");
    headerPanel.add(ToT, "");

    // If the frame is built a second time, the old scroll pane is removed so the tables do not
    // stack in the one-cell grid.
    if ( this.sp != null ) {
      tablePanel.remove( this.sp );
    }
    tablePanel.repaint();
    tablePanel.revalidate();

    Vector maintabV = new Vector(1,1);
    Vector tottabV = new Vector(1,1);
    myHeadersV = new Vector(1,1);
    // This column order sets the table layout: Sub SSN, Sub Name, Cd, Start Date, End Date, Days,
    // Hrs, Reason, Tea SSN, Tea Name, Sch, Subfund. There are 12 columns, and each row must have
    // this many entries.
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
    // The table views the sorter, not the model directly. Clicks on a header sort through
    // TableSorter, so view rows may not match the model order.
    myTableSort = new TableSorter(model);
    historyTable = new JTable(myTableSort);
    // Column reordering is turned off so that view column indexes stay equal to the header order
    // above.
    historyTable.getTableHeader().setReorderingAllowed(false);

    myTableSort.addMouseListenerToHeaderInTable(historyTable);
    // The listener is added to the sorter that the table shows, not to the EmpTranModel underneath
    // it.
    historyTable.getModel().addTableModelListener(this);
    try {
      // The adapter is tied to the table when it is created, so the local variable is not needed
      // afterwards. A failure here only loses the copy and paste support.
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
    // Auto-resize is off so the widths from setColumnSizes are kept and a wide table scrolls
    // sideways instead of shrinking its columns.
    historyTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
    setColumnSizes(historyTable);
  }
}
