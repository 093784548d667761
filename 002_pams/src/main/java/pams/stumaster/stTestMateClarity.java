/*
 * Builds a Swing screen that lists students from the stu0001 table for a chosen year, district,
 * school range, grade range and as-of date, and writes the listed rows to a quoted,
 * comma-separated text file. When the master's pk flag is "Y", the constructor first checks access
 * through secadd. It then reads the site and district from sysfile and reads the site's sponsor
 * row for its name and offered grades. After that it builds the frame and the setup dialog, and
 * restores the last saved selections. Pressing OK in the setup dialog saves the selections to
 * txt/stTestMateClarity.dat and runs the student query, which replaces the table; Create File then
 * exports whatever the table shows. Most methods share the fields rs and querystrSQL as scratch
 * space, and the site, year and grade fields filled during construction decide how the setup
 * dialog is populated.
 */
package pams.stumaster;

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
import java.awt.event.FocusEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DavTimer;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDateTextField;
import pams.misc.miscDoTerms;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.stButton;

/**
 * The frame owns a setup dialog, an error dialog, a terms window and a clock timer; cleanup
 * releases them, so any new owned window should be released there as well.
 */
public class stTestMateClarity extends JFrame
{
	/**
	 * Flips on each focus gain of the as-of field: true once a date picker has been opened, false
	 * once its chosen value has been copied back.
	 */
	boolean enteredGetADate = false;
	/**
	 * Today's date as MM/dd/yyyy, set when the setup dialog is built and used as the initial as-of
	 * date.
	 */
	String currDateS = "";
	/**
	 * As-of date text; runQuery overwrites it from the field before building its query.
	 */
	String asOfDateS = "";

	/**
	 * Date picker opened by the first focus gain; the following focus gain reads its
	 * UsersInputDate, so it must exist by then.
	 */
	GetADate newDate;

	/**
	 * True only when the master's pk flag is "Y", that is when the secadd lookup ran;
	 * setsetupFrame then may narrow site 700's school list to schoolNumberS.
	 */
	private boolean hasKP = false;
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
	/**
	 * Access level from secadd; "NA" stops construction, and without the pk flag it is fixed to
	 * "RW".
	 */
	private String Permit = "";

	public stTestMateClarity()
	{
	}

	public stTestMateClarity(Master m)
	{
		master = m;
    	dlink = new DataLink(master);
		// Permission is only looked up when pk is "Y" (case ignored); any other value grants "RW"
		// without a lookup.
		if (m.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
	        secadd thisAdd = new secadd(m, "Stu Master", "Export to TestMate Clarity");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			// On "NA" a plain message dialog is shown instead, and the constructor returns before
			// any query runs or any component is built.
			if (Permit.equals("NA"))
			{
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(Color.lightGray);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
				tempCon.add(WarningMessage);
				// Closing the message calls cleanup and disposes this frame, which was never
				// shown; cleanup copes with the unbuilt parts because davTimer and showTerms are
				// still null.
				messWindow.addWindowListener(new java.awt.event.WindowAdapter() { public void windowClosing(java.awt.event.WindowEvent we){
                                                                                 	cleanup();
																					dispose(); } });
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();
				return;
			}
		}
		else
		{
			Permit = "RW";
		}

		// Order matters: getSysfile fills schoolYear, schoolNumber and schoolDistrict, which
		// getSponsorFile's query needs; setProgramTitle checks what getSponsorFile stored; and
		// every panel must exist before setConPane adds it.
		getSysfile();
		getSponsorFile();
		setScreenSize();
		setProgramTitle();
		setBackground(panelColor);
		setTitlePanel();
		setTablePanel();
		setButtonPanel();
		setConPane();
		setVisible(true);
		// The setup dialog creates the school and grade combo boxes, so it must be built before
		// loadLastRan selects the saved values in them.
		setsetupFrame();
		loadLastRan();

		addWindowListener(new java.awt.event.WindowAdapter() { public void windowIconified(java.awt.event.WindowEvent we){
														     mainProgram_windowIconified(we); }
											                 public void windowClosing(java.awt.event.WindowEvent we){
														     mainProgram_windowClosing(we); } });

		// The error dialog is built after all loading steps so that it carries every err_ message
		// they gathered; it only appears when gotError is set.
		getErrorFrame();
		setupFrame.setBounds(390, 75, 300, 330);
		setupFrame.show();
		setupFrame.toFront();
	}
	//*********************************************************************
	//*********************************************************************
    //  Class Variables
    //*********************************************************************
    private Color panelColor = new Color(102,153,153);
    private Color labelColor = new Color(0,0,0);
    private Color popupColor = new Color(250,251,206);

    private JButton setupB,
    		        quitB,
    		        helpB,
    		        termsB,
                    okayB, quitSetupB, createFileB,
                    teaOkayB, teaCancelB;

	private JComboBox schFromC,
					  schToC,
					  gradeFromC,
					  gradeToC,
	                  setupYearC,
	                  setupDistrictC,
	                  teaC;

	/**
	 * Owned by this frame. The content-pane fields below are read from these dialogs during field
	 * initialization, which runs in declaration order, so the dialogs must stay declared before
	 * them.
	 */
	private JDialog setupFrame = new JDialog(this);
    private JDialog errorFrame = new JDialog();
    private JDialog teaFrame   = new JDialog();

    private miscDoTerms showTerms;
    private DavTimer davTimer;

    private Container dConPane = setupFrame.getContentPane();
    private Container eConPane = errorFrame.getContentPane();
    private Container tConPane = teaFrame.getContentPane();

    private JPanel titlePanel,
		southPanel,
		tablePanel = null;

    private JScrollPane tableScroll = null;
    /**
     * Replaced on every runQuery; createFile and setColumnWidth always work on whichever instance
     * is current.
     */
    private JTable listTable;
    private Master master = null;
	DataLink dlink = null;

	/**
	 * Shared result set: getSysfile, getSponsorFile, getDistricts, setsetupFrame and runQuery all
	 * reassign it, and getValue reads its current row.
	 */
	private ResultSet rs;
    private Statement stmt;
    private TableColumn column;

    private Toolkit tk = Toolkit.getDefaultToolkit();

    /**
     * headers holds the column names parsed from listTableHeaders; after runQuery, rows holds one
     * Vector of eight strings per student.
     */
    private Vector headers = new Vector(1,1);
    private Vector rows = new Vector(1,1);

    /**
     * Set by any loading step that fails or finds missing data; it makes the error dialog appear
     * and switches the grade lists to the full -1 to 12 range.
     */
    private boolean gotError = false;

    private int screenHeight;
    private int screenWidth = 0;

    /**
     * The grade fields hold the sponsor row's spgr* columns, and only the exact value "Y" offers
     * that grade in the setup dialog. All of them start as "", so a null here means a query stored
     * a null column.
     */
    private String querystrSQL,
                   
				   preK = "",
                   preKse = "",
                   preKinf = "",
				   gr0 = "",
				   gr1 = "",
				   gr2 = "",
				   gr3 = "",
				   gr4 = "",
				   gr5 = "",
				   gr6 = "",
				   gr7 = "",
				   gr8 = "",
				   gr9 = "",
				   gr10 = "",
				   gr11 = "",
				   gr12 = "",
				   schoolName = "",
				   schoolNumber = "",
				   schoolYear = "",
				   schoolDistrict = "";

	/**
	 * Split on commas and trimmed into headers. It must keep exactly eight entries, because
	 * setColumnWidth sets eight columns and runQuery adds eight values per row.
	 */
	public String listTableHeaders = "State ID, GRD, Teacher, School, District, X, X, X";

	/**
	 * Each message gets its own label in the error dialog; a message that stays "" just gives an
	 * empty label.
	 */
	private String err_1 = "",
				   err_2 = "",
				   err_3 = "",
				   err_4 = "",
				   err_5 = "",
				   err_6 = "";

	/**
	 * Set by the disclaimer dialog's buttons. It is reset to false before the dialog is shown, so
	 * closing the dialog by its window frame cancels the export.
	 */
	private boolean proceed = false;

	private miscTableHide tableModel = null;

	/**
	 * One row of seven equal cells: a spacer label, the five buttons, then another spacer label.
	 */
	private JPanel buttonPanel = new JPanel(new GridLayout(1,7,10,10));

	private miscDateTextField asOfDateT   = new miscDateTextField();

    //********************************************************************
    public String Version()
    {
		String SUBVERSIONS = "08.24.11 VA";

		return SUBVERSIONS;
	}
    //********************************************************************
    //  setScreenSize
    //********************************************************************
	public void setScreenSize()
	{	// Set Screen Resolution
		screenHeight = (int) tk.getScreenSize().getHeight();
		screenWidth = (int) tk.getScreenSize().getWidth();	 	// Detect Screen Resolution and set ScreenHeight accordingly.
																// Pop-Up Menu and task bar take up the last bit of the screen.
		screenHeight = screenHeight - (screenHeight/25);
		// With a 1080-pixel screen the height becomes 1080 - 1080/25 = 1080 - 43 = 1037 (integer
		// division); the frame takes the full width.
		setSize(screenWidth, screenHeight);
	}
    //********************************************************************
    //  setProgramTitle
    //********************************************************************
    public void setProgramTitle()
    {
    	// These fields start as "", so these branches fire only when a query stored a null. The
    	// placeholder text lets the title be built and trimmed without failing.
    	if (schoolName == null)
    	{
			schoolName = "Unknown School Name";
			err_5 = "ERROR: Site Name Not In Sponsor Database";
			gotError = true;
		}
		if (schoolNumber == null)
		{
			schoolNumber = "000";
			err_6 = "ERROR: Site Number Not In Sponsor Database";
			gotError = true;
		}
		setTitle("TestMate Clarity Export utility                           Site:" + schoolNumber + " " + schoolName.trim() + "           Ver:" + Version());
    }
    //********************************************************************
    //  setTitlPanel
    //********************************************************************
	public void setTitlePanel()
	{
		// The title label sits in the centre of a BorderLayout and the live date and time labels
		// sit on its east side.
		titlePanel = new JPanel(new BorderLayout());
		JLabel titleLabelL = new JLabel();
		titleLabelL.setForeground(labelColor);
		JPanel tradeMarkPanel = new JPanel(new FlowLayout());
		JPanel dateTimePanel = new JPanel(new FlowLayout());

		titleLabelL.setText("JCampus - TestMate Clarity Export utility");
		titleLabelL.setHorizontalTextPosition(JLabel.CENTER);

		tradeMarkPanel.add(titleLabelL);

		JLabel DateLabelL = new JLabel();
		DateLabelL.setForeground(labelColor);
		JLabel TimeLabelL = new JLabel();
		TimeLabelL.setForeground(labelColor);
		// The timer is given both labels and started at the end of this method; cleanup stops it
		// through stoprun.
		davTimer = new DavTimer(DateLabelL, TimeLabelL);

		dateTimePanel.add(DateLabelL);
		dateTimePanel.add(TimeLabelL);
		dateTimePanel.setBackground(panelColor);
		tradeMarkPanel.setBackground(panelColor);
		titlePanel.setBackground(panelColor);
		titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		titlePanel.add(tradeMarkPanel, BorderLayout.CENTER);
		titlePanel.add(dateTimePanel, BorderLayout.EAST);
		davTimer.start();
	}
    //********************************************************************
    //  setTablePanel  (This is the default/DUMMY table panel -- Only containing the headers)
    //********************************************************************
	public void setTablePanel()
	{
		// The panel is reused if it already exists, since runQuery later empties and refills this
		// same panel.
		if (tablePanel == null)
        {
            tablePanel = new JPanel(new BorderLayout());
		}
        tablePanel.setBackground(panelColor);
        tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		createTableHeaders();

		// A single row of blank cells gives the table its headers and column widths before any
		// query has run; exporting at that point writes that one blank row.
		int numCols = headers.size();
		Vector temprows = null;
		Vector dummyv = new Vector(1,1);
		int maxcols = numCols - 1;

		for (int ii=0; ii < numCols; ii++)
		{
			dummyv.addElement("");
		}
		temprows = new Vector(1,1);

		temprows.addElement(dummyv);
		// miscTableHide holds the rows and TableSorter wraps it; the header mouse listener lets
		// clicks on column titles reorder the view.
		miscTableHide tableModel = new miscTableHide(temprows, headers);
		TableSorter sorter = new TableSorter(tableModel);
		listTable = new JTable(sorter);
        sorter.addMouseListenerToHeaderInTable(listTable);

        tableScroll = new JScrollPane(listTable);

		for (int j = 0; j <= maxcols; j++)
		{
			column = listTable.getColumnModel().getColumn(j);
		}

		// Needs listTable to have all eight columns, which holds only while listTableHeaders has
		// eight entries.
		setColumnWidth();

		tableScroll.setBackground(panelColor);
		tablePanel.add(tableScroll, BorderLayout.CENTER);

		// The two-row north panel stays empty here; runQuery rebuilds it and puts the selection
		// summary in its first row.
		JPanel SelectedPanel = new JPanel(new GridLayout(2,1,5,5));
		SelectedPanel.setPreferredSize(new Dimension(0,35));

		JPanel s1Panel = new JPanel();
		JPanel s2Panel = new JPanel();

		GridLayout gLayout1 = new GridLayout();
		GridLayout gLayout2 = new GridLayout();

		s1Panel.setLayout(gLayout1);
		s2Panel.setLayout(gLayout2);

		SelectedPanel.add(s1Panel, null);
		SelectedPanel.add(s2Panel, null);

		JPanel FooterPanel = new JPanel();
        tablePanel.add(SelectedPanel, BorderLayout.NORTH);
        tablePanel.add(FooterPanel, BorderLayout.SOUTH);
    }
    //********************************************************************
    //  createTableHeaders
    //********************************************************************
	public void createTableHeaders()
	{
		// Rebuilt from scratch on every call, so calling it both here and in setsetupFrame does
		// not duplicate headers.
		headers = new Vector(1,1);
		String s = "";
		int len = 0;

		// Example: "State ID, GRD" gives the tokens "State ID" and " GRD", which are trimmed to
		// "State ID" and "GRD".
		StringTokenizer tokenizer = new StringTokenizer(listTableHeaders, ",");
		len = tokenizer.countTokens();

		for (int ii = 0; ii < len; ii++)
		{
	        s = tokenizer.nextToken();

            if (MiscFunctions.isEmptyOrNull(s))
            {
				s = "";
			}
			else
			{
				s = s.trim();
			}
			headers.addElement(s);
		}
	}
    //********************************************************************
    //  setButtonPanel
    //********************************************************************
	public void setButtonPanel()
	{
		// Thin spacer panels above and below the button row give the south area its padding.
		southPanel = new JPanel(new BorderLayout());
		southPanel.setPreferredSize(new Dimension(0,50));

		JPanel space1Panel = new JPanel();
		JPanel space2Panel = new JPanel();

		buttonPanel.setPreferredSize(new Dimension(0, 45));
		space1Panel.setBackground(popupColor);
		buttonPanel.setBackground(popupColor);
		space2Panel.setBackground(popupColor);

		southPanel.add(space1Panel, BorderLayout.NORTH);
		southPanel.add(space2Panel, BorderLayout.SOUTH);
		southPanel.add(buttonPanel, BorderLayout.CENTER);

		JLabel space1L = new JLabel();
		JLabel space2L = new JLabel();

		// Each button gets an Alt-key mnemonic matching its first letter.
		createFileB = new stButton("Create File");				createFileB.setMnemonic('c');
		setupB = new stButton("Setup");				setupB.setMnemonic('s');
		quitB = new stButton("Quit");				quitB.setMnemonic('q');
		helpB = new stButton("Help");				helpB.setMnemonic('h');
		termsB = new stButton("Terms of Use");				termsB.setMnemonic('t');

		createFileB.setBorder(new BevelBorder(BevelBorder.RAISED));
		setupB.setBorder(new BevelBorder(BevelBorder.RAISED));
		quitB.setBorder(new BevelBorder(BevelBorder.RAISED));
		helpB.setBorder(new BevelBorder(BevelBorder.RAISED));
		termsB.setBorder(new BevelBorder(BevelBorder.RAISED));

		// Every listener only forwards to the matching _actionPerformed method, so behaviour
		// changes belong in those methods.
		helpB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				helpB_actionPerformed(e);
			}
		});

		termsB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				termsB_actionPerformed(e);
			}
		});

		createFileB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				createFileB_actionPerformed(e);
			}
		});

		setupB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				setupB_actionPerformed(e);
			}
		});

		quitB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				quitB_actionPerformed(e);
			}
		});

		// Add order sets the left-to-right order in the grid: spacer, Setup, Create File, Help,
		// Terms of Use, Quit, spacer.
		buttonPanel.add(space1L, null);
		buttonPanel.add(setupB, null);
		buttonPanel.add(createFileB, null);
		buttonPanel.add(helpB, null);
		buttonPanel.add(termsB,  null);
		buttonPanel.add(quitB, null);
		buttonPanel.add(space2L, null);
	}
    //********************************************************************
    //  setConPane
    //********************************************************************
	public void setConPane()
	{
		Container conPane = null;

		conPane = getContentPane();
		conPane.setLayout(new BorderLayout());
		conPane.setBackground(panelColor);
		conPane.add(titlePanel, BorderLayout.NORTH);
		conPane.add(tablePanel, BorderLayout.CENTER);
		conPane.add(southPanel, BorderLayout.SOUTH);
	}
    //********************************************************************
    //  getErrorFrame
    //********************************************************************
	public void getErrorFrame()
	{
		errorFrame.setTitle("Initialization Errors!");
		// Places the 400x150 dialog near the bottom-right corner: on a 1920-wide screen with
		// screenHeight 1037 it lands at x = 1920 - 425 = 1495, y = 1037 - 205 = 832. setScreenSize
		// must have run first.
		errorFrame.setBounds(screenWidth - 400 - 25, screenHeight - 150 - 55, 400, 150);

		JPanel ePanel = new JPanel();
		JLabel eLabel1 = new JLabel(err_1);
		JLabel eLabel2 = new JLabel(err_2);
		JLabel eLabel3 = new JLabel(err_3);
		JLabel eLabel4 = new JLabel(err_4);
		JLabel eLabel5 = new JLabel(err_5);
		JLabel eLabel6 = new JLabel(err_6);

		ePanel.add(eLabel1);
		ePanel.add(eLabel2);
		ePanel.add(eLabel3);
		ePanel.add(eLabel4);
		ePanel.add(eLabel5);
		ePanel.add(eLabel6);

		eConPane.add(ePanel, null);

		if(gotError)
		{
			errorFrame.setVisible(true);
		}
	}
    //********************************************************************
    //  setsetupFrame
    //********************************************************************
	public void setsetupFrame()
	{
		setupFrame.setTitle("TestMate Clarity Export Setup Options");
		setupFrame.setResizable(true);
		JPanel jPanelYear = new JPanel();
		JPanel jPanel1 = new JPanel();
		JPanel jPanel2 = new JPanel();
		JPanel jPanel3 = new JPanel();
		JPanel jPanel4 = new JPanel();
		JPanel jPanel6 = new JPanel();
		JPanel jPanel72 = new JPanel();
		JPanel jPanel10 = new JPanel();
		JPanel jPanel11 = new JPanel();
		GridLayout setupGrid = new GridLayout(1,4,10,0);

		// Eight rows, in add order: year, district, From/Through captions, school range, grade
		// range, as-of date, an empty spacer and the OK/Cancel buttons.
		dConPane.setLayout(new GridLayout(8,1,10,10));
		dConPane.setBackground(panelColor);
		jPanelYear.setBackground(panelColor);
		jPanel1.setBackground(panelColor);
		jPanel2.setLayout(setupGrid);					jPanel2.setBackground(panelColor);
		jPanel3.setLayout(setupGrid);					jPanel3.setBackground(panelColor);
		jPanel4.setLayout(setupGrid);					jPanel4.setBackground(panelColor);
		jPanel72.setBackground(panelColor);
		jPanel10.setLayout(new GridLayout(1,1));		jPanel10.setBackground(panelColor);
		jPanel11.setLayout(new FlowLayout());			jPanel11.setBackground(panelColor);

		 // Panel jPanelYear
		dConPane.add(jPanelYear);
		JLabel grYearL = new JLabel("School Year");
		grYearL.setForeground(labelColor);
		grYearL.setHorizontalAlignment(JLabel.LEFT);
		// getYears also resets schoolYear to the current year, and the site 700 school query below
		// uses that value.
		setupYearC = getYears();
		setupYearC.setPreferredSize(new Dimension(60,20));

		jPanelYear.add(grYearL);
		jPanelYear.add(setupYearC);

		// *******************************************

		createTableHeaders();

		 // Panel jPanel1
		dConPane.add(jPanel1);
		JLabel districtL = new JLabel("District");
		districtL.setForeground(labelColor);
		districtL.setHorizontalAlignment(JLabel.LEFT);
		// When the user's district is "900", getDistricts overwrites schoolDistrict with the last
		// district it reads.
		setupDistrictC = getDistricts();
		setupDistrictC.setPreferredSize(new Dimension(60,20));

		jPanel1.add(districtL);
		jPanel1.add(setupDistrictC);

		 // Panel jPanel2
		dConPane.add(jPanel2, null);
		JLabel GrdFromL = new JLabel();
		JLabel GrdToL = new JLabel();
		GrdFromL.setForeground(labelColor);
		GrdFromL.setHorizontalAlignment(SwingConstants.CENTER);
		GrdFromL.setText("From");
		GrdToL.setForeground(labelColor);
		GrdToL.setHorizontalAlignment(SwingConstants.CENTER);
		GrdToL.setText("Through");

		jPanel2.add(new JLabel());
		jPanel2.add(GrdFromL);
		jPanel2.add(GrdToL);
		jPanel2.add(new JLabel());

		 // Panel jPanel3
		dConPane.add(jPanel3, null);
		JLabel SchoolL = new JLabel("School:");
		SchoolL.setForeground(labelColor);
		SchoolL.setHorizontalAlignment(SwingConstants.RIGHT);
		schFromC = new JComboBox();
		schToC = new JComboBox();
		JLabel jSchoolLabel = new JLabel();
		JLabel jSchoolLabel2 = new JLabel();

		jPanel3.add(SchoolL);
		jPanel3.add(schFromC);
		jPanel3.add(schToC);
		jPanel3.add(new JLabel());

		 // Panel jPanel4
		dConPane.add(jPanel4, null);
		JLabel GradeL = new JLabel("Grade:");
		GradeL.setForeground(labelColor);
		GradeL.setHorizontalAlignment(SwingConstants.RIGHT);
		gradeFromC = new JComboBox();
		gradeToC = new JComboBox();

		jPanel4.add(GradeL);
		jPanel4.add(gradeFromC);
		jPanel4.add(gradeToC);
		jPanel4.add(new JLabel());

/***********************/
		JLabel asOfLabelL = new JLabel("    As Of Date:      ");
		asOfLabelL.setForeground(labelColor);
		asOfLabelL.setHorizontalAlignment(SwingConstants.RIGHT);
		asOfDateT.setPreferredSize(new Dimension(100,22));
		asOfDateT.setToolTipText("Select as of date for leave/entry date selections");

		// The default as-of date is today in the default time zone, written with two-digit month
		// and day and a four-digit year.
		Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		sdf.setTimeZone(TimeZone.getDefault());
		currDateS = sdf.format(cal.getTime());
		currDateS = currDateS.trim();
		try
		{
			asOfDateT.setText(currDateS);
		}
		catch (Exception setAsOfDateEx)
		{
			System.out.println("exception setAsOfDateEx is:  "+setAsOfDateEx);
			System.out.println("unable to set as of date text field with today's date");
		}

		 // Panel jPanel72
		jPanel72.add(asOfLabelL);
		jPanel72.add(asOfDateT);
		dConPane.add(jPanel72);

		dConPane.add(jPanel10);
		jPanel10.add(new JLabel());

		dConPane.add(jPanel11);
		okayB = new JButton("     OK     ");
		// OK saves the selections first so they are restored next time even if the query fails,
		// then closes the dialog and fills the table.
		okayB.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent e){
														saveSetup();
        												setupFrame.dispose();
								 						runQuery();
                                                      } });
		okayB.setBorder(new BevelBorder(BevelBorder.RAISED));

		quitSetupB = new JButton("   CANCEL   ");
		// Cancel only closes the dialog; the current table and the saved selections are left as
		// they were.
		quitSetupB.addActionListener(new ActionListener(){ public void actionPerformed(ActionEvent e){
                                  							setupFrame.dispose();
                                  						  } });
        quitSetupB.setBorder(new BevelBorder(BevelBorder.RAISED));

		JLabel quit = new JLabel();
		jPanel11.add(new JLabel());
		jPanel11.add(okayB);
		jPanel11.add(quitSetupB);
		jPanel11.add(new JLabel());

	   // Site 700 can pick from all schools in the district
	   if (schoolNumber.equals("700"))
	   {

			// Site 700 lists every school that has a sponsor row for schoolYear in the user's
			// district, or in every district when that district is "900", sorted by spschool.
			String highSchNumber = null;
			String schoolNumber2 ="";
			querystrSQL = "SELECT spschool "+
						  "from sponsor "+
						  "where spdistrict = '"+master.getSA().getDistrict()+"' and spyear = '"+schoolYear+"' and spschool is not null "+
						  "order by spschool ";

			if (master.getSA().getDistrict().equals("900"))
			{
				querystrSQL = "SELECT spschool "+
							  "from sponsor "+
							  "where spyear = '"+schoolYear+"' and spschool is not null "+
							  "order by spschool ";
			}

			try
			{
				rs = dlink.executeQuery(querystrSQL, false);
				// From keeps the first school and To is moved to the last one read, so the whole
				// range is selected by default; for example, schools 010, 020 and 700 give From
				// 010 and To 700.
				rs.first();
				do
				{
					schoolNumber2 = rs.getString("spschool");
					schoolNumber2 = schoolNumber2.trim();
					schFromC.addItem(schoolNumber2);
					schToC.addItem(schoolNumber2);

					highSchNumber = schoolNumber2;
				}while ( rs.next() );
				schToC.setSelectedItem(highSchNumber);
				rs.close();

				// A user whose secadd school is something other than 700 is limited to that one
				// school in both boxes.
				if (hasKP && !schoolNumberS.equals("700"))
				{
					schFromC.removeAllItems();
					schFromC.addItem(schoolNumberS);
					schFromC.setSelectedItem(schoolNumberS);

					schToC.removeAllItems();
					schToC.addItem(schoolNumberS);
					schToC.setSelectedItem(schoolNumberS);
				}
			}catch(SQLException e)
			{ System.out.println("SQL Exception: " + e);	}
		}
	    else
		{
			// Any other site can only export its own school.
			schFromC.addItem(schoolNumber);
			schToC.addItem(schoolNumber);
		}

		if (schoolNumber.equals("700"))
		{
			// Site 700 always gets every grade from -1 to 12, and the loop leaves -1 to 12
			// selected.
			String[] array1 = { "-1","00","01","02","03","04","05","06","07","08","09","10","11","12" };
			for (int i=0; i<array1.length; i++)
			{
				gradeFromC.addItem(array1[i]);
				gradeToC.addItem(array1[i]);
				gradeFromC.setSelectedItem("-1");
				gradeToC.setSelectedItem("12");
			}
		}
		else if (!gotError)
		{
			// Only grades flagged "Y" in the site's sponsor row are offered, in ascending order;
			// lowGrade keeps the first flagged grade and highGrade the last. Example: pre-K off
			// and spgr0 through spgr5 set to "Y" give the items 00 to 05, with From 00 and Through
			// 05.
			String lowGrade = null;
			String highGrade = null;
			boolean pk = false;
			// Any one of the three pre-K flags adds the single grade -1.
			if (preK != null && preK.length() > 0 && preK.compareTo("Y") == 0)
			{ pk = true; }
			if (preKse != null && preKse.length() > 0 && preKse.compareTo("Y") == 0)
			{ pk = true; }
			if (preKinf != null && preKinf.length() > 0 && preKinf.compareTo("Y") == 0)
			{ pk = true; }
			if (pk)
			{
				gradeFromC.addItem("-1");
				gradeToC.addItem("-1");
				lowGrade = "-1";
				highGrade = "-1";
			}
			if (gr0 != null && gr0.length() > 0 && gr0.equals("Y"))
			{
				gradeFromC.addItem("00");
				gradeToC.addItem("00");
			   	if (lowGrade == null){ lowGrade = "00"; }
			   	highGrade = "00";
			}
			if (gr1 != null && gr1.length() > 0 && gr1.equals("Y"))
			{
				gradeFromC.addItem("01");
				gradeToC.addItem("01");
			   	if (lowGrade == null){ lowGrade = "01"; }
			   	highGrade = "01";
			}
			if (gr2 != null && gr2.length() > 0 && gr2.equals("Y"))
			{
			   gradeFromC.addItem("02");
			   gradeToC.addItem("02");
			   if (lowGrade == null){ lowGrade = "02"; }
			   highGrade = "02";
			}
			if (gr3 != null && gr3.length() > 0 && gr3.equals("Y"))
			{
			   gradeFromC.addItem("03");
			   gradeToC.addItem("03");
			   if (lowGrade == null){ lowGrade = "03"; }
			   highGrade = "03";
			}
			if (gr4 != null && gr4.length() > 0 && gr4.equals("Y"))
			{
			   gradeFromC.addItem("04");
			   gradeToC.addItem("04");
			   if (lowGrade == null){ lowGrade = "04"; }
			   highGrade = "04";
			}
			if (gr5 != null && gr5.length() > 0 && gr5.equals("Y"))
			{
			   gradeFromC.addItem("05");
			   gradeToC.addItem("05");
			   if (lowGrade == null){ lowGrade = "05"; }
			   highGrade = "05";
			}
			if (gr6 != null && gr6.length() > 0 && gr6.equals("Y"))
			{
			   gradeFromC.addItem("06");
			   gradeToC.addItem("06");
			   if (lowGrade == null){ lowGrade = "06"; }
			   highGrade = "06";
			}
			if (gr7 != null && gr7.length() > 0 && gr7.equals("Y"))
			{
			   gradeFromC.addItem("07");
			   gradeToC.addItem("07");
			   if (lowGrade == null){ lowGrade = "07"; }
			   highGrade = "07";
			}
			if (gr8 != null && gr8.length() > 0 && gr8.equals("Y"))
			{
			   gradeFromC.addItem("08");
			   gradeToC.addItem("08");
			   if (lowGrade == null){ lowGrade = "08"; }
			   highGrade = "08";
			}
			if (gr9 != null && gr9.length() > 0 && gr9.equals("Y"))
			{
			   gradeFromC.addItem("09");
			   gradeToC.addItem("09");
			   if (lowGrade == null){ lowGrade = "09"; }
			   highGrade = "09";
			}
			if (gr10 != null && gr10.length() > 0 && gr10.equals("Y"))
			{
			   gradeFromC.addItem("10");
			   gradeToC.addItem("10");
			   if (lowGrade == null){ lowGrade = "10"; }
			   highGrade = "10";
			}
			if (gr11 != null && gr11.length() > 0 && gr11.equals("Y"))
			{
			   gradeFromC.addItem("11");
			   gradeToC.addItem("11");
			   if (lowGrade == null){ lowGrade = "11"; }
			   highGrade = "11";
			}
			if (gr12 != null && gr12.length() > 0 && gr12.equals("Y"))
			{
			   gradeFromC.addItem("12");
			   gradeToC.addItem("12");
			   if (lowGrade == null){ lowGrade = "12"; }
			   highGrade = "12";
			}
			// If no flag is "Y", both values stay null and the boxes stay empty.
			gradeFromC.setSelectedItem(lowGrade);
			gradeToC.setSelectedItem(highGrade);
        }

		// When loading failed, the sponsor flags were skipped by the else-if above, so the full -1
		// to 12 list is offered instead, with -1 to 12 selected.
		if (gotError && !schoolNumber.equals("700"))
		{
			String[] array1 = { "-1","00","01","02","03","04","05","06","07","08","09","10","11","12" };
			for (int i=0; i<array1.length; i++)
			{
				gradeFromC.addItem(array1[i]);
				gradeToC.addItem(array1[i]);
				gradeFromC.setSelectedItem("-1");
				gradeToC.setSelectedItem("12");
			}
		}
	}
    //********************************************************************
    //  focusGained
    //********************************************************************
	public void focusGained(FocusEvent e)
	{
        // Alternates on each focus gain of the as-of field. The first gain opens GetADate seeded
        // with the current text. The next one reads the picked date back, reformats it through
        // FormatDate and MiscFunctions.makeDate, and writes it to the field and to asOfDateS.
        Object obj = e.getSource();

		if (obj == asOfDateT)
		{
			try
			{
				if (!enteredGetADate)
				{
					enteredGetADate = true;
					String usersDateValS = asOfDateT.getText();
					if (usersDateValS == null) {usersDateValS = "";}
					usersDateValS = usersDateValS.trim();

					newDate = new GetADate(usersDateValS, "As of Date");
				}
				else
				{
					enteredGetADate = false;
					// Depends on the picker opened by the previous call; any exception is only
					// logged and leaves the field unchanged.
					String dateS = newDate.UsersInputDate;
					if (dateS == null){ dateS = ""; }

					FormatDate formatDate = new FormatDate(dateS);
					String formattedDateS = formatDate.returnFormattedDate;
					dateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
					asOfDateT.setText(dateS);
					asOfDateS = dateS;
				}
			}
			catch( Exception dateEx )
			{
				System.out.println("dateEx is: "+dateEx+" - in 'focusGained for as of date textfield'");
				System.out.println("Unable to set as of date using GetADate");
			}
		}
	}
    //********************************************************************
    //  focusLost
    //********************************************************************
	public void focusLost(FocusEvent e)
	{
		Object obj = e.getSource();

		if (obj == asOfDateT)
		{
			// Keeps asOfDateS matching whatever was typed into the field directly.
			asOfDateS = asOfDateT.getText();
		}
	}
    //********************************************************************
    //  loadLastRan
    //********************************************************************
	public void loadLastRan()
	{
		// Reads four lines in the order saveSetup writes them: school from, school to, grade from,
		// grade to.
		FileReader fr = null;
		BufferedReader br = null;

		try // Load Last Run
		{	fr = new FileReader("txt/stTestMateClarity.dat");
		}
		catch (FileNotFoundException e)
		{
    			// On first use there is no file, so the default selections stay; the file is only
    			// written by saveSetup when OK is pressed.
    			System.out.println("txt/stTestMateClarity.dat File not found!  Creating...");
    			return;
		}
		br = new BufferedReader(fr);

		try   // Load Last Run
		{
			// A non-editable JComboBox ignores a value that is not in its list, so a saved school
			// or grade that is no longer offered leaves the default selection in place.
			schFromC.setSelectedItem(br.readLine());
			schToC.setSelectedItem(br.readLine());
			gradeFromC.setSelectedItem(br.readLine());
			gradeToC.setSelectedItem(br.readLine());
		}catch (IOException e)	{ System.out.println("IO Exception"); }
	}
    //********************************************************************
    //  saveSetup
    //********************************************************************
	public void saveSetup()
	{
		FileWriter fw = null;
		BufferedWriter bw = null;

		try  // Save This Run
		{
			// The file is replaced on every save; the txt directory is relative to the working
			// directory and must exist, otherwise the selections are not saved.
			fw = new FileWriter("txt/stTestMateClarity.dat");
		}catch (IOException e)
		{  System.out.println("Cannot create file");	return; }

		bw = new BufferedWriter(fw);

		try // Save This Run's Setup
		{
			// Line order must match what loadLastRan reads back.
			bw.write((String)schFromC.getSelectedItem());					bw.newLine();	//1
    		bw.write((String)schToC.getSelectedItem());					    bw.newLine();	//2
			bw.write((String)gradeFromC.getSelectedItem());					bw.newLine();	//3
			bw.write((String)gradeToC.getSelectedItem());					bw.newLine();	//4

    		bw.flush();
		}catch (IOException e)	{ System.out.println("IO Exception"); }
	}
    //********************************************************************
    //  getSysfile     (Retrieve Site and District from sysfile)
    //********************************************************************
    public void getSysfile()
    {
    	try
    	{
			// schoolYear comes from GetCurrYear; if creating the statement throws, schoolYear is
			// not set and err_1 is recorded.
			stmt = PAMSFrame.getConnection().createStatement();
			GetCurrYear getCurYear = new GetCurrYear();
			schoolYear = getCurYear.getDate();
		}catch(SQLException e)
		{
			System.out.println("getSysfile: Error creating statement.");
			err_1 = "Error creating statement";
			gotError = true;
		}

		// Only the last sysfile row is used; with no rows, schoolNumber and schoolDistrict stay ""
		// and no error is recorded.
		querystrSQL = "select syyear, syschool, sydistrict from sysfile";
		try
		{
			rs = dlink.executeQuery(querystrSQL, false);
			rs.last();
			if (rs.last())
			{
				schoolNumber = rs.getString("syschool");
				schoolDistrict = rs.getString("sydistrict");
				schoolNumber = schoolNumber.trim();
				rs.close();
			}
		}catch(SQLException e)
		{
			System.out.println("SQL Exception: " + e);
			err_2 = "SQL Exception from sysfile";
			gotError = true;
		}
    }
    //********************************************************************
    //  getSponsorFile   (Retrieve Sponsor data from the sponsor table)
    //********************************************************************
    public void getSponsorFile()
	{
    	// Looks up this site's sponsor row for the current year using the values getSysfile
    	// stored, so getSysfile must run first.
    	querystrSQL = "select spname, spgrpk, spgrpkse, spgrpkinf, spgr0, spgr1, spgr2, spgr3, spgr4, " +
    		 		  "spgr5, spgr6, spgr7, spgr8, spgr9, spgr10, spgr11, spgr12 " +
    		 	  	  "from sponsor " +
    		 	  	  "where spyear = '" + schoolYear + "' and spschool = '" + schoolNumber + "' and spdistrict = '" + schoolDistrict + "'";
		try
		{
			rs = dlink.executeQuery(querystrSQL, false);
			rs.last();
			// With no matching row, err_3 names the year and school; with several rows, the last
			// one is the one read.
			if (!rs.last())
			{
				err_3 = "ERROR: School Year = "+schoolYear+" School Number = "+schoolNumber+" Not In Sponsor Database";
				gotError = true;
			}
			if (rs.last())
			{
                schoolName = rs.getString("spname");
                preK = rs.getString("spgrpk");
                preKse = rs.getString("spgrpkse");
                preKinf = rs.getString("spgrpkinf");
                gr0 = rs.getString("spgr0");
				gr1 = rs.getString("spgr1");
				gr2 = rs.getString("spgr2");
				gr3 = rs.getString("spgr3");
				gr4 = rs.getString("spgr4");
				gr5 = rs.getString("spgr5");
				gr6 = rs.getString("spgr6");
				gr7 = rs.getString("spgr7");
				gr8 = rs.getString("spgr8");
				gr9 = rs.getString("spgr9");
				gr10 = rs.getString("spgr10");
				gr11 = rs.getString("spgr11");
				gr12 = rs.getString("spgr12");
				rs.close();
			}
		}catch(SQLException e)
		{
			System.out.println("SQL Exception: " + e);
			err_4 = "SQL Exception: " + e;
			gotError = true;
		}
	}
    //*********************************************************************
    //*********************************************************************
	private String getValue(String Field)
	{
		// Reads a column from the current row of the shared rs, trimmed; a null value or any
		// exception, such as an unknown column, gives "".
		String value = "";
		try
		{
			value = rs.getString(Field);
			value = (value != null) ? value.trim() : "";
		} catch (Exception sqle) {	value = "";	}

		return value;
	}
	//********************************************************************
    //  getName()
    //********************************************************************
	private String getName(String district, String schnum)
	{
		// Returns the school's name from the newest sponsor year in that district. An empty school
		// number, no matching row or any exception gives "".
		String desc = "";

		if (!schnum.equals(""))
		{
			String query = "SELECT spname " +
						   "FROM sponsor " +
						   "WHERE spdistrict = '"+district+"' and spschool ='"+schnum+"' "+
						   " ORDER BY spyear DESC LIMIT 1";

			try
			{
				// This local result set is separate from the field, so the student rows that
				// runQuery is walking through the shared rs are not replaced.
				ResultSet rs = dlink.executeQuery(query, false);
				if(rs.first())
				{
					desc = rs.getString("spname");
					desc = (desc != null) ? desc.trim() : "";
				}
				else { desc = ""; }
			} catch(Exception e) { }
		}
		return desc;
	}
    //********************************************************************
    //  runQuery
    //********************************************************************
    public void runQuery()
    {
    	// The wait cursor is shown while the query and the table rebuild run.
    	setCursor(new Cursor(Cursor.WAIT_CURSOR));

		String gradeTo = null;
		String stuYear = null;
		SimpleDateFormat sdf = null;

		stuYear  = (String)setupYearC.getSelectedItem();
		String stuDistrict = (String)setupDistrictC.getSelectedItem();
		String schoolFrom = (String)schFromC.getSelectedItem();
		String schoolTo = (String)schToC.getSelectedItem();
		String gradeFrom = (String)gradeFromC.getSelectedItem();
		gradeTo = (String)gradeToC.getSelectedItem();
		asOfDateS = asOfDateT.getText();
		asOfDateS = (asOfDateS == null) ? "" : asOfDateS.trim();

		// Students are kept when stlcode is null or empty, or, when an as-of date is given, when
		// stldate is on or after that date; with a blank as-of date only students without an
		// stlcode remain.
		querystrSQL = "SELECT ststateid,stgrade,sthomeroom,stschool,stdistrict,stbirthdate";    // Select fields
		querystrSQL = querystrSQL + " from stu0001 WHERE stdistrict = '"+stuDistrict+"' AND styear = '"+stuYear+"' AND ((stlcode is null or stlcode = '')";
		if (!asOfDateS.equals(""))
			querystrSQL = querystrSQL + " OR (stlcode <> '' AND stlcode is not null AND stldate >= '"+asOfDateS.replace("'", "''")+"'))";
		else
			querystrSQL = querystrSQL + ")";
		// School and grade are compared as numbers through to_number, so grade "05" falls between
		// From "00" and Through "12" by value rather than by text.
		querystrSQL = querystrSQL + " AND to_number(stschool,'000000') >= '"+schoolFrom+"'"+
		" AND to_number(stschool,'000000') <= '"+schoolTo+"'"+
					" AND to_number(stgrade,'00') >= '"+gradeFrom+"'"+
					" AND to_number(stgrade,'00') <= '"+gradeTo+"'";

		// Rows come back ordered by stsidno; clicking a header can re-sort them afterwards.
		querystrSQL = querystrSQL + " ORDER BY stsidno";

		try
		{
			System.out.println("(querystrSQL)  "+querystrSQL);
			rs = dlink.executeQuery(querystrSQL, false);
    	}catch( SQLException e ){ System.out.println("SQL Exception: " + e); }

		try
		{
			rows = new Vector(1,1);

			// Rewinds to before the first row so that the while loop visits every row.
			rs.beforeFirst();

			while(rs.next())
			{
				Vector data = new Vector(1,1);
				String line = "";

				// Each row gets eight values matching the headers: state ID, grade, homeroom, the
				// student's school name, the name of school 700 in the selected district, and
				// three blanks. Every row makes two getName queries.
				data.addElement(getValue("ststateid"));
				data.addElement(getValue("stgrade"));
				data.addElement(getValue("sthomeroom"));
				line = getValue("stschool");
				data.addElement(getName(stuDistrict,line));
				data.addElement(getName(stuDistrict,"700"));
				data.addElement("");
				data.addElement("");
				data.addElement("");

				rows.addElement(data);
			}
			// The old table and scroll pane are removed and replaced by a new model, sorter and
			// table, which also drops any column sort the user had applied.
			tablePanel.removeAll();
			this.tableScroll.removeAll();

			tableModel = new miscTableHide(rows, headers);
			TableSorter sorter = new TableSorter(tableModel);
			listTable = new JTable(sorter);
			sorter.addMouseListenerToHeaderInTable(listTable);
			JScrollPane tableScroll = new JScrollPane(listTable);
			tableScroll.repaint();
			tablePanel.setBackground(panelColor);
			tablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			listTable.setPreferredScrollableViewportSize(new Dimension(700, 350));
			// Auto-resize is off so that the fixed widths set by setColumnWidth take effect.
			listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			JPanel SelectedPanel = new JPanel(new GridLayout(2,1,5,5));
			SelectedPanel.setPreferredSize(new Dimension(0,35));

			JPanel s1Panel = new JPanel();
			JPanel s2Panel = new JPanel();

			GridLayout gLayout1 = new GridLayout();
			GridLayout gLayout2 = new GridLayout();

			s1Panel.setLayout(gLayout1);
			s2Panel.setLayout(gLayout2);

			SelectedPanel.add(s1Panel, null);
			SelectedPanel.add(s2Panel, null);

			JPanel FooterPanel = new JPanel();
			// Column widths must be applied again because listTable is a new table.
			setColumnWidth();
        	tablePanel.add(SelectedPanel, BorderLayout.NORTH);
        	tablePanel.add(tableScroll, BorderLayout.CENTER);
        	tablePanel.add(FooterPanel, BorderLayout.SOUTH);

			String info4 = "";
			String info = (String)schFromC.getSelectedItem();
			String info2 = (String)schToC.getSelectedItem();
			String info3 = (String)gradeFromC.getSelectedItem();
			info4 = (String)gradeToC.getSelectedItem();

			JLabel SelectedL = new JLabel();
			// Shows the school and grade range the rows were selected with.
			SelectedL.setText("Schools From: "+info+" To: "+info2+"       Grades From: "+info3+" To: "+info4);
			SelectedL.setForeground(labelColor);
			SelectedL.setHorizontalAlignment(SwingConstants.CENTER);
			s1Panel.add(SelectedL);
			// The panel's children were replaced, so it is laid out again and repainted.
			tablePanel.repaint();
			tablePanel.revalidate();
			repaint();
			setVisible(true);
			rs.close();
    	}catch( SQLException e )
    	{	System.out.println("Error Processing Result Set " + e);}
    	// Also reached after either SQL failure, so the cursor goes back to normal.
    	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
	//********************************************************************
    //  setColumnWidth
    //********************************************************************
	public void setColumnWidth()
	{
		// Index j is the column number: for example, column 1 (GRD) can shrink to 25, prefers 33
		// and grows to 35 pixels. The loop expects exactly eight columns, and getColumn throws if
		// there are fewer.
		int[] maxArray = new int[]{100,35,165,165,165,10,10,10};
		int[] prefArray = new int[]{70,33,165,165,165,10,10,10};
		int[] minArray = new int[]{60,25,100,100,100,10,10,10};

		for(int j =0; j < 8; j++)
		{
			column = listTable.getColumnModel().getColumn(j);
			column.setMinWidth(minArray[j]);
			column.setMaxWidth(maxArray[j]);
			column.setPreferredWidth(prefArray[j]);
        }
	}
    //********************************************************************
    //  quitB_actionPerformed
    //********************************************************************
	void quitB_actionPerformed(ActionEvent e)
	{
		dispose();
	}
    //********************************************************************
    //  setupB_actionPerformed   (set year, district, school, and grade options)
    //********************************************************************
	void setupB_actionPerformed(ActionEvent e)
	{
		// Shows the same dialog again; its combo boxes keep the last selections because dispose
		// does not discard components.
		setupFrame.show();
	}
    //********************************************************************
    //  createFileB_actionPerformed  (create a file with the list of students and information)
    //********************************************************************
	void createFileB_actionPerformed(ActionEvent e)
	{
		createFile();
	}
    //********************************************************************
    //  helpB_actionPerformed
    //********************************************************************
	void helpB_actionPerformed(ActionEvent e)
	{
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// The help screen is looked up by the key helpstTestMateClarity; the wait cursor covers
		// its construction.
		ApplicationHelpScreen ashs = new ApplicationHelpScreen("helpstTestMateClarity");
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
    //********************************************************************
    //  termsB_actionPerformed
    //********************************************************************
	void termsB_actionPerformed(ActionEvent e)
	{
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// The terms window is kept in showTerms so that cleanup can dispose it.
		showTerms = new miscDoTerms();
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}
    //********************************************************************
    //  mainProgram_windowClosing   (called by Handler)
    //********************************************************************
	void mainProgram_windowClosing(java.awt.event.WindowEvent we)
	{
		// Closing the main window releases the owned dialogs and stops the clock.
		cleanup();
	}
    //********************************************************************
    //  mainProgram_windowIconified
    //********************************************************************
    void mainProgram_windowIconified(java.awt.event.WindowEvent we)
    {
	}
    //********************************************************************
    //  cleanup
    //********************************************************************
	public void cleanup()
	{
		// Each step checks for null so cleanup can also run when the constructor stopped early
		// after permission was denied.
		if (setupFrame != null) { setupFrame.dispose();}
		if (showTerms != null) { showTerms.dispose(); }
		if (errorFrame != null) { errorFrame.dispose(); }
		if (davTimer != null) { davTimer.stoprun(); }
	}
    //********************************************************************
    //  getYears
    //********************************************************************
    private JComboBox getYears ()
    {
        JComboBox tempBox = new JComboBox();
        GetCurrYear getCurrYear = new GetCurrYear();
    	schoolYear = getCurrYear.getDate();
    	String stuyear;
	    int nextyr;
	    String stunyear;
    	int yearLen;
    	int b;
    	// Example: a schoolYear starting with "20" gives lastyr 8, and the list runs 0809, 0910,
    	// and so on up to 2223, which is fifteen codes from twelve years back to two years ahead.
    	// Values below 12 have 100 added first so the subtraction stays positive: "05" gives 93,
    	// and the list runs 9394 to 9900, then 0001 to 0708.
    	int lastyr = Integer.parseInt(schoolYear.substring(0,2));
		if ( lastyr < 12 ) { lastyr += 100; }
		lastyr -= 12;

		 // 15 is used for defining the "for" loop
        for (int a = 0; a < 15; a++)
	    {
			// Wraps 100 back to 0, which is how 99 is followed by 00 in the list.
			if (lastyr >= 100) { lastyr -= 100; }
		 	stuyear = Integer.toString(lastyr);
      		yearLen = stuyear.length();
      		// Pads to two digits, so 8 becomes "08".
      		for (b=yearLen; b<2; b++) { stuyear="0"+stuyear; }

      		nextyr = lastyr+1;
		 	if (nextyr >= 100) { nextyr -= 100; }
      		stunyear = Integer.toString(nextyr);
      		yearLen = stunyear.length();
      		for (b=yearLen; b<2; b++){ stunyear="0"+stunyear; }
      		stuyear = stuyear+stunyear;
      		tempBox.addItem(stuyear);
      		lastyr++;
      	}
      	// The current year is selected only when schoolYear is exactly one of the generated
      	// four-digit codes.
      	tempBox.setSelectedItem(schoolYear);
      return tempBox;
    }
    //********************************************************************
    //  getDistricts
    //********************************************************************
	private JComboBox getDistricts()
    {
		 JComboBox tempBox = new JComboBox();
		 // District "900" gets every distinct sponsor district and leaves schoolDistrict set to
		 // the last one read; any other user sees only their own district.
		 if (master.getSA().getDistrict().equals("900"))
		 {
			 querystrSQL = "select distinct spdistrict from sponsor";
			 try
			 {
				rs = dlink.executeQuery(querystrSQL, false);
				while(rs.next())
				{
					schoolDistrict = rs.getString("spdistrict");
				    tempBox.addItem(schoolDistrict);
				}
			    rs.close();
			 }catch(SQLException e) { System.out.println("SQL Exception: " + e);	}
			}
		 else
		 {
			tempBox.addItem(master.getSA().getDistrict());
		 }
		 return tempBox;
	}

    //********************************************************************
    //  createFile    (create a file with the list of students and information)
    //********************************************************************
    private void createFile()
	{
		// The disclaimer dialog is modal, so it must be accepted before anything is written.
		JDialog jd = new JDialog(this,true);
		JPanel buttonPanel = new JPanel();
		buttonPanel.setOpaque(true);
		Container jdcon = jd.getContentPane();

		int width = 300, height = 200;
		jd.setSize(width,height);
		Dimension screensize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		int screenwidth = (int)screensize.getWidth();
		int screenheight = (int)screensize.getHeight();

		jd.setLocation((screenwidth-width)/2,(screenheight-height)/2);
		jdcon.setBackground(PamsColors.red);
		jdcon.setForeground(Color.white);

		miscButton okButton = new miscButton("Ok", "Press Ok to create file", 75,27, "images/bluebutton.jpg", "images/bluebuttondown.jpg");
		miscButton cancelButton = new miscButton("Cancel","Press Cancel to exit file creation", 75,27, "images/bluebutton.jpg", "images/bluebuttondown.jpg");

		JTextArea jta = new JTextArea();
		jta.setWrapStyleWord(true);
		jta.setLineWrap(true);
		jta.setBackground(PamsColors.red);
		jta.setForeground(Color.white);
		jdcon.setLayout(new BorderLayout());
		jdcon.add(jta,"Center");

		jta.setText("You are about to create student " +
					"data information outside of your " +
					"security umbrella resulting in an" +
					" unknown disposition and use. " +
					" Any legal situation is not " +
					"the responsibility of the software " +
					"vendor, and your district will be solely " +
					"responsible for this action.");
		jta.setEditable(false);

		buttonPanel.add(okButton);
		buttonPanel.add(cancelButton);
		buttonPanel.setBackground(PamsColors.gold);

		jdcon.add(buttonPanel,"South");
		proceed = false;

		okButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				proceed = true;
				jd.dispose();
			}
		});

		cancelButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				proceed = false;
				jd.dispose();
			}
		});
		// Blocks here until the modal dialog is disposed; proceed then tells which button closed
		// it.
		jd.setVisible(true);

		if (proceed)
		{
			// Values are read through the table, whose model is the TableSorter, so rows are
			// written in the order currently shown.
			int columns = listTable.getColumnCount();
			int rows = listTable.getRowCount();

			JFileChooser jfc = new JFileChooser();
			jfc.setMultiSelectionEnabled(false);
			if (jfc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) { return; }
			File saveFile = jfc.getSelectedFile();
			if (saveFile == null) { return; }

			String savestr = saveFile.toString();
			String message;
			// ".txt" is always appended, so choosing report.txt writes report.txt.txt.
			savestr = savestr + ".txt";
			saveFile = new File(savestr);

			try
			{
				// FileWriter replaces any existing file with that name.
				FileWriter fw = new FileWriter(saveFile);
				PrintWriter pw = new PrintWriter(fw);
				for(int a=0; a < rows; a++)
				{
					String line = "";
					for(int b=0; b < columns; b++)
					{
						String data = trimData(listTable.getValueAt(a,b));
						// Each cell is trimmed and wrapped in double quotes, with commas between
						// cells; for example, a row with state ID 123 and grade 05 starts
						// "123","05", and ends with three "" fields.
						line = line + "\"" + data + "\"";
						if(b+1 < columns) { line = line + ","; }
					}
					pw.println(line);
				}
				pw.flush();
				pw.close();

				message = saveFile.toString() + " has been written.";
				javax.swing.JOptionPane.showMessageDialog(this, message, "Write Complete",javax.swing.JOptionPane.INFORMATION_MESSAGE );
			}
			catch(Exception e){ e.printStackTrace(); }
		}
	}
    //********************************************************************
    //  trimData
    //********************************************************************
    private String trimData(Object data)
	{
		// Cells are always Strings, because runQuery and setTablePanel only put strings into rows;
		// null becomes "".
		String str = (String)data;
		if (str == null){ str = ""; }
		str = str.trim();
		return str;
	}
	//*********************************************************************
}
