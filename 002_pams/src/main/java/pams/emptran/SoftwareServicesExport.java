/*
 * Builds an export of substitute absence transactions. A window lists each absence reason code in
 * a 'From' column and lets the user pick a target code in the 'To' column, saving the pairs to
 * TABLEVALUES.txt. Its Ok button opens an options dialog whose settings are saved to
 * SSIntegratorOptions.txt. Confirming that dialog runs getTransactions, writeToFile, print_Reports
 * and showSaveResultsScreen in that order. Result sets and per-transaction values pass between
 * these steps through shared fields. Rejected or flagged rows gathered in errorStaffRowsV feed an
 * error report, printed on a worker thread along with a totals sheet.
 */
package pams.emptran;

import java.awt.BorderLayout;
import java.awt.Color;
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
import java.util.Date;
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
import pams.misc.MiscFunctions;
import pams.misc.MyFileReader;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.manualReader;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sped.seRedExport;

/**
 * Serves as its own Runnable, so print_Reports can build and print the reports on a separate
 * thread. It is also the FocusListener for the two date fields of the options dialog, which route
 * to dateT_focusGained.
 */
public class SoftwareServicesExport extends JFrame implements FocusListener, Runnable {

	/**
	 * Passed as the second argument of the employee query when usingHRBool is false; the
	 * transaction query and the HR employee query pass true instead.
	 */
	boolean usecOfficeBool = true;
	DataLink dl= null;
	JFileChooser chooser = new JFileChooser(); // the file chooser
	String Permit = "";
	boolean hasKP = false;
	Connection empmastConn = null;
	/**
	 * Employee rows fetched by getTransactions. writeToFile and getStaffRSFields rescan them for
	 * each transaction to match staff and substitutes by SSN and ID. Each scan starts again from
	 * first(), so no cursor position is carried between scans.
	 */
	ResultSet empmasterrecsRS = null;
	/**
	 * Chooses which employee source is queried and which column names are matched, pessn/pesid or
	 * esssn/esstaffid. In this mode the type and class codes come from the transaction's etchar2
	 * and etchar3 columns instead of the employee record.
	 */
	boolean usingHRBool = false;
	/**
	 * Limits the fallback-codes dialog of getTranslationCodes to one showing per setTableValues
	 * call. setTableValues resets the flag, because it asks for the codes several times.
	 */
	boolean ssmanualerrshownBool = false;
	Master master;
	SysFile sysf=null;
	String mySchoolS;
	String mySchoolNameS;
	/**
	 * Store for the translation table, one 'From=To' line per row. writeOptions writes it, and
	 * setTableValues reads it back cell by cell through CodeExtractor.
	 */
	final String OPTIONS_PATH = "TABLEVALUES.txt";
	JTable CodeTable = null;
	BorderLayout borderLayout1 = new BorderLayout();
	JButton OkB = new JButton();
	GridLayout gridLayout1 = new GridLayout();
	/**
	 * Full names in error rows are cut to this many characters, matching the 20-character name
	 * column in setFieldSizes.
	 */
	int errNameLengthI=20;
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
	 * Column count of each error row. BuildStaffHeader, BuildMessage and setFieldSizes all assume
	 * these 11 columns, and writeToFile adds 11 elements to each row, so all four must change
	 * together.
	 */
	int numErrColsI = 11;
	JPanel transLabelPanel = new JPanel();
	JPanel transButtonPanel = new JPanel();
	JLabel StatusL = new JLabel();
	boolean fileErrorB = false;
	/**
	 * Rows for the error report, each an 11-element Vector of strings in header order, appended by
	 * writeToFile.
	 */
	Vector errorStaffRowsV = new Vector(1, 1);
	showDialog myDialog;
	/**
	 * Set while a print job's dialog and thread are active, so a second print_Reports call does
	 * nothing. stop and the end of run clear it.
	 */
	boolean printerBusy = false;
	JDialog PrintingDialog = null;
	JPanel PrinterPanel;
	JLabel PrintingLabel;
	JButton cancelB;
	int screenWidth = 0;
	int screenHeight = 0;
	/**
	 * Worker thread for report printing. stop sets it to null, and run and the report builders
	 * check it and give up once it is null; this is how Cancel interrupts printing.
	 */
	Thread myThread;
	PrintWriter prntWritr = null;
	/**
	 * Maps the first word of each 'From' cell to the full text of its 'To' cell. setOptions fills
	 * it and writeToFile uses it to translate each transaction's reason code.
	 */
	HashMap codeTableHM = new HashMap();
	JDialog miscJD = null;
	PAMSLabel transDateDescL;
	PAMSLabel MapDriveL;
	PAMSLabel startL;
	PAMSLabel endL;
	PAMSLabel schoolL;
	PAMSLabel transSpacer1 = new PAMSLabel("");
	PAMSLabel fileSpacer1 = new PAMSLabel("");
	PAMSLabel fileSpacer2 = new PAMSLabel("");
	PAMSLabel fileSpacer3 = new PAMSLabel("");
	PAMSLabel fileSpacer4 = new PAMSLabel("");
	PAMSButton miscOKB;
	PAMSButton miscCancelB;
	JTextField transStartDateT;
	JLabel startSpacer1L = new JLabel("");
	JLabel startSpacer2L = new JLabel("");
	JTextField transEndDateT;
	JLabel endSpacer1L = new JLabel("");
	JLabel endSpacer2L = new JLabel("");
	JComboBox schoolCB;
	JTextField MapDriveT;
	Frame miscf = null;
	GridLayout dateGridLayout = new GridLayout();
	Container miscPane;
	Container mainPane;
	Calendar cal;
	SimpleDateFormat sdf;
	/**
	 * Setup store. showMiscScreen reads it and setSetupOptions rewrites it in full, one
	 * 'Key=value' line per option.
	 */
	private String setupPATH = "SSIntegratorOptions.txt";
	/**
	 * Written in place of an empty start or end date; showMiscScreen treats it like an empty value
	 * and shows today's date instead.
	 */
	String NO_VALUE = "noValue";
	JDialog resultsJD = null;
	PAMSLabel numRecordsProcessedL;
	PAMSLabel daysHashL;
	PAMSLabel hoursHashL;
	PAMSLabel rptErrorsL;
	PAMSLabel endJobL;
	/**
	 * Running totals shown on the results screen. writeToFile adds the days of each accepted
	 * day-based transaction to the first and the hours of each hour-based one to the second.
	 */
	float daysHashF;
	float hoursHashF;
	JButton resultsOKB;
	Container resultsPane;
	String todayS;
	String startDateS;
	String endDateS;
	String dateFrom = "";
	String dateTo = "";
	String school = "";
	String myDrivePathS = "";
	String myOutFileS = ""; // no suggested out file name
	String myDateRngAudS = "";
	String myDegLevS = "";
	String myNDegRateS = "";
	String myDegRateS = "";
	String myCertDegRateS = "";
	String myNTeaRateS = "";
	String myHoursDayS = "";
	String myEmpClassS = "";
	GetADate newDate;
	boolean enteredGetADate = false;
	String mySchYrS = "";
	JPanel miscPanel1;
	JPanel miscPanel2;
	JPanel miscPanel3;
	JPanel miscButtonPanel;
	JPanel miscEmpClassPanel;
	JPanel miscNonSubsPanel;
	JPanel startDatePanel;
	JPanel endDatePanel;
	ButtonGroup fileTypeBG;
	JRadioButton dateRangeAuditB = new JRadioButton("   Audit for date range (Warning Only) ?");
	JTextField nonDegT = new JTextField();
	JTextField degT = new JTextField();
	JTextField certDegT = new JTextField();
	JTextField nonTeaSubsT = new JTextField();
	/**
	 * Hours in a working day. writeToFile and addPayToTotalPay use it to turn hour-based
	 * transactions into days.
	 */
	JTextField hrsInDayT = new JTextField();
	JLabel teaSubLabelSpacerL = new JLabel("");
	JLabel dateRangeSpacerL = new JLabel("");
	String userSelSchS = "";
	/**
	 * Transactions for the chosen district, school and start-date range, sorted so that identical
	 * transactions sit next to each other. getTransactions sets it and writeToFile walks it.
	 */
	ResultSet transactionsRS = null;
	/**
	 * Set by getTransactions when a query fails or returns nothing. The options OK handler then
	 * stops before writing the file.
	 */
	boolean transSelErrB = false;
	PrintWriter pw = null; // this writes to the out file
	/**
	 * The curr* fields hold the transaction writeToFile is working on. getStaffRSFields refills
	 * them for each row, and checkDaysVsDateRange and addPayToTotalPay read them instead of taking
	 * arguments.
	 */
	String currStaffIdS = "";
	String currLnameS = "";
	String currFnameS = "";
	String currSchS = "";
	String currSdateS = "";
	String currEdateS = "";
	String currDaysS = "";
	String currHoursS = "";
	String origSdateS = "";
	String currRcodeS = "";
	String outRcodeS = "";
	String currSubSsnS = "";
	String currSubIdS = "";
	String schnumS = "";
	String currSubLnameS = "";	
	String currSubFnameS = "";
	String currSsnS = "";
	String currEmpCodeS = "";
	String currEmpClassS = "";
	String currEdLevS = "";
	String currCertNoS = "";
	float currDaysF = 0;
	float currHoursF = 0;
	/**
	 * Days and hours of the current transaction, copied from etdays and ethrs. Zero in both marks
	 * error 2. A zero day count means the transaction is exported by hours converted into days.
	 */
	float ttlDaysF = 0;
	float ttlHoursF = 0;
	/**
	 * Reset at the start of writeToFile. The first holds the selected transaction count, the
	 * second the number of error report rows, and the third the pay added by addPayToTotalPay.
	 */
	int ttlTransactionsI = 0;
	int ttlErrorsI = 0;
	float ttlDollarAmtF = 0f;
	/**
	 * Site and district from the master, possibly replaced in createScreen. The district narrows
	 * every query, and schoolNumS also chooses calendar rows in checkDateForHoliday.
	 */
	String schoolNumS = "000";
	String schoolDistS = "000";
	String schoolNameS = "Unknown School";
	public Frame thisFrame;
	Container thisPane = null;
	Color panelbg = new Color(102,153,153);

	/**
	 * Stores the connection and the mode flags, builds the window, and fills the translation table
	 * before showing it. usecoBool only affects the non-HR employee query.
	 */
	public SoftwareServicesExport(Master m,boolean inusingHRBool, Connection inempmastConn, boolean usecoBool)
	{
		try{
			// A failure here is only printed, and the field stays null for the queries that
			// follow.
			this.dl = new DataLink(m);
		}catch(Exception setdl){setdl.printStackTrace();}
		this.usecOfficeBool = usecoBool;
		thisFrame = this;
		thisPane = this.getContentPane();
		this.usingHRBool = inusingHRBool;
		this.empmastConn = inempmastConn;
		master = m;
		sysf = new SysFile(master);
	    // School year used to filter sponsor rows in getSchools; a null year becomes empty.
	    mySchYrS = master.getSysYear();
	    if(mySchYrS == null ){ mySchYrS = ""; }
	    mySchYrS = mySchYrS.trim();

	    try
        {
        	createScreen();
        }
        catch (Exception e)
        {
        	e.printStackTrace();
        }

          // When the saved table exists, its 'To' values are loaded. Otherwise only the 'From'
          // column is filled and the 'To' cells stay empty.
          File inFile = new File(OPTIONS_PATH);
          if ( inFile.exists() )
  		    setTableValues(CodeTable.getRowCount(),CodeTable.getColumnModel().getColumn(1),true);
          else
          {
  		    setTableValues(CodeTable.getRowCount(),CodeTable.getColumnModel().getColumn(1),false);
  		    System.out.println("The file: " + OPTIONS_PATH + " was not found.");
          }
          this.setSize(800,600);
          this.setVisible(true);
	}

	/**
	 * Works out which site to show and query, then lays out the translation table between the
	 * instruction labels and the Ok and Cancel buttons.
	 */
	private void createScreen() throws Exception
	{
		try
		{
			schoolDistS = master.getDistrict();
			schoolNumS = master.getSchool();
			schoolNameS = master.getSchoolName();
		}
		catch(Exception getSchInfoEx)
		{
			myDialog = new showDialog(this.getContentPane(), "Unable to extract your school's information\n\n" +
										"from the master.",true);
		}

		// When the master's pk flag is 'Y', secadd supplies the permission type and replaces the
		// school number and district read from the master above.
		if (master.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
        	secadd thisAdd = new secadd(master,"Staff","Post Transactions");
		    Permit = thisAdd.passType;
		    schoolNumS = thisAdd.schoolNumberS;
		    schoolDistS = thisAdd.schoolDistrictS;
		    if(schoolNumS == null ){ schoolNumS = ""; }
		    schoolNumS = schoolNumS.trim();
		    if(schoolDistS == null ){ schoolDistS = ""; }
		    schoolDistS = schoolDistS.trim();
		}

		if(schoolNumS == null) {schoolNumS = "";}
		schoolNumS = schoolNumS.trim();
		if(schoolDistS == null) {schoolDistS = "";}
		schoolDistS = schoolDistS.trim();
		if(schoolNameS == null) {schoolNameS = "";}
		schoolNameS = schoolNameS.trim();
		mySchoolS = schoolNumS;
		mySchoolNameS = schoolNameS;
		if(mySchoolNameS == null){ mySchoolNameS = ""; }
		mySchoolNameS = mySchoolNameS.trim();

		// The model has one row per reason code. setTableValues fills these rows after
		// createScreen returns, so the table must exist by then.
		CodeTable = new JTable(getTableModel());
        this.setTitle("Conversion Monitor/Integrator     Site : "+mySchoolS+" "+mySchoolNameS+"     SoftwareServicesExport " + getVersion());
		mainPane = this.getContentPane();
		mainPane.setLayout(borderLayout1);
		OkB.setText("Ok");
		OkB.setBorder(new BevelBorder(BevelBorder.RAISED));
		OkB.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) { OkB_actionPerformed(e); }});
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText("Please verify the translation table below.");
		jPanel3.setLayout(gridLayout1);
		gridLayout1.setRows(4);
		jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel2.setText("Click on any code in the 'To:' column if a change is needed.");
		jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel3.setText("If changes are desired in the 'From:' column, you must change the manual.");
		jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel4.setText("Click 'Ok' to make your file.");
		CancelB.setText("Cancel");
		CancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
		// Cancel only hides the window; the frame and its state are kept.
		CancelB.addActionListener(new java.awt.event.ActionListener() { public void actionPerformed(ActionEvent e) { setVisible(false); }});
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

	String getVersion()
	{
		return "v07.14.08.1 MLM";
	}

	/**
	 * Fills the 'From' column with each reason code in the TreeMap's sorted key order and installs
	 * a combo box of target codes as the 'To' editor. With filePresent true, it also loads each
	 * row's saved 'To' value from TABLEVALUES.txt and blanks any value that fails nullCheck.
	 */
	public void setTableValues(int rows,TableColumn column,boolean filePresent)
	{
		// Resetting the flag here lets getTranslationCodes show its warning once per fill, even
		// though it is called several times below.
		this.ssmanualerrshownBool = false;
  		TreeMap codes = new TreeMap();
		codes =  master.getCodeReader().getCodes(master.getCodeReader().getDBCode("etrcode"),true);
		PAMSComboBox jcb = null;
		if (filePresent == false)
		{
		    int cnt = 0;
		    Iterator it = codes.keySet().iterator();
		    while (it.hasNext())
		    {
		        Object obj = it.next();
		        // Column 0 of the parsed code text is shown. Rows are filled from 0 upward in the
		        // map's sorted key order.
		        CodeTable.setValueAt(MiscFunctions.codeReaderParser(codes,obj,0),cnt,0);
		        cnt++;
		    }
		    jcb = new PAMSComboBox(getTranslationCodes());
		    column.setCellEditor(new DefaultCellEditor( jcb));
		}
		else
		{
		    try
		    {
		        int rowCount = rows;
		        int cnt = 0;
			    Iterator it = null;
			    it = codes.keySet().iterator();
			    while (it.hasNext())
		        {
		            Object obj = it.next();
		            String s = null;
	                s = MiscFunctions.codeReaderParser(codes,obj,0);
		            // Only codes that pass nullCheck advance the row counter. Any other value is
		            // written into the current row and then overwritten by the next code.
		            if (!MiscFunctions.nullCheck(s))
		            	CodeTable.setValueAt(s, cnt, 0);
		            else
		            {
		                s = s.trim();
	                    CodeTable.setValueAt(s, cnt, 0);
		    	    	cnt++;
		            }
                    jcb = new PAMSComboBox(getTranslationCodes());
                    column.setCellEditor(new DefaultCellEditor( jcb));
		        }
			    // set the values in the 'To:' column from the saved options file.
			    for (int i=0; i < rowCount; i++ )
			    {
			    	// Looks up the saved line whose key is this row's 'From' text. A 'From' text
			    	// that has changed since the file was saved will not find its old line.
			    	CodeTable.setValueAt(CodeExtractor.getValue(CodeTable.getValueAt(i,0),this.OPTIONS_PATH,"=") ,i,1);
			    }

                jcb = new PAMSComboBox(getTranslationCodes());
                column.setCellEditor(new DefaultCellEditor( jcb));
                for (int i=0; i < rowCount; i++ )
                {
                	// Cells without a usable saved value are set to empty, so they show as not yet
                	// chosen.
                	if(!MiscFunctions.nullCheck((String)CodeTable.getValueAt(i,1)))
                		CodeTable.setValueAt("",i,1);
                }

		    }
		    catch (Exception e)
		    {
		        // On any error the method stops here, keeping the rows filled so far.
		        System.out.println(e);
		        return;
		    }
		}
	}

	/**
	 * Returns the target code list from manualReader's 'sservices_tea_abs_reacodes' entry. It
	 * falls back to a fixed list of eight codes when reading fails or fewer than two entries come
	 * back.
	 */
	public Vector getTranslationCodes()
	{
        Vector transCodes = new Vector(1, 1);
        try {
            manualReader mr = new manualReader();
            transCodes = mr.getVector("sservices_tea_abs_reacodes");
            mr = null;
            if(transCodes == null )
            {
				System.out.println("transCodes is null");
			}
			else
			{
				System.out.println("transCodes size is:  "+transCodes.size());
			}
        } catch (Exception readsscodes) {
        	System.out.println("in SoftwareServicesExport, exception 'readsscodes' is:  "+readsscodes.toString());
	        if(!this.ssmanualerrshownBool) {
	        	this.ssmanualerrshownBool = true;
        		new showDialog(this.getContentPane(), "Problem reading in the absence codes used by\nSoftware Services.  Contact JPAMS...\n"+
        					"Defaulting to 'known codes'.\n\n"+"ERROR:\n\n"+readsscodes.toString(),true);
	        }
		}
		// A null list, or one with fewer than 2 entries, counts as missing. For example, a
		// one-entry list is replaced by the eight defaults below.
		if (transCodes == null || transCodes.size() < 2)
		{
			if(!this.ssmanualerrshownBool) {
				this.ssmanualerrshownBool = true;
			    new showDialog(this.getContentPane(), "No Software Services teacher absence codes were\n"+
			    				"found in the manual.  Defaulting to 'known codes'.\n",true);
			}
			// Each default is a one-letter code, a space and a description. writeToFile passes the
			// chosen text through codeBreaker with a space separator.
			transCodes = new Vector(1,1);
   		    transCodes.addElement("D Professional Development");
   		    transCodes.addElement("E Extended Medical Leave");
   		    transCodes.addElement("I Illness");
   		    transCodes.addElement("O Other");
            transCodes.addElement("P Personal");
            transCodes.addElement("S School Business");
            transCodes.addElement("V Vacation");
            transCodes.addElement("W Workers Comp");
		}
		return transCodes;
	}

	/**
	 * Sizes the table from the same 'etrcode' code map that setTableValues later walks. Both calls
	 * must return the same count for every row to be filled.
	 */
	public sServicesTableModel getTableModel()
	{

		int rowCount = master.getCodeReader().getCodes(master.getCodeReader().getDBCode("etrcode"),true).size();
		sServicesTableModel vtm = new
	    sServicesTableModel(new Object[rowCount][2], new Object[]
	                    {"From", "To"});
		return vtm;
	}

	/**
	 * A two-column model over a fixed array that behaves the same as sServicesTableModel: headers
	 * 'From:' and 'To:', and only column 1 editable.
	 */
	class TranslationTableModel extends AbstractTableModel
	{
		private Object[][] data;
		private Object[] headers;

		public TranslationTableModel( Object[][] d, Object[] head )
		{
			data = d;
			headers = head;
		}
		public int getRowCount() { return data.length; }

		public int getColumnCount() { return headers.length; }

		public Object getValueAt(int row,int col) { return data[row][col]; }

		public void setValueAt(Object newVal,int row,int col)
		{
			data[row][col] = newVal;
		}
		public Class getColumnClass(int col)
		{
			return Object.class;
		}

		public String getColumnName(int col)
		{
			if(col == 0) { return "From:"; }
			else if(col == 1){ return "To:"; }
			else return null;
		}

		public boolean isCellEditable(int row, int col)
		{
			if(col == 1){ return true; }
			return false;
		}
	}
	// end inner class ----------------------------

	  public void focusGained(FocusEvent fe){
   		  // Both date fields share this listener; the event source decides which field and title
   		  // go to dateT_focusGained.
   		  Object ob = fe.getSource();
   		  if(ob == transStartDateT) { dateT_focusGained(transStartDateT, "Start Date"); }
   		  else if(ob == transEndDateT) { dateT_focusGained(transEndDateT, "End Date"); }
      }

   	  public void focusLost(FocusEvent fe){
   		  Object ob = fe.getSource();
   		  if(ob == transStartDateT)  { dateT_focusLost(transStartDateT); }
   		  else if(ob == transEndDateT) { dateT_focusLost(transEndDateT); }
      }

	/**
	 * Shows a non-modal 'please wait' dialog with a Cancel button and starts the worker thread
	 * that runs run(). Because of printerBusy, a call while a job is active does nothing.
	 */
	void print_Reports()
	{
 		try{
			if(!printerBusy) {
				printerBusy = true;
				PrintingDialog = new JDialog(this,"Message",false);
				PrinterPanel = new JPanel(new BorderLayout());
				PrintingLabel = new JLabel("Preparing to print error report, please wait...");
				JPanel cancelPanel = new JPanel( new GridLayout());
				JLabel space1L = new JLabel();
				JLabel space2L = new JLabel();
				cancelB = new JButton("Cancel");
				cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
				cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
				// Cancel clears the thread reference through stop. run notices this at its next
				// check and skips printing.
				cancelB.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e){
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
 		        // Centers a 300 by 75 dialog using screenWidth and screenHeight. For example, a
 		        // 1024 by 768 screen gives a top-left corner of (362, 346).
 		        PrintingDialog.setBounds((screenWidth - 300)/2, (screenHeight - 75)/2, 300, 75);
				PrintingDialog.setVisible(true);
 				start();
			}
		}catch( Exception errorsEx)
		{
		    myDialog = new showDialog(this.mainPane, "Unable to print the errors report");
		    System.out.println("errorsEx is: " + errorsEx + " - in 'print_Reports'");
		    System.out.println("No error report will be printed");
   		}
	}

	/**
	 * Has the same effect as the Cancel listener attached in print_Reports: it ends the job and
	 * closes the wait dialog.
	 */
	void cancelB_actionPerformed(ActionEvent e) {
        stop();
        this.PrintingDialog.dispose();
    }

   	/**
   	 * Starts a new worker only when none is recorded, so repeated calls while a job runs are
   	 * ignored.
   	 */
   	public void start()
   	{
    	if (myThread == null) {
			myThread = new Thread(this);
			myThread.start();
		}
   	}

    /**
     * Does not interrupt the thread. It only drops the reference and the busy flag; the worker
     * exits when it next finds myThread null.
     */
    public void stop()
    {
    	if (myThread != null)
 	{
        	myThread = null;
		printerBusy = false;
        }
    }

	/**
	 * Prints the error report in landscape ('l') when writeToFile gathered error rows, then the
	 * totals sheet in portrait ('p'). Each report is built first and only sent to EmpFormPrinter
	 * if the job was not cancelled in the meantime.
	 */
	public void run()
	{
	    String header = "";
	    String message = "";
	    if(errorStaffRowsV.size() > 0)
    	{
    		header = this.BuildStaffHeader();
    		message = "";
    		message = BuildMessage(header,"staff",errorStaffRowsV);
            // The wait dialog closes once the report text is built, before printing starts.
            this.PrintingDialog.dispose();
           	if(myThread == null) { return; }
            try{
        		new EmpFormPrinter(message, "l", header);
	        }catch (Exception excp){
	    		myDialog = new showDialog(this.mainPane, "Unable to print the ERROR report");
	        	System.out.println("excp is: " + excp + " in 'run' thread - check to see if the class EmpFormPrinter exists");
	    	}
    	}
    	header = "";
    	header = this.BuildSummaryHeader();
    	message = "";
    	message = BuildSummaryMessage(header);
	    this.PrintingDialog.dispose();
	    if(myThread == null) { return; }
	    try{
	        new EmpFormPrinter(message, "p", header);
	    }catch (Exception excp){
 			myDialog = new showDialog(this.mainPane, "Unable to print the SUMMARY report");
	    	System.out.println("excp is: " + excp + " in 'run' thread - check to see if the class EmpFormPrinter exists");
	    }finally{
        	myThread = null;
        	printerBusy = false;
	   }
	}

    /**
     * Builds the error report heading. It has three parts: a line with the date, time and site;
     * the title with the date range, centered; and the 11 column titles separated by ' |'.
     */
    public String BuildStaffHeader()
  	{
      	String header = null;
       	try
     	{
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
      	    GregorianCalendar realDate = new GregorianCalendar();
      	    // The time stamp is taken three seconds ahead of the current time.
      	    realDate.add(Calendar.SECOND, 3);
      	    dateform.applyPattern(dateformat);
      	    currdate = dateform.format(realDate.getTime());
     	    timeform.applyPattern(timeformat);
      	    currtime = timeform.format(realDate.getTime());
      	    // repdate is 24 characters: 'Date: ' (6), a 10-character date, a space and the
      	    // 7-character ' hh:mm ' time.
      	    repdate = "Date: " + currdate + " " + currtime;
	        String blank = "";
      	    String myRptSchoolNameS = mySchoolNameS.trim() + "  Site # "+mySchoolS;
    	    // Pads so the date and the site name share an 80-column line. With a 20-character site
    	    // text the loop adds (80 - 24 - 20) / 2 = 18 spaces; a negative count adds none.
    	    for( int add = 0; add < ((80  - repdate.length() - myRptSchoolNameS.length())/2); add++)
    	    {
    	    	blank = blank + " ";
    	    }
    	    longname = repdate + blank + myRptSchoolNameS;
     	    header = longname + " \n\n";
      	    String rptHeader = "Staff Transaction Error Report";
    	    rptHeader = rptHeader + " For " +startDateS + " to " + endDateS;
    	    blank = "";
    	    // Centers the title in 105 columns, the sum of the widths in setFieldSizes. 'Staff
    	    // Transaction Error Report For ', two 10-character dates and ' to ' make 59
    	    // characters, so (105 - 59) / 2 = 23 spaces.
    	    for( int add = 0; add < ((105  - rptHeader.length())/2); add++)
    	    {
    	    	blank = blank + " ";
    	    }
      	    header = header + blank + rptHeader + "\n\n";
       	    int row = 0;
       	    int col = 0;
       	    for (col = 0; col < numErrColsI; col++)
      	    {
     	        switch (col)
    	        {
    	          case 0: colName = "Staff Name         "; break;
      	          case 1: colName = "StaffSSN"; break;
      	          case 2: colName = "Staff ID"; break;
      	          case 3: colName = "Start Date"; break;
      	          case 4: colName = "End Date "; break;
      	          case 5: colName = "Rea"; break;
      	          case 6: colName = "Days "; break;
      	          case 7: colName = "SubSSN   "; break;
      	          case 8: colName = "SubID   "; break;
      	          case 9: colName = "Sch"; break;
      	          case 10: colName = "ERR"; break;
      	          default: colName = "DEFAULT"; break;
      	        }
     	        // Every title except the last is followed by ' |', so the final ERR column ends
     	        // the line.
     	        if (col < numErrColsI - 1)
     	        {
       	          header = header + colName + " |";
       	        }
     	        else
     	        {
      	          header = header + colName;
        	    }
	           // Stops adding titles once printing is cancelled; the partly built header is still
	           // returned.
	           if (myThread == null){ break; }
    	    }
    	    header = header + "\n\n";
  	}
   	catch( Exception staffheadEx )
	{
    	myDialog = new showDialog(this.mainPane, "Unable to create header for Staff error report");
     	System.out.println("staffheadEx is: " + staffheadEx);
       	header = "";
 	}
     	return header;
	}


/**
 * Appends the error rows to the header passed in as result, each field padded by setFieldSizes. It
 * then adds an error code legend and integration notes. Returns an empty string when there are no
 * rows or when building fails.
 */
public String BuildMessage(String result, String rptTypeS, Vector newErrorVectorV)
{
    try
     	{
 		if (newErrorVectorV.size() < 1) return "";
 	}
 	catch( Exception typeSEx )
 	{
      		myDialog = new showDialog(this.mainPane, "Unable to build message for error report type: " + rptTypeS);
 		System.out.println("Exception typeSEx is: " + typeSEx);
      		System.out.println("Unable to get correct report type in BuildMessage");
      		return "";
 	}
	result = result + "\n";
    try
 	{
          String fieldValS = "";
          for( int nextRow = 0; nextRow < newErrorVectorV.size(); nextRow++ )
  		{
   		    // A row's fields are joined without separators, so they line up under the header only
   		    // through their padded widths. A value longer than its width shifts the rest of that
   		    // line.
   		    for (int ii = 0; ii < this.numErrColsI; ii++)
    		{
       		    // Each row must hold at least numErrColsI String elements. Fewer elements, or
       		    // elements that are not Strings, throw; the catch below then drops the whole
       		    // report.
       		    fieldValS = (String) ((Vector)newErrorVectorV.elementAt(nextRow)).elementAt(ii);
  		        if ( fieldValS == null) fieldValS = "";
   		        fieldValS = fieldValS.trim();
    		    fieldValS = setFieldSizes(ii,fieldValS);
    		    result = result + fieldValS;
	            if (myThread == null){ break; }
   		    }
  		    if (myThread == null){ break; }
            result = result + "\n";
 	    }
        result = result.trim();
       	result = result + "\n\n";
       	// This extra explanation is added only for report type 'ids'; run passes 'staff'.
       	if(rptTypeS.equals("ids"))
 	{
 	    result = result + "All transactions' STAFF SSN/ID, and SUB SSN/ID must match employee master.\n";
            result = result + "These errors are a result of either an SSN, or ID change in the employee master\n";
            result = result + "after the transaction was created.";
 	}
        result = result + "\n\n";
        result = result + "ERROR Legend:\n\n";
        result = result + "1 - Transaction's staff ssn or id is not found in the employee master.\n";
        result = result + "2 - Total days and hours are both equal to zero.\n";
        result = result + "3 - Transaction's sub ssn or id is not found in the employee master record.\n";
        result = result + "4 - Duplicate transaction.\n";
        result = result + "5 - Invalid type code, ie. T (teacher), etc.\n";
        result = result + "6 - Invalid class code, ie. 011, etc.\n";
        // The legend line for code 7 appears only when the date range audit is on. This matches
        // writeToFile, which checks code 7 only in that case.
        if(this.dateRangeAuditB.isSelected()) {
        	result = result + "7 - Days does not match date range.\n\n";
        } else { result = result + ".\n\n"; }

        result = result + "Transactions with zero for days and hours will NOT be integrated.\n\n";
        result = result + "Transactions with invalid ssn or id's will NOT be integrated.\n\n";
        result = result + "If a transaction is duplicated, only ONE will be integrated, the others will NOT be integrated.\n\n";
        result = result + "Transactions with invalid type codes will be integrated.\n" +
        				"  NOTE:  an 'X' will be in the integrated record.\n\n";
        result = result + "Transactions with invalid class codes will be integrated.\n" +
        				"  NOTE:  '00' will be in the integrated record.\n\n";
		if(this.dateRangeAuditB.isSelected()) {
        	result = result + "Transactions where days does not match date range will be integrated.\n";
        }
        result = result + "\nAny fields with 'unk' underneath means value is unknown.";

 	    // Resets the wait dialog's text. This runs on the worker thread started by print_Reports.
 	    PrintingLabel.setText("Preparing to print error report, please wait...");
        PrinterPanel.repaint();
 	    return result;
    }
 	catch (Exception printEx)
    	{
        	myDialog = new showDialog(this.mainPane, "Unable to process errors\nNo error will be printed");
        	System.out.println("printEx is: " + printEx);
      		return "";
    	}
	}

	/**
	 * Builds the totals sheet heading: a date, time and site line padded within 40 columns, and
	 * the title with the date range centered in 80 columns.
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
      	    SimpleDateFormat dateform = new SimpleDateFormat();
      	    SimpleDateFormat timeform = new SimpleDateFormat();
      	    String dateformat = "MM/dd/yyyy";
      	    String timeformat = " hh:mm ";
      	    String currtime = null;
      	    String currdate = null;
      	    GregorianCalendar realDate = new GregorianCalendar();
      	    realDate.add(Calendar.SECOND, 3);
      	    dateform.applyPattern(dateformat);
      	    currdate = dateform.format(realDate.getTime());
     	    timeform.applyPattern(timeformat);
      	    currtime = timeform.format(realDate.getTime());
      	    repdate = "Date: " + currdate + " " + currtime;
	        String blank = "";
      	    String myRptSchoolNameS = mySchoolNameS.trim() + "  Site # "+mySchoolS;
    	    // With the 24-character date stamp and, say, a 20-character site text, (40 - 24 - 20)
    	    // / 2 is -2. No spaces are added and the two parts touch.
    	    for( int add = 0; add < ((40  - repdate.length() - myRptSchoolNameS.length())/2); add++)
    	    {
    	    	blank = blank + " ";
    	    }
    	    longname = repdate + blank + myRptSchoolNameS;
     	    header = " \n" + longname + " \n\n";
      	    String rptHeader = "SUBSTITUTE TRANSACTIONS TOTALS SHEET";
    	    // Null dates become empty here; validateDates normally sets both before any report is
    	    // built.
    	    if(startDateS == null){ startDateS = ""; }
    	    startDateS = startDateS.trim();
    	    if(endDateS == null){ endDateS = ""; }
    	    endDateS = endDateS.trim();
    	    rptHeader = rptHeader + " For " +startDateS + " to " + endDateS;
    	    blank = "";
    	    // The title, ' For ', two 10-character dates and ' to ' make 65 characters, so (80 -
    	    // 65) / 2 gives 7 leading spaces.
    	    for( int add = 0; add < ((80  - rptHeader.length())/2); add++)
    	    {
    	    	blank = blank + " ";
    	    }
      	    header = header + blank + rptHeader;
  	}
   	catch( Exception staffheadEx )
	{
    	myDialog = new showDialog(this.mainPane, "Unable to create header for Staff error report");
     	System.out.println("staffheadEx is: " + staffheadEx);
       	header = "";
 	}
     	return header;
	}

	/**
	 * Appends to the trimmed header: the transaction and error counts, a signature block, the
	 * output path and the options used.
	 */
	String BuildSummaryMessage(String result)
	{
		if(result == null) { result = ""; }
		result = result.trim();
		try
	 	{
		    result = result + "\n\n\n";
		    result = result + "\nTotal Transactions Reported: " + ttlTransactionsI  + "\n\n";
		    result = result + "Total Errors Reported: " + ttlErrorsI + "\n\n";
		    result = result + "Certification of accuracy: \n\n";
	        result = result + "I, ______________________________, have examined this report and verified\n";
	        result = result + "its accuracy.\n\n\n";
		    result = result + "Signed, ______________________________\n\n";
		    result = result + "Title:  ______________________________\n\n\n\n";
		    result = result + "-------------------------------------------------------------------------\n\n\n";
		    result = result + "\n\n\n";
		    result = result + "Output File: " + MapDriveT.getText() + "\n\n";
		    result = result + "School Number:  ";
		    // Reads the userSelSchS field, which is set from the setup file when the options
		    // dialog opens and when the school box loses focus. An empty value prints 'All
		    // Schools'.
		    if(userSelSchS == null) { userSelSchS = ""; }
		    userSelSchS = userSelSchS.trim();
		    if(userSelSchS.equals("")) { result = result + "All Schools"; }
		    else { result = result + userSelSchS; }
		    result = result + "\n\n";
		    result = result + "Audited for date range? (Warning Only) ";
		    if(dateRangeAuditB.isSelected()){ result = result + "Yes"; }
		    else { result = result + "No"; }
		    return result;
		 	}
		 	catch (Exception printEx)
		    {
		        myDialog = new showDialog(this.mainPane, "Unable to process summary information\nNo summary information will be printed");
		        System.out.println("printEx is: " + printEx);
		        return "";
		    }
	}

    /**
     * Pads a value on the right with spaces to its column's width; the widths total 105. Longer
     * values are returned uncut. For example, column 5 (width 5) turns 'I' into 'I' followed by
     * four spaces.
     */
    String setFieldSizes(int colNumberI,String printValS)
    {
        int fieldSize;
        try
        {
            // A column number out of range shows a dialog and returns the value unpadded.
            if (colNumberI < 0 || colNumberI > (numErrColsI - 1))
            {
                myDialog = new showDialog(this.mainPane, "Unable to properly set field size for column: " + colNumberI);
                return printValS;
            }
            switch (colNumberI)
            {
              case 0: fieldSize = 20; break;
              case 1: fieldSize = 10; break;
              case 2: fieldSize = 10; break;
              case 3: fieldSize = 12; break;
              case 4: fieldSize = 11; break;
              case 5: fieldSize = 5;  break;
              case 6: fieldSize = 7; break;
              case 7: fieldSize = 11; break;
              case 8: fieldSize = 10; break;
              case 9: fieldSize = 5; break;
              case 10: fieldSize = 4; break;
              default: fieldSize = 10; break;
            }
            int currFieldSize = printValS.length();
            if (currFieldSize < fieldSize)
            {
                do
                {
                    printValS = printValS + " ";
                } while (printValS.length() < fieldSize);
            }
        }
        catch (Exception eee)
        {
            System.out.println("Exception eee is: " + eee + " - in 'setFieldSizes'");
            System.out.println("Unable to set field size for column number: " + colNumberI);
        }
        return printValS;
    }

	/**
	 * Requires every table cell to pass MiscFunctions.checkOptions. It then saves the table,
	 * rebuilds the code map and opens the options dialog, in that order, because writeToFile later
	 * depends on the map.
	 */
	void OkB_actionPerformed(ActionEvent e)
	{
	    this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
	 	if(!MiscFunctions.checkOptions(CodeTable))
	 	{
            this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	        JOptionPane o = new JOptionPane("One or more of the fields are empty.");
            	JDialog d = o.createDialog(this, "Error");
            	d.setVisible(true);
            	return;
        }
        writeOptions();
        setOptions();
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        showMiscScreen();
 	}

    /**
     * Overwrites TABLEVALUES.txt with one line per row, the cells joined by '='. With two columns
     * each line is '<From text>=<To text>'. A table with one row or none is not saved.
     */
    public void writeOptions()
    {
        if (CodeTable.getRowCount() <= 1) return;
        int columnCounter = 0;
        int lineCounter = 0;
        try
        {
            prntWritr = new PrintWriter(new FileWriter(OPTIONS_PATH));
        }
        catch (Exception eee)
        {
            System.out.println(eee);
            return;
        }
        try
        {

            for ( int ii = 0; ii < CodeTable.getRowCount(); ii++ )
            {
                // Writes every column except the last, each followed by '='. The loop leaves
                // columnCounter on the last column, which println then writes to end the line.
                for ( columnCounter = 0; columnCounter < CodeTable.getColumnCount() - 1; columnCounter++ )
                {
                    prntWritr.print( CodeTable.getValueAt( ii, columnCounter ) + "=" );
                }
                prntWritr.println( CodeTable.getValueAt( ii, columnCounter ) );
            }
        }
        catch (Exception e)
        {
            System.out.println(e);
            return;
        }
        prntWritr.close();
    }

    /**
     * Rebuilds codeTableHM from the table. The key is the From cell, trimmed and cut by
     * codeBreaker at a space; the value is the whole To cell. A later row with the same key
     * replaces an earlier one.
     */
    public void setOptions()
    {
        String s = null;
        String crp = null;
        for (int ii = 0; ii < CodeTable.getRowCount(); ii++)
        {
            s = (String) CodeTable.getValueAt(ii, 0);
            s = s.trim();
            s = MiscFunctions.codeBreaker(s," ");
            crp = (String) CodeTable.getValueAt(ii, 1);
	        codeTableHM.put(s, crp);
        }
    }

    /**
     * Builds the modal options dialog on first use. On every call it reloads the values from
     * SSIntegratorOptions.txt and shows the dialog. Because the dialog is modal, setVisible blocks
     * until it closes.
     */
    protected void showMiscScreen()
    {
        if(miscJD == null)
        {
            transDateDescL = new PAMSLabel("Transaction Options");
            startL = new PAMSLabel("Start Date");
            endL = new PAMSLabel("End Date");
            schoolL = new PAMSLabel();
            MapDriveL = new PAMSLabel("Output Path (including drive letter)");
            miscPanel1 = new JPanel();
            miscPanel2 = new JPanel();
            miscPanel3 = new JPanel();
            miscNonSubsPanel = new JPanel();
            // When the user's site number contains '700', the label says a blank choice means all
            // schools. This matches the blank entry getSchools adds for such sites.
            if ( centralOffice( mySchoolS ) )
            { schoolL.setText("School: Blank for all"); }
            else
            { schoolL.setText("School"); }
            transSpacer1 = new PAMSLabel("");
            miscOKB = new PAMSButton("OK");
            miscCancelB = new PAMSButton("CANCEL");
            transStartDateT = new JTextField();
			transStartDateT.addFocusListener(this);
            transStartDateT.setHorizontalAlignment(SwingConstants.CENTER);
            startDatePanel = new JPanel(new GridLayout(1,3));
            transEndDateT = new JTextField();
			transEndDateT.addFocusListener(this);
            transEndDateT.setHorizontalAlignment(SwingConstants.CENTER);
            endDatePanel = new JPanel(new GridLayout(1,3));
            Vector schoolsV = new Vector(1,1);
            schoolsV = getSchools();
            schoolCB = new JComboBox(schoolsV);
            // The saved school code is also copied into userSelSchS, so the summary sheet shows it
            // even if the combo box never loses focus.
            String mySchS = MyFileReader.getValue(setupPATH,"School");
            if(mySchS == null) { mySchS = ""; }
            mySchS = mySchS.trim();
            userSelSchS = mySchS;
            // Selects the entry whose code matches the saved school; if none matches, nothing is
            // selected.
            SetComboBoxSelectedValueValue(schoolCB, userSelSchS, "School");

            FocusListener schoolCBListener = new FocusListener() {
                public void focusGained(FocusEvent fe) {
                }
                public void focusLost(FocusEvent fe) {
                	schoolCB_focusLost();
                }
            };

            // Registers through the helper so that focus loss is noticed even under the Metal look
            // and feel, where the combo button, not the box, receives focus.
            SoftwareServicesExport.registerComboFocusListener(schoolCB, schoolCBListener);
            MapDriveT = new JTextField();
            MapDriveT.setHorizontalAlignment(SwingConstants.CENTER);
            MapDriveT.addMouseListener(new MouseAdapter()
            {
                public void mousePressed(MouseEvent e)
                {
            		// The seRedExport dialog comes first. If it reports proceedB false, the
            		// chooser does not open and the path stays unchanged.
            		try {
						seRedExport rb = new seRedExport(SoftwareServicesExport.this);
						if(!rb.proceedB) { return; }
						rb = null;
            		} catch (Exception showexportredbox){
            			System.out.println("in program 'SoftwareServicesExport.java, exception showexportredbox is:  "+showexportredbox.toString());
            			showexportredbox.printStackTrace();
            		}
                    chooser.setDialogTitle("Export File");
            	    // The chooser starts with the file name 'tattend'; an approved choice replaces
            	    // the output path text.
            	    chooser.setSelectedFile( new File( "tattend" ) );
            	    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    	            if (chooser.showSaveDialog(SoftwareServicesExport.this) == JFileChooser.APPROVE_OPTION)
    	            {
	            	String fileName = chooser.getSelectedFile().getPath();
	                    if(fileName == null) { fileName = ""; }
	                    fileName = fileName.trim();
                        MapDriveT.setText(fileName);
			 }
                }
            });
            transDateDescL.setHorizontalAlignment(SwingConstants.CENTER);
            startL.setHorizontalAlignment(SwingConstants.CENTER);
            endL.setHorizontalAlignment(SwingConstants.CENTER);
            schoolL.setHorizontalAlignment(SwingConstants.CENTER);
            MapDriveL.setHorizontalAlignment(SwingConstants.CENTER);
            dateRangeAuditB.setBackground(this.panelbg);
            dateRangeAuditB.setSelected(false);
            // The owner miscf is null here, so the dialog has no parent frame.
            miscJD = new JDialog(miscf, "Enter Options");
            miscJD.setBackground(this.panelbg);
			miscJD.setResizable( false );
			miscJD.setModal(true);
			miscJD.setSize(new Dimension(480, 400));
            miscPane = miscJD.getContentPane();
            dateGridLayout.setRows(27);
            dateGridLayout.setColumns(1);

      	    // Closing the window disposes the dialog, but miscJD still refers to it, so the next
      	    // showMiscScreen shows the same dialog again.
      	    miscJD.addWindowListener(new WindowAdapter()
            {
                public void windowClosing(WindowEvent e)
                {
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				miscJD.dispose();
                }
            });

	        miscOKB.addActionListener(new ActionListener() {
	            public void actionPerformed(ActionEvent e)
	            {
	            	// validateDates rewrites both date fields and sets startDateS and endDateS. A
	            	// false result leaves the dialog open for correction.
	            	if(validateDates())
	            	{
	                    // Disabled so a second click cannot start another export; showMiscScreen
	                    // enables it again on its next call.
	                    miscOKB.setEnabled(false);
						// Saves the options before the export runs, so the setup file records this
						// run even if the export fails later.
						setSetupOptions(transStartDateT,transEndDateT,schoolCB,MapDriveT,nonDegT,degT,certDegT,nonTeaSubsT,hrsInDayT,dateRangeAuditB);
						miscJD.dispose();
						OkB.requestFocus();	// move the focus back to the main Ok button
						//Create the file and print out the data!!!
						getTransactions();
						// Stops when either query failed or returned nothing; no file is created
						// then.
						if(transSelErrB == true){ setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); return; }
						writeToFile();
						StatusL.setText("Printing report(S)...");
						// print_Reports only starts the worker thread and returns, so the results
						// dialog below appears while the reports are still being built.
						print_Reports();
						StatusL.setText(" ");
						showSaveResultsScreen();
						setVisible(false);
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	            	}
	           }
	        });

            miscCancelB.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
		        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
				miscJD.dispose();
                }
            });

            // Nine rows: the title, a label and field for each date, the school label and box, and
            // the output path label and field. The rate and hours fields are not placed on any
            // panel, so their text comes only from the setup file.
            miscPanel1.setLayout(new GridLayout(9,1,1,1));
            miscPanel1.setBorder(new BevelBorder(BevelBorder.LOWERED));
            miscPanel1.setBackground(this.panelbg);
            miscPanel1.add(transDateDescL);
	        miscPanel1.add(startL);
	        startDatePanel.setBackground(this.panelbg);
	        startDatePanel.add(startSpacer1L);
	        startDatePanel.add(transStartDateT);
	        startDatePanel.add(startSpacer2L);
	        miscPanel1.add(startDatePanel);
	        miscPanel1.add(endL);
	        endDatePanel.setBackground(this.panelbg);
	        endDatePanel.add(endSpacer1L);
	        endDatePanel.add(transEndDateT);
	        endDatePanel.add(endSpacer2L);
	        miscPanel1.add(endDatePanel);
            miscPanel1.add(schoolL);
            miscPanel1.add(schoolCB);
            miscPanel1.add(MapDriveL);
            miscPanel1.add(MapDriveT);

            miscPanel2.setBackground(this.panelbg);
            miscPanel2.setLayout(new GridLayout(2,2));
            miscPanel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
            miscPanel2.add(dateRangeAuditB);
            miscPanel2.add(dateRangeSpacerL);
            miscPanel2.add(fileSpacer1);
            miscPanel2.add(fileSpacer2);
            miscPanel3.setBackground(this.panelbg);
            miscPanel3.setLayout(new BorderLayout());
            miscPanel3.setBorder(new BevelBorder(BevelBorder.LOWERED));
            miscButtonPanel = new JPanel( new GridLayout(1,4));
            miscButtonPanel.setBackground(this.panelbg);
            miscButtonPanel.add( new JLabel(" "));
            miscButtonPanel.add( miscOKB);
            miscButtonPanel.add( miscCancelB);
            miscButtonPanel.add( new JLabel(" "));
            miscPanel3.add(miscButtonPanel, BorderLayout.SOUTH);

            miscPane.setLayout(new BorderLayout());
            miscPane.add(miscPanel1, BorderLayout.NORTH);
            miscPane.add(miscPanel2, BorderLayout.CENTER);
            miscPane.add(miscPanel3, BorderLayout.SOUTH);
            // These calendar and formatter fields are set up once with the default time zone,
            // together with the dialog.
            cal = Calendar.getInstance(TimeZone.getDefault());
	        sdf = new SimpleDateFormat("MM/dd/yyyy");
	            sdf.setTimeZone(TimeZone.getDefault());
        }
        // The dialog is placed at the same fixed position each time it is shown.
        miscJD.setLocation( 180, 5 );

	    // An empty saved start date, or the noValue marker, falls back to today's date. The end
	    // date below works the same way.
	    String myDateFromS = MyFileReader.getValue(setupPATH,"DateFrom");
	    if(myDateFromS == null) { myDateFromS = ""; }
	    myDateFromS = myDateFromS.trim();
	    if(myDateFromS.equals("") | myDateFromS.equals(NO_VALUE))
	    { transStartDateT.setText(MiscFunctions.getTodaysDate()); }
	    else { transStartDateT.setText(myDateFromS); }

	    String myDateToS = MyFileReader.getValue(setupPATH,"DateTo");
	    if(myDateToS == null) { myDateToS = ""; }
	    myDateToS = myDateToS.trim();
	    if(myDateToS.equals("") | myDateToS.equals(NO_VALUE))
	    { transEndDateT.setText(MiscFunctions.getTodaysDate()); }
	    else { transEndDateT.setText(myDateToS); }

	    String fileDrivePathS = MyFileReader.getValue(setupPATH,"OutPath");
	    if(fileDrivePathS == null) { fileDrivePathS = ""; }
	    fileDrivePathS = fileDrivePathS.trim();
	    MapDriveT.setText(fileDrivePathS);

	    String audDateRangeS = MyFileReader.getValue(setupPATH,"DateRange");
	    if(audDateRangeS == null) { audDateRangeS = ""; }
	    audDateRangeS = audDateRangeS.trim();
	    // Only an explicit 'N' turns the audit off; a missing or empty DateRange line leaves it
	    // selected.
	    if(audDateRangeS.equals("N")) { dateRangeAuditB.setSelected(false); }
	    else { dateRangeAuditB.setSelected(true); }

	    String NDegRateS = MyFileReader.getValue(setupPATH,"NDegRate");
	    if(NDegRateS == null) { NDegRateS = ""; }
	    NDegRateS = NDegRateS.trim();
	    nonDegT.setText(NDegRateS);

	    String DegRateS = MyFileReader.getValue(setupPATH,"DegRate");
	    if(DegRateS == null) { DegRateS = ""; }
	    DegRateS = DegRateS.trim();
	    degT.setText(DegRateS);

	    String CertDegRateS = MyFileReader.getValue(setupPATH,"CertDegRate");
	    if(CertDegRateS == null) { CertDegRateS = ""; }
	    CertDegRateS = CertDegRateS.trim();
	    certDegT.setText(CertDegRateS);

	    String NTeaRateS = MyFileReader.getValue(setupPATH,"NTeaRate");
	    if(NTeaRateS == null) { NTeaRateS = ""; }
	    NTeaRateS = NTeaRateS.trim();
	    nonTeaSubsT.setText(NTeaRateS);

	    String hoursDayS = MyFileReader.getValue(setupPATH,"Hours");
	    if(hoursDayS == null) { hoursDayS = ""; }
	    hoursDayS = hoursDayS.trim();
	    hrsInDayT.setText(hoursDayS);

	    String empClassS = MyFileReader.getValue(setupPATH,"EmpClass");
	    if(empClassS == null) { empClassS = ""; }
	    empClassS = empClassS.trim();
	    // The employee class is kept in myEmpClassS, which addPayToTotalPay compares with 'L' and
	    // 'G'. No field on the dialog shows it.
	    myEmpClassS = empClassS;
	    miscOKB.setEnabled(true);	// Set the OK button as enabled as default
	    miscOKB.requestFocus(); // Set the focus as default
	    miscJD.setVisible(true);
	}

    /**
     * Shows a modal summary of records processed, day and hour totals, and errors. The labels are
     * created only on the first call, so they keep the totals from the first export made in this
     * window.
     */
    protected void showSaveResultsScreen()
    {
        if(resultsJD == null)
        {
        numRecordsProcessedL = new PAMSLabel(" Records Processed:       " + ttlTransactionsI);
	    // Days go through formatDaysForOutput, so 12.5 shows as '012.50'. Hours are shown as the
	    // raw float text.
	    String myOutDayS = formatDaysForOutput(daysHashF);
        daysHashL = new PAMSLabel(" Days hash:       " + myOutDayS);
        hoursHashL = new PAMSLabel(" Hours hash:      " + hoursHashF);
        rptErrorsL = new PAMSLabel(" Errors found:    " + ttlErrorsI);
        // Formats the pay total to two decimals by cutting the float text, without rounding: 60.0
        // gives '60.00' and 12.345 gives '12.34'.
        String outAmtS = "";
        outAmtS = outAmtS + this.ttlDollarAmtF;
        int decLocI = outAmtS.indexOf(".");
        if(decLocI < 0) { outAmtS = outAmtS + ".00"; }
        else
        {
		    String remS = "";
			try{ remS = outAmtS.substring(decLocI + 1,decLocI + 3); }catch(Exception remEx){
				try{ remS = outAmtS.substring(decLocI + 1,decLocI + 2);
					 remS = remS + "0"; } catch(Exception remEx2) { remS = "00";}
			}
			if(remS == null){ remS = ""; }
			remS = remS.trim();
			outAmtS = outAmtS.substring(0,decLocI + 1) + remS;
        }
        endJobL = new PAMSLabel("END OF JOB");
        resultsOKB = new JButton("OK");
        resultsOKB.setBorder(new BevelBorder(BevelBorder.RAISED));
        numRecordsProcessedL.setHorizontalAlignment(SwingConstants.LEFT);
        daysHashL.setHorizontalAlignment(SwingConstants.LEFT);
        hoursHashL.setHorizontalAlignment(SwingConstants.LEFT);
        rptErrorsL.setHorizontalAlignment(SwingConstants.LEFT);
        endJobL.setHorizontalAlignment(SwingConstants.CENTER);
        resultsJD = new JDialog(miscf, "OUTPUT:");
        resultsJD.setModal(true);
        resultsPane = resultsJD.getContentPane();
        resultsPane.setLayout(new GridLayout(8,1,2,2));
        resultsPane.add(numRecordsProcessedL);
        resultsPane.add(daysHashL);
        resultsPane.add(hoursHashL);
        resultsPane.add(rptErrorsL);
        resultsPane.add(transSpacer1);
        resultsPane.add(endJobL);
        resultsOKB.setPreferredSize(new Dimension(80, 20));
        resultsOKB.addActionListener(  new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
		    resultsJD.dispose();
		    OkB.requestFocus();	// this requests the focus to point to the transactions Ok B
        }});
        resultsPane.add(resultsOKB);
        }
        resultsJD.setLocation( 330, 320 );
        resultsJD.setSize( new Dimension(200,250) );
        resultsJD.setVisible(true);
    }

	/**
	 * True when '700' appears anywhere in the trimmed site number, as in '700' or '1700'. A null
	 * number counts as empty and gives false.
	 */
	private boolean centralOffice( String schoolNum )
	{
		if(schoolNum == null) { schoolNum = ""; }
		schoolNum = schoolNum.trim();
		int sevenHundI = schoolNum.indexOf("700",0);
		if(sevenHundI > -1) { return true; }
		return false;
	}

    /**
     * Checks and normalizes both dates in order. Each must be non-blank and pass through
     * formatDate and makeDate, and then the range must not run backwards. Any error shows a dialog
     * and returns false, leaving the options dialog open.
     */
    boolean validateDates()
    {
		try
		{
			String tempDateS = transStartDateT.getText();
			if(tempDateS == null){ tempDateS = ""; }
			tempDateS = tempDateS.trim();
			if(tempDateS.equals(""))
			{
				// The field is reset to todayS before the blank date is refused.
				transStartDateT.setText(todayS);
				tempDateS = todayS;
                myDialog = new showDialog(miscPane, "Start date MUST can not be blank!!!");
                return false;
			}
    		String newStartDateS = "";
    		try
    		{
                String formattedDateS = formatDate(tempDateS);
        		newStartDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
    		}
    		catch( Exception datesEx1 )
    		{
	      		myDialog = new showDialog(this.mainPane, "Please re-enter a valid start date using slashes '/'");
	     		System.out.println("Exception datesEx1 is: " + datesEx1);
     	    	return false;
    		}
			// The normalized text is written back, so the user sees the same form the later query
			// uses; startDateS is taken from it.
			transStartDateT.setText(newStartDateS);
			startDateS = transStartDateT.getText();
			if(startDateS == null){ startDateS = ""; }
			startDateS = startDateS.trim();
			tempDateS = transEndDateT.getText();
			if(tempDateS == null){ tempDateS = ""; }
			tempDateS = tempDateS.trim();
			if(tempDateS.equals(""))
			{
				transEndDateT.setText(todayS);
				tempDateS = todayS;
                myDialog = new showDialog(miscPane, "End date MUST can not be blank!!!");
				return false;
			}

	   		String newEndDateS = "";
    		try
    		{
                String formattedDateS = formatDate(tempDateS);
        		newEndDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
    		}
    		catch( Exception datesEx2 )
    		{
	      		myDialog = new showDialog(this.mainPane, "Please re-enter a valid end date using slashes '/'");
	     		System.out.println("Exception datesEx2 is: " + datesEx2);
     	    	return false;
    		}
			transEndDateT.setText(newEndDateS);
			// checkDateRange reads both fields again, so it must come after both have been written
			// back.
			boolean dateRangeOKB = checkDateRange();
			if(!dateRangeOKB){ return false; }
			// endDateS is only updated once the range has been accepted.
			endDateS = transEndDateT.getText();
			if(endDateS == null){ endDateS = ""; }
			endDateS = endDateS.trim();
			return true;
		}catch(Exception datesEx3){
            myDialog = new showDialog(this.mainPane, "Unable to validate dates");
            System.out.println("Exception datesEx3 is: " + datesEx3);
            return false;
		}
    }

    /**
     * Copies the dialog values into fields, trims them, and rewrites the whole setup file. Any
     * write error is ignored without a message.
     */
    public void setSetupOptions( JTextField DateFrom,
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
		dateFrom  = DateFrom.getText();
		dateTo = DateTo.getText();
		String schoolS = (String) School.getSelectedItem();
		if(schoolS == null) { schoolS = ""; }
		schoolS = schoolS.trim();
		// The school is stored as its code, the text before the first space of the combo entry;
		// the blank all-schools entry gives ''.
		school = getComboBoxCode( schoolS );
		myDrivePathS = drivePath.getText();
		if (dateAudB.isSelected())
		    myDateRngAudS = "Y";
		else
		    myDateRngAudS = "N";
		myNDegRateS = NDegRate.getText();
		myDegRateS = degRate.getText();
		myCertDegRateS = certDegRate.getText();
		myNTeaRateS = nTeaRate.getText();
		myHoursDayS = hoursDay.getText();



		if(dateFrom != null && !dateFrom.equals("")){ dateFrom = dateFrom.trim(); }
		else { dateFrom = ""; }
		if(dateTo != null && !dateTo.equals("")){ dateTo = dateTo.trim(); }
		else { dateTo = ""; }

		if(school != null && !school.equals("")){ school = school.trim(); }
		else { school = ""; }
		if(myDrivePathS != null && !myDrivePathS.equals("")){ myDrivePathS = myDrivePathS.trim(); }
		else { myDrivePathS = ""; }
		if(myDateRngAudS != null && !myDateRngAudS.equals("")){ myDateRngAudS = myDateRngAudS.trim(); }
		else { myDateRngAudS = ""; }
		// myDegLevS is not set from the dialog, so DegLev is written with whatever the field
		// already holds, empty by default.
		if(myDegLevS != null && !myDegLevS.equals("")){ myDegLevS = myDegLevS.trim(); }
		else { myDegLevS = ""; }
		if(myNDegRateS != null && !myNDegRateS.equals("")){ myNDegRateS = myNDegRateS.trim(); }
		else { myNDegRateS = ""; }
		if(myDegRateS != null && !myDegRateS.equals("")){ myDegRateS = myDegRateS.trim(); }
		else { myDegRateS = ""; }
		if(myCertDegRateS != null && !myCertDegRateS.equals("")){ myCertDegRateS = myCertDegRateS.trim(); }
		else { myCertDegRateS = ""; }
		if(myNTeaRateS != null && !myNTeaRateS.equals("")){ myNTeaRateS = myNTeaRateS.trim(); }
		else { myNTeaRateS = ""; }
		if(myHoursDayS != null && !myHoursDayS.equals("")){ myHoursDayS = myHoursDayS.trim(); }
		else { myHoursDayS = ""; }
		if(myEmpClassS != null && !myEmpClassS.equals("")){ myEmpClassS = myEmpClassS.trim(); }
		else { myEmpClassS = ""; }

		File file = new File(setupPATH);
		if (file.exists() == false)
		    System.out.println("Could not find setup file named: " + setupPATH);

		try
		{
		    // Opening with FileWriter empties the file, so an exception after this point leaves it
		    // partly written.
		    PrintWriter outFile = new PrintWriter(new FileWriter(file), true);
		    // Empty dates are written as the noValue marker, which showMiscScreen replaces with
		    // today's date.
		    if(dateFrom != null && !dateFrom.equals("")) { outFile.println("DateFrom=" + dateFrom); }
		    else { outFile.println("DateFrom=" + NO_VALUE); }
		    if(dateTo != null && !dateTo.equals("")) { outFile.println("DateTo=" + dateTo); }
		    else { outFile.println("DateTo=" + NO_VALUE); }
		    if(school != null && !school.equals("")){ outFile.println("School=" + school); }
		    else { outFile.println("School="); }
		    if(myDrivePathS != null && !myDrivePathS.equals("")){ outFile.println("OutPath=" + myDrivePathS); }
		    else { outFile.println("OutPath="); }
		    if(myDateRngAudS != null && !myDateRngAudS.equals("")){ outFile.println("DateRange=" + myDateRngAudS); }
		    else { outFile.println("DateRange="); }
		    if(myDegLevS != null && !myDegLevS.equals("")){ outFile.println("DegLev=" + myDegLevS); }
		    else { outFile.println("DegLev="); }
		    // The four rates and the hours per day are written as fixed values, not taken from the
		    // dialog fields. The next showMiscScreen therefore loads 40.00, 30.00, 20.00, 10.00
		    // and 8.00 into them.
		    outFile.println("NDegRate=40.00");
		    outFile.println("DegRate=30.00");
  	        outFile.println("CertDegRate=20.00");
  	        outFile.println("NTeaRate=10.00");
		    outFile.println("Hours=8.00");
		    if(myEmpClassS != null && !myEmpClassS.equals("")){ outFile.println("EmpClass=" + myEmpClassS); }
		    else { outFile.println("EmpClass="); }
			outFile.close();
		}
		catch (Exception e)
		{
		    return;
		}
    }

    /**
     * Returns the site number as text, or empty when MiscFunctions.isEmptyOrNull reports no value.
     */
    private String getSchoolNumber()
    {
       	String s = "";
       	s = s + schoolNumS;
        if (MiscFunctions.isEmptyOrNull(s))
            s = "";
        return s;
    }

    /**
     * Rewrites a date into year-first 'yyyy/mm/dd' form. It accepts slashed or dashed 'mm/dd/yy'
     * and 'mm/dd/yyyy', or unslashed 'mmddyy' and 'mmddyyyy'. Blank input gives '', and input
     * shorter than six characters is returned unchanged.
     */
    public String formatDate(String date)
    {
        if(date == null || "".equals(date.trim()))
            return "";
        if(date.length() < 6)
            return date;
        // Every dash becomes a slash first, so dashed input follows the slashed path.
        if(date.indexOf("-") != -1)
            for(;date.indexOf("-") != -1;date = date.replace('-','/'));
        if(date.indexOf("/") != -1)
        {
            if(date.length() < 10)
            {
                if(date.length() < 8)
                    return date;
                int tint = Functions.atoi(date.substring(6, 8));
                // Two-digit years up to 50 get '20' in front and larger ones get '19', so '49'
                // becomes 2049 and '51' becomes 1951.
                if(tint <= 50)
                    date = date.substring(0, 6) + "20" + date.substring(6, 8);
                else
                    date = date.substring(0, 6) + "19" + date.substring(6, 8);
            }
            // A slash at position 2 marks 'mm/dd/yyyy'. It becomes the last four characters, a
            // slash, then the first five, giving 'yyyy/mm/dd'. Input that is already year-first is
            // left as it is.
            if("/".equals(date.substring(2, 3)))
                date = date.substring(6, 10) + "/" + date.substring(0, 5);
        }
        else
        {
            String tstr = "";
            // Without separators, an eight-character value takes its year from positions 4 to 8.
            // Otherwise positions 4 to 6 hold a two-digit year, which is widened as above before
            // the parts are joined with slashes.
            if(date.length() == 8)
                tstr = date.substring(4, 8);
            else
                tstr = date.substring(4, 6);
            int tint = Functions.atoi(tstr);
            if(tstr.length() != 4)
                if(tint <= 50)
                    tstr = "20" + tstr;
                else
                    tstr = "19" + tstr;
            date = tstr + "/" + date.substring(0, 2) + "/" + date.substring(2, 4);
        }
        return date;
    }

    /**
     * Returns false, with a dialog, only when both dates are present and the start is later than
     * the end. A blank date passes, and so does a range of a single day.
     */
    public boolean checkDateRange()
    {
		startDateS = transStartDateT.getText();
		if(startDateS == null) { startDateS = ""; }
		startDateS = startDateS.trim();
		endDateS = transEndDateT.getText();
		if(endDateS == null) { endDateS = ""; }
		endDateS = endDateS.trim();
	    if(startDateS.equals("") | endDateS.equals("")) { return true; }
	    Date startD = null;
	    Date endD = null;
	    // The deprecated Date(String) constructor parses the field text. A form it cannot parse
	    // throws, and validateDates' outer catch reports this as 'Unable to validate dates'.
	    startD = new Date(startDateS);
	    endD = new Date(endDateS);
	    if( startD.after(endD)){
	            myDialog = new showDialog(miscPane, "Start date MUST be earlier (or same day) as end date");
	            return false;
	    }
        return true;
    }

    /**
     * Keeps userSelSchS in step with the combo box, storing only the code before the first space;
     * the blank entry stores ''.
     */
    void schoolCB_focusLost()
    {
		try{
			String selSchoolS = (String) schoolCB.getSelectedItem();
            if(selSchoolS == null) { selSchoolS = ""; }
            selSchoolS = selSchoolS.trim();
            String selSchNumS = getComboBoxCode(selSchoolS);
            if(selSchNumS == null){ selSchNumS = ""; }
            selSchNumS = selSchNumS.trim();
            userSelSchS = selSchNumS;
		}catch( Exception schEx ){
			System.out.println("schEx is: " + schEx + " - in 'schoolCB_focusLost'");
		}
    }

  	/**
  	 * Alternates on each focus gain. The first opens a GetADate prompt seeded with the field's
  	 * text. The next copies the prompt's UsersInputDate into the field and formats it through
  	 * FormatDate and makeDate. enteredGetADate records which half comes next and is shared by both
  	 * date fields.
  	 */
  	void dateT_focusGained(JTextField dateT, String titleS)
  	{
      	try
     	{
  		    if( !enteredGetADate)
   		    {
      		    enteredGetADate = true;
      		    String usersDateValS = dateT.getText();
      		    if(usersDateValS == null) { usersDateValS = ""; }
                usersDateValS = usersDateValS.trim();
  	    	    newDate = new GetADate(usersDateValS, titleS);
    		}
    		else
    		{
    		    enteredGetADate = false;
    		    // A null date from the prompt is written as empty.
    		    String dateS = newDate.UsersInputDate;
        		if(dateS == null) { dateS = ""; }
            	dateT.setText( dateS );
                String tempDateS = dateT.getText().trim();
                if(tempDateS == null) { tempDateS = ""; }
                FormatDate formatDate = new FormatDate(tempDateS);
                String formattedDateS = formatDate.returnFormattedDate;
 	            dateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
		        dateT.setText( dateS );
    		}
  		}
   		catch( Exception dateEx )
  		{
      		System.out.println("dateEx is: " + dateEx + " - in 'dateT_focusGained'");
      		System.out.println("Unable to set date using GetADate");
    	}
  	}


    /**
     * Does nothing; focusLost routes here for both date fields.
     */
    void dateT_focusLost(JTextField dateT)
    {
    }

   	/**
   	 * Lists the sponsor rows for the current school year and district as 'number - name', sorted
   	 * by name. For a site containing '700' it starts with a blank entry and lists every school.
   	 * Otherwise it lists only the user's own school and stops there.
   	 */
   	Vector getSchools()
   	{
       	Vector schoolsV = new Vector(1, 1);
      	if ( centralOffice( mySchoolS ) )
       		schoolsV.addElement( " " );
       	try
      	{
       	    String nextSchNumS = "";
      	    String nextSchNameS = "";
       	    String queryS = "select spyear, spschool, spname from ";
      	    queryS = queryS + "sponsor where spyear = '" + mySchYrS + "'";
	       	queryS = queryS + " AND spdistrict = '" + schoolDistS + "'";
      	    queryS = queryS + " order by spname";
            ResultSet resSponsorRdbRS = null;
        	try
       	    {
        		resSponsorRdbRS = dl.executeQuery(queryS,false);
       	    }
        	catch( Exception rsEx)
     	    {
      	        myDialog = new showDialog(this.mainPane, "Unable to get school from sponsor file.\n"+
      	      									"Problem with the query.\n"+
      	      									"Contact your system administrator !!!");
      	        System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
      	        System.out.println("queryS is: " + queryS);
      	        // A failed query returns the list built so far, which for a '700' site is the
      	        // single blank entry.
      	        return schoolsV;
      	    }

       	    try
      	    {
  		    	resSponsorRdbRS.first();
            	if(resSponsorRdbRS.first())
    		    {
      		        do
        		    {
      	                nextSchNumS = resSponsorRdbRS.getString("spschool");
      		            if(nextSchNumS == null) { nextSchNumS = ""; }
      		            nextSchNumS = nextSchNumS.trim();
      		            nextSchNameS = resSponsorRdbRS.getString("spname");
      		            if(nextSchNameS == null) { nextSchNameS = ""; }
      		            nextSchNameS = nextSchNameS.trim();
     		            // Rows with a blank number or name are skipped.
     		            if(nextSchNumS.equals("") || nextSchNameS.equals("")) {}
  		            else if( !centralOffice( mySchoolS ))
		            {
		                // For other sites only the row whose number equals the user's site is
		                // kept, and the scan ends there. If no row matches, the box is empty.
		                if (nextSchNumS.equals( mySchoolS ))
		                {
	                        schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
	                        break;
		                }
    	            }
        		    else
                    {
                        schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
    		        }
		       } while(resSponsorRdbRS.next());

		}
	  		return schoolsV;
       	    }
	         catch( Exception processRSEx)
  	        {
                    myDialog = new showDialog(this.mainPane, "Unable to get schools for selection.\n" +
            							"Contact your system administrator !!!");
                    System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
	                return schoolsV;
 	        }
     	}
    	catch (Exception e)
    	{
            myDialog = new showDialog(this.mainPane, "Unable to get school numbers.\n" +
            						"Contact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getSchools");
      	    return schoolsV;
    	}
	}

    /**
     * Returns the text before the first space of a trimmed entry, so '012 - North' gives '012'. An
     * entry with no space, including the trimmed blank entry, gives '' rather than the entry
     * itself.
     */
    public String getComboBoxCode(String comboBoxValueS)
    {
	try{
	    if(comboBoxValueS == null) { comboBoxValueS = ""; }
	    comboBoxValueS = comboBoxValueS.trim();
	    int spcLocI = comboBoxValueS.indexOf(" ",0);
	    if(spcLocI > -1)
	    {
	    	comboBoxValueS = comboBoxValueS.substring(0,spcLocI);
	        if(comboBoxValueS == null) { comboBoxValueS = ""; }
		comboBoxValueS = comboBoxValueS.trim();
		return comboBoxValueS;
	    }
	    return "";
	}catch (Exception codesEx){
		System.out.println("codesEx is: " + codesEx + " - in 'getComboBoxCode'");
		System.out.println("returning blank");
	    return "";
	}
    }

    /**
     * Attaches the listener to the box's editor component. Under the Metal look and feel it is
     * then attached to the MetalComboBoxButton instead of the box; otherwise it is attached to the
     * box.
     */
    public static void registerComboFocusListener(JComboBox box,
                                               FocusListener listener) {
        // Register with Editor if one exists.
        Component editor = box.getEditor().getEditorComponent();
        editor.addFocusListener(listener);
        Component[] comboComponents;
        LookAndFeel currentLAF = null;
        //
        // If Metal, must register with the combo box
        // subcomponents otherwise we don't receive focus
        // events from it.
        //
        if ((currentLAF = UIManager.getLookAndFeel()) != null) {
            if (currentLAF.getID().equals("Metal")) {
                comboComponents = box.getComponents();
                for (int i = 0; i < comboComponents.length; i++) {
                    if (comboComponents[i] instanceof MetalComboBoxButton) {
                        comboComponents[i].addFocusListener(listener);
                        // Returning here skips registering on the box, so under Metal only the
                        // editor and the button get the listener.
                        return;
                    }
                }
            }
            // Reached for looks other than Metal, or under Metal when no button is found. When no
            // look and feel is set, only the editor is registered.
            box.addFocusListener(listener);
        }
    }

  /**
   * Backs CodeTable with the array made in getTableModel. The row count never grows, so
   * setTableValues can fill only as many codes as the array was sized for.
   */
  class sServicesTableModel extends AbstractTableModel
  {
      private Object[][] data;
      private Object[] headers;

      public sServicesTableModel( Object[][] d, Object[] head )
      {
          data = d;
          headers = head;
      }
      public int getRowCount() { return data.length; }

      public int getColumnCount() { return headers.length; }

      public Object getValueAt(int row,int col) { return data[row][col]; }

      public void setValueAt(Object newVal,int row,int col)
      {
          data[row][col] = newVal;
      }
      public Class getColumnClass(int col)
      {
          return Object.class;
      }

      public String getColumnName(int col)
      {
          if(col == 0) { return "From:"; }
          else if(col == 1){ return "To:"; }
          else return null;
      }

      /**
       * Only the 'To' column can be edited; the 'From' column follows the code list.
       */
      public boolean isCellEditable(int row, int col)
      {
          if(col == 1){ return true; }
          return false;
      }
  }
  // end inner class ----------------------------

	void getTransactions()
	{
		try
		{
            transSelErrB = false;
  			String mysDateS = transStartDateT.getText();
			String myeDateS = transEndDateT.getText();
		    String cmbSchoolS = (String) schoolCB.getSelectedItem();
			if(cmbSchoolS == null) { cmbSchoolS = ""; }
            cmbSchoolS = cmbSchoolS.trim();
			// This local variable shadows the userSelSchS field, so the field the summary sheet
			// uses is not changed here.
			String userSelSchS = getComboBoxCode(cmbSchoolS);
			if(userSelSchS == null){ userSelSchS = ""; }
			userSelSchS = userSelSchS.trim();
			String myEmpClassToSelS = "";
			String queryS = "";
			queryS = "select etteassn, etstaffid, etsdate, etedate, etsubssn, ";
			queryS = queryS + "etsubid, etrcode, etdays, ethrs, etschool, ";
			queryS = queryS + "etlname, etfname, etsublname, etsubfname, ";
			queryS = queryS + "recnum, etdistrict, etchar0, etchar1, etchar2, etchar3 ";
			queryS = queryS + "FROM empt0001 ";
			queryS = queryS + "WHERE ";
			// quoteLiteral doubles single quotes and backslashes in each value placed into the
			// query text.
			queryS = queryS + "etdistrict = '" + quoteLiteral(schoolDistS) + "' ";
			// A site without '700' is always limited to the chosen school. A '700' site is limited
			// only when it chose a school whose number does not contain '700'; otherwise it gets
			// every school in the district.
			if(!centralOffice( mySchoolS ))
   		        queryS = queryS + " AND etschool = '" + quoteLiteral(userSelSchS) + "' ";
  		    else if( !userSelSchS.equals("") && !centralOffice(userSelSchS))
			   	queryS = queryS + " AND etschool = '" + quoteLiteral(userSelSchS) + "' ";
			// Start dates are compared as text with the field values, in the form validateDates
			// left them. Only the start date is tested, so a transaction ending after the range is
			// still selected.
			queryS = queryS + "and (etsdate >= '"+quoteLiteral(mysDateS)+"' AND etsdate <= '"+quoteLiteral(myeDateS)+"') ";
			// Sorting by these keys puts identical transactions next to each other. writeToFile
			// needs this, because it only compares each row with the one before it.
			queryS = queryS + "order by etteassn, etstaffid, etsdate, etrcode, etsubssn, etsubid";

	        try{

		        System.out.println("in method 'getTransactions()' of SoftwareServicesExport");
		        System.out.println("query to fetch staff attendance records is:  "+queryS);
		        transactionsRS =  dl.executeQuery(queryS,true);
	        }catch( Exception rsEx){
				myDialog = new showDialog(this.mainPane, "Unable to execute the query to get the transactions.\n"+
        										"Problem with the query.\n"+
        										"Contact your system administrator !!!");
      			System.out.println("Exception rsEx is: " + rsEx + " - in 'getTransactions'");
      			System.out.println("queryS is: " + queryS);
      			transSelErrB = true;
      			return;
   			}
   			try
          		{
   			    if (transactionsRS == null)
   			    {
       				myDialog = new showDialog(this.mainPane, "No transactions were selected.");
   		    		transSelErrB = true;
   			    	return;
   		            }

                    // An empty selection sets the error flag but still goes on to load the
                    // employee records; the OK handler then stops before writing.
                    if (!transactionsRS.first())
                    {
           				myDialog = new showDialog(this.mainPane, "No transactions were selected.");
          		    transSelErrB = true;
                    }
            	}
          	catch( Exception processRsEx )
           	{
	       			myDialog = new showDialog(this.mainPane, "No transactions were selected.\n"+
        										"Possible problem with the query.\n" +
	            					  			"Contact your system administrator !!!");
	            System.out.println("In 'getTransactions' - Exception processRsEx is: " + processRsEx);
	            System.out.println("In 'getTransactions' - queryS is: " + queryS);
	            transSelErrB = true;
            	}

			
			queryS = "";
			// In HR mode the employee data comes from personalinfo, matched by pessn and pesid.
			// Otherwise it comes from empsub rows with no end date, which also supply type, class,
			// education level and certificate number.
			if (usingHRBool)
			{
				queryS="select pejobclass, pessn, pesid ";
		    	queryS = queryS + "FROM personalinfo WHERE ";
				queryS = queryS + "pedistrict = '" + schoolDistS + "' ";
			}
			else
			{
				queryS="select esempcode, esempclass, esedlevel, esssn, esstaffid, ";
		    	queryS = queryS + "escertno ";
				queryS = queryS + "FROM empsub WHERE ";
				queryS = queryS + "esdistct = '" + schoolDistS + "' ";
				queryS = queryS + "and esempenddate1 is null ";
			}

	        try{

		        System.out.println("EMPLOYEES:  in method 'getTransactions()' of SoftwareServicesExport");
		        System.out.println("query to fetch staff attendance records is:  "+queryS);
		        if (!usingHRBool)
						empmasterrecsRS =  dl.executeQuery(queryS,usecOfficeBool);
		        else
					empmasterrecsRS =  dl.executeQuery(queryS,true);

	        }catch( Exception rsEx){
				myDialog = new showDialog(this.mainPane, "Unable to execute the query to get the master records.\n"+
        										"Problem with the query.\n"+
        										"Contact your system administrator !!!");
      			System.out.println("EMPLOYEES:  Exception rsEx is: " + rsEx + " - in 'getTransactions'");
      			System.out.println("queryS is: " + queryS);
      			transSelErrB = true;
      			return;
   			}
   			try
          		{
   			    if (empmasterrecsRS == null)
   			    {
       				myDialog = new showDialog(this.mainPane, "No employee master records were selected.");
   		    		transSelErrB = true;
   			    	return;
   		            }

                    if (!empmasterrecsRS.first())
                    {
           				myDialog = new showDialog(this.mainPane, "No employee master records were selected.");
          		    transSelErrB = true;
                    }
            	}
          	catch( Exception processRsEx )
           	{
	       			myDialog = new showDialog(this.mainPane, "No transactions were selected.\n"+
        										"Possible problem with the query.\n" +
	            					  			"Contact your system administrator !!!");
	            System.out.println("In 'getTransactions' - Exception processRsEx is: " + processRsEx);
	            System.out.println("In 'getTransactions' - queryS is: " + queryS);
	            transSelErrB = true;
            	}

		}catch( Exception transAllEx )
  	    {
            myDialog = new showDialog(this.mainPane, "Unable to get the atnd/employee master records.\n"+
                							"Error is: \n" + transAllEx.toString());
            System.out.println("Exception transAllEx is: " + transAllEx + " - in 'getTransactions'");
   		    transSelErrB = true;
   		    return;
       	    }
	}

	/**
	 * Walks the selected transactions and checks each one against the employee records. Accepted
	 * ones are written to the chosen file as nine lines each. Each new record number with an error
	 * or warning also becomes an 11-field row in errorStaffRowsV for the error report, and the
	 * results screen counters are updated.
	 */
	public void writeToFile()
	{
		String newpath = MapDriveT.getText();
		String postGresFormattedDateS = "";
		String usersHrsInDayS = this.hrsInDayT.getText();
		// A null hours-per-day text becomes '0'; text that cannot be parsed is treated as 0 when
		// hours are converted below.
		if(usersHrsInDayS == null){ usersHrsInDayS = "0"; }
		usersHrsInDayS = usersHrsInDayS.trim();
	  	try
		{
			// Both result sets must be non-empty and the path must pass nullCheck before the file
			// is opened, so no empty file is created in these cases.
			if(this.transactionsRS == null || !this.transactionsRS.first())
			{
	     		System.out.println("transactionsRS is null");
	     		myDialog = new showDialog(this.mainPane, "Transaction's result set is empty.\n" +
	     								"Unable to create the export file");
	     		return;
			}
		}
		catch( Exception testtrans )
		{
	     		System.out.println("exception testtrans is:  "+testtrans);
        	    myDialog = new showDialog(this.mainPane, "Problem checking for transactions.\n" +
        	    					    "Unable to create the export file");
        	    return;
   	     	}
	  	try
		{
			if(this.empmasterrecsRS == null || !this.empmasterrecsRS.first())
			{
	     		System.out.println("empmasterrecsRS is empty");
	     		myDialog = new showDialog(this.mainPane, "Employee master result set is empty.\n" +
	     								"Unable to create the export file");
	     		return;
			}
		}
		catch( Exception testempmast )
		{
	     		System.out.println("exception testempmast is:  "+testempmast);
        	    myDialog = new showDialog(this.mainPane, "Problem checking for employee master records.\n" +
        	    					    "Unable to create the export file");
        	    return;
   	     	}
		if(!MiscFunctions.nullCheck(newpath))
    	{
    	    myDialog = new showDialog(this.mainPane, "ERROR - The path to create the export file is empty.");
        	System.out.println("The path is empty.");
        	return;
    	}
	    Vector v = new Vector(1,1);
	    String[] columnNames = null;
	    Vector singleRowV = new Vector(1,1);
	    try
	    {
	        // Output order of each record. 'comments' is built from names rather than read from a
	        // column, 'esempcode' writes nothing, and 'esempclass' writes both the type code and
	        // the class, giving nine lines per record.
	        columnNames = new String[]{"etschool","etteassn","etsdate","etrcode","etdays",
	        							"comments","etsubssn","esempcode","esempclass"};

			if(columnNames == null)
			{
	            myDialog = new showDialog(this.mainPane, "Unable to create export file's headers");
                System.out.println("Returning b/c columnNames is null");
                fileErrorB = true;
	            return;
			}
	    }
	    catch( Exception eee)
	    {
            myDialog = new showDialog(this.mainPane, "Unable to create export file's headers");
			fileErrorB = true;
	        System.out.println(eee);
	        return;
	    }
	    try
	    {
	        // FileWriter replaces any file already at the path.
	        pw = new PrintWriter(new FileWriter(newpath));
	    }
	    catch( Exception eee)
	    {
	        myDialog = new showDialog(this.mainPane, "Path to place export files is NOT found\n" +
	        								"Path used > " + newpath);
			fileErrorB = true;
	        System.out.println(eee);
            return;
	    }
        try
	    {
	        if(!transactionsRS.first())
	        {
	        	myDialog = new showDialog(this.mainPane, "No transactions were selected for integration !!!");
	        	System.out.println("Cannot access transactionsRS.first()");
		 		return;
	 		}
	 		boolean subErrorB = false;
	 		boolean staffErrorB = false;
	 		boolean typecodeErrB = false;
	 		boolean classcodeErrB = false;
	 		int recCntrI = 0;
            String nextStaffIdS = "";
            String nextStaffSsnS = "";
            String nextSchS = "";
            String nextSdateS = "";
            String nextDaysS = "";
            String nextRcodeS = "";
            String nextSubIdS = "";
            String nextSubSsnS = "";
	 		String outDateS = "";
			String outEDateS = "";
			String commentsBothNamesS = "";
			String commentsTeaNameS = "";
			String commentsSubNameS = "";
			String tealnameS = "";
			String teafnameS = "";
			String sublnameS = "";
			String subfnameS = "";
	 		String lastStaffSsnS = "";
	 		String lastStaffIdS = "";
	 		String lastSdateS = "";
            String lastRcodeS = "";
            String lastSubSsnS = "";
            String lastSubIdS = "";
            String lastschnumS = "";
            String querySubssnS = "";
            String querySubidS = "";
            String queryStaffssnS = "";
            String queryStaffidS = "";
   		    String nameQueryS = "";
   		    String rcodeLineS = "";
   		    String tempStaffidS = "";
   		    String tempSdateS = "";
   		    String myOutputDayS = "";
   		    String errssnS = "unk";
            String errstaffidS = "unk";
            String errsdateS = "unk";
            String erredateS = "unk";
            String errfullNameS = "unk";
            String errdaysS = "unk";
            String errreasonS = "unk";
            String errschoolS = "unk";
            String errSubSsnS = "unk";
            String errSubIdS = "unk";
            String errsFoundS = "";
            String myStaffIdS = "";
	 		ttlTransactionsI = 0;
	 		ttlErrorsI = 0;
	 		ttlDollarAmtF = 0f;
			float usersHrsInDayF = 0f;
			float convertedDaysF = 0f;
  			float errdaysF = 0f;
  			String edLevS = "";
  			String certNoS = "";
	 		ResultSet nameRS = null;
            try{
            	// The total is the row number of the last row, so it counts every selected
            	// transaction, including ones later skipped or rejected.
            	transactionsRS.last();
  	 			ttlTransactionsI = transactionsRS.getRow();
            }catch(Exception getreccnt){
            	System.out.println("exception getreccnt is:  "+getreccnt);
            }
            boolean dupRecB = false;
            boolean daysHrsB = false;
            boolean dateRangeB = false;
			String getSubInfoQuery = "";
			String getStaffInfoQuery = "";
			ResultSet transSubRS = null;
			int testEmpClassI = 0;
			int testEmpEdLevI = 0;
			boolean backupB = false;
            // Moves back to the first row, since counting the rows left the cursor on the last
            // one.
            try{
            	transactionsRS.first();
            }catch(Exception firstEx){
            	System.out.println("firstEx is: " + firstEx);
            	System.out.println("Unable to go to first record in transaction's list");
            	System.out.println("Probably no records were selected");
            	return;
            }

	        do
	        {
	        	recCntrI++;	// Increment the record counter in case when we need to produce an error report
				subErrorB = false;
				staffErrorB = false;
				typecodeErrB = false;
				classcodeErrB = false;
	        	ttlDaysF = 0;
	        	ttlHoursF = 0;
	        	// getStaffRSFields fills the curr* fields, ttlDaysF and ttlHoursF from the current
	        	// row; the checks below read them.
	        	getStaffRSFields(transactionsRS);
				try
				{
					// Functions.atoi converts the education level; in HR mode getStaffRSFields
					// leaves it as '00'.
					testEmpEdLevI = Functions.atoi(this.currEdLevS);
				}
				catch( Exception levEx )
				{
					System.out.println("ERROR: invalid education level:  "+
										this.currEdLevS+" in record #:  "+recCntrI);
					testEmpEdLevI = 0;
				}

	        	errsFoundS = "";

				staffErrorB = false;
				getStaffInfoQuery = "";
				boolean empfoundB = false;
				queryStaffssnS = "";
				queryStaffidS = "";
				try
				{
					queryStaffssnS = this.transactionsRS.getString("etteassn");
	        		if(queryStaffssnS == null) { queryStaffssnS = ""; }
	        		queryStaffssnS = queryStaffssnS.trim();
	        		queryStaffidS = this.transactionsRS.getString("etstaffid");
	        		if(queryStaffidS == null) { queryStaffidS = ""; }
	        		queryStaffidS = queryStaffidS.trim();

	        		// Check for error 1. The staff member counts as found only when a record has a
	        		// non-blank SSN and ID that both equal the transaction's etteassn and
	        		// etstaffid.
	        		if (this.usingHRBool)
	        		{
	        			try{
		        			if(this.empmasterrecsRS != null && this.empmasterrecsRS.first())
		        			{
			        			do
			        			{
				        			String tssnS = this.empmasterrecsRS.getString("pessn");
				        			String tidS = this.empmasterrecsRS.getString("pesid");
				        			if(tssnS == null) { tssnS = ""; }
				        			tssnS = tssnS.trim();
				        			if(tidS == null) { tidS = ""; }
				        			tidS = tidS.trim();
				        			if(!tssnS.equals("") && tssnS.equals(queryStaffssnS) &&
				        			   !tidS.equals("") && tidS.equals(queryStaffidS))
				        			{
				        				empfoundB = true;
				        				break;
				        			}
			        			}while(this.empmasterrecsRS.next());
		        			}
		        			else
		        			{
		        				empfoundB = false;
		        			}
	        			}catch(Exception queryCreateEx){
		        			System.out.println("HR Exception queryCreateEx is: " + queryCreateEx);
		        			System.out.println("Unable to create the query to validate the staff in 'writetofile'");
		        			System.out.println("Unable to get staffssn and staffid from empmasterrecsRS");
		        			System.out.println("getStaffInfoQuery is: " + getStaffInfoQuery);
		        			staffErrorB = true;
	        			}
	        		}
	        		else
	        		{
		        		try{
		        			if(this.empmasterrecsRS != null && this.empmasterrecsRS.first())
		        			{
			        			do
			        			{
				        			String tssnS = this.empmasterrecsRS.getString("esssn");
				        			String tidS = this.empmasterrecsRS.getString("esstaffid");
				        			if(tssnS == null) { tssnS = ""; }
				        			tssnS = tssnS.trim();
				        			if(tidS == null) { tidS = ""; }
				        			tidS = tidS.trim();
				        			if(!tssnS.equals("") && tssnS.equals(queryStaffssnS) &&
				        			   !tidS.equals("") && tidS.equals(queryStaffidS))
				        			{
				        				// The matched record also refreshes the type, class,
				        				// education level and certificate number used for pay.
				        				currEmpCodeS = this.empmasterrecsRS.getString("esempcode");
				        				if(currEmpCodeS == null) { currEmpCodeS = ""; }
				        				currEmpCodeS = currEmpCodeS.trim();
				        				currEmpClassS = this.empmasterrecsRS.getString("esempclass");
				        				if(currEmpClassS == null) { currEmpClassS = ""; }
				        				currEmpClassS = currEmpClassS.trim();
				        				currEdLevS = this.empmasterrecsRS.getString("esedlevel");
				        				if(currEdLevS == null) { currEdLevS = ""; }
				        				currEdLevS = currEdLevS.trim();
				        				currCertNoS = this.empmasterrecsRS.getString("escertno");
				        				if(currCertNoS == null) { currCertNoS = ""; }
				        				currCertNoS = currCertNoS.trim();
				        				empfoundB = true;
				        				break;
				        			}
			        			}while(this.empmasterrecsRS.next());
		        			}
		        			else
		        			{
		        				empfoundB = false;
		        			}
		        		}catch(Exception queryCreateEx){
		        			System.out.println("Exception queryCreateEx is: " + queryCreateEx);
		        			System.out.println("Unable to create the query to validate the staff in 'writetofile'");
		        			System.out.println("Unable to get staffssn and staffid from empmasterrecsRS");
		        			System.out.println("getStaffInfoQuery is: " + getStaffInfoQuery);
		        			staffErrorB = true;
		        		}
	        		}
            	}catch( Exception innerRSEx ){
            		System.out.println("innerRSEx is: " + innerRSEx);
          			System.out.println("Unable to validate current transaction using getStaffInfoQuery: "+getStaffInfoQuery);
					staffErrorB = true;

		        }
		        // A search exception sets staffErrorB, but this line overrides it with empfoundB,
		        // so only the match result decides error 1.
		        if(empfoundB) { staffErrorB = false; }
		        else { staffErrorB = true; }
		        if(staffErrorB)
		        {
      				errsFoundS = errsFoundS + "1";
		        }
				daysHrsB = false;
				// Error 2: a transaction with zero days and zero hours is neither exported nor
				// paid.
				if(ttlDaysF == 0 && ttlHoursF == 0)
				{
					System.out.println("ERROR: total days and hours are both zero in record #:  "+recCntrI);
					daysHrsB = true;
      				errsFoundS = errsFoundS + "2";
				}

				// Error 3 repeats the same search for the substitute, using etsubssn and etsubid;
				// a blank substitute SSN or ID never matches.
				subErrorB = false;
				getSubInfoQuery = "";
				querySubssnS = "";
				querySubidS = "";
				try
				{
	        		querySubssnS = this.transactionsRS.getString("etsubssn");
	        		if(querySubssnS == null) { querySubssnS = ""; }
	        		querySubssnS = querySubssnS.trim();
	        		querySubidS = this.transactionsRS.getString("etsubid");
	        		if(querySubidS == null) { querySubidS = ""; }
	        		querySubidS = querySubidS.trim();
	        	}catch( Exception getquerysubfields ){
					System.out.println("exception getquerysubfields is:  "+getquerysubfields);
					querySubssnS = "";
					querySubidS = "";
				}

                empfoundB = false;
				try
				{
					if (this.usingHRBool)
					{
						try{
		        			if(this.empmasterrecsRS != null && this.empmasterrecsRS.first())
		        			{
			        			do
			        			{
				        			String tssnS = this.empmasterrecsRS.getString("pessn");
				        			String tidS = this.empmasterrecsRS.getString("pesid");
				        			if(tssnS == null) { tssnS = ""; }
				        			tssnS = tssnS.trim();
				        			if(tidS == null) { tidS = ""; }
				        			tidS = tidS.trim();
				        			if(!tssnS.equals("") && tssnS.equals(querySubssnS) &&
				        			   !tidS.equals("") && tidS.equals(querySubidS))
				        			{
				        				empfoundB = true;
				        				break;
				        			}
			        			}while(this.empmasterrecsRS.next());
		        			}
		        			else
		        			{
		        				empfoundB = false;
		        			}
						}catch(Exception queryCreateEx){
		        			System.out.println("HR Exception queryCreateEx is: " + queryCreateEx);
		        			System.out.println("Unable to create the query to validate the sub in 'writetofile'");
		        			System.out.println("Unable to get subssn and subid from empmasterrecsRS");
		        			System.out.println("getSubInfoQuery is: " + getSubInfoQuery);
		        			subErrorB = true;
	        			}
					}
					else
					{
						try{
							if(this.empmasterrecsRS != null && this.empmasterrecsRS.first())
							{
								do
								{
									String tssnS = this.empmasterrecsRS.getString("esssn");
									String tidS = this.empmasterrecsRS.getString("esstaffid");
									if(tssnS == null) { tssnS = ""; }
			        				tssnS = tssnS.trim();
			        				if(tidS == null) { tidS = ""; }
			        				tidS = tidS.trim();
			        				if(!tssnS.equals("") && tssnS.equals(querySubssnS) &&
			        				   !tidS.equals("") && tidS.equals(querySubidS))
			        				{
			        					empfoundB = true;
			        					break;
			        				}
								}while(this.empmasterrecsRS.next());
							}
							else
							{
								empfoundB = false;
							}
						}catch(Exception queryCreateEx){
							System.out.println("Exception queryCreateEx is: " + queryCreateEx);
							System.out.println("Unable to create the query to validate the sub in 'writetofile'");
							System.out.println("Unable to get subssn and subid from empmasterrecsRS");
							System.out.println("getSubInfoQuery is: " + getSubInfoQuery);
							subErrorB = true;
						}
					}	//else not hrbool
				} catch( Exception innerRSEx ){
	           		System.out.println("innerRSEx is: " + innerRSEx);
		           	System.out.println("Unable to validate current transaction using getSubInfoQuery: " + getSubInfoQuery);
					subErrorB = true;
				}
				if(empfoundB) { subErrorB = false; }
		        else { subErrorB = true; }
		        if(subErrorB)
		        {
		        	errsFoundS = errsFoundS + "3";
		        }
		        dupRecB = false;
	        	// Error 4: a row is a duplicate when its staff SSN and ID, start date, reason,
	        	// substitute SSN and ID, and school all equal the previous row's. The last* values
	        	// are updated for every row, so only the first of a run of identical rows is
	        	// exported.
	        	if(  lastStaffSsnS.equals(currSsnS)  &&  lastStaffIdS.equals(currStaffIdS)  &&
	        		 lastSdateS.equals(currSdateS)  &&  lastRcodeS.equals(currRcodeS)	&&
	        		 lastSubSsnS.equals(currSubSsnS)  &&  lastSubIdS.equals(currSubIdS)  &&
	        		 lastschnumS.equals(schnumS)  )
	        	{
					dupRecB = true;
		        	errsFoundS = errsFoundS + "4";
	        	}
		        dateRangeB = false;
		        // Error 7 is checked only when the audit box is on. It is a warning and does not
		        // stop the record from being written.
		        if(this.dateRangeAuditB.isSelected()&&
		        	!checkDaysVsDateRange(ttlDaysF,ttlHoursF))
		        {
					dateRangeB = true;
     				errsFoundS = errsFoundS + "7";
		        }
				lastStaffSsnS = currSsnS;
				lastStaffIdS = currStaffIdS;
				lastSdateS = currSdateS;
				lastRcodeS = currRcodeS;
				lastSubSsnS = currSubSsnS;
				lastSubIdS = currSubIdS;
				lastschnumS = schnumS;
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
					// These error values are gathered for every row; the error branch below
					// fetches them again before building the report row.
					try{
						errssnS = this.transactionsRS.getString("etteassn");
					}catch(Exception ssnEx2 ){
						System.out.println("ERROR: unable to get esssn for days comparison for record #: "+ recCntrI);
						errssnS = "unk";
					}
	        		if(errssnS == null) { errssnS = ""; }
	        		errssnS = errssnS.trim();
	        		errsdateS = this.transactionsRS.getString("etsdate");
	        		if(errsdateS == null) { errsdateS = ""; }
	        		errsdateS = errsdateS.trim();
	        		try
	        		{
	                    String formattedDateS = formatDate(errsdateS);
	            		errsdateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
	        		} catch( Exception datesEx1 ) {	errsdateS = "invalid";}
	        		erredateS = this.transactionsRS.getString("etedate");
	        		if(erredateS == null) { erredateS = ""; }
	        		erredateS = erredateS.trim();
	        		try
	        		{
	                    String formattedDateS = formatDate(erredateS);
	            		erredateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
	        		} catch( Exception datesEx1 ) { erredateS = "invalid"; }
					errfullNameS = MiscFunctions.getFormattedName(currFnameS, currLnameS);
	        		if(errfullNameS == null) { errfullNameS = ""; }
	        		try{
	        			errfullNameS = errfullNameS.substring(0,this.errNameLengthI);
	        		}catch(Exception nameEx){		} 				// shorter names are kept as they are
	        		errfullNameS = errfullNameS.trim();
	    	    	errdaysS = this.transactionsRS.getString("etdays");
	        		if(errdaysS == null) { errdaysS = ""; }
	        		errdaysS = errdaysS.trim();
	    	    	errreasonS = this.transactionsRS.getString("etrcode");
	        		if(errreasonS == null) { errreasonS = ""; }
	        		errreasonS = errreasonS.trim();
	    	    	errschoolS = this.transactionsRS.getString("etschool");
	        		if(errschoolS == null) { errschoolS = ""; }
	        		errschoolS = errschoolS.trim();
	        		try{
						myStaffIdS = this.transactionsRS.getString("etstaffid");
						errSubIdS = this.transactionsRS.getString("etsubid");
						errSubSsnS = this.transactionsRS.getString("etsubssn");
	        		}catch(Exception staffEx){
						System.out.println("staffEx is: " + staffEx);
		     		    System.out.println("Days Comparison - Unable to get STAFFID for error report for days comparison in record #:  "+recCntrI);
	        		}
	        		if(myStaffIdS == null) { myStaffIdS = ""; }
	        		myStaffIdS = myStaffIdS.trim();
	        		if(errSubIdS == null) { errSubIdS = ""; }
	        		errSubIdS = errSubIdS.trim();
	        		if(errSubSsnS == null) { errSubSsnS = ""; }
	        		errSubSsnS = errSubSsnS.trim();
					// A days value that is not a number throws here and is only printed; the
					// export carries on.
					errdaysF = Float.valueOf(errdaysS).floatValue();
					myOutputDayS = formatDaysForOutput(errdaysF);
     		    }catch( Exception geterrvalueserr ){
     		    	System.out.println("in 'SoftwareServicesExport.java', exception geterrvalueserr is:  "+geterrvalueserr.toString());
				}

				String s = null;
				// Everything below sits inside the record-number check, so a repeated recnum skips
				// both writing and error reporting for that row.
				s = this.transactionsRS.getString("recnum");
				if(MiscFunctions.nullCheck(s)) { s = s.trim(); }
				// each record number is written only once
				if(!v.contains(s))
				{
					v.addElement(s);
					String tstr = null;
					String empclassS = "";
					for(int ii = 0; ii < columnNames.length; ii++)
					{
						if(columnNames[ii].equals("etsdate"))
						{
							// The start date is written as 'MMDDYY' by convertDate only when none
							// of errors 1 to 4 applies. The same condition guards every line
							// written for the record.
							if(!daysHrsB && !subErrorB && !dupRecB && !staffErrorB)
							{
								try{
									tstr = convertDate(this.transactionsRS.getString(columnNames[ii]));
								}catch(Exception dateEx1){
									System.out.println("ERROR: invalid start date in record #:  "+recCntrI);
									tstr = "";
								}
								if(tstr == null) { tstr = ""; }
								tstr = tstr.trim();
								pw.println(tstr);
							}
						}
						else if(columnNames[ii].equals("etrcode"))
						{
							if(!daysHrsB && !subErrorB && !dupRecB && !staffErrorB)
							{
								String t = this.transactionsRS.getString("etrcode");
								// A blank reason, or one with no mapping in codeTableHM, still
								// writes an empty line, which keeps the nine-line record shape.
								if(!MiscFunctions.nullCheck(t)) { pw.print('\n'); }
								else
								{
									String sht = null;
									sht = (String) codeTableHM.get(t);
									if(!MiscFunctions.nullCheck(sht)) { pw.print('\n'); }
									else
									{
										// The translated code is written. A translated code of
										// "23" is sent as "06".
										t = MiscFunctions.codeBreaker(sht.trim()," ");
										if(t == null) { t = ""; }
										t = t.trim();
										if(t.equals("23")) { t = "06"; }
										if(t.equals("")) { pw.print('\n'); }
										else { pw.println(t); }
									}
								}
							}
						}
						else if(columnNames[ii].equals("comments"))
						{
							if(!daysHrsB && !subErrorB && !dupRecB && !staffErrorB)
							{
								// Names default to 'unk, unk' and 'unknown, unknown'. The written
								// line is 'TLAST, TFIRST,SLAST, SFIRST': teacher last and first
								// name, then substitute last and first name.
								commentsTeaNameS = "unk, unk";
								try{
									tealnameS = currLnameS;
									if(tealnameS == null) { tealnameS = ""; }
									tealnameS = tealnameS.trim();
									teafnameS = currFnameS;
									if(teafnameS == null) { teafnameS = ""; }
									teafnameS = teafnameS.trim();
									commentsTeaNameS = tealnameS + ", " + teafnameS;
								}catch(Exception commNameEx){ }
								if(commentsTeaNameS == null) { commentsTeaNameS = ""; }
								commentsTeaNameS = commentsTeaNameS.trim();
								commentsSubNameS = "unknown, unknown";
								try{
									sublnameS = currSubLnameS;
									if(sublnameS == null) { sublnameS = ""; }
									sublnameS = sublnameS.trim();
									subfnameS = currSubFnameS;
									if(subfnameS == null) { subfnameS = ""; }
									subfnameS = subfnameS.trim();
									commentsSubNameS = sublnameS + ", " + subfnameS;
								}catch(Exception commNameEx){ }
								if(commentsSubNameS == null) { commentsSubNameS = ""; }
								commentsSubNameS = commentsSubNameS.trim();
								commentsBothNamesS = commentsTeaNameS + "," + commentsSubNameS;
								pw.println(commentsBothNamesS);
							}
						}
						else if(columnNames[ii].equals("etdays"))
						{
							if(!daysHrsB && !subErrorB && !dupRecB && !staffErrorB)
							{
								// A transaction with zero days is exported by hours: 6 hours at 8
								// hours per day gives 0.75, written as '000.75'. Days and hours go
								// to different hash totals, and both paths add the record's pay.
								if(ttlDaysF == 0)
								{
									try{
										usersHrsInDayF = Float.valueOf(usersHrsInDayS).floatValue();
									}catch(NumberFormatException hrsEx){
										System.out.println("Unable to convert hours in day: " + usersHrsInDayS + " to a float");
										usersHrsInDayF = 0;
									}
									convertedDaysF = ttlHoursF / usersHrsInDayF;
									myOutputDayS = formatDaysForOutput(convertedDaysF);
									pw.println(myOutputDayS);
									hoursHashF = hoursHashF + ttlHoursF;
									addPayToTotalPay();
								}
								else
								{
									myOutputDayS = formatDaysForOutput(ttlDaysF);
									pw.println(myOutputDayS);
									daysHashF = daysHashF + ttlDaysF;
									addPayToTotalPay();
								}
							}
						}
						else if(!columnNames[ii].equals("esempclass") && !columnNames[ii].equals("esempcode"))
						{
							tstr = "ext field";
							try{
								tstr = this.transactionsRS.getString(columnNames[ii]);
							}catch(Exception extEx){
								System.out.println("Extra col ii: " + ii + "extEx is: " + extEx + ", in record #:  " + recCntrI);
							}
							// The plain columns (school, staff SSN and substitute SSN) are written
							// trimmed, or as an empty line when the value fails nullCheck.
							if(MiscFunctions.nullCheck(tstr))
							{
								tstr = tstr.trim();
								if(!daysHrsB && !subErrorB && !dupRecB && !staffErrorB) { pw.println(tstr); }
								tstr = null;
							}
							else
							{
								if(!daysHrsB && !subErrorB && !dupRecB && !staffErrorB) { pw.println(); }
								tstr = null;
							}
						}
						else
						{
							String colnameS = "";
							try{
								colnameS = columnNames[ii];
							}catch(Exception readcolname){
								System.out.println("exception readcolname is:  "+readcolname);
							}
							if(colnameS == null) { colnameS = ""; }
							colnameS = colnameS.trim();
							// type code and class code are both written when the class column is reached
							if(colnameS.equals("esempclass"))
							{
								// HR mode takes the type code from etchar2 and the class from
								// etchar3 of the transaction itself.
								if(this.usingHRBool)
								{
									empclassS = "";
									String mcodeS = "";
									try{
										mcodeS = this.transactionsRS.getString("etchar2");
									}catch(Exception fetchtranscode){
										System.out.println("exception fetchtranscode is:  "+fetchtranscode);
									}
									try{
										empclassS = this.transactionsRS.getString("etchar3");
									}catch(Exception fetchtransclass){
										System.out.println("exception fetchtransclass is:  "+fetchtransclass);
									}
									if(mcodeS == null) { mcodeS = ""; }
									mcodeS = mcodeS.trim();
									if(empclassS == null) { empclassS = ""; }
									empclassS = empclassS.trim();
									// Only the first character of the type code is kept; an empty
									// code becomes 'X' and counts as error 5.
									if(mcodeS.length() > 1)
									{
										try{
											mcodeS = mcodeS.substring(0,1);
										}catch(Exception getesempcodeerr){
											System.out.println("HR exception getesempcodeerr is:  "+getesempcodeerr);
										}
									}
									if(mcodeS.equals(""))
									{
										mcodeS = "X";
										typecodeErrB = true;
									}
									try{
										if(empclassS.equals("")) { classcodeErrB = true; }
										// The class is forced to two characters: leading
										// characters are dropped while it is longer, and zeros are
										// added in front while it is shorter. '011' becomes '11',
										// '5' becomes '05', and an empty class, already error 6,
										// becomes '00'.
										if(empclassS.length() > 2)
										{
											do{
												empclassS = empclassS.substring(1,empclassS.length()).trim();
											}while(empclassS.length() > 2);
										}
										if(empclassS.length() < 2)
										{
											do{
												empclassS = "0" + empclassS;
											}while(empclassS.length() < 2);
										}
										if(!daysHrsB && !subErrorB && !dupRecB && !staffErrorB)
										{
											pw.println(mcodeS);
											pw.println(empclassS);
										}
									}catch(Exception extEx){
										System.out.println("Error getting code/class in record #:  "+recCntrI);
										if(!daysHrsB && !subErrorB && !dupRecB && !staffErrorB)
										{
											pw.println("X");
											pw.println("00");
										}
										typecodeErrB = true;
										classcodeErrB = true;
									}
								}
								else
								{
									// Outside HR mode, the type and class come from the first
									// employee record matching the staff member's SSN and ID. With
									// no match both stay empty and become 'X' and '00'.
									String mcodeS = "";
									String mclassS = "";
									try{
										String tStaffssnS = "";
										String tStaffidS = "";
										try{
											tStaffssnS = this.transactionsRS.getString("etteassn");
											if(tStaffssnS == null) { tStaffssnS = ""; }
											tStaffssnS = tStaffssnS.trim();
											tStaffidS = this.transactionsRS.getString("etstaffid");
											if(tStaffidS == null) { tStaffidS = ""; }
											tStaffidS = tStaffidS.trim();
											if(this.empmasterrecsRS != null && this.empmasterrecsRS.first())
											{
												do
												{
													String tssnS = this.empmasterrecsRS.getString("esssn");
													String tidS = this.empmasterrecsRS.getString("esstaffid");
													if(tssnS == null) { tssnS = ""; }
													tssnS = tssnS.trim();
													if(tidS == null) { tidS = ""; }
													tidS = tidS.trim();
													if(!tssnS.equals("") && tssnS.equals(tStaffssnS) &&
													   !tidS.equals("") && tidS.equals(tStaffidS))
													{
														mcodeS = this.empmasterrecsRS.getString("esempcode");
														if(mcodeS == null) { mcodeS = ""; }
														mcodeS = mcodeS.trim();
														mclassS = this.empmasterrecsRS.getString("esempclass");
														if(mclassS == null) { mclassS = ""; }
														mclassS = mclassS.trim();
														break;
													}
												}while(this.empmasterrecsRS.next());
											}
										}catch(Exception queryCreateEx){
											System.out.println("Exception queryCreateEx is: " + queryCreateEx);
											System.out.println("Unable to find empcode for ssn:  " + tStaffssnS);
											System.out.println("  and staffid:  " + tStaffidS);
										}
										if(mcodeS == null) { mcodeS = ""; }
										mcodeS = mcodeS.trim();
										if(mcodeS.length() > 1)
										{
											try{
												mcodeS = mcodeS.substring(0,1);
											}catch(Exception getesempcodeerr){
												System.out.println("exception getesempcodeerr is:  "+getesempcodeerr);
											}
										}
										if(mcodeS.equals(""))
										{
											mcodeS = "X";
											typecodeErrB = true;
										}
										if(mclassS.equals("")) { classcodeErrB = true; }
										if(mclassS.length() > 2)
										{
											do{
												mclassS = mclassS.substring(1,mclassS.length()).trim();
											}while(mclassS.length() > 2);
										}
										if(mclassS.length() < 2)
										{
											do{
												mclassS = "0" + mclassS;
											}while(mclassS.length() < 2);
										}
										// In this mode a class that ends up as '00' is also error
										// 6, even when the stored class was not empty.
										if(mclassS.equals("00")) { classcodeErrB = true; }
										if(!daysHrsB && !subErrorB && !dupRecB && !staffErrorB)
										{
											pw.println(mcodeS);
											pw.println(mclassS);
										}
									}catch(Exception extEx){
										System.out.println("Error getting esempclass in record #:  "+recCntrI);
										System.out.println("error 'extEx' was:  "+extEx.toString());
										if(!daysHrsB && !subErrorB && !dupRecB && !staffErrorB)
										{
											pw.println("X");
											pw.println("00");
										}
										typecodeErrB = true;
										classcodeErrB = true;
									}
								}
							}
							// These checks run at both the esempcode and the esempclass columns.
							// The flags are still false at esempcode, so codes 5 and 6 are added
							// once, after the class has been processed.
							if(typecodeErrB) { errsFoundS = errsFoundS + "5"; }
							if(classcodeErrB) { errsFoundS = errsFoundS + "6"; }
						}
					}

	        		// Any error, including warnings 5, 6 and 7, adds a report row and counts
	        		// toward ttlErrorsI. Only errors 1 to 4 keep the record out of the file.
	        		if(daysHrsB || dateRangeB || subErrorB || dupRecB ||
	        		   staffErrorB || typecodeErrB || classcodeErrB)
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
	    				try
	        			{
	    					try{
	    						errssnS = this.transactionsRS.getString("etteassn");
	    					}catch(Exception ssnEx2 ){
	    						System.out.println("ERROR: unable to get esssn for days comparison for record #: "+ recCntrI);
	    						errssnS = "unk";
	    					}
	            		    if(errssnS == null){ errssnS = ""; }
	            			errssnS = errssnS.trim();
	            		    errsdateS = this.transactionsRS.getString("etsdate");
	            		    if(errsdateS == null){  errsdateS = ""; }
	            			errsdateS = errsdateS.trim();
	        	    		try
	        			    {
	                            String formattedDateS = formatDate(errsdateS);
	                    		errsdateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);

	                	    } catch( Exception datesEx1 ) {	errsdateS = "invalid"; }
	            		    erredateS = this.transactionsRS.getString("etedate");
	            		    if(erredateS == null){  erredateS = ""; }
	            			erredateS = erredateS.trim();
	        	    		try
	        			    {
	                            String formattedDateS = formatDate(erredateS);
	            		    	erredateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
	        			    } catch( Exception datesEx1 ) { erredateS = "invalid"; }
			 	            errfullNameS = MiscFunctions.getFormattedName(currFnameS, currLnameS);
	            		    if(errfullNameS == null){  errfullNameS = ""; }
	        	    		try{
	       			    	   errfullNameS = errfullNameS.substring(0,this.errNameLengthI);
	        		    	}catch(Exception nameEx){		} 				// shorter names are kept as they are
	            			errfullNameS = errfullNameS.trim();
	        				errdaysS = this.transactionsRS.getString("etdays");
	            		    if(errdaysS == null){  errdaysS = ""; }
	            			errdaysS = errdaysS.trim();
	        				errreasonS = this.transactionsRS.getString("etrcode");
	            		    if(errreasonS == null){  errreasonS = ""; }
	            			errreasonS = errreasonS.trim();
	        				errschoolS = this.transactionsRS.getString("etschool");
	            		    if(errschoolS == null){  errschoolS = ""; }
	            			errschoolS = errschoolS.trim();
	        				try{
	        					myStaffIdS = this.transactionsRS.getString("etstaffid");
	    						errSubIdS = this.transactionsRS.getString("etsubid");
	    						errSubSsnS = this.transactionsRS.getString("etsubssn");
	           		    	}catch(Exception staffEx){
	    						System.out.println("staffEx is: " + staffEx);
	    		     		    System.out.println("Days Comparison - Unable to get STAFFID for error report for days comparison in record #:  "+recCntrI);
	           		    	}
	        	    		if(myStaffIdS == null) { myStaffIdS = ""; }
	        	    		myStaffIdS = myStaffIdS.trim();
	        	    		if(errSubIdS == null) { errSubIdS = ""; }
	        	    		errSubIdS = errSubIdS.trim();
	        	    		if(errSubSsnS == null) { errSubSsnS = ""; }
	        	    		errSubSsnS = errSubSsnS.trim();

	    					// The 11 elements follow the header order: name, staff SSN, staff ID,
	    					// start, end, reason, days, substitute SSN, substitute ID, school, and
	    					// the joined error codes such as '13'.
	    					singleRowV = new Vector(1,1);
	          			    singleRowV.addElement( errfullNameS);
	            		    singleRowV.addElement( errssnS);
	                        singleRowV.addElement( myStaffIdS);
	 	    	    	    singleRowV.addElement( errsdateS);
	        			    singleRowV.addElement( erredateS);
	        	    	    singleRowV.addElement( errreasonS);
	    					errdaysF = Float.valueOf(errdaysS).floatValue();
	    					myOutputDayS = formatDaysForOutput(errdaysF);
	        	    	    singleRowV.addElement( myOutputDayS);
	        	    	    singleRowV.addElement( errSubSsnS);
	        	    	    singleRowV.addElement( errSubIdS);
	        	    	    singleRowV.add(errschoolS);
	        	    	    singleRowV.add(errsFoundS);
	        	    	    errorStaffRowsV.addElement( singleRowV);
	        	    	    ttlErrorsI++;
	         		    }catch( Exception storeintegerrvals ){
	         		    	System.out.println("in 'SoftwareServicesExport.java', exception storeintegerrvals is:  "+storeintegerrvals.toString());
	         		    	singleRowV = new Vector(1,1);
	         			    singleRowV.addElement( errfullNameS);
	           			    singleRowV.addElement( errssnS);
	    	                singleRowV.addElement( myStaffIdS);
	    	       	    	singleRowV.addElement( errsdateS);
	    	    		    singleRowV.addElement( erredateS);
	    	        	    singleRowV.addElement( errreasonS);
	    	    	    	singleRowV.addElement( errdaysS);
	    	    	    	singleRowV.addElement( errSubSsnS);
	    	    	    	singleRowV.addElement( errSubIdS);
	    	    	    	singleRowV.add(errschoolS);
	    	    	    	singleRowV.add(errsFoundS);
	    	    	    	errorStaffRowsV.addElement( singleRowV);
	    	    	    	ttlErrorsI++;
	     		    	}
	        		}
				}
			}while(this.transactionsRS.next());
			
	        // The file is closed once the loop has finished without an SQLException.
	        pw.close();
			
	    }catch( SQLException sqlEx){
	            System.out.println("Exception sqlEx is: " + sqlEx + " in 'writeToFile'");
	    }
	}

	/**
	 * Escapes a value for a single-quoted SQL literal by doubling backslashes and single quotes,
	 * so a'b becomes a''b. Null gives ''.
	 */
	private static String quoteLiteral(String value)
	{
		if(value == null) { return ""; }
		return value.replace("\\", "\\\\").replace("'", "''");
	}

  	/**
  	 * Clears every curr* field, then loads the current transaction row into them. The employee
  	 * type, class, education level and certificate come from etchar2/etchar3 in HR mode, or from
  	 * the matching employee record otherwise. Fields not yet read when an error occurs keep their
  	 * cleared values.
  	 */
  	private void getStaffRSFields(ResultSet myrs)
	{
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
		try
		{
			currStaffIdS = myrs.getString("etstaffid");
			if(currStaffIdS == null){ currStaffIdS = ""; }
			currStaffIdS = currStaffIdS.trim();
			currSsnS = myrs.getString("etteassn");
			if(currSsnS == null){ currSsnS = ""; }
			currSsnS = currSsnS.trim();
			currLnameS = myrs.getString("etlname");
			if(currLnameS == null){ currLnameS = ""; }
			currLnameS = currLnameS.trim();
			currFnameS = myrs.getString("etfname");
			if(currFnameS == null){ currFnameS = ""; }
			currFnameS = currFnameS.trim();
			currSchS = myrs.getString("etschool");
			if(currSchS == null){ currSchS = ""; }
			currSchS = currSchS.trim();
			currSdateS = myrs.getString("etsdate");
			if(currSdateS == null){ currSdateS = ""; }
			currSdateS = currSdateS.trim();
			currEdateS = myrs.getString("etedate");
			if(currEdateS == null){ currEdateS = ""; }
			currEdateS = currEdateS.trim();
			origSdateS = currSdateS;
			currRcodeS = myrs.getString("etrcode");
			if(currRcodeS == null){ currRcodeS = ""; }
			currRcodeS = currRcodeS.trim();
			currSubIdS = myrs.getString("etsubid");
			if(currSubIdS == null){ currSubIdS = ""; }
			currSubIdS = currSubIdS.trim();
			schnumS = myrs.getString("etschool");
			if(schnumS == null){ schnumS = ""; }
			schnumS = schnumS.trim();
			currSubSsnS = myrs.getString("etsubssn");
			if(currSubSsnS == null) { currSubSsnS = ""; }
			currSubSsnS = currSubSsnS.trim();
			currSubLnameS = myrs.getString("etsublname");
			if(currSubLnameS == null) { currSubLnameS = ""; }
			currSubLnameS = currSubLnameS.trim();
			currSubFnameS = myrs.getString("etsubfname");
			if(currSubFnameS == null) { currSubFnameS = ""; }
			currSubFnameS = currSubFnameS.trim();
			// Days and hours are read as floats and also kept as text; ttlDaysF and ttlHoursF
			// start out equal to them.
			currDaysF = myrs.getFloat("etdays");
			currDaysS = "";
			currDaysS = currDaysS + currDaysF;
			ttlDaysF = currDaysF;
			currHoursF = myrs.getFloat("ethrs");
			currHoursS = "";
			currHoursS = currHoursS + currHoursF;
			ttlHoursF = currHoursF;
			String empclassS = "";
            String mclassS = "";			

        	if (this.usingHRBool)
        	{
        		mclassS = "";
					try{
						mclassS = this.transactionsRS.getString("etchar2");
					}catch(Exception fetchtranscode){
						System.out.println("exception fetchtranscode is:  "+fetchtranscode);
					}
					try{
						empclassS = this.transactionsRS.getString("etchar3");
					}catch(Exception fetchtransclass){
						System.out.println("exception fetchtransclass is:  "+fetchtransclass);
					}
					if(mclassS == null){ mclassS = ""; }
            		mclassS = mclassS.trim();
					if(empclassS == null){ empclassS = ""; }
            		empclassS = empclassS.trim();

			            currEmpClassS = empclassS;
			            currEmpCodeS = mclassS;
		            	currEdLevS = "";
		            	currCertNoS = "";

        	}
        	else
        	{
    			try
    			{
    				if(this.empmasterrecsRS != null && this.empmasterrecsRS.first())
    				{
        			do
        			{
	        			String tssnS = this.empmasterrecsRS.getString("esssn");
	        			String tidS = this.empmasterrecsRS.getString("esstaffid");
	        			if(tssnS == null) { tssnS = ""; }
	        			tssnS = tssnS.trim();
	        			if(tidS == null) { tidS = ""; }
	        			tidS = tidS.trim();
		     			// Only a record whose non-blank SSN and ID both equal the transaction's
		     			// staff values is used, and the first such record is taken.
		     			if(!tssnS.equals("") && tssnS.equals(currSsnS) &&
	        			   	!tidS.equals("") && tidS.equals(currStaffIdS))
		     			{
                           currEmpCodeS = this.empmasterrecsRS.getString("esempcode");
                           if(currEmpCodeS == null) { currEmpCodeS = ""; }
                           currEmpCodeS = currEmpCodeS.trim();
                           currEmpClassS = this.empmasterrecsRS.getString("esempclass");
                           if(currEmpClassS == null) { currEmpClassS = ""; }
                           currEmpClassS = currEmpClassS.trim();
                           currEdLevS = this.empmasterrecsRS.getString("esedlevel");
                           if(currEdLevS == null) { currEdLevS = ""; }
               		       currEdLevS = currEdLevS.trim();
                           currCertNoS = this.empmasterrecsRS.getString("escertno");
                           if(currCertNoS == null) { currCertNoS = ""; }
               		       currCertNoS = currCertNoS.trim();
		     			   break;
		     			}
        			}while(this.empmasterrecsRS.next());
	     			}
	     			}
	     			catch(Exception findstaffemperr)
	        		{
	     				System.out.println("exception findstaffemperr is:  "+findstaffemperr);
        		    }

        		}
        		// An empty education level becomes '00', so addPayToTotalPay always has a level to
        		// convert.
        		if(currEdLevS.equals("")) {  currEdLevS = "00"; }
		} catch( Exception rsEx ) {
  			System.out.println("Exception rsEx is: " + rsEx + " in - 'getStaffRSFields'");
  			System.out.println("Unable to get result info for staff file processing");
			if(myrs == null)
			{
				System.out.println("The result set passed to this method is null");
			}
  		}
	}

	/**
	 * Compares a transaction's days with the working days between its start and end dates;
	 * hour-based transactions always pass. It passes in three cases: the range is one day and days
	 * is above 0 and at most 1; the two are equal; or days falls short of the range by at most
	 * 0.99.
	 */
	boolean checkDaysVsDateRange(float myUsersDaysF, float myUsersHoursF)
	{
		try
		{
		    if(myUsersHoursF != 0){ return true; }
		    if(this.transactionsRS == null)
		    {
		    	System.out.println("Result Set is null - can not get dates in 'checkDaysVsDateRange'");
		    	return false;
		    }

		    String startDayS = MiscFunctions.parseDate(currSdateS,9);
		    String endDayS = MiscFunctions.parseDate(currEdateS,9);
		    int numDaysI = getNumDaysInRange(startDayS,endDayS);
		    String numDaysS = "";
		    numDaysS = numDaysS + numDaysI;
		    float numDateRangeDaysF = Float.valueOf(numDaysS).floatValue();


		    if(numDateRangeDaysF == 1 && (myUsersDaysF > 0 && myUsersDaysF <= 1)){ return true; }
		    if(numDateRangeDaysF == myUsersDaysF){ return true; }
		    // For a five-day range, 4.5 days gives a difference of 0.5 and passes, 3 days gives 2
		    // and fails, and 6 days gives -1 and fails.
		    float diffF = numDateRangeDaysF - myUsersDaysF;
		    if(diffF >= 0 && diffF <= .99f){ return true; }
		    return false;
		} catch( Exception dateEx ) {
  			System.out.println("dateEx is: " + dateEx + " - in 'checkDaysVsDateRange'");
  			return false;
  		}
	 }

  	/**
  	 * Counts working days between two 'MM/dd/yyyy' dates; any other length gives 0. The count
  	 * starts at 1 for the end day, which is never checked. The loop then adds each day from the
  	 * start up to the day before the end that is neither a holiday nor a weekend.
  	 */
  	int getNumDaysInRange(String startDayS, String endDayS)
	 {
		if(startDayS == null){ startDayS = ""; }
		startDayS = startDayS.trim();
		if(endDayS == null){ endDayS = ""; }
		endDayS = endDayS.trim();
		int numDaysI = 0;

		if(startDayS.length() != 10) { return numDaysI; }
		String myStartYearS = startDayS.substring(6, 10);
		String myStartMonthS = startDayS.substring(0, 2);
		String myStartDayS = startDayS.substring(3, 5);

		int myStartYear = Functions.atoi(myStartYearS);
		int myStartMonth = Functions.atoi(myStartMonthS);
		int myStartDay = Functions.atoi(myStartDayS);
		GregorianCalendar startGC = new GregorianCalendar(myStartYear, myStartMonth - 1, myStartDay);

		if(endDayS.length() != 10) { return numDaysI; }
		String myendYearS = endDayS.substring(6, 10);
		String myendMonthS = endDayS.substring(0, 2);
		String myendDayS = endDayS.substring(3, 5);

		int myendYear = Functions.atoi(myendYearS);
		int myendMonth = Functions.atoi(myendMonthS);
		int myendDay = Functions.atoi(myendDayS);

		GregorianCalendar endGC = new GregorianCalendar(myendYear, myendMonth - 1, myendDay);
		// Monday to Friday of a week without holidays checks Monday to Thursday in the loop, 4
		// days, and returns 1 + 4 = 5.
		numDaysI = 1;

	    if(!startDayS.equals(endDayS))
	    {
			String tempDateS = "";
			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");    	// java.text
			// An end date before the start makes the loop run zero times, so the result is 1.
			while (startGC.before(endGC))
			{
				tempDateS = sdf.format(startGC.getTime());
				tempDateS = tempDateS.trim();
				if( !checkDateForHoliday( tempDateS ) &&
					!checkDateForWeekEnd( tempDateS ))
				{
					numDaysI++;
				}
		    	startGC.add(Calendar.DATE, 1);
			}
		}
		else
		{
			if(checkDateForHoliday( startDayS ) ||
			   checkDateForWeekEnd( startDayS ))
			{
				// a single day that is a holiday or weekend counts as no days
				numDaysI--;
			}
		}
		return numDaysI;
  	}

  	/**
  	 * True when the calendar table has a row covering the date with a type outside the excluded
  	 * list. The row's site must be the user's site, '700' or blank, and its district the user's
  	 * district or blank. A query failure counts as not a holiday.
  	 */
  	boolean checkDateForHoliday( String myDateS )
  	{
      	try
     	{
	     	String calSQL = "select distinct clyear, clschool, clstart, clend, cltype from calendar WHERE ";
      		if(myDateS == null){ myDateS = ""; }
      		myDateS = myDateS.trim();
            // clstart and clend are compared with the date as text, in the 'MM/dd/yyyy' form that
            // getNumDaysInRange produces.
            calSQL = calSQL + "(clstart <= '" + myDateS + "' and clend >= '" + myDateS + "') ";
      		calSQL = calSQL + "AND cltype <> '10' and cltype <> '40' and cltype <> '60' and cltype <> '20' and cltype <> '50' ";
      		calSQL = calSQL + "AND (clschool = '" + schoolNumS + "' or clschool = '700' or ";
      		calSQL = calSQL + "clschool = '' or clschool IS NULL) ";
      		calSQL = calSQL + " AND (cldistrict = '" +schoolDistS + "' or " +
      						      "cldistrict is null or cldistrict='') ";
      		try
            {
                GetCurrYear gc = new GetCurrYear();
                String myYear = gc.getDate();
                gc = null;
                if(myYear == null){ myYear = ""; }
                myYear = myYear.trim();
                // The year filter is added only when GetCurrYear returns a non-empty value; if it
                // throws, all years are searched.
                if(!myYear.equals("") && myYear != null) { calSQL = calSQL + "AND clyear = '" + myYear + "' "; }
            }
            catch (Exception yearEx)
            {
            }
            calSQL = calSQL + "ORDER BY clschool, clstart, clend";
     	    ResultSet calendarRS = null;
      		try
      		{
      	  	    calendarRS = this.dl.executeQuery(calSQL,false);
      		} catch( Exception rsEx2){
              	System.out.println("Exception in 'getCalendarValues' is: "+ rsEx2 + " result set error");
      	      	System.out.println("calSQL is: "+ calSQL + " --- in 'getCalendarValues'");
      	      	return false;
      		}
      		try
     		{
        	    calendarRS.first();
     		}
            catch( Exception rsEx)
    		{
      	      	System.out.println("Exception is: " + rsEx);
	            return false;
      		}
      		// Any matching row makes the date a holiday; the result set is closed in both cases.
      		if(calendarRS.first()) {
				try{
					calendarRS.close();
				} catch(Exception e) { }
				return true;
			}
	        try{
				calendarRS.close();
			} catch(Exception e) { }

   		}catch( Exception calEx ){
        	   System.out.println("calEx is: " + calEx +
	   							" - in 'getCalendarValues' in 'EmpSubPost'");
   		}
	    return false;
   	}

    /**
     * True for Saturday or Sunday. If createDate cannot build the date, including an empty one,
     * calDate is null, the exception is printed and the day counts as a weekday.
     */
    boolean checkDateForWeekEnd(String myDateS)
    {
	    boolean onWeekEndB = false;
    	try
    	{
    		if(myDateS == null){ myDateS = ""; }
    		myDateS = myDateS.trim();
        	Calendar calDate = createDate( myDateS );
    	    int dayOfWeekI = calDate.get(Calendar.DAY_OF_WEEK);
            if(dayOfWeekI == Calendar.SUNDAY || dayOfWeekI == Calendar.SATURDAY){ onWeekEndB = true; }
    	} catch( Exception holEx ) {
    		System.out.println("In checkDateForWeekEnd - holEx is:  " + holEx);
    		System.out.println("Unable to determine if date:  " + myDateS +
    						   " falls on a Saturday or Sunday.");
    	}
    	return onWeekEndB;
    }

  	/**
  	 * Builds a calendar from an 'MM/dd/yyyy' string by position. Empty input returns null, and
  	 * input too short to cut throws inside and also returns null. GregorianCalendar is lenient, so
  	 * a month of 13 rolls into the next year.
  	 */
  	public Calendar createDate( String myDate )
    {
       	GregorianCalendar returnDate = null;
      	try
       	{
    		if(myDate.equals("")){ return null; }
            String myYearS = myDate.substring(6, 10);
            String myMonthS = myDate.substring(0, 2);
            String myDayS = myDate.substring(3, 5);
            int myYear = Functions.atoi(myYearS);
            int myMonth = Functions.atoi(myMonthS);
            int myDay = Functions.atoi(myDayS);
            returnDate = new GregorianCalendar(myYear, myMonth - 1, myDay);
       	} catch( Exception dateEx ) {
   			System.out.println("dateEx is: " + dateEx + " in createDate");
   			System.out.println( "Unable to create a date for date:  " + myDate + ".\n" +
              					"Contact PAMS");
   			return null;
       	}
      	return returnDate;
    }
  	
	/**
	 * Turns a 10-character 'YYYY-MM-DD' value into 'MMDDYY' for the export file, keeping the third
	 * and fourth year digits. Blank input gives ''; any other length, or a missing dash, returns
	 * the value unchanged.
	 */
	String convertDate( String recsDateS )
	{
		String newDateS = "";
		try{
			if( recsDateS == null )
			{
				recsDateS = "";
			}
			recsDateS = recsDateS.trim();
			if( recsDateS.equals("") ) return newDateS;
			int inDateI = recsDateS.length();
			if( inDateI != 10 ) return recsDateS;
			int firstHyphLocI = recsDateS.indexOf( "-",0 );
			if( firstHyphLocI < 0 ) return recsDateS;
			int secHyphLocI = recsDateS.indexOf( "-",firstHyphLocI + 1 );
			if( secHyphLocI < 0 ) return recsDateS;
			String yrS = "", monthS = "", dayS = "";
			try
			{
				// I skip century, ie. 20th and leave only
				// last two digits!
				yrS = recsDateS.substring( 2,4 );
				monthS = recsDateS.substring( firstHyphLocI + 1,secHyphLocI );
				dayS = recsDateS.substring( secHyphLocI + 1,10 );
			}catch( Exception parseEx ){
				return recsDateS;
			}
			// Month and day are taken from between the dashes, so 'YYYY-MM-DD' becomes MM, then
			// DD, then the two-digit year.
			newDateS = monthS + dayS + yrS;
		}catch( Exception dateConvEx ){
			System.out.println("Exception dateConvEx is: " + dateConvEx +
								" in 'convertDate'");
			System.out.println("Unable to convert the date: " + recsDateS + " in 'convertDate'");
			return newDateS;
		}
		return newDateS;
	}

   	/**
   	 * Adds the current transaction's pay to ttlDollarAmtF. Pay is the day count, or hours divided
   	 * by hours per day when days is zero, times a rate. The rate depends on education level,
   	 * certificate number and the setup file's employee class.
   	 */
   	void addPayToTotalPay()
  	{
      	try
     	{
     	    if(ttlDaysF == 0 && ttlHoursF == 0){ return; }
  		    float myConvertedDaysF = ttlDaysF;
  		    float usersHrsInDayF = 0;
  		    String usersHrsInDayS = this.hrsInDayT.getText();
      		if(usersHrsInDayS == null){ usersHrsInDayS = ""; }
      		usersHrsInDayS = usersHrsInDayS.trim();
  		    try
   		    {
  		        usersHrsInDayF = Float.valueOf(usersHrsInDayS).floatValue();
   		    }
  		    catch( Exception getHrsEx )
      	    {
      		    System.out.println("Unable to convert hours in day: " + usersHrsInDayS + " to a float");
      		    System.out.println("Setting hours in day to 0");
      		    usersHrsInDayF = 0;
            }
   		    if(myConvertedDaysF == 0)
   		    {
  		        try
   		        {
     	 		    myConvertedDaysF = ttlHoursF / usersHrsInDayF;
   		        }
  		        catch( Exception convertDaysEx )
      	        {
  		            System.out.println("Unable to convert hours to days for ssn: " + currSsnS);
      		        System.out.println("Days in transaction was zero");
   		            System.out.println("Current record will not be added to total payout");
  		            System.out.println("Check setup screen's hours in day; may be = zero");
      		        return;
   		        }
  		    }
	     	int edLevI = 0;
	     	boolean degreedB = false;
	     	boolean nondegreedB = false;
	     	boolean certdegreedB = false;
	     	try
     	    {
    	    	edLevI = Functions.atoi(this.currEdLevS);
	            // A level above 7 with no certificate number uses the degree rate, above 7 with
	            // one uses the certified rate, and 7 or below uses the non-degree rate.
	            if(edLevI > 7 && this.currCertNoS.equals("")) {	degreedB = true; }
	            else if(edLevI > 7 && !this.currCertNoS.equals("")) { certdegreedB = true; }
	            else if(edLevI <= 7) { nondegreedB = true; }
     	    }
      	    catch( Exception edLevEx )
            {
   	     	    System.out.println("Exception edLevEx is: " + edLevEx);
      	        System.out.println("Unable to convert ed level for ssn: " + currSsnS + " to calculate pay rate");
  	            System.out.println("Unable to determine the education level for ssn: " + currSsnS);
                return;
            }
            if(this.myEmpClassS == null) { this.myEmpClassS = ""; }
            this.myEmpClassS = this.myEmpClassS.trim();
            float payRateF = 0;
            int emplEmpClassI = Functions.atoi(currEmpClassS);
            float payAmtF = 0f;
		    // myEmpClassS is the setup file's employee class, read when the options screen opens.
		    if((this.myEmpClassS.equals("L") && emplEmpClassI <= 50) ||
		    	(this.myEmpClassS.equals("G") && emplEmpClassI > 50))
		    {
		       if(degreedB) { payRateF = Float.valueOf(this.myDegRateS).floatValue(); }
		       else if(nondegreedB) { payRateF = Float.valueOf(this.myNDegRateS).floatValue(); }
		       else if(certdegreedB) { payRateF = Float.valueOf(this.myCertDegRateS).floatValue(); }
		    }
		    else {
	 			// Rate text that is not a number throws, and the outer catch skips this record's
	 			// pay.
	 			payRateF = Float.valueOf(this.myNTeaRateS).floatValue();
			}
            payAmtF = myConvertedDaysF * payRateF;
       	    try
       	    {
		    	this.ttlDollarAmtF = this.ttlDollarAmtF + payAmtF;
       	    } catch( Exception detEx) {
   			   System.out.println("Exception detEx is: " + detEx + " - in 'addPayToTotalPay'");
   			   System.out.println("A record's pay was not added to total pay - unable to get setup screen's empclass");
      	    }
	    } catch( Exception payEx ) {
			System.out.println("Exception payEx is: " + payEx);
  	        System.out.println("A record's pay was not added to total pay");
   	    }
     }

     /**
      * Adds '.00' to a field's text that has no decimal point, so '40' becomes '40.00'. An empty
      * field returns false and is left alone; anything else returns true.
      */
     boolean fixAmtWithDecimal(JTextField myTextFieldT)
     {
   	     try
         {
             String textValS = myTextFieldT.getText();
             if(textValS == null) { textValS = ""; }
             textValS = textValS.trim();
             if(textValS.equals("")) return false;
             int decLocI = textValS.indexOf(".");
             if(decLocI < 0)
             {
                textValS = textValS + ".00";
                myTextFieldT.setText(textValS);
              }
   	     } catch( Exception decimalEx ) {}
   	     return true;
     }

    /**
     * Clears the selection, then selects the first item whose code, as getComboBoxCode extracts
     * it, equals codeS; with no match nothing is selected. An empty code matches the blank
     * all-schools entry, whose code is also ''.
     */
    void SetComboBoxSelectedValueValue( JComboBox myComboB, String codeS, String boxTypeS )
    {
    	try
     	{
     		if(codeS == null){ codeS = ""; }
     		codeS = codeS.trim();
     		if(boxTypeS == null){ boxTypeS = "Unknown"; }
     		boxTypeS = boxTypeS.trim();
     		int currLineI = 0;
  		    int comboBoxSizeI = 0;
         	comboBoxSizeI = myComboB.getItemCount();
         	String wholeLineS = "";
         	String comboCodeS = "";
         	myComboB.setSelectedIndex( -1 );
		    do{
         		wholeLineS = (String) myComboB.getItemAt(currLineI);
          		if(wholeLineS == null) { wholeLineS = ""; }
      		    wholeLineS = wholeLineS.trim();
	            comboCodeS = getComboBoxCode( wholeLineS );
	            if(comboCodeS == null) { comboCodeS = ""; }
  		        comboCodeS = comboCodeS.trim();
   		        if(comboCodeS.equals(codeS))
  		        {
   			    	myComboB.setSelectedIndex(currLineI);
     			    return;
   		        }
  		        // Stops after the last item; the do loop needs this because it checks item 0
  		        // before testing the size.
  		        if(++currLineI >= comboBoxSizeI){ break; }
		     }while(true);
      	} catch( Exception comboEx ) {
      		// Errors are shown over the options dialog once it exists, otherwise over the main
      		// window.
      		if(miscJD != null)
      		    myDialog = new showDialog(this.miscJD.getContentPane(), "Unable to set combo box codes for box: " + boxTypeS);
      		else
      		    myDialog = new showDialog(this.mainPane, "Unable to set combo box codes for box: " + boxTypeS);
      	}
     }

   	/**
   	 * Formats a day count as text with exactly two decimals, cut rather than rounded, and padded
   	 * on the left with zeros to six characters: 2.5 gives '002.50', 1.0 gives '001.00' and 12.345
   	 * gives '012.34'.
   	 */
   	String formatDaysForOutput( float myTtlDaysF )
 	{
   		String outAmtS = "";
  		try
   		{
   		    outAmtS = outAmtS + myTtlDaysF;
   		} catch( Exception storeEx )	{
   			System.out.println("Unable to convert this amount to a string: " + myTtlDaysF +
   					    		" - returning 'unk' in method 'formatDaysForOutput'");
   		    return "unk";
   	    }
   	    try
   	    {
            int decLocI = outAmtS.indexOf(".");
            if(decLocI < 0) { outAmtS = outAmtS + ".00"; }
            else
            {
                String remS = "";
                try{
                	// When only one digit follows the point, as in '2.5', the fallback below takes
                	// that digit and adds '0'.
                	remS = outAmtS.substring(decLocI + 1,decLocI + 3);
	            }catch(Exception remEx2){
    	      	    try{
        	            remS = outAmtS.substring(decLocI + 1,decLocI + 2);
            	        remS = remS + "0";
    	      	    } catch(Exception remEx3) { remS = "00"; }
                }
                if(remS == null){ remS = ""; }
                remS = remS.trim();
                outAmtS = outAmtS.substring(0,decLocI + 1) + remS;
            }
   	    }
  		catch( Exception formatDayAllEx ) { return ""; }
  		if(outAmtS == null) { outAmtS = "000.00"; }
    	outAmtS = outAmtS.trim();
  		// Values already six characters or longer, such as '123.45', are returned without padding.
  		if(outAmtS.length() < 6)
  		{
  			do{
  			   outAmtS = "0" + outAmtS;
  			}while(outAmtS.length() < 6);
  		}
  		return outAmtS;
    }
}
