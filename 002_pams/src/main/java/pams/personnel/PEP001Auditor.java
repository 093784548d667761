/*
 * Builds a Swing window that audits the single PEP 001 header record in the Central Office
 * pepheader table for one school year and district, marking each invalid field with a three-digit
 * error code. The constructor first runs the security and salary-access checks, which open the
 * shared Central Office connection and statement or leave them null. The frame, table and setup
 * dialog are built only when the statement survives those checks. The modal setup dialog's OK
 * button stores the chosen year and district in shared fields, clears the opening flag and calls
 * createTable, which queries through createTableVector and rebuilds the sortable, column-hiding
 * table that the print, save and show/hide actions read.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.StringTokenizer;
import java.util.Vector;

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
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.ExcelAdapter;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.PamsColors;
import pams.misc.TableSorter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.errorCodeList;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintFromTable;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.stButton;

/**
 * The PEP001Auditor class is used to create an audit tool
 * of the PEP 001 data record.
 *
 */
public class PEP001Auditor extends JFrame
{
	
	/**
	 * Displayed audit table, backed by a TableSorter that wraps a miscTableHide model; createTable
	 * replaces it on every rebuild, so the listeners read this field at click time and always see
	 * the current table.
	 */
	public JTable PEP001AuditTable;
	/**
	 * Audit rows, each a Vector of cell values in colsArray order; createTableVector fills it, and
	 * createTable swaps in one blank row when it is null or empty.
	 */
	public Vector myPEP001TableVector;	
	/**
	 * opening is a flag used to determine if the setup Dialog is opening for the first time
	 * or a future time.
	 */
	private boolean opening = true;

	/**
	 * Shared Central Office connection; null also signals that access was denied or the connection
	 * failed, which stops both the constructor and createTableVector.
	 */
	private Connection coConnection;
	private errorCodeList errorCodeListDLG;	
     
	/**
	 * Built by createMenus during createButtonPanel and shown by the Show / Hide Cols button.
	 */
	private JDialog hideColumnsMenu = null;
	private JFrame jframe = new JFrame();
	private JMenuBar MenuBar;
	
	private JPanel mainPanel = new JPanel(new BorderLayout());	
	private JPanel infoPanel = new JPanel();
	private JPanel buttonPanel = new JPanel();
	private JPanel hidePanel = null;
	
	private JScrollPane scroll = new JScrollPane();
	
	private Master master;
	
	private miscTableHide dataTableModel;
	 
	private setupDialog setupDlg;
	
	/**
	 * Statement made from coConnection; the constructor builds the frame only if this is still
	 * non-null after checkSecurityAndSalaryAccess, and the setup dialog fills its combo boxes
	 * through it.
	 */
	private Statement coStmt;	
	private String currentDistrict = "";
	private String schoolYr = "";
	private TableSorter dataTableSorter = new TableSorter();
	
	/**
	 * Thread running the current print job; both print paths start a new one only when none exists
	 * or the last one has finished, so a click during printing sends nothing.
	 */
	private Thread qt;

	/**
	 * Code-and-description texts handed to errorCodeList for the Error Code List dialog; every
	 * code createTableVector can write (003, 004, 016, 020, 021, 024, 027) has an entry here.
	 */
	private Vector errCodesV = new Vector(Arrays.asList (new String[] {
			"001 Invalid System Indicator",
			"002 Invalid Transaction Code",
			"003 Invalid Beginning School Session Year",
			"004 Invalid Sponsor Code",
			"006 Invalid Filler (bytes 14-28) on Header Record",
			"016 Header Record Missing of Duplicated in File",
			"020 Invalid Sales Tax Revenue Included Flag",
			"021 Invalid District Admin Raises Included Flag",
			"024 Invalid District Instructional Raises Included Flag",
			"027 Invalid District Support Raises Included Flag"}));
	
	private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
	/**
	 * Headers in the order createTableVector appends cells: two fixed values, six record fields,
	 * then the error codes. setColumnWidths and printTable match columns by these exact strings.
	 */
	private String [] colsArray = {"Sys Ind", "Trans Cd", "Beginning School Year", "Sponsor",
			"Sales Tax Flag", "District Admin Pay Flag", "District Instructional Pay Flag",
			"District Support Pay Flag", "Error Type"};
    private String [] tooltips = colsArray;

	/** colNames : Column names are kept in a Vector in order to be able to
	 *             dynamically add or remove columns. */
	private Vector colNames = new Vector(new ArrayList(Arrays.asList(colsArray)));
    /**
     * One visibility flag per column; the constructor sets all true, and createMenus later
     * replaces the array with a fresh one of the same length.
     */
    private boolean[] columnsVisible = new boolean[colNames.size()];

	/** SET_UP_PATH is the local path and file name for the setup
	 *              file for this class. */	
	private String SET_UP_PATH = "jpams/PEP001Auditor.txt";
	/** setup_obj is the misc setup object that allows for setup data for this class
	 *            to be saved. */	
	private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);
	/**
	 * Set only in security mode, together with the four fields below, from the secadd lookup.
	 */
	private boolean hasKP = false;
	private String login = "";
	private String secSchoolS = "";
	/**
	 * Security district from secadd. When non-empty, the setup OK button uses it in place of the
	 * district combo choice, and it is also passed to the salary check.
	 */
	private String secDistrictS = "";
	/**
	 * Defaults to "RW" so that outside security mode the permission block in
	 * checkSecurityAndSalaryAccess never triggers.
	 */
	private String Permit = "RW";
	
	/**
	 * Creates a new PEP 001 Audit Tool.
	 */
	public PEP001Auditor(Master m)
	{
	
		master = m;
		jframe.setTitle(getVersion());

		// Must run before anything else is built, because it either opens coConnection and coStmt
		// or leaves coStmt null to stop construction.
		checkSecurityAndSalaryAccess();

		// False when permission was denied, salary access was refused or the connection or
		// statement failed; in those cases no frame is sized, filled or shown.
		if(coStmt!=null){
			//set all columns visible
			for(int i=0; i<colNames.size(); i++)
	            columnsVisible[i] = true;
            // The frame fills the screen width and the screen height less 30 pixels.
            jframe.setSize(java.awt.Toolkit.getDefaultToolkit().getScreenSize().width,
            		java.awt.Toolkit.getDefaultToolkit().getScreenSize().height - 30); 
            jframe.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

			// Runs while opening is still true, so createTable makes only a blank placeholder row
			// and does not query.
			createMainPanel();
			// The dialog is modal and calls setVisible(true) in its own constructor, so this line
			// blocks until OK or Cancel is pressed.
			setupDlg = new setupDialog(jframe, coStmt);
		}
	}
	
	/**
	 * checkSecurityAndSalaryAccess checks to see if the current user has security access
	 * and salary access based on their login and district. If either is false then they
	 * are restricted from viewing the PAMSPersonnel screens
	 * 
	 */
	private void checkSecurityAndSalaryAccess() {

        System.out.println("I'm running in PEP001Auditor.java!");

        
		// Security mode applies only when master.pk is "Y" in any case; otherwise login and
		// secDistrictS stay empty strings for the salary check below.
		if (master.pk.equalsIgnoreCase("Y")) {
			hasKP = true;
			secadd thisAdd = new secadd(master, "Staff", "PEP Station");
			Permit = thisAdd.passType;
			login = thisAdd.login;
			secSchoolS = thisAdd.schoolNumberS;
			secDistrictS = thisAdd.schoolDistrictS;

			System.out.println("Security Mode Activated, Login Type: " + login + ", Permissions: " + Permit + ", District: " + secDistrictS + " and Security School: " + secSchoolS + ", in checkSecurityAndSalaryAccess() in PEP001Auditor!");
			
			// Any permission other than exactly "RW" shows a small message window with no owner
			// and returns before any connection is opened, leaving coStmt null.
			if (!Permit.equals("RW")) {
				coConnection = null;

				final javax.swing.JDialog messWindow = new javax.swing.JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				messWindow.getContentPane().setLayout(new java.awt.GridLayout(1, 1));
				messWindow.getContentPane().setBackground(new java.awt.Color(102, 153, 153));
				messWindow.setBounds(150,250,500,50);
				
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied! Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new java.awt.Color(250, 251, 206));
				messWindow.getContentPane().add(WarningMessage);
				messWindow.show();
				
				return;
			}
		}

		// Opens the connection and statement; on failure both stay null and the salary check below
		// is skipped.
		checkCOConnection();


		if (coConnection != null) {
			
			// make sure user has access to salary data
			boolean salaryAccess = peCheckSalaryAccess.hasSalaryAccess(login, secDistrictS, coStmt);
			
			if (!salaryAccess) {
				// Both coConnection and coStmt are cleared here, so the constructor's
				// coStmt != null check fails and no frame is built for a user without
				// salary access.
				coConnection = null;
				coStmt = null;

				final javax.swing.JDialog messWindow = new javax.swing.JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				messWindow.getContentPane().setLayout(new java.awt.GridLayout(1, 1));
				messWindow.getContentPane().setBackground(new java.awt.Color(102, 153, 153));
				messWindow.setBounds(150,250,500,50);
				
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied! You do not have access to salary data. Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new java.awt.Color(250, 251, 206));
				messWindow.getContentPane().add(WarningMessage);
				messWindow.show();
				
				return;
				
			} // end if (!salaryAccess)

		} // end if (coConnection != null)

	} // end checkSecurityAndSalaryAccess()
	
	
	/**
	 * Opens a static method of the pePersonnelFunctions class
	 * called createCOConnection(String year) and passes in
	 * the current year to make a connection to Central Office.
	 */
	public void checkCOConnection() {
		
		// Reconnects only when either field is missing, so later calls such as each
		// createTableVector run reuse an open connection. On failure both fields are set null and
		// an error dialog appears, and callers treat that as having no connection.
		if(coConnection ==  null || coStmt==null){		
			// Connects for the current year from pePersonnelFunctions, not for the year chosen in
			// setup.
			coConnection = pePersonnelFunctions.createCOConnection(
					pePersonnelFunctions.getCurrentYear());

			if(coConnection == null) {
				System.out.println("An error occurred while establishing Central Office Connection, in checkCOConnection() in PEP001Auditor!");
				JOptionPane.showMessageDialog(null, "An error occurred while establishing Central Office Connection, in checkCOConnection() in PEP001Auditor!", "Central Office Connection Error", JOptionPane.ERROR_MESSAGE);
				coConnection = null;
				coStmt = null;

				return;
			} 
			else {
				try {
					// If the statement cannot be created, the connection field is cleared as well,
					// so callers that test only coConnection also stop.
					coStmt = coConnection.createStatement();
				} catch (Exception ex) {
					System.out.println("An error occurred while creating Central Office Statement, in checkCOConnection() in PEP001Auditor!");
					ex.printStackTrace();
					JOptionPane.showMessageDialog(null, "An error occurred while creating Central Office Statement, in checkCOConnection() in PEP001Auditor!", "Central Office Connection Error", JOptionPane.ERROR_MESSAGE);
					coConnection = null;
					coStmt = null;
					return;
				}
			}
		}
	}
	
	/**
	 * Gets the version of this class.
	 * @return the version of this class as a String
	 */
	private String getVersion()
	{
		return "PEP 001 (Header) Record Audit     Version:  07.30.11 RS  PEP001Auditor.java";
	}
	
	/**
	 * Initalizes the table and its vector to be selected from and
	 * creates the main panel and the menu bar.
	 */
	private void createMainPanel()
	{
		// Order matters here: the menu bar and info panel come first, then createTable, then
		// createButtonPanel, whose createMenus call needs PEP001AuditTable to exist already.
		Color SectionC = new Color(133, 177, 152);

		jframe.setIconImage(java.awt.Toolkit.getDefaultToolkit().getImage("gears_f09.gif"));
		jframe.setBackground(SectionC);

		mainPanel.setBackground(SectionC);
	
		createMenuBar();

		jframe.setJMenuBar(MenuBar);		
		
		infoPanel.setBackground(SectionC);
		// The district and year labels copy the field values at the moment they are built.
		infoPanel.add(new JLabel("District: ", SwingConstants.RIGHT));
		infoPanel.add(new JLabel(currentDistrict));
		infoPanel.add(new JLabel("Year: ", SwingConstants.RIGHT));
		infoPanel.add(new JLabel(schoolYr));
					
		//place the info panel north of the main panel
		mainPanel.add(infoPanel, BorderLayout.NORTH);				
		//place the Table Panel in the center of the main panel
		createTable();
		//place the button panel in the south of the main panel		
		createButtonPanel();
		mainPanel.add(buttonPanel, BorderLayout.SOUTH);
		jframe.getContentPane().add(mainPanel);
		jframe.validate();

		jframe.setVisible(true);
		
	}
	
	/**
	 * Creates the menu bar for this class.
	 */
	public void createMenuBar()
	{		
		Color GoldC = new Color(250, 251, 206);
		Color SectionC = new Color(133, 177, 152);


		MenuBar = new JMenuBar();
		MenuBar.setBackground(SectionC.darker());
		
		JMenu jMnuFileMenu = new JMenu("File");
		jMnuFileMenu.setBackground(SectionC.darker());
		jMnuFileMenu.setForeground(GoldC);
		jMnuFileMenu.setFont(new Font("Arial", Font.BOLD, 14));
		jMnuFileMenu.setMnemonic('F');
		
		// Reopens the dialog that the constructor stored in setupDlg.
		JMenuItem jMnuFileMenuItem1 = new JMenuItem("1. Setup");
		jMnuFileMenuItem1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				setupDlg.setVisible(true);
			}
		});
		jMnuFileMenu.add(jMnuFileMenuItem1);
		JMenuItem jMnuFileMenuItem2 = new JMenuItem("2. Save Audit Report");
		jMnuFileMenuItem2.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	
				new saveTextFile(PEP001AuditTable);
			}
		});
		jMnuFileMenu.add(jMnuFileMenuItem2);
		JMenuItem jMnuFileMenuItem3 = new JMenuItem("3. Print Entire Audit Report");
		jMnuFileMenuItem3.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	
				printTable(PEP001AuditTable, null);
			}
		});
		jMnuFileMenu.add(jMnuFileMenuItem3);
		JMenuItem jMnuFileMenuItem4 = new JMenuItem("4. Print Error Records Only");
		jMnuFileMenuItem4.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{	
				// Null means no row has a non-blank Error Type, so nothing is printed.
				int []printRow = getErrorRowsOnly();
				if(printRow==null){
					JOptionPane.showMessageDialog(null, "No errors were found! Cancelling print request!", "Error", JOptionPane.INFORMATION_MESSAGE);
					return;
				}
				printTable(PEP001AuditTable, printRow);
			}
		});
		jMnuFileMenu.add(jMnuFileMenuItem4);
		
		JMenuItem jMnuFileMenuItem5 = new JMenuItem("5. Exit");
		jMnuFileMenuItem5.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				jframe.dispose();
			}
		});
		jMnuFileMenu.add(jMnuFileMenuItem5);
		
		MenuBar.add(jMnuFileMenu);
	}	

	/**
	 * Creates the table to be based on the table vector.
	 * This table will be placed in the center of the main panel.
	 */
	private void createTable()
	{	
		// On the first build no query runs; after the setup OK button clears opening, every
		// rebuild fetches the record again.
		if(!opening)
			createTableVector();

		// Placeholder of one row of empty strings, one per column name, so the model always has at
		// least one row of the right width, for example before setup or after a failed read.
		if(myPEP001TableVector == null || myPEP001TableVector.size() == 0 ){
			myPEP001TableVector = new Vector(1,1);
			Vector colsV = new Vector(1, 1);
			for(int i=0; i<colNames.size(); i++) {
				colsV.add("");
			}
			myPEP001TableVector.add(colsV);
		}
		
		// Converts the row vectors into a rows × columns array; with the placeholder this is 1 ×
		// 9.
		Object [][]obj = objArray.fixVector(myPEP001TableVector, myPEP001TableVector.size(), colNames.size());				

		dataTableModel = new miscTableHide(obj, colNames);
		
		// A new sorter and header mouse listener are made for each rebuild, so sorting always
		// applies to the newest model.
		dataTableSorter = new TableSorter(dataTableModel);				
			
		PEP001AuditTable = new JTable(dataTableSorter);				
		PEP001AuditTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);		
		//should have special color
		PEP001AuditTable.getTableHeader().setBackground(new Color(204, 255, 255));					
			
		dataTableSorter.addMouseListenerToHeaderInTable(PEP001AuditTable);	

		new ExcelAdapter(PEP001AuditTable);

		setColumnWidths();
		// The old scroll pane is removed before the new one is added, so repeated setups replace
		// the table in the centre region instead of stacking it.
		mainPanel.remove(scroll);
		scroll = new JScrollPane(PEP001AuditTable);
		scroll.getViewport().setBackground(new Color(250, 251, 206));
		mainPanel.add(scroll, BorderLayout.CENTER);
		mainPanel.validate();
	}	

	/**
	 * Collects data to create the table vector
	 * based on a connection to Central Office.
	 */
	private void createTableVector()
	{	
		checkCOConnection();
		
		if(coConnection != null){
			myPEP001TableVector = new Vector(1, 1);

			// Filters on the year and district chosen in setup; only the first matching row is
			// audited.
			String SQL = "select recnum, schoolyr, sponsor, salesTax, admin, instruct, support from pepheader " +
					"where schoolyr = ? and sponsor = ?";
			
			PreparedStatement ps = null;
			ResultSet rs = null;
			try {
				ps = coConnection.prepareStatement(SQL);
				ps.setString(1, schoolYr);
				ps.setString(2, currentDistrict);
				rs = ps.executeQuery();
			} catch (Exception ex) {
				ex.printStackTrace();
				JOptionPane.showMessageDialog(null, "An error occurred while executing SQL Query for PEP 001 (Header) Record", "ERROR", JOptionPane.ERROR_MESSAGE);
			}

			// Every audit row begins with "PEP" and "001", which fill the Sys Ind and Trans Cd
			// columns.
			Vector rowV = new Vector(1, 1);
			rowV.add("PEP");
			rowV.add("001");			

			try
			{	
				// With no matching record the row gets 9 − 3 = 6 blanks (all columns except the
				// two fixed ones and Error Type), and then error 016.
				if(!rs.first())	{
					for(int i=0; i<colsArray.length - 3; i++)
						rowV.add("");
					rowV.add("016");
				}
				else {
					// Codes start empty and build up through appendStrings, so a record with every
					// field valid leaves Error Type blank. For example, a valid year, a mismatched
					// sponsor and salesTax "X" collect 004 and then 020.
					String errorCodes = "";
					if(!pePersonnelFunctions.isValidYear(pePersonnelFunctions.getValue(rs, "schoolyr")))
						errorCodes = "003";
					rowV.add(pePersonnelFunctions.getValue(rs,"schoolyr"));					

					// The sponsor must equal the district chosen in setup exactly, case included.
					if(!pePersonnelFunctions.getValue(rs, "sponsor").equals(currentDistrict))
						errorCodes = pePersonnelFunctions.appendStrings(errorCodes, "004");	
					rowV.add(pePersonnelFunctions.getValue(rs,"sponsor"));	

					// Each flag is valid only as Y or N after upper-casing, so "y" and "n" pass;
					// any other value, blank included, adds that flag's code.
					if(!pePersonnelFunctions.getValue(rs, "salesTax").toUpperCase().equals("Y") && !pePersonnelFunctions.getValue(rs, "salesTax").toUpperCase().equals("N"))
						errorCodes = pePersonnelFunctions.appendStrings(errorCodes, "020");	
					rowV.add(pePersonnelFunctions.getValue(rs,"salesTax"));	

					if(!pePersonnelFunctions.getValue(rs, "admin").toUpperCase().equals("Y") && !pePersonnelFunctions.getValue(rs, "admin").toUpperCase().equals("N"))
						errorCodes = pePersonnelFunctions.appendStrings(errorCodes, "021");	
					rowV.add(pePersonnelFunctions.getValue(rs,"admin"));	

					if(!pePersonnelFunctions.getValue(rs, "instruct").toUpperCase().equals("Y") && !pePersonnelFunctions.getValue(rs, "instruct").toUpperCase().equals("N"))
						errorCodes = pePersonnelFunctions.appendStrings(errorCodes, "024");	
					rowV.add(pePersonnelFunctions.getValue(rs,"instruct"));	

					if(!pePersonnelFunctions.getValue(rs, "support").toUpperCase().equals("Y") && !pePersonnelFunctions.getValue(rs, "support").toUpperCase().equals("N"))
						errorCodes = pePersonnelFunctions.appendStrings(errorCodes, "027");	
					rowV.add(pePersonnelFunctions.getValue(rs,"support"));	

					rowV.add(errorCodes);
					
				}
				// Exactly one row is added per run, whether or not a record was found.
				myPEP001TableVector.add(rowV);
			} catch (Exception ex) {
				System.out.println("An error occurred while creating PEP 001 (Header) Record, in createTableVector() in PEP001Auditor, SQL Query: " + SQL);
				ex.printStackTrace();
				JOptionPane.showMessageDialog(this, "An error occurred while creating PEP 001 (Header) Record, in createTableVector() in PEP001Auditor!", "Error", JOptionPane.ERROR_MESSAGE);
			}
			
			// The result set and prepared statement are closed after every attempt; coConnection
			// stays open for later runs.
			pePersonnelFunctions.closeResultSet(rs);
			try {
				if (ps != null)
					ps.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			
		}

	}	


	/**
	 * Determines the widths of the columns to be displayed in the table.
	 */
	private void setColumnWidths()
	{	
		Color GoldC = new Color(250, 251, 206);
		// Renderers are assigned by view position, even indexes gold and odd ones white, so after
		// a column is hidden the shading follows the columns still shown.
		DefaultTableCellRenderer[] renderer = new DefaultTableCellRenderer[PEP001AuditTable.getColumnCount()];		
		TableColumn column = null;
		
		for (int i=0; i<PEP001AuditTable.getColumnCount(); i++){
			renderer[i] = new DefaultTableCellRenderer();
	        if (i%2 == 0){  
	      	    renderer[i].setBackground(GoldC);
	        }
	        else
	      	    renderer[i].setBackground(Color.white);

	        column = PEP001AuditTable.getColumnModel().getColumn(i);
	        
	        column.setCellRenderer(renderer[i]);
		       
	        // Widths are matched by header text; any header not listed keeps the JTable default
	        // width.
	        if (column.getHeaderValue().equals("Sys Ind"))
	        	column.setPreferredWidth(50);
	        else if (column.getHeaderValue().equals("Sponsor"))
	        	column.setPreferredWidth(55);
	        else if (column.getHeaderValue().equals("Trans Cd"))
	        	column.setPreferredWidth(60);
	        else if (column.getHeaderValue().equals("Sales Tax Flag"))
	        	column.setPreferredWidth(90);
	        else if (column.getHeaderValue().equals("Beginning School Year") ||
	        		column.getHeaderValue().equals("Error Type"))
	        	column.setPreferredWidth(140);
	        else if (column.getHeaderValue().equals("District Admin Pay Flag") ||
	        		column.getHeaderValue().equals("District Support Pay Flag"))
	        	column.setPreferredWidth(150);
	        else if (column.getHeaderValue().equals("District Instructional Pay Flag"))
	        	column.setPreferredWidth(165);
		}

	}// end setColumnWidths()

	/**
	 * Creates the button panel which will be displayed at the bottom of the screen.
	 */
	public void createButtonPanel()
	{
		Color SectionC = new Color(133, 177, 152);

		buttonPanel.setBackground(SectionC);

		stButton setupBTN = new stButton("Setup");
		setupBTN.setMnemonic('S');
		setupBTN.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent anEvent)
			{
				// setupDlg is assigned only after the constructor's modal dialog returns; if it is
				// still null, this builds one, and that dialog shows itself.
				if(setupDlg != null)
					setupDlg.setVisible(true);
				else
					setupDlg = new setupDialog(jframe, coStmt);
			}
		});

		buttonPanel.add(setupBTN);
		
		stButton errcdlistBTN = new stButton("Error Code List");
		errcdlistBTN.setPreferredSize(new Dimension(125, 25));
		errcdlistBTN.setMnemonic('E');
		errcdlistBTN.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent anEvent) {

				// Built on the first click; later clicks reshow the same dialog through its
				// errorCdListDLG field.
				if (errorCodeListDLG == null)
					errorCodeListDLG = new errorCodeList(jframe, errCodesV, "PEP 001 (Header) Record Audit");
				else
					errorCodeListDLG.errorCdListDLG.setVisible(true);

			}
		});
		buttonPanel.add(errcdlistBTN);
		
		stButton printBTN = new stButton("Print");
		printBTN.setMnemonic('P');
		printBTN.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent anEvent) {
				String type = "District: " + currentDistrict;
				String opt1 = "";
				String opt2 = "";
				
				if (qt == null || !qt.isAlive()) {
					Vector printV = new Vector(1, 1);
					
					// Prints the selected rows if any are selected, otherwise every row. Indices
					// are view indices, so the sorted order shown on screen is kept, and all shown
					// columns are included, Sys Ind and Trans Cd among them.
					if (PEP001AuditTable.getSelectedRows().length > 0 ) { 
						int[] selectedRows = PEP001AuditTable.getSelectedRows();
						for(int row=0; row<selectedRows.length; row++){
							Vector rowV = new Vector(1, 1);
							for(int column=0; column<PEP001AuditTable.getColumnCount(); column++)
								rowV.add(PEP001AuditTable.getValueAt(selectedRows[row], column));
							printV.add(rowV);
						}
					}//end if something is selected
					else { 
						for(int row=0; row<PEP001AuditTable.getRowCount(); row++){
							Vector rowV = new Vector(1, 1);
							for(int column=0; column<PEP001AuditTable.getColumnCount(); column++)
								rowV.add(PEP001AuditTable.getValueAt(row, column));
							printV.add(rowV);
						}
					}
					
					Vector colsV = new Vector(1, 1);
					for(int col=0; col<PEP001AuditTable.getColumnCount(); col++)
						colsV.add(PEP001AuditTable.getColumnName(col));

					// The model gets its own copy of the header vector.
					DefaultTableModel dft = new DefaultTableModel(printV, new Vector(colsV));
					
					// Printing runs on its own thread with today's date in MM/dd/yyyy form and
					// landscape layout.
					qt = new Thread(new miscPrintFromTable(dft, pePersonnelFunctions.getCurrentDateFromComputer("MM/dd/yyyy"), schoolYr, type, "PEP 001 (Header) Record Audit", opt1, opt2, 0, "LANDSCAPE"));
					qt.start();

				}
			}
			});
		buttonPanel.add(printBTN);
	
		// Builds the show/hide dialog once here; the button below only shows it again.
		createMenus();	
		stButton cmdHide = new stButton("Show / Hide Cols");
		cmdHide.setMnemonic('C');
		cmdHide.setPreferredSize(new Dimension(125,26));
		cmdHide.addActionListener(new ActionListener() {
			  public void actionPerformed(ActionEvent e) {
			      hideColumnsMenu.show();
			    }
			});
		buttonPanel.add(cmdHide);

		stButton helpBTN = new stButton("Help");
		helpBTN.setMnemonic('H');
		helpBTN.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent anEvent)
			{
				new ApplicationHelpScreen("helpPEP001Auditor");
			}
		});
		
		buttonPanel.add(helpBTN);
		
		stButton termsBTN = new stButton("Terms");
		termsBTN.setMnemonic('T');
		termsBTN.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent anEvent)
			{
				new miscDoTerms();
			}
		});
		
		buttonPanel.add(termsBTN);
		
	}

	private void createMenus()  {

		// wait to create menu until the table is created
		//  and initialized
		if (PEP001AuditTable == null) {
			javax.swing.JOptionPane.showMessageDialog(null, "Table is null", "Null Table", javax.swing.JOptionPane.ERROR_MESSAGE);
			return;
		}

		Color green = new Color(102, 153, 153);
		
		
		// The checkboxes sit in a three-column grid whose row count is rounded up. With the 9
		// current columns this gives 3 rows and no overage; with 10 columns it would give 4 rows
		// and 2 padding labels.
		int columns = 3;
		int rows = colNames.size() / columns;
		int overage = colNames.size() % columns;
		if (overage > 0)
			rows ++;

		hideColumnsMenu = new JDialog(jframe,"Show / Hide Columns");
		hideColumnsMenu.setLocation(175,300);
		hideColumnsMenu.setSize(new Dimension(600,230));
		
        // Fresh array; createCheckboxMenuItem sets each entry true again as its box is made, so
        // every box starts checked.
        columnsVisible = new boolean[colNames.size()];
        
//		 create a panel with checkbox buttons

		hidePanel = new JPanel();
		hidePanel.setBackground(green);
		hidePanel.setLayout(new GridLayout(rows, columns));
		// The checkbox for column i is added as component i of hidePanel, and the checkbox
		// listener depends on that. Padding labels are added after the loop so they never shift
		// those positions.
		for (int i=0; i<colNames.size(); i++) {
//			 add a checkbox for each column
		    hidePanel.add(this.createCheckboxMenuItem(colNames.get(i).toString(), i));
		}
		
		if (overage>0) {
		// fill in remaining space, if necessary
			for (int j=overage; j<columns; j++)
				hidePanel.add(new JLabel(""));
		}
		hideColumnsMenu.getContentPane().add(hidePanel, BorderLayout.CENTER);

		JPanel buttPanel = new JPanel();
		buttPanel.setBackground(green);
		buttPanel.setLayout(new FlowLayout());

		PAMSButton OkayButton = new PAMSButton("    Okay    ");
		OkayButton.setMnemonic('O');
		OkayButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent ae) {
				// Only closes the dialog; visibility changes have already been applied as each box
				// was toggled.
				hideColumnsMenu.hide();
		    }
		});
		buttPanel.add(OkayButton);

		hideColumnsMenu.getContentPane().add(buttPanel, BorderLayout.SOUTH);

	} // end createMenus()

	   private JCheckBox createCheckboxMenuItem(
		      String name, int col) {
		      Color green = new Color(102, 153, 153);
		      columnsVisible[col] = true;
		      JCheckBox checkboxMenuItem = 
		          new JCheckBox(name);
		      checkboxMenuItem.setSelected(columnsVisible[col]);
		      checkboxMenuItem.setBackground(green);
		      checkboxMenuItem.addActionListener(new ActionListener() {
		      	
		      public void actionPerformed(ActionEvent e) {
				  	try{
		      		System.out.println ("Hiding/Unhiding Column: '" + e.getActionCommand()  + "',  in createCheckboxMenuItem() in " + "PEP001Auditor" + "!");
		      		for(int i=0; i<colNames.size(); i++){
                    	// A JCheckBox's action command defaults to its text, which is the column
                    	// name, so this finds the column index. Every column whose name matches is
                    	// updated.
                    	if(e.getActionCommand().equals(colNames.get(i).toString())){
                        	// the checkbox for column i sits at the same index in hidePanel
				        		JCheckBox check = (JCheckBox)hidePanel.getComponent(i);

                        		updateColumnVisibility(PEP001AuditTable, i, check.isSelected());
				        	} // end if
		      		} // end for

		          } // end try
		          catch(Exception ecm){
		          	System.out.println("An error occurred while retrieving the Action Performed on Checkbox Menu Item, in createCheckboxMenuItem() in " + "PEP001Auditor" + "!");
		          	ecm.printStackTrace();
		          }
		        } // end actionPerformed()
		      });

		      return checkboxMenuItem;
	   } // end createCheckboxMenuItem()

		public void updateColumnVisibility(JTable temp, int index, boolean visible) {

			// The flag array is shared with miscTableHide through updateColumnsVisible.
			columnsVisible[index] = visible;
		    dataTableModel.updateColumnsVisible (columnsVisible);

		    ((AbstractTableModel)temp.getModel()).fireTableStructureChanged();
		    setColumnWidths();

		} // end updateColumnVisibility()
		


		
		public int[] getErrorRowsOnly() {
			// Scans the last column of the current view, which is Error Type in the default
			// layout, and keeps view row indices whose cell is not blank. With the single row
			// holding "016" the result is {0}; with none it returns null, and the menu item shows
			// a message for that.
			int row = PEP001AuditTable.getRowCount();
			int col = PEP001AuditTable.getColumnCount();
			Vector v = new Vector(1,1);
			String error="";
			for (int i = 0; i < row; i++) {
				error = (PEP001AuditTable.getValueAt(i, col-1)).toString().trim();
				if (!MiscFunctions.isEmptyOrNull(error) ){
		        	// Indices are stored as strings and parsed back into ints below.
		        	v.addElement(""+i);
		        }
			}
			if(v.size()!=0){
				int []printRow = new int[v.size()];
				for (int i = 0; i < v.size(); i++)
					printRow[i] = Integer.parseInt(v.get(i).toString());
				return printRow;
			}
			else
		        return null;
		}


		public void printTable(JTable table, int []printRow) {
			String type = "District: " + currentDistrict;
			String opt1 = "";
			String opt2 = "";
			
			Vector printV = new Vector(1, 1);
			int printLength;
			// A null printRow means every row in view order; otherwise only the listed view rows
			// are printed.
			if (printRow != null)
			   printLength = printRow.length;
			else
			   printLength = table.getRowCount();
			
			for(int row=0; row<printLength; row++){
				Vector rowV = new Vector(1, 1);
				int printRowNumber;
				if (printRow != null)
					printRowNumber = printRow[row];
				else
					printRowNumber = row;
				for(int col=0; col<table.getColumnCount(); col++){
					// Sys Ind and Trans Cd hold the same fixed values on every row, so they are
					// left out of the printed body; the header loop below skips the same two so
					// columns line up.
					if(table.getColumnName(col).equals("Sys Ind") || 
							table.getColumnName(col).equals("Trans Cd"))
						;//do nothing
					else
						rowV.add(table.getValueAt(printRowNumber, col).toString().trim());
				}
				printV.add(rowV);
			}
			
			// headers must skip the same columns as the rows above
			Vector printColsV = new Vector(1, 1);
			for(int col=0; col<table.getColumnCount(); col++){
				if(!table.getColumnName(col).equals("Sys Ind") && !table.getColumnName(col).equals("Trans Cd"))
					printColsV.add(table.getColumnName(col));
			}
			DefaultTableModel dft = new DefaultTableModel(printV, printColsV);
			// The print model is built before this check, so a call made while a job is running
			// builds the data and then prints nothing.
			if (qt == null || !qt.isAlive()) {			

				qt = new Thread(new miscPrintFromTable(dft, pePersonnelFunctions.getCurrentDateFromComputer("MM/dd/yyyy"), schoolYr, type, "PEP 001 (Header) Record Audit", opt1, opt2, 0, "LANDSCAPE"));
				qt.start();
				
			}
 		}






	

	// start inner class setupDialog
	/**
	 * The setupDialog class is an inner class which is displayed
	 * when the setup button is clicked by the user.
	 */
	private class setupDialog extends JDialog
	{
		
		private JComboBox districtCBX;
		private JComboBox yearCBX;
		private JRadioButton beginRBtn;
		private JRadioButton endRBtn;
		private Master master = null;
		private ResultSet resultset = null;
		private stButton cancelBTN;
		private stButton okButton;
		
		/**
		 * Creates a new setupDialog object with a reference to the parent.
		 * @param owner is reference to the class which created this object
		 */
		public setupDialog(JFrame owner, Statement coStmt) {

			// Modal dialog with its close box disabled, so only OK or Cancel can dismiss it.
			super(owner, "PEP 001 (Header) Record Audit Setup");
						
			// Set up frame for display		
			setLocation(300, 300);
			setSize(new Dimension(360, 150));
			setModal(true);			
			setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
			setResizable(false);

			Color SectionC = new Color(133, 177, 152);

			JPanel dialog_pnl = new JPanel ();
			dialog_pnl.setLayout(new BorderLayout());		
			dialog_pnl.setBackground(SectionC);
			
			JPanel panel = new JPanel(new GridLayout(2, 2, 15, 5));
			panel.setBackground(SectionC);
			panel.setBorder(new EmptyBorder(10, 15, 10, 15));
			
			JLabel yrLBL = new JLabel("Session Year");
			yrLBL.setBackground(SectionC);
			panel.add(yrLBL);

			// The year choices are loaded through the Central Office statement; the "ALL" entry is
			// removed below because the audit needs a single year.
			yearCBX = pePersonnelFunctions.initializeJComboYearFromContracts(coStmt);
			yearCBX.setBackground(PamsColors.butter);
			yearCBX.removeItem("ALL");
			panel.add(yearCBX);
			
			JLabel dstrctLBL = new JLabel("District");
			dstrctLBL.setBackground(SectionC);
			panel.add(dstrctLBL);

			districtCBX = pePersonnelFunctions.initializeJComboDistrict(coStmt);
			districtCBX.setBackground(PamsColors.butter);
			panel.add(districtCBX);								
								
			dialog_pnl.add(panel, BorderLayout.NORTH);

			//beginning of button panel
			JPanel buttonPnl = new JPanel(new FlowLayout());
			buttonPnl.setBackground(PamsColors.butter);
			okButton = new stButton("OK");
			okButton.addActionListener(new ActionListener() //listens for when the OK button is clicked
			{
				public void actionPerformed(ActionEvent theEvent)
				{
					setVisible(false);
					// Cleared before createTable so that the rebuild queries the database instead
					// of showing the placeholder.
					opening = false; //opening flag set to false
					
					//add data to the global variables	
					schoolYr = yearCBX.getSelectedItem().toString();
					// In security mode the user's own district always overrides the combo box
					// choice.
					if (!secDistrictS.equals(""))
						currentDistrict = secDistrictS;
					else
						currentDistrict = districtCBX.getSelectedItem().toString();
					
					//save the data to the setup_obj
					setup_obj.saveSetUpData(SET_UP_PATH, "^district*"+currentDistrict+
							"^year*"+schoolYr);
					createTable(); //(re)creates table
				}
			});
			buttonPnl.add(okButton);
			
			cancelBTN = new stButton("Cancel");
			cancelBTN.addActionListener(new ActionListener() //listens for when the Cancel button is clicked
			{
				public void actionPerformed (ActionEvent anEvent)
				{
					setVisible(false); //dialog window set to invisible
					// Cancelling the first showing closes the whole audit window, since no year or
					// district has been chosen yet; later cancels only hide the dialog.
					if(opening){ //if the setup dialog is executed for the first time
						jframe.dispose(); // the form is disposed (closed)
					}
				}
			});
			buttonPnl.add(cancelBTN);
			
			dialog_pnl.add(buttonPnl, BorderLayout.SOUTH);

			// Splits the saved data on "^" and takes each value after the first "*"; for example
			// "year*Y" selects Y. An empty saved year falls back to the GetCurrYear value and also
			// stores it in schoolYr, and an empty district leaves the combo box default.
			String setup_data = setup_obj.getSetUpData();
			StringTokenizer tk = new StringTokenizer(setup_data, "^");			
			while(tk.hasMoreTokens()){
			
				String token = tk.nextToken();
				if(token.startsWith("year"))		{
					if(!token.substring(token.indexOf("*")+1, token.length()).equals("")){
						yearCBX.setSelectedItem(token.substring(token.indexOf("*")+1, token.length()));
					}
					else{
						schoolYr = new GetCurrYear().getDate();
						yearCBX.setSelectedItem(schoolYr);
					}
				}
				else if(token.startsWith("district")){
					if(!token.substring(token.indexOf("*")+1, token.length()).equals("")){
						districtCBX.setSelectedItem(token.substring(token.indexOf("*")+1, token.length()));
					}
				}
			} //end while
			
			
			setContentPane (dialog_pnl);
			// Shown last, after the saved choices are restored; being modal, this call blocks the
			// code that created the dialog until it is hidden.
			setVisible (true);

		} //end construction


	} //end class setupDialog

	// End inner class

}
