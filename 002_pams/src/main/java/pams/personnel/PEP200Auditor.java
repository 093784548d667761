/*
 * Builds an audit grid of site-position records read from the central office database and shows it
 * in a window. Each bad cell gets a leading asterisk, and the last column lists the error codes
 * for that row. Construction first runs the security and salary-access check, which either opens
 * the shared Connection and Statement or leaves coConnection null, in which case a constructor
 * does nothing more. Run settings come from constructor arguments or from the modal setup dialog,
 * whose OK button stores them and calls createTable. createTableVector fills dataV, createTable
 * wraps it in a sortable, hideable model, and the print, save and column-hiding actions read the
 * shown table. The seven-argument constructor only audits, without a window, and reports through
 * errorDuringCreate.
 */
package pams.personnel;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.errorCodeList;
import pams.misc.manualReader;
import pams.misc.miscDateTextField;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintFromTable;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.stButton;

public class PEP200Auditor {
	/**
	 * Set by createTableVector when a query fails or, in check-only mode, when the first row with
	 * an error code is found; callers of the seven-argument constructor read it after
	 * construction.
	 */
	public boolean errorDuringCreate = false;
	/**
	 * Compared to "ALL" without regard to case when the query is built, so any other value limits
	 * the query to that single pessn; the wait message is shown and hidden only for the exact
	 * spelling "All".
	 */
	public String ssnToCheck = "ALL";
	/**
	 * True only from the seven-argument constructor; it makes createTableVector stop at the first
	 * row that carries any error code.
	 */
	private boolean checkForErrorDuringCreate = false;
	private boolean debug = false;
	/**
	 * Stays true until setup OK is pressed or the values are given to a constructor; while it is
	 * true, createTable skips the query and Cancel closes the whole window.
	 */
	private boolean opening = true;
	/**
	 * Shared by every query here; it is left null when security or salary access is refused, and
	 * each constructor tests it before doing anything else.
	 */
	private Connection  coConnection;
	private errorCodeList errorCodeListDLG; 
	private JDialog hideColumnsMenu = null;
	private JFrame jframe = new JFrame(getVersion());	
	private JMenuBar MenuBar = new JMenuBar();
	private JPanel  mainPanel = new JPanel(new BorderLayout());
	private JPanel  infoPanel = new JPanel();
	private JPanel  buttonPanel = new JPanel();
	private JPanel hidePanel = null;
	private JScrollPane scroll = new JScrollPane();
	/**
	 * Replaced each time createTable runs, so listeners that read this field always see the latest
	 * table.
	 */
	private JTable PEP200AuditTable = new JTable();
	private manualReader loader = new manualReader();
	private Master master;
	/**
	 * Receives the visibility flags in updateColumnVisibility; a new one is made on each
	 * createTable.
	 */
	private miscTableHide dataTableModel;
	private DisplayMessage dm;
	private setupDialog setupDlg = null;
	private Statement coStmt;
	/**
	 * Filled from constructor arguments or setup OK; currentSchool may be ALL in any case, which
	 * leaves the site unrestricted unless security fixes the school.
	 */
	private String currentDistrict = "", currentSchool = "", schoolYr = "", asOfDate = "", beginOrEnd = "";
	private TableSorter dataTableSorter = new TableSorter();
	private Thread qt;
	/**
	 * One inner Vector per audited row, with values in colsArray order; it is null or empty before
	 * the first audit.
	 */
	private Vector dataV;
	/**
	 * Each lookup list is cut by removeDesc to the leading code of each entry. These lists need
	 * loader, which is declared above them, because field initializers run in the order they are
	 * written.
	 */
	private Vector funcv = removeDesc(loader.getVector("pep_function_desc"));
	/**
	 * Holds obj and func codes written together; the audit searches it with the two codes joined
	 * with no separator.
	 */
	private Vector objfuncv = removeDesc(loader.getVector("obj_funct_class"));
	private Vector objv = removeDesc(loader.getVector("pep_object_desc"));
	/**
	 * Shown only by the Error Code List dialog; the audit writes the bare three-digit codes, not
	 * this text.
	 */
	private Vector errCodesV = new Vector(Arrays.asList(new String[]{
			"004 Invalid Sponsor Code",
			"007 Invalid Site Code",
			"207 No Matching Staff Record",
			"208 Duplicate Site-Position record",
			"210 Invalid Object Code or Not Allowed on PEP",
			"217 Invalid Salary Data for Employee Status Code",
			"219 Invalid Function Code for Object Code",
			"220 Invalid Function Code",
			"221 No matching Class Schedule record",
			"225 Invalid Employment Begin Date",
			"226 Employment Begin Date Later Than PEP Processing Period Effective Date",
			"227 Employment Begin Date Later than School Close Date",
			"230 Invalid Employment End Date",
			"231 Employment End Date Earlier Than Employment Begin Date",
			"232 Overlapping Employment Dates on Site-Position Records",
			"233 Employment End Date Later than School Close Date",
			"240 Invalid Annual Minutes Worked Count",
			"241 Warning: Annual Minutes Worked Count > Contract Day Count Times Workday Minute",
			"242 Product of the Contract Day Count times the Workday Minute Count < 63,720",
			"243 Product of the Contract Day Count times the Workday Minute Count 42,501",
			"250 Invalid Salary Amount",
			"251 Salary Amount Not Reported for Home base Site",
			"252 Base Salary < State Minimum for Instructional Position",
			"253 Warning: Base Salary > Maximum for Teaching Position",
			"254 Extended Employment Salary Reported for Non-Voc Ed Position",
			"255 Base Salary < Than State Minimum for Administration Position",
			"256 Warning: No Minimum Salary on Database for Educational Level for an Instructional Position",
			"257 Salary Amount Not Reported",
			"258 Base Salary < Than State Minimum for Therapists/ Specialists/ Counselors Position",
			"259 No Base Salary Amount Reported",
			"260 Invalid Salary Type Code",
			"261 Invalid Salary Type Code for Salary Amount",
			"270 Invalid Fund Account Code",
			"271 Invalid Fund Account Code for Salary Amount",
			"272 Duplicate Fund Account Code & Salary Type Code Combination",
			"273 Fund Account Code Invalid for Instructional Position",
			"280 Invalid Home-base Site Flag",
			"281 Home-base Site Flag Reported for Multiple Sites",
			"282 Home-base Site Flag Not Reported Correctly for All Home-base Site Records",
			"283 No Home-base Site Flag Reported",
			"284 Invalid Class Schedule Record for Classification Code",
			"285 Invalid Class Code",
			"286 No matching Site-Position record",
			"287 Employment Begin Date is Later Than Class End Date reported in the Curriculum database",
			"288 Duplicate Class Schedule record",
			"295 Invalid Twelve-Hour Flag",
			"296 Twelve-Hour Flag Invalid Without Teaching Certificate Code",
			"297 Twelve-Hour Flag Invalid Without Instructional Position"
	}));
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	/**
	 * These 31 headers must stay in the same order in which createTableVector adds values to each
	 * row. The header text is also how setColumnWidths, printValue and printTable find their
	 * columns.
	 */
	private String[] colsArray = {"Sys Ind", "Trans Cd", "Begin Sch Session", "Sponsor", "Site Cd", "SSN", "Employ Begin", "Obj", "Func", "Employ End", "Annl Mins", "Sal Amt 1", "Fund Cd 1", "Sal Type 1", "Sal Amt 2", "Fund Cd 2", "Sal Type 2", "Sal Amt 3", "Fund Cd 3", "Sal Type 3", "Sal Amt 4", "Fund Cd 4", "Sal Type 4", "Sal Amt 5", "Fund Cd 5", "Sal Type 5", "Site Flag", "Last Name", "First Name", "Staff ID", "Error Codes"};
	/**
	 * Same array as colsArray, so each header doubles as its column's tooltip.
	 */
	private String [] tooltips = colsArray;
	private Vector colNames = new Vector(new ArrayList(Arrays.asList(colsArray)));
	/**
	 * One flag per column; the window constructors set all of them true, and createMenus sets them
	 * all true again.
	 */
	private boolean [] columnsVisible = new boolean[colNames.size()];
	private final String SET_UP_PATH = "jpams/PEP200Audit.txt";
	/**
	 * Reads and writes the saved setup string with the keys district, school, year, beginorend and
	 * asof.
	 */
	private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);

	//Security Variables
	private boolean hasKP = false;
	/**
	 * Filled from secadd only when security is on. A non-empty secDistrictS, and a secSchoolS
	 * other than "" or "700", override the district and school the user picks.
	 */
	private String login = "", secSchoolS = "", secDistrictS = "", Permit = "RW";
	
	/**
	 * Opens the empty window, then the modal setup dialog. That dialog's constructor shows it and
	 * blocks until OK or Cancel, and OK runs the audit.
	 */
	public PEP200Auditor(Master m) {
		master = m;
		checkSecurityAndSalaryAccess();
		if (coConnection != null) {
			for (int i = 0; i < colNames.size(); i++) {
				columnsVisible[i] = true;
			}
			jframe.setSize(Toolkit.getDefaultToolkit().getScreenSize().width, Toolkit.getDefaultToolkit().getScreenSize().height - 30);
			jframe.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			createMainPanel();
			// Built last, so the frame and its table already exist when OK calls createTable.
			setupDlg = new setupDialog(jframe, coStmt);
		}
	}

	/**
	 * Runs the audit at once with the given values, after applying security overrides, and shows
	 * the window with the results; the setup dialog opens only when Setup is chosen.
	 */
	public PEP200Auditor(Master m, String districtS, String schoolS, String yearS, String asofdateS, String beginEnd) {
		master = m;
		checkSecurityAndSalaryAccess();
		if (coConnection != null) {
			jframe.setSize(Toolkit.getDefaultToolkit().getScreenSize().width, Toolkit.getDefaultToolkit().getScreenSize().height - 30);
			for (int i = 0; i < colNames.size(); i++) {
				columnsVisible[i] = true;
			}
			// Cleared first so that createTable, called from createMainPanel, runs the query.
			opening = false;
			if (!secDistrictS.equals(""))
				currentDistrict = secDistrictS;
			else 
				currentDistrict = districtS;
			// A security school of "700" counts as no restriction, so the passed school is used.
			if (!secSchoolS.equals("") && !secSchoolS.equals("700")) {
				currentSchool = secSchoolS;
			} else {
				currentSchool = schoolS;
			}
			schoolYr = yearS;
			asOfDate = asofdateS;
			// After trimming, any beginEnd other than "B", null included, takes the end-of-year
			// filter in createTableVector.
			beginOrEnd = (beginEnd == null) ? "" : beginEnd.trim();
			createMainPanel();
		}
	}

	/**
	 * Audits without building any window: no panel is made and columnsVisible stays all false, so
	 * only errorDuringCreate and dataV carry the result.
	 */
	public PEP200Auditor(Master m, String districtS, String schoolS, String yearS, String asofdateS, String ssnToCheckS, String beginEnd) {
		master = m;
		checkSecurityAndSalaryAccess();
		if (coConnection != null) {
			opening = false;
			if (!secDistrictS.equals(""))
				currentDistrict = secDistrictS;
			else 
				currentDistrict = districtS;
			if (!secSchoolS.equals("") && !secSchoolS.equals("700")) {
				currentSchool = secSchoolS;
			} else {
				currentSchool = schoolS;
			}
			schoolYr = yearS;
			asOfDate = asofdateS;
			checkForErrorDuringCreate = true;
			ssnToCheck = ssnToCheckS;
			beginOrEnd = (beginEnd == null) ? "" : beginEnd.trim();
			// In check-only mode the audit runs for every value, "All" or a single SSN.
			createTableVector();
		}
	}

	/**
	 * For each entry, keeps the text before the first space and drops blank entries and any entry
	 * containing OBSOLETE; for example "ABC some text" becomes "ABC". The Vector passed in is
	 * changed in place and then returned.
	 */
	private Vector removeDesc(Vector vec) {
		for (int i=0; i < vec.size(); i++){
			if (StringUtil.scrub(vec.get(i).toString()).equals("") || StringUtil.scrub(vec.get(i).toString()).indexOf("OBSOLETE") > -1) {
				vec.remove(i);
				// Steps back so the entry that slid into this index after remove is not skipped.
				i--;
			} else {
				if (StringUtil.scrub(vec.get(i).toString()).length() >0) {
					try {
						// An entry with no space makes indexOf return -1 and substring throw; the
						// warning is printed and that entry keeps its unscrubbed text.
						vec.set(i, StringUtil.scrub(vec.get(i).toString()).substring(0, StringUtil.scrub(vec.get(i).toString()).indexOf(" ")));
					} catch (Exception e) {
						System.out.println("Warning building file : " + e.getMessage());
						System.out.println("Vector index["+i+"] on *" +StringUtil.scrub(vec.get(i).toString())+"*");
					}
				}
			}
		}
		return vec;
	}

	/**
	 * Decides whether this object may run. On any refusal it shows a small message window and
	 * leaves coConnection null, which stops every constructor.
	 */
	private void checkSecurityAndSalaryAccess() {
		System.out.println("I'm running in PEP200Auditor.java!");
		// With security on, secadd supplies the permission type, the login, and the district and
		// school the user is bound to.
		if (master.pk.equalsIgnoreCase("Y")){   //security is activated (pk = keypermissions)	
			hasKP = true;
			secadd thisAdd = new secadd(master, "Staff", "PEP Station");	
			Permit = thisAdd.passType;
			login = thisAdd.login;
			secSchoolS = thisAdd.schoolNumberS;
			secDistrictS = thisAdd.schoolDistrictS;
			
			System.out.println("Security Mode Activated, Login Type: " + login + ", Permissions: " + Permit + ", District: " + 
					secDistrictS + " and Security School: " + secSchoolS + ", in checkSecurityAndSalaryAccess() in PEP200Auditor!");
			// Returns before any connection is made, so no database work is done for a refused
			// user.
			if (Permit.equals("NA")){	
				coConnection = null;
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				messWindow.getContentPane().setLayout( new GridLayout( 1 , 1 ) );
				messWindow.getContentPane().setBackground( new Color(102, 153, 153)) ;
				messWindow.setBounds( 150, 250, 500, 50);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied! Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color(250,251,206)) ;
				messWindow.getContentPane().add(WarningMessage);
				messWindow.show();				
				return;
			}
		} 
		// Also reached with security off; login and secDistrictS are then still empty when passed
		// to hasSalaryAccess.
		checkCOConnection();
		if (coConnection != null) {
			// A refusal here sets coConnection to null even though the connection was just opened,
			// and the constructors then stop.
			if (!peCheckSalaryAccess.hasSalaryAccess(login, secDistrictS, coStmt)) {
				coConnection = null;
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				messWindow.getContentPane().setLayout( new GridLayout( 1 , 1 ) );
				messWindow.getContentPane().setBackground( new Color(102, 153, 153)) ;
				messWindow.setBounds( 150, 250, 500, 50);
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied! You do not have access to salary data. Please See Your " +
						"Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color(250,251,206)) ;
				messWindow.getContentPane().add(WarningMessage);
				messWindow.show();				
				return;		
			}
		}
	}
	
	/**
	 * Opens the connection and the statement only when one of them is missing, so repeated calls
	 * reuse them. On any failure both are set to null and the error is shown; callers test
	 * coConnection afterwards.
	 */
	public void checkCOConnection() {
		if (coConnection == null || coStmt == null) {
			coConnection = pePersonnelFunctions.createCOConnection(pePersonnelFunctions.getCurrentYear());
			if (coConnection == null) {
				System.out.println("An error occurred while establishing Central Office Connection, " +
						"in checkCOConnection() in PEP200Auditor!");
				JOptionPane.showMessageDialog(null, "An error occurred while establishing Central Office Connection, " +
						"in checkCOConnection() in PEP200Auditor!", "Central Office Connection Error", JOptionPane.ERROR_MESSAGE);
				coConnection = null;
				coStmt = null;
				return;
			}
			try {
				coStmt = coConnection.createStatement();
			} catch (Exception ex) {
				System.out.println("An error occurred while creating Central Office Statement, " +
						"in checkCOConnection() in PEP200Auditor!");
				ex.printStackTrace();
				JOptionPane.showMessageDialog(null, "An error occurred while creating Central Office Statement, " +
						"in checkCOConnection() in PEP200Auditor!", "Central Office Connection Error", JOptionPane.ERROR_MESSAGE);
				coConnection = null;
				coStmt = null;
				return;
			}
		}
	}
	
	/**
	 * Places the district, school, year and as-of labels on top, the table in the centre and the
	 * buttons at the bottom, then shows the frame. The labels take the field values at this
	 * moment; a later setup OK only rebuilds the table.
	 */
	private void createMainPanel() {
		Color SectionC = new Color(133, 177, 152);
		jframe.setIconImage(Toolkit.getDefaultToolkit().getImage("gears_f09.gif"));
		jframe.setBackground(SectionC);
		mainPanel.setBackground(SectionC);
		createMenuBar();
		jframe.setJMenuBar(MenuBar);
		infoPanel.setBackground(SectionC);
		infoPanel.add(new JLabel("District: ", JLabel.RIGHT));
		infoPanel.add(new JLabel(currentDistrict));
		infoPanel.add(new JLabel("School: ", JLabel.RIGHT));
		infoPanel.add(new JLabel(currentSchool));
		infoPanel.add(new JLabel("Year: ", JLabel.RIGHT));
		infoPanel.add(new JLabel(schoolYr));
		infoPanel.add(new JLabel("As Of Date"));
		infoPanel.add(new JLabel(asOfDate));
		mainPanel.add(infoPanel, BorderLayout.NORTH);
		// Runs the audit here unless opening is still true.
		createTable();
		createButtonPanel();
		mainPanel.add(buttonPanel, BorderLayout.SOUTH);
		jframe.getContentPane().add(mainPanel);
		jframe.validate();
		jframe.setVisible(true);
	}

	/**
	 * Builds the File menu, whose items reuse the shared actions: setup, saving the table,
	 * printing every row or only rows with error codes, and exit.
	 */
	public void createMenuBar() {
		Color GoldC = new Color(250,251,206);
		Color SectionC = new Color(133, 177, 152);
		MenuBar.setBackground(SectionC.darker());
		JMenu jMnuFileMenu = new JMenu("File");
		jMnuFileMenu.setBackground(SectionC.darker());
		jMnuFileMenu.setForeground(GoldC);
		jMnuFileMenu.setFont(new Font("Arial", Font.BOLD, 14));
		jMnuFileMenu.setMnemonic('F');
		JMenuItem jMnuFileMenuItem1 = new JMenuItem("1. Setup");
		jMnuFileMenuItem1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				showSetup();
			}
		});
		jMnuFileMenu.add(jMnuFileMenuItem1);
		JMenuItem jMnuFileMenuItem2 = new JMenuItem("2. Save Audit Report");
		jMnuFileMenuItem2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				new saveTextFile(PEP200AuditTable);
			}
		});
		jMnuFileMenu.add(jMnuFileMenuItem2);
		JMenuItem jMnuFileMenuItem3 = new JMenuItem("3. Print Entire Audit Report");
		jMnuFileMenuItem3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				printTable(PEP200AuditTable, null);
			}
		});
		jMnuFileMenu.add(jMnuFileMenuItem3);
		JMenuItem jMnuFileMenuItem4 = new JMenuItem("4. Print Error Records Only");
		jMnuFileMenuItem4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Null when no row has error codes; the test below turns that into a message
				// instead of an empty print.
				int [] printRow = getErrorRowsOnly();
				if (printRow == null) {
					JOptionPane.showMessageDialog(null, "No errors were found! Cancelling print request!", "Error", JOptionPane.INFORMATION_MESSAGE);
				} else {
					printTable(PEP200AuditTable, printRow);
				}
			}
		});
		jMnuFileMenu.add(jMnuFileMenuItem4);
		JMenuItem jMnuFileMenuItem5 = new JMenuItem("5. Exit");
		jMnuFileMenuItem5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// closeAction empties and drops the panels and fields first, and then the frame is
				// disposed.
				closeAction();
				jframe.dispose();
			}
		});
		jMnuFileMenu.add(jMnuFileMenuItem5);
		MenuBar.add(jMnuFileMenu);
	}

	/**
	 * Rebuilds the table from dataV and swaps it into the centre of mainPanel. While opening is
	 * true it skips the query and shows whatever dataV holds, which at first is nothing.
	 */
	private void createTable() {
		if (!opening) {
			createTableVector();
		}
		// With no rows, one row of 31 blank cells is added so the grid still shows its headers;
		// getErrorRowsOnly then sees a blank error cell and reports no errors.
		if (dataV == null || dataV.size() == 0) {
			dataV = new Vector(1,1);
			Vector colsV = new Vector(1,1);
			for (int i = 0; i < colNames.size(); i++) {
				colsV.add("");
			}
			dataV.add(colsV);
		}
		// fixVector turns the rows into the two-dimensional array that the hideable model takes,
		// given the row count and the column count.
		Object [][] obj = objArray.fixVector(dataV, dataV.size(), colNames.size());
		dataTableModel = new miscTableHide(obj, colNames);
		dataTableSorter = new TableSorter(dataTableModel);
		PEP200AuditTable = new JTable(dataTableSorter);
		PEP200AuditTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		PEP200AuditTable.getTableHeader().setBackground(new Color(204,255,255));
		// Clicking a header sorts through the TableSorter, so view row numbers can differ from
		// dataV order; the print and error-row code reads the table view, not dataV.
		dataTableSorter.addMouseListenerToHeaderInTable(PEP200AuditTable);
		new ExcelAdapter(PEP200AuditTable);    //cut and paste from Excel spreadsheet
		// Renderers and widths belong to the columns of this new JTable, so they are set only
		// after it exists.
		setColumnWidths();
		// The old scroll pane is removed first so that only the new table sits in the centre.
		mainPanel.remove(scroll);
		scroll = new JScrollPane(PEP200AuditTable);
		scroll.getViewport().setBackground(new Color(250,251,206));
		mainPanel.add(scroll, BorderLayout.CENTER);
		mainPanel.validate();
	}

	/**
	 * Runs the audit query and fills dataV with one row per record, in colsArray order. Bad values
	 * get a "*" prefix and their error codes collect in the last cell. Records whose job class
	 * eliminateSubs accepts produce no row.
	 */
	public void createTableVector() {
		checkCOConnection();
		if (coConnection == null) {
			return;
		}
		// The wait message is shown here and hidden at the end under the same exact "All" test, so
		// the show and hide always pair up.
		if (ssnToCheck.equals("All")) {
			dm = new DisplayMessage("Auditing PEP200 data...Please Wait...");
			dm.setVisible(true);
		}
		dataV = new Vector(1,1);
		// Reset on every run so that a value from an earlier audit does not carry into this one.
		errorDuringCreate = false;
		boolean objErr = false, funcErr = false;
		List params = new ArrayList();
		// Values are bound in the order they are added to params, and that order must follow the
		// question marks as the SQL grows. Example: all staff, "B" and a single school bind
		// district, four as-of dates, year and site, seven values in all.
		String temp1, temp2, SQL = "select schoolyr, pedistrict, site, pessn, begindate, obj, func, enddate, annualminutes, salary1, fund1, salarycode1, salary2, fund2, salarycode2, salary3, fund3, salarycode3, salary4, fund4, salarycode4, salary5, fund5, salarycode5, siteflag, pelastname, pefirstname, pesid, pejobclass, peemployeestatuscode, personalinfo.recnum from personalinfo, pesitpos where pedistrict = ? and (pejobclass is null or btrim(pejobclass) != 'S') ";
		params.add(currentDistrict);
		String [] fieldNames = {"schoolyr", "pedistrict", "site", "pessn", "begindate", "obj", "func", "enddate", "annualminutes", "salary1", "fund1", "salarycode1", "salary2", "fund2", "salarycode2", "salary3", "fund3", "salarycode3", "salary4", "fund4", "salarycode4", "salary5", "fund5", "salarycode5", "siteflag", "pelastname", "pefirstname", "pesid"};
		if (!ssnToCheck.toUpperCase().equals("ALL")) {
			SQL += "and pessn = ? ";
			params.add(ssnToCheck);
		}
		// Beginning of year keeps assignments in force on the as-of date: begun on or before it,
		// ending after it, hired by it, and not left on or before it. Any other setting only
		// requires begin and hire dates on or before it.
		if (beginOrEnd.equals("B")){
			SQL += "and (peleavedate is null or peleavedate > ?) "
			+ "and (peleavedate is null or peleavedate > begindate) "
			+ "and (pehiredate is null or pehiredate <= ?) "
			+ "and begindate <= ? "
			+ "and enddate > ? ";
			params.add(asOfDate);
			params.add(asOfDate);
			params.add(asOfDate);
			params.add(asOfDate);
		} else {
			SQL += "and (peleavedate is null or peleavedate > begindate) and (pehiredate is null or pehiredate <= ?) and begindate <= ? ";
			params.add(asOfDate);
			params.add(asOfDate);
		}
		// The parenthesis opened here closes after the salary code tests, so the year, site, obj
		// and salary code conditions sit in one group joined by and.
		SQL += "and personalinfo.recnum = pesitpos.ref and (schoolyr = ? ";
		params.add(schoolYr);
		// A security school other than blank or "700" always limits the site, built as security
		// district plus school; otherwise only a chosen school other than ALL limits it.
		if (!secSchoolS.equals("700") && !secSchoolS.equals("") ) { 
			SQL += "and site = ? ";
			params.add(secDistrictS + secSchoolS);
		} else 
			if ((secSchoolS.equals("700") || secSchoolS.equals("")) && !currentSchool.toUpperCase().equals("ALL")) {
				SQL += "and site = ? ";
				params.add(currentDistrict + currentSchool);
			}
		// Records with obj 123, or with any salary code equal to 5, are left out of the audit
		// entirely; null salary codes are kept.
		SQL += "and obj != '123' and (salarycode1 is null or salarycode1 != '5') and (salarycode2 is null or salarycode2 != '5') and (salarycode3 is null or salarycode3 != '5') and (salarycode4 is null or salarycode4 != '5') and (salarycode5 is null or salarycode5 != '5')) order by pelastname, pegensuffix, pefirstname, pemiddlename";
		System.out.println("In createTableVector() PEP200Auditor, SQL Query: " + SQL);
		// School numbers on file in the sponsor table for this year and district, used to check
		// the school part of each site.
		Vector schoolV = createDistrictSchoolNumbersVector();
		PreparedStatement ps = null, flagPS = null;
		ResultSet rs = null;
		ResultSet flagRS = null;
		try{
			// A scroll-insensitive result set is needed for beforeFirst here and for last and
			// getRow on the site-flag query.
			ps = coConnection.prepareStatement(SQL, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			bindParameters(ps, params);
			rs = ps.executeQuery();
			// Prepared once and rerun for each row; it returns the distinct sites where this
			// person's records for the year are flagged Y.
			flagPS = coConnection.prepareStatement("select distinct site from pesitpos where ref = ? and schoolyr = ? and siteflag = 'Y'",
					ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			rs.beforeFirst();
			while (rs.next()){
				if (debug)
					System.out.println("Processing ssn: " + pePersonnelFunctions.getValue(rs, "pessn") + 
						", in createTableVector() in PEP200Auditor!");
				if (!pePersonnelFunctions.eliminateSubs(pePersonnelFunctions.getValue(rs, "pejobclass"))) {
					String error = "", employeeStatusCode = pePersonnelFunctions.getValue(rs, "peemployeestatuscode");
					Vector rowV = new Vector(1,1);
					rowV.add(new String("PEP"));
					rowV.add(new String("200"));
					rowV.add(pePersonnelFunctions.getValue(rs, "schoolyr"));
					rowV.add(pePersonnelFunctions.getValue(rs, "pedistrict"));
					// The first three characters of site are compared with the district and the
					// rest with the school list. A site shorter than three characters throws and
					// ends the whole audit through the catch below. Example with district 123:
					// site 123045 with 045 not in schoolV shows *123045 with code 007.
					String temp = pePersonnelFunctions.getValue(rs, "site");
					temp1 = temp.substring(0,3);
					temp2 = temp.substring(3);
					// Sites starting with 2 or 4 are shown as they are and get no site checks.
					if (temp1.substring(0,1).equals("2") || temp1.substring(0,1).equals("4")){
						rowV.add(temp);
					} else {
						if (temp1.equals(currentDistrict)) {
							// An empty school list fails every in-district site with 007. For an
							// out-of-district site such as 356045, the row shows *356045 with code
							// 004, and adds 007 only when schoolV is non-empty and lacks 045.
							if (schoolV.size() == 0 || !schoolV.contains(temp2)) {
								error = pePersonnelFunctions.appendStrings(error, "007");
								rowV.add("*" + temp);
							} else {
								rowV.add(temp);
							}
						} else {
							rowV.add("*" + temp);
							error = pePersonnelFunctions.appendStrings(error, "004");
							if (schoolV.size() > 0) {
								if (!schoolV.contains(temp2)) {
									error = pePersonnelFunctions.appendStrings(error, "007");
								}
							}
						}
					}
					rowV.add(pePersonnelFunctions.getValue(rs, "pessn"));
					rowV.add(pePersonnelFunctions.getValue(rs, "begindate"));
					// An obj missing from objv gives 210, and a func missing from funcv gives 219.
					// Only when both are known is the pair checked, joined, against objfuncv; a
					// miss there gives 220 and stars both cells. Example: obj ABC with func DEF is
					// looked up as ABCDEF.
					objErr = false;
					temp1 = pePersonnelFunctions.getValue(rs, "obj");
					if (temp1.equals("") || !objv.contains(temp1)){
						error = pePersonnelFunctions.appendStrings(error, "210");
						objErr = true;
					}
					funcErr = false;
					temp2 = pePersonnelFunctions.getValue(rs, "func");
					if (temp2.equals("") || !funcv.contains(temp2)){
						error = pePersonnelFunctions.appendStrings(error, "219");
						funcErr = true;
					}
					if (!objErr && !funcErr) {
						if (!objfuncv.contains(temp1 + temp2)) {
							//Invalid Function for Object Code 220
							error = pePersonnelFunctions.appendStrings(error, "220");
							objErr = true;
							funcErr = true;
						}
					}
					if (objErr)
						rowV.add("*" + temp1);
					else 
						rowV.add(temp1);
					if (funcErr)
						rowV.add("*" + temp2);
					else 
						rowV.add(temp2);
					rowV.add(pePersonnelFunctions.getValue(rs, "enddate"));
					// Status codes 01, 05 and 06 need non-zero, non-blank annual minutes; any
					// other status needs 0 or 000000, so a blank counts as wrong there. Example:
					// status 02 with blank minutes shows * and 240; status 02 with 0 shows 000000;
					// status 01 with 0 shows *0 and 240.
					temp = pePersonnelFunctions.getValue(rs, "annualminutes");
					if ((employeeStatusCode.equals("01") || employeeStatusCode.equals("05") || employeeStatusCode.equals("06")) && ((temp.equals("0") || temp.equals("")))){
						rowV.add("*" + temp);
						error = pePersonnelFunctions.appendStrings(error, "240");
					} else if (!employeeStatusCode.equals("01") && !employeeStatusCode.equals("05") && !employeeStatusCode.equals("06") && !(temp.equals("0") || temp.equals("000000"))) {
						rowV.add("*" + temp);
						error = pePersonnelFunctions.appendStrings(error, "240");
					} else if (employeeStatusCode.equals("01") || employeeStatusCode.equals("05") || employeeStatusCode.equals("06")) {
						rowV.add(temp);
					} else {
						rowV.add("000000");
					}
					// Salary 1 follows the same rule as the minutes and marks its errors with 250.
					temp = pePersonnelFunctions.getValue(rs, "salary1");
					if ((employeeStatusCode.equals("01") || employeeStatusCode.equals("05") || employeeStatusCode.equals("06")) && (temp.equals("0") || temp.equals(""))){
						rowV.add("*" + temp);
						error = pePersonnelFunctions.appendStrings(error, "250");		
					} else if (!employeeStatusCode.equals("01") && !employeeStatusCode.equals("05") && !employeeStatusCode.equals("06") && !(temp.equals("0") || temp.equals("000000"))) {
						rowV.add("*"+temp);
						error = pePersonnelFunctions.appendStrings(error, "250");		
					} else if (employeeStatusCode.equals("01") || employeeStatusCode.equals("05") || employeeStatusCode.equals("06")) {
						rowV.add(temp);
					} else {
						rowV.add("000000");
					}
					// For statuses 01, 05 and 06, fund 1 and salary code 1 must be filled, or
					// codes 270 and 260 are added; for any other status both must be blank.
					temp = pePersonnelFunctions.getValue(rs, "fund1");
					if ((employeeStatusCode.equals("01") || employeeStatusCode.equals("05") || employeeStatusCode.equals("06")) && (temp.equals(""))) {
						rowV.add("*" + temp);
						error = pePersonnelFunctions.appendStrings(error, "270");
					} else if (!employeeStatusCode.equals("01") && !employeeStatusCode.equals("05") && !employeeStatusCode.equals("06") && !temp.equals("")) {
						rowV.add("*" + temp);
						error = pePersonnelFunctions.appendStrings(error, "270");
					} else {
						rowV.add(temp);
					}
					temp = pePersonnelFunctions.getValue(rs, "salarycode1");
					if ((employeeStatusCode.equals("01") || employeeStatusCode.equals("05") || employeeStatusCode.equals("06")) && (temp.equals(""))) {
						rowV.add("*" + temp);
						error = pePersonnelFunctions.appendStrings(error, "260");
					} else if (!employeeStatusCode.equals("01") && !employeeStatusCode.equals("05") && !employeeStatusCode.equals("06") && !temp.equals("")) {
						rowV.add("*" + temp);
						error = pePersonnelFunctions.appendStrings(error, "260");
					} else {
						rowV.add(temp);
					}	
					// Slots 2 to 5 add three cells each, twelve in all. A salary of 0 or 000000 is
					// always accepted and shown as 000000. A blank salary fails for every status
					// and shows a lone *, and any other value fails for statuses other than 01, 05
					// and 06. Fund and salary code may be blank for any status but must be blank
					// for statuses other than 01, 05 and 06.
					for (int i = 2; i < 6; i++){
						temp = pePersonnelFunctions.getValue(rs, "salary" + i);
						if (temp.equals("0") || temp.equals("000000")){
							rowV.add("000000");
						} else {
							if ((employeeStatusCode.equals("01") || employeeStatusCode.equals("05") || employeeStatusCode.equals("06")) && (temp.equals(""))) {
								rowV.add("*");
								error = pePersonnelFunctions.appendStrings(error, "250");
							} else if (!employeeStatusCode.equals("01") && !employeeStatusCode.equals("05") && !employeeStatusCode.equals("06")) {
								rowV.add("*" + temp);
								error = pePersonnelFunctions.appendStrings(error, "250");
							} else {
								rowV.add(temp);
							}
						}
						temp = pePersonnelFunctions.getValue(rs, "fund" + i);
						if (temp.equals("")) {
							rowV.add("");
						} else {
							if (employeeStatusCode.equals("01") || employeeStatusCode.equals("05") || employeeStatusCode.equals("06")) {
								rowV.add(temp);
							} else if (!employeeStatusCode.equals("01") && !employeeStatusCode.equals("05") && !employeeStatusCode.equals("06")) {
								rowV.add("*" + temp);
								error = pePersonnelFunctions.appendStrings(error, "270");
							} else {
								rowV.add(temp);
							}							
						}
						temp = pePersonnelFunctions.getValue(rs, "salarycode" + i);
						if (temp.equals("")) {
							rowV.add("");
						}  else {
							if (employeeStatusCode.equals("01") || employeeStatusCode.equals("05") || employeeStatusCode.equals("06")) {
								rowV.add(temp);
							} else if (!employeeStatusCode.equals("01") && !employeeStatusCode.equals("05") && !employeeStatusCode.equals("06")) {
								rowV.add("*" + temp);
								error = pePersonnelFunctions.appendStrings(error, "260");
							} else {
								rowV.add(temp);
							}							
						}					
					}
					//check siteflag to make sure only one is = "Y"
					flagPS.setObject(1, pePersonnelFunctions.getValue(rs, "recnum"), Types.OTHER);
					flagPS.setObject(2, schoolYr, Types.OTHER);
					// flagRS.last() is false when no site is flagged, which gives 283. Otherwise
					// getRow is the count of distinct flagged sites, and more than one gives 281.
					// Example: a person flagged Y at two sites gets 281 on each of their rows.
					flagRS = flagPS.executeQuery();
					if (!flagRS.last()) {
						rowV.add("*" + pePersonnelFunctions.getValue(rs, "siteflag"));
						error = pePersonnelFunctions.appendStrings(error, "283"); //no site flag set to yes
					} else {
						if (flagRS.getRow() > 1) {
							rowV.add("*" + pePersonnelFunctions.getValue(rs, "siteflag"));
							error = pePersonnelFunctions.appendStrings(error, "281"); //home base site flag reported more than once
						} else {
							rowV.add(pePersonnelFunctions.getValue(rs, "siteflag"));
						}
					}
					rowV.add(pePersonnelFunctions.getValue(rs, "pelastname"));
					rowV.add(pePersonnelFunctions.getValue(rs, "pefirstname"));
					rowV.add(pePersonnelFunctions.getValue(rs, "pesid"));
					// Error codes go last, matching the Error Codes header that getErrorRowsOnly
					// reads as the last column.
					rowV.add(error);
					dataV.add(rowV);
					// In check-only mode the row with the error is still kept in dataV, and the
					// loop stops there.
					if (checkForErrorDuringCreate) {
						if (!error.equals("")) {
							errorDuringCreate = true;
							break;
						}
					}
				}
			}
		} catch (Exception ex) {
			// Any SQL or string error ends the loop; rows already built stay in dataV and
			// errorDuringCreate is set.
			System.out.println("An error occurred while creating the PEP 200 (Contract) table, " +
					"in createTableVector() in PEP200Auditor, SQL Query: " + SQL);
			ex.printStackTrace();
			JOptionPane.showMessageDialog(null, "An error occurred while creating the PEP 200 (Contract) table, " +
					"in createTableVector() in PEP200Auditor!");
			errorDuringCreate = true;
		}
		// These closes sit after the catch, so they run whether or not the loop failed.
		pePersonnelFunctions.closeResultSet(rs);
		pePersonnelFunctions.closeResultSet(flagRS);
		closeStatement(ps);
		closeStatement(flagPS);
		if (ssnToCheck.equals("All")) {
			dm.setVisible(false);
		}
	}

	/**
	 * Gives each shown column its own renderer, with the header text as tooltip and a gold or
	 * white background by even or odd position. Preferred width is chosen by header text, and
	 * headers not listed keep the default width. It is rerun after every visibility change because
	 * rebuilding the table structure drops these settings.
	 */
	private void setColumnWidths() {
		Color GoldC = new Color(250,251,206); 
		DefaultTableCellRenderer renderer[] = new DefaultTableCellRenderer[PEP200AuditTable.getColumnCount()];
		TableColumn column = null;
		for (int i = 0; i < dataTableModel.getColumnCount(); i++) {	
			renderer[i] = new DefaultTableCellRenderer();
			renderer[i].setToolTipText(tooltips[i]);
			if (i % 2 == 0) {
				renderer[i].setBackground(GoldC);
			} else {
				renderer[i].setBackground(Color.white);
			}
			column = PEP200AuditTable.getColumnModel().getColumn(i);
			column.setCellRenderer(renderer[i]);
			if (column.getHeaderValue().equals("Obj") || column.getHeaderValue().equals("Func")){
				column.setPreferredWidth(40);
			} else if (column.getHeaderValue().equals("Sys Ind") || column.getHeaderValue().equals("Site Cd") || column.getHeaderValue().equals("Site Fg") || column.getHeaderValue().equals("Staff ID")){
				column.setPreferredWidth(50);
			} else if (column.getHeaderValue().equals("Sponsor")){
				column.setPreferredWidth(55);
			} else if (column.getHeaderValue().equals("Trans Cd") || column.getHeaderValue().equals("Sal Amt 1") || column.getHeaderValue().equals("Sal Amt 2") ||
					column.getHeaderValue().equals("Sal Amt 3") || column.getHeaderValue().equals("Sal Amt 4") || column.getHeaderValue().equals("Sal Amt 5") ||
					column.getHeaderValue().equals("Sal Type 1") || column.getHeaderValue().equals("Sal Type 2") || column.getHeaderValue().equals("Sal Type 3") ||
					column.getHeaderValue().equals("Sal Type 4") || column.getHeaderValue().equals("Sal Type 5")){
				column.setPreferredWidth(60);
			} else if (column.getHeaderValue().equals("Annl Mins") || column.getHeaderValue().equals("Fund Cd 1") || column.getHeaderValue().equals("Fund Cd 2") ||
					column.getHeaderValue().equals("Fund Cd 3") || column.getHeaderValue().equals("Fund Cd 4") || column.getHeaderValue().equals("Fund Cd 5")){
				column.setPreferredWidth(70);
			} else if (column.getHeaderValue().equals("SSN") || column.getHeaderValue().equals("Employ Begin") || column.getHeaderValue().equals("Employ End")){
				column.setPreferredWidth(80);
			} else if (column.getHeaderValue().equals("Begin Sch Session")){
				column.setPreferredWidth(110);
			} else if (column.getHeaderValue().equals("Last Name") || column.getHeaderValue().equals("First Name")){
				column.setPreferredWidth(150);
			} else if (column.getHeaderValue().equals("Error Codes")){
				column.setPreferredWidth(200);
			} 
		}
	}

	/** Shows the setup dialog, made on first use; the menu item and the Setup button share it. */
	private void showSetup() {
		if (setupDlg != null) {
			setupDlg.setVisible(true);
		} else {
			setupDlg = new setupDialog(jframe, coStmt);
		}
	}

	/**
	 * Adds the Setup, Error Code List, Print, Show / Hide Cols, Help and Terms buttons.
	 * createMenus is called here so the hide dialog exists before its button can be pressed.
	 */
	public void createButtonPanel() {
		buttonPanel.setBackground(new Color(133, 177, 152));
		stButton setupBTN = new stButton("Setup");
		setupBTN.setMnemonic('S');
		setupBTN.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent anEvent) {
				showSetup();
			}
		});
		buttonPanel.add(setupBTN);
		stButton  errcdlistBTN = new stButton("Error Code List");
		errcdlistBTN.setPreferredSize(new Dimension(125, 25));
		errcdlistBTN.setMnemonic('E');
		errcdlistBTN.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent anEvent) {
				// The error code dialog is built on the first press and shown again on later
				// presses.
				if (errorCodeListDLG == null) {
					errorCodeListDLG = new errorCodeList(jframe, errCodesV, "PEP 200 (Site Position) Record Audit");
				} else {
					errorCodeListDLG.errorCdListDLG.setVisible(true);
				}
			}
		});
		buttonPanel.add(errcdlistBTN);
		stButton printBTN = new stButton("Print");
		printBTN.setMnemonic('P');
		printBTN.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent anEvent) {
				String type = "District: " + currentDistrict, opt1 = "School: " + currentSchool, opt2 = "As Of Date: " + asOfDate;
				// A press while an earlier print thread is still running is ignored.
				if ((qt == null || !qt.isAlive())) {
					Vector printV = new Vector(1,1);
					// Prints the selected rows if any, otherwise every row, with every shown
					// column including SSN; unlike printTable, it does not ask first.
					if (PEP200AuditTable.getSelectedRows().length > 0){
						int [] selectedRows = PEP200AuditTable.getSelectedRows();
						for (int row = 0; row < selectedRows.length; row++) {
							Vector rowV = new Vector(1,1);
							for (int column = 0; column < PEP200AuditTable.getColumnCount(); column++) {
								rowV.add(PEP200AuditTable.getValueAt(selectedRows[row], column));
							}
							printV.add(rowV);
						}
					} else {
						for (int row = 0; row < PEP200AuditTable.getRowCount(); row++) {
							Vector rowV = new Vector(1,1);
							for (int column = 0; column < PEP200AuditTable.getColumnCount(); column++) {
								rowV.add(PEP200AuditTable.getValueAt(row, column));
							}
							printV.add(rowV);
						}
					}
					Vector colsV = new Vector(1,1);
					for (int col=0; col < PEP200AuditTable.getColumnCount(); col++) {
						colsV.add(PEP200AuditTable.getColumnName(col));
					}
					DefaultTableModel dft = new DefaultTableModel(printV, new Vector(colsV)); 
					// The print runs on qt, the thread the next press and printTable check before
					// starting another.
					qt = new Thread(new miscPrintFromTable(dft, pePersonnelFunctions.getCurrentDateFromComputer("MM/dd/yyyy"), schoolYr, type, "PEP 200 (Site Position) Record Audit", opt1, opt2, 0, "LANDSCAPE"));
					qt.start();
				}
			}
		});
		buttonPanel.add(printBTN);
		createMenus();
		stButton cmdHide = new stButton("Show / Hide Cols");
		cmdHide.setMnemonic('C');
		cmdHide.setPreferredSize(new Dimension(125, 26));
		cmdHide.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				hideColumnsMenu.show();
			}
		});
		buttonPanel.add(cmdHide);
		stButton helpBTN = new stButton("Help");
		helpBTN.setMnemonic('H');
		helpBTN.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent anEvent) {
				new ApplicationHelpScreen("helpPEP200Auditor");
			}
		});
		buttonPanel.add(helpBTN);
		stButton termsBTN = new stButton("Terms");
		termsBTN.setMnemonic('T');
		termsBTN.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent anEvent) {
				new miscDoTerms();
			}
		});
		buttonPanel.add(termsBTN);    
	}

	/**
	 * Builds the hidden Show / Hide Columns dialog with one checkbox per column in a grid six
	 * wide. For 31 columns that is 5 full rows plus an overage of 1, so 6 rows, and five blank
	 * labels fill out the last row.
	 */
	private void createMenus() { 
		if (PEP200AuditTable == null) {
			JOptionPane.showMessageDialog(null, "Table is null", "Null Table", JOptionPane.ERROR_MESSAGE);
			return;
		}
		Color green = new Color(102, 153, 153);
		int columns = 6, rows = colNames.size()/columns, overage = colNames.size() % columns;
		if (overage > 0){
			rows++;
		}
		hideColumnsMenu = new JDialog(jframe, "Show / Hide Columns");
		hideColumnsMenu.setLocation(0, 300);
		hideColumnsMenu.setSize(new Dimension(800, 230));
		// A fresh array is made here, and createCheckboxMenuItem then sets each entry true, so
		// every column starts shown.
		columnsVisible = new boolean[colNames.size()];
		hidePanel = new JPanel();
		hidePanel.setBackground(green);
		hidePanel.setLayout(new GridLayout(rows, columns));
		for (int i = 0; i < colNames.size(); i++){
			hidePanel.add(createCheckboxMenuItem(colNames.get(i).toString(), i));
		}
		if (overage > 0){
			for (int j = overage; j < columns; j++){
				hidePanel.add(new JLabel(""));
			}
		}
		hideColumnsMenu.getContentPane().add(hidePanel, BorderLayout.CENTER);
		JPanel buttPanel = new JPanel();
		buttPanel.setBackground(green);
		buttPanel.setLayout(new FlowLayout()); 
		PAMSButton OkayButton = new PAMSButton("    Okay    ");
		OkayButton.setMnemonic('O');
		OkayButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				hideColumnsMenu.hide(); 
			} 
		}); 
		buttPanel.add(OkayButton);
		hideColumnsMenu.getContentPane().add(buttPanel, BorderLayout.SOUTH);
	}
	
	/**
	 * The checkbox text is the column name and also its action command, which the listener uses to
	 * find the column.
	 */
	private JCheckBox createCheckboxMenuItem(String name, int col){
		Color green = new Color(102, 153, 153);
		columnsVisible[col] = true;
		JCheckBox checkboxMenuItem = new JCheckBox(name);
		checkboxMenuItem.setSelected(columnsVisible[col]);
		checkboxMenuItem.setBackground(green);		
		checkboxMenuItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e){
				try {
					System.out.println("Hiding/Unhiding Column: '" + e.getActionCommand() + "',  " +
							"in createCheckboxMenuItem() in PEP200Auditor!");
					// The checkbox is fetched by position, which works because the checkboxes were
					// added to hidePanel first and in colNames order.
					for (int i = 0; i < colNames.size(); i++){
						if (e.getActionCommand().equals(colNames.get(i).toString())){
							JCheckBox check = (JCheckBox)hidePanel.getComponent(i);
							updateColumnVisibility(PEP200AuditTable, i, check.isSelected());
						}
					}
				} catch (Exception ecm){
					System.out.println("An error occurred while retrieving the Action Performed on Checkbox Menu Item, " +
							"in createCheckboxMenuItem() in PEP200Auditor!");
					ecm.printStackTrace();
				}
			}
		});
		return checkboxMenuItem;
	}
	
	/**
	 * Records the flag and passes the whole array to the model. It then fires a structure change
	 * so the JTable rebuilds its columns, and reapplies the renderers and widths that the rebuild
	 * drops.
	 */
	public void updateColumnVisibility(JTable temp, int index, boolean visible) {
		columnsVisible[index] = visible;
		dataTableModel.updateColumnsVisible(columnsVisible);
		((AbstractTableModel)temp.getModel()).fireTableStructureChanged();
		setColumnWidths();
	}

	/**
	 * Returns the view row numbers whose last shown column is not blank, or null when there are
	 * none. The numbers follow the current sort, which printTable also reads by view row.
	 */
	public int[] getErrorRowsOnly() {
		int row = PEP200AuditTable.getRowCount(), col = PEP200AuditTable.getColumnCount();
		Vector v = new Vector(1,1);
		for (int i = 0; i < row; i++) {
			// The last shown column is taken as Error Codes, and toString is called on each of its
			// cells.
			String error = PEP200AuditTable.getValueAt(i, col - 1).toString().trim();
			if (!MiscFunctions.isEmptyOrNull(error)) {
				v.addElement("" + i);
			}
		}
		if (v.size() != 0) {
			int [] printRow = new int[v.size()];
			for (int i = 0; i < v.size(); i++) {
				printRow[i] = Integer.parseInt(v.get(i).toString());
			}
			return printRow;
		}
		return null;
	}

	/**
	 * Asks whether the first column prints SSN or Staff ID, then builds each row from that id,
	 * last name, first name and every other shown column except eight identifier columns. With all
	 * columns shown that is 3 plus 23 values, matching the 26 short headers below. printRow limits
	 * output to those view rows; null means all rows.
	 */
	public void printTable(JTable table, int [] printRow) {
		int response = JOptionPane.showConfirmDialog(jframe,
				"<html>Do you want to print Social Security Number?</html>", "Print Confirmation", JOptionPane.YES_NO_OPTION);
		String type = "District: " + currentDistrict, opt1 = "School: " + currentSchool, opt2 = "As Of Date: " + asOfDate;
		Vector printV = new Vector(1,1);
		int printLength;
		if (printRow != null)
			printLength = printRow.length;
		else 
			printLength = table.getRowCount();
		for (int row = 0; row < printLength; row++) {
			Vector rowV = new Vector(1,1);
			int printRowNumber;
			if (printRow != null) {
				printRowNumber = printRow[row];
			} else {
				printRowNumber = row;
			}					
			if (response == JOptionPane.YES_OPTION) {
				rowV.add(printValue(table, printRowNumber, "SSN"));
			} else {
				rowV.add(printValue(table, printRowNumber, "Staff ID"));
			}
			rowV.add(printValue(table, printRowNumber, "Last Name"));
			rowV.add(printValue(table, printRowNumber, "First Name"));
			for (int col = 0; col < table.getColumnCount(); col++) {
				if (!table.getColumnName(col).equals("Sys Ind") && !table.getColumnName(col).equals("Trans Cd") && !table.getColumnName(col).equals("Begin Sch Session") && !table.getColumnName(col).equals("Sponsor") && !table.getColumnName(col).equals("SSN") && !table.getColumnName(col).equals("Staff ID") && !table.getColumnName(col).equals("First Name") && !table.getColumnName(col).equals("Last Name")) {
					rowV.add(table.getValueAt(printRowNumber, col).toString().trim());
				}
			}
			printV.add(rowV);
		}
		String[] headerS;
		if (response == JOptionPane.YES_OPTION) {
			headerS = new String[]{"SSN", "LName", "FName", "Site", "Begin Dt", "Obj", "Func", "End Dt", "Mins", "Sal1", "Fd1", "T1", "Sal2", "Fd2", "T2", "Sal3", "Fd3", "T3", "Sal4", "Fd4", "T4", "Sal5", "Fd5", "T5", "Hm", "Error"};
		} else {
			headerS = new String[]{"StaffID", "LName", "FName", "Site", "Begin Dt", "Obj", "Func", "End Dt", "Mins", "Sal1", "Fd1", "T1", "Sal2", "Fd2", "T2", "Sal3", "Fd3", "T3", "Sal4", "Fd4", "T4", "Sal5", "Fd5", "T5", "Hm", "Error"};
		}
		DefaultTableModel dft = new DefaultTableModel(printV, new Vector(new ArrayList(Arrays.asList(headerS)))); 
		// If a print thread is still running, the request is dropped without a message.
		if (qt == null || !qt.isAlive()) {
			qt = new Thread(new miscPrintFromTable(dft, pePersonnelFunctions.getCurrentDateFromComputer("MM/dd/yyyy"), schoolYr, type, "PEP 200 (Site Position) Record Audit", opt1, opt2, 0, "LANDSCAPE"));
			qt.start();
		}
	}

	/**
	 * The value of the shown column of that name, wherever it was dragged to; a hidden column
	 * prints blank.
	 */
	private String printValue(JTable table, int row, String name) {
		for (int col = 0; col < table.getColumnCount(); col++) {
			if (table.getColumnName(col).equals(name)) {
				return table.getValueAt(row, col).toString().trim();
			}
		}
		return "";
	}
	
	/**
	 * Returns the distinct non-blank school numbers for the chosen district and the year as
	 * formatted by formatSchoolYear. With no connection or on any query error it returns an empty
	 * Vector.
	 */
	public Vector createDistrictSchoolNumbersVector() {
		checkCOConnection();
		if (coConnection == null) return new Vector(1,1);
		Vector v = new Vector(1,1);
		String SQL = "select distinct spschool from sponsor where spyear = ? " +
				"and spdistrict = ?";
		PreparedStatement ps = null;
		ResultSet rs = null;
		try {
			ps = coConnection.prepareStatement(SQL, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
			ps.setObject(1, pePersonnelFunctions.formatSchoolYear(schoolYr), Types.OTHER);
			ps.setObject(2, currentDistrict, Types.OTHER);
			rs = ps.executeQuery();
			// first tests that at least one row exists, and beforeFirst rewinds so that next
			// starts at that row.
			if (rs.first()) {
				rs.beforeFirst();
				while (rs.next()) {
					if (!pePersonnelFunctions.getValue(rs, "spschool").equals("")) {
						v.add(pePersonnelFunctions.getValue(rs, "spschool"));
					}
				}
			}
		} catch (Exception ex) {
			System.out.println("An error occurred while retrieving school list, " +
					"in createDistrictSchoolNumbersVector() in PEP200Auditor, SQL Query: " + SQL);
			ex.printStackTrace();
		}
		pePersonnelFunctions.closeResultSet(rs);
		closeStatement(ps);
		return v;
	}

	/**
	 * Binds each value by position, starting at 1, all as Types.OTHER.
	 */
	private void bindParameters(PreparedStatement ps, List values) throws SQLException {
		for (int i = 0; i < values.size(); i++) {
			ps.setObject(i + 1, values.get(i), Types.OTHER);
		}
	}

	/**
	 * A close error is printed and swallowed so the caller's next close still runs.
	 */
	private void closeStatement(Statement stmt) {
		if (stmt != null) {
			try {
				stmt.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
		
	/**
	 * Empties the panels and drops references to panels, models, dialogs and setup values; both
	 * callers dispose the frame right after.
	 */
	private void closeAction() {
		if (mainPanel != null){
			mainPanel.removeAll();	
		}
		if (infoPanel != null){
			infoPanel.removeAll();	
		}
		if (buttonPanel != null){
			buttonPanel.removeAll();	
		}
		if (PEP200AuditTable != null){
			PEP200AuditTable.removeAll();	
		}
		if (scroll != null){
			scroll.removeAll();	
		}
		if (errorCodeListDLG != null) {
			errorCodeListDLG = null;
		} 
		buttonPanel = null;
		currentDistrict = null;
		currentSchool = null;
		dataTableModel = null;
		dataTableSorter = null;
		scroll = null;
		hideColumnsMenu = null;
		infoPanel = null;
		mainPanel = null;
		schoolYr = null;
		setup_obj = null;
		setupDlg = null;
	}

	/**
	 * Also the frame title, since jframe is built from this string during field setup.
	 */
	private String getVersion() {
		return "PEP 200 (Site Position) Record Audit    Version: 07.23.13   PEP200Auditor.java";
	}
	
	/**
	 * Modal dialog that gathers year, district, school, as-of date and begin/end choice, and
	 * restores the last saved choices. On OK it writes them into the outer fields, saves them and
	 * reruns the audit. Its constructor shows it, so creating one blocks until OK or Cancel.
	 */
	private class setupDialog extends JDialog {
		private ButtonGroup beginOrEndGrp;
		private JComboBox districtCBX, yearCBX; 
		private JRadioButton beginRBtn, endRBtn;
		private Master master = null;
		private miscDateTextField asOfDateTXT;
		private ResultSet resultset = null;
		private stButton cancelBTN, okButton;
		private SteppedComboBox stpdCbxSchool;

		public setupDialog(JFrame owner, Statement coStmt) {
			super (owner, "PEP 200 (Site Position) Record Audit Setup");
			setLocation(300, 300);
			setSize(new Dimension(360, 230));
			setModal(true);
			// The window close box does nothing, so the dialog closes only through OK or Cancel.
			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			setResizable(false);
			Color SectionC = new Color(133, 177, 152);
			JPanel dialog_pnl = new JPanel(); 
			dialog_pnl.setLayout(new BorderLayout());
			dialog_pnl.setBackground(SectionC);
			JPanel panel = new JPanel(new GridLayout(5,2,15, 5)); 
			panel.setBackground(SectionC);
			panel.setBorder(new EmptyBorder(10, 15, 10, 15));
			JLabel yrLBL = new JLabel("Session Year");
			yrLBL.setBackground(SectionC);
			panel.add(yrLBL);
			yearCBX = pePersonnelFunctions.initializeJComboYearFromContracts(coStmt);
			yearCBX.setBackground(PamsColors.butter);
			// ALL is removed because the query binds a single schoolyr value.
			yearCBX.removeItem("ALL");
			panel.add(yearCBX);
			JLabel dstrctLBL = new JLabel("District");
			dstrctLBL.setBackground(SectionC);
			panel.add(dstrctLBL);
			// A user bound to a district gets a combo holding only that district.
			if (!secDistrictS.equals("")) {
				Vector districtV = new Vector(1,1);
				districtV.add(secDistrictS);
				districtCBX = new JComboBox(districtV);
			} else {
				districtCBX = pePersonnelFunctions.initializeJComboDistrict(coStmt);
			}
			districtCBX.setBackground(PamsColors.butter);
			panel.add(districtCBX);
			JLabel schoolLBL = new JLabel("School");
			schoolLBL.setBackground(SectionC);
			panel.add(schoolLBL);
			// The school list is built for the year selected at this point, before the saved setup
			// is restored below.
			stpdCbxSchool = pePersonnelFunctions.initializeStpdCmbxSchool(secDistrictS, secSchoolS, pePersonnelFunctions.formatSchoolYear(yearCBX.getSelectedItem().toString()), coStmt);
			stpdCbxSchool.setBackground(PamsColors.butter);
			stpdCbxSchool.setPopupWidth(255);
			panel.add(stpdCbxSchool);
			JLabel asofLBL = new JLabel("As Of Date");
			asofLBL.setBackground(SectionC);
			panel.add(asofLBL);
			asOfDateTXT = new miscDateTextField(10);
			asOfDateTXT.setBackground(PamsColors.butter);
			asOfDateTXT.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					pePersonnelFunctions.showCalendar(asOfDateTXT, "CALENDAR", 0, 0, null);
				}
			});
			panel.add(asOfDateTXT);
			beginOrEndGrp = new ButtonGroup();
			beginRBtn = new JRadioButton("Beginning of Year");
			beginRBtn.setBackground(SectionC);
			beginOrEndGrp.add(beginRBtn);
			panel.add(beginRBtn);
			endRBtn = new JRadioButton("End of Year");
			endRBtn.setBackground(SectionC);
			beginOrEndGrp.add(endRBtn);
			panel.add(endRBtn);
			dialog_pnl.add(panel, BorderLayout.NORTH);
			JPanel buttonPnl = new JPanel(new FlowLayout()); 
			buttonPnl.setBackground(PamsColors.butter);
			okButton = new stButton("OK");
			okButton.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent theEvent){
					setVisible(false);
					// Clearing opening lets createTable run the query, and makes any later Cancel
					// only hide the dialog.
					opening = false;
					schoolYr = yearCBX.getSelectedItem().toString();
					if (!secDistrictS.equals(""))
						currentDistrict = secDistrictS;
					else 
						currentDistrict = districtCBX.getSelectedItem().toString();
					if (!secSchoolS.equals("") && !secSchoolS.equals("700")) {
						currentSchool = secSchoolS;
					} else {
						currentSchool = pePersonnelFunctions.getComboBoxSelection(stpdCbxSchool);
						// A picked entry is cut to the text before its first space, or to its
						// first three characters when it has no space; ALL, and entries of two
						// characters or fewer, stay whole. Example: "045 Name" becomes "045".
						if (!currentSchool.toUpperCase().equals("ALL") && currentSchool.length() > 2) {
							if (currentSchool.indexOf(" ") != -1) {
								currentSchool = currentSchool.substring(0, currentSchool.indexOf(" "));
							} else {
								currentSchool = currentSchool.substring(0, 3);
							}
						}
					}
					asOfDate = asOfDateTXT.getText();
					// With neither radio button selected, the end-of-year filter is used.
					if (beginRBtn.isSelected())
						beginOrEnd = "B";
					else 
						beginOrEnd = "E";
					// Saved as ^key*value pairs, the same layout that is parsed when the dialog is
					// built.
					setup_obj.saveSetUpData(SET_UP_PATH, "^district*" + currentDistrict + "^school*" + currentSchool + "^year*" + schoolYr + "^beginorend*" + beginOrEnd + "^asof*" + asOfDate);
					createTable();
					jframe.validate();
				}
			});
			buttonPnl.add(okButton);
			cancelBTN = new stButton("Cancel");
			cancelBTN.addActionListener(new ActionListener() {
				public void actionPerformed (ActionEvent anEvent) {
					setVisible(false);
					// Cancel before any OK closes the whole audit window; after an OK it only
					// hides the dialog.
					if (opening) {
						closeAction();
						jframe.dispose();
					}
				}
			});
			buttonPnl.add(cancelBTN);
			dialog_pnl.add (buttonPnl, BorderLayout.SOUTH);
			// Each ^-separated token is a key, a *, and a value. An empty value leaves the control
			// at its default, except an empty year, which selects and stores the current year.
			String setup_data = setup_obj.getSetUpData();
			StringTokenizer tk = new StringTokenizer(setup_data, "^");
			while (tk.hasMoreTokens()) {
				String token = tk.nextToken();
				if (token.startsWith("year")){
					if (!token.substring(token.indexOf("*")+1, token.length()).equals("")) {
						yearCBX.setSelectedItem(token.substring(token.indexOf("*")+1, token.length()));
					} else {
						schoolYr = new GetCurrYear().getDate();
						yearCBX.setSelectedItem(schoolYr);
					}
				} else if (token.startsWith("district")){
					if (!token.substring(token.indexOf("*")+1, token.length()).equals("")) {
						districtCBX.setSelectedItem(token.substring(token.indexOf("*")+1, token.length()));
					}
				} else if (token.startsWith("school")){
					if (!token.substring(token.indexOf("*")+1, token.length()).equals("")) {
						stpdCbxSchool.setSelectedItem(token.substring(token.indexOf("*")+1, token.length()));
					}
				} else if (token.startsWith("asof")){
					if (!token.substring(token.indexOf("*")+1, token.length()).equals("")) {
						asOfDateTXT.setText(token.substring(token.indexOf("*")+1, token.length()));
					}
				} else if (token.startsWith("beginorend")){
					String temp = token.substring(token.indexOf("*")+1, token.length());
					if (!temp.equals("")) {
						if (temp.equals("B")) {
							beginRBtn.setSelected(true);
							endRBtn.setSelected(false);
						} else {
							beginRBtn.setSelected(false);
							endRBtn.setSelected(true);
						}
					}
				}
			}
			this.setContentPane(dialog_pnl);
			// Showing this modal dialog blocks here until OK or Cancel hides it.
			this.setVisible(true);			
		}	
	}
}
