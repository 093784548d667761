/*
 * Edits the calendar rows of a school year and district chosen in a modal setup dialog. A code's
 * type 10 row fills the top panel and is saved by saveType10. Its other rows fill an event table,
 * and saveRow inserts or updates an edited row, keyed by recnum, once the selection moves or a
 * button is pressed. The cursor rsSchool holds the year's codes for previous and next, and Find
 * swaps in a summary table whose selection loads a code. Menus add an event to many codes, copy,
 * delete, print, and roll a year forward through a temporary table in one transaction.
 */
package pams.sis;

import PamsCoreLib.locale.Passport;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.Timer;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscSetUpObject;
import pams.misc.miscViewlet;
import pams.misc.secadd;

import resource.ResourceManager;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import pams.misc.MiscFunctions;
import pams.misc.stButton;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.util.ArrayList;
import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.GetSchoolName;
import pams.misc.miscDoTerms;
import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.print.Book;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import javax.swing.JButton;
import javax.swing.JTextArea;
import javax.swing.table.TableModel;
import java.text.ParseException;
import javax.swing.DefaultCellEditor;
import javax.swing.table.DefaultTableCellRenderer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.miscCDate;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.StringTokenizer;
import javax.swing.event.TableModelEvent;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import pams.misc.PAMSCheckBox;
import java.awt.Point;
import pams.misc.AboutDialogBox;
import pams.misc.datatabDB;
import pams.misc.miscButton;
import pams.misc.miscDateTextField;

/**
 * This program creates and maintains calendar codes for the District.
 */
public class siCalendar extends JFrame 
                        implements ActionListener, MouseListener, TableModelListener, WindowListener {

	/**
	 * The host application object. It supplies the passport for localized text, the security flag
	 * pk, the state code and, through getSA, the district issued to the user.
	 */
	private Master master = null; //master 
	
	//flag for printing debug messages to stdout
	private boolean debug = false;
	/**
	 * Set by buttonPressed and cleared by saveRow. While it is true, the event table's selection
	 * listener saves the pending row even when the selection stays on that same row.
	 */
	private boolean keyPressed = false;
	/**
	 * Starts true, and only the setup dialog's Begin button sets it false. The constructor reads
	 * it after the modal dialog closes to decide between building the window and disposing it.
	 */
	private boolean QUIT = true;
				
	/**
	 * Filled by the security lookup or by the setup dialog. Many queries match it exactly, while
	 * others append "%" and match it as a prefix with LIKE.
	 */
	private String districtNumber = "";
	private String schoolNumber;
	/**
	 * Year key of every query, as chosen in the setup dialog. rolloverCalendar reads it as two
	 * two-digit halves, so it is expected to be four characters long.
	 */
	private String schoolYear;
	
	/**
	 * Grade check boxes, resized in setNorthPanel to the number of grade labels. Box b is stored
	 * in column cbField[b] and copied into data10[b + 12] by saveType10.
	 */
	private Vector checkBox = new Vector();
	
	/**
	 * Program name passed to secadd when the user's permission is looked up, and shown as part of
	 * the program information.
	 */
	private static final String PROGRAM = "Calendar Editor";
	private static final String VERSION = "09.15.11";
	    
	//table model
	private siListModel tableModel;
	/**
	 * Model of the summary table built by setSummaryPanel; it lists one row per type 10 record of
	 * the year.
	 */
	private siSummaryModel summaryModel;
	private JTable listTable;
	
	/**
	 * Its fixVector call turns a Vector of row Vectors into the Object[][] the table models take,
	 * given the row and column counts.
	 */
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	/**
	 * Shared column names, cleared and refilled by createTableHeaders and createSummaryHeaders.
	 * Both table models keep a reference to this same Vector, so refilling it also changes the
	 * column names of any model still built on it.
	 */
	private Vector headers = new Vector(1,1);
	
	/** Table Sorter */
    private TableSorter sorter;
            	
	//variables for setting up layout
    private Color panelColor = new Color(102, 153, 153);
    private Color yellowColor = new Color(250, 251, 206);
    private Color greenColor = new Color(138, 185, 176);
    
    /**
     * Writes the date and time into the menu bar labels. It is started in setMenuBar and stopped
     * in cleanup.
     */
    private DavTimer davTimer;
		
	private JScrollPane tableScroll = null;
	/**
	 * Scratch reference reused by the column sizing loops.
	 */
	private TableColumn column;
	
	private JPanel editPanel = new JPanel();
	private JPanel summaryPanel = new JPanel();
	private JPanel tablePanel;
	private JPanel northPanel;
	
	//Security Stuff
	private boolean hasKP = false;
	/**
	 * "RW" allows editing, and "NA" stops the constructor before setup. Any other value leaves the
	 * screens viewable, but save, the four utilities and table cell edits are refused.
	 */
	private String Permit = "RW";	
	
	/**
	 * Maps a school number to a string with one Y or N per sponsor grade field. The extra key "The
	 * District" holds the union of all schools. Filled by createGradesHMP and read by areGradesOK.
	 */
	private HashMap gradesHMP;
	
	/**
	 * Indexes: 0 calendar code, 1 start date, 2 end date, 3 minutes, 4 description, 5 graduation
	 * date, 6 day start time and 7 day end time.
	 */
	private JTextField[] textField = new JTextField[8];
	/**
	 * Indexes: 0 school, 1 semesters, 2 periods.
	 */
	private PAMSComboBox[] comboBox = new PAMSComboBox[3];
	/**
	 * Event type choices loaded from the manual named by the datatab element "cltype". Each item
	 * starts with the type code followed by a space, and the box serves as the editor of table
	 * column 1.
	 */
	private PAMSComboBox calTypeCBox = new PAMSComboBox();
	/**
	 * Editor of table column 0; a double click on it opens the delete dialog for the selected row.
	 */
	private JTextField deleteField = new JTextField();
	/**
	 * Editors of the start and end date columns; a double click on either opens the date picker.
	 */
	private JTextField startDate = new JTextField();
	private JTextField endDate = new JTextField();
	
	/**
	 * True while the summary table is on screen. Save, previous and next then return without doing
	 * anything.
	 */
	private boolean isSummary = false;
		
	//menu items
	private JMenuBar menubar;
	
	private JMenu utilitiesMenu;
	private JMenu reportsMenu;
	private JMenu aboutMenu;
	
	private Vector menus;
	
	private String utilitiesMenuName = "Utilities";
	private String utilitiesMenuItemName1 = "Add-A-Date";
	private String utilitiesMenuItemName2 = "Copy This Calendar Set";
	private String utilitiesMenuItemName3 = "Delete This Entire Calendar";
	private String utilitiesMenuItemName4 = "Rollover Calendar";
	private String reportsMenuName = "Reports";
	private String reportsMenuItemName1 = "Print this Calendar Code";
	private String reportsMenuItemName2 = "Print all Calendar Codes";
	private String reportsMenuItemName3 = "To be implemented";
	private String aboutMenuName = "About";
	private String aboutMenuItemName = "Program Information";
	
	/**
	 * Cursor over the distinct calendar codes of the year and district, replaced by getSchoolList
	 * or getNewSchoolList. Previous and next move it, and insertRow and the copy menu read the
	 * current code from it.
	 */
	private ResultSet rsSchool = null;
	/**
	 * Type 10 row of the code on screen. setCheckBox reads the grade flags from its current row,
	 * so displayCalendar must not move it while the boxes are set.
	 */
	private ResultSet rsBasic = null;
	
	//flag of a successful Rollover
	private boolean successfulRollover = false;
	/**
	 * Written by the InsertEvents thread as it ends, and read by the Add-A-Date timer only after
	 * that thread has stopped.
	 */
	private boolean successfulInsertion = false;
	
	/**
	 * Parses MM/dd/yyyy text in getParsedDate.
	 */
	private SimpleDateFormat dateform = new SimpleDateFormat("MM/dd/yyyy");
	
	//display date format
	private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
	
	/**
	 * Result of the header check inside CopyRows.copyRows.
	 */
	private ResultSet forRollover = null;
	
	//Summary Text Labels
	private JLabel countL = new JLabel();
	private JLabel totalL = new JLabel();
	
	//Grade labels, filled in by setupLabels
	private String [] gr = null;
	
	/**
	 * View row last selected in the table on screen, -1 until something is selected. buttonPressed
	 * saves this row.
	 */
	private int selectedRow = -1;
	
	/**
	 * Setup dialog, kept so that the Setup button can show it again.
	 */
	private siSetupDialog sd = null;
	
	/**
	 * Set by Clear so that getCalendarCodeFromTXT returns an empty code once without an error. Any
	 * non-empty code, or the error being shown, clears it again.
	 */
	private boolean clear = false;
	
	//colors
	private Color darkBlue = new Color(149, 181, 234);	
	private Color mediumGreen = new Color(108, 255, 146);
	private Color lightRed = new Color(255, 185, 185);
	private Color lightGreen = new Color(185, 255, 220);
	
	/**
	 * Size of the buttons in the rollover, instructions and delete dialogs.
	 */
	private Dimension buttonDim = new Dimension(145, 25);
	
	private final String SET_UP_PATH = "jpams/siCalendarSetup.txt";
	private miscSetUpObject setup_obj = new miscSetUpObject("jpams/siCalendarSetup.txt");
	
	//progress display
	private Timer atimer;
	/**
	 * Start offset of the 15-character window that the progress timers show. It runs from 0 to 50
	 * and then wraps, so each scroll string needs at least 65 characters.
	 */
	private int increment = 0;
	private String scroll = "..................Gathering Calendar Information..................";
	private String scroll2 = ".....................Creating Rollover Records....................";
	public static String scroll3 = "....................Inserting new Event Records...................";
	private static final int ONE_SECOND = 100;
	
	/**
	 * Shared by the rollover, rollover copy and Add-A-Date progress displays; the newest display
	 * replaces it.
	 */
	private JProgressBar progressBar;
	private Container jdcon;
		
	/**
	 * The one message dialog kept at a time. Each new message disposes the previous one first.
	 */
	private MyDialog myDialog = null;
	
	/**
	 * State code from setState. A value starting with "LA" enables the grade 35 rule in
	 * saveType10.
	 */
	private String theState = "";
	
	private boolean newRecordScreen = true;
	
	/**
	 * Labels of the first row of the top panel; displayCalendar recreates them from labelName.
	 */
	private PAMSLabel[] labelA = new PAMSLabel[5];
	private String[] labelName = null;
	
	/**
	 * Rows of the top panel: 0 school, semesters, periods and times; 1 field captions; 2 fields; 3
	 * the first five grade boxes; 4 the remaining boxes; 5 the year and the table caption.
	 */
	private JPanel[] panel = new JPanel[6];	
	
	/**
	 * Reads lists such as "districts" for getDistricts.
	 */
	private manualReader mr = new manualReader();
	
	/**
	 * Start of the window title, set by getDistricts.
	 */
	private String DistrictName = "";
	
	/**
	 * Database link used for every query and update in the frame and its inner classes.
	 */
	private DataLink dlink = null;
	private Passport passport = null;
	private secadd thisAdd = null;
	
	/** Constructs the GUI */
	public siCalendar(Master m){
		// Order matters here. Security comes first, then labels and columns, then the modal setup
		// dialog that sets year and district, and only then the panels whose queries need those
		// values.
		addWindowListener(this);
		
		master = m;
		
		passport = master.getPassport();		

		m.setFont(new java.awt.Font("Lucidia Sans", Font.PLAIN, 12));
		dlink = new DataLink(master);
							
		//CHECK PASS MANAGER
		if(m.pk.equalsIgnoreCase("Y")){
			System.out.println("Security Mode Activated");					
			hasKP = true;
					
			thisAdd = new secadd(m, "SIS", PROGRAM);				
			Permit = thisAdd.passType;
			
			schoolNumber = thisAdd.schoolNumberS;
			districtNumber = thisAdd.schoolDistrictS;			
					  		   	    
			if (Permit.equals("NA") == true){
				
				//PUT OUT WARNING ABOUT PERMISSION
				JDialog messWindow = new javax.swing.JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");

				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new java.awt.GridLayout(1, 1));
				tempCon.setBackground(new Color(102, 153, 153));

	    		PAMSLabel WarningMessage = new PAMSLabel(passport.getString("cal.permission"));    		
	    		WarningMessage.setForeground(new Color(250, 251, 206));
	    		
				tempCon.add(WarningMessage);
						    		
			    // The anonymous adapter has no dispose method of its own, so closing the warning
			    // window runs cleanup and disposes this frame.
			    messWindow.addWindowListener(new WindowAdapter() {
				    	public void windowClosing(WindowEvent we){			
					   	    cleanup();
					  	    dispose();
					    }//end windowClosing   				    	
					});//end new WindowAdapter
				    
			    messWindow.setBounds(150, 250, 500, 50); 	    
			    messWindow.setVisible(true);
				
			   	// Leaves the constructor before setup, so the frame is never shown.
			   	return;
		   	}  
		}else{
			Permit = "RW";			
		}

		// Must come before createMenus and setNorthPanel, which read gr, labelName and the menu
		// names filled here.
		setupLabels();
		
		// Adds the day time columns before any query selects cldaybeginstime or cldayendstime.
		getStatement();
							
		//Creates SetupDialog and gets district and school year
		sd = new siSetupDialog();
		// The dialog is modal, so this call blocks until Begin or Quit hides it. By the time it
		// returns, Begin has already loaded the code list and the grades map.
		sd.setVisible(true);
										
		// QUIT is still true when Quit was pressed.
		if(QUIT){
			//from closing window or cancel
			sd.dispose();						
			dispose();								
		}else{
			// The state code is needed before saveType10 checks the grade 35 rule.
			theState = setState();
			
			setMenuBar();
			setScreenDisplay();	
			
			//main setup of screen
			this.setBackground(panelColor);	
			
			//panels
			setEditPanel();
	        setButtonPanel();	
	        setConPane();
			
			//adjustments
			deleteField.addMouseListener(this);
			startDate.addMouseListener(this);
			endDate.addMouseListener(this);
							
			setSize(785,550);
			doLayout();
	
			Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension f = this.getSize();
			// Centers the frame on the screen.
			setLocation((s.width - f.width)/2, (s.height - f.height)/2);
	
			this.validate();
									
			setVisible(true);
		}//end else
	}//end constructor
	
	/**
	 * gr holds one printable grade name per grade box, in box order. areGradesOK and the print
	 * report index it with the box number.
	 */
	private void setupLabels(){
		gr = new String[]{passport.getString("cal.grade.nonGraded"), 
			              passport.getString("cal.grade.Infants_SE2"), 
			              passport.getString("cal.grade.PreK_SE1"), 
			              passport.getString("cal.grade.PreK"), 
			              passport.getString("cal.grade.Kindergarten"), 
			              "01", "02", "03", "04", "05", 
					      "06", "07", "08", "09", "10", 
					      "11", "12", "40"};
	
		// Captions of the first top panel row, reused by displayCalendar.
		labelName = new String[]{passport.getString("cal.school"),
							  passport.getString("cal.sem"),
							  passport.getString("cal.periods"),
							  passport.getString("cal.starttime"),                              
							  passport.getString("cal.endtime")};
	
		//Menu titles/items
		utilitiesMenuName = passport.getString("cal.menu.utilities");
		utilitiesMenuItemName1 = passport.getString("cal.menu.Add-A-Date");
		utilitiesMenuItemName2 = passport.getString("cal.menu.copy");
		utilitiesMenuItemName3 = passport.getString("cal.menu.delete");
		utilitiesMenuItemName4 = passport.getString("cal.menu.rollover");
		reportsMenuName = passport.getString("cal.menu.reports");
		reportsMenuItemName1 = passport.getString("cal.menu.print");
		reportsMenuItemName2 = passport.getString("cal.menu.printall");
		reportsMenuItemName3 = passport.getString("cal.menu.tobe");
		aboutMenuName = passport.getString("cal.menu.about");
		aboutMenuItemName = passport.getString("cal.menu.info");
	}
	
	/**
	 * Scans the manual's "districts" list for entries containing the number. The last match wins,
	 * and its text from the fifth character on becomes DistrictName, which stays "" when nothing
	 * matches.
	 */
	private void getDistricts(String DistrictNum){

	    Vector districtsVTR = new Vector(1,1);

	    districtsVTR = mr.getVector("districts");  

	    int len = 0;
	    DistrictName = "";
	    
		len = districtsVTR.size();

		for (int z = 0; z < len; z++){
			if (districtsVTR.elementAt(z).toString().indexOf(DistrictNum) > -1) {
              System.out.println("districts<" + districtsVTR.elementAt(z).toString() + ">");         	   
	          DistrictName = districtsVTR.elementAt(z).toString().substring(4);
			}//end if
		}//end for z
		  	        	
	 return;
	}
	
	/**
	 * Groups sysfile by state and takes the state of the first group. The cursor must be
	 * scrollable for first(). An empty table or an SQL error gives "".
	 */
	private String setState(){
		//get state code
		String tmp = "";
		ResultSet rs = null;
			    
	    try{		    	
	    	rs = dlink.executeQuery("select count(systate), systate from sysfile group by systate ", false);
	
			if (rs.first()){
			    tmp = rs.getString("systate").trim();
			}//end if			   
	
			rs.close();
		 } catch(java.sql.SQLException e){
		 		System.err.println("SQL Error setting state: "+e);
		 }
		
		return tmp;
	}

	/** Returns the version number of the programs */
	public String getVersion() {
		return VERSION;
	}
	
	/**
	 * Builds the menus, then adds a run of dashes in the panel color so the viewlet and clock sit
	 * further right. The run is 95 characters on Windows and 53 elsewhere.
	 */
	public void setMenuBar(){
		//setting up menubar
		menubar = new JMenuBar();
		JMenu[] menus = getMenus();
		   
		for(int i = 0; i < menus.length; i++)
			menubar.add(menus[i]);

		String sysOp = System.getProperty("os.name");
					
		int length = 53;    
					
		if(sysOp.indexOf("Windows") > -1)
				length = 95;
						    		
		JLabel SpacerL = new JLabel();
  		SpacerL.setForeground(panelColor);
  		
  		StringBuffer spacer = new StringBuffer("-");
  		
		while(spacer.length() < length)
			spacer.append("-");
  		
		SpacerL.setText(spacer.toString());	       				

		//Do time         
		JLabel DateLabelL = new JLabel();
		DateLabelL.setForeground(yellowColor);
        
		JLabel TimeLabelL = new JLabel();
		TimeLabelL.setForeground(yellowColor);
		
		davTimer = new DavTimer(DateLabelL, TimeLabelL);

		menubar.add(SpacerL);
		String sis = "sis";
	    miscViewlet viewlt = new miscViewlet(sis);    	    
		menubar.add(viewlt);
		menubar.add(DateLabelL);    
		menubar.add(TimeLabelL);
		davTimer.start();
		
		menubar.setBackground(panelColor);
		menubar.setBorder(new BevelBorder(BevelBorder.RAISED));
		setJMenuBar(menubar);		
	}
	
	/**
	 * Menus are created on the first call only; later calls return the same menus.
	 */
	public JMenu[] getMenus(){
		if(menus == null)
			createMenus();
		
		return(JMenu [])menus.toArray(new JMenu[0]);
	}//end getMenus
	
	/**
	 * Each item gets its localized text as its action command, which actionPerformed compares
	 * against these same fields. reportsMenuItemName3 is never added.
	 */
	private void createMenus(){
		 menus = new Vector();				
	
		 utilitiesMenu = new JMenu(utilitiesMenuName); 
	     utilitiesMenu.setBackground(panelColor);
		 utilitiesMenu.setForeground(yellowColor);
	     utilitiesMenu.addMouseListener(this);
	     utilitiesMenu.add(createMenuItem(utilitiesMenuItemName1));
	     utilitiesMenu.add(createMenuItem(utilitiesMenuItemName2));
	     utilitiesMenu.add(createMenuItem(utilitiesMenuItemName3));
		 utilitiesMenu.add(createMenuItem(utilitiesMenuItemName4));		 
	 
		 menus.add(utilitiesMenu);
	
		 reportsMenu = new JMenu(reportsMenuName);
		 reportsMenu.setBackground(panelColor);
		 reportsMenu.setForeground(yellowColor);
		 reportsMenu.addMouseListener(this);
		 reportsMenu.add(createMenuItem(reportsMenuItemName1));
		 reportsMenu.add(createMenuItem(reportsMenuItemName2));		 
	     menus.add(reportsMenu);
		 
	     aboutMenu = new JMenu(aboutMenuName);
	     aboutMenu.setBackground(panelColor);
	     aboutMenu.setForeground(yellowColor);
	     aboutMenu.addMouseListener(this);
		 aboutMenu.add(createMenuItem(aboutMenuItemName));
		 		 
		 menus.add(aboutMenu);
	}//end createMenus
	
	private JMenuItem createMenuItem(String name, char mnemonic){

		JMenuItem menuItem = new JMenuItem(name);
		menuItem.setAccelerator(KeyStroke.getKeyStroke(mnemonic, Event.CTRL_MASK, false));
		
		return menuItem;
	}
	
	/**
	 * Every item reports to this frame's actionPerformed and is identified there by its text.
	 */
	private JMenuItem createMenuItem(String name){

		JMenuItem menuItem = new JMenuItem(name);
		menuItem.setActionCommand(name);
		menuItem.addActionListener(this);
		
		return menuItem;
	}
	
	/**
	 * Pads the title with spaces until it measures 350 pixels in 10-point bold helvetica, then
	 * appends the program name and version. This keeps the program name at about the same place
	 * whatever the district name.
	 */
	public void setScreenDisplay(){
	    ResourceManager rm = new ResourceManager();
	    setIconImage(new ImageIcon(rm.getClass().getResource("/images/quads.gif")).getImage());
		
		String TITLE = DistrictName;
		
		java.awt.FontMetrics fontMetrics;
		
		fontMetrics = getFontMetrics(new Font("helvetica", Font.BOLD, 10));
 
		TITLE += " " + passport.getString("cal.title");
		
		//pad the title so the program name starts further right
		while (fontMetrics.stringWidth(TITLE) < 350){
	    	TITLE += " ";
	    }
		
		TITLE +="Program: siCalendar "+VERSION;
		
		setTitle(TITLE);
	}//end setScreenDisplay
	
	/**
	 * Recreates editPanel. setNorthPanel and setTablePanel reuse their own panels when those
	 * already exist.
	 */
	public void setEditPanel(){
		editPanel = new JPanel(new BorderLayout());
				
		setNorthPanel();		
		setTablePanel();
		
		editPanel.add(northPanel, BorderLayout.NORTH);
		editPanel.add(tablePanel, BorderLayout.CENTER);
	}//end setEditPanel
	
	/**
	 * Shows an empty event table of two blank rows under the standard headers, sorted through a
	 * TableSorter, and leaves summary mode.
	 */
	public void setTablePanel(){
		
	      if(tablePanel == null)
	    	  tablePanel = new JPanel(new BorderLayout());
	      
	      tablePanel.setBackground(panelColor);
	      tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	      
	      createTableHeaders();	      
	      
	      int numCols = headers.size();
	      
	      Vector dummyv = new Vector(1,1);
	      int maxcols = numCols - 1;
	      
	      for (int ii = 0; ii < numCols; ii++){
	      	dummyv.addElement("");
	      }//end ii

		//two empty placeholder rows
		Vector temprows = new Vector(1,1);
		temprows.addElement(dummyv);
		temprows.addElement(dummyv);
		
		Object [][] obj = objArray.fixVector(temprows, temprows.size(), headers.size());

	    // TABLE MODEL
	    tableModel = new siListModel(obj,headers);

	    sorter = new TableSorter(tableModel);	    
	    listTable = new JTable(sorter);	    
	    listTable.setBackground(greenColor);
	    sorter.addMouseListenerToHeaderInTable(listTable, 1);
	    
	    tableScroll = new JScrollPane(listTable);
	    tableScroll.setBackground(greenColor);
	    
	    for(int j = 0; j <= maxcols; j++){
	    	column = listTable.getColumnModel().getColumn(j);
	    }
	    
	    // Also installs the cell editors and renderers used by the real event table.
	    setColumnWidth();
		
		JPanel footerPanel = new JPanel();
		
		tablePanel.add(tableScroll, BorderLayout.CENTER);
		tablePanel.add(footerPanel, BorderLayout.SOUTH);
		
		// Leaves summary mode so that save, previous and next work again.
		isSummary = false;
		newRecordScreen = false;
						
	}//end setTablePanel

	/**
	 * Lists every type 10 row of the year and district as school, code and one Boolean per column
	 * in cbField. Selecting a row switches to the edit screen for that code.
	 */
	public void setSummaryPanel(){
		
      if(tablePanel == null)
    	  tablePanel = new JPanel(new BorderLayout());
      
      EmptyBorder eb = new EmptyBorder(35, 15, 35, 15);
      BevelBorder bb = new BevelBorder(BevelBorder.LOWERED);
      
      tablePanel.setBackground(greenColor);
      tablePanel.setBorder(new CompoundBorder(eb, bb));
		
		// Year and district are bound. Ordering by school and then code groups each school's
		// calendars together.
		String summarySQL = "SELECT * FROM CALENDAR WHERE "+
							"clyear = ? AND "+
							"cldistrict = ? AND "+
							"cltype = '10' "+
							"ORDER BY clschool, clcode";

		if(debug)
			System.out.println(summarySQL);
		
		Vector sumRows = new Vector(1,1);
		
	    createSummaryHeaders();	  
	      
	    int numCols = headers.size();
	    
	    String sch = "";
	    String code = "";
	    String value = "N";
	    
	    try{
 		    PreparedStatement summaryPS = dlink.prepareStatement(summarySQL, false);
 		    summaryPS.setString(1, schoolYear);
 		    summaryPS.setString(2, districtNumber);
 		    ResultSet summaryRS = summaryPS.executeQuery();
	    	
  	    	while(summaryRS.next()){
				Vector summaryV = new Vector(1,1);
				
				// A null school or code is shown as "".
				sch = summaryRS.getString("clschool");

				if(sch != null)
					sch = sch.trim(); 
				else
					sch = "";
								
				code = summaryRS.getString("clcode");
				
				if(code != null)
					code = code.trim();
				else
					code = "";					
				
				summaryV.addElement(sch);
				summaryV.addElement(code);
				
				int numElements = cbField.length;
				
				//one check column per field, "Y" means set
				for(int i = 0; i < numElements; i++){
					// A flag counts as set only when it is exactly "Y"; null and anything else
					// give false.
					value = summaryRS.getString(cbField[i]);
					
					if(value == null)
						value = "N";							

					if(value.equals("Y"))
						summaryV.addElement(new Boolean(true));
					else
						summaryV.addElement(new Boolean(false));			
					
				}//end numElements
				
				sumRows.addElement(summaryV);
			}//end while
	    	    	    	
	    	summaryRS.close();
	    	summaryRS = null;	    	
    	}catch(SQLException e){
      		showErrorDialog("SQL Exception", e.getMessage());
    	}//end catch

		// fixVector is given the header count as the column count of the summary model.
		Object [][] obj = objArray.fixVector(sumRows, sumRows.size(), headers.size());

	    // TABLE MODEL
	    summaryModel = new siSummaryModel(obj, headers);	    
	    
	    listTable = new JTable(summaryModel);
	    listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);	
	    
        ListSelectionModel summaryRow = listTable.getSelectionModel();

        // Selecting a summary row rebuilds the top and table panels and reloads the type choices.
        // It then positions rsSchool on the chosen code, so previous and next continue from it,
        // and shows that calendar.
        summaryRow.addListSelectionListener(new ListSelectionListener() {
                
        	public void valueChanged(ListSelectionEvent e) {
            	//Ignore extra messages.
            	if(e.getValueIsAdjusting()) 
            		return;

            	ListSelectionModel lsm = (ListSelectionModel)e.getSource();

            	if(lsm.isSelectionEmpty()){
                	System.out.println("In valueChanged() no rows are selected.");
            	}else{
            		            		
            		selectedRow = lsm.getMinSelectionIndex();

            		if(selectedRow < 0)
            			selectedRow = 0;
            		
            		// Column 1 holds the calendar code.
            		String calendarCode = listTable.getValueAt(selectedRow, 1).toString();
            		            		
            		northPanel.removeAll();
            		tablePanel.removeAll();
            		tableScroll.removeAll();
            		
            		setNorthPanel();
            		setTablePanel();
            		            		
            		calTypeCBox = ComboLoader(getDatatabBook("cltype"));
            		
                	//get school numbers             	
                	getNewSchoolList(calendarCode);                	                	
            		displayCalendar(calendarCode);            		            		
            	}//end else
            }//end valueChanged	
          });//end new ListSelectionListener
	    
	    tableScroll = new JScrollPane(listTable);
	    
	    int times = listTable.getColumnCount();
	    
	    // Every summary column is fixed at 35 pixels.
	    for(int j = 0; j < times; j++){	
	    	column = listTable.getColumnModel().getColumn(j);
	    	listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
	    	column.setMinWidth(35);
	    	column.setMaxWidth(35);
	    	column.setPreferredWidth(35);
	    }//end for
			    
		tableScroll.setBackground(panelColor);
		
		JPanel headerPanel = new JPanel();
	
		headerPanel.setBackground(yellowColor);

		headerPanel.add(new PAMSLabel(passport.getString("cal.available")+schoolYear));
		
		JPanel footerPanel = new JPanel();
		
		tablePanel.add(headerPanel, BorderLayout.NORTH);
		tablePanel.add(tableScroll, BorderLayout.CENTER);
		tablePanel.add(footerPanel, BorderLayout.SOUTH);
		
		// Summary mode makes save, previous and next do nothing until a code is loaded.
		isSummary = true;
		newRecordScreen = false;
	}//end setSummaryPanel
		
    /**
     * Hover color of the menus.
     */
    private Color pinkColor = new Color (254,82,212);     //hard coded, is this okay?

    //Buttons Declaration=============:

    private stButton saveB;

    private stButton clearB;

    private stButton findB;

    private stButton prevB;

    private stButton nextB;

    private stButton setupB;

    private stButton quitB;

    private stButton helpB;

    private stButton termsB;

    //Panels Declaration==============:

    //Used during initialization:
    private JPanel buttonPanel;

    /**
     * Shared result set of loadSchoolComboBox; EditRollup.buildEdit also closes it.
     */
    private ResultSet rs = null;

    //String Declaration==============:
    private String querystrSQL;

    private String statusName;

    private String schoolName;

    {
      districtNumber = "";
    }

    /**
     * Event table columns. saveRow treats the last column, the record number, as the insert or
     * update key, and siListModel never lets it be edited. The header tooltips match these exact
     * names.
     */
    private String [] tableHeader = {"D","Event Code","Start Date","End Date","Minutes","Description","recnum"};

  /**
   * Create the northPanel
   */
  public void setNorthPanel () {

    // Called again after removeAll. It recreates every component of the six rows each time but
    // keeps northPanel and the panel array.
    if (northPanel == null) {
        northPanel = new JPanel(new GridLayout(6, 1));
    }
    northPanel.setBackground(greenColor);

    for (int b=0;b<6;b++) {
      panel[b] = new JPanel();
      panel[b].setPreferredSize(new Dimension (0,25));
      panel[b].setBackground(greenColor);
      northPanel.add(panel[b]);
    }

    // b 0 to 2 fill the school, semester and period boxes. b 3 and 4 create textField[6] and
    // textField[7], the day start and end times, which start as the placeholder "HH:MM".
    for (int b=0;b<5;b++) { //school, semester and period combo boxes, then start and end time fields
      if (b == 0) {
        comboBox[b] = loadSchoolComboBox();
        comboBox[b].setPreferredSize(new Dimension (200,20));
        comboBox[b].setBackground(yellowColor);

      } else {
        if (b== 1) {
          comboBox[b] = new PAMSComboBox (new Object[]{"","1","2","4"});
          comboBox[b].setPreferredSize(new Dimension (40,20));
          comboBox[b].setBackground(yellowColor);
        } else if (b == 2) {
          comboBox[b] = new PAMSComboBox (new Object[]{"","1","2","3","4","5","6","7","8","9"});
          comboBox[b].setPreferredSize(new Dimension (40,20));
          comboBox[b].setBackground(yellowColor);
        } else {
          // 3 + b maps b 3 to field 6 and b 4 to field 7.
          textField[3+b] = new JTextField("HH:MM");
          textField[3+b].setHorizontalAlignment(SwingConstants.CENTER);
          textField[3+b].setPreferredSize(new Dimension (60,20));
          textField[3+b].setInputVerifier(new TimeVerifier());
          textField[3+b].setBackground(yellowColor);

        }
      }
    }

    labelA[0] = new PAMSLabel(passport.getString("cal.school"));
    labelA[1] = new PAMSLabel(passport.getString("cal.sem"));
    labelA[2]  = new PAMSLabel(passport.getString("cal.periods"));
    labelA[3]  = new PAMSLabel(passport.getString("cal.starttime"));
    labelA[4]  = new PAMSLabel(passport.getString("cal.endtime"));

    panel[0].add(labelA[0]);
    panel[0].add(comboBox[0]);
    panel[0].add(labelA[1]);
    panel[0].add(comboBox[1]);
    panel[0].add(labelA[2]);
    panel[0].add(comboBox[2]);
    panel[0].add(labelA[3]);
    panel[0].add(textField[6]);
    panel[0].add(labelA[4]);
    panel[0].add(textField[7]);

    // The captions in row 1 line up above the six fields in row 2 because both use the same widths
    // from textLength.
    PAMSLabel [] label = new PAMSLabel[6];
    int [] textLength={100,80,80,80,175,80};
    for (int b=0;b<6;b++) { //loop labels and textfields (2x6)

      textField[b] = new JTextField();
      textField[b].setBackground(yellowColor);
      textField[b].setHorizontalAlignment(SwingConstants.CENTER);

      String s = "";
      switch (b) {
        case 0:s=passport.getString("cal.code");break;
        case 1:s=passport.getString("cal.startdate");break;
        case 2:s=passport.getString("cal.enddate");break;
        case 3:s=passport.getString("cal.minutes");break;
        case 4:s=passport.getString("cal.descript");break;
        case 5:s=passport.getString("cal.grad");break;
        default:break;
      }

      label[b] = new PAMSLabel(s);

      textField[b].setPreferredSize(new Dimension (textLength[b],20));
      textField[b].addMouseListener(this);

      // Field 5, the graduation date, gets a date verifier and a label 20 pixels wider than the
      // field.
      if (b == 5) {
        label[b].setPreferredSize(new Dimension (textLength[b]+20,20));
        textField[b].setText("");
        textField[b].setInputVerifier(new DateVerifier());
      } else {
        label[b].setPreferredSize(new Dimension (textLength[b],20));
      }

      label[b].setHorizontalAlignment(SwingConstants.CENTER);

      panel[1].add(label[b]);
      panel[2].add(textField[b]);
    }

    // The label count, 18 or 19 for the MS state, sets the number of grade boxes. The first five
    // go in row 3 and the rest in row 4.
    String [] cbLabel = getGradeLabels();
    checkBox.setSize(cbLabel.length);

    PAMSLabel  gradesLabel = new PAMSLabel(passport.getString("cal.grades"));
    panel[3].add(gradesLabel);

    // Initiate the checkboxes
    for (int b=0;b < cbLabel.length;b++) {
        if (b < 5) {
            checkBox.set(b, new JCheckBox(cbLabel[b]));
            panel[3].add((JCheckBox)checkBox.get(b));
        } else {
            checkBox.set(b, new JCheckBox(cbLabel[b]));
            panel[4].add((JCheckBox)checkBox.get(b));
        }
        ((JCheckBox)checkBox.get(b)).setBackground(greenColor);
        ((JCheckBox)checkBox.get(b)).setFocusPainted(false);
    }

    ((JCheckBox)checkBox.get(0)).setToolTipText(passport.getString("cal.cb.alt"));
    ((JCheckBox)checkBox.get(1)).setToolTipText(passport.getString("cal.cb.sped15"));
    ((JCheckBox)checkBox.get(2)).setToolTipText(passport.getString("cal.cb.pk20"));
    ((JCheckBox)checkBox.get(3)).setToolTipText(passport.getString("cal.cb.pk24"));
    ((JCheckBox)checkBox.get(4)).setToolTipText(passport.getString("cal.cb.k25"));
    ((JCheckBox)checkBox.get(17)).setToolTipText(passport.getString("cal.cb.ccollege"));
    ((JCheckBox)checkBox.get(5)).setToolTipText(passport.getString("cal.cb.graddate"));
    ((JCheckBox)checkBox.get(6)).setToolTipText(passport.getString("cal.cb.timestart"));
    ((JCheckBox)checkBox.get(7)).setToolTipText(passport.getString("cal.cb.timeend"));

    // Row 5 shows the school year and the table caption side by side.
    PAMSLabel schoolYearLBL = new PAMSLabel(passport.getString("cal.schyear")+schoolYear);
    PAMSLabel tableLabel      = new PAMSLabel(passport.getString("cal.holiday"));

    schoolYearLBL.setFont(new Font ("Lucidia Sans",Font.BOLD,12));
    tableLabel.setFont(new Font ("Lucidia Sans",Font.BOLD,12));

    panel[5].setLayout(new GridLayout(1, 0));
    panel[5].add(schoolYearLBL);
    panel[5].add(tableLabel);
  }

  /**
   * Create table headers.
   */
  public void createTableHeaders () {
    // Refills the shared header Vector in place from tableHeader, trimming names and turning null
    // or empty ones into "".
    headers.removeAllElements();
    int len = tableHeader.length;
    for(int ii = 0; ii < len; ii++) {
      String s = tableHeader[ii];
      if(MiscFunctions.isEmptyOrNull(s)) {
        s = "";
      } else {
        s = s.trim();
      }
      headers.addElement(s);
    }
  }

  /**
   * Create summary table headers.
   */
  public  void createSummaryHeaders () {
    // Same as createTableHeaders, but uses the summary headers for the current state.
    headers.removeAllElements();
    String [] summaryHeader = getSummaryHeaders();
    int len = summaryHeader.length;
    for(int ii = 0; ii < len; ii++) {
      String s = summaryHeader[ii];
      if(MiscFunctions.isEmptyOrNull(s)) {
        s = "";
      } else {
        s = s.trim();
      }
      headers.addElement(s);
    }
  }

  /**
   * Create the buttonPanel
   */
  public void setButtonPanel () {
    buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER,15,5));
    buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

    buttonPanel.setBackground(greenColor);

    saveB        = new stButton(passport.getString("cal.button.Type_10"), passport.getString("cal.button.Type_10TT"));
    saveB.setMnemonic('t');

    clearB        = new stButton(passport.getString("cal.button.Clear"), passport.getString("cal.button.ClearTT"));
    clearB.setMnemonic('c');

    findB        = new stButton(passport.getString("cal.button.Find"), passport.getString("cal.button.FindTT"));
    findB.setMnemonic('f');

    prevB        = new stButton(passport.getString("cal.button.prev"), passport.getString("cal.button.prevTT"));
    prevB.setMnemonic('p');

    nextB        = new stButton(passport.getString("cal.button.next"), passport.getString("cal.button.nextTT"));
    nextB.setMnemonic('n');

    setupB       = new  stButton(passport.getString("cal.button.setup"), passport.getString("cal.button.setupTT"));
    setupB.setMnemonic('s');

    quitB        = new stButton(passport.getString("cal.button.quit"), passport.getString("cal.button.quitTT"));
    quitB.setMnemonic('q');

    helpB        = new stButton(passport.getString("cal.button.help"), passport.getString("cal.button.helpTT"));
    helpB.setMnemonic('h');

    termsB        = new stButton(passport.getString("cal.button.terms"), passport.getString("cal.button.termsTT"));
    termsB.setMnemonic('e');

    // Each button calls its own handler. Most handlers first call buttonPressed so that a pending
    // table row is saved.
    saveB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { saveB_actionPerformed(e); }});
    clearB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { clearB_actionPerformed(e); }});
    findB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { findB_actionPerformed(e); }});
    prevB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { prevB_actionPerformed(e); }});
    nextB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { nextB_actionPerformed(e); }});
    helpB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { helpB_actionPerformed(e); }});
    termsB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { termsB_actionPerformed(e); }});
    setupB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { setupB_actionPerformed(e); }});
    quitB.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) { quitB_actionPerformed(e); }});

    buttonPanel.add(saveB, null);
    buttonPanel.add(clearB, null);
    buttonPanel.add(findB, null);
    buttonPanel.add(prevB, null);
    buttonPanel.add(nextB, null);
    buttonPanel.add(setupB, null);
    buttonPanel.add(quitB, null);
    buttonPanel.add(helpB, null);
    buttonPanel.add(termsB, null);
  }

  /**
   * Create the content pane
   */
  public void setConPane () {
    // The top and table panels go in the center and the buttons along the bottom.
    JPanel conPane = new JPanel (new BorderLayout ());
    conPane.setBackground(greenColor);  //conPane
    conPane.setBorder(BorderFactory.createEmptyBorder(10, 25,10, 25));
    conPane.add(editPanel, BorderLayout.CENTER);
    conPane.add(buttonPanel, BorderLayout.SOUTH);
    getContentPane().add(conPane);
  }

  /********************************************************************************************************************
   * Mouse Handling Section ==========================================================================================
   ********************************************************************************************************************
   */

  @Override public void mouseClicked(MouseEvent me) {}

  @Override public void mouseReleased(MouseEvent me) {}

  /**
   * Only double clicks act. On a date field or date cell editor they open the date picker. On the
   * delete cell they open the delete dialog for the selected row, passing its type, start, end,
   * description and record number from columns 1, 2, 3, 5 and 6.
   */
  @Override public void mousePressed(MouseEvent me) {
    Object obj = me.getSource();
    if (me.getClickCount() > 1) {
      if (obj == textField[1]){
        showDate(textField[1]);
      } else if (obj == textField[2]){
        showDate(textField[2]);
      } else if (obj == textField[5]){
        showDate(textField[5]);
      } else if (obj == startDate){
        showDate(startDate);
      } else if (obj == endDate){
        showDate(endDate);
      } else if (obj == deleteField){
          deleteEvent(schoolYear, districtNumber, listTable.getValueAt(listTable.getSelectedRow(),1).toString(), getCalendarCodeFromTXT(), listTable.getValueAt(listTable.getSelectedRow(),2).toString(), listTable.getValueAt(listTable.getSelectedRow(),3).toString(), listTable.getValueAt(listTable.getSelectedRow(),5).toString(), listTable.getValueAt(listTable.getSelectedRow(),6).toString());
      }
    }
  }

  /**
   * Menu hover: a menu is pink while the mouse is over it and returns to the panel color
   * afterwards.
   */
  @Override public void mouseExited(MouseEvent me) {
    Object obj = me.getSource();
    if (obj==utilitiesMenu) {utilitiesMenu.setBackground(panelColor);}
    else if (obj==reportsMenu) {reportsMenu.setBackground(panelColor);}
    else if (obj == aboutMenu) {aboutMenu.setBackground(panelColor);}
  }

  @Override public void mouseEntered (MouseEvent me) {
    Object obj = me.getSource();
    if (obj == utilitiesMenu) {utilitiesMenu.setBackground(pinkColor);}
    else if (obj == reportsMenu) {reportsMenu.setBackground(pinkColor);}
    else if (obj == aboutMenu) {aboutMenu.setBackground(pinkColor);}
  }

  /********************************************************************************************************************
   * Methods Section==================================================================================================
   ********************************************************************************************************************
   */

  /**
   * Add the day begin and end time columns to the calendar table when they are missing.
   */
  public void getStatement () {
    // A failing probe query is taken to mean the column is missing. The column is then added as
    // char(5), the size of an HH:MM time.
    try {
      dlink.executeQuery("select cldaybeginstime from calendar limit 1", false);
    } catch (SQLException e) {
      try {
        dlink.execute("alter table calendar add column cldaybeginstime "+"char(5)", false);
      } catch (SQLException ex) {
          if (debug) {System.out.println("Error adding cldaybeginstime column to calendar."+"\n"+ex);}
      }
      if (debug) {System.out.println("Added cldaybeginstime column to calendar table.");}
    }

    try {
      dlink.executeQuery("select cldayendstime from calendar limit 1", false);
    } catch (SQLException e) {
      try {
        dlink.execute("alter table calendar add column cldayendstime "+"char(5)", false);
      } catch (SQLException ex) {
          if (debug) {System.out.println("Error adding cldayendstime column to calendar."+"\n"+ex);}
      }
      if (debug) {System.out.println("Added cldayendstime to calendar table.");}
    }
  }

  /**
   * Check the calendar grades against the class offerings for this District or School.
   *
   * @param theSchoolNumber        school number
   * @param calendarGrades  calendar grade offerings
   * @param isSave          true when checking before a save
   * @return                true if they match, false otherwise
   */
  private boolean areGradesOK(String theSchoolNumber, String calendarGrades, boolean isSave) {
    // Blank, "700" and unknown school numbers are checked against the district-wide grades
    // instead.
    if(theSchoolNumber == null || theSchoolNumber.trim().equals("") || theSchoolNumber.equals("700")) {
      theSchoolNumber = "The District";
    } else if(!gradesHMP.containsKey(theSchoolNumber)) {
      theSchoolNumber = "The District";
    }

    boolean result = true;
    if(debug) {System.out.println("schoolnumber in method:" + theSchoolNumber+", calendarGrades:"+calendarGrades);}

    if(gradesHMP.containsKey(theSchoolNumber)) {
      String sponsorGrades = (String)gradesHMP.get(theSchoolNumber);
      System.out.println("sponsorGrades = " + sponsorGrades);
      System.out.println("calendarGrades= " + calendarGrades);

      int lengthSponsor = sponsorGrades.length();
      int lengthCalendar = calendarGrades.length();
      if(debug) {System.out.println("sponsorGrades:" + sponsorGrades+", slen:"+lengthSponsor+", clen:"+lengthCalendar);}

      // Grades are compared position by position only when both strings have the same length. A Y
      // in the calendar where the sponsor has N fails with one message per grade, named from gr; a
      // Y at position 12 against an N, for example, reports Grade "08".
      if(lengthSponsor == lengthCalendar) {
        for(int i = 0; i < lengthSponsor; i++) {
          if(calendarGrades.charAt(i) == 'Y' && sponsorGrades.charAt(i) == 'N') {
            result = false;
            if(isSave) {
                JOptionPane.showMessageDialog(null,theSchoolNumber+" does not offer Grade "+gr[i]+" !\n"+"This Record will not be saved.", "Grade Error !", javax.swing.JOptionPane.ERROR_MESSAGE);
            } else {
                JOptionPane.showMessageDialog(null,theSchoolNumber+" does not offer Grade "+gr[i]+" !\n", "Grade Error !", javax.swing.JOptionPane.ERROR_MESSAGE);
            }
          }
        }
      } else {
        // Strings of different lengths fail without a per-grade message.
        result = false;
      }
    } else {
      // Also fails when even "The District" is missing, as when the map was never filled.
      result = false;
    }

    // Any failure ends with a summary message. Its last line depends on whether a save is being
    // refused.
    if(!result) {
        if(isSave) {
            JOptionPane.showMessageDialog(this,"There is a discrepancy between the Sponsor grades offered and\nthe Calendar grades for school number "+theSchoolNumber+".\n"+"This Record will not be saved.", "Grade Error !", javax.swing.JOptionPane.ERROR_MESSAGE);
        } else {
            JOptionPane.showMessageDialog(this,"There is a discrepancy between the Sponsor grades offered and\nthe Calendar grades for school number "+theSchoolNumber+".\n"+"Update this Record before sending Calendar to DOE.", "Grade Error !", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }

    return result;
  }

  /**
   * Fill the HashMap gradesHMP.
   * @return      true if gradesHMP is not empty
   */

  private boolean createGradesHMP () {
    // Builds one row per sponsor record of the year and district prefix. Each row holds the school
    // key and all grade flags concatenated into one string, with null or blank flags turned into
    // N.
    if(debug) {System.out.println("schoolYear:" + schoolYear+", districtNumber:"+districtNumber);}

    // Starts as one N per grade field and gets a Y wherever any school has one.
    StringBuffer defaultGrades = new StringBuffer("");
    Vector grdFields = new Vector(Arrays.asList(getGradeFields()));
    gradesHMP = new HashMap ();
    ResultSet gradesRS = null;

    String gradesSQL = "select substr(btrim(spschool), 0, position( ' ' IN btrim(spschool) ) ) as spschool";
    if(grdFields != null) {
        gradesSQL += ",";
        for(int f = 0; f < grdFields.size(); f++) {
            // Each field name passes through StringUtil.scrub before being put into the SQL text.
            String field = StringUtil.scrub((String)grdFields.get(f));
            gradesSQL += " "+
                    "case when "+field+" is null or btrim("+field+") = '' then 'N' else "+field+" end ||";
            defaultGrades.append("N");

        }

        gradesSQL = gradesSQL.trim();
        // The loop leaves a trailing concatenation operator after the last field, which is cut off
        // here before the alias.
        if(gradesSQL.trim().endsWith("||")) {
            gradesSQL = gradesSQL.substring(0, gradesSQL.length() - 2);
        }
        gradesSQL += " as grades";
    }

    gradesSQL += " from sponsor "+
             "where spyear = '" + String.valueOf(schoolYear).replace("'", "''") + "' " +
             "and spdistrict like '" + String.valueOf(districtNumber).replace("'", "''") + "%' " +
             "and spschool is not null " +
             "and btrim(spschool) != '' ";

    try {
        gradesRS = dlink.executeQuery(gradesSQL, false);
    } catch(Exception ex) { ex.printStackTrace(); }

    try {
        gradesRS.beforeFirst();
        while(gradesRS.next()) {
            if(debug) {System.out.println("grades:" + gradesRS.getString("grades")+", school:"+gradesRS.getString("spschool"));}
            // When a school has several sponsor rows, the first one read is kept.
            if(!gradesHMP.containsKey(gradesRS.getString("spschool"))) {
                gradesHMP.put(gradesRS.getString("spschool"), gradesRS.getString("grades"));
            }

            //gradesStringBuffer for The District(s)
            String tmp = gradesRS.getString("grades");
            int len = tmp.length();
            // ORs the school's flags into the district string; schools with YNN and NNY, for
            // example, give YNY.
            for(int j = 0; j < len; j++) {
                if(tmp.charAt(j) == 'Y') {
                    defaultGrades.replace(j, j+1, "Y");
                }
            }
        }
        // The district entry is put after the loop, so the map is non-empty whenever the loop
        // finishes without an SQLException.
        gradesHMP.put("The District", defaultGrades.toString());
        gradesRS.close();
    } catch(SQLException e) {
        System.out.println("SQL Error in createGradesHMP()"+e);
    }

    if(debug) {
        Set keys = gradesHMP.keySet();
        Iterator it = keys.iterator();
        while(it.hasNext()){ System.out.println(it.next().toString()); }
    }

    return !gradesHMP.isEmpty();
  }

  /**
  * Look up the school name for the current school, district and year and build the status line.
  */
  private void getDistrictName () {
    querystrSQL = "select btrim(spname) as spname " +
                  "from sponsor " +
                  "where spschool = '" + String.valueOf(schoolNumber).replace("'", "''") + "' " +
                    "and spdistrict = '" + String.valueOf(districtNumber).replace("'", "''") + "' " +
                    "and spyear = '" + String.valueOf(schoolYear).replace("'", "''") + "'";

    try {
      rs = dlink.executeQuery(querystrSQL, false);
      rs.last();
      if(rs.last()) {
        schoolName = rs.getString("spname");
        if(schoolName != null)
          schoolName = schoolName.toUpperCase().trim();
        else
          schoolName = "";

        rs.close();
      }
    } catch(SQLException e) {
      showErrorDialog("SQL Exception!",querystrSQL +"\n"+e);
    }

    statusName = " Year: " + schoolYear + "    " +
                 "District: " + districtNumber + "    " +
                 "Site: " + schoolNumber + "    " +
                 schoolName;
  }

  /**
   * Cursors shown around slow actions.
   */
  private java.awt.Cursor dCURSOR = new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR);

  private java.awt.Cursor wCURSOR = new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR);

  /**
   * Terms window, disposed by cleanup.
   */
  private miscDoTerms showTerms;

  private Vector columns = new Vector(1,1);

  /**
   * True while a table edit waits to be saved; saveRow clears it.
   */
  private boolean isChanged = false;

  /**
   * Model row of the pending edit, or -1 when there is none.
   */
  private int changedRow = -1;

  /**
  * Mouse Listener on the table header that sets the tooltip text of the column under the mouse.
  */
  private void addToolTipListenerInHeader(JTable table)
  {
    // The tooltip is chosen when the mouse enters the header, from the column under that point. It
    // is picked by comparing the header text with the English names in tableHeader.
    MouseAdapter tooltipListener = new MouseAdapter() {
      public void mouseEntered(MouseEvent me) {
        int viewColumn = listTable.getColumnModel().getColumnIndexAtX(me.getX());
        if (viewColumn < 0) {
          viewColumn = 0;
        }
        String columnName = listTable.getColumnModel().getColumn(viewColumn).getHeaderValue().toString();
        String tipString = "";
        if (columnName.equals("D")) {
          tipString = passport.getString("cal.table.dTT");
        }
        else if (columnName.equals("Event Code")) {
          tipString = passport.getString("cal.table.eventTT");
        }
        else if (columnName.equals("Start Date")) {
          tipString = passport.getString("cal.table.startTT");
        }
        else if (columnName.equals("End Date")) {
          tipString = passport.getString("cal.table.endTT");
        }
        else if (columnName.equals("Minutes")) {
          tipString = passport.getString("cal.table.minutes");
        }
        else if (columnName.equals("Description")) {
          tipString = passport.getString("cal.table.description");
        }
        else if (columnName.equals("recnum")) {
          tipString = passport.getString("cal.table.recnum");
        }
        listTable.getTableHeader().setToolTipText(tipString);
      }
    };
    table.getTableHeader().addMouseListener(tooltipListener);
  }

  /**
   * Saves the type 10 record. It then reloads rsSchool positioned on that code and redisplays it.
   */
  private void saveB_actionPerformed(ActionEvent e) {
    if (debug) {
      System.out.println("in saveB_acitonPerformed(), isSummary:" + isSummary + ", Permit:" + Permit);
    }
    if (isSummary) {
      return;
    }
    else {
      if (!Permit.equals("RW")) {
        showPermissionDialog();
        return;
      }
      int i = saveType10();
      if (i == 1) {
        showMessageDialog(passport.getString("cal.save.saved_title"), passport.getString("cal.save.saved"));
        getNewSchoolList(getCalendarCodeFromTXT());
        displayCalendar(getCalendarCodeFromTXT());
      }
      else {
        showErrorDialog(passport.getString("cal.save.notsaved_title"), passport.getString("cal.save.notsaved"));
      }
    }
  }

  /**
   * Saves a pending row, then clears the screen. The clear flag keeps the now empty code from
   * being reported as invalid once.
   */
  private void clearB_actionPerformed(ActionEvent e) {
    buttonPressed();
    clear = true;
    newRecordScreen = true;
    if (tableScroll != null) {
      tableScroll.removeAll();
    }
    if (northPanel != null) {
      northPanel.removeAll();
      setNorthPanel();
    }
    if (tablePanel != null) {
      tablePanel.removeAll();
      setTablePanel();
    }
  }

  /**
   * Saves a pending row, then swaps the edit screen for the summary table.
   */
  private void findB_actionPerformed(ActionEvent e) {
    buttonPressed();
    northPanel.removeAll();
    tablePanel.removeAll();
    tableScroll.removeAll();
    setSummaryPanel();
  }

  /**
   * Moves rsSchool back one code, shows it, and checks the grades of its header against the
   * sponsor grades. dataCheck only serves to build the Y/N string.
   */
  private void prevB_actionPerformed(ActionEvent e) {
    String[] dataCheck = new String[38];
    dataCheck[0] = schoolYear;
    dataCheck[1] = districtNumber;
    dataCheck[2] = getSchoolNumberFromCBX();
    if (isSummary) {
      return;
    }
    buttonPressed();
    try {
      // On the first row, or before it, the cursor wraps to the last code after a notice.
      if (rsSchool.isFirst() || rsSchool.isBeforeFirst()) {
        JOptionPane.showMessageDialog(null, passport.getString("cal.rs.first"), "End-of-Records", JOptionPane.INFORMATION_MESSAGE);
        rsSchool.last();
      }
      else {
        rsSchool.previous();
      }
      String calcode = rsSchool.getString("clcode").trim();
      displayCalendar(calcode);
      boolean grade = false;
      String gradesField = "";
      // Reads the boxes just set by displayCalendar, so the string mirrors the stored flags in box
      // order.
      for (int b = 0; b < checkBox.size(); b++) {
        if (((JCheckBox)checkBox.get(b)).isSelected()) {
          dataCheck[b + 12] = "Y";
          grade = true;
        }
        else {
          dataCheck[b + 12] = "N";
        }
        gradesField = gradesField + dataCheck[b + 12];
      }
      if (debug) {
        System.out.println("gradesField:" + gradesField);
      }
      if (areGradesOK(getSchoolNumberFromCBX(), gradesField, false )) {
        if (debug) {
          System.out.println("grades are OK");
        }
      }
      else {
        System.out.println("grades in Error");
      }
      // Warns when the displayed calendar has no grade at all.
      if (!grade) {
        showErrorDialog(passport.getString("cal.grades.invalid"), passport.getString("cal.grades.invalid_msg"));
      }
    }
    catch (SQLException e1) {
      for (SQLException ex = e1; ex != null; ex = ex.getNextException ()) {
        showErrorDialog("SQL Exception", ex.getMessage());
      }
    }
  }

  /**
   * Same as prevB but moving forward. On the last code a notice shows and the cursor goes before
   * the first row, so next() lands on the first code.
   */
  private void nextB_actionPerformed(ActionEvent e) {
    String[] dataCheck = new String[38];
    dataCheck[0] = schoolYear;
    dataCheck[1] = districtNumber;
    dataCheck[2] = getSchoolNumberFromCBX();
    if (isSummary) {
      return;
    }
    buttonPressed();
    try {
      if (rsSchool.isLast()) {
        JOptionPane.showMessageDialog(null, passport.getString("cal.rs.last"), "End-of-Records", JOptionPane.INFORMATION_MESSAGE);
        rsSchool.beforeFirst();
      }
      rsSchool.next();
      String calcode = rsSchool.getString("clcode").trim();
      displayCalendar(calcode);
      boolean grade = false;
      String gradesField = "";
      for (int b = 0; b < checkBox.size(); b++) {
        if (((JCheckBox)checkBox.get(b)).isSelected()) {
          dataCheck[b + 12] = "Y";
          grade = true;
        }
        else {
          dataCheck[b + 12] = "N";
        }
        gradesField = gradesField + dataCheck[b + 12];
      }
      if (debug) {
        System.out.println("gradesField:" + gradesField);
      }
      if (areGradesOK(getSchoolNumberFromCBX(), gradesField, false )) {
        if (debug) {
          System.out.println("grades are OK");
        }
      }
      else {
        System.out.println("grades in Error");
      }
      if (!grade) {
        showErrorDialog(passport.getString("cal.grades.invalid"), passport.getString("cal.grades.grade_min_msg"));
      }
    }
    catch (SQLException e1) {
      for (SQLException ex = e1; ex != null; ex = ex.getNextException ()) {
        showErrorDialog("SQL Exception", ex.getMessage());
      }
    }
  }

  private void quitB_actionPerformed(ActionEvent e) {
    buttonPressed();
    cleanup();
    dispose();
  }

  private void setupB_actionPerformed(ActionEvent e) {
    // Cleared first so that the map is rebuilt even when the dialog is closed with Quit, which
    // leaves year and district as they were.
    gradesHMP.clear();
    buttonPressed();
    sd.setVisible(true);
    if (gradesHMP.isEmpty()) {
      createGradesHMP();
    }
  }

  /**
   * editCellAt stops any running cell editor, which writes its value to the model, before saveRow
   * stores the row. The last column cannot itself be edited.
   */
  private void buttonPressed() {
    keyPressed = true;
    changedRow = selectedRow;
    if (changedRow > -1 && listTable != null) {
      listTable.editCellAt(changedRow, listTable.getColumnCount() - 1);
      isChanged = true;
      saveRow();
    }
  }

  public void windowOpened(WindowEvent e) {
  }

  /**
   * Saves a row still being edited when the window closes.
   */
  public void windowClosing(WindowEvent e) {
    if (listTable.isEditing()) {
      saveRow();
    }
  }

  public void windowClosed(WindowEvent e) {
  }

  public void windowDeiconified(WindowEvent e) {
  }

  public void windowIconified(WindowEvent e) {
  }

  public void windowActivated(WindowEvent e) {
  }

  public void windowDeactivated(WindowEvent e) {
  }

  void helpB_actionPerformed(ActionEvent e) {
    setCursor(wCURSOR);
    new ApplicationHelpScreen("helpsiCalendar");
    setCursor(dCURSOR);
  }

  void termsB_actionPerformed(ActionEvent e) {
    setCursor(wCURSOR);
    showTerms = new miscDoTerms();
    setCursor(dCURSOR);
  }

  /**
   * Menu items are told apart by their localized text, which is the action command set in
   * createMenuItem.
   */
  public void actionPerformed(ActionEvent e) {
    String event = e.getActionCommand();
    if (event.equals(utilitiesMenuItemName1)) {
      if (!Permit.equals("RW")) {
        showPermissionDialog();
        return;
      }
      new AddADate();
    }
    else if (event.equals(utilitiesMenuItemName2)) {
      if (!Permit.equals("RW")) {
        showPermissionDialog();
      return;
      }
      // Needs a code on screen. The code passed on is the current row of rsSchool, together with
      // the header values shown in the top panel.
      if (!textField[0].getText().trim().equals("")) {
        try {
          String calcode = rsSchool.getString("clcode").trim();
          siCalendarDuplicateDialog dupdlg = new siCalendarDuplicateDialog(
            master,
            schoolYear,
            districtNumber,
            listTable,
            yellowColor,
            debug,
            calcode,
            comboBox[1].getSelectedItem().toString().trim(),
            comboBox[2].getSelectedItem().toString().trim(),
            textField[6].getText().trim(),
            textField[7].getText().trim(),
            textField[1].getText().trim(),
            textField[2].getText().trim(),
            textField[3].getText().trim(),
            textField[4].getText().trim(),
            textField[5].getText().trim());
        }
        catch (SQLException ee) {
          showErrorDialog("SQL Exception", ee.getMessage());
        }
      }
    }
    else if (event.equals(utilitiesMenuItemName3)) {
      if (!Permit.equals("RW")) {
        showPermissionDialog();
      return;
      }
      deleteType10();
    }
    else if (event.equals(utilitiesMenuItemName4)) {
      if (!Permit.equals("RW")) {
        showPermissionDialog();
      return;
      }
      rolloverCalendar();
    }
    else if (event.equals(aboutMenuItemName)) {
      showAboutDialog();
    }
    else if (event.equals(reportsMenuItemName1)) {
      // Report for the code on screen. It lists the grade names of the checked boxes and then cuts
      // the trailing ", " at the last comma, so boxes 5 and 6 give "01, 02".
      String gradesOffered = "";
      for (int b = 0; b < checkBox.size(); b++) {
        if (((JCheckBox)checkBox.get(b)).isSelected()) {
          gradesOffered += gr[b] + ", ";
        }
      }
      String schNameS = "";
      try {
        GetSchoolName gsn = new GetSchoolName(getSchoolNumberFromCBX(),schoolYear, districtNumber);
        schNameS = gsn.schoolName;
        gsn = null;
      }
      catch (Exception readschname) {
        System.out.println("in print action, exception readschname is:  "+ readschname.toString());
      }
      if (schNameS == null) {
        schNameS = "";
      }
      schNameS = schNameS.trim();
      try {
        // School names longer than 35 characters are cut to 35.
        if (schNameS.length() > 35) {
          schNameS = schNameS.substring(0, 35);
        }
      }
      catch (Exception trunschname) {
      }
      if (gradesOffered.lastIndexOf(",") >= 0) {
        gradesOffered = gradesOffered.substring(0, gradesOffered.lastIndexOf(","));
      }
      String[] header = { "Calendar Report for District " + districtNumber + ", " +
                          "School " + getSchoolNumberFromCBX() + " " + schNameS + ", " +
                          "Calendar Code " + getCalendarCodeFromTXT() + ", School Year " + schoolYear + ".",
                          "Semesters: " + comboBox[1].getSelectedItem().toString().trim() + ",  " +
                          "Periods: " + comboBox[2].getSelectedItem().toString().trim() + ",  " +
                          "Start Time: " + textField[6].getText().trim() + ",  " +
                          "End Time: " + textField[7].getText().trim(),
                          "Start Date: " + textField[1].getText().trim() + ",  " +
                          "End Date: " + textField[2].getText().trim() + ",  " +
                          "Minutes per day: " + textField[3].getText().trim(),
                          "Graduation Day: " + textField[5].getText().trim(),
                          "Grades: " + gradesOffered };

      // Printed in the current sort order of the table.
      printSingleCode(tableModel, header, sorter.getSortColNum());
    }
    else if (event.equals(reportsMenuItemName2)) {

      // Report of every code. One query returns all rows of the year and district prefix that have
      // a code and dates, ordered by code, start and type, with the grade names already
      // concatenated by the SQL.
      ResultSet setup_rs = null;
      try {
        setup_rs = dlink.executeQuery(
                      "select " +
                        "case when position( ' ' in btrim(cldistrict) ) > 0 " +
                          "then substr( btrim(cldistrict),1,position(' ' in btrim(cldistrict)) ) " +
                        "else btrim(cldistrict) " +
                        "end as cldistrict, " +
                      "clyear, " +
                      "clcode, " +
                      "cltype, " +
                      "case when clschool is null then '' else btrim(clschool) end as clschool, " +
                      "btrim(cldescr) as cldescr, " +
                      "clsemesters, " +
                      "clperiods, " +
                      "case when cldaybeginstime is null then '' else cldaybeginstime end as cldaybeginstime, " +
                      "case when cldayendstime is null then '' else cldayendstime end as cldayendstime, " +
                      "to_char(clstart,'MM/dd/yyyy') as start, " +
                      "to_char(clend,'MM/dd/yyyy') as end, " +
                      "clstart, " +
                      "clend, " +
                      "case when clminutes is null then '' else clminutes end as clminutes, " +
                      "case when to_char(clgraduation,'MM/dd/yyyy') is null then '' else to_char(clgraduation,'MM/dd/yyyy') end as clgraduation, " +
                      "case when clgrpkinf = 'Y' then 'Infants-SE2, ' else '' end || " +
                      "case when clgrpkse = 'Y' then 'PrK-SE1, ' else '' end || " +
                      "case when clgrpk = 'Y' then 'PreK, ' else '' end || " +
                      "case when clgr0 = 'Y' then 'Kindergarten, ' else '' end || " +
                      "case when clgr1 = 'Y' then '01, ' else '' end || " +
                      "case when clgr2 = 'Y' then '02, ' else '' end || " +
                      "case when clgr3 = 'Y' then '03, ' else '' end || " +
                      "case when clgr4 = 'Y' then '04, ' else '' end || " +
                      "case when clgr5 = 'Y' then '05, ' else '' end || " +
                      "case when clgr6 = 'Y' then '06, ' else '' end || " +
                      "case when clgr7 = 'Y' then '07, ' else '' end || " +
                      "case when clgr8 = 'Y' then '08, ' else '' end || " +
                      "case when clgr9 = 'Y' then '09, ' else '' end || " +
                      "case when clgr10 = 'Y' then '10, ' else '' end || " +
                      "case when clgr11 = 'Y' then '11, ' else '' end || " +
                      "case when clgr12 = 'Y' then '12, ' else '' end || " +
                      "case when clgrse = 'Y' then 'nonGraded, ' else '' end || " +
                      "case when clgr13 = 'Y' then '40, ' else '' end as grades " +
                    "from calendar where clyear = '" + String.valueOf(schoolYear).replace("'", "''") + "' " +
                    "and clcode is not null " +
                    "and clstart is not null and clend is not null " +
                    "and btrim(clcode) != '' " +
                    "and cldistrict like '" + String.valueOf(districtNumber).replace("'", "''") + "%' " +
                    "order by clcode, clstart, cltype", false);
      }
      catch (SQLException ex) {
        System.out.println("Print select failed: " + ex);
      }
      // Maps each two-digit type, the text before the first space of an item, to the full item
      // text shown in the report.
      HashMap calTypes_hmp = new HashMap(5, 0.7f);
      for (int i = 0; i < calTypeCBox.getItemCount(); i++) {
        if (!calTypeCBox.getItemAt(i).toString().trim().equals("")) {
          calTypes_hmp.put(calTypeCBox.getItemAt(i).toString().trim().substring(0, calTypeCBox.getItemAt(i).toString().trim().indexOf(" ")), calTypeCBox.getItemAt(i).toString().trim());
        }
      }
      HashMap jobs_hmp = null;
      Vector data_vtr = null;
      Vector tmp_vtr = null;
      String theCode = "first";
      // The first and last "x" columns are placeholders that the printer skips.
      String[] cols = {"x", "Event Code", "Start Date", "End Date", "Minutes", "Description", "x"};
      ArrayList columns = new ArrayList(Arrays.asList(cols));
      Vector tableHeadings = new Vector(columns);
      if (debug) {
        for (int j = 0; j < tableHeadings.size(); j++) {
          System.out.print(tableHeadings.get(j) + ", ");
        }
        System.out.println();
      }

      try {
        // Rows come sorted by calendar code; each code's rows are printed once the next code begins.
        while (setup_rs.next()) {
          // Each group starts with a blank first row, like the event table on screen.
          if (!setup_rs.getString("clcode").equals(theCode)) {
            if (!theCode.equals("first")) {
              Object[][] obj = VOV2MDObjectArray.fixVector(data_vtr, data_vtr.size(), tableHeadings.size());
              printSingleCode(new siListModel(obj, tableHeadings), (String[])jobs_hmp.get("top"), -1);
              if (debug) {
                for (int i = 0; i < data_vtr.size(); i++) {
                  for (int j = 0; j < ((Vector)data_vtr.get(i)).size(); j++) {
                    System.out.print(((Vector)data_vtr.get(i)).get(j).toString() + ", ");
                  }
                  System.out.println();
                }
              }
            }
            jobs_hmp = new HashMap(50, 0.7f);
            data_vtr = new Vector(50, 1);
            Vector v = new Vector(tableHeadings.size(), 1);
            for (int i = 0; i < tableHeadings.size(); i++) {
              v.add("");
            }
            data_vtr.add(v);
            theCode = setup_rs.getString("clcode").trim();
          }
          // The type 10 row supplies the five title lines; every other row becomes one table line.
          if (setup_rs.getString("cltype").equals("10")) {
            String schNameS = "";
            try {
              String tschS = setup_rs.getString("clschool");
              if (tschS == null) {
                tschS = "";
              }
              tschS = tschS.trim();
              GetSchoolName gsn = new GetSchoolName(tschS, schoolYear, districtNumber);
              schNameS = gsn.schoolName;
              gsn = null;
            }
            catch (Exception readschname) {
              System.out.println("in print action2, exception readschname is:  "+ readschname.toString());
            }
            if (schNameS == null) {
              schNameS = "";
            }
            schNameS = schNameS.trim();
            try {
              if (schNameS.length() > 35) {
                schNameS = schNameS.substring(0, 35);
              }
            }
            catch (Exception trunschname) {
            }
            String line1 = "Calendar Report for District " + setup_rs.getString("cldistrict").trim() + ", " +
                            "School " + setup_rs.getString("clschool").trim() + " " + schNameS + ", " +
                            "Calendar Code " + setup_rs.getString("clcode") + ", " +
                            "School Year " + setup_rs.getString("clyear") + ".";
            String line2 = "Semesters: " + setup_rs.getString("clsemesters") + ",  " +
                           "Periods: " + setup_rs.getString("clperiods") + ",  " +
                           "Start Time: " + setup_rs.getString("cldaybeginstime") + ",  " +
                           "End Time: " + setup_rs.getString("cldayendstime");
            String line3 = "Start Date: " + setup_rs.getString("clstart") + ",  " +
                           "End Date: " + setup_rs.getString("clend") + ",  " +
                           "Minutes per day: " + setup_rs.getString("clminutes");
            String line4 = "Graduation Day: " + setup_rs.getString("clgraduation");
            String line5 = "Grades: " + setup_rs.getString("grades");
            // Cuts the trailing ", " left by the concatenation in the SQL.
            if (line5.lastIndexOf(",") >= 0) {
              line5 = line5.substring(0, line5.lastIndexOf(","));
            }
            String[] top = { line1, line2, line3, line4, line5 };
            jobs_hmp.put("top", top);
          }
          else {
            tmp_vtr = new Vector(7, 1);
            tmp_vtr.add("");
            tmp_vtr.add(calTypes_hmp.get(setup_rs.getString("cltype")));
            tmp_vtr.add(setup_rs.getString("start"));
            tmp_vtr.add(setup_rs.getString("end"));
            tmp_vtr.add(setup_rs.getString("clminutes"));
            tmp_vtr.add(setup_rs.getString("cldescr"));
            tmp_vtr.add("");
            data_vtr.add(tmp_vtr);
          }
        }
        // The last group has no following code to trigger it, so it is printed after the loop.
        if (!theCode.equals("first")) {
          Object[][] obj = VOV2MDObjectArray.fixVector(data_vtr, data_vtr.size(), tableHeadings.size());
          printSingleCode(new siListModel(obj, tableHeadings), (String[])jobs_hmp.get("top"), -1);
        }
      }
      catch (SQLException ex) {
        System.out.println("Error making pring jobs:\n" + ex);
      }
    }
    else {
      showErrorDialog("Menu Item Not Available", event + " Menu Item Is A Future Implementation.");
    }
  }

  /**
   * Printing runs on a thread of its own, off the Swing event thread.
   */
  private void printSingleCode(siListModel model, String[] aHeader, int sortColumn) {
    Thread qt = new Thread(new printTableModel(model, aHeader, sortColumn));
    qt.start();
  }

  /**
   * Returns the box that manualReader builds for the manual code. The first PAMSComboBox created
   * here is replaced by that result.
   */
  private PAMSComboBox ComboLoader(String code)
  {
    PAMSComboBox tempBox = new PAMSComboBox();
    manualReader boxLoader = new manualReader();
    tempBox = boxLoader.getBox(code);
    return tempBox;
  }

	/**
	 * Rows of the event table built by displayCalendar; they are kept between calls.
	 */
	private Vector rows=new Vector(1,1);

	/**
	 * Returns the trimmed manual code of the first datatab row for the element. It returns "" when
	 * there is no row, when the code is null or when the query fails.
	 */
	private String getDatatabBook(String dtVarName)
	{
	    String tt="";
	    String dtQuery=null;
		dtQuery = "select element, manualcode from datatab "+
				  "where element = '"+ dtVarName+"' limit 1";
		try
		{
		    ResultSet dtrs = dlink.executeQuery(dtQuery,false);
	        dtrs.first();
	        int rows = dtrs.getRow();
	        if(rows == 0)
			{
	        	return tt;
	        }
			if( dtrs.getString("manualcode") != null )	tt = dtrs.getString("manualcode").trim();
	  	}
		catch(SQLException e)
		{
		  	String message = "SQL Error: "+e;
		  	JOptionPane.showMessageDialog(null,message,"Error", JOptionPane.ERROR_MESSAGE);
		}
		return tt;
	}

	/**
	 * Prints a table model in pages of 50 rows under a header of title lines. The constructor
	 * wraps the model in a TableSorter and, when a sort column is given, sorts by it before
	 * printing.
	 */
	public class printTableModel implements Runnable
	{

		private int pageCount;
		private int rowCount = 0;
		private int type;
		private static final int maxRowCount = 50;
		private Font Font18 = new Font("helvetica",Font.BOLD,18);
		private Font Font10 = new Font("helvetica",Font.BOLD,10);
		private Font Font8 = new Font("helvetica",Font.BOLD,8);
		private Font Font7 = new Font("helvetica",Font.BOLD,7);
		private Font Font6 = new Font("helvetica",Font.BOLD,6);
	    private TableModel table_dft ;
    	private String[] theTitle;

		public printTableModel(siListModel table, String[] title, int sortColumn)
		{
			TableSorter printSorter = new TableSorter(table);
		    JTable jTable = new JTable(printSorter);
			if (sortColumn>-1)
			{
				printSorter.addMouseListenerToHeaderInTable(jTable);
				printSorter.sortByColumn(sortColumn);

			}
			// The JTable's model is the sorter, so rows print in sorted order.
			table_dft = jTable.getModel();
			theTitle = title;
		}

		public void run()
		{
			PrinterJob printJob = PrinterJob.getPrinterJob();
			Book book = new Book();
			try
			{
	  		    rowCount = table_dft.getRowCount();
			}
			catch (Exception e)
			{
	  		    System.out.println(e);
			}
			// Pages needed for the rows, rounded up: 120 rows give 2 full pages plus 1 for the
			// remainder, 3 in all.
			pageCount = rowCount/maxRowCount;
			if(rowCount%maxRowCount > 0)
	   		   	pageCount++;

			// The book holds the same Document for every page, and print picks the rows from the
			// page index.
			book.append(new Document(table_dft), printJob.defaultPage(),pageCount);
			printJob.setPageable(book);

			try
			{
				printJob.print();
			}
			catch(Exception p)
			{
				p.printStackTrace();
			}
  		}

		private class Document implements Printable
		{

    		/**
    		 * Index of the page being drawn.
    		 */
    		int thisPage = -1;
			TableModel table;

			public Document (TableModel table)
			{
				this.table = table;
			}

			/**
			 * Each page draws a frame 85 points high. It holds the date at the top right and the
			 * title lines centered from y 25 with 12 points between them, and the page number sits
			 * just below the frame at y 95.
			 */
			public int print(Graphics g, PageFormat pageformat, int page)
			{
				thisPage = page;

				Graphics2D g2d = (Graphics2D)g;
				g2d.translate(pageformat.getImageableX(),pageformat.getImageableY());
				g2d.setStroke(new BasicStroke(1));

				double positionY = 85.0;
				Rectangle2D.Double border = new Rectangle2D.Double(0,0,pageformat.getImageableWidth(),positionY);

				g2d.draw(border);

				g2d.setFont(Font7);
				g2d.setPaint(Color.black);
				String curDate = currentSystemDate();
				FontMetrics fm = g2d.getFontMetrics();
				double dateX = pageformat.getImageableWidth()-(fm.stringWidth(curDate)+9);
				g2d.drawString(curDate,(int)dateX,9);

				g2d.setFont(Font8);
				fm = g2d.getFontMetrics();
				String PAGE_NUMBER = "PAGE "+(thisPage+1)+" of "+pageCount;
				double pageX = (pageformat.getImageableWidth()/2.0)-fm.stringWidth(PAGE_NUMBER)/2;
				g2d.drawString(PAGE_NUMBER,(int)pageX,95);

				g2d.setFont(Font8);
				g2d.setPaint(Color.black);
				fm = g2d.getFontMetrics();
				int pos = 25;
				int len = theTitle.length;

				for (int i=0; i<len; i++){
					double titleX = (pageformat.getImageableWidth()/2.0)-(fm.stringWidth(theTitle[i])/2);
					g2d.drawString(theTitle[i],(int)titleX,pos);
					pos += 12;
				}

				g2d.setPaint(Color.black);
				g2d.setFont(Font6);
				fm = g2d.getFontMetrics();
				String ADD_LINE = "BelbeTec - Software that Empowers Educators.";
				g2d.drawString(ADD_LINE,0,(int)pageformat.getImageableHeight()-5);

				g2d.setFont(Font8);
				fm = g2d.getFontMetrics();

				// Prints columns 1 to the one before last, skipping the first and the last. They
				// start at x 0, 115, 170, 225 and 270, the running sums of step.
				int position = 0;
				int LINE_BREAK = 10;
				int columnCount = table.getColumnCount()-1;
				int increment = (int)pageformat.getImageableWidth()/columnCount;
				int[] step = {0,115,55,55,45,78};

				String [] columnName = new String[columnCount];
				int[] columnPosition= new int[columnCount];

				for (int x =1; x <columnCount; x++)
				{
					columnName[x] = table.getColumnName(x);
					columnPosition[x] = position;
					g2d.drawString(columnName[x],position, 110);
					position+=step[x];
				}
				g2d.setPaint(Color.black);

				int linePosition = 120;
				int counter = 0;

				int pageBreak = 0;

			    // Page p starts at row 50 times p, so page 1 begins with row 50.
			    if (thisPage >=1) counter = maxRowCount*thisPage;

				for (int r = counter; r< rowCount ; r++)
				{
					// At most 50 rows per page.
					if (++pageBreak > maxRowCount ) break;

					for (int c=1; c<columnCount; c++)
					{
		        	   g2d.drawString(table.getValueAt(r,c).toString(),columnPosition[c],linePosition-2);
					}
					// for shading every second row
					if (r%2==0)
					{
						g2d.setPaint(new Color(240,240,240));
						g2d.fillRect(0,linePosition,(int)pageformat.getImageableWidth(),10);
						g2d.setPaint(Color.black);

					}
					linePosition+= LINE_BREAK;
			    }
				// Pages at or past pageCount end the job.
				if(thisPage>=pageCount) return Printable.NO_SUCH_PAGE;
				else return Printable.PAGE_EXISTS;
			}

			/**
			 * Long date of the moment of printing, three seconds ahead of the clock.
			 */
			public String currentSystemDate() {
				SimpleDateFormat dateform2 = new SimpleDateFormat ("EEEE, MMMM dd, yyyy");
				String currdate = null;
				GregorianCalendar realDate = new GregorianCalendar();
				/* current time plus 3 seconds */
				realDate.add(Calendar.SECOND,3);
				currdate = dateform2.format(realDate.getTime());
				return currdate;
			}
		} // end of the Document class
	}// end of  printTableModel class

	 /****
				  * gets setup information
			   	  */

	private class siSetupDialog extends JDialog
	{
		/**
		 * The setup dialog asks for district and year. Begin stores them and loads the code list,
		 * type choices, title and grades map, while Quit only sets QUIT.
		 */
		private JButton beginBTN = new JButton("Begin");
	 	private JButton quitBTN = new JButton("Quit");
		private JLabel dist = new JLabel("District:",JLabel.RIGHT);
	 	private JLabel year = new JLabel("Year:",JLabel.RIGHT);
		private PAMSComboBox setupYearB;
		private PAMSComboBox setupdisT;

		public siSetupDialog()
		{
			super.setTitle("JPAMS Calendar Program Setup/Instruction Dialog");
			String savedYear = "";

			// With security active, the district comes from the security lookup.
			if(thisAdd != null) 
			{
				String temp = "";
				try {temp = thisAdd.schoolDistrictS.trim();}catch (Exception e){}
				districtNumber = temp;
			}

			System.out.println("District : "+districtNumber);
			setupdisT = new PAMSComboBox(getDistrict(master));
			// With security on and a district other than "900", the district box is locked to that
			// district.
			if(hasKP) {
				if(!districtNumber.equals("900")) 
				{
					setupdisT.setEnabled(false);
					setupdisT.setSelectedItem(districtNumber);
				}
				else setupdisT.setEnabled(true);
			} else setupdisT.setEnabled(true);

			setupYearB = new PAMSComboBox(getYears());
			setupYearB.setPreferredSize(new Dimension(100,27));
			setupdisT.setPreferredSize(new Dimension(100,27));
			setupdisT.setEditable(true);
			setupYearB.setEditable(true);

			// savedYear is never changed, so the box starts on the session that makeSession
			// derives from the current date.
			if (savedYear.equals("")) setupYearB.setSelectedItem(makeSession());
			else setupYearB.setSelectedItem(savedYear);

			// text instructions
			JTextArea instructionText = new JTextArea("Welcome to the JPAMS Calendar Program.\n\n" +
					"Use this program to create and edit district and school calendar sets.  A calendar set may consist of a total of six different calendar record types - 10, 20, 30, 40, 50 and 60 and is uniquely identified by a calendar code which must be a three-digit number between 1 and 999.  The calendar code is important not only because it uniquely identifies the calendar set but also because it links individual students to a specific calendar which is then used for accurately calculating grades and minutes-of-instruction.\n\n" +
					"The JPAMS Calendar Program uses two types of saving methods.  Every calendar set must have one (and only one) calendar record type 10.  Record type 10 includes the calendar code, school, district, start and end dates of the school year, start and end times for the school day, number of semesters, number of periods per day, number of minutes of instruction per day, the appropriate grades, and a brief description of the particular calendar set.  All of this data is entered/edited in the top, green section of the window and is saved by clicking the \"Type 10\" button in the bottom, left corner of the window. All other record types are entered into the table located below the type 10 section. There is no \"Save\" button for the other record types.  To enter a new record, simply enter the data into the top, empty row and hit the keyboard enter key when done.  To edit an existing row, select the appropriate cell, make your changes and then continue to your next task. Saving is automatically done as you make the changes.  To delete an entire row, double-click the red cell in the first column and you will be prompted with an \"are you sure?\" delete option box.\n\n" +
					"A default calendar\'s school number may be either \"700\" or blank and should have a calendar code beginning with 7.  Schools and Districts may create multiple calendar sets by sequentially increasing their calendar codes.  School calendar codes are normally created by using the two rightmost digits of the school number as the two rightmost digits of the calendar code and then sequentially incrementing the leftmost digit of the three digit calendar code.  For District calendar codes, simply designate \"700\" as the first calendar code and then increment by adding one to the rightmost digit for each additional district calendar as needed.\n\n" +
					"Minutes apply only to calendar types 40 and 60 where parts-of-days are involved.\n\n" +
					"Please note that calendar code \"999\" is reserved for the Special Education Calendar.");
			instructionText.setFont(new Font("Arial",Font.PLAIN,12));
			instructionText.setBorder(new EmptyBorder(10,15,10,15));
			instructionText.setLineWrap(true);
			instructionText.setWrapStyleWord(true);
			instructionText.setEditable(false);
			instructionText.setBackground(yellowColor);
			instructionText.setForeground(Color.black);
			instructionText.setCaretPosition(1); //position the scrollpane on top when opening the dialog.

			getContentPane().setLayout(new BorderLayout());
			// Only Begin and Quit can close the dialog.
			setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

			JPanel centerPNL = new JPanel(new GridLayout(1,1,1,1));
			JPanel border = new JPanel(new GridLayout(1,1));
			border.setBorder(BorderFactory.createLoweredBevelBorder());
			centerPNL.setBorder(BorderFactory.createEmptyBorder(10,15,10,15));
			centerPNL.setBackground(greenColor);
			JPanel southPNL = new JPanel(new GridLayout(2,1,1,1));
			southPNL.setBorder(BorderFactory.createEmptyBorder(1,5,20,5));
			southPNL.setBackground(greenColor);
			JScrollPane jsp = new JScrollPane(instructionText);
			JPanel southTop = new JPanel(new FlowLayout(FlowLayout.CENTER, 15, 1));
			southTop.setBackground(greenColor);
			JPanel southBottom = new JPanel(new FlowLayout(FlowLayout.CENTER, 40, 1));
			southBottom.setBackground(greenColor);

		 	beginBTN.setForeground(yellowColor);
		 	beginBTN.setPreferredSize(new Dimension(70,30));
		 	beginBTN.setFocusPainted(false);
		 	beginBTN.setBackground(darkBlue);

		 	quitBTN.setForeground(yellowColor);
		 	quitBTN.setPreferredSize(new Dimension(70,30));
		 	quitBTN.setFocusPainted(false);
		 	quitBTN.setBackground(darkBlue);

		 	southTop.add(dist);
		 	setupdisT.setBackground(yellowColor);

		 	southTop.add(setupdisT);
		 	southTop.add(year);
		 	setupYearB.setBackground(yellowColor);
			southTop.add(setupYearB);
			southBottom.add(beginBTN);
			southBottom.add(quitBTN);

			border.add(jsp);
			centerPNL.add(border);
			southPNL.add(southTop);
			southPNL.add(southBottom);
			getContentPane().add(centerPNL,"Center");
			getContentPane().add(southPNL,"South");
			setSize(700,400);
			doLayout();
			Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension f = getSize();
			setLocation((s.width-f.width)/2, (s.height-f.height)/2);
			validate();
			// Modal, so setVisible(true) blocks its caller until a button hides the dialog.
			setModal(true);


			beginBTN.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Reads the choices, then rebuilds the panels that already exist. On the first
					// run they do not exist yet, and the constructor builds them afterwards.
					siSetupDialog.this.setVisible(false);
			        QUIT = false;
					schoolYear = setupYearB.getSelectedItem().toString().trim();
					districtNumber = setupdisT.getSelectedItem().toString().trim();
					// Remembers year and district, joined by "^", in the setup file.
					setup_obj.saveSetUpData("jpams/siCalendarSetup.txt",(schoolYear+"^"+districtNumber));

					if (tableScroll != null)
				 		tableScroll.removeAll();
					if (northPanel != null){
						northPanel.removeAll();
						setNorthPanel();
					}
					if (tablePanel != null){
						tablePanel.removeAll();
						setTablePanel();
					}
					// The type choices must be loaded before any calendar is displayed, since
					// displayCalendar and the table editor use them.
					calTypeCBox = ComboLoader(getDatatabBook("cltype"));
					getSchoolList();

					// Sets DistrictName for the title built just after.
					getDistricts(setupdisT.getSelectedItem().toString().trim());

					setScreenDisplay();
					if ( createGradesHMP()) {
						 if(debug)System.out.println("grades OK");
					} else {
						System.out.println("Creating grades HashMap failed.");

					}
					if(debug)System.out.println("setupOkB actionPerformed");
				}
			});
			quitBTN.addActionListener(new ActionListener()
			{
		  		public void actionPerformed(ActionEvent anEvent)
		  		{
					siSetupDialog.this.setVisible(false);
		 		    // Leaves the year and district untouched.
		 		    QUIT = true;
		   		}
	  		});

			quitBTN.addMouseListener(new MouseAdapter()
			{
		 		public void mouseEntered(MouseEvent e)
		 		{
		     		siSetupDialog.this.quitBTN.setBackground(mediumGreen);
		     		siSetupDialog.this.quitBTN.setForeground(darkBlue);
		 		}
				public void mouseExited(MouseEvent e)
				{
				 	siSetupDialog.this.quitBTN.setBackground(darkBlue);
		        	siSetupDialog.this.quitBTN.setForeground(yellowColor);
				}
		   	});

			beginBTN.addMouseListener(new MouseAdapter()
			{
		 		public void mouseEntered(MouseEvent e)
		 		{
		     		siSetupDialog.this.beginBTN.setBackground(mediumGreen);
		     		siSetupDialog.this.beginBTN.setForeground(darkBlue);
		 		}
				public void mouseExited(MouseEvent e)
				{
				 	siSetupDialog.this.beginBTN.setBackground(darkBlue);
		        	siSetupDialog.this.beginBTN.setForeground(yellowColor);
				}
			});
		}

		/**
		 * Builds a four-digit session from two two-digit years, with the new session starting
		 * after June. Month 9 of a year ending in 30 gives 3031, and month 3 gives 2930.
		 */
		private String makeSession()
		{
			String session ="";
			SimpleDateFormat df = new SimpleDateFormat("MM/yyyy");
			String date = df.format(new Date());

			String year = date.substring(date.indexOf("/")+1,date.length());
			String month = date.substring(0,date.indexOf("/"));

			if (Integer.parseInt(month)>6)
				session = year.substring(2,4)+String.valueOf(Integer.parseInt(year)+1).substring(2,4);
			else
				session = String.valueOf(Integer.parseInt(year)-1).substring(2,4)+year.substring(2,4);
			return session;
		}
	}

	/**
	 * Loads the distinct codes of the year and exact district into rsSchool. It reports when there
	 * are none, and otherwise rewinds so the first next() reaches the first code. The cursor must
	 * be scrollable for beforeFirst.
	 */
	private void getSchoolList()
	{

		String query = "SELECT distinct clcode from calendar where clyear = ? "+
					   "AND cldistrict = ?";

		try
		{
			 PreparedStatement schoolPS = dlink.prepareStatement(query,false);
			 schoolPS.setString(1, schoolYear);
			 schoolPS.setString(2, districtNumber);
			 rsSchool = schoolPS.executeQuery();
			 if(!rsSchool.next())
			 {
			 	String message = "Table 'calendar', Is Present, But Contains No "+schoolYear+" Records  For District "+districtNumber+".";
			 	showErrorDialog("No Record Found",message);
			 }
			 else rsSchool.beforeFirst();
		}
		catch(Exception e)
		{
			showErrorDialog("SQL Exception", "Exception: "+e);
		}
 	}

	/**
	 * Runs the same query, then advances rsSchool to the row whose code equals calcode exactly.
	 * When no row matches, the cursor is left past the last row.
	 */
	private void getNewSchoolList(String calcode)
	{

		String query = "SELECT distinct clcode from calendar where clyear = ? "+
					   "AND cldistrict = ?";

		try
		{
			PreparedStatement schoolPS = dlink.prepareStatement(query,false);
			schoolPS.setString(1, schoolYear);
			schoolPS.setString(2, districtNumber);
			rsSchool = schoolPS.executeQuery();
			// advance the result set to the row holding calcode
			while (rsSchool.next() && !calcode.equals(rsSchool.getString("clcode")));

		}
		catch(Exception e)
		{
			showErrorDialog("SQL Exception", "Exception: "+e);
		}
 	}

	/**
	 * Loads one code. Its type 10 row fills the top panel and the grade boxes, and its other rows,
	 * sorted by start date, become the event table under a fresh model and sorter. The year is
	 * bound exactly, while district and code match as prefixes.
	 */
	private void displayCalendar(String calcode) {

		//get all the info out of the database and load all the fields needed.
		if (calcode.trim().equals("") || calcode == null) {
			return;
		}

		String basicQuery =
			"SELECT * FROM CALENDAR WHERE clyear = ? "
				+ "AND cldistrict like ?"
				+ " AND cltype = '10' "
				+ "AND clcode like '"
				+ calcode
				+ "%' ";

		String eventQuery =
			"SELECT * FROM CALENDAR WHERE clyear = ? "
				+ "AND cldistrict like ?"
				+ " AND cltype != '10' "
				+ "AND clcode like '"
				+ calcode
				+ "%' order by clstart";

		rsBasic = null;
		ResultSet rsEvent = null;

		try {

			PreparedStatement basicPS = dlink.prepareStatement(basicQuery, false);
			basicPS.setString(1, schoolYear);
			basicPS.setString(2, districtNumber + "%");
			rsBasic = basicPS.executeQuery();
			PreparedStatement eventPS = dlink.prepareStatement(eventQuery, false);
			eventPS.setString(1, schoolYear);
			eventPS.setString(2, districtNumber + "%");
			rsEvent = eventPS.executeQuery();

			// Without a type 10 row, nothing in the top panel changes and the table is rebuilt
			// from the rows of the previous call.
			if (rsBasic.next()) {

				String value = "";
				java.util.Date date = null;

				//just load the text fields first
				value = rsBasic.getString("clcode");
				if (value != null) {
					textField[0].setText(value.trim());
				} else {
					textField[0].setText("");
				}

				comboBox[0].setEnabled(true);
				value = rsBasic.getString("clschool"); //for school,  set the index of the school combo box
				if (value != null) {
					// The school is matched on its first three characters against each item; with
					// no match the blank item is selected.
					value = value.substring(0, 3);

					int comboItems = comboBox[0].getItemCount();

					int c = 0;
					do {
						if (comboBox[0].getItemAt(c).toString().substring(0, 3).equals(value)) {
							comboBox[0].setSelectedIndex(c);
							break;
						}
						c++;
					} while (c < comboItems);

					if (c == comboItems || c > comboItems) {
						//no matching school, so select the blank entry
						comboBox[0].setSelectedItem("   ");
					}

				} else {
					comboBox[0].setSelectedItem("   ");
				}

				value = rsBasic.getString("clcode");
				// With a code present, the school box is replaced by a read-only text field
				// showing the selected school, and the code field is locked, so neither can be
				// changed for an existing calendar.
				if (value != null) {
					//load all labels at north
					labelA[0] = new PAMSLabel(labelName[0]);
					labelA[1] = new PAMSLabel(labelName[1]);
					labelA[2] = new PAMSLabel(labelName[2]);
					labelA[3] = new PAMSLabel(labelName[3]);
					labelA[4] = new PAMSLabel(labelName[4]);

					JTextField textcomboBox0 = new JTextField(comboBox[0].getSelectedItem().toString().trim());
					textcomboBox0.setPreferredSize(new Dimension(200, 20));
					textcomboBox0.setBackground(yellowColor);

					//here we add the labels to the panel
					panel[0].removeAll();
					panel[0].add(labelA[0]);
					panel[0].add(textcomboBox0);
					panel[0].add(labelA[1]);
					panel[0].add(comboBox[1]);
					panel[0].add(labelA[2]);
					panel[0].add(comboBox[2]);
					panel[0].add(labelA[3]);
					panel[0].add(textField[6]);
					panel[0].add(labelA[4]);
					panel[0].add(textField[7]);
					textcomboBox0.setEditable(false);
					textField[0].setEditable(false);

				} else { //if there is no code, allow the user to add one
					textField[0].setEditable(true);
					comboBox[0].setEnabled(true);
				}

				date = rsBasic.getDate("clstart");
				if (date != null) {
					textField[1].setText(displayf.format(date));
				} else {
					textField[1].setText("");
				}

				date = rsBasic.getDate("clend");
				if (date != null) {
					textField[2].setText(displayf.format(date));
				} else {
					textField[2].setText("");
				}

				value = rsBasic.getString("clsemesters");
				if (value != null) {
					comboBox[1].setSelectedItem(value);
				} else {
					comboBox[1].setSelectedItem("");
				}

				// Periods are matched after scrubbing both sides, so the stored value need not
				// match the item text exactly.
				value = rsBasic.getString("clperiods");
				value = StringUtil.scrub(value);
				if (value != null) {
					comboBox[2].setSelectedItem(value);
					// select the item whose scrubbed value matches
					for (int a = 0; a < comboBox[2].getItemCount(); a++) {
						String testValue = StringUtil.scrub((String) comboBox[2].getItemAt(a));
						if (value.equals(testValue)) {
							comboBox[2].setSelectedIndex(a);
							break;
						}
					}

				} else {
					comboBox[2].setSelectedItem("");
				}

				value = rsBasic.getString("clminutes");
				if (value != null) {
					textField[3].setText(value);
				} else {
					textField[3].setText("");
				}

				value = rsBasic.getString("cldescr");
				if (value != null) {
					value = value.trim();
					textField[4].setText(value);
				} else {
					textField[4].setText("");
				}

				// A null time shows the "HH:MM" placeholder, which saveType10 treats as missing.
				if (rsBasic.getString("cldaybeginstime") == null) {
					textField[6].setText("HH:MM");
				} else {
					textField[6].setText(rsBasic.getString("cldaybeginstime").trim());
				}
				if (rsBasic.getString("cldayendstime") == null) {
					textField[7].setText("HH:MM");
				} else {
					textField[7].setText(rsBasic.getString("cldayendstime").trim());
				}

				date = rsBasic.getDate("clgraduation");
				if (date == null) {
					textField[5].setText("");
				} else {
					textField[5].setText(displayf.format(date));
				}

				// Box b takes the flag in column cbField[b] of the header row.
				for (int b = 0; b < checkBox.size(); b++) {
					setCheckBox((JCheckBox) checkBox.get(b), cbField[b]);
				}

				//set the table headers
				rows = new Vector(1, 1);
				createTableHeaders();

				int numCols = headers.size();
				Vector data = new Vector(1, 1);
				//create a row for the top cell in table
				for (int i = 0; i < numCols; i++) {
					data.addElement("");
				}
				rows.addElement(data);

				if (!rsEvent.next()) {
					//create an empty row
					for (int i = 0; i < numCols; i++) {
						data.addElement("");
					}
					rows.addElement(data);
				}
				// Rewinds after the emptiness test so that the loop reads every event.
				rsEvent.beforeFirst();

				while (rsEvent.next()) {
					data = new Vector(1, 1);
					String type = rsEvent.getString("cltype");
					String manualType = "";
					int x = calTypeCBox.getItemCount();
					// Shows the first type item containing the stored type. When none does,
					// manualType keeps the last item looked at.
					for (int i = 0; i < x; i++) {
						manualType = (String) calTypeCBox.getItemAt(i);
						if (manualType.indexOf(type) > -1) {
							calTypeCBox.setSelectedItem(manualType);
							break;
						}
					}

					Date startD = rsEvent.getDate("clstart");
					Date endD = rsEvent.getDate("clend");
					String minutes = rsEvent.getString("clminutes");
					if (minutes == null) {
						minutes = "";
					}
					String desc = rsEvent.getString("cldescr");
					if (desc == null) {
						desc = "";
					}

					String sdate = displayf.format(startD);
					if (sdate == null) {
						sdate = "";
					}
					String edate = displayf.format(endD);
					if (edate == null) {
						edate = "";
					}
					String recnum = rsEvent.getString("recnum");
					if (recnum == null) {
						recnum = "";
					}

					data.addElement(""); //delete indicator
					data.addElement(manualType); //type
					data.addElement(sdate); //start
					data.addElement(edate); //end
					data.addElement(minutes); //minutes
					data.addElement(desc); //desc
					data.addElement(recnum); //unique number of the record in the database

					rows.addElement(data);
				}
			} //end rsBasic.next(), should only be one

			tablePanel.removeAll();
			this.tableScroll.removeAll();

			Object[][] obj = objArray.fixVector(rows, rows.size(), headers.size());
			tableModel = new siListModel(obj, headers);
			// The model gets the permission so that cells are locked without read-write.
			tableModel.Permit = Permit;
			tableModel.addTableModelListener(this);
			// This local sorter hides the field of the same name, so the sorter field keeps the
			// one made in setTablePanel.
			TableSorter sorter = new TableSorter(tableModel);

			listTable = new JTable(sorter);
			addToolTipListenerInHeader(listTable);
			listTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			listTable.setCellSelectionEnabled(true);
			listTable.setColumnSelectionAllowed(true);

			ListSelectionModel rowSM = listTable.getSelectionModel();
			rowSM.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {

					if (e.getValueIsAdjusting())
						return;
					ListSelectionModel lsm = (ListSelectionModel) e.getSource();
					if (lsm.isSelectionEmpty()) {
						if (debug)
							System.out.println("no rows are selected.");
					} else {
						selectedRow = lsm.getMinSelectionIndex();
						if (selectedRow < 0)
							selectedRow = 0;
						if (debug)
							System.out.println(
								"addListSelectionListener isChanged: "
									+ isChanged
									+ ", selectedRow:"
									+ selectedRow
									+ ", changedRow:"
									+ changedRow);
						// A pending edit is saved when the selection leaves the changed row or a
						// button was pressed. If the start date is after the end date, the end
						// date is cleared and an error is shown instead of saving.
						if (isChanged && (changedRow != selectedRow || keyPressed)) {
							if (dateCompare(listTable.getValueAt(changedRow, 2).toString(), listTable.getValueAt(changedRow, 3).toString())) {
								showErrorDialog("Invalid!", "Start Date after End Date entry.");

								listTable.setValueAt("", changedRow, 3);
							} else {
								saveRow();
							}
						}
					}
				}
			});
			sorter.addMouseListenerToHeaderInTable(listTable, 1);
			JScrollPane tableScroll = new JScrollPane(listTable);
			tableScroll.repaint();
			listTable.setPreferredScrollableViewportSize(new Dimension(700, 350));
			listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			setColumnWidth();
			JPanel footerPanel = new JPanel();

			// Send to UI
			tablePanel.add(footerPanel, BorderLayout.SOUTH);
			tablePanel.add(tableScroll, BorderLayout.CENTER);
			tablePanel.repaint();
			tablePanel.revalidate();
			repaint();
			setVisible(true);

		} catch (SQLException e) {
			for (SQLException ex = e; ex != null; ex = ex.getNextException())
				showErrorDialog("SQL Exception", ex.getMessage());
		}
	}

	/**
	 * A flag of "Y" checks the box and paints it red; null or any other value unchecks it in
	 * black.
	 */
	private void setCheckBox(JCheckBox box, String dbfield) {
		//change color to red if set to true!!!!
		try {
			String value = rsBasic.getString(dbfield);

			if (value != null) {
				if (value.equals("Y")) {
					box.setForeground(Color.red);
					box.setSelected(true);
				} else {
					box.setForeground(Color.black);
					box.setSelected(false);
				}
			} else {
				box.setForeground(Color.black);
				box.setSelected(false);
			}

		} catch (SQLException e) {
			for (SQLException ex = e; ex != null; ex = ex.getNextException())
				showErrorDialog("SQL Exception: ", ex.getMessage());
		}
	}

	/**
	 * Fixes the widths of the seven event columns, indexed by column, and installs the editors and
	 * renderers. Column 0 is red with the delete editor, 1 and 4 are white, 6 is gray and the
	 * others are yellow.
	 */
	public void setColumnWidth() {

		int[] minArray = new int[] { 15, 150, 85, 90, 80, 350, 60 };
		int[] maxArray = new int[] { 15, 150, 85, 90, 80, 350, 80 };
		int[] prefArray = new int[] { 15, 150, 85, 90, 80, 350, 60 };

		DefaultTableCellRenderer[] renderer = new DefaultTableCellRenderer[4];
		//this is red, white, default, gray
		Color[] color = new Color[] { Color.red, Color.white, yellowColor, Color.lightGray };

		//modify font on the combo box for the type column
		calTypeCBox.setFont(new Font("Arial", Font.PLAIN, 12));

		for (int x = 0; x < 4; x++) {
			renderer[x] = new DefaultTableCellRenderer();
			renderer[x].setBackground(color[x]);
		}

		int times = listTable.getColumnCount();
		// Rows are 18 pixels high.
		listTable.setRowHeight(18);
		for (int j = 0; j < times; j++) {
			column = listTable.getColumnModel().getColumn(j);
			listTable.sizeColumnsToFit(0);
			column.setMinWidth(minArray[j]);
			column.setMaxWidth(maxArray[j]);
			column.setPreferredWidth(prefArray[j]);

			if (j == 0) {
				column.setCellEditor(new DefaultCellEditor(deleteField));
			}

			if (j == 1) {
				column.setCellEditor(new DefaultCellEditor(calTypeCBox));
			} else if (j == 2) {
				column.setCellEditor(new DefaultCellEditor(startDate));
			} else if (j == 3) {
				column.setCellEditor(new DefaultCellEditor(endDate));
			}

			if (j == 0) {
				column.setCellRenderer(renderer[0]);
			} else if (j == 1 | j == 4) {
				column.setCellRenderer(renderer[1]);
			} else if (j == 6) { //these are for the gray colors
				column.setCellRenderer(renderer[3]);
			} else {
				column.setCellRenderer(renderer[2]);
			}
		}
	}

	/**
	 * The box begins with a blank entry of three spaces, then "number name" for each sponsor
	 * school of the year and district, then a fixed 999 entry. The blank entry is selected.
	 */
	private PAMSComboBox loadSchoolComboBox() {

		PAMSComboBox tempBox = new PAMSComboBox();

		querystrSQL =
			"select substr(spschool,1,3) as spschool, btrim(spname) as spname from sponsor where spyear = ?"
				+ " and spdistrict = ?"
				+ " order by spschool";

		try {

			PreparedStatement schoolPS = dlink.prepareStatement(querystrSQL, false);
			schoolPS.setString(1, schoolYear);
			schoolPS.setString(2, districtNumber);
			rs = schoolPS.executeQuery();

			tempBox.addItem("   ");

			// The single & evaluates both sides, so next() always runs. When rows exist, the
			// cursor is rewound so the loop below starts at the first row.
			if (!rs.next() & schoolYear != null) {
				String message =
					"Table 'sponsor', Is Present, But Contains No " + schoolYear + " Records  For District " + districtNumber + ".";
				showErrorDialog("No Record Found", message);
			} else {
				rs.beforeFirst();
			}

			while (rs.next()) {

				String num = rs.getString("spschool");
				String name = rs.getString("spname");

				if (num != null) {
					num = num.trim();
				} else {
					num = "";
				}
				if (name != null) {
					name = name.trim();
				} else {
					name = "";
				}
				tempBox.addItem(num + " " + name);
			}

			//now we need to make sure the 999 sped rows shows up
			tempBox.addItem("999 SPED CALENDAR");

			tempBox.setSelectedItem("   ");

			rs.close();
		} catch (SQLException e) {
			if (debug)
				System.out.println("SQL Exception: " + e);
			showErrorDialog("SQL Exception", "Exception: " + e);
		}
		return tempBox;
	}

	/**
	 * A user issued a district other than "900" sees only that district. Otherwise every trimmed
	 * sponsor district is listed, followed by an empty entry, and a query failure can leave the
	 * list empty.
	 */
	private Vector getDistrict(Master MASTER) {
		// will be vector for districts from the db,
		// or just the one valid district if only one available
		Vector theDistrict = new Vector();
		ResultSet district_rs = null;

		// see if they have been issued only one district
		if (!MASTER.getSA().getDistrict().equals("900")) {

			theDistrict.add(MASTER.getSA().getDistrict());

		} else {

			// multiple district capabilities
			try {
				district_rs =
					dlink.executeQuery(
						"select distinct (btrim(spdistrict)) as spdistrict from sponsor "
							+ "where spdistrict not like ' %' or spdistrict is not null order by spdistrict",
						false);
			} catch (SQLException ec) {
				System.out.println("Didn't execute getDistrict() statement.\n" + ec);
				return theDistrict;
			}

			// populate the return group
			try {
				if (district_rs.first()) {
					district_rs.beforeFirst();
					while (district_rs.next()) {
						theDistrict.add(district_rs.getString("spdistrict"));
					}
				}
			} catch (SQLException ec) {
				System.out.println("No District returned from getDistrict().\n" + ec);
				return theDistrict;
			}

			theDistrict.add("");

		}

		return theDistrict;
	}

	/**
	 * Returns the four-character years from calendar, sorted, followed by an empty entry. An SQL
	 * failure returns whatever was read so far.
	 */
	private Vector getYears() {
		// will be vector for years from the db,
		Vector theYears = new Vector();
		ResultSet years_rs = null;

		// select all years
		try {
			years_rs =
				dlink.executeQuery(
					"select distinct clyear from calendar "
						+ "where clyear is not null and length( btrim(clyear) ) = 4 order by clyear",
					false);
		} catch (SQLException ex) {
			System.out.println("Didn't execute getYears() statement.\n" + ex);
			return theYears;
		}

		// populate the return group
		try {
			while (years_rs.next()) {
				theYears.add(years_rs.getString("clyear"));
			}
		} catch (SQLException ex) {
			System.out.println("No years returned from getYears().\n" + ex);
			return theYears;
		}

		theYears.add("");
		return theYears;
	}

	/**
	 * Opens the date picker with the field's text, formats the chosen date and writes it back. The
	 * field may end up empty.
	 */
	public void showDate(JTextField datetxt) {
		if (debug)
			System.out.println("showDate datetxt " + datetxt.getText());
		String curDateStr = datetxt.getText();
		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
		}

		String newDateStr = "";
		//call to obtain the date for a date field definition, if necessary
		try {
			GetADate newDate = new GetADate(curDateStr);
			newDateStr = newDate.UsersInputDate;

		} catch (Exception e) {
			// Any exception from the picker or the formatter is reported as a missing class.
			String msg = "Could not find class GetADate";
			showErrorDialog("Class Not Found Error", msg);
		}

		if (newDateStr == null)
			newDateStr = "";

		String formDateStr = "";
		try {
			FormatDate fd = new FormatDate(newDateStr);
			formDateStr = fd.returnFormattedDate;
		} catch (Exception e) {
			String msg = "Could not find class FormatDate";
			showErrorDialog("Class Not Found Error", msg);
		}

		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
		datetxt.setText(finDateStr);

	}

	// compare mm/dd/yyyy dates
	public boolean dateCompare(String beginDate, String endDate) {
		//true means it's NOT valid
		boolean notValid = true;

		try {
			miscCDate aDate = new miscCDate(beginDate);
			miscCDate bDate = new miscCDate(endDate);

			if (debug)
				System.out.println(aDate + "  " + bDate);

			if (aDate.before(bDate) || aDate.equals(bDate))
				notValid = false;

		} catch (ParseException pe) {
			showErrorDialog("Parse Exception", pe.getMessage());

		}
		return notValid;
	}

	/**
	 * After a yes/no question (0 is yes), deletes every row of the code for the year and district
	 * prefix, header and events alike. It then resets both panels and reloads the code list.
	 */
	public void deleteType10() {

		int value = -1;
		String code = textField[0].getText().trim();

		//display the message and see what the user wants to do
		int i = showDeleteDialog("Deleting Calendar for Calendar Code " + code + ". Are you sure?");
		if (i != 0) {
			return;
		}

		String deleteStr =
			"DELETE FROM CALENDAR WHERE clyear = ?"
				+ " AND cldistrict like ?"
				+ " AND clcode = '"
				+ code
				+ "'";

		try {

			PreparedStatement deletePS = dlink.prepareStatement(deleteStr, false);
			deletePS.setString(1, schoolYear);
			deletePS.setString(2, districtNumber + "%");
			value = deletePS.executeUpdate();
			deletePS.close();

		} catch (SQLException e) {
			showErrorDialog("SQL Exception", "Record not deleted.");
		}

		// The outcome is shown either way, in an error-styled dialog.
		if (value > 0) {
			showErrorDialog("Delete", "Calendar deleted.");
		} else {
			showErrorDialog("Delete Error", "Calendar not deleted!");
		}

		northPanel.removeAll();
		tablePanel.removeAll();
		tableScroll.removeAll();
		setNorthPanel();
		setTablePanel();
		calTypeCBox = ComboLoader(getDatatabBook("cltype"));
		getSchoolList();
	}

	/**
	 * This method responds to the user clicking the save button on this form.
	 * It creates a string array (String[] data10) with all the fields needed to be
	 * inserted into the calendar table. Each field is examined and if required,
	 * checked for validity. When valid is set to 0, the user
	 * can not write any corrections they make to the form into the database.
	 */
	public int saveType10()
	{
		if (debug)
			System.out.println("in saveType10()");
		int valid = 1; // only set to 0 if an error occurs, not
						// inserted/updated
		String[] data10 = new String[38]; // store all the input fields
		// data10 layout: 0 year, 1 district, 2 quoted school, 3 semesters, 4 periods, 5 code, 6
		// start, 7 end, 8 minutes, 9 description, 10 and 11 day times, 12 to 36 grade flags in
		// cbField order, and 37 the graduation value as SQL text.
		data10[0] = schoolYear;
		data10[1] = districtNumber;
		// The school goes into the SQL text already quoted. A null school keeps the record from
		// being saved.
		data10[2] = getSchoolNumberFromCBX(); // store the schoolnumber from
												// combo box (cbx)
		if (data10[2] != null)
			data10[2] = "'" + data10[2] + "'";
		// check for errors
		if (data10[2] == null){
			showErrorDialog("Invalid!", "School Number cannot be empty.");
			valid = 0;
		}
		// check for errors
		data10[3] = comboBox[1].getSelectedItem().toString().trim();
		if (data10[3].equals("")){
			showErrorDialog("Invalid!", "Semesters must be a entered.");
			valid = 0; 
		}
		data10[4] = comboBox[2].getSelectedItem().toString().trim();
		if (data10[4].equals("")){
			showErrorDialog("Invalid!", "Periods must be a entered. Default is 6 for schools not using periods.");
			valid = 0; 
		}
		// An invalid code shows its own message inside getCalendarCodeFromTXT.
		data10[5] = getCalendarCodeFromTXT(); // store the calendar code from the
		// first field
		if (data10[5].equals(""))
			valid = 0;
		data10[6] = textField[1].getText().trim(); // store the start date
		// Checks keep running after a failure, so one save can show several messages.
		if (data10[6].length() != 10){
			showErrorDialog("Invalid!", "Start Date must be a MM/DD/YYYY entry.");
			valid = 0;
		}
		data10[7] = textField[2].getText().trim(); // store the end date
		if (data10[7].length() != 10){
			showErrorDialog("Invalid!", "End Date must be a MM/DD/YYYY entry.");
			valid = 0;
		}
		if (dateCompare(data10[6], data10[7])){
			showErrorDialog("Invalid!", "Start Date after End Date entry.");
			valid = 0; // start date is after the end date, this is not good
		}
		// Minutes must be exactly three characters, such as 360.
		data10[8] = textField[3].getText().trim(); // store the total
		// instructional minutes
		if (data10[8].length() != 3)
		{
			showErrorDialog("Invalid!", "Total Instructional Minutes must be a 3 digit entry.");
			valid = 0;
		}
		// Single quotes become backquotes before the description goes into the SQL text.
		data10[9] = textField[4].getText().trim().replace('\'', '`');
		data10[10] = textField[6].getText().trim();
		data10[11] = textField[7].getText().trim();
		if (data10[10].equals("HH:MM") || data10[10] == null || data10[10].trim().equals(""))
		{ // no default times, start time
			showErrorDialog("Invalid start time!", "Start time must be entered.");
			valid = 0;
		}
		if (data10[11].equals("HH:MM") || data10[11] == null || data10[11].trim().equals(""))
		{ // no default times, end time
			showErrorDialog("Invalid end time!", "End time must be entered.");
			valid = 0;
		}
		// confirm that end time is after start time
		if (valid == 1)
		{
			// Compares the time text, so zero-padded HH:MM values order correctly. 08:00 before
			// 13:30 passes, while 14:00 before 08:00 fails.
			if (data10[10].compareTo(data10[11]) > 0)
			{
				showErrorDialog("Invalid time range!",
						"Start and end times should be entered in 24-hour format (e.g., 1:00 pm is 13:00).\nStart and end times indicate that the class is scheduled to cross midnight.");
				valid = 0;
			}
			else
			{
				// The day span must cover the instructional minutes. 08:00 to 14:30 is 390
				// minutes, which is enough for 360 but not for 400.
				if (!verifyMinutes(data10[10], data10[11], data10[8]))
				{
					showErrorDialog("Invalid time range or minutes!",
							"Span between start and end times does not allow for the number of minutes to elapse.");
					valid = 0;
				}
			}
		}

		/**
		 * if the senior graduation date is empty then store null, else store
		 * the date entry; a date outside the school year only gives a warning
		 */
		if (textField[5].getText().trim().equals(""))
			data10[37] = "null";
		else
		{
			// A graduation, start or end date that cannot be parsed stores SQL null for the
			// graduation date.
			Date gradDate = getParsedDate(textField[5].getText().trim());
			Date endDate = getParsedDate(data10[7]);
			Date startDate = getParsedDate(data10[6]);
			if (gradDate == null || endDate == null || startDate == null)
				data10[37] = "null";
			else
			{
				if ((gradDate.before(endDate) == true || gradDate.equals(endDate))
						&& gradDate.after(startDate) == true)
				{
					// if true, then its okay to insert it
					data10[37] = " '" + textField[5].getText().trim() + "' ";
				}
				else
				{
					showWarningDialog("Senior Graduation Date!", "Senior Graduation Date is before the beginning-of-school" +
							"\nor after the end-of-school.");
					data10[37] = " '" + textField[5].getText().trim() + "' ";
				}
			}
		}
		Calendar beginningOfNoGrade35 = Calendar.getInstance();
		beginningOfNoGrade35.set(2003, 8, 1);  // sep 01 2003
		Calendar startDate = Calendar.getInstance();
		try
		{
			StringTokenizer tk = new StringTokenizer(data10[6].trim(), "/");
			int month = Integer.parseInt(tk.nextToken());
			int day = Integer.parseInt(tk.nextToken());
			int year = Integer.parseInt(tk.nextToken());
			startDate.set(year, month - 1, day); // Calendar months are zero-based
		}
		catch (RuntimeException re)
		{
			// the start date was already reported as invalid above
			startDate.setTime(beginningOfNoGrade35.getTime());
			valid = 0;
		}
		if (debug)
		{
			SimpleDateFormat cal = new SimpleDateFormat("MM/dd/yyyy");
			System.out.println("startDate is: " + startDate.get(Calendar.MONTH) + "/" + startDate.get(Calendar.DAY_OF_MONTH) + "/" + startDate.get(Calendar.YEAR) + ", beginningOfNoGrade35 is: " + beginningOfNoGrade35.get(Calendar.MONTH) + "/" + beginningOfNoGrade35.get(Calendar.DAY_OF_MONTH) + "/" + beginningOfNoGrade35.get(Calendar.YEAR) + ", isSelected: " + ((JCheckBox) checkBox.get(0)).isSelected());
		}
		// deselect box chk0 (grade 35) if isnt legal with new entries
		if (startDate.after(beginningOfNoGrade35) && ((JCheckBox) checkBox.get(0)).isSelected() == true && theState.startsWith("LA"))
		{
			// Only for state codes starting with LA and start dates after the cutoff set above.
			// The save still goes ahead with the box cleared.
			showErrorDialog("Invalid use of grade 35", "Use of grade 35 is not permitted beginning school year 2003/2004." +
					"\nGrade 35 will be unchecked and this record saved.");
			((JCheckBox) checkBox.get(0)).setSelected(false);
		}
		boolean grade = false; // if one grade is selected, then createa valid
		// calendar
		String gradesField = "";
		// Builds one Y or N per box, in the order the sponsor grade fields are compared.
		for (int b = 0; b < checkBox.size(); b++)
		{
			if (((JCheckBox) checkBox.get(b)).isSelected())
			{
				data10[b + 12] = "Y";
				grade = true;
			}
			else
			{
				data10[b + 12] = "N";
			}
			gradesField = gradesField + data10[b + 12];
		}
		if (debug)
			System.out.println("gradesField:" + gradesField);
		// Unlike previous and next, a grade mismatch here blocks the save.
		if (areGradesOK(getSchoolNumberFromCBX(), gradesField, true))
		{
			if (debug)
				System.out.println("grades are OK");
		}
		else
		{
			System.out.println("grades in Error");
			valid = 0;
		}
		if (grade != true)
		{ // no grades were selected, therefore not a valid calendar
			showErrorDialog("Invalid!", "Must have at minimum one grade entry.");
			valid = 0;
		}
		// update the existing type 10 calendar or insert a new one

		if (valid == 1)
		{
			try
			{
				// Finds an existing header by year, exact district, code and type 10.
				String type = "SELECT recnum from calendar where clyear = ? "
						+ "AND cldistrict = ?"
						+ " AND clcode = '" + data10[5] + "' "
						+ "AND cltype = '10'";
				PreparedStatement typePS = dlink.prepareStatement(type, false);
				typePS.setString(1, data10[0]);
				typePS.setString(2, data10[1]);
				ResultSet rsType = typePS.executeQuery();
				// Any existing row means the last one found is updated, by its recnum; otherwise a
				// new header is inserted.
				if (rsType.last()) // calendar exists, so update
				{
					String rec = rsType.getString("recnum");
					type = "UPDATE CALENDAR SET clschool = " + data10[2]
							+ ", clsemesters = '" + data10[3] + "', "
							+ "clperiods = '" + data10[4] + "', clstart = '"
							+ data10[6] + "', clend = '" + data10[7] + "', "
							+ "clminutes = '" + data10[8] + "', "
							+ "clgraduation = " + data10[37] 
							+ ", cldescr = '" + data10[9] + "', cldaybeginstime = '" 
							+ data10[10] + "', " + "cldayendstime = '" + data10[11] + "'";
					// All 25 flag columns are written. Flags past the number of boxes are null in
					// data10 and saved as 'N'.
					for (int f = 0; f < cbField.length; f++)
					{
						type += ", " + cbField[f] + " = ";
						type += (data10[f + 12] == null) ? "'N'" : "'"
								+ data10[f + 12] + "'";
					}
					type += " WHERE recnum = '" + rec + "' ";
					System.out.println("update type Query: " + type);
					try
					{
						dlink.executeUpdate(type, false);
					}
					catch (java.sql.SQLException ue)
					{
						showErrorDialog("SQL Exception while updating Type 10 Calendar", ue.getMessage());
						valid = 0;
					}
				}
				else
				// nothing found, so insert

				{
					// The column list follows data10: type, year, district, school, semesters,
					// periods, code, dates, minutes, description, graduation, the 25 flags in
					// cbField order, and then the two times.
					type = "INSERT INTO CALENDAR (cltype, clyear, cldistrict, clschool, clsemesters, clperiods, clcode, clstart, clend, clminutes, cldescr, clgraduation, clgrse, clgrpkinf, clgrpkse, clgrpk, clgr0, clgr1, clgr2, clgr3, clgr4, clgr5, clgr6, clgr7, clgr8, clgr9, clgr10, clgr11, clgr12, clgr13, clgr14, clgr15, clgr16, clgr17, clgr18, clgr19, clgr20, cldaybeginstime, cldayendstime ) "
							+ "VALUES ('10',?,?,"
							+ data10[2]
							+ ",'"
							+ data10[3]
							+ "','"
							+ data10[4]
							+ "','"
							+ data10[5]
							+ "','"
							+ data10[6]
							+ "','"
							+ data10[7]
							+ "','"
							+ data10[8]
							+ "','"
							+ data10[9]
							+ "'," + data10[37];
					for (int f = 0; f < cbField.length; f++)
					{
						type += (data10[f + 12] == null) ? ",'N'" : ",'"
								+ data10[f + 12] + "'";
					}
					type += ", '" + data10[10] + "','" + data10[11] + "') ";
					if (debug)
						System.out.println("insert type Query: " + type);
					try
					{
						PreparedStatement insertPS = dlink.prepareStatement(type, false);
						insertPS.setString(1, data10[0]);
						insertPS.setString(2, data10[1]);
						insertPS.executeUpdate();
						insertPS.close();
					}
					catch (java.sql.SQLException uee)
					{
						showErrorDialog("SQL Exception while inserting Type 10 Calendar", uee.getMessage());
						valid = 0;
					}
				}
				rsType.close();
				rsType = null;
				type = null;
			}
			catch (java.sql.SQLException e)
			{
				showErrorDialog("SQL Exception", e.getMessage());
				valid = 0;
			}
		}
		data10 = null;
		// 1 when saved, 0 when a check or the database failed.
		return valid;
	}

	/**
	 * Returns null for blank or unparsable text.
	 */
	private Date getParsedDate(String date)
	{
		Date theDate = null;
		if (date != null && !date.trim().equals(""))
		{
			try
			{
				theDate = dateform.parse(date);
			}
			catch (ParseException pe)
			{
				theDate = null;
				System.out.println("Error parsing date in getParsedDate(): "
						+ pe);
			}
		}
		return theDate;
	}

	@Override
	public void tableChanged(TableModelEvent e)
	{

		// Runs on every cell change of the model. It marks a pending edit when the selected row
		// differs from the recorded one, then records the row being edited, which is -1 when no
		// editor is active. The save itself waits for the selection listener or a button.
		if (debug)
		{
			System.out.println("tableChanged() before LINE 2054 - selectedRow:"
					+ selectedRow + ", changed Row:" + changedRow
					+ ", isChanged:" + isChanged + ", keyPressed:" + keyPressed);
		}
		// if the cursor isnt on currentRow then enter a record here
		if (listTable.getSelectedRow() != changedRow)
			isChanged = true;
		changedRow = listTable.getEditingRow();
		if (debug)
		{
			System.out.println("tableChanged() after LINE 2054 - selectedRow:"
					+ listTable.getSelectedRow() + ", changed Row:"
					+ changedRow + ", isChanged:" + isChanged);
		}
	}

	private void saveRow()
	{
		// Copies the changed row's cells as the table shows them, trimmed and with single quotes
		// turned into backquotes. An empty last cell, the record number, means insert; anything
		// else means update. The flags are reset even when nothing was saved.
		int col = listTable.getColumnCount();// to find the recnum column
		if (debug)
			System.out.println("saveRow column Count: " + col + ", changedRow: " + changedRow);
		String[] rowData = new String[col];
		if (listTable != null && changedRow < listTable.getRowCount()
				&& changedRow > -1)
		{
			for (int i = 0; i < col; i++)
			{
				Object value = listTable.getValueAt(changedRow, i);
				if (value != null)
				{
					rowData[i] = value.toString().trim().replace('\'', '`');
				}
				else
				{
					rowData[i] = "";
				}

				if (debug)
				{
					System.out.println(rowData[i]);
				}
			}
			// now determined if this is an insert or update

			if (rowData[col - 1].equals(""))
			{ // no recnum, therefore insert
				insertRow(rowData);
			}
			else
			{ // not a new record, therefore update
				updateRow(rowData);
			}
		}
		isChanged = false;
		keyPressed = false;
	}

	private void insertRow(String[] rowData)
	{
		// Normalizes like updateRow, then inserts the event under the code and school on screen.
		// Afterwards it redisplays the code under the rsSchool cursor and clears changedRow.
		if (debug)
			System.out.println("NEW RECORD, changedRow:" + changedRow + ", selectedRow:" + listTable.getSelectedRow());
		// Keeps only the two-digit type from the item text.
		if (rowData[1].length() > 2)
			rowData[1] = rowData[1].substring(0, 2);

		// Minutes apply to types 40 and 60 only and are zero-padded to three digits, so 45 becomes
		// 045. Other types store an empty value.
		if (rowData[1].equals("40") || rowData[1].equals("60"))
		{
			while (rowData[4].length() < 3)
				rowData[4] = "0" + rowData[4];
		}
		else
		{
			rowData[4] = "";
		}

		// Descriptions are cut to 25 characters.
		if (rowData[5].length() > 25)
			rowData[5] = rowData[5].substring(0, 25);
		String schoolTMP = getSchoolNumberFromCBX();
		if (schoolTMP != null)
			schoolTMP = "'" + schoolTMP + "'";
		// An entirely empty first row is ignored and a partly filled first row is refused with a
		// message. This completeness check does not apply to other rows.
		if (rowData[2].equals("") && rowData[3].equals("")
				&& rowData[5].trim().equals("") && rowData[1].trim().equals("")
				&& changedRow == 0)
		{
			// someone is trying to enter nothing on the first row, not a biggie
			// forget about it.
		}
		else
		{
			if ((rowData[2].equals("") || rowData[3].equals("")
					|| rowData[5].trim().equals("")
					|| rowData[1].trim().equals(""))
					&& changedRow == 0)
			{
				showErrorDialog("New Record Insertion Error",
						"The new record on the first row could not be added because\n" +
						"necessary data is either incomplete or missing.");
			}
			else
			{
				// Nothing is inserted without a valid code; the check shows its own message.
				if (!getCalendarCodeFromTXT().equals(""))
				{
					String insertSql = "INSERT INTO CALENDAR (clyear, cltype, clcode, clschool, cldistrict, clstart, clend, clminutes, cldescr) VALUES (?,'"
							+ rowData[1]
							+ "','"
							+ getCalendarCodeFromTXT()
							+ "',"
							+ schoolTMP
							+ ",?,'"
							+ rowData[2]
							+ "','"
							+ rowData[3]
							+ "','"
							+ rowData[4]
							+ "','" + rowData[5] + "')";
					try
					{
						PreparedStatement insertPS = dlink.prepareStatement(insertSql, false);
						insertPS.setString(1, schoolYear);
						insertPS.setString(2, districtNumber);
						insertPS.executeUpdate();// insert record
						insertPS.close();
					}
					catch (SQLException e)
					{
						showErrorDialog("SQL Exception", format(insertSql + "\n" + e));
						System.out.println(format("SQL Exception 2575: "
								+ insertSql + "\n" + e));
					}
				}
			}
		}
		try
		{
			// Refreshes from the code under the rsSchool cursor.
			String calcode = rsSchool.getString("clcode").trim();
			displayCalendar(calcode);

		}
		catch (SQLException e)
		{
			showErrorDialog("SQL Exception", e.getMessage());
		}
		changedRow = -1;
	}

	/** 
	 *  wraps a string into lines, breaking after a line grows past 80 chars 
	 *  */
	public String format(String s)
	{
		// Splits on spaces and starts a new line once a line's text passes 80 characters. Each
		// line therefore ends with the word that crosses 80 and may be longer than 80.
		StringBuffer buffer = new StringBuffer(s);
		StringBuffer tmp = new StringBuffer(150);
		buffer.delete(0, buffer.toString().length());
		StringTokenizer tk = new StringTokenizer(s, " ");
		while (tk.hasMoreTokens())
		{
			tmp.append(" " + tk.nextToken());
			if (tmp.toString().trim().length() > 80)
			{
				buffer.append(tmp.toString().trim() + "\n");
				tmp.delete(0, tmp.toString().length());
			}
		}
		buffer.append(tmp.toString().trim());
		return buffer.toString().trim();
	}

	/** 
	 * Extracts the school number (the text before the first space) from the
	 * selected item of the school combo box 
	 *  */
	private String getSchoolNumberFromCBX()
	{
		// "012 Name" gives "012", and the blank item gives null.
		String school = comboBox[0].getSelectedItem().toString()
				.trim();
		if (school != null && !school.trim().equals(""))
		{
			school = school.substring(0, school.indexOf(" "));
		}
		else
		{
			school = null;
		}
		return school;
	}

	/**
	 * Checks for the text field that handles the calendar summary data. Code
	 * returned to calling method. Format of string is a unique 3 digit numerc
	 * character between 001-999, cannot begin with 000; the check is skipped
	 * while clear is set and the field is empty.
	 */
	private String getCalendarCodeFromTXT()
	{
		// "123" is returned as it is. "12", "1234" and "000" report an error and give "".
		String code = textField[0].getText().trim();
		if (!code.equals(""))
			clear = false;
		if ((code.length() != 3 || code.startsWith("000")) && !clear)
		{
			showErrorDialog("Invalid!", "Calendar Code must be a unique 3-digit\nentry between 001 and 999.");
			code = "";
			clear = false;
		}
		return code;
	}

	/** 
	 * method to update a record if a row on a table is edited 
	 *  */
	private void updateRow(String[] rowData)
	{
		// Normalizes the row like insertRow, then updates type, dates, minutes and description of
		// the row whose record number is in column 6. Type, start, end and description must all be
		// present.
		if (debug)
			System.out.println("UPDATE ROW LINE 2159");
		if (rowData[1].length() > 2)
			rowData[1] = rowData[1].substring(0, 2);
		if (rowData[1].equals("40") || rowData[1].equals("60"))
		{
			while (rowData[4].length() < 3)
				rowData[4] = "0" + rowData[4];
		}
		else
		{
			rowData[4] = "";
		}
		if (rowData[5].length() > 25)
			rowData[5] = rowData[5].substring(0, 25);
		if (!rowData[2].equals("") && !rowData[3].equals("")
				&& !rowData[5].trim().equals("") && !rowData[1].trim().equals(""))
		{
			String updateSql = "UPDATE CALENDAR SET CLYEAR = ?, "
					+ "CLTYPE = '" + rowData[1] + "', CLSTART = '"
					+ rowData[2] + "', " + "CLEND = '" + rowData[3]
					+ "', CLMINUTES = '" + rowData[4] + "', " + "CLDESCR = '"
					+ rowData[5] + "' WHERE recnum = " + rowData[6].trim();
			try
			{
				PreparedStatement updatePS = dlink.prepareStatement(updateSql, false);
				updatePS.setString(1, schoolYear);
				updatePS.executeUpdate();
				updatePS.close();
			}
			catch (SQLException e)
			{
				showErrorDialog("SQL Exception", updateSql + "\n\n" + "The record on row " + changedRow + " could not be updated\n" +
						"because necessary data is either incomplete or missing." + e.getMessage());
			}
		}
		else
		{
			showErrorDialog("Updating Record Error",
					"The record on row "+changedRow+" could not be updated\n"+  
					"because necessary data is either incomplete or missing.");
		}
		changedRow = -1;

	}

	/** 
	 *  initiates the deletion of an event on a calendar 
	 *  */
	private void deleteEvent(String year, String district, String type,
			String code, String start, String end, String descrp, String recnum)
	{
		// The dialog lets the user delete this one row or the same event from every code.
		new MyDeleteDialog(this,
						"Delete Event",
						"You are removing an event from this calendar.\nDo you wish to remove from only this calendar or all calendar codes?",
						true, year, district, type, code, start, end, descrp, recnum);

	}

	/*****************************************************************************
	 * adds a component onto the parent container using a grid bag layout and
	 * the given constraints object
	 *****************************************************************************/
	public void addComponent(int row, int col, int high, int wide,
			Component theComponent, Container panel, GridBagConstraints constr,
			GridBagLayout bag)
	{
		// Other constraint fields, such as anchor and insets, keep whatever the caller last set.
		constr.gridx = col; // which col maps to the left of this component
		constr.gridy = row; // row of top of this component
		constr.gridwidth = wide; // number of cols this spans
		constr.gridheight = high; // number of rows this spans
		bag.setConstraints(theComponent, constr);
		panel.add(theComponent);
	}

    void rolloverCalendar() {
        // Dialog for picking the year to copy and the new year. Begin swaps in a progress bar and
        // runs EditRollup on its own thread, which builds and shows the rollover selection window.
        final JDialog jd = new JDialog(this, "Copy Current Year to New Year");
        GridBagLayout theBag = new GridBagLayout();
        GridBagConstraints theGBC = new GridBagConstraints();
        theGBC.insets = new Insets (5, 5, 5, 5);
        jdcon = jd.getContentPane();
        jdcon.setLayout(theBag);
        jdcon.setBackground(yellowColor);
        final PAMSComboBox currYear = new PAMSComboBox(getYears());
        final PAMSComboBox nextYear = new PAMSComboBox(getYears());
        currYear.setPreferredSize(new Dimension(125,27));
        nextYear.setPreferredSize(new Dimension(125,27));
        nextYear.setEditable(true);
        currYear.setBackground(Color.white);
        nextYear.setBackground(Color.white);

        if (!schoolYear.trim().equals("")) {
            currYear.setSelectedItem(schoolYear);

            // The school year is stored as two two-digit years; both halves move forward by one
            String next1 = String.valueOf(Integer.parseInt(schoolYear.substring(0,2)) + 1);
            while (next1.length() < 2) next1 = "0" + next1;
            String next2 = String.valueOf(Integer.parseInt(schoolYear.substring(2,4)) + 1);
            while (next2.length() < 2) next2 = "0" + next2;
            // 1112 becomes 1213, and 0910 becomes 1011.
            String next = next1 + next2;
            int i = 0;
            while (i < nextYear.getModel().getSize() && !nextYear.getItemAt(i).toString().trim().equals(next)) i++;
            // A new year not yet in the list is added at the top so that it can be selected.
            if (i == nextYear.getModel().getSize()) nextYear.insertItemAt(next, 0);

            nextYear.setSelectedItem(next);
        }

        final JButton okB = new JButton("Begin");
        okB.setFocusPainted(false);
        okB.setBackground(darkBlue);
        okB.setPreferredSize(new Dimension(85,25));
        final JButton cancelB = new JButton("Cancel");
        cancelB.setFocusPainted(false);
        cancelB.setBackground(darkBlue);
        cancelB.setPreferredSize(new Dimension(85,25));
        okB.addMouseListener (new MouseAdapter () {
            public void mouseEntered (MouseEvent e) {
                okB.setBackground(mediumGreen);
            }
            public void mouseExited (MouseEvent e) {
                okB.setBackground(darkBlue);
            }
        }
        );

        cancelB.addMouseListener (new MouseAdapter () {
            public void mouseEntered (MouseEvent e) {
                cancelB.setBackground(mediumGreen);
            }
            public void mouseExited (MouseEvent e) {
                cancelB.setBackground(darkBlue);
            }
        }
        );
        okB.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                jd.setVisible(false);
                setCursor(wCURSOR);
                jd.getContentPane().removeAll();
                jd.getContentPane().invalidate();
                jd.getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER, 35, 15));
                jd.getContentPane().setBackground(yellowColor);
                progressBar = new JProgressBar();
                progressBar.setPreferredSize(new Dimension(200,25));
                progressBar.setStringPainted(true);
                progressBar.setBackground(new Color(184,255,197));
                jd.getContentPane().add(progressBar);
                jd.pack();
                jd.validate();
                jd.setVisible(true);
                final EditRollup er = new EditRollup(currYear.getSelectedItem().toString().trim(), nextYear.getSelectedItem().toString().trim());
                // Scrolls the progress text until the rollup thread finishes
                atimer = new Timer(100, new ActionListener() {
                    public void actionPerformed (ActionEvent evt) {
                        progressBar.setString(scroll.substring(increment, increment + 15));
                        if (++increment > 50) increment = 0;
                        // The timer closes this dialog once EditRollup has built its window; the
                        // rollover itself starts later from that window.
                        if (!er.isRunning()) {
                            Toolkit.getDefaultToolkit().beep();
                            atimer.stop();
                            setCursor(dCURSOR);
                            jd.setVisible(false);
                            jd.dispose();
                        }
                    }
                }
                );
                er.start();
                atimer.start();
            }
        });

        cancelB.addActionListener(new ActionListener() {
            public void actionPerformed (ActionEvent e) {
                jd.dispose();
            }
        });

        theGBC.fill = GridBagConstraints.NONE;
        theGBC.anchor = GridBagConstraints.EAST;
        addComponent (0,0,1,1,new PAMSLabel("Current Year"), jdcon, theGBC, theBag);
        addComponent (1,0,1,1,new PAMSLabel("New Year"), jdcon, theGBC, theBag);
        theGBC.anchor = GridBagConstraints.WEST;
        addComponent (0,1,1,1,currYear, jdcon, theGBC, theBag);
        addComponent (1,1,1,1,nextYear, jdcon, theGBC, theBag);
        theGBC.anchor = GridBagConstraints.CENTER;
        addComponent (2,0,1,1,okB, jdcon, theGBC, theBag);
        addComponent (2,1,1,1,cancelB, jdcon, theGBC, theBag);

        jd.setSize(255,150);
        jd.doLayout();
        jd.setResizable(false);
        jd.setLocationRelativeTo(this);
        jd.setVisible(true);
    }

	private Toolkit tk = Toolkit.getDefaultToolkit();

	private String sqlText( String value )
	{
		// Doubles single quotes for use inside a quoted SQL literal, so a'b becomes a''b; null
		// becomes "".
		return value == null ? "" : value.replace( "'", "''" );
	}

	/**
	 * Window for one rollover. buildEdit prepares calendar_tmp and lists its rows for review, and
	 * its create button runs TheRollover, which applies the review to calendar_tmp and copies the
	 * result into calendar.
	 */
	private class EditRollup extends JFrame implements Runnable
	{
		
		private String nowYear = "";
		private String nextYear = "";
		private JButton create_btn = new JButton( "Rollover Calendar" );
		private JButton cancel_btn = new JButton( "Cancel Rollover" );
		private JButton instructions_btn = new JButton( "Click here for Instructions" );
		private Vector copyRows_vtr = new Vector();
		private JPanel button_pnl = new JPanel( new FlowLayout( FlowLayout.CENTER,35,15 ) );
		
		private Thread theThread = null;
		
		public void start()
		{
			// Starts the thread only once.
			if (theThread == null)
			{
				theThread = new Thread( this );
				theThread.start();
			}
		}
		
		public boolean isRunning()
		{
			return theThread.isAlive();
		}
		
		public void run()
		{
			buildEdit();
			
			setCursor( dCURSOR );
		}
		
		public EditRollup( String now, String next )
		{
			super( "Rollover to New Year" );
			
			if( now != null )
				nowYear = now;
			
			if( next != null )
				nextYear = next;
		}
		
		
		/**
		 * True when the user keeps the new year's existing rows. The source rows then come from
		 * both years, and only types 10 to 30 of the new year are deleted before the copy.
		 */
		private boolean dontOverWrite = false;
		
		
		private void buildEdit()
		{
			
			
			String wherePart = "";
			
			try
			{
				// Any row of the new year for the district triggers the question; answering yes
				// (0) overwrites.
				ResultSet checkRs = dlink.executeQuery("SELECT recnum FROM calendar WHERE clyear = '"+sqlText(nextYear)+"' "+
					"and cldistrict like '"+sqlText(districtNumber)+"%' limit 1",false);
					
				if( checkRs.first() )
				{
					int d = showDeleteDialog(nextYear+" calendar data exists for District "+districtNumber+".\n"+
						"Do you want to overwrite existing "+nextYear+"'s calendar data?");
					
					if( debug )
						System.out.println("response: "+d);
										
					if( d != 0 )
					{						
						dontOverWrite = true;	
						
						wherePart = "clyear in ( '"+sqlText(nowYear)+"', '"+sqlText(nextYear)+"' )";
						
					}
					else
					{
						dontOverWrite = false;
						
						wherePart = "clyear = '"+sqlText(nowYear)+"'";
					}
					
				}
				else
				{
					dontOverWrite = false;
				
					wherePart = "clyear = '"+sqlText(nowYear)+"'";
				}
				
				checkRs.close();
				
			}
			catch( SQLException ee )
			{
				System.out.println("Error making wherePart.\n"+ee);
			}
			
			
			getContentPane().setBackground( yellowColor );
							
			getContentPane().setLayout( new BorderLayout() );
			button_pnl.setBackground( yellowColor );
			
			instructions_btn.setFocusPainted( false );
			instructions_btn.setBackground( lightRed );
			
			create_btn.setFocusPainted( false );
			create_btn.setBackground( lightRed );			
			create_btn.setPreferredSize( buttonDim );
			
			cancel_btn.setFocusPainted( false );
			cancel_btn.setBackground( lightRed );			
			cancel_btn.setPreferredSize( buttonDim );
				
			create_btn.addMouseListener(new MouseAdapter()
			{
				public void mouseEntered(MouseEvent e)
				{
					create_btn.setBackground( lightGreen );
				}
			
				public void mouseExited(MouseEvent e)
				{
					create_btn.setBackground( lightRed );
				}
			}	 );
			
			instructions_btn.addMouseListener(new MouseAdapter()
			{
				public void mouseEntered(MouseEvent e)
				{
					instructions_btn.setBackground( lightGreen );
				}
			
				public void mouseExited(MouseEvent e)
				{
					instructions_btn.setBackground( lightRed );
				}
			}	 );
			
			cancel_btn.addMouseListener(new MouseAdapter()
			{
				public void mouseEntered(MouseEvent e)
				{
					cancel_btn.setBackground( lightGreen );
				}
			
				public void mouseExited(MouseEvent e)
				{
					cancel_btn.setBackground( lightRed );
				}
			}	 );
			
			
			instructions_btn.addActionListener( new ActionListener()
			{
				public void actionPerformed( ActionEvent e )
				{
					String[] years = { nowYear, "" };
					
					if( dontOverWrite )
						years[1] = nextYear;
						
					new RolloverInstructions( years );
				}
			} );
			
			create_btn.addActionListener( new ActionListener()
			{
				public void actionPerformed( ActionEvent e )
				{
					button_pnl.removeAll();
					button_pnl.invalidate();
					
					progressBar = new JProgressBar();
					
					progressBar.setPreferredSize( new Dimension( 200,25 ) );
					progressBar.setStringPainted( true );
					progressBar.setBackground( new Color(184,255,197) );
					
					button_pnl.add( progressBar );
					
					button_pnl.validate();
					button_pnl.repaint();
					
					
					final EditRollup.TheRollover roll = new EditRollup.TheRollover();
					
					atimer = new Timer( 100, new ActionListener()
					{
						public void actionPerformed( ActionEvent evt )
						{
							progressBar.setString( scroll2.substring(increment,(increment+15)) );
			
							if( ++increment > 50 )
								increment = 0;
							
							
							if( !(roll.isRunning()) )
							{
								Toolkit.getDefaultToolkit().beep();
								atimer.stop();
								
								button_pnl.removeAll();
								button_pnl.invalidate();
								
								if( successfulRollover )
									button_pnl.add( new JLabel("Rollover of Calendar to session "+nextYear+" is complete.") );
								else
									button_pnl.add( new JLabel("Unsuccessful rollover of Calendar to session "+nextYear+".") );
								
								cancel_btn.setText("FINISH");
								
								button_pnl.add(cancel_btn);
								
								button_pnl.revalidate();
								button_pnl.repaint();
								
							}
							
						}
					} );
					
					roll.start();
					atimer.start();
					
					
				}
			} );
			
			
			cancel_btn.addActionListener( new ActionListener()
			{
				public void actionPerformed( ActionEvent e )
				{					
					dispose();
				}
			} );
			
			
			button_pnl.add( create_btn );
			button_pnl.add( cancel_btn );
			
		
			try
			{
				// Drops a leftover temporary table; the error when there is none is ignored.
				dlink.execute("drop table calendar_tmp", false);
			}
			catch( SQLException sql )
			{
			}
			
			try
			{			
				
				// Copies one row per type, code, dates and description of types 10 to 40 into a
				// temporary table. It leaves out code 999, rows without code or dates, and the new
				// year's type 40 rows.
				dlink.execute("select distinct on ( cltype, clcode, clstart, clend, cldescr ) * " +
							 "into temporary calendar_tmp " +
							 "from calendar " +
							 "where "+wherePart+"and cltype in ('10','20','30','40') and clcode is not null " +
							 "and not ( clyear = '"+sqlText(nextYear)+"' and cltype = '40' ) " +
							 "and btrim(clcode) != '' and clcode != '999' and cldistrict like '"+sqlText(districtNumber)+"%' and clstart is not null " +
							 "and clend is not null", false);
											 
				// Dates of rows from nowYear move forward exactly one year. For type 10, clgraduation is shifted,
				// or derived as clend plus one year when it is null. For all other types it is
				// cleared.
				dlink.executeUpdate("update calendar_tmp set clyear = '"+sqlText(nextYear)+"', " +
							 "clgraduation = case when cltype = '10' and clgraduation is null " +
							 "then ( clend + interval '1 years' ) when cltype = '10' and clgraduation is not null " +
							 "then ( clgraduation + interval '1 years'  ) else null end, " +
							 "clstart =  clstart + interval '1 years' , " +
							 "clend =  clend + interval '1 years'  " +
							 "where clyear = '"+sqlText(nowYear)+"' " , false);
				
							 		
				rs.close();
			}
			catch( SQLException ex )
			{
				System.out.println("SQL Error in rolloverCalendar(), part 1:\n"+ex);
			}
			
			Vector data_vtr = new Vector();
			
			ResultSet getCal_rs = null;
			
			try
			{				
				// One display row per district, type, code, dates and description. The district is
				// cut at its first space, and the school becomes DEFAULT when blank, null or
				// starting with 700.
				getCal_rs = dlink.executeQuery("select distinct on ( cldistrict, cltype, clcode, clstart, clend, cldescr ) " +
					"case when position( ' ' in btrim(cldistrict) ) > 0 then " +
					"substr( btrim(cldistrict),1,position(' ' in btrim(cldistrict)) ) else " +
					"btrim(cldistrict) end as cldistrict, " +
					"btrim(cltype) as cltype, " +
					"to_char(clstart,'MM/dd/yyyy') as clstart, " +
					"to_char(clend,'MM/dd/yyyy') as clend, " +
					"btrim(cldescr) as cldescr, " +
					"clcode, " +
					"case when clschool is null or btrim(clschool) = '' or clschool like '700%' then 'DEFAULT' " +
					"when position( ' ' in btrim(clschool) ) > 0 then " +
					"substr( btrim(clschool),0,position(' ' in btrim(clschool)) ) else " +
					"btrim(clschool) end as clschool " +				
					"from calendar_tmp " +
					"where clcode is not null and btrim(clcode) != '' " +
					"and cldistrict is not null and btrim(cldistrict) != '' and cldescr is not null and btrim(cldescr) != '' " +
					"order by cldistrict, cltype, clcode, clstart, clend, cldescr ",false);		
				
			}
			catch( SQLException ex )
			{
				System.out.println("SQL Error in rolloverCalendar(), part 2:\n"+ex);
			}
			
			try
			{
				Vector alreadyHave_vtr = new Vector();
				
				getCal_rs.beforeFirst();
				
				while( getCal_rs.next() )
				{
					// Every header row is listed, but an event shared by several codes is listed
					// once, under the first code read, keyed by district, type, dates and
					// description.
					if( getCal_rs.getString("cltype").equals("10") )
						data_vtr.add( getCal_rs.getString("cldistrict")+"^"+getCal_rs.getString("cltype")+"^"+
						getCal_rs.getString("clstart")+"^"+getCal_rs.getString("clend")+"^"+
						getCal_rs.getString("cldescr")+"^"+getCal_rs.getString("clcode")+"^"+
					   	getCal_rs.getString("clschool") );
					else
					{
						if( !(alreadyHave_vtr.contains( getCal_rs.getString("cldistrict")+getCal_rs.getString("cltype")+
						getCal_rs.getString("clstart")+getCal_rs.getString("clend")+getCal_rs.getString("cldescr") )) )
						{
							alreadyHave_vtr.add( getCal_rs.getString("cldistrict")+getCal_rs.getString("cltype")+
								getCal_rs.getString("clstart")+getCal_rs.getString("clend")+getCal_rs.getString("cldescr") );
							
							data_vtr.add( getCal_rs.getString("cldistrict")+"^"+getCal_rs.getString("cltype")+"^"+
							getCal_rs.getString("clstart")+"^"+getCal_rs.getString("clend")+"^"+
							getCal_rs.getString("cldescr")+"^"+getCal_rs.getString("clcode")+"^"+
							getCal_rs.getString("clschool") );
						}
					}
					
				}				
				
				getCal_rs.close();
				
				if( debug )
				{
					for( int i=0; i< data_vtr.size(); i++ )
					{
						System.out.println( data_vtr.get(i).toString().trim() );
					}
				}
			}
			catch( SQLException ex )
			{
				System.out.println("Error creating data Vector.\n"+ex);
			}
			
			
			
			JPanel main_pnl = null;
			
			// One grid row per listed entry, and at least one.
			if( data_vtr.size() > 0 )
				main_pnl = new JPanel( new GridLayout( data_vtr.size(),0,10,1 ) );
			else
				main_pnl = new JPanel( new GridLayout( 1,0,10,1 ) );
			
			
			copyRows_vtr.removeAllElements();
			
			for( int j=0; j< data_vtr.size(); j++ )
			{				
				// Each record is split back into its seven fields at "^".
				StringTokenizer tk = new StringTokenizer( data_vtr.get(j).toString().trim(),"^" );

				copyRows_vtr.add( new CopyRows( tk.nextToken(),tk.nextToken(),
				   tk.nextToken(),tk.nextToken(),tk.nextToken(),tk.nextToken(), tk.nextToken() ) );
				
				main_pnl.add( (CopyRows)copyRows_vtr.get(j) );
			}
			
			
			JScrollPane scroll = new JScrollPane();
			
			scroll.getViewport().add( main_pnl );

			
			getContentPane().add( scroll, BorderLayout.CENTER );			
			getContentPane().add( button_pnl, BorderLayout.SOUTH );
			getContentPane().add( instructions_btn, BorderLayout.NORTH );

		
			setSize( 750, 550 );
			doLayout();		
				
			Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension f = getSize();
			setLocation( ( s.width - f.width )/2, ( s.height - f.height )/2 );
			
			
			validate();			
			
			setVisible( true );
		
		}
		
		/**
		 * Applies the review, then replaces the new year's rows in calendar with calendar_tmp in
		 * one transaction. successfulRollover tells the timer the result.
		 */
		private class TheRollover implements Runnable
		{
			
			private Thread theThread = null;
			
			private boolean worked = true;
				
			public void start()
			{
				if (theThread == null)
				{
					theThread = new Thread( this );
					theThread.start();
				}
			}
			
			public boolean isRunning()
			{
				return theThread.isAlive();
			}
			
			public void run()
			{
				setCursor( wCURSOR );
				
				buildRollover();
				
				setCursor( dCURSOR );
			}
			
			private void buildRollover()
			{
				// Codes of the checked headers, with "" for everything else. The list is given to
				// every row so that events can be kept only for the chosen codes.
				Vector selectedType10s = new Vector();
				
				for( int j=0; j<copyRows_vtr.size(); j++ )
				{
					selectedType10s.add( ( (CopyRows)copyRows_vtr.get(j) ).getType10Selected() );
				}
				
				// Stops at the first row whose database change fails.
				for( int i=0; i< copyRows_vtr.size() && worked; i++ )
				{
					worked = ( (CopyRows)copyRows_vtr.get(i) ).copyRows( selectedType10s );
				}
				
				
				successfulRollover = worked;
				
				if( worked )
				{	
					try
					{
						// Opens a transaction so that the deletes, the renumbering and the insert
						// commit or roll back together. When the new year is kept, only its types
						// 10 to 30 are deleted, because those were copied into calendar_tmp from
						// both years; code 999 is never deleted.
						dlink.execute("Begin", false);
						
						//delete rollover year records from calendar
						if( dontOverWrite )
							dlink.execute("delete from calendar WHERE clyear = '"+sqlText(nextYear)+"' "+
								"and cldistrict like '"+sqlText(districtNumber)+"%' and clcode not like '999%' " +
								"and cltype in ( '10','20','30' )",false);
						else
							dlink.execute("delete from calendar WHERE clyear = '"+sqlText(nextYear)+"' "+
								"and cldistrict like '"+sqlText(districtNumber)+"%' and clcode not like '999%'"
								,false);
						
						
						// Renumbers recnum in two passes, first above the current maximum and then
						// from the sequence's minimum, so no pass reuses a number still held by
						// another row. The temporary rows then take the numbers that follow. With
						// rows 5, 9 and 12 and a minimum of 1, the first pass gives 13, 14 and 15,
						// the second gives 2, 3 and 4, and the temporary rows start at 5.
						dlink.execute("select setval('calendar_recnum_seq', (select max(recnum) from calendar) )",false);
						
						dlink.executeUpdate("update calendar set recnum = nextval('calendar_recnum_seq')",false);
						
						dlink.execute("select setval('calendar_recnum_seq', ( select min_value from calendar_recnum_seq ) )",false);
					
						dlink.executeUpdate("update calendar set recnum = nextval('calendar_recnum_seq')",false);
					
						dlink.executeUpdate("update calendar_tmp set recnum = null",false);
					
						dlink.executeUpdate("update calendar_tmp set recnum = nextval('calendar_recnum_seq')",false);
							
					}
					catch( SQLException er )
					{
						showErrorDialog( "Sequence Failure", 
							"Update of sequence values failed.\n"+er );
						
						System.out.println("Error deleting old year records.\n"+er);
						
						successfulRollover = false;
						
						try
						{
							dlink.execute("Rollback", false);
						}
						catch( SQLException exp )
						{
							System.out.println("Error rolling back.\n"+exp);
						}
						
						return;
					}
					
					
					try
					{
						// Copies every remaining row of calendar_tmp into calendar.
						dlink.executeUpdate("insert into calendar select * from calendar_tmp ",false);
					}
					catch( Exception ex )
					{
						showErrorDialog( "Insertion Failed", 
							"Insertion of rollover data into Calendar failed." );
						
						System.out.println("Error inserting data into Calendar table.\n"+ex);
						
						successfulRollover = false;
						
						try
						{
							dlink.execute("Rollback", false);
						}
						catch( SQLException exp )
						{
							System.out.println("Error rolling back.\n"+exp);
						}
						
						return;
						
					}
					
					// If the commit fails, the transaction is rolled back and successfulRollover
					// is cleared, so the timer reports the failure.
					try
					{
						dlink.execute("Commit", false);
					}
					catch( SQLException exp )
					{
						System.out.println("Error committing transaction.\n"+exp);
						
						successfulRollover = false;
						
						try
						{
							dlink.execute("Rollback", false);
						}
						catch( SQLException exr )
						{
							System.out.println("Error rolling back.\n"+exr);
						}
						
						return;
					}
										
					successfulRollover = true;
				}
				else
				{
					System.out.println("Copy to calendar_tmp failed.");
					
					successfulRollover = false;
					
					showErrorDialog( "Copy Failed", "Copy to temporary Calendar table failed." );
				}
				
			}
		}
		
	}

	/**
	 * Explains the rollover screen. The second year is named only when dontOverWrite made the list
	 * include both years.
	 */
	private class RolloverInstructions extends JFrame
	{
		
		private JButton close_btn = new JButton("Close");
		
		private JScrollPane jsp;
		private JTextArea text_area = new JTextArea();
		
		public RolloverInstructions( String[] years )
		{
			super("Instructions for Calendar Rollover");
			
			setBackground( yellowColor );
						
			String fromYear = "";
			String toYear = "";
			
			if( years[0] != null )
				fromYear = years[0];
			
			if( years[1] != null )
				toYear = years[1];
			
			String insert = "";
			
			// One year reads as "session 1112", and two read as "sessions 1112 and 1213".
			if( toYear.trim().equals("") )
				insert = " "+fromYear;
			else
				insert = "s "+fromYear+" and "+toYear;
				
			String message = 
				"\t\tROLLOVER INSTRUCTIONS\n\n"+
				"The Rollover Data screen displays all existing Type 10 records found in session"+insert+".\n\n"+
				"Each Type 20 and 30 entry represents a unique calendar event and will "+
				"possibly be used many times in your total district's calendars.\n\n"+
				"Selecting the checkbox on the right of each entry row will rollover that entry into "+
				toYear+".\n\nAll unselected entries will be omitted from the rollover.\n\n"+
				"At least one DEFAULT calendar type 10 must be selected.\n\n"+
				"Any number of calendar types 20 and 30 may be seleced, none to all.\n\n"+
				"Only calendars that previously had the selected calendar type 20 or 30 will "+
				"receive the selected event(s).\n\n"+
				"Carefully review/edit each entry to assure accuracy of dates and event descriptions.\n\n"+
				"Use ctrl-c to copy and ctrl-v to paste dates and/or descriptions into multiple cells.";
							
			
			close_btn.setFocusPainted( false );
			close_btn.setBackground( lightRed );			
			close_btn.setPreferredSize( buttonDim );
			
			text_area.setBackground( yellowColor );
			text_area.setBorder( new EmptyBorder(15,25,15,25) );
			text_area.setFont( new Font("arial",Font.PLAIN,15) );
			text_area.setLineWrap( true );
			text_area.setWrapStyleWord( true );
			text_area.setEditable( false );
			text_area.setText( message );
			
			
			jsp = new JScrollPane(text_area);
			
			close_btn.addMouseListener(new MouseAdapter()
			{
				public void mouseEntered(MouseEvent e)
				{
					close_btn.setBackground( lightGreen );
				}
			
				public void mouseExited(MouseEvent e)
				{
					close_btn.setBackground( lightRed );
				}
			}	 );
			
			close_btn.addActionListener( new ActionListener()
			{
				public void actionPerformed( ActionEvent e )
				{
					dispose();
				}
			} );
			
			addWindowListener( new WindowAdapter()
			{
				public void windowClosing( WindowEvent we )
				{
					dispose();
				}
			} );
	
			getContentPane().add( jsp, BorderLayout.CENTER );			
			getContentPane().add( close_btn, BorderLayout.SOUTH );
		
			setSize( 700, 495 );
			doLayout();		
				
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension frameSize = getSize();
			
			// Limits the frame to the screen size before centering it.
			if( frameSize.height > screenSize.height )
				frameSize.height = screenSize.height;
				
			if( frameSize.width > screenSize.width )
				frameSize.width = screenSize.width;
			
			setLocation( (screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2 );
				
			setVisible( true );
		
		}
		
		
	}

	/**
	 * Window that adds one event to every checked code. Validation happens on the add button, and
	 * the inserts run on an InsertEvents thread watched by a timer.
	 */
	private class AddADate extends JFrame
	{
		private PAMSComboBox calType_cbx;
		private GridBagLayout theBag = new GridBagLayout();
		private GridBagConstraints GBC = new GridBagConstraints();
		private JPanel top_pnl = new JPanel(theBag);
		private JPanel button_pnl = new JPanel(new FlowLayout(FlowLayout.CENTER,25,10));
		private JLabel type_lbl = new JLabel("Event Code",SwingConstants.CENTER);
		private JLabel start_lbl = new JLabel("Start Date",SwingConstants.CENTER);
		private JLabel end_lbl = new JLabel("End Date",SwingConstants.CENTER);
		private JLabel descr_lbl = new JLabel("Event Description",SwingConstants.CENTER);
		private JLabel minutes_lbl = new JLabel("Minutes",SwingConstants.CENTER);
		private JLabel heading_lbl = new JLabel("The above event will be copied to Calendar Code(s) selected below.",SwingConstants.CENTER);
		private JTextField start_txt = new JTextField();
		private JTextField end_txt = new JTextField();
		private JTextField desc_txt = new JTextField();
		private JTextField minutes_txt = new JTextField();

		private JButton add_btn = new JButton("Add to Calendar");
		private JButton cancel_btn = new JButton("Cancel Add-A-Date");
		private JButton select_btn = new JButton("Select All");

		private Vector jCheckBox_vtr = new Vector();
		private HashMap school_hmp = new HashMap();

		public AddADate()
		{
			super("Calendar Add-A-Date");
			getContentPane().setLayout(new BorderLayout());
			getContentPane().setBackground(lightGreen);

			calType_cbx = ComboLoader(getDatatabBook("cltype"));
			calType_cbx.setBackground(Color.white);
			// Runs backwards so that removing an item does not shift the ones still to be checked.
			// Type 10 and blank items are removed.
			for (int i=calType_cbx.getModel().getSize()-1;i>=0;i--)
				if (calType_cbx.getItemAt(i).toString().trim().startsWith("10") || calType_cbx.getItemAt(i).toString().trim().equals(""))
					calType_cbx.removeItemAt(i);


			Vector calCodes_vtr = new Vector();
			ResultSet codes_rs = null;
			try
			{
				// One entry per code of the year whose header school appears in sponsor, leaving
				// out 999. school_hmp remembers each code's school.
				PreparedStatement codesPS = dlink.prepareStatement("select distinct on (clcode) clcode, clschool,btrim(cldescr) as cldescr,btrim(spname) as spname from calendar,sponsor " +
						"where clyear = ? and " +
						"cldistrict like ? " +
						"and cltype = '10' " +
						"and " +
						"clcode != '999' " +
						"and spyear=? and spdistrict=? " +
						"and spschool=clschool " +
						"order by clcode", false);
				codesPS.setString(1, schoolYear);
				codesPS.setString(2, districtNumber + "%");
				codesPS.setString(3, schoolYear);
				codesPS.setString(4, districtNumber);
				codes_rs = codesPS.executeQuery();
				while (codes_rs.next())
				{
					String nameS = codes_rs.getString("spname");
					if (nameS == null)
						nameS = "";
					nameS = nameS.trim();
					calCodes_vtr.add(codes_rs.getString("clcode") + " ~ " + nameS);
					school_hmp.put(codes_rs.getString("clcode"), codes_rs.getString("clschool"));
				}
				codes_rs.close();
			}
			catch (SQLException ex)
			{
				System.out.println("Error getting calendar codes for Add-A-Date.\n" + ex);

				if (myDialog != null)
				{
					myDialog.setVisible(false);
					myDialog.dispose();
				}
				myDialog = new MyDialog(this,"ERROR","Error getting calendar codes for Add-A-Date.\n" + ex,false);
			}

			// The code boxes sit in two columns, so 5 codes need 3 rows.
			int rows = 0;
			if (calCodes_vtr.size()%2 == 1)
				rows = calCodes_vtr.size()/2+1;
			else
				rows = calCodes_vtr.size()/2;

			JPanel center_pnl = new JPanel(new GridLayout(rows,2,15,1));
			center_pnl.setBackground(lightGreen);
			center_pnl.setBorder(BorderFactory.createEmptyBorder(10,20,10,20));
			for (int j=0;j<calCodes_vtr.size();j++)
			{
				jCheckBox_vtr.add(new PAMSCheckBox(calCodes_vtr.get(j).toString().trim(),"Select to add the above Event to this calendar code.",true,Color.black,lightGreen,Color.blue));
				center_pnl.add((PAMSCheckBox)jCheckBox_vtr.get(j));
			}

			JPanel bigger_pnl = new JPanel(new BorderLayout(5,5));
			bigger_pnl.setBackground(lightGreen);

			heading_lbl.setFont(new Font("arial",Font.BOLD,15));
			heading_lbl.setForeground(Color.blue);
			bigger_pnl.add(heading_lbl,BorderLayout.NORTH);

			bigger_pnl.add(center_pnl,BorderLayout.CENTER);
			getContentPane().add(bigger_pnl,BorderLayout.CENTER);


			start_txt.setPreferredSize(new Dimension(100,25));
			start_txt.setInputVerifier(new DateVerifier());
			start_txt.setHorizontalAlignment(JTextField.CENTER);
			start_txt.addMouseListener(new MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					showDate(start_txt);
				}
			});

			end_txt.setPreferredSize(new Dimension(100,25));
			// Clicking an empty end date first copies the start date into it.
			end_txt.addMouseListener(new MouseAdapter()
			{
				public void mouseClicked(MouseEvent e)
				{
					String startString = start_txt.getText().trim();
					String endString = end_txt.getText().trim();
					if (!startString.equals(null) && !startString.equals(null))
						if (endString.equals(null) || endString.trim().equals(""))
							end_txt.setText(startString);
					showDate(end_txt);
				}
			});
			end_txt.setHorizontalAlignment(JTextField.CENTER);
			end_txt.setInputVerifier(new DateVerifier());

			minutes_txt.setPreferredSize(new Dimension(60,25));
			minutes_txt.setHorizontalAlignment(JTextField.CENTER);
			minutes_txt.addKeyListener(new KeyAdapter()
			{
				// Keeps the field to at most three digits. 45 becomes 045, 1234 becomes 234, and 0
				// empties the field; text that is not a number shows an error and is cleared.
				public void keyReleased(KeyEvent e)
				{
					String text = minutes_txt.getText().trim();
					if (!text.equals(""))
					{
						try
						{
							Integer.parseInt(text);
						}
						catch (Exception ex)
						{
							if (myDialog != null)
							{
								myDialog.setVisible(false);
								myDialog.dispose();
							}
							myDialog = new MyDialog(AddADate.this,"Data Entry Error","The minutes data must be an integer.\n" + ex,false);
							minutes_txt.setText("");
							return;
						}
						text = "000" + text;
						text = text.substring(text.length()-3,text.length());
						if (Integer.parseInt(text)>0)
							minutes_txt.setText(text);
						else
							minutes_txt.setText("");
					}
				}
			});

			desc_txt.setPreferredSize(new Dimension(200,25));
			desc_txt.setHorizontalAlignment(JTextField.CENTER);

			top_pnl.setBorder(BorderFactory.createLoweredBevelBorder());
			top_pnl.setBackground(yellowColor);
			GBC.insets = new Insets(10,5,1,5);
			GBC.anchor = GridBagConstraints.CENTER;
			addComponent(0,0,1,1,type_lbl);
			addComponent(0,1,1,1,start_lbl);
			addComponent(0,2,1,1,end_lbl);
			addComponent(0,3,1,1,descr_lbl);
			addComponent(0,4,1,1,minutes_lbl);

			GBC.insets = new Insets(1,5,15,5);
			addComponent(1,0,1,1,calType_cbx);
			addComponent(1,1,1,1,start_txt);
			addComponent(1,2,1,1,end_txt);
			addComponent(1,3,1,1,desc_txt);
			addComponent(1,4,1,1,minutes_txt);

			getContentPane().add(top_pnl,BorderLayout.NORTH);

			button_pnl.setBackground(yellowColor);
			button_pnl.setBorder(BorderFactory.createLoweredBevelBorder());

			add_btn.setFocusPainted(false);
			add_btn.setBackground(lightRed);
			add_btn.setPreferredSize(buttonDim);

			select_btn.setFocusPainted(false);
			select_btn.setBackground(lightRed);
			select_btn.setPreferredSize(buttonDim);

			cancel_btn.setFocusPainted(false);
			cancel_btn.setBackground(lightRed);
			cancel_btn.setPreferredSize(buttonDim);

			add_btn.addMouseListener(new MouseAdapter()
			{
				public void mouseEntered(MouseEvent e)
				{
					add_btn.setBackground(lightGreen);
				}
				public void mouseExited(MouseEvent e)
				{
					add_btn.setBackground(lightRed);
				}
			});

			select_btn.addMouseListener(new MouseAdapter()
			{
				public void mouseEntered(MouseEvent e)
				{
					select_btn.setBackground(lightGreen);
				}
				public void mouseExited(MouseEvent e)
				{
					select_btn.setBackground(lightRed);
				}
			});

			cancel_btn.addMouseListener(new MouseAdapter()
			{
				public void mouseEntered(MouseEvent e)
				{
					cancel_btn.setBackground(lightGreen);
				}
				public void mouseExited(MouseEvent e)
				{
					cancel_btn.setBackground(lightRed);
				}
			});

			add_btn.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Checks run in order and stop at the first problem: start, end, date order,
					// description, minutes present for types 40 and 60, minutes absent for 20, 30
					// and 50, and at least one code.
					if (start_txt.getText().trim().equals(""))
					{
						if (myDialog != null)
						{
							myDialog.setVisible(false);
							myDialog.dispose();
						}
						myDialog = new MyDialog(AddADate.this,"Start Date Exception","You must have a start date.",false);
						return;
					}
					if (end_txt.getText().trim().equals(""))
					{
						if (myDialog != null)
						{
							myDialog.setVisible(false);
							myDialog.dispose();
						}
						myDialog = new MyDialog(AddADate.this,"End Date Exception","You must have an end date.",false);
						return;
					}
					if (dateCompare(start_txt.getText().trim(), end_txt.getText().trim()))
					{
						if (myDialog != null)
						{
							myDialog.setVisible(false);
							myDialog.dispose();
						}
						myDialog = new MyDialog(AddADate.this,"Date Order Exception","The End Date is before the Start Date.",false);
						return;
					}
					if (desc_txt.getText().trim().equals(""))
					{
						if (myDialog != null)
						{
							myDialog.setVisible(false);
							myDialog.dispose();
						}
						myDialog = new MyDialog(AddADate.this,"Description Exception","You must have an event description.",false);
						return;
					}
					if (calType_cbx.getSelectedItem().toString().trim().startsWith("40") || calType_cbx.getSelectedItem().toString().trim().startsWith("60"))
					if (minutes_txt.getText().trim().equals(""))
					{
						if (myDialog != null)
						{
							myDialog.setVisible(false);
							myDialog.dispose();
						}
						myDialog = new MyDialog(AddADate.this,"Instruction Minutes Exception","Calendar Types 40 and 60 must have minutes-of-instruction.",false);
						return;
					}
					if (calType_cbx.getSelectedItem().toString().trim().startsWith("20") ||
						calType_cbx.getSelectedItem().toString().trim().startsWith("30") ||
						calType_cbx.getSelectedItem().toString().trim().startsWith("50"))
					if (!minutes_txt.getText().trim().equals(""))
					{
						if (myDialog != null)
						{
							myDialog.setVisible(false);
							myDialog.dispose();
						}
						myDialog = new MyDialog(AddADate.this,"Instruction Minutes Exception","Calendar Types 20, 30 and 50 do not have minutes-of-instruction.",false);
						return;
					}
					//Ok, the entry is valid, so collect the checked codes.
					Vector theCalCodes_vtr = new Vector();
					for (int i=0;i<jCheckBox_vtr.size();i++)
						if (((JCheckBox)jCheckBox_vtr.get(i)).isSelected())
						{
							// The code is the text before "~".
							StringTokenizer tk = new StringTokenizer(((JCheckBox)jCheckBox_vtr.get(i)).getText().toString().trim(),"~");
							theCalCodes_vtr.add(tk.nextToken().trim());
						}

					if (theCalCodes_vtr.size()<1)
					{
						if (myDialog != null)
						{
							myDialog.setVisible(false);
							myDialog.dispose();
						}
						myDialog = new MyDialog(AddADate.this,"Selection Error","You did not select a Calendar Code to copy into.",false);
						return;
					}
					button_pnl.removeAll();
					button_pnl.invalidate();


					progressBar = new JProgressBar();
					progressBar.setPreferredSize(new Dimension(200,25));
					progressBar.setStringPainted(true);
					progressBar.setBackground(new Color(184,255,197));
					button_pnl.add(progressBar);
					button_pnl.validate();
					button_pnl.repaint();

					// InsertEvents works on its own copy of the chosen codes.
					final InsertEvents event = new InsertEvents(theCalCodes_vtr);

					atimer = new Timer(100,new ActionListener()
					{
						public void actionPerformed (ActionEvent evt)
						{
							progressBar.setString(scroll3.substring(increment, increment+15));
							if (++increment > 50)
								increment = 0;

							// When the thread ends, the fields are cleared, the main calendar is
							// redisplayed and the result in successfulInsertion is reported.
							if (!event.isRunning())
							{
								tk.beep();
								atimer.stop();
								button_pnl.removeAll();
								button_pnl.invalidate();
								start_txt.setText("");
								end_txt.setText("");
								desc_txt.setText("");
								minutes_txt.setText("");
								cancel_btn.setText("Exit Add-A-Date");
								add_btn.setBackground(lightRed);
								displayCalendar(getCalendarCodeFromTXT());
								button_pnl.add(select_btn);
								button_pnl.add(add_btn);
								button_pnl.add(cancel_btn);
								button_pnl.revalidate();
								button_pnl.repaint();
								if (successfulInsertion)
								{
									if (myDialog != null)
									{
										myDialog.setVisible(false);
										myDialog.dispose();
									}
									myDialog = new MyDialog(AddADate.this,"New Event Added","The new Event Record has been added to selected Calendar Codes.\nEither continue by entering next event or click 'Exit Add-A-Date' to quit.",false);
								}
								else
								{
									if (myDialog != null)
									{
										myDialog.setVisible(false);
										myDialog.dispose();
									}
									myDialog = new MyDialog(AddADate.this,"Event Insertion Error","The new Event Record was NOT added to selected Calendar Codes.\nVerify your type, dates, description and minutes and try again.",false);
								}
							}
						}
					});
					event.start();
					atimer.start();
				}
			});

			select_btn.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					if (select_btn.getText().trim().startsWith("Select"))
					{
						for (int i=0;i<jCheckBox_vtr.size();i++)
							((JCheckBox)jCheckBox_vtr.get(i)).setSelected(true);
						select_btn.setText("Unselect All");
					}
					else
					{
						for (int i=0;i<jCheckBox_vtr.size();i++)
							((JCheckBox)jCheckBox_vtr.get(i)).setSelected(false);
						select_btn.setText("Select All");
					}
				}
			});

			cancel_btn.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					AddADate.this.dispose();
				}
			});

			button_pnl.add(select_btn);
			button_pnl.add(add_btn);
			button_pnl.add(cancel_btn);
			getContentPane().add(button_pnl,BorderLayout.SOUTH);

			pack();
			Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension f = getSize();
			setLocation((s.width-f.width)/2,(s.height-f.height)/2);
			setVisible(true);
		}// AddADate constructor

	/**
	 * Inserts the event into each chosen code unless an identical row exists. Any SQL error stops
	 * the loop and is reported, and start() does nothing when no codes were given.
	 */
	private class InsertEvents implements Runnable {
		private Thread theThread = null;
		private Vector insertInto_vtr = null;

		public InsertEvents(Vector insert) {
			if ( insert.size() > 0 ) {
				insertInto_vtr = (Vector)insert.clone();
			}
		}

		public void start() {
			if ( theThread == null && insertInto_vtr != null ) {
				theThread = new Thread( this );
				theThread.start();
			}
		}

		public boolean isRunning() {
			return theThread.isAlive();
		}

		public void run() {
			setCursor(wCURSOR);
			insertEdit();
			setCursor(dCURSOR);
		}
		
		private void insertEdit() {
			String theSchool = "";
			String theSchoolInsert = "";

			try {
				ResultSet test_rs = null;

				for (int i = 0; i < insertInto_vtr.size(); i++) {
					try {
						// A code whose school is missing or null makes this lookup throw, and the
						// event then goes in with a null school.
						theSchool = "like '" + school_hmp.get(insertInto_vtr.get(i).toString()).toString() + "%'";
						theSchoolInsert = "'" + school_hmp.get(insertInto_vtr.get(i).toString()).toString() + "'";
					} catch ( Exception e ) {
						theSchool = "is null";
						theSchoolInsert = "null";
					}
					// First, is this entry already present?
					PreparedStatement testPS = dlink.prepareStatement(
						"select recnum from calendar "
						+ "where clyear = ? "
						+ "and cldistrict like ? "
						+ "and clschool " + theSchool + " "
						+ "and clstart = '" + start_txt.getText().trim() + "' "
						+ "and clend = '" + end_txt.getText().trim() + "' "
						+ "and cldescr like '" + desc_txt.getText().trim().replace('\'', '`') + "%' "
						+ "and clminutes = '" + minutes_txt.getText().trim() + "' "
						+ "and cltype = '" + calType_cbx.getSelectedItem().toString().trim().substring(0, calType_cbx.getSelectedItem().toString().trim().indexOf(" ")) + "' "
						+ "and clcode = '" + insertInto_vtr.get(i).toString() + "' ", false);
					testPS.setString(1, schoolYear);
					testPS.setString(2, districtNumber + "%");
					test_rs = testPS.executeQuery();

					// The event is inserted only when the lookup found no matching row.
					if ( test_rs.next() == false ) {
						PreparedStatement insertPS = dlink.prepareStatement(
							"insert into calendar ( clyear, cldistrict, clschool, clstart, clend, "
							+ "cldescr, clminutes, cltype, clcode ) values ( ?, "
							+ "?, " + theSchoolInsert + ", '" + start_txt.getText().trim() + "',"
							+ "'" + end_txt.getText().trim() + "', '" 
							+ desc_txt.getText().trim().replace('\'', '`') + "',"
							+ "'" + minutes_txt.getText().trim() + "', '"
							+ calType_cbx.getSelectedItem().toString().trim().substring(0, calType_cbx.getSelectedItem().toString().trim().indexOf(" ")) + "', "
							+ "'" + insertInto_vtr.get(i).toString() + "' )", false);
						insertPS.setString(1, schoolYear);
						insertPS.setString(2, districtNumber);
						insertPS.executeUpdate();
						insertPS.close();
						}	/* end-if */
				}	/* next i */

				if ( test_rs != null ) {
					test_rs.close();
				}
			} catch (SQLException ex) {
				System.out.println("Error inserting new Event.\n" + ex);
				successfulInsertion = false;
                if ( myDialog != null ) {
                    myDialog.setVisible(false);
                    myDialog.dispose();
                }
				myDialog = new MyDialog(AddADate.this, "ERROR", "Error inserting new Event.\n" + ex, false);
                return;
			}
			
			// Reached only when every code was handled without an SQL error.
			successfulInsertion = true;
		}
	}

	/**
	 * Places a component in top_pnl at the given row and column, using this window's own grid bag
	 * and constraints.
	 */
	private void addComponent(int row, int col, int high, int wide, Component theComponent) {
		GBC.gridx = col;
		GBC.gridy = row;
		GBC.gridwidth = wide;
		GBC.gridheight = high;

		theBag.setConstraints(theComponent, GBC);
		top_pnl.add(theComponent);

	}
	}

    /**
     * Message dialog with one OK button, sized from its text. The height is 22 pixels per line
     * plus 22, and the width is the widest line in 15-point bold plus 50; a two-line message is 66
     * pixels high.
     */
    private class MyDialog extends JDialog {
	private JButton ok_btn = new JButton("OK");
	private Object theOwner;
        public MyDialog ( JDialog owner, String title, String message, boolean modal ) {
            super( owner, title, modal );
	    theOwner = owner;
            init( message );
        }
        
        public MyDialog ( JFrame owner, String title, String message, boolean modal ) {
            super( owner, title, modal );
	    theOwner = owner;
            init( message );
        }

        private void init( String theMessage ) {
	    // The window close box does nothing; only OK closes the dialog.
	    this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
            String message_str = "";
            if ( theMessage != null ) {
                message_str = theMessage;
            }
            getContentPane().setLayout( new BorderLayout() );
            getContentPane().setBackground( panelColor );

	    StringTokenizer tk = new StringTokenizer( message_str, "\n" );
	    FontMetrics fontMetrics = getFontMetrics( new Font( "Dialog", Font.BOLD, 15 ) );
	    int rows = 22;
	    int columns = 0;

	    while ( tk.hasMoreTokens() ) {
	    	// Need one line.
	    	rows += 22;
	    	// Now figure out if this is the widest line...
	    	String line = tk.nextToken().toString().trim();
	    	if ( columns < fontMetrics.stringWidth( line ) ) {
	    		columns = fontMetrics.stringWidth( line );
	    	}   // end-if
	    }   // end-while

	    JTextArea message_txt = new JTextArea( message_str );
            message_txt.setPreferredSize( new Dimension( columns + 50, rows ) );
	    message_txt.setBackground( panelColor );
	    message_txt.setForeground( yellowColor );
            message_txt.setBorder( new EmptyBorder( 15, 15, 5, 15 ) );
	    message_txt.setFont( new Font( "Lucidia Sans", Font.BOLD, 15 ) );
	    message_txt.setLineWrap( true );
	    message_txt.setWrapStyleWord( true );          
	    message_txt.setEditable( false );

	    JPanel button_pnl = new JPanel( new FlowLayout( FlowLayout.CENTER ) );
	    button_pnl.setBackground( panelColor );

	    ok_btn.setBackground( yellowColor );
	    ok_btn.setFocusPainted(false);
	    ok_btn.setPreferredSize( new Dimension( 90, 25 ) );
	    ok_btn.addActionListener( new ActionListener() {
		public void actionPerformed ( ActionEvent e ) {
		    setVisible( false );
		    dispose();
		}   // end-actionPerformed
	    });

	    ok_btn.addMouseListener( new MouseAdapter() {
		public void mouseEntered( MouseEvent e ) {
		    ok_btn.setBackground( mediumGreen );
		}   // end-mouseEntered
		
		public void mouseExited ( MouseEvent e ) {
		    ok_btn.setBackground( yellowColor );
		}	// end-mouseExited
	    });

	    button_pnl.add( ok_btn );

	    getContentPane().add( message_txt, BorderLayout.CENTER );
	    getContentPane().add( button_pnl, BorderLayout.SOUTH );

	    pack();
	    // Centered on whichever kind of owner it was given.
	    if ( theOwner instanceof javax.swing.JFrame ) {
		setLocationRelativeTo( (JFrame)theOwner );
	    } else {
		setLocationRelativeTo( (JDialog)theOwner );
	    }	// end-if
            this.setVisible(true);               
        }
    }

    /**
     * Asks whether to delete an event from this code only, by record number, or from every code,
     * by type, dates and description. Either way the code is redisplayed afterwards.
     */
    private class MyDeleteDialog extends JDialog {
	private JButton deleteOne_btn = new JButton("Only this Calendar");
	private JButton deleteAll_btn = new JButton("All Calendar Codes");
	private JButton cancel_btn = new JButton("Cancel Delete");
	private String theYear = "";
	private String theDistrict = "";
	private String theSchool = "";
	private String theType = "";
	private String theCode = "";
	private String theStart = "";
	private String theEnd = "";
	private String theDescription = "";
	private String theRecnum = "";

        public MyDeleteDialog ( JFrame owner, String title, String message, boolean modal,
		String year, String district, String type, String code, String start,
		String end, String descr, String recn ) {
            super( owner, title, modal );
	    this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

            getContentPane().setLayout( new BorderLayout() );
            getContentPane().setBackground( panelColor );

	    if ( year != null ) {
		theYear = year;
	    }	// end-if

	    if ( district != null ) {
		theDistrict = district;
	    }	// end-if

	    if ( type != null ) {
		theType = type;
	    }	// end-if

	    // The type is cut at its first space, so an item "20 xyz" becomes "20".
	    if ( theType.indexOf(" ") > -1 ) {
		theType = theType.substring(0, theType.indexOf(" "));
	    }	// end-if

	    if ( code != null ) {
		theCode = code;
	    }	// end-if

	    if ( start != null ) {
		theStart = start;
	    }	// end-if

	    if ( end != null ) {
		theEnd = end;
	    }	// end-if

	    if ( descr != null ) {
		theDescription = descr;
	    }	// end-if

	    if ( recn != null ) {
		theRecnum = recn;
	    }	// end-if

	    StringTokenizer tk = new StringTokenizer( message, "\n" );
	    FontMetrics fontMetrics = getFontMetrics( new Font( "Dialog", Font.BOLD, 13 ) );
	    // The height is 20 pixels per line plus 20.
	    int rows = 20;
	    int columns = 0;

	    while ( tk.hasMoreTokens() ) {
	    	// Need one line.
	    	rows += 20;
	    	// Now figure out if this is the widest line...
	    	String line = tk.nextToken().toString().trim();
	    	if ( columns < fontMetrics.stringWidth( line ) ) {
	    		columns = fontMetrics.stringWidth( line );
	    	}   // end-if
	    }   // end-while

	    JTextArea message_txt = new JTextArea( message );
            message_txt.setPreferredSize( new Dimension( columns + 50, rows ) );
	    message_txt.setBackground( panelColor );
	    message_txt.setForeground( yellowColor );
            message_txt.setBorder( new EmptyBorder( 15, 15, 5, 15 ) );
	    message_txt.setFont( new Font( "Lucidia Sans", Font.BOLD, 13 ) );
	    message_txt.setLineWrap( true );
	    message_txt.setWrapStyleWord( true );          
	    message_txt.setEditable( false );

	    JPanel button_pnl = new JPanel( new FlowLayout( FlowLayout.CENTER, 5, 10 ) );
	    button_pnl.setBackground( panelColor );

	    deleteOne_btn.setBackground( yellowColor );
	    deleteOne_btn.setFocusPainted(false);
	    deleteOne_btn.setPreferredSize( buttonDim );
	    deleteOne_btn.addActionListener( new ActionListener() {
		public void actionPerformed ( ActionEvent e ) {
		    if ( debug ) {
			System.out.println("deleteOne_btn, theDistrict: " + theDistrict + ", "
			    + "theYear: " + theYear + ", theCode: " + theCode
			    + ", theType: " + theType + ", "
			    + "theStart: " + theStart + ", theEnd: " + theEnd );
		    }	// end-if

		    setCursor(wCURSOR);

		    try {
			// Deletes exactly the chosen row.
			dlink.execute("delete from calendar where recnum = " + theRecnum, false);
			setCursor(dCURSOR);
			setVisible(false);
			dispose();
            if ( myDialog != null ) {
                myDialog.setVisible(false);
                myDialog.dispose();
            }
			myDialog = new MyDialog(MyDeleteDialog.this, "Single Deletion", 
			"Deletion of single calendar event done.", false);

			displayCalendar(theCode);
		    } catch ( SQLException ex ) {
			setCursor(dCURSOR);
			setVisible(false);
			dispose();
            if ( myDialog != null ) {
                myDialog.setVisible(false);
                myDialog.dispose();
            }
			myDialog = new MyDialog(MyDeleteDialog.this, "Error Deleting Event", 
			"Deleting this event failed.\n" + ex, false);
		    }	// end-try
		}   // end-actionPerformed
	    });

	    deleteOne_btn.addMouseListener( new MouseAdapter() {
		public void mouseEntered( MouseEvent e ) {
		    deleteOne_btn.setBackground( mediumGreen );
		}   // end-mouseEntered
		
		public void mouseExited ( MouseEvent e ) {
		    deleteOne_btn.setBackground( yellowColor );
		}	// end-mouseExited
	    });

	    deleteAll_btn.setBackground( yellowColor );
	    deleteAll_btn.setFocusPainted(false);
	    deleteAll_btn.setPreferredSize( buttonDim );
	    deleteAll_btn.addActionListener( new ActionListener() {
		public void actionPerformed ( ActionEvent e ) {
		    if ( debug ) {
			System.out.println("deleteAll_btn, theDistrict: " + theDistrict + ", "
			    + "theYear: " + theYear + ", theCode: " + theCode
			    + ", theType: " + theType + ", "
			    + "theStart: " + theStart + ", theEnd: " + theEnd );
		    }	// end-if

		    setCursor(wCURSOR);
		    try {
			// Deletes every row of the year and district prefix with the same type and dates and a
			// description starting with this one, whatever its code.
			PreparedStatement deletePS = dlink.prepareStatement("delete from calendar where cldistrict like ? "
				+ "and clyear = ? "
				+ "and cltype = '" + theType + "' "
				+ "and clstart = '" + theStart + "' "
				+ "and clend = '" + theEnd + "' "
				+ "and cldescr like '" + theDescription + "%'", false);
			deletePS.setString(1, theDistrict + "%");
			deletePS.setString(2, theYear);
			deletePS.execute();
			deletePS.close();
			setCursor(dCURSOR);
			setVisible(false);
			dispose();
            if ( myDialog != null ) {
                myDialog.setVisible(false);
                myDialog.dispose();
            }
			myDialog = new MyDialog(MyDeleteDialog.this, "Multiple Deletion", 
			"Deletion of multiple calendar events done.", false);

			displayCalendar(theCode);
		    } catch ( SQLException ex ) {
			setCursor(dCURSOR);
			setVisible(false);
			dispose();
            if ( myDialog != null ) {
                myDialog.setVisible(false);
                myDialog.dispose();
            }
			myDialog = new MyDialog(MyDeleteDialog.this, "Multiple Deletion Error", 
			"Multiple deletions of this event failed.\n" + ex, false);
		    }	// end-try
		}   // end-actionPerformed
	    });

	    deleteAll_btn.addMouseListener( new MouseAdapter() {
		public void mouseEntered( MouseEvent e ) {
		    deleteAll_btn.setBackground( mediumGreen );
		}   // end-mouseEntered
		
		public void mouseExited ( MouseEvent e ) {
		    deleteAll_btn.setBackground( yellowColor );
		}	// end-mouseExited
	    });

	    cancel_btn.setBackground( yellowColor );
	    cancel_btn.setFocusPainted(false);
	    cancel_btn.setPreferredSize( buttonDim );
	    cancel_btn.addActionListener( new ActionListener() {
		public void actionPerformed ( ActionEvent e ) {
		    setVisible( false );
		    dispose();
		}   // end-actionPerformed
	    });

	    cancel_btn.addMouseListener( new MouseAdapter() {
		public void mouseEntered( MouseEvent e ) {
		    cancel_btn.setBackground( mediumGreen );
		}   // end-mouseEntered
		
		public void mouseExited ( MouseEvent e ) {
		    cancel_btn.setBackground( yellowColor );
		}	// end-mouseExited
	    });

	    button_pnl.add( deleteOne_btn );
	    button_pnl.add( deleteAll_btn );
	    button_pnl.add( cancel_btn );

	    getContentPane().add( message_txt, BorderLayout.CENTER );
	    getContentPane().add( button_pnl, BorderLayout.SOUTH );

	    pack();
	    setLocationRelativeTo( owner );
            this.setVisible(true);
        }
    }

/*
++++++++++++++++++++++++++++++++++++++++++++++++++++++++
++     I N N E R      P A N E L      C L A S S        +
++++++++++++++++++++++++++++++++++++++++++++++++++++++++
*/
	private class CopyRows extends JPanel
	{
		//inner class data
		private String theDistrict = "";
		/**
		 * One reviewable rollover row. The original values are kept in these fields as keys for
		 * finding rows in calendar_tmp, while the text fields hold the user's edits.
		 */
		private String theCalType = "";
		private String theStart = "";
		private String theEnd = "";
		private String theDescription = "";
		private String theCalCode = "";
		private String theSchool = "";

		private JLabel type_lbl = new JLabel();
		private JLabel code_lbl = new JLabel();
		private JTextField start_txt = new miscDateTextField(10);
		private JTextField end_txt = new miscDateTextField(10);
		private JTextField desc_txt = new JTextField();
		/**
		 * Headers start checked and green, and events start unchecked and red; the colors follow
		 * the box.
		 */
		private JCheckBox checkBox = new JCheckBox();
		private boolean hasADefault = false;

		//constructor
		public CopyRows(String district, String calType, String start, String end, String description, String calCode, String school)
		{
			if(district != null)
				theDistrict = district;
			if(calType != null)
				theCalType = calType;
			if(start != null)
				theStart = start;
			if(end != null)
				theEnd = end;
			if(description != null)
				theDescription = description;
			if(calCode != null)
				theCalCode = calCode;
			if(school != null)
				theSchool = school;

			setLayout(new FlowLayout());
			setBorder(BorderFactory.createLoweredBevelBorder());

			type_lbl.setPreferredSize(new Dimension(130,25));
			code_lbl.setPreferredSize(new Dimension(100,25));
			// A header with a DEFAULT or blank school is labelled as the header.
			if((theSchool.equalsIgnoreCase("default") || theSchool.trim().equals("")) && theCalType.equals("10"))
				type_lbl.setText("(HEADER) Calendar Type: 10");
			else
				type_lbl.setText("Calendar Type: "+theCalType);

			start_txt.setPreferredSize(new Dimension(100,25));
			start_txt.setInputVerifier(new DateVerifier());
			start_txt.setHorizontalAlignment(JTextField.CENTER);
			end_txt.setPreferredSize(new Dimension(100,25));
			end_txt.setHorizontalAlignment(JTextField.CENTER);
			end_txt.setInputVerifier(new DateVerifier());
			desc_txt.setPreferredSize(new Dimension(200,25));
			desc_txt.setHorizontalAlignment(JTextField.CENTER);

			start_txt.setText(theStart);
			end_txt.setText(theEnd);
			desc_txt.setText(theDescription);

			if(theCalType.equals("10"))
			{
				checkBox.setSelected(true);
				checkBox.setBackground(lightGreen);
				this.setBackground(lightGreen);
				code_lbl.setText("Code: "+theCalCode);
			}
			else
			{
				checkBox.setBackground(lightRed);
				this.setBackground(lightRed);
			}
			checkBox.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent e)
				{
					if(checkBox.isSelected())
					{
						setBackground(lightGreen);
						checkBox.setBackground(lightGreen);
					}
					else
					{
						setBackground(lightRed);
						checkBox.setBackground(lightRed);
					}
				}
			});
														
			add(type_lbl);
			add(start_txt);
			add(end_txt);
			add(desc_txt);
			add(checkBox);
			add(code_lbl);
			this.validate();
		}//end constructor

		public String getType10Selected()
		{
			// Only a checked header contributes its code.
			if(theCalType.equals("10") && checkBox.isSelected())
				return theCalCode;
			return "";

		}//end getType10Selected()

		public boolean copyRows(Vector selectType10s)
		{
			//if this row is selected:
			//	- update it (cldescr, clstart, clend) when its values were changed
			//	- for non-header types, delete the row with this code unless the code is in selectType10s
			//else delete the row; when a header was removed and no other header uses its code,
			//	delete all entries with that code
			StringBuffer tmp_buffer = new StringBuffer();
			// Builds the quoted list of the chosen header codes, such as '701','702', for the not
			// in clause below.
			for(int k = 0; k < selectType10s.size(); k++)
			{
				if(!(selectType10s.get(k).toString().trim().equals("")))
				{
					tmp_buffer.append("'"+sqlText(selectType10s.get(k).toString().trim())+"',");
				}
			}
			int lastComma = tmp_buffer.toString().trim().lastIndexOf(",");
			if(lastComma >= 0)
				tmp_buffer.delete(lastComma,lastComma+1);

			if(checkBox.isSelected())
			{
				// The match uses the original, already shifted values from calendar_tmp, so the
				// edit reaches every code sharing the event. The graduation date is set to the new
				// end date as well.
				if(valuesAreDifferent(start_txt.getText().trim(), end_txt.getText().trim(), desc_txt.getText().trim().replace('\'','`')))
				{
				 	try
					{
						dlink.executeUpdate("update calendar_tmp set clstart = '"+sqlText(start_txt.getText().trim())+"', "+
															"clend = '"+sqlText(end_txt.getText().trim())+"', clgraduation = '"+sqlText(end_txt.getText().trim())+"', "+
															"cldescr = '"+sqlText(desc_txt.getText().trim().replace('\'','`'))+"' "+
															"where cltype = '"+sqlText(theCalType)+"' and clstart = '"+sqlText(theStart)+"' and clend = '"+sqlText(theEnd)+"' "+
															"and btrim(cldistrict) like '"+sqlText(theDistrict)+"%' and btrim(cldescr) like '"+sqlText(theDescription)+"%' ",false);
					}
					catch(SQLException ex)
					{
						System.out.println("Error updating calendar_tmp.\n"+ex);
						return false;
					}
				}
				// For a chosen event, the copy under this row's code is dropped unless that code's
				// header is also chosen.
				if(!(theCalType.startsWith("10")))
				{
					try
					{
						dlink.execute("delete from calendar_tmp where cltype = '"+sqlText(theCalType)+"' "+
													 "and clstart = '"+sqlText(theStart)+"' and clend = '"+sqlText(theEnd)+"' "+
													 "and clcode = '"+sqlText(theCalCode)+"' and btrim(cldistrict) like '"+sqlText(theDistrict)+"%' "+
													 "and clcode not in ("+tmp_buffer.toString().trim()+")",false);
					}
					catch(SQLException ex)
					{
						System.out.println("Error updating calendar_tmp.\n"+ex);
						return false;
					}
				}	
			}//end if selected
			else //check to see if this type 10 entry is being used, if not, then delete header and codes associated with header
			{
				//always delete this row
				if(theCalType.startsWith("10"))	//a header was removed
				{
					try
					{
						dlink.execute("delete from calendar_tmp where cltype = '"+sqlText(theCalType)+"' "+
													"and clstart = '"+sqlText(theStart)+"' and clend = '"+sqlText(theEnd)+"' "+
													"and btrim(cldescr) like '"+sqlText(theDescription)+"%' and btrim(cldistrict) like '"+sqlText(theDistrict)+"%' ",false);
						// After the header is removed, a code left with no header loses all its
						// rows.
						forRollover = dlink.executeQuery("select recnum from calendar_tmp where cltype = '10' and clcode = '"+sqlText(theCalCode)+"' ",false);
						if(!(forRollover.next()))
							dlink.execute("delete from calendar_tmp where clcode = '"+sqlText(theCalCode)+"' and cldistrict like '"+sqlText(theDistrict)+"%' ",false);
						forRollover.close();
					}
					catch(SQLException ex)
					{
						System.out.println("Error deleting calendar code: "+theCalCode+".\n"+ex);
						return false;
					}
				}
				else //delete regular event from a calendar
				{
					try
					{
						// An unchecked event is removed from every code.
						dlink.execute("delete from calendar_tmp where cltype = '"+sqlText(theCalType)+"' "+
													 "and clstart = '"+sqlText(theStart)+"' and clend = '"+sqlText(theEnd)+"' "+
													 "and btrim(cldescr) like '"+sqlText(theDescription)+"%' and btrim(cldistrict) like '"+sqlText(theDistrict)+"%' ",false);
					}
					catch(SQLException x)
					{
						System.out.println("Error deleting calendar code: "+theCalCode+".\n"+x);
						return false;
					}
				}
			}//end else not selected

			return true;
		}//end copyRows()

		private boolean valuesAreDifferent(String startDate, String endDate, String descr)
		{
			// True when any shown value differs from the original.
			if(!(startDate.equals(theStart)) || !(endDate.equals(theEnd)) || !(descr.equals(theDescription)))
				return true;
			return false;

		}//end valuesAreDifferent()

	}//end inner class CopyRows

/*
++++++++++++++++++++++++++++++++++++++++++++++++++++++++
++  S T A N D A R D   P O P U P   F U N C T I O N S    +
++++++++++++++++++++++++++++++++++++++++++++++++++++++++
*/
	private void showAboutDialog()
	{
		// Centered over this frame and modal.
		AboutDialogBox adb = new AboutDialogBox(this, "Calendar Editor","siCalendar","09.15.11");
		Dimension adbSize = adb.getPreferredSize();
		Dimension frmSize = getSize();
		Point loc = getLocation();
		adb.setLocation((frmSize.width - adbSize.width) / 2 + loc.x,(frmSize.height - adbSize.height) / 2 + loc.y);
		adb.setModal(true);
		adb.setVisible(true);
	}

	private int showDeleteDialog(String message)
	{
		// Returns JOptionPane.YES_OPTION, which is 0, for yes; callers test for 0.
		int response = JOptionPane.showConfirmDialog(this, message, "Delete from Calendar?", JOptionPane.YES_NO_OPTION);
		return response;
	}

	private void showErrorDialog(String title, String message)
	{
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
	}

	private void showWarningDialog(String title, String message)
	{
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.WARNING_MESSAGE);
	}

	private void showMessageDialog(String title, String message)
	{
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.INFORMATION_MESSAGE);
	}

	public static void showPermissionDialog()
	{
		// Static, so it has no owner window.
		JOptionPane.showMessageDialog(null, "Permission Denied. Please See Your Administrator If You Feel this is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
	}

/*
+++++++++++++++++++++++++++++++++++++++++++++++++++
++  Stops the timer, closes the terms window and  +
++  releases the school result set                +
+++++++++++++++++++++++++++++++++++++++++++++++++++
*/
	public void cleanup()
	{
		if (davTimer != null)
		{
			davTimer.stoprun();
		}
		if (showTerms != null)
		{
			showTerms.dispose();
		}
		try
		{
			rsSchool.close();
			rsSchool = null;
		}
		catch (SQLException e) {}
	}

/*
+++++++++++++++++++++++++++++++++++++++++++++++++++++++
++  Timing formula to verify balanced instructional  ++
++  minutes to calendar minutes.                     ++
+++++++++++++++++++++++++++++++++++++++++++++++++++++++
*/
	public boolean verifyMinutes(String startTime, String endTime, String instructionalMinutes)
	{
		// Converts each H:MM time to minutes since midnight and accepts when the difference is at
		// least the instructional minutes. 07:45 to 15:00 gives 465 and 900, a span of 435, which
		// is enough for 420.
		int hours = 0;
		int minutes = 0;
		int totalStartMinutes = 0;
		int totalEndMinutes = 0;
		int totalPossibleCalendarMinutes = 0;
		new SimpleDateFormat("MM/dd/yyyy");

		hours = Integer.parseInt(startTime.substring(0,startTime.indexOf(":")));
		minutes = Integer.parseInt(startTime.substring(startTime.indexOf(":")+1,startTime.length()));
		
		totalStartMinutes = hours*60 + minutes;

		hours = Integer.parseInt(endTime.substring(0,endTime.indexOf(":")));
		minutes = Integer.parseInt(endTime.substring(endTime.indexOf(":")+1,endTime.length()));
		
		totalEndMinutes = hours*60 + minutes;

		totalPossibleCalendarMinutes = totalEndMinutes - totalStartMinutes;
		if(totalPossibleCalendarMinutes >= Integer.parseInt(instructionalMinutes))
			return true;
		else
			return false;
	}//end verifyMinutes()

/*
++++++++++++++++++++++++++++++++++++++++++++++
++   Returns the summary column headers;      +
++   the MS state gets its own set.           +
++++++++++++++++++++++++++++++++++++++++++++++
*/
	private String[] getSummaryHeaders()
	{
		// Two label sets: 20 columns normally and 21 for the MS state, both starting with school
		// and code.
		String[] sumLabel = {"SCH","CAL","SE","SE1","SE2","-1","0","1","2","3","4","5","6","7","8","9","10","11","12","40"};
		if(getCurState().equals("MS"))
		{
			sumLabel = new String[]{"SCH","CAL","SE","SE1","SE2","-1","0","1","2","3","4","5","6","7","8","9","10","11","12","78","54"};
		}
		return sumLabel;
	}

/*
+++++++++++++++++++++++++++++++++++++++++++++++
++   Returns the grade labels;                +
++   the MS state gets its own set.           +
+++++++++++++++++++++++++++++++++++++++++++++++
*/
	private String[] getGradeLabels()
	{
		// Grade box labels in the order of the grade fields: 18 labels, or 19 for MS.
		String[] cbLabel = {passport.getString("cal.se35"),passport.getString("cal.infant"),passport.getString("cal.se20"),passport.getString("cal.pk24"),passport.getString("cal.kinder25"),
		                        "1","2","3","4","5","6","7","8","9","10","11","12","40"};
		if(getCurState().equals("MS"))
		{
			cbLabel = new String[]{passport.getString("cal.se35"),passport.getString("cal.infant"),passport.getString("cal.se20"),passport.getString("cal.pk24"),passport.getString("cal.kinder25"),
			                       "1","2","3","4","5","6","7","8","9","10","11","12","78","54"};
		}
		return cbLabel;
	}

	private String[] getGradeFields()
	{
		// Sponsor grade columns in the same order as the boxes and as the first entries of
		// cbField, so a position means the same grade everywhere.
		String[] cbLabel = {"spgrse","spgrpkinf","spgrpkse","spgrpk","spgr0","spgr1","spgr2","spgr3","spgr4","spgr5","spgr6","spgr7",
		                   "spgr8","spgr9","spgr10","spgr11","spgr12","spgr13"};
		if(getCurState().equals("MS"))
		{
			cbLabel = new String[]{"spgrse","spgrpkinf","spgrpkse","spgrpk","spgr0","spgr1","spgr2","spgr3","spgr4","spgr5","spgr6","spgr7",
			                   "spgr8","spgr9","spgr10","spgr11","spgr12","spgr13","spgr14"};
		}
		return cbLabel;
	}

	private String getCurState()
	{
		// Scrubbed state code of the host application.
		return StringUtil.scrub(master.getCurState());
	}

	private stButton setupOkB = new stButton("Ok");

	private datatabDB datatab = null;

	private stButton printB;

	private miscButton okayB;

	private JDialog setupD = new JDialog(this, true);

	private static Vector mpVector;

	private int screenHeight;

	private int screenWidth = 0;

	private boolean setupOpen = false;

	private boolean instructionsOpen = false;

	private String[] textFieldHeader = {"Calendar Code", "Start Date", "End Date", "Minutes", "Description", "Graduation Date"};

	/**
	 * Calendar grade flag columns. Box b maps to entry b, and entries past the box count are
	 * always saved as 'N'.
	 */
	private String[] cbField = {"clgrse","clgrpkinf","clgrpkse","clgrpk","clgr0","clgr1",
	    		                "clgr2","clgr3","clgr4","clgr5","clgr6","clgr7","clgr8","clgr9",
	    		                "clgr10","clgr11","clgr12","clgr13","clgr14","clgr15","clgr16",
	    		                "clgr17","clgr18","clgr19","clgr20"};
	/**
	 * The events of a calendar code (delete mark, type, start, end, minutes, description, recnum);
	 * cells other than the record number are edited only with read-write permission.
	 */
	class siListModel extends javax.swing.table.AbstractTableModel {
		/**
		 * Copied from the frame's Permit by displayCalendar; any value other than "RW" makes every
		 * cell read-only.
		 */
		public String Permit = "RW";
		/**
		 * Rows are kept directly, and setValueAt writes into this array.
		 */
		private Object[][] data;
		private Vector head;

		siListModel(Object[][] obj, Vector headers) {
			data = obj;
			head = headers;
		}

		public int getRowCount() {
			return data.length;
		}

		public int getColumnCount() {
			return head.size();
		}

		public String getColumnName(int col) {
			return head.get(col).toString();
		}

		public Object getValueAt(int row, int col) {
			return data[row][col];
		}

		public boolean isCellEditable(int row, int col) {
			// The last column, the record number, is never editable, so with seven columns only 0
			// to 5 are.
			return Permit.equals("RW") && col < head.size() - 1;
		}

		public void setValueAt(Object value, int row, int col) {
			data[row][col] = value;
			// Notifies listeners, including the frame's tableChanged.
			fireTableCellUpdated(row, col);
		}
	}

	/** The type 10 records of the year: school, calendar code and a check box for each grade flag. */
	class siSummaryModel extends javax.swing.table.AbstractTableModel {
		/**
		 * Read-only, since isCellEditable is not overridden.
		 */
		private Object[][] data;
		private Vector head;

		siSummaryModel(Object[][] obj, Vector headers) {
			data = obj;
			head = headers;
		}

		public int getRowCount() {
			return data.length;
		}

		public int getColumnCount() {
			return head.size();
		}

		public String getColumnName(int col) {
			return head.get(col).toString();
		}

		public Object getValueAt(int row, int col) {
			return data[row][col];
		}

		/**
		 * The column class is taken from the first row, so Boolean flag columns render as check
		 * boxes; it is String when there are no rows.
		 */
		public Class getColumnClass(int col) {
			return data.length > 0 && data[0][col] != null ? data[0][col].getClass() : String.class;
		}
	}
}//end siCalendar
