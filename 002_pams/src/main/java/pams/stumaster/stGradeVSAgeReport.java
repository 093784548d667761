package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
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
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.grades.grContext;
import pams.grades.grJTableHeaderToolTips;
import pams.grades.grStatusBar;
import pams.grades.grStudent;
import pams.grades.grTableSorter;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscViewlet;
import pams.misc.showDialog;
import pams.misc.stButton;

import resource.ResourceManager;
import javax.swing.WindowConstants;

/**
 * The frame is its own MouseListener, which puts hover hints into the status bar, and its own
 * ActionListener, which only the Quit button is wired to.
 */
public class stGradeVSAgeReport extends javax.swing.JFrame implements MouseListener, ActionListener
{

	/**
	 * Created from the Master in the constructor; every query in this class (students, SPED
	 * records, years and schools) runs through it.
	 */
	private DataLink dlink = null;
	private ResourceManager rm       = new ResourceManager();
	private final static String CATEGORY  = "Student Master";
	private final static String PROGRAM   = "Maximum Age for Grade Report";
	private final static String SOURCE    = "stGradeVSAgeReport.java";
	private final static String VERSION   = "10.28.11.09 TCB";
	private StringBuffer captureFile = null;
	private Connection databaseConnection;
	/**
	 * Filled by get_Connection from PAMSFrame.getConnection(); the queries below go through dlink
	 * rather than through this field.
	 */
	private Connection con;
	private Connection Cocon;
	private JPanel processPanel;
	private ComboMenuBar hideB;
	private JMenu columnsMenu;
	private JPanel buttonPanel;
    private static final Color DK_GREEN    = new Color(102,153,153);
    private static final Color GREEN       = new Color(116,171,171);
    private static final Color LT_GREEN    = new Color(118,184,184);
	private static final Color BT_GREEN    = new Color(139,229,184);
    private static final Color BLACK       = new Color(0,0,0);
    private static final Color WHITE       = new Color(255,255,255);
	private static final Color YELLOW      = new Color(250,251,206);
    private static final Color PINK        = new Color(254,82,212);
    private static final Color GRAY        = new Color(204,204,204);
    private static final Color MAGENTA     = new Color(255,0,255);
    private static final boolean DEBUG     = false;
	private Cursor dCURSOR                 = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor wCURSOR                 = new Cursor(Cursor.WAIT_CURSOR);
	private DavTimer davTimer;
	private datatabDB datatab = null;
	private stButton setupB;
	private stButton quitB;
	private stButton helpB;
	private stButton termsB;
	private stButton printAllB;
	private stButton printSelB;
	private stButton closeB;
    private String summaryString;
	private JScrollPane tableScroll        = new JScrollPane();
	private JTable mainTable               = new JTable();
	private myTableModel tableModel2;
	/**
	 * tableModel2 is still null when this initializer runs, so JTable falls back to its own
	 * default empty model; printSelB_actionPerformed builds a separate local table for its report.
	 */
	private JTable mainTable2              = new JTable(tableModel2);
	private myTableModel tableModel;
	private JDialog setupFrame             = new JDialog(this);
	private Container dConPane             = setupFrame.getContentPane();
	private JDialog jd;
	private miscDoTerms showTerms;
	private static JOptionPane opt         = null;
    private JLabel TeaFromL;
    private JLabel TeaToL;
	private JPanel titlePanel;
	private JPanel southPanel; 
	private JPanel tablePanel              = null;
	private JScrollPane teaScroll          = null;
    private JTable teaTable;
    private JTextField gpText;
    private JTextField jTextField1;
    private JTextArea jTextArea1;
    private JTextArea jTextArea2;
	private Master master                  = null;
	private VOV2MDObjectArray objArray     = new VOV2MDObjectArray();
	private ResultSet rs;
    private Toolkit tk                     = Toolkit.getDefaultToolkit();
    private Vector rows                    = new Vector(1,1);
    private Vector insertRows			   = new Vector(1,1);
    private Vector newrows                 = new Vector(1,1);
    /**
     * Result rows of the last run, each a Vector in listTableHeaders order; makeFilledJtable swaps
     * in blankRow when it is empty, and both print actions report its size as the match count.
     */
    private Vector filledrow               = new Vector(1,1);
    /**
     * One row holding an empty string per header, rebuilt by setBlankTablePanel so the table shows
     * a single empty line before any search has run.
     */
    private Vector blankRow                = new Vector(1,1);
    private Vector columns                 = new Vector(1,1);
    /**
     * Column titles split on commas by createTableHeaders; the eight names must stay in the same
     * order as the cells loadMyVector adds to each row and as the entries of the width arrays in
     * setMyColumnWidth, because all three are matched by position.
     */
    public String listTableHeaders         = "STUDENT'S NAME,SIDNO,SCHOOL,SCHOOL YEAR,GRADE,BIRTHDATE,AGE,COUNT";
    private Vector headers                 = new Vector(1,1);
    private boolean setupOpen              = false;
	private Box infoBox;
    private int screenHeight;
    private int screenWidth                = 0;
    private boolean hasKP                  = false;
    /**
     * Sized one past the header count by createTableHeaders; each checkbox in the Hide Columns
     * menu writes its flag here and the same array is then handed to tableModel, so the menu and
     * the model share it.
     */
    private boolean[] columnsVisible;
	private grStatusBar statusBar;
	private TableColumn column;
	private javax.swing.JLabel titleLabelL;
	private grContext context;
	private GetCurrYear getMyYear;
	private grTableSorter sorter;
	private grJTableHeaderToolTips jthtt; 
  	protected TableCellRenderer tableCellRenderer;
  	private JViewport jvp;
    private miscViewlet vButton         = new miscViewlet("sped",DK_GREEN);  
    private DisplayMessage dm           = null;
    private JTableHeader tableHeader;

	private JComboBox jComboYear;
	private JComboBox jComboSchool;
	private JComboBox jComboGrade;
	private JCheckBox jCheckActive;
	private JCheckBox jCheckSPED;
	private boolean isSPED = true;
	private String schoolNumberS;
	
	public Vector tableVector;
	public Vector newTableVector;
	String insertS = new String();
	String valueS = new String();
	public Vector v = new Vector();
	public Vector newv = new Vector();
	private Vector data = new Vector(1,1);
	String totalinsert = new String();
	String line = new String();
	String setupYear = new String();
	String setupSchool = new String();
	String setupGrade = new String();
	String setupAge = new String();
	/**
	 * Age of the student row being read in loadMyVector, as text, set either by get_age2 or by the
	 * school-year subtraction.
	 */
	String age = new String();
    String ageForYear = new String();
    String schoolName = new String();
    String setupSchoolName = new String();
    String sidnoT = new String();
    String asOfDate = new String();
    Container thisPane;
    JPanel mainP = new JPanel(new BorderLayout());
    JPanel topP  = new JPanel(new GridLayout(1,1));
    JPanel midP  = new JPanel(new GridLayout(1,1));
    JPanel botP  = new JPanel();
    JPanel newP  = new JPanel(new GridLayout(6,1));
    JPanel  filelocP  = new JPanel(new FlowLayout());
    JPanel skipP     = new JPanel();
    File aFile            = new File("");
    /**
     * Replaced by a new text field in setupBox; its text must be non-blank for OK, is parsed as an
     * int for every student in loadMyVector and is printed in both report headers.
     */
    JTextField    maxAgeTxtFld     = new JTextField();
    Color panelbg = new Color(102,153,153);
    int recnum = 0;
    /**
     * School-year half picked in loadMyVector from the current month; it feeds the plain year
     * subtraction used when the chosen year is not the current one.
     */
    int yearToUse = 0;
    int newAge = 0;
    int newMaxAge = 0;
    /**
     * The setup dialog; null means setupBox must build it from scratch, and Cancel sets it back to
     * null while OK only hides it, so a later Setup click reopens it with the earlier choices
     * still filled in.
     */
    JDialog thisFrame = null;
    JFrame frame;
    JDialog redFrame;
    JFrame blankFrame = this;
    
	/**
	 * constructor
	 * 
	 * @param Master m
	 */
	public stGradeVSAgeReport(Master m) {

		// The order matters: the connection comes first for the later queries, headers must exist
		// before setBlankTablePanel sizes the blank row and before setButtonPanel builds one menu
		// checkbox per header, and setButtonPanel must run before createAndShowBlankGUI, which
		// places buttonPanel and statusBar in the window.
		master = m;
		dlink = new DataLink(m);
		// createAndShowBlankGUI later sets DISPOSE_ON_CLOSE on the same frame, so closing the
		// window disposes it rather than ending the program.
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		get_Connection();
		setProgramTitle();
		createTableHeaders();
		setBlankTablePanel();
		makeFilledJtable(blankFrame);
		setButtonPanel();
		createAndShowBlankGUI();
		// The red information dialog opens before the setup dialog; createAndShowGUI disposes it
		// after OK, so redFrame must have been created by then.
		redBox();
		setupBox();

	}


    /**
     * Create the GUI and show it.  For thread safety, this method should be invoked from
     * the event dispatching thread.
     */
    private void createAndShowGUI() 
    {
      	// Runs when OK is pressed in setup: the old table leaves the scroll pane, loadMyVector
      	// refills filledrow from the database, the table is rebuilt over the new rows and the
      	// information dialog is closed.
      	System.out.println("Creating the GUI and Main Table");
        tableScroll.remove(mainTable);
        loadMyVector();
        makeFilledJtable(blankFrame);
        redFrame.dispose();
        
    }


    /**
     * Create the BLANK GUI and show it.  For thread safety, this method should be invoked from
     * the event dispatching thread.
     */
    private void createAndShowBlankGUI() 
    {
      	System.out.println("Creating the Blank Table Background");
      //Create and set up the window.
        blankFrame = this;
        // Overwrites the title set earlier by setProgramTitle.
        blankFrame.setTitle("Maximum Age for Grade Report                                              stGradeVSAgeReport.java                                                          v.10.28.11.09 TCB");

        blankFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        blankFrame.getContentPane().setLayout(new BorderLayout());
        blankFrame.setBackground(panelbg);
        blankFrame.setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));
        JLabel DateLabelL = new JLabel("");

        titlePanel    = new JPanel(new BorderLayout());
        titleLabelL   = new javax.swing.JLabel();
        JLabel logoLabelL = new javax.swing.JLabel();
        JPanel tradeMarkPanel = new JPanel(new FlowLayout());
        JPanel logoPanel = new JPanel(new FlowLayout());
        JPanel dateTimePanel = new JPanel(new GridLayout(3,0));
        DateLabelL = new javax.swing.JLabel();
        JLabel TimeLabelL = new javax.swing.JLabel();
  	    // DavTimer receives the two labels that sit in the title bar's east panel; it is started
  	    // once the labels have been placed.
  	    davTimer = new DavTimer(DateLabelL, TimeLabelL); 

        titleLabelL.setText(PROGRAM);
        titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
        titleLabelL.setVerticalAlignment(javax.swing.SwingConstants.CENTER);
        titleLabelL.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        titleLabelL.setForeground(YELLOW);
        // The logo is scaled to 45 pixels high; the width of -1 keeps the image's aspect ratio.
        logoLabelL.setIcon(new javax.swing.ImageIcon(tk.getImage(rm.getClass().getResource("/images/BelbetecLogo.gif")).getScaledInstance(-1, 45, Image.SCALE_SMOOTH)));
        logoPanel.add(logoLabelL);
        logoPanel.setBackground(WHITE);
        logoPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        DateLabelL.setForeground(YELLOW);
        TimeLabelL.setForeground(YELLOW);
        dateTimePanel.add(DateLabelL);
        dateTimePanel.add(TimeLabelL);
        dateTimePanel.setBackground(DK_GREEN);
        tradeMarkPanel.setBackground(DK_GREEN);
        tradeMarkPanel.add(new JLabel());
        tradeMarkPanel.add(titleLabelL);
        tradeMarkPanel.add(new JLabel());
        titlePanel.setBackground(DK_GREEN);
        titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        titlePanel.add(logoPanel, BorderLayout.WEST);
        titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
        titlePanel.add(dateTimePanel, BorderLayout.EAST);
  	    davTimer.start();
        //Display the window.
        blankFrame.setSize(800,550);
        // Rebuilds mainTable from blankRow, replacing the model set in the constructor by
        // makeFilledJtable; both show the single empty row at this point.
        makeJtable(this);
        JPanel orgPanel = new JPanel(new BorderLayout());
        blankFrame.getContentPane().add(titlePanel,BorderLayout.NORTH);
        JPanel centerPanel = new JPanel(new BorderLayout());
        blankFrame.getContentPane().add(centerPanel,BorderLayout.CENTER);
        centerPanel.add(tableScroll, BorderLayout.NORTH);
        // A new local southPanel, not the field built in setButtonPanel; adding buttonPanel and
        // statusBar here moves them out of the field's panel, since a Swing component has only one
        // parent.
        JPanel southPanel = new JPanel(new BorderLayout());
        blankFrame.getContentPane().add(southPanel,BorderLayout.SOUTH);
        southPanel.add(buttonPanel,BorderLayout.NORTH);
        southPanel.add(statusBar,BorderLayout.SOUTH);
        // pack sizes the frame to its contents, so the earlier setSize(800,550) gives way to the
        // preferred sizes, mainly the table's 800 by 450 viewport.
        blankFrame.pack();
        blankFrame.setVisible(true);
    }


    /**
     * makeJTable method
     */
    public void makeJtable(JFrame myFrame)
    {
	  	 System.out.println("now in the makeJtable method...");
	     // The blank row and the header count are passed to fixVector to get the two-dimensional
	     // array myTableModel holds; tableModel keeps a direct reference because mainTable itself
	     // only sees the TableSorter wrapper.
	     Object[][] obj = objArray.fixVector(blankRow,blankRow.size(),headers.size());
         tableModel = new myTableModel(obj, headers);
         TableSorter sorter = new TableSorter(tableModel);
         mainTable.setModel(sorter);
         mainTable.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
         jthtt = new grJTableHeaderToolTips(mainTable.getColumnModel());
       	 jthtt.setToolTips(loadHeaderTooltips());
         mainTable.setTableHeader(jthtt);
         // Clicks on a column header sort the rows through the TableSorter.
         sorter.addMouseListenerToHeaderInTable(mainTable);
         mainTable.setPreferredScrollableViewportSize(new java.awt.Dimension(800, 450));
         // Set column widths
         setMyColumnWidth(mainTable);      
         mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); 
         tableScroll.setBackground(panelbg);
         // Adding to the viewport replaces its current view, so the same mainTable is shown again
         // with its new model.
         tableScroll.getViewport().add(mainTable);
         // Each rebuild installs a fresh header (jthtt), so the column-selecting listener has to
         // be added again.
         addHeaderListener();

    }

    /**
     * makeFilledJtable method
     */
    public void makeFilledJtable(JFrame myFrame)
    {
    
        // With no matching rows the table still gets the single blank row; filledrow then refers
        // to blankRow itself.
        if (filledrow.isEmpty())
        {
        	filledrow = blankRow;
        }
        
        System.out.println("now in the makeFilledJtable method...");
        System.out.println("The number of headers is " + headers.size());
	     // Same building steps as makeJtable, but over filledrow, whose rows carry the eight cells
	     // in header order.
	     Object[][] obj = objArray.fixVector(filledrow, filledrow.size(), headers.size());
         tableModel = new myTableModel(obj, headers);
         TableSorter sorter = new TableSorter(tableModel);
         mainTable.setModel(sorter);
         mainTable.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
	     jthtt = new grJTableHeaderToolTips(mainTable.getColumnModel());
       	 jthtt.setToolTips(loadHeaderTooltips());
         mainTable.setTableHeader(jthtt);
         sorter.addMouseListenerToHeaderInTable(mainTable);
         mainTable.setPreferredScrollableViewportSize(new java.awt.Dimension(800, 450));
         setMyColumnWidth(mainTable);      
         mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF); 
         tableScroll.setBackground(panelbg);
         tableScroll.getViewport().add(mainTable);
         addHeaderListener();

    }


	/**
	 * Builds a new modeless information dialog on every call, at a fixed screen position;
	 * jTextField1 and jTextArea1 are replaced each time and redFrame keeps only the newest dialog
	 * for createAndShowGUI to dispose.
	 */
	private void redBox()
	{
		System.out.println("Displaying the Red Box!");
    	redFrame = new JDialog(this, "Grade vs. Age Information v. 10.28.11.09 TCB");
      	JPanel newPanel = new JPanel();
      	JLabel redBoxTitleLabel = new JLabel();
      	jTextField1 = new JTextField();
      	jTextArea1 = new JTextArea();
      	redFrame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        newPanel.setPreferredSize(new Dimension(275, 260));
        redFrame.getContentPane().setBackground(PamsColors.red);
        newPanel.setBackground(PamsColors.red);
        redFrame.getContentPane().add(newPanel, "Center");
        redFrame.getContentPane().add(newPanel);
        jTextField1.setFont(new Font("Dialog", Font.BOLD, 16));
        jTextField1.setBackground(PamsColors.red);
        jTextField1.setBorder(BorderFactory.createLineBorder(PamsColors.red));
        jTextField1.setHorizontalAlignment(SwingConstants.CENTER);
        jTextField1.setText("Max Age for Grade Program");
        jTextArea1.setColumns(23);
        jTextArea1.setLineWrap(true);
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setRows(5);
        jTextArea1.setBackground(PamsColors.red);
        jTextArea1.setText("You are running the Maximum Age for Grade Program.  This Program will display all students in a chosen grade that are above an age limit that you specify in the setup box.  In the Setup Box, choose the School Year, School, Grade and enter the Maximum age for that  grade.  Then you may choose Active Students and/or SPED Students.  At that point, all students for the given school year in the chosen school and grade over the Entered age will be listed.  The Age that is listed in the age column is for the chosen School Year.  If you check the SPED check box, the only students that will be returned are the SPED Students.");

        newPanel.add(jTextField1, "North");
        newPanel.add(jTextArea1, "Center");
        redFrame.setLocation(23, 242);
        redFrame.pack();
        redFrame.setVisible(true);
	}


    private void setBlankTablePanel()
    {
        // Replaces blankRow with one row of empty strings, one per header; with the eight headers
        // that is a single eight-cell row. The local data hides the field of the same name.
        blankRow = new Vector(1,1);
        Vector data = new Vector(1,1);
        int numCols = headers.size();
            for (int i=0;i<numCols;i++)
            {
                data.addElement("");
            }
            blankRow.addElement(data);
    }      
    
 
    /**
     * Reads the students for the setup choices, computes each one's age for the chosen school year
     * and keeps those at or above the maximum, and with SPED Only checked only those checkSPED
     * accepts. The kept rows are appended to a new vector that becomes filledrow.
     */
    public void loadMyVector()
    {
    	System.out.println("loading the vector...");
    	Vector data = new Vector();
    	// This local hides the field of the same name; the rows collected here replace filledrow
    	// only once at least one student passes.
    	Vector newrows = new Vector();
    	String sql = "";
    	// District "900" skips the district test; any other district adds it, with single quotes
    	// doubled through sqlLiteral.
    	String districtExp = master.getSA().getDistrict().equals("900")?"":" and stdistrict = '"+sqlLiteral(master.getSA().getDistrict())+"' ";
    	// Active Only adds "stldate is null"; otherwise every student row for the school, grade
    	// and year is read. The setup values also have their quotes doubled before going into the
    	// text.
    	if(jCheckActive.isSelected()) {
    		sql = "select stlname, stfname, stmidname, stsidno, stdistrict, "+
		        "stschool, stgrade, stbirthdate, styear " +
		        "from stu0001 where stschool = '" + setupSchool.replace("'", "''") + "' " +
		        "and stgrade= '" + setupGrade.replace("'", "''") + "' " +
		        "and styear = '" + setupYear.replace("'", "''") + "' "+districtExp+
		        " and stldate is null";  
    		System.out.println("The active sql statement is " + sql);
    	} else {
    		sql = "select stlname, stfname, stmidname, stsidno, stdistrict, "+
            "stschool, stgrade, stbirthdate, styear " +
            "from stu0001 where stschool = '" + setupSchool.replace("'", "''") + "' " +
            "and stgrade= '" + setupGrade.replace("'", "''") + "' " +
            "and styear = '" + setupYear.replace("'", "''") + "' "+districtExp+
            "";     		
    		System.out.println("The all sql statement is " + sql);
    	}
    	try
    	{
    		ResultSet rs = dlink.executeQuery(sql,false);
    		// recnum numbers the kept rows from 1 in query order; it rises only when a row is
    		// added, so COUNT runs 1, 2, 3 with no gaps.
    		recnum = 1;
    		while (rs.next())
    		{
    			Calendar calendar = new GregorianCalendar();
    			String year = rs.getString("styear");
    			getMyYear = new GetCurrYear();
    			// GetCurrYear's value, trimmed, is later compared as text with the chosen year to
    			// pick how the age is computed.
    			String curYear = getMyYear.getDate().toString().trim();
    			System.out.println("The current year is " + curYear);
    			String birthDate = rs.getString("stbirthdate");
    			System.out.println("The Student's birthdate is " + birthDate);
    			
    			java.util.Date currentDate = new java.util.Date();
    			String curDate = new String();
    			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    			curDate = sdf.format(currentDate);
    			// styear must have at least four characters: the first two and last two digits
    			// each get "20" in front, so "2324" gives 2023 and 2024. A shorter value throws
    			// StringIndexOutOfBoundsException, which is not an SQLException, so it leaves this
    			// method and reaches the OK handler's catch.
    			String firstHalf = year.substring(0, 2);
    			firstHalf = "20"+firstHalf;
    			String secondHalf = year.substring(2, 4);
    			secondHalf = "20"+secondHalf;
    			// Calendar months count from zero, hence the +1: March is 2 in Calendar and 3
    			// here.
    			int curMonth = calendar.get(Calendar.MONTH) +1; //The Jan is zero so Feb = 1, mar = 2 and so on...
    			int curDay = calendar.get(Calendar.DATE);  	    												
    			String month = Integer.toString(curMonth);  	    			
    			// The zero padding only shapes the month and day strings; parsing them back yields
    			// the same numbers.
    			if(curMonth<10){
    				month = "0"+month;  	    				
    			}
    			int myCurrentMonth = Integer.parseInt(month);
    			String day = Integer.toString(curDay);  	    			
    			if(curDay<10){
    				day = "0"+day;  	    				
    			}
    			int myCurrentDay = Integer.parseInt(day);
    			
    			String myDate = secondHalf+"-"+month+"-"+day;  	    			
    			// Birth dates are read by position as yyyy-MM-dd: month at 5..7, day at 8..10,
    			// year at 0..4. A null birth date throws NullPointerException, which also escapes
    			// the SQLException catch.
    			String birthMonth = birthDate.substring(5, 7);  	    			
    			int myBirthMonth = Integer.parseInt(birthMonth);  	    			
    			String dayOfBirth = birthDate.substring(8, 10);  	    			
    			int myBirthDay = Integer.parseInt(dayOfBirth);
    			//The Student's age needs to be calculated from the Sidno's birth year.
    			//If the current month is June or before, take the first half of the year for comparison
    			//If the current month is July or after, take the second half of the year for comparison
    			if(myCurrentMonth>=1 && myCurrentMonth<=6)
  	    		{
  	    			yearToUse = Integer.parseInt(firstHalf);
  	    		} else {
  	    			yearToUse = Integer.parseInt(secondHalf);
  	    		}
    			System.out.println("myBirthMonth is "+myBirthMonth+" and myCurrentMonth is "+myCurrentMonth+ " and myBirthDay is "+myBirthDay+" and myCurrentDay is "+myCurrentDay);  	    			
    			//The student's age needs to be taken from his birthday and the current school year.
  	    		String birthYear =birthDate.substring(0, 4);
 	    		int bYear = Integer.parseInt(birthYear);
 	    		System.out.println("The year that I am using to figure the birthdate is "+yearToUse);  	    			
 	    		System.out.println("The Student's birth year is "+bYear);
  	    		System.out.println(" ");  	    		
  	    		String chosenYear  = jComboYear.getSelectedItem().toString().trim();
 	    		System.out.println("The current year is "+curYear+" and the chosen year is "+chosenYear);  	    		  	    		
  	    		// When the chosen year is the current school year, the age is exact to the day
  	    		// through get_age2. Otherwise it is only yearToUse minus the birth year, ignoring
  	    		// month and day: born 2010-09-15 with yearToUse 2023 gives 13.
  	    		if(curYear.equals(chosenYear)){
  	    			age = get_age2(rs.getString("stbirthdate"));  	    		
  	    			System.out.println("Age in else statement is "+age);    
  	    		} else {  	    			
  	    			int myNewAge = yearToUse - bYear;  	    			
  	    			String ageForYear = Integer.toString(myNewAge); 
  	    			age = ageForYear;  
  	    			System.out.println("Age in if statement is "+age);          
  	    		}
  	    		// get_age2 returns an empty string for a birth date it cannot parse, and
  	    		// parseInt("") then throws NumberFormatException out of this method.
  	    		int newAge = Integer.parseInt(age);  	    	
  	    		// Reparsed for every student; text that is not a whole number throws
  	    		// NumberFormatException on the first row, and the OK handler shows it in an error
  	    		// dialog.
  	    		int newMaxAge = Integer.parseInt(maxAgeTxtFld.getText());
  	    		
  	    		System.out.println("The student's SIDNO is "+rs.getString("stsidno")+" and the Student's age is "+age);
  	    		String JSPEDcheck = rs.getString("stsidno");		   
  	    		System.out.println("The JSPED Check sidno is "+JSPEDcheck);		   
  	    		// checkSPED runs one query per student, and only when SPED Only is checked,
  	    		// because && stops early. With the box checked, a student who is not SPED fails
  	    		// this test and also the else-if below, so that student is skipped.
  	    		if(jCheckSPED.isSelected() && checkSPED(JSPEDcheck)){			          		  		    
  	    			// The test is >=, so a student exactly at the maximum is listed: with maximum
  	    			// 14, ages 14 and 15 are kept and 13 is not.
  	    			if(newAge >= newMaxAge)
  	    			{					    
  	    				System.out.println(" ");							     		
  	    				System.out.println("The student's SIDNO is "+rs.getString("stsidno")+" and the Student's age is "+ageForYear+age);  		    				  		 
  	    				System.out.println(" ");
  	    				String count = Integer.toString(recnum);
  	    				String fullName = new String();
  	    				fullName = rs.getString("stlname").trim()+", "+rs.getString("stfname").trim();
  	    				// Cells go in listTableHeaders order: name, SIDNO, school, year, grade,
  	    				// birth date, age, count. Null columns become empty strings, while the
  	    				// name is built from stlname and stfname without a null check.
  	    				data = new Vector();
  	    				data.addElement(fullName);
  	    				data.addElement((rs.getString("stsidno")!=null)?rs.getString("stsidno").trim():"");
  	    				data.addElement((rs.getString("stschool")!=null)?rs.getString("stschool").trim():"");
  	    				data.addElement((rs.getString("styear")!=null)?rs.getString("styear").trim():"");
  	    				data.addElement((rs.getString("stgrade")!=null)?rs.getString("stgrade").trim():"");
  	    				data.addElement((rs.getString("stbirthdate")!=null)?rs.getString("stbirthdate").trim():"");
  	    				data.addElement(age);
  	    				data.addElement(count);
  	    				newrows.addElement(data);
  	    				// filledrow points at the same growing vector from the first match on;
  	    				// with no match it keeps the empty vector the OK handler set, and
  	    				// makeFilledJtable later shows the blank row.
  	    				filledrow=newrows;
  	    				System.out.println("The filledrow vector size is " + filledrow.size());  	    		  
  	    				recnum ++;
  	    			}
  	    		}
  	    		else if(!jCheckSPED.isSelected() && newAge >= newMaxAge)
  	    		{	
  	    			System.out.println(" ");
  	    			System.out.println("The student's SIDNO is "+rs.getString("stsidno")+" and the Student's age is "+ageForYear+age);  		    				  		 
  	    			System.out.println(" ");
  	    			String count = Integer.toString(recnum);
  	    			String fullName = new String();
  	    			fullName = rs.getString("stlname").trim()+", "+rs.getString("stfname").trim();
  	    			data = new Vector();
  	    			data.addElement(fullName);
  	    			data.addElement((rs.getString("stsidno")!=null)?rs.getString("stsidno").trim():"");
  	    			data.addElement((rs.getString("stschool")!=null)?rs.getString("stschool").trim():"");
  	    			data.addElement((rs.getString("styear")!=null)?rs.getString("styear").trim():"");
  	    			data.addElement((rs.getString("stgrade")!=null)?rs.getString("stgrade").trim():"");
  	    			data.addElement((rs.getString("stbirthdate")!=null)?rs.getString("stbirthdate").trim():"");
  	    			data.addElement(age);
  	    			data.addElement(count);   	
  	    			newrows.addElement(data);
  	    			filledrow=newrows;
  	    			System.out.println("The filledrow vector size is " + filledrow.size());
  	    			recnum ++;
  	    		}
    		}
    		rs.close();
    		rs = null; 
    		System.out.println("There are "+newrows.size()+" rows in the vector.");  
    	}
    	catch(SQLException d)
    	{
    		System.out.println(d.getMessage());
    	}
    }

    /**
     * Builds the setup dialog only when thisFrame is null, then shows it. The panels newP,
     * filelocP, botP and mainP are fields, so they are cleared and reused when Cancel has forced a
     * rebuild.
     */
    void setupBox(){
    	if(thisFrame == null)
    	{
    		System.out.println("Opening the Setup Box!");
    		thisFrame = new JDialog(this, "SETUP OPTIONS");
    		thisPane = thisFrame.getContentPane();	    		    
    		JTextArea  t1 = new JTextArea("Choose the School Year, the School, Grade and Enter the Maximum Age for that Grade.  Then Click OK.");
            t1.setFont(new Font("Dialog", Font.BOLD, 16));
    		t1.setLineWrap(true);
    		t1.setWrapStyleWord(true);
    		t1.setColumns(25);
    		t1.setRows(2);
    		t1.setBackground(panelbg);
    		t1.setForeground(new Color(240,247,193));
    		t1.setEditable(false);
    		JLabel schoolYearLabel = new JLabel("School Year");
    		schoolYearLabel.setForeground(new Color(240,247,193));
    		JLabel schoolLabel = new JLabel("School");
    		schoolLabel.setForeground(new Color(240,247,193));
    		JLabel gradeLabel = new JLabel("Grade");
            gradeLabel.setForeground(new Color(240,247,193));
    		JLabel maxAgeLabel = new JLabel("Maximum Age");  
            maxAgeLabel.setForeground(new Color(240,247,193));
            jComboYear = new JComboBox();
    		// The three combos are editable, so a typed year, school or grade is accepted as well
    		// as a listed one.
    		jComboYear.setEditable(true);
    		jComboSchool = new JComboBox();
    		jComboSchool.setEditable(true);
    		jComboGrade = new JComboBox();
    		jComboGrade.setEditable(true);
    		maxAgeTxtFld = new JTextField();
    		maxAgeTxtFld.setSize(50,20);
    		jCheckActive = new JCheckBox("Active Only");
    		jCheckActive.setBackground(panelbg);
    		jCheckActive.setForeground(new Color(240,247,193));
    		jCheckSPED = new JCheckBox("SPED Only");
    		jCheckSPED.setBackground(panelbg);
    		jCheckSPED.setForeground(new Color(240,247,193));
    		
    		
    		// Emptying the shared panels before adding to them keeps a rebuilt dialog from holding
    		// a second set of controls.
    		newP.removeAll();
    		filelocP.removeAll();
    		botP.removeAll();
    		newP.setBorder(BorderFactory.createMatteBorder(10, 25, 10, 25, panelbg));
    		newP.add(schoolYearLabel);
    		newP.add(jComboYear);
    		newP.add(schoolLabel);
    		newP.add(jComboSchool);
    		newP.add(gradeLabel);
    		newP.add(jComboGrade);
    		newP.add(maxAgeLabel);
    		newP.add(maxAgeTxtFld);
    		newP.add(jCheckActive);
    		newP.add(jCheckSPED);
    		
    		
    		try
    		{
    			thisFrame.getContentPane().add(mainP);
    			mainP.add(topP,BorderLayout.NORTH);
    			mainP.add(midP,BorderLayout.CENTER);
    			mainP.add(botP,BorderLayout.SOUTH);
    			newP.setBackground(panelbg);
    			filelocP.add(t1); 
    			topP.add( filelocP);
    			midP.add(newP);
    			miscButton helpB   = new miscButton("Help");
    			miscButton termsB   = new miscButton("Terms");
    			miscButton okB     = new miscButton("OK");
    			miscButton cancelB = new miscButton("Cancel");
    			okB.setToolTipText("Click to process");
    			cancelB.setToolTipText("Click to quit this program");
    			helpB.setToolTipText("Click to show help for this program");
    			termsB.setToolTipText("Click to show JPAMS terms of use file");
    			// Checks that an age was typed, stores the year, school and grade, clears the old
    			// rows, hides (not disposes) the dialog and runs the search. Any exception thrown
    			// during the search, such as a non-numeric age, is shown in an error dialog.
    			okB.addActionListener( new ActionListener()
    			{
    				public void actionPerformed(ActionEvent e)
    				{
    					try
    					{
    						String tpathS = maxAgeTxtFld.getText();
    						if (tpathS == null)
    						{
    							tpathS = "";
    						}
    						tpathS = tpathS.trim();
    						// A blank age keeps the dialog open with an error message, and nothing
    						// is stored.
    						if (tpathS.equals("" ))
    						{
    							new showDialog(thisPane, "ERROR: You must input an age!",true);
    							return;
    						}
    						setupYear = jComboYear.getSelectedItem().toString().trim();    						
    						setupSchool = jComboSchool.getSelectedItem().toString().trim();
    						setupSchoolName = setupSchool;
    						// School items read "number name", so only the text before the first
    						// space is the school number for the query: "105 North" gives "105".
    						// setupSchoolName keeps the whole item for the report header.
    						if(setupSchool.indexOf(" ", 0)>-1)
    						{
    							setupSchool = setupSchool.substring(0, setupSchool.indexOf(" ", 0));
    						}							
    						setupGrade = jComboGrade.getSelectedItem().toString().trim();
    						// A fresh vector, so rows from an earlier run do not carry over.
    						filledrow = new Vector();
    						closeAll();
    						thisFrame.setVisible(false);
    						System.out.println("The School chosen was "+ setupSchool+", the Grade chosen was "+setupGrade+" and the Max age Chosen was "+maxAgeTxtFld.getText()+".");
    						createAndShowGUI();
    					}
    					catch(Exception okbuttonerr)
    					{
    						okbuttonerr.printStackTrace();
    						System.out.println("in ok button action, exception okbuttonerr is:  "+okbuttonerr);
    						new showDialog(thisPane, "Unable to continue.\n\nERROR:\n\n"+okbuttonerr.toString(),true);
    					}
    				}	   
    			});
    			helpB.addActionListener( new ActionListener()
    			{
    				public void actionPerformed(ActionEvent e)
    				{
    					try
    					{

    						setCursor(new Cursor(Cursor.WAIT_CURSOR));
    						new ApplicationHelpScreen("helpstGradeVSAgeReport");
    						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    					}
    					catch(Exception helpEx)
    					{
    						new showDialog(thisPane, "Unable to process the help system", true);
    						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
    						System.out.println("Unable to show the help program");
    					}
    				}	   
    			});
    			termsB.addActionListener( new ActionListener()
    			{
    				public void actionPerformed(ActionEvent e)
    				{
    					try
    					{
    						setCursor(new Cursor(Cursor.WAIT_CURSOR));
    						new miscDoTerms();
    						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    					}
    					catch(Exception termsEx)
    					{
    						new showDialog(thisPane, "Unable to process the terms", true);
    						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
    						System.out.println("Unable to run program 'miscDoTerms'");
    					}
    				}	   
    			});
    			// Cancel disposes the dialog and clears thisFrame, so the next setupBox call
    			// rebuilds it and fills the combos again; the table keeps whatever it showed.
    			cancelB.addActionListener( new ActionListener()
    			{
    				public void actionPerformed(ActionEvent e)
    				{
    					thisFrame.setVisible(false);
    					thisFrame.dispose();
    					thisFrame = null;
    				}	   
    			});	    		    
    			JPanel buttonP = new JPanel();
    			buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
    			buttonP.add(okB);
    			buttonP.add(cancelB);
    			buttonP.add(helpB);
    			buttonP.add(termsB);
    			botP.add( buttonP );
    			thisFrame.getContentPane().setBackground(panelbg);
    			mainP.setBackground(panelbg);
    			botP.setBackground(panelbg);
    			filelocP.setBackground(panelbg);
    			skipP.setBackground(panelbg);
    			// Fixed size, placed at the same height as the information dialog at (23,242) and
    			// to its right.
    			thisFrame.setSize(460,305);
    			thisFrame.setLocation(327,242);
    			thisFrame.setVisible(true);
    		}
    		catch (Exception showsetupscrn)
    		{
    			showsetupscrn.printStackTrace();
    			System.out.println("exception showsetupscrn is:  "+showsetupscrn);
    			new showDialog(thisPane, "Unable to show the setup screen.\n\nERROR:\n\n"+showsetupscrn.toString(),true);
    		}			
			// The combos are filled after the dialog appears. Each fill appends, so this runs only
			// on a rebuild, when the combos are new and empty.
			initialize_jComboYear();
			getMyYear = new GetCurrYear();
			String yr = getMyYear.getDate();
			System.out.println(yr);
			// Selects the current school year; because the combo is editable, it becomes the
			// selection even if the sponsor table lists no such year.
			jComboYear.setSelectedItem(getMyYear.getDate().toString());
			System.out.println(jComboYear.toString());			
			initialize_jComboSchool();
			initialize_GradeCombos();
    	}
    	// Reached on every call, so a dialog hidden by an earlier OK is simply shown again with
    	// its earlier values.
    	thisFrame.show();	
    }

    /**
     * Takes the connection from PAMSFrame.getConnection(); a failure is printed and shown in a
     * message dialog rather than stopping construction.
     */
    void get_Connection()
    {
		System.out.println("Connecting to the database");
    	try
    	{
    		getMyYear = new GetCurrYear();			
    		String ayr = getMyYear.getDate().toString().trim();
    		con = PAMSFrame.getConnection();
    	}
        catch(Exception e)
        {
        	System.out.println("Error getting connection" + e.toString());
        	e.printStackTrace();
        	new showDialog(thisPane, "There was an error getting the Central Office Connection. \n\n"+e.toString(), true);
        }
    
    }
     
    /**
     * True when a service period covers this moment: start must be set and not after now, and the
     * term date must be either absent (open-ended) or after now. Start yesterday with no term
     * gives true; start tomorrow gives false; any exception gives false.
     */
    private boolean isCurrentSped(Date start, Date term) {
      try {
      	Date asofdateD = new Date();              

      	if (start == null)
      		return false;        
      	if (!start.before(asofdateD) && !start.equals(asofdateD))
      		return false;
      	if (term == null)
      		return true;        
      	return term.after(asofdateD);
      } catch (Exception e) {
      	return false;
      }
    }
    
    /**
     * Looks up the student's CURRENT special-education record in the user's district, joined to
     * its evaluation and IEP rows. It returns true when any of the seven service periods is
     * current or the evaluation or IEP type code matches, provided the extended exception text
     * does not start with "24" or "99" and the exit date is missing or still ahead. A failed query
     * or read leaves the result false, and the isSPED field is set to the same value.
     */
    private boolean checkSPED(String StuSIDNO)   {	
    	isSPED = false;   	
      String query = "Select * from specialed,specialedeval,specialediep where specialed.sesidno = '" + sqlLiteral(StuSIDNO) +"' " + 
                     "and sedistrict = '" + sqlLiteral(master.getSA().getDistrict())+"' " +
      							 "AND specialed.sedatabase='CURRENT' and specialedeval.sesidno = specialed.sesidno and specialediep.sesidno = specialed.sesidno";

      ResultSet rs = null;
      try {
        System.out.println("checkSPED query: " + query);
        rs = dlink.executeQuery(query, true);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      try{
        // rs.first() reads only the first joined row; any further rows for the student are
        // ignored.
        if ((rs != null) && (rs.first())) {
      	  Date todayD = new Date();
          Date exitD = rs.getDate("seprogexitdate");
          String except = rs.getString("seextendedprimeexcept");
          
          // A null exception text is treated as empty, so it passes both prefix tests.
          if (except == null) {
          	except = "";
          }
          except = except.trim();
          
          if (((isCurrentSped(rs.getDate("seservstartdate"), rs.getDate("seservtermdate")) || 
          		 isCurrentSped(rs.getDate("sesupservstartdate1"), rs.getDate("sesupservtermdate1")) || 
          		 isCurrentSped(rs.getDate("sesupservstartdate2"), rs.getDate("sesupservtermdate2")) ||
          		 isCurrentSped(rs.getDate("sesupservstartdate3"), rs.getDate("sesupservtermdate3")) || 
          		 isCurrentSped(rs.getDate("sesupservstartdate4"), rs.getDate("sesupservtermdate4")) || 
          		 isCurrentSped(rs.getDate("sesupservstartdate5"), rs.getDate("sesupservtermdate5")) || 
          		 isCurrentSped(rs.getDate("sesupservstartdate6"), rs.getDate("sesupservtermdate6")) || 
          		 (rs.getInt("seevaltypecode") == 1) ||
          		 (rs.getInt("seieptypecode") == 2)) && (!except.startsWith("24")) && (!except.startsWith("99")) &&
          		(exitD == null || (exitD != null && exitD.after(todayD))))) {
            isSPED = true;
          }
        }
      }
      catch (Exception uyt )
      {
      	uyt.printStackTrace();
      }                  

      return isSPED;
    }

    /**
     * Doubles every single quote so the value can sit inside a quoted SQL literal: O'Neil becomes
     * O''Neil. String.valueOf turns null into the text "null".
     */
    private static String sqlLiteral(String value) {
      return String.valueOf(value).replace("'", "''");
    }
  
   /**
    * Appends every distinct non-null sponsor year, newest first. The "null" check catches a null
    * that String.valueOf has turned into text, and an SQL error is printed, leaving the combo as
    * filled so far.
    */
   public void initialize_jComboYear() {
   
      String year = "";
      String sql = "select distinct spyear from sponsor where spyear is not null order by spyear desc";

      try 
		  {
				ResultSet rs = dlink.executeQuery(sql,false);
	    		while (rs.next()) 
	    		{ 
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
      		System.out.println("initialize_jComboYear " + sqle); 
       }

	}


	/**
	 * With schoolNumberS set and not "700", only that school is offered; otherwise all schools for
	 * the current year are listed, limited to the user's district unless it is "900". Items read
	 * "number name", the form the OK handler splits at the first space.
	 */
	public void initialize_jComboSchool() 
	{
		getMyYear = new GetCurrYear();
	  	String schoolNum="";
	  	if(schoolNumberS!=null && schoolNumberS!="" && !schoolNumberS.equals("700"))
		{
			String sql = "select distinct spschool,spname from sponsor where spschool ='";
			sql += sqlLiteral(schoolNumberS) + "'" + " and stdistrict='"+sqlLiteral(master.getSA().getDistrict())+"'"+" and spyear ='"+sqlLiteral(getMyYear.getDate().toString().trim());
			sql += "' ORDER BY spschool ";
		   	try 
		   	{
				ResultSet rs = dlink.executeQuery(sql,false);
				// Only the first matching row is used for the single school entry.
				if (rs.first()) 
				{
		   			schoolNum = String.valueOf(rs.getString("spname")).trim();
		   			schoolNum = schoolNumberS +" "+ schoolNum;
		   			jComboSchool.addItem(schoolNum);
				}
				rs.close();
		  	}
		  	catch (SQLException sqle) 
		  	{
		  		System.out.println("error at init_school " + sqle);
		   	}

	  	}
	 	else 
	  	{
	  		String districtExp = master.getSA().getDistrict().equals("900")?"":" and spdistrict = '"+sqlLiteral(master.getSA().getDistrict())+"' ";
    		String sql = "SELECT DISTINCT spschool, spname FROM sponsor where spschool is not null";
    	   	sql += " and spyear ='"+sqlLiteral(getMyYear.getDate().toString().trim())+"'" + districtExp + "  ORDER BY spschool ";
    		try 
    		{
	    		ResultSet results = dlink.executeQuery(sql,false);
		    	while (results.next()) 
	    		{	
		    		schoolNum = String.valueOf(results.getString("spschool")).trim();
    	      		if (!schoolNum.equals("null"))
    	      		{
    	      			schoolNum += (" " + String.valueOf(results.getString("spname").trim()));
		    			jComboSchool.addItem(schoolNum); 
    	      			// After the loop, schoolName holds the name of the last school read.
    	      			schoolName = results.getString("spname").trim();
    	        		System.out.println("schoolName is " + schoolName);
    	      		}
    	     	}
    	    	results.close();
    		}
    		catch( SQLException sqle )
    	    {
    		    System.err.println(sqle);
		    }

	  	}

	}

	/**
	 * Grades are two-digit text ("00" to "12") plus "-1", compared as text with stgrade in the
	 * query, so the zero padding matters.
	 */
	public void initialize_GradeCombos() 
	{
		jComboGrade.addItem("-1");
		jComboGrade.addItem("00");
		jComboGrade.addItem("01");
		jComboGrade.addItem("02");
		jComboGrade.addItem("03");
		jComboGrade.addItem("04");
		jComboGrade.addItem("05");
		jComboGrade.addItem("06");
		jComboGrade.addItem("07");
		jComboGrade.addItem("08");
		jComboGrade.addItem("09");
		jComboGrade.addItem("10");
		jComboGrade.addItem("11");
		jComboGrade.addItem("12");

	}

    void closeAll()
    {
    }
    
	/**
	 * Sets the icon and a first title; createAndShowBlankGUI sets the title again later.
	 */
	public void setProgramTitle()
	{
		setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));
		setTitle("Maximum Age for Grade Report                        stGradeVSAgeReport.java                                      v10.28.11.09 TCB");
	}
	
	/**
	 * Rebuilds headers from listTableHeaders, trimming each name, and marks every header visible.
	 * columnsVisible gets one extra slot, so eight headers give nine flags, with the last left
	 * false.
	 */
	public void createTableHeaders()
	{
		StringTokenizer str = null;
		headers.removeAllElements();
		str = new StringTokenizer(listTableHeaders, ",");
		int len = str.countTokens();
		columnsVisible = new boolean[len+1];
		for (int ii=0;ii<len;ii++)
		{
			String s = str.nextToken();
			if(MiscFunctions.isEmptyOrNull(s))
				s="";
			else
				s=s.trim();
			headers.addElement(s);
			columnsVisible[ii]=true;
		}
	}

	/**
	 * Pressing a header selects that whole column; the view position under the pointer is
	 * converted to a model index first.
	 */
	public void addHeaderListener() {
		   mainTable.getTableHeader().addMouseListener(new MouseAdapter() {
			  public void mousePressed(MouseEvent event)
			  {
			     JTableHeader header = (JTableHeader)event.getSource();
			     int index = header.columnAtPoint(event.getPoint());
			     index = mainTable.convertColumnIndexToModel(index);
				 mainTable.setColumnSelectionInterval(index,index);
			  }
		   });
	}

	/**
	 * Header tooltips listed by position; grJTableHeaderToolTips pairs them with the columns in
	 * order.
	 */
	protected String[] loadHeaderTooltips() {
		String[] tmp = new String[] {
			
						"<html><b>L</b>ast Name</html>",							
						"<html><b>F</b>irst Name</html>",
						"<html><b>M</b>iddle Name</html>",
            			"<html><b>S</b>tudent's SIDNO</html>",
                        "<html><b>S</b>chool</html>",
                        "<html><b>G</b>rade</html>",
                        "<html><b>B</b>irthdate</html>",
                        "<html><b>A</b>ge</html>",
                        "<html><b>C</b>ount</html>"	
				
		};

		return tmp;
	}

	/**
	 * Keeps the tooltip of each visible column, in order: after hiding column 1, the second
	 * visible header gets the third tooltip. It reads columnsVisible for each of the nine
	 * tooltips, which the extra slot from createTableHeaders covers.
	 */
	private void updateHeaderTooltips() {
		//regular re-load of original tool tips
		String[] reload = loadHeaderTooltips();
		int rCount = reload.length;
		System.out.println(rCount);
		String[] newHeaderTooltips = new String[rCount];
		int nIndex = 0;
		for(int rIndex = 0; rIndex<rCount; rIndex++) {
			if(columnsVisible[rIndex]) {
				newHeaderTooltips[nIndex]=reload[rIndex];
				nIndex++;
			}
		}
		jthtt.setToolTips(newHeaderTooltips);
	}
	
    /**
     * Width, renderer and alignment are looked up by model column, so each setting follows its own
     * column when others are hidden.
     */
    public void setMyColumnWidth(JTable aTable)
    {
    	System.out.println("Setting column width!");
        int columnCount = headers.size();
        // Minimum, maximum and preferred are equal, so users cannot resize the columns; the name
        // column, for example, is fixed at 125 pixels.
        int[] minArray  = {125,60,90,90,50,90,40,60};
        int[] maxArray  = {125,60,90,90,50,90,40,60};
	    int[] prefArray = {125,60,90,90,50,90,40,60}; 
	    Color[] BACKGROUND    = {WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE,WHITE};

        DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[8];
        for(int x=0; x<8;x++) {	
		  defaultRenderer[x] = new DefaultTableCellRenderer();
		  defaultRenderer[x].setBackground(BACKGROUND[x]);
		  // Columns from index 3 (school year) on are centred; name, SIDNO and school stay
		  // left-aligned.
		  if(x>2){
             defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER);
		  }
        }
        
        for (int j=0;j<columnCount;j++)
        {
        	try
        	{   
               // getNumber maps view column j to its model column through the main tableModel,
               // even when a different table such as the selection copy is passed in. When columns
               // are hidden, j runs past the visible count, getColumn throws, and the catch only
               // prints a warning.
               int col = tableModel.getNumber(j);
            	
    		   column = aTable.getColumnModel().getColumn(j);
			   aTable.sizeColumnsToFit(0);
    		   column.setMinWidth(minArray[col]);
 		       column.setMaxWidth(maxArray[col]);
 		       column.setPreferredWidth(prefArray[col]);
 		       column.setCellRenderer(defaultRenderer[col]);
 		       // While tableCellRenderer is null, JTableHeader draws this header with its default
 		       // renderer.
 		       column.setHeaderRenderer(tableCellRenderer);
        	}
        	catch(Exception e)
        	{
        		System.out.println("Warning:stGradeVSAgeReport.setMyColumnWidth:"+e.getMessage());
        	}
        }        
    }

    /**
     * Builds the button bar and status bar. It must run after createTableHeaders, because
     * createMenus adds one checkbox per header and writes columnsVisible. Each button also gets
     * this frame as mouse listener, so mouseEntered can show its hint.
     */
    public void setButtonPanel() 
	{
		southPanel = new JPanel(new BorderLayout());
		southPanel.setPreferredSize(new Dimension(0,60));
        statusBar = new grStatusBar();
        // One row of equal cells with 10-pixel gaps; seven controls are added below.
        buttonPanel = new JPanel(new GridLayout(1,8,10,10));
        buttonPanel.setSize(new Dimension(0,35));
        southPanel.setBackground(YELLOW);
        buttonPanel.setBackground(YELLOW);
        southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
        southPanel.add(statusBar,BorderLayout.SOUTH);
        southPanel.add(buttonPanel,BorderLayout.NORTH);
        setupB = new stButton("Setup");
		quitB  = new stButton("Quit");
		helpB  = new stButton("Help");
		termsB = new stButton("Terms of Use");
		printAllB   = new stButton("Print All");
		printSelB = new stButton("Print Selected");
        setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
        quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
        helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
        termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
        printAllB.setBorder(new BevelBorder(BevelBorder.RAISED));
    	printSelB.setBorder(new BevelBorder(BevelBorder.RAISED));
        setupB.addMouseListener(this);
        quitB.addMouseListener(this);
        helpB.addMouseListener(this);
        termsB.addMouseListener(this);
        printAllB.addMouseListener(this);
		printSelB.addMouseListener(this);
        setupB.addActionListener( new ActionListener()
        {
            	public void actionPerformed(ActionEvent e)
       			{
	        		setupB_actionPerformed(e);
            	}	   
       	});
        helpB.addActionListener( new ActionListener()
        {
            	public void actionPerformed(ActionEvent e)
       			{
	        		helpB_actionPerformed(e);
            	}	   
       	});
        termsB.addActionListener( new ActionListener()
        {
            	public void actionPerformed(ActionEvent e)
       			{
	        		termsB_actionPerformed(e);
            	}	   
       	});
        // Quit uses the frame's own actionPerformed, which hides and disposes the window.
        quitB.addActionListener(this);
        printAllB.addActionListener( new ActionListener()
		{
            public void actionPerformed(ActionEvent e)
    		{
        		printAllB_actionPerformed(e);
        	}	   
   		});
        printSelB.addActionListener( new ActionListener()
		{
            public void actionPerformed(ActionEvent e)
    		{
        		printSelB_actionPerformed(e);
        	}
			}	   
   		);

        // The column menu is wrapped in a ComboMenuBar so it can sit in the button row next to the
        // other buttons.
        columnsMenu = createMenus(mainTable);
	    hideB = new ComboMenuBar(columnsMenu,BT_GREEN);
	    hideB.setBackground(BT_GREEN);
	    hideB.setForeground(BLACK);
	    hideB.setMargin(new Insets(0,0,0,0));
	    hideB.setPreferredSize(new java.awt.Dimension(62, 27)); 
	    hideB.setBorder(BorderFactory.createRaisedBevelBorder()); 
           
        buttonPanel.add(setupB, null);
        buttonPanel.add(hideB, null);
        buttonPanel.add(printAllB, null);
        buttonPanel.add(printSelB, null);
        buttonPanel.add(helpB, null);
        buttonPanel.add(termsB, null);
        buttonPanel.add(quitB, null);
        // The frame is already shown here; createAndShowBlankGUI then adds the content and packs
        // it.
        setVisible(true);
    }
    /**
     * The plain "Hide Columns" entry takes menu position 0, so the checkbox for column c sits at
     * position c+1, which createCheckboxMenuItem relies on.
     */
    private JMenu createMenus(JTable mainTable) {
		JMenu columnsMenu = new JMenu("Hide Columns");
	    columnsMenu.setHorizontalAlignment(SwingConstants.CENTER);

        columnsMenu.add("Hide Columns");

		for(int i=0; i<headers.size(); i++) {
			columnsMenu.add(createCheckboxMenuItem(headers.get(i).toString(),i,mainTable,columnsMenu));
		}
		columnsMenu.addMouseListener(this);
		return columnsMenu;
	}

	/**
	 * Each checkbox starts ticked with its flag true. On a click, the action command (the checkbox
	 * text, that is, the header name) is matched against headers, the flag is set from the box,
	 * the model gets the shared array and the widths are applied again. Two headers with the same
	 * name would both follow one box.
	 */
	private JCheckBox createCheckboxMenuItem(String name, final int col, final JTable mainTable, final JMenu columnsMenu) {
		JCheckBox checkboxMenuItem = new JCheckBox(name);
		checkboxMenuItem.setSelected(true);
		columnsVisible[col] = true;
		checkboxMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
                try 
                {
				    String event = e.getActionCommand();
				    //Find the column to hide/show
					for(int c=0; c<headers.size(); c++) {
						String colName = headers.get(c).toString();
						if(event.equals(colName)) {
							JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c+1);
							columnsVisible[c]=check.isSelected();
						    tableModel.updateColumnsVisible(columnsVisible);
							if (mainTable != null) {
								((AbstractTableModel) mainTable.getModel()).fireTableStructureChanged();
							}
	                        setMyColumnWidth(mainTable);
						}
					}
                }
                catch(Exception eio)
                {
					System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
					eio.printStackTrace();
				}
			}
		});
		return checkboxMenuItem;
	}

	/**
	 * Parses a yyyy-MM-dd birth date and returns the full years lived up to today as text, or ""
	 * if parsing fails. SimpleDateFormat is lenient by default, so "2010-13-01" rolls over to
	 * 2011-01-01 and the age is computed from that date.
	 */
	public String get_age2(String bdate)
	{
		String value = "";
		String formattedDate = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try
		{
			java.util.Date newdate = null;
			newdate = sdf.parse(bdate);
			System.out.println("The newdate is " + newdate);
			formattedDate = sdf.format(newdate);
			System.out.println("The formattedDate is " + formattedDate);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		if(formattedDate.length() == 10)
		{
			int year = Integer.parseInt(formattedDate.substring(0, 4));
			int month = Integer.parseInt(formattedDate.substring(5, 7));
			int day = Integer.parseInt(formattedDate.substring(8, 10));
			// Calendar months are zero-based
			Calendar dateOfBirth = new GregorianCalendar(year, month - 1, day);
			Calendar today = Calendar.getInstance();
			// Takes the year difference first, then subtracts one if this year's birthday has not
			// come yet: born 2010-09-15 with today 2024-03-01 gives 14, the anniversary 2024-09-15
			// is after today, so the result is 13.
			int age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);
			dateOfBirth.add(Calendar.YEAR, age);
			if(today.before(dateOfBirth))
			{
				age--;
			}
			value = String.valueOf(age);
		}
		System.out.println(" *** old age function ***");
		return value;
	}
	
    /**
     * Read-only model over a fixed Object[][] whose width equals the header count; it reports only
     * the visible columns and maps every incoming view column through getNumber before touching
     * data or headers.
     */
    class myTableModel extends AbstractTableModel
	{

		private boolean[] columnsVisible;
		private Object[][] data=null;
		private Vector headers = null;
		
		public myTableModel(Object[][] obj, Vector head)
		{
			data = obj;
			headers = head;
			// Starts with every column visible in its own array, until updateColumnsVisible
			// replaces that array with the shared one.
			columnsVisible = new boolean[headers.size()];
			for(int i=0; i<headers.size(); i++) {
				columnsVisible[i]=true;
			}
		}
		/**
		 * Null data counts as zero rows.
		 */
		public int getRowCount()			{
			int rowlength = 0;
			try{
				rowlength = data.length;
			} catch(NullPointerException npe) {
				System.out.println("Ran into a null pointer exception in getRowCount()");
			}
			return rowlength;
		}

		/**
		 * Skips hidden columns to turn a visible position into a model index. With column 1
		 * hidden, col 1 ends at 2: the first loop stops at n=1, and the second moves past the
		 * hidden flag to 2. With column 0 hidden, col 0 gives 1.
		 */
		public int getNumber(int col)			{
		   int n = col; int i = 0;
		   do
		   {
			   if(!columnsVisible[i])
			   {
				   n++;
			   }
			   i++;
		   }
		   while(i<n && n<headers.size());
			while(!columnsVisible[n] && n<headers.size())
			{
				n++;
			}
			return n;
		}

		/**
		 * Keeps the caller's array itself, so later menu changes are seen at once, and fires a
		 * structure change so the table rebuilds its columns.
		 */
		public void updateColumnsVisible(boolean[] columnsVisible) {
			this.columnsVisible = columnsVisible;
			System.out.println(columnsVisible[0]);
			fireTableStructureChanged();
		}

		/**
		 * Counts true flags over the header range only, so the extra slot in the outer array is
		 * not counted.
		 */
		public int getColumnCount()			{
			int n=0;
			for(int i=0; i<headers.size(); i++) {
				if(columnsVisible[i])
					n++;
			}
			return n;
		}

		public Object getValueAt(int row, int col)
		{
			// Only model columns above 8 come back as Float, and a value that cannot be parsed
			// becomes 0. With the eight headers used here, indexes stop at 7, so cells are
			// returned as strings via toString.
			if(getNumber(col)>8 && getNumber(col)<getColumnCount()-1)
			{
				try
				{
			 	return Float.valueOf(data[row][getNumber(col)].toString());
			    }
			    catch(NumberFormatException nfe)
			    {
			    	System.out.println("Number Format Exception: "+nfe);
                    nfe.printStackTrace();
			    	return Float.valueOf("0");
			    }
			}
			return data[row][getNumber(col)].toString();
		}

		public Object getObjectValueAt(int row, int col)
		{
		   if(getNumber(col)==1)
		   {
		      return (grStudent) data[row][getNumber(col)];
		   }
		   return data[row][getNumber(col)];
		}

		/**
		 * Column names go through the same mapping, so a hidden column's title disappears together
		 * with its data.
		 */
		public String getColumnName(int col)
		{
			return headers.elementAt(getNumber(col)).toString();
		}

		public Class getColumnClass(int c)
		{
			Class myClass = String.class;
			// Reports Float for the same index range that getValueAt converts, and String
			// otherwise.
			if(getNumber(c)>8 && getNumber(c)<getColumnCount()-1)
			myClass = Float.class;

			return myClass;
		}
		/**
		 * Users cannot edit cells; setValueAt below still writes when called from code.
		 */
		public boolean isCellEditable(int row, int col)
		{
				return false;
		}
        public void setValueAt(Object value, int row, int col)
        {
           	// Writes to the mapped model column and reports the change with that model index.
           	data[row][getNumber(col)] = value;
          	fireTableCellUpdated(row, getNumber(col));
        }
	}


	/**
	 * Resets the counter, clears the table to the blank row and opens the information dialog and
	 * the setup dialog again; a dialog only hidden by OK is reused with the previous choices.
	 */
	void setupB_actionPerformed(ActionEvent e)
	{
		recnum = 0;
		System.out.println("I have reset the recnum to "+recnum+".");
		setBlankTablePanel();
		makeFilledJtable(blankFrame);
		
		redBox();
		setupBox();
		
    }

	/**
	 * Shows the help screen for this report; if loading throws, the exception is ignored and the
	 * wait cursor and status text stay as they were set.
	 */
	void helpB_actionPerformed(ActionEvent e)
	{
		try
		{
           	setCursor(wCURSOR);
           	statusBar.setText("Please Wait, Loading Help Components...");
           	ApplicationHelpScreen h  = new ApplicationHelpScreen("helpstGradeVSAgeReport");
           	statusBar.setText(null);
           	setCursor(dCURSOR);
		}
        catch(Exception ex)
        {
        }
   	}

	void importB_actionPerformed(ActionEvent e)
	{
		statusBar.setText("Click here to import the above records...");
		frame.dispose();
		statusBar.setText(null);
   	}

	/**
	 * Same steps as help, for the terms of use, without catching errors.
	 */
	void termsB_actionPerformed(ActionEvent e)
	{
           setCursor(wCURSOR);
           statusBar.setText("Please Wait, Loading Terms Of Use Components...");
           showTerms = new miscDoTerms();
           statusBar.setText(null);
           setCursor(dCURSOR);
   	}

	/**
	 * Sets EXIT_ON_CLOSE on the given frame, then hides and disposes it.
	 */
	void quitB_actionPerformed(JFrame myFrame)
	{
		myFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        myFrame.setVisible(false);
        myFrame.dispose();
   	}

	/**
	 * Prints the whole mainTable as displayed. The header gives today's date in dd-MMM-yyyy form,
	 * the source file and program name, the school and grade, the maximum age and filledrow's size
	 * as the match count.
	 */
	void printAllB_actionPerformed(ActionEvent e)
    {
       	statusBar.setText("Please Wait, Loading Print Reporting Components...");
	  	String SUBHEADER;
	  	java.util.Date currentDate = new java.util.Date();
	  	SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		asOfDate = sdf.format(currentDate);
       	statusBar.setText("Please Wait, Formatting Report Heading Components...");
       	SUBHEADER = asOfDate;
       	String LEFT1  = SOURCE;
       	String LEFT2  = PROGRAM;
       	String RIGHT1 = "";
       	String RIGHT2 = "";
       	String RIGHT3 = "v. " + VERSION;
       	String SETUP = "Maximum Age for Grade: " + maxAgeTxtFld.getText();
       	statusBar.setText("Please Wait, Loading Print Reporting Components...");
        miscPrintJasperReport objRep = new miscPrintJasperReport(mainTable,1,PROGRAM,"As Of Date: "+SUBHEADER,LEFT1,LEFT2,RIGHT1,RIGHT2,RIGHT3,"School: "+setupSchoolName+" Grade: "+setupGrade,SETUP,"The number of students that match this criteria is "+filledrow.size());
       	statusBar.setText(null);
       	// The status bar is hidden once the report call returns.
       	statusBar.setVisible(false);
    }
    
	/**
	 * Copies the selected rows cell by cell in view order, so the on-screen sort order and hidden
	 * columns carry into the report; the copy gets the visible column names as headers and its own
	 * myTableModel.
	 */
	void printSelB_actionPerformed(ActionEvent e)
	{
		statusBar.setText("Please Wait, Loading Print Reporting Components...");
		String SUBHEADER;
		java.util.Date currentDate = new java.util.Date();
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		asOfDate = sdf.format(currentDate);    		
		int rowsSelectedCount = mainTable.getSelectedRowCount();
		System.out.println("The number of rows selected are "+rowsSelectedCount);
		int[] selectedRows = mainTable.getSelectedRows();
		Vector tempRows = new Vector(1,1);
		int i;   
		for(int k = 0; k < selectedRows.length; k++)
		{
			// Selected indexes and getValueAt both use view positions, so no conversion is needed
			// here.
			i = selectedRows[k];
			System.out.println("The integer i = " + i);
			Vector cols = new Vector(1,1);
			for(int j=0;j<mainTable.getColumnCount();j++)
			{
				String val = mainTable.getValueAt(i,j).toString();
				cols.addElement(val);
			}
			tempRows.addElement(cols);
			cols = null;
		}   			
		
			   Vector headers2 = new Vector(1,1);
			   for(int i2=0;i2<mainTable.getColumnCount();i2++)
			   {
			      String x = mainTable.getColumnName(i2);
			      headers2.add(x);
			   }
			   System.out.println("The number of headers is " + headers2.size());
			   Object[][] obj = objArray.fixVector(tempRows,tempRows.size(),headers2.size());
			   myTableModel tableModel2 = new myTableModel(obj, headers2);
			   JTable mainTable2 = new JTable(tableModel2);
			   mainTable2.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 10));
			   // setMyColumnWidth maps through the main table's model, so the copy's widths follow
			   // the main table's visible columns.
			   setMyColumnWidth(mainTable2);
		statusBar.setText("Please Wait, Formatting Report Heading Components...");
		SUBHEADER = asOfDate;
		String LEFT1  = SOURCE;
		String LEFT2  = PROGRAM;
		String RIGHT1 = "";
		String RIGHT2 = "";
		String RIGHT3 = "v. " + VERSION;
		String SETUP = "Maximum Age for Grade: " + maxAgeTxtFld.getText();
		statusBar.setText("Please Wait, Loading Print Reporting Components...");
		// The count line still uses filledrow's size, not the number of selected rows.
		miscPrintJasperReport objRep = new miscPrintJasperReport(mainTable2,1,PROGRAM,"As Of Date: "+SUBHEADER,LEFT1,LEFT2,RIGHT1,RIGHT2,RIGHT3,"School: "+setupSchoolName+" Grade: "+setupGrade,SETUP,"The number of students that match this criteria is "+filledrow.size());
		statusBar.setText(null);
		statusBar.setVisible(false);
}

	public void mouseClicked(MouseEvent me)
	{
	}

	public void mouseReleased(MouseEvent e)
	{
        Object obj  = e.getSource();
          if (obj == mainTable)
          {
		    int selectedRow = sorter.modelIndex(mainTable.getSelectedRow());
		    if(selectedRow==-1)
		    {
		       selectedRow = mainTable.getSelectedRow();
		    }
          	if(mainTable.getSelectedRowCount()>1) return;
          }
	}

	public void mousePressed(MouseEvent me)
	{
		Object obj  = me.getSource();
	}

	/**
	 * Shows a one-line hint for the control under the pointer; the column menu also turns pink
	 * until mouseExited restores its green.
	 */
	public void mouseEntered(MouseEvent e)
	{
        Object obj  = e.getSource();
        if (obj == setupB)
        {
        	statusBar.setText("Displays The Application's Setup Options Screen.");
        }
        else if (obj == quitB)
		{
			statusBar.setText("Quits And Exits This Application.");
		}
        else if (obj == columnsMenu)
        {
            hideB.setBackground(PINK);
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

	/**
	 * Leaving any watched control clears the hint; for the column menu the green background also
	 * returns.
	 */
	public void mouseExited(MouseEvent e)
	{
        Object obj  = e.getSource();
        if (obj == columnsMenu)
        {
            hideB.setBackground(BT_GREEN);
            columnsMenu.setBackground(BT_GREEN);
        	statusBar.setText(null);
        }
        else
        {
        	statusBar.setText(null);
        }
	}

	/**
	 * Only Quit is wired to this listener; it hides and disposes this window, and nothing here
	 * ends the program.
	 */
	public void actionPerformed(ActionEvent e)
	{
		System.out.println("Closing stGradeVSAgeReport Program");
		this.setVisible(false);
		this.dispose();
	}
}
