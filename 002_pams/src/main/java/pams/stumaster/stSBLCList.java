/*
 * Lists students whose fail code marks them as retained, promoted, or either, for a chosen school
 * year, district range, school range, grade range and as-of date, with optional gender, ethnic and
 * special-education filters. The constructor settles the access type and opens the preferences
 * store, then jbInit builds the frame and opens a modal setup dialog. The dialog's Ok button
 * copies the choices into shared fields and calls codeList. codeList builds a student query and a
 * count query and runs both through getStus; specialList turns the rows into nine-column row
 * vectors plus totals, and createEditableTable swaps in a new sorted table. The same shared fields
 * later label the printed report, so each setup run must finish before Print reflects it.
 */
package pams.stumaster;

import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscCreateYearVector;
import PamsCoreLib.misc.miscGetSponsorDistrictNumbers;
import PamsCoreLib.misc.miscGetSponsorSchools;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscCoConnection;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscSpedDet;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The table-column, table-model and mouse listener methods below all have empty bodies. The frame
 * still registers itself on the table model and on every button, so those events arrive and are
 * dropped.
 */
public class stSBLCList extends JFrame
	implements TableColumnModelListener, TableModelListener, MouseListener {

	JPanel contentPane;
	Master master;
	Frame thisFrame;
	Container thisPane;
	/**
	 * Filled once in jbInit with nine column names. Every row vector handed to createEditableTable
	 * must carry nine values in this same order, or the model and the column sizing fall out of
	 * step.
	 */
	Vector myTblHeadersV = new Vector(1,1);
	String SkipCodeNo;
	/**
	 * Overwritten for each student in specialList when the code store is used, and copied into
	 * that student's SPED column. It is left unchanged on rows checked through the JSPED
	 * connection.
	 */
	String specialedcode = "";
	private manualReader manualLoader = new manualReader();
	int screenHeight, screenWidth;
	String schoolNumberS = "";
	String schoolDistrictS = "";
	/**
	 * Access type taken from secadd when the master's pk flag is "Y", and forced to "RW"
	 * otherwise. The value "NA" stops the constructor before any layout is done.
	 */
	String Permit = "";

	String codeName;

	PAMSButton helpB, setupB, quitB, termsB, printB;

	/**
	 * Each element is a one-element Vector that wraps one fail_code entry. specialList depends on
	 * Vector.toString wrapping that entry in square brackets when it matches and expands codes.
	 */
	Vector code = new Vector(1, 1);
	JComboBox yearCB = new JComboBox();

	Color greenColor = new Color(204, 255, 204);
	Color yellowColor = new Color(250, 251, 206);
	Color panelbg = new Color(102, 153, 153);
	Color pinkColor = new Color(254, 82, 212);
	Color blueColor = new Color(204, 255, 255);
	Color white = new Color(255, 255, 255);
	Color black = new Color(0, 0, 0);
	Color brightGreen = new Color(0, 204, 51);
	Color GRAY = new Color(191, 191, 191);
	JComboBox enthn;
	/**
	 * Set by the gender radio buttons, which never make both flags true. Both false means no
	 * gender clause in the query and "ALL" on the printed report.
	 */
	boolean maleFlag = false;
	boolean femaleFlag = false;
	String gradeTO;
	String gradeFROM;
	JTextField dateToC;
	/**
	 * Text in yyyy-MM-dd form, today's date by default. It bounds the enrollment window in the
	 * student query and is the date passed to the special-education code lookup.
	 */
	String asOfDate = "";
	JRadioButton grade, alpha, codes;
	JRadioButton hroomRB = null;
	/**
	 * The retained/promoted choice. Both false means "both", so no fail-code clause is added. The
	 * default of retained matches the radio button that starts selected and the reset at the top
	 * of setup.
	 */
	boolean retFlag = true;
	boolean promFlag = false;
	JPanel myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel(new GridLayout(1, 1));
	JPanel myPanel = new JPanel(new GridLayout(1, 1));
	JPanel myButtonPanel = new JPanel();
	JScrollPane myTblScroll = new JScrollPane();
	JScrollPane codeScroll = new JScrollPane();
	JTable myTable = new JTable();
	JTable codeTable = new JTable();
	String dateFromS, dateToS, schoolYear;
	/**
	 * Preferences store keyed by district, school, login and "specialCodeData". setup reads the
	 * keys Year, DistrictT, DistrictF, SchoolT, SchoolF and Special from it, and the Ok button
	 * writes them back.
	 */
	miscPreferences mp;

//Debug only
	private boolean DEBUG = true;
	/**
	 * Both flags gate the row and column selection listeners that createEditableTable attaches to
	 * each new table.
	 */
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;

	TableSorter tableSorter;
	TableModel model;
	Vector districtV;
	Vector siteVectorV;
	stSpecialTableModel myTblModel;
	/**
	 * Range bounds shared by setup, codeList, getSite and the print button. The SQL compares them
	 * as text, so "010" through "020" includes "015" but not "15".
	 */
	String scFROM = "";
	String scTO = "";
	String DistTO = "";
	String DistFROM = "";
	String dateTO, dateFROM, dateOut;
	JLabel processLabel;
	/**
	 * showProcessingMsg replaces this bar each time it runs, so the instance created here only
	 * stands in until the first list is built.
	 */
	JProgressBar pbar = new JProgressBar();
	JDialog processDialog;
	JDialog setupDial,setupDial2;
	JPanel processPanel,processPanel2;
	showDialog myDialog;
	/**
	 * Special-education filter set by the SPED radio buttons, which never make both flags true.
	 * Both false shows every student whatever their status.
	 */
	boolean spedFlag = false;
	boolean nonFlag = false;
	/**
	 * Copied from the JSPED checkbox when Ok is pressed. It decides whether specialList checks
	 * each student with miscSpedDet over a separate connection or with the code store on the
	 * master connection.
	 */
	boolean install = false;
	boolean spedF = false;
	Connection JSPEDcon = null;
	JDialog setupDial1 = new JDialog();
	/**
	 * True when the master's pk flag is "Y". Together with a school other than "700", it locks the
	 * district and school combos to the login's own values in setup.
	 */
	private boolean hasKP = false;
	private DataLink dlink;
	
	//Constructor
	public stSBLCList(Master m) {
		// thisFrame and thisPane let the anonymous button listeners reach the frame and its
		// content pane.
		thisFrame = this;
		thisPane = this.getContentPane();

		master = m;

		// Defaults come from the master. When pk is "Y" they are replaced by the district and
		// school that secadd returns for this program.
		this.schoolDistrictS = master.getDistrict();
		this.schoolNumberS = master.getSchool();
		dlink = new DataLink(master);
		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(m, "Stu Master",
					"Retained/Promoted List");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;

			// With "NA" the constructor returns before jbInit runs, so this frame is never laid
			// out or shown. Only the message window appears, and closing it is handled by
			// StSBLCListMessWindowListener.
			if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();

				tempCon.setLayout(new GridLayout(1, 1));

				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel(
						"Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
						"", true, false);
				tempCon.add(WarningMessage);

				messWindow.addWindowListener(new StSBLCListMessWindowListener(this));
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);
				return;
			}
		} else {

			// Without the pk check, the screen always runs with read-write access and the master's
			// district and school.
			Permit = "RW";
		}

		// A second secadd supplies the login and the district and school used only to key the
		// preferences store. They are not written back to schoolDistrictS or schoolNumberS.
		secadd thisAdd = new secadd(m, "Stu Master", "Retained/Promoted List");
		String login = thisAdd.login;
		String district = thisAdd.schoolDistrictS;
		String school = thisAdd.schoolNumberS;

		mp = new miscPreferences(district, school, login, "specialCodeData",
				master.getConnection());
		// checkTable runs here so that it comes before every getPreference and setPreference call
		// made from setup.
		mp.checkTable();
		
		// An exception from jbInit is only printed, so the frame can stay partly built and still
		// be shown.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}//Construtor

	//Component initialization
	private void jbInit() throws Exception {
		// The database's current school year is the fallback selection for the year combo when no
		// saved preference can be read. A null becomes empty text so trim cannot fail.
		getCurrYear gc = new getCurrYear(master.getConnection());
		schoolYear = gc.getDate();
		gc = null;

		if (schoolYear == null) {
			schoolYear = "";
		}

		schoolYear = schoolYear.trim();

		// The frame takes the full screen size. setButtons later uses screenWidth for the button
		// panel, so these values must be set before setButtons runs.
		screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize()
				.getHeight();
		screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize()
				.getWidth();
		//setup panels, buttons and frame
		this.setSize(screenWidth, screenHeight);

		getContentPane().setBackground(panelbg);
		myPanel.setBorder(new BevelBorder(1));
		myPanel.setBackground(panelbg);
		myPanel.add(myTablePanel, BorderLayout.WEST);

		getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
		getContentPane().add(myPanel, BorderLayout.CENTER);
		getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

		// Column order here is fixed. The colour, tooltip and width arrays in setColumnSizes and
		// the row built in specialList both follow it index by index.
		String[] headers = new String[] { "Sidno", "Student Name", "GD",
				"G", "E", "SBLC", "SPED", "SCH", "HROOM" };
		for (int i = 0; i < headers.length; i++) {
			myTblHeadersV.addElement(headers[i]);
		}

		code = new Vector(1, 1);

		// Each fail_code entry is wrapped in its own Vector. For an entry "A text", toString gives
		// "[A text]", and specialList strips the brackets back off before comparing the first
		// character.
		Vector codes = manualLoader.getVector("fail_code");
		for (int i = 0; i < codes.size(); i++) {
			Vector holding = new Vector(1, 1);
			holding.add(codes.elementAt(i).toString());
			
			System.out.println(codes.elementAt(i));
			
			code.add(holding);
		}

		System.out.println("CODE: " + code.size());
		// The buttons are created and wired before the table exists. Their listeners read myTable
		// and the setup fields only when they are clicked.
		setButtons();

		myTablePanel.setBackground(panelbg);

		JLabel nameL = new JLabel("Retained/Promoted List", SwingConstants.LEADING);
		nameL.setForeground(Color.red);

		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground(yellowColor);

		myButtonPanel.setBorder(new BevelBorder(0));

		String dateOut = getLDate();

		String currentName = "TESTING";

		this.setTitle("Retained/Promoted List                   Site: "
				+ currentName + "                           Date: " + dateOut
				+ "                       Version:" + getVersion());
		//add Table to Panel and Panel to Frame.
		myTablePanel.add(myTblScroll, null);
		myTablePanel.setBackground(panelbg);

		myTblScroll.getViewport().add(myTable, null);
		// The frame is shown before the blank table and the dialogs. Because setup's dialog is
		// modal, jbInit stays blocked inside instruction until Ok or Cancel, and the window
		// listener is attached only after that.
		this.setVisible(true);
		//create empty table
		createBlankTable(0);
		//introduce user to program
		instruction();
		//Listener for the window
		this.addWindowListener(new StSBLCListWindowListener(this));
	}//jbInit

	/** Creates a blank table **/
	void createBlankTable(int i) {
		// With i equal to 0 this shows two rows of nine empty strings, which keeps the column
		// layout visible before any query. Any other value builds empty rows but never displays
		// them.
		try {
			Vector colsV = new Vector(1, 1);
			Vector cols2V = new Vector(1, 1);
			Vector blankTableV = new Vector(1, 1);

			colsV = new Vector(1, 1);

			if (i == 0) {
				for (int y = 0; y < myTblHeadersV.size(); y++) {
					colsV.addElement("");
					cols2V.addElement("");
				}
			}

			blankTableV.addElement(colsV);
			blankTableV.addElement(cols2V);

			if (i == 0) {
				createEditableTable(blankTableV);
			}

		} catch (Exception clearScnEx) {
			System.out.println(
					"Error 34: in 'createBlankTable', Exception clearScnEx is:  "
							+ clearScnEx);
		}
	}

//	creates the table from data sent by createEditableTable(Vector colsV)
	void createEditableTable(final Vector tablesInfoV) {
		try {
			try {
				// The old scroll pane is taken off the panel before a new one is built. A failed
				// removal is ignored so that the first call and repeated calls behave the same.
				myTablePanel.remove(myTblScroll);
			} catch (Exception scrollRmEx) {
				//it might get removed if the scroll pane isn't currently on the
				//screen
			}
			;
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();

			// A fresh model is built from the row vectors on every call. TableSorter wraps it so
			// that header clicks reorder the view without touching tablesInfoV.
			myTblModel = new stSpecialTableModel(tablesInfoV,
					myTblHeadersV);
			tableSorter = new TableSorter(myTblModel);

			// myTable is replaced by a new instance. Listeners and renderers set on the previous
			// table stay with the old object, so everything below is attached again to the new
			// one.
			myTable = new JTable(tableSorter);
			myTable.getTableHeader().setReorderingAllowed(true);

			tableSorter.addMouseListenerToHeaderInTable(myTable);
			//define Excel like copy, cut and paste for this table
			new ExcelAdapter(myTable);

			myTable.getColumnModel();

			myTable.getSelectionModel();
			//set the initial column header widths of the table
			setColumnSizes(0);
			// getSite looks up a school name only when a single school was chosen. The title is
			// rebuilt on every call, so it follows the latest setup ranges.
			String currentName = getSite();
			
			System.out.println(currentName);
			
			this.setTitle("Retained/Promoted List              Site: "
					+ currentName + "                 Date: " + getLDate()
					+ "                               Version:"
					+ getVersion());

			JLabel nameL = new JLabel("Retained/Promoted List", SwingConstants.LEADING);

			// With auto-resize off, the fixed widths from setColumnSizes hold. They add up to 805
			// pixels against the 770-pixel viewport set below, so a horizontal scrollbar appears.
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			nameL.setForeground(Color.red);

			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);

			myTblScroll = new JScrollPane(myTable,
					JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			//Makes the table view a size of 770 pixels wide and 400 pixels tall
			myTable.setPreferredScrollableViewportSize(new Dimension(770, 400));

			//Listener on for the rows of the table
			if (ALLOW_ROW_SELECTION) {
				// true by default
				model = myTable.getModel();
				// The frame is added as a listener on the sorter's model, and its tableChanged
				// does nothing.
				model.addTableModelListener(this);
				ListSelectionModel rowSM = myTable.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						//Ignore extra messages.
						if (e.getValueIsAdjusting()) {
							return;
						}
						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No rows are selected.");
						} else {
							lsm.getMinSelectionIndex();
							myTable.getSelectedColumn();
							myTable.getSelectedRow();
						}
					}

				});

			}
			//Listener on for the columns of the table
			if (ALLOW_COLUMN_SELECTION) {
				// true by default
				if (ALLOW_ROW_SELECTION) {
				}

				ListSelectionModel colSM = myTable.getColumnModel().getSelectionModel();
				// Column selection gets the same handling as row selection, but on the column
				// model's own selection model.
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						//Ignore extra messages.
						if (e.getValueIsAdjusting()) {
							return;
						}

						ListSelectionModel lsm = (ListSelectionModel) e.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No columns are selected.");
						} else {
							lsm.getMinSelectionIndex();
							myTable.getSelectedColumn();
							myTable.getSelectedRow();
						}
					}

				});

			}

			if (DEBUG) {
				myTable.addMouseListener(new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
					}
				});
			}
			// The new scroll pane has to be added back and the panel revalidated, or the panel
			// stays empty after the earlier remove.
			myTablePanel.add(myTblScroll);
			myTablePanel.revalidate();
			myTablePanel.repaint();

		} catch (Exception allEx) {
			System.out.println(
					"in 'createScreensTable354', exception allEx is: " + allEx);
		}
	}

	/** Simplifies the sizing of the columns **/
	public void setColumnSizes(int i) {
		// The argument is not read; every width comes from the fixed arrays below. If the table
		// has fewer than nine columns, getColumn throws and the catch only prints the error.
		try {
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			int numCols = 8;

			myTable.sizeColumnsToFit(0);

			// The outer loop runs eight times and each pass sets all nine columns the same way, so
			// the end state equals a single pass.
			for (int ii = 0; ii < numCols; ii++) {
				column = myTable.getColumnModel().getColumn(ii);
				if (column != null) {
					// One renderer is made per column so that each column gets its own background
					// colour and tooltip. The arrays are indexed in the header order.
					DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[9];
					Color[] color = { blueColor, blueColor, yellowColor,
							yellowColor, yellowColor, greenColor, white, GRAY,
							yellowColor };
					String[] toolTip = { "Student ID Number ",
							"Student Name", "Grade", "Gender", "Ethnic",
							"SBLC Code", "Special Ed Status",
							"School Site Number", "Homeroom" };
					
					for(int x = 0; x < 9; x++){
						render[x] = new DefaultTableCellRenderer();
					
						render[x].setBackground(color[x]);
						render[x].setToolTipText(toolTip[x]);
					}//create colours array and toolTipText 

					// Minimum, maximum and preferred widths are equal, so users cannot drag a
					// column wider or narrower. Example: the name column stays at 175 pixels.
					int[] minArray = { 60, 175, 30, 30, 30, 250, 40, 40, 150 };
					int[] maxArray = { 60, 175, 30, 30, 30, 250, 40, 40, 150 };
					int[] preArray = { 60, 175, 30, 30, 30, 250, 40, 40, 150 };
					
					for (int j = 0; j < 9; j++) {
						column = myTable.getColumnModel().getColumn(j);
						column.setCellRenderer(render[j]);
						column.setMinWidth(minArray[j]);
						column.setMaxWidth(maxArray[j]);
						column.setPreferredWidth(preArray[j]);
					}//foreach column sets width and colour
				}
			}
		} catch (Exception e) {
			System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
		}
	}

	void instruction() throws IOException {
		try {
			
			// The FAQ dialog is non-modal, so setup's modal dialog can open while it is still on
			// screen. The Ok and Cancel buttons in setup dispose both dialogs.
			setupDial2 = new JDialog(this, "FAQ Box", false);
			setupDial2.setBackground(panelbg);
			
			Container tempCon = setupDial2.getContentPane();
			tempCon.setBackground(panelbg);
			setupDial2.setBackground(panelbg);
			
			JPanel panel9 = new JPanel();
			panel9.setBackground(panelbg);
			
			panel9.setLayout(new GridLayout(3, 1));
			
			JLabel rules = new JLabel(
					"THIS PROGRAM ALLOWS YOU TO DISPLAY AND PRINT ");
			JLabel rules1 = new JLabel(
					"OUT ONLY STUDENTS THAT HAVE BEEN RETAINED ");
			JLabel rules2 = new JLabel("OR THAT HAVE BEEN PROMOTED");
			
			rules.setForeground(yellowColor);
			rules1.setForeground(yellowColor);
			rules2.setForeground(yellowColor);
			
			panel9.add(rules);
			panel9.add(rules1);
			panel9.add(rules2);
			
			tempCon.add(panel9, BorderLayout.CENTER);
			tempCon.setBackground(panelbg);
			setupDial2.setBounds(2, 150, 350, 150);
			setupDial2.show();
			// Calling setup from here opens the setup dialog right after the FAQ on the first run.
			// Later runs reach setup only through the Setup button.
			setup();
			
		} catch (Exception setupEx) {
			System.out.println("in 'SBLCDialog', exception setupEx is:  "
					+ setupEx);
			System.out.println("Unable to show the setup dialog screen");

			// A failure building either dialog is reported in a message dialog on this frame
			// instead of being thrown to jbInit.
			this.myDialog = new showDialog(this.getContentPane(),
					"Unable to show the instructions screen. \n 23Error: "
							+ setupEx, true);
		}
	}

	void setup() throws IOException {
		try {
			// The radio buttons are rebuilt every time this dialog opens, so the flags are reset
			// to match their starting selections: retained, all genders, all special-education
			// statuses.
			spedFlag = false;
			nonFlag = false;
			promFlag = false;
			retFlag = true;
			maleFlag = false;
			femaleFlag = false;
			
			// The dialog is modal. The setVisible call at the end of this method blocks until Ok
			// or Cancel disposes it.
			setupDial = new JDialog(this, "Setup Box", true);
			setupDial.setBackground(panelbg);
			
			JLabel stgyL = new JLabel("          ");
			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new GridLayout(12, 1));
			setupDial.setBackground(panelbg);
			
			String dBD = getLDate();
			
			System.out.println(districtV);
			
			JPanel panel1 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			panel1.setBackground(panelbg);
			
			JPanel panel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			panel2.setBackground(panelbg);
			
			JPanel panel3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			panel3.setBackground(panelbg);
			
			JPanel panel4 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			panel4.setBackground(panelbg);
			
			JPanel panel5 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			panel5.setBackground(panelbg);
			
			JPanel panel6 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			panel6.setBackground(panelbg);
			
			JPanel panel7 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			panel7.setBackground(panelbg);
			
			JPanel panel9 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			panel9.setBackground(panelbg);
			
			JPanel panel88 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			panel88.setBackground(panelbg);
			
			JPanel panel89 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			panel89.setBackground(panelbg);
			
			GetCurrYear gcy = new GetCurrYear();
			
			miscCreateYearVector cv = new miscCreateYearVector();
			// A null year list becomes an empty Vector. The combo is editable, so a year that is
			// not in the list can still be typed.
			Vector yearsV = cv.getYears(gcy.getDate(), 4, 6);
			cv = null;
			if (yearsV == null) 
				yearsV = new Vector(1,1);
			
			yearCB = new JComboBox(yearsV);
			yearCB.setEditable(true);
			yearCB.setBackground(yellowColor);
			
			JLabel yeare = new JLabel("SCHOOL YEAR:     ");
			yeare.setForeground(yellowColor);
			panel88.add(yeare);
			panel88.add(yearCB);
			panel88.add(new Label("                                       "));
	
			districtV = new Vector(1,1);
	
			// A login whose district is "900" gets every sponsor district for the current year.
			// Any other login gets only its own district.
			if (master.getSA().getDistrict().equals("900")) {
			
				try {
					
					miscGetSponsorDistrictNumbers dn = new miscGetSponsorDistrictNumbers();
					districtV = dn.readSponsorDistrictNumbers(master.getConnection(),
							gcy.getDate(), true);
					
				} catch(Exception readdistnums) {
					readdistnums.printStackTrace();
					
					System.out.println("exception readdistnums is:  "
							+ readdistnums.toString());
				}
				
			} else {
				districtV.addElement(master.getSA().getDistrict());
			}
			
			if (districtV == null) 
				districtV = new Vector(1,1);
			
			// The clone is the list that is narrowed, so districtV keeps the full set of
			// districts.
			Vector distV = (Vector)districtV.clone();
			
			// For a school that is neither "700" nor empty, the list shrinks to the one entry
			// equal to schoolDistrictS, or to nothing if none matches. Example: [010, 020] with
			// district "020" becomes [020].
			if ((!(schoolNumberS.equals("700"))
						&& (!(schoolNumberS.equals("")))
						&& (districtV.size() > 0))) {

				distV.removeAllElements();
				
				for (int dI = 0; dI < districtV.size(); dI++) {
					
					String distS = districtV.elementAt(dI).toString();
					
					if (distS == null) distS = "";
					
					distS = distS.trim();
					
					if (distS.equals(schoolDistrictS)) {
						distV.addElement(distS);
						break;
					}
				}
			}
			
			final JComboBox distFromC = new JComboBox(distV);
			distFromC.setBackground(yellowColor);
			final JComboBox distToC = new JComboBox(distV);
			distToC.setBackground(yellowColor);
	
			Vector schoolsV = new Vector(1,1);
	
			try {
					
					// Schools are read only for schoolDistrictS and ordered by spschool, even when
					// several districts are listed above.
					miscGetSponsorSchools gs = new miscGetSponsorSchools();
					schoolsV = gs.readSponsorSchoolNumbers(master.getConnection(),
							gcy.getDate(), schoolDistrictS,
							" order by spschool ", true);
					
			} catch(Exception readdistnums) {
					readdistnums.printStackTrace();
					
					System.out.println("exception readdistnums is:  "
							+ readdistnums.toString());
			}
			
			if (schoolsV == null) schoolsV = new Vector(1,1);
			
			Vector schoolnumsV = (Vector)schoolsV.clone();
			
			// The same narrowing is applied to the school list, this time keeping only the entry
			// equal to schoolNumberS.
			if ((!(schoolNumberS.equals("700")) && (!(schoolNumberS.equals("")))
					&& (schoolsV.size() > 0))) {
				schoolnumsV.removeAllElements();
				
				for (int dI = 0; dI < schoolsV.size(); dI++) {
					
					String snumS = schoolsV.elementAt(dI).toString();
					
					if (snumS == null) 
						snumS = "";
					
					snumS = snumS.trim();
					
					if (snumS.equals(schoolNumberS)) {
						schoolnumsV.addElement(snumS);
						break;
					}
				}
			}
			
			// Both school combos are editable, so a school number that is not in the list can be
			// typed in.
			final JComboBox scFromC = new JComboBox(schoolnumsV);
			scFromC.setEditable(true);
			scFromC.setBackground(yellowColor);
			final JComboBox scToC = new JComboBox(schoolnumsV);
			scToC.setEditable(true);
			scToC.setBackground(yellowColor);

			// For pk users below school "700", both ranges are pinned to the login's own district
			// and school and can no longer be edited.
			if (hasKP && !schoolNumberS.equals("700")) {

				distToC.setSelectedItem(schoolDistrictS);
				distFromC.setSelectedItem(schoolDistrictS);
				scToC.setSelectedItem(schoolNumberS);
				scFromC.setSelectedItem(schoolNumberS);
				distToC.setEditable(false);
				distFromC.setEditable(false);
				scToC.setEditable(false);
				scFromC.setEditable(false);
			}

			// ItemEvents fire on deselection as well as selection, so this field can briefly hold
			// the item that was just left. The Ok button reads the combo again anyway.
			scFromC.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					
					String item = e.getItem().toString();
					
					scFROM = item;
				}
			});

			scToC.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					String item = e.getItem().toString();
					scTO = item;
				}
			});

			distFromC.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					String item = e.getItem().toString();
					DistFROM = item;
				}
			});

			distToC.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					String item = e.getItem().toString();
					DistTO = item;
				}
			});

			JLabel dis = new JLabel("DISTRICT FROM:         ");
			dis.setForeground(yellowColor);
			panel3.add(dis);
			panel3.add(distFromC);
			
			JLabel to = new JLabel("     TO:     ");
			to.setForeground(yellowColor);
			panel3.add(to);
			panel3.add(distToC);
			panel3.add(new JLabel("        "));
			
			JLabel school = new JLabel("SCHOOL FROM:           ");
			school.setForeground(yellowColor);
			panel4.add(school);
			panel4.add(scFromC);
			JLabel to2 = new JLabel("     TO:     ");
			to2.setForeground(yellowColor);
			panel4.add(to2);
			panel4.add(scToC);
			panel4.add(new JLabel("        "));
			
			JLabel show3 = new JLabel("SHOW :           ");
			show3.setForeground(yellowColor);
			JRadioButton all = new JRadioButton("  ALL  ", true);
			all.setBackground(panelbg);
			JRadioButton male = new JRadioButton("  MALE  ");
			male.setBackground(panelbg);
			JRadioButton female = new JRadioButton("  FEMALE     ");
			female.setBackground(panelbg);
			
			ButtonGroup group2 = new ButtonGroup();
			group2.add(all);
			group2.add(male);
			group2.add(female);
			
			// The three gender buttons share group2, so the flags they set never leave both
			// maleFlag and femaleFlag true.
			female.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					maleFlag = false;
					femaleFlag = true;
				}
			});
			male.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					maleFlag = true;
					femaleFlag = false;
				}
			});
			all.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					maleFlag = false;
					femaleFlag = false;
				}
			});

			JPanel radio5 = new JPanel(new FlowLayout(FlowLayout.LEFT));
			radio5.setBackground(panelbg);

			radio5.add(show3);
			radio5.add(all);
			radio5.add(male);
			radio5.add(female);

			JLabel grad = new JLabel("INCLUDE GRADES:     ");
			grad.setForeground(yellowColor);
			panel2.add(grad);

			// The grade list is a blank, "-1", then the two-digit grades "00" to "12". Zero
			// padding keeps the text comparison in the count query in grade order. The default
			// range is "-1" through "12".
			String[] trans = new String[] { "", "-1", "00", "01", "02", "03",
					"04", "05", "06", "07", "08", "09", "10", "11",
					"12" };

			final JComboBox gradeFrom = new JComboBox();
			gradeFrom.setBackground(yellowColor);
			for (int s = 0; s < trans.length; s++) {
				gradeFrom.addItem(trans[s]);
			}
			gradeFrom.setSelectedItem("-1");

			final JComboBox gradeTo = new JComboBox();
			for (int s = 0; s < trans.length; s++) {
				gradeTo.addItem(trans[s]);
			}
			gradeTo.setSelectedItem("12");
			gradeTo.setBackground(yellowColor);

			panel2.add(gradeFrom);
			JLabel to7 = new JLabel("   THRU:   ");
			to7.setForeground(yellowColor);
			panel2.add(to7);
			panel2.add(gradeTo);
			panel2.add(new Label("    "));

			JRadioButton all2 = new JRadioButton(" BOTH");
			all2.setBackground(panelbg);
			JRadioButton ret = new JRadioButton(" RETAINED", true);
			ret.setBackground(panelbg);
			JRadioButton prom = new JRadioButton(" PROMOTED");
			prom.setBackground(panelbg);

			JLabel show1 = new JLabel("SHOW :   ");
			show1.setForeground(yellowColor);
			ButtonGroup group1 = new ButtonGroup();
			group1.add(all2);
			group1.add(ret);
			group1.add(prom);
			// Both false is the "both" state, so codeList adds no fail-code clause and specialList
			// uses the loop totals.
			ret.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					promFlag = false;
					retFlag = true;
				}
			});
			prom.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					promFlag = true;
					retFlag = false;
				}
			});
			all2.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					promFlag = false;
					retFlag = false;
				}
			});

			panel9.add(show1);
			panel9.add(ret);
			panel9.add(prom);
			panel9.add(all2);

			JLabel enthnic = new JLabel("BY ETHNIC:    ");
			enthnic.setForeground(yellowColor);
			enthn = new JComboBox();
			enthn.setBackground(yellowColor);
			// ComboLoader's box replaces the one created just above, and that box is the one the
			// Ok button and the print button read.
			enthn = ComboLoader("ethnic");

			JPanel ent = new JPanel(new FlowLayout(FlowLayout.LEFT));
			ent.setBackground(panelbg);
			ent.add(enthnic);
			ent.add(enthn);

			// The order buttons are kept in fields because the print button later reads which one
			// is selected for the report's "Order By" line.
			grade = new JRadioButton("GRADE");
			grade.setBackground(panelbg);
			alpha = new JRadioButton(" ALPHA", true);
			alpha.setBackground(panelbg);
			codes = new JRadioButton("SBLC CODES");
			codes.setBackground(panelbg);
			hroomRB = new JRadioButton("HROOM TEA");
			hroomRB.setBackground(panelbg);
			JLabel show4 = new JLabel("ORDER BY : ");
			show4.setForeground(yellowColor);
			ButtonGroup group3 = new ButtonGroup();
			group3.add(grade);
			group3.add(alpha);
			group3.add(codes);
			group3.add(hroomRB);

			panel89.add(show4);
			panel89.add(alpha);
			panel89.add(codes);
			panel89.add(grade);
			panel89.add(hroomRB);

			asOfDate = getLDate();

			// The field starts at today's date. Pressing the mouse on it runs showDate, which
			// rewrites the text in yyyy-MM-dd form.
			final JTextField asOf = new JTextField(asOfDate, 8);

			JLabel asOfT = new JLabel("AS OF DATE:     ");
			asOfT.setForeground(yellowColor);
			asOf.setBackground(yellowColor);
			asOf.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent e) {
					showDate(asOf);
				}
			});

			panel5.add(asOfT);
			panel5.add(asOf);
			panel5.add(new JLabel("              "));

			JLabel show5 = new JLabel("SHOW :   ");
			show5.setForeground(yellowColor);
			JRadioButton all3 = new JRadioButton("ALL", true);
			all3.setBackground(panelbg);
			JRadioButton sped = new JRadioButton("SPED");
			sped.setBackground(panelbg);
			JRadioButton nonsped = new JRadioButton("NON-SPED");
			nonsped.setBackground(panelbg);
			show5.setPreferredSize(new Dimension(60, 15));
			all3.setPreferredSize(new Dimension(60, 15));
			sped.setPreferredSize(new Dimension(60, 15));
			nonsped.setPreferredSize(new Dimension(90, 15));

			ButtonGroup group7 = new ButtonGroup();
			group7.add(all3);
			group7.add(sped);
			group7.add(nonsped);

			sped.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					spedFlag = true;
					nonFlag = false;
				}
			});
			nonsped.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					nonFlag = true;
					spedFlag = false;
				}
			});
			all3.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					spedFlag = false;
					nonFlag = false;
				}
			});

			panel7.add(show5);
			panel7.add(all3);
			panel7.add(nonsped);
			panel7.add(sped);

			// The checkbox state is saved as "true" or "false" under the "Special" preference and
			// restored from it below.
			final JCheckBox special = new JCheckBox("IS JSPED INSTALLED  ");
			special.setForeground(Color.red);
			special.setBackground(panelbg);
			special.setPreferredSize(new Dimension(200, 15));
			
			panel6.add(special);

			JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);
			
			// Each preference is read in its own try block, so one missing key does not stop the
			// rest from being restored. The stack trace is printed only when mp itself is null.
			try {
				try {
					
					this.DistTO = mp.getPreference("DistrictT");
					distToC.setSelectedItem(DistTO);
					
				} catch(Exception getpref) {
					if (mp == null) {getpref.printStackTrace();}
				}
				
				try {
					
					this.DistFROM = mp.getPreference("DistrictF");
					distFromC.setSelectedItem(DistFROM);
					
				} catch(Exception getpref) {
					if (mp == null) {getpref.printStackTrace();}
				}
				
				try {
					
					this.scTO = mp.getPreference("SchoolT");
					scToC.setSelectedItem(scTO);
					
				} catch(Exception getpref) {
					if (mp == null) {getpref.printStackTrace();}
				}
				
				try {
					
					this.scFROM = mp.getPreference("SchoolF");
					scFromC.setSelectedItem(scFROM);
					
				} catch(Exception getpref) {
					if (mp == null) {getpref.printStackTrace();}
				}
				
				String temp = "";
				
				try {
					
					temp = mp.getPreference("Special");
					
				} catch(Exception getpref) {
					if (mp == null) {getpref.printStackTrace();}
				}
				
				// A missing preference counts as not installed. Only the exact text "true" ticks
				// the box.
				if (temp == null) {temp = "";}
				
				temp = temp.trim();
				
				if (temp.trim().equals("true")) {
					
					special.setSelected(true);
					System.out.println("in.readLine=true : " + temp);
					
				} else {
					special.setSelected(false);
					System.out.println("in.readLine=false : " + temp);
				}
				// If the saved year cannot be read, the current school year from jbInit is
				// selected instead.
				try {yearCB.setSelectedItem(mp.getPreference("Year"));
				} catch(Exception setyr) { 
					if (mp == null ) {setyr.printStackTrace(); } 
						try {yearCB.setSelectedItem(this.schoolYear);} catch(Exception setyr2) {}
					}
				
			} catch (Exception ie) {
				System.out.println(
						"Error getting preferences. They may need to be set.");
				ie.printStackTrace();
				
				// This fallback runs only when something escapes the inner try blocks. It then
				// selects the first entry of each range combo.
				distToC.setSelectedIndex(0);
				distFromC.setSelectedIndex(0);
				scToC.setSelectedIndex(0);
				scFromC.setSelectedIndex(0);
				
				try {yearCB.setSelectedItem(this.schoolYear);} catch(Exception settyr) {}
			}

			PAMSButton okay = new PAMSButton("Ok");
			PAMSButton cancel = new PAMSButton("Cancel");
			okay.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// All selections are copied into fields before codeList runs, because
					// codeList, specialList and the print button read only the fields.
					gradeTO = gradeTo.getSelectedItem()
							.toString();
					gradeFROM = gradeFrom.getSelectedItem()
							.toString();
					schoolYear = yearCB.getSelectedItem().toString();
					DistFROM = distFromC.getSelectedItem()
							.toString();
					DistTO = distToC.getSelectedItem()
							.toString();
					scTO = scToC.getSelectedItem()
							.toString();
					scFROM = scFromC.getSelectedItem()
							.toString();
					asOfDate = asOf.getText();
					boolean jspedinstalled = special.isSelected();
					String temp = String.valueOf(jspedinstalled);
					
					// Preferences are saved before the query runs. A failed save is only printed
					// and does not stop the list.
					try{
						mp.setPreference("Year", schoolYear);
						mp.setPreference("DistrictT", DistTO);
						mp.setPreference("DistrictF", DistFROM);
						mp.setPreference("SchoolF", scFROM);
						mp.setPreference("SchoolT", scTO);
						mp.setPreference("Special", temp);
					}catch (Exception ie){System.out.println("Error setting preferences.");}
					
					String test = "a";
					
					// One letter picks the sort order in codeList: g grade, c fail code, a name, h
					// homeroom. "a" is the default.
					if (grade.isSelected()) {test = "g";} 
					else if (codes.isSelected()) {test = "c";} 
					else if (alpha.isSelected()) {test = "a";} 
					else if (hroomRB.isSelected()) {test = "h";}
					
					String ethh = enthn.getSelectedItem().toString().trim();
					
					if (special.isSelected()) { 
						install = true;
					} else { 
						install = false;
					}
					
					// Only the first character of the ethnic entry goes into the query. A blank
					// entry adds no ethnic clause.
					if(!ethh.equals("")) {ethh = ethh.substring(0, 1);}
					// codeList runs, and the table is rebuilt, while the modal dialog is still
					// open. Both dialogs are closed only afterwards.
					codeList(test, ethh);
					setupDial2.dispose();
					setupDial.dispose();
				}
			});
			cancel.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Cancel closes both dialogs and leaves the table as it is. When Setup opened
					// them, that is the blank table.
					setupDial2.dispose();
					setupDial.dispose();
				}
			});
			southPanel.add(okay);
			southPanel.add(cancel);

			tempCon.add(panel88);
			tempCon.add(panel3);
			tempCon.add(panel4);
			tempCon.add(panel2);
			tempCon.add(panel9);
			tempCon.add(panel89);
			tempCon.add(ent);
			tempCon.add(radio5);
			tempCon.add(panel5);
			tempCon.add(panel6);
			tempCon.add(panel7);
			tempCon.add(southPanel);
			tempCon.setBackground(panelbg);
			setupDial.setBounds(320, 100, 475, 450);
			setupDial.setVisible(true);

		} catch (Exception setupEx) {
			System.out.println("in 'SpecialCodeDialog', exception setupEx is:  "
							+ setupEx);
			System.out.println("Unable to show the setup dialog screen");

			myDialog = new showDialog(this.getContentPane(),
					"Unable to show the specialcode screen. \n 23Error: "
							+ setupEx, true);
		}
	}

	public String getSite() {
		ResultSet tmpRS = null;
		String query, siteName;

		// A name is looked up only when the school range is a single school. Any range gets "700"
		// instead.
		if (scFROM.equals(scTO)) {
			query = "Select spname from sponsor where spschool = '" + sqlEscape(scFROM)
					+ "'";
			try {
				tmpRS = dlink.executeQuery(query,false);
			} catch (Exception io) {
				System.out.println(query);
				System.out.println("Error at : " + io);
			}

			// If the query failed, tmpRS is null and first throws. That, and a school with no
			// sponsor row, both fall back to the school number.
			try {
				if (tmpRS.first()) {
					siteName = tmpRS.getString("spname");
					siteName.trim();
				} else {
					siteName = scFROM;
				}
			} catch (Exception ei) {
				System.out.println("site name");
				siteName = scFROM;
			}

		} else {
			siteName = "700";
		}
		return siteName;
	}

	/** Adds buttons to the button panel **/
	public void setButtons() {
		//Print button setup

		printB = new PAMSButton("           Print            ", "Print Table");
		setupB = new PAMSButton("            Setup            ", "Change setup options");
		quitB = new PAMSButton("            Quit            ", "Quit this program");
		helpB = new PAMSButton("            Help            ", "Get help for this program");
		termsB = new PAMSButton("            Terms            ", "Display terms of use");

		//Add to button panel
		myButtonPanel.add(printB);
		myButtonPanel.add(setupB);
		myButtonPanel.add(quitB);
		myButtonPanel.add(helpB);
		myButtonPanel.add(termsB);

		//          Listener to Print button
		printB.addMouseListener(this);
		// Print passes the table as it is shown, plus header lines built from the setup fields, to
		// miscPrintJasperReport.
		printB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {

				int[] rowPrint = myTable.getSelectedRows();
				boolean row = true;
				int lastCount = myTable.getSelectedRowCount();

				if (rowPrint.length == 0) {
					for (int i = 0; i < lastCount; i++) {
						rowPrint[i] = i;
					}
					row = false;
				}
				String header = "SBLC List";
				String subheader = "";
				String program = "stSBLCList";
				String ethnic = (String) enthn.getSelectedItem();
				if (ethnic == null) {
					ethnic = "";
				}
				;
				ethnic = ethnic.trim();
				if (ethnic.equals("")) {
					ethnic = "ALL";
				}
				;
				// Gender and ethnic labels fall back to "ALL" when no filter was chosen. A blank
				// or null ethnic entry counts as none.
				String gender = maleFlag ? "M" : (femaleFlag ? "F" : "ALL");
				String left1 = "Dists: " + DistFROM + " To " + DistTO;
				String left2 = "Schools: " + scFROM + " To " + scTO;
				String left3 = "Gender: " + gender + "  Ethnic: " + ethnic;
				String showS = "";
				String spedS = "";
				String orderbyS = "";

				// Example: retained with the SPED filter gives "Show: Only Retained SPED
				// Students". With both flags false, the line reads "Retained and Promoted".
				if ((!retFlag) && (!promFlag)) {
					showS = "Retained and Promoted";
				} else {
					showS = retFlag ? "Retained" : "Promoted";
				}

				if ((!spedFlag) && (!nonFlag)) {
					spedS = "";
				} else {
					spedS = spedFlag ? " SPED" : " Non-SPED";
				}

				// Falls back to "Alpha" when no order button is selected, which matches codeList's
				// default letter "a".
				if (grade.isSelected()) {
					orderbyS = "Grade";
				} else if (alpha.isSelected()) {
					orderbyS = "Alpha";
				} else if (codes.isSelected()) {
					orderbyS = "Codes";
				} else if (hroomRB.isSelected()) {
					orderbyS = "HRoom";
				} else {
					orderbyS = "Alpha";
				}

				String right1 = "Show: Only " + showS + spedS + " Students";
				String right2 = "Order By: " + orderbyS;
				String right3 = "";
				String footleft1S = "Year: " + schoolYear + "  Grades From: "
						+ gradeFROM + " To: " + gradeTO;
				String footleft2S = "";
				String footright1S = getVersion();
				new miscPrintJasperReport(myTable,
						2,
						header,
						subheader,
						left1,
						left2,
						left3,
						right1,
						right2,
						footleft1S,
						footleft2S,
						footright1S,
						7,
						7);
			}
		});
		setupB.addMouseListener(this);
		setupB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The table is blanked before setup reopens. A Cancel in that dialog therefore
				// leaves an empty table, not the previous list.
				createBlankTable(0);
				try {
					setup();
				} catch (Exception ioe) {
					System.out.println("CreateBlankTable Error: " + ioe);
				}
			}
		});

		quitB.addMouseListener(this);
		quitB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Quit hides and disposes only this frame. The master and its connection are left
				// open.
				thisFrame.setVisible(false);
				thisFrame.dispose();
			}
		});

		helpB.addMouseListener(this);
		helpB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {

				try {
					// The wait cursor is shown while the help screen loads. If an exception
					// occurs, the cursor reset is skipped and a message dialog is shown.
					thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
					new ApplicationHelpScreen("stSpicalCodeList");
					thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				} catch (Exception helpEx) {
					myDialog = new showDialog(thisPane,
							"Unable to access the Help Manual.\n 24Error: "
									+ helpEx,
							true);
					System.out.println(
							"Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "
									+ helpEx);
					System.out.println("Unable to show the help program");

				}
			}
		});

		//          Listener to Terms button
		termsB.addMouseListener(this);
		termsB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {

				try {
					thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
					new miscDoTerms();
					thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				} catch (Exception termsEx) {
					myDialog = new showDialog(thisPane,
							"Unable to load term contract. \n 25Error: "
									+ termsEx,
							true);
					System.out.println(
							"Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "
									+ termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");
				}
			}
		});

		myButtonPanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(1));
		myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
	}

	void codeList(String test, String eth) {
		// distinct removes duplicate rows that are identical in all eleven selected columns.
		String query = "Select  distinct stsidno, stlname, stfname, stmidname, stfcode ";

		// Year, district and school bounds are inclusive text comparisons. Grades are turned into
		// numbers with to_number, so "-1" through "12" compare as numbers in this query.
		query += ", stgrade, stethnic, stgender, stdistrict, stschool, sthomeroom from stu0001 where styear ='"
				+ sqlEscape(schoolYear) + "' " + "and (stdistrict >= '" + sqlEscape(DistFROM)
				+ "' and stdistrict <= '" + sqlEscape(DistTO) + "' ) " + "and (stschool >= '"
				+ sqlEscape(scFROM) + "' and stschool <='" + sqlEscape(scTO) + "') "

				+ "and to_number(stgrade,'00') >='" + sqlEscape(gradeFROM) + "' "
				+ "and to_number(stgrade,'00') <= '" + sqlEscape(gradeTO) + "' ";

		String date = getLDate();

		// Keeps students enrolled on the as-of date D: an entry date on or before D or missing,
		// and a leave date after D or missing.
		query += " and ((stldate >'" + sqlEscape(asOfDate) + "' or stldate is null) "
				+ "and (stedate <= '" + sqlEscape(asOfDate)
				+ "' or stedate is null))";

		if (!eth.equals("")) {
			query += " and stethnic = '" + sqlEscape(eth) + "'";
		}

		if (maleFlag) {
			query += " and stgender = 'M'";
		} else if (femaleFlag) {
			query += " and stgender = 'F'";
		}

		// Retained means the fail code is one of fifteen listed values. Promoted means it is none
		// of them or is null; the explicit null test is needed because != on a null value never
		// matches in SQL.
		if (retFlag) {
			query += " and (stfcode = 'A' or stfcode = 'B' or stfcode = 'D' or stfcode = 'E' ";
			query += " or stfcode = 'F' or stfcode = 'H' or stfcode = 'J' or stfcode = 'L'";
			query += " or stfcode = 'N' or stfcode = 'T' or stfcode = 'V' or stfcode = 'X'";
			query += " or stfcode = 'Z' or stfcode = 'W' or stfcode ='1')";

		} else if (promFlag) {
			query += " and ((stfcode != 'A' and stfcode != 'B' and stfcode != 'D' and stfcode != 'E' ";
			query += " and stfcode != 'F' and stfcode != 'H' and stfcode != 'J' and stfcode != 'L'";
			query += " and stfcode != 'N' and stfcode != 'T' and stfcode != 'V' and stfcode != 'X' ";
			query += " and stfcode != 'Z' and stfcode != 'W' and stfcode !='1') or stfcode is null)";
		}

		// Every ordering ends with stsidno, so students with equal names or grades still come out
		// in a fixed order.
		if (test.equals("a")) {
			query += " order by  stlname, stfname, stmidname, stgrade,  stsidno";
		} else if (test.equals("g")) {
			query += " order by  stgrade, stlname, stfname, stmidname,  stsidno";
		} else if (test.equals("h")) {
			query += " order by  sthomeroom, stlname, stfname, stmidname, stsidno";
		} else {
			query += " order by  stfcode, stgrade, stlname, stfname, stmidname,  stsidno";
		}

		// The count query counts distinct students in the same year, district and school ranges
		// who have no leave date. It skips the ethnic, gender and fail-code filters and uses
		// today's date, not asOfDate.
		String query2 = "Select  count(distinct stsidno) from stu0001 where styear ='";
		query2 += sqlEscape(schoolYear) + "' and (stdistrict >= '" + sqlEscape(DistFROM)
				+ "' and stdistrict <='";
		query2 += sqlEscape(DistTO) + "' ) and (stschool >= '" + sqlEscape(scFROM)
				+ "' and stschool <='" + sqlEscape(scTO) + "')";
		query2 += " and (stldate is null) and";

		// The grade bounds here are compared as text. AND binds tighter than OR, so from "-1" to
		// "05" gives stgrade '-1' or '00' through '05'.
		if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
			query2 += " (stgrade = '" + sqlEscape(gradeFROM) + "' or stgrade >='00' and stgrade <='"
					+ sqlEscape(gradeTO) + "')";
		} else {
			query2 += " stgrade >='" + sqlEscape(gradeFROM) + "'" + " and stgrade <= '" + sqlEscape(gradeTO)
					+ "' ";
		}
		query2 += " and ((stldate >'" + date + "' or stldate is null) and (stedate <= '"
				+ date + "' or stedate is null))";

		// getStus returns null when a query fails or finds no rows. A null count leaves tot empty,
		// which specialList turns into a total of zero.
		ResultSet tmpRS = getStus(query);
		ResultSet temps = this.getStus(query2);
		String tot = "";
		try {
			if (temps != null) {
				try {
					temps.first();
				} catch (Exception convertFirstEx) {
				}

				// The count is read from a result column labelled "count". Any failure here leaves
				// tot empty.
				tot = temps.getString("count");
				if (tot == null) {
					tot = "";
				}

				tot = tot.trim();
			}
		} catch (Exception ek) {
		}
		Vector list = specialList(tmpRS, tot);
		createEditableTable(list);
	}

	/** Doubles single quotes so a value can be placed inside a SQL string literal **/
	private static String sqlEscape(String value) {
		// Example: it's becomes it''s, so the quote stays inside the literal. A null value is
		// returned as null.
		return value == null ? null : value.replace("'", "''");
	}

	Vector specialList(ResultSet stusRS, String TOTALS) {
		Vector returnV = new Vector(1, 1);
		int TOTALI = 0;
		// An empty total becomes 0, so the retained and promoted summary rows then show negative
		// or zero numbers.
		if (!TOTALS.equals("")) {
			TOTALI = Integer.parseInt(TOTALS);
		}

		int retI = 0;
		int promI = 0;
		int totalI = 0;
		
		try {
			// With no result set, the loop is skipped and only the spacer and summary rows are
			// returned, all with zero counts.
			if (stusRS != null) {
				try {
					stusRS.first();
				} catch (Exception convertFirstEx) {
					System.out.println(
							"Error 38: in 'specialList', exception convertFirstEx is:  "
									+ convertFirstEx);
					// An empty vector means the table is rebuilt with no rows at all, not even the
					// summary rows.
					return returnV; //returns vector with no information
				}

				if (!stusRS.first())
					return returnV; //returns a vector with no information

				String site = "";

				// The SPED and NON-SPED buttons never make both flags true, so this holds exactly
				// when install is true.
				if (spedFlag && install || nonFlag && install || !spedFlag && !nonFlag && install) {
					
					miscCoConnection miscCo = new miscCoConnection("DRIVER.INFO");
					JSPEDcon = miscCo.getConnection();
					
					try {
						JSPEDcon.createStatement();
					} catch(Exception e) {e.printStackTrace();}
						
				}

				spedF = false;
				boolean dontADD = false;
				// The progress dialog opens before the loop. It is closed only after the loop, so
				// an exception inside the loop leaves it open.
				showProcessingMsg();

				// The row count is found by jumping to the last row. The cursor must then go back
				// to the first row before the do-while starts.
				stusRS.last();
				int rows = stusRS.getRow();
				pbar.setMaximum(rows);
				int procCounter = 1;

				stusRS.first();//go to the first record of the ResultSet
				// The quoted list is passed as it stands to isInCodeStore as the set of codes to
				// look for.
				String specList = "'SE','GT','HB','RA','RC','RE','RI','RS'";
				
				Date asofD = null;
				
				// A date that does not parse as yyyy-MM-dd makes the lookup use the current date.
				try {
				    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				    asofD = sdf.parse(asOfDate);
				} catch (Exception e) { asofD = new Date(); }
				
				// One code-store object serves the whole loop, and it is built with DistFROM only,
				// even when the district range covers more than one district.
				isInCodeStore inSpec = new isInCodeStore(asofD,master.getConnection(),DistFROM,"SPEC",specList);
				
				do {
					spedF = false;
					dontADD = false;
					// The loop runs on the event thread, so repaint requests would wait until it
					// ends. Calling paint directly makes the progress show for each record.
					processLabel.setText(
							" Processing record " + procCounter + " of " + rows);
					processPanel2.repaint();
					pbar.setValue(procCounter);
					processPanel.paint(processPanel.getGraphics());
					pbar.setStringPainted(true);
					procCounter++;

					Vector colsV = new Vector(1, 1);//Vector to hold each row.
					// Each column value becomes empty text when it is null and is then trimmed, so
					// the row vectors never hold null.
					String last1 = stusRS.getString("stlname");
					if ((last1 == null) || (last1 == ""))
						last1 = "";
					last1 = last1.trim();

					String first1 = stusRS.getString("stfname");
					if ((first1 == null) || (first1 == ""))
						first1 = "";
					first1 = first1.trim();

					String mid = stusRS.getString("stmidname");
					if ((mid == null) || (mid == ""))
						mid = "";
					mid = mid.trim();
					// Middle names longer than one character shrink to an initial. Example:
					// "Marie" becomes "M.".
					if (mid.length() > 1)
						mid = mid.substring(0, 1) + ".";

					String sidno = stusRS.getString("stsidno");
					if ((sidno == null) || (sidno == ""))
						sidno = "";
					sidno = sidno.trim();

					String gen = stusRS.getString("stgender");
					if ((gen == null) || (gen == ""))
						gen = "";
					gen = gen.trim();

					String eth = stusRS.getString("stethnic");
					if ((eth == null) || (eth == ""))
						eth = "";
					eth = eth.trim();

					String grade = stusRS.getString("stgrade");
					if ((grade == null) || (grade == ""))
						grade = "";
					grade = grade.trim();

					String hroomS = stusRS.getString("sthomeroom");
					if ((hroomS == null) || (hroomS == ""))
						hroomS = "";
					hroomS = hroomS.trim();

					String fcode = stusRS.getString("stfcode");
					if ((fcode == null) || (fcode == ""))
						fcode = "";
					fcode = fcode.trim();

					String district = stusRS.getString("stdistrict");
					if ((district == null) || (district == ""))
						district = "";
					district = district.trim();

					site = stusRS.getString("stschool");
					if ((site == null) || (site == ""))
						site = "";
					site = site.trim();

					totalI += 1;

					// With JSPED installed, status comes from miscSpedDet over JSPEDcon. Otherwise
					// it comes from the code store, which also supplies the codes shown in the
					// SPED column.
					if (install) {
						miscSpedDet msd = new miscSpedDet(sidno, site, district, JSPEDcon);

						if (msd.sped) {
							spedF = true;
						}
					} else if (!install) {
						if (!inSpec.isInCodeStore(sidno)) {
							spedF = false;
						} else {
							spedF = true;
						}
						specialedcode = inSpec.getCodes(sidno);
					}

					// NON-SPED drops special-education students and SPED drops everyone else. With
					// neither flag set, every row is kept.
					if (nonFlag && spedF) {
						dontADD = true;
					} else if (spedFlag && !spedF) {
						dontADD = true;
					}

					// Retained and promoted counts are taken before dontADD is checked, so rows
					// hidden by the SPED filter still count in the totals.
					if (!fcode.equals("A") && !fcode.equals("B")
							&& !fcode.equals("D") && !fcode.equals("E")
							&& !fcode.equals("F") && !fcode.equals("H")
							&& !fcode.equals("J") && !fcode.equals("L")
							&& !fcode.equals("N") && !fcode.equals("T")
							&& !fcode.equals("V") && !fcode.equals("X")
							&& !fcode.equals("Z") && !fcode.equals("W")
							&& !fcode.equals("1")) {
						promI += 1;
					} else {
						retI += 1;
					}

					// The loop stops before the last element of code. Example: fcode "A" and entry
					// "[A text]" give "A text" in the SBLC column.
					for (int i = 0; i < code.size() - 1; i++) {
						String value = code.elementAt(i).toString();
						value = value.substring(1, value.length() - 1);
						value.trim();
						if (value.substring(0, 1).trim().equals(fcode)) {
							fcode = value;
						}
					}
					if (!dontADD) {
						colsV = new Vector(1, 1);
						// The nine values follow the header order: id, name, grade, gender,
						// ethnic, fail code, SPED, school, homeroom.
						colsV.addElement(sidno);
						colsV.addElement(last1 + " " + first1 + " " + mid);
						colsV.addElement(grade);
						colsV.addElement(gen);
						colsV.addElement(eth);
						colsV.addElement(fcode);
						// The SPED column holds the code-store codes, "Y" for a JSPED match, or
						// stays empty.
						if (spedF && !install) {
							colsV.addElement(specialedcode);
						} else if (spedF && install) {
							colsV.addElement("Y");
						} else {
							colsV.addElement("");
						}

						colsV.addElement(site);
						colsV.addElement(hroomS);
						returnV.addElement(colsV);
					}
				} while (stusRS.next());
				
				processDialog.dispose();
			}
			
			// A row of nine blanks separates the students from the totals row.
			Vector colsV = new Vector(1, 1);
			colsV.addElement(" ");
			colsV.addElement(" ");
			colsV.addElement(" ");
			colsV.addElement(" ");
			colsV.addElement(" ");
			colsV.addElement(" ");
			colsV.addElement(" ");
			colsV.addElement(" ");
			colsV.addElement(" ");
			returnV.addElement(colsV);

			// In retained mode the promoted number is derived from the count query. Example:
			// TOTALI 120 and retI 7 give "Retained : 7 Promoted : 113".
			if (retFlag) {
				int PROMI = TOTALI - retI;
				Vector colsVs = new Vector(1, 1);
				colsVs.addElement(" ");
				colsVs.addElement(
						"Retained : " + retI + "     Promoted : " + PROMI);
				colsVs.addElement(" ");
				colsVs.addElement(" ");
				colsVs.addElement(" ");
				colsVs.addElement("Total Students: " + TOTALI);
				colsVs.addElement(" ");
				colsVs.addElement(" ");
				colsVs.addElement(" ");
				returnV.addElement(colsVs);
			} else if (promFlag) {
				// In promoted mode it is the reverse. Example: TOTALI 120 and promI 100 give 20
				// retained.
				int RETI = TOTALI - promI;
				Vector colsVs = new Vector(1, 1);
				colsVs.addElement(" ");
				colsVs.addElement(
						"Retained : " + RETI + "     Promoted : " + promI);
				colsVs.addElement(" ");
				colsVs.addElement(" ");
				colsVs.addElement(" ");
				colsVs.addElement("Total Students: " + TOTALI);
				colsVs.addElement(" ");
				colsVs.addElement(" ");
				colsVs.addElement(" ");
				returnV.addElement(colsVs);
			} else {
				// In both mode, both numbers and the total come from the rows this query returned,
				// not from the count query.
				Vector colsVs = new Vector(1, 1);
				colsVs.addElement(" ");
				colsVs.addElement(
						"Retained : " + retI + "     Promoted : " + promI);
				colsVs.addElement(" ");
				colsVs.addElement(" ");
				colsVs.addElement(" ");
				colsVs.addElement("Total Students: " + totalI);
				colsVs.addElement(" ");
				colsVs.addElement(" ");
				colsVs.addElement(" ");
				returnV.addElement(colsVs);
			}

		} catch (Exception convertRSEx) {
			System.out.println(
					"Error 39: in 'sblcList', exception convertRSEx is:  "
							+ convertRSEx);
			// On an exception, the rows built so far are still returned, without the summary rows.
			myDialog = new showDialog(this.getContentPane(),
					"Unable to convert list information. 3Error: " + convertRSEx,
					true);
		}

		return returnV;
	}

	public void showDate(JTextField datetxt) {
		//to get a date from the calendar
		String curDateStr = datetxt.getText();
		
		// Six characters are read as MMDDYY and rearranged to YY-MM-DD. Eight characters without a
		// slash are read as MMDDYYYY and become YYYY-MM-DD.
		if(curDateStr.length() == 6){
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 6);
			curDateStr = year +"-"+month+"-"+day;
		}
		else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0){
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 8);
			curDateStr = year +"-"+month+"-"+day;
		}
		
		if (curDateStr != null)
			curDateStr = curDateStr.trim();

		// The text goes through the date picker, FormatDate and makeDate. The result is split on
		// "/" and needs three tokens, or nextToken throws NoSuchElementException to the caller.
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr == null)
			newDateStr = "";
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		
		String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
		StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
		
		String year = datefix.nextToken();
		String month = datefix.nextToken();
		String dates = year + "-" + month + "-" + datefix.nextToken();

		finDateStr = dates;
		// dateCheck is false here, so the text field always receives the year-month-day string
		// joined with hyphens.
		boolean dateCheck = false;

		if (dateCheck) {
			int setMonth = java.lang.Integer.parseInt(finDateStr.substring(0, 2));
			int setDay = java.lang.Integer.parseInt(finDateStr.substring(3, 5));
			int setYear = java.lang.Integer.parseInt(finDateStr.substring(6, 10));

			Calendar today = new GregorianCalendar(setYear, setMonth, setDay);

			today.get(Calendar.DAY_OF_WEEK); //first day is sunday
			datetxt.setText(finDateStr);
		} else {
			datetxt.setText(finDateStr);
		}
	}

	/** Display a wait msg on the screen **/
	private void showProcessingMsg() {
		// The dialog is non-modal, so specialList keeps running while it is visible.
		processDialog = new JDialog(this, "Records", false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300, 100);

		Dimension frmSize = this.getSize();
		processDialog.setLocation((frmSize.width - 300) / 2,
				(frmSize.height - 100) / 2);
		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel, BorderLayout.CENTER);

		processPanel = new JPanel(new GridLayout(2, 1));
		processPanel2 = new JPanel(new GridLayout(1, 4));
		pbar = new JProgressBar();
		pbar.setMinimum(0);
		// 500 is only a starting value. specialList resets the maximum to the number of result
		// rows.
		pbar.setMaximum(500);
		processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		processLabel.setHorizontalAlignment(SwingConstants.CENTER);
		processPanel2.add(processLabel);
		processPanel.add(processPanel2);
		processPanel.add(pbar);

		mainPanel.add(processPanel, BorderLayout.CENTER);
		processDialog.setResizable(false);

		// setBounds replaces the size and the centred location set above with a fixed position.
		processDialog.setBounds(200, 300, 400, 100);
		// This unqualified call sets the close operation of the frame, not of processDialog.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		processDialog.setVisible(true);
		processDialog.show();
	}

	/** Retrieves the current date from the computer **/
	private String getLDate() {
		// Gives today in yyyy-MM-dd, the same pattern that specialList uses to parse asOfDate.
		String dateformat;
		String repdate = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		dateformat = "yyyy-MM-dd";

		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());

		return currdate;
	}

	/** Gets the version number of this program **/
	private String getVersion() {
		String version = "stSBLCList 07.10.2014 XYZ";
		return version;
	}

	ResultSet getStus(String query) {
		ResultSet myRS = null;
		String queryS = "", newQuery = "";

		try {
			newQuery = query;

			try { //catch errors in starting up ResultSet rs
				// Any failure to run the query returns null, and codeList treats that the same as
				// no rows.
				myRS = dlink.executeQuery(newQuery,false);
				System.out.println("queryS is: " + newQuery);
			} catch (Exception rsEx) {
				System.out.println(
						"Error 9: in 'getStusRS', rsEx is: " + rsEx);
				System.out.println("queryS is: " + newQuery);
				return null;
			}
			try {
				// A result set is returned only with at least one row and the cursor on that first
				// row. An empty result gives null.
				if (myRS.first()) {
					return myRS;
				}
			} catch (Exception processRSEx) {
				System.out.println(
						" Error 17: in 'getStus', exception processRSEx is:  "
								+ processRSEx);
				String msg = "ERROR - No records were found for:\n\n";
				// The error dialog is parented on setupDial, which setup always creates before
				// codeList can run.
				myDialog = new showDialog(setupDial.getContentPane(), msg, true);
				return null;
			}
		} catch (Exception RSEx) {
			System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
			myDialog = new showDialog(setupDial.getContentPane(),
					"Unable to complete query. \n 27Error: " + RSEx, true);
			return myRS;
		}
		String msg = "No records were found for:\n\n";
		return null;
	}

	private JComboBox ComboLoader(String code) {
		JComboBox tempBox = new JComboBox();

		manualReader boxLoader = new manualReader();

		tempBox = boxLoader.getBox(code);

		// Removing the blank and inserting it at index 0 leaves exactly one blank entry, first and
		// selected, so the default means no ethnic filter.
		tempBox.removeItem("");
		tempBox.insertItemAt("", 0);
		tempBox.setSelectedItem("");

		return tempBox;
	}

	/**
	 * These listener methods are deliberately empty. They exist because the frame registers itself
	 * on the table model and on the buttons.
	 */
	public void columnSelectionChanged(ListSelectionEvent e) {
	}

	public void columnMoved(TableColumnModelEvent e) {
	}

	@Override
	public void columnRemoved(TableColumnModelEvent e) {
	}

	@Override
	public void columnMarginChanged(ChangeEvent e) {
	}

	@Override
	public void columnAdded(TableColumnModelEvent e) {
	}

	@Override
	public void tableChanged(TableModelEvent e) {
	}

	@Override
	public void mouseClicked(MouseEvent me) {
	}

	@Override
	public void mouseReleased(MouseEvent me) {
	}

	@Override
	public void mousePressed(MouseEvent me) {
	}

	@Override
	public void mouseExited(MouseEvent me) {
	}

	@Override
	public void mouseEntered(MouseEvent me) {
	}
	
}
