/*
 * Builds a full-screen Swing window that lists students matching a set of filters: special, lunch
 * and fail codes, grade range, district and school ranges, ethnic, gender, and optionally only
 * students active on an as-of date. The constructor checks permission, lays out the frame, then
 * opens an instruction dialog followed by the modal setup dialog; listener objects given this
 * frame carry the setup choices into its fields. codeList turns those fields into one SQL query
 * plus two isInCodeStore lookups. specialList walks the result, keeps rows that pass the lookups,
 * and fills both the table rows and a parallel address list. createEditableTable rebuilds the
 * sortable table, and the Print and Print Labels buttons work from that table and address list.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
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
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.ui.UIButton;

/**
 * Main frame for the report. It registers itself as the table model listener and as mouse listener
 * on its buttons, but all of those interface methods are empty, so the real behaviour lives in the
 * anonymous and named listener objects.
 */
public class stSpecCodeList extends JFrame implements TableColumnModelListener,
		TableModelListener, MouseListener {

	JPanel contentPane;
	Master master;
	/**
	 * Connection helper used by getSite and getStus for every query this window runs.
	 */
	DataLink dlink = null;
	Frame thisFrame;
	Container thisPane;
	/**
	 * Seventeen column headers filled in jbInit; index 15 is rewritten by createEditableTable to
	 * "SSN", "Phone" or "State Id" to match the value specialList puts in that column.
	 */
	Vector myTblHeadersV = new Vector(1, 1);
	Vector myTblHeaders2V = new Vector(1, 1);

	private manualReader manualLoader = new manualReader();
	int screenHeight;
	int screenWidth;

	/**
	 * Filled from the secadd result only when master.pk is "Y"; otherwise they stay empty and
	 * setup turns them into empty preference keys.
	 */
	String schoolNumberS = "";
	String schoolDistrictS = "";
	String Permit = "";
	String codeName; // used to find the special code

	UIButton helpB, printB, setupB, quitB, termsB, labelB;
	/**
	 * Rows for the code picker table, built in setup: the sped1 list, then lunch_code, then
	 * fail_code, each entry wrapped in its own one-element Vector so it forms one table row.
	 */
	Vector code = new Vector(1, 1); // vector to hold codes combo box
	JComboBox enthn, sped, genderB; // combo box to hold code values
	Choice year; // school year choice
	/**
	 * Ten code entry fields on the setup dialog, preloaded from preferences Skip1 to Skip10.
	 */
	JTextField one1, two, three, four, five, six, seven, eight, nine, ten;

	Color greenColor = new Color(204, 255, 204);
	Color yellowColor = new Color(250, 251, 206);
	Color panelbg = new Color(102, 153, 153);
	Color pinkColor = new Color(254, 82, 212);
	Color blueColor = new Color(204, 255, 255);
	Color white = new Color(255, 255, 255);
	Color black = new Color(0, 0, 0);
	Color brightGreen = new Color(0, 204, 51);

	/**
	 * Filter values read by codeList and the Print button. Skip1 to Skip10 are each compared with
	 * equals when printing, so all ten must be non-null by then.
	 */
	String SkipCodeNo, asOfDate, ethnicCode, gradeTO, gradeFROM, genderCode;
	String Skip1, Skip2, Skip3, Skip4, Skip5, Skip6, Skip7, Skip8, Skip9,
			Skip10;
	JTextField dateToC;

	Vector addressV;

	JPanel myProgNamePanel = new JPanel();
	JPanel myTablePanel = new JPanel();
	JPanel myButtonPanel = new JPanel();
	JPanel codePanel = new JPanel();
	JScrollPane myTblScroll = new JScrollPane();
	JScrollPane codeScroll = new JScrollPane();
	JTable myTable = new JTable();
	JTable PrintTable = new JTable();
	JTable codeTable = new JTable();

	String dateFromS;
	String dateToS;
	String schoolYear; // default school year shown

	private boolean DEBUG = true;
	private boolean ALLOW_COLUMN_SELECTION = true;
	private boolean ALLOW_ROW_SELECTION = true;
	TableSorter tableSorter; // to make table sortable
	TableModel model;
	/**
	 * Count of special plus lunch codes; rows of the code picker past this index are fail codes,
	 * whose value is cut to one character to match how codeList compares fail codes.
	 */
	int codeLen = 0; // number of special and lunch codes
	Vector districtVectorV, siteVectorV; // used to fill the setup choices
	stSpecialTableModel myTblModel;
	stSpecialTableModel PrintTblModel;
	/**
	 * Start as empty strings so getSite can compare them before setup has run.
	 */
	String scFROM = "", scTO = "", DistTO = "", DistFROM = "";
	/**
	 * dateTO and dateFROM are written by showDate, chosen by its ss argument.
	 */
	String dateTO, dateFROM, dateOut;
	JLabel processLabel;
	JProgressBar pbar = new JProgressBar();
	JDialog processDialog, setupDial, setupDial2;
	JPanel processPanel, processPanel2;
	JRadioButton noBreak;
	showDialog myDialog;

	JDialog setupDial1 = new JDialog();
	/**
	 * Each pair acts as a radio choice: phone versus social security (both false means state id),
	 * active-only yes versus no, grade versus alphabetical ordering, and home room versus school
	 * print break.
	 */
	boolean phoneFlag = true, socialFlag = false;
	boolean yesFlag = true, noFlag = false;
	boolean gradeFlag = true, alphaFlag = false;
	boolean homeRoomFlag = false, schoolFlag = false;
	private boolean hasKP = false;
	miscPreferences myPreferences;
	private String LoginS;
	/**
	 * Rebuilt on every codeList call and asked per student in specialList whether the student
	 * holds the chosen lunch or special codes as of the date.
	 */
	isInCodeStore inSpec = null, inLunch = null;
	/**
	 * Quoted, comma-separated codes collected by codeList, for example "'ABC', 'XYZ'"; an empty
	 * list means no filtering on that kind of code.
	 */
	String specList = "", lunchList = "";
	/**
	 * Code lists loaded from manualReader in setup; codeList reads them, so setup must have run
	 * before any query is built.
	 */
	Vector codes = null, codes2 = null, codes3 = null;

	/**
	 * Runs the permission check, then builds the whole window. Because jbInit ends by opening the
	 * modal setup dialog, the constructor does not return until that dialog is closed.
	 */
	public stSpecCodeList(Master m) {
		thisFrame = this;
		thisPane = this.getContentPane();
		master = m;
		dlink = new DataLink(master);
		// Only when master.pk is "Y" does secadd decide the permission and supply school, district
		// and login; otherwise full read-write access is assumed.
		if (m.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(m, "Stu Master",
					"Fourth Grade NAEP List");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			LoginS = thisAdd.login;
			// A denied user gets a message window and the method returns before jbInit, so the
			// frame is never laid out.
			if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage = new PAMSLabel(
						"Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.",
						"", true, false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new WindowAdapter() {
                    @Override
					public void windowClosing(WindowEvent we) {
						// WindowAdapter has no dispose method, so this call resolves to the
						// enclosing frame's dispose, not the message window's.
						dispose();
					}
				});
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();
				return;
			}
		}

		else {
			Permit = "RW";
		}
		try {
			// Any exception from building the window is only printed; the frame stays in whatever
			// state it reached.
			jbInit();
		}

		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the frame, then chains into the dialogs. Screen size is read first because setButtons
	 * sizes the button panel from screenWidth, and the headers are filled before createBlankTable
	 * because the blank rows take their width from the header count.
	 */
	private void jbInit() throws Exception {

		screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize()
				.getHeight();
		screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize()
				.getWidth();
		setSize(screenWidth, screenHeight);
		this.getContentPane().setBackground(panelbg);
		this.getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
		this.getContentPane().add(myTablePanel, BorderLayout.CENTER);
		this.getContentPane().add(myButtonPanel, BorderLayout.SOUTH);
		myTablePanel.setLayout(new GridLayout(1, 1));

		// Column order here must match both the order specialList appends values and the 17-entry
		// arrays in setColumnSizes.
		String headers[] = { "Dist", "Site", "Student Name", "ID", "GR",
				"HmRm Teach", "Eth", "GD", "Birth Date", "ECD", "EDate",
				"LCD", "LDate", "LuCd", "Lunch ID", "SSN", "Sp Cd" };
		for (int i = 0; i < headers.length; i++) {
			myTblHeadersV.addElement(headers[i]);
		}

		setButtons();
		myTablePanel.setBackground(panelbg);
		myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		JLabel nameL = new JLabel("Special Code List", SwingConstants.LEADING);
		nameL.setForeground(Color.red);
		myProgNamePanel.add(nameL);
		myProgNamePanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
		String dateOut = getLDate();
		// Placeholder title; createEditableTable replaces it with the site name from getSite.
		String currentName = "TESTING";
		this
				.setTitle("Special Code List        Site: " + currentName
						+ "       Date: " + dateOut
						+ " stSpecCodeList    Version:" + version());
		myTablePanel.add(myTblScroll, null); // now add myTblScroll
		// with table
		myTablePanel.setBackground(panelbg);
		myTblScroll.getViewport().add(myTable, null);
		this.setVisible(true);
		// Shows two rows of empty cells so the column layout and colors appear before any query
		// runs.
		createBlankTable(0); // create blank table

		// Opens the instruction box and then the modal setup dialog; this call blocks until setup
		// is closed.
		instruction();

		this.addWindowListener(new WindowAdapter() {
            @Override
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});

	}

	// ========================================================================
	// This method creates a blank table to fill in
	// ========================================================================
	void createBlankTable(int i) {
		// Only i == 0 produces a table: two rows holding one empty string per header. Any other
		// value builds nothing and leaves the current table in place.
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
			System.out
					.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  "
							+ clearScnEx);

		}
	}

	// ========================================================================
	// This method creates the Table and sets the layout with its features
	// ========================================================================
	void createEditableTable(Vector tablesInfoV) {
		// Replaces the displayed table with one built from tablesInfoV. Both the screen model and
		// the print model wrap the same row vectors, so an edit through one model is seen through
		// the other.
		try {
			try {
				// The old scroll pane must go before the new one is added, so the one-cell grid
				// panel holds only the current table; on the first call the pane may not be
				// present, which the empty catch allows.
				myTablePanel.remove(myTblScroll);
			} catch (Exception scrollRmEx) {
			}

			myTable.removeAll();
			PrintTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();

			// Header 15 is chosen from the same flags specialList uses for column 15, so the title
			// of that column always names the value it shows.
			if (socialFlag) {
				myTblHeadersV.setElementAt("SSN", 15);
				PrintTblModel = new stSpecialTableModel(tablesInfoV,
						myTblHeadersV);
				myTblModel = new stSpecialTableModel(tablesInfoV,
						myTblHeadersV);
			} else if (phoneFlag) {
				myTblHeadersV.setElementAt("Phone", 15);
				myTblModel = new stSpecialTableModel(tablesInfoV,
						myTblHeadersV);
				PrintTblModel = new stSpecialTableModel(tablesInfoV,
						myTblHeadersV);
			} else {
				myTblHeadersV.setElementAt("State Id", 15);
				myTblModel = new stSpecialTableModel(tablesInfoV,
						myTblHeadersV);
				PrintTblModel = new stSpecialTableModel(tablesInfoV,
						myTblHeadersV);
			}

			// The screen table sits on a TableSorter so header clicks re-sort it; the Print button
			// later calls sortByColumn on this same sorter field.
			tableSorter = new TableSorter(myTblModel);
			myTable = new JTable(tableSorter);
			myTable.getTableHeader().setReorderingAllowed(true);
			myTable.getSelectionModel().setSelectionMode(
					ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

			tableSorter.addMouseListenerToHeaderInTable(myTable);
			myTable.getColumnModel();
			myTable.getSelectionModel();

			// A second table over the print model gets the same column sizes and colors in
			// setColumnSizes.
			TableSorter sort = new TableSorter(PrintTblModel);
			PrintTable = new JTable(sort);

			// Needs all 17 columns to exist in both tables; with fewer, the exception is caught
			// and printed inside setColumnSizes.
			setColumnSizes(0);

			// The title shows the school name only when one school was chosen; see getSite.
			String currentName = getSite();
			System.out.println(currentName);
			this.setTitle("Special Code List    Site: " + currentName
					+ "      Date: " + getLDate() + "  Version:" + version());
			JLabel nameL = new JLabel("Special Code List", SwingConstants.LEADING);
			// With auto-resize off, the fixed widths from setColumnSizes hold and a horizontal
			// scroll bar appears when the columns are wider than the window.
			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);

			myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// change in dimension for table
			myTable.setPreferredScrollableViewportSize(new Dimension(760, 450));

			myTable.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

			if (ALLOW_ROW_SELECTION) {
				model = myTable.getModel();
				// Registers this frame as model listener; its tableChanged is empty, so cell edits
				// trigger nothing here.
				model.addTableModelListener(this);
				ListSelectionModel rowSM = myTable.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						// Ignore extra messages.
						if (e.getValueIsAdjusting())
							return;

						ListSelectionModel lsm = (ListSelectionModel) e
								.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No rows are selected.");
						} else {
							int selectedRow = lsm.getMinSelectionIndex();
							int acolu = myTable.getSelectedColumn();
							int arow = myTable.getSelectedRow();
						}
					}
				});
			}

			if (ALLOW_COLUMN_SELECTION) {
				// Allow the user to select columns.
				if (ALLOW_ROW_SELECTION) {
				}
				ListSelectionModel colSM = myTable.getColumnModel()
						.getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						// Ignore extra messages.
						if (e.getValueIsAdjusting())
							return;

						ListSelectionModel lsm = (ListSelectionModel) e
								.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No columns are selected.");
						} else {
							int selectedCol = lsm.getMinSelectionIndex();
							selectedCol = myTable.getSelectedColumn();
							int arow = myTable.getSelectedRow();
						}

					}
				});

			}

			if (DEBUG) {
				myTable.addMouseListener(new MouseAdapter() {
                    @Override
					public void mouseClicked(MouseEvent e) {

					}
				});

			}

			// revalidate and repaint are needed because components were swapped after the panel
			// was already shown.
			myTablePanel.add(myTblScroll); // now add myTblScroll
			// with table
			myTablePanel.revalidate();
			myTablePanel.repaint();

		} catch (Exception allEx) {
			System.out.println("in 'createScreensTable354', exception allEx is: "
					+ allEx);
		}

	}

	// ========================================================================
	// Sets the Column sizes
	// ========================================================================
	public void setColumnSizes(int i) {
		// Gives each of the 17 columns of both tables a colored renderer with a tooltip and fixed
		// widths. The arrays are indexed by column position, so column 2 (Student Name) gets
		// minimum 20, maximum 200 and preferred width 120.
		try {
			TableColumn column = null;
			TableColumn column2 = null;
			Component comp = null;
			int headerWidth = 0, cellWidth = 0;

			int numCols = myTable.getModel().getColumnCount();
			System.out.println(" @------- \n number of columns: " + numCols);

			// Fits columns once before the explicit widths below overwrite them.
			myTable.sizeColumnsToFit(0);

			for (int ii = 0; ii < numCols; ii++) {

				column = myTable.getColumnModel().getColumn(ii);
				column2 = PrintTable.getColumnModel().getColumn(ii);
				if (column == null) {
					return;
				}

				// The same renderer instance is shared by the matching column of the screen table
				// and of the print table.
				DefaultTableCellRenderer render[] = new DefaultTableCellRenderer[17];

				Color color[] = { blueColor, blueColor, yellowColor,
						yellowColor, greenColor, greenColor, blueColor,
						blueColor, blueColor, yellowColor, yellowColor,
						yellowColor, yellowColor, blueColor, blueColor,
						greenColor, yellowColor };

				String toolTip[] = { "District", "School", "Student Name",
						"ID Number", "Grade", "HmRm Teacher", "Ethnic",
						"Gender", "Birth Date", "Enter Code ", "Enter Date",
						"Leave Code", "Leave Date", "LuCd", "Lunch ID",
						"Phone", "Special Code" };

				String toolTip2[] = { "District", "School", "Student Name",
						"ID Number", "Grade", "HmRm Teacher", "Ethnic",
						"Gender", "Birth Date", "Enter Code ", "Enter Date",
						"Leave Code", "Leave Date", "LuCd", "Lunch ID",
						"Social Sercurity Number", "Special Code" };
				// Loop bound 17 matches the array lengths; adding a column means extending every
				// array here as well as the headers.
				for (int x = 0; x < 17; x++) {
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);
				}
				int minArray[] = { 10, 10, 20, 25, 20, 10, 10, 10, 10, 10, 10,
						10, 10, 10, 10, 10, 10 };
				int maxArray[] = { 100, 200, 200, 200, 200, 100, 100, 100, 100,
						100, 100, 100, 100, 100, 100, 100, 200 };
				int preArray[] = { 30, 30, 120, 80, 30, 100, 30, 30, 70, 30,
						70, 30, 70, 35, 80, 80, 80 };

				for (int j = 0; j < 17; j++) {
					column = myTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);
					column2 = PrintTable.getColumnModel().getColumn(j);
					column2.setCellRenderer(render[j]);
					column2.setMinWidth(minArray[j]);
					column2.setMaxWidth(maxArray[j]);
					column2.setPreferredWidth(preArray[j]);
					column2.setWidth(preArray[j]);
				}

			}

		} catch (Exception e) {
			System.out.println("in setColumnSizes for myTable, Exception e is: "
					+ e);
		}
	}

	/**
	 * Builds and shows the modal setup dialog; show() blocks until an Ok or Cancel listener closes
	 * it. It reloads districts, sites, years and code lists each time it is opened.
	 */
	void setup() throws IOException { // setup dialog box

		try {
			setupDial = new JDialog(this, "Setup Box", true); // modal
			// Set background

			setupDial.setBackground(panelbg);
			JLabel blankLabel = new JLabel("          ");

			Container tempCon = setupDial.getContentPane();
			tempCon.setBackground(panelbg);
			// Fifteen rows match the fourteen option panels plus the southern button panel added
			// at the end; adding a row means raising this count.
			tempCon.setLayout(new GridLayout(15, 1)); // create a grid
			setupDial.setBackground(panelbg);

			// District and Site fill districtVectorV and siteVectorV, which the district and
			// school choices below are built from.
			District();
			Site();
			String dateOut = this.getLDate();
			System.out.println(districtVectorV);

			JPanel panel1 = new JPanel(); // these are the rows of the grid
											// layout
			panel1.setBackground(panelbg); // each row is a panel
			panel1.setLayout(new FlowLayout(FlowLayout.LEFT));
			JPanel panel2 = new JPanel();
			panel2.setBackground(panelbg);
			panel2.setLayout(new FlowLayout(FlowLayout.LEFT));

			JPanel panel3 = new JPanel();
			panel3.setBackground(panelbg);
			panel3.setLayout(new FlowLayout(FlowLayout.LEFT));

			JPanel panel4 = new JPanel();
			panel4.setBackground(panelbg);
			panel4.setLayout(new FlowLayout(FlowLayout.LEFT));

			JPanel panel5 = new JPanel();
			panel5.setBackground(panelbg);
			panel5.setLayout(new FlowLayout(FlowLayout.LEFT));

			JPanel panel6 = new JPanel();
			panel6.setBackground(panelbg);
			panel6.setLayout(new FlowLayout(FlowLayout.LEFT));

			JPanel panel6b = new JPanel();
			panel6b.setBackground(panelbg);
			panel6b.setLayout(new FlowLayout(FlowLayout.LEFT));

			JPanel panel7 = new JPanel();
			panel7.setBackground(panelbg);
			panel7.setLayout(new FlowLayout(FlowLayout.LEFT));

			JPanel panel8 = new JPanel();
			panel8.setBackground(panelbg);
			panel8.setLayout(new FlowLayout(FlowLayout.LEFT));

			JPanel panel9 = new JPanel();
			panel9.setBackground(panelbg);
			panel9.setLayout(new FlowLayout(FlowLayout.LEFT));

			JPanel panel99 = new JPanel();
			panel99.setBackground(panelbg);
			panel99.setLayout(new FlowLayout(FlowLayout.LEFT));

			JPanel panel11 = new JPanel();
			panel11.setBackground(panelbg);
			panel11.setLayout(new FlowLayout(FlowLayout.LEFT));

			JPanel panel88 = new JPanel();
			panel88.setBackground(panelbg);
			panel88.setLayout(new FlowLayout(FlowLayout.LEFT));

			JPanel panel89 = new JPanel();
			panel89.setBackground(panelbg);
			panel89.setLayout(new FlowLayout(FlowLayout.LEFT));

			JPanel panel33 = new JPanel();
			panel33.setBackground(panelbg);
			panel33.setLayout(new FlowLayout(FlowLayout.LEFT));

			JLabel printBreak = new JLabel("PRINT BREAK ON:");
			printBreak.setForeground(yellowColor);
			printBreak.setPreferredSize(new Dimension(110, 15));
			JRadioButton homeBreak = new JRadioButton("HOME ROOM       ");
			homeBreak.setBackground(panelbg);
			JRadioButton schoolBreak = new JRadioButton("SCHOOL");
			schoolBreak.setBackground(panelbg);

			// Kept in a field because the Print button checks whether this NONE choice is
			// selected.
			noBreak = new JRadioButton("NONE  ");
			noBreak.setBackground(panelbg);
			ButtonGroup printerGroup = new ButtonGroup();
			printerGroup.add(homeBreak);
			printerGroup.add(schoolBreak);
			printerGroup.add(noBreak);

			panel33.add(printBreak);
			panel33.add(noBreak);
			panel33.add(homeBreak);
			panel33.add(schoolBreak);
			noBreak.setSelected(true);

			homeBreak.addActionListener(new StSpecCodeListHomeBreakListener(this));

			schoolBreak.addActionListener(new StSpecCodeListSchoolBreakListener(this));

			noBreak.addActionListener(new StSpecCodeListNoBreakListener(this));

			// Reset together with the default NONE selection so the break flags agree with the
			// buttons each time the dialog opens.
			homeRoomFlag = false;
			schoolFlag = false;

			year = new Choice();
			PCLDataLink pclDlink = new PCLDataLink(
					Master.getConnection());
			// Reads school years through the core library; each value is wrapped below in a
			// one-element Vector, so its text becomes the value in square brackets.
			PamsData yearData = SetupValue.getYears(pclDlink);
			String d, p;
			Vector ye = new Vector(1, 1);
			while (yearData.next()) {
				ye.addElement(yearData.getString(0));
			}
			Vector reasons = new Vector(1, 1);

			for (int i = 0; i < ye.size(); i++) {
				Vector holding = new Vector(1, 1);
				holding.add(ye.elementAt(i).toString());
				reasons.add(holding);
			}

			StringTokenizer stk2, stk4;
			// Strips the brackets added by Vector.toString: "[X]" splits on "[" into one token
			// "X]", and splitting that on "]" leaves "X". Text with more than one "[" is added
			// unchanged.
			for (int i = 0; i <= reasons.size() - 1; i++) {
				d = reasons.elementAt(i).toString();
				stk2 = new StringTokenizer(d, "[");
				int len = stk2.countTokens();
				if (len == 1 || len == 2) {
					d = stk2.nextToken();
					stk4 = new StringTokenizer(d, "]");

					if (len == 1) {
						d = stk4.nextToken();
					}
				}

				year.add(d);
			}

			// Selects the current year as default; a stored Year preference may replace it below.
			GetCurrYear gcy = new GetCurrYear();
			year.select(gcy.getDate());
			year.setBackground(yellowColor);
			JLabel yeare = new JLabel("SCHOOL YEAR: "); // year label
			yeare.setForeground(yellowColor);
			yeare.setPreferredSize(new Dimension(110, 15));
			panel88.add(yeare);
			panel88.add(year);
			Choice distFromC = new Choice();
			distFromC.setBackground(yellowColor);
			Choice distToC = new Choice();
			distToC.setBackground(yellowColor);

			int lenght;
			// Both branches make the loop cover every entry: with one district the bound is 0,
			// with n districts it is n - 1. With none the bound is -1 and nothing is added.
			if (districtVectorV.size() == 1) {
				lenght = 0;
			} else {
				lenght = districtVectorV.size() - 1;
			}

			// Only district "900" sees every district from sponsor; any other user is limited to
			// their own district in both choices.
			if (master.getSA().getDistrict().equals("900")) {
				for (int i = 0; i <= lenght; i++) {
					d = (districtVectorV.elementAt(i)).toString();
					stk2 = new StringTokenizer(d, "[");
					int len = stk2.countTokens();
					if (len == 1 || len == 2) {
						d = stk2.nextToken();
						stk4 = new StringTokenizer(d, "]");
						if (len == 1) {
							d = stk4.nextToken();
						}
					}
					distToC.add(d);
					distFromC.add(d);
				}

			}

			else {
				distToC.add(master.getSA().getDistrict());
				distFromC.add(master.getSA().getDistrict());
				distToC.select(master.getSA().getDistrict());
				distFromC.select(master.getSA().getDistrict());
			}

			Choice scFromC = new Choice();
			scFromC.setBackground(yellowColor);
			Choice scToC = new Choice();
			scToC.setBackground(yellowColor);

			// A blank first entry in the school-from list; the to list instead ends with "999",
			// which is selected as its default.
			scFromC.add(" ");
			StringTokenizer stk3, st3;
			for (int j = 0; j < siteVectorV.size(); j++) {
				p = (siteVectorV.elementAt(j)).toString();
				stk3 = new StringTokenizer(p, "[");
				int len = stk3.countTokens();
				// Same bracket stripping as the year list, applied only when the text holds a
				// single "[".
				if (len == 1) {
					p = stk3.nextToken();

					st3 = new StringTokenizer(p, "]");
					if (len == 1) {
						p = st3.nextToken();
					}
				}

				scToC.add(p);
				scFromC.add(p);
			}

			scToC.add("999");
			scToC.select("999");

			// A user checked by secadd whose school is not "700" is limited to their own school in
			// both school choices.
			if (hasKP) {
				if (!schoolNumberS.equals("700")) {
					scToC.removeAll();
					scFromC.removeAll();

					scToC.add(schoolNumberS);
					scToC.select(schoolNumberS);
					scFromC.add(schoolNumberS);
					scFromC.select(schoolNumberS);
				}
			}

			// Each listener receives this frame so it can record the choice in the frame's range
			// fields.
			scFromC.addItemListener(new StSpecCodeListScFromItemListener(this));
			scToC.addItemListener(new StSpecCodeListScToItemListener(this));

			distFromC.addItemListener(new StSpecCodeListDistFromItemListener(this));

			distToC.addItemListener(new StSpecCodeListDistToItemListener(this));

			JLabel dis = new JLabel("DISTRICT FROM: "); // label into panel
			dis.setForeground(yellowColor);
			panel3.add(dis);
			dis.setPreferredSize(new Dimension(110, 15));
			panel3.add(distFromC);
			JLabel to = new JLabel(" TO: ");
			to.setPreferredSize(new Dimension(40, 15));
			to.setForeground(yellowColor);
			panel3.add(to);
			panel3.add(distToC);

			JLabel school = new JLabel("SCHOOL FROM: "); // label into panel
			school.setForeground(yellowColor);
			school.setPreferredSize(new Dimension(110, 15));
			panel4.add(school);
			panel4.add(scFromC);
			JLabel to2 = new JLabel(" TO: ");
			to2.setForeground(yellowColor);
			to2.setPreferredSize(new Dimension(40, 15));
			panel4.add(to2);
			panel4.add(scToC);

			JLabel grad = new JLabel("INCLUDE GRADES");
			grad.setForeground(yellowColor);
			grad.setPreferredSize(new Dimension(110, 15));
			panel2.add(grad);

			// gradecodes
			String trans[] = { "", "-1", "00", "01", "02", "03", "04", "05",
					"06", "07", "08", "09", "10", "11", "12" };

			JComboBox gradeFrom = new JComboBox();
			JComboBox gradeTo = new JComboBox();
			gradeFrom.setBackground(yellowColor);
			gradeTo.setBackground(yellowColor);

			for (int s = 0; s < trans.length; s++) {

				gradeFrom.addItem(trans[s]);
				gradeTo.addItem(trans[s]);
			}
			gradeFrom.setSelectedItem("-1");
			gradeTo.setSelectedItem("12");
			gradeTo.setBackground(yellowColor);

			panel2.add(gradeFrom);
			JLabel to7 = new JLabel(" THRU:");
			to7.setForeground(yellowColor);
			to7.setPreferredSize(new Dimension(45, 15));
			panel2.add(to7);
			panel2.add(gradeTo);

			JLabel skip = new JLabel("SPECIAL CODES:");
			skip.setPreferredSize(new Dimension(110, 15));
			skip.setForeground(yellowColor);
			panel5.add(skip);
			// Fills the picker rows in a fixed order: special codes, then lunch codes, then fail
			// codes. codeLen marks where the fail codes begin, so this order must not change.
			codes = manualLoader.getVector("sped1");
			code.removeAllElements();
			for (int i = 0; i < codes.size(); i++) {
				Vector holding = new Vector(1, 1);
				holding.add(codes.elementAt(i).toString());
				code.add(holding);
			}

			codes2 = manualLoader.getVector("lunch_code");

			for (int i = 0; i < codes2.size(); i++) {
				Vector holding = new Vector(1, 1);
				holding.add(codes2.elementAt(i).toString());
				code.add(holding);
			}

			codeLen = codes.size() + codes2.size();

			codes3 = manualLoader.getVector("fail_code");

			for (int i = 0; i < codes3.size(); i++) {
				Vector holding = new Vector(1, 1);
				holding.add(codes3.elementAt(i).toString());
				code.add(holding);
			}

			one1 = new JTextField(5);
			one1.setBackground(yellowColor);
			one1.addMouseListener(new StSpecCodeListOne1MouseListener(this));

			two = new JTextField(5);
			two.setBackground(yellowColor);
			two.addMouseListener(new StSpecCodeListTwoMouseListener(this));

			three = new JTextField(5);
			three.setBackground(yellowColor);
			three.addMouseListener(new StSpecCodeListThreeMouseListener(this));

			four = new JTextField(5);
			four.setBackground(yellowColor);
			four.addMouseListener(new StSpecCodeListFourMouseListener(this));

			five = new JTextField(5);
			five.setBackground(yellowColor);
			five.addMouseListener(new StSpecCodeListFiveMouseListener(this));

			six = new JTextField(5);
			six.setBackground(yellowColor);
			six.addMouseListener(new StSpecCodeListSixMouseListener(this));

			seven = new JTextField(5);
			seven.setBackground(yellowColor);
			seven.addMouseListener(new StSpecCodeListSevenMouseListener(this));

			eight = new JTextField(5);
			eight.setBackground(yellowColor);
			eight.addMouseListener(new StSpecCodeListEightMouseListener(this));

			nine = new JTextField(5);
			nine.setBackground(yellowColor);
			nine.addMouseListener(new StSpecCodeListNineMouseListener(this));

			ten = new JTextField(5);
			ten.setBackground(yellowColor);
			ten.addMouseListener(new StSpecCodeListTenMouseListener(this));

			panel5.add(one1);
			panel5.add(two);
			panel5.add(three);
			panel5.add(four);
			panel5.add(five);

			JLabel ski = new JLabel(" ");
			ski.setPreferredSize(new Dimension(110, 15));
			panel1.add(ski);
			panel1.add(six);
			panel1.add(seven);
			panel1.add(eight);
			panel1.add(nine);
			panel1.add(ten);

			JLabel enthnic = new JLabel("BY ETHNIC: ");
			enthnic.setForeground(yellowColor);
			enthnic.setPreferredSize(new Dimension(110, 15));
			panel6.add(enthnic);

			enthn = new JComboBox();
			enthn.setBackground(yellowColor);
			// ComboLoader returns a new box, so the box created and colored just above is
			// discarded; the same happens with genderB.
			enthn = ComboLoader("ethnic");
			panel6.add(enthn);

			JLabel gender = new JLabel("BY GENDER: ");
			gender.setForeground(yellowColor);
			gender.setPreferredSize(new Dimension(110, 15));
			panel6b.add(gender);

			genderB = new JComboBox();
			genderB.setBackground(yellowColor);
			genderB = ComboLoader("gender");

			panel6b.add(genderB);

			// The as-of field starts at today in yyyy-MM-dd, the format codeList parses asOfDate
			// with.
			dateTO = this.getLDate();
			System.out.println(dateTO + dateFROM);
			JLabel date = new JLabel("AS OF DATE: "); // as of date label
			date.setForeground(yellowColor);

			date.setPreferredSize(new Dimension(110, 15));
			panel8.add(date);

			dateToC = new JTextField(dateTO);
			dateToC.setBackground(yellowColor);

			dateToC.addMouseListener(new StSpecCodeListDateToMouseListener(this));

			panel8.add(dateToC);

			JLabel include = new JLabel("LIST ONLY ACTIVE STUDENTS:  ");
			include.setForeground(yellowColor);
			include.setPreferredSize(new Dimension(200, 15));
			panel11.add(include);
			JRadioButton yes = new JRadioButton("YES", true);
			yes.setBackground(panelbg);
			JRadioButton no = new JRadioButton("NO");
			no.setBackground(panelbg);
			ButtonGroup group5 = new ButtonGroup();
			group5.add(yes);
			group5.add(no);

			yes.addActionListener(new StSpecCodeListYesListener(this));

			no.addActionListener(new StSpecCodeListNoListener(this));

			panel11.add(yes);
			panel11.add(no);

			JLabel include2 = new JLabel("LIST BY: ");
			include2.setForeground(yellowColor);
			include2.setPreferredSize(new Dimension(110, 15));
			panel89.add(include2);
			JRadioButton grade = new JRadioButton("GRADE", true);
			grade.setBackground(panelbg);
			JRadioButton alpha = new JRadioButton("ALPHABETICALLY");
			alpha.setBackground(panelbg);
			ButtonGroup group6 = new ButtonGroup();
			group6.add(grade);
			group6.add(alpha);

			grade.addActionListener(new StSpecCodeListGradeListener(this));

			alpha.addActionListener(new StSpecCodeListAlphaListener(this));
			panel89.add(grade);
			panel89.add(alpha);

			JLabel list = new JLabel("LIST :   ");
			list.setForeground(yellowColor);
			list.setPreferredSize(new Dimension(110, 15));
			panel7.add(list);
			JRadioButton phone = new JRadioButton("PHONE", true);
			phone.setBackground(panelbg);
			JRadioButton social = new JRadioButton("SOCIAL SECURITY");
			social.setBackground(panelbg);
			JRadioButton state = new JRadioButton("STATE ID");
			state.setBackground(panelbg);

			ButtonGroup group4 = new ButtonGroup();
			group4.add(phone);
			group4.add(social);
			group4.add(state);

			phone.addActionListener(new StSpecCodeListPhoneListener(this));

			social.addActionListener(new StSpecCodeListSocialListener(this));

			state.addActionListener(new StSpecCodeListStateListener(this));

			panel7.add(phone);
			panel7.add(social);
			panel7.add(state);

			JLabel desc = new JLabel(
					"THIS REPORT LIST STUDENTS BY SPECIAL CODES.");
			desc.setForeground(yellowColor);
			panel9.add(desc);

			// southern panel contains the okay and cancel buttons
			JPanel southPanel = new JPanel();
			southPanel.setBackground(panelbg);

			// Created new preferences
			String securityDistrict, securitySchool, securityLogin;
			// String.valueOf on a null reference returns "null", so these checks turn a missing
			// school, district or login into an empty string before it is used as a preference
			// key.
			securityDistrict = String.valueOf(schoolDistrictS).trim();
			if (securityDistrict.equals("null"))
				securityDistrict = "";
			securitySchool = String.valueOf(schoolNumberS).trim();
			if (securitySchool.equals("null"))
				securitySchool = "";
			securityLogin = String.valueOf(LoginS).trim();
			if (securityLogin.equals("null"))
				securityLogin = "";

			// Preferences are keyed by district, school, login and this program's name, so each
			// user keeps separate defaults.
			myPreferences = new miscPreferences(securityDistrict,
					securitySchool, securityLogin, "stSpecCodeList", Master.getConnection());

			// Initial preference values
			String skipcode1 = "";
			String skipcode2 = "";
			String skipcode3 = "";
			String skipcode4 = "";
			String specialCode5 = "";
			String specialCode6 = "";
			String specialCode7 = "";
			String specialCode8 = "";
			String specialCode9 = "";
			String specialCode10 = "";
			String test = "";

			// Load Defaults

			try {
				// Stored values are applied one by one; if any read throws, those already applied
				// stay and the catch below writes the current values as new defaults.
				DistTO = myPreferences.getPreference("DistrictTo");
				distToC.select(DistTO);
				DistFROM = myPreferences.getPreference("DistrictFrom");
				distFromC.select(DistFROM);
				scTO = myPreferences.getPreference("SchoolTo");
				scToC.select(scTO);
				scFROM = myPreferences.getPreference("SchoolFrom");
				scFromC.select(scFROM);
				skipcode1 = myPreferences.getPreference("Skip1");
				one1.setText(skipcode1);
				skipcode2 = myPreferences.getPreference("Skip2");
				two.setText(skipcode2);
				skipcode3 = myPreferences.getPreference("Skip3");
				three.setText(skipcode3);
				skipcode4 = myPreferences.getPreference("Skip4");
				four.setText(skipcode4);
				specialCode5 = myPreferences.getPreference("Skip5");
				five.setText(specialCode5);
				specialCode6 = myPreferences.getPreference("Skip6");
				six.setText(specialCode6);
				specialCode7 = myPreferences.getPreference("Skip7");
				seven.setText(specialCode7);
				specialCode8 = myPreferences.getPreference("Skip8");
				eight.setText(specialCode8);
				specialCode9 = myPreferences.getPreference("Skip9");
				nine.setText(specialCode9);
				specialCode10 = myPreferences.getPreference("Skip10");
				ten.setText(specialCode10);
				year.select(myPreferences.getPreference("Year"));

				// The Test preference encodes the column 15 choice: "TT" means social security,
				// "TF" means phone, and anything else means state id.
				test = myPreferences.getPreference("Test");
				if (test.equals("TT")) {
					socialFlag = true;
					phoneFlag = false;
					social.setSelected(true);
				} else if (test.equals("TF")) {
					socialFlag = false;
					phoneFlag = true;
					phone.setSelected(true);
				} else {
					socialFlag = false;
					phoneFlag = false;
					state.setSelected(true);
				}
			} catch (Exception prefError) {
				try {
					try {
						// Writes the values gathered so far. Any that were not read before the
						// failure are still empty here, and test stays empty, which maps to state
						// id on the next load.
						myPreferences.setPreference("DistrictTo", DistTO);
						myPreferences.setPreference("DistrictFrom", DistFROM);
						myPreferences.setPreference("SchoolTo", scTO);
						myPreferences.setPreference("SchoolFrom", scFROM);
						myPreferences.setPreference("Skip1", skipcode1);
						myPreferences.setPreference("Skip2", skipcode2);
						myPreferences.setPreference("Skip3", skipcode3);
						myPreferences.setPreference("Skip4", skipcode4);
						myPreferences.setPreference("Skip5", specialCode5);
						myPreferences.setPreference("Skip6", specialCode6);
						myPreferences.setPreference("Skip7", specialCode7);
						myPreferences.setPreference("Skip8", specialCode8);
						myPreferences.setPreference("Skip9", specialCode9);
						myPreferences.setPreference("Skip10", specialCode10);
						myPreferences.setPreference("Year", year
								.getSelectedItem().toString());
						myPreferences.setPreference("Test", test);
					}

					catch (Exception pref) {
					}
				} catch (Exception ie) {
				}
			}

			UIButton okay = new UIButton("Ok");
			okay.setBackground(panelbg);
			UIButton cancel = new UIButton("Cancel"); // cancel button
			cancel.setBackground(panelbg);

			// The Ok listener gets the grade, district and school widgets directly because they
			// are local to this method.
			okay.addActionListener(new StSpecCodeListOkayListener(this, gradeFrom, gradeTo,
					distFromC, distToC, scToC, scFromC));

			cancel.addActionListener(new StSpecCodeListCancelListener(this));

			southPanel.add(okay);
			southPanel.add(cancel);

			tempCon.add(panel9); // different panels are assigned to the tempcon
			tempCon.add(panel88);
			tempCon.add(panel3);
			tempCon.add(panel4);

			tempCon.add(panel2);
			tempCon.add(panel5);
			tempCon.add(panel1);

			tempCon.add(panel6);
			tempCon.add(panel6b);
			tempCon.add(panel8);
			tempCon.add(panel11);
			tempCon.add(panel89);
			tempCon.add(panel7);
			tempCon.add(panel33);

			tempCon.add(southPanel);
			tempCon.setBackground(panelbg);

			// set bounds of dialog window

			setupDial.setBounds(330, 150, 460, 450);
			setupDial.show();

		}

		catch (Exception setupEx) {
			// A setup failure is printed and shown in a message dialog; the frame stays open with
			// whatever table it had.
			System.out.println("in 'SpecialCodeDialog', exception setupEx is:  "
					+ setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(this.getContentPane(),
					"Unable to show the specialcode screen. \n 23Error: "
							+ setupEx, true);

		}
	}

	/**
	 * Returns the school's spname from sponsor when the from and to school are the same, falling
	 * back to the school number if the query fails or finds nothing; a range of schools always
	 * yields "700".
	 */
	public String getSite() { // for title screen

		ResultSet tmpRS = null;
		String queryS, siteName;
		if (scFROM.equals(scTO)) {

			queryS = "Select spname from sponsor where spschool = '"
					+ scFROM + "'";
			try {
				tmpRS = dlink.executeQuery(queryS, false);

			} catch (Exception io) {
				System.out.println(queryS);
				System.out.println("Error at : " + io);
			}
			try {
				// tmpRS is null if the query threw, and the resulting exception lands in the catch
				// that falls back to scFROM.
				if (tmpRS.first()) {

					siteName = tmpRS.getString("spname");
					siteName = siteName.trim();
				} else {
					siteName = scFROM;
				}

			}

			catch (Exception ei) {
				System.out.println("site name");
				siteName = scFROM;
			}

		}

		else {
			siteName = "700";
		}

		return siteName;
	}

	/**
	 * Fills districtVectorV. District "900" gets every distinct district from sponsor; any other
	 * user gets a one-entry list with their own district.
	 */
	public void District() { // get the corresponding district
		String queryS;
		ResultSet tmpRS;
		if ((master.getSA().getDistrict()).equals("900")) {

			queryS = "select distinct spdistrict from sponsor";

			tmpRS = getStus(queryS);

			districtVectorV = createDistrictList(tmpRS);

		} else {
			districtVectorV = new Vector(1, 1);
			districtVectorV.addElement(master.getSA().getDistrict());
		}
	}

	/**
	 * Fills siteVectorV with the schools of the user's district, or every school when the district
	 * is "900".
	 */
	public void Site() { // get the corresponding sites
		String queryS;
		ResultSet tmpRS;

		queryS = "select distinct spschool from sponsor where spdistrict = '"
				+ master.getSA().getDistrict() + "'";
		if ((master.getSA().getDistrict()).equals("900")) {

			queryS = "select distinct spschool from sponsor";
		}

		// getStus returns null on failure or no rows, which createSiteList turns into an empty
		// list.
		tmpRS = getStus(queryS);

		siteVectorV = createSiteList(tmpRS);

	}

	// ========================================================================
	// This method converts the DistrictNum(string) resultset into arrayList
	// ========================================================================
	Vector createDistrictList(ResultSet stusRS) {

		// Returns one single-element Vector per row, which is why setup strips "[" and "]" from
		// the toString of each entry. A null result set, a failed first() or no rows all give an
		// empty vector.
		Vector returnV = new Vector(1, 1);

		try {
			if (stusRS == null) {
				return returnV;
			}

			try {
				// This first() call only detects a result set that cannot be positioned; the one
				// below does the real positioning.
				stusRS.first();
			} catch (Exception convertFirstEx) {
				System.out
						.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  "
								+ convertFirstEx);
				return returnV;
			}

			if (stusRS.first() == true) {

				Vector colsV;
				String dist;
				do {
					colsV = new Vector(1, 1);
					dist = stusRS.getString("spdistrict");

					// Null districts become empty strings so trim cannot fail.
					if (dist == null) {
						dist = "";
					}
					dist = dist.trim();
					colsV = new Vector(1, 1);

					colsV.addElement(dist);
					returnV.addElement(colsV);
				} while (stusRS.next());

			} else {
				return returnV;
			}

		} catch (Exception convertRSEx) {
			System.out
					.println("Error 87: in 'createList', exception convertRSEx is:  "
							+ convertRSEx);
			myDialog = new showDialog(this.getContentPane(),
					"Unable to convert districts numbers. 4Error: "
							+ convertRSEx, true);

		}

		return returnV;

	}

	// ========================================================================
	// This method converts the SchoolNum(string) resultset into arrayList
	// ========================================================================
	Vector createSiteList(ResultSet stusRS) {

		// Same shape as createDistrictList, reading spschool: each school becomes a one-element
		// Vector, and null or empty input yields an empty vector.
		Vector returnV = new Vector(1, 1);

		try {
			if (stusRS == null) {
				return returnV;
			}

			try {
				stusRS.first();
			} catch (Exception convertFirstEx) {
				System.out
						.println("Error 31: in 'createSiteList', exception convertFirstEx is:  "
								+ convertFirstEx);
				return returnV;
			}

			if (stusRS.first() == true) {

				Vector colsV;
				String site;
				do {
					colsV = new Vector(1, 1);
					site = stusRS.getString("spschool");

					if (site == null) {
						site = "";
					}
					site = site.trim();
					colsV = new Vector(1, 1);

					colsV.addElement(site);
					returnV.addElement(colsV);
				} while (stusRS.next());

			} else {
				return returnV;
			}

		} catch (Exception convertRSEx) {
			System.out
					.println("Error 65: in 'createSiteList', exception convertRSEx is:  "
							+ convertRSEx);
			myDialog = new showDialog(this.getContentPane(),
					"Unable to convert school numbers. 6Error: " + convertRSEx,
					true);

		}

		return returnV;

	}

	/**
	 * Creates the six buttons and their actions. It runs during jbInit after screenWidth is set,
	 * which the button panel width depends on.
	 */
	public void setButtons() {
		printB = new UIButton("Print", "Print the table");
		printB.setBackground(yellowColor);

		setupB = new UIButton("Setup", "Change setup options");
		setupB.setBackground(yellowColor);

		quitB = new UIButton("Quit", "Quit this program");
		quitB.setBackground(yellowColor);

		helpB = new UIButton("Help", "Get help for this program");
		helpB.setBackground(yellowColor);

		termsB = new UIButton("Terms", "Display terms of use");
		termsB.setBackground(yellowColor);

		labelB = new UIButton("Print Labels", "Print the table");
		labelB.setBackground(yellowColor);

		myButtonPanel.add(printB);
		myButtonPanel.add(setupB);
		myButtonPanel.add(quitB);
		myButtonPanel.add(helpB);
		myButtonPanel.add(termsB);
		myButtonPanel.add(labelB);

		printB.addMouseListener(this);
		printB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Selected rows are passed on so only those rows are printed; with none selected
				// the array stays empty and the loop below adds nothing.
				int rowPrint[] = myTable.getSelectedRows();
				boolean row = true;
				int lastCount = myTable.getSelectedRowCount();
				if (rowPrint.length == 0) {
					for (int i = 0; i < lastCount; i++) {
						rowPrint[i] = i;
					}
					row = false;
				}

				// Header texts for the report: the right side shows ethnic, gender, year and as-of
				// date, the left side shows the three ranges.
				String header = "Special Codes Listing";
				String subheader = "";
				String program = "stSpecCodeList";
				String right1 = "Eth:" + ethnicCode + ", Gender:" + genderCode;
				String right2 = "Sch Yr:" + schoolYear + ", As of:" + asOfDate;
				String right3 = "";
				// Joins the non-empty codes with commas: Skip1 "A", Skip2 "" and Skip3 "C" give
				// "A,C".
				if (!Skip1.equals("")) {
					right3 = Skip1;
				}
				if (!Skip2.equals("")) {
					if (right3.equals("")) {
						right3 = Skip2;
					} else {
						right3 = right3 + "," + Skip2;
					}
				}
				if (!Skip3.equals("")) {
					if (right3.equals("")) {
						right3 = Skip3;
					} else {
						right3 = right3 + "," + Skip3;
					}
				}
				if (!Skip4.equals("")) {
					if (right3.equals("")) {
						right3 = Skip4;
					} else {
						right3 = right3 + "," + Skip4;
					}
				}
				if (!Skip5.equals("")) {
					if (right3.equals("")) {
						right3 = Skip5;
					} else {
						right3 = right3 + "," + Skip5;
					}
				}
				if (!Skip6.equals("")) {
					if (right3.equals("")) {
						right3 = Skip6;
					} else {
						right3 = right3 + "," + Skip6;
					}
				}
				if (!Skip7.equals("")) {
					if (right3.equals("")) {
						right3 = Skip7;
					} else {
						right3 = right3 + "," + Skip7;
					}
				}
				if (!Skip8.equals("")) {
					if (right3.equals("")) {
						right3 = Skip8;
					} else {
						right3 = right3 + "," + Skip8;
					}
				}
				if (!Skip9.equals("")) {
					if (right3.equals("")) {
						right3 = Skip9;
					} else {
						right3 = right3 + "," + Skip9;
					}
				}
				if (!Skip10.equals("")) {
					if (right3.equals("")) {
						right3 = Skip10;
					} else {
						right3 = right3 + "," + Skip10;
					}
				}
				String left1 = "District " + DistFROM + " To " + DistTO;
				String left2 = "School " + scFROM + " To " + scTO;
				String left3 = "Grade " + gradeFROM + " To " + gradeTO;
				// Stays 999999 with an empty group name unless a break column is found below.
				int groupColumn = 999999;
				String group = "";
				if (noBreak.isSelected() == false) {
					if (homeRoomFlag || schoolFlag) {
						if (homeRoomFlag) {
							// Columns are found by header text through the JTable, so the break
							// column is located even after the user drags columns into another
							// order.
							for (int i = 0; i < myTable.getColumnCount(); i++) {
								String temp = myTable.getColumnName(i);
								if (temp.equals("HmRm Teach")) {
									groupColumn = i;
									group = "HmRm Teach";
								}
							}
						} else if (schoolFlag) {
							for (int i = 0; i < myTable.getColumnCount(); i++) {
								String temp = myTable.getColumnName(i);
								if (temp.equals("Site")) {
									groupColumn = i;
									group = "Site";
								}
							}
						}

					}

					// Sorting by the break column first keeps each home room or site together so
					// the report groups are contiguous.
					tableSorter.sortByColumn(groupColumn);
					new miscPrintJasperReport(myTable, 1, header, subheader,
							left1, left2, left3, right1, right2, right3,
							program, group, 7, 7, groupColumn, rowPrint);
				} else if (noBreak.isSelected()) {
					new miscPrintJasperReport(myTable, 1, header, subheader,
							left1, left2, left3, right1, right2, right3,
							program, group, 7, 7, groupColumn,rowPrint);
				}

			}
		});

		setupB.addMouseListener(this);
		setupB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Clears the table before reopening setup, so results from the previous filters
				// are not left on screen.
				createBlankTable(0);
				try {
					setup();
				}

				catch (Exception ioe) {
					System.out.println("CreateBlankTable Error: " + ioe);
				}
			}
		});

		quitB.addMouseListener(this);
		quitB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Hides and disposes this frame only; other windows of the application are
				// untouched.
				thisFrame.setVisible(false);
				thisFrame.dispose();

			}
		});

		helpB.addMouseListener(this);
		helpB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					// The help screen is looked up by this exact name string.
					new ApplicationHelpScreen("stSpicalCodeList");
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				} catch (Exception helpEx) {
					myDialog = new showDialog(thisPane,
							"Unable to access the Help Manual.\n 24Error: "
									+ helpEx, true);
					System.out
							.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  "
									+ helpEx);
					System.out.println("Unable to show the help program");
				}
			}
		});

		termsB.addMouseListener(this);
		termsB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {

					setCursor(new Cursor(Cursor.WAIT_CURSOR));
					new miscDoTerms();
					setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

				}

				catch (Exception termsEx) {
					myDialog = new showDialog(thisPane,
							"Unable to load term contract. \n 25Error: "
									+ termsEx, true);
					System.out
							.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  "
									+ termsEx);
					System.out.println("Unable to run program 'miscDoTerms'");

				}
			}
		});

		labelB.addMouseListener(this);
		labelB.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// Passes the address rows built by the last specialList run, one per listed
				// student in table order.
				new stPrintMLabels(addressV, 1);
			}
		});

		myButtonPanel.setBackground(yellowColor);
		myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));
	}

	

	/**
	 * Builds and runs the student query for the ten entered codes and shows the result. Each
	 * non-blank code is tried as a lunch code, then as a special code, then as a fail code; lunch
	 * and special codes are collected into lists for isInCodeStore, while a fail code becomes a
	 * SQL condition directly.
	 */
	void codeList(String sp1, String sp2, String sp3, String sp4, String sp5,
			String sp6, String sp7, String sp8, String sp9, String sp10) { 
		codeName = ""; 
		specList = "";
		lunchList = "";
		boolean cB = true;

		String queryS = "Select stdistrict, stschool, stsidno, stlname, stfname, stmidname ";
		queryS += ", stgrade, stgender, stethnic, stbirthdate, stecode, stedate, stlcode, stlunchid, stldate ";
		queryS += ", stssn, sthomeroom, sthphone, sthphone1 ";
		queryS += ", stgaddress1, stgaddress2, stgcity, stgstate, stgzip, stgzip4";
		queryS += ", stfaddress1, stfaddress2, stfcity, stfstate, stfzip, stfzip4";
		queryS += ", stmaddress1, stmaddress2, stmcity, stmstate, stmzip, stmzip4";
		queryS += ", staddress1, staddress2, stcity, ststate, stzip, stzip4, ststateid";

		// The WHERE clause starts with year, district range and school range, all as string
		// comparisons, and ends each part with AND so later parts can be appended.
		queryS += " from stu0001 where styear ='";
		queryS += schoolYear + "' and (stdistrict >= '" + DistFROM
				+ "' and stdistrict <='";
		queryS += DistTO + "' ) and (stschool >= '" + scFROM
				+ "' and stschool <='" + scTO + "') AND ";

		if (yesFlag) {
			// Active-only keeps students who entered on or before the as-of date and have not left
			// by it; a null date counts as open. Single quotes in the date are doubled so it stays
			// one SQL literal.
			queryS += " (stldate > '" + asOfDate.replace("'", "''") + "' or stldate is null) and";
			queryS += "(stedate <= '" + asOfDate.replace("'", "''") + "' or stedate is null) AND ";
		}

		if (sp1.equals("") == false) {
			// Matches the code against the first three characters of each lunch list entry,
			// starting at index 1, so entry 0 is never compared. The first code found starts the
			// list without a comma.
			for (int i = 1; i < codes2.size(); i++) {
				String temp = codes2.elementAt(i).toString().substring(0, 3);
				if (sp1.equals(temp)) {
					lunchList += "'" + sp1 + "'";
					cB = false;
					break;
				}
			}
			if (cB) {
				// Special list entries containing ">" are never matched; the others are compared
				// after StringUtil.scrub.
				for (int i = 1; i < codes.size(); i++) {
					String temp = codes.elementAt(i).toString().substring(0, 3);
					if (temp.contains(">") == false
							&& sp1.equals(StringUtil.scrub(temp))) {
						specList += "'" +  sp1 + "'";
						cB = false;
						break;
					}
				}
			}
			if (cB) {
				// Fail codes are matched on their first character only, matching the one-character
				// value the code picker returns for fail code rows.
				for (int i = 1; i < codes3.size(); i++) {
					String temp = codes3.elementAt(i).toString().substring(0, 1);
					if (sp1.equals(temp)) {
						queryS += " stfcode = '" + sp1 + "' AND ";
						break;
					}
				}
			}
		}

		if (sp2.equals("") == false) {
			// Same three-way test as sp1, but appended with a leading ", ". If sp1 was blank or a
			// fail code, the list can start with a comma, which is removed before isInCodeStore is
			// built.
			cB = true;
			for (int i = 1; i < codes2.size(); i++) {
				String temp = codes2.elementAt(i).toString().substring(0, 3);
				if (sp2.equals(temp)) {
					lunchList += ", '" + sp2 + "'";
					cB = false;
					break;
				}
			}
			if (cB) {
				for (int i = 1; i < codes.size(); i++) {
					String temp = codes.elementAt(i).toString().substring(0, 3);
					if (temp.contains(">") == false
							&& sp2.equals(StringUtil.scrub(temp))) {
						specList += ", '" + sp2 + "'";
						cB = false;
						break;
					}
				}
			}
			if (cB) {
				for (int i = 1; i < codes3.size(); i++) {
					String temp = codes3.elementAt(i).toString().substring(0, 1);
					if (sp2.equals(temp)) {
						queryS += " stfcode = '" + sp2 + "' AND ";
						break;
					}
				}
			}
		}

		if (sp3.equals("") == false) {
			cB = true;
			for (int i = 1; i < codes2.size(); i++) {
				String temp = codes2.elementAt(i).toString().substring(0, 3);
				if (sp3.equals(temp)) {
					lunchList += ", '" + sp3 + "'";
					cB = false;
					break;
				}
			}
			if (cB) {
				for (int i = 1; i < codes.size(); i++) {
					String temp = codes.elementAt(i).toString().substring(0, 3);
					if (temp.contains(">") == false
							&& sp3.equals(StringUtil.scrub(temp))) {
						specList += ", '" + sp3 + "'";
						cB = false;
						break;
					}
				}
			}
			if (cB) {
				for (int i = 1; i < codes3.size(); i++) {
					String temp = codes3.elementAt(i).toString().substring(0, 1);
					if (sp3.equals(temp)) {
						queryS += " stfcode = '" + sp3 + "' AND ";
						break;
					}
				}
			}
		}

		if (sp4.equals("") == false) {
			cB = true;
			for (int i = 1; i < codes2.size(); i++) {
				String temp = codes2.elementAt(i).toString().substring(0, 3);
				if (sp4.equals(temp)) {
					lunchList += ", '" + sp4 + "'";
					cB = false;
					break;
				}
			}
			if (cB) {
				for (int i = 1; i < codes.size(); i++) {
					String temp = codes.elementAt(i).toString().substring(0, 3);
					if (temp.contains(">") == false
							&& sp4.equals(StringUtil.scrub(temp))) {
						specList += ", '" + sp4 + "'";
						cB = false;
						break;
					}
				}
			}
			if (cB) {
				for (int i = 1; i < codes3.size(); i++) {
					String temp = codes3.elementAt(i).toString().substring(0, 1);
					if (sp4.equals(temp)) {
						queryS += " stfcode = '" + sp4 + "' AND ";
						break;
					}
				}
			}
		}

		if (sp5.equals("") == false) {
			cB = true;
			for (int i = 1; i < codes2.size(); i++) {
				String temp = codes2.elementAt(i).toString().substring(0, 3);
				if (sp5.equals(temp)) {
					lunchList += ", '" + sp5 + "'";
					cB = false;
					break;
				}
			}
			if (cB) {
				for (int i = 1; i < codes.size(); i++) {
					String temp = codes.elementAt(i).toString().substring(0, 3);
					if (temp.contains(">") == false
							&& sp5.equals(StringUtil.scrub(temp))) {
						specList += ", '" + sp5 + "'";
						cB = false;
						break;
					}
				}
			}
			if (cB) {
				for (int i = 1; i < codes3.size(); i++) {
					String temp = codes3.elementAt(i).toString().substring(0, 1);
					if (sp5.equals(temp)) {
						queryS += " stfcode = '" + sp5 + "' AND ";
						break;
					}
				}
			}
		}

		if (sp6.equals("") == false) {
			cB = true;
			for (int i = 1; i < codes2.size(); i++) {
				String temp = codes2.elementAt(i).toString().substring(0, 3);
				if (sp6.equals(temp)) {
					lunchList += ", '" + sp6 + "'";
					cB = false;
					break;
				}
			}
			if (cB) {
				for (int i = 1; i < codes.size(); i++) {
					String temp = codes.elementAt(i).toString().substring(0, 3);
					if (temp.contains(">") == false
							&& sp6.equals(StringUtil.scrub(temp))) {
						specList += ", '" + sp6 + "'";
						cB = false;
						break;
					}
				}
			}
			if (cB) {
				for (int i = 1; i < codes3.size(); i++) {
					String temp = codes3.elementAt(i).toString().substring(0, 1);
					if (sp6.equals(temp)) {
						queryS += " stfcode = '" + sp6 + "' AND ";
						break;
					}
				}
			}
		}

		if (sp7.equals("") == false) {
			cB = true;
			for (int i = 1; i < codes2.size(); i++) {
				String temp = codes2.elementAt(i).toString().substring(0, 3);
				if (sp7.equals(temp)) {
					lunchList += ", '" + sp7 + "'";
					cB = false;
					break;
				}
			}
			if (cB) {
				for (int i = 1; i < codes.size(); i++) {
					String temp = codes.elementAt(i).toString().substring(0, 3);
					if (temp.contains(">") == false
							&& sp7.equals(StringUtil.scrub(temp))) {
						specList += ", '" + sp7 + "'";
						cB = false;
						break;
					}
				}
			}
			if (cB) {
				for (int i = 1; i < codes3.size(); i++) {
					String temp = codes3.elementAt(i).toString().substring(0, 1);
					if (sp7.equals(temp)) {
						queryS += " stfcode = '" + sp7 + "' AND ";
						break;
					}
				}
			}
		}

		if (sp8.equals("") == false) {
			cB = true;
			for (int i = 1; i < codes2.size(); i++) {
				String temp = codes2.elementAt(i).toString().substring(0, 3);
				if (sp8.equals(temp)) {
					lunchList += ", '" + sp8 + "'";
					cB = false;
					break;
				}
			}
			if (cB) {
				for (int i = 1; i < codes.size(); i++) {
					String temp = codes.elementAt(i).toString().substring(0, 3);
					if (temp.contains(">") == false
							&& sp8.equals(StringUtil.scrub(temp))) {
						specList += ", '" + sp8 + "'";
						cB = false;
						break;
					}
				}
			}
			if (cB) {
				for (int i = 1; i < codes3.size(); i++) {
					String temp = codes3.elementAt(i).toString().substring(0, 1);
					if (sp8.equals(temp)) {
						queryS += " stfcode = '" + sp8 + "' AND ";
						break;
					}
				}
			}
		}

		if (sp9.equals("") == false) {
			cB = true;
			for (int i = 1; i < codes2.size(); i++) {
				String temp = codes2.elementAt(i).toString().substring(0, 3);
				if (sp9.equals(temp)) {
					lunchList += ", '" + sp9 + "'";
					cB = false;
					break;
				}
			}
			if (cB) {
				for (int i = 1; i < codes.size(); i++) {
					String temp = codes.elementAt(i).toString().substring(0, 3);
					if (temp.contains(">") == false
							&& sp9.equals(StringUtil.scrub(temp))) {
						specList += ", '" + sp9 + "'";
						cB = false;
						break;
					}
				}
			}
			if (cB) {
				for (int i = 1; i < codes3.size(); i++) {
					String temp = codes3.elementAt(i).toString().substring(0, 1);
					if (sp9.equals(temp)) {
						queryS += " stfcode = '" + sp9 + "' AND ";
						break;
					}
				}
			}
		}

		if (sp10.equals("") == false) {
			cB = true;
			for (int i = 1; i < codes2.size(); i++) {
				String temp = codes2.elementAt(i).toString().substring(0, 3);
				if (sp10.equals(temp)) {
					lunchList += ", '" + sp10 + "'";
					cB = false;
					break;
				}
			}
			if (cB) {
				for (int i = 1; i < codes.size(); i++) {
					String temp = codes.elementAt(i).toString().substring(0, 3);
					if (temp.contains(">") == false
							&& sp10.equals(StringUtil.scrub(temp))) {
						specList += ", '" + sp10 + "'";
						cB = false;
						break;
					}
				}
			}
			if (cB) {
				for (int i = 1; i < codes3.size(); i++) {
					String temp = codes3.elementAt(i).toString().substring(0, 1);
					if (sp10.equals(temp)) {
						queryS += " stfcode = '" + sp10 + "' AND ";
						break;
					}
				}
			}
		}

		// Every earlier part ended with AND, so the grade clause must come next to complete the
		// WHERE. For "-1" thru "05" it becomes (stgrade = '-1' or stgrade >= '00' and stgrade <=
		// '05'); AND binds tighter than OR, and the outer parentheses keep the OR from loosening
		// the earlier conditions.
		if (gradeFROM.equals("-1") && !gradeTO.equals("-1")) {
			queryS += " (stgrade = '" + gradeFROM
					+ "' or stgrade >='00' and stgrade <='" + gradeTO + "')";
		}

		else {

			// Any other range is a plain string range, for example "01" to "05" keeps grades "01"
			// through "05".
			queryS += " stgrade >='" + gradeFROM + "' and stgrade <= '"
					+ gradeTO + "' ";
		}
		// A blank ethnic or gender choice adds no condition, which is why ComboLoader puts a blank
		// first entry in those boxes.
		if (ethnicCode.equals("") == false)
			queryS += " and stethnic = '" + ethnicCode + "'";
		if (genderCode.equals("") == false)
			queryS += " and stgender = '" + genderCode + "'";
		// Ordering starts with the break column when a home room or school break is chosen, so the
		// printed groups stay together; the rest orders by name or by grade then name.
		if (alphaFlag) {
			queryS += " order by ";

			if (homeRoomFlag) {
				queryS += "sthomeroom, stlname, stfname, stmidname, stsidno ";
			}

			else if (schoolFlag) {
				queryS += "stschool, stlname, stfname, stmidname, stsidno ";
			}

			else {
				queryS += "stlname, stfname, stmidname, stsidno ";
			}

		} else if (gradeFlag) {
			queryS += " order by ";

			if (homeRoomFlag) {
				queryS += "sthomeroom, stgrade, stlname, stfname, stmidname, stsidno";
			}

			else if (schoolFlag) {
				queryS += "stschool, stgrade, stlname, stfname, stmidname, stsidno";
			}

			else {
				queryS += "stgrade, stlname, stfname, stmidname, stsidno";
			}

		}
		
		Date asofD = null;
		try{
			// asOfDate is expected as yyyy-MM-dd; if it cannot be parsed, today's date is used for
			// the code lookups.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			asofD = sdf.parse(asOfDate);
		}
		catch(Exception e){asofD = new Date();}
		
		if(lunchList.equals("") == false){
			// A leading comma appears when the first matched code was not the first entry, for
			// example ", 'XYZ'" becomes " 'XYZ'".
			if(lunchList.startsWith(",")){lunchList = lunchList.replaceFirst(",", "");}
			// Lookups use the upper district DistTO and the as-of date; an empty list still builds
			// a store so specialList can fetch codes for display.
			inLunch = new isInCodeStore(asofD, master.getConnection(),DistTO,"LUNCH",lunchList);
		}
		else{
			inLunch = new isInCodeStore(asofD, master.getConnection(),DistTO,"LUNCH","");
		}
		if(specList.equals("") == false){
			if(specList.startsWith(",")){specList = specList.replaceFirst(",", "");}
			inSpec = new isInCodeStore(asofD, master.getConnection(),DistTO,"SPEC",specList);
		}
		else{
			inSpec = new isInCodeStore(asofD, master.getConnection(),DistTO,"SPEC","");
		}
		
		// Runs the query, converts it to table rows and shows them; a query with no rows yields an
		// empty table.
		ResultSet tmpRS = getStus(queryS);
		Vector list = specialList(tmpRS);
		createEditableTable(list);

	}

	/**
	 * Converts the query result into table rows and, in parallel, address rows for labels. A
	 * student is listed only if they pass every code filter that has codes, while a progress
	 * dialog counts through the rows.
	 */
	Vector specialList(ResultSet stusRS) {

		Vector returnV = new Vector(1, 1);
		addressV = null;
		// Reset on every run so label printing always matches the latest table.
		addressV = new Vector(1, 1);
		try {
			if (stusRS == null) {
				return returnV;
			}

			try {
				stusRS.first();
			} catch (Exception convertFirstEx) {
				System.out
						.println("Error 38: in 'specialList', exception convertFirstEx is:  "
								+ convertFirstEx);
				return returnV;
			}

			if (stusRS.first() == true) {
				this.showProcessingMsg();
				// Moves to the last row to learn the row count for the progress bar, then returns
				// to the first row for the loop.
				stusRS.last();
				int rows = stusRS.getRow();
				pbar.setMaximum(rows);
				int procCounter = 1;
				stusRS.first();

				Vector colsV;
				String sidno;
				String last1, first1, mid, bdate, gender, ldate, lunchid, grade, lcode, edate, add, add2, city, state, zip, four;
				String homeroom, ethnic, ecode, school, district, snn, phone, phone1;
				String lunch, stateId;
				String spec;
				do {
					boolean use = true;
					lunch = "";
					spec = "";
					processLabel.setText(" Processing record " + procCounter
							+ " of " + rows);
					processPanel2.repaint();
					pbar.setValue(procCounter);
					// Paints the panel at once rather than waiting for a queued repaint, so the
					// progress shows while this loop keeps running.
					processPanel.paint(processPanel.getGraphics());
					pbar.setStringPainted(true);
					procCounter++;
					colsV = new Vector(1, 1);

					sidno = stusRS.getString("stsidno");
					if (sidno == null || sidno == "") {
						sidno = "";
					}
					sidno = sidno.trim();
					// With codes chosen, a student missing from the store is dropped; without
					// codes, the student's codes are still fetched to fill the LuCd and Sp Cd
					// columns. Both filters must pass when both lists are set.
					if(lunchList.equals("") == false){
						if(inLunch.isInCodeStore(sidno) == false){ use = false;}
						else{
							lunch = inLunch.getCode(sidno);
						}
					}
					else{lunch = inLunch.getCode(sidno);}
					if(specList.equals("") == false){
						if(inSpec.isInCodeStore(sidno) == false){ use = false;}
						else{
							spec = inSpec.getCodes(sidno);
						}
					}
					else{spec = inSpec.getCodes(sidno);}

					if(use){
						last1 = stusRS.getString("stlname");
						if (last1 == null || last1 == "") {
							last1 = "";
						}
						last1 = last1.trim();

						first1 = stusRS.getString("stfname");
						if (first1 == null || first1 == "") {
							first1 = "";
						}
						first1 = first1.trim();

						mid = stusRS.getString("stmidname");
						if (mid == null || mid == "") {
							mid = "";
						}

						mid = mid.trim();
						// Middle names longer than one character become an initial, so "Anne"
						// becomes "A.".
						if (mid.length() > 1) {
							mid = mid.substring(0, 1) + ".";
						}

						stateId = stusRS.getString("ststateid");
						if (stateId == null || stateId == "") {
							stateId = "";
						}

						stateId = stateId.trim();

						grade = stusRS.getString("stgrade");
						if (grade == null || grade == "") {
							grade = "";
						}
						grade = grade.trim();

						gender = stusRS.getString("stgender");
						if (gender == null || gender == "") {
							gender = "";
						}
						gender = gender.trim();

						lunchid = stusRS.getString("stlunchid");
						if (lunchid == null || lunchid == "") {
							lunchid = "";
						}
						lunchid = lunchid.trim();

						ldate = stusRS.getString("stldate");
						if (ldate == null || ldate == "") {
							ldate = "";
						}
						ldate = ldate.trim();

						bdate = stusRS.getString("stbirthdate");
						if (bdate == null || bdate == "") {
							bdate = "";
						}
						bdate = bdate.trim();

						phone = stusRS.getString("sthphone");
						if (phone == null || phone == "") {
							phone = "";
						}

						phone = phone.trim();

						phone1 = stusRS.getString("sthphone1");
						if (phone1 == null || phone1 == "") {
							phone1 = "";
						}

						phone1 = phone1.trim();

						school = stusRS.getString("stschool");
						if (school == null || school == "") {
							school = "";
						}
						school = school.trim();

						district = stusRS.getString("stdistrict");
						if (district == null || district == "") {
							district = "";
						}
						district = district.trim();

						ethnic = stusRS.getString("stethnic");
						if (ethnic == null || ethnic == "") {
							ethnic = "";
						}
						ethnic = ethnic.trim();

						ecode = stusRS.getString("stecode");
						if (ecode == null || ecode == "") {
							ecode = "";
						}
						ecode = ecode.trim();

						edate = stusRS.getString("stedate");
						if (edate == null || edate == "") {
							edate = "";
						}
						edate = edate.trim();

						lcode = stusRS.getString("stlcode");
						if (lcode == null || lcode == "") {
							lcode = "";
						}
						lcode = lcode.trim();

						homeroom = stusRS.getString("sthomeroom");
						if (homeroom == null || homeroom == "") {
							homeroom = "";
						}
						homeroom = homeroom.trim();

						// A home room longer than 12 characters is cut to its first 11; one of
						// exactly 12 is kept whole.
						if (homeroom.length() > 12) {
							homeroom = homeroom.substring(0, 11);
						}

						snn = stusRS.getString("stssn");
						if (snn == null || snn == "") {
							snn = "";
						}
						snn = snn.trim();

						// The label address comes from the first of four address sets whose first
						// line is not blank, tried in the order g, f, m and then the plain student
						// address; if all are blank every address part stays empty.
						add = "";
						add2 = "";
						city = "";
						state = "";
						zip = "";
						add = stusRS.getString("stgaddress1");
						if (add == null || add == "") {
							add = "";
						}
						add = add.trim();
						if (add.equals("") == false) {
							add2 = stusRS.getString("stgaddress2");
							if (add2 == null || add2 == "") {
								add2 = "";
							}
							add2 = add2.trim();
							city = stusRS.getString("stgcity");
							if (city == null || city == "") {
								city = "";
							}
							city = city.trim();
							state = stusRS.getString("stgstate");
							if (state == null || state == "") {
								state = "";
							}
							state = state.trim();
							zip = stusRS.getString("stgzip");
							if (zip == null || zip == "") {
								zip = "";
							}
							zip = zip.trim();
							four = stusRS.getString("stgzip4");
							if (four == null || four == "") {
								four = "";
							}
							four = four.trim();
							// A ZIP+4 extension is joined with a dash, so "12345" and "6789" give
							// "12345-6789".
							if (four.equals("") == false) {
								zip = zip + "-" + four;
							}
						}

						else {
							add = stusRS.getString("stfaddress1");
							if (add == null || add == "") {
								add = "";
							}
							add = add.trim();
							if (add.equals("") == false) {
								add2 = stusRS.getString("stfaddress2");
								if (add2 == null || add2 == "") {
									add2 = "";
								}
								add2 = add2.trim();
								city = stusRS.getString("stfcity");
								if (city == null || city == "") {
									city = "";
								}
								city = city.trim();
								state = stusRS.getString("stfstate");
								if (state == null || state == "") {
									state = "";
								}
								state = state.trim();
								zip = stusRS.getString("stfzip");
								if (zip == null || zip == "") {
									zip = "";
								}
								zip = zip.trim();
								four = stusRS.getString("stfzip4");
								if (four == null || four == "") {
									four = "";
								}
								four = four.trim();
								if (four.equals("") == false) {
									zip = zip + "-" + four;
								}
							} else {
								add = stusRS.getString("stmaddress1");
								if (add == null || add == "") {
									add = "";
								}
								add = add.trim();
								if (add.equals("") == false) {
									add2 = stusRS.getString("stmaddress2");
									if (add2 == null || add2 == "") {
										add2 = "";
									}
									add2 = add2.trim();
									city = stusRS.getString("stmcity");
									if (city == null || city == "") {
										city = "";
									}
									city = city.trim();
									state = stusRS.getString("stmstate");
									if (state == null || state == "") {
										state = "";
									}
									state = state.trim();
									zip = stusRS.getString("stmzip");
									if (zip == null || zip == "") {
										zip = "";
									}
									zip = zip.trim();
									four = stusRS.getString("stmzip4");
									if (four == null || four == "") {
										four = "";
									}
									four = four.trim();
									if (four.equals("") == false) {
										zip = zip + "-" + four;
									}
								} else {
									add = stusRS.getString("staddress1");
									if (add == null || add == "") {
										add = "";
									}
									add = add.trim();
									if (add.equals("") == false) {
										add2 = stusRS
												.getString("staddress2");
										if (add2 == null || add2 == "") {
											add2 = "";
										}
										add2 = add2.trim();
										city = stusRS.getString("stcity");
										if (city == null || city == "") {
											city = "";
										}
										city = city.trim();
										state = stusRS.getString("ststate");
										if (state == null || state == "") {
											state = "";
										}
										state = state.trim();
										zip = stusRS.getString("stzip");
										if (zip == null || zip == "") {
											zip = "";
										}
										zip = zip.trim();
										four = stusRS.getString("stzip4");
										if (four == null || four == "") {
											four = "";
										}
										four = four.trim();
										if (four.equals("") == false) {
											zip = zip + "-" + four;
										}
									}
								}
							}
						}

						// Address row for labels: last name, first name with initial, two address
						// lines, city, state and ZIP. It is added only for listed students, so it
						// lines up with the table rows.
						Vector test = new Vector(1, 1);
						test.addElement(last1);
						test.addElement(first1 + " " + mid);
						test.addElement(add);
						test.addElement(add2);
						test.addElement(city);
						test.addElement(state);
						test.addElement(zip);
						addressV.addElement(test);

						// Values are appended in header order; changing the order here means
						// changing the headers and setColumnSizes too.
						colsV = new Vector(1, 1);
						colsV.addElement(district);
						colsV.addElement(school);
						colsV.addElement(last1 + " " + first1 + " " + mid);
						colsV.addElement(sidno);
						colsV.addElement(grade);
						colsV.addElement(homeroom);
						colsV.addElement(ethnic);
						colsV.addElement(gender);
						colsV.addElement(bdate);
						colsV.addElement(ecode);
						colsV.addElement(edate);
						colsV.addElement(lcode);
						colsV.addElement(ldate);
						colsV.addElement(lunch);
						colsV.addElement(lunchid);

						// Column 15 follows the same flags as its header. In phone mode both phone
						// parts are joined with no separator when both are present; otherwise only
						// sthphone1 is shown, even if it is blank.
						if (socialFlag) {
							colsV.addElement(snn);
						} else if (phoneFlag) {
							if (phone.equals("") == false
									&& phone1.equals("") == false) {
								colsV.addElement(phone + "" + phone1);

							} else {
								colsV.addElement(phone1);
							}

						} else {
							colsV.addElement(stateId);
						}

						colsV.addElement(spec);

						returnV.addElement(colsV);
					}
				} while (stusRS.next());

			}

			else {
				return returnV;
			}
			// The progress dialog is closed once the last row is processed.
			processDialog.dispose();
		}

		catch (Exception convertRSEx)

		{
			System.out
					.println("Error 39: in 'specialList', exception convertRSEx is:  "
							+ convertRSEx);
			myDialog = new showDialog(this.getContentPane(),
					"Unable to convert list information. 3Error: " + convertRSEx,
					true);

		}

		return returnV;

	}

	/**
	 * Shows the non-modal instruction box beside the frame and then opens the modal setup dialog,
	 * so both are on screen together.
	 */
	void instruction() throws IOException { 

		try {
			setupDial2 = new JDialog(this, "FAQ Box", false); 
			setupDial2.setBackground(panelbg);

			Container tempCon = setupDial2.getContentPane();

			tempCon.setBackground(panelbg);

			setupDial2.setBackground(panelbg);
		

			// new panel
			JPanel panel9 = new JPanel();
			panel9.setBackground(panelbg);
			panel9.setLayout(new GridLayout(10, 1));

			JLabel rules = new JLabel("IF YOU ARE USING THIS PROGRAM TO MAKE A  ");
			JLabel rules1 = new JLabel("SPECIAL CODE REPORT, MAKE SURE THE SPECIAL ");
			JLabel rules2 = new JLabel("CODES ARE ALL CURRENT. ");
			JLabel rules3 = new JLabel(" ");
			JLabel rules4 = new JLabel("OPTION 1: UPDATE SPECIAL CODES MANUALLY. ");
			JLabel rules5 = new JLabel(" ");
			JLabel rules6 = new JLabel("OPTION 2: UPDATE SPECIAL CODES, USING  ");
			JLabel rules7 = new JLabel("PROGRAM 34: UPDATE SPECIAL CODE LIST. ");
			JLabel rules8 = new JLabel("THIS PROGRAM ZEROS OUT ALL OLD RECORDS ");
			JLabel rules9 = new JLabel("AND ALLOWS USER TO INPUT CURRENT RECORDS. ");
		
			rules.setForeground(yellowColor);
			rules1.setForeground(yellowColor);
			rules2.setForeground(yellowColor);
			rules3.setForeground(yellowColor);
			rules4.setForeground(yellowColor);
			rules5.setForeground(yellowColor);
			rules6.setForeground(yellowColor);
			rules7.setForeground(yellowColor);
			rules8.setForeground(yellowColor);
			rules9.setForeground(yellowColor);
			
			

			panel9.add(rules);
			panel9.add(rules1);
			panel9.add(rules2);
			panel9.add(rules3); 
			panel9.add(rules4); 
			panel9.add(rules5);
			panel9.add(rules6); 
			panel9.add(rules7);
			panel9.add(rules8); 
			panel9.add(rules9);

			tempCon.add(panel9, BorderLayout.CENTER); 

			tempCon.setBackground(panelbg);

			setupDial2.setBounds(20, 150, 300, 300); 
			setupDial2.show();
			this.setup();
		}

		catch (Exception setupEx) {
			System.out
					.println("in 'instructionDialog', exception setupEx is:  "
							+ setupEx);
			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(this.getContentPane(),
					"Unable to show the instructions screen. \n 23Error: "
							+ setupEx, true);

		}

	}

	/**
	 * Normalises the text of datetxt into a date string, writes it back to the field, and stores
	 * it in dateTO when ss is 1 or dateFROM when ss is 2.
	 */
	public void showDate(javax.swing.JTextField datetxt, int ss) {

		String curDateStr = datetxt.getText();

		// Six characters in MMDDYY order are rearranged to YY-MM-DD before parsing.
		if (curDateStr.length() == 6) { // mmddyy
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 6);
			curDateStr = year + "-" + month + "-" + day;

		}
		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) { // mmddyyyy
			// Eight characters without slashes are read as MMDDYYYY and rearranged to YYYY-MM-DD.
			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 8);
			curDateStr = year + "-" + month + "-" + day;

		}

		if (curDateStr != null)
			curDateStr = curDateStr.trim();

		// The string passes through GetADate, FormatDate and makeDate; the result must hold two
		// "/" separators, because the tokenizer below reads three parts and rejoins them with "-".
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr == null)
			newDateStr = "";

		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;
		String finDateStr = MiscFunctions.makeDate(formDateStr, "-",
				11, 8, 9);
		StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
		String year = datefix.nextToken();
		String month = datefix.nextToken();
		String dates = (year + "-" + month + "-" + datefix.nextToken());
		finDateStr = dates;

		// date validation, currently disabled
		boolean dateCheck = false;
		if (dateCheck) {
			int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
			int setDay = Integer.parseInt(finDateStr.substring(3, 5));
			int setYear = Integer.parseInt(finDateStr.substring(6, 10));
			Calendar today = new GregorianCalendar(setYear,
					setMonth, setDay);

			int weekDay = today.get(Calendar.DAY_OF_WEEK);

			datetxt.setText(finDateStr);

		}

		else {
			datetxt.setText(finDateStr);
		}

		// Any other ss value updates only the text field.
		if (ss == 1)
			dateTO = finDateStr;
		else if (ss == 2)
			dateFROM = finDateStr;

	}// end showDate

	/**
	 * Builds the non-modal progress dialog used by specialList, replacing pbar, processLabel and
	 * the panels each time. specialList sets the real maximum after this.
	 */
	private void showProcessingMsg() {

		processDialog = new JDialog(this, "Records", false);
		Container tempCon = processDialog.getContentPane();
		tempCon.setLayout(new BorderLayout());
		processDialog.setSize(300, 100);
		java.awt.Dimension frmSize = this.getSize();
		processDialog.setLocation((frmSize.width - 300) / 2,
				(frmSize.height - 100) / 2);

		JPanel mainPanel = new JPanel(new BorderLayout());
		tempCon.add(mainPanel, BorderLayout.CENTER);

		processPanel = new JPanel(new GridLayout(2, 1));
		processPanel2 = new JPanel(new GridLayout(1, 4));

		pbar = new JProgressBar();
		pbar.setMinimum(0);
		pbar.setMaximum(500);

		processLabel = new JLabel();
		processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		processLabel.setHorizontalAlignment(SwingConstants.CENTER);
		processPanel2.add(processLabel);
		processPanel.add(processPanel2);
		processPanel.add(pbar);
		mainPanel.add(processPanel, BorderLayout.CENTER);

		processDialog.setResizable(false);

		// This call sets the final position and size of the dialog.
		processDialog.setBounds(200, 300, 400, 100);
		// Called on the frame, so its default close action is turned off; the windowClosing
		// listener from jbInit still runs when the user closes it.
		this.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE); // disable
																	// close
		processDialog.setVisible(true);
		processDialog.show();

	}

	/**
	 * Returns today's date as yyyy-MM-dd, the format used for the window title, the as-of default
	 * and the query.
	 */
	private String getLDate() // reach date from system and format it
	{
		String repdate = null;
		SimpleDateFormat dateform = new SimpleDateFormat();
		String dateformat = "yyyy-MM-dd";
		String currdate = null;
		GregorianCalendar realDate = new GregorianCalendar();
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
		return currdate;
	}

	/**
	 * Text appended to the window title.
	 */
	private String version() { // version for program
		String ver = " 07.26.2014 QRT ";
		return ver;
	}

	/**
	 * Runs a query and returns the result positioned on its first row, or null when the query
	 * throws or returns no rows. Every caller treats null as an empty result.
	 */
	ResultSet getStus(String query) { 

		ResultSet myRS = null;
		String queryS = "";
		try {
			queryS = query;
			try {
				myRS = dlink.executeQuery(queryS, false);
				System.out.println("queryS is: " + queryS);
			} catch (Exception rsEx) {
				System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
				System.out.println("queryS is: " + queryS);
				return null;
			}

			String msg = "";

			try {
				// The no-rows message is built but not shown; the caller just gets null.
				if (myRS.first() == false) { // no
					msg = "No records were found for:\n\n";
					msg += queryS;

					return null;

				}

				else { // yes

					return myRS;

				}

			}

			catch (Exception processRSEx) {
				System.out.println(" Error 17: in 'getStus', exception processRSEx is:  "
						+ processRSEx);
				msg = "ERROR - No records were found for:\n\n";
				// Error messages are shown on the setup dialog's pane, so setupDial must already
				// exist when this path is reached.
				myDialog = new showDialog(this.setupDial.getContentPane(), msg,
						true);

				return null;
			}// end try catch

		} // end try

		catch (Exception RSEx) {
			System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
			myDialog = new showDialog(this.setupDial.getContentPane(),
					"Unable to complete query. \n 27Error: " + RSEx, true);
			return myRS;

		}

	}

	/**
	 * Loads a combo box by name from manualReader and makes a blank entry the first and selected
	 * item; any blank already in the box is removed first so there is only one.
	 */
	private JComboBox ComboLoader(String code) {// creates combo box

		JComboBox tempBox = new JComboBox();
		manualReader boxLoader = new manualReader();
		tempBox = boxLoader.getBox(code);
		tempBox.removeItem("");
		tempBox.insertItemAt("", 0);
		tempBox.setSelectedItem("");
		return tempBox; // returns combo box

	}

	/**
	 * Shows the codes in a modal picker built from codePanel. show() blocks until a selection
	 * listener in createSkipTable records SkipCodeNo and disposes the dialog.
	 */
	void skipCodes(Vector code) throws IOException { // special code dialog

		try {
			setupDial1 = new JDialog(this, "Special Codes", true); // modal
			// Set background

			setupDial1.setBackground(panelbg);
			JLabel blankLabel = new JLabel("          ");

			Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setupDial1.setBackground(panelbg);

			System.out.println(code);
			createSkipTable(code);

			JPanel panel1 = new JPanel();
			tempCon.add(codePanel, BorderLayout.CENTER);

			JLabel blank4 = new JLabel("     ");
			blank4.setBackground(panelbg);
			tempCon.setBackground(panelbg);
			setupDial1.setBounds(200, 190, 220, 300);
			setupDial1.show();

		}

		catch (Exception setupEx) {
			System.out.println("in 'SpecialCode', exception setupEx is:  "
					+ setupEx);
			System.out.println("Unable to show the skip code dialog screen");
			myDialog = new showDialog(this.getContentPane(),
					"Unable to show the special code screen. \n 23Error: "
							+ setupEx, true);

		}

	}

	/**
	 * Sizes and colors the single column of the code picker table; it must run after
	 * createSkipTable has created codeTable.
	 */
	public void setColumnSizes2() {
		
		try {
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0, cellWidth = 0;

			int numCols = codeTable.getModel().getColumnCount();

			codeTable.sizeColumnsToFit(0);

			for (int ii = 0; ii < numCols; ii++) {

				column = codeTable.getColumnModel().getColumn(ii);
				if (column == null) {
					return;
				}
				DefaultTableCellRenderer render[] = new DefaultTableCellRenderer[1];

				Color color[] = { blueColor };

				String toolTip[] = { "Special Code" };

				for (int x = 0; x < 1; x++) {
					render[x] = new DefaultTableCellRenderer();
					render[x].setBackground(color[x]);
					render[x].setToolTipText(toolTip[x]);

				}
				int minArray[] = { 20 };
				int maxArray[] = { 220 };
				int preArray[] = { 195 };

				for (int j = 0; j < 1; j++) {

					column = codeTable.getColumnModel().getColumn(j);
					column.setCellRenderer(render[j]);
					column.setMinWidth(minArray[j]);
					column.setMaxWidth(maxArray[j]);
					column.setPreferredWidth(preArray[j]);
					column.setWidth(preArray[j]);

				}

			}

		} catch (Exception e) {
			System.out.println("in setColumnSizes for skipcode, Exception e is: "
					+ e);
		}
	}

	// ========================================================================
	// This method creates the Table and sets the layout with its features
	// ========================================================================
	void createSkipTable(Vector tablesInfoV) {
		
		// Rebuilds the code picker table inside codePanel. It assigns the shared tableSorter field
		// to the picker's sorter, which is the field the Print button sorts with, until
		// createEditableTable sets it back to the main table's sorter.
		try {

			try {
				// Removing the old scroll pane keeps one picker table in codePanel when the dialog
				// is opened again.
				codePanel.remove(codeScroll);
			} catch (Exception scroll) {
				System.out.println("Code error: " + scroll);
			}

			Vector codesHeadersV = new Vector(1, 1);

			String headers[] = { "Special/SBLC Codes" };
			for (int i = 0; i < headers.length; i++) {
				codesHeadersV.addElement(headers[i]);
			}

			stSpecialTableModel codeModel = new stSpecialTableModel(
					tablesInfoV, codesHeadersV);

			tableSorter = new TableSorter(codeModel);
			codeTable = new JTable(tableSorter);
			codeTable.getTableHeader().setReorderingAllowed(true);
			codeTable.getSelectionModel().setSelectionMode(
					ListSelectionModel.SINGLE_SELECTION);

			tableSorter.addMouseListenerToHeaderInTable(codeTable);
			codeTable.getColumnModel();
			codeTable.getSelectionModel();

			codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			codeScroll = new JScrollPane(codeTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
					JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// change in dimension for table
			codeTable.setPreferredScrollableViewportSize(new Dimension(195,230));

			setColumnSizes2();

			codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			if (ALLOW_ROW_SELECTION) { // true by default
				model = codeTable.getModel();
				model.addTableModelListener(this);
				ListSelectionModel rowSM = codeTable.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					// on selection, store the chosen code and close the dialog
					public void valueChanged(ListSelectionEvent e) {

						ListSelectionModel lsm = (ListSelectionModel) e
								.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No row selected");
						} else {
							int selectedRow = lsm.getMinSelectionIndex();
							int acolu = codeTable
									.getSelectedColumn();
							int arow = codeTable.getSelectedRow();

							// Only a click in column 0 on a real row counts. Rows with an index
							// greater than codeLen are fail codes and keep just their first
							// character; other rows keep the full text.
							if (acolu == 0 && arow >= 0) {
								SkipCodeNo = codeTable.getValueAt(arow, 0)
										.toString();
								if (arow > codeLen) {

									SkipCodeNo = SkipCodeNo.substring(0, 1);
								} else if (acolu > 1) {

									SkipCodeNo = SkipCodeNo.substring(0, 4);
								}
								// Closing the dialog ends the blocking show() in skipCodes.
								setupDial1.dispose();
								setupDial1.dispose();

							}

						}
					}
				});
			}

			if (ALLOW_COLUMN_SELECTION) {
				// Allow the user to select columns.
				if (ALLOW_ROW_SELECTION) {
				}
				ListSelectionModel colSM = codeTable.getColumnModel()
						.getSelectionModel();
				// Same handling as the row listener but trims the value first, so a click that
				// changes the column selection still records the code.
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {

						ListSelectionModel lsm = (ListSelectionModel) e
								.getSource();
						if (lsm.isSelectionEmpty()) {
							System.out.println("No row selected");
						} else {
							int selectedRow = lsm.getMinSelectionIndex();
							int acolu = codeTable
									.getSelectedColumn();
							int arow = codeTable.getSelectedRow();

							if (acolu == 0 && arow >= 0) {
								SkipCodeNo = codeTable.getValueAt(arow, 0)
										.toString().trim();
								if (arow > codeLen) {

									SkipCodeNo = SkipCodeNo.substring(0, 1);
								} else if (acolu > 1) {

									SkipCodeNo = SkipCodeNo.substring(0, 4);
								}
								setupDial1.dispose();
								setupDial1.dispose();

							}

						}
					}
				});
			}

			codePanel.add(codeScroll, null);
			codePanel.setBackground(panelbg);
			codePanel.repaint();

		}

		catch (Exception e) { 
			System.out.println("VendorTable Error" + e);

		}
	}

	
	/**
	 * Required by TableColumnModelListener; no action is taken.
	 */
	public void columnSelectionChanged(ListSelectionEvent e) {
	}

	
	public void columnMoved(TableColumnModelEvent e) {
	}

	
	public void columnRemoved(TableColumnModelEvent e) {
	}

	
	public void columnMarginChanged(ChangeEvent e) {
	}

	
	public void columnAdded(TableColumnModelEvent e) {
	}

	
	/**
	 * Receives edits to the main and picker tables through the listener added in
	 * createEditableTable and createSkipTable; no action is taken.
	 */
	public void tableChanged(TableModelEvent e) {
	}

	/**
	 * Mouse events from the buttons arrive here; none are handled.
	 */
	public void mouseClicked(MouseEvent me) {
	}

	public void mouseReleased(MouseEvent me) {
	}

	public void mousePressed(MouseEvent me) {
	}

	public void mouseExited(MouseEvent me) {
	}

	public void mouseEntered(MouseEvent me) {
	}

	/**
	 * Table model over a Vector of row Vectors with a Vector of header strings; every cell is a
	 * String and every cell is editable.
	 */
	class stSpecialTableModel extends AbstractTableModel {
		public boolean DEBUG = false;

		Vector obj = new Vector(1, 1);
		Vector h = new Vector(1, 1);

		int numRowsI;
		int numColsI;

		/**
		 * Keeps the given vectors themselves, not copies, and fixes the row and column counts at
		 * construction; rows added to the vector later are not shown.
		 */
		public stSpecialTableModel(Vector tableIdObj, Vector tabIdHeader) {

			obj = tableIdObj;
			h = tabIdHeader;
			numRowsI = obj.size();
			numColsI = h.size();

		}

		public boolean isCellEditable(int row, int col) {

			return true;

		}

		public int getRowCount() {
			return numRowsI;
		}

		public int getColumnCount() {
			return numColsI;
		}

		public Object getValueAt(int row, int col) {
			// Rows must have at least as many elements as there are headers, or this throws for
			// the missing cells.
			return ((Vector) obj.elementAt(row)).elementAt(col);
		}

		public Class getColumnClass(int col) {
			return String.class;
		}

		public void setValueAt(Object value, int row, int col) {

			// Writes into the shared row vector, so every model built on the same rows sees the
			// new value.
			Vector arow = (Vector) obj.elementAt(row);

			arow.setElementAt(value, col);

			fireTableCellUpdated(row, col);

		}

		public String getColumnName(int col) {

			String colName = "";
			// Header names are trimmed, and a null header is shown as an empty string.
			colName = (String) h.elementAt(col);
			if (colName == null) {
				colName = "";
			}
			colName = colName.trim();
			return colName;

		}

	}

}
