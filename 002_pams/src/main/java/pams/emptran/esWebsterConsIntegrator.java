/*
 * Collects a transaction date range, a school, an output path and a date-range audit choice in a
 * dialog, and saves them to a key=value options file. It then selects absence transactions from
 * empt0001, checks each row against employee, substitute and calendar records, and writes
 * fixed-width export fields to the chosen file. Control runs from the constructor through
 * createScreen to showMiscScreen; the OK button then calls validateDates, setSetupOptions,
 * getTransactions, writeToFile, print_Reports and showSaveResultsScreen in that order.
 * getTransactions leaves its rows in transactionsRS, which writeToFile walks, so it must run
 * first. writeToFile fills the shared error rows and totals that the printing thread and the
 * results dialog read afterwards.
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
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.plaf.metal.MetalComboBoxButton;
import javax.swing.table.AbstractTableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.EmpFormPrinter;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.MiscFunctions;
import pams.misc.MyFileReader;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.miscButton;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sped.seRedExport;

/**
 * A JFrame that is never shown by its own code: the visible window is the miscJD dialog owned by
 * parentFrame. FocusListener serves the two date fields, and Runnable is the body of the
 * report-printing thread started by start().
 */
public class esWebsterConsIntegrator extends JFrame implements FocusListener, Runnable
{

    /**
     * Passed as the second argument to dl.executeQuery and dl.prepareStatement for the empsub
     * lookups when HR is not in use. The HR lookups always pass true instead.
     */
    boolean usecOfficeBool = true;  
    DataLink dl = null;  
    JFileChooser chooser = new JFileChooser();
    String currYrS = "";
    Connection empmastConn = null;
    Connection localConn = null;
    Connection coPostingConn = null;
    /**
     * District number compared with currdistS and schoolDistS in the class and code checks. In
     * this district a missing class raises no error 6, and rule 7 rejects an employee code that is
     * empty or "S" rather than only an empty one.
     */
    String desotoDistNumS = "016";
    boolean usingHRBool = false;
    Master master;
    SysFile sysf = null;
    String mySchoolS;
    String mySchoolNameS;
    /**
     * Number of columns printed for each error row. BuildStaffHeader and BuildMessage loop over
     * 0..10, and setFieldSizes rejects any index outside that range. The twelfth element that
     * writeToFile appends to each row, the class, is stored but never reached by those loops.
     */
    int numErrColsI =11;
    JLabel StatusL = new JLabel();
    boolean fileErrorB = false;
    /**
     * A Vector of Vectors with one entry per flagged transaction, each holding name, staff SSN,
     * staff ID, start, end, reason, days, sub SSN, sub ID, school, error digits and class.
     * writeToFile clears and refills it, and run and BuildMessage read it.
     */
    Vector errorStaffRowsV = new Vector(1,1);
    showDialog myDialog;
    /**
     * Set by print_Reports before it opens the printing dialog, so a second call does nothing
     * while a print is running. stop() and the finally block in run clear it again.
     */
    boolean printerBusy = false;
    JDialog PrintingDialog = null;
    JPanel PrinterPanel;
    JLabel PrintingLabel;
    miscButton cancelB;
    /**
     * Used only to centre the printing dialog. With both at their initial 0, the dialog is placed
     * at ((0-300)/2, (0-75)/2) = (-150, -37).
     */
    int screenWidth = 0;
    int screenHeight = 0;
    /**
     * The printing thread. Setting this to null is the cancel signal: run and the report builders
     * test it between steps and stop early when it is null.
     */
    Thread myThread;
    PrintWriter prntWritr = null;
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
    Container miscPane;
    miscButton miscOKB;
    miscButton miscCancelB;
    JTextField transStartDateT;
    JLabel startSpacer1L = new JLabel("");
    JLabel startSpacer2L = new JLabel("");
    JTextField transEndDateT;
    JLabel endSpacer1L = new JLabel("");
    JLabel endSpacer2L = new JLabel("");
    JComboBox schoolCB;
    JTextField MapDriveT;
    java.awt.Frame miscf = null;
    GridLayout dateGridLayout = new GridLayout();
    Container mainPane;
    Calendar cal;
    SimpleDateFormat sdf;
    /**
     * Relative path of the options file. MyFileReader.getValue reads keys from it each time the
     * dialog opens, and setSetupOptions rewrites it in full when OK is pressed.
     */
    private String setupPATH = "consitegratorOptions.txt";
    /**
     * Written to the options file in place of an empty start or end date. When read back, either
     * this marker or an empty value makes the date field default to today's date.
     */
    String NO_VALUE = "noValue";
    JDialog resultsJD = null;
    PAMSLabel numRecordsProcessedL;
    PAMSLabel daysHashL;
    PAMSLabel rptErrorsL;
    PAMSLabel endJobL;
    /**
     * Running sum of the nonzero day totals that writeToFile exports. The results dialog shows it
     * formatted by formatDaysForOutput.
     */
    float daysHashF;
    miscButton resultsOKB;
    Container resultsPane;
    String todayS;
    String startDateS;
    String endDateS;
    String dateFrom = "";
    String dateTo = "";
    String school = "";	
    String myDrivePathS = "";
    String myOutFileS = "";
    String myDateRngAudS = "";
    String myDegLevS = "";
    String myNDegRateS = "";
    String myDegRateS = "";
    String myCertDegRateS = "";
    String myNTeaRateS = "";
    String myHoursDayS = "8.00";
    String myEmpClassS = "";
    GetADate newDate;
    boolean enteredGetADate = false;
    String mySchYrS = "";
    ButtonGroup fileTypeBG;
    JRadioButton dateRangeAuditB = new JRadioButton(" Audit for date range ?");
    JLabel teaSubLabelSpacerL = new JLabel("");
    String userSelSchS = "";
    /**
     * Set by getTransactions and walked by writeToFile. The code calls first(), last() and
     * getRow() on it, so the statement that produces it must give a scrollable result set.
     */
    ResultSet transactionsRS = null;
    /**
     * Set to true by getTransactions when the query fails or returns no rows. The OK handler tests
     * it and stops before writeToFile when it is true.
     */
    boolean transSelErrB = false;
    PrintWriter pw = null;
    /**
     * The curr* fields hold the fields of the transaction row being processed. getStaffRSFields
     * blanks and refills them for each row, and the checks and the duplicate comparison in
     * writeToFile read them.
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
    String currdistS = "";
    /**
     * currDaysF and currHoursF are the row's etdays and ethrs values, and ttlDaysF and ttlHoursF
     * are copies of them. The zero check, the date-range audit and the export read the ttl copies.
     */
    float currDaysF = 0.00f;
    float currHoursF = 0.00f;
    float ttlDaysF = 0.00f;
    float ttlHoursF = 0.00f;
    /**
     * Totals for the run. ttlTransactionsI counts every selected row, and ttlErrorsI counts the
     * rows added to errorStaffRowsV. writeToFile resets both before it loops.
     */
    int ttlTransactionsI = 0;
    int ttlErrorsI = 0;
    float ttlDollarAmtF = 0.00f;
    String schoolNumS = "000";
    String schoolDistS = "000";
    String schoolNameS = "Unknown School";
    Color panelbg = new Color(102, 153, 153);

    public Frame thisFrame;
    Container thisPane = null;
    Frame parentFrame = null;

    /**
     * Stores the connections and flags, creates the DataLink and SysFile, and reads the school
     * year from master. It then calls createScreen, which opens the options dialog. Any exception
     * from the screen build is only printed.
     */
    public esWebsterConsIntegrator(Master m, Frame parentF, java.sql.Connection masterConn, boolean inusingHRBool, 
    								Connection inlocalConn, Connection inCoPostingConn, boolean usecoBool)
    {
    	// If DataLink cannot be created, dl stays null. Every later query then throws inside its
    	// own try block, so getSchools returns an empty list and getTransactions reports a query
    	// failure.
    	try { dl = new DataLink(m); } catch (Exception setdl) { setdl.printStackTrace(); }
    	usecOfficeBool = usecoBool;
        empmastConn = masterConn;
        localConn = inlocalConn;
        coPostingConn = inCoPostingConn;
        usingHRBool = inusingHRBool;
        thisFrame = this;
        thisPane = this.getContentPane();
        parentFrame = parentF;
        master = m;
        sysf = new SysFile(master);
        // The trimmed school year, matched against spyear in the school list query in getSchools.
        mySchYrS = master.getSysYear();
        if (mySchYrS==null) mySchYrS= "";
        mySchYrS = mySchYrS.trim();
      try {
		  createScreen();
	  		  }
	  catch (Exception e)
	  {
		  e.printStackTrace();
	  }
    }

    /**
     * Resolves the district, school number and school name, sets the frame title, and ends by
     * opening the options dialog through showMiscScreen. When lookups fail, the "000" and "Unknown
     * School" defaults, or empty strings, remain.
     */
    private void createScreen() throws Exception
    {

      try
      {
      	currYrS = "";
      	GetCurrYear gc = new GetCurrYear();
      	currYrS = gc.getDate();
      	gc = null;
      }
      catch (Exception getcurryrerr)
      {
      	System.out.println("in method createScreen, exception getcurryrerr is:  " + getcurryrerr.toString());
          myDialog = new showDialog(getContentPane(), "Unable to extract your school's information\n\nfrom the master.", true);
      }
      if (currYrS==null) currYrS = "";
      currYrS = currYrS.trim();     
      try
      {
          // On failure a dialog is shown and schoolDistS and schoolNumS keep their "000" defaults.
          schoolDistS = master.getDistrict();
          schoolNumS = master.getSchool();
      }
      catch (Exception getSchInfoEx)
      {
          myDialog = new showDialog(getContentPane(), "Unable to extract your school's information\n\nfrom the master.", true);
      }
      // When master.pk is "Y", the school number and district come from secadd instead, overriding
      // what master returned.
      if (master.pk.equalsIgnoreCase("Y"))
      {
        secadd thisAdd = new secadd(master, "Staff", "Post Transactions");
        schoolNumS = thisAdd.schoolNumberS;
        schoolDistS = thisAdd.schoolDistrictS;
        if (schoolNumS==null) schoolNumS = "";
        schoolNumS = schoolNumS.trim();
        if (schoolDistS==null) schoolDistS = "";
        schoolDistS = schoolDistS.trim();
      }
      if (schoolNumS == null) schoolNumS = "";
      schoolNumS = schoolNumS.trim();
      if (schoolDistS==null) schoolDistS = "";
      schoolDistS = schoolDistS.trim();
   	try	
	{
        // The school name is looked up with the current year, school number and district. A
        // failure is only logged, and the name then becomes an empty string.
        String tyrS = "";
        GetCurrYear gc = new GetCurrYear();
        tyrS = gc.getDate();
        gc = null;
        if (tyrS==null) tyrS = "";
        tyrS = tyrS.trim();
 		GetSchoolName gsn = new GetSchoolName(schoolNumS, tyrS, schoolDistS);
		schoolNameS = gsn.schoolName;
  		gsn = null;
	}
	catch (Exception getschnameerr)
	{
	  System.out.println("exception getschnameerr is:  " + getschnameerr);
	}
	if (schoolNameS==null) schoolNameS="";
	schoolNameS = schoolNameS.trim();
	mySchoolS = schoolNumS;
	mySchoolNameS = schoolNameS;

	if (mySchoolNameS==null) mySchoolNameS="";
	mySchoolNameS = mySchoolNameS.trim();

	this.setTitle("Consortium Payroll Integrator     Site : " + mySchoolS + " " + mySchoolNameS + "     esWebsterConsIntegrator " + getVersion());

	showMiscScreen();

    }
	
    String getVersion()
    {
	return "v11.21.08.1 MLM";
    }

/**
 * Builds a two-column table model with one row for each code that the code reader returns for
 * "etrcode". Every cell starts as null, and only the second column can be edited.
 */
public sServicesTableModel getTableModel()
{
	int rowCount = master.getCodeReader().getCodes(master.getCodeReader().getDBCode("etrcode"), true).size();
	sServicesTableModel vtm = new sServicesTableModel(new Object[rowCount][2], new Object[] {"From", "To"});
	return vtm;
}

	/**
	 * Only the two date fields are registered with this listener. Each one forwards to
	 * dateT_focusGained with the title shown by the date picker.
	 */
	public void focusGained(FocusEvent fe)
	{
		Object ob = fe.getSource();
		if (ob == transStartDateT)
			dateT_focusGained(transStartDateT, "Start Date");
		else if (ob == transEndDateT)
			dateT_focusGained(transEndDateT, "End Date");

	}
	public void focusLost(FocusEvent fe)
	{
		Object ob = fe.getSource();
		if (ob == transStartDateT)
			dateT_focusLost(transStartDateT);
		else if(ob == transEndDateT)
			dateT_focusLost(transEndDateT);
	}

 /**
  * Opens a non-modal "please wait" dialog with a Cancel button and starts the printing thread,
  * then returns at once. The OK handler therefore moves on to the results dialog while printing
  * continues. When printerBusy is already set, the call does nothing.
  */
 void print_Reports()
 {
  try
  {
  if (!printerBusy)
  {
    printerBusy = true;
    PrintingDialog = new JDialog(this,"Message",false);
    PrinterPanel = new JPanel(new BorderLayout());
    PrintingLabel = new JLabel("Preparing to print error report, please wait...");
    JPanel cancelPanel = new JPanel(new GridLayout());
    JLabel space1L = new JLabel();
    JLabel space2L = new JLabel();
    cancelB = new miscButton("Cancel");
    cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
    cancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
    cancelB.addActionListener
    (
      new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          // stop() only clears myThread; the thread is not interrupted. The work in progress ends
          // at its next null check of myThread.
          stop();  // thread
	  PrintingDialog.dispose(); 
        }
      }
    );
    cancelPanel.add(space1L);
    cancelPanel.add(cancelB);
    cancelPanel.add(space2L);
    PrintingDialog.getContentPane().add(PrinterPanel);
    PrinterPanel.add(PrintingLabel,BorderLayout.CENTER);
    PrinterPanel.add(cancelPanel,BorderLayout.SOUTH);
    PrintingDialog.setResizable(false);
    // The dialog is centred on screenWidth and screenHeight, which are only the values held in
    // those fields.
    PrintingDialog.setBounds((screenWidth-300)/2,(screenHeight-75)/2,300,75);
    PrintingDialog.show();
    start();
  }
  }
  catch (Exception errorsEx)
  {
    myDialog = new showDialog(mainPane, "Unable to print the errors report");
    System.out.println("errorsEx is: " + errorsEx + " - in 'print_Reports'");
    System.out.println("No error report will be printed");
  }
 }

 void cancelB_actionPerformed(ActionEvent e)
 {
   stop(); // thread
   PrintingDialog.dispose();
 }

 /**
  * A thread is created only when none is recorded, so calling start() repeatedly while printing
  * starts no second thread.
  */
 public void start()
 {
    if (myThread == null)
    {
       myThread = new Thread(this);
       myThread.start();
    }
 }

 
 /**
  * A cooperative cancel: clearing the reference makes run, BuildStaffHeader and BuildMessage stop
  * at their next check. printerBusy is reset here because the early returns in run bypass its
  * finally block.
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
  * Prints the staff error report, passing "l" to EmpFormPrinter, but only when errorStaffRowsV has
  * rows. It then always builds the summary sheet and prints it with "p". Each printer failure is
  * reported in a dialog and does not stop the next step.
  */
 public void run()
 {
   String header="";
   String message="";

   if (errorStaffRowsV.size() > 0)
   {
     // The header and the message are built on this thread, so the report reflects errorStaffRowsV
     // as writeToFile left it.
     header = BuildStaffHeader();
     message ="";
     message = BuildMessage(header,"staff",errorStaffRowsV);
     // The wait dialog is closed before printing starts. If Cancel was pressed while the text was
     // being built, myThread is already null and both prints are skipped.
     PrintingDialog.dispose();
     if (myThread == null) return;
     try
     {			
      new EmpFormPrinter(message,"l",header);
	 }
	 catch (Exception excp)
	 {
      myDialog = new showDialog(mainPane, "Unable to print the ERROR report");
      System.out.println("excp is: " + excp + " in 'run' thread - check to see if the class EmpFormPrinter exists");
	 }
   }
   // The summary sheet is printed even when no error rows exist. A cancel during the error report
   // still stops it at the null check below.
   header = ""; 
   header = BuildSummaryHeader();
   message = "";
   message = BuildSummaryMessage(header);
   PrintingDialog.dispose();
   if (myThread == null) return;
   try
   {			
    new EmpFormPrinter(message,"p",header);
   }
   catch (Exception excp)
   {
    myDialog = new showDialog(mainPane, "Unable to print the SUMMARY report");
    System.out.println("excp is: " + excp + " in 'run' thread - check to see if the class EmpFormPrinter exists");
   }
   finally
   {
     // Clears the thread and the busy flag after the summary print, whether it succeeded or threw.
     myThread = null;
     printerBusy = false;
   }
 }

 /**
  * Builds three parts: a first line with the date and time on the left and the school name and
  * site number padded toward the centre, a title line centred in 105 columns, and the eleven
  * column titles joined by " |". When anything throws, it shows a dialog and returns an empty
  * header.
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
        // The clock is moved forward three seconds before the date and time are formatted.
        realDate.add(GregorianCalendar.SECOND,3); //pad 3 seconds for user

        // do the date
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());

        // do the time
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());

        repdate = "Date: " + currdate + " " + currtime;
        String blank = "";

        String myRptSchoolNameS = mySchoolNameS;
        myRptSchoolNameS = myRptSchoolNameS.trim();
        myRptSchoolNameS = myRptSchoolNameS + "  Site # " + mySchoolS;

        // The first line is centred in 80 columns. The date part is "Date: " plus 10 date
        // characters, a space and the 7-character " hh:mm ", which is 24 characters. A
        // 20-character school name plus "  Site # " and a 3-digit site is 32 characters, so
        // (80-24-32)/2 = 12 spaces are added. A negative result adds none.
        for (int add = 0; add < ((80-repdate.length()-myRptSchoolNameS.length())/2); add++)
        {
           blank = blank + " ";
        }

        longname = repdate + blank + myRptSchoolNameS;
        header = longname + " \n\n";

        String rptHeader = "Consortium Staff Transaction Error Report";
        rptHeader = rptHeader + " For " + startDateS + " to " + endDateS;

        blank = "";
        // The title is padded by half of whatever its length leaves of 105 columns.
        for (int add = 0; add < ((105-rptHeader.length())/2); add++)
        {
           blank = blank + " ";
        }
        header = header + blank + rptHeader + "\n\n";
        int row = 0;
        int col = 0;
        for (col=0; col < numErrColsI; col++)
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
               colName = "Staff ID";
               break;
               case 3:
               colName = "Start Date";
               break;
               case 4:
               colName = "End Date ";
               break;
               case 5:
               colName = "Rea";
               break;
               case 6:
               colName = "Days ";
               break;
			   case 7:
			   colName = "SubSSN   ";
			   break;
			   case 8:
			   colName = "SubID   ";       
			   break;
			   case 9:
			   colName = "Sch";
               break;
			   case 10:
			   colName = "ERR";
               break;
               default:
               colName = "DEFAULT";
            }

            // Every title but the last is followed by " |", so the header row has no trailing
            // separator.
            if (col < (numErrColsI -1))
               header = header + colName + " |";
            else
               header = header + colName;
            if (myThread == null) break;  //cancel printing
        }
        header = header + "\n\n";
    }
    catch (Exception staffheadEx)
    {
       myDialog = new showDialog(mainPane, "Unable to create header for Staff error report");
       System.out.println("staffheadEx is: " + staffheadEx);
       header = "";
    }

    return header;
 }

 /**
  * Appends one line per error row to the given header, with the first numErrColsI values of each
  * row trimmed and padded by setFieldSizes and printed with no separators. A legend and notes
  * follow. It returns "" when the vector is empty or null; the NullPointerException from a null
  * vector is caught above.
  */
 public String BuildMessage(String result, String rptTypeS, java.util.Vector newErrorVectorV)
 {
    try
    {
       if (newErrorVectorV.size() < 1)
       { return ""; }
    }
    catch (Exception typeSEx)
    {
       myDialog = new showDialog(mainPane, "Unable to build message for error report type: " + rptTypeS);
       System.out.println("Exception typeSEx is: " + typeSEx);
       System.out.println("Unable to get correct report type in BuildMessage");
       return "";
    }

    // Everything below works on the header passed in, so the returned string already contains it.
    result = result + "\n";

    try
    {
        String fieldValS ="";
        int nextRow = 0;
        for (nextRow = 0; nextRow < newErrorVectorV.size(); nextRow++)
        {
           for (int ii=0; ii< numErrColsI; ii++)
           {
               // Each row must be a Vector whose elements are Strings. Any other type throws a
               // ClassCastException, which the catch turns into an empty report.
               fieldValS = (String) ((Vector)newErrorVectorV.elementAt(nextRow)).elementAt(ii);
		       if (fieldValS==null) fieldValS = "";
		       fieldValS = fieldValS.trim();
	           fieldValS = setFieldSizes(ii,fieldValS);
			   result = result + fieldValS;
			   if (myThread==null) break;  //cancel printing
		    }
	        if (myThread==null) break;  //cancel printing
			result = result + "\n";
		 }
		 // The trim removes the padding after the last row's final column before the legend is
		 // added.
		 result = result.trim();
		 result = result + "\n\n";

		 // run passes "staff", so this explanatory paragraph is only added for callers that pass
		 // "ids".
		 if (rptTypeS.equals("ids"))
		 {
		    result = result + "All transactions' STAFF SSN/ID, and SUB SSN/ID must match employee master.\n";
		    result = result + "These errors are a result of either an SSN, or ID change in the employee master\n";
		    result = result + "after the transaction was created.";
		 }
       	 result = result + "\n\n";
         result = result + "ERROR Legend:\n\n";
	  	 result = result + "1 - Transaction's staff ssn(s) or id(s) does not match the employee master record.\n";
	  	 result = result + "2 - Total days and hours are both equal to zero.\n";
	  	 result = result + "3 - Transaction's sub ssn(s) or id(s) does not match the employee master record.\n";
	  	 result = result + "4 - Duplicate transaction.\n";
	     // Legend entry 5 only appears when the audit was selected. Otherwise a bare "." line
	     // takes its place so the numbering lines stay in step.
	     if (dateRangeAuditB.isSelected()) result = result + "5 - Days does not match date range.\n";
	     else result = result + ".\n";
		 result = result + "6 - Missing/Invalid class code for absent staff member.\n";
		 // Legend entry 7 is left out for district "031". For the desotoDistNumS district the
		 // entry describes the stricter rule that rejects "S" as well as an empty code.
		 if (!schoolDistS.equals("031"))
		 {
			if (!schoolDistS.equals(desotoDistNumS))
		 		result = result + "7 - Missing employee type code for absent staff member.\n\n";
		 	else
		 		result = result + "7 - Invalid employee type code (can not be empty or 'S').\n\n";
		 }
 	
		 result = result + "Transactions with zero for days and hours will NOT be integrated.\n\n";
		 result = result + "Transactions with invalid ssn or id's will NOT be integrated.\n\n";
		 result = result + "If a transaction is duplicated, only ONE will be integrated, the others will NOT ";
		 result = result + "be integrated.\n";
		 if (dateRangeAuditB.isSelected())
			 result = result + "\nTransactions where days does not match date range WILL BE integrated.\n";
		 result = result + "\nTransactions for absent staff members with no class code WILL BE integrated.\n";
		 result = result + "\nAny fields with 'unk' underneath means value is unknown.";

  	     PrintingLabel.setText("Preparing to print error report, please wait...");
	     PrinterPanel.repaint();
	 	 return result;
  }
  catch (Exception printEx)
  {
		myDialog = new showDialog(mainPane, "Unable to process errors\nNo error will be printed");
		System.out.println("printEx is: " + printEx);
		return "";
  }

 }

 /**
  * Builds the summary sheet heading the same way as BuildStaffHeader, but with different centring
  * widths and title. Null start or end dates are first normalised to empty strings.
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
        realDate.add(GregorianCalendar.SECOND,3); //pad 3 seconds for user

        // do the date
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());

        // do the time
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());

        repdate = "Date: " + currdate + " " + currtime;
        String blank = "";

        String myRptSchoolNameS = mySchoolNameS;
        myRptSchoolNameS = myRptSchoolNameS.trim();
        myRptSchoolNameS = myRptSchoolNameS + "  Site # " + mySchoolS;

       // The first line is centred in only 40 columns. With the same 24-character date part and a
       // 32-character school part, (40-24-32)/2 = -8, so no padding is added and the two parts sit
       // next to each other.
       for (int add = 0; add < ((40-repdate.length()-myRptSchoolNameS.length())/2); add++)
       {
           blank = blank + " ";
       }

        longname = repdate + blank + myRptSchoolNameS;
      header = " \n" + longname + " \n\n";

      String rptHeader = "SUBSTITUTE TRANSACTIONS TOTALS SHEET";

      if (startDateS==null) startDateS="";
      startDateS = startDateS.trim();
      if (endDateS==null) endDateS="";
      endDateS = endDateS.trim();	

      rptHeader = rptHeader + " For " + startDateS + " to " + endDateS;

      blank = "";
      // The title, including the date range, is centred in 80 columns.
      for (int add = 0; add < ((80-rptHeader.length())/2); add++)
      {
           blank = blank + " ";
      }
      header = header + blank + rptHeader;
    }
    catch (Exception staffheadEx)
    {
       myDialog = new showDialog(mainPane, "Unable to create header for Staff error report");
       System.out.println("staffheadEx is: " + staffheadEx);
       header = "";
    }
    return header;
 }

	 /**
	  * Appends to the heading the transaction and error totals, a signature block, the output
	  * path, the school choice and whether the date range was audited. On any exception it shows a
	  * dialog and returns "", so nothing from the heading is kept either.
	  */
	 String BuildSummaryMessage(String result)
	 {
		 if (result==null) result = "";
		 result = result.trim();
		 try
		 {
			 result = result + "\n\n\n";
			 result = result + "\nTotal Transactions Reported: " + ttlTransactionsI + "\n\n";
		 	result = result + "Total Errors Reported: " + ttlErrorsI + "\n\n";	
             result = result + "Certification of accuracy: \n\n";
             result = result + "I, ______________________________, have examined this report and verified\n";
             result = result + "its accuracy.\n\n\n";
             result = result + "Signed, ______________________________\n\n";
             result = result + "Title:  ______________________________\n\n";
			 result = result + "-------------------------------------------------------------------------\n\n\n";
			 result = result + "\n\n\n";

			 result = result + "Output File: " + MapDriveT.getText() + "\n\n";
			 result = result + "School Number:  ";
			 // This reads the userSelSchS field, which is set by the saved School option and by
			 // schoolCB_focusLost. getTransactions works on a local variable with the same name
			 // and never updates this field.
			 if (userSelSchS==null) userSelSchS="";
			 userSelSchS = userSelSchS.trim();
			 if (userSelSchS.equals(""))
			 	result = result + "All Schools";	
			 else
			 	result = result + userSelSchS;
			 result = result + "\n\n";

			 result = result + "Audited for date range? (Warning Only) ";
			 if (dateRangeAuditB.isSelected()) result = result + "Yes";
			 else result = result + "No";
		 }
		 catch (Exception printEx)
		 {
		   myDialog = new showDialog(mainPane, "Unable to process summary information\nNo summary information will be printed");
		   System.out.println("printEx is: " + printEx);
		   return "";
		 }
		return result;
}

 /**
  * Right-pads a value with spaces to its column width; a longer value is never cut. For example,
  * "A1" in column 5 (width 5) becomes "A1   ", while a 25-character name in column 0 (width 20)
  * stays 25 characters and pushes the later columns to the right.
  */
 String setFieldSizes(int colNumberI, String printValS)
 {
	try
	{
		int fieldSize=10;
		int currFieldSize = 0;
		// An index outside 0..numErrColsI-1 shows a dialog and returns the value unpadded, so the
		// row still prints but out of alignment.
		if ((colNumberI < 0) || (colNumberI > (numErrColsI - 1)))
		{
			myDialog = new showDialog(mainPane, "Unable to properly set field size for column: " + colNumberI);
			return printValS;
		}
		switch (colNumberI)
		{
			case 0:		//staff name
	  			fieldSize = 20;
				break;
			case 1:    //ssn
			  	fieldSize = 10;
				break;
			case 2:   //staff id
	  			fieldSize = 10;
				break;
			case 3:   //start date
	  			fieldSize = 12;
				break;
			case 4:	 // end date
	  			fieldSize = 11;
				break;
			case 5:	 // rea
	  			fieldSize = 5;
				break;
			case 6:   //days
	  			fieldSize = 7;
				break;
			case 7:   //subssn
	  			fieldSize = 11;
				break;
			case 8:   //subid
	  			   fieldSize = 10;
				break;
			case 9:  //school
	  			fieldSize = 5;
				break;
			case 10:   //errs
	  			fieldSize = 4;
				break;
			default:
				fieldSize = 10;
				break;
		}

		// A null value throws here. The catch only logs it, and the method then returns null.
		currFieldSize = printValS.length();
		if (currFieldSize < fieldSize)  //size too small
		{
			do
			{
				printValS = printValS + " "; //add space until reach correct value
			}
			while (printValS.length()<fieldSize);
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
 * Builds the options dialog on the first call only, while miscJD is null. On every call it reloads
 * the start date, end date, output path and audit choice from the options file and then shows the
 * dialog. The School option is applied only during the first build.
 */
protected void showMiscScreen()
 {
    // Labels, fields, listeners and the layout are all created inside this block, so later calls
    // reuse the same components and listeners.
    if (miscJD == null)
    {
	  	transDateDescL = new PAMSLabel("Transaction Options");
	  	transDateDescL.setForeground(Color.black);

	  	startL = new PAMSLabel("Start Date");
	  	startL.setForeground(Color.black);
	  	endL = new PAMSLabel("End Date");
	 	endL.setForeground(Color.black);
	  	schoolL = new PAMSLabel();
	  	schoolL.setForeground(Color.black);
	  	MapDriveL = new PAMSLabel("Output Path (including drive letter)");
	  	MapDriveL.setForeground(Color.black);
	  	JPanel miscPanel1 = new JPanel();
	  	JPanel miscPanel2 = new JPanel();
	  	JPanel miscPanel3 = new JPanel();
	  	JPanel miscPanel4 = new JPanel();
	  	// A central-office site can leave the school blank to take every school; other sites see
	  	// only their own school in the list.
	  	if (centralOffice(mySchoolS))
			schoolL.setText("School: Blank for all");
	  	else
			schoolL.setText("School");
	  	transSpacer1 = new PAMSLabel("");
	  	miscOKB = new miscButton("OK");
	  	miscOKB.setBorder(new BevelBorder(BevelBorder.RAISED));
	  	miscCancelB = new miscButton("CANCEL");
	  	miscCancelB.setBorder(new BevelBorder(BevelBorder.RAISED));
	  	transStartDateT = new JTextField();
	  	transStartDateT.addFocusListener(this);
	  	transStartDateT.setHorizontalAlignment(SwingConstants.CENTER);
	  	JPanel startDatePanel = new JPanel(new GridLayout(1,3));
	  	transEndDateT = new JTextField();
	  	transEndDateT.addFocusListener(this);
	  	transEndDateT.setHorizontalAlignment(SwingConstants.CENTER);
	  	JPanel endDatePanel = new JPanel(new GridLayout(1,3));
	  	Vector schoolsV = new Vector(1,1);
	 	schoolsV = getSchools();
	 	schoolCB = new JComboBox(schoolsV);
	 	schoolCB.setPreferredSize(new Dimension(200,20));
	  	// The saved School option holds a school code. SetComboBoxSelectedValueValue selects the
	  	// list entry whose text before the first space equals that code.
	  	String mySchS = MyFileReader.getValue(setupPATH, "School");
	  	if (mySchS==null) mySchS="";
	  	mySchS = mySchS.trim();
	  	userSelSchS = mySchS;
	  	SetComboBoxSelectedValueValue(schoolCB, userSelSchS,"School");
	   	// Leaving the combo box copies the selected school's code into userSelSchS.
	   	// registerComboFocusListener decides which component of the box receives the listener.
	   	FocusListener schoolCBListener = new FocusListener()
		{
      		public void focusGained(FocusEvent fe){}
     		public void focusLost(FocusEvent fe)
			{
				schoolCB_focusLost();
			}
    	};
		registerComboFocusListener(schoolCB,schoolCBListener);

	  	MapDriveT = new JTextField();
	  	MapDriveT.setToolTipText("Output path for the export file: Ex. c:/subexport.dat");
	  	// A press on the output path field first opens seRedExport. When its proceedB is false the
	  	// method returns before the file chooser opens; if seRedExport throws, the chooser still
	  	// opens.
	  	MapDriveT.addMouseListener(new MouseAdapter()
	  	{
	  	   public void mousePressed(MouseEvent e)
	     {
			try
			{
				seRedExport rb = new seRedExport(esWebsterConsIntegrator.this);
				if (!rb.proceedB) return;
				rb = null;
			}
			catch (Exception showexportredbox)
			{
				System.out.println("in program 'esWebsterConsIntegrator.java, exception showexportredbox is:  " 
					+ showexportredbox.toString());
				showexportredbox.printStackTrace();
			}
	        chooser.setDialogTitle("Export File");
	        // The chooser proposes the file name "tattend" in its current directory. Only an
	        // approved choice replaces the field text, with the trimmed full path.
	        chooser.setSelectedFile(new File( "tattend"));
	       chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
	       int returnVal = chooser.showSaveDialog(esWebsterConsIntegrator.this);
	       if(returnVal == JFileChooser.APPROVE_OPTION)
	       {
	         String fileName = chooser.getSelectedFile().getPath();
	         if (fileName==null) fileName = "";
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
      	dateRangeAuditB.setSelected(false);
	 	dateRangeAuditB.setBackground(panelbg);
	 	dateRangeAuditB.setForeground(Color.black);
	  	// The dialog belongs to parentFrame rather than to this frame, so it can show while this
	  	// JFrame stays hidden.
	  	miscJD = new JDialog(parentFrame);
	   	miscJD.setTitle("Consortium Integrator  Site : " + mySchoolS + " " + mySchoolNameS + "   esWebsterConsIntegrator " + getVersion());
	   	miscJD.setSize(new Dimension(575,470));
	  	miscPane = miscJD.getContentPane();
	  	dateGridLayout.setRows(27);
	   	dateGridLayout.setColumns(1);
	  	miscOKB.setToolTipText("Click to start the integrator");
	  	miscOKB.setPreferredSize(new Dimension(80,20));
	  	miscCancelB.setToolTipText("Click to cancel with processing");

	  	miscCancelB.setPreferredSize(new Dimension(80,20));

	  	miscJD.addWindowListener(new WindowAdapter()
	  	{
	     public void windowClosing(WindowEvent e)
	  	    {
	       setCursor(new Cursor(Frame.DEFAULT_CURSOR));
	       miscJD.dispose();
	     }
	  	});

	  	// Runs the whole integration on the event thread: validate the dates, save the options,
	  	// close the dialog, select the rows, write the export, then print and show results.
	  	// Invalid dates leave the dialog open with OK still enabled.
	  	miscOKB.addActionListener(new ActionListener()
	  	{
	   public void actionPerformed(ActionEvent e)
		  {
			if (validateDates())
			{
				boolean  decErrorB = false;
				// Disabling OK keeps a second click from starting another run while this one is
				// working. The button is enabled again the next time showMiscScreen runs.
				miscOKB.setEnabled(false);
				// Options are saved before the query runs, so the same choices reload next time
				// even when selection later fails.
				setSetupOptions(transStartDateT,transEndDateT,schoolCB, MapDriveT, dateRangeAuditB);
	       			 miscJD.dispose();

	       			DisplayMessage dm = new DisplayMessage("Selecting the attendance records, please wait...");

	       			// Fills transactionsRS or sets transSelErrB. On error the message is hidden
	       			// and the handler returns before writing any file.
	       			getTransactions();

	       			if (transSelErrB==true)
	       			{
		    			try{dm.setVisible(false);}catch(Exception closedm){}
		    			setCursor(new Cursor(Frame.DEFAULT_CURSOR));
		    			return;
	       			}

            		// Validates each row, builds errorStaffRowsV and the totals, and writes the
            		// export. Its own failures are shown in dialogs and do not stop the printing
            		// or the results dialog that follow.
            		writeToFile();  

				    try{dm.setVisible(false);}catch(Exception closedm){}
					StatusL.setText("Printing report(S)...");
 					// print_Reports returns as soon as the printing thread has started, so the
 					// modal results dialog can appear while reports are still printing.
 					print_Reports();
					StatusL.setText(" ");
					showSaveResultsScreen();	
        			setCursor(new Cursor(Frame.DEFAULT_CURSOR));
			}
		 }
	  	});
	 	miscCancelB.addActionListener(new ActionListener()
		{
	 		public void actionPerformed(ActionEvent e)
			{
		  		setCursor(new Cursor(Frame.DEFAULT_CURSOR));
		  		miscJD.dispose();
		  	}
	 	});

	 	miscPanel1.setLayout(new GridLayout(9,1,1,1));
	 	miscPanel1.setBorder(new BevelBorder(BevelBorder.LOWERED));
	 	miscPanel1.add(transDateDescL);
 		miscPanel1.add(startL);
	 	startSpacer1L.setBackground(panelbg);
	 	startDatePanel.add(startSpacer1L);
	 	startDatePanel.add(transStartDateT);
	 	startSpacer2L.setBackground(panelbg);
	 	startDatePanel.setBackground(panelbg);
	 	startDatePanel.add(startSpacer2L);
	 	miscPanel1.add(startDatePanel);
	 	miscPanel1.add(endL);
 	endSpacer1L.setBackground(panelbg);
	 	endDatePanel.setBackground(panelbg);
	  	endDatePanel.add(endSpacer1L);
	  	endDatePanel.add(transEndDateT);
	  	endSpacer2L.setBackground(panelbg);
	  	endDatePanel.add(endSpacer2L);
	  	miscPanel1.add(endDatePanel);
	  	miscPanel1.add(schoolL);
	 	JPanel schoolPanel = new JPanel();
	 	JLabel schLbl1L = new JLabel(" ");
	 	JLabel schLbl2L = new JLabel(" ");
	 	schoolPanel.setBackground(panelbg);
	 	schLbl1L.setBackground(panelbg);
	 	schLbl2L.setBackground(panelbg);
	 	schoolPanel.add(schLbl1L);
	 	schoolPanel.add(schoolCB);
	 	schoolPanel.add(schLbl2L);
	 	miscPanel1.add(schoolPanel);
	 
	  	miscPanel1.add(MapDriveL);
	  	miscPanel1.add(MapDriveT);
	  	miscPanel1.setBackground(panelbg);

	  	miscPanel2.setLayout(new GridLayout(1,1));
	  	miscPanel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
	  	fileSpacer1.setBackground(panelbg);
	  	fileSpacer2.setBackground(panelbg);
	  	miscPanel2.add(dateRangeAuditB);
	  	miscPanel2.setBackground(panelbg);

	  	miscPanel3.setBackground(panelbg);
	  	miscPanel3.setLayout(new GridLayout(1,2));
	  	miscPanel3.setBorder(new BevelBorder(BevelBorder.LOWERED));

	 	JPanel miscGroupBPanel = new JPanel(new GridLayout(4,1,1,1));
	 	JPanel miscButtonPanel = new JPanel(new GridLayout(1,4,1,1));
	  	miscButtonPanel.setBackground(panelbg);
	  	JLabel miscSp1L = new JLabel(" ");
	 	JLabel miscSp2L = new JLabel(" ");
	    miscSp1L.setBackground(panelbg);
	  	miscSp2L.setBackground(panelbg);
	  	miscPanel3.add(miscOKB);
	    miscPanel3.add(miscCancelB);

	  	miscPane.setLayout(new BorderLayout());
	  	miscPane.add(miscPanel1,BorderLayout.NORTH);
	  	miscPane.add(miscPanel2,BorderLayout.CENTER);
	  	miscPane.add(miscPanel3,BorderLayout.SOUTH);
	  	cal = Calendar.getInstance(TimeZone.getDefault());
	  	sdf = new SimpleDateFormat("MM/dd/yyyy");
	  	sdf.setTimeZone(TimeZone.getDefault());
    }

    // Everything below runs on each call, refreshing the fields from the options file after the
    // dialog is built.
    miscJD.setLocation(180,5);
     //text fields
	String myDateFromS = MyFileReader.getValue(setupPATH, "DateFrom");
	if (myDateFromS==null) myDateFromS="";
	myDateFromS = myDateFromS.trim();
   	// An empty saved date or the NO_VALUE marker gives today's date; any other saved text is shown
   	// unchanged.
   	if (myDateFromS.equals("") | myDateFromS.equals(NO_VALUE)) 	
	{
 		transStartDateT.setText(MiscFunctions.getTodaysDate());
	}
	else
	{
 		transStartDateT.setText(myDateFromS);
	}
	String myDateToS = MyFileReader.getValue(setupPATH, "DateTo");
	if (myDateToS==null) myDateToS="";
	myDateToS = myDateToS.trim();
     
  	if (myDateToS.equals("") | myDateToS.equals(NO_VALUE)) 
  	{
     	transEndDateT.setText(MiscFunctions.getTodaysDate());
	}
	else
	{
     	transEndDateT.setText(myDateToS);
	}
	String fileDrivePathS = MyFileReader.getValue(setupPATH, "OutPath");
	if (fileDrivePathS==null) fileDrivePathS="";
	   fileDrivePathS = fileDrivePathS.trim();
	   MapDriveT.setText(fileDrivePathS);
	//radio buttons
	String audDateRangeS = MyFileReader.getValue(setupPATH, "DateRange");
	if (audDateRangeS==null) audDateRangeS="";
	audDateRangeS = audDateRangeS.trim();
       // Only a saved "N" clears the audit box. A missing key, which reads as empty, or any other
       // value selects it, overriding the setSelected(false) made during the build.
       if (audDateRangeS.equals("N"))
		dateRangeAuditB.setSelected(false);
	  else
	  	dateRangeAuditB.setSelected(true);
	
	String empClassS = MyFileReader.getValue(setupPATH, "EmpClass");
	if (empClassS==null) empClassS="";
	empClassS = empClassS.trim();

	// OK is enabled again here because the OK handler disabled it during the previous run.
	miscOKB.setEnabled(true);
  	miscOKB.requestFocus();
	miscJD.setVisible(true);
}

	/**
	 * Builds the modal results dialog on the first call only, so its labels show the totals of the
	 * first run made by this instance. Later calls reposition, resize and show that same dialog.
	 */
	protected void showSaveResultsScreen() 
	{
		if (resultsJD == null)
		{
			numRecordsProcessedL = new PAMSLabel(" Records Processed:       " + ttlTransactionsI);
			// The days total is formatted the same way as the days in the export, for example 12.5
			// becomes "12.5" and 3.25 becomes "03.2".
			String myOutDayS = formatDaysForOutput(daysHashF);
			daysHashL = new PAMSLabel(" Days hash:       " + myOutDayS);
			rptErrorsL = new PAMSLabel(" Errors found:    " + ttlErrorsI);
			String outAmtS = "";
			outAmtS += ttlDollarAmtF;
			int decLocI = outAmtS.indexOf(".");
			if (decLocI < 0)
			{
				outAmtS += ".00";
			}
			else
			{
				String remS = ""; 
				try
				{
					remS = outAmtS.substring((decLocI+1),(decLocI+3));
				}
				catch (Exception remEx)
				{
					try
					{
						remS = outAmtS.substring((decLocI+1),(decLocI+2));
						remS += "0";
					}
					catch (Exception remEx2)
					{
						remS = "00";
					}
				}
				if (remS == null) remS = "";
				remS = remS.trim();
				outAmtS = outAmtS.substring(0,(decLocI + 1)) + remS;
			}
			endJobL = new PAMSLabel("END OF JOB");
			resultsOKB = new miscButton("OK");
			resultsOKB.setBorder(new BevelBorder(0));
			numRecordsProcessedL.setHorizontalAlignment(SwingConstants.RIGHT);
			daysHashL.setHorizontalAlignment(SwingConstants.RIGHT);
			rptErrorsL.setHorizontalAlignment(SwingConstants.RIGHT);
			endJobL.setHorizontalAlignment(SwingConstants.CENTER);
			resultsJD = new JDialog(this, "OUTPUT:");
			// Modal, so the OK handler stays at showSaveResultsScreen until this dialog is closed.
			resultsJD.setModal(true);
			resultsPane = resultsJD.getContentPane();
			resultsPane.setLayout(new GridLayout(8,1,2,2));
			resultsPane.add(numRecordsProcessedL);
			resultsPane.add(daysHashL);
			resultsPane.add(rptErrorsL);
			resultsPane.add(transSpacer1);
			resultsPane.add(endJobL);
			resultsOKB.setToolTipText("Click to close this screen");
			resultsOKB.setPreferredSize(new Dimension(80,20));
			resultsOKB.addActionListener
			(
				new ActionListener()
				{
					public void actionPerformed(ActionEvent e)
					{
						resultsJD.dispose();
					}
				}
			);
			resultsPane.add(resultsOKB);
		}
		resultsJD.setLocation(330,320);
		resultsJD.setSize(new Dimension(200,250));
		resultsJD.show();
	}

 /**
  * Returns true when "700" appears anywhere in the trimmed number, for example in "700" or "1700".
  * A null or empty number gives false.
  */
 private boolean centralOffice(String
schoolNum)
 {
   if (schoolNum==null) schoolNum ="";
   schoolNum = schoolNum.trim();
   int sevenHundI = schoolNum.indexOf("700", 0);
   if (sevenHundI > -1)
	  {
		 return true;
	  }
	  return false;
 }

 /**
  * Checks both date fields in turn. Each must be non-blank and must survive formatDate and
  * MiscFunctions.makeDate; the reformatted text is written back into its field. checkDateRange
  * then requires start not after end. startDateS and endDateS receive the final texts, and any
  * failure shows a dialog and returns false.
  */
 boolean validateDates()
 {
 	try
	{
		String tempDateS = transStartDateT.getText();
		if (tempDateS==null) tempDateS = "";
			tempDateS = tempDateS.trim();
			// A blank start puts todayS into the field and refuses, so the user must press OK
			// again.
			if (tempDateS.equals(""))	
			{
				transStartDateT.setText(todayS);
				tempDateS = todayS;
				myDialog = new showDialog(miscPane, "Start date MUST can not be blank!!!");
				return false;
														    }
	     //first format the users date
	  	String newStartDateS = "";
     	try
	  	{
		   	// formatDate puts the year first; the result then passes through
		   	// MiscFunctions.makeDate. A failure in either step is reported as a request to
		   	// re-enter the date using slashes.
		   	String formattedDateS = formatDate(tempDateS);
		   	newStartDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
	  	}
		catch (Exception datesEx1)
	 	{
            myDialog = new showDialog(mainPane, "Please re-enter a valid start date using slashes '/'");
            System.out.println("Exception datesEx1 is: " + datesEx1);
	    	return false;
	  	}
	   	// The reformatted date replaces what the user typed. getTransactions reads the field
	   	// again, so the query uses this text.
	   	transStartDateT.setText(newStartDateS);
       	startDateS = transStartDateT.getText();
       	if (startDateS==null) startDateS="";
       	startDateS = startDateS.trim();

	    tempDateS = transEndDateT.getText();
	    if (tempDateS==null) tempDateS = "";
			tempDateS = tempDateS.trim();
			if (tempDateS.equals(""))	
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
	    catch (Exception datesEx2)
	  	{
            myDialog = new showDialog(mainPane, "Please re-enter a valid end date using slashes '/'");
            System.out.println("Exception datesEx2 is: " + datesEx2);
	    	return false;
	  	}
	 	transEndDateT.setText(newEndDateS);
	    // checkDateRange reads both fields again and also overwrites startDateS and endDateS. A
	    // date text that Date cannot parse throws there and is caught below as "Unable to validate
	    // dates".
	    boolean dateRangeOKB = checkDateRange();
	    if (dateRangeOKB==false) return false;
	    endDateS = transEndDateT.getText();
	    if (endDateS==null) endDateS="";
	    endDateS = endDateS.trim();

	    return true;
	}
	catch (Exception datesEx3)
	{
 	   myDialog = new showDialog(mainPane, "Unable to validate dates");
	   System.out.println("Exception datesEx3 is: " + datesEx3);
	   return false;																								
	}

 }

	/**
	 * Copies the dialog values into fields and rewrites the options file with seven lines in
	 * order: DateFrom, DateTo, School, OutPath, DateRange, Hours and EmpClass. Empty dates are
	 * written as NO_VALUE, and the other keys are written with whatever trimmed value they hold,
	 * empty included. Any write failure returns silently with the old file possibly already
	 * truncated.
	 */
	public void setSetupOptions
	(
		JTextField DateFrom,
		JTextField DateTo,
		JComboBox School,
   		JTextField drivePath,
   		JRadioButton dateAudB
		) 
	{	
		dateFrom = DateFrom.getText();
		dateTo = DateTo.getText();	
		String schoolS = (String)School.getSelectedItem();
		if (schoolS==null) schoolS = "";
		schoolS = schoolS.trim();
		// Only the code before the first space of the selected entry is saved; the blank "all
		// schools" entry saves an empty code.
		school  = getComboBoxCode(schoolS);
		myDrivePathS = drivePath.getText();
		if (dateAudB.isSelected())
		{
			myDateRngAudS = "Y";
		}
	  else
		{
		myDateRngAudS = "N";
		}
	if ((dateFrom==null) || (dateFrom.equals("")))
		dateFrom = "";
    else
        dateFrom = dateFrom.trim();
	if ((dateTo==null) || (dateTo.equals("")))
		dateTo = "";
	else
        dateTo = dateTo.trim();
  	if ((school==null) || (school.equals("")))
	    school = "";
	else
	    school = school.trim();
	if ((myDrivePathS==null) || (myDrivePathS.equals("")))	
		myDrivePathS = "";
	else
		myDrivePathS = myDrivePathS.trim();
	if ((myDateRngAudS==null) || (myDateRngAudS.equals("")))	
		myDateRngAudS = "";
	else
		myDateRngAudS = myDateRngAudS.trim();
  	if ((myHoursDayS==null) || (myHoursDayS.equals("")))	
		myHoursDayS = "";
	else
		myHoursDayS = myHoursDayS.trim();
	if ((myEmpClassS==null) || (myEmpClassS.equals("")))	
		myEmpClassS = "";
	else
		myEmpClassS = myEmpClassS.trim();
	
    // A missing file is only logged. FileWriter below creates it when the directory exists.
    File file = new File(setupPATH);
	if (!file.exists())
    {
    	System.out.println("Could not find setup file named: " + setupPATH);
    }
	try
	{
    	// FileWriter without append truncates the file, so keys not written below are lost. The
    	// true argument makes each println flush.
    	PrintWriter outFile = new PrintWriter(new FileWriter(file), true);			
		if ((dateFrom==null) || (dateFrom.equals("")))
		{		
			outFile.println("DateFrom=" + NO_VALUE);
		}
   		else
		{  										
			outFile.println("DateFrom=" + dateFrom);
		}
		
		if ((dateTo==null) || (dateTo.equals("")))
		{
			outFile.println("DateTo=" + NO_VALUE);
		}
		else
		{
			outFile.println("DateTo=" + dateTo);
		}
		
		if ((school==null) || (school.equals("")))
		{	
			outFile.println("School=" + school);
		}
		else
		{	
			outFile.println("School=" + school);
		}
		
		if ((myDrivePathS==null) || (myDrivePathS.equals("")))	
		{
		  outFile.println("OutPath=" + myDrivePathS);
		}
		else
		outFile.println("OutPath=" + myDrivePathS);

		if ((myDateRngAudS==null) || (myDateRngAudS.equals("")))	
			outFile.println("DateRange=" + myDateRngAudS);
		else
			outFile.println("DateRange=" + myDateRngAudS);

 		if ((myHoursDayS==null) || (myHoursDayS.equals("")))	
			outFile.println("Hours=" + myHoursDayS);
		else
			outFile.println("Hours=" + myHoursDayS);

		if ((myEmpClassS==null) || (myEmpClassS.equals("")))	
			outFile.println("EmpClass=" + myEmpClassS);
		else
			outFile.println("EmpClass=" + myEmpClassS);

        outFile.close();
	}
	catch (Exception e)
	{									
		return;								
	}
}
 
	/**
	 * Returns schoolNumS, or "" when MiscFunctions.isEmptyOrNull reports it empty or null.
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
   * Turns user date text into year-first form. Hyphens become slashes, a two-digit year becomes
   * 20yy when 50 or less and 19yy otherwise, and "mm/dd/yyyy" becomes "yyyy/mm/dd". Six or eight
   * digits without separators, "mmddyy" or "mmddyyyy", also become "yyyy/mm/dd". Null or blank
   * gives "".
   */
  public String formatDate(String date)
  {
	if(date == null || "".equals(date.trim())) { return ""; }
	// Text shorter than six characters is returned unchanged, including hyphens.
	if(date.length() < 6) { return date; }
	if(date.indexOf("-") != -1) { while(date.indexOf("-") != -1) date = date.replace('-', '/'); }
	if(date.indexOf("/") != -1)
	{
		if(date.length() < 10)
		{
			if(date.length() < 8) { return date; }
	  		// Characters 6 and 7 are taken as the two-digit year, so this expects "mm/dd/yy": a
	  		// year of 49 gives 2049 and 51 gives 1951. Slashed text shorter than eight characters
	  		// is returned as it is.
	  		int tint = Functions.atoi(date.substring(6,8)); // Year
			if(tint <= 50) { date = date.substring(0,6)+"20"+date.substring(6,8); }
	  		else { date = date.substring(0,6)+"19"+date.substring(6,8); }
	  	}
		// Only text with a slash at index 2 is reordered. Text already starting with a four-digit
		// year keeps its order.
		if("/".equals(date.substring(2,3))) { date = date.substring(6,10)+"/"+date.substring(0,5); } // mm/dd/yyyy
	}
	else
	{
		// Eight characters give a four-digit year from positions 4-7. Otherwise positions 4-5 are
		// a two-digit year that gets the same 20/19 century rule.
		String tstr = ""; // year
        if (date.length() == 8) { tstr = date.substring(4,8); }
        else { tstr = date.substring(4,6); }
		int tint = Functions.atoi(tstr);
		if (tstr.length() != 4)
        {
		    if(tint <= 50) { tstr = "20" + tstr; }
		    else { tstr = "19" + tstr; }
        }
		date = tstr+"/"+date.substring(0,2)+"/"+date.substring(2,4);
	}
	return date;
  }

/**
 * Reads both date fields and refuses only when the start date is after the end date, so equal
 * dates pass. Either field being blank passes without comparing.
 */
public boolean checkDateRange()
{
	startDateS = transStartDateT.getText();
	if (startDateS==null) startDateS = "";
	startDateS = startDateS.trim();
	endDateS = transEndDateT.getText();
	if (endDateS==null) endDateS = "";
	endDateS = endDateS.trim();
	if (startDateS.equals("") || endDateS.equals("")) return true;
	Date startD = null;
	Date endD = null;
	// Date(String) parses with the JVM's legacy parser and throws IllegalArgumentException for
	// text it cannot read; this method does not catch it.
	startD = new Date(startDateS);
	endD = new Date(endDateS);

	if (startD.after(endD))
	{
	  myDialog = new showDialog(miscPane, "Start date MUST be earlier (or same day) as end date");
	  return false;
	}
	return true;		
}

 /**
  * Stores the code of the selected school, the text before the first space, in userSelSchS. The
  * blank entry stores "".
  */
 void schoolCB_focusLost()
 {
   try
   {
     String selSchoolS = (String)schoolCB.getSelectedItem();
     if (selSchoolS==null) selSchoolS = "";
     selSchoolS = selSchoolS.trim();
     String selSchNumS = getComboBoxCode(selSchoolS);
     if (selSchNumS==null) selSchNumS = "";
     selSchNumS = selSchNumS.trim();	
     userSelSchS = selSchNumS;
   }
   catch (Exception schEx)
   {
     System.out.println("schEx is: " + schEx + " - in 'schoolCB_focusLost'");
   }
 }

 /**
  * Alternates on each focus gain: the first opens GetADate with the field's current text, the next
  * copies newDate.UsersInputDate back and reformats it through FormatDate and
  * MiscFunctions.makeDate. The flag is one field shared by both date boxes, so the branch taken
  * depends on the previous focus gain of either box.
  */
 void dateT_focusGained(JTextField dateT, String titleS)
 {
	try
	{
	if (enteredGetADate==false)
	{
       enteredGetADate = true;
	    String usersDateValS = dateT.getText();
	    if (usersDateValS==null) usersDateValS = "";
	    usersDateValS = usersDateValS.trim();
	    newDate = new GetADate(usersDateValS, titleS);
	}
	else
	{
	    // This branch reads newDate from the previous focus gain. If no GetADate was created yet,
	    // newDate is null and the exception is only logged.
	    enteredGetADate = false;
	    String dateS = newDate.UsersInputDate;
	    if (dateS==null) dateS = "";
	    dateT.setText(dateS);
	     String tempDateS = dateT.getText().trim();
	    if (tempDateS==null) tempDateS="";
	    FormatDate formatDate = new FormatDate(tempDateS);
	    String formattedDateS = formatDate.returnFormattedDate;
	    dateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
	    dateT.setText(dateS);
	}
	}
	catch (Exception dateEx)
	{
        System.out.println("dateEx is: " + dateEx + " - in 'dateT_focusGained'");
        System.out.println("Unable to set date using GetADate");
	}
 }

 void dateT_focusLost(JTextField dateT)
 {
 }

 /**
  * Lists the district's schools for the school year from the sponsor table as "number - name",
  * ordered by name. A central-office site gets a leading " " entry for all schools followed by
  * every school. Any other site gets only its own school and returns as soon as it is found. Query
  * failures return whatever the list holds so far.
  */
 Vector getSchools()
 {
	Vector schoolsV = new Vector(1,1);
	if (centralOffice(mySchoolS))
	{
		schoolsV.addElement(" ");  //for blank value
	}
	try
	{
		String nextSchNumS = "";
		String nextSchNameS = "";
		// The year and district are spliced directly into the SQL text.
		String queryS = "select spyear, spschool, spname from ";
		queryS += "sponsor where spyear = '" + mySchYrS  + "'";
		queryS += " AND spdistrict = '" + schoolDistS + "'";
		queryS += " order by spname";
		ResultSet resSponsorRdbRS = null;
		try
		{
			resSponsorRdbRS = dl.executeQuery(queryS, false);
		}
		catch (Exception rsEx)
		{
			myDialog = new showDialog(mainPane, "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
			System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
			System.out.println("queryS is: " + queryS);
			return schoolsV;  //return empty schools list
		}
		try
		{
			// The second first() call decides whether any row exists; an empty result leaves only
			// the blank entry, or nothing at all for a non-central site.
			resSponsorRdbRS.first();
			if (resSponsorRdbRS.first())
			{
				do
				{
					nextSchNumS = resSponsorRdbRS.getString("spschool");
					if (nextSchNumS==null) nextSchNumS="";
					nextSchNumS = nextSchNumS.trim();
					nextSchNameS = resSponsorRdbRS.getString("spname");
					if (nextSchNameS==null) nextSchNameS="";
					nextSchNameS = nextSchNameS.trim();	
					// In a do-while, continue goes straight to the next() test, so rows with a
					// blank number or name are skipped and the loop still advances.
					if (nextSchNumS.equals("") || nextSchNameS.equals("")) continue;
					if (!centralOffice(mySchoolS))
					{								
						if (nextSchNumS.equals(mySchoolS))
						{
							schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
							return schoolsV;
						}
					}
					else
					{
						schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
					}
				}
				while (resSponsorRdbRS.next());
			}
		}
		catch (Exception processRSEx)
		{
			myDialog = new showDialog(mainPane, "Unable to get schools for selection.\nContact your system administrator !!!");
			System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
		}
	}
	catch (Exception e)
	{
		myDialog =new showDialog(mainPane, "Unable to get school numbers.\nContact your system administrator !!!");
		System.out.println("Exception e is: " + e + " in - getSchools");
			return schoolsV;  //return empty schools list
	}
	return schoolsV; //return full schools list
 }

 /**
  * Returns the text before the first space of the trimmed entry, for example "005 - Some School"
  * gives "005". Text with no space, including the blank entry, returns "".
  */
 public String getComboBoxCode(String comboBoxValueS)
 {
	try
	{
		if (comboBoxValueS==null) comboBoxValueS="";
		comboBoxValueS = comboBoxValueS.trim();
		int spcLocI = comboBoxValueS.indexOf(" ", 0);
		if (spcLocI > -1)
		{
			comboBoxValueS = comboBoxValueS.substring(0,spcLocI);
			if (comboBoxValueS==null) comboBoxValueS="";
			comboBoxValueS = comboBoxValueS.trim();
			return comboBoxValueS;
		}
	}
	catch (Exception codesEx)
	{
		System.out.println("codesEx is: " + codesEx + " - in 'getComboBoxCode'");
		System.out.println("returning blank");
		return "";
	}
	return "";
 }

 /**
  * Adds the listener to the combo box's editor component. Under the Metal look and feel it also
  * adds it to the arrow button and returns; under any other look and feel it adds it to the box
  * itself. When no look and feel is set, only the editor receives it.
  */
 public static void registerComboFocusListener(JComboBox box, FocusListener listener) 
 {
	Component editor = box.getEditor().getEditorComponent();
	editor.addFocusListener(listener);
	// under the Metal look and feel the listener goes on the arrow button
	LookAndFeel currentLAF = null;
	if ( (currentLAF = UIManager.getLookAndFeel()) != null )
	{
		if ( currentLAF.getID().equals("Metal") ) 
		{
			Component [] comboComponents = box.getComponents();
			for (int i=0; i < comboComponents.length; i++) 
			{
				if ( comboComponents[i] instanceof MetalComboBoxButton ) 
				{
					comboComponents[i].addFocusListener(listener);
					return;
				}
			}
		}
		box.addFocusListener(listener);
	}
 }

/**
 * A non-static inner table model over a fixed Object array, created by getTableModel. The row
 * count is the array length and the column count is the header array length.
 */
class sServicesTableModel extends AbstractTableModel
{
	public sServicesTableModel(Object[][] d, Object[] head)
	{
		data = d;
		headers = head;
	}

	public int getRowCount()
	{
		return data.length;
	}

	public int getColumnCount()
	{
		return headers.length;
	}

	public Object getValueAt(int row, int col)
	{
		return data[row][col];
	}

	public void setValueAt(Object newVal, int row, int col)
	{
		data[row][col] = newVal;
	}

	public Class getColumnClass(int col)
	{
		return Object.class;
	}

	public String getColumnName(int col)
	{
		// The names come from here rather than from the header array given to the constructor;
		// columns past the second get null.
		if (col==0) return "From:";
		if (col==1) return "To:";
		return null;
	}

	public boolean isCellEditable(int row, int col)
	{
		if (col==1)
			return true;
		return false;
	}
	private Object[][] data;
	private Object[] headers;
} //class sServicesTableModel

/**
 * Builds a parameterized select over empt0001 for rows whose etsdate falls between the two date
 * field texts, compared as stored values. A school filter is added when required, plus the
 * district, and the result goes into transactionsRS. Any failure or an empty result shows a dialog
 * and sets transSelErrB.
 */
void getTransactions()
{
	try
	{	
		transSelErrB = false;
        String mysDateS = transStartDateT.getText();
        String myeDateS = transEndDateT.getText();

        String cmbSchoolS = (String)schoolCB.getSelectedItem();
        if (cmbSchoolS==null) cmbSchoolS = "";
        cmbSchoolS = cmbSchoolS.trim();
        // A local variable hides the userSelSchS field, so the school chosen here does not update
        // that field.
        String userSelSchS = getComboBoxCode(cmbSchoolS);
        if (userSelSchS==null) userSelSchS = "";
        userSelSchS = userSelSchS.trim();
        String myEmpClassToSelS = "";
        Vector queryParamsV = new Vector(1,1);
        String queryS = "select etteassn, etstaffid, etsdate, etedate, etsubssn, ";
        queryS += "etsubid, etrcode, etdays, ethrs, etschool, ";
        queryS += "etlname, etfname, etsublname, etsubfname, ";
        queryS += "recnum, etdistrict, etchar0, etchar1, etchar2, etchar3 ";
        queryS += "FROM empt0001 ";
        queryS += "WHERE ";
        // The two dates are bound exactly as they appear in the fields after validateDates
        // reformatted them.
        queryS += "(etsdate >= ? AND etsdate <= ?) ";
        queryParamsV.addElement(mysDateS);
        queryParamsV.addElement(myeDateS);

        // a school site only sees its own transactions; central office may pick one school
        if (!centralOffice(mySchoolS))
        {
            // Parameters are added in the same order as their placeholders: start, end, optional
            // school, district. A central office picking a school that centralOffice also accepts,
            // or none, gets every school in the district.
            queryS += " AND etschool = ? ";
            queryParamsV.addElement(mySchoolS);
        }
        else if 
            (!userSelSchS.equals("") && !centralOffice(userSelSchS))
        {
            queryS += " AND etschool = ? "; 
            queryParamsV.addElement(userSelSchS);
        }
        queryS +=" AND etdistrict = ? ";  
        queryParamsV.addElement(schoolDistS);
        // This order puts rows with the same staff, start date, reason and substitute next to each
        // other, which the duplicate check in writeToFile depends on since it only compares with
        // the previous row.
        queryS += "order by etteassn, etstaffid, etsdate, etrcode, etsubssn, etsubid";

		try
		{   
		    System.out.println("empt0001 select queryS:  " + queryS);
			// writeToFile calls first() and last() on this result, so the statement must yield a
			// scrollable result set.
			PreparedStatement transPS = dl.prepareStatement(queryS, true);
			for (int pI = 0; pI < queryParamsV.size(); pI++)
			{
				transPS.setString(pI + 1, (String) queryParamsV.elementAt(pI));
			}
			transactionsRS = transPS.executeQuery();
		}
		catch (Exception rsEx)
		{
			myDialog = new showDialog(mainPane, "Unable to execute the query to get the transactions.\nProblem with the query.\nContact your system administrator !!!");
			System.out.println("Exception rsEx is: " + rsEx + " - in 'getTransactions'");
			System.out.println("queryS is: " + queryS);
			transSelErrB = true;
			return;
		}
		try
		{
			if (transactionsRS != null)
			{
				// first() also leaves the cursor on the first row; writeToFile moves to first()
				// again before it reads.
				if (transactionsRS.first() == false)
				{
					myDialog = new showDialog(mainPane, "No transactions were selected.");
					transSelErrB = true;
					return;
				}
			}
		   else
		   {
				myDialog = new showDialog(mainPane, "No transactions were selected.");
				transSelErrB = true;
				return;
		   }
		}
		catch (Exception processRsEx)
		{
			myDialog = new showDialog(mainPane, "No transactions were selected.\nPossible problem with the query.\nContact your system administrator !!!");
        	System.out.println("In 'getTransactions' - Exception processRsEx is: " + processRsEx);
        	System.out.println("In 'getTransactions' - queryS is: " + queryS);
	    	transSelErrB = true;
	    	return;
	   	}
	}
	catch (Exception transAllEx)
	{
		myDialog = new showDialog(mainPane, "Unable to get the absence transactions.\nError is: \n" + transAllEx);
		System.out.println("Exception transAllEx is: " + transAllEx + " - in 'getTransactions'");
		transSelErrB = true;
		return;																		
	}
}

/**
 * For each selected row, this runs checks 1 to 7 and records flagged rows in errorStaffRowsV. It
 * writes export fields for rows that pass checks 1 to 4 and have a record number not yet written.
 * It needs getTransactions to have filled transactionsRS.
 */
public void writeToFile() 
{  
    String newpath = MapDriveT.getText();  
    String postGresFormattedDateS = "";

    // A null result set or an empty output path stops before the file is created.
    if (transactionsRS==null)
    {
       myDialog = new showDialog(mainPane, "Transaction's result set is null.\nUnable to create the export file");
	   System.out.println("transactionsRS is null");
	   return;
    }

	if (!MiscFunctions.nullCheck(newpath)) 
	{
		myDialog = new showDialog(mainPane,"ERROR - The path to create the export file is empty.");
		System.out.println("The path is empty.");
		return;
	}

    Vector v = new Vector(1,1);
   	String[] columnNames = null;
    Vector singleRowV = new Vector(1,1);

	try
	{
        // The order of this array is the export layout: school (3), staff SSN (9), start date (8),
        // reason (2), days (at least 4), sub SSN (9), class (3) plus code (1). Fields and records
        // are printed with no separator or line break.
        columnNames = new String[]
        { 
       	 "etschool", "etteassn", "etsdate", "etrcode", 
 		 "etdays", "etsubssn", "esempclass" 
       	}; 
         if (columnNames==null)
       	 {
           myDialog = new showDialog(mainPane, "Unable to create export file's headers");
           System.out.println ("Returning b/c columnNames is null");
           fileErrorB = true;
		   return;
       	 }
	}
   	catch (Exception eee)
    {
        myDialog = new showDialog(mainPane, "Unable to create export file's headers");
        fileErrorB = true;
		System.out.println(eee);
        return;
    }

	try
	{							   
		// FileWriter without append replaces any existing file at the path. An unusable path is
		// reported and sets fileErrorB.
		pw = new PrintWriter(new FileWriter(newpath));
	}
	catch (Exception eee)
	{
		myDialog = new showDialog(mainPane,"Path to place export files is NOT found\nPath used > " + newpath);  
		fileErrorB = true;
		System.out.println(eee);
		return;
	 }
			
	try
	{														
		if (!transactionsRS.first())
		{ 	
			myDialog = new showDialog(mainPane, "No transactions were selected for integration !!!");
			System.out.println("Cannot access transactionsRS.first()");
			return;
		}	

	    boolean subErrorB = false;
        boolean staffErrorB = false;
    	int recCntrI = 0; 
		int rspaceLocI = 0;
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
        String errclassS =  "unk";
        String errsFoundS = "";        
        String myStaffIdS = "";
        String myCurrClassS = "";

        // Totals and the error rows are reset here, so only this run's rows are printed.
        ttlTransactionsI = 0;
        ttlErrorsI = 0;
        errorStaffRowsV.removeAllElements();
        ttlDollarAmtF = 0.00f;
        float usersHrsInDayF = 0.00f;
        float convertedDaysF = 0.00f;
        float errdaysF = 0.00f;
        String edLevS = "";
        String certNoS = "";
        String classQueryS = "";

        errfullNameS = "unk";
		ResultSet nameRS = null;
		ResultSet classRS = null;
		String objS = "";
		String empcodeS = "";
		String classS = "";

		int numRecsInRSI = 0;
		transactionsRS.first();
		try
		{
			// last() followed by getRow() gives the row count, so ttlTransactionsI includes rows
			// later flagged or skipped. If this fails, the count stays 0.
			transactionsRS.last();
    		numRecsInRSI= transactionsRS.getRow();
		}
		catch (Exception getttlcntex)
		{
		    System.out.println("exception getttlcntex is:  " + getttlcntex);
		}
		ttlTransactionsI = numRecsInRSI;  
	    boolean dupRecB;
	    boolean daysHrsB;
        boolean dateRangeB;
        boolean errclassB;
        boolean errcodeB;
        String getSubInfoQuery;
        String getStaffInfoQuery;
        ResultSet transSubRS;
        ResultSet transStaffRS;
        int testEmpEdLevI;
		try
		{
			transactionsRS.first(); 
			dupRecB = false;
    		daysHrsB = false;
        	dateRangeB = false;
			errclassB = false;
			errcodeB = false;
        	getSubInfoQuery = "";
 	    	getStaffInfoQuery = "";
        	transSubRS = null;
        	transStaffRS = null;
	    	int testEmpClassI = 0;
	        testEmpEdLevI = 0;
	        boolean backupB = false;
		}
		catch (Exception firstEx)
		{
	    	System.out.println("firstEx is: " + firstEx);
	   	 	System.out.println("Unable to go to first record in transaction's list");
	   		System.out.println("Probably no records were selected");
			return;
		}
		// Each pass loads the row into the curr* fields and appends error digits to errsFoundS: 1
		// staff not found, 2 zero days and hours, 3 sub not found, 4 duplicate, 5 days do not fit
		// the range, 6 bad class, 7 bad employee code.
		do	//main processing loop
		{										
			recCntrI++;
		    System.out.println("recCntrI is:  " + recCntrI);    
            subErrorB = false;
            staffErrorB = false;
            ttlDaysF = 0.00f;
            ttlHoursF = 0.00f;


			// Must run first in each pass; the checks below read the curr* fields and the ttl
			// copies it sets.
			getStaffRSFields(transactionsRS);	
			try
	    	{
				testEmpEdLevI = Functions.atoi(currEdLevS);
			}
			catch (Exception levEx)
			{
				System.out.println("ERROR: invalid education level:  " + currEdLevS + " in record #:  " + recCntrI);
				testEmpEdLevI = 0;
			}

// begin staffMatchCheck
            staffErrorB = false;
            getStaffInfoQuery = "";
            errsFoundS = "";

            // The staff lookup goes to personalinfo when HR is in use and to empsub otherwise; the
            // empsub query also requires esempenddate1 to be null. An empty staff ID selects rows
            // whose ID is empty or null.
            if (usingHRBool)
                getStaffInfoQuery = "select pessn, pesid from personalinfo where ";
            else
                getStaffInfoQuery = "select esssn, esstaffid, esempclass from empsub where ";
			try
	        {     
              queryStaffssnS = transactionsRS.getString("etteassn");
              if (queryStaffssnS==null) queryStaffssnS = "";
              queryStaffssnS = queryStaffssnS.trim();
              queryStaffidS = transactionsRS.getString("etstaffid");        			
    	      if (queryStaffidS==null) queryStaffidS = "";
              queryStaffidS = queryStaffidS.trim();														
              if (usingHRBool)
              {
                  getStaffInfoQuery += "pessn = '" + queryStaffssnS + "' ";
                  if (queryStaffidS.equals(""))
                    getStaffInfoQuery += "AND (pesid = '' OR pesid = null)"; 
                  else
                      getStaffInfoQuery += "AND pesid = '" + queryStaffidS + "'"; 
	              getStaffInfoQuery += " and pedistrict='" + currdistS + "' ";
              }
              else
              {
	              getStaffInfoQuery += "esssn = '" + queryStaffssnS + "' ";
	              getStaffInfoQuery += " and esempenddate1 is null ";
	              if (queryStaffidS.equals(""))
	                getStaffInfoQuery += "AND (esstaffid = '' OR esstaffid = null)"; 
	              else
	                  getStaffInfoQuery += "AND esstaffid = '" + queryStaffidS + "'"; 
              }
	        }
			catch (Exception queryCreateEx)
			{
            	System.out.println("Exception queryCreateEx is: " + queryCreateEx); 
        	    System.out.println("Unable to create the query to validate the staff in 'writetofile'");
	   	        System.out.println("Unable to get staffssn and staffid from transactionsRS");
     	        System.out.println("getStaffInfoQuery is: " + getStaffInfoQuery);
	            staffErrorB = true;
			}
            transStaffRS = null;
			try
            {
  		        if (!staffErrorB)
                {
                    System.out.println("getStaffInfoQuery is:  " + getStaffInfoQuery);
                    // The empsub query uses usecOfficeBool, while the HR query always passes true.
                    if (!usingHRBool)
		                transStaffRS = dl.executeQuery(getStaffInfoQuery, usecOfficeBool);
                    else
		                transStaffRS = dl.executeQuery(getStaffInfoQuery, true);
                }
			}
			catch (Exception transSubEx)
			{ 
       	        System.out.println("Exception transSubEx is: " + transSubEx); 
        	    System.out.println("Unable to execute query to validate the staff in 'writetofile'");
     	        System.out.println("getStaffInfoQuery is: " + getStaffInfoQuery);
                staffErrorB = true;
            }
			try
			{
		    	if (!staffErrorB)
                {
   					// No matching employee row counts as error 1, as does any failure to build or
   					// run the query.
   					if (transStaffRS.first()==false)
				    {			
                       staffErrorB = true;
        	   		}
                }
			}
			catch (Exception firstEx2)
			{
                System.out.println("firstEx2 is: " + firstEx2 + " - in 'writeToFile'");
                System.out.println("Could not access first record in transStaffRS - no records were selected");
				staffErrorB = true;
			}		

		    // Digits are appended in check order, so a row failing checks 1 and 3 shows "13" in
		    // the ERR column.
		    if (staffErrorB) errsFoundS += "1";
// end staffMatchCheck
// begin daysHrsMatchCheck

 		    {
   				daysHrsB = false;
     			// Exactly 0 days and 0 hours flags error 2. A row with hours but no days passes
     			// here.
     			if ((ttlDaysF==0.00f) && (ttlHoursF==0.00f))
	        	{
	    			System.out.println("ERROR: total days and hours are both zero in record #:  " + recCntrI);
	     			daysHrsB = true;
                    errsFoundS = "2";
	       		}
	   		}
// end daysHrsMatchCheck
// begin subStaffMatchCheck

	   		subErrorB = false;
            getSubInfoQuery = "";
 	        try
	        {     
	            if (usingHRBool)
	              getSubInfoQuery = "select pessn, pesid from personalinfo where ";
	            else
	              getSubInfoQuery = "select esssn, esstaffid, esempclass from empsub where ";
                try
                {
    	            querySubssnS = transactionsRS.getString("etsubssn");
    	            if (querySubssnS==null) querySubssnS = "";
    	            querySubssnS = querySubssnS.trim();
                    querySubidS = transactionsRS.getString("etsubid");
    	            if (querySubidS==null) querySubidS = "";
    	            querySubidS = querySubidS.trim();														
                    if (usingHRBool)
                    {
                       getSubInfoQuery += "pessn = '" + querySubssnS + "' ";
                        if (querySubidS.equals(""))
       			         getSubInfoQuery += "AND (pesid = '' OR pesid = null)"; 
                        else
       			         getSubInfoQuery += "AND pesid = '" + querySubidS + "'"; 
       		             getStaffInfoQuery += " and pedistrict='" + currdistS + "' ";
                    }
                    else
                    {
      			        getSubInfoQuery += "esssn = '" + querySubssnS + "' ";
      				    getSubInfoQuery += " and esempenddate1 is null ";
                        if (querySubidS.equals(""))
           			        getSubInfoQuery += "AND (esstaffid = '' OR esstaffid = null)"; 
                    else
           			        getSubInfoQuery += "AND esstaffid = '" + querySubidS + "'"; 
                   }
       	        }
       		    catch (Exception queryCreateEx)
    			{
           	        System.out.println("Exception queryCreateEx is: " + queryCreateEx); 
              	    System.out.println("Unable to create the query to validate the sub in 'writetofile'");
     			    System.out.println("Unable to get subssn and subid from transactionsRS");
     			    System.out.println("getSubInfoQuery is: " + getSubInfoQuery);
     			    subErrorB = true;
    			 }
                 transSubRS = null;
      			 try
                 {
     		        if (!subErrorB)
                    {
                        System.out.println("getSubInfoQuery is:  " + getSubInfoQuery);
                        if (!usingHRBool)
    		                transSubRS = dl.executeQuery(getSubInfoQuery, usecOfficeBool);
                        else
    		                transSubRS = dl.executeQuery(getSubInfoQuery, true);
                    }
    	        }
     		    catch (Exception transSubEx)
    			{
           	        System.out.println("Exception transSubEx is: " + transSubEx); 
             	    System.out.println("Unable to execute query to validate the sub in 'writetofile'");
     	            System.out.println("getSubInfoQuery is: " + getSubInfoQuery);
     			    subErrorB = true;
                }
    			try
    			{
     			    if (!subErrorB)
                    {			
       			        if (transSubRS.first()==false)
       			        { 	
       				        subErrorB = true;
        	   		    }
                	}
    			}
    			catch (Exception firstEx2)
    			{
          	        System.out.println("firstEx2 is: " + firstEx2 + " - in 'writeToFile'");
               	    System.out.println("Could not access first record in transSubRS - no records were selected");
     			    subErrorB = true;
     			}	
    		}
    		catch (Exception innerRSEx)
    		{
          	    System.out.println("innerRSEx is: " + innerRSEx);
               	System.out.println("Unable to validate current transaction using getSubInfoQuery: " + getSubInfoQuery);
     			subErrorB = true;
    		}
            if (subErrorB) errsFoundS += "3";
// end subStaffMatchCheck

// begin dupCheck
		  	dupRecB = false;
   	    	{
		      	// Flags error 4 when staff SSN, staff ID, start date, reason, sub SSN, sub ID and
		      	// school all equal the previous row's values. Only consecutive rows are compared,
		      	// so this relies on the ORDER BY in getTransactions. For the first row, the
		      	// previous values are all "", so only a row with every one of those fields empty
		      	// could match.
		      	if (lastStaffSsnS.equals(currSsnS) 
               && lastStaffIdS.equals(currStaffIdS)
               && lastSdateS.equals(currSdateS)
		      	&& lastRcodeS.equals(currRcodeS) 
               && lastSubSsnS.equals(currSubSsnS)
		       	&& lastSubIdS.equals(currSubIdS)
               && lastschnumS.equals(schnumS))
	       		{
	        	   dupRecB = true;
        		   errsFoundS += "4";
	       		}
		   	}
// end dupCheck
// begin daysVsDateRangeCheck
	 	 	{
   				    dateRangeB = false;
			     	// The date-range audit only runs when the audit box is ticked, and adds error
			     	// 5.
			     	if (dateRangeAuditB.isSelected()==true)
			     	{
			  		    if (checkDaysVsDateRange(ttlDaysF, ttlHoursF)==false)
	        	 	    {
		      			    dateRangeB = true;
					        errsFoundS += "5";
	           			}
     			     }
	           }
// end daysVsDateRangeCheck
	   		        //begin class/code check
	   		        errclassB = false;
                    errcodeB = false;
					PreparedStatement ps = null;
					ResultSet myclassRS = null;
					String classqueryS = "";
					String testclassS = "";
					String empclassS = "";
					
					// Without HR, the class and employee code come from the active empsub row
					// matching district, SSN and staff ID. With HR they come from the
					// transaction's etchar2 (code) and etchar3 (class).
					if (!usingHRBool)
					{
						classqueryS = "select esempclass, esempcode from empsub ";
						classqueryS = classqueryS + "where esdistct = ? ";
						classqueryS = classqueryS + "and esssn = ? ";
				        classqueryS = classqueryS + "and esstaffid = ? ";
						classqueryS = classqueryS + "and esempenddate1 is null ";
						try
						{
						   if (!usingHRBool)
						      ps = dl.prepareStatement(classqueryS, usecOfficeBool);
						   else
   	 					      ps = dl.prepareStatement(classqueryS, true);
						   ps.setString(1, currdistS);
						   ps.setString(2, currSsnS);
						   ps.setString(3, currStaffIdS);
						   System.out.println("query to get esempclass in integrator is:  " + ps.toString());
						   myclassRS = ps.executeQuery();
						}
		      	        catch (Exception getclassex)
		      	        {
	        		       System.out.println("exception getclassex is:  " + getclassex);
        	        	   System.out.println("problem getting empsub records for esssn:  " + currSsnS);
                           // When the lookup fails, error 6 is raised outside the desotoDistNumS
                           // district and error 7 outside district "031".
                           if (!currdistS.equals(desotoDistNumS))
                           {
		       		        errclassB = true;
		       		        errsFoundS += "6";
	       		           }
                           if (!schoolDistS.equals("031"))
                           {
		       		        errcodeB = true;
		       		        errsFoundS += "7";
                           }
	       		        }
                    }
                    else
                    {
		            	// HR keeps the employee code and class on the transaction itself
		            	try
		            	{
		            		empcodeS = transactionsRS.getString("etchar2");
		            		testclassS = transactionsRS.getString("etchar3");
                            if (empcodeS==null) empcodeS = "";
                            empcodeS = empcodeS.trim();
                            if (testclassS==null) testclassS = "";
		            		testclassS = testclassS.trim();
		            		int testclassI = -10;
                            try
							{
								testclassI = Functions.atoi(testclassS);
							}
							catch (Exception testclasserr)
							{
							    System.out.println("HR -- exception testclasserr is:  " + testclasserr);
							    testclassI = 0;
							}
	            			// A class that is blank or below 1 after Functions.atoi raises error
	            			// 6, except in the desotoDistNumS district, where the class becomes
	            			// "000" instead.
	            			if ((testclassS.equals("")) || (testclassI < 1))
	            			{
	            			    if (!currdistS.equals(desotoDistNumS))
	            			    {
	        		        		errclassB = true;
	        				    	errsFoundS += "6";
	        		        	}
	        		        	else
	        		        		testclassS = "000";
	        		       	}

		            		// Outside the desotoDistNumS district only an empty code is an error,
		            		// and none at all in district "031". Inside it, an empty code or "S"
		            		// raises error 7.
		            		if (!schoolDistS.equals(desotoDistNumS))
		            		{
		            			if ((empcodeS.equals("")) && (!schoolDistS.equals("031"))  )
                                {
                                    errcodeB = true;
		        				    errsFoundS += "7";
		        		        }
		        		    }
		        		    else  //this is desoto
					        {
                                try
                                {
                                	if ( (empcodeS.equals("")) || (empcodeS.equalsIgnoreCase("S")) )
	                                {
			                            errcodeB = true;
					        		    errsFoundS += "7";
		        		            }
                                }
                                catch (Exception testdesotocode)
                                {
                                	testdesotocode.printStackTrace();
						        }
		                    }
		            	}
		            	catch (Exception gethrcodeclasserr)
	            		{
	                        System.out.println("exception gethrcodeclasserr is:  " + gethrcodeclasserr);
	                        if (!currdistS.equals(desotoDistNumS))
	            			{
	              		        errclassB = true;
	        				    errsFoundS += "6";
	            			}
	                        if (!schoolDistS.equals("031"))
	            			{
                  		        errcodeB = true;
	        				    errsFoundS += "7";
	            	 		}
	            		}	

    	                if (empcodeS==null) empcodeS = "";
                        empcodeS = empcodeS.trim();
			    	    if (testclassS==null) testclassS = "";
						testclassS = testclassS.trim();
                    }

		            // Evaluates the empsub result for the non-HR path. The indexOf tests keep a
		            // digit from being added twice when the failed lookup above already added 6 or
		            // 7.
		            if ((!errclassB) && (!usingHRBool))
		            {
		                if (myclassRS==null)
		                {
		                    System.out.println("NULL - found no employee records for esssn:  " + currSsnS);
		                    if (!currdistS.equals(desotoDistNumS))
		                    {
		        		        errclassB = true;
		        		        if (errsFoundS.indexOf("6", 0) < 0)
		        				    errsFoundS += "6";
		        		    }
		        		    if (!schoolDistS.equals("031"))
		        		    {
                                errcodeB = true;
		        		        if (errsFoundS.indexOf("7", 0) < 0)
		        				    errsFoundS += "7";
		        		    }
		                }
		                else
		                {
		                    try
		                    {
		                        // No active empsub row raises 6 (outside desotoDistNumS) and 7
		                        // (outside "031"). testclassS and empcodeS then stay "" and are
		                        // checked again below with the same outcome.
		                        if (myclassRS.first()==false)
		                        {
		                            System.out.println("FIRST - found no employee records for esssn:  " + currSsnS);
		                            if (!currdistS.equals(desotoDistNumS))
		                            {
		        		                errclassB = true;
		        		                if (errsFoundS.indexOf("6", 0) < 0)
		        				            errsFoundS += "6";
		        		            }
		        		            if (!schoolDistS.equals("031"))
		        		            {
                                        errcodeB = true;
		        		                if (errsFoundS.indexOf("7", 0) < 0)
		        				            errsFoundS += "7";
		        		            }
		                        }
		                        else
		                        {
		                            empcodeS = myclassRS.getString("esempcode");
                                    if (empcodeS==null) empcodeS = "";
                                    empcodeS = empcodeS.trim();
                                    testclassS = myclassRS.getString("esempclass");
		            				if (testclassS==null) testclassS = "";
		            				testclassS = testclassS.trim();
		                        }
		            			int testclassI = -10;
								try
								{
									testclassI = Functions.atoi(testclassS);
								}
								catch (Exception testclasserr)
								{
								    System.out.println("exception testclasserr is:  " + testclasserr);
								    testclassI = 0;
								}
                                // In the desotoDistNumS district an invalid class becomes three
                                // spaces. The export trims that to "" and pads it to "000".
                                if ((testclassS.equals("")) || (testclassI < 1))
		            			{
		            			    if (!currdistS.equals(desotoDistNumS))
		            			    {
		        		        		errclassB = true;
		        		        		if (errsFoundS.indexOf("6", 0) < 0)
		        				    		errsFoundS += "6";
		        		        	}
		        		        	else
		        		        		testclassS = "   ";
		        		       	}
                                // A missing code is error 7 in every district but "031".
                                if (empcodeS.equals("") && !schoolDistS.equals("031"))
                                {
                                    errcodeB = true;
		        		            if (errsFoundS.indexOf("7", 0) < 0)
		        				        errsFoundS += "7";
		        		        }
		                    }
		            		catch (Exception checkclassex)
		            		{
		                        System.out.println("JSTAFF -- exception checkclassex is:  " + checkclassex);
		                        System.out.println("tried to check esempclass length for ssn:  " + currSsnS);
		                        if (!currdistS.equals(desotoDistNumS))
		            			{
		              		        errclassB = true;
		        		            if (errsFoundS.indexOf("6", 0) < 0)
		        				        errsFoundS += "6";
		            			}
		                        if (!schoolDistS.equals("031"))
		            			{
		              		        errcodeB = true;
		        		            if (errsFoundS.indexOf("7", 0) < 0)
		        				        errsFoundS += "7";
		            	 		}
		            		}
		            	}
	                }
              // end class

      		   errclassS = testclassS;

   			   myCurrClassS = errclassS; 
    		   // The keys are saved after the duplicate test and before any continue below, so the
    		   // next row is always compared with this one even when this row was flagged.
    		   lastStaffSsnS = currSsnS;
               lastStaffIdS = currStaffIdS;
    	       lastSdateS = currSdateS;
               lastRcodeS = currRcodeS;
               lastSubSsnS = currSubSsnS;
               lastSubIdS = currSubIdS;
               lastschnumS = schnumS;

	   		// Any check failing adds one row to errorStaffRowsV. Columns default to "unk" and are
	   		// replaced by trimmed values read from the current row.
	   		if (daysHrsB || dateRangeB || subErrorB 
            || dupRecB || errclassB || staffErrorB || errcodeB)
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
					try
					{     
						errssnS = transactionsRS.getString("etteassn");
					}
					catch (Exception ssnEx2)
					{
                    	System.out.println("ERROR: unable to get esssn for days comparison for record #: " + recCntrI);
						errssnS = "unk";
					}
					if (errssnS==null) errssnS = "";
					errssnS = errssnS.trim();
     				// Both dates are shown in the reformatted form from formatDate and makeDate,
     				// or "invalid" when that throws.
     				errsdateS = transactionsRS.getString("etsdate");
     				if (errsdateS==null) errsdateS = "";
     				errsdateS = errsdateS.trim();

	 	  			try
	 	  			{
	 	  			  String formattedDateS = formatDate(errsdateS);
	 	  			  errsdateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
	 	  			}
		        	catch (Exception datesEx1)
            		{
                	  errsdateS = "invalid";
            		}

      				erredateS = transactionsRS.getString("etedate");
      				if (erredateS==null) erredateS = "";
      				erredateS = erredateS.trim();

	 	  			try
	 	  			{
	 	  			  String formattedDateS = formatDate(erredateS);
	 	  			  erredateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
	 	  			}
		        	catch (Exception datesEx1)
            		{
                	   erredateS = "invalid";
            		}

					errfullNameS = MiscFunctions.getFormattedName(currFnameS, currLnameS);
					if (errfullNameS==null) errfullNameS = "";
			    	try
			    	{
	   					// Names longer than 20 characters are cut to 20. A shorter name makes
	   					// substring throw, and the catch leaves it whole.
	   					errfullNameS = errfullNameS.substring(0,20);
					}
					catch (Exception nameEx)
					{
					}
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
					try
					{
	    				myStaffIdS = transactionsRS.getString("etstaffid");
	    				errSubIdS = transactionsRS.getString("etsubid");
	    				errSubSsnS = transactionsRS.getString("etsubssn");	   		
					}
					catch (Exception staffEx)
					{
	   					System.out.println("staffEx is: " + staffEx);
	   			   		System.out.println("Days Comparison - Unable to get STAFFID for error report for days comparison in record #:  " + recCntrI);
					}						
					if (myStaffIdS==null) myStaffIdS = "";
					myStaffIdS = myStaffIdS.trim();
					if (errSubIdS==null) errSubIdS = "";
					errSubIdS = errSubIdS.trim();
					if (errSubSsnS==null) errSubSsnS = "";
					errSubSsnS = errSubSsnS.trim();


					singleRowV = new Vector(1,1);
					singleRowV.addElement(errfullNameS);
					singleRowV.addElement(errssnS);
					singleRowV.addElement(myStaffIdS);
					singleRowV.addElement(errsdateS);
					singleRowV.addElement(erredateS);
					singleRowV.addElement(errreasonS);
					// A days text that is not a number makes Float throw before the row is stored.
					// The catch then stores an equivalent row with the raw days text, so each
					// flagged row is added once.
					errdaysF = new Float(errdaysS).floatValue();
	       			myOutputDayS = formatDaysForOutput(errdaysF);
					singleRowV.addElement(myOutputDayS);
					singleRowV.addElement(errSubSsnS);
					singleRowV.addElement(errSubIdS);
					singleRowV.add(errschoolS);
					singleRowV.add(errsFoundS);
					singleRowV.add(errclassS);
                	errorStaffRowsV.addElement(singleRowV);  //this vector is used to store an array holding the value of each error column			
                	ttlErrorsI++;								
					// Rows that fail checks 1 to 4 are not exported; continue in the do-while
					// moves on to next(). Rows with only errors 5, 6 or 7 fall through and are
					// still written to the file.
					if (daysHrsB || subErrorB || dupRecB || staffErrorB) continue; //still want to track null class, so skip only for bad data
				}
				catch (Exception valuesEx)
				{
					singleRowV = new Vector(1,1);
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
					singleRowV.add(errclassS);
                	errorStaffRowsV.addElement(singleRowV);  //this vector is used to store an array holding the value of each error column			
                	ttlErrorsI++; 
                	if (daysHrsB || subErrorB || dupRecB || staffErrorB) continue; //still want to track null class, so skip only for bad data
				}
	       	}

		// v collects the record numbers already written, so a recnum that appears twice is
		// exported once. A null recnum is stored as null, and later null recnums are skipped too.
		String s = null;
		s = transactionsRS.getString("recnum");
		if (MiscFunctions.nullCheck(s))
			s = s.trim();
		if (!v.contains(s))
		{
	 		v.addElement(s);
	 		String tstr = null;
	 		for (int ii=0; ii < columnNames.length; ii++)
	 		{
				if (columnNames[ii].equals("etsdate"))	//sdate 
				{
					try
					{
	   			  	  // convertDate turns "yyyy-mm-dd" into "yyyymmdd", and formatLen fixes the
	   			  	  // field at 8 characters, padding or cutting as needed.
	   			  	  tstr = convertDate(transactionsRS.getString(columnNames[ii]));
					}
			 		catch (Exception dateEx1)
	   				{
                       System.out.println("ERROR: invalid start date in record #:  " + recCntrI);
					   tstr = "";
		 			}

			 		if (tstr==null) tstr = "";
					tstr = tstr.trim();
	   	  		    tstr = formatLen(tstr,8);
	   				pw.print(tstr);
				}                       
				else if (columnNames[ii].equals("etrcode")) //reason code
				{
	   	  	    	try
	   	  	    	{
                     	// A null or empty reason code is written as "00"; any other code is
                     	// trimmed and padded or cut to 2 characters.
                     	String t = transactionsRS.getString("etrcode");
                     	if (t==null) pw.print("00"); //default
                     	else
            		    {
	  		            	if (t.equals("")) pw.print("00");
	  		             	else
	  	  		            {
	 					   		t = formatLen(t,2);
		   		     	   		pw.print(t);
							}
		    			} 
	   	  	    	}
	   	  	    	catch (Exception getrcodeEx)
	   	  	    	{
	   		        	System.out.println("Error getting etrcode in record #:  " + recCntrI);
                     	System.out.println("exception getrcodeEx is:  " + getrcodeEx + "  defaulting to '00'");
	   		        	pw.print("00");
	   	  	    	}
				}
                else if (columnNames[ii].equals("etschool")) //field of school
                {
               	  tstr = formatLen(transactionsRS.getString(columnNames[ii]),3);
            	  pw.print(tstr);
                }
				else if (columnNames[ii].equals("etdays")) //days
				{
	    			// Zero days are written as "00.0" and left out of the days hash. Otherwise,
	    			// for example, 1.5 days is written as "01.5" and added to daysHashF. Hours are
	    			// never exported.
	    			if (ttlDaysF==0.00f)
	    			{
	        			pw.print("00.0");
	    			}
	    			else
	    			{
                   	   myOutputDayS = formatDaysForOutput(ttlDaysF);
                   	   pw.print(myOutputDayS);
	      			   daysHashF = daysHashF + ttlDaysF;
	    			}
				}
				else if (columnNames[ii].equals("etteassn")
	     		|| (columnNames[ii].equals("etsubssn")))
				{                                                   
					// Both SSNs are fixed at 9 characters. In district "060", the sub SSN is
					// replaced by 9 spaces when the substitute's name fields match either of the
					// tested name values.
					tstr = formatLen(transactionsRS.getString(columnNames[ii]),9);
                    //special sub mod
                    if (columnNames[ii].equals("etsubssn") && 
                    	schoolDistS.equals("060") &&
	                     (
	                     (currSubLnameS.equals("KELLY") && currSubFnameS.equals("TEMP"))
	                     || (currSubLnameS.equals("NO SUB"))
	                     )
                     )
                    {
						tstr = "         ";
                    }
                  	classRS = null;
                  	pw.print(tstr);
				}
				else if (columnNames[ii].equals("esempclass"))
				{
	   		      	// The class is left-padded with zeros to 3 characters and then cut to 3, and
	   		      	// the 1-character employee code follows. Class "5" with code "A" gives "005A",
	   		      	// and with an empty code gives "005 ". If this fails, "000T" is written.
	   		      	try
	   	  		    {
        				empcodeS = formatLen(empcodeS,1);
		   			    if (myCurrClassS==null) myCurrClassS = "";
		   			    myCurrClassS = myCurrClassS.trim();
	       				if (myCurrClassS.length() < 3)
       					{
		          			do
		            	    {
				       			myCurrClassS = "0" + myCurrClassS; 
				    		}
		            		while (myCurrClassS.length() < 3);
       					}
		   			    myCurrClassS = formatLen(myCurrClassS,3);
                        classS = myCurrClassS + empcodeS;
                        pw.print(classS);
	            	}
			    	catch (Exception extEx)
	   		       	{
		          		System.out.println("Error getting esempclass in record #:  " + recCntrI);
		          		pw.print("000T");
	            	}
				}

				else
				{
					myDialog = new showDialog(getContentPane(), "Unable to process record #:  " + recCntrI + "\n\nInvalid field processed", true);								
				}
	 		}   
		}											  
	}
	while (transactionsRS.next());	

	// The file is closed only after the loop finishes. An SQLException from the loop is only
	// logged.
	pw.close();	
	}																	    
	catch (SQLException sqlEx)																
	{
		System.out.println("Exception sqlEx is: " + sqlEx + " in 'writeToFile'");
	}

}

     /**
      * Trims the text, then cuts it or right-pads it with spaces to exactly lenI characters.
      * ("12345", 3) gives "123", ("7", 3) gives "7  ", and null gives lenI spaces. A lenI of 0 or
      * less returns the trimmed text and logs it.
      */
     String formatLen(String tstrS, int lenI)
    {
      String returnStrS = "";
      try
      {
       if (tstrS==null) tstrS = "";
       tstrS = tstrS.trim();
       returnStrS = tstrS;
       if (lenI > 0)
       {
       if (returnStrS.length()>lenI)
       {
           returnStrS = returnStrS.substring(0,lenI);
       }
       else
         {
          if (returnStrS.length() < lenI)
          {
            do
            {
                returnStrS += " ";
             }
              while (returnStrS.length()<lenI);
         }
      }
      }
      else
      {
         System.out.println("lenI is 0 for returnStrS:  " + returnStrS);
      }
      }
      catch (Exception formatLenEx)
      {
        System.out.println("in 'formatLen', exception formatLenEx is:  " + formatLenEx);
      }
      return returnStrS;
    }

 /**
  * Blanks every per-row field, then reads the row's columns, trimmed with null as "". If a read
  * throws, fields read before it keep their values and the rest stay empty or 0. currEmpCodeS,
  * currEmpClassS, currEdLevS and currCertNoS are only blanked here.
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
 	currDaysF = 0.00f;
 	ttlDaysF = 0.00f;
 	currHoursF = 0.00f;
 	ttlHoursF = 0.00f;
    currEmpCodeS = "";
    currEmpClassS = "";
 	currEdLevS = "";
 	currCertNoS = "";
   	currLnameS = "";
   	currFnameS = "";
   	currSubLnameS = "";
   	currSubFnameS = "";
    currdistS = "";
	try
	{
		currStaffIdS = myrs.getString("etstaffid");			
		if (currStaffIdS==null) currStaffIdS = "";
		currStaffIdS = currStaffIdS.trim();
		currSsnS = myrs.getString("etteassn");
		if (currSsnS==null) currSsnS = "";
		currSsnS = currSsnS.trim();
        currLnameS = myrs.getString("etlname");			
		if (currLnameS==null) currLnameS = "";
		currLnameS = currLnameS.trim();
		currFnameS = myrs.getString("etfname");
		if (currFnameS==null) currFnameS = "";
		currFnameS = currFnameS.trim();
		currSchS = myrs.getString("etschool");
		if (currSchS==null) currSchS = "";
		currSchS = currSchS.trim();
        currdistS = myrs.getString("etdistrict");
        if (currdistS==null) currdistS = "";
        currdistS = currdistS.trim();
		currSdateS = myrs.getString("etsdate");
		if (currSdateS==null) currSdateS = "";
		currSdateS = currSdateS.trim();
		currEdateS = myrs.getString("etedate");
		if (currEdateS==null) currEdateS = "";
		currEdateS = currEdateS.trim();
		// origSdateS keeps the start date as it was read.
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
		if (currSubSsnS==null) currSubSsnS = "";
		currSubSsnS = currSubSsnS.trim();
		currSubLnameS = myrs.getString("etsublname");
		if (currSubLnameS==null) currSubLnameS = "";
		currSubLnameS = currSubLnameS.trim();
		currSubFnameS = myrs.getString("etsubfname");
		if (currSubFnameS==null) currSubFnameS = "";
		currSubFnameS = currSubFnameS.trim();
		// getFloat returns 0 for a SQL NULL, so missing days or hours count as zero in check 2.
		currDaysF = myrs.getFloat("etdays");
		currDaysS = "";   
		currDaysS += currDaysF;   
		ttlDaysF = currDaysF;
		currHoursF = myrs.getFloat("ethrs");
		currHoursS = "";   
		currHoursS += currHoursF;   
		ttlHoursF = currHoursF;
		}									        
		catch (Exception rsEx)
		{
				System.out.println("Exception rsEx is: " + rsEx + " in - 'getStaffRSFields'");
				System.out.println("Unable to get result info for staff file processing");
				if (myrs==null)
				{
					System.out.println("The result set passed to this method is null");
				}
		}
 }

 /**
  * Returns true when the entered days fit the number of school days between the start and end
  * dates. Any hours at all skip the audit. A one-day range accepts 0 to 1 days; otherwise the days
  * may fall short of the count by at most 0.99 and may not exceed it. A failure to read dates
  * returns false, which raises error 5.
  */
 boolean checkDaysVsDateRange(float myUsersDaysF, float myUsersHoursF)
 {
	try
    {
		if (myUsersHoursF!=0.00f) return true;  //hours entered just ignore
        if (transactionsRS==null)
        {
           System.out.println("Result Set is null - can not get dates in 'checkDaysVsDateRange'");
           return false;
        }
        // getNumDaysInRange needs 10-character "MM/dd/yyyy" text; anything else makes it return 0.
        String startDayS = MiscFunctions.parseDate(currSdateS, 9); 
        String endDayS = MiscFunctions.parseDate(currEdateS, 9);

        int numDaysI = getNumDaysInRange(startDayS, endDayS);
        String numDaysS = "";
        numDaysS += numDaysI;
        float numDateRangeDaysF = new Float(numDaysS).floatValue();
	// With a range of 5 school days, 4.5 days gives a difference of 0.5 and passes, 3.5 gives 1.5
	// and fails, and 6 gives -1 and fails.
	if ((numDateRangeDaysF==1.00f) && (myUsersDaysF > 0.00f) && (myUsersDaysF <= 1.00f))
	{	 	
		// a one day range accepts any part of a day
	    return true;
	}
	if (numDateRangeDaysF==myUsersDaysF)
	{
        return true;
	}
	else
        {
	    float diffF = (numDateRangeDaysF - myUsersDaysF);
	    if (diffF < 0.00f) return false;
	    if (diffF > 0.99f) return false;
	    return true;
        }
     }
     catch (Exception dateEx)
     {
         System.out.println("dateEx is: " + dateEx + " - in 'checkDaysVsDateRange'");
         return false;
     }
 }

 /**
  * Counts school days from the start to the end date, both as "MM/dd/yyyy". Either text not being
  * 10 characters gives 0. The count starts at 1 for the end date, and each day from the start up
  * to the day before the end that is neither a holiday nor a weekend adds 1.
  */
 int getNumDaysInRange(String startDayS, String endDayS)
 {
	if (startDayS==null) startDayS="";
	startDayS = startDayS.trim();
	if (endDayS==null) endDayS="";
	endDayS = endDayS.trim();
	int numDaysI = 0;
	if (startDayS.length() != 10) return numDaysI; //is really days failure
	String myStartYearS = startDayS.substring(6,10);
	String myStartMonthS = startDayS.substring(0,2);
	String myStartDayS = startDayS.substring(3,5);
	int myStartYear = Functions.atoi(myStartYearS);
	int myStartMonth = Functions.atoi(myStartMonthS);
	int myStartDay = Functions.atoi(myStartDayS);
	GregorianCalendar startGC = 
		new GregorianCalendar(myStartYear, (myStartMonth-1), myStartDay);
	if (endDayS.length() != 10) return numDaysI; //is really days failure
	String myendYearS = endDayS.substring(6,10);
	String myendMonthS = endDayS.substring(0,2);
	String myendDayS = endDayS.substring(3,5);
	int myendYear = Functions.atoi(myendYearS);
	int myendMonth = Functions.atoi(myendMonthS);
	int myendDay = Functions.atoi(myendDayS);
	GregorianCalendar endGC = 
		new GregorianCalendar(myendYear, (myendMonth-1), myendDay);
	// Monday to Friday of one week with no holidays counts Monday to Thursday in the loop (4) plus
	// the starting 1, giving 5.
	numDaysI = 1;
	if (!startDayS.equals(endDayS))
	{
		String tempDateS = "";
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		// The loop runs only while start is before end, so an end date before the start still
		// returns 1.
		while (startGC.before(endGC))
		{
			tempDateS = sdf.format(startGC.getTime());
			tempDateS = tempDateS.trim();
			if (checkDateForHoliday(tempDateS)==false)
			{
				if (checkDateForWeekEnd(tempDateS)==false)
					numDaysI++;
			}
			startGC.add(GregorianCalendar.DATE, 1);
		}
	}
	else
	{
		// When start and end are the same date, the single day counts 0 if it is a holiday or
		// weekend and 1 otherwise.
		if ((checkDateForHoliday(startDayS)==true) || (checkDateForWeekEnd(startDayS)==true)) numDaysI--;
	}
	return numDaysI;
 }

/**
 * Returns true when any calendar row covers the date, with the listed cltype values excluded. Rows
 * for the current school, school "700" or no school, and for the district or no district, all
 * count. The school year comes from currYrS or, when that is empty, from sysf. Query errors return
 * false, so the day counts as a school day.
 */
boolean checkDateForHoliday(String myDateS)
{
	try
	{
		String calSQL = "select distinct clyear, clschool, clstart, clend, "
			+ "cltype from calendar ";
		calSQL += "WHERE ";
		if (myDateS==null) myDateS="";
		myDateS = myDateS.trim();  
		// The date is compared as text, in the "MM/dd/yyyy" form built by getNumDaysInRange,
		// against clstart and clend.
		calSQL += "(clstart <= '" + myDateS + "' and clend >= '" + myDateS + "') ";
		calSQL += "AND cltype <> '10' and cltype <> '40' "
			+ "and cltype <> '60' and cltype <> '20' and cltype <> '50' ";
		calSQL += "AND (clschool = '" + currSchS + "' or clschool = '700' or ";
		calSQL += "clschool = '' or clschool IS NULL) ";	
		calSQL += " AND (cldistrict = '" + schoolDistS 
			+ "' or " + "cldistrict is null or cldistrict='') ";

		String myYear = currYrS;
		try 
		{
			if (myYear==null) myYear = "";
			myYear = myYear.trim();
			if (myYear.equals("")) myYear = sysf.getSchoolYear();
			if (!(myYear.equals(""))) calSQL += "AND clyear = '" + myYear + "' ";
		}
		catch (Exception yearEx){}										
			
		calSQL += "ORDER BY clschool, clstart, clend"; 
	 	ResultSet calendarRS = null;
	 	try
		{ 
			calendarRS = dl.executeQuery(calSQL, false);
		}
		catch (Exception rsEx2)
		{
			System.out.println("Exception in 'getCalendarValues' is: " + rsEx2 + " result set error");
			System.out.println("calSQL is: " + calSQL + " --- in 'getCalendarValues'");
			return false;
		}
		try 
		{
			calendarRS.first();
		} 
		catch (Exception rsEx) 
		{
			System.out.println("Exception is: " + rsEx);
			return false;
		}

		if (calendarRS.first())
		{
			try {calendarRS.close();} catch (Exception e) {}
			return true;
		}
		else
		{
			try {calendarRS.close();} catch (Exception e) {}
		}
	}
	catch (Exception calEx)
	{
		System.out.println("calEx is: " + calEx + " - in 'getCalendarValues' in 'EmpSubPost'");
	}
	return false;
}

/**
 * True only for a Saturday or Sunday. Empty or malformed text makes createDate return null, and
 * the NullPointerException is caught, so the day counts as a weekday.
 */
boolean checkDateForWeekEnd(String myDateS)
{
	boolean onWeekEndB = false;
	try
	{
		if (myDateS==null) myDateS="";
		myDateS = myDateS.trim();  
  		Calendar calDate = createDate(myDateS);
  		int dayOfWeekI = calDate.get(Calendar.DAY_OF_WEEK);
  		if ((dayOfWeekI==Calendar.SATURDAY) || (dayOfWeekI==Calendar.SUNDAY))
   			onWeekEndB = true;
	}
	catch (Exception holEx)
	{
  		System.out.println("In checkDateForWeekEnd - holEx is:  " + holEx);
  		System.out.println("Unable to determine if date:  " + myDateS + " falls on a Saturday or Sunday.");
	}
	return onWeekEndB;
}

/**
 * Reads "MM/dd/yyyy" by position into a GregorianCalendar with a zero-based month. Empty text
 * returns null, and text too short for the substrings is logged and returns null.
 */
public Calendar createDate(String myDate)
{
	GregorianCalendar returnDate = null;
	try
	{
		if (myDate.equals("")) return null;
	    String myYearS = myDate.substring(6,10);
	   	String myMonthS = myDate.substring(0,2);
   		String myDayS = myDate.substring(3,5);
	   	int myYear = Functions.atoi(myYearS);
	   	int myMonth = Functions.atoi(myMonthS);
	   	int myDay = Functions.atoi(myDayS);
   		returnDate = new GregorianCalendar(myYear, (myMonth-1), myDay);
    	return returnDate;
	}
	catch (Exception dateEx)
	{
		System.out.println("dateEx is: " + dateEx + " in createDate");
		System.out.println("Unable to create a date for date:  " + myDate + ".\nContact PAMS");
	}
	return null;
}

 /**
  * Turns a 10-character "yyyy-mm-dd" date into "yyyymmdd", always taking the year from the first
  * four characters. Empty input gives "". Any other length, or text without two hyphens, is
  * returned unchanged.
  */
 String convertDate(String recsDateS)
 {
   	String newDateS = "";
   	try
   	{
		if (recsDateS==null) recsDateS = "";
		recsDateS = recsDateS.trim();
		if (recsDateS.equals("")) return newDateS;
		int inDateI = recsDateS.length();
		if (inDateI != 10) return recsDateS;
		int firstHyphLocI = recsDateS.indexOf("-", 0);
		if (firstHyphLocI < 0) return recsDateS;
		int secHyphLocI = recsDateS.indexOf("-", (firstHyphLocI+1));
		if (secHyphLocI < 0) return recsDateS;
		String yrS,monthS,dayS;
		try
	   {
	     yrS= recsDateS.substring(0,4);
     	  monthS= recsDateS.substring((firstHyphLocI+1), secHyphLocI);
     	  dayS = recsDateS.substring((secHyphLocI+1),10);
    	}
     catch (Exception parseEx)
     {
        return recsDateS;
     }
     newDateS = yrS + monthS + dayS;
   }
   catch (Exception dateConvEx)
   {
     System.out.println("Exception dateConvEx is: " + dateConvEx + " in 'convertDate'");
     System.out.println("Unable to convert the date: " + recsDateS + " in 'convertDate'");
   } 
   return newDateS;
 }

 /**
  * Appends ".00" to a field whose text has no decimal point, for example "12" becomes "12.00". It
  * returns false only when the field is empty and true in every other case, including when setting
  * the text fails.
  */
 boolean fixAmtWithDecimal(JTextField myTextFieldT)
 {
  try
  {
    String textValS = myTextFieldT.getText();
    if (textValS==null) textValS="";
    textValS = textValS.trim();
    if (textValS.equals("")) return false;
    int decLocI = textValS.indexOf(".");
    if (decLocI < 0)
    {
      textValS += ".00";
      myTextFieldT.setText(textValS);
    }
  }
  catch (Exception decimalEx)
  {
  }
 return true;
 }

 /**
  * Clears the selection, then selects the first entry whose code, the text before the first space,
  * equals codeS. An empty code selects the blank "all schools" entry when the list has one. When
  * nothing matches, the box stays unselected.
  */
 void SetComboBoxSelectedValueValue(JComboBox myComboB,
	String codeS, String boxTypeS)
 {
   try
   {
     if (codeS==null) codeS="";
     codeS = codeS.trim();
     if (boxTypeS==null) boxTypeS="Unknown";
     boxTypeS = boxTypeS.trim();  
     int currLineI = 0; 
     int comboBoxSizeI = 0;
     comboBoxSizeI = myComboB.getItemCount();
     String wholeLineS = "";
     String comboCodeS = "";
     // The reset makes the box show no selection when the saved code matches no entry.
     myComboB.setSelectedIndex(-1);  //reset
     do
     {
        wholeLineS = (String)myComboB.getItemAt(currLineI);
        if (wholeLineS==null) wholeLineS="";
        wholeLineS = wholeLineS.trim();
        comboCodeS = getComboBoxCode(wholeLineS);
        if (comboCodeS==null) comboCodeS="";
        comboCodeS = comboCodeS.trim(); 
        if (comboCodeS.equals(codeS))
        {
          //goto this one
          myComboB.setSelectedIndex(currLineI);
          return;
        }
     }
     while (++currLineI < comboBoxSizeI);
   }
   catch (Exception comboEx)
   {
     if (miscJD != null)
     {
       myDialog = new showDialog(miscJD.getContentPane(), "Unable to set combo box codes for box: " + boxTypeS);
     }
     else
     {
       myDialog = new showDialog(mainPane, "Unable to set combo box codes for box: " + boxTypeS);
     }
   }
 }

 /**
  * Formats days with exactly one decimal digit, cut rather than rounded, and left-pads with zeros
  * to at least 4 characters. 1.5 gives "01.5", 0.75 gives "00.7" and 12.0 stays "12.0".
  */
 String formatDaysForOutput(float myTtlDaysF)
 {
	String outAmtS = "";
 	try
 	{
		outAmtS += myTtlDaysF;  // converts to string
 	}
 	catch (Exception storeEx)
 	{
 		System.out.println("Unable to convert this amount to a string: " + myTtlDaysF + " - returning 'unk' in method 'formatDaysForOutput'");
    	return "unk";
   	}  
   	try
   	{
		int decLocI = outAmtS.indexOf(".");
     	if (decLocI < 0)
     	{
       		outAmtS += ".0";
     	}
     	else
     	{
       		String remS = "";
       		try
       		{
         		// Only the first digit after the point is kept, so 2.99 becomes "2.9" and then
         		// "02.9".
         		remS = outAmtS.substring((decLocI+1),(decLocI+2));
       		}
       		catch (Exception remEx3)
       		{
       			remS = "0";
       		}
       		if (remS == null) remS = "";
       			remS = remS.trim();
        	outAmtS = outAmtS.substring(0,decLocI + 1) + remS;
      }
    }
    catch (Exception formatDayAllEx)
    {
    	return "";
    }
	if (outAmtS==null) outAmtS="00.0";
	outAmtS = outAmtS.trim();
	// Padding adds zeros in front until the text is 4 characters long: "1.5" gets one zero and
	// "0.7" gets one. Values with more integer digits are left as they are.
	if (outAmtS.length() < 4)
    {
      do
      {
        outAmtS = "0" + outAmtS;
      }
      while (outAmtS.length() < 4);
    }
    return outAmtS;
 }

}
