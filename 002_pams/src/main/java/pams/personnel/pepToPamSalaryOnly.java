package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscPrintFromTable;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.stButton;

public class pepToPamSalaryOnly {

	String logdistrictS = "";

	private boolean debug = false;
	private boolean opening = true;

	// setup file variables
    private final String SET_UP_PATH = "jpams/pepToPamSalaryOnly.txt";
	private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);

	// Program and version information
	private static final String PROGRAM = "JPAMS Audit HR System to Payroll File - Salary Only";
	private static final String JAVAPROGRAM = "pepToPamSalaryOnly.java";
	private static final String VERSION = "v 07.30.11 AMAC";

	// essential objects
	private Master master;
	private SetupDialog setupDlg = null;
	private MessagesDialog messagesDlg = null;

	// school year
	private String sessionYr = "";
	private String schoolYr = "";
	private String PEPFile = ""; // PEPFile

	private boolean payrollHasMultipleContracts = false;

	// GUI objects
	private JPanel resultPanel = new JPanel(new BorderLayout());
	private JPanel infoPanel = new JPanel();
	private JPanel buttonPanel = new JPanel();

	// instantiate buttons
	private JMenu columnsMenu;
	private ComboMenuBar hideColBTN;
	private stButton printBTN = new stButton("Print");
	private stButton messagesBTN = new stButton("Messages");
	private stButton setupBTN = new stButton("Setup");
	private stButton closeBTN = new stButton("Quit");

	// instantiate the dataTable; import tablemodel table object
	private miscTableHide dataTableModel;

	// the table sorter
	private TableSorter dataTableSorter = new TableSorter();

	// the jtable displayed
	private JTable dataTable = new JTable();

	private JScrollPane dataTableSP = new JScrollPane();

	// JLabels for the frames
	private JLabel yearLBL = new JLabel("Year: ", SwingConstants.RIGHT);
	private JLabel yearLBLS = new JLabel("Year: ", SwingConstants.RIGHT);
	private JLabel yearJLbl = new JLabel();
	private JLabel PEPFileLbl = new JLabel("PEP File: ",SwingConstants.RIGHT);
	private JLabel PEPFileLblS = new JLabel("PEP File: ",SwingConstants.RIGHT);
	private JLabel PEPFileJLbl = new JLabel();

	// print thread
	private Thread qt;

	// the objects necessary to set up a table
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();

	// the array of column names
	private String[] colsArray = {"Last Name", "First Name", "Middle Name", "SSN", "Site", "Obj/Func", "Action Taken"};
	private String[] msgcolsArray = {"Last Name", "First Name", "Middle Name", "SSN", "Site", "Obj/Func", "Message"};

	// the vector of column names
	private Vector colNames = new Vector(new ArrayList(Arrays.asList(colsArray)));
	private Vector msgcolNames = new Vector(new ArrayList(Arrays.asList(msgcolsArray)));

	// for utilities
	private boolean columnsVisible[] = new boolean[colNames.size()];

	// the two frames used by the program
	private JFrame jframe = new JFrame(getVersion());
	private JFrame jframeMsgs = new JFrame(getVersion());

	// the table column
	private TableColumn column;

	// the renderer used for general purposes most of the time
	private DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

	private Vector ssnAddedToHRV = new Vector();
	private Vector contractFoundInPEPV = new Vector();

	private Vector dataV = new Vector();
	private Vector errorV = new Vector();
	private Vector colsV = new Vector(1, 1);

	private String ssnS = "";
	private String staffIDS = "";
	private String ssnChecked = "";

	private String recnum;
	private String pesid;
	private String firstname;
	private String middlename;
	private String lastname;
	private String gensuffix;
	private String employeestatuscode;
	private String retiree;
	private String retire;
	private String highestedu;
	private String race1;
	private String sex;
	private String certtype;
	private String certno;
	private String certsuffix;
	private String certexcept;
	private String hqarea;
	private String expyr;
	private String sabbatical;
	private String pip;
	private String totalsalary;
	private String salaryreductcode;
	private String emptype;
	private String contractday;
	private String minute;
	private String jobclass;

	private String linedistrict = "";
	private String linelastname = "";
	private String linegensuffix = "";
	private String linefirstname = "";
	private String linemiddlename = "";
	private String linesex = "";
	private String linerace1 = "";
	private String linecerttype = "";
	private String linecertno = "";
	private String linecertsuffix = "";
	private String linecertexcept = "";
	private String linehighestedu = "";
	private String lineexpyr = "";
	private String lineretire = "";
	private String lineretiree = "";
	private String linesabbatical = "";
	private String linepip = "";
	private String linetotalsalary = "";
	private String linesalaryreductcode = "";
	private String lineemptype = "";
	private String linecontractday = "";
	private String lineminute = "";
	private String lineemployeestatuscode = "";
	private String site = "";
	private String obj = "";
	private String func = "";
	private String homebaseflag = "";
	private Vector linehqareaV = new Vector();

	private String[] hqArray = {"EL", "EFL", "ME", "MM", "MSC", "MSS", "MFL", "HE", "HM", "HSC", "HSS", "HFL", "HA", "PAR"};
	private Vector hqCodeV = new Vector(new ArrayList(Arrays.asList(hqArray)));

	private Vector pehqareaV = new Vector();

	// fund info

	private HashMap pepSalFundTypeHMP = new HashMap();
	private HashMap pepSalFundTypeSalType3HMP = new HashMap();
	private String hmpKey = "";
	private int hmpSal = 0;

	private PreparedStatement getPersonalinfo = null;
	private PreparedStatement getPestaff = null;
	private PreparedStatement getPesitposForSsn = null;
	private PreparedStatement get1300PesitposForSsn = null;
	private PreparedStatement getPesitposBeginEndForSsn = null;
	private PreparedStatement getPesitposForSsnObjFunc = null;
	private PreparedStatement getPesitposForSsnSiteObjFunc = null;
	private PreparedStatement countPesitposForObjfunc = null;
	private PreparedStatement countPesitposAll = null;
	private PreparedStatement countPesitpos1300 = null;
	private PreparedStatement insertIntoPersonalinfo = null;
	private PreparedStatement insertIntoPestaff = null;
	private PreparedStatement updatePestaff = null;
	private PreparedStatement insertIntoPesitpos = null;
	private PreparedStatement updateOnePesitposSalary = null;
	private PreparedStatement updateAllPesitposSalary = null;
	private PreparedStatement updateAll1300PesitposSalary = null;
	private PreparedStatement updateAllPesitposSalaryObjFunc = null;
	private PreparedStatement insertIntoPeptopameoy = null;
	private PreparedStatement getPeptopameoyForSsn = null;
	private PreparedStatement getPeptopameoyForSsnObjFunc = null;
	private PreparedStatement getPeptopameoyForSsnSiteObjFunc = null;

	private ResultSet getPersonalinfoRS = null;
	private ResultSet getPestaffRS = null;
	private ResultSet getPesitposRS = null;
	private ResultSet countRS = null;
	private ResultSet peptopameoyRS = null;
	private ResultSet peptopameoyForSsnObjFuncRS = null;
	private ResultSet pesitposForSsnSiteObjFuncRS = null;
	private ResultSet peptopameoyForSsnSiteObjFuncRS = null;

	private Statement stmt;

	private boolean ssnFound = true;
	private boolean recChanged = false;

	private int sal1 = 0;
	private int sal2 = 0;
	private int sal3 = 0;
	private int sal4 = 0;
	private int sal5 = 0;

	private int sal1PlusRem = 0;
	private int sal2PlusRem = 0;
	private int sal3PlusRem = 0;
	private int sal4PlusRem = 0;
	private int sal5PlusRem = 0;

	private int mins = 0;
	private int minsPlusRem = 0;

	private String fund1 = "";
	private String fund2 = "";
	private String fund3 = "";
	private String fund4 = "";
	private String fund5 = "";

	private String saltype1 = "";
	private String saltype2 = "";
	private String saltype3 = "";
	private String saltype4 = "";
	private String saltype5 = "";

	// the file used to write to
	private FileWriter fw;
	private BufferedWriter bw;

	// the file used to write 300 record to
	private FileWriter PEP300fw;
	private BufferedWriter PEP300bw;

	// another usable db object
	private manualReader boxLoader = new manualReader();
	private Vector ethnicV = boxLoader.getVector("per_race");
	private Vector eduLvlV = boxLoader.getVector("per_highestedu");

	private Vector siteV = new Vector(1, 1);

	private DisplayMessage dm;

	private String line = "";

	public pepToPamSalaryOnly(Master m) {
		//Constructor
		//Makes the frame called jframe and calls - setTablePanel()
		this.master = m;

		this.logdistrictS = this.master.getDistrict();

		// Only when pk is "Y" is the district taken from the security lookup and the two
		// permission checks run; otherwise the district from Master is used unchecked.
		if (this.master.pk.equalsIgnoreCase("Y")) {

			secadd thisAdd = new secadd(master, "Staff", "PEP Station");
			this.logdistrictS = thisAdd.schoolDistrictS;
			// A pass type of "NA" ends construction here, so the frame, statement and setup dialog
			// are never created for this login.
			if (thisAdd.passType.equals("NA")) {
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				Container tempCon = messWindow.getContentPane();
				messWindow.getContentPane().setLayout(new GridLayout(1, 1));
				tempCon.setBackground(new Color(102, 153, 153));
				PAMSLabel WarningMessage = new PAMSLabel(
						"Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color(250, 251, 206));
				tempCon.add(WarningMessage);
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();
				return;
			}

			// check that the login has access to salary data

			try {

				// Salary access is checked separately from the general permission above; a login
				// that passes the first check can still be stopped here.
				if (peCheckSalaryAccess.hasSalaryAccess(thisAdd.login,
						logdistrictS,
						Master.getConnection().createStatement()) == false) {

					JDialog messWindow = new JDialog();
					messWindow.setTitle("PERMISSIONS BLOCK");
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1, 1));
					tempCon.setBackground(new Color(102, 153, 153));
					PAMSLabel WarningMessage = new PAMSLabel(
							"Permission Denied.  You do not have access to salary data.   Please See Your Administrator If You Feel this is Incorrect.");
					WarningMessage.setForeground(new Color(250, 251, 206));
					tempCon.add(WarningMessage);
					messWindow.setBounds(150, 250, 500, 50);
					messWindow.show();
					return;

				}

			} catch (SQLException se) {

				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(new Color(102, 153, 153));
				PAMSLabel WarningMessage = new PAMSLabel(
						"Error while checking permissions.  Permission Denied.");
				WarningMessage.setForeground(new Color(250, 251, 206));
				tempCon.add(WarningMessage);
				messWindow.setBounds(150, 250, 500, 50);

				messWindow.show();

				return;

			}

		}

		// The district may come back null from either source; it is forced to an empty string so
		// the trim below cannot fail.
		if (this.logdistrictS == null) {
			this.logdistrictS = "";
		}

		this.logdistrictS = this.logdistrictS.trim();

		// month is fixed, so the end of year warning is never shown
		int currMo = 2;
		// The condition is false while currMo is fixed at 2, so the end-of-year confirmation never
		// appears; any value below 2 or above 10 would bring it back, and Cancel would abort
		// construction before the frame is built.
		if (currMo < 2 || currMo > 10) {
			int response = JOptionPane.showConfirmDialog(null,
					"This program is designed for use at the end of the \n"
							+ "school year.  You should use this program only if \n"
							+ "you are auditing the end of year PEP file to HR.  \n"
							+ "Do you wish to continue?",
					"Audit HR to Payroll - END OF YEAR", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);

			if (response == JOptionPane.CANCEL_OPTION) {
				return; // will return to menu
			}
		}

		// Blank entries are dropped so pick lists built from this vector show no empty choice; i
		// is stepped back after each removal because remove shifts the next element into the
		// current index, which the loop would otherwise skip.
		for (int i = 0; i < ethnicV.size(); i++) {
			if (ethnicV.get(i).toString().trim().equals("")) {
				ethnicV.remove(i);
				i--;
			}
		}

		// Same blank-entry removal as for ethnicV, with the same index step-back after each
		// removal.
		for (int i = 0; i < eduLvlV.size(); i++) {
			if (eduLvlV.get(i).toString().trim().equals("")) {
				eduLvlV.remove(i);
				i--;
			}
		}

		// all columns first visible
		for (int i = 0; i < colNames.size(); i++) {
			columnsVisible[i] = true;
		}

		jframe.setSize(916, 565);

		// create statements for needed db access

		try {
			// Without a statement no data can be read, so construction stops after the error
			// dialog and the frame is never shown.
			stmt = PAMSFrame.getConnection().createStatement();
		} catch (SQLException sqle) {
			System.out
					.println("in 'pepToPamSalaryOnly()', unable to create statement. Exception is:  "
							+ sqle);

			JOptionPane.showMessageDialog(jframe,
					"Unable to set up statement for data retrieval.  Error: "
							+ sqle, "ERROR", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// set up screen
		setTablePanel();

		// add action listeners
		addActionListeners();

		// layout the frame
		jframe.doLayout();

		// instantiate the setup dialog
		setupDlg = new SetupDialog();

	}

	/**
	 * Builds the whole window; on the first call opening is true, so no data is loaded and a
	 * single blank row is shown.
	 */
	private void setTablePanel()

	{
		//Sets out the panels used in GUI
		// Method called by the constructor
		// Set relevant details for the frame, subpanels, and labels. Layout components and add components
		// to their respective panels.

		jframe.setIconImage(Toolkit.getDefaultToolkit().getImage(
				"gears_f09.gif"));

		jframe.setBackground(PamsColors.panelbg);
		infoPanel.setBackground(PamsColors.panelbg);
		buttonPanel.setBackground(PamsColors.panelbg);
		resultPanel.setBackground(PamsColors.panelbg);

		yearJLbl = new JLabel(sessionYr);

		infoPanel.add(yearLBL);
		infoPanel.add(yearJLbl);

		PEPFileJLbl = new JLabel(PEPFile);

		infoPanel.add(PEPFileLbl);
		infoPanel.add(PEPFileJLbl);

		if (opening == false) {

			// step through each record in the selected table and enter data into jtable

			getData();

		}

		// A table model needs at least one row to display, so an empty result gets one row of
		// empty strings, one per column name; that blank row is not written to the output file.
		if (dataV.size() == 0) {

			// blank row for the appearance of nothingness
			colsV = new Vector(1, 1);
			for (int i = 0; i < colNames.size(); i++) {
				colsV.add("");
			}
			dataV.add(colsV);

		} else {

			// Rows go to the file only when real data exists, before the blank-row path could add
			// anything.
			writeVectorToFile(dataV, colNames);

		}


		// Messages are written after the data rows, using the message headings, so the file lists
		// actions first and messages last.
		if (errorV.size() > 0) {
			writeVectorToFile(errorV, msgcolNames);

		}

		// bw stays null until an output file is opened, so the end marker is written only when
		// there is a file to write to.
		if (bw != null) {
			try {
				writeRec("Audit ended " + getTodaysDate() + ".");
				bw.newLine();
			} catch (IOException ioe) {
				System.out
						.println("Unable to write ending message to pepToPamSalaryOnly file. Error:"
								+ ioe);

			}
		}

		// create tablemodel, sorter, table, setup some things on the table, scrollpane

		Object objO[][] = objArray.fixVector(dataV, dataV.size(), colNames.size());

		dataTableModel = new miscTableHide(objO, colNames);
		dataTableSorter = new TableSorter(dataTableModel);
		dataTable = new JTable(dataTableSorter);
		dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		dataTableSorter.addMouseListenerToHeaderInTable(dataTable);
		dataTableSP = new JScrollPane(dataTable);

		new ExcelAdapter(dataTable);

		// set up the scroll panel and table design

		dataTable.getTableHeader().setBackground(master.getDefaultColor(3));

		// Column widths and colors are set after the sorter and table exist, because they act on
		// the table's columns.
		setColumnWidthColor();

		// set up the hide/show column combo menu and add components

		createMenus(dataTable);

		// The hide/show menu must be built by createMenus before it is wrapped here, or
		// columnsMenu would be null.
		hideColBTN = new ComboMenuBar(columnsMenu);

		// add the buttons to buttonPanel

		buttonPanel.add(printBTN);
		buttonPanel.add(hideColBTN);
		buttonPanel.add(messagesBTN);
		buttonPanel.add(setupBTN);
		buttonPanel.add(closeBTN);

		// add the three panels to the frame

		resultPanel.add(infoPanel, BorderLayout.NORTH);
		resultPanel.add(dataTableSP, BorderLayout.CENTER);
		resultPanel.add(buttonPanel, BorderLayout.SOUTH);

		jframe.getContentPane().add(resultPanel);
		jframe.validate();

		//create and set dimensions to fit in the center of the screen
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = jframe.getSize();
		// The frame is clamped to the screen size before centering, so the computed offsets never
		// go negative.
		if (frameSize.height > screenSize.height) {
			frameSize.height = screenSize.height;
		}
		if (frameSize.width > screenSize.width) {
			frameSize.width = screenSize.width;
		}
		// - 15 for the height to be just a little higher in the window
		jframe.setLocation((screenSize.width - frameSize.width) / 2,
				(screenSize.height - frameSize.height) / 2 - 15);

		// made visible
		jframe.setVisible(true);

		// On a later run with no rows the frame is still shown, then this notice explains the
		// empty table.
		if (opening == false && dataV.size() == 0) {

			JOptionPane.showMessageDialog(jframe, "No changes to be displayed",
					"No changes", JOptionPane.INFORMATION_MESSAGE);
			return;
		}

	}

	/**
	 * Writes each row as one line with columns joined by '*'; only the first headerV.size() values
	 * of each row are used, so every row must have at least that many.
	 */
	private void writeVectorToFile(Vector vtr, Vector headerV) {

		Vector rowV = new Vector(1, 1);

		String line = "";

		for (int i = 0; i < vtr.size(); i++) {

			rowV = (Vector) vtr.get(i);

			line = "";

			// columns are joined with '*'
			for (int col = 0; col < headerV.size(); col++) {

				if (col == 0) {

					// The first column is converted with toString, so a null there would throw;
					// later columns are concatenated, so a null becomes the text "null".
					line = rowV.get(col).toString();

				} else {

					line = line + "*" + rowV.get(col);

				}

			}

			writeRec(line);

		}

	}

	private void addActionListeners() {

		// add listeners to the buttons in the button panel

		// print a report of the table rows

		printBTN.addActionListener(new ActionListener() {
			//When the 'print' button is pressed.
			//Prints the selected rows, or all rows if none are selected

			public void actionPerformed(ActionEvent anEvent)

			{

				SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
				Date date = new Date();
				String asOfDateTXT = displayf.format(date); // as of date today
				String type = "PEP File " + PEPFile;
				String opt1 = "";
				String opt2 = "";

				// Only one print job runs at a time; a click while the print thread is still alive
				// is ignored.
				if (qt == null || qt.isAlive() == false) {

					Vector colsV = new Vector(1, 1);
					Vector dataV = new Vector(1, 1);

					// Selected rows are printed if any are chosen, otherwise every row; values
					// come from the view, so they follow the current sort order.
					if (dataTable.getSelectedRows().length > 0) {

						int[] selectedRows = dataTable.getSelectedRows();
						colsV = new Vector();

						for (int i = 0; i < selectedRows.length; i++) {

							for (int j = 0; j < dataTable.getColumnCount(); j++) {

								colsV.add(dataTable.getValueAt(selectedRows[i],
										j));

							}

							// A copy of the row is added because colsV is cleared and reused for
							// the next row; adding colsV itself would leave every row empty.
							dataV.add(colsV.clone());
							colsV.removeAllElements();

						}

					} else {

						colsV = new Vector();

						for (int i = 0; i < dataTable.getRowCount(); i++) {

							for (int j = 0; j < dataTable.getColumnCount(); j++) {

								colsV.add(dataTable.getValueAt(i, j));

							}

							dataV.add(colsV.clone());
							colsV.removeAllElements();

						}

					}

					colsV = new Vector(1, 1);

					for (int col = 0; col < dataTable.getColumnCount(); col++) {

						colsV.add(dataTable.getColumnName(col));

					}

					// The headings are read from the table, so the printout carries the table's
					// column names.
					Vector headingsV = new Vector(colsV);

					DefaultTableModel dft = new DefaultTableModel(dataV,
							headingsV);

					qt = new Thread(new miscPrintFromTable(dft, asOfDateTXT,
							schoolYr, type,
							"Payroll File to JPAMS HR System Audit", opt1,
							opt2, 0, "LANDSCAPE"));
					qt.start();

				}

			}

		});

		// the messages button

		messagesBTN.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent anEvent) {

				// The messages window is built fresh on each click, only when there are messages
				// to show.
				if (errorV.size() == 0) {
					JOptionPane.showMessageDialog(jframe,
							"No messages to be displayed", "No messages",
							JOptionPane.INFORMATION_MESSAGE);
				} else {
					messagesDlg = new MessagesDialog();
					jframeMsgs.setVisible(true);
				}

			}

		});

		// the setup button

		setupBTN.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent anEvent) {

				setupDlg.setVisible(true);

			}

		});

		// the close button

		closeBTN.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent anEvent) {

				// closeAction runs before the frame is disposed, so it can still use the frame and
				// its state.
				closeAction();
				jframe.dispose();

			}

		});


	}
}
