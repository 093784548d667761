/*
 * Shows a table of special-education evaluations and IEPs dated within a chosen range for one
 * district, filling it row by row on a background thread. The constructor opens the database,
 * turns the two Calendars into bound date strings, builds a two-part UNION query and loads the
 * race code table, then calls tableWorkSummary. That method lays out the table, buttons and status
 * bar in a separate JFrame and starts a thread that runs execQuery, whose result lands in the
 * shared rs field. The thread then looks up each student's master record, applies the school
 * filter and date window, and inserts rows into modelLegend. fixedLenRptStr also reads rs, so it
 * only works while the thread has rs on a current row.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.MatteBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DataLink;
import pams.misc.Translate;
import pams.misc.VOV2MDObjectArray;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.stButton;
import pams.misc.statusbar.StatusBar;

import resource.ResourceManager;

public class seWorkSummary extends JDialog
{
	/**
	 * Result of the UNION query; written by execQuery, then walked by the worker thread and by
	 * fixedLenRptStr, which reads columns of whatever row is current.
	 */
	private ResultSet rs;
	private Connection con;
	private DBConnection dbCon;
	DataLink dlink = null;
    private ResourceManager rm = new ResourceManager();
	private Color green = new Color(102,153,153);
	private Color white = new Color(255,255,255);
	private Color lgtyellow = new Color(250,251,206);
	private Color aqua = new Color(204, 255, 255);
	private Color lgtgreen = new Color(204,255,204);
	private JDialog selectDialog;
	private JFrame selectFrame;
	private String year;
	private String districtS;
	private String queryS;
	private String headerS;
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	private Calendar todayC = new GregorianCalendar();
	/**
	 * Code/label pairs from the TransRace table: column 0 holds the stored ethnic code, column 1
	 * the text shown in the R column.
	 */
	private String[][] race;
	/**
	 * iepOnlyB decides whether IEP rows are added and evalOnlyB whether evaluation rows are; with
	 * both true both kinds appear.
	 */
	private boolean iepOnlyB = true;
	private boolean evalOnlyB  = true;
	private seMisc spedMisc;
	JFrame parent;
	private boolean serSystem = false;
	private StatusBar statusPanel;
	/**
	 * Table model the worker thread inserts rows into; it starts with no rows.
	 */
	private myTableHide modelLegend;
	/**
	 * Set true once the worker finishes (with or without rows), after an SQL error, or when the
	 * viewer frame is closed.
	 */
	private boolean endTable;
	/**
	 * Start and end dates as strings from formatCal2, bound as query parameters 1/4 and 2/5
	 * respectively.
	 */
	private String startS ="";
	private String endS = "";
	/**
	 * Schools to keep, compared as strings with the school initials; an empty vector keeps every
	 * school.
	 */
	private Vector schV = new Vector(1, 1);
	/**
	 * For district 009, maps the first three characters of the school initials to the text shown
	 * in the SCHOOL column.
	 */
	private HashMap CaddoSchool = new HashMap();

	public seWorkSummary(JFrame parent, String y, String district,
						 String query, String header, String[] emp,
						 boolean empsub, int numemps, boolean iepOnly,
						 boolean evalOnly, Calendar bC, Calendar eC, Vector schV, HashMap CaddoSch)
	{
		dbCon = new DBConnection();
		// The connection is opened once here and reused by execQuery and by the per-student
		// lookup.
		con = dbCon.openDB();
		dlink =         new DataLink(con);
		this.serSystem = serSystem;
		this.parent = parent;
		this.schV = schV;
		this.iepOnlyB = iepOnly;
		this.evalOnlyB = evalOnly;		
		this.year = y;
		this.districtS = district;
		this.headerS = header;
		Date today = new Date();
		this.todayC.setTime(today);
		// Helper used for date formatting, employee names, school initials, age and table
		// building; built from the employee selection, district and year.
		spedMisc = new seMisc(emp, empsub, numemps, districtS, year);
		this.CaddoSchool = CaddoSch;

		// The Calendars become strings for the SQL bounds, while the Calendars themselves are kept
		// for the in-memory window check in the worker thread.
		startS = spedMisc.formatCal2(bC);
		endS = spedMisc.formatCal2(eC);
		
		// The first SELECT reads evaluations by report date; the second reads IEPs by signature
		// date and fills the three exceptionality columns with 888, which is how the worker tells
		// the sources apart. Columns line up by position, so for IEP rows secomprptdisspvdate
		// carries separsignplcdate and seevalcoornum carries seiepteacher.
		queryS = "SELECT distinct specialedeval.selname, specialedeval.sefname, " +
				 "specialedeval.semidname, specialedeval.sesuffix, specialedeval.sesidno, " +
				 "cast(specialedeval.seextendedprimeexcept as text) as seextendedprimeexcept, cast(specialedeval.seextendedsecexcept as text) as seextendedsecexcept, " +
				 "cast(specialedeval.seevaltypecode as text) as seevaltypecode, specialedeval.secomprptdisspvdate, " +
				 "specialedeval.senoticesentredate, specialedeval.sedecisioniedate, specialedeval.seevalcoornum " +
				 "FROM specialedeval, specialed " +
				 "WHERE ( specialedeval.secomprptdisspvdate >= ? AND " +
				 		 "specialedeval.secomprptdisspvdate <= ?) AND " +
				 		 "specialed.sedistrict = ? " +
				 "AND specialed.sesidno = specialedeval.sesidno UNION " +
				 
				 "SELECT distinct specialediep.selname, specialediep.sefname, " +
				 "specialediep.semidname, specialediep.sesuffix, specialediep.sesidno, " +
				 "cast(888 as text), cast(888 as text), cast(888 as text), " +
				 "specialediep.separsignplcdate, specialediep.separsignplcdate, " +
				 "specialediep.seservplandate, specialediep.seiepteacher " +
				 "FROM specialediep, specialed " +
				 "WHERE (specialediep.separsignplcdate >= ? AND " +
				 		  "specialediep.separsignplcdate <= ?) AND " +
				 		  "specialed.sedistrict = ? " +
				 "AND specialed.sesidno = specialediep.sesidno ORDER BY selname, sefname";

		// Must run before tableWorkSummary, because the worker thread reads race when translating
		// ethnic codes.
		translateCodes();
		System.out.println("Pupil Appraisal Summary selected");
		System.out.println("queryS= " + queryS);
		tableWorkSummary(bC, eC);
		
	}

	/**
	 * Runs the UNION query and stores it in rs; on an SQLException rs is not assigned, so on this
	 * single call it stays null and the worker reports no records.
	 */
	private void execQuery(String query)
	{
		try
		{
			if (con == null) {
				String message = "The connection to the database has been lost, restart application. Contact your system administrator if problem persists.";
				JOptionPane.showMessageDialog(null, message);

			}
			PreparedStatement queryStmt = dlink.prepareStatement(query, false);
			// Parameters 1–3 bind the evaluation half and 4–6 the IEP half, each as start, end,
			// district; the placeholder order in queryS must match.
			queryStmt.setString(1, startS);
			queryStmt.setString(2, endS);
			queryStmt.setString(3, districtS);
			queryStmt.setString(4, startS);
			queryStmt.setString(5, endS);
			queryStmt.setString(6, districtS);
			rs = queryStmt.executeQuery();
			if (rs == null) {
				System.out.println("Table not found.");
			}

		} catch (SQLException e) {
			// Walks the SQLException chain so each chained error gets its own dialog and stack
			// trace.
			SQLException ex = e;
			while (ex != null) {
				ex.printStackTrace();
				String message = "SQL Exception: " + ex.getMessage();
				JOptionPane.showMessageDialog(null, message, "Error",
						JOptionPane.ERROR_MESSAGE);
				ex = ex.getNextException();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the viewer and starts the loading thread; startD and eD bound the in-memory date
	 * check and feed the start and end lines of the printed report.
	 */
	private void tableWorkSummary(Calendar startD, Calendar eD)
	{
		String stHeaders =
			"STUDENT NAME, SCHOOL, R, S, GR, AGE, DOB, EXCEPTS, EVAL, COOR, IEP DT, IEP TEACHER";
		String stTooltip =
		   "STUDENT NAME, SCHOOL, RACE, SEX, GRADE, AGE, DATE OF BIRTH, PRIMARY AND SECONDARY EXCEPTIONALITIES, " +
		   "DATE OF LAST EVALUATION, COORDINATOR, DATE OF LAST IEP, IEP TEACHER";
		Vector headerV = new Vector(1, 1);
		headerV = spedMisc.createTableHeaders(stHeaders, headerV);
		Vector tipsV = new Vector(1, 1);
		tipsV = spedMisc.createTableHeaders(stTooltip, tipsV);
		// Twelve widths and twelve colors, one per header in stHeaders; the three lists must keep
		// the same length and order.
		int[] widths = { 203, 63, 21, 28, 28, 35, 84, 84, 84, 140, 84, 140};
		Color[] colors =
			{ lgtyellow, white, lgtgreen, lgtgreen, lgtgreen, lgtgreen, white, aqua, aqua, lgtyellow,
			  lgtyellow, white };

		Vector dataV = new Vector(1, 1);
		JPanel hideP = new JPanel();
		hideP.setBackground(lgtyellow);
		// dataV is empty, so the model starts with no rows and the thread fills it later.
		Object[][] obj = objArray.fixVector(dataV, dataV.size(), headerV.size());

		modelLegend = new myTableHide(obj, headerV);

		final JTable masterTable =
			spedMisc.makeTable(dataV, headerV, tipsV, widths, colors, modelLegend, hideP);
		JPanel tablePanel = new JPanel(new GridLayout(1, 1));
		JScrollPane tScroll =
			new JScrollPane(
				masterTable,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		tablePanel.add(tScroll);
		JPanel centerPanel = new JPanel(new BorderLayout());
		centerPanel.add(tablePanel, BorderLayout.CENTER);
		endTable = false;
		// Buttons in order: print, close, export, help, terms; the listeners below are attached by
		// this index.
		stButton[] tableButton = new stButton[5];
		tableButton[0] = new stButton("PRINT", "Print the table");
		tableButton[1] = new stButton("CLOSE", "Close the table");
		tableButton[2] = new stButton("EXPORT", "Export the table to text file");
		tableButton[3] = new stButton("HELP", "Review Help From Online Manual");
		tableButton[4] = new stButton("TERMS", "Display terms of use");

		for (int i = 0; i < 5; i++)
		{
			tableButton[i].setPreferredSize(new Dimension(100,25));
		}
		final JTextField foot = new JTextField();
		tableButton[0].addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// Text typed into the foot field becomes the bottom-left footer of the printed
				// report.
				String footer = makeString(foot.getText().toString());
				String program = "seWorkSummary";
				String districtYear = "District: " + districtS + "  Year: " + year;
				int[]  rowPrint = masterTable.getSelectedRows();
				boolean row = true;
				int lastCount = masterTable.getSelectedRowCount();
				String headerS = "";
				String subheaderS = "";
				String left1S = "";
				String left2S = "";
				String left3S = "";
				String right1S = "";
				String right2S = "";
				String footleft1S = "";
				String footleft2S = "";
				String footright1S = "";

												//test to see if there are selected
												//rows, if not default to all rows
				if (rowPrint.length == 0)
				{
					for (int i = 0; i < lastCount; i++)
					{
						rowPrint[i] = i;
					}
					row = false;
				}
				// Only the title, the district/year line, the start and end lines, the program
				// name and the footer reach the report; the other header slots are passed empty.
				String header = "PUPIL APPRAISAL SUMMARY REPORT";				
				String reportSubNameS =  "";
				String[] optionsSelectedS = new String[5];
				for (int i = 0; i < 5; i++)
				{
					optionsSelectedS[i] = "";
				}
				optionsSelectedS[0] = "Start: " + spedMisc.calFormat(startD);
				optionsSelectedS[1] = "End:   " + spedMisc.calFormat(eD);
				if (iepOnlyB) optionsSelectedS[2] = "Show IEPs";
				if (evalOnlyB) optionsSelectedS[3] = "Show Evals";
				headerS = header;
				left1S = districtYear;
				left2S = optionsSelectedS[0];
				left3S = optionsSelectedS[1];

				right2S = program;
				footleft2S = footer;
				
				new miscPrintJasperReport(masterTable,
					1,
					headerS, subheaderS,
					left1S, left2S,left3S,
					right1S, right2S,
					footleft1S, footleft2S, footright1S,
					7, 7);

			}
		});
		tableButton[1].addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// Marks loading as over and closes the viewer frame, dropping the status bar
				// reference.
				endTable = true;
				selectFrame.dispose();
				statusPanel = null;
			}
		});
		tableButton[2].addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// The export file is written only if the seRedExport dialog leaves proceedB true.
				seRedExport redBox = new seRedExport(selectFrame);
				if (redBox.proceedB) spedMisc.createExportFile(masterTable, selectFrame, parent);
			}
		});

		tableButton[3].addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// A wait cursor is shown while the help screen is built, then restored.
				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				ApplicationHelpScreen hp = new ApplicationHelpScreen("helpspedreports");
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		});	
				
							 

		tableButton[4].addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					miscDoTerms doIt = new miscDoTerms();
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				} catch (Exception termsEx)
				{
			
					System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
				}
			}
		});
														//  make another JFrame
														//  to hide the JTable
														//	(pretend it is a JDialog)
		if(selectFrame != null)
		{
			selectFrame.dispose();
			selectFrame = null;
		}

		selectFrame = new JFrame();
		// Closing the window does the same as the CLOSE button.
		selectFrame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent we)
			{
				selectFrame.dispose();
				endTable = true;
				statusPanel = null;
			}
		});

		Border STATUS_BORDER = new CompoundBorder(new MatteBorder(0, 0, 1, 1, Color.white),
									   	 new MatteBorder(1, 1, 0, 0, Color.darkGray));

		statusPanel = new StatusBar(new Color(215,220,223), new Color(0,51,102), STATUS_BORDER);
		// The frame, table panel, buttons, footer field and status bar are handed over together to
		// assemble the visible window.
		spedMisc.buildSPEDTableStatus(selectFrame,centerPanel, tableButton, foot, "PUPIL APPRAISAL SUMMARY REPORT", statusPanel, hideP);

		ImageIcon gears = new ImageIcon(Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/gears.gif")).
												getScaledInstance(20, -1, 8));
		ImageIcon gearsDone = new ImageIcon(Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/gears_f09.gif")).
												getScaledInstance(20, -1, 8));
		String statMessage =  "<html><B><I><FONT SIZE='+1' COLOR='blue'>ED</FONT><FONT COLOR='red'>GEAR</FONT></I>" +
								"<FONT COLOR='black'> - Software that Empowers Educators.</FONT></B></html>";
		// Shows the wait text and spinning icon and paints them at once, so the user sees them
		// before the thread starts.
		statusPanel.setText(" Please wait . . .");
		statusPanel.setText(gears);
		statusPanel.paint(statusPanel.getGraphics());
		statusPanel.revalidate();
		boolean serSystemB = serSystem;
		// Rows are inserted as each record is processed, so the table grows while the query
		// results are walked.
		Thread startTable = new Thread()		//  spawn query to new thread so
		{									//  that table can be built as
			public void run()				//  records are processed
			{      
				try 
				{
					
					execQuery(queryS);
				
													//  process records, filling the table each time
					if (rs != null && rs.first()) 
					{
		
												//		get count for status bar max
						rs.last();
						int pbarMax = rs.getRow();
						statusPanel.setMaximum(pbarMax);
						statusPanel.setStringPainted(true);
						int processingI = 0;
						
						rs.first();
		
						String nameS = "";
						String schoolS = "";
						String raceS = "";
						String sexS = "";
						String gradeS = "";
						String DOBS = "";
						String ageS = "";
						String except1S = "";
						String evalS = "";
						String coorNameS = "";
						String iepS = "";
						String teacherNameS = "";
						String[] secExceptS = new String[6];
						String allExceptionsS = "";
						String sidnoS = "";
						String measured = "";
						String str = "";
						int counter = 0;

						Date now = new Date();
						SimpleDateFormat yymmFormat = new SimpleDateFormat("yyyy-MM-dd");
						// stC and endC copy only year, month and day, then widen by one day on
						// each side, so the strict after/before tests below still accept dates on
						// the first and last day; a record dated on the start day is after start
						// minus one day and passes.
						Calendar stC = new GregorianCalendar(startD.get(Calendar.YEAR),
															 startD.get(Calendar.MONTH),
															 startD.get(Calendar.DATE));
						
						Calendar endC = new GregorianCalendar(eD.get(Calendar.YEAR),
															  eD.get(Calendar.MONTH),
															  eD.get(Calendar.DATE));
						
						Calendar paC = new GregorianCalendar();
						Calendar now1 = new GregorianCalendar();
						Calendar iepC = new GregorianCalendar();
						
						stC.add(Calendar.DATE, -1);
						endC.add(Calendar.DATE, 1);
						PreparedStatement pstmt = null;
		
						try
						{
							// Binding order: parameter 1 is the student id, 2–4 the record's
							// PA/IEP date, 5 the district; the statement is prepared once and
							// reused for every row.
							String asofdateOption = " AND ( ((stedate is null OR stedate<=?) AND stldate is null) " +
												    "OR ((stedate is null OR stedate<=?) and (stldate >= ? OR stldate is not null)) ) ";
							String stQuery =
								"SELECT stsidno, stedate, stldate, stschool, stethnic, stgender, stgrade, stbirthdate FROM stu0001 " +
									"WHERE stsidno = ? " +
									asofdateOption +
									" AND stdistrict = ?" +
									" ORDER BY stldate";
							pstmt = dlink.prepareStatement(stQuery, false);
						} catch (Exception pse)
						{
							System.out.println("error in stumaster select statement");
						}
			
						do {
							++processingI;
							statusPanel.setText(
								" Processing record " + processingI + " of " + pbarMax + " records.");
							statusPanel.setValue(processingI);
							statusPanel.setStringPainted(true);
							java.util.Date paD = new java.util.Date();
							java.util.Date iepD = new java.util.Date();
							String dateS = "";
							Calendar todayC = new GregorianCalendar();
		
							// Given the union column order, this is the coordinator number for
							// evaluation rows and the IEP teacher for IEP rows.
							String teacherSSNS = makeString(rs.getString("seevalcoornum"));
							except1S = makeString(rs.getString("seextendedprimeexcept"));
											//  888 marks rows that come from the IEP table
							if (except1S.equals("888"))
							{
								// For IEP rows the date column holds the signature date; paD is
								// nulled so only the IEP branch of the row filter below can fire.
								iepD = rs.getDate("secomprptdisspvdate");
								iepS = makeString(rs.getString("secomprptdisspvdate"));
												//  get IEPTeacherName
								teacherNameS = spedMisc.empName(teacherSSNS);
								paD = null;
								evalS = "";
								coorNameS = "";
								allExceptionsS = "";
								dateS = iepS;
								todayC.setTime(iepD);
							}
												//  row comes from the evaluation table
							else
							{
								// iepD is nulled here, so each record adds at most one table row.
								iepD = null;
								iepS = "";
								teacherNameS = "";
								paD = rs.getDate("secomprptdisspvdate");
												//  get pa date
								evalS = makeString(rs.getString("secomprptdisspvdate"));
												//  get coordinator name
								coorNameS = spedMisc.empName(teacherSSNS);
												//  get and format primary and secondary exceptionalities
								except1S = spedMisc.getSerExcept(except1S);
								// Example: primary translated to A and secondary to B gives "A,
								// B"; the comma is always added, whatever getSerExcept returns for
								// an empty secondary.
								String except2S = spedMisc.getSerExcept(makeString(rs.getString("seextendedsecexcept")));
									
												//	add commas and separate both
												//	types of exceptionality data
								allExceptionsS = except1S + ", " + except2S;
												//  the PA/IEP date is used as the
												//		"today date" for age calculation
								dateS = evalS;
												//	get 'today date' from the date of the PA/IEP
												//	for student age calculation purposes
								todayC.setTime(paD);
							}
							// paC and iepC are reused across rows, so they are set only from a
							// non-null date; the null checks in the filter keep stale values out.
							if (paD != null) paC.setTime(paD);
							if (iepD != null) iepC.setTime(iepD);
											//	build the student name from the
											//	last, first, middle names and suffix
							str = makeString(rs.getString(1));
							if (!str.equals("")) str = str +  ", ";
							int len = str.length();
							measured = fixedLenRptStr(2,4, 25 - len) + "  ";
							nameS = makeString((str + measured));
											//		sidnoS
							sidnoS = makeString(rs.getString("sesidno"));
											//	get data from the stu0001 master file

						DOBS = "";
						// Student fields are cleared for each row, so a failed or empty lookup
						// shows blanks rather than the previous student's data.
						gradeS = "";
						raceS = "";
						String raceVal = "";
						sexS = "";
						ageS = "";
						schoolS = "";
		
									// Any error here is only printed; the row still goes through
									// the school filter with whatever student fields were set.
									try {
	
										pstmt.setString(1, sidnoS);

										pstmt.setString(2,dateS);

										pstmt.setString(3,dateS);

										pstmt.setString(4,dateS);

										pstmt.setString(5,districtS);

										ResultSet tableRS = pstmt.executeQuery();

										// The lookup is ordered by stldate and the last row is
										// taken; with no matching enrollment all student fields
										// stay blank.
										if (tableRS.last()) 
										{
											DOBS = makeString(tableRS.getString("stbirthdate"));
											gradeS = makeString(tableRS.getString("stgrade"));
												schoolS = spedMisc.schoolInits(makeString(tableRS.getString("stschool")));
											raceS = makeString(tableRS.getString("stethnic"));
											raceVal = transValue(race, raceS);
											sexS =  makeString(tableRS.getString("stgender"));
												
												//  calculate age at the time of the PA/IEP
													int ageI = spedMisc.calcAge(tableRS.getDate("stbirthdate"), todayC);

												ageS = ageI + "";
										}

									} catch (java.sql.SQLException sqe) {
										System.out.println("SQL Exception: " + sqe);
									} catch (Exception e) {
										System.out.println("Exception: " + e);
									}
																		
									// With an empty schV every row is shown; otherwise schoolS
									// must equal one of its entries after trimming.
									boolean display = false;
									if (schV.size() < 1) {
										display = true;
									} else {
										for (int i = 0; i < schV.size(); i ++) {
											if	(makeString(schV.get(i).toString()).equals(schoolS))
												display = true;
										}
									}

									if (display) {		
										String temp = "";

										
										// District 009 replaces the initials with the CaddoSchool
										// name keyed by the first three characters; a missing key
										// leaves the three-character prefix, and shorter initials
										// are shown as they are.
										if (districtS.equals("009")) {
											if (schoolS.length() >= 3) {
												temp = schoolS.substring(0,3).trim();
												
												try {
													if (!temp.equals("") && temp != null) {
														if (CaddoSchool.containsKey(temp)) {
															temp = CaddoSchool.get(temp).toString().trim();
														} else
															System.out.println("doesn't contain school");						
													}
												} catch (Exception e) {
													e.printStackTrace();
												}											
											} else temp = schoolS;
										} else temp = schoolS;
							
										// Evaluation row: needs a date strictly inside the widened
										// window and evalOnlyB; the IEP date and teacher columns
										// are left blank.
										if ( (paD != null)
										&& (paC.before(endC)) 
										&& (paC.after(stC))
										&& (evalOnlyB)) 
										{
											Vector rowV = new Vector(1, 1);
											rowV.addElement(nameS);
											rowV.addElement(temp);
											rowV.addElement(raceVal);
											rowV.addElement(sexS);
											rowV.addElement(gradeS);
											rowV.addElement(ageS);
											rowV.addElement(DOBS);
											rowV.addElement(allExceptionsS);
											rowV.addElement(evalS);
											rowV.addElement(coorNameS);
											rowV.addElement("");
											rowV.addElement("");
													// counter is both the insertion index and the row
													// count, so rows appear in result order and counter
													// == 0 later means nothing was shown.
													modelLegend.insertRow(counter, rowV);
													counter++;
										}
														
														// IEP row: the same window test on the IEP date with
														// iepOnlyB; the evaluation date, coordinator and
														// exceptionality columns are blank for these rows.
														if ( (iepD != null)
														&& (iepC.before(endC)) 
														&& (iepC.after(stC))
														&& (iepOnlyB)  ) 
										{
											Vector rowV = new Vector(1, 1);
											rowV.addElement(nameS);
											rowV.addElement(temp);
											rowV.addElement(raceVal);
											rowV.addElement(sexS);
											rowV.addElement(gradeS);
											rowV.addElement(ageS);
											rowV.addElement(DOBS);
											rowV.addElement(allExceptionsS);
											rowV.addElement("");
											rowV.addElement("");
											rowV.addElement(iepS);
											rowV.addElement(teacherNameS);
											modelLegend.insertRow(counter, rowV);
											++counter;
										}
									}
									
							
						} while (rs.next());
						rs.close();
						
						masterTable.repaint();
						masterTable.revalidate();
		
																// Clear progress bar and status label when records are done
																//		reset progress bar
						statusPanel.setValue(0);
						statusPanel.getProgressBar().setString("");
																//		reset status message
						if (counter == 0) statusPanel.setText("No records found");
						else statusPanel.setText(statMessage);
						statusPanel.setText(gearsDone);
						statusPanel.setStringPainted(true);
						endTable = true;
					}else
					{
													//  reset un-used progress bar
						statusPanel.setValue(0);
						statusPanel.getProgressBar().setString("");
													//	tell user no records were found as table is built
						statusPanel.setText("No records found");
						statusPanel.setText(gearsDone);
						statusPanel.setStringPainted(true);
						endTable = true;
					}
		
				} catch (SQLException se)
				{
					// An SQL error while walking records ends loading with a dialog and an error
					// status; rows already inserted stay in the table.
					String message = "SQL Exception: " + se.getMessage();
					JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
					se.printStackTrace();
					endTable = true;
										//  reset un-used progress bar
					statusPanel.setValue(0);
					statusPanel.getProgressBar().setString("");
										//	tell user an SQL error occurred
					statusPanel.setText("SQL Exception occurred");
					statusPanel.setText(gearsDone);
					statusPanel.setStringPainted(true);
				}
		
			}
		};
		// The thread runs while pack() lays out this dialog.
		startTable.start();
		this.pack();
		if (endTable) startTable = null;		
	}

	/**
	 * Removes parenthesised detail and turns each "label: items;" run into a comma. Example: "A
	 * (x) B: c; d" becomes "A  B, d", and "X: Y" with no ";" becomes "X". A trailing ";" is then
	 * dropped when the text is longer than one character.
	 */
	private String removeExceptDetail(String exceptS)
	{
		while(exceptS.indexOf("(") > -1)
		{
			// A "(" with no ")" after it cuts to the end of the string.
			int closeI = exceptS.indexOf(")", exceptS.indexOf("("));
			exceptS = exceptS.substring(0,exceptS.indexOf("(")) + (closeI > -1 ? exceptS.substring(closeI+1) : "");
		}
		while(exceptS.indexOf(":") > -1)
		{
			if(exceptS.indexOf(";", exceptS.indexOf(":")) > -1)
			{
				exceptS = exceptS.substring(0,exceptS.indexOf(":")) + "," + exceptS.substring(exceptS.indexOf(";", exceptS.indexOf(":"))+1);
			}else exceptS = exceptS.substring(0,exceptS.indexOf(":"));
		}
		if(exceptS.length() > 1){
			if(exceptS.substring(exceptS.length() - 1).equals(";")) exceptS = exceptS.substring(0, exceptS.length() - 1);
		}
		return exceptS;
	}

	/**
	 * Joins columns start..end of the current rs row, each trimmed and followed by a space (null
	 * columns add nothing), then cuts or pads to len characters. Example: "ANN B " (6) with len 10
	 * gets four spaces; with len 4 it becomes "ANN ". A negative len returns the text unchanged,
	 * and on an SQL error a dialog is shown and the partial text returned.
	 */
	private String  fixedLenRptStr(int start, int end, int len)
	{
		String stfixed = "";
		try
		{
			for(int i = start; i <= end; i++)
			{
				String st = rs.getString(i);
				if(st != null)st = st.trim() + " ";
				else st = "";
				stfixed = stfixed + st;
			}
			int stfixedLen = stfixed.length();
			if(stfixedLen == len)
			{
				return stfixed;
			}else
				if(stfixedLen > len && len >= 0)
			{
				stfixed = stfixed.substring(0,len);
			}else
			{
				for(int i = 0; i <= len - (stfixedLen + 1); i++)
				{
					stfixed = stfixed + " ";
				}
			}

		} catch(SQLException se)
		{
			String message = "SQL Exception: " + se.getMessage() ;
			JOptionPane.showMessageDialog(null, message,"Error",JOptionPane.ERROR_MESSAGE);
		}
		return stfixed;		
	}

	/**
	 * Null becomes the empty string and everything else is trimmed, so callers can use equals and
	 * length without null checks.
	 */
	private String makeString(String temp)
	{
		if(temp == null)temp = "";
		else temp = temp.trim();
		return temp;
	}

	/**
	 * Linear search on column 0 that returns column 1 of the first match, or "" for an unknown
	 * code; each row must have two entries.
	 */
	private String transValue(String[][] arrayName, String value)
	{
		int len = arrayName.length;

		for(int i = 0; i < len; i++){
			if(arrayName[i][0].equals(value)) return arrayName[i][1];
		}
		return "";
	}

	/**
	 * Loads the TransRace table from Manual.txt; the array sized by getTableSize is replaced by
	 * the one getArray returns.
	 */
	private void translateCodes()
	{
		String masterfile = "Manual.txt";
		String stateMan = "Manual.txt";
		Translate transLoad = new Translate(masterfile, stateMan);

		race = new String[transLoad.getTableSize("TransRace")][2];
		race = transLoad.getArray("TransRace");
	}

}
