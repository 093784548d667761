/*
 * Builds a Swing frame that maps local absence reason codes to payroll translation codes, then
 * exports one date range of staff attendance transactions to a fixed-width text file and prints an
 * error report and a totals sheet. The constructor and createScreen build the two-column mapping
 * grid, which setTableValues fills from the manual and from the saved mapping preference;
 * showMiscScreen opens the options dialog that collects dates, school and output path. That
 * dialog's OK button calls validateDates, saveSetupOptionsToFile and getTransactions, and then,
 * unless the selection failed, writeToFile, print_Reports and showSaveResultsScreen, in that
 * order. getTransactions leaves two result sets in fields that writeToFile walks with first, last
 * and next, and writeToFile and BuildMessage read codeTableHM, which restoreReasonMappingFromFile
 * fills from the grid. Audit failures collect as rows in errorStaffRowsV, and run() prints them on
 * a separate thread that stop() can cancel.
 */
package pams.emptran;

import pams.misc.Functions;
import PamsCoreLib.misc.getCurrYear;
import PamsCoreLib.misc.manReader;
import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.EmpFormPrinter;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sped.seRedExport;
import pams.ui.UIButton;

public class etMcAleerPayrollIntegrator extends JFrame implements Runnable {
	/**
	 * Per-user preference store created in createScreen and keyed by district, school and login
	 * name. Every saved option and the saved code mapping are read and written through it under
	 * the section named after this class, so it is null until createScreen gets past the
	 * permission check.
	 */
	miscPreferences mp=null;
	boolean usecOfficeBool=true;
	/**
	 * Guards print_Reports so a second request does not open another wait dialog or start another
	 * printing thread. stop() clears it, and so does the finally block of run() once the summary
	 * report has been handed to the printer.
	 */
	boolean printerBusy = false;
	boolean hasKP=false;
	boolean fileErrorB=false;		//set to true if there is an error creating the file
	/**
	 * Set by getTransactions when either query fails or returns no rows; the options dialog's OK
	 * handler checks it and skips writing the file, printing and the results screen.
	 */
	boolean transSelErrB=false;
	DataLink dl=null;

	/**
	 * Snapshot of the transaction row being processed, filled by getStaffRSFields. The duplicate
	 * audit compares these values with the previous row's, checkDaysVsDateRange reads the two
	 * dates, and checkDateForHoliday uses currSchS to choose calendar rows.
	 */
	String currStaffIdS="";
	String currLnameS="";
	String currFnameS="";
	String currSchS="";
	String currSdateS="";
	String currEdateS="";
	String currDaysS="";
	String currHoursS="";
	String currRcodeS="";
	String currSubSsnS="";
	String currSubIdS="";
	String currSubLnameS="";
	String currSubFnameS="";
	String currSsnS="";
	/**
	 * Defaults used until createScreen reads the district, school and name from the master; when
	 * the security check runs, its school and district replace the master's values.
	 */
	String schoolNumS="000";
	String schoolDistS="000";
	String schoolNameS="Unknown School";

	String Permit="";
	/**
	 * Text of the school combo item, such as "012 - NAME". getTransactions keeps only the part
	 * before the first space for the query, and BuildSummaryMessage prints "All Schools" when it
	 * is empty.
	 */
	String userSelSchS="";
	/**
	 * The user's own site number, captured after any security override. The value "700" is treated
	 * as the central office: it gets a blank "all schools" choice, every sponsor school in the
	 * list, and a transaction query with no school filter.
	 */
	String origSchoolS="";
	String mySchoolNameS="";
	String todayS="";
	String startDateS="";
	String endDateS="";
	String dateFrom="";
	String dateTo="";
	String school="";
	String myDrivePathS="";
	String myOutFileS="";
	String myDateRngAudS="";
	String mySubFundSrcAudS="";
	String schnumS="";

	String currJobNumS="";
	String currEmpTypeS="";

	/**
	 * Default file name that the output path field appends to whatever folder the user picks in
	 * the file chooser.
	 */
	String exportfileS="MFPYLEAV.TXT";
	/**
	 * On a platform whose separator is a backslash, saveSetupOptionsToFile replaces each backslash
	 * with this token before the path is saved, and showMiscScreen turns the token back into
	 * backslashes when it reloads the path.
	 */
	String internalSepS="^%^";	//stands in for the Windows file separator when the output path is stored

	Toolkit toolKitTK = Toolkit.getDefaultToolkit();

	int screenHeight;
	int screenWidth=0;
	/**
	 * errNameLengthI caps the formatted staff name kept in an error row at 20 characters;
	 * numErrColsI is the number of columns in each error row, in the report heading and in the
	 * printing loops, and setFieldSizes rejects any column index outside 0 to numErrColsI-1.
	 */
	int errNameLengthI=20;
	int numErrColsI=11;
	/**
	 * ttlTransactionsI is the total number of rows the transaction query returned, not only those
	 * written; ttlErrorsI grows by one for every row that failed any audit. Both are reset when OK
	 * is clicked and printed on the totals sheet.
	 */
	int ttlTransactionsI=0;
	int ttlErrorsI=0;

	JFileChooser chooser = new JFileChooser();
	Container thisPane=null;
	/**
	 * Opened by getTransactions and read by writeToFile, which moves them with first(), last() and
	 * next() and rescans the employee master from its first row for every transaction.
	 */
	ResultSet empmasterrecsRS=null;
	ResultSet transactionsRS=null;
	Master master;
	
	JTable CodeTable=null;

	UIButton OkB=new UIButton("OK");
	UIButton CancelB=new UIButton("CANCEL");
	UIButton printCancelB=new UIButton("Cancel");

	UIButton miscOKB=new UIButton("Ok");
	UIButton miscCancelB=new UIButton("Cancel");
	UIButton resultsOKB;
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel StatusL=new JLabel();
	JLabel PrintingLabel;

	JPanel jPanel1 = new JPanel();
	JPanel jPanel2 = new JPanel(new GridLayout(1,1));
	JPanel jPanel3 = new JPanel();
	JPanel transLabelPanel = new JPanel();
	JPanel PrinterPanel;
	JPanel transButtonPanel = new JPanel();
	JPanel miscPanel1;
	JPanel miscPanel2;
	JPanel miscPanel3;
	JPanel miscButtonPanel;
	JPanel startDatePanel;
	JPanel endDatePanel;

	JScrollPane jScrollPane1 = new JScrollPane();
	/**
	 * One element per transaction that failed an audit, each a Vector of eleven strings in report
	 * column order (name, SSN, ID, start, end, reason, days, sub SSN, sub ID, school, error
	 * digits). writeToFile replaces it with an empty Vector at the start of each run.
	 */
	Vector errorStaffRowsV=new Vector(1, 1);

	showDialog myDialog;
	JDialog PrintingDialog=null;
	JDialog miscJD=null;						//Get the transaction dates and school
	JDialog resultsJD=null;						//Results dialog

	/**
	 * Besides running the reports, the reference doubles as a cancel flag: stop() sets it to null,
	 * and run(), BuildStaffHeader and BuildMessage check for null at their loop points and give
	 * up.
	 */
	Thread myThread;							//used for printing
	PrintWriter pw=null;
	/**
	 * Maps a local absence code to the translation entry chosen in the grid's "To:" column; the
	 * entry may carry a description after a space, and every reader keeps only the text before the
	 * first space.
	 */
	HashMap codeTableHM=new HashMap();
	/**
	 * Both maps are looked up with the transaction's etchar2 value when writeToFile builds the
	 * job-number and employee-type fields; a key with no entry produces a blank field of the
	 * column's width.
	 */
	HashMap jobNumberHM=new HashMap();
	HashMap empTypeHM=new HashMap();

	PAMSLabel transDateDescL;					//Transaction Dates description
	PAMSLabel MapDriveL;					//Drive mapping
	
	PAMSLabel startL;
	PAMSLabel endL;
	PAMSLabel schoolL;
	PAMSLabel transSpacer1=new PAMSLabel("");
	PAMSLabel fileSpacer2=new PAMSLabel("");
	PAMSLabel fileSpacer3=new PAMSLabel("");
	PAMSLabel fileSpacer4=new PAMSLabel("");

	//PAMSLabels used for the summary information:
	PAMSLabel numRecordsProcessedL;
	PAMSLabel daysHashL;
	PAMSLabel hoursHashL;
	PAMSLabel rptErrorsL;
	PAMSLabel endJobL;

	JTextField transStartDateT;
	JTextField transEndDateT;
	JTextField MapDriveT;
	/**
	 * Hours-per-day value read by writeToFile; a blank entry falls back to "8.0".
	 */
	JTextField hrsInDayT=new JTextField("8.0");
	
	JComboBox schoolCB;
	Container miscPane;
	SimpleDateFormat sdf;

	/**
	 * daysHashF totals the days of the records actually written to the file and hoursHashF is
	 * shown beside it; both are reset when OK is clicked and shown on the results screen. ttlDaysF
	 * and ttlHoursF hold the current row's days and hours as loaded by getStaffRSFields.
	 */
	float daysHashF=0.0f;
	float hoursHashF=0.0f;
	float currDaysF=0.0f;
	float currHoursF=0.0f;
	float ttlDaysF=0.0f;
	float ttlHoursF=0.0f;

	Container resultsPane;
	GetADate newDate;
	/**
	 * When selected, writeToFile adds error 5 to any zero-hour row whose days do not fit the
	 * working days in its date range; such rows are still written. The state is saved as
	 * "DateRange" Y or N, and showMiscScreen selects it unless the saved value is "N".
	 */
	JRadioButton dateRangeAuditB=new JRadioButton("Audit Date Range (Warning Only)");
	JRadioButton subfundsrcAuditB=new JRadioButton("Audit Missing/Invalid Sub Funding Source (Warning Only)", false);
	Color panelbg=new Color(102, 153, 153);

	// The controlling constructor for this class
	public etMcAleerPayrollIntegrator(Master m, boolean usecoBool) {
		// A failure here is only printed, leaving dl null; later queries that go through dl then
		// fail inside their own try blocks and report through their dialogs.
		try {
			dl=new DataLink(m);
		}
		catch (Exception setdl) {
			setdl.printStackTrace();
		}
		usecOfficeBool=usecoBool;

		master=m;
		thisPane=this.getContentPane();
		// createScreen can return early after a permission denial, having already hidden and
		// disposed this frame, and in that case CodeTable is never created.
		try {
			createScreen();
		}catch(Exception e) {
			e.printStackTrace();
		}

		//FIRST time, use ALL data from data structure to store vals:
		if (CodeTable==null) {
			return;
		}
		// Passes the fixed row count chosen by getTableModel and the "To:" column, which
		// setTableValues fills and gives a combo box editor.
		setTableValues(CodeTable.getRowCount(), CodeTable.getColumnModel().getColumn(1));
		screenHeight=(int)toolKitTK.getScreenSize().getHeight() ;
		screenWidth=(int)toolKitTK.getScreenSize().getWidth();
		// Takes one twenty-fifth off the screen height for a border; for example, 1080 pixels
		// becomes 1080 - 43 = 1037 because the division is done on ints.
		screenHeight-=(screenHeight/25);	//Get standard border size
		setSize(screenWidth, screenHeight);
		setVisible(true);
		this.toFront();
	}

	// Initializes the form.
	void createScreen() throws Exception {
		// If the master cannot supply these values, the "000" and "Unknown School" defaults remain
		// and a modal dialog tells the user.
		try {
			schoolDistS=master.getDistrict();
			schoolNumS=master.getSchool();
			schoolNameS=master.getSchoolName();
		}
		catch (Exception getSchInfoEx) {
			getSchInfoEx.printStackTrace();
			myDialog=new showDialog(thisPane, "Unable to extract your school's information\n\nfrom the master.", true);
		}

		String lognameS="";
		// When master.pk is "Y", the security lookup for "Staff" and "Post Transactions" runs; its
		// school, district and login then replace the master's values for everything that follows,
		// including the preference key.
		if (master.pk.equalsIgnoreCase("Y")) {
			hasKP=true;
			secadd thisAdd = new secadd(master, "Staff","Post Transactions");
			Permit=thisAdd.passType;
			schoolNumS=thisAdd.schoolNumberS;
			schoolDistS=thisAdd.schoolDistrictS;
			lognameS=thisAdd.login;
			// A pass type of "NA" means access is denied: a small non-modal message window opens,
			// this frame is hidden and disposed, and the method returns before mp or CodeTable
			// exist.
			if (Permit.equals("NA")) {
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1, 1));
				PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener(new EtMcAleerPayrollIntegratorMessWindowListener(this));
				messWindow.setBounds(150,250,500,50);
				messWindow.setVisible(true);
				try {
					this.setVisible(false);
					this.dispose();
				}
				catch (Exception permitclose) {
				}
				return;
			}
		}

		// Null values are turned into empty strings and trimmed so that the later equals checks,
		// title text and query parameters never work on null.
		if(schoolNumS==null) {
			schoolNumS="";
		}
		schoolNumS=schoolNumS.trim();
		if (schoolDistS==null) {
			schoolDistS="";
		}
		schoolDistS=schoolDistS.trim();

		if(schoolNameS==null) {
			schoolNameS="";
		}
		schoolNameS=schoolNameS.trim();
		// origSchoolS and mySchoolNameS are fixed here, after any security override, and are used
		// for the site "700" checks and the report headers.
		origSchoolS=schoolNumS;
		mySchoolNameS=schoolNameS;

		if(mySchoolNameS==null) {
			mySchoolNameS="";
		}
		mySchoolNameS=mySchoolNameS.trim();

		if(lognameS==null) {
			lognameS="";
		}
		lognameS=lognameS.trim();

		//Default login name when none is available:
		if (lognameS.equals("")) {
			if (schoolNumS.equals("700")) {
				lognameS="CENTRAL OFFICE";
			}
			else {
				lognameS="LOCAL SCHOOL LOGIN";
			}
		}

		// The login name is cut to 25 characters by trimData before it keys the preference rows;
		// the helper is dropped right after.
		miscJPAMSUtils mu=new miscJPAMSUtils(PAMSFrame.getConnection());
		lognameS=mu.trimData(lognameS, 25);
		mu=null;

		// checkTable is called once here, before any preference is read or written anywhere in
		// this class.
		mp=new miscPreferences(schoolDistS, schoolNumS, lognameS, master.getConnection());
		mp.checkTable();

		// getTableModel sizes the grid from the absence code list; the cells start empty and
		// setTableValues fills them when the constructor calls it.
		CodeTable=new JTable(getTableModel());
		CodeTable.getTableHeader().setReorderingAllowed(false);
		// The scroll pane is replaced with one that wraps the table; the scrollbar policy
		// constants are static and only read through the old instance.
		jScrollPane1 = new JScrollPane(CodeTable, jScrollPane1.VERTICAL_SCROLLBAR_AS_NEEDED, jScrollPane1.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		try {
			// A failure to attach ExcelAdapter is printed and the grid still works without it.
			new ExcelAdapter(CodeTable);
		}
		catch (Exception setexceladapter) {
			setexceladapter.printStackTrace();
		}

		jScrollPane1.setBackground(panelbg);
		jPanel1.setBackground(panelbg);
		jPanel3.setBackground(panelbg);
		jPanel3.setBackground(panelbg);

		// The title shows the user's site number and name, the class name and the tag from
		// getVersion.
		this.setTitle("McAleer Conversion Monitor/Integrator     Site : " + origSchoolS + " " + mySchoolNameS + "     " + "etMcAleerPayrollIntegrator"+ this.getVersion());
		thisPane.setLayout(new BorderLayout());
		thisPane.setBackground(panelbg);
		OkB.setBackground(panelbg);
		// OkB and CancelB hand their clicks to listener classes that receive this frame.
		OkB.addActionListener(new EtMcAleerPayrollIntegratorOkListener(this));
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText("Please verify the translation table below.");
		jPanel3.setLayout(new GridLayout(4,1));
		jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel2.setText("Click on any code in the 'To:' column if a change is needed.");
		jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel3.setText("If changes are desired in the 'From:' column, you must change the manual.");
		jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel4.setText("Click 'Ok' to continue to create your file.");

		CancelB.setBackground(panelbg);
		CancelB.addActionListener(new EtMcAleerPayrollIntegratorCancelListener(this));

		// Layout: the four instruction labels go NORTH, the grid CENTER, and the status label with
		// the two buttons SOUTH.
		thisPane.add(jPanel2, BorderLayout.CENTER);
		jPanel2.setBackground(panelbg);

		jPanel2.add(jScrollPane1, null);
		thisPane.add(jPanel1, BorderLayout.SOUTH);
		jPanel1.setLayout(new BorderLayout());
		jPanel1.add(transLabelPanel, BorderLayout.NORTH);
		jPanel1.add(transButtonPanel, BorderLayout.SOUTH);
		StatusL.setText("");

		transLabelPanel.add(StatusL, null);

		transLabelPanel.setBackground(panelbg);
		transButtonPanel.setBackground(panelbg);

		transButtonPanel.add(OkB, null);
		transButtonPanel.add(CancelB, null);

		thisPane.add(jPanel3, BorderLayout.NORTH);

		jPanel3.add(jLabel1, null);
		jPanel3.add(jLabel2, null);
		jPanel3.add(jLabel3, null);
		jPanel3.add(jLabel4, null);
	}

	/**
	 * Fills column 0 with "code description" entries sorted by code and column 1 with the saved
	 * mapping, if any, and gives column 1 a combo box of translation codes. rows is the model's
	 * fixed row count, so rows beyond the sorted entries stay empty.
	 */
	void setTableValues(int rows, TableColumn column) {	//FIRST time, use ALL data from data structure to store vals:
		//Get the absence codes from the manual:
		try {
			Vector absCodesV=new Vector(1, 1);
				manReader pmr=new manReader();

				// The district-specific list is tried first and the generic list second; if both
				// are empty a single blank entry is used, matching the at-least-one-row rule in
				// getTableModel.
				absCodesV=pmr.getVector("emp_absence_code"+schoolDistS);	//district specific codes first
				if (absCodesV==null) {
					absCodesV=new Vector(1, 1);
				}
				if (absCodesV.isEmpty()) {
					absCodesV=pmr.getVector("emp_absence_code");
				}
				if (absCodesV==null) {
					absCodesV=new Vector(1, 1);
				}
				if (absCodesV.isEmpty()) {
					absCodesV.addElement("");
				}

			TreeMap codes =new TreeMap();
			String cdS, descS;
			String codeS;
			// Each entry is split at its first space, so "A - absent pay deduction" is stored
			// under key "A" with the whole entry as value. Entries without a space are skipped,
			// and the TreeMap sorts by code and keeps only the last entry for a repeated code, so
			// it can hold fewer entries than the grid has rows.
			for (int aI=0; aI < absCodesV.size(); aI++) {
				codeS=absCodesV.elementAt(aI).toString();
				if (codeS==null) {
					codeS="";
				}
				codeS=codeS.trim();
				if (!codeS.equals("")) {//EXAMPLE;  A - absent pay deduction
					int spclocI=codeS.indexOf(" ", 0);
					if (spclocI>-1) {
						cdS=codeS.substring(0, spclocI);
						descS=codeS.substring(spclocI);
						cdS=cdS.trim();
						descS=descS.trim();
						codes.put(cdS, codeS);				//key is the code, value is the whole entry
					}
				}
			}
			//BELOW get the stored mapping from previous executions:
			String mappedcdS="";
			try {
				// The whole saved mapping is one preference string; a failure to read it leaves it
				// blank, so the grid starts unmapped.
				mappedcdS=mp.getPreference("etMcAleerPayrollIntegrator", "mappedreasons");
			}
			catch (Exception getmap) {
				if (mp==null) {
					getmap.printStackTrace();
				}
			}

			if (mappedcdS==null) {
				mappedcdS="";
			}
			mappedcdS=mappedcdS.trim();
			Vector mappedV=new Vector(1, 1);
			// The saved string is split back into one value per row, in the order
			// saveReasonMappingToFile joined them.
			if (!mappedcdS.equals("")) {
				try {
					// The saved text is split on each whole "^&*" and empty entries are kept, so a
					// blank "To:" value saved between two codes stays on its own row.
					String[] mtok=mappedcdS.split("\\^&\\*", -1);
					int nummapsI=mtok.length;
					for (int tI=0; tI<nummapsI; tI++) {
						mappedV.addElement(mtok[tI]);
					}
				}
				catch (Exception getmapv) {
					getmapv.printStackTrace();
				}
			}
			if (mappedV==null) {
				mappedV=new Vector(1, 1);
			}

			JComboBox jcb=null;

			//No stored mapping yet:
			if (mappedV.size()<1) {
				int cnt=0;
				for (Iterator it=codes.keySet().iterator(); it.hasNext();) {
					Object obj=it.next();
					String cddescS=codes.get(obj).toString();

					if (cddescS==null) {
						cddescS="";
					}
					cddescS=cddescS.trim();
					if (!cddescS.equals("")) {
						CodeTable.getModel().setValueAt(cddescS, cnt, 0);
					}
					cnt++;
				} //For ends

				//Now do the translation codes:
				jcb=new JComboBox(getTranslationCodes());
				jcb.setMaximumRowCount(15);
				column.setCellEditor(new DefaultCellEditor(jcb));
				return;
			}

			//Now set up the last mapping:
			try {
				// With a saved mapping, column 0 is refilled the same way and then each saved
				// value is placed in its row.
				int rowCount=rows;
				int cnt=0;
				Iterator it =null;
				it = codes.keySet().iterator();

				for (; it.hasNext(); ) {
					Object obj = it.next();
					String s = codes.get(obj).toString();
					// nullCheck decides whether the entry counts: a value that fails it is written
					// but cnt does not move, so the next entry overwrites the same row; only
					// accepted values advance to the next row.
					if (!MiscFunctions.nullCheck(s)) {
						CodeTable.setValueAt(s, cnt, 0);
					}
					else {
						s=s.trim();
						CodeTable.setValueAt(s, cnt, 0);
						cnt++;	//only advance for rows with values
					}

					//Now do the translation codes:
					jcb=new JComboBox(getTranslationCodes());
					jcb.setMaximumRowCount(15);
					column.setCellEditor(new DefaultCellEditor(jcb));
				} //For ends

				//Map them up:
				for (int ii=0; ii < rowCount; ii++) {
					String mapvalS="";
					try {
						// When fewer values were saved than there are rows, elementAt throws for
						// the extra rows, the exception is printed, and those rows get "".
						mapvalS=mappedV.elementAt(ii).toString();
					}
					catch (Exception getmapval) {
						getmapval.printStackTrace();
					}
					if (mapvalS==null) {
						mapvalS="";
					}
					mapvalS=mapvalS.trim();
					CodeTable.setValueAt(mapvalS, ii, 1);
				}

				jcb=new JComboBox(getTranslationCodes());
				jcb.setMaximumRowCount(15);
				column.setCellEditor(new DefaultCellEditor(jcb));
				//Replace empty mappings with blanks:
				for (int ii=0; ii<rowCount; ii++) {
					if (!MiscFunctions.nullCheck((String)CodeTable.getValueAt(ii, 1))) {
						CodeTable.setValueAt("", ii, 1);
					}
				}
				return;
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		catch (Exception settblvalserr) {
			settblvalserr.printStackTrace();
		}
	}

	// Reads the McAleer translation codes from the manual
	Vector getTranslationCodes() {
		// Builds the option list for the "To:" combo: district-specific translation codes first,
		// then the generic list, with blank entries dropped, and as a last resort the local
		// absence codes themselves after a warning dialog.
		Vector transCodes=new Vector();
		try {
			manualReader mymr=new manualReader();
			transCodes=mymr.getVector("mcaleer_translation_codes_"+schoolDistS);		//district specific codes first
			Vector tmpV=new Vector();
			// If the manual returns null, size() throws, the catch prints it and transCodes stays
			// null, which sends control to the generic-list fallback below.
			for (int tI=0; tI<transCodes.size(); tI++) {
				String codeS=transCodes.elementAt(tI).toString();
				if (codeS==null) {
					codeS="";
				}
				codeS=codeS.trim();
				if (!codeS.equals("")) {
					tmpV.addElement(codeS);
				}
			}
			transCodes.removeAllElements();
			transCodes=(Vector)tmpV.clone();
			tmpV=null;
			mymr=null;
		}
		catch (Exception readabsencecodes) {
			readabsencecodes.printStackTrace();
		}

		//Fall back to the codes without a district identifier:
		if (transCodes==null || transCodes.size()<1) {
			try {
				transCodes=new Vector();
				manualReader mymr=new manualReader();
				transCodes=mymr.getVector("mcaleer_translation_codes");
				Vector tmpV=new Vector();
				for (int tI=0; tI<transCodes.size(); tI++) {
					String codeS=transCodes.elementAt(tI).toString();
					if (codeS==null) {
						codeS="";
					}
					codeS=codeS.trim();
					if (!codeS.equals("")) {
						tmpV.addElement(codeS);
					}
				}
				transCodes.removeAllElements();
				transCodes=(Vector)tmpV.clone();
				tmpV=null;
				mymr=null;
			}
			catch (Exception readabsencecodes2) {
				readabsencecodes2.printStackTrace();
			}

			// When neither translation list has entries, a modal dialog warns the user and the
			// absence code list (district-specific, then generic, then one blank entry) is offered
			// instead.
			if (transCodes==null || transCodes.size()<1) {
				transCodes=new Vector(1, 1);

				transCodes.addElement("");
				myDialog=new showDialog(this.getContentPane(), "No McAleer absence reason translations codes were found\nin the Manual.\n\nPlease contact JPAMS.  Using the default codes.\n", true);

				manReader pmr=new manReader();
				transCodes=pmr.getVector("emp_absence_code"+schoolDistS);
				if (transCodes==null) {
					transCodes=new Vector(1, 1);
				}
				if (transCodes.isEmpty()) {
					transCodes=pmr.getVector("emp_absence_code");
				}
				if (transCodes==null) {
					transCodes=new Vector(1, 1);
				}
				if (transCodes.isEmpty()) {
					transCodes.addElement("");
				}
			}
		}

		return transCodes;
	} //getTranslationCodes

	// Get a new instance of <etMcAleerConversionTblModel> from the current data.
	etMcAleerConversionTblModel getTableModel() {
		// The model gets one row per raw absence code entry, at least one, and two empty columns;
		// if reading the manual throws, null is returned.
		etMcAleerConversionTblModel vtm = null;
		try {
			Vector absCodesV=new Vector(1, 1);

			manReader pmr=new manReader();

			absCodesV=pmr.getVector("emp_absence_code"+schoolDistS);
			if (absCodesV==null) {
				absCodesV=new Vector(1, 1);
			}
			if (absCodesV.isEmpty()) {
				absCodesV=pmr.getVector("emp_absence_code");
			}
			if (absCodesV==null) {
				absCodesV=new Vector(1, 1);
			}
			if (absCodesV.isEmpty()) {
				absCodesV.addElement("");
			}
			int rowCount=absCodesV.size();
			// The row count stays fixed for the model's lifetime because the model is backed by
			// this array.
			vtm = new etMcAleerConversionTblModel(new Object[rowCount][2], new Object[]{ "From", "To"});
		}						 
		catch (Exception getabscodes) {
			getabscodes.printStackTrace();
		}
		return vtm;
	}

	/**
	 * Opens a non-modal "please wait" dialog with a Cancel button and starts the printing thread;
	 * printerBusy blocks any new request until stop() or run() clears it. Exceptions raise a modal
	 * dialog and the reports are not printed.
	 */
	void print_Reports() {
		try {
			if (!printerBusy) {
				printerBusy = true;
				PrintingDialog=new JDialog(this, "Message", false);
				PrinterPanel=new JPanel(new BorderLayout());
				PrinterPanel.setBackground(panelbg);
				PrintingLabel=new JLabel("Preparing to print error report, please wait...");
				JPanel cancelPanel=new JPanel(new GridLayout());
				cancelPanel.setBackground(panelbg);
				JLabel space1L=new JLabel();
				JLabel space2L=new JLabel();

				// Cancel nulls the thread reference so run() gives up at its next check, closes
				// the wait dialog and then calls closeall, which nulls almost every field, so no
				// other method of this frame should run after it.
				printCancelB.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e) {
						stop();
						PrintingDialog.dispose();
						closeall();
					}
				});

				cancelPanel.add(space1L);
				cancelPanel.add(printCancelB);
				cancelPanel.add(space2L);

				PrintingDialog.getContentPane().add(PrinterPanel);
				PrinterPanel.add(PrintingLabel, BorderLayout.CENTER);
				PrinterPanel.add(cancelPanel, BorderLayout.SOUTH);
				PrintingDialog.setResizable(false);
				// Centres the 300x75 dialog using the screen size measured in the constructor.
				PrintingDialog.setBounds((screenWidth-300) / 2, (screenHeight-75) / 2, 300, 75);
				PrintingDialog.setVisible(true);
				start();	//myThread
			} //if ends
		}//Main try
		catch ( Exception errorsEx ) {
			errorsEx.printStackTrace();
			myDialog=new showDialog(thisPane, "Unable to print the errors report", true);
		}
	}	//print_Reports()

	/**
	 * Starts the printing thread only if none is running, so repeated calls while printing do
	 * nothing.
	 */
	public void start() {
		if (myThread == null) {
			myThread = new Thread(this);
			myThread.start();
		}
	}

	/**
	 * Does not interrupt the thread: it only nulls the reference and clears printerBusy, and the
	 * worker notices the null at its next check.
	 */
	public void stop() {
		if (myThread != null) {
			myThread = null;
			printerBusy = false;
		}
 	}

	/**
	 * Prints the staff error report in landscape when any error rows exist, then the totals sheet
	 * in portrait. After building each text it closes the wait dialog and returns early if stop()
	 * has nulled myThread in the meantime.
	 */
	public void run() {
		String header="";
		String message="";
		// The error report is skipped when every transaction passed all audits; the totals sheet
		// is printed either way.
		if (errorStaffRowsV.size()>0) { //Some staff problems were found, print the errors out:
			header=BuildStaffHeader();
			message="";
			message=BuildMessage(header, "staff", errorStaffRowsV);

			PrintingDialog.dispose();
			if (myThread==null) {
				return;
			}

			try {
				new EmpFormPrinter(message, "l", header);	//l is for landscape
			}
			catch (Exception excp) {
				excp.printStackTrace();
				myDialog=new showDialog(thisPane, "Unable to print the ERROR report", true);
			}
		}

		// The totals sheet uses the counters writeToFile left behind, so it must run after the
		// file is written.
		header = BuildSummaryHeader();
		message="";
		message =BuildSummaryMessage(header);

		PrintingDialog.dispose();
		if (myThread==null) {
			return;
		}
		try {
			new EmpFormPrinter(message, "p", header);
		}
		catch(Exception excp) {
			excp.printStackTrace();
			myDialog=new showDialog(thisPane, "Unable to print the SUMMARY report", true);
		}//catch ends
		finally {
			myThread = null;
			printerBusy = false;
		}
	}//public run()

	/**
	 * Builds the error report heading: a date, time and school line centred in 80 characters, the
	 * title with the date range centred in 105 characters, then the eleven column headings joined
	 * by " |".
	 */
	String BuildStaffHeader() {
		String header = null;
		try {
			String colName = null;
			String longname = null;
			String repdate = null;
			String reptime = null;
			SimpleDateFormat dateform = new SimpleDateFormat();
			SimpleDateFormat timeform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			String timeformat = " hh:mm ";
			String currtime = null;
			String currdate = null;
			GregorianCalendar realDate=new GregorianCalendar();
			// The printed time is the current time plus three seconds.
			realDate.add(Calendar.SECOND, 3);
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
			timeform.applyPattern(timeformat);
			currtime = timeform.format(realDate.getTime());
			repdate = "Date: " + currdate + " " + currtime;
			String blank = "";
			//Line length on paper is 80 chars:
			String myRptSchoolNameS=mySchoolNameS.trim(); //Need for header
			myRptSchoolNameS=myRptSchoolNameS+ "  Site # " + origSchoolS;
			int add;
			// Padding is (80 - date text length - school text length) / 2 spaces; a 24-character
			// date line and a 30-character school line give (80 - 24 - 30) / 2 = 13 spaces, and a
			// negative result gives none.
			for (add = 0; add < (80-repdate.length()-myRptSchoolNameS.length())/2; add++) {
				blank += " ";
			}
			longname = repdate + blank + myRptSchoolNameS;
			header = longname + " \n\n";

			//Line 2:
			String rptHeader = "Staff Transaction Error Report";
			rptHeader+=(" For " + startDateS + " to " + endDateS);

			blank = "";
			// The title is centred the same way over 105 characters; a 59-character title gets
			// (105 - 59) / 2 = 23 leading spaces.
			for (add = 0; add < (105-rptHeader.length())/2; add++) {
				blank += " ";
			}

			header += (blank + rptHeader + "\n\n");

			int row=0;
			int col=0;
			// One heading per error-row column in the same order as the rows in errorStaffRowsV,
			// each followed by " |" except the last; the loop stops early if printing was
			// cancelled.
			for (col = 0; col < numErrColsI; col++) {
				switch(col) {
					case 0:						//Name
						colName = "Staff Name         ";
						break;
					case 1:						//SSN
						colName = "StaffSSN";
						break;
					case 2:						//ID
						colName = "StaffID";
						break;
					case 3:						//Start date
						colName = "S Date   ";
						break;
					case 4:						//End date
						colName = "E Date   ";
						break;
					case 5:						//Reason code
						colName = "Ac";
						break;
					case 6:						//Days
						colName = "   Day";
						break;
					case 7:						//SUB SSN
						colName = "SubSSN  ";
						break;
					case 8:						//SUB ID
						colName = "SubID ";
						break;
					case 9:						//School
						colName = "Sc";
						break;
					case 10:					//Found (Errors found)
						colName = "ERR";
						break;
					default:  //Should never get to it
						colName = "DEF";
						break;
				}
				if (col < numErrColsI - 1)
					header += colName + " |";
				else
					header += (colName);
				if (myThread==null) {
					break;
				}
			}//for
			header += "\n\n";
		}//main try
		catch (Exception staffheadEx) {
			staffheadEx.printStackTrace();
			myDialog=new showDialog(thisPane, "Unable to create header for Staff error report", true);
			header="";
		}
		return header;
	}

	/**
	 * Appends one text line per error row to the given header, each of the eleven columns padded
	 * or cut by setFieldSizes, then an error legend; returns "" for an empty list or on any
	 * failure.
	 */
	public String BuildMessage(String result, String rptTypeS, Vector newErrorVectorV) {
//For now, we are happy to get staff errors
		try {
			// An empty error list gives an empty report body.
			if (newErrorVectorV.size()<1) {
				return "";
			}
		}
		catch (Exception typeSEx) {
			typeSEx.printStackTrace();
			myDialog=new showDialog(thisPane, "Unable to build message for error report type: " + rptTypeS, true);
			System.out.println("Unable to get correct report type in BuildMessage");
			return "";
		}
		result += "\n";
		try {
			String fieldValS="";
			for (int nextRow=0; nextRow<newErrorVectorV.size(); nextRow++) {
				for (int ii=0; ii<numErrColsI; ii++) {
					fieldValS=(String)((Vector)newErrorVectorV.elementAt(nextRow)).elementAt(ii);
					if (fieldValS==null) {
						fieldValS="";
					}
					fieldValS=fieldValS.trim();
					boolean appendspaceBool=false;
					if (ii==5) {//Get the code
						try {
							// The reason column prints the mapped translation code rather than the
							// local code, keeping only the text before the first space; for a
							// mapping like "X  -Absent Per Diem" it prints "X", and an unmapped
							// code prints blank.
							String mcaleerCodeS=(String)codeTableHM.get(fieldValS);
								if (mcaleerCodeS==null) {
									mcaleerCodeS="";
								}
								mcaleerCodeS=mcaleerCodeS.trim();
						//ONLY USE THE CODE:
								//EXAMPLE:  (X  -Absent Per Diem)

								int spclocI=mcaleerCodeS.indexOf(" ", 0);
								if (spclocI>-1) {
									mcaleerCodeS=mcaleerCodeS.substring(0,spclocI);
								}

								fieldValS=mcaleerCodeS;
						}
						catch (Exception getabscodes) {
							getabscodes.printStackTrace();
							System.out.println("in method 'BuildMessage', exception 'getabscodes' is:  " + getabscodes.toString() );
						}
					}
					else if (ii==6) {//Need to fix the days up:
						appendspaceBool=true;
						// Leading zeros are stripped until the text no longer starts with "0" or
						// starts with "0."; for example "00.50" becomes "0.50" and "00012.50"
						// becomes "12.50".
						if (fieldValS.startsWith("0")) {
							while (!fieldValS.startsWith("0.")) {
								fieldValS=fieldValS.substring(1,fieldValS.length());
								if (!fieldValS.startsWith("0")) {
									break;
								}
							}
						}
					}
					// Column 6 also gets a trailing space from setFieldSizes, which separates the
					// right-justified days from the next column.
					fieldValS=setFieldSizes(ii, fieldValS, appendspaceBool);//Set size for printing
					result+=(fieldValS);
					if (myThread==null) {
						break;
					}
				}//inner FOR
				if (myThread==null) {
					break;
				}

				result += "\n";
			}//main FOR

			result+="\n\n";
			// The extra note about changed SSNs or IDs is added only for report type "ids"; run()
			// passes "staff".
			if (rptTypeS.equals("ids")) {
				result+="All transactions' STAFF SSN/ID, and SUB SSN/ID must match employee master.\n";
				result+="These errors are a result of either an SSN, or ID change in the employee master\n";
				result+="after the transaction was created.";
			}
			result+="\n\n";
			result+="ERROR Legend:\n\n";
			//--------------ERROR Legend:

			result += ("1 - Transaction's staff ssn or id is not found in the employee master " +
								"or length is invalid.\n");

			result += ("2 - Total days and hours are both equal to zero.\n");
			result += ("3 - Transaction's sub ssn or id is not found in the employee master record " +
								"or length is invalid.\n");
			result += ("4 - Duplicate transaction.\n");

			if (dateRangeAuditB.isSelected()) {
				result += ("5 - Days does not match date range.\n");
			}

			result += ("Transactions with zero for days and hours will NOT be integrated.\n\n");
			result += ("Transactions with invalid ssn or id's will NOT be integrated.\n\n");
			result += ("If a transaction is duplicated, only ONE will be integrated, the others will NOT be integrated.\n\n");

			if (dateRangeAuditB.isSelected()) {
				result += ("Transactions where days does not match date range will be integrated.\n");
			}

			result += "\nAny fields with 'unk' underneath means value is unknown.";
			PrintingLabel.setText("Preparing to print error report, please wait...");
			PrinterPanel.repaint();//REQUIRED

			return result;
		}
		catch (Exception printEx) {
			printEx.printStackTrace();
			myDialog=new showDialog(thisPane, "Unable to process errors\nNo error will be printed", true);
			return "";
		}
	}

	/**
	 * Builds the totals sheet heading: the date and school line, padded against a 40-character
	 * width, and the title with the date range centred in 80 characters.
	 */
	String BuildSummaryHeader() {
		String header=null;
		try {
			String colName=null;
			String longname=null;
			String repdate=null;
			String reptime=null;
			SimpleDateFormat dateform=new SimpleDateFormat();
			SimpleDateFormat timeform=new SimpleDateFormat();
			String dateformat="MM/dd/yyyy";
			String timeformat=" hh:mm ";	
			String currtime=null;
			String currdate=null;
			GregorianCalendar realDate=new GregorianCalendar();
			realDate.add(Calendar.SECOND, 3);
			dateform.applyPattern(dateformat);
			currdate=dateform.format(realDate.getTime());
			timeform.applyPattern(timeformat);
			currtime=timeform.format(realDate.getTime());
			repdate="Date: " + currdate + " " + currtime;
			String blank="";
			String myRptSchoolNameS=mySchoolNameS.trim(); //Need for header
			myRptSchoolNameS=myRptSchoolNameS+ "  Site # " + origSchoolS;
			int add;
			// With a 40-character width most date and school lines are already longer, so the
			// padding count is negative and no spaces are added; a 24-character date and
			// 20-character school give (40 - 24 - 20) / 2 = -2.
			for (add=0; add < (40-repdate.length()-myRptSchoolNameS.length())/2; add++) {
				blank+=" ";
			}
			longname=repdate + blank + myRptSchoolNameS;
			header=" \n" + longname + " \n\n";
			//Line 2:
			String rptHeader="SUBSTITUTE TRANSACTIONS TOTALS SHEET";
			// Normalises the shared startDateS and endDateS fields to non-null trimmed values
			// before putting them in the title.
			if (startDateS==null) {
				startDateS="";
			}
			startDateS=startDateS.trim();

			if (endDateS==null) {
				endDateS="";
			}
			endDateS=endDateS.trim();

			rptHeader+=(" For " + startDateS + " to " + endDateS);

			blank = "";
			for (add=0; add < (80-rptHeader.length())/2; add++) {
				blank+=" ";
			}
			header+=(blank + rptHeader);
		}
		catch (Exception staffheadEx) {
			staffheadEx.printStackTrace();
			myDialog=new showDialog(thisPane, "Unable to create header for Staff error report", true);
			header="";
		}
		return header;
	}

	/**
	 * Appends the totals, a signature block, the output path, the selected school (or "All
	 * Schools" when none) and whether the date range audit was on, to the header passed in.
	 */
	String BuildSummaryMessage(String result) {

		try {
			result+="\n\n\n";
			// ttlTransactionsI counts every row the query returned, written or not; ttlErrorsI
			// counts rows that failed at least one audit, including warning-only error 5.
			result+="\nTotal Transactions Reported: " + ttlTransactionsI + "\n\n";
			result+="Total Errors Reported: " + ttlErrorsI + "\n\n";
			result+="Certification of accuracy: \n\n";
			result+="I, ______________________________, have examined this report and verified\n";
			result+="its accuracy.\n\n\n";
			result+="Signed, ______________________________\n\n";
			result+="Title:  ______________________________\n\n\n\n";
			result+="-------------------------------------------------------------------------\n\n\n";
			result+="\n\n\n";
			result+="Output File: " + MapDriveT.getText() + "\n\n";
			result+="School Number:  ";
			if (userSelSchS==null) {
				userSelSchS="";
			}
			userSelSchS=userSelSchS.trim();
			if (userSelSchS.equals("")) {
				result+="All Schools";
			}
			else {
				result+=userSelSchS;
			}

			result+="\n\n";
			result+="Audited for date range? (Warning Only) ";
			if (dateRangeAuditB.isSelected()) {
				result+="Yes";
			}
			else {
				result+="No";
			}

			return result;
		}
		catch (Exception printEx) {
			printEx.printStackTrace();
			myDialog=new showDialog(thisPane, "Unable to process summary information.\nNo summary information will be printed.\n", true);
			return "";
		}
	}

	/**
	 * Pads or cuts one value to its column width for the error report; columns 5 (reason) and 6
	 * (days) are right-justified, all others left-justified, and an out-of-range column raises a
	 * dialog and returns the value unchanged.
	 */
	String setFieldSizes(int colNumberI, String printValS, boolean endspaceBool) {
		try {
			if (colNumberI<0 || colNumberI>(numErrColsI-1)) {
				myDialog=new showDialog(thisPane, "Unable to properly set field size for column: " + colNumberI, true);
				return printValS;
			}

	//All of these strings will be processed as leftjustification (will add spaces to the end):
			boolean leftjustificactionBool=true;		//assume it is true for all fields processed
			int fieldSize;
			switch(colNumberI) {
				case 0:						//Name
					fieldSize=20;
					break;
				case 1:						//SSN
					fieldSize=10;
					break;
				case 2:						//ID
					fieldSize=9;
					break;
				case 3:						//Start date
					fieldSize=11;
					break;
				case 4:						//End date
					fieldSize=11;
					break;
				case 5:						//Reason code
					fieldSize=4;
					leftjustificactionBool=false;
					break;
				case 6:						//Days
					fieldSize=7;
					leftjustificactionBool=false;
					break;
				case 7:						//SUB SSN
					fieldSize=10;
					break;
				case 8:						//SUB ID
					fieldSize=8;
					break;
				case 9:						//School
					fieldSize=4;
					break;
				case 10:					//Found
					fieldSize=4;
					break;
				case 11:					//subfundsrc
					fieldSize=6;
					break;

				default:  //Should never get to it
					fieldSize=4;
					break;
			}
			// Short values are padded one space at a time: "ABC" in the 9-wide ID column becomes
			// "ABC" plus six spaces, while "X" in the 4-wide right-justified reason column becomes
			// three spaces plus "X".
			int currFieldSize=printValS.length();
			if (currFieldSize<fieldSize){
				while(printValS.length()<fieldSize) {
					if (leftjustificactionBool) {
						printValS+=" ";	//Append a space
					}
					else {
						printValS=" "+ printValS;	//Insert a space on the FRONT
					}
				}
			}
			currFieldSize=printValS.length();
			// A right-justified value longer than its width keeps its rightmost characters, so
			// "12345.50" in the 7-wide days column prints as "2345.50".
			if (currFieldSize>fieldSize){
				try {
					if (leftjustificactionBool) {
						printValS=printValS.substring(0, fieldSize-1);
					}
					else {
						printValS=printValS.substring(currFieldSize - fieldSize, printValS.length());	//keep the rightmost characters
					}
				}
				catch (Exception truncfield) {
					truncfield.printStackTrace();
				}
			}

			// The extra space requested for the days column is added after sizing, making that
			// field one character wider than its width.
			if (endspaceBool){
				printValS+=" ";	//Append a space
			}
		}
		catch (Exception eee) {
			eee.printStackTrace();
		}

		return printValS;
	}

	/**
	 * Joins the "To:" values of every row, in row order, with "^&*" and saves them as the
	 * "mappedreasons" preference, which setTableValues later splits back by position; a grid with
	 * one row or fewer is not saved.
	 */
	void saveReasonMappingToFile() {
		try {
			if(CodeTable.getRowCount()<=1) { //It is probably still null
				return;
			}

			int columnCounter=0;

			// For rows mapped to "X", "Y" and "Z" the saved text is "X^&*Y^&*Z".
			String mappedcodesS="";
			try {
				for (int ii=0; ii<CodeTable.getRowCount(); ii++) {
					String mcodeS=CodeTable.getModel().getValueAt(ii, 1).toString();
					if (mcodeS==null) {
						mcodeS="";
					}
					mcodeS=mcodeS.trim();

					if (!mappedcodesS.equals("")) {//More than 1 code
						mappedcodesS+=("^&*"+mcodeS);
					}
					else { //First code
						mappedcodesS=mcodeS;
					}
				}

				// Any failure while building or saving the string is printed and the method
				// returns without a dialog.
				mp.setPreference("etMcAleerPayrollIntegrator", "mappedreasons", mappedcodesS);
			}
			catch (Exception e) {
				e.printStackTrace();
				return;
			}
		}
		catch (Exception writeoptserr) {
			writeoptserr.printStackTrace();
			myDialog=new showDialog(thisPane, "Problem saving your options.\n\nERROR:\n\n" + writeoptserr.toString(), true);
		}
	}//saveReasonMappingToFile

	/**
	 * Rebuilds codeTableHM from the grid: the key comes from codeBreaker applied to the trimmed
	 * "From:" text with a space, and the value is the row's "To:" text. writeToFile and
	 * BuildMessage translate reason codes through this map, so it must be filled before they run.
	 */
	void restoreReasonMappingFromFile() {
		try {
			String s=null;
			String crp=null;	//Code remark pairs
			for (int ii=0; ii<CodeTable.getRowCount(); ii++) {
				s=(String)CodeTable.getValueAt(ii, 0);	//The KEY is the absence code
				s=s.trim();
				s=MiscFunctions.codeBreaker(s," ");
				
				crp=(String)CodeTable.getValueAt(ii, 1); //Get the McAleer code

				// A key that appears on two rows keeps the value from the later row.
				codeTableHM.put(s, crp);	
			} //Store the codes to the hashmap
		}
		catch (Exception setoptserr) {
			setoptserr.printStackTrace();
			myDialog=new showDialog(thisPane, "Problem setting your options.\n\nERROR:\n\n" + setoptserr.toString(), true);
		}
	}

	//Set up the dialog to get the details of the transaction:
	//Dates, school, and output file
	void showMiscScreen() {
		// The first call builds the modal options dialog and its listeners once; every call then
		// reloads the saved options into the fields and shows the dialog, and setVisible blocks
		// until the dialog closes.
		try {
			if (miscJD == null) {
				transDateDescL=new PAMSLabel("Transaction Options");
				startL=new PAMSLabel("Start Date");
				endL=new PAMSLabel("End Date");
				schoolL=new PAMSLabel();
				MapDriveL=new PAMSLabel("Output Path (including drive letter)");

				miscPanel1 = new JPanel();          //Dates, school and output path
				miscPanel2 = new JPanel();          //Audit option
				miscPanel3 = new JPanel();          //OK, Cancel

				miscPanel1.setBackground(panelbg);
				miscPanel2.setBackground(panelbg);
				miscPanel3.setBackground(panelbg);

				// Site "700" is told that a blank school means all schools, which matches the
				// blank first item getSchools adds for it.
				if (origSchoolS.equals("700")) { //Central office:
					schoolL.setText("School: Blank for all");
				}
				else { //Building file for school
					schoolL.setText("School");
				}

				//Transaction Dates: (Start date)
				transSpacer1=new PAMSLabel("");
				transStartDateT=new JTextField();
				transStartDateT.setHorizontalAlignment(SwingConstants.CENTER);
				// Pressing the mouse in either date field opens the date picker through showDate,
				// which writes the chosen date back into that field.
				transStartDateT.addMouseListener(new MouseAdapter() {
					public void mousePressed(MouseEvent e){
						showDate(transStartDateT, thisPane);
					}
				});

				startDatePanel=new JPanel(new GridLayout(1,3));
				startDatePanel.setBackground(panelbg);

				transEndDateT=new JTextField();
				transEndDateT.setHorizontalAlignment(SwingConstants.CENTER);
				transEndDateT.addMouseListener(new MouseAdapter() {
					public void mousePressed(MouseEvent e){
						showDate(transEndDateT, thisPane);
					}
				});
				endDatePanel=new JPanel(new GridLayout(1,3));
				endDatePanel.setBackground(panelbg);
				//Get School (can select all)
				Vector schoolsV=new Vector(1, 1);
				// For site "700" the list starts with a blank "all schools" item followed by every
				// sponsor school; any other site gets only its own school.
				schoolsV=getSchools();

				schoolCB=new JComboBox(schoolsV);	//Get the user's school
				String mySchS="";
				try {
					mySchS=mp.getPreference("etMcAleerPayrollIntegrator", "School");
				}
				catch (Exception getsch) {
					if (mp==null) {
						getsch.printStackTrace();
					}
				}
				if (mySchS==null) {
					mySchS="";
				}
				mySchS=mySchS.trim();
				userSelSchS=mySchS;

				try {
					// The saved school is selected by matching item text; the saved value is also
					// copied into userSelSchS, although getTransactions reads the combo's selected
					// item again.
					schoolCB.setSelectedItem(userSelSchS);
				}
				catch (Exception setschoolcombo) {
					setschoolcombo.printStackTrace();
					System.out.println("exception setschoolcombo is:  " + setschoolcombo.toString());
				}

				// Keeps userSelSchS in step with the combo, trimmed and never null.
				schoolCB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try {
							userSelSchS=(String)schoolCB.getSelectedItem();
							if(userSelSchS==null) {
								userSelSchS="";
							}
							userSelSchS=userSelSchS.trim();
						}
						catch (Exception schEx) {
							schEx.printStackTrace();
						}
					}//actionPerformed
				});	//action listener ends

				MapDriveT=new JTextField();
				MapDriveT.setHorizontalAlignment(SwingConstants.CENTER);
				// Pressing the mouse in the path field first shows seRedExport and stops if its
				// proceedB is false; otherwise a folder chooser opens and the field is set to that
				// folder, a separator and the default file name.
				MapDriveT.addMouseListener(new MouseAdapter() {
					public void mousePressed(MouseEvent e){
						try {
							seRedExport rb=new seRedExport(etMcAleerPayrollIntegrator.this);
							if (!rb.proceedB) {
								return;
							}
							rb=null;
						}
						catch (Exception showexportredbox) {
							showexportredbox.printStackTrace();
						}
						chooser.setDialogTitle("Export File");
						//the user chooses a folder as the file destination
						chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
						chooser.setSelectedFile(new File(exportfileS));
						if (chooser.showSaveDialog(etMcAleerPayrollIntegrator.this) == JFileChooser.APPROVE_OPTION) {
							String absfileName=chooser.getSelectedFile().getAbsolutePath();
							if (absfileName==null) {
								absfileName="";
							}
							absfileName=absfileName.trim();
							String separatorS=File.separator;
							
							if (separatorS==null) {
								separatorS="";
							}
							separatorS=separatorS.trim();
							
							String directoryS="";
							if (absfileName.length()<=0) { //Nothing chosen
							}
							else { //Contains 1 or more chars, be sure it is delimited
								// A separator is added only when the chosen path does not already
								// end with one, so a folder "C:\out" gives "C:\out\MFPYLEAV.TXT".
								if (!absfileName.endsWith(separatorS)) {
									directoryS=absfileName+separatorS;
								}
								else {
									directoryS=absfileName;
								}
							}
							System.out.println();
							System.out.println("MapDriveT listener:  setting its text to:  " + directoryS+exportfileS);
							MapDriveT.setText(directoryS+exportfileS);
						}
					}
				});

				transDateDescL.setHorizontalAlignment(SwingConstants.CENTER);
				startL.setHorizontalAlignment(SwingConstants.CENTER);
				endL.setHorizontalAlignment(SwingConstants.CENTER);
				schoolL.setHorizontalAlignment(SwingConstants.CENTER);
				MapDriveL.setHorizontalAlignment(SwingConstants.CENTER);

				dateRangeAuditB.setBackground(panelbg);
				dateRangeAuditB.setSelected(false);	//default off

				// The dialog is modal, so showMiscScreen does not return until it is closed.
				miscJD = new JDialog(this, "Enter Options For The McAleer Staff Attendance Integrator");
				miscJD.setBackground(panelbg);
				miscJD.setResizable(false);
				miscJD.setModal(true);
				miscJD.setSize(new Dimension(480, 400));

				miscPane = miscJD.getContentPane();

				miscJD.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e) {
						miscJD.dispose();
					}
				});

				miscOKB.setBackground(panelbg);
				// Resets the hash totals and counters, then stops on bad dates; otherwise it saves
				// the options, queries, and only when the query step succeeded writes the file,
				// starts printing and opens the results screen. The options dialog stays open
				// afterwards.
				miscOKB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						try {
							daysHashF=0.0f;
							ttlTransactionsI=0;
							hoursHashF=0.0f;
							ttlErrorsI=0;

							boolean datesOKB=validateDates();
							if (!datesOKB) {
								return;
							}

							System.out.println();
							String tmppathS=MapDriveT.getText();
							System.out.println("miscOKB clicked:  myDrivePathS is:  " + tmppathS);

							saveSetupOptionsToFile(transStartDateT, transEndDateT, schoolCB, MapDriveT, dateRangeAuditB, subfundsrcAuditB, miscPane, hrsInDayT);//Need to load the entered values
							getTransactions();
							if (!transSelErrB) {
								writeToFile();

								StatusL.setText("Printing report(S)...");
								// print_Reports returns as soon as the printing thread starts, so
								// the modal results screen appears while the reports may still be
								// printing.
								print_Reports();
								StatusL.setText(" ");
								showSaveResultsScreen();
							}
						}
						catch (Exception miscokactionerr) {
							miscokactionerr.printStackTrace();
							myDialog=new showDialog(thisPane, "Problem found.  Unable to continue.\n\nERROR:\n\n" + miscokactionerr.toString(), true);
						}
					}
				});

				miscCancelB.setBackground(panelbg);
				miscCancelB.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						miscJD.dispose();
					}
				});

				//Layout dialog's inner panels:
				miscPanel1.setLayout(new GridLayout(9, 1, 1, 1));
				// Nine rows: title, start label, start field, end label, end field, school label,
				// school combo, path label, path field.
				miscPanel1.setBorder(new BevelBorder(BevelBorder.LOWERED));
				miscPanel1.setBackground(panelbg);
				
				miscPanel1.add(transDateDescL);
				miscPanel1.add(startL);
				//Empty labels keep transStartDateT from spanning the whole row:
				startDatePanel.add(new JLabel(""));
				startDatePanel.add(transStartDateT);
				startDatePanel.add(new JLabel(""));
				miscPanel1.add(startDatePanel);
				miscPanel1.add(endL);
				//Empty labels keep transEndDateT from spanning the whole row:
				endDatePanel.add(new JLabel(""));
				endDatePanel.add(transEndDateT);
				endDatePanel.add(new JLabel(""));
				miscPanel1.add(endDatePanel);

				miscPanel1.add(schoolL);
				miscPanel1.add(schoolCB);

				miscPanel1.add(MapDriveL);
				miscPanel1.add(MapDriveT);

				miscPanel2.setBackground(panelbg);
				miscPanel2.setLayout(new GridLayout(1, 1));
				miscPanel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
				miscPanel2.add(dateRangeAuditB);

				miscPanel3.setBackground(panelbg);
				miscPanel3.setLayout(new BorderLayout());
				miscPanel3.setBorder(new BevelBorder(BevelBorder.LOWERED));
				miscButtonPanel = new JPanel(new GridLayout(1, 4));
				miscButtonPanel.setBackground(panelbg);
				
				miscButtonPanel.add(new JLabel(" "));
				miscButtonPanel.add(miscOKB);
				miscButtonPanel.add(miscCancelB);
				miscButtonPanel.add(new JLabel(" "));
				miscPanel3.add(miscButtonPanel, BorderLayout.SOUTH);

				//Layout dialog:
				miscPane.setLayout(new BorderLayout());
				miscPane.add(miscPanel1, BorderLayout.NORTH);
				miscPane.add(miscPanel2, BorderLayout.CENTER);
				miscPane.add(miscPanel3, BorderLayout.SOUTH);

				sdf = new SimpleDateFormat("MM/dd/yyyy");
				sdf.setTimeZone(TimeZone.getDefault());
			} //Create the transaction's general info & file name dialogue
//-----------------------------------------------------------------------------------------------------------------------
//Now get the stored values:
			miscJD.setLocation(180, 5);
			String myDateFromS="";

			try {
				myDateFromS=mp.getPreference("etMcAleerPayrollIntegrator", "DateFrom");
			}
			catch (Exception getpref) {
				if (mp==null) {
					getpref.printStackTrace();
				}
			}

			if (myDateFromS==null) {
				myDateFromS="";
			}
			myDateFromS=myDateFromS.trim();

			// A blank or missing saved date falls back to today's date from getTodaysDate; the
			// same rule applies to the end date below.
			if (myDateFromS.equals("") | myDateFromS.equals("")) {
				transStartDateT.setText(MiscFunctions.getTodaysDate());
			}
			else {
				transStartDateT.setText(myDateFromS);
			}

			//End Date
			String myDateToS="";

			try {
				myDateToS=mp.getPreference("etMcAleerPayrollIntegrator", "DateTo");
			}
			catch (Exception getpref) {
				if (mp==null) {
					getpref.printStackTrace();
				}
			}

			if (myDateToS==null) {
				myDateToS="";
			}
			myDateToS=myDateToS.trim();

			if (myDateToS.equals("") | myDateToS.equals("")) {
				transEndDateT.setText(MiscFunctions.getTodaysDate());
			}
			else {
				transEndDateT.setText(myDateToS);
			}

			//SEE IF MAPPING IS REQUIRED FOR DRIVE PATHS:
			String fileDrivePathS="";
			try {
				fileDrivePathS=mp.getPreference("etMcAleerPayrollIntegrator", "OutPath");
			}
			catch (Exception getpref) {
				if (mp==null) {
					getpref.printStackTrace();
				}
			}
			if (fileDrivePathS==null) {
				fileDrivePathS="";
			}
			fileDrivePathS=fileDrivePathS.trim();
			String separatorS=File.separator;
			
			if (separatorS==null) {
				separatorS="";
			}
			separatorS=separatorS.trim();
			// Only on a platform whose separator is a backslash is the stored token turned back
			// into backslashes; "C:^%^out^%^MFPYLEAV.TXT" becomes "C:\out\MFPYLEAV.TXT".
			if (fileDrivePathS.contains(internalSepS) && separatorS.equals("\\")) { //On Windows, convert the stored separator back for display
				try {
					try {
						while (fileDrivePathS.contains(internalSepS)) {
							fileDrivePathS=fileDrivePathS.substring(0, fileDrivePathS.indexOf(internalSepS, 0))+"\\"+fileDrivePathS.substring(fileDrivePathS.indexOf(internalSepS, 0)+internalSepS.length());
						}
					}
					catch (Exception convsep) {
						convsep.printStackTrace();
					}
				}
				catch (Exception convsep) {
					convsep.printStackTrace();
				}
			}

			MapDriveT.setText(fileDrivePathS);

			//SEE IF DATE RANGE AUDITING IS DESIRED:
			String audDateRangeS="";
			try {
				audDateRangeS=mp.getPreference("etMcAleerPayrollIntegrator", "DateRange");
			}
			catch (Exception getpref) {
				if (mp==null) {
					getpref.printStackTrace();
				}
			}

			if (audDateRangeS==null) {
				audDateRangeS="";
			}
			audDateRangeS=audDateRangeS.trim();
			// The date range audit is selected unless the saved value is exactly "N", so a missing
			// preference turns it on.
			if (audDateRangeS.equals("N")) {
				dateRangeAuditB.setSelected(false);
			}
			else { //default is to audit the date range
				dateRangeAuditB.setSelected(true);
			}

			//SEE IF SUB FUNDING SOURCE AUDITING IS DESIRED:
			String audSubFundSrcS="";
			try {
				audSubFundSrcS=mp.getPreference("etMcAleerPayrollIntegrator", "AudSubFundSrs");
			}
			catch (Exception getpref) {
				if (mp==null) {
					getpref.printStackTrace();
				}
			}

			if (audSubFundSrcS==null) {
				audSubFundSrcS="";
			}
			audSubFundSrcS=audSubFundSrcS.trim();
			if (!audSubFundSrcS.equals("Y")) { //default is to not audit the sub funding source
				audSubFundSrcS="N";
			}

			miscOKB.setEnabled(true);
			miscOKB.requestFocus();
			miscJD.setVisible(true);
		}
		catch (Exception showmiscscnerr) {
			showmiscscnerr.printStackTrace();
			myDialog=new showDialog(thisPane, "Unable to show the main screen.\n\nERROR:\n\n" + showmiscscnerr.toString(), true);
		}
	}

	//Summary screen:
	protected void showSaveResultsScreen() { //created on the fly and then disposed
		// The labels are built only when resultsJD is null; closing the dialog or clicking OK
		// disposes it and nulls the reference, so the next run rebuilds the labels with fresh
		// totals.
		if (resultsJD==null) {
			numRecordsProcessedL=new PAMSLabel(" Records Processed:       " + ttlTransactionsI);
			// The days hash is formatted with at least six characters, so 12.5 prints as "012.50".
			String myOutDayS=formatDaysForOutput(this.daysHashF, 6);
			daysHashL=new PAMSLabel(" Days hash:       " + myOutDayS);
			hoursHashL=new PAMSLabel(" Hours hash:      " + hoursHashF);
			rptErrorsL=new PAMSLabel(" Errors found:    " + ttlErrorsI);
			endJobL=new PAMSLabel("END OF JOB");
			resultsOKB=new UIButton("OK");
			resultsOKB.setBorder(new BevelBorder(BevelBorder.RAISED));
			numRecordsProcessedL.setHorizontalAlignment(SwingConstants.LEFT);
			daysHashL.setHorizontalAlignment(SwingConstants.LEFT);
			hoursHashL.setHorizontalAlignment(SwingConstants.LEFT);
			rptErrorsL.setHorizontalAlignment(SwingConstants.LEFT);
			endJobL.setHorizontalAlignment(SwingConstants.CENTER);

			resultsJD = new JDialog(this, "OUTPUT:");
			resultsJD.setModal(true);
			resultsJD.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					resultsJD.dispose();
					resultsJD=null;
				}
			});
			resultsPane=resultsJD.getContentPane();
			resultsPane.setLayout(new GridLayout(8, 1, 2, 2));

			resultsPane.add(numRecordsProcessedL);
			resultsPane.add(daysHashL);
			resultsPane.add(hoursHashL);
			resultsPane.add(rptErrorsL);
			resultsPane.add(transSpacer1);
			resultsPane.add(endJobL);

			resultsOKB.setPreferredSize(new Dimension(80,20));
			resultsOKB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						resultsJD.setVisible(false);
						resultsJD.dispose();
						resultsJD=null;
					}
					catch (Exception resultokactionerr) {
						resultokactionerr.printStackTrace();
					}
				}
			});

			resultsPane.add(resultsOKB);
		}

		resultsJD.setLocation(330, 320);
		resultsJD.setSize(new Dimension(200,250));
		resultsJD.setVisible(true);
	}

	/**
	 * Normalises both date fields in place, sets startDateS and endDateS, and checks that the
	 * start is not after the end; returns false after a dialog on any blank, unparsable or
	 * out-of-order date.
	 */
	boolean validateDates() {
		try {
			//Below get the transaction dates (check them):
			String tempDateS=transStartDateT.getText();
			if (tempDateS==null) {
				tempDateS="";
			}
			tempDateS=tempDateS.trim();
			// A blank start date stops the run with a message.
			if (tempDateS.equals("")) {
				transStartDateT.setText(todayS); //Default to today's date
				tempDateS=todayS;
				myDialog=new showDialog(miscPane, "Start date can not be blank.", true);
				return false;
			}
			String newStartDateS="";
			try {
				String formattedDateS=formatDate(tempDateS);
				// formatDate gives YYYY/MM/DD and makeDate rebuilds the text written back into the
				// field; getTransactions later passes that field text to an MM/DD/YYYY pattern, so
				// the field must end up in that form.
				newStartDateS=MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
			}
			catch (Exception datesEx1) {
				datesEx1.printStackTrace();
				myDialog=new showDialog(thisPane, "Please re-enter a valid start date using slashes '/'", true);
				return false;
			}
			transStartDateT.setText(newStartDateS);
			startDateS=transStartDateT.getText();
			if (startDateS==null) {
				startDateS="";
			}
			startDateS=startDateS.trim();

			tempDateS=transEndDateT.getText();
			if (tempDateS==null) {
				tempDateS="";
			}
			tempDateS=tempDateS.trim();
			if (tempDateS.equals("")) {
				transEndDateT.setText(todayS); //Default to today's date
				tempDateS=todayS;
				myDialog=new showDialog(miscPane, "End date can not be blank.", true);
				return false;
			}
			String newEndDateS="";
			try {
				String formattedDateS=formatDate(tempDateS);
				newEndDateS=MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
			}
			catch (Exception datesEx2) {
				datesEx2.printStackTrace();
				myDialog=new showDialog(thisPane, "Please re-enter a valid end date using slashes '/'", true);
				return false;
			}
			transEndDateT.setText(newEndDateS);
			// checkDateRange rereads both fields, so it must run after both have been rewritten;
			// endDateS is set only after it passes.
			boolean dateRangeOKB=checkDateRange();
			if (!dateRangeOKB) {
				return false;
			}

			endDateS=transEndDateT.getText();
			if (endDateS==null) {
				endDateS="";
			}
			endDateS=endDateS.trim();
		}
		catch (Exception datesEx3) {
			datesEx3.printStackTrace();
			myDialog=new showDialog(thisPane, "Unable to validate dates.", true);
			return false;
		}

		return true;
	}

	/**
	 * Copies the dialog entries into fields and saves six preferences: both dates, the full school
	 * combo text, the output path, the date range audit flag and the sub funding source audit
	 * flag. A failure only raises a "not critical" dialog, so the run continues.
	 */
	void saveSetupOptionsToFile(JTextField DateFrom, JTextField DateTo, JComboBox School, JTextField drivePath, JRadioButton dateAudB, JRadioButton fundSrcAudB, Container inpane, JTextField hoursDay) {
		try {
			dateFrom=DateFrom.getText();
			dateTo=DateTo.getText();
			String schoolS=(String)School.getSelectedItem();
			if(schoolS==null) {
				schoolS="";
			}
			schoolS=schoolS.trim();
			
			try {
				// school is taken from the schoolCB field, which is the same combo the OK handler
				// passes in.
				school=schoolCB.getSelectedItem().toString();
			}
			catch (Exception getselsch1) {
				getselsch1.printStackTrace();
			}

			myDrivePathS=drivePath.getText();
			if (myDrivePathS==null) {
				myDrivePathS="";
			}
			myDrivePathS=myDrivePathS.trim();

			String myDrivePathTmpS=myDrivePathS;
			if (myDrivePathTmpS==null) {
				myDrivePathTmpS="";
			}
			myDrivePathTmpS=myDrivePathTmpS.trim();

			String separatorS=File.separator;
			
			if (separatorS==null) {
				separatorS="";
			}
			separatorS=separatorS.trim();
			// On a backslash platform every backslash is replaced with the internal token before
			// saving, so "C:\out\X.TXT" is stored as "C:^%^out^%^X.TXT".
			if (separatorS.equals("\\")  && myDrivePathTmpS.contains("\\")) { //On Windows, store backslashes as the internal separator:
				try {
					while (myDrivePathTmpS.contains("\\")) {
						myDrivePathTmpS=myDrivePathTmpS.substring(0, myDrivePathTmpS.indexOf("\\", 0))+internalSepS+myDrivePathTmpS.substring(myDrivePathTmpS.indexOf("\\", 0)+1);
					}
				}
				catch (Exception convsep) {
					convsep.printStackTrace();
				}
			}
			//AUDIT DATE RANGE?:
			if (dateAudB.isSelected()) {
				myDateRngAudS="Y";
			}
			else {
				myDateRngAudS="N";
			}

			if (dateFrom==null) { dateFrom="";	}
			dateFrom=dateFrom.trim();

			if (dateTo==null) { dateTo="";	}
			dateTo=dateTo.trim();

			if (school==null) { school="";	}
			school=school.trim();

			if (myDrivePathTmpS==null) { myDrivePathTmpS="";	}
			myDrivePathTmpS=myDrivePathTmpS.trim();

			if (myDateRngAudS==null) { myDateRngAudS="";	}
			myDateRngAudS=myDateRngAudS.trim();

			// Each value is null-checked once more right before it is saved, so no preference is
			// written as null.
			try {
				if (dateFrom==null) { dateFrom=""; }
				mp.setPreference("etMcAleerPayrollIntegrator", "DateFrom", dateFrom);
				if (dateTo==null) { dateTo=""; }
				mp.setPreference("etMcAleerPayrollIntegrator", "DateTo", dateTo);
				if (school==null) { school=""; }
				mp.setPreference("etMcAleerPayrollIntegrator", "School", school);
				if (myDrivePathTmpS==null) { myDrivePathTmpS=""; }
				mp.setPreference("etMcAleerPayrollIntegrator", "OutPath", myDrivePathTmpS);
				if (myDateRngAudS==null) { myDateRngAudS=""; }
				mp.setPreference("etMcAleerPayrollIntegrator", "DateRange", myDateRngAudS);
				if (mySubFundSrcAudS==null) { mySubFundSrcAudS="";	}
				mp.setPreference("etMcAleerPayrollIntegrator", "AudSubFundSrs", mySubFundSrcAudS);
			}
			catch (Exception writesetuperr) {
				writesetuperr.printStackTrace();
				System.out.println("in method 'writesetuperr', exception 'writesetuperr' is:  " + writesetuperr.toString());
				myDialog=new showDialog(inpane, "Problem saving your setup.\n\nNOT CRITICAL\n\nERROR:\n\n" + writesetuperr.toString(), true);
				return;
			} //Catch
		}
		catch (Exception savesetup) {
			savesetup.printStackTrace();
			myDialog=new showDialog(inpane, "Problem saving your setup to file.\n\nNOT CRITICAL\n\nERROR:\n\n" + savesetup.toString(), true);
		}
	}	 //saveSetupOptionsToFile()

	/**
	 * Turns a typed date into YYYY/MM/DD; blank input gives "", input under six characters is
	 * returned unchanged, and any exception returns the text as converted so far.
	 */
	String formatDate(String date) {
		try {
			if (date==null) {
				date="";
			}
			date=date.trim();
			if (date.equals("")) {
				return "";
			}
			if (date.length()<6){
				return date;
			}
//Dashes are converted to slashes:
			if (date.indexOf("-")!=-1) {
				// replace changes every dash at once, so the loop body runs a single time.
				while (date.indexOf("-")!=-1) { //Change it to /
					date=date.replace('-', '/');
				}
			}

			// For slashed input, a short form of at least eight characters has its two-digit year
			// at positions 6 and 7 expanded to four digits before the reorder; a shorter slashed
			// form is returned unchanged.
			if (date.indexOf("/")!=-1) { //User used / at some point
				if(date.length()<10){
//---------Expand a two digit year:
					if (date.length()<8){
						return date;
					}
					// A two-digit year of 50 or less gets "20" in front and anything above gets
					// "19", so 49 becomes 2049 and 51 becomes 1951.
					int tint=Functions.atoi(date.substring(6, 8));
					if (tint<=50) {
						date=date.substring(0, 6) + "20" + date.substring(6, 8);
					}
					else {
						date=date.substring(0, 6) + "19" + date.substring(6, 8);
					}
				}
				// When the third character is a slash the text is MM/DD/YYYY, and it is rearranged
				// to YYYY/MM/DD by moving the last four characters to the front.
				if ("/".equals(date.substring(2, 3))) { //The year is at the END  (currently is MM/DD/YYYY)
					date = date.substring(6,10) + "/" + date.substring(0, 5);  //Change it to YYYY/MM/DD
				}
			}
			else {          //Numbers only
				// Digits only: with eight digits the text is read as MMDDYYYY; otherwise
				// characters 4 and 5 are read as a two-digit year and expanded by the same 50
				// cut-off, so MMDDYY becomes 20YY/MM/DD when YY is 50 or less.
				String tstr = "";
//-------------ALWAYS Convert the date to YYYY/MM/DD if needed:
				if (date.length() == 8) {
					tstr = date.substring(4, 8);
				}
				else {
					tstr = date.substring(4, 6);
				}

				int tint = Functions.atoi(tstr);

				if (tstr.length()!=4){
					if(tint <=50)			//The year
						tstr = "20" + tstr;
					else
						tstr = "19" + tstr;
				}
				date = tstr + "/" + date.substring(0, 2) + "/" + date.substring(2, 4);  //Change it to YYYY/MM/DD
			}
		}
		catch ( Exception formatdateerr) {
			formatdateerr.printStackTrace();
		}
		return date;
	}

	/**
	 * Reads both date fields into startDateS and endDateS and returns false after a dialog only
	 * when both are present and the start falls after the end; a blank field lets the check pass.
	 */
	boolean checkDateRange() {
		startDateS=transStartDateT.getText();
		if (startDateS==null) {
			startDateS="";
		}
		startDateS=startDateS.trim();

		endDateS=transEndDateT.getText();
		if (endDateS==null) {
			endDateS="";
		}
		endDateS=endDateS.trim();

		if (!startDateS.equals("") && !endDateS.equals("")) { //Continue:
			GregorianCalendar startD=null;
			GregorianCalendar endD=null;

			try {
				// Each date is parsed as YYYY/MM/DD first; if that throws, it is parsed again as
				// MM/DD/YYYY.
				startD=new GregorianCalendar(Integer.parseInt(startDateS.trim().substring(0, 4)), Integer.parseInt(startDateS.trim().substring(5, 7))-1, Integer.parseInt(startDateS.trim().substring(8)));
			}
			catch(Exception createstartcalEx) {
				try {
					startD=new GregorianCalendar(Integer.parseInt(startDateS.trim().substring(6)), Integer.parseInt(startDateS.trim().substring(0, 2))-1, Integer.parseInt(startDateS.trim().substring(3, 5)));
				}
				catch (Exception createstartcal) {
					if (!startDateS.equals("")) { //Not blank, so we have a problem:
						createstartcal.printStackTrace();
					}
				}
			}

			try {
				endD= new GregorianCalendar(Integer.parseInt(endDateS.trim().substring(0, 4)), Integer.parseInt(endDateS.trim().substring(5, 7))-1, Integer.parseInt(endDateS.trim().substring(8)));
			}
			catch(Exception createstartcalEx) {
				try {
					endD=new GregorianCalendar(Integer.parseInt(endDateS.trim().substring(6)), Integer.parseInt(endDateS.trim().substring(0, 2))-1, Integer.parseInt(endDateS.trim().substring(3, 5)));
				}
				catch (Exception createendcalerr) {
					if (!endDateS.equals("")) { //Not blank, so we have a problem:
						createendcalerr.printStackTrace();
					}
				}
			}

			//Same start and end dates are allowed:
			if (startD.after(endD)) { //The start date is after the ending date
				// Reached only when the start is strictly after the end; equal dates pass because
				// after() is strict.
				myDialog=new showDialog(miscPane, "Start date MUST be earlier (or same day) as end date.", true);
				return false;
			}
		}

		return true;
	}

	/**
	 * Builds the school choices as "number - name" items from the sponsor rows of the current year
	 * and district, ordered by name. For site "700" a blank item comes first and every school
	 * follows; other sites get only their own school, and the scan stops once it is found.
	 */
	Vector getSchools() {
		Vector schoolsV=new Vector(1, 1);
		if (origSchoolS.equals("700")) { //add a blank for all schools
			schoolsV.addElement("");
		}
		//ADD the schools that are valid to the vector:
		try {
			String tyrS="";
			String nextSchNumS="";
			String nextSchNameS="";

			try {
				GetCurrYear gc=new GetCurrYear();
				//This is a string for the current year
				tyrS=gc.getDate();
				gc=null;
			}
			catch (Exception getcurryrerr) {
			}

			if (tyrS==null) {
				tyrS="";
			}
			tyrS=tyrS.trim();

			String queryS="select distinct spschool, spname from sponsor where spyear = '" + tyrS + "' " +
				"AND spdistrict = '" + schoolDistS + "' order by spname";

			ResultSet resSponsorRdbRS=null;
			try {
				resSponsorRdbRS=dl.executeQuery(queryS, false);
			}
			catch (Exception rsEx) {
				rsEx.printStackTrace();
				myDialog=new showDialog(thisPane, "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator.", true);
				System.out.println("queryS is: " + queryS);
				return schoolsV;
			}

			try {
				// Rows with a blank school number or name are skipped; the loop moves with next()
				// until no row is left.
				if(resSponsorRdbRS.first()) {
					for (; ; ) {
						nextSchNumS=resSponsorRdbRS.getString("spschool");
						if (nextSchNumS==null) {
							nextSchNumS="";
						}
						nextSchNumS=nextSchNumS.trim();

						nextSchNameS=resSponsorRdbRS.getString("spname");
						if (nextSchNameS==null) {
							nextSchNameS="";
						}
						nextSchNameS=nextSchNameS.trim();

						if (!nextSchNumS.equals("") && !nextSchNameS.equals("")) {
							if (origSchoolS.equals("700")) {
								schoolsV.addElement(nextSchNumS+" - "+nextSchNameS);
							}
							else { //Just add their school:
								if (nextSchNumS.equals(origSchoolS)) {
									schoolsV.addElement(nextSchNumS+" - "+nextSchNameS);
									break;
								}
							}
						}

						if(resSponsorRdbRS.next()) {
						}
						else {
							break;
						}
					}//for
				}
			}
			catch (Exception processRSEx) {
				processRSEx.printStackTrace();
				myDialog=new showDialog(thisPane, "Unable to get schools for selection.\nContact your system administrator.", true);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			myDialog=new showDialog(thisPane, "Unable to get school numbers.\nContact your system administrator.\n", true);
		}

		return schoolsV;
	}	//getSchools()

	/**
	 * Array-backed grid model whose row count is fixed when it is created. Only column 1 ("To:")
	 * can be edited, and the headers come from getColumnName, not from the header array passed in.
	 */
	class etMcAleerConversionTblModel extends AbstractTableModel {
		private Object[][] data;
		private Object[] headers;

		public etMcAleerConversionTblModel(Object[][] d, Object[] head) {
			data = d;
			headers = head;
		}

		public int getRowCount() {
			return data.length;
		}

		public int getColumnCount() {
			return headers.length;
		}

		public Object getValueAt(int row, int col) {
			return data[row][col];
		}

		/**
		 * Stores the value straight into the backing array.
		 */
		public void setValueAt(Object newVal, int row, int col) {
			data[row][col] = newVal;
		}

		public Class getColumnClass(int col) {
			return Object.class;
		}

		public String getColumnName(int col)
		{
			if (col==0) {
				return "From:";
			}
			else if (col==1) {
				return "To:";
			}
			return null;
		}

		public boolean isCellEditable(int row, int col) {
			if (col == 1) {
				return true;
			}
			else {
				return false;
			}
		}
	}

	/**
	 * Runs two queries and leaves their result sets in transactionsRS and empmasterrecsRS for
	 * writeToFile: the district's attendance transactions whose start date lies in the range,
	 * optionally for one school, and every personnel row of the district. Any failure or empty
	 * result shows a dialog and sets transSelErrB.
	 */
	void getTransactions() {
		try {
			transSelErrB=false;
			transactionsRS=null;
			empmasterrecsRS=null;
			// Get the transactions for the given date
			String mysDateS=transStartDateT.getText();
			String myeDateS=transEndDateT.getText();

			// The combo text is reduced to its first token, so "012 - NAME" becomes "012" for the
			// query.
			userSelSchS=(String)schoolCB.getSelectedItem();
			if (userSelSchS==null) {
				userSelSchS="";
			}
			userSelSchS=userSelSchS.trim();

			String tschS=userSelSchS;
		
			if (tschS.indexOf(" ", 0) > -1) {
				tschS=tschS.substring(0, tschS.indexOf(" ", 0));	//If in code form, we just get the number:   700 - CENTRAL OFFICE
			}


			if (tschS==null) {
				tschS="";
			}
			tschS=tschS.trim();

			//READ the school's staff records for the transactions:
			String norecsmsgS="\n\nDistrict:  " + schoolDistS;
			String queryS="select etteassn, etstaffid, etsdate, etedate, etsubssn, etsubid, etrcode, " +
												"etdays, ethrs, etschool, etlname, etfname, etsublname, etsubfname, " +
												"recnum, etdistrict, etchar0, etchar1, etchar2, etchar3, etsubfundsource7 " +
											"FROM empt0001 " +
											"WHERE etdistrict = ? ";

			// A blank school or a central-office user selects all schools, and the query then has
			// no school placeholder.
			if (tschS.equals("") || origSchoolS.equals("700")) {
				norecsmsgS+="\nALL schools";
			}
			else {
				queryS+="AND etschool = ? ";
				norecsmsgS+=("\nSchool:  " + tschS);
			}

			// Only the start date is tested against the range, so a transaction that starts inside
			// it and ends after it is still selected. The ORDER BY keeps rows with equal staff,
			// date, reason and substitute next to each other, which the duplicate audit in
			// writeToFile relies on.
			queryS+="AND (etsdate >= to_date(?,'MM/DD/YYYY') and etsdate <= to_date(?,'MM/DD/YYYY')) " +
								"order by etteassn, etstaffid, etsdate, etrcode, etsubssn, etsubid";
			norecsmsgS+=("\nDate range:  " + mysDateS + " to " + myeDateS + "\n");

			PreparedStatement mPS=null;
			try {
				mPS=dl.prepareStatement(queryS, true);
				mPS.setString(1, schoolDistS);

				// The placeholder index follows the query text: with a school the parameters are
				// district 1, school 2 and dates 3 and 4; without one the dates are 2 and 3.
				int ndxI=2;
				if (!tschS.equals("") && !origSchoolS.equals("700")) {
					mPS.setString(ndxI, tschS);
					ndxI++;
				}

				mPS.setString(ndxI, mysDateS);
				ndxI++;
				mPS.setString(ndxI, myeDateS);

				System.out.println("in method 'getTransactions()' of etMcAleerPayrollIntegrator, query to fetch staff attendance records is:  " + mPS.toString());
				transactionsRS=mPS.executeQuery();
			}
			catch (Exception rsEx) {
				rsEx.printStackTrace();
				try {
					mPS.close();
					mPS=null;
				}
				catch (Exception closemps) {
				}

				myDialog=new showDialog(thisPane, "Unable to execute the query to get the transactions.\n\nQuery selection:" + norecsmsgS +
					"\n\nProblem with the query.\n\nContact your system administrator.\n\nERROR:\n\n" + rsEx.toString(), true);
				System.out.println("queryS is: " + queryS);
				transSelErrB=true;
				return;
			}

			//We have the staffRS, now get employee's information for lookups:
			try {
				// An empty selection is reported with the district, school and date range text
				// built above.
				if (transactionsRS==null || !transactionsRS.first()) {
					myDialog=new showDialog(thisPane, "No staff attendance records were selected for your setup:" + norecsmsgS, true);
					transSelErrB=true;
					try {
						mPS.close();
						mPS=null;
					}
					catch (Exception closemps) {
					}
					return;
				}
			}
			catch (Exception processRsEx) {
				processRsEx.printStackTrace();
				try {
					mPS.close();
					mPS=null;
				}
				catch (Exception closemps) {
				}
				System.out.println("In 'getTransactions' - queryS is: " + queryS);
				myDialog=new showDialog(thisPane, "No transactions were selected.\nPossible problem with the query.\nContact your system administrator\n\nERROR:\n\n" + processRsEx.toString(), true);
				transSelErrB=true;
				return;
			}

			//Get the employee master records for lookups
			queryS="";
			// The second query reuses mPS; it loads SSN, ID and job class for the whole district,
			// which writeToFile scans row by row for each transaction.
			queryS="select pejobclass, pessn, pesid ";
			queryS=queryS+"FROM personalinfo WHERE ";
			queryS=queryS+"pedistrict = ? ";

			try {
				mPS=dl.prepareStatement(queryS, true);
				mPS.setString(1, schoolDistS);
				empmasterrecsRS=mPS.executeQuery();
			}
			catch (Exception rsEx) {
				rsEx.printStackTrace();
				try {
					mPS.close();
					mPS=null;
				}
				catch (Exception closemps) {
				}
				System.out.println("EMPLOYEES HR (in 'getTransactions'):  ");
				System.out.println("queryS is: " + queryS);
				myDialog=new showDialog(thisPane, "Unable to execute the query to get the master records.\nProblem with the query.\nContact your system administrator.\n\nERROR:\n\n" + rsEx.toString(), true);
				transSelErrB=true;
				return;
			}

			try {
				// With no personnel rows every transaction would fail the staff audit, so the run
				// stops here.
				if (empmasterrecsRS==null || !empmasterrecsRS.first()) {
					String tmsgS="No employee master records were selected for district:" + "  " + schoolDistS + "\n\nUsing the Human Resources system.\n";
					myDialog=new showDialog(thisPane, tmsgS, true);
					transSelErrB=true;
					return;
				}
			}
			catch (Exception processRsEx) {
				processRsEx.printStackTrace();
				System.out.println("In 'getTransactions' - queryS is: " + queryS);
				myDialog=new showDialog(thisPane, "No transactions were selected.\nPossible problem with the query.\nContact your system administrator !!!\n\nERROR:\n\n" + processRsEx.toString(), true);
				transSelErrB=true;
				return;
			}
		}
		catch (Exception transAllEx) {
			transAllEx.printStackTrace();
			myDialog=new showDialog(thisPane, "Unable to get the atnd/employee master records.\n\nERROR:\n\n" + transAllEx.toString(), true);
			transSelErrB=true;
			return;
		}
	}	//getTransactions()

	// Write staff attendance records to file
	void writeToFile() {
		// Walks every transaction row once: loads its fields, runs audits 1 to 5 and records their
		// digits in errsFoundS, writes one fixed-width line when audits 1 to 4 pass, and adds an
		// error row when any audit fails. Nothing is written unless both result sets have rows and
		// the output path is not blank.
		try {
			try {
				// Error rows from any earlier run are dropped so the report covers only this run.
				if (errorStaffRowsV!=null) {
					errorStaffRowsV.removeAllElements();
					errorStaffRowsV=null;
					errorStaffRowsV=new Vector(1, 1);
				}
			}
			catch (Exception removolderr) {
				removolderr.printStackTrace();
			}

			String newpath=MapDriveT.getText();

			String postGresFormattedDateS="";

			// A blank hours-per-day entry falls back to "8.0".
			String usersHrsInDayS=hrsInDayT.getText();
			if (usersHrsInDayS==null) {
				usersHrsInDayS="";
			}
			usersHrsInDayS=usersHrsInDayS.trim();
			if (usersHrsInDayS.equals("")) { //USE defaulted value
				usersHrsInDayS="8.0";
			}
			try {
				if(transactionsRS==null || !transactionsRS.first()) {
System.out.println("transactionsRS is null - no staff attendance records found to process");
					myDialog=new showDialog(thisPane, "Transaction's result set is empty.\nUnable to create the export file", true);
					return;
				}
			}
			catch (Exception testtrans) {
				testtrans.printStackTrace();
				myDialog=new showDialog(thisPane, "Problem checking for transactions.\nUnable to create the export file.", true);
				return;
			}

			try {
				if(empmasterrecsRS==null || !empmasterrecsRS.first()) {
System.out.println("empmasterrecsRS is empty");
					myDialog=new showDialog(thisPane, "Employee master result set is empty.\nUnable to create the export file", true);
					return;
				}
			}
			catch (Exception testempmast) {
				testempmast.printStackTrace();
				myDialog=new showDialog(thisPane, "Problem checking for employee master records.\nUnable to create the export file.\n\nERROR:\n\n" + testempmast.toString(), true);
				return;
			}

			// nullCheck fails for a blank path, so the run stops before any file is created.
			if (!MiscFunctions.nullCheck(newpath)) {
				myDialog=new showDialog(thisPane, "ERROR - The path to create the export file is empty.", true);
System.out.println("The path is empty.");
				return;
			}

			Vector v=new Vector(1,1);
			String[] columnNames=null;

			Vector singleRowV = new Vector(1, 1);

			String errssnS;
			String errstaffidS;
			String errsdateS;
			String erredateS;
			String errfullNameS;
			String errdaysS;
			String errreasonS;
			String errschoolS;
			String errSubSsnS;
			String errSubIdS;
			String errsFoundS;
			String errSubFundSrcCodeS;

			try {
				// Sets the order of fields in each output line: staff SSN, job number, employee
				// type, start date, reason code and days, then sub SSN, job number, employee type
				// and days again; the repeated names are handled by the same branches, so those
				// fields appear twice per line.
				columnNames=new String[]{
					"etteassn",			  //Staff's SSN
					"etchar2",			  //Job number
					"etchar3",			  //Employee type
					"etsdate",      //Start date
					"etrcode",      //Reason code
					"etdays",       //Days
					"etsubssn",			//Sub's SSN
					"etchar2",			//Job number
					"etchar3",			//Employee type
					"etdays",				//The number of days
			 };
			  if (columnNames == null) {
					myDialog=new showDialog(thisPane, "Unable to create export file's headers", true);
System.out.println("Returning b/c columnNames is null");
					fileErrorB=true;
					return;
			  }
			}
			catch (Exception eee) {
				eee.printStackTrace();
				myDialog=new showDialog(thisPane, "Unable to create export file's headers.\n\nERROR:\n\n" + eee.toString(), true);
				fileErrorB=true;
				return;
			}
			
			try {
				// FileWriter replaces any existing file at this path.
				pw = new PrintWriter(new FileWriter(newpath));
			}
			catch (Exception eee) {
				eee.printStackTrace();
				myDialog=new showDialog(thisPane, "Path to place export files is NOT found\nPath used > " + newpath + "\n\nERROR:\n\n" + eee.toString(), true);
				fileErrorB=true;
				return;
			}

//BELOW Write the records:
			
			try {
				// Each line is 9 + 2 + 4 + 8 + 3 + 6 + 9 + 2 + 4 + 6 characters of fields plus 9
				// spaces of filler, 62 in all, when every field fits its width.
				if (transactionsRS!=null && transactionsRS.first()) { //SHOULD be the case
					boolean subErrorB=false;
					boolean staffErrorB=false;
					boolean typecodeErrB=false;
					
					int recCntrI=0;

					String nextStaffIdS="";
					String nextStaffSsnS="";
					String nextSchS="";
					String nextSdateS="";
					String nextDaysS="";
					String nextRcodeS="";
					String nextSubIdS="";
					String nextSubSsnS="";
					String outDateS="";
					String outEDateS="";
					String tealnameS="";
					String teafnameS="";
					String sublnameS="";
					String subfnameS="";
					String lastStaffSsnS="";
					String lastStaffIdS="";
					String lastSdateS="";
					String lastRcodeS="";
					String lastSubSsnS="";
					String lastSubIdS="";
					String lastschnumS="";
					String querySubssnS="";
					String querySubidS="";
					String queryStaffssnS="";
					String queryStaffidS="";
					String nameQueryS="";
					String rcodeLineS="";
					String tempStaffidS="";
					String tempSdateS="";
					String myOutputDayS="";
					String myStaffIdS="";
					String getSubInfoQuery="";
					String getStaffInfoQuery="";

					errssnS="unk";
					errstaffidS="unk";
					errsdateS="unk";
					erredateS="unk";
					errfullNameS="unk";
					errdaysS="unk";
					errreasonS="unk";
					errschoolS="unk";
					errSubSsnS="unk";
					errSubIdS="unk";
					errsFoundS="";
					errSubFundSrcCodeS="unk";
					ttlTransactionsI=0;
					ttlErrorsI=0;
					float usersHrsInDayF=0.0f;
					float convertedDaysF=0.0f;
					float errdaysF=0.0f;		//just to be safe
					ResultSet nameRS=null;
					try {
						// Jumping to the last row gives the total row count for the totals sheet
						// before the cursor returns to the first row.
						transactionsRS.last();
						ttlTransactionsI=transactionsRS.getRow();
					}
					catch (Exception getreccnt) {
							getreccnt.printStackTrace();
							fileErrorB=true;
							System.out.println("Exception getreccnt is:  " + getreccnt.toString() + ".  Was trying to count number of " +
																"staff attendance records (empt0001)");
							myDialog=new showDialog(thisPane, "Problem counting the number of attendance records.\n\nERROR:\n\n" + getreccnt.toString(), true);
					}

					try {
						transactionsRS.first();
					}
					catch (Exception firstEx) {
						firstEx.printStackTrace();
						System.out.println("Unable to go to first record in transaction's list");
						System.out.println("Probably no records were selected");
						fileErrorB=true;
						myDialog=new showDialog(thisPane, "Problem moving back to the first attendance record.\n\nERROR:\n\n" +
							firstEx.toString(), true);
						
						return;
					}
					boolean dupRecB=false;
					boolean daysHrsB=false;
					boolean dateRangeB=false;
					boolean missSubFundSrcErrB=false;

					boolean backupB=false;
					ResultSet transSubRS=null;
int testEmpClassI=0;
int testEmpEdLevI=0;

					// The loop body runs for the current row and then advances with next(), so the
					// first row is processed before any test.
					do {

						recCntrI++;
						subErrorB=false;
						staffErrorB=false;
						typecodeErrB=false;
						ttlDaysF=0.0f;
						ttlHoursF=0.0f;

						//GET the staff attendance record values:
						getStaffRSFields(transactionsRS);

						// errsFoundS collects one digit per failed audit, so a row missing both
						// staff and substitute matches shows "13".
						errsFoundS="";
						//------------AUDIT THE STAFFSSN AGAINST EMPLOYEE MASTER:
						
						staffErrorB=false;
						boolean empfoundB=false;
						queryStaffssnS="";
						queryStaffidS="";
						getStaffInfoQuery="";

//ONLY get the etteassn and etstaffid for current transaction:
						try {
							// Audit 1 scans the personnel rows from the first one, looking for a
							// row whose non-blank SSN and ID both equal the transaction's staff
							// SSN and ID.
							queryStaffssnS=transactionsRS.getString("etteassn");
							if (queryStaffssnS==null) {
								queryStaffssnS="";
							}
							queryStaffssnS=queryStaffssnS.trim();
							if (queryStaffssnS.length()!=9) {
								staffErrorB=true;
							}

							queryStaffidS=transactionsRS.getString("etstaffid");
							if (queryStaffidS==null) {
								queryStaffidS="";
							}
							queryStaffidS=queryStaffidS.trim();
							try {
								if(empmasterrecsRS!=null && empmasterrecsRS.first()) {
									for (; ; ) {
										String tssnS=empmasterrecsRS.getString("pessn");
										String tidS=empmasterrecsRS.getString("pesid");
										if (tssnS==null) {
											tssnS="";
										}
										tssnS=tssnS.trim();
										if (tidS==null) {
											tidS="";
										}
										tidS=tidS.trim();
										if (!tssnS.equals("") && tssnS.equals(queryStaffssnS)) {							
											if (!tidS.equals("")) {
												if (tidS.equals(queryStaffidS)) {
													empfoundB=true;
													break;
												}
											}
										}
										if (empmasterrecsRS.next()) {
										}
										else {
											break;
										}
									}//for
								}
								else {
									empfoundB=false;
								}
							}
							catch (Exception queryCreateEx) {
								queryCreateEx.printStackTrace();
								System.out.println("Unable to create the query to validate the staff in 'writetofile'");
								System.out.println("Unable to get staffssn and staffid from empmasterrecsRS");
								System.out.println("getStaffInfoQuery is: " + getStaffInfoQuery);
								staffErrorB=true;
							}
						}
						catch (Exception innerRSEx) {
							innerRSEx.printStackTrace();
							System.out.println("Unable to validate current transaction using getStaffInfoQuery: " + getStaffInfoQuery);
							staffErrorB=true;
						}
						
						// Whatever the steps above set, the flag ends as the opposite of
						// empfoundB, so error 1 means no personnel row matched both the staff SSN
						// and ID.
						if (empfoundB) { //it was found, we are ok
							staffErrorB=false;
						}
						else { //it was NOT found, this is an error
							staffErrorB=true;
						}

						if (staffErrorB) {
							errsFoundS+="1";	//add the 1
						}

						//--------------DAYS VS. HOURS AUDIT:
						daysHrsB=false;
						// Audit 2 fails a row whose days and hours are both zero; such rows are
						// not written.
						if (ttlDaysF==0 && ttlHoursF==0) { //We have an error
							System.out.println("ERROR: total days and hours are both zero in record #:  " + recCntrI);
							daysHrsB=true;
							errsFoundS+="2";	//add the 2
						}

						//------------AUDIT THE SUBSSN AGAINST EMPLOYEE MASTER:
						subErrorB=false;

						getSubInfoQuery="";

						querySubssnS="";
						querySubidS="";

						try {
							// Audit 3 repeats the personnel scan for the substitute; because a
							// match needs a non-blank SSN and ID on the personnel row, a
							// transaction with a blank sub SSN or sub ID fails this audit every
							// time.
							querySubssnS=transactionsRS.getString("etsubssn");
							if (querySubssnS==null) {
								querySubssnS="";
							}
							querySubssnS=querySubssnS.trim();

							if (querySubssnS.length()!=9) {
								subErrorB=true;
							}

							querySubidS=transactionsRS.getString("etsubid");
							if (querySubidS==null) {
								querySubidS="";
							}
							querySubidS=querySubidS.trim();
						}
						catch (Exception getquerysubfields) {
							getquerysubfields.printStackTrace();
							querySubssnS="";
							querySubidS="";
						}

						empfoundB=false;
						try {
							if(empmasterrecsRS!=null && empmasterrecsRS.first()) {
								for (; ; ) {
									String tssnS=empmasterrecsRS.getString("pessn");
									String tidS=empmasterrecsRS.getString("pesid");
									if (tssnS==null) {
										tssnS="";
									}
									tssnS=tssnS.trim();
									if (tidS==null) {
										tidS="";
									}
									tidS=tidS.trim();
									if (!tssnS.equals("") && tssnS.equals(querySubssnS)) {
										if (!tidS.equals("")) {
											if (tidS.equals(querySubidS)) {
												empfoundB=true;
												break;
											}
										}
									}
									if (empmasterrecsRS.next()) {
									}
									else {
										break;
									}
								}//for
							}
							else {
								empfoundB=false;
							}
						}
						catch (Exception queryCreateEx) {
							queryCreateEx.printStackTrace();
							System.out.println("Unable to create the query to validate the sub in 'writetofile'");
							System.out.println("Unable to get subssn and subid from empmasterrecsRS");
							System.out.println("getSubInfoQuery is: " + getSubInfoQuery);
							subErrorB=true;
						}

						if (empfoundB) { //it was found, we are ok
							subErrorB=false;
						}
						else { //it was NOT found, this is an error
							subErrorB=true;
						}

						if (subErrorB) {
							errsFoundS+="3";	//add the 3
						}
						//------------DUPLICATION OF RECORDS AUDIT:
						dupRecB=false;
						// Audit 4 compares the row only with the one just processed, so two
						// identical rows in sequence flag the second one with error 4 and only the
						// first is written; identical rows separated by a different row are not
						// caught.
						if (lastStaffSsnS.equals(currSsnS) &&
								lastStaffIdS.equals(currStaffIdS) &&
								lastSdateS.equals(currSdateS) &&
								lastRcodeS.equals(currRcodeS) &&
								lastSubSsnS.equals(currSubSsnS) &&
								lastSubIdS.equals(currSubIdS)
								&& lastschnumS.equals(schnumS)
							) { //MUST check them all
							dupRecB=true;
							errsFoundS+="4";	//add the 4
						}

						//------------DATE RANGE CHECK AUDIT:
						dateRangeB=false;

						// Audit 5 runs only when the date range option is on and is a warning: the
						// row is still written but also goes into the error report.
						if (dateRangeAuditB.isSelected()) {//Check it
							if (!checkDaysVsDateRange(ttlDaysF, ttlHoursF)) {
								dateRangeB=true;
								errsFoundS+="5";	//add the 5
							}
						}

						//Sub funding source audit is not active:
						missSubFundSrcErrB=false;

						//Remember this record for the duplicate check:
						lastStaffSsnS=currSsnS;
						lastStaffIdS=currStaffIdS;
						lastSdateS=currSdateS;
						lastRcodeS=currRcodeS;
						lastSubSsnS=currSubSsnS;
						lastSubIdS=currSubIdS;
						lastschnumS=schnumS;
						// The error-report fields go back to "unk" so values from the previous row
						// cannot leak into this one.
						errssnS="unk";
						errsdateS="unk";
						erredateS="unk";
						errfullNameS="unk";
						errdaysS="unk";
						errreasonS="unk";
						errschoolS="unk";
						errSubSsnS="unk";
						errSubIdS="unk";
						errSubFundSrcCodeS="unk";
						try {
							try {
								errssnS=transactionsRS.getString("etteassn");
							}
							catch (Exception ssnEx2) {
								ssnEx2.printStackTrace();
								System.out.println("ERROR: unable to get etteassn for days comparison for record #: " + recCntrI);
								errssnS="unk";
							}
							if (errssnS==null) {
								errssnS="";
							}
							errssnS=errssnS.trim();
							errsdateS=transactionsRS.getString("etsdate");
							if (errsdateS==null) {
								errsdateS="";
							}
							errsdateS=errsdateS.trim();
							try {
								String formattedDateS=formatDate(errsdateS);
								errsdateS=MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
							}
							catch (Exception datesEx1) {
								errsdateS="invalid";
							}

							erredateS=transactionsRS.getString("etedate");
							if (erredateS==null) {
								erredateS="";
							}
							erredateS=erredateS.trim();
							try {
								String formattedDateS=formatDate(erredateS);
								erredateS=MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
							}
							catch (Exception datesEx1) {
								erredateS="invalid";
							}

							errfullNameS=MiscFunctions.getFormattedName(currFnameS, currLnameS);
							if (errfullNameS==null) {
								errfullNameS="";
							}
							try {
								// Names longer than 20 characters are cut to 20; a shorter name
								// makes substring throw and is kept whole.
								errfullNameS=errfullNameS.substring(0,errNameLengthI);
							}
							catch (Exception nameEx) {
							}
							errfullNameS=errfullNameS.trim();

							errdaysS=transactionsRS.getString("etdays");
							if (errdaysS==null) {
								errdaysS="";
							}
							errdaysS=errdaysS.trim();

							errreasonS=transactionsRS.getString("etrcode");
							if (errreasonS==null) {
								errreasonS="";
							}
							errreasonS=errreasonS.trim();

							errschoolS=transactionsRS.getString("etschool");
							if (errschoolS==null) {
								errschoolS="";
							}
							errschoolS=errschoolS.trim();

							try {
								myStaffIdS=transactionsRS.getString("etstaffid");
								errSubIdS=transactionsRS.getString("etsubid");
								errSubSsnS=transactionsRS.getString("etsubssn");
							}
							catch (Exception staffEx) {
								staffEx.printStackTrace();
								System.out.println("Days Comparison - Unable to get STAFFID for error report for days comparison in record #:  " + recCntrI);
							}
							if (myStaffIdS==null) {
								myStaffIdS="";
							}
							myStaffIdS=myStaffIdS.trim();

							if (errSubIdS==null) {
								errSubIdS="";
							}
							errSubIdS=errSubIdS.trim();
							if (errSubSsnS==null) {
								errSubSsnS="";
							}
							errSubSsnS=errSubSsnS.trim();

							// A non-numeric etdays text makes the float parse throw, which is
							// caught and printed.
							errdaysF=Float.valueOf(errdaysS).floatValue();
							myOutputDayS=formatDaysForOutput(errdaysF, 5);
						}
						catch (Exception geterrvalueserr) {
							geterrvalueserr.printStackTrace();
						}
	//----------DONE GETTING DATA FOR POSSIBLE ERROR REPORT -------------------------------
						String s=null;
						// recnum identifies each row; v keeps every recnum seen, and a row whose
						// recnum is already in v is skipped entirely, neither written nor
						// reported.
						s=transactionsRS.getString("recnum");//Unique ID used to skip records already processed
						if (MiscFunctions.nullCheck(s)) {
							s=s.trim();
						}
						if (!v.contains(s)) {	//Add the new key
							v.addElement(s);
							//Didn't have the record yet, so process it:
							String tstr=null;
							char quoteC='"';
							
							// A line is written only when audits 1 to 4 all pass; a row failing
							// only the date range audit is still written.
							if (!daysHrsB && !subErrorB && !dupRecB && !staffErrorB) {
								// Only days from records that are actually written are
								// added to the hash, once per record, so the Days hash on
								// the results screen matches the file, not the whole
								// selection.
								daysHashF=daysHashF+ttlDaysF;
								for (int ii=0; ii<columnNames.length; ii++) {
									//SSNs are padded with zeros at the front to 9 digits:
									if(columnNames[ii].equals("etteassn") || columnNames[ii].equals("etsubssn")) {
										// SSNs are zero-padded at the front to nine characters, so
										// "12345" becomes "000012345", and longer values keep
										// their first nine.
										String t=transactionsRS.getString(columnNames[ii]);
										if (t==null) {
											t="";
										}
										t=t.trim();
										t=truncAppendData(t,9,"0", true);	//Append at the FRONT
										pw.print(t);
									}
									else if (columnNames[ii].equals("etchar2")) {//Job number
										String t=transactionsRS.getString("etchar2");
										if (t==null) {
											t="";
										}
										t=t.trim();
										String mcaleerCodeS="";

										try {
											// The job number field takes the mapped value's text
											// before the first space, padded with spaces or cut to
											// 2 characters; an unmapped value gives two spaces.
											mcaleerCodeS=(String)jobNumberHM.get(t);
										}
										catch (Exception getcode) {
											getcode.printStackTrace();
										}
										if (mcaleerCodeS==null) {
											mcaleerCodeS="";
										}
										mcaleerCodeS=mcaleerCodeS.trim();
										
										//ONLY USE THE CODE:
										int spclocI=mcaleerCodeS.indexOf(" ", 0);
										if (spclocI>-1) {
											mcaleerCodeS=mcaleerCodeS.substring(0,spclocI);
										}
										
										mcaleerCodeS=truncAppendData(mcaleerCodeS,2," ", false);	//only 2 chars
										
										pw.print(mcaleerCodeS);
									}	
									else if (columnNames[ii].equals("etchar3")) {//Employee type, looked up by the etchar2 value
										// The employee type field is looked up with the etchar2
										// value and written 4 characters wide.
										String t=transactionsRS.getString("etchar2");
										if (t==null) {
											t="";
										}
										t=t.trim();
										String mcaleerCodeS="";
										
										try {
											mcaleerCodeS=(String)empTypeHM.get(t);
										}
										catch (Exception getcode) {
											getcode.printStackTrace();
										}
										if (mcaleerCodeS==null) {
											mcaleerCodeS="";
										}
										mcaleerCodeS=mcaleerCodeS.trim();
										
										//ONLY USE THE CODE:
										int spclocI=mcaleerCodeS.indexOf(" ", 0);
										if (spclocI>-1) {
											mcaleerCodeS=mcaleerCodeS.substring(0,spclocI);
										}
										mcaleerCodeS=truncAppendData(mcaleerCodeS, 4," ", false);
										
										pw.print(mcaleerCodeS);
									}
									else if (columnNames[ii].equals("etsdate")) {//Start date
										try {
											tstr=transactionsRS.getString(columnNames[ii]);
											try {//remove dashes if needed:
												if (tstr==null) {
													tstr="";
												}
												tstr=tstr.trim();
												// A 10-character date like YYYY-MM-DD loses its
												// separators to become YYYYMMDD; other lengths are
												// kept as they are and then padded or cut to 8
												// characters.
												if (tstr.length()==10) {
													tstr=tstr.substring(0, 4)+tstr.substring(5, 7)+tstr.substring(8);
												}
											}
											catch (Exception datesEx1) {
												tstr="invalid";
											}
										}
										catch (Exception dateEx1) {
											dateEx1.printStackTrace();
											tstr="";
										}
										if (tstr==null) {
											tstr="";
										}
										tstr=tstr.trim();
										tstr=truncAppendData(tstr,8," ",false);
										pw.print(tstr);
									}
									else if (columnNames[ii].equals("etrcode")) {//Reason code
										String t=transactionsRS.getString("etrcode");
										if (t==null) {
											t="";
										}
										t=t.trim();
										String mcaleerCodeS="";
										
										// The reason code goes through codeTableHM to the mapped
										// translation code, keeps the text before the first space
										// and is written 3 characters wide; an unmapped code gives
										// three spaces.
										mcaleerCodeS=(String)codeTableHM.get(t);
										
										if (mcaleerCodeS==null) {
											mcaleerCodeS="";
										}
										mcaleerCodeS=mcaleerCodeS.trim();

										//ONLY USE THE CODE:
										//EXAMPLE:  (X  -Absent Per Diem)
										int spclocI=mcaleerCodeS.indexOf(" ", 0);
										if (spclocI>-1) {
											mcaleerCodeS=mcaleerCodeS.substring(0,spclocI);
										}

										mcaleerCodeS=truncAppendData(mcaleerCodeS,3," ",false);
										pw.print(mcaleerCodeS);
									}
									else if (columnNames[ii].equals("etdays")) {		//Days
										// Days come from ttlDaysF, not the text column, and are
										// written as four whole-number digits followed by two
										// decimal digits: 2.5 gives "000250" and 1.0 gives
										// "000100".
										String tdaysS="";
										try {
											tdaysS=String.valueOf(ttlDaysF);
										}
										catch (Exception convflt) {
										}
										if (tdaysS==null) {
											tdaysS="";
										}
										tdaysS=tdaysS.trim();
									
										//Now need to put it in format 000250
										if (!tdaysS.contains(".")) {	//whole number
											// Text without a decimal point is padded to four
											// digits and then filled with zeros on the right to
											// six, so "3" becomes "000300".
											if(tdaysS.length()<4) {
												while (tdaysS.length()<4) {
													tdaysS="0"+tdaysS;
												}
											}

											if (tdaysS.length()<6) {
												while (tdaysS.length()<6) {
													tdaysS=tdaysS+"0";
												}
											}
										}
										else {
											try {
												String p1S=tdaysS.substring(0, tdaysS.indexOf(".", 0));
												String p2S=tdaysS.substring(tdaysS.indexOf(".", 0)+1);
												if (p1S.length()<4) {	//whole number portion
													while (p1S.length()<4) {
														p1S="0"+p1S;
													}
												}
												if (p2S.length()<2) {//remainder portion
													while (p2S.length()<2) {
														p2S=p2S+"0";
													}
												}

												// The point is dropped, joining the padded whole
												// part and the padded remainder into one field.
												tdaysS=p1S+p2S;
											}
											catch (Exception parsed) {
											}
										}
										//Days
										pw.print(tdaysS);
									}
								}
								// Every line ends with six and then three filler spaces and a
								// newline.
								String fillerS="";	//Filler
								fillerS=truncAppendData(fillerS,6," ", false);
								pw.print(fillerS);
								fillerS="";	//just blank to add to the end of the field
								fillerS=truncAppendData(fillerS,3," ", false);
								pw.print(fillerS+"\n"); //End of line
							}//end for all columns:

							// An error row is built whenever any audit flag is set, including
							// warning-only error 5.
							if (daysHrsB || dateRangeB || subErrorB || dupRecB || staffErrorB || missSubFundSrcErrB) {//Get the error values:
								errssnS="unk";
								errsdateS="unk";
								erredateS="unk";
								errfullNameS="unk";
								errdaysS="unk";
								errreasonS="unk";
								errschoolS="unk";
								errSubSsnS="unk";
								errSubIdS="unk";
								errSubFundSrcCodeS="unk";

								try {
									try {
										errssnS=transactionsRS.getString("etteassn");
									}
									catch (Exception ssnEx2) {
										ssnEx2.printStackTrace();
										System.out.println("ERROR: unable to get etteassn for days comparison for record #: " + recCntrI);
										errssnS="unk";
									}
									if (errssnS==null) {
										errssnS="";
									}
									errssnS=errssnS.trim();
									errsdateS=transactionsRS.getString("etsdate");
									if (errsdateS==null) {
										errsdateS="";
									}
									errsdateS=errsdateS.trim();
									try {
										String formattedDateS=formatDate(errsdateS);
										errsdateS=MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
									}
									catch (Exception datesEx1) {
										errsdateS="invalid";
									}

									erredateS=transactionsRS.getString("etedate");
									if (erredateS==null) {
										erredateS="";
									}
									erredateS=erredateS.trim();
									try {
										String formattedDateS=formatDate(erredateS);
										erredateS=MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
									}
									catch (Exception datesEx1) {
										erredateS="invalid";
									}

									errfullNameS=MiscFunctions.getFormattedName(currFnameS, currLnameS);
									if (errfullNameS==null) {
										errfullNameS="";
									}
									try {
										errfullNameS=errfullNameS.substring(0,errNameLengthI);
									}
									catch (Exception nameEx) {
									}
									errfullNameS=errfullNameS.trim();

									errdaysS=transactionsRS.getString("etdays");
									if (errdaysS==null) {
										errdaysS="";
									}
									errdaysS=errdaysS.trim();

									errreasonS=transactionsRS.getString("etrcode");
									if (errreasonS==null) {
										errreasonS="";
									}
									errreasonS=errreasonS.trim();

									errschoolS=transactionsRS.getString("etschool");
									if (errschoolS==null) {
										errschoolS="";
									}
									errschoolS=errschoolS.trim();

									try {
										myStaffIdS=transactionsRS.getString("etstaffid");
										errSubIdS=transactionsRS.getString("etsubid");
										errSubSsnS=transactionsRS.getString("etsubssn");
										}
										catch (Exception staffEx) {
											staffEx.printStackTrace();
											System.out.println("Days Comparison - Unable to get STAFFID for error report for days comparison in record #:  " + recCntrI);
										}

										if (myStaffIdS==null) {
											myStaffIdS="";
										}
										myStaffIdS=myStaffIdS.trim();

										if (errSubIdS==null) {
											errSubIdS="";
										}
										errSubIdS=errSubIdS.trim();
										if (errSubSsnS==null) {
											errSubSsnS="";
										}
										errSubSsnS=errSubSsnS.trim();

										singleRowV=new Vector(1, 1);
										singleRowV.addElement(errfullNameS);		//Name
										singleRowV.addElement(errssnS);				//SSN
										singleRowV.addElement(myStaffIdS);			//ID
										singleRowV.addElement(errsdateS);			//Start date
										singleRowV.addElement(erredateS);			//End date
										singleRowV.addElement(errreasonS);			//Reason code
										// If the days text cannot be parsed, the catch below
										// builds the same row with the raw days text instead, so
										// each failing transaction adds one row and one error
										// count either way.
										errdaysF=Float.valueOf(errdaysS).floatValue();
										//Days
										myOutputDayS=formatDaysForOutput(errdaysF, 5);
										singleRowV.addElement(myOutputDayS);
										singleRowV.addElement(errSubSsnS);			//SUB SSN
										singleRowV.addElement(errSubIdS);				//SUB ID
										singleRowV.addElement(errschoolS);			//School
										singleRowV.addElement(errsFoundS);//Errors found
										errorStaffRowsV.addElement(singleRowV);
										ttlErrorsI++;
									}//try
									catch (Exception storeintegerrvals) {
										// Fallback row used when gathering or formatting a value
										// throws part way; fields not reached keep "unk".
										storeintegerrvals.printStackTrace();
										singleRowV=new Vector(1, 1);
										singleRowV.addElement(errfullNameS);		//Name
										singleRowV.addElement(errssnS);			//SSN
										singleRowV.addElement(myStaffIdS);			//ID
										singleRowV.addElement(errsdateS);			//Start date
										singleRowV.addElement(erredateS);			//End date
										singleRowV.addElement(errreasonS);			//Reason code
										singleRowV.addElement(errdaysS);//Days
										singleRowV.addElement(errSubSsnS);			//SUB SSN
										singleRowV.addElement(errSubIdS);				//SUB ID
										singleRowV.addElement(errschoolS);			//School
										singleRowV.addElement(errsFoundS);//Errors found
										errorStaffRowsV.addElement(singleRowV);
										ttlErrorsI++;
									}
								}
						}
					}	//MAIN loop - records
					while (transactionsRS.next());

					// The output file is closed after the last row has been processed.
					pw.close();
				} //End if there are transactions
				else {	//Shouldn't happen, but just in case
					// Reported as a selection failure, and nothing is written.
					System.out.println("Cannot access transactionsRS.first()");
					fileErrorB=true;
					myDialog=new showDialog(thisPane, "No transactions were selected for integration into McAleer.\n", true);
					return;
				}
			}
		 	catch ( SQLException sqlEx ) {					//We corner this error but we cannot quit
				sqlEx.printStackTrace();
			}
		}
		catch ( Exception writeatndrecstofileerr) {
			writeatndrecstofileerr.printStackTrace();
			writeatndrecstofileerr.printStackTrace();
			myDialog=new showDialog(thisPane, "Problem creating the output data file.\n\nERROR:\n\n" + writeatndrecstofileerr.toString(), true);
		}
	}

	//grabs the fields of the current staff attendance record
	void getStaffRSFields(ResultSet myrs) {
		// Every field is cleared first, so if a read throws part way the fields already read keep
		// this row's values and the rest stay blank or zero instead of holding the previous row's.
		currStaffIdS="";
		currSsnS="";
		currSchS="";
		currSdateS="";
		currEdateS="";
		currRcodeS="";
		currSubIdS="";
		schnumS="";
		currSubSsnS="";
		currLnameS="";
		currFnameS="";
		currSubLnameS="";
		currSubFnameS="";
		currJobNumS="";
		currEmpTypeS="";

		currDaysF=0.0f;
		ttlDaysF=0.0f;
		currHoursF=0.0f;
		ttlHoursF=0.0f;

		try {
			currStaffIdS=myrs.getString("etstaffid");
			if (currStaffIdS==null) {
				currStaffIdS="";
			}
			currStaffIdS=currStaffIdS.trim();

			currSsnS=myrs.getString("etteassn");
			if (currSsnS==null) {
				currSsnS="";
			}
			currSsnS=currSsnS.trim();

			currLnameS=myrs.getString("etlname");
			if (currLnameS==null) {
				currLnameS="";
			}
			currLnameS=currLnameS.trim();

			currFnameS=myrs.getString("etfname");
			if (currFnameS==null) {
				currFnameS="";
			}
			currFnameS=currFnameS.trim();

			currSchS=myrs.getString("etschool");
			if (currSchS==null) {
				currSchS="";
			}
			currSchS=currSchS.trim();

			currSdateS=myrs.getString("etsdate");
			if (currSdateS==null) {
				currSdateS="";
			}
			currSdateS=currSdateS.trim();

			currEdateS=myrs.getString("etedate");
			if (currEdateS==null) {
				currEdateS="";
			}
			currEdateS=currEdateS.trim();

			currRcodeS=myrs.getString("etrcode");
			if (currRcodeS==null) {
				currRcodeS="";
			}
			currRcodeS=currRcodeS.trim();

			currSubIdS=myrs.getString("etsubid");
			if (currSubIdS==null) {
				currSubIdS="";
			}
			currSubIdS=currSubIdS.trim();

			schnumS=myrs.getString("etschool");
			if (schnumS==null) {
				schnumS="";
			}
			schnumS=schnumS.trim();

			currSubSsnS=myrs.getString("etsubssn");
			if (currSubSsnS==null) {
				currSubSsnS="";
			}
			currSubSsnS=currSubSsnS.trim();

			currSubLnameS=myrs.getString("etsublname");
			if (currSubLnameS==null) {
				currSubLnameS="";
			}
			currSubLnameS=currSubLnameS.trim();

			currSubFnameS=myrs.getString("etsubfname");
			if (currSubFnameS==null) {
				currSubFnameS="";
			}
			currSubFnameS=currSubFnameS.trim();

			// getFloat returns 0 for a SQL NULL, so a missing days or hours value counts as zero
			// in audit 2.
			currDaysF=myrs.getFloat("etdays");
			currDaysS="";
			currDaysS=currDaysS+currDaysF;
			ttlDaysF=currDaysF;			//Initialize the totals

			currHoursF=myrs.getFloat("ethrs");
			currHoursS="";
			currHoursS=currHoursS+currHoursF;
			ttlHoursF=currHoursF;			//Initialize the totals

			// Job number and employee type are kept for the current row; the written file reads
			// these columns from the result set directly.
			currJobNumS=myrs.getString("etchar2");	//Job number
			if (currJobNumS==null) {
				currJobNumS="";
			}
			currJobNumS=currJobNumS.trim();
			
			currEmpTypeS=myrs.getString("etchar3");	//Employee type
			if (currEmpTypeS==null) {
				currEmpTypeS="";
			}
			currEmpTypeS=currEmpTypeS.trim();
			
		}
		catch (Exception rsEx) {
			rsEx.printStackTrace();
			System.out.println("Unable to get info for staff file processing");
			if (myrs==null) {
				System.out.println("The result set passed to this method is null");
			}
		}
	}	//getStaffRSFields()

	//Return true if the number of days is within the range, return false if not
	boolean checkDaysVsDateRange(float myUsersDaysF, float myUsersHoursF) {
		// Accepts any row with non-zero hours; for a days-only row it compares the days with the
		// working days between the row's start and end dates and returns false when they do not
		// fit. Any exception also returns false, which raises error 5.
		try {
			//Records with hours are not checked:
			if (myUsersHoursF!=0.0f) {
				// Hour-based transactions are not checked against the date range.
				return true;
			}

			if (transactionsRS==null) {
				System.out.println("Result Set is null - can not get dates in 'checkDaysVsDateRange'");
				return false;
			}
			
			// getNumDaysInRange reads its dates by position as MM/dd/yyyy and returns 0 for text
			// of any other length, so the parsed dates must come out in that form.
			String startDayS = MiscFunctions.parseDate(currSdateS, 9);
			String endDayS = MiscFunctions.parseDate(currEdateS, 9);

			int numDaysI=getNumDaysInRange(startDayS, endDayS);
			String numDaysS="";
			numDaysS=numDaysS+numDaysI;
			float numDateRangeDaysF=Float.valueOf(numDaysS).floatValue();

			// A one-day range accepts any days value above 0 and up to 1, so a half day on a
			// single date passes.
			if (numDateRangeDaysF==1.0f && myUsersDaysF>0.0f && myUsersDaysF<=1.0f) {
				return true;
			}
			if (numDateRangeDaysF==myUsersDaysF) {
				return true;
			}
			else {
				// Otherwise the range may exceed the days by 0 to 0.99: five working days with 4.5
				// days gives 0.5 and passes, 3 days gives 2 and fails, and 6 days gives -1 and
				// fails.
				float diffF=numDateRangeDaysF-myUsersDaysF;
				if ((diffF>=0.0f) && (diffF<=0.99f)) {
return true;
				}
return false;			//THE USER ENTERED DATES AND AMOUNTS DON'T COINCIDE!!!
			}
		}
		catch (Exception dateEx) {
			dateEx.printStackTrace();
		}

		return false;
	} //checkDaysVsDateRange()

	int getNumDaysInRange(String startDayS, String endDayS) {
	//Dates must be in MM/dd/yyyy form
		int numDaysI=0;
		// Counts working days between two MM/dd/yyyy dates, end date included; returns 0 when
		// either date is not ten characters or on a parse failure.
		try {
			if (startDayS==null) {
				startDayS="";
			}
			startDayS=startDayS.trim();
			if (endDayS==null) {
				endDayS="";
			}
			endDayS=endDayS.trim();

			if (startDayS.length()!=10) {
				return numDaysI;
			}

			String myStartYearS=startDayS.substring(6, 10);
			String myStartMonthS=startDayS.substring(0, 2);
			String myStartDayS=startDayS.substring(3, 5);
			int myStartYear=Integer.parseInt(myStartYearS);
			int myStartMonth=Integer.parseInt(myStartMonthS);
			int myStartDay=Integer.parseInt(myStartDayS);

			GregorianCalendar startGC=new GregorianCalendar(myStartYear, myStartMonth-1, myStartDay);

			if (endDayS.length()!=10) {
				return numDaysI;
			}
			String myendYearS=endDayS.substring(6, 10);
			String myendMonthS=endDayS.substring(0, 2);
			String myendDayS=endDayS.substring(3, 5);
			int myendYear=Integer.parseInt(myendYearS);
			int myendMonth=Integer.parseInt(myendMonthS);
			int myendDay=Integer.parseInt(myendDayS);

			GregorianCalendar endGC=new GregorianCalendar(myendYear, myendMonth-1, myendDay);

			//Now calculate and return the number of days:
			numDaysI=1;
			// For different dates the count starts at 1 for the end date, which is not itself
			// tested, and adds one for each day from the start up to the day before the end that
			// is neither a holiday nor a weekend.
			if (!startDayS.equals(endDayS)) { //More than one day
						String tempDateS="";
						SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
				//Counts each working day before the end date:
						while (startGC.before(endGC)) {
							// Monday to Friday of one week with no holidays adds Monday through
							// Thursday to the starting 1, giving 5; Saturday to Monday skips both
							// weekend days and gives 1.
							tempDateS=sdf.format(startGC.getTime());
							tempDateS=tempDateS.trim();
							if (!checkDateForHoliday(tempDateS) && !checkDateForWeekEnd(tempDateS)) {
								numDaysI++;
							}
							startGC.add(GregorianCalendar.DATE, 1);
						}//while
				}
			else { //the 2 dates were the same, so we need to check it for holidays and weekends:
				// When the dates are equal the single day counts as 1, or as 0 if it is a holiday
				// or a weekend. Each day tested runs one calendar query.
				if (checkDateForHoliday(startDayS) || checkDateForWeekEnd(startDayS)) {
					numDaysI--;
				}
			}
		}
		catch (Exception getnodaysrng) {
			getnodaysrng.printStackTrace();
		}

		return numDaysI;
	}

	//true if the date is in calendar as a holiday, or not a workday
	boolean checkDateForHoliday(String myDateS) {
		// Returns true when the calendar has any row covering the date for the current
		// transaction's school, site "700" or no school, in the district or with no district, and
		// in the current year when that is known; any query failure returns false, so the day
		// counts as a working day.
		try {
			String calSQL="select distinct clyear, clschool, clstart, clend, cltype from calendar WHERE ";

			if (myDateS==null) {
				myDateS="";
			}
			myDateS=myDateS.trim();
			calSQL+=("(clstart <= '" + myDateS + "' and clend >= '" + myDateS + "') ");
			// Rows of the five listed calendar types are excluded, so they never mark a date as a
			// holiday.
			calSQL+="AND cltype <> '10' and cltype <> '40' and cltype <> '60' and cltype <> '20' and cltype <> '50' ";
			// currSchS is the school of the transaction being processed, so holidays are checked
			// per row's school.
			calSQL+=("AND (clschool = '" + currSchS + "' or clschool = '700' or ");
			calSQL+=("clschool = '' or clschool is null) ");
			calSQL+=(" AND (cldistrict = '" + schoolDistS + "' or " +
				"cldistrict is null or cldistrict='') ");
			try {
				getCurrYear gc=new getCurrYear(master.getConnection());
				String myYear=gc.getDate();
				if (myYear==null) {
					myYear="";
				}
				myYear=myYear.trim();
				if (!myYear.equals("")) {
					calSQL+=("AND clyear = '" + myYear + "' ");
				}
			}
			catch (Exception yearEx) {
			}
			calSQL+="ORDER BY clschool, clstart, clend";
			ResultSet calendarRS=null;
			try {
				calendarRS=dl.executeQuery(calSQL, false);
			}
			catch (Exception rsEx2) {
				rsEx2.printStackTrace();
				System.out.println("calSQL is: " + calSQL + " --- in 'getCalendarValues'");
				return false;
			}

			try {
				calendarRS.first();
			}
			catch (Exception rsEx) {
				rsEx.printStackTrace();
				return false;
			}

			// Only whether at least one row exists matters; the result set is closed on both
			// paths.
			if (calendarRS.first()) {
				try {
					calendarRS.close();   //close the result set
				}
				catch(Exception e) {	}
			return true;
			}
			else {
				try {
					calendarRS.close();   //close the result set
				}
				catch(Exception e2) {	}
				//NOT A HOLIDAY, BUT MIGHT BE A WEEKEND DAY
			}
		}
		catch (Exception calEx) {
			calEx.printStackTrace();
		}//No days found

		return false;
	} //checkDateForHoliday(String myDateS)

//a day may not be a holiday but could still be a Saturday or Sunday
	boolean checkDateForWeekEnd(String myDateS) {
		// Returns true for Sunday (DAY_OF_WEEK 1) or Saturday (7). A blank or unparsable date
		// makes createDate return null, the call on it throws, and the day is treated as not a
		// weekend.
		boolean onWeekEndB=false;
		try {
			if(myDateS==null) {
				myDateS="";
			}
			myDateS=myDateS.trim();
			Calendar calDate=createDate(myDateS);
			int dayOfWeekI=calDate.get(Calendar.DAY_OF_WEEK);

			if (dayOfWeekI==1 || dayOfWeekI==7) {
				onWeekEndB=true;
			}
		}
		catch (Exception holEx) {
			holEx.printStackTrace();System.out.println("In checkDateForWeekEnd");
			System.out.println("Unable to determine if date:  " + myDateS + " falls on a Saturday or Sunday.");
		}
		return onWeekEndB;
	}

	Calendar createDate(String myDate) {
		// Reads MM/dd/yyyy by position into a calendar; blank input, null input or any parse
		// failure returns null.
		GregorianCalendar returnDate=null;
		try {
			if (myDate.equals("")) {
				return null;
			}

			String myYearS=myDate.substring(6, 10);
			String myMonthS=myDate.substring(0, 2);
			String myDayS=myDate.substring(3, 5);
			int myYear=Integer.parseInt(myYearS);
			int myMonth=Integer.parseInt(myMonthS);
			int myDay=Integer.parseInt(myDayS);

			returnDate=new GregorianCalendar(myYear, myMonth-1, myDay);
		}
		catch (Exception dateEx) {
			dateEx.printStackTrace();
			return null;
		}

		return returnDate;
	}

	//Converts yyyy-mm-dd to mmddyy
	String convertDate(String recsDateS) {
		// Blank input gives ""; anything not ten characters long or lacking two hyphens is
		// returned unchanged.
		String newDateS="";
		try {
			if (recsDateS==null) {
				recsDateS="";
			}
			recsDateS=recsDateS.trim();
			if (recsDateS.equals("")) {
				return newDateS;
			}
			
			int inDateI=recsDateS.length();
			if (inDateI!=10) {
				return recsDateS;
			}

			int firstHyphLocI=recsDateS.indexOf("-", 0);
			if (firstHyphLocI<0) {
				return recsDateS;
			}
			int secHyphLocI=recsDateS.indexOf("-", firstHyphLocI+1);
			if (secHyphLocI<0) {
				return recsDateS;
			}
			String yrS, monthS, dayS;
			try {
				// The two-digit year is always taken from characters 2 and 3, while month and day
				// are taken between the hyphens.
				yrS=recsDateS.substring(2, 4);
				monthS=recsDateS.substring(firstHyphLocI+1, secHyphLocI);
				dayS=recsDateS.substring(secHyphLocI+1, 10);
			}
			catch (Exception parseEx) {
				return recsDateS;
			}

			newDateS=monthS+dayS+yrS;	//1975-05-09 ==> 050975
		}
		catch (Exception dateConvEx) {
			dateConvEx.printStackTrace();
			System.out.println("Unable to convert the date: " + recsDateS + " in 'convertDate'");
			return newDateS;
		}

		return newDateS;
	}

	//adds a decimal and two zeros to the end if none present
	//returns false if the field is empty, else true
	boolean fixAmtWithDecimal(JTextField myTextFieldT) {
		// Returns false for a blank field and true otherwise, writing ".00" onto a value without a
		// decimal point, so "12" becomes "12.00" and "12.5" stays as it is.
		try {
			String textValS=myTextFieldT.getText();
			if (textValS==null) {
				textValS="";
			}
			textValS=textValS.trim();
			if (textValS.equals("")) {
				return false;
			}
			int decLocI=textValS.indexOf(".");
			if (decLocI<0) {
				textValS=textValS+".00";
				myTextFieldT.setText(textValS);
			}
		}
		catch (Exception decimalEx) {
		}

		return true;
	} 

	//Formats days with two decimals, padded with leading zeros to at least minlenI chars
	String formatDaysForOutput(float myTtlDaysF, int minlenI) {
		// Formats a days value with exactly two decimals and left zero padding to at least minlenI
		// characters.
		String outAmtS="";
		// Any minimum below 5 is raised to 5.
		if (minlenI < 5) {
			minlenI = 5;
		}

		try {
			outAmtS=outAmtS+myTtlDaysF;
		}
		catch (Exception storeEx) {
			storeEx.printStackTrace();
			System.out.println("Unable to convert this amount to a string: " + myTtlDaysF + " - returning 'unk' in method 'formatDaysForOutput'");
			return "unk";
		}

		try {
			int decLocI=outAmtS.indexOf(".");
			if (decLocI<0) {
				outAmtS=outAmtS+".00";
			}
			else {
				String remS="";
				try {
					// Decimals are cut rather than rounded: "0.333" keeps "33", and "2.5" has only
					// one decimal, so the fallback below adds a zero to give "2.50".
					remS=outAmtS.substring(decLocI+1, decLocI+3);
				}
				catch (Exception remEx2) {
					try {
						remS=outAmtS.substring(decLocI+1, decLocI+2);
						remS=remS+"0";
					}
					catch (Exception remEx3) {
						remS="00";
					}
				}
				if (remS==null) {
					remS="";
				}
				remS=remS.trim();
				outAmtS=outAmtS.substring(0, decLocI+1)+remS;
			}
		}
		catch (Exception formatDayAllEx) {
			return "";
		}

		if (outAmtS==null) {
			outAmtS="";
		}
		
		outAmtS=outAmtS.trim();
		if (outAmtS.equals("")) {
			outAmtS="0.00";
		}
		
		// Zeros are added on the left until the minimum is met, so "2.50" with a minimum of 5
		// becomes "02.50".
		if (outAmtS.length()<minlenI){
			while(outAmtS.length()<minlenI) {
				outAmtS="0"+outAmtS;
			}
		}

		return outAmtS;
	}

	void showDate(JTextField datetxt, Container inpane) {
		// Rewrites compact input into slashed form before opening the picker, then writes the
		// picked date back into the field after FormatDate and makeDate; failures show a dialog on
		// the given pane.
		String curDateStr = datetxt.getText();

		try {
			// Six characters are read as MMDDYY and eight characters without a slash as MMDDYYYY,
			// each becoming MM/DD/YY or MM/DD/YYYY.
			if ( curDateStr.length() == 6 ) {
				String month = curDateStr.substring(0,2);
				String day   = curDateStr.substring(2,4);
				String year  = curDateStr.substring(4,6);
				curDateStr   = month + "/" + day + "/" + year;
			}

			else if ( curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
				String month = curDateStr.substring(0,2);
				String day   = curDateStr.substring(2,4);
				String year  = curDateStr.substring(4,8);
				curDateStr   = month + "/" + day + "/" + year;
			}

			if (curDateStr!=null) {
				curDateStr=curDateStr.trim();
			}

			// GetADate starts from the current field text and returns the user's choice in
			// UsersInputDate; a null choice becomes an empty string.
			GetADate newDate=new GetADate(curDateStr);
			String newDateStr = newDate.UsersInputDate;

			if (newDateStr==null) {
				newDateStr="";
			}
			FormatDate fd=new FormatDate(newDateStr);
			String formDateStr=fd.returnFormattedDate;
			String finDateStr=MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
			datetxt.setText(finDateStr);
		}
		catch (Exception showdate) {
			showdate.printStackTrace();
			if (inpane!=null) {
				try {
	myDialog=new showDialog (inpane, "Unable to show the date dialog", true);
				}
				catch(Exception showasofdateerrdia) {
				}
			}
		}
	}

	String truncAppendData(String data, int length, String appendValS, boolean appendFrontBool) {
		// Trims the value, then cuts it to length from the left or pads it with appendValS at the
		// front or back; "12345" with length 9, "0" and front padding becomes "000012345", and a
		// null pad value means a space.
		if (data==null) {
			data="";
		}
		data=data.trim();

		if (appendValS==null) { //The default is a space
			appendValS=" ";
		}

		if (data.length() > length) {
			data=data.substring(0,length);
		}
		else if (data.length()<length) {
			while (data.length() < length) { //append characters to format file
				if (appendFrontBool) {
					data=appendValS+data;
				}
				else {
					data+=(appendValS);
				}
			}
		}

		return data;
	}

	// Get our "version"
	String getVersion() {
		// Fixed version tag shown at the end of the frame title.
		String vers = "v08.26.11.1 MLM";

		return vers;
	}

	/**
	 * Resets every flag and counter and nulls nearly every field, including the grid, dialogs,
	 * result sets and preferences helpers' inputs, so no other method of this frame should run
	 * after it; any exception is ignored.
	 */
	void closeall() {
		try {
			hasKP=false;
			fileErrorB=false;
			printerBusy=false;
			transSelErrB=false;
			daysHashF=0.0f;
			hoursHashF=0.0f;
			currDaysF=0.0f;
			currHoursF=0.0f;
			ttlDaysF=0.0f;
			ttlHoursF=0.0f;
			errNameLengthI=20;
			screenWidth=0;
			screenHeight=0;
			ttlErrorsI=0;
			ttlTransactionsI=0;
			currJobNumS=null;
			currEmpTypeS=null;
			currStaffIdS=null;
			currLnameS=null;
			currFnameS=null;
			currSchS=null;
			currSdateS=null;
			currEdateS=null;
			currDaysS=null;
			currHoursS=null;
			currRcodeS=null;
			currSubSsnS=null;
			currSubIdS=null;
			currSubLnameS=null;
			schnumS=null;
			currSubFnameS=null;
			currSsnS=null;
			schoolNumS=null;
			schoolDistS=null;
			schoolNameS=null;
			Permit=null;
			userSelSchS=null;
			origSchoolS=null;
			mySchoolNameS=null;
			todayS=null;
			startDateS=null;
			endDateS=null;
			dateFrom=null;
			dateTo=null;
			school=null;
			myDrivePathS=null;
			myOutFileS=null;
			myDateRngAudS=null;
			mySubFundSrcAudS=null;
			chooser=null;
			thisPane=null;
			empmasterrecsRS=null;
			master=null;
			CodeTable=null;
			OkB=null;
			CancelB=null;
			jLabel1=null;
			jLabel2=null;
			jLabel3=null;
			jLabel4=null;
			jPanel1=null;
			jPanel2=null;
			jPanel3=null;
			jScrollPane1=null;
			transLabelPanel=null;
			transButtonPanel=null;
			StatusL=null;
			errorStaffRowsV=null;
			myDialog=null;
			PrintingDialog=null;
			PrinterPanel=null;
			PrintingLabel=null;
			printCancelB=null;
			myThread=null;
			codeTableHM=null;
			miscJD=null;
			transDateDescL=null;
			MapDriveL=null;
			startL=null;
			endL=null;
			schoolL=null;
			transSpacer1=null;
			fileSpacer2=null;
			fileSpacer3=null;
			fileSpacer4=null;
			miscOKB=null;
			miscCancelB=null;
			transStartDateT=null;
			transEndDateT=null;
			schoolCB=null;
			MapDriveT=null;
			miscPane=null;
			sdf=null;
			resultsJD=null;
			numRecordsProcessedL=null;
			daysHashL=null;
			hoursHashL=null;
			rptErrorsL=null;
			endJobL=null;
			resultsOKB=null;
			resultsPane=null;
			newDate=null;
			miscPanel1=null;
			miscPanel2=null;
			miscPanel3=null;
			miscButtonPanel=null;
			startDatePanel=null;
			endDatePanel=null;
			dateRangeAuditB=null;
			subfundsrcAuditB=null;
			hrsInDayT=null;
			transactionsRS=null;

			pw=null;
			panelbg=null;
		}
		catch (Exception closeallerr) {
		}
	}
	
}
