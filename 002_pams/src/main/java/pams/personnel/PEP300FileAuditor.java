/*
 * Checks the PEP300 non-attendance records of a fixed-width PEP file against the personalinfo and
 * pesitpos tables, and lists each failing record with its comma-separated error codes in a
 * sortable Swing table. The constructor builds an empty table and opens SetupDialog. Its Begin
 * button stores the chosen path, prepares the two queries once, and rebuilds the table through
 * setTablePanel, which calls getData. For each record, getData fills shared fields that
 * getPersonalinfo, getErrors and getEmploymentInfo then read and overwrite in a fixed order.
 * Earlier records of the same SSN are kept for the duplicate, overlap and category 04 total
 * checks, and closeAction releases everything when the window is closed.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.MiscFunctions;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.errorCodeList;
import pams.misc.manualReader;
import pams.misc.miscPrintFromTable;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.misc.stButton;
import pams.sched.scUtility;

public class PEP300FileAuditor {
  DataLink dlink = null;
	
  private boolean debug = false;
	/**
	 * Stays true until the first Begin. While it is true, setTablePanel skips getData and
	 * registers the button listeners, and Quit in the setup dialog closes the whole window.
	 */
	private boolean opening = true;
	private final String SET_UP_PATH="jpams/PEP300FileAuditor.txt";
	private miscSetUpObject setup_obj= new miscSetUpObject(SET_UP_PATH);
	private static final String PROGRAM="Audit of PEP 300 Records in PEP File", JAVAPROGRAM="PEP300FileAuditor.java", VERSION="v08.03.09.2 AMAC";
	private Master master;
	private SetupDialog setupDlg=null;
	private JPanel resultPanel = new JPanel(new BorderLayout());	
  private JPanel infoPanel = new JPanel();
	private JPanel centerPanel = new JPanel(new GridLayout(1,1));
	private JPanel buttonPanel = new JPanel();
	private JMenu columnsMenu;
	private ComboMenuBar hideColBTN;
  private JLabel pepFileLBL = new JLabel("PEP File: ", SwingConstants.RIGHT);
	private JLabel pepFileLBLS = new JLabel("PEP File: ", SwingConstants.RIGHT);
  private stButton printBTN = new stButton("Print");
	private stButton errorCodesBTN = new stButton("Err Cds");
	private stButton setupBTN = new stButton("PEP File");
  private stButton closeBTN = new stButton("Quit");
  private Dimension buttonDim = new Dimension(125, 25);
  private miscTableHide dataTableModel;
	private TableSorter dataTableSorter = new TableSorter();	
  private JTable dataTable = new JTable();
  private JScrollPane dataTableSP = new JScrollPane();
  private Thread qt;
	private VOV2MDObjectArray objArray= new VOV2MDObjectArray();
	/**
	 * The column order here must match the order in which getData adds values to each result row,
	 * and setColumnWidthColor matches on these exact header strings.
	 */
	private String[] colsArray = { "Last Name",  "First Name", "Middle Name", "SSN", "Start Date", "Event", "End Date", "Day Cnt", "Contract Start Date", "Error Code"};
  private Vector colNames = new Vector(new ArrayList(Arrays.asList(colsArray)));
  /**
   * One flag per column, all set true at start; the whole array is passed to miscTableHide
   * whenever a Hide Columns checkbox changes.
   */
  private boolean[] columnsVisible = new boolean[colNames.size()];
  private JFrame jframe = new JFrame(getVersion());
  private TableColumn column ;
  private DefaultTableCellRenderer renderer = new DefaultTableCellRenderer () ;
  private Vector dataV = new Vector(); /// holds all of the data rows for the table
  private String PEPfile = "";
	/**
	 * Keeps the previous record's SSN between records, so getData can tell when a new person
	 * starts and reset the per-person totals.
	 */
	private String ssnS = "";
	private String year = "";
	private String district = "";
	/**
	 * These hold the fields of the current record as set by getData. startDate and endDate are
	 * rebuilt as "MM-DD-YYYY" for setDate, and dayCount keeps its four raw characters, the last
	 * being the tenths digit.
	 */
	private String startDate = "";
	private String endDate = "";
	private String event = "";
	private String dayCount = "";
	private String errors = "";
	/**
	 * Prepared in setupStatements on the first Begin. personalinfoRS must stay on its row after
	 * getPersonalinfo, because getEmploymentInfo reads recnum from it.
	 */
	private PreparedStatement getPersonalinfo = null;
	private ResultSet  personalinfoRS = null;
	private ResultSet pesitposRS = null;
	private PreparedStatement getEmploymentInfo = null;
	private manualReader boxLoader = new manualReader();
	/**
	 * Loaded from manualReader; the constructor cuts each entry down to the text before its first
	 * blank.
	 */
	private Vector empstatusV = boxLoader.getVector("per_employee_status_code");
	/**
	 * Replaced in the constructor by the district or general list and reduced to the code text
	 * before each "-". getErrors tests each record's event against it for error 317.
	 */
	private Vector eventCodeV = new Vector(1,1);
	private errorCodeList errorCodeListDLG;
	/**
	 * Shown by the Err Cds button; the three-digit prefixes are the codes that addError writes
	 * into the result rows.
	 */
	private Vector errCodesV =  new Vector(Arrays.asList(new String[] {"009 Invalid Filler (bytes 14 -19) on Non-Attendance Record",
    "308 Staff Record \ufffd Employee Status Code Invalid",
    "309 No Matching Staff Record",
    "310 Invalid Non-Attendance Event Start Date",
    "311 Non-Attendance Event Start Date Less Than Earliest Employment Start Date",
    "312 Invalid Non-Attendance Event End Date",
    "313 Non-Attendance Event End Date Greater Than Latest Employment End Date",
    "314 Non-Attendance Event Day Count Not Numeric or Exceeds Number of Days Between Event Dates",
    "315 Invalid Non-Attendance Event Day Count - Decimal Must Equal 0 or 5",
    "316 Non-Contiguous Day Count",
    "317 Invalid Non-Attendance Event Category Code",
    "318 Duplicate Non-Attendance Records",
		"319 Overlapping Non-Attendance Records",
		"320 Warning: Accumulated Day Count for Category 04 Cannot be greater than 90 days",
	  "321 Non-Attendance Event Start Date Greater Than Latest Employment End Date"}));
	private String lastname = "", firstname = "", middlename = "", empstatus = "";
	/**
	 * startdateC and enddateC hold the current event dates. checkstartdateC and checkenddateC
	 * first hold the employment dates, then are overwritten with each earlier record's dates in
	 * the duplicate and overlap loop.
	 */
	private Calendar startdateC = new GregorianCalendar();
	private Calendar enddateC = new GregorianCalendar();
	private Calendar checkstartdateC = new GregorianCalendar();
	private Calendar checkenddateC = new GregorianCalendar();
	/**
	 * calcdayCountI is the inclusive number of calendar days from start to end. accumCat4AttndI is
	 * the running category 04 day total for the current SSN.
	 */
	private int dayCountI = 0, calcdayCountI = 0, accumCat4AttndI = 0;
	/**
	 * One [start, end, event] entry per earlier record of the current SSN. Each entry is appended
	 * only after its record has been checked, so a record is never compared with itself.
	 */
	private Vector nonattndDatesV = new Vector(1,1);
	private Vector rowV = new Vector(1,1);
	private String rowEventCat="";
	/**
	 * These hold the earliest pesitpos start and latest end for the current person and year, or
	 * "not found" when getEmploymentInfo could not set them; getErrors tests them before comparing
	 * any dates.
	 */
	private String begindate = "not found";
	private String enddate = "not found";
  /**
   * Primary Class Constructor.
   * @param m Master Class Instance is passed in the parameters
   */
  
 	public PEP300FileAuditor(Master m) {
		master = m;
		dlink = new DataLink( master );
		String tmpdistS = master.getDistrict();
		if (tmpdistS==null) tmpdistS = "";
		tmpdistS = tmpdistS.trim();
		// The district-specific event code list is tried first; if it has fewer than two entries,
		// the general list is used instead.
		eventCodeV = boxLoader.getVector("pep_pam_nonAttnd_code_"+tmpdistS);
		if (eventCodeV==null) eventCodeV = new Vector(1,1);
		if (eventCodeV.size()<2)
		eventCodeV = boxLoader.getVector("pep_pam_nonAttnd_code");
		for (int i = 0; i < colNames.size(); i++) columnsVisible[i] = true;
    jframe.setSize( 756, 565 );
		
 		// Builds the table with no rows, since opening is still true and getData is skipped.
 		setTablePanel();
    jframe.doLayout ();
	// keep only the code part (before the first blank) of each employee status entry
	for (int i = 0; i < empstatusV.size(); i++) 
	empstatusV.set(i,empstatusV.get(i).toString().substring(0,empstatusV.get(i).toString().indexOf(" ")));
	// reduce the event codes to their code part (before "-"), dropping blanks and duplicates
	String item = "";
	for (int i = 0; i<eventCodeV.size(); i++){
		item = eventCodeV.get(i).toString().trim();
		if (item.equals("")) {
		// Removing entry i shifts the next entry into slot i, so i is stepped back to examine it
		// on the next pass.
		eventCodeV.remove(i);
		i--;
		}
		else{
		// Only the text before the first "-" is kept. If the list already holds that code, the
		// entry is dropped, so each code appears once.
		item = item.substring(0,item.indexOf("-"));
		if (eventCodeV.contains(item)){
		eventCodeV.remove(i);
		i--;
		}
		else
		eventCodeV.set(i,item);
	  }
	}
    // SetupDialog shows itself at the end of its own constructor, so the user is asked for the
    // file as soon as the window opens.
    setupDlg= new SetupDialog();
	}

	/**
	* method that set up the tool bar buttons
	*/

	private void setTablePanel() {
		jframe.setBackground(PamsColors.panelbg);
		infoPanel.setBackground(PamsColors.panelbg);
		buttonPanel.setBackground(PamsColors.panelbg);
		resultPanel.setBackground(PamsColors.panelbg);
		centerPanel.setBackground(PamsColors.panelbg);
		// On a rebuild after Begin, the file is read first so that dataV holds the error rows for
		// the new model.
		if (!opening) getData();
		VOV2MDObjectArray objArray = this.objArray;	
		// fixVector turns the row vectors into a rows-by-columns array for miscTableHide; at
		// construction dataV is empty, so the table starts with no rows.
		Object[][] obj = objArray.fixVector(dataV, dataV.size(), colNames.size());
		dataTableModel = new miscTableHide(obj, colNames);
		// The sorter wraps the hiding model and the JTable shows the sorter, so header clicks
		// reorder the view without changing dataV.
		dataTableSorter = new TableSorter(dataTableModel);
		dataTable = new JTable(dataTableSorter);
		dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		dataTableSorter.addMouseListenerToHeaderInTable(dataTable);
		dataTableSP = new JScrollPane (dataTable);
		new ExcelAdapter(dataTable);
		// Widths and the renderer go onto the new JTable's column model, so this must follow the
		// table's creation.
		setColumnWidthColor();
    createMenus(dataTable);
  	hideColBTN = new ComboMenuBar(columnsMenu);

		// buttons

    buttonPanel.add(printBTN);
		buttonPanel.add(errorCodesBTN);
  	buttonPanel.add(hideColBTN);
      buttonPanel.add(setupBTN);
      buttonPanel.add(closeBTN);

		// Listeners are registered only on the first build; rebuilds after Begin reuse the same buttons.
		if (opening) {
		printBTN.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent anEvent) {
					SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
					Date date = new Date();
					String time=displayf.format(date);
					String type = "PEP file " + PEPfile;
					String opt1 = "";
					String opt2 = "";
					// A click is ignored while an earlier print thread is still running.
					if (qt == null || !qt.isAlive()) {
 							Vector colsV = new Vector(1,1);
							Vector dataV = new Vector(1,1);
							// Rows and headings are read through the JTable, so the printout
							// follows the current sort order and only the columns now visible.
							for( int row=0; row<dataTable.getRowCount(); row++) {
								colsV = new Vector(1,1);			
								for( int col=0; col<dataTable.getColumnCount(); col++)colsV.add(dataTable.getValueAt(row,col));
								dataV.add(colsV);
							}
							colsV = new Vector(1,1);
							for( int col=0; col<dataTable.getColumnCount(); col++)colsV.add(dataTable.getColumnName(col));
							Vector headingsV = new Vector(colsV);	
							DefaultTableModel dft = new DefaultTableModel(dataV,headingsV);										
							// Printing runs on its own thread, which lets the window keep
							// responding while the job runs.
							qt = new Thread(new miscPrintFromTable(dft, null, null, null, PROGRAM, opt1, opt2, 0, "PORTRAIT"));
							qt.start();
						}
					}
			}
		);
		
		errorCodesBTN.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent anEvent) {
					// The dialog is built only on the first click; after that the field is
					// non-null and later clicks do nothing here.
					if (errorCodeListDLG==null) {
						errorCodeListDLG = new errorCodeList(jframe, errCodesV, PROGRAM);	
					} 
				}
			}
		);
		
		
		setupBTN.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent anEvent) {
					// The same setup dialog is shown again, so the user can pick another file and
					// press Begin to run the audit again.
					setupDlg.setVisible(true);
				}
			}
		);

    closeBTN.addActionListener(
    	new ActionListener() {
    		public void actionPerformed(ActionEvent anEvent) {
					// Fields and statements are released before the frame is disposed.
					closeAction();
					jframe.dispose();
    		}
      }
    );
		}

		resultPanel.add(infoPanel, BorderLayout.NORTH);
		resultPanel.add(dataTableSP, BorderLayout.CENTER);
    resultPanel.add(buttonPanel, BorderLayout.SOUTH);
		// On a rebuild, the same resultPanel is added again after Begin removed its old children.
		jframe.getContentPane().add(resultPanel);
		jframe.validate();

    // The frame is shrunk to fit the screen and then centred, 15 pixels above the middle. For
    // example, a 1024x768 screen and a 756x565 frame give the location (134, 101 - 15 = 86).
    Dimension screenSize = (Toolkit.getDefaultToolkit()).getScreenSize();
    Dimension frameSize = jframe.getSize();
    if (frameSize.height > screenSize.height) frameSize.height = screenSize.height;
    if (frameSize.width > screenSize.width) frameSize.width = screenSize.width;

	jframe.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2-15);

    jframe.setVisible(true);
	}

private void setColumnWidthColor(){
	for (int i = 0; i < colNames.size(); i++) {
  	// One renderer is shared by all columns, so setting its background once colours every cell.
  	column = dataTable.getColumnModel().getColumn(i);
    column.setCellRenderer(renderer);
    renderer.setBackground(PamsColors.butter);
		// Widths are picked by header text; a column renamed in colsArray would keep the default
		// width.
		if (column.getHeaderValue().equals("Last Name")) column.setPreferredWidth(150); 
		if (column.getHeaderValue().equals("First Name")) column.setPreferredWidth(150); 
		if (column.getHeaderValue().equals("Middle Name")) column.setPreferredWidth(150); 
		if (column.getHeaderValue().equals("SSN")) column.setPreferredWidth(70);
		if (column.getHeaderValue().equals("Start Date")) column.setPreferredWidth(70);
		if (column.getHeaderValue().equals("Event")) column.setPreferredWidth(50);
		if (column.getHeaderValue().equals("End Date")) column.setPreferredWidth(70);
		if (column.getHeaderValue().equals("Day Cnt")) column.setPreferredWidth(60);
		if (column.getHeaderValue().equals("Contract Start Date")) column.setPreferredWidth(110);
		if (column.getHeaderValue().equals("Error Code")) column.setPreferredWidth(200);
	}

	// Colours the viewport area below the last row to match the cells.
	dataTableSP.getViewport().setBackground(PamsColors.butter);
}

 	

private void getData() {
		// Rows from an earlier run are cleared before the file is read again.
		dataV.removeAllElements();
		Vector rowV = new Vector(1,1);
		Vector colsV = new Vector(1,1);
		String line = "";
		boolean readOK = true;
		try {
			FileReader fr = new FileReader(PEPfile);
			BufferedReader br = new BufferedReader(fr);
			while ((line = br.readLine()) != null) {
			// Only lines that are at least six characters long and begin with "PEP300" are
			// audited; any other line in the file is skipped.
			if (line.length()>=6 && line.substring(0,6).equals("PEP300")) {
				// a new SSN starts a new accumulation of category 04 days and previous records
				if (!(ssnS.equals(line.substring(19,28)))){
					accumCat4AttndI = 0;
					nonattndDatesV.removeAllElements();
				}
				
				ssnS = line.substring(19,28);
				// The fields sit at fixed zero-based columns: year 6-9, district 10-12, SSN 19-27,
				// start date 28-35 as MMDDYYYY, event 36-37, end date 38-45, day count 46-49.
				year = line.substring(6,10);
				district = line.substring(10,13);
				// For example, "03022009" becomes "03-02-2009", the form that setDate reads.
				startDate = line.substring(28,30)+"-"+line.substring(30,32)+"-"+line.substring(32,36);
				event = line.substring(36,38);
				endDate = line.substring(38,40)+"-"+line.substring(40,42)+"-"+line.substring(42,46);
				dayCount = line.substring(46,50);
				// Must run before getErrors: it fills the name and status fields and positions
				// personalinfoRS, and both getErrors and getEmploymentInfo use these.
				getPersonalinfo();
				// Cleared for each record, because addError appends to whatever is already there.
				errors = "";
				getErrors();
			// Only records with at least one code are listed; records that pass every check leave
			// no row.
			if (!(errors.equals(""))){
			colsV = new Vector(1,1);
							colsV.add(lastname);
							colsV.add(firstname);
							colsV.add(middlename);
							colsV.add(ssnS);
							colsV.add(startDate);
							colsV.add(event);
							colsV.add(endDate);
							colsV.add(dayCount);
							colsV.add(begindate);
							colsV.add(errors);
				dataV.add(colsV);
			}
			// Every PEP300 record is remembered, with or without errors, for the checks on later
			// records of the same SSN.
			colsV = new Vector(1,1);
			colsV.add(startDate);
			colsV.add(endDate);
			colsV.add(event);
			nonattndDatesV.add(colsV);
			}
			}
			br.close();
			fr.close();
		}
		catch (IOException e) {
			System.err.println("Could not read file: " + PEPfile + ".  Error: " + e);
			readOK = false;
			JOptionPane.showMessageDialog(jframe, "Could not read file: " + PEPfile, "ERROR", JOptionPane.ERROR_MESSAGE);
		}
		// With nothing to show, one row of empty strings is added so the model still has a row.
		// The "No errors found" message is skipped when the read failed, since that failure was
		// already reported.
		if (dataV.size()==0){
			colsV = new Vector(1,1);
			for (int i=0; i<colNames.size(); i++) colsV.add("");
			dataV.add(colsV);
			if (readOK) JOptionPane.showMessageDialog(jframe, "No errors found", "No errors", JOptionPane.INFORMATION_MESSAGE);
		}
}

private void setupStatements() {
		try {
			// Matches on the record's SSN and district and leaves out rows whose trimmed job class
			// is 'S'.
			getPersonalinfo = dlink.prepareStatement(
				"select pelastname, pegensuffix, pefirstname, pemiddlename, peemployeestatuscode, recnum from personalinfo where pessn = ? and pedistrict = ? and (pejobclass is null or btrim(pejobclass) != 'S') ", true);	
		} catch (Exception getPersonalinfoQuery) {
			System.out.println("in 'PEP300FileAuditor.setupStatements()', exception is:  " + getPersonalinfoQuery);
			JOptionPane.showMessageDialog(jframe, "Unable to access personalinfo table for staff", "ERROR", JOptionPane.ERROR_MESSAGE);
		}
				try {
			// Returns one row with the earliest begindate and latest enddate, as MM-DD-YYYY text,
			// for a personalinfo recnum and school year; with no matching pesitpos rows, both
			// values are null.
			getEmploymentInfo = dlink.prepareStatement(
				"select to_char(min(begindate),'MM-DD-YYYY') as begindate, to_char(max(enddate),'MM-DD-YYYY') as enddate from pesitpos where pesitpos.ref = ? and schoolyr = ?  ", true);	
		} catch (Exception getPersonalinfoQuery) {
			System.out.println("in 'PEP300FileAuditor.setupStatements()', exception is:  " + getPersonalinfoQuery);
			JOptionPane.showMessageDialog(jframe, "Unable to access personalinfo table for staff", "ERROR", JOptionPane.ERROR_MESSAGE);
		}
}

private void getPersonalinfo() {
 // The fields are reset first, so a failed or empty lookup leaves all four blank; getErrors
 // reports that as 309.
 lastname = ""; firstname = ""; middlename = ""; empstatus = "";
		try {
			getPersonalinfo.setString(1,ssnS.trim());
			getPersonalinfo.setString(2,district.trim());
			if (debug) System.out.println("in getPersonalinfo, select on social security number, getPersonalinfo = " + getPersonalinfo);
			personalinfoRS = getPersonalinfo.executeQuery();
			 // Only the first matching row is used.
			 if (personalinfoRS.first()) {
				lastname = personalinfoRS.getString("pelastname");
				if(personalinfoRS.getString("pegensuffix")!=null && !personalinfoRS.getString("pegensuffix").trim().equals("")) 
				lastname = lastname+" "+personalinfoRS.getString("pegensuffix");
				firstname = personalinfoRS.getString("pefirstname");
				middlename = personalinfoRS.getString("pemiddlename");
				if (middlename==null) middlename = "";
				middlename = middlename.trim();
				empstatus = personalinfoRS.getString("peemployeestatuscode");
				if (empstatus==null) empstatus = "";
				empstatus = empstatus.trim();
			}
		}
		catch (SQLException sqlExc) {
			if (debug) System.out.println("in getPersonalinfo, no rec found for social security number " + ssnS);
			System.out.println("sql error:" + sqlExc );
		}
		catch (Exception selectPersonnelExc) {
			if (debug) System.out.println("in getPersonalinfo, no rec found for social security number " + ssnS);
		}
  }
	
private void getEmploymentInfo() {
		// begindate and enddate stay "not found" when no employment dates are found
		checkstartdateC.clear();
		// Only the start calendar is cleared first; the end calendar keeps its other fields.
		begindate = "not found";
			enddate = "not found";
		try {
			// This relies on personalinfoRS still being positioned on the row found by
			// getPersonalinfo. If no person matched, this throws, gets caught, and the "not found"
			// dates stay in place.
			getEmploymentInfo.setString(1,""+personalinfoRS.getString("recnum").trim());
			// The school year comes from the record itself, so the date range covers only that
			// year's positions.
			getEmploymentInfo.setString(2,year);
			if (debug) System.out.println("in getEmploymentInfo, select on social security number, getEmploymentInfo = " + getEmploymentInfo);
		 pesitposRS = getEmploymentInfo.executeQuery();
			 if (pesitposRS.first()){
			 // The pesitpos strings are "MM-DD-YYYY" from to_char, as setDate expects. A null date
			 // (no pesitpos rows) throws in setDate and is caught below.
			 String b = pesitposRS.getString("begindate"), e = pesitposRS.getString("enddate");
			 // The dates are kept only when both parse; otherwise both strings stay "not found".
			 if (setDate(checkstartdateC, b) && setDate(checkenddateC, e)) { begindate = b; enddate = e; }
			 }
			} 
		catch (SQLException sqlExc) {
			if (debug) System.out.println("in getPersonalinfo, no rec found for social security number " + ssnS);
			System.out.println("sql error:" + sqlExc );
		}
		catch (Exception selectPersonnelExc) {
			if (debug) System.out.println("in getPersonalinfo, no rec found for social security number " + ssnS);
		}
  }
	
private void getErrors() {
	// 309 is added when the lookup filled none of the four fields. 308 is added when a name was
	// found but the status is neither 01 nor 05.
	if (lastname.equals("") && firstname.equals("") && middlename.equals("") && empstatus.equals("")) addError("309");
	if ((!lastname.equals("") || !firstname.equals("") || !middlename.equals("")) && !empstatus.equals("01") && !empstatus.equals("05")) addError("308");
		
	// The calendar is cleared before it is set, so fields from the previous record do not carry
	// over into this one.
	startdateC.clear();
	if (!setDate(startdateC, startDate)) addError("310");
	enddateC.clear();
	if (!setDate(enddateC, endDate)) addError("312");
	// Called after the event dates are set and before the comparisons, which need checkstartdateC
	// and checkenddateC.
	getEmploymentInfo();
	// "not found" is left by getEmploymentInfo when no pesitpos dates were found. In that
	// case 311 and 313 are both reported without comparing any dates.
	if (!begindate.equals("not found") && !enddate.equals("not found")) {
	// 311 means employment starts after the event starts, 313 means employment ends before the
	// event ends, and 321 means employment ends before the event even starts.
	if (checkstartdateC.after(startdateC)) addError("311");
	if (checkenddateC.before(enddateC)) addError("313");
	if (checkenddateC.before(startdateC)) addError("321");
	}
	else {
			addError("311");
			addError("313");
	}
	// Counts days inclusively. For example, 03-02-2009 to 03-06-2009 gives 65 - 61 + 1 = 5. Across
	// a year end, 12-30-2008 to 01-02-2009 gives 2 - 365 + 366 + 1 = 4, since 2008 has 366 days;
	// only one year boundary is added.
	calcdayCountI = enddateC.get(Calendar.DAY_OF_YEAR) - startdateC.get(Calendar.DAY_OF_YEAR);
	if (startdateC.get(Calendar.YEAR) < enddateC.get(Calendar.YEAR))          
	calcdayCountI = calcdayCountI + startdateC.getActualMaximum(Calendar.DAY_OF_YEAR);
	calcdayCountI++;
	try {
	// The last character is the tenths digit, so "0105" parses "010" to 10, meaning 10.5 days.
	dayCountI = Integer.parseInt(dayCount.substring(0, dayCount.length()-1));
	} catch (NumberFormatException nfe) { dayCountI = 0; addError("314"); }
	// A ".5" count needs one more whole day in the span. With calcdayCountI 10, "0105" gives 11 >
	// 10 and raises 314, while "0100" passes.
	if (dayCount.substring(dayCount.length()-1).equals("5")&&dayCountI+1>calcdayCountI) addError("314");
	if (dayCount.substring(dayCount.length()-1).equals("0")&&dayCountI>calcdayCountI) addError("314"); 
	// Any tenths digit other than 0 or 5 gives 315.
	if (!(dayCount.substring(dayCount.length()-1).equals("0"))&&!(dayCount.substring(dayCount.length()-1).equals("5"))) addError("315");
	// the event may neither start, end nor span a weekend day
	if (startdateC.get(Calendar.DAY_OF_WEEK)!=7 && startdateC.get(Calendar.DAY_OF_WEEK)!=1 && enddateC.get(Calendar.DAY_OF_WEEK)!=7 && enddateC.get(Calendar.DAY_OF_WEEK)!=1) {
	int i = 0;
	// This loop moves a copy of startdateC forward day by day, so startdateC still holds the
	// event start for the duplicate and overlap checks below.
	Calendar dayC = (Calendar)startdateC.clone();
	// Each step checks the next day, up to and including the end date, and stops at the first
	// weekend day so that 316 is added only once.
	while (dayC.before(enddateC)) {
	dayC.add(Calendar.DATE, 1);
	if (dayC.get(Calendar.DAY_OF_WEEK)==7 || dayC.get(Calendar.DAY_OF_WEEK)==1) {
	addError("316");
	break;
	}
	i++;
	}
	}
	else addError("316");
	// 317 is added when the event code is not in the reduced eventCodeV list.
	if (!(eventCodeV.contains(event))) addError("317"); 
	for (int i1 = 0; i1<nonattndDatesV.size(); i1++) {
	rowV = (Vector)nonattndDatesV.get(i1);
	// Earlier entries whose dates do not parse are skipped. This overwrites the employment dates
	// in the two check calendars, which are not needed after the 311/313/321 tests.
	if (!setDate(checkstartdateC, rowV.get(0).toString()) || !setDate(checkenddateC, rowV.get(1).toString())) continue;
	rowEventCat = rowV.get(2).toString();
	// 318 is added when an earlier record of this SSN has the same start date and the same event
	// code.
	if (checkstartdateC.equals(startdateC)&&rowEventCat.equals(event)) {
	addError("318");
	break;
	}
	// 319 is added when an earlier record strictly straddles this record's start or its end. For
	// example, an earlier 03-02 to 03-06 against a current 03-04 to 03-09 matches the first test.
	// The breaks mean at most one of 318 and 319 per record.
	if ((checkstartdateC.before(startdateC) && checkenddateC.after(startdateC)) || (checkstartdateC.before(enddateC) && checkenddateC.after(enddateC))) {
	addError("319");
	break;
	}
	}
	// Only the whole-day part is added, so "0105" adds 10. Once the total passes 90, the 320
	// warning repeats on every later 04 record of the same SSN.
	if (event.equals("04")) {
	accumCat4AttndI = accumCat4AttndI + dayCountI;
	if (accumCat4AttndI>90) addError("320");
	} //accumulated day count cannot exceed 90
}

/**
 * Codes are joined with ", ", for example "309, 311, 313". getData lists a record only when this
 * string is non-empty.
 */
public void addError(String newErr) {
	if (MiscFunctions.isEmptyOrNull(errors)) {errors+=newErr;}
	else {errors+=", "+newErr;}
}

private boolean setDate(Calendar c, String d) {
	// d is "MM-DD-YYYY"; false when a part is not numeric
	try {
		// For example, "03-02-2009" sets year 2009, month index 2 (March, since Calendar months
		// start at 0) and day 2.
		c.set(Integer.parseInt(d.substring(6)), Integer.parseInt(d.substring(0,2))-1, Integer.parseInt(d.substring(3,5)));
		return true;
	} catch (NumberFormatException nfe) { return false; }
}


//------------------------------------------------------------------------------------
  /**
    * Create the ComboMenu for the Hide Columns
    */
  // --------------------------------------------------------------------------------------------------	

  private void createMenus(JTable myTable) { ////myTable = dataTable
		columnsMenu = new JMenu("     Hide Columns     ");  // ComboMenu object
		// This first entry is a plain title item, which places the checkbox for column c at menu
		// position c+1; the checkbox listener relies on that offset.
		columnsMenu.add("Hide Columns");
		for (int i = 0; i < colNames.size(); i++) { // create checkbox menu item for each column
			columnsMenu.add(createCheckboxMenuItem(colNames.get(i).toString(), i, myTable, columnsMenu));
		}
  }


//------------------------------------------------------------------------------------
  /**
    * Create Check Boxes for the Hide Columns Menu
    */
//--------------------------------------------------------------------------------------------------	

  private JCheckBox createCheckboxMenuItem(String name, int col, JTable myTable, JMenu columnsMenu) {
  	JCheckBox checkboxMenuItem = new JCheckBox(name);
  	checkboxMenuItem.setSelected(true);
  	columnsVisible[col] = true ;
  	checkboxMenuItem.addActionListener(new ActionListener() { // action listener for hiding/unhiding column
    	public void actionPerformed( ActionEvent e ) {
      	try { 
      	// The action command is the checkbox text, which is the column name; it is matched against
      	// colNames to find the column index.
      	String event = e.getActionCommand(); 
      	JCheckBox check;
      	System.out.println("Hide/Unhide " + event + " column.");
        for ( int c=0; c<colNames.size(); c++) { 
          String colName = colNames.get(c).toString();  // get column name 
         	if (event.equals(colName)) {
            // The +1 skips the title item that createMenus adds first.
            check = (JCheckBox) columnsMenu.getMenuComponent(c+1);  
            columnsVisible[c] = check.isSelected() ; // get the state (true selected or false unselected)
            dataTableModel.updateColumnsVisible(columnsVisible);
            ((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
            // A structure change makes the JTable rebuild its columns, so the widths and shared
            // renderer have to be set again.
            setColumnWidthColor();
          }
        }
      }catch( Exception eio ){     System.out.println( "createCheckboxMenuItem:actionPerformed " + eio.getMessage() ); eio.printStackTrace(); }
    }});
    return checkboxMenuItem;
  } 

    /**
     * Empties and drops the references held by the auditor, stops a print thread that is still
     * running, and closes the statements and result sets.
     */
    private void closeAction() {
    	setup_obj=null;
									setupDlg=null;
									if (resultPanel!=null) resultPanel.removeAll();
									resultPanel=null;
									if (infoPanel!=null) infoPanel.removeAll();
									infoPanel=null;
									if (centerPanel!=null) centerPanel.removeAll();
									centerPanel=null;
									if (buttonPanel!=null) buttonPanel.removeAll();
									buttonPanel=null;	
									pepFileLBL=null;
									pepFileLBLS=null;
									printBTN=null;
  							hideColBTN=null;
  							setupBTN=null;
  							closeBTN=null;
  							buttonDim=null;
									dataTableModel=null;
									dataTableSorter=null;
									if (dataTable!=null) dataTable.removeAll();
									dataTable=null;
									if (dataTableSP!=null) dataTableSP.removeAll();
									dataTableSP=null;
									if (qt!=null) qt.stop();
									colsArray=null;
									colNames.removeAllElements();colNames = null;
									columnsVisible = null;
									dataV.removeAllElements();
									dataV = null;
									PEPfile = null;
	ssnS = null;
	year = null; 
	district = null; 
	startDate = null; 
	endDate = null; 
	event = null; 
	dayCount = null; 
	errors = null;
  try{
		// Each close is attempted in turn; if one throws, the rest are skipped and the error is
		// only printed.
		if (getPersonalinfo!=null) getPersonalinfo.close(); getPersonalinfo=null;
		if (personalinfoRS!=null) personalinfoRS.close(); personalinfoRS=null;
		if (pesitposRS!=null) pesitposRS.close(); pesitposRS=null;
		if (getEmploymentInfo!=null) getEmploymentInfo.close(); getEmploymentInfo=null;
  }
    catch(SQLException sqle) { System.out.println ("error while closing prepared statements & result set: " + sqle); } 
	boxLoader = null;
	empstatusV.removeAllElements();
	empstatusV = null;
	eventCodeV.removeAllElements();
	eventCodeV = null;
	if (errorCodeListDLG!=null) errorCodeListDLG = null;
  errCodesV.removeAllElements();
	errCodesV =  null;
	lastname = null;                      
	firstname = null;
	middlename = null;
	empstatus = null;
	startdateC = null;
	enddateC = null;
	checkstartdateC = null;
	checkenddateC = null;
	nonattndDatesV.removeAllElements();
	nonattndDatesV = null;
	rowV.removeAllElements();
	rowV = null;
	rowEventCat = null;
	
  }

//------------------------------------------------------------------------------------
  /**
    * get the version of the program
		* @return version
    */
//--------------------------------------------------------------------------------------------------	

  private String getVersion() { return new String(PROGRAM+" -- "+JAVAPROGRAM+"     "+VERSION); }

  /**The setup dialog box
    */
	
	private class SetupDialog extends JDialog {
    /**
     * Holds the PEP file path. Its text becomes the outer PEPfile field only when Begin is
     * pressed.
     */
    private JTextField PEPfileTxt;
		private JButton beginBTN = new JButton("Begin");
    private JButton quitBTN = new JButton("Quit");

				public SetupDialog() {
								setTitle(getVersion());
								String setUp_string=setup_obj.getSetUpData(SET_UP_PATH);
								HashMap setUp_hmp=new HashMap();				
								String data="";
								String key="";
								// setup entries are "^key*value"
								StringTokenizer tk1=new StringTokenizer(setUp_string,"^");
								StringTokenizer tk2;
								while(tk1.hasMoreTokens()){
										String values=tk1.nextToken().toString();
										tk2=new StringTokenizer(values,"*");
										if(tk2.hasMoreTokens()){
												key=tk2.nextToken().toString().trim();
												if (tk2.hasMoreTokens()) data=tk2.nextToken().toString().trim();
												else data="";
												// A key without a "*value" part maps to an empty
												// string; only the "PEPfile" key is read below.
												setUp_hmp.put(key,data);
										}
								}
								String tmp = "";
								PEPfileTxt = new JTextField("");
								// The saved path fills both the text field and the outer PEPfile
								// field, so the last file used is offered again.
								if(setUp_hmp.containsKey("PEPfile")){
										tmp=setUp_hmp.get("PEPfile").toString();
										PEPfileTxt = new JTextField(tmp);
										PEPfile = tmp;
								}
								else PEPfile = "";
								PEPfileTxt.setPreferredSize(new Dimension(190,27));
								PEPfileTxt.setBackground(PamsColors.butter);
                
                
								JPanel northPNL = new JPanel(new FlowLayout());
                                JPanel southPNL = new JPanel(new FlowLayout());
                                JPanel rightPNL = new JPanel(new BorderLayout());
                                JPanel leftPNL = new JPanel(new FlowLayout());
                                // A help box whose text swaps when the mouse enters or leaves the
                                // path field.
                                JTextArea redboxTXT = new JTextArea(scUtility.readFile("[helppeAddHQtoPEPFile]"));
                                JScrollPane redboxSP = new JScrollPane(redboxTXT);
                                redboxSP.getViewport().setPreferredSize(new Dimension(375, 100));
                
																
                
								northPNL.setBorder(BorderFactory.createBevelBorder( BevelBorder.LOWERED, Color.blue, Color.green ));
								northPNL.setBackground(PamsColors.panelbg);
                southPNL.setBackground(PamsColors.panelbg);
                rightPNL.setBackground(PamsColors.panelbg);
                leftPNL.setBackground(PamsColors.panelbg);
                redboxTXT.setBackground(Color.red);
                redboxSP.setBackground(Color.red);
                
                
                
                
								// Pressing the mouse on the path field opens the file chooser.
								PEPfileTxt.addMouseListener(new MouseAdapter() { public void mousePressed(MouseEvent ae) { setupChooser(); } } );        

								pepFileLBLS.setBackground(PamsColors.panelbg);
                
								northPNL.add(pepFileLBLS); northPNL.add(PEPfileTxt);
                
                                southPNL.add(beginBTN); southPNL.add(quitBTN);
                
                                rightPNL.add(northPNL, BorderLayout.CENTER); rightPNL.add(southPNL, BorderLayout.SOUTH);
                
                                leftPNL.add(redboxSP);
                
								beginBTN.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {

                    // Whatever text is in the field becomes the file to audit, and it is saved as
                    // the only setup entry for the next session.
                    PEPfile = PEPfileTxt.getText();
                    setup_obj.saveSetUpData(SET_UP_PATH, "^PEPfile*"+PEPfile);
										// The old children are removed so that setTablePanel adds
										// one fresh table instead of stacking panels.
										if (resultPanel!=null) {
											resultPanel.remove(infoPanel); resultPanel.remove(dataTableSP); resultPanel.remove(buttonPanel);
											infoPanel.removeAll(); buttonPanel.removeAll();
										}
										// Statements are prepared only on the first Begin. Setting
										// opening to false before setTablePanel makes it read the
										// file and keeps the button listeners from being added a
										// second time.
										if (opening) setupStatements();
										opening = false;
										setTablePanel();
                    if(debug) System.out.println( "setupOkB actionPerformed" );
                    setVisible( false );
                }} );
								
    quitBTN.addActionListener( new ActionListener() { public void actionPerformed( ActionEvent anEvent ) {
      setVisible( false );
					// Before any Begin, Quit also closes the program window; after a run it only
					// hides the dialog.
					if (opening) {
					closeAction(); jframe.dispose(); 
					}
    } } );
										
								PEPfileTxt.addMouseListener(new MouseAdapter() {
											public void mouseEntered(MouseEvent e) {
													redboxTXT.setText(scUtility.readFile("[helppeAddHQtoPEPFile_PEPfile]"));	
													redboxTXT.setCaretPosition(0);
											}
					
											public void mouseExited(MouseEvent e) {
													redboxTXT.setText(scUtility.readFile("[helppeAddHQtoPEPFile]"));
													redboxTXT.setCaretPosition(0);
											}
									});
                
                
                
                                getContentPane().setLayout(new BorderLayout());
                                getContentPane().add(rightPNL, BorderLayout.EAST);
                                getContentPane().add(leftPNL, BorderLayout.WEST);
								setSize(700, 185); doLayout(); pack();
								Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension f = getSize();
        setLocation(((s.width - f.width) / 2), ((s.height - f.height) / 2));
								// The dialog shows itself here, at the end of construction.
								setVisible(true);
								
							}

							
							
			private void setupChooser() {
				JFileChooser chooser = new JFileChooser();
				chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
				chooser.setDialogTitle("Choose the PEP file...");
				String separatorS = File.separator;
				if (separatorS==null) separatorS = ""; separatorS = separatorS.trim();
				String PEPfileSetUp = PEPfileTxt.getText();
				// An empty field starts the chooser in the PayrollPEP folder on drive C.
				if (PEPfileSetUp.equals("")) chooser.setCurrentDirectory(new File("C:"+ separatorS + "PayrollPEP"));
				else { chooser.setSelectedFile(new File(PEPfileSetUp.substring(PEPfileSetUp.lastIndexOf(separatorS)))); 
				chooser.setCurrentDirectory(new File(PEPfileSetUp.substring(0, PEPfileSetUp.lastIndexOf(separatorS)))); }
					int result = chooser.showOpenDialog(this);
					if (result == JFileChooser.APPROVE_OPTION) {
						// Only the text field changes here; the chosen file is used once Begin is
						// pressed.
						PEPfileTxt.setText(chooser.getSelectedFile().getPath());
					}
    }
			
	}
}
