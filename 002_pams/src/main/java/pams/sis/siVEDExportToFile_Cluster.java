/*
 * Runs a Swing screen that exports students in grades 8 to 12 who have vocational cluster data to
 * a comma-separated text file and shows the same rows in a sortable table. The constructor checks
 * permissions, builds the main frame and then opens SetupDialog, which collects district, year,
 * as-of date, schools and output file, restoring earlier choices from stored preferences or from a
 * setup file. getData selects the students, finds each one's latest non-blank vocational record
 * and expands up to four cluster slots into rows. Each complete row goes both into dataV for the
 * table and, through the shared line field and writeRec, into myFile. setTablePanel calls getData
 * only when opening is false, and getData closes myFile, so the writer has to be opened before
 * each run. The table can hide columns through a checkbox menu and can print on a background
 * thread.
 */
package pams.sis;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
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
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDateTextField;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintFromTable;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.misc.schoolPanel;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.personnel.pePersonnelFunctions;
import pams.sched.scUtility;

 public class siVEDExportToFile_Cluster
{	
	boolean debug = false;
	
	private boolean setupFound = false;
	/**
	 * When true, setTablePanel builds the table without calling getData.
	 */
	boolean opening = true;
	
	// used for set up data
	private final String SET_UP_PATH = "jpams/siVEDExportToFile_Cluster.txt";
 	/**
 	 * Reads the setup file that SetupDialog falls back to when stored preferences can't be loaded.
 	 */
 	miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);
	
	private static final String PROGRAM = "Student Vocational Education Export";
	private static final String JAVAPROGRAM = "siVEDExportToFile.java"; 
	private Master master;
	private DataLink dlink = null;
	 
	/**
	 * Access level taken from secadd, or "RW" when security is off; the constructor stops right
	 * after checkSecurity when it is "NA".
	 */
	private String Permit;
	private secadd thisadd;
	private boolean hasKP;
	String login = "";
	String userdistrict;
	String userschool;
    miscPreferences myPreferences;

	private SetupDialog setupDlg = null;
	
		
	// Module specific global var.
	Color pink = new Color(254,82,212);
	Color green = new Color(139, 229, 184);
	private Color tableColor = new Color(250, 251, 206);
	private Color tableHdrColor = new Color(204, 255, 255);


		
	String district = "";
	String year = "";
	String schoolYearS = "";
	String filename = "";
	
	
	private String beginOrEnd = "";
	
	String asofdate = ""; 
	/**
	 * "All" or blank means getData adds no school filter; otherwise it holds a comma-separated
	 * list of codes, each optionally in single quotes, as splitSchoolList parses it.
	 */
	String selectedSchoolS = "All";
	Vector selectedSchoolV = new Vector(1,1);
	String schoolS = "All";
	
	
	
	//Panels 
	JPanel resultPanel = new JPanel(new BorderLayout());
	JPanel infoPanel = new JPanel();
	JPanel buttonPanel = new JPanel(); 
	
	//Buttons
	private JMenu columnsMenu;	
	private ComboMenuBar hideColBTN;
	private stButton termsBTN = new stButton("Terms");
	private stButton helpBTN = new stButton("Help");
	private stButton printBTN = new stButton("Print");
	private stButton setupBTN = new stButton("Setup");  
	private stButton closeBTN = new stButton("Quit");
	
	
	
	Dimension buttonDim =  new Dimension(125, 25);
	private miscDoTerms showTerms;
	private miscTableHide dataTableModel;
	private TableSorter dataTableSorter = new TableSorter();	 
	private JTable dataTable = new JTable();
	JScrollPane dataTableSP = new JScrollPane();
	private JLabel districtLBL = new JLabel("District: ", JLabel.RIGHT);
	private JLabel yearLBL = new JLabel("Year: ", JLabel.RIGHT);
	private JLabel schoolsLBL = new JLabel("Schools: ", JLabel.RIGHT);
	private JLabel fileLBL = new JLabel("File: ", JLabel.RIGHT);
	private JLabel asofLBL = new JLabel("As Of Date: ", JLabel.RIGHT);
	private JLabel districtLBLS = new JLabel("District: ", JLabel.RIGHT);
	private JLabel yearLBLS = new JLabel("Year: ", JLabel.RIGHT);	
	private JLabel fileLBLS = new JLabel("File: ", JLabel.RIGHT);
	private JLabel asofLBLS = new JLabel("As Of Date: ", JLabel.RIGHT);	
	private JLabel districtJLbl = new JLabel();
	private JLabel yearJLbl = new JLabel();
	private JLabel schoolsJLbl = new JLabel();;	
	private JLabel asofJLbl = new JLabel();
	private JLabel fileJLbl = new JLabel();	 
	/**
	 * Print thread; a new print starts only when this is null or the earlier thread has finished.
	 */
	private Thread qt; 
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	/**
	 * The order here must match the order getData adds values to each row vector, because table
	 * rows are read by position.
	 */
	private String colsArray[] = {"Year","District","School","SSN","Last Name","First Name","Grade","Cluster","Concentration","Program Type"};
	private Vector colNames = new Vector(new ArrayList(Arrays.asList(colsArray)));
	
	/**
	 * One flag per entry of colNames, handed to the miscTableHide model whenever a checkbox
	 * changes.
	 */
	private boolean columnsVisible[];
	/**
	 * This initializer calls getVersion before the constructor body runs, which works because
	 * getVersion reads only the constant JAVAPROGRAM.
	 */
	JFrame jframe = new JFrame(getVersion()); 
	private TableColumn column;
	/**
	 * A single renderer is shared by every column, so its background colour applies to all of
	 * them.
	 */
	private DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();;
	/**
	 * Table rows, each a Vector in colNames order; getData clears and refills it.
	 */
	private Vector dataV = new Vector();
	
	// File Objects
	FileWriter myFile;
	/**
	 * The record being built; getData fills it and then calls writeRec, which writes whatever it
	 * holds at that moment.
	 */
	private String line = "";

	/**
	 * Order matters here: columnsVisible must exist before setTablePanel, whose createMenus writes
	 * into it, and hideColBTN is created inside setTablePanel, so addActionListeners must come
	 * after it. If checkSecurity fails the constructor returns early and no frame or dialog is
	 * shown.
	 */
	public  siVEDExportToFile_Cluster ( Master m )
	{
		master = m;
		dlink = new DataLink(m);
		if ( !checkSecurity() )
			return;
		columnsVisible = new boolean[colNames.size()];
		for (int i=0; i<colNames.size(); i++)
		{
			columnsVisible[i] = true;
		}
		jframe.setSize(1006, 565);
		setTablePanel();
		addActionListeners();
		jframe.doLayout();		
		// SetupDialog's constructor makes itself visible, so the setup dialog pops up as soon as
		// this line runs.
		setupDlg = new SetupDialog();
	}
	
	/**
	 * With security on (master.pk "Y" in any case), reads the permit, login, school and district
	 * from secadd and shows a warning window unless the permit is RW or RO. The method returns
	 * false only for "NA". With security off the permit becomes RW and login, userschool and
	 * userdistrict keep their defaults ("" and null), which SetupDialog turns into empty strings.
	 */
	private boolean checkSecurity()
	{
	    if ( master.pk.equalsIgnoreCase("Y") )	
	    {
	    	System.out.println("Security Mode Activated");
			hasKP = true;
				
			thisadd = new secadd(master, "sis", "siVEDExportToFile_Cluster");
					
		 	Permit = thisadd.passType;   // block if NA
		 	
		 	login = thisadd.login;
		 	userschool = thisadd.schoolNumberS;
	 		userdistrict = thisadd.schoolDistrictS;
		 	 
	    	if  (  !Permit.equals("RW") && !Permit.equals("RO")  ) 
	    	{
				JDialog messWindow = new JDialog();			
				messWindow.setTitle("PERMISSIONS BLOCK");
				Container tempCon = messWindow.getContentPane();
			
			
				// always start with tempCon.setLayout
				tempCon.setLayout(new GridLayout(1,1));
		
			     // assign colors to components as necessary
				tempCon.setBackground(new Color(102,153,153));
			
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");

				WarningMessage.setForeground(new Color( 250,251,206));
				tempCon.add(WarningMessage);
				    
				//Finish GUI
				
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
			}
	        
     	}  //if security enabled
	   else
	   {
		   Permit = "RW";
		   // set the permit to modify as that is all they need unless otherwise specified
		}
	   return (!Permit.equals("NA"));
	}
	
	
 	
	final void setTablePanel()
	{		
		jframe.setIconImage(Toolkit.getDefaultToolkit().getImage("gears_f09.gif"));
		jframe.setBackground(PamsColors.panelbg);
		//set up the grid and its components	 	
		infoPanel.setBackground(PamsColors.panelbg);
		buttonPanel.setBackground(PamsColors.panelbg);
		resultPanel.setBackground(PamsColors.panelbg);			
 		
		// Each value label is created from the field's current value, so the header shows the
		// district, year, schools, date and file as they stand when this method runs.
		districtJLbl = new JLabel(district);
		infoPanel.add(districtLBL);
		infoPanel.add(districtJLbl);
 		
		yearJLbl = new JLabel(year);
		infoPanel.add(yearLBL);
		infoPanel.add(yearJLbl);
 		
		schoolsJLbl = new JLabel(schoolS);
		infoPanel.add(schoolsLBL);
		infoPanel.add(schoolsJLbl);
 		
		asofJLbl = new JLabel(asofdate);
		infoPanel.add(asofLBL);
		infoPanel.add(asofJLbl);

		fileJLbl = new JLabel(filename);
		infoPanel.add(fileLBL);
		infoPanel.add(fileJLbl);
	    
	    
	    
		// getData has to run before the model is built, because the model is filled from dataV.
		if (!opening)  getData();
		
		Object obj[][] = objArray.fixVector(dataV, dataV.size(),colNames.size());
        dataTableModel = new miscTableHide(obj, colNames);
        // The JTable shows the sorter, which wraps the hiding model, so view row order can differ
        // from dataV order.
        dataTableSorter =  new TableSorter(dataTableModel);
        dataTable =  new JTable(dataTableSorter);
		dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        dataTableSorter.addMouseListenerToHeaderInTable(dataTable);
        dataTableSP = new JScrollPane(dataTable);
        ExcelAdapter myAd;
        myAd = new ExcelAdapter(dataTable);
        
	 	
		dataTable.getTableHeader().setBackground(tableHdrColor);
		// Needs dataTable's column model, so it must follow the table's creation.
		setColumnWidthColor();
		// create the menus
		createMenus (dataTable);
		hideColBTN = new ComboMenuBar(columnsMenu);
		hideColBTN.setPreferredSize(buttonDim);
		hideColBTN.setBackground(green);
		
		//set up the button panel and its components		 
		buttonPanel.add(helpBTN); 
		buttonPanel.add(setupBTN);
		buttonPanel.add(printBTN);
		buttonPanel.add(hideColBTN);
		buttonPanel.add(termsBTN);
		buttonPanel.add(closeBTN);		
        
		//create the resultPanel and add components
	 	
		resultPanel.add(infoPanel, BorderLayout.NORTH);
		resultPanel.add(dataTableSP,BorderLayout.CENTER);
		resultPanel.add(buttonPanel, BorderLayout.SOUTH);
 		
		jframe.getContentPane().add(resultPanel);
 		
		// set up the frame
 		
		jframe.validate(); 				
		jframe.setSize(916,565);
		// display form in the center of the window
 		
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// getSize returns a copy, so the clamping below only changes the centring arithmetic, not
		// the frame. Example: on a 1280x800 screen the 916x565 frame is placed at
		// x=(1280-916)/2=182, y=(800-565)/2-15=117-15=102.
		Dimension frameSize = jframe.getSize();
		if (frameSize.height > screenSize.height)
			frameSize.height = screenSize.height;
		if (frameSize.width > screenSize.width)
			frameSize.width = screenSize.width;
		jframe.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2-15);
		jframe.setVisible(true);    
	}
	
	private void addActionListeners()
	{		
		hideColBTN.addMouseListener (new MouseAdapter(){
			public void mouseEntered (MouseEvent e) 
			{
				hideColBTN.setBackground(pink);
			}
			public void mouseExited (MouseEvent e) 
			{
				hideColBTN.setBackground(green);
			}
		}); 
		
		helpBTN.addActionListener (new ActionListener () {
			public void actionPerformed(ActionEvent anEvent) 
			{
				ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpsiVEDExportToFile.java");
				appHelp = null;
			}
		});
		
		printBTN.addActionListener (new ActionListener () {
			public void actionPerformed(ActionEvent anEvent) 
			{
                                SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
                                Date date = new Date();
                                String asOfDateTXT = displayf.format(date);
                
				String type  = "District "+district;
				String opt1 = "Schools "+schoolS;
				String opt2 = "";
				// Ignores the click while an earlier print thread is still running.
				if (qt == null || (qt != null && !qt.isAlive()))
				{
					Vector colsV = new Vector(1,1);
					// This local dataV shadows the field, so building the print rows leaves the
					// table's own rows untouched.
					Vector dataV = new Vector(1,1);
					// check to see if there are any rows selected
					// if there are print the selected rows 
					if ( dataTable.getSelectedRows().length > 0 )
					{
						 int [] selectedRows = dataTable.getSelectedRows();
						 colsV = new Vector(); 

						 for (int i=0; i<selectedRows.length;i++)
						 {
							 for (int j=0; j<dataTable.getColumnCount(); j++) 
							 {
								 // Values are read through the table, using view indexes, so the
								 // printout follows the current sort order and the columns the
								 // table currently reports.
								 colsV.add(dataTable.getValueAt(selectedRows[i],j));
							 }
							 // A clone is stored because colsV is emptied right after; without it
							 // every printed row would be the same, now empty, vector.
							 dataV.add(colsV.clone());
							 colsV.removeAllElements();
							}
					}
					else
					{
						colsV = new Vector(); 
						for (int i=0; i<dataTable.getRowCount();i++)
						{
							for (int j=0; j<dataTable.getColumnCount(); j++) 
							{
								colsV.add(dataTable.getValueAt(i,j));	
							}
							dataV.add(colsV.clone());
							colsV.removeAllElements();
						}
					}
					
					// show only columns that are visible
					colsV = new Vector(1,1);
					// Headings come from the same table columns as the values, so each heading
					// lines up with its values.
					for (int col=0; col<dataTable.getColumnCount(); col++)
					{
						colsV.add(dataTable.getColumnName(col));							
					}
					Vector headingsV = new Vector(colsV);
					
					DefaultTableModel dft = new DefaultTableModel(dataV,headingsV);	
                                        qt = new Thread(new miscPrintFromTable(dft,asOfDateTXT,year, type,PROGRAM, opt1, opt2,0,"LANDSCAPE"));	
					qt.start();
				}
			}
		});
		
		setupBTN.addActionListener (new ActionListener () {
			public void actionPerformed(ActionEvent anEvent) 
			{
				setupDlg.setVisible(true);
			}
		});		
		
		termsBTN.addActionListener
		(
			new ActionListener () 
			{
				public void actionPerformed(ActionEvent anEvent) 
				{
					showTerms = new miscDoTerms();
				}
			}
		);		
		
		closeBTN.addActionListener
		(
			new ActionListener () 
			{
				public void actionPerformed(ActionEvent anEvent) 
				{
					// Clears panels and drops references before the frame is disposed.
					closeAction();
					jframe.dispose();
				}
			}
		);
	}

	/**
	 * For each index from 0 to colNames.size()-1 in the table's column model, assigns the shared
	 * renderer and a base width of 40, then a wider width chosen by header text; a header that
	 * matches no case keeps 40. It expects the column model to have at least colNames.size()
	 * columns.
	 */
	private void setColumnWidthColor()
	{
		//Columns: Year,District,School,SSN,Last Name,First Name,Grade,Cluster,Concentration,Program Type
		for ( int i =0; i <colNames.size(); i++)
		{
			// Configure some of the columns' width	
			column = dataTable.getColumnModel().getColumn(i);
			column.setCellRenderer(renderer);
			column.setPreferredWidth(40);
			renderer.setBackground(tableColor);
	
			if (column.getHeaderValue().equals("Year"))
				column.setPreferredWidth(50);
			else if (column.getHeaderValue().equals("District"))
				column.setPreferredWidth(50);
			else if (column.getHeaderValue().equals("School"))
				column.setPreferredWidth(50);
			else if (column.getHeaderValue().equals("SSN"))
				column.setPreferredWidth(80);
			else if (column.getHeaderValue().equals("Last Name"))
				column.setPreferredWidth(150);
			else if (column.getHeaderValue().equals("First Name"))
				column.setPreferredWidth(150);
			else if (column.getHeaderValue().equals("Grade"))
				column.setPreferredWidth(45);
			else if (column.getHeaderValue().equals("Portfolio"))
				column.setPreferredWidth(55);
			else if (column.getHeaderValue().equals("Cluster"))
				column.setPreferredWidth(55);
			else if (column.getHeaderValue().equals("Career Awareness"))
				column.setPreferredWidth(110);
			else if (column.getHeaderValue().equals("5 Yr Plan Created"))
				column.setPreferredWidth(110);
			else if (column.getHeaderValue().equals("Concentration"))
				column.setPreferredWidth(110);
			else if (column.getHeaderValue().equals("Program Type"))
				column.setPreferredWidth(110);
			
			
		}
		dataTableSP.getViewport().setBackground(tableColor);
		
	}
	
	/**
	 * Clears dataV, writes a header line, then for each selected student writes one line and adds
	 * one table row for every vocational slot that has a cluster, a concentration and a program
	 * type. SQL and IO errors are shown in dialogs, and an empty result leaves a single blank row.
	 */
	private void getData()
	{
		ResultSet rsData;
		dataV.removeAllElements(); 
		String Cluster = "";
		String Concentration = "";
		String ProgramType = "";
		String [] ProgramTypes = {"zero spot","Apprenticeship","Career Academy","Career Major" };	
		Vector colsV = new Vector(1,1);
		try
		{
			boolean vocFound = false;
			// Ordered by voyear ascending, so walking the result backward reaches the latest year
			// first.
			PreparedStatement selectVocational = dlink.prepareStatement("select * from vocational where vosidno = ? order by voyear", false);
			PAMSFrame.getConnection().createStatement();  
			// Grades pass when to_number gives 8 through 12, and a student passes when there is no
			// leave date or the leave date is on or after asofdate. DISTINCT ON keeps one row per
			// school and SSN, and PostgreSQL requires the ORDER BY added below to begin with the
			// same expressions.
			String sql = "select distinct on (stschool, stssn) stlname, stfname, stssn, stschool, stgrade, stsidno from stu0001 where stdistrict = '" + escapeQuotes(district) 
						+ "' and styear = '" + escapeQuotes(year) + "' and to_number(stgrade,'99') > 7 and to_number(stgrade,'99') < 13 "
						+ "and (stldate is null or to_date(stldate :: date, 'YYYY-MM-DD') >= '" + escapeQuotes(asofdate) + "') ";
			String[] schoolCodes = new String[0];
			// School codes are bound as parameters rather than pasted into the SQL; "All" or a
			// blank list leaves the filter off.
			if (!selectedSchoolS.equals("All") && !selectedSchoolS.trim().equals(""))	
				schoolCodes = splitSchoolList(selectedSchoolS);
			if (schoolCodes.length > 0)
			{
				// Builds one "?" per code, for example three codes give "?,?,?".
				StringBuilder placeholders = new StringBuilder();
				for (int s = 0; s < schoolCodes.length; s++)
				{
					if (s > 0) placeholders.append(",");
					placeholders.append("?");
				}
				sql += "and stschool in (" + placeholders + ") ";
			}
			sql += "order by stschool, stssn";
				
			if (debug) System.out.println("selection of records is:  " + sql);
			PreparedStatement selectStudents = dlink.prepareStatement(sql, false);
			// Parameters are 1-based, so code s goes to placeholder s+1, in the same order as the
			// placeholders.
			for (int s = 0; s < schoolCodes.length; s++)
				selectStudents.setString(s + 1, schoolCodes[s]);
			rsData = selectStudents.executeQuery();
			
			// The header line is written before any rows, so even an empty result produces a file
			// with just this line.
			line = "Beginning School Session Year, District ID, School ID, Student's SSN/State ID Number, Last Name, "  ;      
        	line += "First Name, Grade Level, Career Cluster ID, Area of Concentration ID, Program Type";
        	line += " \n ";
   			writeRec();
   			
			// first() tests for at least one row and beforeFirst rewinds, so next() then starts at
			// the first student.
			if ( rsData.first() )
			{
				rsData.beforeFirst();
				while (rsData.next())
				{
					// Slot pointer for this student; it is advanced before each pass and moved to
					// the slot that was actually read.
					int lastVocationalPositionUsed = 0;
					selectVocational.setString(1, rsData.getString("stsidno"));
					ResultSet vocRS = selectVocational.executeQuery();
					vocFound = false;
					
					try {
						if (vocRS.first()) {
							// Moving past the end and stepping back visits the newest year first;
							// the loop stops on the first non-blank row and leaves vocRS on it, so
							// the slot reads below use that row.
							vocRS.afterLast();
							while (vocRS.previous()) {
								if (!checkBlank(vocRS, rsData.getString("stsidno"))) {
									vocFound = true;
									break;
								}
							}
						}
					} catch (Exception vex) {
							// An error while scanning a student's vocational rows skips that
							// student.
							continue;
					}
					
					if (!vocFound)
						continue;
						
					// At most four rows per student, one per slot. With slots 1 and 3 filled: pass
					// 1 reads slot 1; pass 2 moves the pointer to 2, finds slot 2 empty and reads
					// slot 3; pass 3 moves it to 4, finds slot 4 empty and sets i to 5, leaving
					// blank values, so nothing is written and the loop ends.
					for( int i=1; i<5 ; i++ )
					{
						lastVocationalPositionUsed += 1;
						colsV = new Vector(1,1);
						line = "";						
						colsV.add(pePersonnelFunctions.formatYear(year));
						line += (pePersonnelFunctions.formatYear(year));
						line += ",";
						colsV.add(district); 
						// The district is written twice: once as its own field, then again
						// directly before the school with no comma between. For example district
						// "12" and school "34" give "12 ," followed by "12 34    ".
						line += padWithSpaces(district,3);
						line += ",";						
						line += padWithSpaces(district,3);
						if ( rsData.getString("stschool") == null )
						{
							colsV.add("");
							line += padWithSpaces("",6);
						}
						else
						{
							colsV.add(rsData.getString("stschool").trim());
							line += padWithSpaces(rsData.getString("stschool").trim(),6);
						}
						line += ",";
						// A null SSN writes a single space in the file and an empty cell in the
						// table.
						if ( rsData.getString("stssn") == null )
						{
							colsV.add("");
							line += " ";
						}
						else
						{
							colsV.add(rsData.getString("stssn").trim());
							line += rsData.getString("stssn").trim();
						}
						line += ",";						
						if ( rsData.getString("stlname") == null )
						{
							colsV.add("");
							line += padWithSpaces("",2);
						}
						else
						{
							colsV.add(rsData.getString("stlname").trim());
							// padWithSpaces never shortens, so widths such as 20 for the last name
							// are minimums; longer values are written whole.
							line += padWithSpaces(rsData.getString("stlname").trim(),20);
						}

						line += ","; 						
						if ( rsData.getString("stfname") == null )
						{
							colsV.add(""); 
							line += padWithSpaces("",2);
						}	
						else
						{
							colsV.add(rsData.getString("stfname").trim());
							line += padWithSpaces(rsData.getString("stfname").trim(),15);
						}

						line += ","; 						
						if ( rsData.getString("stgrade") == null )
						{
							colsV.add("");
							line += padWithSpaces("",2);
						}
						else
						{
							colsV.add(rsData.getString("stgrade").trim());
							line += padWithSpaces(rsData.getString("stgrade").trim(),2);
						}
						line += ","; 							
						Cluster = "";
						Concentration = "";
						ProgramType = ""; 
										      
						// Columns are read with suffix j, starting at the next unused slot. j also
						// decides when to force the outer loop to end. Example: with
						// i=1 and lastVocationalPositionUsed=1, j=1 reads slot 1 and breaks if any
						// of its three columns is non-null. When j reaches 4, i is set to 5.
						for(int j=lastVocationalPositionUsed; j<5; j++) {
							if (vocRS.getString("vovotype"+j) != null || vocRS.getString("vovoarea"+j) != null || vocRS.getString("voprogtype"+j) != null)
							{
								Cluster = (vocRS.getString("vovotype"+j) == null ? "" : vocRS.getString("vovotype"+j).trim());
								Concentration = (vocRS.getString("vovoarea"+j) == null ? "" : vocRS.getString("vovoarea"+j).trim());
								// Keeps only the last two characters, for example "1205" becomes
								// "05".
								if ( Concentration.length() > 2 ) { Concentration = Concentration.substring(Concentration.length()-2); }
								ProgramType = (vocRS.getString("voprogtype"+j) == null ? "" : vocRS.getString("voprogtype"+j).trim());
								lastVocationalPositionUsed = j;
								
								if (j==4)
									i=5;
									
								break;
								}
							else
							{
								if (j==4)
									i=5;
									
							}
						}
							
							colsV.add(Cluster);
							line += Cluster;
							line += ","; 
							if ( Concentration.equals("") )
							{
							    colsV.add("");
							    line += "99";
							}						
							else
							{
							    colsV.add(Concentration);
							    line += Concentration;
							} 
							line += ","; 							
							if ( ProgramType.equals("") )
							{
							    colsV.add("");
							    line += "None";
							}
							else
							{
							    colsV.add(ProgramType);	
							    // The file gets the code's description from the vocational_program
							    // codes, while the table keeps the raw code.
							    line += (pePersonnelFunctions.getCodeDescriptionFromVector(ProgramType, "vocational_program"));
							}
							
							// A row reaches both the table and the file only when all three slot
							// values are non-empty.
							if ( !Cluster.equals("") && !Concentration.equals("")  &&  !ProgramType.equals("") )
							{
								// colsV is a new vector on every pass, so it can be stored without
								// copying.
								dataV.add(colsV);
								line += "\n";
								
								if(debug) System.out.println("Line Data is :  " + line);
								writeRec();
							}
						} // for position
				} // while rsData
				
			}
			if (dataV.size() > 0)
			System.out.println("data OK");
			rsData.close();
			// The writer is closed here, so another run needs a newly opened myFile.
			myFile.close();
		}		
	
        catch (SQLException ex)
        {	
            javax.swing.JOptionPane.showMessageDialog(jframe,"SQL Error in getData Method.\n" + ex, 
					"SQL ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
        }
        catch (IOException ioe)
        {
            javax.swing.JOptionPane.showMessageDialog(jframe,"IO Error in getData Method.\n" + ioe, 
				"IO ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
        }

		// A placeholder row of blanks, one per column, keeps the table from being empty.
		if (dataV.size() == 0){
			colsV = new Vector(1,1);
			for(int i=0;i<colNames.size();i++)	
				colsV.add("");
			dataV.add(colsV);			 
		}
	}

	/**
	 * Checks columns 6 through columnCount-1 (1-based, so the last column is never checked) of the
	 * current row. A value counts as blank when, after trimming, it is "" or "N"; any other value,
	 * such as "Y", makes the method return false. On an error it shows a dialog and returns true,
	 * so the row is treated as blank.
	 */
	private boolean checkBlank( ResultSet rs, String sidno ) {
		try {
			int columnCount = rs.getMetaData().getColumnCount();

			for (int i = 6; i < columnCount; i++) {
				String data = (rs.getString(i) == null ? "" : rs.getString(i).trim());
				if (!data.equals("N") && !data.equals(""))
					return false;
			}

			return true;

		} catch (Exception ex) {
			javax.swing.JOptionPane.showMessageDialog(jframe,"Error getting vocational data for sidno "+sidno+":\n" + ex, "ERROR", JOptionPane.ERROR_MESSAGE);
			return true;
		}
	
	}
	
	final void setupStatements()
	{
		

	}
	
	/**
	 * Appends spaces up to length and never truncates: ("AB", 5) gives "AB   ", and ("ABCDEF", 5)
	 * comes back unchanged.
	 */
	private String padWithSpaces(String str, int length)
	{
		for(int i = str.length(); i < length; i++)
    	{
    		str += " ";
    	}		
		
		
		return str;
	}
	
	// doubles single quotes so a value can be placed inside an SQL string literal
	private String escapeQuotes(String str)
	{
		// Example: O'Neil becomes O''Neil.
		return str == null ? null : str.replace("'", "''");
	}
	
	// splits a comma separated school list into codes, removing surrounding single quotes
	private String[] splitSchoolList(String list)
	{
		// StringTokenizer skips empty pieces, so ",," adds no entries, and countTokens sizes the
		// array to exactly the number of loop passes. Example: "'01', '02',03" gives 01, 02 and
		// 03, and "'A''B'" gives A'B.
		StringTokenizer tk = new StringTokenizer(list, ",");
		String[] codes = new String[tk.countTokens()];
		for (int i = 0; tk.hasMoreTokens(); i++)
		{
			String code = tk.nextToken().trim();
			if (code.length() >= 2 && code.startsWith("'") && code.endsWith("'"))
				code = code.substring(1, code.length() - 1).replace("''", "'");
			codes[i] = code;
		}
		return codes;
	}
	
	/**
	 * Writes the current line field; a failure is reported in a dialog instead of thrown, so
	 * getData carries on with the next record.
	 */
	private void writeRec()
	{
		try
    	{
        	myFile.write(line);     	
    	}
    	catch (Exception e)
    	{ 		
			System.out.println("An error occurred while writing file, in writeRec() in siVEDExportToFile_Cluster!");
			System.out.println("record: " + line);
    		e.printStackTrace();			
			javax.swing.JOptionPane.showMessageDialog(null,"An error occurred while writing record for " + 
				line.substring(23)+", in writeRec() in siVEDExportToFile_Cluster!",
					"FILE ERROR",JOptionPane.ERROR_MESSAGE);				
    	}
	} 
	
	private void createMenus(JTable myTable)
	{
		// The plain "Hide Columns" item added next sits at menu index 0, which shifts each
		// checkbox to index column+1.
		columnsMenu = new JMenu("     Hide Columns     ");
		columnsMenu.add("Hide Columns"); 
		
		// add the checkbox menu items
		for(int i=0; i<colNames.size(); i++)
		{
			columnsMenu.add( createCheckboxMenuItem(colNames.get(i).toString(), i, myTable, columnsMenu) );
		}	
	}
	
	// create check box 
    private JCheckBox createCheckboxMenuItem(String name, int col, JTable myTable, JMenu columnsMenu)
	{
		JCheckBox checkboxMenuItem = new JCheckBox(name);
		// Every column starts visible, matching the flags the constructor set.
		checkboxMenuItem.setSelected(true);
		columnsVisible[col]=true;

		checkboxMenuItem.addActionListener
		(	
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try 
					{
						// A checkbox's action command defaults to its text, which is the column
						// name, so it identifies the column.
						String event = e.getActionCommand();
						System.out.println("Hide/Unhide "+event+" column.");
						for (int c=0; c<colNames.size(); c++)
						{
							String colName = colNames.get(c).toString();
							if ( event.equals(colName) )
							{
								// c+1 skips the plain title item at menu index 0.
								JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c+1); 
								columnsVisible[c]= check.isSelected();
								dataTableModel.updateColumnsVisible(columnsVisible);
								((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
								setColumnWidthColor();
							}
						}
					}
					catch (Exception eio) 
					{
						System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage() );
						eio.printStackTrace();
					}
				}
			}
        );
        return checkboxMenuItem;		
    }
    
	 
	/**
	 * Empties the panels and drops references to components and settings; the Quit handler calls
	 * it just before disposing the frame.
	 */
	final void closeAction()
	{
		if ( resultPanel != null ) {resultPanel.removeAll();}
		if ( infoPanel != null ) {infoPanel.removeAll();}
		if ( buttonPanel != null ) {buttonPanel.removeAll();}
		if ( dataTable != null ) {dataTable.removeAll();}
		if ( dataTableSP != null ) {dataTableSP.removeAll();}
		if ( setup_obj != null ) {setup_obj=null;}
		if ( setupDlg != null ){ setupDlg = null;}
		if ( district != null ) {district=null;}
		if ( year != null ) {year=null;}	
		if ( selectedSchoolV != null ) {selectedSchoolV=null;}
		if ( schoolS != null ) {schoolS=null;}
		if ( resultPanel != null ) {resultPanel = null;}
		if ( infoPanel != null ) {infoPanel=null;}		
		if ( dataTableSP != null ) {dataTableSP=null;}
		if ( buttonPanel != null ) {buttonPanel=null;}
		if ( printBTN != null ) {printBTN=null;}
		if ( hideColBTN != null ) {hideColBTN=null;}
		if ( setupBTN != null ) {setupBTN=null;}
		if ( closeBTN != null ) {closeBTN=null;}
		if ( buttonDim != null ) {buttonDim=null;}
		if ( dataTableSorter != null ) {dataTableSorter=null;}
		if ( dataTableModel != null ) {dataTableModel=null;}
		if ( districtLBL != null ) {districtLBL=null;}
		if ( yearLBL != null ) {yearLBL=null;}
		if ( asofLBL != null ) {asofLBL=null;}
		if ( schoolsLBL != null ) {schoolsLBL=null;}
		if ( districtLBLS != null ) {districtLBLS=null;}
		if ( yearLBLS != null ) {yearLBLS=null;}
		if ( asofLBLS != null ) {asofLBLS=null;}
		if ( districtJLbl != null ) {districtJLbl=null;}
		if ( yearJLbl != null ) {yearJLbl=null;}
		if ( schoolsJLbl != null ) {schoolsJLbl=null;}
      
    }
    
    
  /**
   * Title text used by both the main frame and the setup dialog.
   */
  private String getVersion()
    {
        return(new String("JPAMS Student Vocational Education Export Program -- " + JAVAPROGRAM + " " +
                    "      v. 04.15.09 4:21 P.M. AB/DEVCO/EDU"));
    }
    
    /**
     * Inner dialog that reads and writes the outer screen's fields, such as district, year,
     * filename and schoolS, and passes both itself and the outer instance to its listener classes.
     */
    class SetupDialog extends JDialog
  {	
 
	PAMSComboBox districtCBX;
	PAMSComboBox yearCBX;	
	JTextField fileTxt;
	private String schoolsSelected = "";
	private stButton beginBTN = new stButton("Begin"); 
	private stButton quitBTN = new stButton("Quit");
	schoolPanel multSchoolPanel = new schoolPanel();	
	JPanel multSchoolJPanel = new JPanel();
	
	Master master = null;
	private SysFile sysData = null;
	private String myYearS = "";
	private GetCurrYear getCurrYear = new GetCurrYear();
	miscDateTextField asOfDateTXT = new miscDateTextField(10);	

   	
   	public SetupDialog()
  	{
            setTitle(getVersion());	
	
            // Both lists are loaded during construction, so the database query and the SysFile
            // read happen before the dialog appears.
            districtCBX = new PAMSComboBox(getDistricts());
            yearCBX = new PAMSComboBox(getYears());	
            // The school panel is built with the outer district and year as they are when the
            // dialog is created.
            multSchoolJPanel = multSchoolPanel.schoolPanel(district,year,PamsColors.panelbg, green, pink,buttonDim);
            fileTxt = new JTextField("");
            
	        /* Retrieve setup data if available and display as default
	        */
    		String securityDistrict = String.valueOf(userdistrict).trim();
    	    if ( securityDistrict.equals( "null" ) )
    	    	securityDistrict = ""; 
    		String securitySchool = String.valueOf(userschool).trim();
    	    if ( securitySchool.equals( "null" ) )
    	    	securitySchool = ""; 
    		String securityLogin = String.valueOf( login).trim();
    	    if ( securityLogin.equals( "null" ) )
    	    	securityLogin = ""; 
    	    	
    		myPreferences = new miscPreferences ( securityDistrict, securitySchool, 
    			securityLogin,
    			"siVEDExportToFile_Cluster", master.getConnection());

			// Stored preferences restore district, year, as-of date and schools; any exception
			// switches to the setup file below, which is also the only place the file name is
			// restored.
			try 
			{
				districtCBX.setSelectedItem(  myPreferences.getPreference( "userDistrict" ) );
				yearCBX.setSelectedItem(  myPreferences.getPreference( "userYear" ) );
				asOfDateTXT.setText(myPreferences.getPreference( "userAsOfDate" ));
				multSchoolPanel.selectSetUpSchools(myPreferences.getPreference( "userSchool" ));
			}

	        catch ( Exception prefError )
	        {
				// Retrieve setup data from existing file to a hashmap
				String setUp_string = setup_obj.getSetUpData(SET_UP_PATH);	
				// The setup text holds key*value pairs separated by ^, for example
				// "district*12^filename*out.txt" gives district=12 and filename=out.txt; a key
				// with no value maps to "".
				HashMap setUp_hmp = new HashMap();
				StringTokenizer tk1 = new StringTokenizer(setUp_string,"^");
				
				while(tk1.hasMoreTokens())
				{
			 		//get tokens in tk1 one at a time
					String values = tk1.nextToken().toString();
					StringTokenizer tk2 = new StringTokenizer(values,"*");
						
					if(tk2.hasMoreTokens())
					{
						//if tk2 has two tokens then the first is the key and second is the data
			 			String key = tk2.nextToken().toString().trim();
			 			String data = "";
								
						if (tk2.hasMoreTokens())
						{ 										
							data = tk2.nextToken().toString().trim();
						}								
							setUp_hmp.put(key,data);
					}//if
				}//while
				
				String tmp = "";
				if ( setUp_hmp.containsKey("district"))
				{
					tmp =setUp_hmp.get("district").toString(); 
					if (tmp != null)
						districtCBX.setSelectedItem(tmp);
					else
						districtCBX.setSelectedIndex(0);
				}//if
				else
					districtCBX.setSelectedIndex(0);
								
				// On this path the year always defaults to the current year, not to a saved value.
				year = getCurrYear.getDate(); // get default to current year
				yearCBX.setSelectedItem(year);				
				
				if ( setUp_hmp.containsKey("asofdate"))
				{ 
					tmp= setUp_hmp.get("asofdate").toString();
					if ( tmp != null )
					{
						asOfDateTXT.setText(tmp);
					}
				}
				
				// fileTxt is replaced before the listeners are attached further down, so the
				// replacement is the field that receives them.
				fileTxt = new JTextField("");
				if ( setUp_hmp.containsKey("filename"))
				{ 
					
					tmp= setUp_hmp.get("filename").toString();
					fileTxt = new JTextField(tmp);
					filename = tmp;						 
				}
				else 
				{
				    filename = "";
				}
				
				if ( setUp_hmp.containsKey("selectedschools"))
				{ 
					
					tmp= setUp_hmp.get("selectedschools").toString();
					if (tmp != null)
					{
						schoolS = tmp;	
						multSchoolPanel.selectSetUpSchools(schoolS);
					}
				}		        	
			}// catch 

			//Set component size			
			districtCBX.setPreferredSize(new Dimension(50,27));	
			yearCBX.setPreferredSize(new Dimension(65,27));	
			fileTxt.setPreferredSize(new Dimension(190,27));
						
			//Set color
			districtCBX.setBackground(PamsColors.butter);
			yearCBX.setBackground(PamsColors.butter);
			asOfDateTXT.setBackground(PamsColors.butter);
			fileTxt.setBackground(PamsColors.butter);
 					
			JPanel northPNL = new JPanel(new BorderLayout());
			JPanel north1PNL = new JPanel(new FlowLayout());
			JPanel north2PNL = new JPanel(new BorderLayout());
			JPanel north2aPNL = new JPanel(new FlowLayout());
			JPanel north2bPNL = new JPanel(new FlowLayout());
			JPanel north3PNL = new JPanel(new FlowLayout());
			JPanel southPNL = new JPanel(new FlowLayout());
			JPanel rightPNL = new JPanel(new BorderLayout());
			JPanel leftPNL = new JPanel(new FlowLayout());
			
			JTextArea redboxTXT = new JTextArea( scUtility.readFile( "[helpsiVEDExportToFile]" ) );			 
			JScrollPane redboxSP = new JScrollPane( redboxTXT );			 
			redboxSP.getViewport().setPreferredSize(new Dimension(375,300));
 				
			northPNL.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.blue,Color.green));
			northPNL.setLayout(new BorderLayout());
 				
			northPNL.setBackground(PamsColors.panelbg);
			north1PNL.setBackground(PamsColors.panelbg);
			north2PNL.setBackground(PamsColors.panelbg);
            north2aPNL.setBackground(PamsColors.panelbg);
            north2bPNL.setBackground(PamsColors.panelbg);
			north3PNL.setBackground(PamsColors.panelbg);
			southPNL.setBackground(PamsColors.panelbg);
			rightPNL.setBackground(PamsColors.panelbg);
			leftPNL.setBackground(PamsColors.panelbg);	
		    redboxTXT.setBackground(Color.red);
		    redboxSP.setBackground(Color.red);
		    multSchoolJPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
		    
 				
			districtCBX.addActionListener(new SiVEDExportToFileClusterSetupDialogDistrictListener(this, siVEDExportToFile_Cluster.this));
 				
			yearCBX.addActionListener(new SiVEDExportToFileClusterSetupDialogYearListener(this, siVEDExportToFile_Cluster.this));
			
			asOfDateTXT.addMouseListener(new SiVEDExportToFileClusterSetupDialogAsOfDateMouseListener(this, siVEDExportToFile_Cluster.this));
 			 
			fileTxt.addMouseListener(new SiVEDExportToFileClusterSetupDialogFileChooserMouseListener(this, siVEDExportToFile_Cluster.this));
			 
			districtLBLS.setBackground(PamsColors.panelbg);
			yearLBLS.setBackground(PamsColors.panelbg);
			fileLBLS.setBackground(PamsColors.panelbg);
			asofLBLS.setBackground(PamsColors.panelbg);

			north1PNL.add (districtLBLS);
			north1PNL.add(districtCBX);
			north1PNL.add(yearLBLS);
			north1PNL.add(yearCBX);
			north2aPNL.add(asofLBL);
			north2aPNL.add(asOfDateTXT);	
			north2bPNL.add(fileLBLS);
 			north2bPNL.add(fileTxt);
                        north3PNL.add(multSchoolJPanel);
			north2PNL.add(north2aPNL, BorderLayout.NORTH);
			north2PNL.add(north2bPNL, BorderLayout.SOUTH);
			northPNL.add(north1PNL, BorderLayout.NORTH);
			northPNL.add(north2PNL, BorderLayout.CENTER);
			northPNL.add(north3PNL, BorderLayout.SOUTH);
			southPNL.add(beginBTN);
			southPNL.add(quitBTN);
			rightPNL.add(northPNL, BorderLayout.NORTH);
			rightPNL.add(southPNL, BorderLayout.SOUTH);
			leftPNL.add(redboxSP);
 			 
			beginBTN.addActionListener(new SiVEDExportToFileClusterSetupDialogBeginListener(this, siVEDExportToFile_Cluster.this));
			
			quitBTN.addActionListener(new SiVEDExportToFileClusterSetupDialogQuitListener(this, siVEDExportToFile_Cluster.this));
			
		    // fileTxt now has two mouse listeners, one for the file chooser and one for the help
		    // text.
		    fileTxt.addMouseListener(new SiVEDExportToFileClusterSetupDialogFileHelpMouseListener(this, siVEDExportToFile_Cluster.this, redboxTXT));
			
            schoolPanel.schTable.addMouseListener(new SiVEDExportToFileClusterSetupDialogSchoolTableHelpMouseListener(this, siVEDExportToFile_Cluster.this, redboxTXT));
            
            multSchoolPanel.rightbutton_array[0].addMouseListener(new SiVEDExportToFileClusterSetupDialogSelectAllHelpMouseListener(this, siVEDExportToFile_Cluster.this, redboxTXT));

           multSchoolPanel.rightbutton_array[1].addMouseListener(new SiVEDExportToFileClusterSetupDialogUnselectAllHelpMouseListener(this, siVEDExportToFile_Cluster.this, redboxTXT));
            
			getContentPane().setLayout(new BorderLayout());
			getContentPane().add(rightPNL, BorderLayout.EAST);
			getContentPane().add(leftPNL,BorderLayout.WEST);
 				
			// pack resizes the dialog to its preferred size, so the size set here doesn't last;
			// centring uses the packed size.
			setSize(700,385);
			doLayout();
			pack();
 			 
			Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension f = getSize();
			setLocation((s.width - f.width)/2,(s.height - f.height)/2);
			// The dialog shows itself as the last step of construction.
			setVisible(true);
			
			
 		}
		  	
        // this method populates the combo box with items to choose from
        private Vector getDistricts()
        {
            // Returns the distinct, non-blank sponsor districts, trimmed and sorted; on an SQL
            // error it shows a dialog and returns whatever was collected.
            Vector districtV = new Vector(1,1);
            try
            {
                    ResultSet rsData = dlink.executeQuery("select distinct ( spdistrict ) as district " + 
                            "from sponsor where ( btrim(spdistrict) != '' and spdistrict is not null ) order by district", false);
                    rsData.beforeFirst();

                    while (rsData.next())
                    {
                            districtV.add(rsData.getString("district").trim());
                    }
                    if (districtV.size() > 0)
                            System.out.println("district OK");
                    rsData.close();
            }
            catch (SQLException ex)
            {
                    javax.swing.JOptionPane.showMessageDialog(this,"SQL Error in Setup Method.\n" + ex, 
                                            "SQL ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
            }

            return districtV;
        }
        
	       // this method populates the combo box with items to choose from
        private Vector getYears()
        {
                	// Builds a leading blank entry followed by eight four-character year codes
                	// around the SysFile school year, which must parse as an integer. Example: if
                	// initialYear is 2009, the range is 2004 to 2011 and firstYear starts at 2003,
                	// giving "0304", "0405", up to "1011".
                	Vector yearV = new Vector(1,1);
                	sysData = new SysFile();
	                myYearS = sysData.getSchoolYear();
	                // Also stores the school year in the outer schoolYearS.
	                schoolYearS = myYearS;
	                Integer YearInt = new Integer (schoolYearS);
	                String initialYear = "20"+schoolYearS.substring(2,schoolYearS.length());
			Integer myInt = new Integer (initialYear);
			int getRange = myInt.intValue();
			int earlyYear = getRange - 5;
			int lateYear = getRange + 2;
			int nextYear = getRange + 1;
			myInt = new Integer (earlyYear);
			Integer LastYearInt = new Integer (myInt.intValue() - 1);
			Integer NextYearInt = new Integer (nextYear);
			Integer WayNextYInt = new Integer (NextYearInt.intValue() + 1);
			Object Space = " "; 
                        yearV.add(Space);
			String firstYear = LastYearInt.toString();
			for (int i = earlyYear; i < lateYear + 1; i++)
	        	{
			     	myInt = new Integer (i);
	            		String secondYear = myInt.toString();
			      	yearV.add(firstYear.substring(firstYear.length()-2,firstYear.length()) + secondYear.substring(secondYear.length()-2, secondYear.length()));
			      	firstYear = secondYear;
	                }
            
	                return yearV;
	}
        
        /**
         * Opens a file chooser and copies the chosen path into fileTxt without changing filename.
         */
        final void setupChooser()
                { 
                		// Create a file chooser dialog.
                		JFileChooser chooser = new JFileChooser();
                		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                		chooser.setDialogTitle("The file to be created...");

                		String fileSetUp = fileTxt.getText();
                	
                		// The emptiness test uses fileTxt, but the split uses the filename field.
                		// Example: filename "C:\data\ved.txt" gives directory "C:\data" and
                		// selected file "\ved.txt", with the leading backslash kept.
                		if ( fileSetUp.equals( "" ) || filename.lastIndexOf("\\") < 0 )
                		{
                			chooser.setSelectedFile(new File("VEDsExport"));
                			chooser.setCurrentDirectory( new File( "C:/" ) );
                           		}
                		else
                		{
                                	// The saved path is split at its last backslash.
                                	chooser.setSelectedFile(new File(filename.substring(filename.lastIndexOf("\\"))));
                			chooser.setCurrentDirectory( new File( filename.substring(0, filename.lastIndexOf("\\")) ) );
                		}

		                // Open the dialog
                		int result = chooser.showOpenDialog(this);
                		
                		// Check if the OK button was pressed
                		if ( result == JFileChooser.APPROVE_OPTION )
                		{             		  
                	       	fileTxt.setText( chooser.getSelectedFile().getPath() );                       	       	       	
                		}        
                }
        
       /**
        * Adds slashes to bare digit input, so six characters MMDDYY become MM/DD/YY and eight
        * characters with no slash MMDDYYYY become MM/DD/YYYY, then passes the text through
        * GetADate, FormatDate and MiscFunctions.makeDate and writes the result back into the
        * field.
        */
       public void showDate(JTextField datetxt)
       {
   	   	String curDateStr = datetxt.getText();
        
		if ( curDateStr.length() == 6 ) 
		{
		 	String month = curDateStr.substring(0,2);
		 	String day = curDateStr.substring(2,4);
		 	// This local year shadows the outer year field, so the outer value is left unchanged.
		 	String year = curDateStr.substring(4,6);
		 	curDateStr =  month + "/" +  day + "/" + year;		 	
		 	
		}
        
		else if ( curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) 
		{
		 	String month = curDateStr.substring(0,2);
		 	String day = curDateStr.substring(2,4);
		 	String year = curDateStr.substring(4,8);
		 	curDateStr =  month + "/" +  day + "/" + year;		 	
		 	
		}
        
		if ( curDateStr != null)
			curDateStr = curDateStr.trim();

		GetADate newDate = new GetADate( curDateStr );
       	String newDateStr = newDate.UsersInputDate;
       	// An input GetADate can't read gives null, which is turned into an empty string before
       	// formatting.
       	if ( newDateStr == null) 
		{
           	newDateStr = "";
		}
           	
           FormatDate fd = new FormatDate( newDateStr );
           String formDateStr = fd.returnFormattedDate;
           String finDateStr = MiscFunctions.makeDate( formDateStr, "/", 11, 8, 9 ) ;
                   
           datetxt.setText( finDateStr ) ;       
       }        
    }   	
        
        
}

/* eof */
