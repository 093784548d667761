/*
 * Lets a user map absence reason codes to a fixed list of one-letter translation codes, enter
 * export options, and then turn one district's staff absence transactions into a fixed-width
 * export file with printed error and totals reports. The constructor builds the From/To table and
 * fills it from the code list and any saved TABLEVALUES.txt. Ok saves the table, builds
 * codeTableHM and opens the options dialog, whose OK validates input, saves the options file, and
 * calls getTransactions, writeToFile, print_Reports and showSaveResultsScreen in that order.
 * writeToFile walks transactionsRS, loading each row into the shared curr* fields through
 * getStaffRSFields and matching staff and substitute against empmasterrecsRS. Along the way it
 * adds to the counters, day and hour sums and dollar total that the reports and the results screen
 * read. Printing runs on its own thread through run(), and setting myThread to null is the cancel
 * signal checked along the way.
 */
package pams.emptran;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.sql.Connection;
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

import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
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
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.plaf.metal.MetalComboBoxButton;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.empsub.CodeExtractor;
import pams.misc.DataLink;
import pams.misc.EmpFormPrinter;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.MiscFunctions;
import pams.misc.MyFileReader;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sped.seRedExport;

/**
 * Runnable lets the reports print on myThread while the window stays usable. FocusListener is
 * registered only on the two date fields of the options dialog, where it drives the date picker.
 */
public class claytonPayrollExport extends JFrame  implements FocusListener, Runnable{

/**
 * Passed as the second argument of DataLink.executeQuery for the empsub query when HR tables are
 * not used. The constructor overwrites this default with its usecoBool argument.
 */
boolean usecOfficeBool = true;

/**
 * Built in the constructor. If DataLink construction throws, the error is only printed and this
 * stays null, so every later query call throws inside its caller's catch block and is reported
 * there as a failed query.
 */
DataLink dl = null;
/**
 * One chooser serves every press of the output path field. Its title, file-only mode and starting
 * name 'tattend' are set again on each use.
 */
JFileChooser chooser = new JFileChooser();

	Connection empmastConn = null,
				   localConn = null,
				   coPostingConn = null;

	/**
	 * Chooses the employee source for the whole export. True reads personalinfo (pessn/pesid) and
	 * takes employee code and class from the transaction's etchar2/etchar3. False reads empsub
	 * (esssn/esstaffid) and takes code, class, education level and certificate number from the
	 * matching employee row.
	 */
	boolean usingHRBool = false;
    /**
     * Filled by getTransactions with every employee row for the district. writeToFile and
     * getStaffRSFields rescan it from first() for each transaction, so the result set has to
     * support first() and repeated passes.
     */
    ResultSet empmasterrecsRS = null;

	/**
	 * Rebuilt from scratch by every getTranslationCodes call.
	 */
	Vector transCodes;

	Master master;
	SysFile sysf=null;
	String mySchoolS,
			  mySchoolNameS;

	/**
	 * Relative path, so it resolves against the working directory. writeOptions writes one From=To
	 * line per table row, and setTableValues reads the lines back through CodeExtractor.getValue
	 * with '=' as the separator.
	 */
	final String OPTIONS_PATH = "TABLEVALUES.txt";

	/**
	 * Two-column From/To grid created in createScreen. Only column 1 ('To') is editable, and its
	 * editor is a combo box of the getTranslationCodes entries.
	 */
	JTable CodeTable = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JButton OkB = new JButton();
    GridLayout gridLayout1 = new GridLayout();
	/**
	 * Largest number of characters of the staff name kept in an error row. It matches the
	 * 20-character width that setFieldSizes gives column 0.
	 */
	int errNameLengthI = 20;
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JButton CancelB = new JButton();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    JScrollPane jScrollPane1 = new JScrollPane();
	/**
	 * Column count of every error row and of the staff report header. BuildMessage reads exactly
	 * this many elements from each row vector, and setFieldSizes rejects any column index outside
	 * 0 to numErrColsI-1.
	 */
	int numErrColsI = 11;

    JPanel transLabelPanel = new JPanel();
    JPanel transButtonPanel = new JPanel();
    JLabel StatusL = new JLabel();

    boolean fileErrorB = false;

    //error dialog
	Vector errorStaffRowsV = new Vector();
	/**
	 * Holds the most recent message dialog. Each error path replaces it, so only the last dialog
	 * stays referenced.
	 */
	showDialog myDialog;

	//printing - error dialog
	boolean printerBusy=false;
    /**
     * Non-modal progress box created by print_Reports. It is disposed by run() once report text is
     * built, or by its Cancel button.
     */
    JDialog PrintingDialog = null;
    JPanel PrinterPanel;
    JLabel PrintingLabel;
    JButton cancelB;

	int screenWidth = 0,
		 screenHeight = 0;
    /**
     * Also serves as the cancel flag. stop() sets it to null, and run(), BuildStaffHeader and
     * BuildMessage test for null so they can end early.
     */
    Thread myThread;

    /**
     * Writer for OPTIONS_PATH, opened and closed inside writeOptions.
     */
    PrintWriter prntWritr= null;
    /**
     * Maps a key made from each 'From' code to its chosen 'To' entry. setOptions fills it, and
     * writeToFile looks it up with each transaction's trimmed etrcode value.
     */
    HashMap codeTableHM = new HashMap();

    //misc screen
    JDialog miscJD = null;
    /**
     * Labels of the options dialog. They are created only on its first showing.
     */
    PAMSLabel transDateDescL,
			       MapDriveL,
			       startL,
			       endL,
			       schoolL;

    /**
     * Empty labels that fill grid cells so the visible items land in the intended rows and
     * columns.
     */
    PAMSLabel transSpacer1 = new PAMSLabel(""),
                   fileSpacer1 = new PAMSLabel(""),
                   fileSpacer2 = new PAMSLabel(""),
                   fileSpacer3 = new PAMSLabel(""),
                   fileSpacer4 = new PAMSLabel("");


    //buttons
    JButton miscOKB,
            miscCancelB;

    //fields
    JTextField transStartDateT;
    /**
     * Blank cells placed to the left and right of each date field inside a 1x3 grid, so the field
     * sits in the middle third.
     */
    JLabel startSpacer1L = new JLabel(""),
			    startSpacer2L = new JLabel("");
    JTextField transEndDateT;
    JLabel endSpacer1L = new JLabel(""),
		        endSpacer2L = new JLabel("");
    JComboBox  schoolCB;
    JTextField MapDriveT;

	/**
	 * Never assigned in this class, so the options and results dialogs are created with a null
	 * owner frame.
	 */
	Frame miscf = null; 

    GridLayout dateGridLayout = new GridLayout();

	Container miscPane;
    Container mainPane;

    Calendar cal;

    SimpleDateFormat sdf;

	/**
	 * Key=value file read through MyFileReader.getValue to prefill the options dialog.
	 * setSetupOptions rewrites it in full, but only when the file already exists.
	 */
	private String setupPATH = "SSIntegratorOptions.txt";
	/**
	 * Written for an empty DateFrom or DateTo. When read back it is treated like a blank entry and
	 * replaced by today's date.
	 */
	String NO_VALUE = "noValue";

    //results dialog
    JDialog resultsJD = null;
    /**
     * Result screen labels. Their text is fixed when the results dialog is first built.
     */
    PAMSLabel  numRecordsProcessedL,
			        daysHashL,
			        hoursHashL,
                    rptErrorsL,  //report errors
			        dollarsReportedL,
				    endJobL;

    /**
     * Running sums shown on the results screen. daysHashF adds ttlDaysF for rows that have days,
     * and hoursHashF adds ttlHoursF for rows reported only in hours; writeToFile does not reset
     * either of them.
     */
    float daysHashF,
		    hoursHashF;

    //buttons
    JButton resultsOKB;


	Container resultsPane;

    /**
     * startDateS and endDateS hold the normalised dates from validateDates and checkDateRange.
     * Both report titles print them.
     */
    String todayS,
           startDateS,
           endDateS;

	/**
	 * Trimmed copies of the options-dialog values, set by setSetupOptions and written back to
	 * setupPATH. addPayToTotalPay reads the rate strings and myEmpClassS from here, not from the
	 * text fields.
	 */
	String dateFrom = "",
				 dateTo = "",
				 school = "",
				 myDrivePathS = "",
				 myOutFileS = "",
				 myDateRngAudS = "",
				 myDegLevS = "",
				 myNDegRateS = "",
				 myDegRateS = "",
				 myCertDegRateS = "",
				 myNTeaRateS = "",
				 myHoursDayS = "",
				 myEmpClassS = "";

	/**
	 * Date picker opened by dateT_focusGained on one focus gain. Its UsersInputDate is read back
	 * on the next focus gain.
	 */
	GetADate newDate; //get date screen
	/**
	 * Alternates on each focus gain of a date field. False means the next gain opens a picker;
	 * true means a picker was opened and its result should be copied into the field. Both date
	 * fields share this one flag.
	 */
	boolean enteredGetADate = false;
	/**
	 * System year taken from Master and trimmed. getSchools uses it to limit the sponsor query.
	 */
	String mySchYrS = "";
	/**
	 * Panels of the options dialog, created on its first showing.
	 */
	JPanel  miscPanel1,
		      miscPanel2,
		      miscPanel3,
	 	      miscButtonPanel,
		      miscEmpClassPanel,
		      miscNonSubsPanel,
		      startDatePanel,
		      endDatePanel;

    ButtonGroup fileTypeBG;
    /**
     * When selected, writeToFile runs checkDaysVsDateRange for each row and adds error digit 5.
     * That error is a warning: unlike errors 1 to 4 it does not stop the row being written. Each
     * time the options dialog opens, the box is set from setupPATH, where any value except 'N'
     * selects it.
     */
    JRadioButton dateRangeAuditB = new JRadioButton("   Audit for date range (Warning Only) ?");
    JLabel teaSubsL = new JLabel("       TEACHER SUBSTITUTES:  (per day)"),
    		     nonDegL = new JLabel("Non-Degreed Teacher Substitutes ="),
    		     nonTeaSubsL = new JLabel("NON-TEACHER SUBSTITUTES: (per hour) ="),
    		     hrsInDayL = new JLabel("Hours in day ="),
    			     degL = new JLabel("Degreed Teacher Substitutes ="),
    		     certDegL = new JLabel("Certified/Degreed Substitutes =");
    //text fields
    JTextField nonDegT = new JTextField(),
    		     nonTeaSubsT = new JTextField(),
    		     hrsInDayT = new JTextField(),
    		     degT = new JTextField(),
    		     certDegT = new JTextField();
    JLabel teaSubLabelSpacerL = new JLabel("");
	JLabel dateRangeSpacerL = new JLabel("");

	/**
	 * School code chosen in the options combo. schoolCB_focusLost keeps it current and the totals
	 * sheet prints it, with a blank value printed as all schools.
	 */
	String userSelSchS = "";
	/**
	 * Attendance rows from getTransactions. They are sorted so that identical transactions are
	 * adjacent, which writeToFile's previous-row duplicate test relies on.
	 */
	ResultSet transactionsRS = null;
	/**
	 * Set by getTransactions when either query fails or returns no rows. The options OK handler
	 * then stops before writing the file.
	 */
	boolean transSelErrB = false;
	/**
	 * Export file writer, opened in writeToFile and closed after the last transaction has been
	 * written.
	 */
	PrintWriter pw = null;

    //staff info
	String currStaffIdS = "",
	          currLnameS = "",
	          currFnameS = "",
			  currSchS = "",
			  currSdateS = "",
			  currEdateS = "",
			  currDaysS = "",
			  currHoursS = "",
			  origSdateS = "",
			  currRcodeS = "",
			  outRcodeS = "",
			  currSubSsnS = "",
			  currSubIdS = "",
			  schnumS = "",
			  currSubLnameS = "",
  			  currSubFnameS = "",
  			  currSsnS = "",
  			  currEmpCodeS = "",
  			  currEmpClassS = "",
  	  	 	  currEdLevS = "",
  	  	 	  currCertNoS = "";
	/**
	 * Raw days and hours of the current transaction as read by getStaffRSFields.
	 */
	float currDaysF = 0, 
		  currHoursF = 0;
	/**
	 * Days and hours of the current row. The zero checks in writeToFile, checkDaysVsDateRange and
	 * addPayToTotalPay all read them, and getStaffRSFields resets them for each row.
	 */
	float ttlDaysF = 0,
		    ttlHoursF = 0;
	/**
	 * Reset at the start of writeToFile. recCntrI counts every transaction visited, including rows
	 * skipped for errors; ttlErrorsI counts the rows added to errorStaffRowsV.
	 */
	int recCntrI = 0,
	    ttlErrorsI = 0;
    /**
     * Sum of the pay estimates added by addPayToTotalPay; writeToFile resets it before its loop.
     */
    float ttlDollarAmtF = 0;

	Vector allEdCodesV;

	/**
	 * Fallback values used when the Master lookups fail. createScreen replaces them, and
	 * schoolDistS then filters every query in the class.
	 */
	String schoolNumS = "000",
		   	 schoolDistS = "000",
		     schoolNameS = "Unknown School";

	/**
	 * Lets the anonymous listeners reach this frame, since inside them 'this' refers to the
	 * listener.
	 */
	public Frame thisFrame;
	Container thisPane = null;

    /**
     * Builds the screen first and then fills the table. createScreen must run before
     * setTableValues because CodeTable is created there. When OPTIONS_PATH exists the saved 'To'
     * codes are loaded from it; otherwise only the 'From' column is filled and a note is printed.
     */
    public claytonPayrollExport(Master inMaster,
    							boolean inusingHRBool,
    							Connection inempmastConn,
		    					Connection inlocalConn,
		    					Connection inCoPostingConn, boolean usecoBool) {

    	try {dl = new DataLink(inMaster);}
        catch (Exception setdl) {setdl.printStackTrace();}
         
         
    	usecOfficeBool = usecoBool;

    	thisFrame = this;
  	  	thisPane = this.getContentPane();

  	  	usingHRBool = inusingHRBool;

  	  	empmastConn = inempmastConn;
  		localConn = inlocalConn;
  		coPostingConn = inCoPostingConn;
  		master = inMaster;

  		sysf = new SysFile(master);

  		mySchYrS = master.getSysYear();

  		if (mySchYrS == null) mySchYrS = "";
  		mySchYrS = mySchYrS.trim();

    	try {createScreen();}
    	catch (Exception e) {e.printStackTrace();}

    	// The file is looked up relative to the working directory, the same way writeOptions
    	// writes it.
    	File inFile = new File(this.OPTIONS_PATH);

    	// Column 1 is the 'To' column. setTableValues installs the combo editor on it in both
    	// branches.
    	if (inFile.exists()) setTableValues(CodeTable.getRowCount(),CodeTable.getColumnModel().getColumn(1), true);
    	else {
    		setTableValues(CodeTable.getRowCount(),CodeTable.getColumnModel().getColumn(1), false);
    		System.out.println("The file: "+OPTIONS_PATH+" was not found.");
      }
     // The window is sized to 800x600 and shown at the end of construction.
     setSize(800, 600);
     setVisible(true);
    }

	/**
	 * Resolves the site number, district and name, then builds the translation table and lays out
	 * the main window. Site data comes from Master first; when master.pk is 'Y', a secadd lookup
	 * replaces the number and district, and GetSchoolName then replaces the name for the current
	 * year. A failed lookup only prints and keeps the earlier values, and all three are
	 * null-guarded and trimmed afterwards so later string work never meets null.
	 */
	private void createScreen() throws Exception {

	try {

		try {
			schoolDistS = master.getDistrict();
			schoolNumS = master.getSchool();
			schoolNameS = master.getSchoolName();
		}	catch (Exception getSchInfoEx) {System.out.println("exception getSchInfoEx is:  "+getSchInfoEx);}
		// secadd is created with the 'Staff' and 'Post Transactions' pair. Its school number and
		// district overwrite the Master values.
		if (master.pk.equalsIgnoreCase("Y")) {
			secadd thisAdd = new secadd(master,"Staff","Post Transactions");
			schoolNumS = thisAdd.schoolNumberS;
			schoolDistS = thisAdd.schoolDistrictS;
			if (schoolNumS==null) schoolNumS = "";
			schoolNumS = schoolNumS.trim();
			if (schoolDistS==null) schoolDistS = "";
			schoolDistS = schoolDistS.trim();
		}

		// The name is looked up by school number, current year and district. If the lookup throws,
		// the name from Master is kept.
		try {
			String tyrS = "";
			GetCurrYear gc = new GetCurrYear();
			tyrS = gc.getDate();
			gc=null;
			if (tyrS==null) tyrS = "";
			tyrS = tyrS.trim();

			GetSchoolName gsn = new GetSchoolName(schoolNumS, tyrS, schoolDistS);
			schoolNameS = gsn.schoolName;
			gsn = null;
		}	catch (Exception getschnameerr) {System.out.println("exception getschnameerr is:  "+getschnameerr);}
		if (schoolNameS==null) schoolNameS = "";
		schoolNameS = schoolNameS.trim();
	} catch (Exception schEx) {System.out.println("exception schEx is:  "+schEx);}

	if (schoolNumS==null) schoolNumS = "";
	schoolNumS = schoolNumS.trim();
	if (schoolDistS==null) schoolDistS = "";
	schoolDistS = schoolDistS.trim();
	if (schoolNameS==null) schoolNameS = "";
	schoolNameS = schoolNameS.trim();

	mySchoolS = schoolNumS;
	mySchoolNameS = schoolNameS;
	if (mySchoolNameS==null) mySchoolNameS = "";
	mySchoolNameS = mySchoolNameS.trim();

	// getTableModel sizes the table to one row per etrcode code, so the table must be built before
	// setTableValues writes into it.
	this.CodeTable = new JTable(getTableModel());

	allEdCodesV = getEdLevCodes();

    // The title shows the site number, the site name and the value of getVersion.
    setTitle("Conversion Monitor/Integrator     Site : "+mySchoolS+" "+mySchoolNameS+"     claytonPayrollExport "+getVersion());

    mainPane = this.getContentPane();

    mainPane.setLayout(borderLayout1);

    OkB.setText("Ok");
    OkB.setBorder(new BevelBorder(BevelBorder.RAISED));
    OkB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        OkB_actionPerformed(e);
      }
    });
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText("Please verify the translation table below.");
    jPanel3.setLayout(gridLayout1);
    gridLayout1.setRows(4);
    jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel2.setText("Click on any code in the 'To:' column if a change is needed.");
    jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel3.setText("If changes are desired in the '"+"From"+":' column, you must change the manual.");
    jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel4.setText("Click 'Ok' to make your file.");
    CancelB.setText("Cancel");
    CancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
    CancelB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        setVisible(false);
      }
    });
    // Instruction labels go north, the table goes in the centre, and the status label and buttons
    // go south.
    mainPane.add(jPanel2, BorderLayout.CENTER);
    jPanel2.add(jScrollPane1, null);

    jScrollPane1.getViewport().add(CodeTable, null);

    mainPane.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.setLayout(new BorderLayout());
    jPanel1.add(transLabelPanel, BorderLayout.NORTH);
    jPanel1.add(transButtonPanel, BorderLayout.SOUTH);
    StatusL.setText("");
    transLabelPanel.add(StatusL, null);
    transButtonPanel.add(OkB, null);
    transButtonPanel.add(CancelB, null);
    mainPane.add(jPanel3, BorderLayout.NORTH);
    jPanel3.add(jLabel1, null);
    jPanel3.add(jLabel2, null);
    jPanel3.add(jLabel3, null);
    jPanel3.add(jLabel4, null);

  }
  /**
   * Fills the 'From' column with the display text of each etrcode entry in the TreeMap's key
   * order, and installs a combo editor on the given 'To' column. When filePresent is true it also
   * fills each 'To' cell from the OPTIONS_PATH line keyed by that row's 'From' text. Any 'To' cell
   * that MiscFunctions.nullCheck rejects is then set to an empty string.
   */
  public void setTableValues(int rows, TableColumn column,boolean filePresent)
  {
	  TreeMap codes = new TreeMap();
	  // The TreeMap from getCodes replaces the empty one created above. getTableModel sized the
	  // table from the same lookup, so each code gets its own row.
	  codes = master.getCodeReader().getCodes(master.getCodeReader().getDBCode("etrcode"),true);

    	PAMSComboBox jcb = null;

    	if (!filePresent)
    	{
    		int cnt = 0;

    		for(Iterator it = codes.keySet().iterator();it.hasNext();)
    		{
    			Object obj = it.next();
    			// codeReaderParser with index 0 supplies the text shown for each code, and rows
    			// follow the key order.
    			CodeTable.setValueAt(MiscFunctions.codeReaderParser(codes,obj, 0),
    					cnt,
    					0);
    			cnt++;
    		}

    		jcb = new PAMSComboBox(getTranslationCodes());
    		column.setCellEditor(new DefaultCellEditor(jcb));
    	}

    	else
        {
    		try
            {
                int rowCount = rows;
                int cnt = 0;
                Iterator it = null;
                String s = null;

                it = codes.keySet().iterator();

                while(it.hasNext())
                {
                	Object obj = it.next();
                	s = null;
                	s = MiscFunctions.codeReaderParser(codes,obj, 0);

                	if (!MiscFunctions.nullCheck(s)) CodeTable.setValueAt(s,cnt,0);
                	else
                	{
                		s = s.trim();
                		CodeTable.setValueAt(s, cnt, 0);
                		cnt++;
                	}


    			    jcb = new PAMSComboBox(getTranslationCodes());
    			      column.setCellEditor(new DefaultCellEditor(jcb));
                }

                // For each row, the 'From' text is used as the key in OPTIONS_PATH with '=' as the
                // separator, and the value found becomes the 'To' cell.
                for (int ii=0; ii<rowCount; ii++)
                {
                    CodeTable.setValueAt( (Object)CodeExtractor.getValue(CodeTable.getValueAt(ii,0),
                                                                         OPTIONS_PATH,
                                                                         "="),
                                                                         ii, 1);
                }

    			    jcb = new PAMSComboBox(getTranslationCodes());
    			      column.setCellEditor(new DefaultCellEditor(jcb));

                // Rows whose lookup found nothing usable get an empty 'To' cell, so the editor
                // does not start on a null value.
                for (int ii=0; ii<rowCount; ii++)
                {
                	if (!MiscFunctions.nullCheck( ((String)CodeTable.getValueAt(ii,1))))
                	{
                		CodeTable.setValueAt("",
                						  ii,
                						  1);
                	}
                }
            }

            catch(Exception e)
            {
            	// A failure here is only printed, and the rows filled so far are kept.
            	System.out.println(e);
            }
        }
    }

  	/**
  	 * this method hard codes the translation values
  	 * they must be typed out as they will be listed in the combo box
  	 */
   	public Vector getTranslationCodes()
   	{
	    // Each entry is one code letter, a space, then a description. writeToFile later cuts the
	    // chosen text to two characters, so 'I Illness' is exported as 'I ' (the letter and a
	    // space).
	    transCodes = new Vector();

	    transCodes.addElement("D Professional Development");
	    transCodes.addElement("E Extended Medical Leave");
	    transCodes.addElement("I Illness");
	    transCodes.addElement("O Other");
	    transCodes.addElement("P Personal");
	    transCodes.addElement("S School Business");
	    transCodes.addElement("V Vacation");
	    transCodes.addElement("W Workers Comp");

	    return transCodes;
   	}
   	/**
   	 * creates a table model for use in setting up the table
   	 */
    public sServicesTableModel getTableModel()
    {
        // The row count is the number of etrcode entries at the time of the call. Every cell
        // starts as null until setTableValues fills it.
        int rowCount = master.getCodeReader().getCodes(master.getCodeReader().getDBCode("etrcode"),true).size();

         sServicesTableModel vtm =
            new sServicesTableModel(new Object[rowCount][2],
            					    new Object[] {"From", "To"});
          return vtm;
    }
    //create a table model
    class TranslationTableModel extends AbstractTableModel	 {
      private Object[][] data;
      private Object[] headers;

      public TranslationTableModel(Object[][] d, Object[] head) {
         data = d;
         headers=head;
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

      public void setValueAt(Object newVal, int row, int col) {
        data[row][col] = newVal;
      }

      public Class getColumnClass(int col) {
        return Object.class;
      }

      public String getColumnName(int col) {
        if (col==0) return "From:";
        else if (col==1) return "To:";
        else return null;
      }

      public boolean isCellEditable(int row, int col) {
        if (col==1)
          return true;
        else
          return false;
      }

    }


	/**
	 * Only the two date fields register this listener, in showMiscScreen. A focus gain on either
	 * one is passed to dateT_focusGained together with that field's title.
	 */
	public void focusGained(FocusEvent fe) {

		Object ob = fe.getSource();

		if (ob == transStartDateT)dateT_focusGained(transStartDateT, "Start Date");

		else if (ob == transEndDateT)dateT_focusGained(transEndDateT, "End Date");
	}

	/**
	 * dateT_focusLost does nothing, so this method only routes the event.
	 */
	public void focusLost(FocusEvent fe) {

		Object ob = fe.getSource();

		if (ob == transStartDateT)dateT_focusLost(transStartDateT);

		else if (ob == transEndDateT)dateT_focusLost(transEndDateT);
	}
//<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<

	void print_Reports()	{
		// Does nothing while printerBusy is set, so pressing again during a job starts no second
		// job. Otherwise it shows a non-modal progress dialog whose Cancel calls stop(), and
		// start() begins run() on a new thread. printerBusy is cleared again by stop() or at the
		// end of run().
		try {

            if  ( !printerBusy) {

        	printerBusy=true;
        	//show dialog
        	PrintingDialog = new JDialog(this, "Message", false);

        	PrinterPanel = new JPanel(new BorderLayout());

        	PrintingLabel = new JLabel("Preparing to print error report, please wait...");

        	JPanel cancelPanel = new JPanel(new GridLayout());
			JLabel  space1L = new JLabel(),
					space2L = new JLabel();
        	cancelB = new JButton("Cancel");
			cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));

        	cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
        	cancelB.addActionListener(new ActionListener()
             		{
             			public void actionPerformed(ActionEvent e)
             			{
						// stop() sets myThread to null, which run() and the report builders test
						// so they can give up. The dialog is closed at once.
						stop();
                        PrintingDialog.dispose();

                    }
                  });


			cancelPanel.add(space1L);
        	cancelPanel.add(cancelB);
			cancelPanel.add(space2L);

        	PrintingDialog.getContentPane().add(PrinterPanel);

        	PrinterPanel.add(PrintingLabel, BorderLayout.CENTER);

        	PrinterPanel.add(cancelPanel, BorderLayout.SOUTH);

        	PrintingDialog.setResizable(false);
        	PrintingDialog.setBounds( (screenWidth-300)/2, (screenHeight-75)/2, 300, 75) ;

        	// The dialog is non-modal, so setVisible returns at once and start() runs straight
        	// after it.
        	PrintingDialog.setVisible(true);

			//this will start print job
            this.start();

        	}

    	}

		catch(Exception errorsEx)		{
				myDialog = new showDialog(mainPane,"Unable to print the errors report");
			System.out.println("errorsEx is: "+errorsEx+" - in 'print_Reports'");
			System.out.println("No error report will be printed");
		}
	}

	void cancelB_actionPerformed(ActionEvent e)
	{
		this.stop();
        this.PrintingDialog.dispose();
	}
// called to start the printing.
  public void start()
  {
  	 // A thread is created only when none is recorded, so repeated calls during a job have no
  	 // effect.
  	 if (myThread == null)
		{
  		myThread = new Thread(this);

  		myThread.start();
		}
  }

// called to stop or interrupt the printing.
  public void stop()
  {
		// Setting myThread to null does not interrupt the running thread. The job notices the null
		// at its next check and returns.
		if (myThread != null)
  	{
		myThread = null;

        printerBusy = false;
  	}
 }

// called to perform the actual printing task.
  public void run()
  {
  	// Prints up to two reports in order: the staff error report, only when errorStaffRowsV has
  	// rows, and then the totals sheet. For each report the text is built first, the progress
  	// dialog is disposed, and the job returns if a cancel has set myThread to null meanwhile. The
  	// finally block clears myThread and printerBusy after the totals sheet, so a later
  	// print_Reports call can start a new job.
  	String header = "";
	String message = "";

	if (errorStaffRowsV.size() > 0)
	{
  		header = BuildStaffHeader();

        message = "";


  	    message = BuildMessage(header, "staff", errorStaffRowsV );

  	    PrintingDialog.dispose();

		// Checked after the text is built, so a cancel during building prevents the report from
		// being sent to EmpFormPrinter.
		if (myThread == null) return;

		try {
				new EmpFormPrinter(message, "l", header);
			}

		catch (Exception excp)		{
				myDialog = new showDialog(mainPane,"Unable to print the ERROR report");
				System.out.println("excp is: "+excp+" in 'run' thread - check to see if the class EmpFormPrinter exists");

		}
	}
	//END OF errorStaffRowsV CHECK


  	header = "";

  	header = BuildSummaryHeader();
  	message = "";
  	message = BuildSummaryMessage(header);

  	// The dialog may already have been disposed after the error report; calling dispose again on
  	// it has no further effect.
  	PrintingDialog.dispose();

	if (myThread == null) return;

	try	{
        	new EmpFormPrinter(message, "p", header);
	}

    catch (Exception excp) {
  			myDialog = new showDialog(mainPane,"Unable to print the SUMMARY report");
	  		System.out.println("excp is: "+excp+" in 'run' thread - check to see if the class EmpFormPrinter exists");
	}

	finally
	{
		myThread = null;
        printerBusy = false;
	}
   }

/**
 * Builds the error report header: a date and time line with the site name, a centred title with
 * the selected dates, and then the column names separated by ' |'. Centring pads with (width -
 * text length)/2 spaces, using 80 for the first line and 105 for the title; a 41-character title
 * gets (105-41)/2 = 32 spaces. Text wider than the width gives a negative count, so no padding is
 * added. On failure it shows a dialog and returns ''.
 */
public String BuildStaffHeader()
{
	  String header=null;

	  try{
		 String colName=null;
		 String longname=null;
		 String repdate=null;
		 String reptime=null;

		 SimpleDateFormat dateform = new SimpleDateFormat();
		 SimpleDateFormat timeform = new SimpleDateFormat();

		 String dateformat="MM/dd/yyyy";
		 String timeformat=" hh:mm ";

		 String currtime = null;
		 String currdate = null;

		 GregorianCalendar realDate = new GregorianCalendar();
		  // The time printed is three seconds ahead of the current time.
		  realDate.add(realDate.SECOND,3);

		 dateform.applyPattern(dateformat);
		 currdate = dateform.format(realDate.getTime());

		 timeform.applyPattern(timeformat);
		 currtime = timeform.format(realDate.getTime());

		 repdate = "Date: "+currdate+" "+currtime;

		 String blank = "";
		 String myRptSchoolNameS = mySchoolNameS.trim();
		 myRptSchoolNameS = myRptSchoolNameS+"  Site # "+mySchoolS;

 		 // Both the date text and the site text are subtracted from 80, so the padding sits
 		 // between them on one line.
 		 for (int add = 0; add < (80 - repdate.length() - myRptSchoolNameS.length())/2; add++) blank += " ";
		 longname  =  repdate + blank+myRptSchoolNameS;

		 header = longname+" \n\n";

		 String rptHeader = "Clayton Payroll Staff Transaction Error Report";
		 rptHeader = rptHeader+" For "+startDateS+" to "+endDateS;
		 blank = "";
 		 for (int add = 0; add < (105 - rptHeader.length())/2; add++) blank += " ";

		 header+= blank+rptHeader+"\n\n";

		 int row = 0;

		 int col = 0;
		 // The labels follow the element order of each error row built in writeToFile: name, staff
		 // ssn, staff id, start, end, reason, days, sub ssn, sub id, school, error digits.
		 for(col=0; col<numErrColsI; col++)
		 {
		   switch(col)
		   {
			case 0:  colName = "Staff Name         ";    break;
			case 1:  colName = "StaffSSN";    break;
			case 2:  colName = "Staff ID";    break;
			case 3:  colName = "Start Date";  break;
			case 4:  colName = "End Date ";   break;
			case 5:  colName = "Rea";   break;
			case 6:  colName = "Days ";   break;
			case 7:  colName = "SubSSN   ";   break;
			case 8:  colName = "SubID   ";   break;
			case 9:  colName = "Sch";   break;
			case 10:  colName = "ERR";   break;
			default: colName = "DEFAULT";
		   }

		   if (col < numErrColsI - 1) header+=colName+" |"; //header goes here, but not after last column
		   else header+=colName;

		   // A cancel in the middle of the header stops adding further column names.
		   if (myThread == null) break;
		 }

		   header+="\n\n";
		}
		catch (Exception staffheadEx)
		{
			myDialog = new showDialog(mainPane,"Unable to create header for Staff error report");
			System.out.println("staffheadEx is: "+staffheadEx);
			header = "";
		}

		return header;

	}
//<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
  public String BuildMessage(String result, String rptTypeS, Vector newErrorVectorV )
  {
	// Returns '' when there are no error rows. A null vector throws here and also returns '' after
	// a dialog.
	try {
			if (newErrorVectorV.size() < 1) return "";

	} catch (Exception typeSEx) {
				myDialog = new showDialog(mainPane,"Unable to build message for error report type: "+rptTypeS);
				System.out.println("Exception typeSEx is: "+typeSEx);
				System.out.println("Unable to get correct report type in BuildMessage");
				return "";
		}

  	   result += "\n";

	   try {
			String fieldValS = "";
			int ii = 0;
			// Each row vector must hold at least numErrColsI String elements, as writeToFile
			// builds them. Each value is null-guarded, trimmed, and right-padded by setFieldSizes
			// to its column width.
			for (int nextRow = 0; nextRow < newErrorVectorV.size(); nextRow++)
			{
				for (ii = 0; ii < numErrColsI; ii++)
				{
				 // A row element that is not a String throws here, and the whole report falls back
				 // to ''.
				 fieldValS = (String)((Vector)newErrorVectorV.elementAt(nextRow)).elementAt(ii);
 				if (fieldValS == null) fieldValS = "";
 				fieldValS = fieldValS.trim();
 				fieldValS = setFieldSizes(ii, fieldValS);
				 result += fieldValS;
				 if (myThread == null) break; //used when canceling print
				}
				if (myThread == null) break;
				result+="\n";
			}
			// Trimming removes the newline after the last row before the legend text is added.
			result = result.trim();
			result += "\n\n";

			if (rptTypeS.equals("ids"))
			{
			  result += "All transactions' STAFF SSN/ID, and SUB SSN/ID must match employee master.\n";
			  result += "These errors are a result of either an SSN, or ID change in the employee master\n";
			  result += "after the transaction was created.";
			}

			result += "\n\n";
			result += "ERROR Legend:\n\n";
			// The legend numbers match the digits writeToFile appends to errsFoundS, and a row can
			// show several digits, for example '13' when both the staff and the sub are missing.
			result += "1 - Transaction's staff ssn or id is not found in the employee master file.\n";
			result += "2 - Total days and hours are both equal to zero.\n";
			result += "3 - Transaction's sub ssn or id is not found in the employee master file.\n";
			result += "4 - Duplicate transaction.\n";

			// Entry 5 appears only when the audit box is selected, which is also the only case in
			// which writeToFile can add digit 5.
			if (dateRangeAuditB.isSelected()) {
				result += "5 - Days does not match date range.\n\n";
			}
			else {
				result += ".\n\n";
			}


			result += "Transactions with zero for days and hours will NOT be integrated.\n\n";
			result += "Transactions with invalid ssn or id's will NOT be integrated.\n\n";
			result += "If a transaction is duplicated, only ONE will be integrated, the others will NOT be integrated.\n\n";

			if (dateRangeAuditB.isSelected()) result += "Transactions where days does not match date range will be integrated.\n";
			result += "\nAny fields with 'unk' underneath means value is unknown.";

			   PrintingLabel.setText("Preparing to print error report, please wait...");
			   PrinterPanel.repaint();
			}
			catch (Exception printEx)
			{
		 		myDialog = new showDialog(mainPane,"Unable to process errors\nNo error will be printed");
				System.out.println("printEx is: "+printEx);
		 		return "";
			}

		return result;
  }

  /**
   * Same layout as BuildStaffHeader, but it centres the date line on 40 and the title on 80, and
   * adds no column names. It also null-guards and trims startDateS and endDateS in place, so later
   * readers of those fields see the trimmed values.
   */
  String BuildSummaryHeader()
  {
	  String header=null;

	  try{
		 String colName=null;
		 String longname=null;
		 String repdate=null;
		 String reptime=null;

		 SimpleDateFormat dateform = new SimpleDateFormat();
		 SimpleDateFormat timeform = new SimpleDateFormat();

		 String dateformat="MM/dd/yyyy"; 
		 String timeformat=" hh:mm ";

		 String currtime = null;
		 String currdate = null;

		 GregorianCalendar realDate = new GregorianCalendar();
		  realDate.add(realDate.SECOND,3);

		 dateform.applyPattern(dateformat);
		 currdate = dateform.format(realDate.getTime());

		 timeform.applyPattern(timeformat);
		 currtime = timeform.format(realDate.getTime());

		 repdate = "Date: "+currdate+" "+currtime;

		 String blank = "";
		 String myRptSchoolNameS = mySchoolNameS.trim();
		 myRptSchoolNameS = myRptSchoolNameS+"  Site # "+mySchoolS;

		 for (int add = 0; add < (40 - repdate.length() - myRptSchoolNameS.length())/2; add++) blank += " ";
		 longname  =  repdate + blank+myRptSchoolNameS;

 		 header = longname+" \n\n";	

		 String rptHeader = "SUBSTITUTE TRANSACTIONS TOTALS SHEET";

			if (startDateS == null) startDateS = "";
			startDateS = startDateS.trim();
			if (endDateS == null) endDateS = "";
			endDateS = endDateS.trim();

		 rptHeader = rptHeader+" For "+startDateS+" to "+endDateS;
		 blank = "";
 		 for (int add = 0; add < (80 - rptHeader.length())/2; add++) blank += " ";
		 header+= blank+rptHeader;
		}
		catch (Exception staffheadEx)
		{
			myDialog = new showDialog(mainPane,"Unable to create header for Staff error report");
			System.out.println("staffheadEx is: "+staffheadEx);
			header = "";
		}

		return header;
	}
	
  	/**
  	 * Appends to the header the record and error counts, the dollar total, a signature block, the
  	 * rates and hours typed in the options dialog, the output path, the chosen school and the
  	 * audit flag. On failure it shows a dialog and returns ''.
  	 */
  	String BuildSummaryMessage(String result) {
      if (result==null) result = "";
      result = result.trim();

	   try {
           result += "\n\n\n";
           result += "Total Transactions Reported: "+recCntrI+"\n\n";
               result += "Total Errors Reported: "+ttlErrorsI+"\n\n";

                // Gives ttlDollarAmtF exactly two decimals by cutting Float's text form, not by
                // rounding. For example, 123.456 gives '123.45', and 12.5 gives '12.50' through
                // the fallback below.
                String outAmtS = "";
                outAmtS += this.ttlDollarAmtF;
                int decLocI = outAmtS.indexOf(".");
                if (decLocI < 0) {
                   outAmtS += ".00";
                }
                else {
                  String remS = "";
                  try {
                      // substring throws when fewer than two characters follow the point. The
                      // fallback then keeps the one digit and appends '0'.
                      remS = outAmtS.substring(decLocI+1, decLocI+3);
                  }
                  catch (Exception remEx) {
                      try {
                         remS = outAmtS.substring(decLocI+1, decLocI+2);
                         remS += "0";
                      }
                      catch (Exception remEx2) {
                        remS = "00";
                      }
                  }

                  if (remS==null) remS = "";
                  remS = remS.trim();
                  outAmtS = outAmtS.substring(0,decLocI+1)+remS;
                }

               result += "Total Dollar Amount Reported: $"+outAmtS+"\n\n";
               result += "(NOTE: Dollar Amount for information and comparison only, may be modified\n";
               result += "by Payroll depending upon teacher absences, etc.)\n\n";

               result += "Certification of accuracy: \n\n";
               result += "I, ______________________________, have examined this report and verified\n";
               result += "its accuracy.\n\n\n";
               result += "Signed, ______________________________\n\n";
               result += "Title:  ______________________________\n\n";
               result += "-------------------------------------------------------------------------\n\n\n";

               result += "   A)  TEACHER SUBSTITUTES: \n\n";
               result += "Non-Degreed Teacher Substitutes = $"+this.nonDegT.getText()+"/day\n\n";
               result += "Degreed Teacher Substitutes     = $"+this.degT.getText()+"/day\n\n";
               result += "Certified/Degreed Substitutes   = $"+this.certDegT.getText()+"/day\n\n";
               result += "   B)  NON-TEACHER SUBSTITUTES  = $"+this.nonTeaSubsT.getText()+"/day\n\n";
               result += "                  Hours in Day  = "+this.hrsInDayT.getText()+"\n\n\n";


  			   result += "\n\n\n";
  			   result += "Output File: "+this.MapDriveT.getText()+"\n\n";

			   result += "School Number:  ";
   			   // A blank selection is printed as 'All Schools'.
   			   if (this.userSelSchS == null) this.userSelSchS = "";
   			   userSelSchS = userSelSchS.trim();

   			   if (this.userSelSchS.equals("")) result += "All Schools";
   			   else result += this.userSelSchS;
			   result += "\n\n";

			   result += "Audited for date range? (Warning Only) ";
			   if (this.dateRangeAuditB.isSelected()) result += "Yes";
			   else result += "No";

			}
			catch (Exception printEx)
			{
		 		myDialog = new showDialog(mainPane,"Unable to process summary information\nNo summary information will be printed");
				System.out.println("printEx is: "+printEx);
		 		return "";
			}

		return result;
	  }

  /**
   * Right-pads a value with spaces to its column's width in the error report. Widths by column are
   * 20, 10, 10, 12, 11, 5, 7, 11, 10, 5 and 4, so column 5 turns 'I' into 'I' followed by four
   * spaces. A value already at or over its width is returned unchanged, which pushes later columns
   * to the right. A column index outside 0 to numErrColsI-1 shows a dialog and returns the value
   * unpadded.
   */
  String setFieldSizes(int colNumberI, String printValS) {

  try {

		if (colNumberI<0 || colNumberI>numErrColsI-1) {
			myDialog = new showDialog(mainPane,"Unable to properly set field size for column: "+colNumberI);
		 	return printValS;
	  }

		int fieldSize = 0, currFieldSize = 0;
	   switch (colNumberI)
	   {

			case 0: fieldSize = 20;
					break;
			case 1: fieldSize = 10;
					break;
			case 2: fieldSize = 10;
					break;
			case 3: fieldSize = 12;
					break;
			case 4: fieldSize = 11;
					break;
			case 5: fieldSize = 5;
					break;
			case 6: fieldSize = 7;
					break;
			case 7: fieldSize = 11;
					break;
			case 8: fieldSize = 10;
					break;
			case 9: fieldSize = 5;
					break;
			case 10: fieldSize = 4;
					 break;
			default: fieldSize = 10;
					 break;
	   }

	   // A null value would throw here, and the catch would return it unchanged. BuildMessage only
	   // passes trimmed values that are not null.
	   currFieldSize = printValS.length();
	   if (currFieldSize < fieldSize)
	   {
         do printValS+=" ";
         while(printValS.length() < fieldSize);
	   }

	} catch (Exception eee) {
		System.out.println("Exception eee is: "+eee+" - in 'setFieldSizes'");
		System.out.println("Unable to set field size for column number: "+colNumberI);
	}


	return printValS;
  }
//>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

  void OkB_actionPerformed(ActionEvent e) {
   	 // Every table cell must pass MiscFunctions.checkOptions before anything is written. On
   	 // failure the normal cursor is restored, an error box is shown, and nothing else happens.
   	 this.setCursor(new Cursor(Cursor.WAIT_CURSOR));

       if(!MiscFunctions.checkOptions(this.CodeTable))
       {
       	this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

           JOptionPane o = new JOptionPane("One or more of the fields are empty.");
           JDialog d = o.createDialog(this,"Error");
           d.setVisible(true);

           return;
       }

       // writeOptions saves the mapping even if the export is cancelled later. setOptions has to
       // run before writeToFile, which reads codeTableHM.
       writeOptions(); //write the new data to the options file

       setOptions();   //create the new hash map with file data

	   this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

       showMiscScreen();
     }

  /**
   * Writes each table row as its cells joined by '=', one row per line, replacing OPTIONS_PATH. A
   * table with one row or none writes nothing and leaves any existing file unchanged.
   */
  public void writeOptions()
  {
      if (this.CodeTable.getRowCount() <= 1) return;

      int columnCounter = 0;
      int lineCounter = 0;

      try
      {
        // FileWriter without the append flag truncates the file first. If opening or printing
        // throws, the error is printed and the method returns before close().
        this.prntWritr= new PrintWriter(new FileWriter(this.OPTIONS_PATH));

        for(int ii = 0; ii < this.CodeTable.getRowCount(); ii++)
        {
            // The inner loop writes every cell except the last, followed by '='. It ends with
            // columnCounter on the last column, which println then writes; with cells 'X' and 'I
            // Illness' the line is 'X=I Illness'.
            for(columnCounter = 0; columnCounter < CodeTable.getColumnCount() - 1; columnCounter++)
            {
                this.prntWritr.print(this.CodeTable.getValueAt(ii, columnCounter) + "=");
            }

            this.prntWritr.println(this.CodeTable.getValueAt(ii, columnCounter));
        }
      }

      catch(Exception e)
      {
          System.out.println(e);
          return;
      }
      //make sure to close the print writer
      this.prntWritr.close();
   }


   /**
    * Fills codeTableHM with one entry per table row. The key is the 'From' text after
    * MiscFunctions.codeBreaker with a space separator, and the value is the 'To' text unchanged. A
    * later row with the same key replaces the earlier one, and entries from earlier calls stay
    * unless they are overwritten.
    */
   public void setOptions()
   {
      //maps each 'From' code to its 'To' translation
      String s = null;
      String crp = null;
      int ii;

      for(ii = 0; ii < this.CodeTable.getRowCount(); ii++)
      {
          s = (String)this.CodeTable.getValueAt(ii, 0);

          s = s.trim();

          // writeToFile looks up the raw trimmed etrcode value, so a transaction's reason code
          // only translates when it equals the key produced here.
          s = MiscFunctions.codeBreaker(s, " ");

          crp = (String)this.CodeTable.getValueAt(ii, 1);

  		  codeTableHM.put(s, crp);
      }
   }

  /**
   * Builds the options dialog on the first call only. On every call it refills the fields from
   * setupPATH and shows the dialog modally. Its OK button runs the whole export, while Cancel or
   * closing the window only restores the cursor and disposes the dialog. Because miscJD stays set
   * after the first call, later calls reuse the same components and listeners.
   */
  protected void showMiscScreen()	{

  if (miscJD == null) {

	    transDateDescL = new PAMSLabel("Transaction Options");
	    startL = new PAMSLabel("Start Date");
	    endL = new PAMSLabel("End Date");
	    schoolL = new PAMSLabel();

		 MapDriveL = new PAMSLabel("Output Path (including drive letter)");

		 //PANELS
		 miscPanel1 = new JPanel();
		 miscPanel2 = new JPanel();
		 miscPanel3 = new JPanel();
		 miscNonSubsPanel = new JPanel();

		 // A central-office site also gets a blank combo entry, added by getSchools, that means
		 // all schools.
		 if (centralOffice(mySchoolS)) 	schoolL.setText("School: Blank for all");
		 else schoolL.setText("School");
		 transSpacer1 = new PAMSLabel("");


     	 //buttons
     	 miscOKB = new JButton("OK");
         miscOKB.setBorder(new BevelBorder(BevelBorder.RAISED));
     	 miscCancelB = new JButton("CANCEL");
         miscCancelB.setBorder(new BevelBorder(BevelBorder.RAISED));

     	 //fields
     	 transStartDateT = new JTextField();
      	 transStartDateT.addFocusListener(this);
     	 transStartDateT.setHorizontalAlignment(SwingConstants.CENTER);
     	 startDatePanel = new JPanel(new GridLayout(1, 3));

     	 transEndDateT = new JTextField();
      	 transEndDateT.addFocusListener(this);
     	 transEndDateT.setHorizontalAlignment(SwingConstants.CENTER);
     	 endDatePanel = new JPanel(new GridLayout(1, 3));

         Vector schoolsV = new Vector();
         schoolsV = getSchools();

         schoolCB = new JComboBox(schoolsV);

   		 // The last saved school code is selected again by comparing it with the part of each
   		 // combo entry before its first space.
   		 String mySchS = MyFileReader.getValue(setupPATH, "School");
   		 if (mySchS==null) mySchS = "";
   		 mySchS = mySchS.trim();
   		 userSelSchS = mySchS;
   		 SetComboBoxSelectedValueValue(schoolCB, userSelSchS, "School");
		 // When focus leaves the combo, the chosen code is copied into userSelSchS.
		 // registerComboFocusListener adds the listener to the parts of the combo that actually
		 // take focus.
		 FocusListener schoolCBListener = new FocusListener() {
			            public void focusGained(FocusEvent fe) {
        				}
        		public void focusLost(FocusEvent fe) {
               		 schoolCB_focusLost();
        			}
    	 };
		 registerComboFocusListener(schoolCB, schoolCBListener);


     	 MapDriveT = new JTextField();   //out file path
     	 MapDriveT.setHorizontalAlignment(SwingConstants.CENTER);
     	 MapDriveT.setToolTipText("Output path for the export file: Ex. A:/subexport.dat, "+"or"+" Z:/usr/datafiles/subexport.dat for JPAMS server");
		 // Pressing the field first shows a seRedExport box; when its proceedB is false, the
		 // chooser is skipped. Otherwise the chooser starts on the name 'tattend', and the full
		 // path chosen is written into the field.
		 MapDriveT.addMouseListener(new MouseAdapter() {
        						public void mousePressed(MouseEvent e) {
			try {
			    seRedExport rb = new seRedExport(claytonPayrollExport.this);
		
			    // Only a false proceedB returns early. If seRedExport throws, the exception is
			    // printed and the chooser still opens.
			    if (rb.proceedB) ;
		        else return;
			    rb = null;
		    
			}
			catch (Exception showexportredbox) {
				System.out.println("in program 'claytonPayrollExport.java, exception showexportredbox is:  "+showexportredbox.toString());
				showexportredbox.printStackTrace();

  			    }
          
 	          chooser.setDialogTitle("Export File");
              chooser.setSelectedFile(new File("tattend"));
              chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

              if (chooser.showSaveDialog(thisFrame) == JFileChooser.APPROVE_OPTION) {
                 String fileName = chooser.getSelectedFile().getPath();
                 if (fileName==null) fileName = "";

                 fileName = fileName.trim();
                 MapDriveT.setText(fileName);

              }

            }
          });

     	 //labels
	 	 transDateDescL.setHorizontalAlignment(SwingConstants.CENTER);
	 	 startL.setHorizontalAlignment(SwingConstants.CENTER);
	 	 endL.setHorizontalAlignment(SwingConstants.CENTER);
	 	 schoolL.setHorizontalAlignment(SwingConstants.CENTER);
	 	 MapDriveL.setHorizontalAlignment(SwingConstants.CENTER);
	 	 dateRangeAuditB.setSelected(false);
	 	 dateRangeAuditB.setToolTipText("Select to audit days vs. date range in transactions (Warning only)");

	 	// Modal, so setVisible at the end of showMiscScreen blocks until OK, Cancel or a window
	 	// close.
	 	miscJD = new JDialog(this.miscf, "Enter Options");
	 	miscJD.setResizable(false);
	 	miscJD.setModal(true);
	 	miscJD.setSize(new Dimension(550, 590));
     	miscPane = miscJD.getContentPane();
		dateGridLayout.setRows(27);
		dateGridLayout.setColumns(1);

     	miscOKB.setToolTipText("Click to close this screen");
     	miscOKB.setPreferredSize(new Dimension(80, 20));
     	miscCancelB.setToolTipText("Click to cancel with processing");
     	miscCancelB.setPreferredSize(new Dimension(80, 20));

     	miscJD.addWindowListener(new WindowAdapter() {
               public void windowClosing(WindowEvent e)    {
                 //no data was collected, so return
                 thisFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                 miscJD.dispose();

               }
        });

     // Checks run in order and stop at the first failure, leaving the dialog open: the dates
     // first, then each amount must be non-blank. A value with no decimal point gets '.00'
     // appended in its field. OK is disabled only after every check passes, so it cannot start a
     // second run, and it is enabled again the next time the dialog is shown.
     miscOKB.addActionListener(new ActionListener()  {
             public void actionPerformed(ActionEvent e)     {

                 if (validateDates()) {
					 //validate first
					 boolean decErrorB = false;
					if (fixAmtWithDecimal(nonDegT)==false) {
						myDialog = new showDialog(miscJD.getContentPane(),"A value is required for: 'Non-degreed pay per day'\nPlease enter a value with a decimal");
						return;
				 }

				if (fixAmtWithDecimal(degT)==false) {
					myDialog = new showDialog(miscJD.getContentPane(),"A value is required for: 'Degreed pay per day'\nPlease enter a value with a decimal");
					return;
				}

				if (fixAmtWithDecimal(certDegT)==false) {
					myDialog = new showDialog(miscJD.getContentPane(),"A value is required for: 'Certified/degreed pay per day'\nPlease enter a value with a decimal");
					return;
				}

				if (fixAmtWithDecimal(nonTeaSubsT)==false) {
					myDialog = new showDialog(miscJD.getContentPane(),"A value is required for: 'Non-teacher pay per day'\nPlease enter a value with a decimal");
					return;
				}

				if (fixAmtWithDecimal(hrsInDayT)==false) {
					myDialog = new showDialog(miscJD.getContentPane(),"A value is required for: 'Hours in day'\nPlease enter a value with a decimal");
					return;
				}
                 	miscOKB.setEnabled(false);
                 	// The options are saved before the queries run, so the setup file keeps these
                 	// values even when no transactions are found.
                 	setSetupOptions(transStartDateT,
                		 	         transEndDateT,
               		                 schoolCB,
               		                 MapDriveT,
               		                 nonDegT,
               		                 degT,
               		                 certDegT,
               		                 nonTeaSubsT,
               		                 hrsInDayT,
								     dateRangeAuditB);

						miscJD.dispose();
						OkB.requestFocus();

						// getTransactions sets transSelErrB when a query fails or returns nothing.
						// In that case the file is not written and the main frame stays open.
						getTransactions();	//check for errors

						if (transSelErrB==true) {
						  thisFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
						  return;
						}

						 //create file
						 writeToFile();

						 //process errors
						 StatusL.setText("Printing report(S)...");
						 // print_Reports only starts the background job, so the results screen
						 // opens straight away while printing goes on.
						 print_Reports();

                    	 StatusL.setText(" ");

						 showSaveResultsScreen();

						 //clean up
						 thisFrame.setVisible(false);

						 thisFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                 }

             }
     });

    	miscCancelB.addActionListener(new ActionListener()
     		{
     			public void actionPerformed(ActionEvent e)
     			{
           			thisFrame.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

               		miscJD.dispose();
     			}
          });

          miscPanel1.setLayout(new GridLayout(9, 1, 1, 1));
          miscPanel1.setBorder(new BevelBorder(BevelBorder.LOWERED));
		  miscPanel1.add(transDateDescL);
 		  miscPanel1.add(startL);
 		  startDatePanel.add(startSpacer1L);
 		  startDatePanel.add(transStartDateT);
 		  startDatePanel.add(startSpacer2L);
		  miscPanel1.add(startDatePanel);
		  miscPanel1.add(endL);
		  endDatePanel.add(endSpacer1L);
		  endDatePanel.add(transEndDateT);
		  endDatePanel.add(endSpacer2L);
     	 miscPanel1.add(endDatePanel);

     	miscPanel1.add(schoolL);
     	miscPanel1.add(schoolCB);
     	miscPanel1.add(MapDriveL);
     	miscPanel1.add(MapDriveT);

     	// Eleven rows of two cells: spacers, the audit box, a heading, then label and field pairs
     	// for the three teacher rates, the non-teacher rate and the hours in a day.
     	miscPanel2.setLayout(new GridLayout(11, 2, 1, 1));
     	miscPanel2.setBorder(new BevelBorder(BevelBorder.LOWERED));

		miscPanel2.add(fileSpacer1);
		miscPanel2.add(fileSpacer2);
		miscPanel2.add(dateRangeAuditB);
		miscPanel2.add(dateRangeSpacerL);
		miscPanel2.add(fileSpacer3);
		miscPanel2.add(fileSpacer4);
		miscPanel2.add(teaSubsL);
		miscPanel2.add(teaSubLabelSpacerL);
		miscPanel2.add(nonDegL);
			nonDegT.setToolTipText("Enter dollar amount with decimal - Ex. 40.00");
		miscPanel2.add(nonDegT);
		miscPanel2.add(degL);
		  	 	degT.setToolTipText("Enter dollar amount with decimal - Ex. 50.00");
		miscPanel2.add(degT);
		miscPanel2.add(certDegL);
			certDegT.setToolTipText("Enter dollar amount with decimal - Ex. 60.00");
		miscPanel2.add(certDegT);
				miscPanel2.add(nonTeaSubsL);
			nonTeaSubsT.setToolTipText("Enter dollar amount with decimal per hour - Ex. 5.35");
		miscPanel2.add(nonTeaSubsT);
					miscPanel2.add(hrsInDayL);
					hrsInDayT.setToolTipText("Enter number of hours with decimal - Ex. 7.00");
		miscPanel2.add(hrsInDayT);

     	   miscPanel3.setLayout(new BorderLayout());
     	   miscPanel3.setBorder(new BevelBorder(BevelBorder.LOWERED));
     	   miscEmpClassPanel = new JPanel(new GridLayout(4,1,1,1));

     	   miscButtonPanel = new JPanel(new GridLayout(1, 2, 1, 1));
     	   miscButtonPanel.add(miscOKB);
     	   miscButtonPanel.add(miscCancelB);

     	   miscPanel3.add(miscEmpClassPanel, BorderLayout.NORTH);
     	   miscPanel3.add(miscButtonPanel, BorderLayout.SOUTH);

		   miscPane.setLayout(new BorderLayout());
 		   miscPane.add(miscPanel1, BorderLayout.NORTH);
 		   miscPane.add(miscPanel2, BorderLayout.CENTER);
    	   miscPane.add(miscPanel3, BorderLayout.SOUTH);

     	   cal = Calendar.getInstance(TimeZone.getDefault());

     	   sdf = new SimpleDateFormat("MM/dd/yyyy");
     	   sdf.setTimeZone(TimeZone.getDefault());
  }  //END OF MISC DIALOG

     	// Everything from here runs on every showing, so the fields reflect the setup file rather
     	// than edits left over from a cancelled dialog.
     	miscJD.setLocation(180,5);

		String myDateFromS = MyFileReader.getValue(setupPATH, "DateFrom");
		if (myDateFromS==null) myDateFromS = "";
		myDateFromS = myDateFromS.trim();
		// A blank or NO_VALUE entry is replaced by today's date from MiscFunctions. The same rule
		// applies to DateTo below.
		if (myDateFromS.equals("") | myDateFromS.equals(NO_VALUE)) {
		   transStartDateT.setText(MiscFunctions.getTodaysDate());
		}
		else{transStartDateT.setText(myDateFromS);}

		String myDateToS = MyFileReader.getValue(setupPATH, "DateTo");
		if (myDateToS==null) myDateToS = "";
		myDateToS = myDateToS.trim();
		if (myDateToS.equals("") | myDateToS.equals(NO_VALUE)) {
		   transEndDateT.setText(MiscFunctions.getTodaysDate());
		}
		else{transEndDateT.setText(myDateToS);}

		String fileDrivePathS = MyFileReader.getValue(setupPATH,"OutPath");
		if (fileDrivePathS==null) fileDrivePathS = "";
		fileDrivePathS = fileDrivePathS.trim();
		this.MapDriveT.setText(fileDrivePathS);

		String audDateRangeS = MyFileReader.getValue(setupPATH,"DateRange");
		if (audDateRangeS==null) audDateRangeS = "";
		audDateRangeS = audDateRangeS.trim();
		// Only an explicit 'N' leaves the audit off, so a missing key, which reads as blank, turns
		// it on.
		if (audDateRangeS.equals("N")) dateRangeAuditB.setSelected(false);
		else dateRangeAuditB.setSelected(true);

		String NDegRateS = MyFileReader.getValue(setupPATH,"NDegRate");
		if (NDegRateS==null) NDegRateS = "";
		NDegRateS = NDegRateS.trim();
		nonDegT.setText(NDegRateS);

		String DegRateS = MyFileReader.getValue(setupPATH,"DegRate");
		if (DegRateS==null) DegRateS = "";
		DegRateS = DegRateS.trim();
		degT.setText(DegRateS);

		String CertDegRateS = MyFileReader.getValue(setupPATH,"CertDegRate");
		if (CertDegRateS==null) CertDegRateS = "";
		CertDegRateS = CertDegRateS.trim();
		certDegT.setText(CertDegRateS);

		String NTeaRateS = MyFileReader.getValue(setupPATH,"NTeaRate");
		if (NTeaRateS==null) NTeaRateS = "";
		NTeaRateS = NTeaRateS.trim();
		nonTeaSubsT.setText(NTeaRateS);

		String hoursDayS = MyFileReader.getValue(setupPATH,"Hours");
		if (hoursDayS==null) hoursDayS = "";
		hoursDayS = hoursDayS.trim();
		hrsInDayT.setText(hoursDayS);

		// EmpClass has no field in the dialog. It is only read from the file into myEmpClassS and
		// written back by setSetupOptions, and addPayToTotalPay compares it with 'L' and 'G'.
		String empClassS = MyFileReader.getValue(setupPATH,"EmpClass");
		if (empClassS==null) empClassS = "";
		empClassS = empClassS.trim();
		myEmpClassS = empClassS;

  		// Enabled again here because the OK handler disables it before processing.
  		miscOKB.setEnabled(true);
  		miscOKB.requestFocus();
  		miscJD.setVisible(true);

  }  //END OF MISC DIALOG

/**
 * Built on the first call only. The labels are filled with the counts and totals present at that
 * moment, and later calls show the same dialog again. It is modal, so the OK handler that calls it
 * waits until it is closed.
 */
protected void showSaveResultsScreen() {

	if (resultsJD==null) {

		numRecordsProcessedL = new PAMSLabel(" Records Processed:       "+recCntrI);

		// Days are formatted by formatDaysForOutput, so 2.5 shows as '002.50'.
		String myOutDayS = formatDaysForOutput(daysHashF);
		daysHashL = new PAMSLabel(" Days hash:       "+myOutDayS);
		hoursHashL = new PAMSLabel(" Hours hash:      "+hoursHashF);
		rptErrorsL = new PAMSLabel(" Errors found:    "+ttlErrorsI);

			// Two decimals are produced by cutting the text, as in BuildSummaryMessage. For
			// example, 70.0 gives '70.00', and a value with no point gets '.00' appended.
			String outAmtS = "";
			outAmtS += this.ttlDollarAmtF;
			int decLocI = outAmtS.indexOf(".");
			if (decLocI < 0) {
			   outAmtS += ".00";
			}
			else {
			  String remS = "";
			  try {
			      remS = outAmtS.substring(decLocI+1, decLocI+3);
			  }
			  catch (Exception remEx) {
			      try {
			         remS = outAmtS.substring(decLocI+1, decLocI+2);
			         remS += "0";
			      }
			      catch (Exception remEx2) {
			        remS = "00";
				}

			  }

			  if (remS==null) remS = "";
			  remS = remS.trim();
			  outAmtS = outAmtS.substring(0,decLocI+1)+remS;
			}

		dollarsReportedL = new PAMSLabel(" Total amount:   $ "+outAmtS);
		endJobL = new PAMSLabel("END OF JOB");
		resultsOKB = new JButton("OK");
    	resultsOKB.setBorder(new BevelBorder(BevelBorder.RAISED));

    	numRecordsProcessedL.setHorizontalAlignment(SwingConstants.LEFT);
		daysHashL.setHorizontalAlignment(SwingConstants.LEFT);
		hoursHashL.setHorizontalAlignment(SwingConstants.LEFT);
  		rptErrorsL.setHorizontalAlignment(SwingConstants.LEFT);
		dollarsReportedL.setHorizontalAlignment(SwingConstants.LEFT);
		endJobL.setHorizontalAlignment(SwingConstants.CENTER);

		resultsJD = new JDialog(this.miscf, "OUTPUT:");
		resultsJD.setModal(true);
    	resultsPane = resultsJD.getContentPane();
    	resultsPane.setLayout(new GridLayout(8, 1, 2, 2));
    	resultsPane.add(numRecordsProcessedL);
        resultsPane.add(daysHashL);
        resultsPane.add(hoursHashL);
        resultsPane.add(rptErrorsL);
        resultsPane.add(dollarsReportedL);
        resultsPane.add(transSpacer1);
		resultsPane.add(endJobL);

        resultsOKB.setToolTipText("Click to close this screen");
     	resultsOKB.setPreferredSize(new Dimension(80, 20));
    	resultsOKB.addActionListener(new ActionListener()
            		{
                    	public void actionPerformed(ActionEvent e)
                     	{
                       		resultsJD.dispose();
                        	OkB.requestFocus();
                     	}
             		});
         resultsPane.add(resultsOKB);

	} //END IF

    resultsJD.setLocation(330,320);  //move to right and down +x,+y
    resultsJD.setSize(new Dimension(200, 250));  //small dialog
    resultsJD.setVisible(true);

}//END METHOD

/**
 * Returns true when the trimmed site number contains '700' anywhere, so both '700' and '1700'
 * match and '070' does not. Null counts as blank and returns false.
 */
private boolean centralOffice(String schoolNum) {
	if (schoolNum==null) schoolNum = "";
	schoolNum = schoolNum.trim();
	int sevenHundI = schoolNum.indexOf("700", 0);
	if (sevenHundI > -1) return true;
 	return false;
}
//<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
boolean validateDates() {
	// Checks and normalises both date fields, writes the normalised text back, and stores it in
	// startDateS and endDateS. Each date goes through formatDate and then MiscFunctions.makeDate
	// with '/', 11, 8 and 9. A blank date or a conversion exception shows a message and returns
	// false, and checkDateRange then rejects a start date later than the end date.
	try {
		 //start date
		String tempDateS = this.transStartDateT.getText();
		if (tempDateS==null) tempDateS = "";
		tempDateS = tempDateS.trim();
		if (tempDateS.equals("")) {
			transStartDateT.setText(this.todayS);
			tempDateS = todayS;
			 myDialog = new showDialog(miscPane,"Start date MUST can not be blank!!!");
			return false;
		}

		String newStartDateS = "";
		try {
			// formatDate turns 'mm/dd/yy' or 'mmddyy' into 'yyyy/mm/dd' before makeDate reformats
			// it.
			String formattedDateS = formatDate(tempDateS);
			newStartDateS = MiscFunctions.makeDate(formattedDateS,"/",11,8,9);
		}
		catch (Exception datesEx1) {
			myDialog = new showDialog(mainPane,"Please re-enter a valid start date using slashes '/'");
			System.out.println("Exception datesEx1 is: "+datesEx1);
			return false;
		}

		transStartDateT.setText(newStartDateS);

		startDateS = this.transStartDateT.getText();
		if (startDateS==null) startDateS = "";
		startDateS = startDateS.trim();

		//end date
			tempDateS = transEndDateT.getText();
			if (tempDateS==null) tempDateS = "";
			tempDateS = tempDateS.trim();

			if (tempDateS.equals("")) {
				transEndDateT.setText(this.todayS);
				tempDateS = this.todayS;
			 myDialog = new showDialog(miscPane,"End date MUST can not be blank!!!");
				return false;
			}

			String newEndDateS = "";
			try {
				String formattedDateS = formatDate(tempDateS);
				newEndDateS = MiscFunctions.makeDate(formattedDateS,"/",11,8,9);
			}
			catch (Exception datesEx2) {
				myDialog = new showDialog(mainPane,"Please re-enter a valid end date using slashes '/'");
				System.out.println("Exception datesEx2 is: "+datesEx2);
				return false;
			}

			transEndDateT.setText(newEndDateS);

			// checkDateRange reads both fields again, so each field must already hold its
			// normalised text.
			boolean dateRangeOKB = checkDateRange();
			if (!dateRangeOKB) return false;
			endDateS = this.transEndDateT.getText();

			if (endDateS==null) endDateS="";
			endDateS = endDateS.trim();

			return true;
		} 
	catch (Exception datesEx3) {
			myDialog = new showDialog(mainPane,"Unable to validate dates");
			System.out.println("Exception datesEx3 is: "+datesEx3);
			return false;
	}
}
//<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
public void setSetupOptions(JTextField DateFrom,
                            JTextField DateTo,
                            JComboBox School,
                            JTextField drivePath,
                            JTextField NDegRate,
                            JTextField degRate,
                            JTextField certDegRate,
                            JTextField nTeaRate,
                            JTextField hoursDay,
							JRadioButton dateAudB)
{
	    // Copies the dialog values into the my*S fields, trims them, and rewrites setupPATH with
	    // one key=value line per option. Empty dates are saved as NO_VALUE and other empty options
	    // as 'Key='. If setupPATH does not exist, a dialog is shown and nothing is written.
	    // myDegLevS has no dialog field and is written with whatever value it already holds.
	    dateFrom  = DateFrom.getText();
		dateTo    = DateTo.getText();
        String schoolS = (String)School.getSelectedItem();
        if (schoolS==null) schoolS = "";
        schoolS = schoolS.trim();

		// Keeps only the code part of the combo entry, so '0101 - Some School' gives '0101' and
		// the blank central-office entry gives ''.
		school = this.getComboBoxCode(schoolS);

        myDrivePathS = drivePath.getText();

        //audit
        if (dateAudB.isSelected()) myDateRngAudS = "Y";
        else myDateRngAudS = "N";

        myNDegRateS = NDegRate.getText();
        myDegRateS = degRate.getText(); 
        myCertDegRateS = certDegRate.getText(); 
        myNTeaRateS = nTeaRate.getText(); 
        myHoursDayS = hoursDay.getText();

        //--------remove blanks from data------------------------------------

        if ( (dateFrom != null) && (!dateFrom.equals("")) ) dateFrom = dateFrom.trim();
        else dateFrom = "";
        if ( (dateTo != null) && (!dateTo.equals("")) ) dateTo = dateTo.trim();
        else dateTo = "";
        if ( (school != null) && (!school.equals("")) ) school = school.trim();
        else school = "";
        if ( (myDrivePathS != null) && (!myDrivePathS.equals("")) ) myDrivePathS = myDrivePathS.trim();
        else myDrivePathS = "";
        if ( (myDateRngAudS != null) && (!myDateRngAudS.equals("")) ) myDateRngAudS = myDateRngAudS.trim();
        else myDateRngAudS = "";
        if ( (myDegLevS != null) && (!myDegLevS.equals("")) ) myDegLevS = myDegLevS.trim();
        else myDegLevS = "";
        if ( (myNDegRateS != null) && (!myNDegRateS.equals("")) ) myNDegRateS = myNDegRateS.trim();
        else myNDegRateS = "";
        if ( (myDegRateS != null) && (!myDegRateS.equals("")) ) myDegRateS = myDegRateS.trim();
        else myDegRateS = "";
        if ( (myCertDegRateS != null) && (!myCertDegRateS.equals("")) ) myCertDegRateS = myCertDegRateS.trim();
        else myCertDegRateS = "";
        if ( (myNTeaRateS != null) && (!myNTeaRateS.equals("")) ) myNTeaRateS = myNTeaRateS.trim();
        else myNTeaRateS = "";
        if ( (myHoursDayS != null) && (!myHoursDayS.equals("")) ) myHoursDayS = myHoursDayS.trim();
        else myHoursDayS = "";
        if ( (myEmpClassS != null) && (!myEmpClassS.equals("")) ) myEmpClassS = myEmpClassS.trim();
        else myEmpClassS = "";

    File file = new File(this.setupPATH);
    if (!file.exists()) {
    	myDialog = new showDialog(mainPane,"Setup file named: "+setupPATH+" does not exist - contact PAMS");
    	System.out.println("Could not find setup file named: "+setupPATH);
    	return;
    }

    try    {  //create the file process
        // Opening the FileWriter truncates the file, so every key is written again, including the
        // ones not edited in the dialog.
        PrintWriter outFile = new PrintWriter(new FileWriter(file), true);

        if ( (dateFrom != null) && (!dateFrom.equals("")) ) outFile.println("DateFrom=" + dateFrom);
        else outFile.println("DateFrom=" + NO_VALUE);

        if ( (dateTo != null) && (!dateTo.equals("")) ) outFile.println("DateTo=" + dateTo);
        else outFile.println("DateTo=" + NO_VALUE);

        if ( (school != null) && (!school.equals("")) ) outFile.println("School=" + school);
        else outFile.println("School=");

        if ( (myDrivePathS != null) && (!myDrivePathS.equals("")) ) outFile.println("OutPath=" + myDrivePathS);
        else outFile.println("OutPath=");

        if ( (myDateRngAudS != null) && (!myDateRngAudS.equals("")) ) outFile.println("DateRange=" + myDateRngAudS);
        else outFile.println("DateRange=");

        if ( (myDegLevS != null) && (!myDegLevS.equals("")) ) outFile.println("DegLev=" + myDegLevS);
        else outFile.println("DegLev=");

        if ( (myNDegRateS != null) && (!myNDegRateS.equals("")) ) outFile.println("NDegRate=" + myNDegRateS);
        else outFile.println("NDegRate=");

        if ( (myDegRateS != null) && (!myDegRateS.equals("")) ) outFile.println("DegRate=" + myDegRateS);
        else outFile.println("DegRate=");

        if ( (myCertDegRateS != null) && (!myCertDegRateS.equals("")) ) outFile.println("CertDegRate=" + myCertDegRateS);
        else outFile.println("CertDegRate=");

        if ( (myNTeaRateS != null) && (!myNTeaRateS.equals("")) ) outFile.println("NTeaRate=" + myNTeaRateS);
        else outFile.println("NTeaRate=");

        if ( (myHoursDayS != null) && (!myHoursDayS.equals("")) ) outFile.println("Hours=" + myHoursDayS);
        else outFile.println("Hours=");

        if ( (myEmpClassS != null) && (!myEmpClassS.equals("")) ) outFile.println("EmpClass=" + myEmpClassS);
        else outFile.println("EmpClass=");

        outFile.close();
   } //END OF TRY
   catch (Exception e) {
	   // A write failure returns silently, leaving whatever part of the file had been written.
	   return;
    }
 }//END METHOD
//<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	private String getSchoolNumber()
	{
		String s = "";

		s+=schoolNumS;

		if ( MiscFunctions.isEmptyOrNull(s) ) s="";

		return s;
	}

	/**
	 * Converts common date spellings to 'yyyy/mm/dd' text. Dashes become slashes, and a two-digit
	 * year of 50 or less gets '20' in front while one above 50 gets '19'. With slashes, 'mm/dd/yy'
	 * becomes 'mm/dd/20yy' and then '20yy/mm/dd'; a value whose third character is not '/' keeps
	 * its order. Without separators, 'mmddyy' or 'mmddyyyy' becomes 'yyyy/mm/dd'. Blank input
	 * returns '', and input under six characters is returned unchanged.
	 */
	public String formatDate(String date)
	{
		if ((date == null) || ("".equals(date.trim()))) {
			return "";
		}
		if (date.length() < 6) {
			return date;
		}
		if (date.indexOf("-") != -1)
		{
			// replace already swaps every dash, so this loop body runs only once.
			while(date.indexOf("-") != -1) {
				date = date.replace('-', '/');
			}
		}
		if (date.indexOf("/") != -1)
		{
			if (date.length() < 10)
			{
				if (date.length() < 8) {
					return date;
				}
				// Functions.atoi reads the two year digits, so 50 maps to 2050 and 51 maps to
				// 1951.
				int tint = Functions.atoi(date.substring(6, 8));
				if (tint <= 50) {
					date = date.substring(0, 6) + "20" + date.substring(6, 8);
				} else {
					date = date.substring(0, 6) + "19" + date.substring(6, 8);
				}
			}
			// Moves the year in front: 'mm/dd/yyyy' becomes 'yyyy/mm/dd'.
			if ("/".equals(date.substring(2, 3))) {
				date = date.substring(6, 10) + "/" + date.substring(0, 5);
			}
		}
		else
		{
			String tstr = "";
			if (date.length() == 8) {
				tstr = date.substring(4, 8);
			} else {
				tstr = date.substring(4, 6);
			}
			int tint = Functions.atoi(tstr);
			if (tstr.length() != 4) {
				if (tint <= 50) {
					tstr = "20" + tstr;
				} else {
					tstr = "19" + tstr;
				}
			}
			date = tstr + "/" + date.substring(0, 2) + "/" + date.substring(2, 4);
		}
		return date;
	}
//<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
  public boolean checkDateRange() {

	  // Reads both fields and returns true when either is blank. Otherwise each date is parsed as
	  // 'yyyy/mm/dd' (year at 0-4, month at 5-7, day from 8), falling back to 'mm/dd/yyyy'. If the
	  // start is after the end, a message is shown and false is returned; equal dates pass. A date
	  // that parses in neither form leaves its calendar null, and the comparison's exception
	  // produces the 'Error Checking dates' message and false.
	  startDateS = transStartDateT.getText();
	  if (startDateS==null) startDateS = "";
	  startDateS = startDateS.trim();

	  endDateS = transEndDateT.getText();
	  if (endDateS==null) endDateS = "";
	  endDateS = endDateS.trim();

	  if (startDateS.equals("") || endDateS.equals("")) return true;

      GregorianCalendar startD = null;
      GregorianCalendar endD = null;

      try {
		   startD = new GregorianCalendar(Integer.parseInt(startDateS.trim().substring(0,4)),
	                                      (Integer.parseInt(startDateS.trim().substring(5,7))-1),
		                                  Integer.parseInt(startDateS.trim().substring(8))
		                                 );
	  }
	  catch (Exception createstartcalEx) {
	      try {
			   startD = new GregorianCalendar(Integer.parseInt(startDateS.trim().substring(6)),
	                                          (Integer.parseInt(startDateS.trim().substring(0,2))-1),
		                                      Integer.parseInt(startDateS.trim().substring(3,5))
		                                     );
		  }
	      catch (Exception createstartcalEx2) {
			  System.out.println("exception createstartcalEx2 is:  "+createstartcalEx2);
	      }

	  }

      try {
		   endD = new GregorianCalendar(Integer.parseInt(endDateS.trim().substring(0,4)),
	                                      (Integer.parseInt(endDateS.trim().substring(5,7))-1),
		                                  Integer.parseInt(endDateS.trim().substring(8))
		                                 );
	  }
	  catch (Exception createstartcalEx) {
	      try {
			   endD = new GregorianCalendar(Integer.parseInt(endDateS.trim().substring(6)),
	                                          (Integer.parseInt(endDateS.trim().substring(0,2))-1),
		                                      Integer.parseInt(endDateS.trim().substring(3,5))
		                                     );
		  }
	      catch (Exception createstartcalEx21) {
			  System.out.println("exception createstartcalEx21 is:  "+createstartcalEx21);
	      }
	  }

	  try {
		  if (startD.after(endD)) {
		 	  myDialog = new showDialog(miscPane,"Start date MUST be earlier (or same day) as end date");
		 	  return false;
		  }
		  else
 	        return true;
	  }

	  catch (Exception comparedates1)
	  {
	 	 System.out.println("exception comparedates1 is:  "+comparedates1);

	 	 myDialog = new showDialog(miscPane,"Error Checking dates.\n\nERROR:\n\n"+comparedates1.toString(),true);
	 	 return false;
	  }

  }
//<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
void schoolCB_focusLost() {

	// Keeps userSelSchS in step with the combo so the totals sheet prints the chosen code.
	// getTransactions reads the combo directly instead.
	try {
		String selSchoolS = (String)this.schoolCB.getSelectedItem();
		if (selSchoolS==null) selSchoolS = "";
		selSchoolS = selSchoolS.trim();
 		String selSchNumS = this.getComboBoxCode(selSchoolS);
 		if (selSchNumS==null) selSchNumS = "";
 		selSchNumS = selSchNumS.trim();
 		this.userSelSchS = selSchNumS;
 	} 
	catch (Exception schEx) {
 	    System.out.println("schEx is: "+schEx+" - in 'schoolCB_focusLost'");
 	    }
}
//<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
void dateT_focusGained(JTextField dateT, String titleS) {
	// The first focus gain opens GetADate with the field's current text and sets enteredGetADate.
	// The next gain copies UsersInputDate into the field, reformats it through FormatDate and
	// makeDate, and clears the flag. Because both date fields share the flag, a gain on the other
	// field in between is treated as the return from the picker.
	try {
  		 if (this.enteredGetADate==false) {
  		    this.enteredGetADate = true;
			String usersDateValS = dateT.getText();
			if (usersDateValS == null) usersDateValS = "";
			usersDateValS = usersDateValS.trim();
			this.newDate = new pams.misc.GetADate(usersDateValS,titleS);
  		 }
  		 else {
			enteredGetADate = false;
			String dateS = this.newDate.UsersInputDate;
			if (dateS == null) dateS = "";
			dateT.setText(dateS);
			String tempDateS = dateT.getText().trim();

        	if (tempDateS==null) tempDateS = "";
		    FormatDate formatDate = new FormatDate(tempDateS);
		    String formattedDateS = formatDate.returnFormattedDate;

			dateS = pams.misc.MiscFunctions.makeDate(formattedDateS,"/",11,8,9);
			dateT.setText(dateS);

  		 }

	}
	catch(Exception dateEx) {
		System.out.println("dateEx is: "+dateEx+" - in 'dateT_focusGained'");
        System.out.println("Unable to set date using GetADate");
	}
  }//END METHOD
//<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
  void dateT_focusLost(JTextField dateT) {return;}
//<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
Vector getSchools() {
	// Builds combo entries of the form 'number - name' from the sponsor rows for the system year
	// and district, sorted by name. Failures show a dialog and return the entries collected so
	// far.
	Vector schoolsV = new Vector();

	// Only central-office sites get the leading blank entry that stands for all schools.
	if (centralOffice(mySchoolS)) schoolsV.addElement(" ");

	try {
		String nextSchNumS = "";
		String nextSchNameS = "";

		String queryS = "select spyear, spschool, spname from ";
    	// The year and district are placed into the query text as they are.
    	queryS += "sponsor where spyear = '"+mySchYrS+"'";
    	queryS += " AND spdistrict = '"+schoolDistS+"'";
    	queryS += " order by spname";
    	ResultSet resSponsorRdbRS = null;
    	try {
			resSponsorRdbRS = dl.executeQuery(queryS, false);
    	}
    	catch (Exception rsEx) {
    		myDialog = new showDialog(mainPane,"Unable to get school from sponsor file.\n"+"Problem with the query.\nContact your system administrator !!!");
    		System.out.println("rsEx is: "+rsEx+" - in 'getSchools'");
    		System.out.println("queryS is: "+queryS);
    		return schoolsV;
    	}

    	try {
			resSponsorRdbRS.first();

			if (resSponsorRdbRS.first()) {
				do {
  				  nextSchNumS = resSponsorRdbRS.getString("spschool");
  				  if (nextSchNumS==null) nextSchNumS = "";
  				  nextSchNumS = nextSchNumS.trim();

  				  nextSchNameS = resSponsorRdbRS.getString("spname");
  				  if (nextSchNameS==null) nextSchNameS = "";
  				  nextSchNameS = nextSchNameS.trim();

  				  // In a do-while, continue jumps to the next() test, so a skipped row still moves
  				  // the cursor on. A site that is not central office gets only its own school and
  				  // stops at the first match; a central office gets every school.
  				  if (nextSchNumS.equals("") || nextSchNameS.equals("")) continue;
                  if (!centralOffice(mySchoolS)) {
                      if (nextSchNumS.equals(mySchoolS)) {
                       	schoolsV.addElement(nextSchNumS+" - "+nextSchNameS);
                      	break;
                      }
                  }
                  else {
                  	schoolsV.addElement(nextSchNumS+" - "+nextSchNameS);
				  }
				} while (resSponsorRdbRS.next());
			}


		}

		catch (Exception processRSEx) {
    		myDialog = new showDialog(mainPane,"Unable to get schools for selection.\nContact your system administrator !!!");
    		System.out.println("processRSEx is: "+processRSEx+" - in 'getSchools'");
		}

    	return schoolsV;
	}

	catch (Exception e) {
		myDialog = new showDialog(mainPane,"Unable to get school numbers.\nContact your system administrator !!!");
		System.out.println("Exception e is: "+e+" in - getSchools");
		return schoolsV;
	}
  }
//<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
public String getComboBoxCode(String comboBoxValueS) {

	// Returns the text before the first space of the trimmed entry. An entry with no space returns
	// '' even when it is not empty, so '0101 - Name' gives '0101' but '0101' alone gives ''.
	try {
	if (comboBoxValueS==null) comboBoxValueS = "";
	comboBoxValueS = comboBoxValueS.trim();
	int spcLocI = comboBoxValueS.indexOf(" ", 0);

	if (spcLocI > -1) {
	    comboBoxValueS = comboBoxValueS.substring(0, spcLocI);
	    if (comboBoxValueS==null) comboBoxValueS = "";
	   	comboBoxValueS = comboBoxValueS.trim();
		return comboBoxValueS;
    	}
	else return "";
	}
	catch (Exception codesEx) {
		System.out.println("codesEx is: "+codesEx+" - in 'getComboBoxCode'");
		System.out.println("returning blank");
		return "";
	}
}
//<<<<<<<<<<<<<<<<<<<<<<<<<

public static void registerComboFocusListener(JComboBox box, FocusListener listener)
{
	// Adds the listener to the combo's editor component. Under the Metal look and feel it also
	// adds it to the MetalComboBoxButton child and returns; otherwise, or if Metal has no such
	// button, it adds it to the combo itself. With no look and feel set, only the editor gets the
	// listener.
	Component editor = box.getEditor().getEditorComponent();
        editor.addFocusListener(listener);

       //PATCH FOR METAL L&F
       LookAndFeel currentLAF = null;

       if ( (currentLAF = UIManager.getLookAndFeel()) != null)
       {
           if (currentLAF.getID().equals("Metal"))
           {
               Component[] comboComponents = box.getComponents();
               int i;

               for ( i = 0; i < comboComponents.length; i++)
               {
                   if (comboComponents[i] instanceof MetalComboBoxButton)
                   {
                       comboComponents[i].addFocusListener(listener);
                       //END METAL PATCH

                       return;
                   }
               }
           }
           //NON-METAL L&F
           box.addFocusListener(listener);
       }
       return;
}
//<<<<<<<<<<<<<<<<<<<<<<<

    class sServicesTableModel extends AbstractTableModel
	{
      /**
       * Uses the array passed in directly, so table edits land in it. The headers array only sets
       * the column count, because column names are fixed as 'From:' and 'To:'.
       */
      private Object[][] data;
      private Object[] headers;

      public sServicesTableModel(Object[][] d, Object[] head) {
         data = d;
         headers=head;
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

      public void setValueAt(Object newVal, int row, int col) {
        data[row][col] = newVal;
      }

      public Class getColumnClass(int col) {
        return Object.class;
      }

      public String getColumnName(int col) {
        if (col==0) return "From:";
        else if (col==1) return "To:";
        else return null;
      }

      /**
       * Only the 'To' column can be edited, because the 'From' column comes from the code list.
       */
      public boolean isCellEditable(int row, int col) {
        if (col==1)
          return true;
        else
          return false;
      }

    }
//<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	 void getTransactions() {
		 // Runs two queries and leaves the results in transactionsRS and empmasterrecsRS for
		 // writeToFile. The attendance query takes the district's rows whose start date lies
		 // between the two date fields, optionally narrowed to one school. The employee query
		 // reads personalinfo when HR is used, or empsub rows with no esempenddate1. A failure or
		 // an empty result shows a message and sets transSelErrB.
		 try {
		 	transSelErrB = false;
		 	String mysDateS = transStartDateT.getText();
			String myeDateS = transEndDateT.getText();
			String cmbSchoolS = (String)this.schoolCB.getSelectedItem();
  			if (cmbSchoolS==null) cmbSchoolS = "";
  			cmbSchoolS = cmbSchoolS.trim();
  			// This local variable hides the field of the same name, so the field is not changed
  			// here.
  			String userSelSchS = getComboBoxCode(cmbSchoolS);
  			if (userSelSchS==null) userSelSchS = "";
  			userSelSchS = userSelSchS.trim();
  			String myEmpClassToSelS = "";
				  String queryS = "";

			  queryS = "select etteassn, etstaffid, etsdate, etedate, etsubssn, ";
			  queryS += "etsubid, etrcode, etdays, ethrs, etschool, ";
			  queryS += "etlname, etfname, etsublname, etsubfname, ";
			  queryS += "recnum, etdistrict, etchar0, etchar1, etchar2, etchar3 ";
		 	  queryS += "FROM empt0001 ";
		 	  queryS += "WHERE ";
		 	  queryS += "etdistrict = '"+schoolDistS+"' ";

			// A site that is not central office filters to the chosen school. A central office
			// filters only when the chosen code is not itself a central-office code, so choosing
			// blank or a code containing '700' gives every school in the district.
			if (!centralOffice(mySchoolS)) {
				if (!userSelSchS.equals("")) queryS += " AND etschool = '"+escapeSqlText(userSelSchS)+"' ";
			}
			else {
				if (!userSelSchS.equals("")) {
					if (!centralOffice(userSelSchS)) { if (!userSelSchS.equals("")) queryS += " AND etschool = '"+escapeSqlText(userSelSchS)+"' ";}
				}
			}

			// The date field texts go into the filter as they are after validateDates has
			// normalised them. Values pass through escapeSqlText first.
			queryS += "and (etsdate >= '"+escapeSqlText(mysDateS)+"' AND etsdate <= '"+escapeSqlText(myeDateS)+"') ";
			// Equal transactions end up adjacent in this order, so the previous-row comparison in
			// writeToFile can catch them.
			queryS += "order by etteassn, etstaffid, etsdate, etrcode, etsubssn, etsubid, etschool";

		 try {
				System.out.println("in method 'getTransactions()' of claytonPayrollExport");
				System.out.println("query to fetch staff attendance records is:  "+queryS);
			 transactionsRS = dl.executeQuery(queryS, true);
	}// END TRY
	catch (Exception rsEx) {
	                   		myDialog = new showDialog(mainPane,"Unable to execute the query to get the transactions.\n"+"Problem with the query.\nContact your system administrator !!!");
	                   		System.out.println("Exception rsEx is: "+rsEx+" - in 'getTransactions'");
	                   		System.out.println("queryS is: "+queryS);
	                   		transSelErrB = true;
	                   		return;
	                   	}

	try {
		if (transactionsRS==null) {
				  myDialog = new showDialog(mainPane,"No transactions were selected.");
				  transSelErrB = true;
				  return;
		}

		// An empty result still goes on to the employee query, but the flag set here stops the
		// export afterwards.
		if (!transactionsRS.first()) {
				  myDialog = new showDialog(mainPane,"No transactions were selected.");
				  transSelErrB = true;
		}
	} 
	catch (Exception processRsEx) {
			   myDialog = new showDialog(mainPane,"No transactions were selected.\nPossible problem with the query."+"\nContact your system administrator !!!");
			   System.out.println("In 'getTransactions' - Exception processRsEx is: "+processRsEx);
			   System.out.println("In 'getTransactions' - queryS is: "+queryS);
			   transSelErrB = true;
	}

			  queryS = "";
			  if (usingHRBool) {
			  	queryS = "select pejobclass, pessn, pesid ";
			  	queryS += "FROM personalinfo WHERE ";
			  	queryS += "pedistrict = '"+this.schoolDistS+"' ";
  			  }
  			  else {
  			  	queryS = "select esempcode, esempclass, esedlevel, esssn, esstaffid, ";
  			  	queryS += "escertno ";
  			  	queryS += "FROM empsub WHERE ";
  			  	queryS += "esdistct = '"+this.schoolDistS+"' ";
  			  	queryS += "and esempenddate1 is null ";
  			  }

	try {
			System.out.println("EMPLOYEES:  in method 'getTransactions()' of claytonPayrollExport");
		System.out.println("query to fetch staff demographics records is:  "+queryS);
		// Without HR, the empsub query passes usecOfficeBool as the second argument; with HR it
		// passes true, like the attendance query.
		if (!usingHRBool) empmasterrecsRS = dl.executeQuery(queryS, usecOfficeBool);
		else empmasterrecsRS = dl.executeQuery(queryS, true);
	}// END TRY
	catch (Exception rsEx) {
	                   		myDialog = new showDialog(mainPane,"Unable to execute the query to get the master records.\n"+"Problem with the query.\nContact your system administrator !!!");
	                   		System.out.println("EMPLOYEES:  Exception rsEx is: "+rsEx+" - in 'getTransactions'");
	                   		System.out.println("queryS is: "+queryS);
	                   		transSelErrB = true;
	                   		return;
	                   	}

	try {
			if (empmasterrecsRS != null)
			{
				if(!empmasterrecsRS.first())
		 		{
				  myDialog = new showDialog(mainPane,"No employee master records were selected.");
				  transSelErrB = true;
		 		}
			}
		 	else
		 	{
            	 myDialog = new showDialog(mainPane,"No employee master records were selected.");
				  transSelErrB = true;
			}

		} catch (Exception processRsEx) {
					   myDialog = new showDialog(mainPane,"No transactions were selected.\nPossible problem with the query."+"\nContact your system administrator !!!");
					   System.out.println("In 'getTransactions' - Exception processRsEx is: "+processRsEx);
					   System.out.println("In 'getTransactions' - queryS is: "+queryS);
					   transSelErrB = true;
		}



	} catch (Exception transAllEx) {
				myDialog = new showDialog(mainPane,"Unable to get the atnd/employee master records.\n"+"Error is: \n"+transAllEx.toString());
		        System.out.println("Exception transAllEx is: "+transAllEx+" - in 'getTransactions'");
				transSelErrB = true;
		        return;
	}
}//END 'getTransactions'METHOD

	//doubles quotes and backslashes so the value stays inside its SQL string literal
	private static String escapeSqlText(String valueS) {
		// Backslashes are doubled before quotes, so the quote step adds no backslashes. A null
		// value gives '', and it's becomes it''s.
		if (valueS == null) return "";
		return valueS.replace("\\", "\\\\").replace("'", "''");
	}

//////////////////////////////////////////////////////////////////////////////
  public void writeToFile() {

    // Writes one fixed-width line per accepted transaction to the path in MapDriveT and collects
    // error rows for the report. It first requires both result sets to be non-empty and a path to
    // be set. Each transaction is checked for a missing staff member, zero days and hours, a
    // missing sub, a repeat of the previous row, and optionally days against the date range.
    // Errors 1 to 4 add an error row and skip the line; error 5 adds an error row but the line is
    // still written.
    String newpath = this.MapDriveT.getText();
	String postGresFormattedDateS = "";
    String usersHrsInDayS = this.hrsInDayT.getText();
    if (usersHrsInDayS==null) usersHrsInDayS = "0";
    usersHrsInDayS = usersHrsInDayS.trim();

    try {
		 if (transactionsRS==null) {
		 	System.out.println("transactionsRS is null");
		 	myDialog = new showDialog(mainPane,"Transaction's result set is empty.\nUnable to create the export file");
		 	return;
		 }
		 else if (!transactionsRS.first())
		  {
		 	 System.out.println("transactionsRS is null");
		 	 myDialog = new showDialog(mainPane,"Transaction's result set is empty.\nUnable to create the export file");
		 	 return;
		 }
	}
	catch (Exception testtrans) {
	 System.out.println("exception testtrans is:  "+testtrans);
		 	 myDialog = new showDialog(mainPane,"Problem checking for transactions.\nUnable to create the export file");
		 return;
    }

	try {
		 if (empmasterrecsRS==null) {
		 	System.out.println("empmasterrecsRS is empty");
		 	myDialog = new showDialog(mainPane,"Employee master result set is empty.\nUnable to create the export file");
		 	return;
		 }
		 else if (!empmasterrecsRS.first())
		  {
		 	 System.out.println("empmasterrecsRS is empty");
		 	 myDialog = new showDialog(mainPane,"Employee master result set is empty.\nUnable to create the export file");
		 	 return;
		 }
	}
	catch (Exception testempmast) {
	 System.out.println("exception testempmast is:  "+testempmast);
		 	 myDialog = new showDialog(mainPane,"Problem checking for employee master records.\nUnable to create the export file");
		 return;
  }

  //CHECK PATH
  if (!MiscFunctions.nullCheck(newpath))
  {
	  myDialog = new showDialog(mainPane,"ERROR - The path to create the export file is empty.");
	  System.out.println("The path is empty.");
	  return;
  }

  Vector v = new Vector();
  String[] columnNames = null;
  String tstr = "";

  Vector singleRowV = new Vector();

  // Defaults for the error row fields. The report legend explains 'unk' as an unknown value.
  String errssnS = "unk",
			   errstaffidS = "unk",
			   errsdateS = "unk",
			   erredateS = "unk",
			   errfullNameS = "unk",
			   errdaysS = "unk",
			   errreasonS = "unk",
			   errschoolS = "unk",
			   errSubSsnS = "unk",
			   errSubIdS = "unk",
			   errsFoundS = "";
  String myStaffIdS = "",
		   myOutputDayS = "",
		   outDateS = "",
		   outEDateS = "",
		   commentsBothNamesS = "",
		   commentsTeaNameS = "",
		   commentsSubNameS = "",
		   tealnameS = "",
		   teafnameS = "",
		   sublnameS = "",
		   subfnameS = "",
		   lastStaffSsnS = "",
		   lastStaffIdS = "",
		   lastSdateS = "",
		   lastRcodeS = "",
		   lastSubSsnS = "",
		   lastSubIdS = "",
		   lastschnumS = "",
		   querySubssnS = "",
		   querySubidS = "",
		   queryStaffssnS = "",
		   queryStaffidS = "",
		   nameQueryS = "",
		   rcodeLineS = "",
		   tempStaffidS = "",
		   tempSdateS = "";

   float usersHrsInDayF = 0,
			  convertedDaysF = 0,
			  errdaysF = 0;

   String edLevS="", certNoS="";

    try{ //get initial column names
       // Output order of each line. Widths are 9, 9, 6, 2 and 6, then 100 for the four names and 9
       // for the sub ssn. The employee code and class add 1 and 6, written under 'esempclass', and
       // the end date adds 6, giving 154 characters before the newline.
       columnNames = new String[] {"etschool", "etteassn", "etsdate", "etrcode", "etdays", "comments","etsubssn",
       "esempcode", "esempclass", "etedate"};

       if (columnNames==null) {
           myDialog = new showDialog(mainPane,"Unable to create export file's headers");
           System.out.println("Returning b/c columnNames is null");
           fileErrorB = true;
           return;
       }
  } 
  catch (Exception eee) {
  	 	myDialog = new showDialog(mainPane,"Unable to create export file's headers");
  		fileErrorB = true;
        System.out.println(eee);
        return;
    }

	try {
		// FileWriter replaces any existing file at this path.
		pw = new PrintWriter(new FileWriter(newpath));
	} catch (Exception eee) {
 	 	myDialog = new showDialog(mainPane,"Path to place export files is NOT found\nPath used > "+newpath);
 		fileErrorB = true;
		System.out.println(eee);
		return;
	}

    try {
	    if (!transactionsRS.first())  {//go to first
            myDialog = new showDialog(mainPane,"No transactions were selected for integration !!!");
            System.out.println("Cannot access transactionsRS.first()");
        return;
        }
      
	boolean subErrorB = false,
		 staffErrorB = false;

    // recCntrI, ttlErrorsI and ttlDollarAmtF start again at zero for each export, but
    // errorStaffRowsV, daysHashF and hoursHashF are not cleared here.
    recCntrI = 0;

    String nextStaffIdS = "",
		     nextStaffSsnS = "",
           nextSchS = "",
           nextSdateS = "",
           nextDaysS = "",
           nextRcodeS = "",
           nextSubIdS = "",
           nextSubSsnS = "";

    ttlErrorsI = 0;
    ttlDollarAmtF = 0;

	ResultSet nameRS = null;

    boolean dupRecB, daysHrsB, dateRangeB;
    String getSubInfoQuery, getStaffInfoQuery;
    int testEmpEdLevI;

    try {
    	transactionsRS.first();
    	dupRecB = false;
    	daysHrsB = false;
    	dateRangeB = false;

    	getSubInfoQuery = "";
    	getStaffInfoQuery = "";
    	ResultSet transSubRS = null;
    	int testEmpClassI = 0;
    	testEmpEdLevI = 0;

  	 	boolean backupB = false;
    }
    catch (Exception firstEx) {
    	System.out.println("firstEx is: "+firstEx);
    	System.out.println("Unable to go to first record in transaction's list");
    	System.out.println("Probably no records were selected");
    	return;
    }

			// The label lets an error row use 'continue myErr', which jumps to the while
			// (transactionsRS.next()) test.
			myErr: do {

			   recCntrI++;

			   subErrorB = false;
			   staffErrorB = false;

			   ttlDaysF = 0;
			   ttlHoursF = 0;

			   //GET ALL OF RECORD FIELDS
			   getStaffRSFields(transactionsRS);

			   try {
				testEmpEdLevI = Functions.atoi(currEdLevS);
			   }
			   catch (Exception levEx) {
					System.out.println("ERROR: invalid education level:  "+currEdLevS+" in record #:  "+recCntrI);
					testEmpEdLevI = 0;
		       }

			   //VALIDATE STAFF

			   errsFoundS = "";
		   staffErrorB = false;
	           getStaffInfoQuery = "";

	           boolean empfoundB = false;

	           queryStaffssnS = "";
	           queryStaffidS = "";

				// The staff member is found only when some employee row has the same non-blank ssn
				// and id as the transaction. The scan restarts from first() for every transaction,
				// so the work grows with transactions times employees. In the empsub branch a
				// match also reloads code, class, education level and certificate number into the
				// curr* fields.
				try {
					queryStaffssnS = transactionsRS.getString("etteassn");
					if (queryStaffssnS == null) queryStaffssnS = "";
					queryStaffssnS = queryStaffssnS.trim();

					queryStaffidS = transactionsRS.getString("etstaffid");
					if (queryStaffidS == null) queryStaffidS = "";
					queryStaffidS = queryStaffidS.trim();

										if (usingHRBool) {
											try {
					          		  		if (empmasterrecsRS != null) {
												if (empmasterrecsRS.first()) {

					                   			  do {
					                   			  	String tssnS = empmasterrecsRS.getString("pessn");
 					                   			  	String tidS = empmasterrecsRS.getString("pesid");

							                   		 if (tssnS==null) tssnS = "";
							                   		 tssnS = tssnS.trim();
													 if (tidS==null) tidS = "";
													 tidS = tidS.trim();

							                   		 if (tssnS.equals("")) continue;
													 if (tidS.equals("")) continue;

							                   		 if (tssnS.equals(queryStaffssnS)) {
							                   			 if (tidS.equals(queryStaffidS)) {
							                   			  		empfoundB = true;
							                   			  		break;
							                   			    }
									                    }

							                   		 }while (empmasterrecsRS.next());
												}
												else empfoundB = false;
				                          	}
				                          	else empfoundB = false;

	                   	} // END TRY

	                    catch (Exception queryCreateEx)
	                    {
	                   		System.out.println("HR Exception queryCreateEx is: "+queryCreateEx);
	           			  	System.out.println("Unable to create the query to validate the staff in 'writetofile'");
	           			 	System.out.println("Unable to get staffssn and staffid from empmasterrecsRS");
	           			 	System.out.println("getStaffInfoQuery is: "+getStaffInfoQuery);

	           			 	staffErrorB = true;
	                    }
					}
					else {
											try {
					          		  		if (empmasterrecsRS != null) {
												if (empmasterrecsRS.first()) {

					                   			  do {
					                   			  	String tssnS = empmasterrecsRS.getString("esssn");
 					                   			  	String tidS = empmasterrecsRS.getString("esstaffid");

							                   		 if (tssnS==null) tssnS = "";
							                   		 tssnS = tssnS.trim();
													 if (tidS==null) tidS = "";
													 tidS = tidS.trim();

							                   		 if (tssnS.equals("")) continue;
													 if (tidS.equals("")) continue;

							                   		 if (tssnS.equals(queryStaffssnS)) {
							                   			 if (tidS.equals(queryStaffidS)) {
							                   			  		empfoundB = true;
							                   			  		currEmpCodeS = empmasterrecsRS.getString("esempcode");
							                   			  		if (currEmpCodeS==null) currEmpCodeS = "";
							                   			  		currEmpCodeS = currEmpCodeS.trim();

							                   			  		 currEmpClassS = empmasterrecsRS.getString("esempclass");
															 if (currEmpClassS==null) currEmpClassS = "";
															 currEmpClassS = currEmpClassS.trim();

							                   			  		 currEdLevS = empmasterrecsRS.getString("esedlevel");
															 if (currEdLevS==null) currEdLevS = "";
															 currEdLevS = currEdLevS.trim();

							                   			  		 currCertNoS = empmasterrecsRS.getString("escertno");
															 if (currCertNoS==null) currCertNoS = "";
															 currCertNoS = currCertNoS.trim();

							                   			  		break;
							                   			    }
							                   		  }

						                   		}while (empmasterrecsRS.next());
				                   	        }
				                   	        else empfoundB = false;
				                        }
				                        else empfoundB = false;

	                   	} // END TRY

	                    catch (Exception queryCreateEx)
	                    {
	                   		System.out.println("Exception queryCreateEx is: "+queryCreateEx);
	           			  	System.out.println("Unable to create the query to validate the staff in 'writetofile'");
	           			 	System.out.println("Unable to get staffssn and staffid from empmasterrecsRS");
	           			 	System.out.println("getStaffInfoQuery is: "+getStaffInfoQuery);

	           			 	staffErrorB = true;
	                    }
					}

				}

	            catch (Exception innerRSEx)
	            {
	                System.out.println("innerRSEx is: "+innerRSEx);
	                System.out.println("Unable to validate current transaction using getStaffInfoQuery: "+getStaffInfoQuery);
	                staffErrorB = true;

	            }

            	// An exception during the scan leaves empfoundB false, so it is reported as error
            	// 1 as well.
            	if (empfoundB==true) staffErrorB = false;
            	else staffErrorB = true;
            	if (staffErrorB==true) errsFoundS += "1";

            	//DAYS/HOURS
            	daysHrsB = false;

            	// getStaffRSFields copied etdays and ethrs into these totals, so a row with
            	// neither days nor hours gets digit 2.
            	if ((ttlDaysF == 0) && (ttlHoursF == 0)) {
	                System.out.println("ERROR: total days and hours are both zero in record #:  "+recCntrI);
				  	daysHrsB = true;
				  	errsFoundS+="2";
				}

				//VALIDATE SUBSTITUTE
		    subErrorB = false;
	            getSubInfoQuery = "";

	            querySubssnS = "";
	            querySubidS = "";
	            try    {
					  querySubssnS = transactionsRS.getString("etsubssn");
					  if (querySubssnS == null) querySubssnS = "";
					  querySubssnS = querySubssnS.trim();

					  querySubidS = transactionsRS.getString("etsubid");
					  if (querySubidS == null) querySubidS = "";
					  querySubidS = querySubidS.trim();
            }

            catch(Exception getquerysubfields) {
				  	System.out.println("exception getquerysubfields is:  "+getquerysubfields);
				  	querySubssnS = "";
				  	querySubidS = "";
            }


										// The sub check reuses empfoundB and the same scan,
										// matching on etsubssn and etsubid instead. Blank employee
										// rows are skipped, so a transaction with a blank sub ssn
										// or sub id can never match.
										empfoundB = false;

						try {
										if (usingHRBool) {
											try {
   	                   				if (empmasterrecsRS != null) {
											if (empmasterrecsRS.first()) {

	                   			  do {
	                   			  	String tssnS = empmasterrecsRS.getString("pessn");
 	                   			  	String tidS = empmasterrecsRS.getString("pesid");

					                   		 if (tssnS==null) tssnS = "";
					                   		 tssnS = tssnS.trim();
											 if (tidS==null) tidS = "";
											 tidS = tidS.trim();

					                   		 if (tssnS.equals("")) continue;
											 if (tidS.equals("")) continue;

					                   		 if (tssnS.equals(querySubssnS)) {
					                   			 if (tidS.equals(querySubidS)) {
					                   			  	empfoundB = true;
					                   			  	break;
					                   			 }
					                   		 }

								    		}while (empmasterrecsRS.next());
									    }
									  	else empfoundB = false;
								}
								else empfoundB = false;


	            } // END TRY
	            catch (Exception queryCreateEx)
	            {
	            	System.out.println("HR Exception queryCreateEx is: "+queryCreateEx);
	           		System.out.println("Unable to create the query to validate the sub in 'writetofile'");
	           		System.out.println("Unable to get subssn and subid from empmasterrecsRS");
	           		System.out.println("getSubInfoQuery is: "+getSubInfoQuery);

	           		subErrorB = true;
	            }
					}
					else {
											try {
   	                   				if (empmasterrecsRS != null) {
											if (empmasterrecsRS.first()) {

	                   			  do {
	                   			  	String tssnS = empmasterrecsRS.getString("esssn");
 	                   			  	String tidS = empmasterrecsRS.getString("esstaffid");

					                   		 if (tssnS==null) tssnS = "";
					                   		 tssnS = tssnS.trim();
											 if (tidS==null) tidS = "";
											 tidS = tidS.trim();

					                   		 if (tssnS.equals("")) continue;
											 if (tidS.equals("")) continue;

					                   		 if (tssnS.equals(querySubssnS)) {
					                   			 if (tidS.equals(querySubidS)) {
					                   			  	empfoundB = true;
					                   			  	break;
					                   			 }
					                   		 }

								    		}while (empmasterrecsRS.next());
									    }
									  	else empfoundB = false;
								}
								else empfoundB = false;


	            } // END TRY
	            catch (Exception queryCreateEx)
	            {
	            	System.out.println("Exception queryCreateEx is: "+queryCreateEx);
	           		System.out.println("Unable to create the query to validate the sub in 'writetofile'");
	           		System.out.println("Unable to get subssn and subid from empmasterrecsRS");
	           		System.out.println("getSubInfoQuery is: "+getSubInfoQuery);

	           		subErrorB = true;
	            }
					}
						}
						catch (Exception innerRSEx)
						{
							System.out.println("innerRSEx is: "+innerRSEx);
							System.out.println("Unable to validate current transaction using getSubInfoQuery: "+getSubInfoQuery);
							subErrorB = true;
						}


			if (empfoundB==true) subErrorB = false;
			else subErrorB = true;
			if (subErrorB==true) errsFoundS += "3";

            //DUPLICATE RECORD
            dupRecB = false;

            // Compares this row with the previous one on staff ssn, staff id, start date, reason,
            // sub ssn, sub id and school. The query's ORDER BY puts equal rows next to each other,
            // so every copy after the first gets digit 4 and is not written. The last* values
            // start blank, so the first row can only match when all of those fields are blank.
            if ( lastStaffSsnS.equals(currSsnS) && lastStaffIdS.equals(currStaffIdS)&& lastSdateS.equals(currSdateS) &&
		         lastRcodeS.equals(currRcodeS) && lastSubSsnS.equals(currSubSsnS) && lastSubIdS.equals(currSubIdS) &&
		         lastschnumS.equals(schnumS) )
            {
			   dupRecB = true;
			   errsFoundS+="4";
		    }

		    //CALENDAR ERROR
		    dateRangeB = false;
		    boolean dateRangeOKB = true;
		    // The audit is a warning, so only this check is optional and tied to the checkbox.
		    if  (dateRangeAuditB.isSelected()) {
			    	dateRangeOKB = checkDaysVsDateRange(ttlDaysF, ttlHoursF);
					if (dateRangeOKB==false) {
					   dateRangeB = true;
					   errsFoundS+="5";
		            }
		    }

			// The previous-row values are updated even for rows with errors, so a copy of a
			// rejected row is still flagged as a duplicate.
			lastStaffSsnS = currSsnS;
          	lastStaffIdS = currStaffIdS;
          	lastSdateS = currSdateS;
          	lastRcodeS = currRcodeS;
          	lastSubSsnS = currSubSsnS;
          	lastSubIdS = currSubIdS;
          	lastschnumS = schnumS;

          	//DAYS,DATE RANGE ERROR, OR SUBS
          	if (daysHrsB==true || dateRangeB==true ||
			    subErrorB==true || dupRecB==true || staffErrorB==true)
			{
				 // Builds an 11-element error row in the order BuildStaffHeader labels. Dates are
				 // normalised as in validateDates and shown as 'invalid' when that fails, and the
				 // name is cut to errNameLengthI characters.
				 errssnS = "unk";
 		            errsdateS = "unk";
		            erredateS = "unk";
            	   errfullNameS = "unk";
            	   errdaysS = "unk";
            	   errreasonS = "unk";
            	   errschoolS = "unk";
            	   errSubSsnS = "unk";
            	   errSubIdS = "unk";

            	 try
	           {
		  			      try {
						    errssnS = transactionsRS.getString("etteassn");
						}
		  			      catch (Exception ssnEx2) {
						   			System.out.println("ERROR: unable to get esssn for days comparison for record #: "+recCntrI);
						   			errssnS = "unk";
		  			      }

		  			      if (errssnS==null) errssnS = "";
		  			      errssnS = errssnS.trim();

	           		   errsdateS = transactionsRS.getString("etsdate");
		  			      if (errsdateS==null) errsdateS = "";
		  			      errsdateS = errsdateS.trim();

		  			      try {
			   			     String formattedDateS = formatDate(errsdateS);
							 errsdateS = MiscFunctions.makeDate(formattedDateS,"/",11,8,9);
						    }
						  catch (Exception datesEx1) {errsdateS = "invalid";}

	           		   erredateS = transactionsRS.getString("etedate");
		  			      if (erredateS==null) erredateS = "";
		  			      erredateS = erredateS.trim();

		  			      try {
			   			     String formattedDateS = formatDate(erredateS);
							 erredateS = MiscFunctions.makeDate(formattedDateS,"/",11,8,9);
						    }
						  catch (Exception datesEx1) {erredateS = "invalid";}

	           		   		errfullNameS = pams.misc.MiscFunctions.getFormattedName(currFnameS, currLnameS);
							if (errfullNameS==null) errfullNameS="";

			   		   try {
			   			   // substring throws when the name is shorter than errNameLengthI, and
			   			   // the empty catch keeps the whole name.
			   			   errfullNameS = errfullNameS.substring(0,errNameLengthI);  //truncate
			   		   }
			   		   catch (Exception nameEx) {}
					   errfullNameS = errfullNameS.trim();

					   errdaysS = transactionsRS.getString("etdays");
		  			      if (errdaysS==null) errdaysS = "";
		  			      errdaysS = errdaysS.trim();

					   errreasonS = transactionsRS.getString("etrcode");
					      if (errreasonS==null) errreasonS = "";
		  			      errreasonS = errreasonS.trim();

					   errschoolS = transactionsRS.getString("etschool");
			  		   if (errschoolS==null) errschoolS = "";
		  			   errschoolS = errschoolS.trim();

					   try {
					   	myStaffIdS = transactionsRS.getString("etstaffid");
					   	errSubIdS = transactionsRS.getString("etsubid");
					   	errSubSsnS = transactionsRS.getString("etsubssn");
					   }
					   catch (Exception staffEx) {
					   	System.out.println("staffEx is: "+staffEx);
					   	System.out.println("Days Comparison - Unable to get STAFFID for error report for days comparison in record #:  "+recCntrI);
					   }

					   if (myStaffIdS==null) myStaffIdS="";
					   myStaffIdS = myStaffIdS.trim();
					   if (errSubIdS==null) errSubIdS="";
					   errSubIdS = errSubIdS.trim();
					   if (errSubSsnS==null) errSubSsnS="";
					   errSubSsnS = errSubSsnS.trim();

			           singleRowV = new Vector();
			           singleRowV.addElement(errfullNameS);
			           singleRowV.addElement(errssnS);
			           singleRowV.addElement(myStaffIdS);
			           singleRowV.addElement(errsdateS);
			           singleRowV.addElement(erredateS);
			           singleRowV.addElement(errreasonS);
			           // If etdays is not a number, Float.valueOf throws and the catch below
			           // rebuilds the row with the raw days text instead of the formatted value.
			           errdaysF = Float.valueOf(errdaysS).floatValue();

			           myOutputDayS = formatDaysForOutput(errdaysF);
			           singleRowV.addElement(myOutputDayS);
			           singleRowV.addElement(errSubSsnS);
			           singleRowV.addElement(errSubIdS);
			           singleRowV.add(errschoolS);
			           singleRowV.add(errsFoundS);
			           errorStaffRowsV.addElement(singleRowV);

			           ttlErrorsI++;
		           }
	               catch (Exception valuesEx)
		           {
				            // The fallback row uses whatever fields had been read before the
				            // failure, and it still counts as an error.
				            singleRowV = new Vector();
				            singleRowV.addElement(errfullNameS);
				            singleRowV.addElement(errssnS);
				            singleRowV.addElement(myStaffIdS);
        		           	singleRowV.addElement(errsdateS);
		                    singleRowV.addElement(erredateS);
		                    singleRowV.addElement(errreasonS);
		                    singleRowV.addElement(errdaysS);
				            singleRowV.addElement(errSubSsnS);
				            singleRowV.addElement(errSubIdS);
		                    singleRowV.add(errschoolS);
		                    singleRowV.add(errsFoundS);
				            errorStaffRowsV.addElement(singleRowV);

		                    ttlErrorsI++;
		           }

				// Errors 1 to 4 skip the line. A row whose only error is 5 falls through and is
				// written.
				if (daysHrsB==true || subErrorB==true || dupRecB==true || staffErrorB==true) continue myErr; //GO TO NEXT REC
				}

				//////////////////////////////////////////////////////////////
              String s = null;
              // recnum identifies the source record. Vector v holds the values already written in
              // this export, so the same record is never written twice; contains is a linear
              // search.
              s = transactionsRS.getString("recnum");
              if (MiscFunctions.nullCheck(s)) s = s.trim();

			   //record number already written - go to next record
			   if (v.contains(s)) continue;

			   v.addElement(s);
          //////////////////////////////////////////////////////////////

			for(int ii = 0; ii < columnNames.length; ii++) {

	               		// The start date becomes 'mmddyy' through convertDate and is then padded
	               		// or cut to 6 characters.
	               		if (columnNames[ii].equals("etsdate")) {
				               try {
 				                   tstr = convertDate(transactionsRS.getString(columnNames[ii]));
				                }
				                 catch (Exception dateEx1) {
				                       System.out.println("ERROR: invalid start date in record #:  "+recCntrI);
					                    tstr = "";
					           }

				              if (tstr==null) tstr = "";
				              tstr = tstr.trim();

				              if (tstr.length() < 6)
				              {
						          do
					              {
					                  tstr+=" ";
				                  }
				                  while (tstr.length() < 6);
			                   }

				              if (tstr.length() > 6)
				              {
				                    do
				                    {
					                  tstr = tstr.substring(0, tstr.length()-1);
				                    }
				                    while (tstr.length() > 6);
				              }
				              pw.print(tstr);
		                   }
		                   else if (columnNames[ii].equals("etrcode"))
		                   {
		                   	// An empty reason code is written as two spaces. A code with no
		                   	// non-empty 'To:' entry in codeTableHM is also written blank.
		                   	// Otherwise the translated 'To:' code is written, padded or cut to 2
		                   	// characters.
		                   	String t = transactionsRS.getString("etrcode");

		                   	if (!MiscFunctions.nullCheck(t)) pw.print("  ");
		                   	else
		                   	{
		                   		String sht = null;

		                   		// The lookup key is the raw etrcode trimmed, which must equal a
		                   		// setOptions key. The 'To' text is then cut to two characters, so
		                   		// 'I Illness' is written as 'I ' (the letter and a space).
		                   		sht = (String)codeTableHM.get(t.trim());

          							if (!MiscFunctions.nullCheck(sht))
          							{
            								pw.print("  ");
          							}
          							else
          							{
            								t = sht;
            								if (t==null) t = "";
            								t = t.trim();

          								if (t.equals("23")) t="06";
          								if (t.equals("")) pw.print("  ");
          								else
        								{
              								if (t.length() < 2)
              								{
         							        	do {
         							        		t+=" ";
         							        	}
         							        	while (t.length() < 2);
              								}

              								if (t.length() > 2)
              								{
      							              do {
      							        		t = t.substring(0, t.length() - 1);
      										  }
      										  while (t.length() > 2);
              								}

              								pw.print(t);
        								}

          							} //else end

		                   	}//else end

          			} ////end if on rcode
          			else if (columnNames[ii].equals("comments"))
          			{
          				// Writes the staff last name, staff first name, sub last name and sub
          				// first name, each padded or cut to exactly 25 characters, 100 characters
          				// in all.
          				try
          				{
          					tealnameS = currLnameS;
          					if (tealnameS==null) tealnameS = "";
          					tealnameS = tealnameS.trim();
          					if (tealnameS.length() < 25)
          					{
          						do tealnameS+=" ";
          						while(tealnameS.length() < 25);
          					}

          					teafnameS = currFnameS;
          					if (teafnameS==null) teafnameS = "";
          					teafnameS = teafnameS.trim();
          					if (teafnameS.length() < 25)
          					{
          						do teafnameS+=" ";
          						while(teafnameS.length() < 25);
          					}
     	   				}
     	   				catch (Exception commNameEx) {
          					tealnameS = "";
          					do tealnameS+=" ";
          					while(tealnameS.length() < 25);

          					teafnameS = "";
          					do teafnameS+=" ";
          					while(teafnameS.length() < 25);
     	   				}


          				try
          				{
          					sublnameS = currSubLnameS;
          					if (sublnameS==null) sublnameS = "";
          					sublnameS = sublnameS.trim();
          					if (sublnameS.length() < 25)
          					{
          						do sublnameS+=" ";
          						while(sublnameS.length() < 25);
          					}

          					subfnameS = currSubFnameS;
          					if (subfnameS==null) subfnameS = "";
          					subfnameS = subfnameS.trim();
          					if (subfnameS.length() < 25)
          					{
          						do subfnameS+=" ";
          						while(subfnameS.length() < 25);
          					}
     	   				}
     	   				catch (Exception commNameEx) {
          					sublnameS = "";
          					do sublnameS+=" ";
          					while(sublnameS.length() < 25);

          					subfnameS = "";
          					do subfnameS+=" ";
          					while(subfnameS.length() < 25);
     	   				}

          				if (tealnameS.length() > 25)
          				{
          					do tealnameS = tealnameS.substring(0, tealnameS.length() - 1);
          					while(tealnameS.length() > 25);
          				}

          				if (teafnameS.length() > 25)
          				{
          					do teafnameS = teafnameS.substring(0, teafnameS.length() - 1);
          					while(teafnameS.length() > 25);
          				}

          				if (sublnameS.length() > 25)
          				{
          					do sublnameS = sublnameS.substring(0, sublnameS.length() - 1);
          					while(sublnameS.length() > 25);
          				}

          				if (subfnameS.length() > 25)
          				{
          					do subfnameS = subfnameS.substring(0, subfnameS.length() - 1);
          					while(subfnameS.length() > 25);
          				}

          				pw.print(tealnameS);
          				pw.print(teafnameS);
          				pw.print(sublnameS);
          				pw.print(subfnameS);

   			} // end if on comments
   			else if (columnNames[ii].equals("etdays")) {
		                // A row with zero days is reported in hours. The days field becomes
		                // ttlHoursF divided by the hours-per-day option, so 3.5 hours at 7.00
		                // gives 0.5, written as '000.50', and the hours go to hoursHashF. Rows
		                // with days add to daysHashF instead, and in both cases addPayToTotalPay
		                // adds this row's pay.
		                if (ttlDaysF == 0) {
		                      usersHrsInDayF = Float.valueOf(usersHrsInDayS).floatValue();

				              convertedDaysF = ttlHoursF/usersHrsInDayF;
				              myOutputDayS = formatDaysForOutput(convertedDaysF);

		                      if (myOutputDayS.length() < 6)
				              {
				                   do myOutputDayS+=" ";
					               while (myOutputDayS.length() < 6);
		                      }

				              // Values of 1000 or more format to more than 6 characters and are
				              // cut from the right, so '1000.00' becomes '1000.0'.
				              if (myOutputDayS.length() > 6)
		                      {
		                              do myOutputDayS = myOutputDayS.substring(0, myOutputDayS.length() - 1);
		                              while (myOutputDayS.length() > 6);
				              }
								pw.print(myOutputDayS);

				              hoursHashF+= ttlHoursF;

				              //GET PAYOUT
				              this.addPayToTotalPay();

    	               }
        		       else {
							myOutputDayS = formatDaysForOutput(ttlDaysF);
				     		if (myOutputDayS.length() < 6)
				     		{
				          		do myOutputDayS+=" ";
					     		while (myOutputDayS.length() < 6);
				     		}

				     		if (myOutputDayS.length() > 6)
				     		{
				           		do myOutputDayS = myOutputDayS.substring(0, myOutputDayS.length() - 1);
				           		while (myOutputDayS.length() > 6);
				     		}
							pw.print(myOutputDayS);

		                   	daysHashF+=ttlDaysF;

					     	//GET PAYOUT
				     		this.addPayToTotalPay();
      	}

   			} // end if days
   			else if (columnNames[ii].equals("etedate"))
   			{
   				// The end date is 'mmddyy', padded or cut to 6 characters. println ends the line
   				// here, so etedate must stay the last entry in columnNames.
   				try
   				{
   					tstr = convertDate(transactionsRS.getString(columnNames[ii]));
   				}
	               catch (Exception dateEx2)
		           {
			 			System.out.println("ERROR: invalid end date in record #: "+recCntrI);
			        	tstr = "";
			       }

          				if (tstr==null) tstr = "";
				 		tstr = tstr.trim();

    		      		if (tstr.length() < 6)
	    		      	{
    	    		   	   	do
    			        	{
			        	    	tstr+=" ";
		   	    	    	}
    		   	        	while (tstr.length() < 6);
	    	        	}

	    	        	if (tstr.length() > 6)
   	    		    	{
   	    		    		do
                       		{
		     	    				tstr = tstr.substring(0, tstr.length()-1);
                       		}
                       		while (tstr.length() > 6);
                   		}

     	   				pw.println(tstr); //ends the output line

   			}
   			else if (columnNames[ii].equals("esempclass") || columnNames[ii].equals("esempcode")) {
   				// Both names reach this branch, but only 'esempclass' writes anything: one code
   				// character followed by a 6-character class. The 'esempcode' column therefore adds
   				// no characters.
   				String colnameS = "";
   				try {
					  colnameS = columnNames[ii];
   				}
   				catch (Exception readcolname) {
   						System.out.println("exception readcolname is:  "+readcolname);
   				}

				 if (colnameS==null) colnameS = "";
				 colnameS = colnameS.trim();

				 if (colnameS.equals("esempclass")) {

   	   				// With HR data, the code and class come from the transaction's own etchar2 and
   	   				// etchar3 columns.
   	   				if (usingHRBool) {


				   		String empclassS = "";
				   		String mcodeS = "";

			   			try {
				   			mcodeS = transactionsRS.getString("etchar2");
			   			}
		   				catch (Exception fetchtranscode) {
		   					System.out.println("exception fetchtranscode is:  "+fetchtranscode);
		   				}

				   		try {
                   		empclassS = transactionsRS.getString("etchar3");
                  		}
                  		catch (Exception fetchtransclass) {System.out.println("exception fetchtransclass is:  "+fetchtransclass);}

                  		if (mcodeS==null) mcodeS = "";
                  		mcodeS = mcodeS.trim();

                  		if (empclassS==null) empclassS = "";
                  		empclassS = empclassS.trim();

       	           		try {
	                        // The code is cut to its first character, and a blank code becomes a
	                        // single space.
	                        if (mcodeS.length() < 1) mcodeS =  " ";
	                        if (mcodeS.length() > 1) {
	                              do
	                              {
				                  mcodeS = mcodeS.substring(0, mcodeS.length()-1);
	                              }
	                              while (mcodeS.length() > 1);
				        	}
       	           		}
	                   	catch (Exception empcodeEx) {
	                       mcodeS = " ";
                           System.out.println("Exception empcodeEx is:  "+empcodeEx);
                           System.out.println("Problem processing esempcode for rec number:  "+recCntrI);
                           System.out.println("This record will have no empcode");
                    	}

		                if	(mcodeS.equals("")) mcodeS = " ";

			  			try
				        {
				              if (empclassS.length() < 6)
				              {
				                   do
					               {
					                  empclassS+=" ";
				                  }
				                  while (empclassS.length() < 6);
	     					  }

						      if (empclassS.length() > 6)
 			                  {
			    				  do
			        			  {
					                 empclassS = empclassS.substring(0, empclassS.length()-1);
				      			  }
					    		  while (empclassS.length() > 6);
						      }
	   				          pw.print(mcodeS);
  					          pw.print(empclassS);
	   					}
	   					catch (Exception extEx) {
					   			 System.out.println("Error getting code/class in record #:  "+recCntrI);
					   			 pw.print(" ");
				  				 pw.print("      ");
	   				    }
   	   				}
   	   				else {
   	   					// Without HR, the code and class come from the staff member's empsub row,
   	   					// found by the same ssn and id scan. When no row matches, a space and six
   	   					// spaces are written.
   	   					String mcodeS = " ";
   	   					String mclassS = "      ";

   	   					try {
   	   						String tStaffssnS = "";
						    String tStaffidS = "";
							try {


							  tStaffssnS = transactionsRS.getString("etteassn");
							  if (tStaffssnS==null) tStaffssnS = "";
							  tStaffssnS = tStaffssnS.trim();

							  tStaffidS = transactionsRS.getString("etstaffid");
							  if (tStaffidS==null) tStaffidS = "";
							  tStaffidS = tStaffidS.trim();

							if (empmasterrecsRS != null) {
									if (empmasterrecsRS.first()) {
										do {
	                   			  			String tssnS = empmasterrecsRS.getString("esssn");
 	                   			  			String tidS = empmasterrecsRS.getString("esstaffid");

					                   		 if (tssnS==null) tssnS = "";
					                   		 tssnS = tssnS.trim();
											 if (tidS==null) tidS = "";
											 tidS = tidS.trim();

					                   		 if (tssnS.equals("")) continue;
											 if (tidS.equals("")) continue;

					                   		 if (tssnS.equals(tStaffssnS)) {
					                   			 if (tidS.equals(tStaffidS)) {
               		                   			  	mcodeS = empmasterrecsRS.getString("esempcode");
										      		        if (mcodeS==null) mcodeS = "";
		   				                   			  	mcodeS = mcodeS.trim();

		   				                   			 	 mclassS = empmasterrecsRS.getString("esempclass");
									 				  			  	if (mclassS==null) mclassS = "";
        	        				               			  	mclassS = mclassS.trim();
               		                   			  			break;
               		                   			    }
               		                            }
               		                         }while (empmasterrecsRS.next());
								     }
								}

					   	}
					   	catch (Exception queryCreateEx) {
	                   		System.out.println("JSTAFF - Exception queryCreateEx is: "+queryCreateEx);
							System.out.println("Unable to find empcode for ssn:  "+tStaffssnS);
							System.out.println("  and staffid:  "+tStaffidS);
						}

						   	if (mcodeS==null) mcodeS = "";
					  		mcodeS = mcodeS.trim();
					  		if (mclassS==null) mclassS = "";
					  		mclassS = mclassS.trim();

                    		try {
                        		if (mcodeS.length() < 1) mcodeS =  " ";
                        		if (mcodeS.length() > 1) {
                              		do
                              		{
                                  		mcodeS = mcodeS.substring(0, mcodeS.length()-1);
                              		}
                              		while (mcodeS.length() > 1);
				        		}
                    		}
		                   	catch (Exception empcodeEx) {
	                       	mcodeS = " ";
                           	System.out.println("JSTAFF - Exception empcodeEx is:  "+empcodeEx);
                           	System.out.println("Problem processing esempcode for rec number:  "+recCntrI);
                           	System.out.println("This record will have no empcode");
                    		}

		                	if	(mcodeS.equals("")) mcodeS = " ";

              				try	{
                                if (mclassS.length() < 6) {
                                    do {
                                        mclassS+=" ";
                                    }
                                    while (mclassS.length() < 6);
        	                	}

                	        	if (mclassS.length() > 6) {
    		                    	do {
	                        	    	mclassS = mclassS.substring(0, mclassS.length()-1);
	        	                    }
	            	                while (mclassS.length() > 6);
            	            	}

	   				        	}
		   		                catch (Exception extEx) {
				         			System.out.println("Error getting code/class in record #:  "+recCntrI);
				         			mclassS = "      ";
    					    	}

    					    	pw.print(mcodeS);
					        	pw.print(mclassS);

						} //try
						catch (Exception extEx) {
							System.out.println("Error getting esempclass in record #:  "+recCntrI);
							System.out.println("error 'extEx' was:  "+extEx.toString());
							pw.print(" ");
							pw.print("      ");
						}


  					}

     			   }//end if on empclass

				} //END IF ON empclass
				else {

	                         // The remaining plain columns etschool, etteassn and etsubssn are
	                         // each padded or cut to exactly 9 characters.
	                         tstr = "ext field";

				        try {
				              tstr = transactionsRS.getString(columnNames[ii]);
				              if (tstr==null) tstr = "";
				              tstr = tstr.trim();

		  			      if (columnNames[ii].equals("etschool")) {
				  			   try {
				                      if (tstr.length() < 9) {
  			                              do tstr+=" ";
					                      while (tstr.length() < 9);
				                      }

				                      if (tstr.length() > 9) {
				                              do tstr = tstr.substring(0, tstr.length() - 1);
				                              while (tstr.length() > 9);
				                      }
				               }
				               catch (Exception schEx) {
				            	   	tstr = "         ";
				                    myDialog = new showDialog(getContentPane(),"Problem processing school for rec number:  "+recCntrI+"\n"+"Record will have no school number",true);
				                    System.out.println("Exception schEx is:  "+schEx);
				                    System.out.println("Problem processing school for rec number:  "+recCntrI);
				                    System.out.println("This record will have no school number");
				               }
			            }
			            else if (columnNames[ii].equals("etteassn")) {
			             	try {
			                        if (tstr.length() < 9) {
			                                do tstr+=" ";
			                                while (tstr.length() < 9);
			                        }

			                	if (tstr.length() > 9) {
				                		do tstr = tstr.substring(0, tstr.length()-1);
			                        	while (tstr.length() > 9);
			                	}
			                }
			                catch (Exception teassnEx)  {
			                        tstr = "         ";
			                        myDialog = new showDialog(getContentPane(),"Problem processing teacher's ssn for rec number:  "+recCntrI+"\n"+"Record will have no teacher ssn",true);
			                        System.out.println("Exception teassnEx is:  "+teassnEx);
			                        System.out.println("Problem processing teacher's ssn for rec number:  "+recCntrI);
			                        System.out.println("This record will have no teacher ssn number");
			                }
			            }
			            else if (columnNames[ii].equals("etsubssn"))
			            {
			             	try {
				                        if (tstr.length() < 9)
				                        {
				                                do tstr+=" ";
				                                while (tstr.length() < 9);
				                        }
						                if (tstr.length() > 9)
				                        {
				                               	do tstr = tstr.substring(0, tstr.length()-1);
				                                while (tstr.length() > 9);
				            }
				                }
				                catch (Exception subssnEx)
				                {
				                        tstr = "         ";
				                        myDialog = new showDialog(getContentPane(),"Problem processing sub's ssn for rec number:  "+recCntrI+"\n"+"Record will have no sub ssn",true);
				                        System.out.println("Exception subssnEx is:  "+subssnEx);
				                        System.out.println("Problem processing sub's ssn for rec number:  "+recCntrI);
				                        System.out.println("This record will have no sub ssn number");
					            }
				            }
	                   		}
	                   		catch (Exception extEx) {
				        		System.out.println("Unable to process col ii: "+ii+"extEx is: "+extEx+", in record #:  "+recCntrI);
					    	}

				    		// When nullCheck rejects the value, a dialog is shown and afterLast()
				    		// moves the cursor past the last row, so no further transactions are
				    		// read.
				    		if (MiscFunctions.nullCheck(tstr)) {
					       		pw.print(tstr);
				        		tstr = null; //IMPORTANT!!!
				   	    }
			   	    	else
			        	{
			            	    	myDialog = new showDialog(getContentPane(),"A possible NULL value was found in the record number: "+recCntrI+"\nContact PAMS. Attempting to stop the integration.",true);
			        		    	System.out.println("tstr was null in 'claytonPayrollExport'");
				             	System.out.println("error found in record number:  "+recCntrI);

			        		    	//FORCE OUT
			                    	try { transactionsRS.afterLast();}
    		                	catch (Exception lastRecEx) {}
			       	}

			    }

    } //FOR END


  } while (transactionsRS.next());

  pw.close();

 }// END TRY FOR SQL

 catch(SQLException sqlEx) {

	   System.out.println("Exception sqlEx is: "+sqlEx+" in 'writeToFile'");
 }

  }//end writeToFile
/////////////////////////////////////////////////////////////////////
//<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
private void getStaffRSFields(ResultSet myrs) {

		 // Clears every curr* field and the day and hour totals, then reads the current
		 // transaction into them, null-guarded and trimmed. Days and hours come from getFloat, so
		 // SQL NULL reads as 0. Employee code, class, education level and certificate come from
		 // etchar2 and etchar3 with HR data, and from the matching empsub row otherwise. After a
		 // successful read, a missing education level becomes '00'.
		 currStaffIdS = "";
		 currSsnS = "";
		 currSchS = "";
		 currSdateS = "";
		 currEdateS = "";
		 origSdateS = "";
		 currRcodeS = "";
		 currSubIdS = "";
		 schnumS = "";
		 currSubSsnS = "";
		 currDaysF = 0;
		 ttlDaysF = 0;
		 currHoursF = 0;
		 ttlHoursF = 0;
		 currEmpCodeS = "";
		 currEmpClassS = "";
		 currEdLevS = "";
		 currCertNoS = "";
		 currLnameS = "";
		 currFnameS = "";
		 currSubLnameS = "";
		 currSubFnameS = "";

		 	try {
			  currStaffIdS = myrs.getString("etstaffid");
			  if (currStaffIdS == null) currStaffIdS = "";
			  currStaffIdS = currStaffIdS.trim();

			  currSsnS = myrs.getString("etteassn");
			  if (currSsnS == null) currSsnS = "";
			  currSsnS = currSsnS.trim();

			  currLnameS = myrs.getString("etlname");
			  if (currLnameS == null) currLnameS = "";
			  currLnameS = currLnameS.trim();

			  currFnameS = myrs.getString("etfname");
			  if (currFnameS == null) currFnameS = "";
			  currFnameS = currFnameS.trim();

			  currSchS = myrs.getString("etschool");
			  if (currSchS==null) currSchS = "";
			  currSchS = currSchS.trim();

			  currSdateS = myrs.getString("etsdate");
			  if (currSdateS==null) currSdateS = "";
			  currSdateS = currSdateS.trim();

			  currEdateS = myrs.getString("etedate");
			  if (currEdateS==null) currEdateS = "";
			  currEdateS = currEdateS.trim();

			  origSdateS = currSdateS;

			  currRcodeS = myrs.getString("etrcode");
			  if (currRcodeS==null) currRcodeS = "";
			  currRcodeS = currRcodeS.trim();

			  currSubIdS = myrs.getString("etsubid");
			  if (currSubIdS==null) currSubIdS = "";
			  currSubIdS = currSubIdS.trim();

			  schnumS = myrs.getString("etschool");
			  if (schnumS==null) schnumS = "";
			  schnumS = schnumS.trim();

			  currSubSsnS = myrs.getString("etsubssn");
			  if (currSubSsnS==null) currSubSsnS ="";
			  currSubSsnS = currSubSsnS.trim();

			  currSubLnameS = myrs.getString("etsublname");
			  if (currSubLnameS==null) currSubLnameS ="";
			  currSubLnameS = currSubLnameS.trim();

			  currSubFnameS = myrs.getString("etsubfname");
			  if (currSubFnameS==null) currSubFnameS ="";
			  currSubFnameS = currSubFnameS.trim();

			  // The day and hour totals start from this row's own values, and later checks in
			  // writeToFile read them.
			  currDaysF = myrs.getFloat("etdays");
			  currDaysS = "";
			  currDaysS+=currDaysF;
			  ttlDaysF = currDaysF;

			  currHoursF = myrs.getFloat("ethrs");
			  currHoursS = "";
			  currHoursS+=currHoursF;
			  ttlHoursF = currHoursF;

			  String empclassS = "";
			  String mclassS = "";

			  	if (usingHRBool) {
			  		mclassS = "";
			  		try {
					   	// This reads transactionsRS rather than the myrs parameter. writeToFile
					   	// passes transactionsRS, so both name the same row.
					   	mclassS = transactionsRS.getString("etchar2");
				  	}
		   			  	catch (Exception fetchtranscode) {
							System.out.println("exception fetchtranscode is:  "+fetchtranscode);
		   			  	}

				   	try {
                   		empclassS = transactionsRS.getString("etchar3");
                  		}
                  		catch (Exception fetchtransclass) {System.out.println("exception fetchtransclass is:  "+fetchtransclass);}

                  		if (mclassS==null) mclassS = "";
                  		mclassS = mclassS.trim();

                  		if (empclassS==null) empclassS = "";
                  		empclassS = empclassS.trim();

			  		currEmpClassS = empclassS;
			  		currEmpCodeS = mclassS;
			  		currEdLevS = "";
			  		currCertNoS = "";
		   	  	}
		   		else {

													try {
	          		  			if (empmasterrecsRS != null) {
										if (empmasterrecsRS.first()) {
		                   		  do {
		                   			  	String tssnS = empmasterrecsRS.getString("esssn");
 		                   			  	String tidS = empmasterrecsRS.getString("esstaffid");

				                   		 if (tssnS==null) tssnS = "";
				                   		 tssnS = tssnS.trim();
										 if (tidS==null) tidS = "";
										 tidS = tidS.trim();

				                   		 if (tssnS.equals("")) continue;
										 if (tidS.equals("")) continue;

				                   		 if (tssnS.equals(currSsnS)) {
				                   			 if (tidS.equals(currStaffIdS)) {
				                   						currEmpCodeS = empmasterrecsRS.getString("esempcode");
				                   			  			if (currEmpCodeS==null) currEmpCodeS = "";
				                   			  			currEmpCodeS = currEmpCodeS.trim();

				                   			  		 	currEmpClassS = empmasterrecsRS.getString("esempclass");
														if (currEmpClassS==null) currEmpClassS = "";
														currEmpClassS = currEmpClassS.trim();

				                   			  		 	currEdLevS = empmasterrecsRS.getString("esedlevel");
														if (currEdLevS==null) currEdLevS = "";
														currEdLevS = currEdLevS.trim();

				                   			  		 	currCertNoS = empmasterrecsRS.getString("escertno");
														if (currCertNoS==null) currCertNoS = "";
														currCertNoS = currCertNoS.trim();

				                   			  			break;
				                   			 	 }
				                   			}
				                   		}while (empmasterrecsRS.next());
				                   	}
                   	   			}
					   	   	} //END TRY
	           			  	catch (Exception findstaffemperr)
	           			  	{System.out.println("exception findstaffemperr is:  "+findstaffemperr);}


	         			  }

                    // '00' reads as level 0 in addPayToTotalPay, which puts the row under the
                    // non-degreed rate.
                    if (currEdLevS.equals("")) currEdLevS = "00";

		} catch (Exception rsEx) {
			   		System.out.println("Exception rsEx is: "+rsEx+" in - 'getStaffRSFields'");
			   		System.out.println("Unable to get result info for staff file processing");

			   		if (myrs==null) System.out.println("The result set passed to this method is null");
		}
}
//<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
boolean checkDaysVsDateRange(float myUsersDaysF, float myUsersHoursF) {
	// Returns true for any row with hours, because only day counts are audited. Otherwise it
	// counts school days from the row's start to end date with getNumDaysInRange. The days value
	// is accepted when it equals that count or falls short of it by at most 0.99, or when the
	// range counts 1 and days is above 0 and at most 1. A 3-day count accepts 2.5 or 3 and rejects
	// 2 or 3.5.
	try {

		if (myUsersHoursF != 0) return true;
	   if (transactionsRS==null) {
	       	System.out.println("Result Set is null - can not get dates in 'checkDaysVsDateRange'");
			return false;
	   }

	   // getNumDaysInRange reads its arguments as 'mm/dd/yyyy' and returns 0 unless both are
	   // exactly 10 characters.
	   String startDayS = MiscFunctions.parseDate(this.currSdateS,9);
	   String endDayS = MiscFunctions.parseDate(this.currEdateS,9);

	   int numDaysI = getNumDaysInRange(startDayS, endDayS);

	   String numDaysS = "";
	   numDaysS+=numDaysI;
	   float numDateRangeDaysF = Float.valueOf(numDaysS).floatValue();

	   //AVOIDS A ONE DAY ERROR
	   if (numDateRangeDaysF==1 && myUsersDaysF > 0 && myUsersDaysF <= 1) return true;
	   else if (numDateRangeDaysF == myUsersDaysF) return true;
	   else {
	   		// A negative difference means more days were reported than the range holds, and that
	   		// is always rejected.
	   		float diffF = numDateRangeDaysF - myUsersDaysF;
	   	if (diffF >= 0 && diffF <= 0.99F) return true;
	   	else return false;
	   }

	} catch (Exception dateEx) {
	       System.out.println("dateEx is: "+dateEx+" - in 'checkDaysVsDateRange'");
	       return false;
	}
}
//<<<<<<<<<<<<<<
int getNumDaysInRange(String startDayS, String endDayS) {

 // Starts at 1 for the end date, then adds one for each date from the start up to the day before
 // the end that is neither a holiday nor a weekend. The end date itself is not tested, so Monday
 // to Wednesday gives 1 + 2 = 3 and Friday to Monday gives 1 + 1 = 2. A start after the end gives
 // 1, and input of the wrong length gives 0.
 if (startDayS==null) startDayS = "";
 startDayS = startDayS.trim();
 if (endDayS==null) endDayS = "";
 endDayS = endDayS.trim();
 int numDaysI = 0;

 if (startDayS.length()==10) {
  String myStartYearS = startDayS.substring(6,10);
  String myStartMonthS = startDayS.substring(0,2);
  String myStartDayS = startDayS.substring(3,5);

    int myStartYear = Functions.atoi(myStartYearS);
    int myStartMonth = Functions.atoi(myStartMonthS);
    int myStartDay = Functions.atoi(myStartDayS);
    GregorianCalendar startGC = new GregorianCalendar(myStartYear, myStartMonth-1, myStartDay);

    //ENTER END DATE
    if (endDayS.length()==10) {
     String myendYearS = endDayS.substring(6,10);
     String myendMonthS = endDayS.substring(0,2);
     String myendDayS = endDayS.substring(3,5);
       int myendYear = Functions.atoi(myendYearS);
       int myendMonth = Functions.atoi(myendMonthS);
       int myendDay = Functions.atoi(myendDayS);
       GregorianCalendar endGC = new GregorianCalendar(myendYear, myendMonth-1, myendDay);

       //GET NUMBER OF DAYS IN RANGE MINUS HOLIDAYS
       numDaysI = 1;
       // For equal dates the single day counts 1, or 0 when it is a holiday or a weekend.
       if (!startDayS.equals(endDayS)) {
         String tempDateS = "";
         SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
         while (startGC.before(endGC)) {
          tempDateS = sdf.format(startGC.getTime());
          tempDateS = tempDateS.trim();
            if (!checkDateForHoliday(tempDateS) && !checkDateForWeekEnd(tempDateS)) numDaysI++;
          startGC.add(Calendar.DATE,1);
          }  //END WHILE
       }  //END IF
       else {  //EQUAL DATES - BUT STILL CHECK FOR HOLIDAY
            if (checkDateForHoliday(startDayS) || checkDateForWeekEnd(startDayS)) numDaysI--;
       }
       return numDaysI;
    }  //END GET END DATE
    else return numDaysI; //no end date, still return 0
 } //END IF BASIC START DATE ENTERED
return numDaysI;
} //END OF METHOD
//<<<<<<<<<<<<
  boolean checkDateForHoliday(String myDateS) {
  	// Returns true when the calendar has any row covering the date for this site, site '700' or no
  	// site, and for this district or no district, excluding the listed cltype values. The school
  	// year is added to the filter only when SysFile supplies one. The date text is compared with
  	// clstart and clend as given. A failed query or cursor returns false, so the day counts as a
  	// school day.
  	try {
  		String calSQL = "select distinct clyear, clschool, clstart, clend, cltype from calendar WHERE ";
  		if (myDateS==null) myDateS = "";
  		myDateS = myDateS.trim();
  		calSQL += "(clstart <= '"+myDateS+"' and clend >= '"+myDateS+"') ";
  		calSQL += "AND cltype <> '10' and cltype <> '40' and cltype <> '60' and cltype <> '20' and cltype <> '50'";
  		calSQL += "AND (clschool = '"+schoolNumS+"' or clschool = '700' or ";
  		calSQL += "clschool = '' or clschool IS NULL) ";
		calSQL += " AND (cldistrict = '"+schoolDistS+"' or "+"cldistrict is null or cldistrict='') ";

		try {
			String myYear = sysf.getSchoolYear();
  			if (myYear==null) myYear = "";
  			myYear = myYear.trim();
			if (!myYear.equals("")) calSQL += "AND clyear = '"+myYear+"' ";
		}
		catch (Exception yearEx) {}

		calSQL += "ORDER BY clschool, clstart, clend";
		ResultSet calendarRS = null;
		try {calendarRS = dl.executeQuery(calSQL, false);}
		catch (Exception rsEx2) {
			System.out.println("Exception in 'getCalendarValues' is: "+rsEx2+" result set error");
			System.out.println("calSQL is: "+calSQL+" --- in 'getCalendarValues'");
			return false;
		}

		try {
			calendarRS.first();
		}
		catch (Exception rsEx) {
               		System.out.println("Exception is: "+rsEx);
               		return false;
		}

		// Any single matching row is enough, and the result set is closed before returning.
		if (calendarRS.first()) {
			try {
				calendarRS.close();
			}
			catch (Exception e) {}

			return true;
    		}

		try {
			calendarRS.close();
		}

		catch (Exception e) {}

    	} catch (Exception calEx) {
		         System.out.println("calEx is: "+calEx+" - in 'getCalendarValues' in 'EmpSubPost'");
   	}

    return false;
  }//end method
//////////////////////////////////////////////////////////////////////////
     boolean checkDateForWeekEnd(String myDateS) {

        // Calendar.DAY_OF_WEEK is 1 for Sunday and 7 for Saturday. If createDate returns null, get
        // throws, the catch prints, and the date counts as a weekday.
        boolean onWeekEndB = false;
		try {
			if (myDateS==null) myDateS = "";
			myDateS = myDateS.trim();
	        Calendar calDate = createDate(myDateS);
			int dayOfWeekI = calDate.get(Calendar.DAY_OF_WEEK);
		    if ( (dayOfWeekI==1) || (dayOfWeekI==7) ) onWeekEndB = true;
		}
		catch (Exception holEx)
		{
			System.out.println("In checkDateForWeekEnd - holEx is:  "+holEx);
			System.out.println("Unable to determine if date:  "+myDateS+" falls on a Saturday or Sunday.");
		}

		return onWeekEndB;

    }//END METHOD
////////////////////////////////
  public Calendar createDate(String myDate) {
		// Reads 'mm/dd/yyyy' by position: month at 0-2, day at 3-5, year at 6-10. It returns null
		// for '' or when parsing throws, and a null argument throws at equals and also returns
		// null.
		try {
			if (myDate.equals("")) return null;

		    String myYearS = "";
			String myMonthS = "";
		    String myDayS = "";

			myYearS = myDate.substring(6,10);
			myMonthS = myDate.substring(0,2);
			myDayS = myDate.substring(3,5);

			int myYear = Functions.atoi(myYearS);
			 int myMonth = Functions.atoi(myMonthS);
			 int myDay = Functions.atoi(myDayS);

		    // GregorianCalendar is lenient by default, so an out-of-range month or day rolls over
		    // instead of failing; month 13 becomes January of the next year.
		    GregorianCalendar returnDate = new GregorianCalendar(myYear, myMonth-1, myDay);
		    return returnDate;
		}
		catch (Exception dateEx)
		{
			System.out.println("dateEx is: "+dateEx+" in createDate");
			System.out.println("Unable to create a date for date:  "+myDate+".\nContact PAMS");
			return null;
		}

  }//end createDate
/////////////////////////////////////////////////////////////////////////
    String convertDate(String recsDateS) {
        // Turns a 10-character dashed date into 6-character 'mmddyy' for the export. The month and
        // day are the text between and after the two dashes, and the year is characters 2-4, its
        // last two digits when the year comes first. Blank input gives ''. Any other length, or
        // fewer than two dashes, returns the input unchanged, which writeToFile then pads or cuts
        // to 6.
        String newDateS = "";

		try {
            if (recsDateS==null) recsDateS = "";
            recsDateS = recsDateS.trim();
			if (recsDateS.equals("")) return newDateS;

	        int inDateI = recsDateS.length();
			if (inDateI != 10) return recsDateS;
            int firstHyphLocI = recsDateS.indexOf("-", 0);
			if (firstHyphLocI < 0) return recsDateS;
            int secHyphLocI = recsDateS.indexOf("-", firstHyphLocI+1);
			if (secHyphLocI < 0) return recsDateS;

            String yrS, monthS, dayS;
			try {
             	yrS = recsDateS.substring(2,4);
             	monthS = recsDateS.substring(firstHyphLocI+1, secHyphLocI);
             	dayS = recsDateS.substring(secHyphLocI+1, 10);
			}
            catch (Exception parseEx) {
            	return recsDateS;
		    }

            newDateS = monthS+dayS+yrS;
	        return newDateS;

        } catch (Exception dateConvEx) {
		          System.out.println("Exception dateConvEx is: "+dateConvEx+" in 'convertDate'");
		          System.out.println("Unable to convert the date: "+recsDateS+" in 'convertDate'");
		          return newDateS;
        }
  }// END METHOD


//<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
 void addPayToTotalPay() {
	// Adds this row's estimated pay to ttlDollarAmtF. The units are ttlDaysF, or ttlHoursF divided
	// by hours per day when days is zero, so 14 hours at 7.00 is 2 days. Rows with zero days and
	// zero hours add nothing. An empty or non-numeric rate throws, and the outer catch leaves this
	// row out of the total.
	try {

	 if (ttlDaysF == 0 && ttlHoursF == 0)  {
	 	return;
     }

	 float myConvertedDaysF = this.ttlDaysF;

	 float usersHrsInDayF = 0;

     String usersHrsInDayS = this.hrsInDayT.getText();
     if (usersHrsInDayS==null) usersHrsInDayS = "";
     usersHrsInDayS = usersHrsInDayS.trim();
     try {
	 	usersHrsInDayF = Float.valueOf(usersHrsInDayS).floatValue();
	 }
	 catch (Exception getHrsEx) {
	 	System.out.println("Unable to convert hours in day: "+usersHrsInDayS+" to a float");
	 	System.out.println("Setting hours in day to 0");
	 	usersHrsInDayF = 0;
	 }

	 // Only rows with hours but no days reach this conversion; ttlDaysF is used unchanged
	 // otherwise.
	 if (myConvertedDaysF == 0) {
		 //convert hours to a day
		 try {
		   	 myConvertedDaysF = this.ttlHoursF/usersHrsInDayF;
		  }
		  catch (Exception convertDaysEx) {
		  	System.out.println("Unable to convert hours to days for ssn: "+this.currSsnS);
		  	System.out.println("Days in transaction was zero");
		  	System.out.println("Current record will not be added to total payout");
		  	System.out.println("Check setup screen's hours in day; may be = zero");

		  	return;
		  }
      }

	  //GET PAY RATE

	  int edLevI = 0;
	  boolean degreedB, nondegreedB, certdegreedB;
	  degreedB = false;
	  nondegreedB = false;
	  certdegreedB = false;

	  //determine degreed?
	  try {
	  	// An education level above 7 counts as degreed, or as certified when a certificate number
	  	// is present; 7 or below counts as non-degreed.
	  	edLevI = Functions.atoi(this.currEdLevS);

	  	if (edLevI > 7 && this.currCertNoS.equals("")) degreedB = true;
	  	else if (edLevI > 7 && !this.currCertNoS.equals("")) certdegreedB = true;
	  	else if (edLevI <= 7) nondegreedB = true;
	  }
	  catch (Exception edLevEx) {
	  	System.out.println("Exception edLevEx is: "+edLevEx);
	  	System.out.println("Unable to convert ed level for ssn: "+this.currSsnS+" to calculate pay rate");
	  	System.out.println("Unable to determine the education level for ssn: "+this.currSsnS);
	  	return;
     }
//GET empclass
     if (this.myEmpClassS==null) myEmpClassS = "";
     myEmpClassS = myEmpClassS.trim();

int emplEmpClassI = 0;
emplEmpClassI = Functions.atoi(this.currEmpClassS);
float payAmtF = 0;
	  float payRateF = 0;

// A teacher rate applies when myEmpClassS is 'L' and the staff class number is 50 or less, or when
// it is 'G' and the class is above 50. For example, 'L' with class '45' picks the rate for the
// staff member's education level.
if ((myEmpClassS.equals("L") && emplEmpClassI <= 50) || (myEmpClassS.equals("G") && emplEmpClassI > 50)) {
if (degreedB) payRateF = Float.valueOf(this.myDegRateS).floatValue();
else if (nondegreedB) payRateF = Float.valueOf(this.myNDegRateS).floatValue();
else if (certdegreedB) payRateF = Float.valueOf(this.myCertDegRateS).floatValue();
}
else {
	  // Every other case uses the non-teacher hourly rate times hours per day, so 10.00 an hour at
	  // 7.00 hours gives 70.00 for each day unit.
	  payRateF = Float.valueOf(this.myNTeaRateS).floatValue() * usersHrsInDayF;
}
	  payAmtF = myConvertedDaysF * payRateF;

	  try {
	  		this.ttlDollarAmtF+=payAmtF;


	  }
	  catch (Exception detEx) {
	  	System.out.println("Exception detEx is: "+detEx+" - in 'addPayToTotalPay'");
	    System.out.println("A record's pay was not added to total pay - unable to get setup screen's empclass");
	  }

	} catch (Exception payEx) {
	            System.out.println("Exception payEx is: "+payEx);
	            System.out.println("A record's pay was not added to total pay");
	}
  }
//<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
boolean fixAmtWithDecimal(JTextField myTextFieldT) {
	// Returns false only for a blank field; any other text passes. Text with no '.' gets '.00'
	// appended in the field, so '40' becomes '40.00'.
	try {
	  String textValS = myTextFieldT.getText();
	  if (textValS==null) textValS = "";
	  textValS = textValS.trim();
	  if (textValS.equals("")) return false;

	  //good so far
	  int decLocI = textValS.indexOf(".");
	  if (decLocI < 0) {
		  textValS+=".00";
		  myTextFieldT.setText(textValS);
	  }
	} catch (Exception decimalEx) {}
	return true;
}

Vector getEdLevCodes() {
	// Returns a blank entry followed by the non-blank display text of each esedlevel code. A
	// failed lookup shows a dialog and returns the entries collected so far.
	Vector edCodesV = new Vector();

	try {
		edCodesV.addElement(" ");
		TreeMap codes = new TreeMap();

		try {
			codes = master.getCodeReader().getCodes(master.getCodeReader().getDBCode("esedlevel"),true);

			Iterator it = null;
			String s = null;
			it = codes.keySet().iterator();
			while(it.hasNext())	{
				Object obj = it.next();
				s = null;
				s = MiscFunctions.codeReaderParser(codes,obj, 0);

				if (s==null) s = "";
				s = s.trim();
				if (!s.equals("")) edCodesV.addElement(s);

		}}
		catch (Exception tmeEx) {
			myDialog = new showDialog(getContentPane(),"Unable to get the education levels from the manual.\n"+"Contact PAMS");
		}
	}

	catch (Exception edLevEx)	{
		myDialog = new showDialog(getContentPane(),"Unable to get the education levels from the manual.\n"+"Contact PAMS");
	}
	return edCodesV;

}
//<<<<<<<<<<<<<<<<<<<<<<<<<
void SetComboBoxSelectedValueValue(JComboBox myComboB, String  codeS, String boxTypeS)
{
  // Clears the selection, then selects the first entry whose code part, the text before its first
  // space, equals codeS. When nothing matches, nothing stays selected. An empty codeS selects the
  // blank central-office entry, or any entry that has no space.
  try{
	if (codeS==null) codeS = "";
	codeS = codeS.trim();

	if (boxTypeS==null) boxTypeS = "Unknown";
	boxTypeS = boxTypeS.trim();

   int currLineI = 0;
   int comboBoxSizeI = 0;

   comboBoxSizeI = myComboB.getItemCount();

   String wholeLineS = "";
   String comboCodeS = "";

  // Clearing first means a saved code that is no longer in the list leaves the box with no
  // selection, not on the first entry.
  myComboB.setSelectedIndex(-1);

	do {
		wholeLineS = (String)myComboB.getItemAt(currLineI);
		if (wholeLineS==null) wholeLineS = "";
		wholeLineS = wholeLineS.trim();
		comboCodeS = getComboBoxCode(wholeLineS);
		if (comboCodeS==null) comboCodeS = "";
		comboCodeS = comboCodeS.trim();
		if (comboCodeS.equals(codeS)) {
			myComboB.setSelectedIndex(currLineI);
			break;
		}
	} while (++currLineI < comboBoxSizeI);
 } 
  catch (Exception comboEx) {
  	if (miscJD != null) myDialog = new showDialog(miscJD.getContentPane(),"Unable to set combo box codes for box: "+boxTypeS);
  	else myDialog = new showDialog(mainPane,"Unable to set combo box codes for box: "+boxTypeS);
  }
 }
//<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<
	String formatDaysForOutput(float myTtlDaysF) {
	   // Gives a float two decimals by cutting Float's text form, then left-pads it with zeros to
	   // at least 6 characters: 1.0 gives '001.00', 0.5 gives '000.50' and 12.345 gives '012.34'.
	   // Longer results are returned as they are, and writeToFile cuts them to 6.
	   String outAmtS = "";
		try {
			outAmtS+=myTtlDaysF;
		}
		catch (Exception storeEx) {
			System.out.println("Unable to convert this amount to a string: "+myTtlDaysF+" - returning 'unk' in method 'formatDaysForOutput'");
			return "unk";
		}

		try {
			int decLocI = outAmtS.indexOf(".");
			if (decLocI < 0) {
			   outAmtS += ".00";
			}
			else {
			  String remS = "";
			  try {
			      remS = outAmtS.substring(decLocI+1, decLocI+3);
			  }
			  catch (Exception remEx2) {
			      try {
			         remS = outAmtS.substring(decLocI+1, decLocI+2);
			         remS += "0";
			      }
			      catch (Exception remEx3) {
			        remS = "00";
			      }
			  }

			  if (remS==null) remS = "";
			  remS = remS.trim();
			  outAmtS = outAmtS.substring(0,decLocI+1)+remS;
			}

		} 
		catch (Exception formatDayAllEx) {return "";}

			// A failure in the step above has already returned '', so at this point outAmtS always
			// holds the formatted text.
			if (outAmtS==null) outAmtS = "000.00";
			outAmtS = outAmtS.trim();
			if (outAmtS.length() < 6) {
	    			do {
	                    	outAmtS = "0"+outAmtS;
	               	}
	               	while (outAmtS.length() < 6);
	        	}

	   	return outAmtS;
	}
//<<<<<<<<<<<<<<
  String getVersion() {
  	// createScreen appends this text to the window title.
  	return "v08.04.08.1 MLM";
  }

}//class end
