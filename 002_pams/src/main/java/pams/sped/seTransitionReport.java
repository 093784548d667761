/*
 * Shows special-education students with transition exit plans in a sortable table for one school
 * year, and sends all rows or the selected rows to a report printer. The constructor fills a
 * grContext and runs a secadd permission check when the master's pk value is Y. It then builds the
 * frame and opens the instructions and setup dialogs. Pressing OK in setup runs setTablePanel,
 * which reads specialed, looks each student up in stu0001 for the chosen year, and turns the coded
 * columns into text rows in the shared rows vector. loadTable2 builds the on-screen table from
 * rows and headers, and the print handlers build separate tables of their own.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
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
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ProgressMonitor;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.grades.grContext;
import pams.grades.grJTableHeaderToolTips;
import pams.grades.grRowNumberColumnHeader;
import pams.grades.grStatusBar;
import pams.grades.grTableSorter;
import pams.misc.AttributiveCellRenderer;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.manualReader;
import pams.misc.miscAgeCalc;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.personnel.SteppedComboBox;

import resource.ResourceManager;

/**
 * The frame implements MouseListener so that the buttons and the Hide menu can put hover hints in
 * the status bar. Its own actionPerformed is empty, because each button gets an anonymous listener
 * that calls a named handler method.
 */
public class seTransitionReport extends JFrame implements MouseListener, ActionListener
{
	//fields

	private static final String CATEGORY = "sped";
	/**
	 * PROGRAM is the window title, the title label, the heading of the instructions dialog and,
	 * together with CATEGORY above, the program name passed to secadd when the permission check
	 * runs.
	 */
	private static final String PROGRAM = "Transition Report";
	/**
	 * SOURCE and VERSION are joined into the title bar and into the middle-right header of both
	 * printed reports.
	 */
	private static final String SOURCE = "seTransitionReport.java";
	/**
	 * VERSION is also what getVersion returns.
	 */
	private static final String VERSION = "09.05.08.0815TCB";

	//color constants

	private static final Color DK_GREEN = new Color (102, 153, 153);
	/**
	 * This palette is shared by the panels, renderers and hover highlights. YELLOW marks the name,
	 * age, exit date and count columns in every width method. PINK and BT_GREEN alternate on the
	 * Hide menu in mouseEntered and mouseExited.
	 */
	private static final Color GREEN = new Color (116, 171, 171);
	private static final Color LT_GREEN = new Color (118, 184, 184);
	private static final Color BT_GREEN = new Color (139, 229, 184);
	private static final Color BLACK = new Color (0, 0, 0);
	private static final Color WHITE = new Color (255, 255, 255);
	private static final Color YELLOW = new Color (250, 251, 206); //#FAFBCE
	private static final Color PINK = new Color (254, 82, 212); //#FE52D4
	private static final Color GRAY = new Color (204, 204, 204); //#CCCCCC
	private static final Color MAGENTA = new Color (255, 0, 255); //#FF00FF

	/**
	 * panelbg has the same RGB value as DK_GREEN. It colours the setup dialog and the code
	 * descriptions dialog.
	 */
	Color panelbg = new Color (102, 153, 153); // green/gray


	private StringBuffer captureFile = null;
	private Connection databaseConnection;
	private Connection con;
	private Connection Cocon;

	//panels

	private JPanel buttonPanel, studentbuttonPanel, titlePanel, southPanel;
	/**
	 * tablePanel starts null. setTablePanel2 or setTablePanel creates it on first use, and later
	 * loads reuse the same panel after loadTable2 has emptied it.
	 */
	private JPanel tablePanel = null;
	/**
	 * mainP, topP, midP, botP, newP and filelocP make up the setup dialog: the instruction text is
	 * on top, the year and type choices are in the middle through newP, and OK/Cancel are at the
	 * bottom. Because they are fields, they outlive any single dialog.
	 */
	JPanel mainP = new JPanel(new BorderLayout());
	JPanel topP = new JPanel(new GridLayout(1,1));
	JPanel midP = new JPanel(new GridLayout(1,1));
	JPanel botP = new JPanel();
	JPanel newP = new JPanel(new GridLayout(3,1));
	JPanel filelocP = new JPanel (new FlowLayout());
	JPanel skipP = new JPanel();

	//buttons

	//ComboMenuBar used by all
	private ComboMenuBar hideB;
	private ComboMenuBar studenthideB;

	//The Columns menu, used by all
	private JMenu columnsMenu;
	private JMenu stucolumnsMenu;

	//cursors, used by all

	private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	/**
	 * The wait cursor is shown while the code info, help and terms windows are being built, and
	 * the default cursor is restored afterwards.
	 */
	private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

	//Time and Date from the DavTimer class
	private DavTimer davTimer;

	//manual reader

	private manualReader myReader = new manualReader();

	//buttons, used by all

	private stButton setupB;
	/**
	 * setButtonPanel creates these buttons again on every call, so mouseEntered always compares
	 * the event source with the newest instances.
	 */
	private stButton quitB;
	private stButton helpB;
	private stButton termsB;
	private stButton printAllB;
	private stButton printSelB;
	private stButton closeB;
	private stButton codeInfoB;


	//scroll pane

	private JScrollPane tableScroll = new JScrollPane();
	private JScrollPane studentScroll = new JScrollPane();

	//models

	private myTableModel tableModel;

	//tables

	private JTable mainTable = new JTable();

	private JTable stuTable = new JTable();
	private JTable stuTable2 = new JTable();
	private JTable schoolTable = new JTable();

	private JTable printSelectedTable = new JTable();
	private JTable printSelTable = new JTable();

	/**
	 * listTable is the on-screen table, and loadTable2 replaces it on every load. printTable is
	 * rebuilt from rows for Print All. printSelTable, above, receives the copy of the highlighted
	 * rows for Print Selected.
	 */
	private JTable listTable;

	private JTable printTable = new JTable();

	//tableVector's

	public Vector tableVector;
	public Vector newTableVector;


	//vector's

	private Vector rows = new Vector(1,1);
	/**
	 * rows, declared just above, holds one Vector of ten strings for each displayed line.
	 * setTablePanel2 and setTablePanel replace it, and loadTable2 and loadPrintTable read it.
	 */
	private Vector insertRows = new Vector(1,1);
	private Vector newrows = new Vector(1,1);
	private Vector filledrow = new Vector(1,1);
	private Vector blankRow = new Vector(1,1);
	private Vector columns = new Vector(1,1);
	private Vector headers = new Vector(1,1);
	/**
	 * schoolheaders only sets the width of the single blank row that setBlankTablePanel builds.
	 */
	private Vector schoolheaders = new Vector(1,1);
	/**
	 * data is the field that setTablePanel fills for each output line. It is replaced with a fresh
	 * Vector before each line, so vectors already stored in rows are not changed.
	 */
	private Vector data = new Vector(1,1);
	private Vector newSchools = new Vector();
	private Vector schoolS = new Vector();
	private Vector SchoolRoster = new Vector();
	private Vector SchoolRosterData = new Vector();
	private Vector lastRow = new Vector();
	private Vector newLastRow = new Vector();
	private Vector selectedSchools = new Vector();
	private Vector selectedSchoolName = new Vector();


	private Vector headers2 = new Vector(1,1);

	//dialog's

	private JDialog setupFrame = new JDialog(this);
	private JDialog jd;
	/**
	 * thisFrame is the setup dialog. A null value means setupBox must build it again, and Cancel
	 * sets it back to null, so the next Setup press rebuilds the dialog and refills the year list.
	 */
	JDialog thisFrame = null;
	/**
	 * redFrame first holds the instructions dialog, but codeInformationBox assigns the code
	 * descriptions dialog to the same field. setupB_actionPerformed therefore reshows whichever of
	 * the two was built last.
	 */
	JDialog redFrame;
	JDialog studentFrame;

	/**
	 * thisPane is the setup dialog's content pane and is the parent of its error dialogs. It stays
	 * null until setupBox first runs.
	 */
	Container thisPane;

	//class

	private miscDoTerms showTerms;

	//Labels

	private JLabel titleLabelL;

	/* new TextAreas for each code display */

   private JTextArea jTextArea1;
   /**
    * Each of these text areas, filled by codeInformationBox, shows the meanings of one code
    * category under its own titled border below.
    */
   private JTextArea jTextArea2;
   private JTextArea jTextArea3;
   private JTextArea jTextArea4;
   private JTextArea jTextArea5;
   private JTextArea jTextArea6;
   private JTextArea jTextArea7;
   private JTextArea jTextArea8;

	//new TitledBorder

	private TitledBorder titledBorder1 = new TitledBorder("Transition Type Codes");
 	/**
 	 * These borders give the code description areas their headings. They are built once with the
 	 * frame and reused each time the dialog opens.
 	 */
 	private TitledBorder titledBorder2 = new TitledBorder("Transition Contact Codes");
  private TitledBorder titledBorder3 = new TitledBorder("Transition Living Arrangement Codes");
 	private TitledBorder titledBorder4 = new TitledBorder("Transition Post Secondary Codes");
  private TitledBorder titledBorder5 = new TitledBorder("Transition Work Environment Codes");
 	private TitledBorder titledBorder6 = new TitledBorder("Transition Career Codes");
 	private TitledBorder titledBorder7 = new TitledBorder("Transition Plan To Work Codes");
 	private TitledBorder titledBorder8 = new TitledBorder("Transition Work Hours");


	//Objects

	private Master master = null;
	/**
	 * dlink is built in the constructor from the master. The year list, the specialed and stu0001
	 * queries and the datatab lookup all go through it.
	 */
	DataLink dlink = null;
	private ResourceManager rm = new ResourceManager();
	/**
	 * objArray turns a Vector of row Vectors into the Object[][] that myTableModel takes, sized by
	 * the row count and the header count passed to fixVector.
	 */
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

	//ResultSet
	private ResultSet stulist;
	/**
	 * stulist holds the specialed result while setTablePanel loops, and getDatatabBook reuses the
	 * same field. results holds the stu0001 lookup for the current student.
	 */
	private ResultSet results;

	//toolkit, used by main

	private Toolkit tk = Toolkit.getDefaultToolkit();


	//Headers

	public String listTableHeaders = "STUDENT'S NAME"+","+"AGE"+","+"EXIT DATE"+","+"TYPE"+","+
 	"CONTACT CODE"+","+"POST SECONDARY"+","+"LIVING ARRANGEMENT"+","+"PLAN TO WORK"+","+"CAREER CODE"+","+"COUNT";

	//strings

	private String schoolNumberS;
	private String district = new String();
	private String schoolNumber = new String();
	private String secSchoolS = "";
	private String Permit;
	private String secSchoolNumberS;
	/**
	 * secSchoolDistrictS is set from secadd only in security mode, so it stays null when the
	 * master's pk value is not Y. Both report headers print it after "District: ".
	 */
	private String secSchoolDistrictS;

	/**
	 * setupYear records the year chosen when OK is pressed, but setTablePanel reads the year combo
	 * directly.
	 */
	String setupYear = new String ();
	String setupSchool = new String();
	String setupSchoolFrom = new String();
 	String setupSchoolTo = new String();

 	String schoolName = new String ();
 	String setupSchoolName = new String();
	String sidnoT = new String();
	/**
	 * Both print handlers overwrite asOfDate with today's date in dd-MMM-yyyy form, and it becomes
	 * the report subheader.
	 */
	String asOfDate = new String();
	String School = new String ();
	String globalSchool = new String();
 	String mySchool = new String();
 	String schoolFrom = new String();
 	String schoolTo = new String();

 	String loadAllStudentVectorSchool = new String();
 	String loadAllStudentVectorGrade = new String();

 	String popupSchoolName = new String();

 	String schName = new String();
 	String schNo = new String();

 	String myDistrictName = new String();
 	String schoolDistrict = new String();

 	String mySchoolFrom = new String();
 	String mySchoolTo = new String();

 	String SchoolYear = new String();

 	/**
 	 * summaryString becomes the title of the table panel's border. Both table builders return an
 	 * empty string, so the title is blank.
 	 */
 	private String summaryString;

	//boolean's

	private static final boolean DEBUG = true;

	private boolean setupOpen = false;
	/**
	 * columnsVisible has one flag per header plus one spare entry. createTableHeaders resets the
	 * ten used flags to true, and the Hide menu check boxes switch single flags off and on.
	 */
	private boolean columnsVisible[];
	/**
	 * hasKP is set to true only when the security branch of the constructor runs.
	 */
	private boolean hasKP;
	private boolean threadOpen = true;

 	int numberOfSchools = 0;
 	int recnum = 0;

	//int's

	private int screenHeight;
	private int screenWidth = 0;
	int rowsSelectedCount = 0;

	//status bar

	private grStatusBar statusBar;

	//misc

	private TableColumn column;
	/**
	 * column is a scratch field that the three width methods share; each method assigns it once
	 * per column it adjusts.
	 */
	private TableColumn newColumn;

	/**
	 * stmt is created only by getStatement, which runs only in security mode.
	 */
	private Statement stmt;

	/**
	 * infoBox is a vertical Box that holds the table's scroll pane. It is replaced on every load,
	 * and loadTable2 adds the new scroll pane to it.
	 */
	private Box infoBox;
	/**
	 * getMyYear supplies the year that setupBox tries to preselect in the year combo.
	 */
	private GetCurrYear getMyYear;

	/**
	 * sorter wraps tableModel. loadTable2 and loadPrintTable both replace the sorter and
	 * tableModel, so after setTablePanel2 these fields refer to the print table's model.
	 */
	private grTableSorter sorter;
	/**
	 * jthtt is the tooltip header that loadTable2 installs on listTable. updateHeaderTooltips
	 * writes into it whenever the widths are set again.
	 */
	private grJTableHeaderToolTips jthtt;
	/**
	 * tableCellRenderer is the sorter header's default renderer, captured in loadTable2. All three
	 * width methods put it on every column they size, and it stays null until loadTable2 first
	 * runs.
	 */
	protected TableCellRenderer tableCellRenderer;
	private JViewport jvp;

	/**
	 * context collects the permit, login, school, district and year for this run, either from
	 * secadd or from the fixed RW/NOLOGIN defaults.
	 */
	private grContext context;


	/**
	 * getCurrYear supplies the year stored in the context in security mode.
	 */
	private GetCurrYear getCurrYear = new GetCurrYear();
	private DisplayMessage dm = null;
	/**
	 * datatab is fetched from the master's code reader the first time assignToolTip needs it, and
	 * is then kept.
	 */
	private datatabDB datatab = null;

	private static ProgressMonitor schProgressMonitor;
 	private static ProgressMonitor stuProgressMonitor;

	/**
	 * jComboYear is created in setupBox and filled by initialize_jComboYear. Its selected text is
	 * the year used for the stu0001 lookup.
	 */
	private JComboBox jComboYear;
	private JComboBox jComboSchool;

 	private SteppedComboBox jComboSchoolFrom;
 	private SteppedComboBox jComboSchoolTo;

 	/**
 	 * OK rejects any type box combined with All. setTablePanel tests All first, then Type 1, 2 and
 	 * 3, so with Type 2 and Type 3 both checked only Type 2 rows are built.
 	 */
 	private JCheckBox jCheckType1;
 	private JCheckBox jCheckType2;
 	private JCheckBox jCheckType3;
 	private JCheckBox jCheckAll;

	JFrame frame;

	JFrame blankFrame = this;

	//threads

	private Thread sidThread = null;
 	private Thread stuThread = null;




	//construct

	public seTransitionReport(Master m)
	{
		// The order of steps matters here: setTitlePanel and setButtonPanel must create titlePanel
		// and southPanel before setDummyTablePanel calls setConPane, which adds them to the
		// content pane.
		System.out.print("the Transition Report is starting!!!");
		master = m;
		// dlink must exist before initialize_jComboYear and setTablePanel run, because both send
		// their queries through it.
		dlink = new DataLink(master);
		context = new grContext(master, false, false, true);
		// The pk value is compared ignoring case, so both "Y" and "y" turn on the permission
		// branch.
		if (m.pk.equalsIgnoreCase("Y"))
		{
			//fire up the permissions check
			System.out.println("Security Mode Activated");
			hasKP = true;
			// A secadd built for this category and program supplies passType, login, school number
			// and district. The context copies these values, and the district is also kept for the
			// report headers.
			secadd thisAdd = new secadd(m, CATEGORY, PROGRAM);
			context.setPermit(thisAdd.passType);
			context.setLogin(thisAdd.login);
			context.setSchool(thisAdd.schoolNumberS);
			context.setDistrict(thisAdd.schoolDistrictS);
			// In security mode the context year is the current year from GetCurrYear, not the year
			// chosen later in setup.
			context.setYear(getCurrYear.getDate());
			secSchoolDistrictS = thisAdd.schoolDistrictS;
			// A permit of NA shows the denial window and returns before any panel is built, so the
			// report frame is never laid out or shown.
			if (context.getPermit().equals("NA"))
			{
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				messWindow.setBounds(150,250,500,50);
				// WindowAdapter has no dispose method, so the dispose here is the report frame's
				// own. Closing the denial window therefore disposes the frame as well.
				messWindow.addWindowListener(new WindowAdapter()
										{public void windowClosing(WindowEvent we)
											{dispose();}});
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color(250,251,206));
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(new Color(102,153,153));
				tempCon.add(WarningMessage);
				messWindow.show();
				return;
			}

			// The statement is created only on this path, so stmt stays null outside security
			// mode.
			getStatement();
		}
		else
		{
			// Without security mode the run gets a full RW permit and a placeholder login, and
			// secSchoolDistrictS stays unset.
			context.setPermit("RW");
			context.setLogin("NOLOGIN");
		}

		// The frame is sized, titled and given its panels and a one-row blank table before it is
		// shown. Only then are the two dialogs opened over it.
		setScreenSize();
		setProgramTitle();
		setTitlePanel();
		setButtonPanel();
		setDummyTablePanel();
		// The frame becomes visible first, then the instructions dialog, then the setup dialog, so
		// the setup dialog is the last window opened.
		setVisible(true);
		redBox();
		setupBox();
	}

	//public methods
	//get version

	public String getVersion()
	{
		return (VERSION);
	}

	//set screen size

	public void setScreenSize()
	{
		// The size is fixed at 800 by 550 pixels and does not depend on the actual screen size.
		screenHeight = 550;
		screenWidth = 800;
		setSize (screenWidth, screenHeight);
	}

	//set program's title

	public void setProgramTitle()
	{
		// The icon path starts with a slash, so getResource resolves it from the root of the
		// classpath rather than from a package folder.
		setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));
		setTitle(PROGRAM + "        " + SOURCE + "" +"       v" + VERSION);
	}

	//set title panel

	public void setTitlePanel ()
	{
		// The logo goes to the west, the program title to the centre and the date and time labels
		// to the east of a lowered bevel strip.
		titlePanel = new JPanel(new BorderLayout());
		titleLabelL = new JLabel();
		JLabel logoLabelL = new JLabel();
		JPanel tradeMarkPanel = new JPanel(new FlowLayout());
		JPanel logoPanel = new JPanel (new FlowLayout());
		// The grid has three rows but receives only the date and time labels, so the third row
		// stays empty below them.
		JPanel dateTimePanel = new JPanel (new GridLayout(3,0));
		JLabel DateLabelL = new JLabel();
		JLabel TimeLabelL = new JLabel();
		// The two labels are handed to a DavTimer, which is started at the end of this method once
		// the labels are placed.
		davTimer = new DavTimer(DateLabelL, TimeLabelL);

		titleLabelL.setText(PROGRAM);
		titleLabelL.setHorizontalTextPosition(JLabel.CENTER);
		titleLabelL.setVerticalAlignment(JLabel.CENTER);
		titleLabelL.setHorizontalAlignment(JLabel.CENTER);
		titleLabelL.setForeground(YELLOW);
		// getScaledInstance with width -1 keeps the image's aspect ratio while fixing the height
		// at 45 pixels.
		logoLabelL.setIcon(new ImageIcon(tk.getImage(rm.getClass().getResource("/images/BelbetecLogo.gif")).getScaledInstance (-1, 45, java.awt.Image.SCALE_SMOOTH)));
		logoPanel.add(logoLabelL);
		logoPanel.setBackground(WHITE);
		logoPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		DateLabelL.setForeground(YELLOW);
		TimeLabelL.setForeground(YELLOW);
		dateTimePanel.add(DateLabelL);
		dateTimePanel.add(TimeLabelL);
		dateTimePanel.setBackground(DK_GREEN);
		tradeMarkPanel.setBackground(DK_GREEN);
		// The empty labels on either side pad the title inside the FlowLayout.
		tradeMarkPanel.add(new JLabel());
		tradeMarkPanel.add(titleLabelL);
		tradeMarkPanel.add(new JLabel());
		titlePanel.setBackground(DK_GREEN);
		titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		titlePanel.add(logoPanel, BorderLayout.WEST);
		titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
		titlePanel.add(dateTimePanel, BorderLayout.EAST);
		davTimer.start();

	}

	/**
	 * 'Red Panel Box' method,
	 * displayed when the application
	 * is opened
	 */
	private void redBox()
	{
		System.out.println("Displaying the Red Box!");
		// A new instructions dialog is built on every call and assigned to redFrame, which
		// codeInformationBox also reuses.
		redFrame = new JDialog(this, "Transition Report");
		JPanel newPanel = new JPanel();
		JLabel newLabel = new JLabel();
		JTextField jTextField1 = new JTextField();
		JTextArea jTextArea = new JTextArea();

		// DISPOSE_ON_CLOSE releases the dialog when it is closed. The OK handler only hides it,
		// and the Setup button later shows it again through redFrame.
		redFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		newPanel.setPreferredSize(new Dimension(295, 250));
		redFrame.getContentPane().setBackground(PamsColors.red);
		newPanel.setBackground(PamsColors.red);
		// Adding the same panel a second time moves it rather than duplicating it. With no
		// constraint, BorderLayout places it in CENTER, so the dialog ends up with a single
		// centred panel.
		redFrame.getContentPane().add(newPanel, BorderLayout.CENTER);
		redFrame.getContentPane().add(newPanel);
		jTextField1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 14));
		jTextField1.setBackground(PamsColors.red);
		jTextField1.setBorder(BorderFactory.createLineBorder(PamsColors.red));
		jTextField1.setHorizontalAlignment(SwingConstants.CENTER);
		jTextField1.setText(PROGRAM);
		// The 28 columns and 5 rows with word wrap give the text area its preferred size. pack
		// then sizes the dialog around it.
		jTextArea.setColumns(28);
		jTextArea.setLineWrap(true);
		jTextArea.setWrapStyleWord(true);
		jTextArea.setRows(5);
		jTextArea.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
		jTextArea.setBackground(PamsColors.red);
		jTextArea.setText("You are running the Transition Report.  This Program will display the students that have" +
 		" Transition Exit Plans.  You may choose the school year in the setup and you may also choose to see" +
 		" Students with a Type 1, Type 2, Type 3 Exit Plans or All Exit Plans.  Choosing Type 1, 2, or 3 will" +
 		" display only the Type you will choose.If you choose All Exit Plans, you will see all Exit Plans for all students." +
 		"  You may print all students by selecting the PRINT ALL button, or you may highlight students by clicking" +
 		" on a student and dragging your mouse down to create the range of students that you desire to print and" +
 		" click on the PRINT SEL button.");
		// newPanel keeps JPanel's default FlowLayout, which ignores the NORTH and CENTER
		// constraints, so the title field and the text simply flow in order.
		newPanel.add(jTextField1, BorderLayout.NORTH);
		newPanel.add(jTextArea, BorderLayout.CENTER);
		// The dialog is placed at a fixed point to the left of where setupBox puts the setup
		// dialog (357, 155), so the two sit side by side.
		redFrame.setLocation(33, 155);
		redFrame.pack();
		redFrame.setVisible(true);
	}

	/**
	 * Setup dialog with the school year combo box
	 * and the transition type check boxes
	 */

	void setupBox()
	{
		if(thisFrame == null) //build the setup dialog on first use
		{
	 		System.out.println("Opening the Setup Box!");
			// The dialog and all its controls are built only when thisFrame is null, that is, on
			// first use or after Cancel. Later calls only show the existing dialog again.
			thisFrame = new JDialog(this, "SETUP OPTIONS");
			thisPane = thisFrame.getContentPane();
			JTextArea textArea = new JTextArea("Choose the School Year and Type 1, 2, 3 or All Transition Types.");
			textArea.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD, 16));
			textArea.setLineWrap(true);
			textArea.setWrapStyleWord(true);
			textArea.setColumns(20);
			textArea.setRows(2);
			textArea.setBackground(panelbg);
			textArea.setForeground(new Color(240,247,193));
			textArea.setEditable(false);
			JLabel schoolYearLabel = new JLabel("School Year");

			schoolYearLabel.setForeground(new Color(240,247,193));

			// jComboYear exists only from this point on. initialize_jComboYear and setTablePanel
			// both read it, so neither may run before setupBox first builds the dialog.
			jComboYear = new JComboBox();
			jComboYear.setEditable(false);


			jCheckType1 = new JCheckBox("Type 1 Transitions");
			jCheckType1.setBackground(panelbg);
			jCheckType1.setForeground(new Color(240,247,193));
			jCheckType1.setSelected(false);

			jCheckType2 = new JCheckBox("Type 2 Transitions");
			jCheckType2.setBackground(panelbg);
			jCheckType2.setForeground(new Color(240,247,193));
			jCheckType2.setSelected(false);

			jCheckType3 = new JCheckBox("Type 3 Transitions");
			jCheckType3.setBackground(panelbg);
			jCheckType3.setForeground(new Color(240,247,193));
			jCheckType3.setSelected(false);

			jCheckAll = new JCheckBox("All Transitions");
			jCheckAll.setBackground(panelbg);
			jCheckAll.setForeground(new Color(240,247,193));
			// All is checked by default and the three types are not, so pressing OK at once builds
			// up to three plan rows per student.
			jCheckAll.setSelected(true);


			JPanel newBlankPanel = new JPanel(new BorderLayout());
			newBlankPanel.setBackground(panelbg);
			JPanel myNewSchoolYearPanel = new JPanel();
			myNewSchoolYearPanel.setBackground(panelbg);
			// Blank labels fill the first and last of the four grid cells, which centres the year
			// label and the combo between them.
			myNewSchoolYearPanel.setLayout(new GridLayout(1,4));
			JLabel newBlankLabel1 = new JLabel(" ");
			JLabel newBlankLabel2 = new JLabel(" ");
			myNewSchoolYearPanel.add(newBlankLabel1);
			myNewSchoolYearPanel.add(schoolYearLabel);
			myNewSchoolYearPanel.add(jComboYear);
			myNewSchoolYearPanel.add(newBlankLabel2);
			newBlankPanel.add(myNewSchoolYearPanel, BorderLayout.SOUTH);


			JPanel myNewCheckPanel = new JPanel();
			myNewCheckPanel.setBackground(panelbg);
			// The 2 by 2 grid places Type 1 and Type 2 on the first row and Type 3 and All on the
			// second.
			myNewCheckPanel.setLayout(new GridLayout(2,2));
			JLabel newBlankLabel3 = new JLabel(" ");
			JLabel newBlankLabel4 = new JLabel(" ");
			myNewCheckPanel.add(jCheckType1);
			myNewCheckPanel.add(jCheckType2);
			myNewCheckPanel.add(jCheckType3);
			myNewCheckPanel.add(jCheckAll);


			// newP is a field that survives a Cancel, so removeAll stops a rebuilt dialog from
			// stacking the old year and check panels inside it again.
			newP.setBorder(BorderFactory.createMatteBorder(10, 25, 10, 25, panelbg));
			newP.removeAll();
			newP.add(newBlankPanel);
			newP.add(myNewCheckPanel);


			try
			{
				// mainP, topP, midP, filelocP and newP outlive the dialog. When a new dialog is
				// built after Cancel, adding these same components moves them out of the disposed
				// dialog instead of duplicating them.
				thisFrame.getContentPane().add(mainP);
				mainP.add(topP, BorderLayout.NORTH);
				mainP.add(midP, BorderLayout.CENTER);
				mainP.add(botP, BorderLayout.SOUTH);
				newP.setBackground(panelbg);
				filelocP.removeAll();
				filelocP.add(textArea);
				topP.add(filelocP);
				midP.add(newP);


				miscButton helpB = new miscButton("Help");
				miscButton termsB = new miscButton("Terms");
				miscButton okB = new miscButton("OK");
				miscButton cancelB = new miscButton("Cancel");
				okB.setToolTipText("Click to process");
				cancelB.setToolTipText("Click to quit this program");



				okB.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{

 						try
						{
 							// A missing selection makes toString throw here, which the catch below
 							// reports in a dialog.
 							setupYear = jComboYear.getSelectedItem().toString().trim();

 							// setupSchool is cut at its first space, so "0123 NORTH" becomes
 							// "0123". A value without a space, including an empty string, is left
 							// as it is.
 							if(setupSchool.indexOf(" ", 0) > -1) //Trimming for Full School Name
							{
								setupSchool = setupSchool.substring(0, setupSchool.indexOf(" ", 0));
							}

							// The check rejects only a type combined with All. Type 1 plus Type 2
							// passes, and setTablePanel then uses Type 1 alone. No box checked
							// also passes and gives an empty table.
							if((jCheckType1.isSelected() || jCheckType2.isSelected() || jCheckType3.isSelected()) && jCheckAll.isSelected()) //error check for a type combined with All
							{
 							new showDialog(thisPane, "You must select Type 1, 2, 3 or All," + "\n" +
 							"but not more than one" +"\n"+"\n", true);
							 return;
							}


 							// The setup dialog is hidden and the table is rebuilt right here on
 							// the event thread, so the window does not repaint until every student
 							// has been processed.
 							thisFrame.setVisible(false);
							setLoadedTablePanel();

							studentFrame = null;

 							// The instructions dialog is hidden only after the load returns. The
 							// Setup button shows it again.
 							redFrame.setVisible(false);

 						}
						catch (Exception okbuttonerr)
						{
							okbuttonerr.printStackTrace();
							System.out.println("in ok button action, exception okbuttonerr is:  " + okbuttonerr);
							new showDialog(thisPane, "Unable to continue." + "\n" + "\n" + "ERROR:" + "\n" + "\n" + okbuttonerr.toString(), true);
							dm.dispose();
						}
					}
				});



				//Help Button Code

				helpB.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						try
						{
							setCursor(new Cursor(Cursor.WAIT_CURSOR));
							ApplicationHelpScreen help = new ApplicationHelpScreen("helpstGradeVSAgeReportNew");
							setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						}
						catch (Exception helpEx)
						{
							new showDialog(thisPane, "Unable to process the help system", true);
							System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
							System.out.println("Unable to show the help program");
						}
					}
				});

				//Terms Button Code

				termsB.addActionListener(new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						try
						{
							setCursor(new Cursor(Cursor.WAIT_CURSOR));
							miscDoTerms terms = new miscDoTerms();
							setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						}
						catch (Exception termsEx)
						{
							new showDialog(thisPane, "Unable to process the terms", true);
							System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
							System.out.println("Unable to run program 'miscDoTerms'");
						}
					}
				});


				//Quit/Cancel Button Code

				cancelB.addActionListener(new ActionListener()
				{
					// Cancel disposes the dialog and clears thisFrame. The next setupBox call then
					// builds new check boxes in their default state and a new year combo refilled
					// from the database.
					public void actionPerformed(ActionEvent e)
					{
						thisFrame.setVisible(false);
						thisFrame.dispose();
						thisFrame = null;
					}
				});

				// OK and Cancel are the only buttons placed on the setup dialog's lowered button
				// strip.
				JPanel buttonP = new JPanel();
				buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
				//adds ok and cancel buttons
				buttonP.add(okB);
				buttonP.add(cancelB);
				//add buttonPanel to SetupBox
				botP.removeAll();
				botP.add(buttonP);
				//set background colors
				thisFrame.getContentPane().setBackground(panelbg);
				mainP.setBackground(panelbg);
				botP.setBackground(panelbg);
				filelocP.setBackground(panelbg);
				skipP.setBackground(panelbg);
				// The setup dialog's size and position are fixed and do not depend on the screen.
				thisFrame.setSize(390, 275);
				thisFrame.setLocation(357, 155);
				thisFrame.setVisible(true);
			}
			catch (Exception showsetupscrn)
			{
				showsetupscrn.printStackTrace();
				System.out.println("exception showsetupscrn is:  " + showsetupscrn);
				new showDialog(thisPane, "Unable to show the setup screen." + "\n" + "\n" + "ERROR:" + "\n" + "\n" + showsetupscrn.toString(), true);
			}

			// The year list is filled after the dialog is shown, so the combo appears briefly
			// empty. Its selection is then set afterwards.
			initialize_jComboYear();

			getMyYear = new GetCurrYear();
			getMyYear.getDate();
			// For a non-editable JComboBox, setSelectedItem ignores a value that is not in the
			// list. If the current year has no sponsor row, the first and newest year stays
			// selected.
			jComboYear.setSelectedItem(getMyYear.getDate().toString());

		}

		// On later calls this simply shows the existing dialog again, with the year and check
		// boxes as the user last left them.
		thisFrame.show();
	}

	private void setBlankTablePanel()
	{
		// blankRow receives a single row of empty strings, one per entry in schoolheaders. With no
		// headers the row is an empty Vector.
		blankRow = new Vector(1,1);
		Vector data = new Vector(1,1);
		int numCols = schoolheaders.size();

		for (int i=0; i < numCols ; i++)
		{
			data.addElement("");
		}
		blankRow.addElement(data);
	}


	public void initialize_jComboYear()
	{
   	//Populate the Year combo box
   	String year = "";
   	// The query returns distinct non-null years from sponsor, newest first, so the first combo
   	// item is the latest year.
   	String sql = "select distinct spyear from sponsor where spyear is not null order by spyear desc";

   	try
   	{
      	ResultSet rs = dlink.executeQuery(sql,false);

      	while (rs.next())
      	{
         	// String.valueOf turns a null column into the text "null", which the next test skips.
         	// This adds a second guard to the SQL filter.
         	year = String.valueOf(rs.getString("spyear")).trim();
         	if (!year.equals("null"))
         	{
            	jComboYear.addItem(year);
         }
      }
      rs.close();
   	}
   	catch (SQLException sqle)
   	{
      	// SQL errors are only printed, which leaves the year combo empty.
      	System.out.println("initialize_jComboYear " + sqle);
   	}
	}





	/**
	* set Dummy Table Panel,
	* this is the Main table panel
	*/


	private void setDummyTablePanel()
	{
 		// This is the start-up path. infoBox must exist before setTablePanel2 runs, because
 		// loadTable2 adds the scroll pane to this new box.
 		infoBox = new Box(BoxLayout.Y_AXIS);
 		summaryString = setTablePanel2(infoBox); //adds the table
		// infoBox is added only after loadTable2 has emptied tablePanel, so the new box is the
		// only child of the panel.
		tablePanel.add(infoBox);//add the scrollPaneTable
		tablePanel.setBorder(new TitledBorder(new EtchedBorder(),summaryString,TitledBorder.LEADING,TitledBorder.TOP,new Font("Dialog",Font.BOLD,14),Color.yellow)); //with count as title
		// loadTable2 removed everything from the content pane, so setConPane must put the title,
		// table and button panels back.
		setConPane();
	}

	private void setLoadedTablePanel()
	{
 		// OK in setup takes this path. It creates a new box for the loaded table, then rebuilds
 		// the content pane just as setDummyTablePanel does.
 		infoBox = new Box(BoxLayout.Y_AXIS);
 		summaryString = setTablePanel(infoBox); //adds the table
		// If setTablePanel returns early because no students were found, loadTable2 has not
		// cleared tablePanel, so this new empty box is added beside the old table.
		tablePanel.add(infoBox);//add the scrollPaneTable
		tablePanel.setBorder(new TitledBorder(new EtchedBorder(),summaryString,TitledBorder.LEADING,TitledBorder.TOP,new Font("Dialog",Font.BOLD,14),Color.yellow)); //with count as title
		setConPane();
	}



	//sets up the blank table
	private String setTablePanel2(Box infoBox)
	{
		String result = "";

		if(tablePanel == null)
		{
			// tablePanel is created only on first use and is reused on every later load.
			tablePanel = new JPanel();
		}

		// The vertical BoxLayout is set again on every call. It stacks infoBox inside the panel.
		tablePanel.setLayout (new BoxLayout (tablePanel, BoxLayout.Y_AXIS));


		// A new rows vector is started, and below it receives a single row of empty strings, one
		// per header (ten), so the table shows its column headers and one blank line before the
		// first OK.
		rows = new Vector(1,1);
		Vector data = new Vector(1,1);


		createTableHeaders();


		int numCols = headers.size();

		for (int i=0; i < numCols ; i++)
		{
			data.addElement("");
		}
		rows.addElement(data);
		// loadTable2 builds the visible table. loadPrintTable then builds printTable and replaces
		// tableModel and sorter with the print table's model.
		loadTable2();
		loadPrintTable();

		return result;

	}





	//sets up the main table
	private String setTablePanel(Box infoBox)
	{
		// Whatever this object shows is closed on the no-students path, on the SQL-error path and
		// after a normal finish.
		dm = new DisplayMessage("Please wait...processing Records.");
		String result = "";


		if(tablePanel == null)
		{
			tablePanel = new JPanel();
		}

		tablePanel.setLayout (new BoxLayout (tablePanel, BoxLayout.Y_AXIS));

		// A new rows vector is started, so each OK press lists only the students found by this
		// run.
		rows = new Vector(1,1);

 		String course = "";
 		String tmpCourse = "";
		createTableHeaders();

 		//get the selected year from jComboYear
 		String chosenYear = jComboYear.getSelectedItem().toString().trim();


		// specialed is read without a year filter. For each student, stu0001 is then queried by
		// the chosen year and that student's sesidno, so students without a stu0001 record for
		// that year get no rows.
		try
		{

 				//Query for Student Transition List Report
 				PreparedStatement pstmt = dlink.prepareStatement("select selname, sefname, semidname,secbdate,seprogexitdate,sesidno, trim(seextendedprimeexcept) as seextendedprimeexcept," +
 				"trim(setranstypecode1) as setranstypecode1,setranscareercode1,setranscontactcode1,setranslivarrangecode1,setranspostseccode1,setransplanworkflag1,setransworkenvcode1,setransworkhours1," +
 				"setranstypecode2,setranscareercode2,setranscontactcode2,setranslivarrangecode2,setranspostseccode2,setransplanworkflag2,setransworkenvcode2,setransworkhours2,"+
 				"setranstypecode3,setranscareercode3,setranscontactcode3,setranslivarrangecode3,setranspostseccode3,setransplanworkflag3,setransworkenvcode3,setransworkhours3"+
 				" from specialed where (seextendedprimeexcept is not null or seextendedprimeexcept != '' ) and (setranstypecode1 is not null or setranstypecode1 != '') order by selname, sefname",false);
 				// The rows are ordered by last name and then first name, which is the order of the
 				// table before any sorting. The cursor calls below (last, getRow, beforeFirst)
 				// need DataLink to return a result set that can move that way.
 				System.out.println("the prepared statement for sped is "+pstmt);
 				stulist = pstmt.executeQuery();

 				//check for data set; if empty set blank row; else load table
 				if (!stulist.last())
 				{
	  				Vector data = new Vector();
	  				for (int i = 0; i < headers.size(); i++)
	  				rows.add(data);

	  				// With no students the result set is closed and the status bar is cleared and
	  				// hidden before the error dialog appears.
	  				stulist.close();

 					stulist = null;


	  				statusBar.setText(null);
	  				statusBar.setVisible(false);



	  				String message = "There were no Transition Students found: ";

	  				// After the dialog the method returns an empty string without calling
	  				// loadTable2, so the table shown before is not rebuilt.
	  				JOptionPane.showMessageDialog( null, message, "No Students Found", JOptionPane.ERROR_MESSAGE);
	  				dm.dispose();
	  				return "";
				}

				// totCount numbers the matched students, not the rows. A student who produces
				// three plan rows gets the same number in the COUNT column of all three.
				int totCount = 0; //sets total count of Students to 0
				int count = 0;

 				// After last(), getRow gives the row count. With 250 specialed rows the progress
 				// range is 0 to 250, and the bar first reads "Processing 0 of 250".
 				int totalCount = stulist.getRow(); //gets the total number of students returned
 				statusBar.setMinimum(count);
				statusBar.setMaximum(totalCount);
 				statusBar.setValue(count);
				statusBar.setVisible(true);
 				statusBar.setText("Processing " + count + " of " + totalCount);

 				// beforeFirst rewinds the cursor after the count was taken, so the while loop
 				// starts at the first student.
 				stulist.beforeFirst();


      			while(stulist.next()) //iterates through the Student Transition List
      			{
 					String sesidno = stulist.getString("sesidno");


 					//get stlname, stfname, stsidno, from stu0001 where stsidno = sesidno
 					String stuResults = "select stlname, stfname, stsidno, styear from stu0001 where styear = ? and stsidno = ?";
 					// The stu0001 lookup runs once per specialed row, so a run over 250 students
 					// sends 251 queries in total.
 					PreparedStatement stuPstmt = dlink.prepareStatement(stuResults,false);
 					stuPstmt.setString(1, chosenYear);
 					stuPstmt.setString(2, sesidno);
 					results = stuPstmt.executeQuery();
					// found is true only when the student has a stu0001 record for the chosen
					// year. Each branch below adds rows only in that case.
					boolean found = results.next();



 					System.out.println("the query for stu0001 is "+stuResults);



 					//advance the progress count
      				count++;

      				// The progress is advanced before the student's rows are built. The third
      				// student shows "Processing 3 of 250".
      				statusBar.setText("Processing " + count + " of " + totalCount);
      				statusBar.setValue(count);

 					/*
 					********************Name Display Criteria*****************************
 					If midName length greater than 0, then show
 					Last name, first name and middle name initial
 					OTHERWISE
 					show
 					Last Name, first name
 					**********************************************************************
 					*/


  					//Declare local variables

 					String fullName = new String();
 					String midName = new String();
 					String birthDay = new String();
 					String DOB = new String();

 					// These are declared inside the loop, so each student starts with empty
 					// descriptions. A code that matches none of the listed values leaves its
 					// description empty.
 					String typeCode1 = new String();
 					String typeCode2 = new String();
 					String typeCode3 = new String();
 					String contactCode1 = new String();
 					String contactCode2 = new String();
 					String contactCode3 = new String();
 					String postCode1 = new String();
 					String postCode2 = new String();
 					String postCode3 = new String();
 					String liveCode1 = new String();
 					String liveCode2 = new String();
 					String liveCode3 = new String();
 					String workCode1 = new String();
 					String workCode2 = new String();
 					String workCode3 = new String();
 					String careerCode1 = new String();
 					String careerCode2 = new String();
 					String careerCode3 = new String();


 					// A null middle name becomes an empty string, so the length test below picks
 					// the name form without an initial.
 					if (stulist.getString("semidname")==null)
 					{
  						midName = "";
 					}
 					else
 					{
  						midName = stulist.getString("semidname").trim();
 					}

 					if (midName.length() > 0)
 					{
 						// Only the first letter of the trimmed middle name is used, so Last, First
 						// and Middle become "Last, First M.".
 						fullName = stulist.getString("selname").trim() + ", " + stulist.getString("sefname").trim() + " " + stulist.getString("semidname").trim().substring(0,1) + ".";
 					}
 					else
 					{
 						fullName = stulist.getString("selname").trim() + ", " + stulist.getString("sefname").trim();
 					}



					//calculate the AGE based on the date of birth in specialed
 					birthDay = stulist.getString("secbdate");//get the birthday from specialed
 					// The birth date is read as YYYY-MM-DD and rearranged to MM/DD/YYYY for
 					// miscAgeCalc. A null birth date leaves DOB empty, so the AGE cell is blank.
 					if (birthDay != null)
 					{
 					String birthMonth = birthDay.substring(5,7); //get the month
 					String dayOfBirth = birthDay.substring(8,10); //get the day of birth
 					String birthYear = birthDay.substring(0,4); //get the year
 					//convert the birthday to age integer using miscAgeCalc
 					System.out.println("the birthDay is "+birthDay);

 					miscAgeCalc age = new miscAgeCalc(birthMonth+"/"+dayOfBirth+"/"+birthYear); //pass in the birth date in MM/DD/YYYY format
 					// DOB holds the computed age in years as text, not the birth date.
 					DOB = Integer.toString(age.getAge()); //convert the age to a string!
 					}

 					//adds a row for each Transition type (if they exist for that student)
 					String stusidno = new String();
 					//if the jCheckAll box is selected
 					if (jCheckAll.isSelected())
 					{

 						// The All branch builds up to three rows for one student, one for each
 						// plan column set. Each row is kept only if its contact description is not
 						// empty.
 						if(found)
 						{

 						//do the stu0001 check for sesidno and stsidno
 						stusidno = results.getString("stsidno"); //get the stu0001 sidno
 						if(stusidno.equals(sesidno))
 						{

 						// totCount is raised before the rows are built, so the first matched
 						// student is numbered 1.
 						totCount++;
 						this.data = new Vector();

 						// Only the first row's type text is taken from a code: 01, 02, 03 and 98
 						// map to the four labels, and any other value leaves TYPE empty.
 						if (stulist.getString("setranstypecode1").trim().equals("01"))
 						{
  							typeCode1 = "Initial Plan";
 						}
 						else if (stulist.getString("setranstypecode1").trim().equals("02"))
 						{
  							typeCode1 = "First Year Followup";
 						}
 						else if (stulist.getString("setranstypecode1").trim().equals("03"))
 						{
  							typeCode1 = "Third Year Followup";
 						}
 						else if (stulist.getString("setranstypecode1").trim().equals("98"))
 						{
  							typeCode1 = "Not Known";
 						}

                        // String.valueOf turns a SQL NULL into "null", so this test skips both
                        // NULL and blank codes before trim is called on the value. A code of 04
                        // gives "Successfully Contacted", and 07 leaves the text empty.
                        if (!String.valueOf(stulist.getString("setranscontactcode1")).trim().equals("") && !String.valueOf(stulist.getString("setranscontactcode1")).equals("null"))
 						{
  							if (stulist.getString("setranscontactcode1").trim().equals("01"))
 							{
  								contactCode1 = "Died";
 							}
 							else if (stulist.getString("setranscontactcode1").trim().equals("02"))
 							{
  								contactCode1 = "Moved Not Able to Contact";
 							}
							else if (stulist.getString("setranscontactcode1").trim().equals("03"))
 							{
  								contactCode1 = "Incarcerated";
 							}
 							else if (stulist.getString("setranscontactcode1").trim().equals("04"))
 							{
  								contactCode1 = "Successfully Contacted";
 							}
 							else if (stulist.getString("setranscontactcode1").trim().equals("98"))
 							{
  								contactCode1 = "Not Known";
 							}
 						}
 						else
 						{
 						    contactCode1 = "";
 						}

 						// Post-secondary codes 01 to 06 and 98 map to the seven labels. Anything
 						// else leaves the text empty.
 						if (!String.valueOf(stulist.getString("setranspostseccode1")).trim().equals("") && !String.valueOf(stulist.getString("setranspostseccode1")).equals("null"))
 						{
  							if (stulist.getString("setranspostseccode1").trim().equals("01"))
 							{
  								postCode1 = "Four Year University";
 							}
 							else if (stulist.getString("setranspostseccode1").trim().equals("02"))
 							{
  								postCode1 = "Community College";
 							}
							else if (stulist.getString("setranspostseccode1").trim().equals("03"))
 							{
  								postCode1 = "Vocational Technical School";
 							}
 							else if (stulist.getString("setranspostseccode1").trim().equals("04"))
 							{
  								postCode1 = "Military";
 							}
 							else if (stulist.getString("setranspostseccode1").trim().equals("05"))
 							{
  								postCode1 = "Do Not Plan to Attend";
 							}
 							else if (stulist.getString("setranspostseccode1").trim().equals("06"))
 							{
  								postCode1 = "Other Specialized Training";
 							}
 							else if (stulist.getString("setranspostseccode1").trim().equals("98"))
 							{
  								postCode1 = "Not Known";
 							}
 						}
 						else
 						{
 						    postCode1 = "";
 						}

 						// Living arrangement codes 01 to 06, 98 and 99 map to the eight labels.
 						if (!String.valueOf(stulist.getString("setranslivarrangecode1")).trim().equals("") && !String.valueOf(stulist.getString("setranslivarrangecode1")).equals("null"))
 						{
  							if (stulist.getString("setranslivarrangecode1").trim().equals("01"))
 							{
  								liveCode1 = "Live with Parents/Other Family";
 							}
 							else if (stulist.getString("setranslivarrangecode1").trim().equals("02"))
 							{
  								liveCode1 = "On My Own";
 							}
							else if (stulist.getString("setranslivarrangecode1").trim().equals("03"))
 							{
  								liveCode1 = "With Friends";
 							}
							else if (stulist.getString("setranslivarrangecode1").trim().equals("04"))
 							{
  								liveCode1 = "Agency Supported: Supervised Apartment";
 							}
 							else if (stulist.getString("setranslivarrangecode1").trim().equals("05"))
 							{
  								liveCode1 = "Agency Supported: Group Home";
 							}
 							else if (stulist.getString("setranslivarrangecode1").trim().equals("06"))
 							{
  								liveCode1 = "Agency Supported: Adult Nursing Home";
 							}
 							else if (stulist.getString("setranslivarrangecode1").trim().equals("98"))
 							{
  								liveCode1 = "Not Known";
 							}
 							else if (stulist.getString("setranslivarrangecode1").trim().equals("99"))
 							{
  								liveCode1 = "Other";
 							}
 						}
 						else
 						{
 						    liveCode1 = "";
 						}

 						//plan to work flag PTW
 						if (!String.valueOf(stulist.getString("setransplanworkflag1")).trim().equals("") && !String.valueOf(stulist.getString("setransplanworkflag1")).equals("null"))
 						{
  							// A present "Y" gives "Yes" and a NULL or blank flag gives "No". Any
  							// other non-blank value leaves PLAN TO WORK empty.
  							if (stulist.getString("setransplanworkflag1").trim().equals("Y"))
 							{
  								workCode1 = "Yes";
 							}
 						}
	 					else
 						{
 						    workCode1 = "No";
 						}

 						// Career codes 01 to 16 and 98 map to the career cluster labels. Other
 						// values leave CAREER CODE empty.
 						if (!String.valueOf(stulist.getString("setranscareercode1")).trim().equals("") && !String.valueOf(stulist.getString("setranscareercode1")).equals("null"))
 						{
  							if (stulist.getString("setranscareercode1").trim().equals("01"))
 							{
  								careerCode1 = "Agricultural/Natural Resources";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("02"))
 							{
  								careerCode1 = "Arts, Audio-Video Tech/Comm Arts";
 							}
							else if (stulist.getString("setranscareercode1").trim().equals("03"))
 							{
  								careerCode1 = "Architecture/Construction";
 							}
							else if (stulist.getString("setranscareercode1").trim().equals("04"))
 							{
  								careerCode1 = "Business Administration";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("05"))
 							{
  								careerCode1 = "Education/Training";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("06"))
 							{
  								careerCode1 = "Finance";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("07"))
 							{
  								careerCode1 = "Health Science";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("08"))
 							{
  								careerCode1 = "Hospitality/Tourism";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("09"))
 							{
  								careerCode1 = "Human Services";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("10"))
 							{
  								careerCode1 = "Information Technology";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("11"))
 							{
  								careerCode1 = "Law/Public Safety";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("12"))
 							{
  								careerCode1 = "Manufacturing";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("13"))
 							{
  								careerCode1 = "Government/Public Administration";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("14"))
 							{
  								careerCode1 = "Retail/Wholesale Sales/Services";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("15"))
 							{
  								careerCode1 = "Scientific Research Engineering";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("16"))
 							{
  								careerCode1 = "Transportation/Distribution/Logistics";
 							}
							else if (stulist.getString("setranscareercode1").trim().equals("98"))
 							{
  								careerCode1 = "Not Known";
 							}
 						}
 						else
 						{
 						    careerCode1 = "";
 						}



 						//put fullName String to the first position in the vector called data
 						data.addElement(fullName); //0
 						data.addElement(DOB); //1

 						//add seprogexitdate date field if it exists, and is not null else if "" vector a blank
 						data.addElement((stulist.getString("seprogexitdate") != null) ? stulist.getString("seprogexitdate").trim() : ""); //2
 						data.addElement(typeCode1); //3
 						data.addElement(contactCode1); //4
 						data.addElement(postCode1); //5
 						data.addElement(liveCode1); //6
 						data.addElement(workCode1); //7
 						data.addElement(careerCode1); //8
 						String tCount = Integer.toString(totCount);
 						// The COUNT cell is the student's number, for example "7" for the seventh
 						// matched student.
 						data.addElement(tCount); //9

 						//check for blank row here by getting the 5th index (contactCode) and check if empty
 						//then add the student

 						String tCode = data.elementAt(4).toString().trim();
 						System.out.println("the tCode is "+tCode);
 						if (tCode.length() > 0)
 						{
  							// The row is stored only at this point. data is then replaced by a new
  							// Vector, so the next plan's cells do not change the stored row.
  							rows.addElement(data); //add the row, the vector data as a record to the vector rows
 						}

 						//reset the data vector to blank vector for the next type
 						data = new Vector();

 						//do case 2 and 3
 						//first year followup 02
 						typeCode2 = "First Year Followup";

 						// The second row's TYPE is fixed to "First Year Followup" instead of being
 						// read from setranstypecode2, which the query selects but this code never
 						// reads. The contact codes map as in the first plan.
 						if (!String.valueOf(stulist.getString("setranscontactcode2")).trim().equals("") && !String.valueOf(stulist.getString("setranscontactcode2")).equals("null"))
 						{
  							if (stulist.getString("setranscontactcode2").trim().equals("01"))
 							{
  								contactCode2 = "Died";
 							}
 							else if (stulist.getString("setranscontactcode2").trim().equals("02"))
 							{
  								contactCode2 = "Moved Not Able to Contact";
 							}
							else if (stulist.getString("setranscontactcode2").trim().equals("03"))
 							{
  								contactCode2 = "Incarcerated";
 							}
 							else if (stulist.getString("setranscontactcode2").trim().equals("04"))
 							{
  								contactCode2 = "Successfully Contacted";
 							}
 							else if (stulist.getString("setranscontactcode2").trim().equals("98"))
 							{
  								contactCode2 = "Not Known";
 							}
 						}
 						else
 						{
 						    contactCode2 = "";
 					    }

 						// The second plan's post-secondary, living, plan-to-work and career codes
 						// follow the same mappings and blank rules as the first plan's.
 						if (!String.valueOf(stulist.getString("setranspostseccode2")).trim().equals("") && !String.valueOf(stulist.getString("setranspostseccode2")).equals("null"))
 						{
  							if (stulist.getString("setranspostseccode2").trim().equals("01"))
 							{
  								postCode2 = "Four Year University";
 							}
 							else if (stulist.getString("setranspostseccode2").trim().equals("02"))
 							{
  								postCode2 = "Community College";
 							}
							else if (stulist.getString("setranspostseccode2").trim().equals("03"))
 							{
  								postCode2 = "Vocational Technical School";
 							}
 							else if (stulist.getString("setranspostseccode2").trim().equals("04"))
 							{
  								postCode2 = "Military";
 							}
 							else if (stulist.getString("setranspostseccode2").trim().equals("05"))
 							{
  								postCode2 = "Do Not Plan to Attend";
 							}
 							else if (stulist.getString("setranspostseccode2").trim().equals("06"))
 							{
  								postCode2 = "Other Specialized Training";
 							}
 							else if (stulist.getString("setranspostseccode2").trim().equals("98"))
 							{
  								postCode2 = "Not Known";
 							}
 						}
 						else
 						{
 						    postCode2 = "";
 					    }

 						if (!String.valueOf(stulist.getString("setranslivarrangecode2")).trim().equals("") && !String.valueOf(stulist.getString("setranslivarrangecode2")).equals("null"))
 						{
  							if (stulist.getString("setranslivarrangecode2").trim().equals("01"))
 							{
  								liveCode2 = "Live with Parents/Other Family";
 							}
 							else if (stulist.getString("setranslivarrangecode2").trim().equals("02"))
 							{
  								liveCode2 = "On My Own";
 							}
							else if (stulist.getString("setranslivarrangecode2").trim().equals("03"))
 							{
  								liveCode2 = "With Friends";
 							}
							else if (stulist.getString("setranslivarrangecode2").trim().equals("04"))
 							{
  								liveCode2 = "Agency Supported: Supervised Apartment";
 							}
 							else if (stulist.getString("setranslivarrangecode2").trim().equals("05"))
 							{
  								liveCode2 = "Agency Supported: Group Home";
 							}
 							else if (stulist.getString("setranslivarrangecode2").trim().equals("06"))
 							{
  								liveCode2 = "Agency Supported: Adult Nursing Home";
 							}
 							else if (stulist.getString("setranslivarrangecode2").trim().equals("98"))
 							{
  								liveCode2 = "Not Known";
 							}
 							else if (stulist.getString("setranslivarrangecode2").trim().equals("99"))
 							{
  								liveCode2 = "Other";
 							}
 						}
 						else
 						{
 						    liveCode2 = "";
 					    }

 						//plan to work flag PTW
 						if (!String.valueOf(stulist.getString("setransplanworkflag2")).trim().equals("") && !String.valueOf(stulist.getString("setransplanworkflag2")).equals("null"))
 						{
  							if (stulist.getString("setransplanworkflag2").trim().equals("Y"))
 							{
  								workCode2 = "Yes";
 							}
 						}
 						else
 						{
 						    workCode2 = "No";
 					    }

 						if (!String.valueOf(stulist.getString("setranscareercode2")).trim().equals("") && !String.valueOf(stulist.getString("setranscareercode2")).equals("null"))
 						{
  							if (stulist.getString("setranscareercode2").trim().equals("01"))
 							{
  								careerCode2 = "Agricultural/Natural Resources";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("02"))
 							{
  								careerCode2 = "Arts, Audio-Video Tech/Comm Arts";
 							}
							else if (stulist.getString("setranscareercode2").trim().equals("03"))
 							{
  								careerCode2 = "Architecture/Construction";
 							}
							else if (stulist.getString("setranscareercode2").trim().equals("04"))
 							{
  								careerCode2 = "Business Administration";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("05"))
 							{
  								careerCode2 = "Education/Training";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("06"))
 							{
  								careerCode2 = "Finance";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("07"))
 							{
  								careerCode2 = "Health Science";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("08"))
 							{
  								careerCode2 = "Hospitality/Tourism";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("09"))
 							{
  								careerCode2 = "Human Services";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("10"))
 							{
  								careerCode2 = "Information Technology";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("11"))
 							{
  								careerCode2 = "Law/Public Safety";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("12"))
 							{
  								careerCode2 = "Manufacturing";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("13"))
 							{
  								careerCode2 = "Government/Public Administration";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("14"))
 							{
  								careerCode2 = "Retail/Wholesale Sales/Services";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("15"))
 							{
  								careerCode2 = "Scientific Research Engineering";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("16"))
 							{
  								careerCode2 = "Transportation/Distribution/Logistics";
 							}
							else if (stulist.getString("setranscareercode2").trim().equals("98"))
 							{
  								careerCode2 = "Not Known";
 							}
 						}
 						else
 						{
 						    careerCode2 = "";
 					    }



 					    // The second row has the same ten-cell layout, with the student's name,
 					    // age and exit date repeated.
 					    data.addElement(fullName); //0
 						data.addElement(DOB); //1

 						data.addElement((stulist.getString("seprogexitdate") != null) ? stulist.getString("seprogexitdate").trim() : ""); //2
 						data.addElement(typeCode2); //3
 						data.addElement(contactCode2); //4
 						data.addElement(postCode2); //5
 						data.addElement(liveCode2); //6
 						data.addElement(workCode2); //7
 						data.addElement(careerCode2); //8
 						tCount = Integer.toString(totCount);
 						data.addElement(tCount); //9

 						//check for blank row here by getting the 5th index (contactCode) and check if empty
 						//then add the student

 						String tCode2 = data.elementAt(4).toString().trim();
 						// As with the first plan, the second row is added only when its contact
 						// description is not empty.
 						System.out.println("the tCode2 is "+tCode2);
 						if (tCode2.length() > 0)
 						{
  							rows.addElement(data); //add the row, the vector data as a record to the vector rows
 						}

 						//reset the data vector to blank vector for the next type
 						data = new Vector();




 						//Third Year Followup 03
 						typeCode3 = "Third Year Followup";

 						// The third row's TYPE is fixed to "Third Year Followup". Its code columns
 						// are mapped exactly like those of the other two plans.
 						if (!String.valueOf(stulist.getString("setranscontactcode3")).trim().equals("") && !String.valueOf(stulist.getString("setranscontactcode3")).equals("null"))
 						{
  							if (stulist.getString("setranscontactcode3").trim().equals("01"))
 							{
  								contactCode3 = "Died";
 							}
 							else if (stulist.getString("setranscontactcode3").trim().equals("02"))
 							{
  								contactCode3 = "Moved Not Able to Contact";
 							}
							else if (stulist.getString("setranscontactcode3").trim().equals("03"))
 							{
  								contactCode3 = "Incarcerated";
 							}
 							else if (stulist.getString("setranscontactcode3").trim().equals("04"))
 							{
  								contactCode3 = "Successfully Contacted";
 							}
 							else if (stulist.getString("setranscontactcode3").trim().equals("98"))
 							{
  								contactCode3 = "Not Known";
 							}
 						}
 						else
 						{
 						    contactCode3 = "";
 					    }

 						if (!String.valueOf(stulist.getString("setranspostseccode3")).trim().equals("") && !String.valueOf(stulist.getString("setranspostseccode3")).equals("null"))
 						{
  							if (stulist.getString("setranspostseccode3").trim().equals("01"))
 							{
  								postCode3 = "Four Year University";
 							}
 							else if (stulist.getString("setranspostseccode3").trim().equals("02"))
 							{
  								postCode3 = "Community College";
 							}
							else if (stulist.getString("setranspostseccode3").trim().equals("03"))
 							{
  								postCode3 = "Vocational Technical School";
 							}
							else if (stulist.getString("setranspostseccode3").trim().equals("04"))
 							{
  								postCode3 = "Military";
 							}
 							else if (stulist.getString("setranspostseccode3").trim().equals("05"))
 							{
  								postCode3 = "Do Not Plan to Attend";
 							}
 							else if (stulist.getString("setranspostseccode3").trim().equals("06"))
 							{
  								postCode3 = "Other Specialized Training";
 							}
 							else if (stulist.getString("setranspostseccode3").trim().equals("98"))
 							{
  								postCode3 = "Not Known";
 							}
 						}
 						else
 						{
 						    postCode3 = "";
 					    }

 						if (!String.valueOf(stulist.getString("setranslivarrangecode3")).trim().equals("") && !String.valueOf(stulist.getString("setranslivarrangecode3")).equals("null"))
 						{
  							if (stulist.getString("setranslivarrangecode3").trim().equals("01"))
 							{
  								liveCode3 = "Live with Parents/Other Family";
 							}
 							else if (stulist.getString("setranslivarrangecode3").trim().equals("02"))
 							{
  								liveCode3 = "On My Own";
 							}
							else if (stulist.getString("setranslivarrangecode3").trim().equals("03"))
 							{
  								liveCode3 = "With Friends";
 							}
							else if (stulist.getString("setranslivarrangecode3").trim().equals("04"))
 							{
  								liveCode3 = "Agency Supported: Supervised Apartment";
 							}
 							else if (stulist.getString("setranslivarrangecode3").trim().equals("05"))
 							{
  								liveCode3 = "Agency Supported: Group Home";
 							}
 							else if (stulist.getString("setranslivarrangecode3").trim().equals("06"))
 							{
  								liveCode3 = "Agency Supported: Adult Nursing Home";
 							}
 							else if (stulist.getString("setranslivarrangecode3").trim().equals("98"))
 							{
  								liveCode3 = "Not Known";
 							}
 							else if (stulist.getString("setranslivarrangecode3").trim().equals("99"))
 							{
  								liveCode3 = "Other";
 							}
 						}
 						else
 						{
 						    liveCode3 = "";
 					    }

 						//plan to work flag PTW
 						if (!String.valueOf(stulist.getString("setransplanworkflag3")).trim().equals("") && !String.valueOf(stulist.getString("setransplanworkflag3")).equals("null"))
 						{
  							if (stulist.getString("setransplanworkflag3").trim().equals("Y"))
 							{
  								workCode3 = "Yes";
 							}
 						}
 						else
 						{
 						    workCode3 = "No";
 					    }

 						if (!String.valueOf(stulist.getString("setranscareercode3")).trim().equals("") && !String.valueOf(stulist.getString("setranscareercode3")).equals("null"))
 						{
  							if (stulist.getString("setranscareercode3").trim().equals("01"))
 							{
  								careerCode3 = "Agricultural/Natural Resources";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("02"))
 							{
  								careerCode3 = "Arts, Audio-Video Tech/Comm Arts";
 							}
							else if (stulist.getString("setranscareercode3").trim().equals("03"))
 							{
  								careerCode3 = "Architecture/Construction";
 							}
							else if (stulist.getString("setranscareercode3").trim().equals("04"))
 							{
  								careerCode3 = "Business Administration";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("05"))
 							{
  								careerCode3 = "Education/Training";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("06"))
 							{
  								careerCode3 = "Finance";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("07"))
 							{
  								careerCode3 = "Health Science";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("08"))
 							{
  								careerCode3 = "Hospitality/Tourism";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("09"))
 							{
  								careerCode3 = "Human Services";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("10"))
 							{
  								careerCode3 = "Information Technology";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("11"))
 							{
  								careerCode3 = "Law/Public Safety";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("12"))
 							{
  								careerCode3 = "Manufacturing";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("13"))
 							{
  								careerCode3 = "Government/Public Administration";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("14"))
 							{
  								careerCode3 = "Retail/Wholesale Sales/Services";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("15"))
 							{
  								careerCode3 = "Scientific Research Engineering";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("16"))
 							{
  								careerCode3 = "Transportation/Distribution/Logistics";
 							}
							else if (stulist.getString("setranscareercode3").trim().equals("98"))
 							{
  								careerCode3 = "Not Known";
 							}
 						}
 						else
 						{
 						    careerCode3 = "";
 					    }




 						//put fullName String to the first position in the vector called data
  						data.addElement(fullName); //0
  						// The third row repeats the name, age, exit date and count, so every row
  						// can be read on its own after sorting.
  						data.addElement(DOB); //1


 						data.addElement((stulist.getString("seprogexitdate") != null) ? stulist.getString("seprogexitdate").trim() : ""); //2
 						data.addElement(typeCode3); //3
 						data.addElement(contactCode3); //4
 						data.addElement(postCode3); //5
 						data.addElement(liveCode3); //6
 						data.addElement(workCode3); //7
 						data.addElement(careerCode3); //8
 						tCount = Integer.toString(totCount);
 						data.addElement(tCount); //9

 						//check for blank row here by getting the 5th index (contactCode) and check if empty
 						//then add the student

 						String tCode3 = data.elementAt(4).toString().trim();
 						// The third row is also dropped when its contact description is empty, so
 						// a student may end up with zero to three rows.
 						System.out.println("the tCode3 is "+tCode3);
 						if (tCode3.length() > 0)
 						{
  							rows.addElement(data); //add the row, the vector data as a record to the vector rows
 						}

 						}

 						}

 					}
 					// for type1 transitions
 					else if (jCheckType1.isSelected())
 					{

 						// The Type 1 branch builds only the first plan's row, and TYPE is always
 						// "Initial Plan" here, whatever setranstypecode1 holds.
 						if(found)
 						{

 						//do the stu0001 check for sesidno and stsidno
 						stusidno = results.getString("stsidno"); //get the stu0001 sidno
 						if(stusidno.equals(sesidno))
 						{
 						totCount++;
 						this.data = new Vector();

 						typeCode1 = "Initial Plan";

		                // The same contact mapping as in the All branch. An empty result drops the
		                // row below.
		                if (!String.valueOf(stulist.getString("setranscontactcode1")).trim().equals("") && !String.valueOf(stulist.getString("setranscontactcode1")).equals("null"))
 						{
  							if (stulist.getString("setranscontactcode1").trim().equals("01"))
 							{
  								contactCode1 = "Died";
 							}
 							else if (stulist.getString("setranscontactcode1").trim().equals("02"))
 							{
  								contactCode1 = "Moved Not Able to Contact";
 							}
							else if (stulist.getString("setranscontactcode1").trim().equals("03"))
 							{
  								contactCode1 = "Incarcerated";
 							}
 							else if (stulist.getString("setranscontactcode1").trim().equals("04"))
 							{
  								contactCode1 = "Successfully Contacted";
 							}
 							else if (stulist.getString("setranscontactcode1").trim().equals("98"))
 							{
  								contactCode1 = "Not Known";
 							}
 						}
 						else
 						{
 						    contactCode1 = "";
 					    }

 					    if (!String.valueOf(stulist.getString("setranspostseccode1")).trim().equals("") && !String.valueOf(stulist.getString("setranspostseccode1")).equals("null"))
 						{
  							if (stulist.getString("setranspostseccode1").trim().equals("01"))
 							{
  								postCode1 = "Four Year University";
 							}
 							else if (stulist.getString("setranspostseccode1").trim().equals("02"))
 							{
  								postCode1 = "Community College";
 							}
							else if (stulist.getString("setranspostseccode1").trim().equals("03"))
 							{
  								postCode1 = "Vocational Technical School";
 							}
 							else if (stulist.getString("setranspostseccode1").trim().equals("04"))
 							{
  								postCode1 = "Military";
 							}
 							else if (stulist.getString("setranspostseccode1").trim().equals("05"))
 							{
  								postCode1 = "Do Not Plan to Attend";
 							}
 							else if (stulist.getString("setranspostseccode1").trim().equals("06"))
 							{
  								postCode1 = "Other Specialized Training";
 							}
 							else if (stulist.getString("setranspostseccode1").trim().equals("98"))
 							{
  								postCode1 = "Not Known";
 							}
 						}
 						else
 						{
 						    postCode1 = "";
 					    }

 						if (!String.valueOf(stulist.getString("setranslivarrangecode1")).trim().equals("") && !String.valueOf(stulist.getString("setranslivarrangecode1")).equals("null"))
 						{
  							if (stulist.getString("setranslivarrangecode1").trim().equals("01"))
 							{
  								liveCode1 = "Live with Parents/Other Family";
 							}
 							else if (stulist.getString("setranslivarrangecode1").trim().equals("02"))
 							{
  								liveCode1 = "On My Own";
 							}
							else if (stulist.getString("setranslivarrangecode1").trim().equals("03"))
 							{
  								liveCode1 = "With Friends";
 							}
							else if (stulist.getString("setranslivarrangecode1").trim().equals("04"))
 							{
  								liveCode1 = "Agency Supported: Supervised Apartment";
 							}
 							else if (stulist.getString("setranslivarrangecode1").trim().equals("05"))
 							{
  								liveCode1 = "Agency Supported: Group Home";
 							}
 							else if (stulist.getString("setranslivarrangecode1").trim().equals("06"))
 							{
  								liveCode1 = "Agency Supported: Adult Nursing Home";
 							}
 							else if (stulist.getString("setranslivarrangecode1").trim().equals("98"))
 							{
  								liveCode1 = "Not Known";
 							}
 							else if (stulist.getString("setranslivarrangecode1").trim().equals("99"))
 							{
  								liveCode1 = "Other";
 							}
 						}
 						else
 						{
 						    liveCode1 = "";
 					    }

 					    //plan to work flag PTW
 						if (!String.valueOf(stulist.getString("setransplanworkflag1")).trim().equals("") && !String.valueOf(stulist.getString("setransplanworkflag1")).equals("null"))
 						{
 							if (stulist.getString("setransplanworkflag1").trim().equals("Y"))
 							{
  								workCode1 = "Yes";
 						    }
 						}
 						else
 						{
 						    workCode1 = "No";
 					    }

 					    if (!String.valueOf(stulist.getString("setranscareercode1")).trim().equals("") && !String.valueOf(stulist.getString("setranscareercode1")).equals("null"))
 						{
 							if (stulist.getString("setranscareercode1").trim().equals("01"))
 							{
  								careerCode1 = "Agricultural/Natural Resources";
 							}
						    else if (stulist.getString("setranscareercode1").trim().equals("02"))
 							{
  								careerCode1 = "Arts, Audio-Video Tech/Comm Arts";
 							}
							else if (stulist.getString("setranscareercode1").trim().equals("03"))
 							{
  								careerCode1 = "Architecture/Construction";
 							}
							else if (stulist.getString("setranscareercode1").trim().equals("04"))
 							{
  								careerCode1 = "Business Administration";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("05"))
 							{
  								careerCode1 = "Education/Training";
 							}
                            else if (stulist.getString("setranscareercode1").trim().equals("06"))
 							{
  								careerCode1 = "Finance";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("07"))
 							{
  								careerCode1 = "Health Science";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("08"))
 							{
  								careerCode1 = "Hospitality/Tourism";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("09"))
 							{
  								careerCode1 = "Human Services";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("10"))
 							{
  								careerCode1 = "Information Technology";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("11"))
 							{
  								careerCode1 = "Law/Public Safety";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("12"))
 							{
  								careerCode1 = "Manufacturing";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("13"))
 							{
  								careerCode1 = "Government/Public Administration";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("14"))
 							{
  								careerCode1 = "Retail/Wholesale Sales/Services";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("15"))
 							{
  								careerCode1 = "Scientific Research Engineering";
 							}
 							else if (stulist.getString("setranscareercode1").trim().equals("16"))
 							{
  								careerCode1 = "Transportation/Distribution/Logistics";
 							}
							else if (stulist.getString("setranscareercode1").trim().equals("98"))
 							{
  								careerCode1 = "Not Known";
 							}
 						}
 						else
 						{
 						    careerCode1 = "";
 					    }



 						//put fullName String to the first position in the vector called data
  						data.addElement(fullName); //0
  						data.addElement(DOB); //1


 						// The single Type 1 row uses the same ten-cell layout as the All branch,
 						// so the headers and widths still match.
 						data.addElement((stulist.getString("seprogexitdate") != null) ? stulist.getString("seprogexitdate").trim() : ""); //2
 						data.addElement(typeCode1); //3
 						data.addElement(contactCode1); //4
 						data.addElement(postCode1); //5
 						data.addElement(liveCode1); //6
 						data.addElement(workCode1); //7
 						data.addElement(careerCode1); //8
 						String tCount = Integer.toString(totCount);
 						data.addElement(tCount); //9

 						//check for blank row here by getting the 5th index (contactCode) and check if empty
 						//then add the student

 					    String tCode = data.elementAt(4).toString().trim();
 						System.out.println("the tCode is "+tCode);
 						if (tCode.length() > 0)
 						{
  							rows.addElement(data); //add the row, the vector data as a record to the vector rows
 						}

 						}

 						}


 					}
 					//for type2 transitions
 					else if (jCheckType2.isSelected())
 					{

 					    // The Type 2 branch builds only the second plan's row from the *2 columns,
 					    // with TYPE fixed to "First Year Followup".
 					    if(found)
 						{

 						//do the stu0001 check for sesidno and stsidno
 						stusidno = results.getString("stsidno"); //get the stu0001 sidno
 						if(stusidno.equals(sesidno))
 						{
 						totCount++;
 						this.data = new Vector();


 					    //do type 2
 						typeCode2 = "First Year Followup";

                        // The contact mapping for the second plan. A NULL or blank code empties
                        // the contact cell, and the row is then skipped.
                        if (!String.valueOf(stulist.getString("setranscontactcode2")).trim().equals("") && !String.valueOf(stulist.getString("setranscontactcode2")).equals("null"))
 						{
  							if (stulist.getString("setranscontactcode2").trim().equals("01"))
 							{
  								contactCode2 = "Died";
 							}
 							else if (stulist.getString("setranscontactcode2").trim().equals("02"))
 							{
  								contactCode2 = "Moved Not Able to Contact";
 							}
							else if (stulist.getString("setranscontactcode2").trim().equals("03"))
 							{
  								contactCode2 = "Incarcerated";
 							}
 							else if (stulist.getString("setranscontactcode2").trim().equals("04"))
 							{
  								contactCode2 = "Successfully Contacted";
 							}
 							else if (stulist.getString("setranscontactcode2").trim().equals("98"))
 							{
  								contactCode2 = "Not Known";
 							}
 						}
 						else
 						{
 						    contactCode2 = "";
 					    }

 						if (!String.valueOf(stulist.getString("setranspostseccode2")).trim().equals("") && !String.valueOf(stulist.getString("setranspostseccode2")).equals("null"))
 						{
  							if (stulist.getString("setranspostseccode2").trim().equals("01"))
 							{
  								postCode2 = "Four Year University";
 							}
 							else if (stulist.getString("setranspostseccode2").trim().equals("02"))
 							{
  								postCode2 = "Community College";
 							}
							else if (stulist.getString("setranspostseccode2").trim().equals("03"))
 							{
  								postCode2 = "Vocational Technical School";
 							}
 							else if (stulist.getString("setranspostseccode2").trim().equals("04"))
 							{
  								postCode2 = "Military";
 							}
 							else if (stulist.getString("setranspostseccode2").trim().equals("05"))
 							{
  								postCode2 = "Do Not Plan to Attend";
 							}
 							else if (stulist.getString("setranspostseccode2").trim().equals("06"))
 							{
  								postCode2 = "Other Specialized Training";
 							}
 							else if (stulist.getString("setranspostseccode2").trim().equals("98"))
 							{
  								postCode2 = "Not Known";
 							}
 						}
 						else
 						{
 						    postCode2 = "";
 					    }

 						if (!String.valueOf(stulist.getString("setranslivarrangecode2")).trim().equals("") && !String.valueOf(stulist.getString("setranslivarrangecode2")).equals("null"))
 						{
  							if (stulist.getString("setranslivarrangecode2").trim().equals("01"))
 							{
  								liveCode2 = "Live with Parents/Other Family";
 							}
 							else if (stulist.getString("setranslivarrangecode2").trim().equals("02"))
 							{
  								liveCode2 = "On My Own";
 							}
							else if (stulist.getString("setranslivarrangecode2").trim().equals("03"))
 							{
  								liveCode2 = "With Friends";
 							}
							else if (stulist.getString("setranslivarrangecode2").trim().equals("04"))
 							{
  								liveCode2 = "Agency Supported: Supervised Apartment";
 							}
 							else if (stulist.getString("setranslivarrangecode2").trim().equals("05"))
 							{
  								liveCode2 = "Agency Supported: Group Home";
 							}
 							else if (stulist.getString("setranslivarrangecode2").trim().equals("06"))
 							{
 								liveCode2 = "Agency Supported: Adult Nursing Home";
 							}
 							else if (stulist.getString("setranslivarrangecode2").trim().equals("98"))
 							{
  								liveCode2 = "Not Known";
 						    }
 							else if (stulist.getString("setranslivarrangecode2").trim().equals("99"))
 							{
  								liveCode2 = "Other";
 							}
 						}
 						else
 						{
 						    liveCode2 = "";
 					    }

 					    //plan to work flag PTW
 						if (!String.valueOf(stulist.getString("setransplanworkflag2")).trim().equals("") && !String.valueOf(stulist.getString("setransplanworkflag2")).equals("null"))
 						{
  							if (stulist.getString("setransplanworkflag2").trim().equals("Y"))
 							{
  								workCode2 = "Yes";
 							}
 						}
 						else
 						{
 						    workCode2 = "No";
 					    }

 					    if (!String.valueOf(stulist.getString("setranscareercode2")).trim().equals("") && !String.valueOf(stulist.getString("setranscareercode2")).equals("null"))
 						{
 						    if (stulist.getString("setranscareercode2").trim().equals("01"))
 							{
  								careerCode2 = "Agricultural/Natural Resources";
 							}
						    else if (stulist.getString("setranscareercode2").trim().equals("02"))
 							{
  								careerCode2 = "Arts, Audio-Video Tech/Comm Arts";
 							}
							else if (stulist.getString("setranscareercode2").trim().equals("03"))
 							{
  								careerCode2 = "Architecture/Construction";
 							}
							else if (stulist.getString("setranscareercode2").trim().equals("04"))
 							{
  								careerCode2 = "Business Administration";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("05"))
 							{
  								careerCode2 = "Education/Training";
 							}
                            else if (stulist.getString("setranscareercode2").trim().equals("06"))
 							{
  								careerCode2 = "Finance";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("07"))
 							{
  								careerCode2 = "Health Science";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("08"))
 							{
  								careerCode2 = "Hospitality/Tourism";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("09"))
 							{
  								careerCode2 = "Human Services";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("10"))
 							{
  								careerCode2 = "Information Technology";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("11"))
 							{
  								careerCode2 = "Law/Public Safety";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("12"))
 							{
  								careerCode2 = "Manufacturing";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("13"))
 							{
  								careerCode2 = "Government/Public Administration";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("14"))
 							{
  								careerCode2 = "Retail/Wholesale Sales/Services";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("15"))
 							{
  								careerCode2 = "Scientific Research Engineering";
 							}
 							else if (stulist.getString("setranscareercode2").trim().equals("16"))
 							{
  								careerCode2 = "Transportation/Distribution/Logistics";
 							}
							else if (stulist.getString("setranscareercode2").trim().equals("98"))
 							{
  								careerCode2 = "Not Known";
 							}
 						}
 						else
 						{
 						    careerCode2 = "";
 					    }


 					    //put fullName String to the first position in the vector called data
  						data.addElement(fullName); //0
  						data.addElement(DOB); //1


 						// The row layout is the same as in the other branches: name, age, exit
 						// date, type, four code descriptions, plan to work and count.
 						data.addElement((stulist.getString("seprogexitdate") != null) ? stulist.getString("seprogexitdate").trim() : ""); //2
 						data.addElement(typeCode2); //3
 						data.addElement(contactCode2); //4
 						data.addElement(postCode2); //5
 						data.addElement(liveCode2); //6
 						data.addElement(workCode2); //7
 						data.addElement(careerCode2); //8
 						String tCount = Integer.toString(totCount);
 						data.addElement(tCount); //9

 						//check for blank row here by getting the 5th index (contactCode) and check if empty
 						//then add the student

 						String tCode2 = data.elementAt(4).toString().trim();
 						System.out.println("the tCode2 is "+tCode2);
 						if (tCode2.length() > 0)
 						{
  							rows.addElement(data); //add the row, the vector data as a record to the vector rows
 						}

 						}

 						}

 					}
 					//for type3 transitions
 					else if (jCheckType3.isSelected())
 					{
 						// The Type 3 branch builds only the third plan's row from the *3 columns,
 						// with TYPE fixed to "Third Year Followup".
 						if(found)
 						{

 						//do the stu0001 check for sesidno and stsidno
 						stusidno = results.getString("stsidno"); //get the stu0001 sidno
 						if(stusidno.equals(sesidno))
 						{
 						totCount++;
 						this.data = new Vector();


 						// Even with the type fixed, the row is kept only if setranscontactcode3
 						// maps to a description.
 						typeCode3 = "Third Year Followup";

 						if (!String.valueOf(stulist.getString("setranscontactcode3")).trim().equals("") && !String.valueOf(stulist.getString("setranscontactcode3")).equals("null"))
 						{
 							if (stulist.getString("setranscontactcode3").trim().equals("01"))
 							{
  								contactCode3 = "Died";
 							}
 							else if (stulist.getString("setranscontactcode3").trim().equals("02"))
 							{
  								contactCode3 = "Moved Not Able to Contact";
 							}
							else if (stulist.getString("setranscontactcode3").trim().equals("03"))
 							{
  								contactCode3 = "Incarcerated";
 							}
 							else if (stulist.getString("setranscontactcode3").trim().equals("04"))
 							{
  								contactCode3 = "Successfully Contacted";
 							}
 							else if (stulist.getString("setranscontactcode3").trim().equals("98"))
 							{
  								contactCode3 = "Not Known";
 							}
 						}
 						else
 						{
 						    contactCode3 = "";
 					    }

 						if (!String.valueOf(stulist.getString("setranspostseccode3")).trim().equals("") && !String.valueOf(stulist.getString("setranspostseccode3")).equals("null"))
 						{
  							if (stulist.getString("setranspostseccode3").trim().equals("01"))
 							{
  								postCode3 = "Four Year University";
 							}
 							else if (stulist.getString("setranspostseccode3").trim().equals("02"))
 							{
  								postCode3 = "Community College";
 							}
							else if (stulist.getString("setranspostseccode3").trim().equals("03"))
 							{
  								postCode3 = "Vocational Technical School";
 							}
 							else if (stulist.getString("setranspostseccode3").trim().equals("04"))
 							{
  								postCode3 = "Military";
 							}
 							else if (stulist.getString("setranspostseccode3").trim().equals("05"))
 							{
  								postCode3 = "Do Not Plan to Attend";
 							}
 							else if (stulist.getString("setranspostseccode3").trim().equals("06"))
 							{
  								postCode3 = "Other Specialized Training";
 							}
 							else if (stulist.getString("setranspostseccode3").trim().equals("98"))
 							{
  								postCode3 = "Not Known";
 							}
 						}
 						else
 						{
 						    postCode3 = "";
 						}

 						if (!String.valueOf(stulist.getString("setranslivarrangecode3")).trim().equals("") && !String.valueOf(stulist.getString("setranslivarrangecode3")).equals("null"))
 						{
  							if (stulist.getString("setranslivarrangecode3").trim().equals("01"))
 							{
  								liveCode3 = "Live with Parents/Other Family";
 							}
 							else if (stulist.getString("setranslivarrangecode3").trim().equals("02"))
 							{
  								liveCode3 = "On My Own";
 							}
							else if (stulist.getString("setranslivarrangecode3").trim().equals("03"))
 							{
  								liveCode3 = "With Friends";
 							}
							else if (stulist.getString("setranslivarrangecode3").trim().equals("04"))
 							{
  								liveCode3 = "Agency Supported: Supervised Apartment";
 							}
 							else if (stulist.getString("setranslivarrangecode3").trim().equals("05"))
 							{
  								liveCode3 = "Agency Supported: Group Home";
 							}
 							else if (stulist.getString("setranslivarrangecode3").trim().equals("06"))
 							{
  								liveCode3 = "Agency Supported: Adult Nursing Home";
 							}
 							else if (stulist.getString("setranslivarrangecode3").trim().equals("98"))
 							{
  								liveCode3 = "Not Known";
 							}
 							else if (stulist.getString("setranslivarrangecode3").trim().equals("99"))
 							{
  								liveCode3 = "Other";
 							}
 						}
 						else
 						{
 							liveCode3 = "";
 						}

 						//plan to work flag PTW
 						if (!String.valueOf(stulist.getString("setransplanworkflag3")).trim().equals("") && !String.valueOf(stulist.getString("setransplanworkflag3")).equals("null"))
 						{
  							if (stulist.getString("setransplanworkflag3").trim().equals("Y"))
 							{
  								workCode3 = "Yes";
 							}
 						}
 						else
 						{
 						    workCode3 = "No";
 					    }

 						if (!String.valueOf(stulist.getString("setranscareercode3")).trim().equals("") && !String.valueOf(stulist.getString("setranscareercode3")).equals("null"))
 						{
  							if (stulist.getString("setranscareercode3").trim().equals("01"))
 							{
  								careerCode3 = "Agricultural/Natural Resources";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("02"))
 							{
  								careerCode3 = "Arts, Audio-Video Tech/Comm Arts";
 							}
							else if (stulist.getString("setranscareercode3").trim().equals("03"))
 							{
  								careerCode3 = "Architecture/Construction";
 							}
							else if (stulist.getString("setranscareercode3").trim().equals("04"))
 							{
  								careerCode3 = "Business Administration";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("05"))
 							{
  								careerCode3 = "Education/Training";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("06"))
 							{
  								careerCode3 = "Finance";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("07"))
 							{
  								careerCode3 = "Health Science";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("08"))
 							{
  								careerCode3 = "Hospitality/Tourism";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("09"))
 							{
  								careerCode3 = "Human Services";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("10"))
 							{
  								careerCode3 = "Information Technology";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("11"))
 							{
  								careerCode3 = "Law/Public Safety";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("12"))
 							{
  								careerCode3 = "Manufacturing";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("13"))
 							{
  								careerCode3 = "Government/Public Administration";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("14"))
 							{
  								careerCode3 = "Retail/Wholesale Sales/Services";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("15"))
 							{
  								careerCode3 = "Scientific Research Engineering";
 							}
 							else if (stulist.getString("setranscareercode3").trim().equals("16"))
 							{
  								careerCode3 = "Transportation/Distribution/Logistics";
 							}
							else if (stulist.getString("setranscareercode3").trim().equals("98"))
 							{
  								careerCode3 = "Not Known";
 							}
 						}
 						else
 						{
 						    careerCode3 = "";
 					    }


 						data.addElement(fullName); //0
  						data.addElement(DOB); //1

 						data.addElement((stulist.getString("seprogexitdate") != null) ? stulist.getString("seprogexitdate").trim() : ""); //2
 						data.addElement(typeCode3); //3
 						data.addElement(contactCode3); //4
 						data.addElement(postCode3); //5
 						data.addElement(liveCode3); //6
 						data.addElement(workCode3); //7
 						data.addElement(careerCode3); //8
 						String tCount = Integer.toString(totCount);
 						data.addElement(tCount); //9


		 				//check for blank row here by getting the 5th index (contactCode) and check if empty
 						//then add the student

 						String tCode3 = data.elementAt(4).toString().trim();
 						System.out.println("the tCode3 is "+tCode3);
 						if (tCode3.length() > 0)
 						{
 							rows.addElement(data); //add the row, the vector data as a record to the vector rows
 						}


 						}

 						}



 					}


					// The field printed here is the last row built, or the vector left from the
					// previous student when this student produced no row.
					System.out.println("the data vector contains " + data);

					results.next();
      			}

				//debugs for students returned by query
				System.out.println("the rows vector contains " + rows);


				//close stulist
				stulist.close();

				// The specialed result is closed and cleared once every student has been
				// processed.
				stulist = null;

				//close results
				results.close();

				results = null;


				// The status bar is cleared and hidden once the loop ends. loadTable2 then
				// replaces it anyway through setButtonPanel.
				statusBar.setText(null);
				statusBar.setVisible(false);

			}
			catch (SQLException d)
			{
 			// A SQL error is only printed. loadTable2 below still runs, so the table shows
 			// whatever rows were collected before the error.
 			System.out.println(d.getMessage());
 			dm.dispose();
			}

		 dm.dispose();

		// Only the visible table is rebuilt here. printAllB_actionPerformed rebuilds the print
		// table from rows when it is pressed.
		loadTable2();
		return result.trim();
	}


	public void createTableHeaders()
	{
		// listTableHeaders is split on commas into the ten header names, from STUDENT'S NAME to
		// COUNT, which fixes the column order that every row and width array follows.
		StringTokenizer tokenizer = null;

		// headers is emptied first, so repeated calls from the loaders and width code do not add
		// the ten names again.
		headers.removeAllElements();

		tokenizer = new StringTokenizer(listTableHeaders, ",");
		int len = tokenizer.countTokens();
		// The flag array gets one slot more than the header count, ten plus one. The loop below
		// sets only the first ten to true, so every rebuild makes all columns visible again.
		columnsVisible = new boolean[len+1];

		for (int ii = 0; ii < len; ii++)
		{
			String s = tokenizer.nextToken();
			// Each name is trimmed, so spaces around the commas in listTableHeaders do not reach
			// the column titles.
			if (MiscFunctions.isEmptyOrNull(s))
			{
				s = "";
			}
			else
			{
				s = s.trim();
			}
			headers.addElement(s);
			columnsVisible[ii] = true;
		}

	}


	/**
	*reload table
	*/
	public void loadTable2()
	{

		// Everything is removed from the content pane and from tablePanel. The callers must
		// therefore call setConPane afterwards, as setDummyTablePanel and setLoadedTablePanel do.
		getContentPane().removeAll();
		tablePanel.removeAll();


		// headers is rebuilt before the array is sized, so the model always has ten columns.
		createTableHeaders();

		// The array is rows.size() by headers.size(). For example, 12 rows give a 12 by 10 array,
		// and any short row is padded with null entries.
		Object[][] obj = objArray.fixVector(rows,rows.size(),headers.size());

		//create tableModel
		tableModel = new myTableModel(obj, headers);

		//sorter for tableModel
		sorter = new grTableSorter(tableModel);

		//listTable based on sorter

		listTable = new JTable(sorter);
		// The 10-point plain font keeps rows short enough for the fixed column widths set later.
		listTable.setFont (new Font ("Dialog", Font.PLAIN, 10));

		//set tool tip header for listTable
		jthtt = new grJTableHeaderToolTips(listTable.getColumnModel());

		// loadHeaderTooltips returns one tooltip per header, in the same order as
		// listTableHeaders.
		jthtt.setToolTips(loadHeaderTooltips());
       	// The tooltip header replaces the default header before the sorter is attached, so the
       	// sorter works through this new header.
       	listTable.setTableHeader(jthtt);




		//Create JTableHeader listTable and pass to sorter setTables
		JTableHeader tableHeader = listTable.getTableHeader();

		//Set the sorter tables to the model
		sorter.setTableHeader(tableHeader);

		//Create & Assign table cell rendering to header to listTable
		TableColumnModel tcm = listTable.getColumnModel();
		TableColumn tc = null;
		// The sorter header's default renderer is kept in a field and set on every column. The
		// width methods later set it again, so headers keep their look after columns are hidden.
		tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();
		int count = tcm.getColumnCount();
		for (int i = 0;i < count;++i)
		{
			tc = tcm.getColumn(i);
			tc.setHeaderRenderer(tableCellRenderer);
		}

		//Assign cell rendering
    	listTable.setDefaultRenderer (Object.class, new AttributiveCellRenderer());
		// With AUTO_RESIZE_OFF the fixed widths from setColumnWidth hold, and the scroll pane
		// shows a horizontal bar when the columns are wider than the view.
		listTable.setAutoResizeMode (JTable.AUTO_RESIZE_OFF);
 		// The frame's mouse methods react only to the buttons and the Hide menu, so mouse events
 		// from the table itself change nothing.
 		listTable.addMouseListener (this);


		//JScrollPane tableScroll

		tableScroll = new JScrollPane(listTable);

		// A separate viewport holds a grRowNumberColumnHeader for listTable and serves as the
		// scroll pane's row header.
		jvp = new JViewport();
		jvp.setView(new grRowNumberColumnHeader(listTable));
		tableScroll.setRowHeader(jvp);

		tableScroll.repaint();


		// The viewport asks for 600 by 300 pixels, which is smaller than the combined column
		// widths, so the table scrolls sideways.
		tableScroll.getViewport().setPreferredSize(new Dimension(600,300));

		//now finally set column width
		setColumnWidth();

 		// setButtonPanel builds a new status bar and a new Hide menu from the current headers and
 		// listTable, so the statusBar field is a new object after every load.
 		setButtonPanel(); //reshow the buttons


		tableScroll.setBackground(GREEN);
		// The scroll pane goes into infoBox, which the caller adds to tablePanel after this method
		// returns.
		infoBox.add(tableScroll);

		validate();
		repaint();
		infoBox.repaint();


	  	// Each load creates a new listTable, so the header listener is added once per table.
	  	addHeaderListener();
	}



	/**
	*
	*This method is called from the 'printSEL' button,
	*and creates a temp table with the highlighted
	*rows from the main table, then creates a table model
	*from the temp table and assigns the new table
	*to printSelTable
	*/

	public void makePrintSelectedJtable() //for selected student rows
	{

		// Any exception is printed and leaves printSelTable as it was, which is an empty JTable
		// before the first successful copy.
		try
		{

		Vector stutempRows;
 		System.out.println("now in the makePrintSelectedJtable method...");
		//get the number of rows selected
		int rowsSelectedCount = listTable.getSelectedRowCount();

		//get the number of selected rows to add to current row to derive the iteration number for rows copied to new vector
		int adjSelectedRowCount = rowsSelectedCount + listTable.getSelectedRow();

		//get the adjusted number of rows to copy minus first row of selection
		int totalRows = adjSelectedRowCount - listTable.getSelectedRow();

		//get the selected rows array
		int[] selectedRows = listTable.getSelectedRows();

		//copy the selected rows
		stutempRows = new Vector(1,1);

		// Rows are copied as a block starting at the first selected row, as many as are selected.
		// Selecting rows 4 to 9 gives a start of 4, a count of 6 and an end bound of 10, so rows 4
		// to 9 are copied.
		for (int i=listTable.getSelectedRow(); i < adjSelectedRowCount; i++)
		{
 			//set for completed temp rows
 			Vector cols = new Vector(1,1);
 			for (int j=0; j < listTable.getColumnCount(); j++)
	    	{
 				// getValueAt takes view indexes, so the copy follows the current sort order and
 				// column arrangement on screen.
 				String val = listTable.getValueAt(i,j).toString();
				//add each val
				cols.addElement(val);
 			}
 			//add 'completed' cols to stutempRows
 			stutempRows.addElement(cols);

 			cols = null;

 		}

		//set the model vectors
		Vector stuheaders2 = new Vector(1,1);
		// The headers are taken from listTable's current column names in view order, so they line
		// up with the copied cells.
		for (int i=0; i < listTable.getColumnCount(); i++)
		{
 				String x = listTable.getColumnName(i);
 				stuheaders2.add(x);
		}

		// The copy is sized by the number of copied rows and by listTable's column count, not by
		// headers.
		Object[][] obj = objArray.fixVector(stutempRows,stutempRows.size(),stuheaders2.size());

 		myTableModel tableModel = new myTableModel(obj, stuheaders2);
 		TableSorter sorter = new TableSorter(tableModel);
 		// The new table is built straight on the copied model and gets the same 10-point font as
 		// the screen table.
 		JTable stuTable2 = new JTable(tableModel);
 		stuTable2.setFont (new Font ("Dialog", Font.PLAIN, 10));
		JScrollPane tempTableScroll = new JScrollPane();
		tempTableScroll.getViewport().add(stuTable2);
		// A hidden 600 by 400 frame hosts the table inside a scroll pane, giving it a parent and a
		// size. The frame is never shown.
		JFrame tempFrame = new JFrame();
		tempFrame.setSize(600,400);
		JPanel tempPanel = new JPanel();
		tempPanel.add(tempTableScroll);
		tempFrame.getContentPane().add(tempPanel);
		tempFrame.setVisible(false);

		stuTable2.setPreferredScrollableViewportSize(new Dimension(590, 390));
		// The fixed print widths are applied, and the table is then stored in printSelTable for
		// printSelB_actionPerformed.
		setMyColumnWidthPrintSel(stuTable2);
		studentScroll.setBackground(panelbg);

		//this table is printed by the Print Selected button
		printSelTable = stuTable2;
 		}

 		catch (Exception makestujtable2)
 		{
 			makestujtable2.printStackTrace();
 			System.out.println("the exception in makestujtable2 method is "+makestujtable2);
 		}

	}


	/**
	*loadPrintTable method
 	* Object[][] obj needs to be exactly (rows.size() * columns.size())
 	* (a null entry will be added for remaining, if any)
	*/
	public void loadPrintTable()
	{
		// headers is rebuilt so the print model gets the same ten columns as the screen table.
		createTableHeaders();

		// The print copy is built from rows, the loaded data in query order, not from the view of
		// listTable.
		Object[][] obj = objArray.fixVector(rows,rows.size(),headers.size());

		//create tableModel
		tableModel = new myTableModel(obj, headers);

		//sorter for tableModel
		sorter = new grTableSorter(tableModel);

		//printTable based on sorter
		printTable = new JTable(sorter);
		printTable.setFont (new Font ("Dialog", Font.PLAIN, 10));
		// Fixed print widths are applied. This also updates the on-screen header tooltips through
		// updateHeaderTooltips.
		setPrintColumnWidth(printTable);
	}





		public void addHeaderListener()
		{
		// Pressing a header selects the whole column under the pointer. The sorter is also
		// attached to this header.
		listTable.getTableHeader().addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent event)
			{

				JTableHeader header = (JTableHeader)event.getSource();
				// columnAtPoint gives the view column under the mouse, which is then converted to
				// the model index.
				int index = header.columnAtPoint(event.getPoint());
				index = listTable.convertColumnIndexToModel(index);
				listTable.setColumnSelectionInterval(index,index);
			}
		});
	}



	private String[] loadHeaderTooltips()
	{
		// The tooltips are HTML with an enlarged first letter. Their order must match
		// listTableHeaders, so the fourth entry belongs to TYPE.
		String [] tmp = {
		"<html><em><b><FONT SIZE='+2'>S</FONT></b>tudent's Name</em></html>",
		"<html><em><b><FONT SIZE='+2'>A</FONT></b>ge</em></html>",
		"<html><em><b><FONT SIZE='+2'>E</FONT></b>xit Date</em></html>",
		"<html><em><b><FONT SIZE='+2'>T</FONT></b>ype</em></html>",
		"<html><em><b><FONT SIZE='+2'>C</FONT></b>ontact Code</em></html>",
		"<html><em><b><FONT SIZE='+2'>P</FONT></b>ost Secondary</em></html>",
		"<html><em><b><FONT SIZE='+2'>L</FONT></b>iving Arrangements</em></html>",
		"<html><em><b><FONT SIZE='+2'>P</FONT></b>lan to Work</em></html>",
		"<html><em><b><FONT SIZE='+2'>C</FONT></b>areer Code</em></html>",
		"<html><em><b><FONT SIZE='+2'>C</FONT></b>ount</em></html>"
		};

		return tmp;
	}

	private void updateHeaderTooltips()
	{
		// The tooltips are rebuilt for the visible columns only, packed to the left. With AGE and
		// CONTACT CODE hidden, eight tooltips fill slots 0 to 7, and slots 8 and 9 stay null.
		String [] reload = loadHeaderTooltips();
		int rCount = reload.length;
		String [] newHeaderTooltips = new String[rCount];
		int nIndex = 0;

		for (int rIndex = 0; rIndex < rCount; rIndex++)
		{
			// columnsVisible is indexed by the original column position, so hidden columns are
			// skipped without shifting the tooltips of the others.
			if (columnsVisible[rIndex])
			{
				newHeaderTooltips[nIndex] = reload[rIndex];
				nIndex++;
			}
		}

		// The packed array replaces the header's tooltips, so view column n gets the nth visible
		// tooltip.
		jthtt.setToolTips(newHeaderTooltips);

	}


	/**
	 * Code Information Box method,
	 * displayed when the Code Info button
	 * is pressed
	 */
	private void codeInformationBox()
	{
		System.out.println("Displaying the Code Information Box!");
		// The code descriptions dialog is built anew on each press and stored in redFrame,
		// replacing the reference to the instructions dialog.
		redFrame = new JDialog(this, "Code Descriptions");
		JPanel newPanel = new JPanel();
		JPanel codePanel = new JPanel();

		jTextArea1 = new JTextArea();
		jTextArea2 = new JTextArea();
		jTextArea3 = new JTextArea();
		jTextArea4 = new JTextArea();
		jTextArea5 = new JTextArea();
		jTextArea6 = new JTextArea();
		jTextArea7 = new JTextArea();
		jTextArea8 = new JTextArea();

		redFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// The code panel's preferred height of 450 is more than the 410-pixel scroll pane, so the
		// list can scroll vertically.
		newPanel.setPreferredSize(new Dimension(710, 420));
		codePanel.setPreferredSize(new Dimension(660, 450));
		codePanel.setBackground(panelbg);
		redFrame.getContentPane().setBackground(panelbg);
		newPanel.setBackground(panelbg);

		JScrollPane codeScroll = new JScrollPane();
		codeScroll.setBackground(panelbg);
		codeScroll.setPreferredSize(new Dimension(680, 410));
		// As in redBox, adding the panel a second time moves it to CENTER, leaving one panel in
		// the dialog.
		redFrame.getContentPane().add(newPanel, BorderLayout.CENTER);
		redFrame.getContentPane().add(newPanel);
		newPanel.add(codeScroll);

		// Each area wraps at word boundaries within 65 columns, and its titled border names the
		// category.
		jTextArea1.setColumns(65);
		jTextArea1.setLineWrap(true);
		jTextArea1.setWrapStyleWord(true);
		jTextArea1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
		jTextArea1.setBorder(titledBorder1);
		jTextArea1.setBackground(WHITE);
		jTextArea1.setText("TTC - 01-Exit Initial Plan 02-Exit First Year Followup 03-Exit Third Year Followup 98-Not Known");

		jTextArea2.setColumns(65);
		jTextArea2.setLineWrap(true);
		jTextArea2.setWrapStyleWord(true);
		jTextArea2.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
		jTextArea2.setBorder(titledBorder2);
		jTextArea2.setBackground(WHITE);
		jTextArea2.setText("TCO - 01-Died 02-Moved Not Able to Contact 03-Incarcerated 04-Successfully Contacted 98-Not Known");

		jTextArea3.setColumns(65);
		jTextArea3.setLineWrap(true);
		jTextArea3.setWrapStyleWord(true);
		jTextArea3.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
		jTextArea3.setBorder(titledBorder3);
		jTextArea3.setBackground(WHITE);
		jTextArea3.setText("TLA - 01-Live with Parents/Other Family 02-On My Own 03-With Friends 04-Agency Supported: Supervised Apartment 05-Agency Supported: Group Home 06-Agency Supported: Adult Nursing Home 98-Not Known 99-Other");

		jTextArea4.setColumns(65);
		jTextArea4.setLineWrap(true);
		jTextArea4.setWrapStyleWord(true);
		jTextArea4.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
		jTextArea4.setBorder(titledBorder4);
		jTextArea4.setBackground(WHITE);
		jTextArea4.setText("TPS -01-Four Year University 02-Community College 03-Vocational Technical School 04-Military 05-Do Not Plan to Attend 06-Other Specialized Training 98-Not Known");

		jTextArea5.setColumns(65);
		jTextArea5.setLineWrap(true);
		jTextArea5.setWrapStyleWord(true);
		jTextArea5.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
		jTextArea5.setBorder(titledBorder5);
		jTextArea5.setBackground(WHITE);
		jTextArea5.setText("TWE - 01-Independent, Competitive Employment 02-Individual Placement 03-Mobile Crew  04-Enclave 05-Workshop 06-Day Activity Program 98-Not Known");

		jTextArea6.setColumns(65);
		jTextArea6.setLineWrap(true);
		jTextArea6.setWrapStyleWord(true);
		jTextArea6.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
		jTextArea6.setBorder(titledBorder6);
		jTextArea6.setBackground(WHITE);
		jTextArea6.setText("TCA - 01-Agricultural/Natural Resources 02-Arts, Audio-Video Tech/Comm Arts 03-Architecture/Construction 04-Business Administration 05-Education/Training 06-Finance 07-Health Science 08-Hospitality/Tourism 09-Human Services 10-Information Technology 11-Law/Public Safety 12-Manufacturing 13-Government/Public Administration 14-Retail/Wholesale Sales/Services 15-Scientific Research Engineering 16-Transportation/Distribution/Logistics 98-Not Known");

		jTextArea7.setColumns(65);
		jTextArea7.setLineWrap(true);
		jTextArea7.setWrapStyleWord(true);
		jTextArea7.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
		jTextArea7.setBorder(titledBorder7);
		jTextArea7.setBackground(WHITE);
		jTextArea7.setText("PTW - Y - yes              Blank - no");

		jTextArea8.setColumns(65);
		jTextArea8.setLineWrap(true);
		jTextArea8.setWrapStyleWord(true);
		jTextArea8.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
		jTextArea8.setBorder(titledBorder8);
		jTextArea8.setBackground(WHITE);
		jTextArea8.setText("WH - the number of hours the student plans to work");

		// The areas are shown in this order: type, career, contact, living, post-secondary, plan
		// to work, work environment and hours. This differs from the order in which they were
		// filled.
		codePanel.add(jTextArea1);
 		codePanel.add(jTextArea6);
 		codePanel.add(jTextArea2);
 		codePanel.add(jTextArea3);
 		codePanel.add(jTextArea4);
 		codePanel.add(jTextArea7);
 		codePanel.add(jTextArea5);
 		codePanel.add(jTextArea8);

		codeScroll.getViewport().add(codePanel);



		// The dialog is placed at a fixed spot near the left edge, and pack sizes it around the
		// scroll pane.
		redFrame.setLocation(3, 90);
		redFrame.pack();
		redFrame.setVisible(true);
	}

	/**
	* set Button Panel
	*/
	public void setButtonPanel()
	{
		//panel surrounding button panel
		southPanel = new JPanel(new BorderLayout());
		// The south panel is 60 pixels tall, with the buttons on top and a new status bar
		// underneath.
		southPanel.setPreferredSize(new Dimension(0, 60));
		//status bar below the button panel
		statusBar = new grStatusBar();
		//button panel itself, set grid sizes
		buttonPanel = new JPanel(new GridLayout(1,8,10,10));
		buttonPanel.setSize(new Dimension(0, 35));
		southPanel.setBackground (YELLOW);
		buttonPanel.setBackground (YELLOW);
		southPanel.setBorder (new BevelBorder (BevelBorder.LOWERED));
		southPanel.add (statusBar, BorderLayout.SOUTH);
		southPanel.add (buttonPanel, BorderLayout.NORTH);

		// New buttons are created on every call, and the old ones are dropped together with the
		// old southPanel when setConPane adds the new one.
		setupB = new stButton("Setup");
		quitB = new stButton("Quit");
		helpB = new stButton("Help");
		termsB = new stButton("Terms of Use");
		printAllB = new stButton("Print All");
		printSelB = new stButton("Print Selected");
		codeInfoB = new stButton("Code Info");


		setupB.setBorder (new BevelBorder (BevelBorder.RAISED));
		quitB.setBorder(new BevelBorder (BevelBorder.RAISED));
		helpB.setBorder (new BevelBorder (BevelBorder.RAISED));
		termsB.setBorder (new BevelBorder (BevelBorder.RAISED));
		printAllB.setBorder (new BevelBorder (BevelBorder.RAISED));
		printSelB.setBorder (new BevelBorder (BevelBorder.RAISED));
		codeInfoB.setBorder(new BevelBorder (BevelBorder.RAISED));


		// The frame listens for hover on each button so mouseEntered can show a hint for it.
		setupB.addMouseListener (this);
		quitB.addMouseListener (this);
		helpB.addMouseListener (this);
		termsB.addMouseListener (this);
		printAllB.addMouseListener (this);
		printSelB.addMouseListener (this);
		codeInfoB.addMouseListener(this);

		// Each button's action is forwarded to a named handler method further down.
		setupB.addActionListener
		(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
 			{
 				setupB_actionPerformed(e);
 			}
 		});

 		codeInfoB.addActionListener
 		(new ActionListener()
 		{
  			public void actionPerformed(ActionEvent e)
  			{
   				codeInfoB_actionPerformed(e);
  			}
 		});

		helpB.addActionListener
		(new ActionListener()
		{
 			public void actionPerformed(ActionEvent e)
 			{
  				helpB_actionPerformed(e);
 			}
		});

		termsB.addActionListener
		(new ActionListener()
		{
  			public void actionPerformed(ActionEvent e)
  			{
   				termsB_actionPerformed(e);
  			}
		});

		quitB.addActionListener
		(new ActionListener()
		{
  			public void actionPerformed(ActionEvent e)
  			{
   				quitB_actionPerformed(e);
  			}
		});

		printAllB.addActionListener
		(new ActionListener()
		{
  			public void actionPerformed(ActionEvent e)
  			{
   				printAllB_actionPerformed(e);
   			}
		});

		printSelB.addActionListener
		(new ActionListener()
		{
  			public void actionPerformed(ActionEvent e)
   			{
    				printSelB_actionPerformed(e);
   			}
		});

		//columnsMenu is defined when createMenus is called
		//then the hideB (ComboMenuBar button),
		//is loaded with the checkbox menu
		columnsMenu = createMenus(listTable);
		// columnsMenu, built just above from headers and listTable, is wrapped in a ComboMenuBar.
		// When the constructor calls this, headers is still empty, so the menu holds only its
		// title item.
		hideB = new ComboMenuBar(columnsMenu, new Color(139,229,184)); //#8BE5B8
		hideB.setBackground(new Color(139,229,184)); //#8BE5B8
		hideB.setForeground(new Color(0, 0, 0));
		hideB.setMargin(new Insets(0, 0, 0, 0));
		hideB.setPreferredSize(new Dimension(62, 27));
		hideB.setBorder(BorderFactory.createRaisedBevelBorder());


 		//Add the hideB to the buttonPanel, and create this Menu Bar Button
		buttonPanel.add(setupB,null);
		// GridLayout with one row ignores the column count, so the seven components placed here
		// share the width equally, in the order Setup, Hide, Print All, Print Selected, Help,
		// Terms, Quit.
		buttonPanel.add(hideB,null);
 		buttonPanel.add(printAllB,null);
 		buttonPanel.add(printSelB,null);

 		buttonPanel.add(helpB,null);
		buttonPanel.add(termsB,null);
		buttonPanel.add(quitB,null);
	}

	/**
	*
	*This method sets up the ComboMenuBar
 	*which is located on the buttonPanel,
 	*will display all columns of the main Table
 	*to be checked if should view or not
 	*
	*JTable myTable refers to table to operate on.
	*/

	private JMenu createMenus(JTable myTable)
	{
		// The leading spaces in the menu text push the label away from the left edge inside the
		// menu bar button.
		JMenu columnsMenu = new JMenu("      Hide");
		columnsMenu.setHorizontalAlignment(SwingConstants.RIGHT);
		// A plain "Hide" entry is added first, so the check box for header c is menu component
		// c+1, which the check box listener relies on.
		columnsMenu.add("      Hide");

		for(int i = 0; i < headers.size(); i++)
		{
			columnsMenu.add(createCheckboxMenuItem(headers.get(i).toString(), i, myTable, columnsMenu));
		}
		// The frame listens for hover on the menu to turn it PINK and show its hint.
		columnsMenu.addMouseListener(this);
		return columnsMenu;
	}

	/**
   *
 	*This method can create another menu item,
 	*from the headers.
	*/

	private JCheckBox createCheckboxMenuItem(String name, int col, JTable myTable, JMenu columnsMenu)
	{
		// Each box starts checked and marks its column visible, which matches createTableHeaders
		// resetting every flag to true.
		JCheckBox checkboxMenuItem = new JCheckBox(name);
		checkboxMenuItem.setSelected(true);
		columnsVisible[col] = true;

		checkboxMenuItem.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
	        {
	            try
	            {
	                // A check box's action command defaults to its text, the header name, so the
	                // loop finds the column index by comparing names.
	                String event = e.getActionCommand();
	                for(int c = 0; c < headers.size(); c++)
	                {
	                    String colName = headers.get(c).toString();
	                    if( event.equals( colName ) )
	                    {
	                        // The offset of one skips the "Hide" item that createMenus placed
	                        // first in the menu.
	                        JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent( c+1 );
	                        columnsVisible[c] = check.isSelected();
	                        // The new flags go to tableModel, and a structure change then makes
	                        // the table rebuild its columns.
	                        tableModel.updateColumnsVisible(columnsVisible);
	                        if (listTable != null)
	                        {
	                            ((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
	                        }
	                        // A structure change rebuilds the TableColumn objects, so the widths,
	                        // renderers and tooltips must be set again.
	                        setColumnWidth(); //for this here button press
	                    }
	                }
	            }

	       		catch (Exception eio)
	 			{
	            	System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
	                eio.printStackTrace();
	            }
	        }
        });
		return checkboxMenuItem;
	}

	public void setConPane()
	{
		Container conPane = null;

		conPane = this.getContentPane();
		// The layout is set again each time, and the three panels are added back after loadTable2
		// emptied the content pane.
		conPane.setLayout(new BorderLayout());
		conPane.setBackground(DK_GREEN);
		conPane.add(titlePanel, BorderLayout.NORTH);
		conPane.add(tablePanel, BorderLayout.CENTER);
		conPane.add(southPanel, BorderLayout.SOUTH);
	}

	//load last ran

	public void loadLastRan()
	{
		// The file path is relative to the working directory. A missing file makes the method
		// return quietly.
		FileReader fr = null;
		BufferedReader br = null;

		try
		{
			fr = new FileReader("txt/seSPEDTransError.dat");
		}

		catch (FileNotFoundException e)
		{
			return;
		}

		br = new BufferedReader(fr);

		try
		{
			// Only the first line of the file is read.
			String oldSav = br.readLine();
		}

		catch (IOException e)
		{
			System.out.println("IO Exception");
		}

	}


	/**
	* Looks up the manual code for a datatab element
	*/
	private String getDatatabBook(String dtVarName)
	{
		String tt = "";

		try
		{
				// The lookup asks for at most one datatab row for the given element.
				PreparedStatement pstmt = dlink.prepareStatement("SELECT element, manualcode FROM datatab WHERE element = ? limit 1",false);
				// Set the variables
				pstmt.setString(1, dtVarName);
				//Execute the query
				stulist = pstmt.executeQuery();

				//set cursor
				stulist.first();
				// first() followed by getRow gives 0 when no row matched, and the method then
				// returns an empty string.
				int rows = stulist.getRow();

				//if empty then return
				if(rows==0)
				{
 					return tt;
				}

				// Set the description String
				if (stulist.getString("manualcode") != null)
				{
					// A NULL manual code also leaves the result empty, and a present code is
					// trimmed.
					tt = stulist.getString("manualcode").trim();
				}
				stulist.close();
				stulist = null;
				pstmt.close();
				pstmt = null;
			}
			catch (SQLException e)
			{
				String message = "SQL Error: "+e;
				// SQL errors are shown in a dialog and the method returns an empty string.
				JOptionPane.showMessageDialog( null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}

			return tt;
	}




	//mouse listeners

	public void mouseClicked(MouseEvent me) {}
	/**
	 * Clicks, presses and releases need no handling. Only hovering changes the status bar.
	 */
	public void mouseReleased(MouseEvent e) {}
	public void mousePressed (MouseEvent me) {}

	/**
	*Shows the status bar hint for the button under the mouse.
	*/
	public void mouseEntered(MouseEvent e)
	{
		// The event source is compared with the current button fields, which setButtonPanel
		// replaces on every load.
		Object obj = e.getSource();

		if (obj == setupB)
		{
			statusBar.setText("Displays The Application's Setup Options Screen.");
		}

		else if (obj == quitB)
		{
			statusBar.setText("Quits And Exits This Application.");
		}

		else if(obj == codeInfoB)
		{
			statusBar.setText("Displays the Code Descriptions for each Category.");
		}

		else if (obj == columnsMenu)
		{
			// The Hide button and its menu turn PINK while the pointer is over them.
			hideB.setBackground(PINK); //highlight in PINK
			columnsMenu.setBackground(PINK);
			statusBar.setText("Hide Columns Allows You To Hide Selected Columns From Viewing/Printing");

		}

		else if (obj == printAllB)
		{
			statusBar.setText("Displays Print Preview Of All Rows In Table");
		}

		else if (obj == printSelB)
		{
			statusBar.setText("Displays Print Preview Of All Rows Currently Selected In Table To Be Printed");
		}

		else if (obj == helpB)
		{
			statusBar.setText("Displays Application Specific Help.");
		}

		else if (obj == termsB)
		{
			statusBar.setText("Displays Terms Of Use.");
		}
	}

	public void mouseExited(MouseEvent e)
	{
		Object obj = e.getSource();

		if (obj == columnsMenu)
		{
			// BT_GREEN has the same RGB value (139, 229, 184) as the colour the Hide button was
			// created with, so leaving the button restores its original look.
			hideB.setBackground(BT_GREEN);
			columnsMenu.setBackground(BT_GREEN);
			statusBar.setText (null);
		}

		else
		{
			statusBar.setText (null);
		}
	}




	private String studsidsSQL = "";

	public void getStatement()
	{
		try
		{
 			// The statement is taken from PAMSFrame's connection. A failure is only printed, and
 			// stmt stays null.
 			stmt = PAMSFrame.getConnection().createStatement();
		}
		catch (SQLException e)
		{
 			System.out.println("Error creating statement.");
		}
	}





	/**
	* assigns the datatab tool tip for dbField to the component
	*/
	public void assignToolTip (JComponent ob, String dbField)
	{
		// If the component, the field name or the master is null, the method returns without
		// touching the tooltip.
		if (ob!=null && dbField!=null && master!=null)
		{
			if (master.getCodeReader()==null)
			{
				// Without a code reader every component gets the fallback text, for example "No
				// tip available-seprogexitdate".
				ob.setToolTipText("No tip available-" + dbField);
				return;
			}
			if (datatab == null)
			{
				try
				{
					// The datatab object is fetched once and cached. A failure shows a dialog and
					// sets the fallback tip instead.
					datatab = master.getCodeReader().getDataTabDB();
				}
				catch (Exception e)
				{
					JOptionPane.showMessageDialog( null, e, "Error", JOptionPane.ERROR_MESSAGE);
					ob.setToolTipText("No tip available-" + dbField);
					return;
				}
			}
			// A found tip is followed by the field name, so the tip "Exit date" for seprogexitdate
			// reads "Exit date-seprogexitdate".
			String tip = datatab.getToolTip(dbField);
			if (tip!=null)
			{
				ob.setToolTipText(tip + "-" + dbField);
			}
			else
			{
				ob.setToolTipText("No tip available-" + dbField);
			}
			return;
		}
	}





	/*****************methods that handle making the column widths fit the table *******************/
	public void setColumnWidth()
	{
		// The width and colour arrays have ten entries in header order. tableModel.getNumber(j)
		// gives the array index used for view column j.
		int columnCount = headers.size();

		// The minimum equals the preferred width for every column. Only TYPE and PLAN TO WORK may
		// be dragged wider, from 100 up to 200 pixels.
		int [] minArray = {150,35,80,100,200,200,200,100,200,60};
		int [] maxArray = {150,35,80,200,200,200,200,200,200,60};
		int [] prefArray = {150,35,80,100,200,200,200,100,200,60};

		//Color
		Color [] BACKGROUND = {YELLOW, YELLOW, YELLOW, WHITE, WHITE, WHITE, WHITE, WHITE, WHITE, YELLOW};

		// A separate renderer is made for each column. Name, age, exit date and count get a YELLOW
		// background, and the six code columns get WHITE.
		DefaultTableCellRenderer [] defaultRenderer = new DefaultTableCellRenderer [columnCount];

		for (int x = 0; x < columnCount; x++)
  		{
 			defaultRenderer [x] = new DefaultTableCellRenderer();
 			defaultRenderer [x].setBackground (BACKGROUND [x]);
		}

		for(int j = 0; j < columnCount; j++)
		{
			// The column at view position j takes its widths and colour from the array slot that
			// getNumber returns.
			int col = tableModel.getNumber(j);
			column = listTable.getColumnModel().getColumn(j);
			listTable.sizeColumnsToFit(0);
			column.setMinWidth(minArray[col]);
			column.setMaxWidth(maxArray[col]);
			column.setPreferredWidth(prefArray[col]);

			//Custom cell rendering
 			column.setCellRenderer (defaultRenderer[col]);

 			//maintain header rendering in printable preview
 			column.setHeaderRenderer (tableCellRenderer);
		}
 		// The tooltips are repacked so they stay aligned with the columns that are still visible.
 		updateHeaderTooltips();
	}


	public void setPrintColumnWidth(JTable printTable)
	{
		int columnCount = headers.size();

		// In print, the minimum, maximum and preferred widths are equal for every column, so the
		// ten columns are fixed at a total of 150+40+75+110+150+175+175+100+175+60 = 1210 pixels.
		int [] minArray = {150,40,75,110,150,175,175,100,175,60};
		int [] maxArray = {150,40,75,110,150,175,175,100,175,60};
		int [] prefArray = {150,40,75,110,150,175,175,100,175,60};

		//Color
		Color [] BACKGROUND = {YELLOW, YELLOW, YELLOW, WHITE, WHITE, WHITE, WHITE, WHITE, WHITE, YELLOW};

		DefaultTableCellRenderer [] defaultRenderer = new DefaultTableCellRenderer [columnCount];

		for (int x = 0; x < columnCount; x++)
  		{
 			defaultRenderer [x] = new DefaultTableCellRenderer();
 			defaultRenderer [x].setBackground (BACKGROUND [x]);
		}

		for(int j = 0; j < columnCount; j++)
		{
			// tableModel at this point is the model that the most recent loadTable2 or
			// loadPrintTable created.
			int col = tableModel.getNumber(j);
			column = printTable.getColumnModel().getColumn(j);
			printTable.sizeColumnsToFit(0);
			column.setMinWidth(minArray[col]);
			column.setMaxWidth(maxArray[col]);
			column.setPreferredWidth(prefArray[col]);

			//Custom cell rendering
 			column.setCellRenderer (defaultRenderer[col]);

 			//maintain header rendering in printable preview
 			column.setHeaderRenderer (tableCellRenderer);
		}
 		// The on-screen header's tooltips are refreshed even though a print table was sized.
 		updateHeaderTooltips();
	}


	public void setMyColumnWidthPrintSel(JTable listTable2)
	{
		System.out.println("Setting Column Width for Print Selected!");

		// The given table is kept in printSelectedTable and sized in place.
		printSelectedTable = listTable2;

		// The loop runs over ten headers, but the copied table has as many columns as listTable
		// showed.
		int columnCount = headers.size();

		int [] minArray = {150,40,75,110,150,175,175,100,175,60};
		int [] maxArray = {150,40,75,110,150,175,175,100,175,60};
		int [] prefArray = {150,40,75,110,150,175,175,100,175,60};

		//Color
		Color [] BACKGROUND = {YELLOW, YELLOW, YELLOW, WHITE, WHITE, WHITE, WHITE, WHITE, WHITE, YELLOW};

		DefaultTableCellRenderer [] defaultRenderer = new DefaultTableCellRenderer [columnCount];

		for (int x = 0; x < columnCount; x++)
  		{
 			defaultRenderer [x] = new DefaultTableCellRenderer();
 			defaultRenderer [x].setBackground (BACKGROUND [x]);
		}

		for(int j = 0; j < columnCount; j++)
		{
			// Each column is sized inside its own try, so a failure on one column is printed and
			// the remaining columns are still sized.
			try
			{
				int col = tableModel.getNumber(j);
				column = printSelectedTable.getColumnModel().getColumn(j);
				printSelectedTable.sizeColumnsToFit(0);
				column.setMinWidth(minArray[col]);
				column.setMaxWidth(maxArray[col]);
				column.setPreferredWidth(prefArray[col]);

				//Custom cell rendering
 				column.setCellRenderer (defaultRenderer[col]);

 				//maintain header rendering in printable preview
 				column.setHeaderRenderer (tableCellRenderer);
 			}

 			catch (Exception e)
 			{
 				System.out.println("Warning:seTransitionReport.setMyColumnWidthPrintSel:" + e.getMessage());
 			}
		}
	}


	//action listeners that do events

	void closeB_actionPerformed (ActionEvent e)
	{
		// This handler only hides the setupFrame dialog created with the frame.
		setupFrame.setVisible(false);
	}

	void setupB_actionPerformed (ActionEvent e)
	{
		// Setup reopens the setup dialog, rebuilding it if it was cancelled, and then shows
		// redFrame, which is either the instructions dialog or the last code descriptions dialog.
		setupBox();
		//shows the instructions again
		redFrame.setVisible(true);
	}

	void codeInfoB_actionPerformed (ActionEvent e)
    {
    		// The wait cursor and the status hint stay up while the code descriptions dialog is
    		// being built.
    		setCursor (wCURSOR);
    		statusBar.setText("Please Wait, Code Information Loading...");
    		codeInformationBox();
    		statusBar.setText(null);
    		setCursor (dCURSOR);
    }

	void helpB_actionPerformed (ActionEvent e)
	{
		setCursor (wCURSOR);
		statusBar.setText("Please Wait, Loading Help Components...");
		// The help window is opened with this program's help section and its text file.
		miscHelpBox help = new miscHelpBox(this, "Transition Report", "[helpseTransitionReport]", "seTransitionReport.txt", true);
		statusBar.setText(null);
		setCursor (dCURSOR);
	}

	void termsB_actionPerformed (ActionEvent e)
	{
		setCursor (wCURSOR);
		statusBar.setText("Please Wait, Loading Terms Of Use Components...");
		// A new miscDoTerms is created on each press and kept in showTerms.
		showTerms = new miscDoTerms();
		statusBar.setText(null);
		setCursor (dCURSOR);
	}

	void quitB_actionPerformed (ActionEvent e)
	{
		// Quit disposes only this report frame. The dialogs it owns close with it.
		dispose();
	}

 	void printAllB_actionPerformed (ActionEvent e)
    {


        /*
         * reload the print table
         * and its column widths
         */

		loadPrintTable();

        // loadPrintTable, called just above, rebuilds printTable from rows, so Print All prints
        // every loaded row in the order the query returned them.
        statusBar.setText("Please Wait, Loading Print Reporting Components...");

 		Date currentDate = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat ("dd-MMM-yyyy");
 		// The subheader is today's date as two-digit day, short month name and four-digit year.
 		asOfDate = sdf.format (currentDate);

		statusBar.setText("Please Wait, Formatting Report Heading Components...");
        String HEADER = "Transition Report";
        String SUBHEADER  = asOfDate;
        // The top-left header shows the district from secadd, and the middle-right header shows
        // the source file name and version.
        String HEADER_TOPLEFT  = "District: " + secSchoolDistrictS;
        String HEADER_MIDDLELEFT  = "";
        String HEADER_BOTTOMLEFT  = "";
        String HEADER_MIDDLERIGHT  = SOURCE + " " + VERSION;
        String HEADER_BOTTOMRIGHT  = "";
        String FOOTER_TOPLEFT  = "";
        String FOOTER_BOTTOMLEFT  = "";
        String FOOTER_TOPRIGHT  = "";
        statusBar.setText("Please Wait, Loading Print Reporting Components...");
        // The print widths are applied a second time, right before the table and header texts are
        // handed to miscPrintJasperReport.
        setPrintColumnWidth(printTable);
        miscPrintJasperReport jasper = new miscPrintJasperReport(printTable, 1, HEADER, SUBHEADER, HEADER_TOPLEFT,
         HEADER_MIDDLELEFT, HEADER_BOTTOMLEFT, HEADER_MIDDLERIGHT, HEADER_BOTTOMRIGHT, FOOTER_TOPLEFT, FOOTER_BOTTOMLEFT,
         FOOTER_TOPRIGHT, 6, 6);
         statusBar.setText(null);
         statusBar.setVisible(false);
    }



	void printSelB_actionPerformed (ActionEvent e)
    {
        // Like Print All, this handler takes today's date as the report subheader.
        statusBar.setText("Please Wait, Loading Print Reporting Components...");

 		Date currentDate = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat ("dd-MMM-yyyy");
 		asOfDate = sdf.format (currentDate);

		// With no rows highlighted, a message is shown and nothing is copied or printed.
		if(listTable.getSelectedRowCount() == 0)
		{
			new showDialog(thisPane, "Please Select the Rows you want to Print!" + "," + "\n", true);
			return;
		}
		// makePrintSelectedJtable fills printSelTable with the highlighted block before the report
		// is built from it.
		makePrintSelectedJtable();


		statusBar.setText("Please Wait, Formatting Report Heading Components...");
        String HEADER = "Transition Report";
        String SUBHEADER  = asOfDate;
        String HEADER_TOPLEFT  = "District: " + secSchoolDistrictS;
        String HEADER_MIDDLELEFT  = "";
        String HEADER_BOTTOMLEFT  = "";
        String HEADER_MIDDLERIGHT  = SOURCE + " " + VERSION;
        String HEADER_BOTTOMRIGHT  = "";
        String FOOTER_TOPLEFT  = "";
        String FOOTER_BOTTOMLEFT  = "";
        String FOOTER_TOPRIGHT  = "";
        statusBar.setText("Please Wait, Loading Print Reporting Components...");
        // The report receives printSelTable with the same header texts as Print All, and the
        // status bar is then hidden.
        miscPrintJasperReport jasper = new miscPrintJasperReport(printSelTable, 1, HEADER, SUBHEADER, HEADER_TOPLEFT,
         HEADER_MIDDLELEFT, HEADER_BOTTOMLEFT, HEADER_MIDDLERIGHT, HEADER_BOTTOMRIGHT, FOOTER_TOPLEFT, FOOTER_BOTTOMLEFT,
         FOOTER_TOPRIGHT, 6, 6);
        statusBar.setText(null);
    	statusBar.setVisible(false);
    }

	/**
	 * The frame's own actionPerformed does nothing, because every button sends its events to an
	 * anonymous listener instead.
	 */
	public void actionPerformed(ActionEvent e)
	{

	}



}
