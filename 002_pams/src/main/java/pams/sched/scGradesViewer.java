/*
 * Opens a screen-sized, read-only window that lists one student's grade records for a given year,
 * district and school. The constructor cleans its four keys, opens a DataLink, builds the title, a
 * placeholder table and the button bar, shows the frame, then calls showgrades. showgrades runs
 * the grades query into the shared rs field and reports an empty or failed query. loadTable then
 * turns rs into row vectors and replaces the placeholder with a new table. The header string, the
 * query's column list and the three width arrays must stay aligned at 25 display columns.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.datatabDB;
import pams.misc.miscDoTerms;
import pams.misc.showDialog;
import pams.misc.stButton;

import resource.ResourceManager;

/*****************************************************
		SCHEDULING GRADES VIEWER
******************************************************/

/***GENERAL DECLARATIONS***/

public class scGradesViewer extends JFrame implements MouseListener {
	ResourceManager rm = new ResourceManager();
	DataLink dlink = null;

	JFrame thisFrame = null;

	/**
	 * Query keys for both the banner and the grades queries. The constructor sets them once,
	 * trimmed and never null, and closeAll clears them.
	 */
	String mysidnoS = "";
	String myyearS = "";
	String mydistS = "";
	String myschnumS = "";

	Master master = null;

	Color DKGREEN = new Color(102, 153, 153);
	Color BLACK = new Color(0, 0, 0);
	Color YELLOW = new Color(250, 251, 206);

	Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

	datatabDB datatab = null;

	// Declare buttons.
	stButton quitB, helpB, termsB;

	// **Declare classes, applets, etc.
	miscDoTerms showTerms;

	// Declare Swing Components
	JPanel titlePanel, southPanel;
	JPanel PrintingPanel;
	JPanel tablePanel = null;
	JScrollPane tableScroll = null;
	JTable listTable = new JTable();
	/**
	 * Shared result set: showgrades fills it, and loadTable reads and closes it. setProgramTitle
	 * also uses it for the banner lookup.
	 */
	ResultSet rs = null;
	Toolkit tk = Toolkit.getDefaultToolkit();
	/**
	 * Column names split from listTableHeaders. Its size sets the column count of every model and
	 * the number of cells in each row.
	 */
	Vector headers = new Vector(1, 1);
	int screenHeight;
	int screenWidth = 0;
	String schoolName = "";

	/**
	 * Holds 25 comma-separated display names. Their order matches the joined name column plus
	 * query columns 5 to 28 in showgrades, and the entries of the width arrays in setColumnWidth.
	 */
	public String listTableHeaders =
	"Student Name,Sidno,Course (Local),Year,Type,Pd,Alp,Num,Cp,Rm,Teacher,Staff ID,CM1,CM2,CM3,CM4,CM5,Dist,Sch,Grd,State Code,GP,Teacher/Counselor,Entry ID,Rec Date";

	SimpleDateFormat dateform = new SimpleDateFormat();
	SimpleDateFormat timeform = new SimpleDateFormat();
	String dateformat = "MM/dd/yyyy";
	String timeformat = " hh:mm ";
	String currtime = null;
	String currdate = null;
	GregorianCalendar realDate = new GregorianCalendar();

	/**
	 * Placeholder model built in setTablePanel. loadTable builds its own local model and leaves
	 * this field on the placeholder.
	 */
	scGradesViewerModel tableModel;

	/**
	 * Null keys become empty strings and all keys are trimmed, so the SQL parameters are never
	 * null. Order matters here: the panels must exist before setConPane adds them, and showgrades
	 * runs last because loadTable replaces what setTablePanel put into tablePanel.
	 */
	public scGradesViewer(String insidS, String inyrS, String indistS, String inschS, Master m) {
		master = m;
		thisFrame = this;
		// Closing the window takes the same steps as the Quit button: closeAll(false) clears the
		// fields, then the frame is hidden and disposed here.
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				closeAll(false);
				thisFrame.setVisible(false);
				thisFrame.dispose();
				thisFrame = null;
			} // end windowClosing
		}); // end WindowListener()

		// assign parms
		if (insidS == null)
			insidS = "";
		insidS = insidS.trim();
		if (inyrS == null)
			inyrS = "";
		inyrS = inyrS.trim();
		if (indistS == null)
			indistS = "";
		indistS = indistS.trim();
		if (inschS == null)
			inschS = "";
		inschS = inschS.trim();
		mysidnoS = insidS;
		myyearS = inyrS;
		mydistS = indistS;
		myschnumS = inschS;

		// create the db connection
		try {
			// A failed connection is only logged. dlink then stays null, and the later queries
			// throw inside their own try blocks, which log the error or show it.
			dlink = new DataLink(PAMSFrame.getConnection());
		} catch (Exception setdl) {
			setdl.printStackTrace();
		}

		try {
			screenHeight = (int) tk.getScreenSize().getHeight();
			screenWidth = (int) tk.getScreenSize().getWidth();

			// Leaves a twenty-fifth of the height free. For a 1080-pixel screen, 1080/25 = 43, so
			// the frame is 1037 pixels high.
			screenHeight -= screenHeight / 25;

			setSize(screenWidth, screenHeight);
		} catch (Exception scrsizeerr) {
			System.out.println("in method 'setScreenSize()', exception scrsizeerr is:  " + scrsizeerr.toString());
			// Fallback size, used when the screen size cannot be read.
			setSize(800, 576);
		}

		// Set Program Title
		setProgramTitle();

		// Set Title Panel
		setTitlePanel();

		// Set Table Panel
		setTablePanel();

		// Set Button Panel
		setButtonPanel();

		// Add panels to Content Pane
		setConPane();

		// Show the form
		this.setVisible(true);

		// Set ToolTips
		setToolTips();

		// do what must be done first, show the grades
		showgrades();

	}

	/**
	 * Sets the frame icon, then a title built from the site number, the school banner from sysfile
	 * and the version string. A missing icon is logged and does not stop the banner lookup.
	 */
	void setProgramTitle() {
		try {
			try {
				setIconImage(Toolkit.getDefaultToolkit().getImage(rm.getClass().getResource("/images/quads.gif")));
			} catch (NullPointerException npe) {
				npe.printStackTrace();
			} catch (Exception setframeicon) {
				setframeicon.printStackTrace();
			}
			// get the school name
			String querystrSQL =
					"select sybanner from sysfile where syyear = ? " + "and sydistrict = ? "
							+ "and syschool = ?";
			rs = null;
			try {
				PreparedStatement ps = dlink.prepareStatement(querystrSQL, false);
				ps.setString(1, myyearS);
				ps.setString(2, mydistS);
				ps.setString(3, myschnumS);
				rs = ps.executeQuery();
				// rs.last() moves to the final matching row, so if several sysfile rows share
				// these keys, the last banner is used. With no rows the name stays empty.
				if (rs != null && rs.last()) {
					schoolName = rs.getString("sybanner");
					if (schoolName == null)
						schoolName = "";
					schoolName = schoolName.trim();
					System.out.println("schoolName: " + schoolName);
				} else
					schoolName = "";
				rs.close();
				rs = null;
			} // end try
			catch (SQLException e) {
				System.out.println("SQL Exception: " + e);
			}

			// The title ends with the class name and the text from getVersion.
			setTitle(
					"Scheduling Grades Viewer      Site:  " + myschnumS + " " + schoolName + " scGradesViewer" + " " + getVersion());
		} // end try
		catch (Exception settitleerr) {
			System.out.println("in method 'setProgramTitle()', exception settitleerr is:  " + settitleerr.toString());
		}
	}

	/**
	 * Builds the dark green header strip. The product title sits in the centre, and a date label
	 * and a time label sit on the east side; this code never gives those two labels any text.
	 */
	public void setTitlePanel() {
		titlePanel = new JPanel(new BorderLayout());
		JLabel titleLabelL = new JLabel();
		titleLabelL.setForeground(BLACK);
		JPanel tradeMarkPanel = new JPanel(new FlowLayout());
		JPanel dateTimePanel = new JPanel(new FlowLayout());

		titleLabelL.setText("JCampus - Scheduling Grades Viewer");
		titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
		tradeMarkPanel.add(titleLabelL);

		JLabel DateLabelL = new JLabel();
		DateLabelL.setForeground(BLACK);

		JLabel TimeLabelL = new JLabel();
		TimeLabelL.setForeground(BLACK);

		dateTimePanel.add(DateLabelL);
		dateTimePanel.add(TimeLabelL);

		dateTimePanel.setBackground(DKGREEN);
		tradeMarkPanel.setBackground(DKGREEN);
		titlePanel.setBackground(DKGREEN);

		titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
		titlePanel.add(dateTimePanel, BorderLayout.EAST);
	}

	/**
	 * Builds a first table from one row of empty strings, one per header. This makes the columns
	 * exist, so setColumnWidth can size them before any data is read.
	 */
	public void setTablePanel() {
		if (tablePanel == null)
			tablePanel = new JPanel(new BorderLayout());

		tablePanel.setBackground(DKGREEN);

		tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		createTableHeaders();

		Vector dummyv = new Vector(1, 1);
		for (int ii = 0; ii < headers.size(); ii++)
			dummyv.addElement("");
		Vector temprows = new Vector(1, 1);
		temprows.addElement(dummyv);

		tableModel = new scGradesViewerModel(temprows, headers, temprows.size(), headers.size());
		TableSorter sorter = new TableSorter(tableModel);
		listTable = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(listTable);
		tableScroll = new JScrollPane(listTable);

		setColumnWidth();

		tableScroll.setBackground(DKGREEN);
		tablePanel.add(tableScroll, BorderLayout.CENTER);

		JPanel FooterPanel = new JPanel();

		tablePanel.add(FooterPanel, BorderLayout.SOUTH);
	}

	/**
	 * Appends each trimmed token of listTableHeaders to headers without clearing the vector first.
	 * With the current string this gives 25 names. StringTokenizer skips empty tokens, so two
	 * commas in a row add no column.
	 */
	public void createTableHeaders() {
		StringTokenizer str = new StringTokenizer(listTableHeaders, ",");
		int ii = 0;
		int len = str.countTokens();
		String s;
		for (ii = 0; ii < len; ii++) {
			s = str.nextToken();
			if (MiscFunctions.isEmptyOrNull(s))
				s = "";
			else
				s = s.trim();
			headers.addElement(s);
		} // for(int ii = 0; ii < len; ii++)
	}

	/***SET BUTTON PANEL***/
	public void setButtonPanel() {
		// Builds a yellow strip 50 pixels high. Empty panels sit above and below, and a one-row
		// grid of five equal cells holds the three buttons between two blank labels, which centres
		// them.
		southPanel = new JPanel(new BorderLayout());

		southPanel.setPreferredSize(new Dimension(0, 50));

		// Create panels
		JPanel space1Panel = new JPanel();
		JPanel space2Panel = new JPanel();
		JPanel buttonPanel = new JPanel(new GridLayout(1, 5, 10, 10));

		buttonPanel.setPreferredSize(new Dimension(0, 45));

		// set background colors
		space1Panel.setBackground(YELLOW);
		buttonPanel.setBackground(YELLOW);
		space2Panel.setBackground(YELLOW);

		// merge panels to southPanel
		southPanel.add(space1Panel, BorderLayout.NORTH);
		southPanel.add(space2Panel, BorderLayout.SOUTH);

		southPanel.add(buttonPanel, BorderLayout.CENTER);

		// Create buttons/labels
		JLabel space1L = new JLabel();
		JLabel space2L = new JLabel();
		quitB = new stButton("Quit");
		helpB = new stButton("Help");
		termsB = new stButton("Terms of Use");

		// set default borders
		quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
		helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
		termsB.setBorder(new BevelBorder(BevelBorder.RAISED));

		// addMouseListeners
		quitB.addMouseListener(this);
		helpB.addMouseListener(this);
		termsB.addMouseListener(this);

		// Add Listeners
		quitB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				closeAll(false);
				thisFrame.setVisible(false);
				thisFrame.dispose();
				thisFrame = null;
			}
		});

		helpB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				helpB_actionPerformed(e);
			}
		});

		termsB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				termsB_actionPerformed(e);
			}
		});

		// merge buttons/labels together
		buttonPanel.add(space1L, null);
		buttonPanel.add(quitB, null);
		buttonPanel.add(helpB, null);
		buttonPanel.add(termsB, null);
		buttonPanel.add(space2L, null);
	} // end "setButtonPanel()"

	// Overall Container Setup
	public void setConPane() {
		// The title strip goes at the top and the buttons at the bottom. The table goes in the
		// centre, so it takes all the remaining space.
		Container conPane = null;
		conPane = getContentPane();
		conPane.setLayout(new BorderLayout());
		conPane.setBackground(DKGREEN);
		conPane.add(titlePanel, BorderLayout.NORTH);
		conPane.add(tablePanel, BorderLayout.CENTER);
		conPane.add(southPanel, BorderLayout.SOUTH);

	} // end "setConPane()"

	private stButton setupOkB = new stButton("Ok");
	private JTextField setupschT = new JTextField();
	private JTextField setupdisT = new JTextField();

// ***MOUSE LISTENER METHODS***//

	public void mouseClicked(MouseEvent me) {
		// Unused
	} // end "mouseClicked()"

	/**
	 * Restores the raised border when the mouse is released over a button. Other sources, such as
	 * the table registered in loadTable, match none of the checks and change nothing.
	 */
	public void mouseReleased(MouseEvent me) {
		Object obj = me.getSource();
		if (obj == quitB) {
			quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
		}
		if (obj == helpB) {
			helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
		}
		if (obj == termsB) {
			termsB.setBorder(new BevelBorder(BevelBorder.RAISED));
		}
	} // end "mouseReleased()"

	/**
	 * Lowers a button's border while it is held down; mouseReleased raises it again.
	 */
	public void mousePressed(MouseEvent me) {
		Object obj = me.getSource();
		if (obj == quitB) {
			quitB.setBorder(new BevelBorder(BevelBorder.LOWERED));
		}
		if (obj == helpB) {
			helpB.setBorder(new BevelBorder(BevelBorder.LOWERED));
		}
		if (obj == termsB) {
			termsB.setBorder(new BevelBorder(BevelBorder.LOWERED));
		}
	} // end "mousePressed()"

	public void mouseExited(MouseEvent ev) {
		// Unused
	} // end "mouseExited()"

	public void mouseEntered(MouseEvent me) {
		// Unused
	} // end "mouseEntered()"

	// ***SET TOOLTIPS***//
	public void setToolTips() {

		// The Quit and Terms tips are looked up by key in the tooltip table. The Help tip is fixed
		// text with the version.
		assignToolTip(quitB, "genquit");
		helpB.setToolTipText("Application Help  " + getVersion());
		assignToolTip(termsB, "genterms");

	} // end "setToolTips()"

	// Assign tip from database
	public void assignToolTip(JComponent ob, String dbField) {
		// Returns without setting a tip when the component, the key or master is null. The datatab
		// lookup is made once and cached. If it fails, an error dialog appears and a fallback tip
		// is set. A found tip is followed by a hyphen and the key: tip text "Exit" for key
		// "genquit" shows "Exit-genquit".
		try {
			if (ob == null)
				return;
			if (dbField == null)
				return;
			if (master == null)
				return;

			if (master.getCodeReader() == null) {
				ob.setToolTipText("No tip available-" + dbField);
				return;
			}

			if (datatab == null) {
				try {
					datatab = master.getCodeReader().getDataTabDB();
				} catch (Exception e) {
					JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
					ob.setToolTipText("No tip available-" + dbField);
					return;
				}
			}

			String tip = datatab.getToolTip(dbField);
			if (tip != null)
				ob.setToolTipText(tip + "-" + dbField);
			else
				ob.setToolTipText("No tip available-" + dbField);
		} catch (Exception assigntiperr) {
			System.out.println("in method 'assignToolTip', exception assigntiperr is:  " + assigntiperr.toString());
		}

	} // end "assignToolTip()"

	/***METHOD TO SET COLUMN WIDTHS***/
	public void setColumnWidth() {
		// The three arrays hold one width per header, in header order, 25 entries each. Preferred
		// width equals minimum width, so each column starts at its narrowest. With more headers
		// than entries, the index error stops the loop and is logged. The method sizes whatever
		// table listTable holds at the time, so loadTable must assign its new table first.
		try {
			int[] minArray = { 200, 60, 130, 40, 30, 30, 30, 45, 30, 70, 100, 70, 30, 30, 30, 30, 30, 30, 30, 30, 70, 30, 100, 70, 80 };
			int[] maxArray = { 300, 60, 200, 60, 50, 50, 50, 70, 50, 70, 200, 70, 50, 50, 50, 50, 50, 50, 50, 50, 100, 50, 200, 100, 100 };
			int[] prefArray = { 200, 60, 130, 40, 30, 30, 30, 45, 30, 70, 100, 70, 30, 30, 30, 30, 30, 30, 30, 30, 70, 30, 100, 70, 80 };
			for (int j = 0; j < headers.size(); j++) {
				TableColumn column = listTable.getColumnModel().getColumn(j);
				listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
				column.setMinWidth(minArray[j]);
				column.setMaxWidth(maxArray[j]);
				column.setPreferredWidth(prefArray[j]);
			} // for(int j = 0; j < headers.size(); j++)
		} // end try
		catch (Exception settblcols) {
			System.out.println("exception settblcols is:  " + settblcols.toString());
		} // end catch
	} // end "setColumnWidth()"

	/***ACTION BUTTON HANDLERS***/

	/***VIEW APPLICATION HELP DOCUMENT***/
	void helpB_actionPerformed(ActionEvent e) {
		// The wait cursor shows only while the help screen is being built.
		this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		new ApplicationHelpScreen("helpscGradesViewer");
		this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	} // end "helpB_actionPerformed()"

	/***VIEW TERMS OF USE***/
	void termsB_actionPerformed(ActionEvent e) {
		this.setCursor(wCURSOR);
		showTerms = new miscDoTerms();
		this.setCursor(dCURSOR);
	} // end "termsB_actionPerformed()"

	/***shows the grades of the student***/
	void showgrades() {
		/*
		 * fetch the student's grade records for the year, district and school, then display them
		 */
		try {
			// The first four selected columns are name parts that are joined into one cell.
			// Columns 5 to 28 fill the other 24 cells in order, so the select list must keep this
			// order to match the headers. The database formats grchangedate as MM-DD-YYYY text.
			// Rows come sorted by local course, record type and period.
			String querystrSQL2 =
					"SELECT grlname, grsuffix, grfname, grmidname, grsidno, grcorlocal, grschyear, grrectype, "
							+ "grrecperiod, grmark, grtotgp, grperiod, "
							+ "grroom, grteacher, grempid, grcomm1, grcomm2, grcomm3, grcomm4, grcomm5, "
							+ "grdistrict, grschool, grgrade, grcorcode, grgpny, grchangewho, id, to_char(grchangedate,'MM-DD-YYYY') as grchangedate "
							+ "FROM grades "
							+ "WHERE grschyear = ? and grdistrict = ? and grschool = ? and grsidno = ? "
							+ "ORDER BY grcorlocal, grrectype, grrecperiod";

			java.sql.PreparedStatement ps = null;

			rs = null;
			// Set on any query failure or empty result. It tells loadTable to show one blank row
			// instead of reading rs.
			boolean gderrBool = false;
			try {

				ps = dlink.prepareStatement(querystrSQL2, false);
				ps.setString(1, myyearS);
				ps.setString(2, mydistS);
				ps.setString(3, myschnumS);
				ps.setString(4, mysidnoS);
				System.out.println("in method 'showgrades()', grades query querystrSQL2 is:  " + ps.toString());
				rs = ps.executeQuery(); // run stmt
			} catch (Exception fetchgderr) {
				System.out.println("exception fetchgderr is:  " + fetchgderr.toString());
				new showDialog(getContentPane(), "Problem fetching the grade records for the student.\n\nERROR:\n\n" + fetchgderr.toString(),
						true);
				gderrBool = true;
			}

			try {
				if (!gderrBool) {
					// A null result set, or one with no first row, counts as no records.
					// rs.first() also moves the cursor to the first row.
					if (rs == null ? true : rs.first() ? false : true) {
						new showDialog(getContentPane(),
								"Unable to find any grade records for the student:\n\n" + "Sidno:  " + mysidnoS + "\nYear:  " + myyearS
										+ "\nDistrict:  " + mydistS + "\nSchool:  " + myschnumS + "\n",
								true);
						gderrBool = true;
					} // end if no grade records
				} // end if
			} // end try
			catch (Exception checkgdrecs) {
				System.out.println("in method 'showgrades()', exception checkgdrecs is:  " + checkgdrecs.toString());
				System.out.println("was trying to read in the grade records");
				new showDialog(getContentPane(), "Problem checking for grade records for:\n\n" + "Sidno:  " + mysidnoS + "\nYear:  " + myyearS
						+ "\nDistrict:  " + mydistS + "\nSchool:  " + myschnumS + "\n\nERROR:\n\n" + checkgdrecs.toString(), true);
				gderrBool = true;
			}

			loadTable(gderrBool);
		} // end try
		catch (Exception getshowgrades) {
			System.out.println("exception getshowgrades is:  " + getshowgrades.toString());
			new showDialog(getContentPane(), "Problem reading grade records for the student.\n\nERROR:\n\n" + getshowgrades.toString(),
					true);
		} // end
	} // end "showgrades()"

	/***fills the table with the student's grade records***/
	public void loadTable(boolean rshaserrBool) {
		// Each result row becomes a Vector of 25 trimmed strings, with nulls turned into empty
		// strings. Any exception while reading sets the error flag, so a single blank row is shown
		// instead. The table is rebuilt rather than updated: the old contents of tablePanel are
		// removed, and a new model, sorter, table and scroll pane are added.
		try {
			Vector rows = new Vector(1, 1);
			int numCols = headers.size();
			int times = 0;
			if (!rshaserrBool) {
				try {
					// The do-while reads the current row before it advances, so the cursor must
					// start on the first row.
					rs.first();
					do {
						Vector data = new Vector(1, 1);
						String line = "";
						String fullName = "";

						// the name fields are combined into a single display column
						String grlnameS = rs.getString("grlname");
						String grsuffixS = rs.getString("grsuffix");
						String grfnameS = rs.getString("grfname");
						String grmidnameS = rs.getString("grmidname");

						if (grlnameS == null)
							grlnameS = "";
						grlnameS = grlnameS.trim();

						if (grsuffixS == null)
							grsuffixS = "";
						grsuffixS = grsuffixS.trim();

						if (grfnameS == null)
							grfnameS = "";
						grfnameS = grfnameS.trim();

						if (grmidnameS == null)
							grmidnameS = "";
						grmidnameS = grmidnameS.trim();

						// The parts are joined with single spaces and only the ends are trimmed,
						// so an empty part leaves a double space. For example, "Ray", "", "Jo", ""
						// gives "Ray  Jo".
						fullName = grlnameS + " " + grsuffixS + " " + grfnameS + " " + grmidnameS;

						if (fullName == null)
							fullName = "";

						fullName = fullName.trim();

						data.addElement(fullName);

						// the remaining columns follow the four name fields
						for (int ii = 5; ii <= rs.getMetaData().getColumnCount(); ii++) {
							line = "";
							line = rs.getString(ii);
							// line is one column at a time
							if (line == null)
								line = "";
							line = line.trim();
							data.addElement(line);
						}
						rows.addElement(data);
					} while (rs.next());
				} // end try
				catch (Exception parsegdrs) {
					System.out.println("in method loadTable(), exception parsegdrs is:  " + parsegdrs.toString());
					new showDialog(getContentPane(), "Problem processing grade records found.\n\nERROR:\n\n" + parsegdrs.toString(), true);
					rshaserrBool = true;
				} // end catch
			}

			// A single blank row keeps the columns and their headings on screen when there is
			// nothing to list.
			if (rshaserrBool) { // use a single empty row
				rows = new Vector(1, 1);
				Vector tcolsV = new Vector(1, 1);
				for (int tI = 0; tI < headers.size(); tI++)
					tcolsV.addElement("");
				rows.addElement(tcolsV);
				tcolsV = null;
			}

			// Clearing tablePanel drops the placeholder scroll pane and footer before the new ones
			// are added.
			tablePanel.removeAll();
			tableScroll.removeAll();

			// This tableModel and the tableScroll below are local variables. The fields of the
			// same names keep the placeholder objects from setTablePanel.
			scGradesViewerModel tableModel = new scGradesViewerModel(rows, headers, rows.size(), headers.size());
			TableSorter sorter = new TableSorter(tableModel);
			listTable = new JTable(sorter);
			listTable.addMouseListener(this);
			sorter.addMouseListenerToHeaderInTable(listTable);
			JScrollPane tableScroll = new JScrollPane(listTable);

			tableScroll.repaint();

			tablePanel.setBackground(DKGREEN);
			tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

			listTable.setPreferredScrollableViewportSize(new Dimension(700, 350));
			// Turning auto-resize off keeps the fixed widths from setColumnWidth. When the columns
			// are wider than the window, the scroll pane scrolls sideways.
			listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			JPanel FooterPanel = new JPanel();
			setColumnWidth();

			tablePanel.add(tableScroll, BorderLayout.CENTER);
			tablePanel.add(FooterPanel, BorderLayout.SOUTH);
			tablePanel.repaint();
			// revalidate makes the already visible panel lay out the newly added components;
			// repaint alone would not place them.
			tablePanel.revalidate();
			repaint();
			this.setVisible(true);

			rs.close();

		} // end try
		catch (Exception a) {
			System.out.println("Error Processing Result Set:  " + a.getMessage());
			new showDialog(getContentPane(), "Problem processing grades found.\n\n" + "Unable to display the table.\n" + "\nERROR:\n\n"
					+ a.getMessage(), true);
		}
	} // end "loadTable()"

	/**
	 * Drops the references the frame holds. With closeframeBool true it also hides and disposes
	 * the frame; both callers here pass false and dispose the frame themselves. After this call
	 * the buttons, headers and table fields are null, so the frame cannot be reused.
	 */
	public void closeAll(boolean closeframeBool) {
		try {
			System.out.println("***** inside of closeAll() of scGradesViewer");

			mysidnoS = null;
			myyearS = null;
			mydistS = null;
			myschnumS = "";

			DKGREEN = null;
			BLACK = null;
			YELLOW = null;

			dCURSOR = null;
			wCURSOR = null;

			datatab = null;

			quitB = null;
			helpB = null;
			termsB = null;

			showTerms = null;

			titlePanel = null;
			southPanel = null;
			PrintingPanel = null;
			tablePanel = null;
			tableScroll = null;
			listTable = null;
			rs = null;
			tk = null;
			headers = null;
			schoolName = null;
			listTableHeaders = null;
			dateform = null;
			timeform = null;
			dateformat = null;
			timeformat = null;
			currtime = null;
			currdate = null;
			realDate = null;
			tableModel = null;

			if (closeframeBool) {
				try {
					if (thisFrame != null) {
						thisFrame.setVisible(false);
						thisFrame.dispose();
						thisFrame = null;
					}
				} catch (Exception closethisframe) {
					System.out.println("exception closethisframe is:  " + closethisframe.toString());
				}
			}

		} catch (Exception closeallcontrols) {
			System.out.println("in method 'closeAll()', exception closeallcontrols is:  " + closeallcontrols.toString());
		}
	}

	/**
	 * Version text shown in the frame title and in the Help tooltip.
	 */
	public String getVersion() {
		return "v11.20.08.1 JQD";
	}

} // end "scGradesViewer.java"
