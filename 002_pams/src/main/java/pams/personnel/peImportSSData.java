/*
 * Loads a fixed-width staff file into an on-screen table and then writes each row into the
 * personalinfo table for the district picked in a setup dialog. The constructor checks permission,
 * builds the main window and then a modal setup dialog whose Ok button runs startJob, which slices
 * each file line into 28 cells and shows them. The Import button runs startImport: for each table
 * row, loadData copies the cells into shared instance fields, a lookup by pessn and district picks
 * updateRecord or insertRecord, and both read those same fields. So loadData must run for a row
 * before either writer, and the fields always hold the last row loaded.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.PamsUtilities;
import pams.misc.getSchool;
import pams.misc.miscPrintJasperReport;
import pams.ui.UIButton;

/**********************************************************************
 * Description:  peImportSSData
 *       This will import staffing data from a flat file
 **********************************************************************/

public class peImportSSData extends JFrame {

	/**
	 * pstmt is shared by updateRecord and insertRecord and is closed after each write; pstmt3
	 * holds the per-row existence lookup in startImport.
	 */
	PreparedStatement pstmt = null;
	PreparedStatement pstmt2 = null;
	PreparedStatement pstmt3 = null;
	
	/**
	 * Row fields are filled by loadData, where a blank cell becomes null, and are read by
	 * updateRecord and insertRecord; null means "leave this column alone" on update.
	 */
	String employee = "";
	String dept = "";
	String lname = "";
	String fname = "";
	String mname = "";
	/**
	 * Written as peaddresstype1 next to the street; loadData puts it back to "01" for every row.
	 */
	String addcode = "01";
	String street = "";
	String city = "";
	String state = "";
	String zip = "";
	/**
	 * Written as pecommunicationNoType1 next to the home phone; loadData puts it back to "06" for
	 * every row.
	 */
	String phonecode = "06";
	String hphone = "";
	String sex = "";
	String race = "";
	String bdate = "";
	String hiredate = "";
	String degree = "";
	String certtype = "";
	String certnum = "";	
	String certsuf = "";
	String workdays = "";
	String object = "";
	String function = "";
	String retiree = "";
	String board = "";
	String eeoc = "";
	String site = "";
	String jobclass = "";
	String recnum = "";
	String sepdate = "";
	String empstatus = "";
	/**
	 * SQL dates parsed from the MM/dd/yyyy text of the row; each is null when its text is blank or
	 * does not parse.
	 */
	Date hdate = null;
	Date sdate = null;
	Date birthdate=null;
	/**
	 * Setup dialog, built once in setupSetupScreen and shown again by the Setup button.
	 */
	JDialog jd = null;
	PamsUtilities pamsu = new PamsUtilities(this);
	
	private String school = "";
	/**
	 * Set by getTitleSetup, then overwritten by loadData from the district combo box for every
	 * imported row.
	 */
	private String district = "";
	private String schoolName = "";

	/**
	 * Replaced in setupSetupScreen by a box listing the districts found for the current year.
	 */
	JComboBox disB = new JComboBox();
	JScrollPane jsp = new JScrollPane();

    UIButton okB = new UIButton("Ok", "Press to start processing");
    UIButton cancelB = new UIButton("Cancel", "Press to exit program");
    UIButton setupB = new UIButton("Setup", "Press to change setup options");
    UIButton importB = new UIButton("Import", "Press to import data on screen");
    UIButton exitB = new UIButton("Exit", "Press to exit program");
    
  /**
   * When checked, address and phone columns are also written by both updateRecord and
   * insertRecord.
   */
  JCheckBox impContact = new JCheckBox("Import Contact Data");
	
	/**
	 * 28 column names from setupHeaders; the column indexes in loadData and the cell order in
	 * startJob depend on this order.
	 */
	Vector headersV = new Vector(1,25);
	
	/**
	 * One width per table column, 28 in all, indexed by column number in setColWidths.
	 */
	int[] colWidths = new int[] {100,50,150,100,100,150,100,50,100,100,50,50,
			100,100,50,50,50,50,50,50,50,50,50,50,50,50,100,50};

	JTable mainTable = null;
	Master _m;
	DataLink dlink = null;
	
	/**
	 * Report rows of six values each, matching newEmpHeader: inserted employees here, and existing
	 * employees given a leave date in sepEmpData; startImport resets both.
	 */
	Vector newEmpData = new Vector();
	Vector sepEmpData = new Vector();
	Vector newEmpHeader = new Vector();
	/**
	 * Only the file's name, without its path, which is passed to both reports as a label.
	 */
	String fileName = "";

	/**
	 * Without an "RW" permit the constructor returns before any window is built, so nothing is
	 * shown.
	 */
	public peImportSSData(Master m) {
		super();
		_m=m;
		dlink = new DataLink(_m);
		pamsu.setSecurity("Staff", "Software Services Import Software",m);
		if (!pamsu.getPermit().equals("RW"))
			return;
		setupReportHeaders();
		initScreen();
	}

	/**
	 * The setup dialog is modal and shown at the end of setupSetupScreen, so construction blocks
	 * there until Ok or Cancel closes it.
	 */
	private void initScreen() {
		setupMainScreen();
		setupSetupScreen();
	}

	private void setupMainScreen() {
		// Headers must exist before the JTable below is built from them.
		setupHeaders();
		int screenWidth = pamsu.getScreenWidth();
		// 50 pixels are left free at the bottom of the screen; the setup dialog is placed against
		// the same line.
		int screenHeight = pamsu.getScreenHeight() - 50;
		
		Container jcon = this.getContentPane();
		this.setSize(screenWidth, screenHeight);
		jcon.setBackground(PamsColors.panelbg);
		this.setTitle(getTitleSetup());
		jcon.setLayout(new BorderLayout());
		
		Vector rowV = new Vector(1,25);
		for(int i = 0;i<rowV.size();i++)
			rowV.addElement("");
		Vector dataV = new Vector(1,1);
		dataV.addElement(rowV);
		
		mainTable = new JTable(dataV,headersV);
		JPanel titleP = new JPanel();
		JPanel centerP = new JPanel(new BorderLayout());
		JPanel buttonP = new JPanel();
		
		
        titleP.setOpaque(false);
        buttonP.setBackground(PamsColors.gold);
        titleP.setPreferredSize(new Dimension(10,50));
        titleP.setBorder(BorderFactory.createRaisedBevelBorder());
        JLabel titleL = new JLabel("Import Software Services Data Program");
        titleL.setForeground(Color.black);
        titleP.add(titleL);

        
        mainTable.setFillsViewportHeight(true);
		// This first table fits all columns into the window; startJob later switches to a
		// scrolling layout.
		mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		jsp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		jsp.getViewport().add(mainTable);
		centerP.add(jsp,BorderLayout.CENTER);
		
		setupB.setBackground(PamsColors.gold);
	    importB.setBackground(PamsColors.gold);
	    exitB.setBackground(PamsColors.gold);
	    
	    buttonP.add(setupB);
	    buttonP.add(importB);
	    buttonP.add(exitB);
		
		jcon.add(titleP, BorderLayout.NORTH);
	    jcon.add(centerP, BorderLayout.CENTER);
	    jcon.add(buttonP, BorderLayout.SOUTH);
		
		setupB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e){
				// Reopens the same dialog; its Ok reads a new file and replaces the table
				// contents.
				jd.setVisible(true);
			}//actionPerformed
		});//setupListener
		
		exitB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e){
				dispose();
			}//actionPerformed
		});//exitListener
		
		importB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e){
				// Imports every row currently in the table, including any cell edits made on
				// screen.
				startImport();
				System.out.println("Finished importing Data!");
			}//actionPerformed
		});//importListener

		// The main window is shown before setupSetupScreen runs, so the modal dialog opens over
		// it.
		setVisible(true);
	}
	
	private void setupSetupScreen(){
		// Lists each distinct district that has a sponsor row for the current year.
		GetCurrYear gcy = new GetCurrYear();
		String year = gcy.getDate();
		
		jd = new JDialog(this);
		Container jdcon = jd.getContentPane();
		jdcon.setBackground(PamsColors.panelbg);
		int jdwidth = 400;
		int jdheight = 200;
		jd.setSize(jdwidth, jdheight);
		// Puts the dialog in the bottom-right corner, 50 pixels above the screen's bottom edge.
		jd.setLocation(pamsu.getScreenWidth()-jdwidth,pamsu.getScreenHeight()-jdheight - 50);
		jdcon.setLayout(new BorderLayout());
		jd.setTitle("Import Software Services Data Setup");
		
		JPanel setupP1 = new JPanel(new GridLayout(1,0));
		JPanel setupP2 = new JPanel(new GridLayout(0,1));
		JPanel setupP3 = new JPanel(new GridLayout(0,1));
		JPanel setupP4 = new JPanel();
		JPanel setupP5 = new JPanel();
		
		setupP1.setOpaque(false);
		setupP2.setOpaque(false);
		setupP3.setOpaque(false);
		setupP4.setOpaque(false);
		setupP5.setOpaque(false);
		
		setupP1.add(new PAMSLabel("District"));
		Vector disV = new Vector(1,1);
		String dissql = "select distinct spdistrict from sponsor where spyear='"+year+"' ";
		try {
			ResultSet disRs = dlink.executeQuery(dissql, true);
			
			while(disRs.next()) {	
				disV.addElement(disRs.getString("spdistrict"));
			}//while
		}//try
		catch(Exception e) {
			// On a failed query the box keeps whatever districts were read before the error,
			// possibly none.
			pamsu.displayError(e);
		}
		disB = new JComboBox(disV);
		setupP1.add(disB);
		
		impContact.setBackground(PamsColors.panelbg);
		setupP2.add(impContact);
		
		setupP3.add(setupP1);
		setupP3.add(setupP2);
		
		okB.setBackground(PamsColors.panelbg);
		okB.setSize(67,25);
		cancelB.setBackground(PamsColors.panelbg);
		cancelB.setSize(67,25);
		
		setupP5.add(okB);
		setupP5.add(cancelB);
		
		okB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The dialog closes first, then startJob opens the file chooser over the main
				// window.
				jd.dispose();
				startJob();
			}//actionPerformed
		});//actionListener
		
		cancelB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Cancel closes both the dialog and the main window.
				jd.dispose();
				dispose();
			}//actionPerformed
		});//actionListener
		
		jdcon.add(setupP3,BorderLayout.CENTER);
		jdcon.add(setupP5,BorderLayout.SOUTH);
		
		// Modal, so setVisible blocks the caller until the dialog is disposed.
		jd.setModal(true);
		jd.setVisible(true);
		
	}
	
	/**
	 * Sets school and district as a side effect: from getSchool normally, or from the security
	 * settings when pamsu.gethasKP() is true.
	 */
	private String getTitleSetup() {
		String title = "Import Software Services Data";
		getSchool gs = new getSchool();
		if (!pamsu.gethasKP()) {
			school = gs.getSchoolNum();
			district = gs.getDistNum();
		} else {
			school = pamsu.getSecSchoolNumber();
			district= pamsu.getSecSchoolDistrict();				
		}//if
	
		schoolName = gs.getSchoolName(school);

		title += "           Site: "+ school + " " + schoolName;
		title += "           peImportSSData  "+ getVersion();
	
		return title;
	}
	
	public String getVersion(){
	    String version = "10.21.09.1 RS";
		return version;
	}//getVersion
	
	/**
	 * The order here matches the order in which startJob adds cells and the column indexes in
	 * loadData, e.g. column 11 is Race and column 26 is Seperation Date.
	 */
	private void setupHeaders(){
		headersV.addElement("Employee");
		headersV.addElement("Department");
		headersV.addElement("Last Name");
		headersV.addElement("First Name");
		headersV.addElement("Middle Name");
		headersV.addElement("Street");
		headersV.addElement("City");
		headersV.addElement("State");
		headersV.addElement("Zip");
		headersV.addElement("Home Phone");
		headersV.addElement("Sex");
		headersV.addElement("Race");
		headersV.addElement("Birth Date");
		headersV.addElement("Date Hired");
		headersV.addElement("Degree");
		headersV.addElement("Cert-Type");
		headersV.addElement("Cert-Number");
		headersV.addElement("Cert-Suffix");
		headersV.addElement("Work Days Year");
		headersV.addElement("Object");
		headersV.addElement("Function");
		headersV.addElement("Retiree-Rehired");
		headersV.addElement("Board Member");
		headersV.addElement("EEOC");
		headersV.addElement("Site");
		headersV.addElement("Job Class");
		headersV.addElement("Seperation Date");
		headersV.addElement("Employee Status");
	}
	
	/**
	 * Six headers, one for each value placed in the report rows built in insertRecord and
	 * updateRecord.
	 */
	private void setupReportHeaders() {
		newEmpHeader.addElement("SSN");
		newEmpHeader.addElement("ID");
		newEmpHeader.addElement("LAST");
		newEmpHeader.addElement("FIRST");
		newEmpHeader.addElement("HIRE");
		newEmpHeader.addElement("LEAVE");
		
	}

	/**
	 * Reads the chosen file into a new table; cancelling the chooser leaves the file null and the
	 * current table as it was.
	 */
	private void startJob(){
		JFileChooser jfc = new JFileChooser();
		jfc.setMultiSelectionEnabled(false);
		if (jfc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) jfc.setSelectedFile(null);
		File file = jfc.getSelectedFile();
		if (file == null)
			return;
		fileName = file.getName();
		Vector dataV = new Vector(1,1);
		try {
			FileReader fr = new FileReader(file);
			BufferedReader br = new BufferedReader(fr);
			String line = "";
			int count = 0;
			while ((line = br.readLine()) != null) {
				// Lines under 3 characters are skipped; every other line must be at least 201
				// characters long, or substring throws and the whole load stops with the table
				// unchanged.
				if (line.length()<3) 
					continue;
				Vector rowV = new Vector(1,27);
				// These locals hide the fields of the same names, so the file load does not change
				// the import fields; only birthdate below is a field.
				String employee = line.substring(0, 9);
				String deptno = line.substring(9, 13);
				String lname = line.substring(13, 33);
				String fname = line.substring(33, 48);
				String midname = line.substring(48, 63);
				// Apostrophes in names and street become backquotes before the values reach the
				// table.
				lname = lname.replace('\'', '`');
				fname = fname.replace('\'', '`');
				midname = midname.replace('\'', '`');
				String street = line.substring(63, 93);
				street = street.replaceAll("'", "`");
				String city = line.substring(93, 115);
				String state = line.substring(115, 117);
				String zip = line.substring(117,122);
				// Characters 122 to 125, between zip and phone, are not read.
				String hphone = line.substring(126, 136);
				String sex = line.substring(136, 137);
				String race = line.substring(137, 138);
				String bdate = line.substring(138, 146);
				String hiredate = line.substring(146, 154);
				String degree = line.substring(154, 158);
				String certtype = line.substring(158, 162);
				String certno = line.substring(162, 168);
				String certsuf = line.substring(168, 169);
				String workdays = line.substring(169, 174);
				workdays =workdays.trim();
				// Left-pads a non-blank value with zeros to five characters, e.g. "180" becomes
				// "00180"; a blank value stays "".
				if ((!workdays.equals("")) && (workdays.length()<5)){
					do {
						workdays = "0"+workdays;
					} while (workdays.length()<5);
				}//if
				String object = line.substring(174, 177);
				String function = line.substring(177, 181);
				String retiree = line.substring(181, 182);
				String board = line.substring(182, 183);
				String eeoc = line.substring(183, 185);
				String site = line.substring(185, 188);
				String jobclass = line.substring(188, 191);
				// This slice is nine characters, so after trimming only a value of exactly eight
				// characters is turned into a date; anything else shows as blank.
				String sepdate = line.substring(191, 200);
				String empstatus = line.substring(200, 201);
				Date hdate = null;
				Date sdate = null;
			
			hiredate = hiredate.trim();
			// Reorders yyyyMMdd into MM/dd/yyyy, e.g. "20090815" becomes "08/15/2009"; "00000000"
			// or a length other than 8 gives a blank cell, and text that will not parse throws and
			// stops the load.
			if (!hiredate.equals("00000000") && hiredate.length() == 8) {
				hiredate = hiredate.substring(4, 6) + "/" + hiredate.substring(6,8) + "/" + hiredate.substring(0,4);
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
				java.util.Date myDate = sdf.parse(hiredate);
				hdate = new Date(myDate.getTime());	
			
			} else {
				hiredate = "";
				hdate = null;
			}//if
			
			sepdate =sepdate.trim();
			if (!sepdate.equals("00000000") && sepdate.length() == 8) {
				sepdate = sepdate.substring(4, 6) + "/" + sepdate.substring(6,8) + "/" + sepdate.substring(0,4);
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
				java.util.Date myDate = sdf.parse(sepdate);
				sdate = new Date(myDate.getTime());
			} else {
				sepdate ="";
				sdate = null;
			}//if
			
			bdate = bdate.trim();
			if (!bdate.equals("00000000") && bdate.length() == 8) {
				bdate = bdate.substring(4, 6) + "/" + bdate.substring(6,8) + "/" + bdate.substring(0,4);
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
				java.util.Date myDate = sdf.parse(bdate);
				// Assigns the field, but loadData parses the birth date again from the cell at
				// import time.
				birthdate = new Date(myDate.getTime());
			} else {
				bdate = "";
				birthdate=null;
			}//if
				rowV.addElement(employee);
				rowV.addElement(deptno);
				rowV.addElement(lname);
				rowV.addElement(fname);
				rowV.addElement(midname);
				rowV.addElement(street);
				rowV.addElement(city);
				rowV.addElement(state);
				rowV.addElement(zip);
				rowV.addElement(hphone);
				rowV.addElement(sex);
				rowV.addElement(race);
				rowV.addElement(bdate);
				rowV.addElement(hiredate);
				rowV.addElement(degree);
				rowV.addElement(certtype);
				rowV.addElement(certno);
				rowV.addElement(certsuf);
				rowV.addElement(workdays);
				
				rowV.addElement(object);
				rowV.addElement(function);
				rowV.addElement(retiree);
				rowV.addElement(board);
				rowV.addElement(eeoc);
				rowV.addElement(site);
				rowV.addElement(jobclass);
				rowV.addElement(sepdate);
				rowV.addElement(empstatus);
				
				// Each row has 28 cells in the same order as headersV.
				dataV.addElement(rowV);
			
			}//while
		
			// The old table is swapped out of the viewport for one built from the file;
			// AUTO_RESIZE_OFF keeps natural column widths and uses the horizontal scroll bar.
			jsp.getViewport().remove(mainTable);
			mainTable = new JTable(dataV, headersV);
			mainTable.setFillsViewportHeight(true);
			mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			
			jsp.getViewport().add(mainTable);
			jsp.invalidate();
		}//try
		catch (Exception e) {
			pamsu.displayError(e);
		}//catch			
	}//startJob
	
	/**
	 * Fixes each column to exactly colWidths[i] by setting both its minimum and maximum width.
	 */
	private void setColWidths(JTable table) {
		TableColumn column = null;
		for (int i = 0; i < table.getColumnCount(); i++) {
	       column = table.getColumnModel().getColumn(i);
	       column.setMinWidth(colWidths[i]);
	       column.setMaxWidth(colWidths[i]);
		}//for
	}//setColWidths
	
	/**
	 * Builds the SET clause from the non-null row fields, adding each value to params in the same
	 * order as its placeholder. The hire, leave and birth dates are only written when the stored
	 * value is null or empty, so a date already on file is never replaced. A null date in the row
	 * sets the column to null only when the stored value is an empty string.
	 */
	private void updateRecord(ResultSet myResults) {
		if (employee == null)
			return;
		try { 
			String updateQuery = "";
			// values for the ? placeholders, in the order they appear in updateQuery
			Vector params = new Vector();
			if (lname != null) {
				updateQuery = "pelastName = ?";
				params.add(lname);
			}
			if (fname != null) {
				if (updateQuery.equals(""))
					updateQuery= "pefirstName = ?";
				else
					updateQuery += ", pefirstName = ?";
				params.add(fname);
			}
			if (mname != null) {
				if (updateQuery.equals(""))
					updateQuery= "pemiddleName = ?";
				else
					updateQuery += ", pemiddleName = ?";
				params.add(mname);
			}
			// loadData never leaves district null, so this part is always added and the SET clause
			// is never empty.
			if (district != null) {
				if (updateQuery.equals(""))
					updateQuery = "pedistrict = ?";
				else
					updateQuery += ", pedistrict = ?";
				params.add(district);
			}
			if (MiscFunctions.isEmptyOrNull(myResults.getString("pehiredate"))) {
				if (hiredate == null) {
					if (myResults.getString("pehiredate") != null) {
						if (updateQuery.equals(""))
							updateQuery = "pehiredate = null";
						else
							updateQuery += ", pehiredate = null";
					}//if has record
				} else {
					if (updateQuery.equals(""))
						updateQuery = "pehiredate = ?";
					else
						updateQuery += ", pehiredate = ?";
					params.add(hdate);
				}//if
			}//if
		if (MiscFunctions.isEmptyOrNull(myResults.getString("peleavedate"))) {
			if (sepdate == null) {
				if (myResults.getString("peleavedate") != null) {
					if (updateQuery.equals(""))
						updateQuery = "peleavedate = null";
					else
						updateQuery += ", peleavedate = null";
				}//if has record
			} else {
				// Each leave date written here also adds the employee to the separated-employees
				// report, with pesid trimmed or "" when absent.
				if (!sepdate.equals("null")) {
					Vector empRow = new Vector();
					empRow.add(employee);				
					empRow.add(myResults.getString("pesid") == null ? "" : myResults.getString("pesid").trim() );
					empRow.add(lname);
					empRow.add(fname);
					empRow.add(hiredate);
					empRow.add(sepdate);	
					sepEmpData.add(empRow);
				}//if
				if (updateQuery.equals(""))
					updateQuery = "peleavedate = ?";
				else
					updateQuery += ", peleavedate = ?";
				params.add(sdate);
			}//if
		}//if
			
		if (MiscFunctions.isEmptyOrNull(myResults.getString("pebirthDate"))) {	
			if (bdate== null) {
				if (myResults.getString("pebirthDate")!= null) {
					if (updateQuery.equals(""))
						updateQuery = "pebirthDate = null";
					else
						updateQuery += ", pebirthDate = null";
				}//if
			} else {
				if (updateQuery.equals(""))
					updateQuery = "pebirthDate = ?";
				else
					updateQuery += ", pebirthDate = ?";
				params.add(birthdate);
			}//if
		}//if
			if (sex != null) {
				if (updateQuery.equals(""))
					updateQuery = "pesex = ?";
				else
					updateQuery += ", pesex = ?";
				params.add(sex);
			}
			if (race != null) {
				if (updateQuery.equals(""))
					updateQuery= "perace1 = ?";
				else
					updateQuery += ", perace1 = ?";
				params.add(race);
			}
			// Street and phone each add two placeholders, a type code and the value, so params
			// grows by two for each.
			if (impContact.isSelected()) {
				if (street != null) {
					if (updateQuery.equals(""))
						updateQuery= "peaddresstype1 =?,pestreet1 = ?";
					else
						updateQuery += ", peaddresstype1 =?,pestreet1 = ?";
					params.add(addcode);
					params.add(street);
				}
				if (city != null) {
					if (updateQuery.equals(""))
						updateQuery= "pecity1 = ?";
					else
						updateQuery += ", pecity1 = ?";
					params.add(city);
				}
				if (state != null) {
					if (updateQuery.equals(""))
						updateQuery= "pestateCode1 = ?";
					else
						updateQuery += ", pestateCode1 = ?";
					params.add(state);
				}
				if (zip != null) {
					if (updateQuery.equals(""))
						updateQuery= "pezipCode1 = ?";
					else
						updateQuery += ", pezipCode1 = ?";
					params.add(zip);
				}
				if (hphone != null) {
					if (updateQuery.equals(""))
						updateQuery= "pecommunicationNoType1=?,pecommunicationNo1 = ?";
					else
						updateQuery += ", pecommunicationNoType1=?,pecommunicationNo1 = ?";
					params.add(phonecode);
					params.add(hphone);
				}
			}//if
			
			if (!updateQuery.equals("")) {
				String update = "update personalinfo set " + updateQuery + " where "+ 
					"pessn = ? and pedistrict=? ";
				// WHERE values come last, after every SET value, to match the placeholder order.
				params.add(employee);
				params.add(district);
				System.out.println("In updateRecord(), SQL Query = "+update);
				pstmt = dlink.prepareStatement(update,true);
				// JDBC parameters count from 1, hence i + 1.
				for (int i = 0; i < params.size(); i++) {
					Object value = params.get(i);
					// only the date values can be null here
					if (value == null || value instanceof Date)
						pstmt.setDate(i + 1, (Date) value);
					else
						pstmt.setString(i + 1, (String) value);
				}//for
				pstmt.executeUpdate();
				pstmt.close();
			}//if
		}//try
		catch (Exception e) {
			pamsu.displayError(e);
		}//catch
	}//updateRecord
	
	/**
	 * Rows missing district, employee, first name or last name are skipped without any message.
	 */
	private void insertRecord(){
		if (district == null) return; 
		if (employee == null) return; 
		if (fname == null) return; 
		if (lname == null) return; 
		try { 
			
			String insert = "";
			if (impContact.isSelected()) 
				insert = "insert into personalinfo " +
				"(pedistrict, pessn, pesid, pelastName, pefirstName, pemiddleName, pehiredate,peleavedate,pesex,perace1,pebirthDate,peaddressType1,pestreet1,pecity1,pestateCode1,pestateName1,pezipCode1,pecommunicationNoType1,pecommunicationNo1) " +
				"VALUES (?, ?, ?, ?, ?, ?, ?,?,?,?,?,?,?,?,?,?,?,?,?)";
			 else 
				insert = "insert into personalinfo " +
				"(pedistrict, pessn, pesid, pelastName, pefirstName, pemiddleName, pehiredate,peleavedate,pesex,perace1,pebirthDate) " +
				"VALUES (?, ?, ?, ?, ?, ?, ?,?,?,?,?)";
			
			pstmt = dlink.prepareStatement(insert, true);
			// A new staff ID is generated for the district and stored in pesid as well as in the
			// report row.
			String sid = pePersonnelFunctions.generateNextStaffID(dlink.createCoStatement(), district);
			 
			pstmt.setString(1,district);
			pstmt.setString(2,employee);
			pstmt.setString(3,sid);
			pstmt.setString(4,lname);
			pstmt.setString(5,fname);
			pstmt.setString(6,mname);
			pstmt.setDate(7,hdate);
			pstmt.setDate(8, sdate);
			pstmt.setString(9,sex);
			pstmt.setString(10,race);
			pstmt.setDate(11, birthdate);
			if (impContact.isSelected()) {
				pstmt.setString(12, addcode);
				pstmt.setString(13, street);
				pstmt.setString(14,city);
				pstmt.setString(15,state);
				// The same state value goes into both pestateCode1 and pestateName1.
				pstmt.setString(16,state);
				pstmt.setString(17,zip);
				pstmt.setString(18, phonecode);
				pstmt.setString(19,hphone);
			}//if
			// Prints the statement, with its bound values if the driver's toString shows them.
			System.out.println("Insert Query = "+pstmt.toString());
			pstmt.executeUpdate();
			pstmt.close();
			Vector empRow = new Vector();
			empRow.add(employee);
			empRow.add(sid);
			empRow.add(lname);
			empRow.add(fname);
			empRow.add(hiredate);
			empRow.add(sepdate);
			newEmpData.add(empRow);
		} //try
		catch (Exception e){
			System.out.println(pstmt.toString());
			pamsu.displayError(e);
		} //catch
	}//insertRecord
	
	/**
	 * Each row's lookup, update or insert is done in turn; an exception in the lookup stops the
	 * remaining rows, while updateRecord and insertRecord catch their own errors and the loop goes
	 * on. Both reports are printed in either case, even when empty.
	 */
	private void startImport(){
		DisplayMessage dm = new DisplayMessage("Importing Data...please wait.");
		sepEmpData = new Vector();
		newEmpData = new Vector();
		try { 
			for (int row = 0;row < mainTable.getRowCount();row++){
				loadData(row);				
				String sql = "select * from personalinfo where pessn = ? and pedistrict=? ";
				// A new lookup statement is prepared for each row and closed at the end of that
				// row.
				pstmt3 = dlink.prepareStatement(sql, true);
				pstmt3.setString(1, employee);
				pstmt3.setString(2, district);
				ResultSet existRs = pstmt3.executeQuery();
				
				// An existing person with this SSN in the district is updated; otherwise a new one
				// is inserted.
				if (existRs.next()) {
					updateRecord(existRs);				
				}//if
				else {
					
					insertRecord();
				}//else
				existRs.close();
				pstmt3.close();

			}//for
									
		} catch (Exception e) {
			dm.dispose();
			pamsu.displayError(e);
		}//catch
		dm.dispose();
		dm = null;
		new miscPrintJasperReport(new JTable(newEmpData, newEmpHeader),2, "Employees Inserted",fileName, "","","","","","","","");
		new miscPrintJasperReport(new JTable(sepEmpData, newEmpHeader),2, "Seperated Employees",fileName, "","","","","","","","");
	}//startImport
	
	/**
	 * Copies row cells into the shared fields by column index; column 1 (Department) is not
	 * copied, and dept is cleared instead.
	 */
	private void loadData(int row){
		dept = "";
		addcode = "01";
		phonecode = "06";
		recnum = "";
		district = (String) disB.getSelectedItem();
		// A null selection becomes "", so district is never null after this.
		district = district == null ? "" : district.trim();
		for (int column = 0;column < mainTable.getColumnCount();column++){
			String data = (String) mainTable.getValueAt(row,column);
			data = data == null ? "" : data.trim();
			// Blank cells become null, which updateRecord reads as "do not change" and
			// insertRecord as "no value".
			if (data.equals("")) 
				data = null;
			if (column == 0) 
				employee = data;
			else if (column == 2) 
				lname = data;
			else if (column == 3) 
				fname = data;
			else if (column == 4)
				mname = data;
			else if (column == 5) 
				street = data;
			else if (column == 6) 
				city = data;
			else if (column == 7) 
				state = data;
			else if (column == 8) 
				zip = data;
			else if (column == 9) 
				hphone = data;
			else if (column == 10) 
				sex = data;
			else if (column == 11) {
				if (data != null){
					if (data.equals("W")) 
						data = "5-05";
					if (data.equals("B")) 
						data = "3-03";
					if (data.equals("H")) 
						data = "4-xx";
					if (data.equals("I")) 
						data = "1-01";
				}//if
				race = data;
			} else if (column == 12) 
			{
				bdate = data;
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
				try {
					// A blank cell is null here, so parse throws and the catch sets the date to
					// null; text that is not MM/dd/yyyy is handled the same way.
					java.util.Date myDate = sdf.parse(bdate);
					birthdate = new Date(myDate.getTime());
				} catch (Exception e){
					birthdate = null;
				}//catch
			}
			else if (column == 13) {
				hiredate = data;
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
				try {
					java.util.Date myDate = sdf.parse(hiredate);
					hdate = new Date(myDate.getTime());
				} catch (Exception e){
					hdate = null;
				}//catch
			}//if
			else if (column == 14) 
				degree = data;
			else if (column == 15) 
				certtype = data;
			else if (column == 16) 
				certnum = data;
			else if (column == 17) 
				certsuf = data;
			else if (column == 18) 
				workdays = data;
			else if (column == 19) 
				object = data;
			else if (column == 20) 
				function = data;
			else if (column == 21) 
				retiree = data;
			else if (column == 22) 
				board = data;
			else if (column == 23) 
				eeoc = data;
			else if (column == 24) 
				site = data;
			else if (column == 25) 
				jobclass = data;
			else if (column == 26) {
				// A parsed date here later adds the employee to the separated report, but only
				// when updateRecord writes it.
				sepdate = data;
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
				try {
					java.util.Date myDate = sdf.parse(sepdate);
					sdate = new Date(myDate.getTime());
				} catch (Exception e){
					sdate = null;
				}//catch
				
			} else if (column == 27)
				empstatus = data;
		}//for
	}//loadData
}//peImportSSData
