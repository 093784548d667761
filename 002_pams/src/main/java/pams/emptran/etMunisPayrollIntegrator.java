/*
 * Maps local attendance reason codes to target payroll codes, then exports a district's staff
 * attendance transactions for a date range and site as quoted CSV rows and prints an error report
 * and a summary report. The constructor fills the From/To table. Its OK button saves the mapping,
 * loads codeTableHM and opens the options dialog. That dialog's OK runs validateDates,
 * saveSetupOptionsToFile, getTransactions, writeToFile, print_Reports and showSaveResultsScreen in
 * that order. getTransactions leaves two result sets in fields for writeToFile, which fills
 * errorStaffRowsV and the totals that the print thread and the results dialog read. closeall nulls
 * every field, so the frame cannot be used after it.
 */
package pams.emptran;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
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
import javax.swing.ScrollPaneConstants;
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

// This program exports staff's attendance records to a .csv file for the Munis payroll
// system.

public class etMunisPayrollIntegrator extends JFrame implements Runnable {

	/**
	 * Passed as the second argument to dl.prepareStatement for the empsub master query when
	 * usingHRBool is false. It is set from the constructor's usecoBool.
	 */
	boolean usecOfficeBool = true;
	/**
	 * Source of every prepared statement in this class. It is built from the master in the
	 * constructor. If that fails it stays null, and each query below then fails inside its own
	 * catch and shows its dialog.
	 */
	DataLink dl = null;
	Connection empmastConn = null;
	Connection localConn = null;
	Connection coPostingConn = null;
	
	/**
	 * Values of the current row of transactionsRS, filled by getStaffRSFields before any check
	 * runs. writeToFile compares them with its last* locals to find duplicates,
	 * checkDaysVsDateRange reads the start and end dates, and checkDateForHoliday filters calendar
	 * rows by currSchS.
	 */
	String currStaffIdS = "";
	String currLnameS = "";
	String currFnameS = "";
	String currSchS = "";
	String currSdateS = "";
	String currEdateS = "";
	String currDaysS = "";
	String currHoursS = "";
	String currRcodeS = "";
	String currSubSsnS = "";
	String currSubIdS = "";
	String currSubLnameS = "";
	String currSubFnameS = "";
	String currSsnS = "";
	/**
	 * These start at the defaults shown and are replaced in createScreen from the master, or from
	 * secadd when master.pk is 'Y'. schoolDistS then filters every query and picks the
	 * district-suffixed manual lists for translation codes and funding sources.
	 */
	String schoolNumS = "000";
	String schoolDistS = "000";
	String schoolNameS = "Unknown School";
	String Permit = "";
	/**
	 * Combo text of the chosen school, either 'nnn - name' or blank. getTransactions keeps only
	 * the part before the first space for its SQL filter, and BuildSummaryMessage prints 'All
	 * Schools' when it is blank.
	 */
	String userSelSchS = "";
	/**
	 * Site number fixed at the end of createScreen. The value '700' gives the blank all-schools
	 * entry in getSchools and the 'Blank for all' label in showMiscScreen.
	 */
	String origSchoolS = "";
	String mySchoolNameS = "";
	String todayS = "";
	/**
	 * Set from the date fields by validateDates and checkDateRange after the text is reformatted.
	 * Both report headers print these values as the covered period.
	 */
	String startDateS = "";
	String endDateS = "";
	String dateFrom = "";
  String dateTo = "";
  String school = "";
  String myDrivePathS = "";
  String myOutFileS = "";
  String myDateRngAudS = "";
  String mySubFundSrcAudS = "";
  String schnumS = "";
  String setupPATH = "txt\\etMunisPayrollIntegratorSetupOptions.txt";            // path to get setup options
  String OPTIONS_PATH = "txt\\MUNIS_TABLEVALUES.txt";      // path to save the reason code mapping
  Toolkit toolKitTK = Toolkit.getDefaultToolkit();
  int screenHeight;
  int screenWidth = 0;
  /**
   * One chooser is kept for the frame's life, so each click on the path field reopens it in the
   * folder used last.
   */
  JFileChooser chooser = new JFileChooser();
  Container thisPane = null;
  boolean hasKP = false;
  /**
   * Every employee master row of the district, loaded by getTransactions. writeToFile rescans it
   * from first() for each staff lookup and each sub lookup, so the result set must allow moving
   * back to the first row.
   */
  ResultSet empmasterrecsRS = null;
  boolean usingHRBool = false;

  Master master;                                   // reference to master
  SysFile sysf = null;                             // reference to sysfile

	JTable CodeTable = null;
  miscButton OkB = new miscButton("OK");           // OK button to store the options in the Code Table
  miscButton CancelB = new miscButton("CANCEL");   // CANCEL button to cancel program
  GridLayout gridLayout1 = new GridLayout();
  int errNameLengthI = 20;                         // number of chars of err name column to print
  JLabel jLabel1 = new JLabel();                   // instructions at the top
  JLabel jLabel2 = new JLabel();
  JLabel jLabel3 = new JLabel();
  JLabel jLabel4 = new JLabel();

  JLabel startSpacer1L = new JLabel("");           // spacer before center of start date field
  JLabel startSpacer2L = new JLabel("");           // spacer after center start date field
  JLabel StatusL = new JLabel();                   // used to display status messages on bottom of screen
  JLabel PrintingLabel;
  JLabel endSpacer1L = new JLabel("");             // spacer before center of end date field
  JLabel endSpacer2L = new JLabel("");             // spacer after center end date field
  JLabel teaSubLabelSpacerL = new JLabel("");
  JLabel dateRangeSpacerL = new JLabel("");
  JPanel jPanel1 = new JPanel();                   // The SOUTH (bottom) panel
  JPanel jPanel2 = new JPanel();                   // The CENTER panel
  JPanel jPanel3 = new JPanel();                   // The NORTH (top) panel
  JScrollPane jScrollPane1 = new JScrollPane();


  int numErrColsI = 12;                            // number of columns in error report
  JPanel transLabelPanel = new JPanel();
  JPanel transButtonPanel = new JPanel();
  boolean fileErrorB = false;                      // flag to indicate error creating the export file
  /**
   * One Vector of twelve strings per flagged transaction, in the column order of BuildStaffHeader
   * and setFieldSizes. writeToFile starts it empty on each run, and run prints it only when it has
   * rows.
   */
  Vector errorStaffRowsV = new Vector(1,1);
  showDialog myDialog;
  /**
   * Stops a second print_Reports from opening another wait dialog while a print is pending. stop()
   * and the finally block of run clear it.
   */
  boolean printerBusy = false;
  JDialog PrintingDialog = null;
  JPanel PrinterPanel;
  miscButton cancelB = new miscButton("Cancel");
    
  /**
   * The print thread. start() creates one only when this is null. stop() sets it to null, and run
   * plus the report builders check it between steps so they quit before handing text to the
   * printer.
   */
  Thread myThread;
  PrintWriter prntWritr = null;
  /**
   * Maps each reason code key to the full 'To' text chosen in the table. It is filled by
   * restoreReasonMappingFromFile. The export and the error report keep only the text before that
   * value's first space.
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

  miscButton miscOKB = new miscButton("Ok");
  miscButton miscCancelB = new miscButton("Cancel");
  JTextField transStartDateT;
  JTextField transEndDateT;
  JComboBox schoolCB;
  JTextField MapDriveT;
  Container miscPane;
  Calendar cal;
  SimpleDateFormat sdf;
  JDialog resultsJD = null;
  PAMSLabel numRecordsProcessedL;
  PAMSLabel daysHashL;
  PAMSLabel hoursHashL;
  PAMSLabel rptErrorsL;
  PAMSLabel endJobL;
  /**
   * Hash totals shown by showSaveResultsScreen. daysHashF adds the days of rows exported with
   * days, and hoursHashF adds the hours of rows whose days were derived from hours. Only closeall
   * resets them.
   */
  float daysHashF = 0;
  float hoursHashF = 0;
  miscButton resultsOKB;
  Container resultsPane;
  GetADate newDate;
  boolean enteredGetADate = false;
  JPanel miscPanel1;
  JPanel miscPanel2;
  JPanel miscPanel3;
  JPanel miscButtonPanel;
  JPanel startDatePanel;
  JPanel endDatePanel;
  /**
   * Switches for warning checks 5 and 6. Their state is loaded from and saved to the setup file,
   * decides which checks writeToFile runs, and decides which legend lines BuildMessage and
   * BuildSummaryMessage print.
   */
  JRadioButton dateRangeAuditB = new JRadioButton("Audit Date Range (Warning Only)");
  JRadioButton subfundsrcAuditB = new JRadioButton("Audit Missing/Invalid Sub Funding Source (Warning Only)");
  /**
   * Hours per day used by writeToFile to turn hours into days. Blank text falls back to 8.0, so 4
   * hours become 0.5 days.
   */
  JTextField hrsInDayT = new JTextField("8.0");
  ResultSet transactionsRS = null;
  /**
   * Set to true whenever getTransactions stops early. The options OK handler then skips the
   * export, the reports and the results dialog.
   */
  boolean transSelErrB = false;
  PrintWriter pw = null;                           // PrintWriter for the export file

  /**
   * Days and hours of the current transaction, read by getStaffRSFields. ttlDaysF and ttlHoursF
   * drive the zero check (error 2), the date-range audit (error 5) and the value written in the
   * days column.
   */
  float currDaysF = 0f;
  float currHoursF = 0f;
  float ttlDaysF = 0f;
  float ttlHoursF = 0f;
  /**
   * Number of selected attendance rows and number of flagged rows. Both are set in writeToFile and
   * printed in the summary report and the results dialog.
   */
  int ttlTransactionsI = 0;
  int ttlErrorsI = 0;

  Color panelbg = new Color(102,153,153);

  /**
   * The table screen is built first because setTableValues needs CodeTable and its column model.
   * The table is then filled with or without the saved mapping, depending on whether OPTIONS_PATH
   * exists relative to the working directory.
   */
  public etMunisPayrollIntegrator(Master m, boolean inusingHRBool, Connection inempmastConn, Connection inlocalConn, Connection inCoPostingConn, boolean usecoBool) {
    try {
        dl = new DataLink(m);
    } catch(Exception setdl) {
        setdl.printStackTrace();
    }
    usecOfficeBool = usecoBool;
    usingHRBool = inusingHRBool;
    empmastConn = inempmastConn;
    localConn = inlocalConn;
    coPostingConn = inCoPostingConn;
    master = m;                                    // set reference to master
    sysf = new SysFile(master);
    thisPane = getContentPane();
    try {
      createScreen();
    } catch (Exception e) {
      e.printStackTrace();
    }
    File inFile = new File(OPTIONS_PATH);
    if(inFile.exists() == true)
      setTableValues(CodeTable.getRowCount(),CodeTable.getColumnModel().getColumn(1),true);
    else {
      System.out.println("The file: " + OPTIONS_PATH + " was not found.");
      setTableValues(CodeTable.getRowCount(),CodeTable.getColumnModel().getColumn(1),false);
    }

    // Sizes the frame to the full screen width and the height less one twenty-fifth. For example,
    // 1080 pixels gives 1080 - 43 = 1037. The same two fields later center the print wait dialog.
    screenHeight = (int)toolKitTK.getScreenSize().getHeight();
    screenWidth = (int)toolKitTK.getScreenSize().getWidth();
    screenHeight -= (screenHeight/25);
    this.setSize(screenWidth, screenHeight);
    setVisible(true);
  }

  // Builds the translation table screen: instructions on top (jPanel3),
  // the code table in the center (jPanel2) and the buttons at the bottom (jPanel1).
  void createScreen() throws Exception{
    // If reading the master fails, the field defaults ('000' and 'Unknown School') are kept, a
    // dialog is shown and the screen is still built.
    try {
      schoolDistS = master.getDistrict();
      schoolNumS = master.getSchool();
      schoolNameS = master.getSchoolName();
    } catch (Exception getSchInfoEx) {
        myDialog = new showDialog(thisPane,"Unable to extract your school's information\n\nfrom the master.",true);
    }
    // When master.pk is 'Y', the site and district come from a secadd lookup for 'Staff'/'Post
    // Transactions' instead of the master, and Permit takes its passType.
    if(master.pk.equalsIgnoreCase("Y")){
      hasKP = true;
      secadd thisAdd = new secadd(master,"Staff","Post Transactions");
      Permit = thisAdd.passType;
      schoolNumS = thisAdd.schoolNumberS;
      schoolDistS = thisAdd.schoolDistrictS;
      if (schoolNumS == null){
        schoolNumS = "";
      }
      schoolNumS = schoolNumS.trim();
      if (schoolDistS == null){
        schoolDistS = "";
      }
      schoolDistS = schoolDistS.trim();
    }
      // Normalizes all three values whichever source set them, so later trims and equals calls
      // never meet null. origSchoolS keeps the resulting site for the '700' checks.
      if (schoolNumS == null){
        schoolNumS = "";
      }
      schoolNumS = schoolNumS.trim();
      if (schoolDistS == null){
        schoolDistS = "";
      }
      schoolDistS = schoolDistS.trim();
      if (schoolNameS == null){
        schoolNameS = "";
      }
      schoolNameS = schoolNameS.trim();
      origSchoolS = schoolNumS;
      mySchoolNameS = schoolNameS;
      if (mySchoolNameS == null){
        mySchoolNameS = "";
      }
      mySchoolNameS = mySchoolNameS.trim();

    // The model gets one empty row per etrcode code. The constructor fills it after this method
    // returns, so the rows and the code list must have the same size.
    CodeTable = new JTable(getTableModel());
    CodeTable.getTableHeader().setReorderingAllowed(false);
    jScrollPane1 = new JScrollPane(CodeTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    try{
       // ExcelAdapter is attached to the table. A failure here is only printed to the console and
       // the screen is still built.
       new ExcelAdapter(CodeTable);
    } catch(Exception setexceladapter) {
        System.out.println("exception setexceladapter is:  " + setexceladapter);
    }
    jScrollPane1.setBackground(panelbg);
    jPanel1.setBackground(panelbg);
    jPanel3.setBackground(panelbg);
    jPanel3.setBackground(panelbg);
    // The title shows the site number and name captured above, followed by the text from
    // getVersion.
    this.setTitle("MUNIS Conversion Monitor/Integrator" + "     Site : " + origSchoolS + " " + mySchoolNameS +  "     etMunisPayrollIntegrator" + getVersion());

    thisPane.setLayout(new BorderLayout());
    thisPane.setBackground(panelbg);
    // Every 'To' cell must be non-blank before anything is saved, because writeToFile and
    // BuildMessage use whatever codeTableHM holds for a reason code. A cell that cannot be read is
    // treated as blank.
    OkB.addActionListener(new java.awt.event.ActionListener(){
      public void actionPerformed(ActionEvent e){
        try {
          for(int ntI = 0; ntI < CodeTable.getModel().getRowCount(); ntI++) {
            String tS = "";
            try {
              tS = CodeTable.getModel().getValueAt(ntI,1).toString();
            } catch(Exception testmapval) {
            }
            if(tS == null) {
              tS = "";
            }
            tS = tS.trim();
            if(tS.equals("")) {
              myDialog = new showDialog(thisPane,"One or more of the fields are empty in the 'TO' column.\n\n",true);
              return;
            }
          }
          // The mapping is written to OPTIONS_PATH before the options dialog opens, so it is kept
          // for the next start even if the export later fails. restoreReasonMappingFromFile then
          // builds codeTableHM from the same table cells.
          saveReasonMappingToFile();               // store the reason code dropdown selections
          restoreReasonMappingFromFile();          // restore the reason code dropdown selections into hashmap
          showMiscScreen();
        } catch (Exception okactionerr) {
          System.out.println("inside of ok button action, exception 'okactionerr' is:  " + okactionerr.toString());
          myDialog = new showDialog(thisPane,"Problem found:\n\nERROR:\n\n" + okactionerr.toString() + "\n\n",true);
        }
      }
    });
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel1.setText("Please verify the translation table below.");
    jPanel3.setLayout(gridLayout1);
    gridLayout1.setRows(4);
    jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel2.setText("Click on any code in the 'To:' column if a change is needed.");
    jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel3.setText("If changes are desired in the 'From:' column, you must change the manual.");
    jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel4.setText("Click 'Ok' to continue to create your file.");
    // Cancel nulls all fields through closeall before hiding the frame, so this instance cannot be
    // shown again.
    CancelB.addActionListener(new java.awt.event.ActionListener(){
      public void actionPerformed(ActionEvent e){
         closeall();
         setVisible(false);
      }
    });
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
     * Fills column 0 from the etrcode code list in the TreeMap's key order and puts a combo-box
     * editor of translation codes on the 'To' column. Without a mapping file the 'To' cells stay
     * empty. With one, each row's 'To' is looked up in OPTIONS_PATH by its 'From' text, using '='
     * as the separator that saveReasonMappingToFile writes.
     */
    void setTableValues(int rows, TableColumn column, boolean filePresent) {

        try {

        Object obj;
        TreeMap codes = new TreeMap();
        // Rows are addressed by a running counter over this map, so its size must match the row
        // count that getTableModel took from the same call.
        codes = master.getCodeReader().getCodes(master.getCodeReader().getDBCode("etrcode"), true);

        JComboBox jcb = null;

        if(filePresent == false) {
            int cnt = 0;
            for(Iterator it = codes.keySet().iterator(); it.hasNext(); ) {
                obj = it.next();
                CodeTable.getModel().setValueAt(MiscFunctions.codeReaderParser(codes, obj, 0), cnt, 0);
                cnt++;
            }

            // A DefaultCellEditor over a non-editable combo lets a 'To' cell take only an entry
            // from getTranslationCodes, such as '400 - Sick'. Saved values therefore keep that
            // code-space-description shape.
            jcb = new JComboBox(getTranslationCodes());
            jcb.setMaximumRowCount(15);
            
            column.setCellEditor(new DefaultCellEditor(jcb));
                            
            return;
        } else {
            try {
                int rowCount = rows;
                int cnt = 0 ;
                Iterator it = null;
                
                for(it=codes.keySet().iterator(); it.hasNext(); ) { 
                    obj = it.next();
                    String s = null;
                    s = MiscFunctions.codeReaderParser(codes, obj, 0);
                    if(!MiscFunctions.nullCheck(s)) {
                        CodeTable.setValueAt(s, cnt, 0);
                    } else {
                        s = s.trim();
                        CodeTable.setValueAt(s, cnt, 0);
                        cnt++;
                    }
                    jcb = new JComboBox(getTranslationCodes());
                    jcb.setMaximumRowCount(15);

                    column.setCellEditor(new DefaultCellEditor(jcb));
               }
                // Read the mapped options from disk to the screen
                for (int ii=0; ii<rowCount; ii++) 
                      CodeTable.setValueAt(CodeExtractor.getValue(CodeTable.getValueAt(ii, 0), OPTIONS_PATH, "="), ii, 1);
                
                jcb = new JComboBox(getTranslationCodes());
                jcb.setMaximumRowCount(15);

                column.setCellEditor(new DefaultCellEditor(jcb));
                // Each 'To' cell whose loaded value fails MiscFunctions.nullCheck is reset to an
                // empty string. The OK button's blank check then stops the run until those rows
                // are chosen.
                for(int ii = 0; ii < rowCount; ii++) {
                    if(!MiscFunctions.nullCheck((String)CodeTable.getValueAt(ii, 1)))
                        CodeTable.setValueAt("", ii, 1);        
                }
            } catch (Exception e) {
                System.out.println(e);
            }
            return;
        }

        } catch(Exception settblvalserr) {
            System.out.println("in method 'setTableValues', exception 'settblvalserr' is:  " + settblvalserr.toString());
        }
    }
    
    /**
     * Returns the 'To' choices in three tiers: the manual list whose name carries the district
     * suffix, then the same list without the suffix, then a fixed list of eight entries. Each list
     * is trimmed and its blank entries dropped before it is judged empty, so a list holding only
     * blanks falls through to the next tier.
     */
    Vector getTranslationCodes() {

        Vector transCodes = new Vector();

        try {
            manualReader mymr = new manualReader();
            transCodes = mymr.getVector("munis_translation_codes" + "_" + schoolDistS);
            Vector tmpV = new Vector();
            for(int tI = 0; tI < transCodes.size(); tI++) {
                String codeS = transCodes.elementAt(tI).toString();
                
                if(codeS == null) {
                    codeS = "";
                }
                codeS = codeS.trim();
                
                if(codeS.equals("") == false) {
                    tmpV.addElement(codeS);
                }
            }
            
            transCodes.removeAllElements();
            transCodes = (Vector)tmpV.clone();
            
            tmpV = null;
            mymr = null;
            
        } catch(Exception readmunisabsencecodes) {
            System.out.println("exception 'readmunisabsencecodes' is:  " + readmunisabsencecodes.toString());
            System.out.println("tried to readin Munis`s absence codes from the manual.");
        }
        
        // If getVector returns null, the size() call throws inside the try and leaves transCodes
        // null. This test sends that case, a failed read and an empty list to the next tier alike.
        if(transCodes == null || transCodes.size() < 1) {
            try {
                transCodes = new Vector();
                
            manualReader mymr = new manualReader();
            transCodes = mymr.getVector("munis_translation_codes");
            Vector tmpV = new Vector();
            for(int tI = 0; tI < transCodes.size(); tI++) {
                String codeS = transCodes.elementAt(tI).toString();
                
                if(codeS == null) {
                    codeS = "";
                }
                codeS = codeS.trim();
                
                if(codeS.equals("") == false) {
                    tmpV.addElement(codeS);
                }
            }
            
            transCodes.removeAllElements();
            transCodes = (Vector)tmpV.clone();
            
            tmpV = null;
            mymr = null;
            
            } catch(Exception readmunisabsencecodes) {
                System.out.println("exception 'readmunisabsencecodes2' is:  " + readmunisabsencecodes.toString());
                System.out.println("tried to readin Munis`s absence codes from the manual.");
            }

            // The built-in list is used only when neither manual lookup gives a usable entry. Its
            // entries keep the 'code - description' form, which the export cuts at the first
            // space.
            if(transCodes == null || transCodes.size() < 1) {
                transCodes = new Vector(1,1);
                transCodes.addElement("400 - Sick");
                transCodes.addElement("410 - Workers Comp");
                transCodes.addElement("530 - Sabbatical");
                transCodes.addElement("660 - Leave w/o Pay");
                transCodes.addElement("300 - Vacation");
                transCodes.addElement("699 - Comp Time");
                transCodes.addElement("650 - Prof Dev");
                transCodes.addElement("500 - Jury Duty");
            }
        }

        return(transCodes);
    }
  // Return the TableModel
  etMunisConversionTblModel getTableModel() {
    // Allocates a rows-by-2 array of nulls, one row per etrcode code. The array is the model's
    // only storage, so the row count cannot change after this.
    Object[][] dummyData = null;
    int rowCount = master.getCodeReader().getCodes(master.getCodeReader().getDBCode("etrcode"),true).size();
    Object[] colNames = {"From", "To"};
    dummyData = new Object[rowCount][2];           // [rows][columns]
    etMunisConversionTblModel vtm = new etMunisConversionTblModel(dummyData,colNames);
    return vtm;
  }

   //This inner class extends AbstractTableModel.
  class etMunisConversionTblModel extends AbstractTableModel {
      /**
       * Fixed-size backing array. setValueAt writes straight into it and fires no model event, so
       * a change made in code shows in the JTable when the table next repaints.
       */
      private Object[][] data;
      /**
       * The headers only set the column count. getColumnName returns its own 'From:' and 'To:'
       * labels.
       */
      private Object[] headers;
      public etMunisConversionTblModel(Object[][] d, Object[] head) {
          data = d;
          headers = head;
      }
      public int getRowCount() {return data.length;}
      public int getColumnCount() {return headers.length;}
      public Object getValueAt(int row, int col) {
        return data[row][col];
      }
      public void setValueAt(Object newVal, int row, int col){
        data[row][col] = newVal;
      }
      public Class getColumnClass(int col){
        return Object.class;
      }
      public String getColumnName(int col) {
        if(col == 0) return "From:";
        else if(col == 1) return "To:";
        else return null;
      }
      /**
       * Only the 'To' column is editable. 'From' always comes from the code list, and the
       * instructions tell users to change it in the manual.
       */
      public boolean isCellEditable(int row, int col) {
        if(col == 1) return true;
        else return false;
      }
  }

  /**
   * Shows a small non-modal 'please wait' dialog and starts run on a new thread. printerBusy keeps
   * a second call from opening another dialog while a print is pending. The dialog's Cancel clears
   * myThread, closes the dialog and calls closeall, so it ends the whole frame, not only the
   * print.
   */
  void print_Reports(){
    try{
      if(!printerBusy){
        printerBusy = true;
        PrintingDialog = new JDialog(this,"Message", false);
        PrinterPanel = new JPanel(new BorderLayout());
        PrinterPanel.setBackground(panelbg);
        PrintingLabel = new JLabel("Preparing to print error report, please wait...");
        JPanel cancelPanel = new JPanel(new GridLayout());
        cancelPanel.setBackground(panelbg);
        JLabel space1L = new JLabel();
        JLabel space2L = new JLabel();
        cancelB.addActionListener(new java.awt.event.ActionListener(){
          public void actionPerformed(ActionEvent e){
            stop();
            PrintingDialog.dispose();
            closeall();
          }
        });
        cancelPanel.add(space1L);
        cancelPanel.add(cancelB);
        cancelPanel.add(space2L);
        PrintingDialog.getContentPane().add(PrinterPanel);
        PrinterPanel.add(PrintingLabel,BorderLayout.CENTER);
        PrinterPanel.add(cancelPanel,BorderLayout.SOUTH);
        PrintingDialog.setResizable(false);
        // Centers the 300 by 75 dialog using the screen size saved by the constructor. For
        // example, a width of 1920 gives x = (1920 - 300) / 2 = 810.
        PrintingDialog.setBounds((screenWidth-300)/2,(screenHeight-75)/2,300,75);
        PrintingDialog.setVisible(true);
        this.start();
      }
    }
    catch ( Exception errorsEx ){
      myDialog = new showDialog(thisPane,"Unable to print the errors report",true);
      System.out.println("errorsEx is: " + errorsEx + " - in 'print_Reports'");
      System.out.println("No error report will be printed");
    }
  }

  /**
   * Starts a print thread only when none is recorded, so a repeated call while one is running does
   * nothing.
   */
  public void start(){
    if( myThread == null ){
      myThread = new Thread(this);
      myThread.start();
    }
  }

  /**
   * Only clears the reference and the busy flag. run sees the null at its next check and returns
   * before printing. A printer job already handed to EmpFormPrinter is not interrupted.
   */
  public void stop(){
    if (myThread != null){
      myThread = null;
      printerBusy = false;
    }
  }

  /**
   * Prints the staff error report only when errorStaffRowsV has rows, then always builds the
   * summary. After building each report it checks myThread and returns if stop() has run. The
   * finally block resets the thread and busy flag once the summary print has been tried.
   */
  public void run(){
    String header="";
    String message="";
  // Print Staff mast errors
    if (errorStaffRowsV.size() > 0){
      header = BuildStaffHeader();
      message = "";
      message = BuildMessage(header,"staff",errorStaffRowsV);
      // The wait dialog closes as soon as the error report text is ready, before the text goes to
      // the printer.
      PrintingDialog.dispose();
      if (myThread == null){
        return;
      }
      try {
        new EmpFormPrinter(message,"l",header);
      } catch (Exception excp){
          myDialog = new showDialog(thisPane,"Unable to print the ERROR report",true);
          System.out.println("excp is: " + excp + " in 'run' thread - check to see if the class EmpFormPrinter exists");
      }
    }
    // Print summary information - message and header
    header="";
    header = BuildSummaryHeader();
    message = "";
    message = BuildSummaryMessage(header);
    PrintingDialog.dispose();
    if (myThread == null){
      return;
    }
    try{
      new EmpFormPrinter(message,"p",header);
    }
    catch (Exception excp){
      myDialog = new showDialog(thisPane,"Unable to print the SUMMARY report",true);
      System.out.println("excp is: " + excp + " in 'run' thread - check to see if the class EmpFormPrinter exists");
    }
    finally{
      myThread = null;
      printerBusy = false;
    }
  }

  /**
   *@return String - The stored error report header
   */
  String BuildStaffHeader(){
    // Builds three parts: a date line with the site padded between, a title centered in 105
    // columns, and the twelve column names joined by ' |'. A 24-character date text and a
    // 32-character site text get (80 - 24 - 32) / 2 = 12 spaces between them. When the two
    // together exceed 80, no spaces are added.
    String header = null;
    try{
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
      realDate.add(Calendar.SECOND,3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());
      repdate = "Date: " + currdate + " " + currtime;
      String blank = "";
      String myRptSchoolNameS = mySchoolNameS.trim();
      myRptSchoolNameS = myRptSchoolNameS + "  Site # " + origSchoolS;
      for(int add=0; add < (80-repdate.length()-myRptSchoolNameS.length())/2; add++)
       blank+=" ";
      longname = repdate + blank + myRptSchoolNameS;
      header = longname + " \n\n";

      String rptHeader = "Staff Transaction Error Report";
      rptHeader = rptHeader + " For " + startDateS + " to " + endDateS;
      blank = "";
      // With both dates ten characters long the title is 59 characters, so (105 - 59) / 2 = 23
      // spaces come before it.
      for(int add=0; add < (105-rptHeader.length())/2; add++)
       blank+=" ";
      header = header + blank + rptHeader + "\n\n";

      int row = 0;
      int col = 0;
      // The names follow the order of the twelve entries writeToFile stores per error row and the
      // widths set in setFieldSizes. The last column gets no trailing separator.
      for(col=0;col<numErrColsI;col++){
          switch(col){
            case 0:  colName="Staff Name         ";break;
            case 1:  colName="StaffSSN";break;
            case 2:  colName="StaffID";break;
            case 3:  colName="S Date   ";break;
            case 4:  colName="E Date   ";break;
            case 5:  colName="Ac";break;
            case 6:  colName="   Day";break;
            case 7:  colName="SubSSN  ";break;
            case 8:  colName="SubID ";break;
            case 9:  colName="SF";break;
            case 10:  colName="Sc";break;
            case 11: colName="ERR";break;
            default: colName="DEF";break;
          }
          if ( col < numErrColsI-1 ){
            header += (colName + " |");
          }
          else{
            header += colName;
          }
          if (myThread == null){
            break;
          }
      }
      header += "\n\n";
    }
    catch ( Exception staffheadEx ){
      myDialog = new showDialog(thisPane,"Unable to create header for Staff error report",true);
      System.out.println("staffheadEx is: " + staffheadEx);
      header = "";
    }
    return header;
  }

    /**
     * Creates the message for the report
     * @param result String
     * @param rptTypeS String
     * @param newErrorVectorV Vector
     * @return String
     */
    public String BuildMessage(String result, String rptTypeS, Vector newErrorVectorV) {

        try {
            if(newErrorVectorV.size() < 1) {
              return("");
            }
        } catch(Exception typeSEx) {
            myDialog = new showDialog(thisPane,"Unable to build message for error report type: " + rptTypeS,true);
            System.out.println("Exception typeSEx is: " + typeSEx);
            System.out.println("Unable to get correct report type in BuildMessage");
            return("");
        }
        result += "\n";
        try {
            String fieldValS = "";
            // Each stored row must hold at least numErrColsI entries. writeToFile always adds
            // exactly twelve.
            for(int nextRow=0; nextRow < newErrorVectorV.size();nextRow++){    // for each record
                for(int ii=0; ii < numErrColsI; ii++){               // for each field in the record
                    fieldValS = (String)((Vector)newErrorVectorV.elementAt(nextRow)).elementAt(ii);
                    if(fieldValS == null) {
                        fieldValS = "";
                    }
                    fieldValS = fieldValS.trim();
                    boolean appendspaceBool = false;
                    // Column 5 holds the raw reason code. It is shown as its mapped target code
                    // cut at the first space, so a code mapped to '400 - Sick' prints as '400',
                    // and an unmapped code prints blank.
                    if(ii == 5) {
                        try {
                            String munisCodeS = (String)codeTableHM.get(fieldValS);
                            if(munisCodeS == null) {
                                munisCodeS = "";
                            } 
                            munisCodeS = munisCodeS.trim();
                            
                            int spclocI = munisCodeS.indexOf(" ", 0);
                            if(spclocI > -1) {
                                munisCodeS = munisCodeS.substring(0,spclocI);
                            }
                            
                            fieldValS = munisCodeS;
                        } catch(Exception getmunisabscodes) {
                            System.out.println("in method 'BuildMessage', exception 'getmunisabscodes' is:  " + getmunisabscodes.toString());
                        }
                    } else if(ii == 6) {
                        appendspaceBool = true;
                        // strip leading zeros from the days, but keep the 0 in front of the decimal point
                        if(fieldValS.startsWith("0")) {
                            // Strips leading zeros down to a single zero before the decimal point.
                            // '00.50' becomes '0.50' and '01.50' becomes '1.50', undoing the
                            // padding that formatDaysForOutput adds.
                            do {
                                if(fieldValS.startsWith("0.")) {
                                    break;
                                } else {
                                    fieldValS = fieldValS.substring(1,fieldValS.length());
                                }
                            } while(fieldValS.startsWith("0"));
                        }
                    }
                    
                    fieldValS = setFieldSizes(ii,fieldValS, appendspaceBool);

                    result += fieldValS;
                    // Stops in the middle of a row if stop() clears myThread. The check after the
                    // field loop then ends the row loop too.
                    if(myThread == null){
                      break;
                    }
                }
                if (myThread == null){
                  break;
                }
                result += "\n";
            }
            result += "\n\n";
            // run passes 'staff', so this paragraph is added only for an 'ids' report type.
            if (rptTypeS.equals("ids")){
              result += "All transactions' STAFF SSN/ID, and SUB SSN/ID must match employee master.\n";
              result += "These errors are a result of either an SSN, or ID change in the employee master\n";
              result += "after the transaction was created.";
            }
            result += "\n\n";
            result += "ERROR Legend:\n\n";
            result += "1 - Transaction's staff ssn or id is not found in the employee master.\n";
            result += "2 - Total days and hours are both equal to zero.\n";
            result += "3 - Transaction's sub ssn or id is not found in the employee master record.\n";
            result += "4 - Duplicate transaction.\n";
            if(dateRangeAuditB.isSelected() == true) {
            result += "5 - Days does not match date range.\n";
            }
            if(subfundsrcAuditB.isSelected() == true) {
            result += "6 - Invalid or missing sub funding source.\n\n";
            } else {
                result += ".\n\n";
            }
            
            // days/hours, sub, staff and duplicate errors are NOT integrated,
            // the audit warnings are
            result += "Transactions with zero for days and hours will NOT be integrated.\n\n";
            result += "Transactions with invalid ssn or id's will NOT be integrated.\n\n";
            result += "If a transaction is duplicated, only ONE will be integrated, the others will NOT be integrated.\n\n";
            if(dateRangeAuditB.isSelected() == true) {
                result += "Transactions where days does not match date range will be integrated.\n";
            }
            if(subfundsrcAuditB.isSelected() == true) {
                result += "\nTransactions with missing or invalid sub funding source will be integrated.\n\n";
            }
            result += "\nAny fields with 'unk' underneath means value is unknown.";

            // Updates the wait label from the print thread that calls this method, then repaints
            // its panel.
            PrintingLabel.setText("Preparing to print error report, please wait...");
            PrinterPanel.repaint();
            return result;

        }catch ( Exception printEx ){
            myDialog = new showDialog(thisPane,"Unable to process errors\nNo error will be printed",true);
            System.out.println("printEx is: " + printEx);
            return "";
        }
    }

  /**
  * Creates the header for the report
  * @return String
  */
  String BuildSummaryHeader(){
    // Uses the same date line as BuildStaffHeader, but padded within 40 columns, which with the
    // usual lengths adds no spaces (24 + 32 > 40). The title is centered in 80 columns: with
    // ten-character dates it is 65 long, so (80 - 65) / 2 = 7 spaces. Null dates print as blanks.
    String header = null;
    try{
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
      realDate.add(Calendar.SECOND,3);
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());
      timeform.applyPattern(timeformat);
      currtime = timeform.format(realDate.getTime());
      repdate = "Date: " + currdate + " " + currtime;
      String blank = "";
      String myRptSchoolNameS = mySchoolNameS.trim();
      myRptSchoolNameS = myRptSchoolNameS + "  Site # " + origSchoolS;
      for(int add=0; add < (40-repdate.length()-myRptSchoolNameS.length())/2; add++)
       blank+=" ";
      longname = repdate + blank + myRptSchoolNameS;
      header = " \n" + longname + " \n\n";
      String rptHeader = "SUBSTITUTE TRANSACTIONS TOTALS SHEET";
      if(startDateS == null) {
        startDateS = "";
      }
      startDateS = startDateS.trim();
      if(endDateS == null) {
        endDateS = "";
      }
      endDateS = endDateS.trim();
      rptHeader = rptHeader + " For " + startDateS + " to " + endDateS;
      blank = "";
      for(int add=0; add < (80-rptHeader.length())/2; add++)
       blank+=" ";
      header = header + blank + rptHeader;
    } catch (Exception staffheadEx){
      myDialog = new showDialog(thisPane,"Unable to create header for Staff error report",true);
      System.out.println("staffheadEx is: " + staffheadEx);
      header = "";
    }
    return header;
  }

  /**
   * Adds to the header the totals set by writeToFile, a blank certification block, and the options
   * of the run. The output path is read from MapDriveT when the report is built.
   */
  String BuildSummaryMessage(String result){
    try{
      result += "\n\n\n";
      result += "\nTotal Transactions Reported: " + ttlTransactionsI + "\n\n";
      result += "Total Errors Reported: " + ttlErrorsI + "\n\n";
      result += "Certification of accuracy: \n\n";
      result += "I, ______________________________, have examined this report and verified\n";
      result += "its accuracy.\n\n\n";
      result += "Signed, ______________________________\n\n";
      result += "Title:  ______________________________\n\n\n\n";
      result += "-------------------------------------------------------------------------\n\n\n";
      result += "\n\n\n";

      result += "Output File: " + MapDriveT.getText() + "\n\n";
      
      // school number selected by user
      result += "School Number:  ";
      // A blank selection means getTransactions added no school filter, so every school of the
      // district was read.
      if(userSelSchS == null) {
          userSelSchS = "";
      }
      userSelSchS = userSelSchS.trim();
      if(userSelSchS.equals("")) {
          result += "All Schools";
      } else {
          result += userSelSchS;
      }
      result += "\n\n";
      result += "Audited for date range? (Warning Only) ";
      if(dateRangeAuditB.isSelected() == true) {
          result += "Yes";
      } else {
          result += "No";
      }
      
      result += "\n\nAudited for Invalid/Missing sub funding source? (Warning Only) ";
      if(subfundsrcAuditB.isSelected() == true) {
          result += "Yes";
      } else {
          result += "No";
      }
      
    } catch (Exception printEx){
      myDialog = new showDialog(thisPane,"Unable to process summary information.\nNo summary information will be printed.\n",true);
      System.out.println("printEx is: " + printEx);
      return "";
    }
    return result;
  }

  /**
   *@param colNumberI int - The column number to set the field size of
   *@param printValS String - The field value
   *@return String
   */
  String setFieldSizes(int colNumberI, String printValS, boolean endspaceBool) {
    // Pads a value to its column width. Left-justified columns get trailing spaces, while reason
    // code (width 4) and days (width 7) get leading spaces. For example, days '0.50' becomes '
    // 0.50', then endspaceBool adds one more space. An out-of-range column number shows a dialog
    // and returns the value unchanged.
    try {
      if(colNumberI < 0 || colNumberI > (numErrColsI-1)) {
        myDialog = new showDialog(thisPane,"Unable to properly set field size for column: " + colNumberI,true);
        return printValS;
      }
      int fieldSize;
      // default justification
      boolean leftjustificactionBool = true;
      switch (colNumberI){
        case 0: fieldSize = 20;              // Staff Name
                break;
        case 1: fieldSize = 10;              // Staff SSN - All Employees
                break;
        case 2: fieldSize = 9;               // Staff ID
                break;
        case 3: fieldSize = 11;              // Start Date
          break;
        case 4: fieldSize = 11;             // End Date
               break;
        case 5: fieldSize = 4;               // Reason Code
          leftjustificactionBool = false;
               break;
        case 6: fieldSize = 7;               // Days
          leftjustificactionBool = false;
          break;
        case 7: fieldSize = 10;               // Sub SSN
               break;
        case 8: fieldSize = 8;               // Sub ID
               break;
        case 9: fieldSize = 4;               // Sub Fund Source Code
               break;
        case 10: fieldSize = 4;              // School #
               break;
        case 11: fieldSize = 6;              // Error CODE(s)
               break;
        default: fieldSize = 4;
               break;
      }
      int currFieldSize = printValS.length();
      if ( currFieldSize < fieldSize ){
        do {
             if(leftjustificactionBool) {// is left justified - used for all but reason code and days
                printValS += " ";
             } else {
                printValS = " " + printValS;
             }
        } while(printValS.length() < fieldSize);
      }
      currFieldSize = printValS.length();
      if (currFieldSize > fieldSize){
        try{
            if(leftjustificactionBool) {
                  printValS = printValS.substring(0,fieldSize-1);
            } else {
                // A right-justified value longer than its width keeps its rightmost characters, so
                // a long days value keeps its decimals.
                printValS = printValS.substring(currFieldSize-fieldSize,printValS.length());
            }
        }catch(Exception truncfield) {
            System.out.println("Exception 'truncfield' in method 'setFieldSizes' is:  " + truncfield.toString());
            System.out.println("Unable to set field size for column number: " + colNumberI);
        }
      }
      if(endspaceBool == true) {
          printValS += " ";
      }
    } catch ( Exception eee ){
      System.out.println("Exception eee is: " + eee + " - in 'setFieldSizes'");
      System.out.println("Unable to set field size for column number: " + colNumberI);
    }
    return printValS;
  }

    void saveReasonMappingToFile() {
        // Rewrites OPTIONS_PATH with one line per table row: the 'From' text, '=', then the 'To'
        // text. A row mapped to '300 - Vacation' gives a line ending in '=300 - Vacation'.
        // setTableValues reads these lines back with the same separator. A table with one row or
        // fewer is not written.
        try {
            if(CodeTable.getRowCount() <= 1)
                return;

            int columnCounter = 0;
            int lineCounter = 0;
            try {
                // FileWriter replaces the previous mapping file. If the file cannot be opened, the
                // method returns before writing anything.
                prntWritr = new PrintWriter(new FileWriter(OPTIONS_PATH));
            } catch (Exception eee) {
                System.out.println(eee);
                return;
            }
            try {
                for(int ii = 0; ii < CodeTable.getRowCount(); ii++) {
                    for(columnCounter = 0; columnCounter < (CodeTable.getColumnCount() - 1); columnCounter++) {
                        prntWritr.print(CodeTable.getValueAt(ii,columnCounter) + "=");
                    }
                    prntWritr.println(CodeTable.getValueAt(ii,columnCounter));
                }
            } catch (Exception e) {
                System.out.println(e);
                return;
            }
            prntWritr.close();
        } catch(Exception writeoptserr) {
            System.out.println("exception writeoptserr is:  " + writeoptserr.toString());
            myDialog = new showDialog(thisPane,"Problem saving your options.\n\nERROR:\n\n" + writeoptserr.toString(),true);
        }
    }

  // This method stores each 'From' code with its selected 'To' value
  // in codeTableHM
  void restoreReasonMappingFromFile() {
    // Reads the current table cells, not OPTIONS_PATH. Each key is MiscFunctions.codeBreaker of
    // the trimmed 'From' text, and each value is the full 'To' entry. writeToFile and BuildMessage
    // look up keys by the trimmed etrcode value, so a row is mapped only when its key equals that
    // stored code. A later row with the same key replaces an earlier one.
    try {
        String s = null;
        String crp = null;
        for (int ii=0; ii<CodeTable.getRowCount(); ii++){
            s = (String)CodeTable.getValueAt(ii,0);
            s = s.trim();
            s = MiscFunctions.codeBreaker(s," ");
            crp = (String)CodeTable.getValueAt(ii,1);
            
            codeTableHM.put(s,crp);
      }
    }catch ( Exception setoptserr ){
        System.out.println("exception setoptserr is:  " + setoptserr.toString());
        myDialog = new showDialog(thisPane,"Problem setting your options.\n\nERROR:\n\n" + setoptserr.toString(),true);
    }
  }

  void showMiscScreen(){
    // Builds the options dialog on the first call and reuses it afterward. Every call reloads the
    // date, path and audit fields from the setup file, so values typed earlier but not saved by OK
    // are replaced.
    try {
       // Note this screen is displayed multiple times during this
       // session, you don't want to keep creating it
       if (miscJD == null){
          transDateDescL = new PAMSLabel("Transaction Options");
          startL = new PAMSLabel("Start Date");
          endL = new PAMSLabel("End Date");
          schoolL = new PAMSLabel();
          MapDriveL = new PAMSLabel("Output Path (including drive letter)");
          miscPanel1 = new JPanel();
          miscPanel2 = new JPanel();
          miscPanel3 = new JPanel();
          miscPanel1.setBackground(panelbg);
          miscPanel2.setBackground(panelbg);
          miscPanel3.setBackground(panelbg);
          // Only site '700' is told that a blank school means all schools. getSchools gives only
          // that site the blank entry.
          if(origSchoolS.equals("700")) {
            schoolL.setText("School: Blank for all");
          } else {
            schoolL.setText("School");
          }
          transSpacer1 = new PAMSLabel("");
          transStartDateT = new JTextField();
          transStartDateT.setHorizontalAlignment(JTextField.CENTER);
          transStartDateT.addMouseListener(new java.awt.event.MouseAdapter(){
              public void mousePressed(MouseEvent e){
                  showDate(transStartDateT,thisPane);
              }
          });
          startDatePanel = new JPanel(new GridLayout(1,3));
          startDatePanel.setBackground(panelbg);
          transEndDateT = new JTextField();
          transEndDateT.setHorizontalAlignment(JTextField.CENTER);
          transEndDateT.addMouseListener(new java.awt.event.MouseAdapter(){
              public void mousePressed(MouseEvent e){
                  showDate(transEndDateT,thisPane);
              }
          });
          endDatePanel = new JPanel(new GridLayout(1,3));
          endDatePanel.setBackground(panelbg);
          Vector schoolsV = new Vector(1,1);
          schoolsV = getSchools();
          schoolCB = new JComboBox(schoolsV);
          // The saved 'School' value is the full combo text written by saveSetupOptionsToFile. On
          // a non-editable JComboBox, an item not in the list leaves the selection unchanged.
          // getTransactions reads the combo again, so the visible selection decides the filter.
          String mySchS = MyFileReader.getValue(setupPATH,"School");
          if(mySchS == null) {
            mySchS = "";
          }
          mySchS = mySchS.trim();
          userSelSchS = mySchS;
          try {
            schoolCB.setSelectedItem(userSelSchS);
          } catch(Exception setschoolcombo) {
                System.out.println("exception setschoolcombo is:  " + setschoolcombo.toString());
          }
          // Keeps userSelSchS in step with the combo, so BuildSummaryMessage prints the school
          // that was filtered on.
          schoolCB.addActionListener(new java.awt.event.ActionListener(){
            public void actionPerformed(ActionEvent e){
                try {
                   userSelSchS = (String)schoolCB.getSelectedItem();
                   if(userSelSchS == null) {
                       userSelSchS = "";
                   }
                   userSelSchS = userSelSchS.trim();
                } catch(Exception schEx) {
                    System.out.println("schEx is: " + schEx + " - in 'schoolCB_focusLost'");
                }
            }
          });
          MapDriveT = new JTextField();
          MapDriveT.setHorizontalAlignment(JTextField.CENTER);
          // Clicking the path field first shows seRedExport. The save chooser opens only when its
          // proceedB is true, proposing 'tattend.csv', and an approved path replaces the field
          // text. Cancelling the chooser keeps the old path. An exception from seRedExport is
          // printed and the chooser still opens.
          MapDriveT.addMouseListener(new java.awt.event.MouseAdapter(){
            public void mousePressed(MouseEvent e){

                try{
                  seRedExport rb = new seRedExport(etMunisPayrollIntegrator.this);
                  if(rb.proceedB == false){
                    return;
                  }
                  rb = null;
                }
                catch(Exception showexportredbox){
                  System.out.println("in program 'etMunisPayrollIntegrator.java, exception showexportredbox is:  " + showexportredbox.toString());
                  showexportredbox.printStackTrace();
                }
                chooser.setDialogTitle("Export File");
                chooser.setSelectedFile(new File("tattend.csv"));
                chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
                if (chooser.showSaveDialog(etMunisPayrollIntegrator.this) == JFileChooser.APPROVE_OPTION) {
                    String fileName = chooser.getSelectedFile().getPath();
                    if(fileName == null) {
                      fileName = "";
                    }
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
    // audit value radio buttons
          dateRangeAuditB.setBackground(panelbg);
          // These defaults are overwritten from the setup file each time the dialog is shown,
          // further down in this method.
          dateRangeAuditB.setSelected(false);
          subfundsrcAuditB.setBackground(panelbg);
          subfundsrcAuditB.setSelected(false);
          // Modal, so setVisible at the end of this method blocks until the dialog is closed or
          // disposed.
          miscJD = new JDialog(this,"Enter Options For Munis Staff Attendance Integrator");
          miscJD.setBackground(panelbg);
          miscJD.setResizable(false);
          miscJD.setModal(true);
          miscJD.setSize(new Dimension(480, 400));
          miscPane = miscJD.getContentPane();
          miscJD.addWindowListener(new java.awt.event.WindowAdapter(){
            public void windowClosing(WindowEvent e){
                miscJD.dispose();
            }
          });
          // Each step runs only if the one before did not stop the run. Invalid dates stop before
          // anything is saved, and a failed selection (transSelErrB) skips the export and reports.
          // print_Reports returns as soon as its thread starts, so the results dialog opens while
          // printing goes on.
          miscOKB.addActionListener(new java.awt.event.ActionListener(){
            public void actionPerformed(ActionEvent e){
                 try {
                   if(!validateDates()) {
                       return;
                   }
                   saveSetupOptionsToFile(transStartDateT,transEndDateT,schoolCB,MapDriveT,dateRangeAuditB,subfundsrcAuditB,miscPane,hrsInDayT);

                   getTransactions();
                   if(transSelErrB == false) {
                     writeToFile();
                     StatusL.setText("Printing report(S)...");
                     print_Reports();
                     StatusL.setText(" ");
                     showSaveResultsScreen();
                   }
                 } catch(Exception miscokactionerr) {
                   System.out.println("exception miscokactionerr is:  " + miscokactionerr.toString());
                   myDialog = new showDialog(thisPane,"Problem found.  Unable to continue.\n\nERROR:\n\n" + miscokactionerr.toString(),true);
                 }
            }
          });
          miscCancelB.addActionListener(new java.awt.event.ActionListener(){
            public void actionPerformed(ActionEvent e){
              miscJD.dispose();
            }
          });
          miscPanel1.setLayout(new GridLayout(9, 1, 1, 1));
          miscPanel1.setBorder(new BevelBorder(BevelBorder.LOWERED));
          miscPanel1.setBackground(panelbg);

    // date selection fields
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
    // map drive fields
          miscPanel1.add(MapDriveL);
          miscPanel1.add(MapDriveT);

          miscPanel2.setBackground(panelbg);
          miscPanel2.setLayout(new GridLayout(2, 1));
          miscPanel2.setBorder(new BevelBorder(BevelBorder.LOWERED));
          miscPanel2.add(dateRangeAuditB);
          miscPanel2.add(subfundsrcAuditB);

          miscPanel3.setBackground(panelbg);
          miscPanel3.setLayout(new BorderLayout());
          miscPanel3.setBorder(new BevelBorder(BevelBorder.LOWERED));
          miscButtonPanel = new JPanel(new GridLayout(1,4));
          miscButtonPanel.setBackground(panelbg);
          miscButtonPanel.add(new JLabel(" "));
          miscButtonPanel.add(miscOKB);
          miscButtonPanel.add(miscCancelB);
          miscButtonPanel.add(new JLabel(" "));
          miscPanel3.add(miscButtonPanel,BorderLayout.SOUTH);
          miscPane.setLayout(new BorderLayout());
          miscPane.add(miscPanel1,BorderLayout.NORTH);
          miscPane.add(miscPanel2,BorderLayout.CENTER);
          miscPane.add(miscPanel3,BorderLayout.SOUTH);
          cal = Calendar.getInstance(TimeZone.getDefault());
          sdf = new SimpleDateFormat("MM/dd/yyyy");
          sdf.setTimeZone(TimeZone.getDefault());
       }
       miscJD.setLocation(180, 5);

       // Need to set the start and end dates now
       String myDateFromS = MyFileReader.getValue(setupPATH,"DateFrom");
       if (myDateFromS == null){
           myDateFromS = "";
       }
       myDateFromS = myDateFromS.trim();
       if ( myDateFromS.equals("") | myDateFromS.equals("")){
           transStartDateT.setText(MiscFunctions.getTodaysDate());
       }
       else{
           transStartDateT.setText(myDateFromS);
       }
       String myDateToS = MyFileReader.getValue(setupPATH,"DateTo");
       if (myDateToS == null){
           myDateToS = "";
       }
       myDateToS = myDateToS.trim();
       if ( myDateToS.equals("") | myDateToS.equals("")){
           transEndDateT.setText(MiscFunctions.getTodaysDate());
       }
       else{
           transEndDateT.setText(myDateToS);
       }
       String fileDrivePathS = MyFileReader.getValue(setupPATH,"OutPath");
       if (fileDrivePathS == null){
           fileDrivePathS = "";
       }
       fileDrivePathS = fileDrivePathS.trim();
       MapDriveT.setText(fileDrivePathS);

       // DateRange stays selected unless the saved value is exactly 'N', so a missing or blank
       // entry turns this audit on.
       String audDateRangeS = MyFileReader.getValue(setupPATH,"DateRange");
       if (audDateRangeS == null){
           audDateRangeS = "";
       }
       audDateRangeS = audDateRangeS.trim();
       if ( audDateRangeS.equals("N")){
           dateRangeAuditB.setSelected(false);
       }
       else{
           dateRangeAuditB.setSelected(true);
       }
       // AudSubFundSrs works differently. A missing key becomes 'Y' and selects the box, but any
       // present value other than 'Y', including a blank one, clears it.
       String audSubFundSrcS = MyFileReader.getValue(setupPATH,"AudSubFundSrs");
       if (audSubFundSrcS == null){
           audSubFundSrcS = "Y";
       }
       audSubFundSrcS = audSubFundSrcS.trim();
       subfundsrcAuditB.setSelected(true);
       if ( ! audSubFundSrcS.equals("Y")){
           subfundsrcAuditB.setSelected(false);
       }

       miscOKB.setEnabled(true);
       miscOKB.requestFocus();
       miscJD.setVisible(true);
    } catch(Exception showmiscscnerr) {
        System.out.println("in method 'showMiscScreen()' of etMunisPayrollIntegrator.java, exception 'showMiscScreen()' is:  " + showmiscscnerr.toString());
        showmiscscnerr.printStackTrace();
        myDialog = new showDialog(thisPane,"Unable to show the main screen.\n\nERROR:\n\n" + showmiscscnerr.toString(),true);
    }
  }

  protected void showSaveResultsScreen() {
      // The dialog is built once with the totals at that moment. Its OK disposes it and clears
      // resultsJD, so the next run builds new labels. The days hash is padded to six characters,
      // so 12.5 shows as '012.50'. The hours hash prints as the raw float, such as '4.0'.
      if (resultsJD == null) {
        numRecordsProcessedL = new PAMSLabel(" Records Processed:       " + ttlTransactionsI);
        String myOutDayS = formatDaysForOutput(daysHashF, 6);
        daysHashL = new PAMSLabel(" Days hash:       " + myOutDayS);
        hoursHashL = new PAMSLabel(" Hours hash:      " + hoursHashF);
        rptErrorsL = new PAMSLabel(" Errors found:    " + ttlErrorsI);
        endJobL = new PAMSLabel("END OF JOB");
        resultsOKB = new miscButton("OK");
        resultsOKB.setBorder(new BevelBorder(BevelBorder.RAISED));
        numRecordsProcessedL.setHorizontalAlignment(SwingConstants.LEFT);
        daysHashL.setHorizontalAlignment(SwingConstants.LEFT);
        hoursHashL.setHorizontalAlignment(SwingConstants.LEFT);
        rptErrorsL.setHorizontalAlignment(SwingConstants.LEFT);
        endJobL.setHorizontalAlignment(SwingConstants.CENTER);
        resultsJD = new JDialog(this,"OUTPUT:");
        resultsJD.setModal(true);
        resultsPane = resultsJD.getContentPane();
        // Eight grid rows hold seven components, so the last row stays empty.
        resultsPane.setLayout(new GridLayout(8,1,2,2));
        resultsPane.add(numRecordsProcessedL);
        resultsPane.add(daysHashL);
        resultsPane.add(hoursHashL);
        resultsPane.add(rptErrorsL);
        resultsPane.add(transSpacer1);  
        resultsPane.add(endJobL);
        resultsOKB.setPreferredSize(new Dimension(80,20));
        resultsOKB.addActionListener(new java.awt.event.ActionListener(){
          public void actionPerformed(ActionEvent e){
            try {
                 resultsJD.setVisible(false);
                 resultsJD.dispose();
                 resultsJD = null;
                } catch(Exception resultokactionerr) {
                  System.out.println("in resultsOKB action, exception 'resultokactionerr' is:  " + resultokactionerr.toString());
                }
          }
        });
        resultsPane.add(resultsOKB);
    }

    resultsJD.setLocation(330,320);
    resultsJD.setSize(new Dimension(200, 250));
    resultsJD.setVisible(true);
  }
  // end showSaveResultsScreen

  boolean validateDates() {
      // Each date must be non-blank and pass formatDate plus MiscFunctions.makeDate. The
      // reformatted text is written back to its field before checkDateRange runs, so
      // getTransactions and the setup file see the normalized form. A blank date is replaced by
      // todayS and the method returns false.
      try {
          
          String tempDateS = transStartDateT.getText();
          if(tempDateS == null) {
              tempDateS = "";
          }
          tempDateS = tempDateS.trim();
          if(tempDateS.equals("")) {
              transStartDateT.setText(todayS);
              tempDateS = todayS;
              myDialog = new showDialog(miscPane,"Start date can not be blank.",true);
              return(false);
          }
          
          String newStartDateS = "";
          try {
            // formatDate turns recognized input into yyyy/mm/dd. makeDate then builds the field
            // text from that result.
            String formattedDateS = formatDate(tempDateS);
            newStartDateS = MiscFunctions.makeDate(formattedDateS,"/",11,8,9);
          } catch(Exception datesEx1) {
              myDialog = new showDialog(thisPane,"Please re-enter a valid start date using slashes '/'",true);
              System.out.println("Exception datesEx1 is: " + datesEx1);
              return(false);
          }
              
          transStartDateT.setText(newStartDateS);
          startDateS = transStartDateT.getText();
          if(startDateS == null) {
              startDateS = "";
          }
          startDateS = startDateS.trim();
          
          tempDateS = transEndDateT.getText();
          if(tempDateS == null) {
              tempDateS = "";
          }
          tempDateS = tempDateS.trim();
          if(tempDateS.equals("")) {
              transEndDateT.setText(todayS);
              tempDateS = todayS;
              myDialog = new showDialog(miscPane,"End date can not be blank.",true);
              return(false);
          }
          
          String newEndDateS = "";
          try {
            String formattedDateS = formatDate(tempDateS);
            newEndDateS = MiscFunctions.makeDate(formattedDateS,"/",11,8,9);
          } catch(Exception datesEx2) {
              myDialog = new showDialog(thisPane,"Please re-enter a valid end date using slashes '/'",true);
              System.out.println("Exception datesEx2 is: " + datesEx2);
              return(false);
          }
          transEndDateT.setText(newEndDateS);
          
          // checkDateRange re-reads both fields and sets startDateS and endDateS itself. endDateS
          // is assigned again below only when the range passes.
          boolean dateRangeOKB = checkDateRange();
          if(dateRangeOKB == false) {
              return(false);
          }
          
          endDateS = transEndDateT.getText();
          if(endDateS == null) {
              endDateS = "";
          }
          endDateS = endDateS.trim();
  
          return(true);
  
      } catch(Exception datesEx3) {
          myDialog = new showDialog(thisPane,"Unable to validate dates.",true);
          System.out.println("Exception datesEx3 is: " + datesEx3);
          return(false);
      }
  }
  
  void saveSetupOptionsToFile(JTextField DateFrom, JTextField DateTo, JComboBox School, JTextField drivePath, JRadioButton dateAudB, JRadioButton fundSrcAudB, Container inpane, JTextField hoursDay) {
    // Writes six 'key=value' lines that showMiscScreen reads back under the same keys: DateFrom,
    // DateTo, School, OutPath, DateRange and AudSubFundSrs. Both audit flags are saved as 'Y' or
    // 'N'. A missing file is only reported; FileWriter then creates it, replacing any earlier
    // contents whenever it opens.
    try{
      dateFrom = DateFrom.getText();
      dateTo = DateTo.getText();
      String schoolS = (String)School.getSelectedItem();            
      if (schoolS == null){
          schoolS = "";
      }
      schoolS = schoolS.trim();
      try {
          // The saved school is taken from the schoolCB field, not the School parameter. In the
          // options OK handler both name the same combo.
          school = schoolCB.getSelectedItem().toString();
      } catch(Exception getselsch1) {
          System.out.println("exception getselsch1 is:  " + getselsch1.toString());
      }
      myDrivePathS = drivePath.getText();
      if ( dateAudB.isSelected() ){
        myDateRngAudS = "Y";
      }
      else{
        myDateRngAudS = "N";
      }
      mySubFundSrcAudS = "Y";
      if ( ! fundSrcAudB.isSelected() ){
        mySubFundSrcAudS = "N";
      }
      if (dateFrom == null){
        dateFrom = "";
      }
      dateFrom = dateFrom.trim();
      if (dateTo == null){
        dateTo = "";
      }
      dateTo = dateTo.trim();
      if (school == null){
        school = "";
      }
      school = school.trim();
      if (myDrivePathS == null){
        myDrivePathS = "";
      }
      myDrivePathS = myDrivePathS.trim();
      if (myDateRngAudS == null){
        myDateRngAudS = "";
      }
      myDateRngAudS = myDateRngAudS.trim();
      if (mySubFundSrcAudS == null){
        mySubFundSrcAudS = "";
      }
      mySubFundSrcAudS = mySubFundSrcAudS.trim();

      File file = new File(setupPATH);
      if ( ! file.exists() ){
        System.out.println("Could not find setup file named: " + setupPATH);
      }
      try {
        PrintWriter outFile = new PrintWriter(new FileWriter(file), true);
        if ( ( dateFrom != null ) && ( ! dateFrom.equals("") ) ){
          outFile.println("DateFrom" + "=" + dateFrom);
        }
        else{
          outFile.println("DateFrom" + "=");
        }
        if ( ( dateTo != null ) && ( ! dateTo.equals("") ) ){
          outFile.println("DateTo" + "=" + dateTo);
        }
        else{
          outFile.println("DateTo" + "=");
        }
        if ( ( school != null ) && ( ! school.equals("") ) ){
          outFile.println("School" + "=" + school);
        }
        else{
          outFile.println("School" + "=");
        }
        if ( ( myDrivePathS != null ) && ( ! myDrivePathS.equals("") ) ){
          outFile.println("OutPath" + "=" + myDrivePathS);
        }
        else{
          outFile.println("OutPath" + "=");
        }

        if ( ( myDateRngAudS != null ) && ( ! myDateRngAudS.equals("") ) ){
          outFile.println("DateRange" + "=" + myDateRngAudS);
        }
        else{
          outFile.println("DateRange" + "=");
        }

        if ( ( mySubFundSrcAudS != null ) && ( ! mySubFundSrcAudS.equals("") ) ){
          outFile.println("AudSubFundSrs" + "=" + mySubFundSrcAudS);
        }
        else{
          outFile.println("AudSubFundSrs" + "=");
        }
        outFile.close();
      }
      catch(Exception writesetuperr){
        System.out.println("in method 'writesetuperr', exception 'writesetuperr' is:  " + writesetuperr.toString());
        myDialog = new showDialog(inpane,"Problem writing your setup to file.\n\nNOT CRITICAL\n\nERROR:\n\n" + writesetuperr.toString(),true);
      }
    } catch(Exception savesetuptofileerr) {
        System.out.println("in method 'saveSetupOptionsToFile', exception 'savesetuptofileerr' is:  " + savesetuptofileerr.toString());
        myDialog = new showDialog(inpane,"Problem saving your setup to file.\n\nNOT CRITICAL\n\nERROR:\n\n" + savesetuptofileerr.toString(),true);
    }
  }


    String formatDate(String date) {
        
    // Normalizes a date to yyyy/mm/dd. Dashes become slashes. A slash date of 8 or 9 characters is
    // read as mm/dd/yy and its year expanded; a slash date then starting 'mm/' is reordered. Plain
    // digits are read as mmddyy or mmddyyyy. Blank returns '', and text shorter than 6, or a slash
    // date shorter than 8, comes back unchanged. An exception returns the text as converted so
    // far.
    try {
            
        if(date == null) {
            date = "";
        }
        date = date.trim();
        
        if(date.equals("")) {
            return("");
        }
        if(date.length() < 6) {
            return(date);
        }
        if(date.indexOf("-") != -1) {
            do {
               date = date.replace('-','/');
            } while (date.indexOf("-") != -1);
        }

        if(date.indexOf("/") != -1) {
            if(date.length() < 10) {
                if(date.length() < 8) {
                    return(date);
                }
                // Century rule: a yy of 50 or less becomes '20yy', and 51 or more becomes '19yy'.
                int tint = Functions.atoi(date.substring(6,8));
                if(tint <= 50) {
                    date = date.substring(0,6) + "20" + date.substring(6,8);
                } else {
                    date = date.substring(0,6) + "19" + date.substring(6,8);
                }
            }
            // convert mdy to ymd
            if("/".equals(date.substring(2,3))) {
                // Takes characters 6 to 9 as the year and 0 to 4 as 'mm/dd', so 'mm/dd/yyyy'
                // becomes 'yyyy/mm/dd'.
                date = date.substring(6,10) + "/" + date.substring(0,5);
            }
        } else {
            String tstr = "";              
            // An 8-digit value takes characters 4 to 7 as a four-digit year. Any other length of 6
            // or more takes characters 4 and 5 as yy and applies the same century rule.
            if(date.length() == 8) {
                tstr = date.substring(4,8);                
            } else {
                tstr = date.substring(4,6);
            }
            int tint = Functions.atoi(tstr);                       
            if(tstr.length() != 4) {
                if(tint <= 50) {
                    tstr = "20" + tstr;
                } else {
                    tstr = "19" + tstr;
                }
            }
            date = tstr + "/" + date.substring(0,2) + "/" + date.substring(2,4);            
        }
        
    } catch (Exception formatdateerr) {
        System.out.println("in method 'formatDate', exception 'formatdateerr' is:  " + formatdateerr.toString());
    }
    
    return date;
    }

    boolean checkDateRange() {
        // Accepts yyyy/mm/dd or mm/dd/yyyy in each field, trying the first layout and falling back
        // to the second when parsing throws. A blank field passes. Equal start and end dates pass;
        // only a start after the end shows the dialog and returns false.
        startDateS = transStartDateT.getText();
        if(startDateS == null) {
            startDateS = "";
        }
        startDateS = startDateS.trim();
        endDateS = transEndDateT.getText();
        if(endDateS == null) {
            endDateS = "";
        }
        endDateS = endDateS.trim();
        if (startDateS.equals("") | endDateS.equals("")){
            return true;
        }
        GregorianCalendar startD = null;
        GregorianCalendar endD = null;
        try{
         // For mm/dd/yyyy text, parsing 'mm/d' as the year throws, which sends it to the fallback.
         // The fallback reads the year from character 6, the month from 0 and 1, and the day from
         // 3 and 4.
         startD = new GregorianCalendar(Integer.parseInt(startDateS.trim().substring(0,4)),Integer.parseInt(startDateS.trim().substring(5,7))-1,Integer.parseInt(startDateS.trim().substring(8)));
        }
        catch (Exception createstartcalEx){
          try{
           startD = new GregorianCalendar(Integer.parseInt(startDateS.trim().substring(6)),Integer.parseInt(startDateS.trim().substring(0,2))-1,Integer.parseInt(startDateS.trim().substring(3,5)));
          }
          catch (Exception createstartcal){
            if(startDateS.equals("") == false) {
                System.out.println("exception createstartcal is:  " + createstartcal.toString());
            }
          }
        }
        try{
         endD = new GregorianCalendar(Integer.parseInt(endDateS.trim().substring(0,4)),Integer.parseInt(endDateS.trim().substring(5,7))-1,Integer.parseInt(endDateS.trim().substring(8)));
        }
        catch (Exception createstartcalEx){
          try{
           endD = new GregorianCalendar(Integer.parseInt(endDateS.trim().substring(6)),Integer.parseInt(endDateS.trim().substring(0,2))-1,Integer.parseInt(endDateS.trim().substring(3,5)));
          }
          catch (Exception createendcalerr){
            if(endDateS.equals("") == false) {
                System.out.println("exception createendcalerr is:  " + createendcalerr);
            }
          }
        }
        if ( startD.after(endD) ){
          myDialog = new showDialog(miscPane,"Start date MUST be earlier (or same day) as end date.",true);
          return false;
        }
        return true;
    }

  /**
  * This method gets the schools from the sponsor table for the current year and district.
  * A district user (school 700) sees all schools plus a blank entry for all schools,
  * other users only see their own school
  */
  Vector getSchools(){
    // Builds the combo list as 'number - name' from the sponsor rows for the current school year
    // and district, sorted by name. Site '700' gets a leading blank entry plus every school. Any
    // other site gets only its own entry, and the loop stops at the first match. Rows missing a
    // number or name are skipped. On failure, the list built so far is returned.
    Vector schoolsV = new Vector(1,1);
    if(origSchoolS.equals("700")) {
        schoolsV.addElement("");
    }
    try{
      String tyrS = "";
      String nextSchNumS = "";
      String nextSchNameS = "";
      try{
        GetCurrYear gc = new GetCurrYear();   // current school year
        tyrS= gc.getDate();
        gc = null;
      } catch (Exception getcurryrerr){
      }
      if (tyrS == null){
        tyrS = "";
      }
      tyrS = tyrS.trim();
      String queryS = "select distinct spschool, spname from sponsor where spyear = ? "
                    + "AND spdistrict = ? order by spname";
      ResultSet resSponsorRdbRS = null;
      try {
          PreparedStatement sponsorPS = dl.prepareStatement(queryS,false);
          sponsorPS.setString(1,tyrS);
          // Parameters are the current school year, then the district set in createScreen.
          sponsorPS.setString(2,schoolDistS);
          resSponsorRdbRS = sponsorPS.executeQuery();
      } catch (Exception rsEx){
          myDialog = new showDialog(thisPane,"Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator.",true);
          System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
          System.out.println("queryS is: " + queryS);
          return schoolsV;
      }
      try{
          // first() needs a result set that can move back to the start. The continue inside the
          // do-while still reaches next() in the loop test.
          if (resSponsorRdbRS.first()){
              do {
                  nextSchNumS = resSponsorRdbRS.getString("spschool");
                  if (nextSchNumS == null){
                      nextSchNumS = "";
                  }
                  nextSchNumS = nextSchNumS.trim();
                  nextSchNameS = resSponsorRdbRS.getString("spname");
                  if (nextSchNameS == null){
                      nextSchNameS = "";
                  }
                  nextSchNameS = nextSchNameS.trim();
                  if ( (nextSchNumS.equals("")) | (nextSchNameS.equals("")) ){
                      continue;
                  }
                  if(origSchoolS.equals("700") == false) {
                      if(nextSchNumS.equals(origSchoolS) == true) {
                          schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
                          break;
                      }
                  } else {
                      schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
                  }
              } while(resSponsorRdbRS.next());
          }
          return schoolsV;
      } catch (Exception processRSEx){
          myDialog = new showDialog(thisPane,"Unable to get schools for selection.\nContact your system administrator.",true);
          System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
          return schoolsV;
      }
  } catch (Exception e){
      myDialog = new showDialog(thisPane,"Unable to get school numbers.\nContact your system administrator.\n",true);
      System.out.println("Exception e is: " + e + " in - getSchools");
      return schoolsV;
    }
  }

  // gets the staff attendance transactions between the start and end dates selected,
  // and the employee master records for the district
  void getTransactions(){
      // Runs two queries and leaves both result sets open in fields for writeToFile. The first
      // reads the district's attendance rows in the chosen date range. The second reads every
      // employee master row of the district from personalinfo or empsub. Any failure or empty
      // result shows a dialog and sets transSelErrB so the caller skips the export.
      try {
          transSelErrB = false;
          transactionsRS = null;
          empmasterrecsRS = null;
          
          String mysDateS = transStartDateT.getText();
          String myeDateS = transEndDateT.getText();
    
          userSelSchS = (String)schoolCB.getSelectedItem();
          if(userSelSchS == null) {
            userSelSchS = "";
          }
          userSelSchS = userSelSchS.trim();
          
          // Combo items look like 'nnn - name', so the text before the first space is the school
          // number. The blank all-schools item adds no filter.
          String tschS = userSelSchS;
          if(tschS.indexOf(" ",0) > -1) {
            tschS = tschS.substring(0,tschS.indexOf(" ",0));
          }
          
          if(tschS == null) {
              tschS = "";
          }
          tschS = tschS.trim();
          
          String norecsmsgS = "\n\nDistrict:  " + schoolDistS;
          String queryS = "select etteassn, etstaffid, etsdate, etedate, etsubssn, etsubid, etrcode, etdays, ethrs, etschool, etlname, etfname, etsublname, etsubfname, recnum, etdistrict, etchar0, etchar1, etchar2, etchar3, etsubfundsource7 FROM empt0001 WHERE etdistrict = ? ";
          // The school filter is added whenever a school is chosen. A blank choice (district site
          // only) gets all schools.
          if(tschS.equals("") == false) {
              queryS += "AND etschool = ? ";
              norecsmsgS += "\nSchool:  " + tschS; 
          } else {
              norecsmsgS += "\nALL schools";
          }
          // The dates are bound as text for to_date with 'MM/DD/YYYY', so the fields must hold
          // that layout here. Sorting by staff SSN, staff ID, start date, reason code and sub puts
          // identical transactions next to each other, which the duplicate check in writeToFile
          // depends on.
          queryS += "AND (etsdate >= to_date(?,'MM/DD/YYYY') and etsdate <= to_date(?,'MM/DD/YYYY')) order by etteassn, etstaffid, etsdate, etrcode, etsubssn, etsubid";
          
          norecsmsgS += "\nDate range:  " + mysDateS + " to " + myeDateS + "\n";
          PreparedStatement mPS = null;
          
          try {
                     
              mPS = dl.prepareStatement(queryS,true);
              
              mPS.setString(1,schoolDistS);
              
              // Parameter numbers shift with the school filter. Without a school, the dates are
              // parameters 2 and 3; with one, they are 3 and 4.
              int ndxI = 2;
              if(tschS.equals("") == false) {
                  mPS.setString(ndxI,tschS);
                  ndxI++;
              }
              
              mPS.setString(ndxI,mysDateS);
              ndxI++;
              
              mPS.setString(ndxI,myeDateS);
              
              System.out.println("in method 'getTransactions()' of etMunisPayrollIntegratoruery to fetch staff attendance records is:  " + mPS.toString());
              
              transactionsRS = mPS.executeQuery();
          } catch (Exception rsEx) {
              
              try {
                  mPS.close();
                  mPS = null;
              } catch(Exception closemps) {
              }
              
              myDialog = new showDialog(thisPane,"Unable to execute the query to get the transactions.\n\nQuery selection:" + norecsmsgS + "\n\nProblem with the query.\n\nContact your system administrator.\n\nERROR:\n\n" + rsEx.toString(),true);
              System.out.println("Exception rsEx is: " + rsEx.toString() + " - in 'getTransactions'");
              System.out.println("queryS is: " + queryS);
              transSelErrB = true;
              return;
          }
              
          try{
              if ((transactionsRS == null) || (transactionsRS.first() == false)){
                  myDialog = new showDialog(thisPane,"No staff attendance records were selected for your setup:" + norecsmsgS, true);
                  transSelErrB = true;
                  try {
                      mPS.close();
                      mPS = null;
                  } catch(Exception closemps) {
                  }
              
                  return;
              }
          } catch (Exception processRsEx){
              try {
                  mPS.close();
                  mPS = null;
              } catch(Exception closemps) {
              }
              
              System.out.println("In 'getTransactions' - Exception processRsEx is: " + processRsEx.toString());
              System.out.println("In 'getTransactions' - queryS is: " + queryS);
              myDialog = new showDialog(thisPane,"No transactions were selected.\nPossible problem with the query.\nContact your system administrator\n\nERROR:\n\n" + processRsEx.toString(),true);
              transSelErrB = true;
              return;
          }
          // HR system or JSTAFF system
          queryS = "";
          // The HR branch reads personalinfo by pedistrict, the other reads empsub by esdistct.
          // writeToFile picks the matching SSN and ID column names from the same usingHRBool flag,
          // so the two must agree.
          if (usingHRBool) {
              queryS = "select pejobclass, pessn, pesid ";
              queryS += "FROM personalinfo WHERE ";
              queryS += "pedistrict = ? ";
          } else {
              queryS = "select esempcode, esempclass, esedlevel, esssn, esstaffid ";
              queryS += "FROM empsub WHERE ";
              queryS += "esdistct = ? ";
          }
          
          try {
              // The empsub query passes usecOfficeBool as the second prepareStatement argument,
              // while the HR query always passes true.
              if(usingHRBool == false) {
                  mPS = dl.prepareStatement(queryS,usecOfficeBool);
              } else {
                  mPS = dl.prepareStatement(queryS,true);
              }
              
              mPS.setString(1,schoolDistS);
              
              if(usingHRBool == true) {
                  System.out.println("HR:  query to fetch staff attendance records is:  " + mPS.toString());
              } else {
                  System.out.println("JSTAFF:  query to fetch staff attendance records is:  " + mPS.toString());
              }
              empmasterrecsRS = mPS.executeQuery();
          } catch (Exception rsEx){
              
            try {
                mPS.close();
                mPS = null;
            } catch(Exception closemps) {
            }
              
              if(usingHRBool == true) {
                System.out.println("EMPLOYEES HR (in 'getTransactions'):  Exception rsEx is: " + rsEx.toString());
              } else {
                System.out.println("EMPLOYEES JSTAFF (in 'getTransactions'):  Exception rsEx is: " + rsEx.toString());
              }
              System.out.println("queryS is: " + queryS);
              myDialog = new showDialog(thisPane,"Unable to execute the query to get the master records.\nProblem with the query.\nContact your system administrator.\n\nERROR:\n\n" + rsEx.toString(),true);
              transSelErrB = true;
              return;
          }
          
          try {
              // With an empty master no transaction could pass the staff check, so the run stops
              // here instead of flagging every row.
              if(empmasterrecsRS == null || empmasterrecsRS.first() == false) {
                  String tmsgS = "No employee master records were selected for district:  " + schoolDistS;
                  
                  if(usingHRBool == true) {
                      tmsgS += "\n\nUsing the Human Resources system.\n";
                  } else {
                      tmsgS += "\n\nUsing the JStaff (Employee) system.\n";
                  }
                  
                  myDialog = new showDialog(thisPane, tmsgS, true);
                  transSelErrB = true;
                  return;
              }
          } catch (Exception processRsEx){
              System.out.println("In 'getTransactions' - Exception processRsEx is: " + processRsEx.toString());
              System.out.println("In 'getTransactions' - queryS is: " + queryS);
              myDialog = new showDialog(thisPane,"No transactions were selected.\nPossible problem with the query.\nContact your system administrator !!!\n\nERROR:\n\n" + processRsEx.toString(),true);
              transSelErrB = true;
              return;
          }
  
      } catch(Exception transAllEx) {
          System.out.println("Exception transAllEx is: " + transAllEx.toString() + " - in 'getTransactions'");
          myDialog = new showDialog(thisPane,"Unable to get the atnd/employee master records.\n\nERROR:\n\n" + transAllEx.toString(),true);
          transSelErrB = true;
          return;
      }
  }

    // This method writes the valid attendance transactions to the export .csv file
    // and collects the transactions in error for the error report
    void writeToFile() {
        // Writes one CSV line per distinct recnum that passes the blocking checks and collects
        // every flagged row for the error report. Errors 1 (staff not in master), 2 (zero days and
        // hours), 3 (sub not in master) and 4 (same as the previous row) keep a row out of the
        // file. Errors 5 and 6 are warnings: the row is written and also reported.
        try {
            
            try {
                // The error list starts empty on each run, so a repeated OK does not report
                // earlier rows a second time.
                if(errorStaffRowsV != null) {
                    errorStaffRowsV.removeAllElements();
                    errorStaffRowsV = null;
                    errorStaffRowsV = new Vector(1,1);
                }
            } catch(Exception removolderr) {
              System.out.println("exception removolderr is:  " + removolderr.toString());
            }
            
            String newpath = MapDriveT.getText();
            
            String postGresFormattedDateS = "";
            
            // Hours-per-day text, parsed only when a row has hours but no days. Blank text means
            // 8.0.
            String usersHrsInDayS = hrsInDayT.getText();
            if(usersHrsInDayS == null) {
                usersHrsInDayS = "";
            }
            usersHrsInDayS = usersHrsInDayS.trim();
            if(usersHrsInDayS.equals("")) {
                usersHrsInDayS = "8.0";
            }
            
            try {
                // Both result sets are checked before the output file is opened, so an empty
                // selection never replaces an existing file with an empty one.
                if(transactionsRS == null || transactionsRS.first() == false) {
                  System.out.println("transactionsRS is null - no staff attendance records found to process");
                  myDialog = new showDialog(thisPane,"Transaction's result set is empty.\nUnable to create the export file",true);
                  return;
                }
            } catch(Exception testtrans) {
                System.out.println("exception testtrans is:  " + testtrans);
                myDialog = new showDialog(thisPane,"Problem checking for transactions.\nUnable to create the export file.",true);
                return;
            }
    
            try {
                if(empmasterrecsRS == null || empmasterrecsRS.first() == false) {
                  System.out.println("empmasterrecsRS is empty");
                  myDialog = new showDialog(thisPane,"Employee master result set is empty.\nUnable to create the export file",true);
                  return;
                }
            } catch(Exception testempmast) {
                System.out.println("exception testempmast is:  " + testempmast.toString());
                myDialog = new showDialog(thisPane,"Problem checking for employee master records.\nUnable to create the export file.\n\nERROR:\n\n" + testempmast.toString(),true);
                return;
            }
    
            if(MiscFunctions.nullCheck(newpath) == false) {
              myDialog = new showDialog(thisPane,"ERROR - The path to create the export file is empty.",true);
              System.out.println("The path is empty.");
              return;
            }
            
            Vector v = new Vector(1,1);
            String[] columnNames=null;
            Vector singleRowV = new Vector(1,1);
            try
            {
               // Export column order is staff SSN, school, mapped reason code, start date, days,
               // sub SSN and sub funding source. Each value is wrapped in double quotes, and the
               // newline is written after the last column.
               columnNames = new String[] {"etteassn", "etschool", "etrcode", "etsdate", "etdays", "etsubssn", "etsubfundsource7"};
               if( columnNames == null )
               {
                 myDialog = new showDialog(thisPane,"Unable to create export file's headers",true);
                 System.out.println("Returning b/c columnNames is null");
                 fileErrorB = true;
                 return;
               }
    
            }
            catch ( Exception eee )
            {
               myDialog = new showDialog(thisPane,"Unable to create export file's headers.\n\nERROR:\n\n" + eee.toString(),true);
               fileErrorB = true;
               System.out.println(eee);
               return;
            }
            try {
                // FileWriter replaces any existing file at the chosen path.
                pw = new PrintWriter(new FileWriter(newpath));
            } catch (Exception eee) {
               myDialog = new showDialog(thisPane,"Path to place export files is NOT found\nPath used > " + newpath + "\n\nERROR:\n\n" + eee.toString(),true);
               fileErrorB = true;
               System.out.println(eee);
               return;
            }
            try {
              if( transactionsRS == null || transactionsRS.first() == false )
              {
                System.out.println("Cannot access transactionsRS.first()");
                fileErrorB = true;
                myDialog = new showDialog(thisPane,"No transactions were selected for integration into Munis.\n",true);
                return;
              }
              boolean subErrorB = false;
              boolean staffErrorB = false;
              boolean typecodeErrB = false;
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
              String myStaffIdS = "";
              String getSubInfoQuery = "";
              String getStaffInfoQuery = "";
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
              String errSubFundSrcCodeS = "unk";
  
              // The transaction and error counts restart for each run before the rows are counted.
              ttlTransactionsI = 0;
              ttlErrorsI = 0;
              float usersHrsInDayF = 0f;
              float convertedDaysF = 0f;
              float errdaysF = 0f;
              // compute the total transactions that will be processed
              ResultSet nameRS = null;
              // last() followed by getRow() counts every selected row, flagged or not. The cursor
              // is then moved back to the first row for the loop.
              try {
                transactionsRS.last();
                ttlTransactionsI = transactionsRS.getRow();
              } catch(Exception getreccnt) {
                  fileErrorB = true;
                  System.out.println("Exception getreccnt is:  " + getreccnt.toString() + ".  Was trying to count number of " + "staff attendance records (empt0001)");
                  myDialog = new showDialog(thisPane,"Problem counting the number of attendance records.\n\nERROR:\n\n" + getreccnt.toString(),true);
              }
              try {
                transactionsRS.first();
              } catch (Exception firstEx){
                System.out.println("firstEx is: " + firstEx);
                System.out.println("Unable to go to first record in transaction's list");
                System.out.println("Probably no records were selected");
                fileErrorB = true;
                myDialog = new showDialog(thisPane,"Problem moving back to the first attendance record.\n\nERROR:\n\n" + firstEx.toString(),true);
                return;
              }
              boolean dupRecB = false;        // flag to indicate this is duplicate transaction
              boolean daysHrsB = false;       // flag to indicate no days or hours for transaction exists
              boolean dateRangeB = false;     // flag to indicate along with others, that days are invalid for date range
              boolean missSubFundSrcErrB = false;     // flag to indicate missing or invalid substitute fund source code
              ResultSet transSubRS = null;
  
              int testEmpClassI = 0;
              int testEmpEdLevI = 0;
              boolean backupB = false;
  
              Vector validFundCodesV = new Vector(1,1);
  
              // With the funding audit on, valid codes come from the 'subfundingsource' manual
              // list, suffixed with the district when one is set. Each entry is cut at its first
              // space so that only the code is compared. If the list is empty or cannot be read,
              // only missing codes are flagged.
              if(subfundsrcAuditB.isSelected() == true) {
                 try {
                    String srcindexS = "subfundingsource";
                    if(schoolDistS == null) {
                       schoolDistS = "";
                    }
                    schoolDistS = schoolDistS.trim(); 
                    if(schoolDistS.equals("") == false) {
                       srcindexS += "_" + schoolDistS;
                    }
                    manualReader mymr = new manualReader();
                    validFundCodesV = mymr.getVector(srcindexS);
                    mymr = null;
    
                    if(validFundCodesV != null && validFundCodesV.size() > 0) {
                       // just get the fund code to compare
                       for(int fI = 0; fI < validFundCodesV.size(); fI++) {
                          String fcdS = validFundCodesV.elementAt(fI).toString();
                          if(fcdS == null) {
                             fcdS = "";
                          }
                          fcdS = fcdS.trim();
                          if(fcdS.equals("") == false) {
                             // remove the description
                             if(fcdS.indexOf(" ",0) > -1) {
                                fcdS = fcdS.substring(0,fcdS.indexOf(" ",0));
                                fcdS = fcdS.trim();
                                validFundCodesV.setElementAt(fcdS,fI);
                             }
                          }
                       }
                    }
                 } catch(Exception getmanfundsrc) {
                    System.out.println("in method 'writeToFile', exception 'getmanfundsrc' is:  " + getmanfundsrc.toString());
                    getmanfundsrc.printStackTrace();
                    myDialog = new showDialog(thisPane,"Problem reading the valid sub funding source codes.\n\nOnly missing fund codes can be validated.\n\nERROR:\n\n" + getmanfundsrc.toString(),true);
                 }
              }
              // loop through all transactions
              do {
                // recCntrI counts rows from 1 and appears only in console messages.
                recCntrI++;
                subErrorB = false;
                staffErrorB = false;
                typecodeErrB = false;
                ttlDaysF = 0f;
                ttlHoursF = 0f;
                // Loads the curr* fields, ttlDaysF and ttlHoursF for this row. The checks below
                // read those fields, so this call must come first.
                getStaffRSFields(transactionsRS);
                errsFoundS = "";
  // see if this staff exists in the employee master (either HR or JSTAFF) using staff ssn and staff id
              staffErrorB = false;
              boolean empfoundB = false;
              queryStaffssnS = "";
              queryStaffidS = "";
              getStaffInfoQuery = "";
              try {
                queryStaffssnS = transactionsRS.getString("etteassn");
                if(queryStaffssnS == null) {
                    queryStaffssnS = "";
                }
                queryStaffssnS = queryStaffssnS.trim();
                queryStaffidS = transactionsRS.getString("etstaffid");
                if(queryStaffidS == null) {
                    queryStaffidS = "";
                }
                queryStaffidS = queryStaffidS.trim();
                 // staff file
                 if(usingHRBool == true) {
                     try {
                        // Scans the whole master result set from its first row for a record whose
                        // non-blank SSN and ID both equal the transaction's. The work grows with
                        // the number of transactions times the number of master rows.
                        if(empmasterrecsRS != null && empmasterrecsRS.first() == true) {
                            do {  
                               String tssnS = empmasterrecsRS.getString("pessn");
                               String tidS = empmasterrecsRS.getString("pesid");
                               if(tssnS == null) {
                                   tssnS = "";
                               }
                               tssnS = tssnS.trim();
                               if(tidS == null) {
                                   tidS = "";
                               }
                               tidS = tidS.trim();
                               if(tssnS.equals("") == false && tssnS.equals(queryStaffssnS) == true && tidS.equals("") == false && tidS.equals(queryStaffidS) == true) {
                                   empfoundB = true;
                                   break;
                               } 
                            } while(empmasterrecsRS.next() == true);
                        } else {
                            empfoundB = false;
                        }
                     } catch(Exception queryCreateEx) {
                        System.out.println("HR Exception queryCreateEx is: " + queryCreateEx);
                        System.out.println("Unable to create the query to validate the staff in 'writetofile'");
                        System.out.println("Unable to get staffssn and staffid from empmasterrecsRS");
                        System.out.println("getStaffInfoQuery is: " + getStaffInfoQuery);
                        staffErrorB = true;
                     }
                } else {
                    try {
                       if(empmasterrecsRS != null && empmasterrecsRS.first() == true) {
                            do {  
                               String tssnS = empmasterrecsRS.getString("esssn");
                               String tidS = empmasterrecsRS.getString("esstaffid");
                               if(tssnS == null) {
                                   tssnS = "";
                               }
                               tssnS = tssnS.trim();
                               if(tidS == null) {
                                   tidS = "";
                               }
                               tidS = tidS.trim();
                               if(tssnS.equals("") == false && tssnS.equals(queryStaffssnS) == true && tidS.equals("") == false && tidS.equals(queryStaffidS) == true) {
                                   empfoundB = true;
                                   break;
                               } 
                            } while(empmasterrecsRS.next() == true);
                        } else {
                            empfoundB = false;
                        }
                     } catch(Exception queryCreateEx) {
                        System.out.println("Exception queryCreateEx is: " + queryCreateEx);
                        System.out.println("Unable to create the query to validate the staff in 'writetofile'");
                        System.out.println("Unable to get staffssn and staffid from empmasterrecsRS");
                        System.out.println("getStaffInfoQuery is: " + getStaffInfoQuery);
                        staffErrorB = true;
                     }
                }
              } catch (Exception innerRSEx){
                  System.out.println("innerRSEx is: " + innerRSEx);
                  System.out.println("Unable to validate current transaction using getStaffInfoQuery: " + getStaffInfoQuery);
                  staffErrorB = true;
              }
              // Only the scan result sets the final flag, so an exception inside the scan with no
              // match found also counts as error 1.
              if(empfoundB == true) {
                  staffErrorB = false;
              } else {
                  staffErrorB = true;
              }
  // flag error 1 if the staff was not found in the employee master
              if (staffErrorB) {
                errsFoundS += "1";
              }
  // check days and hours
              daysHrsB = false;
              // getStaffRSFields reads days and hours with getFloat, which returns 0 for SQL NULL.
              // A row with neither value set is therefore flagged 2.
              if ((ttlDaysF == 0.0f
              ) && (ttlHoursF == 0.0f
              )){
               // flag this as an error, will show summary error report after all errors are flagged
                  System.out.println("ERROR: total days and hours are both zero in record #:  " + recCntrI);
                  daysHrsB = true;
                  errsFoundS += "2";
              }
  
  // check that the sub exists in the employee master using sub ssn and sub id
              subErrorB = false;
              getSubInfoQuery = "";
              querySubssnS = "";
              querySubidS = "";
    
              try {
                  querySubssnS = transactionsRS.getString("etsubssn");
                  if(querySubssnS == null) {
                      querySubssnS = "";
                  }
                  querySubssnS = querySubssnS.trim();
                  querySubidS = transactionsRS.getString("etsubid");
                  if(querySubidS == null) {
                      querySubidS = "";
                  }
                  querySubidS = querySubidS.trim();
              } catch(Exception getquerysubfields) {
                  System.out.println("exception getquerysubfields is:  " + getquerysubfields);
                  querySubssnS = "";
                  querySubidS = "";
              }
              // Same scan for the substitute. Blank master values are rejected, so a blank sub SSN
              // or ID can never match, and a transaction without a sub is flagged 3.
              empfoundB = false;
              try {
                 // staff file
                 if(usingHRBool == true) {
                     try {
                        if(empmasterrecsRS != null && empmasterrecsRS.first() == true) {
                            do {  
                               String tssnS = empmasterrecsRS.getString("pessn");
                               String tidS = empmasterrecsRS.getString("pesid");
                               if(tssnS == null) {
                                   tssnS = "";
                               }
                               tssnS = tssnS.trim();
                               if(tidS == null) {
                                   tidS = "";
                               }
                               tidS = tidS.trim();
                               if(tssnS.equals("") == false && tssnS.equals(querySubssnS) == true && tidS.equals("") == false && tidS.equals(querySubidS) == true) {
                                   empfoundB = true;
                                   break;
                               } 
                            } while(empmasterrecsRS.next() == true);
                        } else {
                            empfoundB = false;
                        }
                     } catch(Exception queryCreateEx) {
                        System.out.println("HR Exception queryCreateEx is: " + queryCreateEx);
                        System.out.println("Unable to create the query to validate the sub in 'writetofile'");
                        System.out.println("Unable to get subssn and subid from empmasterrecsRS");
                        System.out.println("getSubInfoQuery is: " + getSubInfoQuery);
                        subErrorB = true;
                     }
                } else {
                    try {
                       if(empmasterrecsRS != null && empmasterrecsRS.first() == true) {
                            do {  
                               String tssnS = empmasterrecsRS.getString("esssn");
                               String tidS = empmasterrecsRS.getString("esstaffid");
                               if(tssnS == null) {
                                   tssnS = "";
                               }
                               tssnS = tssnS.trim();
                               if(tidS == null) {
                                   tidS = "";
                               }
                               tidS = tidS.trim();
                               if(tssnS.equals("") == false && tssnS.equals(querySubssnS) == true && tidS.equals("") == false && tidS.equals(querySubidS) == true) {
                                   empfoundB = true;
                                   break;
                               } 
                            } while(empmasterrecsRS.next() == true);
                        } else {
                            empfoundB = false;
                        }
                     } catch(Exception queryCreateEx) {
                        System.out.println("Exception queryCreateEx is: " + queryCreateEx);
                        System.out.println("Unable to create the query to validate the sub in 'writetofile'");
                        System.out.println("Unable to get subssn and subid from empmasterrecsRS");
                        System.out.println("getSubInfoQuery is: " + getSubInfoQuery);
                        subErrorB = true;
                     }
                }
              } catch (Exception innerRSEx){
                  System.out.println("innerRSEx is: " + innerRSEx);
                  System.out.println("Unable to validate current transaction using getSubInfoQuery: " + getSubInfoQuery);
                  subErrorB = true;
              }
              if(empfoundB == true) {
                  subErrorB = false;
              } else {
                  subErrorB = true;
              }
              if ( subErrorB ){
                errsFoundS += "3";
              }
    // check to see if this duplicate transaction
              dupRecB = false;
              // Compares with the previous row only. Because getTransactions sorts on these key
              // fields, equal rows are adjacent: the first copy passes and each following copy is
              // flagged 4.
              if ((lastStaffSsnS.equals(currSsnS)) &&
                     (lastStaffIdS.equals(currStaffIdS)) &&
                     (lastSdateS.equals(currSdateS)) &&
                     (lastRcodeS.equals(currRcodeS)) &&
                     (lastSubSsnS.equals(currSubSsnS)) &&
                     (lastSubIdS.equals(currSubIdS)) &&
                     (lastschnumS.equals(schnumS))){ dupRecB = true;
                     
                     errsFoundS += "4";
               }
              dateRangeB = false;
              // When the row has hours, checkDaysVsDateRange always passes, so only day-based rows
              // can get error 5.
              if(dateRangeAuditB.isSelected() == true) {
                  if ( !(checkDaysVsDateRange(ttlDaysF,ttlHoursF)) ){
                     dateRangeB = true;
                     errsFoundS += "5";
                  }
              }
              
              missSubFundSrcErrB = false;
              // if audit substitute fund source code and it is blank or invalid
              
              if(subfundsrcAuditB.isSelected() == true) {
                 // A blank code is always flagged 6. A non-blank code is flagged only when a
                 // valid-code list was loaded and does not contain it.
                 try {
                    String sfsrcS = transactionsRS.getString("etsubfundsource7");
                    if(sfsrcS == null) {
                        sfsrcS = "";
                    }
                    sfsrcS = sfsrcS.trim();
                    
                    if(sfsrcS.equals("") == true) {                    // missing
                        missSubFundSrcErrB = true;
                        errsFoundS += "6";
                    } else {                                           // check chart for valid one
                        if(validFundCodesV != null && validFundCodesV.size() > 0) {
                           if(validFundCodesV.contains(sfsrcS) == false) {
                              missSubFundSrcErrB = true;
                              errsFoundS += "6";
                           }
                        }
                    }
                 } catch(Exception getsubfund) {
                     System.out.println("exception getsubfund is:  " + getsubfund.toString());
                 }
              }
              
              
              // Remembers this row's key for the next row's duplicate test, whether or not this
              // row was flagged.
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
              errSubFundSrcCodeS = "unk";
              // Prefills the error-report values and myOutputDayS from this row. The flagged-row
              // block below reads the same columns again before storing them.
              try {
                  try {
                      errssnS = transactionsRS.getString("etteassn");
                  } catch(Exception ssnEx2) {
                      System.out.println("ERROR: unable to get esssn for days comparison for record #: " + recCntrI);
                      errssnS = "unk";
                  }
                  if(errssnS == null) { errssnS = ""; }
                  errssnS = errssnS.trim();
          
                  errsdateS = transactionsRS.getString("etsdate");
                  if(errsdateS == null) {
                      errsdateS = "";
                  }
                  errsdateS = errsdateS.trim();
                  try {
                    String formattedDateS = formatDate(errsdateS);
                    errsdateS = MiscFunctions.makeDate(formattedDateS,"/",11,8,9);
                  } catch(Exception datesEx1) {
                    errsdateS = "invalid";
                  }
                  erredateS = transactionsRS.getString("etedate");
                  if(erredateS == null) {
                      erredateS = "";
                  }
                  erredateS = erredateS.trim();
                  try {
                    String formattedDateS = formatDate(erredateS);
                    erredateS = MiscFunctions.makeDate(formattedDateS,"/",11,8,9);
                  } catch(Exception datesEx1) {
                    erredateS = "invalid";
                  }
                  // The name is cut to errNameLengthI (20) characters. For a shorter name the
                  // substring throws and the exception is ignored.
                  errfullNameS = MiscFunctions.getFormattedName(currFnameS,currLnameS);
                  if(errfullNameS == null) {
                      errfullNameS = "";
                  }
                  try { errfullNameS = errfullNameS.substring(0,errNameLengthI); } catch(Exception nameEx) {}
                  errfullNameS = errfullNameS.trim();
                  errdaysS = transactionsRS.getString("etdays");
                  if(errdaysS == null) {
                      errdaysS = "";
                  }
                  errdaysS = errdaysS.trim();
                  errreasonS = transactionsRS.getString("etrcode");
                  if(errreasonS == null) {
                      errreasonS = "";
                  }
                  errreasonS = errreasonS.trim();
                  errschoolS = transactionsRS.getString("etschool");
                  if(errschoolS == null) {
                      errschoolS = "";
                  }
                  errschoolS = errschoolS.trim();
                  errSubFundSrcCodeS = transactionsRS.getString("etsubfundsource7");
                  if(errSubFundSrcCodeS == null) {
                      errSubFundSrcCodeS = "";
                  }
                  errSubFundSrcCodeS = errSubFundSrcCodeS.trim();
                  try {
                      myStaffIdS = transactionsRS.getString("etstaffid");
                      errSubIdS = transactionsRS.getString("etsubid");
                      errSubSsnS = transactionsRS.getString("etsubssn");
                  } catch(Exception staffEx) {
                      System.out.println("staffEx is: " + staffEx);
                      System.out.println("Days Comparison - Unable to get STAFFID for error report for days comparison in record #:  " + recCntrI);
                  }
                  if(myStaffIdS == null) {
                      myStaffIdS = "";
                  }
                  myStaffIdS = myStaffIdS.trim();
                  if(errSubIdS == null) {
                      errSubIdS = "";
                  }
                  errSubIdS = errSubIdS.trim();
                  if(errSubSsnS == null) {
                      errSubSsnS = "";
                  }
                  errSubSsnS = errSubSsnS.trim();
          // convert days to the .XX format
                  errdaysF =  Float.valueOf(errdaysS).floatValue();
                  myOutputDayS = formatDaysForOutput(errdaysF, 5);
              } catch(Exception geterrvalueserr) {
                  System.out.println("in 'etMunisPayrollIntegrator.java', exception geterrvalueserr is:  " + geterrvalueserr.toString());
              }
    
              // A record number already in v is skipped entirely, so it is neither written nor
              // reported a second time. v gains one entry per distinct record and is searched
              // linearly.
              String s = null;
              s = transactionsRS.getString("recnum");
              if(MiscFunctions.nullCheck(s) == true) {
                s = s.trim();
              }
              if(v.contains(s) == false) {
                v.addElement(s);
                String tstr = null;
                // Character 34 is the double quote that wraps each exported value.
                char quoteC = 34;
                for(int ii=0; ii < columnNames.length; ii++) {
                  // An error row writes nothing in any column, because every branch here tests the
                  // same four blocking flags. This continue skips the SSN columns for such a row.
                  if (columnNames[ii].equals("etteassn") || columnNames[ii].equals("etsubssn")) {                    
                    if (daysHrsB || subErrorB || dupRecB || staffErrorB){
                      continue;
                    }
                  String t = transactionsRS.getString(columnNames[ii]);
                  if (t == null){
                    t = "";
                  }
                  t = t.trim();
                  // A nine-character SSN is written as 3-2-4 with hyphens, so '123456789' becomes
                  // '123-45-6789'. Values of other lengths are written as stored.
                  if (t.length() == 9){
                      try{
                          String p1S = t.substring(0,3);
                          String p2S = t.substring(3,5);
                          String p3S = t.substring(5,t.length());
                          t = p1S + "-" + p2S + "-" + p3S;
                      } catch(Exception parsessnerr) {
                          System.out.println("exception parsessnerr is:  " + parsessnerr.toString());
                      }
                  }
                  if (! t.equals("")){
                    t = removecommas(t);
                  }
                  // Only column 0 leaves out the leading comma, so etteassn must stay first in
                  // columnNames.
                  if (ii == 0){
                    pw.print(quoteC + t  + quoteC);
                  }
                  else {
                     pw.print("," + quoteC + t  + quoteC);
                  }
                } else if (columnNames[ii].equals("etschool")){
                    // no value, if in error
                    if (!daysHrsB && !subErrorB && !dupRecB && !staffErrorB){
                      String t = transactionsRS.getString("etschool");
                      if(t == null) {
                          t = "";
                      }
                      t = t.trim();
                      // pad the school number with leading zeros to 3 digits
                      if(t.length() < 3) {
                          // Pads school numbers to three digits, so '7' becomes '007'. A blank
                          // school also becomes '000', since the loop runs for any shorter text.
                          do {
                              t = "0" + t;
                          } while(t.length() < 3);
                      }
                      if(t.equals("") == false) {
                          t = removecommas(t);
                      }
                      pw.print("," + quoteC + t + quoteC);
                    }
                } else if (columnNames[ii].equals("etrcode")){
                  // map the reason code to its Munis code
                  if (!daysHrsB && !subErrorB && !dupRecB && !staffErrorB){
                      String t = transactionsRS.getString("etrcode");
                      if(t == null) {
                          t = "";
                      }
                      t = t.trim();
                      // An unmapped reason code is written as an empty quoted value rather than
                      // stopping the export.
                      String munisCodeS = (String)codeTableHM.get(t);
                      if(munisCodeS == null) {
                          munisCodeS = "";
                      }
                      munisCodeS = munisCodeS.trim();
                      if(munisCodeS.indexOf(" ",0) > -1) {
                          munisCodeS = munisCodeS.substring(0,munisCodeS.indexOf(" ",0));
                      }
                      if(munisCodeS.equals("") == false) {
                          munisCodeS = removecommas(munisCodeS);
                      }
                      pw.print("," + quoteC + munisCodeS + quoteC);
                    }
                } else if (columnNames[ii].equals("etsdate")){
                    if (!daysHrsB && !subErrorB && !dupRecB && !staffErrorB){
                        try{
                          tstr = transactionsRS.getString(columnNames[ii]);
                          try {
                            String formattedDateS = formatDate(tstr);
                            tstr = MiscFunctions.makeDate(formattedDateS,"/",11,8,9);
                          } catch(Exception datesEx1) {
                            tstr = "invalid";
                          }
                        } catch(Exception dateEx1) {
                            System.out.println("ERROR: invalid start date in record #:  " + recCntrI);
                            tstr = "";
                        }
                        if(tstr == null) {
                            tstr = "";
                        }
                        tstr = tstr.trim();
                        if(tstr.equals("") == false) {
                            tstr = removecommas(tstr);
                        }
                      pw.print("," + quoteC + tstr + quoteC);
                  }
                } else if (columnNames[ii].equals("etdays")){
                    if (!daysHrsB && !subErrorB && !dupRecB && !staffErrorB){
                      // use the days if there are any, otherwise convert the hours to days
                      if (ttlDaysF != 0.0f){
                        // Rows with days export them directly. Rows with only hours export hours
                        // divided by hours-per-day, e.g. 4 / 8.0 = 0.5, written as '00.50' by
                        // formatDaysForOutput with a minimum length of 5. Each row adds to exactly
                        // one of the two hash totals.
                        if(myOutputDayS.equals("") == false) {
                            myOutputDayS = removecommas(myOutputDayS);
                        }
                        myOutputDayS = formatDaysForOutput(ttlDaysF,5);
                        pw.print("," + quoteC + myOutputDayS + quoteC);
                        daysHashF += ttlDaysF;
                      }
                      else{
                        if(myOutputDayS.equals("") == false) {
                            myOutputDayS = removecommas(myOutputDayS);
                        }
                        // Non-numeric hours-per-day text makes Float.valueOf throw here, which
                        // ends the whole export in the outer catch with its dialog.
                        usersHrsInDayF = Float.valueOf(usersHrsInDayS).floatValue();
                        convertedDaysF = ttlHoursF / usersHrsInDayF;
                        myOutputDayS = formatDaysForOutput(convertedDaysF,5);
                        pw.print("," + quoteC + myOutputDayS + quoteC);
                        hoursHashF += ttlHoursF;
                      }
                    }
                 } else if (columnNames[ii].equals("etsubfundsource7")){
                    // no value, if in error
                    if (!daysHrsB && !subErrorB && !dupRecB && !staffErrorB){
                      String t = transactionsRS.getString("etsubfundsource7");
                      if(t == null) {
                          t = "";
                      }
                      t = t.trim();
                      // For district '001', a blank or 'GENFUND' source is written as '0001'.
                      // Other districts export the stored text.
                      if(schoolDistS.equals("001") == true && (t.equals("") == true || t.equals("GENFUND") == true)) {
                          t = "0001";
                      }
                      if(t.equals("") == false) {
                          t = removecommas(t);
                      }
                      pw.print("," + quoteC + t + quoteC + "\n");
                    }
                }
                  
                }
                // Any flag, warnings included, produces one twelve-field error row and counts
                // toward ttlErrorsI.
                if ( daysHrsB || dateRangeB || subErrorB || dupRecB || staffErrorB || missSubFundSrcErrB ){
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
                  try {
                      try {
                          errssnS = transactionsRS.getString("etteassn");
                      } catch(Exception ssnEx2) {
                          System.out.println("ERROR: unable to get esssn for days comparison for record #: " + recCntrI);
                          errssnS = "unk";
                      }
                      if(errssnS == null) { errssnS = ""; }
                      errssnS = errssnS.trim();
              
                      errsdateS = transactionsRS.getString("etsdate");
                      if(errsdateS == null) {
                          errsdateS = "";
                      }
                      errsdateS = errsdateS.trim();
                      try {
                        String formattedDateS = formatDate(errsdateS);
                        errsdateS = MiscFunctions.makeDate(formattedDateS,"/",11,8,9);
                      } catch(Exception datesEx1) {
                        errsdateS = "invalid";
                      }
                      erredateS = transactionsRS.getString("etedate");
                      if(erredateS == null) {
                          erredateS = "";
                      }
                      erredateS = erredateS.trim();
                      try {
                        String formattedDateS = formatDate(erredateS);
                        erredateS = MiscFunctions.makeDate(formattedDateS,"/",11,8,9);
                      } catch(Exception datesEx1) {
                        erredateS = "invalid";
                      }
                      errfullNameS = MiscFunctions.getFormattedName(currFnameS,currLnameS);
                      if(errfullNameS == null) {
                          errfullNameS = "";
                      }
                      try { errfullNameS = errfullNameS.substring(0,errNameLengthI); } catch(Exception nameEx) {}
                      errfullNameS = errfullNameS.trim();
                      errdaysS = transactionsRS.getString("etdays");
                      if(errdaysS == null) {
                          errdaysS = "";
                      }
                      errdaysS = errdaysS.trim();
                      errreasonS = transactionsRS.getString("etrcode");
                      if(errreasonS == null) {
                          errreasonS = "";
                      }
                      errreasonS = errreasonS.trim();
                      errschoolS = transactionsRS.getString("etschool");
                      if(errschoolS == null) {
                          errschoolS = "";
                      }
                      errschoolS = errschoolS.trim();
                      errSubFundSrcCodeS = transactionsRS.getString("etsubfundsource7");
                      if(errSubFundSrcCodeS == null) {
                          errSubFundSrcCodeS = "";
                      }
                      errSubFundSrcCodeS = errSubFundSrcCodeS.trim();
              
                      try {
                          myStaffIdS = transactionsRS.getString("etstaffid");
                          errSubIdS = transactionsRS.getString("etsubid");
                          errSubSsnS = transactionsRS.getString("etsubssn");
                      } catch(Exception staffEx) {
                          System.out.println("staffEx is: " + staffEx);
                          System.out.println("Days Comparison - Unable to get STAFFID for error report for days comparison in record #:  " + recCntrI);
                      }
                      if(myStaffIdS == null) {
                          myStaffIdS = "";
                      }
                      myStaffIdS = myStaffIdS.trim();
                      if(errSubIdS == null) {
                          errSubIdS = "";
                      }
                      errSubIdS = errSubIdS.trim();
                      if(errSubSsnS == null) {
                          errSubSsnS = "";
                      }
                      errSubSsnS = errSubSsnS.trim();

              // store the error row for the error report
                      singleRowV = new Vector(1,1);
                      singleRowV.addElement(errfullNameS);
                      singleRowV.addElement(errssnS);
                      singleRowV.addElement(myStaffIdS);
                      singleRowV.addElement(errsdateS);
                      singleRowV.addElement(erredateS);
                      singleRowV.addElement(errreasonS);
                      // Days are shown with the same zero padding as the export. If parsing fails,
                      // the catch below stores the row with the raw etdays text instead.
                      errdaysF =  Float.valueOf(errdaysS).floatValue();
                      myOutputDayS = formatDaysForOutput(errdaysF, 5);
                      singleRowV.addElement(myOutputDayS);
                      singleRowV.addElement(errSubSsnS);
                      singleRowV.addElement(errSubIdS);
                      singleRowV.addElement(errSubFundSrcCodeS);
                      singleRowV.addElement(errschoolS);
                      singleRowV.addElement(errsFoundS);
                      errorStaffRowsV.addElement(singleRowV);
                      ttlErrorsI++;
                  } catch(Exception storeintegerrvals) {
                      System.out.println("in 'etMunisPayrollIntegrator.java', exception storeintegerrvals is:  " + storeintegerrvals.toString());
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
                      singleRowV.addElement(errSubFundSrcCodeS);
                      singleRowV.addElement(errschoolS);
                      singleRowV.addElement(errsFoundS);
                      errorStaffRowsV.addElement(singleRowV);
                      ttlErrorsI++;
                  }
                }
    
              }
  
              }
              while(transactionsRS.next());
              // The file is closed after the last row. No header line is ever written, so the
              // first line is data.
              pw.close();
          } catch (SQLException sqlEx){
              System.out.println("Exception sqlEx is: " + sqlEx + " in 'writeToFile'");
          }
        } catch(Exception writeatndrecstofileerr) {
            System.out.println("in method 'writeToFile()' of 'etMunisPayrollIntegrator', exception 'writeatndrecstofileerr' is:  " + writeatndrecstofileerr.toString());
            writeatndrecstofileerr.printStackTrace();
            myDialog = new showDialog(thisPane,"Problem creating the output data file.\n\nERROR:\n\n" + writeatndrecstofileerr.toString(),true);
            return;
        }
    }

    // This method removes all commas from a text string, so each exported
    // .csv value stays in one field
    String removecommas(String instrS) {

        // Deletes every comma and joins the pieces, so 'a,b,c' becomes 'abc'. The whole value is
        // trimmed first and the last piece again, so 'a, b' becomes 'ab', while spaces before a
        // comma stay. Blank or null input returns ''.
        if(instrS == null) {
            instrS = "";
        }
        instrS = instrS.trim();
        
        if(instrS.equals("")) {
            return("");
        }
        
        String returnS = instrS;
        
        try {

            int commlocI = instrS.indexOf(",",0);
            
            if(commlocI > -1) {
                
                returnS = "";
                boolean hascommasBool = true;
                int lastlocI = commlocI;
                String restS = instrS;
                
                do {
                    
                    commlocI = restS.indexOf(",",0);

                    if(commlocI > -1) {
                        
                        String fS = "";
                        String sS = "";

                        try {
                            fS = restS.substring(0,commlocI);
                        } catch(Exception getfirst) {
                            fS = "";
                        }
                        
                        try {
                            sS = restS.substring(commlocI+1,restS.length());
                        } catch(Exception getsecond) {
                            sS = "";
                        }
                        
                        returnS = returnS + fS;
                        restS = sS;
                        
                    } else {
                        
                        hascommasBool = false;
                        
                        if(restS == null) {
                            restS = "";
                        }
                        restS = restS.trim();
                        returnS = returnS + restS;

                    }
                    
                } while(hascommasBool == true);
                
            }
            
        } catch(Exception removecommerr) {            
            System.out.println("in method 'removecommas', exception removecommerr is:  " + removecommerr.toString());
        }
        
        return(returnS);
        
    }

  /**
  * This method gets the result set field values such as rcode, start date etc for the current
  * transaction and stores them in the current record's global variables
  */
  void getStaffRSFields(ResultSet myrs){
      // Clears every current-row field before reading, so a failed read leaves blanks and zeros
      // for the fields not yet reached instead of the previous row's values.
      try{
        currStaffIdS = "";
        currSsnS = "";
        currSchS = "";
        currSdateS = "";
        currEdateS = "";
        currRcodeS = "";
        currSubIdS = "";
        schnumS = "";
        currSubSsnS = "";
        currLnameS = "";
        currFnameS = "";
        currSubLnameS = "";
        currSubFnameS = "";
        currDaysF = 0.0f;
        ttlDaysF = 0.0f;
        currHoursF = 0.0f;
        ttlHoursF = 0.0f;
        currStaffIdS = myrs.getString("etstaffid");
        if (currStaffIdS == null){
          currStaffIdS = "";
        }
        currStaffIdS = currStaffIdS.trim();
        currSsnS = myrs.getString("etteassn");
        if (currSsnS == null){
          currSsnS = "";
        }
        currSsnS = currSsnS.trim();
        currLnameS = myrs.getString("etlname");
        if (currLnameS == null){
          currLnameS = "";
        }
        currLnameS = currLnameS.trim();
        currFnameS = myrs.getString("etfname");
        if (currFnameS == null){
          currFnameS = "";
        }
        currFnameS = currFnameS.trim();

        currSchS = myrs.getString("etschool");
        if (currSchS == null){
          currSchS = "";
        }
        currSchS = currSchS.trim();
        currSdateS = myrs.getString("etsdate");
        if (currSdateS == null){
          currSdateS = "";
        }
        currSdateS = currSdateS.trim();
        currEdateS = myrs.getString("etedate");
        if (currEdateS == null){
          currEdateS = "";
        }
        currEdateS = currEdateS.trim();
        currRcodeS = myrs.getString("etrcode");
        if (currRcodeS == null){
          currRcodeS = "";
        }
        currRcodeS = currRcodeS.trim();
        currSubIdS = myrs.getString("etsubid");
        if (currSubIdS == null){
          currSubIdS = "";
        }
        currSubIdS = currSubIdS.trim();
        schnumS = myrs.getString("etschool");
        if (schnumS == null){
          schnumS = "";
        }
        schnumS = schnumS.trim();
        currSubSsnS = myrs.getString("etsubssn");
        if (currSubSsnS == null){
          currSubSsnS = "";
        }
        currSubSsnS = currSubSsnS.trim();

        currSubLnameS = myrs.getString("etsublname");
        if (currSubLnameS == null){
          currSubLnameS = "";
        }
        currSubLnameS = currSubLnameS.trim();
        currSubFnameS = myrs.getString("etsubfname");
        if (currSubFnameS == null){
          currSubFnameS = "";
        }
        currSubFnameS = currSubFnameS.trim();
        // getFloat returns 0 for SQL NULL. Days and hours are also kept as text in currDaysS and
        // currHoursS.
        currDaysF = myrs.getFloat("etdays");
        currDaysS = "";
        currDaysS = currDaysS + currDaysF;
        ttlDaysF = currDaysF;
        currHoursF = myrs.getFloat("ethrs");
        currHoursS = "";
        currHoursS = currHoursS + currHoursF;
        ttlHoursF = currHoursF;

      } catch ( Exception rsEx ){
        System.out.println("Exception rsEx is: " + rsEx.toString() + " in - 'getStaffRSFields'");
        System.out.println("Unable to get info for staff file processing");
        if (myrs == null){
          System.out.println("The result set passed to this method is null");
        }
      }
  }

  /**
  * Method to check the user's number of days against the number of working days
  * in the transaction's date range
  *@param myUsersDaysF float - The user's number of days in the transactionsRS
  *@param myUsersHoursF float - The user's number of hours in the transactionsRS
  */
  boolean checkDaysVsDateRange(float myUsersDaysF, float myUsersHoursF){
    // Passes any row that has hours and fails when the result set is null. Otherwise it counts
    // working days in the date range and passes when the range is one day and days lie in (0, 1],
    // when the counts are equal, or when days fall short of the range by at most 0.99. For a 5-day
    // range, 5, 4.5 and 4.25 pass, but 5.5 and 3.5 fail.
    try{
      // If user entered hours, just return true
      if(myUsersHoursF != 0.0f){
           return(true);
       }
      if(transactionsRS == null) {
        System.out.println("Result Set is null - can not get dates in 'checkDaysVsDateRange'");
        return(false);
      }
      String startDayS = MiscFunctions.parseDate(currSdateS,9);
      String endDayS = MiscFunctions.parseDate(currEdateS,9);
      int numDaysI = getNumDaysInRange(startDayS,endDayS);
      String numDaysS = "";
      numDaysS = numDaysS + numDaysI;
      float numDateRangeDaysF = Float.valueOf(numDaysS).floatValue();
      if (numDateRangeDaysF == 1.0f){
        if ( (myUsersDaysF > 0.0f) && (myUsersDaysF <= 1.0f) ){
          return(true);
        }
      }
      if (numDateRangeDaysF == myUsersDaysF){
        return(true);
      }
      float diffF = numDateRangeDaysF - myUsersDaysF;
      if ( (diffF >= 0.0f) && (diffF <= 0.99f) ){
        return(true);
      }
    } catch (Exception dateEx){
      System.out.println("dateEx is: " + dateEx + " - in 'checkDaysVsDateRange'");
    }
    return(false);
  }


  /**
  * This method takes the start and end dates for a staff's substitute day, and
  * it returns the number of days between
  *@param startDayS String - The start date
  *@param endDayS String - The end date
  *@return int - The number of days in this date range
  */
  int getNumDaysInRange(String startDayS, String endDayS) {
    // Both dates must be ten characters long in mm/dd/yyyy layout, otherwise 0 is returned. The
    // count starts at 1 for the end date, then adds each day from the start up to but not
    // including the end that is neither a weekend nor a calendar holiday. Monday to Friday with no
    // holidays gives 4 + 1 = 5, and Friday to Monday gives 2.
    int numDaysI = 0;
    try{
      if (startDayS == null){
        startDayS = "";
      }
      startDayS = startDayS.trim();
      if (endDayS == null){
        endDayS = "";
      }
      endDayS = endDayS.trim();
      // determine number of days in this transactions date range, if any
      if(startDayS.length() != 10) {
        return(numDaysI);
      }
      String myStartYearS = startDayS.substring(6,10);
      String myStartMonthS = startDayS.substring(0,2);
      String myStartDayS = startDayS.substring(3,5);
      int myStartYear = Functions.atoi(myStartYearS);
      int myStartMonth = Functions.atoi(myStartMonthS);
      int myStartDay = Functions.atoi(myStartDayS);
      GregorianCalendar startGC = new GregorianCalendar(myStartYear,myStartMonth-1,myStartDay);
      if(endDayS.length() != 10) {
        return(numDaysI);
      }
      String myendYearS = endDayS.substring(6,10);
      String myendMonthS = endDayS.substring(0,2);
      String myendDayS = endDayS.substring(3,5);
      int myendYear = Functions.atoi(myendYearS);
      int myendMonth = Functions.atoi(myendMonthS);
      int myendDay = Functions.atoi(myendDayS);
      GregorianCalendar endGC = new GregorianCalendar(myendYear,myendMonth-1,myendDay);
      numDaysI = 1;
      if (startDayS.equals(endDayS) == false){
          String tempDateS = "";
          SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
          // The end date is never visited, so it counts once through the starting 1 whatever day
          // it falls on. Each visited day runs one calendar query.
          while(startGC.before(endGC) == true) {
              tempDateS = sdf.format(startGC.getTime());
              tempDateS = tempDateS.trim();
              if((checkDateForHoliday(tempDateS) == false) && (checkDateForWeekEnd(tempDateS) == false)) {
                  numDaysI++;
              }
              startGC.add(Calendar.DAY_OF_MONTH,1);
          }
      } else {
          // just check to see if error day falls on a weekend or holiday, if so subtract one day
          if(checkDateForHoliday(startDayS) == true || checkDateForWeekEnd(startDayS) == true) {
              numDaysI--;
          }
      }
    } catch( Exception getnodaysrng) {
        System.out.println("in method 'getNumDaysInRange', exception 'getnodaysrng' is:  " + getnodaysrng.toString());
    }
    return(numDaysI);
  }

  /**
  *Method to look for a holiday on this date passed to this method.
  *This method will NOT check for weekends, it just looks in the
  *calendar table for valid entry that matches this date
  *@param myDateS String - The date to check, must be in format of mm/dd/yyyy, such as '09/05/2007'
  */
  boolean checkDateForHoliday(String myDateS) {
    // A date is a holiday when any calendar row covers it and that row is not of type '10', '20',
    // '40', '50' or '60'. The row must belong to the current transaction's school, to '700' or to
    // no school, and match the district or have none. When a school year is known, the year must
    // match too. Any query failure counts as not a holiday.
    try {
      String calSQL =  "select distinct clyear, clschool, clstart, clend, cltype from calendar WHERE ";
        if(myDateS == null) {
            myDateS = "";
        }
        myDateS = myDateS.trim();
      calSQL += "(clstart <= ? and clend >= ?) ";
      calSQL +=  "AND cltype <> '10' and cltype <> '40' and cltype <> '60' and cltype <> '20' and cltype <> '50' ";
      calSQL += "AND (clschool = ? or clschool = '700' or ";
      calSQL += "clschool = '' or clschool IS NULL) ";
      calSQL += " AND (cldistrict = ? or " + "cldistrict is null or cldistrict='') ";
    // get current year
      String calYearS = "";
      // The year condition and its fifth parameter are added only when sysf returns a non-blank
      // school year.
      boolean useYearB = false;
      try {
                String myYear = sysf.getSchoolYear();
                if(myYear == null) {
                    myYear = "";
                }
                myYear = myYear.trim();
                if(myYear.equals("") == false) {
                    calSQL += "AND clyear = ? ";
                    calYearS = myYear;
                    useYearB = true;
                }
      } catch(Exception yearEx) {
      }
      calSQL +=  "ORDER BY clschool, clstart, clend";
    ResultSet calendarRS = null;
    try {
         PreparedStatement calPS = dl.prepareStatement(calSQL,false);
         calPS.setString(1,myDateS);
         calPS.setString(2,myDateS);
         calPS.setString(3,currSchS);
         calPS.setString(4,schoolDistS);
         if(useYearB) {
             calPS.setString(5,calYearS);
         }
         calendarRS = calPS.executeQuery();
          } catch(Exception rsEx2) {
         System.out.println("Exception in 'getCalendarValues' is: " + rsEx2 + " result set error");
         System.out.println("calSQL is: " + calSQL + " --- in 'getCalendarValues'");
         return false;
    }
    try {
            calendarRS.first();
    } catch(Exception rsEx) {
        // No calendar record found for this date
        System.out.println("Exception is: " + rsEx);
        return false;
    }
    // Any returned row marks the date as a holiday. The result set is closed before returning.
    if ( calendarRS.first() ){
      try{
        calendarRS.close();
        // this IS a holiday
        return(true);
      }
      catch (Exception e){
        return(true);
      }
    }
    // the normal and usual return
    try{
      calendarRS.close();
    }
    catch(Exception e2){
    }
    } catch(Exception calEx) {
         System.out.println("calEx is: " + calEx + " - in 'getCalendarValues' in 'EmpSubPost'");
    }
    return(false);
  }
  
  boolean checkDateForWeekEnd(String myDateS) {
      // Saturday or Sunday returns true. A blank or too-short date returns false, because
      // createDate gives null and the get call throws inside the try.
      boolean onWeekEndB = false;
      
      try {
          
          if(myDateS == null) {
              myDateS = "";
          }
          myDateS = myDateS.trim();
    
          Calendar calDate = createDate(myDateS);
    
          int dayOfWeekI = calDate.get(Calendar.DAY_OF_WEEK);
          if(dayOfWeekI == Calendar.SUNDAY || dayOfWeekI == Calendar.SATURDAY) {
              onWeekEndB = true;
          }
    
      } catch (Exception holEx) {
          System.out.println("In checkDateForWeekEnd - holEx is:  " + holEx);
          System.out.println("Unable to determine if date:  " + myDateS + " falls on a Saturday or Sunday.");
      }
      
      return(onWeekEndB);
  }

  /**
  *Creates a calendar from a date in MM/DD/YYYY format
  *@param myDate String - The date
  *@return Calendar - The date, or null if the date is empty or invalid
  */
  
  Calendar createDate(String myDate) {
    // Reads the month from characters 0 and 1, the day from 3 and 4, and the year from 6 to 9.
    // GregorianCalendar is lenient by default, so out-of-range parts roll over instead of failing;
    // month 13 becomes January of the next year.
    GregorianCalendar returnDate = null;
    try {
      // syntax is: MM/DD/YYYY
      if(myDate.equals("")) {
        return(null);
      }
      String myYearS =  myDate.substring(6,10);
      String myMonthS = myDate.substring(0,2);
      String myDayS = myDate.substring(3,5);
      int myYear = Functions.atoi(myYearS);
      int myMonth = Functions.atoi(myMonthS);
      int myDay = Functions.atoi(myDayS);
      returnDate = new GregorianCalendar(myYear,myMonth-1,myDay);
      return(returnDate);
    } catch(Exception dateEx){
      System.out.println("dateEx is: " + dateEx + " in createDate");
      System.out.println("Unable to create a date for date:  " + myDate + ".\nContact PAMS");
      return(null);
    }
  }

  /**
  *Method to convert a date read in from a recordset in YYYY-MM-DD format
  *into MMDDYY format
  *@param recsDateS The date to reformat
  *@return String - The reformatted date in this format - MMDDYY
  */
  String convertDate(String recsDateS){
    // Turns 'yyyy-mm-dd' into 'mmddyy', keeping the last two digits of the year. Text that is not
    // exactly ten characters or lacks two hyphens comes back unchanged, and blank input gives ''.
    String newDateS = "";
    try{
      if (recsDateS == null){
        recsDateS = "";
      }
      recsDateS = recsDateS.trim();
      if(recsDateS.equals("")) {
        return(newDateS);
      }
      // expected format is: YYYY-MM-DD
      int inDateI = recsDateS.length();
      if (inDateI != 10){
        return recsDateS;
      }
      int firstHyphLocI = recsDateS.indexOf("-",0);
      if(firstHyphLocI < 0){
        return recsDateS;
      }
      int secHyphLocI = recsDateS.indexOf("-",firstHyphLocI+1);
      if(secHyphLocI < 0){
        return recsDateS;
      }
      String yrS;
      String monthS;
      String dayS;
      try{
      // grab the numbers
        yrS = recsDateS.substring(2,4);
        monthS = recsDateS.substring(firstHyphLocI+1,secHyphLocI);
        dayS = recsDateS.substring(secHyphLocI+1,10);
      }
      catch(Exception parseEx){
        return recsDateS;
      }
      newDateS = monthS + dayS + yrS;

    }
    catch(Exception dateConvEx){
      System.out.println("Exception dateConvEx is: " + dateConvEx + " in 'convertDate'");
      System.out.println("Unable to convert the date: " + recsDateS + " in 'convertDate'");
    }
    return newDateS;
  }
  // end convert date

  /**
  *This method checks to update an amount by placing a decimal point .00
  *at the end - if it does not have one already
  *@param myTextFieldT JTextField - The text field value to have a decimal added to
  *@return boolean - True if entry was made and value exists
  */
  boolean fixAmtWithDecimal(JTextField myTextFieldT){
    // Adds '.00' when the field has no decimal point, so '12' becomes '12.00'. Text that already
    // has a point is left alone. Returns false only for blank text; an exception still returns
    // true.
    try{
      String textValS = myTextFieldT.getText();
      if (textValS == null){
        textValS = "";
      }
      textValS = textValS.trim();
      if(textValS.equals("")) {
        return(false);
      }
      int decLocI = textValS.indexOf(".");
      if ( decLocI < 0 ){
        // no decimal found, add it
        textValS += ".00";
        myTextFieldT.setText(textValS);
      }
    } catch(Exception decimalEx) {
    }
    return(true);
  }

  /**
  * This method converts the float value passed to it to a string with two
  * decimal places, padded with leading zeros to the minimum length
  *@param myTtlDaysF float - The float value
  *@param minlenI int - The minimum length of this string
  *@return String
  */
  String formatDaysForOutput(float myTtlDaysF, int minlenI) {
    // Starts from the float's string form, keeps exactly two decimals and left-pads with zeros to
    // minlenI, which is never below 5. 1.5 becomes '1.50', then '01.50'; 0.5 becomes '00.50'; 12.5
    // with minlenI 6 becomes '012.50'. Extra decimals are cut, not rounded, so 0.333 becomes
    // '00.33'.
    String outAmtS = "";
    if(minlenI < 5) {
        minlenI = 5;
    }
    try{
      outAmtS = outAmtS + myTtlDaysF;
    } catch(Exception storeEx){
      System.out.println("Unable to convert this amount to a string: " + myTtlDaysF + " - returning 'unk' in method 'formatDaysForOutput'");
      return("unk");
    }
    try{
      String remS = "";
      int decLocI = outAmtS.indexOf(".");
      if (decLocI < 0){
        outAmtS += ".00";
      }
      else{
        try{
          remS = outAmtS.substring(decLocI+1,decLocI+3);
        }
        catch(Exception remEx2){
          try{
            remS = outAmtS.substring(decLocI+1,decLocI+2);
            remS = remS + "0";
          }
          catch (Exception  remEx3){
            remS = "00";
          }
        }
        if(remS == null) {
            remS = "";
        }
        remS = remS.trim();
        outAmtS = outAmtS.substring(0,decLocI+1) + remS;
      }
     } catch(Exception formatDayAllEx){
       return("");
     }
     if(outAmtS == null) {
        outAmtS = "";
     }
     outAmtS = outAmtS.trim();
     if(outAmtS.equals("")) {
         outAmtS="0.00";
     }
     if(outAmtS.length() < minlenI) {
         do {
             outAmtS = "0" + outAmtS;
         } while(outAmtS.length() < minlenI);
     }
    return(outAmtS);
  }

  // This pops up the date box so it can be viewed or changed - returns the date
  // from 'datetxt' field
  void showDate(JTextField datetxt, Container inpane) {
                // Accepts 'mmddyy' or 'mmddyyyy' without slashes and inserts the slashes before
                // opening GetADate with the current text. The returned date goes through
                // FormatDate and MiscFunctions.makeDate before it replaces the field. On failure,
                // a dialog is shown only when a parent pane is given.
                String curDateStr = datetxt.getText();
                GetADate newDate = null;
                String formDateStr = null;
                String finDateStr = null;
                try {
                    if(curDateStr.length() == 6) {
                        String month = curDateStr.substring(0,2);
                        String day = curDateStr.substring(2,4);
                        String year = curDateStr.substring(4,6);
                        curDateStr = month + "/" + day + "/" + year;
                    }
                    else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
                        String month = curDateStr.substring(0,2);
                        String day = curDateStr.substring(2,4);
                        String year = curDateStr.substring(4,8);
                        curDateStr = month + "/" + day + "/" + year;
                    }
                    if(curDateStr != null) {
                        curDateStr = curDateStr.trim();
                    }
                    newDate = new GetADate(curDateStr);
                    String newDateStr = newDate.UsersInputDate;
                    if(newDateStr == null) {
                        newDateStr = "";
                    }
                    FormatDate fd = new FormatDate(newDateStr);
                    formDateStr = fd.returnFormattedDate;
                    finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);
                    datetxt.setText(finDateStr);
    
                } catch (Exception showgetasofdateerr){
                    System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
                    if ( inpane != null ){
                        try{
                            myDialog = new showDialog(inpane,"Unable to show the date dialog",true);
                        } catch(Exception showasofdateerrdia) {
                            
                        }
                    }
                }
  }

    String getVersion(){
        String versionS = "v10.15.08.1 MLM";
        return versionS;
    }

    void closeall() {

    // Sets every field to null or zero, including the connections, result sets, writers and
    // widgets, and calls close() on none of them. After it runs, the button listeners and every
    // method here would meet null fields, so the frame must not be shown or used again.
    try {

        // global variables
        empmastConn = null;
        localConn = null;
        coPostingConn = null;
        hasKP = false;
        usingHRBool = false;
        fileErrorB = false;
        printerBusy = false;
        enteredGetADate = false;
        transSelErrB = false;
        daysHashF = 0.0f;
        hoursHashF = 0.0f;
        currDaysF = 0.0f;
        currHoursF = 0.0f;
        ttlDaysF = 0.0f;
        ttlHoursF = 0.0f;
        errNameLengthI = 20;
        screenWidth = 0;
        screenHeight = 0;
        ttlErrorsI = 0;
        ttlTransactionsI = 0;
        currStaffIdS = null;
        currLnameS = null;
        currFnameS = null;
        currSchS = null;
        currSdateS = null;
        currEdateS = null;
        currDaysS = null;
        currHoursS = null;
        currRcodeS = null;
        currSubSsnS = null;
        currSubIdS = null;
        currSubLnameS = null;
        schnumS = null;
        currSubFnameS = null;
        currSsnS = null;
        schoolNumS = null;
        schoolDistS = null;
        schoolNameS = null;
        Permit = null;
        userSelSchS = null;
        origSchoolS = null;
        mySchoolNameS = null;
        todayS = null;
        startDateS = null;
        endDateS = null;
        dateFrom = null;
        dateTo = null;
        school = null;
        myDrivePathS = null;
        myOutFileS = null;
        myDateRngAudS = null;
        setupPATH = null;
        OPTIONS_PATH = null;
        mySubFundSrcAudS = null;

        chooser = null;
        thisPane = null;
        empmastConn = null;
        empmasterrecsRS = null;
        master = null;                   // reference to master
        sysf = null;                     // reference to sysfile
        CodeTable = null;
        OkB = null;           // OK button to store the options in the Code Table
        CancelB = null;   // CANCEL button to cancel program
        gridLayout1 = null;
        jLabel1 = null;                   // instructions at the top
        jLabel2 = null;
        jLabel3 = null;
        jLabel4 = null;
        jPanel1 = null;                   // The SOUTH (bottom) panel
        jPanel2 = null;                   // The CENTER panel
        jPanel3 = null;                   // The NORTH (top) panel
        jScrollPane1 = null;
        transLabelPanel = null;
        transButtonPanel = null;
        StatusL = null;                   // used to display status messages on bottom of screen
        errorStaffRowsV = null;
        myDialog = null;
        PrintingDialog = null;
        PrinterPanel = null;
        PrintingLabel = null;
        cancelB = null;
        myThread = null;
        prntWritr = null;
        codeTableHM = null;
        miscJD = null;
        transDateDescL = null;
        MapDriveL = null;
        startL = null;
        endL = null;
        schoolL = null;
        transSpacer1 = null;

        fileSpacer1 = null;
        fileSpacer2 = null;
        fileSpacer3 = null;
        fileSpacer4 = null;

        miscOKB = null;
        miscCancelB = null;
        transStartDateT = null;
        startSpacer1L = null;             // spacer before center of start date field
        startSpacer2L = null;            // spacer after center start date field
        transEndDateT = null;
        endSpacer1L = null;
        endSpacer2L = null;
        schoolCB = null;
        MapDriveT = null;
        miscPane = null;
        cal = null;
        sdf = null;
        resultsJD = null;
        numRecordsProcessedL = null;
        daysHashL = null;
        hoursHashL = null;
        rptErrorsL = null;
        endJobL = null;
        resultsOKB = null;
        resultsPane = null;
        newDate = null;
        miscPanel1 = null;
        miscPanel2 = null;
        miscPanel3 = null;
        miscButtonPanel = null;
        startDatePanel = null;
        endDatePanel = null;

        dateRangeAuditB = null;
        subfundsrcAuditB = null;
        hrsInDayT = null;
        teaSubLabelSpacerL = null;
        dateRangeSpacerL = null;
        transactionsRS = null;
        pw = null;                           // PrintWriter for the export file
        panelbg = null;

    } catch(Exception closeallerr) {
        System.out.println("in method 'closeall()' of etMunisPayrollIntegrator.java, exception closeallerr is:  " + closeallerr.toString());
        closeallerr.printStackTrace();
    }
    }

}
