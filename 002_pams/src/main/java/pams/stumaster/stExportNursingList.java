/*
 * Builds a full-screen Swing window that lists students from the stu0001 table for a chosen year,
 * district, school, grade range and as-of date, and writes that list to a comma-separated file.
 * The constructor reads the site from Master, may apply a secadd permission check, then calls
 * createScreen and getSetup in that order. Pressing Ok in the setup dialog stores the choices in
 * the user* fields and calls getStuMasterStudents. That method queries the database, trims each
 * value to a fixed width and hands the rows to createScreensTable, which rebuilds the sortable
 * table. Export then reads the rows back out of that table, while closeAll clears the frame's
 * references before the frame is disposed.
 */
package pams.stumaster;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;

/**
 * One window for the whole flow; the setup dialog, the progress dialog and the table all share the
 * fields declared below.
 */
public class stExportNursingList extends JFrame {
    /**
     * Kept as a field so exportTable can read the path the user picked in the save dialog that the
     * Export button opened.
     */
    JFileChooser chooser = new JFileChooser();

    /**
     * The "Wait..." dialog shown while students are fetched; getStuMasterStudents disposes any
     * earlier one before it makes a new one.
     */
    progress pBar;

    // for stumain screen
    JScrollPane mytblScroll = new JScrollPane();
    /**
     * Replaced by a new JTable on each call to createScreensTable, so other code must read this
     * field again rather than hold an old reference.
     */
    JTable stumainTable = new JTable();
    /**
     * Sorter wrapped around the current table's model; it is rebuilt together with stumainTable.
     */
    TableSorter mytblSorter;

    miscButton exportB = new miscButton("Export", "Export the table");
    miscButton setupB = new miscButton("Setup", "Show the setup screen");
    miscButton helpB = new miscButton("Help", "Show help for this program");
    miscButton termsB = new miscButton("Terms", "Terms of use");
    miscButton quitB = new miscButton("Quit", "Quit this program");
    Master master;

    /**
     * Site values start empty and are trimmed after loading, so later equals calls never see null
     * until closeAll runs.
     */
    String schoolNumberS = "";
    String schoolDistrictS = "";
    String schoolNameS = "";
    String schoolYearS = "";
    /**
     * The year, district, school, grade range and as-of date below hold the last setup the user
     * accepted. getSetup preselects them on its next run, and getStuMasterStudents binds them into
     * its query.
     */
    String userYrS = "";
    String asofdateS = "";
    /**
     * Access level: "RW" when the pk flag on Master is not "Y", otherwise the value secadd
     * returns. The Export button refuses to run unless it is exactly "RW".
     */
    String Permit = "";
    String userdistS = "";
    String userschoolS = "";
    String usergdfromS = "";
    String usergdtoS = "";
    String currdateS = "";
    /**
     * A copy of the school year that getYears takes its first two digits from.
     */
    String saveYrS = "";
    /**
     * The site's own school number, captured before any user change. The value "700" makes
     * getSchools offer "ALL" and every school; any other value limits the list to this one school.
     */
    String origSchoolS = "";
    /**
     * Column titles for the table; the order must match the order in which getStuMasterStudents
     * adds cells and in which exportTable reads them by index 0 to 6.
     */
    Vector headersV = new Vector(1,1);
    /**
     * Set when Master's pk flag is "Y", the same condition that triggers the secadd check.
     */
    boolean hasKP = false;

    JFrame thisFrame = null;

    // colors for screen
    Color    panelbg = new Color(102,153,153);
    Color  yellowColor = new Color(250,251,206);
    Color    greenColor = new Color(102,153,153);
    Color    ltGreen = new Color(204,255,204);
    Color colgreenColor = new Color(204,255,204);
    Color colyellowColor = new Color(250,251,206);

    JPanel mainPanel;
    JPanel topPanel;
    JPanel midPanel;
    JPanel botPanel;
    JPanel myTablePanel;
    JPanel mainButtonsPanel;
    JLabel yearProcL = new JLabel("Year:  not selected");

    GetADate newDate = null;

    boolean enteredGetADate = false;
    /**
     * True while getSetup is building its dialog, so the grade combo listeners return early
     * instead of validating half-built selections.
     */
    boolean firstSetBool = true;

    // for data connectivity
    private DataLink dlink = null;

    /**
     * Needs a Master that gives district, school, school name, the pk flag and getSA(), since
     * every later query is built from these.
     */
    public stExportNursingList(Master m) {
	master = m;

	dlink = new DataLink(master);

	thisFrame  = this;
	
	try {
	    

	    // A failure here only shows a message; the null and trim checks below then leave each
	    // value as an empty string.
	    try {
		schoolDistrictS = master.getDistrict();
		schoolNumberS = master.getSchool();
		schoolNameS = master.getSchoolName();
	    }
	    catch (Exception getSchInfoEx) {
		new showDialog(getContentPane(),"Unable to extract your school's information\n\nfrom the master.",true);
	    }
	    if (schoolNumberS == null) { schoolNumberS = ""; }
	    schoolNumberS = schoolNumberS.trim();

	    if (schoolDistrictS == null) { schoolDistrictS = ""; }
	    schoolDistrictS = schoolDistrictS.trim();

	    if (schoolNameS == null) { schoolNameS = ""; }
	    schoolNameS = schoolNameS.trim();

	    // With pk "Y", secadd decides the permission and also replaces the school and district
	    // read above.
	    if (master.pk.equalsIgnoreCase("Y")) {
		hasKP = true;
		
		secadd thisAdd     = new secadd(master,"Stu Overview","Nursing List For Electronic Information System");
		Permit             = thisAdd.passType;
		schoolNumberS      = thisAdd.schoolNumberS;
		schoolDistrictS    = thisAdd.schoolDistrictS;
		
		// "NA" stops construction before the window listener, screen or setup dialog exist, and
		// only a small message window is shown.
		if(Permit.equals("NA")) {
		    JDialog messWindow = new JDialog();
		    Container tempCon = messWindow.getContentPane();
		    tempCon.setLayout(new GridLayout(1,1));
		    tempCon.setBackground(Color.lightGray);
		    PAMSLabel WarningMessage = new PAMSLabel("Permission Denied."
							   +" If You Feel This Is Incorrect,"
							   +" Please Contact Administrator.","",true,false);
		    tempCon.add(WarningMessage);
		    messWindow.addWindowListener(new WindowAdapter() {public void windowClosing(WindowEvent we) {dispose();}});
		    messWindow.setBounds(150,250,500,50);
		    messWindow.show();
		    return;
		}
	    }
	    else {
		// Without the pk check the user gets read-write, so Export is allowed.
		Permit = "RW";
	    }

	    // make the x close the screen and unhook master
	    this.addWindowListener(
		new WindowAdapter() {
		    // Closing with the window's X does the same as the Quit button: clear references, hide
		    // and dispose.
		    public void windowClosing(WindowEvent e) {
			closeAll();
			thisFrame.setVisible(false);
			thisFrame.dispose();
			thisFrame = null;
		    }
		}
	    );

	    // Saved before any setup choice, so getSchools always filters by the site's own school and
	    // not by a later selection.
	    origSchoolS = schoolNumberS;

	    // set current calendar
	    Calendar cal = Calendar.getInstance(TimeZone.getDefault());
	    SimpleDateFormat sdf = new SimpleDateFormat ("MM/dd/yyyy" );
	    sdf.setTimeZone(TimeZone.getDefault());
	    // Today's date as MM/dd/yyyy, e.g. "10/18/2004". It becomes the default text of the as-of
	    // date field in getSetup.
	    currdateS = sdf.format (cal.getTime());
	    if (currdateS.equals("")) {
		currdateS = "";
	    }
	    currdateS = currdateS.trim();

	    GetCurrYear gc = new GetCurrYear();
	    schoolYearS = gc.getDate();
	    gc = null;
	    if (schoolYearS == null) { schoolYearS= ""; }
	    schoolYearS = schoolYearS.trim();
	    // The user year defaults to the current school year, so the first setup dialog preselects
	    // it.
	    userYrS = schoolYearS;

	    new GetSchoolName(schoolNumberS, schoolYearS, schoolDistrictS);
	    if (schoolNameS == null) { schoolNameS = ""; }
	    schoolNameS = schoolNameS.trim();

	    // Names longer than 25 characters are cut to their first 24, e.g. a 30-character name
	    // keeps characters 0 to 23, which keeps the window title short.
	    if (schoolNameS.length() > 25) {
		try {
		    schoolNameS = schoolNameS.substring(0,24);
		}
		catch (Exception extname) { System.out.println("exception extname is:  " + extname); }
	    }

	    // saveYrS must be set before getSetup runs, because getYears parses its first two
	    // characters.
	    saveYrS = schoolYearS;

	    // create the entire screen
	    createScreen();

	    // show the documentation
	    scUtility scu = new scUtility();
	    try {
		String msg = scu.readFile("[helpstExportNursingList]");
		scu.showRedBox(this,msg,"Export Students To Electronic Information System 10/18/2004",525,400,true,true);
	    }
	    catch (Exception showseplaceredboxex) {
		System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex);
		new showDialog(thisFrame.getContentPane(),"Unable to show the 'red box' help screen.",true);
	    }
	    try { scu = null; } catch (Exception closescu) { }

	    // show the screen for getting the data
	    getSetup();
	}
	catch(Exception constructerr) {
	    // Any failure in construction is reported to the console and in a dialog; the frame may
	    // then be only partly built.
	    System.out.println("exception constructerr is:  " + constructerr.toString());
	    new showDialog(getContentPane(),"Problem found during construction of program.\n\nERROR:\n\n" + constructerr.toString(),true);
	}

    } // constructor

    String getVersion(){
	return "v08.05.11 QRS";
    }

    /**
     * Builds the frame layout: a top strip with the year label, the table panel in the middle and
     * the button bar at the bottom. It also defines the column headers and wires the five buttons.
     * The headers must exist before createBlankTable runs, since the blank row has one empty cell
     * per header.
     */
    void createScreen() {
	try {
	    Toolkit tk    = Toolkit.getDefaultToolkit();
	    int screenHeight = (int)tk.getScreenSize().getHeight(); 
	    int screenWidth  = (int)tk.getScreenSize().getWidth();
	    // Fills the screen, less 30 pixels of height.
	    this.setSize(screenWidth,screenHeight - 30);
	    this.setTitle("Export Student Listing For Nursing   Site:  " + schoolNumberS + " " + schoolNameS + "    stExportNursingList.java  " + getVersion());
	    this.setVisible(true);
	    mainPanel = new JPanel(new BorderLayout());
	    topPanel  = new JPanel();
	    midPanel  = new JPanel(new BorderLayout());
	    botPanel  = new JPanel();
	
	    yearProcL.setForeground(Color.red);
	    topPanel.add(yearProcL);

	    myTablePanel = new JPanel();
	    myTablePanel.setBackground(ltGreen);

	    mainButtonsPanel = new JPanel();

	    topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	    midPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	    botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	    myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	    mainButtonsPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

	    mainButtonsPanel.add(exportB, null);
	    mainButtonsPanel.add(setupB, null);
	    mainButtonsPanel.add(helpB, null);
	    mainButtonsPanel.add(termsB, null);
	    mainButtonsPanel.add(quitB, null);
	    mainButtonsPanel.setBackground(panelbg);
	    botPanel.add(mainButtonsPanel, null);

	    // add panels
	    mytblScroll.getViewport().add(stumainTable,null);
	    myTablePanel.add(mytblScroll,null);
	    mainPanel.add(topPanel, BorderLayout.NORTH);
	    midPanel.add(myTablePanel,BorderLayout.CENTER);
	    mainPanel.add(midPanel,BorderLayout.CENTER);
	    mainPanel.add(botPanel, BorderLayout.SOUTH);

	    mainPanel.setBackground(ltGreen);
	    topPanel.setBackground(ltGreen);
	    myTablePanel.setBackground(greenColor);
	    botPanel.setBackground(yellowColor);

	    getContentPane().add(mainPanel);
	    getContentPane().setBackground(ltGreen);

	    headersV = new Vector(1,1);
	    headersV.addElement("SSN");          //  0
	    headersV.addElement("FIRST NAME");   //  1
	    headersV.addElement("LAST NAME");    //  2
	    headersV.addElement("DOB");          //  3
	    headersV.addElement("SCH");          //  4
	    headersV.addElement("GD");           //  5
	    headersV.addElement("HROOM TEA");    //  6

	    // get a blank table
	    createBlankTable();

	    // action listeners for main buttons
	    exportB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    // Any permission other than "RW" blocks the export before a file dialog appears.
		    if (!Permit.equals("RW")) { // read only
			new showDialog(thisFrame.getContentPane(),"You DO NOT have permission to export this data",true);
			return;
		    }

		    chooser.setDialogTitle("Export File");
		    chooser.setSelectedFile(new File("students.csv"));
		    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		    // exportTable reads the chosen file from chooser, so it runs only after the user
		    // approves the save dialog.
		    if(chooser.showSaveDialog(stExportNursingList.this)==JFileChooser.APPROVE_OPTION) {
			exportTable();
		    }
		}
	    });
	    setupB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    // Clears the table and reopens the setup dialog, which preselects the previous choices
		    // held in the user* fields.
		    newDate = null;
		    createBlankTable();
		    getSetup();
		}
	    });
	    helpB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    try {
			// The wait cursor covers the time the help screen takes to build; if building it
			// throws, the reset below is skipped.
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			new ApplicationHelpScreen("helpstExportNursingList");
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		    }
		    catch (Exception helpEx) {
			new showDialog(thisFrame.getContentPane(),"Unable to process the help system.\n\nERROR:\n\n" + helpEx.toString(),true);
			System.out.println("in actionPerformed for helpB button, Exception helpEx is:  " + helpEx); 
			System.out.println("Unable to show the help program");
		    }
		}
	    });
	    termsB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    try {
			setCursor(new Cursor(Cursor.WAIT_CURSOR));
			new miscDoTerms();
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		    }
		    catch (Exception termsEx) {
			new showDialog(thisFrame.getContentPane(),"Unable to process the terms.\n\nERROR:\n\n" + termsEx.toString(),true);
			System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
			System.out.println("Unable to run program 'miscDoTerms'");
		    }
		}
	    });
	    quitB.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    // Same shutdown as the window X: references are cleared first, then the frame is
		    // hidden and disposed.
		    closeAll();
		    thisFrame.setVisible(false);
		    thisFrame.dispose();
		    thisFrame = null;
		}
	    });
	}
	catch (Exception createScrnEx) {
	    System.out.println("exception createScrnEx is:  " + createScrnEx.toString());
	    new showDialog(getContentPane(),"Problem creating the screen.\n\nERROR:\n\n" + createScrnEx.toString(),true);
	}
    } // createScreen


    /**
     * Opens a non-modal setup dialog for year, as-of date, district, school and grade range. Each
     * combo preselects the user's last choice, or the site default when there is none. Ok copies
     * the values into the user* fields, checks that none is blank and then loads students. The
     * lists come from getYears, getDists and getSchools, so opening the dialog runs database
     * queries.
     */
    void getSetup() {

	try {
	    JDialog setupDialog = new JDialog(this);
	    setupDialog.setLocation(350,250);
	    setupDialog.setSize(415,165);
	    setupDialog.setTitle("Setup For Nursing Export");
	    // Set before the combos are filled so their action listeners ignore the selections made
	    // here; it is cleared just before the dialog is shown.
	    firstSetBool = true;
	    
	    PAMSLabel yearLabel = new PAMSLabel("     YEAR:");
	    
	    // Year choices from getYears, e.g. "0304" to "0607" for a year beginning "05". The combo
	    // is editable, so other text can be typed.
	    final PAMSComboBox yrCombo = new PAMSComboBox(getYears());
	    
	    yrCombo.setToolTipText("Select year to report");
	    yrCombo.setEditable(true);
	    yrCombo.setPreferredSize(new Dimension(100,22));
	    try {
		if (userYrS.equals("")) {
		    yrCombo.setSelectedItem(schoolYearS);
		}
		else {
		    yrCombo.setSelectedItem(userYrS);
		}
	    }
	    catch (Exception setYearCEx) { System.out.println("exception setYearCEx is:  " + setYearCEx); }
	    
	    final PAMSComboBox distCombo = new PAMSComboBox(getDists(setupDialog));
	    PAMSLabel distLabel = new PAMSLabel("     DISTRICT:");
	    distCombo.setPreferredSize(new Dimension(100,22));
	    distCombo.setToolTipText("Select district number");
	    try {
		if (userdistS.equals("")) {
		    distCombo.setSelectedItem(schoolDistrictS);
		}
		else {
		    distCombo.setSelectedItem(userdistS);
		}
	    }
	    catch (Exception setdistEx) { System.out.println("exception setdistEx is:  " + setdistEx); }
	    
	    PAMSLabel schoolLabel = new PAMSLabel("       SCHOOL:");
	    final PAMSComboBox schoolCombo = new PAMSComboBox(getSchools(setupDialog));         
	    schoolCombo.setPreferredSize(new Dimension(150,22));
	    schoolCombo.setToolTipText("Select school number");
	    try {
		if (userschoolS.equals("")) {
		    schoolCombo.setSelectedItem(schoolNumberS);
		}
		else {
		    schoolCombo.setSelectedItem(userschoolS);
		}
	    }
	    catch (Exception setschEx) { System.out.println("exception setschEx is:  " + setschEx); }

	    // Grade codes from "-1" through "12", plus "99". The From combo defaults to the first
	    // entry and the To combo to the last, so an untouched setup covers every listed grade.
	    Vector gradesV = new Vector(1,1);
	    try {
		gradesV.addElement("-1");
		gradesV.addElement("00");
		gradesV.addElement("01");
		gradesV.addElement("02");
		gradesV.addElement("03");
		gradesV.addElement("04");
		gradesV.addElement("05");
		gradesV.addElement("06");
		gradesV.addElement("07");
		gradesV.addElement("08");
		gradesV.addElement("09");
		gradesV.addElement("10");
		gradesV.addElement("11");
		gradesV.addElement("12");
		gradesV.addElement("99");               
	    }
	    catch (Exception buildGradesEx) { 
		System.out.println("exception buildGradesEx is:  " + buildGradesEx);  
		System.out.println("will not populate grades boxes with list values");
	    }
	    final PAMSComboBox gdFromC = new PAMSComboBox(gradesV);
	    gdFromC.setEditable(true);
	    gdFromC.setPreferredSize(new Dimension(80,22));
	    
	    final PAMSComboBox gdToC = new PAMSComboBox(gradesV);
	    gdToC.setEditable(true);
	    gdToC.setPreferredSize(new Dimension(80,22));
	    try {
		if (usergdfromS.equals("")) {
		    gdFromC.setSelectedIndex(0);
		}
		else {
		    gdFromC.setSelectedItem(usergdfromS);
		}
	    }
	    catch (Exception setgradeFCBEx) { 
		System.out.println("exception setgradeFCBEx is:  " + setgradeFCBEx);  
		System.out.println("unable to select default FROM grade");
	    }
	    try {
		if (usergdtoS.equals("")) {
		    gdToC.setSelectedIndex(gdToC.getItemCount()-1);
		}
		else {
		    gdToC.setSelectedItem(usergdtoS);
		}
	    }
	    catch (Exception setgradeTCBEx) { 
		System.out.println("exception setgradeTCBEx is:  " + setgradeTCBEx);  
		System.out.println("unable to select default TO grade");
	    }

	    gdFromC.setToolTipText("Starting grade to process");
	    gdFromC.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    // Selections made while the dialog is being built are skipped; after that, each change
		    // checks the range and stores the trimmed grade.
		    if (firstSetBool == true) { return; }
		    // Passing gdFromC first tells verifyGrades that From changed, so if the range is
		    // reversed the To grade is moved up to match.
		    verifyGrades(gdFromC,gdFromC,gdToC);
		    String mygdS = (String)gdFromC.getSelectedItem();
		    if (mygdS == null) { mygdS = ""; }
		    mygdS = mygdS.trim();
		    usergdfromS = mygdS;
		}
	    });

	    gdToC.setToolTipText("Ending grade - for specialed, enter largest specialed grade");
	    gdToC.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    if (firstSetBool == true) { return; }
		    // Passing gdToC first means a reversed range moves From down to match To.
		    verifyGrades(gdToC,gdFromC,gdToC);
		    String mygdS = (String)gdToC.getSelectedItem();
		    if (mygdS == null) { mygdS = ""; }
		    mygdS = mygdS.trim();
		    usergdtoS = mygdS;
		}
	    });

	    final JTextField ldateFromT = new JTextField(currdateS);
	    // A press in the date field opens the date picker, which writes the reformatted date back
	    // into this field.
	    ldateFromT.addMouseListener(new MouseAdapter() {
		public void mousePressed(MouseEvent e) {
		    showDate(ldateFromT,setupDialog.getContentPane());
		}
	    });

	    // panels for first content pane
	    JPanel setupPanel = new JPanel(new GridLayout(4,1));
	    JPanel panel1 = new JPanel(new GridLayout(1,4));
	    JPanel panel2 = new JPanel(new GridLayout(1,4));
	    JPanel panel3 = new JPanel(new GridLayout(1,4));
	    JPanel setupbuttonPanel = new JPanel();

	    // set panel borders
	    panel1.setBorder(new BevelBorder(BevelBorder.LOWERED));
	    panel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
	    panel3.setBorder(new BevelBorder(BevelBorder.LOWERED));
	    setupbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

	    setupPanel.add(panel1);
	    setupPanel.add(panel2);
	    setupPanel.add(panel3);
	    setupPanel.add(setupbuttonPanel);
	    setupDialog.getContentPane().add(setupPanel);

	    panel1.add(yearLabel);
	    panel1.add(yrCombo);
	    panel1.add(new PAMSLabel("       AS OF DATE:"));
	    panel1.add(ldateFromT);
	    
	    panel2.add(distLabel);
	    panel2.add(distCombo);
	    panel2.add(schoolLabel);
	    panel2.add(schoolCombo);

	    PAMSLabel gradeFLabel = new PAMSLabel("     GRADE FROM:");
	    PAMSLabel gradeTLabel = new PAMSLabel("       GRADE TO:");
	    panel3.add(gradeFLabel);
	    panel3.add(gdFromC);
	    panel3.add(gradeTLabel);
	    panel3.add(gdToC);

	    final miscButton okButton = new miscButton("    Ok     ");
	    final miscButton cancelButton = new miscButton("  Cancel  ");
	    okButton.setBackground(panelbg);
	    cancelButton.setBackground(panelbg);
	    setupbuttonPanel.add(okButton);
	    setupbuttonPanel.add(cancelButton);

	    //action listeners
	    okButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    String tmpGdFromS;
		    boolean allOkB = true;

		    boolean dateErrB = false;
		    try {
			// getSelectedItem returns null on an empty combo, so toString throws here and the
			// catch below shows the "no empty boxes" message.
			userYrS = yrCombo.getSelectedItem().toString(); // if a field is empty, this will fail
			// fix up what was selected
			int spaceLocI = -1;
			// Keeps only the text before the first space, e.g. "0506 extra" becomes "0506"; the
			// same trimming is applied to district, school and both grades.
			spaceLocI = userYrS.indexOf(" ",0);
			if (spaceLocI > -1) {
			    userYrS = userYrS.substring(0,spaceLocI);
			}
			userdistS = distCombo.getSelectedItem().toString();
			// fix up what was selected
			spaceLocI = -1;
			spaceLocI = userdistS.indexOf(" ",0);
			if (spaceLocI > -1) {
			    userdistS = userdistS.substring(0,spaceLocI);
			}
			userschoolS = schoolCombo.getSelectedItem().toString();
			// fix up what was selected
			spaceLocI = -1;
			spaceLocI = userschoolS.indexOf(" ",0);
			if (spaceLocI > -1) {
			    userschoolS = userschoolS.substring(0,spaceLocI);
			}
			usergdfromS = gdFromC.getSelectedItem().toString();
			usergdtoS = gdToC.getSelectedItem().toString();
			asofdateS = ldateFromT.getText().toString();
			if (asofdateS == null) { asofdateS = ""; }
			asofdateS = asofdateS.trim();

			if (userYrS == null) { userYrS = ""; }
			userYrS = userYrS.trim();
			if (userdistS == null) { userdistS = ""; }
			userdistS = userdistS.trim();
			if (userschoolS == null) { userschoolS = ""; }
			userschoolS = userschoolS.trim();
			if (usergdfromS == null) { usergdfromS = ""; }
			usergdfromS = usergdfromS.trim();

			// fix up what was selected
			spaceLocI = -1;
			spaceLocI = usergdfromS.indexOf(" ",0);
			if (spaceLocI > -1) {
			    usergdfromS = usergdfromS.substring(0,spaceLocI);
			}


			if (usergdtoS == null) { usergdtoS = ""; }
			usergdtoS = usergdtoS.trim();

			// fix up what was selected
			spaceLocI = -1;
			spaceLocI = usergdtoS.indexOf(" ",0);
			if (spaceLocI > -1) {
			    usergdtoS = usergdtoS.substring(0,spaceLocI);
			}
			// A reversed range is swapped rather than refused, e.g. From "08" and To "03" become
			// From "03" and To "08". The comparison uses Functions.atoi on both values.
			if (Functions.atoi(usergdfromS) > Functions.atoi(usergdtoS)) {
			    tmpGdFromS = usergdfromS;
			    if (tmpGdFromS == null) { tmpGdFromS = ""; }
			    tmpGdFromS = tmpGdFromS.trim();
			    usergdfromS = usergdtoS;
			    usergdtoS = tmpGdFromS;
			}
		    }
		    catch (Exception storeSetupEx) {
			System.out.println("exception storeSetupEx is:  " + storeSetupEx);
			new showDialog(setupDialog.getContentPane(),"Unable to validate the setup\nMake sure you have NO empty setup boxes",true);
			allOkB = false;
		    }
		    if (dateErrB == true) { allOkB = false; }
		    if (allOkB == true) {
			// Every field must be non-blank. When one is blank the dialog stays open so the user
			// can correct it.
			if (userYrS.equals("") == true || userdistS.equals("") == true || userschoolS.equals("") == true || usergdfromS.equals("") == true || usergdtoS.equals("") == true || asofdateS.equals("") == true) {
			    new showDialog(setupDialog.getContentPane(),"You must select non-blank values for all setup except ethnic codes",true);
			    allOkB = false;
			}
			else {
			    yearProcL.setText("Year:  " + userYrS);
			    yearProcL.repaint();
			    yearProcL.revalidate();
			    // The dialog is disposed before the student load, so the progress window appears
			    // over the main frame alone.
			    setupDialog.setVisible(false);
			    setupDialog.dispose();
			    getStuMasterStudents();
			}
		    }
		} // action performed            
	    });
	    cancelButton.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    setupDialog.setVisible(false);
		    setupDialog.dispose();
		}
	    });

	    setupPanel.setBackground(ltGreen);
	    panel1.setBackground(ltGreen);
	    panel2.setBackground(ltGreen);
	    panel3.setBackground(ltGreen);
	    setupbuttonPanel.setBackground(ltGreen);

	    // The combos are now fully set, so later user changes reach verifyGrades.
	    firstSetBool = false;

	    setupDialog.setVisible(true);
	}
	catch (Exception getSetupAllEx) {
	    System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx.toString());
	    System.out.println("unable to show the setup screen");
	    new showDialog(thisFrame.getContentPane(),"Unable to show the setup dialog.\n\nERROR:\n\n" + getSetupAllEx.toString(),true);
	}
    }

    /**
     * Runs the student query with the accepted setup, shows a "Wait..." dialog while it runs and
     * fills the table with the results. Each value is trimmed and cut to a fixed width. Every exit
     * path tries to dispose the progress dialog, including a query failure, a null result and an
     * empty result.
     */
    void getStuMasterStudents() {
	ResultSet stusRS = null;
	try {

	    try {
		// Disposes any progress dialog left from an earlier run before creating a new one.
		if (pBar != null) {
		    pBar.setVisible(false);
		    pBar.dispose();
		}
	    }
	    catch (Exception pbardisposeEx) {
		System.out.println("inside of 'getStuMasterStudents()', exception pbardisposeEx is:  " + pbardisposeEx);
		System.out.println("unable to dispose of the progress bar");
	    }

	    // Only the label is used; the bar is hidden, so the dialog just shows "Wait...".
	    pBar = new progress(thisFrame,"Selecting Students",0,"0");
	    pBar.setSize(400,80);
	    pBar.setLocation(50,250);
	    pBar.label.setText("Wait...");
	    pBar.bar.setVisible(false);
	    pBar.setVisible(true);
	    pBar.repaint();
	    pBar.addWindowListener(
		new WindowAdapter() {
		    public void windowClosing(WindowEvent e) {
		    }
		}
	    );

	    try {
		String query = "SELECT stssn,stfname,stlname,stbirthdate,stschool,stgrade,sthomeroom from stu0001 where styear = ? and stdistrict = ? ";
		// "ALL" leaves out the school filter, so every school in the district is selected.
		if (userschoolS.equals("ALL") == false) {
		    query = query + "and stschool = ? ";
		}
		// Grades are compared as numbers through the database's to_number, so "-1" through "99"
		// sort numerically even though they are bound as strings. Rows whose stldate is after the
		// as-of date, or empty, are kept.
		query	= query + "and (to_number(stgrade,'00') >= ? " + 
		    "and to_number(stgrade,'00') <= ?) " + 
		    "and (stldate is null or stldate > ?) " + 
		    "order by stfname,stlname";
		PreparedStatement ps = null;
		try {
		    ps = dlink.prepareStatement(query,false);
		    ps.setString(1,userYrS);
		    ps.setString(2,userdistS);
		    // Parameter positions move with the school filter: with a school, From, To and the
		    // date are bound at 4, 5 and 6; with "ALL" they are bound at 3, 4 and 5.
		    int nxtdxI = 3;
		    if (userschoolS.equals("ALL") == false) {
			ps.setString(nxtdxI,userschoolS);
			nxtdxI = nxtdxI + 1;
		    }
		    ps.setString(nxtdxI,usergdfromS);
		    nxtdxI = nxtdxI + 1;
		    ps.setString(nxtdxI,usergdtoS);
		    nxtdxI = nxtdxI + 1;
		    ps.setString(nxtdxI,asofdateS);
		    System.out.println("query to select students from student master file:  " + ps.toString());
		    System.out.println("about to use above query to fetch student records");
		    
		    stusRS = ps.executeQuery();
		}
		catch (Exception getstursEx) {
		    System.out.println("in 'getStuMasterStudents()', exception getstursEx is:  " + getstursEx.toString());
		    String msg = "Problem fetching students.\n\nERROR:\n\n"; 
		    msg = msg + getstursEx.toString();
		    new showDialog(thisFrame.getContentPane(),msg,true);
		    try {
			if (pBar != null) {
			    pBar.setVisible(false);
			    pBar.dispose();
			}
			return;
		    }
		    catch (Exception pbardisposeEx) {
			System.out.println("inside of 'getStuMasterStudents()', exception pbardisposeEx is:  " + pbardisposeEx);
			System.out.println("unable to dispose of the progress bar");
			return;
		    }
		}
		if (stusRS == null) {
		    new showDialog(thisFrame.getContentPane(),"No student records where found.\nVerify your setup criteria.\n",true);
		    try {
			if (pBar != null) {
			    pBar.setVisible(false);
			    pBar.dispose();
			}
			return;
		    }
		    catch (Exception pbardisposeEx) {
			System.out.println("inside of 'getStuMasterStudents()', exception pbardisposeEx is:  " + pbardisposeEx);
			System.out.println("unable to dispose of the progress bar");
			return;
		    }
		}
		// first() both checks that there is a row and positions the cursor on it, so the do-while
		// below reads the first row before calling next().
		if (stusRS.first() == false) {
		    new showDialog(thisFrame.getContentPane(),"No student records where found.\nVerify your setup criteria.\n",true);
		    try {
			if (pBar != null) {
			    pBar.setVisible(false);
			    pBar.dispose();
			}
			return;
		    }
		    catch (Exception pbardisposeEx) {
			System.out.println("inside of 'getStuMasterStudents()', exception pbardisposeEx is:  " + pbardisposeEx);
			System.out.println("unable to dispose of the progress bar");
			return;
		    }
		}
		else {
		    // create vector for table and get data from result set
		    Vector allrowsV = new Vector(1,1);
		    do {
			Vector colsV = new Vector(1,1);
			String ssnS = stusRS.getString("stssn");
			String fnameS = stusRS.getString("stfname");
			String lnameS = stusRS.getString("stlname");
			String dobS = stusRS.getString("stbirthdate");
			String gdS = stusRS.getString("stgrade");
			String hroomteaS = stusRS.getString("sthomeroom");
			String schS = stusRS.getString("stschool");
			
			if (ssnS == null) { ssnS = ""; }
			ssnS = ssnS.trim();

			if (fnameS == null) { fnameS = ""; }
			fnameS = fnameS.trim();
			
			if (lnameS == null) { lnameS = ""; }
			lnameS = lnameS.trim();

			if (dobS == null) { dobS = ""; }
			dobS = dobS.trim();
			
			if (gdS == null) { gdS = ""; }
			gdS = gdS.trim();

			if (hroomteaS == null) { hroomteaS = ""; }
			hroomteaS = hroomteaS.trim();
			
			if (ssnS == null) { ssnS = ""; }
			ssnS = ssnS.trim();
				
			// Fixed widths for each field: SSN 9, first and last names 12, school 3, grade 2,
			// homeroom 12. For example, a 15-letter last name keeps only its first 12 letters.
			if (ssnS.length() > 9) {
			    try {
				ssnS = ssnS.substring(0,9);
			    }
			    catch (Exception fixssn) { System.out.println("exception fixssn is:  " + fixssn); }
			}

			if (fnameS == null) { fnameS = ""; }
			fnameS = fnameS.trim();   

			if (fnameS.length() > 12) {
			    try {
				fnameS = fnameS.substring(0,12);
			    }
			    catch (Exception fixfname) { System.out.println("exception fixfname is:  " + fixfname); }
			}
			
			if (lnameS == null) { lnameS = ""; }
			lnameS = lnameS.trim();

			if (lnameS.length() > 12) {
			    try {
				lnameS = lnameS.substring(0,12);
			    }
			    catch (Exception fixlname) { System.out.println("exception fixlname is:  " + fixlname); }
			}
			
			if (dobS == null) { dobS= ""; }
			dobS = dobS.trim();
			
			if (schS == null) { schS = ""; }
			schS = schS.trim();
			
			if (schS.length() > 3) {
			    try {
				schS = schS.substring(0,3);
			    }
			    catch (Exception fixschS) { System.out.println("exception fixschS is:  " + fixschS); }
			}

			if (gdS == null) { gdS = ""; }
			gdS = gdS.trim();

			if (gdS.length() > 2) {
			    try {
				gdS = gdS.substring(0,2);
			    }
			    catch (Exception fixgdS) { System.out.println("exception fixgdS is:  " + fixgdS); }
			}
			
			if (hroomteaS == null) { hroomteaS = ""; }
			hroomteaS = hroomteaS.trim();

			if (hroomteaS.length() > 12) {
			    try {
				hroomteaS = hroomteaS.substring(0,12);
			    }
			    catch (Exception fixhroomteaS) { System.out.println("exception fixhroomteaS is:  " + fixhroomteaS); }
			}
			
			// Cell order here must match the header order set in createScreen, index 0 SSN through
			// 6 homeroom.
			colsV.addElement(ssnS);
			colsV.addElement(fnameS);
			colsV.addElement(lnameS);
			colsV.addElement(dobS);
			colsV.addElement(schS);
			colsV.addElement(gdS);
			colsV.addElement(hroomteaS);
			allrowsV.addElement(colsV);
		    }
		    while (stusRS.next());
		    // A non-empty result always reaches this point with at least one row, so the table is
		    // rebuilt. The dialog is still disposed by the block below.
		    if (allrowsV.size() > 0) {
			createScreensTable(allrowsV);
		    }
		}
	    }
	    catch (Exception getstusEx) {
                System.out.println("in 'getStuMasterStudents()', exception getstusEx in '' is:  " + getstusEx);
                new showDialog(thisFrame.getContentPane(),"Unable to fetch student records from student master",true);
	    }

	    try {
		if (pBar != null) {
		    pBar.setVisible(false);
		    pBar.dispose();
		}
		return;
	    }
	    catch (Exception pbardisposeEx) {
		System.out.println("inside of 'getStuMasterStudents()', exception pbardisposeEx is:  " + pbardisposeEx);
		System.out.println("unable to dispose of the progress bar");
		return;
	    }
	    
	}
	catch (Exception buildstulisting) {
	    System.out.println("exception buildstulisting is:  " + buildstulisting.toString());
	    new showDialog(thisFrame.getContentPane(),"Problem generating the student listing.\n\nERROR:\n\n"+ buildstulisting.toString(),true);
	}
    }

    /**
     * Normalises the typed date before opening the picker. Six digits such as "101804" become
     * "10/18/04", and eight digits without a slash such as "10182004" become "10/18/2004". It then
     * runs GetADate, FormatDate and MiscFunctions.makeDate in turn and writes the result back into
     * the field.
     */
    void showDate(JTextField datetxt,Container inpane) {
	String curDateStr = datetxt.getText();
	
	try {
	    
	    if (curDateStr.length() == 6) {
		String month = curDateStr.substring(0,2);
		String day = curDateStr.substring(2,4);
		String year = curDateStr.substring(4,6);
		curDateStr = month + "/" + day + "/" + year;
	    }
	    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
		String month = curDateStr.substring(0,2);
		String day = curDateStr.substring(2,4);
		String year = curDateStr.substring(4,8);
		curDateStr = month + "/" + day + "/" + year;
	    }
	    if (curDateStr != null) { curDateStr = curDateStr.trim(); }

	    // This local newDate hides the field of the same name; the field is left unchanged here.
	    GetADate newDate = new GetADate(curDateStr);
	    String newDateStr = newDate.UsersInputDate;
	    if (newDateStr == null) { newDateStr = ""; }
	    FormatDate fd = new FormatDate(newDateStr);
	    String formDateStr = fd.returnFormattedDate;
	    String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9); 
	    datetxt.setText(finDateStr);
	}
	catch (Exception showgetasofdateerr) {
	    System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
	    if (inpane != null) {
		try {
		    new showDialog(inpane,"Unable to show the date dialog",true);
		}
		catch (Exception showasofdateerrdia) { }
	    }
	}
    }

    /**
     * Builds a table with one row of empty strings, one per header, e.g. seven cells for the seven
     * headers, so the columns show before any data is loaded.
     */
    void createBlankTable() {
	try {
	    Vector colsV = new Vector(1,1);
	    Vector blankTableV = new Vector(1,1);
	    if (mytblScroll != null) {
		myTablePanel.remove(mytblScroll);
	    }
	    colsV = new Vector(1,1);
	    for (int y = 0; y < headersV.size(); y++) {
		colsV.addElement("");
	    }
	    blankTableV.addElement(colsV);
	    createScreensTable(blankTableV);
	}
	catch (Exception clearScnEx) {
	    System.out.println("in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx); 
	}
    }

	

    // table builder for stumain table
    void createScreensTable(Vector tablesInfoV) {
	// Rebuilds the table from scratch on every call, so each load replaces the old scroll pane,
	// table and sorter rather than updating them.
	try {
	    if (mytblScroll != null) {
		try {
		    myTablePanel.remove(mytblScroll);
		}
		catch (Exception scrollRmEx) { System.out.println("in 'createScreensTable', exception scrollRmEx is:  " + scrollRmEx); }
	    }
	    stumainTable.removeAll();
	    myTablePanel.revalidate();
	    myTablePanel.repaint();
	    // This first table only supplies a DefaultTableModel built from the row and header
	    // vectors. It is then wrapped in the sorter, and a second table is built over the sorter.
	    stumainTable = new JTable(tablesInfoV,headersV);

	    TableModel stumodel = stumainTable.getModel();
	    mytblSorter = new TableSorter(stumodel);
	    stumainTable = new JTable(mytblSorter);
	    
	    try {
		// Attaches ExcelAdapter to the final table object, so it has to come after that table is
		// built.
		new ExcelAdapter(stumainTable);
	    }
	    catch (Exception setexceladapter) {
		System.out.println("exception setexceladapter is:  " + setexceladapter);
		new showDialog(thisFrame.getContentPane(),"Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n" + setexceladapter.toString(),true);
	    }

	    stumainTable.getTableHeader().setReorderingAllowed(false);
	    mytblSorter.addMouseListenerToHeaderInTable(stumainTable);
	    stumainTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	    mytblScroll = new JScrollPane(
						 stumainTable,
						 JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
						 JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	    mytblScroll.setBackground(ltGreen);
	    stumainTable.setPreferredScrollableViewportSize(new Dimension(620,400));  

	    final JTableHeader aHeader = stumainTable.getTableHeader();
	    aHeader.setReorderingAllowed(false);
	    // A press on a header clears the sorter's editing flag; the end of this method sets it
	    // back to true.
	    aHeader.addMouseListener(new MouseAdapter() {
		public void mousePressed(MouseEvent me) {
		    mytblSorter.editing = false;
		}
	    });
	    // The tips and widths are set on the new column model, so they must be reapplied after
	    // each rebuild.
	    setColumnTips();
	    setColumnSizes();
	    try { myTablePanel.add(mytblScroll); }
	    catch (Exception addscrollRmEx) { System.out.println("in 'createScreensTable', exception addscrollRmEx is:  " + addscrollRmEx); }
	    mytblSorter.editing = true;
	    myTablePanel.revalidate();
	    myTablePanel.repaint();
	    myTablePanel.setVisible(true);
	    mytblScroll.setVisible(true);
	    stumainTable.setVisible(true);
	}
	catch (Exception allEx) {
	    System.out.println("in 'createScreensTable', exception allEx is: " + allEx.toString());
	    new showDialog(getContentPane(),"Unable to show the table.\n\nERROR:\n\n" + allEx.toString(),true);
	}
    }

    /**
     * Gives each column its own renderer with a tooltip naming the field, matched by view column
     * index 0 to 6. Any further column keeps the default renderer.
     */
    void setColumnTips() {
	TableColumn column = null;
	String lcodeS = "";
	String tipS = "";
	for (int i = 0; i < headersV.size(); i++) {
	    column = stumainTable.getColumnModel().getColumn(i);
	    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
	    switch (i) {
	    case 0:
		renderer.setToolTipText("Social Security Number");
		column.setCellRenderer(renderer);
		break;
	    case 1:
		renderer.setToolTipText("First Name");
		column.setCellRenderer(renderer);
		break;
	    case 2:
		renderer.setToolTipText("Last Name");
		column.setCellRenderer(renderer);
		break;
	    case 3:
		renderer.setToolTipText("Date Of Birth");
		column.setCellRenderer(renderer);
		break;
	    case 4:
		renderer.setToolTipText("School Number");
		column.setCellRenderer(renderer);
		break;
	    case 5:
		renderer.setToolTipText("Student Grade");
		column.setCellRenderer(renderer);
		break;
	    case 6:
		renderer.setToolTipText("Homeroom Teacher");
		column.setCellRenderer(renderer);
		break;
	    default:
		break;
	    }
	}
    }

    /**
     * Sets fixed preferred widths by model index, so sorting or moving columns keeps each width
     * with its field: SSN 80, names 130, date of birth 80, school 30, grade 30, homeroom teacher
     * 140. Every column may shrink to 0 or grow to 300. With auto-resize off, the table scrolls
     * sideways rather than squeezing the columns.
     */
    void setColumnSizes() {
	try {
	    TableColumn column = null;
	    Component comp = null;
	    int headerWidth = 0;
	    int cellWidth = 0;
	    int numCols = stumainTable.getModel().getColumnCount();
	    stumainTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
	    for (int ii = 0; ii < numCols; ii++) {
		column = stumainTable.getColumnModel().getColumn(ii);
		if (column == null) { return; }
		new DefaultTableCellRenderer();
		if (column.getModelIndex() == 0) { //ssn
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(80);
		    column.setWidth(80);
		}
		else if (column.getModelIndex() == 1) { //fname
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(130);
		    column.setWidth(130);
		}
		else if (column.getModelIndex() == 2) { //lname
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(130);
		    column.setWidth(130);
		}
		else if (column.getModelIndex() == 3) { //dob
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(80);
		    column.setWidth(80);
		}
		else if (column.getModelIndex() == 4) { // school
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(30);
		    column.setWidth(30);
		}
		else if (column.getModelIndex() == 5) { // grade
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(30);
		    column.setWidth(30);
		}
		else if (column.getModelIndex() == 6) { // HROOM TEA
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(140);
		    column.setWidth(140);
		}
		else {
		    column.setMinWidth(0);
		    column.setMaxWidth(300);
		    column.setPreferredWidth(25);
		    column.setWidth(25);
		}
	    }
	}
	catch (Exception e) { System.out.println("in 'setColumnSizes' for stumainTable, Exception e is: " + e); }
    }

    /**
     * Keeps From less than or equal to To. gdComboCB tells which box changed, and the other box is
     * moved to the same index. For example, if From is set to "08" while To is "05", To also
     * becomes "08". An empty From or To resets that box to index 0 and checks again.
     */
    void verifyGrades(PAMSComboBox gdComboCB, PAMSComboBox gdFromCB, PAMSComboBox gdToCB) {
	try {
	    String selFromGradeS = (String)gdFromCB.getSelectedItem();
	    if (selFromGradeS == null) { selFromGradeS = ""; }
	    selFromGradeS = selFromGradeS.trim();
	    if (selFromGradeS.equals("")) {
		new showDialog(getContentPane(), "Please select a valid 'FROM' grade\nResetting the grades.", true);
		try {
		    gdFromCB.setSelectedIndex(0);
		    verifyGrades(gdComboCB, gdFromCB, gdToCB);
		}
		catch (Exception setNdexEx) { }
		gdFromCB.requestFocus();
		return;
	    }
	    // Only the first two characters are compared, e.g. "12" or "-1".
	    selFromGradeS = selFromGradeS.substring(0,2);

	    String selToGradeS = (String)gdToCB.getSelectedItem();
	    if (selToGradeS == null) { selToGradeS = ""; }
	    selToGradeS = selToGradeS.trim();
	    if (selToGradeS.equals("") == false)  {
		selToGradeS = selToGradeS.substring(0,2);
		int fgdI = Functions.atoi(selFromGradeS);
		int tgdI = Functions.atoi(selToGradeS);
		if (fgdI > tgdI) {
		    if (gdComboCB == gdFromCB) {
			// Changing the index here fires that combo's listener, which calls verifyGrades again;
			// the two values are now equal, so the second pass changes nothing.
			gdToCB.setSelectedIndex(gdFromCB.getSelectedIndex());
		    }
		    else {
			gdFromCB.setSelectedIndex(gdToCB.getSelectedIndex());
		    }
		}
		return;
	    }
		new showDialog(getContentPane(), "Please select a valid 'TO' grade.\nResetting the grades.", true);
		try {
		    gdToCB.setSelectedIndex(0);
		    verifyGrades(gdComboCB, gdFromCB, gdToCB);
		}
		catch (Exception setNdexEx) { }
		gdToCB.requestFocus();
		return;
	}
	catch (Exception grdEx) {
	    System.out.println("Exception grdEx is:  " + grdEx);
	    System.out.println("Unable to validate the grades from and to combo boxes");
	    return;
	}
    }

    /**
     * Builds four year codes, each joining two two-digit years. They run from two years before the
     * year in saveYrS through one year after it. For example, "0506" gives "0304", "0405", "0506"
     * and "0607".
     */
    Vector getYears(){
	Vector yrsV = new Vector(1,1);
	boolean useNextYrBool = false;
	int lastyr = Integer.parseInt(saveYrS.substring(0,2));
	
	// Adding 100 before subtracting 2 keeps early values from going negative. For "0102": 1
	// becomes 101 and then 99, giving "9900", "0001", "0102" and "0203".
	if(lastyr < 12){
	    lastyr = lastyr + 100;
	}
	lastyr = lastyr - 2;
	for(int a=0;a<4;a++){
	    if(lastyr >= 100){
		lastyr = lastyr - 100;
	    }
	    String stuyear = Integer.toString(lastyr);
	    int yearLen = stuyear.length();
	    // Pads with leading zeros to two digits, e.g. 3 becomes "03".
	    for(int b=yearLen;b<2;b++){
		stuyear = "0" + stuyear;
	    }
	    int nextyr = lastyr + 1;
	    if(nextyr >= 100){
		nextyr = nextyr - 100;
	    }
	    String stunyear = Integer.toString(nextyr);
	    yearLen = stunyear.length();
	    for(int b=yearLen;b<2;b++){
		stunyear = "0"+stunyear;
	    }
	    stuyear = stuyear + stunyear;
	    if (stuyear == null) { stuyear = ""; }
	    stuyear = stuyear.trim();
	    yrsV.addElement(stuyear);
	    lastyr = lastyr + 1;
	} 
	return yrsV;
    }    

    /**
     * District "900" from getSA() gets every distinct district in sysfile. Any other district gets
     * a list holding only its own number. On a query failure or an empty result the list comes
     * back empty and a message is shown.
     */
    Vector getDists(JDialog setupDialog){
	Vector distV = new Vector(1,1);

	if(master.getSA().getDistrict().equals("900")){
	    String mDistS = "";
	    try {
		String queryS = "select distinct sydistrict from sysfile order by sydistrict";
		ResultSet tsysfileRS = null; 
		try {
		    tsysfileRS = dlink.executeQuery(queryS,false);
		}
		catch (Exception rsEx) {
		    System.out.println("rsEx is: " + rsEx.toString() + " - in 'getDists'");
		    System.out.println("queryS is: " + queryS);
		    new showDialog(setupDialog.getContentPane(),"Unable to get districts from file the sysfile.\nProblem with the query.\nContact your system administrator !\n\n" + rsEx.toString(),true);
		    return distV;
		}
		try {
		    if (tsysfileRS == null) {
			new showDialog(setupDialog.getContentPane(),"Unable to get districts from the sysfile.",true);
			return distV;
		    }
		    if (tsysfileRS.first() == false) {
			new showDialog(setupDialog.getContentPane(),"Unable to get districts from the sysfile.",true);
			return distV;
		    }
		    else {
			do {
			    mDistS = tsysfileRS.getString("sydistrict");
			    if(mDistS == null){ mDistS = ""; }
			    mDistS = mDistS.trim();
			    distV.addElement(mDistS);
			}
			while (tsysfileRS.next());
			try {
			    // The close and return are inside one try, so if close throws, control falls
			    // through to the final return with the same list.
			    tsysfileRS.close();
			    tsysfileRS = null;
			    return distV;
			}
			catch (Exception closers) { }
		    }
		}
		catch (Exception processRSEx) {
		    System.out.println("processRSEx is: " + processRSEx.toString() + " - in 'getDists'");
		    new showDialog(setupDialog.getContentPane(),"Unable to get districts for selection.\nContact your system administrator !\n\nERROR:\n\n" + processRSEx.toString());
		    return distV;
		}
	    }
	    catch(Exception e){
		new showDialog(setupDialog.getContentPane(),"Unable to get district numbers.\nContact your system administrator !\n\nERROR:\n\n" + e.toString());
		System.out.println("Exception e is: " + e.toString() + " in - getDists");
		return distV;
	    }
	    return distV;
	}
	else {
	    distV.addElement(master.getSA().getDistrict());
	    return distV;
	}
    }

    /**
     * Lists schools from the sponsor table for the current school year, in the user's district or
     * in every district when the district is "900". A site whose own school is "700" gets "ALL"
     * first and then every school found. Any other site gets only its own number, and only if the
     * query returns it.
     */
    Vector getSchools(JDialog setupDialog){
	Vector schoolsV = new Vector(1,1);
	try {
	    String nextSchNumS = "";
	    if (origSchoolS.equals("700")) { 
		schoolsV.addElement("ALL");
	    }

	    // The district and year are placed directly into the SQL text, so the query depends on the
	    // exact values held in getSA() and schoolYearS.
	    String queryS = "select distinct spschool from sponsor where spdistrict ='" + master.getSA().getDistrict() + "' ";
	    if (schoolYearS.equals("") == false) {
		queryS = queryS + "and spyear = '" + schoolYearS + "'";
	    }
	    if(master.getSA().getDistrict().equals("900")){
		queryS = "select distinct spschool from sponsor ";
		if (schoolYearS.equals("") == false) {
		    queryS = queryS + "where spyear = '" + schoolYearS + "'";
		}
	    }
	    queryS = queryS + " order by spschool";
	    ResultSet tsponsorRS = null;
	    try {
		System.out.println("in 'getSchools', queryS is:  " + queryS);
		tsponsorRS = dlink.executeQuery(queryS,false);
		queryS = null;
	    }
	    catch (SQLException rsEx) {
		new showDialog(setupDialog.getContentPane(),"Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !\n\nERROR:\n\n" + rsEx.toString());
		System.out.println("rsEx is: " + rsEx.toString() + " - in 'getSchools'");
		System.out.println("queryS was: " + queryS);
		return schoolsV;
	    }
	    try {
		if (tsponsorRS == null) {
		    new showDialog(setupDialog.getContentPane(),"No schools were found in the sponsor file.",true);
		    return schoolsV;
		}
		if (tsponsorRS.first() == false) {
		    new showDialog(setupDialog.getContentPane(),"No schools were found in the sponsor file.",true);
		    return schoolsV;
		}
		else {
		    do {
			nextSchNumS = tsponsorRS.getString("spschool");
			if (nextSchNumS == null) { nextSchNumS = ""; }
			nextSchNumS = nextSchNumS.trim();
			// Blank school numbers are skipped, so an all-blank result leaves only "ALL", or an
			// empty list for sites other than "700".
			if (nextSchNumS.equals("") == false) {
			    if (origSchoolS.equals("700") == false) {
				if (nextSchNumS.equals(origSchoolS) == true) {
				    schoolsV.addElement(nextSchNumS);
				}
			    }
			    else {
				schoolsV.addElement(nextSchNumS);
			    }
			}
		    }
		    while (tsponsorRS.next());
		    try {
			tsponsorRS.close();
			tsponsorRS = null;
		    }
		    catch (Exception closetsponrrs) { }
		    return schoolsV; 
		}
	    }
	    catch (Exception processRSEx) {
		System.out.println("processRSEx is: " + processRSEx.toString() + " - in 'getSchools'");
		new showDialog(setupDialog.getContentPane(),"Unable to get schools for selection.\nContact your system administrator !\n\nERROR:\n\n" + processRSEx.toString());
		return schoolsV;
	    }
	}
	catch (Exception e) {
	    System.out.println("Exception e is: " + e.toString() + " in - getSchools");
	    new showDialog(setupDialog.getContentPane(),"Unable to get school numbers.\nContact your system administrator !\n\nERROR:\n\n" + e.toString());
	    return schoolsV;
	}
    }

    /**
     * Small non-modal dialog with a bold label above a progress bar, centred on its parent frame.
     * It becomes visible as soon as it is constructed.
     */
    class progress extends JDialog
    {
	public JProgressBar bar;
	public Label label;
	Frame parentFr;

	/**
	 * size sets the bar's maximum and begining sets the label's starting text; the bar itself
	 * starts at 0.
	 */
	public progress(Frame parent, String head, int size, String begining)
	{
	    super(parent, head, false);
	    parentFr = parent;

	    setBackground(Color.lightGray);

	    GridBagLayout gb_lay = new GridBagLayout();
	    GridBagConstraints gb_con = new GridBagConstraints();

	    gb_con.weightx = 1;
	    gb_con.weighty = 1;
	    gb_con.gridx = 0;
	    gb_con.fill = GridBagConstraints.HORIZONTAL;
	    gb_con.anchor = GridBagConstraints.CENTER;

	    getContentPane().setLayout(gb_lay);

	    label = new Label(begining);

	    label.setFont(new Font("Helvetica", Font.BOLD, 18));

	    bar = new JProgressBar();
	    bar.setMinimum(0);
	    bar.setMaximum(size);
	    bar.setValue(0);
	    bar.setOrientation(JProgressBar.HORIZONTAL);

	    gb_lay.setConstraints(label, gb_con);
	    getContentPane().add(label);

	    gb_con.gridy = 1;
	    gb_lay.setConstraints(bar, gb_con);
	    getContentPane().add(bar);

	    pack();
	    // Adds 100 pixels of width and 20 of height to the packed size, then centres the dialog
	    // from the parent's position and size.
	    setSize(getPreferredSize().width + 100, getPreferredSize().height + 20);
	    int x = parent.getLocation().x + parent.getSize().width/2 - getSize().width/2;
	    int y = parent.getLocation().y + parent.getSize().height/2 - getSize().height/2;
	    setLocation(x, y);
	    setVisible(true);
	}
    }

    /**
     * Writes every row of the current table to the file picked in the save dialog, as seven
     * comma-separated fields in header order. Each field is trimmed and cut to the same widths
     * used when loading.
     */
    void exportTable(){    
	try {
	    if (stumainTable.getRowCount() < 1) {
		new showDialog(getContentPane(),"No records exists to export !!!",true);
		return;
	    }

	    // Relies on the Export button's approved save dialog having set the selected file.
	    String fileName = chooser.getSelectedFile().getPath();
	    // Opening the FileWriter creates or truncates the file before the isFile check below.
	    FileWriter    myFile = new FileWriter(fileName);    
	    File outPut = new File(fileName);
	    outPut.createNewFile();

	    if (!outPut.isFile()) {
		JOptionPane.showMessageDialog(this, "FILE EXPORT FAILED\nUnable to create export out file.", "Alert", JOptionPane.INFORMATION_MESSAGE);
		return;
	    }

	    PrintWriter pw;
	    String ssnS;
	    String fnameS;
	    String lnameS;
	    String dobS;
	    String schnumS;
	    String gdS;
	    String hteaS;
	    int i;
	    try {
		pw = new PrintWriter(myFile);
		ssnS = "";
		fnameS = "";
		lnameS = "";
		dobS = "";
		schnumS = "";
		gdS = "";
		hteaS = "";
		i = 0;
	    }
	    catch(Exception e) {
		JOptionPane.showMessageDialog(this, "FILE EXPORT FAILED\nUnable to write to file created.", "Alert", JOptionPane.INFORMATION_MESSAGE);
		return;
	    }

	    // Reads cells through the JTable, which gets them from the sorter model wrapped around the
	    // loaded data.
	    for(;i<stumainTable.getRowCount();i++) {
		ssnS = (stumainTable.getValueAt(i,0)).toString();
		fnameS = (stumainTable.getValueAt(i,1)).toString();
		lnameS = (stumainTable.getValueAt(i,2)).toString();
		dobS = (stumainTable.getValueAt(i,3)).toString();
		schnumS = (stumainTable.getValueAt(i,4)).toString();
		gdS = (stumainTable.getValueAt(i,5)).toString();
		hteaS = (stumainTable.getValueAt(i,6)).toString();
		if (ssnS == null) { ssnS = ""; }
		ssnS = ssnS.trim();

		if (ssnS.length() > 9) {
		    try {
			ssnS = ssnS.substring(0,9);
		    }
		    catch (Exception fixssn) { System.out.println("exception fixssn is:  " + fixssn); }
		}

		if (fnameS == null) { fnameS = ""; }
		fnameS = fnameS.trim();   

		if (fnameS.length() > 12) {
		    try {
			fnameS = fnameS.substring(0,12);
		    }
		    catch (Exception fixfname) { System.out.println("exception fixfname is:  " + fixfname); }
		}

		if (lnameS == null) { lnameS = ""; }
		lnameS = lnameS.trim();

		if (lnameS.length() > 12) {
		    try {
			lnameS = lnameS.substring(0,12);
		    }
		    catch (Exception fixlname) { System.out.println("exception fixlname is:  " + fixlname); }
		}

		if (dobS == null) { dobS= ""; }
		dobS = dobS.trim();

		if (schnumS == null) { schnumS = ""; }
		schnumS = schnumS.trim();

		if (schnumS.length() > 3) {
		    try {
			schnumS = schnumS.substring(0,3);
		    }
		    catch (Exception fixschnumS) { System.out.println("exception fixschnumS is:  " + fixschnumS); }
		}

		if (gdS == null) { gdS = ""; }
		gdS = gdS.trim();

		if (gdS.length() > 2) {
		    try {
			gdS = gdS.substring(0,2);
		    }
		    catch (Exception fixgdS) { System.out.println("exception fixgdS is:  " + fixgdS); }
		}

		if (hteaS == null) { hteaS = ""; }
		hteaS = hteaS.trim();

		if (hteaS.length() > 12) {
		    try {
			hteaS = hteaS.substring(0,12);
		    }
		    catch (Exception fixhteaS) { System.out.println("exception fixhteaS is:  " + fixhteaS); }
		}

		// One line per student: SSN, first name, last name, birth date, school, grade and homeroom
		// teacher, joined by commas and ended with "\n\r". Fields are not quoted, so any comma
		// inside a value stays in the output as is.
		String outS = ssnS + "," +
		    fnameS + "," +
		    lnameS + "," +
		    dobS + "," +
		    schnumS + "," +
		    gdS + "," +
		    hteaS + "\n\r";
		System.out.println("outS is:  " + outS);
		System.out.println("outS length is:  " + outS.length());
		pw.print(outS);
	    }
	    // The success message appears before flush and close, so the user is told of success while
	    // the file is still being finished.
	    JOptionPane.showMessageDialog(this, fileName + " Created Successfully", "File successfully created", JOptionPane.INFORMATION_MESSAGE);
	    pw.flush();
	    pw.close();
	}
	catch (Exception allEx) {
	    System.out.println("in 'exportTable()', exception allEx is:  " + allEx);
	    System.out.println("unable to create the export file");
	    new showDialog(getContentPane(),"No export file was created",true);
	}
    }

    /**
     * Drops the frame's references to components, settings and colours. Both the Quit button and
     * the window's X call it just before they hide and dispose the frame, so nothing may use these
     * fields afterward.
     */
    void closeAll() {
	try {
	    chooser = null;
	    pBar = null;
	    mytblScroll = null;
	    stumainTable = null;
	    mytblSorter = null;
	    exportB = null;
	    setupB = null;
	    helpB = null;
	    termsB = null;
	    quitB = null;
	    master = null;
	    schoolNumberS = null;
	    schoolDistrictS = null;
	    schoolNameS = null;
	    schoolYearS = null;
	    userYrS = null;
	    asofdateS = null;
	    Permit = null;
	    userdistS = null;
	    userschoolS = null;
	    usergdfromS = null;
	    usergdtoS = null;
	    currdateS = null;
	    saveYrS = null;
	    origSchoolS = null;
	    headersV = null;
	    panelbg = null;
	    yellowColor = null;
	    greenColor = null;
	    ltGreen = null;
	    colgreenColor = null;
	    colyellowColor = null;
	    mainPanel = null;
	    topPanel = null;
	    midPanel = null;
	    botPanel = null;
	    myTablePanel = null;
	    mainButtonsPanel = null;
	    yearProcL = null;
	    newDate = null;
	}
	catch (Exception closeallerr) {
	    System.out.println("exception closeallerr is:  " + closeallerr);
	}
    }

}
