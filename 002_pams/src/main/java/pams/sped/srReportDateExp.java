/*
 * Builds an on-screen report of special-education services that are still open (no termination
 * date) for a district's students whose special-ed record carries a program exit date. The
 * constructor opens the database, loads the race translation table and runs the service query into
 * the shared result set. If that query returns rows, it starts a progress dialog and a
 * SwingWorker. The worker walks each service row, looks up the student's specialed and stu0001
 * records, collects row vectors, and then builds a frame with a sortable table, a column-hiding
 * menu and print, export, help and terms buttons. The result set cursor and the columnsVisible
 * flags are shared across methods, so the order of calls matters.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.SwingWorker;
import pams.misc.TableSorter;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTable;
import pams.misc.miscTableHide;
import pams.misc.showDialog;
import pams.misc.stButton;

/**
 * The report itself is shown in the separate JFrame held in selectFrame, which is created only
 * after all rows have been processed.
 */
public class srReportDateExp extends JDialog
{
/**
 * Open-services result set shared by several methods: completequery fills it, startProcessSer
 * moves it to the first row, the processing loop advances it, and fixedLenRptStr reads columns 2
 * and 3 (sefname, semidname) of whatever row is current.
 */
private ResultSet rs;

private Connection con;
private DBConnection dbCon;
DataLink dlink = null;

private Color green = new Color(102,153,153);
private Color white = new Color(255,255,255);
private Color lgtyellow = new Color(250,251,206);
private Color aqua = new Color(204,255,255);
private Color lgtgreen = new Color(204,255,204);

/**
 * Stays null until tableCompleteSPEDLstSer creates it, so buildSPEDTable can only run after that
 * point.
 */
private JFrame selectFrame;
private String year;
private String districtS;
private String optquery;

private boolean providerB = false;
private String provNumberS;

private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

private Calendar todayC = new GregorianCalendar();

private String[][] race;

private String rptTitleS = "";
private String distTitleS = "";
private String ASOFDATE = "";
private String optQuery;
private String optSpedQuery = "";
private String optRaceF = "";
private String optRaceT = "";
private String optSex = "";
private String optGradeF = "";
private String optGradeT = "";
private String weekrptSchF = "";
private String weekrptSchT = "";
private Vector optGradeV, optRaceV, optSexV, optSchV;
private boolean doubleSpace = false;
private boolean excludeB = false;
private seMisc spedMisc;
JFrame parent;

private String[] teachListS;

private String presentDatabaseS = "";

private Date asofdateD;

private Vector dataV;
/**
 * FirstV receives the final total once, while LastV receives a running index string for each
 * included row; with three included rows LastV holds "0", "1", "2" and FirstV holds "3".
 */
private Vector FirstV = new Vector(1,1);
private Vector LastV = new Vector(1,1);

private progressBarTest pbt;

/**
 * Total number of service rows, used for the progress label and for the final progress bar update.
 */
private int rowCount = 0;

/**
 * One flag per table column, sized in buildSPEDTable before createMenus runs, because each
 * checkbox writes its own entry when it is created.
 */
private boolean[] columnsVisible;
private boolean serSystem = false;
private boolean Debug = false;

private String stHeaders = "";
private Vector headerV = new Vector(1,1);

/**
 * Maps the first three characters of a school code to a replacement value; makeRowV uses it only
 * for district "009".
 */
private HashMap CaddoSchool = new HashMap();

//constructor
public srReportDateExp (JFrame parent,String yearS,
	String district,String rptTitle,
	String distTitle,Vector optGradeV,
	Vector optRaceV,Vector optSexV,
	Vector optSchV,String ASOFDATE,
	Date asofdate, HashMap CaddoSch)
	{
	//initialize a connection to the database
	dbCon = new DBConnection();
	// If openDB yields null, execQuery shows a lost-connection message, no rows are read and no
	// report window appears.
	con = dbCon.openDB();
	dlink = new DataLink(con);
	serSystem = serSystem;
	asofdateD = asofdate;
	districtS = district;
	String[] emp = new String[0];
	boolean empsub = false;
	int numemps = 0;
	// Built with an empty employee list; it is used here for splitting header strings, formatting
	// SSNs and writing export files.
	spedMisc = new seMisc(emp,empsub,numemps,district,yearS);

	this.parent = parent;
	this.optSpedQuery = optSpedQuery;
	this.optGradeV = optGradeV;
	this.optSexV = optSexV;
	this.optRaceV = optRaceV;
	this.optSchV = optSchV;
	this.ASOFDATE = ASOFDATE;
	todayC.setTime(asofdateD);
	CaddoSchool = CaddoSch;
	// The order matters: completequery must fill rs before startProcessSer tests it for rows.
	translateCodes();
	completequery();

	startProcessSer();
	}//end constructor

//*******************************************************************************************
//get the open services from the specialedservices table
private void completequery()
	{
	// Joins open services to specialed for the district parameter, ordered by last name and then
	// service record number. The column order matters because fixedLenRptStr reads columns 2 and 3
	// by position.
	String query = "SELECT specialedservices.selname,specialedservices.sefname,"
		+ "specialedservices.semidname,specialedservices.sesidno,"
		+ "specialedservices.seservstartdate,specialedservices.seservterminationdate,"
		+ "specialedservices.seservdetailcode,specialedservices.recnum,"
		+ "specialedservices.seservicecode "
		+ "FROM specialedservices, specialed "
		+ "WHERE specialedservices.seservterminationdate is null "
		+ "and specialedservices.sesidno = specialed.sesidno "
		+ "and sedistrict = ? "
		+ "ORDER BY specialedservices.selname,specialedservices.recnum";

	//query for the included students
	execQuery(query, new String[] {districtS});

	}//end completequery
/*******************************************************************************************/
//table frame
public void buildSPEDTable(JFrame selectDialog,String reportName,
	String programName,String districtYear,
	JFrame parent,Vector dataV,Vector headerV,
	Vector tipsV,int[] width,Color[] colors,String title,
	String rptOptions,boolean doubleSpace)
	{
	miscTable table = new miscTable();

	String reportNameS = reportName;
	String programNameS = programName;
	String rptOptionsS = rptOptions;
	String districtYearS = districtYear;
	String titleS = title;
	boolean doubleSpaceB = doubleSpace;
	int[] widths = width;

	//copy the widths into the array of ints
	int size = width.length;
	for (int i = 0;i < size;i++)
		{
		widths[i] = width[i];
		}

	selectFrame.setTitle(reportNameS + " " + title);

	//add table to report
	Container tempCon = selectFrame.getContentPane();
	tempCon.setLayout(new BorderLayout());

	JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	JPanel centerPanel = new JPanel(new GridLayout(1,1));
	JPanel southPanel = new JPanel(new BorderLayout());
	JPanel southPanel1 = new JPanel (new BorderLayout());
	JPanel southPanel2 = new JPanel (new FlowLayout  (FlowLayout.CENTER));
	JPanel southPanelL = new JPanel (new FlowLayout (FlowLayout.LEFT));
	JPanel southPanelR = new JPanel (new FlowLayout (FlowLayout.LEFT));
	JPanel southPanelN = new JPanel (new FlowLayout (FlowLayout.LEFT));

	TableSorter sorter1 = null;
	JScrollPane tScroll  = null;
		// Turns the row vectors into a two-dimensional array with one row per vector and one
		// column per header.
		Object[][] obj = objArray.fixVector(dataV, dataV.size(), headerV.size());
		//model as the updated table
		miscTableHide model1  = new miscTableHide(obj, headerV);
		// The JTable views the sorter rather than the model, so clicking a header reorders the
		// rows without changing the model.
		sorter1 = new TableSorter(model1);
		final JTable masterTable = new JTable(sorter1);
		ExcelAdapter myAd1 = new ExcelAdapter(masterTable);
		sorter1.addMouseListenerToHeaderInTable(masterTable);
		tScroll  = new JScrollPane(masterTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// Auto-resize is turned off so the fixed widths applied by setColumns hold, with a
		// horizontal scroll bar when the columns are too wide.
		masterTable.setAutoResizeMode(masterTable.AUTO_RESIZE_OFF);
		table.setColumns(masterTable,tipsV,widths,colors);

	centerPanel.add(tScroll);
	// This must come before createMenus, which writes into this array for every header.
	columnsVisible = new boolean[headerV.size()];

	///************* Menu **********************
	JPanel hideP = new JPanel();
	JMenu columnsMenu = createMenus(masterTable,model1,table,headerV,tipsV,widths,colors);
	// Puts the hide-columns menu into a menu bar placed in the button row.
	ComboMenuBar hideB = new ComboMenuBar(columnsMenu, new Color(139,229,184));
	hideB.setBorder(new BevelBorder(BevelBorder.LOWERED));
	hideP.add(hideB);
	hideP.setBackground(lgtyellow);
	//*****************************************

	//button panel
	stButton jbtnPrintTable = new stButton("PRINT","Print the table");
	stButton jbtnCloseTable = new stButton("CLOSE","Close the table");
	stButton jbtnExportTable = new stButton("EXPORT","Save File");
	stButton jbtnHelpTable = new stButton("HELP","Review Help From Online Manual");
	stButton jbtnTermsTable = new stButton("TERMS","Display terms of use");

	jbtnPrintTable.setPreferredSize(new Dimension(100,25));
	jbtnCloseTable.setPreferredSize(new Dimension(100,25));
	jbtnExportTable.setPreferredSize(new Dimension(100,25));
	jbtnHelpTable.setPreferredSize(new Dimension(100,25));
	jbtnTermsTable.setPreferredSize(new Dimension(100,25));

	Color yellow = new Color(250,251,206);

	//set the colors to tumble the eye down
	southPanel.setBackground(yellow);
	southPanel1.setBackground(yellow);
	southPanel2.setBackground(yellow);
	southPanelR.setBackground(yellow);
	southPanelL.setBackground(yellow);
	southPanelN.setBackground(yellow);


	// Footer text field shown above the buttons.
	final JTextField foot = new JTextField();
	//how the components look
	foot.setToolTipText("Enter Footer to Print on Report");

	//add everything to the panel
	southPanel1.add(foot,BorderLayout.CENTER);

	southPanel1.add(southPanelR,BorderLayout.EAST);
	southPanel1.add(southPanelL,BorderLayout.WEST);
	southPanel1.add(southPanelN,BorderLayout.NORTH);

	jbtnPrintTable.addActionListener( new ActionListener()
		{
		public void actionPerformed(ActionEvent ae)
			{
				makeString(foot.getText().toString());
				masterTable.getSelectedRows();
				String title = "Error/Exception for Supplemental Services";
				String subheader="Sorted by Teacher/Provider";
				String topleft1 = " District: "+districtS;
				String topleft2=" School: "+optSchV;
				String topleft3 =" Year: "+year;
				String topright2="";
				String topright3="Version 2007 10 08";
				String bottomleft1="";
				String bottomleft2="";
				String bottomright1="";
				// Prints the current table contents with the title and corner header strings set
				// above.
				miscPrintJasperReport jspBean = new miscPrintJasperReport(masterTable, 1,title,subheader,topleft1,topleft2,topleft3,topright2,topright3,bottomleft1,bottomleft2,bottomright1,7,7);
			}
		});

	jbtnCloseTable.addActionListener( new ActionListener()
		{
		public void actionPerformed(ActionEvent ae)
			{
			selectFrame.dispose();
			}
		});

	jbtnExportTable.addActionListener( new ActionListener()
		{
		public void actionPerformed(ActionEvent ae)
			{
			seRedExport redBox = new seRedExport(selectFrame);

			// The export only runs when the user confirms in the seRedExport dialog.
			if (redBox.proceedB)
				spedMisc.createExportFile(masterTable,selectFrame,parent);
			}
		});

	jbtnHelpTable.addActionListener( new ActionListener()
		{
		public void actionPerformed(ActionEvent ae)
			{
			//manual help file
			ApplicationHelpScreen myHelp = new ApplicationHelpScreen("helpspedreports");
			}
		});

		jbtnTermsTable.addActionListener(new ActionListener()
		{
		  public void actionPerformed(ActionEvent e)
		  {
			try
				{
				miscDoTerms terms = new miscDoTerms();
				}
			catch (Exception termsEx)
				{
				showDialog termsDialog = new showDialog(tempCon,"Unable to process the terms",true);
				}
		  }
		});

	//add everything to the buttom panel
	southPanel2.add(jbtnPrintTable);
	southPanel2.add(jbtnCloseTable);
	southPanel2.add(jbtnExportTable);
	southPanel2.add(jbtnHelpTable);
	southPanel2.add(jbtnTermsTable);
	southPanel2.add(hideP);

	//mother panel
	southPanel.add(southPanel1,BorderLayout.CENTER);
	southPanel.add(southPanel2,BorderLayout.SOUTH);

	JPanel rightPanel = new JPanel();
	rightPanel.setBackground(lgtyellow);
	JPanel leftPanel = new JPanel();
	leftPanel.setBackground(lgtyellow);
	northPanel.setBackground(lgtyellow);

	tempCon.add(rightPanel, BorderLayout.EAST);
	tempCon.add(leftPanel, BorderLayout.WEST);
	tempCon.add(northPanel,BorderLayout.NORTH);
	tempCon.add(centerPanel,BorderLayout.CENTER);
	tempCon.add(southPanel,BorderLayout.SOUTH);

	// Fixed position and size: 800 by 525 pixels, placed at x=1, y=50.
	selectFrame.setBounds(1, 50, 800, 525);
	selectFrame.show();
	}
//******************************************************************

private JMenu createMenus(final JTable myTable,miscTableHide model1,
		final miscTable table,Vector headerV,Vector tipsV,int[] widths,Color[] colors)
	{
	//add an menu to hide coulmns
	final JMenu columnsMenu  = new JMenu("Hide Columns");

	// This plain item sits at index 0 of the menu, which is why the checkbox listener looks up its
	// checkbox at index c + 1.
	columnsMenu.add("Hide Columns");

	int place = headerV.size();
	int subMenuCount = place / 20;
	if (place % 20 != 0 && subMenuCount > 0)
		subMenuCount++;

	JMenu subMenu = new JMenu("Continued");
	JMenu oldSubMenu = new JMenu("Continued More");

	int counter = 0;
	Vector tempHeaderV = new Vector(1,1);
	int headerNumber = 0;
	// This report has 11 headers, so every checkbox goes straight into the top menu and
	// headerNumber stays 0.
	for (int c = 0;c < place;c++)
		{
		//20 items per menu
		if (c < 20)
			{
			columnsMenu.add(createCheckboxMenuItem(headerV.get(c).toString(),c,myTable,columnsMenu,
			model1,table,headerV,tipsV,widths,colors,headerNumber));
			}
		else
			{
			// At columns 20, 40 and so on a new "Continued" submenu starts, again with a plain
			// label at index 0. tempHeaderV holds just that block of up to 20 headers, and
			// headerNumber counts the blocks, so columns 20 to 39 get headerNumber 1.
			if ((c) % 20 == 0)
				{
				subMenu = new JMenu("Continued");
				subMenu.add("Continued");

				tempHeaderV = new Vector(1,1);
				headerNumber++;
				//put the reange of headers into the sub headerV
				//according to the start point and end point
				int max = c + 20;
				if (max > place)
					max = place;
				for (int h = c;h < max;h++)
					{
					tempHeaderV.add(headerV.get(h));
					}
				}

			subMenu.add(createCheckboxMenuItem(headerV.get(c).toString(),c,myTable,subMenu,
			model1,table,tempHeaderV,tipsV,widths,colors,headerNumber));

			int number = (c+1) % 20;

			if (number == 0)
				{
				//for the first time we build menu we just add
				//the submenu to the columns menu
				if (c == 40)
					{
					columnsMenu.add(subMenu);
					oldSubMenu = subMenu;
					}
				else
					{
					//this will create each nth sub menu off of
					//the original menu we created
					oldSubMenu.add(subMenu);
					oldSubMenu = subMenu;
					}
				}//end if number % options_per_MenuI
			}//end else
		counter++;
		}//end for

	//we created a menu so add it if it had more than one
	//menu
	if (counter > 20 && counter < 40)
		columnsMenu.add(subMenu);

	return columnsMenu;
	}//end createMenu

//this procedure creates Checkboxes and adds them to the menu
private JCheckBox createCheckboxMenuItem(String name,int col,final JTable myTable,final JMenu columnsMenu,
final miscTableHide model1,final miscTable table,final Vector headerV,final Vector tipsV,
final int[] widths,final Color[] colors,final int headerNumber)
	{
	// Each checkbox starts checked and marks its column visible, so every column shows when the
	// table first opens.
	JCheckBox checkboxMenuItem = new JCheckBox(name);
	checkboxMenuItem.setSelected(true);
	columnsVisible[col] = true;
	checkboxMenuItem.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e){
			try
				{
				// A JCheckBox's action command defaults to its text, which here is the header
				// name. It is matched against this menu's own block of headers, and when two
				// headers share a name the first match wins.
				String event = e.getActionCommand();
				int num = headerV.size();

				//go through all the headers
				for (int c = 0;c < num;c++)
					{
					String colName = headerV.get(c).toString();
					//get the column name in the header and see if it
					//equals the checkbox
					if (event.equals(colName))
						{
						// Adds one to skip the plain label item at index 0 of the menu.
						JCheckBox check = (JCheckBox)columnsMenu.getMenuComponent(c + 1);

						if (headerNumber > 0)
							{
							// Converts a position within a block back to a table column; for
							// example, index 3 in block 1 gives column 23.
							int pos = c + (headerNumber * 20);
							columnsVisible[pos] = check.isSelected();
							}
						else
							columnsVisible[c] = check.isSelected();
						//update the columns availaible so our table can hide
						//correctly
						model1.updateColumnsVisible(columnsVisible);
						((AbstractTableModel)myTable.getModel()).fireTableStructureChanged();
						table.setColumns(myTable,tipsV,widths,colors,columnsVisible);
						break;
						}
					}
				}
			catch (Exception eio)
				{
				// An error is only printed; the click otherwise does nothing.
				eio.printStackTrace();
				}
		}});
	return checkboxMenuItem;
	}//end of createChekbox

	private void execQuery(String query)
		{
		// Convenience overload for queries that take no parameters.
		execQuery(query, new String[0]);
		}

	private void execQuery(String query, String[] params)
		{
		if (Debug)
			System.out.println("srReportDateExp Message 439");
		try
			{
			// The message is shown but execution continues; executeParamQuery then returns null,
			// rs stays null and startProcessSer does nothing.
			if (con == null)
				{
				String message = "The connection to the database has been lost, "
							+ "restart application. Contact your system administrator if problem persists.";
				JOptionPane.showMessageDialog(null,message);
				}

			rs = executeParamQuery(query, params);

			if (rs == null)
				{
				}
			}
		catch (SQLException e)
			{
			//generic SQL error
			SQLException ex = e;
			ex.printStackTrace();
			// Walks the chain of SQL exceptions and shows one dialog for each.
			while (ex != null)
				{
				String message = "SQL Exception: " + ex.getMessage ();
				JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
				ex = ex.getNextException();
				}
			}
	}//end of execQuery

	private ResultSet executeParamQuery(String query, String[] params) throws SQLException
		{
		if (con == null)
			return null;
		// A scrollable cursor is required because the code calls last, getRow and first on these
		// result sets.
		PreparedStatement ps = con.prepareStatement(query,
			ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
		for (int i = 0; i < params.length; i++)
			ps.setString(i + 1, params[i]);
		return ps.executeQuery();
		}

	private void startProcessSer()
	{
      try
	      {
	      if (rs != null)
	      	{
	         // next() is used as an emptiness test; with no rows, no progress dialog or report is
	         // shown.
	         if (rs.next())
	         {
	      	   pbt = new progressBarTest();
	      	   //get the row count
	      	   rs.last();
	      	   rowCount = rs.getRow();
	      	   rs.first();
				pbt.showProcessingMsg(rowCount);
				pbt.startTimer();

				startSwingWorkerSer();
	         }//end if
	      	}//end if

      }
      catch(Exception e)
      	{
      	System.out.println("srReportDateExp Message 475 = Exception in startProcessSer().");
      	}
	}//end method

	private void startSwingWorkerSer()
	{
	   try
	   	{
	      final SwingWorker worker = new SwingWorker()
	      {
	         // Runs on the worker thread and covers both the row processing and the building of
	         // the table frame.
	         public Object construct()
	            {
	         	//create all the different tables
	      		tableCompleteSPEDLstSer();
	      		return selectFrame;
	            }

				public void finished()
	            {
	            // When the work ends, the timer stops and the progress dialog closes. If proceedB
	            // is false, the report frame is disposed and the stopped message is shown.
	            pbt.timer.stop();

	            //close the processing dialog
					pbt.processDialog.dispose();

	            if (!pbt.proceedB)
	            	{
	      			selectFrame.dispose();
	      			pbt.programStoppedMsg(parent);
	            	}
	            }//end method
	      };//end worker

	      worker.start();
	   	}//end try
	   catch(Exception e)
	   	{
	   	System.out.println("srReportDateExp Message 495 = Exception in startSwingWorkerSer().");
	   	}
	}//end startSwingWorker

	private void tableCompleteSPEDLstSer()
		{
		if (Debug)
			System.out.println("srReportDateExp Message 501");
	//table vector information
	String measured = "";
	String str = "";
	int counter = 0;
	//headers, tips and colors
	stHeaders = "Record#, Student Name, LocID, SSN, SCH, SE Exit Date, Record #, "
		+ "Serv Start, Serv Term Date, Type Services, Serv Det Cd";

	String stTooltip = "Record # in specialed, STUDENT NAME, Local ID, SSN, SCHOOL, "
		+ "Service Exit Date, Record # in specialedservices,  Service Start Date, "
		+ "Service Leave Date, Type of Service Provided, Service Detail Code";

	int[] widths = {70,200,70,70,40,90,60,90,90,60,60};
	Color[]colors = {lgtyellow,lgtgreen,white,
				 		aqua,aqua,lgtgreen,
				 		lgtyellow,lgtgreen,aqua,
				 		lgtgreen,aqua};

	Vector headerV = new Vector(1,1);
	Vector tipsV = new Vector(1,1);
	dataV = new Vector(1,1);
	// Clearing these vectors lets a repeated run start from empty lists.
	FirstV.removeAllElements();
	LastV.removeAllElements();
	Date now = new Date();
	int counteverything = 0;

	headerV = spedMisc.createTableHeaders(stHeaders,headerV);
	tipsV = spedMisc.createTableHeaders(stTooltip,tipsV);

	try  {
		String sprecnumS = "";
		String nameS = "";
		String sidnoS = "";
		String ssnS = "";
		String idnumS = "";
		String schoolS = "";
		String exitS = "";
		String sesdtS = "";
		String setdtS = "";
		String serecnumS = "";
		String sescS = "";
		String sesc2S = "";
		int firstRec = 0;
		String asofdateOption = "";

		if (!ASOFDATE.equals(""))
			{
			asofdateOption = " AND ( ((stedate is null OR stedate<='" + ASOFDATE
			+ "') "
			+ "AND stldate is null) OR ((stedate is null OR "
			+ "stedate<='" + ASOFDATE + "') and "
			+ "(stldate <= '" + ASOFDATE + "' OR stldate is not null)) ) ";
			}

		int processingI = 0;
		do	{
			//increment the label number
			processingI++;
		   pbt.processLabel.setText(" Processing record "
		   + processingI + " of " + rowCount + " records.");
		   //if a multiple of 10 then add to the progressbar
		   if (processingI % 10 == 0 || processingI == rowCount)
		   	{
		      pbt.jackBar.setValue(processingI);
		      pbt.jackBar.setStringPainted(true);
		   	}
		   sidnoS = makeString(rs.getString("sesidno"));
		   sesdtS = makeString(rs.getString("seservstartdate"));
		   setdtS = makeString(rs.getString("seservterminationdate"));
		   serecnumS = makeString(rs.getString("recnum"));
		   sescS = makeString(rs.getString("seservicecode"));
		   sesc2S = makeString(rs.getString("seservdetailcode"));
		   if (Debug)
		   	System.out.println("srReportDateExp Message 569  " +
			       sidnoS + " " + sesdtS + " " + setdtS + " " + sescS + " " + sesc2S);
			String printRecord = "";
//get exit date
		   String stQuery = "SELECT selname,sefname,semidname,sesuffix,sesidno,"
			+ "seprogexitdate,recnum FROM specialed "
			+ "WHERE sesidno = ? "
			+ "ORDER BY selname,recnum";

			ResultSet strs = executeParamQuery(stQuery, new String[] {sidnoS});
			if (Debug)
				System.out.println("srReportDateExp Message 552 " + stQuery);
			int nCounter = 0;
			// When there are several rows, exitS and sprecnumS end up holding the values from the
			// last row in name and record order.
			while(strs.next()) {
				nCounter = strs.getRow();
				exitS = makeString(strs.getString("seprogexitdate"));
				sprecnumS = makeString(strs.getString("recnum"));
				if (Debug)
					System.out.println("srReportDateExp Message 561  ROW " + nCounter + "---" + exitS + " --- " + sprecnumS);
			}//end while
			strs.last();
			// Column 1 is selname from the last specialed row, used as the last name.
			str = makeString(strs.getString(1));
			strs.getStatement().close();
			if (!str.equals(""))
				str = str + ", ";
			// The first and middle names from the current service row are fitted into 25 minus the
			// last-name length. For example, "SMITH, " is 7 characters, so the first and middle
			// names are cut to 18. The padding that fixedLenRptStr adds is then trimmed away by
			// makeString, so only the truncation has an effect.
			int len =  str.length();
			measured = fixedLenRptStr(2,3,25-len)+"  ";
			//combine them together
			nameS = makeString(str+measured);
			// The row is skipped when the exit date is empty or blank.
			if (!exitS.equals("")) {
					String stschool = "";
					String st2Query = "SELECT stsidno,stssn,stschool,recnum FROM stu0001 "
						+ "WHERE stsidno = ? "
						+ "and stdistrict = ? "
						+ "ORDER BY stsidno,recnum";
					// The school and SSN come from the student's last stu0001 row in this
					// district; a student with no such row produces no table row.
					ResultSet rs2 = executeParamQuery(st2Query, new String[] {sidnoS, districtS});
					if (rs2.last()) {
						if (rs2.last())
							schoolS = makeString(rs2.getString("stschool"));
						else
							stschool = "";
						ssnS = spedMisc.ssnFormat((makeString(rs2.getString("stssn"))));
						if (Debug)
							System.out.println("srReportDateExp Message 586 " + stschool + " --- " + stQuery);

						counter++;
						String countevery = "" + counteverything;
						LastV.addElement(countevery);
						counteverything ++;
						//Make the vector rows
						makeRowV(sprecnumS,nameS,sidnoS,ssnS,schoolS,exitS,sesdtS,setdtS,serecnumS,sescS,sesc2S);
					}//end if
					rs2.getStatement().close();
			}//end
	 	}
		while (rs.next());

		Vector everythingV = new Vector(1,1);
		String countevery = "" + counteverything;
		FirstV.addElement(countevery);
		counteverything ++;

		// Disposes any earlier report frame before creating a new one.
		if (selectFrame != null)
			{
			selectFrame.dispose();
			selectFrame = null;
			}

		selectFrame = new JFrame();
		selectFrame.addWindowListener(new WindowAdapter()
	      {
	      public void windowClosing(WindowEvent we)
	         {
				selectFrame.dispose();
	         }
	      });

		//district area school
		String districtYear = "District: " + districtS + "  Year: " + year;
		//create the final table sped
		buildSPEDTable(selectFrame,"Exception Supplemental Services " +
		" Version 2007 10 08","srReportDateExp",
			districtYear,parent,dataV,headerV,tipsV,widths,colors,"",rptTitleS,doubleSpace);
		// Closes the statement behind the main result set once the table has been built.
		rs.getStatement().close();
	  	} catch (SQLException se){
		se.printStackTrace ();
		String message = "SQL Exception: " + se.getMessage ();
		JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
		} catch (Exception se){
			}
		}//end tableCompleteSPEDLst

//creates the vectors needed for the row in the table
private void makeRowV(String sprecnumS,String nameS,String sidnoS,String ssnS,String schoolS,String exitS,String sesdtS,String setdtS,String serecnumS,String sescS,String sesc2S)
	{
	try
		{
		String temp = "";
		//district 009 maps the school code through the school table
		if (districtS.equals("009"))
			{
			// Example: "012 NORTH" gives the key "012"; if the map has that key, its value is
			// shown. Otherwise "012" is kept and a message is printed. Codes shorter than three
			// characters are used unchanged.
			if (schoolS.length() >= 3)
				{
				temp = schoolS.substring(0,3).trim();
				try
					{
					if (!temp.equals("") && temp != null)
						{
						if (CaddoSchool.containsKey(temp))
							temp = CaddoSchool.get(temp).toString().trim();
						else
							 System.out.println("doesn't contain school");
						}
					}
				catch (Exception e)
					{
					e.printStackTrace();
					}
				}
			else
				temp = schoolS;
			}
		else
			temp = schoolS;
		//create a imported vector to split it up
		Vector rowV = new Vector(1,1);
		// Values are added in header order: specialed record, name, local ID, SSN, school, exit
		// date, service record, start date, termination date, service code, detail code.
		rowV.addElement(sprecnumS);
		rowV.addElement(nameS);
		rowV.addElement(sidnoS);

		rowV.addElement(ssnS);
		rowV.addElement(temp);
		rowV.addElement(exitS);

		rowV.addElement(serecnumS);
		rowV.addElement(sesdtS);
		rowV.addElement(setdtS);

		rowV.addElement(sescS);
		rowV.addElement(sesc2S);

		dataV.addElement(rowV);

		}
		catch (Exception ex1)
			{
			ex1.printStackTrace();
			}
	}//end of makeRowV
/**
 * Strips detail text from a code list. For example, "A(1):x;B" becomes "A:x;B" after the
 * parentheses are removed, then "A,B" after the colon is handled.
 */
private String removeExceptDetail(String exceptS)
	{
	//get it in the right order loop through until it gets all
	//the different exception detail codes
	//remove the (*) part of the detail codes
	while (exceptS.indexOf("(") > -1)
		{
		// A "(" with no ")" after it cuts to the end of the string.
		int closeI = exceptS.indexOf(")", exceptS.indexOf("("));
		exceptS = exceptS.substring(0,exceptS.indexOf("(")) +
			(closeI > -1 ? exceptS.substring(closeI + 1) : "");
		}

	//now replace that colon with a comma or take of the ; or :
	while (exceptS.indexOf(":") > -1)
		{
		if (exceptS.indexOf(";", exceptS.indexOf(":")) > -1)
			{
			exceptS = exceptS.substring(0,exceptS.indexOf(":")) +
			"," + exceptS.substring(exceptS.indexOf(";", exceptS.indexOf(":")) + 1);
			}
		else
			{
			exceptS = exceptS.substring(0,exceptS.indexOf(":"));
			}
		}//end while(:)
		// A single trailing semicolon is removed only when the string is longer than one
		// character.
		if (exceptS.length() >1)
		{
		if ( exceptS.substring(exceptS.length() - 1).equals(";"))
			{
			exceptS = exceptS.substring(0,exceptS.length() - 1);
			}
		}
	return exceptS;
	}//end of removeExceptDetail

//*******************************************************************************************
private String fixedLenRptStr (int start, int end, int len) {

	// Joins the trimmed values of the given columns of the current rs row, each followed by a
	// space, then cuts or pads the result to len. For example, "JOHN" and "A" give "JOHN A ",
	// which is 7 characters, padded to 18 with 11 spaces. A null column contributes nothing.
	String stfixed = "";

	try
		{
		for (int i = start; i <= end; i++)
			{
			String st = rs.getString (i);

			if (st!=null)
				st=st.trim()+" ";

			else
				st="";

			stfixed+=st;
			}//end for

		int stfixedLen = stfixed.length ();

		if (stfixedLen==len)
			return stfixed;

		//take off last char
		else if (stfixedLen >len && len>=0)
			stfixed = stfixed.substring (0, (len));
		else
			{
			// Runs len minus the current length times, bringing the string to exactly len
			// characters.
			for (int i = 0; i <= ((len) - (stfixedLen+1)); i++)
				stfixed+=" ";
			}

		}//end try
	catch (SQLException se)
		{
		// An SQL error shows a dialog, and whatever had been joined so far is still returned.
		String message = "SQL Exception: " + se.getMessage ();
		JOptionPane.showMessageDialog(null,message,"Error",JOptionPane.ERROR_MESSAGE);
		}
	return stfixed;

	}//end fixedLenRptStr

//*******************************************************************************************
private String makeString (String temp) {
	// Turns null into an empty string and trims any other value, so callers can compare results
	// with "" without null checks.
	if (temp==null)
		temp = "";
	else
		temp = temp.trim ();
	return temp;
	}

//*******************************************************************************************
private String transValue(String[][] arrayName, String value) {
	int len = arrayName.length;
	// Linear search over a two-column table: returns the second column of the first row whose key
	// matches, or "" when no row matches.
	for (int i = 0;  i < len; i++)
		if (arrayName[i][0].equals(value))
			return arrayName[i][1];
	return "";
	}

//translate the codes
private void translateCodes()
	{
	String masterfile = "Manual.txt";
	String stateMan = "Manual.txt";
	Translate transLoad = new Translate(masterfile,stateMan);
	race = new String[transLoad.getTableSize("RevTransRace")][2];
	// getArray's result replaces the array allocated on the line above.
	race = transLoad.getArray("RevTransRace");
	}
//change alfa to number for school
private String changeAlphaToNum(String school)
	{
	String schoolNumber = school;
	// Replaces every 'K' with '9'; for example, "K12" becomes "912".
	schoolNumber = school.replace('K','9');
	return schoolNumber;
	}
}//end of srReportDateExp
