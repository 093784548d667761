/*
 * Runs a substitute-transaction export in one pass. A modal options dialog collects a date range,
 * a school, an output path and an audit flag, and saves them to a key=value options file. The
 * transactions and the employee master rows for the district are then selected (the master comes
 * from the HR personal table or the substitute table). writeToFile walks the transactions in key
 * order and checks each against the master, for zero time, for repeats and, optionally, for days
 * against school days. It writes acceptable rows to a fixed-width or comma-separated file and
 * collects failing rows. The error report and summary sheet then print on a background thread
 * while a modal dialog shows counts and hash totals. Nearly all state lives in instance fields
 * shared by these steps, so the OK handler's call order matters.
 */
package pams.emptran;

import PamsCoreLib.misc.getCurrYear;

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
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.BevelBorder;
import javax.swing.plaf.metal.MetalComboBoxButton;
import javax.swing.table.AbstractTableModel;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.EmpFormPrinter;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.MyFileReader;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.SysFile;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sped.seRedExport;

/**
 * The frame serves as owner and content pane for the dialogs and is hidden once an export has
 * finished. The options dialog's OK button drives the work. FocusListener is implemented for the
 * two date fields, and Runnable supplies the body of the report-printing thread started by
 * start().
 */
public class etAccufundExport extends JFrame
        implements FocusListener, Runnable {

    /**
     * District code compared with schoolDistS throughout the export. When the two are equal,
     * truncAppendString ends every field with a comma instead of padding it, zero days and hours
     * get their comma added by hand, and the staff SSN gets no dashes. Any other district gets
     * fixed-width fields.
     */
    private String stmartindistS = "050";
    /**
     * Supplied by the caller and passed as the second argument to dlink.executeQuery when the
     * non-HR employee master is read.
     */
    boolean usecOfficeBool = true;
    /**
     * Used for every query in this class. If the DataLink constructor throws, the field stays null
     * and the stack trace is the only sign of it.
     */
    DataLink dlink = null;

    /**
     * A single chooser reused on every click of the output path field, so its state carries over
     * between clicks.
     */
    JFileChooser chooser  = new JFileChooser();
    String Permit = "";
    boolean hasKP = false;
    Connection empmastConn = null;
    /**
     * Employee master rows loaded by getTransactions. writeToFile and getStaffRSFields rescan it
     * several times per transaction, and each scan leaves the cursor on its match. So every scan
     * starts with first(), and the result set must allow scrolling.
     */
    ResultSet empmasterrecsRS = null;

    /**
     * Chooses the employee master source. When true, personalinfo (pessn, pesid, recnum) is read,
     * and type and class codes come from the transaction's etchar2 and etchar3. When false, the
     * substitute table (esssn, esstaffid and its codes) is read.
     */
    boolean usingHRBool = false;
    boolean accumanualerrshownBool = false;
    Master master = null;
    SysFile sysf = null;
    String mySchoolS = null;
    String mySchoolNameS = null;
    BorderLayout borderLayout1 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    /**
     * Longest formatted staff name kept in an error row. A shorter name makes substring throw; the
     * exception is swallowed, so the name is kept whole.
     */
    int errNameLengthI = 20;
    /**
     * Column count of every error row. BuildStaffHeader's caption switch, setFieldSizes' widths
     * and the twelve values writeToFile adds per failing row must all agree with it.
     */
    int numErrColsI = 12;
    boolean fileErrorB = false;
    /**
     * Rows for the error report: one Vector of twelve Strings per failing transaction, in
     * BuildStaffHeader's column order. writeToFile appends to it and run() prints it.
     */
    Vector errorStaffRowsV = new Vector(1, 1);
    showDialog myDialog;
    /**
     * Set when print_Reports starts a print job and cleared by stop() or at the end of run().
     * While it is set, further print requests do nothing.
     */
    boolean printerBusy = false;
    /**
     * Non-modal progress dialog with a Cancel button. run() disposes it before each report is
     * handed to the printer.
     */
    JDialog PrintingDialog = null;
    JPanel PrinterPanel;
    JLabel PrintingLabel;
    JButton cancelB;
    int screenWidth = 0;
    int screenHeight = 0;
    /**
     * The printing thread. run() treats a null value as a cancel request and returns before
     * passing the next report to EmpFormPrinter.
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
     * Relative file name, so java.io.File resolves it against the process's working directory.
     * setSetupOptions rewrites the file completely, and showMiscScreen reads each key back with
     * MyFileReader.getValue.
     */
    private String setupPATH             = "AccufundIntegratorOptions.txt";
    /**
     * Written for a blank start or end date. On reload, either this marker or an empty value puts
     * today's date in the field.
     */
    String NO_VALUE = "noValue";
    //Options -----------------------
    JDialog resultsJD = null;
    PAMSLabel numRecordsProcessedL;
    PAMSLabel daysHashL;
    PAMSLabel hoursHashL;
    PAMSLabel rptErrorsL;
    PAMSLabel endJobL;
    /**
     * Running sums of the nonzero days and hours written to the export file, shown in the results
     * dialog as control totals. They start at zero with the frame, and writeToFile only adds to
     * them.
     */
    float daysHashF;
    float hoursHashF;
    JButton resultsOKB;
    Container resultsPane;

    String todayS = "";
    /**
     * Dates as they stand in the date fields after validateDates has rewritten them. They are used
     * in the report titles.
     */
    String startDateS = "";
    String endDateS = "";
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
    String myHoursDayS = "";
    String myEmpClassS = "";
    /**
     * School year passed in by the caller. Its only use is the pestaff minutes lookup in
     * writeToFile.
     */
    String schoolyearS = "";
    GetADate newDate;
    /**
     * Makes dateT_focusGained alternate between opening a GetADate and copying its result back
     * into the field.
     */
    boolean enteredGetADate = false;
    /**
     * School year from getCurrYear, used only to filter the sponsor query that fills the school
     * list.
     */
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
    /**
     * When selected, each transaction's days are compared with the school days in its date range
     * (error 7). Rows failing only this check are still written and also reported.
     */
    JRadioButton dateRangeAuditB = new JRadioButton("   Audit for date range (Warning Only) ?");
    JTextField nonDegT = new JTextField();
    JTextField degT = new JTextField();
    JTextField certDegT = new JTextField();
    JTextField nonTeaSubsT = new JTextField();
    JTextField hrsInDayT = new JTextField();
    JLabel teaSubLabelSpacerL = new JLabel("");
    JLabel dateRangeSpacerL = new JLabel("");
//Integrator-------------------------
    ResultSet transactionsRS = null;
    /**
     * Set by getTransactions when a query fails or returns no rows. The OK handler then stops
     * before writing anything.
     */
    boolean transSelErrB = false;
// File creator ----------------
    PrintWriter pw = null;
    /**
     * School code printed on the summary sheet; a blank value prints All Schools. It is set from
     * the saved options and by schoolCB_focusLost.
     */
    String userSelSchS = "";
    //Staff Transactions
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
    //Schools table
    String schoolNumS = "000";
    String schoolDistS = "000";
    String schoolNameS = "Unknown School";
    //Totals
    float currDaysF = 0;
    float currHoursF = 0;
    float ttlDaysF = 0;
    float ttlHoursF = 0;
    /**
     * Row number of the last selected transaction, so repeats and rejected rows are included in
     * the count.
     */
    int ttlTransactionsI = 0;
    /**
     * Number of rows added to errorStaffRowsV in this run, including rows that failed only the
     * audit check.
     */
    int ttlErrorsI = 0;
    float ttlDollarAmtF = 0;

    public Frame thisFrame = null;
    Container thisPane = null;
    Color panelbg = new Color(102,153,153);

    /**
     * @param m the master object.
     */
    public etAccufundExport(Master m, boolean inusingHRBool, Connection inempmastConn, boolean usecoBool, String inschoolyrS) {
        // Construction builds this state and then runs the options dialog through createScreen.
        // Because that dialog is modal, the constructor returns only after Cancel or after the
        // whole export started by OK has finished, results dialog included.
        try {dlink = new DataLink(m);} catch(Exception setdl) { setdl.printStackTrace(); }
        
        usecOfficeBool = usecoBool;
                
        thisFrame = this;
        this.thisPane = this.getContentPane(); 
        usingHRBool = inusingHRBool;
        empmastConn = inempmastConn;
        master = m;
        sysf = new SysFile(this.master);
        // The sponsor year comes from getCurrYear on the master connection; a null is kept as
        // blank so the query text can still be built.
        mySchYrS = (new getCurrYear(Master.getConnection())).getDate();
        if(mySchYrS == null) {mySchYrS = "";}
        mySchYrS = mySchYrS.trim();
        // The caller's school year is kept apart from mySchYrS: one filters the school list, the
        // other the minutes lookup.
        schoolyearS = inschoolyrS;
        if(schoolyearS == null) {schoolyearS = "";}
        schoolyearS = schoolyearS.trim();
        

        // Errors in createScreen are printed and swallowed, leaving a frame built only as far as
        // the failure.
        try {
            this.createScreen();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Settles the site number, district and school name, then shows the options dialog. mySchoolS,
     * set here, decides later whether the user may pick any school (central office) or only this
     * site.
     */
    private void createScreen() throws Exception {
        try {
            schoolDistS = master.getDistrict();
            schoolNumS = master.getSchool();
            schoolNameS = master.getSchoolName(); 
        } catch(Exception getSchInfoEx) {
            getSchInfoEx.printStackTrace();
            myDialog = new showDialog(this.getContentPane(),"Unable to extract your school's information\n\nfrom the master.", true);
        }
                
        // When master.pk is Y, secadd's school and district numbers replace the ones from master.
        // The school list, the transaction filter and the holiday lookup then follow them, while
        // the school name still comes from master.
        if(master.pk.equalsIgnoreCase("Y")) {
            hasKP = true;
            secadd thisAdd = new secadd(master,"Staff","Post Transactions");
            Permit = thisAdd.passType;
            schoolNumS = thisAdd.schoolNumberS;
            schoolDistS = thisAdd.schoolDistrictS;
            if(schoolNumS == null) { schoolNumS = ""; }
            schoolNumS = schoolNumS.trim();
            if(schoolDistS == null) { schoolDistS = ""; }
            schoolDistS = schoolDistS.trim();
        }
        
        // Nulls become blank and values are trimmed because they are later compared with equals
        // and concatenated into SQL and report text.
        if(schoolNumS == null) { schoolNumS = ""; }
        schoolNumS = schoolNumS.trim();
        if(schoolDistS == null) { schoolDistS = ""; }
        schoolDistS = schoolDistS.trim();
        if(schoolNameS == null) { schoolNameS = ""; }
        schoolNameS = schoolNameS.trim();
        mySchoolS = schoolNumS;
        mySchoolNameS = schoolNameS;
        if(mySchoolNameS == null) { mySchoolNameS = ""; }
        mySchoolNameS = mySchoolNameS.trim();

        mainPane = this.getContentPane();
        mainPane.setLayout(borderLayout1);
                
        this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // Last step of construction: the modal options dialog, from whose buttons everything else
        // runs.
        this.showMiscScreen();
    }

    /**
     * Only the two date fields register this frame as a focus listener. Each gain is passed on
     * with the title the picker should show.
     */
    public void focusGained(FocusEvent fe) {
        Object ob = fe.getSource();
        if(ob == transStartDateT) {
            this.dateT_focusGained(transStartDateT, "Start Date");
        } else if(ob == transEndDateT) {
            this.dateT_focusGained(transEndDateT, "End Date");
        }
    }

    public void focusLost(FocusEvent fe) {
        Object ob = fe.getSource();
        if(ob == transStartDateT) {
            this.dateT_focusLost(transStartDateT);
        } else if(ob == transEndDateT) {
            this.dateT_focusLost(transEndDateT);
        }
    }

    /**
     * 	Print Error Reports
     */
    void print_Reports() {
        try {
            // The busy flag makes a call while a job is running do nothing; stop() or the end of
            // run() clears it again.
            if (!printerBusy) {
                printerBusy = true;
                PrintingDialog = new JDialog(this, "Message", false);
                PrinterPanel = new JPanel(new BorderLayout());
                PrintingLabel = new JLabel("Preparing to print error report, please wait...");
                JPanel cancelPanel = new JPanel(new GridLayout());
                JLabel space1L = new JLabel();
                JLabel space2L = new JLabel();
                cancelB = new JButton("Cancel");
                cancelB.setBorder(new BevelBorder(0));
                cancelB.setBorder(new BevelBorder(0));
                // Cancel clears myThread through stop(). run() checks it only between steps, after
                // building each report text, and then skips the printer call.
                cancelB.addActionListener(new ActionListener() {

                    public void actionPerformed(ActionEvent e) {
                        stop();
                        PrintingDialog.dispose();
                    }
                });
                cancelPanel.add(space1L);
                cancelPanel.add(cancelB);
                cancelPanel.add(space2L);
                PrintingDialog.getContentPane().add(PrinterPanel);
                PrinterPanel.add(PrintingLabel, BorderLayout.CENTER);
                PrinterPanel.add(cancelPanel, "South");
                PrintingDialog.setBounds((screenWidth - 300) / 2, (screenHeight - 75) / 2, 300, 75);
                PrintingDialog.setVisible(true);
                // Printing runs on its own thread, so the OK handler can go straight on to the
                // results dialog.
                this.start();
            }
        } catch (Exception errorsEx) {
            errorsEx.printStackTrace();
            myDialog = new showDialog(mainPane,"Unable to print the errors report");
            System.out.println("errorsEx is: " + errorsEx + " - in 'print_Reports'");
            System.out.println("No error report will be printed");
        }
    }

    void cancelB_actionPerformed(ActionEvent e) {
        stop();
        PrintingDialog.dispose();
    }

    public void start() {
        // Only one print thread at a time; while myThread is set this call does nothing.
        if (myThread == null) {
            myThread = new Thread(this);
            myThread.start();
        }
    }

    public void stop() {

        // Cancelling is done by clearing myThread and releasing the busy flag. The running thread
        // is not interrupted; it notices the null at its next check.
        if (myThread != null) {
            myThread = null;
            printerBusy = false;
        }
    }

    public void run() {
        String header = "";
        String message = "";
        // The error report is built and printed only when writeToFile collected rows. The summary
        // sheet below is always attempted, and its finally block releases the thread and busy
        // flag.
        if (errorStaffRowsV.size() > 0) {
            header = BuildStaffHeader();
            message = "";
            message = BuildMessage(header, "staff", errorStaffRowsV);
            PrintingDialog.dispose();
            // A null myThread here means Cancel was pressed while the text was being built, so
            // nothing is sent to the printer.
            if (myThread == null) {
                return;
            }
            try {
                // EmpFormPrinter receives the report text, a mode letter and the header; no method
                // is called on efp afterwards.
                EmpFormPrinter efp = new EmpFormPrinter(message, "l", header);
            } catch (Exception excp) {
                excp.printStackTrace();
                myDialog = new showDialog(mainPane,"Unable to print the ERROR report");
                System.out.println("excp is: " + excp + " in 'run' thread - check to see if the class EmpFormPrinter exists");
            }
        }
        //Now print the summary
        header = "";
        // The summary prints even when there were no error rows, and it uses a different mode
        // letter from the error report.
        header = BuildSummaryHeader();
        message = "";
        message = BuildSummaryMessage(header);
        PrintingDialog.dispose();
        if (myThread == null) {
            return;
        }
        try {
            EmpFormPrinter efp = new EmpFormPrinter(message, "p", header);
        } catch (Exception excp) {
            excp.printStackTrace();
            myDialog = new showDialog(mainPane,"Unable to print the SUMMARY report");
            System.out.println("excp is: " + excp + " in 'run' thread - check to see if the class EmpFormPrinter exists");
        } finally {
            myThread = null;
            printerBusy = false;
        }
    }

    public String BuildStaffHeader() {
        // Returns the error report heading: a date and site line, a centred title with the date
        // range, and the twelve column captions. Any exception gives a blank header after a
        // message.
        String header = "";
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
            GregorianCalendar realDate = new GregorianCalendar();
            // The printed time is three seconds later than now.
            realDate.add(Calendar.SECOND, 3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());

            repdate = "Date: " + currdate + " " + currtime;
            String blank = "";
            int add;
            String myRptSchoolNameS = mySchoolNameS.trim();
            myRptSchoolNameS += "  Site # " + mySchoolS;
            // The gap between the date part and the school name is half of what is left of 80
            // columns. The date part is 24 characters, so a 30-character name gets (80-24-30)/2 =
            // 13 spaces. When the two together pass 80, the loop adds none.
            for (add = 0; add < (80 - repdate.length() - myRptSchoolNameS.length()) / 2; add++) {
                blank += " ";
            }
            longname = repdate + blank + myRptSchoolNameS;
            header = longname + " \n\n";
            header = "\n" + longname + " \n\n";


            //Set report heading

            String rptHeader = "Staff Transaction Error Report";
            rptHeader += " For " + startDateS + " to " + endDateS;
            blank = "";
            // The title line is centred on 105 columns, wider than the 80 used for the date line
            // above it.
            for (add = 0; add < (105 - rptHeader.length()) / 2; add++) {
                blank += " ";
            }
            header += blank + rptHeader + "\n\n";
            int row = 0;
            int col = 0;
            // Captions are joined by ' |' except after the last. The loop stops early when
            // printing has been cancelled.
            for (col = 0; col < numErrColsI; col++) {
                switch (col) {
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
                        colName = "S Date   ";
                        break;
                    case 4:
                        colName = "E Date   ";
                        break;
                    case 5:
                        colName = "Rea";
                        break;
                    case 6:
                        colName = "Days";
                        break;
                    case 7:
                        colName = "Hrs ";
                        break;
                    case 8:
                        colName = "SubSSN  ";
                        break;
                    case 9:
                        colName = "SubID   ";
                        break;
                    case 10:
                        colName = "Sch";
                        break;
                    case 11:
                        colName = "ERR";
                        break;
                    
                    default:
                        colName = "DEFAULT";
                        break;
                }
                if (col < numErrColsI - 1) {  //not last col
                    header += colName + " |";
                } else {
                    header += colName;
                }
                                
                if (myThread == null) {
                    break;
                }
            }
            header += "\n\n";
        } catch (Exception staffheadEx) {
            staffheadEx.printStackTrace();
            myDialog = new showDialog(mainPane,"Unable to create header for Staff error report");
            System.out.println("staffheadEx is: " + staffheadEx);
            header = "";
        } 
        return header;
    }

    public String BuildMessage(String result, String rptTypeS, Vector newErrorVectorV) {

        try {
            // Appends one padded line per error row to the header, then the legend and the
            // handling notes. An empty vector, or any failure, returns an empty string, and run()
            // then prints only the header it holds.
            if (newErrorVectorV.size() < 1) {
                return "";
            }
        } catch (Exception typeSEx) {
            typeSEx.printStackTrace();
            myDialog = new showDialog(mainPane,"Unable to build message for error report type: " + rptTypeS);
            System.out.println("Exception typeSEx is: " + typeSEx);
            System.out.println("Unable to get correct report type in BuildMessage");
            return "";
        }

        result += "\n";
        try {
            String fieldValS = "";
            // Each row is a Vector of Strings read by index up to numErrColsI. A null cell prints
            // as blank, and setFieldSizes pads every cell to its column width.
            for (int nextRow = 0; nextRow < newErrorVectorV.size(); nextRow++) {
                for (int ii = 0; ii < numErrColsI; ii++) {
                    fieldValS = (String)((Vector)newErrorVectorV.elementAt(nextRow)).elementAt(ii);
                    if(fieldValS == null) { fieldValS = ""; }
                    fieldValS = fieldValS.trim();
                    fieldValS = this.setFieldSizes(ii, fieldValS);
                    
                    result += fieldValS;
                    // The cancel check breaks out of the cell loop and then the row loop, leaving
                    // a partial text that run() will not print.
                    if (myThread == null) {
                        break;
                    }
                }
                if (myThread == null) {
                    break;
                }
                result += "\n";
            }
            // trim removes the header's leading newline and the newline after the last row before
            // the legend is added.
            result = result.trim();
            result += "\n\n";
            if(rptTypeS.equals("ids")) {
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
            result += "5 - Invalid type code, ie. T (teacher), etc.\n";
            result += "6 - Invalid class code, ie. 011, etc.\n";            
            // Code 7 is listed only when the audit box is on, which is the only case in which
            // writeToFile adds it.
            if(dateRangeAuditB.isSelected()) {
                result += "7 - Days does not match date range.\n\n";
            } else {
                result += ".\n\n";
            }
            // These notes describe writeToFile's write condition: errors 1 to 4 keep a row out of
            // the file, while error 7 does not.
            result += "Transactions with zero for days and hours will NOT be integrated.\n\n";
            result += "Transactions with invalid ssn or id's will NOT be integrated.\n\n";
            result += "If a transaction is duplicated, only ONE will be integrated, the others will NOT be integrated.\n\n";
            if(dateRangeAuditB.isSelected()) {
                result += "Transactions where days does not match date range will be integrated.\n";
            }
            result += "\nAny fields with 'unk' underneath means value is unknown.";


            PrintingLabel.setText("Preparing to print error report, please wait...");
            PrinterPanel.repaint();
            return result;
        } catch (Exception printEx) {
            printEx.printStackTrace();
            myDialog = new showDialog(mainPane,"Unable to process errors\nNo error will be printed");
            System.out.println("printEx is: " + printEx);
            return "";
        }
    }

//    S U M M A R Y
    String BuildSummaryHeader() {
        // Builds the same date and site line as the staff header, but centred on 40 columns,
        // followed by the totals-sheet title with the date range centred on 80. A failure gives a
        // blank header.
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
            GregorianCalendar realDate = new GregorianCalendar();
            realDate.add(Calendar.SECOND, 3);
            dateform.applyPattern(dateformat);
            currdate = dateform.format(realDate.getTime());
            timeform.applyPattern(timeformat);
            currtime = timeform.format(realDate.getTime());

            repdate = "Date: " + currdate + " " + currtime;
            String blank = "";
            int add;
            String myRptSchoolNameS = mySchoolNameS.trim();
            myRptSchoolNameS += "  Site # " + mySchoolS;
            for (add = 0; add < (40 - repdate.length() - myRptSchoolNameS.length()) / 2; add++) {
                blank += " ";
            }
            longname = repdate + blank + myRptSchoolNameS;
            header = " \n" + longname + " \n\n";


            //Set report heading

            String rptHeader = "SUBSTITUTE TRANSACTIONS TOTALS SHEET";
            // The dates are trimmed here because this header can be built whatever state the
            // fields were left in.
            if(startDateS == null) { startDateS = ""; }
            startDateS = startDateS.trim();
            if(endDateS == null) { endDateS = ""; }
            endDateS = endDateS.trim();
            rptHeader += " For " + startDateS + " to " + endDateS;
            blank = "";
            for (add = 0; add < (80 - rptHeader.length()) / 2; add++) {
                blank += " ";
            }
            header += blank + rptHeader;
        } catch (Exception staffheadEx) {
            staffheadEx.printStackTrace();
            myDialog = new showDialog(mainPane,"Unable to create header for Staff error report");
            System.out.println("staffheadEx is: " + staffheadEx);
            header = "";
        }

        return header;
    }

    String BuildSummaryMessage(String result) {
        // Appends the totals, a signature block and this run's settings to the summary header. The
        // output path is MapDriveT's text at print time, not a saved copy.
        if(result == null) { result = ""; }
        result = result.trim();
        try {
            result += "\n\n\n";
            // Transactions counts every selected row, and errors counts rows sent to the error
            // report. A row skipped for a repeated recnum is in the first count only, and a row
            // failing only the audit is both written and counted as an error.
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
            result += "School Number:  ";
            if(userSelSchS == null) { userSelSchS = ""; }
            userSelSchS = userSelSchS.trim();
            // A blank userSelSchS prints All Schools; otherwise the stored school code is printed
            // as is.
            if(userSelSchS.equals("")) {
                result += "All Schools";
            } else {
                result += userSelSchS;
            }
            result += "\n\n";
            result += "Audited for date range? (Warning Only) ";

            // Reports whether the audit box is ticked now; it is the same box writeToFile read.
            if (dateRangeAuditB.isSelected()) {
                result += "Yes";
            } else {
                result += "No";
            }


            return result;
        } catch (Exception printEx) {
            printEx.printStackTrace();
            myDialog = new showDialog(mainPane,"Unable to process summary information\nNo summary information will be printed");
            System.out.println("printEx is: " + printEx);
            return "";
        }
    }

    String setFieldSizes(int colNumberI, String printValS) {
        // Pads a cell with trailing spaces to its column's width. For columns 0 to 11 the widths
        // are 20, 10, 10, 11, 11, 5, 6, 6, 10, 10, 5 and 4, 108 in all. A value already that wide
        // or wider comes back unchanged and pushes the later columns right.
        try {
            // A column outside 0 to numErrColsI-1 shows a dialog and returns the value unpadded.
            if(colNumberI < 0 || colNumberI > numErrColsI-1) {
                myDialog = new showDialog(mainPane,"Unable to properly set field size for column: " + colNumberI);
                return printValS;
            }
            int fieldSize;
            switch (colNumberI) {
                case 0:
                    fieldSize = 20;
                    break;
                case 1:
                    fieldSize = 10;
                    break;
                case 2:
                    fieldSize = 10;
                    break;
                case 3:
                    fieldSize = 11;
                    break;
                case 4:
                    fieldSize = 11;
                    break;
                case 5:
                    fieldSize = 5;
                    break;
                case 6:
                    fieldSize = 6;
                    break;
                case 7:
                    fieldSize = 6;
                    break;
                case 8:
                    fieldSize = 10;
                    break;
                case 9:
                    fieldSize = 10;
                    break;
                case 10:
                    fieldSize = 5;
                    break;
                case 11:
                    fieldSize = 4;
                    break;
                default:
                    fieldSize = 10;
                    break;
            }
            int currFieldSize = printValS.length();
            // For example, 'T' in column 5 (width 5) becomes 'T' followed by four spaces.
            if (currFieldSize < fieldSize) {
                do {
                    printValS += " ";
                } while (printValS.length() < fieldSize);
            }


        } catch (Exception eee) {
            eee.printStackTrace();
            System.out.println("Exception eee is: " + eee + " - in 'setFieldSizes'");
            System.out.println("Unable to set field size for column number: " + colNumberI);
        }

        return printValS;
    }

    //Setup options
    protected void showMiscScreen() {
        // The dialog, its fields and its listeners are created only on the first call. Every call
        // then reloads the saved options into the fields and shows the modal dialog again.
        if (miscJD == null) {
            transDateDescL = new PAMSLabel("Transaction Options");
            startL = new PAMSLabel("Start Date");
            endL = new PAMSLabel("End Date");
            schoolL = new PAMSLabel();
            MapDriveL = new PAMSLabel("Output Path (including drive letter)");
            miscPanel1 = new JPanel();
            miscPanel2 = new JPanel();
            miscPanel3 = new JPanel();
            miscNonSubsPanel = new JPanel();
            // Central-office sites get a blank first entry from getSchools, so the label tells the
            // user that a blank choice means every school.
            if(centralOffice(mySchoolS)) {
                schoolL.setText("School: Blank for all");
            } else {
                schoolL.setText("School");
            }
            transSpacer1 = new PAMSLabel("");
            miscOKB = new PAMSButton("OK");

            miscCancelB = new PAMSButton("CANCEL");

            transStartDateT = new JTextField();
            transStartDateT.addFocusListener(this);
            transStartDateT.setHorizontalAlignment(JTextField.CENTER);
            
            startDatePanel = new JPanel(new GridLayout(1,3));
            transEndDateT = new JTextField();
            transEndDateT.addFocusListener(this);
            transEndDateT.setHorizontalAlignment(JTextField.CENTER);
            endDatePanel = new JPanel(new GridLayout(1,3));

            Vector schoolsV = new Vector(1, 1);
            // A central-office site gets a blank entry plus every sponsor school of the district.
            // Any other site gets at most its own school.
            schoolsV = this.getSchools();
            schoolCB = new JComboBox(schoolsV);

            // The saved school code preselects the matching entry. userSelSchS starts from it, so
            // the summary is right even if the box never loses focus.
            String mySchS = MyFileReader.getValue(setupPATH, "School");
            if (mySchS == null) {
                mySchS = "";
            }
            mySchS = mySchS.trim();
            userSelSchS = mySchS;
            this.SetComboBoxSelectedValueValue(schoolCB, userSelSchS, "School");

            // Losing focus on the combo updates userSelSchS. registerComboFocusListener attaches
            // the listener to the editor component and to either the Metal arrow button or the box
            // itself.
            FocusListener schoolCBListener = new FocusListener() {

                public void focusGained(FocusEvent fe) {
                }

                public void focusLost(FocusEvent fe) {
                    schoolCB_focusLost();
                }
            };
            this.registerComboFocusListener(schoolCB, schoolCBListener);
            MapDriveT = new JTextField();
            MapDriveT.setHorizontalAlignment(JTextField.CENTER);
            // Clicking the path field first shows seRedExport, and when its proceedB is false the
            // chooser is skipped. Otherwise the chosen path is trimmed and copied into the field,
            // while cancelling the chooser leaves the old text.
            MapDriveT.addMouseListener(new MouseAdapter() {

                public void mousePressed(MouseEvent e) {
                 
                 try{
                  seRedExport rb = new seRedExport(etAccufundExport.this);
                  if(rb.proceedB == false) { return; }
                  rb = null;
                 } catch(Exception showexportredbox) { 
                  showexportredbox.printStackTrace();
                  System.out.println("in program 'etAccufundExport.java, exception showexportredbox is:  " + showexportredbox.toString());
                 }

                 chooser.setDialogTitle("Export File");
                 // Suggests the file name tattend and allows only files, not directories, to be
                 // chosen.
                 chooser.setSelectedFile(new File("tattend"));
                 chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
         
                 if(chooser.showSaveDialog(etAccufundExport.this) == JFileChooser.APPROVE_OPTION) {
                   String fileName = chooser.getSelectedFile().getPath();
                   if(fileName == null) { fileName = ""; }
                   fileName = fileName.trim();
                   MapDriveT.setText(fileName);
                 }

                }

            });

            transDateDescL.setHorizontalAlignment(JLabel.CENTER);

            startL.setHorizontalAlignment(JLabel.CENTER);

            endL.setHorizontalAlignment(JLabel.CENTER);
            schoolL.setHorizontalAlignment(JLabel.CENTER);
            MapDriveL.setHorizontalAlignment(JLabel.CENTER);
            
            dateRangeAuditB.setBackground(panelbg);
            dateRangeAuditB.setSelected(false);
            miscJD = new JDialog(miscf, "Enter Options For Accufund Integrator  etAccufundExport.java  " + getVersion());
            miscJD.setBackground(panelbg);
            // Modal, so the setVisible call at the end of showMiscScreen blocks until OK, Cancel
            // or the close box disposes the dialog.
            miscJD.setModal(true);
            miscJD.setSize(new Dimension(480, 400));
            miscPane = miscJD.getContentPane();
            dateGridLayout.setRows(27);
            dateGridLayout.setColumns(1);
        
           

            // Closing the window acts like Cancel: nothing is saved and no export runs.
            miscJD.addWindowListener(new WindowAdapter() {

                public void windowClosing(WindowEvent e) {
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    miscJD.dispose();

                }
            });


            //Ok button
            miscOKB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    // OK runs the job in order. The dates must validate, the options are saved,
                    // and the dialog closes before the transactions and master are selected. A
                    // selection failure stops before any file is written. The button is disabled
                    // so a second click cannot start another run, and showMiscScreen enables it
                    // again.
                    if (!validateDates()) {
                        return;
                    }
                    miscOKB.setEnabled(false);
                    setSetupOptions(transStartDateT, transEndDateT, schoolCB, MapDriveT, nonDegT, degT, certDegT, nonTeaSubsT, hrsInDayT,dateRangeAuditB);
                    miscJD.dispose();
                    getTransactions();
                    if (transSelErrB == true) {
                        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        return;
                    }
                    // writeToFile fills errorStaffRowsV, the counts and the hash sums that
                    // print_Reports and showSaveResultsScreen read, so it must run before both.
                    writeToFile();
                    // Printing continues on its own thread while the modal results dialog is open.
                    print_Reports();
                    showSaveResultsScreen();
                    // The frame is hidden once the modal results dialog is closed.
                    setVisible(false);
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                }
            });

            //Cancel button
            miscCancelB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                    miscJD.dispose();
                }
            });


            // Nine grid rows: title, start label, start field, end label, end field, school label,
            // school box, path label and path field.
            miscPanel1.setLayout(new GridLayout(9, 1, 1, 1));
            miscPanel1.setBorder(new BevelBorder(BevelBorder.RAISED));

            miscPanel1.setBackground(panelbg);
            miscPanel1.add(transDateDescL);

            miscPanel1.add(startL);
            startDatePanel.setBackground(panelbg);
            // A spacer label on each side keeps the date field in the middle third of its
            // one-by-three row.
            startDatePanel.add(startSpacer1L);
            startDatePanel.add(transStartDateT);
            startDatePanel.add(startSpacer2L);
            miscPanel1.add(startDatePanel);

            
            miscPanel1.add(endL);
            endDatePanel.setBackground(panelbg);
            endDatePanel.add(endSpacer1L);
            endDatePanel.add(transEndDateT);
            endDatePanel.add(endSpacer2L);
            miscPanel1.add(endDatePanel);
            
            miscPanel1.add(schoolL);

            miscPanel1.add(schoolCB);

            miscPanel1.add(MapDriveL);
            miscPanel1.add(MapDriveT);

            miscPanel2.setBackground(panelbg);
            miscPanel2.setLayout(new GridLayout(2, 2));
            miscPanel2.setBorder(new BevelBorder(BevelBorder.RAISED));
            
            miscPanel2.add(dateRangeAuditB);
            miscPanel2.add(dateRangeSpacerL);
            miscPanel2.add(fileSpacer1);
            miscPanel2.add(fileSpacer2);

            miscPanel3.setBackground(panelbg);
            miscPanel3.setLayout(new BorderLayout());
            miscPanel3.setBorder(new BevelBorder(BevelBorder.RAISED));
            miscButtonPanel = new JPanel(new GridLayout(1, 4));
            miscButtonPanel.setBackground(panelbg);
            miscButtonPanel.add(new JLabel(" "));
            miscButtonPanel.add(miscOKB);
           
            miscButtonPanel.add(miscCancelB);
            miscButtonPanel.add(new JLabel(" "));
            miscPanel3.add(miscButtonPanel, BorderLayout.SOUTH);

            miscPane.setLayout(new BorderLayout());
            miscPane.add(miscPanel1, BorderLayout.NORTH);
            miscPane.add(miscPanel2, BorderLayout.CENTER); 
           
            miscPane.add(miscPanel3, BorderLayout.SOUTH); 
            cal = Calendar.getInstance(TimeZone.getDefault());
            sdf = new SimpleDateFormat("MM/dd/yyyy");
            sdf.setTimeZone(TimeZone.getDefault());

        }; //end if (miscJD == null)


        miscJD.setLocation(180, 5);



        // The saved dates refill the fields. A blank or NO_VALUE entry, which setSetupOptions
        // writes for an empty date, falls back to today's date.
        String myDateFromS = MyFileReader.getValue(setupPATH, "DateFrom");
        if (myDateFromS == null) {
            myDateFromS = "";
        }

        myDateFromS = myDateFromS.trim();
        if (myDateFromS.equals("") | myDateFromS.equals(NO_VALUE)) {

            transStartDateT.setText(MiscFunctions.getTodaysDate());
        } else {
            transStartDateT.setText(myDateFromS);
        }
        
        String myDateToS = MyFileReader.getValue(setupPATH, "DateTo");
        if (myDateToS == null) {
            myDateToS = "";
        }
        myDateToS = myDateToS.trim();
        if (myDateToS.equals("") | myDateToS.equals(NO_VALUE)) {

            transEndDateT.setText(MiscFunctions.getTodaysDate());
        } else {
            transEndDateT.setText(myDateToS);
        }


        // The saved output path is shown as it was stored; a blank entry leaves the field empty
        // until a file is chosen.
        String fileDrivePathS = MyFileReader.getValue(setupPATH, "OutPath");
        if(fileDrivePathS == null) { fileDrivePathS = ""; }
        fileDrivePathS = fileDrivePathS.trim();
        MapDriveT.setText(fileDrivePathS);        
        
        // Any DateRange value other than N, including a missing entry, turns the audit on.
        // setSetupOptions stores Y or N.
        String audDateRangeS = MyFileReader.getValue(setupPATH, "DateRange");
        if(audDateRangeS == null) { audDateRangeS = ""; }
        audDateRangeS = audDateRangeS.trim();
        if(audDateRangeS.equals("N")) {
            dateRangeAuditB.setSelected(false);
        } else {
            dateRangeAuditB.setSelected(true);
        }


        // The rate and hours values are loaded into text fields that are not placed on the dialog.
        // setSetupOptions always stores fixed values for these keys.
        String NDegRateS = MyFileReader.getValue(setupPATH,"NDegRate");
        if(NDegRateS == null) { NDegRateS = ""; }
        NDegRateS = NDegRateS.trim();
        nonDegT.setText(NDegRateS);

        String DegRateS = MyFileReader.getValue(setupPATH, "DegRate");
        if(DegRateS == null) { DegRateS = ""; }
        DegRateS = DegRateS.trim();
        degT.setText(DegRateS);

        String CertDegRateS = MyFileReader.getValue(setupPATH, "CertDegRate");
        if(CertDegRateS == null) { CertDegRateS = ""; }
        CertDegRateS = CertDegRateS.trim();
        certDegT.setText(CertDegRateS);

        String NTeaRateS = MyFileReader.getValue(setupPATH, "NTeaRate");
        if(NTeaRateS == null) { NTeaRateS = ""; }
        NTeaRateS = NTeaRateS.trim();
        nonTeaSubsT.setText(NTeaRateS);

        String hoursDayS = MyFileReader.getValue(setupPATH, "Hours");
        if(hoursDayS == null) { hoursDayS = ""; }
        hoursDayS = hoursDayS.trim();
        hrsInDayT.setText(hoursDayS);
        
        String empClassS = MyFileReader.getValue(setupPATH, "EmpClass");
        if(empClassS == null) { empClassS = ""; }
        empClassS = empClassS.trim();

        // The previous run's OK handler disabled the button, so it is enabled again before the
        // dialog reopens.
        miscOKB.setEnabled(true);
        miscOKB.requestFocus();
        // Blocks here until the modal dialog is disposed; on OK, that is after the whole export
        // and the results dialog have finished.
        miscJD.setVisible(true);

    }                            

    protected void showSaveResultsScreen() {
        // The labels are built only on the first call, so they hold the counts and hashes as they
        // stood then; later calls show the same labels again.
        if (resultsJD == null) {
            numRecordsProcessedL = new PAMSLabel(" Records Processed:       " + ttlTransactionsI);
            // The days hash goes through formatDaysForOutput, so 12.5 shows as 12.50. The hours
            // hash is shown as Java prints the float, so 12.5 shows as 12.5.
            String myOutDayS= formatDaysForOutput(daysHashF);
            daysHashL = new PAMSLabel(" Days hash:       " + myOutDayS);
            
            hoursHashL = new PAMSLabel(" Hours hash:      " + hoursHashF);
            rptErrorsL = new PAMSLabel(" Errors found:    " + ttlErrorsI);
            String outAmtS = "";
            outAmtS += ttlDollarAmtF;
            int decLocI = outAmtS.indexOf(".");
            if(decLocI < 0) {
                outAmtS += ".00";
            } else {
                String remS = "";
                try {
                    remS = outAmtS.substring(decLocI+1, decLocI+3);
                } catch(Exception remEx) {
                    try {
                        remS = outAmtS.substring(decLocI+1, decLocI+2);
                        remS += "0";
                    } catch (Exception remEx2) {
                        remS = "00";
                    }
                        
                }
                if(remS == null) { remS = ""; }
                remS = remS.trim();
                
                outAmtS = outAmtS.substring(0, decLocI+1) + remS;
            }
            
            endJobL = new PAMSLabel("END OF JOB");
            resultsOKB = new JButton("OK");
            resultsOKB.setBorder(new BevelBorder(BevelBorder.RAISED));
            numRecordsProcessedL.setHorizontalAlignment(JLabel.RIGHT);
            daysHashL.setHorizontalAlignment(JLabel.RIGHT);
            hoursHashL.setHorizontalAlignment(JLabel.RIGHT);
            rptErrorsL.setHorizontalAlignment(JLabel.RIGHT);
            endJobL.setHorizontalAlignment(JLabel.CENTER);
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
            resultsOKB.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    resultsJD.dispose();
                }
            });

            resultsPane.add(resultsOKB);
          
        }

        // Fixed position and size, set on every call.
        resultsJD.setLocation(330, 320);
        resultsJD.setSize(new Dimension(200, 250));
        resultsJD.setVisible(true);
    }

    private boolean centralOffice(String schoolNum) {
        // True when '700' occurs anywhere in the trimmed number: '700' and '1700' count, '070'
        // does not. A null number is treated as blank and gives false.
        if(schoolNum == null) { schoolNum = ""; }
        schoolNum = schoolNum.trim();
        int sevenHundI = schoolNum.indexOf("700", 0);
        if(sevenHundI > -1) {
            return true;
        }
        return false;
    }



    boolean validateDates() {
        // Checks both date fields and rewrites them through formatDate and MiscFunctions.makeDate,
        // then requires the start not to be after the end. Any failure shows a message and returns
        // false, and the OK handler stops.
        try {
            String tempDateS = transStartDateT.getText();
            if (tempDateS == null) {
                tempDateS = "";
            }
            tempDateS = tempDateS.trim();
//IF DATE T IS NULL THEN PLACE TODAY'S DATE
            if (tempDateS.equals("")) {
                transStartDateT.setText(todayS);
                tempDateS = todayS;
                myDialog = new showDialog(miscPane,"Start date MUST can not be blank!!!");
                return false;

            } else {
//VALIDATE THAT THE DATE IS ENTERED AS MM/DD/YYYY
                String newStartDateS = "";

                try {
                    // formatDate puts the year first and makeDate's result replaces the field
                    // text. An exception from either means the typed text could not be read as a
                    // date.
                    String formattedDateS = this.formatDate(tempDateS);
                    newStartDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                } catch (Exception datesEx1) {
                    datesEx1.printStackTrace();
                    myDialog = new showDialog(mainPane,"Please re-enter a valid start date using slashes '/'");
                    System.out.println("Exception datesEx1 is: " + datesEx1);
                    return false;
                }

                transStartDateT.setText(newStartDateS);
                // startDateS is taken from the rewritten field, so report titles show the
                // normalised form.
                startDateS = transStartDateT.getText();
                if(startDateS == null) { startDateS = ""; }
                startDateS = startDateS.trim();
            }
            tempDateS = transEndDateT.getText();
            if(tempDateS == null) { tempDateS = ""; }
            tempDateS = tempDateS.trim();
//IF DATE T IS NULL THEN PLACE TODAY'S DATE
            if (tempDateS.equals("")) {
                transEndDateT.setText(todayS);
                tempDateS = todayS;
                myDialog = new showDialog(miscPane,"End date MUST can not be blank!!!");
                return false;
            } else {
//VALIDATE THAT THE DATE IS ENTERED AS MM/DD/YYYY
                String newEndDateS = "";
                try {
                    String formattedDateS = this.formatDate(tempDateS);
                    newEndDateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                } catch (Exception datesEx2) {
                    datesEx2.printStackTrace();
                    myDialog = new showDialog(mainPane,"Please re-enter a valid end date using slashes '/'");
                    System.out.println("Exception datesEx2 is: " + datesEx2);
                    return false;
                }
                transEndDateT.setText(newEndDateS);

                //CHECK THAT START DATE IS BEFORE END DATE
                boolean dateRangeOKB = checkDateRange();
                if(dateRangeOKB == false) { return false; }

                endDateS = transEndDateT.getText();
                if(endDateS == null) { endDateS = ""; }
                endDateS = endDateS.trim();

            }
        } catch(Exception datesEx3) {
            datesEx3.printStackTrace();
            myDialog = new showDialog(mainPane,"Unable to validate dates");
            System.out.println("Exception datesEx3 is: " + datesEx3);
            return false;
        }
        return true;
    }                             
    /**
     * Copies the dialog's values into the my* fields and rewrites the whole options file. The keys
     * written are exactly the ones showMiscScreen reads back.
     */
    public void setSetupOptions(JTextField DateFrom, JTextField DateTo, 
                                JComboBox School, JTextField drivePath, 
                                JTextField NDegRate, JTextField degRate,
                                JTextField certDegRate, JTextField nTeaRate,
                                JTextField hoursDay, JRadioButton dateAudB)
     {
        dateFrom    = DateFrom.getText();
        dateTo      = DateTo.getText(); 
        String schoolS = (String)School.getSelectedItem();
        if(schoolS == null) { schoolS = ""; }
        schoolS = schoolS.trim();
        // Only the school's code, the text before the first space of the combo entry, is kept. The
        // blank all-schools entry gives an empty code.
        school    = getComboBoxCode(schoolS);
        myDrivePathS = drivePath.getText();
        // The audit flag is stored as Y or N, the form showMiscScreen tests for.
        if(dateAudB.isSelected()) {
            myDateRngAudS = "Y";
        } else {
            myDateRngAudS = "N";
        }
        
        myNDegRateS = NDegRate.getText();
        myDegRateS  = degRate.getText();
        myCertDegRateS = certDegRate.getText();
        myNTeaRateS = nTeaRate.getText();
        myHoursDayS = hoursDay.getText();

        if(dateFrom == null || dateFrom.equals("")) { 
            dateFrom = ""; 
        } else {
            dateFrom = dateFrom.trim();
        }
        if(dateTo == null || dateTo.equals("")) { 
            dateTo = ""; 
        } else {
            dateTo = dateTo.trim();
        }
        if(school == null || school.equals("")) { 
            school = ""; 
        } else {
            school = school.trim();
        }
        if(myDrivePathS == null || myDrivePathS.equals("")) { 
            myDrivePathS = ""; 
        } else {
            myDrivePathS = myDrivePathS.trim();
        }

        if(myDateRngAudS == null || myDateRngAudS.equals("")) { 
            myDateRngAudS = ""; 
        } else {
            myDateRngAudS = myDateRngAudS.trim();
        }

        if(myDegLevS == null || myDegLevS.equals("")) { 
            myDegLevS = ""; 
        } else {
            myDegLevS = myDegLevS.trim();
        }

        if(myNDegRateS == null || myNDegRateS.equals("")) { 
            myNDegRateS = ""; 
        } else {
            myNDegRateS = myNDegRateS.trim();
        }

        if(myDegRateS == null || myDegRateS.equals("")) { 
            myDegRateS = ""; 
        } else {
            myDegRateS = myDegRateS.trim();
        }

        if(myCertDegRateS == null || myCertDegRateS.equals("")) { 
            myCertDegRateS = ""; 
        } else {
            myCertDegRateS = myCertDegRateS.trim();
        }

        if(myNTeaRateS == null || myNTeaRateS.equals("")) { 
            myNTeaRateS = ""; 
        } else {
            myNTeaRateS = myNTeaRateS.trim();
        }

        if(myHoursDayS == null || myHoursDayS.equals("")) { 
            myHoursDayS = ""; 
        } else {
            myHoursDayS = myHoursDayS.trim();
        }

        if(myEmpClassS == null || myEmpClassS.equals("")) { 
            myEmpClassS = ""; 
        } else {
            myEmpClassS = myEmpClassS.trim();
        }

        // A missing file is only reported, because FileWriter creates it below.
        File file = new File(setupPATH);
        if (!file.exists()) {
            System.out.println("Could not find setup file named: " + setupPATH);

        }

        try{
            // FileWriter without append truncates the file, so every key must be written in this
            // block or it is lost from the options.
            PrintWriter outFile = new PrintWriter(new FileWriter(file), true);
            // Blank dates are stored as NO_VALUE; on reload, either form gives today's date.
            if (dateFrom != null && !dateFrom.equals("")) {
                outFile.println("DateFrom=" + dateFrom);
            } else {
                outFile.println("DateFrom=" + NO_VALUE);
            }
            if (dateTo != null && !dateTo.equals("")) {
                outFile.println("DateTo=" + dateTo);
            } else {
                outFile.println("DateTo=" + NO_VALUE);
            }
            if (school != null && !school.equals("")) {
                outFile.println("School=" + school);
            } else {
                outFile.println("School=");
            }
            if (myDrivePathS != null && !myDrivePathS.equals("")) {
                outFile.println("OutPath=" + myDrivePathS);
            } else {
                outFile.println("OutPath=");
            }

            if (myDateRngAudS != null && !myDateRngAudS.equals("")) {
                outFile.println("DateRange=" + myDateRngAudS);
            } else {
                outFile.println("DateRange=");
            }


            if (myDegLevS != null && !myDegLevS.equals("")) {
                outFile.println("DegLev=" + myDegLevS);
            } else {
                outFile.println("DegLev=");
            }
            // These five lines are always written with these values, whatever the rate and hours
            // fields contain.
            outFile.println("NDegRate=40.00");
            outFile.println("DegRate=30.00");
            outFile.println("CertDegRate=20.00");
            outFile.println("NTeaRate=10.00");
            outFile.println("Hours=8.00");
            if (myEmpClassS != null && !myEmpClassS.equals("")) {
                outFile.println("EmpClass=" + myEmpClassS);
            } else {
                outFile.println("EmpClass=");
            }

            // A write failure prints a trace and leaves the file as far as it was written.
            outFile.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        
    }

    
    private String getSchoolNumber() {
        String s = "";

        s += schoolNumS;

        if ( MiscFunctions.isEmptyOrNull( s ) ) s = "";

        return s;
    }

    /**
     * Normalises a user date to "yyyy/MM/dd". For example, "05/14/13" becomes "05/14/2013" and
     * then "2013/05/14", "5-14-2013" style dashes become slashes first, and "051413" or "05142013"
     * becomes "2013/05/14". A single-digit month gets a leading zero, so "5/14/2013" becomes
     * "05/14/2013". Values shorter than six characters, or slash values then shorter than eight,
     * are returned unchanged.
     */
    public String formatDate(String date) {
        if ( date == null || "".equals( date.trim() ) ) {
            return "";
        }

        // Anything under six characters cannot hold month, day and year, so it is returned as
        // typed.
        if ( date.length() < 6 ) {
            return date;
        }

        // String.replace changes every dash at once, so the loop body runs once and dashed input
        // is then handled like slashed input.
        if ( date.indexOf( "-" ) != -1 ) {
            while ( date.indexOf( "-" ) != -1 ) {
                date = date.replace( '-', '/' );
            }
        }

        if ( date.indexOf( "/" ) != -1 ) {
            // The zero is added first so that month, day and year sit at fixed positions for the
            // steps below.
            if ( date.indexOf( "/" ) == 1 ) {
                date = "0" + date;
            }
            // After the month and day are two digits each, a two-digit year sits at positions 6-7.
            // A year of 50 or below is put in the 2000s, and one above 50 in the 1900s.
            if ( date.length() < 10 ) {
                if ( date.length() < 8 ) {
                    return date;
                }
              int tint = Functions.atoi(date.substring(6, 8));
              if(tint <= 50) { 
                date = date.substring(0, 6 ) + "20" + date.substring(6, 8);
              } else { 
                date = date.substring(0, 6) + "19" + date.substring( 6, 8 ); 
              }
            }
            // Only month-first text has a slash at position 2. A year-first value, including
            // yyyy-MM-dd after the dash step, skips this and comes back with slashes in its
            // original order.
            if ( "/".equals( date.substring( 2, 3 ) ) ) {
                date = date.substring( 6, 10 ) + "/" + date.substring( 0, 5 );
            }
        } 
        else{
         // Digits only: the first four characters are month and day. Eight characters end in a
         // four-digit year; any other length takes characters 4-5 as a two-digit year with the
         // same pivot at 50.
         String tstr = "";
                        
         if(date.length() == 8){
          tstr = date.substring(4, 8);
         }
         else{
          tstr = date.substring(4, 6);
         }
                        
         int tint = Functions.atoi(tstr);

         
         if(tstr.length() != 4){
          if(tint <= 50) { 
              tstr = "20" + tstr;
          } else { 
              tstr = "19" + tstr;
          }  
         }

         date = tstr + "/" + date.substring(0, 2) + "/" + date.substring(2, 4);
        }

        return date;
    }

    
    
    /**
     * Checks that the start date is before the end date.
     * @return whether the start date is before the end date if dates
     * are not empty.
     */
    public boolean checkDateRange() {
        startDateS = transStartDateT.getText();
        if(startDateS == null) { startDateS = ""; }
        startDateS = startDateS.trim();
        endDateS = transEndDateT.getText();
        if(endDateS == null) { endDateS = ""; }
        endDateS = endDateS.trim() ;
        if(!startDateS.equals("") && !endDateS.equals("")) {
            Date startD = null;
            Date endD = null;
            // java.util.Date's string constructor parses the field text. Text it cannot parse
            // throws IllegalArgumentException, which the try in validateDates catches.
            startD = new Date(startDateS);
            endD = new Date(endDateS);
            // Equal dates pass; only a start after the end is rejected.
            if(startD.after(endD)) {
                myDialog = new showDialog(miscPane,"Start date MUST be earlier (or same day) as end date");
                return false;
            }
        }
        return true;
    }


    void schoolCB_focusLost() {
        try {
            // Keeps userSelSchS in step with the combo so the summary names the chosen school.
            // getTransactions reads the combo directly instead.
            String selSchoolS = (String)schoolCB.getSelectedItem();
            if(selSchoolS == null) { selSchoolS = ""; }
            selSchoolS = selSchoolS.trim();
            String selSchNumS = this.getComboBoxCode(selSchoolS);
            if(selSchNumS == null) { selSchNumS = ""; }
            selSchNumS = selSchNumS.trim();
            userSelSchS = selSchNumS;

        } catch(Exception schEx) {
            schEx.printStackTrace();
            System.out.println("schEx is: " + schEx + " - in 'schoolCB_focusLost'");
        }
    }

    void dateT_focusGained(JTextField dateT, String titleS) {
        try {
            // Alternates on each focus gain. The first gain opens a GetADate seeded with the
            // field's text and title. The next copies that picker's UsersInputDate back through
            // FormatDate and makeDate. A date is therefore copied in only on the gain after the
            // picker was opened.
            if(!enteredGetADate) {
                enteredGetADate = true;
                String usersDateValS = dateT.getText();
                if(usersDateValS == null) { usersDateValS = ""; }
                usersDateValS = usersDateValS.trim();
                newDate = new GetADate(usersDateValS,titleS);
                return;
            } else {
                enteredGetADate = false;
                String dateS = newDate.UsersInputDate;
                if(dateS == null) { dateS = ""; }
                dateT.setText(dateS);
                String tempDateS = dateT.getText().trim();
                if(tempDateS == null) { tempDateS = ""; }
                FormatDate formatDate = new FormatDate(tempDateS);
                String formattedDateS = formatDate.returnFormattedDate;
                dateS = MiscFunctions.makeDate(formattedDateS,"/",11,8,9);
                dateT.setText(dateS);
                return;
            }
        } catch(Exception dateEx) {
            dateEx.printStackTrace();
            System.out.println("dateEx is: " + dateEx + " - in 'dateT_focusGained'");
            System.out.println("Unable to set date using GetADate");
        }
    }


    void dateT_focusLost(JTextField dateT) {

    }

    Vector getSchools() {
        // Returns combo entries 'number - name', ordered by name, from the sponsor table for this
        // district and mySchYrS. Any failure returns the entries gathered so far with a message.
        Vector schoolsV = new Vector(1, 1);
        if(centralOffice(mySchoolS)) {
            schoolsV.addElement(" ");
        }
        
        try {
            String nextSchNumS = "";
            String nextSchNameS = "";
            String queryS = "select spyear, spschool, spname from ";
            queryS += "sponsor where spyear = '" + mySchYrS + "'";
            queryS += " AND spdistrict = '" + schoolDistS +  "'";
            queryS += " order by spname";

            ResultSet resSponsorRdbRS = null;
            try {
                // If the query fails, the returned list holds only the blank entry, if this is a
                // central-office site.
                resSponsorRdbRS = dlink.executeQuery(queryS, false);
            } catch (Exception rsEx) {
                rsEx.printStackTrace();
                myDialog = new showDialog(mainPane,"Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
                System.out.println("queryS is: " + queryS);
                return schoolsV;
            }
            try {
                resSponsorRdbRS.first();
                if (resSponsorRdbRS.first()) {
                    do {
                        nextSchNumS = resSponsorRdbRS.getString("spschool");
                        if(nextSchNumS == null) { nextSchNumS = ""; }
                        nextSchNumS = nextSchNumS.trim();
                        nextSchNameS = resSponsorRdbRS.getString("spname");
                        if(nextSchNameS == null) { nextSchNameS = ""; }
                        nextSchNameS = nextSchNameS.trim();

                        // Rows with a blank number or a blank name are left out.
                        if (!nextSchNumS.equals("") && !nextSchNameS.equals("")) {
                                                        
                            if(!centralOffice(mySchoolS)) {
                                if (nextSchNumS.equals(mySchoolS)) {
                                    schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
                                    // For a non-central site the loop stops at its own school. If
                                    // the sponsor table lacks that school, the box has no entries.
                                    break;
                                }
                            } else {
                                schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
                            }
                                
                        }
                                               
                    } while ( resSponsorRdbRS.next() );
                }
            } catch (Exception processRSEx) {
                processRSEx.printStackTrace();
                myDialog = new showDialog(mainPane,"Unable to get schools for selection.\nContact your system administrator !!!");
                System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
                return schoolsV;
            }
            return schoolsV;
        } catch(Exception e) {
            e.printStackTrace();
            myDialog = new showDialog(mainPane,"Unable to get school numbers.\nContact your system administrator !!!");
            System.out.println("Exception e is: " + e + " in - getSchools");
            return schoolsV;
        }
    }


    /**
     * Attaches a focus listener to the combo's editor component. Under the Metal look and feel it
     * is also attached to the MetalComboBoxButton and the method returns; under another look and
     * feel, or when no such button exists, it is attached to the box itself. With no look and feel
     * reported, only the editor gets it.
     */
    public static void registerComboFocusListener(JComboBox box, FocusListener listener) {
        Component editor = box.getEditor().getEditorComponent();
        editor.addFocusListener(listener);
        LookAndFeel currentLAF = null;
        if((currentLAF = UIManager.getLookAndFeel()) != null){
          if(currentLAF.getID().equals("Metal")){
            Component[] comboComponents = box.getComponents();
            for (int i = 0; i < comboComponents.length; i++){
              // in metal LAF the combo button is represented by javax.swing.plaf.metal.MetalComboBoxButton
              if(comboComponents[i] instanceof MetalComboBoxButton){
                comboComponents[i].addFocusListener(listener);
                return;
              }
            }
          }
          box.addFocusListener(listener);
        }
    }


    public String getComboBoxCode(String comboBoxValueS) {
        // Returns the text before the first space of the trimmed entry, so '012 - North' gives
        // '012'. An entry with no space, including the blank all-schools entry, gives an empty
        // code.
        try {
            if(comboBoxValueS == null) { comboBoxValueS = ""; }
            comboBoxValueS = comboBoxValueS.trim();
            int spcLocI = comboBoxValueS.indexOf(" ",0);
            if(spcLocI > -1) {
                comboBoxValueS = comboBoxValueS.substring(0,spcLocI);
                if(comboBoxValueS == null) { comboBoxValueS = ""; }
                comboBoxValueS = comboBoxValueS.trim();
                return comboBoxValueS;
            } else {
                return "";
            }
        } catch(Exception codesEx) {
            codesEx.printStackTrace();
            System.out.println("codesEx is: " + codesEx + " - in 'getComboBoxCode'");
            System.out.println("returning blank");
            return "";
        }
    }


    class sServicesTableModel extends AbstractTableModel {
        private Object[][] data;
        private Object[] headers;

        public sServicesTableModel(Object[][] d, Object[] head) {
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

        public void setValueAt(Object newVal, int row, int col) {
            data[row][col] = newVal;
        }

        public Class getColumnClass(int col) {
            return Object.class;
        }

        public String getColumnName(int col) {
            if(col == 0) {
                return "From:";
            } else if(col == 1) {
                return "To:";
            } else {
                return null;
            }
        }

        public boolean isCellEditable(int row, int col) {
            if (col == 1) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Loads transactionsRS and empmasterrecsRS for writeToFile. transSelErrB is set when either
     * query throws or finds no rows. An empty transaction set sets the flag but does not return,
     * so the master query still runs.
     */
    void getTransactions() {
        try {
            transSelErrB = false;
            // The fields hold the text validateDates left there, bound as strings against etsdate.
            // Only the start date column is range-checked, so a row is chosen by when it starts.
            String mysDateS = transStartDateT.getText();//loaded in gui
            String myeDateS = transEndDateT.getText();//loaded in gui
            
            String cmbSchoolS = (String)schoolCB.getSelectedItem();
            if(cmbSchoolS == null) { cmbSchoolS = ""; }
            cmbSchoolS = cmbSchoolS.trim();

            // This local shadows the userSelSchS field, which is left unchanged here; the summary
            // reads the field.
            String userSelSchS = getComboBoxCode(cmbSchoolS);
            if(userSelSchS == null) { userSelSchS = ""; }
            userSelSchS = userSelSchS.trim();

            String myEmpClassToSelS = "";
            String queryS = "";             
            queryS = "select etteassn, etstaffid, etsdate, etedate, etsubssn, ";
            queryS += "etsubid, etrcode, etdays, ethrs, etschool, ";
            queryS += "etlname, etfname, etsublname, etsubfname, ";
            queryS += "recnum, etdistrict, etchar0, etchar1, etchar2, etchar3, ";
            queryS += "etdoctor ";
            queryS += "FROM empt0001 ";
            queryS += "WHERE ";
            // queryParamsV holds the bound values in placeholder order, and each is bound with
            // setString at its index plus one.
            Vector queryParamsV = new Vector(1, 1);
            queryS += "etdistrict = ? ";
            queryParamsV.addElement(this.schoolDistS);
            
            // A non-central site is always limited to the chosen school. A central-office site is
            // limited only when a school other than the blank entry or another central-office
            // number is chosen, so blank means every school in the district.
            if(!this.centralOffice(this.mySchoolS)) {
                queryS += " AND etschool = ? "; 
                queryParamsV.addElement(userSelSchS);
            } else {
                if(!userSelSchS.equals("") && !centralOffice(userSelSchS)) {
                    queryS += " AND etschool = ? "; 
                    queryParamsV.addElement(userSelSchS);
                }
            }
            queryS += "and (etsdate >= ? AND etsdate <= ?) ";
            queryParamsV.addElement(mysDateS);
            queryParamsV.addElement(myeDateS);

            // Ordering by staff SSN, staff id, start date, reason, sub SSN and sub id puts
            // identical rows next to each other, as writeToFile's comparison with the previous row
            // needs.
            queryS += "order by etteassn, etstaffid, etsdate, etrcode, etsubssn, etsubid";

            try {
                System.out.println("in method 'getTransactions()' of etAccufundExport");
                System.out.println("query to fetch staff attendance records is:  " + queryS);
                // writeToFile calls first(), last() and getRow() on this result set, which JDBC
                // allows only on a scrollable one.
                PreparedStatement transPS = dlink.prepareStatement(queryS,true);
                for(int pi = 0; pi < queryParamsV.size(); pi++) {
                    transPS.setString(pi + 1, (String)queryParamsV.elementAt(pi));
                }
                transactionsRS = transPS.executeQuery();
            } catch (Exception rsEx) {
                rsEx.printStackTrace();
                myDialog = new showDialog(mainPane,"Unable to execute the query to get the transactions.\nProblem with the query.\nContact your system administrator !!!");
                System.out.println("Exception rsEx is: " + rsEx + " - in 'getTransactions'");
                System.out.println("queryS is: " + queryS);
                transSelErrB = true;
                return;
            }
            try {
                if(transactionsRS == null) {
                    myDialog = new showDialog(mainPane,"No transactions were selected.");
                    transSelErrB = true;
                    return;
                }

                // An empty selection sets the flag but falls through, so the master query below is
                // still run.
                if(!transactionsRS.first() ) {
                    myDialog = new showDialog(mainPane,"No transactions were selected.");
                    transSelErrB = true;
                }
            } catch (Exception processRsEx) {
                processRsEx.printStackTrace();
                myDialog = new showDialog(mainPane,"No transactions were selected.\nPossible problem with the query.\nContact your system administrator !!!");
                System.out.println("In 'getTransactions' - Exception processRsEx is: " + processRsEx);
                System.out.println("In 'getTransactions' - queryS is: " + queryS);
                transSelErrB = true;
            }

            queryS = "";
                     
            // HR mode reads personalinfo for SSN, staff id and record number. Otherwise empsub
            // supplies type code, class, education level, certificate number, SSN and id, limited
            // to rows with no end date. Both are filtered by district only.
            if(usingHRBool == true) {
                queryS = "select pejobclass, pessn, pesid, recnum ";
                queryS += "FROM personalinfo WHERE ";
                queryS += "pedistrict = '" + schoolDistS + "' ";
            } else {
                queryS = "select esempcode, esempclass, esedlevel, esssn, esstaffid, ";
                queryS += "escertno ";
                queryS += "FROM empsub WHERE ";
                queryS += "esdistct = '" + schoolDistS + "' ";
                queryS += "and esempenddate1 is null ";
            }
            
            try {
                System.out.println("EMPLOYEES:  in method 'getTransactions()' of etAccufundExport");
                System.out.println("query to fetch staff attendance records is:  " + queryS);
                if(usingHRBool == false) {
                    empmasterrecsRS = dlink.executeQuery(queryS,usecOfficeBool);
                } else {
                    empmasterrecsRS = dlink.executeQuery(queryS,true);
                }
            } catch (Exception rsEx) {
                rsEx.printStackTrace();
                myDialog = new showDialog(mainPane,"Unable to execute the query to get the master records.\nProblem with the query.\nContact your system administrator !!!",true);
                System.out.println("EMPLOYEES:  Exception rsEx is: " + rsEx + " - in 'getTransactions'");
                System.out.println("queryS is: " + queryS);
                transSelErrB = true;
                return;
            }
            try {
                if(empmasterrecsRS == null) {
                    myDialog = new showDialog(mainPane,"No employee master records were selected.",true);
                    transSelErrB = true;
                    return;
                }
                if(!empmasterrecsRS.first()) {
                    myDialog = new showDialog(mainPane,"No employee master records were selected.");
                    transSelErrB = true;
                }
            } catch (Exception processRsEx) {
                processRsEx.printStackTrace();
                myDialog = new showDialog(mainPane,"No transactions were selected.\nPossible problem with the query.\nContact your system administrator !!!");
                System.out.println("In 'getTransactions' - Exception processRsEx is: " + processRsEx);
                System.out.println("In 'getTransactions' - queryS is: " + queryS);
                transSelErrB = true;
            }
        } catch (Exception transAllEx) {
            transAllEx.printStackTrace(); 
            myDialog = new showDialog(mainPane,"Unable to get the atnd/employee master records.\nError is: \n" + transAllEx.toString());
            System.out.println("Exception transAllEx is: " + transAllEx + " - in 'getTransactions'");
            transSelErrB = true;
        }
    }

    /**
     * Writes one export line per acceptable transaction to the path in MapDriveT and records
     * failing rows for the error report. Each row is checked for error 1 (staff not in master), 2
     * (zero days and hours), 3 (sub not in master), 4 (repeat of the previous row) and, with the
     * audit on, 7. A row is written only when errors 1 to 4 are all clear, and a row whose recnum
     * was already handled is skipped entirely.
     */
    public void writeToFile() { 
     String newpath = MapDriveT.getText();
     String postGresFormattedDateS = "";
     String usersHrsInDayS = hrsInDayT.getText();
     if(usersHrsInDayS == null) { usersHrsInDayS = "0"; }
     usersHrsInDayS = usersHrsInDayS.trim();
     try { 
      // Both result sets are checked again here, and nothing is opened for writing unless each has
      // at least one row.
      if(transactionsRS == null) {   
        System.out.println("transactionsRS is null");
        myDialog = new showDialog(mainPane,"Transaction's result set is empty.\nUnable to create the export file");
        return;
      } else { 
        if(!transactionsRS.first() ) {   
         System.out.println("transactionsRS is null");
         myDialog = new showDialog(mainPane,"Transaction's result set is empty.\nUnable to create the export file");
         return;
        }
      }
     } catch(Exception testtrans) {  
      testtrans.printStackTrace();
      System.out.println("exception testtrans is:  " + testtrans);
      myDialog = new showDialog(mainPane,"Problem checking for transactions.\nUnable to create the export file");
      return; 
     }
      
     try { 
      if(empmasterrecsRS == null) {   
        System.out.println("empmasterrecsRS is empty");
        myDialog = new showDialog(mainPane,"Employee master result set is empty.\nUnable to create the export file");
        return;
      } else { 
        if(!empmasterrecsRS.first() ) {   
         System.out.println("empmasterrecsRS is empty");
         myDialog = new showDialog(mainPane,"Employee master result set is empty.\nUnable to create the export file");
         return;
        }
      }
      } catch(Exception testempmast) {
       testempmast.printStackTrace();
       System.out.println("exception testempmast is:  " + testempmast);
       myDialog = new showDialog(mainPane,"Problem checking for employee master records.\nUnable to create the export file");
       return;
      }
    
     // When MiscFunctions.nullCheck rejects the path, a message is shown and no file is created.
     if(!MiscFunctions.nullCheck(newpath)) {   
      myDialog = new showDialog(mainPane,"ERROR - The path to create the export file is empty.");
      System.out.println("The path is empty.");
      return; 
     }
    
     // v collects the recnum values already handled in this run.
     Vector v = new Vector(1,1);
     String[] columnNames = null; 
     Vector singleRowV = new Vector(1, 1);
     
     try {
      // Fields are written in this order, each by its branch in the column loop; the last,
      // etschool, ends the line. 'name' and 'minute' are not columns of the query but are built
      // from other values.
      columnNames = new String[]{"etteassn",
                                  "name",
                                  "etrcode",
                                  "etsdate",
                                  "etedate",
                                  "etdays" ,
                                  "ethrs",
                                  "etsubssn",
                                  "minute",
                                  "etdoctor",
                                  "etschool"};
      if(columnNames == null) {    
       myDialog = new showDialog(mainPane,"Unable to create export file's headers");
       System.out.println("Returning b/c columnNames is null");
       fileErrorB = true;
       return; 
      }
     } catch(Exception eee) {    
      eee.printStackTrace();
      myDialog = new showDialog(mainPane,"Unable to create export file's headers");
      fileErrorB = true;
      System.out.println(eee); 
      return; 
     }
    
     try{ 
      // FileWriter replaces any existing file at the path; a path whose directory does not exist
      // fails here with a message.
      pw = new PrintWriter(new FileWriter(newpath)); 
     } catch(Exception eee) {   
      eee.printStackTrace();
      myDialog = new showDialog(mainPane,"Path to place export files is NOT found" + "\nPath used > " + newpath);
      fileErrorB = true;
      System.out.println(eee);
      return;
     }
    
     try{
      
      if(transactionsRS == null || !transactionsRS.first() ) {
          myDialog = new showDialog(mainPane,"No transactions were selected for integration !!!");
          System.out.println("Cannot access transactionsRS.first()");
          return;
      } else {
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
          String employeeNameS = "";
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
          String myOutputHrsS = "";
          
          String errssnS = "unk";
          String errstaffidS = "unk";
          String errsdateS = "unk";
          String erredateS = "unk";
          String errfullNameS = "unk";
          String errdaysS = "unk";
          String errhoursS = "unk";
          String errreasonS = "unk";
          String errschoolS = "unk";
          String errSubSsnS = "unk";
          String errSubIdS = "unk";
          String errsFoundS = "";
          String myStaffIdS = "";
          
          // Counts are reset for this run; the hash sums and errorStaffRowsV only grow.
          ttlTransactionsI = 0;
          ttlErrorsI = 0;
          ttlDollarAmtF = 0;
          
          
          float usersHrsInDayF = 0;
          float convertedDaysF = 0;
          
          
          float errdaysF = 0;
          float errhrsF = 0;
          String edLevS = "";
          String certNoS = "";
          ResultSet nameRS = null;
          try{
           // The last row's number is the count of selected transactions. The cursor is then put
           // back on the first row before the loop.
           transactionsRS.last();  
           ttlTransactionsI = transactionsRS.getRow();
          }
          catch(Exception getreccnt){ 
           getreccnt.printStackTrace();
           System.out.println("exception getreccnt is:  " + getreccnt);  
          }
          
          
          //Start at the first transactions record
          try {
              transactionsRS.first();
          } catch(Exception firstEx) {
              firstEx.printStackTrace();
              System.out.println("firstEx is: " + firstEx);
              System.out.println("Unable to go to first record in transaction's list");
              System.out.println("Probably no records were selected");
              return;
          }

          boolean dupRecB = false;
          boolean daysHrsB = false;
          boolean dateRangeB = false;
          boolean backupB = false;
          String getSubInfoQuery = "";
          String getStaffInfoQuery = "";
          String pinforecnumS = "";
          ResultSet transSubRS = null;
          int testEmpClassI = 0;
          int testEmpEdLevI = 0;
          
          //PESTAFF
		  String pselS = "select minute from pestaff where schoolyr=? and personalrec=?";
		  // One prepared minutes lookup by school year and personal record, reused for every row
		  // and closed after the loop.
		  PreparedStatement pPS = dlink.prepareStatement(pselS,true);
          //Go through each transaction, get its current field values, then check
          //each field against the employee master file to make sure they are valid        
          do {
              
              // The per-row flags start cleared. getStaffRSFields then refills the curr fields and
              // ttlDaysF and ttlHoursF from the current row.
              recCntrI++;
              subErrorB = false;
              staffErrorB = false;
              typecodeErrB = false;
              classcodeErrB = false;
              ttlDaysF = 0;
              ttlHoursF = 0;
              
              this.getStaffRSFields(transactionsRS); //gets all values from the transaction record's fields
              //Check to see if ed level is okay - try to convert to an int
              try {
                  testEmpEdLevI = Functions.atoi(this.currEdLevS);
              } catch(Exception levEx) {
                  levEx.printStackTrace();
                  System.out.println("ERROR: invalid education level:  " + this.currEdLevS + " in record #:  " + recCntrI);                       
                  testEmpEdLevI = 0;
              }              
              
              errsFoundS = "";

              staffErrorB = false;
              
              //Check for valid staff ssn and id
              getStaffInfoQuery = "";              
              boolean empfoundB = false;
              queryStaffssnS = "";
              queryStaffidS = "";
              // Error 1: the row's staff SSN and id must both match one master row, and blank
              // values never match. The master is searched from first() for every transaction. In
              // HR mode a match also records the personal record number used later for minutes.
              try {
                  queryStaffssnS = transactionsRS.getString("etteassn");
                  if(queryStaffssnS == null) {queryStaffssnS = ""; }
                  queryStaffssnS = queryStaffssnS.trim();

                  queryStaffidS = transactionsRS.getString("etstaffid");
                  if(queryStaffidS == null) {queryStaffidS = ""; }
                  queryStaffidS = queryStaffidS.trim();

                  //Check to see if the staff ssn and staff id combo are found in the employee master
                  if (usingHRBool == true) {
                    try {
                        if(empmasterrecsRS != null && empmasterrecsRS.first()) {                              
                            do {
                                String tssnS = empmasterrecsRS.getString("pessn");
                                String tidS = empmasterrecsRS.getString("pesid");
                                if(tssnS == null) { tssnS = ""; }
                                tssnS = tssnS.trim();
                                if(tidS == null) { tidS = ""; }
                                tidS = tidS.trim();
                                if(!tssnS.equals("") && tssnS.equals(queryStaffssnS) && !tidS.equals("") && tidS.equals(queryStaffidS)) {
                                  pinforecnumS = empmasterrecsRS.getString("recnum");
							if(pinforecnumS == null) { pinforecnumS = ""; }
                                  pinforecnumS = pinforecnumS.trim();

                                     
                                      empfoundB = true;
                                      break;
                                }
                            } while(empmasterrecsRS.next());
                        } else {
                            empfoundB = false;
                        }
                    } catch(Exception queryCreateEx) {
                        queryCreateEx.printStackTrace();
                        System.out.println("HR Exception queryCreateEx is: " + queryCreateEx);
                        System.out.println("Unable to create the query to validate the staff in 'writetofile'");
                        System.out.println("Unable to get staffssn and staffid from empmasterrecsRS");
                        System.out.println("getStaffInfoQuery is: " + getStaffInfoQuery);
                        staffErrorB = true;
                    }
                  } else {
                    try {
                        if(empmasterrecsRS != null && empmasterrecsRS.first()) {                              
                            do {
                                String tssnS = empmasterrecsRS.getString("esssn");
                                String tidS = empmasterrecsRS.getString("esstaffid");
                                if(tssnS == null) { tssnS = ""; }
                                tssnS = tssnS.trim();
                                if(tidS == null) { tidS = ""; }
                                tidS = tidS.trim();
                                if(!tssnS.equals("") && tssnS.equals(queryStaffssnS) && !tidS.equals("") && tidS.equals(queryStaffidS)) {
                                     currEmpCodeS = empmasterrecsRS.getString("esempcode");
                                     if(currEmpCodeS == null) { currEmpCodeS = ""; }
                                     currEmpCodeS = currEmpCodeS.trim();
                                     currEmpClassS = empmasterrecsRS.getString("esempclass");
                                     if(currEmpClassS == null) { currEmpClassS = ""; }
                                     currEmpClassS = currEmpClassS.trim();
                                     currEdLevS = empmasterrecsRS.getString("esedlevel");
                                     if(currEdLevS == null) { currEdLevS = ""; }
                                     currEdLevS = currEdLevS.trim();
                                     currCertNoS = empmasterrecsRS.getString("escertno");
                                     if(currCertNoS == null) { currCertNoS = ""; }
                                     currCertNoS = currCertNoS.trim();
                                     
                                      empfoundB = true;
                                      break;
                                }
                            } while(empmasterrecsRS.next());
                        } else {
                            empfoundB = false;
                        }
                    } catch(Exception queryCreateEx) {
                        queryCreateEx.printStackTrace();
                        System.out.println("Exception queryCreateEx is: " + queryCreateEx);
                        System.out.println("Unable to create the query to validate the staff in 'writetofile'");
                        System.out.println("Unable to get staffssn and staffid from empmasterrecsRS");
                        System.out.println("getStaffInfoQuery is: " + getStaffInfoQuery);
                        staffErrorB = true;
                    }
                  }//end of if(usingHRBool == true) {
              } catch(Exception innerRSEx) {                          
                  innerRSEx.printStackTrace(); 
                  System.out.println("innerRSEx is: " + innerRSEx);
                  System.out.println("Unable to validate current transaction using getStaffInfoQuery: " + getStaffInfoQuery);
                  staffErrorB = true;
              }
              // Only the search result sets the flag, so an exception during the scan leaves
              // empfoundB false and counts as not found.
              if(empfoundB) {
                  staffErrorB = false;
              } else {
                  staffErrorB = true;
              }              
              //== ERROR 01 ==
              if(staffErrorB) { errsFoundS += "1"; }

              //== ERROR 02 ==
              //Check to see if total days and hours both equal zero
              daysHrsB = false;
              // Error 2: getFloat reads SQL NULL as 0, so a row with no days and no hours is
              // rejected.
              if(this.ttlDaysF == 0.00F && this.ttlHoursF == 0.00F) {
                  System.out.println("ERROR: total days and hours are both zero in record #:  " + recCntrI);
                  daysHrsB = true;
                  errsFoundS += "2";
              }

              //reset variable
              subErrorB = false;
              //Check to see if the subssn and subid combo are found in the employee master
              getSubInfoQuery = "";
              querySubssnS = "";
              querySubidS = "";
              // Error 3 repeats the master search with the sub's SSN and id. A row with no sub
              // recorded has blank values, which never match, so it always gets error 3.
              try {
                 querySubssnS = transactionsRS.getString("etsubssn"); 
                 if(querySubssnS == null) {querySubssnS = ""; } 
                 querySubssnS = querySubssnS.trim(); 

                 querySubidS = transactionsRS.getString("etsubid"); 
                 if(querySubidS == null) {querySubidS = ""; } 
                 querySubidS = querySubidS.trim(); 
                } catch(Exception getquerysubfields) {
                 getquerysubfields.printStackTrace();
                 System.out.println("exception getquerysubfields is:  " + getquerysubfields);
                 querySubssnS = "";
                 querySubidS = "";
                }
              empfoundB = false;
              try {
                  if (usingHRBool == true) {
                    try {
                        if(empmasterrecsRS != null && empmasterrecsRS.first()) {                              
                            do {
                                String tssnS = empmasterrecsRS.getString("pessn");
                                String tidS = empmasterrecsRS.getString("pesid");
                                if(tssnS == null) { tssnS = ""; }
                                tssnS = tssnS.trim();
                                if(tidS == null) { tidS = ""; }
                                tidS = tidS.trim();
                                if(!tssnS.equals("") && tssnS.equals(querySubssnS) && !tidS.equals("") && tidS.equals(querySubidS)) {
                                      empfoundB = true;
                                      break;
                                }
                            } while(empmasterrecsRS.next());
                        } else {
                            empfoundB = false;
                        }
                    } catch(Exception queryCreateEx) {
                        queryCreateEx.printStackTrace();
                        System.out.println("HR Exception queryCreateEx is: " + queryCreateEx);
                        System.out.println("Unable to create the query to validate the sub in 'writetofile'");
                        System.out.println("Unable to get subssn and subid from empmasterrecsRS");
                        System.out.println("getSubInfoQuery is: " + getSubInfoQuery);
                        subErrorB = true;
                    }
                  } else {
                    try {
                        if(empmasterrecsRS != null && empmasterrecsRS.first()) {                              
                            do {
                                String tssnS = empmasterrecsRS.getString("esssn");
                                String tidS = empmasterrecsRS.getString("esstaffid");
                                if(tssnS == null) { tssnS = ""; }
                                tssnS = tssnS.trim();
                                if(tidS == null) { tidS = ""; }
                                tidS = tidS.trim();
                                if(!tssnS.equals("") && tssnS.equals(querySubssnS) && !tidS.equals("") && tidS.equals(querySubidS)) {
                                      empfoundB = true;
                                      break;
                                }
                            } while(empmasterrecsRS.next());
                        } else {
                            empfoundB = false;
                        }
                    } catch(Exception queryCreateEx) {
                        queryCreateEx.printStackTrace();
                        System.out.println("Exception queryCreateEx is: " + queryCreateEx);
                        System.out.println("Unable to create the query to validate the sub in 'writetofile'");
                        System.out.println("Unable to get subssn and subid from empmasterrecsRS");
                        System.out.println("getSubInfoQuery is: " + getSubInfoQuery);
                        subErrorB = true;
                    }
                  }
              } catch(Exception innerRSEx) {                          
                  innerRSEx.printStackTrace(); 
                  System.out.println("innerRSEx is: " + innerRSEx);
                  System.out.println("Unable to validate current transaction using getSubInfoQuery: " + getSubInfoQuery);
                  subErrorB = true;
              }
              if(empfoundB) {
                  subErrorB = false;
              } else {
                  subErrorB = true;
              }
              //== ERROR 03 ==
              if(subErrorB) { errsFoundS += "3"; }

              //== ERROR 04 ==
              //check for duplicate records
              dupRecB = false;
              // Error 4: because the query is ordered on these keys, a row equal to the previous
              // one in staff SSN, id, start date, reason, sub SSN, sub id and school is flagged.
              // The first copy is written, and each later copy is rejected.
              if(lastStaffSsnS.equals(this.currSsnS) &&
                  lastStaffIdS.equals(this.currStaffIdS) &&
                  lastSdateS.equals(this.currSdateS) &&
                  lastRcodeS.equals(this.currRcodeS) &&
                  lastSubSsnS.equals(this.currSubSsnS) &&
                  lastSubIdS.equals(this.currSubIdS) &&
                  lastschnumS.equals(this.schnumS)) {
                  dupRecB = true;
                  
                  errsFoundS += "4";
              }

              //== ERROR 07 ==
              //Check to see if days and the date range show error
              dateRangeB = false;
              // Error 7 only adds a report row; dateRangeB is not part of the write condition in
              // the column loop.
              if(this.dateRangeAuditB.isSelected()) {
                if(this.checkDaysVsDateRange(this.ttlDaysF,this.ttlHoursF) == false) {
                  dateRangeB = true;  
                  errsFoundS += "7";
                }
              }

              // The previous-row keys are updated for every row, rejected or not, so a third copy
              // is compared with the second.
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
              errhoursS = "unk";
              errreasonS = "unk";
              errschoolS = "unk";
              errSubSsnS="unk";
              errSubIdS="unk";
              try {
                  try {
                      errssnS = transactionsRS.getString("etteassn");
                  } catch(Exception ssnEx2) {
                      ssnEx2.printStackTrace();
                      System.out.println("ERROR: unable to get esssn for days comparison for record #: " + recCntrI);
                      errssnS = "unk";
                  }
                  if(errssnS == null) { errssnS = ""; }
                  errssnS = errssnS.trim();

                  errsdateS = transactionsRS.getString("etsdate");
                  if(errsdateS == null) { errsdateS = ""; }
                  errsdateS = errsdateS.trim();
                  try {
                      String formattedDateS = this.formatDate(errsdateS);
                      errsdateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                  } catch (Exception datesEx1) {
                      errsdateS = "invalid";
                  }
                  erredateS = transactionsRS.getString("etedate");
                  if(erredateS == null) { erredateS = ""; }
                  erredateS = erredateS.trim();
                  try {
                      String formattedDateS = this.formatDate(erredateS);
                      erredateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                  } catch (Exception datesEx1) {
                      erredateS = "invalid";
                  }
                  errfullNameS = MiscFunctions.getFormattedName(this.currFnameS, this.currLnameS);
                  if(errfullNameS == null) { errfullNameS = ""; }
                  try {
                      errfullNameS = errfullNameS.substring(0,this.errNameLengthI);
                  } catch(Exception nameEx) { }
                  errfullNameS = errfullNameS.trim();
                  errdaysS = transactionsRS.getString("etdays");
                  if(errdaysS == null) { errdaysS = ""; }
                  errdaysS = errdaysS.trim();
                  errhoursS = transactionsRS.getString("ethrs");
                  if(errhoursS == null) { errhoursS = ""; }
                  errhoursS = errhoursS.trim();
                  errreasonS = transactionsRS.getString("etrcode");
                  if(errreasonS == null) { errreasonS = ""; }
                  errreasonS = errreasonS.trim();
                  errschoolS = transactionsRS.getString("etschool");
                  if(errschoolS == null) { errschoolS = ""; }
                  errschoolS = errschoolS.trim();
              
                  try { //get the staff id
                      myStaffIdS = transactionsRS.getString("etstaffid");
                      errSubIdS = transactionsRS.getString("etsubid");
                      errSubSsnS = transactionsRS.getString("etsubssn");
                  } catch(Exception staffEx) {
                      staffEx.printStackTrace();
                      System.out.println("staffEx is: " + staffEx);
                      System.out.println("Days Comparison - Unable to get STAFFID for error report for days comparison in record #:  " + recCntrI);
                  }
                  if(myStaffIdS == null) { myStaffIdS = ""; }
                  myStaffIdS = myStaffIdS.trim();

                  if(errSubIdS == null) { errSubIdS = ""; }
                  errSubIdS = errSubIdS.trim();
                    
                  if(errSubSsnS == null) { errSubSsnS = ""; }
                  errSubSsnS = errSubSsnS.trim();   

                  errdaysF = Float.valueOf(errdaysS).floatValue();
                  myOutputDayS = this.formatDaysForOutput(errdaysF);
                  errhrsF = Float.valueOf(errhoursS).floatValue();
                  myOutputHrsS = this.formatDaysForOutput(errhrsF); 
              } catch(Exception geterrvalueserr) { 
                  geterrvalueserr.printStackTrace();
                  System.out.println("in 'etAccufundExport.java', exception geterrvalueserr is:  " + geterrvalueserr.toString());
              }
              
	 //shall we write this record to the file?
               String s = ""; 
               // recnum identifies the transaction row. A repeat is skipped with continue, which
               // still goes through next() in the loop condition, so that row is neither written
               // nor reported.
               s = transactionsRS.getString("recnum");
               if(MiscFunctions.nullCheck(s)) { s = s.trim(); }
               if(v.contains(s)) { 
                continue;
               } else {
                v.addElement(s);
               }            
          //------------------------------------------------------------------         
              String tstr = null;
              String empclassS = "";
              // Each branch writes its field only when errors 1 to 4 are clear, so a rejected row
              // writes nothing and no partial line is left in the file.
              for(int ii = 0; ii < columnNames.length; ii++){   
                 if(columnNames[ii].equals("etteassn") || columnNames[ii].equals("etsubssn")) {
                      if(daysHrsB == false && subErrorB == false && dupRecB == false && staffErrorB == false) {
                          // Both SSNs go through truncAppendString at width 9. Only the staff SSN
                          // is then split with dashes, so 123456789 becomes 123-45-6789 and that
                          // field is 11 characters wide in the fixed-width file.
                          tstr = transactionsRS.getString(columnNames[ii]);
                          if(tstr == null) { tstr = ""; }
                          tstr = tstr.trim();
                          tstr = truncAppendString(tstr, 9);
                          //staff ssn is written with dashes outside the comma separated district
                          if(columnNames[ii].equals("etteassn") && !this.schoolDistS.equals(this.stmartindistS) && tstr.length() == 9) {
                              try {
                                  tstr = tstr.substring(0, 3) + "-" + tstr.substring(3, 5) + "-" + tstr.substring(5);
                              } catch(Exception formatssn) {
                                  formatssn.printStackTrace();
                              }
                          }
                          pw.print(tstr);
                      }
                 }
                 else
                  if(columnNames[ii].equals("etsdate")){ 
                      if(daysHrsB == false && subErrorB == false && dupRecB == false && staffErrorB == false) {
                          // Start and end dates are converted from yyyy-MM-dd to yyyyMMdd and
                          // fitted to 8 characters. A value in another form is written as it came,
                          // cut or padded to 8.
                          tstr = convertDateYYYYMMDD(transactionsRS.getString(columnNames[ii])); 
                          if(tstr == null) { tstr = ""; }
                          tstr = tstr.trim();
                          tstr = truncAppendString(tstr, 8);                      
                          pw.print(tstr);
                      }
                  }
                 else      
                  if(columnNames[ii].equals("etedate")) { 
                      if(daysHrsB == false && subErrorB == false && dupRecB == false && staffErrorB == false) {
                          tstr = convertDateYYYYMMDD(transactionsRS.getString(columnNames[ii])); 
                          if(tstr == null) { tstr = ""; }
                          tstr = tstr.trim();
                          tstr = truncAppendString(tstr, 8);                                            
                          pw.print(tstr);
                      }
                  }
                 else
                  if(columnNames[ii].equals("etrcode")) {
                      if(daysHrsB == false && subErrorB == false && dupRecB == false && staffErrorB == false) {
                          String t = transactionsRS.getString("etrcode");
                          if(t == null) { t = ""; }
                          t = t.trim();
                          // The reason code is fitted to two characters.
                          t = truncAppendString(t,2);
                          pw.print(t);
                      }
                  }    
                 else 
                  if(columnNames[ii].equals("name")) {
                      if(daysHrsB == false && subErrorB == false && dupRecB == false && staffErrorB == false) {
                          // The name is last name, a space and first name, from the curr fields,
                          // padded or cut to 26 characters.
                          employeeNameS = "unknown unknown";
                          try{
                              tealnameS = this.currLnameS;
                              if(tealnameS == null) { tealnameS = ""; }
                              tealnameS = tealnameS.trim();
                              teafnameS = this.currFnameS;
                              if(teafnameS == null) { teafnameS = ""; }
                              teafnameS = teafnameS.trim();
                              employeeNameS = tealnameS + " " + teafnameS;
                          } catch(Exception commNameEx) {
                              
                          }
                          if(employeeNameS == null) { employeeNameS = ""; }
                          employeeNameS = employeeNameS.trim();
                          employeeNameS = truncAppendString(employeeNameS, 26);
                          pw.print(employeeNameS);
                      }
                  }
                 else 
                  if(columnNames[ii].equals("etdays")) { 
                      if(daysHrsB == false && subErrorB == false && dupRecB == false && staffErrorB == false) {
                          // Zero days are written literally because they bypass truncAppendString,
                          // which is why the comma district's comma is added here. Nonzero days
                          // become four digits with two implied decimals, so 1.5 gives 0150, and
                          // are added to the days hash.
                          if(this.ttlDaysF == 0) {
                              if(!this.schoolDistS.equals(this.stmartindistS)) {
                                  pw.print("0000");
                              } else {
                                  pw.print("0000,");
                              }
                          } else {
                              String exportdayS = this.formatDaysHrsForExport(this.ttlDaysF);
                              if(exportdayS == null) { exportdayS = ""; }
                              exportdayS = exportdayS.trim();
                              exportdayS = truncAppendString(exportdayS, 4);

                              pw.print(exportdayS);
                              daysHashF += this.ttlDaysF;
                          }

                      }
                  } 
                 else 
                  if(columnNames[ii].equals("ethrs")) {
                      if(daysHrsB == false && subErrorB == false && dupRecB == false && staffErrorB == false) {
                          // Same rules as days; nonzero hours are added to hoursHashF.
                          if(this.ttlHoursF == 0) {
                              if(!this.schoolDistS.equals(this.stmartindistS)) {
                                  pw.print("0000");
                              } else {
                                  pw.print("0000,");
                              }
                          } else {
                              String exporthrsS = this.formatDaysHrsForExport(this.ttlHoursF);
                              if(exporthrsS == null) { exporthrsS = ""; }
                              exporthrsS = this.truncAppendString(exporthrsS, 4);
                              pw.print(exporthrsS);
                              this.hoursHashF += this.ttlHoursF;
                          }
                      }
                  } 
                 else 
                  if(columnNames[ii].equals("esempclass") 
                          || columnNames[ii].equals("esempcode")) { 
                      String colnameS = "";
                      try {
                          colnameS = columnNames[ii];
                      } catch(Exception readcolname) {
                          System.out.println("exception readcolname is:  " + readcolname);
                      }
                      if(colnameS == null) { colnameS = ""; }
                      colnameS = colnameS.trim();
                      if(colnameS.equals("esempclass")) { 
                      //check to see if using hr data
                      if(usingHRBool == true) { 
                          empclassS = "";
                          String mcodeS = "";
                          try {
                              mcodeS = transactionsRS.getString("etchar2");
                          } catch(Exception fetchtranscode) {
                              fetchtranscode.printStackTrace();
                              System.out.println("exception fetchtranscode is:  " + fetchtranscode);
                          }
                          try {
                              empclassS = transactionsRS.getString("etchar3");
                          } catch(Exception fetchtransclass) {
                              fetchtransclass.printStackTrace();
                              System.out.println("exception fetchtransclass is:  " + fetchtransclass);
                          }
                          
			  if(mcodeS == null) { mcodeS = ""; }
                              mcodeS = mcodeS.trim();
                              if(empclassS == null) { empclassS = ""; }
                              empclassS = empclassS.trim();

                              if(mcodeS.length() > 1) 
                                 try{
                                  mcodeS = mcodeS.substring(0, 1);
                                 }catch(Exception getesempcodeerr) { 
                                  getesempcodeerr.printStackTrace();
                                  System.out.println("HR exception getesempcodeerr is:  " + getesempcodeerr);  
                                 }     
                             if (mcodeS.equals("")) {
                                 mcodeS = "X";
                                 typecodeErrB = true;
                             } 
                        
                              //Now add the class
                              try { if(empclassS.equals("")) { classcodeErrB = true; } 
                                    if(empclassS.length() > 2) {
                                        do {
                                           empclassS = empclassS.substring(1,empclassS.length()).trim();
                                        } while(empclassS.length() > 2);
                                    }
                                    if(empclassS.length() < 2) {
                                        do {
                                            empclassS = "0" + empclassS;
                                        } while(empclassS.length() < 2);
                                    }
                              } catch(Exception extEx) { 
                                  extEx.printStackTrace();
                                  System.out.println("Error getting code/class in record #:  " + recCntrI);  
                                  typecodeErrB = true;
                                  classcodeErrB = true;
                              }//end catch      		     
                            
                      } else {//not using hr data
                         String mcodeS = "";
                         String mclassS = "";
                         try {
                             String tStaffssnS = "";
                             String tStaffidS = "";
                             try {
                                 tStaffssnS = transactionsRS.getString("etteassn"); 
                                 if(tStaffssnS == null) {tStaffssnS = ""; } 
                                 tStaffssnS = tStaffssnS.trim(); 

                                 tStaffidS = transactionsRS.getString("etstaffid"); 
                                 if(tStaffidS == null) {tStaffidS = ""; } 
                                 tStaffidS = tStaffidS.trim(); 

                                 if(empmasterrecsRS != null && empmasterrecsRS.first()) {                              
                                     do {
                                         String tssnS = empmasterrecsRS.getString("esssn");
                                         String tidS = empmasterrecsRS.getString("esstaffid");
                                         if(tssnS == null) { tssnS = ""; }
                                        tssnS = tssnS.trim();
                                        if(tidS == null) { tidS = ""; }
                                        tidS = tidS.trim();
                                    
                                        if(!tssnS.equals("") && tssnS.equals(tStaffssnS) && !tidS.equals("") && tidS.equals(tStaffidS)) {
                                            mcodeS = empmasterrecsRS.getString("esempcode");
                                            if(mcodeS == null) { mcodeS = ""; }
                                            mcodeS = mcodeS.trim();
                                            mclassS = empmasterrecsRS.getString("esempclass");
                                            if(mclassS == null) { mclassS = ""; }
                                            mclassS = mclassS.trim();
                                             
                                            break;
                                        }
                                    } while(empmasterrecsRS.next());
                                } 
                            } catch(Exception queryCreateEx) {
                                queryCreateEx.printStackTrace();
                                System.out.println("Exception queryCreateEx is: " + queryCreateEx);
                                System.out.println("Unable to find empcode for ssn:  " + tStaffssnS);
                                 System.out.println("  and staffid:  " + tStaffidS);
                            }
                            if(mcodeS == null) { mcodeS = ""; }
                            mcodeS = mcodeS.trim();

                              if(mcodeS.length() > 1) 
                                 try{
                                  mcodeS = mcodeS.substring(0, 1);
                                 }catch(Exception getesempcodeerr) { 
                                  getesempcodeerr.printStackTrace();
                                  System.out.println("exception getesempcodeerr is:  " + getesempcodeerr);  
                                 }
                              if (mcodeS.equals("")) {
                                  mcodeS = "X";
                                  typecodeErrB = true;
                              }
                               if(mclassS.equals("")) { classcodeErrB = true; }
                              if(mclassS.length() > 2) {
                                    do {
                                           mclassS = mclassS.substring(1,mclassS.length()).trim();
                                        } while(mclassS.length() > 2);
                                    }
                                    if(mclassS.length() < 2) {
                                        do {
                                            mclassS = "0" + mclassS;
                                        } while(mclassS.length() < 2);
                                    }
                              if(mclassS.equals("00")) { classcodeErrB = true; }
                         } catch(Exception extEx) { 
                          extEx.printStackTrace();
                          System.out.println("Error getting esempclass in record #:  " + recCntrI);  
                          System.out.println("error 'extEx' was:  " + extEx.toString());
                          typecodeErrB = true;
                          classcodeErrB = true;

                         }

                      }//end if(usingHRBool == true)
                      }//end of class code check
                      
                  if(typecodeErrB) {
                      //== ERROR 05 ==
                      errsFoundS += "5";
                  }
                  if(classcodeErrB) {
                      //== ERROR 06 ==
                      errsFoundS += "6";
                  }
                      

                  } 
                 else 
                  if(columnNames[ii].equals("minute")) { 
                      // A three-character minutes field, filled only in HR mode when the caller's
                      // school year and the matched personal record number are both known, and
                      // blank otherwise. pinforecnumS is read only for rows whose staff was found,
                      // which is when the error 1 search sets it. A number that will not parse
                      // leaves the field blank.
                      if(daysHrsB == false && subErrorB == false && dupRecB == false && staffErrorB == false) {
                          String minS = "";
						    if(usingHRBool) {
						        try {
						            if(!this.schoolyearS.equals("") && !pinforecnumS.equals("")) {				            				            
						                pPS.setString(1,this.schoolyearS);                
						                pPS.setInt(2,Integer.parseInt(pinforecnumS));                
						                ResultSet pRS = pPS.executeQuery();
						                if(pRS != null && pRS.first()) {	
						                    minS = pRS.getString("minute");
						                }
						                try {
						                    pRS.close();
						                    pRS = null;
						                } catch(Exception e) {
						                    e.printStackTrace();
						                }
								 }
						        } catch(Exception getminutes) {
						            getminutes.printStackTrace();
						        }
						    }
						   if(minS == null) { minS = ""; }
                          minS = minS.trim();
                          minS = truncAppendString(minS,3);                  
                          pw.print(minS);                            
                      }
                  } 
                 else 
                  if(columnNames[ii].equals("etdoctor")) { 
                      if(daysHrsB == false && subErrorB == false && dupRecB == false && staffErrorB == false) {
                          String t = transactionsRS.getString("etdoctor");
                          if(t == null) { t = ""; }
                          t = t.trim();

                          // Any doctor flag other than Y, blank included, is written as N.
                          if(!t.equals("Y")) {
                              t = "N";
                          }
                          t = truncAppendString(t,1);

                          pw.print(t);
                      }
                  } 
                 else 
                  if(columnNames[ii].equals("etschool")) {
                      // The school number is left-padded with zeros to three characters, so 7
                      // becomes 007; a blank stays blank.
                      String schS = transactionsRS.getString("etschool"); 
                      if(schS == null) { schS = ""; }
                      schS = schS.trim();
                        
                      if(!schS.equals("")) {
                          if(schS.length() < 3) {
                              do {
                                  schS = "0" + schS;
                              } while(schS.length() < 3);
                          }
                      }

                      if(daysHrsB == false && subErrorB == false && dupRecB == false && staffErrorB == false) {
                      if(!this.schoolDistS.equals(this.stmartindistS)) {
                          // Printed for every written record, so each written transaction ends a
                          // line in the file.
                          pw.println(schS);
                      } else {
                          // In the comma district, commas are removed from the school. It is the
                          // last field, so no comma follows it.
                          schS = schS.replaceAll(",","");
                          pw.println(schS);
                      }
                      }
                  } 
      
              }

              // Any flag, including error 7 on a row that was written, adds one error-report row
              // and one to ttlErrorsI.
              if(daysHrsB || dateRangeB || subErrorB || dupRecB || staffErrorB || typecodeErrB || classcodeErrB) {
                  //Print error report
                  errssnS = "unk";
                  errsdateS = "unk";
                  erredateS = "unk";
                  errfullNameS = "unk";
                  errdaysS = "unk";
                  errhoursS = "unk";
                  errreasonS = "unk";
                  errschoolS = "unk";
                  errSubSsnS="unk";
                  errSubIdS="unk";
                  try {
                      try {
                          errssnS = transactionsRS.getString("etteassn");
                      } catch(Exception ssnEx2) {
                          ssnEx2.printStackTrace();
                          System.out.println("ERROR: unable to get esssn for days comparison for record #: " + recCntrI);
                          errssnS = "unk";
                      }
                      if(errssnS == null) { errssnS = ""; }
                      errssnS = errssnS.trim();
                            
                      errsdateS = transactionsRS.getString("etsdate");
                      if(errsdateS == null) { errsdateS = ""; }
                      errsdateS = errsdateS.trim();
                      try {
                          String formattedDateS = this.formatDate(errsdateS);
                          errsdateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                      } catch (Exception datesEx1) {
                          errsdateS = "invalid";
                      }
                      erredateS = transactionsRS.getString("etedate");
                      if(erredateS == null) { erredateS = ""; }
                      erredateS = erredateS.trim();
                      try {
                          String formattedDateS = this.formatDate(erredateS);
                          erredateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
                      } catch (Exception datesEx1) {
                          erredateS = "invalid";
                      }
                      errfullNameS = MiscFunctions.getFormattedName(this.currFnameS, this.currLnameS);
                      if(errfullNameS == null) { errfullNameS = ""; }
                      try {
                          // The name is cut to errNameLengthI characters; a shorter name throws
                          // here and is kept whole.
                          errfullNameS = errfullNameS.substring(0,this.errNameLengthI);
                      } catch(Exception nameEx) { }
                      errfullNameS = errfullNameS.trim();
                      errdaysS = transactionsRS.getString("etdays");
                      if(errdaysS == null) { errdaysS = ""; }
                      errdaysS = errdaysS.trim();
                      errhoursS = transactionsRS.getString("ethrs");
                      if(errhoursS == null) { errhoursS = ""; }
                      errhoursS = errhoursS.trim();
                      errreasonS = transactionsRS.getString("etrcode");
                      if(errreasonS == null) { errreasonS = ""; }
                      errreasonS = errreasonS.trim();
                      errschoolS = transactionsRS.getString("etschool");
                      if(errschoolS == null) { errschoolS = ""; }
                      errschoolS = errschoolS.trim();

                      try { //get the staff id
                          myStaffIdS = transactionsRS.getString("etstaffid");
                          errSubIdS = transactionsRS.getString("etsubid");
                          errSubSsnS = transactionsRS.getString("etsubssn");
                      } catch(Exception staffEx) {
                          staffEx.printStackTrace();
                          System.out.println("staffEx is: " + staffEx);
                          System.out.println("Days Comparison - Unable to get STAFFID for error report for days comparison in record #:  " + recCntrI);
                      }
                      if(myStaffIdS == null) { myStaffIdS = ""; }
                      myStaffIdS = myStaffIdS.trim();

                      if(errSubIdS == null) { errSubIdS = ""; }
                      errSubIdS = errSubIdS.trim();
                            
                      if(errSubSsnS == null) { errSubSsnS = ""; }
                      errSubSsnS = errSubSsnS.trim();   
                    
                      //Place the values in a new vector
                      singleRowV = new Vector(1,1);
                      singleRowV.addElement(errfullNameS);
                      singleRowV.addElement(errssnS);
                      singleRowV.addElement(myStaffIdS);
                      singleRowV.addElement(errsdateS);
                      singleRowV.addElement(erredateS);
                      singleRowV.addElement(errreasonS);

                      // Days and hours are shown through formatDaysForOutput, so 1.5 appears as
                      // 01.50. A value that is not a number throws, and the catch below stores the
                      // raw strings so the row is still reported.
                      errdaysF = Float.valueOf(errdaysS).floatValue();
                      myOutputDayS = this.formatDaysForOutput(errdaysF);
                      errhrsF = Float.valueOf(errhoursS).floatValue();
                      myOutputHrsS = this.formatDaysForOutput(errhrsF); 
                            
                      singleRowV.addElement(myOutputDayS);                  
                      singleRowV.addElement(myOutputHrsS);
                      singleRowV.addElement(errSubSsnS);
                      singleRowV.addElement(errSubIdS);
                        
                      singleRowV.add(errschoolS);
                      singleRowV.add(errsFoundS);
                    
                      errorStaffRowsV.addElement(singleRowV);                                          
                      ttlErrorsI++;
                  } catch(Exception storeintegerrvals) { 
                      storeintegerrvals.printStackTrace();
                      System.out.println("in 'etAccufundExport.java', exception storeintegerrvals is:  " + storeintegerrvals.toString());
                      //Place the values in a new vector
                      singleRowV = new Vector(1,1);
                      singleRowV.addElement(errfullNameS);
                      singleRowV.addElement(errssnS);
                      singleRowV.addElement(myStaffIdS);
                      singleRowV.addElement(errsdateS);
                      singleRowV.addElement(erredateS);
                      singleRowV.addElement(errreasonS);


                      singleRowV.addElement(errdaysS);                  
                      singleRowV.addElement(errhoursS);
                      singleRowV.addElement(errSubSsnS);
                      singleRowV.addElement(errSubIdS);

                      singleRowV.add(errschoolS);
                      singleRowV.add(errsFoundS);

                      errorStaffRowsV.addElement(singleRowV);                                          
                      ttlErrorsI++;
                  }
                              
              }
          } while ( transactionsRS.next() );
          // After the last row the minutes statement and the export file are closed.
          try { pPS.close(); pPS = null; } catch(Exception e) { e.printStackTrace(); }
          pw.close();
      }
     } catch(SQLException e) {     
      e.printStackTrace();
      System.out.println("Exception sqlEx is: " + e + " in 'writeToFile'");
     }
    }
 

    /**
     * Gets all the main fields for the current transaction record.
     */
    private void getStaffRSFields(ResultSet myrs) {
        // Every field is cleared first so a failed read leaves blanks and zeros, not the previous
        // row's values.
        currStaffIdS = "";
        currSsnS = "";
        currSchS = "";
        currSdateS  = "";
        currEdateS  = "";
        origSdateS  = "";
        currRcodeS  = "";
        currSubIdS  = "";
        schnumS  = "";
        currSubSsnS  = "";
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
            currStaffIdS  = myrs.getString("etstaffid");
            if(currStaffIdS == null) { currStaffIdS = ""; }
            currStaffIdS = currStaffIdS.trim();            
            currSsnS  = myrs.getString("etteassn"); 
            if(currSsnS == null) { currSsnS = ""; }
            currSsnS = currSsnS.trim();            
            currLnameS  = myrs.getString("etlname");    
            if(currLnameS == null) { currLnameS = ""; }
            currLnameS = currLnameS.trim();            
            currFnameS  = myrs.getString("etfname");    
            if(currFnameS == null) { currFnameS = ""; }
            currFnameS = currFnameS.trim();            
            currSchS  = myrs.getString("etschool");   
            if(currSchS == null) { currSchS = ""; }
            currSchS = currSchS.trim();            
            currSdateS  = myrs.getString("etsdate");    
            if(currSdateS == null) { currSdateS = ""; }
            currSdateS = currSdateS.trim();            
            currEdateS  = myrs.getString("etedate");
            if(currEdateS == null) { currEdateS = ""; }
            currEdateS = currEdateS.trim();            
            //Set the original date
            origSdateS = currSdateS;
            currRcodeS  = myrs.getString("etrcode");   
            if(currRcodeS == null) { currRcodeS = ""; }
            currRcodeS = currRcodeS.trim();            
            currSubIdS  = myrs.getString("etsubid");   
            if(currSubIdS == null) { currSubIdS = ""; }
            currSubIdS = currSubIdS.trim();            
            schnumS  = myrs.getString("etschool");   
            if(schnumS == null) { schnumS = ""; }
            schnumS = schnumS.trim();            
            currSubSsnS  = myrs.getString("etsubssn");   
            if(currSubSsnS == null) { currSubSsnS = ""; }
            currSubSsnS = currSubSsnS.trim();            
            currSubLnameS  = myrs.getString("etsublname");    
            if(currSubLnameS == null) { currSubLnameS = ""; }
            currSubLnameS = currSubLnameS.trim();            
            currSubFnameS  = myrs.getString("etsubfname");    
            if(currSubFnameS == null) { currSubFnameS = ""; }
            currSubFnameS = currSubFnameS.trim();            
            // getFloat returns 0 for SQL NULL, so missing days or hours count as zero. ttlDaysF
            // and ttlHoursF are the values the checks and the export use.
            currDaysF = myrs.getFloat("etdays");
            currDaysS = "";
            currDaysS += currDaysF;
            ttlDaysF = currDaysF;            
            currHoursF = myrs.getFloat("ethrs");
            currHoursS = "";
            currHoursS += currHoursF;
            ttlHoursF = currHoursF;
            String empclassS = "";
            String mclassS = "";
            
            //check to see if pamshr data is used--and if so get the day rate class for that
            //staff member
            if(usingHRBool == true) { 
                mclassS = "";
                try {
                    mclassS = this.transactionsRS.getString("etchar2");
                } catch(Exception fetchtranscode) {
                    fetchtranscode.printStackTrace();
                    System.out.println("exception fetchtranscode is:  " + fetchtranscode);
                }
                try {
                    empclassS = this.transactionsRS.getString("etchar3");
                } catch(Exception fetchtransclass) {
                    fetchtransclass.printStackTrace();
                    System.out.println("exception fetchtransclass is:  " + fetchtransclass);
                }
                if(mclassS == null) { mclassS = ""; }
                mclassS = mclassS.trim();
                if(empclassS == null) { empclassS = ""; }
                empclassS = empclassS.trim();
                         
                //Set the class code
                this.currEmpClassS = empclassS;
                //Set the type code
                this.currEmpCodeS = mclassS;
                this.currEdLevS = "";
                this.currCertNoS = "";
            } else {
                // Otherwise the four master values come from the first master row whose SSN and id
                // match both; with no match they stay blank.
                try {
                    if(empmasterrecsRS != null && empmasterrecsRS.first()) {                              
                        do {
                            //esstaffid, esssn
                            String tssnS = empmasterrecsRS.getString("esssn");
                            String tidS = empmasterrecsRS.getString("esstaffid");
                            if(tssnS == null) { tssnS = ""; }
                            tssnS = tssnS.trim();
                            if(tidS == null) { tidS = ""; }
                            tidS = tidS.trim();
                            
                            if(!tssnS.equals("") && tssnS.equals(this.currSsnS) && !tidS.equals("") && tidS.equals(this.currStaffIdS)) {
                                 this.currEmpCodeS = empmasterrecsRS.getString("esempcode");
                                 if(this.currEmpCodeS == null) { this.currEmpCodeS = ""; }
                                 this.currEmpCodeS = this.currEmpCodeS.trim();
                                 this.currEmpClassS = empmasterrecsRS.getString("esempclass");
                                 if(this.currEmpClassS == null) { this.currEmpClassS = ""; }
                                 this.currEmpClassS = this.currEmpClassS.trim();
                                 this.currEdLevS = empmasterrecsRS.getString("esedlevel");
                                 if(this.currEdLevS == null) { this.currEdLevS = ""; }
                                 this.currEdLevS = this.currEdLevS.trim();
                                 this.currCertNoS = empmasterrecsRS.getString("escertno");
                                 if(this.currCertNoS == null) { this.currCertNoS = ""; }
                                 this.currCertNoS = this.currCertNoS.trim();
                                break;
                            }
                        } while(empmasterrecsRS.next());
                    } 
                } catch(Exception findstaffemperr) {
                    findstaffemperr.printStackTrace();
                    System.out.println("exception findstaffemperr is:  " + findstaffemperr);
                } 
            }
            // A blank education level becomes 00, so the level is never blank after this call.
            if(this.currEdLevS.equals("")) {
                this.currEdLevS = "00";
            }
        } catch(Exception rsEx ) {
            rsEx.printStackTrace();
            System.out.println("Exception rsEx is: " + rsEx + " in - 'getStaffRSFields'");
            System.out.println("Unable to get result info for staff file processing");
            if(myrs == null) {
                System.out.println("The result set passed to this method is null");
            }
        }
    }

    /**
     * Checks whether the transaction's days match the number of school days
     * in its date range (hourly transactions always pass).
     */
    boolean checkDaysVsDateRange(float myUsersDaysF, float myUsersHoursF) {
        try {
            String startDayS = "";
            String endDayS = "";
            //If this is an hourly sub, exit the method
            if(myUsersHoursF != 0) { return true; }
            
            if(transactionsRS == null) {
                System.out.println("Result Set is null - can not get dates in 'checkDaysVsDateRange'");
                return false;
            }
            // currSdateS and currEdateS go through MiscFunctions.parseDate. getNumDaysInRange
            // reads the results by position as MM/dd/yyyy and gives 0 days for anything not 10
            // characters long.
            startDayS = MiscFunctions.parseDate(this.currSdateS, 9);
            endDayS = MiscFunctions.parseDate(this.currEdateS, 9);
            
            int numDaysI = getNumDaysInRange(startDayS,endDayS);

            float numDateRangeDaysF = (float)0.00;
            String numDaysS = "";
            numDaysS += numDaysI;
            numDateRangeDaysF = Float.valueOf(numDaysS).floatValue();

            //Check for a single day where the value is within range
            if (numDateRangeDaysF == 1 && myUsersDaysF > 0 && myUsersDaysF <= 1) {
                    return true;
            }
            // Otherwise the days may be up to 0.99 below the school-day count. With 3 school days,
            // 3 and 2.5 pass, while 2 (difference 1) and 4 (above the count) fail.
            if(numDateRangeDaysF == myUsersDaysF) {
                return true;
            } else {
                float diffF = numDateRangeDaysF - myUsersDaysF;                
                if(diffF >= 0 && diffF <= .99f) {
                    return true;
                }
            }
            return false;
        } catch(Exception dateEx) {
            dateEx.printStackTrace();
            System.out.println("dateEx is: " + dateEx + " - in 'checkDaysVsDateRange'");
            return false;
        }
    }

    /**
     * Gets the number of days in a date range, not counting holidays or weekends.
     */
    int getNumDaysInRange(String startDayS, String endDayS) {
        if(startDayS == null) { startDayS = ""; }
        startDayS = startDayS.trim();
        if(endDayS == null) { endDayS = ""; }
        endDayS = endDayS.trim();
        int numDaysI = 0;
        // Month is read from positions 0-1, day from 3-4 and year from 6-9. GregorianCalendar
        // months are zero-based, hence the minus one.
        if(startDayS.length() == 10) {
            String myStartYearS = startDayS.substring(6,10);
            String myStartMonthS = startDayS.substring(0,2);
            String myStartDayS = startDayS.substring(3,5);
            int myStartYear = Functions.atoi(myStartYearS);
            int myStartMonth = Functions.atoi(myStartMonthS);
            int myStartDay = Functions.atoi(myStartDayS);
            GregorianCalendar startGC = new GregorianCalendar(myStartYear,myStartMonth-1,myStartDay);
            //Now get the end date
            if(endDayS.length() == 10) {
                String myendYearS = endDayS.substring(6,10);
                String myendMonthS = endDayS.substring(0,2);
                String myendDayS = endDayS.substring(3,5);
                int myendYear = Functions.atoi(myendYearS);
                int myendMonth = Functions.atoi(myendMonthS);
                int myendDay = Functions.atoi(myendDayS);
                GregorianCalendar endGC = new GregorianCalendar(myendYear,myendMonth-1,myendDay);
                
                //Count the days in the range, skipping holidays and weekends
                numDaysI = 1;
                // The count starts at 1, and each date from the start up to the day before the end
                // adds 1 unless it is a holiday or weekend. A Monday-to-Wednesday range with no
                // holidays counts 1 + 2 = 3.
                if(!startDayS.equals(endDayS)) { //do not loop if equal
                    String tempDateS = "";
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                    while (startGC.before(endGC)) {
                        tempDateS = sdf.format(startGC.getTime());
                        tempDateS = tempDateS.trim();
                        if(this.checkDateForHoliday(tempDateS) == false && this.checkDateForWeekEnd(tempDateS) == false) {
                            numDaysI++;
                        }
                        startGC.add(Calendar.DATE, 1);
                    }
                } else {
                    //check the single day for a holiday
                    if(checkDateForHoliday(startDayS) || checkDateForWeekEnd(startDayS)) {
                        numDaysI--; 
                    }
                }
                
                return numDaysI;
            } else {
                return numDaysI;
            }
        } else {
            // If either date is not 10 characters long, the result is 0.
            return numDaysI;
        }
    }

    /**
     * Returns true if a date is set as a calendar holiday.
     */
    boolean checkDateForHoliday(String myDateS) {
       try {
           // A date counts as a holiday when any calendar row spans it, is not one of the five
           // excluded types, belongs to this site, site 700 or no site, and to this district or
           // none. When GetCurrYear supplies a year, the row must also be for that year. This is
           // one query per date checked, and the date is compared with clstart and clend as text.
           String calSQL = "select distinct clyear, clschool, clstart, clend, cltype from calendar WHERE ";
           
           if(myDateS == null) {myDateS = "";}
           myDateS = myDateS.trim();
           calSQL += "(clstart <= '" + myDateS + "' and clend >= '" + myDateS + "') ";

           calSQL += "AND cltype <> '10' and cltype <> '40' and cltype <> '60' and cltype <> '20' and cltype <> '50' ";
           calSQL += "AND (clschool = '" + this.schoolNumS + "' or clschool = '700' or ";
           calSQL += "clschool = '' or clschool is null) ";
           calSQL += " AND (cldistrict = '" + this.schoolDistS + "' or " +
                              "cldistrict is null or cldistrict='') ";
           
           try{
                 GetCurrYear gc = new GetCurrYear();
                 String myYear = gc.getDate();
                 gc = null;
                 if(myYear == null) { myYear = ""; }
                 myYear = myYear.trim();
                 if(!myYear.equals("") && myYear != null) {
                     calSQL += "AND clyear = '" + myYear + "' ";
                 }
             }catch(Exception yearEx) {

            }
           calSQL += "ORDER BY clschool, clstart, clend";
           ResultSet calendarRS = null;

           try {
               calendarRS = this.dlink.executeQuery(calSQL,false);
           } catch(Exception rsEx2) {
               rsEx2.printStackTrace();
               System.out.println("Exception in 'getCalendarValues' is: " + rsEx2 + " result set error");
               System.out.println("calSQL is: " + calSQL + " --- in 'getCalendarValues'");
               // A failed query or a failed move to the first row returns false, so the day is
               // counted as a school day.
               return false;
           }
           try {
               calendarRS.first();
           } catch(Exception rsEx) {
               rsEx.printStackTrace();
               System.out.println("Exception is: " + rsEx);
               return false;
           }
           if(calendarRS.first()) {
               try {
                   calendarRS.close();
               } catch(Exception e) {
               }
               return true;
           }
           
           try {
               calendarRS.close();
           } catch(Exception e2) {
           }
       } catch(Exception calEx) {
           calEx.printStackTrace();
           System.out.println("calEx is: " + calEx + " - in 'getCalendarValues' in 'EmpSubPost'");
       }
        return false;
    }

    /**
     * Returns true if the date falls on a Saturday or Sunday.
     */
    boolean checkDateForWeekEnd(String myDateS) {
        boolean onWeekEndB = false;
        try {
            if(myDateS == null) { myDateS = ""; }
            myDateS = myDateS.trim();
            // A date createDate cannot read gives null; the get call then throws, and the catch
            // reports the day as not a weekend.
            Calendar calDate = this.createDate(myDateS);
            int dayOfWeekI = calDate.get(Calendar.DAY_OF_WEEK);
            //Check for SUNDAY DAY_OF_WEEK = 1
            //        SATURDAY DAY_OF_WEEK = 7
            if(dayOfWeekI == 1 || dayOfWeekI == 7) { //day happens to fall on sat or sun
                onWeekEndB = true;
            }
        } catch(Exception holEx) {
            holEx.printStackTrace();
            System.out.println("In checkDateForWeekEnd - holEx is:  " + holEx);
            System.out.println("Unable to determine if date:  " + myDateS + " falls on a Saturday or Sunday.");
        }
        return onWeekEndB;
    }

    /**
     * Returns the passed-in string as a java.util.Calendar Object
     */
    public Calendar createDate(String myDate) {
       // Blank text gives null. Text too short for the fixed positions throws inside the try and
       // also gives null after printing a message.
       GregorianCalendar returnDate = null;
       try {
           if(myDate.equals("")) { return null; }
           String myYearS = myDate.substring(6,10);
           String myMonthS = myDate.substring(0,2);
           String myDayS = myDate.substring(3,5);
           int myYear = Functions.atoi(myYearS);
           int myMonth = Functions.atoi(myMonthS);
           int myDay = Functions.atoi(myDayS);

           returnDate = new GregorianCalendar(myYear,myMonth-1,myDay);
           return returnDate;
        } catch(Exception dateEx) {
            dateEx.printStackTrace();
            System.out.println("dateEx is: " + dateEx + " in createDate");
            System.out.println("Unable to create a date for date:  " + myDate + ".\nContact PAMS");
            return null;
        }

    }

    /**
     * Converts the date from format YYYY-MM-DD to YYYYMMDD.
     */

    String convertDateYYYYMMDD(String recsDateS) {
        // Only a 10-character value with two hyphens is converted: the year from positions 0-3,
        // and the month and day from around the hyphens. Anything else comes back trimmed and
        // unchanged, and blank gives blank.
        String newDateS = "";
        try {
            if(recsDateS == null) { recsDateS = ""; }
            recsDateS = recsDateS.trim();
            if(recsDateS.equals("")) { return newDateS; }

            int inDateI = recsDateS.length();
            //Make sure the date is 10 digits long
            if(inDateI != 10) { return recsDateS; }

            //Parse out the date
            int firstHyphLocI = recsDateS.indexOf("-",0);
            if(firstHyphLocI < 0) { return recsDateS; }
            int secHyphLocI = recsDateS.indexOf("-",firstHyphLocI+1);
            if(secHyphLocI < 0) { return recsDateS; }

            //At this point we have located both hyphens and can parse the date out
            String yrS = "",monthS = "", dayS = "";
            try {
                yrS = recsDateS.substring(0,4);
                monthS = recsDateS.substring(firstHyphLocI+1,secHyphLocI);
                dayS = recsDateS.substring(secHyphLocI+1,10);
            } catch(Exception parseEx) {
                return recsDateS;
            }

            newDateS = yrS + monthS + dayS;

            return newDateS;
        } catch(Exception dateConvEx) {
            dateConvEx.printStackTrace();
            System.out.println("Exception dateConvEx is: " + dateConvEx + " in 'convertDateYYYYMMDD'");
            System.out.println("Unable to convert the date: " + recsDateS + " in 'convertDateYYYYMMDD'");
            return newDateS;
        }
    }


    /**
     * Calculates and sets the running total of the employee's pay if the record was selected for
     * output.
     */
    void addPayToTotalPay() {
        try {
            if(ttlDaysF == 0 && ttlHoursF == 0) { return; }
            float myConvertedDaysF = ttlDaysF;
            float usersHrsInDayF = 0;
            String usersHrsInDayS = hrsInDayT.getText();
            if(usersHrsInDayS == null) { usersHrsInDayS = ""; }
            usersHrsInDayS = usersHrsInDayS.trim();
            try {
                usersHrsInDayF = Float.valueOf(usersHrsInDayS).floatValue();
            } catch(Exception getHrsEx) {
                getHrsEx.printStackTrace();
                System.out.println("Unable to convert hours in day: " + usersHrsInDayS + " to a float");
                System.out.println("Setting hours in day to 0");
                usersHrsInDayF = 0;
            }
            //If days is zero, but hours is greater than zero, then convert the hours to days
            if(myConvertedDaysF == 0) {
                try {
                    myConvertedDaysF = ttlHoursF / usersHrsInDayF;
                } catch(Exception convertDaysEx) {
                    convertDaysEx.printStackTrace();
                    System.out.println("Unable to convert hours to days for ssn: " + this.currSsnS);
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
            try {
                edLevI = Functions.atoi(this.currEdLevS);
                if(edLevI > 7 && this.currCertNoS.equals("")) { //degree and no cert
                    degreedB = true;
                } else if(edLevI > 7 && !this.currCertNoS.equals("")) { //degree and is cert
                    certdegreedB = true;
                }  else if(edLevI <= 7) { //no degree
                      nondegreedB = true;
                }
            } catch(Exception edLevEx) {
                edLevEx.printStackTrace();
                System.out.println("Exception edLevEx is: " + edLevEx);
                System.out.println("Unable to convert ed level for ssn: " + this.currSsnS + " to calculate pay rate");
                System.out.println("Unable to determine the education level for ssn: " + this.currSsnS);
                return;
            }
            
            //Select what is being paid for: teacher or sub
            if(myEmpClassS == null) { myEmpClassS = ""; }
            myEmpClassS = myEmpClassS.trim();
            int emplEmpClassI = Functions.atoi(this.currEmpClassS);
            float payAmtF = 0;

            float payRateF = 0;
            if((myEmpClassS.equals("L") && emplEmpClassI <= 50) || (myEmpClassS.equals("G") && emplEmpClassI > 50)) {
                if(degreedB) { //degree, no certificate
                    payRateF = Float.valueOf(this.myDegRateS).floatValue();
                } else if(nondegreedB) { //no degree
                    payRateF = Float.valueOf(this.myNDegRateS).floatValue();
                } else if(certdegreedB) {
                    payRateF = Float.valueOf(this.myCertDegRateS).floatValue();
                }
            } else {
                payRateF = Float.valueOf(this.myNTeaRateS).floatValue();
            }

            payAmtF = myConvertedDaysF * payRateF;

            try {
                ttlDollarAmtF += payAmtF;
            } catch(Exception detEx) {
                detEx.printStackTrace();
                System.out.println("Exception detEx is: " + detEx + " - in 'addPayToTotalPay'");
                System.out.println("A record's pay was not added to total pay - unable to get setup screen's empclass");
            }
        } catch(Exception payEx) {
            payEx.printStackTrace();
            System.out.println("Exception payEx is: " + payEx);
            System.out.println("A record's pay was not added to total pay");
        }
    }

    /**
     * Adds ".00" to the end of a text field's value if it has no decimal point.
     * Returns false if the field is empty, otherwise true.
     */
    boolean fixAmtWithDecimal(JTextField myTextFieldT) {
        try {
            String textValS = myTextFieldT.getText();
            if(textValS == null) { textValS = ""; }
            textValS = textValS.trim();
            if(textValS.equals("")) { return false; } //wait for value
            int decLocI = textValS.indexOf(".");
            if(decLocI < 0) { //add a decimal if there is none
                textValS += ".00";
                myTextFieldT.setText(textValS);
            }
        } catch(Exception decimalEx) {

        }
        return true;
    }

    /**
     * Sets the selected value in the combo box based on a matching code
     * value.
     */
    void SetComboBoxSelectedValueValue(JComboBox myComboB, String codeS, String boxTypeS) {
        // The selection is cleared first, so a code with no match leaves nothing selected. Items
        // are compared by getComboBoxCode, so a blank code selects the blank all-schools entry.
        try {
            if(codeS == null) { codeS = ""; }
            codeS = codeS.trim();
            if(boxTypeS == null) { boxTypeS = "Unknown"; }
            boxTypeS = boxTypeS.trim();
            int currLineI = 0;
            int comboBoxSizeI = 0;
            comboBoxSizeI = myComboB.getItemCount();
            String wholeLineS = "";
            String comboCodeS = "";
            myComboB.setSelectedIndex(-1);
            do {
                wholeLineS = (String)myComboB.getItemAt(currLineI);
                if(wholeLineS == null) { wholeLineS = ""; }
                wholeLineS = wholeLineS.trim();
                comboCodeS = this.getComboBoxCode(wholeLineS);
                if(comboCodeS == null) { comboCodeS = ""; }
                comboCodeS = comboCodeS.trim();
                if(comboCodeS.equals(codeS)) {
                    myComboB.setSelectedIndex(currLineI);
                    break;
                }
               currLineI++;
            } while(currLineI < comboBoxSizeI);


       } catch(Exception comboEx) {
           comboEx.printStackTrace();
           if(this.miscJD != null) {
               myDialog = new showDialog(miscJD.getContentPane(),"Unable to set combo box codes for box: " + boxTypeS);
           } else {
               myDialog = new showDialog(mainPane,"Unable to set combo box codes for box: " + boxTypeS);
           }
       }
    }
        
    
    /**
     * Formats a float number with decimal points so that it
     * has 00s added to the end if needed and leading zeros
     * added to total 5 characters.  Returns a blank if
     * a parsing error occurs.
     */
    String formatDaysForOutput(float myTtlDaysF) {
        // For example, 1.5 prints as '1.5', gains a second decimal to '1.50' and a leading zero to
        // '01.50'. 12.25 stays '12.25'. Extra decimals are cut, so 0.125 gives '00.12'.
        String outAmtS = "";
        try {
            outAmtS += myTtlDaysF;
        } catch(Exception storeEx) {
            storeEx.printStackTrace();
            System.out.println("Unable to convert this amount to a string: " + myTtlDaysF + " - returning 'unk' in method 'formatDaysForOutput'");
            return "unk";
        }
        try {
            int decLocI = outAmtS.indexOf(".");
            if(decLocI < 0) {
                outAmtS += ".00";
            } else {
                String remS = "";
                try {
                    remS = outAmtS.substring(decLocI+1, decLocI+3);
                } catch(Exception remEx2) {
                    try {
                        remS = outAmtS.substring(decLocI+1, decLocI+2);
                        remS += "0";
                    } catch (Exception remEx3) {
                        remS = "00";
                    }

                }
                if(remS == null) { remS = ""; }
                remS = remS.trim();

                outAmtS = outAmtS.substring(0, decLocI+1) + remS;
            }
        } catch(Exception formatDayAllEx) {
           return "";
        }
        
        if(outAmtS == null) { outAmtS = "00.00"; }
        outAmtS = outAmtS.trim();
        if(outAmtS.length() < 5) {
            do {
                outAmtS = "0" + outAmtS;
            } while(outAmtS.length() < 5);
        }

        return outAmtS;
    }

    
    /**
     * Formats a float number so that it can be used for an export file;
     * the decimal point is removed, two decimal digits are kept, and the
     * result is padded or truncated to 4 digits.
     */
    String formatDaysHrsForExport(float floatvalF) {
        // Zero or negative gives 0000. Otherwise two decimals are kept and the point is dropped:
        // 1.5 gives '150' and then '0150', 0.25 gives '025' and then '0025', and 12.5 gives
        // '1250'.
        if(floatvalF <= 0) { 
            return "0000";
        }
                
        String outAmtS = "";
        try {        
            outAmtS = String.valueOf(floatvalF);
        } catch(Exception storeEx) {
            storeEx.printStackTrace();
            System.out.println("Unable to convert this amount to a string: " + floatvalF + " - returning '0000' in method 'formatDaysHrsForExport'");
            return "0000";
        }
        if(outAmtS == null) { outAmtS = ""; }
        outAmtS = outAmtS.trim();
        if(outAmtS.equals("0") || outAmtS.equals("")) {
            return "0000";
        }
        
        try {
            int decLocI = outAmtS.indexOf(".");
            if(decLocI > -1) { //a number follows a decimal
                String remS = "";
                try {
                    remS = outAmtS.substring(decLocI + 1,outAmtS.length());

                } catch(Exception parserem) { }
                if(remS == null) { remS = ""; }
                //If greater than 2 or less than two, adjust as necessary
                if(remS.length() > 2) {
                    remS = remS.substring(0,2);
                } else if(remS.length() < 2) {
                    do {
                        remS += "0";
                    } while(remS.length() < 2);
                }
                outAmtS = outAmtS.substring(0,decLocI) + remS;

                if(outAmtS.length() < 4) {
                    do {
                        outAmtS = "0" + outAmtS;
                    } while(outAmtS.length() < 4);
                } else if(outAmtS.length() > 4) {
                    try {
                        outAmtS = outAmtS.substring(0,4);
                    } catch(Exception trunamt) {  }
                }


            } else if(outAmtS.length() == 1 ) {
                outAmtS = "0" + outAmtS + "00";
            }
        } catch(Exception formatAllEx) {
            return "";
        }
        if(outAmtS == null || outAmtS.equals("")) {
            outAmtS = "0000";
        }

        outAmtS = outAmtS.trim();

        //Add additional zero or 00 on the end if ttl is less than 4 in length
        try {
            if(outAmtS.length() == 2) {
                outAmtS = outAmtS + "00";
            } else if(outAmtS.length() == 3) {
                outAmtS = outAmtS + "0";
            } else if(outAmtS.length() > 4) {
                try {
                    outAmtS = outAmtS.substring(0,4);
                } catch(Exception trunamt) {  }
            }
        } catch(Exception addzeros) {
                 addzeros.printStackTrace();
        }
        if(outAmtS.length() < 4) {
            do {
                outAmtS = "0" + outAmtS;
            } while(outAmtS.length() < 4);
        }                        

        return outAmtS;
    }

    /**
     * Pads a string with trailing spaces up to the asked length and
     * truncates longer strings.  For the comma separated district,
     * removes any commas from the value and appends one comma instead.
     */
    String truncAppendString(String instrS, int lengthI) {
        // Outside the comma district, ('AB', 4) gives 'AB  ' and ('ABCDEF', 4) gives 'ABCD'. In
        // it, ('A,B', 4) gives 'AB,' whatever the length asked for. A length below 1 gives an
        // empty string only outside the comma district.
        try {
            if(instrS == null) { instrS = ""; }
            instrS = instrS.trim();
            if(!this.schoolDistS.equals(this.stmartindistS)) {             
                if(lengthI < 1) { return ""; }
                if(instrS.length() < lengthI) {
                    do {
                        instrS += " ";
                    } while(instrS.length() < lengthI);
                } else if(instrS.length() > lengthI) {
                    try {
                        instrS = instrS.substring(0,lengthI);
                    } catch(Exception truncstr) { }
                }
            } else {
                instrS = instrS.replaceAll(",","");
                instrS += ",";
            }
        } catch(Exception truncappstr) {
            truncappstr.printStackTrace();
        }
        
        return instrS;
    }
    //Returns the version number
    String getVersion() {
        // Shown in the options dialog's title.
        return "v12.05.13.1 MLM";
    }


}//end etAccufundExport.java
