package pams.personnel;

import java.awt.BorderLayout;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Vector;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.ComboMenuBar;
import pams.misc.TableSorter;
import pams.misc.miscSetUpObject;
import pams.misc.miscTableHide;
import pams.misc.stButton;

/**
 * Imports one PEP flat file into the HR tables, salary fields only, and shows the affected people
 * in a sortable table. Parsed fields are held in instance fields, so one instance processes one
 * record at a time.
 */
public class pepToPamSalaryOnly
{
    /**
     * Settings for this screen are read from and saved to the file named here.
     */
    private miscSetUpObject setup_obj = new miscSetUpObject("jpams/pepToPamSalaryOnly.txt");
    
    private SetupDialog setupDlg = null;
    private MessagesDialog messagesDlg = null;
    
    private String sessionYr = "";
    private String schoolYr = "";
    private String PEPFile = "";
    
    private JPanel resultPanel = new JPanel(new BorderLayout());
    private JPanel infoPanel = new JPanel();
    private JPanel buttonPanel = new JPanel();
    private pams.misc.ComboMenuBar hideColBTN;
    
    private stButton printBTN = new stButton("Print");
    private stButton messagesBTN = new stButton("Messages");
    private stButton setupBTN = new stButton("Setup");
    private stButton closeBTN = new stButton("Quit");
    
    private miscTableHide dataTableModel;
    private TableSorter dataTableSorter = new TableSorter();
    private JTable dataTable = new JTable();
    private JScrollPane dataTableSP = new JScrollPane();
    private JLabel yearLBL = new JLabel("Year: ", JLabel.RIGHT);
    private JLabel yearLBLS = new JLabel("Year: ", JLabel.RIGHT);
    private JLabel yearJLbl = new JLabel();
    private JLabel PEPFileLbl = new JLabel("PEP File: ", JLabel.RIGHT);
    private JLabel PEPFileLblS = new JLabel("PEP File: ", JLabel.RIGHT);
    private JLabel PEPFileJLbl = new JLabel();
    
    private Thread qt;
    
    /**
     * The column order here is the order of values in every row added to the table model, so any
     * change must also change how rows are built.
     */
    private String[] colsArray = {"Last Name","First Name","Middle Name","SSN","Site","Obj/Func","Action Taken"};
    /**
     * Copied into a new list so that hiding or adding columns cannot write through to colsArray.
     */
    private Vector colNames = new Vector(new ArrayList(Arrays.asList(colsArray)));
    private TableColumn column;
    private DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
    
    /**
     * Collects SSNs that were added to HR during this run, so a later line for the same person is
     * not inserted a second time.
     */
    private Vector ssnAddedToHRV = new Vector();
    private Vector contractFoundInPEPV = new Vector();
    
    /**
     * One entry per flat-file line, filled before parsing begins.
     */
    private Vector dataV = new Vector(); //Use to house the flatfile pull
    private Vector errorV = new Vector(); //Use to house the all lines that are in error
    /**
     * Initial capacity 1 and increment 1, so the vector grows by one slot for each field length
     * added.
     */
    private Vector colsV = new Vector(1,1); //Use to house the field lengths
    
    private String ssnS = "";
    private String recnum;
    private String pesid;
    private String firstname;
    private String middlename;
    private String lastname;
    private String gensuffix;
    private String employeestatuscode;
    private String retiree;
    private String retire;
    private String highestedu;
    private String race1;
    private String sex;
    private String certtype;
    private String certno;
    private String certsuffix;
    private String certexcept;
    private String hqarea;
    private String expyr;
    private String sabbatical;
    private String pip;
    private String totalsalary;
    private String salaryreductcode;
    private String emptype;
    private String contractday;
    private String minute;
    
    /**
     * The line* fields hold the value parsed from the current PEP line. The unprefixed fields
     * above hold the value stored in HR for the same person, so the two sets can be compared.
     */
    private String linedistrict = "";
    private String linelastname = "";
    private String linegensuffix = "";
    private String linefirstname = "";
    private String linemiddlename = "";
    private String linesex = "";
    private String linerace1 = "";
    private String linecerttype = "";
    private String linecertno = "";
    private String linecertsuffix = "";
    private String linecertexcept = "";
    private String linehighestedu = "";
    private String lineexpyr = "";
    private String lineretire = "";
    private String lineretiree = "";
    private String linesabbatical = "";
    private String linepip = "";
    private String linetotalsalary = "";
    private String linesalaryreductcode = "";
    private String lineemptype = "";
    private String linecontractday = "";
    private String lineminute = "";
    private String lineemployeestatuscode = "";
    /**
     * Holds the highly qualified area codes from the current line that appear in hqArray.
     * pehqareaV holds the codes already stored for the person.
     */
    private Vector linehqareaV = new Vector();
    /**
     * Codes outside this list are not taken as highly qualified areas.
     */
    private String[] hqArray = {"EL","EFL","ME","MM","MSC","MSS","MFL","HE","HM","HSC","HSS","HFL","HA","PAR"};
    private Vector hqCodeV = new Vector(new ArrayList(Arrays.asList(hqArray)));
    private Vector pehqareaV = new Vector();
    
    private PreparedStatement getPersonalinfo = null;
    private PreparedStatement getPesitposForSsn = null;
    private PreparedStatement get1300PesitposForSsn = null;
    private PreparedStatement getPesitposBeginEndForSsn = null;
    private PreparedStatement getPesitposForSsnObjFunc = null;
    private PreparedStatement getPesitposForSsnSiteObjFunc = null;
    private PreparedStatement countPesitposForObjfunc = null;
    private PreparedStatement countPesitposAll = null;
    private PreparedStatement countPesitpos1300 = null;
    
    private PreparedStatement insertIntoPersonalinfo = null;
    private PreparedStatement insertIntoPestaff = null;
    private PreparedStatement insertIntoPesitpos = null;
    private PreparedStatement updateOnePesitposSalary = null;
    private PreparedStatement updateAllPesitposSalary = null;
    private PreparedStatement updateAll1300PesitposSalary = null;
    private PreparedStatement updateAllPesitposSalaryObjFunc = null;
    private PreparedStatement insertIntoPeptopameoy = null;
    private PreparedStatement getPeptopameoyForSsn = null;
    private PreparedStatement getPeptopameoyForSsnObjFunc = null;
    private PreparedStatement getPeptopameoyForSsnSiteObjFunc = null;
    
    private ResultSet getPersonalinfoRS = null;
    private ResultSet getPesitposRS = null;
    
    /**
     * Frees the whole screen for garbage collection. After this call the instance cannot be used
     * again, because every component, buffer and statement is set to null.
     */
    private void closeAction()
    {        
        if (resultPanel != null)
            resultPanel.removeAll();
        if (infoPanel != null)
            infoPanel.removeAll();
        if (buttonPanel != null)
            buttonPanel.removeAll();
        if (dataTable != null)
            dataTable.removeAll();
        if (dataTableSP != null)
            dataTableSP.removeAll();

        // The dialogs are dropped but not disposed here. Any window still open stays on screen
        // until it is closed elsewhere.
        setup_obj = null;
        setupDlg = null;
        if (messagesDlg != null)
            messagesDlg = null;

        PEPFile = null;
        resultPanel = null;
        infoPanel = null;
        dataTableSP = null;
        buttonPanel = null;
        printBTN = null;
        hideColBTN = null;
        messagesBTN = null;
        setupBTN = null;
        closeBTN = null;
        dataTableSorter = null;
        dataTableModel = null;
        yearLBL = null;
        yearLBLS = null;
        yearJLbl = null;
        PEPFileLbl = null;
        PEPFileLblS = null;
        PEPFileJLbl = null;
        
        sessionYr = null;
        schoolYr = null;
        PEPFile = null;
        ssnS = null;
        recnum = null;
        pesid = null;
        firstname = null;
        middlename = null;
        lastname = null;
        gensuffix = null;
        employeestatuscode = null;
        retiree = null;
        retire = null;
        highestedu = null;
        race1 = null;
        sex = null;
        certtype = null;
        certno = null;
        certsuffix = null;
        certexcept = null;
        hqarea = null;
        expyr = null;
        sabbatical = null;
        pip = null;
        totalsalary = null;
        salaryreductcode = null;
        emptype = null;
        contractday = null;
        minute = null;
        linedistrict = null;
        linelastname = null;
        linegensuffix = null;
        linefirstname = null;
        linemiddlename = null;
        linesex = null;
        linerace1 = null;
        linecerttype = null;
        linecertno = null;
        linecertsuffix = null;
        linecertexcept = null;
        linehighestedu = null;
        lineexpyr = null;
        lineretire = null;
        lineretiree = null;
        linesabbatical = null;
        linepip = null;
        linetotalsalary = null;
        linesalaryreductcode = null;
        lineemptype = null;
        linecontractday = null;
        lineminute = null;
        lineemployeestatuscode = null;
        // hqArray is set to null but hqCodeV is only emptied below. Neither may be used after this
        // point.
        hqArray = null;
        // Thread.stop ends the worker even in the middle of a database write or a file write, so a
        // partial import can remain. The writer is flushed further down only after the thread has
        // stopped.
        if (qt != null)
            qt.stop();
        colNames = null;
        colsArray = null;
        column = null;
        renderer = null;
        // The vectors are emptied rather than set to null. Code still holding a reference sees
        // them empty, never null.
        if (ssnAddedToHRV != null)
            ssnAddedToHRV.removeAllElements();
        if (contractFoundInPEPV != null)
            contractFoundInPEPV.removeAllElements();
        if (dataV != null)
            dataV.removeAllElements();
        if (errorV != null)
            errorV.removeAllElements();
        if (colsV != null)
            colsV.removeAllElements();
        if (linehqareaV != null)
            linehqareaV.removeAllElements();
        if (hqCodeV != null)
            hqCodeV.removeAllElements();
        if (pehqareaV != null)
            pehqareaV.removeAllElements();
        stmt = null;
        // Every close runs inside one try block. If one close throws, the statements and result
        // sets after it stay open and keep their non-null references.
        try
        {
            if (getPersonalinfo != null)
                getPersonalinfo.close();
            getPersonalinfo = null;
            if (getPesitposForSsn != null)
                getPesitposForSsn.close();
            getPesitposForSsn = null;
            if (get1300PesitposForSsn != null)
                get1300PesitposForSsn.close();
            get1300PesitposForSsn = null;
            if (getPesitposBeginEndForSsn != null)
                getPesitposBeginEndForSsn.close();
            getPesitposBeginEndForSsn = null;
            if (getPesitposForSsnObjFunc != null)
                getPesitposForSsnObjFunc.close();
            getPesitposForSsnObjFunc = null;
            if (getPesitposForSsnSiteObjFunc != null)
                getPesitposForSsnSiteObjFunc.close();
            getPesitposForSsnSiteObjFunc = null;
            if (countPesitposForObjfunc != null)
                countPesitposForObjfunc.close();
            countPesitposForObjfunc = null;
            if (countPesitposAll != null)
                countPesitposAll.close();
            countPesitposAll = null;
            if (countPesitpos1300 != null)
                countPesitpos1300.close();
            countPesitpos1300 = null;
            if (insertIntoPersonalinfo != null)
                insertIntoPersonalinfo.close();
            insertIntoPersonalinfo = null;
            if (insertIntoPestaff != null)
                insertIntoPestaff.close();
            insertIntoPestaff = null;
            if (insertIntoPesitpos != null)
                insertIntoPesitpos.close();
            insertIntoPesitpos = null;
            if (updateOnePesitposSalary != null)
                updateOnePesitposSalary.close();
            updateOnePesitposSalary = null;
            if (updateAllPesitposSalary != null)
                updateAllPesitposSalary.close();
            updateAllPesitposSalary = null;
            if (updateAll1300PesitposSalary != null)
                updateAll1300PesitposSalary.close();
            updateAll1300PesitposSalary = null;
            if (updateAllPesitposSalaryObjFunc != null)
                updateAllPesitposSalaryObjFunc.close();
            updateAllPesitposSalaryObjFunc = null;
            if (insertIntoPeptopameoy != null)
                insertIntoPeptopameoy.close();
            insertIntoPeptopameoy = null;
            if (getPeptopameoyForSsn != null)
                getPeptopameoyForSsn.close();
            getPeptopameoyForSsn = null;
            if (getPeptopameoyForSsnObjFunc != null)
                getPeptopameoyForSsnObjFunc.close();
            getPeptopameoyForSsnObjFunc = null;
            if (getPeptopameoyForSsnSiteObjFunc != null)
                getPeptopameoyForSsnSiteObjFunc.close();
            getPeptopameoyForSsnSiteObjFunc = null;
            if (getPersonalinfoRS != null)
                getPersonalinfoRS.close();
            getPersonalinfoRS = null;
            if (getPesitposRS != null)
                getPesitposRS.close();
            getPesitposRS = null;
            if (countRS != null)
                countRS.close();
            countRS = null;
            if (peptopameoyRS != null)
                peptopameoyRS.close();
            peptopameoyRS = null;
            if (peptopameoyForSsnObjFuncRS != null)
                peptopameoyForSsnObjFuncRS.close();
            peptopameoyForSsnObjFuncRS = null;
            if (pesitposForSsnSiteObjFuncRS != null)
                pesitposForSsnSiteObjFuncRS.close();
            pesitposForSsnSiteObjFuncRS = null;
            if (peptopameoyForSsnSiteObjFuncRS != null)
                peptopameoyForSsnSiteObjFuncRS.close();
            peptopameoyForSsnSiteObjFuncRS = null;
        }
        catch (SQLException sqle)
        {
            System.out.println("Error while closing prepared statements and result sets - " + sqle);
        }
        // bw is flushed and closed before fw because bw wraps fw. Closing fw first would lose any
        // buffered output.
        if (bw != null)
        {
            try
            {
                bw.flush();
                bw.close();
            }
            catch (IOException ioe)
            {
                System.out.println("Unable to close buffered pepToPamSalaryOnly file. Error:" + ioe);
            }
        }
        if (fw != null)
        {
            try
            {
                fw.close();
            }
            catch(IOException ioe)
            {
                System.out.println("Unable to close pepToPamSalaryOnly file. Error:" + ioe);
            }
        }
    }
    
    private String getVersion(){ return new String("JPAMS Audit HR System to Payroll File - Salary Only -- pepToPamSalaryOnly.java     v 07.30.11 QRS");}
    
    /**
     * Writes a line break before each record, never after. The file therefore begins with an empty
     * line and ends without a trailing break.
     */
    private void writeRec(String writeString) {
        try {
            bw.newLine();
            bw.write(writeString);
        } catch (IOException ioe) {
            // A failed write is only printed to the console. The run continues, so the output file
            // can be missing records without any sign on screen.
            System.out.println("Error writing change record: " + writeString);
        }
    }
    
    /**
     * Returns the current local date as MM/dd/yyyy, for example 03/07/2012 with zero padding. The
     * repdate variable is never used.
     */
    private String getTodaysDate()
    {
        String repdate = null;
        // A new SimpleDateFormat is made on each call because the class is not thread-safe and
        // this method can run from the worker thread.
        SimpleDateFormat dateform = new SimpleDateFormat();
        String dateformat = "MM/dd/yyyy";
        String currdate = null;
        
        GregorianCalendar realDate = new GregorianCalendar();
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        
        return currdate;
    }
}
