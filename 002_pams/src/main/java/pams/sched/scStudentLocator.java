/*
 * Shows a full-screen window that lists each student's class for every period, for a chosen
 * district, set of schools, year, grade range and semester, and prints that list through
 * JasperReports. The constructor checks permission, loads saved preferences, builds the frame and
 * then opens the modal SetupBox. Closing that dialog starts a background thread running loadSched,
 * which filters students with testForLimits, builds one row per student and hands the finished
 * rows to initTable on the Swing event thread. SetupBox writes the shared setup fields (district,
 * school, year, gdFrom, gdTo, gp, periods, order and limit strings, userTeamsV), and loadSched,
 * initTable and the print action read them.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.manReader;
import PamsCoreLib.misc.miscDateUtils;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.misc.miscReadStuRecord;
import PamsCoreLib.sched.scStudentLocatorLogic;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.print.PageFormat;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.plaf.basic.BasicComboPopup;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.engine.fill.JRFileVirtualizer;
import net.sf.jasperreports.view.JasperViewer;

import pams.Master;
import pams.misc.AboutDialogBox;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscSchoolList;
import pams.misc.printing.PrintModule;
import pams.misc.secadd;
import pams.misc.showDialog;

import resource.ResourceManager;

/**
 * The frame is its own ActionListener and MouseListener for the toolbar buttons and menu items.
 * actionPerformed chooses what to do by comparing the event source with each button and menu item.
 */
public class scStudentLocator extends JFrame implements ActionListener, MouseListener {
	
	/**
	 * Set by getstuInfoVector("homeroom") to true when any student has a non-empty homeroom. While
	 * it is false, initTable draws the Homeroom column at zero width and the single-line print
	 * drops that column.
	 */
	boolean stusHasHroomBool = false;
	/**
	 * False by default, which selects the multi-line layout: course, teacher and room are stacked
	 * in each period cell, rows are 50 pixels high and printing uses the scLocator Jasper report.
	 * True shows one value per cell, chosen by showTea and showRoom, and prints the visible table
	 * instead.
	 */
	boolean rptSingleSelBool = false;
	miscPreferences mp = null;
	ResourceManager rm = new ResourceManager();

	static ResourceManager statrm = new ResourceManager();

	DataLink dl = null;
	/**
	 * Holds the team names ticked in SetupBox. When it is empty, initTable draws the TEAM column
	 * at zero width and the single-line print removes that column.
	 */
	Vector userTeamsV = new Vector(1,1);

	/**
	 * Setup state written by SetupBox and read by loadSched, initTable and both print paths.
	 * school may hold a comma-separated list of school numbers. gdFrom and gdTo hold grade strings
	 * taken from the grade combos, such as "-1", "09" or "12".
	 */
	private String districtName, schoolName, year, gdFrom, gdTo, order1, order2, order3, showTea, showRoom, school, district, gp,
				   origSchoolS = "", origDistrictS = "";
	/**
	 * Limit choices copied from SetupBox. "ALL" turns a filter off in testForLimits, and any other
	 * homeroom or advisor value must match the student's value exactly. For club and sport, an
	 * empty choice selects students with no code, and only the first space-separated token of the
	 * combo text is kept.
	 */
	private String userhteaS = "", useradvisorS = "", userclubS = "", usersportS = "";
	
	private String showCourse = "";
	private int numberPeriods;
	private int screenHeightI = 0, screenWidthI = 0;
	private boolean A_B_option = false;
	private String Permit;
	private boolean hasKP;
	private secadd thisadd;
	private Master master;
	/**
	 * The loadSched student loop checks this flag on every pass, so setting it false ends the loop
	 * early. loadSched sets it back to true once the loop is done.
	 */
	boolean keepRunning = true;
	/**
	 * One Timer shared by every scheduleEvent call. Its tasks clear statusLabel2 a few seconds
	 * after a message is shown.
	 */
	private final Timer timer = new Timer();
	/**
	 * While this is false, scheduleEvent drops further StatLabel2TimerTask requests.
	 * StatLabel2TimerTask.run sets it back to true.
	 */
	private boolean canAddStat = true;
	/**
	 * Set to true by the SetupBox OK button. When it is still false, the setup action returns
	 * before recounting periods and rebuilding the table.
	 */
	private boolean okWasPressed = false;
	
	private JButton printButton = new JButton( "Print", new ImageIcon(rm.getClass().getResource("/images/Print24.gif")) );
	private JButton setupButton = new JButton( "Setup", new ImageIcon(rm.getClass().getResource("/images/Preferences24.gif")) );
	private JButton executeButton = new JButton( "Execute", new ImageIcon(rm.getClass().getResource("/images/lightning.gif")) );
	
    //Icons
	private static final ImageIcon WARN_ICON = new ImageIcon( statrm.getClass().getResource( "/images/warn16a.gif" ) );    
    
    //Beveled Border Code
    private static Border BUTTON_BORDER = BorderFactory.createRaisedBevelBorder();
    private static Border BUTTON_BORDER2 = BorderFactory.createLoweredBevelBorder();
        
    //Status Panel-Related Declarations
    private JPanel statusPanel = new JPanel(null); 
    /**
     * statusLabel1 shows hover tips for menu items and is cleared when the pointer leaves.
     * statusLabel2 shows load progress, totals and warnings, and StatLabel2TimerTask clears it.
     */
    private JLabel statusLabel1 = new JLabel(), statusLabel2 = new JLabel();
    /**
     * loadSched resets the maximum to each school's student count, so the 0 to 100 range set here
     * applies only before the first load.
     */
    private JProgressBar statusPbar = new JProgressBar(0, 100);
	private String periods;
	
	//Button Panel
    private JPanel buttonPanel = new JPanel(new FlowLayout());
    
    //Menu Bar-Related Declarations
    private JMenuBar menuBar = new JMenuBar();
    private JMenu fileMenu = new JMenu("File"), helpMenu = new JMenu("Help");
    private JMenuItem loadMenuItem = new JMenuItem("Load", KeyEvent.VK_L),
    				  saveMenuItem = new JMenuItem("Save...", KeyEvent.VK_S),
    				  setupMenuItem = new JMenuItem("Setup...", KeyEvent.VK_E),
    				  printMenuItem = new JMenuItem("Print", KeyEvent.VK_P),
    				  quitMenuItem = new JMenuItem("Quit", KeyEvent.VK_Q),
    				  topicsMenuItem = new JMenuItem("Help Topics", KeyEvent.VK_H),
    				  aboutMenuItem = new JMenuItem("About...", KeyEvent.VK_A);
    
    private boolean notYet = false;    
    
	//AbstractTableModel and JTable-Related Declarations
    private JPanel scrollPanel;
	private JScrollPane scroll;
	private JTable table;
	private TableSorter sorter;
	private MyTableModel model;
	
	//Tips and Status Messages
	private static final String[] buttonToolTips = {
			"Press to print the list.",
			"",
			"Press to create a list.",
			""
	};
	
	private static final String[] toolTips = {			
	};
	
	private static final String[] statusMsg = {		
	};
    
    //Menu Bar-Related Arrays
	private javax.swing.JMenu[] menuCollection = {
		fileMenu, helpMenu
    };
	
	/**
	 * Kept in step with menuItemTips: mouseEntered shows menuItemTips[i] for allMenuItems[i], so
	 * both arrays must keep the same seven entries in the same order.
	 */
	private javax.swing.JMenuItem[] allMenuItems = {
    	loadMenuItem, saveMenuItem, setupMenuItem, printMenuItem, quitMenuItem, 
    	topicsMenuItem, aboutMenuItem
    };
	
	private static final String[] menuItemTips = {
    	"Retrieve a saved student locator file.",
    	"Save a student locator file.",
    	"Open setup options.",
    	"Print student locator.",
    	"Exit this program.",
    	"Open help topics.",
    	"Displays technical information, version nmber, and copyright."
    };
		        
	//Button Bar Related Arrays
	private JButton[] buttonCollection = {
		printButton, setupButton, executeButton
    };

    private java.awt.Component[] tipsCollection;
    private java.awt.Component[] allItems;
 
	/**
	 * Builds and shows the locator. It resolves the data link, the default year and the user's
	 * permission, prepares per-user preferences, builds the frame with an empty table, and then
	 * opens setup, which starts the first load. When the pass type is "NA", a denial dialog is
	 * shown and the constructor returns before the frame gets any content.
	 */
	public scStudentLocator(Master m) {

		master = m;
		
	    try {
			// A failure here is only printed, which leaves the DataLink field null for the query
			// helpers that use it later.
			dl = new DataLink(master);
		} catch (Exception setdl) {
			setdl.printStackTrace();
		}

		district = master.getDistrict();
		school = master.getSchool();
		try {
			// The default year is read through the shared connection. A failed or null lookup
			// becomes an empty string after the checks below.
			getCurrYear gc = new getCurrYear(PAMSFrame.getConnection());
			year = gc.getDate();
			gc = null;
		} catch (Exception getdefyr) {
			getdefyr.printStackTrace();
		}
		
		if (year == null) {
			year = "";
		}
		
		year = year.trim();
		String lognameS = "";
		
		secadd thisAdd = new secadd(m, "Schedule", "Student Locator");
		// When pk is "Y", the secadd record replaces district and school and supplies the pass
		// type and login. For any other value, read-write access "RW" is assumed and the login
		// name stays empty.
		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			Permit = thisAdd.passType;
			district = thisAdd.schoolDistrictS;
			school = thisAdd.schoolNumberS;
			lognameS = thisAdd.login;
			// A pass type of "NA" shows a 500x50 "Permission Denied." dialog at (150, 250). The
			// return means no menus, buttons, table or setup dialog are created.
			if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog(); 
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(scUtility.panelbg);
				JLabel WarningMessage = new JLabel("Permission Denied.");
				tempCon.add(WarningMessage);
				messWindow.setBounds(150,250,500,50);
				messWindow.setVisible(true);								
				return;
			}
		} else {
			Permit = "RW";
		}
				
		// Saved so that SetupBox can cut the district combo down to the entry starting with this
		// district when hasKP is set.
		origDistrictS = district;

		Object[] info = {district, school, year, Permit, thisadd, hasKP};
		district = (info[0]).toString();
		school = (info[1]).toString();
		year = (info[2]).toString();
		
		if (district == null) {
			district = "";
		}
		district = district.trim();
		if (school == null) {
			school = "";
		}
		school = school.trim();
		// origSchoolS is the login school. getSponsorSchoolsByDist lists every school only when
		// this value is "700"; otherwise it lists just the matching school.
		origSchoolS = school;
		if (lognameS == null) {
			lognameS = "";
		}
		lognameS = lognameS.trim();
		// A blank login gets a fixed name chosen by origSchoolS, so the preferences object below
		// is never created with an empty log name.
		if (lognameS.equals("")) {
			if (origSchoolS.equals("700")) {
				lognameS = "CENTRAL OFFICE";
			} else {
				lognameS = "LOCAL SCHOOL LOGIN";
			}
		}
		try {
			// Log names are cut to 25 characters, so a 30-character login keeps only its first 25.
			if (lognameS.length() > 25) {
				lognameS = lognameS.substring(0, 25);
			}	
		} catch (Exception trunclog) {			
		}
				
		// Preferences are keyed by district, login school and log name. checkTable runs here,
		// before SetupBox reads any value through this preferences object.
		mp = new miscPreferences(district, origSchoolS, lognameS, master.getConnection());
		mp.checkTable();
		
		String msg = "Student Locator    scStudentLocator.java    " + getVersion();
		
        setTitle(msg);
      		
		// The screen size sets the frame size, the status panel width and the height of the
		// table's scroll area.
		Toolkit tk = Toolkit.getDefaultToolkit(); //System attributes
		screenHeightI = (int)(tk.getScreenSize().getHeight()); //Get screen height
		screenWidthI = (int)(tk.getScreenSize().getWidth()); //Get screen width
		tk = null;
		
		// The first table is built for 8 periods. The real count is set after setup from the
		// periods preference.
		numberPeriods = 8;
		initOneTime();
				
		// Blocks on the modal setup dialog. When the dialog closes, a background load thread
		// starts whether OK or Cancel closed it.
		showSetup();
		String[] schedTypes = scUtility.createSchedTypes( district, origSchoolS, year );
		// schedTypes is indexed by the parsed grade, and index 13 is used when the grade is "-1".
		// For example, gdFrom "09" reads the entry for grade 9.
		int iTemp = !gdFrom.equals("-1") ? scUtility.parseInt( gdFrom ) : 13;
		String s1 = schedTypes[ iTemp ];
		iTemp = !gdTo.equals("-1") ? scUtility.parseInt( gdTo ) : 13;
		String s2 = schedTypes[ iTemp ];
		numberPeriods = ( ( s1 != "9" && s2 != "9" ) && ( s1 != "6" && s2 != "6" ) ) ? 
				4 : 8;
		// The final period count comes only from the periods setting: "4" gives 4, and anything
		// else gives 8.
		numberPeriods = periods.equals("4") ? 4 : 8;
		
		// Rebuilds an empty table with the new column count. The load thread started by showSetup
		// may still be running, and it replaces this table through initTable when it finishes.
		initAfterSetup();
		
		//Update title bar
		msg = "Student Locator  scStudentLocator.java   DST:" + district + " SCH:" + origSchoolS + "    " + getVersion();
        setTitle(msg);
				
        addWindowListener(new ScStudentLocatorWindowListener(this));

	}
	
	/**
	 * Rebuilds the table with empty rows after setup changes the period count.
	 */
	private void initAfterSetup() {
		initTable();
	}
	
	/**
	 * Builds the parts made only once, in BorderLayout regions: the menu bar, the button panel
	 * (NORTH), the status panel (SOUTH) and the table (CENTER), and then shows the frame. The
	 * frame is 30 pixels shorter than the screen.
	 */
	private void initOneTime() {
					
		Container c = getContentPane();
		c.setLayout(new BorderLayout());
		
		setSize(screenWidthI, screenHeightI - 30);
		
		initMenu();
		initButtons();
		initStatusPanel();
		initTable();
		
		setVisible( true );
	}
    
	/**
	 * Only print, setup, quit, help topics and about are placed in menus. Every item in
	 * allMenuItems, including load and save, still gets this frame as its action and mouse
	 * listener.
	 */
	private void initMenu() {
    	
    	fileMenu.add( printMenuItem );
    	fileMenu.addSeparator();
    	fileMenu.add( setupMenuItem );
    	fileMenu.addSeparator();
    	fileMenu.add( quitMenuItem );
    	
    	helpMenu.add( topicsMenuItem);
    	helpMenu.addSeparator();
    	helpMenu.add( aboutMenuItem );
        
        menuBar = new JMenuBar();
        menuBar.add( fileMenu );
        menuBar.add( helpMenu );
        
        setJMenuBar( menuBar );
        
        //Menu Item Accelerators
        setupMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_S, InputEvent.CTRL_MASK) );
        printMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_P, InputEvent.CTRL_MASK) );
        quitMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_F4, InputEvent.ALT_MASK) );        
        topicsMenuItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_F1, 0 ) );        
      
        //Menu Mnemonics
        fileMenu.setMnemonic('f');
        helpMenu.setMnemonic('h');
                
        int size = allMenuItems.length;
        for (int i=0; i<size; i++) {
        	allMenuItems[i].addActionListener(this);
        	allMenuItems[i].addMouseListener(this);	
        }        
	}
	
	/**
	 * The toolbar buttons are borderless 60x50 tiles with the text under the icon. The mouse
	 * handlers further down draw a raised bevel on hover and a lowered bevel on press.
	 */
	private void initButtons() {
        
		buttonPanel.add( executeButton);
		buttonPanel.add( setupButton);
		buttonPanel.add( printButton );
		
        Container c = getContentPane();
        
        FlowLayout f = new FlowLayout();
        f.setAlignment( FlowLayout.LEFT ); 
        f.setVgap( 1 ); 
        f.setHgap( 1 );
        buttonPanel.setLayout( f );
        buttonPanel.setBorder( BorderFactory.createEtchedBorder() );
                             
        int size = buttonCollection.length;
        for (int i=0; i<size; i++) {
        	
        	buttonCollection[i].setBorder(null); //Initial border
        	buttonCollection[i].setPreferredSize(new java.awt.Dimension(60, 50));
            buttonCollection[i].setMargin( new Insets(3,0,4,0) );
            buttonCollection[i].setVerticalTextPosition(SwingConstants.BOTTOM);
            buttonCollection[i].setHorizontalTextPosition(SwingConstants.CENTER);	
        	buttonCollection[i].addActionListener(this);
            buttonCollection[i].addMouseListener(this);
            // buttonToolTips is indexed in buttonCollection order (print, setup, execute), so
            // reordering one array means reordering the other.
            buttonCollection[i].setToolTipText(buttonToolTips[i]);
        }  
        
        c.add(buttonPanel, BorderLayout.NORTH );
	}
	
    /**
     * The status panel has no layout manager, so each part has fixed bounds inside a 27-pixel-high
     * strip. statusLabel1 starts at x=2 and is 448 wide, statusLabel2 starts at x=450 and is 250
     * wide, and the progress bar starts at x=700 and is 90 wide, all 22 pixels high.
     */
    private void initStatusPanel() {
        
    	statusPanel.setPreferredSize( new java.awt.Dimension(screenWidthI, 27) );
        statusLabel1.setBorder(BorderFactory.createLoweredBevelBorder());	
        statusLabel2.setBorder(BorderFactory.createLoweredBevelBorder());
        statusPbar.setStringPainted(false);
        statusPbar.setBorder(BorderFactory.createLoweredBevelBorder());
        statusPanel.setBorder(BorderFactory.createLoweredBevelBorder());

        statusPanel.add( statusLabel1 );
        statusPanel.add( statusLabel2 ); 
        statusPanel.add( statusPbar ); 

		statusLabel1.setBounds( 2,2,448,22);
		statusLabel2.setBounds( 450,2,250,22);
        statusPbar.setBounds( 700,2,90,22);
                
        statusLabel1.setForeground(Color.black);
                
        Container c = getContentPane();
        c.add(statusPanel, BorderLayout.SOUTH); 
	}
    
    /**
     * numberPeriods + 7 matches the header built in initTable(Vector): three leading columns, one
     * column per period, then Homeroom, sidno, district and SCH. For example, 8 periods give 15
     * columns.
     */
    private void initTable() {
    	
		Vector data = scUtility.createTableVector(numberPeriods + 7, 100);
		initTable(data);

    }
    
    /**
     * Replaces the CENTER panel with a new sortable, read-only table over data. Columns run
     * Student, GD, TEAM, Period 1..n, Homeroom, sidno, district, SCH. sidno and district stay in
     * the model but are drawn at zero width, so the multi-line print can still read them.
     * loadSched calls this on the event thread, and setup handling calls it directly.
     */
    private void initTable(Vector data) {
    	    	
		Container c = getContentPane();
		try {
			// On the first call scrollPanel is still null. Container.remove then throws, and the
			// exception is ignored.
			c.remove( scrollPanel );
		} catch (Exception e) {
			
		}
		
		Vector head = new Vector();

		// colors and tips are sized for the 15-column, 8-period layout. For 4 periods, tips is
		// replaced by an 11-entry array.
		Color[] colors = {
				scUtility.boneColor, Color.white, Color.white, Color.white,
				Color.white, Color.white, Color.white, Color.white,
				Color.white, Color.white, Color.white, Color.white,
				Color.white, Color.white, Color.white
		};
		
		String[] tips = {
				"Student Name",
				"Grade",
				"Team Name",				
				"Period 1",
				"Period 2",
				"Period 3",
				"Period 4",
				"Period 5",
				"Period 6",
				"Period 7",
				"Period 8",
				"Homeroom Teacher",
				"sidno",
				"district",
				"school"
		};

		if ( numberPeriods == 4 ) {
			tips = new String[] {
					"Student Name",
					"Grade",
					"Team Name",				
					"Period 1",
					"Period 2",
					"Period 3",
					"Period 4",
					"Homeroom Teacher",
					"sidno",
					"district",
					"school"
			};
		}

		head.addElement( "Student");
		head.addElement( "GD" );
		head.addElement( "TEAM" );		
		for ( int i = 1; i <= numberPeriods; i++ ) {
	    	head.addElement( "Period " + i );	    	
		}
		head.addElement( "Homeroom" );
		head.addElement( "sidno" );
		head.addElement( "district" );
		head.addElement( "SCH" );
		
	    // The JTable sees the model through TableSorter, so a header click re-sorts the view
	    // without reordering the model's rows.
	    model = new MyTableModel(data, head);
	    sorter = new TableSorter(model);
		table = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(table);
		table.getTableHeader().setReorderingAllowed(false);
		table.setRowHeight(16);
		// Multi-line cells hold three HTML lines (course, teacher, room), so rows are 50 pixels
		// high instead of 16.
		if (!rptSingleSelBool) {
			table.setRowHeight(50);
		}

		scroll = new JScrollPane( table, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS );
		
		// The width arrays use the 8-period column indexes: 0 Student, 1 GD, 2 TEAM, 3 to 10
		// periods, 11 Homeroom, 12 sidno, 13 district, 14 SCH. The 4-period case reuses the same
		// arrays with shifted meanings.
		int[] widths = { 
				150, 20, 80, 105, 105, 105, 105, 105, 105, 105, 105, 105, 0, 0, 40 
		};
		
		int[] minwidths = { 
				0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 
		};
		
		int[] maxwidths = { 
				300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 300, 0, 0, 300 
		};
		
		int[] defwidths = { 
				150, 20, 80, 105, 105, 105, 105, 105, 105, 105, 105, 105, 0, 0, 40 
		};
		
		// With no homerooms, the Homeroom column gets zero width. That column is index 7 for 4
		// periods (followed by sidno at 8, district at 9 and SCH at 10) and index 11 for 8
		// periods. In the 4-period case, index 10 is given the SCH tip and a width of 40.
		if (!stusHasHroomBool) {
			if ( this.numberPeriods == 4 ) {
				widths[7] = 0;
				maxwidths[7] = 0;
				defwidths[7] = 0;
				tips[10] = "school";
				widths[10] = 40;
				maxwidths[10] = 300;
				defwidths[10] = 40;

			} else {
				widths[11] = 0;
				maxwidths[11] = 0;
				defwidths[11] = 0;				
			}
		}
		
		// sidno and district are zeroed over the range sndxI up to endxI. The range is 12 to 13
		// for 8 periods and 8 to 9 for 4 periods, where column 10 (SCH) is kept 40 wide.
		int sndxI = 12;
		int endxI = 14;
		if ( this.numberPeriods == 4 ) {
			sndxI = 8;
			endxI = 10;
			widths[10] = 40;
			maxwidths[10] = 300;
			defwidths[10] = 40;
		}
		
		try {
			for (int ndxI=sndxI; ndxI < endxI; ndxI++ ) {
				widths[ndxI] = 0;				
				minwidths[ndxI] = 0;
				maxwidths[ndxI] = 0;
				defwidths[ndxI] = 0;				
			}
		} catch (Exception resetdefs) {
			resetdefs.printStackTrace();
		}
		
		// With no team filter, the TEAM column collapses to zero width.
		if ( (userTeamsV == null) || (userTeamsV.size() < 1) ) {
			widths[2] = 0;
		}

		scroll.setAlignmentY( JScrollPane.CENTER_ALIGNMENT );
		
		scUtility.applyFormatAllWidths( widths, colors, tips, table, 
										minwidths, maxwidths, defwidths );
		
		// The TEAM and Homeroom widths are set again directly on the column model, with a minimum
		// of 0 and a maximum of 300, so a zero-width column stays hidden. The Homeroom index moves
		// with the period count: 11 for 8 periods and 7 for 4.
		try {
			TableColumn teamCol = table.getColumnModel().getColumn( 2 ); 
			teamCol.setMinWidth( 0 );
			teamCol.setMaxWidth( 300 );
			teamCol.setWidth( widths[2] );
			teamCol.setPreferredWidth( widths[2] );
		} catch (Exception sizeteamcol) {
			System.out.println("in method 'initTable', exception sizeteamcol is:  " + sizeteamcol.toString());
			sizeteamcol.printStackTrace();
		}
		
		try {
			int hroomcolI = 11;
			if ( this.numberPeriods == 4 ) {
				hroomcolI = 7;
			}
			TableColumn hroomCol = table.getColumnModel().getColumn( hroomcolI ); 
			hroomCol.setMinWidth( 0 );
			hroomCol.setMaxWidth( 300 );
			hroomCol.setWidth( widths[hroomcolI] );
			hroomCol.setPreferredWidth( widths[hroomcolI] );
		} catch (Exception sizehroomcol) {
			sizehroomcol.printStackTrace();
			System.out.println("in method 'initTable', exception sizehroomcol is:  " + sizehroomcol.toString());
		}
		
	    JTable table = this.table;
		
	    table.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
		
		scroll.setBorder(BorderFactory.createLoweredBevelBorder());
		
		scrollPanel = new JPanel( new GridLayout(1,1) );
		scrollPanel.setBackground( scUtility.panelbg );
		
		// ExcelAdapter is constructed with the table. A failure is only logged, and the table is
		// still shown.
		try{
			new ExcelAdapter(table);
		}catch(Exception setexceladapter){
			System.out.println("exception setexceladapter is:  " + setexceladapter);
		}
			
		// The scroll height is the screen height minus the preferred heights of the menu bar, the
		// button panel and the status panel. For example, a 1024-pixel screen with bars of 20, 52
		// and 27 pixels leaves 925.
		int scrollWI = (int) (screenHeightI - menuBar.getPreferredSize().getHeight() - buttonPanel.getPreferredSize().getHeight() - statusPanel.getPreferredSize().getHeight());
		
		scroll.setPreferredSize( new java.awt.Dimension( screenWidthI, scrollWI));
		
		scrollPanel.add(scroll);
		c.add( scrollPanel, BorderLayout.CENTER );
		repaint();
		setVisible( true );

    }
    
    /**
     * Opens SetupBox. Because the dialog is modal, setVisible returns only after OK or Cancel
     * disposes it, and then a load thread is started with no event.
     */
    private void showSetup() {
    	SetupBox dlg = new SetupBox();
    	dlg.setVisible(true);
    	
    	executeButton_actionPerformed(null ); //execute action
    	
    }
    
    /**
     * Runs on an ExecThread. It builds the ORDER BY clause, collects distinct student ids per
     * school, filters each student through testForLimits and builds one row per student from the
     * schedule, then rebuilds the table on the event thread. The status label and progress bar are
     * updated from this thread while the loop runs.
     */
    private void loadSched() {
    	
	    // Made final so the event-thread Runnable at the end can use it. "4" gives 4 period
	    // columns, and anything else gives 8.
	    final int rowPdsI = periods.equals("4") ? 4 : 8;
	    String o1;
	    // Each sort choice maps to columns: "Grade" to stgrade, "Name" to last, first and middle
	    // name, and anything else to sthomeroom.
	    if ( order1.equalsIgnoreCase( "Grade" )) o1 = "stgrade";
	    else if ( order1.equalsIgnoreCase( "Name" )) o1 = "stlname, stfname, stmidname";
	    else o1 = "sthomeroom";
	    
	    String o2;
	    if ( order2.equalsIgnoreCase( "Grade" )) o2 = "stgrade";
	    else if ( order2.equalsIgnoreCase( "Name" )) o2 = "stlname, stfname, stmidname";
	    else o2 = "sthomeroom";
		    
	    String o3;
	    if ( order3.equalsIgnoreCase( "Grade" )) o3 = "stgrade";
	    else if ( order3.equalsIgnoreCase( "Name" )) o3 = "stlname, stfname, stmidname";
	    else o3 = "sthomeroom";
	    
	    // For example, the choices Name, Grade, Homeroom give " order by stlname, stfname,
	    // stmidname,stgrade,sthomeroom".
	    String order = " order by " + o1 + "," + o2 + "," + o3;
	    
	    // Maps each trimmed school number to its list of distinct, non-empty student ids. A school
	    // that yields no ids gets no entry.
	    HashMap sidnoHM = new HashMap();
		StringTokenizer stok = new StringTokenizer(school, ",");
		while( stok.hasMoreTokens() ) {
			String schS = stok.nextToken();
			if (schS == null) {
				schS = "";
			}
			schS = schS.trim();
		
		    // Called once per school in the comma list with the grade range, the order clause and
		    // userTeamsV. The returned ids are trimmed, blanks are dropped and repeats are
		    // skipped.
		    Vector tV = scUtility.getSidnoVectorByTeam( district, schS, year, gdFrom, gdTo, "AA", "ZZ", false, order, userTeamsV );
		    
		    if ( (tV == null) ) {
		    	tV = new Vector(1,1);
		    }
		    
		    if ( (tV.size() > 0) ) {
		    	for (int tI=0; tI < tV.size(); tI++) {
		    		String sidnoS = tV.elementAt(tI).toString();
		    		if (sidnoS == null) {
		    			sidnoS = "";
		    		}
		    		sidnoS = sidnoS.trim();
		    		
		    		if (!sidnoS.equals("")) {
					    // The contains check keeps each id once per school even when the lookup
					    // returns it more than once.
					    if (sidnoHM.containsKey(schS)) {
					    	Vector sidV = (Vector) sidnoHM.get(schS);
					    	if ( !(sidV.contains(sidnoS)) ) {
					    		sidV.addElement(sidnoS);
					    	}
					    	sidnoHM.put(schS, sidV);
					    } else {
					    	Vector sidV = new Vector(1,1);
					    	sidV.addElement(sidnoS);
					    	sidnoHM.put(schS, sidV);
					    }
		    		}
		    	}
		    	tV = null;
		    }
		}
		
		//change the hashmap into sorted map
    	isInCodeStore inClubs = null;
    	isInCodeStore inSports = null;
		// A TreeMap over a copy puts the schools in ascending string order, so "012" comes before
		// "105". The id lists are still read from sidnoHM under the same keys.
		Map sidnoMap = new TreeMap( (HashMap) sidnoHM.clone());
		
		Date asofDate = new Date(); //set date to today
		// The club and sport code stores are built for today's date. A choice of "ALL" or an empty
		// choice builds them with no code list. A specific code is passed through
		// StringUtil.formatCSV.
		if (!userclubS.equals("ALL") && !userclubS.equals("")) {
			inClubs = new isInCodeStore(asofDate, master.getConnection(), district, "CLUBS", StringUtil.formatCSV(userclubS));			
		} else {
			inClubs = new isInCodeStore(asofDate, master.getConnection(), district, "CLUBS", "");
		}
		if (!usersportS.equals("ALL") && !usersportS.equals("")) {
			inSports = new isInCodeStore(asofDate, master.getConnection(), district, "SPORTS", StringUtil.formatCSV(usersportS));			
		} else {
			inSports = new isInCodeStore(asofDate, master.getConnection(), district, "SPORTS", "");			
		}

		// The as-of date string passed to each student record fetch below. A null value becomes an
		// empty string.
		miscDateUtils md = new miscDateUtils( new PCLDataLink(this.master.getConnection()) );
	    String masofdateS = md.getCurrentDateString();
	    if (masofdateS == null) {
	    	masofdateS = "";
	    }
	    masofdateS = masofdateS.trim();
		
		Vector data = new Vector();
		Iterator  schIT = sidnoMap.keySet().iterator();
		int ttlrecsI = 0;
		while ( schIT.hasNext() ) {
			String myschS = schIT.next().toString();
			if (myschS == null) {
				myschS = "";
			}
			myschS = myschS.trim();
			Vector sidnoVector = (Vector) sidnoHM.get(myschS);
			ResultSet stuRS = null;
			try {
				miscReadStuRecord mstu = new miscReadStuRecord();
				// Fetches one result set per school with id, homeroom, advisor, club, sport and
				// school columns, and testForLimits scans it for each student. If the fetch
				// throws, stuRS stays null and testForLimits passes every student.
				stuRS = mstu.fetchStudentRecord(year, district, myschS, "", "", master.getConnection(),
												"stsidno,sthomeroom,stadvisor,stclubs0,stclubs1,stclubs2,stclubs3,stclubs4," +
												"stclubs5,stclubs6,stclubs7,stclubs8,stclubs9,stsport0,stsport1,stsport2," +
												"stsport3,stsport4,stsport5,stsport6,stsport7,stschool", masofdateS, "", true);
				mstu = null;
			} catch (Exception getsturecs) {
				getsturecs.printStackTrace();
			}
			
			if ( sidnoVector.size() == 0 ) {
		    	statusLabel2.setIcon(WARN_ICON);
		    	statusLabel2.setText("Please Find Student.");
		    	scheduleEvent(new StatLabel2TimerTask(), 4000);

			}
			
			int size = sidnoVector.size();
			
			// The progress bar counts 0 to size-1 for each school, with its maximum reset per
			// school. ttlrecsI keeps counting across all schools for the final total.
			statusPbar.setBorderPainted( true );
			statusPbar.setStringPainted( true );
			statusPbar.setMaximum( size );
			// When keepRunning is false the loop stops early. Rows built so far are still passed
			// to initTable.
			for( int i=0; i < size && keepRunning; i++ ) {
				ttlrecsI++;
				statusPbar.setValue( i );
				statusLabel2.setText("Records Processed (" + myschS + "): " + i + " of " + size);
				System.out.println(statusPbar.getValue() + " / " + size);
				statusPanel.repaint();
				statusPanel.revalidate();
				
				String sidno = sidnoVector.elementAt(i).toString();
				sidno = sidno.trim();

	    	    //check if the current student meets the users criteria of limits
	    	    if (testForLimits(stuRS, sidno, inClubs, inSports)) {

	    			// The student's full schedule is fetched and then handed to getSemSched with
	    			// the parsed gp to keep the selected semester's records.
	    			Vector sched_ = scUtility.getSemSchedWithSCGRADE( district, myschS, year, sidno, false, true);
	    			Vector sched = scUtility.getSemSched( sched_, scUtility.parseInt( gp) );

			        // Applies only to district "016". Semester "3" also takes grade-"40" records
			        // from semester "1", and "4" takes them from "2"; other semesters take nothing
			        // extra. For example, with gp "4", every semester-2 record whose rec[11] trims
			        // to "40" is appended to sched.
			        if (district.equals("016")){
	    			    //get semester opposite of the one selected
			        	String oppgpS = "0";
			        	if (gp.equals("3")) {
			        		oppgpS = "1";
			        	} else if (gp.equals("4")) {
			        		oppgpS = "2";
			        	}
			            if (!oppgpS.equals("0")){
			            	//get entire schedule and put the gd 40 courses into sem schedule
			                Vector sched2 = scUtility.getSemSchedWithSCGRADE( district, myschS, year, sidno, false, true);
			                Vector schedCulledV = scUtility.getSemSched( sched2, scUtility.parseInt( oppgpS ));
			                if (schedCulledV != null && schedCulledV.size() > 0){
			                    for (int sI=0; sI<schedCulledV.size(); sI++){
			                        String[] rec = (String[]) schedCulledV.elementAt(sI);
			                        String gdS = rec[11];
			                    	if (gdS == null){
			                    		gdS = "";
			                    	}
			                    	gdS = gdS.trim();
			                        if (gdS.equals("40")){
			                        	sched.addElement(rec);
			                        }                       
		                    	}
		                    }
		                    
		                } 
			        	
			        }
	    			
					int size2 = sched.size();
					
					String currdate = "";
					try {
						// Today's date is formatted as two-digit month, two-digit day and
						// four-digit year, separated by slashes. It is passed to
						// getStuInfoActiveOnly, and a formatting failure leaves it empty.
						SimpleDateFormat dateform = new SimpleDateFormat();
						String dateformat = "MM/dd/yyyy";
						GregorianCalendar realDate = new GregorianCalendar();
						dateform.applyPattern( dateformat );
						currdate =  dateform.format( realDate.getTime() );
					} catch (Exception getdate) {
						System.out.println("in method 'loadSched' of scStudentLocator, exception getdate is:  " + getdate.toString());
					}
					
					// stuInfo fields used below: 1, 2 and 3 build the name, 5 is the grade, 10 the
					// team and 29 the homeroom.
					String[] stuInfo = scUtility.getStuInfoActiveOnly( district, myschS, year, sidno, currdate );
										
					Vector row = new Vector();
					// Indexed by period number, so temp[1] to temp[8] hold cell text. Index 0 is
					// never copied into the row. A period above 8 throws
					// ArrayIndexOutOfBoundsException, and the catch below skips that record.
					String[] temp = { "", "", "", "", "", "", "", "", "" };
					String mid = "";
					if( ( stuInfo[3] != null ) && ( stuInfo[3].length() != 0 ) ) {
						mid = "" + stuInfo[3].charAt( 0 );
					}
					
					// Built as last name, comma, first name and middle initial, in the form "Last,
					// First M". With no middle name, the initial is left out.
					row.addElement( stuInfo[1] + ", " + stuInfo[2] + " " + mid ); //Person
					row.addElement( stuInfo[5] ); // gd
					row.addElement(stuInfo[10]); //team
					
					for ( int j=0; j<size2; j++ ) {
						int pd = 0;
						String[] rec = null;
						
						try {
							rec = (String[]) sched.elementAt(j);
							String period = rec[0];
							String room = rec[1];
							String tea = rec[3];
							String course = rec[2];
							pd = scUtility.parseInt(period);
							
							// Single-line cells show one value: the teacher (cut to 16 characters)
							// when showTea is "true", otherwise the room when showRoom is "true",
							// otherwise the course.
							if (rptSingleSelBool) {
								if (showTea.equalsIgnoreCase("true")) {
									temp[pd] = tea;
									temp[pd] =  scUtility.truncate(temp[pd],16);
								} else if (showRoom.equalsIgnoreCase("true")) {
									temp[pd] = room;
								} else {
									temp[pd] =  course;
								}
							} else {
								if (tea == null) {
									tea = "";
								}
								tea = tea.trim();
								if (room == null) {
									room = "";
								}
								room = room.trim();
								if (course == null) {
									course = "";
								}
								course = course.trim();
								tea =  scUtility.truncate(tea,16);
								room =  scUtility.truncate(room,12);
								// Multi-line cell: the <pre> block keeps course, teacher (cut to
								// 16) and room (cut to 12) on three lines, which fit in the
								// 50-pixel row height.
								temp[pd] = "<html><body><pre>" + course + "<br>" + tea + "<br>"+ room + "</pre></body></html>";
							}
						} catch ( ArrayIndexOutOfBoundsException e ) {
							
						}
								
					}
					
					// Copies periods 1 to rowPdsI, so a 4-period table takes only temp[1] to
					// temp[4].
					for ( int o = 1; o <= rowPdsI; o++ ) {
						try {
							row.addElement( temp[o] );	
						} catch( Exception gettmp ) {
							gettmp.printStackTrace();
						}
					}
					// The trailing cells follow the header order: Homeroom (cut to 12), sidno,
					// district, SCH. The multi-line print later reads sidno, district and SCH from
					// here.
					row.addElement( scUtility.truncate(stuInfo[29], 12));  //homeroom
					row.addElement(sidno);
					row.addElement(district);
					row.addElement(myschS);
									
					data.addElement( row );						
	    	    }
			}
						
		}
		//end of schools' sidno processing

		keepRunning = true;
		
		final Vector tableDataV = data;
		try {
			// initTable changes Swing components, so it runs on the event thread. invokeAndWait
			// makes the total message below appear only after the new table is in place.
			// numberPeriods is set there so the header and the row width agree.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					numberPeriods = rowPdsI;
					initTable(tableDataV);
				}
			});
		} catch (Exception buildtbl) {
			buildtbl.printStackTrace();
		}

    	statusLabel2.setText("Total Records Processed: " + ttlrecsI );
    	
    	// The total is cleared after six seconds, unless scheduleEvent drops the request because a
    	// clear is already pending.
    	scheduleEvent(new StatLabel2TimerTask(), 6000);

		statusPbar.setValue( 0 );
		statusPbar.setStringPainted( false );
    	
    	
		// With no matching rows, the empty table is shown and a dialog says nothing matched.
		if (data.size() < 1) {
	    	new showDialog( this.getContentPane(), "No students were found matching your criteria", true );			
		}

    }
    
	//INNER CLASSES
    class MyTableModel extends DefaultTableModel {
		/**
		 * Read-only model: isCellEditable returns false for every cell, so the table can only be
		 * viewed and sorted.
		 */
		public MyTableModel(Vector data, Vector head) { 
			super(data, head); 
		}

        public boolean isCellEditable(int row, int column) {
			return false;
        }
    }
	
    /**
     * Runs on the Timer thread. It clears statusLabel2's text and icon and lets scheduleEvent
     * accept the next clear.
     */
    class StatLabel2TimerTask extends TimerTask {
		public void run() {
			statusLabel2.setText("");
			statusLabel2.setIcon(null);
			canAddStat = true;
		}
	}

    
	//ACTION METHODS
	public void actionPerformed(ActionEvent e) {
		
		// Chooses the action by event source: execute starts a load, the print button or menu item
		// prints, the setup button or menu item reruns setup, and the rest open help, open about
		// or quit.
		Object o = e.getSource(); 
		
		if (o == executeButton) { 
			
			executeButton_actionPerformed( e );
			
		} else if (o == printButton || o == printMenuItem) { 
			
			// The "Preparing to print" message stays up while the report is prepared. Every path
			// closes it, and each close is wrapped because an earlier close may already have set
			// it to null.
			DisplayMessage dm = new DisplayMessage("Preparing to print, please wait...");
			try {
				//Call common print interface, pull in column headers
				if (rptSingleSelBool) {				
					String rptschS = "";
					// The school number appears in the subheader only for a single school. A comma
					// list leaves it out.
					if ( !( school.contains(",") ) ) {
						rptschS = "  SCH:  " + school;
					}
					String headerS = "Student Locator";
					String subheaderS = "YEAR:  " + year + "  DIST:  " + district + rptschS;
					String left1S = "Gd Range:  " + gdFrom + " to " + gdTo, left2S = "Semester:  " + gp, left3S = "";
					String right1S = "", right2S = "";
					String footleft1S = "Limits:  Homeroom:  " + userhteaS + "  Advisor:  " + useradvisorS;
					String footleft2S = "           Clubs:  " + userclubS + "  Sports:  " + usersportS;
					String footright1S = "scStudentLocator";

					if ( (userTeamsV != null) && (userTeamsV.size() > 0) ) {
						left3S = "Processed By Team";								
					}
					
					//Save original def col vector
					Vector colsV = new Vector(1,1);
					Vector origColsV = new Vector(1,1);
					
					// The TableColumn objects are saved so the removals below can be undone in
					// their original order.
					int numcolsI = table.getColumnModel().getColumnCount();
					
					try {
						for (int nI=0; nI < numcolsI; nI++) {
							colsV.addElement( table.getColumnModel().getColumn(nI) );
						}
						origColsV = (Vector) colsV.clone();  //save backup of orig cols to restore
					} catch (Exception saveorigcols) {
						System.out.println("in print action, exception saveorigcols is:  " + saveorigcols.toString());
					}

					try {
						// getColumnIndex throws IllegalArgumentException when the identifier is
						// missing, so these lookups rely on the catch. sidno and district are
						// removed from the view's column model only, and the data model keeps
						// them.
						int sidnocolI = table.getColumnModel().getColumnIndex("sidno");
						if ( sidnocolI > -1 ) {
							table.getColumnModel().removeColumn( table.getColumnModel().getColumn( sidnocolI ) );
						}
						int distcolI = table.getColumnModel().getColumnIndex("district");
						if ( distcolI > -1 ) {
							table.getColumnModel().removeColumn( table.getColumnModel().getColumn( distcolI ) );
						}						

					} catch (Exception remcol) {
						remcol.printStackTrace();
					}
						    
					
					try {
						// TEAM is removed from the printout when no team filter is set, and
						// Homeroom when no student has a homeroom.
						if ( (userTeamsV == null) || (userTeamsV.size() < 1) ) {
							int teamcolI = table.getColumnModel().getColumnIndex("TEAM");
							if ( teamcolI > -1 ) {
								table.getColumnModel().removeColumn( table.getColumnModel().getColumn( teamcolI ) );
							}
						}
					} catch (Exception removeteamhead) {
						System.out.println("in print action, exception removesidhead is:  " + removeteamhead.toString());
					}
									
					try {
						if ( !(stusHasHroomBool) ) {
							int hroomcolI = table.getColumnModel().getColumnIndex("Homeroom");
							if ( hroomcolI > -1 ) {
								table.getColumnModel().removeColumn( table.getColumnModel().getColumn( hroomcolI ) );
							}
						}
					} catch (Exception removeteamhead) {
						System.out.println("in print action, exception removesidhead is:  " + removeteamhead.toString());
					}
									    
					
					// Font size 6 is used only for the widest layout: 8 periods with both Homeroom
					// and TEAM kept. Every other case uses 7.
					int fontsizeI = 7;
					if ( this.numberPeriods != 4 ) {
						if ( ( (stusHasHroomBool) && ( 
						       (userTeamsV != null) && (userTeamsV.size() > 0)) ) 
						   ) {
							fontsizeI = 6;
						}
					}
					
					new miscPrintJasperReport(table, 1, headerS, subheaderS,
										left1S, left2S, left3S, right1S, right2S,
										footleft1S, footleft2S, footright1S, fontsizeI, fontsizeI);
					
					
					try {
					    if (userTeamsV == null || userTeamsV.size() < 1 || !stusHasHroomBool) {
							//Restore columns
							int nocolsI = table.getColumnModel().getColumnCount();
							for (int nI=0; nI < nocolsI; nI++) {
								table.getColumnModel().removeColumn( table.getColumnModel().getColumn(0) );
							}
							
							//Restore orig cols in orig order
							for (int cI=0; cI < origColsV.size(); cI++) {
								table.getColumnModel().addColumn( (TableColumn) origColsV.elementAt(cI) );
							}
							
					    }
					} catch (Exception restoreteamhead) {
						System.out.println("in print action, exception restoreteamhead is:  " + restoreteamhead.toString());
					}

				} else { //MULTI LINE HEADER/REPORT PATH

					// Multi-line path: scStudentLocatorLogic builds one vector per table row.
					// These rows and the headers from the same logic are gathered into prtTable,
					// which then fills the scLocator report.
					try {							
						scStudentLocatorLogic slogic = new scStudentLocatorLogic();						
						Vector printVectorV = new Vector(1,1), headsV = new Vector(1,1);
						
						//get list of school names for this district/year
						PamsData schinfoPD = null;
						HashMap schinfoHM = null;
						
						HashMap sparamHM = new HashMap();
						sparamHM.put("getSchoolNames", "");
						sparamHM.put("year", year);
						sparamHM.put("district", district);
						sparamHM.put("school", "");
						
						// School names for this year and district come back in the first row as a
						// map keyed by school number.
						schinfoPD = slogic.makeCalls(sparamHM, master.getConnection());
						schinfoHM = (HashMap) schinfoPD.get_ROWS().elementAt(0);
						schinfoPD = null;
						
						String schlistS = "'" + school + "'";
						if (school.contains(",")) {
							schlistS = "";
							StringTokenizer stok = new StringTokenizer(school, ",");
							while( stok.hasMoreTokens() ) {
								String tschS = stok.nextToken();
								tschS = tschS.trim();
								if (!tschS.equals("")) {
									if (!schlistS.equals("")) {
										schlistS = schlistS + ",'" + tschS + "'";
									} else {
										schlistS = "'" + tschS + "'";
									}
								}
							}							
							schlistS = schlistS.trim();
						}
						
						
						
						//get multiline headers as a vector
						HashMap callHM = new HashMap();						
						callHM.put( "getMultiLineHeaders", "" );
						PamsData prtPD = slogic.makeCalls( callHM, master.getConnection() );
						// Header row of the print table. Its size is also passed as numheaders for
						// each student row.
						headsV = (Vector) prtPD.get_ROWS().clone();
						prtPD = null;
						
						//get the column number for each item we need
						table.getColumnModel().getColumnCount();
						// The identifiers match the header strings set in initTable. Periods 5 to
						// 8 are looked up in separate try blocks because getColumnIndex throws
						// when they are absent from a 4-period table, which leaves them at -1.
						int sidnocolI = table.getColumnModel().getColumnIndex("sidno");
						int distcolI = table.getColumnModel().getColumnIndex("district");
						int schcolI = table.getColumnModel().getColumnIndex("SCH");
						int gdcolI = table.getColumnModel().getColumnIndex("GD");
						int pd1colI = table.getColumnModel().getColumnIndex("Period 1");
						int pd2colI = table.getColumnModel().getColumnIndex("Period 2");
						int pd3colI = table.getColumnModel().getColumnIndex("Period 3");
						int pd4colI = table.getColumnModel().getColumnIndex("Period 4");
						int pd5colI = -1, pd6colI = -1, pd7colI = -1, pd8colI = -1;
						
						try {
							pd5colI = table.getColumnModel().getColumnIndex("Period 5");
						} catch (Exception getpd) {
							
						}
						try {
							pd6colI = table.getColumnModel().getColumnIndex("Period 6");
						} catch (Exception getpd) {
							
						}
						try {
							pd7colI = table.getColumnModel().getColumnIndex("Period 7");
						} catch (Exception getpd) {
							
						}
						try {
							pd8colI = table.getColumnModel().getColumnIndex("Period 8");
						} catch (Exception getpd) {
							
						}
						String lastdistS = "";
						String lastschS = "";
						
						ResultSet sRS = null;
						
				    	// The as-of date string passed to each student record fetch. A null value
				    	// becomes an empty string.
				    	miscDateUtils md = new miscDateUtils( new PCLDataLink(this.master.getConnection()) );
				        String masofdateS = md.getCurrentDateString();
				        md = null;
				        if (masofdateS == null) {
				        	masofdateS = "";
				        }
				        masofdateS = masofdateS.trim();
						
						String schnameS = "";
						
						// loop through the data table model and gather needed info
						for ( int rI=0; rI < table.getModel().getRowCount(); rI++ ) {
							
							String sidnoS = table.getModel().getValueAt(rI, sidnocolI).toString();
							String distS = table.getModel().getValueAt(rI, distcolI).toString();
							String schS = table.getModel().getValueAt(rI, schcolI).toString();
							String gdS = table.getModel().getValueAt(rI, gdcolI).toString();

							if (sidnoS == null) {
								sidnoS = "";
							}
							sidnoS = sidnoS.trim();
							if (distS == null) {
								distS = "";
							}
							distS = distS.trim();
							if (schS == null) {
								schS = "";
							}
							schS = schS.trim();
							if (gdS == null) {
								gdS = "";
							}
							gdS = gdS.trim();
							// The grade is padded to two characters, so "9" becomes "09". An empty
							// grade stays empty.
							if (!gdS.equals("")) {
								if (gdS.length() < 2) {
									gdS = "0" + gdS;
								}
							}
							
							// The student record result set is fetched only when the district or
							// school changes from the previous row, so consecutive rows from one
							// school reuse it. The previous set is closed first; closing a null
							// set throws, and that is ignored.
							if ( (!distS.equals(lastdistS)) || (!schS.equals(lastschS) ) ) {
								
								//look up the current school name
							    if (schinfoHM.containsKey(schS)) {
							    	schnameS = schinfoHM.get(schS).toString();
							    }

								if (schnameS == null) {
									schnameS = "";
								}
								schnameS = schnameS.trim();
								
								miscReadStuRecord mstu = new miscReadStuRecord();
								try {
									sRS.close();
									sRS = null;
								} catch (Exception closers) {
									
								}
								// Address parts come from the 911 columns when staddress1911 is
								// filled, and from the regular address columns otherwise. Home,
								// cell and work phone columns and the parent, guardian and
								// lives-with name columns follow.
								sRS = mstu.fetchStudentRecord(year, distS, schS, "", "", master.getConnection(), 
										" stsidno,stlname,stfname,stmidname," +
										"case when staddress1911 is null or staddress1911 = '' then staddress1 else staddress1911 end as staddress1," +
										"case when staddress1911 is null or staddress1911 = '' then staddress2 else staddress2911 end as staddress2," +
										"case when staddress1911 is null or staddress1911 = '' then stcity else stcity911 end as stcity," +
										"case when staddress1911 is null or staddress1911 = '' then ststate else ststate911 end as ststate," +
										"case when staddress1911 is null or staddress1911 = '' then stzip else stzip911 end as stzip," +
										"case when staddress1911 is null or staddress1911 = '' then stzip4 else stzip4911 end as stzip4," +
										"sthphone,sthphone1," +
										"stfcellph,stfcellph1,stflname,stffname,stfmidname," +
										"stmcellph,stmcellph1,stmlname,stmfname,stmmidname," +
										"stgcellph,stgcellph1,stglname,stgfname,stgmidname," +
										"stresideswithlname, stresideswithfname,stresideswithmidname," +
										"steworkph,steworkph1,stecellph,stecellph1," +
										"stfhomeph,stfhomeph1,stmhomeph,stmhomeph1,stghomeph,stghomeph1 ", masofdateS, "", true);
								mstu = null;
								
							}
							
							lastdistS = distS;
							lastschS = schS;
							
							String p1S = "", p2S = "", p3S = "", p4S = "", p5S = "", p6S = "", p7S = "", p8S = "";
							
							// A period column that is absent leaves its string empty.
							if ( pd1colI > -1 ) {
								p1S = table.getModel().getValueAt(rI, pd1colI).toString();
							}
							if ( pd2colI > -1 ) {
								p2S = table.getModel().getValueAt(rI, pd2colI).toString();
							}
							if ( pd3colI > -1 ) {
								p3S = table.getModel().getValueAt(rI, pd3colI).toString();
							}
							if ( pd4colI > -1 ) {
								p4S = table.getModel().getValueAt(rI, pd4colI).toString();
							}
							if ( pd5colI > -1 ) {
								p5S = table.getModel().getValueAt(rI, pd5colI).toString();
							}
							if ( pd6colI > -1 ) {
								p6S = table.getModel().getValueAt(rI, pd6colI).toString();
							}
							if ( pd7colI > -1 ) {
								p7S = table.getModel().getValueAt(rI, pd7colI).toString();
							}
							if ( pd8colI > -1 ) {
								p8S = table.getModel().getValueAt(rI, pd8colI).toString();
							}
						
							// build a multi-line vector for this row
							HashMap mkcallHM = new HashMap();
							mkcallHM.put("buildStuMultiLineVector", "");
							mkcallHM.put("sturs", sRS);
							mkcallHM.put("schoolname", schnameS);
							mkcallHM.put("sidno", sidnoS);
							mkcallHM.put("grade", gdS);
							mkcallHM.put("p1string", p1S);
							mkcallHM.put("p2string", p2S);
							mkcallHM.put("p3string", p3S);
							mkcallHM.put("p4string", p4S);
							mkcallHM.put("p5string", p5S);
							mkcallHM.put("p6string", p6S);
							mkcallHM.put("p7string", p7S);
							mkcallHM.put("p8string", p8S);
							mkcallHM.put("numheaders", headsV.size());
						    PamsData iPD = slogic.makeCalls( mkcallHM, master.getConnection() ); 										
							if ( iPD != null ) {
								try {
									Vector tmpV = iPD.getRow(0);
									if (tmpV == null) {
										tmpV = new Vector(1,1);
									}
									
									if ( tmpV.size() > 0 ) {
										printVectorV.addElement( (Vector) tmpV.elementAt(0) );
									}									
									tmpV = null;
								} catch (Exception setprtv) {
									setprtv.printStackTrace();
								}
							}
							iPD = null;					
							
						}
						// end 'running through the table loop' 
						try {
							// Closes the last school's result set. A null set throws here, and
							// that is ignored.
							sRS.close();
							sRS = null;
						} catch (Exception closers) {
							
						}
						
						//build the JTable from the collected data and headers
System.out.println();
System.out.println("ABOUT TO GENERATE THE PRINT TABLE...printVectorV size():  " + printVectorV.size());
System.out.println();
						// Rows from printVectorV with headsV as column names. The table's model
						// becomes the Jasper data source below.
						JTable prtTable = new JTable( printVectorV, headsV );
						printVectorV = null;
						headsV = null;
System.out.println();
System.out.println("JUST CREATED THE PRINT TABLE");
System.out.println();

						//JASPER REPORT GENERATION CODE HERE
						JasperPrint print = null;
						// JRFileVirtualizer keeps up to 2 report pages in memory and swaps the
						// rest to files, which bounds memory use for long reports.
						JRFileVirtualizer virtualizer = new JRFileVirtualizer( 2 );
						HashMap jasperHM = new HashMap();
						// Report parameters: the shared connection, the subreport directory, the
						// virtualizer and the period count as a string.
						jasperHM.put("REPORT_CONNECTION", PAMSFrame.getConnection());
						jasperHM.put("SUBREPORT_DIR", "jasper/");
						jasperHM.put("REPORT_VIRTUALIZER", virtualizer);
						jasperHM.put("NUMBERPERIODS", String.valueOf(numberPeriods));
						
						try {
							try {
								dm.setVisible( false );
								dm.dispose();
								dm = null;								
							} catch (Exception closedm) {
								
							}
							dm = new DisplayMessage("Building the report, please wait...");

System.out.println();
System.out.println("NOW CALLING scLocator jasper report 'fillReport'");
System.out.println();
							// The compiled report is read from the classpath and filled row by row
							// from prtTable's model through JRTableModelDataSource.
							print = JasperFillManager.fillReport( 
												rm.getClass().getResourceAsStream( "/jasper/scLocator.jasper" ), 
												jasperHM, new JRTableModelDataSource(prtTable.getModel()) );
							
							try {
								dm.setVisible( false );
								dm.dispose();
								dm = null;								
							} catch (Exception closedm) {
								
							}
System.out.println();
System.out.println("NOW CALLING 'viewReport' to show the report");
System.out.println();
							// Passing false keeps the application running when the viewer window
							// is closed.
							JasperViewer.viewReport(print, false);
								
						} catch (Exception fillrpt) {
							fillrpt.printStackTrace();
							new showDialog( this.getContentPane(), "Problem printing the report.\n\nERROR:\n\n" + fillrpt.toString(), true  );
						}
						
						
					} catch (Exception printmulti) {
						printmulti.printStackTrace();
					}
					
				}
			} catch (Exception mainscrnprtactionerr) {
				// Any failure in the print paths closes the wait message and shows the exception
				// text in a dialog.
				try {
					dm.setVisible( false );
					dm.dispose();
					dm = null;								
				} catch (Exception closedm) {
					
				}
				System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  " + mainscrnprtactionerr.toString());
				mainscrnprtactionerr.printStackTrace();
				new showDialog( this.getContentPane(), "Problem found while attempting to print.\n\nERROR:\n\n" + mainscrnprtactionerr.toString(), true  );				
			}
			try {
				dm.setVisible( false );
				dm.dispose();
				dm = null;								
			} catch (Exception closedm) {
				
			}
			
		} else if (o == setupButton || o == setupMenuItem) { 
			// showSetup has already started a load thread. When okWasPressed is false, the period
			// recount and table rebuild below are skipped.
			showSetup();
			
			if ( !okWasPressed ) {
				return;
			}
			
			// numberPeriods ends as 4 when periods is "4" and 8 otherwise. The comma-list branch
			// repeats the same steps for each listed school.
			if ( !(school.contains(",")) ) {
				String[] schedTypes = scUtility.createSchedTypes( district, school, year );
				int iTemp = !gdFrom.equals("-1") ? scUtility.parseInt( gdFrom ) : 13;
				String s1 = schedTypes[ iTemp ];
				iTemp = !gdTo.equals("-1") ? scUtility.parseInt( gdTo ) : 13;
				String s2 = schedTypes[ iTemp ];

				numberPeriods = ( ( s1 != "9" && s2 != "9" ) && ( s1 != "6" && s2 != "6" ) ) ? 4 : 8;
				numberPeriods = periods.equals("4") ? 4 : 8;
			} else {
				try {
					StringTokenizer stok = new StringTokenizer( school, ",");
					int largestpdI = 4;
					
					while( stok.hasMoreTokens() ) {
						
						String tschS = stok.nextToken();
						tschS = tschS.trim();
						
						if ( !(tschS.equals("")) ) {
							
							String[] schedTypes = scUtility.createSchedTypes(district, tschS, year );
							int iTemp = !gdFrom.equals("-1") ? scUtility.parseInt(gdFrom) : 13;
							String s1 = schedTypes[ iTemp ];
							iTemp = !gdTo.equals("-1") ? scUtility.parseInt(gdTo) : 13;
							String s2 = schedTypes[ iTemp ];
							numberPeriods = ( ( s1 != "9" && s2 != "9" ) && ( s1 != "6" && s2 != "6" ) ) ? 4 : 8;
							numberPeriods = periods.equals("4") ? 4 : 8;

							if (numberPeriods > largestpdI) {
								largestpdI = numberPeriods;
							}
						}
						
					}
				} catch (Exception stype) {
					stype.printStackTrace();
				}
			}

			// Rebuilds an empty table with the new column count. The load thread started by
			// showSetup replaces it when the load is done.
			initAfterSetup();

			String msg = "Student Locator   scStudentLocator.java  DST:" + district + " SCH:" + school + "    " + getVersion();
	        setTitle(msg);
				
			
		} else if (o == topicsMenuItem) {
			// Opens the help box for this screen with its help key, text file and a 500x570 size.
			new miscHelpBox(this, "Student Locator", "[helpscstudentlocator]", "scStuLoc.txt", true, 500, 570);

		} else if (o == aboutMenuItem) {
	        AboutDialogBox a = new AboutDialogBox(this, "Pattern Board Scheduler", "scOneStu.java", getVersion());
	        int width = a.getWidth();
	        int height = a.getHeight();
	        
	        // Centers the box on the point (400, 300). For example, a 300x200 box is placed at
	        // (250, 200).
	        a.setLocation( (400 - (width/2)), (300 - (height/2)) );
	        a.setVisible(true);
			
		} else if (o == quitMenuItem) {
			dispose();
			
		}
		
	}
    
    /**
     * Prints the model with PrintModule in landscape. The page carries a title built from
     * schoolName without its first word plus the district and school, a "Setup Factors" line with
     * the semester and grade range, and fixed column widths chosen by the period count.
     */
    public void printButton_actionPerformed(ActionEvent e) {
		
    	int style = Font.BOLD;
    	String fontName = "Ariel";  
    	
    	PrintModule pm = new PrintModule(PageFormat.LANDSCAPE);

    	String temp1 = "";
    	// Keeps tokens 1 to len-1 and drops token 0, so "X Y Z" becomes "Y Z ".
    	int len = scUtility.countTokens(schoolName, " ");
    	for (int i = 1; i < len; i++) {			
    		temp1 += scUtility.getToken(schoolName, " ", i) + " ";
    	}
    	String rptschS = "";
		if ( !( school.contains(",") ) ) {
			rptschS = "  SCH:  " + school;
		}
    	temp1 += " Site# " + district + " " + rptschS;

    	Font f1 = new Font("Helvetica", Font.BOLD, 7);
    	Font f2 = new Font("Helvetica", Font.PLAIN, 7);

    	String sem = "Semester: " + gp;
    	String gdRange = "GD:" + gdFrom + " - GD:" + gdTo;

    	pm.setHeaderText("Student Locator");
    	String factors = "Setup Factors: " + sem + " " + gdRange;

    	// Twelve widths: with 8 periods the period columns are 65 wide, and with any other count
    	// they are 93 wide.
    	int[] widths = null;
    	if (numberPeriods == 8) {
    		widths = new int[] {
    				125, 16, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65
    		};
    	} else {
    		widths = new int[] {
    				175, 16, 93, 93, 93, 93, 93, 93, 93, 93, 93, 93
    		};
    	}

    	pm.setStandard(temp1, "scStudentLocator " + getVersion(), factors);

    	pm.drawString("", 0);
    	pm.drawTableModel(model, f1, f2, widths, pm.getLeftMargin() + 3, style);

    	pm.print();
    	
    }
    
    /**
     * Runs loadSched on a new thread so the frame keeps responding. Each press starts another
     * thread.
     */
    public void executeButton_actionPerformed(ActionEvent e) {
		Thread t = new Thread( new ExecThread() );
		t.start();
    }
    
    /**
     * Runnable passed to each new load thread. Its run calls loadSched.
     */
    class ExecThread implements Runnable {

		public void run() {
	    	loadSched();

		}
	    
    }
	
	//INNER CLASSES
	class SetupBox extends JDialog implements ActionListener {
		
	    private JButton okButton = new JButton("OK");
	    private JButton cancelButton = new JButton("CANCEL");
	    
	    private JComboBox districtCombo, yearCombo, gdFromCombo, gdToCombo, gpBox, periodCombo, hroomteaCombo,
	    				  advisorCombo, clubCombo, sportCombo;
	    JTextField setupschT;
	    
	    private PAMSLabel districtLabel = new PAMSLabel("District");
	    private PAMSLabel schoolLabel = new PAMSLabel("School");
	    private PAMSLabel yearLabel = new PAMSLabel("Year");
	    private PAMSLabel gdFromLabel = new PAMSLabel("GD From:");
	    private PAMSLabel gdToLabel = new PAMSLabel("GD To:");
	    private PAMSLabel gpLabel = new PAMSLabel("Semester");
	    private PAMSLabel hroomteaLabel = new PAMSLabel("HRoom Tea:");
	    private PAMSLabel advisorLabel = new PAMSLabel("Advisor:");
	    private PAMSLabel clubLabel = new PAMSLabel("Club:");
	    private PAMSLabel sportLabel = new PAMSLabel("Sport:");
	    
	    private DefaultListModel model = new DefaultListModel();
	    private JList list;		
	    
	    private JPanel listPanel = new JPanel();
	    private JPanel typePanel = new JPanel( new GridLayout(1,2) );
        private ButtonGroup radioGroup = new ButtonGroup();
        private ButtonGroup rpttypeBG = new ButtonGroup();
        private JRadioButton teaRadioButton = new JRadioButton("Show Teacher");
        private JRadioButton roomRadioButton = new JRadioButton("Show Room");
        private JRadioButton classRB = new JRadioButton("Course Name");

        /**
         * The initial report-type selection comes from the frame's rptSingleSelBool when SetupBox
         * is created, so the dialog shows the previous choice.
         */
        private JRadioButton rptMultiRB = new JRadioButton("Multi Line Report",
        												   ( ! (rptSingleSelBool) ) );
        private JRadioButton rptSingleRB = new JRadioButton("Single Line Report",
        													( rptSingleSelBool ) );

        private JPanel selPanel = new JPanel();
        
        JPanel teamPanel = new JPanel( new GridLayout(1,1) );
        JTable teamsTbl = new JTable();
        
    	final int ITEMS = 3;
		
		/**
		 * The dialog is modal and owned by the locator frame, so setVisible(true) in showSetup
		 * blocks until OK or Cancel disposes it.
		 */
		public SetupBox() {
	    	super(scStudentLocator.this, "Setup", true);
	    	init();
		}	    
	    
		/**
		 * Places controls on GraphPaperLayout cells, each given as Rectangle(x, y, width, height)
		 * on a 14x23 grid. setCombos runs first because it creates the combos and text field added
		 * here and reads most preferences. setList reads the sort order preferences.
		 */
		public void init() {
	    	
	    	Container c = getContentPane();
	    	c.setLayout( new GraphPaperLayout(new java.awt.Dimension(14,23), 2,4) );
	    	setSize( 515, 620 ); // w, h size
	    	setLocation( 400, 1 ); // x, y
	    	setCombos(c);
	    	setSel();
	    	setList();
	    	setButtons();
	    	setBackground(scUtility.panelbg);
	    	
	    	c.add(districtLabel, new Rectangle(0,0,4,1));
	    	c.add(districtCombo, new Rectangle(4,0,6,1));

	    	c.add(schoolLabel, new Rectangle(0,1,4,1));
	    	c.add(setupschT, new Rectangle(4,1,6,1));
	    	c.add(yearLabel, new Rectangle(0,2,4,1));
	    	c.add(yearCombo, new Rectangle(4,2,6,1));
	    	
	    	c.add( new JLabel("Periods to show:"), new Rectangle(0,3,4,1) );
	    	c.add(periodCombo, new Rectangle(4,3,6,1));

	    	c.add(gpLabel, new Rectangle(0,4,4,1));
	    	c.add(gpBox, new Rectangle(4,4,6,1));

	    	c.add(gdFromLabel, new Rectangle(0,5,2,1));
	    	c.add(gdFromCombo, new Rectangle(2,5,3,1));
	    	c.add(gdToLabel, new Rectangle(5,5,2,1));
	    	c.add(gdToCombo, new Rectangle(7,5,3,1));
	    	
	    	c.add(hroomteaLabel, new Rectangle(0,6,4,1));
	    	c.add(hroomteaCombo, new Rectangle(4,6,6,1));

	    	c.add(advisorLabel, new Rectangle(0,7,4,1));
	    	c.add(advisorCombo, new Rectangle(4,7,6,1));
	    	
	    	c.add(clubLabel, new Rectangle(0,8,2,1));
	    	c.add(clubCombo, new Rectangle(2,8,3,1));
	    	c.add(sportLabel, new Rectangle(5,8,2,1));
	    	c.add(sportCombo, new Rectangle(7,8,3,1));
	    	

	    	c.add(listPanel, new Rectangle(0,9, 10,5));
	    	
	    	setReportType();
	    	c.add(typePanel, new Rectangle(0,14,10,2) );
	    	
			c.add(selPanel, new Rectangle(0,16,10,2) );
	    	
	    	
			if (year == null) {
				year = "";
			}
			year = year.trim();
			
			if ( year.equals("") ) {
				
				try {
					GetCurrYear gc = new GetCurrYear();
					year = gc.getDate();
					gc = null;
				} catch ( Exception getcurryr ) {
					System.out.println("exception getcurryr is:  " + getcurryr.toString());
				}
				
				if ( year == null ) {
					year = "";
				}
				year = year.trim();
				
			}
			
			// The team table fills rows 18 to 21, starting at x 0 and 10 cells wide, below the
			// report-type and location panels and above the buttons in row 22.
			setTeam(c, year, district, school, 0, 18, 10, 4);
	    	
	    	c.add(okButton, new Rectangle(0,22,4,1));
	    	c.add(cancelButton, new Rectangle(6,22,4,1));
	    	
	    	
	    	okButton.setBorder(BUTTON_BORDER);
	    	cancelButton.setBorder(BUTTON_BORDER);	    	
		    
	    }
	    
		
	    /**
	     * Creates every combo and the school field and loads stored preferences into the frame's
	     * setup fields, with defaults. It selects the stored values, derives district, school and
	     * year from the selections, fills the limit combos, and attaches the listeners that keep
	     * teams and limit lists in step with year, district, school and grade.
	     */
	    private void setCombos(Container c) {
			
	    	Vector v = scUtility.getAllDistricts();
	    	
			// With hasKP, only the first district entry that starts with origDistrictS is kept. If
			// none matches, the full list stays.
			if (hasKP) {
				try {
					Vector nV = new Vector(1,1);
					for (int dI=0; dI < v.size(); dI++) {
						String dnameS = v.elementAt(dI).toString();
						if (dnameS == null) {
							dnameS = "";
						}
						dnameS = dnameS.trim();
						if ( (!dnameS.equals("")) && (dnameS.startsWith(origDistrictS)) ) {
							nV.addElement(dnameS);
							break;
						}
					}
					if (nV.size() > 0) {
						v = (Vector) nV.clone();
					}
					nV = null;
				} catch (Exception fdists) {
					fdists.printStackTrace();
				}
			}
	    	
	    	districtCombo = new JComboBox();
	    	districtCombo.setModel(new DefaultComboBoxModel(v));
	    	districtCombo.setUI( new locSteppedComboBoxUI( 150 ) );
			
			Vector vv = new Vector();
			vv.add("4");
			vv.add("8");
	    	periodCombo = new JComboBox(vv);
			
			Vector v2 = getSponsorSchoolsByDist( year, district );
			if (v2 == null) {
				v2 = new Vector(1,1);
			}

			if (setupschT != null){
				setupschT = null;
			}
			setupschT = new JTextField();
			setupschT.setToolTipText("Select school(s) to report");
			setupschT.setEditable(false);
			setupschT.setPreferredSize(new Dimension(100,22));
			// The field is read-only. Schools are chosen through the school list dialog opened on
			// mouse press, and the text may be a comma-separated list.
			setupschT.setText(school);

	    	Vector v3 = scUtility.getYears();
	    	yearCombo = new JComboBox(v3);
	    	
	    	String tempGd = " ";
	    	gdFromCombo = new JComboBox();
	    	gdToCombo = new JComboBox();
    		gpBox = new JComboBox();
	    	// Grade items run from -1 to 12 as "-1", "00" to "09", "10", "11" and "12". Semester
	    	// items are "1" to "4".
	    	for(int i = -1; i <13; i ++){
				
	    		tempGd = i < 10 && i > -1 ? "0" + i : i + "";
	    		
				if ( i >= 1 && i <= 4 ) {
					gpBox.addItem( i+"" );
				}
	    		gdFromCombo.addItem(tempGd);
	    		gdToCombo.addItem(tempGd);
	    	}
	    	
			
			// Preference reads swallow their exceptions and print a stack trace only when the
			// preferences object is null. Each value is then trimmed and given a default.
			try {
				districtName = mp.getPreference("scStudentLocator", "districtName");
			} catch (Exception getpref) {
				if (mp == null) {
					getpref.printStackTrace();
				}
			}
			if (districtName == null) {
				districtName = "";
			}
			districtName = districtName.trim();
			
			try {
				schoolName = mp.getPreference("scStudentLocator", "schoolName");
			} catch (Exception getpref) {
				if (mp == null) {
					getpref.printStackTrace();
				}
			}
			if (schoolName == null) {
				schoolName = "";
			}
			schoolName = schoolName.trim();			

			try {
				year = mp.getPreference("scStudentLocator", "year");
			} catch (Exception getpref) {
				if (mp == null) {
					getpref.printStackTrace();
				}
			}
			if (year == null) {
				year = "";
			}
			year = year.trim();

			if ( year.equals("") ) {
				
				try {
					GetCurrYear gc = new GetCurrYear();
					year = gc.getDate();
					gc = null;
				} catch ( Exception getcurryr ) {
					System.out.println("exception getcurryr is:  " + getcurryr.toString());
				}
				
				if ( year == null ) {
					year = "";
				}
				year = year.trim();
				
			}
			
			try {
				gdFrom = mp.getPreference("scStudentLocator", "gdFrom");
			} catch (Exception getpref) {
				if (mp == null) {
					getpref.printStackTrace();
				}
			}
			try {
				gdTo = mp.getPreference("scStudentLocator", "gdTo");
			} catch (Exception getpref) {
				if (mp == null) {
					getpref.printStackTrace();
				}
			}
			try {
				gp = mp.getPreference("scStudentLocator", "gp");
			} catch (Exception getpref) {
				if (mp == null) {
					getpref.printStackTrace();
				}
			}
			// Defaults when nothing is stored: semester "1", periods "8", gdFrom "-1" and gdTo
			// "12".
			if (gp == null) {
				gp = "";
			}
			gp = gp.trim();
			if ( gp.equals("") ) {
				gp = "1";
			}
			
			try {
				periods = mp.getPreference("scStudentLocator", "periods");
			} catch (Exception getpref) {
				if (mp == null) {
					getpref.printStackTrace();
				}
			}
			if (periods == null) {
				periods = "";
			}
			periods = periods.trim();
			if ( periods.equals("") ) {
				periods = "8";
			}
			
			if (gdFrom == null) {
				gdFrom = "";
			}
			gdFrom = gdFrom.trim();
			if (gdFrom.equals("")) {
				gdFrom = "-1";
			}
			
			if (gdTo == null) {
				gdTo = "";
			}
			gdTo = gdTo.trim();
			if (gdTo.equals("")) {
				gdTo = "12";
			}
			
			// A stored value that is not in a non-editable combo leaves that combo's selection
			// unchanged.
			if (!districtName.equals("")) {
				districtCombo.setSelectedItem( districtName );
			} else {
				districtCombo.setSelectedIndex( 0 );
			}

			if (!periods.equals("")) {
				periodCombo.setSelectedItem( periods );
			} else {
				periodCombo.setSelectedIndex( 0 );
			}
			
			if (!year.equals("")) {
				yearCombo.setSelectedItem( year );
			} else {
				yearCombo.setSelectedIndex( 0 );
			}
			
			if (!gdFrom.equals("")) {
				gdFromCombo.setSelectedItem( gdFrom );
			} else {
				gdFromCombo.setSelectedIndex( 0 );
			}
			
			if (!gdTo.equals("")) {
				gdToCombo.setSelectedItem( gdTo );
			} else {
				gdToCombo.setSelectedIndex( 0 );
			}
			
			if (!gp.equals("")) {
				gpBox.setSelectedItem( gp );
			} else {
				gpBox.setSelectedIndex(-1);
			}
			
			year = yearCombo.getSelectedItem().toString();
			if (year == null) {
				year = "";
			}
			year = year.trim();
			
			try {
				// The district is the first space-separated token of the combo text, so "123 Name"
				// gives "123". An empty result falls back to the master's district.
				district = scUtility.getToken(districtCombo.getSelectedItem().toString(), " ",0);
			} catch (Exception getdist) {
				
			}
			if (district == null) {
				district = "";
			}
			district = district.trim();
			if (district.equals("")) {
				district = master.getDistrict();
			}

			try {
				school = setupschT.getText();
			} catch (Exception getsch) {
			}
			if (school == null) {
				school = "";
			}
			school = school.trim();
			if (school.equals("")) {
				school = master.getSchool();
			}

			gdFrom = gdFromCombo.getSelectedItem().toString();
			if (gdFrom == null) {
				gdFrom = "";
			}
			gdFrom = gdFrom.trim();
			gdTo = gdToCombo.getSelectedItem().toString();
			if (gdTo == null) {
				gdTo = "";
			}
			gdTo = gdTo.trim();
			
		    // The homeroom, advisor, club and sport lists depend on the resolved year, district
		    // and school. The homeroom read also sets stusHasHroomBool.
		    hroomteaCombo = new JComboBox( getstuInfoVector("homeroom", year, district, school) );
		    advisorCombo = new JComboBox( getstuInfoVector("advisor", year, district, school) );
		    clubCombo = new JComboBox( getstuInfoVector("clubs", year, district, school) );
		    sportCombo = new JComboBox( getstuInfoVector("sports", year, district, school) );
			
		    hroomteaCombo.setModel(new DefaultComboBoxModel(getstuInfoVector("homeroom", year, district, school)));
		    hroomteaCombo.setUI( new locSteppedComboBoxUI( 80 ) );
		    advisorCombo.setModel(new DefaultComboBoxModel(getstuInfoVector("advisor", year, district, school)));
		    advisorCombo.setUI( new locSteppedComboBoxUI( 80 ) );
		    clubCombo.setModel(new DefaultComboBoxModel(getstuInfoVector("clubs", year, district, school)));
		    clubCombo.setUI( new locSteppedComboBoxUI( 250 ) );
		    sportCombo.setModel(new DefaultComboBoxModel(getstuInfoVector("sports", year, district, school)));
		    sportCombo.setUI( new locSteppedComboBoxUI( 150 ) );
			
	    	// A year or district change rebuilds the team table and refills the homeroom and
	    	// advisor combos. The club and sport lists come from a file and are left alone.
	    	yearCombo.addActionListener(new ActionListener() {
	    		
				public void actionPerformed(ActionEvent e) {
					try {
						year = yearCombo.getSelectedItem().toString();
						if (year == null) {
							year = "";
						}
						year = year.trim();
						
						String tdistS = "";
						try {
							tdistS = scUtility.getToken(districtCombo.getSelectedItem().toString(), " ",0);
						} catch (Exception getdist) {
							
						}
						if (tdistS == null) {
							tdistS = "";
						}
						tdistS = tdistS.trim();
						
						String defschS = "";
						try {
							defschS = setupschT.getText();
						} catch (Exception getsch) {
						}
						if (defschS == null) {
							defschS = "";
						}
						defschS = defschS.trim();
						
					    setTeam(c, year, tdistS, defschS, 0, 18, 10, 4);
						
						refreshteaadvisorcombos(year, tdistS, defschS, hroomteaCombo, advisorCombo);
					} catch (Exception getnewyrex) {
						System.out.println("exception getnewyrex is:  " + getnewyrex.toString());
						getnewyrex.printStackTrace();
					}
				}
	    		
	    	});

	    	districtCombo.addActionListener(new ActionListener() {
	    		
				public void actionPerformed(ActionEvent e) {
					try {
						district = scUtility.getToken(districtCombo.getSelectedItem().toString(), " ",0);
						if (district == null) {
							district = "";
						}
						district = district.trim();
						
						String defschS = "";
						try {
							defschS = setupschT.getText();
						} catch (Exception getsch) {
						}
						if (defschS == null) {
							defschS = "";
						}
						defschS = defschS.trim();
						
						
				        setTeam(c, year, district, defschS, 0, 18, 10, 4);
						
						refreshteaadvisorcombos(year, district, defschS, hroomteaCombo, advisorCombo);
					} catch (Exception getnewdistex) {
						System.out.println("exception getnewdistex is:  " + getnewdistex.toString());
						getnewdistex.printStackTrace();
					}
				}
	    		
	    	});
	    	
	    	// A press on the school field opens miscSchoolList for the selected year and district.
	    	// Its result replaces the field text and the frame's school field, and then the team
	    	// table and the homeroom and advisor lists are rebuilt.
	    	setupschT.addMouseListener(new MouseAdapter() {
	            public void mousePressed(MouseEvent me) {
					try {
						String tyrS = yearCombo.getSelectedItem().toString();
						if (tyrS == null) {
							tyrS = "";
						}
						tyrS = tyrS.trim();
						
						String tdistS = scUtility.getToken( districtCombo.getSelectedItem().toString(), " ", 0);
						if (tdistS == null) {
							tdistS = "";
						}
						tdistS = tdistS.trim();
						
						miscSchoolList msl = new miscSchoolList(master, SetupBox.this, tyrS, tdistS, false, false);
						
						setupschT.setText(msl.getString());
						
						try {
							msl.dispose();
							msl = null;
						} catch (Exception closemsl) {
							closemsl.printStackTrace();
						}
						
					
				    	school = setupschT.getText();
				    	if (school == null) {
				    		school = "";
				    	}
				    	school = school.trim();
					
				        setTeam(c, year, district , school, 0, 18, 10, 4);
					
						DisplayMessage dm = new DisplayMessage( scStudentLocator.this, "Updating selection boxes, please wait...");
						
				    	refreshteaadvisorcombos(year, district, school, hroomteaCombo, advisorCombo);		
					
						try {
							dm.setVisible(false);
							dm.dispose();
							dm = null;
						} catch (Exception closedm) {
							
						}
												
					} catch (Exception schact) {
						schact.printStackTrace();
					}
					
	            }
	    	});

	    	// Any grade change re-reads both combos and swaps the values when from is above to, so
	    	// from "10" and to "09" become "09" and "10" in the fields. The combos keep showing
	    	// the user's order, and the team table is rebuilt for the new range.
	    	gdFromCombo.addActionListener(new ActionListener() {
	    		
				public void actionPerformed(ActionEvent e) {
					try {
						gdFrom = gdFromCombo.getSelectedItem().toString();
						gdTo = gdToCombo.getSelectedItem().toString();
						
						if (gdFrom == null) {
							gdFrom = "";
						}
						gdFrom = gdFrom.trim();
						if (gdTo == null) {
							gdTo = "";
						}
						gdTo = gdTo.trim();
						
						if ( gdFrom.equals("") ) {
							gdFrom = "-1";
						}
						if ( gdTo.equals("") ) {
							gdTo = "12";
						}
						
						// Integer.parseInt accepts "-1" and leading zeros, so "09" compares as 9.
						int gdfI = Integer.parseInt(gdFrom);
						int gdtI = Integer.parseInt(gdTo);
						if (gdfI > gdtI) {
							String tmpfS = gdFrom;
							gdFrom = gdTo;
							gdTo = tmpfS;
							tmpfS = null;
						}
						
						if ( gdFrom.equals("") ) {
							gdFrom = "-1";
						}
						if ( gdTo.equals("") ) {
							gdTo = "12";
						}
						
				        setTeam(c, year, district, school, 0, 18, 10, 4);
						
					} catch (Exception getnewgdfex) {
						System.out.println("exception getnewgdfex is:  " + getnewgdfex.toString());
						getnewgdfex.printStackTrace();
					}
					
				}

	    	});
	    	
	    	gdToCombo.addActionListener(new ActionListener() {
	    		
				public void actionPerformed(ActionEvent e) {					
					try {
						gdFrom = gdFromCombo.getSelectedItem().toString();
						gdTo = gdToCombo.getSelectedItem().toString();
						
						if (gdFrom == null) {
							gdFrom = "";
						}
						gdFrom = gdFrom.trim();
						if (gdTo == null) {
							gdTo = "";
						}
						gdTo = gdTo.trim();
						
						if ( gdFrom.equals("") ) {
							gdFrom = "-1";
						}
						if ( gdTo.equals("") ) {
							gdTo = "12";
						}
						
						int gdfI = Integer.parseInt(gdFrom);
						int gdtI = Integer.parseInt(gdTo);
						if (gdfI > gdtI) {
							String tmpfS = gdFrom;
							gdFrom = gdTo;
							gdTo = tmpfS;
							tmpfS = null;
						}
						
						if ( gdFrom.equals("") ) {
							gdFrom = "-1";
						}
						if ( gdTo.equals("") ) {
							gdTo = "12";
						}
						
				        setTeam(c, year, district, school, 0, 18, 10, 4);
						
					} catch (Exception getnewgdtex) {
						System.out.println("exception getnewgdtex is:  " + getnewgdtex.toString());
						getnewgdtex.printStackTrace();
					}
					
				}

	    	});
	    
	    	//Tool Tip Text
	    	districtCombo.setToolTipText("School District Number.");
	    	periodCombo.setToolTipText("Number of periods to display.");
	    	yearCombo.setToolTipText("School Year.");
	    	gdFromCombo.setToolTipText("Lower grade range bound.");
	    	gdToCombo.setToolTipText("Upper grade range bound.");
	    	gpBox.setToolTipText("Semester to view.");
	    	hroomteaCombo.setToolTipText("Select 'ALL' or a specific homeroom teacher to report");
	    	advisorCombo.setToolTipText("Select 'ALL' or a specific advisor to report");
	    	clubCombo.setToolTipText("Select 'ALL' or a specific club to report");
	    	sportCombo.setToolTipText("Select 'ALL' or a specific sport to report");

	    	//Background Colors
	    	districtCombo.setBackground(scUtility.yellowColor);
	    	periodCombo.setBackground(scUtility.yellowColor);
	    	setupschT.setBackground( scUtility.yellowColor );
	    	yearCombo.setBackground(scUtility.yellowColor);
	    	gdFromCombo.setBackground(scUtility.yellowColor);
	    	gdToCombo.setBackground(scUtility.yellowColor);
	    	gpBox.setBackground(scUtility.yellowColor);
	    	hroomteaCombo.setBackground(scUtility.yellowColor);
	    	advisorCombo.setBackground(scUtility.yellowColor);
	    	clubCombo.setBackground(scUtility.yellowColor);
	    	sportCombo.setBackground(scUtility.yellowColor);
	    }
	    
	    private void setLabels () {
	    	districtLabel.setSize( new java.awt.Dimension(90,30) );
	    	schoolLabel.setSize( new java.awt.Dimension(90,30) );
	    	yearLabel.setSize( new java.awt.Dimension(90,30) );
	    	
	    	gdFromLabel.setSize( new java.awt.Dimension(40,30) );
	    	gdToLabel.setSize( new java.awt.Dimension(40,30) );
	    	gpLabel.setSize( new java.awt.Dimension(40,30) );
	    	
	    	districtLabel.setAlignmentX( Component.RIGHT_ALIGNMENT );
	    	yearLabel.setAlignmentX( Component.RIGHT_ALIGNMENT );
	    	schoolLabel.setAlignmentX( Component.RIGHT_ALIGNMENT );
	    	
	    	hroomteaLabel.setSize( new java.awt.Dimension(70,30) );
	    	hroomteaLabel.setAlignmentX( Component.RIGHT_ALIGNMENT );
	    	advisorLabel.setSize( new java.awt.Dimension(70,30) );
	    	advisorLabel.setAlignmentX( Component.RIGHT_ALIGNMENT );	    	
	    	clubLabel.setSize( new java.awt.Dimension(40,30) );
	    	clubLabel.setAlignmentX( Component.RIGHT_ALIGNMENT );	    	
	    	sportLabel.setSize( new java.awt.Dimension(50,30) );
	    	sportLabel.setAlignmentX( Component.RIGHT_ALIGNMENT );	    	
	    	
	    }

        /**
         * Puts the multi-line and single-line radio buttons in one group, so exactly one is
         * chosen, and adds them to a titled panel.
         */
        void setReportType() {
        	
        	try {
        		rptSingleRB.setToolTipText("<html><body>Select to show a single row containing<br>just the selected location type.</body></html>");
        		rptMultiRB.setToolTipText("<html><body>Select to show mutiple rows containing<br>the course name, teacher name, and the<br>room number.  Selecting this option<br>overrides the 'Location Type' option.<br></body></html>");
        		
            	rpttypeBG.add( rptSingleRB );
            	rpttypeBG.add( rptMultiRB );

            	typePanel.setBorder(new TitledBorder(new EtchedBorder(), "Select Report Type", 
        				TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 12), Color.black)
        		);
        		typePanel.add( rptMultiRB );
        		typePanel.add( rptSingleRB );
        	} catch (Exception rpttype) {
        		rpttype.printStackTrace();
        	}
        }
	    
	    /**
	     * The sort list defaults to Grade, Name, Homeroom. It is replaced by order1, order2 and
	     * order3 only when all three stored values are non-empty.
	     */
	    private void setList() {
			model.addElement( "Grade" );
			model.addElement( "Name" );
			model.addElement( "Homeroom" );
			list = new JList(model);
			list.setPreferredSize(new java.awt.Dimension(200, 73));
			list.setToolTipText("Drag items into preferred order.");

			listPanel.setBorder(new TitledBorder(new EtchedBorder(), "Printing Order (Drag items into preferred order.)", 
					TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 12), Color.black)
			);
			listPanel.add( list );

			try {
				order1 = mp.getPreference("scStudentLocator", "order1" );
			} catch (Exception getpref) {
				if (mp == null) {
					getpref.printStackTrace();
				}
			}
			if (order1 == null) {
				order1 = "";
			}
			order1 = order1.trim();
			
			try {
				order2 = mp.getPreference("scStudentLocator", "order2" );
			} catch (Exception getpref) {
				if (mp == null) {
					getpref.printStackTrace();
				}
			}
			if (order2 == null) {
				order2 = "";
			}
			order2 = order2.trim();
			
			try {
				order3 = mp.getPreference("scStudentLocator", "order3" );
			} catch (Exception getpref) {
				if (mp == null) {
					getpref.printStackTrace();
				}
			}
			if (order3 == null) {
				order3 = "";
			}
			order3 = order3.trim();
			
			if ( order1.trim().length() == 0 ||
				 order2.trim().length() == 0 ||
				 order3.trim().length() == 0 ) {
				//Don't change the list
				
			} else {
				model = new DefaultListModel();
				model.addElement( order1 );
				model.addElement( order2 );
				model.addElement( order3 );
				list.setModel(model);
			}

			
			// A drag records the currently selected index and value. The next selection change
			// then swaps that entry with the one at the event's first index, so dragging one item
			// onto another exchanges them.
			list.addMouseMotionListener(new MouseMotionListener() {
				
				public void mouseDragged(MouseEvent e) {
					index = list.getSelectedIndex();
					value = list.getSelectedValue().toString();
					canDrag = true;
				}

				public void mouseMoved(MouseEvent e) {							
				}
							
			});
			
			list.addListSelectionListener(new ListSelectionListener() {

				public void valueChanged(ListSelectionEvent e) {

					int newIndex = e.getFirstIndex();
					String val = model.get(newIndex).toString();
					
					if (canDrag) {
						model.set(newIndex, value);
						model.set(index, val);
						index = list.getSelectedIndex();
						value = list.getSelectedValue().toString();
					}
					
				}
				
			});
		}
	    
	    /**
	     * Drag state shared by the two list listeners above.
	     */
	    boolean canDrag = false;
	    int index;
	    String value;
	    
	    /**
	     * Rebuilds the team selection table in inpane at the given grid rectangle. It gathers team
	     * names for each school in the comma list, removes duplicates, sorts by name and puts
	     * "STUDENTS WITH NO TEAM" first, with every box unticked. If no school returns any team,
	     * the table has no rows.
	     */
	    void setTeam(Container inpane, String inyrS, String indistS, String inschS, int teamxI, int teamyI, int twidthI, int theightI) {

			DisplayMessage dm = new DisplayMessage( scStudentLocator.this, "Updating teams list, please wait...");
						
			try {

				// Earlier ticks are dropped here. OK rebuilds userTeamsV from the new table.
				userTeamsV = new Vector(1,1);

				inpane.remove( teamPanel );
				
				inpane.repaint();	
								
				try {
					teamsTbl.removeAll();
					teamsTbl = new JTable();
				} catch (Exception resettbl) {
					System.out.println("in 'setTeam' exception resettbl is:  " + resettbl.toString());
				}

				teamPanel = new JPanel( new GridLayout(1,1) );

				teamPanel.setBorder(new TitledBorder(new EtchedBorder(), "Select Team(s) To Report", 
						TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Dialog", Font.PLAIN, 12), Color.black)
				);
				
				StringTokenizer stok = new StringTokenizer(inschS, ",");
				Vector teamsV = new Vector(1,1);
				while( stok.hasMoreTokens() ) {
					String uschS = stok.nextToken();
					if (uschS == null) {
						uschS = "";
					}
					uschS = uschS.trim();
					
					Vector tmpteamsV = getTeams(inpane, inyrS, indistS, uschS);
					if ( (tmpteamsV != null) && (tmpteamsV.size() > 0) ) {
						for (int tI=0; tI < tmpteamsV.size(); tI++) {
							try {
								//get current Vector record
								Vector tV = (Vector) tmpteamsV.elementAt(tI);
								if (tV == null) {
									tV = new Vector(1,1);
								}
								
								String teamnameS = tV.elementAt(0).toString();
								if (teamnameS == null) {
									teamnameS = "";
								}
								if (!teamnameS.equals("")) {
									teamsV.addElement(teamnameS);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						tmpteamsV = null;
					}
					
				}
				
				if ( (teamsV != null) && (teamsV.size() > 0) ) {
					Vector tmpteamsV = new Vector(1,1);
					Vector eteamsV = new Vector(1,1);
					for (int tI=0; tI < teamsV.size(); tI++ ) {
						try {
							String teamS = teamsV.elementAt(tI).toString();
							if (teamS == null) {
								teamS = "";
							}
							teamS = teamS.trim();
							// eteamsV remembers names already seen, so a team shared by several
							// schools appears once. For example, A, B, A gives rows for A and B.
							if ( !(eteamsV.contains(teamS)) ) {
								Vector tV = new Vector(1,1);
								tV.addElement( new Boolean("false") );
								tV.addElement(teamS);
								tmpteamsV.addElement( (Vector) tV.clone() );
								tV = null;
							}
							eteamsV.addElement(teamS);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					eteamsV = null;
					teamsV = new Vector(1,1);
					teamsV = (Vector) tmpteamsV.clone();
					tmpteamsV = null;
					
					try {
						// Sorts rows by the trimmed team name in column 1 using String.compareTo,
						// so uppercase names sort before lowercase ones.
						Collections.sort( teamsV, new Comparator() {
							public int compare(Object o1, Object o2) {
								Vector v1 = (Vector) o1;
								Vector v2 = (Vector) o2;
								
								String val1S = v1.elementAt(1).toString();
								String val2S = v2.elementAt(1).toString();
																
								if (val1S == null) {
									val1S = "";
								}
								val1S = val1S.trim();
								if (val2S == null) {
									val2S = "";
								}
								val2S = val2S.trim();
								
								return val1S.compareTo(val2S);
							}
						});
					} catch (Exception sortv) {
						sortv.printStackTrace();
					}
					
					
					// Added after sorting so this row always stays at the top of a non-empty list.
					Vector cV = new Vector(1,1);
					cV.addElement( new Boolean("false") );
					cV.addElement("STUDENTS WITH NO TEAM");
					teamsV.insertElementAt(cV, 0);
					cV = null;
				} //end if (teamsV != null && teamsV.size() > 0)

				
				Vector theadV = new Vector(1,1);
				theadV.addElement("SEL");
				theadV.addElement("TEAM");
				
				// The row and column counts are fixed here from the built vectors.
				scStuLocatorTeamSelModel aSetupSchSelModel = new scStuLocatorTeamSelModel(teamsV, theadV, teamsV.size(), theadV.size());
				teamsTbl = new JTable(aSetupSchSelModel);
				
				JScrollPane teamSP = new JScrollPane(teamsTbl, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				teamPanel.add(teamSP, null);
				teamSP.getViewport().add(teamsTbl, null);
				
				teamsTbl.setCellSelectionEnabled(true);
				teamsTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
				teamsTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
				
				teamsTbl.setPreferredScrollableViewportSize(new Dimension(200,73));
				
				TableColumn column = null;
				column = teamsTbl.getColumnModel().getColumn(0);
				column.setMinWidth(0);
				column.setMaxWidth(300);
				column.setPreferredWidth(30);
				column.setWidth(30);

				column = teamsTbl.getColumnModel().getColumn(1);
				column.setMinWidth(0);
				column.setMaxWidth(300);
				column.setPreferredWidth(200);
				column.setWidth(200);
					    
				// The model reports no cell as editable, so ticking happens here instead: a press
				// on any cell of a row flips that row's column-0 value between true and false.
				teamsTbl.addMouseListener(new MouseAdapter() {
					
			        public void mousePressed(MouseEvent e) {

						try {
							
				            int selRowI = teamsTbl.getSelectedRow();
				            int selColI = teamsTbl.getSelectedColumn();
				            
				            if ( (selRowI > -1) && (selColI > -1) ) {
				            	
				            	String tmpS = teamsTbl.getModel().getValueAt(selRowI, 0).toString();
				            	if (tmpS == null) {
				            		tmpS = "";
				            	}
				            	tmpS = tmpS.trim();
				            	
				            	if ( tmpS.trim().equals("false") ) {
				            		teamsTbl.getModel().setValueAt(new Boolean(true), selRowI, 0);
				            	} else {
				            		teamsTbl.getModel().setValueAt(new Boolean(false), selRowI, 0);
				            	}
				            	
				            }
							
						} catch (Exception valChEx) {
							System.out.println("in 'setteam' for teamsTbl, Exception valChEx is:  " + valChEx.toString());
							System.out.println("unable to toggle the team table selection column");
							new showDialog( inpane, "Problem toggling your team selection.\n\nERROR:\n\n" + valChEx.toString(), true  );
						}
						
			        }	
		    	});    	
				
			    // The new panel goes into the same grid cells as the one removed above.
			    inpane.add(teamPanel, new Rectangle(teamxI,teamyI,twidthI,theightI));
			    teamPanel.revalidate();
			} catch (Exception setteam) {
				System.out.println("inside of scStudentLocator, exception settam is:  " + setteam.toString());
				setteam.printStackTrace();
			}
			
			try{
				dm.setVisible(false);
				dm.dispose();
				dm = null;
			}catch(Exception e){
				
			}

	    }
	    
	    /**
	     * Table model over a Vector of row Vectors holding a Boolean and a team name. getRowCount
	     * returns the count given at construction, so rows added to the source later are not
	     * shown.
	     */
	    class scStuLocatorTeamSelModel extends AbstractTableModel {
			
			Vector obj = new Vector(1,1);
			Vector h = new Vector(1,1);
			int numRowsI, numColsI;
			
	    	public scStuLocatorTeamSelModel(Vector dataSource,Vector headers,int numTableRows,int numTableCols) {
	    		obj = dataSource;
	    		h = headers;
	    		numRowsI = numTableRows;
	    		numColsI = numTableCols;
	    	}

	    	public boolean isCellEditable(int row, int col){
	    		return false;	    		
	    	}
	    	
		    public int getRowCount() { return numRowsI; }
	
		    public int getColumnCount() { return numColsI; }
	
		    public Object getValueAt(int row, int col) { 
		    	return ((Vector)obj.elementAt(row)).elementAt(col); 
		    }
		    
		    public void setValueAt(Object tblObj, int myRowI, int myColI) { 
		    	try {
		    		Object tmpObj = null;
		    		tmpObj = tblObj;
		    		String tmpS = "";
		    		if (tmpObj != null) {
		    			tmpS = tmpObj.toString();
		    		} else {
		    			tmpS = "";
		    		}
		    		if (tmpS == null) {
		    			tmpS = "";
		    		}
		    		tmpS = tmpS.trim();
		    		// Column 0 is stored as a Boolean: "true" becomes true, and anything else,
		    		// including null, becomes false. Other columns store the object as given.
		    		if ( myColI == 0 ) {
			    		if (!tmpS.equals("true")) {
			    			tmpS = "false";
			    		}
			    		if (tmpS.equals("false")) {
			    			tmpObj = new Boolean(false);
			    		} else {
			    			tmpObj = new Boolean(true);
			    		}
		    		} 

		    		Vector tmpV = new Vector(1,1);
		    		tmpV = (Vector) obj.elementAt(myRowI);
		    		tmpV.setElementAt(tmpObj, myColI);
		    		obj.setElementAt(tmpV, myRowI);

		    		try {
		    			fireTableCellUpdated(myRowI, myColI);
		    		} catch (Exception e) {
		    			System.out.println(e);
		    			System.out.println("ERROR in the 'setValueAt' TEAM SEL TABLE MODEL during table cell update, exception e is:  " + e.toString());
		    			e.printStackTrace();
		    		}
		    		
		    	} catch (Exception setValueEx) {
		    		System.out.println("ERROR in the 'setValueAt' TEAM SEL TABLE MODEL, exception setValueEx is:  " + setValueEx.toString());
		    		setValueEx.printStackTrace();
		    	}
		    }
		    
		    /**
		     * Reporting Boolean.class for column 0 makes JTable draw that column as a checkbox.
		     */
		    public Class getColumnClass(int col) {
			    Class returnClass = String.class;
			    if ( col == 0) {
			    	returnClass = Boolean.class;
			    }
			    return returnClass;
		    }
    
		    public String getColumnName(final int col) { return h.elementAt(col).toString(); }
	    }    
	    
		/**
		 * Teacher is selected first. Room replaces it when showRoom is "true", and Course when
		 * showCourse is "true". The ButtonGroup keeps exactly one of them selected.
		 */
		private void setSel() {
	        
			// add radio buttons to the group.
	        radioGroup.add( teaRadioButton );
	        radioGroup.add( roomRadioButton );
	        radioGroup.add( classRB );
	        
	        teaRadioButton.setToolTipText("Select to print teachers.");
	        roomRadioButton.setToolTipText("Select to print rooms.");
	        classRB.setToolTipText("Select to print course names");
	        
	        selPanel.setBorder(new TitledBorder(new EtchedBorder(), "Location Type", 
	        		TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.PLAIN, 12), Color.black)
			);
	        
	        selPanel.setLayout(new GridLayout());
	        selPanel.add( teaRadioButton );
	        selPanel.add( roomRadioButton );
	        selPanel.add(classRB);
	        
	        try {
	        	showTea = mp.getPreference("scStudentLocator", "showTea" );
	        } catch (Exception getpref) {
	        	if (mp == null) {
	        		getpref.printStackTrace();
				}
			}
	        if (showTea == null) {
	        	showTea = "";
	        }
	        showTea = showTea.trim();
			
	        try {
	        	showRoom = mp.getPreference("scStudentLocator", "showRoom" );
	        } catch (Exception getpref) {
	        	if (mp == null) {
	        		getpref.printStackTrace();
				}
			}
	        if (showRoom == null) {
	        	showRoom = "";
	        }
	        showRoom = showRoom.trim();
			
	        try {
	        	showCourse = mp.getPreference("scStudentLocator", "showcourse" );
	        } catch (Exception getpref) {
	        	if (mp == null) {
	        		getpref.printStackTrace();
				}
			}
	        if (showCourse == null) {
	        	showCourse = "";
	        }
	        showCourse = showCourse.trim();
	        
			teaRadioButton.setSelected(true);
			if ( showRoom.equalsIgnoreCase("true") ) {
				roomRadioButton.setSelected( true );
			} else if ( showCourse.equalsIgnoreCase("true") ) {
				classRB.setSelected(true);
			}
			
		}
		
		private void setButtons() {

			okButton.setToolTipText("Press to accept setup options.");
			cancelButton.setToolTipText("Press to disregard setup options.");
			
	    	okButton.addActionListener(this);
	    	cancelButton.addActionListener(this);
	    
		}
	    
		
		/**
		 * OK copies every control into the frame's setup fields, stores them as preferences
		 * (ignoring failures), sets okWasPressed and rebuilds userTeamsV from the ticked rows.
		 * Both buttons dispose the dialog, which lets showSetup continue, and statusLabel1 is
		 * cleared in either case.
		 */
		public void actionPerformed(ActionEvent e) {
			
			try {
				Object o = e.getSource(); 
				
				if (o == okButton) {
				
					districtName = districtCombo.getSelectedItem().toString();
					periods = periodCombo.getSelectedItem().toString();
					year = yearCombo.getSelectedItem().toString();
					
					okWasPressed = true;
					
					userhteaS = hroomteaCombo.getSelectedItem().toString();
					useradvisorS = advisorCombo.getSelectedItem().toString();
					userclubS = clubCombo.getSelectedItem().toString();
					usersportS = sportCombo.getSelectedItem().toString();
					
					// Only the first token of the club and sport text is kept as the code, so "X
					// Y" gives "X". "ALL" stays "ALL".
					userclubS = scUtility.getToken(userclubS, " ",0);
					usersportS = scUtility.getToken(usersportS, " ",0);
					
					district = scUtility.getToken(districtName, " ", 0);
					gdFrom = gdFromCombo.getSelectedItem().toString();
					gdTo = gdToCombo.getSelectedItem().toString();
					periods = periodCombo.getSelectedItem().toString();
					order1 = list.getModel().getElementAt(0).toString();
					order2 = list.getModel().getElementAt(1).toString();
					order3 = list.getModel().getElementAt(2).toString();
					showTea = "" + teaRadioButton.isSelected();
					showRoom = "" + roomRadioButton.isSelected();
					showCourse = "" + classRB.isSelected();
					gp = gpBox.getSelectedItem().toString();
					
					// Decides the cell layout for the next load and which print path is used.
					rptSingleSelBool = rptSingleRB.isSelected();
					
					try {
						mp.setPreference("scStudentLocator", "districtName", districtName);
						mp.setPreference("scStudentLocator", "schoolName", schoolName);
						mp.setPreference("scStudentLocator", "periods", periods);
						mp.setPreference("scStudentLocator", "year", year);
						mp.setPreference("scStudentLocator", "gdFrom", gdFrom);
						mp.setPreference("scStudentLocator", "gdTo", gdTo);
						mp.setPreference("scStudentLocator", "order1", order1 );
						mp.setPreference("scStudentLocator", "order2", order2 );
						mp.setPreference("scStudentLocator", "order3", order3 );
						mp.setPreference("scStudentLocator", "showTea",showTea );
						mp.setPreference("scStudentLocator", "showRoom",showRoom );
						mp.setPreference("scStudentLocator", "showcourse",showCourse );
						mp.setPreference("scStudentLocator", "gp", gp );
					} catch (Exception setpref) {
						
					}
					
				    // Every row whose column 0 reads "true" adds its trimmed team name. A ticked
				    // "STUDENTS WITH NO TEAM" row is added under that text.
				    userTeamsV = new Vector(1,1);
						
					try {
					    if (teamsTbl != null) {
							for (int rowI=0; rowI < teamsTbl.getRowCount(); rowI++) {
								String selS = teamsTbl.getModel().getValueAt(rowI, 0).toString();
								if (selS == null) {
									selS = "";
								}
								selS = selS.trim();
								if ( selS.equals("true") ) {
									String teamnameS = teamsTbl.getModel().getValueAt(rowI, 1).toString();
									if (teamnameS == null) {
										teamnameS = "";
									}
									teamnameS = teamnameS.trim();
									if (!teamnameS.equals("")) {
										userTeamsV.addElement(teamnameS);
									}
								}
							}						    	
					    }
					} catch (Exception getuserteams) {
						System.out.println("inside of setup ok action, exception getuserteams is:  " + getuserteams.toString());
						getuserteams.printStackTrace();
					}
					
					dispose();				
				
				} else if (o == cancelButton) {
					
					dispose();
					
				}
			} finally {
				statusLabel1.setText("");
			}
			
		}
		
	}
    
	public void mouseClicked(MouseEvent e) {

    }

    /**
     * A press on a toolbar button draws a lowered bevel, and mouseReleased removes the border
     * again.
     */
    public void mousePressed(MouseEvent e) {
    	
    	Object o = e.getSource();
    	
		int size = buttonCollection.length;
		for (int i=0; i<size; i++) {
			if (o == buttonCollection[i]) {
				buttonCollection[i].setBorder(BUTTON_BORDER2);		
			}
		}    	
    	
    }
    
    public void mouseReleased(MouseEvent e) {
    	
    	Object o = e.getSource();

    	int size = buttonCollection.length;
		for (int i=0; i<size; i++) {
			if (o == buttonCollection[i]) {
				buttonCollection[i].setBorder(null);		
			}
		}
   	
    }
    
    /**
     * Hovering over a menu item shows its tip in statusLabel1. Hovering over a toolbar button
     * draws a raised bevel. mouseExited removes the bevel and clears the tip.
     */
    public void mouseEntered(MouseEvent e) {

    	Object o = e.getSource();
    	
    	int size = allMenuItems.length;
		for (int i=0; i<size; i++) {
			if (o == allMenuItems[i]) {
				
				statusLabel1.setText( menuItemTips[i] );
				break;
			}
		}
		
		size = buttonCollection.length;
		for (int i=0; i<size; i++) {
			if (o == buttonCollection[i]) {
				buttonCollection[i].setBorder(BUTTON_BORDER);
				break;			

			}
		}
		
    	
    }

    public void mouseExited(MouseEvent e) {
    
    	Object o = e.getSource(); //Get the object being interacted with
    	
    	int size = buttonCollection.length;
		for (int i=0; i<size; i++) {
			if (o == buttonCollection[i]) {
				buttonCollection[i].setBorder(null);
				break;			

			}
		}
		
		statusLabel1.setText("");
    	
    }
    
    /**
     * Schedules t on the shared Timer after delay milliseconds. A StatLabel2TimerTask is dropped
     * while canAddStat is false. If schedule throws IllegalStateException, the same call is made
     * once more.
     */
    private void scheduleEvent(final TimerTask t, final long delay) {
    	
    	if( ((t instanceof StatLabel2TimerTask) && !canAddStat)) {
    		return;
    	}
    	
    	if ((t instanceof StatLabel2TimerTask) && !canAddStat) {
    		canAddStat = false;
    	}
    	
    	try {    		
			timer.schedule(t, delay);
		} catch (IllegalStateException e) {
			timer.schedule(t, delay);
			System.out.print("attempting to reschedule timer event.");
		}
		
    	
    }
    
    /**
     * Asks scStudentLocatorLogic for the team rows of one school within the current gdFrom and
     * gdTo range. Each row is a Vector whose element 0 is the team name, as setTeam reads it. On
     * an error a dialog is shown on inpane and the vector built so far is returned, which is empty
     * unless the rows were already read.
     */
    Vector getTeams(Container inpane, String inyrS, String indistS, String inschS) {
    	
    	Vector teamsV = new Vector(1,1);
    	
    	try {
        	
    		if (inyrS == null) {
    			inyrS = "";
    		}
    		inyrS = inyrS.trim();
    		
    		if (indistS == null) {
    			indistS = "";
    		}
    		indistS = indistS.trim();
    		
    		if (inschS == null) {
    			inschS = "";
    		}
    		inschS = inschS.trim();
    		
    		HashMap tHM = new HashMap();
    		tHM.put("getTeams", "");
    		tHM.put("year", inyrS);
    		tHM.put("district", indistS);
    		tHM.put("schoolList", inschS);
    		tHM.put("gdfrom", gdFrom);
    		tHM.put("gdto", gdTo);
    		scStudentLocatorLogic slogic = new scStudentLocatorLogic();
    	    PamsData tPD = slogic.makeCalls( tHM, master.getConnection() ); 										
    		if ( tPD != null ) {
    			try {
    				teamsV = tPD.get_ROWS();
					if (teamsV == null) {
						teamsV = new Vector(1,1);
					}
    			} catch (Exception gteamv) {
    				gteamv.printStackTrace();
    			}
    		}
    		slogic = null;
    		tPD = null;
			
		} catch (Exception getteams) {
			System.out.println("in method getTeams of scStudentLocator, exception getteams is:  " + getteams.toString());
	    	new showDialog( inpane, "Problem getting the team names for the team selection.\n\nERROR:\n\n" + getteams.toString() );
			getteams.printStackTrace();
		}
		
		return teamsV;
    	
    }
    
    /**
     * Maps each section with grade-"40" schedule rows for one student to a Vector. Its first four
     * entries are semester flags ("Y" or empty, for grdprd 1 to 4), followed by the eight values
     * from getSchedVectorInfo. For example, section S with rows for grdprd 1 and 3 gives ["Y", "",
     * "Y", "", period, room, course, teacher, "", S, day, ""]. Sections with no resource row are
     * left out.
     */
    HashMap getGd40Records(String inyrS, String indistS, String inschS, String insidnoS) {
    	
    	HashMap gd40RecordsHM = new HashMap();
    	
    	try {

    		if (inyrS == null) {
    			inyrS = "";
    		}
    		inyrS = inyrS.trim();
    		
    		if (indistS == null) {
    			indistS = "";
    		}
    		indistS = indistS.trim();
    		
    		if (inschS == null) {
    			inschS = "";
    		}
    		inschS = inschS.trim();
    		
    		if (insidnoS == null) {
    			insidnoS = "";
    		}
    		insidnoS = insidnoS.trim();
    		
    		// Distinct section and semester pairs for the student's grade-"40" rows, ordered by
    		// section and then semester, so each section's rows arrive together.
    		String selS = "select distinct scsec,scgrdprd from schedprd where scyear=? and scdistrict=? " 
    					+ "and scschool=? and scsidno=? and scgrade='40' order by scsec,scgrdprd";
    		PreparedStatement myPS = dl.prepareStatement(selS, false);
    		myPS.setString(1, inyrS);
    		myPS.setString(2, indistS);
    		myPS.setString(3, inschS);
    		myPS.setString(4, insidnoS);
    		ResultSet myRS = myPS.executeQuery();
    		if (myRS != null) {
    			if (myRS.first()) {
    				do {
    					String sectS = myRS.getString("scsec");
    					String grdprdS = myRS.getString("scgrdprd");
    					
    					String s1S = "", s2S = "", s3S = "", s4S = "";
    				
    					if (grdprdS == null) {
    						grdprdS = "";
    					}
    					grdprdS = grdprdS.trim();
    					
    					if (sectS == null) {
    						sectS = "";
    					}
    					sectS = sectS.trim();
    					
    					Vector resoinfoV = getSchedVectorInfo(sectS, inyrS, indistS, inschS);
						if ( (resoinfoV != null) && (resoinfoV.size() > 0) ){
							
							Vector semesV = new Vector(1,1);
    						
    						// A later row for a known section only sets its flag at index
    						// grdprd-1. A grdprd outside 1 to 4 sets nothing.
    						if (gd40RecordsHM.containsKey(sectS)) {
    							
	    						semesV = (Vector) gd40RecordsHM.get(sectS);
	    						if (grdprdS.equals("1")) {
	    							semesV.setElementAt("Y",0);
	    						} else if (grdprdS.equals("2")) {
	    							semesV.setElementAt("Y",1);
	    						} else if (grdprdS.equals("3")) {
	    							semesV.setElementAt("Y",2);
	    						} else if (grdprdS.equals("4")) {
	    							semesV.setElementAt("Y",3);
	    						}
	    						
	    						
    						} else {

    							if (grdprdS.equals("1")) {
    								s1S = "Y";
								} else if (grdprdS.equals("2")) {
	    							s2S = "Y";
								} else if (grdprdS.equals("3")) {
	    							s3S = "Y";
								} else if (grdprdS.equals("4")) {
	    							s4S = "Y";
								}
								
	    						semesV.addElement(s1S);
	    						semesV.addElement(s2S);
	    						semesV.addElement(s3S);
	    						semesV.addElement(s4S);
								
	    						for ( int rI=0; rI < resoinfoV.size(); rI++ ) {
	    							semesV.addElement(resoinfoV.elementAt(rI)); //add all the remaining info to the vector
	    						}
							
    						}
    						
    						gd40RecordsHM.put(sectS, semesV);
    						semesV = null;
    						
    					} //end if (resoinfoV != null && resoinfoV.size() > 0)
    					    					
    				} while (myRS.next());
    			}
    		}
    		myRS = null;
    		
    	} catch (Exception testforgd40) {
    		testforgd40.printStackTrace();
    		System.out.println("exception testforgd40 is:  " + testforgd40.toString());
    	}
    	
    	if (gd40RecordsHM == null) {
    		gd40RecordsHM = new HashMap();
    	}
    	
    	return gd40RecordsHM;
    	
    }
    
    /**
     * Reads the first resource row for a section and returns eight values: period, room, course,
     * teacher, an empty entry, the section, a day code and another empty entry. When there is no
     * match or the query fails, the result is empty.
     */
    Vector getSchedVectorInfo(String insectionS, String instuyrS, String instudistS, String instusschS) {
        
    	Vector retV = new Vector(1,1);
        
    	try {
    		
    		if (insectionS == null) {
    			insectionS = "";
    		}
    		insectionS = insectionS.trim();
    		
    		if (instuyrS == null) {
    			instuyrS = "";
    		}
    		instuyrS = instuyrS.trim();
    		
    		if (instudistS == null) {
    			instudistS = "";
    		}
    		instudistS = instudistS.trim();
    		
    		if (instusschS == null) {
    			instusschS = "";
    		}
    		instusschS = instusschS.trim();
    		
    		String selS =	"select reperiod,reroom,recourse,regrade,reteacher,resection," +
							"remon,retue,rewed,rethu,refri " +
    						"from resource " +
    						"where reyear=? " +
    						"and redistrict=? " +
    						"and reschool=? " +
    						"and resection=? ";
    		
    		PreparedStatement rPS = dl.prepareStatement(selS, false);
    		rPS.setString(1, instuyrS);
    		rPS.setString(2, instudistS);
    		rPS.setString(3, instusschS);
    		rPS.setString(4, insectionS);
    		
    		ResultSet rRS = rPS.executeQuery();
    		
    		if (rRS != null) {
    			if (rRS.first()) {
					String pdS = rRS.getString("reperiod");
					String roomS = rRS.getString("reroom");
					String coursenameS = rRS.getString("recourse");
					String gdS = rRS.getString("regrade");
					String teaS = rRS.getString("reteacher");
					String monS = rRS.getString("remon");
					String tueS = rRS.getString("retue");
					String wedS = rRS.getString("rewed");
					String thuS = rRS.getString("rethu");
					String friS = rRS.getString("refri");

		    		if (pdS == null) {
		    			pdS = "";
		    		}
		    		pdS = pdS.trim();
		    		
		    		if (roomS == null) {
		    			roomS = "";
		    		}
		    		roomS = roomS.trim();
		    		
		    		if (coursenameS == null) {
		    			coursenameS = "";
		    		}
		    		coursenameS = coursenameS.trim();
		    		
		    		if (gdS == null) {
		    			gdS = "";
		    		}
		    		gdS = gdS.trim();
						
		    		if (teaS == null) {
		    			teaS = "";
		    		}
		    		teaS = teaS.trim();
		    		
		    		if (monS == null) {
		    			monS = "";
		    		}
		    		monS = monS.trim();

		    		if (tueS == null) {
		    			tueS = "";
		    		}
		    		tueS = tueS.trim();
		    		
		    		if (wedS == null) {
		    			wedS = "";
		    		}
		    		wedS = wedS.trim();
		    		
		    		if (thuS == null) {
		    			thuS = "";
		    		}
		    		thuS = thuS.trim();
		    		
		    		if (friS == null) {
		    			friS = "";
		    		}
		    		friS = friS.trim();
		    		
		    		// Only one letter is kept: the last flagged day from Monday to Friday wins.
		    		// For example, Monday and Wednesday both "Y" give "W", and no flags give
		    		// "MTWRF".
		    		String dowS = "";
		    		if (monS.equals("Y")) {
		    			dowS = "M";
		    		}
		    		if (tueS.equals("Y")) {
		    			dowS = "T";
		    		}
		    		if (wedS.equals("Y")) {
		    			dowS = "W";
		    		}
		    		if (thuS.equals("Y")) {
		    			dowS = "R";
		    		}
		    		if (friS.equals("Y")) {
		    			dowS = "F";
		    		}
		    		if (dowS.equals("")) {
		    			dowS = "MTWRF";
		    		}
		    						    		
    				retV.addElement(pdS);
    				retV.addElement(roomS);
    				retV.addElement(coursenameS); //course name
    				retV.addElement(teaS); //teacher name
    				retV.addElement("");
    				retV.addElement(insectionS);
    				retV.addElement(dowS);
    				retV.addElement("");
    			}
    		}
    		
		} catch (Exception getschedprtinfo) {
			getschedprtinfo.printStackTrace();
			System.out.println("in method 'getSchedVectorInfo, exception 'getschedprtinfo' is:  " + getschedprtinfo.toString());
		}
    	
		if (retV == null) {
			retV = new Vector(1,1);
		}
		
        return retV;
    }    
    
	/**
	 * Builds the choice lists for the setup combos. Homeroom and advisor lists are distinct
	 * non-empty values read from student records of every school in the comma list. Club and sport
	 * lists come from the "/text/Manual.txt" resource. An unknown type gives an empty list, and an
	 * empty type returns at once.
	 */
	Vector getstuInfoVector(String readtypeS, String inyrS, String indistS, String inschS) {
    	Vector retV = new Vector(1,1);
    	
    	try {
    		
        	miscReadStuRecord mstu = new miscReadStuRecord();

    		if (readtypeS == null) {
    			readtypeS = "";
    		}
    		readtypeS = readtypeS.trim();
    		if (readtypeS.equals("")) {
    			return retV;
    		}

    		ResultSet sRS = null;
    		
    		if (readtypeS.equals("homeroom")) {
    			
    			// Reset before the scan, so the flag reflects only the schools read in this call.
    			stusHasHroomBool = false;
    			boolean addemptyBool = false;

    			StringTokenizer stok = new StringTokenizer(inschS, ",");
    			while( stok.hasMoreTokens() ) {
    				String uschS = stok.nextToken().toString();
    				if (uschS == null) {
    					uschS = "";
    				}
    				uschS = uschS.trim();

    				sRS = mstu.fetchStudentRecord(inyrS, indistS, uschS, "", "", this.master.getConnection(), "sthomeroom", "", " sthomeroom ", true);
    				
    				if (sRS != null) {    				
    					if (sRS.first()) {	
    						do {
    							String hroomS = sRS.getString("sthomeroom");
    							if (hroomS == null) {
    								hroomS = "";
    							}
    							hroomS = hroomS.trim();

    							if (!hroomS.equals("")) {
    								stusHasHroomBool = true;
    								if ( !(retV.contains(hroomS)) ) {
    									retV.addElement(hroomS);
    								}
    							}
    						} while (sRS.next());
    						addemptyBool = true;
    					}    				
    				}

    			}
    			
    			if (retV == null) {
    				retV = new Vector(1,1);
    			}
    			
    			if (retV.size() > 0) {			
    				Collections.sort(retV);
    			}
    			
    			// An empty choice is added when any school returned records, so the user can
    			// select students without a homeroom. testForLimits then matches students whose
    			// homeroom trims to empty.
    			if (addemptyBool) {
    				if (retV.size() < 1) {
    					retV.addElement("");
    				} else {
    					retV.insertElementAt("", 0);
    				}
    			}
    			
    			// "ALL" always ends up first. For example, homerooms 102 and 101 give ["ALL", "",
    			// "101", "102"].
    			if (retV.size() < 1) {
					retV.addElement("ALL");
				} else {
					retV.insertElementAt("ALL", 0);
				}    			
    			    		
    		} else if ( readtypeS.equals("advisor") ) {

    			boolean addemptyBool = false;
    			
    			StringTokenizer stok = new StringTokenizer(inschS, ",");
    			while( stok.hasMoreTokens() ) {
					String uschS = stok.nextToken().toString();
					if (uschS == null) {
						uschS = "";
					}
					uschS = uschS.trim();

					sRS = mstu.fetchStudentRecord(inyrS, indistS, uschS, "", "", this.master.getConnection(), "stadvisor", "", " stadvisor ", true);    			   			   				

					if (sRS != null) {    				
						if (sRS.first()) {	
							do {
								String advisorS = sRS.getString("stadvisor");
		        				if (advisorS == null) {
		        					advisorS = "";
		        				}
		        				advisorS = advisorS.trim();
		    					if (!advisorS.equals("")) {
		    						if (!retV.contains(advisorS)) {
		    							retV.addElement(advisorS);
		    						}
		    					}
							} while (sRS.next());
							addemptyBool = true;
						}
					}
    			}

    			if (retV == null) {
    				retV = new Vector(1,1);
    			}
    			
    			if (retV.size() > 0) {			
    				Collections.sort(retV);
    			}

    			if (addemptyBool) {
    				if (retV.size() < 1) {
    					retV.addElement("");
    				} else {
    					retV.insertElementAt("", 0);
    				}
    			}
    			
    			if (retV.size() < 1) {
					retV.addElement("ALL");
				} else {
					retV.insertElementAt("ALL", 0);
				}    			   			   			
    			
    		} else if ( readtypeS.equals("clubs") || readtypeS.equals("sports") ) {
    			
        		// Reads the values listed under "clubs" or "sports" in the manual text resource,
        		// dropping blank ones.
        		manReader mr = new manReader();
        		ResourceManager rm = new ResourceManager();
        		Vector tmpV = mr.getVector( readtypeS, rm.getClass().getResourceAsStream("/text/Manual.txt") );
        		mr = null;
        		
        		if (tmpV == null) {
        			tmpV = new Vector(1,1);
        		}
        		
        		for (int tI=0; tI < tmpV.size(); tI++) {
        			String valS = tmpV.elementAt(tI).toString();
        			if (valS == null) {
        				valS = "";
        			}
        			valS = valS.trim();
        			if (!valS.equals("")) {
        				retV.addElement(valS);
        			}
        		}    			
    			
    			//add the 'ALL' listing
    			retV.insertElementAt("", 0);
    			// Both inserts go to index 0, so the list starts with "ALL", then the empty
    			// choice, then the file values.
    			retV.insertElementAt("ALL", 0);
    			
    		}
    		
		} catch (Exception getstuinfov) {
			getstuinfov.printStackTrace();
		}
    	    	
    	if (retV == null) {
    		retV = new Vector(1,1);
    	}    	
    	
    	return retV;    	
    	
    }
	
	/**
	 * Refills a school combo from getSponsorSchoolsByDist for the given year and district and
	 * selects the first token of defaultSchS, or the first item when that token is empty. A null
	 * combo returns at once.
	 */
	void refreshschcombo(String myyrS, String mydistS, String defaultSchS, JComboBox inschoolCombo) {
		
		try {
			
			if (inschoolCombo == null) {
				return;
			}
			
			if (myyrS == null) {
				myyrS = "";
			}
			myyrS = myyrS.trim();
			
			if (mydistS == null) {
				mydistS = "";
			}
			mydistS = mydistS.trim();

			if (defaultSchS == null) {
				defaultSchS = "";
			}
			defaultSchS = defaultSchS.trim();
			
			Vector tschsV = getSponsorSchoolsByDist(myyrS, mydistS);
			if ( (tschsV == null) ) {
				tschsV = new Vector(1,1);
			}
			
			if ( tschsV.size() < 1 ) {
				tschsV.addElement("");
			}
						
			try {
				inschoolCombo.removeAllItems();
			} catch (Exception clearoldboxlist) {
				System.out.println("in method 'refreshschcombo()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
				System.out.println("was trying to remove all school combobox list items");
			}
			
			for (int tI=0; tI < tschsV.size(); tI++ ) {
				
				String schnoS = tschsV.elementAt(tI).toString();
				if (schnoS == null) {
					schnoS = "";
				}
				schnoS = schnoS.trim();
				
				if ( !(schnoS.equals("")) ) {
					inschoolCombo.addItem(schnoS);
				}
			}

			try {
				defaultSchS = scUtility.getToken(defaultSchS, " ", 0);
				if ( !(defaultSchS.equals("")) ) {
					inschoolCombo.setSelectedItem(defaultSchS);
				} else {
					inschoolCombo.setSelectedIndex(0);
				}
			} catch (Exception seldefnewgd) {
				System.out.println("in method 'refreshschcombo(), exception seldefnewgd is:  " + seldefnewgd.toString());
			}
			
			inschoolCombo.repaint();
			inschoolCombo.revalidate();
			
		} catch (Exception refreshgdboxes) {
			System.out.println("in method 'refreshschcombo', exception refreshgdboxes is:  " + refreshgdboxes.toString());
			System.out.println("was trying to fresh the school box since the user");
			System.out.println("changed the year or district");
		}
		
	}
    
	/**
	 * Refills the homeroom and advisor combos from getstuInfoVector and selects the first item,
	 * which is "ALL". A null combo is skipped. The homeroom refill also updates stusHasHroomBool.
	 */
	void refreshteaadvisorcombos(String myyrS, String mydistS, String myschS, JComboBox hroomCombo, JComboBox advisorCombo) {
		
		try {

			if (myyrS == null) {
				myyrS = "";
			}
			myyrS = myyrS.trim();
			
			if (mydistS == null) {
				mydistS = "";
			}
			mydistS = mydistS.trim();

			if (myschS == null) {
				myschS = "";
			}
			myschS = myschS.trim();

			if ( hroomCombo != null ) {
			
				try {
					hroomCombo.removeAllItems();
				} catch (Exception clearoldboxlist) {
					clearoldboxlist.printStackTrace();
					System.out.println("homeroom:  in method 'refreshteaadvisorcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
				}
				
				Vector hteasV = getstuInfoVector("homeroom", myyrS, mydistS, myschS);
				if (hteasV == null) {
					hteasV = new Vector(1,1);
				}
							
				for (int tI=0; tI < hteasV.size(); tI++ ) {
					String hteaS = hteasV.elementAt(tI).toString();
					if (hteaS == null) {
						hteaS = "";
					}
					hteaS = hteaS.trim();				
					hroomCombo.addItem(hteaS);
				}			
				try {
					hroomCombo.setSelectedIndex(0);
				} catch (Exception seldefnewval) {
					seldefnewval.printStackTrace();
				}
				hroomCombo.repaint();
				hroomCombo.revalidate();
				
			} //end if (hroomCombo != null) 
			
			if ( advisorCombo != null ) {
			
				try {
					advisorCombo.removeAllItems();
				} catch (Exception clearoldboxlist) {
					clearoldboxlist.printStackTrace();
					System.out.println("advisor:  in method 'refreshteaadvisorcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
				}

				Vector advV = getstuInfoVector("advisor", myyrS, mydistS, myschS);
				if (advV == null) {
					advV = new Vector(1,1);
				}
				for (int tI=0; tI < advV.size(); tI++ ) {
					String advS = advV.elementAt(tI).toString();
					if (advS == null) {
						advS = "";
					}
					advS = advS.trim();				
					advisorCombo.addItem(advS);				
				}			
				try {
					advisorCombo.setSelectedIndex(0);
				} catch (Exception seldefnewval) {
					seldefnewval.printStackTrace();
				}
				advisorCombo.repaint();
				advisorCombo.revalidate();
				
			} //end if (advisorCombo != null)
			
		} catch (Exception resetcombos) {
			resetcombos.printStackTrace();
		}
		
	}
    
    /**
     * Returns "number name" strings for sponsor schools, filtered by district and year when those
     * are non-empty and ordered by school number. Query errors return the list built so far, and
     * processing errors also show a dialog.
     */
    Vector getSponsorSchoolsByDist(String inyrS, String indistS) {
    
    	Vector schoolsV = new Vector(1,1);
    	
    	try {
        	
    		if (inyrS == null) {
    			inyrS = "";
    		}
    		inyrS = inyrS.trim();
    		
    		if (indistS == null) {
    			indistS = "";
    		}
    		indistS = indistS.trim();
    		
    	    String queryS = "select distinct spschool,spname from sponsor ";
    	    Vector paramsV = new Vector(1,1);
    	    
    	    if ( !(indistS.equals("")) ) {
    		    queryS = queryS + " where spdistrict=? ";
    		    paramsV.addElement(indistS);
    	    }
    	    
    	    if ( !(inyrS.equals("")) ) {
    	    	if (queryS.indexOf("where", 0) > -1) {
	    		    queryS += " and spyear = ? ";
    	    	} else {
    	    		queryS += " where spyear = ? ";
    	    	}
    	    	paramsV.addElement(inyrS);
    	    }
    	    
    	    // For example, with both filters the query reads "select distinct spschool,spname from
    	    // sponsor  where spdistrict=?  and spyear = ?  order by spschool", and its parameters
    	    // are bound in that order.
    	    queryS = queryS + " order by spschool";
    	    queryS = queryS.trim();
    	    
    		ResultSet resSponsorRdbRS = null;
    		try {
    			PreparedStatement sPS = dl.prepareStatement(queryS, false);
    			for (int pI=0; pI < paramsV.size(); pI++) {
    				sPS.setString(pI + 1, paramsV.elementAt(pI).toString());
    			}
    			resSponsorRdbRS = sPS.executeQuery();
    		} catch(Exception rsEx) {
    			System.out.println("rsEx is: "+rsEx+" - in 'getSponsorSchoolsByDist'");
    			System.out.println("queryS is: "+queryS);
    			return schoolsV;
    		}
    		if ((resSponsorRdbRS==null)) {
    			return schoolsV;
    		}
    		if (!(resSponsorRdbRS.first())) {
    			return schoolsV;
    		}

    		try {
    			String nextSchNumS;
    			String nextSchNameS;
    			do {
    				nextSchNumS = resSponsorRdbRS.getString("spschool");
    				if (nextSchNumS == null) {
    					nextSchNumS = "";
    				}
    				nextSchNumS = nextSchNumS.trim();

    				nextSchNameS = resSponsorRdbRS.getString("spname");
    				if (nextSchNameS == null) {
    					nextSchNameS = "";
    				}
    				nextSchNameS = nextSchNameS.trim();
    				
    				if ( !(nextSchNumS.equals("")) ) {
    					// When the login school is not "700", only the row whose number equals
    					// origSchoolS is kept.
    					if ( !(origSchoolS.equals("700")) ) {
    						if ( origSchoolS.equals(nextSchNumS) ) {
	    						schoolsV.addElement(nextSchNumS + " " + nextSchNameS);	    							
    						}
    					} else {
							schoolsV.addElement(nextSchNumS + " " + nextSchNameS);	    						
						}
    				}
    			} 
    			while (resSponsorRdbRS.next());
    		} 
    		catch(Exception processRSEx) {
    			new showDialog(this.getContentPane(),"Unable to get schools for selection.\nContact your system administrator !!!");
    			System.out.println("processRSEx is: "+processRSEx+" - in 'getSponsorSchoolsByDist'");
    		} 
		} catch (Exception e) {
			e.printStackTrace();
	    	new showDialog( this.getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!" );
		}
		
		return schoolsV;
	}
    
    /**
     * Checks one student against the homeroom, advisor, club and sport limits using that school's
     * result set. A missing or empty result set, or a student not found in it, passes. An empty id
     * fails. A homeroom or advisor mismatch fails at once. A passing club test returns true
     * straight away without checking sports. A club limit that does not pass leaves clubsokBool
     * false, so the student fails unless a sport test returns true first.
     */
    boolean testForLimits(ResultSet instuRS, String insidnoS, isInCodeStore inClubs, isInCodeStore inSports) {
        boolean hteaokBool = false;
    	boolean advokBool = false;
    	boolean clubsokBool = false;
    	boolean sportsokBool = false;
    	boolean stufoundBool = false;
    	
    	try {
        	if (instuRS == null) {
        		return true;
        	}
        	if (!instuRS.first()) {
        		return true;
        	}
        	if (insidnoS == null) {
        		insidnoS = "";
        	}
        	insidnoS = insidnoS.trim();
        	if (insidnoS.equals("")) {
        		return false;
        	}
        	do {
        		String tsidnoS = instuRS.getString("stsidno");
        		if (tsidnoS == null) {
        			tsidnoS = "";
        		}
        		tsidnoS = tsidnoS.trim();
        		if (tsidnoS.equals(insidnoS)) {
        			//this is our student 
        			stufoundBool = true;

            		if ( !userhteaS.equals( "ALL" ) ) {
                		String throomS = instuRS.getString("sthomeroom");
                		if (throomS == null) {
                			throomS = "";
                		}
                		throomS = throomS.trim();

            			if ( !throomS.equals( userhteaS ) ) {
            				return false;
                		}
                		hteaokBool = true;
            		} else {
                		hteaokBool = true;
            		}
        			
            		if( !useradvisorS.equals( "ALL" ) ) {
						String tadvS = instuRS.getString("stadvisor");
						if (tadvS == null) {
							tadvS = "";
						}
						tadvS = tadvS.trim();
						
						if( !tadvS.equals( useradvisorS ) ) {
							return false;
							}
						advokBool = true;
            		} else {
            			advokBool = true;
            		}
            		
            		// Each student's club and sport codes come from the code stores built in
            		// loadSched and are printed for tracing.
            		String testclubs = inClubs.getCode(tsidnoS);
            		String testsports = inSports.getCode(tsidnoS);
            		System.out.println("    student: " + tsidnoS + "  club: " + testclubs + "  sport: " + testsports);

            		// A non-"ALL" club choice that passes returns true at once. When it does not
            		// pass, the check moves on to sports with the club flag still false.
            		if (!userclubS.equals("ALL")) {
            			//user entered club code
            			if (userclubS.equals("")) {
            				if (testclubs.equals("")) {
            					//test passes
            					System.out.println("    student: " + tsidnoS + " passed the no clubs");
            					return true;
            				}
            			} else {
            				if (inClubs.isInCodeStore(tsidnoS)) {
            					//test passes
            					System.out.println("    student: " + tsidnoS + " passed the club select");
            					return true;
            				}
            			}
            		} else {
            			//user used all so set flag to true (pass test)
        				clubsokBool = true;            			
            		}

            		if (!usersportS.equals("ALL")) {
            			//user entered sport code
            			if (usersportS.equals("")) {
            				if (testsports.equals("")) {
                                //test passes
        						System.out.println("    student: " + tsidnoS + " passed the no sports");
        						return true;                                    					
        					}
                        } else {
            				if (inSports.isInCodeStore(tsidnoS)) {
                                //test passes
        						System.out.println("    student: " + tsidnoS + " passed the sport select");
        						return true;                                    					
            				}            				
            			}
                    } else {
            			//user used all so set flag to true (pass test)
        				sportsokBool = true;            			
            		}
        			
        			break;
        		}
        	} while (instuRS.next());
        	            	
		} catch (Exception testlimits) {
			testlimits.printStackTrace();
		}
		
		// Reached only after the loop or an exception. A student who was found passes only when
		// all four flags are true.
		boolean okBool = true;
		
		if (stufoundBool) {
			if ( ( !(hteaokBool) ) ||
				 ( !(advokBool) ) ||
				 ( !(clubsokBool) ) ||
				 ( !(sportsokBool) )
			   ) {									
				okBool = false;
	    	}
        }
		
		return okBool;
	    
    } 
    
    //Combo box UI whose popup is wider than the box by a given amount
    public class locSteppedComboBoxUI extends MetalComboBoxUI {
       
        /**
         * Extra popup width in pixels added to the combo's own width.
         */
        int widthI = 100;
        
        public locSteppedComboBoxUI(int inwidthI) {

            widthI = inwidthI;
       
        }
    
        /**
         * Builds a popup wider than the combo by widthI, capped at 800 pixels, and tall enough for
         * the combo's maximum row count. It is placed directly below the combo, and the current
         * selection is kept visible.
         */
        protected ComboPopup createPopup() {
    
            BasicComboPopup popup = new BasicComboPopup(comboBox) {
    
                public void show() {
                	
                    Dimension popupSize = comboBox.getSize();
                    // For example, a 120-pixel combo with widthI 250 gets a 370-pixel popup, and a
                    // 700-pixel combo with 150 would reach 850, which is cut to 800.
                    int width = popupSize.width + widthI;
                    
                    if (width > 800) {
                    	width = 800;
                    }
                	
                    popupSize.setSize( width, 
                					   getPopupHeightForRowCount( comboBox.getMaximumRowCount() ) );  
                    
                    Rectangle popupBounds = computePopupBounds( 0, comboBox.getBounds().height, 
                    										    popupSize.width, popupSize.height);
                    
                    scroller.setMaximumSize( popupBounds.getSize() );
                    scroller.setPreferredSize( popupBounds.getSize() );
                    scroller.setMinimumSize( popupBounds.getSize() );
    
                    list.invalidate();
    
                    int selectedIndex = comboBox.getSelectedIndex();
    
                    if ( selectedIndex == -1 ) {
                        list.clearSelection();
                    } else {
                        list.setSelectedIndex( selectedIndex );
                    }
    
                    list.ensureIndexIsVisible( list.getSelectedIndex() );
                    setLightWeightPopupEnabled( comboBox.isLightWeightPopupEnabled() );			           
                    show( comboBox, popupBounds.x, popupBounds.y );			                
                
                }
			
            };
    
            popup.getAccessibleContext().setAccessibleParent( this.comboBox );
            
            return popup;
            
        }
    
    }
	
    /**
     * Version text shown in the title bar, the about box and the PrintModule footer.
     */
    String getVersion() {
    	return "v08.05.14 AC";
    }
}
