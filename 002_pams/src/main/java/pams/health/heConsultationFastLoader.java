/*
 * Builds a full-screen Swing window for assigning diagnosis codes to student consultation records
 * in bulk, with a sortable consultation table on the left of a split pane and a codes table on the
 * right. The constructor checks read-write permission, loads the code list and the ethnic values
 * through the heConsultationFastLoaderLogic object, builds the window with createScreen and then
 * opens the modal setup dialog with getSetup, whose listener classes are handed this frame. Both
 * tables are thrown away and rebuilt by createConsTable and createscreensCodesTable, and most
 * columns are located by header name through the logic object rather than by fixed position. The
 * user picks one code and any number of consultation rows, then presses ASSIGN, which writes the
 * code for each record number and updates the table in place. A right-click on a code cell writes
 * the default code instead.
 */
package pams.health;

import PamsCoreLib.health.heConsultationFastLoaderLogic;
import PamsCoreLib.misc.PCLCalendarType10Record;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * Keeps all screen state in package-visible fields, and every listener class in getSetup and the
 * window listener is built with this frame, so the setup choices (year, district, school, grade
 * range and dates) outlive each setup dialog in these fields.
 */
public class heConsultationFastLoader extends JFrame {

	/**
	 * Logic object used for everything that touches the database: headers, the code list, years,
	 * schools, grades, column lookups and the code writes. It is created in the constructor, and
	 * if that creation fails it stays null.
	 */
	heConsultationFastLoaderLogic hlogic = null;
	miscPreferences mp = null;
	DataLink dl = null;
	miscJPAMSUtils mutil = null;
	private ResourceManager rm = new ResourceManager();

	/**
	 * yrCombo, schoolCombo, distCombo and setupDial are replaced with new objects each time
	 * getSetup runs, so references to the old ones don't follow a new setup.
	 */
	JComboBox yrCombo;
	JComboBox schoolCombo;
	JComboBox distCombo;
	JDialog setupDial;
	scUtility scu = new scUtility();

	// tables and vectors
	Vector stuethV = new Vector(1,1);  // all ethnics
	Vector dcodesV = new Vector(1,1);  // all diagnoses codes with descriptions
	Vector consheadersV = new Vector(1,1);  // headers for the student consultation table  as given in the manual
	Vector codeheadersV = new Vector(1,1);  // headers for the diagnosis codes screen table  as given in the manual

	// short cut switches
	boolean debugBool = true;
	/**
	 * Starting state of the Active Only button in setup. When it is false, getSetup disables the
	 * as-of date field and draws it white.
	 */
	boolean activeOnlyB = true;
	boolean settingYrBool = false;
	boolean settingDistBool = false;
	/**
	 * Starting state of the unassigned-only button that getSetup rebuilds. Nothing in this class
	 * reads it back directly.
	 */
	boolean unassignedOnlyBool = true;

	/**
	 * Set by createScreen from the screen size. getSetup uses them to place the setup dialog and
	 * the help box, so they are 0 until createScreen has run.
	 */
	int screenWidth = 0;
	int screenHeight = 0;

	// student grade combo box variables
	JComboBox stugdFromCB = new JComboBox();
	JComboBox stugdToCB = new JComboBox();

	// strings
	String schoolYearS = "";  // school year for this report
	String schoolDistrictS = "";
	String schoolNumberS = "";
	String schoolNameS = "";
	/**
	 * The login's district and school as resolved in the constructor. The 700-login rules, the
	 * district narrowing in getDists and the fallback selections in the refresh methods all test
	 * these originals, not the current selections.
	 */
	String origDistrictS = "";
	String origSchoolS = "";
	String PermitS = "";      // pams security read-write permission
	/**
	 * Year the setup lists are built around. getYears, getSchools and refreshschcombos all use it,
	 * while schoolYearS goes into the title lookup and the calendar start date.
	 */
	String saveYrS = "";
	/**
	 * Default grade range for the setup combos. getSetup selects the text if it is non-empty, and
	 * the print header shows both values as the grade range.
	 */
	String stugdFromS = "-1";
	String stugdToS = "99";
	String userFromDateS = ""; // holds user's requested date for 'date from' on main screen
	String userToDateS = "";   // holds user's request date for 'date to' on main screen
	String userAsOfDateS = ""; // holds user's requested 'as of' date for active students
	/**
	 * Code written to a consultation record when its CD cell is right-clicked. The constructor
	 * resets it to 99999 if it is blank.
	 */
	String defaultCodeS = "99999";

	JRadioButton activeRB = new JRadioButton("Active Only",true);
	JRadioButton unassignedOnlyRB = new JRadioButton("Process Unassigned Diagnosis Codes Only",unassignedOnlyBool);

	//  text boxes
	JTextField asOfDateT = new JTextField();
	JTextField dateFromT = new JTextField();
	JTextField dateToT = new JTextField();

	ToolTipManager toolTipManager = ToolTipManager.sharedInstance();

	/**
	 * Rebuilt by every call to createConsTable or createscreensCodesTable. The JTables display the
	 * sorters, not the models directly, so after a header sort the view row order can differ from
	 * the model row order.
	 */
	heFastloadConsTblModel consTblModel;
	heFastloadCodesTblModel codesTblModel;
	TableSorter consTableSorter;
	TableSorter diagnosisTableSorter;
	JScrollPane leftTableSP = new JScrollPane();
	JScrollPane rightTableSP = new JScrollPane();
	JPanel leftTablePanel = new JPanel(new GridLayout(1,1));  // panel for the consultation table
	JPanel rightTablePanel = new JPanel(new GridLayout(1,1));  // panel for the code table
	JSplitPane splitPane;
	/**
	 * Placeholders only: the table builders replace both fields with new JTable instances on each
	 * call, so the column-lookup methods must be handed the current field, not a stored reference.
	 */
	JTable consTbl = new JTable();
	JTable codesTbl = new JTable();
	JCheckBox checkConsChangeTo = new JCheckBox();     // used for consultation table header sorts only
	JCheckBox checkCodesChangeTo = new JCheckBox();    // used for diagnosis table header sorts only


	//  pams master variables
	Master master;
	Container thisPane;
	JFrame thisFrame;


	//  main level variables
	Color panelbg = new Color(102,153,153);
	Color yellowColor = new Color(250,251,206);
	Color greenColor = new Color(204,255,204);
	Color ltBlueC = new Color(200,250,250);
	String titleinfoS = "STUDENT CONSULTATION FAST LOADER";
	JLabel mainscrnPanelInfoLabel = new JLabel(titleinfoS);

	//  buttons
	UIButton unselallstusB = new UIButton("UNSEL STUS","Un Select all students");
	UIButton setupB = new UIButton("SETUP","Change your setup options");
	UIButton helpB = new UIButton("HELP","Get help for this program");
	UIButton termsB = new UIButton("TERMS","Show the terms of use screen");
	UIButton quitB = new UIButton("QUIT","Quit this program");
	UIButton assignB = new UIButton("ASSIGN","Assign selected students to selected code");
	UIButton PrintB = new UIButton("PRINT","Print the consultation table.");

	showDialog myDialog;

	//  panels
	JPanel mainPanel = new JPanel();
	JPanel topPanel = new JPanel();
	JPanel botPanel = new JPanel();
	JPanel mainButtonPanel = new JPanel();
	JPanel mainscrnsetupPanel = new JPanel();

	/**
	 * Resolves district, school and login, loads the code and ethnic lists, builds the window and
	 * opens setup, in that order. When the master's pk flag is Y (any case), secadd supplies the
	 * permission, school, district and login, overriding the master's values; any permission other
	 * than RW shows a small Permission Denied window and returns before anything else is built.
	 * Without the flag the user gets RW.
	 */
	public heConsultationFastLoader(Master m) {

		master = m;
		schoolNumberS = master.getSchool();
		schoolDistrictS = master.getDistrict();

		String lognameS = ""; // user's pams log name for a local school, if any

		//  set the security read-write access
		if (master.pk.equalsIgnoreCase("Y"))
		{
			secadd thisAdd = new secadd(m, "Health", "Student Consultation Fast Loader");
			PermitS = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			lognameS = thisAdd.login;
			if (!PermitS.equals("RW")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(panelbg);
				JLabel WarningMessage = new JLabel("Permission Denied.");
				tempCon.add(WarningMessage);
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);
				return;}
		}
		else
		{PermitS = "RW";}

		// Each helper is created in its own try, so a failure only prints a stack trace and
		// construction carries on. hlogic and mp use the master's connection; mutil uses the
		// connection held by PAMSFrame.
		try {hlogic = new heConsultationFastLoaderLogic(master.getConnection());}
		catch (Exception initlog)
		{initlog.printStackTrace();}

		try{dl = new DataLink(master);}
		catch(Exception setdl) {setdl.printStackTrace();}

		try{mutil = new miscJPAMSUtils(pams.misc.PAMSFrame.getConnection());}
		catch (Exception setmutil)
		{setmutil.printStackTrace();}

		// Null becomes blank and the value is trimmed before the original is saved, so
		// origDistrictS and origSchoolS are never null after the constructor.
		if (schoolDistrictS == null) {schoolDistrictS = "";}
		schoolDistrictS = schoolDistrictS.trim();
		origDistrictS = schoolDistrictS;

		if (schoolNumberS == null) {schoolNumberS = "";}
		schoolNumberS = schoolNumberS.trim();
		origSchoolS = schoolNumberS;

		//  get current calendar year
		GetCurrYear gcy = new GetCurrYear();
		// The current year from GetCurrYear seeds both schoolYearS and saveYrS, so setup starts on
		// this year until the user changes it.
		schoolYearS = gcy.getDate();
		gcy = null;
		if (schoolYearS == null) {schoolYearS = "";}
		schoolYearS = schoolYearS.trim();
    	saveYrS = schoolYearS;

		// use a default login name when none is given
		if (lognameS == null) {lognameS = "";}
		lognameS = lognameS.trim();
		// A blank login becomes CENTRAL OFFICE for school 700 and LOCAL SCHOOL LOGIN otherwise.
		// After that, anything longer than 25 characters is cut; for example, a 30-character name
		// keeps its first 25.
		if (lognameS.equals("")) {
			if (schoolNumberS.equals("700")) {
				lognameS = "CENTRAL OFFICE";
			} else {
				lognameS = "LOCAL SCHOOL LOGIN";
			}
		}

		// truncate it to 25 characters
		try {
			if (lognameS.length() > 25) {
				lognameS =lognameS.substring(0,25);}
		} catch (Exception trunclog) {}

		// Preferences are keyed by the trimmed district, the school and the final login name, so
		// this line has to come after the login defaulting and truncation above.
		mp = new miscPreferences(schoolDistrictS,schoolNumberS,lognameS,master.getConnection());

		thisFrame = this;
		thisPane = getContentPane();

		//  handle any closing event on this screen
		addWindowListener(new HeConsultationFastLoaderWindowListener(this));

		// create the 'dcodesV' vector of codes and descriptions

		Vector tmpcodesV = new Vector(1,1);
		try{tmpcodesV = hlogic.getDiagnosisCodesDesc();}
		catch(Exception getcodes) {getcodes.printStackTrace();}
		if (tmpcodesV == null) {tmpcodesV = new Vector(1,1);}
		// Each returned element is read as one 'code description' line. An empty or null result
		// leaves a single row [false, "", ""] and warns the user. Otherwise each line is split at
		// its first space: '12345 SOME TEXT' becomes [false, '12345', 'SOME TEXT']. Blank lines
		// and lines without a space are skipped.
		if (tmpcodesV.size() < 1) {
			//show an empty array
			dcodesV = new Vector(1,1);
			Vector tV = new Vector(1,1);
			tV.addElement(new Boolean(false));
			tV.addElement("");
			tV.addElement("");
			dcodesV.addElement(tV);
			tV = null;
			new pams.misc.showDialog(this.getContentPane(), "No diagnosis codes are available.\n\nContact JPAMS to verify that they\nare in the manual.\n",true);
		} else {
			// rebuild the 'dcodesV' with a boolean select value,
			// the code and the description for each line
			for (int dI=0; dI<tmpcodesV.size(); dI++) {
				String lineS = tmpcodesV.elementAt(dI).toString();
				if (lineS == null) {lineS = "";}
				lineS = lineS.trim();
				if (!lineS.equals("")) {
					int spclocI = lineS.indexOf(" ",0);
					if (spclocI > -1) {
						String cdS = lineS.substring(0,spclocI);
						String descS = lineS.substring(spclocI);
						cdS = cdS.trim();
						descS = descS.trim();
						Vector tV = new Vector(1,1);
						tV.addElement(new Boolean(false));
						tV.addElement(cdS);
						tV.addElement(descS);
						dcodesV.addElement(tV);
						tV = null;
					}
				}
			}
		}

		// createScreen has to run before getSetup. The setup dialog and the help box are placed
		// from screenWidth and screenHeight, which createScreen fills in; while those are still 0,
		// the dialog position just clamps to 2, 2.
		try {

			//get the ethnic vector
			try{stuethV = hlogic.getManualVector("ethnic");}
			catch(Exception getethvector) {getethvector.printStackTrace();}
			// A null result, or one with fewer than four entries, is replaced by a fixed list: one
			// blank line followed by five 'number name' entries.
			if (stuethV == null || stuethV.size() < 4) {
				//basic defaults with one blank line
				stuethV = new Vector(1,1);
				stuethV.addElement("");
				stuethV.addElement("0 White");
				stuethV.addElement("1 Black");
				stuethV.addElement("2 Hispanic");
				stuethV.addElement("3 Asian or Pacific Islander");
				stuethV.addElement("4 Native American/Alaskan Native");
			}

	        if (defaultCodeS == null) {defaultCodeS = "";}
	        defaultCodeS = defaultCodeS.trim();
			if (defaultCodeS.equals("")) {
				defaultCodeS = "99999";
			}

			// create the fast load screen
		    createScreen();

			//get user's settings
		    getSetup();

	    }

		catch(Exception e) {
			e.printStackTrace();
			// Any failure while building the screen or opening setup is shown in a message box and
			// ends the constructor.
			javax.swing.JOptionPane.showMessageDialog(null,"Problem showing the screen.\n\nERROR:\n\n" + e.toString(),"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
			return;
		}

	}


// This method creates the fast load screen
void createScreen() {

	// Builds the frame once, in this order: table headers from the logic object, the school name,
	// the title bar, a split pane with the consultation table on the left and the codes table on
	// the right, and the button bar. It then sizes the frame to the screen, shows it, and attaches
	// the button listeners. The headers must load first, because both table builders use them for
	// the placeholder rows and the column counts.
	try {

		// ToolTipManager is shared by the whole application, so these millisecond delays reach
		// every component. createConsTable later sets the initial delay to 0, which overrides the
		// 2000 set here.
		toolTipManager.setInitialDelay(2000);
		toolTipManager.setDismissDelay(15000);
		toolTipManager.setReshowDelay(3000);

		// get the headers for the consultation table and the codes table
		consheadersV = hlogic.getConsTableHeaders();
		codeheadersV = hlogic.getCodesTableHeaders();

		// get the school name
		if (schoolDistrictS == null) {schoolDistrictS = "";}
		schoolDistrictS = schoolDistrictS.trim();
		try {
			// A failed school-name lookup is only printed. The name then stays blank in the frame
			// title.
			GetSchoolName gsn = new GetSchoolName(schoolNumberS,schoolYearS,schoolDistrictS);
			schoolNameS = gsn.schoolName;
			gsn = null;
		} catch (Exception readschnameerr) {
			System.out.println("exception readschnameerr is:  " + readschnameerr.toString());
			readschnameerr.printStackTrace();
		}
		if (schoolNameS == null) {schoolNameS = "";}
		schoolNameS = schoolNameS.trim();

		mainPanel.setLayout(new BorderLayout());

		// main screen heading string
		mainscrnsetupPanel = new JPanel();
		mainscrnsetupPanel.setBackground(panelbg);
		topPanel.add(mainscrnsetupPanel, null);
		mainscrnPanelInfoLabel.setForeground(Color.black);
		mainscrnsetupPanel.add(mainscrnPanelInfoLabel);
		mainscrnsetupPanel.add(new JLabel("     ")); //dummy label

		// get both splitpane containers ready, then create the splitpane
		leftTablePanel.add(leftTableSP,null);
		leftTableSP.getViewport().add(consTbl,null);
		rightTablePanel.add(rightTableSP,null);
		rightTableSP.getViewport().add(codesTbl,null);

		splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT,leftTablePanel,rightTablePanel);
		splitPane.setOneTouchExpandable(false);

		createConsTable(new Vector(1,1));

		//position the divider on the splitpane.. take in all columns plus a 20 pixel addition
		int divlocI = 550;  // use this if the getTotalColumnWidth() fails
		// The divider sits 20 pixels past the total width of the consultation columns, for example
		// 660 for columns totalling 640. If the call fails, or the total is under 100, 550 is used
		// and the divider lands at 570.
		try {divlocI = consTbl.getColumnModel().getTotalColumnWidth();}
		catch(Exception getdivloc) {getdivloc.printStackTrace();}
		if (divlocI<100) {divlocI = 550;}
		splitPane.setDividerLocation(divlocI + 20);

		// create the codes table
		createscreensCodesTable(new Vector(1,1));

		// add the buttons
		PrintB.setBackground(panelbg);
		unselallstusB.setBackground(panelbg);
		setupB.setBackground(panelbg);
		helpB.setBackground(panelbg);
		termsB.setBackground(panelbg);
		quitB.setBackground(panelbg);
		assignB.setBackground(panelbg);

		mainButtonPanel.add(PrintB,null);
		mainButtonPanel.add(unselallstusB,null);
		mainButtonPanel.add(setupB,null);
		mainButtonPanel.add(helpB,null);
		mainButtonPanel.add(termsB,null);
		mainButtonPanel.add(quitB,null);
		mainButtonPanel.add(assignB,null);

		mainButtonPanel.setBackground(panelbg);
		botPanel.add(mainButtonPanel,null);

		mainPanel.add(topPanel,BorderLayout.NORTH);
		mainPanel.add(splitPane,BorderLayout.CENTER);
		mainPanel.add(botPanel,BorderLayout.SOUTH);

		mainPanel.setBackground(panelbg);
		topPanel.setBackground(panelbg);
		botPanel.setBackground(yellowColor);
		topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		thisPane.add(mainPanel);
		thisPane.setBackground(panelbg);

		// show the screen
		screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		// The frame covers the whole screen width and the screen height less 30 pixels, so a
		// 1920x1080 screen gives a 1920x1050 frame.
		setSize(screenWidth,screenHeight - 30); // will take up all of the screen
		setTitle("STUDENT DIAGNOSIS FAST LOADER:  " + schoolNumberS + " " + schoolNameS + "  heConsultationFastLoader.java    " + getVersion());

		setVisible(true);


		//----------------  start main event listeners here --------------

		// print table
		PrintB.addActionListener(new java.awt.event.ActionListener() {
		// Prints through the heStudentConsultation Jasper report, passing year, school and grade
		// range as parameters. If no row's SEL is true, the whole consultation model is the data
		// source. Otherwise a DefaultTableModel is built from the selected rows only, each header
		// and cell passed through StringUtil.scrub, and columns 0 to count-2 are copied, so the
		// last table column is left out. Errors are only printed.
		public void actionPerformed(ActionEvent e){

			try {
				//heading of report
				String headerS  = "STUDENT DIAGNOSIS FAST LOADER";
				String subheaderS = "";
				//column heading information
				String left1S  = "Year: " + schoolYearS;
				String left2S  = "School: " + schoolNumberS;
				String left3S  = "Grade from: " + stugdFromS + " Grade to: " + stugdToS;
				String right1S = "heConsultationFastLoader";
				getVersion();
				String footleft1S  = "As of Date: " + userAsOfDateS;
				String footleft2S  = "Date from: " + userFromDateS + " Date to: " + userToDateS;
				String footright1S  = "";

				HashMap map=new HashMap();
    			map.put("year",left1S);
    			map.put("school",left2S);
    			map.put("grade",left3S);


				boolean hasSelected = false;

				for( int i=0;i<consTbl.getRowCount();i++ )
				{
					// SEL is compared as text, so only a cell that prints as 'true' counts as
					// selected. This loop only decides which print branch to take.
					String tmpS = consTbl.getModel().getValueAt(i,getConsTblColNumByHeadName("SEL")).toString();
					if( tmpS.equals( "true" ) )
						hasSelected = true;
				}

				if( !hasSelected )
				{
					//since no records are selected just print the entire table
					InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/heStudentConsultation.jasper");
					JasperPrint jasperPrint  = JasperFillManager.fillReport(reportFile,map,new JRTableModelDataSource(consTbl.getModel()));
			  
					//runs the viewer
					JasperViewer.viewReport(jasperPrint, false);
				}
				else
				{
					//create a new table for the data that was selected
					Vector head = new Vector();
					// A new row vector is started after each selected row is added, so every data
					// row is its own object, as DefaultTableModel expects.
					Vector data = new Vector();
					Vector row = new Vector();
					//get the headers that are viewable columns
					for( int b=0;b<consTbl.getColumnCount()-1;b++ )
					{
						head.addElement( StringUtil.scrub(consTbl.getColumnName(b)));
					}
	
					//get the row data
					for( int i=0;i<consTbl.getRowCount();i++ )
					{
						String tmpS = consTbl.getModel().getValueAt(i,getConsTblColNumByHeadName("SEL")).toString();
						if( tmpS.equals( "true" ) )
						{
							for( int a=0;a<consTbl.getColumnCount()-1;a++ )
							{
								row.addElement(StringUtil.scrub(consTbl.getValueAt(i,a).toString()));
							}
							data.addElement(row);
							row = new Vector();
						}
					}
	
					//now we can build the table model
					DefaultTableModel model = new DefaultTableModel(data,head);
	
					//then we get the our report and fill it with the data from the table
					InputStream reportFile = rm.getClass().getResourceAsStream("/jasper/heStudentConsultation.jasper");
					JasperPrint jasperPrint  = JasperFillManager.fillReport(reportFile,map,new JRTableModelDataSource(model));
			  
					//runs the viewer
					JasperViewer.viewReport(jasperPrint, false);
				}
			}
			catch( Exception jre )
			{
				jre.printStackTrace();
			}
		}});

	//whenever the user wants to re-enter their setup again ( by hitting setup button )
	setupB.addActionListener(new java.awt.event.ActionListener() {
		// Both tables are reset to a single blank placeholder row before the dialog opens, so the
		// rows loaded for the previous settings don't stay on screen while the options change.
		public void actionPerformed(ActionEvent e)
		{
			  // clear both tables before using the setup screen
			  createConsTable(new Vector(1,1));
			  createscreensCodesTable(new Vector(1,1));

			  // go setup the screen
			  getSetup();

	}});

	//help button
	helpB.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e){
		try{
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			// The wait cursor covers creating the help screen. On failure the cursor is not reset
			// here, and an error dialog is shown.
			pams.AppHelp.ApplicationHelpScreen appHelp = new pams.AppHelp.ApplicationHelpScreen("helpheConsultationFastLoader");
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			appHelp = null;
		}catch(Exception helpEx){
			helpEx.printStackTrace();
			System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
			System.out.println("Unable to show the help program");
			myDialog = new showDialog(thisPane, "Unable to process the help system",true);
		}
	}}
	);

	// terms button
	termsB.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e){
		try{
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			miscDoTerms tobj = new miscDoTerms();
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}catch(Exception termsEx){
			termsEx.printStackTrace();
			System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
			System.out.println("Unable to run program 'miscDoTerms'");
			myDialog = new showDialog(thisPane, "Unable to process the terms", true);
		}
	}}
	);

	quitB.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e)
		{
			// closeall releases the field references first, then the frame is hidden and disposed
			// and its own reference cleared.
			closeall();
  		    thisFrame.setVisible(false);
			thisFrame.dispose();
			thisFrame = null;
	}});

	unselallstusB.addActionListener(new java.awt.event.ActionListener() {
		public void actionPerformed(ActionEvent e) {

		try {
			// Writes false into SEL for every row through the model, whose setValueAt turns it
			// into Boolean false and fires a cell update for each row.
			for (int nI=0; nI<consTbl.getRowCount(); nI++) {
				consTbl.getModel().setValueAt(new Boolean(false),nI,getConsTblColNumByHeadName("SEL"));
			}
			consTbl.repaint();
			consTbl.revalidate();
		} catch(Exception unselallerr) {unselallerr.printStackTrace();}
	}}
	);

	// assign a code to the selected students on the student table
	assignB.addActionListener(new java.awt.event.ActionListener() {
		// Assigns the first code whose SEL is true in the codes table to every selected
		// consultation row. Nothing is written without a selected code and a Yes in the
		// confirmation. Rows with a blank sidno, school or record number are skipped. For the
		// others the code is written by record number within schoolDistrictS; only after that
		// write succeeds are the CD cell set and the row unselected, so a row whose write fails
		// stays selected.
		public void actionPerformed(ActionEvent e) {
		try {

			int consselcolI = getConsTblColNumByHeadName("SEL");
			int codesselcolI = getCodesTblColNumByHeadName("SEL");
			int codecolI = getCodesTblColNumByHeadName("DCODE");
			int sidnocolI = getConsTblColNumByHeadName("SIDNO");
			int schnocolI = getConsTblColNumByHeadName("SCH");
			int recnumcolI = getConsTblColNumByHeadName("RECNUM");
			int stucodecolI = getConsTblColNumByHeadName("CD");

			// find the selected code in the codes table
			String codeS = "";
			for (int rI=0; rI<codesTbl.getRowCount(); rI++) {
				String selS = codesTbl.getModel().getValueAt(rI,codesselcolI).toString();
				if (selS == null) {selS = "";}
				selS = selS.trim();
				if (selS.equals("true")) {
					codeS = codesTbl.getModel().getValueAt(rI,codecolI).toString();
					break;
				}
			}
			if (codeS == null) {codeS = "";}
			codeS = codeS.trim();

			if (codeS.equals("")) {
				// no code is selected
				myDialog = new showDialog(thisPane, "No code is selected for assignment",true);
				return;
			}

			int n = JOptionPane.showConfirmDialog(setupDial,"Are you sure you wish to assign diagnosis code " + codeS + "\nto all selected students","Continue Verification",
				JOptionPane.YES_NO_OPTION);
			if (n != JOptionPane.YES_OPTION) {return;}

			// The loop runs only when the SEL columns of both tables, SIDNO and SCH were all
			// found. Any lookup that returns -1 skips the whole assignment with no message.
			if (consselcolI >-1 && codesselcolI >-1 && sidnocolI >-1 && schnocolI >-1) {
				boolean stuselBool = false;  // used to determine if there are any selected students
				for (int rI=0; rI<consTbl.getModel().getRowCount(); rI++) {
					String consselS = consTbl.getModel().getValueAt(rI,consselcolI).toString();
					if (consselS == null) {consselS = "";}
					consselS = consselS.trim();
					if (consselS.equals("true")) {
						stuselBool = true;
						String sidnoS = consTbl.getModel().getValueAt(rI,sidnocolI).toString();
						if (sidnoS == null) {sidnoS = "";}
						sidnoS = sidnoS.trim();
						if (!sidnoS.equals("")) {
							String schS = consTbl.getModel().getValueAt(rI,schnocolI).toString();
							if (schS == null) {schS = "";}
							schS = schS.trim();
							if (!schS.equals("")) {
								String recnumS = consTbl.getModel().getValueAt(rI,recnumcolI).toString();
								if (recnumS == null) {recnumS = "";}
								recnumS = recnumS.trim();
								if (!recnumS.equals("")) {

									// update the diagnosis code
									try {
										hlogic.assignCodeToStudent(schoolDistrictS,codeS,recnumS);
										try {
											consTbl.setValueAt(codeS,rI,stucodecolI);
											consTbl.setValueAt(new Boolean(false),rI,consselcolI);
										} catch(Exception upscreen) {upscreen.printStackTrace();}
									} catch(Exception upcode) {upcode.printStackTrace();}

								}
							}
						}
					}
				}
				// This message comes after the loop, so it appears only when no row anywhere had a
				// true SEL cell. Rows that were selected but skipped for blank keys don't trigger
				// it.
				if (!stuselBool) {
					// no students are selected
					myDialog = new showDialog(thisPane, "No student consultation records are selected.\n\nSelect at least one consultation record to\nassign a code.",true);
					return;
				}

				codesTbl.repaint();
				consTbl.repaint();

			}
		}catch(Exception unselallerr) {unselallerr.printStackTrace();}
	}});

	} catch (Exception initEx) {
		initEx.printStackTrace();
		myDialog = new showDialog(thisPane, "Unable to display the initialize the screen",true);
	}
}


// this method allows the user to choose their settings before the program starts
void getSetup() {

	// Builds and shows the modal setup dialog on every call: year, district and school combos,
	// grade range, Active Only with its as-of date, the unassigned-only option, and the
	// consultation date range. Values kept in fields from an earlier setup, such as userFromDateS,
	// userToDateS and stugdFromS, prefill the controls. All control fields are replaced with new
	// objects and the listener classes are attached to those. setVisible at the end blocks until
	// the dialog closes.
	try {

		try{scu = new scUtility();}
		catch(Exception initscu) {initscu.printStackTrace();}

		// Restores the heading label to the title text each time setup opens.
		mainscrnPanelInfoLabel.setText(titleinfoS);

		setupDial = null;
		setupDial=new JDialog(this,"Student Consultation Fast Loader Setup  " + getVersion(),true);

		 // initialize JDialog
		setupDial.getContentPane().setLayout(new BorderLayout());
		setupDial.setSize(new Dimension(490,310));

		// single row panel stacks
		JPanel setupPanel=new JPanel(new BorderLayout());
		setupDial.getContentPane().add(setupPanel,BorderLayout.CENTER);
		JPanel setuptopPanel=new JPanel(new BorderLayout());
		JPanel setupbotPanel=new JPanel(new FlowLayout(FlowLayout.CENTER));

		JPanel yrdistPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel stucritPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel consultLimitsPanel = new JPanel(new BorderLayout());
		JPanel emptyCodesLimitPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel daterangePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel selbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

		// set color backgrounds for all panels
		setupDial.setBackground(panelbg);
		setuptopPanel.setBackground(panelbg);
		setupbotPanel.setBackground(panelbg);
		yrdistPanel.setBackground(panelbg);
		stucritPanel.setBackground(panelbg);
		consultLimitsPanel.setBackground(panelbg);
		emptyCodesLimitPanel.setBackground(panelbg);
		daterangePanel.setBackground(panelbg);
		selbuttonPanel.setBackground(panelbg);

		yrdistPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		stucritPanel.setBorder(new TitledBorder(null,"Student Criteria",
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION,
					new java.awt.Font("Times",Font.BOLD,12),ltBlueC));
		consultLimitsPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		emptyCodesLimitPanel.setBorder(new TitledBorder(null,"Process Unassigned Diagnosis Codes Option",
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION,
					new java.awt.Font("Times",Font.BOLD,12),ltBlueC));
		daterangePanel.setBorder(new TitledBorder(null,"Select Consultation Screen Date Range",
					TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION,
					new java.awt.Font("Times",Font.BOLD,12),ltBlueC));
		setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		// setup variables, land them on panels
		JLabel yearLabel = new JLabel("Year:");
		yearLabel.setForeground(ltBlueC);
		// The year list comes from the logic object and is built around saveYrS. The combo is
		// editable, so a typed year need not be in the list, and the current school year is
		// selected when it is there.
		yrCombo = new javax.swing.JComboBox(this.hlogic.getYears(saveYrS, 3, 5));
		yrCombo.setToolTipText("Select year to process");
		yrCombo.setEditable(true);
		yrCombo.setPreferredSize(new Dimension(60, 25));
		//set the combo box to the current year
		try{yrCombo.setSelectedItem(schoolYearS);}
		catch(Exception setyrcombo) {setyrcombo.printStackTrace();}

		JLabel distLabel = new JLabel("District:");
		//load the districts for the district combo box
		PCLDataLink tempDlink = new PCLDataLink(master.getConnection());
		// District values come from the first column of the getDistricts result through PullPD.
		// For any login other than 700, the box is disabled once it has items and a selection,
		// which locks that user to the district selected here.
		PamsData dist=SetupValue.getDistricts(tempDlink,master.getSA());
		distCombo = new javax.swing.JComboBox(PullPD(dist,true));
		distLabel.setForeground(ltBlueC);
		distCombo.setToolTipText("Select district to process");
		distCombo.setEditable(true);
		distCombo.setPreferredSize(new Dimension(50,25));
		try{distCombo.setSelectedItem(schoolDistrictS);}
		catch(Exception setdistcombo) {setdistcombo.printStackTrace();}

		// disable the district box if not an 700 login
		if (!origSchoolS.equals("700") && distCombo.getItemCount() > 0 && distCombo.getSelectedIndex() >-1) {
			distCombo.setEnabled(false);
		}

		JLabel schoolLabel = new JLabel("School:");
		schoolLabel.setForeground(ltBlueC);

		// Schools are looked up for saveYrS and the current district. An empty or null result
		// becomes just the original school, with ALL put first for a 700 login. The drop-down
		// shows as many rows as there are schools, capped at 15.
		Vector schoolsV = hlogic.getSchools( master.getConnection(), saveYrS, schoolDistrictS, origSchoolS);
		if (schoolsV == null)
		{
			//add a blank vector if there are no schools returned by the vector
			schoolsV = new Vector(1,1);
		}
		if (schoolsV.size() < 1)
		{
			schoolsV.addElement( origSchoolS );
			if (origSchoolS.equals("700"))
			{
				schoolsV.insertElementAt("ALL",0);
			}
		}
		schoolCombo = new javax.swing.JComboBox(schoolsV);
		schoolCombo.setMaximumRowCount(schoolsV.size());
		if (schoolsV.size() > 15) {
			schoolCombo.setMaximumRowCount(15);
		}

		// free the schools vector now
		schoolsV = null;

		schoolCombo.setToolTipText("Select school to process");
		schoolCombo.setEditable(true);
		schoolCombo.setPreferredSize(new Dimension(60,25));
		schoolCombo.setEnabled(true);

		// disable the school box if not an 700 login
		int numschoolsI = schoolCombo.getItemCount();
		// Only a 700 login can change school. Any other login sees the box disabled as soon as it
		// holds at least one item.
		if (numschoolsI >0 && !origSchoolS.equals("700") ) {
			schoolCombo.setEnabled(false);
		}

		try{
			// A 700 login starts on the first entry, which is ALL when the fallback list was used.
			// Any other login is set to its own school.
			if( origSchoolS.equals( "700" ) )
			{
				schoolCombo.setSelectedIndex( 0 );
			}
			else
			{
				schoolCombo.setSelectedItem( origSchoolS ); 
			}
		}
		catch(Exception setyrcombo)
		{
			setyrcombo.printStackTrace();
		}

		// Both grade combos are built from the one grades vector. Each then selects its saved
		// grade text, or the first entry when that text is empty.
		Vector gradesV = this.hlogic.createGradesVector();


		stugdFromCB = null;
		stugdToCB = null;

		stugdFromCB = new javax.swing.JComboBox(gradesV);
		stugdToCB = new javax.swing.JComboBox(gradesV);

		stugdFromCB.setMaximumRowCount(gradesV.size());
		stugdToCB.setMaximumRowCount(gradesV.size());
		gradesV = null;
		try{
			if( !stugdFromS.equals( "" ) )
			{
				stugdFromCB.setSelectedItem( stugdFromS );
			}
			else
			{
				stugdFromCB.setSelectedIndex( 0 );
			}
		}
		catch(Exception setgdfrom)
		{
			setgdfrom.printStackTrace();
		}
		try{
			if( !stugdToS.equals( "" ) )
			{
				stugdToCB.setSelectedItem( stugdToS );
			}
			else
			{
				stugdToCB.setSelectedIndex( 0 );
			}
		}
		catch(Exception setgdto)
		{
			setgdto.printStackTrace();
		}

		stugdFromCB.setPreferredSize(new Dimension(40,22));
		stugdFromCB.setSize(new Dimension(50,22));
		stugdFromCB.setEditable(true);
		stugdFromCB.setToolTipText("Select starting student grade");
		stugdToCB.setPreferredSize(new Dimension(40,22));
		stugdToCB.setEditable(true);
		stugdToCB.setToolTipText("Select ending student grade");
		JLabel stugdfL = new JLabel(" Gd From:");
		stugdfL.setForeground(ltBlueC);
		JLabel stugdtL = new JLabel(" Gd To:");
		stugdtL.setForeground(ltBlueC);


		JLabel dateFromLabel = new JLabel(" Date From:");
		JLabel dateToLabel = new JLabel(" Date To:");
		dateFromLabel.setForeground(ltBlueC);
		dateToLabel.setForeground(ltBlueC);

		// refresh the 'active only' radion button
		try{activeRB = null;}
		catch(Exception removoldact) {}
		// The radio button is rebuilt with the saved activeOnlyB state, so reopening setup shows
		// the last choice.
		activeRB = new JRadioButton("Active Only", activeOnlyB);
		activeRB.setForeground(ltBlueC);
		activeRB.setBackground(panelbg);
		activeRB.setToolTipText("Click to place checkmark in box to process active students only");

		// refresh the 'asOfDateT' text and label for the active only
		JLabel asOfLabelL = new JLabel(" As Of:");
		asOfLabelL.setForeground(ltBlueC);
		asOfDateT = null;
		asOfDateT = new JTextField();
		asOfDateT.setPreferredSize(new Dimension(70,22));
		asOfDateT.setToolTipText("Select an active 'as of' date for active students");
		asOfDateT.setBackground(pams.misc.PamsColors.red);
		asOfDateT.setForeground(Color.white);
		// While Active Only is on, the as-of field is enabled and red with white text. With it
		// off, the field is disabled and white.
		if (!activeOnlyB) {
			asOfDateT.setEnabled(false);
			asOfDateT.setBackground(Color.white);
		}
		else {
			asOfDateT.setEnabled(true);
			asOfDateT.setBackground(pams.misc.PamsColors.red);
			asOfDateT.setForeground(Color.white);
		}

                //use the calendar class to get a calendar date
		Calendar cal = Calendar.getInstance (TimeZone.getDefault());
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy" );
		sdf.setTimeZone(TimeZone.getDefault());
		String currDateS = sdf.format(cal.getTime());
		currDateS = currDateS.trim();

		try{
			// Shows userAsOfDateS when it is set, otherwise today. This method does not store
			// today's date back into userAsOfDateS.
			if (userAsOfDateS.equals("")) {asOfDateT.setText(currDateS);}
			else {asOfDateT.setText(userAsOfDateS);}
		}catch(Exception setasof) {setasof.printStackTrace();}

		asOfDateT.addMouseListener(new HeConsultationFastLoaderAsOfDateMouseListener(this));


		// assemble the report start date
		String mcurrdateS = currDateS;
		if (mcurrdateS == null) {mcurrdateS = "";}
		mcurrdateS = mcurrdateS.trim();
		String myrS = "";
		try{
			if (mcurrdateS.length()==10) {
				myrS = mcurrdateS.substring(6,mcurrdateS.length());
			}
		} catch (Exception getcuryrerr) {
			getcuryrerr.printStackTrace();
		}
		if (myrS == null) {myrS = "";}
		myrS = myrS.trim();

		dateFromT = null;
		dateFromT = new JTextField();
		dateFromT.setPreferredSize(new Dimension(70,22));
		dateFromT.setToolTipText("Select starting date for the consultation records");
		dateFromT.setBackground(pams.misc.PamsColors.red);
		dateFromT.setForeground(Color.white);
		try{
			// The from date is looked up only while userFromDateS is empty. A local login reads
			// the clstart element of its school's calendar for schoolYearS; a 700 login reads the
			// earliest start date for the district. A blank result falls back to today. The value
			// is kept in userFromDateS, so later setups reuse it without a new lookup.
			if (userFromDateS.equals("")) {
				// get the START DATE for 'dateFromT'
				PCLCalendarType10Record trec = new PCLCalendarType10Record(master.getConnection());

				if (!origSchoolS.equals("700")) {
					// local school login
					userFromDateS = trec.getCalendarType10Element(schoolYearS, origDistrictS, origSchoolS, " clstart ", true);
				}
				else {
					// 700 login get the earliest start date
					userFromDateS = trec.getsch700startdate(schoolYearS, origDistrictS, true);
				}
				trec = null;
				if (userFromDateS == null) {userFromDateS = "";}
				userFromDateS = userFromDateS.trim();
				if (userFromDateS.equals("")) {
					// default to the current date
					userFromDateS = currDateS;
				}
				dateFromT.setText(userFromDateS);
			}
			else {dateFromT.setText(userFromDateS);}
		} catch (Exception setasof) {setasof.printStackTrace();}

		dateToT = null;
		dateToT = new JTextField();
		dateToT.setPreferredSize(new Dimension(70,22));
		dateToT.setToolTipText("Select ending date for the consultation records");
		dateToT.setBackground(pams.misc.PamsColors.red);
		dateToT.setForeground(Color.white);
		try{
			// The to date defaults to today and is stored in userToDateS, so it persists across
			// setups in the same way as the from date.
			if (userToDateS.equals("")) {
				// default to the current date
				userToDateS = currDateS;
				dateToT.setText(userToDateS);
			}
			else {dateToT.setText(userToDateS);}
		} catch (Exception setasof) {setasof.printStackTrace();}

		dateFromT.addMouseListener(new HeConsultationFastLoaderDateFromMouseListener(this));

		dateToT.addMouseListener(new HeConsultationFastLoaderDateToMouseListener(this));

		// major panels
		setupPanel.add(setuptopPanel,BorderLayout.NORTH);   // top
		setupPanel.add(setupbotPanel,BorderLayout.CENTER);   // bottom

		// add rows to top panel
		setuptopPanel.add(yrdistPanel,BorderLayout.NORTH);
		setuptopPanel.add(stucritPanel,BorderLayout.CENTER);
		setuptopPanel.add(consultLimitsPanel,BorderLayout.SOUTH);

		consultLimitsPanel.add(emptyCodesLimitPanel,BorderLayout.NORTH);
		consultLimitsPanel.add(daterangePanel,BorderLayout.SOUTH);

		yrdistPanel.add(yearLabel);
		yrdistPanel.add(yrCombo);
		yrdistPanel.add(distLabel);
		yrdistPanel.add(distCombo);
		yrdistPanel.add(schoolLabel);
		yrdistPanel.add(schoolCombo);

		// setup the student panels and add to above
		stucritPanel.add(stugdfL);
		stucritPanel.add(stugdFromCB);
		stucritPanel.add(stugdtL);
		stucritPanel.add(stugdToCB);
		stucritPanel.add(activeRB);
		stucritPanel.add(new JLabel(""));  // dummy label
		stucritPanel.add(asOfLabelL);
		stucritPanel.add(asOfDateT);

		// setup the unassigned only button
		try{unassignedOnlyRB = null;}
		catch(Exception removoldact) {}
		unassignedOnlyRB = new JRadioButton("Process Unassigned Diagnosis Codes Only",unassignedOnlyBool);
		unassignedOnlyRB.setForeground(ltBlueC);
		unassignedOnlyRB.setBackground(panelbg);
		unassignedOnlyRB.setToolTipText("Click to place checkmark in box to process only unassigned diagnosis codes");
		emptyCodesLimitPanel.add(unassignedOnlyRB);

		daterangePanel.add(dateFromLabel);
		daterangePanel.add(dateFromT);
		daterangePanel.add(dateToLabel);
		daterangePanel.add(dateToT);

		// buttons
		UIButton okButton = new UIButton("Ok","Save settings and close");
		UIButton cancelButton = new UIButton("Cancel","Cancel settings");
		okButton.setBackground(panelbg);
		cancelButton.setBackground(panelbg);
		setupbotPanel.add(okButton);
		setupbotPanel.add(cancelButton);



		//-------------EVENT LISTENERS --------------
		yrCombo.addActionListener(new HeConsultationFastLoaderYearListener(this));

		distCombo.addActionListener(new HeConsultationFastLoaderDistrictListener(this));

		schoolCombo.addActionListener(new HeConsultationFastLoaderSchoolListener(this));

		stugdFromCB.addActionListener(new HeConsultationFastLoaderGradeFromListener(this));

		stugdToCB.addActionListener(new HeConsultationFastLoaderGradeToListener(this));

		activeRB.addActionListener(new HeConsultationFastLoaderActiveListener(this));

		unassignedOnlyRB.addActionListener(new HeConsultationFastLoaderUnassignedOnlyListener(this));

		okButton.addActionListener(new HeConsultationFastLoaderOkListener(this));

		setupDial.addWindowListener(new HeConsultationFastLoaderSetupDialogWindowListener(this));

		// cancel
		cancelButton.addActionListener(new HeConsultationFastLoaderCancelListener(this));

		// show the dialog
		int xposI = screenWidth - setupDial.getWidth();
		// Puts the dialog in the lower right corner: x = screenWidth - 490 and y = screenHeight -
		// 310 - 30, so a 1920x1080 screen gives 1430, 740. Both are clamped to at least 2.
		int yposI = screenHeight - setupDial.getHeight() - 30;  // just a tad lower

		// make sure neither goes below '2'
		if (xposI <2) {xposI = 2;}
		if (yposI <2) {yposI = 2;}
		setupDial.setLocation(xposI,yposI);

		// add the red box
		try {

			String fnameS = "[helpheConsultationFastLoader]";
			// Help text is read through scUtility by the bracketed help name and shown in a box to
			// the left of the dialog. The width is 80% of the space to the left of the dialog,
			// truncated to whole pixels through its string form: on a 1920 screen, (1920 - 490) *
			// 0.8 = 1144.0 gives 1144, and the box's x is 1430 - 1144 = 286.
			String msg = scu.readFile(fnameS);

			// use manual box code:  this red box is a permanent feature, so always show it
			scUtility.manualsetredBoxBool = true;

			// set the width of the box to 80 percent of that left side area available
			double sizeDbl = (screenWidth - setupDial.getWidth()) * 0.80;
			String sizeS = Double.toString(sizeDbl);
			if (sizeS == null) {sizeS = "";}
			sizeS = sizeS.trim();
			if (sizeS.equals("")) {sizeS = "0";}
			if (sizeS.indexOf(".",0)>-1) {
				sizeS = sizeS.substring(0,sizeS.indexOf(".",0));
			}
			int redwidthI = Integer.parseInt(sizeS);

			scUtility.xposI = setupDial.getX() - redwidthI;
			scUtility.yposI = setupDial.getY();

			scUtility.showRedBox(setupDial, msg, "Student Consultation Fast Loader  06/27/2009", redwidthI, setupDial.getHeight(), false, true);

		}catch(Exception showsetupDial)
			{
			showsetupDial.printStackTrace();
			// A failure here only adds a message. The setup dialog itself still opens below.
			new showDialog(getContentPane(), "Unable to show the 'red box' help screen.",true);
		}

		setupDial.setModal(true);
  		// The dialog was already created modal. setVisible blocks here until it is closed.
  		setupDial.setVisible(true);
	}
	catch(Exception getSetupAllEx) {
	 getSetupAllEx.printStackTrace();
	 myDialog = new showDialog(thisPane, "Unable to show the setup dialog",true);
	}
}

	//  builds a vector of the first column's values (and optionally the second's) from the PamsData rows
	private Vector PullPD(PamsData test, boolean valueOnly) {
		// Returns one string per PamsData row: the scrubbed value of the first header column, or,
		// with valueOnly false, that value, a space and the second column's value. No rows gives
		// an empty vector, and an exception returns whatever was collected so far. first() only
		// tests for rows and reads the header, so beforeFirst rewinds the cursor; without that,
		// the next() loop would start past the first row.
		Vector data = new Vector();
		try {
			if (test.first()) {
				//get the header
				Vector head = test.get_HEADER();

				String head1 = "";
				String head2 = "";

				head1 = StringUtil.scrub(head.elementAt(0).toString());

				if (!valueOnly) {
					head2 = StringUtil.scrub(head.elementAt(1).toString());
				}

				//reset PamsData
				test.beforeFirst();

				//create the array
				while (test.next()) {
					String temp = "";
					temp = StringUtil.scrub(test.getString(head1));
					if (!valueOnly) {
						temp += " " + StringUtil.scrub(test.getString(head2));
					}
					data.addElement(temp);
				}
			} // end of test.first
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}
		return data;
	}

	// creates the consultation table
	void createConsTable(Vector tablesInfoV)
	{
		// Rebuilds the consultation table from row vectors ordered like consheadersV. It removes
		// the old scroll pane, makes a new model, sorter, JTable and scroll pane, applies the
		// column widths and adds the pane back. An empty or null list becomes one placeholder row
		// of blank strings with Boolean false at the SEL position. The model keeps the row count
		// passed here, so a different row list needs another call.
		try{

		try {leftTablePanel.remove(leftTableSP); }
		catch (Exception scrollRmEx) { }
		consTbl.removeAll();
		leftTablePanel.revalidate();
		leftTablePanel.repaint();

		if (tablesInfoV == null) {tablesInfoV = new Vector(1,1);}
		if (tablesInfoV.size() < 1) {
			// If the headers have no SEL, indexOf gives -1 and the placeholder row is all blank
			// strings.
			int selcolI = consheadersV.indexOf("SEL");
			Vector colsV = new Vector(1,1);
			for (int y=0; y<consheadersV.size(); y++) {if (y != selcolI) {colsV.addElement("");} else {colsV.addElement(new Boolean(false));}}
			tablesInfoV.addElement(colsV);
		}

		consTblModel = new heFastloadConsTblModel(tablesInfoV, consheadersV, tablesInfoV.size(), consheadersV.size());
		consTableSorter = new TableSorter(consTblModel);

		// Setting the shared manager's initial delay to 0 makes tooltips on every component appear
		// at once, overriding the 2000 ms set in createScreen.
		ToolTipManager.sharedInstance().setInitialDelay(0);
		consTbl = new JTable(consTableSorter) {
			public String getToolTipText(MouseEvent e) {
				String tip = null;
				Point p = e.getPoint();
				int rowIndex = rowAtPoint(p);
				int colIndex = columnAtPoint (p);
				int readColumnIndex = convertColumnIndexToModel(colIndex);
				// Tooltips use fixed model positions: column 6 shows 'Reason - ' and column 7
				// shows 'Action - ' before the cell text, as HTML. Other cells fall back to the
				// renderer's tooltip. The cast to String holds because the model's setValueAt
				// stores text in every column except SEL.
				if (readColumnIndex == 6) {
					String data = (String)getModel().getValueAt (rowIndex, 6);
					if (data == null) {data = "";}
					try{data = "<html><body>Reason - " + data + "<br>" + "</body></html>";}
					catch(Exception formtip) {formtip.printStackTrace();}
					tip = data;
				}
				else if (readColumnIndex == 7) {
					String data = (String)getModel().getValueAt (rowIndex, 7);
					if (data == null) {data = "";}
					try{data = "<html><body>Action - " + data + "<br>" + "</body></html>";}
					catch(Exception formtip) {formtip.printStackTrace();}
					tip = data;
				}
				else {
					tip = super.getToolTipText(e);
				}
				return tip;
			}
		};

		consTbl.getTableHeader().setReorderingAllowed( false );

		// A press on the header sets the sorter's editing flag to false. This listener sets it
		// back to true when the check box becomes selected, and the method itself ends by setting
		// it to true.
		checkConsChangeTo.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (checkConsChangeTo.isSelected()) consTableSorter.editing = true;
		}});

		consTableSorter.addMouseListenerToHeaderInTable( consTbl,checkConsChangeTo );

		consTbl.getTableHeader().setReorderingAllowed( false );
		consTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		consTbl.setCellSelectionEnabled(true);
		consTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		leftTableSP = new JScrollPane(consTbl,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		consTbl.setPreferredScrollableViewportSize(new Dimension(490,375));

		JTableHeader aHeader = consTbl.getTableHeader();
		aHeader.setReorderingAllowed(false);
		aHeader.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent me) {consTableSorter.editing = false;}
		});

		consTbl.addMouseListener(new MouseAdapter() {
		public void mousePressed (MouseEvent e) {
		try{
			// A right-click on a CD cell with a record number writes defaultCodeS into the model
			// and then, by record number, into the database. The cell is changed before the write,
			// so a failed write still shows the default code, alongside an error dialog.
			if(SwingUtilities.isRightMouseButton(e)) {

				// set the diagnosis code of this record to the default code
				try{
					int selectedRowI = consTbl.rowAtPoint(e.getPoint());
					int tmpcol = consTbl.columnAtPoint(e.getPoint());
					if (selectedRowI >-1 && tmpcol == getConsTblColNumByHeadName("CD")) {
						String recnumS = consTbl.getModel().getValueAt(selectedRowI,getConsTblColNumByHeadName("RECNUM")).toString();
						if (recnumS == null) {recnumS = "";}
						recnumS = recnumS.trim();
						if (!recnumS.equals("")) {
							consTbl.getModel().setValueAt(defaultCodeS,selectedRowI,tmpcol);
							hlogic.assignCodeToStudent(schoolDistrictS, defaultCodeS, recnumS);
						} else {
							new showDialog(getContentPane(),"Unable to update the code with 9's.\n\nThe record number for update is not\navailable.  Contact JPAMS",true);
						}
					}
				}catch(Exception setnine) {
					setnine.printStackTrace();
					new showDialog(getContentPane(),"Unable to update the code with 9's.\n\nERROR:\n\n" + setnine.toString(),true);
				}

			} else {
				// Any other press flips SEL on the selected row: a cell reading 'false' becomes
				// true, and anything else becomes false.
				int selectedRowI = consTbl.getSelectedRow();
				if(selectedRowI > -1) {
					String tmpS = consTbl.getModel().getValueAt(selectedRowI,getConsTblColNumByHeadName("SEL")).toString();
					if (tmpS == null) {tmpS = "";}
					tmpS = tmpS.trim();
					if (tmpS.trim().equals("false")) {
						consTbl.getModel().setValueAt(new Boolean(true),selectedRowI,getConsTblColNumByHeadName("SEL"));
					} else {
						consTbl.getModel().setValueAt(new Boolean(false),selectedRowI,getConsTblColNumByHeadName("SEL"));
					}
				}
			}
			consTbl.repaint();
		}catch (Exception valChEx){valChEx.printStackTrace();}
		}});

		setstutblColumnSizesAndTips();

		// reset the editing trigger for the consultation table  used for sorting
		consTableSorter.editing = true;

		leftTablePanel.add(leftTableSP);
		leftTablePanel.revalidate();
		leftTablePanel.repaint();

		} catch (Exception allEx) {
			allEx.printStackTrace();
			new showDialog(getContentPane(),"Unable to show the consultation table.",true);
		}
	}

	/**
	 * Read-only table model over a vector of row vectors. Row and column counts are fixed when it
	 * is built; rows are found by position in rowData and cells by position in each row.
	 */
	class heFastloadConsTblModel extends AbstractTableModel {
		public heFastloadConsTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
			rowData = dataSource;
			headerData = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}
		public boolean isCellEditable(int row, int col) { return false; }

		public int getRowCount() { return numRowsI; }

		public int getColumnCount() {return numColsI; }

		public Object getValueAt(int row, int col) { return ((Vector)rowData.elementAt(row)).elementAt(col); }

		/**
		 * Stores every value as trimmed text, except in the SEL column, where anything other than
		 * 'true' becomes Boolean false: null or 'yes' gives false, ' true ' gives true. The row
		 * vector is changed in place and the cell update is fired so the sorter and table repaint.
		 */
		public void setValueAt(Object tblObj,int myRowI,int myColI) {
		try{
			Object tmpObj = null;
			tmpObj = tblObj;
			String tmpS = "";
			if (tmpObj != null) {tmpS = tmpObj.toString();} else {tmpS = "";}
			if (tmpS == null) {tmpS = "";}
			tmpS = tmpS.trim();
			if (myColI == getConsTblColNumByHeadName("SEL")) {
				if (!tmpS.equals("true")) {tmpS = "false";}
				if (tmpS.equals("false")) tmpObj = new Boolean(false); else tmpObj = new Boolean(true);
			} else {
				tmpObj = tmpS;
			}

			Vector tmpV = new Vector(1,1);
			tmpV = (Vector)rowData.elementAt(myRowI);
			tmpV.setElementAt(tmpObj,myColI);
			rowData.setElementAt(tmpV,myRowI);
			try{fireTableCellUpdated(myRowI,myColI);}
			catch (Exception e) {
				e.printStackTrace();
				return;}
		}catch(Exception setValueEx) {setValueEx.printStackTrace();}
		}

		/**
		 * Reporting Boolean for SEL makes the table draw that column as check boxes. Every other
		 * column is reported as String.
		 */
		public Class getColumnClass(int col){
			Class returnClass=(String.class);
			//force this into a boolean
			if (col == getConsTblColNumByHeadName("SEL")) {
				returnClass = Boolean.class;
			}
			return returnClass;
		}

		public String getColumnName(int col){
			String s = "";
			s = (String)headerData.get(col);
			if (s== null) {s="";}
			s = s.trim();
			return s;
		}
		Vector rowData = new Vector(1,1);
		Vector headerData = new Vector(1,1);
		int numRowsI;
		int numColsI;
	}

	// this method set column sizes and tool tips for the student table
	void setstutblColumnSizesAndTips() {
	// For each consultation column, matches the column's model index against the index found for
	// each header name, then sets widths and a yellow renderer with a tooltip. Columns not named
	// here get 30 pixels and the default renderer. SEL keeps the default renderer so it still
	// draws as a check box. consTbl must already be the new table, which createConsTable ensures
	// by calling this after assigning it.
	try{
		TableColumn column = null;
		int numCols = consTbl.getModel().getColumnCount();
		consTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		PamsColor pamsColorObj = new PamsColor();

		for (int ii=0; ii<numCols; ii++){
			column = consTbl.getColumnModel().getColumn(ii);
			renderer = new DefaultTableCellRenderer();
			renderer.setBackground(pamsColorObj.YELLOW);
			if (column != null){
				if (column.getModelIndex() == getConsTblColNumByHeadName("SCH"))
				{
					column.setMinWidth(0);
					column.setMaxWidth(600);
					column.setPreferredWidth(30);
					column.setWidth(30);
					renderer.setToolTipText("School number");
					column.setCellRenderer(renderer);
				}
				else if (column.getModelIndex() == getConsTblColNumByHeadName("SIDNO"))
				{
					column.setMinWidth(0);
					column.setMaxWidth(600);
					column.setPreferredWidth(55);
					column.setWidth(55);
					renderer.setToolTipText("Student's sidno");
					column.setCellRenderer(renderer);
				}
				else if (column.getModelIndex() == getConsTblColNumByHeadName("LASTNAME"))
				{
					column.setMinWidth(0);
					column.setMaxWidth(600);
					column.setPreferredWidth(80);
					column.setWidth(80);
					renderer.setToolTipText("Student's last name");
					column.setCellRenderer(renderer);
				}
				else if (column.getModelIndex() == getConsTblColNumByHeadName("FIRSTNAME"))
				{
					column.setMinWidth(0);
					column.setMaxWidth(600);
					column.setPreferredWidth(80);
					column.setWidth(80);
					renderer.setToolTipText("Student's first name");
					column.setCellRenderer(renderer);
				}
				else if (column.getModelIndex() == getConsTblColNumByHeadName("GD"))
				{
					column.setMinWidth(0);
					column.setMaxWidth(600);
					column.setPreferredWidth(20);
					column.setWidth(20);
					renderer.setToolTipText("Student's grade");
					column.setCellRenderer(renderer);
				}
				else if (column.getModelIndex() == getConsTblColNumByHeadName("BDATE"))
				{
					column.setMinWidth(0);
					column.setMaxWidth(600);
					column.setPreferredWidth(70);
					column.setWidth(70);
					renderer.setToolTipText("Student's birth date");
					column.setCellRenderer(renderer);
				}
				else if (column.getModelIndex() == getConsTblColNumByHeadName("SDATE"))
				{
					column.setMinWidth(0);
					column.setMaxWidth(600);
					column.setPreferredWidth(70);
					column.setWidth(70);
					renderer.setToolTipText("Consultation's screen date");
					column.setCellRenderer(renderer);
				}
				else if (column.getModelIndex() == getConsTblColNumByHeadName("REASON"))
				{
					column.setMinWidth(0);
					column.setMaxWidth(600);
					column.setPreferredWidth(100);
					column.setWidth(100);
					column.setCellRenderer(renderer);
				}
				else if (column.getModelIndex() == getConsTblColNumByHeadName("ACTION"))
				{
					column.setMinWidth(0);
					column.setMaxWidth(600);
					column.setPreferredWidth(100);
					column.setWidth(100);
					column.setCellRenderer(renderer);
				}
				else if (column.getModelIndex() == getConsTblColNumByHeadName("CD"))
				{
					column.setMinWidth(0);
					column.setMaxWidth(600);
					column.setPreferredWidth(50);
					column.setWidth(50);
					renderer.setToolTipText("Diagnosis code for this consultation");
					column.setCellRenderer(renderer);
				}
				else if (column.getModelIndex() == getConsTblColNumByHeadName("SEL"))
				{
					column.setMinWidth(0);
					column.setMaxWidth(600);
					column.setPreferredWidth(30);
					column.setWidth(30);
				}

				// recnum hidden from sight with 0 width; the model still needs it
				// for the assignB button
				else if (column.getModelIndex() == getConsTblColNumByHeadName("RECNUM"))
				{
					column.setMinWidth(0);
					column.setMaxWidth(0);
					column.setPreferredWidth(0);
					column.setWidth(0);
					column.setCellRenderer(renderer);
				}

				else	// all other columns
				{
					column.setMinWidth(0);
					column.setMaxWidth(600);
					column.setPreferredWidth(30);
					column.setWidth(30);
				}
			}
		}
	} catch(Exception e) {e.printStackTrace();}
	}



// creates the diagnosis codes table
void createscreensCodesTable(Vector tablesInfoV) {

 // Rebuilds the codes table in the same way createConsTable rebuilds the consultation table. A
 // non-empty row list has the SEL position of every row set to Boolean false in place, so the
 // caller's own rows come back unselected. An empty or null list becomes one placeholder row.
 try {

	int selcolI = codeheadersV.indexOf("SEL");

	if (tablesInfoV == null) {tablesInfoV = new Vector(1,1);}

	// build up 1 dummy line so to bring up the screen
	if (tablesInfoV.size() < 1) {
		Vector colsV = new Vector(1,1);
		for (int y=0; y<codeheadersV.size(); y++) {if (y != selcolI) {colsV.addElement("");} else {colsV.addElement(new Boolean(false));}}
		tablesInfoV.addElement(colsV);
		colsV = null;
	} else {
		// all false values on the selcolI of 'codeheadersV'  Keep the
		// codes and desscriptions intact since they are the data
		for (int rI=0; rI<tablesInfoV.size(); rI++) {
			Vector tV = (Vector)tablesInfoV.elementAt(rI);
			tV.setElementAt(new Boolean(false),selcolI);
			tablesInfoV.setElementAt(tV,rI);
			tV = null;
		}
	}

	 try {rightTablePanel.remove(rightTableSP);}
	 catch (Exception scrollRmEx) { }
	 codesTbl.removeAll();
	 rightTablePanel.revalidate();
	 rightTablePanel.repaint();

	 codesTblModel = new heFastloadCodesTblModel(tablesInfoV, codeheadersV, tablesInfoV.size(),codeheadersV.size());
	 diagnosisTableSorter = new TableSorter(codesTblModel);
	 codesTbl = new JTable(diagnosisTableSorter);
	 codesTbl.getTableHeader().setReorderingAllowed( false );

	 checkCodesChangeTo.addChangeListener(new ChangeListener() {

		public void stateChanged(ChangeEvent e) {
			if (checkCodesChangeTo.isSelected()) diagnosisTableSorter.editing = true;
		                  }});
	 diagnosisTableSorter.addMouseListenerToHeaderInTable( codesTbl,checkCodesChangeTo );

	 codesTbl.getTableHeader().setReorderingAllowed( false );
	 // Row selection is only used to find the clicked row. Which code is chosen is held in the SEL
	 // column by the mouse handler below.
	 codesTbl.getSelectionModel().setSelectionMode( ListSelectionModel.SINGLE_INTERVAL_SELECTION );
	 codesTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	 rightTableSP = new JScrollPane(codesTbl,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED ,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	 codesTbl.setPreferredScrollableViewportSize(new Dimension(250,375));

	 JTableHeader aHeader = codesTbl.getTableHeader();
	 aHeader.setReorderingAllowed(false);
	 aHeader.addMouseListener(new MouseAdapter() {
		public void mousePressed(MouseEvent me) {diagnosisTableSorter.editing = false;}
		});

	 codesTbl.addMouseListener(new MouseAdapter() {
		public void mousePressed (MouseEvent e) {
		try{
			// Keeps at most one code selected, so ASSIGN's first-true search has a single answer.
			// Clicking an unselected row sets it true and every other row false; clicking a
			// selected row clears it. With four rows and row 2 selected, a click on row 1 leaves
			// only row 1 true, and a second click on row 1 leaves none.
			int selectedRowI = codesTbl.getSelectedRow();
			if(selectedRowI > -1)
			{
				// only one code can be selected at a time, so adjust
				// all other code selections to 'false'.
				int selcolI = getCodesTblColNumByHeadName("SEL");
				String tmpS = codesTbl.getModel().getValueAt(selectedRowI,selcolI).toString();
				if (tmpS == null) {tmpS = "";}
				tmpS = tmpS.trim();
				if(tmpS.equals("false"))
				{
					codesTbl.getModel().setValueAt(new Boolean(true),selectedRowI,selcolI);

					// make all other rows 'false'
					for (int rI=0; rI<codesTbl.getModel().getRowCount(); rI++) {
						if (rI != selectedRowI) {
							codesTbl.getModel().setValueAt(new Boolean(false),rI,selcolI);
						}
					}

				} else {
					codesTbl.getModel().setValueAt(new Boolean(false),selectedRowI,selcolI);
				}
				codesTbl.repaint();
			}
		}catch (Exception valChEx){valChEx.printStackTrace();}
	}});

	 // set view port and columns on this table
	setCodesTblSizeTips();

	// reset the editing trigger for the codes diagnosis table   used for sorting
	diagnosisTableSorter.editing = true;

	 // add scroll table back into the JFrame after the big update
	rightTablePanel.add(rightTableSP);
	rightTablePanel.revalidate();
	rightTablePanel.repaint();

 } catch (Exception allEx) {
	 allEx.printStackTrace();
	 new showDialog(getContentPane(),"Unable to show the object function table.",true);
 }
}


/**
 * Renders a cell as this label, using the cell value's text as the tooltip; the label's own text
 * is not set from the value.
 */
class cellRenderer extends JLabel implements TableCellRenderer{
Border unselectedBorder = null;
Border selectedBorder = null;
boolean isBordered = true;

public cellRenderer(boolean isBordered){
	this.isBordered = isBordered;
	setOpaque(true);
}

public Component getTableCellRendererComponent(JTable table,Object color,boolean isSelected,boolean hasFocus,int row,int column)
{
	setToolTipText(color.toString());
	return this;
}
}


	/**
	 * Same read-only, fixed-size row-vector model as the consultation table, but it finds SEL
	 * through the codes table.
	 */
	class heFastloadCodesTblModel extends AbstractTableModel {
		public heFastloadCodesTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols){
			rowData = dataSource;
			headerData = headers;
			numRowsI = numTableRows;
			numColsI = numTableCols;
		}
		public boolean isCellEditable(int row, int col) {return false;}

		public int getRowCount() {return numRowsI;}

		public int getColumnCount() {return numColsI;}

		public Object getValueAt(int row, int col) { return ((Vector)rowData.elementAt(row)).elementAt(col); }

		/**
		 * Anything other than 'true' in SEL is stored as Boolean false and true as Boolean true;
		 * every other column stores trimmed text. The row is changed in place before the update
		 * event fires.
		 */
		public void setValueAt(Object tblObj,int myRowI,int myColI) {
		try{
			Object tmpObj = null;
			tmpObj = tblObj;

			// get variable ready; anything but 'true' in the select column becomes false
			String tmpS = "";
			if (tmpObj != null) {tmpS = tmpObj.toString();} else {tmpS = "";}
			if (tmpS == null) {tmpS = "";}
			tmpS = tmpS.trim();
			tmpObj = tmpS;
			if (myColI == getCodesTblColNumByHeadName("SEL")) {
				if (!tmpS.equals("true")) {
					tmpS = "false";
				}
				if (tmpS.equals("false")) {tmpObj = new Boolean(false);}
				else {tmpObj = new Boolean(true);}
			} else {
				 tmpObj = tmpS;
			}

			Vector tmpV = new Vector(1,1);
			tmpV = (Vector)rowData.elementAt(myRowI);
			tmpV.setElementAt(tmpObj,myColI);
			rowData.setElementAt(tmpV,myRowI);
			try{fireTableCellUpdated(myRowI,myColI);}
			catch (Exception e) {e.printStackTrace();
			System.out.println("DIAGNOSIS TABLE:  Exception in 'setValueAt' of 'heConsultationFastLoader'. Unable to change table");}

		}catch(Exception setValueEx) {setValueEx.printStackTrace();}
		}
		// jtable uses this method to determine the default
		// renderer/editor for each cell. If we didn't implement this method,
		// then the select column would contain text ("true"/"false"),
		// rather than a check box.
		public Class getColumnClass(int col)
		{
			Class returnClass=(String.class);

			//force this into a boolean
			if (col == getCodesTblColNumByHeadName("SEL")) {
				returnClass = Boolean.class;
			}
			return returnClass;
		}
		public String getColumnName(int col)
		{
			String s = (String)headerData.get(col);
			// A null or empty header becomes an empty name.
			if (MiscFunctions.isEmptyOrNull(s))
				s = "";
			return s;
		}
		Vector rowData = new Vector(1,1);
		Vector headerData = new Vector(1,1);
		int numRowsI;
		int numColsI;
	}


	// this method set column sizes and tool tips for the all codes table
	void setCodesTblSizeTips() {
	// Gives the code column 50 pixels and the description 400, each with a light green renderer
	// and a tooltip. The loop compares the view position ii with the header index; these match
	// because column reordering is turned off on this table.
	try{
		TableColumn column = null;
		int numCols = codesTbl.getModel().getColumnCount();
		codesTbl.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		PamsColor pamsColorObj = new PamsColor();

		for (int ii=0; ii<numCols; ii++){
			column = codesTbl.getColumnModel().getColumn(ii);

			renderer = new DefaultTableCellRenderer();
		  	renderer.setBackground(pamsColorObj.LT_GREEN);
			if (column != null){

			  // select column
			  if (ii == getCodesTblColNumByHeadName("SEL")) {
				  column.setMinWidth(0);
				  column.setMaxWidth(600);
				  column.setPreferredWidth(40);
				  column.setWidth(40);
			  }

			  // code
			  if (ii == getCodesTblColNumByHeadName("DCODE")) {
				  column.setMinWidth(0);
				  column.setMaxWidth(600);
				  column.setPreferredWidth(50);
				  column.setWidth(50);
				  renderer.setToolTipText("Diagnosis code");
				  column.setCellRenderer(renderer);
			  }

			  // description
			  else if (ii == getCodesTblColNumByHeadName("DESC")) {
				  column.setMinWidth(0);
				  column.setMaxWidth(800);
				  column.setPreferredWidth(400);
				  column.setWidth(400);
				  renderer.setToolTipText("Description for this diagnosis code");
				  column.setCellRenderer(renderer);
			  }

			  // all others
			  else {
				  column.setMinWidth(0);
				  column.setMaxWidth(600);
				  column.setPreferredWidth(30);
				  column.setWidth(30);
			  }
			}
		}
	} catch(Exception e) {e.printStackTrace();}
	}

	// gets the column number of the determined header
	int getConsTblColNumByHeadName(String headerS) {
		// Passes the current consTbl to the logic object's lookup. Any exception gives -1, which
		// callers have to treat as a missing column.
		int colI = -1;
		try {
			colI = hlogic.getConsTblColNumByHeadName(headerS, consTbl);
		} catch (Exception ee) {
			ee.printStackTrace();
			colI = -1;
		}
		return colI;
	}


	// gets the column number of the determined header
	int getCodesTblColNumByHeadName(String headerS) {
		// Same lookup for the codes table, using the current codesTbl and returning -1 on any
		// exception.
		int colI = -1;
		try {
			colI = hlogic.getCodesTblColNumByHeadName(headerS, codesTbl);
		} catch (Exception ee) {
			ee.printStackTrace();
			colI = -1;
		}
		return colI;
	}


	// shows the date selection screen
	void showDate(JTextField datetxt,Container inPane) {
	// Normalises the field text, runs it through GetADate and FormatDate, and writes the result of
	// MiscFunctions.makeDate back into the field. Six characters in MMDDYY form become MM/DD/YY,
	// and eight characters without a slash (MMDDYYYY) become MM/DD/YYYY; anything else passes
	// through unchanged. On failure the field keeps its text and the error is shown.
	try{
		String curDateStr = datetxt.getText();
		if (curDateStr.length()==6) {
			String month  =  curDateStr.substring(0,2);
			String day  =  curDateStr.substring(2,4);
			String year  =  curDateStr.substring(4,6);
			curDateStr = month + "/" + day + "/" + year;
		}
	   	else if (curDateStr.length()==8 && curDateStr.indexOf("/") < 0) {
			String month  =  curDateStr.substring(0,2);
			String day  =  curDateStr.substring(2,4);
			String year  =  curDateStr.substring(4,8);
			curDateStr = month + "/" + day + "/" + year;
		}
	   	if (curDateStr != null) {curDateStr = curDateStr.trim();}

		GetADate newDate = new GetADate(curDateStr);
		String newDateStr  = newDate.UsersInputDate;
		if (newDateStr == null) {newDateStr = "";}

		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
		boolean dateCheck = false;

	   	if(dateCheck) {
			int setMonth = Integer.parseInt(finDateStr.substring(0,2)); //      month has range 0..11
			int setDay = Integer.parseInt(finDateStr.substring(3,5));
			int setYear = Integer.parseInt(finDateStr.substring(6,10));
			Calendar today = new GregorianCalendar(setYear,setMonth,setDay);
			int day = today.get(Calendar.DAY_OF_WEEK);

			if(day == 7 || day ==1) {
				javax.swing.JOptionPane.showMessageDialog(inPane,"The CHOSEN DAY FALLS ON A WEEKEND.","CHECKING CALENDAR DAY",JOptionPane.INFORMATION_MESSAGE);
				return;
			} else {
				datetxt.setText(finDateStr);
			}
	   	} else {
			datetxt.setText(finDateStr);
		}
	}catch(Exception showdateselscrnerr){showdateselscrnerr.printStackTrace();
		myDialog = new showDialog(inPane,"Problem showing the date selection screen.\n\nERROR:\n\n" + showdateselscrnerr.toString(),true);}
	}


	//  used to get the districts for use in the district combo box
	Vector getDists() {
		// Reads sponsor district numbers for the year in yrCombo; an empty or null result becomes
		// just schoolDistrictS. For a login other than 700, if origDistrictS is in the list, a
		// one-item list holding only that district is returned; otherwise the full list comes
		// back. On an exception the message is shown and the list built so far is returned.
		Vector distV = new Vector(1,1);
		try {

			String myyrS = "";
			try{myyrS = yrCombo.getSelectedItem().toString();}
			catch(Exception getselyr) {getselyr.printStackTrace();}
			if (myyrS == null) {myyrS = "";}
			myyrS = myyrS.trim();
			miscGetSponsorDistrictNumbers dn = new miscGetSponsorDistrictNumbers();

			distV = dn.readSponsorDistrictNumbers(master.getConnection(), myyrS, true);

			if (distV == null) {distV = new Vector(1,1);}
			if (distV.size() < 1) {distV.addElement(schoolDistrictS);}

			// if not a '700' login, attempt to find the original 'origDistrictS' and set to that if found
			if (!origSchoolS.equals("700")) {
				for (int dI=0; dI<distV.size(); dI++) {
					String distS = distV.elementAt(dI).toString();
					if (distS == null) {distS = "";}
					distS = distS.trim();
					if (!distS.equals("") && distS.equals(origDistrictS)) {
						// only make this one item available
						Vector dV = new Vector(1,1);
						dV.addElement(distS);
						return dV;
					}
				}
			}

			return distV;
		} catch(Exception e) {
			e.printStackTrace();
			myDialog = new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
		}

		return distV;
	}


	// used to refresh the district box on the setup screen
	void refreshdistcombos() {

		// Replaces the district combo's items with the non-blank entries from getDists, then
		// selects origDistrictS, or the first entry when the original is blank.
		try{
			Vector distsV = getDists();
			if (distsV == null) {distsV = new Vector(1,1);}

			// refresh the district pull down box
			if (distCombo != null) {
				try{distCombo.removeAllItems();}
				catch(Exception clearoldboxlist) {clearoldboxlist.printStackTrace(); }
			}
			for (int tI=0; tI<distsV.size(); tI++) {
				String distnoS = distsV.elementAt(tI).toString();
				if (distnoS == null) {distnoS = "";}
				distnoS = distnoS.trim();
				if (!distnoS.equals("")) {
					distCombo.addItem(distnoS);
				}
			}

			try{
				if (!origDistrictS.equals("")) {
					distCombo.setSelectedItem(origDistrictS);
				} else {
					distCombo.setSelectedIndex(0);
				}
			}catch(Exception seldefnew) {seldefnew.printStackTrace();}

			distCombo.repaint();

		} catch(Exception refredstbox) {refredstbox.printStackTrace();}

	}


	// used to refresh the school box on the setup screen
	void refreshschcombos() {

		// Reloads the school combo for saveYrS and the current schoolDistrictS, keeping only the
		// text before the first space of each entry: '105 SOME NAME' becomes '105'. The
		// empty-result fallback is the same as in getSetup.
		try{
			// get the schools for the saved year and the selected district
			Vector tschsV = hlogic.getSchools(master.getConnection(), saveYrS, schoolDistrictS, origSchoolS);

			if (tschsV == null) {tschsV = new Vector(1,1);}
			if (tschsV.size() < 1) {
				tschsV.addElement(origSchoolS);
				if (origSchoolS.equals("700")) {
					tschsV.insertElementAt("ALL",0);
				}
			}

			// refresh the school pull down box
			if (schoolCombo != null) {
				try{schoolCombo.removeAllItems();}
				catch(Exception clearoldboxlist) {clearoldboxlist.printStackTrace(); }
			}
			boolean hasorigschoolBool = false;
			for (int tI=0; tI<tschsV.size(); tI++) {
				String schnoS = tschsV.elementAt(tI).toString();

				// remove the school name, if any.
				int spaceLocI = schnoS.indexOf(" ",0);
				if (spaceLocI >-1) {
					schnoS = schnoS.substring(0,spaceLocI);
				}

				if (!schnoS.equals("")) {
					if (schnoS.equals(origSchoolS)) {
						hasorigschoolBool = true;
					}
					schoolCombo.addItem(schnoS);
				}
			}

			try{
				// The original school is selected only when it is in the new list and is not 700.
				// A 700 login, or an original that is missing from the list, selects the first
				// entry.
				if (!origSchoolS.equals("") && hasorigschoolBool) {
					if (origSchoolS.equals("700")) {
						schoolCombo.setSelectedIndex(0);
					} else {
						schoolCombo.setSelectedItem(origSchoolS);
					}
				} else {
					schoolCombo.setSelectedIndex(0);
				}
			}catch(Exception seldefnew) {seldefnew.printStackTrace();}


			schoolCombo.repaint();

		} catch(Exception refreschbox) {refreschbox.printStackTrace();

			System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
			System.out.println("was trying to fresh the school box since the user");
			System.out.println("changed the year or district");
		}

	}


	// release the references held by this screen
	void closeall() {
	// Sets the screen's field references to null. quitB calls it just before hiding and disposing
	// the frame, and any handler that reads these fields afterwards finds nulls.
	try{
		// the necessary variables that are objects or screen stuff
		stuethV = null;   // ethnic
		stugdFromCB = null;  // student grade from
		stugdToCB = null;    // student grade to
		schoolYearS = null;  // school year
		schoolDistrictS = null;
		schoolNumberS = null;
		schoolNameS = null;
		origDistrictS = null;
		origSchoolS = null;
		PermitS = null;
		saveYrS = null;
		stugdFromS = null;
		stugdToS = null;
		dateFromT = null;   // date from
		dateToT = null;     // ending date time span
		userAsOfDateS = null;   // user's as of date
		activeRB = null;          // active students radio button
		asOfDateT = null;         // as of date
		toolTipManager = null;
		consheadersV = null;    // headers for the consultation table
		codeheadersV = null;   // headers for the codes table
		consTblModel = null; // table model for the consultation table
		codesTblModel = null; // table model for the codes table
		consTableSorter = null;    // table sorter for the consultation table
		diagnosisTableSorter = null;   // table sorter for the codes table
		leftTableSP = null;        // JScrollPane table pane for the consultation table
		rightTableSP = null;       // JScrollPane table pane for the codes table
		leftTablePanel = null;
		rightTablePanel = null;
		splitPane = null;
		consTbl = null;   // consultation table
		codesTbl = null;   // codes table
		checkConsChangeTo = null;    // used for consultation table header sorts only
		checkCodesChangeTo = null;    // used for diagnosis table header sorts only

		master = null;

		panelbg = null;
		yellowColor = null;
		greenColor = null;
		ltBlueC = null;
		titleinfoS  = null;
		mainscrnPanelInfoLabel = null;

		//  buttons
		unselallstusB = null;
		setupB = null;
		helpB = null;
		termsB = null;
		quitB = null;

		myDialog = null;

		//  panels
		mainPanel = null;
		topPanel = null;
		botPanel = null;
		mainButtonPanel = null;
		mainscrnsetupPanel = null;

	} catch(Exception closeallerr) {closeallerr.printStackTrace();}
	}


	/**
	 * Fixed version text added to the frame and setup dialog titles.
	 */
	String getVersion() {return "v10.07.11 MLM";}

} // end of public class heConsultationFastLoader
