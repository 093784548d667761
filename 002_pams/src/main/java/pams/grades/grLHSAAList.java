package pams.grades;

import PamsCoreLib.grades.grAthleticsUtil;
import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.stumaster.stStudentRecord;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.Master;
import pams.atnd.AtPopupGrayBox;
import pams.misc.AttributiveCellRenderer;
import pams.misc.ComboMenuBar;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.RedBoxDialog;
import pams.misc.VOV2MDObjectArray;
import pams.misc.datatabDB;
import pams.misc.getSchool;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.ui.UIButton;

import resource.ResourceManager;

/**
 * Main window for the athletic eligibility list. It builds the setup dialog, loads rows through
 * grAthleticsUtil into a sortable table, and handles printing, column hiding and per-cell
 * drill-downs. Saved setup values are read from and written to miscPreferences under MODULE_NAME.
 */
public class grLHSAAList
		extends JFrame implements MouseListener {
	/** CATEGORY is used to identify the Master Menu */
	private static final String CATEGORY = "Grades";
	/** PROGRAM is used to identify the specific Master Menu item */
	private static final String PROGRAM = "Athletic Eligibility List";
	/** MODULE_NAME is used to identify the specific Module */
	private static final String MODULE_NAME = "grLHSAAList";
	/** VERSION identifies the current build/release version number */
	private static final String VERSION = "08.29.11JM";
	private static final boolean DEBUG = false;
	/// table menu: hide/show columns
	private ComboMenuBar hideB;
	private JMenu columnsMenu;
	private JPanel buttonPanel;
	private grStatusBar statusBar;
	private grContext context;
	private GetCurrYear getCurrYear = new GetCurrYear();
	private grTableSorter sorter;
	private grJTableHeaderToolTips jthtt;
	protected TableCellRenderer tableCellRenderer;
	private JViewport jvp;
	private PreparedStatement pstmt;
	private ResultSet rs;
	private JCheckBox chkSpedInstalled;
	private JCheckBox chkSped, chkNonsped, chkAll;
	private ButtonGroup spedGroup;
	private ResourceManager rm;
	private miscPreferences prefs;
	private JDialog redBoxD;
	private grAthleticsUtil athleticsUtil = new grAthleticsUtil();
	private String studsidsSQL = "";
	private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
	private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
	private grTitlePanel titlePanel;
	private datatabDB datatab;
	private UIButton updateB, setupB, quitB, infoB, helpB, termsB, printAllB, printSelB, closeB;
	private JComboBox distFromC, schFromC, gradeFromC, gradeToC, genderC, ethnicC, sportC, setupYearC;
	private String distFromSetup, schFromSetup, grdFromSetup, grdThruSetup, genderSetup, ethnicSetup, sportSetup, yearSetup;
	private JScrollPane tableScroll;
	private JTable listTable;
	private grLHSAAListModel tableModel;
	private String gradeFrom4x4, gradeThru4x4, gradeFrom6wk, gradeThru6wk, gradeFrom9wk, gradeThru9wk, gradeFrom8wk, gradeThru8wk, gradeFromChosen = "";
	private int gradeFromint, gradeFrom4x4int = 100, gradeThru4x4int = 100, gradeFrom6wkint = 100, gradeFrom8wkint = 100, gradeThru6wkint = 100, gradeFrom9wkint = 100, gradeThru9wkint = 100, gradeThru8wkint = 100;
	private boolean isFour = false, isSix = false, isNine = false, isEight = false;
	private JDialog setupFrame = new JDialog(this);
	private Container dConPane = setupFrame.getContentPane();
	private miscDoTerms showTerms;
	private JLabel sportL;
	private JPanel southPanel;
	private JPanel tablePanel = null;
	private JTextField asofdateT;
	private Master master = null;
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	private TableColumn column;
	private Toolkit tk = Toolkit.getDefaultToolkit();
	private Vector rows = new Vector(1, 1);
	private Vector headers = new Vector(1, 1);
	private boolean setupOpen = false;
	private Box infoBox;
	private int screenHeight, screenWidth = 0;
	private String preK, preKse, preKinf, gr0, gr1, gr2, gr3, gr4,
			gr5 = "", gr6 = "", gr7 = "", gr8 = "", gr9 = "",
			gr10 = "", gr11 = "", gr12 = "", state = "";
	private boolean hasKP = false;
	private boolean[] columnsVisible;

	/// get the version of the application program
	/**
	 * Get the application version.
	 * @return version number (String)
	 */
	/// -----------------------
	public String getVersion() {
		return VERSION;
	} // getVersion
	/// -----------------------

	/**
	 * Constructor.
	 * @param m Master
	 */
	/// -----------------------
	public grLHSAAList(Master m) {
		// set the values from Master
		master = m;
		context = new grContext(master, false, false, true);
		// A pk value of "Y" takes permissions, login, school and district from secadd. A permit of
		// "NA" shows a block dialog and returns before any window is built.
		if (master.pk.equalsIgnoreCase("Y")) {
			hasKP = true; /// pams is running under KP
			secadd thisAdd = new secadd(master, CATEGORY, PROGRAM);
			context.setPermit(thisAdd.passType);
			context.setLogin(thisAdd.login);
			context.setSchool(thisAdd.schoolNumberS);
			context.setDistrict(thisAdd.schoolDistrictS);
			context.setYear(getCurrYear.getDate());
			if (context.getPermit().equals("NA")) { //if this user has no access;
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.addWindowListener(new GrLHSAAListMessWindowListener(this));
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color(250, 251, 206));
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				tempCon.setBackground(new Color(102, 153, 153));
				tempCon.add(WarningMessage);
				messWindow.setVisible(true);
				return;

			}
		} else {
			// Without pk, the module runs with read/write access as district "900" and school
			// "700". Those two codes unlock the all-district and all-school lists later.
			context.setPermit("RW");
			context.setLogin("NOLOGIN");
			new getSchool();
			context.setDistrict("900");
			context.setSchool("700");
			context.setYear(getCurrYear.getDate());
		}
		context.setYear(getCurrYear.getDate());
		//init preferences
		PCLDataLink pcldLink = new PCLDataLink(Master.getConnection());
		rm = new ResourceManager();
		prefs = new miscPreferences(context.getDistrict(), context.getSchool(), context.getLogin(), MODULE_NAME, pcldLink);
		this.addWindowListener(new GrLHSAAListWindowListener(this));
// init the things
		getSwitches();
		setScreenSize();
		setTitlePanel();
		setTablePanel();
		// The main frame is shown before the setup dialog so that the dialog, owned by this frame,
		// appears in front of it.
		setVisible(true);
		setsetupFrame();
		showRedBox();
		setToolTips();
	} // constructor
	/// -----------------------

	/// set the screen width & height and window title
	/**
	 * Sets the screen size.
	 */
	/// -----------------------
	public void setScreenSize() {
		screenHeight = (int) tk.getScreenSize().getHeight();
		screenWidth = (int) tk.getScreenSize().getWidth();
		// Leaves one twenty-fifth of the screen height free. For example, 1000 pixels gives a
		// window 960 pixels tall.
		screenHeight = screenHeight - (screenHeight / 25);
		setSize(screenWidth, screenHeight);
		setIconImage(tk.getImage(rm.getClass().getResource("/images/gears_f09.gif")));
		setTitle(PROGRAM + "                           Site:" + context.getSchool() + " " + context.getSchoolName() + "          " + MODULE_NAME + " v" + VERSION);
	} // setScreenSize
	/// -----------------------

	/// manual load and show for red box
	/**
	 * Shows the red box help window.
	 */
	/// -----------------------
	private void showRedBox() {
		// The red box is built once and reused on later calls.
		if (redBoxD != null) { //box already exists
			redBoxD.setVisible(true);   //display it
			return;
		} else {
			try {
				StringBuffer helpBuffer = new StringBuffer();
				manualReader mReader = new manualReader();
				Vector helpV = mReader.getVector("info" + MODULE_NAME);
				int size = helpV.size();
				for (int i = 0; i < size; i++) {
					String line = helpV.get(i) != null ? helpV.get(i).toString().trim() : "";
					if (line != null && !line.equals("")) {
						// A "<P>" line is kept without a trailing space, and every other non-blank
						// line is joined with a single space.
						helpBuffer.append((line.equals("<P>") ? line : line + " "));
					}
				}
				redBoxD = new RedBoxDialog(this,
						helpBuffer.toString(),
						screenWidth - 440, 400, 0, 12, screenHeight - 460);
				redBoxD.setModal(false);
				redBoxD.setAlwaysOnTop(true);
				redBoxD.setVisible(true);
			} catch (Exception e) {
				e.printStackTrace();
				showErrorDialog("Exception Occurred", e.getMessage());
			}
		}
	} // showRedBox
	/// -----------------------

	public void setTitlePanel() {
		titlePanel = new grTitlePanel();
		titlePanel.setTitleB("<html><em><b>Athletic Eligibility List</b></em></html>");
	}

	/// load table data & construct table panel
	/**
	 * Sets the table panel and loads the data from the object array.
	 */
	/// -----------------------
	private void setTablePanel() {// makes the table & the panel that holds it
		if (tablePanel == null) {
			tablePanel = new JPanel();
		}
		infoBox = new Box(BoxLayout.Y_AXIS);
		tablePanel.setLayout(new BoxLayout(tablePanel, BoxLayout.Y_AXIS)); // init the box to make the table fill the space
		headers = athleticsUtil.getHeaderVector();
		rows = athleticsUtil.getDataVector();
		loadTable();
		tablePanel.add(infoBox);
		tablePanel.setBorder(new TitledBorder(new EtchedBorder(), "", TitledBorder.LEADING, TitledBorder.TOP, new Font("Dialog", Font.BOLD, 14), PamsColor.YELLOW));
		setConPane(); // set up the container pane
	} //setTablePanel
	/// -----------------------

	/// load the which ever data object as the source for the table
	/**
	 * Load a table.
	 */
	/// -----------------------
	public void loadTable() {
		getContentPane().removeAll();
		tablePanel.removeAll();
		// init visible columns
		columnsVisible = new boolean[headers.size()];
		for (int i = 0; i < headers.size(); i++) {
			columnsVisible[i] = true;
		}
		// Converts the row vector into a rectangular array of rows by header count for the table
		// model.
		Object[][] obj = objArray.fixVector(rows, rows.size(), headers.size());
		tableModel = new grLHSAAListModel(obj, headers);
		sorter = new grTableSorter(tableModel);
		listTable = new JTable(sorter);
		jthtt = new grJTableHeaderToolTips(listTable.getColumnModel());
		jthtt.setToolTips(athleticsUtil.getHeaderTooltips());
		listTable.setTableHeader(jthtt);
		JTableHeader tableHeader = listTable.getTableHeader();
		sorter.setTableHeader(tableHeader);
		TableColumnModel tcm = listTable.getColumnModel();
		TableColumn tc = null;
		// Every column uses the sorter header's renderer so that sort indicators appear on every
		// header.
		tableCellRenderer = sorter.getTableHeader().getDefaultRenderer();
		int count = tcm.getColumnCount();
		for (int i = 0; i < count; i++) {
			tc = tcm.getColumn(i);
			tc.setHeaderRenderer(tableCellRenderer);
		}
		listTable.setDefaultRenderer(Object.class, new AttributiveCellRenderer());
		listTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		listTable.addMouseListener(this);
		tableScroll = new JScrollPane(listTable);
		jvp = new JViewport();
		jvp.setView(new grRowNumberColumnHeader(listTable));
		tableScroll.setRowHeader(jvp);
		tableScroll.repaint();
		tableScroll.getViewport().setPreferredSize(new Dimension(600, 300));
		setButtonPanel();
		setColumnWidth();
		tableScroll.setBackground(PamsColor.GREEN);
		infoBox.add(tableScroll);
		validate();
		repaint();
		infoBox.repaint();
		addHeaderListener();
	} // loadTable
	/// -----------------------

	public void addHeaderListener() {    // add mouse listener to header
		listTable.getTableHeader().addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent event) {
				// Selecting the clicked header's column makes later clicks report it through
				// getSelectedColumn. The index is converted to model order before the selection is
				// set.
				JTableHeader header = (JTableHeader) event.getSource();
				int index = header.columnAtPoint(event.getPoint());
				index = listTable.convertColumnIndexToModel(index);
				listTable.setColumnSelectionInterval(index, index);
			}
		});
	}

	/**
	 * Update the header tooltips
	 */
	/// -----------------------
	private void updateHeaderTooltips() {
		String[] reload = athleticsUtil.getHeaderTooltips();
		int rCount = reload.length;
		// Keeps only the tooltips of visible columns, in order, so the tooltips stay aligned with
		// the columns on screen. For example, with column 1 hidden, tooltip 2 moves to position 1.
		String[] newHeaderTooltips = new String[rCount];
		int rIndex;
		int nIndex = 0;
		for (rIndex = 0; rIndex < rCount; rIndex++) {
			if (columnsVisible[rIndex]) {
				newHeaderTooltips[nIndex] = reload[rIndex];
				nIndex++;
			}
		}
		jthtt.setToolTips(newHeaderTooltips);
	}
	/// -----------------------

	/**
	 * Set the buttons in the button panel.
	 */
	/// -----------------------
	public void setButtonPanel() {
		southPanel = new JPanel(new BorderLayout());
		southPanel.setPreferredSize(new Dimension(0, 60));
		statusBar = new grStatusBar(); //status bar label
		buttonPanel = new JPanel(new GridLayout(1, 8, 10, 10)); //button panel
		buttonPanel.setSize(new Dimension(0, 35));
		southPanel.setBackground(PamsColor.YELLOW);
		buttonPanel.setBackground(PamsColor.YELLOW);
		southPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		southPanel.add(statusBar, BorderLayout.SOUTH);
		southPanel.add(buttonPanel, BorderLayout.NORTH);
		//definition of the bottom buttons
		updateB = new UIButton("Update GPA", PamsColor.LT_GREEN, PamsColor.PINK, "");
		updateB.setBackground(PamsColor.YELLOW);
		setupB = new UIButton("Setup", PamsColor.LT_GREEN, PamsColor.PINK, "");
		setupB.setBackground(PamsColor.YELLOW);
		quitB = new UIButton("Quit", PamsColor.LT_GREEN, PamsColor.PINK, "");
		quitB.setBackground(PamsColor.YELLOW);
		infoB = new UIButton("Red Box", PamsColor.LT_GREEN, PamsColor.PINK, "");
		infoB.setBackground(PamsColor.YELLOW);
		helpB = new UIButton("Help", PamsColor.LT_GREEN, PamsColor.PINK, "");
		helpB.setBackground(PamsColor.YELLOW);
		termsB = new UIButton("Terms of Use", PamsColor.LT_GREEN, PamsColor.PINK, "");
		termsB.setBackground(PamsColor.YELLOW);
		printAllB = new UIButton("Print All", PamsColor.LT_GREEN, PamsColor.PINK, "");
		printAllB.setBackground(PamsColor.YELLOW);
		printSelB = new UIButton("Print Selected", PamsColor.LT_GREEN, PamsColor.PINK, "");
		printSelB.setBackground(PamsColor.YELLOW);
		//add the mouse/status listener and action listner to the buttons
		updateB.addMouseListener(this);
		setupB.addMouseListener(this);
		quitB.addMouseListener(this);
		infoB.addMouseListener(this);
		helpB.addMouseListener(this);
		termsB.addMouseListener(this);
		printAllB.addMouseListener(this);
		printSelB.addMouseListener(this);

		infoB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				infoB_actionPerformed(e);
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
		setupB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				setupB_actionPerformed(e);
			}

		});
		quitB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				quitB_actionPerformed(e);
			}

		});
		printAllB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printAllB_actionPerformed(e);
			}

		});
		printSelB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printSelB_actionPerformed(e);
			}

		});
		updateB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				updateB_actionPerformed(e);
			}

		});
		columnsMenu = createMenus(listTable); //column hide/show
		hideB = new ComboMenuBar(columnsMenu, new Color(139, 229, 184));
		hideB.setBackground(new Color(139, 229, 184));
		hideB.setForeground(new Color(0, 0, 0));
		hideB.setMargin(new Insets(0, 0, 0, 0));
		hideB.setPreferredSize(new Dimension(62, 27));
		hideB.setBorder(BorderFactory.createRaisedBevelBorder());
		buttonPanel.add(updateB, null);
		buttonPanel.add(setupB, null);
		buttonPanel.add(quitB, null);
		buttonPanel.add(hideB, null);
		buttonPanel.add(printAllB, null);
		buttonPanel.add(printSelB, null);
		buttonPanel.add(infoB, null);
		buttonPanel.add(helpB, null);
		buttonPanel.add(termsB, null);
		setToolTips();
	} // setButtonPanel
	/// -----------------------

	/**
	 * Create the sub menus for hiding columns.
	 * @param myTable JTable
	 * @return JMenu columnsMenu
	 */
	/// -----------------------
	private JMenu createMenus(JTable myTable) {
		JMenu columnsMenu = new JMenu("Hide Columns");
		columnsMenu.setHorizontalAlignment(SwingConstants.RIGHT);
		columnsMenu.add("Hide Columns");
		for (int i = 0; i < headers.size(); i++) {
			columnsMenu.add(createCheckboxMenuItem(headers.get(i).toString(), i, myTable, columnsMenu));
		}
		columnsMenu.addMouseListener(this);
		return columnsMenu;
	} // createMenus
	/// -----------------------

	/**
	 * Allow hide/show columns in the table.
	 * @param name String
	 * @param col int
	 * @param myTable JTable
	 * @param columnsMenu JMenu
	 * @return JCheckBox checkboxMenuItem
	 */
	/// -----------------------
	private JCheckBox createCheckboxMenuItem(String name, int col, final JTable myTable, final JMenu columnsMenu) {
		JCheckBox checkboxMenuItem = new JCheckBox(name);
		checkboxMenuItem.setSelected(true);
		// Every column starts out visible. This must match the checkbox, which is created already
		// selected.
		columnsVisible[col] = true;
		checkboxMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					String event = e.getActionCommand();
					for (int c = 0; c < headers.size(); c++) {
						String colName = headers.get(c).toString();
						if (event.equals(colName)) {
							// The offset of one skips the plain "Hide Columns" label item that
							// createMenus adds before the checkboxes.
							JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c + 1);
							columnsVisible[c] = check.isSelected();
							tableModel.updateColumnsVisible(columnsVisible); // tell the model which columns to show
							((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
							setColumnWidth();
						}
					}
				} catch (Exception eio) {
					System.out.println("createCheckboxMenuItem:actionPerformed " + eio.getMessage());
					eio.printStackTrace();
				}
			}
		});
		return checkboxMenuItem;
	} // createCheckboxMenuItem
	/// -----------------------

	/**
	 * Sets up the Container Panel.
	 */
	/// -----------------------
	public void setConPane() {
		Container conPane = null;
		conPane = getContentPane();
		conPane.setLayout(new BorderLayout());
		conPane.setBackground(PamsColor.DK_GREEN);
		conPane.add(titlePanel, BorderLayout.NORTH);
		conPane.add(tablePanel, BorderLayout.CENTER);
		conPane.add(southPanel, BorderLayout.SOUTH);
	} // setConPane
	/// -----------------------

	/**
	 * Set and display the setup window.
	 */
	/// -----------------------
	public void setsetupFrame() {
		setupFrame.setTitle("Athletic Eligibility List Setup Options"); //titles for the setup options dialog
		setupFrame.setResizable(false);
		// This method toggles the dialog. The first call builds the 13 rows, and the next call
		// disposes of the dialog and clears the flag.
		if (!setupOpen) {
			setupOpen = true;
			final int ROWS = 13;
			dConPane.setLayout(new GridLayout(ROWS, 1, 0, 5)); //layout
			dConPane.setBackground(PamsColor.DK_GREEN); //background color
			for (int rowIndex = 0; rowIndex < ROWS; rowIndex++) {
				JPanel panel = new JPanel(); //work-dummy panel
				panel.setBackground(PamsColor.DK_GREEN);
				if (rowIndex == 0) {
					JLabel grYearL = new JLabel("School Year"); //grade year
					grYearL.setForeground(PamsColor.YELLOW);
					grYearL.setHorizontalAlignment(SwingConstants.LEFT);
					setupYearC = getYears();
					setupYearC.setEditable(true);
					setupYearC.setPreferredSize(new Dimension(60, 20));
					panel.add(grYearL, null);
					panel.add(setupYearC, null);
				} else if (rowIndex == 1) {
					panel.setLayout(new GridLayout(1, 5, 5, 0));
					JLabel DistrictL = new JLabel("District:"); //District
					DistrictL.setForeground(PamsColor.YELLOW);
					DistrictL.setHorizontalAlignment(SwingConstants.RIGHT);
					distFromC = new JComboBox();
					panel.add(new JLabel(), null);
					panel.add(DistrictL, null);
					panel.add(distFromC, null);
					panel.add(new JLabel(), null);
					panel.add(new JLabel(), null);
				} else if (rowIndex == 2) {
					panel.setLayout(new GridLayout(1, 5, 5, 0));
					JLabel SchoolL = new JLabel("School:"); //school
					SchoolL.setForeground(PamsColor.YELLOW);
					SchoolL.setHorizontalAlignment(SwingConstants.RIGHT);
					schFromC = new JComboBox(); //from school comb box
					panel.add(new JLabel(), null);
					panel.add(SchoolL, null);
					panel.add(schFromC, null);
					panel.add(new JLabel(), null);
					panel.add(new JLabel(), null);
				} else if (rowIndex == 3) {
					panel.setLayout(new GridLayout(1, 6, 5, 0));
					JLabel GrdFromL = new JLabel(); //grade from
					JLabel GrdToL = new JLabel(); //grade through
					GrdFromL.setForeground(PamsColor.YELLOW);
					GrdFromL.setHorizontalAlignment(SwingConstants.CENTER);
					GrdFromL.setText("From");
					GrdToL.setForeground(PamsColor.YELLOW);
					GrdToL.setHorizontalAlignment(SwingConstants.CENTER);
					GrdToL.setText("Through");
					panel.add(new JLabel(), null);
					panel.add(new JLabel(), null);
					panel.add(GrdFromL, null);
					panel.add(GrdToL, null);
					panel.add(new JLabel(), null);
					panel.add(new JLabel(), null);
				} else if (rowIndex == 4) {
					panel.setLayout(new GridLayout(1, 6, 5, 0));
					JLabel GradeL = new JLabel("Grade:");
					GradeL.setForeground(PamsColor.YELLOW);
					GradeL.setHorizontalAlignment(SwingConstants.RIGHT);
					gradeFromC = new JComboBox(); //grade from comboBox
					gradeToC = new JComboBox(); //grade through comboBox
					panel.add(new JLabel(), null);
					panel.add(GradeL, null);
					panel.add(gradeFromC, null);
					panel.add(gradeToC, null);
					panel.add(new JLabel(), null);
					panel.add(new JLabel(), null);
				} else if (rowIndex == 5) {
					panel.setLayout(new GridLayout(1, 3, 10, 0));
					JLabel GenderL = new JLabel("Gender:"); //gender
					GenderL.setForeground(PamsColor.YELLOW);
					GenderL.setHorizontalAlignment(SwingConstants.RIGHT);
					genderC = new JComboBox(new Object[]{
							"Male and Female", "Female Only", "Male Only"});
					genderC.setSelectedIndex(0);
					panel.add(GenderL, null);
					panel.add(genderC, null);
					panel.add(new JLabel(), null);
				} else if (rowIndex == 6) {
					panel.setLayout(new GridLayout(1, 3, 10, 0));
					JLabel EthnicL = new JLabel("Ethnic:"); //ethnic
					EthnicL.setForeground(PamsColor.YELLOW);
					EthnicL.setHorizontalAlignment(SwingConstants.RIGHT);
					ethnicC = ComboLoader("ethnic");
					// "Include All" is placed first and selected, and the blank manual entry is
					// removed.
					ethnicC.insertItemAt("Include All", 0);
					ethnicC.setSelectedItem("Include All");
					ethnicC.removeItem("");
					panel.add(EthnicL, null);
					panel.add(ethnicC, null);
					panel.add(new JLabel(), null);
				} else if (rowIndex == 7) {
					panel.setLayout(new GridLayout(1, 1, 10, 0));
					panel.add(new JLabel(), null);

				} else if (rowIndex == 8) {
					panel.setLayout(new GridLayout(1, 1, 10, 0));
					sportL = new JLabel("School Sports"); //Sport
					sportL.setForeground(PamsColor.YELLOW);
					sportL.setHorizontalAlignment(SwingConstants.CENTER);
					panel.add(sportL, null);
				} else if (rowIndex == 9) {
					sportC = ComboLoader(getDatatabBook("stsport0"));
					sportC.setToolTipText("Select A Sport To List");
					sportC.setPreferredSize(new Dimension(225, 20));
					panel.add(sportC, null);
				} else if (rowIndex == 10) {
					panel.setLayout(new GridLayout(1, 3, 10, 0));
					chkSpedInstalled = new JCheckBox("USE JSPED");
					chkSpedInstalled.setForeground(PamsColor.YELLOW);
					chkSpedInstalled.setBackground(PamsColor.DK_GREEN);
					JLabel asofdateL = new JLabel("As of Date:"); //as of date
					asofdateL.setForeground(PamsColor.YELLOW);
					asofdateL.setHorizontalAlignment(SwingConstants.RIGHT);
					// starts with the current date
					asofdateT = new JTextField(context.getCurrentDate());
					asofdateT.addMouseListener(new MouseAdapter() { // adds the mouse listener for when the mouse is clicked 2 times on the as of date text box
						public void mouseClicked(MouseEvent me) {
							int clickCount = me.getClickCount(); // grabs the # of times the mouse is cliked
							if (clickCount > 1) { // if clikctcount is a double click
								showDate(asofdateT); // call the function
							} // ends the if clickcount == 2 statement
						} // ends the mouseClicked method

					});
					panel.add(chkSpedInstalled, null);
					panel.add(asofdateL, null);
					panel.add(asofdateT, null);
				} else if (rowIndex == 11) {
					panel.setLayout(new GridLayout(1, 4, 10, 0));
					JLabel lblShow = new JLabel("Show:");
					lblShow.setForeground(PamsColor.YELLOW);
					chkSped = new JCheckBox("Sped");
					chkSped.setForeground(PamsColor.YELLOW);
					chkSped.setBackground(PamsColor.DK_GREEN);
					chkNonsped = new JCheckBox("Non Sped");
					chkNonsped.setForeground(PamsColor.YELLOW);
					chkNonsped.setBackground(PamsColor.DK_GREEN);
					chkAll = new JCheckBox("All");
					chkAll.setForeground(PamsColor.YELLOW);
					chkAll.setBackground(PamsColor.DK_GREEN);
					chkAll.setSelected(true);
					spedGroup = new ButtonGroup();
					spedGroup.add(chkSped);
					spedGroup.add(chkNonsped);
					spedGroup.add(chkAll);
					panel.add(lblShow, null);
					panel.add(chkSped, null);
					panel.add(chkNonsped, null);
					panel.add(chkAll, null);
				} else if (rowIndex == 12) { //the last row:
					panel.setLayout(new GridLayout(1, 2, 5, 0));
					panel.setBackground(PamsColor.DK_PANEL);
					UIButton okayB = new UIButton("Okay", PamsColor.LT_GREEN, PamsColor.PINK, "");
					okayB.setBackground(PamsColor.DK_PANEL);
					okayB.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							okayB_actionPerformed(e);
						}

					});
					UIButton closeB = new UIButton("Close", PamsColor.LT_GREEN, PamsColor.PINK, "");
					closeB.setBackground(PamsColor.DK_PANEL);
					closeB.addActionListener(new ActionListener() {
						public void actionPerformed(ActionEvent e) {
							closeB_actionPerformed(e);
						}

					});
					panel.add(okayB);
					panel.add(closeB);
				}
				dConPane.add(panel, null);
			}
			// init the districts and schools components
			if (context.getSchool().equals("700")) {
				getDistricts();
				getSchools();
			} else {
				distFromC.addItem(context.getDistrict());
				distFromC.setSelectedItem(context.getDistrict());
				schFromC.addItem(context.getSchool());
				schFromC.setSelectedItem(context.getSchool());
			}
			//set the from and thru grade dropdowns
			String lowGrade, highGrade;
			String[] array1;
			// For the default school every grade from -1 to 12 is offered, with the range preset
			// to run from -1 through 12.
			if (context.getSchool().equals("700")) {
				array1 = new String[]{"-1", "00", "01", "02", "03", "04", "05", "06", "07", "08", "09",
						"10", "11", "12"};
				for (int i = 0; i < array1.length; i++) {
					gradeFromC.addItem(array1[i]);
					gradeToC.addItem(array1[i]);     //populate the from and thru grade comboBox
					gradeFromC.setSelectedItem("-1");
					gradeToC.setSelectedItem("12"); // set the grade thru to the last item on the list
				}
			} else {
				getSponsorFile();
				boolean pk = false;
				lowGrade = null;
				highGrade = null;
				if (preK.equals("Y")) {
					pk = true;
				}
				if (preKse.equals("Y")) {
					pk = true;
				}
				if (preKinf.equals("Y")) {
					pk = true;
				}
				if (pk) {
					gradeFromC.addItem("-1");
					lowGrade = "-1";
					highGrade = "-1";
				}
				if (gr0.equals("Y")) {
					gradeFromC.addItem("00");
					if (lowGrade == null) {
						lowGrade = "00";
					}     //check for low grade
					highGrade = "00"; // since 00 is the current high grade then set it to variable
				}
				if (gr1.equals("Y")) {
					gradeFromC.addItem("01");
					if (lowGrade == null) {
						lowGrade = "01";
					}     //check for low grade
					highGrade = "01"; // since 01 is the current high grade then set it to variable
				}
				if (gr2.equals("Y")) {
					gradeFromC.addItem("02");
					if (lowGrade == null) {
						lowGrade = "02";
					}     //check for low grade
					highGrade = "02"; // since 02 is the current high grade then set it to variable
				}
				if (gr3.equals("Y")) {
					gradeFromC.addItem("03");
					if (lowGrade == null) {
						lowGrade = "03";
					}     //check for low grade
					highGrade = "03"; // since 03 is the current high grade then set it to variable
				}
				if (gr4.equals("Y")) {
					gradeFromC.addItem("04");
					if (lowGrade == null) {
						lowGrade = "04";
					}     //check for low grade
					highGrade = "04"; // since 04 is the current high grade then set it to variable
				}
				if (gr5.equals("Y")) {
					gradeFromC.addItem("05");
					if (lowGrade == null) {
						lowGrade = "05";
					}     //check for low grade
					highGrade = "05"; // since 05 is the current high grade then set it to variable
				}
				if (gr6.equals("Y")) {
					gradeFromC.addItem("06");
					if (lowGrade == null) {
						lowGrade = "06";
					}     //check for low grade
					highGrade = "06"; // since 06 is the current high grade then set it to variable
				}
				if (gr7.equals("Y")) {
					gradeFromC.addItem("07");
					if (lowGrade == null) {
						lowGrade = "07";
					}     //check for low grade
					highGrade = "07"; // since 07 is the current high grade then set it to variable
				}
				if (gr8.equals("Y")) {
					gradeFromC.addItem("08");
					if (lowGrade == null) {
						lowGrade = "08";
					}     //check for low grade
					highGrade = "08"; // since 08 is the current high grade then set it to variable
				}
				if (gr9.equals("Y")) {
					gradeFromC.addItem("09");
					if (lowGrade == null) {
						lowGrade = "09";
					}     //check for low grade
					highGrade = "09"; // since 09 is the current high grade then set it to variable
				}
				if (gr10.equals("Y")) {
					gradeFromC.addItem("10");
					if (lowGrade == null) {
						lowGrade = "10";
					}     //check for low grade
					highGrade = "10"; // since 10 is the current high grade then set it to variable

				}
				if (gr11.equals("Y")) {
					gradeFromC.addItem("11");
					if (lowGrade == null) {
						lowGrade = "11";
					}     //check for low grade
					highGrade = "11"; // since 11 is the current high grade then set it to variable
				}
				if (gr12.equals("Y")) {
					gradeFromC.addItem("12");
					if (lowGrade == null) {
						lowGrade = "12";
					}     //check for low grade
					highGrade = "12"; // since 12 is the current high grade then set it to variable
				}
				gradeFromC.setSelectedItem(lowGrade); // set the lowest grade to gradeFromC
			}
			// Listeners are attached only after the combos are filled. Adding them earlier would
			// fire school and grade handlers during construction.
			setupYearC.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent esch) {
					setupYearC_actionPerformed(esch);
				}

			});
			distFromC.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent esch) {
					distFromC_actionPerformed(esch);
				}

			});
			schFromC.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent esch) {
					schFromC_actionPerformed(esch);
				}

			});
			gradeFromC.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent el) {
					gradeFromC_actionPerformed(el);
				}

			});
			// Last-run values are applied after the listeners are attached, so restoring the
			// school and grade also refreshes the dependent lists.
			loadLastRan();
			setupFrame.setBounds(screenWidth - 400 - 25, screenHeight - 380 - 55, 400, 380);
			setupFrame.setVisible(true);
		} else {
			setupOpen = false;
			setupFrame.dispose();
		}
	} // setsetupFrame
	/// -----------------------

	/**
	 * Load from referenceTable table for last values.
	 */
	/// -----------------------
	public void loadLastRan() {     //load from referenceTable table for last values
		try {
			ResultSet rs = prefs.getAllPreference(MODULE_NAME);
			// Column 1 holds the preference key and column 2 its value. Unknown keys are ignored.
			while (rs.next()) { //for each field, assign a variable
				String keyCode = rs.getString(1) != null ? rs.getString(1).trim() : "";
				String keyValue = rs.getString(2) != null ? rs.getString(2).trim() : "";
				if (keyCode.equals("yearSetup")) {
					yearSetup = keyValue;
				} else if (keyCode.equals("distFromSetup")) {
					distFromSetup = keyValue;
				} else if (keyCode.equals("schFromSetup")) {
					schFromSetup = keyValue;
				} else if (keyCode.equals("grdFromSetup")) {
					grdFromSetup = keyValue;
				} else if (keyCode.equals("grdThruSetup")) {
					grdThruSetup = keyValue;
				} else if (keyCode.equals("genderSetup")) {
					genderSetup = keyValue;
				} else if (keyCode.equals("ethnicSetup")) {
					ethnicSetup = keyValue;
				} else if (keyCode.equals("sportSetup")) {
					sportSetup = keyValue;
				}
			}
		} catch (SQLException sqle) {
			sqle.printStackTrace();
		}

		// A preference that was never saved leaves its field null. Null values are skipped, and
		// selecting an unknown value leaves the combo on its current item.
		try {
			if (yearSetup != null) setupYearC.setSelectedItem(yearSetup);
			if (distFromSetup != null) distFromC.setSelectedItem(distFromSetup);//fetch lastdist
			if (schFromSetup != null) schFromC.setSelectedItem(schFromSetup);//fetch lastschool
			if (grdFromSetup != null) gradeFromC.setSelectedItem(grdFromSetup); //fetch lastgrade
			if (grdThruSetup != null) gradeToC.setSelectedItem(grdThruSetup); //fetch lastgrdthru
			if (genderSetup != null) genderC.setSelectedItem(genderSetup); //fetch lastgender
			if (ethnicSetup != null) ethnicC.setSelectedItem(ethnicSetup); //fetch lastethnic
			if (sportSetup != null) sportC.setSelectedItem(sportSetup);  //fetch lastsport
		} catch (java.lang.NullPointerException e) {
			e.printStackTrace();
		}
	} // loadLastRan
	/// -----------------------

	/**
	 * Saves the current setup options.
	 */
	/// -----------------------
	public void saveSetup() { //year, district, school, fromGrade, thruGrade, gender, ethnic, sports name
		// Key names here must match the ones loadLastRan reads back.
		try { // set the members till now
			yearSetup = (String) setupYearC.getSelectedItem();
			prefs.setPreference("yearSetup", yearSetup);
			distFromSetup = (String) distFromC.getSelectedItem();
			prefs.setPreference("distFromSetup", distFromSetup);
			schFromSetup = (String) schFromC.getSelectedItem();
			prefs.setPreference("schFromSetup", schFromSetup);
			grdFromSetup = (String) gradeFromC.getSelectedItem();
			prefs.setPreference("grdFromSetup", grdFromSetup);
			grdThruSetup = (String) gradeToC.getSelectedItem();
			prefs.setPreference("grdThruSetup", grdThruSetup);
			genderSetup = (String) genderC.getSelectedItem();
			prefs.setPreference("genderSetup", genderSetup);
			ethnicSetup = (String) ethnicC.getSelectedItem();
			prefs.setPreference("ethnicSetup", ethnicSetup);
			sportSetup = (String) sportC.getSelectedItem();
			prefs.setPreference("sportSetup", sportSetup);
		} catch (Exception e) {     //had a problem
			System.out.println(MODULE_NAME + ".saveSetup() Exception: " + e.getMessage());
		}
	} // saveSetup
	/// -----------------------

	/**
	 * Get the manual code of a datatab element
	 * @param dtVarName String
	 * @return String tt
	 */
	/// -----------------------
	private String getDatatabBook(String dtVarName) {
		String tt = "";
		try { // get the datatab table data
			// Returns the manual code for one datatab element, or "" when no row is found or the
			// code is null.
			pstmt = context.getDataLink().prepareStatement("SELECT element, manualcode FROM datatab WHERE element = ? limit 1", false);
			pstmt.setString(1, dtVarName);
			rs = pstmt.executeQuery();
			rs.first();
			int rows = rs.getRow();
			if (rows == 0) {
				return tt;
			}
			if (rs.getString("manualcode") != null) {
				tt = rs.getString("manualcode").trim();
			}

		} catch (SQLException e) {
			String message = "SQL Error: " + e;
			JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE); //show the error dialog message
		} finally { //clean up time to keep things clean
			if (rs != null) {
				try {
					rs.close();
					rs = null;
				} catch (Exception ignore) {
				}
			}
			if (pstmt != null) {
				try {
					pstmt.close();
					pstmt = null;
				} catch (Exception ignore) {
				}
			}
		}
		return tt; // return the manual code
	}
	/// -----------------------

	/// needed for mouseListener
	/**
	 * (Not used).
	 */
	/// -----------------------
	@Override
	public void mouseClicked(MouseEvent me) {
	}
	/// -----------------------

	@Override
	public void mouseReleased(MouseEvent e) {
		final Object obj = e.getSource();
		if (obj == listTable) {                    //If user click on the tablecell
			// The four columns are found by their header text. A column hidden from the table
			// gives -1.
			int studentColumn = sorter.findColumn("STUDENT NAME"); // get column number index as data model
			int sidnoColumn = sorter.findColumn("SIDNO"); // get column number index as data model
			int cueColumn = sorter.findColumn("CUE"); // get column number index as data model
			int gpaColumn = sorter.findColumn("GPA"); // get column number index as data model
			int selectedColumn = listTable.convertColumnIndexToModel(listTable.getSelectedColumn()); // get column selected as data model
			if (studentColumn == -1 || selectedColumn == -1) {
				return;
			}
			// Maps the clicked view row through the sorter back to a model row. If the sorter
			// gives -1, the view row is used directly.
			int selectedRow = sorter.modelIndex(listTable.getSelectedRow());
			if (selectedRow == -1) {
				selectedRow = listTable.getSelectedRow(); // if no sorting is applied, simply return back the table view user see
			}
			// Clicks made while several rows are selected open nothing.
			if (listTable.getSelectedRowCount() > 1) {    // if selected row is multiple
				return;
			}

			if (selectedColumn == studentColumn) {
				// The student name cell holds an stStudentRecord, so every drill-down reads the
				// record from that column whatever column was clicked.
				stStudentRecord stu = (stStudentRecord) tableModel.getObjectValueAt(selectedRow, studentColumn); // getting the object value
				new AtPopupGrayBox(stu.getLegalName(),
						stu.getSidno(),
						stu.getGrade(),
						context.getYear(),
						false,
						false,
						master,
						context.getDistrict(),
						context.getSchool());
			} else if (selectedColumn == sidnoColumn) {
				stStudentRecord stu = (stStudentRecord) tableModel.getObjectValueAt(selectedRow, studentColumn); // getting the object value
				try {
					new grStudentDemoDialog(this, context, stu);
				} catch (Exception e2) {
					e2.printStackTrace();
				}
			} else if (selectedColumn == cueColumn || selectedColumn == gpaColumn) {
				stStudentRecord stu = (stStudentRecord) tableModel.getObjectValueAt(selectedRow, studentColumn); // getting the object value
				// Grade history opens for the school year before the student's own year.
				new grCurGrades(master, stu.getDistrict(), stu.getSchool(),
						getLastSchoolYear(stu.getYear()), stu.getSidno(), true);
			}
		}
	}

	/**
	 * gets the last school year.
	 * @param year String
	 * @return String stuyear
	 */
	private String getLastSchoolYear(String year) {
		/// make new school year string to pass to grCurGrades
		int lastyr = Integer.parseInt(year.substring(0, 2));
		lastyr += 100;
		if (lastyr >= 100) {
			lastyr = lastyr - 100;
		}
		// A start year of 00 is replaced by 99 instead of going to -1. This keeps the result two
		// digits across the century boundary.
		String stuyear = Integer.toString(lastyr > 0 ? lastyr - 1 : 99);
		int yearLen = stuyear.length();
		for (int padIndex = yearLen; padIndex < 2; padIndex++) {
			stuyear = "0" + stuyear;
		}
		// The end of the previous year equals the start of the given year, so no +1 is needed
		// here.
		int nextyr = lastyr;
		if (nextyr >= 100) {
			nextyr = nextyr - 100;
		}
		String stunyear = Integer.toString(nextyr);
		yearLen = stunyear.length();
		for (int padIndex = yearLen; padIndex < 2; padIndex++) {
			stunyear = "0" + stunyear;
		}
		stuyear = stuyear + stunyear;
		return stuyear;
	}

	@Override
	public void mousePressed(MouseEvent me) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		Object obj = e.getSource();
		if (obj == updateB) {
			statusBar.setText("Updates Current Year GPA's - This Should Be Run If GPA's Have Not Been Recently Updated.");
		} else if (obj == setupB) {
			statusBar.setText("Displays The Application's Setup Options Screen.");
		} else if (obj == quitB) {
			statusBar.setText("Quits And Exits This Application.");
		} else if (obj == columnsMenu) {
			hideB.setBackground(PamsColor.PINK);
			columnsMenu.setBackground(PamsColor.PINK);
			statusBar.setText("Hide Columns Allows You To Hide Selected Columns From Viewing/Printing");
		} else if (obj == printAllB) {
			statusBar.setText("Displays Print Preview Of All Rows In Table");
		} else if (obj == printSelB) {
			statusBar.setText("Displays Print Preview Of All Rows Currently Selected In Table To Be Printed");
		} else if (obj == infoB) {
			statusBar.setText("Displays Red Box Information For Application.");
		} else if (obj == helpB) {
			statusBar.setText("Displays Application Specific Help.");
		} else if (obj == termsB) {
			statusBar.setText("Displays Terms Of Use.");
		}
	}

	@Override
	public void mouseExited(MouseEvent e) {
		Object obj = e.getSource();
		if (obj == columnsMenu) {
			hideB.setBackground(PamsColor.COL_GREEN);
			columnsMenu.setBackground(PamsColor.COL_GREEN);
			statusBar.setText(null);
		} else {
			statusBar.setText(null);
		}
	}

	/**
	 * Get the districts from the sponsor file.
	 */
	/// -----------------------
	public void getDistricts() {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		distFromC.removeAllItems();
		// District "900" lists every district that has sponsor rows for the year. Any other
		// district lists only itself.
		if (context.getDistrict().equals("900")) { //if login district is default
			/// Get DISTRICTS from sponsor table.
			try {
				pstmt = context.getDataLink().prepareStatement("SELECT distinct spdistrict FROM sponsor WHERE spyear = ? ORDER BY spdistrict", false);
				pstmt.setString(1, context.getYear());
				rs = pstmt.executeQuery();
				String schoolNumber2 = "";
				while (rs.next()) {
					schoolNumber2 = rs.getString("spdistrict") != null ? rs.getString("spdistrict").trim() : "";
					if (!schoolNumber2.equals("")) {
						distFromC.addItem(schoolNumber2);
					}
				}
				distFromC.setSelectedIndex(0);

			} catch (SQLException e) {
				System.out.println("SQL Exception: " + e);
			} finally {
				if (rs != null) {
					try {
						rs.close();
						rs = null;
					} catch (Exception ignore) {
					}
				}
				if (pstmt != null) {
					try {
						pstmt.close();
						pstmt = null;
					} catch (Exception ignore) {
					}
				}
			}
		} else {
			distFromC.addItem(context.getDistrict());
			distFromC.setSelectedItem(context.getDistrict());
		}
	}
	/// -----------------------

	/**
	 * get the schools in the selected district.
	 */
	/// -----------------------
	public void getSchools() {
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try { // get the sponsor table data
			String sqlString = "SELECT distinct spschool FROM sponsor WHERE spyear = ? and spdistrict = ? ORDER BY spschool";
			// With district "900", schools from all districts for the year are listed.
			boolean allDistricts = context.getDistrict().equals("900");
			if (allDistricts) {
				sqlString = "SELECT distinct spschool FROM sponsor WHERE spyear = ? ORDER BY spschool";
			}
			pstmt = context.getDataLink().prepareStatement(sqlString, false);
			pstmt.setString(1, context.getYear());
			if (!allDistricts) {
				pstmt.setString(2, context.getDistrict());
			}
			System.out.println("schools: " + pstmt.toString());
			rs = pstmt.executeQuery();
			String schoolNumber2 = "";
			if (rs != null) {
				System.out.print("removing schools from schFromC ");
				schFromC.removeAllItems();
				while (rs.next()) {
					System.out.print(".");
					schoolNumber2 = rs.getString("spschool") != null ? rs.getString("spschool").trim() : "";
					if (!schoolNumber2.equals("")) {
						schFromC.addItem(schoolNumber2); // put in the school numbers
						// The context school is left to the school combo's listener.
					}
				}
				System.out.println("[DONE]");
			}
		} catch (SQLException e) {
			System.out.println("SQL Exception: " + e);
		} finally { //clean up time to keep things clean
			if (rs != null) {
				try {
					rs.close();
					rs = null;
				} catch (Exception ignore) {
				}
			}
			if (pstmt != null) {
				try {
					pstmt.close();
					pstmt = null;
				} catch (Exception ignore) {
				}
			}
		}
	}
	/// -----------------------

	/**
	 * Get data from the sponsor table
	 */
	/// -----------------------
	public void getSponsorFile() {     //this method gets data from sponsor table
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try { // get the sponsor table data
			pstmt = context.getDataLink().prepareStatement("SELECT spname, " +
							"spgrpk, spgrpkse, spgrpkinf, spgr0, spgr1, spgr2, " +
							"spgr3, spgr4, spgr5, spgr6, spgr7, spgr8, spgr9, " +
							"spgr10, spgr11, spgr12, spstate " +
							"FROM sponsor WHERE spyear = ? AND spdistrict = ? " +
							"AND spschool = ?",
					false);
			pstmt.setString(1, context.getYear());
			pstmt.setString(2, context.getDistrict());
			pstmt.setString(3, context.getSchool());
			rs = pstmt.executeQuery();
			// If no sponsor row exists, every grade flag is set to "Y" so the grade lists offer
			// all grades. The state stays at its previous value, which starts as "".
			rs.last();
			if (!rs.last()) {
				preK = "Y";
				preKse = "Y";
				preKinf = "Y";
				gr0 = "Y";
				gr1 = "Y";
				gr2 = "Y";
				gr3 = "Y";
				gr4 = "Y";
				gr5 = "Y";
				gr6 = "Y";
				gr7 = "Y";
				gr8 = "Y";
				gr9 = "Y";
				gr10 = "Y";
				gr11 = "Y";
				gr12 = "Y";
			}
			// When a row exists, the grade flags come from the last row of the result. A null flag
			// column would fail the equals("Y") checks done by the callers.
			if (rs.last()) {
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
				state = rs.getString("spstate");
			}
		} catch (SQLException e) {
			System.out.println("SQL Exception: " + e);
		} finally { //clean up time to keep things clean
			if (rs != null) {
				try {
					rs.close();
					rs = null;
				} catch (Exception ignore) {
				}
			}
			if (pstmt != null) {
				try {
					pstmt.close();
					pstmt = null;
				} catch (Exception ignore) {
				}
			}
		}
	} // getSponsorFile
	/// -----------------------

	/**
	 * Sets the tool tip text.
	 */
	/// -----------------------
	public void setToolTips() { // sets the tool tips during the run
		assignToolTip(setupYearC, "genyear");
		assignToolTip(setupB, "gensetup");
		assignToolTip(quitB, "genquit");
		infoB.setToolTipText("Application Information");
		helpB.setToolTipText("Application Help  " + VERSION);
		assignToolTip(termsB, "genterms");
		assignToolTip(schFromC, "genschfrom");
		assignToolTip(gradeFromC, "gengradefrom");
		assignToolTip(gradeToC, "gengradeto");
		assignToolTip(genderC, "gengender");
		assignToolTip(ethnicC, "genethnic");
		assignToolTip(printAllB, "genokaybutton");
		assignToolTip(printSelB, "genokaybutton");

	}
	/// -----------------------

	/**
	 * Assign tooltip.
	 * @param ob JComponent
	 * @param dbField String
	 */
	/// -----------------------
	public void assignToolTip(JComponent ob, String dbField) {
		// Components that are not built yet, such as setup combos before the dialog exists, are
		// skipped without error.
		if (ob == null || dbField == null || master == null) {
			return;
		}
		if (master.getCodeReader() == null) {
			ob.setToolTipText("No tip available-" + dbField);
			return;
		}
		// The datatab reader is fetched once and cached. If the fetch fails, the tooltip falls
		// back to a "No tip available" text.
		if (datatab == null) {
			try {
				datatab = master.getCodeReader().getDataTabDB();
			} catch (Exception e) {
				JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE); //show the error dialog message
				ob.setToolTipText("No tip available-" + dbField);
				return; //could not get database
			}
		}
		String tip = datatab.getToolTip(dbField);
		if (tip != null) {
			ob.setToolTipText(tip + "-" + dbField);
		} else {
			ob.setToolTipText("No tip available-" + dbField);
		}
	}
	/// -----------------------

	/// set columnwidth by mode
	/**
	 * Set column width
	 */
	/// -----------------------
	public void setColumnWidth() {
		int columnCount = headers.size(); //get number of columns displaying
		// The width and colour arrays are indexed by model column number and sized for a 21-column
		// table. Tables with 19, 22 or 26 columns switch to arrays of matching length below. Any
		// other count keeps the 21-entry arrays, so it must not exceed 21 columns.
		int[] minArray = new int[]{60, 160, 30, 30, 30, 30, 30, 30, 50, 25, 40, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50};//21 max
		int[] maxArray = new int[]{60, 160, 30, 30, 30, 30, 30, 30, 50, 25, 40, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50};//21 max
		int[] prefArray = new int[]{60, 160, 30, 30, 30, 30, 30, 30, 50, 25, 40, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50};//21 max
		Color[] BACKGROUND = new Color[]{PamsColor.YELLOW, PamsColor.YELLOW, PamsColor.BUTTON_GRAY, PamsColor.BUTTON_GRAY,
				PamsColor.BUTTON_GRAY, PamsColor.PEACH, PamsColor.PEACH, PamsColor.PEACH,
				PamsColor.PEACH, PamsColor.PEACH, PamsColor.PEACH, PamsColor.WHITE,
				PamsColor.WHITE, PamsColor.WHITE, PamsColor.COL_GREEN, PamsColor.WHITE,
				PamsColor.WHITE, PamsColor.WHITE, PamsColor.COL_GREEN, PamsColor.PINK, PamsColor.WHITE}; //21 max
		int times = 21;
		if (columnCount == 22) {
			minArray = new int[]{60, 160, 30, 30, 30, 30, 30, 30, 50, 25, 40, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50}; //22 max
			maxArray = new int[]{60, 160, 30, 30, 30, 30, 30, 30, 50, 25, 40, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50}; //22 max
			prefArray = new int[]{60, 160, 30, 30, 30, 30, 30, 30, 50, 25, 40, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50}; //22 max
			BACKGROUND = new Color[]{PamsColor.YELLOW, PamsColor.YELLOW, PamsColor.BUTTON_GRAY, PamsColor.BUTTON_GRAY,
					PamsColor.BUTTON_GRAY, PamsColor.PEACH, PamsColor.PEACH, PamsColor.PEACH,
					PamsColor.PEACH, PamsColor.PEACH, PamsColor.PEACH, PamsColor.WHITE,
					PamsColor.COL_GREEN, PamsColor.WHITE, PamsColor.COL_GREEN, PamsColor.PINK,
					PamsColor.WHITE, PamsColor.COL_GREEN, PamsColor.WHITE, PamsColor.COL_GREEN, PamsColor.PINK, PamsColor.WHITE};
			times = 22;
		}
		if (columnCount == 26) {
			minArray = new int[]{60, 160, 30, 30, 30, 30, 30, 30, 50, 25, 40, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50}; //26 max
			maxArray = new int[]{60, 160, 30, 30, 30, 30, 30, 30, 50, 25, 40, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50}; //26 max
			prefArray = new int[]{60, 160, 30, 30, 30, 30, 30, 30, 50, 25, 40, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50}; //26 max
			BACKGROUND = new Color[]{PamsColor.YELLOW, PamsColor.YELLOW, PamsColor.BUTTON_GRAY, PamsColor.BUTTON_GRAY,
					PamsColor.BUTTON_GRAY, PamsColor.PEACH, PamsColor.PEACH, PamsColor.PEACH,
					PamsColor.PEACH, PamsColor.PEACH, PamsColor.PEACH, PamsColor.WHITE,
					PamsColor.WHITE, PamsColor.COL_GREEN, PamsColor.WHITE, PamsColor.WHITE,
					PamsColor.COL_GREEN, PamsColor.PINK, PamsColor.WHITE, PamsColor.WHITE,
					PamsColor.COL_GREEN, PamsColor.WHITE, PamsColor.WHITE, PamsColor.COL_GREEN, PamsColor.PINK, PamsColor.WHITE};
			times = 26;
		} else if (columnCount == 19) {
			minArray = new int[]{60, 160, 30, 30, 30, 30, 30, 30, 50, 25, 40, 50, 50, 50, 50, 50, 50, 50, 50}; //19 max
			maxArray = new int[]{60, 160, 30, 30, 30, 30, 30, 30, 50, 25, 40, 50, 50, 50, 50, 50, 50, 50, 50}; //19 max
			prefArray = new int[]{60, 160, 30, 30, 30, 30, 30, 30, 50, 25, 40, 50, 50, 50, 50, 50, 50, 50, 50}; //19 max
			BACKGROUND = new Color[]{PamsColor.YELLOW, PamsColor.YELLOW, PamsColor.BUTTON_GRAY, PamsColor.BUTTON_GRAY,
					PamsColor.BUTTON_GRAY, PamsColor.PEACH, PamsColor.PEACH, PamsColor.PEACH,
					PamsColor.PEACH, PamsColor.PEACH, PamsColor.PEACH, PamsColor.WHITE,
					PamsColor.WHITE, PamsColor.COL_GREEN, PamsColor.WHITE, PamsColor.WHITE,
					PamsColor.COL_GREEN, PamsColor.PINK, PamsColor.WHITE};
			times = 19;
		}
		// One renderer per column, because each column has its own background colour. Columns 2 to
		// 8 are centred.
		DefaultTableCellRenderer[] defaultRenderer = new DefaultTableCellRenderer[columnCount];
		for (int x = 0; x < columnCount; x++) { //one renderer per column
			defaultRenderer[x] = new DefaultTableCellRenderer();
			defaultRenderer[x].setBackground(BACKGROUND[x]); // set table cell background
			if (x >= 2 && x <= 8) { // table columns 2 through 8
				defaultRenderer[x].setHorizontalAlignment(SwingConstants.CENTER); // table cell alignment
			}
		}
		AgeCellRenderer ageRenderer = new AgeCellRenderer();
		ageRenderer.setHorizontalAlignment(SwingConstants.CENTER);
		columnCount = tableModel.getColumnCount();
		for (int j = 0; j < columnCount; j++) {
			// get the offical column number
			int col = tableModel.getNumber(j);
			column = listTable.getColumnModel().getColumn(j);
			listTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
			column.setMinWidth(minArray[col]);
			column.setMaxWidth(maxArray[col]);
			column.setPreferredWidth(prefArray[col]);
			// The age renderer is chosen by visible position j, not by model column. Positions 5
			// to 8 use it only when the sponsor state is "LA". Positions 9 and 10 always use it.
			if (j >= 5 && j < 8 && state.equals("LA")) {
				column.setCellRenderer(ageRenderer);
			} else if (j == 8 && state.equals("LA")) {
				ageRenderer = new AgeCellRenderer();
				column.setCellRenderer(ageRenderer);
			} else if (j >= 9 && j <= 10) {
				column.setCellRenderer(ageRenderer);
			} else {
				column.setCellRenderer(defaultRenderer[col]);
			}
			column.setHeaderRenderer(tableCellRenderer);
		}
		updateHeaderTooltips(); //update the tooltips
	}
	/// -----------------------

	/* ************************************************************************	**
	 **																			**
	 **							BUTTON METHODS									**
	 **																			**
	 ** ************************************************************************ */
	/// -----------------------
	void okayB_actionPerformed(ActionEvent e) {
		// The context is updated from the dialog before saving and loading, so the title, report
		// headers and drill-downs use the chosen year, district and school.
		context.setYear(setupYearC.getSelectedItem().toString());
		context.setDistrict(distFromC.getSelectedItem().toString());
		context.setSchool(schFromC.getSelectedItem().toString());
		setCursor(wCURSOR); // set the cursor to wait cursor
		saveSetup();
		setupFrame.dispose();
		statusBar.setIndeterminate(true);
		statusBar.setText("Processing... Please wait while gathering data."); //update the status bar
		HashMap parameters = new HashMap();
		parameters.put("district", (String) distFromC.getSelectedItem());
		parameters.put("school", (String) schFromC.getSelectedItem());
		parameters.put("year", (String) setupYearC.getSelectedItem());
		parameters.put("gradeFrom", (String) gradeFromC.getSelectedItem());
		parameters.put("gradeThru", (String) gradeToC.getSelectedItem());
		parameters.put("gender", (String) genderC.getSelectedItem());
		parameters.put("ethnic", (String) ethnicC.getSelectedItem());
		parameters.put("asofDateSetup", asofdateT.getText());
		parameters.put("selectedSport", (String) sportC.getSelectedItem());
		parameters.put("chkSpedInstalled", chkSpedInstalled.isSelected() ? "true" : "false");
		parameters.put("chkSped", chkSped.isSelected() ? "true" : "false");
		parameters.put("chkNonsped", chkNonsped.isSelected() ? "true" : "false");
		// The sped flags are passed as the strings "true" and "false". When "All" is selected,
		// both chkSped and chkNonsped report false.
		athleticsUtil.setParameters(Master.getConnection(), parameters);
		// Rebuilds the whole table from the data just loaded for these parameters.
		setTablePanel();
		statusBar.setIndeterminate(false);
		statusBar.setText(null); //update the status bar
		// The saved sport string must be empty or at least 4 characters long. The first four
		// characters are dropped before the sport name is shown in the title.
		sportSetup = sportSetup.trim();
		if (!sportSetup.equals("")) {
			String sport = sportSetup.substring(4, sportSetup.length());
			sport = sport.trim();
			titlePanel.setTitleA("<html><em><b>Athletic Eligibility List</b></em></html>");
			titlePanel.setTitleB("<html><em><b>for</b></em></html>");
			titlePanel.setTitleC("<html><em><b>" + sport + "</b></em></html>");
		}
		setCursor(dCURSOR); // set the cursor back to default
	} //okayB_actionPerformed
	/// -----------------------

	/**
	 * Hides the setup window
	 * @param e ActionEvent
	 */
	/// -----------------------
	void closeB_actionPerformed(ActionEvent e) {
		setupFrame.setVisible(false);
	} //closeB_actionPerformed
	/// -----------------------

	/**
	 * Closes the program
	 * @param e ActionEvent
	 */
	/// -----------------------
	void quitB_actionPerformed(ActionEvent e) {
		saveSetup();
		setupFrame.dispose();
		cleanup();
		this.dispose();
	} // quitB_actionPerformed
	/// -----------------------

	/**
	 * Updates the Current GPA
	 * @param e ActionEvent
	 */
	/// -----------------------
	void updateB_actionPerformed(ActionEvent e) {
		setCursor(wCURSOR); // set the cursor to wait cursor
		statusBar.setText("Please Wait, Loading Update Current Year GPA Components..."); //update the status bar
		new grCurrentGPA(master);
		statusBar.setText(null);
		setCursor(dCURSOR); // set the cursor to default cursor
	} // updateB_actionPerformed
	/// -----------------------

	/**
	 * Displays the setup window
	 * @param e ActionEvent
	 */
	/// -----------------------
	void setupB_actionPerformed(ActionEvent e) {
		setupFrame.setVisible(true); //bring up the setupFrame
	} // setupB_actionPerformed
	/// -----------------------

	/**
	 * Display the Red Box information
	 * @param e ActionEvent
	 */
	/// -----------------------
	void infoB_actionPerformed(ActionEvent e) {
		setCursor(wCURSOR); // set the cursor to wait cursor
		statusBar.setText("Please Wait, Loading Info Components..."); //update the status bar
		showRedBox();
		statusBar.setText(null); //update the status bar and cursor to default
		setCursor(dCURSOR); // set the cursor to default cursor
	} // infoB_actionPerformed
	/// -----------------------

	/**
	 * Display application help
	 * @param e ActionEvent
	 */
	/// -----------------------
	void helpB_actionPerformed(ActionEvent e) {
		setCursor(wCURSOR); // set the cursor to wait cursor
		statusBar.setText("Please Wait, Loading Help Components..."); //update the status bar
		new miscHelpBox(this, "Athletic Eligibility List", "[helpgrLHSAAList]", "grLHSAAList.txt", true);
		statusBar.setText(null); //update the status bar and cursor to default
		setCursor(dCURSOR); // set the cursor to default cursor
	} // helpB_actionPerformed
	/// -----------------------

	/**
	 * Display Terms of Use
	 * @param e ActionEvent
	 */
	/// -----------------------
	void termsB_actionPerformed(ActionEvent e) {
		setCursor(wCURSOR); // set the cursor to wait cursor
		statusBar.setText("Please Wait, Loading Terms Of Use Components..."); //update the status bar
		showTerms = new miscDoTerms();
		statusBar.setText(null); //update the status bar and cursor to default
		setCursor(dCURSOR); // set the cursor to default cursor
	} //termsB_actionPerformed
	/// -----------------------

	/**
	 * Prints all the rows.
	 * @param e ActionEvent
	 */
	/// -----------------------
	void printAllB_actionPerformed(ActionEvent e) {
		String sped = "";
		if (chkSped.isSelected()) {
			sped = "Sped Only";
		}
		if (chkNonsped.isSelected()) {
			sped = "Non Sped Only";
		}
		statusBar.setText("Please Wait, Loading Print Reporting Components..."); //update the status bar
		int counter = 0, selectedRows = 0;
		int totalRows = listTable.getRowCount();
		statusBar.setMinimum(0);
		statusBar.setMaximum(totalRows);
		statusBar.setVisible(true); //allow status bar to show
		//construct the rows to be printed
		int[] rowPrint = new int[totalRows]; //build the array to allow needed rows to pass
		boolean row = false; //not selected
		for (int currentRow = 0; currentRow < totalRows; currentRow++) {
			//update the status bar
			statusBar.setText("Please Wait, Sorting Selected Components To Print..." + currentRow + " of " + totalRows);
			statusBar.setValue(currentRow); //update the status bar
			// Print All passes every view row index, 0 to the row count minus 1.
			rowPrint[currentRow] = currentRow;
		}
		statusBar.setText("Please Wait, Formatting Report Heading Components..."); //update the status bar
		//produce the report
		String SUBHEADER = "Grade Point Averages";   //main subheader
		String LEFT1 = "School: " + context.getSchool() + "  " + context.getSchoolName();
		String LEFT2 = "Year: " + context.getYear() + "  Grades From: " + gradeFromC.getSelectedItem().toString() +
				" To: " + gradeToC.getSelectedItem().toString();
		String LEFT3 = "Gender: " + genderC.getSelectedItem().toString() +
				"  Ethnic: " + ethnicC.getSelectedItem().toString() + "  " + sped;
		String RIGHT1 = ""; //right header 2 rows
		String RIGHT2 = sportL.getText() + ": " + sportC.getSelectedItem().toString();
		String RIGHT3 = "As Of Date: " + asofdateT.getText();
		statusBar.setText("Please Wait, Loading Print Reporting Components..."); //update the status bar
		new miscPrintJasperReport(listTable, 1, PROGRAM, SUBHEADER,
				LEFT1, LEFT2, LEFT3, RIGHT1 + " " + RIGHT2, RIGHT3,
				MODULE_NAME + " v." + VERSION, "", "",
				8, 8, 999999, rowPrint); //no wrap or lt/rt footer
		statusBar.setText(null);
		statusBar.setVisible(false); //allow status bar to hide
	} // printAllB_actionPerformed
	/// -----------------------

	/**
	 * Prints the selected rows.
	 * @param e ActionEvent
	 */
	/// -----------------------
	void printSelB_actionPerformed(ActionEvent e) {
		statusBar.setText("Please Wait, Loading Print Reporting Components..."); //update the status bar
		int counter = 0, selectedRows = 0;
		int totalRows = listTable.getSelectedRowCount();
		statusBar.setMinimum(0);
		statusBar.setMaximum(totalRows);
		statusBar.setVisible(true); //allow status bar to show
		//construct the selected rows to be printed
		int[] rowPrint = listTable.getSelectedRows(); //build the array of selected rows
		boolean row = true; //selected
		// When nothing is selected, rowPrint has length zero and the selected row count is zero
		// too, so the loop adds no rows.
		if (rowPrint.length == 0) { //no rows selected
			for (int currentRow = 0; currentRow < totalRows; currentRow++) {
				//update the status bar
				statusBar.setText("Please Wait, Sorting Selected Components To Print..."
						+ currentRow + " of " + totalRows);
				statusBar.setValue(currentRow); //update the status bar
				rowPrint[currentRow] = currentRow;
			}
			row = false;
		}
		statusBar.setText("Please Wait, Formatting Report Heading Components..."); //update the status bar
		//produce the report
		String SUBHEADER = "Grade Point Averages";   //main subheader
		String LEFT1 = "School: " + context.getSchool() + "  " + context.getSchoolName();
		String LEFT2 = "Year: " + context.getYear() + "  Grades From: " + gradeFromC.getSelectedItem().toString() +
				" To: " + gradeToC.getSelectedItem().toString();
		String LEFT3 = "Gender: " + genderC.getSelectedItem().toString() +
				"  Ethnic: " + ethnicC.getSelectedItem().toString();
		String RIGHT1 = ""; //right header 2 rows
		String RIGHT2 = sportL.getText() + ": " + sportC.getSelectedItem().toString();
		String RIGHT3 = "As Of Date: " + asofdateT.getText();
		statusBar.setText("Please Wait, Loading Print Reporting Components..."); //update the status bar
		new miscPrintJasperReport(listTable, 1, PROGRAM, SUBHEADER,
				LEFT1, LEFT2, LEFT3, RIGHT1 + " " + RIGHT2, RIGHT3,
				MODULE_NAME + " v." + VERSION, "", "",
				8, 8, 999999, rowPrint); //no wrap or lt/rt footer
		statusBar.setText(null);
		statusBar.setVisible(false); //allow status bar to hide
	} // printSelB_actionPerformed
	/// -----------------------

	/* ************************************************************************
	 ** 																		**
	 ** 						END BUTTON METHODS								**
	 ** 																		**
	 ** ************************************************************************ */
	/* ************************************************************************
	 ** 																		**
	 ** 							GRADES & 4X4 METHODS						**
	 ** 																		**
	 ** ************************************************************************ */

	/**
	 * get the grade schedule switches from the switches table.
	 */
	/// -----------------------
	public void getSwitches() {
		// Resets every schedule flag and bound first. Without this, a schedule found for an
		// earlier school or grade would leak into this lookup.
		isEight = false;
		isNine = false;
		isSix = false;
		isFour = false;
		gradeFrom4x4int = 100;
		gradeThru4x4int = 100;
		gradeFrom6wkint = 100;
		gradeFrom8wkint = 100;
		gradeThru6wkint = 100;
		gradeFrom9wkint = 100;
		gradeThru9wkint = 100;
		gradeThru8wkint = 100;
		gradeFrom4x4 = "";
		gradeThru4x4 = "";
		gradeFrom6wk = "";
		gradeThru6wk = "";
		gradeFrom9wk = "";
		gradeThru9wk = "";
		gradeFrom8wk = "";
		gradeThru8wk = "";
		String sqlString;
		try {
			// With no grade chosen, or the "101" placeholder, all type-03 switch rows for the
			// school are read. Otherwise only rows whose from/thru range contains the chosen grade
			// are read. The chosen grade is concatenated into the SQL text, not bound as a
			// parameter.
			if (gradeFromChosen.isEmpty() || gradeFromChosen.equals("101")) {
				sqlString = "SELECT swrectype,swgpschedtype,swgpgdfrom,swgpgdthru,swschool," +
						"swyear,recnum FROM switches WHERE swyear = ? AND " +
						"swdistrict = ? AND swschool = ? " +
						"AND swrectype='03' and swgpgdfrom !='40' ORDER BY swschool,swgpgdthru";
			} else {
				sqlString = "SELECT swrectype,swgpschedtype,swgpgdfrom,swgpgdthru,swschool," +
						"swyear,recnum FROM switches WHERE swyear = ? AND " +
						"swdistrict = ? AND swschool = ? and " +
						"to_number(swgpgdfrom,'99') <= '" + gradeFromChosen + "' " +
						"and to_number(swgpgdthru,'99') >= '" + gradeFromChosen + "' " +
						"AND swrectype='03' and swgpgdfrom !='40' ORDER BY swschool,swgpgdthru";
			}
			System.out.println(sqlString);
			pstmt = context.getDataLink().prepareStatement(sqlString, false);
			pstmt.setString(1, context.getYear());
			pstmt.setString(2, context.getDistrict());
			pstmt.setString(3, context.getSchool());
			rs = pstmt.executeQuery();
			// Rows are ordered by swgpgdthru. When a schedule type appears more than once, the
			// last row, the one with the highest upper grade, sets that type's bounds.
			while (rs.next()) {
				String scheduleType = rs.getString("swgpschedtype");
				if (scheduleType.equals("4")) {
					isFour = true;
					gradeFrom4x4 = rs.getString("swgpgdfrom");
					gradeFrom4x4int = rs.getInt("swgpgdfrom");
					gradeThru4x4 = rs.getString("swgpgdthru");
					gradeThru4x4int = rs.getInt("swgpgdthru");
				} else if (scheduleType.equals("8")) {
					isEight = true;
					gradeFrom8wk = rs.getString("swgpgdfrom");
					gradeFrom8wkint = rs.getInt("swgpgdfrom");
					gradeThru8wk = rs.getString("swgpgdthru");
					gradeThru8wkint = rs.getInt("swgpgdthru");
				} else if (scheduleType.equals("6")) {
					isSix = true;
					gradeFrom6wk = rs.getString("swgpgdfrom");
					gradeFrom6wkint = rs.getInt("swgpgdfrom");
					gradeThru6wk = rs.getString("swgpgdthru");
					gradeThru6wkint = rs.getInt("swgpgdthru");
				} else if (scheduleType.equals("9")) {
					isNine = true;
					gradeFrom9wk = rs.getString("swgpgdfrom");
					gradeFrom9wkint = rs.getInt("swgpgdfrom");
					gradeThru9wk = rs.getString("swgpgdthru");
					gradeThru9wkint = rs.getInt("swgpgdthru");
				}
			}
		} catch (SQLException ex) {
			System.out.println("SQL Exception: " + ex);
		} finally { //clean up time to keep things clean
			if (rs != null) {
				try {
					rs.close();
					rs = null;
				} catch (Exception ignore) {
				}
			}
			if (pstmt != null) {
				try {
					pstmt.close();
					pstmt = null;
				} catch (Exception ignore) {
				}
			}
		}
	} // getSwitches
	/// -----------------------

	/**
	 * set to school year being processed.
	 * @param e ActionEvent
	 */
	/// -----------------------
	void setupYearC_actionPerformed(ActionEvent e) {
		if (setupYearC.getSelectedItem() != null) {
			context.setYear(setupYearC.getSelectedItem().toString().trim());
		}
	} // setupYearC_actionPerformed
	/// -----------------------

	/**
	 * get the schools while the user selects a different district.
	 * @param e ActionEvent
	 */
	/// -----------------------
	void distFromC_actionPerformed(ActionEvent e) {
		if (distFromC.getSelectedItem() != null) {
			context.setDistrict(distFromC.getSelectedItem().toString().trim());
		}
		getSchools(); //be sure the schools reflect the current district
	} // distFromC_actionPerformed
	/// -----------------------

	/**
	 * when the user selects a different school, recalculate the grade levels.
	 * @param e ActionEvent
	 */
	/// -----------------------
	void schFromC_actionPerformed(ActionEvent e) {
		if (schFromC.getSelectedItem() == null) {
			return;
		}
		// The school must be set in context before getSponsorFile and getSwitches run, because
		// both query by context year, district and school.
		context.setSchool(schFromC.getSelectedItem().toString().trim());
		setTitle(PROGRAM + "                           Site:" + context.getSchool() + " " + context.getSchoolName() + "          " + MODULE_NAME + " v" + VERSION); // update the window title
		getSponsorFile();
		getSwitches();
		gradeFromC.removeAllItems();
		String lowGrade = null;
		String highGrade = null;
		boolean pk = false;
		//init pk switches
		if (preK.equals("Y")) {
			pk = true;
		}
		if (preKse.equals("Y")) {
			pk = true;
		}
		if (preKinf.equals("Y")) {
			pk = true;
		}
		if (pk) {
			gradeFromC.addItem("-1");
			lowGrade = "-1";
			highGrade = "-1";
		}
		// Each enabled grade is appended in ascending order. lowGrade keeps the first grade added,
		// and highGrade ends as the last one. For example, flags for 09 through 12 give a low
		// grade of "09".
		if (gr0.equals("Y")) {
			gradeFromC.addItem("00");
			if (lowGrade == null) {
				lowGrade = "00"; //check for low grade
			}
			highGrade = "00"; // since 00 is the current high grade then set it to variable
		}

		if (gr1.equals("Y")) {
			gradeFromC.addItem("01");
			if (lowGrade == null) {
				lowGrade = "01"; //check for low grade
			}
			highGrade = "01"; // since 01 is the current high grade then set it to variable
		}
		if (gr2.equals("Y")) {
			gradeFromC.addItem("02");
			if (lowGrade == null) {
				lowGrade = "02"; //check for low grade
			}
			highGrade = "02"; // since 02 is the current high grade then set it to variable
		}
		if (gr3.equals("Y")) {
			gradeFromC.addItem("03");
			if (lowGrade == null) {
				lowGrade = "03"; //check for low grade
			}
			highGrade = "03"; // since 03 is the current high grade then set it to variable
		}
		if (gr4.equals("Y")) {
			gradeFromC.addItem("04");
			if (lowGrade == null) {
				lowGrade = "04"; //check for low grade
			}
			highGrade = "04"; // since 04 is the current high grade then set it to variable
		}
		if (gr5.equals("Y")) {
			gradeFromC.addItem("05");
			if (lowGrade == null) {
				lowGrade = "05"; //check for low grade
			}
			highGrade = "05"; // since 05 is the current high grade then set it to variable
		}
		if (gr6.equals("Y")) {
			gradeFromC.addItem("06");
			if (lowGrade == null) {
				lowGrade = "06"; //check for low grade
			}
			highGrade = "06"; // since 06 is the current high grade then set it to variable
		}
		if (gr7.equals("Y")) {
			gradeFromC.addItem("07");
			if (lowGrade == null) {
				lowGrade = "07"; //check for low grade
			}
			highGrade = "07"; // since 07 is the current high grade then set it to variable
		}
		if (gr8.equals("Y")) {
			gradeFromC.addItem("08");
			if (lowGrade == null) {
				lowGrade = "08"; //check for low grade
			}
			highGrade = "08"; // since 08 is the current high grade then set it to variable
		}
		if (gr9.equals("Y")) {
			gradeFromC.addItem("09");
			if (lowGrade == null) {
				lowGrade = "09"; //check for low grade
			}
			highGrade = "09"; // since 09 is the current high grade then set it to variable
		}
		if (gr10.equals("Y")) {
			gradeFromC.addItem("10");
			if (lowGrade == null) {
				lowGrade = "10"; //check for low grade
			}
			highGrade = "10"; // since 10 is the current high grade then set it to variable
		}

		if (gr11.equals("Y")) {
			gradeFromC.addItem("11");
			if (lowGrade == null) {
				lowGrade = "11"; //check for low grade
			}
			highGrade = "11"; // since 11 is the current high grade then set it to variable
		}
		if (gr12.equals("Y")) {
			gradeFromC.addItem("12");
			if (lowGrade == null) {
				lowGrade = "12";
			}     //check for low grade
			highGrade = "12"; // since 12 is the current high grade then set it to variable
		}
		// Selecting the low grade fires gradeFromC_actionPerformed, which rebuilds the "through"
		// list for that grade's schedule.
		gradeFromC.setSelectedItem(lowGrade); // set the lowest grade to gradeFromC
	} // schFromC_actionPerformed
	/// -----------------------

	/**
	 * when the user selects a different grade prepare the correct from
	 * and through grade combo boxes.
	 * @param e ActionEvent
	 */
	/// -----------------------
	void gradeFromC_actionPerformed(ActionEvent e) {
		// An empty selection maps to "101". That value makes getSwitches use its unfiltered query,
		// and it parses to an int that is above every range checked below.
		gradeFromChosen = gradeFromC.getSelectedItem() != null ? gradeFromC.getSelectedItem().toString().trim() : "101";
		getSwitches();
		gradeFromint = Integer.parseInt(gradeFromChosen.toString().trim());
		int gthru = 100;
		int gfrom = 101;
		isFour = false;
		isSix = false;
		isNine = false;
		isEight = false;
		// The range checks run in the order 4x4, 8-week, 6-week, 9-week, and each match overwrites
		// gfrom and gthru. When ranges overlap, the 9-week range wins. Unmatched schedules keep
		// their default bounds of 100, so they only match a grade of 100 or more.
		if (gradeFromint >= gradeFrom4x4int & gradeFromint <= gradeThru4x4int) {
			isFour = true;
			gfrom = gradeFrom4x4int;
			gthru = gradeThru4x4int;
		}
		if (gradeFromint >= gradeFrom8wkint & gradeFromint <= gradeThru8wkint) {
			isEight = true;
			gfrom = gradeFrom8wkint;
			gthru = gradeThru8wkint;
		}
		if (gradeFromint >= gradeFrom6wkint & gradeFromint <= gradeThru6wkint) {
			isSix = true;
			gfrom = gradeFrom6wkint;
			gthru = gradeThru6wkint;
		}
		if (gradeFromint >= gradeFrom9wkint & gradeFromint <= gradeThru9wkint) {
			isNine = true;
			gfrom = gradeFrom9wkint;
			gthru = gradeThru9wkint;
		}
		gradeToC.removeAllItems();
		String addNum = "";
		String lastGrd = "";
		// With no matching schedule, gfrom stays 101 and gthru stays 100, so the loop adds nothing
		// and the "through" box is left empty.
		for (int i = gfrom; i <= gthru; i++) {
			// Pads single digits to two characters so items match the sponsor-based "from" list,
			// for example 5 becomes "05". -1 is left unpadded as "-1".
			if (i < 10 & i != -1) {
				addNum = "0" + i;
			} else {
				addNum = "" + i;
			}
			gradeToC.addItem(addNum);
		}
		// These checks run in a different order from the range checks above, 4x4, 6, 9, 8. If
		// several flags are set, the 8-week upper bound is the one selected.
		if (isFour) {
			lastGrd = gradeThru4x4;
		}
		if (isSix) {
			lastGrd = gradeThru6wk;
		}
		if (isNine) {
			lastGrd = gradeThru9wk;
		}
		if (isEight) {
			lastGrd = gradeThru8wk;
		}
		gradeToC.setSelectedItem(lastGrd);
	} // gradeFromC_actionPerformed
	/// -----------------------

	/**
	 * Main window is closing - release all resources.
	 * @param we WindowEvent
	 */
	/// -----------------------
	void mainProgram_windowClosing(WindowEvent we) {
		cleanup();
	} // mainProgram_windowClosing
	/// -----------------------

	/**
	 * Main window is iconified - close setupFrame.
	 * @param we WindowEvent
	 */
	/// -----------------------
	void mainProgram_windowIconified(WindowEvent we) {
		// Iconifying the main window disposes the setup dialog.
		if (setupFrame != null) {
			setupFrame.dispose();
		}
	} // mainProgram_windowIconified
	/// -----------------------

	/**
	 * Main window is opened - show the setupFrame.
	 * @param we WindowEvent
	 */
	/// -----------------------
	void mainProgram_windowOpened(WindowEvent we) {
		setupFrame.setVisible(true);
	} // mainProgram_windowOpened
	/// -----------------------

	////////////////////////////////////////////////////////////////////////
	//                  SUPPORT METHODS                                   //
	////////////////////////////////////////////////////////////////////////

	/// load component from manualcode array
	/**
	 * Creates a new combo box with data loaded from a manual.
	 * @param code String
	 * @return JComboBox tempBox
	 */
	/// -----------------------
	private JComboBox ComboLoader(String code) {
		JComboBox tempBox = new JComboBox();
		manualReader boxLoader = new manualReader();
		tempBox = boxLoader.getBox(code);
		return tempBox;
	} // ComboLoader
	/// -----------------------

	/**
	 * load years to selected schools twelve year range.
	 * @return JComboBox tempBox
	 */
	/// -----------------------
	private JComboBox getYears() {
		JComboBox tempBox = new JComboBox();
		new GetCurrYear();
		String schoolYear = context.getYear();
		// The first two digits are the start year of a "YYyy" school year. Years below 12 get 100
		// added so that subtracting 12 never goes negative. For example, "0506" gives 105 - 12 =
		// 93, so the list starts at "9394".
		int lastyr = Integer.parseInt(schoolYear.substring(0, 2)); // first two digits of the school year
		if (lastyr < 12) {
			lastyr = lastyr + 100;
		}
		lastyr = lastyr - 12; // start twelve years back
		// Builds 15 consecutive school years, wrapping each past 99 back to 00. For "1112" that is
		// "9900", "0001", and so on up to "1314".
		for (int i = 0; i < 15; i++) {
			if (lastyr >= 100) {
				lastyr = lastyr - 100;
			}
			String stuyear = Integer.toString(lastyr);
			int yearLen = stuyear.length();
			for (int padIndex = yearLen; padIndex < 2; padIndex++) {
				stuyear = "0" + stuyear;
			}
			int nextyr = lastyr + 1;
			if (nextyr >= 100) {
				nextyr = nextyr - 100;
			}
			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();
			for (int padIndex = yearLen; padIndex < 2; padIndex++) {
				stunyear = "0" + stunyear;
			}
			stuyear = stuyear + stunyear;
			tempBox.addItem(stuyear);
			lastyr++;
		}
		// reverse combo box
		JComboBox tempBox2 = new JComboBox();
		int num = tempBox.getItemCount();
		num = num - 1;
		// Copies items from the last index down to index 1, so the returned box lists the newest
		// year first and holds 14 entries. For "1112" it runs from "1314" down to "0001".
		for (int i = num; i > 0; i--) {
			tempBox.setSelectedIndex(i);
			tempBox2.addItem(tempBox.getSelectedItem());
		}

		// Preselects the current context year. If that year is not in the list, the box keeps its
		// first item.
		tempBox2.setSelectedItem(schoolYear);
		return tempBox2;
	} // getYears
	/// -----------------------

	/**
	 * Shows permission denied dialog.
	 */
	/// -----------------------
	public static void showPermissionDialog() {
		JOptionPane.showMessageDialog(null, "Permission Denied. Please See Your Administrator If You Feel this is Incorrect.", "PERMISSIONS BLOCK", JOptionPane.INFORMATION_MESSAGE);
	} // showPermissionDialog
	/// -----------------------

	/**
	 * Show date information in the text field.
	 * @param datetxt JTextField
	 */
	/// -----------------------
	public void showDate(JTextField datetxt) {
		String curDateStr = datetxt.getText();
		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
		}
		String newDateStr = "";
		try {
			GetADate newDate = new GetADate(curDateStr);
			newDateStr = newDate.UsersInputDate;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
		}
		if (newDateStr == null) {
			newDateStr = "";
		}

		String formDateStr = "";
		try {
			FormatDate fd = new FormatDate(newDateStr);
			formDateStr = fd.returnFormattedDate;
		} catch (Exception e) {
			JOptionPane.showMessageDialog(null, e, "Error", JOptionPane.ERROR_MESSAGE);
		}

		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
		datetxt.setText(finDateStr);
	}
	/// -----------------------

	/**
	 * Shows error dialog.
	 * @param title String
	 * @param message String
	 */
	/// -----------------------
	private void showErrorDialog(String title, String message) {
		JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
	} // showErrorDialog
	/// -----------------------

	/**
	 * Shows an information dialog.
	 * @param msg String
	 */
	/// -----------------------
	public void showInfoDialog(String msg) {
		JOptionPane.showMessageDialog(null, msg, "Information", JOptionPane.INFORMATION_MESSAGE);
	} // showInfoDialog
	/// -----------------------

	/**
	 * Wait - stand by.
	 * @param msg String
	 * @return int choice
	 */
	/// -----------------------
	public int showWaitDialog(String msg) {
		int choice = JOptionPane.showConfirmDialog(null, msg, "Please Wait", JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE);
		return choice;
	} // showWaitDialog
	/// -----------------------

	public void cleanup() {
		// titlePanel must already exist, which it does once the constructor has passed the
		// permission check.
		titlePanel.cleanup();
		if (showTerms != null) {
			showTerms.dispose();
		}
		if (setupFrame != null) {
			setupFrame.dispose();
		}
		if (redBoxD != null) {
			redBoxD.dispose();
		}
	}

	/// -----------------------
}
