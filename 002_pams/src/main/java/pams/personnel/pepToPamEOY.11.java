package pams.personnel;

import java.awt.BorderLayout;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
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
 * Swing screen that audits the PEP file against the HR tables at end of year; state lives in
 * instance fields, so one instance serves one run and is not reusable after closeAction.
 */
public class pepToPamEOY{

	/**
	 * Settings are read from this path relative to the working directory, not the classpath.
	 */
	private miscSetUpObject setup_obj =  new miscSetUpObject("jpams/pepToPamEOY.txt");

	private SetupDialog setupDlg = null;
	private MessagesDialog messagesDlg = null;
	private String sessionYr = "";
	private String schoolYr = "";
	private String PEPFile = "";
	private JPanel resultPanel = new JPanel(new BorderLayout());
    private JPanel infoPanel = new JPanel();
    private JPanel buttonPanel = new JPanel();
    private ComboMenuBar hideColBTN;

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
	 * Column headings for the result table; the order must match the order of values in each row
	 * added to dataV.
	 */
	private String[] colsArray = {"Last Name", "First Name", "Middle Name", "SSN", "Site", "Obj/Func", "Action Taken"};
	/**
	 * Built from colsArray; closeAction nulls both, so neither may be used once the screen is
	 * closed.
	 */
	private Vector colNames = new Vector(new ArrayList(Arrays.asList(colsArray)));
	private TableColumn column;
	private DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

	/**
	 * Emptied by closeAction but never nulled, so it stays usable there.
	 */
	private Vector ssnAddedToHRV = new Vector();
	private Vector contractFoundInPEPV = new Vector();
	private Vector dataV = new Vector();
	private Vector errorV = new Vector();
	private Vector colsV = new Vector(1,1);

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
	 * The line fields start as empty strings while the matching unprefixed fields start as null;
	 * code comparing a pair must allow for a null on the unprefixed side.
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
	private Vector linehqareaV = new Vector();
	/**
	 * Recognised HQ area codes, copied into hqCodeV below; adding a code here adds it to that
	 * lookup as well.
	 */
	private String[] hqArray = {"EL", "EFL", "ME", "MM", "MSC", "MSS", "MFL", "HE", "HM", "HSC", "HSS", "HFL", "HA", "PAR"};
	private Vector hqCodeV = new Vector(new ArrayList(Arrays.asList(hqArray)));
	private Vector pehqareaV = new Vector();


	private PreparedStatement getPersonalinfo = null;
	private PreparedStatement getPestaff = null;
	private PreparedStatement getPesitposForSsn = null;
	private PreparedStatement get1300PesitposForSsn = null;
	private PreparedStatement getPesitposBeginEndForSsn = null;
	private PreparedStatement getPesitposForSsnObjFunc = null;
	private PreparedStatement getPesitposForSsnSiteObjFunc = null;
	private PreparedStatement countPesitposForObjfunc = null;
	private PreparedStatement countPesitposAll = null;
	private PreparedStatement countPesitpos1300 = null;
	private PreparedStatement insertIntoPersonalinfo = null;
	private PreparedStatement updatePersonalinfo = null;
	private PreparedStatement updatePersonalinfoCert = null;
	private PreparedStatement updatePersonalinfoHQ = null;
	private PreparedStatement insertIntoPestaff = null;
	private PreparedStatement updatePestaff = null;
	private PreparedStatement insertIntoPesitpos = null;
	private PreparedStatement updatePesitpos = null;
	private PreparedStatement updatePesitposHmBaseN = null;
	private PreparedStatement updatePesitposHmBaseY = null;
	private PreparedStatement updateOnePesitposSalary = null;
	private PreparedStatement updateAllPesitposSalary = null;
	private PreparedStatement updateAll1300PesitposSalary = null;


	private Statement stmt;

	/**
	 * Tears down the screen: empties panels and collections, nulls references, stops the worker
	 * thread, closes statements and result sets, then flushes and closes the output writers. Every
	 * field is null afterwards, so nothing else on this instance may run.
	 */
	private void closeAction(){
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

	    setup_obj = null;

	    setupDlg = null;
	    // Only the reference is dropped; the dialog itself is not disposed here.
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
		hqArray = null;

	    // Thread.stop halts the worker wherever it is, which can leave a partly applied database
	    // update; it runs before the statements are closed, so the worker cannot go on using them.
	    if (qt != null)
	    	qt.stop();

	    colNames = null;
		colsArray = null;
		column = null;
		renderer = null;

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
	    // hqCodeV is emptied but hqArray was nulled above, so the code list cannot be rebuilt on
	    // this instance.
	    if (hqCodeV != null)
	    	hqCodeV.removeAllElements();
	    if (pehqareaV != null)
	    	pehqareaV.removeAllElements();

	    stmt = null;

	    // A single try covers every close; the first SQLException skips the remaining closes and
	    // nullings, and those resources are left open.
	    try{
	    	if (getPersonalinfo != null)
	    		getPersonalinfo.close();
	    	getPersonalinfo = null;
	    	if (getPestaff != null)
	    		getPestaff.close();
	    	getPestaff = null;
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
	    	if (updatePersonalinfo != null)
	    		updatePersonalinfo.close();
	    	updatePersonalinfo = null;
	    	if (updatePersonalinfoCert != null)
	    		updatePersonalinfoCert.close();
	    	updatePersonalinfoCert = null;
	    	if (updatePersonalinfoHQ != null)
	    		updatePersonalinfoHQ.close();
	    	updatePersonalinfoHQ = null;
	    	if (insertIntoPestaff != null)
	    		insertIntoPestaff.close();
	    	insertIntoPestaff = null;
	    	if (updatePestaff != null)
	    		updatePestaff.close();
	    	updatePestaff = null;
	    	if (insertIntoPesitpos != null)
	    		insertIntoPesitpos.close();
	    	insertIntoPesitpos = null;
	    	if (updatePesitpos != null)
	    		updatePesitpos.close();
	    	updatePesitpos = null;
	    	if (updatePesitposHmBaseN != null)
	    		updatePesitposHmBaseN.close();
	    	updatePesitposHmBaseN = null;
	    	if (updatePesitposHmBaseY != null)
	    		updatePesitposHmBaseY.close();
	    	updatePesitposHmBaseY = null;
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
	        if (removeContractsForSsnSiteObjFunc != null)
	            removeContractsForSsnSiteObjFunc.close();
	        removeContractsForSsnSiteObjFunc = null;

	    	// Result sets are closed after the statements that produced them; JDBC already closes
	    	// a result set with its statement, so these mainly drop the references.
	    	if (getPersonalinfoRS != null)
	    		getPersonalinfoRS.close();
	    	getPersonalinfoRS = null;
	    	if (getPestaffRS != null)
	    		getPestaffRS.close();
	    	getPestaffRS = null;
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
	    catch(SQLException sqle)
	    {
	    	System.out.println("Error while closing prepared statements and result sets - "+sqle);
	    }

	    // bw wraps fw, so it is flushed and closed first; closing fw first would lose buffered
	    // text. fw is closed again on its own in case bw was never created.
	    if (bw != null){
	    	try{
	    		bw.flush();
	    		bw.close();
	    	}
	    	catch(IOException ioe){
	    		System.out.println("Unable to close buffered pepToPamEOY file. Error:"+ioe);
	    	}
	    }
	    if (fw != null){
	    	try{
	    		fw.close();
	    	}
	    	catch(IOException ioe){
	    		System.out.println("Unable to close pepToPamEOY file. Error:"+ioe);
	    	}
	    }
	}
    private String getVersion(){
    	return(new String("JPAMS PEP File to HR System EOY Audit -- pepToPamEOY.java     v 07.30.11 DEVCO"));
	  }
	/**
	 * Puts a line break before each record rather than after, so the file starts with an empty
	 * line and has no trailing newline. Write errors are printed and the record is skipped; the
	 * caller is not told.
	 */
	private void writeRec(String writeString){
		  try{
				bw.newLine();
				bw.write(writeString);

		  }catch(IOException ioe){System.out.println("Error writing change record: "+writeString);}
	  }
	  /**
	   * Gives the current local date as MM/dd/yyyy, for example 07/04/2011.
	   */
	  private String getTodaysDate(){
      String repdate = null;
      SimpleDateFormat dateform = new SimpleDateFormat();
      String dateformat = "MM/dd/yyyy";
      String currdate = null;
      GregorianCalendar realDate =
     new GregorianCalendar();
      dateform.applyPattern(dateformat);
      currdate = dateform.format(realDate.getTime());

     return currdate;
	 }
}
