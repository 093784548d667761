/*
 * Shows one student's recorded grades for a school year in a dialog: a grid with one row per
 * course and one column per grading period, a GPA summary line, and a toolbar to change year, find
 * a student, step through students, print, chart, and open help or terms. The student arrives as a
 * record number or is looked up by district, school, year and ID. setTablePanel then reads the
 * student, picks a six-, nine- or four-term layout from SWITCHES, folds GRADES records into
 * per-course rows in gradesArray, and refreshes the GPA label and the table through loadGPA and
 * loadTable. setTablePanelLoaded must run after the panels exist; it opens the school's student
 * list in recnumRS and places its cursor on the current student, which Next, Prev and Find depend
 * on. With display false the constructors print the grid and dispose the dialog instead of showing
 * it.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.TickUnitSource;
import org.jfree.chart.labels.CategoryItemLabelGenerator;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.CategoryItemRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.grades.grCurGradesModel;
import pams.grades.grPrintCurGrades;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.stFindBox;

/**
 * Every button reports to the single actionPerformed below, which tells them apart by their action
 * command text, so the button name strings must stay unique and match the comparisons there; the
 * year combo box is recognised by its source instead.
 */
public class scCurGrades extends JDialog
		implements ActionListener
{
	/**
	 * Decides whether the Chart button is added to the toolbar; only the seven-argument
	 * constructor changes it, from its last argument, and it does so before the toolbar is built.
	 */
	boolean	showchartbuttonBool = true;
	/**
	 * Query wrapper built from the Master's connection in each constructor; every query in the
	 * class goes through it, so it must be set before getStudentRecnum or setTablePanel runs.
	 */
	PCLDataLink	dlink = null;

	// Class Definition and Versioning Data
	private static String TITLE = "Current Recorded Grades";
	private static String PROGRAM = "scCurGrades";
	private static String CATEGORY = "Grades";
	private static String VERSION = "04.22.09.1 JM";
	
	// Object Declarations
	private String termsButtonName = "Terms";
	private String helpButtonName = "Help";
    private String closeButtonName = "Close";
   	private String printButtonName = "Print";
    private String chartButtonName = "Chart";
	private String findButtonName = "Find";
	private String nextButtonName = "Next >";
	private String prevButtonName = "< Prev";
	/**
	 * Each header string is comma-separated, and its positions match the gradesArray slots that
	 * setTablePanel fills for that schedule type, so moving a header means moving the matching
	 * index there; the lists have 15, 13 and 18 columns.
	 */
	public String listTableHeaders6  = "PD,COURSE,YEAR,P1,P2,P3,E1,S1,P4,P5,P6,E2,S2,F1,TEACHER";
	public String listTableHeaders9  = "PD,COURSE,YEAR,P1,P2,E1,S1,P3,P4,E2,S2,F1,TEACHER";
	public String listTableHeaders4  = "PD,COURSE,YEAR,P1,E1,S1,P2,E2,S2,F1,P3,E3,S3,P4,E4,S4,F2,TEACHER";

	// Color final class variables
	private static final Color GREEN = new Color (102,153,153);
	private static final Color YELLOW = new Color (250,251,206);
	private static final Color LTGREEN = new Color (139,229,184);
	private static final Color PINK = new Color(254,82,212);
	private static final Color LTBLUE = new Color(204,255,255);

	// table data helper
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

	// Cursors
	private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
	
	// Other class instances
	private miscDoTerms showTerms;

	  //get student list
	private ResultSet recnumRS = null;
	/**
	 * Student ID of the record on display; setTablePanel reloads it, and it is the key for the
	 * GRADES and stugpa queries.
	 */
	private String sidno = "";
	private Vector headers = new Vector (1,1);
	private Vector rows = new Vector (1,1);
	private Vector columns = new Vector (1,1);
	/**
	 * Scratch row for the course being collected; 18 slots because the four-term layout has 18
	 * columns, and getDataRow copies only as many as the current header list holds.
	 */
	private String gradesArray[] = new String[18];
	private JScrollPane tableScroll;
	private JTable listTable;
	private TableColumn column;
	
	/**
	 * Record number of the student on display; below 1, setTablePanel returns an empty title
	 * without loading anything, and setTablePanelLoaded replaces 0 with the first student in the
	 * school list.
	 */
	private int Recnum; //set from manager class	
	private String districtNumber;	//set from manager class
	private String schoolNumber;	//set from manager class
	private String schoolName;
	private String schoolYear;	//grab on startup
	private String summaryString;
	private String querystrSQL;		
	private String grade;
	private ResultSet rs;
	private Master master = null;
	private Toolkit tk = Toolkit.getDefaultToolkit();
	private int screenHeight, screenWidth = 0;
	private grCurGradesModel tableModel;
	/**
	 * Built during field initialisation, before any constructor body runs; getYears also sets
	 * schoolYear to the current year as a side effect, and that year stays in use when no student
	 * record replaces it.
	 */
	private PAMSComboBox schoolYearC = getYears();
	
	// Class instance variables
	private Container rootPane;
	private JPanel infoPane, gpaPane;
	private Box infoBox;	//panel BoxLayout
	/**
	 * At most one of these flags is true after setTablePanel; for a schedule type other than 6, 9
	 * or 4 all stay false, the six-term headers are used, and no grade or teacher cells are
	 * filled.
	 */
	private boolean isSix = false;
	private boolean isNine = false;
	private boolean isFour = false;
	/**
	 * When false, the constructors that take it call printOnly instead of showing the dialog, and
	 * loadTable skips its setVisible call.
	 */
	private boolean display = true;
	private JLabel gpaLabel = new JLabel("GPA LINE");
	/**
	 * Four decimals so loadGPA can round at the fourth place and then cut to three; the worked
	 * example is in loadGPA.
	 */
	private DecimalFormat dFormat = new DecimalFormat("0.0000"); 
	private boolean hasKP = false;
	/**
	 * Holds the pass type from secadd when the lookup runs and "RW" otherwise; the value "NA"
	 * stops the constructor.
	 */
	private String Permit = "RW";
	
  /** 
    *  class Constructor
    *  @param  - Master m, JDialog parent, int Recnum
    */
	public scCurGrades(Master m, JDialog parent, int Recnum)
	{
		// Non-modal dialog owned by the given dialog; this constructor takes no display flag, so
		// display keeps its default of true and the window is always shown. setScreenSize later
		// replaces this long title.
		super(parent,TITLE + "                                                   " + PROGRAM + " " + VERSION,false);

		this.Recnum = Recnum;
		this.master = m;

		this.districtNumber = this.master.getDistrict();
		this.schoolNumber = this.master.getSchool();

		dlink = new PCLDataLink(this.master.getConnection());

			// The permission lookup runs only when the Master's pk field equals "Y", ignoring
			// case; any other value grants "RW" directly. On "NA" the message is shown and the
			// constructor returns before any layout is built.
			if (m.pk.equalsIgnoreCase("Y"))
			{
			hasKP = true;
			secadd thisAdd = new secadd(m,CATEGORY,TITLE);
			Permit = thisAdd.passType;
				if (Permit.equals("NA"))
				{
				JOptionPane.showMessageDialog(this.master,"Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.","PERMISSIONS BLOCK",JOptionPane.INFORMATION_MESSAGE);
				return;
				}
			}
			else
			{
			Permit = "RW";
			}
			
			// A null district or school from the Master becomes an empty string, so the trim calls
			// and the query parameters never see null.
			if (this.districtNumber == null)
			{
			this.districtNumber = "";
			}
			this.districtNumber = this.districtNumber.trim();
			if (this.schoolNumber == null)
			{
			this.schoolNumber = "";
			}
			this.schoolNumber = this.schoolNumber.trim();

		rootPane = getContentPane();
		rootPane.setLayout(new BoxLayout(rootPane,BoxLayout.Y_AXIS));
		rootPane.setBackground(YELLOW);

    	PAMSLabel filler;
    	// Tool Bar
		infoBox = new Box(BoxLayout.Y_AXIS);    	//Layout for viewport size/scroll
		Box buttonBox = new Box(BoxLayout.X_AXIS);	//Layout for footer panel
				
		// This first load runs before the panels exist. setTablePanel does not touch infoPane, but
		// the loadTable call inside it already fills infoBox and, with display true, makes the
		// dialog visible.
		summaryString = setTablePanel(infoBox);
		
		schoolYearC.addActionListener(this);
		
		// Find Student Button
		miscButton findButton = new miscButton(findButtonName);
		findButton.setMnemonic('f');
		findButton.addActionListener(this);
		
		miscButton nextButton = new miscButton(nextButtonName);
		nextButton.addActionListener(this);
		
		miscButton prevButton = new miscButton(prevButtonName);
		prevButton.addActionListener(this);

		miscButton printButton= new miscButton(printButtonName);
		printButton.setMnemonic('p');
		printButton.addActionListener(this);

		miscButton chartButton= new miscButton(chartButtonName);
		chartButton.addActionListener(this);
 		
		miscButton closeButton= new miscButton(closeButtonName);
		closeButton.setMnemonic('c');
		closeButton.addActionListener(this);

		miscButton helpButton= new miscButton(helpButtonName);
		helpButton.setMnemonic('h');
		
		helpButton.setToolTipText("Application help " + VERSION);
        helpButton.addActionListener(this);

		miscButton termsButton= new miscButton(termsButtonName);
		termsButton.setMnemonic('t');
		termsButton.addActionListener(this);

		filler = new PAMSLabel("    ");
		buttonBox.add(filler);  	
		buttonBox.add(schoolYearC);
		buttonBox.add(findButton);
		buttonBox.add(nextButton);
		buttonBox.add(prevButton);
		buttonBox.add(printButton);
		if (showchartbuttonBool)
		{		buttonBox.add(chartButton);
		}
		buttonBox.add(closeButton);		
		buttonBox.add(helpButton);
		buttonBox.add(termsButton);

		infoPane = new JPanel();
		infoPane.setBorder(new TitledBorder(new EtchedBorder(),summaryString,TitledBorder.CENTER,TitledBorder.BELOW_TOP,new Font("Dialog",Font.BOLD,14),Color.yellow));
		infoPane.setBackground(GREEN);
		infoPane.add(infoBox);
		
		gpaPane = new JPanel();
		gpaPane.setBorder(new BevelBorder(BevelBorder.LOWERED));
		gpaPane.setBackground(LTBLUE);
		gpaPane.add(gpaLabel);

		rootPane.add(infoPane);
		rootPane.add(gpaPane);
		rootPane.add(buttonBox);

		setScreenSize();	//set dialog size
		// Must follow the creation of infoPane because it rewrites that panel's border; it also
		// opens the student list cursor that Next, Prev and Find use.
		setTablePanelLoaded();	//populate table & update panel title		
		setVisible(true);
	}
	  /** 
    *  class Constructor
    *  @param  - Master m, JFrame parent, int Recnum, boolean display
    */
 	public scCurGrades(Master m, JFrame parent, int Recnum, boolean display)
	{
		// Same layout as the first constructor, but owned by a frame and taking a display flag;
		// with display false nothing is shown and printOnly prints the grid and disposes the
		// dialog.
		super(parent,TITLE + "                                                   " + PROGRAM + " " + VERSION,false);

		this.Recnum = Recnum;
		this.display = display;
		this.master = m;

		this.districtNumber = this.master.getDistrict();
		this.schoolNumber = this.master.getSchool();

		dlink = new PCLDataLink(this.master.getConnection());

			if (m.pk.equalsIgnoreCase("Y"))
			{
			hasKP = true;
			secadd thisAdd = new secadd(m,CATEGORY,TITLE);
			Permit = thisAdd.passType;
				if (Permit.equals("NA"))
				{
				JOptionPane.showMessageDialog(this.master,"Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.","PERMISSIONS BLOCK",JOptionPane.INFORMATION_MESSAGE);
				return;
				}
			}
			else
			{
			Permit = "RW";
			}
			
			if (this.districtNumber == null)
			{
			this.districtNumber = "";
			}
			this.districtNumber = this.districtNumber.trim();
			if (this.schoolNumber == null)
			{
			this.schoolNumber = "";
			}
			this.schoolNumber = this.schoolNumber.trim();

		rootPane = getContentPane();
		rootPane.setLayout(new BoxLayout(rootPane,BoxLayout.Y_AXIS));
		rootPane.setBackground(YELLOW);

    	PAMSLabel filler;
    	// Tool Bar
		infoBox = new Box(BoxLayout.Y_AXIS);    	//Layout for viewport size/scroll
		Box buttonBox = new Box(BoxLayout.X_AXIS);	//Layout for footer panel
				
		summaryString = setTablePanel(infoBox);
		
		schoolYearC.addActionListener(this);
		
		// Find Student Button
		miscButton findButton = new miscButton(findButtonName);
		findButton.setMnemonic('f');
		findButton.addActionListener(this);
		
		miscButton nextButton = new miscButton(nextButtonName);
		nextButton.addActionListener(this);
		
		miscButton prevButton = new miscButton(prevButtonName);
		prevButton.addActionListener(this);

		miscButton printButton= new miscButton(printButtonName);
		printButton.setMnemonic('p');
		printButton.addActionListener(this);

		miscButton chartButton= new miscButton(chartButtonName);
		chartButton.addActionListener(this);
 		
		miscButton closeButton= new miscButton(closeButtonName);
		closeButton.setMnemonic('c');
		closeButton.addActionListener(this);

		miscButton helpButton= new miscButton(helpButtonName);
		helpButton.setMnemonic('h');
		
		helpButton.setToolTipText("Application help " + VERSION);
        helpButton.addActionListener(this);

		miscButton termsButton= new miscButton(termsButtonName);
		termsButton.setMnemonic('t');
		termsButton.addActionListener(this);

		filler = new PAMSLabel("    ");
		buttonBox.add(filler);  	
		buttonBox.add(schoolYearC);
		buttonBox.add(findButton);
		buttonBox.add(nextButton);
		buttonBox.add(prevButton);
		buttonBox.add(printButton);
		if (showchartbuttonBool)
		{		buttonBox.add(chartButton);
		}
		buttonBox.add(closeButton);		
		buttonBox.add(helpButton);
		buttonBox.add(termsButton);

		infoPane = new JPanel();
		infoPane.setBorder(new TitledBorder(new EtchedBorder(),summaryString,TitledBorder.CENTER,TitledBorder.BELOW_TOP,new Font("Dialog",Font.BOLD,14),Color.yellow));
		infoPane.setBackground(GREEN);
		infoPane.add(infoBox);
		
		gpaPane = new JPanel();
		gpaPane.setBorder(new BevelBorder(BevelBorder.LOWERED));
		gpaPane.setBackground(LTBLUE);
		gpaPane.add(gpaLabel);

		rootPane.add(infoPane);
		rootPane.add(gpaPane);
		rootPane.add(buttonBox);

		setScreenSize();	//set dialog size
		setTablePanelLoaded();	//populate table & update panel title		

		if (display)
		{
		setVisible(true);
		}	
		else
		{
		printOnly();
		}
	}
	  /** 
    *  class Constructor
    *  @param  - Master m, String district, String school, String year, String sidno, boolean display
    */
 	public scCurGrades(Master m, String district, String school, String year, String sidno, boolean display)
	{
		// Ownerless dialog for callers that know the student by district, school, year and ID
		// instead of by record number; the record number is looked up right after the permission
		// check.
		super();
		setTitle(TITLE + "                                                   " + PROGRAM + " " + VERSION);

		this.display = display;
		this.master = m;

		this.districtNumber = this.master.getDistrict();
		this.schoolNumber = this.master.getSchool();
		dlink = new PCLDataLink(this.master.getConnection());

			if (m.pk.equalsIgnoreCase("Y"))
			{
			hasKP = true;
			secadd thisAdd = new secadd(m,CATEGORY,TITLE);
			Permit = thisAdd.passType;
				if (Permit.equals("NA"))
				{
				JOptionPane.showMessageDialog(this.master,"Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.","PERMISSIONS BLOCK",JOptionPane.INFORMATION_MESSAGE);
				return;
				}
			}
			else
			{
			Permit = "RW";
			}
			
			if (this.districtNumber == null)
			{
			this.districtNumber = "";
			}
			this.districtNumber = this.districtNumber.trim();
			if (this.schoolNumber == null)
			{
			this.schoolNumber = "";
			}
			this.schoolNumber = this.schoolNumber.trim();

		// The district and school arguments are used only for this lookup; afterwards
		// districtNumber and schoolNumber come from the student record. A result of 0 makes
		// setTablePanelLoaded fall back to the first student listed for the Master's district and
		// school in the combo box's starting year, as long as no STU0001 row has record number 0.
		Recnum = getStudentRecnum(district,school,year,sidno);

		rootPane = getContentPane();
		rootPane.setLayout(new BoxLayout(rootPane,BoxLayout.Y_AXIS));
		rootPane.setBackground(YELLOW);

    	PAMSLabel filler;
    	// Tool Bar
		infoBox = new Box(BoxLayout.Y_AXIS);    	//Layout for viewport size/scroll
		Box buttonBox = new Box(BoxLayout.X_AXIS);	//Layout for footer panel
				
		summaryString = setTablePanel(infoBox);
		
		schoolYearC.addActionListener(this);
		
		// Find Student Button
		miscButton findButton = new miscButton(findButtonName);
		findButton.setMnemonic('f');
		findButton.addActionListener(this);
		
		miscButton nextButton = new miscButton(nextButtonName);
		nextButton.addActionListener(this);
		
		miscButton prevButton = new miscButton(prevButtonName);
		prevButton.addActionListener(this);

		miscButton printButton= new miscButton(printButtonName);
		printButton.setMnemonic('p');
		printButton.addActionListener(this);

		miscButton chartButton= new miscButton(chartButtonName);
		chartButton.addActionListener(this);
 		
		miscButton closeButton= new miscButton(closeButtonName);
		closeButton.setMnemonic('c');
		closeButton.addActionListener(this);

		miscButton helpButton= new miscButton(helpButtonName);
		helpButton.setMnemonic('h');
		
		helpButton.setToolTipText("Application help " + VERSION);
        helpButton.addActionListener(this);

		miscButton termsButton= new miscButton(termsButtonName);
		termsButton.setMnemonic('t');
		termsButton.addActionListener(this);

		filler = new PAMSLabel("    ");
		buttonBox.add(filler);  	
		buttonBox.add(schoolYearC);
		buttonBox.add(findButton);
		buttonBox.add(nextButton);
		buttonBox.add(prevButton);
		buttonBox.add(printButton);
		if (showchartbuttonBool)
		{		buttonBox.add(chartButton);
		}
		buttonBox.add(closeButton);		
		buttonBox.add(helpButton);
		buttonBox.add(termsButton);

		infoPane = new JPanel();
		infoPane.setBorder(new TitledBorder(new EtchedBorder(),summaryString,TitledBorder.CENTER,TitledBorder.BELOW_TOP,new Font("Dialog",Font.BOLD,14),Color.yellow));
		infoPane.setBackground(GREEN);
		infoPane.add(infoBox);
		
		gpaPane = new JPanel();
		gpaPane.setBorder(new BevelBorder(BevelBorder.LOWERED));
		gpaPane.setBackground(LTBLUE);
		gpaPane.add(gpaLabel);

		rootPane.add(infoPane);
		rootPane.add(gpaPane);
		rootPane.add(buttonBox);

		setScreenSize();	//set dialog size
		setTablePanelLoaded();	//populate table & update panel title		

		if (display)
		{
		setVisible(true);
		}	
		else
		{
		printOnly();
		}
	}
 
 	/**
 	 * Same as the six-argument constructor, plus a flag that decides whether the Chart button is
 	 * shown; it is stored before the toolbar is built.
 	 */
 	public scCurGrades(Master m, String district, String school, String year, String sidno, boolean display, boolean inshowchartbuttonBool)
	{
		super();
		setTitle(TITLE + "                                                   " + PROGRAM + " " + VERSION);

		showchartbuttonBool = inshowchartbuttonBool;
		this.display = display;
		this.master = m;

		this.districtNumber = this.master.getDistrict();
		this.schoolNumber = this.master.getSchool();
		dlink = new PCLDataLink(this.master.getConnection());

			if (m.pk.equalsIgnoreCase("Y"))
			{
			hasKP = true;
			secadd thisAdd = new secadd(m,CATEGORY,TITLE);
			Permit = thisAdd.passType;
				if (Permit.equals("NA"))
				{
				JOptionPane.showMessageDialog(this.master,"Permission Denied. Please Contact Your Administrator If You Believe This Is Incorrect.","PERMISSIONS BLOCK",JOptionPane.INFORMATION_MESSAGE);
				return;
				}
			}
			else
			{
			Permit = "RW";
			}
			
			if (this.districtNumber == null)
			{
			this.districtNumber = "";
			}
			this.districtNumber = this.districtNumber.trim();
			if (this.schoolNumber == null)
			{
			this.schoolNumber = "";
			}
			this.schoolNumber = this.schoolNumber.trim();

		Recnum = getStudentRecnum(district,school,year,sidno);

		rootPane = getContentPane();
		rootPane.setLayout(new BoxLayout(rootPane,BoxLayout.Y_AXIS));
		rootPane.setBackground(YELLOW);

    	PAMSLabel filler;
    	// Tool Bar
		infoBox = new Box(BoxLayout.Y_AXIS);    	//Layout for viewport size/scroll
		Box buttonBox = new Box(BoxLayout.X_AXIS);	//Layout for footer panel
				
		summaryString = setTablePanel(infoBox);
		
		schoolYearC.addActionListener(this);
		
		// Find Student Button
		miscButton findButton = new miscButton(findButtonName);
		findButton.setMnemonic('f');
		findButton.addActionListener(this);
		
		miscButton nextButton = new miscButton(nextButtonName);
		nextButton.addActionListener(this);
		
		miscButton prevButton = new miscButton(prevButtonName);
		prevButton.addActionListener(this);

		miscButton printButton= new miscButton(printButtonName);
		printButton.setMnemonic('p');
		printButton.addActionListener(this);

		miscButton chartButton= new miscButton(chartButtonName);
		chartButton.addActionListener(this);
 		
		miscButton closeButton= new miscButton(closeButtonName);
		closeButton.setMnemonic('c');
		closeButton.addActionListener(this);

		miscButton helpButton= new miscButton(helpButtonName);
		helpButton.setMnemonic('h');
		
		helpButton.setToolTipText("Application help " + VERSION);
        helpButton.addActionListener(this);

		miscButton termsButton= new miscButton(termsButtonName);
		termsButton.setMnemonic('t');
		termsButton.addActionListener(this);

		filler = new PAMSLabel("    ");
		buttonBox.add(filler);  	
		buttonBox.add(schoolYearC);
		buttonBox.add(findButton);
		buttonBox.add(nextButton);
		buttonBox.add(prevButton);
		buttonBox.add(printButton);
		if (showchartbuttonBool)
		{		buttonBox.add(chartButton);
		}
		buttonBox.add(closeButton);		
		buttonBox.add(helpButton);
		buttonBox.add(termsButton);

		infoPane = new JPanel();
		infoPane.setBorder(new TitledBorder(new EtchedBorder(),summaryString,TitledBorder.CENTER,TitledBorder.BELOW_TOP,new Font("Dialog",Font.BOLD,14),Color.yellow));
		infoPane.setBackground(GREEN);
		infoPane.add(infoBox);
		
		gpaPane = new JPanel();
		gpaPane.setBorder(new BevelBorder(BevelBorder.LOWERED));
		gpaPane.setBackground(LTBLUE);
		gpaPane.add(gpaLabel);

		rootPane.add(infoPane);
		rootPane.add(gpaPane);
		rootPane.add(buttonBox);

		setScreenSize();	//set dialog size
		setTablePanelLoaded();	//populate table & update panel title		

		if (display)
		{
		setVisible(true);
		}	
		else
		{
		printOnly();
		}
	}
 
	// Methods
 public int getStudentRecnum(String district, String school, String year, String sidno)
 	{
	// 0 doubles as "not found": it is returned when no row matches or the query fails, and
	// setTablePanelLoaded then substitutes the first student in the list.
	int record = 0;

	 		try
			{
			PreparedStatement pstmt = dlink.prepareStatement("SELECT RECNUM FROM STU0001 WHERE STDISTRICT = ? AND STSCHOOL = ? AND STYEAR = ? AND STSIDNO = ? ",false);
			pstmt.setString(1,district);
			pstmt.setString(2,school);
			pstmt.setString(3,year);
			pstmt.setString(4,sidno);
	
			ResultSet rs = pstmt.executeQuery();
			
				// first() returns false on an empty result; if several rows match, only the first
				// one is used.
				if (rs.first())
				{
				record = rs.getInt(1);
				}
		
			rs.close();
			rs = null;
			}
			catch (SQLException e)
			{
			e.printStackTrace();
			}
 		
	return record;
 	}
   /** 
    *  @return void
    * set screen size of dialog
    */
  public void setScreenSize()
  {
    // The dialog spans the full screen width at a fixed 330 pixels high and sits 30 pixels above
    // the bottom edge; on a 1920 by 1080 screen it is placed at x 0, y 720. loadTable derives the
    // table viewport from these same fields, and the title set here is the one the dialog finally
    // shows.
    screenWidth = (int)tk.getScreenSize().getWidth();
    screenHeight = 330;
    setSize(screenWidth,screenHeight);
	setLocation(tk.getScreenSize().width - screenWidth,tk.getScreenSize().height - screenHeight - 30);
	setTitle(TITLE + " - " + PROGRAM + ":"  + VERSION);
  }
    
   /** 
    *  @return void
    */
  private void setTablePanelLoaded()
  {
	// Selecting a year in the combo box can fire its action event, and the year branch of
	// actionPerformed sets Recnum to 0; the copy in tmpRec is restored afterwards so the student
	// is not lost.
	int tmpRec = Recnum;	//save Recnum in temp var
	// Reads only the enrolment year, district and school, so the combo box and the student list
	// match the student's own record; with no matching row the earlier values stay.
	String studentSQL =  "SELECT styear, stdistrict, stschool FROM STU0001 WHERE recnum = '" + Recnum + "'";
  	try
	{
    ResultSet studentRs = dlink.executeQuery(studentSQL,false);
	    while (studentRs.next())
		{
			schoolYear = studentRs.getString (1);	
			districtNumber = studentRs.getString (2);	
			schoolNumber = studentRs.getString (3);	
		}	
    }
	catch(SQLException ee)
	{}

	schoolYearC.setSelectedItem(schoolYear);	//set default combobox year based on student's enrollment year
	
	Recnum = tmpRec; //restore Recnum

	// The loop leaves the recnumRS cursor on the shown student so Next and Prev step from there;
	// with Recnum 0 the first listed student is taken. If Recnum is not in the list, the cursor
	// ends past the last row.
	getRecnumRS();	//update window & scroller
    try
    {
    while (recnumRS.next())
	{
			if (recnumRS.getInt("recnum") == Recnum)
			{
			break;
			}
			else if (Recnum == 0) //no student given, take the first one
			{
			Recnum = recnumRS.getInt("recnum"); //get first	
			break;
			}							
	}
    }
    catch(SQLException fe)
    {
    		System.out.println(fe);
    }

	// The panel is rebuilt again because Recnum may have changed from 0 to the first student, and
	// the year-combo event may have replaced the title.
	summaryString = setTablePanel(infoBox);//refresh with updated record displayed
	infoPane.setBorder(new TitledBorder(new EtchedBorder(),summaryString,TitledBorder.CENTER,TitledBorder.BELOW_TOP,new Font("Dialog",Font.BOLD,14),Color.yellow));
  
  }
    /** 
    *  populate panel and table
    *  @return String - to set panel border title
    * @param - Box infoBox - object reference to main panel
    */
   private String setTablePanel(Box infoBox)
  {
  	// Returns the panel title in the form "#<id> <last> <suffix>, <first> <middle>", or "#<id>
  	// <last>, <first> <middle>" without a suffix. The student query first overwrites schoolYear,
  	// districtNumber, schoolNumber, sidno and grade, which every later step shares; if it fails or
  	// finds nothing, the previous values are used.
  	if (Recnum < 1)
  	{
	return "";  		
  	}
  	String str = "";
	String studentSQL =  "SELECT stsidno,stlname,stsuffix,stfname,stmidname,styear, stdistrict,stschool, stgrade FROM STU0001 WHERE recnum = '" + Recnum + "'";
  	try
	{
    ResultSet studentRs = dlink.executeQuery(studentSQL,false);

	String lname;
	String fname;
	String mname;
	String suffix;

	    while (studentRs.next())
		{
			sidno = studentRs.getString (1);
			lname = studentRs.getString (2);
			suffix = studentRs.getString (3);
			fname = studentRs.getString (4);
			mname = studentRs.getString (5);
			schoolYear = studentRs.getString (6);
			districtNumber = studentRs.getString (7);
			schoolNumber = studentRs.getString (8);
			grade = studentRs.getString(9);

			// A null ID is shown as "#0000000".
			if (sidno != null)
			str = "#" + sidno.trim();
			else
			str = "#0000000";

			if (lname != null)
			str += (" " + lname.trim());

			if (suffix != null)
			str += (" " + suffix.trim() + ", ");
			else
			str += ", ";
			
			if (fname != null)
			str += fname.trim();
			
			if (mname != null)
			str += (" " + mname.trim());
		}
    }
	catch(SQLException ee)
	{}
	
	//grab special group parameters from switches with student type
	isSix = false;
	isNine = false;
	isFour = false;

	// The schedule type starts at "6" and stays there when no SWITCHES row matches, when the value
	// is null or blank, or when the query fails. The student's grade must lie inside the row's
	// from/through range, both converted with to_number.
	String schedType = "6";
	String schedSQL = "SELECT swgpschedtype FROM SWITCHES WHERE swrectype = '03' AND swyear = ? " +
	"AND swschool = ? AND swdistrict = ? " +
	"AND to_number(swgpgdfrom,'00') <= ? " +
	"AND to_number(swgpgdthru,'00') >= ?";

	try
	{
	PreparedStatement schedStmt = dlink.prepareStatement(schedSQL,false);
	schedStmt.setString(1,schoolYear);
	schedStmt.setString(2,schoolNumber);
	schedStmt.setString(3,districtNumber);
	schedStmt.setString(4,grade);
	schedStmt.setString(5,grade);
	ResultSet schedrs = schedStmt.executeQuery();
	// The row pointer moves to the last row twice and the second call's result decides, so when
	// several rows match, the last one returned wins.
	schedrs.last();
		if (schedrs.last())
		{
		schedType = schedrs.getString(1);
		}
	schedrs.close();
	schedrs = null;
	}
	catch (SQLException e)
	{
	System.out.println("ScheduleType " + e.getMessage());
	}

	schedSQL = null;

	schedType = (schedType != null ? schedType.trim() : "6");
		
	if (schedType.equals(""))
	{
	schedType = "6";
	}
				
	if (schedType.equals("6"))
	{
	isSix = true;
	}
	else if (schedType.equals("9"))
	{
	isNine = true;
	}
	else if (schedType.equals("4"))
	{
	isFour = true;
	}

	// Resetting rows and rebuilding the headers first matters: numCols comes from the header list
	// just chosen, and getDataRow copies exactly that many slots.
	rows= new Vector(1,1);

   	String clsprd = "";
	String course = "";
	String tmpCourse = "";
	String tmpPrd = "";
	createTableHeaders();		
	int numCols = headers.size(); 

	// Ordering by course code keeps all records of one course together, which the grouping loop
	// relies on, since it writes out a row only when the course code changes.
	String gradeSQL = "SELECT grcorlocal,grrectype,grrecperiod,grteacher,grtotgp,grmark,grgpny,grperiod FROM GRADES " +
	"WHERE grdistrict = ? AND " +
	"grschyear = ? " +
	"AND grsidno = ? ORDER BY grcorlocal";
    try
	{
    PreparedStatement gradesStmt = dlink.prepareStatement(gradeSQL,false);
    gradesStmt.setString(1,districtNumber);
    gradesStmt.setString(2,schoolYear);
    gradesStmt.setString(3,sidno);
    ResultSet gradesRs = gradesStmt.executeQuery();
    String period;
    String type;
    String value;
    String teach;
    String gpny;
    String totgp;
    String mark;

	while (gradesRs.next())
	{

	course = gradesRs.getString(1);
	type = gradesRs.getString(2);
	period = gradesRs.getString(3);
	teach = gradesRs.getString(4);
	totgp = gradesRs.getString(5);
	mark = gradesRs.getString(6);
	gpny = gradesRs.getString(7);
	clsprd = gradesRs.getString(8);

	course = (course != null ? course.trim() : "");
	type = (type != null ? type.trim() : "");
	period = (period != null ? period.trim() : "");
	teach = (teach != null ? teach.trim() : "");
	totgp = (totgp != null ? totgp.trim() : "");
	mark = (mark != null ? mark.trim() : "");
	gpny = (gpny != null ? gpny.trim() : "");
	clsprd = (clsprd != null ? clsprd.trim() : "");
	// Cell text is the total points and the mark joined by a space, for example "3 B";
	// createDataset later charts only its last character.
	value = totgp + " " + mark;
			
//	if first row
	if (tmpCourse.equalsIgnoreCase(""))
	{
		for (int x = 0; x < 18; x++)
		gradesArray[x] = "";

	tmpCourse = course;
	}
//	if not the same course
	if (!(course.equalsIgnoreCase(tmpCourse)) )	//if different course
	{
			gradesArray[0] = tmpPrd;
			gradesArray[1] = tmpCourse;
			gradesArray[2] = schoolYear;

		rows.addElement(getDataRow(numCols));

//			clear
		for (int x = 0; x < 18; x++)
		gradesArray[x] = "";

		tmpCourse = course;
	}

			
	tmpPrd = clsprd;
	// Six-term layout: the type letter and period number pick the slot. For example, type P with
	// period 3 goes to index 5, the P3 column of listTableHeaders6. A record that matches no pair
	// still updates the teacher slot.
	if (isSix)
	{
	if (type.equals("P") & period.equals("1"))
	gradesArray[3] = value;
	else if (type.equals("P") & period.equals("2"))
	gradesArray[4] = value;
	else if (type.equals("P") & period.equals("3"))
	gradesArray[5] = value;
	else if (type.equals("E") & period.equals("1"))
	gradesArray[6] = value;
	else if (type.equals("S") & period.equals("1"))
	gradesArray[7] = value;
	else if (type.equals("P") & period.equals("4"))
	gradesArray[8] = value;
	else if (type.equals("P") & period.equals("5"))
	gradesArray[9] = value;
	else if (type.equals("P") & period.equals("6"))
	gradesArray[10] = value;
	else if (type.equals("E") & period.equals("2"))
	gradesArray[11] = value;
	else if (type.equals("S") & period.equals("2"))
	gradesArray[12] = value;
	else if (type.equals("F") & period.equals("1"))
	gradesArray[13] = value;

	gradesArray[14] = teach;
	}
	else if (isNine)
	{		
	// Nine-term layout: type P periods 4 and 5 go to indices 7 and 8, which listTableHeaders9
	// names P3 and P4, and no slot takes P periods 3 or 6.
	if (type.equals("P") & period.equals("1"))
	gradesArray[3] = value;
	else if (type.equals("P") & period.equals("2"))
	gradesArray[4] = value;
	else if (type.equals("E") & period.equals("1"))
	gradesArray[5] = value;
	else if (type.equals("S") & period.equals("1"))
	gradesArray[6] = value;
	else if (type.equals("P") & period.equals("4"))
	gradesArray[7] = value;
	else if (type.equals("P") & period.equals("5"))
	gradesArray[8] = value;
	else if (type.equals("E") & period.equals("2"))
	gradesArray[9] = value;
	else if (type.equals("S") & period.equals("2"))
	gradesArray[10] = value;
	else if (type.equals("F") & period.equals("1"))
	gradesArray[11] = value;

	gradesArray[12] = teach;
	}	
	else if (isFour)
	{		
	// Four-term layout: P and E use the period number, while S and F use the gpny value. F with
	// gpny 1 or 2 shares the F1 slot at index 9, and gpny 3 or 4 shares F2 at index 16, so a later
	// record overwrites an earlier one there.
	if (type.equals("P") & period.equals("1"))
	gradesArray[3] = value;
	else if (type.equals("E") & period.equals("1"))
	gradesArray[4] = value;
	else if (type.equals("S") & gpny.equals("1"))
	gradesArray[5] = value;
	else if (type.equals("P") & period.equals("2"))
	gradesArray[6] = value;
	else if (type.equals("E") & period.equals("2"))
	gradesArray[7] = value;
	else if (type.equals("S") & gpny.equals("2"))
	gradesArray[8] = value;
	else if (type.equals("F") & gpny.equals("1"))
	gradesArray[9] = value;
	else if (type.equals("F") & gpny.equals("2"))
	gradesArray[9] = value;
	else if (type.equals("P") & period.equals("3"))
	gradesArray[10] = value;
	else if (type.equals("E") & period.equals("3"))
	gradesArray[11] = value;
	else if (type.equals("S") & gpny.equals("3"))
	gradesArray[12] = value;
	else if (type.equals("P") & period.equals("4"))
	gradesArray[13] = value;
	else if (type.equals("E") & period.equals("4"))
	gradesArray[14] = value;
	else if (type.equals("S") & gpny.equals("4"))
	gradesArray[15] = value;
	else if (type.equals("F") & gpny.equals("3"))
	gradesArray[16] = value;
	else if (type.equals("F") & gpny.equals("4"))
	gradesArray[16] = value;

	gradesArray[17] = teach;
	}	
	}
	
	// The last course is written after the loop. With no grade records at all, this still adds one
	// row holding only the school year, and its other cells are empty or unset.
	gradesArray[0] = clsprd;
	gradesArray[1] = course;
	gradesArray[2] = schoolYear;

	rows.addElement(getDataRow(numCols));

//			clear
	for (int x = 0; x < 18; x++)
	gradesArray[x] = "";

	gradesRs.close();
	gradesRs = null;
	gradeSQL = null;
	}
	catch (SQLException e)
	{
	// The SQL text is appended to the error dialog; gradeSQL is set to null only on success, so it
	// is still present here.
	showErrorDialog("SQL Exception!","" + e + "\n" + gradeSQL);
	}

	// The GPA line and the table are refreshed even after a failed grade query, using whatever
	// rows were collected.
	loadGPA(schoolYear,districtNumber,schoolNumber,sidno,grade,schedType);
 	loadTable();
	return (str.trim());
 }

   /** 
    *  fill the GPA display line for the student and schedule type
    */
 public void loadGPA(String year, String district, String school, String sidno, String grade, String schedule)
 	{	
	// gradeDisplay slots, in query column order: slot 0 gates the semester values (N hides them),
	// slot 1 gates the finals (only Y keeps them), slot 2 picks one of four GPA column families
	// (AB, NB, AL or NL), and slots 3 and 4 pick the column variants for semesters and finals. An
	// unrecognised family leaves gpaArray all null, which ends up as blanks.
	String[] gpaArray = new String[14];
	String[] gradeDisplay = {"Y","Y","AB","S","F"}; //defaults when no switches record is found

	try
	{
	 	PreparedStatement pstmt = dlink.prepareStatement("SELECT swrcdispsem,swrcdispfin,swrcgpatype,swrcsemestergpa,swrcfinalgpa FROM SWITCHES WHERE swrectype = '04' AND " +
	 	"swyear = ? AND swschool = ? AND swdistrict = ? " + 
	 	"AND to_number(swrcgdfrom,'00') <= ? " +
	 	"AND to_number(swrcgdthru,'00') >= ? ",false);

		pstmt.setString(1,year);
		pstmt.setString(2,school);
	 	pstmt.setString(3,district);
	 	pstmt.setString(4,grade);
	 	pstmt.setString(5,grade);
	 				
		ResultSet rs = pstmt.executeQuery();

		// As with the schedule lookup, the last matching row wins. Its null columns become empty
		// strings, so an empty family code blanks the line and an empty final flag hides the
		// finals.
		rs.last();
		if (rs.last())
		{
		for (int i=0; i < 5; i++)
		{
		gradeDisplay[i] = rs.getString(i+1);
		gradeDisplay[i] = (gradeDisplay[i] != null ? gradeDisplay[i].trim() : "");
		}
		}
	rs.close();
	rs = null;
	}
	catch (SQLException e)
	{
	System.out.println("GradeDisplay " + e.getMessage());
	}

	try	{

	 	PreparedStatement pstmt = dlink.prepareStatement("SELECT * FROM stugpa WHERE gpyear = ? AND gpdistrict = ? AND gpschool = ? AND gpsidno = ? ",false);

	pstmt.setString(1,year);
	pstmt.setString(2,district);				
	pstmt.setString(3,school);
	pstmt.setString(4,sidno);				

	ResultSet gpaRS = pstmt.executeQuery();
    // A student with no stugpa row for the year leaves every slot null, and the normalisation
    // below turns each one into blanks.
    gpaRS.last();
		if (gpaRS.last())
		{
		// Each family fills the same 14 slots from its own columns; slot 13 always reads the
		// family's cd column, whatever slot 4 holds.
		if (gradeDisplay[2].equals("AB"))
		{
//gpaArray (0-5)-P1-6, (6-9)-S1-4, (10-12)-F1-C (13)-CTERM
		gpaArray[0] = gpaRS.getString("gpgpaalpp1");
		gpaArray[1] = gpaRS.getString("gpgpaalpp2");
		gpaArray[2] = gpaRS.getString("gpgpaalpp3");
		gpaArray[3] = gpaRS.getString("gpgpaalpp4");
		gpaArray[4] = gpaRS.getString("gpgpaalpp5");
		gpaArray[5] = gpaRS.getString("gpgpaalpp6");
		
		if (gradeDisplay[3].equals("D"))
		{
		gpaArray[6] = gpaRS.getString("gpgpaalps1d");
		gpaArray[7] = gpaRS.getString("gpgpaalps2d");
		gpaArray[8] = gpaRS.getString("gpgpaalps3d");
		gpaArray[9] = gpaRS.getString("gpgpaalps4d");
		}
		else
		{
		gpaArray[6] = gpaRS.getString("gpgpaalps1");
		gpaArray[7] = gpaRS.getString("gpgpaalps2");
		gpaArray[8] = gpaRS.getString("gpgpaalps3");
		gpaArray[9] = gpaRS.getString("gpgpaalps4");
		}
		
		if (gradeDisplay[4].trim().equals("D"))
		{
		gpaArray[10] = gpaRS.getString("gpgpaalpf1d");
		gpaArray[11] = gpaRS.getString("gpgpaalpf2d");
		gpaArray[12] = gpaRS.getString("gpgpaalpcd");
		}
		else if (gradeDisplay[4].equals("S"))
		{
		gpaArray[10] = gpaRS.getString("gpgpaalpf1s");
		gpaArray[11] = gpaRS.getString("gpgpaalpf2s");
		gpaArray[12] = gpaRS.getString("gpgpaalpcs");
		}
		else
		{
		gpaArray[10] = gpaRS.getString("gpgpaalpf1f");
		gpaArray[11] = gpaRS.getString("gpgpaalpf2f");
		gpaArray[12] = gpaRS.getString("gpgpaalpcf");
		}
		
		gpaArray[13] = gpaRS.getString("gpgpaalpcd");	
	}
	else if (gradeDisplay[2].equals("NB"))
	{
		gpaArray[0] = gpaRS.getString("gpgpanump1");
		gpaArray[1] = gpaRS.getString("gpgpanump2");
		gpaArray[2] = gpaRS.getString("gpgpanump3");
		gpaArray[3] = gpaRS.getString("gpgpanump4");
		gpaArray[4] = gpaRS.getString("gpgpanump5");
		gpaArray[5] = gpaRS.getString("gpgpanump6");
		
		if (gradeDisplay[3].equals("D"))
		{
			gpaArray[6] = gpaRS.getString("gpgpanums1d");
			gpaArray[7] = gpaRS.getString("gpgpanums2d");
			gpaArray[8] = gpaRS.getString("gpgpanums3d");
			gpaArray[9] = gpaRS.getString("gpgpanums4d");
		}
		else
		{
			gpaArray[6] = gpaRS.getString("gpgpanums1");
			gpaArray[7] = gpaRS.getString("gpgpanums2");
			gpaArray[8] = gpaRS.getString("gpgpanums3");
			gpaArray[9] = gpaRS.getString("gpgpanums4");
		}
		
		if (gradeDisplay[4].equals("D"))
		{
			gpaArray[10] = gpaRS.getString("gpgpanumf1d");
			gpaArray[11] = gpaRS.getString("gpgpanumf2d");
			gpaArray[12] = gpaRS.getString("gpgpanumcd");
		}
		else if (gradeDisplay[4].equals("S"))
		{
			gpaArray[10] = gpaRS.getString("gpgpanumf1s");
			gpaArray[11] = gpaRS.getString("gpgpanumf2s");
			gpaArray[12] = gpaRS.getString("gpgpanumcs");
		}
		else
		{
			gpaArray[10] = gpaRS.getString("gpgpanumf1f");
			gpaArray[11] = gpaRS.getString("gpgpanumf2f");
			gpaArray[12] = gpaRS.getString("gpgpanumcf");
		}
			gpaArray[13] = gpaRS.getString("gpgpanumcd");
		}
	else if (gradeDisplay[2].equals("AL"))
	{
//gpaArray (0-5)-P1-6, (6-9)-S1-4, (10-12)-F1-C (13)-CTERM
		gpaArray[0] = gpaRS.getString("gpgpaadjalpp1");
		gpaArray[1] = gpaRS.getString("gpgpaadjalpp2");
		gpaArray[2] = gpaRS.getString("gpgpaadjalpp3");
		gpaArray[3] = gpaRS.getString("gpgpaadjalpp4");
		gpaArray[4] = gpaRS.getString("gpgpaadjalpp5");
		gpaArray[5] = gpaRS.getString("gpgpaadjalpp6");
		
		if (gradeDisplay[3].equals("D"))
		{
		gpaArray[6] = gpaRS.getString("gpgpaadjalps1d");
		gpaArray[7] = gpaRS.getString("gpgpaadjalps2d");
		gpaArray[8] = gpaRS.getString("gpgpaadjalps3d");
		gpaArray[9] = gpaRS.getString("gpgpaadjalps4d");
		}
		else
		{
		gpaArray[6] = gpaRS.getString("gpgpaadjalps1");
		gpaArray[7] = gpaRS.getString("gpgpaadjalps2");
		gpaArray[8] = gpaRS.getString("gpgpaadjalps3");
		gpaArray[9] = gpaRS.getString("gpgpaadjalps4");
		}
		
		if (gradeDisplay[4].equals("D"))
		{
		gpaArray[10] = gpaRS.getString("gpgpaadjalpf1d");
		gpaArray[11] = gpaRS.getString("gpgpaadjalpf2d");
		gpaArray[12] = gpaRS.getString("gpgpaadjalpcd");
		}
		else if (gradeDisplay[4].equals("S"))
		{
		gpaArray[10] = gpaRS.getString("gpgpaadjalpf1s");
		gpaArray[11] = gpaRS.getString("gpgpaadjalpf2s");
		gpaArray[12] = gpaRS.getString("gpgpaadjalpcs");
		}
		else
		{
		gpaArray[10] = gpaRS.getString("gpgpaadjalpf1f");
		gpaArray[11] = gpaRS.getString("gpgpaadjalpf2f");
		gpaArray[12] = gpaRS.getString("gpgpaadjalpcf");
		}
		
		gpaArray[13] = gpaRS.getString("gpgpaadjalpcd");	
	}
	else if (gradeDisplay[2].equals("NL"))
	{
		gpaArray[0] = gpaRS.getString("gpgpaadjnump1");
		gpaArray[1] = gpaRS.getString("gpgpaadjnump2");
		gpaArray[2] = gpaRS.getString("gpgpaadjnump3");
		gpaArray[3] = gpaRS.getString("gpgpaadjnump4");
		gpaArray[4] = gpaRS.getString("gpgpaadjnump5");
		gpaArray[5] = gpaRS.getString("gpgpaadjnump6");
		
		if (gradeDisplay[3].equals("D"))
		{
			gpaArray[6] = gpaRS.getString("gpgpaadjnums1d");
			gpaArray[7] = gpaRS.getString("gpgpaadjnums2d");
			gpaArray[8] = gpaRS.getString("gpgpaadjnums3d");
			gpaArray[9] = gpaRS.getString("gpgpaadjnums4d");
		}
		else
		{
			gpaArray[6] = gpaRS.getString("gpgpaadjnums1");
			gpaArray[7] = gpaRS.getString("gpgpaadjnums2");
			gpaArray[8] = gpaRS.getString("gpgpaadjnums3");
			gpaArray[9] = gpaRS.getString("gpgpaadjnums4");
		}
		
		if (gradeDisplay[4].equals("D"))
		{
			gpaArray[10] = gpaRS.getString("gpgpaadjnumf1d");
			gpaArray[11] = gpaRS.getString("gpgpaadjnumf2d");
			gpaArray[12] = gpaRS.getString("gpgpaadjnumcd");
		}
		else if (gradeDisplay[4].equals("S"))
		{
			gpaArray[10] = gpaRS.getString("gpgpaadjnumf1s");
			gpaArray[11] = gpaRS.getString("gpgpaadjnumf2s");
			gpaArray[12] = gpaRS.getString("gpgpaadjnumcs");
		}
		else
		{
			gpaArray[10] = gpaRS.getString("gpgpaadjnumf1f");
			gpaArray[11] = gpaRS.getString("gpgpaadjnumf2f");
			gpaArray[12] = gpaRS.getString("gpgpaadjnumcf");
		}
		gpaArray[13] = gpaRS.getString("gpgpaadjnumcd");
		}
		}
		gpaRS.close();
		gpaRS = null;
	}
	catch (SQLException gpaException) {gpaException.printStackTrace();}
	
//	correct unknown value
	for (int i = 0; i < 14; i++)
	{
	// Each value is normalised to three decimals. Null or unparsable text becomes 0, then 0.0005
	// is added and the four-decimal form is cut after three digits, so 3.25 becomes 3.2505, then
	// "3.2505", then "3.250", and 2.9996 becomes "3.000".
	gpaArray[i] = (gpaArray[i] != null ? gpaArray[i].trim():"0");

	float gpa;
			try 
			{
			gpa = Float.parseFloat(gpaArray[i]);
			}
			catch (NumberFormatException nfe)
			{
			gpaArray[i] = "0";
			gpa = 0;
			}
	gpa += 0.0005F;

	gpaArray[i] = dFormat.format(gpa);	//String
		if (gpaArray[i].length() > (gpaArray[i].indexOf(".")+4))
		{
		gpaArray[i] = gpaArray[i].substring(0,gpaArray[i].indexOf(".")+4);
		}
	// A zero value reaches this point as "0.000" (0.0005 formatted, then cut) and becomes ten
	// spaces, so a missing GPA prints as a blank.
	if (gpaArray[i].equals("0.000"))
	{
	gpaArray[i] = "          ";	
	}
	}
//	remove semesters when switched off
	if (gradeDisplay[0].equals("N"))
	{
		gpaArray[6] = "          ";
		gpaArray[7] = "          ";
		gpaArray[8] = "          ";
		gpaArray[9] = "          ";
	}

//	remove finals unless displayed
	if (!gradeDisplay[1].equals("Y"))
	{
		gpaArray[10] = "          ";
		gpaArray[11] = "          ";
	}

//	set text display array elements per schedule type
	if (schedule.equals("6"))
	{
	gpaLabel.setText("GPA LINE" + "    " + "P1=" + gpaArray[0] + "   " + "P2=" + gpaArray[1] + "   " + "P3=" + gpaArray[2] + "   " + "S1=" + gpaArray[6] + "   " + "P4=" + gpaArray[3] + "   " + "P5=" + gpaArray[4] + "   " + "P6=" + gpaArray[5] + "   " + "S2=" + gpaArray[7] + "   " + "FIN=" + gpaArray[10] + "   " + "CU YR=" + gpaArray[13]);
	}
	else if (schedule.equals("9"))
	{
	gpaLabel.setText("GPA LINE" + "    " + "P1=" + gpaArray[0] + "   " + "P2=" + gpaArray[1] + "   " + "S1=" + gpaArray[6] + "   " + "P3=" + gpaArray[3] + "   " + "P4=" + gpaArray[4] + "   " + "S2=" + gpaArray[7] + "   " + "FIN=" + gpaArray[10] + "   " + "CU YR=" + gpaArray[13]);
	}
	else if (schedule.equals("4"))
	{
	gpaLabel.setText("GPA LINE" + "    " + "S1=" + gpaArray[6] + "   " + "S2=" + gpaArray[7] + "   " + "FALL=" + gpaArray[10] + "   " + "S3=" + gpaArray[8] + "   " + "S4=" + gpaArray[9] + "   " + "SPR=" + gpaArray[11] + "   " + "CU YR=" + gpaArray[12]);	
	}
	
 	}
   /** 
    *  populate table
    *  @return void
    */
   public void loadTable()
  {
	// Replaces the previous table completely: the old scroll pane is removed, and a new model,
	// sorter and JTable are built from rows and headers, so listTable always refers to the grid on
	// screen.
	infoBox.removeAll();

	VOV2MDObjectArray objArray = this.objArray;
	// fixVector is given rows.size() by headers.size(), so each row vector must hold one entry per
	// header, which getDataRow provides.
	Object[][] obj = objArray.fixVector(rows, rows.size(), headers.size());
	tableModel = new grCurGradesModel(obj,headers);
	TableSorter sorter = new TableSorter(tableModel);
	listTable = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(listTable, 1);
	tableScroll = new JScrollPane(listTable);
		tableScroll.repaint();
	// The viewport is 60 pixels narrower and 160 shorter than the dialog, for example 1860 by 170
	// on a 1920 wide screen. The chart action overwrites screenHeight with 430, so reloads after a
	// chart get a viewport 270 pixels tall.
	listTable.setPreferredScrollableViewportSize(new Dimension(screenWidth - 60, screenHeight - 160));
	listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Must run after listTable is replaced, because it styles the columns of whichever table
		// that field holds.
		setColumnWidth();
	infoBox.add(tableScroll);
	infoBox.repaint();		
	if (display)
	{
	setVisible(true);	
	}
  }
    
    /** 
    *  set column headers
    *  @return void
    */
  public void createTableHeaders()
  {  	
	// Must run after the schedule flags are set, since it picks the header list from them; with no
	// flag set it uses the six-term list. headers is the same Vector that loadTable passes to the
	// model.
	StringTokenizer str = null;
	headers.removeAllElements();

	if (isSix)
	str = new StringTokenizer(listTableHeaders6, ",");
	else if (isNine)
	str = new StringTokenizer(listTableHeaders9, ",");
	else if (isFour)
	str = new StringTokenizer(listTableHeaders4, ",");
	else
	str = new StringTokenizer(listTableHeaders6, ",");
	
	//tokenize predefined column headers string - comma delimited
	int len = str.countTokens();
	// StringTokenizer skips empty fields, so a doubled comma in a header string would shorten the
	// list and shift every later column.
	for (int i = 0; i < len; i++)
	{
	String s = str.nextToken();
	s = (MiscFunctions.isEmptyOrNull(s) ? "" : s.trim());
	headers.addElement(s);
	}
  }

    /** 
    *  set column widths
    *  @return void
    */
  public void setColumnWidth()
  {
	// The width arrays are indexed by column position and have 18 entries, enough for the
	// four-term layout. Column 0 is 15 to 20 pixels wide, the course column 150 to 300, and each
	// grade column 50 to 60.
	int[] minArray  = {15,  150, 40, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50,150};
	int[] maxArray  = {20,  300, 50, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60, 60,300};
	int[] prefArray = {15, 150, 40, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50,150};	
	
	DefaultTableCellRenderer[] renderer = new DefaultTableCellRenderer[4];
	Color[] color = {Color.white, YELLOW, LTGREEN, PINK};
	
	for (int x = 0; x < 4; x++)
	{
		renderer[x] = new DefaultTableCellRenderer();
		renderer[x].setBackground(color[x]);
	}

	char h;
	// times is the index of the last column, one less than the header count: 14 for six-term (15
	// headers), 12 for nine-term, and 17 for four-term. It defaults to 14 when no flag is set,
	// matching the fallback to the six-term headers.
	int times = 14;
	
	if (isSix)
	{
	times = 14;
	}
	else if (isNine)
	{
	times = 12;
	}
	else if (isFour)
	{
	times = 17;	
	}
	
	for (int j = 0; j <= times; j++)
	{
		column = listTable.getColumnModel().getColumn(j);	
		listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
	
		column.setMinWidth(minArray[j]);
		column.setMaxWidth(maxArray[j]);
		column.setPreferredWidth(prefArray[j]); 

			// The last column holds the teacher and gets the 150 to 300 range whatever its array
			// entry says, since for the six- and nine-term layouts it sits at an index sized for a
			// grade.
			if (j == times)
			{
			column.setMinWidth(150);
			column.setMaxWidth(300);
			column.setPreferredWidth(150); 	
			}
			
			// The period, course and year columns are yellow. Grade columns take their colour from
			// the first letter of the header, so F1 and F2 are pink, S columns are green, and P
			// and E columns are white.
			if (j >= 0 & j < 3)
			{
			column.setCellRenderer(renderer[1]);	//yellow data cells
			}
			else if (j >= 3 & j <=times)
			{
			h = column.getHeaderValue().toString().charAt(0);
			switch (h)
			{
			case 'F': column.setCellRenderer(renderer[3]); break;	//pink data cells
			case 'S': column.setCellRenderer(renderer[2]); break;	//green data cells
			default: column.setCellRenderer(renderer[0]); break;	//white data cells
			}
			}
	}

  }

	/** 
    *  create one data row per course
    *  @return Vector - the row
	*  @param int cols - number of columns
    */
  private Vector getDataRow(int cols)
  {
    // Builds a new Vector on each call, so clearing gradesArray afterwards does not change rows
    // already added.
    Vector data = new Vector(1,1);
	for (int i = 0; i < cols; i++)
	data.addElement(gradesArray[i]);

	return data;
  }

	   /** 
    *  @override
    *  Mandatory class returned event handler
    */
  public void actionPerformed(ActionEvent e)
  {
  	String event = e.getActionCommand();
	Object source = e.getSource();

	if (event.equals(closeButtonName))
	{
	cleanup();
    setVisible(false);
	dispose();
	}
	else if (source.equals(schoolYearC))
	{
	// Changing the year drops the current student: Recnum becomes 0, so setTablePanel returns an
	// empty title and the old table stays until Find or Next picks someone. The student list
	// cursor is not reloaded here.
	schoolYear = schoolYearC.getSelectedItem().toString();
	Recnum = 0; //clear & reset for combo box edit
	summaryString = setTablePanel(infoBox);	//no student selected after a year change
	infoPane.setBorder(new TitledBorder(new EtchedBorder(),summaryString,TitledBorder.CENTER,TitledBorder.BELOW_TOP,new Font("Dialog",Font.BOLD,14),Color.yellow));
	}
	else if (event.equals(printButtonName))
    {
		// Looks up the school name for the print header in the sponsor table for the current
		// district, school and year; a missing row or a failed query leaves the name empty.
		String schoolName = "";
		String schoolSQL = "SELECT spname from sponsor WHERE spdistrict = ? " +
		"AND spschool = ? " +
		"AND spyear = ?";
		
	    try
		{
		PreparedStatement pstmt = dlink.prepareStatement(schoolSQL,false);
		pstmt.setString(1,districtNumber);
		pstmt.setString(2,schoolNumber);
		pstmt.setString(3,schoolYear);
      	ResultSet schoolRS = pstmt.executeQuery();
      	schoolRS.last();
	  
		  	if (schoolRS.last())
		  	{
		  	schoolName = schoolRS.getString("spname");
		  	}
		}
        catch (SQLException ex) 
        {}
        	
		schoolName = (schoolName != null ? schoolName.trim() : "");
	new grPrintCurGrades(listTable, summaryString, schoolName, display, gpaLabel.getText());
    }
	else if (event.equals(chartButtonName))
    {
	// The chart subtitle joins the district and school codes with the year and today's date.
	// createDataset reads the table currently on screen, so the chart follows the table's current
	// row order.
	JFreeChart chart = ChartFactory.createBarChart("Grades for " + summaryString,
	"Site:" + districtNumber.trim() + schoolNumber.trim() + "  Year:" + schoolYear.trim() + "  Date:" + getCurrentDate("MM/dd/yyyy"),
	"Quality Point Value",createDataset(),PlotOrientation.VERTICAL,true,true,false);

	CategoryPlot plot = chart.getCategoryPlot();
	NumberAxis axis = (NumberAxis)plot.getRangeAxis();
	// Integer tick units fit createDataset's whole-number values from -1 to 4; the item labels
	// show each bar's value with no decimals.
	TickUnitSource units = NumberAxis.createIntegerTickUnits();
	axis.setStandardTickUnits(units);
	
	CategoryItemRenderer renderer = plot.getRenderer();
	CategoryItemLabelGenerator generator = new StandardCategoryItemLabelGenerator("{2}",new DecimalFormat("0"));
	renderer.setItemLabelGenerator(generator);
	renderer.setItemLabelsVisible(true);
	
	ChartPanel chartP = new ChartPanel(chart);
	JDialog chartDialog = new JDialog(this, "Grades for " + summaryString);
	
	Container chartContainer = chartDialog.getContentPane();
	chartContainer.add(chartP);
	// The chart dialog is full width, 430 pixels high, and raised 330 pixels above the bottom
	// edge, so on a 1080 high screen it starts at y 320. These assignments overwrite the fields
	// that setScreenSize set.
	screenWidth = (int)tk.getScreenSize().getWidth();
    screenHeight = 430;
    chartDialog.setSize(screenWidth,screenHeight);
	chartDialog.setLocation(tk.getScreenSize().width - screenWidth,tk.getScreenSize().height - screenHeight - 330);
	chartDialog.setVisible(true);	
	}
	else if (event.equals(findButtonName))
	{
	// Reloads the student list for the chosen year first, so the cursor search below, and later
	// Next and Prev, walk the list for that year.
	schoolYear = schoolYearC.getSelectedItem().toString();
	getRecnumRS();
  	stFindBox findBox = new stFindBox(master,"Student List",schoolYear,schoolNumber, districtNumber);
	// The value returned by getList becomes the student; the loop then advances the list cursor to
	// that record so Next and Prev continue from it.
	Recnum = findBox.getList();
	
  	try
    {
    while (recnumRS.next())
	{
		if (recnumRS.getInt("recnum") == Recnum)
		{
		break;
		}
	}
    }
    catch(SQLException fe)
    {
    		System.out.println(fe);
    }

	summaryString = setTablePanel(infoBox);
	infoPane.setBorder(new TitledBorder(new EtchedBorder(),summaryString,TitledBorder.CENTER,TitledBorder.BELOW_TOP,new Font("Dialog",Font.BOLD,14),Color.yellow));
	}
	else if (event.equals(nextButtonName))
	{
  	try
    {
	// Steps the shared recnumRS cursor that setTablePanelLoaded and Find positioned, so Next
	// follows the list's last-name order.
	recnumRS.next();
	Recnum = recnumRS.getInt("recnum");	
    }
    catch(ArrayIndexOutOfBoundsException aioobe2)
    {
    	try	//if at end start at beginning list
    	{
    	recnumRS.first();
    	Recnum = recnumRS.getInt("recnum");	
    	}
    	catch (SQLException ne2)
    	{
    		System.out.println(ne2);
    	}
    }
    catch (SQLException ne)
    {
    	System.out.println(ne);
    }
	summaryString = setTablePanel(infoBox);
	infoPane.setBorder(new TitledBorder(new EtchedBorder(),summaryString,TitledBorder.CENTER,TitledBorder.BELOW_TOP,new Font("Dialog",Font.BOLD,14),Color.yellow));
	}
	else if (event.equals(prevButtonName))
	{
  	try	
  	{  	
	// Prev steps the same cursor backwards; its fallback handler moves to the last row.
	recnumRS.previous();
    Recnum = recnumRS.getInt("recnum");	
	}
    catch(ArrayIndexOutOfBoundsException aioobe)
    {
    	try
    	{
       	recnumRS.last();
    	Recnum = recnumRS.getInt("recnum");	
    	}
    	catch (SQLException pe2)
    	{
    		System.out.println(pe2);
    	}
    }
    catch (SQLException pe)
    {
    System.out.println(pe);
    }
	summaryString = setTablePanel(infoBox);
	infoPane.setBorder(new TitledBorder(new EtchedBorder(),summaryString,TitledBorder.CENTER,TitledBorder.BELOW_TOP,new Font("Dialog",Font.BOLD,14),Color.yellow));
	}
	
	else if (event.equals(helpButtonName))
	{
	  setCursor(wCURSOR);
	  new ApplicationHelpScreen("helpgrCurGrades");
	  setCursor(dCURSOR);
	}
	else if (event.equals(termsButtonName))
	{
	  setCursor(wCURSOR);
	  // The terms window is kept in showTerms so cleanup can dispose it when the dialog closes;
	  // opening it again replaces the reference.
	  showTerms = new miscDoTerms();
	  setCursor(dCURSOR);
	}

  }
   
   // class helper methods
  private void getRecnumRS()
  {
  	 // Lists the students for the current district, school and year, sorted by last name, first
  	 // name, suffix and middle name. The result set is kept open in recnumRS for stepping, and
  	 // each successful call replaces it; on failure the field keeps its previous value.
  	 String recnumSQL = "SELECT recnum, stlname,stfname,stsuffix,stmidname FROM STU0001 WHERE stdistrict = ? " +
   "AND stschool = ? " +
   "AND styear = ? " +
   "ORDER BY stlname,stfname,stsuffix,stmidname";
	try
    {
    PreparedStatement pstmt = dlink.prepareStatement(recnumSQL,false);
    pstmt.setString(1,districtNumber);
    pstmt.setString(2,schoolNumber);
    pstmt.setString(3,schoolYear);
    recnumRS = pstmt.executeQuery();
    }
    catch(SQLException e)
    {
    	System.out.println(e);
    }
  }
  /**
   * Print path for constructors called with display false. It uses the table and GPA label built
   * in the constructor, so it must run after setTablePanelLoaded, and it disposes the dialog once
   * grPrintCurGrades has been created.
   */
  private void printOnly()
  {
		String schoolName = "";
		String schoolSQL = "SELECT spname from sponsor WHERE spdistrict = ? " +
		"AND spschool = ? " +
		"AND spyear = ?";
		
	    try
		{
		PreparedStatement pstmt = dlink.prepareStatement(schoolSQL,false);
		pstmt.setString(1,districtNumber);
		pstmt.setString(2,schoolNumber);
		pstmt.setString(3,schoolYear);
      	ResultSet schoolRS = pstmt.executeQuery();
      	schoolRS.last();
	  
		  	if (schoolRS.last())
		  	{
		  	schoolName = schoolRS.getString("spname");
		  	}
		}
        catch (SQLException ex) 
        {}
        	
		schoolName = (schoolName != null ? schoolName.trim() : "");
	new grPrintCurGrades(listTable, summaryString, schoolName, display, gpaLabel.getText());

  	this.dispose();
  }
  /** 
    *  @return PAMSComboBox - editable list of school years
    */
  private PAMSComboBox getYears()
  {
    PAMSComboBox tempBox = new PAMSComboBox ();
    GetCurrYear getCurrYear = new GetCurrYear();

    schoolYear = getCurrYear.getDate(); // get the current year
    // The first two characters of the current year string are taken as the starting two-digit
    // year. Adding 100 below 12 lets the subtraction of 12 wrap past the century, so 05 becomes
    // 105 and then 93.
    int lastyr = Integer.parseInt(schoolYear.substring(0,2)); // get last year
    if (lastyr < 12)
    	{
		lastyr += 100;
        } // year 2000 + change
    lastyr -= 12;
    // Builds 15 four-digit year pairs, oldest first, starting 12 years back: for a current year
    // starting with 23, the items run "1112", "1213" up to "2526". Both halves wrap at 100, so 99
    // gives "9900".
    for (int yearIdx = 0; yearIdx < 15; yearIdx++) 
    	{
		if (lastyr >= 100)
	   	{
			lastyr -= 100;
		} // year 2000 + change
		String stuyear = java.lang.Integer.toString(lastyr);

	// check to see if first year digit was added
		int yearLen = stuyear.length();
	    	for (int padIdx = yearLen; padIdx < 2; padIdx++)
	    	{
			stuyear = "0" + stuyear;
	    	}

		int nextyr = lastyr + 1;
		if (nextyr >= 100)
	   	{
			nextyr -= 100; // year 2000 + change
		}

		String stunyear = java.lang.Integer.toString(nextyr);

	// check to see if first year digit was added
		yearLen = stunyear.length();
	    for (int padIdx = yearLen; padIdx < 2; padIdx++)
	    {
			stunyear = "0" + stunyear;
	    }

		stuyear = stuyear + stunyear;
		tempBox.addItem(stuyear);
		lastyr++;
    }

	//copy years newest first into an editable box
	PAMSComboBox tempBox2 = new PAMSComboBox();
	tempBox2.setEditable(true);
  
    int num=tempBox.getItemCount();
	num-=1;

    // Copies in reverse so the newest year comes first; the loop stops before index 0, so the
    // oldest pair built is not in the returned box, which holds 14 entries.
    for (int yearIdx=num; yearIdx>0; yearIdx--)
    {
        tempBox.setSelectedIndex(yearIdx); 
        tempBox2.addItem(tempBox.getSelectedItem());
    }                 

	// The box is editable, so a typed year that is not in the list can also be selected, and the
	// year branch of actionPerformed reads it as it stands.
	tempBox2.setSelectedItem(schoolYear);		
    return tempBox2;
  }

	/**
		* Creates the chart dataset.
	    * grabs data using column headers from active table
	    * grabs row count from active table as 'series' for chart
	    */
  private CategoryDataset createDataset() 
  {
	// Adds one value per course and grade column: the column name (P1, S1 and so on) is the series
	// and the course is the category, so the bars are grouped by course. Scoring is A and S 4, B
	// 3, C and N 2, D 1, any other letter 0, and an empty cell -1; for example "3 B" charts as 3
	// and "0 F*" as 0. Columns 0 to 2 are skipped, and the TEACHER column is skipped by name.
	DefaultCategoryDataset dataset = new DefaultCategoryDataset();	
	int rows = listTable.getRowCount();
	int cols = listTable.getColumnCount();
	
	for (int rowIndex = 0; rowIndex < rows; rowIndex++)
	{
	String series = listTable.getValueAt(rowIndex, 1).toString().trim(); //get course
		for (int colIndex = 3; colIndex < cols; colIndex++)
		{
			if (!listTable.getColumnName(colIndex).trim().equals("TEACHER"))
			{

			String types = listTable.getColumnName(colIndex).trim(); //category name
			String value = listTable.getValueAt(rowIndex, colIndex).toString(); //grade result
			String letter = "";
			int total = 0;
			
			if (!value.equals(""))
			{
			letter = grabLetterGrade(value);	
			}

				if (letter.equalsIgnoreCase("A"))
				{
				total = 4;	
				}
				else if (letter.equalsIgnoreCase("B"))
				{
				total = 3;	
				}
				else if (letter.equalsIgnoreCase("C"))
				{
				total = 2;	
				}
				else if (letter.equalsIgnoreCase("D"))
				{
				total = 1;	
				}
				else if (letter.equalsIgnoreCase("S"))
				{
				total = 4;	
				}
				else if (letter.equalsIgnoreCase("N"))
				{
				total = 2;	
				}
				else
				{
				total = 0;	
				}
	
			if (value.equals(""))
			{
				//if no value
			total = -1;
			}
			dataset.addValue(total, types, series);
			}
		}    
	}
	return dataset;
  }

	/** 
    *  last char of the grade as letter, F when marked with *, # or @
    *  @param  - String grade to search
    *  @return String - single char 
    */
  public String grabLetterGrade(String grade)
  {
  	// The grade must not be empty, because an empty string makes substring start at -1;
  	// createDataset checks this before calling. A *, # or @ anywhere gives "F"; otherwise the last
  	// character is upper-cased, so "3 b" gives "B".
  	if ((grade.indexOf("*") > -1) | (grade.indexOf("#") > -1) | (grade.indexOf("@") > -1))
  	{
  	return "F";	
  	}
//  find last char as grade
	return (grade.substring(grade.length()-1)).toUpperCase();  	

  }
	/** 
    *  @param - String format
    *  @return String - formatted current date (+3 seconds for processing) 
    */
  public String getCurrentDate(String format)
  {
  	// The time is shifted 3 seconds forward before formatting; with a date-only pattern such as
  	// "MM/dd/yyyy", the shift changes the result only within 3 seconds of midnight.
  	GregorianCalendar realDate =new GregorianCalendar();
	SimpleDateFormat dateform = new SimpleDateFormat();

	realDate.add(Calendar.SECOND,3);
	dateform.applyPattern(format);
	
	return dateform.format(realDate.getTime());  		
  }

  private void showErrorDialog(String title, String message)
  {
    // Shown relative to this dialog with the error icon; setTablePanel uses it for a failed grade
    // query.
    JOptionPane.showMessageDialog(this,message,title,JOptionPane.ERROR_MESSAGE);
  }
  public void cleanup()
  {
  	// The Close branch calls this before dispose. It disposes any terms window and closes the
  	// student list result set, then clears the field so the result set is not closed twice.
  	if (showTerms != null)
  	{
	showTerms.dispose(); //remove if loaded
	}
	if (recnumRS != null)
  	{
	try
	{	
	recnumRS.close();
	recnumRS = null;
	}
	catch(SQLException e)
	{}
	}
	}
}
