/*
 * Builds a Swing window that audits, for one district, school, year and marking period, which
 * students have assignment grades left blank or marked incomplete. The constructor settles
 * permissions and site, lays out the title, table and button panels, then opens a modal setup
 * dialog; its Ok button saves the term choices as preferences and calls loadTablePanel, which
 * queries the students and hands the work to an Upload. Upload's worker builds an ActualTask that
 * reads each student's assignments, collects blank and "I" grades into missingGrades and
 * incompleteGrades holders, and rebuilds the table through loadTable. A Swing timer polls the
 * shared counter current to drive a progress dialog, and Cancel moves that counter to its end so
 * both the poll and the worker loop stop. Clicking a cell opens student details, current grades or
 * the counted assignments, and the print buttons send all or selected rows to a Jasper report with
 * single-line titles swapped in while it runs.
 */
package pams.grades;

import PamsCoreLib.grades.GradeType;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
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
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.misc.DavTimer;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.RadialCheckBox;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
* <p>Description: JGradebook Missing Assignments Audit</p>
*/
public class grMissAssigAudit extends JFrame implements MouseListener {
	/**
	 * Shared holder for permission, district, school, year and marking period; every query in this
	 * class reads its parameters from here, so the setters must run before loadTablePanel.
	 */
	private grContext context;
	private static final String CATEGORY = "JGradebook";
	private static final String PROGRAM = "JGradebook Missing Grades Audit";
	private static final String SOURCE = "grMissAssigAudit";
	private static final String VERSION = "12.12.11JM";
	/**
	 * Appended to the user's home directory by loadLastRan, which only runs when no saved
	 * preferences exist for this program.
	 */
	private static final String SETUP_FILE = "/jpams/grMissAssigAudit.dat";

	private static final boolean OUTPUT = false;
	private static final String EMPTY =  "";

  private ResourceManager rm = new ResourceManager();
  /**
   * Preference store keyed by district, school, login and SOURCE; readSetupFile and writeSetupFile
   * keep the term choices in it.
   */
  private miscPreferences Preference;
  /**
   * Stays "NOLOGIN" unless security mode replaces it with the secured login, which happens before
   * getSysfile builds the preference store.
   */
  private String Login = "NOLOGIN";
	private final Image ICON = Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/grJGradebookIcon.gif"));

  // COLOR CONSTANTS
	private static final Color GREEN = new Color(102,153,153);
	private static final Color YELLOW = new Color(250,251,206);
	private static final Color LTGREEN = new Color(139,229,184);
	private static final Color RED   = new Color(255,0,0);
	private static final Color WHITE = new Color(255,255,255);
	private static final Color BLUE = new Color(0,0,255);
	private static final Color BLACK = new Color(0,0,0);

	// COLUMN INDEXES
	public static final int SIDNO = 0;
	public static final int STUDENT = 1;
	public static final int GRADE = 2;
	public static final int MISSING = 3;
	public static final int INCOMPLETE = 4;

  // AP VARIABLES
	private Master master = null;
	private miscDoTerms showTerms;
	private miscHelpBox helpBox;
  private DisplayMessage dspMsg;
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	private ResultSet rs = null;
	/**
	 * Statement and result fields shared by several query methods; studentRS is filled in
	 * loadTablePanel and then read and closed by ActualTask.
	 */
	private ResultSet studentRS = null;
	private PreparedStatement pstmt = null;
	private String querystrSQL = "";
  private boolean hasKP = false;
  /**
   * Default site codes used when security mode is off; getDistricts and getSchools treat district
   * "900" as unrestricted and list every sponsor district or school for the year.
   */
  private String schoolNumberS = "700";
 	private String schoolDistrictS = "900";
  private String Permit = "RW";//by default the setting is rw

	// Panels
	private JPanel titlePanel, tablePanel, southPanel;

  // Davtimer variables
	private DavTimer davTimer;

	// SETUP FRAME
	private JDialog setupD = new JDialog(this,true);
	/**
	 * Set once the setup dialog has been built, so later Setup clicks only move and reshow it
	 * instead of adding its listeners again.
	 */
	private boolean setupOpen = false;
	private JComboBox setupschC, setupdisC;
	private UIButton setupOkB = new UIButton("Ok");
	private UIButton setupCloseB = new UIButton("Close");

	// options
  private RadialCheckBox eightBox = new RadialCheckBox("4.5");
  private RadialCheckBox fourBox = new RadialCheckBox("4x4");
  private RadialCheckBox sixBox = new RadialCheckBox("6 Week");
  private RadialCheckBox nineBox = new RadialCheckBox("9 Week");
  private JComboBox termCB = new JComboBox();

	private JComboBox setupYearB =new JComboBox();
	private UIButton setupB, quitB, helpB, termsB, printB, printSelectedB;


  // TABLE VARIABLES
  private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
  private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
	/**
	 * Current column titles; createTableHeaders and createPrintHeaders both replace this field, so
	 * the print methods must rebuild the table titles afterwards.
	 */
	private Vector headers = new Vector(1,1);
	private Object[][] obj;
	private JViewport jvp;
	private JTable listTable;
	private grSortedTableModel sorter;
	private grMissAssigAuditListModel tableModel;
	private TableColumn column;
	private JScrollPane tableScroll = null;
  private grAttributeManager attributeManager;
	private HashMap countMap;

  // STRING TO HOLD THE HEADERS OF THE TABLE
	public String tableHeaders = "Sidno,Student Name,GD,Number\nMissing,Number\nIncomplete";

  // STRING TO HOLD THE SUB-HEADINGS OF THE PRINT HEADERS
  public String tablePrintHeaders = "Sidno,Student Name,GD,Missing,Incomplete";

  // PRINT VARIABLES
	private int pageCount;
	private int rowCount = 0;
	private int[] rows;
	public static final int maxRowCount = 48;
	/**
	 * Site line and term line shown above the table by loadTable; selection2 is also reused as the
	 * report subheader.
	 */
	private String selection1 ="";
	private String selection2 ="";

  // VARIABLES TO ALLOW THE USER TO SORT THE TABLE BY CLICKING ON THE COLUMN HEADERS
  protected grSortedColumnHeaderRenderer renderer;

	// VARIABLES USED BY THE STUDENT LOOKUP
  private grStudent student;

	// COMPONENTS USED BY THE PROGRESS WINDOW
  private int current = 0;
  private int lengthOfTask;
  private Timer timer;
  private Upload upload;
	private JLabel countL;
  private JProgressBar pbar;
  private JDialog progressD;
  private JButton cancelButton;

  // VECTOR THAT HOLDS THE STUDENT INFORMATION AND GRADES FOR THE TABLE
	private Vector studentVector;

  // MAP THAT HOLDS THE SECTION INFORMATION FOR EACH SECTION OF THE DATABASE
  private HashMap sectionMap;

/**
* constructor
*/
	public grMissAssigAudit(Master m) {
		master = m;
		// The context is built from the master link before any permission or site value is set on
		// it.
		this.context = new grContext(master, false, false, true);
    // In security mode the secadd lookup supplies the permission type, site codes and login;
    // otherwise the frame runs read-write with the default site codes.
    if (m.pk.equalsIgnoreCase("Y")) {
System.out.println("Security Mode Activated");
      hasKP = true;
      // initialize security
      secadd thisAdd = new secadd(m, CATEGORY, PROGRAM);

      context.setPermit(thisAdd.passType);  // Set the type of permissions they have, RW, RO or NA.
      schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
      context.setSchool(thisAdd.schoolNumberS);
      context.setDistrict(thisAdd.schoolDistrictS);
      Login = thisAdd.login;
      // An NA permission shows only a message window, whose close disposes this frame, and returns
      // before any panel is built, so the main frame is never shown.
      if ((context.getPermit()).equals("NA")) {
        JDialog messWindow = new JDialog();
        messWindow.setTitle("PERMISSIONS BLOCK");
        messWindow.setBounds(150,250,500,50);
        messWindow.addWindowListener(new WindowAdapter() {
        	public void windowClosing(WindowEvent we) {
        		dispose();
        	}
        });
        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
        WarningMessage.setForeground(YELLOW);
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1,1));
        tempCon.setBackground(GREEN);
        tempCon.add(WarningMessage);
        messWindow.setVisible(true);
        return;
      }

      // end security
    } else {

      // setup static fields
      context.setPermit("RW");
      // The static site codes are copied into the context so later queries read them the same way
      // as in security mode.
      context.setSchool(schoolNumberS);
      context.setDistrict(schoolDistrictS);

      // end static fields
    }

		// SET UP SYSTEM FILE
		getSysfile();


		// ADD SCHOOL NAME TO TITLE
		getSchoolName();


		// SET SCREEN SIZE
		setScreenSize();


		// CREATE TITLE PANEL
		setTitlePanel();

		// CREATE TABLE PANEL
		setTablePanel();

		// ADD BUTTON PANELS
		setButtonPanel();

		// COMPILE AND DISPLAY SCREEN
		setConPane();
		// The panel builders above must run first, because setConPane adds titlePanel, tablePanel
		// and southPanel to the content pane.
		setVisible(true);

		// The frame is shown first so the setup dialog can be placed against its size; since that
		// dialog is modal, this call blocks until it is hidden, and setToolTips runs only
		// afterwards.
		setsetupFrame();
		setToolTips();

	}

 	public String getVersion() {return VERSION; }

/** ****************************************
*   Gets the System File and any setup info
**   ***************************************/
  public void getSysfile() {

  // Creates the preference store for this district, school, login and program, and makes sure its
  // table exists before readSetupFile or writeSetupFile use it.
  Preference = new miscPreferences(context.getDistrict(), context.getSchool(), Login, SOURCE,Master.getConnection());
            Preference.checkTable();
GetCurrYear getCurrYear = new GetCurrYear();

    // Sets the working year to the current school year; getYears resets it the same way, and the
    // setup Ok button replaces it with the chosen year.
    context.setYear(getCurrYear.getDate());

    try {
      // Tries to create an index on assignment grades at every start; an error whose text contains
      // "already exists" is expected after the first run and is not logged, while any other
      // failure is logged at debug level 2.
      this.context.getDataLink().execute("CREATE INDEX ASSIGN_GRADE_INDEX3 ON ASSIGN_GRADE(ASSIGN_RECNUM,BASE_VALUE)", false);
    } catch (Exception e) {
      String error = e + "";
      if (error.indexOf("already exists") < 0) {
        context.debug(e.getMessage(), 2);
      }
    }

	} // END OF GET SYSFILE METHOD

  public void getSchoolName()
  {
    // Called again after setup Ok, so the title shows the newly chosen site.
    setTitle(PROGRAM + " Site:" + context.getSchool() + " " + context.getSchoolName() + " " + SOURCE + " v" + VERSION);
  } // COMPLETED


/** ****************************************
*   Sets the screen size
**   ***************************************/
	public void setScreenSize() {
		// Fills the screen width and all but one twenty-fifth of its height; on a 1080-pixel
		// screen, 1080 / 25 is 43 by integer division, so the frame is 1037 pixels high.
		int screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		int screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		screenHeight -= screenHeight / 25;
		setSize(screenWidth,screenHeight);

    setIconImage(ICON);
	} // END OF SETSCREENSIZE METHOD


/** ****************************************
*   Sets the title bar
**   ***************************************/
	public void setTitlePanel() {
		titlePanel = new JPanel(new BorderLayout());
		JLabel titleLabelL = new JLabel();
		JPanel tradeMarkPanel = new JPanel(new FlowLayout());
    JPanel dateTimePanel = new JPanel(new FlowLayout());
		JLabel DateLabelL = new JLabel();
		JLabel TimeLabelL = new JLabel();

    // The clock writes date and time into the two labels and is started at the end of this method;
    // cleanup stops it.
    davTimer = new DavTimer(DateLabelL, TimeLabelL);

		titleLabelL.setText("JCampus - " + PROGRAM);
		titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
		titleLabelL.setForeground(YELLOW);

    DateLabelL.setForeground(YELLOW);
		TimeLabelL.setForeground(YELLOW);

		dateTimePanel.add(DateLabelL);
		dateTimePanel.add(TimeLabelL);
    dateTimePanel.setBackground(GREEN);
		tradeMarkPanel.setBackground(GREEN);
		tradeMarkPanel.add(titleLabelL);

		titlePanel.setBackground(GREEN);
		titlePanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		titlePanel.add(tradeMarkPanel,BorderLayout.CENTER);
		titlePanel.add(dateTimePanel, BorderLayout.EAST);

		davTimer.start();

	} // COMPLETED


/** ****************************************
*   Sets the default table columns and rows
**   ***************************************/
	public void setTablePanel() {

		// Builds the table with a single placeholder row so the layout and column widths exist
		// before any data is loaded; its numeric columns hold "-1", "0" and "0" because getValueAt
		// parses those columns as integers.
		Vector temprows = new Vector();

    createTableHeaders();

		// CREATE DUMMY VECTOR
		Vector dummyv = new Vector(1,1);
		dummyv.addElement("#######");
		dummyv.addElement("LAST, FIRST M.");
		dummyv.addElement("-1");
		dummyv.addElement("0");
		dummyv.addElement("0");
		temprows.addElement(dummyv);
    loadTable(temprows);

	} // COMPLETED

/** ****************************************
*   Loads the new student into the vector and table
**   ***************************************/

	public void loadTablePanel() {

    // INFORM THE USER TO WAIT
    dspMsg = new DisplayMessage("Status", "Please Wait, collecting student data", GREEN, YELLOW);
    // A new vector for each run, so rows from an earlier audit are not carried over.
    studentVector = new Vector(1,1);
    try {
					// students of this school plus students scheduled into its remote sections
					String sql = "SELECT distinct on (stlname,stfname,stmidname,stsidno,stdistrict,stschool,styear) * FROM stu0001 where stdistrict = ?  and stschool = ? and styear= ?  and stldate is null \n" +
                "union\n" +
                "select distinct on (stlname,stfname,stmidname,stsidno,stdistrict,stschool,styear)  * from stu0001\n" +
                "where\n" +
                "( stldate is null\n" +
                "and stdistrict = ?\n" +
                "and styear= ?\n" +
                "and stsidno in\n" +
                "(select distinct scsidno from schedprd,resource where scyear=reyear and reyear= ?  and scdistrict=redistrict and redistrict= ?\n" +
                "and scschool = reschool and revocdistrict= ? and revocschool = ? and resection = scsec\n" +
                "and resection in\n" +
                "(select distinct resection from resource where reyear= ? and redistrict= ? and reschool = ?  and reisremote = true)\n" +
                "    )\n" +
                ")\n" +
								"order by stlname,stfname,stmidname,stsidno";

      // The union selects this school's students with no leave date, plus district students
      // scheduled into sections that this school's resource rows mark as remote and that name this
      // district and school in revocdistrict and revocschool. The twelve parameters must follow
      // the placeholder order: district, school, year; then district, year; then the subquery's
      // year, district, district, school, year, district, school.
      pstmt = context.getDataLink().prepareStatement(sql, false);
      pstmt.setString(1, context.getDistrict());
     pstmt.setString(2, context.getSchool());
     pstmt.setString(3, context.getYear());
     pstmt.setString(4, context.getDistrict());
     pstmt.setString(5, context.getYear());
		 pstmt.setString(6, context.getYear());
		 pstmt.setString(7, context.getDistrict());
		 pstmt.setString(8, context.getDistrict());
		 pstmt.setString(9, context.getSchool());
		 pstmt.setString(10, context.getYear());
		 pstmt.setString(11, context.getDistrict());
		 pstmt.setString(12, context.getSchool());
     context.debug(pstmt.toString(), 1);
     studentRS = pstmt.executeQuery();


      // SETUP THE PROGRESS WINDOW
      progressD = new JDialog(this, "Processing...");
      Container pcon = progressD.getContentPane();
      pcon.setLayout(new BorderLayout());
      progressD.setSize(300, 100);
      Dimension frmSize = getSize();
      progressD.setLocation((frmSize.width - 300)/2, (frmSize.height - 100)/2);
      JPanel mainP = new JPanel(new BorderLayout());
      pcon.add(mainP, BorderLayout.CENTER);
      JPanel countP = new JPanel(new GridLayout(3,1));
      JPanel count1P = new JPanel(new GridLayout(1,4));
      JPanel count2P = new JPanel(new GridLayout(1,3));
			// Moving to the last row and reading its number gives the student count, and with no
			// students getRow returns 0, so the first timer tick already finds the task done; this
			// call and the later beforeFirst need a scrollable result set.
			studentRS.last();
			lengthOfTask = studentRS.getRow();
			// The wait message closes once the count is known, just before the progress dialog
			// takes its place.
			dspMsg.dispose();
			upload = new Upload();

			// The bar runs from 0 to the student count, matching the counter that ActualTask
			// raises for each row it reads.
			pbar = new JProgressBar(0, lengthOfTask);
			pbar.setValue(0);
			countL = new JLabel();
      JLabel totalL = new JLabel(lengthOfTask + "");
      count1P.add(new JLabel("Processed:"));
      count1P.add(countL);
      count1P.add(new JLabel("Total:"));
      count1P.add(totalL);
      countP.add(count1P);
      countP.add(pbar);
			count2P.add(new JLabel());
      cancelButton = new JButton("Cancel");
      cancelButton.setActionCommand("cancel");
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					cancelButton_actionPerformed(e);
				}
			});

			count2P.add(cancelButton);
			count2P.add(new JLabel());
			countP.add(count2P);
			mainP.add(countP, BorderLayout.CENTER);
			progressD.setVisible(true);

      // Polls the shared counter once a second; when Upload reports done, the timer stops itself
      // and closes the progress dialog.
      timer = new Timer(1000, new ActionListener() {
          public void actionPerformed(ActionEvent evt) {
            pbar.setValue(upload.getCurrent());
            pbar.setStringPainted(true);
            if (upload.done()) {
              timer.stop();
              upload.stop();
              progressD.dispose();
            }
          }
      });

			// go resets the counter to zero before the timer starts, so the first poll cannot see
			// a leftover value from an earlier run.
			upload.go();
			timer.start();

      // END SETUP OF THE PROGRESS WINDOW

    } catch (SQLException e) {
      // A query failure is only logged; no worker starts, so the table keeps its previous rows.
      context.debug(e.getMessage(), 2);
    }


} // LOADTABLEPANEL


/** ****************************************
*   LOads the table into the viewport
**   ***************************************/

	// TABLE MUST BUILT FRESH EACH TIME
	public void loadTable(Vector tempVector) {

		// The panel is created once and emptied on later calls; setConPane already placed it in
		// the content pane, so refilling it updates the window in place.
		if (tablePanel == null) {
      tablePanel = new JPanel(new BorderLayout());
    } else {
     tablePanel.removeAll();
		}

    tablePanel.setBackground(GREEN);
		tablePanel.setBorder(new BevelBorder(BevelBorder.RAISED));

    createTableHeaders();
		// fixVector turns the row vectors into a rectangular array with one column per header,
		// which the list model then serves.
		obj = objArray.fixVector(tempVector, tempVector.size(), headers.size());
		tableModel = new grMissAssigAuditListModel(obj, headers);


    // The sorter wraps the model so header clicks reorder the view without changing the model;
    // mouseReleased maps view rows back through getSourceIndex.
    sorter = new grSortedTableModel(tableModel);
    listTable = new JTable(sorter);


    TableColumnModel tcm = listTable.getColumnModel();
    TableColumn tc = null;
			grMultiLineHeaderRenderer mlhr = new grMultiLineHeaderRenderer();
	    // One sorting renderer, wrapping the multi-line renderer, is shared by every column so it
	    // can mark the sorted column across all headers.
	    renderer = new grSortedColumnHeaderRenderer(sorter, mlhr);

    int count = tcm.getColumnCount();
    for (int i = 0; i < count; i++) {
      tc = tcm.getColumn(i);
      tc.setHeaderRenderer(renderer);
    }

// setup tool tips for header
      grJTableHeaderToolTips jthtt = new grJTableHeaderToolTips(listTable.getColumnModel());
      jthtt.setToolTips(new String[] { "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's ID</em></html>",
                                       "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
                                       "<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Grade Level</em></html>",
                                       "<html><em><b><FONT SIZE='+2'>T</FONT></b>otal Assignment Grades Missing</em></html>",
                                       "<html><em><b><FONT SIZE='+2'>T</FONT></b>otal Assignment Grades Incomplete</em></html>"});

      listTable.setTableHeader(jthtt);
      // The numeric columns use the audit renderer because the model reports Integer for the grade
      // level and both count columns.
      listTable.setDefaultRenderer(Integer.class, new grMissAssigAuditCellRenderer() );




    listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Mouse releases on cells go to mouseReleased, which opens details for the clicked column.
		listTable.addMouseListener(this);
		tableScroll = new JScrollPane(listTable);
    jvp = new JViewport();
    // The row header viewport shows row numbers beside the rows.
    jvp.setView(new grRowNumberColumnHeader(listTable));
    tableScroll.setRowHeader(jvp);
    tableScroll.repaint();
		tableScroll.getViewport().setPreferredSize(new Dimension(490, 350));


		// SET COLUMN WIDTHS
		setColumnWidth();


		tableScroll.setBackground(GREEN);

		// ADD THE TABLESCROLLER
		tablePanel.add(tableScroll, BorderLayout.CENTER);

		// ADD HEADER LISTENER
		addHeaderListener();

		// UTILITY PANEL
		JPanel SelectedPanel = new JPanel(new GridLayout(2, 1, 5, 5));
		SelectedPanel.setPreferredSize(new Dimension(0, 35));

		  SelectedPanel.setBackground(YELLOW);

		JPanel s1Panel = new JPanel();
		JPanel s2Panel = new JPanel();
		GridLayout gLayout1 = new GridLayout();
		GridLayout gLayout2 = new GridLayout();

		s1Panel.setLayout(gLayout1);
		s2Panel.setLayout(gLayout2);

		s1Panel.setBackground(YELLOW);
		s2Panel.setBackground(YELLOW);

    // Falls back to the first six-week label when no term has been chosen yet, as on the initial
    // placeholder build.
    String term = termCB.getSelectedItem() != null ? termCB.getSelectedItem().toString() : "1st Six Weeks [P111]";
		// Both lines are kept in fields so the print methods can reuse selection2 as the report
		// subheader.
		selection1 = "   " + "School Year: " + context.getYear() + "  District: " + context.getDistrict() + "  School: " + context.getSchool() + "  " + context.getSchoolName();
    selection2 = "   Reporting Missing & Incomplete Assignment Grade(s) For " + term;
    s1Panel.add(new JLabel(selection1));
    s2Panel.add(new JLabel(selection2));
		SelectedPanel.add(s1Panel, null);
		SelectedPanel.add(s2Panel, null);

    JPanel FooterPanel = new JPanel();

		// ADD BOTH PANELS TO TABLE PANEL
		tablePanel.add(SelectedPanel, BorderLayout.NORTH);
		tablePanel.add(FooterPanel, BorderLayout.SOUTH);


	} // COMPLETED

/** ****************************************
*   Adds and sorts the headers
**   ***************************************/

	public void addHeaderListener() {

				// Sorts on a header press: the view column is mapped to its model column, and
				// renderer.columnSelected runs when the column class directly declares Comparable.
				// The model reports only Integer or String, and both declare it, so every column
				// sorts.
				listTable.getTableHeader().addMouseListener(new MouseAdapter() {
          public void mousePressed(MouseEvent event) {
              JTableHeader header = (JTableHeader) event.getSource();
              int index = header.columnAtPoint(event.getPoint());
              index = listTable.convertColumnIndexToModel(index);

              Class dataType = listTable.getModel().getColumnClass(index);
              Class[] interfaces = dataType.getInterfaces();

              for (int i = 0; i < interfaces.length; i++ ) {
                  if (interfaces[i].equals(Comparable.class)) {
                  renderer.columnSelected(index);
                  break;
								  }
              }
            // The pressed column is selected whether or not it was sorted.
            listTable.setColumnSelectionInterval(index, index);
          }
        });
	} // COMPLETED


/** ****************************************
*   Creates the headers for the table
**   ***************************************/

	public void createTableHeaders() {
		// StringTokenizer skips empty fields, so the five titles give five headers; trim removes
		// only leading and trailing whitespace, so the inner newlines survive for the two-line
		// titles.
		StringTokenizer tokenizer = new StringTokenizer(tableHeaders,",");
		headers = new Vector(1,1);

		int len = tokenizer.countTokens();
		String token;
		for (int i = 0; i < len;i++) {
			token = tokenizer.nextToken();
			if (MiscFunctions.isEmptyOrNull(token)) {
				token = "";
			} else {
				token = token.trim();
			}
			headers.addElement(token);
		}
	} // COMPLETED

/** ****************************************
*   Sets the width for the columns
**   ***************************************/
	public void setColumnWidth() {

		// Index j of each array is the width for column j; each array holds five entries matching
		// the five headers, so a new header needs a width added to all three arrays.
		int[] minArray    = {60,150,40,70,70};
		int[] maxArray    = {80,200,40,70,70};
		int[] prefArray   = {60,150,40,70,70};

		for (int j = 0; j < headers.size(); j++) {
			column = listTable.getColumnModel().getColumn(j);
			listTable.sizeColumnsToFit(0);
			column.setMinWidth(minArray[j]);
			column.setMaxWidth(maxArray[j]);
			column.setPreferredWidth(prefArray[j]);
		}
	} // COMPLETED








/** ****************************************
*   Creates the headers for the printout
**   ***************************************/
	public void createPrintHeaders() {
		// Same parsing as createTableHeaders but from the single-line print titles; it overwrites
		// the shared headers field, so callers restore the table titles after printing.
		StringTokenizer tokenizer = new StringTokenizer(tablePrintHeaders,",");
		headers = new Vector(1,1);
		int len = tokenizer.countTokens();
		String token;

		for (int i = 0; i < len;i++) {
			token = tokenizer.nextToken();
			if (MiscFunctions.isEmptyOrNull(token)) {
				token = "";
			} else {
				token = token.trim();
			}
			headers.addElement(token);
		}

	}


/** ****************************************
*   Creates the button panel
**   ***************************************/
	public void setButtonPanel() {
		southPanel = new JPanel(new BorderLayout());
		southPanel.setPreferredSize(new Dimension(0,50));
		JPanel space1Panel = new JPanel();
		JPanel space2Panel = new JPanel();
		// Eight grid cells, with a blank label at each end, keep the six buttons off the edges.
		JPanel buttonPanel = new JPanel(new GridLayout(1,8,10,10));
		buttonPanel.setPreferredSize(new Dimension(0,45));

		space1Panel.setBackground(YELLOW);
		buttonPanel.setBackground(YELLOW);
		space2Panel.setBackground(YELLOW);

		southPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

		southPanel.add(space1Panel, BorderLayout.NORTH);
		southPanel.add(buttonPanel, BorderLayout.CENTER);
		southPanel.add(space2Panel, BorderLayout.SOUTH);


		setupB  = new UIButton("Setup");
		quitB   = new UIButton("Quit");
		helpB   = new UIButton("Help");
		termsB  = new UIButton("Terms of Use");
		printB  = new UIButton("Print");
		printSelectedB  = new UIButton("Print Selected");

		helpB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				helpB_actionPerformed(e);
			}
		});

		termsB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				termsB_actionPerformed(e);
			}
		});

    setupB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setupB_actionPerformed(e);
			}
		});

		quitB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				quitB_actionPerformed(e);
			}
		});

		printB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printB_actionPerformed(e);
			}
		});

		printSelectedB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printSelectedB_actionPerformed(e);
			}
		});

		buttonPanel.add(new JLabel(), null);
		buttonPanel.add(setupB, null);
		buttonPanel.add(quitB, null);
		buttonPanel.add(printB, null);
		buttonPanel.add(printSelectedB, null);
		buttonPanel.add(helpB, null);
		buttonPanel.add(termsB, null);
		buttonPanel.add(new JLabel(), null);
	} // COMPLETED


/** ****************************************
*   Creates the content page panels
**   ***************************************/
	public void setConPane() {

    Container conPane = null;
		conPane = getContentPane();
		conPane.setLayout(new BorderLayout());

		conPane.setBackground(GREEN);
		conPane.add(titlePanel, BorderLayout.NORTH);
		conPane.add(tablePanel, BorderLayout.CENTER);
		conPane.add(southPanel, BorderLayout.SOUTH);

	} // COMPLETED




/** ****************************************
*   Sets up the setup frame
**   ***************************************/
	public void setsetupFrame() {

		int height = 200;
		int width = 350;




		// On later calls the built dialog is only moved to the frame's lower right corner and
		// shown again.
		if(setupOpen) {
			setupD.setLocation(getSize().width - width,getSize().height - height - 30);
			setupD.setVisible(true);
			return;
		}

		setupD.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		// Building the year list also resets the context year to the current school year, which
		// the district and school queries below read.
		setupYearB = getYears();

		setupYearB.setEditable(true);

		// For an unrestricted user getDistricts leaves the context district at the last district
		// it lists.
		setupdisC = getDistricts();
		setupschC = getSchools();

		setupOpen = true;

		Container sd = setupD.getContentPane();
		sd.setLayout(new GridLayout(5,1,5,5));
		sd.setBackground(GREEN);


		JPanel yearPanel = new JPanel(new GridLayout(1,2,5,5));
		JPanel schdisPanel = new JPanel(new GridLayout(1,4,5,5));
		JPanel termPanel = new JPanel();
		JPanel term2Panel = new JPanel();
		JPanel actionPanel = new JPanel();

		// For any site other than the default "700", both combos are narrowed to the current
		// school and district, so no other site can be picked.
		if (!context.getSchool().equals("700"))
		{
			setupschC.removeAllItems();
			setupdisC.removeAllItems();
			setupschC.addItem(context.getSchool());
			setupdisC.addItem(context.getDistrict());
			setupschC.setSelectedItem(context.getSchool());
			setupdisC.setSelectedItem(context.getDistrict());
		} else {
      setupschC.setSelectedItem(context.getSchool());
    }

		schdisPanel.add(new PAMSLabel("School"));
		schdisPanel.add(setupschC);
		schdisPanel.add(new PAMSLabel("District"));
		schdisPanel.add(setupdisC);

		yearPanel.setBackground(GREEN);
		setupD.setBackground(GREEN);
		schdisPanel.setBackground(GREEN);
		termPanel.setBackground(GREEN);
		term2Panel.setBackground(GREEN);

		actionPanel.setBackground(YELLOW);

		//year Panel
		yearPanel.add(new PAMSLabel("Year to Search"));
		yearPanel.add(setupYearB);

    sixBox.setBackground(GREEN);
    nineBox.setBackground(GREEN);
    fourBox.setBackground(GREEN);
    eightBox.setBackground(GREEN);

    ButtonGroup bg = new ButtonGroup();
    bg.add(sixBox);
    bg.add(nineBox);
		bg.add(fourBox);
		bg.add(eightBox);


		// Each radio button rebuilds the term list for its term type; the ButtonGroup keeps only
		// one of them selected.
		eightBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
        getMarkingPeriods(8);
      }
		});

		fourBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
        getMarkingPeriods(4);
      }
		});

		sixBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
        getMarkingPeriods(6);
      }
		});

		nineBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
        getMarkingPeriods(9);
      }
		});

    termPanel.add(new PAMSLabel("Term: "));
    termPanel.add(sixBox);
    termPanel.add(nineBox);
    termPanel.add(fourBox);
    termPanel.add(eightBox);

    term2Panel.add(new PAMSLabel("For "));
    term2Panel.add(termCB);


		actionPanel.add(setupOkB);

		// Action Ok
		setupOkB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setupD.hide();

				context.setYear(setupYearB.getSelectedItem().toString());
				context.setSchool((String)setupschC.getSelectedItem());
				context.setDistrict((String)setupdisC.getSelectedItem());

        context.setMarkingPeriod((String)termCB.getSelectedItem());

        getSchoolName();
        writeSetupFile();
        loadTablePanel();
      }
		});

		//exit Panel
		actionPanel.add(setupCloseB);
		setupCloseB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
        setupD.hide();
      }
		});

		setupD.setSize(new Dimension(width, height));
		setupD.setBackground(GREEN);
		setupD.setTitle(PROGRAM + " Setup");
		setupD.setLocation(getSize().width - width,getSize().height - height - 30);

		sd.add(yearPanel);
		sd.add(schdisPanel);
		sd.add(termPanel);
    sd.add(term2Panel);
		sd.add(actionPanel);


    // Restores the saved term type and term before the dialog is shown, so termCB is filled even
    // on the first open.
    readSetupFile();
		setupD.setVisible(true);


	} // COMPLETED


/** ****************************************
*   Loads the defaults from the setup file in the user's home
**   ***************************************/

	private void loadLastRan() {

    // The setup file is read from the user's home, with backslashes turned into slashes so the
    // path joins with SETUP_FILE.
    dspMsg = new DisplayMessage("Status", "Please Wait, loading up data", GREEN, YELLOW);
		// adding reader and writer
    FileReader fr = null;
		BufferedReader br = null;
		String path = System.getProperty("user.home");
		path = path.replace('\\', '/');




		try {
			String filename = path + SETUP_FILE;

			fr = new FileReader(filename);
		} catch(FileNotFoundException fnfe) {

      // With no file, six weeks is selected and its first term chosen.
      sixBox.setSelected(true);
      getMarkingPeriods(6);
			termCB.setSelectedIndex(0);
		  dspMsg.dispose();
      return;
    }

		br = new BufferedReader(fr);
		try {


			// The lines are the six-week, nine-week, 4x4 and 4.5 flags, then the term label. A
			// missing line counts as "true"; because the buttons share a group, the last true flag
			// stays selected and its term list, filled last, is the one shown. An empty file reads
			// as four true flags, so the 4.5 list ends up active.
			String line = br.readLine();
			line = (line != null ? line.trim() : "true");
			sixBox.setSelected((line.equals("true") ? true : false));
      if (line.equals("true")) {
         getMarkingPeriods(6);
      }


			line = br.readLine();
			line = (line != null ? line.trim() : "true");
			nineBox.setSelected((line.equals("true") ? true : false));
			if (line.equals("true")) {
         getMarkingPeriods(9);
      }

			line = br.readLine();
			line = (line != null ? line.trim() : "true");
			fourBox.setSelected((line.equals("true") ? true : false));
			if (line.equals("true")) {
         getMarkingPeriods(4);
      }

			line = br.readLine();
			line = (line != null ? line.trim() : "true");
			eightBox.setSelected((line.equals("true") ? true : false));
      if (line.equals("true")) {
         getMarkingPeriods(8);
      }
			// The fifth line selects a term by its label; a label that is not in the current list
			// leaves the selection unchanged.
			termCB.setSelectedItem(br.readLine());

    }catch(IOException e){
      System.out.println("IO Exception occurred while reading grMissAssigAudit.dat");

      // A read error falls back to six weeks and its first term, as when the file is absent.
      sixBox.setSelected(true);
      getMarkingPeriods(6);
      termCB.setSelectedIndex(0);
      dspMsg.dispose();
    }
    dspMsg.dispose();

  } /* END OF METHOD */




/** ****************************************
*   Reads the saved setup preferences
**   ***************************************/
  private void readSetupFile() {

		// These defaults give six weeks when a key is missing from the stored preferences.
		String sixBoxS = "true";
    String nineBoxS = "false";
    String fourBoxS = "false";
    String eightBoxS = "false";
	String termCBS = "";

	ResultSet rs = null;

    try
    {
		rs = this.Preference.getAllPreference("grMissAssigAudit");
		// With no stored preferences the older setup file is read instead, and its result stands.
		if (!rs.first()) {
			loadLastRan();
			return;
		}

		// first() moved the cursor onto row one, so it is rewound before reading every key and
		// value pair; unknown keys are ignored.
		rs.beforeFirst();
		while (rs.next())
		{
			String keyCode = (rs.getString(1) != null) ? rs.getString(1).trim() : "";
			String keyValue = (rs.getString(2) != null) ? rs.getString(2).trim() : "";
			if (keyCode.equals("sixBoxS"))
				sixBoxS = keyValue;
			else	if (keyCode.equals("nineBoxS"))
				nineBoxS = keyValue;
			else	if (keyCode.equals("fourBoxS"))
				fourBoxS = keyValue;
			else	if (keyCode.equals("eightBoxS"))
				eightBoxS = keyValue;
			else	if (keyCode.equals("termCBS"))
				termCBS = keyValue;
		}
	}
	catch (SQLException sqle)
			{
				sqle.printStackTrace();
			}
			catch(Exception ie)
		{
			System.out.println("preferences not found");
			ie.printStackTrace();
		}
		finally
		{
			if (rs != null) {
				try {
					rs.close();
					rs = null;
				} catch (Exception ignore) {}
			}
		}



        // The flags are applied to the group, then the term list is rebuilt from the first
        // selected type in the order six, nine, 4x4, 4.5, and only then is the saved label
        // selected from it.
        sixBox.setSelected(sixBoxS.equals("true") ? true : false);
        nineBox.setSelected(nineBoxS.equals("true") ? true : false);
        fourBox.setSelected(fourBoxS.equals("true") ? true : false);
        eightBox.setSelected(eightBoxS.equals("true") ? true : false);

        if (sixBox.isSelected()) {
          getMarkingPeriods(6);
        } else if (nineBox.isSelected()) {
               getMarkingPeriods(9);
            } else if (fourBox.isSelected()) {
                   getMarkingPeriods(4);
                } else if (eightBox.isSelected()) {
                       getMarkingPeriods(8);
                    }

        termCB.setSelectedItem(termCBS);

  } /* END OF METHOD */


/** ****************************************
*   Saves the setup choices as preferences
**   ***************************************/
	private void writeSetupFile() {
		try
		{
			// Stores the four term-type flags as "true" or "false" and the trimmed term label
			// under the keys readSetupFile looks for; any failure, including having no selected
			// term, is printed and the remaining keys are skipped.
			Preference.setPreference("sixBoxS", sixBox.isSelected() ? "true" : "false");
			Preference.setPreference("nineBoxS", nineBox.isSelected() ? "true" : "false");
			Preference.setPreference("fourBoxS", fourBox.isSelected() ? "true" : "false");
			Preference.setPreference("eightBoxS", eightBox.isSelected() ? "true" : "false");
			Preference.setPreference("termCBS", termCB.getSelectedItem().toString().trim());

		}
		catch (Exception e)
		{
			System.out.println("preferences not set properly");
			e.printStackTrace();
		}
  } /* END OF METHOD */



/** ****************************************
*   Sets the tooltips
**   ***************************************/

	private void setToolTips() {
		setupB.setToolTipText("<html><em><b>Setup Options</em></b><P><FONT SIZE='+2'>R</FONT>eport is based these settings.</html>");
		quitB.setToolTipText("<html><em><b>Quit Program</em></b><P><FONT SIZE='+2'>E</FONT>xits this program.</html>");
		helpB.setToolTipText("<html><em><b>Application Help  " + VERSION + "</em></b><P><FONT SIZE='+2'>D</FONT>isplays application help topics.</html>");
		termsB.setToolTipText("<html><em><b>Terms Of Use</em></b><P><FONT SIZE='+2'>D</FONT>isplays terms of use for this application.</html>");
		printB.setToolTipText("<html><em><b>Print Report</em></b><P><FONT SIZE='+2'>S</FONT>elect this option for report to your printer.</html>");
		printSelectedB.setToolTipText("<html><em><b>Print Report For Selected Rows</em></b><P><FONT SIZE='+2'>S</FONT>elect this option for report to your printer<P>of selected rows only.<P>You can select multiple rows by holding the Ctrl key while selecting.</html>");
	} // COMPLETED

/** ****************************************
*   Gets the districts in the board listing
**   ***************************************/
	private JComboBox getDistricts()
	{
		// GET DISTRICTS
		JComboBox tempBox = new JComboBox();
	    // An unrestricted user (district "900") gets every district with sponsor rows for the
	    // context year, and the context district is set to each in turn, ending on the last in
	    // sorted order; a restricted user sees only their own district.
	    tempBox.setBackground(YELLOW);
		if (schoolDistrictS.equals("900")) {
			try {
				pstmt = this.context.getDataLink().prepareStatement("SELECT DISTINCT spdistrict FROM sponsor WHERE spdistrict IS NOT NULL AND spyear = ? ORDER BY spdistrict", false);
				pstmt.setString(1, context.getYear());

				ResultSet rs = pstmt.executeQuery();
				// The do-while reads the row that first() moved to before advancing.
				rs.first();
				do {
				tempBox.addItem(rs.getString("spdistrict"));
				context.setDistrict(rs.getString("spdistrict"));
				} while(rs.next());
			}
			catch (SQLException sqle) {
			} finally {
				if (rs != null) {
					try {
						rs.close();
						rs = null;
					} catch (Exception ignore) {}
				}
				if (pstmt != null) {
					try {
						pstmt.close();
						pstmt = null;
					} catch (Exception ignore) {}
				}
			} // finally

		} else {
			// RESTRICTED USER, SO ONLY THEIR OWN DISTRICT
			tempBox.addItem(schoolDistrictS);
		}
		return tempBox;
	} // COMPLETED


/** *************************************
*   Returns the schools for the year
**   ************************************/
	private JComboBox getSchools() {
		JComboBox tempBox = new JComboBox();
		tempBox.setBackground(YELLOW);
		try {
    	// Lists schools with sponsor rows for the context year; for a restricted user the list is
    	// limited to their district, which is bound as the second parameter only in that case
    	// because the unrestricted query has a single placeholder.
    	String sql = "SELECT DISTINCT spschool FROM sponsor WHERE spschool IS NOT NULL AND spyear = ? and spdistrict = ? ORDER BY spschool";
      if (schoolDistrictS.equals("900")) {
        sql = "SELECT DISTINCT spschool FROM sponsor WHERE spschool IS NOT NULL AND spyear = ? ORDER BY spschool";
      }
      pstmt = context.getDataLink().prepareStatement(sql, false);
      pstmt.setString(1, context.getYear());
      if (!schoolDistrictS.equals("900")) {
        pstmt.setString(2, schoolDistrictS);
      }
			rs = pstmt.executeQuery();
      rs.first();
    	do {
				String tstr = (rs.getString("spschool") != null ? rs.getString("spschool") : "");
      	tempBox.addItem(tstr);
      } while (rs.next());
		}
		catch (SQLException sqle) {
    } finally {
      if (rs != null) {
				try {
        	rs.close();
          rs = null;
        } catch (Exception ignore) {}
      }
      if (pstmt != null) {
        try {
        	pstmt.close();
          pstmt = null;
        } catch (Exception ignore) {}
      }
		}	 // finally
		return tempBox;
	} // COMPLETED

  /**
   * Replaces termCB's items with the labels for a term type: 4 is 4x4, 6 six weeks, 8 the 4.5
   * terms, 9 nine weeks, and any other value falls back to six weeks. Each label ends in a
   * bracketed code; the 4x4 codes P222, P333 and P444 are the ones ActualTask widens.
   */
  private void getMarkingPeriods(int type) {
    termCB.removeAllItems();

    switch (type) {
      case 4:
        termCB.addItem("1st 4x4 Term [P111]");
        termCB.addItem("2nd 4x4 Term [P222]");
        termCB.addItem("3rd 4x4 Term [P333]");
        termCB.addItem("4th 4x4 Term [P444]");

        termCB.addItem("1st Sem Exam [E111]");
        termCB.addItem("2nd Sem Exam [E222]");
				termCB.addItem("3rd Sem Exam [E333]");
				termCB.addItem("4th Sem Exam [E444]");
        break;
      case 6:
        termCB.addItem("1st Six Weeks [P111]");
        termCB.addItem("2nd Six Weeks [P212]");
        termCB.addItem("3rd Six Weeks [P313]");
        termCB.addItem("4th Six Weeks [P424]");
        termCB.addItem("5th Six Weeks [P525]");
        termCB.addItem("6th Six Weeks [P626]");

        termCB.addItem("1st Sem Exam  [E113]");
        termCB.addItem("2nd Sem Exam  [E226]");
        break;
      case 8:
        termCB.addItem("1st 4.5 Term [P111]");
        termCB.addItem("2nd 4.5 Term [P211]");
				termCB.addItem("3rd 4.5 Term [P322]");
				termCB.addItem("4th 4.5 Term [P422]");
				termCB.addItem("5th 4.5 Term [P533]");
				termCB.addItem("6th 4.5 Term [P633]");
				termCB.addItem("7th 4.5 Term [P744]");
				termCB.addItem("8th 4.5 Term [P844]");
        termCB.addItem("1st Sem Exam [E111]");
        termCB.addItem("2nd Sem Exam [E222]");
				termCB.addItem("3rd Sem Exam [E333]");
				termCB.addItem("4th Sem Exam [E444]");

        break;
      case 9:
        termCB.addItem("1st Nine Weeks [P111]");
        termCB.addItem("2nd Nine Weeks [P212]");
        termCB.addItem("3rd Nine Weeks [P424]");
        termCB.addItem("4th Nine Weeks [P525]");
        termCB.addItem("1st Sem Exam   [E113]");
        termCB.addItem("2nd Sem Exam   [E226]");
        break;
      default:
        termCB.addItem("1st Six Weeks [P111]");
        termCB.addItem("2nd Six Weeks [P212]");
        termCB.addItem("3rd Six Weeks [P313]");
        termCB.addItem("4th Six Weeks [P424]");
        termCB.addItem("5th Six Weeks [P525]");
        termCB.addItem("6th Six Weeks [P626]");

        termCB.addItem("1st Sem Exam  [E113]");
        termCB.addItem("2nd Sem Exam  [E226]");
      }

termCB.setBackground(YELLOW);
termCB.setPreferredSize(new Dimension(170, 20));
  }

/** *****************************************
*   Builds the list of school years, newest first
**   ****************************************/

	private JComboBox getYears () {
		// Builds fifteen four-digit school years, starting twelve years before the current one and
		// wrapping at 100. For "2324" the start is 23 - 12 = 11, giving 1112 up to 2526. A current
		// year below 12 is lifted by 100 first: "0506" gives 105 - 12 = 93, so the list runs 9394,
		// 9495 and so on to 9900, then 0001 once 100 wraps to 0.
		JComboBox tempBox = new JComboBox();
    GetCurrYear getCurrYear = new GetCurrYear();
    context.setYear(getCurrYear.getDate());

		int lastyr = Integer.parseInt(context.getYear().substring(0,2));
		if (lastyr < 12) {
			lastyr = lastyr + 100;
		}


		//FIND THE FIRST YEAR TWELVE YEARS BACK FOR THE COMBO LIST
		lastyr = lastyr - 12;


		//PUT THE YEARS INTO THE YEAR LIST, OLDEST FIRST
		int yearLen, nextyr;
		for (int i = 0; i < 15; i++) {
			if(lastyr >= 100) {
				lastyr = lastyr - 100;
			}

			//JOIN THE DATES TOGETHER
			String stuyear = Integer.toString(lastyr);
			yearLen = stuyear.length();
			// Pads a single-digit year with a leading zero, so 5 becomes 05.
			for(int j = yearLen; j < 2; j++){
				stuyear = "0" + stuyear;
			}
			// The second half is the following year, wrapping 99 to 00.
			nextyr = lastyr+1;
			if(nextyr >= 100) {
				nextyr = nextyr - 100;
			}
			String stunyear = Integer.toString(nextyr);
			yearLen  = stunyear.length();
			for(int j = yearLen; j < 2; j++) {
				stunyear = "0" + stunyear;

			}
			stuyear = stuyear + stunyear;


			tempBox.addItem(stuyear);
			lastyr++;
		}
		// REVERSE THE LIST
		JComboBox tempBox2 = new JComboBox();
		int num = tempBox.getItemCount();
		num = num - 1;
		for (int i = num; i > 0; i--) {
			tempBox.setSelectedIndex(i);
			tempBox2.addItem(tempBox.getSelectedItem());
		}
		tempBox2.setSelectedItem(context.getYear());
		return tempBox2;
		}


public void setupB_actionPerformed(ActionEvent e) {
	setsetupFrame();
}

/** ****************************************
*   Exit/Quit program method
*   ***************************************/
  public void quitB_actionPerformed(ActionEvent e)
  {
    // Stops the clock and closes the owned dialogs before the frame itself is disposed.
    cleanup();
    dispose();
  } /* END OF EXIT METHOD */

/** *****************************************
*   PRINT MODULE - prints out the table
*   *****************************************/

  public void printB_actionPerformed(ActionEvent e) {

		// Selects every row and passes every view index from 0 to n-1 to the report.
		int totalRows = listTable.getRowCount();
		if (totalRows > 0)
			listTable.setRowSelectionInterval(0,totalRows - 1);
		int[] rowPrint = new int[totalRows];


		for (int currentRow = 0; currentRow < totalRows; currentRow++) {
			rowPrint[currentRow] = currentRow;
		}
		// The term line shown above the table becomes the report subheader, and the left lines
		// carry year, district and school.
		String SUBHEADER = selection2;

		String LEFT1 = "Year: " + context.getYear() + " District: " + context.getDistrict();
		String LEFT2 = "School: " + context.getSchool() + "  " + context.getSchoolName();
		String LEFT3 = "";
		String RIGHT1 = "";
		String RIGHT2 = "";
		String RIGHT3 = "";
		// Print titles are swapped into the model only for the report call; afterwards the table
		// titles are rebuilt and restored, so the screen keeps its two-line headers and the shared
		// headers field matches the table again.
		createPrintHeaders();
		tableModel.setHeader(headers);
		new miscPrintJasperReport(listTable, 2, PROGRAM, SUBHEADER, LEFT1, LEFT2, LEFT3, RIGHT1 + " " + RIGHT2, RIGHT3, SOURCE + " v." + VERSION, "", "", 8, 8, 999999, rowPrint);
		createTableHeaders();
		tableModel.setHeader(headers);
	}// END OF PRINTB METHOD


/** *****************************************
*   PRINT SELECTED MODULE -
       prints out the selected row of students
*   *****************************************/

  public void printSelectedB_actionPerformed(ActionEvent e) {

		// Prints only the selected view rows; when none are selected the selected count is also
		// zero, so the report gets an empty row list.
		int totalRows = listTable.getSelectedRowCount();
		int[] rowPrint = listTable.getSelectedRows();
		if ((rowPrint.length == 0)) {
			for (int currentRow = 0; currentRow < totalRows; currentRow++) {
				rowPrint[currentRow] = currentRow;
			}
		}
		String SUBHEADER = selection2;

		String LEFT1 = "Year: " + context.getYear() + " District: " + context.getDistrict();
		String LEFT2 = "School: " + context.getSchool() + "  " + context.getSchoolName();
		String LEFT3 = "";
		String RIGHT1 = "";
		String RIGHT2 = "";
		String RIGHT3 = "";
		createPrintHeaders();
		tableModel.setHeader(headers);
		new miscPrintJasperReport(listTable, 2, PROGRAM, SUBHEADER, LEFT1, LEFT2, LEFT3, RIGHT1 + " " + RIGHT2, RIGHT3, SOURCE + " v." + VERSION, "", "", 8, 8, 999999, rowPrint);
		createTableHeaders();
		tableModel.setHeader(headers);
	}// END OF PRINTSELECTEDB METHOD


/*** *******************************************************************
	HELP  METHOD  - calls the HELP modules which opens up
	a new window with help text
	*** *******************************************************************/

  public void helpB_actionPerformed(ActionEvent e) {
    // The wait cursor covers construction of the help box, which is given grMissAssigAudit.txt as
    // its file name.
    setCursor(wCURSOR);
    helpBox = new miscHelpBox(this, PROGRAM, "[help" + SOURCE + "]", SOURCE + ".txt", true);
    setCursor(dCURSOR);
  } /* END OF HELP METHOD */


/*** *******************************************************************
	TERMS OF USE METHOD  - calls the TERMSB modules which opens up
	a new window with terms of use
	*** *******************************************************************/

  public void termsB_actionPerformed(ActionEvent e) {
		setCursor(wCURSOR);
    showTerms = new miscDoTerms();
    setCursor(dCURSOR);
  } /* END OF TERMS OF USE METHOD */

	public void cancelButton_actionPerformed(ActionEvent e) {
		// Moves the counter to its end: the next timer tick sees the task as done and closes the
		// dialog, and ActualTask leaves its loop after the student it is on.
		upload.stop();
	}



	public void mouseClicked(MouseEvent e) {
		// IMPLEMENTED BY CLASS

	} // mouseClicked method

	public void mouseEntered(MouseEvent e) {
		// IMPLEMENTED BY CLASS
	} // mouseEntered method

	public void mouseExited(MouseEvent e) {
		// IMPLEMENTED BY CLASS
	} // mouseExited method

	public void mousePressed(MouseEvent e) {
		// IMPLEMENTED BY CLASS
	} // mousePressed method


	/**
	 * Acts on a cell click by model column: Sidno opens the student info dialog, Student Name the
	 * student's current grades, and the two count columns a list of the counted assignments; the
	 * grade level column does nothing.
	 */
	public void mouseReleased(MouseEvent e) {

		// ADDED MOUSE LISTENER TO THE TABLE
		Object obj = e.getSource();
    if (obj == listTable) {

      // The name column is found by its title, so the shown headers must contain "Student Name";
      // both the table and print header sets do.
      int studentColumn = listTable.convertColumnIndexToModel(listTable.getColumnModel().getColumnIndex("Student Name"));
      int selectedColumn = listTable.convertColumnIndexToModel(listTable.getSelectedColumn());
      // Maps the clicked view row to its model row through the sorter, falling back to the view
      // row when the sorter returns -1.
      int selectedRow = sorter.getSourceIndex(listTable.getSelectedRow());

      if (selectedRow == -1) {
        selectedRow = listTable.getSelectedRow();
      }



      if (selectedColumn == 0) {
        // View Student Info
        student =  (grStudent)tableModel.getObjectValueAt(selectedRow, studentColumn);
          try {
            new grStudentInfoDialog(this, context, student);
          } catch (Exception e2) {
              e2.printStackTrace();
          }
      } else if (selectedColumn == 1) {
      	// View Students Grades
      	dspMsg = new DisplayMessage("Status", "Please Wait, collecting student data", GREEN, YELLOW);
        student =  (grStudent)tableModel.getObjectValueAt(selectedRow, studentColumn);
        // The wait message stays up while grCurGrades is built from the student's record number.
        new grCurGrades(master, this, Integer.parseInt(student.getRecnum()), true);

        dspMsg.dispose();
      } else if (selectedColumn == 3) {
        // View Students Missing Assignments
        student =  (grStudent)tableModel.getObjectValueAt(selectedRow, studentColumn);
        // The count column holds the missingGrades holder itself, and its detail rows go to the
        // syllabus dialog.
        missingGrades mGrades = (missingGrades) tableModel.getObjectValueAt(selectedRow, selectedColumn);


          try {
            new grMissAssigSyllabus(this, context, "Missing Grades for " + student.getLegalName(), mGrades.getData());
          } catch (Exception e2) {
            e2.printStackTrace();
          }

      } else if (selectedColumn == 4) {
        // View Students Incomplete Assignments

        student =  (grStudent)tableModel.getObjectValueAt(selectedRow, studentColumn);
        // Same as the missing case, using the incompleteGrades holder in the incomplete column.
        incompleteGrades iGrades = (incompleteGrades) tableModel.getObjectValueAt(selectedRow, selectedColumn);


          try {
            new grMissAssigSyllabus(this, context, "Incomplete Grades for " + student.getLegalName(), iGrades.getData());
          } catch (Exception e3) {
            e3.printStackTrace();
          }

      }
    }


  }
/*** *******************************************************************
	SHOW ERROR DIALOG METHOD  - displays an error message
	*** *******************************************************************/


	 private void showErrorDialog(String title, String message)
    {
        JOptionPane.showMessageDialog(null, message, title, JOptionPane.ERROR_MESSAGE);
    } /* END OF SHOWERRORDIALOG METHOD */


/*** *******************************************************************
	CLEANUP METHOD - Calls the Davtimer module to stop the davtimer
	and disposes of all invisible frames, dialog boxes etc.
	*** *******************************************************************/

	public void cleanup() {

    // Each owned window is closed only if it was created, so calling cleanup before help or terms
    // were ever opened does nothing for them.
    if (davTimer != null) {
      davTimer.stoprun();
    }

    if (setupD != null) {
      setupD.dispose();
    }
		if (showTerms != null) {
    	showTerms.dispose();
    }
		if (helpBox != null) {
    	helpBox.dispose();
		}
	} /* END OF CLEANUP METHOD */

  // INNER CLASSES

	private class Document implements Printable
	{
		JTable Table;
		String selection1, selection2;
		int rows[];
		boolean selectedOnly;

  	Font Font18 = new Font("helvetica", Font.BOLD, 18);
  	Font Font12 = new Font("helvetica", Font.BOLD, 12);
		Font Font10 = new Font("helvetica", Font.BOLD, 10);
  	Font Font8 = new Font("helvetica", Font.BOLD, 8);
  	Font Font6 = new Font("helvetica", Font.BOLD, 6);

  	int thisPage = -1;
  	int lastPage = -1;
		float INCH = 72.0F;


		Document(String selection1, String selection2, JTable  Table, boolean selectedOnly, int [] rows)
		{
			this.Table = Table;
			this.selection1 = selection1;
			this.selection2 = selection2;
			this.selectedOnly = selectedOnly;
			this.rows = rows;
		}

		public int print(Graphics g, PageFormat pageFormat, int page)
		{
    	if(lastPage < page)
    		thisPage++;
			lastPage = page;


    	Graphics2D g2d = (Graphics2D)g;
			// SINCE THE CLIP ISN'T ENOUGH, SO THE FORMAT HAS TO BE CREATED
      g2d.setClip(36, 36, 540, 720);
      Paper p = new Paper();
			p.setImageableArea(INCH / 2 , INCH / 2, (INCH * 8.5) - INCH , INCH * (11 - 1));
      pageFormat.setPaper(p);
      p = null;

			// SETTING THE DOCUMENT INSIDE THE PAPER
    	int positionX = (int)pageFormat.getImageableX();
    	int positionY = (int)pageFormat.getImageableY();
  	  int width = (int)pageFormat.getImageableWidth();
    	int height = (int)pageFormat.getImageableHeight();

			pageFormat = null;
  	  g2d.translate(positionX, positionY);

    	g2d.setPaint(Color.black);
    	g2d.setStroke(new BasicStroke(1.0f));
			Rectangle2D.Double border2 = new Rectangle2D.Double(0, 0, width, 54); // HEADER AREA
			g2d.draw(border2);

			g2d.setFont(Font6);
			g2d.drawString(selection1 ,9,9);

			// Draw the current date at the top right
			String curDate = currentSystemDate();
    	FontMetrics fontMetrics = g2d.getFontMetrics();
			double dateX = width - (fontMetrics.stringWidth(curDate) + 9);
			g2d.drawString(curDate, (int)dateX, 9);

			g2d.setFont(Font10);
    	fontMetrics = g2d.getFontMetrics();
			dateX = (width / 2) - fontMetrics.stringWidth(selection2) / 2;
			g2d.drawString(selection2, (int)dateX, 50);

			g2d.setFont(Font18);
			g2d.setPaint(Color.blue);
    	fontMetrics = g2d.getFontMetrics();
			String title = "JGRADEBOOK MISSING ASSIGNMENT GRADES AUDIT";
			// Center the title in the header area
			double titleX = (width / 2) - fontMetrics.stringWidth(title)/2;
			g2d.drawString(title, (int)titleX, 36);

					float LINE = 80;

					g2d.setFont(Font8);
					fontMetrics = g2d.getFontMetrics();
					int position = 27;// room for the row numbers in front of the first column

          // print column headings across page
					int columnCount = Table.getColumnCount();
					String[] columnName = new String[columnCount];
					int[] columnPosition = new int[columnCount];
					for (int x = 0; x < columnCount; x++)
					{
						columnName[x] = Table.getColumnName(x).toUpperCase();
						if (columnName[x].equals("STUDENT NAME")) {
							columnPosition[x] = position;
							position += 120;
			      }  else if (columnName[x].equals("NUMBER\nMISSING")) {
                  columnName[x] = "MISSING";
                  columnPosition[x] = position;
                  position += 60;
             } else if (columnName[x].equals("NUMBER\nINCOMPLETE")) {
                  columnName[x] = "INCOMPLETE";
                  columnPosition[x] = position;
                  position += 60;
      			   } else if (columnName[x].equals("SIDNO")) {
                   columnPosition[x] = position;
                   position += 60;
             } else {
							columnPosition[x] = position;

							position += 40;

						}
						g2d.drawString(columnName[x], columnPosition[x], LINE);
					}

					g2d.setPaint(Color.black);
					int linePosition = 95;


					// Determine which range of records to print.
					int counter = 0;
					int pageBreak = 0;
					if (thisPage >= 1) {
						counter = maxRowCount * thisPage;
					}



          boolean shade = true;

					for(int r = counter; r < rowCount ; r++ ) {

						if (selectedOnly)
						{
							boolean notSelected = true;
							for (int i = 0; i < rows.length; i++) {
								if (r == rows[i]) {
									notSelected = false;
								}
							}
							if (notSelected) {
								continue;
							}

						}

						pageBreak++;
						if (pageBreak > maxRowCount) {
							break;
						}
            // this prints the row numbers down the first column

						g2d.drawString("" + (r + 1), 2, linePosition);
            // this loop prints across one row
						for (int c = 0; c < columnCount; c++)
						{
							g2d.drawString(Table.getValueAt(r, c).toString(), columnPosition[c], linePosition);

						}
													linePosition += 13;


            // shade every other line
						if (shade)
						{
							g2d.setPaint(new Color(230, 255, 232));
							g2d.fillRect(2, linePosition - 13, width, 14);

							shade = false;
							g2d.setPaint(Color.black);


						}
						else
						{
							shade = true;

						}


					}  //  CLOSE THE MAIN LOOP THROUGH THE ROWS PRINTING THE CHILD LOOP THROUGH THE COLUMNS

	        g2d.setFont(Font6);
  	      g2d.setPaint(Color.blue);
    	    g2d.drawString("JGradebook Missing Assignment Grade Audit by Example Vendor - Software that Empowers Educators.", 9, height - 5);
      	  g2d.setPaint(Color.black);

					fontMetrics = g2d.getFontMetrics();
					String pageString = "Page " + (thisPage + 1) + " of " + pageCount;
					dateX = width - (fontMetrics.stringWidth(pageString) + 9);
					g2d.drawString(pageString, (int)dateX, height - 5);


					if(thisPage >= pageCount)
						return Printable.NO_SUCH_PAGE;
					else
						return Printable.PAGE_EXISTS;
				}

				public String currentSystemDate() {
					SimpleDateFormat dateform ;  // dateform object *//
					String dateformat;  // string containing  Month, day of month and year *//
					String currdate;



					currdate = null;
					dateform = new SimpleDateFormat();
					dateformat = "EEEE, MMMM dd, yyyy";
					GregorianCalendar realDate = new GregorianCalendar();
					realDate.add(Calendar.SECOND, 3);

					dateform.applyPattern(dateformat);
					currdate = dateform.format(realDate.getTime());

					return(currdate);

				}
			}

	class grMissAssigAuditCellRenderer extends DefaultTableCellRenderer {

		private Color unselectedForeground;
		private Color unselectedBackground;

  	// COLUMN INDEXES
  	public static final int SIDNO = 0;
  	public static final int STUDENT = 1;
  	public static final int GRADE = 2;
  	public static final int MISSING = 3;
  	public static final int INCOMPLETE = 4;

		public grMissAssigAuditCellRenderer() {
			super();

			// CENTER THE NUMBERS
			this.setHorizontalAlignment(JLabel.CENTER);
		}

		/**
		 * Numbers are shown centered and formatted as whole numbers; a missing count above zero
		 * turns yellow, an incomplete count above zero red, and a zero count in either column
		 * grey.
		 */
		public void setValue(Object value, int column) {

			// FORMAT THE NUMBER TO A NICE SCREEN DISPLAY AND ADD SOME COLOR
    	if (value != null && value instanceof Number) {
      	Number numberValue = (Number)value;
      	NumberFormat formatter = NumberFormat.getNumberInstance();
      	value = formatter.format(numberValue.intValue());

				// These colors replace the background chosen in getTableCellRendererComponent, so
				// count cells keep them even when selected; the grade level column matches no
				// branch and keeps the selection or table color.
				if (numberValue.intValue() > 0 & column == MISSING) {
					super.setBackground(new Color(255,255,0));
				} else if (numberValue.intValue() == 0 & column == MISSING) {
					super.setBackground(new Color(204,204,204));
				} else if (numberValue.intValue() > 0 & column == INCOMPLETE) {
					super.setBackground(new Color(255,0,0));
				} else if (numberValue.intValue() == 0 & column == INCOMPLETE) {
					super.setBackground(new Color(204,204,204));
				}
    	}
			super.setValue(value);
 		}

 	 	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
  		// Converts to the model column before the colors are picked, so setValue's checks against
  		// MISSING and INCOMPLETE still hold after columns are dragged.
  		column = table.convertColumnIndexToModel(column);

    	if (isSelected) {
      	super.setForeground(table.getSelectionForeground());
      	super.setBackground(table.getSelectionBackground());
    	} else {
      	super.setForeground((unselectedForeground != null) ? unselectedForeground : table.getForeground());
      	super.setBackground((unselectedBackground != null) ? unselectedBackground : table.getBackground());
    	}

    	setFont(table.getFont());

    	// A focused cell gets the look-and-feel focus border, plus focus colors only when the cell
    	// is editable.
    	if (hasFocus) {
      	setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
      	if (table.isCellEditable(row, column)) {
        	super.setForeground(UIManager.getColor("Table.focusCellForeground"));
        	super.setBackground(UIManager.getColor("Table.focusCellBackground"));
      	}
    	} else {
      	setBorder(noFocusBorder);
    	} // end if/else hasFocus

			setValue(value, column);
    	return this;
		} // end getTableCellRenderer
  } /*** End of grMissAssigAuditCellRenderer Class ***/

  /*** *******************************************************************
	grMissAssigAuditListModel CLASS - THIS CLASS MANAGES EACH ROW OF THE TABLE
	*** ******************************************************************* */


	class grMissAssigAuditListModel extends AbstractTableModel {

		// COLUMN INDEXES
  	public static final int SIDNO = 0;
  	public static final int STUDENT = 1;
  	public static final int GRADE = 2;
		public static final int MISSING = 3;
  	public static final int INCOMPLETE = 4;

  	/**
  	 * Keeps the row array and header vector by reference; setHeader later swaps the header vector
  	 * while printing.
  	 */
  	public grMissAssigAuditListModel(Object[][] o, Vector h) {
    	super();
    	data = o;
    	headers = h;
  	}

  	public int getRowCount() { return data.length; }
  	public int getColumnCount() { return headers.size(); }

  	/**
  	 * Grade level and both counts are parsed from each cell's string form, so a grade holder shows
  	 * as its count; a holder with three counted grades returns "3" from toString, which becomes
  	 * Integer 3 here.
  	 */
  	public Object getValueAt(int row, int col) {
			if ((col == GRADE) | (col == MISSING) | (col == INCOMPLETE)) {
        return new Integer(Integer.parseInt(data[row][col].toString()));
  		} else {
   			return data[row][col].toString();
			}
		}

  	/**
  	 * Returns the stored objects unchanged, so the click handler gets the grStudent in the name
  	 * column and the grade holders in the count columns.
  	 */
  	public Object getObjectValueAt(int row, int col) {
			if (col == STUDENT) {
      	return (grStudent)data[row][col];
			} else if (col == MISSING) {
        return (missingGrades)data[row][col];
      } else if (col == INCOMPLETE) {
      	return (incompleteGrades)data[row][col];
    	}
    	return data[row][col];
  	}

  	public String getColumnName(int col) {
    	String s = (String) headers.get(col);
    	if (MiscFunctions.isEmptyOrNull(s)) {
      	s = "";
    	}
    	return s;
  	}

  	/**
  	 * Reports Integer for grade level and both counts and String otherwise, which selects the
  	 * audit renderer for the numeric columns.
  	 */
  	public Class getColumnClass(int c) {
    	Class dataType = super.getColumnClass(c);
			if ((c == GRADE) | (c == MISSING) | (c == INCOMPLETE)) {
	  		dataType = Integer.class;
			} else {
        dataType = String.class;
			}
    	return dataType;
  	}

  	public void setHeader(Vector head) {
    	headers = head;
  	}

  	private Object[][] data = null;
 	  private Vector headers = null;
  } /*** End of grMissAssigAuditListModel class ***/



	class Upload {

    /**
     * Resets the counter and starts a grSwingWorker whose construct builds an ActualTask; the
     * constructor of ActualTask does all of the audit work.
     */
    void go() {
      current = 0;

      final grSwingWorker worker = new grSwingWorker () {
        public Object construct() {
          return new ActualTask();
        }
      };
      worker.start();
    }

    int getLengthOfTask() {
      return lengthOfTask;
    }

    int getCurrent() {
      return current;
    }

    /**
     * Marks the task as finished by moving the counter to the end, so done reports true.
     */
    void stop() {
      current = lengthOfTask;
    }

    boolean done() {
      if (current >= lengthOfTask)
        return true;
      else
        return false;
    }

  }

  class ActualTask {
    /**
     * Loads the section map, builds the marking period and schedule filters, checks each student's
     * assignments, and finally rebuilds the table from studentVector.
     */
    public ActualTask() {
        // collect the missing and incomplete grades of each student
	loadTeacherSections();
		String MarkingPeriod = context.getMarkingPeriod();
		String MarkingPeriodCheck = "A.MARKING_PERIOD = '" + MarkingPeriod + "'";
		String Semester = context.getSemester();
		String SemesterCheck = "SCGRDPRD = '" + Semester + "'";
		// Some codes widen the filters: P222 also matches P212 with schedule periods 1 or 2, P333
		// also matches P424 with periods 2 or 3, and P444 also matches P525 with periods 2 or 4;
		// any other code matches only itself and the context semester.
		if (MarkingPeriod.equals("P222")) {
			MarkingPeriodCheck = "(A.MARKING_PERIOD = 'P212' OR A.MARKING_PERIOD = 'P222')";
			SemesterCheck = "(SCGRDPRD = '1' OR SCGRDPRD = '2')";
		} else if (MarkingPeriod.equals("P333")) {
				MarkingPeriodCheck = "(A.MARKING_PERIOD = 'P424' OR A.MARKING_PERIOD = 'P333')";
				SemesterCheck = "(SCGRDPRD = '2' OR SCGRDPRD = '3')";
			} else if (MarkingPeriod.equals("P444")) {
					MarkingPeriodCheck = "(A.MARKING_PERIOD = 'P525' OR A.MARKING_PERIOD = 'P444')";
					SemesterCheck = "(SCGRDPRD = '2' OR SCGRDPRD = '4')";
				}

				try {
					// Rewinds the student result that loadTablePanel left on its last row.
					studentRS.beforeFirst();
					String tmpSidno = "";
					String tmpSchool = "";
					while (studentRS.next()) {
						// The counter rises for every row read, repeats included, so it reaches
						// the row count the progress bar expects.
						current++;
						countL.setText(Integer.toString(current));
						// Rows come sorted by name and then sidno, so repeated rows for one
						// student sit together and only the first is checked.
						if (tmpSidno.equals(studentRS.getString("STSIDNO"))) continue;
						tmpSidno = studentRS.getString("STSIDNO");
						tmpSchool = studentRS.getString("STSCHOOL");
						try {
							// The left outer join keeps every matching assignment even when the
							// student has no grade row, giving null grade columns. Assignments are
							// limited to the site and year, the marking period filter, those whose
							// display flag is not 'Y', and sections the student is scheduled into
							// under the semester filter.
							pstmt = context.getDataLink().prepareStatement("SELECT A.SECTION AS SECTION, A.NAME, A.ASSIGN_TYPE_NAME, A.GRADE_TYPE, A.MAX_VALUE, A.BONUS_VALUE, A.WEIGHT_VALUE, " +
							"A.DATE_ASSIGNED, A.DATE_DUE, A.DESCRIPTION, B.ADJUSTED_VALUE, B.BASE_VALUE, B.DROPPED " +
							"FROM ASSIGN AS A LEFT OUTER JOIN ASSIGN_GRADE AS B ON (A.RECNUM = B.ASSIGN_RECNUM AND B.SIDNO = ?) " +
							"WHERE A.DISTRICT = ? AND A.SCHOOL = ? AND A.YEAR = ?  AND " + MarkingPeriodCheck + " AND (A.DISPLAY != 'Y' OR A.DISPLAY IS NULL) " +
							"AND A.SECTION IN (SELECT DISTINCT SCSEC FROM SCHEDPRD WHERE SCDISTRICT = ? AND SCSCHOOL = ? AND SCYEAR = ? AND " + SemesterCheck + " AND SCSIDNO = ?) " +
							"ORDER BY A.SECTION, A.DATE_DUE", false);
							pstmt.setString(1, tmpSidno);
							pstmt.setString(2, context.getDistrict());
							pstmt.setString(3, context.getSchool());
							pstmt.setString(4, context.getYear());

							pstmt.setString(5, context.getDistrict());
							// The schedule lookup uses the school from the student row, which can
							// differ from the context school for students scheduled into remote
							// sections.
							pstmt.setString(6, tmpSchool);
							pstmt.setString(7, context.getYear());
							pstmt.setString(8, tmpSidno);
							context.debug(pstmt.toString(), 1);

							ResultSet assignRS = pstmt.executeQuery();
							Vector data = new Vector();
							missingGrades mGrades = new missingGrades();
							incompleteGrades iGrades = new incompleteGrades();

							while (assignRS.next()) {
								String section_value = (assignRS.getString("SECTION") != null ? assignRS.getString("SECTION").trim() : EMPTY);
								if (section_value.isEmpty()) {
									System.out.println("Section Value Is Empty for " + tmpSidno + ": " + pstmt.toString());
									continue;
								}

								// Dropped grades are not counted.
								String dropped_value = (assignRS.getString("DROPPED") != null ? assignRS.getString("DROPPED").trim() : EMPTY);
								if (dropped_value.equals("D")) {
									continue;
								}

								String base_value = (assignRS.getString("BASE_VALUE") != null ? assignRS.getString("BASE_VALUE").trim() : EMPTY);

								// A base value of "I" in either case counts as incomplete; a blank
								// or absent grade, including the nulls from the outer join, counts
								// as missing; any other value is a recorded grade and is ignored.
								if (base_value.equalsIgnoreCase("I")) {
									iGrades.addData(assignRS);
								} else if (base_value.equalsIgnoreCase("")) {
									mGrades.addData(assignRS);
									}

							}
							// Only students with at least one counted assignment get a row, and
							// its five values follow the column order SIDNO, STUDENT, GRADE,
							// MISSING, INCOMPLETE.
							if (mGrades.count > 0 || iGrades.count > 0) {
								student = new grStudent(studentRS);
								data.add(student.getSidno());
								data.add(student);
								data.add(student.getGrade());
								data.add(mGrades);
								data.add(iGrades);
								studentVector.add(data);
							}

							assignRS.close();
							assignRS = null;
						} catch (SQLException e2) {
							context.debug(e2.getMessage(), 2);
						} finally {
							if (rs != null) {
								try {
									rs.close();
									rs = null;
								} catch (Exception ignore) {}
							}
						}

						// Leaves early once Cancel has pushed the counter to the end.
						if (current >= lengthOfTask)
							break;
					}
					studentRS.close();
					studentRS = null;
					if (pstmt != null) {
						try {
							pstmt.close();
							pstmt = null;
						} catch (Exception ignore) {}
					}
					// Puts the counter at the end so the timer sees completion and closes the
					// progress dialog.
					current = lengthOfTask;
				} catch (SQLException e) {
					context.debug(e.getMessage(), 2);
				}

			// Runs after the try, so the rows gathered so far are shown even when the student loop
			// fails partway.
			loadTable(studentVector);


  }
	}/*** END OF ACTUAL TASK CLASS ***/

  class missingGrades {
    Vector rows = new Vector(1,1);
    int count = 0;

    public missingGrades(  ) {
      super();
    } // constructor

    /**
     * Turns the current assignment row into a 13-value detail row: period, teacher and course from
     * sectionMap, then section, name, assignment type, parsed grade type, max, bonus and weight
     * values, the assigned and due dates as MM/DD/YYYY, and the description. It relies on
     * loadTeacherSections having filled sectionMap first, and count tracks the rows added.
     */
    public void addData(ResultSet rs) {
      try {
				String[] section = (String[])sectionMap.get(rs.getString(1).trim());

        Vector data = new Vector(1,1);
        data.addElement(section[0]);
        data.addElement(section[1]);
				data.addElement(section[2]);

        data.addElement(rs.getString(1));
        data.addElement(rs.getString(2));

        data.addElement(rs.getString(3));
        data.addElement(GradeType.parseValue(rs.getString(4)));
        data.addElement(rs.getString(5));
        data.addElement(rs.getString(6));
        data.addElement(rs.getString(7));
        data.addElement(formatedDate(rs.getString(8)));
        data.addElement(formatedDate(rs.getString(9)));
        data.addElement(rs.getString(10));
        rows.addElement(data);
        count++;
      } catch (SQLException e) {
        context.debug(e.getMessage(), 2);
      }
    } // addData

    public Vector getData() {
      return rows;
    } // getData

    /**
     * The table shows a holder through this count, which getValueAt parses back into an Integer.
     */
    public String toString() {
      return String.valueOf(count);
    }

  } // missingGrades

	class incompleteGrades {
    Vector rows = new Vector(1,1);
    int count = 0;

    public incompleteGrades(  ) {
      super();
    } // constructor

    /**
     * Builds the same 13-value detail row as missingGrades, here for assignments whose base value
     * is "I".
     */
    public void addData(ResultSet rs) {
      try {
				String[] section = (String[])sectionMap.get(rs.getString(1).trim());

        Vector data = new Vector(1,1);
        data.addElement(section[0]);
        data.addElement(section[1]);
				data.addElement(section[2]);

        data.addElement(rs.getString(1));
        data.addElement(rs.getString(2));

        data.addElement(rs.getString(3));
        data.addElement(GradeType.parseValue(rs.getString(4)));
        data.addElement(rs.getString(5));
        data.addElement(rs.getString(6));
        data.addElement(rs.getString(7));
        data.addElement(formatedDate(rs.getString(8)));
        data.addElement(formatedDate(rs.getString(9)));
        data.addElement(rs.getString(10));
        rows.addElement(data);
        count++;
      } catch (SQLException e) {
        context.debug(e.getMessage(), 2);
      }
    } // addData

    public Vector getData() {
      return rows;
    } // getData

    /**
     * As with missingGrades, this count is what the table cell shows.
     */
    public String toString() {
      return String.valueOf(count);
    }

  } // incompleteGrades

	/**
	 * Rearranges a value that starts with YYYY-MM-DD into MM/DD/YYYY by fixed positions, so
	 * "2023-09-05" gives "09/05/2023". A null gives an empty string, and a value shorter than ten
	 * characters is logged and also gives an empty string.
	 */
	private String formatedDate(String value) {
		String dateString = EMPTY;

		String MM = EMPTY;
		String DD = EMPTY;
		String YYYY = EMPTY;
		if (value != null) {
			try {
				value.trim();
				MM = value.substring(5,7);
				if (MM.length() < 2) {
					MM = "0" +MM;
				}
				DD = value.substring(8,10);
				if (DD.length() < 2) {
					DD = "0" +DD;
				}
				YYYY = value.substring(0,4);

				// MM/DD/YYYY
				dateString = MM + "/" + DD + "/" + YYYY;
			} catch (Exception e) {
				context.debug(e.getMessage(), 2);
			}
		}
		return dateString;
	}

	public void loadTeacherSections() {
		// Maps each section of the context school and year to its period, teacher and course,
		// keyed by the trimmed section code so lookups from assignment rows match; a later row for
		// the same section replaces the earlier one.
		sectionMap = new HashMap();

		try {
			pstmt = context.getDataLink().prepareStatement("SELECT REPERIOD, RETEACHER, RECOURSE, RESECTION FROM RESOURCE WHERE REDISTRICT = ? AND RESCHOOL = ? AND REYEAR = ?", false);

			pstmt.setString(1, context.getDistrict());
			pstmt.setString(2, context.getSchool());
			pstmt.setString(3, context.getYear());
			rs = pstmt.executeQuery();
			while (rs.next()) {
				String[] teacher = new String[3];
				teacher[0] = rs.getString(1);
				teacher[1] = rs.getString(2);
				teacher[2] = rs.getString(3);
				sectionMap.put(rs.getString(4).trim(), teacher);
			}


		} catch (SQLException e) {
			context.debug(e.getMessage(), 2);
		} finally {
			if (rs != null) {
				try {
					rs.close();
					rs = null;
				} catch (Exception ignore) {}
			}
			if (pstmt != null) {
				try {
					pstmt.close();
					pstmt = null;
				} catch (Exception ignore) {}
			}
		}
	}
}
