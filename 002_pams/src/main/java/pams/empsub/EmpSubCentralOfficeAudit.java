/*
 * Builds an audit screen over substitute attendance transactions in empt0001 for a date range, one
 * school or all schools, and the district. It checks each row against the employee or HR master,
 * the school calendar, the absence reason codes and the valid funding source list, and tags
 * errors. The constructor loads preferences and fund codes, then opens a modal setup dialog. That
 * dialog stores sdate, edate and mySchoolS in this frame and calls processQuery, which builds one
 * row per transaction in the order of the headers vector, adds a grand total row and rebuilds
 * historyTable. Print, To File and Legend later read the rows back from historyTable, so headers
 * order, sdate/edate and the per-row error fields (errorName, errorDetected) are shared by every
 * path.
 */
package pams.empsub;

import PamsCoreLib.misc.miscJPAMSUtils;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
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
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.SysFile;
import pams.misc.TableSorter;
import pams.misc.empsDB;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.secadd;
import pams.misc.showDialog;

import resource.ResourceManager;

// This screen is used to either look at the data on the screen or send it to
// printer and/or file. It is trying to emulate the Employee Audit Report From Employee
// System, except for the fact that is pulls from the Transaction table and not the History
// table.

public class EmpSubCentralOfficeAudit extends JFrame implements Printable {

    /**
     * Per-login preference store, created in the constructor from the resolved district, school
     * and login name. The dialog reads and writes DateFrom, DateTo and School through it. It stays
     * null if login resolution throws, and the dialog's preference calls then fail and print their
     * stack traces.
     */
    miscPreferences mp = null;

	Color panelbg = new Color(102, 153, 153);
    DataLink dlink = null;

	/**
	 * Client type flags copied from the constructor arguments. ismethodsBool, ismunisBool,
	 * isconsortiumBool and usingHRBool decide which columns are shown or exported, how the class
	 * is looked up, and whether funding source codes are validated.
	 */
	boolean issandsBool = false;
	boolean ismethodsBool = false;
    boolean isconsortiumBool = false;
    boolean isclaytonBool = false;
    boolean ismunisBool = false;
	boolean isaccufundBool = false;
    boolean ssdistrictB = false;
	/**
	 * Passed as the second argument to dlink.executeQuery for lookups against empsub when
	 * usingHRBool is false. HR lookups pass true instead.
	 */
	boolean usecOfficeBool = true;
	/**
	 * Chooses landscape orientation in print() and makes print(Graphics, ...) draw the legend.
	 * When it is false the printed page is blank.
	 */
	boolean printinglegendBool = false; // for printing the legend
	boolean usingHRBool = false;
	/**
	 * Error accumulator for the row processQuery is building. addErr sets errorDetected and
	 * appends to errorName; the Err column writes errorName and resets both, so codes never leak
	 * into the next row.
	 */
	boolean errorDetected = false, enteredGetADate = false;
	public boolean toScreenB = true;

	/**
	 * sdate and edate are set by the dialog through setSDate/setEDate. formatDate and makeDate
	 * rewrite them in place before the query binds them. They are reused as the fromdate/todate
	 * report parameters and in the legend heading.
	 */
	String currDateS = "", sdate = "", edate = "", query = "", errorName = "";
	/**
	 * mySchoolS is the school number picked in the dialog's combo box. An empty value means every
	 * school when the login is a central office one.
	 */
	String empsubQuery = "", schoolNumS = "000", schoolDistS = "000",
			schoolNameS = "Unknown School", mySchoolS = "",
			mySchYearS = "", scrPrtheader = "";

    JFileChooser chooser = new JFileChooser();
    /**
     * This belongs to the frame but is added to the dialog's radio group, so at most one of
     * screen, printer and file is selected. processQuery reads it to decide which columns to skip
     * and whether to write a CSV file instead of filling the table.
     */
    JRadioButton tofileDirectB = new JRadioButton("To File");

    Connection empmastConn = null, localConn = null, coPostingConn = null;
    JScrollPane sp = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel tablePanel = new JPanel(new GridLayout(1, 1));
    JPanel jPanel3 = new JPanel();

	EmpSubCentralOfficeAuditDialog dialog = null;
	Master master = null;
    /**
     * Column order for every table built here. Other code relies on fixed positions (0 Sch, 1
     * TeaSID, 3 SubSID, 9 Days, 11 Hrs), and processQuery needs Err to come after TtlHrs and SFC.
     * Inserting or reordering headers therefore changes what the printed report and totals read.
     */
    Vector headers = new Vector(1, 1);
	/**
	 * Rows built by processQuery. On screen each row is a Vector with exactly one entry per
	 * header.
	 */
	Vector rows = new Vector(1, 1);
	Vector columns = new Vector(1, 1);
	/**
	 * Funding source codes taken from the manual, each cut at its first space. An empty vector
	 * makes processQuery flag only blank codes as error 11.
	 */
	Vector validFundCodesV = new Vector(1, 1);
	JTable historyTable = null;
	JLabel titleL = new JLabel();
	miscButton SetupB = new miscButton("Setup");
	/**
	 * Reason code map reloaded at the start of every processQuery. processReasonCode and
	 * drawlegendShapes read it; values are String arrays whose first element is the text shown.
	 */
	TreeMap rCodes = new TreeMap();
	JTable ErrorLegend = null;
	String[] errors = null;
	JScrollPane errorPane = null;
	miscButton QuitB = new miscButton("Quit");
	miscButton PrintB = new miscButton("Print");
	miscButton tofileFromScreenB = new miscButton("To File");
	miscButton HelpB = new miscButton("Help");
	miscButton ErrorLegendB = new miscButton("Legend");
	EmpSubCentralOfficeAuditErrorLegendDialog dia = null;
	SysFile sysFile = null;
    GetADate newDate = null;
    public Frame thisFrame = null;
    Container thisPane = null;
    showDialog myDialog = null;
    TableSorter myTableSort = null;
	// ///////////////////////////////////////////////////////

	public EmpSubCentralOfficeAudit(Master m, String schS, String distS, Connection masterConn,
		boolean inusingHRBool, boolean issandsclientBool, boolean ismethodsClientBool, boolean isconsortiumClientBool, boolean isclaytonClientBool,
         boolean ismunisClientBool, Connection inlocalConn, Connection inCoPostingConn, boolean usecoBool, boolean isaccufundClientBool) {

		// If DataLink cannot be built, dlink stays null. Every later query then throws inside its
		// own try block and is reported or logged there instead of stopping construction.
		try {
			dlink = new DataLink(m);
		} catch (Exception setdl) {
			setdl.printStackTrace();
		}

		usecOfficeBool = usecoBool;
		isclaytonBool = isclaytonClientBool;
        isconsortiumBool = isconsortiumClientBool;
        ismethodsBool = ismethodsClientBool;
        issandsBool = issandsclientBool;
        ismunisBool = ismunisClientBool;
		usingHRBool = inusingHRBool;
		isaccufundBool = isaccufundClientBool;

		empmastConn = masterConn;
		localConn = inlocalConn;
		coPostingConn = inCoPostingConn;

		thisFrame = this;
        thisPane = getContentPane();

		schoolNumS = schS;
        schoolDistS = distS;
		master = m;

        // Resolves district, school and login name for the preference store. It starts from
        // master's values and overrides them from secadd when master.pk is "Y".
        try { // get in login info

            String secdistS = master.getDistrict();
            String secschS = master.getSchool();
            String lognameS = "";

            try {

                if (master.pk.equalsIgnoreCase("Y")) {
                
                    secadd thisAdd = new secadd(master, "Staff", "");
                    secschS = thisAdd.schoolNumberS;
                    secdistS = thisAdd.schoolDistrictS;
                    lognameS = thisAdd.login;

                } // end of if pk is ok
           
            } catch (Exception getsec) {
                getsec.printStackTrace();
            }

            // Each value is forced to a trimmed non-null string so the equality tests below cannot
            // throw.
            if (secdistS == null) { secdistS = ""; }
            secdistS = secdistS.trim();

            if (secschS == null) { secschS = ""; }
            secschS = secschS.trim();

            if (lognameS == null) { lognameS = ""; }
            lognameS = lognameS.trim();

            // With no login name, school "700" logins get "CENTRAL OFFICE" and every other school
            // gets "LOCAL SCHOOL LOGIN", so preferences are still keyed to something.
            if (lognameS.equals("")) {
                if (secschS.equals("700")) {
                    lognameS = "CENTRAL OFFICE";
                } else {
                    lognameS = "LOCAL SCHOOL LOGIN";
                }
            } // end of if no login name

            miscJPAMSUtils mu = new miscJPAMSUtils(PAMSFrame.getConnection());
            // Caps the login name at 25 characters before it becomes a preference key.
            lognameS = mu.trimData(lognameS, 25);
            mu = null;

            // checkTable is called once, before the dialog's first getPreference call.
            mp = new miscPreferences(secdistS, secschS, lognameS, master.getConnection());
            mp.checkTable();

        } catch (Exception getloginfo) {
            getloginfo.printStackTrace();
        }

        try {

            sysFile = new SysFile(m);
            // The school year feeds getSchools' sponsor query and the school name lookup in
            // printJasperReport. A null year is turned into an empty string.
            GetCurrYear gc = new GetCurrYear();
            mySchYearS = gc.getDate();
            gc = null;

			// check to see that we got the year ok
			if (mySchYearS == null) { mySchYearS = ""; }
			mySchYearS = mySchYearS.trim();

            try {

                // currDateS holds today's date as MM/dd/yyyy in the default time zone.
                Calendar cal = Calendar.getInstance(TimeZone.getDefault());
                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                sdf.setTimeZone(TimeZone.getDefault());
                currDateS = sdf.format(cal.getTime());
                currDateS = currDateS.trim();

            } catch (Exception getcurrdate) {
                System.out.println("in method 'EmpSubCentralOfficeAudit', exception getcurrdate is:  " + getcurrdate.toString());
            }

			// jbInit builds the layout and the empty table before pack, so pack sizes the frame
			// with the table present.
			jbInit();
			pack();

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Fills the screen except for a 30 pixel strip. The frame is made visible before the modal
		// dialog is created below.
		int screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
		int screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		setSize(screenWidth, screenHeight - 30);
		setVisible(true);

        // get all valid funding sources so can
        // check validity for staff attendance extract
        validFundCodesV = new Vector(1, 1);

        // if methods or munis (or consortium district 005), load the valid funding source codes
        if (ismethodsBool || ismunisBool || isconsortiumBool && distS.equals("005")) {

            // The condition reads as ismethodsBool, or ismunisBool, or (isconsortiumBool and
            // district "005"), because && binds tighter than ||. Only those clients load and check
            // funding source codes.
            try {

                // The manual index is "subfundingsource" with "_" and the district added when a
                // district is known, for example "subfundingsource_005".
                String srcindexS = "subfundingsource";
                if (schoolDistS == null) { schoolDistS = ""; }
                schoolDistS = schoolDistS.trim();
                if (!schoolDistS.equals("")) {
                    srcindexS += ("_" + schoolDistS);
                }
                
                manualReader mymr = new manualReader();
                validFundCodesV = mymr.getVector(srcindexS);
                mymr = null;
                srcindexS = null;

                // Each manual entry keeps only its text before the first space, so "GF General
                // Fund" becomes "GF". Blank entries are dropped, and the result is what
                // processQuery matches the SFC column against.
                Vector tmpV = validFundCodesV;
                validFundCodesV = null;
                validFundCodesV = new Vector(1, 1);

                if (tmpV != null && tmpV.size() > 0) {

                    for (int fcI = 0; fcI < tmpV.size(); fcI++) {

                       String fcdS = tmpV.elementAt(fcI).toString();
                       if (fcdS == null) { fcdS = ""; }
                       fcdS = fcdS.trim();

                       if (!fcdS.equals("")) {
                            int spclocI = fcdS.indexOf(" ", 0);
                            if (spclocI > -1) {
                                fcdS = fcdS.substring(0, spclocI);
                            }
                            validFundCodesV.addElement(fcdS);
                       }

                    } // end of for each fund code
                
                } // end of if have fund codes
                tmpV = null;

            } catch (Exception getmanfundsrc) {
                System.out.println("in method 'writeToFile', exception 'getmanfundsrc' is:  " + getmanfundsrc.toString());
                getmanfundsrc.printStackTrace();
                // On failure validFundCodesV keeps its empty vector, so processQuery can still
                // flag blank codes but accepts any non-blank one.
                myDialog = new showDialog(thisPane, "Problem reading the valid sub funding source codes.\n\nOnly missing fund codes can be validated.\n\nERROR:\n\n" + getmanfundsrc.toString(), true);
            } // end of catch

        } // end of if methods or munis

		// begin by putting up the dialog
		setCursor(new Cursor(Cursor.WAIT_CURSOR));

		// The dialog's constructor calls setVisible(true) on a modal JDialog. That call blocks
		// until the dialog is hidden, so this constructor finishes only after the first run (or
		// cancel) of the setup dialog.
		dialog = new EmpSubCentralOfficeAuditDialog(this, "Audit", true, this,
				this.master, schoolNumS);

		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

	} // end of constructor

	/**
	 * Builds the frame: title, button row and a table holding one blank row. It must run after
	 * schoolNumS, schoolDistS and master are set, because it trims them and reads the school name
	 * from master.
	 */
	private void jbInit() throws Exception {

		if (schoolNumS == null) { schoolNumS = ""; }
		schoolNumS = schoolNumS.trim();

		if (schoolDistS == null) { schoolDistS = ""; }
		schoolDistS = schoolDistS.trim();

		schoolNameS = master.getSchoolName();

		if (schoolNameS == null) { schoolNameS = ""; }
		schoolNameS = schoolNameS.trim();

		// check to see if we are at the Special Sch District
		String tempDistS = "";

		try {
			tempDistS = sysFile.getDistrictNumber();
			if (tempDistS == null) { tempDistS = ""; }
			tempDistS = tempDistS.trim();
		} catch (Exception sysfileEx) {
			System.out.println("Exception sysfileEx is:  " + sysfileEx);
			System.out.println("Unable to check to see if we are at the Special School District");
			System.out.println("Processing should continue anyway");
		}

		getContentPane().setLayout(borderLayout1);

		// The title includes getVersion's string after the class name.
		setTitle("Central Office Audit              EmpSubCentralOfficeAudit.java    " + getVersion());

		// The heading says whether names and lookups come from the HR tables (personalinfo) or the
		// employee tables (empsub), matching usingHRBool.
		String mtitleS = "Employee Audit Report by Absence Start Date";
		if (!usingHRBool) {
			mtitleS += " Using The Employee System";
		} else {
			mtitleS += " Using The HR System";
		}

		titleL.setText(mtitleS);

		SetupB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				SetupB_actionPerformed(e);
			}
		});
		QuitB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				QuitB_actionPerformed(e);
			}
		});
		PrintB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Reads the dialog's SSN radio button when Print is pressed, so dialog must
				// already exist. That holds because the constructor creates it before the user can
				// reach this frame. Report type 0 is the detail report.
				printScreenToPrinter(dialog.ssnRB.isSelected());
			}
		});
		tofileFromScreenB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				saveScreenToFile();
			}
		});
		ErrorLegendB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ErrorLegendB_actionPerformed(e);
			}
		});
		HelpB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				HelpB_actionPerformed(e);
			}
		});

		getContentPane().add(jPanel1, BorderLayout.NORTH);
		jPanel1.setBackground(panelbg);
		jPanel1.add(titleL, null);

		// table
		getContentPane().add(tablePanel, BorderLayout.CENTER);

		getContentPane().add(jPanel3, BorderLayout.SOUTH);
		jPanel3.setBackground(panelbg);
		jPanel3.add(SetupB, null);

        jPanel3.add(ErrorLegendB, null);
        jPanel3.add(PrintB, null);
        jPanel3.add(tofileFromScreenB, null);

		jPanel3.add(QuitB, null);
		jPanel3.add(HelpB, null);

        try {

			headers = new Vector(1, 1);
			headers.addElement("Sch");
			headers.addElement("TeaSID");
			headers.addElement("TeaName");
			headers.addElement("SubSID");
			headers.addElement("SubName");
			headers.addElement("SDate");
			headers.addElement("EDate");
			headers.addElement("Rea");
			headers.addElement("Dr");
			headers.addElement("Days");
			headers.addElement("TtlDays");
			headers.addElement("Hrs");
			headers.addElement("TtlHrs");
			headers.addElement("Cls");
			headers.addElement("CD");
        	headers.addElement("SFC");
			headers.addElement("Err");

            // sp is null on the first call. Later builds remove the old scroll pane first so only
            // one table is ever in tablePanel.
            if (sp != null) {
                tablePanel.remove(sp);
            }

            // handles the table reloading
            tablePanel.repaint();
            tablePanel.revalidate();

			// handles creating the dummy vector
            Vector dummyV = new Vector(1, 1);

            for (int ii = 0; ii < headers.size(); ii++) {
                dummyV.addElement("");
            }

            Vector temprows = new Vector(1, 1);
            temprows.addElement(dummyV);

            // The model is built from an Object[][] copy of the row vectors. Every row must
            // therefore have at least headers.size() entries or the copy throws.
            Object[][] obj = new Object[temprows.size()][headers.size()];

            // manually put values in table
            for (int rI = 0; rI < temprows.size(); rI++) {
                for (int cI = 0; cI < headers.size(); cI++) {
                    obj[rI][cI] = ((Vector)temprows.elementAt(rI)).elementAt(cI);
                }
            }

            // set the model
            CentralOfficeTableModel tableModel = new CentralOfficeTableModel(obj, headers);

            // sort the table model
            myTableSort = new TableSorter(tableModel);
            // historyTable is a new JTable over a TableSorter each time the table is rebuilt. Any
            // reference to the old table or sorter held elsewhere goes stale.
            historyTable = new JTable(myTableSort);

            // set so can't reorder the header
            historyTable.getTableHeader().setReorderingAllowed(false);

            // set so can sort on a heading
            myTableSort.addMouseListenerToHeaderInTable(historyTable);
            myTableSort.sortLastRowBool = false;

            // set up for copy and paste
            try {
                new ExcelAdapter(historyTable);
            } catch (Exception setexceladapter) {
                System.out.println("exception setexceladapter is:  " + setexceladapter.toString());
            }

            historyTable.getColumnModel();
			historyTable.getSelectionModel();

			// put the table in the scroll pane and add it to the table panel
			sp = new JScrollPane(historyTable);
			tablePanel.add(sp);

			historyTable.setPreferredScrollableViewportSize(new Dimension(750,
					400));
			// Auto-resize is off so the fixed widths set by setColumnSizes, including the zero
			// widths that hide columns, are kept.
			historyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			setColumnSizes(historyTable);

		} catch (Exception tablecreateerr) {

			System.out.println("exception tablecreateerr is:  "
					+ tablecreateerr.toString());
			tablecreateerr.printStackTrace();

			myDialog = new showDialog(thisPane, "ERROR FOUND:\n\n"
					+ tablecreateerr.toString(), true);
		}

	}

	// /////////////////////////////////////////////////////////////////////

	void saveScreenToFile() {

		// Exports what the table currently shows. A column is written only if its preferred width
		// is at least 1, so columns hidden by setColumnSizes are left out of the CSV.
		try {

			if (historyTable.getRowCount() > 0) {

				chooser.setDialogTitle("Export File");
				chooser.setSelectedFile(new File("staffatnd.csv"));
				chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
				int returnVal = chooser.showSaveDialog(this);
				if (returnVal == JFileChooser.APPROVE_OPTION) {

					Vector rowsV = new Vector(1, 1);

					// The loop stops one row short of the row count, so the final grand total line
					// is never exported.
					for (int nxtI = 0; nxtI < historyTable.getModel().getRowCount() - 1; nxtI++) {

						Vector colsV = new Vector(1, 1);
						for (int colI = 0; colI < historyTable.getModel().getColumnCount(); colI++) {

							String colheaderS = historyTable.getColumnName(colI);
							if (colheaderS == null) { colheaderS = ""; }
							colheaderS = colheaderS.trim();

							int tpwI = -1;

							try {
								// If the width cannot be read, tpwI becomes 1 and the column is
								// treated as shown.
								tpwI = historyTable.getColumn(colheaderS).getPreferredWidth();
							} catch (Exception testcolwithout) {
								System.out.println("in method 'saveScreenToFile', exception 'testcolwithout' is:  " + testcolwithout.toString());
								System.out.println("was trying to get preferred width of col");
								tpwI = 1;
							}

							if (tpwI >= 1) {

								String valS = "";
								Object valO = historyTable.getModel().getValueAt(nxtI,
										colI);
								valS = (valO == null) ? "" : valO.toString();
								if (valS == null) { valS = ""; }
								valS = valS.trim();
								colsV.addElement(valS);
								valS = null;

							} // end of if the column is displayed

						} // end of for each column

						rowsV.addElement(colsV);
						colsV = null;

					}

					// exportTable writes to the file the chooser just returned, so this call must
					// stay after the approved save dialog.
					if (rowsV.size() > 0) {
						exportTable(rowsV);
					}

				} // end of if the approve option is used

			} else {
				new showDialog(getContentPane(),
						"No records were found to export.", true);
			}

		} catch (Exception savescrntofile) {

			System.out.println("in method 'saveScreenToFile', exception savescrntofile is:  " + savescrntofile);
			new showDialog(getContentPane(), "Problem creating export file.\n\nERROR:\n\n" + savescrntofile, true);

		}

	}

	// /////////////////////////////////////////////////////////////////////

	String getVersion() {

        // Shown in the frame title by jbInit.
        return "v10.19.13.1 MLM";

	} // end of getVersion

	// /////////////////////////////////////////////////////////////////////

	// returns true if days entered on screen match number of days with absences
	boolean checkNumberOfDays(String startDayS, String endDayS, String numDaysO) {

		// Compares the user's days against getNumDaysInRange. With a 3 school day range: user 3
		// gives equal, true. User 2.5 gives a difference of 0.5, which lies inside 0 to 0.99,
		// true. User 2 gives a difference of 1, false. User 4 gives -1, false.
		try {

			// get date range days

			int numDaysI = getNumDaysInRange(startDayS, endDayS);

			String numDaysS = "";
			numDaysS += numDaysI;
			float numDaysF = new Float(numDaysS).floatValue();

			String strDaysS = numDaysO;
			float usersDaysF = new Float(strDaysS).floatValue();

			// return true if either of the following are true
			if (numDaysF == 1 && usersDaysF > 0 && usersDaysF <= 1) {

				return true;

			} else if (numDaysF == usersDaysF) {

				return true;

			} else {

				float diffF = numDaysF - usersDaysF;

				// if diffF is greater than 0 and less than 1, return true
				if (diffF >= 0 && diffF <= .99F) {

					return true;

				} else {
					return false;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("Exception e in 'checkNumberOfDays' is: " + e);
			return false;
		}

	} // end of checkNumberOfDays

	// /////////////////////////////////////////////////////////

	// calculate the actual number of school days in a range of dates using the school's calendar
	int getNumDaysInRange(String startDayS, String endDayS) {

		// Counts school days from startDayS to endDayS, both MM/dd/yyyy. Returns 0 when either
		// date is not 10 characters long or parsing fails.
		int numDaysI = 0;

		try {

			if (startDayS == null) { startDayS = ""; }
			startDayS = startDayS.trim();

			if (endDayS == null) { endDayS = ""; }
			endDayS = endDayS.trim();

			if (startDayS.length() != 10) { return numDaysI; }

			String myStartYearS = startDayS.substring(6, 10);
			String myStartMonthS = startDayS.substring(0, 2);
			String myStartDayS = startDayS.substring(3, 5);

			int myStartYear = Functions.atoi(myStartYearS);
			int myStartMonth = Functions.atoi(myStartMonthS);
			int myStartDay = Functions.atoi(myStartDayS);
			GregorianCalendar startGC = new GregorianCalendar(myStartYear, myStartMonth - 1, myStartDay);

			if (endDayS.length() != 10) { return numDaysI; }

			String myendYearS = endDayS.substring(6, 10);
			String myendMonthS = endDayS.substring(0, 2);
			String myendDayS = endDayS.substring(3, 5);

			int myendYear = Functions.atoi(myendYearS);
			int myendMonth = Functions.atoi(myendMonthS);
			int myendDay = Functions.atoi(myendDayS);
			GregorianCalendar endGC = new GregorianCalendar(myendYear, myendMonth - 1, myendDay);

			// SORT OUT THE DAY
			numDaysI = 1;

			if (startDayS.equals(endDayS)) {
				return numDaysI;
			}

			String testDateS = "";
			int newDayI = 0, newMonthI = 0;

			// Steps one day at a time up to and including the end date, counting days that are
			// neither weekends nor calendar rows. Example: Fri 01/10/2020 to Mon 01/13/2020 gives
			// 1 for Friday, skips Saturday and Sunday, and adds Monday for 2 when Monday has no
			// matching calendar row.
			while (startGC.before(endGC)) {

				// add a day to the start date
				startGC.add(GregorianCalendar.DATE, 1);

				String testMonthS = "", testDayS = "", testYearS = "";

				// get the day, month, year and check for weekend of holiday or
				// not
				newMonthI = startGC.get(GregorianCalendar.MONTH) + 1;
				if (newMonthI > 12) {
					newMonthI = 1;
				}
				testMonthS += newMonthI;
				if (newMonthI < 10) {
					testMonthS = "0" + testMonthS;
				}

				newDayI = startGC.get(GregorianCalendar.DAY_OF_MONTH);
				testDayS += newDayI;
				if (newDayI < 10) {
					testDayS = "0" + testDayS;
				}

				testYearS += startGC.get(GregorianCalendar.YEAR);

				testDateS = testMonthS + "/" + testDayS + "/" + testYearS;
				testDateS = testDateS.trim();

				if (!checkDateForHoliday(testDateS)
						&& !checkDateForWeekEnd(testDateS)) {
					numDaysI++;
				}

			} // end of while loop

		} catch (Exception e) {

			System.out.println("Exception e in 'getNumDaysInRange' is: " + e);
			numDaysI = 0;

		}

		return numDaysI;

	} // end of getNumDaysInRange

	// /////////////////////////////////////

    boolean checkDateForHoliday(String myDateS) {

        // Returns true when a calendar row for this district covers the date with a cltype other
        // than 10, 20, 40, 50 or 60. Such a date is then left out of the day count.
        try {

            String calSQL = "select distinct clyear, clschool, clstart, clend, cltype from calendar WHERE ";

            if (myDateS == null) {
                myDateS = "";
            }
            myDateS = myDateS.trim();

            calSQL += ("(clstart <= '" + myDateS + "' and clend >= '" + myDateS + "') ");

            calSQL += "AND cltype <> '10' and cltype <> '40' and cltype <> '60' and cltype <> '20' and cltype <> '50'";

            // A normal school matches only its own calendar rows. Central office logins match rows
            // whose school is blank, null or "700".
            if (!centralOffice(schoolNumS)) {
                calSQL += ("AND clschool = '" + schoolNumS + "' ");
            } else {
                calSQL += ("AND (clschool = '' or clschool IS NULL or clschool = '700') ");
            }

            calSQL += (" AND cldistrict = '" + schoolDistS + "' ");

            // The year filter is added only when sysFile supplies a non-empty school year.
            // Otherwise rows from every year can match.
            try {
                String myYear = sysFile.getSchoolYear();
                if (myYear == null) { myYear = ""; }
                myYear = myYear.trim();
                if (!myYear.equals("")) {
                    calSQL += ("AND clyear = '" + myYear + "' ");
                }
            } catch (Exception yearEx) { }

            calSQL += "ORDER BY clschool, clstart, clend";

            ResultSet calendarRS = null;

            // A query failure returns false, so the date is counted as a school day rather than
            // stopping the audit.
            try {
                calendarRS = dlink.executeQuery(calSQL, false);
            } catch (Exception rsEx2) {
                System.out.println("Exception in 'getCalendarValues' is: " + rsEx2 + " result set error");
                System.out.println("calSQL is: " + calSQL + " --- in 'getCalendarValues'");
                return false;
            }

            // Any matching row is enough, and first() does not depend on which row it is.
            if (calendarRS.first()) {
                return true;
            } else {
                return false;
            }

        } catch (Exception calEx) {
            System.out.println("calEx is: " + calEx + " - in 'getCalendarValues' in 'EmpSubPost'");
            return false;
        }

    }

    // /////////////////////////////////////////////////////////////////////

	boolean checkDateForWeekEnd(String myDateS) {

		// Returns true for Saturday or Sunday. Any failure, including an unparseable date, returns
		// false, so the day is counted.
		boolean onWeekEndB = false;

		try {

			if (myDateS == null) { myDateS = ""; }
			myDateS = myDateS.trim();

			// createDate returns null for an empty string. The get call then throws and the catch
			// leaves onWeekEndB false.
			Calendar calDate = createDate(myDateS);
			int dayOfWeekI = calDate.get(GregorianCalendar.DAY_OF_WEEK);

			if (dayOfWeekI == GregorianCalendar.SUNDAY
					|| dayOfWeekI == GregorianCalendar.SATURDAY) {

				onWeekEndB = true;

			}

		} catch (Exception weEx) {

			System.out.println("In checkDateForWeekEnd - weEx is:  " + weEx);
			System.out.println("Unable to determine if date:  " + myDateS +
					" falls on a Saturday or Sunday.");

		}

		return onWeekEndB;

	} // end of checkDateForWeekEnd

	// ///////////////////////////////////////////////////////////////////////////

	public Calendar createDate(String myDate) {

		// break apart date
		GregorianCalendar returnDate = null;

		// Parses MM/dd/yyyy by position: year from characters 6-9, month from 0-1, day from 3-4.
		// Example: "01/13/2020" becomes 13 January 2020. Any failure shows a dialog and returns
		// null.
		try {

			if (myDate.equals("")) { return null; }

			// break up date
			String myYearS = myDate.substring(6, 10);
			String myMonthS = myDate.substring(0, 2);
			String myDayS = myDate.substring(3, 5);

			int myYearI = Functions.atoi(myYearS);
			int myMonth = Functions.atoi(myMonthS);
			int myDay = Functions.atoi(myDayS);

			returnDate = new GregorianCalendar(myYearI, myMonth - 1, myDay);

			return returnDate;

		} catch (Exception dateEx) {

			System.out.println("dateEx is: " + dateEx + " in createDate");
			myDialog = new showDialog(getContentPane(), "Unable to create a date for date:  " + myDate + ".\nContact PAMS");

			return null;

		}

	}

	// //////////////////////////////////////////////

	// pass in users choice as to whether to print ssn or not
	void printScreenToPrinter(boolean screenprintssnBool) {

		// Runs the detail report (type 0) built from the rows now in historyTable. Errors are
		// reported in a dialog instead of being thrown.
		try {
			printJasperReport(0, screenprintssnBool);
		} catch (Exception printEx) {
			System.out.println("in 'printScreenToPrinter', Exception printEx is:  " + printEx);
			System.out.println("No report will be sent to the printer");
			myDialog = new showDialog(getContentPane(), "Unable to print the report!!!", true);
		}

	}

	// ///////////////////////////////////////////////

	// gets bio data from master file
	private String getEmpData(String element, String ssn) {

		// Reads one column for an SSN from personalinfo when usingHRBool is true, otherwise from
		// empsub, limited to this district. Only the first row is used. No row gives "", and an
		// SQLException gives null, which the caller turns into "".
		String value = "";

		try {

			if (element == null) { element = ""; }
			element = element.trim();
			if (ssn == null) { ssn = ""; }
			ssn = ssn.trim();

			String query = "";

			// element is added to the SQL as a column name. Callers pass fixed names such as
			// "pesid" and "esstaffid".
			if (usingHRBool) {
				query = "Select " + element + " from personalinfo where " + "pessn='" + ssn + "' and pedistrict = '" + schoolDistS + "' ";
			} else {
				query = "Select " + element + " from empsub where " + "esssn='" + ssn + "' and esdistct = '" + schoolDistS + "' ";
			}

			ResultSet rs2 = null;

			if (usingHRBool) {
				rs2 = dlink.executeQuery(query, usecOfficeBool);
			} else {
				rs2 = dlink.executeQuery(query, true);
			}

			if (rs2 != null) {
				if (rs2.first()) {
					value = rs2.getString(element);
				}
			}

		} catch (SQLException e) {

			e.printStackTrace();
			return null;

		}

		if (value == null) { value = ""; }
		value = value.trim();

		return value;

	}

	// //////////////////////////////////////////////////

	String formatFloatForOutput(float infloatF) {

		// Formats a float with at most two decimals by cutting, not rounding. Example: 12.375
		// becomes "12.375" and then "12.37", 3.5 stays "3.5", and 4 as "4.0" stays "4.0".
		String outAmtS = "";

		try {
			outAmtS = outAmtS + infloatF;
		} catch (Exception storeEx) {
			System.out.println("Unable to convert this amount to a string: " + infloatF + " - returning 'unk' in method 'formatDaysForOutput'");
			return "0.0";
		}

		try {

			int decLocI = outAmtS.indexOf(".");
			if (decLocI < 0) {

				// no decimal point - add .0
				outAmtS += ".0";

			} else {

				// need to see if only one dec place or two
				String remS = "";

				try {
					// Tries two digits after the decimal point. When only one exists the first
					// substring throws and the second takes one digit.
					remS = outAmtS.substring(decLocI + 1, decLocI + 3);
				} catch (Exception remEx2) {

					try {
						remS = outAmtS.substring(decLocI + 1, decLocI + 2);
					} catch (Exception remEx3) {
						remS = "0";
					}

				}

				if (remS == null) { remS = ""; }
				remS = remS.trim();

				outAmtS = outAmtS.substring(0, decLocI + 1) + remS;

			} // end of if there is/is-not a decimal point

		} catch (Exception formatDayAllEx) {

			return "0.0";

		}

		if (outAmtS == null) { outAmtS = "0.0"; }
		outAmtS = outAmtS.trim();

		// pad with leading zeros to at least 3 characters
		if (outAmtS.length() < 3) {

			do {
				outAmtS = "0" + outAmtS;
			} while (outAmtS.length() < 3);

		}

		return outAmtS;

	}

	// /////////////////////////////////////////////////////
	
	public void tableChanged(TableModelEvent e) {

		// Rebuilds historyTable from its own current values when an event reports every column
		// (getColumn() of -1, TableModelEvent.ALL_COLUMNS). Fully blank rows are dropped and the
		// totals line is moved to the bottom.
		try {

			if (e.getColumn() == -1) {

				// this code rebuilds the table from its current values
				int lastRow = historyTable.getRowCount();

				Vector colsV = new Vector(1, 1);
				Vector rowsV = new Vector(1, 1);
				Vector bottomV = null;

				String subfundsrcS = "";
				String testTtlLineS = "";
				String empcodeS = "";
                boolean ttlLineBool = false;

				if (lastRow > 0) {

					for (int nextRowI = 0; nextRowI < lastRow; nextRowI++) {

						try {
							// Each value is found by header name through getColNumByHeadName, so
							// this read does not depend on where a column sits in headers.
							String schS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("Sch"));
							if (schS == null) { schS = ""; }
							schS = schS.trim();

							String teassnS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("TeaSID"));
							if (teassnS == null) { teassnS = ""; }
							teassnS = teassnS.trim();

							String teanameS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("TeaName"));
							if (teanameS == null) { teanameS = ""; }
							teanameS = teanameS.trim();

							String subssnS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("SubSID"));
							if (subssnS == null) { subssnS = ""; }
							subssnS = subssnS.trim();

							String subnameS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("SubName"));
							if (subnameS == null) { subnameS = ""; }
							subnameS = subnameS.trim();

							String sdateS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("SDate"));
							if (sdateS == null) { sdateS = ""; }
							sdateS = sdateS.trim();

							String edateS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("EDate"));
							if (edateS == null) { edateS = ""; }
							edateS = edateS.trim();

							String reaS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("Rea"));
							if (reaS == null) { reaS = ""; }
							reaS = reaS.trim();

							String drS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("Dr"));
							if (drS == null) { drS = ""; }
							drS = drS.trim();

							String daysS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("Days"));
							if (daysS == null) { daysS = ""; }
							daysS = daysS.trim();

							String ttldaysS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("TtlDays"));
							if (ttldaysS == null) { ttldaysS = ""; }
                            ttldaysS = ttldaysS.trim();

							String hrsabsS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("Hrs"));
							if (hrsabsS == null) { hrsabsS = ""; }
							hrsabsS = hrsabsS.trim();

							String ttlhrsS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("TtlHrs"));
							if (ttlhrsS == null) { ttlhrsS = ""; }
							ttlhrsS = ttlhrsS.trim();

							String errcodeS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("Err"));
							if (errcodeS == null) { errcodeS = ""; }
							errcodeS = errcodeS.trim();

							String classS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("Cls"));
							if (classS == null) { classS = ""; }
							classS = classS.trim();

							empcodeS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("CD"));
							if (empcodeS == null) { empcodeS = ""; }
							empcodeS = empcodeS.trim();

							subfundsrcS = (String) historyTable.getValueAt(nextRowI, getColNumByHeadName("SFC"));
							if (subfundsrcS == null) { subfundsrcS = ""; }
							subfundsrcS = subfundsrcS.trim();

                            // A row whose Sch value contains "Num Recs:" is treated as the totals
                            // line. It is held in bottomV instead of rowsV so it is added last.
                            testTtlLineS = (String)historyTable.getValueAt(nextRowI, getColNumByHeadName("Sch"));
							if (testTtlLineS == null) { testTtlLineS = ""; }
							testTtlLineS = testTtlLineS.trim();
                            if (testTtlLineS.indexOf("Num Recs:") > -1) {
                                ttlLineBool = true;
                            } else {
                                ttlLineBool = false;
                            }

                            if (ttlLineBool) {
                                bottomV = new Vector(1, 1);
                                bottomV = createoutvector(schS, teassnS, teanameS, subssnS, subnameS, sdateS, edateS,
                                                          reaS, drS, daysS, ttldaysS, hrsabsS, ttlhrsS, errcodeS,
                                                          classS, subfundsrcS, empcodeS);

                            } else {

                                // A row is kept when any shown field other than SFC and CD is
                                // non-blank. A row that only has an SFC or CD value is dropped.
                                if (!schS.equals("") || !teassnS.equals("") ||
                                    !teanameS.equals("") || !subssnS.equals("") ||
									!subnameS.equals("") ||	!sdateS.equals("") ||
									!edateS.equals("") || !reaS.equals("") ||
									!drS.equals("") || !daysS.equals("") ||
                                    !ttldaysS.equals("") || !hrsabsS.equals("") ||
									!ttlhrsS.equals("") ||
                                    !errcodeS.equals("") || !classS.equals("")) {

									colsV = new Vector(1,1);
									colsV = createoutvector(schS, teassnS, teanameS, subssnS, subnameS, sdateS, edateS,
                                                      reaS, drS, daysS, ttldaysS, hrsabsS, ttlhrsS, errcodeS,
                                                      classS, subfundsrcS, empcodeS);

									rowsV.addElement(colsV);

                                }
                            }

						} catch (Exception firstLineEx) {
							System.out.println("Exception firstLineEx is:  " + firstLineEx);
							colsV = new Vector(1,1);
							colsV = createoutvector("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
							rowsV.addElement(colsV);
						}

                    } // end of for each row

                    if (bottomV != null) { rowsV.addElement(bottomV); }

                    // fix the table
					if (sp != null) { tablePanel.remove(sp); }

					// handles the table reloading
					tablePanel.repaint();
					tablePanel.revalidate();

					// Same rebuild sequence as jbInit: new model, sorter, JTable and scroll pane,
					// then the widths are applied again.
					Object[][] obj = new Object[rowsV.size()][headers.size()];

					// manually put values in table
					for (int rI = 0; rI < rowsV.size(); rI++) {
						for (int cI = 0; cI < headers.size(); cI++) {
							obj[rI][cI] = ((Vector) rowsV.elementAt(rI)).elementAt(cI);
						}
					}

					// set the model
					CentralOfficeTableModel tableModel = new CentralOfficeTableModel(obj, headers);

					// sort the table model
					myTableSort = new TableSorter(tableModel);
					historyTable = new JTable(myTableSort);

					// set so can't reorder the header
					historyTable.getTableHeader().setReorderingAllowed(false);

					// set so can sort on a heading
					myTableSort.addMouseListenerToHeaderInTable(historyTable);
					myTableSort.sortLastRowBool = false;

					// set up for copy and paste
					try {
						new ExcelAdapter(historyTable);
					} catch (Exception setexceladapter) {
						System.out.println("exception setexceladapter is:  " + setexceladapter.toString());
					}

					historyTable.getColumnModel();
					historyTable.getSelectionModel();

					// put the table in the scroll pane and add it to the table panel
					sp = new JScrollPane(historyTable);
					tablePanel.add(sp);

					historyTable.setPreferredScrollableViewportSize(new Dimension(750, 400));
					historyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
					setColumnSizes(historyTable);

				} // end of if have at least one item in the table to worry about

			} // end of if an update was made

		} catch (Exception valueEx) {
			System.out.println("In 'tableChanged' of 'EmpSubCentralOfficeAudit', valueEx is:  " + valueEx);
		}

	} // end of tableChanged

	// /////////////////////////////////////////////////////////////

	int getColNumByHeadName(String headerS) {

		// Returns the view index of the first column whose trimmed name equals headerS. Returns -1
		// for an empty name, an empty table, no match or an exception. The scan is linear and runs
		// once per call, and createoutvector and setColumnSizes call it for every column.
		try {

			if (headerS == null) { headerS = ""; }
			headerS = headerS.trim();

			if (!headerS.equals("")) {

				try {

					if (historyTable.getColumnCount() > 0) {

						for (int nextCol = 0; nextCol < historyTable.getColumnCount(); nextCol++) {

							String nextHeaderS = historyTable.getColumnName(nextCol);
							if (nextHeaderS == null) { nextHeaderS = ""; }
							nextHeaderS = nextHeaderS.trim();

							if (nextHeaderS.equals(headerS)) {
								return nextCol;
							}

						} // end of for each column

						// return here if can't find the column
						System.out.println("No matching column was found in method 'getColNumByHeadName' of 'EmpSubCentralOfficeAudit', returning -1:");
						return -1;

					} else {
						return -1;
					}

				} catch (Exception ee1) {
					System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'EmpSubCentralOfficeAudit', returning -1:\n exception is: \n" + ee1);
					return -1;
				}

			} else {
				return -1;
			}

		} catch (Exception ee) {
			System.out.println("Unable to get the column number in method 'getColNumByHeadName' of 'EmpSubCentralOfficeAudit', returning -1:\n exception is: \n" + ee);
			return -1;
		}

	} // end of getColNumByHeadName

	// ////////////////////////////////////////////////////

	public void valueChanged(ListSelectionEvent e) {
	}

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

	// ///////////////////////////////////////////////////////////////

	Vector getSchools() {

		// Lists the schools with a sponsor record for mySchYearS in this district, ordered by
		// name, as "number - name". Non-central logins see only their own school.
		Vector schoolsV = new Vector(1, 1);

		try {

			String nextSchNumS = "";
			String nextSchNameS = "";

			String queryS = "select spyear, spschool, spname from ";
			queryS += "sponsor where spyear = '" + mySchYearS + "'";
			if (!centralOffice(schoolNumS)) {
				queryS += (" and spschool = '" + schoolNumS + "' ");
            }

			queryS += (" AND spdistrict = '" + schoolDistS + "' ");
			queryS += " order by spname";

			ResultSet resSponsorRdbRS = null;

			try {
				resSponsorRdbRS = dlink.executeQuery(queryS, false);
			} catch (Exception rsEx) {
				myDialog = new showDialog(getContentPane(), "Unable to retrieve the schools from the database", true);
				System.out.println("Unable to get data in getSchools()");
				System.out.println("Exception rsEx is: " + rsEx);
				System.out.println("Query queryS is:  " + queryS);
				return schoolsV;
			}


			// check to make sure the result set has some records in it
			resSponsorRdbRS.first();
			// Central office lists start with a single-space entry. Choosing it gives an empty
			// school, which means all schools in processQuery.
			if (resSponsorRdbRS.first()) {

				if (centralOffice(schoolNumS)) {
					schoolsV.addElement(" ");
				}

				do {

					nextSchNumS = resSponsorRdbRS.getString("spschool");
					if (nextSchNumS == null) { nextSchNumS = ""; }
					nextSchNumS = nextSchNumS.trim();

					nextSchNameS = resSponsorRdbRS.getString("spname");
					if (nextSchNameS == null) { nextSchNameS = ""; }
					nextSchNameS = nextSchNameS.trim();

					// Entries missing a number or a name are skipped. The "number - name" form is
					// what the dialog splits at the first dash to recover the number.
					if (!nextSchNumS.equals("") && !nextSchNameS.equals("")) {
						schoolsV.addElement(nextSchNumS + " - " +
								nextSchNameS);
					}

				} while (resSponsorRdbRS.next());

			}

		} catch (Exception e) {
			myDialog = new showDialog(getContentPane(), "Unable to get school numbers, contact your system administrator !!!");
		}

		return schoolsV;

	} // end of schools vector

	// ////////////////////////////////////////////////////////////////

	// THIS SHOULD BE THE ONLY HEAVY DUTY PROCESSING - EVERY TIME YOU QUERY
	public boolean processQuery(String myschoolNumber, String fdate, String tdate) {

		// Runs the audit. It queries transactions whose start date lies between sdate and edate,
		// validates and formats each one into a row, then writes a CSV or rebuilds historyTable
		// with a grand total row. Returns false only when reason codes cannot be read or the table
		// rebuild fails; query problems and empty results show a message and return true.
		ResultSet rs = null;
		// Reason codes are reloaded on every run, so changes to the manual are picked up without
		// reopening the screen.
		rCodes = readInReasonCodes();

		if (rCodes == null) {
			myDialog = new showDialog(thisPane, "The reason codes are null.  Check the manual.", true);
			return false;
		}

        query = "SELECT etschool, etlname, etfname, etteassn, etsubssn, etsublname, etsubfname, etsdate, etedate, etrcode, etdoctor, etdays, ethrs, etstaffid, etsubid, etchar3, etchar2, etsubfundsource2, etsubfundsource7 ";
		query += " FROM empt0001 WHERE (etsdate >= ? AND ";
		query += "etsdate <= ?)";

		// Parameters are collected in the same order as the ? marks: start date, end date, an
		// optional school, and the district.
		Vector queryParamsV = new Vector(1, 1);
		queryParamsV.addElement(sdate);
		queryParamsV.addElement(edate);

		// central office has account to see all schools' records thru dropdown list
		if (!centralOffice(myschoolNumber)) {

			if (MiscFunctions.isEmptyOrNull(myschoolNumber)) {
				query += " AND etschool IS NULL ";
			} else {
				query += " AND etschool = ? ";
				queryParamsV.addElement(myschoolNumber);
			}

		} else {

			if (mySchoolS != null && !mySchoolS.trim().equals("")) {
				query += " AND etschool = ? ";
				queryParamsV.addElement(mySchoolS);
			}

		}

		query += " AND etdistrict = ? ";
		queryParamsV.addElement(schoolDistS);

		query += "ORDER BY etschool,etlname,etfname,etsdate,etedate,etrcode,";
		query += "etdays,ethrs";

		try {
			PreparedStatement queryPS = dlink.prepareStatement(query, true);
			for (int pI = 0; pI < queryParamsV.size(); pI++) {
				queryPS.setString(pI + 1, (String) queryParamsV.elementAt(pI));
			}
			rs = queryPS.executeQuery();
		} catch (Exception e) {
			myDialog = new showDialog(getContentPane(), "Unable to select the records, system problem:\n\n(possible invalid query)", true);
			System.out.println("In 'processQuery', Exception e is:  " + e.toString());
			System.out.println("Unable to process the query:  " + query);
			// Returns true after showing its own dialog, so the caller does not add a second "did
			// not process" message.
			return true;
		}

		if (rs == null) {
			spitErrors("Transaction database returned 'null'", this);
			return true; // so returns to calling method that yes, it is ok, just
                         // doesn't find anything to return
		}

		try {

			// rs.next() moves onto the first row. The do-while below starts by reading that row,
			// so no row is skipped.
			if (!rs.next()) {
				spitErrors("Transaction database returned empty", this);
				return true;
			}

		} catch (Exception processEx) {
			myDialog = new showDialog(getContentPane(), "Transaction database returned empty.\nNo staff members will be listed.");
			spitErrors(processEx.toString(), this);
			System.out.println("Exception processEx is:  " + processEx);
			return true;
		}

		try {

			rows = new Vector(1, 1);
			// ttlDaysF and ttlHoursF are running totals for the current employee and are reset
			// when the name changes. The grand totals cover every row and go into the final line.
			float ttlDaysF = 0, ttlHoursF = 0;
			float grandTtlDaysF = 0, grandTtlHoursF = 0;
            int numRecs = 0;
            String tempFloatS = "";

			String oldEmpNameS = "";
			String newEmpNameS = "";
			String oldSubNameS = "";
			String newSubNameS = "";

			String oldsch = "";
			String sch = "";

			String oldstaffssnS = "";
			String newSSN = "";

			String oldsubssnS = "";
			String ssn = "";

			String oldsdateS = "";
			String strsdateS = "";

			String oldedateS = "";
			String daysS = "";
			String stredateS = "";

			String oldrcodeS = "";
			String olddoctorS = "";

			String reason = "";
			String doctor = "";
			String classS = "";
            String objS = "";
            String functS = "";
        String empcodeS = "";
        String empclassS = "";
        String staffidS = "";
			String subfundsrcS = "";

			float olddayFlt = 0;
			float myDayF = 0;
			float oldhrsFlt = 0;
			float myHourF = 0;
			boolean subfundsrcErrBool = false;

			try {
				// The first row's school seeds the previous-school value used by the duplicate
				// test, cut to its last three characters when longer, so "00105" becomes "105".
				oldsch = rs.getString("etschool");
				if (oldsch == null) { oldsch = ""; }
				oldsch = oldsch.trim();

				int oldSchLenI = oldsch.length();

				if (oldSchLenI > 3) {
					oldsch = oldsch.substring(oldSchLenI-3, oldSchLenI);
				}

			} catch (Exception oldschEx) {
				System.out.println("Exception oldschEx is:  " + oldschEx);
			}

			do {

				// A fresh columns vector and a cleared funding source flag for each transaction.
				columns = new Vector(1, 1);
				subfundsrcErrBool = false;

				// Walks headers in order and adds values to columns. Some headers add two values
				// and some none, so the row still ends up with one value per header.
				for (int ii = 0; ii < headers.size(); ii++) {

					String rsFieldS = "";

					String s = "";
					s += (String) headers.get(ii);
					if (s == null) { s = ""; }
					s = s.trim();

					// skip the columns that are not wanted in the output
					if (tofileDirectB.isSelected() && (s.equals("CD")
                         || s.equals("Cls") && usingHRBool && (ismethodsBool || ismunisBool)
    					 || s.equals("SFC") && !(usingHRBool && (ismethodsBool || ismunisBool || isconsortiumBool))
                         || s.equals("SFC") && usingHRBool && isconsortiumBool && !schoolDistS.equals("005"))
					     || s.equals("CD")) {

						continue;

					}

					String t = "";

					// Maps the header to its empt0001 column and reads it as a string. TtlDays and
					// TtlHrs have no column; they come from the running totals.
					if (!s.equals("TtlDays") && !s.equals("TtlHrs")) {

						// TeaName and SubName are skipped here because the TeaSID and SubSID
						// branches add the formatted name right after the ID.
						if (s.equals("TeaName") | s.equals("SubName")) {
							continue; //out we go - the for loop
						}

						if (s.equals("Sch")) {
							rsFieldS = "etschool";
						} else if (s.equals("TeaSID")) {
							rsFieldS = "etteassn";
						} else if (s.equals("SubSID")) {
							rsFieldS = "etsubssn";
						} else if (s.equals("SDate")) {
							rsFieldS = "etsdate";
						} else if (s.equals("EDate")) {
							rsFieldS = "etedate";
						} else if (s.equals("Rea")) {
							rsFieldS = "etrcode";
						} else if (s.equals("Dr")) {
							rsFieldS = "etdoctor";
						} else if (s.equals("Days")) {
							rsFieldS = "etdays";
						} else if (s.equals("Hrs")) {
							rsFieldS = "ethrs";
						} else if (s.equals("SFC")) {
							rsFieldS = "etsubfundsource7";
						}

						// Err, Cls and CD are not empt0001 columns, so t stays empty for them.
						if (!s.equals("Err") && !s.equals("Cls") && !s.equals("CD")) {
							t = rs.getString(rsFieldS);
						}

					}

					// //////////////////////////////////////////////////

					if (s.equals("TeaSID")) {

						if (t == null) {
							newSSN = "";
						} else {
							newSSN = t;
						}

						// Error 1 marks a blank staff SSN. Error 2 marks one that validSSN cannot
						// find in the master table, which also happens for a blank SSN, so a blank
						// SSN gets "1^2".
						if (MiscFunctions.isEmptyOrNull(t)) {
							addErr("1");
						}

						// get the SSN from the local database and validate it
						if (!validSSN(t, 1)) {
							addErr("2");
						}

						// put the name in the columnsArray
						String str = "";

						try {

							str += (MiscFunctions.getFormattedName(
									rs.getString("etfname"),
									rs.getString("etlname"), "", ""));

						} catch (Exception e) {
							System.out
									.println("Unable to get the staff's name from result set, Exception e is:  "
											+ e);
							System.out.println("The staff's ssn was:  " + t);
						}

						newEmpNameS = str;
						// A new employee name resets the per-employee day and hour totals shown in
						// TtlDays and TtlHrs.
						if (!oldEmpNameS.equals(newEmpNameS)) {
							ttlDaysF = 0;
							ttlHoursF = 0;
						}

						columns.addElement(t);
						columns.addElement(str);

					} else {

						// //////////////////////////////////////////////////

                        if ((s.equals("Cls"))) {

                            // Resets the class and code for this row. classS starts as seven
                            // spaces, which is what the screen shows when no lookup succeeds.
                            empcodeS = "";
                            classS = "       ";
                            objS = "";
                            functS = "";
                            staffidS = "";
                            try {
                                staffidS = rs.getString("etstaffid");
                            } catch (Exception getstaffidProcEx) {
                                System.out.println("exception getstaffidProcEx is:  " + getstaffidProcEx);
                            }
    						if (staffidS == null) { staffidS = ""; }
    						staffidS = staffidS.trim();

                            String classQueryS = "";
                            ResultSet classRS = null;

                            // Without HR, the class and code come from empsub by SSN and staff ID.
                            // With HR, pejobclass comes from personalinfo by staff ID and
                            // district.
                            if (!usingHRBool) {
        						classQueryS = "select esempclass, esempcode from empsub where ";
                                classQueryS += "esssn = '" + newSSN + "' and esstaffid = '" + staffidS + "' ";
                            } else {
        						classQueryS = "select pejobclass from personalinfo where pesid = '" + staffidS + "' ";
                                classQueryS += " and pedistrict = '" + schoolDistS + "' ";
                            }

                            // HR logins without ismethodsBool or ismunisBool skip the lookup
                            // entirely. They take the code from etchar2 and the class from etchar3
                            // on the transaction row.
                            if (usingHRBool && !ismethodsBool && !ismunisBool) {
                                classQueryS = "";
                                try {
                                    empcodeS = rs.getString("etchar2");
                                } catch (Exception gethrconsortempcode) {
                                    System.out.println("exception gethrconsortempcode is:  " + gethrconsortempcode.toString());
                                }
                                try {
                                    empclassS = rs.getString("etchar3");
                                } catch (Exception gethrssclass) {
                                    System.out.println("exception gethrssclass is:  " + gethrssclass);
                                }
						        if (empcodeS == null) { empcodeS = ""; }
						        empcodeS = empcodeS.trim();
						        if (empclassS == null) { empclassS = ""; }
						        empclassS = empclassS.trim();
                            } // end of if consortium

                            boolean usedQueryBool = false;

                            if (!classQueryS.equals("")) {

                                usedQueryBool = true;

        						try {
                                    if (!usingHRBool) {
        								classRS = dlink.executeQuery(classQueryS, usecOfficeBool);
                                    } else {
        								classRS = dlink.executeQuery(classQueryS, true);
                                    }
        						} catch (Exception e) {
        							System.out.println("In 'processQuery', Exception e is:  " + e.toString());
        							System.out.println("Unable to process the query 'classQueryS':  " + classQueryS);
        						}
                            } // end of if should query the db

                            try {

        						if (classRS != null & classRS.first()) {

                                    try {

    									if (usedQueryBool) {

                                            if (!usingHRBool) {
        										classS = classRS.getString("esempclass");
        										if (classS == null) { classS = ""; }
                                                empcodeS = classRS.getString("esempcode");
                                                if (empcodeS == null) { empcodeS = ""; }
                                            } else {
        										classS = classRS.getString("pejobclass");
        										if (classS == null) { classS = ""; }
                                                if (!classS.equals("")) {
                                                    try {
                                                        // A pejobclass longer than 9 characters is split:
                                                        // the first 9 become both classS and empcodeS, and
                                                        // the rest becomes empclassS. For example
                                                        // "ABCDEFGHIJK" gives class "ABCDEFGHI" and empclass
                                                        // "JK". Shorter values clear the class and code.
                                                        if (classS.length() > 9) {
                                                            try {
                                                                empclassS = classS.substring(9, classS.length());
                                                                classS = classS.substring(0,9);
                                                                empcodeS = classS;
                                                            } catch (Exception extcls) {
                                                                System.out.println("exception extcls is:  " + extcls);
                                                            }
                                                        } else {
                                                            empclassS = "";
                                                            empcodeS = "";
                                                        }
                                                    } catch (Exception getclasserr) {
                                                        System.out.println("exception getclasserr is:  " + getclasserr);
                                                    }
                                                }
                                            }

                                            if (classS == null) { classS = ""; }
                                            classS = classS.trim();
                                            if (empclassS == null) { empclassS = ""; }
                                            empclassS = empclassS.trim();
                                            if (empcodeS == null) { empcodeS = ""; }
                                            empcodeS = empcodeS.trim();
    									} else {
    										classS = "";
                                            empclassS = "";
                                            empcodeS = "";
    									}

                                    } catch (Exception getclassCodeProcEx) {
    									System.out.println("in 'processQuery', exception getclassCodeProcEx is:  " + getclassCodeProcEx);
    								}

        						} // end of if classRS exists

                            } catch (Exception processEx) {
        						if (usedQueryBool) {
        							myDialog = new showDialog(getContentPane(), "Transaction database returned empty.\nNo staff members will be listed.");
        							spitErrors(processEx.toString(), this);
        							System.out.println("Exception processEx is:  " + processEx);
        						}
    						}

                            // The screen shows classS for employee tables and empclassS for HR.
                            // The code in empcodeS is added next by the Cls handling further down.
                            if (!usingHRBool) {
                                t = classS;
                            } else {
                                t = empclassS;
                            }

                        } // end of if show job class

						// //////////////////////////////////////////////////

						if (s.equals("SFC") && (ismethodsBool || ismunisBool ||
                            isconsortiumBool && schoolDistS.equals("005"))) {

							// Only for ismethodsBool, ismunisBool, or consortium district 005. A
							// blank etsubfundsource7, or one missing from a non-empty
							// validFundCodesV, sets the flag that becomes error 11 when the Err
							// column is reached.
							if (t == null) { t = ""; }
							t = t.trim();

							// check to make sure the user had some source code filled in
							if (t.equals("")) {
								subfundsrcErrBool = true;
							} else {
                                if (validFundCodesV != null && validFundCodesV.size() > 0) {
                                    if (!validFundCodesV.contains(t)) {
                                        subfundsrcErrBool = true;
                                    }
                                }
							} // end of if the fund source is missing

						} // end of if methods or munis

						// The display value stays the database string, while getFloat feeds the
						// per-employee and grand totals.
						if (s.equals("Days") | s.equals("Hrs")) {

							if (s.equals("Days")) {
								myDayF = rs.getFloat("etdays");
								ttlDaysF += myDayF;
								grandTtlDaysF += myDayF;
							} else {
								myHourF = rs.getFloat("ethrs");
								ttlHoursF += myHourF;
								grandTtlHoursF += myHourF;
							}

						}

						// //////////////////////////////////////////////////

						if (s.equals("SubSID")) {

							// check the SSN and validate it
							ssn = t;
							// Errors 3 and 4 are the substitute versions of errors 1 and 2,
							// checked the same way through validSSN with type 0.
							if (ssn == null) { ssn = ""; }
							ssn = ssn.trim();

							if (MiscFunctions.isEmptyOrNull(t)) {
								addErr("3");
							}

							if (!validSSN(t, 0)) {
								addErr("4");
							}

							// put the name in the columnsArray
							String str = "";

							try {

								str += (MiscFunctions.getFormattedName(
										rs.getString("etsubfname"),
										rs.getString("etsublname"), "", ""));

							} catch (Exception e) {
								System.out
										.println("Unable to get the sub's name from result set, Exception e is:  "
												+ e);
								System.out.println("The subs's ssn was:  " + t);
							}

							// The substitute name is remembered for the duplicate transaction
							// test.
							newSubNameS = str;

							columns.addElement(t);
							columns.addElement(str);

						} else {

							if (s.equals("SDate")) {

								// Start and end dates pass through processDate. An empty result
								// adds error 5 or 6, and the values are kept for the day count and
								// the duplicate test.
								t = processDate(t);
								if (MiscFunctions.isEmptyOrNull(t)) {
									addErr("5");
								}
								if (t == null) {
									strsdateS = "";
								} else {
									strsdateS = t;
								}

							}
							if (s.equals("EDate")) {

								t = processDate(t);
								if (MiscFunctions.isEmptyOrNull(t)) {
									addErr("6");
								}
								if (t == null) {
									stredateS = "";
								} else {
									stredateS = t;
								}

							}

							if (s.equals("Rea")) {

								// A blank reason adds error 7. Otherwise the code is shown as its
								// description from processReasonCode, and an unknown code shows as
								// blank.
								if (t == null) { t = ""; }
								t = t.trim();
								reason = t;

								if (!t.equals("")) {
									t = processReasonCode(t);
								} else {
									addErr("7");
								}

							} // end of if reason is 'Rea'

							// //////////////////////////////////////////////////

							// check the days and hours here
							if (!s.equals("TtlDays") && !s.equals("TtlHrs")) {

								// Err comes after every other header, so all of this row's codes
								// are already collected. They are written joined by "^", for
								// example "2^9", and the accumulator is then cleared.
								if (s.equals("Err")) {

									// add fund code here - but make sure that this
	                                // logic is right for additional munis/methods
	                                // checking
									if (subfundsrcErrBool) {
										addErr("11");
									}

									if (errorDetected) {
										columns.addElement(errorName);
										errorName = "";
										errorDetected = false;
									} else {
										columns.addElement("");
									}

								} else {

									// School and doctor are kept for comparison with the next row
									// in the duplicate test.
									if (s.equals("Sch")) {

										// get the value for use below in checking for duplicates
										if (t == null) {
											sch = "";
										} else {
											sch = t;
											if (sch == null) { sch = ""; }
											sch = sch.trim();
										}

									} else if (s.equals("Dr")) {

										// get the value for use below in checking for duplicates
										if (t == null) {
											doctor = "";
										} else {
											doctor = t;
											if (doctor == null) { doctor = ""; }
											doctor = doctor.trim();
										}

									}

									columns.addElement(t);
	                                // On screen the employee code is added right after the class,
	                                // taking the CD slot that the header loop skipped.
	                                if (s.equals("Cls") && !tofileDirectB.isSelected()) {
	                                    columns.addElement(empcodeS);
	                                }

								}

							} else {

								// TtlDays and TtlHrs show the employee's running totals on screen
								// only. The checks below run in the TtlHrs step because by then
								// the row's dates, days and hours have all been read.
								if (s.equals("TtlDays") || s.equals("TtlHrs")) {

	                                tempFloatS = "";

									if (s.equals("TtlDays")) {
	                                    tempFloatS += ttlDaysF;
										if (!tofileDirectB.isSelected()) {
											columns.addElement(tempFloatS);
										}
									} else {
	                                    tempFloatS += ttlHoursF;
										if (!tofileDirectB.isSelected()) {
											columns.addElement(tempFloatS);
										}

										// add to error if both 0
										if (ttlDaysF == 0 && ttlHoursF == 0) {
											addErr("8");
										}

										// with no hours, the days must match the date range
										daysS = "";
										daysS += myDayF;
										if (ttlHoursF <= 0 && !checkNumberOfDays(
												strsdateS, stredateS, daysS)) {
											addErr("9");
										}

										// check to see if this is a duplicate
										// transaction
										if (oldsch.equals(sch) && oldEmpNameS.equals(newEmpNameS) && oldSubNameS.equals(newSubNameS) &&
											oldsdateS.equals(strsdateS) && oldedateS.equals(stredateS) && oldrcodeS.equals(reason) &&
											olddayFlt == myDayF	&& oldhrsFlt == myHourF && olddoctorS.equals(doctor)) {

											addErr("10");

										}

										// now change old values to current values
										oldsch = sch;
										oldstaffssnS = newSSN;
										oldsubssnS = ssn;
										oldsdateS = strsdateS;
										oldedateS = stredateS;
										oldrcodeS = reason;
										olddoctorS = doctor;
										olddayFlt = myDayF;
										oldhrsFlt = myHourF;
										oldEmpNameS = newEmpNameS;
										oldSubNameS = newSubNameS;

									}

								}

							}

						} // end of if SSN wasn't 'SubSID'

					}

				} // end of inner for

				rows.addElement(columns);
                numRecs++;

			} while (rs.next());

			// check to see if means to screen or means to disk
			if (tofileDirectB.isSelected()) {

				// When the file option is chosen, the rows go straight to exportTable without a
				// totals line and the method returns before historyTable is touched.
				chooser.setDialogTitle("Export File");
				chooser.setSelectedFile(new File("staffatnd.csv"));
				chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
				int returnVal = chooser.showSaveDialog(this);
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					exportTable(rows);
				}
                return true;
            }


            //add totals to columns vector
            columns = new Vector(1, 1);

            String tempHash1 = "";
            tempHash1 += grandTtlDaysF;

            String tempHash2 = "";
            tempHash2 += grandTtlHoursF;

            // The totals line puts "Num Recs:  n" under TeaName, "GT " under Dr, the grand days
            // under Days (index 9) and the grand hours under Hrs (index 11). printJasperReport
            // reads its district totals from those two positions.
            columns = createoutvector("", "", "Num Recs:  " + numRecs, "", "", "", "", "", "GT ", tempHash1, "", tempHash2, "", "", "", "", "");

            rows.addElement(columns);


            //redisplay table on screen
            try {

                //remove old scroll pane from panel
                if (sp != null) { tablePanel.remove(sp); }

                //handles the table reloading
                tablePanel.repaint();
                tablePanel.revalidate();

                // The array width comes from the totals line, which createoutvector always makes
                // headers.size() wide, so every data row must have at least that many entries.
                Object[][] obj = new Object[rows.size()][columns.size()];

                //      manually put values in table
                for (int rI = 0; rI < rows.size(); rI++) {
                    for (int cI = 0; cI < columns.size(); cI++) {
                        obj[rI][cI] = ((Vector)rows.elementAt(rI)).elementAt(cI);
                    }
                }

                //set the model
                CentralOfficeTableModel tableModel  = new CentralOfficeTableModel(obj, headers);

                //sort the table model
                myTableSort = new TableSorter(tableModel);
                historyTable = new JTable(myTableSort);

                //set so can't reorder the header
                historyTable.getTableHeader().setReorderingAllowed(false);

                //set so can sort on a heading
                myTableSort.addMouseListenerToHeaderInTable(historyTable);
                myTableSort.sortLastRowBool = false;

                //set up for copy and paste
                try {
                    new ExcelAdapter(historyTable);
                } catch (Exception setexceladapter) {
                    System.out.println("exception setexceladapter is:  " + setexceladapter.toString());
                }

                historyTable.getColumnModel();
                historyTable.getSelectionModel();

                // handles the table resizing
                sp = new JScrollPane(historyTable);
                tablePanel.add(sp);

                historyTable.setPreferredScrollableViewportSize(new Dimension(750, 400));
                historyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                setColumnSizes(historyTable);

            } catch (Exception e) {
                spitErrors(e.toString(), this);
                return false;
            }

        } catch (Exception e) {
            spitErrors(e.toString(), this);
        }

        // Also reached after an exception in the row loop has been reported, so true does not
        // promise that a table was built.
        return true;
	}

	// ////////////////////////////////////////////////////////////

	void exportTable(Vector lineV) {

		// Writes each row as one comma-separated line to the chooser's selected file. An empty
		// vector shows a dialog and writes nothing.
		try {

			if (lineV.size() < 1) {

				new showDialog(getContentPane(), "No records exists to export !!!", true);

			} else {

				String fileName = chooser.getSelectedFile().getPath();

				FileWriter myFile = new FileWriter(fileName);
				File outPut = new File(fileName);

				// The FileWriter above has already opened the path. isFile then confirms a regular
				// file exists before any line is written.
				outPut.createNewFile();

				if (outPut.isFile()) {

					PrintWriter pw;
					try {
						pw = new PrintWriter(myFile);
					} catch (Exception printWREx) {
						JOptionPane.showMessageDialog(this, "FILE EXPORT FAILED" +
								"\nUnable to write to file created.", "Alert",
								JOptionPane.INFORMATION_MESSAGE);
						return;
					}

					for (int i = 0; i < lineV.size(); i++) {

						try {

							Vector colsV = new Vector(1, 1);
							colsV = (Vector) lineV.elementAt(i);

							if (colsV.size() >= 1) {

								String lineS = "";

								for (int ntI = 0; ntI < colsV.size(); ntI++) {

									// Null cells are written as empty strings. Every value is
									// trimmed.
									String valS = (colsV.elementAt(ntI) == null) ? "" : colsV.elementAt(ntI).toString();
									if (valS == null) { valS = ""; }
									valS = valS.trim();

									String newvalS = valS;

									//replace any internal commas with nothing
									int comlocI = -1;

									// Commas inside a value are removed, not quoted, so "Smith,
									// John" is written as "Smith John" and the column count per
									// line stays fixed.
									try {

										comlocI = newvalS.indexOf(",", 0);
										if (comlocI > -1) {	// we have an internal comma

											// get rid of it
											do {

												String fpS = "", spS = "";
												fpS = newvalS.substring(0, comlocI);

												try {
													spS = newvalS.substring(comlocI+1, newvalS.length());
												} catch (Exception comlast) {
													System.out.println("exception comlast is:  " + comlast);
												}

												newvalS = fpS + spS;
												comlocI = newvalS.indexOf(",", 0);

											} while (comlocI > -1);

											valS = newvalS;

										} // end of if there is a comma in the value

									} catch (Exception remocoms) {
										System.out.println("");
									}

									// The first value starts the line and each later one is
									// preceded by a comma. Every line ends with "\n".
									if (ntI > 0) {
										lineS += ("," + valS);
									} else {
										lineS = valS;
									}

								} // end of for each column

								lineS = lineS + "\n";
								if (lineS.length() > 0) {
									pw.print(lineS);
								}

							} // end of if the column count is adequate

						} catch (Exception buildaline) {
							System.out.println("in method 'exportTable', exception buildaline is:  " + buildaline);
						}

					} // end of for each row

					// The writer is flushed and closed before the success message names the file.
					pw.flush();
					pw.close();
					JOptionPane.showMessageDialog(this, fileName +
							" Created Successfully", "File successfully created",
							JOptionPane.INFORMATION_MESSAGE);

				} else {

					JOptionPane.showMessageDialog(this, "FILE EXPORT FAILED" +
							"\nUnable to create export out file.", "Alert",
							JOptionPane.INFORMATION_MESSAGE);

				}

			}

		} catch (Exception allEx) {

			System.out.println("in 'exportTable()', exception allEx is:  " + allEx);
			System.out.println("unable to create the export file");
			new showDialog(getContentPane(), "No export file was created", true);

		}

	}

	// ///////////////////////////////////////////////////////////

	boolean validSSN(String ssn, int type) { // 0 for sub, 1 for staff
		// Returns true when the SSN exists in the master table: empsub when usingHRBool is false,
		// personalinfo for this district otherwise. Type 0 (sub) and 1 (staff) run the same lookup
		// and differ only in the error text. A blank SSN or any other type returns false.
		ResultSet rs = null;
		if (MiscFunctions.isEmptyOrNull(ssn)) {
			return false;
		}
		ssn = ssn.trim();

		switch (type) {

		// sub check
		case 0:

			try {

			    String tS = "";

                if (!usingHRBool) {
    				tS += "SELECT recnum FROM empsub WHERE esssn = '" + ssn + "' "
    						+ "LIMIT 1";
    				rs = dlink.executeQuery(tS, usecOfficeBool);
    			} else {
    				tS += "SELECT recnum FROM personalinfo WHERE pessn = '" + ssn
    						+ "' " + " and pedistrict = '" + schoolDistS + "' "
    						+ " LIMIT 1";
    				rs = dlink.executeQuery(tS, true);
    			}

                }

                catch (Exception e) {
				System.out.println(e);
				myDialog = new showDialog(getContentPane(),
						"Problem checking for SUBSTITUTE ssn.\n\nERROR:\n\n" + e,
						true);
				return false;
			}

			break;

		case 1:

			// staff check
			try {

			    String tS = "";

                if (!usingHRBool) {
    				tS += "SELECT recnum FROM empsub WHERE esssn = '" + ssn + "' "
    						+ "LIMIT 1";
    				rs = dlink.executeQuery(tS, usecOfficeBool);
    			} else {
    				tS += ("SELECT recnum FROM personalinfo WHERE pessn = '"
    						+ ssn + "' "
                            + " and pedistrict = '" + schoolDistS + "' "
    						+ " LIMIT 1");
    				rs = dlink.executeQuery(tS, true);
    			}

            }

            catch (Exception e) {
				System.out.println(e);
				myDialog = new showDialog(getContentPane(), "Problem checking for STAFF ssn.\n\nERROR:\n\n"
						+ e, true);
				return false;
			}

			break;

		default:
			return false;

		} // end of switch
		if (rs == null) {
			return false;
		}
		try {

			// One row from the LIMIT 1 query is enough. An exception while reading also returns
			// false.
			if (rs.next()) {
				return true;
			} else {
				return false;
			}

		} catch (Exception e) {
			System.out.println(e);
			return false;
		}

	} // end of validSSN

	// ///////////////////////////////////////////////////////////////////////////
	// ///////////////////////////////////////////////////////////////////////////

	public void setColumnSizes(JTable myTable) {

		// Applies fixed widths by header name. A width of 0 hides a column, and that hides it from
		// saveScreenToFile as well. Only historyTable is changed; any other table passed in is
		// left as it is.
		try {

			if (myTable == historyTable) {

				TableColumn column = null;
				Component comp = null;
				int headerWidth = 0, cellWidth = 0;

				int numCols = myTable.getModel().getColumnCount();
				// sizeColumnsToFit(0) runs before the fixed widths are set. The per-column
				// setWidth calls below then give the final widths.
				myTable.sizeColumnsToFit(0);

				for (int ii = 0; ii < numCols; ii++) {

					column = myTable.getColumnModel().getColumn(ii);
					if (column != null) {

						if (column.getModelIndex() == getColNumByHeadName("Sch")) {

							column.setMinWidth(0);
							column.setMaxWidth(120);
							column.setPreferredWidth(40);
							column.setWidth(40);

						} else if (column.getModelIndex() == getColNumByHeadName("TeaSID") ||
                                   column.getModelIndex() == getColNumByHeadName("SubSID")) {

							column.setMinWidth(0);
							column.setMaxWidth(75);
							column.setPreferredWidth(70);
							column.setWidth(70);

						} else if (column.getModelIndex() == getColNumByHeadName("TeaName") ||
                                   column.getModelIndex() == getColNumByHeadName("SubName")) {

							column.setMinWidth(0);
							column.setMaxWidth(300);
							column.setPreferredWidth(220);
							column.setWidth(220);

						} else if (column.getModelIndex() == getColNumByHeadName("SDate") ||
                                   column.getModelIndex() == getColNumByHeadName("EDate")) {

                            column.setMinWidth(0);
							column.setMaxWidth(80);
							column.setPreferredWidth(70);
							column.setWidth(70);

						} else if (column.getModelIndex() == getColNumByHeadName("Rea")) {

							column.setMinWidth(0);
							column.setMaxWidth(250);
							column.setPreferredWidth(200);
							column.setWidth(200);

						} else if (column.getModelIndex() == getColNumByHeadName("Dr")) {

							column.setMinWidth(0);
							column.setMaxWidth(85);
							column.setPreferredWidth(75);
							column.setWidth(75);

						} else if (column.getModelIndex() == getColNumByHeadName("Days")) {

							column.setMinWidth(0);
							column.setMaxWidth(65);
							column.setPreferredWidth(40);
							column.setWidth(40);

						} else if (column.getModelIndex() == getColNumByHeadName("TtlDays")) {

							column.setMinWidth(0);
							column.setMaxWidth(70);
							column.setPreferredWidth(60);
							column.setWidth(60);

						} else if (column.getModelIndex() == getColNumByHeadName("Hrs")) {

							column.setMinWidth(0);
							column.setMaxWidth(70);
							column.setPreferredWidth(40);
							column.setWidth(40);

						} else if (column.getModelIndex() == getColNumByHeadName("TtlHrs")) {

							column.setMinWidth(0);
							column.setMaxWidth(70);
							column.setPreferredWidth(60);
							column.setWidth(60);

						} else if (column.getModelIndex() == getColNumByHeadName("Cls")) {

                            // Cls and CD are hidden for HR logins with ismethodsBool or
                            // ismunisBool, matching the columns skipped in file output.
                            if (usingHRBool && (ismethodsBool || ismunisBool)) {
    							column.setMinWidth(0);
    							column.setMaxWidth(0);
    							column.setPreferredWidth(0);
    							column.setWidth(0);
                            } else {
    							column.setMinWidth(0);
    							column.setMaxWidth(500);
    							column.setPreferredWidth(40);
    							column.setWidth(40);
                            }

						} else if (column.getModelIndex() == getColNumByHeadName("CD")) {

                            if (usingHRBool && (ismethodsBool || ismunisBool)) {
    							column.setMinWidth(0);
    							column.setMaxWidth(0);
    							column.setPreferredWidth(0);
    							column.setWidth(0);
                            } else {
    							column.setMinWidth(0);
    							column.setMaxWidth(500);
    							column.setPreferredWidth(30);
    							column.setWidth(30);
                            }

						} else if (column.getModelIndex() == getColNumByHeadName("SFC")) {

                            // SFC is shown only for ismethodsBool, ismunisBool or
                            // isconsortiumBool, and for consortium only in district 005, the same
                            // clients that validate it.
                            if (!ismethodsBool && !ismunisBool && !isconsortiumBool) {
                                column.setMinWidth(0);
                                column.setMaxWidth(0);
                                column.setPreferredWidth(0);
                                column.setWidth(0);
                            } else if (isconsortiumBool && !schoolDistS.equals("005")) {
                                column.setMinWidth(0);
                                column.setMaxWidth(0);
                                column.setPreferredWidth(0);
                                column.setWidth(0);
                            } else {
                                column.setMinWidth(0);
                                column.setMaxWidth(500);
                                column.setPreferredWidth(50);
                                column.setWidth(50);
                            }

						} else if (column.getModelIndex() == getColNumByHeadName("Err")) {

							column.setMinWidth(0);
							column.setMaxWidth(500);
							column.setPreferredWidth(100);
							column.setWidth(100);

						} else {

							// A header without a size rule here is hidden. A new header needs a
							// branch above to appear on screen or in the screen export.
							column.setMinWidth(0);
							column.setMaxWidth(0);
							column.setPreferredWidth(0);
							column.setWidth(0);

						}

					} // end of if the column is not null

				} // end of for each column

			} // end of if this is the historyTable

		} catch (Exception e) {

			System.out.println("Exception :'" + e + "'.");

		}

	} // end of setColumnSizes

	// ///////////////////////////////////////////////////

	private void spitErrors(String error, Component parent) {

		// Sends the message to the shared EmpSubErrorDialog.
		EmpSubErrorDialog.spitError(error, parent);

	} // end of spitErrors

	// ///////////////////////////////////////

	private TreeMap readInReasonCodes() {

        // Loads absence reason codes from the index "emp_absence_code_" plus the district, then
        // falls back to the generic "emp_absence_code" with a true flag when the district index
        // gives null.
        TreeMap trea = new TreeMap();

		try {

            String absenceIndexS = "emp_absence_code";

            if (schoolDistS == null) { schoolDistS = ""; }
            schoolDistS = schoolDistS.trim();

            if (!schoolDistS.equals("")) {
                absenceIndexS += ("_" + schoolDistS);
            }

            trea = master.getCodeReader().getCodes(absenceIndexS);
            if (trea == null) {

                trea = master.getCodeReader().getCodes("emp_absence_code", true);

                if (trea == null) {
                    System.out.println("trea is null");
                }

            } // end of if didn't get types for district - try the generic

        } catch (Exception getrcodesEx) {

            System.out.println("in 'readInReasonCodes()' exception getrcodesEx is:  " + getrcodesEx);
            // Any exception returns null, and processQuery then stops with a "reason codes are
            // null" dialog.
            trea = null;

        }

		return trea;

	}

	// /////////////////////////////////////////////////

	private String processDate(String date) {
		// Concatenating into "" turns a null date into the text "null" before
		// MiscFunctions.makeDate reformats it.
		String s = "";
		s += date;

		s = MiscFunctions.makeDate(s, "-", 11, 8, 9);
		return s;
	}

	// ///////////////////////////////////////////

	private String processName(String ssn) {
		return "";
	}

	// /////////////////////////////////

	void SetupB_actionPerformed(ActionEvent e) {

		// begin by putting up the dialog
		setCursor(new Cursor(Cursor.WAIT_CURSOR));

		// Opens a new modal setup dialog. It replaces the dialog field, which the Print button
		// reads for the SSN choice.
		dialog = new EmpSubCentralOfficeAuditDialog(this, "Audit", true, this, master, schoolNumS);

		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	// ///////////////////////////////////////

	private String processReasonCode(String code) {

		// find the reason whose first token matches the code's first token

		Iterator it = null;
		// Finds the reason code whose first space-separated token equals the first token of code,
		// for example a key starting "01" for code "01". Returns the first element of that entry's
		// array, or "" when nothing matches.
		it = rCodes.keySet().iterator();

		while (it.hasNext()) {

			Object obj = it.next();
			String s = "";
			s += MiscFunctions.ObjectToString(obj);
			if (MiscFunctions.isEmptyOrNull(s)) { continue; }

			// Tokenizers are rebuilt for each key. An empty key is skipped before it reaches
			// nextToken.
			StringTokenizer st = new StringTokenizer(s, " ");
			StringTokenizer tok = new StringTokenizer(code, " ");
			String d = st.nextToken();
			String e = tok.nextToken();

			if (MiscFunctions.isEmptyOrNull(d)) { continue; }
			d = d.trim();

			if (MiscFunctions.isEmptyOrNull(e)) { continue; }
			e = e.trim();

			if (d.equals(e)) {

				String[] array = null;
				array = (String[]) rCodes.get(s);

				String returnString = "";
				returnString = array[0];

				return returnString;

			} // end of if code matches the cached code

		} // end of while

		return "";

	}

	// ///////////////////////////////////////////

	void addErr(String str) {

		// Adds a code to the current row's list. Blank codes are ignored, the first code is stored
		// as is and later ones are joined with "^", so 2 then 9 gives "2^9".
		try {
			if (str == null) { str = ""; }
			str = str.trim();
			if (str.equals("")) { return; }

			errorDetected = true;
			if (errorName == null) { errorName = ""; }
			errorName = errorName.trim();

			if (errorName.length() < 1) {
				errorName = str;
			} else {
				errorName += ("^" + str);
			}

		} catch (Exception addErrEx) {
			System.out.println("Exception addErrEx in 'addErr' is:  " + addErrEx);
			System.out.println("str was:  " + str);
		}

	}

	// ////////////////////////////////////////

	void QuitB_actionPerformed(ActionEvent e) {

		// Only hides the frame. Fields and connections are left as they are.
		setVisible(false);

	}

	// //////////////////////////////

	void HelpB_actionPerformed(ActionEvent e) {
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		// Opens the help page registered under "helpEmpSubCentralOfficeAudit".
		ApplicationHelpScreen help = new ApplicationHelpScreen("helpEmpSubCentralOfficeAudit");
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	// //////////////////////////////////////

	void ErrorLegendB_actionPerformed(ActionEvent e) {

		try {

			// The legend dialog is non-modal and 400 by 300. It gets the client flags and the
			// district so it can list the codes that apply.
			dia = new EmpSubCentralOfficeAuditErrorLegendDialog(this, "", false, ismethodsBool, ismunisBool, isconsortiumBool, schoolDistS);
			dia.setSize(400,300);
			dia.setVisible(true);

		} catch (Exception ee) {

			spitErrors(ee.toString(), this);

		} // end of try - catch

	} // end of ErrorLegendB_actionPerformed

	// ////////////////////////////////////////////////////////////////////////////////////

	public void setSDate(String s) {
		// Empty input is ignored, so the previous start date stays. The same rule holds in
		// setEDate.
		if (MiscFunctions.isEmptyOrNull(s)) { return; }
		sdate = s;
		MiscFunctions.displayString(sdate);
	}

	// ////////////////////////////////////

	public void setEDate(String s) {
		if (MiscFunctions.isEmptyOrNull(s)) { return; }
		edate = s;
		MiscFunctions.displayString(edate);
	}

	// ////////////////////////////////////////////////////////////////////////////////////

	public void setSchoolNumber(String s) {
		// Only displays the value; no field changes. The school actually used comes from mySchoolS
		// and schoolNumS.
		if (MiscFunctions.isEmptyOrNull(s)) { return; }
		String schNum = s;
		MiscFunctions.displayString(schNum);
	}

	// ////////////////////////////////////////////////////////////////////////////////////

	public String formatDate(String date) {

		// Converts common date forms to yyyy/MM/dd. "02/02/01" becomes "02/02/2001" and then
		// "2001/02/02". "02022001" becomes "2001/02/02" and "020299" becomes "1999/02/02". Blank
		// input returns "" and input under 6 characters comes back unchanged.
		if (date == null || "".equals(date.trim())) { return ""; }

		if (date.length() < 6) { return date; }

		// Dashes are first turned into slashes, so "2001-02-02" becomes "2001/02/02" and is then
		// left unchanged because character 2 is not a slash.
		if (date.indexOf("-") != -1) {
			while (date.indexOf("-") != -1) { date = date.replace('-', '/'); }
		}

		if (date.indexOf("/") != -1) {// got a '/' or '-'

			// check for a 2 digit date which needs a 4 digit year
			if (date.length() < 10) {

				// Dates of 8 or 9 characters get a four-digit year. Years 00-50 become 20xx and
				// 51-99 become 19xx, so "12/31/51" gives 1951. Anything shorter than 8 is returned
				// unchanged.
				if (date.length() < 8) { return date; }

				// get 7,8
				int tint = Functions.atoi(date.substring(6, 8));
				if (tint <= 50) {
					date = date.substring(0, 6) + "20" + date.substring(6, 8);
				} else {
					date = date.substring(0, 6) + "19" + date.substring(6, 8);
				}

			} // end of if the date is less than 10 characters in length

			if ("/".equals(date.substring(2, 3))) {// 02/02/2001
				date = date.substring(6, 10) + "/" + date.substring(0, 5);
			}

		} else {// no '/'

			// date could be 02022001 or 020201
			String tstr = "";

			// Without slashes, an 8 character value takes its year from characters 4-7. Any other
			// length takes characters 4-5 as a two-digit year with the same 50 pivot.
			if (date.length() == 8) {
				tstr = date.substring(4, 8);
			} else {
				tstr = date.substring(4, 6);
			}

			int tint = Functions.atoi(tstr);

			// check for 2 digit year
			if (tstr.length() != 4) {
				if (tint <= 50) {
					tstr = "20" + tstr;
				} else {
					tstr = "19" + tstr;
				}
			}

			date = tstr + "/" + date.substring(0, 2) + "/" + date.substring(2, 4);

		} // end of if no  - or /

		return date;

	} // done formatting date

	// ////////////////////////////////////////////////////////////////////////////////////

	public boolean centralOffice(String schoolNum) {

		// True when the trimmed school number contains "700" anywhere, so "1700" also counts as
		// central office.
		if (schoolNum == null) { schoolNum = ""; }
		schoolNum = schoolNum.trim();

		int sevenHundI = schoolNum.indexOf("700", 0);
		if (sevenHundI > -1) {
			return true;
		} else {
			return false;
		}

	}

	// /////////////////////////////////////////////////////////////////////////////////

	class EmpSubCentralOfficeAuditDialog extends JDialog {

		/**
		 * Both radios are set selected in jbInit. When the group is built afterwards,
		 * ButtonGroup.add keeps the first selected button (sidnoRB) and deselects ssnRB, so SIDNO
		 * is the default.
		 */
		JRadioButton sidnoRB = new JRadioButton("PRINT SIDNO On Reports", true);
		JRadioButton ssnRB = new JRadioButton("PRINT SSN On Reports", false);
		ButtonGroup sidnossnBG = new ButtonGroup();
	    BorderLayout borderLayout1 = new BorderLayout();
		JPanel jPanel1 = new JPanel();
		JPanel jPanel2 = new JPanel();
		JPanel jPanel3 = new JPanel();
	    JPanel radioPanel = new JPanel();
	    JPanel okBPanel = new JPanel();
	    JPanel sidnossnPanel = new JPanel();
		JPanel panel1 = new JPanel();
		JLabel spacerL = new JLabel(" ");
		JLabel spacer2L = new JLabel(" ");
		JLabel FromDateL = new JLabel();
		JLabel ToDateL = new JLabel();
		JTextField FromDateT = new JTextField();
        JTextField ToDateT = new JTextField();
        JTextField SchoolT = new JTextField();
		JLabel spacer1dateL = new JLabel(" ");
		JLabel spacer2dateL = new JLabel(" ");
		JLabel spacer3dateL = new JLabel(" ");
		JLabel spacer4dateL = new JLabel(" ");
		JLabel SchoolL = new JLabel();
		FlowLayout flowLayout1 = new FlowLayout(FlowLayout.CENTER);
		FlowLayout flowLayout2 = new FlowLayout(FlowLayout.CENTER, 2, 10);
		FlowLayout flowLayout3 = new FlowLayout(FlowLayout.CENTER);
		EmpSubCentralOfficeAudit empsub = null;
		String fdate = "", tdate = "", header = "";
		String dateFrom = "", dateTo = "", school = "",
				NO_VALUE = "noValue", schoolName = "";
		String schoolNumber = "";
        /**
         * The school number taken from the combo box. OK and the combo's own action listener set
         * it, and both also copy it into SchoolT and mySchoolS.
         */
        public String usersSchoolS = "";
		Master master = null;
		empsDB empsdb = null;
		miscButton OkB = new miscButton("OK");
		JRadioButton printerRadioScrnB = new JRadioButton("To Screen");
		JRadioButton printerRadioPrinterB = new JRadioButton("To Printer");
		TreeMap rCodes = new TreeMap();
		SysFile sysFile = null;
		PAMSComboBox schoolB;
		showDialog myDialog;
		PrintStream ps;

		// ////////////////////////////////

		public EmpSubCentralOfficeAuditDialog(Frame frame, String title, boolean modal, EmpSubCentralOfficeAudit emp, Master m, String schoolNum) {

            super(frame, title, modal);
            
            master = m;
			empsub = emp;
			empsdb = new empsDB(m);
			sysFile = new SysFile(m);

			try {

			    schoolNumber = schoolNum;

				// jbInit runs before the radio groups are built. The default selections it sets
				// are then settled by the group rules described above.
				jbInit();

				// add all the radio buttons to a button group

				ButtonGroup bg = new ButtonGroup();

				bg.add(printerRadioScrnB);
                bg.add(printerRadioPrinterB);
                bg.add(EmpSubCentralOfficeAudit.this.tofileDirectB);


			    sidnossnBG = new ButtonGroup();

			    sidnossnBG.add(sidnoRB);
			    sidnossnBG.add(ssnRB);

				pack();

			} catch (Exception ex) {
				ex.printStackTrace();
			}

			// set the size and location of this dialog - this isn't the main app
			setSize(350, 225);
			setLocation(255, 310);
			setVisible(true);

		}

		// ////////////////////////////////

		void jbInit() throws Exception {

			FromDateL.setText("  From:");
            FromDateT.setBorder(BorderFactory.createLoweredBevelBorder());

			// Pressing in a date field opens the date picker through showDate, which writes the
			// chosen date back into the field.
			FromDateT.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					showDate(FromDateT);
				}
			});
			// ////////////////////////////////
			ToDateL.setText("  To:");
            ToDateT.setBorder(BorderFactory.createLoweredBevelBorder());

            ToDateT.addMouseListener(new MouseAdapter() {
				public void mousePressed(MouseEvent me) {
					showDate(ToDateT);
				}
			});

            if (!centralOffice(schoolNumber)) {
                SchoolL.setText("School to audit:");
            } else {
			    SchoolL.setText("School:     select blank for all");
            }

            SchoolT.setBorder(BorderFactory.createLoweredBevelBorder());
			SchoolT.setColumns(10);
			// ///////////////////////////////

			OkB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {

					try {

                        // OK resolves the school, saves preferences, checks that both dates are
                        // present, copies the values to the frame and runs the chosen output. Any
                        // return before setVisible(false) keeps the dialog open so the user can
                        // correct the input.
                        String schoolAndNameS = "";
                        try {
                            schoolAndNameS = schoolB.getSelectedItem().toString();
                        } catch (Exception getselsch) {
                            System.out.println("exception getselsch is:  " + getselsch.toString());
                            getselsch.printStackTrace();
                        }

			            // if not central office, must select school from drop down list
			            if (!schoolNumS.equals("700") && schoolAndNameS.equals("")) {

                            myDialog = new showDialog(thisPane,
    				                         "You MUST select your school in the box provided.\n\n" +
    										"If your school is NOT listed, contact your\n" +
    										"district`s Tech Coordinator to verify you have\n" +
                                            "a sponsor record for:\n\n" +
                                            "Year:  " + mySchYearS + "\n" +
                                            "District:  " + schoolDistS + "\n",
										true);
                            return;

				        }

                        // The number is the text before the first dash minus the preceding space,
                        // so "105 - Central" gives "105". The blank central office entry gives "".
                        if (schoolAndNameS.indexOf("-", 0) > -1) {
                            usersSchoolS = schoolAndNameS.substring( 0,
                                                schoolAndNameS.indexOf("-", 0) - 1);
                        } else {
                            usersSchoolS = "";
                        }


                        setSchoolNumber(usersSchoolS);

                        SchoolT.setText(usersSchoolS);
                        mySchoolS = usersSchoolS;

						// Preferences are saved before the date check, so the entered dates are
						// remembered even when the run stops.
						setOptions(FromDateT, ToDateT, SchoolT);

						if (!(checkDates(FromDateT.getText(), ToDateT.getText()))) {
							return;
						}

						// setSDate and setEDate ignore empty text, but checkDates above has
						// already stopped the run when a date field is empty.
						empsub.setSDate(FromDateT.getText());
						empsub.setEDate(ToDateT.getText());
						empsub.setSchoolNumber(SchoolT.getText());

                        // Printer runs the query into historyTable and then prints the totals
                        // report. File formats the dates and calls processQuery, which writes the
                        // CSV itself. Screen only runs the query.
                        if (printerRadioPrinterB.isSelected()) {

                            ProcessB_actionPerformed();
                            printToPrinter(ssnRB.isSelected());

                        } else if (tofileDirectB.isSelected()) {

                            sdate = formatDate(sdate);
                            sdate = MiscFunctions.makeDate(sdate, "/", 11, 8, 9);

                            edate = formatDate(edate);
                            edate = MiscFunctions.makeDate(edate, "/", 11, 8, 9);

                            if (!processQuery(schoolNumS, sdate, edate)) {
                                myDialog = new showDialog(thisPane, "The query you entered did not process correctly.\n", true);
                                return;
                            }

                        } else {
    						ProcessB_actionPerformed();
                        }

						setVisible(false);

                    } catch (Exception okactionerr) {

						System.out.println("exception okactionerr is:  " + okactionerr.toString());
                        okactionerr.printStackTrace();

                        myDialog = new showDialog(thisPane,
    					 "Problem running the program.\n\nERROR:\n\n" + okactionerr.toString(),	true);

                    } // end of outer catch

				}

			});

			// Panel layout

			getContentPane().add(panel1);
            // Three stacked rows: dates, school selection, and then the radios with the OK button.
            panel1.setLayout(new GridLayout(3, 1));
            panel1.add(jPanel1);
            panel1.add(jPanel2);
            panel1.add(jPanel3);

			jPanel1.setLayout(new GridLayout(2, 4));
			jPanel2.setLayout(new GridLayout(2, 1));
			jPanel3.setLayout(new GridLayout(3, 1));
		    sidnossnPanel.setLayout(new GridLayout(1, 2));
		    radioPanel.setLayout(new GridLayout(1, 2));
		    okBPanel.setLayout(new GridLayout(1, 3));

			jPanel1.add(FromDateL);
			jPanel1.add(FromDateT);
			jPanel1.add(ToDateL);
			jPanel1.add(ToDateT);

			jPanel1.add(spacer1dateL);
			jPanel1.add(spacer2dateL);
			jPanel1.add(spacer3dateL);
			jPanel1.add(spacer4dateL);

			jPanel2.add(SchoolL);

            // The combo is filled with getSchools once, when the dialog is built.
            schoolB = new PAMSComboBox(getSchools());
            schoolB.setBorder(BorderFactory.createLoweredBevelBorder());
            schoolB.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {

                    try {

                        String schoolAndNameS = schoolB.getSelectedItem().toString();

                        if (schoolAndNameS.indexOf("-", 0) > -1) {
                            usersSchoolS = schoolAndNameS.substring( 0,
                                                schoolAndNameS.indexOf("-", 0) - 1);
                        } else {
                            usersSchoolS = "";
                        }

                        setSchoolNumber(usersSchoolS);

                        SchoolT.setText(usersSchoolS);
                        mySchoolS = usersSchoolS;

                    } catch (Exception schoolactionerr) {

                        System.out.println("exception schoolactionerr is:  " + schoolactionerr.toString());
                        schoolactionerr.printStackTrace();

                        new showDialog(thisPane,
                             "Problem found while processing the school action.\n\nERROR:\n\n" +
                             schoolactionerr.toString(),
                             true);

                    } // end of catch


                } // end of action performed

            }); // end of action listener

            jPanel2.add(schoolB);

		    sidnoRB.setSelected(true);
		    sidnoRB.setBorder(BorderFactory.createLoweredBevelBorder());

		    ssnRB.setSelected(true);
		    ssnRB.setBorder(BorderFactory.createLoweredBevelBorder());

		    sidnossnPanel.add(sidnoRB);
		    sidnossnPanel.add(ssnRB);

		    jPanel3.add(sidnossnPanel);

			printerRadioScrnB.setSelected(true);
			printerRadioScrnB.setBorder(BorderFactory.createLoweredBevelBorder());
			printerRadioScrnB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					RadioScrnB_actionPerformed(e);
				}
			});

			printerRadioPrinterB.setSelected(false);
			printerRadioPrinterB.setBorder(BorderFactory.createLoweredBevelBorder());
			printerRadioPrinterB.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					RadioPrinterB_actionPerformed(e);
				}
			});

            // The file option starts unselected each time the dialog opens, so a file run has to
            // be chosen again every time.
            tofileDirectB.setSelected(false);
            tofileDirectB.setBorder(BorderFactory.createLoweredBevelBorder());
            tofileDirectB.setToolTipText("select to create comma delimited output file");

			radioPanel.add(printerRadioScrnB);
			radioPanel.add(printerRadioPrinterB);
            radioPanel.add(tofileDirectB);

			// Closing listener
			addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					// save the user's entries from the dialog
					setOptions(FromDateT, ToDateT, SchoolT);
				}
			});

			jPanel3.add(radioPanel);

			okBPanel.add(spacerL);
			okBPanel.add(OkB);
			okBPanel.add(spacer2L);

			jPanel3.add(okBPanel);

			// read in the start date
			String myDateFromS = "";

			try {
				// Saved dates are restored. An empty value or "noValue" (which setOptions stores
				// for blank fields) falls back to today's date.
				myDateFromS = mp.getPreference("EmpSubCentralOfficeAudit", "DateFrom");
			} catch (Exception getpref) {
				if (mp == null) {
					getpref.printStackTrace();
				}
			}

			if (myDateFromS == null) { myDateFromS = ""; }
			myDateFromS = myDateFromS.trim();

			if (myDateFromS.equals("") | myDateFromS.equals(NO_VALUE)) {

				FromDateT.setText(MiscFunctions.getTodaysDate());
			} else {
				FromDateT.setText(myDateFromS);
			}

			// read in the end date
			String myDateToS = "";

			try {
				myDateToS = mp.getPreference("EmpSubCentralOfficeAudit", "DateTo");
			} catch (Exception getpref) {
				if (mp == null) {
					getpref.printStackTrace();
				}
			}

			if (myDateToS == null) { myDateToS = ""; }
			myDateToS = myDateToS.trim();

			if (myDateToS.equals("") | myDateToS.equals(NO_VALUE)) {
				ToDateT.setText(MiscFunctions.getTodaysDate());
			} else {
				ToDateT.setText(myDateToS);
			}

			// read in the school number
			if (schoolNumber.equals("") | schoolNumber == null) {

                // The saved school preference is used only when no school number was passed to the
                // dialog.
                try {
                    schoolNumber = mp.getPreference("EmpSubCentralOfficeAudit", "School");
                } catch (Exception getpref) {
					if (mp == null) {
						getpref.printStackTrace();
					}
				}

                if (schoolNumber == null) { schoolNumber = ""; }
                schoolNumber = schoolNumber.trim();

				SchoolT.setText(schoolNumber);

			} else {
				SchoolT.setText(schoolNumber);
			}

		}

		// inner class
		void QuitB_actionPerformed(ActionEvent e) {
			// Saves preferences, then clears all of the frame's fields through closeall, which
			// leaves the frame unusable for later runs.
			setOptions(FromDateT, ToDateT, SchoolT);
			closeall();
			setVisible(false);
		}

		// ////////////////////////////////////////

		// inner class
		public ResultSet getData(String schoolNumber, String fdate, String tdate) {

			// Runs the transaction query with the dates bound through to_date as MM/DD/YYYY,
			// ordered by school, staff name, start date and substitute name. Reason codes must
			// load first. A query failure returns null; an empty result shows a message but still
			// returns the result set.
			rCodes = readInReasonCodes();

			// make sure you have the missing records
			if (rCodes == null) {
				spitErrors("The reason codes are null.  Check the manual.", this);
				return null;
			}

			// begin by filling a result set with all of the possibly qualifying
            // records
			query = "SELECT etschool, etlname, etfname, etteassn, etsubssn, etsublname, etsubfname, etsdate, etedate, etrcode, etdoctor, etdays, ethrs, etstaffid, etsubid,etchar3, etsubfundsource2, etsubfundsource7";
			query += " FROM empt0001 WHERE (etsdate >= to_date(?,'MM/DD/YYYY') AND ";
			query += "etsdate <= to_date(?,'MM/DD/YYYY')) ";

			// central office has account to see all schools' records
			if (mySchoolS == null) {
				mySchoolS = "";
			}

			mySchoolS = mySchoolS.trim();
			if (!mySchoolS.equals("")) {
				query += " AND etschool = ? ";
			}

			query += " AND etdistrict = ? ";
			query += "ORDER BY etschool,etlname,etfname,etsdate, etsublname,etsubfname";

			ResultSet rs = null;
			PreparedStatement mPS = null;

			try {
				mPS = dlink.prepareStatement(query, true);

				mPS.setString(1, sdate);
				mPS.setString(2, edate);

				// Parameters after the dates are numbered from 3. The school takes 3 only when
				// mySchoolS is set, so the district lands on 3 or 4.
				int ndxI = 3;
				if (!mySchoolS.equals("")) {
		            mPS.setString(ndxI, mySchoolS);
                    ndxI++;
                }

                mPS.setString(ndxI, schoolDistS);
                System.out.println("in proof list - GETDATA query is:  " + mPS.toString());

				rs = mPS.executeQuery();

			} catch (Exception e) {
				System.out.println("In 'getData', Exception e is:  " + e.toString());
				System.out.println("Unable to process the query:  " + query);
				myDialog = new showDialog(getContentPane(), "Unable to select the records, system problem:\n\n(possible invalid query)", true);
				return null;
			}

			try {

			    if (rs == null || !rs.first()) {

			            myDialog = new showDialog(getContentPane(), "Transaction database returned empty.\n\n" +
                                                  "No staff members will be listed.");

			    }

			} catch (Exception processEx) {
				spitErrors(processEx.toString(), this);
				System.out
						.println("Exception processEx is:  " + processEx);
				myDialog = new showDialog(getContentPane(),
						"Transaction database returned empty.\n\n" +
                        "No staff members will be listed.");
				return null;
			}

			return rs;

		}

		// ////////////////////////////////////

		private boolean checkDates(String date, String dte) {

			// Only checks that both dates are present; their format and order are not checked
			// here.
			if (MiscFunctions.isEmptyOrNull(date)) {
				spitError("Please fill-in the start date.", this);
				return false;
			} else if (MiscFunctions.isEmptyOrNull(dte)) {
				spitError("Please fill-in the end date.", this);
				return false;
			}

			return true;
		}

		// ///////////////////////////////////////
		private void spitError(String error, Component parent) {
			EmpSubErrorDialog.spitError(error, parent);
		}

		// ///////////////////////////////////////

		// inner class
		void FromDateT_focusLost(FocusEvent e) {

		}

		// inner class
		void ProcessB_actionPerformed() {

			// Turns sdate and edate into the form processQuery binds, then runs it for the login's
			// schoolNumS.
			sdate = formatDate(sdate);
			sdate = MiscFunctions.makeDate(sdate, "/", 11, 8, 9);

			edate = formatDate(edate);
			edate = MiscFunctions.makeDate(edate, "/", 11, 8, 9);

            if (!processQuery(schoolNumS, sdate, edate)) {
				myDialog = new showDialog(thisPane, "PROCESSB:  The query you entered did not process correctly.\n", true);
				return;
            }

		} // end of ProcB

		// //////////////////

		public void setOptions(JTextField DateFrom, JTextField DateTo, JTextField School) {

			// Stores the three field values as preferences. Blank values are stored as "noValue"
			// so the next open falls back to defaults instead of reading an empty entry.
			try {

				dateFrom = DateFrom.getText();
				dateTo = DateTo.getText();
				school = School.getText();

				if (dateFrom != null && !dateFrom.equals("")) {
					dateFrom = dateFrom.trim();
				} else {
					dateFrom = "";
				}
				if (dateTo != null && !dateTo.equals("")) {
					dateTo = dateTo.trim();
				} else {
					dateTo = "";
				}
				if (school != null && !school.equals("")) {
					school = school.trim();
				} else {
					school = "";
				}

				if (dateFrom != null && !dateFrom.equals("")) {
					try {
						mp.setPreference("EmpSubCentralOfficeAudit", "DateFrom", dateFrom);
					} catch (Exception setpref) {
						setpref.printStackTrace();
					}
				} else {
					try {
						mp.setPreference("EmpSubCentralOfficeAudit", "DateFrom", NO_VALUE);
					} catch (Exception setpref) {
						setpref.printStackTrace();
					}
				}

				if (dateTo != null && !dateTo.equals("")) {
					try {
						mp.setPreference("EmpSubCentralOfficeAudit", "DateTo", dateTo);
					} catch (Exception setpref) {
						setpref.printStackTrace();
					}
				} else {
					try {
						mp.setPreference("EmpSubCentralOfficeAudit", "DateTo", NO_VALUE);
					} catch (Exception setpref) {
						setpref.printStackTrace();
					}
				}

				if (school != null && !school.equals("")) {
					try {
						mp.setPreference("EmpSubCentralOfficeAudit", "School", school);
					} catch (Exception setpref) {
						setpref.printStackTrace();
					}
				} else {
					try {
						mp.setPreference("EmpSubCentralOfficeAudit", "School", NO_VALUE);
					} catch (Exception setpref) {
						setpref.printStackTrace();
					}
				}

			} catch (Exception writeEx) {
				writeEx.printStackTrace();
				System.out.println("in 'setOptions', Exception writeEx is:  "
						+ writeEx);
			}

		} // end of setOptions

		// //////////////////////

		void RadioScrnB_actionPerformed(ActionEvent ae) {
		}

        //////////////////////////////////////////////////////

        void RadioPrinterB_actionPerformed(ActionEvent ae) { }

        ///////////////////////////////////////////////////

        void printToPrinter(boolean printssnBool) {

            try {
			    // Report type 1 is the totals form, which adds per-school and district totals. The
			    // ssn choice decides whether IDs are swapped for staff IDs.
			    printJasperReport(1, printssnBool);
            } catch (Exception printdirect) {
                printdirect.printStackTrace();
                myDialog = new showDialog(getContentPane(), "Problem printing the 'totals' report\n\nERROR:\n\n" + printdirect.toString(), true);
            }

		} // end of printToPrinter

        ////////////////////////////////////////////////////

		private String printReasons() {

			// Builds a text legend: reason descriptions four per line, each cut or padded to 25
			// characters, then the error code list. Error 11 is listed only for HR with
			// ismethodsBool or ismunisBool.
			String rstring = "";

			TreeMap trea = new TreeMap();

			try {

                String absenceIndexS = "emp_absence_code";

                if (schoolDistS == null) { schoolDistS = ""; }
                schoolDistS = schoolDistS.trim();

                if (!schoolDistS.equals("")) { absenceIndexS += ("_" + schoolDistS); }

                trea = master.getCodeReader().getCodes(absenceIndexS);

                if (trea == null) {

                    trea = master.getCodeReader().getCodes("emp_absence_code", true);

                    // if still null, accessing the treemap below will throw a null pointer
                    if (trea == null) {
                        System.out.println("trea is null - no reason codes found in manual");
                    }

                } // end of if no codes found at district level

            } catch (Exception reasonsEx) {

                System.out.println("in 'PrintReasons()', exception reasonsEx is:  " + reasonsEx);
                System.out.println("Unable to get ABSENCE REASONS to print on report");

            }

			Iterator it = null;
			int reaCounter = 0;
			rstring = "\nABSENCE REASONS\n\n";

			it = trea.keySet().iterator();
			while (it.hasNext()) {

				Object obj = it.next();
				String s = "";
				s = MiscFunctions.ObjectToString(obj);
				if (s != null) { s = s.trim(); }

				String[] array = null;
				array = (String[]) trea.get(s);
				String values = "";
				values = array[0];
				if (values != null) { values = values.trim(); }
				int valueslen = values.length();

				reaCounter++;
				rstring += (fixedLenRptStr(values, 25) + " ");

				// A line break after every fourth description.
				if (reaCounter % 4 == 0) {
					rstring += "\n";
				}

			}

			rstring += "\n\nERROR CODES\n\n";
			rstring += "1 - Invalid Staff SSN           2 - Staff SSN Not In Master\n";
			rstring += "3 - Invalid Sub SSN             4 - Sub SSN Not In Master\n";
			rstring += "5 - Invalid Start Date          6 - Invalid End Date\n";
			rstring += "7 - Missing Reason Code         8 - Days and Hours are Both Zero\n";
			rstring += "9 - Days Does Not Match Range  10 - Duplicate Transaction\n";
            if (usingHRBool && (ismethodsBool || ismunisBool)) {
                rstring += "11 - Invalid/Missing Sub Funding Source";
		    }

			return rstring;

		}

		// ///////////////////////////////////////////////

		private void getSchoolName() {

			try {

                // Copies the frame's schoolNameS. A null or empty name becomes "".
                schoolName = schoolNameS;
				if (MiscFunctions.isEmptyOrNull(schoolName)) { schoolName = ""; }
				schoolName = schoolName.trim();

			} catch (Exception ee) {

				schoolName = "Unknown School";
				System.out.println(ee);

			}

		}

		// ////////////////////////////////////

		// current amount being passed is float
		private String rtJust(int colLen, float value) {

			// turn the amount into a string
			String svalue = "" + value;

			// compare string length to col length
			int slen = svalue.length();

			// Right-aligns the float's text in colLen characters or cuts it to colLen. Example:
			// colLen 6 and 2.5 give "   2.5".
			if (slen < colLen) {

				// right justify the string
				for (int i = 0; i < colLen - slen; i++) {
					svalue = " " + svalue;
				}

			} else {

				// the string is too long, truncate it
				svalue = svalue.substring(0, colLen);

			}

			return svalue;

		}

		// ////////////////////////////

		private String centerTxt(String str, int charPerLine) {

			// Adds enough leading spaces to put the middle of str at charPerLine/2. "ABC" in 20
			// characters gets 9 spaces. Text longer than the line gets none.
			String centered = "";

			int backup = str.length() / 2;
			int middle = charPerLine / 2;

			int start = middle - backup;

			for (int i = 0; i < start; i++) {
				centered += " ";
			}

			centered += str;
			return centered;

		}

		// ////////////////////////////////

		// this method is for the space between blocks
		private String fixedLenRptStr(String st, int len) {

			// Adds one trailing space and then pads or cuts to exactly len. ("SICK", 10) becomes
			// "SICK " and then "SICK      ". A null value becomes len spaces.
			String stfixed = "";
			if (st != null) {
				st = st.trim() + " ";
			} else {
				st = "";
			}
			stfixed += st;
			int stfixedLen = stfixed.length();

			if (stfixedLen == len) {
				return stfixed;
			} else if (stfixedLen > len) {
				stfixed = stfixed.substring(0, len);
			} else {

				for (int i = 0; i <= len - (stfixedLen + 1); i++) {
					stfixed += " ";
				}

			}

			return stfixed;

		}

		// ////////////////////////////////

		private String fixedLenRptStr(int len) {

			// Returns len spaces; zero or a negative len gives "".
			String stfixed = "";

			for (int i = 1; i <= len; i++) {
				stfixed += " ";
			}

			return stfixed;

		}

	} // end of inner class - dialog

	/*---------------------------------------------------------------------*/

	public void showDate(JTextField datetxt) {

		// day formatter
		String curDateStr = datetxt.getText();

		// Typed digits are given slashes before the picker opens: "010520" becomes "01/05/20" and
		// "01052020" becomes "01/05/2020". Values that already contain slashes are passed on as
		// they are.
		if (curDateStr.length() == 6) {

			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 6);

			curDateStr = month + "/" + day + "/" + year;

		}

		else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {

			String month = curDateStr.substring(0, 2);
			String day = curDateStr.substring(2, 4);
			String year = curDateStr.substring(4, 8);

			curDateStr = month + "/" + day + "/" + year;

		}

		if (curDateStr != null) {
			curDateStr = curDateStr.trim();
		}

		// The picker's result goes through FormatDate and then makeDate before it is written back
		// into the field.
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if (newDateStr == null) { newDateStr = ""; }

		// Now formatDate the data string
		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;

		String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

		datetxt.setText(finDateStr);
	}

	// /////////////////////////////

	Vector createoutvector(String schS, String teassnS, String teanameS, String subssnS, String subnameS, String sdateS,
                           String edateS, String reaS, String drS, String daysS, String ttldaysS, String hrsabsS, String ttlhrsS,
                           String errcodeS, String classS, String subfundsrcS, String empcodeS) {

        // Builds a row in headers order by matching each index against getColNumByHeadName, so the
        // arguments can be given in any order. A failure or empty headers gives headers.size()
        // blank strings.
        Vector returnV = new Vector(1, 1);

        try {

            if (headers != null && headers.size() > 0) {

				for (int nhI = 0; nhI < headers.size(); nhI++) {

                    if (nhI == getColNumByHeadName("Sch")) {
                        returnV.addElement(schS);
                    } else if (nhI == getColNumByHeadName("TeaSID")) {
                        returnV.addElement(teassnS);
                    } else if (nhI == getColNumByHeadName("SubSID")) {
                        returnV.addElement(subssnS);
                    } else if (nhI == getColNumByHeadName("TeaName")) {
                        returnV.addElement(teanameS);
                    } else if (nhI == getColNumByHeadName("SubName")) {
                        returnV.addElement(subnameS);
                    } else if (nhI == getColNumByHeadName("SDate")) {
                        returnV.addElement(sdateS);
                    } else if (nhI == getColNumByHeadName("EDate")) {
                        returnV.addElement(edateS);
                    } else if (nhI == getColNumByHeadName("Rea")) {
                        returnV.addElement(reaS);
                    } else if (nhI == getColNumByHeadName("Dr")) {
                        returnV.addElement(drS);
                    } else if (nhI == getColNumByHeadName("Days")) {
                        returnV.addElement(daysS);
                    } else if (nhI == getColNumByHeadName("TtlDays")) {
                        returnV.addElement(ttldaysS);
                    } else if (nhI == getColNumByHeadName("Hrs")) {
                        returnV.addElement(hrsabsS);
                    } else if (nhI == getColNumByHeadName("TtlHrs")) {
                        returnV.addElement(ttlhrsS);
                    } else if (nhI == getColNumByHeadName("Cls")) {
                        returnV.addElement(classS);
                    } else if (nhI == getColNumByHeadName("CD")) {
                        returnV.addElement(empcodeS);
                    } else if (nhI == getColNumByHeadName("SFC")) {
                        returnV.addElement(subfundsrcS);
                    } else if (nhI == getColNumByHeadName("Err")) {
                        returnV.addElement(errcodeS);
                    }

                } // end of for each header

            } // end of if the headers vector is not null or empty

        } catch (Exception createoutvecerr) {

            System.out.println("in method 'createoutvector', exception 'createoutvecerr' is:  " + createoutvecerr.toString());

        }

        // fall back to an empty row
        if (returnV == null || returnV.size() < 1) {

            // The fallback row still has one entry per header, which the Object[][] copies rely
            // on.
            for (int nhI = 0; nhI < headers.size(); nhI++) {
                returnV.addElement("");
            }

        }

        return returnV;

    } // end of createoutvector

    /**********************************************/
    /**********************************************/

	// java print methods
	public void print() {

		// Sends this frame's Printable to the default printer job, landscape when
		// printinglegendBool is set and portrait otherwise. Print errors are only logged.
		PrinterJob printJob = PrinterJob.getPrinterJob();
		PageFormat format = new PageFormat();

		if (!printinglegendBool) {
			format.setOrientation(PageFormat.PORTRAIT);
		} else {
			format.setOrientation(PageFormat.LANDSCAPE);
		}

		printJob.setPrintable(this, format);
		try {
			printJob.print();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	////////////////////////////////////////////////////////


	public int print(Graphics g, PageFormat pf, int pi) throws PrinterException {

		// Always a single page: every page index from 1 on reports NO_SUCH_PAGE.
		if (pi >= 1) {
			return Printable.NO_SUCH_PAGE;
		}

		if (printinglegendBool) {
			/* User (0,0) is typically outside the imageable area, so we must
			translate by the X and Y values in the PageFormat to avoid clipping
			Since we are WYSIWYG, and the paper is 8.5x11, set the clip rectangle
			to the paper size .

			By default 1/72 inch == 1 pixel
			Width is 8.5 inches or 612 pixels
			Height is 11 inches or 792 pixels

			Our legend is better looking at landscape mode
			*/

			g.setClip(42, 36, 588, 754);
			// The clip is set to the drawing area, and double buffering is turned off while the
			// legend is drawn straight onto the printer graphics, then turned back on.
			disableDoubleBuffering(this);

			drawlegendShapes((Graphics2D) g);

			enableDoubleBuffering(this);

		}

		return (Printable.PAGE_EXISTS);

	}

	// ///////////////////////////////////////

    public static void disableDoubleBuffering(Component c) {

		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(false);

	}

	// ///////////////////////////////////////

    public static void enableDoubleBuffering(Component c) {

		RepaintManager currentManager = RepaintManager.currentManager(c);
		currentManager.setDoubleBufferingEnabled(true);

	}

	// ///////////////////////////////////////

    public void drawlegendShapes(Graphics2D g2) {

        /*start at 38 because (612 - 588) / 2 = 12, 12 + current x of 26 = 38
          choose 588 as width because of 612 being the page width */

		int x = 38;
		// widthI and heightI hold the landscape drawing area. widthI is the span that getCenter
		// centers the headings in.
		int widthI = 754;
        int heightI = 588;
        int y =52;

		// The three headings name the school, the report and the date range, using the sdate and
		// edate of the last run.
		String heading1S = schoolNameS + "   " + "SITE # " + schoolNumS;
		String heading2S = "EMPLOYEE AUDIT REPORT BY ABSENCE START DATE (PROOF LIST LEGEND)";
		String heading3S = "REPORTING PERIOD FROM " + sdate + " THRU " + edate;

		Font h1f = new Font("Courier", Font.BOLD, 10);
        FontMetrics h1fm = g2.getFontMetrics(h1f);
        g2.setFont(h1f);

        int headwidthI = h1fm.stringWidth(heading1S);
        // getCenter(300, 38, 754) gives (754 + 38 - 300) / 2 = 246 as the starting x.
        int pos = getCenter(headwidthI, x, widthI);
        g2.drawString(heading1S, pos, y);

        y += 20;
        headwidthI = h1fm.stringWidth(heading2S);
        pos = getCenter(headwidthI, x, widthI);
        g2.drawString(heading2S, pos, y);

        y += 20;
        headwidthI = h1fm.stringWidth(heading3S);
        pos = getCenter(headwidthI, x, widthI);
        g2.drawString(heading3S, pos, y);
        y += 50;
		g2.drawString("ABSENCE REASONS", x + 5, y);

        // print the reason codes
        String rstring = "";
        boolean printedBool = false;

        try {

            // rCodes is reloaded when empty, so the legend can also print before any query has
            // run.
            if (rCodes == null) { rCodes = readInReasonCodes(); }

            if (rCodes != null) {

                Iterator it = null;
                int reaCounter = 0;
                boolean fprtBool = true;

                it = rCodes.keySet().iterator();
                while (it.hasNext()) {

                    // Every fourth description ends a line. The collected text is drawn and y
                    // moves down 20. On the first pass only y moves, because nothing has been
                    // collected yet.
                    if (reaCounter % 4 == 0) {

                        if (!fprtBool) { g2.drawString(rstring, x + 5, y); }
                        y += 20;
                        printedBool = true;
                        rstring = "";

                    } // end of if it is the end of the line

                    printedBool = false;
                    fprtBool = false;

                    reaCounter++;
                    Object obj = it.next();
                    String s = "";
                    s = MiscFunctions.ObjectToString(obj);
                    if (s == null) { s = ""; }

                    String[] array = null;
                    array = (String[]) rCodes.get(s);
                    String values = "";
                    values = array[0];
                    if (values != null) { values = values.trim(); }
                    // Uses the dialog's fixedLenRptStr, so dialog must already exist; the
                    // constructor creates it before this frame can print.
                    values = dialog.fixedLenRptStr(values, 25);

                    rstring += (values + "  ");

                }

            }

        } catch (Exception reasonsEx) {
            System.out.println("in 'drawlegendShapes', exception reasonsEx is:  " + reasonsEx.toString());
            System.out.println("Unable to get ABSENCE REASONS to print on report");
        }

        // Draws the descriptions left over when the count is not a multiple of four.
        if (!rstring.equals("")) {
            g2.drawString(rstring, x + 5, y);
            y += 20;
            printedBool = true;
        }

        //if was the last time returned here, up the y
        if (!printedBool) { y += 20; }

        // A 10 pixel gap comes before the error code list. Each legend line is 20 pixels below the
        // one before.
        y += 10;
		g2.drawString("ERROR CODES", x + 5, y);
        y += 20;
        g2.drawString("1 - Invalid Staff SSN           2 - Staff SSN Not In Master", x + 5, y);
        y += 20;
        g2.drawString("3 - Invalid Sub SSN             4 - Sub SSN Not In Master", x + 5, y);
        y += 20;
        g2.drawString("5 - Invalid Start Date          6 - Invalid End Date", x + 5, y);
        y += 20;
        g2.drawString("7 - Missing Reason Code         8 - Days and Hours are Both Zero", x + 5, y);
        y += 20;
        g2.drawString("9 - Days Does Not Match Range  10 - Duplicate Transaction", x + 5, y);
        y += 20;
        if (usingHRBool && (ismethodsBool || ismunisBool)) {
		    g2.drawString("11 - Invalid/Missing Sub Funding Source", x + 5, y);
        }

	}

	int getCenter(int textWidth, int lMargin, int width) {
		// Starts the text so it is centered across width + lMargin, assuming textWidth fits.
		return (width + lMargin - textWidth) / 2;
	}

	////////////////////////////////////////////////////////

	// pass in user choice on whether to print ssn or not
	void printJasperReport(int rpttypeI, boolean screenprintssnBool) {

		try {

            // Builds a JasperReports print from historyTable. Type 0 copies every row into the
            // detail form. Type 1 takes district totals from the last row and adds per-school day
            // and hour totals to each row for the totals form.
            String schnameS = "";

            try {

                // The school name shown on the report comes from GetSchoolName for the login
                // school, year and district, not from the school chosen in the dialog.
                GetSchoolName gsn = new GetSchoolName(schoolNumS, mySchYearS, schoolDistS);
                schnameS = gsn.schoolName;
                gsn = null;

            } catch (Exception readschname) {
                System.out.println("in print action, exception readschname is:  " + readschname.toString());
            }

            if (schnameS == null) { schnameS = ""; }
            schnameS = schnameS.trim();

            String absencereasonLeftS = "", absencereasonRightS = "";

            try {

                TreeMap trea = new TreeMap();

                try {

                    String absenceIndexS = "emp_absence_code";

                    if (schoolDistS == null) { schoolDistS = ""; }
                    schoolDistS = schoolDistS.trim();

                    if (!schoolDistS.equals("")) { absenceIndexS += ("_" + schoolDistS); }

                    trea = master.getCodeReader().getCodes(absenceIndexS);

                    if (trea == null) {

                        trea = master.getCodeReader().getCodes("emp_absence_code", true);

                        // if still null, accessing the treemap below will throw a null pointer
                        if (trea == null) {
                            System.out.println("trea is null - no reason codes found in manual");
                        }

                    } // end of if no codes found at district level

                } catch (Exception reasonsEx) {

                    System.out.println("in 'PrintReasons()', exception reasonsEx is:  " + reasonsEx);
                    System.out.println("Unable to get ABSENCE REASONS to print on report");

                }

                Iterator it = null;
                int reaCounter = 0;
                // Reason codes are split into two report columns: the first half (rounded down) on
                // the left and the rest on the right. With 7 codes, 3 go left and 4 go right.
                int numreasonsI = trea.size();
                int splitcntI = numreasonsI / 2;

                it = trea.keySet().iterator();
                while (it.hasNext()) {

                    Object obj = it.next();
                    String s = "";
                    s = MiscFunctions.ObjectToString(obj);
                    if (s != null) { s = s.trim(); }

                    String[] array = null;
                    array = (String[]) trea.get(s);
                    String values = "";
                    values = array[0];
                    if (values == null) { values = ""; }
                    values = values.trim();
                    reaCounter++;

                    try {

                        // Each description is padded or cut to 35 characters so both report
                        // columns line up.
                        if (values.length() > 35) {
                            values = values.substring(0,35);
                        } else if (values.length() < 35) {

                            do {
                                values += " ";
                            } while (values.length() < 35);

                        }

                    } catch (Exception truncrea) {
                        truncrea.printStackTrace();
                    }

                    if (reaCounter <= splitcntI) {
                        absencereasonLeftS = absencereasonLeftS + " " + values + "\n";
                    } else {
                        absencereasonRightS = absencereasonRightS + " " + values + "\n";
                    }

                } // end of while

            } catch (Exception getabsrea) {
                getabsrea.printStackTrace();
            }

            // Error code text for the report. Code 11 is listed only for HR with ismethodsBool or
            // ismunisBool.
            String rstringS = " 1 - Invalid Staff SSN                       2 - Staff SSN Not In Master\n";
            rstringS += " 3 - Invalid Sub SSN                        4 - Sub SSN Not In Master\n";
            rstringS += " 5 - Invalid Start Date                       6 - Invalid End Date\n";
            rstringS += " 7 - Missing Reason Code               8 - Days and Hours are Both Zero\n";
            rstringS += " 9 - Days Does Not Match Range  10 - Duplicate Transaction\n";
            if (usingHRBool && (ismethodsBool || ismunisBool)) {
                rstringS += " 11 - Invalid/Missing Sub Funding Source";
            }

            // get ready to print
            HashMap hm = new HashMap();

            // Report parameters. TtlDaysLea and TtlHrsLea start blank and are filled from the
            // totals line only for type 1.
            hm.put("REPORT_CONNECTION", PAMSFrame.getConnection());

            hm.put("fromdate", sdate);
            hm.put("todate", edate);
            hm.put("schname", schnameS);
            hm.put("schnum", schoolNumS);
            hm.put("absencereasonsLeft", absencereasonLeftS);
            hm.put("absencereasonsRight", absencereasonRightS);
            hm.put("TtlDaysLea", "");
            hm.put("TtlHrsLea", "");
            hm.put("errorcodes", rstringS);

            JTable sprtTable = new JTable();
            HashMap schtotHM = new HashMap();
            HashMap hmttlhrs = new HashMap();

            try {

                Vector rowsV = new Vector(1, 1);

                for (int rI = 0; rI < historyTable.getModel().getRowCount(); rI++) {

                    try {

                        // For the totals report the last model row is the grand total line. It
                        // supplies the district totals and is not copied as a detail row. The
                        // detail report copies it like any other row.
                        if ((rI >= historyTable.getModel().getRowCount() - 1) && rpttypeI != 0) {

                            try {

                                // Columns 9 (Days) and 11 (Hrs) hold the grand totals processQuery
                                // put in the last row. Blanks count as 0, and the values go
                                // through formatFloatForOutput, so 12.375 prints as "12.37".
                                String distDaysS = historyTable.getModel().getValueAt(rI, 9).toString();
                                String distHrsS = historyTable.getModel().getValueAt(rI, 11).toString();

                                if (distDaysS == null) { distDaysS = ""; }
                                distDaysS = distDaysS.trim();

                                if (distHrsS == null) { distHrsS = ""; }
                                distHrsS = distHrsS.trim();

                                if (distDaysS.equals("")) { distDaysS = "0"; }
                                if (distHrsS.equals("")) { distHrsS = "0"; }

                                String distDaysfltS = formatFloatForOutput(Float.valueOf(distDaysS).floatValue());
                                if (distDaysfltS == null) { distDaysfltS = ""; }
                                distDaysfltS = distDaysfltS.trim();
                                if (distDaysfltS.equals("")) { distDaysfltS = "0.0"; }

                                String distHrsfltS = formatFloatForOutput(Float.valueOf(distHrsS).floatValue());
                                if (distHrsfltS == null) { distHrsfltS = ""; }
                                distHrsfltS = distHrsfltS.trim();
                                if (distHrsfltS.equals("")) { distHrsfltS = "0.0"; }

                                // district totals come from the grand total line
                                hm.put("TtlDaysLea", distDaysfltS);
                                hm.put("TtlHrsLea", distHrsfltS);

                            } catch (Exception storedistttl) {
                                storedistttl.printStackTrace();
                            }

                        } else {

                            Vector colsV = new Vector(1, 1);
                            String schnumberS = "";

                            for (int cI = 0; cI < historyTable.getModel().getColumnCount(); cI++) {

                                try {

                                    String valS = "";

                                    try {
                                        valS = historyTable.getModel().getValueAt(rI, cI).toString();
                                    } catch (Exception e) { }

                                    if (valS == null) { valS = ""; }

                                    if (!valS.equals("")) {

                                        // A row's school number comes from column 0 and decides
                                        // which school's totals its days and hours are added to.
                                        // Rows with a blank school add nothing.
                                        if (cI == 0) { schnumberS = valS; }

                                        // add to the school totals the days and hours
                                        if (rpttypeI == 1) {

                                            // Per-school totals are stored as a [days, hours]
                                            // vector keyed by school number. A school's first
                                            // value creates the entry with 0 for the other figure,
                                            // and later values are added to it.
                                            if (!schnumberS.equals("") && (cI == 9 || cI == 11)) {

                                                try {

                                                    float valF = Float.valueOf(valS).floatValue();
                                                    Vector valuesV = new Vector(1, 1);
                                                    valuesV.addElement(0.0f);
                                                    valuesV.addElement(0.0f);

                                                    if (cI == 9) {
                                                        valuesV.setElementAt(valF, 0);
                                                    } else {
                                                        valuesV.setElementAt(valF, 1);
                                                    }

                                                    if (schtotHM.containsKey(schnumberS)) {

                                                        Vector fltvaluesV = (Vector)schtotHM.get(schnumberS);

                                                        float edaysF = Float.valueOf(fltvaluesV.elementAt(0).toString()).floatValue();
                                                        float ehrsF = Float.valueOf(fltvaluesV.elementAt(1).toString()).floatValue();

                                                        if (cI == 9) {
                                                            edaysF += valF;
                                                        } else {
                                                            ehrsF += valF;
                                                        }

                                                        // update the values vector
                                                        fltvaluesV.setElementAt(edaysF, 0);
                                                        fltvaluesV.setElementAt(ehrsF, 1);

                                                        schtotHM.put(schnumberS, fltvaluesV);

                                                    } else {
                                                        schtotHM.put(schnumberS, valuesV);
                                                    }

                                                } catch (Exception storeschtot) {
                                                    storeschtot.printStackTrace();
                                                }

                                            } // end of if a days or hours column with a school number

                                        } // end of if totals report

                                        // When SIDNO is chosen, the SSNs in columns 1 and 3 are
                                        // replaced by staff IDs read from personalinfo or empsub.
                                        // An SSN that cannot be found becomes blank.
                                        if (!screenprintssnBool) { // they want sidno

                                            if (cI == 1 || cI == 3) {

                                                if (usingHRBool) {
                                                    valS = getEmpData("pesid", valS);
                                                } else {
                                                    valS = getEmpData("esstaffid", valS);
                                                }

                                                if (valS == null) { valS = ""; }

                                            }

                                        }

                                    } // end of if 'val' is not empty

                                    colsV.addElement(valS);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } // end of for each column

                            rowsV.addElement(colsV);

                            colsV = null;

                        } // end of if it is the last line

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } // end of for each row

                // now loop through the school totals hash map and add the totals
                // to the report lines - if necessary
                if (rpttypeI == 1) {

                    try {

                        // Adds the school's formatted day and hour totals to the end of every row
                        // with that school number. This gives those rows two extra values,
                        // matching the TtlDaysSch and TtlHrsSch headers added below.
                        int numRecsI = schtotHM.keySet().size();
                        Iterator keyIt = schtotHM.keySet().iterator();

                        for (int kI = 0; kI < numRecsI; kI++) {

                            String hmschnumS = keyIt.next().toString();
                            if (hmschnumS == null) { hmschnumS = ""; }

                            Vector valuesV = (Vector)schtotHM.get(hmschnumS);
                            float daysF = Float.valueOf(valuesV.elementAt(0).toString()).floatValue();
                            float hrsF = Float.valueOf(valuesV.elementAt(1).toString()).floatValue();

                            //find out if they need this number in the sch totals
                            //and put it there
                            for (int rcntI = 0; rcntI < rowsV.size(); rcntI++) {

                                Vector cV = (Vector)rowsV.elementAt(rcntI);
                                if (cV == null) { cV = new Vector(1, 1); }

                                if (cV.size() > 0) {

                                    String tschS = cV.elementAt(0).toString();
                                    if (tschS == null) { tschS = ""; }

                                    // if they match, add the totals to the end of
                                    // the vector(row)
                                    if (tschS.equals(hmschnumS)) {

                                        String daysfltS = formatFloatForOutput(daysF);
                                        if (daysfltS == null) { daysfltS = ""; }
                                        daysfltS = daysfltS.trim();
                                        if (daysfltS.equals("")) { daysfltS = "0.0"; }

                                        String hrsfltS = formatFloatForOutput(hrsF);
                                        if (hrsfltS == null) { hrsfltS = ""; }
                                        hrsfltS = hrsfltS.trim();
                                        if (hrsfltS.equals("")) { hrsfltS = "0.0"; }

                                        cV.addElement(daysfltS);
                                        cV.addElement(hrsfltS);

                                        rowsV.setElementAt(cV, rcntI);
                                        cV = null;

                                    } // end of if they also have the sch number for
                                      // this sch num's totals

                                } // end of if cv has some columns in it

                            } // end of for each row

                        } // end of for each school in the hash map

                    } catch (Exception upttls) {
                        upttls.printStackTrace();
                    }

                } // end of if using totals report

                // Report column names are the table's header names, plus two totals columns for
                // type 1. Positions 1 and 3 are set to TeaSID and SubSID when SIDNO is chosen.
                Vector nheadV = new Vector(1, 1);
                for (int cI = 0; cI < historyTable.getModel().getColumnCount(); cI++) {

                    String nheadS = historyTable.getModel().getColumnName(cI);
                    if (nheadS == null) { nheadS = ""; }
                    nheadV.addElement(nheadS);
                }

                if (rpttypeI == 1) {
                    nheadV.addElement("TtlDaysSch");
                    nheadV.addElement("TtlHrsSch");
                }

                if (!screenprintssnBool) {
                    nheadV.setElementAt("TeaSID", 1);
                    nheadV.setElementAt("SubSID", 3);
                }

                //create and display the table
                DefaultTableModel sdm = new DefaultTableModel(rowsV, nheadV);

                sprtTable = new JTable(sdm);
                // setColumnSizes only acts on historyTable, so this print table keeps its default
                // widths.
                setColumnSizes(sprtTable);

            } catch (Exception buildprttbl) {
                buildprttbl.printStackTrace();
                myDialog = new showDialog(getContentPane(), "Problem building the print table.\n\nERROR:\n\n" + buildprttbl.toString(), true);
            }

            if (sprtTable != null && sprtTable.getModel().getRowCount() >= 1) {

                try {

                    // Type 1 uses the totals form; any other type uses the detail form. Both forms
                    // are loaded from the classpath through ResourceManager's class.
                    String rptnameS = "/jasper/esCentralOfficeStaffAtndAuditForm.jasper";
                    if (rpttypeI == 1) { rptnameS = "/jasper/esCentralOfficeStaffAtndTotalsAuditForm.jasper"; }

                    ResourceManager rm = new ResourceManager();
                    // Fills the compiled report with the parameter map and the print table's
                    // model, then opens it in JasperViewer. The false argument keeps the viewer
                    // from exiting the application when it closes.
                    JasperPrint print = JasperFillManager.fillReport(rm.getClass().getResourceAsStream(rptnameS), hm, new JRTableModelDataSource(sprtTable.getModel()));
                    JasperViewer.viewReport(print, false);

                } catch (JRException jrex) {

                    jrex.printStackTrace();
                    System.out.println("in print action exception jrex is:  " + jrex.toString());
                    new showDialog(thisPane, "Problem printing the report.\n\nERROR:\n\n" + jrex.toString(), true);

                } catch (Exception jasperprinterr) {

                    jasperprinterr.printStackTrace();
                    System.out.println("in print action exception jasperprinterr is:  " + jasperprinterr.toString());
                    new showDialog(thisPane, "Problem printing the report.\n\nERROR:\n\n" + jasperprinterr.toString(), true);

                }

            } else {

                // Shown when no print table rows were built, for example when building the print
                // table failed.
                myDialog = new showDialog(getContentPane(), "Problem printing the table.  The records could not\n" +
                                      "be generated for printing.",
                                      true);

            }

        } catch (Exception printreporterr) {
            printreporterr.printStackTrace();
            new showDialog(thisPane, "Problem printing the central office audit report.\n\nERROR:\n\n" + printreporterr.toString(), true);
        }

    }

    ///////////////////////////////////////////////////////////////

	void closeall() {

		// Nulls almost every field and resets the flags. After this, handlers that use
		// historyTable, headers, dialog or master throw, so the frame must not be used to run or
		// print again.
		try {

			printinglegendBool = false;
            validFundCodesV = null;

			issandsBool = false;
			ismethodsBool = false;
            isconsortiumBool = false;
			ismunisBool = false;
			isclaytonBool = false;
			currDateS = null;
			usingHRBool = false;

			chooser = null;
			tofileDirectB = null;
	        empmastConn = null;
			sp = null;
            coPostingConn = null;
        	localConn = null;
			borderLayout1 = null;
			jPanel1 = null;
			tablePanel = null;
			jPanel3 = null;
			dialog = null;
			master = null;
			headers = null;
			query = null;
			rows = null;
			columns = null;
			historyTable = null;
			titleL = null;
			SetupB = null;
			rCodes = null;
			ErrorLegend = null;
			errors = null;
			errorPane = null;
			errorDetected = false;
			errorName = null;
			empsubQuery = null;
			QuitB = null;
			PrintB = null;
            tofileFromScreenB = null;
			HelpB = null;
			ErrorLegendB = null;
			dia = null;
			sdate = null;
			edate = null;
			sysFile = null;
			toScreenB = true;
			newDate = null;
			enteredGetADate = false;

            schoolNumS = null;
                    schoolDistS = null;
			schoolNameS = null;
			thisFrame = null;
			thisPane = null;
			myDialog = null;
			mySchoolS = null;
			ssdistrictB = false;
			mySchYearS = null;
			myTableSort = null;
			scrPrtheader = null;
			isaccufundBool = false;

		} catch (Exception closecontrolscoaudit) {
			System.out.println("in method closeall of EmpSubCentralOfficeAudit, exception 'closecontrolscoaudit' is:  " + closecontrolscoaudit.toString());
		}

	} // end of closeall

}
