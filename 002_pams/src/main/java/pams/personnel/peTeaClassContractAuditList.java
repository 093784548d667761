/*
 * Builds a Swing report window that lists each teacher's course assignments for one year and
 * district, read from the resource and courses tables. Staff whose records span more than one
 * object/function, district and school combination get an asterisk after their ID, and the
 * renderer shades that cell. Each row also gets a derived course type and the staff member's sex
 * and ethnic initial from personalinfo. The first constructor opens SetupDialog, whose Begin
 * button sets the shared fields year, district, useSchools and selectedSchoolS and then rebuilds
 * the table. The second constructor takes year, district and staff ID from its caller and runs the
 * query at once. Both need checkSecurityAccess to leave a connection, and need the lookup tables
 * loaded before getMSData runs.
 */
package pams.personnel;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.misc.schoolPanel;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sched.scUtility;

/**
 * Owns the frame, the optional setup dialog and every query and lookup table, so all state lives
 * in these fields and is shared by the inner classes.
 */
public class peTeaClassContractAuditList {

	String logschoolS = "";
	String logdistS = "";
	/**
	 * Setup records use the form "^key*value" and are read back by the second constructor and
	 * loadSetupFile; for example "^useschools*Y" holds one record.
	 */
	private final String SET_UP_PATH = "jpams/peTeaClassContractAuditList.txt";
	private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);
	private DataLink dlink = null;
	private boolean debug = false;
	/**
	 * Stays true until the first query has run. It decides whether setTablePanel fetches data,
	 * whether Begin must create statements first, and whether Quit in the dialog closes the whole
	 * window.
	 */
	private boolean opening = true;

	private boolean setupFound = false;
	/**
	 * The second constructor sets this to false, so a window opened for a given staff member has
	 * no Setup button.
	 */
	private boolean showSetupButton = true;
	/**
	 * When true, getMSData adds the "reschool = coschool" join condition so courses must also
	 * match on school.
	 */
	private boolean useSchools = true;

	/**
	 * Set only by the second constructor, so setTablePanel uses the caller's coordinates instead
	 * of centring on the screen.
	 */
	private boolean useSentLocation = false;
	private miscPreferences myPreferences;
	private Color panelBackgroundColor = new Color(141, 180, 180), comboboxBackgroundColor = new Color(250, 251, 206),
			buttonSelectedColor = new Color(149, 181, 234), buttonUnselectedColor = new Color(204, 255, 204),
			tableColor = new Color(250, 251, 206),
			tableHdrColor = new Color(204, 255, 255), mediumRedColor = new Color(255, 198, 198);
	private ComboMenuBar hideColBTN;
	private Connection coConnection = null;
	private Dimension buttonDim = new Dimension(125, 25);
	/**
	 * Keyed by a course comment code and valued by a course type string. Loaded from the "honors"
	 * list in getCourseTypeCodes and read for every row in getMSData.
	 */
	private HashMap courseCodes_hmp;
	/**
	 * Filled by getSPEDclasses with the six-character course code as key and the upper-cased
	 * four-character program code as value.
	 */
	private HashMap stateCodes_hmp = new HashMap(300, .7f);
	private int locationX = 0, locationY = 0;
	private JFrame jframe = new JFrame(getVersion());
	private JLabel districtLBLS = new JLabel("District: ", JLabel.RIGHT), districtLBL = new JLabel("District: ", JLabel.RIGHT),
			districtJLbl = new JLabel(), yearLBL = new JLabel("Year: ", JLabel.RIGHT), yearLBLS = new JLabel("Year: ", JLabel.RIGHT),
			yearJLbl = new JLabel(), schoolsLBL = new JLabel("Schools: ", JLabel.RIGHT), schoolsJLbl = new JLabel();
	private JMenu columnsMenu;
	private JPanel resultPanel = new JPanel(new BorderLayout()), infoPanel = new JPanel(), buttonPanel = new JPanel();
	private JTable dataTable = new JTable();
	private JScrollPane dataTableSP = new JScrollPane();
	private manualReader boxLoader = new manualReader();
	private Master master;
	private miscTableHide dataTableModel;
	private MultiRenderer renderer = new MultiRenderer();
	/**
	 * Prepared in setupStatements, run once per data row in getMSData with the staff number as its
	 * only parameter, and closed in closeAction.
	 */
	private PreparedStatement selectPersonalinfo = null;
	private ResultSet personalinfoData;
	private SetupDialog setupDlg = null;
	private Statement coStmt = null;
	private Statement statement;
	private String cocomm = "";
	private String cocorcode = "";
	private String courseType = "";
	private String district = "";
	private String noStuCourseCodes = "";
	/**
	 * Display and save form of the chosen schools, shown in the info panel and written to the
	 * setup file as "selectedschools".
	 */
	private String schoolS = "All";
	/**
	 * Pasted verbatim into an SQL "in (...)" list, so it must already be a list of quoted values.
	 * "All" or an empty value means no school filter.
	 */
	private String selectedSchoolS = "All";
	private String staffnumS = "";
	/**
	 * When non-empty, getMSData limits the data query to this one staff number.
	 */
	private String staffnumSent = "";
	private String year = "";
	/**
	 * The 17 headers. getMSData must add values to each row in exactly this order, and
	 * MultiRenderer treats column index 1 as Staff ID.
	 */
	private String[] colsArray = { "Teacher Name", "Staff ID", "Course Name", "Crs Cd", "Site Cd", "Obj/Func",
			"Crs Type", "Gd", "12 Hr", "S1 Stu", "S2 Stu", "S3 Stu", "S4 Stu", "Stu Site", "Section", "Sex", "Ethnic" };
	private stButton printBTN = new stButton("Print"),
			setupBTN = new stButton("Setup"),
			closeBTN = new stButton("Quit");
	private TableColumn column;
	private TableSorter dataTableSorter = new TableSorter();
	private Thread qt;
	private Vector colNames = new Vector(new ArrayList(Arrays.asList(colsArray))),
			dataV = new Vector(), multiContractStaff = new Vector(), SPED_vtr;
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	/**
	 * One visibility flag per header, handed to miscTableHide whenever a Hide Columns checkbox
	 * changes.
	 */
	private boolean[] columnsVisible = new boolean[colNames.size()];
	private boolean hasKP;
	private String login = "";
	private String Permit = "";
	private String secSchoolS = "";
	private String secDistrictS = "";

	/**
	 * Interactive entry point: builds an empty window and then the setup dialog, which loads saved
	 * choices and waits for Begin.
	 */
	public peTeaClassContractAuditList(Master m) {
		master = m;
		dlink = new DataLink(master);

		// check security access
		checkSecurityAccess();

		// A null connection means checkSecurityAccess denied access or the connection failed, so
		// no window or dialog is built.
		if (coConnection != null) {
			for (int i = 0; i < colNames.size(); i++) {
				columnsVisible[i] = true;
			}

			jframe.setSize(1000, 565);
			// opening is still true here, so setTablePanel shows the frame with a table of no rows
			// and does not query.
			setTablePanel();
			getNoStudentsCourseCodes();
			getCourseTypeCodes();
			getSPEDclasses();
			jframe.doLayout();

			// Constructing the dialog also restores saved settings and shows it, because its
			// constructor ends with setVisible(true).
			setupDlg = new SetupDialog();
		}
	}

	/**
	 * Direct entry point for a caller that already knows the year, district and staff member and
	 * wants the frame at a given size and position.
	 */
	public peTeaClassContractAuditList(Master m, String year, String district, String staffID, int width, int height, int locationX, int locationY) {
		master = m;
		dlink = new DataLink(master);

		// check security access
		checkSecurityAccess();

		if (coConnection != null) {
			this.year = year;
			this.district = district;
			this.locationX = locationX;
			this.locationY = locationY;
			selectedSchoolS = "All";
			schoolS = "All";
			staffnumSent = staffID;
			useSentLocation = true;

			// Only the useschools record matters here. For "^district*X^useschools*Y" the first
			// token yields key "district" and is skipped; the second sets useSchools true and
			// stops the loop.
			String setUp_string = setup_obj.getSetUpData(SET_UP_PATH);
			StringTokenizer tk1 = new StringTokenizer(setUp_string, "^");

			while (tk1.hasMoreTokens()) {

				String values = tk1.nextToken().toString();
				StringTokenizer tk2 = new StringTokenizer(values, "*");

				if (tk2.hasMoreTokens()) {

					String key = tk2.nextToken().toString().trim();

					if (key.equals("useschools")) {

						if (tk2.hasMoreTokens()) {
							String tmp = tk2.nextToken().toString().trim();

							if (tmp.equals("Y")) {
								useSchools = true;
							} else {
								useSchools = false;
							}

						} else {
							// A "useschools" key with no value counts as false but still counts as
							// found.
							useSchools = false;
						}

						setupFound = true;
						break;
					}
				}
			}

			// alert to Setup
			if (!setupFound) {
				javax.swing.JOptionPane.showMessageDialog(jframe, "Please execute the Teacher Class Assignments/Contract Audit Program from the New Year Menu in the PEP Command Center!", "ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
				closeAction();
				jframe.dispose();
				return;
			}

			jframe.setSize(width, height);
			opening = false;
			showSetupButton = false;
			// Statements must exist before setTablePanel, because opening is now false and
			// setTablePanel will call getMSData straight away.
			setupStatements();

			for (int i = 0; i < colNames.size(); i++) {
				columnsVisible[i] = true;
			}

			// These lookups must run before setTablePanel, since getMSData reads noStuCourseCodes'
			// source list, courseCodes_hmp and SPED_vtr.
			getNoStudentsCourseCodes();
			getCourseTypeCodes();
			getSPEDclasses();
			setTablePanel();
			jframe.doLayout();
		}
	}

	/**
	 * Sets the login district and school and, on success, the central office connection. Callers
	 * test coConnection afterwards to decide whether to go on.
	 */
	private void checkSecurityAccess() {
		System.out.println("I'm running in peTeaClassContractAuditList.java!");
		logschoolS = master.getSchool();
		if (logschoolS == null) {
			logschoolS = "";
		}
		logschoolS = logschoolS.trim();

		logdistS = master.getDistrict();
		if (logdistS == null) {
			logdistS = "";
		}
		logdistS = logdistS.trim();

		// On a secured account the secadd result replaces the district and school taken from
		// master, and supplies the login and permission type.
		if (master.pk.equalsIgnoreCase("Y")) {
			// Account is secured.
			hasKP = true;
			secadd thisAdd = new secadd(master, "Staff", "Teacher Class Contract Audit List");

			Permit = thisAdd.passType;
			login = thisAdd.login;
			secSchoolS = thisAdd.schoolNumberS;
			secDistrictS = thisAdd.schoolDistrictS;
			logschoolS = secSchoolS;
			logdistS = secDistrictS;

			System.out.println("Security Mode Activated, Login Type: " + login + ", Permissions: " + Permit
					+ ", District: " + secDistrictS + " and Security School: " + secSchoolS
					+ ", in checkSecurityAccess() in peTeaClassContractAuditList!");

			// Permission "NA" returns before checkCOConnection, so coConnection stays null and
			// both constructors build nothing. Closing the notice disposes the frame.
			if (Permit.equals("NA")) {
				coConnection = null;

				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				messWindow.getContentPane().setLayout(new GridLayout(1, 1));
				messWindow.getContentPane().setBackground(new Color(102, 153, 153));
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent we) {
						jframe.dispose();
					}
				});
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied! Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color(250, 251, 206));
				messWindow.getContentPane().add(WarningMessage);
				messWindow.show();
				return;
			}

		} // end if( master.pk.equalsIgnoreCase("Y") )

		// Normalised again because the secadd values may be null or padded.
		if (logschoolS == null) {
			logschoolS = "";
		}
		logschoolS = logschoolS.trim();

		if (logdistS == null) {
			logdistS = "";
		}
		logdistS = logdistS.trim();

		checkCOConnection();
	} // end checkSecurityAccess()

	/**
	 * Creates the connection and statement only when either is missing. Any failure leaves both
	 * null, which the constructors read as "do not open".
	 */
	public void checkCOConnection() {
		// if not connection or statement available, then create connection and
		// statement.
		if (coConnection == null || coStmt == null) {
			// The connection is always made for the current year from pePersonnelFunctions, not
			// for the year later chosen in the dialog.
			coConnection = pePersonnelFunctions.createCOConnection(pePersonnelFunctions.getCurrentYear());
			if (coConnection == null) {
				System.out.println(
						"An error occurred while establishing Central Office Connection, in checkCOConnection() in peTeaClassContractAuditList!");
				JOptionPane.showMessageDialog(null,
						"An error occurred while establishing Central Office Connection, in checkCOConnection() in peTeaClassContractAuditList!",
						"Central Office Connection Error", javax.swing.JOptionPane.ERROR_MESSAGE);
				coConnection = null;
				coStmt = null;
				return;
			}

			// Setup the current statement for the connection
			try {
				coStmt = coConnection.createStatement();
			} catch (Exception ex) {
				System.out.println(
						"An error occurred while creating Central Office Statement, in checkCOConnection() in peTeaClassContractAuditList!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(null,
						"An error occurred while creating Central Office Statement, in checkCOConnection() in peTeaClassContractAuditList!",
						"Central Office Connection Error", javax.swing.JOptionPane.ERROR_MESSAGE);
				coConnection = null;
				coStmt = null;
				return;
			}
		} // end if(coConnection==null || coStmt==null)
	} // end checkCOConnection method

	private void setupStatements() {
		try {
			// This general statement and the prepared personalinfo query both come from the
			// program's shared connection, separate from coConnection.
			statement = PAMSFrame.getConnection().createStatement();

		} catch (Exception ex) {
			System.out.println(
					"An error occurred while creating statement, in setupStatements() in peTeaClassContractAuditList()!");
			ex.printStackTrace();
			JOptionPane.showMessageDialog(jframe,
					"An error occurred while creating statement, in setupStatements() in peTeaClassContractAuditList()!",
					"ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
		}

		checkCOConnection();

		if (dlink != null) {
			try {
				// The query returns sex and first race code for one staff ID and is bound later,
				// per row, in getMSData.
				selectPersonalinfo = dlink.prepareStatement("select pesex, perace1 from personalinfo where pesid = ?",
						true);
			} catch (Exception ex) {
				System.out.println(
						"An error occurred while creating prepared statement, in setupStatements() in peTeaClassContractAuditList()!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(jframe,
						"An error occurred while creating prepared statement, in setupStatements() in peTeaClassContractAuditList()!",
						"ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
			}
		}
	} // end setupStatements() method

	/**
	 * Builds or rebuilds the whole frame. Begin calls it again after removing the old panels, so
	 * the info labels, table, menus and print button are all created anew each time.
	 */
	private void setTablePanel() {
		jframe.setIconImage(Toolkit.getDefaultToolkit().getImage("gears_f09.gif"));
		jframe.setBackground(panelBackgroundColor);
		infoPanel.setBackground(panelBackgroundColor);
		infoPanel.add(districtLBL);
		districtJLbl = new JLabel(district);
		infoPanel.add(districtJLbl);
		infoPanel.add(yearLBL);
		yearJLbl = new JLabel(year);
		infoPanel.add(yearJLbl);
		infoPanel.add(schoolsLBL);
		schoolsJLbl = new JLabel(schoolS);
		infoPanel.add(schoolsJLbl);

		resultPanel.setBackground(panelBackgroundColor);
		resultPanel.add(infoPanel, BorderLayout.NORTH);

		if (!opening) {
			// The query runs only after setup is complete. Until then dataV is empty and the table
			// has no rows.
			getMSData();
		}

		// Turns the row Vectors into a rows-by-17 array for the hiding model. The sorter sits
		// between the model and the JTable so header clicks can reorder rows.
		Object[][] obj = objArray.fixVector(dataV, dataV.size(), colNames.size());
		dataTableModel = new miscTableHide(obj, colNames);
		dataTableSorter = new TableSorter(dataTableModel);
		dataTable = new JTable(dataTableSorter);
		dataTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		dataTableSorter.addMouseListenerToHeaderInTable(dataTable);
		dataTableSP = new JScrollPane(dataTable);
		ExcelAdapter myAd = new ExcelAdapter(dataTable);
		dataTable.getTableHeader().setBackground(tableHdrColor);
		setColumnWidthColor();
		resultPanel.add(dataTableSP, BorderLayout.CENTER);

		// Must run before the ComboMenuBar below, because createMenus is what assigns columnsMenu.
		createMenus(dataTable);
		buttonPanel.setBackground(panelBackgroundColor);

		// A new print button is made on each rebuild so the old listener goes with the old button.
		printBTN = new stButton("Print");
		printBTN.setBackground(buttonUnselectedColor);
		printBTN.setPreferredSize(buttonDim);
		printBTN.setFocusPainted(false);
		printBTN.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent anEvent) {
				java.text.SimpleDateFormat displayf = new java.text.SimpleDateFormat("MM/dd/yyyy");
				String asOfDateTXT = displayf.format(new java.util.Date());
				DisplayMessage dm = new DisplayMessage("Preparing to print, please wait...");
				try {
					String headerS = "Teacher Class Assignment/Contract Audit List";
					// The subheader shows the login district and school, not the district chosen
					// in the dialog. The left block shows the school selection string.
					String subheaderS = "SESSION:  " + year + "  DIST:  " + logdistS + "  SCH:  " + logschoolS;
					String left1S = "Schools " + schoolS;
					String left2S = "As Of:  " + asOfDateTXT;
					String left3S = "";
					String right1S = "";
					String right2S = "";
					String footleft1S = "";
					String footleft2S = "";
					String footright1S = "peTeaClassContractAuditList";
					miscPrintJasperReport printIt = new miscPrintJasperReport(dataTable, 1, headerS, subheaderS,
							left1S, left2S, left3S, right1S,
							right2S, footleft1S, footleft2S, footright1S, 7, 7);
				} catch (Exception mainscrnprtactionerr) {
					try {
						dm.setVisible(false);
						dm = null;
					} catch (Exception closedm) {
					}
					System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  "
							+ mainscrnprtactionerr.toString());
					mainscrnprtactionerr.printStackTrace();
					JOptionPane.showMessageDialog(null, "Problem found while attempting to print.\n\nERROR:\n\n"
									+ mainscrnprtactionerr.toString(), "Print Error",
							javax.swing.JOptionPane.ERROR_MESSAGE);
				}
				// On the error path dm is already null, so this setVisible throws and the empty
				// catch absorbs it. On success it hides the message.
				try {
					dm.setVisible(false);
					dm = null;
				} catch (Exception closedm) {
				}
			}
		});
		buttonPanel.add(printBTN);
		hideColBTN = new ComboMenuBar(columnsMenu);
		hideColBTN.setBackground(buttonUnselectedColor);
		hideColBTN.setPreferredSize(buttonDim);
		buttonPanel.add(hideColBTN);

		setupBTN.setBackground(buttonUnselectedColor);
		setupBTN.setPreferredSize(buttonDim);
		setupBTN.setFocusPainted(false);
		setupBTN.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent anEvent) {
				setupDlg.setVisible(true);
			}
		});

		// Present only when the window came from the interactive constructor.
		if (showSetupButton) {
			buttonPanel.add(setupBTN);
		}

		closeBTN.setBackground(buttonUnselectedColor);
		closeBTN.setPreferredSize(buttonDim);
		closeBTN.setFocusPainted(false);
		closeBTN.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent anEvent) {
				closeAction();
				jframe.dispose();
			}
		});
		buttonPanel.add(closeBTN);
		resultPanel.add(buttonPanel, BorderLayout.SOUTH);

		jframe.getContentPane().add(resultPanel);
		jframe.validate();

		// Allow to control for parent window
		if (useSentLocation) {
			jframe.setLocation(locationX, locationY);
		} else {
			// Positions screen according to screen size
			Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension frameSize = jframe.getSize();
			if (frameSize.height > screenSize.height) {
				frameSize.height = screenSize.height;
			}
			if (frameSize.width > screenSize.width) {
				frameSize.width = screenSize.width;
			}
			// Centres the frame, with its size capped to the screen, and raises it 15 pixels. For
			// a 1920x1080 screen and a 1000x565 frame the corner lands at (460, 242).
			jframe.setLocation((screenSize.width - frameSize.width) / 2,
						(screenSize.height - frameSize.height) / 2 - 15);
		}
		jframe.setVisible(true);
	} // end setTablePanel() method

	/**
	 * Runs after every rebuild and every column hide or show. It assigns the shared renderer to
	 * each column and picks a preferred width by matching the header text, so renaming a header in
	 * colsArray drops its width rule.
	 */
	private void setColumnWidthColor() {
		for (int i = 0; i < colNames.size(); i++) {
			column = dataTable.getColumnModel().getColumn(i);
			column.setCellRenderer(renderer);

			if (column.getHeaderValue().equals("Teacher Name")) {
				column.setPreferredWidth(150);
			} else if (column.getHeaderValue().equals("Course Name")) {
				column.setPreferredWidth(150);
			} else if (column.getHeaderValue().equals("Staff ID")) {
				column.setPreferredWidth(60);
			} else if (column.getHeaderValue().equals("Crs Cd")) {
				column.setPreferredWidth(60);
			} else if (column.getHeaderValue().equals("Site Cd")) {
				column.setPreferredWidth(60);
			} else if (column.getHeaderValue().equals("Obj/Func")) {
				column.setPreferredWidth(60);
			} else if (column.getHeaderValue().equals("Crs Type")) {
				column.setPreferredWidth(60);
			} else if (column.getHeaderValue().equals("Gd")) {
				column.setPreferredWidth(25);
			} else if (column.getHeaderValue().equals("Sex")) {
				column.setPreferredWidth(30);
			} else if (column.getHeaderValue().equals("Stu Site")) {
				column.setPreferredWidth(60);
			} else if (column.getHeaderValue().equals("Section")) {
				column.setPreferredWidth(60);
			} else if (column.getHeaderValue().equals("12 Hr")) {
				column.setPreferredWidth(35);
			} else if (column.getHeaderValue().equals("S1 Stu") || column.getHeaderValue().equals("S2 Stu")
					|| column.getHeaderValue().equals("S3 Stu") || column.getHeaderValue().equals("S4 Stu")
					|| column.getHeaderValue().equals("Ethnic")) {
				column.setPreferredWidth(45);
			}
		}

		dataTableSP.getViewport().setBackground(tableColor);
	} // end of setColumnWidthColor()

	/**
	 * Runs two queries. The first collects the multi-contract staff; the second builds one table
	 * row per teacher, course, grade, object/function and site combination.
	 */
	private void getMSData() {

		// Both lists are cleared so a second Begin replaces the rows instead of appending to them.
		dataV.removeAllElements();
		multiContractStaff.removeAllElements();

		try {
			String specialForClaiborne = "";
			String specialForCaldwell = "";

			if (district.equals("014")) {
				specialForClaiborne = "when substr(reschool, 1, 3) like '005%' then '004' ";
			}

			if (district.equals("011")) {
				specialForCaldwell = "when substr(reschool, 1, 3) like '007%' then '001' ";
			}

			// Groups resource rows by staff and counts distinct strings made of object/function,
			// effective district and effective school. The vocational value is used when it
			// differs from the regular one, cut at the first space past index 1. More than one
			// distinct string flags the staff member. For example, object/function A and B at the
			// same school give a count of 2.
			String sql = "select distinct restaffnum from resource " + "where reyear = ? "
					+ "and redistrict = ? " + "and btrim(reobjfunct) != '' "
					+ "group by restaffnum "
					+ "having count (distinct reobjfunct || " + "case when btrim(revocdistrict) != btrim(redistrict) then "
					+ "(case when position(' ' IN btrim(revocdistrict)) > 1 "
					+ "then btrim(substr(btrim(revocdistrict), 1, position(' ' IN btrim(revocdistrict)))) "
					+ "when revocdistrict is null or btrim(revocdistrict) = '' then text(?) "
					+ "else btrim(revocdistrict) end " + ") " + "else " + "(case when position(' ' IN btrim(redistrict)) > 1 "
					+ "then btrim(substr(btrim(redistrict), 1, position(' ' IN btrim(redistrict)))) "
					+ "when redistrict is null or btrim(redistrict) = '' then text(?) "
					+ "else btrim(redistrict) end " + ") end " + "|| "
					+ "case when btrim(revocschool) != btrim(reschool) then "
					+ "(case when position(' ' IN btrim(revocschool)) > 1 "
					+ "then btrim(substr(btrim(revocschool), 1, position(' ' IN btrim(revocschool)))) "
					+ "else btrim(revocschool) end " + ") " + "else "
					+ "(case when position(' ' IN btrim(reschool)) > 1 "
					+ "then btrim(substr(btrim(reschool), 1, position(' ' IN btrim(reschool)))) "
					+ "else btrim(reschool) end "
					+ ") end) > 1";
			System.out.println(
					"In getMSData() in peTeaClassContractAuditList, Multiple Contract SQL Query: "+sql);
			PreparedStatement multiContractStmt = dlink.prepareStatement(sql, true);
			// Parameter 1 is the year and 2 the district filter. Parameters 3 and 4 are the
			// district text used when the district column is null or blank inside the count
			// expression.
			multiContractStmt.setString(1, year);
			multiContractStmt.setString(2, district);
			multiContractStmt.setString(3, district);
			multiContractStmt.setString(4, district);
			ResultSet rs = multiContractStmt.executeQuery();

			// first() tests for any result and beforeFirst() rewinds, so the while loop still
			// reads the first row.
			if (rs.first()) {
				rs.beforeFirst();

				while (rs.next()) {
					if (rs.getString("restaffnum") != null && !rs.getString("restaffnum").trim().equals("")) {
						multiContractStaff.add(rs.getString("restaffnum").trim());
					}
				}

				if (multiContractStaff.size() > 0) {
					System.out.println(
							"Found Multiple Contracts, in getMSData() in peTeaClassContractAuditList!");
				}
			}

			// The courses join matches recourse to cocorlocal and drops comment code 'O'. A grade
			// below 9, padded to two digits ("5" becomes "05"), must equal the padded cogdfrom.
			// Higher grades need cogdfrom above 8, and a null cogdfrom leaves the CASE null, so
			// such rows drop out.
			sql = "select distinct on (reteacher, recourse, regrade, reobjfunct, redistrict, reschool, revocdistrict, revocschool) "
					+ "reteacher, restaffnum, reobjfunct, recourse, resection, regrade, cocorcode, cocomm, regp1, regp2, regp3, regp4, retwelvehr, reseplacesetting, revocdistrict, redistrict, revocschool, reschool "
					+ "from resource, courses " + "where reyear = ? " + "and redistrict = ?"
					+ " " + "and (cocomm is null or cocomm != 'O') " + "and recourse = cocorlocal and "
					+ "(case when to_number(lpad(btrim(regrade), 2, '0'), '99') < 9 then "
					+ "(lpad(btrim(regrade), 2, '0') = lpad(btrim(to_char(cogdfrom, '99')), 2, '0')) "
					+ "when cogdfrom is not null then (cogdfrom > 8) " + "end) ";

			if (useSchools) {
				sql += "and reschool = coschool ";
			}

			// The school list is pasted into the text, not bound as a parameter, so it must
			// already be valid SQL.
			if (!selectedSchoolS.equals("All") && !MiscFunctions.isEmptyOrNull(selectedSchoolS)) {
				sql += "and reschool in (" + selectedSchoolS + ") ";
			}

			// The staff filter is the last placeholder, which is why the binding below counts
			// parameters with paramIndex.
			if (!MiscFunctions.isEmptyOrNull(staffnumSent)) {
				sql += "and restaffnum = ? ";
			}

			// PostgreSQL requires the DISTINCT ON columns to lead the ORDER BY, so these columns
			// must stay first and in the same order.
			sql += "order by reteacher, recourse, regrade, reobjfunct, redistrict, reschool, "
					+ "revocdistrict, revocschool";

			System.out.println("In getMSData() in peTeaClassContractAuditList, SQL Query: "+sql);
			PreparedStatement dataStmt = dlink.prepareStatement(sql, true);
			int paramIndex = 1;
			dataStmt.setString(paramIndex++, year);
			dataStmt.setString(paramIndex++, district);

			if (!MiscFunctions.isEmptyOrNull(staffnumSent)) {
				dataStmt.setString(paramIndex++, staffnumSent);
			}

			rs = dataStmt.executeQuery();

			if (rs.first()) {
				rs.beforeFirst();

				while (rs.next()) {
					// Values are added in colsArray order; adding or removing one here shifts
					// every later column.
					Vector rowV = new Vector(1, 1);

					String temp = rs.getString("reteacher") == null ? "" : rs.getString("reteacher").trim();
					rowV.add(temp);
					staffnumS = rs.getString("restaffnum") == null ? "" : rs.getString("restaffnum").trim();

					// A staff number that appeared in the multi-contract list gets a trailing "*",
					// which MultiRenderer picks up to shade the cell.
					if (staffnumS.equals("")) {
						rowV.add(staffnumS);
					} else if (multiContractStaff.contains(staffnumS)) {
						rowV.add(staffnumS + "*");
					} else {
						rowV.add(staffnumS);
					}

					temp = rs.getString("recourse") == null ? "" : rs.getString("recourse").trim();
					rowV.add(temp);
					// Kept in the field because the course type logic below also tests it against
					// SPED_vtr.
					cocorcode = rs.getString("cocorcode") == null ? "" : rs.getString("cocorcode").trim();
					rowV.add(cocorcode);
					String reDistrict = rs.getString("redistrict") == null ? "" : rs.getString("redistrict").trim();
					String reVocDistrict = rs.getString("revocdistrict") == null ? ""
							: rs.getString("revocdistrict").trim();
					String reSchool = rs.getString("reschool") == null ? "" : rs.getString("reschool").trim();
					String reVocSchool = rs.getString("revocschool") == null ? "" : rs.getString("revocschool").trim();

					// Builds the district half of Site Cd. A non-empty vocational district that
					// differs wins, cut at a first space past index 1, so "031 X" becomes "031".
					// An empty vocational district falls back to the regular one. When both match,
					// the regular value is used after the same cut.
					if (!reVocDistrict.equals(reDistrict)) {
						if (reVocDistrict.indexOf(" ") > 1) {
							reVocDistrict = reVocDistrict.substring(0, reVocDistrict.indexOf(" "));
						}

						if (reVocDistrict.equals("")) {
							temp = reDistrict;
						} else {
							temp = reVocDistrict;
						}
					} else if (!reDistrict.equals("")) {
						if (reDistrict.indexOf(" ") > 1) {
							reDistrict = reDistrict.substring(0, reDistrict.indexOf(" "));
						}

						if (!reDistrict.equals("")) {
							temp = reDistrict;
						} else {
							temp = "";
						}
					} else {
						temp = "";
					}

					// district-specific school number remapping
					if (reDistrict.equals("014")) {
						// Both checks require at least three characters, so substring(0, 3) below
						// cannot throw.
						boolean ans = (!reSchool.equals("") ? true : false)
								& (reSchool.length() > 2 ? true : false);

						if (ans && reSchool.substring(0, 3).equals("005")) {
							 reSchool = "004";
						}
					} else if (reDistrict.equals("011")) {
						boolean ans = (!reSchool.equals("") ? true : false)
								& (reSchool.length() > 2 ? true : false);

						if (ans && reSchool.substring(0, 3).equals("007")) {
							reSchool = "001";
						}
					}

					// Appends the school half with the same rule: a differing non-empty vocational
					// school wins, otherwise the regular school is used. For example, district
					// "020" and school "005 MAIN" give Site Cd "020005".
					if (!reVocSchool.equals(reSchool)) {
						if (reVocSchool.indexOf(" ") > 1) {
							reVocSchool = reVocSchool.substring(0, reVocSchool.indexOf(" "));
						}

						if (reVocSchool.equals("")) {
							temp += reSchool;
						} else {
							temp += reVocSchool;
						}
					} else if (!reSchool.equals("")) {
						if (reSchool.indexOf(" ") > 1) {
							reSchool = reSchool.substring(0, reSchool.indexOf(" "));
						}

						if (!reSchool.equals("")) {
							temp += reSchool;
						} else {
							temp += "";
						}
					} else {
						temp += "";
					}

					rowV.add(temp);
					temp = rs.getString("reobjfunct") == null ? "" : rs.getString("reobjfunct").trim();
					rowV.add(temp);
					String cocomm = rs.getString("cocomm") == null ? "" : rs.getString("cocomm").trim();
					String placeSetting = rs.getString("reseplacesetting") == null ? ""
							: rs.getString("reseplacesetting").trim();

					// the course type is worked out anew for each row
					courseType = "";

					if (!courseCodes_hmp.containsKey(cocomm)) {
						if (cocomm.trim().length() > 0) {
							char[] values = cocomm.toString().trim().toCharArray();

							for (int k = 0; k < values.length; k++) {

								if (courseCodes_hmp.containsKey(String.valueOf(values[k]))) {
									if (courseCodes_hmp.get(String.valueOf(values[k])).toString().trim().equals("SE")) {
										courseType = "SE";
										break;
									} else if (courseType.trim().equals("TA") || courseType.trim().equals("GT")) {
										continue;
									} else {
										courseType = courseCodes_hmp.get(String.valueOf(values[k])).toString().trim();
									}
								}
							}
						} else if (placeSetting.length() > 0) {
							courseType = "SE";
						} else if (SPED_vtr.contains(cocorcode)) {
							courseType = "SE";
						}
					} else {
						courseType = courseCodes_hmp.get(cocomm).toString().trim();
						if (SPED_vtr.contains(cocorcode) && !(courseType.equals("GT") || courseType.equals("TA"))) {
							courseType = "SE";
						}
					}

					// A row that matched nothing gets type RG, so the column is never blank.
					if (courseType.toString().trim().equals("")) {
						courseType = "RG";
					}

					rowV.add(courseType);
					temp = rs.getString("regrade") == null ? "" : rs.getString("regrade").trim();
					rowV.add(temp);
					temp = rs.getString("retwelvehr") == null ? "" : rs.getString("retwelvehr").trim();
					rowV.add(temp);
					temp = rs.getString("regp1") == null ? "" : rs.getString("regp1").trim();
					rowV.add(temp);
					temp = rs.getString("regp2") == null ? "" : rs.getString("regp2").trim();
					rowV.add(temp);
					temp = rs.getString("regp3") == null ? "" : rs.getString("regp3").trim();
					rowV.add(temp);
					temp = rs.getString("regp4") == null ? "" : rs.getString("regp4").trim();
					rowV.add(temp);
					// Stu Site always uses the regular district and school, after any cut or
					// remap. Site Cd, by contrast, prefers the vocational values.
					rowV.add(reDistrict + reSchool);
					temp = rs.getString("resection") == null ? "" : rs.getString("resection").trim();
					rowV.add(temp);

					// Build personalinfo info
					selectPersonalinfo.setString(1, staffnumS);
					personalinfoData = selectPersonalinfo.executeQuery();

					if (personalinfoData.first()) {
						temp = personalinfoData.getString("pesex") == null ? ""
								: personalinfoData.getString("pesex").trim();
						rowV.add(temp);
						temp = personalinfoData.getString("perace1") == null ? ""
								: personalinfoData.getString("perace1").trim();
						// Only the first character of the race code is shown.
						if (temp.length() > 0) {
							temp = temp.substring(0, 1);
						}
						rowV.add(temp);
					} else {
						rowV.add("");
						rowV.add("");
					}

					dataV.add(rowV);
				}
			} else {
				// With no data rows, a single row of 17 blanks is added so the table still shows
				// one row.
				Vector rowV = new Vector(1, 1);

				for (int i = 0; i < colNames.size(); i++) {
					rowV.add("");
				}

				dataV.add(rowV);
			}

			try {
				rs.close();
			} catch (Exception ex) {
				System.out.println(
						"An error occurred while closing ResultSet rs in getTeaMSHQData() in peHQCourseAudit!");
			}
		} catch (Exception ex) {
			// Any SQL or lookup failure ends the loop early. Rows already added stay in dataV and
			// are still shown after the message.
			System.out.println(
					"An error occurred while retrieving data to build table, in getTeaMSHQData() in peHQCourseAudit!");
			ex.printStackTrace();
			javax.swing.JOptionPane.showMessageDialog(jframe,
					"An error occurred while retrieving data to build table, in getTeaMSHQData() in peHQCourseAudit!",
					"ERROR", javax.swing.JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Rebuilt on each setTablePanel call. The leading plain "Hide Columns" entry puts each
	 * checkbox at menu position column index + 1.
	 */
	private void createMenus(JTable myTable) {
		columnsMenu = new JMenu("     Hide Columns     ");
		columnsMenu.add("Hide Columns");

		for (int i = 0; i < colNames.size(); i++) {
			columnsMenu.add(createCheckboxMenuItem(colNames.get(i).toString(), i, myTable, columnsMenu));
		}
	} // end createMenus()

	/**
	 * Each checkbox starts checked and resets its column's flag to visible, so a rebuild shows
	 * every column again.
	 */
	private JCheckBox createCheckboxMenuItem(String name, int col, JTable myTable, JMenu columnsMenu) {
		// Creates a new JCheckBox
		JCheckBox checkboxMenuItem = new JCheckBox(name);
		checkboxMenuItem.setSelected(true);
		columnsVisible[col] = true;
		checkboxMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// The action command is the checkbox text, which equals the header name, so
					// the loop finds the column index by name and reads that checkbox's state.
					String event = e.getActionCommand();
					System.out.println("Hiding/Unhiding " + event
							+ " column, in actionPerformed() in createCheckBoxMenuItem() in peTeaClassContractAudit!");

					for (int c = 0; c < colNames.size(); c++) {
						String colName = colNames.get(c).toString();

						if (event.equals(colName)) {
							// c+1 assumes the "Hide Columns" label is the first menu item
							JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c + 1);
							columnsVisible[c] = check.isSelected();
							dataTableModel.updateColumnsVisible(columnsVisible);
							// Widths and the renderer are reapplied because the model changes its
							// column set when visibility changes.
							setColumnWidthColor();
						}
					}
				} catch (Exception ex) {
					System.out.println(
							"An error occurred while retrieving the action Performed in createCheckboxMenuItem() in peTeaClassContractAudit!");
					ex.printStackTrace();
				}

			}
		});
		return checkboxMenuItem;
	} // end createCheckboxMenuItem() method

	/**
	 * Empties and nulls the panels, labels, dialog and setup object, and closes the prepared
	 * statement. The instance cannot be rebuilt afterwards, so every caller disposes the frame
	 * right after.
	 */
	private void closeAction() {
		// Set components to null
		if (resultPanel != null) {
			resultPanel.removeAll();
		}

		if (infoPanel != null) {
			infoPanel.removeAll();
		}

		if (buttonPanel != null) {
			buttonPanel.removeAll();
		}

		if (dataTable != null) {
			dataTable.removeAll();
		}

		if (dataTableSP != null) {
			dataTableSP.removeAll();
		}

		setup_obj = null;

		if (setupDlg != null) {
			setupDlg.dispose();
		}

		setupDlg = null;
		district = null;
		year = null;
		selectedSchoolS = null;
		schoolS = null;
		resultPanel = null;
		infoPanel = null;
		dataTableSP = null;
		buttonPanel = null;
		printBTN = null;
		hideColBTN = null;
		setupBTN = null;
		closeBTN = null;
		buttonDim = null;
		dataTableSorter = null;
		dataTableModel = null;
		districtLBL = null;
		yearLBL = null;
		schoolsLBL = null;

		districtLBLS = null;
		yearLBLS = null;
		districtJLbl = null;
		yearJLbl = null;
		schoolsJLbl = null;

		try {
			if (selectPersonalinfo != null) {
				selectPersonalinfo.close();
			}
		} catch (SQLException ex) {
			System.out.println(
					"An error occurred while closing ResultSets, in closeAction() in peTeaClassContractAudit!");
			ex.printStackTrace();
		}

		selectPersonalinfo = null;
	}

	private String getVersion() {
		return "Teacher Class Assignment / Contract Audit Program   Version: 09.16.14 RS   peTeaClassContractAuditList.java";
	}

	/**
	 * Joins the first six characters of each list entry that is at least six long into a quoted,
	 * comma-separated string. Entries "ABC123 x" and "DEF456" give "'ABC123', 'DEF456'", and
	 * shorter entries are skipped.
	 */
	private void getNoStudentsCourseCodes() {
		Vector courseCodesVTR = new Vector(1, 1);
		courseCodesVTR = boxLoader.getVector("no_students_reqd_course_codes");
		int len = courseCodesVTR.size();
		noStuCourseCodes = "";

		for (int i = 0; i < len; i++) {
			String tmp = courseCodesVTR.get(i).toString();
			if (tmp.length() > 5) {
				try {

					if (noStuCourseCodes.equals("")) {
						noStuCourseCodes = "'" + tmp.substring(0, 6) + "'";
					} else {
						noStuCourseCodes += ", '" + tmp.substring(0, 6) + "'";
					}
				} catch (Exception ex) {
					System.out.println(
							"An error occurred while performing substring(0, 6) on '" + tmp
									+ "', in getNoStudentsCourseCodes() in peTeaClassContractAuditList!");
					ex.printStackTrace();
				}
			}
		}
	} // end getNoStudentsCourseCodes()

	/**
	 * Each non-blank "honors" entry is split on spaces into code then type. An entry must have at
	 * least two tokens, or the second nextToken throws NoSuchElementException out of this method.
	 */
	private void getCourseTypeCodes() {
		Vector codes = boxLoader.getVector("honors");

		// Reused across calls: the map is cleared rather than replaced, and it starts sized to the
		// list.
		if (courseCodes_hmp == null) {
			courseCodes_hmp = new HashMap(codes.size(), .7f);
		} else {
			courseCodes_hmp.clear();
		}

		for (int i = 0; i < codes.size(); i++) {
			if (codes.get(i) != null && !codes.get(i).toString().trim().equals("")) {
				StringTokenizer tk = new StringTokenizer(codes.get(i).toString().trim(), " ");
				courseCodes_hmp.put(tk.nextToken(), tk.nextToken());
			}
		}

		if (debug) {
			Iterator it = courseCodes_hmp.keySet().iterator();

			while (it.hasNext()) {
				String key = it.next().toString().trim();
				System.out.println("Key: '" + key + "', '" + courseCodes_hmp.get(key).toString().trim()
						+ "', in getCourseTypeCodes() in peTeaClassContractAuditList!");
			}
		}
	} // end getCourseTypeCodes()

	/**
	 * Reads a fixed-width text file line by line. For each trimmed line, characters 12 to 17 are
	 * the course code and 102 to 105 the program code. A course joins SPED_vtr when the program
	 * code is SPED in any letter case.
	 */
	private void getSPEDclasses() {

		SPED_vtr = new Vector(250, 50);

		try {
			// Read in the text file
			java.io.FileReader fr = new java.io.FileReader("commtxt//ASRQ4402.txt");
			java.io.BufferedReader br = new java.io.BufferedReader(fr);
			String line = ""; // make a variable in memory called line

			while ((line = br.readLine()) != null) { // as long as we haven't
				// got to the end of the text
				// file do the next line
				// Interested in those classes that are Program Codes = "SPED"
				try {
					// Lines shorter than 106 characters after trimming make substring throw, and
					// the empty inner catch skips them.
					if (line.trim().substring(102, 106).equalsIgnoreCase("SPED")) {
						SPED_vtr.add(line.trim().substring(12, 18));
					}

					// Every line long enough also records its course code and upper-cased program
					// code in stateCodes_hmp, with later lines overwriting earlier ones for the
					// same code.
					if (!line.trim().substring(102, 106).equals("")) {
						stateCodes_hmp.put(line.trim().substring(12, 18), line.trim().substring(102, 106).toUpperCase());
					}
				} catch (Exception ex1) {
				}
			}
		} catch (Exception ex2) {
			System.out.println(
					"An error occurred while retrieving SPED Classes, in getSPEDclasses() in peTeaClassContractAuditList()!");
			ex2.printStackTrace();
		}

		if (debug) {
			for (int i = 0; i < SPED_vtr.size(); i++) {
				System.out.println(SPED_vtr.get(i).toString());
			}
		}
	}

	/**
	 * MultiRenderer
	 */
	private class MultiRenderer extends DefaultTableCellRenderer {

		public MultiRenderer() { super(); };

		/**
		 * The renderer is shared by every cell, so the colours are reset on each call before the
		 * Staff ID check can turn the background red for a value containing "*".
		 */
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
			setForeground(Color.black);
			setBackground(tableColor);

			if (column == 1 && value != null && value instanceof String) {

				int num = ((String) value).indexOf("*");

				if (num != -1) {
					setBackground(mediumRedColor);
				}

			}

			// Cell text is trimmed, and null is shown as an empty string.
			String str = (value == null) ? "" : value.toString().trim();
			return super.getTableCellRendererComponent(table, str, isSelected, hasFocus, row, column);
		}

	} // end MultiRenderer

	/**
	 * SetupDialog class
	 */
	private class SetupDialog extends JDialog {
		/**
		 * Dialog controls for district, year, school matching and the school list. Begin copies
		 * their values into the outer class fields.
		 */
		private JButton beginBTN = new JButton("Begin"), quitBTN = new JButton("Quit");
		private JCheckBox useSchool_cbx = new JCheckBox(
				"Match Courses Including School Numbers");
		private JPanel multSchoolJPanel = new JPanel();
		private JComboBox jcmbbxDistrict;
		private PAMSComboBox yearCBX;
		/**
		 * Supplies the school table, the select and unselect buttons, the selected-school SQL list
		 * and the saved-school string.
		 */
		private schoolPanel multSchoolPanel = new schoolPanel();
		private String myYearS = "";
		private String schoolsSelected = "";
		private String schoolYearS = "";
		private SysFile sysData = null;

		/**
		 * Builds the dialog, restores saved choices through loadSetupFile, then centres and shows
		 * itself, so constructing it is enough to display it.
		 */
		public SetupDialog() {
			getContentPane().setLayout(new BorderLayout());
			setSize(700, 385);
			setTitle(getVersion());

			JPanel northPNL = new JPanel(new BorderLayout());
			northPNL.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED, Color.blue, Color.green));
			northPNL.setLayout(new BorderLayout());
			northPNL.setBackground(panelBackgroundColor);

			JPanel north1PNL = new JPanel(new FlowLayout());
			north1PNL.setBackground(panelBackgroundColor);
			districtLBLS.setBackground(panelBackgroundColor);
			north1PNL.add(districtLBLS);
			// Filled through coStmt, so this needs checkCOConnection to have succeeded, which the
			// first constructor checks before creating the dialog.
			jcmbbxDistrict = pePersonnelFunctions.initializeJComboDistrict(coStmt);
			jcmbbxDistrict.setPreferredSize(new Dimension(50, 27));
			jcmbbxDistrict.setBackground(comboboxBackgroundColor);
			jcmbbxDistrict.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					// Changing the district, or the year below, reloads the school list for the
					// new district and year pair.
					district = jcmbbxDistrict.getSelectedItem().toString().trim();
					multSchoolJPanel = multSchoolPanel.schoolPanel(district, year, panelBackgroundColor, buttonUnselectedColor, buttonSelectedColor, buttonDim);
					multSchoolJPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
				}
			});
			north1PNL.add(jcmbbxDistrict);
			yearLBLS.setBackground(panelBackgroundColor);
			north1PNL.add(yearLBLS);
			yearCBX = new PAMSComboBox(getYears());
			yearCBX.setPreferredSize(new Dimension(65, 27));
			yearCBX.setBackground(comboboxBackgroundColor);
			yearCBX.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent ae) {
					year = yearCBX.getSelectedItem().toString().trim();
					multSchoolJPanel = multSchoolPanel.schoolPanel(district, year, panelBackgroundColor, buttonUnselectedColor, buttonSelectedColor, buttonDim);
					multSchoolJPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
				}
			});
			north1PNL.add(yearCBX);
			northPNL.add(north1PNL, BorderLayout.NORTH);

			JPanel north2PNL = new JPanel(new FlowLayout());
			north2PNL.setBackground(panelBackgroundColor);
			useSchool_cbx.setBackground(panelBackgroundColor);
			north2PNL.add(useSchool_cbx, BorderLayout.NORTH);
			northPNL.add(north2PNL, BorderLayout.CENTER);

			JPanel north3PNL = new JPanel(new FlowLayout());
			north3PNL.setBackground(panelBackgroundColor);
			multSchoolJPanel = multSchoolPanel.schoolPanel(district, year, panelBackgroundColor, buttonUnselectedColor, buttonSelectedColor, buttonDim);
			multSchoolJPanel.setBorder(BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.LOWERED));
			north3PNL.add(multSchoolJPanel);
			northPNL.add(north3PNL, BorderLayout.SOUTH);

			JPanel southPNL = new JPanel(new FlowLayout());
			southPNL.setBackground(panelBackgroundColor);

			JPanel rightPNL = new JPanel(new BorderLayout());
			rightPNL.setBackground(panelBackgroundColor);

			rightPNL.add(northPNL, BorderLayout.NORTH);
			beginBTN.setPreferredSize(buttonDim);
			beginBTN.setFocusPainted(false);
			beginBTN.setBackground(buttonUnselectedColor);
			beginBTN.addMouseListener(new MouseAdapter() {
				public void mouseEntered(MouseEvent e) {
					beginBTN.setBackground(buttonSelectedColor);
				}

				public void mouseExited(MouseEvent e) {
					beginBTN.setBackground(buttonUnselectedColor);
				}

			});

			beginBTN.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Selections are read again here so the outer fields hold the values shown,
					// even if no combo event fired.
					district = jcmbbxDistrict.getSelectedItem().toString().trim();
					year = yearCBX.getSelectedItem().toString().trim();

					useSchools = useSchool_cbx.isSelected();
					String useSchoolsS = "";

					if (useSchools) {
						useSchoolsS = "Y";
					} else {
						useSchoolsS = "N";
					}

					selectedSchoolS = multSchoolPanel.getSelectedSchools();

					// With no school chosen, Begin does nothing and the dialog stays open.
					if (selectedSchoolS.equals("")) {
						return;
					}

					String setup_sch = multSchoolPanel.saveSetUpSchools();
					schoolS = setup_sch;

					// Save Preferences
					String securityDistrict = String.valueOf(logdistS).trim();
					// String.valueOf turns a null field into the text "null", which is mapped back
					// to empty before it keys the preferences.
					if (securityDistrict.equals("null")) {
						securityDistrict = "";
					}

					String securitySchool = String.valueOf(logschoolS).trim();
					if (securitySchool.equals("null")) {
						securitySchool = "";
					}

					String securityLogin = String.valueOf(login).trim();
					if (securityLogin.equals("null")) {
						securityLogin = "";
					}

					myPreferences = new miscPreferences(securityDistrict, securitySchool,
							securityLogin, "peTeaClassContractAuditList", master.getConnection());

					// District and year are kept as preferences, and the setup file is always
					// written as well.
					try {
						myPreferences.setPreference("userDistrict", jcmbbxDistrict.getSelectedItem().toString());
						myPreferences.setPreference("userYear", yearCBX.getSelectedItem().toString());
					} catch (Exception prefError) {
					}

					// Save values to the setup file
					setup_obj.saveSetUpData(SET_UP_PATH, "^district*" + district + "^year*" + year + "^useschools*"
							+ useSchoolsS + "^selectedschools*" + schoolS);

					// Old components are taken off resultPanel before setTablePanel adds new ones;
					// otherwise the BorderLayout regions would hold the stale and the new panels.
					if (resultPanel != null) {
						resultPanel.remove(infoPanel);
						resultPanel.remove(dataTableSP);
						resultPanel.remove(buttonPanel);
						infoPanel.removeAll();
						buttonPanel.removeAll();
					}

					// Statements are created only on the first Begin; later runs reuse them.
					if (opening) {
						setupStatements();
					}

					opening = false;
					setTablePanel();
					setVisible(false);
				}
			});
			southPNL.add(beginBTN);

			quitBTN.setPreferredSize(buttonDim);
			quitBTN.setFocusPainted(false);
			quitBTN.setBackground(buttonUnselectedColor);
			quitBTN.addMouseListener(new MouseAdapter() {
				public void mouseEntered(MouseEvent e) {
					quitBTN.setBackground(buttonSelectedColor);
				}

				public void mouseExited(MouseEvent e) {
					quitBTN.setBackground(buttonUnselectedColor);
				}

			});
			// Before any table has been built, Quit closes the whole program window; after that it
			// only hides the dialog.
			quitBTN.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent anEvent) {
					setVisible(false);
					if (opening) {
						closeAction();
						jframe.dispose();
					} else {
						setVisible(false);
					}
				}
			});
			southPNL.add(quitBTN);
			rightPNL.add(southPNL, BorderLayout.SOUTH);
			getContentPane().add(rightPNL, BorderLayout.EAST);

			JPanel leftPNL = new JPanel(new FlowLayout());
			leftPNL.setBackground(Color.red);
			// Holds general help text. The mouse listeners below swap in a topic-specific text on
			// hover and restore the general text on exit, moving the caret to the top each time.
			final JTextArea redboxTXT = new JTextArea(
					scUtility.readFile("[helppeTeaClassContractAuditList]"));
			redboxTXT.setBackground(Color.red);
			JScrollPane redboxSP = new JScrollPane(redboxTXT);
			redboxSP.getViewport().setPreferredSize(new Dimension(375, 300));
			redboxSP.setBackground(Color.red);

			leftPNL.add(redboxSP);
			useSchool_cbx.addMouseListener(new MouseAdapter() {
				public void mouseEntered(MouseEvent e) {
					redboxTXT.setText(scUtility.readFile("[helppeTeaClassContractAuditList_useSchools]"));
					redboxTXT.setCaretPosition(0);
				}

				public void mouseExited(MouseEvent e) {
					redboxTXT.setText(scUtility.readFile("[helppeTeaClassContractAuditList]"));
					redboxTXT.setCaretPosition(0);
				}

			});
			multSchoolPanel.schTable.addMouseListener(new MouseAdapter() {
				public void mouseEntered(MouseEvent e) {
					redboxTXT.setText(scUtility.readFile("[helppeTeaClassContractAuditList_schoolPanel]"));
					redboxTXT.setCaretPosition(0);
				}

				public void mouseExited(MouseEvent e) {
					redboxTXT.setText(scUtility.readFile("[helppeTeaClassContractAuditList]"));
					redboxTXT.setCaretPosition(0);
				}

			});
			multSchoolPanel.rightbutton_array[0].addMouseListener(new MouseAdapter() {
				public void mouseEntered(MouseEvent e) {
					redboxTXT.setText(scUtility.readFile("[helppeTeaClassContractAuditList_selectAll]"));
					redboxTXT.setCaretPosition(0);
				}

				public void mouseExited(MouseEvent e) {
					redboxTXT.setText(scUtility.readFile("[helppeTeaClassContractAuditList]"));
					redboxTXT.setCaretPosition(0);
				}

			});
			multSchoolPanel.rightbutton_array[1].addMouseListener(new MouseAdapter() {
				public void mouseEntered(MouseEvent e) {
					redboxTXT.setText(scUtility.readFile("[helppeTeaClassContractAuditList_unselectAll]"));
					redboxTXT.setCaretPosition(0);
				}

				public void mouseExited(MouseEvent e) {
					redboxTXT.setText(scUtility.readFile("[helppeTeaClassContractAuditList]"));
					redboxTXT.setCaretPosition(0);
				}

			});
			getContentPane().add(leftPNL, BorderLayout.WEST);

			loadSetupFile();
			doLayout();
			pack();
			Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension f = getSize();
			setLocation((s.width - f.width) / 2, (s.height - f.height) / 2);
			setVisible(true);
		}

		/**
		 * Returns a blank entry followed by eight four-digit session codes. A school year "1415"
		 * gives 2015 as the base, so the codes run from "0910" (2009 to 2010) to "1617".
		 */
		private Vector getYears() {
			Vector yearV = new Vector(1, 1);

			// Finds the current year
			sysData = new SysFile();
			myYearS = sysData.getSchoolYear();
			schoolYearS = myYearS;

			// The school year must be numeric, because this Integer constructor throws
			// NumberFormatException before the try block below.
			Integer YearInt = new Integer(schoolYearS);
			String initialYear = "20";

			try {
				initialYear += schoolYearS.substring(2, schoolYearS.length());
			} catch (Exception ex) {
				System.out.println(
						"An error occurred while peforming substring on '" + schoolYearS
								+ "', in getYears() in peTeaClassContractAuditList!");
				ex.printStackTrace();
			}

			Integer integer = YearInt;
			int getRange = Integer.parseInt(initialYear);

			int earlyYear = getRange - 5;

			int lateYear = getRange + 2;

			int nextYear = getRange + 1;

			Integer NextYear = new Integer(nextYear);

			Integer NextYear2 = new Integer(nextYear + 1);

			Object Space = " ";
			yearV.add(Space);

			Integer LastYearInt = new Integer(earlyYear - 1);
			String firstYear = LastYearInt.toString();

			// builds the two-digit "YYYY" session codes, e.g. 1415
			for (int i = earlyYear; i < lateYear + 1; i++) {
				YearInt = new Integer(i);
				String secondYear = YearInt.toString();
				try {
					yearV.add(firstYear.substring(firstYear.length() - 2, firstYear.length())
							+ secondYear.substring(secondYear.length() - 2, secondYear.length()));
				} catch (Exception ex) {
					System.out.println(
							"An error occurred while peforming substring on '" + secondYear
									+ "', in getYears() in peTeaClassContractAuditList!");
					ex.printStackTrace();
				}

				firstYear = secondYear;

			}
			return yearV;
		}

		/**
		 * Restores district and year from stored preferences first. Only when getPreference throws
		 * does it parse the setup file, which is also the only path that restores useschools and
		 * the selected schools.
		 */
		private void loadSetupFile() {
			// Load Preferences
			String securityDistrict = String.valueOf(logdistS).trim();
			if (securityDistrict.equals("null")) {
				securityDistrict = "";
			}

			String securitySchool = String.valueOf(logschoolS).trim();
			if (securitySchool.equals("null")) {
				securitySchool = "";
			}

			String securityLogin = String.valueOf(login).trim();
			if (securityLogin.equals("null")) {
				securityLogin = "";
			}

			myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin,
					"peTeaClassContractAuditList", master.getConnection());

			try {
				jcmbbxDistrict.setSelectedItem(myPreferences.getPreference("userDistrict"));
				yearCBX.setSelectedItem(myPreferences.getPreference("userYear"));
			} catch (Exception prefError) {

				HashMap setUp_hmp = new HashMap(4);

				String setUp_string = setup_obj.getSetUpData(SET_UP_PATH);
				StringTokenizer tk1 = new StringTokenizer(setUp_string, "^");

				// Parses every "^key*value" record into a map. A key with no value maps to an
				// empty string.
				while (tk1.hasMoreTokens()) {

					String values = tk1.nextToken().toString();
					StringTokenizer tk2 = new StringTokenizer(values, "*");

					if (tk2.hasMoreTokens()) {
						String key = tk2.nextToken().toString().trim();
						String data;

						if (tk2.hasMoreTokens()) {
							data = tk2.nextToken().toString().trim();
						} else {
							data = "";
						}

						setUp_hmp.put(key, data);
					}
				}

				if (setUp_hmp == null) {
					jcmbbxDistrict.setSelectedIndex(0);
					yearCBX.setSelectedItem(year);
					useSchool_cbx.setSelected(false);
				} else {

					String tmp = "";

					// A missing district record falls back to the first combo entry; a missing
					// year falls back to the current year field.
					if (setUp_hmp.containsKey("district")) {
						tmp = setUp_hmp.get("district").toString();
						if (tmp != null) {
							jcmbbxDistrict.setSelectedItem(tmp);
						} else {
							jcmbbxDistrict.setSelectedIndex(0);
						}
					} else {
						jcmbbxDistrict.setSelectedIndex(0);
					}

					if (setUp_hmp.containsKey("year")) {
						tmp = setUp_hmp.get("year").toString();
						if (tmp != null) {
							yearCBX.setSelectedItem(tmp);
						} else {
							yearCBX.setSelectedItem(year);
						}
					} else {
						yearCBX.setSelectedItem(year);
					}

					if (setUp_hmp.containsKey("useschools")) {
						tmp = setUp_hmp.get("useschools").toString();

						if (tmp.equals("Y")) {
							useSchool_cbx.setSelected(true);
						} else {
							useSchool_cbx.setSelected(false);
						}
					} else {
						useSchool_cbx.setSelected(false);
					}

					// Saved schools are reselected in the school panel and also copied into
					// schoolS for the info label and the next save.
					if (setUp_hmp.containsKey("selectedschools")) {
						tmp = setUp_hmp.get("selectedschools").toString();

						if (tmp != null) {
							schoolS = tmp;
							multSchoolPanel.selectSetUpSchools(schoolS);
						}
					} else {
						multSchoolPanel.selectSetUpSchools("");
					}
				}
			}
		}

	} // end SetupDialog class

} // end peTeaClassContractAuditList class
