/*
 * Shows a Swing report that lists students picked through a setup dialog, each with their latest
 * and previous TEST_SCORES records and the reading and math differences between them. The
 * constructor resolves site and permission, makes sure the table and its index exist, builds the
 * panels and opens the setup dialog. Okay or Refresh copies the choices into the *Setup fields and
 * preferences, and getStudList runs the student query into stulist. setTablePanel(Box) walks
 * stulist, calls getStudentData for each student, and hands the rows to displayTable. Every query
 * uses the shared pstmt and rs fields and closes them before returning.
 */
package pams.grades;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.AttributiveCellRenderer;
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
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJTable;
import pams.misc.secadd;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * The <code>grSSDTesting</code> class provides a means to list test results
 * and score differences between testing dates for students. Report is 
 * generated from the TEST_SCORES table.
 *
 */
public class grSSDTesting extends JFrame implements MouseListener {
  /**
   * Passed to secadd together with PROGRAM when the security check runs.
   */
  private static final String CATEGORY = "Grades";
  /**
   * Also used as the window title, the setup dialog title and the report name given to the help
   * box and print preview.
   */
  private static final String PROGRAM = "SSD Testing";
  private static final String SOURCE = "grSSDTesting";
  /**
   * Shown in the window title by getSchoolName and in the Help button tooltip.
   */
  private static final String VERSION = "08.06.2014 BES";
  
  /**
   * Carries the permit, login, district, school and year for the run, and the data link that
   * prepares every statement here. setYear is called again whenever the year combo is read.
   */
  private grContext context;
  /**
   * Shared by every query method. Each method closes and nulls these in its finally block, so a
   * method must not start a query while another is still reading from them.
   */
  private PreparedStatement pstmt = null;
  private ResultSet rs = null;
  /**
   * Its getDate value becomes the context year in both startup paths.
   */
  private GetCurrYear getCurrYear = new GetCurrYear();
  private final boolean DEBUG = false;
  /**
   * Palette for panel backgrounds, label text and the per-column cell backgrounds in BACKGROUND.
   */
  private static final Color DK_GREEN       = new Color(102,153,153);     // #669999
  private static final Color GREEN          = new Color(116,171,171);     // #74abab
  private static final Color LT_GREEN       = new Color(118,184,184);     // #76b8b8
  private static final Color BLACK          = new Color(0,0,0);           // #000000
  private static final Color WHITE          = new Color(255,255,255);     // #FFFFFF
  private static final Color YELLOW         = new Color(250,251,206);     // #fafbce
  private static final Color BLUE           = new Color(198,239,247);     // #c6eff7
  private static final Color GRAY           = new Color(204,204,204);     // #cccccc
  // Column Data Styles
  private Color[] BACKGROUND = {WHITE, GRAY, LT_GREEN, LT_GREEN, LT_GREEN, 
    GRAY, BLUE, BLUE, BLUE, YELLOW, YELLOW, YELLOW, WHITE, WHITE, GRAY};  
  /**
   * fixVector turns a Vector of row Vectors into the Object[][] the table model and the
   * per-student score grid are read from.
   */
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  /**
   * Reused for two things. setTablePanel(Box) holds one student's score grid in it, and
   * displayTable then overwrites it with the whole table's data.
   */
  private Object[][] obj;
  /**
   * Wraps tableModel so the header can sort. mouseReleased maps a clicked view row back to the
   * model row through getSourceIndex.
   */
  private grSortedTableModel sorter;
  /**
   * One header renderer shared by every column. The header mouse listener tells it which column
   * was pressed.
   */
  protected grSortedColumnHeaderRenderer renderer;
  /**
   * Row-header viewport that holds the row-number column beside the table. It is recreated on
   * every displayTable.
   */
  private JViewport jvp;
  /**
   * Created in setButtonPanel. It shows progress while rows are built, messages while components
   * load, and hover text for the buttons.
   */
  private grStatusBar statusBar;
  /**
   * Formats the two difference columns with exactly two decimals.
   */
  private DecimalFormat dFormat = new DecimalFormat("0.00");

  private Master master;
  private ResourceManager rm;
  private miscPreferences Preference;
  /**
   * Initial school and district, replaced from secadd when the security path runs. setsetupFrame
   * compares them with these same initial values to decide whether to fill the range combos from
   * SPONSOR or with the single site.
   */
  private String schoolNumberS = "700";
  private String schoolDistrictS = "900";
  /**
   * Set by getStudList only when a club or sport code is chosen, and left null otherwise.
   * setTablePanel(Box) skips any student that a non-null filter does not contain.
   */
  isInCodeStore inClubs = null;
  isInCodeStore inSports = null;
  /**
   * Rebuilt from scratch on every getStudList call.
   */
  private String studsidsSQL = "";
  private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
  private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);  
  /**
   * Fetched from the code reader the first time assignToolTip needs it and then kept. If that
   * fetch fails it stays null, so the next call tries again.
   */
  private datatabDB datatab=null;
  private Toolkit tk = Toolkit.getDefaultToolkit();

  /**
   * master.pk decides the startup path. With "Y", secadd supplies the permit, login, school and
   * district. Any other value gives read-write access with the fixed login NOLOGIN, and the site
   * comes from sysfile.
   */
  public grSSDTesting(Master m) {
    master = m;
    context = new grContext(master, false, false, true);
    // equalsIgnoreCase means "y" also takes the security path.
    if(master.pk.equalsIgnoreCase("Y")){
      hasKP = true;
    	secadd thisAdd = new secadd(m, CATEGORY, PROGRAM);
    	context.setPermit(thisAdd.passType);
    	context.setLogin(thisAdd.login);
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      context.setSchool(thisAdd.schoolNumberS);
      context.setDistrict(thisAdd.schoolDistrictS);
    	// The year always comes from GetCurrYear here, before the title is set from the context.
    	context.setYear(getCurrYear.getDate());
      getSchoolName();
      // An NA permit shows only the message dialog and leaves the constructor. Preferences, panels
      // and the setup dialog are never built, and the frame is never made visible.
      if((context.getPermit()).equals("NA")){
      	JDialog messWindow = new JDialog();
      	messWindow.setTitle("PERMISSIONS BLOCK");
      	messWindow.setBounds(150,250,500,50);
      	messWindow.addWindowListener(new GrSSDTestingMessWindowListener(this));
      	PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
      	WarningMessage.setForeground(new Color(250,251,206));
      	Container tempCon = messWindow.getContentPane();
      	tempCon.setLayout(new GridLayout(1,1));
      	tempCon.setBackground(new Color(102,153,153));
      	tempCon.add(WarningMessage);
      	messWindow.show();
      	return;
      }
    } else {
      // Without the security path the site is not known yet, so getSysfile fills school and
      // district and then sets year and title.
      context.setPermit("RW");
      context.setLogin("NOLOGIN");
      getSysfile();
    }    
    rm = new ResourceManager();
    // Preferences are keyed by district, school, login and the program key, so each user and site
    // keeps its own setup. checkTable runs before any read or write of them.
    Preference = new miscPreferences(context.getDistrict(), 
        context.getSchool(), context.getLogin(), "grSSDTesting", 
        Master.getConnection());
    Preference.checkTable();
    // The order of these calls matters. setScreenSize must come before setsetupFrame, which places
    // the dialog from the screen size. setButtonPanel creates statusBar. setConPane needs all
    // three panels. setToolTips must come last because it reaches the setup combos that
    // setsetupFrame creates.
    addWindowListener(new GrSSDTestingWindowListener(this));
    // Runs before any TEST_SCORES query, so on a first run the table exists before getStudentData
    // reads it.
    checkTableStructure();
    setScreenSize();
    setTitlePanel();
    setTablePanel();
    setButtonPanel();
    setConPane();
    setVisible(true);
    // The setup dialog opens right after the main window, because no rows are loaded until the
    // user presses Okay.
    setsetupFrame();
    // Several tips go on setup-dialog combos, so this call cannot move above setsetupFrame.
    setToolTips();
  }
  
  /**
   * Returns the VERSION text shown in the window title.
   */
  public String getVersion(){
    return VERSION;
  }
  
  /**
   * Method checks for existence of the TEST_SCORES table, creating the table
   * and its index when they are missing.
   */
  public void checkTableStructure() {
    // A one-row probe of RECNUM. Any exception sends control to the catch, which decides whether
    // the table needs creating.
    try {
      pstmt = context.getDataLink().prepareStatement("SELECT RECNUM FROM " +
        "TEST_SCORES LIMIT 1", false);
      rs = pstmt.executeQuery();
    } catch (Exception e) {
      // The table is created only when the error message names test_scores in lower case. Any
      // other failure is printed and the table is left alone.
      if (e.getMessage().indexOf("test_scores") >= 0){
        try {
          String sql = "CREATE TABLE TEST_SCORES (" + 
                "  RECNUM SERIAL PRIMARY KEY," + 
                "  TSRECTYPE CHAR(4)," + 
                "  TSDISTRICT CHAR(6)," + 
                "  TSSCHOOL CHAR(6)," + 
                "  TSYEAR CHAR(4)," + 
                "  TSSIDNO CHAR(9)," + 
                "  TSLNAME CHAR(25)," + 
                "  TSMIDNAME CHAR(25)," + 
                "  TSFNAME CHAR(25)," + 
                "  TSSUFFIX CHAR(5)," + 
                "  TSGRADE CHAR(2)," + 
                "  TSGENDER CHAR(2)," + 
                "  TSETHNIC CHAR(2)," + 
                "  TSBIRTHDATE DATE," + 
                "  TSTESTNAME TEXT," + 
                "  TSTESTDATE DATE," + 
                "  TSSCORE1 FLOAT8," + 
                "  TSSCORE2 FLOAT8," + 
                "  TSWHO TEXT," + 
                "  TSRECDATE DATE," + 
                "  TSCHANGEWHO TEXT," + 
                "  TSCHANGEDATE DATE);";
          // The create statement goes through the same shared pstmt. The inner finally closes and
          // nulls it, so the outer finally finds nothing left to close.
          pstmt = context.getDataLink().prepareStatement(sql, false);
          pstmt.execute();
        } catch (Exception e2){
          System.out.println(e2);
          e2.printStackTrace();
        } finally {
          if (pstmt != null) {
            try { pstmt.close(); pstmt = null; } catch (Exception ignore) {}
          }
        }
      } else {
            System.out.println(e);
            e.printStackTrace();          
      }
    } finally {
      // Closes whatever the probe left open, whether it succeeded or fell into the create path.
      if (rs != null) {
        try { rs.close(); rs = null; } catch (Exception ignore) {}
      }
      if (pstmt != null) {
        try { pstmt.close(); pstmt = null; } catch (Exception ignore) {}
      }
    }
    // The index is created on every start. After the first run the database rejects it, and that
    // error is expected.
    try {
      String sql = "CREATE INDEX TEST_SCORES_INDEX ON TEST_SCORES " + 
          "(TSDISTRICT,TSSCHOOL,TSRECTYPE,TSSIDNO)";
      pstmt = context.getDataLink().prepareStatement(sql, false);
      pstmt.execute();
    } catch (Exception E){
      String error = E + "";
      // Errors containing "already exists" are silenced. Anything else is printed but does not
      // stop startup.
      if (error.indexOf("already exists") < 0){
        System.out.println(E);
      }
    } finally{
      if (pstmt != null) {
        try { pstmt.close();pstmt = null;
        } catch(Exception ignore1){}
      }      
    }
  }
  
  public void setScreenSize(){
    // Fills the whole screen width, and the height less one twenty-fifth. For a 1080-pixel screen
    // that is 1080 - 43 = 1037. These values also place the setup dialog later.
    screenHeight = (int)tk.getScreenSize().getHeight();
    screenWidth = (int)tk.getScreenSize().getWidth();
    screenHeight = screenHeight - (screenHeight/25);
    setSize(screenWidth,screenHeight);
    setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));
  }
/*****************************************************************************
     Method: setTitlePanel
     Returns: void
     Description:
     This method sets the Title Panel above the table.
     It merges the Time and Date Labels into one flow layout, placed beside
     the centered Title Label.  The logo icon is incorporated into the Left
     Side.  The object borders used are to give a little "puff" to the panels.
*****************************************************************************/
  public void setTitlePanel(){
    titlePanel = new JPanel(new BorderLayout());
    JLabel titleLabelL = new JLabel();
    JLabel logoLabelL = new JLabel();
    JPanel tradeMarkPanel = new JPanel(new GridLayout(3,1));
    JPanel logoPanel = new JPanel(new FlowLayout());
    JPanel dateTimePanel = new JPanel(new FlowLayout());
    JLabel DateLabelL = new JLabel();
    JLabel TimeLabelL = new JLabel();
    // davTimer writes into the date and time labels passed here. It is started at the end of this
    // method and stopped by cleanup.
    davTimer = new DavTimer(DateLabelL,TimeLabelL);
    titleLabelL.setText(PROGRAM);
    titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
    titleLabelL.setVerticalAlignment(SwingConstants.CENTER);
    titleLabelL.setHorizontalAlignment(SwingConstants.CENTER);
    titleLabelL.setForeground(YELLOW);
    // getScaledInstance with width -1 keeps the aspect ratio while the logo is scaled to 45 pixels
    // high.
    logoLabelL.setIcon(new ImageIcon(Toolkit.getDefaultToolkit()
      .getImage(rm.getClass().getResource("/images/BelbetecLogo.gif"))
        .getScaledInstance(-1,45, Image.SCALE_SMOOTH)));
    logoPanel.add(logoLabelL);
    logoPanel.setBackground(WHITE);
    logoPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    DateLabelL.setForeground(YELLOW);
    TimeLabelL.setForeground(YELLOW);
    dateTimePanel.add(DateLabelL);
    dateTimePanel.add(TimeLabelL);
    dateTimePanel.setBackground(DK_GREEN);
    tradeMarkPanel.setBackground(DK_GREEN);
    // A three-row grid with empty labels above and below the title, so the title sits in the
    // middle row.
    tradeMarkPanel.add(new JLabel());
    tradeMarkPanel.add(titleLabelL);
    tradeMarkPanel.add(new JLabel());
    titlePanel.setBackground(DK_GREEN);
    titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    titlePanel.add(logoPanel,BorderLayout.WEST);
    titlePanel.add(tradeMarkPanel,BorderLayout.CENTER);
    titlePanel.add(dateTimePanel,BorderLayout.EAST);
    davTimer.start();
  }
/*****************************************************************************
     Method: setTablePanel
     Returns: void
     Description:

*****************************************************************************/
  private void setTablePanel(){
    // Shows the column headers with one row of empty strings before any query runs. Each cell gets
    // an empty string, one for every header that createTableHeaders produces.
    if(tablePanel == null){
      tablePanel = new JPanel();
    }
    tablePanel.setLayout(new BorderLayout());
    createTableHeaders();
    // A fresh row list, so displayTable draws only this single blank row.
    rows = new Vector(1,1);
    int numCols = headers.size();
    Vector tempdata = new Vector(1,1);
    for(int ii = 0; ii < numCols; ii++){
      tempdata.addElement("");
    }
    rows.addElement(tempdata);
    displayTable();
  }
  /**
   * Comma-separated header names for the first fourteen columns. StringTokenizer skips the empty
   * token after the trailing comma, and createTableHeaders appends a fifteenth order column. The
   * starred columns are filled from the older of the two test records, and the unstarred date and
   * scores from the newest.
   */
  public String listTableHeaders = "P,SCH,SIDNO,STUDENT,GD,TEST\nNAME,TEST\nDATE*,"+
      "READ\nSCORE*,MATH\nSCORE*,TEST\nDATE,READ\nSCORE,MATH\nSCORE,READ\nDIFF,"+
      "MATH\nDIFF,";
  /**
   * HOMEROOM, COUNSELOR or CLUB/SPORT, chosen by createTableHeaders from the order flags. It
   * becomes the last column's header.
   */
  public String lastHeader="";
  /**
   * Cleared and rebuilt on every createTableHeaders call, so it always holds the fourteen fixed
   * names plus lastHeader, in column order.
   */
  private Vector headers = new Vector(1,1);
  
  /**
   * Rebuilds the whole table from rows on every call: a new model, sorter, JTable, header, scroll
   * pane and row header. Listeners belong to the old JTable, so they are attached again here.
   * Headers are regenerated first so the last column follows the current order flags.
   */
  public void displayTable(){
    // On later calls the existing panel is emptied and refilled, so the instance already placed in
    // the content pane stays valid.
    if(tablePanel == null){
      tablePanel = new JPanel(new BorderLayout());
    } else{
      tablePanel.removeAll();
    }
    tablePanel.setBackground(GREEN);
    tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    createTableHeaders();
    // fixVector gets rows and the header count, so the model's grid lines up with the fifteen
    // headers.
    obj = objArray.fixVector(rows,rows.size(),headers.size());
    tableModel = new grSSDTestingModel(obj,headers);
    sorter = new grSortedTableModel(tableModel);
    // The JTable shows the sorter rather than tableModel. View rows must therefore be mapped back
    // before model lookups, as mouseReleased does.
    listTable = new JTable(sorter);
    TableColumnModel tcm = listTable.getColumnModel();
    TableColumn tc = null;
    grMultiLineHeaderRenderer mlhr = new grMultiLineHeaderRenderer();
    renderer = new grSortedColumnHeaderRenderer(sorter, mlhr);
    int count = tcm.getColumnCount();
    for (int i = 0; i < count; i++) {
      tc = tcm.getColumn(i);
      tc.setHeaderRenderer(renderer);
    }
    grJTableHeaderToolTips jthtt = new 
      grJTableHeaderToolTips(listTable.getColumnModel());
    // The tooltip array covers the first fourteen columns in order. The order column at the end
    // gets none.
    jthtt.setToolTips(
      new String[]{"<html><em><b><FONT SIZE='+2'>P</FONT></b>rint " + 
          "Selected Rows</em></html>",
      "<html><em><b><FONT SIZE='+2'>S</FONT></b>chool Site Number</em></html>",
        "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID</em></html>",
        "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
        "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Grade Level</em></html>",
        "<html><em><b><FONT SIZE='+2'>T</FONT></b>est</em></html>",
        "<html><em><b><FONT SIZE='+2'>T</FONT></b>esting Date</em></html>",
        "<html><em><b><FONT SIZE='+2'>R</FONT></b>eading Score</em></html>",
        "<html><em><b><FONT SIZE='+2'>M</FONT></b>ath Score</em></html>",
        "<html><em><b><FONT SIZE='+2'>T</FONT></b>esting Date</em></html>",
        "<html><em><b><FONT SIZE='+2'>R</FONT></b>eading Score</em></html>",
        "<html><em><b><FONT SIZE='+2'>M</FONT></b>ath Score</em></html>",
        "<html><em><b><FONT SIZE='+2'>R</FONT></b>eading Difference</em></html>",
        "<html><em><b><FONT SIZE='+2'>M</FONT></b>ath Difference</em></html>"
      });
    listTable.setTableHeader(jthtt);
    // setColumnWidth later gives every column except the first its own renderer. This default
    // stays in effect only for the first column.
    listTable.setDefaultRenderer(Object.class, new AttributiveCellRenderer() );
    listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // The frame's mouseReleased handles clicks on the SIDNO and STUDENT cells.
    listTable.addMouseListener(this);
    tableScroll = new JScrollPane(listTable);
    jvp = new JViewport();
    // Puts the row-number column beside the table rows, inside the scroll pane's row header.
    jvp.setView(new grRowNumberColumnHeader(listTable));
    tableScroll.setRowHeader(jvp);
    tableScroll.repaint();
    tableScroll.getViewport().setPreferredSize(new Dimension(490,350));
    // Widths and per-column renderers are applied only after the table exists, and again whenever
    // its structure is refired.
    setColumnWidth();
    tableScroll.setBackground(GREEN);
    tablePanel.add(tableScroll,BorderLayout.CENTER);
    // The new JTable has a new header, so the sort listener must be added again on every rebuild.
    addHeaderListener();
  }
  public void addHeaderListener(){
    // Converts the pressed header position to a model column. Sorting is enabled only when that
    // column's class lists Comparable among its directly declared interfaces. String and Integer
    // do, while Object and any class that inherits Comparable from a superclass do not, so those
    // columns are only selected.
    listTable.getTableHeader().addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent event) {
        JTableHeader header = (JTableHeader)event.getSource();
        int index = header.columnAtPoint(event.getPoint());
        index = listTable.convertColumnIndexToModel(index);
        Class dataType = listTable.getModel().getColumnClass(index);
        Class[] interfaces = dataType.getInterfaces();
        for (int i = 0; i < interfaces.length; i++) {
          if (interfaces[i].equals(Comparable.class)) {
            renderer.columnSelected(index);
            break;
          }
        }
        listTable.setColumnSelectionInterval(index, index);
      }
    });//end of MouseAdapter
  }// end of addHeaderListener
  /**
   * Text for the last column, refreshed for every student. In homeroom or counselor mode a null
   * value from the student row is stored as the word "null".
   */
  private String orderval;
  /**
   * Consumes the stulist result set that getStudList left positioned on its last row. For each
   * student that passes the club and sport filters it builds one fifteen-cell row and fetches
   * scores through getStudentData. It then closes stulist and its statement and redraws through
   * displayTable. The returned text becomes the border title in Okay and Refresh.
   */
  private String setTablePanel(Box infoBox){
    String str = "";
    if(tablePanel == null){
      tablePanel = new JPanel();
    }
    tablePanel.setLayout(new BoxLayout(tablePanel,BoxLayout.Y_AXIS));
    rows = new Vector(1,1);
    String course = "";
    String tmpCourse = "";
    createTableHeaders();
    int numCols = headers.size();
    try {
      // A failed or missing student query goes straight to the catch. The table is then redrawn
      // with no rows.
      if (stulist == null) throw new SQLException("Student list not available");
      statusBar.setMinimum(0);
      // getStudList called last() on stulist, so getRow here gives the total row count used for
      // the progress range. It is 0 when the set is empty.
      statusBar.setMaximum(stulist.getRow());
      statusBar.setVisible(true);
      int count = 0;
      int totalCount = stulist.getRow();
      statusBar.setText("Processing "+count+" of "+totalCount);
      // Rewinds from the last row so the loop starts at the first student.
      stulist.beforeFirst();
      String sidno;
      while(stulist.next()){
        sidno = stulist.getString("stsidno");
        // Both filters must accept a student for the row to be built. Skipped students are not
        // counted, so the progress text can end below the total.
        if (inClubs != null){
          if (!inClubs.isInCodeStore(sidno)){
            continue;
          }
        }
        if (inSports != null){
          if (!inSports.isInCodeStore(sidno)){
            continue;
          }
        }
        count++;
        statusBar.setText("Processing "+count+" of "+totalCount);
        statusBar.setValue(count);
        // okayB and refreshB set exactly one of these flags, so orderval is always assigned from
        // the mode that picked lastHeader.
        if (counselorOrder == true) {
	        orderval = stulist.getString("stcounselor");
        }
        if (homeroomOrder == true){
          orderval = stulist.getString("sthomeroom");
        }
        // In club/sport mode every row shows the same text: the chosen club and sport joined by
        // four spaces.
        if (clubsportOrder == true){
          orderval = teaFromC.getSelectedItem().toString().trim()+"    ";
          orderval = orderval+teaToC.getSelectedItem().toString().trim();
        }
        orderval= (orderval!=null)?orderval.trim():"null";
        grStudent student = new grStudent(stulist);
        Vector vec;
        Vector data = new Vector(1,1);
        // The print flag starts as the string "false". Select All later writes Boolean values, and
        // printB compares toString() with "true", so both forms work.
        data.addElement("false");
        data.addElement((stulist.getString("stschool")!= null) ?
          stulist.getString("stschool").trim():"");
        data.addElement(student.getSidno());
        data.addElement(student);
        data.addElement(student.getGrade());
        // Records come back newest first, so score row 0 is the latest test and row 1 the one
        // before it. Any older rows are ignored.
        vec = getStudentData(student);
        // Each score row has four fields, in order: test name, formatted date, TSSCORE1 (reading)
        // and TSSCORE2 (math).
        obj = objArray.fixVector(vec,vec.size(),4);
        // With no test records, all nine score cells are blank and only the order value is filled.
        if (obj.length < 1){
            data.addElement("");
            data.addElement("");
            data.addElement("");
            data.addElement("");
            data.addElement("");
            data.addElement("");
            data.addElement("");
            data.addElement("");
            data.addElement("");
            data.addElement(orderval);
        } else if (obj.length < 2){
            data.addElement(obj[0][0].toString());
            data.addElement("");
            data.addElement("");
            data.addElement("");            
            data.addElement(obj[0][1].toString());
            data.addElement(obj[0][2].toString());
            data.addElement(obj[0][3].toString());
            data.addElement(obj[0][2].toString());
            data.addElement(obj[0][3].toString());
            data.addElement(orderval);
          } else {
            data.addElement(obj[0][0].toString());
            data.addElement(obj[1][1].toString());
            data.addElement(obj[1][2].toString());
            data.addElement(obj[1][3].toString());
            data.addElement(obj[0][1].toString());
            data.addElement(obj[0][2].toString());
            data.addElement(obj[0][3].toString());
            // Each score that Float.parseFloat cannot read counts as 0 in the difference.
            float oldRead = 0f, newRead = 0f, oldMath = 0f, newMath = 0f; 
            try{
              oldRead = Float.parseFloat(obj[1][2].toString());
            } catch(NumberFormatException nfe){/*do nothing */}
            try{
              newRead = Float.parseFloat(obj[0][2].toString());
            } catch(NumberFormatException nfe){/*do nothing */}
            try{
              oldMath = Float.parseFloat(obj[1][3].toString());
            } catch(NumberFormatException nfe){/*do nothing */}
            try{
              newMath = Float.parseFloat(obj[0][3].toString());
            } catch(NumberFormatException nfe){/*do nothing */}            
            // The difference is latest minus older, plus .005, formatted with two decimals. For
            // example, reading scores of 180 then 195 are formatted from 195 - 180 + .005.
            data.addElement(dFormat.format(newRead-oldRead+.005f));
            data.addElement(dFormat.format(newMath-oldMath+.005f));
            data.addElement(orderval);
          }
        rows.addElement(data);
      } // end of while
    } catch (SQLException sqle) {
      System.out.println(sqle.getMessage());
    } finally {
        // Closes stulist and the statement that produced it. A second call without a new
        // getStudList therefore hits the null check above.
        if (stulist != null) {
          try {
            Statement stulistStmt = stulist.getStatement();
            stulist.close(); stulist = null;
            if (stulistStmt != null) { stulistStmt.close(); }
          } catch (Exception ignore) {}
        }
        if (pstmt != null) {
          try { pstmt.close(); pstmt = null; } catch (Exception ignore) {}
        }
    }
    // Hides the progress bar before displayTable swaps in the new table.
    statusBar.setText(null);
    statusBar.setVisible(false);
    displayTable();
    return str.trim();
  }  
  /**
   * Returns one four-field Vector per TEST_SCORES row of record type '1' for the student's
   * district and SIDNO, newest test date first. On an SQL error it returns whatever was collected,
   * possibly empty. It uses the shared pstmt and rs, not the statement behind stulist, so closing
   * them here leaves the outer student loop open.
   */
  public Vector getStudentData(grStudent student) {
    Vector rows = new Vector();
    Vector data = new Vector();
    try {
      // The filter is on district and SIDNO only, so matching records from any school in that
      // district are included.
      pstmt = context.getDataLink().prepareStatement("SELECT * FROM " + 
        "TEST_SCORES WHERE TSRECTYPE = '1' AND " +
        "TSDISTRICT = ? and TSSIDNO = ? ORDER BY TSTESTDATE DESC", false);
      pstmt.setString(1, student.getDistrict());
      pstmt.setString(2, student.getSidno());
      rs = pstmt.executeQuery();
      while(rs.next()){
        data = new Vector();
        data.add(rs.getString("TSTESTNAME"));
        data.add(formatDate(rs.getString("TSTESTDATE")));
        data.add(rs.getString("TSSCORE1"));
        data.add(rs.getString("TSSCORE2"));
        rows.add(data);
      }
    } catch (SQLException e) {
      e.printStackTrace();
    } finally {
        if (rs != null) {
          try { rs.close(); rs = null; } catch (Exception ignore) {}
        }
        if (pstmt != null) {
          try { pstmt.close(); pstmt = null; } catch (Exception ignore) {}
        }
    }    
    // An empty Vector makes setTablePanel(Box) take its no-records branch.
    return rows;
  }
  /**
   * Turns a value starting YYYY-MM-DD into MM/DD/YYYY. The year is the first four characters, and
   * characters 5 to 9 give MM-DD, whose dash becomes a slash. Values shorter than ten characters
   * are returned trimmed and unchanged, and null becomes "".
   */
  private String formatDate(String value){
    value=(value!=null?value.trim():"");
    if (value.length() >= 10){
      String y = value.substring(0,4);      
      String z  = value.substring(5,10);
      value = z +"/"+ y;
      value = value.replace('-','/');
    }
    return value;
  }
  /**
   * Rebuilds headers from listTableHeaders and appends lastHeader. HOMEROOM is the fallback when
   * no order flag is set, and the counselor flag wins over the others.
   */
  public void createTableHeaders(){
    StringTokenizer str = null;
    headers.removeAllElements();
    lastHeader = "HOMEROOM";
    if(counselorOrder == true){
      lastHeader = "COUNSELOR";
    } else if (homeroomOrder == true){
      lastHeader = "HOMEROOM";
    } else if (clubsportOrder == true){
    	lastHeader = "CLUB/SPORT";
    }
    // Tokens are trimmed. A token that is empty or null becomes "", so the column count stays
    // fixed.
    str = new StringTokenizer(listTableHeaders,",");
    int len = str.countTokens();
    String s;
    for(int ii = 0; ii < len; ii++){
      s = str.nextToken();
      s=(MiscFunctions.isEmptyOrNull(s)==true?"":s.trim());
      headers.addElement(s);
    }
    // This fifteenth header is the one the order-value cell fills, and the width and colour arrays
    // have fifteen entries to match.
    headers.addElement(lastHeader);

  }
  /**
   * Builds the bottom strip: a row of buttons above statusBar. Each button is registered as a
   * mouse listener, for hover text through mouseEntered and mouseExited, and as an action listener
   * for its command.
   */
  public void setButtonPanel(){
    southPanel = new JPanel(new BorderLayout());
    southPanel.setPreferredSize(new Dimension(0,60));
    southPanel.setBackground(YELLOW);
    // statusBar exists only after this method runs. Anything that writes progress must come later.
    statusBar = new grStatusBar();
    // Nine grid cells hold the seven buttons with an empty label at each end, which keeps the
    // buttons centred.
    JPanel buttonPanel = new JPanel(new GridLayout(1,9,10,10));
    buttonPanel.setSize(new Dimension(0,35));
    buttonPanel.setBackground(YELLOW);
    southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    southPanel.add(statusBar, BorderLayout.SOUTH);
    southPanel.add(buttonPanel, BorderLayout.NORTH);

    selectB = new UIButton("Select All");
    printB  = new UIButton("Print Selected");
    setupB  = new UIButton("Setup");
    refreshB= new UIButton("Refresh"); 
    quitB   = new UIButton("Quit");
    helpB   = new UIButton("Help"); 
    termsB  = new UIButton("Terms of Use");
    selectB.setBorder(new BevelBorder(BevelBorder.RAISED));
    selectB.addMouseListener(this);
    printB.setBorder(new BevelBorder(BevelBorder.RAISED));
    printB.addMouseListener(this);
    setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
    setupB.addMouseListener(this);
    refreshB.setBorder(new BevelBorder(BevelBorder.RAISED));
    refreshB.addMouseListener(this);
    quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
    quitB.addMouseListener(this);
    helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
    helpB.addMouseListener(this);
    termsB.setBorder(new BevelBorder(BevelBorder.RAISED ));
    termsB.addMouseListener(this);
    // Each listener only forwards to the matching *_actionPerformed method of this frame.
    selectB.addActionListener(new java.awt.event.ActionListener(){
    public void actionPerformed(ActionEvent e){
        selectB_actionPerformed(e);
      }
    });//end of actionListener
    printB.addActionListener(new java.awt.event.ActionListener(){
    public void actionPerformed(ActionEvent e){
        printB_actionPerformed(e);
      }
    });
    setupB.addActionListener(new java.awt.event.ActionListener(){
    public void actionPerformed(ActionEvent e){
        setupB_actionPerformed(e);
      }
    });
    refreshB.addActionListener(new java.awt.event.ActionListener(){
    public void actionPerformed(ActionEvent e){
        refreshB_actionPerformed(e);
      }
    });
    quitB.addActionListener(new java.awt.event.ActionListener(){
    public void actionPerformed(ActionEvent e){
        quitB_actionPerformed(e);
      }
    });
    helpB.addActionListener(new java.awt.event.ActionListener(){
    public void actionPerformed(ActionEvent e){
        helpB_actionPerformed(e);
      }
    });
    termsB.addActionListener(new java.awt.event.ActionListener(){
    public void actionPerformed(ActionEvent e){
        termsB_actionPerformed(e);
      }
    });
    buttonPanel.add(new JLabel(),null);
    buttonPanel.add(selectB,null);
    buttonPanel.add(printB,null);
    buttonPanel.add(setupB,null);
    buttonPanel.add(refreshB,null);
    buttonPanel.add(quitB,null);
    buttonPanel.add(helpB,null);
    buttonPanel.add(termsB,null);
    buttonPanel.add(new JLabel(),null);
  }

  /**
   * Places the three panels in the content pane. Okay and Refresh call it again after rebuilding
   * the table, and adding the same panels again to BorderLayout regions replaces what is there.
   */
  public void setConPane(){
    Container conPane = null;
    conPane = this.getContentPane();
    conPane.setLayout(new BorderLayout());
    conPane.setBackground(DK_GREEN);
    conPane.add(titlePanel,BorderLayout.NORTH);
    conPane.add(tablePanel,BorderLayout.CENTER);
    conPane.add(southPanel,BorderLayout.SOUTH);
  }
  // Variables exclusive to the Setup Screen
  private boolean setupOpen = false;  
  /**
   * Toggles the setup dialog. The first call builds its twelve rows, loads the district and school
   * ranges, applies saved preferences and shows it. A second call disposes it and returns without
   * rebuilding. The combos created here are read later by saveSetup, getStudList, printB and
   * setToolTips.
   */
  public void setsetupFrame(){
    setupFrame.setTitle(PROGRAM + " Setup Options");
    setupFrame.setResizable(false);
    if(setupOpen == false){
      setupOpen = true;
    } else {
      setupOpen = false; 
      setupFrame.dispose();
      return;
    }
    // One grid row per case below: year, captions, district, school, grade, gender, ethnic, order,
    // teacher captions, teacher combos, as-of date and buttons.
    final int ROWS = 12;
    dConPane.setLayout(new GridLayout(ROWS,1,0,5));
    dConPane.setBackground(DK_GREEN);
    for(int row_index = 0; row_index < ROWS; row_index++){
      JPanel panel = new JPanel();
      panel.setBackground(DK_GREEN);
      if(row_index == 0){
        JLabel grYearL = new JLabel("School Year");
        grYearL.setForeground(YELLOW);
        grYearL.setHorizontalAlignment(SwingConstants.LEFT);
        // The year combo is editable, so a year missing from getYears can be typed in. Okay and
        // Refresh copy its text into the context.
        setupYearC = getYears();
        setupYearC.setEditable(true);
        setupYearC.setPreferredSize(new Dimension(60,20));
        panel.add(grYearL,null);
        panel.add(setupYearC,null);
      }else if (row_index == 1){
        panel.setLayout(new GridLayout(1,6,5,0));
        JLabel GrdFromL = new JLabel("From"); 
        JLabel GrdToL = new JLabel("Through");
        GrdFromL.setForeground(YELLOW);
        GrdFromL.setHorizontalAlignment(SwingConstants.CENTER);
        GrdToL.setForeground(YELLOW);
        GrdToL.setHorizontalAlignment(SwingConstants.CENTER);
        panel.add(new JLabel(),null);
        panel.add(new JLabel(),null);
        panel.add(GrdFromL,null);
        panel.add(GrdToL,null);
        panel.add(new JLabel(),null);
        panel.add(new JLabel(),null);
      }else if (row_index == 2){
        panel.setLayout(new GridLayout(1,6,5,0));
        JLabel districtL = new JLabel("District:");
        districtL.setForeground(YELLOW);
        districtL.setHorizontalAlignment(SwingConstants.RIGHT);
        distFromC = new JComboBox();
        distThruC = new JComboBox();
        panel.add(new JLabel(),null);
        panel.add(districtL,null);
        panel.add(distFromC,null);
        panel.add(distThruC,null);
        panel.add(new JLabel(),null);
        panel.add(new JLabel(),null);
      }else if (row_index == 3){
        panel.setLayout(new GridLayout(1,6,5,0));
        JLabel SchoolL = new JLabel("School:");
        SchoolL.setForeground(YELLOW);
        SchoolL.setHorizontalAlignment(SwingConstants.RIGHT);
        schFromC = new JComboBox();
        schThruC = new JComboBox();
        panel.add(new JLabel(),null);
        panel.add(SchoolL,null);
        panel.add(schFromC,null); 
        panel.add(schThruC,null);
        panel.add(new JLabel(),null);
        panel.add(new JLabel(),null);
      }else if (row_index == 4){
        panel.setLayout(new GridLayout(1,6,5,0));
        JLabel GradeL = new JLabel("Grade:");
        GradeL.setForeground(YELLOW);
        GradeL.setHorizontalAlignment(SwingConstants.RIGHT);
        // The grade values go straight into getStudList as numeric bounds against
        // to_number(stgrade). The defaults -1 through 12 cover the whole list.
        gradeFromC = new JComboBox(new Object[] 
          { "-1","00","01","02","03","04","05","06","07","08","09","10","11","12" });
        gradeToC =   new JComboBox(new Object[] 
          { "-1","00","01","02","03","04","05","06","07","08","09","10","11","12" });
        gradeFromC.setSelectedItem("-1");
        gradeToC.setSelectedItem("12");
        panel.add(new JLabel(),null);
        panel.add(GradeL,null);
        panel.add(gradeFromC,null); 
        panel.add(gradeToC,null);
        panel.add(new JLabel(),null);
        panel.add(new JLabel(),null);
      }else if (row_index == 5){
        panel.setLayout(new GridLayout(1,3,10,0));
        JLabel GenderL = new JLabel("Gender:");
        GenderL.setForeground(YELLOW);
        GenderL.setHorizontalAlignment(SwingConstants.RIGHT);
        genderC = new JComboBox(new Object[] 
          { "Male and Female","Female Only","Male Only" });
        panel.add(GenderL,null);
        panel.add(genderC,null);
        panel.add(new JLabel(),null);
      }else if (row_index == 6){
        panel.setLayout(new GridLayout(1,3,10,0));
        JLabel EthnicL = new JLabel("Ethnic:");
        EthnicL.setForeground(YELLOW);
        EthnicL.setHorizontalAlignment(SwingConstants.RIGHT);
        // Loaded from the ethnic manual code. "Include All" is put first and selected, and the
        // blank entry is removed. getStudList skips the ethnic filter when the selection starts
        // with "In".
        ethnicC = ComboLoader("ethnic");
        ethnicC.insertItemAt("Include All",0);
        ethnicC.setSelectedItem("Include All");
        ethnicC.removeItem("");
        panel.add(EthnicL,null);
        panel.add(ethnicC,null);
        panel.add(new JLabel(),null);
      }else if (row_index == 7){
        panel.setLayout(new GridLayout(1,3,10,0));
        JLabel OrderL = new JLabel("Order To List:");
        OrderL.setForeground(YELLOW);
        OrderL.setHorizontalAlignment(SwingConstants.RIGHT);
        // The order mode decides the teacher combo contents, the extra SQL range, the sort order
        // and the last column.
        orderC = new JComboBox( new Object[]
            {"Alpha Order","Grade Order","Classroom","Homeroom Order","Counselor Order","Club/Sport" });
        // Changing the order reloads both teacher combos for the new mode. setSelectedItem also
        // fires this listener, including the call readSetup makes.
        orderC.addActionListener(new java.awt.event.ActionListener(){
        public void actionPerformed(ActionEvent e){
            orderC_actionPerformed(e);
          }
        });
        panel.add(OrderL,null);
        panel.add(orderC,null);
        panel.add(new JLabel(),null);
      }else if (row_index == 8){
        panel.setLayout(new GridLayout(1,2,10,0));
        TeaFromL = new JLabel("Starting Teacher/Counselor");
        TeaFromL.setForeground(YELLOW);
        TeaFromL.setHorizontalAlignment(SwingConstants.CENTER);
        TeaToL = new JLabel("Ending Teacher/Counselor");
        TeaToL.setForeground(YELLOW);
        TeaToL.setHorizontalAlignment(SwingConstants.CENTER);
        panel.add(TeaFromL,null);
        panel.add(TeaToL,null);
      }else if (row_index == 9){
        panel.setLayout(new GridLayout(1,2,10,0));
        teaFromC = new PAMSComboBox();
        teaToC = new PAMSComboBox();
        // An empty start and ZZZ end are the default string bounds for the homeroom or counselor
        // range.
        teaFromC.addItem("");
        teaToC.addItem("ZZZ");
        panel.add(teaFromC,null);
        panel.add(teaToC,null);
      }else if (row_index == 10){
        panel.setLayout(new GridLayout(1,4,10,0));
        JLabel asofdateL = new JLabel("As of Date:");
        asofdateL.setForeground(YELLOW);
        asofdateL.setHorizontalAlignment(SwingConstants.RIGHT);
        // Starts at the context's current date. A double click opens the date picker through
        // showDate. getStudList reads this text as MM/dd/yyyy.
        asofdateT = new JTextField(context.getCurrentDate());
        asofdateT.addMouseListener(new MouseAdapter(){
          public void mouseClicked(MouseEvent me){
            int clickCount = me.getClickCount();
            if (clickCount > 1){
              showDate(asofdateT);
            }
          }
        });
        panel.add(new JLabel(),null);
        panel.add(asofdateL,null);
        panel.add(asofdateT,null);
        panel.add(new JLabel(),null);
      }else if (row_index == 11){
        panel.setBackground(DK_GREEN);
        panel.setLayout(new GridLayout(1,2,5,0));
        // Okay runs the query and fills the table. The Quit in this dialog is the same handler as
        // the main Quit, so it closes the whole report, not just the dialog.
        UIButton okayB = new UIButton("Okay");
        okayB.setBackground(DK_GREEN);
        okayB.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent  e){
            okayB_actionPerformed(e);
          }
        });
        UIButton quitB = new UIButton("Quit");
        quitB.setBackground(DK_GREEN);
        quitB.addActionListener(new ActionListener(){
          public void actionPerformed(ActionEvent  e){
            quitB_actionPerformed(e);
          }
        });
        panel.add(okayB);
        panel.add(quitB);
      }
      dConPane.add(panel,null);
    }
    // While the district is still its initial 900, both district combos list every district in
    // SPONSOR for the year. Otherwise they hold only the user's own district.
    if (schoolDistrictS.equals("900")){
      String schoolNumber2 = "";
      try {
        pstmt = context.getDataLink().prepareStatement(
          "SELECT DISTINCT SPDISTRICT FROM SPONSOR WHERE SPYEAR = ? " +
          "ORDER BY SPDISTRICT", false);
        pstmt.setString(1, context.getYear());
        rs = pstmt.executeQuery();
        while(rs.next()){
        // A null district is shown as "000".
        schoolNumber2 = (rs.getString("spdistrict") != null) ?
          rs.getString("spdistrict").trim():"000";
          distFromC.addItem(schoolNumber2);
          distThruC.addItem(schoolNumber2);
          // The Thru combo moves to each newly added value, so it ends on the last district of the
          // sorted list.
          distThruC.setSelectedItem(schoolNumber2);
        }
      } catch (SQLException e) {
        System.out.println("SQL Exception: " + e);
      } finally {
          if (rs != null) {
            try { rs.close(); rs = null; } catch (Exception ignore) {}
          }
          if (pstmt != null) {
            try { pstmt.close(); pstmt = null; } catch (Exception ignore) {}
          }
      }
    } else {
      distFromC.addItem(schoolDistrictS);
      distFromC.setSelectedItem(schoolDistrictS);
      distThruC.addItem(schoolDistrictS);
      distThruC.setSelectedItem(schoolDistrictS);
    }
    // While the school is still its initial 700, both school combos list SPONSOR schools for the
    // year, limited to the user's district unless that district is also still 900. Otherwise they
    // hold only the user's school.
    if (schoolNumberS.equals("700")){
      String schoolNumber2 = "";
      try {
        String sql = "SELECT DISTINCT SPSCHOOL FROM SPONSOR WHERE SPYEAR = ? " + 
            "AND SPDISTRICT = '" + schoolDistrictS + "' ORDER BY SPSCHOOL";
        if (schoolDistrictS.equals("900")){
          sql = "SELECT DISTINCT SPSCHOOL FROM SPONSOR WHERE SPYEAR = ? " + 
            "ORDER BY SPSCHOOL";
        }
        pstmt = context.getDataLink().prepareStatement(sql,false);
        pstmt.setString(1, context.getYear());
        rs = pstmt.executeQuery();
        while(rs.next()){
          schoolNumber2 = rs.getString("spschool");
          // Null school numbers are skipped instead of being added as blanks.
          if (schoolNumber2 == null) continue;
          schoolNumber2 = schoolNumber2.trim();
          schFromC.addItem(schoolNumber2);
          schThruC.addItem(schoolNumber2);
          schThruC.setSelectedItem(schoolNumber2);
        }
      } catch (SQLException e) {
        System.out.println("SQL Exception: " + e);
      } finally {
          if (rs != null) {
            try { rs.close(); rs = null; } catch (Exception ignore) {}
          }
          if (pstmt != null) {
            try { pstmt.close(); pstmt = null; } catch (Exception ignore) {}
          }
      }
    } else {
      schFromC.addItem(schoolNumberS);
      schFromC.setSelectedItem(schoolNumberS);
      schThruC.addItem(schoolNumberS);
      schThruC.setSelectedItem(schoolNumberS);
    }
    // Saved preferences are applied after the combos are filled, so setSelectedItem can find the
    // saved values in the lists.
    readSetup();
    // Places the 400 by 400 dialog near the bottom-right of the frame area. For 1920 by 1037 that
    // gives x = 1920 - 425 = 1495 and y = 1037 - 455 = 582.
    setupFrame.setBounds(screenWidth-400-25,screenHeight-400-55,400,400);
    setupFrame.setVisible(true);
  }

  /**
   * Reads the grSSDTesting preference rows as key and value pairs and selects each saved value in
   * its combo. Keys it does not know are ignored. When no rows exist it returns early, and the
   * combos keep the selections made while they were built. The hard-coded defaults apply only to
   * keys missing from a non-empty set.
   */
  public void readSetup() {
    String distFromCS = "000"; 
    String distThruCS = "999";
    String schFromCS = "000";
    String schThruCS = "700";
    String gradeFromCS = "-1";
    String gradeToCS = "12";
    String genderCS = "Male and Female";
    String ethnicCS = "Include All";
    String orderCS = "Alpha Order";
    String teaFromCS = "";
    String teaToCS = "ZZZ";
    ResultSet rs = null;
    try{
      // Each preference row has the key in column 1 and the value in column 2, both trimmed, with
      // null read as "".
      rs = Preference.getAllPreference("grSSDTesting");
      if (rs.first()){
        rs.beforeFirst();
        while(rs.next()){
          String keyCode = (rs.getString(1) != null) ? rs.getString(1).trim() : "";
          String keyValue = (rs.getString(2) != null) ? rs.getString(2).trim() : "";
          if(keyCode.equals("distFromCS")){
            distFromCS = keyValue;
          } else if (keyCode.equals("distThruCS")){
            distThruCS = keyValue;
          } else if (keyCode.equals("schFromCS")){
            schFromCS = keyValue;
          } else if (keyCode.equals("schThruCS")){
            schThruCS = keyValue;
          } else if (keyCode.equals("gradeFromCS")){
            gradeFromCS = keyValue;
          } else if (keyCode.equals("gradeToCS")){
            gradeToCS = keyValue;
          } else if (keyCode.equals("genderCS")){
            genderCS = keyValue;
          } else if (keyCode.equals("ethnicCS")){
            ethnicCS = keyValue;
          } else if (keyCode.equals("orderCS")){
            orderCS = keyValue;
          } else if (keyCode.equals("teaFromCS")){
            teaFromCS = keyValue;
          } else if (keyCode.equals("teaToCS")){
            teaToCS = keyValue;
          }
        }
      } else {
        // Nothing is saved yet, so the early return leaves every combo as setsetupFrame left it.
        return;
      }
    } catch(SQLException sqle){
      sqle.printStackTrace();
    } catch(Exception ie){
      System.out.println("preferences not found");
      ie.printStackTrace();
    } finally {
        if (rs != null) {
          try { rs.close(); rs = null; } catch (Exception ignore) {}
        }
    }
    // JComboBox ignores a value that a non-editable combo does not list. A saved school or
    // district that is no longer in the list leaves the current selection in place.
    distFromC.setSelectedItem(distFromCS);
    distThruC.setSelectedItem(distThruCS);
    schFromC.setSelectedItem(schFromCS);
    schThruC.setSelectedItem(schThruCS);
    gradeFromC.setSelectedItem(gradeFromCS);
    gradeToC.setSelectedItem(gradeToCS);
    genderC.setSelectedItem(genderCS);
    ethnicC.setSelectedItem(ethnicCS);
    // The order combo must be set before the teacher combos. Its action listener reloads the
    // teacher lists for the saved mode, and only then can the saved teacher values be found.
    orderC.setSelectedItem(orderCS);
    teaFromC.setSelectedItem(teaFromCS);
    teaToC.setSelectedItem(teaToCS);
  }

  /**
   * Stores each of the eleven setup selections as a trimmed preference, then copies the raw
   * selections into the *Setup fields that getStudList builds its query from. A failure while
   * storing is printed, and the copies below still run.
   */
  public void saveSetup() {
    try {
      // The setup year is not stored, so it always starts from getYears' current-year selection.
      Preference.setPreference("distFromCS",(distFromC.getSelectedItem().toString()).trim());
      Preference.setPreference("distThruCS",(distThruC.getSelectedItem().toString()).trim());
      Preference.setPreference("schFromCS",(schFromC.getSelectedItem().toString()).trim());
      Preference.setPreference("schThruCS",(schThruC.getSelectedItem().toString()).trim());
      Preference.setPreference("gradeFromCS",(gradeFromC.getSelectedItem().toString()).trim());
      Preference.setPreference("gradeToCS",(gradeToC.getSelectedItem().toString()).trim());
      Preference.setPreference("genderCS",(genderC.getSelectedItem().toString()).trim());
      Preference.setPreference("ethnicCS",(ethnicC.getSelectedItem().toString()).trim());
      Preference.setPreference("orderCS",(orderC.getSelectedItem().toString()).trim());
      Preference.setPreference("teaFromCS",(teaFromC.getSelectedItem().toString()).trim());
      Preference.setPreference("teaToCS",(teaToC.getSelectedItem().toString()).trim());
    } catch(Exception e) {
      System.out.println("preferences not set properly");
      e.printStackTrace();
    }
    // These copies are what the next query uses. Okay, Refresh and Quit all call saveSetup before
    // anything reads them.
    distFromSetup = (String) distFromC.getSelectedItem();
    distThruSetup = (String) distThruC.getSelectedItem();
    schFromSetup =  (String) schFromC.getSelectedItem();
    schThruSetup =  (String) schThruC.getSelectedItem();
    grdFromSetup =  (String) gradeFromC.getSelectedItem();
    grdThruSetup =  (String) gradeToC.getSelectedItem();
    genderSetup = (String) genderC.getSelectedItem();
    ethnicSetup = (String) ethnicC.getSelectedItem();
    orderSetup = (String) orderC.getSelectedItem();
    teaFromSetup = (String) teaFromC.getSelectedItem();
    teaThruSetup = (String) teaToC.getSelectedItem();
  }

/*****************************************************************************
     Method: loadHomeTeaBoxes
     Returns: void
     Description:

*****************************************************************************/
  public void loadHomeTeaBoxes(){
    // Loads the distinct homerooms of active students for the chosen year and district and school
    // ranges into both teacher combos. They follow the ""/ZZZ entries added by
    // orderC_actionPerformed. It also refreshes the context year and the four district and school
    // *Setup fields from the combos.
    String teacher = "";
    context.setYear(setupYearC.getSelectedItem().toString());
    distFromSetup = (String) distFromC.getSelectedItem();
    distThruSetup = (String) distThruC.getSelectedItem();
    schFromSetup =  (String) schFromC.getSelectedItem();
    schThruSetup =  (String) schThruC.getSelectedItem();
    try {
      // The district and school bounds are compared as strings against the CHAR columns, unlike
      // getStudList, which compares them as numbers.
      pstmt = context.getDataLink().prepareStatement("SELECT DISTINCT STHOMEROOM " + 
        "FROM STU0001 WHERE (STOLD IS NULL OR STOLD <> 'Y') AND STYEAR = ? " + 
        "AND STDISTRICT >= '" + distFromSetup + "' " + "AND STDISTRICT <= '" + 
        distThruSetup + "' " + "AND STSCHOOL >= '" + schFromSetup + "' " + 
        "AND STSCHOOL <= '" + schThruSetup + "' " + "ORDER BY STHOMEROOM", false);
      pstmt.setString(1, context.getYear());
      rs = pstmt.executeQuery();
      // Null homerooms are skipped. Every other value is trimmed and added to both the start and
      // end lists.
      while(rs.next()){
        teacher = rs.getString("sthomeroom");
        if (teacher != null){
          teacher = teacher.trim();
          teaFromC.addItem(teacher);
          teaToC.addItem(teacher);
        }
      }
    } catch (SQLException e) {
      System.out.println("SQL Exception: " + e);
    } finally {
        if (rs != null) {
          try { rs.close(); rs = null; } catch (Exception ignore) {}
        }
        if (pstmt != null) {
          try { pstmt.close(); pstmt = null; } catch (Exception ignore) {}
        }
    }
  }
  /**
   * Same as loadHomeTeaBoxes, but it lists distinct counselors instead of homerooms.
   */
  public void loadCounselorBoxes(){
    String teacher = "";
    context.setYear(setupYearC.getSelectedItem().toString());
    distFromSetup = (String) distFromC.getSelectedItem();
    distThruSetup = (String) distThruC.getSelectedItem();
    schFromSetup =  (String) schFromC.getSelectedItem();
    schThruSetup =  (String) schThruC.getSelectedItem();
    try {
      pstmt = context.getDataLink().prepareStatement("SELECT DISTINCT STCOUNSELOR " + 
        "FROM STU0001 WHERE (STOLD IS NULL OR STOLD <> 'Y') AND STYEAR = ? " + 
        "AND STDISTRICT >= '" + distFromSetup + "' " + "AND STDISTRICT <= '" + 
        distThruSetup + "' " + "AND STSCHOOL >= '" + schFromSetup + "' AND " +
        "STSCHOOL <= '" + schThruSetup + "' " + "ORDER BY STCOUNSELOR", false);
      pstmt.setString(1, context.getYear());
      rs = pstmt.executeQuery();
      while(rs.next()){
        teacher = rs.getString("stcounselor");
        if (teacher != null){
          teacher = teacher.trim();
          teaFromC.addItem(teacher);
          teaToC.addItem(teacher);
        }
      }
    } catch (SQLException e) {
      System.out.println("SQL Exception: " + e);
    } finally {
        if (rs != null) {
          try { rs.close(); rs = null; } catch (Exception ignore) {}
        }
        if (pstmt != null) {
          try { pstmt.close(); pstmt = null; } catch (Exception ignore) {}
        }
    }
  }
   
  /**
   * Scratch combo that loadClubs_Sports fills from each manual code and copies out of.
   */
  private PAMSComboBox tmpCombo;
  /**
   * Switches the two teacher combos to club and sport pickers. The start list gets the entries for
   * the manual code looked up for stclub0, and the end list those for stsport0. getStudList later
   * takes the first three characters of each selection as the code.
   */
  public void loadClubs_Sports(){
    TeaFromL.setText("School Clubs");
    TeaToL.setText("School Sports");
    teaFromC.removeAllItems();
    teaToC.removeAllItems();
    // getDatatabBook gives the manual code stored under that element. ComboLoader turns it into a
    // combo whose items are then copied one by one.
    tmpCombo = ComboLoader(getDatatabBook("stclub0"));
    int x = tmpCombo.getItemCount();
    for (int i = 0;i < x;i++){
      teaFromC.addItem(tmpCombo.getItemAt(i));
    }
    // Selecting "" applies only if the loaded list contains an empty entry. Otherwise the first
    // loaded item stays selected.
    teaFromC.setSelectedItem("");
    tmpCombo = ComboLoader(getDatatabBook("stsport0"));
    int xx = tmpCombo.getItemCount();
    for (int ii = 0;ii < xx;ii++){
      teaToC.addItem(tmpCombo.getItemAt(ii));
    }
    teaToC.setSelectedItem("");
  }
  /**
   * Returns the trimmed MANUALCODE of the first DATATAB row whose ELEMENT matches, or "" when no
   * row matches, the code is null or the query fails. An SQL failure is also shown in an error
   * dialog.
   */
  private String getDatatabBook(String dtVarName){
    String tt = "";
    try {
      pstmt = context.getDataLink().prepareStatement("SELECT ELEMENT, " +
        "MANUALCODE FROM DATATAB WHERE ELEMENT = ? LIMIT 1", false);
      pstmt.setString(1, dtVarName);
      rs = pstmt.executeQuery();
      // On an empty result first() leaves no current row, so getRow gives 0 and the method returns
      // "".
      rs.first();
      int rows = rs.getRow();
      if (rows == 0){
        return tt;
      }
      if (rs.getString("manualcode") != null){
        tt = rs.getString("manualcode").trim();
      }
    } catch(SQLException e){
      String message = "SQL Error: " + e;
      JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
    } finally {
        if (rs != null) {
          try { rs.close(); rs = null; } catch (Exception ignore) {}
        }
        if (pstmt != null) {
          try { pstmt.close(); pstmt = null; } catch (Exception ignore) {}
        }
    }
    return tt;
  }

  /**
   * Reads sysfile ordered by a number derived from the first three characters of syyear. The last
   * row after that ordering supplies the context school and district. The year is then set from
   * GetCurrYear and the title refreshed, even if the query failed.
   */
  public void getSysfile() {
    try {
      pstmt = context.getDataLink().prepareStatement("SELECT CASE " +
        "WHEN to_number(substr(btrim(syyear),1,3),'99')>50 THEN " + 
        "to_number(substr(btrim(syyear),1,3),'00')-100 ELSE " + 
        "to_number(substr(btrim(syyear),1,3),'99') END AS value, " + 
        "btrim(syyear) AS syyear,syschool,sydistrict FROM sysfile ORDER BY value", false);
      rs = pstmt.executeQuery();
      rs.last();
      // With no sysfile rows, last() is false and the context keeps whatever school and district
      // it already had.
      if (rs.last()){
        context.setSchool(rs.getString("syschool"));
        context.setDistrict(rs.getString("sydistrict"));
      }
    } catch (SQLException e) {
      System.out.println("SQL Exception: " + e);
    } finally {
        if (rs != null) {
          try { rs.close(); rs = null; } catch (Exception ignore) {}
        }
        if (pstmt != null) {
          try { pstmt.close(); pstmt = null; } catch (Exception ignore) {}
        }
    }
    context.setYear(getCurrYear.getDate());
    getSchoolName();
  }

  /**
   * Rebuilds the window title from the context's school number and name. mouseReleased calls it
   * again after switching the context school to the clicked row's school.
   */
  public void getSchoolName(){
    setTitle(PROGRAM + "                           Site:" +
      context.getSchool() + " "+ context.getSchoolName()+"          "+
      SOURCE+" v"+VERSION      
    );
  }

  /**
   * Most tips are looked up by key through assignToolTip. Refresh and Help use fixed text. The
   * setup combos and buttons must already exist, or assignToolTip returns on null without setting
   * anything.
   */
  public void setToolTips(){
    assignToolTip(setupYearC,"genyear");
    assignToolTip(setupB,"gensetup");
    refreshB.setToolTipText("Refresh Screen Display");
    assignToolTip(quitB,"genquit");
    helpB.setToolTipText("Application Help  "+VERSION);
    assignToolTip(termsB,"genterms");
    assignToolTip(distFromC,"gendistfrom");
    assignToolTip(distThruC,"gendistto");
    assignToolTip(schFromC,"genschfrom"); 
    assignToolTip(schThruC,"genschto");
    assignToolTip(gradeFromC,"gengradefrom");
    assignToolTip(gradeToC,"gengradeto");
    assignToolTip(genderC,"gengender");
    assignToolTip(ethnicC,"genethnic");
    assignToolTip(orderC,"genorder");
    assignToolTip(teaFromC,"grteafrom");
    assignToolTip(teaToC,"grteato");
    assignToolTip(printB, "genokaybutton");
  }

  /**
   * Sets a tooltip from the DATATAB tip for dbField, with "-" and the key appended. For example,
   * key genquit gives "<tip>-genquit". A missing code reader or tip gives "No tip available-" plus
   * the key.
   */
  public void assignToolTip(JComponent ob, String dbField) {
    // A null component, key or master skips the component without any tooltip.
    if (ob == null || dbField == null || master == null) return;
    if (master.getCodeReader() == null) {
      ob.setToolTipText("No tip available-" + dbField);
      return;
    }
    // The datatab reader is fetched once and cached. A failure is shown in a dialog and gives the
    // fallback tip.
    if (datatab == null) {
      try {
        datatab = master.getCodeReader().getDataTabDB();
      } catch (Exception e) {
        JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
        ob.setToolTipText("No tip available-" + dbField);
        return;
      }
    }
    String tip = datatab.getToolTip(dbField);
    if (tip != null) {
      tip += "-" + dbField;
      ob.setToolTipText(tip);
    } else {
      ob.setToolTipText("No tip available-" + dbField);
    }
  }

  /**
   * Fixes each column's width and gives every column except the first a renderer with its
   * BACKGROUND colour. It must run after every new JTable or structure change, because those
   * rebuild the columns with default widths and renderers.
   */
  public void setColumnWidth(){
    // Min, max and preferred widths are equal, so every column has a fixed width. Each array has
    // fifteen entries, one per model column.
    final int minArray[] = {30,40,60,160,30,65,80,60,60,80,60,60,60,60,175};
    final int maxArray[] = {30,40,60,160,30,65,80,60,60,80,60,60,60,60,175};
    final int prefArray[] ={30,40,60,160,30,65,80,60,60,80,60,60,60,60,175};
    int times = 14;
    // Index 0 is never filled. The first column keeps the table's default renderer, so the loop
    // below skips it.
    DefaultTableCellRenderer defaultRenderer[] = new DefaultTableCellRenderer[15];
    for(int x=1; x < 15; x++){
      defaultRenderer[x] = new DefaultTableCellRenderer();
      defaultRenderer[x].setBackground(BACKGROUND[x]);
      // All columns are centred except column 3 (student) and column 14 (order value), which keep
      // the default alignment.
      if (x != 3 & x != 14){
         defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
      }
    }
    // The initial 14 is replaced by the model's actual column count before the loop uses it.
    times = tableModel.getColumnCount();
    for (int j = 0; j < times; j++){
      // tableModel.getNumber maps view column j to the index used for the width arrays and
      // renderers. It must stay within 0 to 14.
      int col = tableModel.getNumber(j);
      column = listTable.getColumnModel().getColumn(j);
      listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      column.setMinWidth(minArray[col]);
      column.setMaxWidth(maxArray[col]);
      column.setPreferredWidth(prefArray[col]);
      column.setHeaderRenderer(renderer);
      // View column 0 keeps the default renderer, matching the empty slot in defaultRenderer.
      if (j!=0){
        column.setCellRenderer(defaultRenderer[col]);
      }
    }
  }
/*****************************************************************************
     Method: okayB_actionPerformed
     Returns: void
     Description:

*****************************************************************************/
  void okayB_actionPerformed(ActionEvent e){
    // Okay runs the report: it saves the setup, sets the order flags, queries students, builds
    // rows and redraws. The year is copied from the combo first, because the student query and the
    // teacher loaders read it from the context.
    context.setYear(setupYearC.getSelectedItem().toString());
    counselorOrder = false;
    homeroomOrder = false;
    clubsportOrder = false;
    classroomOrder = false;
    this.setCursor(wCURSOR);
    // The dialog is closed before saveSetup, and its combos can still be read after dispose.
    setupFrame.dispose();
    saveSetup();
    // Counselor Order selects the counselor column. Every other mode, including Alpha, Grade and
    // Classroom, falls back to the homeroom column unless Club/Sport overrides it below.
    if (orderSetup.equals("Counselor Order")){
      counselorOrder = true;
    } else {
      homeroomOrder = true;
    }
    if (orderSetup.equals("Club/Sport")){
      clubsportOrder = true;
      homeroomOrder = false;
    }
    // getStudList leaves stulist on its last row, which is what setTablePanel(Box) expects. If no
    // students match it shows a message and reopens the setup dialog, and the table then redraws
    // empty.
    getStudList();
    infoBox = new Box(1);
    // infoBox is a new vertical Box, added below the scroll pane after the rows are built.
    summaryString = setTablePanel(infoBox);
    tablePanel.add(infoBox);
    tablePanel.setBorder(
      new TitledBorder(
      new EtchedBorder(),summaryString,TitledBorder.LEADING,
      TitledBorder.TOP,new Font("Dialog",Font.BOLD,14),Color.yellow));
    // Re-adds the panels so the rebuilt table shows in the frame.
    setConPane();
    this.setCursor(dCURSOR);
  }
/*****************************************************************************
     Method: quitB_actionPerformed
     Returns: void
     Description:

*****************************************************************************/
  void quitB_actionPerformed(ActionEvent e){
    // Saves the setup before closing, so the next session starts from the same choices. cleanup
    // stops the clock and closes the setup and terms windows before the frame is disposed.
    saveSetup();
    setupFrame.dispose();
    cleanup();    
    dispose();
  }
/*****************************************************************************
     Method: setupB_actionPerformed
     Returns: void
     Description:

*****************************************************************************/
  void setupB_actionPerformed(ActionEvent e){
    // Shows the existing dialog again with its current selections. Nothing is rebuilt.
    setupFrame.setVisible(true);
  }

/*****************************************************************************
     Method: refreshB_actionPerformed
     Returns: void
     Description:

*****************************************************************************/
  void refreshB_actionPerformed(ActionEvent e){
    // Same sequence as okayB_actionPerformed. It also resets the select button label, because the
    // new rows start unselected.
    context.setYear(setupYearC.getSelectedItem().toString());
    counselorOrder = false;
    homeroomOrder = false;
    clubsportOrder = false;
    classroomOrder = false;
    this.setCursor(wCURSOR);
    setupFrame.dispose();
    saveSetup();
    if (orderSetup.equals("Counselor Order")){
      counselorOrder = true;
    } else {
      homeroomOrder = true;
    }
    if (orderSetup.equals("Club/Sport")){
      clubsportOrder = true;
      homeroomOrder = false;
    }
    getStudList();
    infoBox = new Box(1);
    summaryString = setTablePanel(infoBox);
    tablePanel.add(infoBox);
    tablePanel.setBorder(new TitledBorder(new EtchedBorder(), summaryString,
        TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog",Font.BOLD,14),
        Color.yellow));
    setConPane();
    // The rebuilt rows all start with "false", so the button must offer Select All again.
    selectB.setText("Select All");
    this.setCursor(dCURSOR);
  }
  /**
   * Becomes the title of the table panel's border after Okay or Refresh.
   */
  private String summaryString;
/*****************************************************************************
     Method: helpB_actionPerformed
     Returns: void
     Description:

*****************************************************************************/
  void helpB_actionPerformed(ActionEvent e){
    this.setCursor(wCURSOR);
    statusBar.setText("Please Wait, Loading Help Components...");
    // The help box is given the program name, a bracketed help key built from SOURCE and a text
    // file named after SOURCE.
    new miscHelpBox(this,PROGRAM,"[help"+SOURCE+"]",SOURCE+".txt",true);
    statusBar.setText(null);
    this.setCursor(dCURSOR);  
  }
  private miscDoTerms  showTerms;
/*****************************************************************************
     Method: termsB_actionPerformed
     Returns: void
     Description:

*****************************************************************************/
  void termsB_actionPerformed(ActionEvent e){
    this.setCursor(wCURSOR);
    statusBar.setText("Please Wait, Loading Terms Of Use Components...");
    // Kept in a field so cleanup can dispose the terms window when the report closes.
    showTerms = new miscDoTerms();
    statusBar.setText(null);
    this.setCursor(dCURSOR);
  }
/*****************************************************************************
     Method: printB_actionPerformed
     Returns: void
     Description:

*****************************************************************************/
  void printB_actionPerformed(ActionEvent e){
    // Collects the selected view rows, then prints them with a heading built from the current
    // setup choices. The model is switched into printing mode for the print and back afterwards.
    // Each switch refires the structure, which rebuilds the columns, so setColumnWidth is applied
    // again after both.
    statusBar.setText("Please Wait, Loading Print Reporting Components...");
    int counter = 0;
    int selectedRows = 0;
    int currentRow = 0;
    int totalRows = listTable.getRowCount();
    statusBar.setMinimum(0);
    statusBar.setMaximum(totalRows);
    statusBar.setVisible(true);
    // The first pass only counts selected rows so the index array can be sized exactly. For
    // example, rows 0, 2 and 5 checked out of 6 give a count of 3, and the second pass fills {0,
    // 2, 5}.
    for(currentRow = 0; currentRow < totalRows; currentRow++){
      statusBar.setText("Please Wait, Counting Selected Components To Print..."+
          currentRow+" of "+totalRows);
      statusBar.setValue(currentRow);
      if ((listTable.getValueAt(currentRow,0)).toString().equals("true")){
        selectedRows++;
      }
    }
    // The indexes are view rows in the current sort order, which is the order the print receives
    // them in.
    int[] rowPrint = new int[selectedRows];
    for(currentRow = 0; currentRow < totalRows; currentRow++){
      statusBar.setText("Please Wait, Sorting Selected Components To Print..."+
          currentRow+" of "+totalRows);
      statusBar.setValue(currentRow);
      if ((listTable.getValueAt(currentRow,0)).toString().equals("true")){
        rowPrint[counter] = currentRow;
        counter++;
      }
    }
    statusBar.setText("Please Wait, Formatting Report Heading Components...");
    // The heading lines repeat the district, school, year, grade, gender, ethnic, teacher or
    // club/sport, as-of date and order choices, so the printout records its filters.
    String subHeader = "Analysis Report Of Test Scores & Differences";
    String left1 = "Districts From: "+distFromC.getSelectedItem().toString()+
      " To: "+distThruC.getSelectedItem().toString()+"  Schools From: "+
      schFromC.getSelectedItem().toString()+" To: "+
      schThruC.getSelectedItem().toString();
    String left2 = "Year: "+setupYearC.getSelectedItem().toString()+
      "  Grades From: "+gradeFromC.getSelectedItem().toString()+" To: "+
      gradeToC.getSelectedItem().toString();
    String left3 = "Gender: "+genderC.getSelectedItem().toString()+
      "  Ethnic: "+ethnicC.getSelectedItem().toString();
    String right1 = TeaFromL.getText()+": "+teaFromC.getSelectedItem().toString();
    String right2 = TeaToL.getText()+": "+teaToC.getSelectedItem().toString();
    String right3 = "As Of Date: "+asofdateT.getText()+"  Order: "+
      orderC.getSelectedItem().toString();
    statusBar.setText("Please Wait, Restructuring Table Model Components...");
    // tableModel changes what it reports while printing is true, and fireTableStructureChanged
    // makes the JTable rebuild its columns from it.
    tableModel.setPrinting(true);
    ((AbstractTableModel)listTable.getModel()).fireTableStructureChanged();
    setColumnWidth();
    statusBar.setText("Please Wait, Loading Print Reporting Components...");
    new miscPrintJTable(listTable,rowPrint,true,PROGRAM,SOURCE,PROGRAM,
        subHeader,left1,left2,left3,right1,right2,right3,false,false);
    // Returns the model to normal display mode after the print preview has been built.
    tableModel.setPrinting(false);
    ((AbstractTableModel)listTable.getModel()).fireTableStructureChanged();
    setColumnWidth();
    statusBar.setText(null);
    statusBar.setVisible(false);
  }
/*****************************************************************************
     Method: selectB_actionPerformed
     Returns: void
     Description:

*****************************************************************************/
  void selectB_actionPerformed(ActionEvent e){
    // Toggles every row's print flag between TRUE and FALSE according to the button label. The
    // label flips inside the loop, so with no rows it does not change.
    int rowCount = listTable.getRowCount();
    int row = 0;
    // setValueAt on the JTable goes through the sorter to the model, so each view row updates the
    // right student.
    if( selectB.getText().equals("Select All")){
      for( row = 0; row < rowCount; row++){
        listTable.setValueAt(Boolean.TRUE,row,0);
        selectB.setText("Clear All");
      }
    } else if( selectB.getText().equals("Clear All")){
        for( row = 0; row < rowCount; row++){
          listTable.setValueAt(Boolean.FALSE,row,0);
          selectB.setText("Select All");
        }
    }
    listTable.repaint();
  }
  /**
   * Opened by getStudList, left on its last row, then read and closed together with its statement
   * by setTablePanel(Box).
   */
  private ResultSet stulist;
/*****************************************************************************
     Method: getStudList
     Returns: void
     Description:

*****************************************************************************/
  public void getStudList() {
    // Builds and runs the student master query from the *Setup fields and the setup combos. It
    // also creates the club and sport filters for the as-of date. Parameter 1 is the year and
    // parameter 2 the as-of date. Ethnic and teacher-range strings follow from 3 onward in the
    // order they were appended.
    String yearL = setupYearC.getSelectedItem().toString().trim();
    String asofDateL = asofdateT.getText();
    Vector stringParams = new Vector(1,1);
    // The base filter keeps rows that are not marked old for the year, drops three excluded entry
    // codes while still allowing a null code, and keeps students with no leave date or one after
    // the as-of date.
    studsidsSQL = "SELECT STU0001.* FROM stu0001 WHERE styear = ? ";
    studsidsSQL = studsidsSQL + "AND (STOLD IS NULL OR STOLD <> 'Y') ";
    studsidsSQL = studsidsSQL + "AND (stecode != 'PP' AND stecode != 'NR' AND " + 
        "stecode != 'EV' or stecode is null) ";
    studsidsSQL = studsidsSQL+ "AND (STLDATE > ? OR "+
      "STLDATE IS NULL) ";
    // District, school and grade bounds are written into the SQL as numbers and compared with
    // to_number of the columns. A grade range of -1 through 12 therefore covers every two-digit
    // grade.
    studsidsSQL = studsidsSQL + "AND to_number(stdistrict,'000000') >= "+
      distFromSetup+" AND to_number(stdistrict,'000000') <= "+distThruSetup+" ";
    studsidsSQL = studsidsSQL + "AND to_number(stschool,'000000') >= "+schFromSetup+
          " AND to_number(stschool,'000000') <= "+schThruSetup+" ";
    studsidsSQL = studsidsSQL + "AND to_number(stgrade,'00') >= "+grdFromSetup+
          " AND to_number(stgrade,'00') <= "+grdThruSetup+" ";
    // Male and Female adds no gender clause.
    if (genderC.getSelectedItem().equals("Female Only")){
      studsidsSQL = studsidsSQL + "AND stgender = 'F' ";
    } else if (genderC.getSelectedItem().equals("Male Only")){
      studsidsSQL = studsidsSQL + "AND stgender = 'M' ";
    }
    // The ethnic code is the first two characters of the trimmed selection. Include All yields
    // "In", which skips the clause.
    String s = (String) ethnicC.getSelectedItem();
    s = s.trim();
    String sub = s.substring(0,2);
    sub = sub.trim();
    if (!sub.equals("In")){
      studsidsSQL = studsidsSQL + "AND stethnic = ? ";
      stringParams.addElement(sub);
    }
    // The homeroom and counselor ranges add two string parameters, placed after any ethnic
    // parameter.
    if (orderSetup.equals("Homeroom Order")){
      // When the start is the default "", rows with a null or blank homeroom also pass, in
      // addition to the range "" to ZZZ.
      if (teaFromSetup.equals("")){
        studsidsSQL = studsidsSQL + "AND ((sthomeroom >= ? "+
          "AND sthomeroom <= ? ) or sthomeroom is null or "+
          "sthomeroom = '') ";
      } else {
        studsidsSQL = studsidsSQL + "AND sthomeroom >= ? "+
          "AND sthomeroom <= ? ";
      }
      stringParams.addElement(teaFromSetup);
      stringParams.addElement(teaThruSetup);
    }
    if (orderSetup.equals("Counselor Order")){
      if (teaFromSetup.equals("")){
        studsidsSQL = studsidsSQL + "AND ((stcounselor >= ? "+
          "AND stcounselor <= ? ) or stcounselor is null or "+
          "stcounselor = '') ";
      } else {
        studsidsSQL = studsidsSQL + "AND stcounselor >= ? "+
          "AND stcounselor <= ? ";
      }
      stringParams.addElement(teaFromSetup);
      stringParams.addElement(teaThruSetup);
    }
    String club = "";
    String sport = "";
    // Club/Sport adds no SQL clause. The first three characters of each selection become the club
    // and sport codes for isInCodeStore.
    if (orderSetup.equals("Club/Sport")){
      teaFromSetup = teaFromSetup.trim();
      teaThruSetup = teaThruSetup.trim();
      if (!(teaFromSetup.equals(""))){
        club = teaFromSetup.substring(0,3);
        club = club.trim();
      }
      if (!(teaThruSetup.equals(""))){
        sport = teaThruSetup.substring(0,3);
        sport = sport.trim();
      }
    }
    // Exactly one ORDER BY is appended for each of the six modes. Alpha, Classroom and Club/Sport
    // all sort by name alone.
    if (orderSetup.equals("Alpha Order")){
      studsidsSQL = studsidsSQL + "ORDER BY stlname, stfname, stmidname";
    }
    if (orderSetup.equals("Grade Order")){
      studsidsSQL = studsidsSQL + "ORDER BY to_number(stgrade,'00'), stlname, "+
        "stfname, stmidname";
    }
    if (orderSetup.equals("Classroom")){
      studsidsSQL = studsidsSQL + "ORDER BY stlname, stfname, stmidname";
    }
    if (orderSetup.equals("Homeroom Order")){
      studsidsSQL = studsidsSQL + "ORDER BY sthomeroom, stlname, stfname, "+
        "stmidname";
    } 
    if (orderSetup.equals("Counselor Order")){
      studsidsSQL = studsidsSQL + "ORDER BY stcounselor, stlname, stfname, "+
        "stmidname";
    } 
    if (orderSetup.equals("Club/Sport")){
      studsidsSQL = studsidsSQL + "ORDER BY stlname, stfname, stmidname";
    }
    // An as-of date that does not parse as MM/dd/yyyy is replaced with the current date, for the
    // club and sport filters only. The query still binds the raw text.
    Date asofD = null;
    try{
      SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
      asofD = sdf.parse(asofDateL);
    } catch(Exception e){
      asofD = new Date();
    }
    // Filters from the previous run are cleared, so choosing no club or sport removes that filter.
    inClubs = null;
    inSports = null;
    // Codes are wrapped in single quotes before they are handed to isInCodeStore, together with
    // the as-of date and the starting district.
    if (!club.equals("")){
      club = "'" + club + "'";
      inClubs = new isInCodeStore(asofD, Master.getConnection(), distFromSetup, 
        "CLUBS", club);
    }
    if (!sport.equals("")){
      sport = "'" + sport + "'";
      inSports = new isInCodeStore(asofD, Master.getConnection(), distFromSetup, 
        "SPORTS", sport);
    }
    try{
      System.out.println("SQL: "+studsidsSQL);
      statusBar.setText("Please Wait, Executing Student Master Query...");
      PreparedStatement stulistStmt = context.getDataLink().prepareStatement(
          studsidsSQL, false);
      // Binds parameters 1 and 2 by position, so every clause that adds parameters must come after
      // the year and as-of-date placeholders in the SQL.
      stulistStmt.setString(1, yearL);
      // Types.OTHER passes the as-of text to the driver without a fixed SQL type, for the
      // comparison with STLDATE.
      stulistStmt.setObject(2, asofDateL, Types.OTHER);
      // Remaining parameters bind from index 3 in the order they were added: the ethnic code first
      // when present, then the teacher start and end.
      for (int p = 0; p < stringParams.size(); p++){
        stulistStmt.setString(p + 3, (String) stringParams.elementAt(p));
      }
      // The statement is not closed here. setTablePanel(Box) closes it through
      // stulist.getStatement().
      stulist = stulistStmt.executeQuery();
      statusBar.setText(null);
      // last() moves to the final row, which setTablePanel(Box) relies on for its count. A false
      // result means no match, so the user is told and the setup dialog reopens.
      if( stulist.last() != true ){
        showErrorDialog( "No Students Located", "No Students Were Located "+
            "Matching Search Criteria.\nPlease Check Your Setup Criteria And Try Again.");
        setupFrame.setVisible(true);
      }
    } catch (SQLException e){
      System.out.println("getting stulist "+e.getMessage());
    }
  }
  /**
   * Only one of these is set true at a time, by Okay or Refresh. They choose the last column's
   * header in createTableHeaders and its value in setTablePanel(Box).
   */
  private boolean counselorOrder=false;
  private boolean homeroomOrder=false;  
  private boolean clubsportOrder=false;  
  private boolean classroomOrder=false;  
 /*****************************************************************************
      Method: orderC_actionPerformed
      Returns: void
      Description:
 *****************************************************************************/
  void orderC_actionPerformed(ActionEvent e){
    // Restores the teacher captions and the ""/ZZZ bounds for every mode, then loads homerooms,
    // counselors or clubs and sports. Alpha, Grade and Classroom keep just the two bounds.
    TeaFromL.setText("Starting Teacher/Counselor"); 
    TeaToL.setText("Ending Teacher/Counselor");
    teaFromC.removeAllItems();
    teaToC.removeAllItems();
    teaFromC.addItem("");
    teaToC.addItem("ZZZ");
    // The loaders run with the current year and district and school combos, so the lists follow
    // whatever range is selected when the order changes.
    if (orderC.getSelectedItem().equals("Counselor Order")){
      loadCounselorBoxes();
    } else if (orderC.getSelectedItem().equals("Homeroom Order")){
      loadHomeTeaBoxes();
    } else if (orderC.getSelectedItem().equals("Club/Sport")){
      loadClubs_Sports();
    }
 }
/*****************************************************************************
     Method: mainProgram_windowClosing
     Returns: void
     Description:

*****************************************************************************/
  void mainProgram_windowClosing(WindowEvent we){
    // Stops the clock and closes the child windows when the frame closes.
    cleanup();
  }
/*****************************************************************************
     Method: mainProgram_windowIconified
     Returns: void
     Description:

*****************************************************************************/
  void mainProgram_windowIconified(WindowEvent we){
    // Minimising the report closes the setup dialog. The Setup button can show it again.
    if (setupFrame != null){
      setupFrame.dispose();
    }
  }
/*****************************************************************************
     Method: mainProgram_windowOpened
     Returns: void
     Description:

*****************************************************************************/
  void mainProgram_windowOpened(WindowEvent we){
    // Shows the setup dialog when the main window opens.
    setupFrame.setVisible(true);
  }
/*****************************************************************************
     Method: ComboLoader
     Returns: PAMSComboBox
     Description:
     This method accepts a manualcode for a datatab standard drop-down
     and will return a PAMSComboBox.
*****************************************************************************/
  private PAMSComboBox ComboLoader(String code){
    // manualReader.getBox builds the combo for the given manual code. The empty combo created
    // first is replaced by that result.
    PAMSComboBox tempBox = new PAMSComboBox();
    manualReader boxLoader = new manualReader();
    tempBox = boxLoader.getBox(code);
    return tempBox;
  }
/*****************************************************************************
     Method: getYears
     Returns: PAMSComboBox
     Description:

*****************************************************************************/
  private PAMSComboBox getYears(){
    // Lists fifteen four-digit school years, each built from two-digit years with wrap at 100.
    // They start twelve years before the current one. A current value starting 05 gives 5 + 100 -
    // 12 = 93, so the items run 9394, 9495, … 9900, 0001, … 0708. The list is then copied in
    // reverse into a second combo, which is returned with the current year selected.
    PAMSComboBox tempBox = new PAMSComboBox();
    GetCurrYear getCurrYear = new GetCurrYear();
    String schoolYear = getCurrYear.getDate();
    String stuyear, stunyear;
    // Adding 100 before subtracting 12 keeps the start year from going negative when the current
    // two-digit year is below 12.
    int lastyr = (Integer.parseInt(schoolYear.substring(0,2)));
    if (lastyr < 12) lastyr = lastyr + 100;
    lastyr = lastyr - 12;
    // Each two-digit part is zero-padded to two characters, so year 0 shows as 00.
    for(int i = 0; i < 15; i ++){
      if (lastyr >= 100) lastyr = lastyr-100;
      stuyear = (Integer.toString(lastyr));
      int yearLen = stuyear.length();
      for (int pad = yearLen; pad < 2;pad++) stuyear = "0" + stuyear;
      int nextyr = lastyr+1;
      if (nextyr >= 100) nextyr = nextyr-100;
      stunyear = (Integer.toString(nextyr));
      yearLen = stunyear.length();
      for (int pad = yearLen; pad < 2;pad++) stunyear = "0" + stunyear;
      stuyear = stuyear + stunyear;
      tempBox.addItem(stuyear);
      lastyr++;
    }
    // The reverse copy puts the newest year first.
    PAMSComboBox tempBox2 = new PAMSComboBox();
    int num = tempBox.getItemCount();
    num = num - 1;
    // The loop stops at index 1, so the earliest generated year does not reach the returned combo,
    // which holds fourteen entries.
    for (int j = num; j>0;j--){
      tempBox.setSelectedIndex(j);
      tempBox2.addItem(tempBox.getSelectedItem());
    }
    // Selects the current school year when it appears in the list.
    tempBox2.setSelectedItem(schoolYear);
    return tempBox2;
  }
/*****************************************************************************
     Method: showPermissionDialog
     Returns: void
     Description:
     Displays the permission denied message.
*****************************************************************************/
  public static void showPermissionDialog(){
    JOptionPane.showMessageDialog(null,"Permission Denied. "+
      "Please See Your Administrator If You Feel this is Incorrect.",
      "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
  }
  /**
   *  "showDate" is called in the event that a user double clicks on a JTextField.
   *  <p>
   *  The date chosen by the user is formatted and placed back into the
   *  text field.
   */
  public void showDate(JTextField datetxt){
    // Opens the date picker seeded with the field's trimmed text, formats the chosen date and
    // writes the result back. Failures in either step show an error dialog and continue with an
    // empty string.
    String curDateStr = datetxt.getText();
    if (curDateStr != null)
      curDateStr = curDateStr.trim();
    String newDateStr = "";
    try{
      // UsersInputDate is read after GetADate returns, and null is turned into "" below.
      GetADate newDate = new GetADate(curDateStr);
      newDateStr = newDate.UsersInputDate;
    } catch (Exception e){
      JOptionPane.showMessageDialog(null,e,"Error",JOptionPane.ERROR_MESSAGE);
    } 
    if (newDateStr == null){ newDateStr=""; }
    String formDateStr = "";
    try{
      // FormatDate's returnFormattedDate is passed to MiscFunctions.makeDate with a slash
      // separator before it goes into the field.
      FormatDate fd = new FormatDate(newDateStr);
      formDateStr = fd.returnFormattedDate;
    } catch(Exception e){
      JOptionPane.showMessageDialog(null,e,"Error",JOptionPane.ERROR_MESSAGE);
    }
    String finDateStr =  MiscFunctions.makeDate(formDateStr,
        "/",11,8,9);
    datetxt.setText(finDateStr);
  }
/*****************************************************************************
     Method: showErrorDialog
     Returns: void
     Description:

*****************************************************************************/
  private void showErrorDialog(String title ,String message){
    // Parented to this frame, unlike showInfoDialog and showWaitDialog, which have no parent.
    JOptionPane.showMessageDialog(this,message,title,JOptionPane.ERROR_MESSAGE);
  }
/*****************************************************************************
     Method: showInfoDialog
     Returns: void
     Description:

*****************************************************************************/
  public void showInfoDialog(String msg){
    // Shows an information message with no parent window.
    JOptionPane.showMessageDialog(
        null, msg, "Information", JOptionPane.INFORMATION_MESSAGE);
  }

/*****************************************************************************
     Method: showWaitDialog
     Returns: int
     Description:

*****************************************************************************/
  public int showWaitDialog(String msg){
    // Returns JOptionPane's choice constant, OK_OPTION or CANCEL_OPTION, or CLOSED_OPTION if the
    // dialog is closed.
    int choice = JOptionPane.showConfirmDialog(null,msg,"Please Wait",
    JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
    return choice;
  }
/*****************************************************************************
     Method: cleanup
     Returns: void
     Description:

*****************************************************************************/
  public void cleanup(){

    // Each step checks for null, so cleanup can run from Quit and from window closing, even before
    // Terms was ever opened.
    if (davTimer != null)  { davTimer.stoprun(); }
    if (showTerms != null) { showTerms.dispose(); }
    if (setupFrame != null) {
      setupFrame.dispose();
    }
  }

/******************************************************************************
     Method: mouseClicked
     Returns: void
     Description:

*****************************************************************************/
  public void mouseClicked(MouseEvent e){ }

/******************************************************************************
     Method: mouseEntered
     Returns: void
     Description:

*****************************************************************************/
  public void mouseEntered(MouseEvent e){
    // Shows a hint in the status bar for the button under the pointer. The Select/Clear hint
    // follows the button's current label.
    Object obj = e.getSource();
    if( obj == selectB ){
      if( selectB.getText().equals("Select All")){
        statusBar.setText("Sets All Rows As Selected To Be Printed");
      } else if( selectB.getText().equals("Clear All")){
          statusBar.setText("Clears All Rows Currently Selected To Be Printed");
      }
    } else if( obj == printB ){
        statusBar.setText("Displays Print Preview Of All Rows Currently Selected To Be Printed");
      } else if( obj == setupB ){
          statusBar.setText("Displays The Application's Setup Options Screen.");
        } else if( obj == refreshB ){
            statusBar.setText("Updates Display By Retrieving Newly Saved Data");
          } else if( obj == quitB ){
              statusBar.setText("Quits And Exits This Application.");
            } else if( obj == helpB ){
                statusBar.setText("Displays Application Specific Help.");
              } else if( obj == termsB ){
                  statusBar.setText("Displays Terms Of Use.");
                }
  }

/******************************************************************************
     Method: mouseExited
     Returns: void
     Description:

*****************************************************************************/
  public void mouseExited(MouseEvent e){ statusBar.setText(null);}

/******************************************************************************
     Method: mousePressed
     Returns: void
     Description:

*****************************************************************************/
  public void mousePressed(MouseEvent e){}

/******************************************************************************
     Method: mouseReleased
     Returns: void
     Description:

*****************************************************************************/
  public void mouseReleased(MouseEvent e) {
    // Handles releases on the table only. Clicking the STUDENT cell opens EditScreen, and clicking
    // the SIDNO cell opens grStudentInfoDialog. Before either opens, the context school is
    // switched to that row's school and the title updated.
    Object obj = e.getSource();
    if( obj == listTable ){
      // Column positions are found by header identifier and converted to model indexes, so they
      // still work after columns are dragged. These header names must stay exactly as in
      // listTableHeaders.
      int schoolColumn = listTable.convertColumnIndexToModel(
      listTable.getColumnModel().getColumnIndex("SCH"));
      int studentColumn = listTable.convertColumnIndexToModel(
      listTable.getColumnModel().getColumnIndex("STUDENT"));
      int sidnoColumn = listTable.convertColumnIndexToModel(
      listTable.getColumnModel().getColumnIndex("SIDNO"));
      int selectedColumn = listTable.convertColumnIndexToModel(listTable.getSelectedColumn());
      // The selected view row is mapped through the sorter to the model row.
      int selectedRow = sorter.getSourceIndex(listTable.getSelectedRow());
      // When the sorter reports -1 for the mapping, the raw view row is used instead.
      if (selectedRow == -1) { selectedRow = listTable.getSelectedRow(); };
      // The model's object value for the STUDENT column is the grStudent stored there by
      // setTablePanel(Box).
      if( selectedColumn == studentColumn ){
        statusBar.setText("Please Wait, Retrieving Editing Screen Components...");
        grStudent stu = (grStudent) tableModel.getObjectValueAt(selectedRow,studentColumn);
        // Changing the context school here affects later work that reads the school from the
        // context, not only the dialog opened now.
        context.setSchool((String)tableModel.getValueAt(selectedRow,schoolColumn));
        getSchoolName();
        new EditScreen(this,context,stu);
        statusBar.setText(null);
      } else if( selectedColumn == sidnoColumn){
          statusBar.setText("Please Wait, Retrieving Student Information Components...");
          grStudent stu = (grStudent) tableModel.getObjectValueAt(selectedRow,studentColumn);
          context.setSchool((String)tableModel.getValueAt(selectedRow,schoolColumn));
          getSchoolName();
          statusBar.setText(null);
          try{
            new grStudentInfoDialog(this,context,stu);
          } catch(Exception e2){ e2.printStackTrace(); }
        }
    }
  }

/******************************************************************************
  Implementation of class variables, array objects and reference assignments.
******************************************************************************/
  private static Container pane = null;
  /**
   * The model behind the sorter, replaced on every displayTable. printB toggles its printing mode,
   * and setColumnWidth and mouseReleased read it.
   */
  private grSSDTestingModel tableModel;
  /**
   * Created in setTitlePanel and stopped in cleanup.
   */
  private DavTimer davTimer;
  private Font f = new Font("Courier", Font.BOLD, 14);
  /**
   * Scratch reference that setColumnWidth reuses for each column it configures.
   */
  private TableColumn column;
  private UIButton selectB;
  private UIButton printB;
  private UIButton setupB;
  private UIButton refreshB; 
  private UIButton quitB;
  private UIButton helpB; 
  private UIButton termsB;
  private UIButton butt1 = new UIButton("OK");
  /**
   * Built in setsetupFrame. Their selections feed saveSetup, getStudList, the teacher loaders and
   * the print heading.
   */
  private JComboBox distFromC;
  private JComboBox distThruC;
  private JComboBox schFromC;
  private JComboBox schThruC;
  private JComboBox schToC;
  private JComboBox gradeFromC;
  private JComboBox gradeToC;
  private JComboBox genderC;
  private JComboBox lowGradeC;
  /**
   * Starts with Include All. getStudList reads the first two characters of the selection as the
   * filter code.
   */
  private PAMSComboBox ethnicC;
  /**
   * Hold homeroom or counselor bounds, or club and sport entries, depending on the order mode.
   * orderC_actionPerformed and loadClubs_Sports reload them.
   */
  private PAMSComboBox teaFromC;
  private PAMSComboBox teaToC;
  private PAMSComboBox raceC;
  /**
   * Editable year combo. Its text is copied into the context by Okay, Refresh and the teacher
   * loaders.
   */
  private PAMSComboBox setupYearC;
  private JComboBox orderC;
  /**
   * Copies of the setup selections made by saveSetup; the teacher loaders also refresh the four
   * district and school fields. getStudList writes the district, school and grade values into the
   * SQL and binds the teacher values as parameters.
   */
  private String distFromSetup;
  private String distThruSetup;
  private String schFromSetup;
  private String schThruSetup;
  private String grdFromSetup;
  private String grdThruSetup;
  private String genderSetup;
  private String ethnicSetup;
  private String orderSetup;
  private String teaFromSetup;
  private String teaThruSetup;
  private String gpaFromSetup;
  private String gpaThruSetup;
  private String lowGrdSetup;
  private String yearSetup;
  private JScrollPane tableScroll;
  /**
   * Replaced by a new JTable on every displayTable. Listeners and renderers are attached again
   * each time.
   */
  private JTable listTable;
  /**
   * Field initializers run before the constructor body, so setupFrame and dConPane exist when the
   * constructor calls setsetupFrame, even though they are declared at the end of the class.
   */
  private JDialog setupFrame = new JDialog(this);
  /**
   * setsetupFrame fills this content pane with its twelve-row grid.
   */
  private Container dConPane = setupFrame.getContentPane();
  private JDialog jd;

  private static JOptionPane opt = null;
  /**
   * Captions above the teacher combos. loadClubs_Sports changes them to the club and sport
   * captions, and orderC_actionPerformed restores them. printB uses their text in the heading.
   */
  private JLabel TeaFromL;
  private JLabel TeaToL;
  private JPanel titlePanel;
  private JPanel southPanel;
  /**
   * Built once and then emptied and refilled by displayTable, so the same instance stays in the
   * content pane.
   */
  private JPanel tablePanel;
  /**
   * As-of date text, read by getStudList for both the SQL parameter and the club and sport
   * filters.
   */
  private JTextField asofdateT;

  private String lDate  = "";
  /**
   * Row Vectors that displayTable turns into table data. Both setTablePanel methods replace the
   * whole list before filling it.
   */
  private Vector rows = new Vector(1,1), columns = new Vector(1,1);

  /**
   * Set by setScreenSize and used again to place the setup dialog.
   */
  private int screenHeight;
  private int screenWidth;
  private boolean hasKP = false;
  /**
   * Recreated by Okay and Refresh and added to tablePanel after the rows are built.
   */
  private Box infoBox;  
}
