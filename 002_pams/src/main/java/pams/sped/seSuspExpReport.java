/*
 * Builds a suspension/expulsion summary from a scrollable result set of discipline rows and shows
 * it in a frame with two tabs: one grouped by exceptionality (Section A) and one by race (Section
 * B). A red warning dialog is shown as well. Each constructor stores the reporting window and
 * district data, calls printSusRpt to build the frame and start a worker thread, and then shows
 * the warning box. The worker reads the rows once and folds consecutive rows for one student ID
 * into a DiscipRptCount. Along the way, hasExpulsion, hasSuspension and AdjustBackwards count
 * removal days between FIRSTDAY and LASTDAY. fillTable5A and fillTable5B turn those records into
 * count grids and matching grids of space-separated student IDs, which feed the tables and the
 * per-cell detail view opened by SusRepTableListen. Grouping only compares each row with the one
 * before it, so rows must arrive grouped by student ID and then by incident date.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.GetInstructionalDay;
import pams.misc.TableSorter;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscTable;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.misc.statusbar.StatusBar;

import resource.ResourceManager;

/**
 * The dialog itself only carries the warning text; the report tables live in the separate JFrame
 * held in selectFrame.
 */
public class seSuspExpReport extends JDialog {

	/**
	 * One entry per run of consecutive rows for a student. The array is sized to the total row
	 * count, but only indexes 0 through the worker's final counter are filled, and every later
	 * reader is given counter + 1 as its bound.
	 */
	private DiscipRptCount[] disc;
	/**
	 * Scrollable cursor that the worker moves with first, last and next. rptStrComma and
	 * fixedLenRptStr read positional columns from whatever row it currently points at. It is
	 * closed once the scan finishes.
	 */
	private ResultSet rs; //The result from the query
	private JDialog selectDialog;
	/**
	 * Frame that holds both report tabs. A new one is made on each printSusRpt call, and it is
	 * disposed by CLOSE or by closing the window.
	 */
	private JFrame selectFrame;

    //VOV2MDObjectArray
    private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	
	//Colors for displaying table
	private Color white 		= new Color(255,255,255);
	private Color lgtyellow 	= new Color(250,251,206);
	private Color aqua		 	= new Color(204,255,255);
	private Color lgtgreen		= new Color(204,255,204);

	//TRANSLATION SPECIFICS
	private String mainMan = "Manual.txt";
	private String stateMan;

	//Global variables
	private String YEAR = "";
	private String DISTRICT = "";
	/**
	 * Bounds of the reporting window in yyyy-MM-dd form, parsed with pgf. AdjustBackwards counts
	 * nothing for dates outside this range, and hasExpulsion clamps open-ended expulsions to
	 * LASTDAY.
	 */
	private String FIRSTDAY = "";
	private String LASTDAY = "";
	/**
	 * Day counts written as a side effect by hasExpulsion and hasSuspension. The worker reads them
	 * straight after the matching call returns true, so no other call may come between the check
	 * and the read.
	 */
	private int daysE = 0;
	private int daysS = 0;
	public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
	/**
	 * Format used to parse every date string handled here, so FIRSTDAY, LASTDAY and the expulsion
	 * dates must all use yyyy-MM-dd.
	 */
	public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * Supplies checkDay, which AdjustBackwards calls once per day it steps back.
	 */
	private GetInstructionalDay gid = new GetInstructionalDay();

	//table
	private JTable [] masterTableArray; //table that contains the results 
	/**
	 * Models behind the two tab tables: index 0 receives rows from tableSusRepA and index 1 from
	 * tableSusRepB.
	 */
	private myTableHide[] modelLegend;//model for table creation
	/**
	 * Per-tab done flags. They go true when a tab's table is filled, when the scan finds no rows
	 * or fails, or when the frame is closed.
	 */
	private boolean [] endTableArray;

	//status bar
	private StatusBar statusPanel;
	/**
	 * Reset before each run. The worker declares a local of the same name holding the row count,
	 * and its progress text reads that local.
	 */
	private int pbarMax = 0;
	private int pbarValue = 0;

	//SPED specific
	private boolean serSystem = false; //true if successful SER environment
	private seMisc spedMisc; //contains methods needed for this class
	private Connection con;
	DataLink dlink = null;

    //LOAD RESOURCEMANAGER
    private ResourceManager rm = new ResourceManager();

//=================BEGIN CLASS DEFINITION ================================================================

	public seSuspExpReport(ResultSet resultSet, String [] studID, String y, String district,
							String firstDay, String lastDay){
		// Every field the worker thread reads has to be set before printSusRpt runs, because that
		// call starts the thread.
		rs = resultSet;
		// With serSystem false, con stays null and exceptionality comes only from the result set.
		serSystem = false;
		FIRSTDAY = firstDay;
		LASTDAY = lastDay;
		YEAR = y;
		DISTRICT = district;
		this.spedMisc = new seMisc(district,y);
		// printSusRpt returns as soon as its thread has started, so the warning box below appears
		// while rows may still be processing.
		printSusRpt(studID);
		showRedBox();
	}

//=========================CONSTRUCTOR FOR SER SYSTEM MODULE =====================================

	public seSuspExpReport(ResultSet resultSet, String [] studID, String y, String district,
							String firstDay, String lastDay, Connection con, boolean serSystem){

		// This constructor keeps the connection that spedMisc.getEvalHistoryInfo needs when
		// serSystem is true.
		rs = resultSet;
		this.serSystem = serSystem;
		this.con = con;
		this.dlink = new DataLink(this.con);
		FIRSTDAY = firstDay;
		LASTDAY = lastDay;
		YEAR = y;
		DISTRICT = district;
		this.spedMisc = new seMisc(district,y);
		printSusRpt(studID);
		showRedBox();

	}

//==========================SHOW WARNING BOX===================================================
//==============================================================================================
	private void showRedBox()
	{
		// Fills this dialog's content pane with a wrapped, read-only red text area and shows it at
		// a fixed size and place. Any failure here is only logged, so the report frame still
		// works.
		try
		{
			setBackground(Color.red);

			Container tempCon = this.getContentPane();
			tempCon.setBackground(Color.red);

			JPanel panel9 = new JPanel();
			panel9.setBackground(Color.red);
			panel9.setLayout(new GridLayout(1,1));
			JTextArea instTA = new JTextArea();
			StringBuffer instructions = new StringBuffer();
			instructions.append("WARNING \n\n");
			instructions.append("THIS REPORT ONLY COUNTS INCIDENTS FOR DRUGS, WEAPONS, AND ");
			instructions.append("LIKELY INJURY. THE NUMBERS DISPLAYED ARE NOT REMOVALS TO ALTERNATIVE ");
			instructions.append("EDUCATION SETTINGS.\n\n");
			instructions.append("CLICK ON A NUMBER IN THE TABLE TO VIEW STUDENT INFORMATION.");
			instTA.setText(instructions.toString());
			instTA.setWrapStyleWord(true);
			instTA.setLineWrap(true);
			instTA.setBackground(Color.red);
			instTA.setForeground(lgtyellow);
			instTA.setFont(new Font("Times New Roman",Font.BOLD,14));
			panel9.add(instTA);

			tempCon.add(panel9,BorderLayout.CENTER);
			tempCon.setBackground(Color.red);

			setBounds(50, 100, 290, 340);
			show();
		}
		catch(Exception setupEx)
		{
			System.out.println("in 'instructionDialog', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the setup dialog screen");
		}
	}

//==============================================================================================
//==============================================================================================

	private void printSusRpt(String [] studID){

	     //ADD STATUS BAR
	     Border STATUS_BORDER = new CompoundBorder(
	          new MatteBorder(0, 0, 1, 1, Color.white),
	          new MatteBorder(1, 1, 0, 0, Color.darkGray)
	     );
	     // The worker thread drives this bar for progress, row messages and the final icon.
	     statusPanel = new StatusBar(new Color(215, 220, 223), new Color(0, 51, 102), STATUS_BORDER);

		// The listener in SusRepTableListen compares clicked column names against these same
		// labels, such as COUNT DW and SNG > 10. Renaming a header here without changing it there
		// stops that column from opening the detail view.
		String stHeadersA = "EXCEPT, COUNT DW, DRUGS, WEAPONS, INJURY, COUNT S/E, SNG > 10, CHILD MULT > 10";
		String stTooltipA = "EXCEPTIONALITIES, UNDUPLICATED COUNT OF CHILDREN FOR DRUGS AND WEAPONS, "
							+ "NUMBER FOR DRUGS, NUMBER FOR WEAPONS, LIKELY INJURY, UNDUPLICATED COUNT OF "
							+ "CHILDREN SUSPENSION/EXPULSION, NUMBER OF SINGLE SUSPENSION/EXPULSIONS > 10 "
							+ "DAYS, NUMBER OF CHILDREN WITH MULTIPLE SUPENSION/EXPULSIONS SUMMING TO > 10 "
							+ "DAYS";
		Vector headerVA = new Vector(1,1);
		headerVA = spedMisc.createTableHeaders(stHeadersA,headerVA);
		Vector tipsVA = new Vector(1,1);
		tipsVA = spedMisc.createTableHeaders(stTooltipA,tipsVA);
		// One width and one color per column; both arrays must stay as long as the eight headers.
		int [] widthsA = {217,56,56,77,56,70,91,147};
		Color [] colorsA = {aqua,lgtyellow,lgtyellow,lgtyellow,white,lgtgreen,lgtgreen,lgtgreen};
		// Starts empty. The tables show no rows until the worker inserts them through modelLegend.
		Vector dataVA = new Vector(1,1);

		String stHeadersB = "RACE, COUNT DW, DRUGS, WEAPONS, INJURY, COUNT S/E, SNG > 10, CHILD MULT > 10";
		String stTooltipB = "RACE/ETHNICITY, UNDUPLICATED COUNT OF CHILDREN FOR DRUGS AND WEAPONS, "
							+ "NUMBER FOR DRUGS, NUMBER FOR WEAPONS, LIKELY INJURY, UNDUPLICATED COUNT OF "
							+ "CHILDREN SUSPENSION/EXPULSION, NUMBER OF SINGLE SUSPENSION/EXPULSIONS > 10 "
							+ "DAYS, NUMBER OF CHILDREN WITH MULTIPLE SUPENSION/EXPULSIONS SUMMING TO > 10 "
							+ "DAYS";
		Vector headerVB = new Vector(1,1);
		headerVB = spedMisc.createTableHeaders(stHeadersB,headerVB);
		Vector tipsVB = new Vector(1,1);
		tipsVB = spedMisc.createTableHeaders(stTooltipB,tipsVB);
		int [] widthsB = {217,63,63,63,63,98,91,147};
		Color [] colorsB = {aqua,lgtyellow,lgtyellow,lgtyellow,white,lgtgreen,lgtgreen,lgtgreen};
		Vector dataVB = new Vector(1,1);

		JPanel [] tablePanel = new JPanel[2];
		JScrollPane [] tScroll = new JScrollPane[2];

		modelLegend = new myTableHide[2];
		Object [][] objA = objArray.fixVector(dataVA, dataVA.size(), headerVA.size());
		// The same model object is handed to makeTable below, so rows that tableSusRepA inserts
		// into modelLegend[0] show up in masterTableArray[0].
		modelLegend[0] = new myTableHide(objA,headerVA);
	    Object [][] objB = objArray.fixVector(dataVB, dataVB.size(), headerVB.size());
		modelLegend[1] = new myTableHide(objB,headerVB);

		masterTableArray = new JTable[2];
		masterTableArray[0] = spedMisc.makeTable(dataVA,headerVA,tipsVA,widthsA,colorsA,modelLegend[0]);
		masterTableArray[1] = spedMisc.makeTable(dataVB,headerVB,tipsVB,widthsB,colorsB,modelLegend[1]);

		for (int i = 0; i < 2; i++)
		{
			tablePanel[i] = new JPanel(new GridLayout(1,1));
			tScroll[i] = new JScrollPane(masterTableArray[i],
							ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
						ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
			tablePanel[i].add(tScroll[i]);
		}

		// Tab index 0 and 1 line up with masterTableArray indexes, which the PRINT handler relies
		// on to choose the table.
		final JTabbedPane jtp = new JTabbedPane();
		jtp.addTab("Table 5 - Section A: BY EXCEPTIONALITY",tablePanel[0]);
		jtp.addTab("Table 5 - Section B: BY RACE",tablePanel[1]);
		JPanel centerPanel = new JPanel(new BorderLayout());
		centerPanel.add(jtp,BorderLayout.CENTER);

		//Build Buttons

		endTableArray = new boolean[2];
		// Both tabs start as not finished; the worker, CLOSE and window closing set them true.
		for (int i = 0; i < 2; i++)
		{
			endTableArray[i] = false;
		}

		stButton [] tableButton = new stButton[4];
		tableButton[0] = new stButton("PRINT","Print the table");
		tableButton[1] = new stButton("CLOSE","Close the table");
		tableButton[2] = new stButton("HELP","Review Help From Online Manual");
		tableButton[3] = new stButton("TERMS","Display terms of use");
		for (int i = 0; i < 4; i++)
		{
			tableButton[i].setPreferredSize(new Dimension(150,20));
		}
		// Prints the table in the selected tab. Selected rows go to sePrintSuspExpReport with the
		// flag true; with no selection the flag becomes false. The title passed is the section
		// name.
		tableButton[0].addActionListener(new  ActionListener()
		{
             public void actionPerformed(ActionEvent ae)
             {
				int count = jtp.getSelectedIndex();
				if (count == 0)
				{
					System.out.println("printing tab 1");
					int [] rowPrint = masterTableArray[0].getSelectedRows();
					boolean row = true; //print row
					int lastCount = masterTableArray[0].getSelectedRowCount();
					if (rowPrint.length == 0)
					{
						for (int i = 0; i < lastCount; i++)
						{
							rowPrint[i] = i;
						}
						row = false; //print column
					}
					new sePrintSuspExpReport(masterTableArray[0],rowPrint,row,"BY EXCEPTIONALITY");
				}
				else
				{
					System.out.println("printing tab 2");
					int [] rowPrint = masterTableArray[1].getSelectedRows();
					boolean row = true;
					int lastCount = masterTableArray[1].getSelectedRowCount();
					if (rowPrint.length == 0)
					{
						for (int i = 0; i < lastCount; i++)
						{
							rowPrint[i] = i;
						}
						row = false;
					}
					new sePrintSuspExpReport(masterTableArray[1],rowPrint,row,"BY RACE");
				}

             }
        });

		// Marks both tabs finished, disposes the report frame and drops the status bar reference.
		tableButton[1].addActionListener(new  ActionListener()
		{
             public void actionPerformed(ActionEvent ae)
             {
				for (int i = 0; i < 2; i++)
				{
					endTableArray[i] = true;
				}
				selectFrame.dispose();
				statusPanel = null;
             }
        });

		tableButton[2].addActionListener(new  ActionListener()
		{
				public void actionPerformed(ActionEvent ae)
				{
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					new ApplicationHelpScreen("helpspedreports");
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				}
			}
		);

		// Shows the terms screen; failures are only logged, with no message to the user.
		tableButton[3].addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
					new miscDoTerms();
					setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
				}
				catch(Exception termsEx)
				{
					System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
				}
			}
		});

		// Disposes any frame left from an earlier call before building the new one, so only one
		// report frame is tied to this object.
		if (selectFrame != null)
		{
			selectFrame.dispose();
			selectFrame = null;
		}
		selectFrame = new JFrame();
		// Closing the window by its title bar does the same clean-up as the CLOSE button.
		selectFrame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent we)
			{
				selectFrame.dispose();
				for (int i = 0; i < 2; i++)
				{
					endTableArray[i] = true;
				}
				statusPanel = null;
			}
		});
		// Hands the frame, the tabbed panel, the four buttons and the status bar to spedMisc,
		// which assembles and titles the report window.
		this.spedMisc.buildSPEDTableStatus(selectFrame,centerPanel,tableButton,
					"SUSPENSION/EXPULSION REPORT",statusPanel);

        // Scaled to 20 pixels wide; a height of -1 keeps the image's aspect ratio. gears marks
        // work in progress and gearsDone marks the end.
        ImageIcon gears = new ImageIcon(Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/gears.gif")).getScaledInstance(20,-1,Image.SCALE_REPLICATE));
        ImageIcon gearsDone = new ImageIcon(Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/gears_f09.gif")).getScaledInstance(20,-1,Image.SCALE_REPLICATE));
        String statMessage = "<html><B><I><FONT SIZE='+1' COLOR='blue'>EX</FONT><FONT COLOR='red'>AMPLESOFT</FONT></I><FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>";

		pbarMax = 0;
		pbarValue = 0;
		statusPanel.setText(gears);
		// Paints the status bar at once so the busy icon is visible before the thread starts
		// loading.
		statusPanel.paint(statusPanel.getGraphics());
		statusPanel.revalidate();

		// Copied to a final local for use inside the anonymous thread below.
		final boolean serSystemB = this.serSystem;

		endTableArray[0] = false;
		endTableArray[1] = false;
		// All result-set reading, counting and table filling runs on this thread, so the frame
		// appears before the data is ready.
		Thread startTable = new Thread()
		{ //begin Thread startTable

		public void run()
		{ //begin start

			final int linelen = 154;
			final StringBuffer rpt = new StringBuffer("");
			String sID = "";
			String oldsID = "";
			String race="";
			int except=0;
			String[] incident=new String[4];
			String stname="";
			String stschool="";
			String sex="";
			String grade="";
			int drugs=0;
			int weapons=0;
			int likelyinj=0;
			int greater10=0;
			int days=0;
			// Index in disc of the student whose totals are being built. After the scan, counter +
			// 1 is the number of students recorded.
			int counter=0; //new record counter
			int numStu = 0;
			try
			{
				// first() returns false for an empty result; that case goes to the "No records
				// found" branch.
				if(rs != null && rs.first())
				{
					 // Jumping to the last row gives the row count, which sets the progress
					 // maximum and the size of disc. For example, 40 rows for 12 students give a
					 // 40-slot array with 12 entries used. first() then rewinds for the scan.
					 rs.last();
					 int pbarMax = rs.getRow(); //total number of records in result set (used in progress bar)
					 numStu = pbarMax;
			     System.out.println("pbarMax = " + pbarMax);
		        	 statusPanel.setMaximum( pbarMax );
					 statusPanel.setStringPainted(true);
					 rs.first();
					 int processingI = 1;
					 disc = new DiscipRptCount[numStu];

					 //process first record
					 oldsID=rs.getString("disidno");
					 if(oldsID != null){ oldsID=oldsID.trim(); }
					 Date olddifromdate = rs.getDate("diondate");
					 stschool=rs.getString("stschool");

					 int tmpdays=0;
					 String measured = "";

					 race=rs.getString("stethnic");

					 // The evaluation query sorts newest first. The first two characters of
					 // element 1 of the returned vector are parsed as the code, so "05..." gives
					 // 5. A value shorter than two characters leaves the code at 0.
					 if(serSystemB)
					 {
					 	except = 0;
						String queryS = "SELECT * FROM specialedeval WHERE sesidno = ? and secomprptdisspvdate is not null ORDER BY secomprptdisspvdate DESC"; //latest evaluation first
						Date asofdateD = new Date();
						Vector evalV = spedMisc.getEvalHistoryInfo(oldsID, queryS, asofdateD, asofdateD.toString(), con);
						String prime = evalV.get(1).toString();
						if (prime.length() > 1)
						{
							except = Integer.parseInt(prime.substring(0,2));
						}
					}
					else
					{
						except=rs.getInt("seprimexceptcode");
					}

					measured = "";
					// The name comes from positional columns: column 2 plus a comma, then columns
					// 3 to 5 joined and padded or cut to 15 characters, then a space. This depends
					// on the query's column order.
					measured = rptStrComma(2);
					stname = measured + fixedLenRptStr(3, 5, 15) + " ";
					sex=rs.getString("stgender");
					grade=rs.getString("stgrade");

					//Suspension/Expulsion
					boolean expOut = hasExpulsion(makeString(rs.getString("diexpel")),
							makeString(rs.getString("diexprdate")),makeString(rs.getString("diexphdate")),stschool);
					if (expOut)
					{
						System.out.println("SIDNO: " + sID + " -->  hasExpulsion = " + expOut
										+ "   days = " + daysE);
						tmpdays = daysE;
						if (tmpdays==-1)
						{
							days = days + 11; //11 because days more than 10 and don't know actual number of days
							greater10++;
							System.out.println("indefinite expulsion for " + sID);
						}
						else if (tmpdays>10)
						{
							// Each single removal over 10 days adds one to greater10, while days
							// sums every removal. For example, removals of 12 and 4 days give
							// greater10 1 and days 16.
							greater10++;
							days = days + tmpdays;
						}
						else
						{
							days = days + tmpdays;
						}
					}

					// Counted as a suspension unless both dates are empty. If only one is present,
					// the call returns true and daysS is 0.
					boolean suspOut = hasSuspension(makeString(rs.getString("diofromdate")),
								makeString(rs.getString("diotodate")),stschool);
					if (suspOut)
					{
						tmpdays = daysS;
						if (tmpdays==-1)
						{
							days = days + 11; //11 because days more than 10 and don't know actual number of days
							greater10++;
							System.out.println("indefinite expulsion for " + sID);
						}
						else if (tmpdays>10)
						{
							greater10++;
							days = days + tmpdays;
						}
						else
						{
							days = days + tmpdays;
						}
					}

					//Incident Codes
					for(int k=0; k < 4; k++)
					{
						int pos = k + 1;
						incident[k] = makeString(rs.getString("diicode" + pos));
						if (!incident[k].equals(""))
						{
							if(incident[k].equals("06"))
							{
								likelyinj++;
							}
							if(incident[k].equals("07"))
							{
								drugs++;
							}
							if(incident[k].equals("13") || incident[k].equals("14"))
							{
								weapons++;
							}
						}
					}

					// The first row was already consumed above, so the loop starts on row two.
					// With a single-row result the loop body does not run.
					while(rs.next())
					{
						// Counts every row, including ones skipped as duplicates or for a null ID,
						// so the progress bar reaches the total row count.
						processingI++;
						sID=rs.getString("disidno");
						Date difromdate = rs.getDate("diondate");
						// A row with a null student ID adds nothing and leaves the previous key
						// unchanged.
						if (sID != null)
						{
						sID=sID.trim();

						// A row with the same ID and the same date as the one before it counts as
						// the same incident. Its removal days and incident codes are not added
						// again; only the key is carried forward. A previous null date sends even
						// the same ID to the new-student branch.
						if (sID.equals(oldsID) && olddifromdate != null)
						{ //same student, same incident
						  if (olddifromdate.equals(difromdate))
						  {
							oldsID=sID;
							olddifromdate = difromdate;
						  }
						  else
						  { //new incident (date), same student

							// Same student but a new incident date: this row's removals and codes
							// are added to the running totals.
							oldsID=sID;
							olddifromdate = difromdate;

							//Suspension/Expulsion
							expOut = hasExpulsion(makeString(rs.getString("diexpel")),
										makeString(rs.getString("diexprdate")),makeString(rs.getString("diexphdate")),stschool);
							if (expOut)
							{
								System.out.println("SIDNO: " + sID + " -->  hasExpulsion = " + expOut
												+ "   days = " + daysE);
								tmpdays = daysE;
								if (tmpdays==-1)
								{
									days = days + 11; //11 because days more than 10 and don't know actual number of days
									greater10++;
									System.out.println("indefinite expulsion for " + sID);
								}
								else if (tmpdays>10)
								{
									greater10++;
									days = days + tmpdays;
								}
								else
								{
									days = days + tmpdays;
								}
							}

							suspOut = hasSuspension(makeString(rs.getString("diofromdate")),
											makeString(rs.getString("diotodate")),stschool);
							if (suspOut)
							{
								tmpdays = daysS;
								if (tmpdays==-1)
								{
									days = days + 11; //11 because days more than 10 and don't know actual number of days
									greater10++;
									System.out.println("indefinite expulsion for " + sID);
								}
								else if (tmpdays>10)
								{
									greater10++;
									days = days + tmpdays;
								}
								else
								{
									days = days + tmpdays;
								}
							}

							//increment counts
							for(int k=0; k < 4; k++)
							{
								int pos = k + 1;
								incident[k] = makeString(rs.getString("diicode" + pos));
								if (!incident[k].equals(""))
								{
									if(incident[k].equals("06"))
									{
										likelyinj++;
									}
									if(incident[k].equals("07"))
									{
										drugs++;
									}
									if(incident[k].equals("13") || incident[k].equals("14"))
									{
										weapons++;
									}
								}
							}
                      	  }
						}
						else
						{ //NEW STUDENT, same or new date
							// The previous student must be stored before any field below is
							// overwritten, because race, except, grade, sex, stname and stschool
							// still hold that student's values at this point.
							String fromdate = "";
							if (olddifromdate != null)
							{
								// Concatenation turns the date into its string form; a null date
								// is stored as an empty string.
								fromdate = "" + olddifromdate;
							}

							//put counts of old student into array
							disc[counter] = new DiscipRptCount(oldsID, race, except,drugs,
										weapons,likelyinj,greater10,days,grade,sex,stname,stschool,fromdate);

							//get new student info
							if (serSystemB)
							{
								except = 0;
								String queryS = "SELECT * FROM specialedeval WHERE sesidno = ? and secomprptdisspvdate is not null ORDER BY secomprptdisspvdate DESC"; //latest evaluation first
								Date asofdateD = new Date();
								Vector evalV = spedMisc.getEvalHistoryInfo(sID, queryS, asofdateD, asofdateD.toString(), con);
								String prime = evalV.get(1).toString();
								if (prime.length() > 1)
								{
									except = Integer.parseInt(prime.substring(0,2));
								}
							}
							else
							{
								except=rs.getInt("seprimexceptcode");
							}

							measured = "";
							measured = rptStrComma(2);
							stname = measured + fixedLenRptStr(3, 5, 15) + " ";
							sex=rs.getString("stgender");
							grade=rs.getString("stgrade");
							stschool=rs.getString("stschool");
							race=rs.getString("stethnic");
							difromdate = rs.getDate("diondate");

							//new student id and difromdate
							oldsID=sID;
							olddifromdate = difromdate;
							counter++;
							days=0;
							drugs=0;
							weapons=0;
							likelyinj=0;
							greater10=0;

							//Suspension/Expulsion
							expOut = hasExpulsion(makeString(rs.getString("diexpel")),makeString(rs.getString("diexprdate")),
									makeString(rs.getString("diexphdate")),stschool);
							if (expOut)
							{
								System.out.println("SIDNO: " + sID + " -->  hasExpulsion = " + expOut
												+ "   days = " + daysE);
								tmpdays = daysE;
								if (tmpdays==-1)
								{
									days = days + 11; //11 because days more than 10 and don't know actual number of days
									greater10++;
									System.out.println("indefinite expulsion for " + sID);
								}
								else if (tmpdays>10)
								{
									greater10++;
									days = days + tmpdays;
								}
								else
								{
									days = days + tmpdays;
								}
							}

							suspOut = hasSuspension(makeString(rs.getString("diofromdate")),
											makeString(rs.getString("diotodate")),stschool);
							if (suspOut)
							{
								tmpdays = daysS;
								if (tmpdays==-1)
								{
									days = days + 11; //11 because days more than 10 and don't know actual number of days
									greater10++;
									System.out.println("indefinite expulsion for " + sID);
								}
								else if (tmpdays>10)
								{
									greater10++;
									days = days + tmpdays;
								}
								else
								{
									days = days + tmpdays;
								}
							}

							//increment counts
							for(int k=0; k < 4; k++)
							{
								int pos = k + 1;
								incident[k] = makeString(rs.getString("diicode" + pos));
								if (!incident[k].equals(""))
								{
									if(incident[k].equals("06"))
									{
										likelyinj++;
									}
									if(incident[k].equals("07"))
									{
										drugs++;
									}
									if(incident[k].equals("13") || incident[k].equals("14"))
									{
										weapons++;
									}
								}
							}
						}
						} //end sID != null

						// Runs once per row, with the row number against the local row count taken
						// from rs.last().
						statusPanel.setText(" Processing record " + processingI + " of " + pbarMax + " records.");
						statusPanel.setValue( processingI ); //update progress bar
						statusPanel.setStringPainted( true );

					}
					// Closing the result set here means rptStrComma and fixedLenRptStr cannot be
					// called after the scan.
					rs.close();

					//put last student into array
					String fromdate = "";
					if (olddifromdate != null)
					{
						fromdate = "" + olddifromdate;
					}
					disc[counter] = new DiscipRptCount(oldsID,race,except,drugs,weapons,likelyinj,greater10,
										days,grade,sex,stname,stschool,fromdate);

					//Table 5 section A - array
					int rows = 14;
					int cols = 9;
					int [][] table5A = new int[rows][cols];
					String [][] table5Asidno = new String[rows][cols];
					for (int i = 0; i < rows-1; i++)
					{
						for (int j = 0; j < cols-1; j++)
						{
							table5A[i][j] = 0;
							table5Asidno[i][j] = "";
						}
					}
					String [][] exceptCats = new String[rows][2];
					String [][] exceptName = new String[rows][2];;
					// Loads the lookup tables by name. Except_Categories column 1 holds each
					// report row's list of two-digit codes, and Except_Name column 1 holds the row
					// labels.
					Translate transLoad = new Translate(mainMan, stateMan);
					exceptCats = transLoad.getArray("Except_Categories");
					exceptName = transLoad.getArray("Except_Name");

					// Splits each row's code list by taking two characters, dropping three (code
					// plus separator) and calling fillTable5A once per code. For example, "01 05"
					// adds students with code 1 and then code 5 into the same row.
					for (int i = 0; i < rows - 1; i++)
					{
						String targExcept = exceptCats[i][1];
						if (targExcept != null) {targExcept = targExcept.trim();}
						String singleExcept = "";

						while (targExcept.length() >= 2)
						{
							singleExcept = targExcept.substring(0,2);
							int exc = Integer.parseInt(singleExcept);
							if (targExcept.length() > 3)
							{
								targExcept = targExcept.substring(3);
							}
							else {targExcept = "";}
							table5A = fillTable5A(i,exc,table5A,counter + 1,table5Asidno);
							if (targExcept.length() > 0) {targExcept = targExcept.trim();}
						}
					}

					//Table 5 section B - array
					int rows2 = 6;
					int cols2 = 9;
					String [][] SpedRaceName = new String[rows][2];
					SpedRaceName = new String[transLoad.getTableSize("SpedExpRace_Name")][2];
					SpedRaceName = transLoad.getArray("SpedExpRace_Name");
					// Maps a stored stethnic value (column 0) to a race number string (column 1);
					// transValue does the lookup.
					String [][] ethnicCats = new String[transLoad.getTableSize("SpedExpRace")][2];
					ethnicCats = transLoad.getArray("SpedExpRace");
					int [][] table5B = new int[rows][cols];
					String [][] table5Bsidno = new String[rows][cols];

					for (int i = 0; i < rows2 - 1; i++)
					{
						for (int j = 0; j < cols2-1; j++)
						{
							table5B[i][j] = 0;
							table5Bsidno[i][j] = "";
						}
					}
					// Row i collects students whose translated race number is i + 1, so race
					// numbers 1 to 5 fill rows 0 to 4.
					for (int i = 0; i < rows2 - 1; i++)
					{
						int ethn = i + 1;
						table5B = fillTable5B(i,ethn,table5B,counter + 1,ethnicCats,table5Bsidno);
					}

					//SuspensionExpulsion Report Table A
					tableSusRepA(rows,table5A,exceptName);
					masterTableArray[0].repaint();
					masterTableArray[0].revalidate();

					endTableArray[0] = true;

					//SuspensionExpulsion Report Table B
					tableSusRepB(rows2,table5B,SpedRaceName);
					masterTableArray[1].repaint();
					masterTableArray[1].revalidate();

					endTableArray[1] = true;

					statusPanel.setValue(0);
					statusPanel.getProgressBar().setString("");
					statusPanel.setText("<html><B><I><FONT SIZE='+1' COLOR='blue'>EX</FONT><FONT COLOR='red'>AMPLESOFT</FONT></I><FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>");
					statusPanel.setText(gearsDone);
					statusPanel.setStringPainted( true );

					// Click handlers are attached only after both grids are filled, and each keeps
					// its own ID grid so a click lists the students behind that count.
					SusRepTableListen(masterTableArray[0],counter + 1,table5Asidno); //add listen capability
					SusRepTableListen(masterTableArray[1],counter + 1,table5Bsidno); //add listen capability
				}
				else
				{
					// Empty result: both tabs are marked finished with empty tables and no click
					// handlers.
					statusPanel.setValue(0);
					statusPanel.getProgressBar().setString("");
					statusPanel.setText("No records found");
					statusPanel.setText(gearsDone);
					statusPanel.setStringPainted( true );
					endTableArray[0] = true;
				    endTableArray[1] = true;
				}
			}
			catch (SQLException se)
			{
				String message = "SQL Exception: " + se.getMessage();
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
				System.out.println(message);

				endTableArray[0] = true;
				endTableArray[1] = true;
				statusPanel.setValue(0);
				statusPanel.getProgressBar().setString("");
				statusPanel.setText("SQL Exception occurred");
				statusPanel.setText(gearsDone);
				statusPanel.setStringPainted( true );
			}
			catch (Exception e)
			{
				String message = "Exception: " + e.getMessage();
				JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
				System.out.println(message);
				e.printStackTrace();

				endTableArray[0] = true;
				endTableArray[1] = true;
				statusPanel.setValue(0);
				statusPanel.getProgressBar().setString("");
				statusPanel.setText("Exception occurred");
				statusPanel.setText(gearsDone);
				statusPanel.setStringPainted( true );
			}
		} //end start

		}; //end Thread startTable
		startTable.start();

		pack();
		if (endTableArray[0] && endTableArray[1]) {startTable = null;}
	}

//=================================fillTable5A========================================================
//====================================================================================================
  private int [][] fillTable5A(int row, int except, int [][] table5A, int numStu, String [][] table5Asidno){
	// Adds every disc entry whose except equals the given code into the given row and into total
	// row 13, and appends the student ID to the matching cell of table5Asidno. Column 1 gets one
	// per student with any drug or weapon incident, columns 2 and 3 add the incident counts,
	// column 4 gets one per likely-injury student, column 6 gets one per removal over 10 days, and
	// columns 5 and 7 each get one per student whose days exceed 10.
	String sidno = "";
	int iexc = 0;
	int idrug = 0;
	int iweap = 0;
	int ilinj = 0;
	int ig10 = 0;
	int idays = 0;

	for(int j = 0; j < numStu; j++)
	{
		sidno = disc[j].stuID;
		iexc = disc[j].except;
		idrug = disc[j].drug;
		iweap = disc[j].weapon;
		ilinj = disc[j].likelyInj;
		ig10 = disc[j].greater10;
		idays = disc[j].days;

		// Example: a student with drugs 2, weapons 0, greater10 1 and days 14 adds 1 to column 1,
		// 2 to column 2, and 1 each to columns 5, 6 and 7.
		if (iexc == except)
		{
			if (idrug > 0 || iweap > 0)
			{
				table5A[row][1] = table5A[row][1] + 1;
				table5A[13][1] = table5A[13][1] + 1;
				// Cells start as an empty string, so the first ID is stored alone and later IDs
				// follow after a space; tableSusRepInfo splits on that space.
				if (table5Asidno[row][1] != "")
				{
					table5Asidno[row][1] = table5Asidno[row][1] + " " + disc[j].stuID;
				}
				else
				{
					table5Asidno[row][1] = disc[j].stuID;
				}

				if (table5Asidno[13][1] != "")
				{
					table5Asidno[13][1] = table5Asidno[13][1] + " " + disc[j].stuID;
				}
				else
				{
					table5Asidno[13][1] = disc[j].stuID;
				}

				if (iweap > 0)
				{
					table5A[row][3] = table5A[row][3] + iweap;
					table5A[13][3] = table5A[13][3] + iweap;

					if (table5Asidno[row][3] != "")
					{
						table5Asidno[row][3] = table5Asidno[row][3] + " " + disc[j].stuID;
					}
					else
					{
						table5Asidno[row][3] = disc[j].stuID;
					}
					if (table5Asidno[13][3] != "")
					{
						table5Asidno[13][3] = table5Asidno[13][3] + " " + disc[j].stuID;
					}
					else
					{
						table5Asidno[13][3] = disc[j].stuID;
					}
				}
				if (idrug > 0)
				{
					table5A[row][2] = table5A[row][2] + idrug;
					table5A[13][2] = table5A[13][2] + idrug;

					if (table5Asidno[row][2] != "")
					{
						table5Asidno[row][2] = table5Asidno[row][2] + " " + disc[j].stuID;
					}
					else
					{
						table5Asidno[row][2] = disc[j].stuID;
					}
					if (table5Asidno[13][2] != "")
					{
						table5Asidno[13][2] = table5Asidno[13][2] + " " + disc[j].stuID;
					}
					else
					{
						table5Asidno[13][2] = disc[j].stuID;
					}
				}
			}

			if (ilinj > 0)
			{
				table5A[row][4] = table5A[row][4] + 1;
				table5A[13][4] = table5A[13][4] + 1;
				if (table5Asidno[row][4] != "")
				{
					table5Asidno[row][4] = table5Asidno[row][4] + " " + disc[j].stuID;
				}
				else
				{
					table5Asidno[row][4] = disc[j].stuID;
				}
				if (table5Asidno[13][4] != "")
				{
					table5Asidno[13][4] = table5Asidno[13][4] + " " + disc[j].stuID;
				}
				else
				{
					table5Asidno[13][4] = disc[j].stuID;
				}
			}

			if (ig10 > 0)
			{
				// The ID is appended once per long removal. A student with two removals over 10
				// days therefore appears twice in column 6, and the detail view lists that student
				// twice.
				for (int i = 0; i < ig10; i++)
				{
					table5A[row][6] = table5A[row][6] + 1;
					table5A[13][6] = table5A[13][6] + 1;
					if (table5Asidno[row][6] != "")
					{
						table5Asidno[row][6] = table5Asidno[row][6] + " " + disc[j].stuID;
					}
					else
					{
						table5Asidno[row][6] = disc[j].stuID;
					}
					if (table5Asidno[13][6] != "")
					{
						table5Asidno[13][6] = table5Asidno[13][6] + " " + disc[j].stuID;
					}
					else
					{
						table5Asidno[13][6] = disc[j].stuID;
					}
				}
			}

			// Columns 5 and 7 use the student's total days, so two 6-day removals (12 days) count
			// here even though neither removal alone passes 10.
			if (idays > 10)
			{
				table5A[row][7] = table5A[row][7] + 1;
				table5A[13][7] = table5A[13][7] + 1;

				table5A[row][5] = table5A[row][5] + 1;
				table5A[13][5] = table5A[13][5] + 1;
				if (table5Asidno[row][5] != "")
				{
					table5Asidno[row][5] = table5Asidno[row][5] + " " + disc[j].stuID;
					table5Asidno[row][7] = table5Asidno[row][7] + " " + disc[j].stuID;
				}
				else
				{
					table5Asidno[row][5] = disc[j].stuID;
					table5Asidno[row][7] = disc[j].stuID;
				}
				if (table5Asidno[13][5] != "")
				{
					table5Asidno[13][5] = table5Asidno[13][5] + " " + disc[j].stuID;
					table5Asidno[13][7] = table5Asidno[13][7] + " " + disc[j].stuID;
				}
				else
				{
					table5Asidno[13][5] = disc[j].stuID;
					table5Asidno[13][7] = disc[j].stuID;
				}
			}
		}
	}
  	return table5A;
  }

//=================================fillTable5B========================================================
//====================================================================================================
  private int [][] fillTable5B(int row, int ethn, int [][] table5B, int numStu, String [][] ethnicCats,
				String [][] table5Bsidno){
	// Same tallying as fillTable5A, but the match is on the translated race number instead of the
	// exceptionality, and totals go to row 5.
	String sidno = "";
	String srace = "";
	int idrug = 0;
	int iweap = 0;
	int ilinj = 0;
	int ig10 = 0;
	int idays = 0;

	String transRace = "";
	int irace = 0;


	for(int j = 0; j < numStu; j++)
	{
		sidno = disc[j].stuID;
		srace = disc[j].race;
		idrug = disc[j].drug;
		iweap = disc[j].weapon;
		ilinj = disc[j].likelyInj;
		ig10 = disc[j].greater10;
		idays = disc[j].days;

		transRace = "";
		irace = 0;
		// A null or untranslated race leaves irace at 0, which matches no row, so that student is
		// missing from Section B. A translated value that is not numeric throws, which ends the
		// worker in its general catch.
		if (srace != null)
		{
			srace = srace.trim();
			transRace = transValue(ethnicCats,srace);
			if (!transRace.equals("")) { irace = Integer.parseInt(transRace); }
		}

		if (ethn == irace)
		{
			if (idrug > 0 || iweap > 0)
			{
				table5B[row][1] = table5B[row][1] + 1;
				table5B[5][1] = table5B[5][1] + 1;
				if (table5Bsidno[row][1] != "")
				{
					table5Bsidno[row][1] = table5Bsidno[row][1] + " " + disc[j].stuID;
				}
				else
				{
					table5Bsidno[row][1] = disc[j].stuID;
				}

				if (table5Bsidno[5][1] != "")
				{
					table5Bsidno[5][1] = table5Bsidno[5][1] + " " + disc[j].stuID;
				}
				else
				{
					table5Bsidno[5][1] = disc[j].stuID;
				}

				if (iweap > 0)
				{
					table5B[row][3] = table5B[row][3] + iweap;
					table5B[5][3] = table5B[5][3] + iweap;

					if (table5Bsidno[row][3] != "")
					{
						table5Bsidno[row][3] = table5Bsidno[row][3] + " " + disc[j].stuID;
					}
					else
					{
						table5Bsidno[row][3] = disc[j].stuID;
					}

					if (table5Bsidno[5][3] != "")
					{
						table5Bsidno[5][3] = table5Bsidno[5][3] + " " + disc[j].stuID;
					}
					else
					{
						table5Bsidno[5][3] = disc[j].stuID;
					}
				}
				if (idrug > 0)
				{
					table5B[row][2] = table5B[row][2] + idrug;
					table5B[5][2] = table5B[5][2] + idrug;

					if (table5Bsidno[row][2] != "")
					{
						table5Bsidno[row][2] = table5Bsidno[row][2] + " " + disc[j].stuID;
					}
					else
					{
						table5Bsidno[row][2] = disc[j].stuID;
					}

					if (table5Bsidno[5][2] != "")
					{
						table5Bsidno[5][2] = table5Bsidno[5][2] + " " + disc[j].stuID;
					}
					else
					{
						table5Bsidno[5][2] = disc[j].stuID;
					}
				}
			}

			if (ilinj > 0)
			{
				table5B[row][4] = table5B[row][4] + 1;
				table5B[5][4] = table5B[5][4] + 1;

				if (table5Bsidno[row][4] != "")
				{
					table5Bsidno[row][4] = table5Bsidno[row][4] + " " + disc[j].stuID;
				}
				else
				{
					table5Bsidno[row][4] = disc[j].stuID;
				}

				if (table5Bsidno[5][4] != "")
				{
					table5Bsidno[5][4] = table5Bsidno[5][4] + " " + disc[j].stuID;
				}
				else
				{
					table5Bsidno[5][4] = disc[j].stuID;
				}
			}

			if (ig10 > 0)
			{
				// Unlike Section A, the ID is appended to column 6 only once per student, even
				// when greater10 is 2 or more.
				for (int i = 0; i < ig10; i++)
				{
					table5B[row][6] = table5B[row][6] + 1;
					table5B[5][6] = table5B[5][6] + 1;
				}

				if (table5Bsidno[row][6] != "")
				{
					table5Bsidno[row][6] = table5Bsidno[row][6] + " " + disc[j].stuID;
				}
				else
				{
					table5Bsidno[row][6] = disc[j].stuID;
				}

				if (table5Bsidno[5][6] != "")
				{
					table5Bsidno[5][6] = table5Bsidno[5][6] + " " + disc[j].stuID;
				}
				else
				{
					table5Bsidno[5][6] = disc[j].stuID;
				}
			}

			if (idays > 10)
			{
				table5B[row][7] = table5B[row][7] + 1;
				table5B[5][7] = table5B[5][7] + 1;

				table5B[row][5] = table5B[row][5] + 1;
				table5B[5][5] = table5B[5][5] + 1;
				if (table5Bsidno[row][5] != "")
				{
					table5Bsidno[row][5] = table5Bsidno[row][5] + " " + disc[j].stuID;
					table5Bsidno[row][7] = table5Bsidno[row][7] + " " + disc[j].stuID;
				}
				else
				{
					table5Bsidno[row][5] = disc[j].stuID;
					table5Bsidno[row][7] = disc[j].stuID;
				}

				if (table5Bsidno[5][5] != "")
				{
					table5Bsidno[5][5] = table5Bsidno[5][5] + " " + disc[j].stuID;
					table5Bsidno[5][7] = table5Bsidno[5][7] + " " + disc[j].stuID;
				}
				else
				{
					table5Bsidno[5][5] = disc[j].stuID;
					table5Bsidno[5][7] = disc[j].stuID;
				}
			}
		}
	}
  	return table5B;
  }

//===================================tableSusRepA=====================================================
//====================================================================================================
   private void tableSusRepA(int row, int[][] table5A, String [][] exceptName)
   {
       // Turns each grid row into a vector of eight strings: the label from exceptName[i][1], then
       // grid columns 1 to 7. Each vector is inserted at position i of tab A's model. Grid columns
       // 0 and 8 are never shown.
       String exceptS = "";
	   String countDWS = "";
	   String drugsS = "";
	   String weaponsS = "";
	   String injuryS = "";
	   String countSES = "";
	   String singGreater10S = "";
	   String multGreater10S = "";

	   // row is 14 here, so exceptName must have at least 14 entries; a shorter table throws and
	   // the worker stops in its catch.
	   for(int i = 0; i < row; i++)
       {
			Vector rowV = new Vector(1, 1);

			exceptS = exceptName[i][1];
			rowV.addElement(exceptS);

			countDWS = "" + table5A[i][1];
			rowV.addElement(countDWS);

			drugsS = "" + table5A[i][2];
			rowV.addElement(drugsS);

			weaponsS = "" + table5A[i][3];
			rowV.addElement(weaponsS);

			injuryS = "" + table5A[i][4];
			rowV.addElement(injuryS);

			countSES = "" + table5A[i][5];
			rowV.addElement(countSES);

			singGreater10S = "" + table5A[i][6];
			rowV.addElement(singGreater10S);

			multGreater10S = "" + table5A[i][7];
			rowV.addElement(multGreater10S);

			modelLegend[0].insertRow(i,rowV);
       }
    }

//===================================tableSusRepB=====================================================
//====================================================================================================
   private void tableSusRepB(int row, int[][] table5A, String [][] race)
   {
       // Same row building as tableSusRepA, labelled from the race table and inserted into tab B's
       // model.
       String raceS = "";
	   String countDWS = "";
	   String drugsS = "";
	   String weaponsS = "";
	   String injuryS = "";
	   String countSES = "";
	   String singGreater10S = "";
	   String multGreater10S = "";

	   for(int i = 0; i < row; i++)
       {
			Vector rowV = new Vector(1, 1);

			raceS = race[i][1];
			rowV.addElement(raceS);

			countDWS = "" + table5A[i][1];
			rowV.addElement(countDWS);

			drugsS = "" + table5A[i][2];
			rowV.addElement(drugsS);

			weaponsS = "" + table5A[i][3];
			rowV.addElement(weaponsS);

			injuryS = "" + table5A[i][4];
			rowV.addElement(injuryS);

			countSES = "" + table5A[i][5];
			rowV.addElement(countSES);

			singGreater10S = "" + table5A[i][6];
			rowV.addElement(singGreater10S);

			multGreater10S = "" + table5A[i][7];
			rowV.addElement(multGreater10S);

			modelLegend[1].insertRow(i,rowV);
       }
    }

//=======================================tableSusRepInfo()===================================================
//===================================================================================================
   private void tableSusRepInfo(int rows, int cols, int numStu, String [][] table5Asidno)
   {
		// Opens the student list behind one clicked count. It splits the ID string stored at the
		// grid cell, then adds a detail row for every match between a disc entry's ID and a token.
		// Any error is only logged.
		try
		{
			int row = rows;
			int col = cols;

			String stHeaders = "STUDENT NAME, SIDNO, SCHOOL, EXC, R, S, GR, DRUGS, WEAPONS, INJURY, SNG > 10, DAYS SUSP, TOTAL";
			String stTooltip = "STUDENT NAME, STUDENT ID, SCHOOL, EXCEPTIONALITIES, RACE, SEX, GRADE, NUMBER OF INCIDENTS FOR DRUGS, "
								+ "NUMBER OF INCIDENTS FOR WEAPONS, NUMBER OF INCIDENTS FOR LIKELY INJURY, NUMBER OF SINGLE SUSPENSION/EXPULSIONS > 10 "
								+ "DAYS, NUMBER OF DAYS SUSPENDED, TOTAL";
			Vector headerV = new Vector(1,1);
			headerV = spedMisc.createTableHeaders(stHeaders,headerV);
			Vector tipsV = new Vector(1,1);
			tipsV = spedMisc.createTableHeaders(stTooltip,tipsV);
			int [] widths = {203,56,63,42,28,28,35,35,28,42,84,70,56};
			String [] printInstr = {"Y","Y","Y","Y","Y","Y","Y","Y","Y","Y","Y","Y","Y"};
			Color [] colors = {aqua,aqua,white,white,lgtyellow,lgtyellow,white,aqua,aqua,white,lgtgreen,lgtgreen,white};
			Vector dataV = new Vector(1,1);

			int counter = 0;
			String nameS = "";
			String sID = "";
			String schoolS = "";
			String raceS = "";
			String sexS = "";
			String gradeS = "";
			int iexcept = 0;
			int idrug = 0;
			int iweapon = 0;
			int iinjury = 0;
			int igreater10 = 0;
			int idays = 0;
			String daysS = "";
			String exceptS = "";
			String drugsS = "";
			String weaponsS = "";
			String injuryS = "";
			String greater10S = "";

			//find total number of element in sidno string
			int count=0;
			char separator = ' ';
			int index = 0;
			do
			{
				count++;
				index++;
				index = table5Asidno[row][col].indexOf(separator, index);
			} while(index!=-1);

			//tokenize sidno string
			String [] subStr = new String[count];
			// Cuts the string at each space. In the same example, the pieces are "12", "34", and
			// finally "12" from index 6 to the end.
			index = 0;
			int endIndex = 0;
			for(int i=0;i<count;i++)
			{
				endIndex = table5Asidno[row][col].indexOf(separator, index);
				if(endIndex==-1)
				{
					subStr[i] = table5Asidno[row][col].substring(index);
				}
				else
				{
					subStr[i]=table5Asidno[row][col].substring(index, endIndex);
				}
				index=endIndex+1;
			} //END TOKENIZING

			//build vector of student information as array and check for matching SIDNO
			int subCount = subStr.length;
			String totalS = "";
			int totalCounter = 0;
			for (int j = 0; j < numStu; j++)
			{
				nameS = disc[j].stname;
				sID = disc[j].stuID;
				schoolS = disc[j].stschool;
				raceS = disc[j].race;
				sexS = disc[j].sex;
				gradeS = disc[j].grade;
				iexcept = disc[j].except;
				idrug = disc[j].drug;
				iweapon = disc[j].weapon;
				iinjury = disc[j].likelyInj;
				igreater10 = disc[j].greater10;
				idays = disc[j].days;
				daysS = "" + idays;
				exceptS = "" + iexcept;
				drugsS = "" + idrug;
				weaponsS = "" + iweapon;
				injuryS = "" + iinjury;
				greater10S = "" + igreater10;

				// Each matching token adds one row, so an ID listed twice in the cell gives two
				// rows for that student. totalS numbers the rows in order.
				for (int i = 0; i < subCount; i++)
				{
					if (subStr[i] == null) { subStr[i] = "";}
					else
					{
					     subStr[i] = subStr[i].trim();
					}
					if (sID.equals(subStr[i]))
					{
						if (nameS == null) { nameS = "";}
						else { nameS = nameS.trim();}

						if (sID == null) { sID = "";}
						else { sID = sID.trim();}

						if (schoolS == null) { schoolS = "";}
						else { schoolS = schoolS.trim();}

						if (exceptS == null) { exceptS = "";}
						else { exceptS = exceptS.trim();}

						if (raceS == null) { raceS = "";}
						else { raceS = raceS.trim();}

						if (sexS == null) { sexS = "";}
						else { sexS = sexS.trim();}

						if (gradeS == null) { gradeS = "";}
						else { gradeS = gradeS.trim();}

						if (drugsS == null) { drugsS = "";}
						else { drugsS = drugsS.trim();}

						if (weaponsS == null) { weaponsS = "";}
						else { weaponsS = weaponsS.trim();}

						if (injuryS == null) { injuryS = "";}
						else { injuryS = injuryS.trim();}

						if (greater10S == null) { greater10S = "";}
						else { greater10S = greater10S.trim();}

						if (daysS == null) { daysS = "";}
						else { daysS = daysS.trim();}

						totalCounter++;
						totalS = "" + totalCounter;

						Vector rowV = new Vector(1, 1);
						rowV.addElement(nameS);
						rowV.addElement(sID);
						rowV.addElement(schoolS);
						rowV.addElement(exceptS);
						rowV.addElement(raceS);
						rowV.addElement(sexS);
						rowV.addElement(gradeS);
						rowV.addElement(drugsS);
						rowV.addElement(weaponsS);
						rowV.addElement(injuryS);
						rowV.addElement(greater10S);
						rowV.addElement(daysS);
						rowV.addElement(totalS);
						dataV.addElement(rowV);
					}
				}
			}

			String rptTitle = "Suspension/Expulsion Report: Student Information";
			buildSPEDSubTable(dataV, headerV, tipsV, widths, colors, rptTitle);

		}
		catch(Exception e)
		{
			System.out.println("Exception in seSuspExpReport.tableSusRepInfo(): " + e.getMessage());
			e.printStackTrace();
		}
	}

//====================SUSPENSION/EXPULSION LISTEN===========================================
//==========================================================================================
   private void SusRepTableListen(final JTable tempTable, final int numStu, final String [][] table5Asidno){
   		// Copies the arguments into finals so the anonymous listener can keep the table, the
   		// student count and the ID grid.
   		final JTable tTable = tempTable;
		final int numStudent = numStu;
		final String[][] table5Asid = table5Asidno;

		tempTable.addMouseListener( new MouseAdapter()
		{
			public void mousePressed(MouseEvent me)
			{
				// Uses the selected cell rather than the mouse point, so the cell that a press
				// selects decides what opens.
				int col = tTable.getSelectedColumn();
				int row = tTable.getSelectedRow();
				int column = 0;
				String colName = tTable.getColumnName(col);

				// Label columns and any header not listed here leave column at 0, so clicking them
				// opens nothing.
				if (colName.equals("RACE") || colName.equals("EXCEPT"))
				{
					column = 0;
				}
				if (colName.equals("COUNT DW"))
				{
					column = 1;
				}
				else if (colName.equals("DRUGS"))
				{
					column = 2;
				}
				else if (colName.equals("WEAPONS"))
				{
					column = 3;
				}
				else if (colName.equals("INJURY"))
				{
					column = 4;
				}
				else if (colName.equals("COUNT S/E"))
				{
					column = 5;
				}
				else if (colName.equals("SNG > 10"))
				{
					column = 6;
				}
				else if (colName.equals("CHILD MULT > 10"))
				{
					column = 7;
				}

				if (column > 0)
				{
					setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
					System.out.println("row, column = " + row + ", " + column);
					// The table row is used directly as the grid row, so row i of the tab reads
					// grid row i, including the total row at the bottom.
					tableSusRepInfo(row,column,numStudent,table5Asid);
					setCursor( new Cursor( Cursor.DEFAULT_CURSOR) );
				}
			}
		});
	}

//===================================makeString()=======================================================
//===================================================================================================
    private String makeString(String temp)
    {
		// Turns null into an empty string and trims everything else, so later equals checks never
		// meet null.
		if (temp == null) { temp = "";}
		else { temp = temp.trim();}
		return temp;
    }

//===================================buildSPEDSubTable()=======================================================
//===================================================================================================

	private void buildSPEDSubTable(Vector dataV, Vector headerV, Vector tipsV, int [] width,
							Color [] colors, final String title)
	{
		// Opens a new frame for a student list with its own print, close, help and terms buttons.
		// Each call makes an independent window, and close only disposes that window.
		this.setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
		miscTable table = new miscTable();
		final String titleS = title;
		int [] widths = width;
		int size = width.length;
		for (int i = 0; i < size; i++)
		{
			widths[i] = width[i];
		}
		Font tableFont = new Font("TimesRoman", Font.PLAIN, 10);

		final JFrame subFrame = new JFrame();
		subFrame.addWindowListener(new WindowAdapter(){
			public void windowClosing(WindowEvent we)
			{
				subFrame.dispose();
			}
		});
		subFrame.setTitle(title);
		final Container tempCon = subFrame.getContentPane();
		tempCon.setLayout( new BorderLayout() );
		final JPanel northPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		final JPanel centerPanel = new JPanel(new GridLayout(1,1));
		final JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

		//create table
		defTableModel model1 = null;
		TableSorter sorter1 = null;
	    JScrollPane tScroll = null;
		Object [][] obj = objArray.fixVector(dataV, dataV.size(), headerV.size());
		model1 = new defTableModel(obj,headerV);
		sorter1 = new TableSorter(model1);
		// TableSorter wraps the model, and its header mouse listener below lets users sort by
		// clicking a column header; ExcelAdapter is attached to the same table.
		final JTable masterTable = new JTable(sorter1);
		new ExcelAdapter(masterTable);
		sorter1.addMouseListenerToHeaderInTable(masterTable);
		// Auto-resize is off so the widths passed in are kept and the horizontal scroll bar is
		// used instead.
		masterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		tScroll = new JScrollPane(masterTable,
						ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
						ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		table.setColumns(masterTable, tipsV, widths, colors);
		centerPanel.add(tScroll);

		//Build Button actions
		stButton jbtnPrintTable = new stButton("PRINT","Print the table");
	    stButton jbtnCloseTable = new stButton("CLOSE","Close the table");
		stButton jbtnHelpTable = new stButton("HELP","Review Help From Online Manual");
		stButton jbtnTermsTable = new stButton("TERMS","Display terms of use");
		jbtnPrintTable.setPreferredSize(new Dimension(150,20));
	    jbtnCloseTable.setPreferredSize(new Dimension(150,20));
		jbtnHelpTable.setPreferredSize(new Dimension(150,20));
		jbtnTermsTable.setPreferredSize(new Dimension(150,20));
		Color yellow = new Color(250,251,206);
		southPanel.setBackground(yellow);
		jbtnPrintTable.addActionListener(new  ActionListener()
		{
             public void actionPerformed(ActionEvent ae)
             {
				System.out.println("printing");
				// Selected rows print as rows (flag true); with no selection the flag becomes
				// false.
				int [] rowPrint = masterTable.getSelectedRows();
				boolean row = true; //print row
				int lastCount = masterTable.getSelectedRowCount();
				if (rowPrint.length == 0)
				{
					for (int i = 0; i < lastCount; i++)
					{
						rowPrint[i] = i;
					}
					row = false; //print column
				}
				new sePrintSuspExpReport(masterTable,rowPrint,row,"STUDENT INFORMATION");
             }
        });

		jbtnCloseTable.addActionListener(new  ActionListener()
		{
             public void actionPerformed(ActionEvent ae)
             {
				 subFrame.dispose();
             }
        });

		jbtnHelpTable.addActionListener(new  ActionListener()
		{
		   public void actionPerformed(ActionEvent ae)
		   {
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				new ApplicationHelpScreen("helpspedreports");
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		   }
		});

		jbtnTermsTable.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					setCursor( new Cursor( Cursor.WAIT_CURSOR ) );
					new miscDoTerms();
					setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
				}
				catch(Exception termsEx)
				{
					// Unlike the main frame's TERMS button, a failure here also shows a message
					// inside this frame.
					new showDialog(tempCon, "Unable to process the terms", true);
					System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
				}
			}
		});

		southPanel.add(jbtnPrintTable);
		southPanel.add(jbtnCloseTable);
		southPanel.add(jbtnHelpTable);
		southPanel.add(jbtnTermsTable);

		JPanel rightPanel = new JPanel();
		rightPanel.setBackground(lgtyellow);
		JPanel leftPanel = new JPanel();
		leftPanel.setBackground(lgtyellow);
		tempCon.add(rightPanel,BorderLayout.EAST);
		tempCon.add(leftPanel,BorderLayout.WEST);

		northPanel.setBackground(lgtyellow);
		tempCon.add(northPanel,BorderLayout.NORTH);
		tempCon.add(centerPanel,BorderLayout.CENTER);
		tempCon.add(southPanel,BorderLayout.SOUTH);

		subFrame.setBounds(1, 50, 800, 525);
		subFrame.show();
		this.setCursor( new Cursor( Cursor.DEFAULT_CURSOR ) );
	}

//======================= rptStrComma() ==============================================
//==========================================================================================
  private String rptStrComma(int start){

	//returns the trimmed column value followed by a comma

	String stfixed = "";
	try
	{
		// The column index is positional in the query and read at the cursor's current row. A null
		// value gives an empty string with no comma, and a database error shows a dialog and also
		// returns an empty string.
		String st = rs.getString(start);
		if(st != null){ st = st.trim() + ", "; }
		else{ st = ""; }
		stfixed = stfixed + st;
	}
	catch(SQLException se)
	{
		String message = "SQL Exception: " + se.getMessage();
		JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		System.out.println(message);
	}

	return stfixed;
  } //end rptStrComma()

//======================= fixedLenRptStr() ==============================================
//==========================================================================================

  private String fixedLenRptStr(int start, int end, int len){

	//concatenates fixed form 2 data into a string of fixed length

	String stfixed = "";
	try
	{
		// Columns start to end inclusive; each non-null value is trimmed and followed by one
		// space, and null values are skipped.
		for(int i=start; i <= end; i++)
		{
			String st = rs.getString(i);
			if(st != null){ st = st.trim() + " "; }
			else{ st = ""; }
			stfixed = stfixed + st;
		}

		// The result is then cut or padded to exactly len characters. For example, "ANN B " (6
		// characters) with len 15 runs the pad loop for i from 0 to 8, adding 9 spaces to reach
		// 15.
		int stfixedLen = stfixed.length();
		if(stfixedLen == len){ return stfixed; }
		else if(stfixedLen > len && len >= 0)
		{
			stfixed = stfixed.substring(0, len);
		}
		else
		{
			for(int i=0; i <= (len - (stfixedLen + 1)); i++)
			{
				stfixed = stfixed + " ";
			}
		}
	}
	catch(SQLException se)
	{
		String message = "SQL Exception: " + se.getMessage();
		JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		System.out.println(message);
	}

	return stfixed;
  } //end fixedLenRptStr()

//===================================hasSuspension()=======================================================
//===================================================================================================

    private boolean hasSuspension(String diofromdate, String diotodate, String school)
    {
		// Returns false only when both dates are empty. Otherwise it stores the day count in
		// daysS, which is 0 when either date is missing or out of range, and reports a suspension.
		if(diofromdate.equals("") && diotodate.equals("")){
			return false;
		}
		else
		{
			daysS = AdjustBackwards(diofromdate,diotodate,school);

			return true;
		}
    }

//===================================hasExpulsion()=======================================================
//===================================================================================================

    private boolean hasExpulsion(String diexpel, String diexprdate, String diexphdate, String school)
    {
		// Only an exact "Y" (already trimmed by makeString) counts as an expulsion; any other
		// value sets daysE to 0.
		if(diexpel.equals("Y"))
		{
			if (diexprdate == null) { diexprdate = "";}
			else { diexprdate = diexprdate.trim();}

			// A missing return date is treated as LASTDAY, so an open expulsion counts up to the
			// end of the reporting window.
			if (diexprdate.equals(""))
			{
				diexprdate = LASTDAY;
			}
			else
			{
				try
				{
					// A return date after LASTDAY is clamped to LASTDAY. If parsing fails, an
					// error dialog is shown and the unclamped date is used.
					Date expD = pgf.parse(diexprdate);
					Date endD = pgf.parse(LASTDAY);
					if (expD.after(endD))
					{
						diexprdate = LASTDAY;
					}
				}
				catch(Exception ex)
				{
					String message = "Exception: " + ex.getMessage();
					JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
					System.out.println(message);
					ex.printStackTrace();
				}
			}
			// Counts from the hearing date to the adjusted return date, so a missing hearing date
			// gives 0 days.
			daysE = AdjustBackwards(diexphdate,diexprdate,school);
			return true;
		}
		else
		{
		  daysE = 0;
		  return false;
		}
    }

//===================================AdjustBackwards()===========================================
//==============================================================================================

	private int AdjustBackwards(String startDate, String endDate, String school)
	{
	  	// Returns 0 when either date is empty, either date lies outside FIRSTDAY to LASTDAY
	  	// inclusive, the end comes before the start, or a parse error occurs (which also shows a
	  	// dialog).
	  	int days = 0;
		if (endDate == null) { endDate = "";}
		else { endDate = endDate.trim();}
		if (startDate == null) { startDate = "";}
		else { startDate = startDate.trim();}

		if (endDate.equals("") || startDate.equals("")) { return days; }
		try
		{
			Date sdate = pgf.parse(startDate);
			Date edate = pgf.parse(endDate);
			Date firstD = pgf.parse(FIRSTDAY);
			Date endD = pgf.parse(LASTDAY);

			boolean startB = false;
			boolean endB = false;

			if ((sdate.after(firstD) || sdate.equals(firstD)) && (sdate.before(endD) || sdate.equals(endD)))
			{
				startB = true;
			}
			if ((edate.after(firstD) || edate.equals(firstD)) && (edate.before(endD) || edate.equals(endD)))
			{
				endB = true;
			}

			if (startB && endB)
			{
				// Equal start and end strings count as one day.
				if (startDate.equals(endDate))
				{
					days = 1;
				}
				else if(edate.after(sdate))
				{
					// Steps back from the end one day (86400000 ms) at a time. It keeps stepping
					// while checkDay returns a positive value, and counts one for each day where
					// it returns zero or less. It stops once the last counted day is at or before
					// the start, so the end date itself is never checked.
					long stime = sdate.getTime();
					long etime = edate.getTime();
					Date tdate;
					int check;
					int oneday = 86400000;
					long testtime = etime;
					//count instructional days stepping back from the end date
					while(testtime > stime)
					{
						tdate = null;
						for(check = 1; check > 0; )
						{
							testtime = testtime - (long)oneday;
							tdate = new Date(testtime);
							check = gid.checkDay(tdate, school, DISTRICT, YEAR);
						}
						// Example: start Monday, end Wednesday. If checkDay returns 0 for both
						// Tuesday and Monday, the result is 2. If Tuesday returns a positive
						// value, the inner loop passes on to Monday, only one day is counted, and
						// the result is 1.
						days = days + 1;
					}
				}
			}
		}
		catch(Exception ex)
		{
			String message = "Exception: " + ex.getMessage();
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			System.out.println(message);
			ex.printStackTrace();
		}
		return days;
	}

//==================================transValue()===============================================
//==============================================================================================

	private String transValue(String [][] arrayName, String value)
	{
		// Linear search on column 0 using exact string equality, so the caller must pass a trimmed
		// value. Returns column 1 of the first match, or an empty string when nothing matches.
		int len = arrayName.length;
		for (int i = 0; i < len; i++)
		{
		  if(arrayName[i][0].equals(value)){
			return arrayName[i][1];
		  }
		}
		return "";
	}

}
