/*
 * Audits a fixed-width PEP transmission file line by line and shows a text report of the format
 * errors it finds for each record type. The constructor checks permissions, loads the code lists
 * and opens a modal setupDialog that sets the district and year and clears the opening flag; only
 * after that does it ask for the file, run auditing and build the window. auditing picks an audit
 * method by each line's six-character prefix, adds the returned messages to a report field for
 * that type and bumps a matching counter. setAuditPanel then wraps those fields with summary lines
 * and shows them, and the menu prints them. The district and year chosen in the dialog are shared
 * state that every audit method compares against, so the dialog must finish before auditing runs.
 */
package pams.personnel;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.manualReader;
import pams.misc.miscSetUpObject;
import pams.misc.secadd;
import pams.misc.stButton;

public class PEPAuditor extends JFrame implements ActionListener {

	/**
	 * Stays true until the setup dialog's Continue handler clears it; the constructor returns
	 * early while it is true, and the Cancel handler uses it to decide whether to release this
	 * frame's references.
	 */
	private boolean opening = true;
	private Color DataC = new Color(232, 240, 235);
	private Color DataFieldC = new Color(255, 255, 240);
	private Color FuncC = new Color(153, 145, 135);
	private Color GoldC = new Color(250, 251, 206);
	private Color greenColor = new Color(102, 153, 153);
	private Color LabelC = new Color(208, 225, 215);
	private Color lightGreenColor = new Color(204, 255, 204);
	private Color RecordC = new Color(221, 160, 173);
	private Color SectionC = new Color(133, 177, 152);
	private Color WhiteC = Color.white;
	/**
	 * One-based number of the line being audited: the progress bar value and the line number
	 * quoted in every audit message.
	 */
	private int count = 0;
	/**
	 * Total line count from auditing's first pass over the file, used as the progress bar maximum.
	 */
	private int job;
	/**
	 * Per-prefix line counters filled by auditing; setAuditPanel uses them for the summary lines,
	 * a header count above one marks repeated headers, and record100 above record200 adds a
	 * missing-record note.
	 */
	private int record001 = 0;
	private int record100 = 0;
	private int record200 = 0;
	private int record210 = 0;
	private int record300 = 0;
	private int screenHeight;
	private int screenWidth;
	private JMenuBar MenuBar;
	private JMenuItem Audit001;
	private JMenuItem Audit100;
	private JMenuItem Audit200;
	private JMenuItem Audit210;
	private JMenuItem Audit300;
	private JMenuItem AuditAll;
	private JTextArea ReportT;

	/**
	 * Path chosen in the file chooser; auditing reopens the file from this path for its second
	 * pass.
	 */
	private String PEPFile = "";
	/**
	 * First three characters of the district chosen in the setup dialog, compared against columns
	 * 11-13 of every record.
	 */
	private String district = "";
	/**
	 * Combined report text, assembled only by setAuditPanel, so it stays empty until the panel is
	 * built; the "entire report" menu item prints it.
	 */
	private String report = "";
	/**
	 * Collects lines with an unknown prefix and, after setAuditPanel runs, the count of PEP200
	 * records missing relative to PEP100.
	 */
	private String reportMisc = "";
	private String report001 = "";
	private String report100 = "";
	private String report200 = "";
	private String report210 = "";
	private String report300 = "";
	private String school = "";
	private String schoolYr = "";
	/**
	 * Four-digit session start year, "20" plus the first two characters of the chosen session,
	 * compared against columns 7-10 of every record.
	 */
	private String year = "";
	private JDialog BarDialog;
	private JProgressBar Bar;
	private PAMSLabel BarLabel;

	// setup objects
	private String SET_UP_PATH = "jpams/PEPAuditor.txt";

	/**
	 * Fallback store for the last district and school, used only when the preference calls throw.
	 */
	private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);

	private Master master;

	private setupDialog setup;
	// DATA LINK
	private DataLink dlink = null;
	// security objects
	private String Permit;
	// key check
	private boolean hasKP;
	// passed in
	private String login = "";
	private String districtS;
	private String schoolS;

	// User preferences
	private miscPreferences myPreferences;

	/**
	 * The code lists below are loaded once by name and used by inList to check coded fields in the
	 * PEP100 and PEP200 audits.
	 */
	private manualReader loader = new manualReader();
	private Vector suffixv = loader.getVector("suffix");
	private Vector genderv = loader.getVector("per_gender");
	private Vector teachingCertExceptv = loader.getVector("teachingCertExcept");
	private Vector ed_levelv = loader.getVector("ed_level");
	private Vector retirementv = loader.getVector("retirement");
	private Vector retireev = loader.getVector("retiree");
	private Vector sabbaticalv = loader.getVector("sabbatical");
	private Vector salaryReductv = loader.getVector("salaryReduct");
	private Vector empTypev = loader.getVector("empType");
	private Vector employee_status_codev = loader.getVector("per_employee_status_code");
	private Vector fundv = loader.getVector("pep_fund");
	private Vector salaryCodev = loader.getVector("pep_salaryCode");
	/**
	 * Starts empty and is replaced in the constructor by the district's non-attendance list, or by
	 * the general list when the district has none.
	 */
	private Vector nonAttnd_codev = new Vector(1, 1);

	// =========================================
	// Constructor
	// =========================================

	public PEPAuditor(Master m) {
		// setup system
		// set the master user to this local copy
		master = m;
		// Defaults taken from master; when the security check runs, the values from secadd replace
		// them.
		schoolS = master.getSchool();
		districtS = master.getDistrict();
		dlink = new DataLink(m);

		// check personnel security
		if (master.pk.equalsIgnoreCase("Y")) {
			// Security lookup for this station; its passType and login decide access, and its
			// school and district replace the master's defaults.
			secadd thisAdd = new secadd(master, "Staff", "PEP Station");
			Permit = thisAdd.passType;
			login = thisAdd.login;
			schoolS = thisAdd.schoolNumberS;
			districtS = thisAdd.schoolDistrictS;

			// A "NA" pass type shows a denial window and returns before the frame is sized or
			// filled, so the auditor window never appears.
			if (thisAdd.passType.equals("NA")) {
				JDialog messWindow = new JDialog();
				messWindow.setTitle("PERMISSIONS BLOCK");
				Container tempCon = messWindow.getContentPane();
				messWindow.getContentPane().setLayout(new GridLayout(1, 1));
				tempCon.setBackground(new Color(102, 153, 153));
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. " + "  Please See Your Administrator If You Feel this is Incorrect.");
				WarningMessage.setForeground(new Color(250, 251, 206));
				tempCon.add(WarningMessage);

				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();
				return;
			}

			// check access to salary data
			try {
				// Salary access is checked separately because the audited records carry salary
				// fields; a false result is handled like a denied pass type.
				if (!peCheckSalaryAccess.hasSalaryAccess(thisAdd.login, districtS, Master.getConnection().createStatement())) {
					JDialog messWindow = new JDialog();
					messWindow.setTitle("PERMISSIONS BLOCK");
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1, 1));
					tempCon.setBackground(new Color(102, 153, 153));
					PAMSLabel WarningMessage = new PAMSLabel("Permission Denied.  You do not have access to salary data. " + "  Please See Your Administrator If You Feel this is Incorrect.");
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
				PAMSLabel WarningMessage = new PAMSLabel("Error while checking permissions.  Permission Denied.");
				WarningMessage.setForeground(new Color(250, 251, 206));
				tempCon.add(WarningMessage);
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.show();
				return;
			}

		}

		// read non attendance codes from vec file
		Vector nonAttndCdV = loader.getVector("pep_pam_nonAttnd_code_" + districtS);
		if (nonAttndCdV == null) {
			nonAttndCdV = new Vector(1, 1);
		}

		// if this district has no list, get anything
		if (nonAttndCdV.size() < 1) {
			nonAttndCdV = loader.getVector("pep_pam_nonAttnd_code");

		}
		// The general list can also be null; in that case the empty vector made at construction is
		// kept, and any coded non-attendance category then fails inList.
		if (nonAttndCdV != null) {
			nonAttnd_codev = nonAttndCdV;
		}

		// set up processing
		setup = new setupDialog(this);
		// A true flag here means the user cancelled the setup dialog, so no file is chosen and no
		// window is built.
		if (opening) {
			return;
		}

		// provide a default path and set the selection to only show files
		JFileChooser chooser = new JFileChooser();
		// An empty path means the chooser was cancelled.
		PEPFile = setupChooser(chooser, "PEP");

		if (MiscFunctions.isEmptyOrNull(PEPFile)) {
			return;
		}

		// open a stream to assess each line in the file
		BufferedReader inputFile;

		// This reader is used only for the counting pass; auditing closes it and reopens the file
		// by path for the real audit.
		try {
			inputFile = new BufferedReader(new FileReader(PEPFile));
		} catch (Exception ex) {
			System.out.println("An error occurred while opening the file specified, please check the file: '" + PEPFile + "'");
			ex.printStackTrace();
			JOptionPane.showMessageDialog(null, "An error occurred while opening the file specified, please check the file: " + PEPFile + ", " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}

		// call method to assess the proper records

		auditing(inputFile);

		// define screen size to fit it
		Toolkit TK = Toolkit.getDefaultToolkit();
		Dimension screenSize = TK.getScreenSize();
		screenHeight = (int) screenSize.getHeight();
		screenWidth = (int) screenSize.getWidth();
		// Fills the screen less a small margin, for example 1270 by 984 on a 1280 by 1024 screen.
		setSize(screenWidth - 10, screenHeight - 40);
		setLocation(5, 5);
		setTitle("PEP Transmission File Auditor   " + "Date: " + getLDate() + "   Version:  " + getVersion() + "   PEPAuditor.java");

		// get menu bar
		setupMenu();
		// set menu bar
		setJMenuBar(MenuBar);

		// DISPOSE_ON_CLOSE releases only this frame rather than ending the application it is
		// opened from.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// set report
		getContentPane().add(setAuditPanel(), "Center");

		setVisible(true);
	}

	// ================================
	// Methods
	// ================================

	// /////////////////////////////////////////////////////////////////
	// setupChooser
	// /////////////////////////////////////////////////////////////////
	private String setupChooser(JFileChooser chooser, String fileS) {
		// get default path
		chooser.setCurrentDirectory(new File("defaultFile.exp"));
		// setup name
		chooser.setSelectedFile(new File(fileS));
		// only allow files to be selected
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		// The chooser starts in the folder that the relative file "defaultFile.exp" resolves to,
		// which is the working directory, with the given name preselected; it returns the selected
		// path, or "" when the dialog is not approved.
		chooser.setDialogTitle("Locate the UnZipped " + fileS + " Transmission File");
		// show it
		if (chooser.showOpenDialog(PEPAuditor.this) == JFileChooser.APPROVE_OPTION) {
			return chooser.getSelectedFile().getPath();
		} else
			return "";
	}

	// ======================================================================================
	// auditing
	// ======================================================================================
	/**
	 * Counts the lines of the PEP file, then audits each record with a progress bar.
	 */

	private void auditing(BufferedReader inputFile) {
		// display Bar on a pannel to occupy the frame
		BarDialog = new JDialog(this, "Auditing PEP Records", false);

		// set dialog
		BarDialog.setResizable(false);
		BarDialog.setBounds(200, 300, 450, 100);
		// The user cannot close the progress dialog while the audit runs; it is disposed once the
		// loop ends.
		BarDialog.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);

		// get the content pane
		BarDialog.getContentPane().setLayout(new GridLayout(2, 1));
		BarDialog.getContentPane().setBackground(GoldC);

		// label
		BarLabel = new PAMSLabel();
		BarLabel.setHorizontalAlignment(SwingConstants.CENTER);
		BarLabel.setHorizontalTextPosition(SwingConstants.CENTER);

		// progress Bar
		Bar = new JProgressBar();
		Bar.setMinimum(0);

		String line = "";
		int total = 0;
		try {
			// get total number of corect input line
			line = inputFile.readLine();
			while (line != null) {
				// iterate
				total++;

				line = inputFile.readLine();
			}
			inputFile.close();

		} catch (Exception ex) {
			System.out.println("An error occurred while processing the file, in auditing() in PEPAuditor()");
			ex.printStackTrace();
			JOptionPane.showMessageDialog(null, "An error occurred while processing the file, in auditing() in PEPAuditor() :" + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			// If the counting pass fails, nothing is audited, so every counter stays zero and the
			// report shows "not audited" lines.
			return;
		}

		// set up counter ang goal
		job = total;
		count = 0;
		Bar.setMaximum(job);
		Bar.setValue(count);
		Bar.setStringPainted(true);
		BarLabel.setText("Auditing PEP Records...");
		BarDialog.getContentPane().add(BarLabel);
		BarDialog.getContentPane().add(Bar);
		BarDialog.setVisible(true);
		BarDialog.toFront();

		// ---------- open a file stread for each line
		try {

			// open a stream reader to read each record
			inputFile = new BufferedReader(new FileReader(PEPFile));
			line = inputFile.readLine();

			// ----------------------- check to make sure header record is on the first line
			if (line == null || !line.startsWith("PEP001"))
			{
				JOptionPane.showMessageDialog(null, "Critical Error: Header record must be on the first line!", "Critical Header Record Error", JOptionPane.ERROR_MESSAGE);
			}
			
			
			while (line != null) {

				// increment count
				Bar.setValue(++count);
				Bar.setStringPainted(true);
				BarDialog.getContentPane().repaint();
				// repaint only queues a request; painting straight away with the pane's graphics
				// keeps the bar moving while this loop holds the thread.
				BarDialog.getContentPane().paint(BarDialog.getContentPane().getGraphics());

				// process each kind of record
				if (line.startsWith("PEP001")) {
					record001++;
					// Only the first header is checked field by field; later headers each add a
					// "repeated" note with their line number.
					if (record001 > 1) {
						report001 += "repeated PEP header record at line: " + count + "\n";
					} else {
						report001 += audit001(line, count);
					}
				} else if (line.startsWith("PEP100")) {
					record100++;
					report100 += audit100(line, count);
				} else if (line.startsWith("PEP200")) {
					record200++;
					report200 += audit200(line, count);
				} else if (line.startsWith("PEP210")) {
					record210++;
					report210 += audit210(line, count);
				} else if (line.startsWith("PEP300")) {
					record300++;
					report300 += audit300(line, count);
				} else {
					// Any other prefix, including a blank line, is counted nowhere except in this
					// miscellaneous note.
					reportMisc += "Unrecognized record on line: " + count + "\n";
				}
				line = inputFile.readLine();
			}
			// The progress dialog is closed only on a normal finish; after a read error it is left
			// as it is.
			BarDialog.dispose();
			JOptionPane.showMessageDialog(this, "The Auditing Process has finished!","Auditing Complete", JOptionPane.INFORMATION_MESSAGE);
		} catch (IOException ex) {
			System.out.println("An error occurred while processing the file, in auditing() in PEPAuditor()");
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, "An error occurred while processing the file, in auditing() in PEPAuditor()", "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	// =======================================================================================
	// SETUP MENU
	// ======================================================================================
	public void setupMenu() {

		MenuBar = new JMenuBar();
		MenuBar.setBackground(SectionC.darker());

		// AUDIT REPORT MENU

		JMenu AuditMenu = new JMenu("Audit Reports");
		AuditMenu.setBackground(SectionC.darker());
		AuditMenu.setForeground(GoldC);
		AuditMenu.setFont(new Font("Arial", Font.BOLD, 14));

		// PRINT 001 AUDIT REPORT //
		Audit001 = new JMenuItem("Print PEP001 Audit Report");
		Audit001.addActionListener(this);
		AuditMenu.add(Audit001);

		// PRINT 100 AUDIT REPORT //
		Audit100 = new JMenuItem("Print PEP100 Audit Report");
		Audit100.addActionListener(this);
		AuditMenu.add(Audit100);

		// PRINT 200 AUDIT REPORT //
		Audit200 = new JMenuItem("Print PEP200 Audit Report");
		Audit200.addActionListener(this);
		AuditMenu.add(Audit200);

		// PRINT 210 AUDIT REPORT //
		Audit210 = new JMenuItem("Print PEP210 Audit Report");
		Audit210.addActionListener(this);
		AuditMenu.add(Audit210);

		// PRINT 300 AUDIT REPORT //
		Audit300 = new JMenuItem("Print PEP300 Audit Report");
		Audit300.addActionListener(this);
		AuditMenu.add(Audit300);

		AuditAll = new JMenuItem("Print Entire PEP Audit Report");
		AuditAll.addActionListener(this);
		AuditMenu.add(AuditAll);

		MenuBar.add(AuditMenu);

		// EXIT MENU ITEM //

		JMenu ExitMenu = new JMenu("Exit");
		ExitMenu.setToolTipText("Exit PEP Auditor");
		ExitMenu.setBackground(SectionC.darker());
		ExitMenu.setForeground(GoldC);
		ExitMenu.setFont(new Font("Arial", Font.BOLD, 14));

		JMenuItem ExitItem = new JMenuItem("Exit");
		ExitItem.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Disposes only this frame, the same as its close operation.
				dispose();
			}
		});
		ExitMenu.add(ExitItem);

		MenuBar.add(ExitMenu);

	}

	// =========================================================================================
	// actionPerformed
	// ========================================================================================

	/**
	 * Prints the audit report matching the chosen menu item.
	 */

	public void actionPerformed(ActionEvent ae) {
		// Print Report
		if (ae.getSource() == AuditAll) {
			// Each item passes its prefix, its report text, the file path, the district and the
			// year to printAuditPort; the text is final by now because setAuditPanel runs before
			// the frame is shown.
			new printAuditPort("PEP",report, PEPFile, district, year);
		} else if (ae.getSource() == Audit001) {
			new printAuditPort("PEP001",report001, PEPFile, district, year);
		} else if (ae.getSource() == Audit100) {
			new printAuditPort("PEP100",report100, PEPFile, district, year);
		} else if (ae.getSource() == Audit200) {
			new printAuditPort("PEP200", report200, PEPFile, district, year);
		} else if (ae.getSource() == Audit210) {
			new printAuditPort("PEP210",report210, PEPFile, district, year);
		} else if (ae.getSource() == Audit300) {
			new printAuditPort("PEP300",report300, PEPFile, district, year);
		}

	}
	
	public void printAudit(String report)
	{
		
	}

	// ================================
	// setAuditPanel
	// ================================

	/**
	 * Builds the report text and the panel showing it.
	 */

	private JPanel setAuditPanel() {
		// set Text Area
		ReportT = new JTextArea(10, 35);

		// Error text first gets an "Errors were found" line; an empty field becomes either a
		// missing-record or a no-error line depending on the counter.
		if (!MiscFunctions.isEmptyOrNull(report001)) {
			report001 = "Errors were found in the PEP 001 (Header) Record! \n" + report001;
		} else {
			if (record001 == 0) {
				report001 = "CRITICAL ERROR: No PEP 001 (Header) Record was found! \n";
			} else {
				report001 = "No error was found in the PEP 001 (Header) Record! \n";
			}
		}
		// The count line is then put in front; for example two headers give "Total number ...
		// audited: 2" followed by the error lines, while a zero count replaces the whole field
		// with the "not audited" line.
		if (record001 == 0) {
			report001 = "No PEP 001 (Header) Record was audited!\n";
		} else if (record001 == 1) {
			report001 = "One PEP 001 (Header) Record was audited. \n" + report001;
		} else {
			report001 = "Total number of PEP 001 (Header) Record(s) audited: " + record001 + "\n" + report001;
		}

		if (!MiscFunctions.isEmptyOrNull(report100)) {
			report100 = "Errors were found in the PEP 100 (Staff Demographic) Record! \n" + report100;
		} else {
			if (record100 == 0) {
				report100 = "CRITICAL ERROR: No PEP 100 (Staff Demographic) Record was found! \n";
			} else {
				report100 = "No error was found in the PEP 100 (Staff Demographic) Record(s)! \n";
			}
		}
		if (record100 == 0) {
			report100 = "No PEP 100 (Staff Demographic) Record was audited!\n";
		} else if (record100 == 1) {
			report100 = "One PEP 100 (Staff Demographic) Record was audited. \n" + report100;
		} else {
			report100 = "Total number of PEP 100 (Staff Demographic) Record(s) audited: " + record100 + "\n" + report100;
		}

		if (!MiscFunctions.isEmptyOrNull(report200)) {
			report200 = "Errors were found in the PEP 200 (Site Position) Record! \n" + report200;
		} else {
			if (record200 == 0) {
				report200 = "CRITICAL ERROR: No PEP 200 (Site Position) Record was found! \n";
			} else {
				report200 = "No error was found in the PEP 200 (Site Position) Record(s)! \n";
			}
		}
		if (record200 == 0) {
			report200 = "No PEP 200 (Site Position) Record was audited!\n";
		} else if (record200 == 1) {
			report200 = "One PEP 200 (Site Position) Record was audited. \n" + report200;
		} else {
			report200 = "Total number of PEP 200 (Site Position) Record(s) audited: " + record200 + "\n" + report200;
		}

		// Compares counts only: 12 PEP100 and 10 PEP200 records give "Missing 2 PEP 200 (Site
		// Position) record(s)!" in the miscellaneous part.
		if (record100 > record200) {
			reportMisc += "Missing " + (record100 - record200) + " PEP 200 (Site Position) record(s)! \n";
		}

		if (!MiscFunctions.isEmptyOrNull(report210)) {
			report210 = "Errors were found in the PEP 210 (Class Schedule) Record! \n" + report210;
		} else {
			if (record210 == 0) {
				report210 = "CRITICAL ERROR: No PEP 210 (Class Schedule) Record was found! \n";
			} else {
				report210 = "No error was found in the PEP 210 (Class Schedule) Record(s)! \n";
			}
		}
		if (record210 == 0) {
			report210 = "No PEP 210 (Class Schedule) Record was audited! \n";
		} else if (record210 == 1) {
			report210 = "One PEP 210 (Class Schedule) Record was audited. \n" + report210;
		} else {
			report210 = "Total number of PEP 210 (Class Schedule) Records audited: " + record210 + "\n" + report210;
		}

		if (!MiscFunctions.isEmptyOrNull(report300)) {
			report300 = "Errors were found in the PEP 300 (Non Attendance) Record! \n" + report300;
		} else {
			if (record300 == 0) {
				report300 = "No PEP 300 (Non Attendance) Record was found! \n";
			} else {
				report300 = "No error was found in the PEP 300 (Non Attendance) Records! \n";
			}
		}
		if (record300 == 0) {
			report300 = "No PEP 300 (Non Attendance) Record was audited! \n";
		} else if (record300 == 1) {
			report300 = "One PEP 300 (Non Attendance) Record was audited! \n" + report300;
		} else {
			report300 = "Total number of PEP 300 (Non Attendance) Records audited: " + record300 + "\n" + report300;
		}

		// Sections go in the order 001, 100, 200, 300, 210 and then the miscellaneous notes.
		report = report001 + "\n" + report100 + "\n" + report200 + "\n" + report300 + "\n" + report210 + "\n" + reportMisc;
		ReportT.setText(report);
		ReportT.setLineWrap(true);
		ReportT.setWrapStyleWord(true);
		ReportT.setEditable(false);
		ReportT.setBackground(LabelC);
		ReportT.setFont(new Font("Arial New", Font.BOLD, 12));
		// Puts the caret at the start so the scroll pane opens at the top of the report rather
		// than the end.
		ReportT.setCaretPosition(0);

		JScrollPane scroll = new JScrollPane(ReportT);
		JPanel MainPanel = new JPanel(new BorderLayout());
		MainPanel.setBackground(SectionC);

		// The 80-pixel empty border leaves a band of the section color around the raised report
		// area.
		MainPanel.setBorder(new CompoundBorder(new EmptyBorder(80, 80, 80, 80), new BevelBorder(BevelBorder.RAISED)));
		MainPanel.add("Center", scroll);

		return MainPanel;

	}

	// -------------------------------------------------------------------------------------------
	// 001 Record Check
	// -------------------------------------------------------------------------------------------

	private String audit001(String line, int count) {

		// Substring indexes are zero-based and end-exclusive, so substring(6, 10) is columns 7-10
		// of the record as the messages number them.
		String s = "";

		// An overlong line is still audited, since every field up to column 160 is present, and a
		// note is added about the length.
		if (line.length() > 160) {
			s += "At line " + count + ": Total record length exceeds the required 160 characters.\n";
		} else if (line.length() < 160) {
			// A short line returns only the length message, because the substring calls below
			// would throw on a line shorter than 160.
			return "At line " + count + ": Total record length is shorter than required 160 characters.\n";

		}

		// read from col 7 to col 10 and see if it equal to the year passed in
		if (!line.substring(6, 10).equals(year)) {
			s += "At line " + count + ", col 7-10: beginning school session should be " + year + ".\n";

		}

		if (!line.substring(10, 13).equals(district)) {
			s += "At line " + count + ", col 11-12: sponsor code should be " + district + ".\n";

		}

		// Columns 14-28 must hold nothing that MiscFunctions.isEmptyOrNull counts as content.
		if (!MiscFunctions.isEmptyOrNull(line.substring(13, 28))) {
			s += "At line " + count + ", col 14-28: filler spaces should start from position 14 to 28.\n";

		}
		// Each flag column accepts exactly "N" or "Y"; a blank or lowercase letter fails.
		if (!line.substring(28, 29).equals("N") && !line.substring(28, 29).equals("Y")) {
			s += "At line " + count + ", col 29: sales tax revenue flag must be either N or Y.\n";

		}

		if (!line.substring(29, 30).equals("N") && !line.substring(29, 30).equals("Y")) {
			s += "At line " + count + ", col 30: district admin pay raises flag must be either N or Y.\n";

		}

		if (!line.substring(30, 31).equals("N") && !line.substring(30, 31).equals("Y")) {
			s += "At line " + count + ", col 31: district instructional pay raises flag must be either N or Y.\n";

		}

		if (!line.substring(31, 32).equals("N") && !line.substring(31, 32).equals("Y")) {
			s += "At line " + count + ", col 32: sales tax revenue flag must be either N or Y.\n";

		}

		// Everything after column 32 up to column 160 is checked as one filler block.
		if (!MiscFunctions.isEmptyOrNull(line.substring(32, 160))) {
			s += "At line " + count + ", col 33-160: filler spaces should start from position 33 to 160.\n";

		}

		return s;

	}

	// -------------------------------------------------------------------------------------------
	// 100 Record Check
	// -------------------------------------------------------------------------------------------

	private String audit100(String line, int count) {

		// Each PEP100 message ends with columns 20-28 of the record, so the employee can be found
		// by that field as well as by line number.
		String s = "";

		if (line.length() > 160) {
			s += "At line " + count + ": Total record length exceeds the required 160 characters.\n";
		} else if (line.length() < 160) {
			return "At line " + count + ": Total record length is shorter than the required 160 characters.\n";
		}

		// read from col 7 to col 10 and see if it equal to the year passed in
		if (!line.substring(6, 10).equals(year)) {
			s += "At line " + count + ", col 7-10: beginning school session should be " + year + ", check SSN: " + line.substring(19, 28) + ".\n";
		}

		if (!line.substring(10, 13).equals(district)) {
			s += "At line " + count + ", col 11-13: sponsor code should be " + district + ", check SSN: " + line.substring(19, 28) + ".\n";
		}

		if (!MiscFunctions.isEmptyOrNull(line.substring(13, 19))) {
			s += "At line " + count + ", col 14-19: filler spaces should start from position 14 to 19, check SSN: " + line.substring(19, 28) + ".\n";
		}

		String temp = "";
		// The coded fields below share one pattern: a blank field passes, and a field with content
		// must, once trimmed, be the start of an entry in its list.
		temp = line.substring(48, 51);

		if (!MiscFunctions.isEmptyOrNull(temp)) {
			if (!inList(temp.trim(), suffixv)) {
				s += "At line " + count + ", col 49-51: wrong suffix of employee name, check SSN: " + line.substring(19, 28) + ".\n";
			}
		}

		temp = line.substring(81, 82);
		if (!MiscFunctions.isEmptyOrNull(temp)) {
			if (!inList(temp.trim(), genderv)) {
				s += "At line " + count + ", col 82: wrong gender, check SSN: " + line.substring(19, 28) + ".\n";
			}
		}

		// Column 94 accepts only blank or "N"; it is not checked against a list.
		temp = line.substring(93, 94);
		if (!MiscFunctions.isEmptyOrNull(temp)) {
			if (!temp.trim().equals("N")) {
				s += "At line " + count + ", col 94: suffix of teaching certificate must be either blank or N, check SSN: " + line.substring(19, 28) + ".\n";
			}
		}

		temp = line.substring(94, 95);
		if (!MiscFunctions.isEmptyOrNull(temp)) {
			if (!inList(temp.trim(), teachingCertExceptv)) {
				s += "At line " + count + ", col 95: wrong teaching certificate code, check SSN: " + line.substring(19, 28) + ".\n";
			}
		}

		// A two-character field checked against ed_levelv.
		temp = line.substring(95, 97);

		if (!MiscFunctions.isEmptyOrNull(temp)) {
			if (!inList(temp.trim(), ed_levelv)) {
				s += "At line " + count + ", col 96: wrong sex code, check SSN: " + line.substring(19, 28) + ".\n";
			}
		}

		temp = line.substring(97, 99);
		// Both characters must be digits, so unlike the trimmed numeric fields a blank such as "
		// 5" fails here.
		if (!Character.isDigit(temp.charAt(0)) || !Character.isDigit(temp.charAt(1))) {
			s += "At line " + count + ", col 98-99: years count for salary must be two digit number, check SSN: " + line.substring(19, 28) + ".\n";
		}

		temp = line.substring(99, 101);
		if (!MiscFunctions.isEmptyOrNull(temp)) {
			if (!inList(temp.trim(), retirementv)) {
				s += "At line " + count + ", col 100-101: wrong retirement system code, check SSN: " + line.substring(19, 28) + ".\n";
			}
		}

		temp = line.substring(101, 102);
		if (!MiscFunctions.isEmptyOrNull(temp)) {
			if (!inList(temp.trim(), retireev)) {
				s += "At line " + count + ", col 102: wrong retiree return to work code, check SSN: " + line.substring(19, 28) + ".\n";
			}
		}
		temp = line.substring(102, 103);
		if (!MiscFunctions.isEmptyOrNull(temp)) {
			if (!inList(temp.trim(), sabbaticalv)) {
				s += "At line " + count + ", col 103: wrong sabbatical status code, check SSN: " + line.substring(19, 28) + ".\n";
			}
		}

		// Not trimmed, so all six characters must be digits: "001250" passes and "  1250" fails.
		if (!isDigit(line.substring(103, 109))) {
			s += "At line " + count + ", col 104-109: PIP salary amount must be 6 digit number, check SSN: " + line.substring(19, 28) + ".\n";
		}

		if (!isDigit(line.substring(109, 115))) {
			s += "At line " + count + ", col 110-115: Total salary amount must be 6 digit number, check SSN: " + line.substring(19, 28) + ".\n";
		}

		temp = line.substring(115, 117);
		if (!MiscFunctions.isEmptyOrNull(temp)) {
			if (!inList(temp.trim(), salaryReductv)) {
				s += "At line " + count + ", col 116-117: wrong salary reduction code, check SSN: " + line.substring(19, 28) + ".\n";
			}
		}

		temp = line.substring(117, 118);
		if (!MiscFunctions.isEmptyOrNull(temp)) {
			if (!inList(temp.trim(), empTypev)) {
				s += "At line " + count + ", col 118: wrong employee type code, check SSN: " + line.substring(19, 28) + ".\n";
			}
		}
		// Trimmed before the check, and isDigit accepts an empty string, so an all-blank field
		// passes while "12 34" fails.
		if (!isDigit(line.substring(118, 123).trim())) {
			s += "At line " + count + ", col 119-123: contract day count must be 5 digit number, where the last two digit stands for decimal part, check SSN: " + line.substring(19, 28) + ".\n";
		}

		if (!isDigit(line.substring(123, 126).trim())) {
			s += "At line " + count + ", col 124-126: workday minute count must be 3 digit number, check SSN: " + line.substring(19, 28) + ".\n";
		}

		temp = line.substring(126, 128);
		if (!MiscFunctions.isEmptyOrNull(temp)) {
			if (!inList(temp.trim(), employee_status_codev)) {
				s += "At line " + count + ", col 127-128: wrong employee status code, check SSN: " + line.substring(19, 28) + ".\n";
			}
		}

		// Columns 129 through 142 are fourteen separate one-character flags, each of which must be
		// "Y" or "N".
		if (!line.substring(128, 129).equals("Y") && !line.substring(128, 129).equals("N")) {
			s += "At line " + count + ", col 129: highly qualified flag must be Y or N, check SSN: " + line.substring(19, 28) + ".\n";

		}
		if (!line.substring(129, 130).equals("Y") && !line.substring(129, 130).equals("N")) {
			s += "At line " + count + ", col 130: highly qualified flag must be Y or N, check SSN: " + line.substring(19, 28) + ".\n";

		}
		if (!line.substring(130, 131).equals("Y") && !line.substring(130, 131).equals("N")) {
			s += "At line " + count + ", col 131: highly qualified flag must be Y or N, check SSN: " + line.substring(19, 28) + ".\n";

		}
		if (!line.substring(131, 132).equals("Y") && !line.substring(131, 132).equals("N")) {
			s += "At line " + count + ", col 132: highly qualified flag must be Y or N, check SSN: " + line.substring(19, 28) + ".\n";

		}
		if (!line.substring(132, 133).equals("Y") && !line.substring(132, 133).equals("N")) {
			s += "At line " + count + ", col 133: highly qualified flag must be Y or N, check SSN: " + line.substring(19, 28) + ".\n";

		}
		if (!line.substring(133, 134).equals("Y") && !line.substring(133, 134).equals("N")) {
			s += "At line " + count + ", col 134: highly qualified flag must be Y or N, check SSN: " + line.substring(19, 28) + ".\n";

		}
		if (!line.substring(134, 135).equals("Y") && !line.substring(134, 135).equals("N")) {
			s += "At line " + count + ", col 135: highly qualified flag must be Y or N, check SSN: " + line.substring(19, 28) + ".\n";

		}
		if (!line.substring(135, 136).equals("Y") && !line.substring(135, 136).equals("N")) {
			s += "At line " + count + ", col 136: highly qualified flag must be Y or N, check SSN: " + line.substring(19, 28) + ".\n";

		}
		if (!line.substring(136, 137).equals("Y") && !line.substring(136, 137).equals("N")) {
			s += "At line " + count + ", col 137: highly qualified flag must be Y or N, check SSN: " + line.substring(19, 28) + ".\n";

		}
		if (!line.substring(137, 138).equals("Y") && !line.substring(137, 138).equals("N")) {
			s += "At line " + count + ", col 138: highly qualified flag must be Y or N, check SSN: " + line.substring(19, 28) + ".\n";

		}
		if (!line.substring(138, 139).equals("Y") && !line.substring(138, 139).equals("N")) {
			s += "At line " + count + ", col 139: highly qualified flag must be Y or N, check SSN: " + line.substring(19, 28) + ".\n";

		}
		if (!line.substring(139, 140).equals("Y") && !line.substring(139, 140).equals("N")) {
			s += "At line " + count + ", col 140: highly qualified flag must be Y or N, check SSN: " + line.substring(19, 28) + ".\n";

		}
		if (!line.substring(140, 141).equals("Y") && !line.substring(140, 141).equals("N")) {
			s += "At line " + count + ", col 141: highly qualified flag must be Y or N, check SSN: " + line.substring(19, 28) + ".\n";

		}
		if (!line.substring(141, 142).equals("Y") && !line.substring(141, 142).equals("N")) {
			s += "At line " + count + ", col 142: highly qualified flag must be Y or N, check SSN: " + line.substring(19, 28) + ".\n";

		}

		// The rest of the record, columns 143-160, must be filler.
		if (!MiscFunctions.isEmptyOrNull(line.substring(142, 160))) {
			s += "At line " + count + ", col 143-160: filler spaces are required, check SSN: " + line.substring(19, 28) + ".\n";

		}
		return s;

	}

	// ------------------------------------
	// a number 0-9 check
	// ------------------------------------
	private boolean isDigit(String temp) {
		// Returns true for an empty string, which is why trimmed all-blank numeric fields pass;
		// Character.isDigit also accepts digits from other scripts, not only 0-9.
		for (int i = 0; i < temp.length(); i++) {
			if (!Character.isDigit(temp.charAt(i))) {
				return false;
			}
		}
		return true;

	}

	// ------------------------------------
	// a string in predefined list check
	// ------------------------------------
	private boolean inList(String temp, Vector v) {
		// Matches by prefix against each entry's trimmed text: an entry "AB" accepts "A" and "AB"
		// but not "B". Callers skip blank fields, because an empty value would match any entry.
		for (int i = 0; i < v.size(); i++) {
			if (v.get(i).toString().trim().startsWith(temp)) {
				return true;
			}
		}

		return false;

	}

	// -------------------------------------------------------------------------------------------
	// 200 record check
	// -------------------------------------------------------------------------------------------
	private String audit200(String line, int count) {

		// PEP200 messages carry only the line number, not the employee field.
		String s = "";
		if (line.length() > 160) {
			s += "At line " + count + ": Total record length exceeds the required 160 characters.\n";
		} else if (line.length() < 160) {
			return "At line " + count + ": Total record length is shorter than required 160 characters.\n";
		}

		// read col 7 to col 10 and see if it equal to the default year
		// screen value

		if (!line.substring(6, 10).equals(year)) {
			// check col 7
			s += "At line " + count + ", col 7-10: beginning school session should be " + year + ".\n";

		}

		if (!line.substring(10, 13).equals(district)) {
			s += "At line " + count + ", col 11-13: sponsor code should be " + district + ".\n";

		}
		// Here the site code columns must hold content, while the PEP300 audit requires the same
		// columns to be filler.
		if (MiscFunctions.isEmptyOrNull(line.substring(13, 19))) {
			s += "At line " + count + ", col 14-19: site code can not be blank.\n";
		}

		// Only the trimmed length is checked, not the digits: a field ending in a space trims to
		// eight characters and fails, while nine letters pass.
		if (line.substring(19, 28).trim().length() != 9) {
			s += "At line " + count + ", col 20-28: soical security number must be 9 digit.\n";
		}

		if (MiscFunctions.isEmptyOrNull(line.substring(28, 36))) {
			s += "At line " + count + ", col 29-36: employment begin date can not be blank.\n";
		}

		if (MiscFunctions.isEmptyOrNull(line.substring(36, 39))) {
			s += "At line " + count + ", col 37-39: object code can not be blank.\n";
		}

		if (MiscFunctions.isEmptyOrNull(line.substring(39, 43))) {
			s += "At line " + count + ", col 40-43: function code can not be blank.\n";
		}

		if (MiscFunctions.isEmptyOrNull(line.substring(43, 51))) {
			s += "At line " + count + ", col 44-51: employment end date can not be blank.\n";
		}
		String temp = "";
		// Trimmed before the digit check, so an all-blank field passes.
		if (!isDigit(line.substring(51, 57).trim())) {
			s += "At line " + count + ", col 52-57: annual minutes worked count must be 6 digit number.\n";
		}
		if (!isDigit(line.substring(57, 63).trim())) {
			s += "At line " + count + ", col 58-63: salary amount (1st occurrence) must be 6 digit number.\n";
		}

		// Salary data comes in five occurrences, each nine columns wide: a six-digit amount, a
		// two-character fund code and a one-character salary code. The first starts at column 58
		// and the fifth ends at column 102.
		temp = line.substring(63, 65);
		if (!MiscFunctions.isEmptyOrNull(temp)) {
			if (!inList(temp.trim(), fundv)) {
				s += "At line " + count + ", col 64-65: wrong fund account code (1st occurrence).\n";
			}
		}

		temp = line.substring(65, 66);
		if (!MiscFunctions.isEmptyOrNull(temp)) {
			if (!inList(temp.trim(), salaryCodev)) {
				s += "At line " + count + ", col 66: wrong salary type code (1st occurrence).\n";
			}
		}
		if (!isDigit(line.substring(66, 72).trim())) {
			s += "At line " + count + ", col 67-72: salary amount (2nd occurrence) must be 6 digit number.\n";
		}
		// ---------2nd occurrence
		temp = line.substring(72, 74);
		if (!MiscFunctions.isEmptyOrNull(temp)) {
			if (!inList(temp.trim(), fundv)) {
				s += "At line " + count + ", col 73-74: wrong fund account code (2nd occurrence).\n";
			}
		}
		temp = line.substring(74, 75);
		if (!MiscFunctions.isEmptyOrNull(temp)) {
			if (!inList(temp.trim(), salaryCodev)) {
				s += "At line " + count + ", col 75: wrong salary type code (2nd occurrence).\n";
			}
		}
		if (!isDigit(line.substring(75, 81).trim())) {
			s += "At line " + count + ", col 76-81: salary amount (3rd occurrence) must be 6 digit number.\n";
		}
		// ---------3rd occurrence
		temp = line.substring(81, 83);
		if (!MiscFunctions.isEmptyOrNull(temp)) {
			if (!inList(temp.trim(), fundv)) {
				s += "At line " + count + ", col 82-83: wrong fund account code (3rd occurrence).\n";
			}
		}
		temp = line.substring(83, 84);
		if (!MiscFunctions.isEmptyOrNull(temp)) {
			if (!inList(temp.trim(), salaryCodev)) {
				s += "At line " + count + ", col 84: wrong salary type code (3rd occurrence).\n";
			}
		}
		if (!isDigit(line.substring(84, 90).trim())) {
			s += "At line " + count + ", col 85-90: salary amount (4th occurrence) must be 6 digit number.\n";
		}
		// ---------4th occurrence
		temp = line.substring(90, 92);
		if (!MiscFunctions.isEmptyOrNull(temp)) {
			if (!inList(temp.trim(), fundv)) {
				s += "At line " + count + ", col 91-92: wrong fund account code (4th occurrence).\n";
			}
		}
		temp = line.substring(92, 93);
		if (!MiscFunctions.isEmptyOrNull(temp)) {
			if (!inList(temp.trim(), salaryCodev)) {
				s += "At line " + count + ", col 93: wrong salary type code (4th occurrence).\n";
			}
		}
		if (!isDigit(line.substring(93, 99).trim())) {
			s += "At line " + count + ", col 94-99: salary amount (5th occurrence) must be 6 digit number.\n";
		}
		// ---------5th occurrence
		temp = line.substring(99, 101);
		if (!MiscFunctions.isEmptyOrNull(temp)) {
			if (!inList(temp.trim(), fundv)) {
				s += "At line " + count + ", col 100-101: wrong fund account code (5th occurrence).\n";
			}
		}
		temp = line.substring(101, 102);
		if (!MiscFunctions.isEmptyOrNull(temp)) {
			if (!inList(temp.trim(), salaryCodev)) {
				s += "At line " + count + ", col 102: wrong salary type code (5th occurrence).\n";
			}
		}

		// ---------home-based site flag
		temp = line.substring(102, 103).trim();
		if (!temp.equals("Y") && !temp.equals("N")) {
			s += "At line " + count + ", col 103: home-based site flag must be either Y or N.\n";
		}

		// Columns 104-160 must be filler.
		if (!MiscFunctions.isEmptyOrNull(line.substring(103, 160))) {
			s += "At line " + count + ", col 104-160: filler spaces are required.\n";
		}

		return s;
	}

	// -------------------------------------------------------------------------------------------
	// 210 record check
	// -------------------------------------------------------------------------------------------
	private String audit210(String line, int count) {

		// Same length rules as the other audits: a short line returns only the length message, and
		// a long line is still checked.
		String s = "";

		if (line.length() > 160) {
			s += "At line " + count + ": Total record length exceeds the required 160 characters.\n";

		} else if (line.length() < 160) {
			return "At line " + count + ": Total record length is shorter than required 160 characters.\n";
		}

		if (!line.substring(6, 10).equals(year)) {
			s += "At line " + count + ", col 7-10: beginning school session should be " + year + ".\n";
		}

		if (!line.substring(10, 13).equals(district)) {
			s += "At line " + count + ", col 11-13: sponsor code should be " + district + ".\n";
		}

		if (MiscFunctions.isEmptyOrNull(line.substring(13, 19))) {
			s += "At line " + count + ", col 14-19: site code can not be blank.\n";
		}
		if (line.substring(19, 28).trim().length() != 9) {
			s += "At line " + count + ", col 20-28: social security number must be 9 digits.\n";
		}

		if (MiscFunctions.isEmptyOrNull(line.substring(28, 36))) {
			s += "At line " + count + ", col 29-36: employment begin date can not be blank.\n";
		}

		if (MiscFunctions.isEmptyOrNull(line.substring(36, 39))) {
			s += "At line " + count + ", col 37-39: object code can not be blank.\n";
		}
		if (MiscFunctions.isEmptyOrNull(line.substring(39, 43))) {
			s += "At line " + count + ", col 40-43: function code can not be blank.\n";
		}
		// The class code is a single twenty-character field, columns 44-63, which must not be
		// blank.
		if (MiscFunctions.isEmptyOrNull(line.substring(43, 63))) {
			s += "At line " + count + ", col 44-63: class code can not be blank.\n";
		}

		// A blank twelve-hour flag trims to "" and fails.
		String temp = line.substring(63, 64).trim();
		if (!temp.equals("Y") && !temp.equals("N")) {
			s += "At line " + count + ", col 64: twelve-hour flag must be either Y or N.\n";
		}

		if (!MiscFunctions.isEmptyOrNull(line.substring(64, 160))) {
			s += "At line " + count + ", col 65-160: filler spaces are required.\n";
		}

		return s;
	}

	// -------------------------------------------------------------------------------------------
	// 300 record check
	// -------------------------------------------------------------------------------------------
	private String audit300(String line, int count) {

		// PEP300 uses the same leading year, district and employee columns as PEP200, followed by
		// event dates, a category and a day count.
		String s = "";

		if (line.length() > 160) {
			s += "At line " + count + ": Total record length exceeds the required 160 characters.\n";
		} else if (line.length() < 160) {
			return "At line " + count + ": Total record length is shorter than required 160 characters.\n";
		}

		if (!line.substring(6, 10).equals(year)) {
			s += "At line " + count + ", col 7-10: beginning school session should be " + year + ".\n";
		}

		if (!line.substring(10, 13).equals(district)) {
			s += "At line " + count + ", col 11-13: sponsor code should be " + district + ".\n";
		}
		// Unlike PEP200 and PEP210, columns 14-19 must be filler here.
		if (!MiscFunctions.isEmptyOrNull(line.substring(13, 19))) {
			s += "At line " + count + ", col 14-19: filler spaces are required.\n";
		}
		if (line.substring(19, 28).trim().length() != 9) {
			s += "At line " + count + ", col 20-28: social security number must be 9 digits.\n";
		}

		if (MiscFunctions.isEmptyOrNull(line.substring(28, 36))) {
			s += "At line " + count + ", col 29-36: non-attendance event start date can not be blank.\n";
		}

		String temp = "";
		temp = line.substring(36, 38);
		if (!MiscFunctions.isEmptyOrNull(temp)) {
			// The category is checked against nonAttnd_codev, so the accepted codes depend on the
			// district list loaded in the constructor.
			if (!inList(temp.trim(), nonAttnd_codev)) {
				s += "At line " + count + ", col 37-38: wrong non-attendance event category code.\n";
			}
		}

		if (MiscFunctions.isEmptyOrNull(line.substring(38, 46))) {
			s += "At line " + count + ", col 39-46: non-attendance event end date can not be blank.\n";
		}

		// Trimmed before the digit check, so "0105" and an all-blank field both pass.
		temp = line.substring(46, 50).trim();

		if (!isDigit(temp)) {
			s += "At line " + count + ", col 47-50: non-attendance event day count must be 4 digit number, where the last digit is decimal point.\n";
		}

		if (!MiscFunctions.isEmptyOrNull(line.substring(50, 160))) {
			s += "At line " + count + ", col 51-160: filler spaces are required.\n";
		}

		return s;
	}

	// ================================
	// Private Methods
	// ================================

	// get Local date
	private String getLDate() {
		// Today's date as yyyy-MM-dd, shown in the window title.
		SimpleDateFormat dateform = new SimpleDateFormat();
		GregorianCalendar realDate = new GregorianCalendar();
		dateform.applyPattern("yyyy-MM-dd");
		return (dateform.format(realDate.getTime()));
	}

	// return the version
	private String getVersion() {
		// Fixed text shown in the window title.
		return "07.28.09 11:20  RS";
	}

	// cleanup
	private void closeAction() {

		// Called from the Cancel handler while opening is still true, releasing the references
		// this frame holds; the constructor then returns without building the window.
		MenuBar = null;
		Audit001 = null;
		Audit100 = null;
		Audit200 = null;
		Audit210 = null;
		Audit300 = null;
		AuditAll = null;
		ReportT = null;

		PEPFile = null;
		district = null;
		report = null;
		reportMisc = null;
		report001 = null;
		report100 = null;
		report200 = null;
		report210 = null;
		report300 = null;
		school = null;
		schoolYr = null;
		year = null;

		BarDialog = null;
		Bar = null;
		BarLabel = null;

		// setup objects
		SET_UP_PATH = null;
		setup_obj = null;

	}

	// ============================================================
	// Dialogs
	// ============================================================

	/***************************************************************************
	 * Setup dialog for choosing district, school and session year
	 **************************************************************************/

	private class setupDialog extends JDialog {

		// parts for accessing the sql server
		private ResultSet resultset = null;
		private String query;
		// setup object data
		private String SET_UP_DISTRICT = "";
		private String SET_UP_SCHOOL = "";
		private String SET_UP_YEAR = "";
		// the combo boxes
		private JComboBox districtCBX = new JComboBox();
		private JComboBox schoolCBX = new JComboBox();
		private JComboBox yearCBX;
		// buttons
		private stButton continueBTN = new stButton("Continue");
		private stButton cancelBTN = new stButton("Cancel");
		// default connections
		private Statement stmt = null;
		private GetCurrYear getCurrYear = new GetCurrYear();
		// This gets the current year from the SysFile.
		private SysFile sysData = null;

		public setupDialog(javax.swing.JFrame owner) {
			super(owner, "PEP100 Setup");

			// get users last preferences
			String securityDistrict = String.valueOf(districtS).trim();
			if (securityDistrict.equals("null")) {
				securityDistrict = "";
			}
			String securitySchool = String.valueOf(schoolS).trim();
			if (securitySchool.equals("null")) {
				securitySchool = "";
			}
			String securityLogin = String.valueOf(login).trim();
			if (securityLogin.equals("null")) {
				securityLogin = "";
			}

			// Preferences are keyed by district, school, login and the "PEPAuditor" name.
			myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "PEPAuditor", Master.getConnection());
			// yearCBX is first built in the catch block below, so the year combo box and the
			// SET_UP values exist only after that block has run.
			try {
				schoolCBX.setSelectedItem(myPreferences.getPreference("userSchoolName"));
				districtCBX.setSelectedItem(myPreferences.getPreference("userDistrictName"));
				yearCBX.setSelectedItem(myPreferences.getPreference("userYear"));
			} catch (Exception prefError) {
				// the old way

				// get setup data
				SET_UP_YEAR = "";
				SET_UP_DISTRICT = "";
				SET_UP_SCHOOL = "";
				// parse the recieved string
				String setup_data = setup_obj.getSetUpData();
				StringTokenizer tk = new StringTokenizer(setup_data, "^");

				// The year list starts with a single-space entry, so the selection below picks the
				// current session only if getCurrYear returns a value that is in the list.
				yearCBX = new PAMSComboBox(getYears());
				// the current school year
				schoolYr = getCurrYear.getDate();
				yearCBX.setSelectedItem(schoolYr);

				while (tk.hasMoreTokens()) {
					String token = tk.nextToken();
					if (token.startsWith("year")) {
						SET_UP_YEAR = token.substring(token.indexOf("*") + 1, token.length());
					} else if (token.startsWith("district")) {
						SET_UP_DISTRICT = token.substring(token.indexOf("*") + 1, token.length());
					} else if (token.startsWith("school")) {
						SET_UP_SCHOOL = token.substring(token.indexOf("*") + 1, token.length());
					}
				}
			}

			setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			setResizable(false);

			JPanel dialog_pnl = new JPanel();
			dialog_pnl.setLayout(new BorderLayout());
			dialog_pnl.setBackground(SectionC);

			// set field dimension
			Dimension d = new Dimension(95, 26);
			// set panel
			JPanel panel = new JPanel(new GridLayout(5, 2, 15, 10));
			panel.setBackground(SectionC);
			panel.setBorder(new EmptyBorder(10, 15, 10, 15));

			JPanel buttonPnl = new JPanel(new FlowLayout());
			buttonPnl.setBackground(GoldC);
			// set labels
			JLabel dstrctLBL = new JLabel("District");
			JLabel schoolLBL = new JLabel("School");
			JLabel yrLBL = new JLabel("Session Year");
			dstrctLBL.setBackground(SectionC);
			schoolLBL.setBackground(SectionC);
			yrLBL.setBackground(SectionC);

			// the combo boxes
			districtCBX.setBackground(GoldC);
			schoolCBX.setBackground(GoldC);
			yearCBX.setBackground(GoldC);

			panel.add(dstrctLBL);
			panel.add(districtCBX);
			panel.add(schoolLBL);
			panel.add(schoolCBX);
			panel.add(yrLBL);
			panel.add(yearCBX);

			// add buttons
			buttonPnl.add(continueBTN);
			buttonPnl.add(cancelBTN);

			dialog_pnl.add(panel, "North");
			dialog_pnl.add(buttonPnl, "South");

			// populate districts
			try {
				// Loads every district from the sponsor table, trimmed, and selects the first
				// before any saved choice is applied.
				query = "select distinct (spdistrict) from sponsor " + "where spdistrict not like ' %' " + "or spdistrict is not null " + "order by spdistrict";

				resultset = dlink.executeQuery(query, true);
				districtCBX.removeAllItems();
				// Moves the cursor before the first row so the loop below reads every row.
				resultset.beforeFirst();

				while (resultset.next()) {
					districtCBX.addItem(resultset.getString("spdistrict").trim());
				}
				districtCBX.setSelectedIndex(0);
			} catch (SQLException ex) {
				JOptionPane.showMessageDialog(null, "Error retrieving district list.", "SQL ERROR", JOptionPane.ERROR_MESSAGE);
			}

			// select the last district viewed, if one was saved
			if (!SET_UP_DISTRICT.equals("")) {
				districtCBX.setSelectedItem(SET_UP_DISTRICT);
			}

			// populate schools
			try {
				// Schools are loaded once, for whichever district is selected at this moment; no
				// listener reloads them when the district combo box changes.
				query = "select distinct (spschool) from sponsor" + " where spschool not like ' %' " + "or spschool is not null " + "and spdistrict = '" + districtCBX.getSelectedItem().toString().trim() + "' " + "order by spschool DESC";

				resultset = dlink.executeQuery(query, true);
				schoolCBX.removeAllItems();
				resultset.beforeFirst();

				while (resultset.next()) {
					schoolCBX.addItem(resultset.getString("spschool").trim());
				}
				schoolCBX.setSelectedIndex(0);
			} catch (SQLException ex) {
				JOptionPane.showMessageDialog(null, "Error retrieving school list.", "SQL ERROR", JOptionPane.ERROR_MESSAGE);
			}

			if (!SET_UP_SCHOOL.equals("")) {
				schoolCBX.setSelectedItem(SET_UP_SCHOOL);
			}

			continueBTN.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent theEvent) {

					// get checked properties and Proceed to the work Station //
					if (yearCBX.getSelectedItem().toString().trim().length() < 2) {
						JOptionPane.showMessageDialog(setupDialog.this, "Please select a session year.", "Session Year", JOptionPane.WARNING_MESSAGE);
						return;
					}
					setupDialog.this.setVisible(false);
					// have to save the info about these three fields for future
					// reference ("update setup")
					school = schoolCBX.getSelectedItem().toString().substring(0, 3);
					district = districtCBX.getSelectedItem().toString().substring(0, 3);
					schoolYr = yearCBX.getSelectedItem().toString();
					// For a session "0910" the year becomes "20" + "09" = "2009", which the audits
					// compare with columns 7-10.
					year = "20" + schoolYr.substring(0, 2);

					// keep the setup information
					SET_UP_YEAR = schoolYr;
					SET_UP_DISTRICT = district;
					SET_UP_SCHOOL = school;

					String securityDistrict = String.valueOf(districtS).trim();
					if (securityDistrict.equals("null")) {
						securityDistrict = "";
					}
					String securitySchool = String.valueOf(schoolS).trim();
					if (securitySchool.equals("null")) {
						securitySchool = "";
					}
					String securityLogin = String.valueOf(login).trim();
					if (securityLogin.equals("null")) {
						securityLogin = "";
					}
					// Saves the full combo box texts, not the three-character codes, so the next
					// run can reselect the same items.
					myPreferences = new miscPreferences(securityDistrict, securitySchool, securityLogin, "PEPAuditor", Master.getConnection());
					try {
						myPreferences.setPreference("userDistrictName", districtCBX.getSelectedItem().toString());
						myPreferences.setPreference("userSchoolName", schoolCBX.getSelectedItem().toString());
						myPreferences.setPreference("userYear", yearCBX.getSelectedItem().toString());
					} catch (Exception prefError) {
						// the old way

						setup_obj.saveSetUpData(SET_UP_PATH, "^district*" + district + "^school*" + school);
					}

					// Clearing opening tells the blocked PEPAuditor constructor to go on to file
					// selection and the audit.
					opening = false;
				}
			});

			cancelBTN.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent anEvent) {
					setupDialog.this.setVisible(false);
					// When Cancel is pressed before any Continue, opening is still true, so the
					// frame's references are released and the dialog is disposed.
					if (opening) {
						closeAction();
						setupDialog.this.dispose();
					}

				}
			});

			// Set before setVisible below, so that call blocks the PEPAuditor constructor until
			// the dialog is hidden.
			setModal(true);
			setContentPane(dialog_pnl);
			pack();

			// at center of the screen
			Dimension s = Toolkit.getDefaultToolkit().getScreenSize();
			Dimension f = getSize();
			// Centers the packed dialog: on a 1280 by 1024 screen a 300 by 200 dialog goes to
			// (490, 412).
			setLocation((s.width - f.width) / 2, (s.height - f.height) / 2);
			setVisible(true);

		}

		/**
		 * Accepts six digits such as "072809", which becomes "07/28/09", or eight digits without
		 * slashes such as "07282009", which becomes "07/28/2009". Other input passes through
		 * unchanged before GetADate and FormatDate normalise it and the field is rewritten.
		 */
		public void showDate(JTextField datetxt) {
			// okay, they have entered 6 digits
			String curDateStr = datetxt.getText();
			if (curDateStr.length() == 6) {
				String month = curDateStr.substring(0, 2);
				String day = curDateStr.substring(2, 4);
				String year = curDateStr.substring(4, 6);
				curDateStr = month + "/" + day + "/" + year;
			}

			// or 8 digits
			else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
				String month = curDateStr.substring(0, 2);
				String day = curDateStr.substring(2, 4);
				String year = curDateStr.substring(4, 8);
				curDateStr = month + "/" + day + "/" + year;
			}

			if (curDateStr != null) {
				curDateStr = curDateStr.trim();
			}
			GetADate newDate = new GetADate(curDateStr);
			String newDateStr = newDate.UsersInputDate;

			if (newDateStr == null) {
				newDateStr = "";
			}
			FormatDate fd = new FormatDate(newDateStr);
			String formDateStr = fd.returnFormattedDate;
			String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
			datetxt.setText(finDateStr);

		}

		/**
		 * Builds the session choices from the system school year, with a single-space entry first.
		 * For a school year "0910", initialYear is "2010", the loop runs from 2005 to 2012 and
		 * adds "0405" through "1112", eight entries in all.
		 */
		private Vector getYears() {
			Vector yearV = new Vector(1, 1);
			sysData = new SysFile();
			schoolYr = sysData.getSchoolYear();
			// new Integer throws NumberFormatException if the system school year is not all
			// digits.
			Integer YearInt = new Integer(schoolYr);
			// Uses the part of schoolYr after its first two characters as the last two digits of
			// the anchor year.
			String initialYear = "20" + schoolYr.substring(2, (schoolYr.length()));

			// takes the session year and builds the session list
			// from five years before it to two years after it
			Integer thisYear = YearInt;
			int getRange = Integer.parseInt(initialYear);
			int earlyYear = getRange - 5;
			int lateYear = getRange + 2;
			int nextYear = getRange + 1;
			Integer nextYearInt = new Integer(nextYear);
			int newYear = nextYear + 1;
			Integer newYearInt = new Integer(newYear);
			Object Space = " ";
			Object thisObject = "";
			yearV.add(Space);

			Integer LastYearInt = new Integer(earlyYear - 1);
			String firstYear = LastYearInt.toString();

			for (int i = earlyYear; i < lateYear + 1; i++) {
				YearInt = new Integer(i);

				String secondYear = YearInt.toString();

				// Each entry joins the last two digits of the previous year and of this year, so
				// 2004 then 2005 gives "0405".
				thisObject = firstYear.substring((firstYear.length() - 2), (firstYear.length())) + secondYear.substring((secondYear.length() - 2), (secondYear.length()));
				yearV.add(thisObject);
				firstYear = secondYear;

			}

			return yearV;
		}
	}

}
