/*
 * Builds a Swing window that lists students of one district, school, year and grade range whose
 * special codes include "Top", showing their credits and letter-grade GPA in nine course groups,
 * and prints that table in landscape pages. The constructors check permission and lay out a fixed
 * 2000-row table, then either run the modal setup dialog, which fills the shared sO array and a
 * setup text file, or take district, school and year from the caller. loadRecords then queries the
 * student table, calls isTOPS for each student, points the tw workstation at that student and
 * refreshes it, sums credits from its tranTable, and has calcGpa fill alp_ui from its
 * orderedDisplayVector. Clicking a row reopens tw on that student, and the print methods page the
 * same table model 28 rows at a time.
 */
package pams.transcript;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.GraphPaperLayout;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.getSchool;
import pams.misc.miscButton;
import pams.misc.miscHelpBox;
import pams.misc.secadd;
import pams.misc.stButton;

/**
 *  Report lists each TOPS student with their respective credits earned
 *  and GPA in each course category.
 */
 
public class trTopsReport extends JFrame implements ActionListener,
                                                     Printable, Pageable, MouseListener 
{

	//fields from setup dialog
	private String school = "";
	private String district = "";
	private String year = "";
	private String schoolSec = "";
    private String districtSec = "";
    private String sGpaU = "";
    private String sGpaL = "";
    /**
     * Grade range bounds kept as strings: the dashboard constructor copies them from sO[3] and
     * sO[4], the other constructor uses -1 and 12, and loadRecords casts them to numeric inside
     * the SQL.
     */
    private String gdFrom = "";
    private String gdTo = "";

    /**
     * Supplies the database connection for every query here and the pk flag that checkSecurity
     * reads.
     */
    private Master master = null;
	/**
	 * Set by checkSecurity to the secadd pass type when master.pk is Y, otherwise to RW; the value
	 * NA ends construction before any window is built.
	 */
	private String Permit = "";

    private secadd thisAdd = null;
    /**
     * True when master.pk equals Y in any case; the setup dialog then limits its school list to
     * the login school unless that school is 700.
     */
    private boolean hasKP = false;

	private static final String VERSION = "v01.09.03AC";

	private miscSetupDialog setupDlg = null;
	/**
	 * Shared with every setup dialog: when OK is pressed, setVariables writes district, school
	 * number, year, grade-from and grade-to into indexes 0 to 4. The array is reused, so values
	 * from an earlier OK remain after a later Cancel.
	 */
	private String[] sO = new String[12];

	//gui fields
	private JPanel headPanel = new JPanel(new FlowLayout());
	private JPanel buttonPanel = new JPanel(new GridLayout(1,10));
	private JScrollPane mainScroll = null;
	private JTable mainTable = null;
	private TableSorter sort = null;
	private TableModel tableModel = null;
    /**
     * Backing store for MyModel, sized ROWS by COLUMNS; loadRecords fills it through
     * mainTable.setValueAt, and MyModel.count decides how many of its rows the table shows.
     */
    private String[][] tableAry = null;
    /**
     * Column 0 to 2 identify the student, 3 to 11 hold credits for groups 1 to 9, 13 to 21 hold
     * GPA for groups 1 to 9; the two OTH columns, 12 and 22, are not written by loadRecords.
     */
    private String[] tableHd = { "SIDNO", "NAME", "GD", "CR1","CR2","CR3","CR4",
		"CR5","CR6","CR7","CR8","CR9","OTH","GPA1","GPA2","GPA3","GPA4","GPA5",
		"GPA6","GPA7","GPA8","GPA9","OTH" };

	private miscButton quitButton = new miscButton("QUIT", "Press to quit the report.");
	private miscButton printButton = new miscButton("PRINT", "Press to print the report.");
	private miscButton setupButton = new miscButton("SETUP", "Access setup.");
	private miscButton helpButton = new miscButton("HELP", "Access help.");

	//gui constants
	private static final int COLUMNS = 23;
	/**
	 * Row capacity of tableAry; the setup OK button resets the visible row count to this value
	 * before a reload.
	 */
	private static final int ROWS = 2000;
	/**
	 * Pixel widths for the 23 table columns in formatColumns, which sets each one as both the
	 * minimum and the preferred width.
	 */
	private static int[] widths = { 50, 200, 45, 56, 55, 55, 55, 55, 55, 55,
										   55, 55, 55, 60, 60, 60, 60, 60, 60,
										   60, 60, 60, 60 };
	private static int PAPER_WIDTH=620;
	private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
    private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
	private static final Font tableFont = new Font("Dialog", Font.PLAIN, 9);
	private static final Font menuFont = new Font("Dialog", Font.PLAIN, 8);
	public static final Color panelbg = new Color(102, 153, 153);
	private static final Color yellowColor = new Color(250, 251, 206);
	public static final Color brightpanelbg = new Color(0,138,138);
	public static final Color brightBlueColor = new Color(104,255,255);
	private static final Color lightpanelbg = new Color(204,255,204);
	private static final Color lightBlueColor = new Color(204,255,255);
	private static final Color finalColor = new Color(195, 180, 150);
	private static final Color purpleColor = new Color(254,82,212);
	private static final Color lightGreen = new Color(139, 229, 184);
	private static final Color lightGreen2 = new Color(230, 255, 232);
	private static final Color ltBlue = new Color(204, 255, 255);
	private static final Color yellow = new Color(250,251,206);
	private static final Color ltGreen = new Color(204,255,204);
	private static final Color hiltBlue = new Color(0,155,255);
	private static final Color GREEN = new Color(102, 153, 153);
	private static final Color YELLOW = new Color(250, 251, 206);
	private static final Color LTGREEN = new Color(139, 229, 184);
	private static final Color PINK = new Color(254, 82, 212);
	/**
	 * Four decimal places for GPA cells, so a group GPA of 3.5 shows as 3.5000.
	 */
	static final DecimalFormat decimalFormat2 = new DecimalFormat("0.0000");

	//string constants
	static final String BAR= "------------------------------------------";
	static final String EMPTY_STRING = "";
	static final String BLANK_STRING = " ";
	static final String NEWLINE_STRING = "\n";
	static final String SQLERROR_STRING = "SQL Error:";
	static final String NULLPOINTERERROR_STRING = "NullPointer Error:";

	//printing fields
	private static int ROWS_PER_PAGE = 28;
	private Statement stmt = null;
	private Statement stmt1 = null;
	private Statement stmt2 = null;
	/**
	 * Holds the result of createHeader's school-name query.
	 */
	private ResultSet throwAwayRS = null;
 	/**
 	 * debug(String) prints while this is true; debug(Exception) prints only when EXCEPTION_DBG is
 	 * also true, so with these defaults exceptions passed to it stay silent.
 	 */
 	private boolean STANDARD_DBG = true;
	private boolean EXCEPTION_DBG = false;

	/**
	 * Records which constructor ran: DASH for the one with the setup dialog, OTHER for the one
	 * given district, school and year.
	 */
	private String entryPoint = "";
	private trTranscriptWorkstation tw;
	/**
	 * Cleared by QUIT and by closing the window; the loop in loadRecords checks it before each
	 * student, so a load in progress stops at the next row.
	 */
	private boolean continueRunning = true;
	private boolean showDialog = false;
	
	/**
	 * One tooltip string per student written to the table, in the same order as the table rows,
	 * because loadRecords adds to it and advances the row index in the same branch.
	 */
	private Vector totals = new Vector();

	public String layout = "p";
	private int leftMargin = 40;
	private int topMargin = 40;
	private int rightMargin = 70;
	private int bottomMargin = 70;
	private int lineSpacing = 10;
	private int fontsize1 = 8;
	private int fontsize2 = 8;
	private Font HeaderFont = new Font("Courier", Font.BOLD, fontsize1);
	/**
	 * The same Font object as HeaderFont, so table rows print in Courier bold at fontsize1.
	 */
	private Font BodyFont = HeaderFont;
	private boolean printLogo = false;
	private Image image = Toolkit.getDefaultToolkit().getImage("images\\edgearlogo.jpg");
	private int imageLeft = leftMargin;
	private int imageTop = topMargin;
	private int maxTableColumns = 12;
	private Vector tableData = new Vector(1, 1);
	private Vector headersV = new Vector(1, 1);
	private JTable tempTable;
	private int[] rows;
	private boolean printSelected = false;
	private boolean underlineHeader = false;
	private String underlinecharacter = "_";
	/**
	 * CopyChar appends this many copies to the first character, so the printed rule under the
	 * column headings is 147 underscores long.
	 */
	private int underlinewidth = 146;
	private boolean drawBorder = false;
	private boolean printNewTable = false;
	private boolean printOldTable = false;
	private int offset = 5;
	/**
	 * Reset to 1 by the PRINT button; print(Graphics...) switches the time line to the h:mm a
	 * format only while this is 1.
	 */
	private int page = 1;

	//GPA accumulators per course group
	private float[] totgp_e = new float[9];
	/**
	 * Per-group accumulators indexed 0 to 8 for groups 1 to 9: totgp_e sums grade points times
	 * credit, carnunits_p sums credit, and calcGpa divides one by the other into alp_ui.
	 */
	private float[] carnunits_p = new float[9];
	/**
	 * Set by setVariables when reading a setup choice fails; while true, neither the constructor
	 * nor the SETUP button reloads records.
	 */
	private boolean setupError = false;
	private float[] alp_ui = new float[9];
	/**
	 * Totals across all groups, filled alongside the per-group arrays; allAlp_ui is their
	 * quotient.
	 */
	private float allTotgp_e;
	private float allCarnunits_p;
	private float allAlp_ui;
	private String fullname = " ";
	/**
	 * Built either by HelpThread or on the first HELP press when still null; dispose() also
	 * disposes it and clears the reference.
	 */
	private miscHelpBox helpBox;
	/**
	 * Runs HelpThread; only the dashboard constructor starts it, and the SETUP button starts one
	 * if it is still null.
	 */
	private Thread th1;

/**
 *	Constructor.
 */
	public trTopsReport() {}

/**
 *	Constructor.
 */
	public trTopsReport(Master m) {
		// Dashboard entry point. Security is checked first because a refused check returns before
		// the display or statements exist. The frame is shown and then the modal setup dialog
		// blocks until OK or Cancel, after which sO holds the choices.
		master = m;
        // On refusal the frame stays unbuilt and unshown; only the permission message window
        // appears.
        if(!checkSecurity()) return;
        entryPoint = "DASH";
	    initDisplay();
        initStmt();

		show();

			// OK in this dialog writes into sO and saves the choices to the setup file; Cancel
			// closes it and leaves sO untouched.
			setupDlg = new miscSetupDialog(master, this, sO, 
		    "trTopsReport", districtSec, schoolSec, hasKP, false);
			setupDlg.show();

			// Eight empty strings passed as the workstation's option array.
			String[] sO1 = {"", "", "", "", "", "", "", ""};

			// On a first Cancel the sO entries are still null, so each field falls back to the
			// empty string rather than null.
			district = sO[0] != null ? sO[0] : "";
			school = sO[1] != null ? sO[1] : "";
			year = sO[2] != null ? sO[2] : "";
			gdFrom = sO[3] != null ? sO[3] : "";
			gdTo = sO[4] != null ? sO[4] : "";
			String spc = "";
			// Pads the title with 28 spaces on each side of the district and school part.
			for (int i = 0; i < 28; i++)
				spc += BLANK_STRING;
			setTitle("TOPS Eligibility Report" + spc + 
				"DST:" + district + " " + "SCH:" + school + spc + "prg:trTopsReport.java " + VERSION);
			
			setCursor(wCURSOR);
		
			// Created only after the setup dialog returns, so the workstation gets the chosen
			// district, school and year; showError is turned off before any load.
			tw = new trTranscriptWorkstation(master, district, school, year, sO1, true, true, false);
			tw.showError = false;
			// Loading is skipped when setVariables could not read every setup choice.
			if(!setupError) {
				setCursor(wCURSOR);
				loadRecords();
				setCursor(dCURSOR);
			}
	
		// The help box is built on its own thread; actionPerformed creates one itself only if
		// helpBox is still null when HELP is pressed.
		th1 = new Thread(new HelpThread());
		th1.start();		
	}

	
	class HelpThread implements Runnable {
		public void run() {
			helpBox = new miscHelpBox(trTopsReport.this, "TOPS Eligibility Report", "[helptrTopsReport]", 
			"trTopsReportHelp.txt", false);
		}
	}

/***********************************************************************/
	public trTopsReport(Master m, String district, String school, String year) {
		// Entry for callers that already know district, school and year: no setup dialog, a grade
		// range of -1 to 12, the workstation built before the display, and records loaded at once.
		master = m;
		  if(!checkSecurity()) return;
	      entryPoint = "OTHER";
		  this.district = district;
		  this.school = school;
		  // Assigned after checkSecurity, which also writes year from getSchool, so the caller's
		  // year wins.
		  this.year = year;
		  gdFrom = "-1";
		  gdTo = "12";
		  tw = new trTranscriptWorkstation(master, district, school, year, new String[] {"", "", "", "", "", "", "", ""}, true, true, false);
		  tw.showError = false;
	    initDisplay();
        initStmt();
		show();
		setCursor(wCURSOR);
		loadRecords();
		setCursor(dCURSOR);
	}

/**
 * Lays out gui.
 */
	private void initDisplay() {

		// Builds the whole window before any data exists: the table starts with 2000 blank rows
		// and loadRecords later shrinks the visible count.
		Container c = getContentPane();
		c.setLayout(new BorderLayout());
		c.setBackground(Color.gray);
		resize(800,580);
		String spc = "";
		for (int i = 0; i < 33; i++)
			spc += BLANK_STRING;
		setTitle("TOPS Eligibility Report" + spc + 
			"DST:" + district + " " + "SCH:" + school + spc + "prg:trTopsReport.java " + VERSION);

		buttonPanel.setBackground(yellowColor);
		buttonPanel.setBorder(BorderFactory.createRaisedBevelBorder());
		buttonPanel.add(new JLabel());
		buttonPanel.add(new JLabel());
		buttonPanel.add(setupButton);
		buttonPanel.add(printButton);
		buttonPanel.add(helpButton);
		buttonPanel.add(quitButton);
		buttonPanel.add(new JLabel());
		buttonPanel.add(new JLabel());

		// Every cell is set to an empty string, because MyModel.getColumnClass reads row 0 and
		// both renderers call toString on each value.
		tableAry = new String [ROWS][COLUMNS];
		createBlankArray();
		tableModel = new MyModel(tableAry, tableHd);
		// mainTable views the model through the TableSorter, and every read and write in this
		// class goes through mainTable.
		sort = new TableSorter(tableModel);
		mainTable = new JTable(sort);
		mainTable.setFont(tableFont);
		// Must follow the JTable creation, since it reads the table's column model to set widths
		// and renderers.
		formatColumns();
		mainScroll = new JScrollPane(mainTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
		mainTable.setBackground(panelbg);
		mainTable.setPreferredScrollableViewportSize(new Dimension(300, mainTable.getHeight()));
		mainTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		mainScroll.setBorder(BorderFactory.createLoweredBevelBorder());
		mainScroll.setPreferredSize(new Dimension(760,500));


		//create panels to keep table aligned in center
		JPanel panel = new JPanel();
		JPanel panel1 = new JPanel();
		JPanel panel2 = new JPanel();
		// Two stacked rows: the panel4 spacer above and the button bar below.
		JPanel panel3 = new JPanel(new GridLayout(2,1));
		JPanel panel4 = new JPanel();
		c.setBackground(panelbg);
		// Narrow side panels keep the table off the window edges.
		panel.setPreferredSize(new Dimension(4,550));
		panel1.setPreferredSize(new Dimension(4,550));
		panel4.setPreferredSize(new Dimension(780,25));
		panel2.setPreferredSize(new Dimension(780,55));
		panel.setBackground(panelbg);
		panel1.setBackground(panelbg);
		panel2.setBackground(yellowColor);
		panel4.setBackground(panelbg);
		PAMSLabel label = new PAMSLabel("The report lists each TOPS student with their respective credits earned and GPA in" +
		" each course category.");
		label.setForeground(Color.red);
		PAMSLabel label1 = new PAMSLabel("Scroll to the right to view entire table.");
		label1.setForeground(Color.red);
		panel2.add(label);
		panel2.add(label1);

		panel3.add(panel4);
		panel3.add(buttonPanel);

		//add to content pane
	
		c.add(mainScroll, BorderLayout.CENTER);
		c.add(panel3, BorderLayout.SOUTH);
		c.add(panel, BorderLayout.EAST);
		c.add(panel1, BorderLayout.WEST);
		c.add(panel2, BorderLayout.NORTH);

		//add listeners
		setupButton.addActionListener(this);
		printButton.addActionListener(this);
		helpButton.addActionListener(this);
		quitButton.addActionListener(this);

		mainTable.addMouseListener(this);

		//listen for window closing
		addWindowListener(new WindowAdapter() {
			// The flag stops a running loadRecords loop at its next student; dispose also closes
			// the help box.
			public void windowClosing(WindowEvent e)  {
				//stop background thread
				continueRunning = false;
				//close window
				dispose();
			}
		});

		setColumns();

	}

			/**
			 * Opens the transcript workstation on the clicked row's student. Column 0 holds the
			 * SIDNO; rows past the loaded data still hold the empty string from createBlankArray,
			 * so clicks on them do nothing.
			 */
			public void mouseReleased(MouseEvent me)  {
		Object o = me.getSource();		
		if(o == mainTable) {
			int row = mainTable.getSelectedRow();
			int col = mainTable.getSelectedColumn();		
			String sidno = mainTable.getValueAt(row, 0).toString();
			if(sidno.length() == 0) return;
			else {
				// Same order as in loadRecords: set sidno, then completeRefresh, so tw moves from
				// whichever student it last held to the clicked one.
				tw.sidno = sidno;
				tw.completeRefresh(true);
				tw.setSize(800, 570);
				tw.show();	
			}	
		}

	}

	public void mouseExited(MouseEvent me)  {}
	public void mouseEntered(MouseEvent me)  {}
	public void mousePressed(MouseEvent me)  {}
	public void mouseClicked(MouseEvent me)  {}

/**
 *	Number of printable pages.
 */
	public int getNumberOfPages() {
		// Integer division plus one: 27 rows give 1 page, 28 give 2, 60 give 3.
		int count = 0;
		return ((mainTable.getRowCount() / ROWS_PER_PAGE) + 1);
	}

/**
 *	No specific page format.
 */
	public PageFormat getPageFormat(int pageIndex) {
		// Returning null gives no page format from this class; print() passes its own landscape
		// format to setPrintable.
		return null;
	}

/**
 *	Every page is printed by this frame.
 */
	public Printable getPrintable(int pageIndex) {
		return this;
	}

/**
 * Creates the statement objects.
 */
	private void initStmt() {
		// Three plain statements on the master connection; a failure goes to debug(Exception),
		// which stays silent under the default flags.
		try {
			stmt = master.getConnection().createStatement();
			stmt1 = master.getConnection().createStatement();
			stmt2 = master.getConnection().createStatement();
		}
		catch(SQLException e) {
			debug(e);
		}
	}

/**
 * Handles action performed.
 * @param ActionEvent e
 */
	public void actionPerformed(ActionEvent e) {
		 // One handler for the four buttons, chosen by comparing the event source with each
		 // button.
		 Object o = e.getSource();

	    if (o == printButton) {
			// Restarting at 1 makes the printed time line use the h:mm a format.
			page = 1;
		    doPrint();
		}

		if (o == helpButton) {
			// The first press builds the box if HelpThread has not yet done so; later presses show
			// the existing one.
			if(helpBox == null) {
				helpBox = new miscHelpBox(this, "TOPS Eligibility Report", "[helptrTopsReport]", 
				"trTopsReportHelp.txt", false);
			}
			else {
				helpBox.show();
			}
		}
	    else if (o == setupButton) {
	    	// A fresh dialog each time, reading and writing the same sO array.
	    	setupDlg = new miscSetupDialog(master, this, sO, 
		    "trTopsReport", districtSec, schoolSec, hasKP, false);
			setupDlg.show();
			// Read without null checks: sO keeps the last accepted values, so Cancel after an
			// earlier OK reuses them, while Cancel before any OK leaves school null and the check
			// below skips the reload.
			district = sO[0];
			school = sO[1];
			year = sO[2];
			gdFrom = sO[3];
			gdTo = sO[4];
			
			setStrings();
			//a thread can only be started once
			if(th1 == null) {
				th1 = new Thread(new HelpThread());
				th1.start();
			}
			String spc = "";
			for (int i = 0; i < 25; i++)
				spc += BLANK_STRING;
			setTitle("TOPS Eligibility Report" + spc + 
				"DST:" + district + " " + "SCH:" + school + spc + "prg:trTopsReport.java " + VERSION);
			// The blank array clears old cells before reload, and setSchoolInfo points tw at the
			// new district, school and year before any student is refreshed.
			if(!setupError && school != null) {
				createBlankArray();
				tw.setSchoolInfo(district, school, year);
				loadRecords();
			}
		}
		else if (o == quitButton) {
			continueRunning = false;
			dispose();
	    }
	}

/**
 * Handles the retrieval of the info to be displayed on report into the table
 * model.
 */
	private void loadRecords() {
		// Runs one query for the students in range, then for each one a second query through
		// isTOPS and a full transcript refresh, so the time taken grows with the number of
		// students read. The progress dialog counts every student read, TOPS or not, while the
		// table row index advances only for TOPS students with a SIDNO.
		setCursor(wCURSOR);				
		PreparedStatement stmt = null;
		ResultSet rs = null;
		totals.clear();
		//sql to get tops students
		String sql = "select stlname, stfname, stmidname, stsidno, stgrade from " +
			"stu0001 where stdistrict=? ";
		// School 700 stands for the whole district, so the school filter is dropped; this check
		// and the matching one in the binding below must stay in step because the parameter index
		// p depends on them.
		if(!school.equals("700")) sql += " and stschool=? ";
		// Only students with no stlcode value are taken; stgrade is compared as a number, so
		// gdFrom -1 and gdTo 12 take every grade from -1 to 12. Rows come back ordered by grade,
		// then last and first name, and fill the table in that order.
		sql += " and styear=? " + 
			" and ( stlcode is null or stlcode = '') " +
			" and to_number(stgrade,'00') >= cast(? as numeric) " +
			" and to_number(stgrade,'00') <= cast(? as numeric) " +
			"order by stgrade, stlname, stfname";

		debug(sql);

		int row = 0;

		//record data
		String sidno = "", name = "", lname = "", fname = "",
			   midname = "", grade = "";


		try {
			stmt = master.getConnection().prepareStatement(sql);
			int p = 1;
			stmt.setString(p++, district);
			if(!school.equals("700")) stmt.setString(p++, school);
			stmt.setString(p++, year);
			stmt.setString(p++, gdFrom);
			stmt.setString(p++, gdTo);
			rs = stmt.executeQuery();
			// Counts rows by moving to the last one, then rewinds so the loop begins at the first
			// row; the count sets the progress bar maximum.
			rs.last();
			int count = rs.getRow();
			rs.beforeFirst();
			
			// With no matching students the table keeps its previous visible row count and
			// contents.
			if(count==0){
				info("Report does not contain any data.\nThere are no students coded as TOPS in the Student Master");
				return;
			}
			
			// Credits per group for one student, cleared before each TOPS student is summed.
			float[] CR = new float [9];
			float[] GPA = new float [9];
			int cols = mainTable.getColumnCount();
			int rows = mainTable.getRowCount();

			//create the progress dialog
			JDialog progressD = new JDialog(this, "Processing...");
			Container pcon = progressD.getContentPane();
			pcon.setLayout(new BorderLayout());
			progressD.setSize(300, 100);
			Dimension frmSize = getSize();
			progressD.setLocation((frmSize.width - 300)/2, 
								  (frmSize.height - 100)/2);
			JPanel mainP = new JPanel(new BorderLayout());
			pcon.add(mainP, BorderLayout.CENTER); 
				JPanel countP = new JPanel(new GridLayout(2, 1));
					JPanel count1P = new JPanel(new GridLayout(1, 4));					
					JProgressBar pbar = new JProgressBar();
					pbar.setMinimum(0);
					pbar.setMaximum(count);
					JLabel countL = new JLabel();
					JLabel totalL = new JLabel(count+"");
					count1P.add(new JLabel("Processed:"));
					count1P.add(countL);
					count1P.add(new JLabel("Total:"));
					count1P.add(totalL);
				countP.add(count1P);
				countP.add(pbar);
			mainP.add(countP, BorderLayout.CENTER);					
			progressD.setVisible(true);				
			int counter = 0;
			int times = 0;


			while(rs.next() && continueRunning) {
				// getString returns null for SQL NULL, so trim throws NullPointerException, which
				// is caught and turned into the empty string.
				try {lname = rs.getString("stlname").trim();}
					catch(NullPointerException e) {lname = "";}
				try {fname = rs.getString("stfname").trim();}
					catch(NullPointerException e) {fname = "";}
				try {midname = rs.getString("stmidname").trim();}
					catch(NullPointerException e) {midname = "";}
				try {grade = rs.getString("stgrade").trim();}
					catch(NullPointerException e) {grade = "";}
				try {sidno = rs.getString("stsidno").trim();} 
					catch(NullPointerException e) {sidno = "";}	
				
				fullname = lname + ", " + fname + "  " + midname;
				counter++;
				countL.setText(Integer.toString(counter));
				pbar.setValue(counter);
				pbar.setStringPainted(true);	

				// A second query per student checks the stspec columns; students without a Top
				// code are counted in the progress dialog but never reach the table.
				if(isTOPS(sidno)) {
										
					for(int i=0;i<9;i++) {
						CR[i] = 0; GPA[i] = 0;
					}			
				
					if(sidno.length()!=0) {
						
						// tw.sidno must be set before completeRefresh, and the refresh must run
						// before tranTable, the credit and GPA getters and calcGpa are read, as
						// all of them come from the refreshed transcript.
						tw.sidno = sidno;
						tw.completeRefresh(true);
						// Builds the tooltip for this student's name cell, e.g. "Total Credits:
						// 12.5 Complete GPA: 3.2".
						StringBuffer temp = new StringBuffer("Total Credits: ");
						String cuE = tw.getCurrentCreditsEarned();
						temp.append(cuE);
						temp.append(" Complete GPA: ");
						temp.append(tw.getCurrentAlphaGpa());
						totals.addElement(temp.toString());
						
						// Only tranTable rows whose column 19 holds exactly one character count;
						// column 1 gives the group and column 16 the credits earned.
						int tranRows = tw.tranTable.getRowCount();
						JTable tab = tw.tranTable;
						for(int i=0;i<tranRows;i++) {
	
							//utilize GPA only if TOPS-coded
							String tCor = tab.getValueAt(i,19).toString();
							if(tCor.length()==1) {
								
								//start the group category at 1
								for(int j=1;j<=9;j++) {	
								
									//add credits to the correct category
									String grp = tab.getValueAt(i, 1).toString();
									int iGrp = parseInt(grp);
									if(iGrp==j) {
										String CuE = tab.getValueAt(i, 16).toString();
										float fCuE = parseFloat(CuE);
										CR[j-1]+=fCuE;
									}
								} //end for j
	
							} //end if tCor.length() == 1
						} //end for i
						// Reads orderedDisplayVector rather than tranTable and leaves this
						// student's per-group GPAs in alp_ui.
						calcGpa();
					

					char initial = ' ';
					if(midname.length() > 0) initial = midname.charAt(0);
					
					// Displayed name uses only the middle initial, e.g. "Smith, Ann B"; fullname
					// keeps the whole middle name.
					name = lname + ", " + fname + " " + initial;

					//place into table
					mainTable.setValueAt(sidno, row, 0);
					mainTable.setValueAt(name, row, 1);
					mainTable.setValueAt(grade, row, 2);			

					// Credits land in columns 3 to 11 and GPAs in 13 to 21; a zero credit or a GPA
					// of exactly 0, such as all F grades, leaves the cell blank, and a NaN GPA
					// from a group with no counted credit is written as an empty string.
					for(int i=0;i<9;i++) {
						String gpa = decimalFormat2.format(alp_ui[i]);
						gpa = Float.isNaN(alp_ui[i]) ? "" : gpa;						
						if(CR[i]!=0) mainTable.setValueAt(CR[i]+"", row, i+3);
						if(alp_ui[i]!=0) mainTable.setValueAt(gpa, row, i+13);
					}
					
					row++;
					} //end if sidno length != 0				
				} //end if isTOPS			
			} //end while
			progressD.dispose();
			stmt.close();
			rs.close();
				
			// Visible rows shrink to the students actually written, with at least one row kept;
			// fireTableDataChanged is needed because setRowCount itself fires no event.
			if(row > 0) ((MyModel)tableModel).setRowCount(row);
			else ((MyModel)tableModel).setRowCount(1);
			((MyModel)tableModel).fireTableDataChanged();
		}
		catch(SQLException e) {
			System.out.println(SQLERROR_STRING + sql + NEWLINE_STRING + e);
		}
		catch(NullPointerException e) {
			System.out.println(NULLPOINTERERROR_STRING + sql);
		}
		setCursor(dCURSOR);

		return;
	}

/**
 * Sets column models and renderers.
 */
	private void setColumns() {
		return;
	}

/**
 * Clears tableAry and sets to original size.
 */
	private void createBlankArray() {
		// Resets all 2000 by 23 cells, 46,000 in all, to the empty string; the visible row count
		// is not changed here.
		for(int i=0;i<ROWS;i++) {
			for(int j=0;j<COLUMNS;j++) {
				tableAry[i][j] = "";
			}
		}
	}

/**
 * Closes the window and its help box.
 */
	public void dispose() {
		// Closes the help box together with the frame so it does not outlive the report.
		super.dispose();
		if(helpBox!=null) { 
			helpBox.dispose();
			helpBox = null;
		}
	}

/**
 * Checks for security permission for this program/school.
 */
	private boolean checkSecurity() {
		// Starts from getSchool's current year, school and district, then replaces school and
		// district with secadd's values when master.pk is Y.
		getSchool gs = new getSchool();
		year = gs.getCurrYear();
		schoolSec = gs.getSchoolNum();
		districtSec = gs.getDistNum();

        if (master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            thisAdd = new secadd(master, "Transcripts", "Tops Eligibility Report");
            Permit = thisAdd.passType;
			schoolSec = thisAdd.schoolNumberS;
			districtSec = thisAdd.schoolDistrictS; 
        
            // NA refuses access: a message window appears, and closing it calls this report's
            // dispose, since the anonymous WindowAdapter has no dispose of its own.
            if (Permit.equals("NA")) {
                JDialog messWindow=new JDialog();
                Container tempCon=messWindow.getContentPane();
                tempCon.setLayout(new GridLayout(1,1));
                tempCon.setBackground(Color.lightGray);
                PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
                tempCon.add(WarningMessage);
                messWindow.addWindowListener
                        (
                          new WindowAdapter() { 
                              public void windowClosing (WindowEvent we) {
                                  dispose();
                              }
                          }
                        );
                messWindow.setBounds(150,250,500,50);
                messWindow.show();
                return false;
            }
        }   
        else { Permit = "RW"; }
		return true;
	}

/**
 * Modal "please wait" dialog.
 */
	 class WaitDialog extends Dialog {
		public WaitDialog(){
			// Modal, so showing it blocks the caller until it is closed.
			super(trTopsReport.this, "Message", true);
		   	setSize(200,100);
	       	JLabel label = new JLabel("Please wait...");
	       	setLayout(new FlowLayout());
	       	add(label);
		}
	 }

/**
 * Runnable that updates the title and reloads the table data.
 */
	class ExecutionThread implements Runnable {
		public ExecutionThread() {
		}
		/**
		 * Sets the title with 25-space padding and reloads with the current district, school, year
		 * and grade range.
		 */
		public void run() {
			String spc = "";
			for (int i = 0; i < 25; i++)
				spc += BLANK_STRING;
			setTitle("TOPS Eligibility Report" + spc + 
				"DST:" + district + " " + "SCH:" + school + spc + "prg:trTopsReport.java " + VERSION);
			loadRecords();
		}
	}

/**
 *	Does nothing.
 */
	private void createIndex(){
		return;
	}

/**
 * Prints debug output
 */
	void debug(String msg) {
		if(STANDARD_DBG) System.out.println(msg);
	}
	/**
	 * Prints only when both STANDARD_DBG and EXCEPTION_DBG are true, and then only the message.
	 */
	void debug(Exception e){
		if(!STANDARD_DBG) return;
		if(EXCEPTION_DBG) System.out.println(e.getMessage());
	}

/**
 * Format columns in table
 */
	private void formatColumns() {

		// Three yellow identity columns, ten light green credit columns (3 to 12) and ten light
		// blue GPA columns (13 to 22), one per entry in tableHd.
		Color[] colors = { 	yellowColor, yellowColor, yellowColor,
							ltGreen, ltGreen, ltGreen, ltGreen, ltGreen,
							ltGreen, ltGreen, ltGreen, ltGreen, ltGreen,
							ltBlue, ltBlue, ltBlue, ltBlue, ltBlue, ltBlue,
							ltBlue, ltBlue, ltBlue, ltBlue };

		TableColumnModel tcm = mainTable.getColumnModel();
		TableColumn tc = null;
		// Each column gets its own renderer instance because the background color is stored on the
		// renderer.
		for(int i=0;i<colors.length;i++){
				tc = tcm.getColumn(i);
				tc.setMinWidth(widths[i]);
				tc.setPreferredWidth(widths[i]);
				MyRenderer mr = new MyRenderer();
				mr.setBackground(colors[i]);
				tc.setCellRenderer( mr );

		}

	}

/**
 * Checks to see if student is TOPS coded.
 */
	private boolean isTOPS(String sidno) {
		// Looks up one student in the chosen district, year and, unless the school is 700, school,
		// and returns true as soon as any of stspec0 to stspec9 equals "Top" after trimming; the
		// match is case-sensitive. Null columns count as empty, and SQL or null errors return
		// false.
		ResultSet rs = null;
		PreparedStatement ps = null;

		//sql for student/sch/year; if isTops
		String sql = "select stspec0, stspec1, stspec2, stspec3, stspec4, " +
		             "stspec5, stspec6, stspec7, stspec8, " +
					 "stspec9  from stu0001 where stdistrict=?";
		if(!school.equals("700")) sql += " and stschool=?";
		sql += " and styear=? and stsidno=?";			

		try {
			ps = master.getConnection().prepareStatement(sql);
			int p = 1;
			ps.setString(p++, district);
			if(!school.equals("700")) ps.setString(p++, school);
			ps.setString(p++, year);
			ps.setString(p++, sidno);
			rs = ps.executeQuery();
			rs.first();
			String spec = "";			
			// Result columns are numbered from 1, so 1 to 10 covers stspec0 to stspec9.
			for(int i=1;i<=10;i++) {
				try {spec = rs.getString(i).trim();}
				catch(NullPointerException e) {spec = "";}			
				if(spec.equals("Top")) {
					rs.close();
					return true;
				}
			}
			rs.close();

			return false;
		} //try end

		catch(SQLException e) {
			System.out.println( "SQL error: " + e);
			return false;
		}
		catch(NullPointerException e) {
		return false;
		}
		finally {
			// Closing the statement here runs on every return path, including the early true.
			if(ps != null) {
				try { ps.close(); } catch(SQLException e) {}
			}
		}
	}

/**
 * Determines if a course is TOPS coded
 */
	protected boolean isCourseTops(String corlocal) {
		// Returns true when the course's cocomm value for this district contains a T in either
		// case anywhere, e.g. "xT" gives true; a missing or empty value becomes a blank and gives
		// false.
		String cocomm = " ";

		try {
			String qry = "select cocomm from courses where ";
			qry += "  cocorlocal=? and codistrict = ?";
			PreparedStatement ps1 = master.getConnection().prepareStatement(qry);
			ps1.setString(1, corlocal);
			ps1.setString(2, district);
			ResultSet rs1 = ps1.executeQuery();		
			rs1.first();
			
			try {cocomm = rs1.getString("cocomm").trim();}
			catch(Exception e) {cocomm = " ";}
			
			for(int i=0; i<cocomm.length(); i++) {
				if(cocomm.charAt(i) == 'T' || cocomm.charAt(i) == 't') {
					rs1.close();
					return true;
				}
				else rs1.close();	
			}
			return false;
		}
		catch (SQLException e){
			System.out.println("SQL EXCEPTION:scStuSchedule:numSem.1" +
							   e.getMessage());
			return false;
		}
		catch(NullPointerException e1) {
			return false;
		}
	}



	/**
	 * Recomputes the per-group and overall GPAs for the student tw currently holds. Each
	 * orderedDisplayVector row with a one-character rec[19] counts: a gradable final mark takes
	 * the full rec[15] credit, while a missing final or one starting with F falls back to the
	 * semester marks, which split rec[15] in half when both exist. E.g. group 2 with sem1 B, sem2
	 * A and credit 1.0 adds 3*0.5 + 4*0.5 = 3.5 points over 1.0 credit, so alp_ui[1] becomes 3.5.
	 */
	private void calcGpa() {

		//zero accumulators
		zeroAccumulators();

		int size = 0, group = 0;
		int currentRow = 0;

		// tw must already be refreshed to the student being scored, as loadRecords does just
		// before calling this.
		size = tw.orderedDisplayVector.size();
		// An empty transcript clears the per-group and overall GPAs and returns early.
		if(size == 0) {
			for(int i=0;i<9;i++) alp_ui[i] = Float.NaN;
			allAlp_ui = Float.NaN;
			return;
		}

		boolean doSems = false;
		Object[] rec = null;
		for(int i=0;i<size;i++) {
			doSems = false;
			rec = (Object[]) tw.orderedDisplayVector.elementAt(i);
			String sGrp = rec[1].toString();
			// Groups in the transcript run from 1 to 9 and are turned into array indexes 0 to 8; a
			// row whose group is blank, not a number or out of range is skipped.
			group = parseInt(sGrp) - 1;
			if(group < 0 || group > 8) continue;
			// A one-character rec[19] marks the row as counting toward TOPS, the same test
			// loadRecords applies to tranTable column 19.
			String tCor = rec[19].toString();
			//utilize GPA only if TOPS-coded
			if(tCor.length()==1) {			
			
			
				if(finalExists(i) ) {
					//determine if final was excluded
					boolean excFinal = ((Boolean)rec[14]).booleanValue();
					String markf = rec[12].toString();
					// finalExists guarantees a non-empty mark, so charAt(0) has a character to
					// read.
					char cMark = markf.charAt(0);
					// A final starting with F is not scored; the semester marks are used instead.
					// A final that is present but not a letter grade, such as P, scores nothing
					// and does not fall back to the semesters.
					if(cMark=='F'|cMark=='f') doSems = true;
					else if(isValidGrade(markf)) {
						String cupS = rec[15].toString();
						float cup = 0;
						// An unparseable credit counts as 0, adding nothing to the group.
						try { cup = Float.parseFloat(cupS);}
							catch (NumberFormatException e) {cup=0;}
						carnunits_p[group]+=cup;
						allCarnunits_p+=cup;

						float gp = convertAlpha(markf, 0);
						totgp_e[group]+=(gp*cup);
						allTotgp_e+=(gp*cup);
						currentRow++;
					}
				} 
	
				else doSems = true;
	
				if(doSems) {
	
					if(sem1Exists(i)) {
	
						//determine if sem1 excluded
						boolean excS1 = ((Boolean)rec[6]).booleanValue();
	
						String markS1 = rec[4].toString();
						if(isValidGrade(markS1)) {
							boolean divide = false;
							String cupS, cueS; float cup=0, cue=0;
	
							// With both semesters marked, each one gets half the course credit,
							// e.g. rec[15] of 1.0 gives 0.5 per semester.
							divide = sem2Exists(i);
	
							cupS = rec[15].toString();
							cueS = rec[16].toString();
	
							cup = parseFloat(cupS);
							cue = parseFloat(cueS);
	
							cup = divide ? cup/2 : cup;
	
						String markf = rec[4].toString();
	
						carnunits_p[group]+=cup;
						allCarnunits_p+=cup;
	
						float gp = convertAlpha(markf, 0);
						totgp_e[group]+=(gp*cup);
						allTotgp_e+=(gp*cup);
						currentRow++;
						}
					}
					if(sem2Exists(i)) {
						//determine if sem2 excluded
						boolean excS2 = ((Boolean)rec[10]).booleanValue();				
	
						//sem2 credit/gpa
						String markS2 = rec[8].toString();
						if(isValidGrade(markS2)) {												
							boolean divide = false;
							String cupS; float cup=0;
	
							divide = sem1Exists(i);
	
							cupS = rec[15].toString();
	
							cup = parseFloat(cupS);
							cup = divide ? cup/2 : cup;				
	
							String markf = rec[8].toString();
	
							carnunits_p[group]+=cup;
							allCarnunits_p+=cup;
	
							float gp = convertAlpha(markf, 0);
							totgp_e[group]+=(gp*cup);
							allTotgp_e+=(gp*cup);				
						}
	
					}
				}	
			}
		}

		// Float division: a group with no counted credit gives 0/0, which is NaN, and loadRecords
		// writes an empty string for it; e.g. 7 points over 2 credits gives 3.5.
		for(int i=0;i<9;i++){
			alp_ui[i] = totgp_e[i]/carnunits_p[i];
		}

		allAlp_ui = allTotgp_e/allCarnunits_p;

}

	/** Converts alpha grade to numeric */
	private float convertAlpha(String mark, int adj) {
		// Reads only the first letter after upper-casing: A 4, B 3, C or S 2, D or N 1, F 0, each
		// plus adj; any other letter returns 0 without adj, and an empty mark returns 0. E.g. "b-"
		// gives 3.
		char c = ' ';
		mark = mark.toUpperCase();
		try {
			c = mark.charAt(0);
			switch(c) {
				case 'A': return 4 + adj;
				case 'B': return 3 + adj;
				case 'C': return 2 + adj;
				case 'S': return 2 + adj;
				case 'D': return 1 + adj;
				case 'N': return 1 + adj;
				case 'F': return 0 + adj;
				default:   return 0;
			}
		}
		catch(StringIndexOutOfBoundsException e) { return 0; }
	}

	/**
	 * Clears the sums but not alp_ui, which calcGpa always overwrites, either with quotients or
	 * with NaN for an empty transcript.
	 */
	public void zeroAccumulators() {

		for(int i=0;i<9;i++) {
			totgp_e[i] = carnunits_p[i] = 0;
		}

		allCarnunits_p = allTotgp_e = 0;
	}


/**
 *	Method determines if a grade is a valid regular letter grade in the
 * 	alpha scale.
 */
	private boolean isValidGrade(String grade) {
		// Accepts a mark whose first character is A, B, C, D or F in either case, so "A-" and "f"
		// pass while "P", "S" and "" do not.
		char c = ' ';
		try {
			grade = grade.toUpperCase();
			c = grade.charAt(0);

			switch(c) {
				case 'A':
				case 'B':
				case 'C':
				case 'D':
				case 'F': return true;
				default: return false;
			}
		}
	catch(StringIndexOutOfBoundsException e) { return false; }

	}

	/**
	 * Inner dialog for district, school, year and grade range. It reads and writes the outer
	 * report's district, tableModel and setupError, and saves its choices to a text file named
	 * from the program name plus the security district and school.
	 */
	public class miscSetupDialog extends JDialog implements MouseListener {

		public final Color panelbg = new Color(102, 153, 153);
		public final Color yellowColor = new Color(250, 251, 206);
		public final Color brightpanelbg = new Color(0,138,138);
		public final Color brightBlueColor = new Color(104,255,255);
		public final Color lightpanelbg = new Color(204,255,204);
		public final Color lightBlueColor = new Color(204,255,255);
		public final Color finalColor = new Color(195, 180, 150);
		public final Color purpleColor = new Color(254,82,212);
		public final Color lightGreen = new Color(139, 229, 184);
		public final Color lightGreen2 = new Color(230, 255, 232);
		public final Color ltBlue = new Color(204, 255, 255);
		public final Color yellow = new Color(250,251,206);
		public final Color ltGreen = new Color(204,255,204);
		public final Color hiltBlue = new Color(0,155,255);
		private final Color GREEN = new Color(102, 153, 153);
		private final Color YELLOW = new Color(250, 251, 206);
		private final Color LTGREEN = new Color(139, 229, 184);
		private final Color PINK = new Color(254, 82, 212);

		private PAMSLabel schoolLabel = new PAMSLabel("School:");
		private PAMSLabel districtLabel = new PAMSLabel("District:");
		private PAMSLabel yearLabel = new PAMSLabel("Year:");
		private PAMSLabel gradeFromLabel = new PAMSLabel("Grade:");
		private PAMSLabel gradeToLabel = new PAMSLabel("To:");
		private JTextField minUnitsText = new JTextField();

		private JCheckBox replaceCheckBox = null;

		private PAMSComboBox schoolCombo = null;
		private PAMSComboBox districtCombo = null;
		private PAMSComboBox yearCombo = null;
		private PAMSComboBox gradeFromCombo = null;
		private PAMSComboBox gradeToCombo = null;

		public JTextField gradCombo = new JTextField();

		private stButton okButton = new stButton("OK");
		private stButton cancelButton = new stButton("Cancel");

		private static final int SCREEN_HEIGHT = 600;
		private static final int SCREEN_WIDTH  = 800;
		private String schoolSec = "";
		private String districtSec = "";
		private String[] setupOptions = null;
		private Master master = null;
		private boolean hasKP = false;
		private String filename = "";

		/**
		 * Builds the school list from the sponsor table for the outer report's current district,
		 * fills grades -1 to 12 and the district and year lists, lays out the controls, and
		 * finally calls loadSetup so saved choices are preselected.
		 */
		public miscSetupDialog(Master m, JFrame owner, String[] setupOptions,
			String filename, String districtSrc, String schoolSec, boolean hasKP, boolean gradeTo) {
			super(owner, "Setup");
			this.setupOptions = setupOptions;
			Container c = getContentPane();
			Vector sVector = new Vector (1,1);
			this.hasKP = hasKP;
			this.filename = filename;
			this.master = m;

			//create key school vector
			String qry = "SELECT DISTINCT on(spschool) spschool, spname"+
				" FROM sponsor where spdistrict = ? ";
			qry += " ORDER BY spschool;";

			try {
				PreparedStatement stmt = master.getConnection().prepareStatement(qry);
				stmt.setString(1, district);
				ResultSet rs = stmt.executeQuery();

				String school = "", name = "";
				rs.first();
					getSchool gs = new getSchool();
					String tempSchool = gs.getSchoolNum();

					do {
						boolean skip = false;
						try { school = rs.getString("spschool").trim();}
							catch(NullPointerException e) {skip = true;}
						try{ name = rs.getString("spname").trim();}
							catch(NullPointerException e) {skip = true;}

						//if school num does not equal school login, skip
						if(!(tempSchool.equals("700")))
							if(!tempSchool.equals(school)&hasKP)
								skip = true;
						// Each entry is "number name"; setVariables and saveSetup later take the
						// first token as the school number.
						if(!skip) sVector.addElement(school + " "+ name);
						}
					while(rs.next());

				rs.close();
			}
			catch(SQLException sqle) {
				System.out.println(sqle.getMessage());
			}

			//end create vector of key schools

			schoolCombo = new PAMSComboBox(sVector);

			gradeFromCombo = new PAMSComboBox();
			gradeToCombo = new PAMSComboBox();
			// Fourteen grade entries, "-1" through "12", in both combos.
			for (int i = -1; i < 13; i++){
				gradeFromCombo.addItem("" + i);
				gradeToCombo.addItem("" + i);
			}

			Vector dVector = new Vector (1,1);

			//create district vector
			qry = "SELECT DISTINCT spdistrict FROM sponsor";
			try {
				Statement stmt = master.getConnection().createStatement();
				ResultSet rs = stmt.executeQuery(qry);

				rs.first();
				String dist = "";

				do {
					boolean skip = false;
					try { dist = rs.getString("spdistrict").trim();}
						catch(NullPointerException e) {skip = true;}

					if(!skip) dVector.addElement(dist);
					}

				while(rs.next());
				rs.close();
			}

			catch(SQLException sqle) {
				System.out.println(sqle.getMessage());
			}
			//end create district vector
			districtCombo = new PAMSComboBox(dVector);

			yearCombo = getYears();
			// Editable so a year missing from the generated list can be typed in.
			yearCombo.setEditable(true);

			JPanel tmpPanel = new JPanel (new FlowLayout());

			JPanel tmpPanel4 = new JPanel(new GridLayout(1, 2));
			tmpPanel4.setPreferredSize(new Dimension(450, 25));
			tmpPanel4.setBorder(null);

			c.setLayout(new BorderLayout());

			tmpPanel.setPreferredSize (new Dimension(445, 220));
			tmpPanel.setLayout(new GraphPaperLayout(new Dimension(7,3)));

			tmpPanel.add(districtLabel, new Rectangle(0,0,1,1));
			tmpPanel.add(districtCombo, new Rectangle(1,0,2,1));
			tmpPanel.add(schoolLabel, new Rectangle(3,0,1,1));
			tmpPanel.add(schoolCombo, new Rectangle(4,0,3,1));
			tmpPanel.add(yearLabel, new Rectangle(0,1,1,1));
			tmpPanel.add(yearCombo, new Rectangle(1,1,2,1));
			tmpPanel.add(gradeFromLabel, new Rectangle(0,2,1,1));
			tmpPanel.add(gradeFromCombo, new Rectangle(1,2,2,1));
			tmpPanel.add(gradeToLabel, new Rectangle(3,2,1,1));
			tmpPanel.add(gradeToCombo, new Rectangle(4,2,2,1));

			JPanel tmpPanel2 = new JPanel(new GraphPaperLayout(new Dimension(1, 3)));

			tmpPanel.setBackground(panelbg);
			c.add(tmpPanel, BorderLayout.CENTER);
			tmpPanel4.setBackground(panelbg);
			tmpPanel4.add(okButton);
			tmpPanel4.add(cancelButton);
			c.add(tmpPanel4, BorderLayout.SOUTH);
			c.setBackground(panelbg);
			setSize(550,130);
			// Fixed position from an assumed 800 by 600 screen: x 800 - 550 = 250, y 600 - 130 -
			// 20 = 450.
			setLocation(SCREEN_WIDTH-getWidth(), 
				(SCREEN_HEIGHT-getHeight())-20);
			setResizable(false);
			// Modal, so the caller's show() returns only after OK or Cancel disposes the dialog.
			setModal(true);

			okButton.addActionListener (new ActionListener () {
				public void actionPerformed (ActionEvent e) {
					((MyModel)tableModel).setRowCount(ROWS);
					setVariables();
				}
			}
			);

			cancelButton.addActionListener (new ActionListener () {
				public void actionPerformed (ActionEvent e) {
					// Cancel leaves setupOptions as they were and writes no setup file.
					dispose();
				}
			}
			);

			// Copies the outer report's security district and school, which loadSetup needs right
			// away to build the file name.
			this.schoolSec = trTopsReport.this.schoolSec;
			this.districtSec = trTopsReport.this.districtSec;
			loadSetup();
		} //end constructor


		/**
		 * Expects a string laid out as yyyy-MM-dd and returns MM/dd/yyyy from the substrings at
		 * 0-4, 5-7 and 8-10; a shorter string throws StringIndexOutOfBoundsException.
		 */
		private String formatDateStr(String dateStr){

			String year = dateStr.substring(0,4);
			String month = dateStr.substring(5,7);
			String day = dateStr.substring(8,10);

			dateStr = month+"/"+day+"/"+year;

			return dateStr;
		}

		public void mouseClicked(MouseEvent me)  {	}

		public void mouseReleased(MouseEvent me)  {
		Object o = me.getSource();

			if(o == null) return;

		}

		public void mouseEntered(MouseEvent me)  {}
		public void mousePressed(MouseEvent me)  {}
		public void mouseExited(MouseEvent me)  {}


		//sets all the variables to either what the loadSetup() method found in the
		//setup file, or what the user changed them to
		public void setVariables() {
			// stat counts the steps that finished, and the catch chooses its message from that
			// count; any NullPointerException sets setupError, which makes the report skip its
			// reload. The school entry keeps only its first token, so "012 Some School" stores
			// "012".
			int stat = 0;
			setupError=false; //reset setup error message

			try {
				setupOptions[0] = (String)districtCombo.getSelectedItem();
					stat++;
				StringTokenizer st = new StringTokenizer((String)schoolCombo.getSelectedItem());
					stat++;
				
				setupOptions[2] = (String)yearCombo.getSelectedItem();
					stat++;
				setupOptions[1] = st.nextToken();
					stat++;
				setupOptions[3] = gradeFromCombo.getSelectedItem().toString();
					stat++;
				setupOptions[4] = gradeToCombo.getSelectedItem().toString();
					stat++;
					
			}
			catch(NullPointerException e){
				switch (stat){
				case 0: error("Please enter a district.");
						break;
				case 1: error("Please enter a year.");
						break;
				case 2: error("Please enter a school.");
						break;
				}
				setupError=true;
			}

			// The file is saved and the dialog closed whether or not reading the choices failed.
			saveSetup();
			dispose();
		}


		public void error(String msg){
	    	JOptionPane.showMessageDialog(null,msg,"Error", JOptionPane.ERROR_MESSAGE);
		}

		/**
		 * Writes district, school number and name, year, grade-from and grade-to on separate
		 * lines, followed by a blank line, in the order loadSetup reads them back. The file is
		 * txt/ plus the program name, security district, security school and .txt.
		 */
		public void saveSetup() {
			FileWriter fw = null;
			BufferedWriter bw=null;

			String schoolDistrict = districtCombo.getSelectedItem().toString();
			String school = schoolCombo.getSelectedItem().toString();
			String schoolNumber = "";
			String schoolName = "";
			StringTokenizer tempTk = new StringTokenizer(school);
			schoolNumber = tempTk.nextToken();
			// Rebuilds the name with a trailing space after each word, e.g. "012 Some School"
			// writes "012 Some School "; a school entry with only a number makes nextToken throw,
			// leaving the name empty.
			do {
				try {
				schoolName = schoolName + tempTk.nextToken() + ' ';}
				catch (Exception e) { schoolName =  "";}
			} while (tempTk.hasMoreTokens());


			try { fw = new FileWriter ("txt/"+filename+districtSec+schoolSec+".txt");}
	   		catch (IOException e) { System.out.println ("Cannot create file"); return;}

			bw  = new BufferedWriter (fw);

			try {
			bw.write (schoolDistrict);
			bw.newLine();
			bw.write (schoolNumber + " " + schoolName);
			bw.newLine();
			bw.write (yearCombo.getSelectedItem().toString());
			bw.newLine();
			bw.write (gradeFromCombo.getSelectedItem().toString());
			bw.newLine();
			bw.write (gradeToCombo.getSelectedItem().toString());
			bw.newLine();
			bw.newLine();
			// Flushing pushes the buffered lines to the file.
			bw.flush();
			}
			catch (IOException e) {System.out.println ("IO Exception");}
		}

		//loads setup options from a file named after the program, district
		//and school
		public void loadSetup() {
			// Tries the program-specific file first and then a second name built the other way;
			// with neither present the combos keep their defaults. Lines are read in the order
			// saveSetup writes them, and a missing line gives null, which selects nothing.
			FileReader fr = null;
			BufferedReader br =  null;



			try {
				fr = new FileReader("txt/"+filename+districtSec+schoolSec+".txt");

			}
			catch (FileNotFoundException e) {
				try { fr = new FileReader("txt/"+filename+".txt"+districtSec+schoolSec+".txt");}
				catch (FileNotFoundException e1) {
					return;}
			}




			br = new BufferedReader (fr);
			String schoolNumber = "";
			String schoolName = "";

			try {
			districtCombo.setSelectedItem(br.readLine());

			schoolNumber = br.readLine();

			yearCombo.setSelectedItem(br.readLine());

			gradeFromCombo.setSelectedItem(br.readLine());

			gradeToCombo.setSelectedItem(br.readLine());

			boolean select = false;
			String t = "";
			// The saved line already holds number and name; trimming its trailing spaces gives the
			// combo entry.
			schoolCombo.setSelectedItem((schoolNumber + " " + schoolName).trim());
			}
			catch (IOException e) {System.out.println ("IO Exception");}
			catch (NullPointerException e) {System.out.println(e);}
		}

		//creates the year combo box, newest first, covering the school years
		//from twelve years before the current year onwards
		private PAMSComboBox getYears() {
			// Reads the first two characters of GetCurrYear's value as a two-digit year, generates
			// 15 pair codes starting 12 years earlier, and returns them newest first with the
			// current code selected.
			PAMSComboBox tempBox = new PAMSComboBox();

			String stuyear, stunyear;

			String currentYear = "";
			int lastyr, nextyr, yearLen;


			GetCurrYear getCurrYear = new GetCurrYear();
			currentYear = getCurrYear.getDate();

			// START AT THE CURRENT YEAR - 12 YEARS
			lastyr =  Integer.parseInt(currentYear.substring(0,2));
			// Adding 100 below 12 keeps the subtraction from going negative, e.g. 5 becomes 105
			// and then 93.
			if (lastyr < 12) { lastyr += 100; }
			lastyr -= 12;
			//FILL THE COMBO BOX WITH 15 YEARS STARTING AT
			//THE CURRENT YEAR - 12 YEARS
			for (int i = 0; i < 15; i++) {

				// Wraps back below 100 and pads to two digits, so each entry joins a year with the
				// next, e.g. 99 gives "9900" and 3 gives "0304".
				if (lastyr >= 100) {lastyr -= 100; }

				stuyear = Integer.toString(lastyr);
				yearLen = stuyear.length();
				for(int pad2 = yearLen; pad2 < 2; pad2++){
					stuyear = "0" + stuyear;
				}

				nextyr = lastyr + 1;
				if (nextyr >= 100) {nextyr -= 100; }
				stunyear = Integer.toString(nextyr);
				yearLen = stunyear.length();
				for(int i1 = yearLen; i1 < 2; i1++){ stunyear = "0" + stunyear; }

				stuyear +=  stunyear;
				tempBox.addItem(stuyear);
				lastyr++;
			}

			PAMSComboBox tempBox2 = new PAMSComboBox();
			int num = tempBox.getItemCount();
			--num;
			// Copies from the last item down to index 1, so the returned box holds 14 entries,
			// newest first, without the oldest one.
			for(int i = num; i > 0; i--) {
				tempBox.setSelectedIndex(i);
				tempBox2.addItem(tempBox.getSelectedItem());
			}

			tempBox2.setSelectedItem(currentYear);
			return tempBox2;
		}
	}//end dialog

/*******Printing Methods*********************************/
	private void doPrint() {
		// Goes straight to the printer job set up in print(), without opening a print dialog.
		print();
    }

	/**
	 * Replaced by createHeader on every printed page.
	 */
	String Header = "TEST\n";
	String footer = "";
	String Message = "";
	String columns = "";

/**
 * Builds the page header: the school name, centered.
 */
	private String createHeader() {
		// Looks up the sponsor name for the chosen school, year and district and centers it on a
		// 110-character line: a 20-character name gets 55 - 10 = 45 leading spaces. A null name or
		// an SQL error leaves an empty name behind 55 spaces.
		String schName = "";
		String sql = "select spname from sponsor where spschool=? " +
			" and spyear=? and spdistrict = ?";
		try {
			PreparedStatement ps = master.getConnection().prepareStatement(sql);
			ps.setString(1, school);
			ps.setString(2, year);
			ps.setString(3, district);
			throwAwayRS = ps.executeQuery();
			throwAwayRS.first();
			schName = throwAwayRS.getString(1);
			throwAwayRS.close();
		}
		catch(SQLException e) {
			debug(e);
		}
		int WIDTH = 110;
		schName = schName != null ? schName.trim() : "";
		int length = schName.length();
		int spc = WIDTH/2 - length/2;
		String sSpc = "";
		for(int i = 0; i < spc; i++)
			sSpc += " ";
		Header = sSpc + schName;
    	return Header;
	}

	/**
	 * Left x that centers text of length characters at pix pixels each between two x positions,
	 * e.g. 10 characters at 7 pixels between 40 and 740 gives 40 + (700 - 70)/2 = 355.
	 */
	private int getCenterX(int length,int lMargin, int rMargin, int pix) {
		int pixLength = length * pix;
		int pageWidth = (rMargin - lMargin);
		int spaceNeeded = (pageWidth - pixLength)/2;
		return lMargin + spaceNeeded;
	}

	private String createFooter(){
		return "TEST";
	}

	private String createFooter2(){
		return "TEST";
	}

/**
 * Creates the print job in landscape orientation.
 */
	public void print() {
		// Prints in landscape with this frame as the Printable; any failure from the job is
		// printed as a stack trace.
		PrinterJob printJob = PrinterJob.getPrinterJob();

		PageFormat format = new PageFormat();
			format.setOrientation(PageFormat.LANDSCAPE);
		printJob.setPrintable(this, format);
		try{
				printJob.print();
		} catch(Exception ex) {
				ex.printStackTrace();
		}
    }

/**
 * Prints one page of the report table.
 */
	public int print(Graphics g, PageFormat pf, int pi) throws PrinterException
	{
		//paper size correction
		g.setClip(0,0,1000,1000);
		// Called by the printer job for each page index pi from 0 until it returns NO_SUCH_PAGE.
		// The frame, the footer line and the empty-report notice are drawn before the page check.
		// The PageFormat's paper is replaced by one whose imageable area starts at 0, 0 and spans
		// 1000 by 950.
		Paper p = new Paper();
		p.setImageableArea(0, 0, 1000, 950);
	    pf.setPaper(p);
		// The rounded frame is 800 - 70 - 20 = 710 wide and 620 - 70 = 550 tall.
		g.drawRoundRect(leftMargin, topMargin, 800-bottomMargin-20, PAPER_WIDTH-rightMargin,15,15 );
		g.drawString("Northfield Systems - Software That Empowers Educators.",leftMargin+this.offset, 672-bottomMargin);
			int numPages = getNumberOfPages();
		if(mainTable.getRowCount()==0){
			g.drawString("Report does not contain any data. There are no students coded as TOPS in the Student Master",leftMargin+this.offset, 672-bottomMargin);
		}
		if  (pi >= numPages) { return NO_SUCH_PAGE; }
				boolean printSelected = false;

		String temp = "";
		//Get the table
		JTable tempTable = mainTable;
		int tableSize = tempTable.getColumnCount();
		int oddTableSize = widths.length;
		//column widths in characters
		int[] widthi = {8, 20, 2, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 5,
						5, 5, 5, 5, 5, 5, 5, 5, 5, 5, 5};

		// The heading line is built once and kept in the columns field, so later pages and later
		// print jobs reuse it.
		if(columns.length() == 0) {
			for(int i = 0; i < widthi.length; i++) {
				try {
					String model =  new Integer(i).toString().trim();
					columns += CutLineR(tempTable.getColumnName(i),widthi[i])+" ";
				} catch(NumberFormatException nfe) {
				} catch (ArrayIndexOutOfBoundsException aioobe) {
				}//not a column returned, skipping
			}//end for loop
		}//end if check columns have been set yet

		int maxRow = tempTable.getRowCount();
		int set = 1;//which set of table rows on page
		int last = maxRow;//Last row to print (for set down calculation)
		int colWidth = 5;
		int limit = ROWS_PER_PAGE;//Limit determined by page size
		if(maxRow>limit) last = limit-1;
		// First baseline at 40 + 50 + 10 = 100, where the school name is drawn.
		int y = topMargin + 50 + lineSpacing; //line to print on page
		boolean lastpage = false;
			int offset = 5;//start printing to the left of margin

			createHeader();
			g.setFont(new Font("helvetica",Font.BOLD,18));
			Header.indexOf("\n",0);
			g.drawString(Header, leftMargin+offset, y);

			y+=lineSpacing;

			g.setFont( new Font("Courier",Font.BOLD,fontsize1));

			Date d = new Date();
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

			String dateString = "Date: " + sdf.format(d);

			String classString = "";
			String prgInfo="";
			String prgInfo2="";

			classString = "TOPS Eligibility Report";


			// sdf keeps the date pattern unless this switch runs, so the time line depends on page
			// still being 1.
			if(page == 1){
				sdf = new SimpleDateFormat("h:mm a");
			}//page == 1

			String timeString = "Time: " + sdf.format(d);

			g.drawString(dateString, PAPER_WIDTH+20, topMargin+20);
			g.drawString(timeString, PAPER_WIDTH+20, topMargin+30);

			y+=lineSpacing;

				// Page number drawn at x = 620 + 160 - 152 + 40 = 668 with fontsize1 of 8, and y =
				// 50.
				g.drawString("Page: "+(pi+1), PAPER_WIDTH+160 - 19*fontsize1+40, topMargin+20-10);
				prgInfo = "Program: Tops Eligibility Report; trTopsReport";
				prgInfo2="Grades Dashboard, Menu Item 21";
				g.drawString(prgInfo, PAPER_WIDTH-100, topMargin+40);
				g.drawString(prgInfo2, PAPER_WIDTH-100, topMargin+50);

			g.setFont( new Font("Courier",Font.BOLD,fontsize1));

			g.drawString(columns,leftMargin + offset,y);
			// The add and the subtract cancel, so the underline sits one pixel below the column
			// heading baseline.
			y+=lineSpacing;
			y-=lineSpacing;
			g.drawString(CopyChar(underlinecharacter,underlinewidth),leftMargin+offset,y+1);
			y+=lineSpacing;

				// Page pi prints rows pi * 28 through pi * 28 + 27, e.g. page index 1 covers rows
				// 28 to 55.
				int start = pi*(limit);
				int end = (pi+1)*(limit)-1;

		       	g.setFont(BodyFont);

				int j = 0;
				for(j = start; j <= end; j++){
					int maxCol= widthi.length;
					Message = " ";

					for(int k = 0; k < maxCol; k++)
						{
					temp = " ";
							try {
								try {
									String t1 = "";
									String t = tempTable.getValueAt(j,k).toString().trim();
									temp = CutLineR(t+t1, widthi[k]);
									if(k==19 & temp.length()>12) temp = temp.substring(0,12);
									String groupNum = "";
									String groupName = "";
								}//end trying while column value <> null
								catch (NullPointerException npe) {}//catch to catch a couple of empty values floating around out there
								colWidth = widthi[k];
								Message = Message+CutLineR(temp, colWidth)+" ";
							} catch (ArrayIndexOutOfBoundsException aioobe) {
								Message = Message+CutLineR(temp, colWidth)+" ";
							}//has the one more than max column exception
				} //end for k - column loop

			// rowcount is a field that keeps counting across pages and calls, so the light green
			// stripe on even counts continues from where the previous page stopped.
			if(Message.trim().length() > 0){
				if(rowcount%2==0){
					g.setColor(lightGreen);
					g.fillRect(leftMargin+offset,y-6,PAPER_WIDTH+150-rightMargin,lineSpacing);
					g.setColor(new Color(0,0,0));
				}

				g.drawString(Message,leftMargin,y);
				}
			y+=lineSpacing;
			rowcount++;
		}
		return PAGE_EXISTS;
	}

	public int rowcount = 0;
	public int maxRow = 0;

/**
 * Various methods to pad strings
 */
	private String CopyChar (String valueS, int countCopies) {
		// Appends countCopies more copies to the value, so ("_", 3) gives "____".
		String oldValueS = valueS;
		for (int i=0; i<countCopies; i++)
			valueS = valueS + oldValueS;
		return valueS;
	}

	/**
	 * Trims, pads on the right, then truncates to cut characters: ("ab", 4) gives "ab  " and
	 * ("abcdef", 4) gives "abcd".
	 */
	private String CutLineR(String valueS, int cut){
		valueS = valueS.trim();
		int length = valueS.length();
		for(int i = 0; i < cut - length; i++) valueS = valueS + " ";
		if (valueS.length() > cut) valueS = valueS.substring(0,cut);
		return valueS;
	}

	/**
	 * Like CutLineR but pads on the left: ("ab", 4) gives "  ab".
	 */
	private String CutLineL(String valueS, int cut){
		valueS = valueS.trim();
		int length = valueS.length();
		for(int i = 0; i < cut - length; i++) valueS = " "+valueS;
		if (valueS.length() > cut) valueS = valueS.substring(0,cut);
		return valueS;
	}

	/**
	 * Adds a space on each side per step of two, then truncates: ("ab", 5) runs two steps to "  ab
	 * " and cuts it to "  ab ".
	 */
	private String CutLineC(String valueS, int cut){
		valueS = valueS.trim();
		int length = valueS.length();
		for(int i = 0; i < cut - length; i+=2) valueS = " "+valueS+" ";
		if (valueS.length() > cut) valueS = valueS.substring(0,cut);
		return valueS;
	}

	private void setStrings() {}

/**
 Creates the vector for the table model.
 */
 	public void createVector() {}

/**
 *	Parses a float, returning 0 for bad or missing input.
 */
	private float parseFloat(String sint) {
		// Returns 0 for null or unparseable input, e.g. "1.5" gives 1.5 and "" gives 0.
		float f = 0;
		try { f = Float.parseFloat(sint);}
			catch(NumberFormatException e) {f = 0;}
			catch(NullPointerException e) {f = 0;}
		return f;
	}

/**
 * Parse int
 * @param String sint
 */
	private int parseInt(String sint) {
		// Returns 0 for anything Integer.parseInt rejects, including null; callers treat 0 as no
		// group, since groups run from 1 to 9.
		int i = 0;
		try {
			i = Integer.parseInt(sint);
		}
		catch(NumberFormatException e) {i = 0;}
		return i;
	}

/**
 * Checks to see if there is a final Exam grade
 * @param int row - row in the transcript's display vector
 */
	private boolean finalExists(int row) {
		// A row has a final when rec[12] is non-empty; calcGpa relies on this before reading the
		// mark's first character.
		Object[] rec = (Object[])tw.orderedDisplayVector.elementAt(row);
		String mark = rec[12].toString();
		return mark.equals("") ? false : true;
	}

/**
 * Checks to see if there is a semester 1 grade
 * @param int row - row in the transcript's display vector
 * @return true if there is a sem1 mark
 *         false otherwise
 */
	private boolean sem1Exists(int row) {
		// Semester 1 mark is rec[4]; an empty string means no mark.
		Object[] rec = (Object[])tw.orderedDisplayVector.elementAt(row);
		String mark = rec[4].toString();
		return mark.equals("") ? false : true;
	}

	private boolean sem2Exists(int row) {
		// Semester 2 mark is rec[8]; an empty string means no mark.
		Object[] rec = (Object[])tw.orderedDisplayVector.elementAt(row);
		String mark = rec[8].toString();
		return mark.equals("") ? false : true;
	}

	final class MyModel extends AbstractTableModel {
		/**
		 * The visible row count is kept apart from the data array, so rows can be hidden without
		 * reallocating; setRowCount fires no event, so callers fire one themselves.
		 */
		public MyModel(Object[][] obj, Object[] head) {
			data = obj;
			headers = head;
			count = data.length;
		}

		public int getRowCount() {
			return count;
		}
		public void setRowCount(int count) {
			this.count = count;
		}

		public int getColumnCount() {
			return headers.length;
		}

		public Object getValueAt(int row, int col) {
			return data[row][col];
		}

		public String getColumnName(int col) {
			return headers[col].toString();
		}

		public Class getColumnClass(int c) {
			// Uses the class of row 0's value, which is String once createBlankArray has run.
			return getValueAt(0, c).getClass();
		}

		public boolean isCellEditable(int row, int col){
			return false;
		}

		public void setValueAt(Object value, int row, int col) {
			// Writes still go through even though isCellEditable is false, since loadRecords fills
			// cells this way; each write fires a cell update.
			data[row][col] = value;
			fireTableCellUpdated(row, col);

		}

		private Object[][] data = null;
		private Object[] headers = null;
		int count = 0;
	}

/**
 *	Common message dialogs
 */
    public void error(String msg) {
		// Each helper opens a dialog with no parent and blocks until it is closed.
		JOptionPane.showMessageDialog(null, msg, "Error", JOptionPane.ERROR_MESSAGE);
    }
    public void warning(String msg) {
		JOptionPane.showMessageDialog(null, msg, "Warning", JOptionPane.WARNING_MESSAGE);
    }
    public int confirm(String msg) {
		int answer = JOptionPane.showConfirmDialog(null, msg, "Please Confirm", JOptionPane.OK_CANCEL_OPTION,
						  JOptionPane.QUESTION_MESSAGE);
		return answer;
	}
    public void info(String msg) {
		JOptionPane.showMessageDialog(null, msg, "Information", JOptionPane.INFORMATION_MESSAGE);
    }

	public String input(String msg) {
		 return JOptionPane.showInputDialog(null, msg, "Input", JOptionPane.QUESTION_MESSAGE);
	}

	class MainRenderer extends JLabel implements TableCellRenderer  {
		String[] tips = { "Student ID Number, Student Name, Grade Level",
			"Credits Earned-Group One,Credits Earned-Group Two", "Credits Earned-Group Three,Credits Earned-Group Four",
			"Credits Earned-Group Five,Credits Earned-Group Six", "Credits Earned-Group Seven,Credits Earned-Group Eight",
			"Credits Earned-Group Nine,Credits Earned-Group Other",
			"GPA Group One,GPA-Group Two", "GPA Group Three,GPA-Group Four", "GPA Group Five,GPA-Group Six",
			"GPA Group Seven,GPA-Group Eight", "GPA Group Nine,GPA-Group Other"
		};

/**
 * Constructor
 */
		public MainRenderer() {
		}

		/**
		 * Sets the text and the tooltip chosen by the column index from tips.
		 */
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
              	setText(value.toString());
				setToolTipText(tips[column]);
				return this;
		}
	}//end MainRenderer

/**
 * Inner class to provide specific rendering features for each column.
 */
	final class MyRenderer extends JTextField implements TableCellRenderer {
		String[] tips = { "Student ID Number", "Student Name", "Grade Level",
			"Credits Earned-Group One", "Credits Earned-Group Two", 
			"Credits Earned-Group Three", "Credits Earned-Group Four",
			"Credits Earned-Group Five", "Credits Earned-Group Six",
			"Credits Earned-Group Seven", "Credits Earned-Group Eight",
			"Credits Earned-Group Nine", "Credits Earned-Group Other",
			"GPA Group One", "GPA-Group Two", "GPA Group Three", "GPA-Group Four",
			"GPA Group Five", "GPA-Group Six", "GPA Group Seven", "GPA-Group Eight",
			"GPA Group Nine", "GPA-Group Other"
		};

/**
 * Constructor
 */
		public MyRenderer() {
		}

/**
 * Method handles renderering.
 * @param JTable table - reference
 * @param Object value - object reference
 * @param boolean isSelected - true/false depending if row is selected
 * @param boolean hasFocus - focus
 * @param int row - row of table model
 * @param int column - column of table model
 */
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
				// The name column's tooltip comes from totals only when a total exists for that
				// row; every other column shows its fixed tip from tips.
				setBorder(null);
				setFont( tableFont );
				if(column==1 && totals.size()>row) {
					setToolTipText(totals.elementAt(row).toString());
					setText(value.toString());
				}
				else if(column!=1) {
					setText(value.toString());
					setToolTipText(tips[column]);				
				}

				return this;
		}
	}//end MyRenderer
}
