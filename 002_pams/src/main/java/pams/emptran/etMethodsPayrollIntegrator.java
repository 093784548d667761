/*
 * Exports staff attendance transactions from the empt0001 table to a comma-separated file, after
 * the user confirms how each reason code maps to an output code, and prints an error report and a
 * totals sheet. The first screen is a two-column From/To table. Its OK button saves the table to
 * OPTIONS_PATH, builds codeTableHM from it and opens a modal options dialog. That dialog's OK runs
 * validateDates, saveSetupOptionsToFile, getTransactions, writeToFile, print_Reports and
 * showSaveResultsScreen in that order. Later steps read fields the earlier ones set:
 * transactionsRS, empmasterrecsRS and transSelErrB from getTransactions, and errorStaffRowsV and
 * the totals from writeToFile. Within writeToFile, getStaffRSFields refreshes the curr* fields for
 * each row before the checks read them.
 */
package pams.emptran;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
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
import pams.empsub.CodeExtractor;
import pams.misc.DataLink;
import pams.misc.EmpFormPrinter;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.MyFileReader;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sped.seRedExport;

/**
 * A frame that also implements Runnable; the run method below is executed by the thread that
 * start() creates, so report building and printing happen off the button handler that requested
 * them.
 */
public class etMethodsPayrollIntegrator extends JFrame implements Runnable
{
	/**
	 * Passed as the second argument to dl.prepareStatement, but only for the HR employee-master
	 * query in getTransactions; the constructor overwrites the default with its last argument.
	 */
	boolean usecOfficeBool = true;
	/**
	 * All queries in this class are prepared through this object. If it cannot be built in the
	 * constructor it stays null, and each later prepareStatement call then throws inside that
	 * query's own catch block.
	 */
	DataLink dl = null;
	Connection empmastConn = null;
	Connection localConn = null;
	Connection coPostingConn = null;

	/**
	 * The curr* fields hold the transaction row currently being processed; getStaffRSFields
	 * overwrites them for every row, and the duplicate check, checkDaysVsDateRange,
	 * checkDateForHoliday (currSchS) and the error-row builder read them afterwards. schoolNumS
	 * and schoolDistS start as "000" and are replaced in createScreen.
	 */
	String currStaffIdS = "", currLnameS = "", currFnameS = "", currSchS = "", currSdateS = "", currEdateS = "",
			currDaysS = "", currHoursS = "", currRcodeS = "", currSubSsnS = "", currSubIdS = "", currSubLnameS = "",
			currSubFnameS = "", currSsnS = "", schoolNumS = "000", schoolDistS = "000", schoolNameS = "Unknown School",
			Permit = "";
	/**
	 * setupPATH and OPTIONS_PATH are relative paths, resolved against the process working
	 * directory. setupPATH holds key=value lines written by saveSetupOptionsToFile and read back
	 * in showMiscScreen. OPTIONS_PATH holds one From=To line per table row, written by
	 * saveReasonMappingToFile and read through CodeExtractor in setTableValues.
	 */
	String userSelSchS = "", origSchoolS = "", mySchoolNameS = "", todayS = "", startDateS = "", endDateS = "",
			dateFrom = "", dateTo = "", school = "", myDrivePathS = "", myOutFileS = "", myDateRngAudS = "",
			mySubFundSrcAudS = "", schnumS = "", setupPATH = "txt\\etMethodsPayrollIntegratorSetupOptions.txt",
			OPTIONS_PATH = "txt\\METHODS_TABLEVALUES.txt";
	/**
	 * A single chooser is reused for every click on the output-path field, so it keeps the
	 * directory from the previous selection.
	 */
	JFileChooser chooser = new JFileChooser();
	Container thisPane = null;
	boolean hasKP = false;
	/**
	 * Holds every employee-master row for the district. writeToFile rewinds it with first() and
	 * scans it once per transaction for the staff member and once for the sub, so the result set
	 * must support repositioning.
	 */
	ResultSet empmasterrecsRS = null;
	/**
	 * Chooses between the personalinfo table (columns pessn/pesid) and the empsub table (columns
	 * esssn/esstaffid), both in the master query of getTransactions and in the lookups of
	 * writeToFile.
	 */
	boolean usingHRBool = false;
	Master master;
	/**
	 * Supplies the school year that checkDateForHoliday adds to its calendar query.
	 */
	SysFile sysf = null;

	// //////////////////////////////////////////////
	// SCREEN 1
	// //////////////////////////////////////////////
	JTable CodeTable = null;
	miscButton OkB = new miscButton("OK");
	miscButton CancelB = new miscButton("CANCEL");
	GridLayout gridLayout1 = new GridLayout();
	/**
	 * Staff names on the error report are cut to this many characters, matching the 20-character
	 * width setFieldSizes gives column 0.
	 */
	int errNameLengthI = 20;
	JLabel jLabel1 = new JLabel(); // Please verify the translation table below.
	JLabel jLabel2 = new JLabel(); // Click on any code in the 'To:' column if a
									// change is needed.
	JLabel jLabel3 = new JLabel(); // If changes are desired in the 'From:' column,
									// you must change the manual.
	JLabel jLabel4 = new JLabel(); // Click 'Ok' to continue to create your file.
	JLabel startSpacer1L = new JLabel("");
	JLabel startSpacer2L = new JLabel("");
	JLabel StatusL = new JLabel(), PrintingLabel;
	JLabel endSpacer1L = new JLabel("");
	JLabel endSpacer2L = new JLabel("");
	JLabel teaSubLabelSpacerL = new JLabel("");
	JLabel dateRangeSpacerL = new JLabel("");
	JPanel jPanel1 = new JPanel(), jPanel2 = new JPanel(), jPanel3 = new JPanel();
	JScrollPane jScrollPane1 = new JScrollPane();
	/**
	 * Number of fields in every error row. BuildStaffHeader, BuildMessage and setFieldSizes all
	 * iterate columns 0 to numErrColsI-1, and writeToFile adds exactly twelve elements per error
	 * row, so all four must change together.
	 */
	int numErrColsI = 12;
	JPanel transLabelPanel = new JPanel();
	JPanel transButtonPanel = new JPanel();
	boolean fileErrorB = false;
	/**
	 * A Vector of per-transaction Vectors of Strings. writeToFile clears and fills it; run passes
	 * it to BuildMessage to print the error report.
	 */
	Vector errorStaffRowsV = new Vector<>(1, 1);
	showDialog myDialog;
	/**
	 * Set while a print job's dialog and thread exist, so a second print_Reports call does
	 * nothing. It is cleared by stop() or at the end of run.
	 */
	boolean printerBusy = false;
	JDialog PrintingDialog = null;
	JPanel PrinterPanel;
	miscButton cancelB = new miscButton("Cancel");
	int screenWidth = 0, screenHeight = 0;
	/**
	 * Non-null while a print job runs. run, BuildStaffHeader and BuildMessage poll it and stop
	 * early once stop() has cleared it.
	 */
	Thread myThread;
	/**
	 * Writer used only by saveReasonMappingToFile; the export file uses pw instead.
	 */
	PrintWriter prntWritr = null;
	/**
	 * Maps a transaction's trimmed etrcode value to the full To text chosen in the table, such as
	 * "S Sick Leave". Readers keep only the text before the first space, so the export and the
	 * error report show "S".
	 */
	HashMap codeTableHM = new HashMap<>();

	// //////////////////////////////////////////////
	// SECOND SCREEN
	// //////////////////////////////////////////////
	JDialog miscJD = null;
	PAMSLabel transDateDescL, MapDriveL;
	PAMSLabel startL, endL, schoolL;
	PAMSLabel transSpacer1 = new PAMSLabel(""), fileSpacer1 = new PAMSLabel(""), fileSpacer2 = new PAMSLabel(""),
			fileSpacer3 = new PAMSLabel(""), fileSpacer4 = new PAMSLabel("");
	miscButton miscOKB = new miscButton("Ok");
	miscButton miscCancelB = new miscButton("Cancel");
	JTextField transStartDateT, transEndDateT;
	JComboBox schoolCB;
	JTextField MapDriveT;
	Container miscPane;
	Calendar cal;
	SimpleDateFormat sdf;
	JDialog resultsJD = null;
	PAMSLabel numRecordsProcessedL, daysHashL, hoursHashL, rptErrorsL, endJobL;
	/**
	 * daysHashF and hoursHashF accumulate across the rows written to the export and are shown in
	 * the results dialog. ttlDaysF and ttlHoursF hold the current row's days and hours as set by
	 * getStaffRSFields.
	 */
	float daysHashF = 0, hoursHashF = 0, currDaysF = 0, currHoursF = 0, ttlDaysF = 0, ttlHoursF = 0;
	miscButton resultsOKB;
	Container resultsPane;
	GetADate newDate;
	boolean enteredGetADate = false;
	JPanel miscPanel1, miscPanel2, miscPanel3, miscButtonPanel, startDatePanel, endDatePanel;
	JRadioButton dateRangeAuditB = new JRadioButton("Audit Date Range (Warning Only)"),
			subfundsrcAuditB = new JRadioButton("Audit Missing/Invalid Sub Funding Source (Warning Only)");
	/**
	 * writeToFile reads this field's text as hours per day when a row reports hours instead of
	 * days; a blank value falls back to "8.0".
	 */
	JTextField hrsInDayT = new JTextField("8.0");
	ResultSet transactionsRS = null;
	/**
	 * getTransactions sets this whenever a query fails or returns no rows; the options OK handler
	 * then stops before writing the file.
	 */
	boolean transSelErrB = false;

	PrintWriter pw = null;
	/**
	 * ttlTransactionsI is the full row count of transactionsRS, error rows included. ttlErrorsI
	 * counts the rows added to errorStaffRowsV. Both appear on the summary report and in the
	 * results dialog.
	 */
	int ttlTransactionsI = 0;
	int ttlErrorsI = 0;
	Color panelbg = new Color(102, 153, 153);

	/**
	 * Constructor
	 */
	public etMethodsPayrollIntegrator(Master m, // master
			boolean inusingHRBool, // using hr system
			Connection inempmastConn, // empmast connection
			Connection inlocalConn, // local connection
			Connection inCoPostingConn, // co-posting connection
			boolean usecoBool)
	{
		// A failure to build the DataLink is only printed; the screen is still built, and the
		// queries that need dl report their own errors later.
		try
		{
			dl = new DataLink(m);
		} catch (Exception setdl)
		{
			setdl.printStackTrace();
		}

		this.usecOfficeBool = usecoBool;
		this.usingHRBool = inusingHRBool;
		this.empmastConn = inempmastConn;
		this.localConn = inlocalConn;
		this.coPostingConn = inCoPostingConn;
		this.master = m;
		// Built from the same master; it is read later only for the school year in
		// checkDateForHoliday.
		this.sysf = new SysFile(this.master);
		this.thisPane = this.getContentPane();

		try
		{
			// createScreen must finish before the code below, because it creates CodeTable with
			// one row per reason code and setTableValues fills those rows.
			createScreen();
		} catch (Exception e)
		{
			e.printStackTrace();
		}

		// When a saved mapping file exists, both the From codes and their saved To values are
		// loaded. Otherwise only the From column is filled and the To column starts empty. Column
		// 1 is the To column, which gets the drop-down editor.
		File inFile = new File(this.OPTIONS_PATH);
		if (inFile.exists())
			setTableValues(this.CodeTable.getRowCount(), this.CodeTable.getColumnModel().getColumn(1), true);
		else
		{
			System.out.println("The file: " + this.OPTIONS_PATH + " was not found.");
			setTableValues(this.CodeTable.getRowCount(), this.CodeTable.getColumnModel().getColumn(1), false);
		}

		// The frame is shown at the end of the constructor, so the caller gets a visible first
		// screen once construction returns.
		setSize(800, 600);
		setVisible(true);

	}// constructor

	/**
	 * METHOD CREATESCREEN
	 */
	void createScreen() throws Exception
	{
		// If the master cannot supply the district, school or name, the defaults declared on the
		// fields stay in place and the user gets a message; construction continues.
		try
		{
			// Get the info we need from the master
			schoolDistS = master.getDistrict();
			schoolNumS = master.getSchool();
			schoolNameS = master.getSchoolName();
		} catch (Exception getSchInfoEx)
		{
			myDialog = new showDialog(this.thisPane, "Unable to extract your school's information\n\nfrom the master.",
					true);
		}

		// When master.pk is "Y", the district, school number and Permit values come from the
		// secadd object instead of the master, overriding the values read above.
		if (master.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;

			secadd thisAdd = new secadd(master, "Staff", "Post Transactions");
			this.Permit = thisAdd.passType;
			this.schoolNumS = thisAdd.schoolNumberS;
			this.schoolDistS = thisAdd.schoolDistrictS;

			if (this.schoolNumS == null)
				this.schoolNumS = "";
			this.schoolNumS = this.schoolNumS.trim();

			if (this.schoolDistS == null)
				this.schoolDistS = "";
			this.schoolDistS = this.schoolDistS.trim();

		}// end if key

		// Null and surrounding spaces are removed after both paths, so later equals and trim calls
		// on these fields need no null test.
		if (this.schoolNumS == null)
			this.schoolNumS = "";
		this.schoolNumS = this.schoolNumS.trim();

		if (this.schoolDistS == null)
			this.schoolDistS = "";
		this.schoolDistS = this.schoolDistS.trim();

		if (this.schoolNameS == null)
			this.schoolNameS = "";
		this.schoolNameS = this.schoolNameS.trim();

		// origSchoolS keeps the site number used for the title and report headers. It is also
		// compared with "700" in getSchools and showMiscScreen to decide whether the school list
		// offers a blank "all schools" entry.
		this.origSchoolS = this.schoolNumS;
		this.mySchoolNameS = this.schoolNameS;

		if (this.mySchoolNameS == null)
			this.mySchoolNameS = "";
		this.mySchoolNameS = this.mySchoolNameS.trim();

		// The model's row count comes from the same code list that setTableValues iterates, so
		// every reason code gets exactly one row.
		this.CodeTable = new JTable(getTableModel());
		// Column dragging is disabled because the code reads and writes the JTable by column index
		// 0 and 1; reordering would swap which view index holds From and which holds To.
		this.CodeTable.getTableHeader().setReorderingAllowed(false);

		this.jScrollPane1 = new JScrollPane(this.CodeTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		try
		{
			new ExcelAdapter(this.CodeTable);
		} catch (Exception setexceladapter)
		{
			System.out.println("exception setexceladapter is:  " + setexceladapter);
		}

		this.jScrollPane1.setBackground(this.panelbg);
		this.jPanel1.setBackground(this.panelbg);
		this.jPanel3.setBackground(this.panelbg);
		this.jPanel3.setBackground(this.panelbg);

		// The title shows the site number and name resolved above, plus the fixed string from
		// getVersion.
		setTitle("Conversion Monitor/Integrator     Site : " + this.origSchoolS + " " + this.mySchoolNameS
				+ "     etMethodsPayrollIntegrator " + getVersion());

		this.thisPane.setLayout(new BorderLayout());
		this.thisPane.setBackground(this.panelbg);

		// The OK handler refuses to continue while any To cell is blank. It then saves the table
		// to the mapping file so the next run reloads it, builds codeTableHM, which writeToFile
		// and BuildMessage depend on, and only then opens the options dialog, which is modal and
		// blocks this handler until it closes.
		this.OkB.addActionListener(new java.awt.event.ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				try
				{
					// Reads the model directly by index. A null cell makes toString throw; the
					// empty catch leaves tS as "", so an unset cell counts as blank as well.
					for (int ntI = 0; ntI < etMethodsPayrollIntegrator.this.CodeTable.getModel().getRowCount(); ntI++)
					{
						String tS = "";
						try
						{
							tS = etMethodsPayrollIntegrator.this.CodeTable.getModel().getValueAt(ntI, 1)
									.toString();
						} catch (Exception testmapval)
						{
						}
						if (tS == null)
							tS = "";
						tS = tS.trim();
						if (tS.equals(""))
						{
							etMethodsPayrollIntegrator.this.myDialog = new showDialog(
									etMethodsPayrollIntegrator.this.thisPane,
									"One or more of the fields are empty in the 'TO' column.\n\n", true);
							return;
						}// end if
					}// end for
						// save the from and to from the table to the file

					etMethodsPayrollIntegrator.this.saveReasonMappingToFile();

					// Map the contents of the table to the code lookup
					etMethodsPayrollIntegrator.this.restoreReasonMappingFromFile();

					// now we're ready to move to the next screen
					etMethodsPayrollIntegrator.this.showMiscScreen();
				} catch (Exception okactionerr)
				{
					System.out.println("inside of ok button action, exception 'okactionerr' is:  "
							+ okactionerr.toString());
					etMethodsPayrollIntegrator.this.myDialog = new showDialog(etMethodsPayrollIntegrator.this.thisPane,
							"Problem found:\n\nERROR:\n\n" + okactionerr.toString() + "\n\n", true);
				}
			}
		});

		this.jLabel1.setHorizontalAlignment(SwingConstants.CENTER);

		this.jLabel1.setText("Please verify the translation table below.");
		this.jPanel3.setLayout(this.gridLayout1);

		this.gridLayout1.setRows(4);

		this.jLabel2.setHorizontalAlignment(SwingConstants.CENTER);

		this.jLabel2.setText("Click on any code in the 'To:' column if a change is needed.");

		this.jLabel3.setHorizontalAlignment(SwingConstants.CENTER);

		this.jLabel3.setText("If changes are desired in the 'From:' column, you must change the manual.");

		this.jLabel4.setHorizontalAlignment(SwingConstants.CENTER);

		this.jLabel4.setText("Click 'Ok' to continue to create your file.");

		// closeall sets most fields to null before the frame is hidden, so any handler on this
		// frame that runs afterwards would fail on those nulls.
		this.CancelB.addActionListener(new java.awt.event.ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				etMethodsPayrollIntegrator.this.closeall();
				// close form
				etMethodsPayrollIntegrator.this.setVisible(false);
			}
		});

		// Layout is the code table in the centre, the status label and OK/Cancel in the south, and
		// the four instruction labels in a four-row grid in the north.
		this.thisPane.add(this.jPanel2, BorderLayout.CENTER);

		this.jPanel2.setBackground(this.panelbg);

		this.jPanel2.add(this.jScrollPane1, null);

		this.thisPane.add(this.jPanel1, BorderLayout.SOUTH);

		this.jPanel1.setLayout(new BorderLayout());

		this.jPanel1.add(this.transLabelPanel, BorderLayout.NORTH);
		this.jPanel1.add(this.transButtonPanel, BorderLayout.SOUTH);

		this.StatusL.setText("");
		this.transLabelPanel.add(this.StatusL, null);
		this.transLabelPanel.setBackground(this.panelbg);
		this.transButtonPanel.setBackground(this.panelbg);
		this.transButtonPanel.add(this.OkB, null);
		this.transButtonPanel.add(this.CancelB, null);
		this.thisPane.add(this.jPanel3, BorderLayout.NORTH);

		this.jPanel3.add(this.jLabel1, null);
		this.jPanel3.add(this.jLabel2, null);
		this.jPanel3.add(this.jLabel3, null);
		this.jPanel3.add(this.jLabel4, null);

	}// end method

	/**
	 * Fills column 0 with the reason codes read from the code reader under the "etrcode" code, one
	 * row per key in TreeMap key order, and installs a drop-down editor on the To column built
	 * from getTranslationCodes. With filePresent true it also fills column 1 from the mapping
	 * file. The rows argument is CodeTable's row count, which getTableModel sized from the same
	 * code list.
	 */
	void setTableValues(int rows, TableColumn column, boolean filePresent)
	{
		try
		{
			TreeMap codes = new TreeMap<>();
			codes = this.master.getCodeReader().getCodes(this.master.getCodeReader().getDBCode("etrcode"), true);
			JComboBox jcb = null;
			// With no mapping file, every parsed code is written to the next row whatever its
			// content, and the To column stays empty until the user picks values.
			if (!filePresent)
			{
				int cnt = 0;
				for (Iterator it = codes.keySet().iterator(); it.hasNext();)
				{
					Object obj = it.next();
					this.CodeTable.getModel().setValueAt(MiscFunctions.codeReaderParser(codes, obj, 0), cnt, 0);
					cnt++;
				}

				jcb = new JComboBox<>(getTranslationCodes());
				jcb.setMaximumRowCount(15);
				column.setCellEditor(new DefaultCellEditor(jcb));
			} // end if
			else try
			{
				// In this branch nullCheck is true for a string with content, as in writeToFile's
				// output-path test. A blank parsed code is written to row cnt without advancing
				// cnt, so the next code overwrites it and blanks do not take up rows.
				int rowCount = rows;
				int cnt = 0;
				Iterator it = null;
				for (it = codes.keySet().iterator(); it.hasNext();)
				{
					Object obj = it.next();
					String s = null;
					s = MiscFunctions.codeReaderParser(codes, obj, 0);
					if (!MiscFunctions.nullCheck(s))
					{
						this.CodeTable.setValueAt(s, cnt, 0);
					} else
					{
						s = s.trim();
						this.CodeTable.setValueAt(s, cnt, 0);
						cnt++;
					}
					jcb = new JComboBox<>(getTranslationCodes());
					jcb.setMaximumRowCount(15);
					column.setCellEditor(new DefaultCellEditor(jcb));
				}

				// Looks up each From value in the mapping file, splitting each line at "=", and
				// puts the matching To text in column 1.
				for (int ii = 0; ii < rowCount; ii++)
				{
					this.CodeTable.setValueAt(
							CodeExtractor.getValue(this.CodeTable.getValueAt(ii, 0), this.OPTIONS_PATH, "="), ii, 1);
				}// end for

				jcb = new JComboBox<>(getTranslationCodes());
				jcb.setMaximumRowCount(15);
				column.setCellEditor(new DefaultCellEditor(jcb));

				// replace missing 'To' values with blanks
				for (int ii = 0; ii < rowCount; ii++)
				{
					// Any To cell still empty or null after the lookup is set to "", which the OK
					// handler then reports as a blank To field.
					if (!MiscFunctions.nullCheck((String) this.CodeTable.getValueAt(ii, 1)))
						this.CodeTable.setValueAt("", ii, 1);
				}// end for
			} catch (Exception e)
			{
				System.out.println(e);
			}

		} catch (Exception settblvalserr)
		{
			System.out.println("in method 'setTableValues', exception 'settblvalserr' is:  " + settblvalserr.toString());
		}
	}// end method

	/**
	 * Returns the To choices for the drop-down, each in the form "code description". Only the text
	 * before the first space is exported; for example "XL Leave W/O Pay" becomes "XL" in the file.
	 */
	Vector getTranslationCodes()
	{
		Vector transCodes = new Vector<>(1, 1);

		try
		{
			// Reads the "methods_translation_codes" list from the manual. A read failure is only
			// printed, and the built-in list below is used instead.
			manualReader mymr = new manualReader();
			transCodes = mymr.getVector("methods_translation_codes");
			mymr = null;
		} catch (Exception readmethodsabsencecodes)
		{
			System.out.println("exception 'readmethodsabsencecodes' is:  " + readmethodsabsencecodes.toString());
			System.out.println("tried to readin Method`s absence codes from the manual.");
		}

		// The built-in list of eleven entries is used whenever the manual gives nothing, whether
		// through an exception, a null result or an empty vector.
		if ((transCodes == null) || (transCodes.size() < 1))
		{
			transCodes = new Vector<>(1, 1);
			transCodes.addElement("C Workman`s Comp");
			transCodes.addElement("E Extenuating Reason");
			transCodes.addElement("J Jury Duty");
			transCodes.addElement("M Maternity");
			transCodes.addElement("O School Related");
			transCodes.addElement("P Personal Leave");
			transCodes.addElement("R Progessional Development");
			transCodes.addElement("S Sick Leave");
			transCodes.addElement("V Vacation");
			transCodes.addElement("XL Leave W/O Pay");
			transCodes.addElement("XP Suspended W/O Pay");
		}// end if null

		return transCodes;
	}// end method

	/**
	 * Sizes the model from the same code query setTableValues uses. If the two calls returned
	 * different counts, rows would be left empty or the setValueAt calls would run past the array.
	 */
	etMethodsConversionTblModel getTableModel()
	{
		int rowCount = this.master.getCodeReader().getCodes(this.master.getCodeReader().getDBCode("etrcode"), true)
				.size();

		etMethodsConversionTblModel vtm = new etMethodsConversionTblModel(new Object[rowCount][2],
				new Object[] { "From", "To" });

		return vtm;
	}// end method

	/**
	 * A fixed-size two-column model backed by a plain array. The row count never changes after
	 * construction, and only column 1 (To) accepts edits, so users change targets but never the
	 * source codes.
	 */
	class etMethodsConversionTblModel extends AbstractTableModel
	{

		private Object[][] data;
		private Object[] headers;

		public etMethodsConversionTblModel(Object[][] d, Object[] head)
		{
			this.data = d;
			this.headers = head;
		}

		@Override
		public int getRowCount()
		{
			// The row count is the first array dimension, which getTableModel set to the number of
			// reason codes.
			return this.data.length;
		}

		@Override
		public int getColumnCount()
		{
			return this.headers.length;
		}

		@Override
		public Object getValueAt(int row, int col)
		{
			return this.data[row][col];
		}

		@Override
		public void setValueAt(Object newVal, int row, int col)
		{
			// Writes straight into the array. Both the combo editor and the programmatic fills in
			// setTableValues go through this method.
			this.data[row][col] = newVal;
		}

		@Override
		public Class getColumnClass(int col)
		{
			return Object.class;
		}

		// overriding this one so we can change the name
		@Override
		public String getColumnName(int col)
		{
			if (col == 0)
			{
				return "From:";
			} else if (col == 1)
			{
				return "To:";
			} else
			{
				return null;
			}
		}// end method

		@Override
		public boolean isCellEditable(int row, int col)
		{
			if (col == 1)
			{
				return true;
			} else
			{
				return false;
			}
		}// end method
	}// class ConversionTblModel

	/**
	 * METHOD PRINT_REPORT()
	 */
	void print_Reports()
	{
		// Shows a small non-modal "please wait" dialog with a Cancel button and starts the print
		// thread. The method returns at once, so the caller continues while run builds and prints
		// the reports. A call while printerBusy is set does nothing.
		try
		{
			if (!this.printerBusy)
			{
				this.printerBusy = true;

				this.PrintingDialog = new JDialog(this, "Message", false);
				this.PrinterPanel = new JPanel(new BorderLayout());

				this.PrinterPanel.setBackground(this.panelbg);
				this.PrintingLabel = new JLabel("Preparing to print error report, please wait...");

				JPanel cancelPanel = new JPanel(new GridLayout());

				cancelPanel.setBackground(this.panelbg);

				JLabel space1L = new JLabel();
				JLabel space2L = new JLabel();

				// Cancel clears myThread through stop(); run then returns before printing anything
				// it has not already sent. closeall then releases the frame's fields.
				this.cancelB.addActionListener(new java.awt.event.ActionListener()
				{
					@Override
					public void actionPerformed(ActionEvent e)
					{
						etMethodsPayrollIntegrator.this.stop();
						etMethodsPayrollIntegrator.this.PrintingDialog.dispose();
						etMethodsPayrollIntegrator.this.closeall();
					}
				});

				cancelPanel.add(space1L);
				cancelPanel.add(this.cancelB);// cancelB is a button
				cancelPanel.add(space2L);

				this.PrintingDialog.getContentPane().add(this.PrinterPanel);

				this.PrinterPanel.add(this.PrintingLabel, BorderLayout.CENTER);

				this.PrinterPanel.add(cancelPanel, BorderLayout.SOUTH);
				this.PrintingDialog.setResizable(false);

				// Centres a 300x75 dialog using screenWidth and screenHeight.
				this.PrintingDialog.setBounds((this.screenWidth - 300) / 2, (this.screenHeight - 75) / 2, 300, 75);
				this.PrintingDialog.setVisible(true);

				// start() creates the thread only when none exists, so at most one print job runs
				// per frame.
				this.start(); // calling run in thread class
			}// end print is not busy with another job
		} catch (Exception errorsEx)
		{
			this.myDialog = new showDialog(this.thisPane, "Unable to print the errors report", true);
			System.out.println("errorsEx is: " + errorsEx + " - in 'print_Reports'");
			System.out.println("No error report will be printed");
		}
	}// end method

	/**
	 * Starts run on a new thread unless myThread already refers to one; a second call while
	 * printing is ignored.
	 */
	public void start()
	{
		if (this.myThread == null)
		{
			this.myThread = new Thread(this);
			// Start this thread
			this.myThread.start();
		}// end if
	}// end method start

	/**
	 * Stopping is cooperative: the thread is not interrupted. Clearing myThread makes the polling
	 * loops in run, BuildStaffHeader and BuildMessage stop at their next check, and clearing
	 * printerBusy allows a new job.
	 */
	public void stop()
	{
		if (this.myThread != null)
		{
			this.myThread = null; // stop the thread
			this.printerBusy = false; // allow new object to print
		}// end if
	}// end method stop

	// Required by the interface
	@Override
	public void run()
	{
		// Prints the error report in landscape ("l") only when writeToFile recorded error rows,
		// then always prints the summary in portrait ("p"). Each report is built completely before
		// the cancel check, so a cancel during building skips its printing.
		String header = "";
		String message = "";

		if (this.errorStaffRowsV.size() > 0)
		{
			header = BuildStaffHeader();

			message = "";
			message = BuildMessage(header, "staff", this.errorStaffRowsV);
			this.PrintingDialog.dispose();

			// Returns here when Cancel was pressed while the error report was being built; nothing
			// is printed, and the summary is skipped too.
			if (this.myThread == null)
				return; // from within the run method

			try
			{
				new EmpFormPrinter(message, "l", header);
			} catch (Exception excp)
			{
				this.myDialog = new showDialog(this.thisPane, "Unable to print the ERROR report", true);
				System.out.println("excp is: " + excp
						+ " in 'run' thread - check to see if the class EmpFormPrinter exists");
			}

		}// end if there are any rows

		// The summary sheet is built and printed even when there were no error rows.
		header = "";
		header = BuildSummaryHeader();

		message = "";
		message = BuildSummaryMessage(header);
		this.PrintingDialog.dispose();

		if (this.myThread == null)
			return; // from within the run method

		try
		{
			new EmpFormPrinter(message, "p", header);
		} catch (Exception excp)
		{
			this.myDialog = new showDialog(this.thisPane, "Unable to print the SUMMARY report", true);
			System.out.println("excp is: " + excp
					+ " in 'run' thread - check to see if the class EmpFormPrinter exists");
		} finally
		{
			// Resetting in finally lets a later print_Reports call start a new job even if the
			// summary printer threw.
			this.myThread = null;
			this.printerBusy = false;
		}
	}// end run

	/**
	 * Builds the error report header: a line with the current date and time (plus three seconds)
	 * and the site name, a centred report title with the chosen date range, then the twelve column
	 * captions joined by " |".
	 */
	String BuildStaffHeader()
	{
		String header = null;

		try
		{
			String colName = null;
			String longname = null;
			String repdate = null;
			String reptime = null;
			SimpleDateFormat dateform = new SimpleDateFormat(); // for date
			SimpleDateFormat timeform = new SimpleDateFormat(); // for minutes
																// and hours
			String dateformat = "MM/dd/yyyy";
			String timeformat = " hh:mm ";
			String currtime = null;
			String currdate = null;
			GregorianCalendar realDate = new GregorianCalendar();

			// add 3 seconds to the report time
			realDate.add(Calendar.SECOND, 3);

			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());

			timeform.applyPattern(timeformat);
			currtime = timeform.format(realDate.getTime());

			repdate = "Date: " + currdate + " " + currtime;
			String blank = "";

			// append the site number to the school name
			String myRptSchoolNameS = this.mySchoolNameS.trim();
			myRptSchoolNameS = myRptSchoolNameS + "  Site # " + this.origSchoolS;

			// Centres on an 80-character line. The date part is "Date: " plus a 10-character date,
			// a space and the 7-character time " hh:mm ", 24 characters in all. With a
			// 30-character school part that gives (80-24-30)/2 = 13 spaces; a negative count adds
			// none.
			for (int add = 0; add < ((80 - repdate.length() - myRptSchoolNameS.length()) / 2); add++)
			{
				blank += " ";
			}
			longname = repdate + blank + myRptSchoolNameS;

			header = longname + " \n\n";

			String rptHeader = "Staff Transaction Error Report";

			rptHeader = rptHeader + " For " + this.startDateS + " to " + this.endDateS;

			blank = "";

			// Centres the title over 105 characters; a 61-character title gets (105-61)/2 = 22
			// spaces.
			for (int add = 0; add < ((105 - rptHeader.length()) / 2); add++)
			{
				blank += " ";
			}
			header = header + blank + rptHeader + "\n\n";

			int row = 0;
			int col = 0;

			// The captions follow the same order as the twelve elements writeToFile puts in each
			// error row, so caption i sits over field i of every row.
			for (col = 0; col < this.numErrColsI; col++)
			{
				switch (col)
				{
					case 0:
						colName = "Staff Name         ";
						break;
					case 1:
						colName = "StaffSSN";
						break;
					case 2:
						colName = "StaffID";
						break;
					case 3:
						colName = "S Date   ";
						break;
					case 4:
						colName = "E Date   ";
						break;
					case 5:
						colName = "Ac";
						break;// Rcode
					case 6:
						colName = "   Day";
						break;
					case 7:
						colName = "SubSSN  ";
						break;
					case 8:
						colName = "SubID ";
						break;
					case 9:
						colName = "SF";
						break;
					case 10:
						colName = "Sc";
						break;
					case 11:
						colName = "ERR";
						break;
					default:
						colName = "DEF";
						break;
				}// end switch

				// Every caption except the last is followed by " |", so the line has eleven
				// separators.
				if (col < (this.numErrColsI - 1))
				{
					header = header + colName + " |";
				} else
				{
					header = header + colName;
				}

				if (this.myThread == null)
					break; // from within the for loop
			}// end for cols

			header = header + "\n\n";
		} catch (Exception staffheadEx)
		{
			this.myDialog = new showDialog(this.thisPane, "Unable to create header for Staff error report", true);
			System.out.println("staffheadEx is: " + staffheadEx);
			header = "";
		}
		return header;
	}// end method

	/**
	 * Appends one line per error row to the given header and then a legend. Each field is trimmed,
	 * adjusted for columns 5 and 6, and padded or cut by setFieldSizes. A null or empty vector
	 * returns "" with no header.
	 */
	public String BuildMessage(String result, String rptTypeS, Vector newErrorVectorV)
	{
		try
		{
			// An empty vector returns "" immediately; a null vector throws here and is reported in
			// the catch.
			if (newErrorVectorV.size() < 1)
				return "";
		} catch (Exception typeSEx)
		{
			this.myDialog = new showDialog(this.thisPane, "Unable to build message for error report type: " + rptTypeS,
					true);
			System.out.println("Exception typeSEx is: " + typeSEx);
			System.out.println("Unable to get correct report type in BuildMessage");
			return "";
		}

		result = result + "\n";

		try
		{
			String fieldValS = "";

			// Row and column loops check myThread after each field, so a cancel ends the message
			// part-way and run then returns without printing.
			for (int nextRow = 0; nextRow < newErrorVectorV.size(); nextRow++)
			{
				for (int ii = 0; ii < this.numErrColsI; ii++)
				{
					fieldValS = (String) ((Vector) newErrorVectorV.elementAt(nextRow)).elementAt(ii);
					if (fieldValS == null)
						fieldValS = "";
					fieldValS = fieldValS.trim();
					boolean appendspaceBool = false;

					// Column 5 holds the raw reason code. It is replaced by the mapped output
					// code, the text before the first space of the chosen To entry, or "" when the
					// code has no mapping.
					if (ii == 5)
					{
						try
						{
							String methodsCodeS = (String) this.codeTableHM.get(fieldValS);
							if (methodsCodeS == null)
								methodsCodeS = "";
							methodsCodeS = methodsCodeS.trim();
							int spclocI = methodsCodeS.indexOf(" ", 0);
							if (spclocI > -1)
							{
								methodsCodeS = methodsCodeS.substring(0, spclocI);
							}
							fieldValS = methodsCodeS;
						} catch (Exception getmethodsabscodes)
						{
							System.out.println("in method 'BuildMessage', exception 'getmethodsabscodes' is:  "
									+ getmethodsabscodes.toString());
						}
					} else if (ii == 6)
					{
						appendspaceBool = true;

						// Strips leading zeros from the days value but keeps one before the
						// decimal point: "001.50" becomes "1.50", and "000.50" loses two zeros,
						// stops at "0.50" because it starts with "0.", and keeps that.
						if (fieldValS.startsWith("0"))
						{
							do
							{
								if (fieldValS.startsWith("0."))
									break;
								fieldValS = fieldValS.substring(1, fieldValS.length());
							} while (fieldValS.startsWith("0"));
						}
					}// end if 6

					// Only column 6 gets an extra trailing space after padding, which separates
					// the right-justified days from the next field.
					fieldValS = setFieldSizes(ii, fieldValS, appendspaceBool);
					result = result + fieldValS;

					if (this.myThread == null)
						break; // from within the for loop creating
								// each
								// line
				}// end for
				if (this.myThread == null)
					break; // from within the for loop that creates
							// each
							// line

				result = result + "\n";
			}// end for next row

			result = result + "\n\n";
			// This extra paragraph appears only for report type "ids"; run passes "staff", so it
			// is not printed from this class.
			if (rptTypeS.equals("ids"))
			{
				result = result + "All transactions' STAFF SSN/ID, and SUB SSN/ID must match employee master.\n";
				result = result + "These errors are a result of either an SSN, or ID change in the employee master\n";
				result = result + "after the transaction was created.";

			}// if IDs

			// The legend numbers match the digits writeToFile appends to errsFoundS, in the order
			// the checks run. A row failing the staff and duplicate checks shows "14" in the ERR
			// column.
			result = result + "\n\n";
			result = result + "ERROR Legend:\n\n";
			result = result + "1 - Transaction's staff ssn or id is not found in the employee master.\n";
			result = result + "2 - Total days and hours are both equal to zero.\n";
			result = result + "3 - Transaction's sub ssn or id is not found in the employee master record.\n";
			result = result + "4 - Duplicate transaction.\n";
			if (this.dateRangeAuditB.isSelected())
				result = result + "5 - Days does not match date range.\n";
			if (this.subfundsrcAuditB.isSelected())
				result = result + "6 - Invalid or missing sub funding source.\n\n";
			else
				result = result + ".\n\n";
			result = result + "Transactions with zero for days and hours will NOT be integrated.\n\n";
			result = result + "Transactions with invalid ssn or id's will NOT be integrated.\n\n";
			result = result + "If a transaction is duplicated, only ONE will be integrated, the others will NOT be integrated.\n\n";

			if (this.dateRangeAuditB.isSelected())
			{
				result = result + "Transactions where days does not match date range will be integrated.\n";
			}
			if (this.subfundsrcAuditB.isSelected())
			{
				result = result + "\nTransactions with missing or invalid sub funding source will be integrated.\n\n";
			}

			result = result + "\nAny fields with 'unk' underneath means value is unknown.";

			this.PrintingLabel.setText("Preparing to print error report, please wait...");
			this.PrinterPanel.repaint();
			return result;
		} catch (Exception printEx)
		{
			this.myDialog = new showDialog(this.thisPane, "Unable to process errors\nNo error will be printed", true);
			System.out.println("printEx is: " + printEx);
			return "";
		}

	}// end method BuildMessage

	/**
	 * Builds the summary header like BuildStaffHeader but with no column captions: the date line
	 * is centred over 40 characters and the title over 80, and a blank line comes first.
	 */
	String BuildSummaryHeader()
	{
		String header = null;

		try
		{
			String colName = null;
			String longname = null;
			String repdate = null;
			String reptime = null;
			SimpleDateFormat dateform = new SimpleDateFormat(); // for date
			SimpleDateFormat timeform = new SimpleDateFormat(); // for minutes
																// and hours
			String dateformat = "MM/dd/yyyy";
			String timeformat = " hh:mm ";
			String currtime = null;
			String currdate = null;
			GregorianCalendar realDate = new GregorianCalendar();

			// add 3 seconds to the report time
			realDate.add(Calendar.SECOND, 3);

			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());

			timeform.applyPattern(timeformat);
			currtime = timeform.format(realDate.getTime());

			repdate = "Date: " + currdate + " " + currtime;
			String blank = "";

			// append the site number to the school name
			String myRptSchoolNameS = this.mySchoolNameS.trim();
			myRptSchoolNameS = myRptSchoolNameS + "  Site # " + this.origSchoolS;

			// With the same 24-character date part and a 30-character school part, (40-24-30)/2 is
			// negative, so no spaces are added and the parts run together.
			for (int add = 0; add < ((40 - repdate.length() - myRptSchoolNameS.length()) / 2); add++)
			{
				blank += " ";
			}
			longname = repdate + blank + myRptSchoolNameS;

			header = " \n" + longname + " \n\n";

			String rptHeader = "SUBSTITUTE TRANSACTIONS TOTALS SHEET";

			if (this.startDateS == null)
				this.startDateS = "";
			this.startDateS = this.startDateS.trim();
			if (this.endDateS == null)
				this.endDateS = "";
			this.endDateS = this.endDateS.trim();
			rptHeader = rptHeader + " For " + this.startDateS + " to " + this.endDateS;

			blank = "";

			// Centres the title over 80 characters; a 64-character title gets 8 spaces.
			for (int add = 0; add < ((80 - rptHeader.length()) / 2); add++)
			{
				blank += " ";
			}
			header = header + blank + rptHeader;

		} catch (Exception staffheadEx)
		{
			this.myDialog = new showDialog(this.thisPane, "Unable to create header for Staff error report", true);
			System.out.println("staffheadEx is: " + staffheadEx);
			header = "";
		}
		return header;
	}// end method

	/**
	 * Appends totals, a signature block, the output path, the school choice and both audit
	 * settings to the given header. The values are read when the print thread runs, so they
	 * reflect the fields at that moment.
	 */
	String BuildSummaryMessage(String result)
	{
		try
		{
			result = result + "\n\n\n";

			// Get how many records processed
			result = result + "\nTotal Transactions Reported: " + this.ttlTransactionsI + "\n\n";

			// Totals Reported
			result = result + "Total Errors Reported: " + this.ttlErrorsI + "\n\n";

			// Certification of accuracy
			result = result + "Certification of accuracy: \n\n";
			result = result + "I, ______________________________, have examined this report and verified\n";
			result = result + "its accuracy.\n\n\n";
			result = result + "Signed, ______________________________\n\n";
			result = result + "Title:  ______________________________\n\n\n\n";
			result = result + "-------------------------------------------------------------------------\n\n\n";

			result = result + "\n\n\n";

			// File export location
			result = result + "Output File: " + this.MapDriveT.getText() + "\n\n";

			// Schools option
			result = result + "School Number:  ";
			// An empty userSelSchS means the blank "all schools" entry was chosen, so the sheet
			// says "All Schools".
			if (this.userSelSchS == null)
				this.userSelSchS = "";
			this.userSelSchS = this.userSelSchS.trim();
			if (this.userSelSchS.equals(""))
				result = result + "All Schools";
			else
				result = result + this.userSelSchS;
			result = result + "\n\n";

			// Audit for Date Range
			result = result + "Audited for date range? (Warning Only) ";
			if (this.dateRangeAuditB.isSelected())
				result = result + "Yes";
			else
				result = result + "No";

			// Audit for Sub Fund Source
			result = result + "\n\nAudited for Invalid/Missing sub funding source? (Warning Only) ";
			if (this.subfundsrcAuditB.isSelected())
				result = result + "Yes";
			else
				result = result + "No";

			return result;

		} catch (Exception printEx)
		{
			this.myDialog = new showDialog(this.thisPane,
					"Unable to process summary information.\nNo summary information will be printed.\n", true);
			System.out.println("printEx is: " + printEx);
			return "";
		}

	}// end method BuildSummaryMessage

	/**
	 * Pads or cuts one field to its fixed width for the error report. Columns 5 (code) and 6
	 * (days) are right-justified, with spaces added on the left; all others are left-justified.
	 * For example, "XL" in column 5 becomes "  XL", and "1.50" in column 6 becomes "   1.50".
	 */
	String setFieldSizes(int colNumberI, String printValS, boolean endspaceBool)
	{
		try
		{// try
			// A column outside 0 to numErrColsI-1 shows a message and returns the value unpadded.
			if ((colNumberI < 0) || (colNumberI > (this.numErrColsI - 1)))
			{// bad column number passed in
				this.myDialog = new showDialog(this.thisPane,
						"Unable to properly set field size for column: " + colNumberI, true);
				return printValS;
			}// bad column number passed in

			int fieldSize;// size of column as listed in header

			boolean leftjustificactionBool = true;
			// The widths follow the caption order in BuildStaffHeader: name 20, staff SSN 10,
			// staff ID 9, start and end date 11 each, code 4, days 7, sub SSN 10, sub ID 8, fund
			// source 4, school 4, error digits 6.
			switch (colNumberI)
			{// switch

				case 0:
					fieldSize = 20;
					break;
				case 1:
					fieldSize = 10;
					break;
				case 2:
					fieldSize = 9;
					break;
				case 3:
					fieldSize = 11;
					break;
				case 4:
					fieldSize = 11;
					break;
				case 5:
					fieldSize = 4;
					leftjustificactionBool = false;
					break;
				case 6:
					fieldSize = 7;
					leftjustificactionBool = false;
					break;
				case 7:
					fieldSize = 10;
					break;
				case 8:
					fieldSize = 8;
					break;
				case 9:
					fieldSize = 4;
					break;
				case 10:
					fieldSize = 4;
					break;
				case 11:
					fieldSize = 6;
					break;
				default:
					fieldSize = 4;
					break;
			}// switch

			// Padding runs only when the value is shorter than its width, one space per pass; a
			// null printValS throws here and is caught below, so null comes back unchanged.
			int currFieldSize = printValS.length();

			if (currFieldSize < fieldSize)
			{// add spaces to field so it looks pretty
				do
				{// add spaces
					if (leftjustificactionBool)
					{
						printValS = printValS + " ";
					} else
					{
						printValS = " " + printValS;
					}
				} while (printValS.length() < fieldSize);
			}// add spaces to field so it looks pretty
			currFieldSize = printValS.length();

			// An over-long left-justified value keeps its first fieldSize-1 characters; for
			// example, a 12-character value in column 1 (width 10) keeps 9. A right-justified
			// value keeps its last fieldSize characters.
			if (currFieldSize > fieldSize)
			{// truncate field b/c it's too big

				try
				{// truncate field
					if (leftjustificactionBool)
					{
						printValS = printValS.substring(0, (fieldSize - 1));
					} else
					{
						printValS = printValS.substring((currFieldSize - fieldSize), printValS.length());
					}
				} catch (Exception truncfield)
				{
					System.out.println("Exception 'truncfield' in method 'setFieldSizes' is:  "
							+ truncfield.toString());
					System.out.println("Unable to set field size for column number: " + colNumberI);
				}
			}// truncate field b/c it's too big

			// The extra space is added after padding and cutting, so it is never cut off.
			if (endspaceBool)
				printValS = printValS + " ";

		} catch (Exception eee)
		{// catch exception
			System.out.println("Exception eee is: " + eee + " - in 'setFieldSizes'");
			System.out.println("Unable to set field size for column number: " + colNumberI);
		}// catch exception
		return printValS;
	}// end method

	/**
	 * METHOD SAVE REASON MAPPING TO FILE
	 */
	void saveReasonMappingToFile()
	{
		// Writes every table row as "From=To", overwriting the file, so that setTableValues can
		// pick up these choices next time the frame opens. For example, a row holding "A xyz" and
		// "S Sick Leave" becomes the line "A xyz=S Sick Leave".
		try
		{// try
			// A table with one row or none is not saved, and the existing file is left as it was.
			if (this.CodeTable.getRowCount() <= 1)
				return; // somethings wrong

			int columnCounter = 0, lineCounter = 0;

			try
			{
				// A file that cannot be opened ends the method quietly; the caller still goes on
				// to build codeTableHM from the table.
				this.prntWritr = new PrintWriter(new FileWriter(this.OPTIONS_PATH));
			} catch (Exception eee)
			{
				System.out.println(eee);
				return;
			}

			try
			{// save to file
				// With two columns the inner loop prints column 0 and "=", and println then writes
				// column 1 and ends the line; a null cell is written as the text "null".
				for (int ii = 0; ii < this.CodeTable.getRowCount(); ii++)
				{
					for (columnCounter = 0; columnCounter < (this.CodeTable.getColumnCount() - 1); columnCounter++)
					{
						this.prntWritr.print(this.CodeTable.getValueAt(ii, columnCounter) + "=");
					}

					this.prntWritr.println(this.CodeTable.getValueAt(ii, columnCounter));
				}
			} catch (Exception e)
			{
				System.out.println(e);
				return;
			}

			this.prntWritr.close();

		}// try
		catch (Exception writeoptserr)
		{
			System.out.println("exception writeoptserr is:  " + writeoptserr.toString());
			this.myDialog = new showDialog(this.thisPane,
					"Problem saving your options.\n\nERROR:\n\n" + writeoptserr.toString(), true);
		}
	}// end method

	/**
	 * Despite its name, this reads the table's current cells, not the file, and fills codeTableHM.
	 * The key must equal a transaction's trimmed etrcode value, because writeToFile and
	 * BuildMessage look up codeTableHM with that value. A later row with the same key replaces the
	 * earlier entry.
	 */
	void restoreReasonMappingFromFile()
	{
		try
		{// try
			String s = null, crp = null;

			// /SHOW SAVED SETTINGS
			for (int ii = 0; ii < this.CodeTable.getRowCount(); ii++)
			{
				// reason code from the 'From' column
				s = (String) this.CodeTable.getValueAt(ii, 0);
				// A null From cell throws here; the catch shows a message, and the rows after it
				// are left out of the map.
				s = s.trim();
				s = MiscFunctions.codeBreaker(s, " ");

				// this is the value we wish to associate with the reason code
				crp = (String) this.CodeTable.getValueAt(ii, 1);

				// The value stored is the whole To text; readers later cut it at the first space.
				this.codeTableHM.put(s, crp);
			}
		}// try
		catch (Exception setoptserr)
		{
			System.out.println("exception setoptserr is:  " + setoptserr.toString());
			this.myDialog = new showDialog(this.thisPane,
					"Problem setting your options.\n\nERROR:\n\n" + setoptserr.toString(), true);
		}
	}// end method

	/**
	 * METHOD SHOW MISC SCREEN
	 */
	void showMiscScreen()
	{
		// Builds the modal options dialog on first use only. Every call, the first included,
		// reloads the date, output path and audit fields from the setup file and shows the dialog;
		// setVisible blocks until the dialog is disposed.
		try
		{
			// The components are created once, so their listeners are registered only once even
			// when this method runs again.
			if (this.miscJD == null)
			{
				this.transDateDescL = new PAMSLabel("Transaction Options");
				this.startL = new PAMSLabel("Start Date");
				this.endL = new PAMSLabel("End Date");
				this.schoolL = new PAMSLabel();
				this.MapDriveL = new PAMSLabel("Output Path (including drive letter)");

				this.miscPanel1 = new JPanel();
				this.miscPanel2 = new JPanel();
				this.miscPanel3 = new JPanel();

				this.miscPanel1.setBackground(this.panelbg);
				this.miscPanel2.setBackground(this.panelbg);
				this.miscPanel3.setBackground(this.panelbg);

				// Sites whose origSchoolS is "700" get a blank first entry in the school list (see
				// getSchools), and this label tells them blank means all schools.
				if (this.origSchoolS.equals("700"))
				{
					this.schoolL.setText("School: Blank for all");
				} else
				{
					this.schoolL.setText("School");
				}

				this.transSpacer1 = new PAMSLabel("");
				this.transStartDateT = new JTextField();
				this.transStartDateT.setHorizontalAlignment(SwingConstants.CENTER);

				// Pressing in either date field opens the date picker through showDate, which
				// writes the picked date back into that field.
				this.transStartDateT.addMouseListener(new MouseAdapter()
				{
					@Override
					public void mousePressed(MouseEvent e)
					{
						etMethodsPayrollIntegrator.this.showDate(etMethodsPayrollIntegrator.this.transStartDateT,
								etMethodsPayrollIntegrator.this.thisPane);
					}// end action performed
				});

				this.startDatePanel = new JPanel(new GridLayout(1, 3));
				this.startDatePanel.setBackground(this.panelbg);

				this.transEndDateT = new JTextField();
				this.transEndDateT.setHorizontalAlignment(SwingConstants.CENTER);
				this.transEndDateT.addMouseListener(new MouseAdapter()
				{
					@Override
					public void mousePressed(MouseEvent e)
					{
						etMethodsPayrollIntegrator.this.showDate(etMethodsPayrollIntegrator.this.transEndDateT,
								etMethodsPayrollIntegrator.this.thisPane);
					}// end action performed
				});

				this.endDatePanel = new JPanel(new GridLayout(1, 3));
				this.endDatePanel.setBackground(this.panelbg);

				// //////////////////////////
				Vector schoolsV = new Vector<>(1, 1);
				// Each entry has the form "number - name"; getTransactions later uses the text
				// before the first space as the school number.
				schoolsV = getSchools();
				this.schoolCB = new JComboBox<>(schoolsV);

				// The saved School value is the full combo text written by saveSetupOptionsToFile,
				// so it can be matched directly against the list entries.
				String mySchS = MyFileReader.getValue(this.setupPATH, "School");
				if (mySchS == null)
					mySchS = "";
				mySchS = mySchS.trim();
				this.userSelSchS = mySchS;

				try
				{
					// userSelSchS is only a starting value here; getTransactions re-reads the
					// combo's current selection before it builds the query.
					this.schoolCB.setSelectedItem(this.userSelSchS);
				} catch (Exception setschoolcombo)
				{
					System.out.println("exception setschoolcombo is:  " + setschoolcombo.toString());
				}

				// Keeps userSelSchS trimmed and in step with the combo whenever the user picks a
				// different school.
				this.schoolCB.addActionListener(new ActionListener()
				{
					@Override
					public void actionPerformed(ActionEvent e)
					{
						try
						{
							etMethodsPayrollIntegrator.this.userSelSchS = (String) etMethodsPayrollIntegrator.this.schoolCB.getSelectedItem();
							if (etMethodsPayrollIntegrator.this.userSelSchS == null)
								etMethodsPayrollIntegrator.this.userSelSchS = "";
							etMethodsPayrollIntegrator.this.userSelSchS = etMethodsPayrollIntegrator.this.userSelSchS.trim();
						} catch (Exception schEx)
						{
							System.out.println("schEx is: " + schEx + " - in 'schoolCB_focusLost'");
						}
					}
				});

				this.MapDriveT = new JTextField();
				this.MapDriveT.setHorizontalAlignment(SwingConstants.CENTER);

				// Clicking the output field first shows the seRedExport dialog; if its proceedB is
				// false, the chooser is not shown. The field remains an ordinary text field, so a
				// path can also be typed in.
				this.MapDriveT.addMouseListener(new MouseAdapter()
				{
					@Override
					public void mousePressed(MouseEvent e)
					{
						try
						{
							// The chooser dialog opens only when this object's proceedB is true;
							// any exception here is printed and the chooser still opens.
							seRedExport rb = new seRedExport(etMethodsPayrollIntegrator.this);
							if (!rb.proceedB)
								return;
							rb = null;
						} catch (Exception showexportredbox)
						{
							System.out.println("in program 'etMethodsPayrollIntegrator.java, exception showexportredbox is:  "
									+ showexportredbox.toString());
							showexportredbox.printStackTrace();
						}// end catch exception show export red box

						// Offers "tattend.csv" as the default name, and the chosen full path is
						// copied into the field.
						etMethodsPayrollIntegrator.this.chooser.setDialogTitle("Export File");
						etMethodsPayrollIntegrator.this.chooser.setSelectedFile(new File("tattend.csv"));
						etMethodsPayrollIntegrator.this.chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
						if (etMethodsPayrollIntegrator.this.chooser.showSaveDialog(etMethodsPayrollIntegrator.this) == JFileChooser.APPROVE_OPTION)
						{
							String fileName = etMethodsPayrollIntegrator.this.chooser.getSelectedFile().getPath();
							if (fileName == null)
								fileName = "";
							fileName = fileName.trim();
							etMethodsPayrollIntegrator.this.MapDriveT.setText(fileName);
						}// end if its okay to take the file
					}// end method mousePressed
				});// end method call

				this.transDateDescL.setHorizontalAlignment(SwingConstants.CENTER);
				this.startL.setHorizontalAlignment(SwingConstants.CENTER);
				this.endL.setHorizontalAlignment(SwingConstants.CENTER);
				this.schoolL.setHorizontalAlignment(SwingConstants.CENTER);
				this.MapDriveL.setHorizontalAlignment(SwingConstants.CENTER);

				this.dateRangeAuditB.setBackground(this.panelbg);
				this.dateRangeAuditB.setSelected(false);
				this.subfundsrcAuditB.setBackground(this.panelbg);
				this.subfundsrcAuditB.setSelected(false);

				// Modal, so showMiscScreen, and the first screen's OK handler that called it, do
				// not return until the dialog is disposed.
				this.miscJD = new JDialog(this, "Enter Options For Methods Staff Attendance Integrator");
				this.miscJD.setBackground(this.panelbg);
				this.miscJD.setResizable(false);
				this.miscJD.setModal(true);
				this.miscJD.setSize(new Dimension(480, 400));
				this.miscPane = this.miscJD.getContentPane();
				this.miscJD.addWindowListener(new WindowAdapter()
				{
					@Override
					public void windowClosing(WindowEvent e)
					{
						etMethodsPayrollIntegrator.this.miscJD.dispose();
					}// end action
				});

				// Runs the whole export in order. Dates must be valid first; the setup is saved
				// before querying, so the choices persist even when no rows are found; a query
				// failure stops the sequence through transSelErrB.
				this.miscOKB.addActionListener(new ActionListener()
				{
					@Override
					public void actionPerformed(ActionEvent e)
					{
						try
						{
							// validateDates shows its own message, so a failed check just leaves
							// the dialog open for correction.
							if (!etMethodsPayrollIntegrator.this.validateDates())
								return;

							// save the setup options
							etMethodsPayrollIntegrator.this.saveSetupOptionsToFile(etMethodsPayrollIntegrator.this.transStartDateT,
									etMethodsPayrollIntegrator.this.transEndDateT, etMethodsPayrollIntegrator.this.schoolCB,
									etMethodsPayrollIntegrator.this.MapDriveT,
									etMethodsPayrollIntegrator.this.dateRangeAuditB,
									etMethodsPayrollIntegrator.this.subfundsrcAuditB, etMethodsPayrollIntegrator.this.miscPane,
									etMethodsPayrollIntegrator.this.hrsInDayT);

							// The result sets opened here stay open in fields for writeToFile to
							// read.
							etMethodsPayrollIntegrator.this.getTransactions();

							if (etMethodsPayrollIntegrator.this.transSelErrB)
								return;

							// writeToFile reports its own problems with a dialog and returns
							// normally, so printing and the results dialog still follow.
							etMethodsPayrollIntegrator.this.writeToFile();
							etMethodsPayrollIntegrator.this.StatusL.setText("Printing report(S)...");


							// Returns right after starting the print thread; the modal results
							// dialog below can appear while reports are still being built.
							etMethodsPayrollIntegrator.this.print_Reports();
							etMethodsPayrollIntegrator.this.StatusL.setText(" ");


							// The results dialog reads the totals that writeToFile just set.
							etMethodsPayrollIntegrator.this.showSaveResultsScreen();
						} catch (Exception miscokactionerr)
						{
							System.out.println("exception miscokactionerr is:  " + miscokactionerr.toString());
							etMethodsPayrollIntegrator.this.myDialog = new showDialog(etMethodsPayrollIntegrator.this.thisPane,
									"Problem found.  Unable to continue.\n\nERROR:\n\n" + miscokactionerr.toString(),
									true);
						}
					}// end action
				});// end method call

				// Cancel only disposes the dialog; nothing is saved or queried.
				this.miscCancelB.addActionListener(new ActionListener()
				{
					@Override
					public void actionPerformed(ActionEvent e)
					{
						etMethodsPayrollIntegrator.this.miscJD.dispose();
					}// end action
				});// end method call

				this.miscPanel1.setLayout(new GridLayout(9, 1, 1, 1));
				this.miscPanel1.setBorder(new BevelBorder(BevelBorder.LOWERED));
				this.miscPanel1.setBackground(this.panelbg);

				this.miscPanel1.add(this.transDateDescL);
				this.miscPanel1.add(this.startL);

				this.startDatePanel.add(this.startSpacer1L);
				this.startDatePanel.add(this.transStartDateT);
				this.startDatePanel.add(this.startSpacer2L);
				this.miscPanel1.add(this.startDatePanel);

				this.miscPanel1.add(this.endL);

				this.endDatePanel.add(this.endSpacer1L);
				this.endDatePanel.add(this.transEndDateT);
				this.endDatePanel.add(this.endSpacer2L);
				this.miscPanel1.add(this.endDatePanel);

				this.miscPanel1.add(this.schoolL);
				this.miscPanel1.add(this.schoolCB);
				this.miscPanel1.add(this.MapDriveL);
				this.miscPanel1.add(this.MapDriveT);

				this.miscPanel2.setBackground(this.panelbg);
				this.miscPanel2.setLayout(new GridLayout(2, 1));
				this.miscPanel2.setBorder(new BevelBorder(BevelBorder.LOWERED));

				this.miscPanel2.add(this.dateRangeAuditB);
				this.miscPanel2.add(this.subfundsrcAuditB);

				this.miscPanel3.setBackground(this.panelbg);
				this.miscPanel3.setLayout(new BorderLayout());
				this.miscPanel3.setBorder(new BevelBorder(BevelBorder.LOWERED));
				this.miscButtonPanel = new JPanel(new GridLayout(1, 4));
				this.miscButtonPanel.setBackground(this.panelbg);

				this.miscButtonPanel.add(new JLabel(" "));
				this.miscButtonPanel.add(this.miscOKB);
				this.miscButtonPanel.add(this.miscCancelB);
				this.miscButtonPanel.add(new JLabel(" "));

				this.miscPanel3.add(this.miscButtonPanel, BorderLayout.SOUTH);

				this.miscPane.setLayout(new BorderLayout());
				this.miscPane.add(this.miscPanel1, BorderLayout.NORTH);
				this.miscPane.add(this.miscPanel2, BorderLayout.CENTER);
				this.miscPane.add(this.miscPanel3, BorderLayout.SOUTH);

				this.cal = Calendar.getInstance(TimeZone.getDefault());
				this.sdf = new SimpleDateFormat("MM/dd/yyyy");
				this.sdf.setTimeZone(TimeZone.getDefault());

			}// end if not null

			// Everything below runs on each display, so the fields always show the last saved
			// setup rather than what was typed before a cancel.
			this.miscJD.setLocation(180, 5);

			// //set up the data in from the setup file

			// date from
			String myDateFromS = MyFileReader.getValue(this.setupPATH, "DateFrom");
			// A missing or blank saved date becomes today's date from MiscFunctions.getTodaysDate.
			if (myDateFromS == null)
				myDateFromS = "";
			myDateFromS = myDateFromS.trim();

			if (myDateFromS.equals("") | myDateFromS.equals(""))
				this.transStartDateT.setText(MiscFunctions.getTodaysDate());
			else
				this.transStartDateT.setText(myDateFromS);

			// /////date to
			String myDateToS = MyFileReader.getValue(this.setupPATH, "DateTo");
			if (myDateToS == null)
				myDateToS = "";
			myDateToS = myDateToS.trim();

			if (myDateToS.equals("") | myDateToS.equals(""))
				this.transEndDateT.setText(MiscFunctions.getTodaysDate());
			else
				this.transEndDateT.setText(myDateToS);

			// drive letter and file path
			String fileDrivePathS = MyFileReader.getValue(this.setupPATH, "OutPath");
			if (fileDrivePathS == null)
				fileDrivePathS = "";
			fileDrivePathS = fileDrivePathS.trim();
			this.MapDriveT.setText(fileDrivePathS);

			// audit by date range
			String audDateRangeS = MyFileReader.getValue(this.setupPATH, "DateRange");
			// The date-range audit is selected unless the file holds exactly "N"; a missing key or
			// an empty value both select it.
			if (audDateRangeS == null)
				audDateRangeS = "";
			audDateRangeS = audDateRangeS.trim();

			if (audDateRangeS.equals("N"))
				this.dateRangeAuditB.setSelected(false);
			else
				this.dateRangeAuditB.setSelected(true);

			// audit by fund source missing or invalid
			String audSubFundSrcS = MyFileReader.getValue(this.setupPATH, "AudSubFundSrs");
			// The fund-source audit defaults to selected when the key is missing, but an empty
			// value such as "AudSubFundSrs=" deselects it, since only exactly "Y" keeps it on.
			if (audSubFundSrcS == null)
				audSubFundSrcS = "Y";
			audSubFundSrcS = audSubFundSrcS.trim();
			this.subfundsrcAuditB.setSelected(true);
			if (!audSubFundSrcS.equals("Y"))
				this.subfundsrcAuditB.setSelected(false);
			this.miscOKB.setEnabled(true);
			this.miscOKB.requestFocus();
			this.miscJD.setVisible(true);
		} catch (Exception showmiscscnerr)
		{
			System.out.println("in method 'showMiscScreen()' of etMethodsPayrollIntegrator.java, exception 'showMiscScreen()' is:  "
					+ showmiscscnerr.toString());
			showmiscscnerr.printStackTrace();
			this.myDialog = new showDialog(this.thisPane,
					"Unable to show the main screen.\n\nERROR:\n\n" + showmiscscnerr.toString(), true);
		}
	}// end method showMiscScreen

	/**
	 * METHOD SHOW SAVE RESULTS SCREEN
	 */

	protected void showSaveResultsScreen()
	{
		// The results dialog is rebuilt whenever resultsJD is null; its OK sets it back to null,
		// so each export shows fresh totals. The labels copy the totals when they are built.
		if (this.resultsJD == null)
		{
			// Days are shown through formatDaysForOutput, so 2.5 days appears as "002.50"; hours
			// are shown as the raw float.
			this.numRecordsProcessedL = new PAMSLabel(" Records Processed:       " + this.ttlTransactionsI);
			String myOutDayS = formatDaysForOutput(this.daysHashF);
			this.daysHashL = new PAMSLabel(" Days hash:       " + myOutDayS);
			this.hoursHashL = new PAMSLabel(" Hours hash:      " + this.hoursHashF);
			this.rptErrorsL = new PAMSLabel(" Errors found:    " + this.ttlErrorsI);
			this.endJobL = new PAMSLabel("END OF JOB");

			this.resultsOKB = new miscButton("OK");
			this.resultsOKB.setBorder(new BevelBorder(BevelBorder.RAISED));

			this.numRecordsProcessedL.setHorizontalAlignment(SwingConstants.LEFT);
			this.daysHashL.setHorizontalAlignment(SwingConstants.LEFT);
			this.hoursHashL.setHorizontalAlignment(SwingConstants.LEFT);
			this.rptErrorsL.setHorizontalAlignment(SwingConstants.LEFT);
			this.endJobL.setHorizontalAlignment(SwingConstants.CENTER);
			this.resultsJD = new JDialog(this, "OUTPUT:");

			this.resultsJD.setModal(true);
			this.resultsPane = this.resultsJD.getContentPane();
			this.resultsPane.setLayout(new GridLayout(8, 1, 2, 2));
			this.resultsPane.add(this.numRecordsProcessedL);
			this.resultsPane.add(this.daysHashL);
			this.resultsPane.add(this.hoursHashL);
			this.resultsPane.add(this.rptErrorsL);
			this.resultsPane.add(this.transSpacer1);
			this.resultsPane.add(this.endJobL);

			this.resultsOKB.setPreferredSize(new Dimension(80, 20));
			// Disposing and clearing resultsJD makes the next call build a new dialog with new
			// label text rather than reshowing the old values.
			this.resultsOKB.addActionListener(new ActionListener()
			{
				@Override
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						etMethodsPayrollIntegrator.this.resultsJD.setVisible(false);
						etMethodsPayrollIntegrator.this.resultsJD.dispose();
						etMethodsPayrollIntegrator.this.resultsJD = null;

					} catch (Exception resultokactionerr)
					{
						System.out.println("in resultsOKB action, exception 'resultokactionerr' is:  "
								+ resultokactionerr.toString());
					}
				}
			});
			this.resultsPane.add(this.resultsOKB);
		}// end if results screen is null
		// Position and size are set on every display, including the first.
		this.resultsJD.setLocation(330, 320);
		this.resultsJD.setSize(new Dimension(200, 250));
		this.resultsJD.setVisible(true);
	}// end method

	/**
	 * METHOD VALIDATE DATES O KAY
	 */
	boolean validateDates()
	{
		// Normalises both date fields to the form makeDate returns, writes that back into the
		// fields, and records startDateS and endDateS; it then checks that the start is not after
		// the end. Any blank, unparseable or reversed date shows a message and returns false.
		try
		{
			String tempDateS = this.transStartDateT.getText();
			if (tempDateS == null)
				tempDateS = "";
			tempDateS = tempDateS.trim();
			// A blank start date is refused; the field is set to todayS before the message.
			if (tempDateS.equals(""))
			{
				this.transStartDateT.setText(this.todayS);
				tempDateS = this.todayS;
				this.myDialog = new showDialog(this.miscPane, "Start date can not be blank.", true);
				return false;
			}
			String newStartDateS = "";

			// formatDate first turns the input into year/month/day order, and makeDate then builds
			// the final form; an exception from either means the date could not be read.
			try
			{
				String formattedDateS = formatDate(tempDateS);
				newStartDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
			} catch (Exception datesEx1)
			{
				this.myDialog = new showDialog(this.thisPane, "Please re-enter a valid start date using slashes '/'",
						true);
				System.out.println("Exception datesEx1 is: " + datesEx1);
				return false;
			}// end catch

			// The field is rewritten in the normalised form, so the query in getTransactions binds
			// the same text.
			this.transStartDateT.setText(newStartDateS);
			this.startDateS = this.transStartDateT.getText();
			if (this.startDateS == null)
				this.startDateS = "";
			this.startDateS = this.startDateS.trim();

			tempDateS = this.transEndDateT.getText();

			if (tempDateS == null)
				tempDateS = "";
			tempDateS = tempDateS.trim();

			if (tempDateS.equals(""))
			{
				this.transEndDateT.setText(this.todayS);
				tempDateS = this.todayS;
				this.myDialog = new showDialog(this.miscPane, "End date can not be blank.", true);
				return false;
			}

			String newEndDateS = "";
			try
			{
				String formattedDateS = formatDate(tempDateS);

				newEndDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
			} catch (Exception datesEx2)
			{
				this.myDialog = new showDialog(this.thisPane, "Please re-enter a valid end date using slashes '/'",
						true);
				System.out.println("Exception datesEx2 is: " + datesEx2);
				return false;
			}// end catch

			this.transEndDateT.setText(newEndDateS);

			// checkDateRange reads both fields again, so the end field must already hold the
			// normalised text at this point.
			boolean dateRangeOKB = checkDateRange();

			if (!dateRangeOKB)
				return false;

			// endDateS is set only after the range check passes, and the report headers read it
			// later.
			this.endDateS = this.transEndDateT.getText();
			if (this.endDateS == null)
				this.endDateS = "";
			this.endDateS = this.endDateS.trim();

		} catch (Exception datesEx3)
		{
			this.myDialog = new showDialog(this.thisPane, "Unable to validate dates.", true);
			System.out.println("Exception datesEx3 is: " + datesEx3);
			return false;
		}
		return true;
	}// end method validateDates

	void saveSetupOptionsToFile(JTextField DateFrom, JTextField DateTo, JComboBox School, JTextField drivePath,
			JRadioButton dateAudB, JRadioButton fundSrcAudB, Container inpane, JTextField hoursDay)
	{
		// Writes the six setup keys that showMiscScreen reads back: DateFrom, DateTo, School,
		// OutPath, DateRange and AudSubFundSrs. The file is rewritten completely on each call.
		try
		{// try

			// The values are also kept in fields, and empty values are written as a bare "key="
			// line.
			this.dateFrom = DateFrom.getText();
			this.dateTo = DateTo.getText();
			String schoolS = (String) School.getSelectedItem();
			if (schoolS == null)
				schoolS = "";
			schoolS = schoolS.trim();
			try
			{
				// The School value saved is the full combo text, for example "045 - North", so it
				// can be re-selected as is on the next run.
				this.school = this.schoolCB.getSelectedItem().toString();
			} catch (Exception getselsch1)
			{
				System.out.println("exception getselsch1 is:  " + getselsch1.toString());
			}
			this.myDrivePathS = drivePath.getText();

			if (dateAudB.isSelected())
				this.myDateRngAudS = "Y";
			else
				this.myDateRngAudS = "N";

			this.mySubFundSrcAudS = "Y";
			if (!fundSrcAudB.isSelected())
				this.mySubFundSrcAudS = "N";

			if (this.dateFrom == null)
				this.dateFrom = "";
			this.dateFrom = this.dateFrom.trim();

			if (this.dateTo == null)
				this.dateTo = "";
			this.dateTo = this.dateTo.trim();

			if (this.school == null)
				this.school = "";
			this.school = this.school.trim();

			if (this.myDrivePathS == null)
				this.myDrivePathS = "";
			this.myDrivePathS = this.myDrivePathS.trim();

			if (this.myDateRngAudS == null)
				this.myDateRngAudS = "";
			this.myDateRngAudS = this.myDateRngAudS.trim();

			if (this.mySubFundSrcAudS == null)
				this.mySubFundSrcAudS = "";
			this.mySubFundSrcAudS = this.mySubFundSrcAudS.trim();

			// Date from
			// Date to
			// School
			// drive letter and file path
			// date range audit Y or N
			// sub fund source audit missing or invalid

			File file = new File(this.setupPATH);

			// A missing setup file is only logged; FileWriter below creates it.
			if (!file.exists())
			{// file not found
				System.out.println("Could not find setup file named: " + this.setupPATH);
			}// file not found

			try
			{
				// Any write failure is shown as not critical, and the export continues with the
				// values already in the fields.
				PrintWriter outFile = new PrintWriter(new FileWriter(file), true);

				if ((this.dateFrom != null) && (!this.dateFrom.equals("")))
					outFile.println("DateFrom=" + this.dateFrom);
				else
					outFile.println("DateFrom=");
				if ((this.dateTo != null) && (!this.dateTo.equals("")))
					outFile.println("DateTo=" + this.dateTo);
				else
					outFile.println("DateTo=");
				if ((this.school != null) && (!this.school.equals("")))
					outFile.println("School=" + this.school);
				else
					outFile.println("School=");
				if ((this.myDrivePathS != null) && (!this.myDrivePathS.equals("")))
					outFile.println("OutPath=" + this.myDrivePathS);
				else
					outFile.println("OutPath=");
				if ((this.myDateRngAudS != null) && (!this.myDateRngAudS.equals("")))
					outFile.println("DateRange=" + this.myDateRngAudS);
				else
					outFile.println("DateRange=");
				if ((this.mySubFundSrcAudS != null) && (!this.mySubFundSrcAudS.equals("")))
					outFile.println("AudSubFundSrs=" + this.mySubFundSrcAudS);
				else
					outFile.println("AudSubFundSrs=");

				outFile.close();

			} catch (Exception writesetuperr)
			{
				System.out.println("in method 'writesetuperr', exception 'writesetuperr' is:  "
						+ writesetuperr.toString());
				this.myDialog = new showDialog(inpane,
						"Problem writing your setup to file.\n\nNOT CRITICAL\n\nERROR:\n\n"
								+ writesetuperr.toString(), true);
				return;
			}// end catch exception write setup err

		} // try
		catch (Exception savesetuptofileerr)
		{
			System.out.println("in method 'saveSetupOptionsToFile', exception 'savesetuptofileerr' is:  "
					+ savesetuptofileerr.toString());
			this.myDialog = new showDialog(inpane,
					"Problem saving your setup to file.\n\nNOT CRITICAL\n\nERROR:\n\n"
							+ savesetuptofileerr.toString(), true);
		}
	}// end method saveSetupOptionsToFile

	/**
	 * Rewrites a date into year/month/day order with slashes and a four-digit year. Input of
	 * mm/dd/yy, mm/dd/yyyy, mm-dd-yyyy, mmddyy or mmddyyyy all end as yyyy/mm/dd. A two-digit year
	 * of 50 or less gets "20" in front, and anything higher gets "19": yy of 07 becomes 2007, and
	 * yy of 73 becomes 1973.
	 */
	String formatDate(String date)
	{
		try
		{
			if (date == null)
				date = "";
			date = date.trim();
			if (date.equals(""))
				return "";

			// Blank input gives "", and input shorter than six characters comes back unchanged.
			if (date.length() < 6)
				return date;

			// Get rid of the dashes
			if (date.indexOf("-") != -1)
			{
				// String.replace swaps every dash in one call, so the loop body runs once.
				while (date.indexOf("-") != -1)
				{
					date = date.replace('-', '/');
				}
			}

			// Put date in yyyy/mm/dd format
			if (date.indexOf("/") != -1) // date is yyyy/mm/dd or mm/dd/yyyy
			{
				// A slashed date shorter than ten characters must be mm/dd/yy (eight characters)
				// to be expanded; anything shorter is returned unchanged.
				if (date.length() < 10) // two-digit year
				{

					if (date.length() < 8)
					{
						return date;
					} else
					{
						// Characters 6 and 7 are the two-digit year of mm/dd/yy.
						int tint = Functions.atoi(date.substring(6, 8));
						if (tint <= 50)
						{
							date = date.substring(0, 6) + "20" + date.substring(6, 8);
						} else
						{
							date = date.substring(0, 6) + "19" + date.substring(6, 8);
						}
					}

				}
				// mm/dd/yyyy: slash is the 3rd character
				if ("/".equals(date.substring(2, 3)))
				{
					// A slash in position 2 means month first, so the four-digit year is moved to
					// the front; input already in yyyy/mm/dd has a digit there and is kept.
					date = date.substring(6, 10) + "/" + date.substring(0, 5);
				}

			} else
			// no separators: mmddyy or mmddyyyy
			{
				// Without separators, an eight-character value has its year in characters 4 to 7;
				// otherwise characters 4 and 5 are taken as a two-digit year.
				String tstr = "";
				if (date.length() == 8)
				{
					tstr = date.substring(4, 8);
				} else
				{
					tstr = date.substring(4, 6);
				}

				int tint = Functions.atoi(tstr);

				if (tstr.length() != 4)
				{
					if (tint <= 50)
					{
						tstr = "20" + tstr;
					} else
					{
						tstr = "19" + tstr;
					}
				}

				// Rebuilds the value as year, month and day; the month is characters 0 and 1 and
				// the day characters 2 and 3.
				date = tstr + "/" + date.substring(0, 2) + "/" + date.substring(2, 4);
			}

		} catch (Exception formatdateerr)
		{
			System.out.println("in method 'formatDate', exception 'formatdateerr' is:  " + formatdateerr.toString());
		}
		return date;
	}// end method formatDate

	boolean checkDateRange()
	{
		// Re-reads both fields. A blank on either side passes, since the blank checks in
		// validateDates come first.
		this.startDateS = this.transStartDateT.getText();
		if (this.startDateS == null)
			this.startDateS = "";
		this.startDateS = this.startDateS.trim();
		this.endDateS = this.transEndDateT.getText();
		if (this.endDateS == null)
			this.endDateS = "";
		this.endDateS = this.endDateS.trim();

		if (this.startDateS.equals("") || this.endDateS.equals(""))
			return true;

		GregorianCalendar startD = null, endD = null;

		try
		{
			// First tries year-first text, with the year in characters 0 to 3, the month in 5 and
			// 6, and the day from 8. If parsing fails it tries mm/dd/yyyy, with the month in 0 and
			// 1, the day in 3 and 4, and the year from 6.
			startD = new GregorianCalendar(Integer.parseInt(this.startDateS.trim().substring(0, 4)), Integer.parseInt(this.startDateS
					.trim().substring(5, 7)) - 1, Integer.parseInt(this.startDateS.trim().substring(8)));
		} catch (Exception createstartcalEx)
		{
			try
			{
				startD = new GregorianCalendar(Integer.parseInt(this.startDateS.trim().substring(6)), Integer.parseInt(this.startDateS
						.trim().substring(0, 2)) - 1, Integer.parseInt(this.startDateS.trim().substring(3, 5)));
			} catch (Exception createstartcal)
			{
				if (!this.startDateS.equals(""))
				{
					System.out.println("exception createstartcal is:  " + createstartcal.toString());
				}
			}
		}

		try
		{
			endD = new GregorianCalendar(Integer.parseInt(this.endDateS.trim().substring(0, 4)), Integer.parseInt(this.endDateS.trim()
					.substring(5, 7)) - 1, Integer.parseInt(this.endDateS.trim().substring(8)));
		} catch (Exception createstartcalEx)
		{
			try
			{
				endD = new GregorianCalendar(Integer.parseInt(this.endDateS.trim().substring(6)), Integer.parseInt(this.endDateS.trim()
						.substring(0, 2)) - 1, Integer.parseInt(this.endDateS.trim().substring(3, 5)));
			} catch (Exception createendcalerr)
			{
				if (!this.endDateS.equals(""))
				{
					System.out.println("exception createendcalerr is:  " + createendcalerr);
				}
			}
		}

		// Equal dates pass, so a one-day range is allowed; only a start strictly later than the
		// end is refused.
		if (startD.after(endD))
		{
			this.myDialog = new showDialog(this.miscPane, "Start date MUST be earlier (or same day) as end date.", true);
			return false;
		}
		return true;
	}// end method checkDateRange

	/**
	 * Builds the school drop-down from the sponsor table for the current year and the district,
	 * ordered by name. A site whose origSchoolS is "700" gets every school plus a leading blank
	 * entry; any other site gets only the entry matching its own number.
	 */
	Vector getSchools()
	{
		Vector schoolsV = new Vector<>(1, 1);
		if (this.origSchoolS.equals("700"))
			schoolsV.addElement("");

		// select sch from dist and year - sort by name

		try
		{
			// GetCurrYear supplies the year bound to spyear; a failure leaves it blank, and the
			// query then most likely returns nothing.
			String tyrS = "";// year from current session
			String nextSchNumS = "", nextSchNameS = "";
			try
			{
				GetCurrYear gc = new GetCurrYear();
				tyrS = gc.getDate();
				gc = null;
			} catch (Exception getcurryrerr)
			{
			}
			if (tyrS == null)
				tyrS = "";
			tyrS = tyrS.trim();

			// Both values are bound parameters. Any query error returns the list built so far,
			// which is the blank entry alone or an empty list.
			String queryS = "select distinct spschool, spname from sponsor where spyear = ? "
					+ "AND spdistrict = ? " + "order by spname";

			ResultSet resSponsorRdbRS = null;
			try
			{
				PreparedStatement sponsorPS = this.dl.prepareStatement(queryS, false);
				sponsorPS.setString(1, tyrS);
				sponsorPS.setString(2, this.schoolDistS);
				resSponsorRdbRS = sponsorPS.executeQuery();
			} // try 3
			catch (Exception rsEx)
			{
				this.myDialog = new showDialog(this.thisPane,
						"Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator.",
						true);
				System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
				System.out.println("queryS is: " + queryS);
				return schoolsV;
			}// try 3

			try
			{
				// first() repositions the cursor, so the statement must give a result set that
				// supports it.
				if (resSponsorRdbRS.first())
				{
					do
					{
						nextSchNumS = resSponsorRdbRS.getString("spschool");
						if (nextSchNumS == null)
							nextSchNumS = "";
						nextSchNumS = nextSchNumS.trim();

						nextSchNameS = resSponsorRdbRS.getString("spname");
						if (nextSchNameS == null)
							nextSchNameS = "";
						nextSchNameS = nextSchNameS.trim();

						if (!nextSchNumS.equals("") && !nextSchNameS.equals(""))
						{
							// A single-school site stops scanning at its own number, so its list
							// has at most one entry and the combo has nothing else to choose.
							if (!this.origSchoolS.equals("700"))
							{
								if (nextSchNumS.equals(this.origSchoolS))
								{
									schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
									break;
								}
							} else
								schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
						}
					} while (resSponsorRdbRS.next());
				}// end if found
			} // try 4
			catch (Exception processRSEx)
			{
				this.myDialog = new showDialog(this.thisPane,
						"Unable to get schools for selection.\nContact your system administrator.", true);
				System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
				return schoolsV;
			}// try4

		} catch (Exception e)
		{
			this.myDialog = new showDialog(this.thisPane,
					"Unable to get school numbers.\nContact your system administrator.\n", true);
			System.out.println("Exception e is: " + e + " in - getSchools");
		}
		return schoolsV;
	}// end method getSchools

	/**
	 * Runs two queries and leaves their open result sets in transactionsRS and empmasterrecsRS for
	 * writeToFile: the attendance rows for the district, school and start-date range, then the
	 * whole employee master for the district. Any failure or empty result shows a message and sets
	 * transSelErrB.
	 */
	void getTransactions()
	{
		try
		{// try 1
			// Clears the state from any earlier run, so a failure here cannot leave the previous
			// run's result sets for writeToFile.
			this.transSelErrB = false;
			this.transactionsRS = null;
			this.empmasterrecsRS = null;
			String mysDateS = this.transStartDateT.getText(), myeDateS = this.transEndDateT.getText();

			userSelSchS = (String) this.schoolCB.getSelectedItem();
			if (userSelSchS == null)
				userSelSchS = "";
			userSelSchS = userSelSchS.trim();
			// The combo text "number - name" is cut at the first space, so "045 - North" selects
			// school "045", and the blank entry gives "" and selects every school.
			String tschS = this.userSelSchS;

			if (tschS.indexOf(" ", 0) > -1)
			{
				tschS = tschS.substring(0, tschS.indexOf(" ", 0));
			}
			if (tschS == null)
				tschS = "";
			tschS = tschS.trim();

			String norecsmsgS = "\n\nDistrict:  " + this.schoolDistS;

			// The ORDER BY lists the staff SSN and ID, start date, reason code and sub SSN and ID,
			// so identical transactions end up next to each other. writeToFile's duplicate check
			// relies on this, because it compares each row only with the one before it.
			String queryS = "select etteassn, etstaffid, etsdate, etedate, etsubssn, etsubid, etrcode, etdays, ethrs, etschool, "
					+ "etlname, etfname, etsublname, etsubfname, recnum, etdistrict, etchar0, etchar1, etchar2, etchar3, etsubfundsource7 "
					+ "FROM empt0001 " + "WHERE etdistrict = ? ";

			// The school filter applies whenever a school is selected. The
			// parameter index below must follow the same rule, or the bind positions shift.
			if (!tschS.equals(""))
			{
				queryS = queryS + "AND etschool = ? ";
				norecsmsgS = norecsmsgS + "\nSchool:  " + tschS;
			} else
			{
				norecsmsgS = norecsmsgS + "\nALL schools";
			}

			// Only etsdate is tested against the range; a row that starts inside it counts even if
			// its end date falls outside. Both bounds are parsed with MM/DD/YYYY, the form
			// validateDates leaves in the fields.
			queryS = queryS + "AND (etsdate >= to_date(?,'MM/DD/YYYY') and etsdate <= to_date(?,'MM/DD/YYYY')) "
					+ "order by etteassn, etstaffid, etsdate, etrcode, etsubssn, etsubid";

			norecsmsgS = norecsmsgS + "\nDate range:  " + mysDateS + " to " + myeDateS + "\n";
			PreparedStatement mPS = null;

			try
			{// try 2

				// With a school chosen, the binds are district 1, school 2, dates 3 and 4; without
				// one, district 1 and dates 2 and 3.
				mPS = this.dl.prepareStatement(queryS, true);
				mPS.setString(1, this.schoolDistS);
				int ndxI = 2;
				if (!tschS.equals(""))
				{
					mPS.setString(ndxI, tschS);
					ndxI++;
				}
				mPS.setString(ndxI, mysDateS);
				ndxI++;
				mPS.setString(ndxI, myeDateS);
				System.out.println("in method 'getTransactions()' of etMethodsPayrollIntegratoruery to fetch staff attendance records is:  "
						+ mPS.toString());
				// The statement is not closed on success, because closing it would also close the
				// result set writeToFile reads later.
				this.transactionsRS = mPS.executeQuery();
			} // try 2
			catch (Exception rsEx)
			{
				try
				{
					mPS.close();
					mPS = null;
				} catch (Exception closemps)
				{
				}
				this.myDialog = new showDialog(this.thisPane,
						"Unable to execute the query to get the transactions.\n\nQuery selection:" + norecsmsgS
								+ "\n\nProblem with the query.\n\nContact your system administrator." + "\n\nERROR:\n\n"
								+ rsEx.toString(), true);
				System.out.println("Exception rsEx is: " + rsEx.toString() + " - in 'getTransactions'");
				System.out.println("queryS is: " + queryS);
				this.transSelErrB = true;
				return;
			}// try 2

			try
			{// try 3
				// An empty selection shows the district, school and date range that were used, so
				// the user can see why nothing was found.
				if ((this.transactionsRS == null) || (!this.transactionsRS.first()))
				{
					this.myDialog = new showDialog(this.thisPane,
							"No staff attendance records were selected for your setup:" + norecsmsgS, true);
					this.transSelErrB = true;
					try
					{
						mPS.close();
						mPS = null;
					} catch (Exception closemps)
					{
					}
					return;
				}// end if no attendance records found
			}// try 3
			catch (Exception processRsEx)
			{
				try
				{
					mPS.close();
					mPS = null;
				} catch (Exception closemps)
				{
				}
				System.out.println("In 'getTransactions' - Exception processRsEx is: " + processRsEx.toString());
				System.out.println("In 'getTransactions' - queryS is: " + queryS);
				this.myDialog = new showDialog(this.thisPane,
						"No transactions were selected.\nPossible problem with the query.\nContact your system administrator\n\nERROR:\n\n"
								+ processRsEx.toString(), true);
				this.transSelErrB = true;
				return;
			}// try 3

			// get employee master records

			queryS = "";

			// The HR branch selects pessn and pesid from personalinfo, and the other branch
			// selects esssn and esstaffid from empsub. writeToFile reads exactly these column
			// names in the matching branch.
			if (this.usingHRBool)
			{
				queryS = "select pejobclass, pessn, pesid ";
				queryS = queryS + "FROM personalinfo WHERE ";
				queryS = queryS + "pedistrict = ? ";
			} // using HR
			else
			{
				queryS = "select esempcode, esempclass, esedlevel, esssn, esstaffid, ";
				queryS = queryS + "escertno ";
				queryS = queryS + "FROM empsub WHERE ";
				queryS = queryS + "esdistct = ? ";
			} // using JStaff

			// The HR query passes usecOfficeBool as prepareStatement's second argument; the empsub
			// query always passes true.
			try
			{
				if (this.usingHRBool)
					mPS = this.dl.prepareStatement(queryS, this.usecOfficeBool);
				else
					mPS = this.dl.prepareStatement(queryS, true);
				mPS.setString(1, this.schoolDistS);

				if (this.usingHRBool)
					System.out.println("HR:  query to fetch staff attendance records is:  " + mPS.toString());
				else
					System.out.println("JSTAFF:  query to fetch staff attendance records is:  " + mPS.toString());

				// The previous statement variable is reused, but the attendance result set stays
				// in transactionsRS.
				this.empmasterrecsRS = mPS.executeQuery();

			} // try
			catch (Exception rsEx)
			{
				try
				{
					mPS.close();
					mPS = null;
				} catch (Exception closemps)
				{
				}
				if (this.usingHRBool)
					System.out.println("EMPLOYEES HR (in 'getTransactions'):  Exception rsEx is: " + rsEx.toString());
				else
					System.out.println("EMPLOYEES JSTAFF (in 'getTransactions'):  Exception rsEx is: " + rsEx.toString());
				System.out.println("queryS is: " + queryS);
				this.myDialog = new showDialog(this.thisPane,
						"Unable to execute the query to get the master records.\nProblem with the query.\nContact your system administrator."
								+ "\n\nERROR:\n\n" + rsEx.toString(), true);
				this.transSelErrB = true;
				return;
			}// try

			try
			{
				// An empty master fails the whole run here, since no transaction could pass the
				// staff check.
				if ((this.empmasterrecsRS == null) || (!this.empmasterrecsRS.first()))
				{
					String tmsgS = "No employee master records were selected for district:  " + this.schoolDistS;
					if (this.usingHRBool)
						tmsgS = tmsgS + "\n\nUsing the Human Resources system.\n";
					else
						tmsgS = tmsgS + "\n\nUsing the JStaff (Employee) system.\n";
					this.myDialog = new showDialog(this.thisPane, tmsgS, true);
					this.transSelErrB = true;
					return;
				}// end if nothing is found
			}// try
			catch (Exception processRsEx)
			{
				System.out.println("In 'getTransactions' - Exception processRsEx is: " + processRsEx.toString());
				System.out.println("In 'getTransactions' - queryS is: " + queryS);
				this.myDialog = new showDialog(this.thisPane,
						"No transactions were selected.\nPossible problem with the query.\nContact your system administrator !!!\n\nERROR:\n\n"
								+ processRsEx.toString(), true);
				this.transSelErrB = true;
				return;
			}// try
		} catch (Exception transAllEx)
		{
			System.out.println("Exception transAllEx is: " + transAllEx.toString() + " - in 'getTransactions'");
			this.myDialog = new showDialog(this.thisPane, "Unable to get the atnd/employee master records.\n\nERROR:\n\n"
					+ transAllEx.toString(), true);
			this.transSelErrB = true;
			return;
		}
	}// end method getTransactions

	/**
	 * METHOD WRITE TO FILE
	 */
	void writeToFile()
	{
		// Writes one quoted, comma-separated line per transaction that passes the staff, sub,
		// zero-days and duplicate checks, and records every row that fails any check, including
		// the date-range and fund-source audits, in errorStaffRowsV. It also sets the totals and
		// hashes used by the reports and the results dialog.
		try
		{

			String newpath = this.MapDriveT.getText();
			String postGresFormattedDateS = "";

			// The hours-per-day text is read once and used for every row that reports hours but no
			// days.
			String usersHrsInDayS = this.hrsInDayT.getText();
			if (usersHrsInDayS == null)
				usersHrsInDayS = "";
			usersHrsInDayS = usersHrsInDayS.trim();
			if (usersHrsInDayS.equals(""))
				usersHrsInDayS = "8.0";

			// make sure there are transactions to process
			try
			{
				// Both result sets are checked again here, so the method stops cleanly when
				// getTransactions failed.
				if ((this.transactionsRS == null) || (!this.transactionsRS.first()))
				{
					System.out.println("transactionsRS is null - no staff attendance records found to process");
					this.myDialog = new showDialog(this.thisPane,
							"Transaction's result set is empty.\nUnable to create the export file", true);
					return;
				}
			} catch (Exception testtrans)
			{
				System.out.println("exception testtrans is:  " + testtrans);
				this.myDialog = new showDialog(this.thisPane, "Problem checking for transactions.\nUnable to create the export file.", true);
				return;
			}

			// make sure there are staff master records
			try
			{
				if ((this.empmasterrecsRS == null) || (!this.empmasterrecsRS.first()))
				{
					System.out.println("empmasterrecsRS is empty");
					this.myDialog = new showDialog(this.thisPane,
							"Employee master result set is empty.\nUnable to create the export file", true);
					return;
				}// end if this result set is empty
			} catch (Exception testempmast)
			{
				System.out.println("exception testempmast is:  " + testempmast.toString());
				this.myDialog = new showDialog(this.thisPane,
						"Problem checking for employee master records.\nUnable to create the export file.\n\nERROR:\n\n"
								+ testempmast.toString(), true);
				return;
			}// end catch couldn't test emp master records rs

			// Make sure the file path is not empty
			if (!MiscFunctions.nullCheck(newpath))
			{
				// nullCheck is false for a blank path, so nothing is written and no file is
				// created.
				this.myDialog = new showDialog(this.thisPane, "ERROR - The path to create the export file is empty.", true);
				System.out.println("The path is empty.");
				return;
			}

			// Holds the recnum values already handled, so a record number that appears again is
			// skipped entirely, neither exported nor reported.
			Vector v = new Vector<>(1, 1);

			String[] columnNames = null;

			Vector singleRowV = new Vector<>(1, 1);

			try
			{
				// This order is the field order of every export line: staff SSN, school, mapped
				// code, start date, days, sub SSN and fund source. The first field has no leading
				// comma, and the fund source ends the line.
				columnNames = new String[] { "etteassn", "etschool", "etrcode", "etsdate", "etdays", "etsubssn",
						"etsubfundsource7" };

				if (columnNames == null)
				{
					this.myDialog = new showDialog(this.thisPane, "Unable to create export file's headers", true);
					System.out.println("Returning b/c columnNames is null");
					this.fileErrorB = true;
					return;
				}// end if column names is null
			} catch (Exception eee)
			{
				this.myDialog = new showDialog(this.thisPane,
						"Unable to create export file's headers.\n\nERROR:\n\n" + eee.toString(), true);
				this.fileErrorB = true;
				System.out.println(eee);
				return;
			}// end try block to set the headers

			// open the file to begin writing data
			try
			{// 11
				// FileWriter truncates any existing file at this path.
				this.pw = new PrintWriter(new FileWriter(newpath));
			} // 11
			catch (Exception eee)
			{
				this.myDialog = new showDialog(this.thisPane, "Path to place export files is NOT found\nPath used > "
						+ newpath + "\n\nERROR:\n\n" + eee.toString(), true);
				this.fileErrorB = true;
				System.out.println(eee);
				return;
			}// 11

			try
			{// 1
				if ((this.transactionsRS == null) || (!this.transactionsRS.first()))
				{
					System.out.println("Cannot access transactionsRS.first()");
					this.fileErrorB = true;
					this.myDialog = new showDialog(this.thisPane,
							"No transactions were selected for integration into Methods.\n", true);
					return;
				} // end if no transactions
				else
				{// there are records to process
					boolean subErrorB = false, staffErrorB = false, typecodeErrB = false;
					int recCntrI = 0;
					String nextStaffIdS = "", nextStaffSsnS = "", nextSchS = "", nextSdateS = "", nextDaysS = "",
							nextRcodeS = "", nextSubIdS = "", nextSubSsnS = "", outDateS = "", outEDateS = "",
							tealnameS = "", teafnameS = "", sublnameS = "", subfnameS = "";

					String lastStaffSsnS = "", lastStaffIdS = "", lastSdateS = "", lastRcodeS = "", lastSubSsnS = "",
							lastSubIdS = "", lastschnumS = "";

					String querySubssnS = "", querySubidS = "", queryStaffssnS = "", queryStaffidS = "", nameQueryS = "", rcodeLineS = "",
							tempStaffidS = "", tempSdateS = "";

					String myOutputDayS = "", myStaffIdS = "";

					String getSubInfoQuery = "";

					String getStaffInfoQuery = "";

					// error fields
					String errssnS = "unk", errstaffidS = "unk", errsdateS = "unk", erredateS = "unk", errfullNameS =
							"unk", errdaysS = "unk", errreasonS = "unk", errschoolS = "unk", errSubSsnS = "unk",
							errSubIdS = "unk", errsFoundS = "", errSubFundSrcCodeS = "unk";

					// Totals and the error list are reset for this run before any row is read.
					this.ttlTransactionsI = 0;
					this.ttlErrorsI = 0;
					this.errorStaffRowsV.removeAllElements();

					float usersHrsInDayF = 0, convertedDaysF = 0, errdaysF = 0;

					ResultSet nameRS = null;
					try
					{// 7
						// Moving to the last row gives the number of rows selected, and that count
						// becomes ttlTransactionsI.
						this.transactionsRS.last();
						this.ttlTransactionsI = this.transactionsRS.getRow();
					} // 7
					catch (Exception getreccnt)
					{
						this.fileErrorB = true;
						System.out.println("Exception getreccnt is:  " + getreccnt.toString()
								+ ".  Was trying to count number of " + "staff attendance records (empt0001)");
						this.myDialog = new showDialog(this.thisPane,
								"Problem counting the number of attendance records.\n\nERROR:\n\n"
										+ getreccnt.toString(), true);
					}// 7

					try
					{// 10
						// The cursor must be back on the first row before the do-while loop, which
						// handles the current row before calling next().
						this.transactionsRS.first();
					} // 10
					catch (Exception firstEx)
					{
						System.out.println("firstEx is: " + firstEx);
						System.out.println("Unable to go to first record in transaction's list");
						System.out.println("Probably no records were selected");
						this.fileErrorB = true;
						this.myDialog = new showDialog(this.thisPane,
								"Problem moving back to the first attendance record.\n\nERROR:\n\n"
										+ firstEx.toString(), true);
						return;
					}// 10

					boolean dupRecB = false, daysHrsB = false, dateRangeB = false, missSubFundSrcErrB = false;
					ResultSet transSubRS = null;
					int testEmpClassI = 0, testEmpEdLevI = 0;
					boolean backupB = false;
					// Stays empty unless the fund-source audit is on; with an empty list, only a
					// blank fund source gets error 6.
					Vector validFundCodesV = new Vector<>(1, 1);

					if (this.subfundsrcAuditB.isSelected())
					{
						try
						{
							// The manual key is "subfundingsource" followed by "_" and the
							// district when one is known, so each district can have its own list.
							String srcindexS = "subfundingsource";
							if (this.schoolDistS == null)
								this.schoolDistS = "";
							this.schoolDistS = this.schoolDistS.trim();
							if (!this.schoolDistS.equals(""))
								srcindexS = srcindexS + "_" + this.schoolDistS;

							manualReader mymr = new manualReader();
							validFundCodesV = mymr.getVector(srcindexS);
							mymr = null;
							String fcdS;
							if ((validFundCodesV != null) && (validFundCodesV.size() > 0))
							{
								for (int fI = 0; fI < validFundCodesV.size(); fI++)
								{
									fcdS = validFundCodesV.elementAt(fI).toString();
									if (fcdS == null)
										fcdS = "";
									fcdS = fcdS.trim();
									if (!fcdS.equals(""))
									{
										// Keeps only the code before the first space, so an entry
										// such as "A1 General" is stored as "A1" and matches the
										// bare code in etsubfundsource7.
										if (fcdS.indexOf(" ", 0) > -1)
										{
											fcdS = fcdS.substring(0, fcdS.indexOf(" ", 0));
											fcdS = fcdS.trim();
											validFundCodesV.setElementAt(fcdS, fI);
										}
									}
								}
							}

						} catch (Exception getmanfundsrc)
						{
							System.out.println("in method 'writeToFile', exception 'getmanfundsrc' is:  "
									+ getmanfundsrc.toString());
							getmanfundsrc.printStackTrace();
							this.myDialog = new showDialog(this.thisPane,
									"Problem reading the valid sub funding source codes.\n\n"
											+ "Only missing fund codes can be validated.\n\n"
											+ "ERROR:\n\n" + getmanfundsrc.toString(), true);
						}
					}// end if audit for sub fund source

					// Each pass handles the current row: it loads the row, runs the checks, writes
					// the export line for a clean row and builds an error row when any check
					// failed. Per-row flags are reset at the top so a previous row's result cannot
					// carry over.
					do
					{
						recCntrI++;
						subErrorB = false;
						staffErrorB = false;
						typecodeErrB = false;
						this.ttlDaysF = 0;
						this.ttlHoursF = 0;
						// Must run first in each pass: the zero check, the duplicate comparison,
						// the date-range audit and the error rows all read the fields it sets.
						getStaffRSFields(this.transactionsRS);

						// check for errors in the fields; fill any blank
						// fields
						// with unk;
						errsFoundS = "";

						// Get staff info
						staffErrorB = false;

						// A staff member is found only when a master row has both a non-blank SSN
						// and a non-blank ID equal to the transaction's values. Each lookup
						// rewinds the master and scans it from the top.
						boolean empfoundB = false;
						queryStaffssnS = "";
						queryStaffidS = "";
						getStaffInfoQuery = "";

						try
						{// 4
							queryStaffssnS = this.transactionsRS.getString("etteassn");
							if (queryStaffssnS == null)
								queryStaffssnS = "";
							queryStaffssnS = queryStaffssnS.trim();

							queryStaffidS = this.transactionsRS.getString("etstaffid");
							if (queryStaffidS == null)
								queryStaffidS = "";
							queryStaffidS = queryStaffidS.trim();

							if (this.usingHRBool)
							{
								// using HR
								try
								{
									// For each transaction the master is rewound and read from the
									// first row, and the scan stops at the first match.
									if ((this.empmasterrecsRS != null) && (this.empmasterrecsRS.first()))
									{
										do
										{
											String tssnS = this.empmasterrecsRS.getString("pessn");
											String tidS = this.empmasterrecsRS.getString("pesid");
											if (tssnS == null)
												tssnS = "";
											tssnS = tssnS.trim();
											if (tidS == null)
												tidS = "";
											tidS = tidS.trim();
											// Both values must match exactly after trimming; a
											// transaction with a correct SSN but a changed ID is
											// treated as not found.
											if (!tssnS.equals("") && tssnS.equals(queryStaffssnS) && !tidS.equals("")
													&& tidS.equals(queryStaffidS))
											{
												empfoundB = true;
												break;
											}// found
										} while (this.empmasterrecsRS.next());
									} else
										empfoundB = false;

								} catch (Exception queryCreateEx)
								{// 6
									System.out.println("HR Exception queryCreateEx is: " + queryCreateEx);
									System.out.println("Unable to create the query to validate the staff in 'writetofile'");
									System.out.println("Unable to get staffssn and staffid from empmasterrecsRS");
									System.out.println("getStaffInfoQuery is: " + getStaffInfoQuery);
									staffErrorB = true;
								}// 6
							}// using HRBool
							else
							{
								// not using HR

								try
								{
									if ((this.empmasterrecsRS != null) && (this.empmasterrecsRS.first()))
									{
										do
										{
											String tssnS = this.empmasterrecsRS.getString("esssn");
											String tidS = this.empmasterrecsRS.getString("esstaffid");
											if (tssnS == null)
												tssnS = "";
											tssnS = tssnS.trim();
											if (tidS == null)
												tidS = "";
											tidS = tidS.trim();
											if (!tssnS.equals("") && tssnS.equals(queryStaffssnS) && !tidS.equals("")
													&& tidS.equals(queryStaffidS))
											{
												empfoundB = true;
												break;
											}
										} while (this.empmasterrecsRS.next());
									} else
										empfoundB = false;
								} catch (Exception queryCreateEx)
								{// 6
									System.out.println("Exception queryCreateEx is: " + queryCreateEx);
									System.out.println("Unable to create the query to validate the staff in 'writetofile'");
									System.out.println("Unable to get staffssn and staffid from empmasterrecsRS");
									System.out.println("getStaffInfoQuery is: " + getStaffInfoQuery);
									staffErrorB = true;
								}// 6
							}// not using HRBool

						} // 4
						catch (Exception innerRSEx)
						{
							System.out.println("innerRSEx is: " + innerRSEx);
							System.out.println("Unable to validate current transaction using getStaffInfoQuery: "
									+ getStaffInfoQuery);
							staffErrorB = true;
						}// 4

						// Any exception in the lookup leaves empfoundB false, so lookup failures
						// count as error 1 as well.
						if (empfoundB)
							staffErrorB = false;
						else
							staffErrorB = true;

						if (staffErrorB)
							errsFoundS = errsFoundS + "1";

						daysHrsB = false;

						// Both values come from getStaffRSFields; a NULL column is read as 0 by
						// getFloat, so a row with no days and no hours gets error 2.
						if ((this.ttlDaysF == 0) && (this.ttlHoursF == 0))
						{
							System.out.println("ERROR: total days and hours are both zero in record #:  " + recCntrI);
							daysHrsB = true;
							errsFoundS = errsFoundS + "2";
						}// end if found zero total days and hours

						// Get sub info
						subErrorB = false;

						getSubInfoQuery = "";
						querySubssnS = "";
						querySubidS = "";

						// A failure reading the sub fields leaves both blank, and a blank SSN or
						// ID can never match a master row.
						try
						{
							querySubssnS = this.transactionsRS.getString("etsubssn");
							if (querySubssnS == null)
								querySubssnS = "";
							querySubssnS = querySubssnS.trim();

							querySubidS = this.transactionsRS.getString("etsubid");
							if (querySubidS == null)
								querySubidS = "";
							querySubidS = querySubidS.trim();
						} // 6
						catch (Exception getquerysubfields)
						{
							System.out.println("exception getquerysubfields is:  " + getquerysubfields);
							querySubssnS = "";
							querySubidS = "";
						}// 6

						// The sub lookup reuses the same master scan, with the same rule that a
						// non-blank SSN and ID must both match, so a transaction with no sub
						// recorded gets error 3.
						empfoundB = false;
						try
						{// 4
							if (this.usingHRBool)
							{
								// using HR
								try
								{
									if ((this.empmasterrecsRS != null) && (this.empmasterrecsRS.first()))
									{
										do
										{
											String tssnS = this.empmasterrecsRS.getString("pessn");
											String tidS = this.empmasterrecsRS.getString("pesid");
											if (tssnS == null)
												tssnS = "";
											tssnS = tssnS.trim();
											if (tidS == null)
												tidS = "";
											tidS = tidS.trim();
											// The transaction's sub SSN and ID are compared the
											// same way the staff values were, against the same
											// master columns.
											if (!tssnS.equals("") && tssnS.equals(querySubssnS) && !tidS.equals("")
													&& tidS.equals(querySubidS))
											{
												empfoundB = true;
												break;
											}// found
										} while (this.empmasterrecsRS.next());
									} else
										empfoundB = false;

								} catch (Exception queryCreateEx)
								{// 6
									System.out.println("HR Exception queryCreateEx is: " + queryCreateEx);
									System.out.println("Unable to create the query to validate the sub in 'writetofile'");
									System.out.println("Unable to get subssn and subid from empmasterrecsRS");
									System.out.println("getSubInfoQuery is: " + getSubInfoQuery);
									subErrorB = true;
								}// 6
							} // using HR
							else
							{
								// not using HR
								try
								{
									if ((this.empmasterrecsRS != null) && (this.empmasterrecsRS.first()))
									{
										do
										{
											String tssnS = this.empmasterrecsRS.getString("esssn");
											String tidS = this.empmasterrecsRS.getString("esstaffid");
											if (tssnS == null)
												tssnS = "";
											tssnS = tssnS.trim();
											if (tidS == null)
												tidS = "";
											tidS = tidS.trim();
											if (!tssnS.equals("") && tssnS.equals(querySubssnS) && !tidS.equals("")
													&& tidS.equals(querySubidS))
											{
												empfoundB = true;
												break;
											}
										} while (this.empmasterrecsRS.next());
									} else
										empfoundB = false;
								} catch (Exception queryCreateEx)
								{// 6
									System.out.println("Exception queryCreateEx is: " + queryCreateEx);
									System.out.println("Unable to create the query to validate the sub in 'writetofile'");
									System.out.println("Unable to get subssn and subid from empmasterrecsRS");
									System.out.println("getSubInfoQuery is: " + getSubInfoQuery);
									subErrorB = true;
								}// 6
							} // not using HR

						} // 4
						catch (Exception innerRSEx)
						{
							System.out.println("innerRSEx is: " + innerRSEx);
							System.out.println("Unable to validate current transaction using getSubInfoQuery: "
									+ getSubInfoQuery);
							subErrorB = true;
						}// 4

						// As with the staff check, any exception here counts as not found and adds
						// error 3.
						if (empfoundB)
							subErrorB = false;
						else
							subErrorB = true;

						if (subErrorB)
							errsFoundS = errsFoundS + "3";

						// A row counts as a duplicate when staff SSN and ID, start date, reason
						// code, sub SSN and ID, and school all equal the previous row's. Only
						// neighbours are compared, which is why getTransactions orders the query
						// on these columns.
						dupRecB = false;

						// check vs previous record
						// /=========================
						if (lastStaffSsnS.equals(currSsnS) && lastStaffIdS.equals(currStaffIdS)
								&& lastSdateS.equals(currSdateS) && lastRcodeS.equals(currRcodeS)
								&& lastSubSsnS.equals(currSubSsnS) && lastSubIdS.equals(currSubIdS)
								&& lastschnumS.equals(this.schnumS))
						{
							dupRecB = true;
							errsFoundS = errsFoundS + "4";
						}// end if duplicate record is found

						// check days vs date range
						dateRangeB = false;
						// The date-range audit runs only when selected. It sends warning 5 to the
						// report, but the row is still exported.
						if (this.dateRangeAuditB.isSelected())
						{
							if (!checkDaysVsDateRange(this.ttlDaysF, this.ttlHoursF))
							{
								dateRangeB = true;
								errsFoundS = errsFoundS + "5";
							}// end if not okay
						}// end if audit for date range

						missSubFundSrcErrB = false;
						// The fund-source audit adds warning 6 when the code is blank or missing
						// from the manual list; like 5, it reports the row but does not stop it
						// being exported.
						if (this.subfundsrcAuditB.isSelected())
						{
							try
							{
								String sfsrcS = this.transactionsRS.getString("etsubfundsource7");
								if (sfsrcS == null)
									sfsrcS = "";
								sfsrcS = sfsrcS.trim();

								// A blank fund source is always flagged, even when the manual list
								// could not be read.
								if (sfsrcS.equals(""))
								{
									missSubFundSrcErrB = true;
									errsFoundS = errsFoundS + "6";
								} else
								{
									// A non-blank code is checked against the list only when the
									// list has entries.
									if ((validFundCodesV != null) && (validFundCodesV.size() > 0))
									{
										if (!validFundCodesV.contains(sfsrcS))
										{
											missSubFundSrcErrB = true;
											errsFoundS = errsFoundS + "6";
										}
									}// end if found fund codes
								}// end if not blank
							} catch (Exception getsubfund)
							{
								System.out.println("exception getsubfund is:  " + getsubfund.toString());
							}
						}// end if audit for sub fund source name

						// The last* values are updated after every check, so the next row is
						// compared with this one whether or not this one was exported.
						lastStaffSsnS = this.currSsnS;
						lastStaffIdS = this.currStaffIdS;
						lastSdateS = this.currSdateS;
						lastRcodeS = this.currRcodeS;
						lastSubSsnS = this.currSubSsnS;
						lastSubIdS = this.currSubIdS;
						lastschnumS = this.schnumS;

						errssnS = "unk";
						errsdateS = "unk";
						erredateS = "unk";
						errfullNameS = "unk";
						errdaysS = "unk";
						errreasonS = "unk";
						errschoolS = "unk";
						errSubSsnS = "unk";
						errSubIdS = "unk";
						errSubFundSrcCodeS = "unk";

						// Collects the report values before the export step: each date goes
						// through formatDate and makeDate, "invalid" replaces a date that cannot
						// be read, and the name is cut to errNameLengthI characters. The error row
						// itself is built later from values read again.
						try
						{

							try
							{
								errssnS = this.transactionsRS.getString("etteassn");
							} // 6
							catch (Exception ssnEx2)
							{
								System.out.println("ERROR: unable to get esssn for days comparison for record #: "
										+ recCntrI);
								errssnS = "unk";
							}// 6
							if (errssnS == null)
								errssnS = "";
							errssnS = errssnS.trim();
							errsdateS = this.transactionsRS.getString("etsdate");
							if (errsdateS == null)
								errsdateS = "";
							errsdateS = errsdateS.trim();

							try
							{
								String formattedDateS = formatDate(errsdateS);

								errsdateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
							} catch (Exception datesEx1)
							{
								errsdateS = "invalid";
							}// end catch

							erredateS = this.transactionsRS.getString("etedate");
							if (erredateS == null)
								erredateS = "";
							erredateS = erredateS.trim();

							try
							{
								String formattedDateS = formatDate(erredateS);
								erredateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
							} catch (Exception datesEx1)
							{
								erredateS = "invalid";
							}// end catch

							errfullNameS = MiscFunctions.getFormattedName(this.currFnameS, this.currLnameS);
							if (errfullNameS == null)
								errfullNameS = "";

							try
							{
								errfullNameS = errfullNameS.substring(0, this.errNameLengthI);
							} catch (Exception nameEx)
							{
							}

							errfullNameS = errfullNameS.trim();
							errdaysS = this.transactionsRS.getString("etdays");
							if (errdaysS == null)
								errdaysS = "";
							errdaysS = errdaysS.trim();
							errreasonS = this.transactionsRS.getString("etrcode");
							if (errreasonS == null)
								errreasonS = "";
							errreasonS = errreasonS.trim();
							errschoolS = this.transactionsRS.getString("etschool");
							if (errschoolS == null)
								errschoolS = "";
							errschoolS = errschoolS.trim();
							errSubFundSrcCodeS = this.transactionsRS.getString("etsubfundsource7");
							if (errSubFundSrcCodeS == null)
								errSubFundSrcCodeS = "";
							errSubFundSrcCodeS = errSubFundSrcCodeS.trim();

							try
							{
								myStaffIdS = this.transactionsRS.getString("etstaffid");
								errSubIdS = this.transactionsRS.getString("etsubid");
								errSubSsnS = this.transactionsRS.getString("etsubssn");
							} // 6
							catch (Exception staffEx)
							{
								System.out.println("staffEx is: " + staffEx);
								System.out.println("Days Comparison - Unable to get STAFFID for error report for days comparison in record #:  "
										+ recCntrI);
							}// 6
							if (myStaffIdS == null)
								myStaffIdS = "";
							myStaffIdS = myStaffIdS.trim();
							if (errSubIdS == null)
								errSubIdS = "";
							errSubIdS = errSubIdS.trim();
							if (errSubSsnS == null)
								errSubSsnS = "";
							errSubSsnS = errSubSsnS.trim();
							errdaysF = Float.valueOf(errdaysS).floatValue();
							myOutputDayS = formatDaysForOutput(errdaysF);
						} catch (Exception geterrvalueserr)
						{
							System.out.println("in 'etMethodsPayrollIntegrator.java', exception geterrvalueserr is:  "
									+ geterrvalueserr.toString());
						}

						// skip records whose record number was already written
						String s = null;
						// The record number decides whether this row was already handled; a null
						// recnum is stored once, and later null recnums are then skipped as
						// repeats.
						s = this.transactionsRS.getString("recnum");
						if (MiscFunctions.nullCheck(s))
						{
							s = s.trim();
						}
						// Only the first occurrence of a recnum is exported or reported.
						if (!v.contains(s))
						{
							v.addElement(s);
							String tstr = null;
							// Every field is quoted, and commas are stripped from it by
							// removecommas, so field contents cannot split a line.
							char quoteC = '"';
							// Every branch below writes nothing when a row failed checks 1 to 4,
							// so such a row leaves no partial line in the file.
							for (int ii = 0; ii < columnNames.length; ii++)
							{
								if (columnNames[ii].equals("etsdate"))
								{
									// The start date is written in the same normalised form
									// validateDates gives the dialog fields, or "invalid" when it
									// cannot be parsed.
									if (daysHrsB || subErrorB || dupRecB || staffErrorB)
									{
									} else
									{
										try
										{
											tstr = this.transactionsRS.getString(columnNames[ii]);
											try
											{
												String formattedDateS = formatDate(tstr);
												tstr = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
											} catch (Exception datesEx1)
											{
												tstr = "invalid";
											}// end catch
										} catch (Exception dateEx1)
										{
											System.out.println("ERROR: invalid start date in record #:  " + recCntrI);
											tstr = "";
										}// end catch
										if (tstr == null)
											tstr = "";
										tstr = tstr.trim();
										tstr = removecommas(tstr);
										this.pw.print("," + quoteC + tstr + quoteC);
									}
								} else if (columnNames[ii].equals("etrcode"))
								{
									if (daysHrsB || subErrorB || dupRecB || staffErrorB)
									{
									} else
									{
										// The reason code is replaced by the part before the first
										// space of its mapped To text; an unmapped code becomes an
										// empty quoted field.
										String t = this.transactionsRS.getString("etrcode");
										if (t == null)
											t = "";
										t = t.trim();
										String methodsCodeS = (String) this.codeTableHM.get(t);
										if (methodsCodeS == null)
											methodsCodeS = "";
										methodsCodeS = methodsCodeS.trim();
										methodsCodeS = removecommas(methodsCodeS);

										if (methodsCodeS.indexOf(" ", 0) > -1)
										{
											methodsCodeS = methodsCodeS.substring(0, methodsCodeS.indexOf(" ", 0));
										}
										this.pw.print("," + quoteC + methodsCodeS + quoteC);
									}
								} else if (columnNames[ii].equals("etdays"))
								{
									if (daysHrsB || subErrorB || dupRecB || staffErrorB)
									{
									} else
									{

										// Zero days means the row reports hours. For example, 4
										// hours at 8.0 hours per day is 0.5, which
										// formatDaysForOutput turns into "000.50". Those hours go
										// to hoursHashF and not to the days hash.
										if (this.ttlDaysF == 0) // using hours
										{
											// The divisor is parsed again for each hours row. Text
											// that is not a number throws, and the outer catch
											// ends the whole export.
											usersHrsInDayF = Float.valueOf(usersHrsInDayS).floatValue();
											convertedDaysF = this.ttlHoursF / usersHrsInDayF;
											myOutputDayS = formatDaysForOutput(convertedDaysF);
											this.pw.print("," + quoteC + myOutputDayS + quoteC);
											this.hoursHashF += this.ttlHoursF;
										} // using hours
										else
										// using days
										{
											// A days row writes its own value, for example 1.0 as
											// "001.00", and adds it to daysHashF.
											myOutputDayS = formatDaysForOutput(this.ttlDaysF);
											this.pw.print("," + quoteC + myOutputDayS + quoteC);
											this.daysHashF += this.ttlDaysF;
										}// end using days
									}
								} else if (columnNames[ii].equals("etsubfundsource7"))
								{
									if (daysHrsB || subErrorB || dupRecB || staffErrorB)
									{
									} else
									{
										// The fund source is the last field, so the newline that
										// ends the line is printed with it.
										String t = this.transactionsRS.getString("etsubfundsource7");
										if (t == null)
											t = "";
										t = t.trim();
										t = removecommas(t);
										this.pw.print("," + quoteC + t + quoteC + "\n");
									}
								} else
								{
									// Staff SSN, school and sub SSN are written as read. The staff
									// SSN starts the line with no comma; the other two are
									// prefixed with one.
									tstr = "ext field";
									try
									{
										tstr = this.transactionsRS.getString(columnNames[ii]);
									} catch (Exception extEx)
									{
										System.out.println("Extra col ii: " + ii + "extEx is: " + extEx
												+ ", in record #:  " + recCntrI);
									}// end catch
									if (tstr == null)
										tstr = "";
									tstr = tstr.trim();

									if (!tstr.equals(""))
										tstr = removecommas(tstr);

									if (daysHrsB || subErrorB || dupRecB || staffErrorB)
									{
									} else
									{
										// Only etteassn is written without a comma, because it is
										// the first entry in columnNames.
										if (!columnNames[ii].equals("etteassn"))
										{
											this.pw.print("," + quoteC + tstr + quoteC);
										} else
											this.pw.print(quoteC + tstr + quoteC);
									}
									tstr = "";
								}// end else
							}// end for

							// Any of the six checks sends the row to the error report, including 5
							// and 6, which did not stop the export line above.
							if (daysHrsB || dateRangeB || subErrorB || dupRecB || staffErrorB || missSubFundSrcErrB)
							{
								errssnS = "unk";
								errsdateS = "unk";
								erredateS = "unk";
								errfullNameS = "unk";
								errdaysS = "unk";
								errreasonS = "unk";
								errschoolS = "unk";
								errSubSsnS = "unk";
								errSubIdS = "unk";
								errSubFundSrcCodeS = "unk";

								try
								{

									try
									{
										errssnS = this.transactionsRS.getString("etteassn");
									} // 6
									catch (Exception ssnEx2)
									{
										System.out.println("ERROR: unable to get esssn for days comparison for record #: "
												+ recCntrI);
										errssnS = "unk";
									}// 6
									if (errssnS == null)
										errssnS = "";
									errssnS = errssnS.trim();
									errsdateS = this.transactionsRS.getString("etsdate");
									if (errsdateS == null)
										errsdateS = "";
									errsdateS = errsdateS.trim();

									try
									{
										String formattedDateS = formatDate(errsdateS);

										errsdateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
									} catch (Exception datesEx1)
									{
										errsdateS = "invalid";
									}// end catch

									erredateS = this.transactionsRS.getString("etedate");
									if (erredateS == null)
										erredateS = "";
									erredateS = erredateS.trim();

									try
									{
										String formattedDateS = formatDate(erredateS);
										erredateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
									} catch (Exception datesEx1)
									{
										erredateS = "invalid";
									}// end catch

									errfullNameS = MiscFunctions.getFormattedName(this.currFnameS, this.currLnameS);
									if (errfullNameS == null)
										errfullNameS = "";

									try
									{
										errfullNameS = errfullNameS.substring(0, this.errNameLengthI);
									} catch (Exception nameEx)
									{
									}

									errfullNameS = errfullNameS.trim();
									errdaysS = this.transactionsRS.getString("etdays");
									if (errdaysS == null)
										errdaysS = "";
									errdaysS = errdaysS.trim();
									errreasonS = this.transactionsRS.getString("etrcode");
									if (errreasonS == null)
										errreasonS = "";
									errreasonS = errreasonS.trim();
									errschoolS = this.transactionsRS.getString("etschool");
									if (errschoolS == null)
										errschoolS = "";
									errschoolS = errschoolS.trim();
									errSubFundSrcCodeS = this.transactionsRS.getString("etsubfundsource7");
									if (errSubFundSrcCodeS == null)
										errSubFundSrcCodeS = "";
									errSubFundSrcCodeS = errSubFundSrcCodeS.trim();

									try
									{
										myStaffIdS = this.transactionsRS.getString("etstaffid");
										errSubIdS = this.transactionsRS.getString("etsubid");
										errSubSsnS = this.transactionsRS.getString("etsubssn");
									} // 6
									catch (Exception staffEx)
									{
										System.out.println("staffEx is: " + staffEx);
										System.out.println("Days Comparison - Unable to get STAFFID for error report for days comparison in record #:  "
												+ recCntrI);
									}// 6
									if (myStaffIdS == null)
										myStaffIdS = "";
									myStaffIdS = myStaffIdS.trim();
									if (errSubIdS == null)
										errSubIdS = "";
									errSubIdS = errSubIdS.trim();
									if (errSubSsnS == null)
										errSubSsnS = "";
									errSubSsnS = errSubSsnS.trim();

									// The twelve elements follow the caption order in
									// BuildStaffHeader: name, staff SSN, staff ID, start date, end
									// date, reason code, days, sub SSN, sub ID, fund source,
									// school, then the error digits.
									singleRowV = new Vector<>(1, 1);
									singleRowV.addElement(errfullNameS);
									singleRowV.addElement(errssnS);
									singleRowV.addElement(myStaffIdS);
									singleRowV.addElement(errsdateS);
									singleRowV.addElement(erredateS);
									singleRowV.addElement(errreasonS);

									// Days are formatted here like the export value. If etdays is
									// not a number, this throws, and the catch below builds the
									// row with the raw text.
									errdaysF = Float.valueOf(errdaysS).floatValue();
									myOutputDayS = formatDaysForOutput(errdaysF);

									singleRowV.addElement(myOutputDayS);
									singleRowV.addElement(errSubSsnS);

									singleRowV.addElement(errSubIdS);
									singleRowV.addElement(errSubFundSrcCodeS);
									singleRowV.addElement(errschoolS);

									singleRowV.addElement(errsFoundS);
									this.errorStaffRowsV.addElement(singleRowV);
									this.ttlErrorsI++;
								} catch (Exception storeintegerrvals)
								{
									System.out.println("in 'etMethodsPayrollIntegrator.java', exception storeintegerrvals is:  "
											+ storeintegerrvals.toString());
									// Whatever the failure, the row is still recorded with the
									// values read so far, so ttlErrorsI always equals the number
									// of rows reported.
									singleRowV = new Vector<>(1, 1);
									singleRowV.addElement(errfullNameS);
									singleRowV.addElement(errssnS);
									singleRowV.addElement(myStaffIdS);
									singleRowV.addElement(errsdateS);
									singleRowV.addElement(erredateS);
									singleRowV.addElement(errreasonS);
									singleRowV.addElement(errdaysS);
									singleRowV.addElement(errSubSsnS);

									singleRowV.addElement(errSubIdS);
									singleRowV.addElement(errSubFundSrcCodeS);
									singleRowV.addElement(errschoolS);

									singleRowV.addElement(errsFoundS);
									this.errorStaffRowsV.addElement(singleRowV);
									this.ttlErrorsI++;

								}// end catch errors and things
							}// end if errors found
						}// has not been found

					} while (this.transactionsRS.next()); // end do while through

					// ////////////////////
					// data
					// /////////////////

					this.pw.close();

				}// there are records to process

			}// 1
			catch (SQLException sqlEx)
			{
				System.out.println("Exception sqlEx is: " + sqlEx + " in 'writeToFile'");
			}// 1

		} // try
		catch (Exception writeatndrecstofileerr)
		{
			System.out.println("in method 'writeToFile()' of 'etMethodsPayrollIntegrator', exception 'writeatndrecstofileerr' is:  "
					+ writeatndrecstofileerr.toString());
			writeatndrecstofileerr.printStackTrace();
			this.myDialog = new showDialog(this.thisPane,
					"Problem creating the output data file.\n\nERROR:\n\n" + writeatndrecstofileerr.toString(), true);
		}// end catch
		return;
	}// end method writeToFile

	/**
	 * Removes every comma, joining the pieces, and trims only the text after the last comma. For
	 * example, "1,234.5" becomes "1234.5", and "A, B" becomes "AB" because the leading space of "
	 * B" is trimmed. Null or blank input gives "", and text without commas is returned trimmed.
	 */
	String removecommas(String instrS)
	{
		if (instrS == null)
			instrS = "";
		instrS = instrS.trim();
		if (instrS.equals(""))
			return "";

		String returnS = instrS;
		try
		{
			boolean hascommasBool;
			// Text without a comma skips the loop and is returned as already trimmed above.
			int commlocI = instrS.indexOf(",", 0);
			if (commlocI > -1)
			{
				returnS = "";
				hascommasBool = true;
				int lastlocI = commlocI;
				String restS = instrS;
				// Each pass adds the text before the next comma to the result and keeps the rest,
				// until no comma remains.
				do
				{
					commlocI = restS.indexOf(",", 0);
					if (commlocI > -1)
					{
						String fS = "";
						String sS = "";

						try
						{
							fS = restS.substring(0, commlocI);
						} catch (Exception getfirst)
						{
							fS = "";
						}

						try
						{
							sS = restS.substring(commlocI + 1, restS.length());
						} catch (Exception getsecond)
						{
							sS = "";
						}

						returnS += fS;
						restS = sS;
					} else
					{
						hascommasBool = false;
						if (restS == null)
							restS = "";
						restS = restS.trim();
						returnS += restS;
					}
				} while (hascommasBool);
			}
		} catch (Exception removecommerr)
		{
			System.out.println("in method 'removecommas', exception removecommerr is:  " + removecommerr.toString());
		}
		return returnS;
	}// end method

	/**
	 * Copies the current row of myrs into the curr* fields, schnumS, ttlDaysF and ttlHoursF.
	 * Everything is reset first, so a read failure leaves the remaining fields blank or zero
	 * instead of holding the previous row's values.
	 */
	void getStaffRSFields(ResultSet myrs)
	{
		// get :
		// [0] staffid, etstaffid
		// [1] ssn, etteassn
		// [2] lastname, etlname
		// [3] first name, etfname
		// [4] loc, etschool
		// [5] sDate, etsdate
		// [6] eDate, etedate
		// [7] typecode, etrcode
		// [8] sub id, etsubid
		// [9] days, etdays
		// [10] hours, ethrs
		// [11] subLname etsublname
		// [12] subFname etsubfname
		// [13] sub ssn etsubssn
		// set ---- global fields

		this.currStaffIdS = "";
		// Clearing all fields before reading keeps values from the previous transaction out of the
		// checks when a later getString throws.
		this.currSsnS = "";
		this.currSchS = "";
		this.currSdateS = "";
		this.currEdateS = "";
		this.currRcodeS = "";
		this.currSubIdS = "";
		this.schnumS = "";
		this.currSubSsnS = "";
		this.currLnameS = "";
		this.currFnameS = "";
		this.currSubLnameS = "";
		this.currSubFnameS = "";

		this.currDaysF = 0;
		this.ttlDaysF = 0;
		this.currHoursF = 0;
		this.ttlHoursF = 0;

		// Both currSchS and schnumS are taken from etschool; checkDateForHoliday uses the first
		// and the duplicate check the second.
		try
		{
			this.currStaffIdS = myrs.getString("etstaffid");
			if (this.currStaffIdS == null)
				this.currStaffIdS = "";
			this.currStaffIdS = this.currStaffIdS.trim();

			// Get the SSN
			this.currSsnS = myrs.getString("etteassn");
			if (this.currSsnS == null)
				this.currSsnS = "";
			this.currSsnS = this.currSsnS.trim();
			// get the staff names
			this.currLnameS = myrs.getString("etlname");
			if (this.currLnameS == null)
				this.currLnameS = "";
			this.currLnameS = this.currLnameS.trim();
			this.currFnameS = myrs.getString("etfname");
			if (this.currFnameS == null)
				this.currFnameS = "";
			this.currFnameS = this.currFnameS.trim();
			this.currSchS = myrs.getString("etschool");
			if (this.currSchS == null)
				this.currSchS = "";
			this.currSchS = this.currSchS.trim();
			// get the date
			this.currSdateS = myrs.getString("etsdate");
			if (this.currSdateS == null)
				this.currSdateS = "";
			this.currSdateS = this.currSdateS.trim();
			this.currEdateS = myrs.getString("etedate");
			if (this.currEdateS == null)
				this.currEdateS = "";
			this.currEdateS = this.currEdateS.trim();
			// get typecode
			this.currRcodeS = myrs.getString("etrcode");
			if (this.currRcodeS == null)
				this.currRcodeS = "";
			this.currRcodeS = this.currRcodeS.trim();

			this.currSubIdS = myrs.getString("etsubid");
			if (this.currSubIdS == null)
				this.currSubIdS = "";
			this.currSubIdS = this.currSubIdS.trim();

			this.schnumS = myrs.getString("etschool");
			if (this.schnumS == null)
				this.schnumS = "";
			this.schnumS = this.schnumS.trim();

			this.currSubSsnS = myrs.getString("etsubssn");
			if (this.currSubSsnS == null)
				this.currSubSsnS = "";
			this.currSubSsnS = this.currSubSsnS.trim();

			this.currSubLnameS = myrs.getString("etsublname");
			if (this.currSubLnameS == null)
				this.currSubLnameS = "";
			this.currSubLnameS = this.currSubLnameS.trim();

			this.currSubFnameS = myrs.getString("etsubfname");
			if (this.currSubFnameS == null)
				this.currSubFnameS = "";
			this.currSubFnameS = this.currSubFnameS.trim();

			// A NULL column is read as 0 by getFloat. The totals for the row simply equal the
			// row's own days and hours, which is what the zero check and checkDaysVsDateRange then
			// read.
			this.currDaysF = myrs.getFloat("etdays");
			this.currDaysS = "";
			this.currDaysS = this.currDaysS + this.currDaysF;
			this.ttlDaysF = this.currDaysF;

			this.currHoursF = myrs.getFloat("ethrs");
			this.currHoursS = "";
			this.currHoursS = this.currHoursS + this.currHoursF;
			this.ttlHoursF = this.currHoursF;

		} catch (Exception rsEx)
		{
			System.out.println("Exception rsEx is: " + rsEx.toString() + " in - 'getStaffRSFields'");
			System.out.println("Unable to get info for staff file processing");
			if (myrs == null)
				System.out.println("The result set passed to this method is null");
		}
	}// end method getStaffRSFields

	/**
	 * Checks that a day count fits the working days between the current row's start and end dates.
	 * Rows reporting hours always pass, as do counts that match the range exactly, fall short of
	 * it by up to 0.99 of a day, or are at most one day within a one-day range.
	 */
	boolean checkDaysVsDateRange(float myUsersDaysF, float myUsersHoursF)
	{
		// get period of time from dates
		try
		{
			// Any non-zero hours skips the comparison, because the range is counted in days.
			if (myUsersHoursF != 0)
			{
				return true; // bypass this if using hours
			}
			if (this.transactionsRS == null)
			{
				System.out.println("Result Set is null - can not get dates in 'checkDaysVsDateRange'");
				return false;
			}

			// Both dates come from the curr* fields set by getStaffRSFields, not from
			// transactionsRS directly, so getStaffRSFields must have run for this row first.
			String startDayS = MiscFunctions.parseDate(this.currSdateS, 9); // needs
																			// to
																			// be
																			// in
																			// 10/11/2003
																			// format

			String endDayS = MiscFunctions.parseDate(this.currEdateS, 9); // needs
																			// to
																			// be
																			// in
																			// 10/11/2003
																			// format

			int numDaysI = getNumDaysInRange(startDayS, endDayS);

			String numDaysS = "";
			numDaysS = numDaysS + numDaysI;
			// The working-day count is turned into a float so it can be compared with the reported
			// days.
			float numDateRangeDaysF = Float.valueOf(numDaysS).floatValue();

			// On a one-day range, any amount above 0 and at most 1.0 passes, so a half day passes.
			if ((numDateRangeDaysF == 1.0f) && (myUsersDaysF > 0) && (myUsersDaysF <= 1.0f))
			{
				return true; // single day range with up to one day reported
			}

			if (numDateRangeDaysF == myUsersDaysF)
			{
				return true;
			}

			// The range may exceed the reported days by 0 to 0.99. With a range of 5, 4.5 days
			// passes (difference 0.5), while 3 days (difference 2) and 6 days (difference -1)
			// fail.
			float diffF = numDateRangeDaysF - myUsersDaysF;
			if ((diffF >= 0) && (diffF <= 0.99f))
			{
				return true;
			}
		} catch (Exception dateEx)
		{
			System.out.println("dateEx is: " + dateEx + " - in 'checkDaysVsDateRange'");
			return false;
		}
		return false;
	}// end method checkDaysVsDateRange

	/**
	 * Counts working days between two mm/dd/yyyy dates, counting both ends. The end day is always
	 * counted by the starting value of 1, and each earlier day adds 1 unless it is a holiday or
	 * weekend. Input that is not exactly ten characters returns 0.
	 */
	int getNumDaysInRange(String startDayS, String endDayS)
	{

		int numDaysI = 0;
		try
		{
			if (startDayS == null)
				startDayS = "";
			startDayS = startDayS.trim();
			if (endDayS == null)
				endDayS = "";
			endDayS = endDayS.trim();

			// The start date is checked before the end date, and either one being malformed gives
			// 0.
			if (startDayS.length() != 10)
				return numDaysI;
			// mm/dd/yyyy for start
			String myStartYearS = startDayS.substring(6, 10);
			String myStartMonthS = startDayS.substring(0, 2);
			String myStartDayS = startDayS.substring(3, 5);

			int myStartYear = Functions.atoi(myStartYearS);
			int myStartMonth = Functions.atoi(myStartMonthS);
			int myStartDay = Functions.atoi(myStartDayS);

			GregorianCalendar startGC = new GregorianCalendar(myStartYear, (myStartMonth - 1), myStartDay);
			// /////////////////////////////
			if (endDayS.length() != 10)
				return numDaysI;
			// mm/dd/yyyy for end
			String myendYearS = endDayS.substring(6, 10);
			String myendMonthS = endDayS.substring(0, 2);
			String myendDayS = endDayS.substring(3, 5);

			int myendYear = Functions.atoi(myendYearS);
			int myendMonth = Functions.atoi(myendMonthS);
			int myendDay = Functions.atoi(myendDayS);

			GregorianCalendar endGC = new GregorianCalendar(myendYear, (myendMonth - 1), myendDay);

			// The count starts at 1 to stand for the end day. The loop covers only the days before
			// the end, so the end day is never tested for a weekend or holiday.
			numDaysI = 1;

			// A Monday-to-Friday range tests Monday to Thursday, adds 4 and returns 5. A
			// Saturday-to-Monday range adds nothing for the weekend days and returns 1.
			if (!startDayS.equals(endDayS))
			{
				String tempDateS = "";
				SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

				// Each day in the loop may run a calendar query through checkDateForHoliday, so
				// long ranges cost one query per weekday.
				while (startGC.before(endGC))
				{
					tempDateS = sdf.format(startGC.getTime());
					tempDateS = tempDateS.trim();

					if (!(checkDateForHoliday(tempDateS)))
					{
						if (!(checkDateForWeekEnd(tempDateS)))
							numDaysI++;
					}

					startGC.add(Calendar.DATE, 1);
				}
			} // end if is more
			else
			{
				// A same-day range is 1, or 0 when that day is a holiday or falls on a weekend.
				if (checkDateForHoliday(startDayS))
					numDaysI--;
				else if (checkDateForWeekEnd(startDayS))
					numDaysI--;
			}

		} catch (Exception getnodaysrng)
		{
			System.out.println("in method 'getNumDaysInRange', exception 'getnodaysrng' is:  "
					+ getnodaysrng.toString());
		}
		return numDaysI;
	}// end method getNumDaysInRange

	/**
	 * Returns true when at least one calendar row covers the date for the current school, for
	 * school "700", or for no school, within the district or no district, and for the school year
	 * when one is known. Any query or cursor failure returns false, so the day then counts as a
	 * working day.
	 */
	boolean checkDateForHoliday(String myDateS)
	{

		String calSQL = "";
		try
		{// getCalendarValues
			// The date is bound twice, once against clstart and once against clend, so the entry
			// must start on or before the date and end on or after it.
			calSQL = "select distinct clyear, clschool, clstart, clend, cltype from calendar WHERE ";
			if (myDateS == null)
				myDateS = "";
			myDateS = myDateS.trim();
			calSQL = calSQL + "(clstart <= ? and clend >= ?) ";
			// Calendar rows of the listed cltype values are excluded from the check.
			calSQL = calSQL
					+ "AND cltype <> '10' and cltype <> '40' and cltype <> '60' and cltype <> '20' and cltype <> '50' ";
			// currSchS comes from the transaction being checked, so each transaction is compared
			// with its own school's calendar.
			calSQL = calSQL + "AND (clschool = ? or clschool = '700' or ";
			calSQL = calSQL + "clschool = '' or clschool is null) ";
			calSQL = calSQL + " AND (cldistrict = ? or " + "cldistrict is null or cldistrict='') ";
			String myYear = "";
			try
			{
				// The year filter and its fifth bind value are added only when the school year is
				// not blank, keeping the placeholders and binds the same in number.
				myYear = this.sysf.getSchoolYear();
				if (myYear == null)
					myYear = "";
				myYear = myYear.trim();

				if (!myYear.equals(""))
				{
					calSQL = calSQL + "AND clyear = ? ";
				}
			} catch (Exception yearEx)
			{
				myYear = "";
			}

			calSQL = calSQL + "ORDER BY clschool, clstart, clend";
			ResultSet calendarRS = null;

			try
			{
				// Binds are the date at 1 and 2, the school at 3, the district at 4, and the year
				// at 5 when present.
				PreparedStatement calPS = this.dl.prepareStatement(calSQL, false);
				calPS.setString(1, myDateS);
				calPS.setString(2, myDateS);
				calPS.setString(3, this.currSchS);
				calPS.setString(4, this.schoolDistS);
				if (!myYear.equals(""))
					calPS.setString(5, myYear);
				calendarRS = calPS.executeQuery();
			}// try 2
			catch (Exception rsEx2)
			{
				System.out.println("Exception in 'getCalendarValues' is: " + rsEx2 + " result set error");
				System.out.println("calSQL is: " + calSQL + " --- in 'getCalendarValues'");
				return false;
			}// try 2

			try
			{// try 3
				calendarRS.first();
			} // try 3
			catch (Exception rsEx)
			{
				System.out.println("Exception is: " + rsEx);
				return false;
			}// try 3

			// Any matching row makes the day a holiday; the result set is closed before returning.
			if (calendarRS.first())
			{
				try
				{
					calendarRS.close();
					return true;
				} catch (Exception e)
				{
					return true;
				}
			}
			try
			{
				calendarRS.close();
			} catch (Exception e2)
			{
			}
		} // end try get calendar values
		catch (Exception calEx)
		{
			System.out.println("calEx is: " + calEx + " - in 'getCalendarValues' in 'EmpSubPost'");
		}
		return false;
	}// end method checkDateForHoliday

	/**
	 * Returns true for Sunday and Saturday, which are Calendar.DAY_OF_WEEK values 1 and 7. A date
	 * that createDate cannot build throws inside the try and counts as a weekday.
	 */
	boolean checkDateForWeekEnd(String myDateS)
	{
		// returns true if on Sat or Sunday
		boolean onWeekEndB = false;
		try
		{
			if (myDateS == null)
				myDateS = "";
			myDateS = myDateS.trim();
			Calendar calDate = createDate(myDateS);
			// DAY_OF_WEEK is computed from the calendar createDate built for the mm/dd/yyyy text.
			int dayOfWeekI = calDate.get(Calendar.DAY_OF_WEEK);
			if ((dayOfWeekI == 1) || (dayOfWeekI == 7))
			{
				onWeekEndB = true;
			}
		} catch (Exception holEx)
		{
			System.out.println("In checkDateForWeekEnd - holEx is:  " + holEx);
			System.out.println("Unable to determine if date:  " + myDateS + " falls on a Saturday or Sunday.");
		}
		return onWeekEndB;
	}// end method checkDateForWeekEnd

	/**
	 * Builds a calendar from mm/dd/yyyy by fixed positions: month in 0 and 1, day in 3 and 4, year
	 * in 6 to 9. An empty string returns null, and a shorter string throws and also returns null.
	 */
	Calendar createDate(String myDate)
	{

		GregorianCalendar returnDate = null;
		try
		{
			// A null argument throws here, is caught, and returns null like any other unreadable
			// date.
			if (myDate.equals(""))
				return null;

			// mm/dd/yyyy
			String myYearS = myDate.substring(6, 10);
			String myMonthS = myDate.substring(0, 2);
			String myDayS = myDate.substring(3, 5);

			int myYear = Functions.atoi(myYearS);
			int myMonth = Functions.atoi(myMonthS);
			int myDay = Functions.atoi(myDayS);

			// The month is 1-based in the text and 0-based in GregorianCalendar, hence the minus
			// one.
			returnDate = new GregorianCalendar(myYear, (myMonth - 1), myDay);
			return returnDate;

		}// try
		catch (Exception dateEx)
		{
			System.out.println("dateEx is: " + dateEx + " in createDate");
			System.out.println("Unable to create a date for date:  " + myDate + ".\nContact PAMS");
			return null;
		}

	}// end method createDate

	/**
	 * Turns a ten-character date with two hyphens into six digits, month, day and two-digit year:
	 * "abcd-ef-gh" becomes "efghcd". Any other length, or text without two hyphens, is returned
	 * trimmed and unchanged, and null or blank input gives "".
	 */
	String convertDate(String recsDateS)
	{
		String newDateS = "";

		try
		{// try

			if (recsDateS == null)
				recsDateS = "";
			recsDateS = recsDateS.trim();
			if (recsDateS.equals(""))
			{
				return newDateS;
			}

			// Only a ten-character value is treated as a hyphenated four-digit-year date; shorter
			// or longer text is passed back as it is.
			int inDateI = recsDateS.length();

			if (inDateI != 10)
			{
				return recsDateS; // it's already converted or not right anyhow
			}

			int firstHyphLocI = recsDateS.indexOf("-", 0);
			if (firstHyphLocI < 0)
				return recsDateS;

			int secHyphLocI = recsDateS.indexOf("-", (firstHyphLocI + 1));
			if (secHyphLocI < 0)
				return recsDateS;

			String yrS, monthS, dayS;

			try
			{// try year ....

				// The two-digit year is characters 2 and 3, the last two digits of the four-digit
				// year at the front.
				yrS = recsDateS.substring(2, 4);
				monthS = recsDateS.substring(firstHyphLocI + 1, secHyphLocI);
				dayS = recsDateS.substring(secHyphLocI + 1, 10);
			} // try year and stuff
			catch (Exception parseEx)
			{
				return recsDateS;
			}// try year and stuff

			// The result is month, day and year with no separators.
			newDateS = monthS + dayS + yrS;

		}// try
		catch (Exception dateConvEx)
		{
			System.out.println("Exception dateConvEx is: " + dateConvEx + " in 'convertDate'");
			System.out.println("Unable to convert the date: " + recsDateS + " in 'convertDate'");
			return newDateS;
		}

		return newDateS;
	}// end method convertDate

	/**
	 * Adds ".00" to the field's text when it has no decimal point, so "12" becomes "12.00".
	 * Returns false only for a blank field; text that already has a point, or that throws while
	 * being handled, returns true.
	 */
	boolean fixAmtWithDecimal(JTextField myTextFieldT)
	{
		// check for decimal; add .00 if there is none
		try
		{// try1;
			String textValS = myTextFieldT.getText();
			if (textValS == null)
				textValS = "";
			textValS = textValS.trim();
			if (textValS.equals(""))
			{
				return false;
			}// end if null text val s

			// Text that already contains a point is left as it is, however many decimals it has.
			int decLocI = textValS.indexOf(".");
			if (decLocI < 0)
			{// add .00
				textValS = textValS + ".00";
				myTextFieldT.setText(textValS);
			}// add .00

		} // try1
		catch (Exception decimalEx)
		{
			// do nothing
		}

		return true;
	}// end method fixAmtWithDecimal

	/**
	 * Turns a day or hour amount into text with exactly two decimals, cut rather than rounded,
	 * then pads it with leading zeros to at least six characters. For example, 1.0 gives "001.00",
	 * 12.5 gives "012.50", and 0.33333334 gives "000.33"; 1234.5 gives "1234.50" and is left at
	 * seven characters.
	 */
	String formatDaysForOutput(float myTtlDaysF)
	{
		String outAmtS = "";
		try
		{
			// Float's own toString is used, so 1.0f gives "1.0" with one decimal, which the next
			// step widens.
			outAmtS = outAmtS + myTtlDaysF;
		} catch (Exception storeEx)
		{
			System.out.println("Unable to convert this amount to a string: " + myTtlDaysF
					+ " - returning 'unk' in method 'formatDaysForOutput'");
			return "unk";
		}

		// check for decimal and add if need
		try
		{// try
			// Without a decimal point, ".00" is added.
			int decLocI = outAmtS.indexOf(".");

			if (decLocI < 0)
			{// no decimal point found; add .00
				outAmtS = outAmtS + ".00";
			} // no decimal point
			else
			{
				String remS = "";
				try
				{// try
					// The first attempt takes two digits after the point. With only one, as in
					// "1.0", it takes that digit and adds "0"; with none, it uses "00".
					remS = outAmtS.substring(decLocI + 1, decLocI + 3);
				} // try
				catch (Exception remEx2)
				{// catch if only 1 digit after
					try
					{// try
						remS = outAmtS.substring(decLocI + 1, decLocI + 2);
						remS = remS + "0";
					} // try
					catch (Exception remEx3)
					{// catch if none after decimal point
						remS = "00";
					}// catch if none after decimal point
				}// catch if only 1 digit after

				if (remS == null)
					remS = "";
				remS = remS.trim();

				// Keeps everything up to and including the point, then exactly the two digits
				// chosen above, so "12.345" becomes "12.34".
				outAmtS = outAmtS.substring(0, decLocI + 1) + remS;

			}// digits after decimal point found
		} // try
		catch (Exception formatDayAllEx)
		{
			return "";
		}

		// make outAmtS a 6 digit string
		if (outAmtS == null)
			outAmtS = "000.00";
		outAmtS = outAmtS.trim();
		// /////////////////////////
		if (outAmtS.length() < 6)
		{
			// Left-pads with zeros, so "1.50" becomes "001.50".
			do
			{
				outAmtS = "0" + outAmtS;
			} while (outAmtS.length() < 6);
		}// make it 6

		return outAmtS;
	}// end method formatDaysForOutput

	/**
	 * Opens the GetADate picker on the field's current text and writes the picked date back in the
	 * form makeDate returns. Plain six-digit mmddyy and eight-digit mmddyyyy text gets slashes
	 * inserted before it is passed to the picker.
	 */
	void showDate(JTextField datetxt, Container inpane)
	{

		String curDateStr = datetxt.getText();
		try
		{
			// Six characters are read as mmddyy and become "mm/dd/yy" for the picker.
			if (curDateStr.length() == 6)
			{

				String month = curDateStr.substring(0, 2);
				String day = curDateStr.substring(2, 4);
				String year = curDateStr.substring(4, 6);
				curDateStr = month + "/" + day + "/" + year;
			}

			else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0)
			{
				String month = curDateStr.substring(0, 2);
				String day = curDateStr.substring(2, 4);
				String year = curDateStr.substring(4, 8);
				curDateStr = month + "/" + day + "/" + year;
			}

			if (curDateStr != null)
				curDateStr = curDateStr.trim();

			// The picker gives the date it returns through UsersInputDate; a null value becomes
			// "", and FormatDate then reshapes it.
			GetADate newDate = new GetADate(curDateStr);

			String newDateStr = newDate.UsersInputDate; // formatDate
			if (newDateStr == null)
				newDateStr = "";
			FormatDate fd = new FormatDate(newDateStr);
			String formDateStr = fd.returnFormattedDate;

			// this makes date come back as mm/dd/yyyy
			String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
			datetxt.setText(finDateStr);
		}// try
		catch (Exception showgetasofdateerr)
		{
			System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
			if (inpane != null)
			{
				try
				{
					this.myDialog = new showDialog(inpane, "Unable to show the date dialog", true);
				} catch (Exception showasofdateerrdia)
				{
				}
			}
		}
	}// end method showDate

	/**
	 * The version text appears in the frame title set by createScreen.
	 */
	String getVersion()
	{
		return "v08.04.08.1 MLM";
	}

	/**
	 * Sets every component, result set, writer and state field of the frame to null or zero. The
	 * frame is not disposed here; CancelB hides it afterwards. Any handler that later touches
	 * these fields will fail, so nothing on this frame should run after this call.
	 */
	void closeall()
	{
		try
		{
			this.localConn = null;
			this.coPostingConn = null;
			this.hasKP = false;
			this.usingHRBool = false;
			this.fileErrorB = false;
			this.printerBusy = false;
			this.enteredGetADate = false;
			this.transSelErrB = false;
			this.daysHashF = 0;
			this.hoursHashF = 0;
			this.currDaysF = 0;
			this.currHoursF = 0;
			this.ttlDaysF = 0;
			this.ttlHoursF = 0;
			this.errNameLengthI = 20;
			this.screenWidth = 0;
			this.screenHeight = 0;
			this.ttlErrorsI = 0;
			this.ttlTransactionsI = 0;
			this.currStaffIdS = null;
			this.currLnameS = null;
			this.currFnameS = null;
			this.currSchS = null;
			this.currSdateS = null;
			this.currEdateS = null;
			this.currDaysS = null;
			this.currHoursS = null;
			this.currRcodeS = null;
			this.currSubSsnS = null;
			this.currSubIdS = null;
			this.currSubLnameS = null;
			this.schnumS = null;
			this.currSubFnameS = null;
			this.currSsnS = null;
			this.schoolNumS = null;
			this.schoolDistS = null;
			this.schoolNameS = null;
			this.Permit = null;
			this.userSelSchS = null;
			this.origSchoolS = null;
			this.mySchoolNameS = null;
			this.todayS = null;
			this.startDateS = null;
			this.endDateS = null;
			this.dateFrom = null;
			this.dateTo = null;
			this.school = null;
			this.myDrivePathS = null;
			this.myOutFileS = null;
			this.myDateRngAudS = null;
			this.setupPATH = null;
			this.OPTIONS_PATH = null;
			this.mySubFundSrcAudS = null;
			this.chooser = null;
			this.thisPane = null;
			this.empmastConn = null;
			this.empmasterrecsRS = null;
			this.master = null;
			this.sysf = null;
			this.CodeTable = null;
			this.OkB = null;
			this.CancelB = null;
			this.gridLayout1 = null;
			this.jLabel1 = null;
			this.jLabel2 = null;
			this.jLabel3 = null;
			this.jLabel4 = null;
			this.jPanel1 = null;
			this.jPanel2 = null;
			this.jPanel3 = null;
			this.jScrollPane1 = null;
			this.transLabelPanel = null;
			this.transButtonPanel = null;
			this.StatusL = null;
			this.errorStaffRowsV = null;
			this.myDialog = null;
			this.PrintingDialog = null;
			this.PrinterPanel = null;
			this.PrintingLabel = null;
			this.cancelB = null;
			this.myThread = null;
			this.prntWritr = null;
			this.codeTableHM = null;
			this.miscJD = null;
			this.transDateDescL = null;
			this.MapDriveL = null;
			this.startL = null;
			this.endL = null;
			this.schoolL = null;
			this.transSpacer1 = null;
			this.fileSpacer1 = null;
			this.fileSpacer2 = null;
			this.fileSpacer3 = null;
			this.fileSpacer4 = null;
			this.miscOKB = null;
			this.miscCancelB = null;
			this.transStartDateT = null;
			this.startSpacer1L = null;
			this.startSpacer2L = null;
			this.transEndDateT = null;
			this.endSpacer1L = null;
			this.endSpacer2L = null;
			this.schoolCB = null;
			this.MapDriveT = null;
			this.miscPane = null;
			this.cal = null;
			this.sdf = null;
			this.resultsJD = null;
			this.numRecordsProcessedL = null;
			this.daysHashL = null;
			this.hoursHashL = null;
			this.rptErrorsL = null;
			this.endJobL = null;
			this.resultsOKB = null;
			this.resultsPane = null;
			this.newDate = null;
			this.miscPanel1 = null;
			this.miscPanel2 = null;
			this.miscPanel3 = null;
			this.miscButtonPanel = null;
			this.startDatePanel = null;
			this.endDatePanel = null;
			this.dateRangeAuditB = null;
			this.subfundsrcAuditB = null;
			this.hrsInDayT = null;
			this.teaSubLabelSpacerL = null;
			this.dateRangeSpacerL = null;
			this.transactionsRS = null;
			this.pw = null;
			this.panelbg = null;

		} catch (Exception closeallmethods)
		{
			System.out.println("in method 'closeall()' of etMethodsPayrollIntegrator.java, exception closeallmethods is:  "
					+ closeallmethods.toString());
			closeallmethods.printStackTrace();
		}

	}// end method closeall

}// end class
