/*
 * Shows the absence history of one staff member or substitute, or of all of them, in a Swing
 * frame. The constructor builds the layout, starts the clock labels, and opens a non-modal options
 * dialog whose name list comes from the empsub table. Closing the dialog or pressing Ok writes the
 * date range and the chosen SSN to Options.txt. "Make Forms" reads those values back from that
 * file rather than from the dialog, fills the header fields from empsub, and sums days and hours
 * from empt0001. It then shows each absence row in a table backed by EmpTranModel. The combo
 * index, the ssnHM keys, the social field and the shared connection tie these steps together, so
 * the options must be saved before a report is run.
 */
package pams.empsub;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DavTimer;
import pams.misc.DocumentEditor;
import pams.misc.Functions;
import pams.misc.MiscFunctions;
import pams.misc.MyFileReader;
import pams.misc.PAMSFrame;
import pams.misc.SysFile;
import pams.misc.emptDB;

/**
 * Frame that holds the report's header fields, the history table and the three total labels, which
 * are rebuilt on each run of MakeFormsB_actionPerformed.
 */
public class EmpSubAbsenteeForm extends PAMSFrame {
	
	JPanel mainPanel = new JPanel();
	JPanel jPanel1 = new JPanel();
	JPanel jPanel3 = new JPanel();
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();
	Connection con;
	Statement stmt;
	JPanel headerPanel = new JPanel();
	JButton OptionsB = new JButton();
	JButton PolicyB = new JButton();
	DavTimer davTimer;
	
	JButton PrintB = new JButton();
	JButton MakeFormsB = new JButton();
	JButton QuitB = new JButton();
	Vector data = new Vector(1, 1);                // the list of Names for the option dialogue
	/**
	 * Keys are Integer positions 0..n-1 set by retrieveData; key k holds the SSN for combo entry
	 * k+1, because entry 0 is the "ALL STAFF/SUBS" line.
	 */
	HashMap ssnHM = new HashMap(1, 1.f);          // the list of Social Security nums for the option dialogue
	HashMap opt = new HashMap(1, 1.f);            // to store the drop box states
	TreeMap empCodes = new TreeMap();	     	    // to store the employees' codes
	TreeMap empClass = new TreeMap();             // to store the employees' classifications;

	/**
	 * Holds either a trimmed SSN or NO_VALUE, which means every staff member;
	 * MakeFormsB_actionPerformed reloads it from the options file before use.
	 */
	String social = ""; 			// to store the static social from the options file
	String dateFrom = ""; 		 // " date from	"        "
	String dateTo	= "";			 //  "  date to		"	   "	
	
	Object dummyData[][] = { {"", "", "", "", "", "", ""} };
	Object dummyHeaders[] = { "Start Date", "End Date", "Days", "Hrs", "Reason", "Sub SSN", "Sub Name" };

	/**
	 * Replaced on every report run, and the previous pane is removed from tablePanel first so that
	 * tables do not stack up.
	 */
	JScrollPane sp;   // for the history table when it's filled

	TreeMap reasonCodes = new TreeMap(); // for the reason codes

	emptDB emptdb;

	/**
	 * Written to the options file for an empty field, and compared against social to switch the
	 * queries to all staff.
	 */
	private final String NO_VALUE = new String("noValue");	// for the options file
	
	JLabel FromL = new JLabel();
	JTextField FromT = new JTextField();
	JLabel ToL = new JLabel();

	/**
	 * A relative path, so the file is looked up in the process's working directory.
	 */
	private final String PATH = new String("Options.txt");

	JPanel jPanel2 = new JPanel();
	JPanel jPanel4 = new JPanel();
	BorderLayout borderLayout3 = new BorderLayout();
	GridLayout gridLayout1 = new GridLayout();
	JLabel EmployeeNoL = new JLabel();
	JTextField EmployeeNoT = new JTextField();
	JLabel EmpClassL = new JLabel();
	JTextField EmpClassT = new JTextField();
	JLabel EmpCodeL = new JLabel();
	JTextField EmpCodeT = new JTextField();
	JLabel SSNL = new JLabel();
	JLabel EmployeeNameL = new JLabel();
	JTextField SSNT = new JTextField();
	JTextField EmployeeNameT = new JTextField();
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	BorderLayout borderLayout4 = new BorderLayout();
	JLabel SchoolL = new JLabel();
	JTextField SchoolT = new JTextField();
	JLabel SchoolNameL = new JLabel();
	JTextField ToT = new JTextField();
	SysFile sysFile = null;
	JLabel DateL = new JLabel();
	JLabel TimeL = new JLabel();

	/**
	 * The layout is built before the dialog opens, so the frame exists even when no names can be
	 * loaded and the dialog is skipped.
	 */
	public EmpSubAbsenteeForm(Master m) {
		super(m);
		emptdb = new emptDB(m);
		sysFile = new SysFile(m);
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
		// When the name list is empty or could not be read, no options dialog appears and the
		// frame stays with empty fields.
		if(!doOptionsDialog()) {
			return;
		}
	}

	private void jbInit() throws Exception {
		// The timer is handed the date and time labels that sit in the header's east panel.
		davTimer = new DavTimer(DateL, TimeL);
		davTimer.start();
		// These total labels are declared further down, but field initializers run before the
		// constructor body, so they already exist here.
		TotalAbsencesL.setForeground(master.getDefaultColor(2));
		TotalDaysL.setForeground(master.getDefaultColor(2));
		TotalHoursL.setForeground(master.getDefaultColor(2));
		
		mainPanel.setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		setTitle("Staff/Sub Absence Form");
		setPreferredSize(new Dimension(800, 600));
		OptionsB.setToolTipText("Set report options");
		OptionsB.setText("Options");
		OptionsB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				OptionsB_actionPerformed(e);
			}
		});
		PolicyB.setToolTipText("Edit absentee policy");
		PolicyB.setText("Policy");
		PolicyB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				PolicyB_actionPerformed(e);
			}
		});
		PrintB.setToolTipText("Print report");
		PrintB.setText("Print");
		PrintB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				PrintB_actionPerformed(e);
			}
		});

		MakeFormsB.setToolTipText("Run this report");
		MakeFormsB.setText("Make Forms");

		MakeFormsB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MakeFormsB_actionPerformed(e);
			}
		});

		QuitB.setToolTipText("Close this program");
		QuitB.setText("Quit");
		QuitB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				QuitB_actionPerformed(e);
			}
		});

		FromL.setText("From:");
		FromT.setEnabled(false);
		FromT.setBorder(BorderFactory.createLoweredBevelBorder());
		FromT.setColumns(8);
		ToL.setText("To:");
		headerPanel.setPreferredSize(new Dimension(787, 100));
		headerPanel.setLayout(borderLayout3);
		jPanel4.setLayout(gridLayout1);
		EmployeeNoL.setText("SID:");
		EmployeeNoT.setEnabled(false);
		EmployeeNoT.setBorder(BorderFactory.createLoweredBevelBorder());
		EmployeeNoT.setColumns(7);
		EmpClassL.setText("Class:");
		EmpClassT.setEnabled(false);
		EmpClassT.setBorder(BorderFactory.createLoweredBevelBorder());
		EmpClassT.setColumns(20);
		EmpCodeL.setText("Code:");
		EmpCodeT.setEnabled(false);
		EmpCodeT.setBorder(BorderFactory.createLoweredBevelBorder());
		EmpCodeT.setColumns(10);
		SSNL.setText("SSN:");
		EmployeeNameL.setText("Name:");
		SSNT.setEnabled(false);
		SSNT.setBorder(BorderFactory.createLoweredBevelBorder());
		SSNT.setColumns(12);
		EmployeeNameT.setEnabled(false);
		EmployeeNameT.setBorder(BorderFactory.createLoweredBevelBorder());
		EmployeeNameT.setColumns(25);
		// With a non-zero row count GridLayout works out the columns itself: 14 components over 4
		// rows gives (14+3)/4 = 4 columns, so each row holds two label/field pairs.
		gridLayout1.setColumns(2);
		gridLayout1.setRows(4);
		jPanel2.setLayout(borderLayout4);
		SchoolL.setText("Sch:");
		// The header shows the school number and school name taken from the system file.
		SchoolT.setText(sysFile.getSchoolNumber());
		SchoolT.setColumns(5);
		SchoolT.setBorder(BorderFactory.createLoweredBevelBorder());
		SchoolT.setEnabled(false);
		SchoolNameL.setHorizontalAlignment(SwingConstants.CENTER);
		SchoolNameL.setHorizontalTextPosition(SwingConstants.CENTER);
		ToT.setEnabled(false);
		ToT.setBorder(BorderFactory.createLoweredBevelBorder());
		ToT.setColumns(8);
		// tabPanel puts the history table in its centre and the absence totals along its bottom
		// edge.
		tabPanel.setLayout(borderLayout5);
		getContentPane().add(mainPanel, BorderLayout.CENTER);
		mainPanel.add(jPanel3, BorderLayout.SOUTH);

		jPanel3.add(MakeFormsB, null);
		jPanel3.add(OptionsB, null);
		jPanel3.add(PolicyB, null);
		jPanel3.add(PrintB, null);
		jPanel3.add(QuitB, null);
		mainPanel.add(jPanel1, BorderLayout.CENTER);
		jPanel1.add(headerPanel, BorderLayout.NORTH);
		headerPanel.add(jPanel4, BorderLayout.CENTER);
		jPanel4.add(EmployeeNameL, null);
		jPanel4.add(EmployeeNameT, null);
		jPanel4.add(SSNL, null);
		jPanel4.add(SSNT, null);
		jPanel4.add(EmpClassL, null);
		jPanel4.add(EmpClassT, null);
		jPanel4.add(EmpCodeL, null);
		jPanel4.add(EmpCodeT, null);
		jPanel4.add(EmployeeNoL, null);
		jPanel4.add(EmployeeNoT, null);
		SchoolNameL.setText(sysFile.getSchoolName());
		jPanel4.add(FromL, null);
		jPanel4.add(FromT, null);
		jPanel4.add(ToL, null);
		jPanel4.add(ToT, null);
		
		headerPanel.add(jPanel2, BorderLayout.NORTH);
		jPanel2.add(jPanel7, BorderLayout.WEST);
		jPanel7.add(SchoolL, null);
		jPanel7.add(SchoolT, null);
		jPanel2.add(jPanel6, BorderLayout.CENTER);
		jPanel6.add(SchoolNameL, null);
		jPanel2.add(jPanel5, BorderLayout.EAST);
		jPanel5.add(DateL, null);
		jPanel5.add(TimeL, null);
		jPanel1.add(tabPanel, BorderLayout.CENTER);
		tabPanel.add(tablePanel, BorderLayout.CENTER);
		tabPanel.add(absencePanel, BorderLayout.SOUTH);
		absencePanel.add(TotalAbsencesL, null);
		absencePanel.add(TotalDaysL, null);
		absencePanel.add(TotalHoursL, null);
	}

	/**
	 * Builds a new dialog on each call and returns at once, because the dialog is not modal. It
	 * returns false only when the name list is null or empty; true means the dialog was shown, not
	 * that the user made a choice.
	 */
	public boolean doOptionsDialog() {
		JPanel dpanel1 = new JPanel();
		JPanel djPanel1 = new JPanel();
		JPanel djPanel2 = new JPanel();
		JPanel djPanel3 = new JPanel();
		JPanel djPanel4 = new JPanel();
		JPanel djPanel5 = new JPanel();
		JLabel DateFromL = new JLabel();
		JLabel DateToL = new JLabel();
		JTextField DateFromT = new JTextField();
		JTextField DateToT = new JTextField();
		JLabel NameL = new JLabel();
      
		// returns the Vector containing the listing of staff/sub names, making a HashMap of their social sec. nums.
		Vector v = getData();
      
		// break out if the names could not be loaded
		if(v == null || v.isEmpty()) {
			return false;
		}
      
		// Entry 0 is "ALL STAFF/SUBS" and each later entry i lines up with ssnHM key i-1.
		final JComboBox NameC = new JComboBox(v);

		JLabel SchoolL = new JLabel();
		JTextField SchoolT = new JTextField();
		JButton OkB = new JButton("Ok");

		// The dialog is non-modal, so the options are saved later from the listeners below, not
		// when this method returns.
		JDialog d = new JDialog(getMaster().getMasterFrame(), "Options", false);

		d.addWindowListener(new WindowAdapter() {
			// Closing the window by its title bar saves the options in the same way as Ok, so the
			// current fields are always written out.
			public void windowClosing(WindowEvent e) {
				/* the ss# always passed on... */
				setOptions(DateFromT, DateToT, NameC.getSelectedIndex());
			}
		});

		/* the ActionListener for the 'Ok' button */
		OkB.addActionListener(new ActionListener() {
			// Saves first and then hides the dialog; the dialog is hidden rather than disposed,
			// and the next Options click builds a fresh one.
			public void actionPerformed(ActionEvent e) {
				/* the 'passed on' ss# as well... */
				setOptions(DateFromT, DateToT, NameC.getSelectedIndex());
				d.setVisible(false);
			}
		});

		dpanel1.setLayout(new BorderLayout());
		djPanel1.setLayout(new BorderLayout());

		DateFromL.setText("Date From:");
		DateToL.setText("Date To:");

		DateFromT.setColumns(8);
		DateToT.setColumns(8);

		// see if we can find any default settings in Options File
		String ssn = "";
		// Appending to "" turns a missing value into the text "null", so a missing entry simply
		// matches no SSN and the combo stays on its first entry.
		ssn += MyFileReader.getValue(PATH, "Name");

		if(ssn != null) {
			String str;

			// loop through the hashmap and grab the ss#
			for(int ii = 0; ii < ssnHM.size(); ii++) {
				/* get the ss# stored under this index */
				str = (String) ssnHM.get(new Integer(ii));

				/*
				does the hashmap element equal this one,
				then set the combo box index to the associated one.
				*/
				if(str != null && !str.equals("")) {
					// Stored SSNs are trimmed before the comparison, but the value read from the
					// file is compared as it stands.
					str = str.trim();
					if(str.equals(ssn)) {
						// The +1 skips the "ALL STAFF/SUBS" entry; for example, a match at ssnHM
						// key 2 selects combo index 3.
						NameC.setSelectedIndex(ii + 1);
						break;
					}
				}
			}
		} else if(MiscFunctions.isEmptyOrNull(ssn) || ssn.equals(NO_VALUE)) {
		}

		NameL.setText("Name:");

		SchoolL.setText("School:");
		SchoolT.setColumns(3);

		d.getContentPane().add(dpanel1);
		dpanel1.add(djPanel1, BorderLayout.CENTER);
		djPanel1.add(djPanel4, BorderLayout.NORTH);

		djPanel4.add(DateFromL, null);
		djPanel4.add(DateFromT, null);
		djPanel4.add(DateToL, null);
		djPanel4.add(DateToT, null);

		djPanel2.add(OkB, null);
		DateToT.setBorder(BorderFactory.createLoweredBevelBorder());
		DateFromT.setBorder(BorderFactory.createLoweredBevelBorder());
		SchoolT.setBorder(BorderFactory.createLoweredBevelBorder());
		djPanel1.add(djPanel5, BorderLayout.CENTER);
		djPanel5.add(NameL, null);
		djPanel5.add(NameC, null);

		djPanel3.add(SchoolL, null);
		djPanel3.add(SchoolT, null);

		SchoolT.setText(sysFile.getSchoolNumber());
		dpanel1.add(djPanel2, BorderLayout.SOUTH);
		dpanel1.add(djPanel3, BorderLayout.NORTH);

		// Fixed size and screen position, given in pixels.
		d.setLocation(400, 400);
		d.setSize(400, 170);
		d.setTitle("Report Options");
		d.setVisible(true);
		return true;
	}

	/**
	 * Stores the dates in fields and rewrites the options file with three lines: DateFrom, DateTo
	 * and Name. The int is the combo's selected index.
	 */
	public void setOptions(JTextField DateFrom, JTextField DateTo, int ind) {
		String ssn = "";
      
		dateFrom = DateFrom.getText();
		dateTo = DateTo.getText();
      
		// -1 means nothing is selected; the dates are kept in memory but the file is not touched.
		if(ind == -1) {
			return;
		} else if(ind == 0) {
			social = NO_VALUE;
		} else {
			// Shifts back by one because combo index 0 is the all-staff entry.
			social = (String) ssnHM.get(new Integer(ind - 1));
		}
		// For index 0 there is no key -1, so ssn is null, becomes "" below, and the file gets
		// Name=noValue, which is the all-staff setting.
		ssn = (String) ssnHM.get(new Integer(ind - 1));

		// save any changes to the Options File
		if(dateFrom != null && !dateFrom.equals("")) {
			dateFrom = dateFrom.trim();
		} else {
			dateFrom = "";
		}
		if(dateTo != null && !dateTo.equals("")) {
			dateTo = dateTo.trim();
		} else {
			dateTo = "";
		}
		if(ssn != null && !ssn.equals("")) {
			ssn = ssn.trim();
		} else {
			ssn = "";
		}
      
		// Nothing is saved unless Options.txt already exists.
		File file = new File(PATH);
		if(!file.exists()) {
			return;
		}
		try {
			// FileWriter without the append flag truncates the file, so the three lines below
			// replace its whole content.
			PrintWriter  outFile = new PrintWriter(new FileWriter(file), true);
			if(dateFrom != null && !dateFrom.equals("")) {
				outFile.println("DateFrom=" + dateFrom);
			} else {
				outFile.println("DateFrom=" + NO_VALUE);
			}
			if(dateTo != null && !dateTo.equals("")) {
				outFile.println("DateTo=" + dateTo);
			} else {
				outFile.println("DateTo=" + NO_VALUE);
			}
			if(ssn != null && !ssn.equals("")) {
				outFile.println("Name=" + ssn);
			} else {
				outFile.println("Name=" + NO_VALUE);
			}
			outFile.close();
			return;
		} catch(Exception e) {
			return;
		}
	}

	/**
	 * Returns the cached list and queries the database only when it is null or empty.
	 */
	public Vector getData() {
		if(data == null) {
			return retrieveData();
		}
		if(data.isEmpty()) {
			return retrieveData();
		}
		return data;
	}

	/**
	 * Rebuilds the name list sorted by last name, always starting with "ALL STAFF/SUBS", and
	 * refills ssnHM so key k matches list entry k+1. It returns null on an SQLException, although
	 * data still holds the one-entry list by then.
	 */
	public Vector retrieveData() {
		int counter = 0;
        
		String strSQL = "SELECT esfname, eslname, esssn FROM empsub ";
        
		// unless the school number is 700, limit to schoolnum
		boolean limitToSchool = !sysFile.getSchoolNumber().equals("700");
		if(limitToSchool) {
			strSQL += " WHERE esschool = ?";
		}
     
		// ssnHM is not cleared here; its keys are overwritten from 0 upward as rows are read.
		data = new Vector(1, 1);
		data.addElement("ALL STAFF/SUBS");
     
		try {
			String formattedName;
			ResultSet rs;
			String ssn;
        
			strSQL += " ORDER BY eslname";
			PreparedStatement namesStmt = this.getMaster().getCOConnection().prepareStatement(strSQL);
			if(limitToSchool) {
				namesStmt.setString(1, sysFile.getSchoolNumber());
			}
			// The last statement used is kept in the stmt field.
			stmt = namesStmt;
			System.out.println(strSQL);
			rs = namesStmt.executeQuery();
			if(rs == null) {
				return data;
			}

			/* if the rs is empty, return the data as it is - ALL STAFF/SUBS */
			if(rs.next()) {
				do {
					formattedName = MiscFunctions.getFormattedName(rs.getString("esfname"), rs.getString("eslname"));
					ssn = rs.getString("esssn");
					if(MiscFunctions.nullCheck(ssn)) {
						ssn = ssn.trim();
					}
					// The SSN is stored under the same counter used for the list position, which
					// keeps the combo and the map in step.
					ssnHM.put(new Integer(counter), ssn);
					data.addElement(formattedName);
					counter++;
				} while(rs.next());
				return data;
			} else {
				return data;
			}
		} catch(SQLException e) {
			EmpSubErrorDialog.spitError(e.toString(), this);
			return null;
		}
	}

	/**
	 * Opens the document editor on the master's main connection.
	 */
	void PolicyB_actionPerformed(ActionEvent e) {
		/**@todo: Should be able to edit the policy here	 */
		new DocumentEditor(this.getMaster().getConnection());
	}

	/**
	 * The employee code is not used; this overload only forwards to the single-argument handler.
	 */
	void MakeFormsB_actionPerformed(ActionEvent e, String empCode) {
		MakeFormsB_actionPerformed(e);
	}

	/**
	 * Runs the report from the saved options. It clears the totals, reads the SSN and dates from
	 * Options.txt, fills the header from empsub, sets the day and hour totals, and then builds the
	 * history table from empt0001. Every exit path is meant to restore the default cursor.
	 */
	void MakeFormsB_actionPerformed(ActionEvent e) {
         
		totalAbsences = 0;

		// The old value after each colon must be stripped before the new totals are appended
		// below, or the labels would keep growing on every run.
		formatTotalAbsenceLabel();
		formatTotalDaysLabel();
		formatTotalHoursLabel();
        
		setCursor(new Cursor(Cursor.WAIT_CURSOR));

		boolean fromDateValid = false;
		boolean toDateValid = false;
        
		social = "";
        
		// The SSN comes from the file, not from the combo, so the report reflects the last saved
		// options.
		social += MyFileReader.getValue(PATH, "Name");

		String tDate = "";
		String fDate = "";
        
		if(!MiscFunctions.nullCheck(social)) {
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			return;
		}

		// A date counts only when the file has it and it is not noValue; the range filter below
		// needs both dates.
		if(MiscFunctions.nullCheck(MyFileReader.getValue(PATH, "DateFrom"))) {
			if(MyFileReader.getValue(PATH, "DateFrom").equals(NO_VALUE)) {
				fromDateValid = false;
			} else {
				fDate = fDate + MyFileReader.getValue(PATH, "DateFrom");
				fromDateValid = true;
			}
		}
		if(MiscFunctions.nullCheck(MyFileReader.getValue(PATH, "DateTo"))) {
			if(MyFileReader.getValue(PATH, "DateTo").equals(NO_VALUE)) {
				toDateValid = false;
			} else {
				tDate = tDate + MyFileReader.getValue(PATH, "DateTo");
				toDateValid = true;
			}
		}

		if(!fromDateValid) {
			ToT.setText(null);
		} else {
			ToT.setText(tDate);
		}

		if(!toDateValid) {
			FromT.setText(null);
		} else {
			FromT.setText(fDate);
		}

		Vector rows = new Vector(1, 1);
		Vector columns = new Vector(1, 1);
        
		// Totals are summed per ss#. When social is NO_VALUE, every ss# is summed.
		daysTotalAbsences = getTotalDays(social);
		MiscFunctions.displayString(TotalDaysL.getText());
		// The sum is appended after the label's colon; for example, 12.5 days reads "Total Days:
		// 12.5".
		TotalDaysL.setText(TotalDaysL.getText() + "   " + daysTotalAbsences);
		MiscFunctions.displayString(TotalDaysL.getText());

		hoursTotalAbsences = getTotalHours(social);
		TotalHoursL.setText(TotalHoursL.getText() + "   " + hoursTotalAbsences);
        
		// load up the empClass
		empClass = getMaster().getCodeReader().getCodes(getMaster().getCodeReader().getDBCode("esempclass"), true);
		if(empClass == null) {
			System.out.println("empClass is null.");
			System.out.println("Please check the manual to see the codes");
			System.out.println("are present in the Manual and all are correct.");
			return;
		}

		String query1 = "SELECT esschool, eslname, esfname, esssn, esempclass, esstaffid, esempcode " + 
							 "FROM empsub ";
					  
		// With NO_VALUE there is no WHERE clause, so every empsub row is read and no parameter is
		// bound.
		if(!social.equals(NO_VALUE)) {
			query1 += "WHERE esssn = ?";
		}
						   
		String query2 = "SELECT " + emptdb.getFieldNames() + " FROM empt0001 ";

		// We can't send NO_VALUE in the table query, we'll have to send it empty.
		if(!social.equals(NO_VALUE)) {
			query2 += " WHERE etteassn = ?";
		}

		// Both comparisons are strict, so an absence starting exactly on the from-date or ending
		// on the to-date is left out. The ORDER BY is only added with a date range; without one
		// the rows come back in the database's own order.
		if(fromDateValid && toDateValid) {
			// the date filter opens the WHERE clause when no ss# filter did
			query2 += (social.equals(NO_VALUE) ? " WHERE" : " AND")
					+ " etsdate > '" + fDate.replace("'", "''") + "' AND etedate < '" + tDate.replace("'", "''") + "'";
			fromDateValid = false;
			toDateValid = false;
			query2 += " ORDER BY etsdate";
		}

		String cla;
		String code;
		try { // to grab the info for the labels

			this.getMaster();

			con = Master.getCOConnection();
			PreparedStatement empStmt = con.prepareStatement(query1);
			if(!social.equals(NO_VALUE)) {
				empStmt.setString(1, social);
			}
			stmt = empStmt;
			int counter = 0;
			ResultSet rs = empStmt.executeQuery();

			if(rs == null) {
				System.out.println("query1 returned null.  Check to see if");
				System.out.println("the empsub master table is present");
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				return;
			}
			// Each row overwrites the same header fields, so for all staff the header ends up
			// showing the last row returned.
			if(rs.next()) {
				do {
					EmployeeNameT.setText(MiscFunctions.getFormattedName(rs.getString("esfname"), rs.getString("eslname"), 1));

					if(!MiscFunctions.nullCheck(social)) {
						SSNT.setText(null);
					} else {
						SSNT.setText(social);
					}

					// employee classification/code conversion to viewable strings for the labels
					cla = "";
					// Appending to "" turns a null column into "null", and that is why "null" is
					// tested below as an empty value.
					cla += rs.getString("esempclass");
					if(cla != null && !cla.equals("")) {
						cla = cla.trim();
					}
					// A code missing from the map is shown with " Other" after it; for example,
					// "Q" becomes "Q Other", while an empty code leaves the field blank.
					if(!empClass.containsKey(cla)) {
						if(cla.equals("") || cla.equals("null") || cla == null) {
							EmpClassT.setText(null);
						} else {
							EmpClassT.setText(cla + " Other");
						}
					} else {
						String [] cl = new String[1];
						cl = (String[]) empClass.get(cla);
						EmpClassT.setText(cl[0]);
					}

					/* load up the empCodes */
					empCodes = new TreeMap();
					// The employee code descriptions are reloaded for each row read.
					empCodes = getMaster().getCodeReader().getCodes(getMaster().getCodeReader().getDBCode("esempcode"), true);

					if(empCodes == null) {
						System.out.println("empCodes is null.");
						System.out.println("Check to see if the codes are in the");
						System.out.println("Manual and they are correct.");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						return;
					}

					try {
						/* now we'll grab the employee's code description */
						code = "";
						code += rs.getString("esempcode");
						if(code != null && !code.equals("")) {
							code = code.trim();
						} else {
							code = "";
						}

						String [] c = new String[1];                   
						if(empCodes == null) {
							empCodes = getMaster().getCodeReader().getCodes(getMaster().getCodeReader().getDBCode("esempcode"), true);
						}

						if(!empCodes.containsKey(code)) {
							if(code.equals("null")) {
								EmpCodeT.setText(null);
							} else {
								EmpCodeT.setText(code + " Other");
							}
						} else {
							// The code's description is the first element of the String[] stored
							// in the map.
							c = (String[]) empCodes.get(code);
                         
							if(c == null) {
								System.out.println("c is null.  Check to see if the empCodes");
								System.out.println("are in the Manual and are correct.");
								setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
								return;
							}
							EmpCodeT.setText(c[0]);
						}
					} catch(Exception exc) {
						System.out.println(exc);
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						return;
					}
					EmployeeNoT.setText(rs.getString("esstaffid"));

					counter++;
					System.out.println(counter);
				} while(rs.next());

			} else {
				System.out.println("The table returned empty for social: '" + social
						+ "'. rs.next() did not return true");
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				return;
			}
		} catch(SQLException ee) {
			System.out.println(ee);
		}
		try { // populate the history table if there is any history
			// reasonCodes maps each reason code to a String[] holding its description
			reasonCodes = getMaster().getCodeReader().getCodes(getMaster().getCodeReader().getDBCode("etrcode"), true);
			// Reuses the connection opened for the header query, and fetches a new one only when
			// that step did not set it.
			if(con == null) {

				this.getMaster();

				con = Master.getCOConnection();
			}
			PreparedStatement historyStmt = con.prepareStatement(query2);
			// Binds the SSN only when query2 received the etteassn placeholder, which mirrors the
			// way the query was built.
			if(!social.equals(NO_VALUE)) {
				historyStmt.setString(1, social);
			}
			stmt = historyStmt;
			System.out.println(query2);
			fromDateValid = false;
			toDateValid = false;
			ResultSet rs = historyStmt.executeQuery();

			if(rs == null) {
				System.out.println("query2 returned null.  Check to see if the");
				System.out.println("empt001 table is present");
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				return;
			}
			if(rs.next()) {
				do {
					// Each history row gets seven cells in this order: start date, end date, days,
					// hours, reason, sub SSN and sub name.
					columns = new java.util.Vector(1, 1);

					String s = "";
					s += rs.getString("etsdate");
					// formatDate first turns the stored date into year/month/day order, and the
					// result then goes to makeDate for display.
					s = formatDate(s);
					s = MiscFunctions.makeDate(s, "/", 11, 8, 9);
					columns.addElement(s);
					String et = "";
					et += rs.getString("etedate");
					et = formatDate(et);
					et = MiscFunctions.makeDate(et, "/", 11, 8, 9);
					columns.addElement(et);
					columns.addElement(new Float(rs.getString("etdays")));
					columns.addElement(new Float(rs.getString("ethrs")));

					String rCode = rs.getString("etrcode");
					if(rCode != null) {
						rCode = rCode.trim();
					}
					String[] desc = new String[1];
					// When the code has no description, or is null, the raw code is shown instead.
					desc = rCode == null ? null : (String[]) reasonCodes.get(rCode);
					columns.addElement(desc == null ? rCode : desc[0]);
					String tmp;
					try {
						tmp = "";
						// A null sub SSN becomes the text "null", which finds no empsub row, so
						// the name cell ends up empty.
						tmp += rs.getString("etsubssn");

						columns.addElement(tmp);

						query2 = "SELECT eslname, esfname FROM empsub WHERE esssn = ?";
						System.out.println(query2);
						// a separate statement keeps the history result set open
						PreparedStatement nameStmt = con.prepareStatement(query2);
						nameStmt.setString(1, tmp);
						ResultSet nameRS = nameStmt.executeQuery();

						// query2 is reused for the name lookup, so it no longer holds the history
						// query after the first row.
						query2 = "";

						if(nameRS == null) {
							System.out.println("The empsub table returned null.  Check to");
							System.out.println("see if the table is present");
							setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
							return;
						}
						// When no sub matches the ss#, an empty name is added so the row keeps
						// all its columns.
						if(nameRS.next()) {
							columns.addElement(MiscFunctions.getFormattedName(nameRS.getString("esfname"), nameRS.getString("eslname"), 1));
						} else {
							columns.addElement("");
						}
					} catch(Exception ee) {
						System.out.println(ee);
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						return;
					}

					tmp = "";
					rows.add(columns);
					// Counts the history rows, so the absence total is the number of rows shown,
					// not a sum of days.
					totalAbsences = totalAbsences + 1;
				} while(rs.next());

				Object obj[][] = new Object[rows.size() + 1][columns.size() + 1];
				Object headers[] =
						new Object[] { "Start Date", "End Date", "Hrs", "Dr", "Reason", "Tea SSN", "Sub SSN" };

				columns.copyInto(headers);

				// Copies each row's cells into the 2-D array that EmpTranModel reads.
				for(int ii = 0; ii < rows.size(); ii++) {
					for(int jj = 0; jj < columns.size(); jj++) {
						obj[ii][jj] = ((Vector) rows.elementAt(ii)).elementAt(jj);
					}
				}
				// if we already have a scroll pane, remove it.
				if(sp != null) {
					tablePanel.remove(sp);
				}

				if(TotalAbsencesL != null) {
					tabPanel.remove(TotalAbsencesL);
				}

				if(TotalDaysL != null) {
					tabPanel.remove(TotalDaysL);
				}

				if(TotalHoursL != null) {
					tabPanel.remove(TotalHoursL);
				}
                
				tablePanel.repaint();
				tablePanel.revalidate();

				// The model takes its column count from the header array's length and its names
				// from getColumnName, so the array's contents are not shown as titles.
				EmpTranModel model = new EmpTranModel(obj, headers);
				JTable historyTable = new JTable(model);
				historyTable.getTableHeader();
				sp = new JScrollPane(historyTable);

				// A taller viewport (300 pixels) is used when there is real history; the
				// placeholder table below uses 100.
				historyTable.setPreferredScrollableViewportSize(new Dimension(650, 300));

				tablePanel.add(sp);

				// totalAbsences is a float, so three rows read "Total Absences:   3.0".
				TotalAbsencesL.setText(TotalAbsencesL.getText() + "   " + totalAbsences);

				// Swing takes a component out of its current parent before adding it, so these
				// calls leave the three labels at the end of absencePanel in this order.
				absencePanel.add(TotalAbsencesL);
				absencePanel.add(TotalDaysL);
				absencePanel.add(TotalHoursL);
				/* okay we're done... */
			} /* no history: all dummy data */
			else {
				System.out.println("No history for this one.  rs.next() returned false");
				tablePanel.repaint();
				tablePanel.revalidate();
				// if we already have a scroll pane, remove it.
				if(sp != null) {
					tablePanel.remove(sp);
				}

				if(TotalAbsencesL != null) {
					tabPanel.remove(TotalAbsencesL);
				}

				if(TotalDaysL != null) {
					tabPanel.remove(TotalDaysL);
				}

				if(TotalHoursL != null) {
					tabPanel.remove(TotalHoursL);
				}

				// With no history, a placeholder table from emptDB is shown, and the absence total
				// stays at 0.0.
				JTable historyTable = new JTable(emptdb.getDummyData(), emptdb.getDummyHeaders());
				historyTable.getTableHeader();
				historyTable.setPreferredScrollableViewportSize(new Dimension(650, 100));
				sp = new JScrollPane(historyTable);
				tablePanel.add(sp);
				TotalAbsencesL.setText(TotalAbsencesL.getText() + "   " + totalAbsences);
				absencePanel.add(TotalAbsencesL);
				absencePanel.add(TotalDaysL);
				absencePanel.add(TotalHoursL);
                 
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				return;
			}
		} catch(SQLException ee) {
			System.out.println(ee);
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			return;
		}
      
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Sets each column's preferred width to the larger of its header width and the width of a
	 * sample value rendered for that column.
	 */
	public void setColumnSizes(JTable t) {
      
		final JTable table = t;
		try {
			boolean DEBUG = true;
			// get initial column widths from header and cell widths
			TableColumn column = null;
			Component comp = null;
			int headerWidth = 0;
			int cellWidth = 0;
			// The loop runs over the model's column count; for a column index above 6, comp still
			// holds the header component, so that column gets its header width.
			for(int ii = 0; ii < (table.getModel().getColumnCount()); ii++) {
				column = table.getColumnModel().getColumn(ii);
				if(column == null) {
					return;
				}
				comp = column.getHeaderRenderer().getTableCellRendererComponent(null, column.getHeaderValue(), false, false, 0, 0);
				if(comp == null) {
					return;
				}
				headerWidth = comp.getPreferredSize().width;

				/* Temp variables for column and row reference */
				int tmpRow = 0, tmpCol = ii;
				Object tmpObj = null;
				switch(ii) {
				case 0:
					// sample string as wide as a date
					tmpObj = "11111111111";
					comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).getTableCellRendererComponent(table, tmpObj, false, false, tmpRow, tmpCol);
					break;
				case 1:
					// same as above
					tmpObj = "11111111111";
					comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).getTableCellRendererComponent(table, tmpObj, false, false, tmpRow, tmpCol);
					break;
				case 2:
					// a large sample float is fine
					tmpObj = new Float(1000);
					comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).getTableCellRendererComponent(table, tmpObj, false, false, tmpRow, tmpCol);
					break;
				case 3:
					// a large sample float is fine
					tmpObj = new Float(1000);
					comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).getTableCellRendererComponent(table, tmpObj, false, false, tmpRow, tmpCol);
					break;
                   /* reason code */
				case 4:
					// The longer samples reserve space for the reason description and, below, for
					// the SSN and the formatted name.
					tmpObj = "11111111111111111111111";
					comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).getTableCellRendererComponent(table, tmpObj, false, false, tmpRow, tmpCol);
					break;
				case 5:
					// ssn sample
					tmpObj = "111111111111";
					comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).getTableCellRendererComponent(table, tmpObj, false, false, tmpRow, tmpCol);
					break;
				case 6:
                   // name
					tmpObj = "111111111111111111111111";
					comp = table.getDefaultRenderer(table.getModel().getColumnClass(ii)).getTableCellRendererComponent(table, tmpObj, false, false, tmpRow, tmpCol);
					break;
				default:
					break;
				}

				cellWidth = comp.getPreferredSize().width;

				if(comp == null) {
					return;
				}

				if(DEBUG) {
					System.out.println("Initializing width of column " + ii + ". " + "headerWidth = " + headerWidth + "; cellWidth = " + cellWidth);
				}
				// Only the preferred width is set, so the table can still resize the columns
				// within their limits.
				column.setPreferredWidth(Math.max(headerWidth, cellWidth));
			}
		} catch(Exception eee) {
			System.out.println(eee);
			return;
		}
	}

	void QuitB_actionPerformed(ActionEvent e) {
		// Only hides the frame; it is neither disposed nor closed.
		setVisible(false);
	}

	void OptionsB_actionPerformed(ActionEvent e) {
		// The wait cursor only covers building the dialog, since the dialog does not block.
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		doOptionsDialog();
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	void PrintB_actionPerformed(ActionEvent e) {
		int key = 0;
		System.out.write(key);
	}

	JPanel tabPanel = new JPanel();
	/**
	 * Filled in by getTotalDays and getTotalHours on each run and appended to the labels.
	 */
	private float daysTotalAbsences = 0;
	private float hoursTotalAbsences = 0;
	/**
	 * Reset to 0 at the start of each run and raised by one per history row.
	 */
	private float totalAbsences = 0;
	private JLabel TotalAbsencesL = new JLabel("Total Absences:  ");
	JPanel absencePanel = new JPanel();
	JPanel tablePanel = new JPanel();
	BorderLayout borderLayout5 = new BorderLayout();

	/**
	 * Keeps the text before the first colon and adds the colon back; for example, "Total Absences:
	 * 4.0" becomes "Total Absences:".
	 */
	private void formatTotalAbsenceLabel() {
		String s;
      
		StringTokenizer tok = new StringTokenizer(TotalAbsencesL.getText(), ":");
		s = tok.nextToken();
		s = s.trim();
		TotalAbsencesL.setText(s + ":");
	}
	private JLabel TotalDaysL = new JLabel("Total Days:  ");
	private void formatTotalDaysLabel() {
		String s;
      
		StringTokenizer tok = new StringTokenizer(TotalDaysL.getText(), ":");
		s = tok.nextToken();
		s = s.trim();
		TotalDaysL.setText(s + ":");
		MiscFunctions.displayString(s);
	}
	private JLabel TotalHoursL = new JLabel("Total Hours:  ");
	private void formatTotalHoursLabel() {
		String s;
      
		StringTokenizer tok = new StringTokenizer(TotalHoursL.getText(), ":");
		s = tok.nextToken();
		s = s.trim();
		TotalHoursL.setText(s + ":");
	}
	/**
	 * Sums etdays for one teacher SSN, or over the whole table when ssn is NO_VALUE. It returns 0
	 * when the query fails, finds no row, or gives a value that cannot be parsed.
	 */
	private float getTotalDays(String ssn) {
		String query = "";
		String e = ssn;

		query = "SELECT sum(etdays) FROM empt0001 ";

		ResultSet rs = null;

		// An empty or null SSN becomes "", which is not NO_VALUE, so the query filters on an empty
		// etteassn.
		if(MiscFunctions.isEmptyOrNull(e)) {
			ssn = "";
		} else {
			e = e.trim();
		}
		boolean allStaff = NO_VALUE.equals(ssn);
		if(!allStaff) {
			query += "WHERE etteassn = ?;";
		}

		try {
			
			System.out.println(query);

			PreparedStatement totalStmt = getMaster().getCOConnection().prepareStatement(query);
			if(!allStaff) {
				totalStmt.setString(1, ssn);
			}
			rs = totalStmt.executeQuery();
		} catch(Exception eee) {
			EmpSubErrorDialog.spitError(eee.toString(), this);
		}
		if(rs == null) {
			return 0f;
		}
		try {
			if(rs.next()) {
				String s = "";
				// The aggregate is read by the column label "sum", which depends on the database
				// naming an unaliased sum column that way.
				s += rs.getString("sum");

				if(MiscFunctions.isEmptyOrNull(s)) {
					s = "0.0";
				} else {
					s = s.trim();
				}

				Float f = new Float(s);

				float fl = f.floatValue();
				return fl;
			}
			return 0f;
		} catch(Exception ee) {
			EmpSubErrorDialog.spitError(ee.toString(), this);
			return 0f;
		}
	}
	/**
	 * Works like getTotalDays but sums ethrs; errors and an empty result give 0.
	 */
	private float getTotalHours(String ssn) {
		String query = "";
		String e = ssn;

		query = "SELECT sum(ethrs) FROM empt0001 ";

		ResultSet rs = null;
		if(MiscFunctions.isEmptyOrNull(e)) {
			ssn = "";
		} else {
			e = e.trim();
		}

		boolean allStaff = NO_VALUE.equals(ssn);
		if(!allStaff) {
			query += "WHERE etteassn = ?;";
		}

		try {
			
			System.out.println(query);

			PreparedStatement totalStmt = getMaster().getCOConnection().prepareStatement(query);
			if(!allStaff) {
				totalStmt.setString(1, ssn);
			}
			rs = totalStmt.executeQuery();
		} catch(Exception eee) {
			EmpSubErrorDialog.spitError(eee.toString(), this);
		}
		if(rs == null) {
			return 0f;
		}
		try {
			if(rs.next()) {
				String s = "";
				s += rs.getString("sum");

				if(MiscFunctions.isEmptyOrNull(s)) {
					// Float parsing accepts a trailing f, so "0.0f" yields 0.0 just as "0.0" does.
					s = "0.0f";
				} else {
					s = s.trim();
				}

				Float f = new Float(s);

				float fl = f.floatValue();
				return fl;
			}
			return 0f;
		} catch(Exception ee) {
			EmpSubErrorDialog.spitError(ee.toString(), this);
			return 0f;
		}
	}

	/**
	 * Returns the date in year/month/day order with slashes. Two-digit years up to 50 become 20xx
	 * and higher ones 19xx; for example, "12-31-99" becomes "1999/12/31" and "123105" becomes
	 * "2005/12/31". Strings shorter than 6 characters come back unchanged.
	 */
	public String formatDate(String date) {
		if(date == null || "".equals(date.trim())) {
			return "";
		}
		if(date.length() < 6) {
			return date;
		}

		String tstr;
		int tint;

		if(date.indexOf("-") != -1) { // if a dash is present replace with slash
			// String.replace swaps every dash at once, so this loop runs only one time.
			while(date.indexOf("-") != -1) {
				date = date.replace('-', '/');
			}
		}

		if(date.indexOf("/") != -1) { // if a slash is present
			// A date with slashes and 6 or 7 characters is returned unchanged; one with 8
			// characters, as in mm/dd/yy, gets a four-digit year.
			if(date.length() < 10) { // not a four digit year
				if(date.length() < 8) {
					return date;
				}

				tint = Functions.atoi(date.substring(6, 8));
				if(tint <= 50) {
					date = date.substring(0, 6) + "20" + date.substring(6, 8);
				} else {
					date = date.substring(0, 6) + "19" + date.substring(6, 8);
				}
			}

			// Reorders the date only when the third character is a slash; an input already in
			// year-first order such as "2005/12/31" fails that test and is kept as it is.
			if("/".equals(date.substring(2, 3))) { // format is mm/dd/yyyy
				date = date.substring(6, 10) + "/" + date.substring(0, 5);
			}
		} else { // no slash or dash present
			tstr = "";
			// Eight digits are read as mmddyyyy; six or seven are read as mmddyy, taking the year
			// from positions 4-5.
			if(date.length() == 8) {
				tstr = date.substring(4, 8);
			} else {
				tstr = date.substring(4, 6);
			}

			tint = Functions.atoi(tstr);

			if(tstr.length() != 4) {
				if(tint <= 50) {
					tstr = "20" + tstr;
				} else {
					tstr = "19" + tstr;
				}
			}

			// Builds year/month/day from the digits; for example, "12312005" becomes "2005/12/31".
			date = tstr + "/" + date.substring(0, 2) + "/" + date.substring(2, 4);
		}
		return date;
	}

	/**
	 * Read-only table model over a fixed 2-D array, with the column count taken from the header
	 * array passed in.
	 */
	class EmpTranModel extends AbstractTableModel {
		private Object[][] rows;
		private Object[] columns;
        
		public EmpTranModel(Object data[][], Object headers[]) {
			rows = data;
			columns = headers;
		}
        
		@Override
		public Object getValueAt(int row, int col) {
			return rows[row][col];
		}
        
		@Override
		public int getRowCount() {
			return rows.length;
		}
        
		@Override
		public int getColumnCount() {
			return columns.length;
		}
        
		@Override
		public Class getColumnClass(int col) {
			// Reporting Float for the days and hours columns makes JTable use its number renderer,
			// which right-aligns them.
			if(col == 2 || col == 3) {
				return Float.class;
			} else {
				return Object.class;
			}
		}
        
		@Override
		public String getColumnName(int col) {
			// The titles are fixed here whatever the header array holds, and any column past 6
			// gets an empty title.
			switch(col) {
			case 0:
				return "Start Date";
			case 1:
				return "End Date";
			case 2:
				return "Days";
			case 3:
				return "Hrs";
			case 4:
				return "Reason";
			case 5:
				return "Sub SSN";
			case 6:
				return "Sub Name";
			default:
				return "";
			}
		}
	}
}
