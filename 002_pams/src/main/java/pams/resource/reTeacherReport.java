/*
 * Loads each course's teacher, period, grade and four load figures (S1 to S4) for one district,
 * school and year, and shows them in a preallocated read-only table grouped by course group. Each
 * group is followed by a TOTALS row holding the load sums and counts of teachers and courses. A
 * constructor checks permissions, builds the frame, takes the site from a setup dialog or from its
 * arguments, then starts a background thread that fills the table; SETUP reloads the same way on
 * the event thread, and a shared lock keeps the two loads apart. Filling runs in two passes,
 * grouped courses first and the rest after, the second starting two rows below the first pass's
 * last totals row. PRINT hands the table model to the printing module, and helper methods refill
 * the setup dialog's district and school combo boxes from the sponsor table.
 */
package pams.resource;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.border.MatteBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.ModelPrinter;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.miscComboBox;
import pams.misc.printing.PrintModule;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scSetupBox;
import pams.sched.scUtility;

/**
 * Frame state: district, school and year select the data, origDistrictS and origSchoolS keep the
 * login site for filtering the setup combos, and hasKP, Permit and thisAdd come from checkSecurity
 * and are handed to each setup dialog.
 */
public class reTeacherReport extends JFrame implements ActionListener {

	/**
	 * Database access used by every query; it stays null when checkSecurity refuses access,
	 * because the display constructors return before creating it.
	 */
	DataLink dl = null;
	private String school = "";
	private String district = "";
	private String year = "";
	private String origSchoolS = "";
	private String origDistrictS = "";

	private String sGpaU = "";
	private String sGpaL = "";

	private int grade;

	private Master master = null;
	private String Permit = "";
	private secadd thisAdd = null;
	private boolean hasKP = false;

	private static final String VERSION = "v10.01.13.1 AC";

	private scSetupBox setupDlg = null;

	private String[] sO = new String[12];

	// Panels
	private JPanel headPanel = new JPanel(new FlowLayout());
	private JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	private JScrollPane mainScroll = null;

	JPanel tblPanel = new JPanel(new GridLayout(1, 1));

	// Table Objects
	private JTable mainTable = null;
	private TableSorter sort = null;
	private TableModel tableModel = null;
	/**
	 * Initial ROWS by COLUMNS grid of empty strings handed to the table model; every cell holds ""
	 * rather than null so later toString calls on any cell succeed.
	 */
	private String[][] tableAry = null;
	/**
	 * Column headings; their count must equal COLUMNS and the lengths of the widths and colors
	 * arrays, since the load loops write column indexes 0 to 8 directly.
	 */
	private String[] tableHd = {"GROUP", "TEACHER", "COURSE", "PERIOD",
			"GRADE", "S1-LOAD", "S2-LOAD", "S3-LOAD", "S4-LOAD"};

	private scUtility.scButton quitButton = new scUtility.scButton("QUIT",
			"Press to quit the report.");

	private scUtility.scButton printButton = new scUtility.scButton("PRINT",
			"Press to print the report.");

	private scUtility.scButton setupButton = new scUtility.scButton("SETUP",
			"Access setup.");

	private static final int COLUMNS = 9;
	/**
	 * Fixed capacity of the table while loading: rows are written by index and the model is cut
	 * down to the used rows only after both passes finish, so no write may reach this count.
	 */
	private static final int ROWS = 40000;

	/**
	 * Preferred pixel widths applied by setColumns, one per column in header order.
	 */
	private static int[] widths = {100, // 0
			200, // 1
			200, // 2
			100, // 3
			100, // 4
			100, // 5
			100, // 6
			100, // 7
			100 // 8
	};

	private static int PAPER_WIDTH = 620;

	private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

	public static final Color panelbg = new Color(102, 153, 153);
	private static final Color yellowColor = new Color(250, 251, 206);
	public static final Color brightpanelbg = new Color(0, 138, 138);
	public static final Color brightBlueColor = new Color(104, 255, 255);
	private static final Color lightpanelbg = new Color(204, 255, 204);
	private static final Color lightBlueColor = new Color(204, 255, 255);
	private static final Color finalColor = new Color(195, 180, 150);
	private static final Color purpleColor = new Color(254, 82, 212);
	private static final Color lightGreen = new Color(139, 229, 184);
	private static final Color lightGreen2 = new Color(230, 255, 232);

	// Colors
	private static final Color ltBlue = new Color(204, 255, 255);
	private static final Color yellow = new Color(250, 251, 206);
	private static final Color ltGreen = new Color(204, 255, 204);

	private static final Color hiltBlue = new Color(0, 155, 255);

	private static final Color GREEN = new Color(102, 153, 153);
	private static final Color YELLOW = new Color(250, 251, 206);
	private static final Color LTGREEN = new Color(139, 229, 184);
	private static final Color PINK = new Color(254, 82, 212);

	static final String BAR = "___________________________________";
	static final String EMPTY_STRING = "";
	static final String BLANK_STRING = " ";
	static final String NEWLINE_STRING = "\n";
	static final String SQLERROR_STRING = "SQL Error:";
	static final String NULLPOINTERERROR_STRING = "NullPointer Error:";
	private ResultSet throwAwayRS = null;
	private boolean STANDARD_DBG = true;
	private boolean EXCEPTION_DBG = false;

	private String entryPoint = "";

	public String layout = "p";

	// Margins for printing
	private static int leftMargin = 40;
	private static int topMargin = 40;
	private static int rightMargin = 70;
	private static int bottomMargin = 70;
	// Row Per Page
	private static int ROWS_PER_PAGE = 58;
	private int lineSpacing = 10;
	private int fontsize1 = 8;
	private int fontsize2 = 8;
	private Font HeaderFont = new Font("Courier", Font.BOLD, fontsize1);
	private Font BodyFont = HeaderFont;

	// Logo printing
	private boolean printLogo = false;
	private Image image = Toolkit.getDefaultToolkit().getImage("images\\edgearlogo.jpg");
	private int imageLeft = leftMargin;
	private int imageTop = topMargin;

	// Section for Printing
	private int maxTableColumns = 12;

	private Vector tableData = new Vector(1, 1);
	private Vector headersV = new Vector(1, 1);
	private javax.swing.JTable tempTable;

	private int[] rows;
	private boolean printSelected = false;
	private boolean underlineHeader = false;
	private String underlinecharacter = "_";
	private int underlinewidth = 123; // print line width
	private boolean drawBorder = false;
	// Double table print
	private boolean printNewTable = false;
	private boolean printOldTable = false;

	// Rows
	private int offset = 5;
	private int page = 1;
	private int rowcount = 0;
	private boolean doAbort =  false;
	private boolean setupError = false;

	/////////////////////////////////////////////////////////////////////
	// Constructor //////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////
	public reTeacherReport() {

		// Builds only the database link from the shared PAMSFrame connection; no security check,
		// window content or load happens here. A failure is printed and leaves dl null.
		try {

			// Set Datalink
			dl = new DataLink(PAMSFrame.getConnection());

		} catch (Exception setdl) {
			setdl.printStackTrace();
		}
	}

	/////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////
	public reTeacherReport(Master m) {

		// Dashboard entry: the security check runs first, and on refusal the constructor returns
		// with nothing built. Otherwise the frame is shown, a notice box stays up while the setup
		// dialog runs, and the district, school and year read from the setup dialog after it is
		// shown replace those set by checkSecurity before loading starts.
		master = m;

		if (!checkSecurity())
			return;

		try {

			// Set Datalink
			dl = new DataLink(master);

		} catch (Exception setdl) {
			setdl.printStackTrace();
		}

		entryPoint = "DASH";

		// Setup Display //////////////////////////////////////////////
		initDisplay();

		// Show Frame
		setVisible(true);

		// Display Info //////////////////////////////////////////////////

		JDialog dlg = scUtility.showRedBox(this,
				"Please note that course catalog and master\n" +
				"schedule must contain good data for this report to\n" +
				" be useful, in particular,"	+
				"no duplicate records\nin the course catalog.","04-14-03");



		// Store the variables //
		Object[] info = {district, school, year, thisAdd, Permit, hasKP};
		// Empty option list, so the setup dialog is given no extra report options.
		java.util.Vector options = new java.util.Vector();

		// Display Setup box
		setupDlg = new scSetupBox(this, master, "Setup", info, 1, options, 350, "reteachset.txt", true);

		setupDlg.setVisible(true);

		// The notice box from showRedBox is hidden only after the setup dialog's setVisible call
		// returns.
		dlg.setVisible(false);

		if (doAbort) return;

		// Set new values
		district = setupDlg.district;
		school = setupDlg.school;
		year = setupDlg.year;

		/////////////////////////////////////////////////
		setCursor(wCURSOR);
		// Loading runs on its own thread so the constructor returns and the frame stays
		// responsive; loadRecords serializes this load with any SETUP reload.
		Thread t = new Thread(new ExecutionThread());
		t.start();
		setCursor(dCURSOR);
  	}

	/////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////
	public reTeacherReport(Master m, String district, String school, String year) {

		// Entry with a known site: the given district, school and year replace those set by
		// checkSecurity, and no setup dialog is shown before the first load.
		master = m;

		if (!checkSecurity())
			return;

		try {

			// Set Datalink
			dl = new DataLink(master);

		} catch (Exception setdl) {
			setdl.printStackTrace();
		}

		// entryPoint records which constructor built the frame, "DASH" or "OTHER".
		entryPoint = "OTHER";
		this.district = district;
		this.school = school;
		this.year = year;

		scUtility.showRedBox(this,
				"Please note that course catalog and master\n" +
				"schedule must contain good data for this report\n" +
				"to be useful, in particular, " +
				"no duplicate\nrecords in the course catalog.","04-14-03");


		// Setup Display //////////////////////////////////////////////
		initDisplay();

		// Show Frame
		setVisible(true);

		/////////////////////////////////////////////////
		setCursor(wCURSOR);
		Thread t = new Thread(new ExecutionThread());
		t.start();
		setCursor(dCURSOR);
  	}

	/////////////////////////////////////////////////////////////////////
	// Display Panels ///////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////
	private void initDisplay() {

		// Lays out the frame: the report table in the centre, a red note in a yellow strip at the
		// top, blank panels at the sides, and at the bottom a spacer above the yellow
		// SETUP/PRINT/QUIT bar. The table is created empty with ROWS rows, wrapped in a
		// TableSorter, formatted, and disabled so its cells cannot be edited or selected. It must
		// run before any load, since loadRecords writes through mainTable and tableModel.
		Container c = this.getContentPane();
		c.setLayout(new BorderLayout());
		c.setBackground(panelbg);
		this.resize(800, 580);
		String spc = "";
		for (int i = 0; i < 14; i++)
			spc = spc + " ";

		String sGrade = grade < 10 & grade != -1 ? "0" + grade : "" + grade;

		this.setTitle("Group Teacher/Course Analysis" +
					 spc + "DST:" + district +
					 " SCH:" + school + spc + "prg:reTeacherReport.java " + VERSION);

		buttonPanel.setBackground(yellowColor);
		buttonPanel.setBorder(BorderFactory.createRaisedBevelBorder());

		// Empty labels act as spacers on both sides of the three buttons in the FlowLayout bar.
		buttonPanel.add(new JLabel());
		buttonPanel.add(new JLabel());
		buttonPanel.add(new JLabel());
		buttonPanel.add(setupButton);
		buttonPanel.add(printButton);
		buttonPanel.add(quitButton);
		buttonPanel.add(new JLabel());
		buttonPanel.add(new JLabel());
		buttonPanel.add(new JLabel());

		// Main Table
		tableAry = new String[ROWS][COLUMNS];
		// Every cell starts as "" so the merge check and the renderer can call toString on any
		// cell.
		createBlankArray();
		tableModel = new DefaultTableModel(tableAry, tableHd);
		sort = new TableSorter(tableModel);
		mainTable = new JTable(sort);
		// formatColumns installs the per-column renderers and widths; setColumns at the end of
		// this method sets the same preferred widths again from the static widths array.
		formatColumns();

		// Main ScrollPane
		mainScroll = new JScrollPane(mainTable);
		mainTable.setEnabled(false);

		mainScroll.setBorder(javax.swing.BorderFactory.createLoweredBevelBorder());

		JPanel panel = new JPanel();
		JPanel panel1 = new JPanel();
		JPanel panel2= new JPanel();
		JPanel panel3 = new JPanel(new GridLayout(2, 1));
		JPanel panel4 = new JPanel();

		c.setBackground(panelbg);

		// Side panels of 60 pixels and the 40-pixel top strip frame the table; the two-row grid at
		// the bottom gives the spacer and the button bar equal heights.
		panel.setPreferredSize(new Dimension(60, 550));
		panel1.setPreferredSize(new Dimension(60, 550));
		panel4.setPreferredSize(new Dimension(780, 25));
		panel2.setPreferredSize(new Dimension(780, 40));

		panel2.setBackground(yellowColor);
		panel.setBackground(panelbg);
		panel1.setBackground(panelbg);
		panel4.setBackground(panelbg);

		PAMSLabel label = new PAMSLabel("A summary is underneath each group type, giving a count of unique teachers, and unique courses.");
		label.setForeground(Color.red);
		new PAMSLabel("");
		panel2.add(label);

		panel3.add(panel4);
		panel3.add(buttonPanel);

		tblPanel.add(mainScroll);

		c.add(tblPanel, BorderLayout.CENTER);
		c.add(panel3, BorderLayout.SOUTH);
		c.add(panel, BorderLayout.EAST);
		c.add(panel1, BorderLayout.WEST);
		c.add(panel2, BorderLayout.NORTH);

		// Add Action Listeners
		setupButton.addActionListener(this);
		printButton.addActionListener(this);
		quitButton.addActionListener(this);

		setColumns();

	}


	/////////////////////////////////////////////////////////////////////
	// Action Handler ///////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////
	public void actionPerformed(ActionEvent e) {

		// Dispatches the three bar buttons. SETUP opens a fresh setup dialog, copies the chosen
		// district, school and year back, and reloads on the event thread, so the window stays
		// busy until both load passes finish; the title is then rebuilt with the new site. QUIT
		// disposes the frame.
		Object o = e.getSource();

		if (o == printButton) {
			rowcount = 0;
			print();
		} else
		if(o == setupButton) {
			// Same info array as the dashboard constructor, now carrying the current site and
			// permission values.
			Object[] info = {district, school, year, thisAdd, Permit, hasKP};
			java.util.Vector options = new java.util.Vector();

			// Setup format.
        	        setupDlg = new scSetupBox(this, master, "Setup", info, 1, options, 350, "reteachset.txt", true);

                	setupDlg.setVisible(true);

			if (doAbort) return;

		        // Set new values
        		district = setupDlg.district;
			school = setupDlg.school;
			year = setupDlg.year;
			// Get new records //////////////////////
			loadRecords();
			String spc = "";
			for(int i = 0; i < 10; i++)
	    			spc = spc + " ";

			String sGrade = grade < 10 & grade != -1 ? "0" + grade : "" + grade;

			// Title rebuilt with 10 spaces around the site fields rather than the 14 used by
			// initDisplay.
			this.setTitle("Group Teacher/Course Analysis" +
					 spc + "DST:" + district +
					 " SCH:" + school + spc + "prg:reTeacherReport.java " + VERSION);


		} else
		if (o == quitButton) {
			this.dispose();
		}
	}

	/////////////////////////////////////////////////////////////////////
	// Load Records /////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////
	// A SETUP load waits for a load still running. The lock is not the frame, whose own monitor AWT takes.
	private final Object loadLock = new Object();

	private void loadRecords() {
		synchronized (loadLock) { loadRecordsLocked(); }
	}

	/**
	 * Clears the table and runs both passes. The first pass reads courses with a nonzero course
	 * group and writes one row per record, merging a record into the row above when group,
	 * teacher, course, period and grade all match; a TOTALS row is written when the group changes
	 * and after the last record. loadRecords(int) then appends the remaining courses two rows
	 * below, and the model is cut to end at the final totals row. Example: group 1 on rows 0 to 2
	 * and group 2 on rows 5 to 6 put totals on rows 3 and 7, and the second pass starts at row 9.
	 */
	private void loadRecordsLocked() {

		((DefaultTableModel)tableModel).setRowCount(ROWS);
		for (Object r : ((DefaultTableModel)tableModel).getDataVector())
			Collections.fill((Vector) r, "");
		((DefaultTableModel)tableModel).fireTableDataChanged();

    		ResultSet rs = null;
		// Null site values become "" so sqlEscape never turns them into the text null.
		district = district != null ? district : "";
		school = school != null ? school : "";
		year = year != null ? year : "";
		// Courses without a group are left to the second pass, which reports them as group 0
		String sql = "select distinct on (cogroup, cocorlocal, cogdfrom, reteacher, reperiod,regp1,regp2,regp3,regp4) recourse, reperiod,case when cogroup is null then 0 else cogroup end as cogroup, regrade, reteacher, regp1, regp2, regp3, regp4 from resource, courses where resource.recourse = courses.cocorlocal and  redistrict = '" + sqlEscape(district) + "' ";
		sql += " and reschool = '" +
                      sqlEscape(school) + "' ";
		// The "not cogroup = 0" condition also drops rows whose group is null, since a comparison
		// with null is not true in SQL.
		sql += " and reyear = '" +
                      sqlEscape(year) + "' " +"and not cogroup = 0 "+
		      "and cogdfrom = to_number( regrade, '00' ) " ;
		// Only courses available to the selected school/district
		sql += "and (codistrict='" + sqlEscape(district) +
		      "' or codistrict is null or codistrict='') " +
			"and (coschool='" + sqlEscape(school) +
		      "' or coschool='700' or coschool is null or " +
		      "coschool='') ";
			    // Sorting by group first makes each group's rows arrive together, so a change of
			    // group marks the end of a block.
			    sql += " order by cogroup, cocorlocal, cogdfrom, reteacher, reperiod";
                // The query is printed to standard output on every load.
                System.out.println(sql);


		// row is the next table row to write; lastGroup starts at -1 so the first record opens a
		// block without writing totals.
		int row=0;
		String grade = "";
		String teacher = "";
		String course = "";
		String period = "";
		int totgp1 = 0;
		int totgp2 = 0;
		int totgp3 = 0;
		int totgp4 = 0;
		int uniqueTeacherCount = 0;
		int uniqueCourseGradeCount = 0;
		// storedTeachers holds the teachers already counted in the current group; lastTeacherName
		// skips the search when the same teacher appears on consecutive records.
		Vector storedTeachers = new Vector();
    		Vector storedCourses = new Vector();
		String lastTeacherName = "";
		String lastCourseGradeName = "";
		int lastGroup = -1;


		try {

	    		// Moves to the last row to count the records for the progress dialog's maximum,
	    		// then rewinds; this needs a scrollable result set.
	    		rs = dl.executeQuery(sql, false);
			rs.last();
    			int count = rs.getRow();
	    		rs.beforeFirst();
			scUtility.ProgressDialog dlg = new scUtility.ProgressDialog(this, count, "Processing...");

			int counter = 0;
			dlg.setVisible(true);

	    		while(rs.next()) {
                        try {
				// The progress value is the number of records processed before this one.
				dlg.setValue(counter);
				dlg.setText("Records Processed: " + counter);

		    		try {
					// A null column makes trim throw NullPointerException, which turns the value
					// into "".
					teacher = rs.getString("reteacher").trim();
				} catch(NullPointerException e) {teacher = "";}

                                try {
			    		course = rs.getString("recourse").trim();
				} catch(NullPointerException e) {course = "";}

				try {
           				grade = rs.getString("regrade").trim();
				} catch(NullPointerException e) {grade = "";}

				try {
                                    period = rs.getString("reperiod").trim();
				} catch(NullPointerException e) {period = "";}

				int gp1;
                                try {
				    // getInt returns 0 for an SQL NULL, so a missing load counts as 0.
				    gp1 = rs.getInt("regp1");
				} catch(NullPointerException e) {gp1 = 0;}

				int gp2;
                                try {
				    gp2 = rs.getInt("regp2");
				} catch(NullPointerException e) {gp2 = 0;}

				int gp3;
                                try {
				    gp3 = rs.getInt("regp3");
				} catch(NullPointerException e) {gp3 = 0;}

				int gp4;
                                try {
				    gp4 = rs.getInt("regp4");
				} catch(NullPointerException e) {gp4 = 0;}

				// Group from the CASE alias; in this pass it is never 0, because the query filter
				// removes both 0 and null.
				int group = rs.getInt("cogroup");

				// Requests garbage collection on every tenth record, starting with the first
				// (counter values 0, 10, 20 and so on).
				if((counter++) % 10 == 0) {

		    			System.gc();
				}

				////////////////////////////////////////////////
				// Start New Totals ////////////////////////////
				if(group != lastGroup) {

					// Closes the finished group: its totals go on the current row, the counters
					// and teacher list are reset, and row jumps by two, leaving one empty row
					// between blocks.
					if(lastGroup != -1) {
						// Add Totals to the last block /////////
						mainTable.setValueAt("TOTALS:", row, 0);
						mainTable.setValueAt(uniqueTeacherCount + " Unique Tea." + "", row, 1);
						mainTable.setValueAt(uniqueCourseGradeCount + " Unique Courses" + "", row, 2);
						mainTable.setValueAt(totgp1 + "", row, 5);
						mainTable.setValueAt(totgp2 + "", row, 6);
						mainTable.setValueAt(totgp3 + "", row, 7);
						mainTable.setValueAt(totgp4 + "", row, 8);

						// Reset Totals ///////////////
						uniqueTeacherCount = 0;
						uniqueCourseGradeCount = 0;
						totgp4 =0;
						totgp3 = 0;
						totgp2 = 0;
						totgp1 = 0;

						row += 2;

						// Reset Vectors ////////////////
						storedTeachers.clear();
			    			storedCourses.clear();
						lastTeacherName = "";

					}

			    		lastGroup = group;
				}

				// Totals and Counts //////////////
			    	totgp1 += gp1;
				totgp2 += gp2;
				totgp3 += gp3;
				totgp4 += gp4;

				boolean doAdd;
				// A teacher is counted once per group; the list is searched only when the name
				// differs from the previous record's.
				if(!lastTeacherName.equals(teacher)) {

					int vsize = storedTeachers.size();
					doAdd = true;

					for(int i = 0 ; i < vsize ; i++) {
			    			String temp = storedTeachers.elementAt(i).toString();
			    			if(temp.equals(teacher)) {
							doAdd = false;
							break;
			    		 	}
					}



					if(doAdd) {
			    			storedTeachers.add(teacher);
			    			uniqueTeacherCount++;
					}
					lastTeacherName = teacher;
			    	}

				String temp1 = course + grade;
				if(!lastCourseGradeName.equals(temp1)) {

					int vsize = storedTeachers.size();
					doAdd = true;

					for(int i = 0 ; i < vsize ; i++) {
			    			String temp = storedTeachers.elementAt(i).toString();
			    			if(temp.equals(temp1)) {
							doAdd = false;
							break;
			    		 	}
					}


					if(doAdd) {
			    			storedCourses.add(teacher);
			    			uniqueCourseGradeCount++;
					}
					lastCourseGradeName = temp1;
			    	}



				try {
					//********************************************************************************
					// Bundle all repeated courses into 1.
					// If the exact same course: teacher, group, grade, prd
					// follows the previous row then combine into
					// ONE row and add up their loads.
					String es1valS = String.valueOf(gp1);
					String es2valS = String.valueOf(gp2);
					String es3valS = String.valueOf(gp3);
					String es4valS = String.valueOf(gp4);
					try {
						// Merge check against the row just written: the row above must hold the
						// same group number, teacher, course, period and grade. A TOTALS row or
						// the empty separator row never matches, so merging never crosses blocks.
						// Example: the row above has loads 5,0,0,0 and this record has 3,2,0,0
						// with the same keys, so the cells become 8,2,0,0.
						if (row>0 &&
						(String.valueOf(group).equals(StringUtil.scrub(mainTable.getValueAt(row-1, 0).toString()))) &&
						teacher.equals(StringUtil.scrub(mainTable.getValueAt(row-1, 1).toString())) &&
						course.equals(StringUtil.scrub(mainTable.getValueAt(row-1, 2).toString())) &&
						period.equals(StringUtil.scrub(mainTable.getValueAt(row-1, 3).toString())) &&
						grade.equals(StringUtil.scrub(mainTable.getValueAt(row-1, 4).toString())))
						{
							// the gp values need to be added up
							es1valS = StringUtil.scrub(mainTable.getValueAt(row-1, 5).toString());
							es2valS = StringUtil.scrub(mainTable.getValueAt(row-1, 6).toString());
							es3valS = StringUtil.scrub(mainTable.getValueAt(row-1, 7).toString());
							es4valS = StringUtil.scrub(mainTable.getValueAt(row-1, 8).toString());
							// Empty load cells count as 0 before the previous loads are added to
							// this record's loads.
							try {  // protection against empty gp cells
							if (es1valS.equals("")) es1valS = "0";
							if (es2valS.equals("")) es2valS = "0";
							if (es3valS.equals("")) es3valS = "0";
							if (es4valS.equals("")) es4valS = "0";
							es1valS = String.valueOf(Integer.parseInt(es1valS)+gp1);
							es2valS = String.valueOf(Integer.parseInt(es2valS)+gp2);
							es3valS = String.valueOf(Integer.parseInt(es3valS)+gp3);
							es4valS = String.valueOf(Integer.parseInt(es4valS)+gp4);
							// Stepping back one row makes the writes below overwrite the matched
							// row, and the row++ after the write moves on again.
							row = row - 1;
							} catch (Exception e) {e.printStackTrace();}
						}
					} catch (Exception e) {e.printStackTrace();}
					//********************************************************************************

					mainTable.setValueAt(group + "", row, 0);
					mainTable.setValueAt(teacher, row, 1);
					mainTable.setValueAt(course, row, 2);
					mainTable.setValueAt(period, row, 3);
					mainTable.setValueAt(grade, row, 4);
					mainTable.setValueAt(es1valS, row, 5);
					mainTable.setValueAt(es2valS, row, 6);
					mainTable.setValueAt(es3valS, row, 7);
					mainTable.setValueAt(es4valS, row, 8);
				}
				catch(ArrayIndexOutOfBoundsException e) { error(e.toString()); }

				row++;
                          } catch (OutOfMemoryError e2) {e2.printStackTrace();System.gc();}
			}
		// On SQLException or NullPointerException the message and query are printed instead, and
		// the final totals below are still written.
		rs.close();

		dlg.dispose();
		}
		catch (SQLException e) {
			System.out.println(SQLERROR_STRING + sql + "\n" + e);
		}
		catch (NullPointerException e) {
			System.out.println(NULLPOINTERERROR_STRING + sql);
		}

		// Last Row Total
		mainTable.setValueAt("TOTALS:", row, 0);
		mainTable.setValueAt("" + uniqueTeacherCount + " Unique Tea." + "", row, 1);
		mainTable.setValueAt("" + uniqueCourseGradeCount + " Unique Courses" + "", row, 2);
		mainTable.setValueAt("" + totgp1, row, 5);
		mainTable.setValueAt("" + totgp2, row, 6);
		mainTable.setValueAt("" + totgp3, row, 7);
		mainTable.setValueAt("" + totgp4, row, 8);

		uniqueTeacherCount = 0;
		uniqueCourseGradeCount = 0;
		totgp4 =0;
		totgp3 = 0;
		totgp2 = 0;
		totgp1 = 0;

		// The second pass starts two rows below this totals row and returns the row of its own
		// final totals, and the model is then cut to end on that row.
		row = loadRecords(row + 2);

		// Set new Row Count
		((DefaultTableModel)tableModel).setRowCount(row + 1);

	}



	/**
	 * Second pass, with the same row, merge and totals logic as loadRecordsLocked but no progress
	 * dialog. It reads courses whose group is null or outside 1 to 9, writes them from the given
	 * row onward, and returns the row holding its last totals. It is called only from
	 * loadRecordsLocked, with loadLock held.
	 */
	private int loadRecords(int row) {

		((DefaultTableModel)tableModel).setRowCount(ROWS);

    		ResultSet rs = null;
		district = district != null ? district : "";
		school = school != null ? school : "";
		year = year != null ? year : "";
		String sql = "select distinct on ( cogroup, cocorlocal, cogdfrom, reteacher, reperiod,regp1,regp2,regp3,regp4 ) recourse, reperiod,case when cogroup is null then 0 else cogroup end as cogroup, regrade, reteacher, regp1, regp2, regp3, regp4 from resource, courses where resource.recourse = courses.cocorlocal and  redistrict = '" + sqlEscape(district) + "' ";
		sql += " and reschool = '" +
                      sqlEscape(school) + "' ";
		// Group filter: rows with a null group or any group other than 1 to 9, which includes 0.
		sql += " and reyear = '" +
                      sqlEscape(year) + "' " +"and (cogroup is null or not cogroup in(1,2,3,4,5,6,7,8,9)) "+
		      "and cogdfrom = to_number( regrade, '00' ) " ;
		// Only courses available to the selected school/district
		sql += "and (codistrict='" + sqlEscape(district) +
		      "' or codistrict is null or codistrict='') " +
			"and (coschool='" + sqlEscape(school) +
		      "' or coschool='700' or coschool is null or " +
		      "coschool='') ";
			    sql += " order by cogroup, cocorlocal, cogdfrom, reteacher, reperiod";
                // Unlike the first pass, the query is printed through debug, so only while
                // STANDARD_DBG is true.
                debug(sql);


		String grade = "";
		String teacher = "";
		String course = "";
		String period = "";
		int totgp1 = 0;
		int totgp2 = 0;
		int totgp3 = 0;
		int totgp4 = 0;
		int uniqueTeacherCount = 0;
		int uniqueCourseGradeCount = 0;
		Vector storedTeachers = new Vector();
    		Vector storedCourses = new Vector();
		String lastTeacherName = "";
		String lastCourseGradeName = "";
		int lastGroup = -1;


		try {

	    		rs = dl.executeQuery(sql, false);
			rs.last();
    			rs.getRow();
	    		rs.beforeFirst();

			int counter = 0;

	    		while(rs.next()) {

		    		try {
					teacher = rs.getString("reteacher").trim();
				} catch(NullPointerException e) {teacher = "";}

                                try {
			    		course = rs.getString("recourse").trim();
				} catch(NullPointerException e) {course = "";}

				try {
           				grade = rs.getString("regrade").trim();
				} catch(NullPointerException e) {grade = "";}

				try {
                                    period = rs.getString("reperiod").trim();
				} catch(NullPointerException e) {period = "";}

				int gp1;
                                try {
				    gp1 = rs.getInt("regp1");
				} catch(NullPointerException e) {gp1 = 0;}

				int gp2;
                                try {
				    gp2 = rs.getInt("regp2");
				} catch(NullPointerException e) {gp2 = 0;}

				int gp3;
                                try {
				    gp3 = rs.getInt("regp3");
				} catch(NullPointerException e) {gp3 = 0;}

				int gp4;
                                try {
				    gp4 = rs.getInt("regp4");
				} catch(NullPointerException e) {gp4 = 0;}

				// Reads the CASE alias, so a course with a null group is reported as group 0.
				int group = rs.getInt("cogroup");

				if((counter++) % 10 == 0) {

		    			System.gc();
				}

				////////////////////////////////////////////////
				// Start New Totals ////////////////////////////
				if(group != lastGroup) {

					if(lastGroup != -1) {
						// Add Totals to the last block /////////
						mainTable.setValueAt("TOTALS:", row, 0);
						mainTable.setValueAt(uniqueTeacherCount + " Unique Tea." + "", row, 1);
						mainTable.setValueAt(uniqueCourseGradeCount + " Unique Courses" + "", row, 2);
						mainTable.setValueAt(totgp1 + "", row, 5);
						mainTable.setValueAt(totgp2 + "", row, 6);
						mainTable.setValueAt(totgp3 + "", row, 7);
						mainTable.setValueAt(totgp4 + "", row, 8);

						// Reset Totals ///////////////
						uniqueTeacherCount = 0;
						uniqueCourseGradeCount = 0;
						totgp4 =0;
						totgp3 = 0;
						totgp2 = 0;
						totgp1 = 0;

						row += 2;

						// Reset Vectors ////////////////
						storedTeachers.clear();
			    			storedCourses.clear();
						lastTeacherName = "";

					}

			    		lastGroup = group;
				}

				// Totals and Counts //////////////
			    	totgp1 += gp1;
				totgp2 += gp2;
				totgp3 += gp3;
				totgp4 += gp4;

				boolean doAdd;
				if(!lastTeacherName.equals(teacher)) {

					int vsize = storedTeachers.size();
					doAdd = true;

					for(int i = 0 ; i < vsize ; i++) {
			    			String temp = storedTeachers.elementAt(i).toString();
			    			if(temp.equals(teacher)) {
							doAdd = false;
							break;
			    		 	}
					}


					if(doAdd) {
			    			storedTeachers.add(teacher);
			    			uniqueTeacherCount++;
					}
					lastTeacherName = teacher;
			    	}

				String temp1 = course + grade;
				if(!lastCourseGradeName.equals(temp1)) {

					int vsize = storedTeachers.size();
					doAdd = true;

					for(int i = 0 ; i < vsize ; i++) {
			    			String temp = storedTeachers.elementAt(i).toString();
			    			if(temp.equals(temp1)) {
							doAdd = false;
							break;
			    		 	}
					}


					if(doAdd) {
			    			storedCourses.add(teacher);
			    			uniqueCourseGradeCount++;
					}
					lastCourseGradeName = temp1;
			    	}

				////
				try {
					//********************************************************************************
					// Bundle all repeated courses into 1.
					// If the exact same course: teacher, group, grade, prd
					// follows the previous row then combine into
					// ONE row and add up their loads.
					String es1valS = String.valueOf(gp1);
					String es2valS = String.valueOf(gp2);
					String es3valS = String.valueOf(gp3);
					String es4valS = String.valueOf(gp4);
					try {
						// Same merge rule as the first pass; on this pass's first record, row-1 is
						// the empty separator row, so no merge happens there.
						if (row>0 &&
						(String.valueOf(group).equals(StringUtil.scrub(mainTable.getValueAt(row-1, 0).toString()))) &&
						teacher.equals(StringUtil.scrub(mainTable.getValueAt(row-1, 1).toString())) &&
						course.equals(StringUtil.scrub(mainTable.getValueAt(row-1, 2).toString())) &&
						period.equals(StringUtil.scrub(mainTable.getValueAt(row-1, 3).toString())) &&
						grade.equals(StringUtil.scrub(mainTable.getValueAt(row-1, 4).toString())))
						{
							// the gp values need to be added up
							es1valS = StringUtil.scrub(mainTable.getValueAt(row-1, 5).toString());
							es2valS = StringUtil.scrub(mainTable.getValueAt(row-1, 6).toString());
							es3valS = StringUtil.scrub(mainTable.getValueAt(row-1, 7).toString());
							es4valS = StringUtil.scrub(mainTable.getValueAt(row-1, 8).toString());
							try {  // protection against empty gp cells
							if (es1valS.equals("")) es1valS = "0";
							if (es2valS.equals("")) es2valS = "0";
							if (es3valS.equals("")) es3valS = "0";
							if (es4valS.equals("")) es4valS = "0";
							es1valS = String.valueOf(Integer.parseInt(es1valS)+gp1);
							es2valS = String.valueOf(Integer.parseInt(es2valS)+gp2);
							es3valS = String.valueOf(Integer.parseInt(es3valS)+gp3);
							es4valS = String.valueOf(Integer.parseInt(es4valS)+gp4);
							row = row - 1;
							} catch (Exception e) {e.printStackTrace();}
						}
					} catch (Exception e) {e.printStackTrace();}

					//********************************************************************************

					mainTable.setValueAt(group + "", row, 0);
					mainTable.setValueAt(teacher, row, 1);
					mainTable.setValueAt(course, row, 2);
					mainTable.setValueAt(period, row, 3);
					mainTable.setValueAt(grade, row, 4);
					mainTable.setValueAt(es1valS, row, 5);
					mainTable.setValueAt(es2valS, row, 6);
					mainTable.setValueAt(es3valS, row, 7);
					mainTable.setValueAt(es4valS, row, 8);
				}
				catch(ArrayIndexOutOfBoundsException e) { error(e.toString()); }

				row++;
			}
		rs.close();

		}
		catch (SQLException e) {
			System.out.println(SQLERROR_STRING + sql + "\n" + e);
		}
		catch (NullPointerException e) {
			System.out.println(NULLPOINTERERROR_STRING + sql);
		}

		// Last Row Total
		mainTable.setValueAt("TOTALS:", row, 0);
		mainTable.setValueAt("" + uniqueTeacherCount + " Unique Tea." + "", row, 1);
		mainTable.setValueAt("" + uniqueCourseGradeCount + " Unique Courses" + "", row, 2);
		mainTable.setValueAt("" + totgp1, row, 5);
		mainTable.setValueAt("" + totgp2, row, 6);
		mainTable.setValueAt("" + totgp3, row, 7);
		mainTable.setValueAt("" + totgp4, row, 8);

		uniqueTeacherCount = 0;
		uniqueCourseGradeCount = 0;
		totgp4 =0;
		totgp3 = 0;
		totgp2 = 0;
		totgp1 = 0;

		// The returned value is the totals row, not the next free row; the caller sets the row
		// count to one more than it.
		return row;
	}



	/////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////
	private void setColumns() {

		// Applies the static widths array to each column; it runs after formatColumns, which
		// already set the same values.
		Color[] colors = {};

		// Pixel Widths
		TableColumnModel tcm = mainTable.getColumnModel();

		// Set All Columns
		for (int i = 0; i < mainTable.getColumnCount(); i++) {

			TableColumn tc = tcm.getColumn(i);
			tc.setPreferredWidth(widths[i]);
		}
	}

	// Fill Array
	private void createBlankArray() {

		// Fills tableAry with "" so no cell starts as null.
		for (int i = 0; i < ROWS; i++)

			for (int j = 0; j < COLUMNS; j++)

				tableAry[i][j] = "";
	}

	/**
	 * Only delegates to JFrame.dispose.
	 */
	public void dispose() {
		super.dispose();
	}

	/////////////////////////////////////////////////////////////////////
	// Check Security ///////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////
	private boolean checkSecurity() {


		// Sets the default year and site, then asks the permission module when master.pk is "Y". A
		// pass type of "NA" shows a permission-denied window and returns false, which makes the
		// display constructors stop before building anything. Without keys the permission is "RW".
		// On success the trimmed district and school are also kept in origDistrictS and
		// origSchoolS, which getDists, getSchools and the combo refresh methods use to limit the
		// choices.
		getSchool gs = new getSchool();
		year = gs.getCurrYear();
		school = master.getSchool();
		district = master.getDistrict();

		if (master.pk.equalsIgnoreCase("Y")) {

			hasKP = true;
			thisAdd = new secadd(master, "Schedule", "Group Teacher/Course Analysis");
			Permit = thisAdd.passType;
			school = thisAdd.schoolNumberS;
			district = thisAdd.schoolDistrictS;

			if (Permit.equals("NA")) {

				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(Color.lightGray);
				PAMSLabel WarningMessage = new PAMSLabel(
				   "Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
	      			tempCon.add(WarningMessage);

				messWindow.addWindowListener(new WindowAdapter() {

					public void windowClosing(WindowEvent we) {
						// Inside the anonymous adapter this call resolves to
						// reTeacherReport.dispose, so closing the message window disposes the
						// report frame.
						dispose();
					}
				});

				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);

				return false;
			}
		} else
			Permit = "RW";

		// Null values are replaced before trim, which would otherwise throw.
		if (district == null)
			district = "";

		district = district.trim();

		if (school == null)
			school = "";

		school = school.trim();

		// Set Permanent Values
		origDistrictS = district;
		origSchoolS = school;

	return true;

	}

	/**
	 * Prints only while STANDARD_DBG is true, which is its initial value.
	 */
	void debug(String msg)
	{
		if(STANDARD_DBG)
			System.out.println(msg);
	}

	/**
	 * Prints the exception message only when STANDARD_DBG and EXCEPTION_DBG are both true; with
	 * their initial values nothing is printed.
	 */
	void debug(Exception e)
	{
		if(!STANDARD_DBG)
			return;
		if(EXCEPTION_DBG)
			System.out.println(e.getMessage());
	}

	// Doubles single quotes so a value can be embedded in an SQL string literal
	private static String sqlEscape(String value) {
		// A null value becomes the text null through String.valueOf. Example: it's becomes it''s.
		return String.valueOf(value).replace("'", "''");
	}


	/**
	 * Returns 0 for text that is not an integer, including null, which Integer.parseInt rejects
	 * with NumberFormatException, and logs the value through debug.
	 */
	private int parseInt(String sint) {
		int i = 0;
		try {
			i = Integer.parseInt(sint);
		}
		catch(NumberFormatException e) {
			debug("Could not parse '" + sint + "':I");
			i = 0;
		}
		return i;
	}

	private PAMSComboBox grade1Combo = null;
	private PAMSComboBox grade2Combo = null;
	private boolean gradeTo = true;


	String Header = "TEST\n";
	String footer = "";
	String Message = "";
	String columns = "";

	/**
	 * Looks up the sponsor name for the current school and year and centres it in an 80-character
	 * line by prefixing WIDTH/2 - length/2 spaces. Example: a 20-character name gets 30 spaces. If
	 * the lookup throws SQLException the name stays empty and the header is 40 spaces; a name of
	 * 80 or more characters gets no padding. The result is also stored in Header.
	 */
	private String createHeader() {


		String schName = "";
		String sql = "select spname from sponsor where spschool='" + sqlEscape(school) + "' " +
                             " and spyear='" + sqlEscape(year) + "'";
		try{
			throwAwayRS = dl.executeQuery(sql, false);
			throwAwayRS.first();
			schName = throwAwayRS.getString(1);
			throwAwayRS.close();
		}
		catch (SQLException e) {
			debug(e);
		}

		int WIDTH = 80;

		schName = schName != null ? schName.trim() : "";
		int length = schName.length();
		int spc = WIDTH/2 - length/2;
		String sSpc = "";
		for(int i = 0; i < spc; i++)
			sSpc = sSpc + " ";

		Header = sSpc + schName;

		return Header;
	}

	/**
	 * Left x that centres text of length characters at pix pixels each between lMargin and
	 * rMargin, with rMargin taken as an x position, not a width. Example: length 10, pix 6 and
	 * margins 40 and 580 give (540 - 60) / 2 = 240, so the result is 280. Text wider than the span
	 * gives a result left of lMargin.
	 */
	private int getCenterX(int length, int lMargin, int rMargin, int pix) {

		int pixLength = length * pix;
		int pageWidth = rMargin - lMargin;
		int spaceNeeded = (pageWidth - pixLength) / 2;

		return lMargin + spaceNeeded;
	}

	/**
	 * Prints the model behind mainTable, which is the TableSorter, using narrower print widths. A
	 * ModelPrinter is built with the three titles, then a PrintModule gets the school name and
	 * site numbers as its standard heading, draws the model in 7-point Helvetica and prints. The
	 * whole model is passed, so the output covers the rows left by the last load.
	 */
	public void print() {

		TableModel model = mainTable.getModel();
		int[] widths = {50, 120, 120, 35, 35, 35, 35, 35, 35};
		String h1 = "Group Teacher/Course Analysis";
		String h3 = "DST: " + district + "  SCH: " + school;
		String h2 = "Accessible from Master Scheduler Editor, or Schedule Dashboard #26";

		new ModelPrinter(model, widths, h1, h2, h3);

		// Set cursor
		setCursor(3);

		// Create new printmodule
		PrintModule pm = new PrintModule(1);

		String temp1 = "";
		String schoolName = "";

		// The school name comes from scUtility; the loop keeps tokens 1 to len-1 of it, each
		// followed by a space, and the site numbers are appended after them.
		schoolName = scUtility.getNameOfSchool(district, school, year);

		// Count
		int len = scUtility.countTokens(schoolName, " ");

		// Strip
		for (int i = 1; i < len; i++) {

			temp1 = temp1 + scUtility.getToken(schoolName, " ", i) + " ";
		}

		// Add
		temp1 = temp1 + " Site# " + district + " " + school;

		// Bold
		Font f1 = new Font("Helvetica", Font.BOLD, 7);
		Font f2 = new Font("Helvetica", Font.PLAIN, 7);

		// Set Name
		pm.setHeaderText("Group Teacher/Course Analysis Report");

		String factors = "";
		// factors is empty, so the standard heading carries no extra factor text.
		pm.setStandard(temp1, "reTeacherReport.java v10.01.13.1 AC", factors);

		pm.drawString("", 0);

		// Draw Table and print
		pm.drawTableModel(model, f1, f2, widths, pm.getLeftMargin() + 3, 2);
		pm.setDash("Schedule");
		pm.print();
		// Type 0 is Cursor.DEFAULT_CURSOR, undoing the wait cursor, type 3, set before printing.
		setCursor(0);
	}

	public int maxRow = 0;

	public void createVector() {

	}

	/**
	 * Returns 0 for text that is not a number and for null, which Float.parseFloat reports with
	 * NullPointerException.
	 */
	private float parseFloat(String sint) {
		float f = 0;
		try {
			f = Float.parseFloat(sint);
		}
		catch(java.lang.NumberFormatException e) {
            		f = 0.0f;
		}
        	catch(java.lang.NullPointerException npe) {
		    f = 0.0f;
		}
		return f;
	}


    /**
     * Modal AWT dialog owned by this frame that only shows "Please wait..."; it blocks input to
     * the frame while visible.
     */
    class WaitDialog extends Dialog {

        public WaitDialog() {
            super(reTeacherReport.this, "Message", true);
            setSize(200,100);
            JLabel label = new JLabel("Please wait...");
            setLayout(new FlowLayout());
            add(label);
        }
    }

	/**
	 * Runnable for the first load, started by both display constructors.
	 */
	class ExecutionThread implements Runnable {

		public ExecutionThread() {
		}

		/**
		 * Sets the title with 13 spaces around the site fields, then loads under loadLock.
		 */
		public void run() {

			String spc = "";
			for(int i = 0; i < 13; i++)
			    spc = spc + " ";

			String sGrade = grade < 10 & grade != -1 ? "0" + grade : "" + grade;

			setTitle("Group Teacher/Course Analysis" +
			 spc + "DST:" + district +
			 " SCH:" + school + spc + "prg:reTeacherReport.java " + VERSION);

			loadRecords();

		}

	}

	///////////////////////////////////////////////////////////////
	// Create Index ///////////////////////////////////////////////
	///////////////////////////////////////////////////////////////
	private void createIndex() {
		// Creates index gpa_index2 on stugpa's district, school and year columns; an SQLException,
		// for example when the index already exists, is printed with the statement.
		String sql = "";
		try {

				sql = "CREATE INDEX gpa_index2 ON stugpa (gpdistrict,gpschool,gpyear)";
				dl.executeUpdate(sql, false);

	  	}
	  	catch (SQLException e) {
            		System.out.println(SQLERROR_STRING + sql + " " + e);
	  	}
	}

	/**
	 * Gives each column its own Renderer1 so each can carry its own background: columns 0 to 3
	 * yellow, 4 light green, 5 to 8 light blue; widths are set in the same loop. The loop runs
	 * over colors.length, so that array must not be longer than the table's column count.
	 */
	private void formatColumns() {

		Color[] colors = {yellowColor, // 0
				  yellowColor, // 1
				  yellowColor, // 2
				  yellowColor, // 3
				  ltGreen, // 4
				  ltBlue, // 5
				  ltBlue, // 6
				  ltBlue, // 7
				  ltBlue // 8
	  	};

		int[] widths = {100, // 0
				200, // 1
				200, // 2
				100, // 3
				100, // 4
				100, // 5
				100, // 6
				100, // 7
				100 // 8
		};

		// Pixel Widths
		TableColumnModel tcm = mainTable.getColumnModel();
		TableColumn tc = null;

		// Set All Columns
		for (int i = 0; i < colors.length; i++) {
			tc = tcm.getColumn(i);
        		tc.setPreferredWidth(widths[i]);

			// Set Renderer
			Renderer1 render = new Renderer1(mainTable);
			tc.setCellRenderer(render);
	    		render.setBackground(colors[i]);
		}
	}

	/**
	 * Static, so it needs no frame; the null parent gives the modal dialog no owner window.
	 */
	public static void error(String msg) {
				JOptionPane.showMessageDialog(null, msg,
				    "Error", javax.swing.JOptionPane.ERROR_MESSAGE);
	}

	//////// ___________________Renderer
	static final class Renderer1 extends DefaultTableCellRenderer {

		/**
		 * Table reference stored by the constructor; rendering uses the table passed to each call
		 * instead.
		 */
		JTable table;
		LineBorder lineBorder= new LineBorder(Color.red);
		LineBorder lineBorder2 = new LineBorder(Color.red);
		EmptyBorder emptyBorder = new EmptyBorder(10, 10, 10, 10);
		/**
		 * Red one-pixel line along the top edge only, drawn on the cells of TOTALS rows.
		 */
		Border border = new MatteBorder(1, 0, 0, 0, Color.red);

		public Renderer1(JTable table) {
			this.table = table;
			// Centres cell text; formatColumns sets each instance's background.
			setHorizontalAlignment(CENTER);
		}

		/**
		 * Draws the top border on every cell of a row whose column 0 reads TOTALS:, so a red line
		 * runs across the table above each totals row; other cells get no border. A null value
		 * returns right after the default rendering.
		 */
		public Component getTableCellRendererComponent(JTable table, Object value,
				boolean isSelected, boolean hasFocus, int row, int column) {

			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row,
					column);

			if (value == null) {
				return this;
			}

			setText(value.toString());

			String column0 = table.getValueAt(row,0).toString();

			if( column0.equalsIgnoreCase("TOTALS:") ) {
				setBorder(border);
			}else {
				// Clearing the border also removes any focus border the default rendering set.
				setBorder(null);
			}
			return this;
		}

	} // end class

	/**
	 * Ties the setup dialog's combos together: changing the year rebuilds the district list and
	 * then the school list, and changing the district rebuilds the school list. The anonymous
	 * listeners capture myDlg.
	 */
	void setComboActions(scSetupBox myDlg) {
		try {
			myDlg.yearComboBox.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						try {
							refreshdistcombos(myDlg);
							refreshschcombos(myDlg);
						}
						catch(Exception reselcombos) {
							reselcombos.printStackTrace();
						}
					} //ends actionPerformed
				}); //ends action listener
			myDlg.districtComboBox.addActionListener(
				new ActionListener() {
					public void actionPerformed(ActionEvent evt) {
						try {
							refreshschcombos(myDlg);
						}
						catch(Exception reselcombos) {
							reselcombos.printStackTrace();
						}
					} //ends actionPerformed
				}); //ends action listener
		}
		//ends try
		catch(Exception setcomboactions) {
			setcomboactions.printStackTrace();
			System.out.println("in method setComboActions, " +
				"exception setcomboactions is:  " + setcomboactions.toString());
		}
	}

	/**
	 * Returns "district name" strings from the sponsor table, limited to the selected year when
	 * one is chosen and sorted by district. With keys (hasKP) and a login district other than
	 * "900", only the login district is kept. A query or read failure shows a message and returns
	 * the entries gathered so far.
	 */
	Vector getDists(scSetupBox myDlg) {
		Vector distV = new Vector(1,1);
		try {

			String myyrS = "";
			try {
				myyrS = myDlg.yearComboBox.getSelectedItem().toString();
			}
			catch(Exception getselyr) {
				getselyr.printStackTrace();
			}
			if(myyrS == null) { myyrS = ""; }
			myyrS = myyrS.trim();
			String queryS =
				"select distinct spdistrict,spname from sponsor ";
			// An empty year leaves out the year condition, so districts of all years are listed.
			if (!(myyrS.equals(""))) {
				queryS = queryS + " where spyear='" + sqlEscape(myyrS) + "' ";
			}
			queryS = queryS + "order by spdistrict";
		    ResultSet spRS = null;
			try {
				spRS = dl.executeQuery(queryS, false);
			}
		    catch(Exception rsEx) {
			new showDialog(myDlg.getContentPane(), "Unable to get " +
			    "districts from the sponsor file.\nProblem with the " +
			    "query.\nContact your system administrator !!!");
			System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
			System.out.println("queryS is: " + queryS);
			return distV;
		    }
			try {
				if(spRS != null) {
					// first() returns false for an empty result, leaving the vector empty.
					if(spRS.first()) {
						do {
							String mDistS = spRS.getString("spdistrict");
							if(mDistS == null) { mDistS = ""; }
				mDistS = mDistS.trim();
							String mNameS = spRS.getString("spname");
							if(mNameS == null) { mNameS = ""; }
				mNameS = mNameS.trim();
				    // with keys, only the user's own district unless district 900
				    if(hasKP && !origDistrictS.equals("900")) {
				        if( mDistS.equals(origDistrictS) ) {
					    distV.addElement(mDistS + " " + mNameS);
					}
				    } else distV.addElement(mDistS + " " + mNameS);
						} while (spRS.next());
					} //ends if do until spRS is first
				} //ends if rs isn't null
			}//ends 'try' that processes the result set
			catch(Exception processRSEx) {
		    new showDialog(myDlg.getContentPane(), "Unable to get " +
			"districts for selection.\nContact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx +
				  " - in 'getDists'");
			}
		} //ends try
		catch(Exception e) {
			new showDialog(myDlg.getContentPane(), "Unable to get " +
			    "district numbers.\nContact your system administrator !!!");
			System.out.println("Exception e is: " + e + " in - getDists");
		} //ends catch
		return distV;
	}

	/**
	 * Returns "school name" strings for the district and year chosen in the setup dialog, sorted
	 * by school number. The district item is cut at its first space because combo items hold the
	 * number followed by the name; for example "12 North" gives "12". Rows with an empty school
	 * number are skipped and the rest are filtered by the login site. Failures show a message and
	 * return what was gathered.
	 */
	Vector getSchools(scSetupBox myDlg) {
		Vector schoolsV = new Vector(1, 1);
		try {

			String yrS = "";
			String distfS = "";

			try {
				yrS = myDlg.yearComboBox.getSelectedItem().toString();
			}
			catch(Exception getselyr) {
				getselyr.printStackTrace();
			}
			try {
				distfS = myDlg.districtComboBox.getSelectedItem().toString();
			}
			catch(Exception getselfdist) {
				getselfdist.printStackTrace();
			}

			if(yrS == null) { yrS = ""; }
			yrS = yrS.trim();
			if(distfS == null) { distfS = ""; }
			distfS = distfS.trim();
			if(distfS.indexOf(" ", 0) > -1)  {
				distfS = distfS.substring(0, distfS.indexOf(" ",0));
			}
			String queryS =
				"select distinct spdistrict,spschool,spname from sponsor ";
			if (!(yrS.equals(""))) {
				queryS = queryS + "where spyear = '" + sqlEscape(yrS) + "' ";
			}
			// The query always has the district condition; this joins it to the year condition
			// with and, or starts the where clause when no year was chosen.
			if(queryS.indexOf("where", 0) > -1) { queryS = queryS + "and "; }
			else { queryS = queryS + "where "; }
			queryS = queryS + "spdistrict = '" + sqlEscape(distfS) + "' ";
			queryS = queryS + " order by spschool";
		    ResultSet resSponsorRdbRS = null;
			try {
				resSponsorRdbRS = dl.executeQuery(queryS, false);
			}
		    catch(Exception rsEx) {
				new showDialog(myDlg.getContentPane(), "Unable to get " +
				    "school from sponsor file.\nProblem with the " +
				    "query.\nContact your system administrator !!!");
				System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
				System.out.println("queryS is: " + queryS);
				return schoolsV;
			}

		    String nextSchNumS = "";
		    String nextSchNameS = "";
		    String ndistS = "";
			try {
				if(resSponsorRdbRS != null) {
					if(resSponsorRdbRS.first()) {
						do {
							ndistS = resSponsorRdbRS.getString("spdistrict");
							if(ndistS == null) { ndistS = ""; }
				ndistS = ndistS.trim();

							nextSchNumS =
								resSponsorRdbRS.getString("spschool");
							if(nextSchNumS == null) { nextSchNumS = ""; }
				nextSchNumS = nextSchNumS.trim();
							nextSchNameS =
								resSponsorRdbRS.getString("spname");
							if(nextSchNameS == null) { nextSchNameS = ""; }
				nextSchNameS = nextSchNameS.trim();
				if (!nextSchNumS.equals("")) {
			        // With keys and a login district other than "900", a login school other than
			        // "700" keeps only the row matching both the login school and district, while
			        // login school "700" keeps every school of the chosen district.
			        if(hasKP && !origDistrictS.equals("900")) {
				    if(!origSchoolS.equals("700")) {
					if( (nextSchNumS.equals(origSchoolS)) &&
					    (ndistS.equals(origDistrictS)) ) {
						schoolsV.addElement(nextSchNumS +  " " +
					    nextSchNameS);
					}
				    }
				    else { //sch = 700; district can be anything
					schoolsV.addElement(nextSchNumS + " " + nextSchNameS);
				    }
				} //ends if has keys pck
				else { //show all schools
					schoolsV.addElement(nextSchNumS + " " + nextSchNameS);
				}
				}//ends if schnum not ""
			} while (resSponsorRdbRS.next());
		    }//ends if do till the first record of recordset
		}//ends if rs isn't null
	}//ends 'try' that processes the result set
	catch(Exception processRSEx) {
		new showDialog(myDlg.getContentPane(), "Unable to get " +
		    "schools for selection.\nContact your system administrator !!!");
		System.out.println("processRSEx is: " + processRSEx +
		    " - in 'getSchools'");
	}
      } //ends try
      catch(Exception e) {
			new showDialog(myDlg.getContentPane(), "Unable to get " +
			    "school numbers.\nContact your system administrator !!!");
			System.out.println("Exception e is: " + e + " in - getSchools");
      } //ends catch
      return schoolsV;
	}

	/**
	 * Rebuilds the district combo from getDists: clears it, adds entries whose number equals the
	 * login district, or all entries when the login school is "700", then selects through
	 * setComboValue, falling back to the first item. An empty combo makes the selection throw, and
	 * the exception is printed.
	 */
	void refreshdistcombos(scSetupBox myDlg) {
		try {

			Vector distsV = getDists(myDlg);
			if(distsV == null) { distsV = new Vector(1, 1); }

			if(myDlg.districtComboBox != null) {
		    		try {
                            		//remove any items initially there
                            		myDlg.districtComboBox.getCombo().removeAllItems();
				}
                        	catch(Exception clearoldboxlist) {

			    		System.out.println("in method 'refreshdistcombos()', exception " +
			    			"clearoldboxlist is:  " + clearoldboxlist.toString());


				}
			}
		    String seldistnonameS = ""; //the district number and name to select
			for(int tI = 0; tI < distsV.size(); tI++) {
				String distnonameS = distsV.elementAt(tI).toString();
				if(distnonameS == null) { distnonameS = ""; }
		distnonameS = distnonameS.trim();
				String distnoS = distnonameS;
				//get just the number
				int spaceLocI = distnonameS.indexOf(" ", 0);
				if(spaceLocI > -1) {
		    			distnoS = distnoS.substring(0, spaceLocI);
				} //ends if there's a space after the district number
				if(!distnonameS.equals("") &&
				(origSchoolS.equals("700") || distnoS.equals(origDistrictS))){

				myDlg.districtComboBox.addItem(distnonameS);
		      if(distnoS.equals(origDistrictS)) {
					seldistnonameS = distnonameS;
		      }//loads district combo
				}
			}//ends for each next district
			//set the district combo box item
		    try {
		      if(!seldistnonameS.equals("")) {
				setComboValue(myDlg.districtComboBox, seldistnonameS);
			}
			else { //show first item
		        myDlg.districtComboBox.setSelectedIndex(0);
			}
		    }
		    catch(Exception seldefnew) {
			System.out.println("in method 'refreshdistcombos(), exception " +
			    "seldefnew is:  " + seldefnew.toString());
		      }
			myDlg.districtComboBox.repaint();
		}//ends try
      		catch(Exception refredstbox) {
			System.out.println("in method 'refreshdistcombos', exception " +
	     		"refredstbox is:  " + refredstbox.toString());
      		}//ends catch
	}

	/**
	 * Rebuilds the school combo the same way from getSchools: entries matching the login school,
	 * or all entries when the login school is "700". An empty result gets one "" element, which
	 * the loop then skips because its number is empty. The selection is the "700" entry when the
	 * login school is "700", otherwise the last entry added; with no selection the first item is
	 * chosen.
	 */
	void refreshschcombos(scSetupBox myDlg) {
		try{

			Vector tschsV = new Vector(1, 1);
			tschsV = getSchools(myDlg);
			if(tschsV == null) { tschsV = new Vector(1, 1); }
			if(tschsV.size() < 1) {
				tschsV.addElement("");
			}
			if(myDlg.schoolComboBox != null) {
		    		try {
                            		//remove any items initially there
                            		myDlg.schoolComboBox.getCombo().removeAllItems();
				}
                        	catch(Exception clearoldboxlist) {

			    		System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());


				}
			}
		    String selschnonameS = ""; //the school number and name to select
			for(int tI = 0; tI < tschsV.size(); tI++) {
				String schnonameS = tschsV.elementAt(tI).toString();
				if(schnonameS == null) { schnonameS = ""; }
				schnonameS = schnonameS.trim();
				//get just the number
                                String schnoS = schnonameS;
                                int spaceLocI = schnonameS.indexOf(" ", 0);
                                if(spaceLocI > -1) {
                                    schnoS = schnoS.substring(0, spaceLocI);
                                }//ends if there's a space ( separates the name )
				//if retrieved a sch# & name pair, load it
				if(!schnoS.equals("")) {
			  if(origSchoolS.equals("700") || schnoS.equals(origSchoolS)) {
					myDlg.schoolComboBox.addItem(schnonameS);
					if((origSchoolS.equals("700")) && (schnoS.equals("700"))) {
						selschnonameS = schnonameS;
					}
					else
					if(!origSchoolS.equals("700")) {
                                     		selschnonameS = schnonameS;
					}
			  }
				} //ends if school no isn't ""
			}
	    	//set the school combo box item
                        try {
                            if(!selschnonameS.equals("")) {
				setComboValue(myDlg.schoolComboBox, selschnonameS);
			    }//loads school combo
                            else { //show first item
				myDlg.schoolComboBox.setSelectedIndex(0);
			}
                        }//ends try
                        catch(Exception seldefnew) {
			    System.out.println("in method 'refreshschcombos, " +
			       "exception seldefnew is:  " + seldefnew.toString());
                        }//ends catch
			myDlg.schoolComboBox.repaint();
		}//ends try
      		catch(Exception refreschbox) {
			System.out.println("in method 'refreshschcombos', exception " +
	     		"refreschbox is:  " + refreschbox.toString());
                        System.out.println("was trying to fresh the school box since the user");
                        System.out.println("changed the year or district");
      		}//ends catch
	}

	/**
	 * Selects the first combo item whose first word equals setValueS, or item 0 when none matches.
	 * Example: with items "10 A" and "12 B" and value "12", index 0 gives "10", index 1 gives "12"
	 * and stops, so index 1 is selected; value "15" runs past the end to index 2, which is reset
	 * to 0. Any exception falls back to index 0.
	 */
	void setComboValue(miscComboBox myCombo, String setValueS) {
		//finds the item which represents that value
		try{
			int nxtNdexI = -1;
			String tmpValS = "";
			boolean matchFoundBool = false;
			do {
				nxtNdexI++;
				if(nxtNdexI < myCombo.getCombo().getItemCount()) {
					//if match tmpVal = 1st  'word' of next item
				    tmpValS = (String)myCombo.getCombo().getItemAt(nxtNdexI);
					if(tmpValS == null) { tmpValS = ""; }
					tmpValS = tmpValS.trim();
					int spaceLocI = -1;
					    spaceLocI = tmpValS.indexOf(" ", 0);
					    if(spaceLocI > -1) {
			  		      tmpValS = tmpValS.substring(0, spaceLocI);
					    }
				    //check the next items value for a match
				    if(tmpValS.equals(setValueS)) {
						matchFoundBool = true;
				    } //ends if tmpvalS = valueS
				}//ends if nxtNdex is < items in combo
				else {//i.e. itemcount of combo is finished, stop do loop
					// Reaching the item count ends the loop without a match, leaving nxtNdexI
					// equal to the count.
					matchFoundBool = true;
				}
			} while (matchFoundBool == false);
			if(nxtNdexI < 0) { nxtNdexI = 0; }
		      // The past-the-end index from the no-match case becomes 0.
		      if(nxtNdexI > myCombo.getCombo().getItemCount()-1) nxtNdexI = 0;
			try {
				myCombo.setSelectedIndex(nxtNdexI);
			}
		    	catch(Exception setComboEx) {
				System.out.println("setting combo error nxtNdexI is:  " +
					nxtNdexI);
		     //try setting index to zero
				myCombo.setSelectedIndex(0);
			}
		}//ends try
		catch(Exception setComboEx) {
			//try setting index to zero
			try {
				myCombo.setSelectedIndex(0);
				}
		  	catch(Exception vendsetEx) {
			    System.out.println("unable to correctly set the combo in " +
			    "the setup's combo box");
			}
		}//ends catch
	}
}
