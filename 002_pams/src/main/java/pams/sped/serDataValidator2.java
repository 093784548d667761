/*
 * Checks a student's pending record changes against cross-field rules before a save, and can show
 * the failures in a Swing window with a printable table. A caller passes an open connection, the
 * student's current database row, the list of seStudentSave changes with their field names, and a
 * map of add/change action codes; validateStudentData or validateNewStudentData stores these in
 * fields and runs most rule groups only when one of their fields is in the change list. Rules read
 * values through getStringFieldValue and getDateFieldValue, which prefer the changed value and,
 * for existing students, fall back to the database row. Each failed rule appends a numbered
 * message to warningsV and sets allowsave to false, and the validate methods return allowsave.
 * calculateActionDue and its working-day helpers derive evaluation, re-notice and IEP due dates
 * from the same values.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.AbstractTableModel;

import pams.misc.DataLink;
import pams.misc.MultiLineCellRenderer;
import pams.misc.MultiLineTable;
import pams.misc.TableSorter;
import pams.misc.miscPrintFreeReport;

/**
 * Holds both the validation state and the warnings window. warningsV only grows, and allowsave is
 * only ever set to false after construction, so a second validate call on the same instance keeps
 * the first call's warnings and its failed result.
 */
public class serDataValidator2 extends JFrame{
	

	/**
	 * rs is the student's current row, read by column name with getString, getDate and getInt
	 * wherever a field is not among the changes.
	 */
	private ResultSet rs=null,rs2=null;
	/**
	 * Names of the changed fields; whether a name is in this list decides whether a value comes
	 * from studentV or from rs.
	 */
	private Vector fieldV = new Vector(1,1);
	/**
	 * Holds seStudentSave entries; the lookups match entry.field against a name and read
	 * entry.newValue as text in MM/dd/yyyy form for dates.
	 */
	private Vector studentV = new Vector(1,1);
	private boolean noMaster;
	/**
	 * Each entry is an Object[2] holding a 1-based count as a string and the message. The count is
	 * warningsV.size()+1 at the moment of adding, so entries are numbered in the order the rules
	 * fail.
	 */
	public Vector warningsV = new Vector(1,1);
	private JPanel mainPanel = new JPanel(new BorderLayout());
	private JButton jbtnok = null;
	/**
	 * Gates most console tracing; MyTableModel reads it too. Some println calls ignore it and
	 * always print.
	 */
	private boolean DEBUG = true;
	private JButton printTableButton = new JButton("Print");
	/**
	 * allowsave starts true and is the validate methods' result. newstudent set to true stops
	 * every database fallback, so a field that is not in the change list reads as "" or as a null
	 * date.
	 */
	boolean allowsave = true, newstudent = false;
	/**
	 * displayf parses the date text carried in change entries. pgf parses the yyyy-MM-dd strings
	 * built by yrFirstCalFormat back into dates.
	 */
	public SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
	public SimpleDateFormat pgf = new SimpleDateFormat("yyyy-MM-dd");
	private Holiday[] startStopDays, vacDays;
	/**
	 * fieldvaluepairs caches values returned by getStringFieldValue, and fieldvaluepairshist
	 * caches those from getStringHistFieldValue. The validate methods replace both with new
	 * tables, so nothing cached carries over between calls.
	 */
	private Hashtable fieldvaluepairs, fieldvaluepairshist, fielddescpairs;
	/**
	 * Maps a field name to its action code text, such as "A", "Add", "C" or "Change", for
	 * getActionType.
	 */
	private HashMap actioncodemap;
	private Connection con;
	/**
	 * Wraps the connection so calculateActionDue can prepare its evaluation query.
	 */
	DataLink dlink=null;

	

/**
 * Validation for a student who already has a database row. It stores the inputs in shared fields,
 * clears the value caches, runs the age check, runs each rule group whose trigger fields are in
 * fieldlistV, and ends with the screening date/code pairing that always runs. Any exception thrown
 * by a rule, such as a NumberFormatException from an empty school year or a NullPointerException
 * from a null date, jumps to the catch. That skips every later rule but keeps the warnings already
 * added.
 */
public boolean validateStudentData(Connection c1, ResultSet vrs1, Vector changeV, Vector fieldlistV, HashMap actioncodes, boolean hasStudentMaster){	
	try{
		// The connection is stored and wrapped in a DataLink before any rule runs.
		con = c1;
		dlink = new DataLink(con);
		// New caches for each call, so values looked up for a previous student cannot answer
		// lookups for this one.
		fieldvaluepairs = new Hashtable();
		fieldvaluepairshist = new Hashtable();
		actioncodemap = actioncodes;
		// false lets the value lookups fall back to rs for fields that were not changed.
		newstudent = false;	
		rs = vrs1;
		fieldV = fieldlistV;
		studentV = changeV;
		noMaster = hasStudentMaster;
		// Upper bound for the supervisor-report date check below; that date may equal today, but
		// not be later.
		Date today = new Date();
		
		// Always runs. getStudentAge gives completed years as of today, and "greater" with 24
		// fails only at 25 or older: an age of 24 passes and 25 is flagged. A missing birth date
		// makes getStudentAge throw, which ends the whole validation in the catch.
		checkStudentAge(24,"greater","This student is older than 24.  You are unable to make changes to a student's record if that student is 25 or older.");
		
		// ESYP begin-date rules: it may not be before the IEP meeting date, not later than month 8
		// day 31 of its own year, and not after the ESYP end date. The two-field checks pass
		// silently when either date is missing.
		if (fieldlistV.contains("seesypservbegdate")){
			if (DEBUG) System.out.println("seesypserbegdate present in change vector");
			dateBeforeDate2("seesypservbegdate", "seesypiepmeetdate", "ESYP Begin Date cannot be earlier than the ESYP IEP Meeting Date.");
			// Year 0 tells dateAfterDate2 to use the begin date's own year. For example, a begin
			// date in month 9 of year Y lies after month 8 day 31 of Y and is flagged, while one
			// in month 7 passes.
			dateAfterDate2("seesypservbegdate",8,31,0,"The begin date for ESYP Services cannot be after 8/31");
			dateAfterDate2("seesypservbegdate","seesypservenddate","ESYP Services Begin Date cannot occur after the ESYP Services End Date.  Change the ESYP Begin Date to a date that occurs before the ESYP End Date");
		}
		// The same month 8 day 31 cutoff applies to the end date whenever it is changed,
		// independent of the begin-date group.
		if (fieldlistV.contains("seesypservenddate")){
			if (DEBUG) System.out.println("seesypservenddate present.");
			dateAfterDate2("seesypservenddate",8,31,0,"ESYP Service End Date cannot occur after 8/31");	
		}	
		if (fieldlistV.contains("seesypbeginschoolyear")) {
			// Both years are parsed as integers. A blank or non-numeric value throws
			// NumberFormatException, which the outer catch absorbs, ending all later rules. Equal
			// years pass, and only an end year below the begin year is flagged.
			int beginyear = Integer.parseInt(getStringFieldValue("seesypbeginschoolyear"));
			int endyear = Integer.parseInt(getStringFieldValue("seesypendschoolyear"));
			if (endyear < beginyear){
				Object[] temp = new Object[2];
				temp[0] = ""+(warningsV.size()+1);
				temp[1] = "ESYP End School Year must occur after the ESYP Begin School Year";
				warningsV.add(temp);			
				allowsave = false;
			}
			// ESYP records also need an age from 2 to 24: "lessthan" with 2 flags ages 0 and 1,
			// and "greater" with 24 flags 25 and up.
			checkStudentAge(24,"greater","This student is older than 24.  You are unable to add an esyp record for a student 25 or older.");
			checkStudentAge(2,"lessthan","This student is younger than 2.  You are unable to add an esyp record for a student younger than 2.");
		}
		// When any referral-tab field changes, exactly one of the immediate referral reason and
		// the other request reason must be filled. ReqOneOrOtherEx flags both-filled and
		// both-empty, and treats "0" as empty.
		if (fieldlistV.contains("segradeplacereqcode") || fieldlistV.contains("sesurparneedcode") ||
			fieldlistV.contains("seprereftransmeetdate") || fieldlistV.contains("seprereftransmeetnotercvdate")||
			fieldlistV.contains("seprereftranspartcflag") || fieldlistV.contains("serecreqpaservdate") ||
			fieldlistV.contains("sescreendeccode") || fieldlistV.contains("sescreendecdate")||
			fieldlistV.contains("sesurparassigndate") || fieldlistV.contains("sesurparenddate")){
			ReqOneOrOtherEx("seimmedprerefreasoncode","sereasonreqcode2","A student should have either an immediate referral reason,OR an other request reason, but not Both.  If you enter the immediate referral reason, " +
							"you must not enter the Other Request Reasons field on the Referral Tab.");
		}	
		// If an immediate referral reason is present, none of the other referral-tab fields may
		// be. Each pair is checked separately, so one save can produce several of these warnings.
		if (fieldlistV.contains("seimmedprerefreasoncode") || fieldlistV.contains("serecreqpaservdate") ||
			fieldlistV.contains("segradeplacereqcode") || fieldlistV.contains("sesurparneedcode")||
			fieldlistV.contains("sescreendeccode") || fieldlistV.contains("sescreendecdate") ||
			fieldlistV.contains("sesurparassigndate") || fieldlistV.contains("sesurparenddate") ||
			fieldlistV.contains("sesurparassigndate")){
			shouldNotCoexist("seimmedprerefreasoncode","serecreqpaservdate","A student should have either an immediate referral reason,OR a date PA received request, but not Both.  If you enter the immediate referral reason, " +
							"you must not enter the Date PA Received Request field on the Referral Tab.");
			shouldNotCoexist("seimmedprerefreasoncode","segradeplacereqcode","If you enter the immediate referral reason, you must not enter the Grade Placement Code on the Referral Tab.");
			shouldNotCoexist("seimmedprerefreasoncode","sesurparneedcode","If you enter the immediate referral reason, you must not enter the Surrogate Parent Needed Flag on the Referral Tab.");
			shouldNotCoexist("seimmedprerefreasoncode","seprereftransmeetdate","If you enter the immediate referral reason, you must not enter the Transition Meeting Date on the Referral Tab.");
			shouldNotCoexist("seimmedprerefreasoncode","seprereftransmeetnotercvdate","If you enter the immediate referral reason, you must not enter the Transition Meeting Notice Received Date on the Referral Tab.");
			shouldNotCoexist("seimmedprerefreasoncode","seprereftranspartcflag","If you enter the immediate referral reason, you must not enter the Transition Part C Flag.");
			shouldNotCoexist("seimmedprerefreasoncode","sescreendeccode","If you enter the immediate referral reason, you must not enter the Screening Decision Code on the Referral Tab.");
			shouldNotCoexist("seimmedprerefreasoncode","sescreendecdate","If you enter the immediate referral reason, you must not enter the Screening Decision Date on the Referral Tab.");
			shouldNotCoexist("seimmedprerefreasoncode","sesurparassigndate","If you enter the immediate referral reason, you must not enter the Surrogate Parent Assign Date on the Referral Tab.");	
			shouldNotCoexist("seimmedprerefreasoncode","sesurparenddate","If you enter the immediate referral reason, you must not enter the Surrogate Parent End Date on the Referral Tab.");			
		}
		if (fieldlistV.contains("seplacesrvdetermcode")){
		}
		if (fieldlistV.contains("sereevalreasoncode")){
			// A filled reevaluation reason requires the notice-sent date; notNull with two fields
			// warns only when the first is filled and the second is blank, "0" or "null".
			notNull("sereevalreasoncode", "senoticesentredate", "Missing Date Notice Sent for Reeval  when Reevaluation Reason is present on Evaluation tab");
		}
		
		if (fieldlistV.contains("seinterparentdate")){
			// Flags an interpretation-to-parent date combined with evaluation type "2".
			checkEvalTypeForEligDeterm();
		}
		
		if (fieldlistV.contains("secomprptdisspvdate")){
			System.out.println("Before not nulllistitem.");
			// Whenever the report date is filled, the second participant code must be filled too,
			// which is why two participants are required.
			notNullListItem("secomprptdisspvdate", "seindevalpartcode2", "In order to submit an evaluation to the state, you must include at least two participants.");
			System.out.println("After not nulllistitem.");
			notNull("secomprptdisspvdate", "seextendedprimeexcept",  "In order to add an evaluation record you must include a primary exceptionality.");
			// Checks the evaluation type against the notice-sent and report dates; see evalType
			// for the two cases.
			evalType("senoticesentredate", "secomprptdisspvdate","seevaltypecode", "Evaluation type should be Reevaluation on Evaluation tab" );
			dateBeforeDate2("secomprptdisspvdate","sereqpermiedate","An Initial Evaluation's Date Report to Supervisor cannot occur before the 'Request Date for Permission for IE' field.");
			// The report date must fall between the birth date and today, with both bounds
			// inclusive. If either stored date is null, dateBetween throws, which ends the
			// validation in the catch below.
			dateBetween("secomprptdisspvdate","secbdate",today,"The Date Report to Supervisor field on the eval tab must occur after this student's birth date and the current date (no future dates allowed).");
		}	
		// The primary exceptionality list must hold a single entry, and some codes in it require a
		// medical impairment.
		if (fieldlistV.contains("seextendedprimeexcept")){
			isPrimeExceptValid();
			containsNecessaryImpairments("seextendedprimeexcept", "This Primary Exceptionality requires that you provide a medical impairment.  Please choose a medical impairment and click save again.");
		}	
		if (fieldlistV.contains("seextendedsecexcept")){
			containsNecessaryImpairments("seextendedsecexcept", " One of this student's Secondary Exceptionalities requires that you provide a medical impairment.  Please choose a medical impairment and click save again.");
		}
		if (!fieldlistV.contains("setranstypecode1") && !fieldlistV.contains("setranstypecode2") &&
			fieldlistV.contains("setranstypecode2") ){
		}
		
		// IEP rules for added records. Since && binds tighter than ||, each line reads as "field
		// changed and its action is 0 (add)". Short-circuiting means getActionType is only called
		// for fields that are in the change list. The else-if below handles the same fields when
		// their action is not add.
		if (fieldlistV.contains("seiepplccommeetdate") && getActionType("seiepplccommeetdate") == 0 ||
				fieldlistV.contains("secombasedsrv") && getActionType("secombasedsrv") == 0 || 
				fieldlistV.contains("securgrade") && getActionType("securgrade") == 0 ||
				fieldlistV.contains("seenrollstatcode") && getActionType("seenrollstatcode") == 0 ||
				fieldlistV.contains("seieptypecode") && getActionType("seieptypecode") == 0 ||
				fieldlistV.contains("seassesscode") && getActionType("seassesscode") == 0 ||
				fieldlistV.contains("seassessgradem") && getActionType("seassessgradem") == 0 ||
				fieldlistV.contains("seassessgrader") && getActionType("seassessgrader") == 0 ||
				fieldlistV.contains("seotherschattcode") && getActionType("seotherschattcode") == 0 ||
				fieldlistV.contains("separsignplcdate") && getActionType("separsignplcdate") == 0 ||
				fieldlistV.contains("separdeciepplccode") && getActionType("separdeciepplccode") == 0 ||
				fieldlistV.contains("seplacesrvdetermcode") && getActionType("seplacesrvdetermcode") == 0){
			// A site code that is non-blank and not "0" must be exactly 6 characters long.
			validateSiteCode("seotherschattcode","This site code should be 6 digits long.  Please ensure that you have entered the full, correct site code for this IEP record.");
			notNull("separsignplcdate", "separdeciepplccode", "If you enter a date for the \"Parent Signs Placement\" field on the IEP tab, you must also include a Parental Decision Code");
			// notNullHist reads only the submitted changes and never rs, so for an added IEP
			// record these fields must be among the changes themselves; a value already stored for
			// the student does not satisfy them.
			notNullHist("seiepplccommeetdate", "You must include an IEP Committee Meet Date when adding an IEP record.");
			notNullHist("separdeciepplccode", "You must include an Parental Decision when adding an IEP record.");
			notNullHist("seplacesrvdetermcode", "You must include an Placement/Service Determination when adding an IEP record.");
			notNullHist("securgrade", "You must include a Current Grade Placement Code when adding an IEP record.");
			notNullHist("seenrollstatcode", "You must include an Enrollment Status Code when adding an IEP record.");
			notNullHist("seieptypecode", "You must include an IEP Type Code when adding an IEP record.");
			notNull("seiepplccommeetdate","separdeciepplccode", "You must include an Parental Decision Code if you have filled in the IEP Committee Meet Date.");
		
		}else if (fieldlistV.contains("seiepplccommeetdate") && getActionType("seiepplccommeetdate") != 0 ||
				fieldlistV.contains("secombasedsrv") && getActionType("secombasedsrv") != 0 || 
				fieldlistV.contains("securgrade") && getActionType("securgrade") != 0 ||
				fieldlistV.contains("seenrollstatcode") && getActionType("seenrollstatcode") != 0 ||
				fieldlistV.contains("seieptypecode") && getActionType("seieptypecode") != 0 ||
				fieldlistV.contains("seassesscode") && getActionType("seassesscode") != 0 ||
				fieldlistV.contains("seassessgradem") && getActionType("seassessgradem") != 0 ||
				fieldlistV.contains("seassessgrader") && getActionType("seassessgrader") != 0 ||
				fieldlistV.contains("seotherschattcode") && getActionType("seotherschattcode") != 0 ||
				fieldlistV.contains("separsignplcdate") && getActionType("separsignplcdate") != 0 ||
				fieldlistV.contains("separdeciepplccode") && getActionType("separdeciepplccode") != 0 ||
				fieldlistV.contains("seplacesrvdetermcode") && getActionType("seplacesrvdetermcode") != 0){
			// Changed, not added, IEP fields. These notNull calls fall back to rs, so a value
			// already stored in the database satisfies them.
			validateSiteCode("seotherschattcode","This site code should be 6 digits long.  Please ensure that you have entered the full, correct site code for this IEP record.");
			notNull("sedecisioniedate","sedecisioniecode","Inital Evaluation Decision code required when Initial Evaluation decision date present, on Evaluation tab");
			
			notNull("seiepplccommeetdate", "You must include an IEP Committee Meet Date when adding an IEP record.");
			notNull("separdeciepplccode", "You must include an Parental Decision when adding an IEP record.");
			notNull("seplacesrvdetermcode", "You must include an Placement/Service Determination when adding an IEP record.");
			notNull("securgrade", "You must include a Current Grade Placement Code when adding an IEP record.");
			notNull("seenrollstatcode", "You must include an Enrollment Status Code when adding an IEP record.");
			notNull("seieptypecode", "You must include an IEP Type Code when adding an IEP record.");
		}
		
		// Each edited teacher field requires a service detail code and a service location code.
		// The two-field notNull warns only when the teacher value itself is non-blank, so clearing
		// a teacher does not trigger these warnings.
		if (fieldlistV.contains("sespecteachiepnum")){
			notNull("sespecteachiepnum","seservdetailcode","You have edited the Specialed IEP Teacher, but failed to enter a service detail code.  This information is required for eachprovider.");
			notNull("sespecteachiepnum","seservloccode","You have edited the Specialed IEP Teacher, but failed to enter a service location code.  This information is required for eachprovider.");
		}
		if (fieldlistV.contains("sespecteachnum1")){
			notNull("sespecteachnum1","seinstrservdetailcode1","You have edited Specialed Teacher SSN #1, but failed to enter a service detail code.  This information is required for eachprovider.");
			notNull("sespecteachnum1","seinstrservlocationcode1","You have edited Specialed Teacher SSN #1, but failed to enter a service location code.  This information is required for eachprovider.");
		}
		if (fieldlistV.contains("sespecteachnum1")){
			notNull("sespecteachnum1","seinstrservdetailcode1","You have edited Specialed Teacher SSN #1, but failed to enter a service detail code.  This information is required for eachprovider.");
			notNull("sespecteachnum1","seinstrservlocationcode1","You have edited Specialed Teacher SSN #1, but failed to enter a service location code.  This information is required for eachprovider.");
		}
		if (fieldlistV.contains("sespecteachnum2")){
			notNull("sespecteachnum2","seinstrservdetailcode1","You have edited Specialed Teacher SSN #2, but failed to enter a service detail code.  This information is required for eachprovider.");
			notNull("sespecteachnum2","seinstrservlocationcode1","You have edited Specialed Teacher SSN #2, but failed to enter a service location code.  This information is required for eachprovider.");
		}
		if (fieldlistV.contains("sespecteachnum3")){
			notNull("sespecteachnum3","seinstrservdetailcode1","You have edited Specialed Teacher SSN #3, but failed to enter a service detail code.  This information is required for eachprovider.");
			notNull("sespecteachnum3","seinstrservlocationcode1","You have edited Specialed Teacher SSN #3, but failed to enter a service location code.  This information is required for eachprovider.");
		}
		if (fieldlistV.contains("sespecteachnum4")){
			notNull("sespecteachnum4","seinstrservdetailcode1","You have edited Specialed Teacher SSN #4, but failed to enter a service detail code.  This information is required for eachprovider.");
			notNull("sespecteachnum4","seinstrservlocationcode1","You have edited Specialed Teacher SSN #4, but failed to enter a service location code.  This information is required for eachprovider.");
		}
		if (fieldlistV.contains("sespecteachnum5")){
			notNull("sespecteachnum5","seinstrservdetailcode1","You have edited Specialed Teacher SSN #5, but failed to enter a service detail code.  This information is required for eachprovider.");
			notNull("sespecteachnum5","seinstrservlocationcode1","You have edited Specialed Teacher SSN #5, but failed to enter a service location code.  This information is required for eachprovider.");
		}
		if (fieldlistV.contains("sespecteachnum6")){
			notNull("sespecteachnum6","seinstrservdetailcode1","You have edited Specialed Teacher SSN #6, but failed to enter a service detail code.  This information is required for eachprovider.");
			notNull("sespecteachnum6","seinstrservlocationcode1","You have edited Specialed Teacher SSN #6, but failed to enter a service location code.  This information is required for eachprovider.");
		}
		if (fieldlistV.contains("sespecteachnum7")){
			notNull("sespecteachnum7","seinstrservdetailcode1","You have edited Specialed Teacher SSN #7, but failed to enter a service detail code.  This information is required for eachprovider.");
			notNull("sespecteachnum7","seinstrservlocationcode1","You have edited Specialed Teacher SSN #7, but failed to enter a service location code.  This information is required for eachprovider.");
		}
		
		// A parent-signs-placement date requires a parental decision code. The check runs when
		// either field changed, so removing only the code is caught as well.
		if(fieldlistV.contains("separsignplcdate") || fieldlistV.contains("separdeciepplccode")){
				notNull("separsignplcdate","separdeciepplccode","You have entered an IEP decision date without entering an" +
						"IEP decision code.  Please add an IEP decision code and try again.");
		}
		
		if(fieldlistV.contains("seinterparentdate")){
			// Flags only when the interpretation date is strictly after the report date; equal
			// dates pass. If either date is missing, nothing is checked.
			dateAfterDate2("seinterparentdate", "secomprptdisspvdate", "'Date Interpretation Offered to Parent' must occur on or before the 'Date Report to Supervisor'.");
		}

		// A change to any of these evaluation fields requires the coordinator title code, read
		// from the changes first and otherwise from the stored row.
		if(fieldlistV.contains("sereqpermiedate") || fieldlistV.contains("secomprptdisspvdate") ||
			fieldlistV.contains("seeligdetermdate") || fieldlistV.contains("secoordtitlecode") ||
			fieldlistV.contains("sedecisioniedate") || fieldlistV.contains("sedecisioniecode") ||
			fieldlistV.contains("se_extended_primeexceptcode") || fieldlistV.contains("se_extended_secexceptcode") ||
			fieldlistV.contains("seindevalpart") || fieldlistV.contains("semedimpair") ||
			fieldlistV.contains("seinterparentdate") || fieldlistV.contains("seextenreason") ||
			fieldlistV.contains("senoticesentredate") || fieldlistV.contains("sereevalreasoncode") ||
			 fieldlistV.contains("seevaltypecode")){
			notNull("secoordtitlecode","Coordinator Title Code is requried for Evaluation record.");
		}
		if(fieldlistV.contains("sereqpermiedate") || fieldlistV.contains("sedecisioniedate")||fieldlistV.contains("sedecisioniecode")){
			// Evaluation requests are refused when the screening decision code is exactly "1".
			checkDecisionCode("This student had a Screening Decision Code of 1.  This decision code does not permit evaluations.  If the Screening Decision Code should not be a '1', please change it before entering this evaluation.");
			dateAfterDate2("sereqpermiedate","sedecisioniedate","The permission request date cannot be after the Initial Evaluation decision date.");
			// These two calls together require the decision date and the decision code to be
			// filled together or left empty together; either one alone gives a warning.
			notNull("sedecisioniedate","sedecisioniecode","You must enter both the Initial Evaluation Decision Date and the Initial Evaluation Decision code.  Check to ensure that both of these fields have been entered.");
			notNull("sedecisioniecode","sedecisioniedate","You must enter both the Initial Evaluation Decision Date and the Initial Evaluation Decision code.  Check to ensure that both of these fields have been entered.");
		}
		if(!fieldlistV.contains("senoticesentredate") && !fieldlistV.contains("sereevalreasoncode") && fieldlistV.contains("seinterparentdate")){
		}
		
		if(!fieldlistV.contains("sesupservstartdate1") && !fieldlistV.contains("sesupspservcode1") &&
			!fieldlistV.contains("sesupservdelvopt1") && !fieldlistV.contains("sesupservtermcode1") &&
			!fieldlistV.contains("sesupservfreqd1") && !fieldlistV.contains("supservagencycode1") &&
			!fieldlistV.contains("sesupservtermdate1") && fieldlistV.contains("sesupservfreqm1")){
		}
		if(!fieldlistV.contains("sesupservstartdate2") && !fieldlistV.contains("sesupspservcode2") &&
				!fieldlistV.contains("sesupservdelvopt2") && !fieldlistV.contains("sesupservtermcode2") &&
				!fieldlistV.contains("sesupservfreqd2") && !fieldlistV.contains("supservagencycode2") &&
				!fieldlistV.contains("sesupservtermdate2") && fieldlistV.contains("sesupservfreqm2")){
			}
		if(!fieldlistV.contains("sesupservstartdate3") && !fieldlistV.contains("sesupspservcode3") &&
				!fieldlistV.contains("sesupservdelvopt3") && !fieldlistV.contains("sesupservtermcode3") &&
				!fieldlistV.contains("sesupservfreqd3") && !fieldlistV.contains("supservagencycode3") &&
				!fieldlistV.contains("sesupservtermdate3") && fieldlistV.contains("sesupservfreqm3")){
	
		}
		if(!fieldlistV.contains("sesupservstartdate4") && !fieldlistV.contains("sesupspservcode4") &&
				!fieldlistV.contains("sesupservdelvopt4") && !fieldlistV.contains("sesupservtermcode4") &&
				!fieldlistV.contains("sesupservfreqd4") && !fieldlistV.contains("supservagencycode4") &&
				!fieldlistV.contains("sesupservtermdate4") && fieldlistV.contains("sesupservfreqm4")){
		}if(!fieldlistV.contains("sesupservstartdate5") && !fieldlistV.contains("sesupspservcode5") &&
				!fieldlistV.contains("sesupservdelvopt5") && !fieldlistV.contains("sesupservtermcode5") &&
				!fieldlistV.contains("sesupservfreqd5") && !fieldlistV.contains("supservagencycode5") &&
				!fieldlistV.contains("sesupservtermdate5") && fieldlistV.contains("sesupservfreqm5")){
			
		}if(!fieldlistV.contains("sesupservstartdate6") && !fieldlistV.contains("sesupspservcode6") &&
				!fieldlistV.contains("sesupservdelvopt6") && !fieldlistV.contains("sesupservtermcode6") &&
				!fieldlistV.contains("sesupservfreqd6") && !fieldlistV.contains("supservagencycode6") &&
				!fieldlistV.contains("sesupservtermdate6") && fieldlistV.contains("sesupservfreqm6")){
			
		}
		
		// Any referral-tab change requires a screening decision date. Its pairing with the
		// decision code is enforced by the two unconditional checks at the end.
		if (fieldlistV.contains("segradeplacereqcode") || fieldlistV.contains("sesurparneedcode") ||
				fieldlistV.contains("seprereftransmeetdate") || fieldlistV.contains("seprereftransmeetnotercvdate")||
				fieldlistV.contains("seprereftranspartcflag") || fieldlistV.contains("serecreqpaservdate") ||
				fieldlistV.contains("sescreendeccode") || fieldlistV.contains("sescreendecdate")||
				fieldlistV.contains("sesurparassigndate") || fieldlistV.contains("sesurparenddate")){
				notNull("sescreendecdate","If you include any data on the " +
						"Referral tab (other than immediate prereferral reason code and screenings) " +
						"you must include the Screening Decision Date and Screening Decision Code.");
		}
		// Each support-service provider code that is changed and non-blank needs the start date
		// with the same slot number.
		if (fieldlistV.contains("sesupservprovcode1")){
			notNull("sesupservprovcode1","sesupservstartdate1","No service associated with service provider 1");
		}
		if (fieldlistV.contains("sesupservprovcode2")){
			notNull("sesupservprovcode2","sesupservstartdate2","No service associated with service provider 2");
		}
		if (fieldlistV.contains("sesupservprovcode3")){
			notNull("sesupservprovcode3","sesupservstartdate3","No service associated with service provider 3");
		}
		if (fieldlistV.contains("sesupservprovcode4")){
			notNull("sesupservprovcode4","sesupservstartdate4","No service associated with service provider 4");
		}
		if (fieldlistV.contains("sesupservprovcode5")){
			notNull("sesupservprovcode5","sesupservstartdate5","No service associated with service provider 5");
		}
		if (fieldlistV.contains("sesupservprovcode6")){
			notNull("sesupservprovcode6","sesupservstartdate6","No service associated with service provider 6");
		}

		// Always runs, in both directions. For example, a date with the code "0" gives the first
		// warning, and a code "2" with no date gives the second.
		notNull("sescreendecdate","sescreendeccode","Missing screening decision results on Referral tab");
		notNull("sescreendeccode","sescreendecdate","Missing screening decision date on Referral tab");

	}
	catch (Exception e){
		// A failing rule ends the run here; the method still returns allowsave, which is already
		// false for any warning added before the exception.
		e.printStackTrace();
	}
		
	if (DEBUG) System.out.println("allowsave: " + allowsave);
	// True only if no rule failed during this call or any earlier call on this instance.
	return allowsave;
}	

/**
 * Validation for a student with no database row. newstudent is true, so every field not in the
 * change list reads as blank or as a null date. The rule groups match validateStudentData with
 * these differences: the window is built before the rules run, the immediate-reason exclusions
 * trigger only when that reason itself changed, the add-IEP branch has no notNullHist
 * requirements, and the non-add IEP branch checks only the site code and the decision pair.
 */
public boolean validateNewStudentData(Connection c1, ResultSet vrs1, Vector changeV, Vector fieldlistV, HashMap actioncodes, boolean hasStudentMaster){	
	try{
		dlink = new DataLink(c1);
		fieldvaluepairs = new Hashtable();
		fieldvaluepairshist = new Hashtable();
		actioncodemap = actioncodes;
		rs = vrs1;
		fieldV = fieldlistV;
		studentV = changeV;
		noMaster = hasStudentMaster;
		// Set before any lookup so none of them read rs.
		newstudent = true;
		Date today = new Date(); 
		
		initDialog();
		 

		// For a new student the birth date must be among the changes, because a null birth date
		// makes getStudentAge throw and the catch then skips every rule.
		checkStudentAge(24,"greater","This student is older than 24.  You are unable to make changes to a student's record if that student is 25 or older.");
		
		if (fieldlistV.contains("seesypservbegdate")){
			if (DEBUG) System.out.println("seesypserbegdate present in change vector");
			dateBeforeDate2("seesypservbegdate", "seesypiepmeetdate", "ESYP Begin Date cannot be earlier than the ESYP IEP Meeting Date.");
			dateAfterDate2("seesypservbegdate",8,31,0,"The begin date for ESYP Services cannot be after 8/31");
			dateAfterDate2("seesypservbegdate","seesypservenddate","ESYP Services Begin Date cannot occur after the ESYP Services End Date.  Change the ESYP Begin Date to a date that occurs before the ESYP End Date");
		}
		if (fieldlistV.contains("seesypservenddate")){
			if (DEBUG) System.out.println("seesypservenddate present.");
			dateAfterDate2("seesypservenddate",8,31,0,"ESYP Service End Date cannot occur after 8/31");	
		}	
		if (fieldlistV.contains("seesypbeginschoolyear")) {
			// As for existing students, a blank year throws NumberFormatException and ends the
			// run. With no database fallback, both year fields must be in the changes.
			int beginyear = Integer.parseInt(getStringFieldValue("seesypbeginschoolyear"));
			int endyear = Integer.parseInt(getStringFieldValue("seesypendschoolyear"));
			if (endyear < beginyear){
				Object[] temp = new Object[2];
				temp[0] = ""+(warningsV.size()+1);
				temp[1] = "ESYP End School Year must occur after the ESYP Begin School Year";
				warningsV.add(temp);			
				allowsave = false;
			}
			checkStudentAge(24,"greater","This student is older than 24.  You are unable to add an esyp record for a student 25 or older.");
			checkStudentAge(2,"lessthan","This student is younger than 2.  You are unable to add an esyp record for a student younger than 2.");
		}
		
		if (fieldlistV.contains("segradeplacereqcode") || fieldlistV.contains("sesurparneedcode") ||
			fieldlistV.contains("seprereftransmeetdate") || fieldlistV.contains("seprereftransmeetnotercvdate")||
			fieldlistV.contains("seprereftranspartcflag") || fieldlistV.contains("serecreqpaservdate") ||
			fieldlistV.contains("sescreendeccode") || fieldlistV.contains("sescreendecdate")||
			fieldlistV.contains("sesurparassigndate") || fieldlistV.contains("sesurparenddate")){
			ReqOneOrOtherEx("seimmedprerefreasoncode","sereasonreqcode2","A student should have either an immediate referral reason,OR an other request reason, but not Both.  If you enter the immediate referral reason, " +
							"you must not enter the Other Request Reasons field on the Referral Tab.");
		}	
		// Triggered only by a change to the immediate reason. The screening decision code pair is
		// listed twice, so both filled gives that warning twice.
		if (fieldlistV.contains("seimmedprerefreasoncode")){
			shouldNotCoexist("seimmedprerefreasoncode","serecreqpaservdate","A student should have either an immediate referral reason,OR a date PA received request, but not Both.  If you enter the immediate referral reason, " +
							"you must not enter the Date PA Received Request field on the Referral Tab.");
			shouldNotCoexist("seimmedprerefreasoncode","segradeplacereqcode","If you enter the immediate referral reason, you must not enter the Grade Placement Code on the Referral Tab.");
			shouldNotCoexist("seimmedprerefreasoncode","sesurparneedcode","If you enter the immediate referral reason, you must not enter the Surrogate Parent Needed Flag on the Referral Tab.");
			shouldNotCoexist("seimmedprerefreasoncode","seprereftransmeetdate","If you enter the immediate referral reason, you must not enter the Transition Meeting Date on the Referral Tab.");
			shouldNotCoexist("seimmedprerefreasoncode","seprereftransmeetnotercvdate","If you enter the immediate referral reason, you must not enter the Transition Meeting Notice Received Date on the Referral Tab.");
			shouldNotCoexist("seimmedprerefreasoncode","seprereftranspartcflag","If you enter the immediate referral reason, you must not enter the Transition Part C Flag.");
			shouldNotCoexist("seimmedprerefreasoncode","sescreendeccode","If you enter the immediate referral reason, you must not enter the Screening Decision Code on the Referral Tab.");
			shouldNotCoexist("seimmedprerefreasoncode","sescreendecdate","If you enter the immediate referral reason, you must not enter the Screening Decision Date on the Referral Tab.");
			shouldNotCoexist("seimmedprerefreasoncode","sesurparassigndate","If you enter the immediate referral reason, you must not enter the Surrogate Parent Assign Date on the Referral Tab.");	
			shouldNotCoexist("seimmedprerefreasoncode","sescreendeccode","If you enter the immediate referral reason, you must not enter the Screening Decision Code on the Referral Tab.");	
			shouldNotCoexist("seimmedprerefreasoncode","sesurparenddate","If you enter the immediate referral reason, you must not enter the Surrogate Parent End Date on the Referral Tab.");			
		}
		if (fieldlistV.contains("seplacesrvdetermcode")){
		}
		if (fieldlistV.contains("sereevalreasoncode")){
			notNull("sereevalreasoncode", "senoticesentredate", "Missing Date Notice Sent for Reeval  when Reevaluation Reason is present on Evaluation tab");
		}
		
		if (fieldlistV.contains("secomprptdisspvdate")){
			System.out.println("Before not nulllistitem.");
			// The same evaluation rules as for an existing student; missing dates here can only be
			// supplied by the change list.
			notNullListItem("secomprptdisspvdate", "seindevalpartcode2", "In order to submit an evaluation to the state, you must include at least two participants.");
			System.out.println("After not nulllistitem.");
			notNull("secomprptdisspvdate", "seextendedprimeexcept",  "In order to add an evaluation record you must include a primary exceptionality.");
			evalType("senoticesentredate", "secomprptdisspvdate","seevaltypecode", "Evaluation type should be reevaluation on Evaluation tab" );
			dateBeforeDate2("secomprptdisspvdate","sereqpermiedate","An Initial Evaluation's Date Report to Supervisor cannot occur before the 'Request Date for Permission for IE' field.");
			dateBetween("secomprptdisspvdate","secbdate",today,"The Date Report to Supervisor field on the eval tab must occur after this student's birth date and the current date (no future dates allowed).");
		}	
		if (fieldlistV.contains("seextendedprimeexcept")){
			isPrimeExceptValid();
			containsNecessaryImpairments("seextendedprimeexcept", "This Primary Exceptionality requires that you provide a medical impairment.  Please choose a medical impairment and click save again.");
		}	
		if (fieldlistV.contains("seextendedsecexcept")){
			containsNecessaryImpairments("seextendedsecexcept", " One of this student's Secondary Exceptionalities requires that you provide a medical impairment.  Please choose a medical impairment and click save again.");
		}
		if (!fieldlistV.contains("setranstypecode1") && !fieldlistV.contains("setranstypecode2") &&
			fieldlistV.contains("setranstypecode2") ){
		}
		
		if(fieldlistV.contains("seiepplccommeetdate") && getActionType("seiepplccommeetdate") == 0||
									fieldlistV.contains("secombasedsrv") && getActionType("secombasedsrv") == 0|| 
									fieldlistV.contains("securgrade") && getActionType("securgrade") == 0||
									fieldlistV.contains("seenrollstatcode") && getActionType("seenrollstatcode") == 0||
									fieldlistV.contains("seieptypecode") && getActionType("seieptypecode") == 0||
									fieldlistV.contains("seassesscode") && getActionType("seassesscode") == 0||
									fieldlistV.contains("seassessgradem") && getActionType("seassessgradem") == 0||
									fieldlistV.contains("seassessgrader") && getActionType("seassessgrader") == 0||
									fieldlistV.contains("seotherschattcode") && getActionType("seotherschattcode") == 0||
									fieldlistV.contains("separsignplcdate") && getActionType("separsignplcdate") == 0||
									fieldlistV.contains("separdeciepplccode") && getActionType("separdeciepplccode") == 0||
									fieldlistV.contains("seplacesrvdetermcode") && getActionType("seplacesrvdetermcode") == 0){
			validateSiteCode("seotherschattcode","This site code should be 6 digits long.  Please ensure that you have entered the full, correct site code for this IEP record.");
			notNull("separsignplcdate", "separdeciepplccode", "If you enter a date for the \"Parent Signs Placement\" field on the IEP tab, you must also include a Parental Decision Code");
			// Reads the change list or nothing, so an added IEP record must carry its committee
			// meeting date in this save.
			notNull("seiepplccommeetdate", "You must include an IEP Committee Meet Date when adding an IEP record.");
		
			notNull("seiepplccommeetdate","separdeciepplccode", "You must include an Parental Decision Code if you have filled in the IEP Committee Meet Date.");
		}else if(fieldlistV.contains("seiepplccommeetdate") && getActionType("seiepplccommeetdate") != 0 ||
				fieldlistV.contains("secombasedsrv") && getActionType("secombasedsrv") != 0 || 
				fieldlistV.contains("securgrade") && getActionType("securgrade") != 0 ||
				fieldlistV.contains("seenrollstatcode") && getActionType("seenrollstatcode") != 0 ||
				fieldlistV.contains("seieptypecode") && getActionType("seieptypecode") != 0 ||
				fieldlistV.contains("seassesscode") && getActionType("seassesscode") != 0 ||
				fieldlistV.contains("seassessgradem") && getActionType("seassessgradem") != 0 ||
				fieldlistV.contains("seassessgrader") && getActionType("seassessgrader") != 0 ||
				fieldlistV.contains("seotherschattcode") && getActionType("seotherschattcode") != 0 ||
				fieldlistV.contains("separsignplcdate") && getActionType("separsignplcdate") != 0 ||
				fieldlistV.contains("separdeciepplccode") && getActionType("separdeciepplccode") != 0 ||
				fieldlistV.contains("seplacesrvdetermcode") && getActionType("seplacesrvdetermcode") != 0){
			// For non-add IEP changes, only the site code length and the decision date/code
			// pairing are enforced for new students.
			validateSiteCode("seotherschattcode","This site code should be 6 digits long.  Please ensure that you have entered the full, correct site code for this IEP record.");
			notNull("sedecisioniedate","sedecisioniecode","Inital Evaluation Decision code required when Initial Evaluation decision date present, on Evaluation tab");	
		}
		if(fieldlistV.contains("separsignplcdate") || fieldlistV.contains("separdeciepplccode")){
               // A parent-signs-placement date requires a decision code, as in
               // validateStudentData.
               notNull("separsignplcdate","separdeciepplccode","You have entered an IEP decision date without entering an" +
                             "IEP decision code.  Please add an IEP decision code and try again.");
		}
		
		if(fieldlistV.contains("seinterparentdate")){
			// The interpretation date may equal, but not follow, the report date.
			dateAfterDate2("seinterparentdate", "secomprptdisspvdate", "'Date Interpretation Offered to Parent' must occur on or before the 'Date Report to Supervisor'.");
		}
			
		if(fieldlistV.contains("sereqpermiedate") || fieldlistV.contains("secomprptdisspvdate") ||
			fieldlistV.contains("seeligdetermdate") || fieldlistV.contains("secoordtitlecode") ||
			fieldlistV.contains("sedecisioniedate") || fieldlistV.contains("sedecisioniecode") ||
			fieldlistV.contains("se_extended_primeexceptcode") || fieldlistV.contains("se_extended_secexceptcode") ||
			fieldlistV.contains("seindevalpart") || fieldlistV.contains("semedimpair") ||
			fieldlistV.contains("seinterparentdate") || fieldlistV.contains("seextenreason") ||
			fieldlistV.contains("senoticesentredate") || fieldlistV.contains("sereevalreasoncode") ||
			 fieldlistV.contains("seevaltypecode")){
			// Any evaluation-field change requires the coordinator title code, which for a new
			// student must be in the changes.
			notNull("secoordtitlecode","Coordinator Title Code is requried for Evaluation record.");
		}
		
		if(fieldlistV.contains("sereqpermiedate") || fieldlistV.contains("sedecisioniedate")||fieldlistV.contains("sedecisioniecode")){
			// A screening decision code "1" blocks evaluation entries, and the decision date and
			// code must come together.
			checkDecisionCode("This student had a Screening Decision Code of 1.  This decision code does not permit evaluations.  If the Screening Decision Code should not be a '1', please change it before entering this evaluation.");
			dateAfterDate2("sereqpermiedate","sedecisioniedate","The permission request date cannot be after the Initial Evaluation decision date.");
			notNull("sedecisioniedate","sedecisioniecode","You must enter both the Initial Evaluation Decision Date and the Initial Evaluation Decision code.  Check to ensure that both of these fields have been entered.");
			notNull("sedecisioniecode","sedecisioniedate","You must enter both the Initial Evaluation Decision Date and the Initial Evaluation Decision code.  Check to ensure that both of these fields have been entered.");
		}
		if(!fieldlistV.contains("senoticesentredate") && !fieldlistV.contains("sereevalreasoncode") && fieldlistV.contains("seinterparentdate")){
		}

		if(!fieldlistV.contains("sesupservstartdate1") && !fieldlistV.contains("sesupspservcode1") &&
			!fieldlistV.contains("sesupservdelvopt1") && !fieldlistV.contains("sesupservtermcode1") &&
			!fieldlistV.contains("sesupservfreqd1") && !fieldlistV.contains("supservagencycode1") &&
			!fieldlistV.contains("sesupservtermdate1") && fieldlistV.contains("sesupservfreqm1")){
		}
		if(!fieldlistV.contains("sesupservstartdate2") && !fieldlistV.contains("sesupspservcode2") &&
				!fieldlistV.contains("sesupservdelvopt2") && !fieldlistV.contains("sesupservtermcode2") &&
				!fieldlistV.contains("sesupservfreqd2") && !fieldlistV.contains("supservagencycode2") &&
				!fieldlistV.contains("sesupservtermdate2") && fieldlistV.contains("sesupservfreqm2")){
			}
		if(!fieldlistV.contains("sesupservstartdate3") && !fieldlistV.contains("sesupspservcode3") &&
				!fieldlistV.contains("sesupservdelvopt3") && !fieldlistV.contains("sesupservtermcode3") &&
				!fieldlistV.contains("sesupservfreqd3") && !fieldlistV.contains("supservagencycode3") &&
				!fieldlistV.contains("sesupservtermdate3") && fieldlistV.contains("sesupservfreqm3")){
		}
		if(!fieldlistV.contains("sesupservstartdate4") && !fieldlistV.contains("sesupspservcode4") &&
				!fieldlistV.contains("sesupservdelvopt4") && !fieldlistV.contains("sesupservtermcode4") &&
				!fieldlistV.contains("sesupservfreqd4") && !fieldlistV.contains("supservagencycode4") &&
				!fieldlistV.contains("sesupservtermdate4") && fieldlistV.contains("sesupservfreqm4")){
		}if(!fieldlistV.contains("sesupservstartdate5") && !fieldlistV.contains("sesupspservcode5") &&
				!fieldlistV.contains("sesupservdelvopt5") && !fieldlistV.contains("sesupservtermcode5") &&
				!fieldlistV.contains("sesupservfreqd5") && !fieldlistV.contains("supservagencycode5") &&
				!fieldlistV.contains("sesupservtermdate5") && fieldlistV.contains("sesupservfreqm5")){
			
		}if(!fieldlistV.contains("sesupservstartdate6") && !fieldlistV.contains("sesupspservcode6") &&
				!fieldlistV.contains("sesupservdelvopt6") && !fieldlistV.contains("sesupservtermcode6") &&
				!fieldlistV.contains("sesupservfreqd6") && !fieldlistV.contains("supservagencycode6") &&
				!fieldlistV.contains("sesupservtermdate6") && fieldlistV.contains("sesupservfreqm6")){
		}
		
		if (fieldlistV.contains("segradeplacereqcode") || fieldlistV.contains("sesurparneedcode") ||
				fieldlistV.contains("seprereftransmeetdate") || fieldlistV.contains("seprereftransmeetnotercvdate")||
				fieldlistV.contains("seprereftranspartcflag") || fieldlistV.contains("serecreqpaservdate") ||
				fieldlistV.contains("sescreendeccode") || fieldlistV.contains("sescreendecdate")||
				fieldlistV.contains("sesurparassigndate") || fieldlistV.contains("sesurparenddate")){
				// Any referral-tab change requires the screening decision date.
				notNull("sescreendecdate","If you include any data on the " +
						"Referral tab (other than immediate prereferral reason code and screenings) " +
						"you must include the Screening Decision Date and Screening Decision Code.");
		}
		if (fieldlistV.contains("sesupservprovcode1")){
			notNull("sesupservprovcode1","sesupservstartdate1","No service associated with service provider 1");
		}
		if (fieldlistV.contains("sesupservprovcode2")){
			notNull("sesupservprovcode2","sesupservstartdate2","No service associated with service provider 2");
		}
		if (fieldlistV.contains("sesupservprovcode3")){
			notNull("sesupservprovcode3","sesupservstartdate3","No service associated with service provider 3");
		}
		if (fieldlistV.contains("sesupservprovcode4")){
			notNull("sesupservprovcode4","sesupservstartdate4","No service associated with service provider 4");
		}
		if (fieldlistV.contains("sesupservprovcode5")){
			notNull("sesupservprovcode5","sesupservstartdate5","No service associated with service provider 5");
		}
		if (fieldlistV.contains("sesupservprovcode6")){
			notNull("sesupservprovcode6","sesupservstartdate6","No service associated with service provider 6");
		}

		// Always runs: the screening decision date and code must be filled together.
		notNull("sescreendecdate","sescreendeccode","Missing screening decision results on Referral tab");
		notNull("sescreendeccode","sescreendecdate","Missing screening decision date on Referral tab");

	}//end try
	catch (Exception e){
		// As in validateStudentData, an exception skips the remaining rules but keeps the warnings
		// and allowsave already set.
		e.printStackTrace();
	}
		
	if (DEBUG) System.out.println("allowsave: " + allowsave);
	return allowsave;
}	

/**
 * The exceptionality field is a semicolon-terminated list of codes, searched as text. If it
 * contains "18;", "19;" or "25;", the first medical impairment code must be non-empty. For
 * example, "3;19;" requires an impairment and "3;4;" does not. Here "0" counts as filled, since
 * only "" is tested.
 */
public void containsNecessaryImpairments(String field, String message){
	String except = getStringFieldValue(field);
	if (except.indexOf("18;") != -1 || except.indexOf("19;") != -1 || except.indexOf("25;") != -1){
		String medimpaircode1 = getStringFieldValue("semedimpaircode1");
		if (medimpaircode1.equals("")){
			Object[] temp = new Object[2];
			temp[0] = ""+(warningsV.size()+1);
			temp[1] = message;
			warningsV.add(temp);			
			allowsave = false;
		}
	}
}

/**
 * Only the exact text "1" is refused; "01" or " 1" from a change entry would pass, while database
 * values are trimmed by makeString.
 */
public void checkDecisionCode(String message){
	String decisioncode = getStringFieldValue("sescreendeccode");
	if (decisioncode.equals("1")){
			Object[] temp = new Object[2];
			temp[0] = ""+(warningsV.size()+1);
			temp[1] = message;
			warningsV.add(temp);			
			allowsave = false;
		}
	}

/**
 * The student's age is computed as of the parent-signs-placement date. Codes below 6 require an
 * age of at least 6, and codes 6 and up require an age from 2 to 5 inclusive. A blank or
 * non-numeric code throws NumberFormatException, and a null signing date makes getStudentAge
 * throw; neither is caught here.
 */
public void checkPlacement(){
		String placementS = getStringFieldValue("seplacesrvdetermcode");
		int placement = Integer.parseInt(placementS); 
		Date parsignplc = getDateFieldValue("separsignplcdate");
		
		if (placement < 6){
			if (getStudentAge(parsignplc) < 6){
				Object[] temp = new Object[2];
				temp[0] = ""+(warningsV.size()+1);
				temp[1] = "IEP Placement/Service determination for code "+placementS+" requires that " +
							"a student be 6 or older.  Please choose an appropriate placement code for" +
							"this student's age.";
				warningsV.add(temp);			
				allowsave = false;
			}
		}else if (getStudentAge(parsignplc) < 2 || getStudentAge(parsignplc) > 5){
			Object[] temp = new Object[2];
			temp[0] = ""+(warningsV.size()+1);
			temp[1] = "IEP Placement/Service determination for code "+placementS+" requires that " +
						"a student be between 3 and 5 years old.  Please choose " +
						"an appropriate placement code for" +
						"this student's age.";
			warningsV.add(temp);			
			allowsave = false;
		}
		
}

/**
 * Both values are normalised so "0" counts as empty, and a warning is added only when both are
 * non-empty. For example, "4" with "0" passes and "4" with "7" is flagged.
 */
public void shouldNotCoexist(String field1, String field2, String message){
	String field1val = getStringFieldValue(field1);
	String field2val = getStringFieldValue(field2);
	if (field1val.equals("0")) field1val = "";
	if (field2val.equals("0")) field2val = "";
	
	if (!field1val.equals("") && !field2val.equals("")){
		Object[] temp = new Object[2];
		temp[0] = ""+(warningsV.size()+1);
		temp[1] = message;
		warningsV.add(temp);			
		allowsave = false;
		return;
	}	
}

/**
 * The inclusive form: at least one of the two fields must be filled, with "0" treated as empty.
 */
public void ReqOneOrOtherIn(String field1, String field2, String message){
	
	String field1val = getStringFieldValue(field1);
	String field2val = getStringFieldValue(field2);
	if (field1val.equals("0")) field1val = "";
	if (field2val.equals("0")) field2val = "";
	
	if (field1val.equals("") && field2val.equals("")){
		Object[] temp = new Object[2];
		temp[0] = ""+(warningsV.size()+1);
		temp[1] = message;
		warningsV.add(temp);			
		allowsave = false;
		return;
	}
}

/**
 * The exclusive form: exactly one of the two must be filled. "5" with "0" passes; "5" with "2", or
 * "" with "0", is flagged.
 */
public void ReqOneOrOtherEx(String field1, String field2, String message){
	
	String field1val = getStringFieldValue(field1);
	String field2val = getStringFieldValue(field2);
	if (field1val.equals("0")) field1val = "";
	if (field2val.equals("0")) field2val = "";
	
	if ((!field1val.equals("") && !field2val.equals("")) || (field1val.equals("") && field2val.equals(""))){
		Object[] temp = new Object[2];
		temp[0] = ""+(warningsV.size()+1);
		temp[1] = message;
		warningsV.add(temp);			
		allowsave = false;
		return;
	}	
}

/**
 * Type "2" together with any non-blank interpretation-date text is refused. The date is read as a
 * string, so its format is not checked here.
 */
public void checkEvalTypeForEligDeterm(){
	
	Object[] temp = new Object[2];
	String etype = "";
	String eligdeterm = "";
	etype = getStringFieldValue("seevaltypecode");
	eligdeterm = getStringFieldValue("seinterparentdate");
	System.out.println("evaltype()- etype="+etype);
	if (etype.equals("2") && (!(eligdeterm.equals("")))){
		System.out.println("evaltype()- etype != 2");
		temp[0] = ""+(warningsV.size()+1);
		temp[1] = "Your evaluation type is set to \"2 reevaluation\", but you have entered a Date Interp To Parent.  This field is  only used in Initial Evaluations, please remove this value and try saving again.";
		warningsV.add(temp);			
		allowsave = false;
	}

}

/**
 * Works in two phases. First, if there is no notice-sent date but the permission request date is
 * present, type "2" is refused and the method returns. Second, if the notice date is strictly
 * before the report date and the type is not "2", msg is added. For example, a notice date earlier
 * than the report date with type "1" is flagged, while type "2" passes.
 */
public void evalType(String renotice, String comprpt, String evaltype, String msg){
	String etype = getStringFieldValue(evaltype);
	System.out.println("evaltype()");
	Date noticedate = getDateFieldValue(renotice);
	Object[] temp = new Object[2];
	if (noticedate != null){
		Date compdate = getDateFieldValue(comprpt);
	}else{
		System.out.println("evaltype()- ");
		System.out.println("evaltype()- notice date is null");
		Date reqiedate = getDateFieldValue("sereqpermiedate");
		if (reqiedate != null){
			System.out.println("evaltype()- reqiedate is not null");
			try{
				etype = getStringFieldValue(evaltype);
				System.out.println("evaltype()- etype="+etype);
			}catch(Exception e){
				e.printStackTrace();
			}
			if (etype.equals("2")){
				System.out.println("evaltype()- etype != 2");
				temp[0] = ""+(warningsV.size()+1);
				temp[1] = "Your evaluation type is set to \"2 reevaluation\", but you have no Notice Sent for Reeval Date.  If you are trying to add an Initial Evaluation, set the Evaluation Type Code to \"1 Initial Evaluation\" and try saving again.  If you intended to save a Reeval record, enter a Notice Sent for Reeval date.";
				warningsV.add(temp);			
				allowsave = false;
				return;
			}
		}else{
			System.out.println("evaltype()- reqiedate is null");
		}
	}
	// The second phase runs whenever the first phase did not return, including the case with no
	// notice date, where it finds notdate null and adds nothing.
	try{
		Date notdate = getDateFieldValue(renotice);
		if (notdate != null){
			Date compdate = getDateFieldValue(comprpt);
			if (compdate != null){
				if (notdate.before(compdate)){
					if (!etype.equals("2")){
						temp[0] = ""+(warningsV.size()+1);
						temp[1] = msg;
						warningsV.add(temp);			
						allowsave = false;
					}
				}
			}
		}
	}catch (Exception ex){
		ex.printStackTrace();
	}

}

// 0 = add, 1 = change, 2 = anything else
private int getActionType(String field){
	// A field with no entry in the map makes actioncode null, so equals throws inside the try and
	// type stays 0, the add value.
	int type = 0;
	try{
		String actioncode = (String)actioncodemap.get(field);
		if (actioncode.equals("A") || actioncode.equals("Add")){
			type = 0;
		}else if(actioncode.equals("C") || actioncode.equals("Change")){
			type = 1;
		}else{
			type = 2;
		}
		if (DEBUG) System.out.println("getActionType("+field+")="+actioncode+"  type:"+type);
	}catch(Exception e){
		e.printStackTrace();
	}
	System.out.println("getActionType(): field="+field+"  action type ="+type);
	return type;
}

/**
 * Change-list-only lookup used by notNullHist. It never reads rs, so a field not in the changes
 * returns "". Results go into fieldvaluepairshist, separate from the main cache.
 */
private String getStringHistFieldValue(String field){	
	String value = "";
	try{		
			if (fieldvaluepairshist.get(field) != null){			
				value = (String)fieldvaluepairshist.get(field);
				System.out.println("Value for " + field + " found in hashtable");
			}else{			
				if (fieldV.contains(field)){
					// The loop does not stop at the first match, so when a field appears in
					// several change entries the last one wins, and that is the value cached.
					for (int i = 0; i < studentV.size(); i++){
						seStudentSave temp = (seStudentSave)studentV.elementAt(i);				
						if (temp.field.equals(field)){
							value = temp.newValue;				
							System.out.println("Value for " + field + " retrieved from studentV");				
							fieldvaluepairshist.put(field, value);							
						}
					}
				}
				if (DEBUG) System.out.println ("getStringFieldValue("+field+"): " + value.toString());			
			}
	
	}catch(Exception e1){
		e1.printStackTrace();
	}
	return value;
}

/**
 * Main string lookup, in this order: the fieldvaluepairs cache, then the change entries when the
 * field is in fieldV, then the current row in rs unless the student is new. A changed field with
 * no matching entry, or a new student's unchanged field, returns "" and is not cached. A database
 * read error is printed and also yields "".
 */
private String getStringFieldValue(String field){	
	String value = "";
	try{
		
			// Hashtable cannot hold null, so any stored value is a non-null string; a cached "" is
			// returned as is without another lookup.
			if (fieldvaluepairs.get(field) != null){			
				value = (String)fieldvaluepairs.get(field);
				System.out.println("Value for " + field + " found in hashtable");
			}else{			
				if (fieldV.contains(field)){
					for (int i = 0; i < studentV.size(); i++){
						seStudentSave temp = (seStudentSave)studentV.elementAt(i);				
						if (temp.field.equals(field)){
							value = temp.newValue;				
							System.out.println("Value for " + field + " retrieved from studentV");				
							fieldvaluepairs.put(field, value);							
						}
					}
				}else{
					try{
						if (!newstudent) {
							// makeString turns SQL NULL into "" and trims the text, so stored
							// values compare cleanly against "" and "0".
							value = makeString(rs.getString(field));
							System.out.println("Value for " + field + " retrieved from DB");
							fieldvaluepairs.put(field, value);
						}
					}catch(Exception e) {e.printStackTrace();}
				}		
				if (DEBUG) System.out.println ("getStringFieldValue("+field+"): " + value.toString());			
			}	
		}catch(Exception e1){
			e1.printStackTrace();
		}
		return value;	
	}
	//returns null if datestring passed in is an empty string
private Date getDateFieldValue(String field){
	// Dates are not cached and are looked up again on every call. A changed field is parsed from
	// MM/dd/yyyy text; for other fields the date is read from rs unless the student is new.
	Date date = null; String value = "";
	if (fieldV.contains(field)){
		for (int i = 0; i < studentV.size(); i++){
			seStudentSave temp = (seStudentSave)studentV.elementAt(i);
			if (temp.field.equals(field)){
				try{
					value = temp.newValue;
					// A blank or malformed value throws ParseException, which is printed and
					// leaves date as it was, which is null unless an earlier matching entry
					// parsed.
					date = displayf.parse(value);							
				}catch (Exception e){e.printStackTrace();}
			}
		}
	}else{
		try{
			if (!newstudent) date = rs.getDate(field);
		}catch(Exception e){e.printStackTrace();}
	}	
	if (DEBUG && (date != null)) System.out.println ("getDateFieldValue("+field+"): " + date);
	return date;
}

/**
 * Warns when the date lies strictly before the start field's date or strictly after enddate, so a
 * date equal to either bound passes. A null date from either field throws NullPointerException to
 * the caller.
 */
private void dateBetween(String betweenfield, String startfield, Date enddate, String message){
	Date startdate = getDateFieldValue(startfield);
	Date betweendate = getDateFieldValue(betweenfield);
	if (betweendate.before(startdate) || betweendate.after(enddate)){
		allowsave = false;
		Object[] temp = new Object[2];
		temp[0] = ""+(warningsV.size()+1);
		temp[1] = message;
		warningsV.add(temp);	
	}
}

/**
 * The all-fields form: start, end and tested dates all come from lookups, and any of them being
 * null throws NullPointerException to the caller.
 */
private void dateBetween(String betweenfield, String startfield, String endfield, String message){
	Date startdate = getDateFieldValue(startfield);
	Date enddate = getDateFieldValue(endfield);
	Date betweendate = getDateFieldValue(betweenfield);
	if (betweendate.before(startdate) || betweendate.after(enddate)){
		allowsave = false;
		Object[] temp = new Object[2];
		temp[0] = ""+(warningsV.size()+1);
		temp[1] = message;
		warningsV.add(temp);	
	}
}

/**
 * Completed years as of today: the year difference, minus one if this year's birthday is still
 * ahead. For example, someone born in month 6 of year Y and checked in month 3 of Y+10 gets 10,
 * the birthday moved to Y+10 lies after today, so the age is 9. A null birth date makes setTime
 * throw, outside the try.
 */
private int getStudentAge(){
	Date birthdate = null;
	Calendar calbirthdate = Calendar.getInstance();
	Calendar todaycal = Calendar.getInstance();
	try{
		if (newstudent){
			birthdate = getDateFieldValue("secbdate");
		}else{
			birthdate = getDateFieldValue("secbdate");
		}
	}catch(Exception e){
		e.printStackTrace();
	}
	calbirthdate.setTime(birthdate);
	if (DEBUG) System.out.println("TodayCal: "+todaycal.getTime().toString());
	if (DEBUG) System.out.println("CalBirthDate: "+calbirthdate.getTime().toString());
	if (DEBUG) System.out.println("todaycal.YEAR: "+todaycal.get(Calendar.YEAR)+"calbirthdate.YEAR: "+calbirthdate.get(Calendar.YEAR));
	int age = todaycal.get(Calendar.YEAR)-calbirthdate.get(Calendar.YEAR);		
	calbirthdate.add(Calendar.YEAR,age);
	if (todaycal.before(calbirthdate)) age--;
	return age;
}

/**
 * The same age rule measured at the given date instead of today; a null date or a null birth date
 * makes setTime throw to the caller.
 */
private int getStudentAge(Date date){
	Date birthdate = null;
	Calendar calbirthdate = Calendar.getInstance();
	Calendar dateforcalc = Calendar.getInstance();
	dateforcalc.setTime(date);
	try{
		if (newstudent){
			birthdate = getDateFieldValue("secbdate");
		}else{
				birthdate = getDateFieldValue("secbdate");
		}
	}catch(Exception e){
		e.printStackTrace();
	}
	calbirthdate.setTime(birthdate);
	if (DEBUG) System.out.println("Date For Calculation: "+dateforcalc.getTime().toString());
	if (DEBUG) System.out.println("CalBirthDate: "+calbirthdate.getTime().toString());
	if (DEBUG) System.out.println("dateforcalc.YEAR: "+dateforcalc.get(Calendar.YEAR)+"calbirthdate.YEAR: "+calbirthdate.get(Calendar.YEAR));
	int age = dateforcalc.get(Calendar.YEAR)-calbirthdate.get(Calendar.YEAR);		
	calbirthdate.add(Calendar.YEAR,age);
	if (dateforcalc.before(calbirthdate)) age--;
	return age;
}

private void isPrimeExceptValid(){
	String primeexcept = getStringFieldValue("seextendedprimeexcept");
	// Looks for a second ";" after the first. For "5;7;" the first is at index 1 and another is
	// found at index 3, so a warning is added. "5;" and "5;7" pass, and so does an empty string,
	// because indexOf(";") gives -1 and the search restarts at 0.
	if (primeexcept.indexOf(";",primeexcept.indexOf(";")+1) != -1){
		Object[] temp = new Object[2];
		temp[0] = ""+(warningsV.size()+1);
		temp[1] = "The primary exceptionality field should only have one exceptionality. Remove one of the exceptionalities and try again.";
		warningsV.add(temp);			
		allowsave = false;
	}else{
		System.out.println("Prime exceptionality OK.  = " + primeexcept);
	}
}

/**
 * Blank and "0" are skipped. Any other value must be exactly 6 characters long; for example
 * "12345" is flagged. Only the length is tested, not whether the characters are digits.
 */
public void validateSiteCode(String field, String message){
	String sitecode = getStringFieldValue(field);
	if (!sitecode.equals("")){
		if (!sitecode.equals("0")){
			if (sitecode.length() != 6){
				Object[] temp = new Object[2];
				temp[0] = ""+(warningsV.size()+1);
				temp[1] = message;
				warningsV.add(temp);			
				allowsave = false;
			}
		}
	}	
}
	
/**
 * "", "0" and the text "null" all count as missing; the value comes only from the change list.
 */
private void notNullHist(String field, String message){
	String valueS = getStringHistFieldValue(field);
	if (valueS.equals("") || valueS.equals("0") || valueS.equals("null")) {
		Object[] temp = new Object[2];
		temp[0] = ""+(warningsV.size()+1);
		temp[1] = message;
		warningsV.add(temp);		
		allowsave = false;
	}else{
		if (DEBUG) System.out.println("notNull("+field+")="+true);
	}
}	
/**
 * Single-field requirement with the same three empty forms, reading from the changes first and
 * then the stored row.
 */
private void notNull(String field, String message){
	String valueS = getStringFieldValue(field);
	if (valueS.equals("") || valueS.equals("0") || valueS.equals("null")) {
		Object[] temp = new Object[2];
		temp[0] = ""+(warningsV.size()+1);
		temp[1] = message;
		warningsV.add(temp);		
		allowsave = false;
	}else{
		if (DEBUG) System.out.println("notNull("+field+")="+true);
	}
	
}
/**
 * Same rule as the two-field notNull, but the second field is read only when the first is filled,
 * and any exception is printed here instead of reaching the validate method.
 */
private void notNullListItem(String field1, String field2, String message){
	try{
	String valueS = getStringFieldValue(field1);
	String value2S = "";
	System.out.println("notnulllistitem(): valueS: "+valueS);
	if (!valueS.equals("") && !valueS.equals("0") && !valueS.equals("null")) {
		value2S = getStringFieldValue(field2);
		if (DEBUG) System.out.println("NotnullListItem("+field1+") field1: "+valueS);
		if (DEBUG) System.out.println("NotnullListItem("+field2+") field2: "+value2S);
		if (value2S.equals("") || value2S.equals("0") || value2S.equals("null")){  
			Object[] temp = new Object[2];
			temp[0] = ""+(warningsV.size()+1);
			temp[1] = message;
			warningsV.add(temp);		
			allowsave = false;
		}
	}
	}catch(Exception e){
		e.printStackTrace();
	}
	
}
/**
 * Warns only when field1 is filled and field2 is empty ("", "0" or "null"). For example, a teacher
 * value "123" with a blank location code is flagged; a blank teacher value passes whatever field2
 * holds.
 */
private void notNull(String field1, String field2, String message){
	
	String valueS = getStringFieldValue(field1);
	String value2S = getStringFieldValue(field2);
	if (DEBUG) System.out.println("Notnull("+field1+") field1: "+valueS);
	if (DEBUG) System.out.println("Notnull("+field2+") field2: "+value2S);
	if (!valueS.equals("") && !valueS.equals("0") && !valueS.equals("null")) {
		if (value2S.equals("") || value2S.equals("0") || value2S.equals("null")){  
			Object[] temp = new Object[2];
			temp[0] = ""+(warningsV.size()+1);
			temp[1] = message;
			warningsV.add(temp);		
			allowsave = false;
		}
	}else{
		if (DEBUG) System.out.println("notNull("+field1+")="+true);
	}
	
}

/**
 * Adds the message when today is past the evaluation due date computed by calculateActionDue. The
 * three string lookups only fill the value cache, since each result is overwritten. If
 * calculateActionDue returns null, today.after throws NullPointerException.
 */
private void hasCurrentValidEval(String message){
	String primexcept = getStringFieldValue("seextendedprimeexcept");
	primexcept = getStringFieldValue("seindevalpartcode1");
	primexcept = getStringFieldValue("seindevalpartcode2");
	java.util.Date evaldate = getDateFieldValue("secomprptdisspvdate");
	Date evaluedD = calculateActionDue("eval"); 
	Date today = new Date();
	if (today.after(evaluedD)){
		Object[] temp = new Object[2];
		temp[0] = ""+(warningsV.size()+1);
		temp[1] = message;
		warningsV.add(temp);	
		allowsave = false;
	}
}

/**
 * Builds a comparison calendar from the current moment with the given day and month fields, using
 * the field's own year when year is 0. It warns when the field's date is earlier. A null field
 * date makes setTime throw; that is caught here, so no warning is added.
 */
private void dateBeforeDate2(String field, int day, int month, int year, String message){
	Object[] temp = new Object[2];
	try{
		Date date1 = getDateFieldValue(field);
		Calendar caldate1 = Calendar.getInstance();
		caldate1.setTime(date1);		
		Calendar caldate2 = Calendar.getInstance();			
		caldate2.set(Calendar.DATE, day);
		caldate2.set(Calendar.MONTH, month);		
		if (year == 0) caldate2.set(Calendar.YEAR, caldate1.get(Calendar.YEAR));
		else caldate2.set(Calendar.YEAR, year);
		
		if (caldate1.before(caldate2)){
			temp[0] = ""+(warningsV.size()+1);
			temp[1] = message;
			warningsV.add(temp);	
			allowsave = false;
		}
	}catch (Exception e){
		e.printStackTrace();
	}	
}
/**
 * The month argument is 1-based and turned into Calendar's zero-based month by month-1. set()
 * keeps the current time of day, so a field date at midnight on the cutoff day is not after the
 * cutoff and passes. A missing field date throws inside the try and is only printed, so an empty
 * field passes.
 */
private void dateAfterDate2(String field, int month, int day, int year, String message){
	Object[] temp = new Object[2];
	try{
		Date date1 = getDateFieldValue(field);
		Calendar caldate1 = Calendar.getInstance();
		caldate1.setTime(date1);		
		Calendar caldate2 = Calendar.getInstance();			
		if (year == 0) caldate2.set(caldate1.get(Calendar.YEAR), month-1, day);
		else caldate2.set(year, month-1, day);
		if (DEBUG) System.out.println("dateAfterDate-hardcodeddate- caldate1: "+caldate1.getTime().toString());
		if (DEBUG) System.out.println("dateAfterDate-hardcodeddate- caldate2: "+caldate2.getTime().toString());
		if (caldate1.after(caldate2)){
			temp[0] = ""+(warningsV.size()+1);
			temp[1] = message;
			warningsV.add(temp);	
			allowsave = false;
		}
	}catch (Exception e){
		e.printStackTrace();
	}
}

/**
 * Warns when field1's date is strictly before field2's; equal dates pass, and the check is skipped
 * if either date is missing.
 */
private void dateBeforeDate2(String field1, String field2, String message){
	Object[] temp = new Object[2];
	try{
		Date date1 = getDateFieldValue(field1);
		Date date2 = getDateFieldValue(field2);
		if (DEBUG) System.out.println("--dateBeforeDate2-Str() date1: "+date1);
		if (DEBUG) System.out.println("--dateBeforeDate2-Str() date2: "+date2);
		if (date1 != null && date2 != null){
			if (date1.before(date2)){
				if (DEBUG) System.out.println("--dateAfterDate2-Str() date1 is before date 2.");
				temp[0] = ""+(warningsV.size()+1);
				temp[1] = message;
				warningsV.add(temp);	
				allowsave = false;
			}
		}
	}catch (Exception e){
		e.printStackTrace();
	}
}
/**
 * Warns when field1's date is strictly after field2's; equal dates pass, and a missing date on
 * either side skips the check.
 */
private void dateAfterDate2(String field1, String field2, String message){
	Object[] temp = new Object[2];
	try{
		Date date1 = getDateFieldValue(field1);
		Date date2 = getDateFieldValue(field2);
		if (DEBUG) System.out.println("--dateAfterDate2-Str() date1: "+date1);
		if (DEBUG) System.out.println("--dateAfterDate2-Str() date2: "+date2);
		if (date1 != null && date2 != null){
			if (date1.after(date2)){
				if (DEBUG) System.out.println("--dateAfterDate2-Str() date1 is after date 2.");
				temp[0] = ""+(warningsV.size()+1);
				temp[1] = message;
				warningsV.add(temp);	
				allowsave = false;
			}
		}
	}catch (Exception e){
		e.printStackTrace();
	}
}
/**
 * Same strict after-test against a supplied date instead of a second field.
 */
private void dateAfterDate2(String field1, Date date2, String message){
	Object[] temp = new Object[2];
	try{
		Date date1 = getDateFieldValue(field1);		
		if (DEBUG) System.out.println("--dateAfterDate2-Str() date1: "+date1);
		if (DEBUG) System.out.println("--dateAfterDate2-Str() date2: "+date2);
		if (date1 != null && date2 != null){
			if (date1.after(date2)){
				if (DEBUG) System.out.println("--dateAfterDate2-Str() date1 is after date 2.");
				temp[0] = ""+(warningsV.size()+1);
				temp[1] = message;
				warningsV.add(temp);	
				allowsave = false;
			}
		}
	}catch (Exception e){
		e.printStackTrace();
	}
}

/**
 * signcheck selects the comparison: "greater" flags ages above the boundary and "lessthan" flags
 * ages below it; any other text adds nothing. The age comes from getStudentAge, which is not
 * guarded here, so a missing birth date throws to the caller.
 */
private void checkStudentAge(int ageboundary, String signcheck, String message){
	Object[] temp = new Object[2];
	int age = getStudentAge();
	if (signcheck.equals("greater")){
		if (age > ageboundary){
			allowsave = false;
			temp[0] = ""+(warningsV.size()+1);
			temp[1] = message;
			warningsV.add(temp);	
			if (DEBUG) System.out.println("--Error: Age over 23 (Age=" + age+")");
		}else{
			if (DEBUG) System.out.println("Age under 23 (Age=" + age +")");
		}
	}else if (signcheck.equals("lessthan")){
		if (age < ageboundary){
			allowsave = false;
			temp[0] = ""+(warningsV.size()+1);
			temp[1] = message;
			warningsV.add(temp);	
			if (DEBUG) System.out.println("--Error: Age over 23 (Age=" + age+")");
		}else{
			if (DEBUG) System.out.println("Age under 23 (Age=" + age +")");
		}
	}
}
	
/**Initialize dialog and components.*/
public void initDialog() {

// Sizes, places and titles the frame; the table and buttons go into mainPanel, which becomes the
// content pane's child.
setSize(400,200);
getContentPane().add(mainPanel);
setLocation(250,175);
setTitle("Student Record Errors");

// The model is filled from warningsV as it stands when this runs. Warnings added later do not
// reach this model, so the table shows only the entries present at this point.
MyTableModel tm = new MyTableModel();
tm.setData(convertVectorForTable(warningsV));	
	// TableSorter wraps the model so the rows can be re-ordered in the view; printing works from
	// view row indices.
	TableSorter sorter1 = new TableSorter(tm);
	final MultiLineTable warntable = new MultiLineTable(sorter1);

    MultiLineCellRenderer multiLineCR = new MultiLineCellRenderer();
	// Column 1 holds the message and gets the multi-line renderer so long messages wrap; column 0,
	// the count, is capped at 45 pixels.
	warntable.getColumnModel().getColumn(1).setCellRenderer(multiLineCR);

	
	warntable.getColumnModel().getColumn(0).setPreferredWidth(45);
	warntable.getColumnModel().getColumn(0).setMaxWidth(45);
	


jbtnok = new JButton("OK");
// A press of the mouse on OK disposes of the frame, releasing its window resources instead of only
// hiding it.
jbtnok.addMouseListener(new MouseAdapter(){
	public void mousePressed(MouseEvent me){
		serDataValidator2.this.dispose();	
	}
});

printTableButton.addActionListener(new ActionListener(){
	public void actionPerformed(ActionEvent ae){
		
	
	// Lists every view row index from 0 to rowCount-1, so the whole table is passed to
	// miscPrintFreeReport together with empty title strings and the report name
	// "seValidationResultsTable".
	int [] rowPrint = new int[warntable.getRowCount()];
	boolean row = true;
	int lastCount = warntable.getRowCount();

	for (int i = 0; i < lastCount; i++){
		rowPrint[i] = i;
	}
	String titleLeftUpperS ="";
	String	titleLeftMidS = "";
	String	titleLeftLowerS = "";
	String	titleS = "";
	miscPrintFreeReport prt = new pams.misc.miscPrintFreeReport(warntable, rowPrint, row, titleS, "", titleLeftMidS, titleLeftLowerS, "seValidationResultsTable", titleLeftUpperS, "", "", "");

	
	}
});
// 35 pixels give room for wrapped message lines from the multi-line renderer.
warntable.setRowHeight(35);

// The table scrolls in the centre, with OK and Print side by side in the south panel.
JScrollPane scrpn = new JScrollPane(warntable);
mainPanel.add(scrpn,BorderLayout.CENTER);
JPanel southPanel = new JPanel(new FlowLayout());
southPanel.add(jbtnok);
southPanel.add(printTableButton);
mainPanel.add(southPanel, BorderLayout.SOUTH);
}

/**
 * Each row becomes the very Object[] stored in warningsV, not a copy, so an edit made through the
 * model changes the warning entry itself.
 */
private Object [][] convertVectorForTable(Vector tableV){
	Object[][] temp = new Object[tableV.size()][2];
	for (int i = 0; i < tableV.size(); i++){
		temp[i] = (Object[])tableV.elementAt(i);
	}
	return temp;
}
	
/**
 * SQL NULL becomes ""; any other text is trimmed.
 */
private String makeString(String temp) {
	if (temp == null){
		temp = "";
	}else{
		temp=temp.trim();
	}
	return temp;
}

/**
 * Only makes the frame visible; initDialog must already have built its contents.
 */
public void showDialog() {
	if (DEBUG) System.out.println("showdialog");
	setVisible(true);
}

/**
 * Derives due dates from the student's values and returns the evaluation due date for "eval", a
 * date for "iep", and null for any other type. Both week bounds are the most recent Monday with
 * its time removed. Rules run in sequence and write to renoteS, evalS and iepS, so a later
 * matching rule replaces an earlier text. The working-day helpers move the calendar passed to
 * them, so several calendars here are cloned first, or are the same object after an assignment.
 */
private Date calculateActionDue(String type){
	Calendar stC = new GregorianCalendar();
	stC = getLastMonday();
	Calendar enC = new GregorianCalendar();
	enC = getLastMonday(); 

	// Rebuilt from year, month and day so the bounds carry no time of day, unlike the calendars
	// getLastMonday returns.
	Calendar sC = new GregorianCalendar(stC.get(Calendar.YEAR), stC.get(Calendar.MONTH), stC.get(Calendar.DATE));
	Calendar eC = new GregorianCalendar(enC.get(Calendar.YEAR), enC.get(Calendar.MONTH), enC.get(Calendar.DATE));
	
	String str, renoteS="",evalS="", iepS="";						
	
	PreparedStatement pstmtEval=null;
	try{
		// Reads the student id straight from rs and prepares the query for that student's
		// evaluations, newest report date first. Any failure here is only printed, and the
		// due-date work continues.
		String sesidno = makeString(rs.getString("sesidno"));
		String evalSelectS = "SELECT * FROM specialedeval WHERE sesidno = ? and " +
							"secomprptdisspvdate is not null ORDER BY secomprptdisspvdate DESC";
		pstmtEval = dlink. prepareStatement(evalSelectS,false);
		pstmtEval.setString(1, sesidno);
	}catch(Exception pse){ System.out.println("error in eval select statement"); }
	
	try{
		String screenDec = ""; 
		String stDec = "";
		java.util.Date paD, reqD, rptD, scrD, decD, notD;
		
		String exceptS="", schoolS="", ieptypecode="";
		int ieptype = 0;
		java.util.Date servD, iepD, auD, birthD;
		
		
		Calendar age9C = new GregorianCalendar();
		Calendar lastE = new GregorianCalendar();
		Calendar age5C = new GregorianCalendar();

		paD = null; reqD = null; rptD = null; 
		decD = null; notD = null; servD = null; iepD = null;
		auD = null; birthD = null;
		
		// All inputs go through the same lookups as the validation rules, so changed values win
		// over stored ones.
		screenDec = getStringFieldValue("sescreendeccode");
		paD = getDateFieldValue("serecreqpaservdate");
		reqD = getDateFieldValue("sereqpermiedate");
		rptD = getDateFieldValue("secomprptdisspvdate");
		scrD = getDateFieldValue("sescreendecdate"); 
		stDec = getStringFieldValue("sedecisioniecode");
		decD = getDateFieldValue("sedecisioniedate");
		notD = getDateFieldValue("senoticesentredate");
		exceptS = getStringFieldValue("seprimexceptcode");
		ieptypecode = getStringFieldValue("seieptypecode");
		if (!ieptypecode.equals("")){
			ieptype = Integer.parseInt(ieptypecode);
		}
		schoolS = getStringFieldValue("seschool");
		servD = getDateFieldValue("seservplandate");
		iepD = getDateFieldValue("separsignplcdate");
		auD = new Date();
		birthD = getDateFieldValue("secbdate");
		java.util.Date progExitD = getDateFieldValue("seprogexitdate");
		String exitcode = getStringFieldValue("sespprogexitcode");
		int exitCodeI = 0;
		// An empty exit code counts as 0, which matches none of the exit codes tested below.
		if (exitcode.equals("")){
			exitCodeI = Integer.parseInt("0");
		}else{
			exitCodeI = Integer.parseInt(exitcode);
		}
			
		Calendar stD = new GregorianCalendar();
		Calendar endD = new GregorianCalendar();
		Calendar paC = new GregorianCalendar();
		Calendar due = new GregorianCalendar();		
		Calendar rptC = new GregorianCalendar();
		Calendar newStD = new GregorianCalendar();
		
		stD = sC;
		endD = eC;	
		
		newStD = (Calendar)stD.clone();  //clone so that the sixweeks duedates don't get manipulated
		Calendar sixWC = (Calendar)stD.clone();
		sixWC.add(Calendar.DATE,40);		
		
		Calendar stD59 = (Calendar)stD.clone();
		// Clones are passed because workingDays moves the calendar it is given; without them stD
		// and endD would shift too.
		stD59 = workingDays(5,stD59,59);
		Calendar endD61 = (Calendar)endD.clone();
		endD61 = workingDays(5,endD61,61);
		// marC and aprC are the may31C anchor moved back by 59 and by 30 working days. They divide
		// the decision dates used by the end-of-school-year extension logic below.
		Calendar marC = new GregorianCalendar(stD.get(Calendar.YEAR),Calendar.MAY,31);
		marC = negWorkingDays(5, marC, 59);
		Calendar sep1C = new GregorianCalendar(stD.get(Calendar.YEAR),Calendar.SEPTEMBER,1);
		Calendar aprC = new GregorianCalendar(stD.get(Calendar.YEAR),Calendar.MAY,31);		
		Calendar may31C = new GregorianCalendar(stD.get(Calendar.YEAR),Calendar.MAY,31);	
		aprC = negWorkingDays(5, aprC, 30);
		int extYear = stD.get(Calendar.YEAR); int len = 0;		
		
		// The extension reasons come straight from rs, not from the changes; getInt returns 0 for
		// SQL NULL, which adds no days.
		int extR = rs.getInt("seextenreasoncode1");
		int extR2 = rs.getInt("seextenreasoncode2");
		int extR3 = rs.getInt("seextenreasoncode3");
		int extR4 = rs.getInt("seextenreasoncode4");
		
		boolean end0fSchExt = false;
		// Reason 2 adds no days in calcExten; here it only switches on the rollover to the sep1C
		// anchor.
		if (extR == 2 || extR2 == 2 || extR3 == 2 || extR4 == 2){
			end0fSchExt = true;
		}
		
		// Adds up the days for each non-zero reason. For example, reasons 4 and 1 give 60 + 30 =
		// 90 extra working days.
		int extenDays = 0;
		if (extR != 0){
			extenDays = extenDays + calcExten(extR);			
		}
		if (extR2 != 0){
			extenDays = extenDays + calcExten(extR2);			
		}
		if (extR3 != 0){
			extenDays = extenDays + calcExten(extR3);			
		}
		if (extR4 != 0){
			extenDays = extenDays + calcExten(extR4);			
		}
		
		Calendar reNoteC = new GregorianCalendar();
		
		// Extensions are dropped once a report and a decision exist, unless a notice date is
		// present and the report is not after it.
		if (rptD != null && decD != null && notD == null) extenDays = 0;		
		if (rptD != null && decD != null && notD != null){
			if (rptD.after(notD))extenDays = 0;
		}
	 
		if ((screenDec.equals("3") && scrD != null) && (paD != null && reqD == null)
			&& rptD == null && progExitD == null){
			// Screening decision "3" with a date, a PA request date, and no permission, report or
			// exit gives a parent notice due 9 working days after the PA request date.
			paC.setTime(paD);
			due = workingDays(5, paC, 9);		
			String dueS = yrFirstCalFormat(due);
			String endS = yrFirstCalFormat(endD);
			System.out.println("Par Note Due: "+dueS+", End: "+endS);
			renoteS = "Par Note Due: "+dueS;
			if (due.before(endD)){				
			}
		}
		
		//Initial Evaluation
		if ((stDec.equals("Y") && rptD == null && decD != null) && progExitD == null){			
			// Initial evaluation: decision "Y" with a decision date, no report and no exit. Due is
			// 59 working days plus extensions after the decision date, except that with a reason-2
			// extension, decisions after marC roll into the window that starts at sep1C.
			paC.setTime(decD); 
			if (end0fSchExt){
				// The anchors were built for the current week's year; they are rebuilt for the
				// decision's year so the windows match that year.
				if (paC.get(Calendar.YEAR) != extYear){
					marC = new GregorianCalendar(paC.get(Calendar.YEAR),Calendar.MAY,31);
					marC = negWorkingDays(5, marC, 59);
					may31C = new GregorianCalendar(paC.get(Calendar.YEAR),Calendar.MAY,31);
					aprC = new GregorianCalendar(paC.get(Calendar.YEAR),Calendar.MAY,31);		
					aprC = negWorkingDays(5, aprC, 30);
					sep1C = new GregorianCalendar(paC.get(Calendar.YEAR),Calendar.SEPTEMBER,1);
					extYear = paC.get(Calendar.YEAR);
				}	
				if (paC.after(marC)){
					Calendar sepClone = (Calendar)sep1C.clone();
					// A decision after aprC counts all 59 days plus extensions from sep1C.
					if (paC.after(aprC)){
						due = workingDays(5,sepClone,59+extenDays);				
					}else{
						due = paC;
						if (due.after(sepClone)){
							System.out.println("Calculated from decDate and not Sept. 1st, added on exten days.");
							due = workingDays(5, paC, 59+extenDays);
						}else{
							// Otherwise the working days already spent before may31C are
							// subtracted from 58 and the remainder is counted from sep1C. For
							// example, 20 days spent leaves 38 plus extensions.
							int numWkDays = calcNumWorkDays(5,due,may31C);
							int finalDays = 58 - numWkDays;
							due = workingDays(5,sepClone,finalDays+extenDays);
						}
					}
				}else{
					due = workingDays(5, paC, 59+extenDays);
				}
			}else{
				due = workingDays(5, paC, 59+extenDays);	
			}
			String dueS = yrFirstCalFormat(due);
			String endS = yrFirstCalFormat(endD);
			String paS = yrFirstCalFormat(paC);
			System.out.println("IE Due: "+dueS+", End: "+endS+", paC: "+paS);
			evalS = "IE Due: "+dueS;
			if (due.before(endD)){				
			}
		}
		
		// Fixed cutoff compared with the program exit date for exit code 1 in the rules below.
		java.util.Date exitOneD = null;
		try{
			exitOneD = pgf.parse("2005-09-01");	
		}catch(Exception e){
			e.printStackTrace();
		}
		
		//Re-evaluation
		
		if ((!exceptS.equals("24") && !exceptS.equals("99")) && rptD != null && (notD == null || (notD != null && !rptD.before(notD))) && (progExitD == null || (progExitD != null &&
				(exitCodeI == 3 || exitCodeI == 6 || 
				(exitCodeI >= 11 && exitCodeI <= 16) || 
				(exitCodeI == 1 && (progExitD.after(exitOneD) || progExitD == exitOneD)))))){
			
			// Re-notice: the report date plus 3 years, then back 59 working days plus extensions.
			// It applies when the code is neither 24 nor 99 and the report is not before any
			// notice date, with exit codes limited as listed.
			paC.setTime(rptD);
			paC.add(Calendar.YEAR, 3);
		
			System.out.println("paC: "+yrFirstCalFormat(paC));
			due = negWorkingDays(5,paC,59+extenDays);
		
			String dueS = yrFirstCalFormat(due);
			String endS = yrFirstCalFormat(endD);
			System.out.println("RE Note: "+dueS+", End: "+endS);
			renoteS = "RE Note Due: "+dueS;
			// negWorkingDays returns the calendar it was given, so reNoteC is computed on its own
			// calendar; the codes 17 and 7 rules compare against it after due has been reassigned.
			reNoteC.setTime(rptD);
			reNoteC.add(Calendar.YEAR, 3);
			reNoteC = negWorkingDays(5,reNoteC,59+extenDays);
			if (due.before(endD)){				
			}
		
		}
		// Re-evaluation due for the same codes and exit limits; the branch depends on whether a
		// notice date after the report exists.
		if ((!exceptS.equals("24") && !exceptS.equals("99")) && rptD != null && (progExitD == null || (progExitD != null &&
			(exitCodeI == 3 || exitCodeI == 6 || 
			(exitCodeI >= 11 && exitCodeI <= 16) || 
			(exitCodeI == 1 && (progExitD.after(exitOneD) || progExitD == exitOneD)))))){
		
			// With a later notice, due is 59 working days after the notice date, limited by
			// correctDueDate against the report date and the birth date, then extended by the
			// extension days or, when there are none, moved off a weekend.
			if (notD != null && notD.after(rptD)){
				paC.setTime(notD);
				lastE.setTime(rptD);
				Calendar birth = new GregorianCalendar();
				if (birthD != null) birth.setTime(birthD);
				if (end0fSchExt){
					if (paC.get(Calendar.YEAR) != extYear){
    					marC = new GregorianCalendar(paC.get(Calendar.YEAR),Calendar.MAY,31);
    					marC = negWorkingDays(5, marC, 59);
    					may31C = new GregorianCalendar(paC.get(Calendar.YEAR),Calendar.MAY,31);
    					aprC = new GregorianCalendar(paC.get(Calendar.YEAR),Calendar.MAY,31);		
    					aprC = negWorkingDays(5, aprC, 30);
    					sep1C = new GregorianCalendar(paC.get(Calendar.YEAR),Calendar.SEPTEMBER,1);
    					extYear = paC.get(Calendar.YEAR);
					}
					if (paC.after(marC)){
						Calendar sepClone = (Calendar)sep1C.clone();
						// With a reason-2 extension and a notice after marC, the working days from
						// the notice to may31C are spent first and the remainder of 58, plus
						// extensions, is counted from sep1C.
						due = paC;
						String testdueS = yrFirstCalFormat(due);
						int numWkDays = calcNumWorkDays(5,due,may31C);
						int finalDays = 58 - numWkDays;
						due = workingDays(5,sepClone,finalDays+extenDays);
						testdueS = yrFirstCalFormat(due);
					}else{
						due = workingDays(5,paC,59);
						if (due != null) due = correctDueDate(due,lastE,birth,exceptS);									
						if (extenDays > 0) due = workingDays(5, due, extenDays);
						else due = checkHolidays(due);
					}
				}else{
					due = workingDays(5,paC,59);
					if (due != null) due = correctDueDate(due,lastE,birth,exceptS);									
					if (extenDays > 0) due = workingDays(5, due, extenDays);
					else due = checkHolidays(due);
				}
				String dueS = yrFirstCalFormat(due);
				String endS = yrFirstCalFormat(endD);
				evalS = "RE Due: "+dueS;										
				if (due.before(endD)){				
				}
			}else{
				// No later notice: correctDueDate2 gives the report date plus 3 years, which for
				// codes 17 and 7 becomes the sixth or ninth birthday when that comes earlier.
				due.setTime(rptD);
				Calendar birth = new GregorianCalendar();
				if (birthD != null) birth.setTime(birthD);
				if (due != null)  due = correctDueDate2(due,birth,exceptS);					
				if (extenDays > 0) due = workingDays(5, due, extenDays);
				else due = checkHolidays(due);
				String dueS = yrFirstCalFormat(due);
				String endS = yrFirstCalFormat(endD);
				evalS = "RE Due: "+dueS;										
				if (due.before(endD)){				
				}
			}
		}
		
		// Code 17: when the report precedes the day 60 days before the sixth birthday and there is
		// no later notice, the re-notice is due 59 working days before the sixth birthday. It
		// replaces renoteS only when that date is earlier than reNoteC.
		if (exceptS.equals("17") && (progExitD == null || (progExitD != null &&
				(exitCodeI == 3 || exitCodeI == 6 || 
				(exitCodeI >= 11 && exitCodeI <= 16) || 
				(exitCodeI == 1 && (progExitD.after(exitOneD) || progExitD == exitOneD)))))){
            
			if (birthD != null){
    			paC.setTime(birthD);
    			paC.add(Calendar.YEAR, 6);
                age5C.setTime(birthD);
                age5C.add(Calendar.YEAR, 6);
                age5C.add(Calendar.DATE, -60);
                rptC.setTime(rptD);
                if (rptD != null){
                    if (rptC.before(age5C)){
                        if ((notD == null) || (notD != null && rptD.after(notD))){
                            due = negWorkingDays(5,paC,59);							
                        
                            if (reNoteC.after(due)){    							
    							String dueS = yrFirstCalFormat(due);
    							String endS = yrFirstCalFormat(endD);
    							System.out.println("NOCAT Due: "+dueS+", End: "+endS);
    							renoteS = "NOCAT Due: "+dueS;
    							if (due.before(endD)){				
    							}
                            }  
                        }
                    }
                }
            }			
		}
		
		// Code 7 follows the same pattern with the ninth birthday: it replaces the re-notice only
		// when that date is earlier than reNoteC.
		if (exceptS.equals("7") && (progExitD == null || (progExitD != null && 
				(exitCodeI == 3 || exitCodeI == 6 || 
				(exitCodeI >= 11 && exitCodeI <= 16) || 
				(exitCodeI == 1 && (progExitD.after(exitOneD) || progExitD == exitOneD)))))){
			if (birthD != null){	
				paC.setTime(birthD);
				paC.add(Calendar.YEAR, 9);		
				age9C.setTime(birthD);
				age9C.add(Calendar.YEAR, 9);
				age9C.add(Calendar.DATE, -60);
				rptC.setTime(rptD);
				if (rptD != null){
					if (rptC.before(age9C)){
						if ((notD == null) || (notD != null && rptD.after(notD))){
	
							due = negWorkingDays(5,paC,59);							
						System.out.println("reNoteC: "+yrFirstCalFormat(reNoteC));
						System.out.println("due: "+yrFirstCalFormat(due));
							if (reNoteC.after(due)){
							
								String dueS = yrFirstCalFormat(due);
								String endS = yrFirstCalFormat(endD);
								System.out.println("DD Note Due: "+dueS+", End: "+endS);
								renoteS = "DD Note Due: "+dueS;
								if (due.before(endD)){				
								}
							}  
						}
					}
				}
			}		
		}
		
		// IEP and service due dates for codes other than 24 and 99 with a report, an IEP type
		// other than 4 and no exit. With a school value longer than 3 characters, a service plan
		// date gives one year later and no plan gives 30 working days after the report; otherwise
		// no signing date gives 30 working days after the report, and a signing date gives one
		// year later moved off a weekend.
		if ( (!exceptS.equals("24") && !exceptS.equals("99")) && (rptD != null && ieptype != 4 && progExitD == null)){
			if (schoolS.length() > 3 && servD != null){
				due.setTime(servD);
				due.add(Calendar.YEAR, 1);
				due = checkHolidays(due);
				String dueS = yrFirstCalFormat(due);
				String endS = yrFirstCalFormat(endD);
				System.out.println("Srv Due: "+dueS+", End: "+endS);
				iepS = "Srv Due: "+dueS;
				if (due.before(endD)){				
				}
			}else if (schoolS.length() > 3 && servD == null){
				due.setTime(rptD);
				due = workingDays(5, due, 30);
				String dueS = yrFirstCalFormat(due);
				String endS = yrFirstCalFormat(endD);
				System.out.println("1st Srv: "+dueS+", End: "+endS);
				iepS = "1st Srv Due: "+dueS;
				if (due.before(endD)){				
				}
			}else if (iepD == null){
				due.setTime(rptD);
				due = workingDays(5, due, 30);
				String dueS = yrFirstCalFormat(due);
				String endS = yrFirstCalFormat(endD);
				System.out.println("1st IEP: "+dueS+", End: "+endS);
				iepS = "1st IEP Due: "+dueS;
				if (due.before(endD)){				
				}
			}else {
				due.setTime(iepD);
				due.add(Calendar.YEAR, 1);
				due = checkHolidays(due);
				String dueS = yrFirstCalFormat(due);
				String endS = yrFirstCalFormat(endD);
				System.out.println("IEP Due: "+dueS+", End: "+endS);
				iepS = "IEP Due: "+dueS;
				if (due.before(endD)){				
				}
			}
			
		}
		if (type.equals("eval")){
			try{
				// Keeps the text after the first colon and parses it as yyyy-MM-dd. If no rule set
				// evalS, indexOf gives -1, substring(0) leaves "", and parsing fails, so null is
				// returned.
				evalS = evalS.substring(evalS.indexOf(":")+1,evalS.length());
				java.util.Date evaldate = pgf.parse(evalS.trim());
				System.out.println("checkactiondue() - EVAL DUE DATE: "+evaldate.toString());
				return evaldate;
			}catch(Exception e){
				e.printStackTrace();
				return null;
			}
		}else if (type.equals("iep")){
			try{
				iepS = iepS.substring(iepS.indexOf(":"),iepS.length());
				java.util.Date iepdate = pgf.parse(iepS.trim());			
				System.out.println("IEP Due: " + iepdate + "");
				return iepdate;
			}catch(Exception e){
				e.printStackTrace();
				return null;
			}
		}else{
			return null;
		}
	}catch (SQLException se) {
		
		// SQL errors from reading rs show an error dialog and return null.
		String message = "SQL Exception: " + se.getMessage();
		JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
		System.out.println(message);
		return null;
	}
}

/**
 * Moves both calendars it is given. For code 17, the report date plus 3 years is compared with the
 * sixth birthday and the earlier one is returned. For example, a report at age 4 gives age 7, so
 * the sixth birthday is returned. Code 7 uses the ninth birthday, where age 7 comes first. Other
 * codes get the report date plus 3 years.
 */
private Calendar correctDueDate2(Calendar eval, Calendar bir, String ex){
	if (!ex.equals("0") && ex.equals("17")){
		bir.add(Calendar.YEAR, 6);
    	eval.add(Calendar.YEAR,3);	
    	if (bir.after(eval)){
    		return eval;
    	}else{    		
        	return bir;
    	}
	}else if (!ex.equals("0") && ex.equals("7")){
		bir.add(Calendar.YEAR, 9);
		eval.add(Calendar.YEAR,3);
		if (bir.after(eval)){
    		return eval;
    	}else{    		
        	return bir;
    	}
	}else {
		eval.add(Calendar.YEAR,3);
		return eval;
	}		
}

/**
 * For codes 17 and 7, a due date past the sixth or ninth birthday is replaced by the earlier of
 * that birthday and the report date plus 3 years. A due date not past the birthday is kept unless
 * the report date plus 3 years comes first. Other codes return the earlier of due and the report
 * date plus 3 years. Both bir and eval are moved.
 */
private Calendar correctDueDate(Calendar due, Calendar eval, Calendar bir, String ex){
	if (!ex.equals("0") && ex.equals("17")){
		bir.add(Calendar.YEAR, 6);
    	eval.add(Calendar.YEAR,3);	
    	if (due.after(bir)){
    		if (bir.after(eval)){
        		return eval;
        	}else{    		
            	return bir;
        	}
    	}else{
    		if (due.before(eval)){
    	    	return due;
    		}else{
    			return eval;
    		}    		
    	}    	
	}else if (!ex.equals("0") && ex.equals("7")){
		bir.add(Calendar.YEAR, 9);
		eval.add(Calendar.YEAR,3);
		if (due.after(bir)){
    		if (bir.after(eval)){
        		return eval;
        	}else{    		
            	return bir;
        	}
    	}else{
    		if (due.before(eval)){
    	    	return due;
    		}else{
    			return eval;
    		}    		
    	}
	}else {
		eval.add(Calendar.YEAR,3);
		if (due.before(eval)){
	    	return due;
		}else{
			return eval;
		}    		
	}		
}

private int calcNumWorkDays(int daysPerWeek, Calendar startC, Calendar endC){	
	int numdays = 0;
	// Counts weekdays from the start date, inclusive, up to the end date, exclusive, on a
	// date-only copy so startC is left unchanged. For example, a Monday to the following Monday
	// gives 5, and a start on or after the end gives 0.
	Calendar stC = new GregorianCalendar(startC.get(Calendar.YEAR), startC.get(Calendar.MONTH), startC.get(Calendar.DATE));
	if (daysPerWeek == 5){
		while (true){			
			int dayOfWeek = stC.get(Calendar.DAY_OF_WEEK);
			if ((stC.equals(endC) || stC.after(endC))){
				break;
			}else if(dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY || isNonWorkDay(stC)){
				stC.add(Calendar.DATE, 1);
			}else{
				stC.add(Calendar.DATE, 1);
				numdays++;
			}
		}
	}
	return numdays;
}

/**
 * Builds yyyy-MM-dd with zero padding, the form pgf parses back. Calendar months are zero-based,
 * so month index 2 becomes "03", and day 5 becomes "05".
 */
private String yrFirstCalFormat(Calendar cdate){
	String str = "";
	int y = cdate.get(Calendar.YEAR);
	String syear = "" + y;
	str = syear+"-";
	int m = cdate.get(Calendar.MONTH)+1;
	if (m < 10) str+="0" + m + "-";
	else str+= m + "-";
	int d = cdate.get(Calendar.DATE);
	if (d < 10) str+="0" + d;
	else str+= d;
	return str;
}

/*
 * The negWorkingDays method is designed to count backwards from the endC date, and 
 * return a startC date calendar
 * daysPerWeek = 5 (work days per week)
 * startC = calendar with the last date to count back from 
 *			(basically the due date)
 * days = the number of working days to count backwards  
 * 			(ex. 40 for a 40 day action due window whose end date falls on startC)
 */
private Calendar negWorkingDays(int daysPerWeek, Calendar startC, int days){
	// Moves and returns the same calendar it was given. The loop steps back one day per requested
	// day, counts the weekend days it passes, and recurses to step back that many more. For
	// example, a Monday with days = 1 steps to Sunday, counts nothing, then the zero-day case
	// moves Sunday back 2 days to Friday.
	Calendar endC = new GregorianCalendar();
	endC = startC;
	if (daysPerWeek == 5){
		int daysToSub = 0;
		if (days == 0){	
			int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);
			if (dayOfWeek == Calendar.SATURDAY){
				endC.add(Calendar.DATE, -1);
				if (isNonWorkDay(endC)){
					endC.add(Calendar.DATE, -1);
					endC = negWorkingDays(5, endC, 0);
				}
			}else if(dayOfWeek == Calendar.SUNDAY){
				endC.add(Calendar.DATE, -2);
				if (isNonWorkDay(endC)){
					endC.add(Calendar.DATE, -1);
					endC = negWorkingDays(5, endC, 0);
				}
			}else if(isNonWorkDay(endC)){
				endC.add(Calendar.DATE, -1);
				endC = negWorkingDays(5, endC, 0);			
			}
			
			return endC;
		}
		
		// A weekend day passed still uses one step but is not a working day, so it is counted and
		// made up in the recursive call.
		for (int i = 0; i < days; i++){
			int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);
			if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY){
				daysToSub++;
			}else if(isNonWorkDay(endC)){
				daysToSub++;
			}
			endC.add(Calendar.DATE, -1);
		}
		endC = negWorkingDays(5,endC, daysToSub);
	
	}
	return endC;
}

/**
 * Reports every date as a workday, so all the working-day helpers skip only Saturdays and Sundays.
 */
private boolean isNonWorkDay(Calendar targetC){
	return false;
}

/**
 * Moves a Saturday back 1 day and a Sunday back 2 days, both to the Friday before, and returns the
 * calendar it was given; a weekday is returned unchanged.
 */
private Calendar checkHolidays(Calendar startC){
	Calendar endC = new GregorianCalendar();
	try{
		
		endC = startC;
		boolean notWorkDayB = true;
		while(notWorkDayB){
			int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);
			if (dayOfWeek == Calendar.SATURDAY){
				endC.add(Calendar.DATE, -1);
			}else if(dayOfWeek == Calendar.SUNDAY){
				endC.add(Calendar.DATE, -2);
			}
			if (isNonWorkDay(endC)){
				endC.add(Calendar.DATE, -1);				
			}else{
				notWorkDayB = false;
				return endC;
			}
		}
	}catch(Exception e){
		System.out.println("Exception in checkHolidays");
	}
	return endC;
}

/**
 * Extension days per reason code: 1, 3 and 5 give 30; 4 and 6 give 60; any other code, including
 * 2, gives 0.
 */
private int calcExten(int exten){
	int edays = 0;
	if (exten == 1) return 30;
	if (exten == 3) return 30;
	if (exten == 4) return 60;
	if (exten == 5) return 30;
	if (exten == 6) return 60;
	
	return edays;
}

/**
 * Moves and returns the same calendar it was given. Each requested day steps forward once, and the
 * weekend days passed are added back by recursion until a call counts none; the zero-day case then
 * moves a weekend date to Monday. For example, a Friday plus 3 passes Saturday and Sunday, ends on
 * Monday, recurses with 2 to Wednesday, and returns Wednesday.
 */
private Calendar workingDays(int daysPerWeek, Calendar startC, int days){
	Calendar endC = new GregorianCalendar();
	endC = startC;
	if (daysPerWeek == 5){
		int daysToAdd = 0;
		if (days == 0){	
			int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);
			if (dayOfWeek == Calendar.SATURDAY){
				endC.add(Calendar.DATE, 2);
				if (isNonWorkDay(endC)){
					endC.add(Calendar.DATE, 1);
					endC = workingDays(5, endC, 0);
				}
			}else if(dayOfWeek == Calendar.SUNDAY){
				endC.add(Calendar.DATE, 1);
				if (isNonWorkDay(endC)){
					endC.add(Calendar.DATE, 1);
					endC = workingDays(5, endC, 0);
				}
			}else if(isNonWorkDay(endC)){
				endC.add(Calendar.DATE, 1);
				endC = workingDays(5, endC, 0);			
			}
			
			return endC;
		}
		
		for (int i = 0; i < days; i++){
			int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);
			if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY){
				daysToAdd++;
			}else if(isNonWorkDay(endC)){
				daysToAdd++;
			}
			endC.add(Calendar.DATE, 1);
		}
		endC = workingDays(5, endC, daysToAdd);
		
	}
	return endC;
}

/**
 * Steps back from today, by up to six days, until it reaches a Monday, keeping the current time of
 * day.
 */
private Calendar getLastMonday(){
	Calendar today = new GregorianCalendar();
	int day = today.get(Calendar.DAY_OF_WEEK);	
	while (day != Calendar.MONDAY){
		today.add(Calendar.DATE, -1);
		day = today.get(Calendar.DAY_OF_WEEK);	
	}
	return today;
}


/**
 * Two-column read-only model for the warnings table; rows are the Object[2] entries from
 * warningsV, as set by setData.
 */
class MyTableModel extends AbstractTableModel {
    private String[] columnNames = {"Count","Error Message"};
    private Object[][] data = null;
    public final Object[] longValues = {"Count     ","ESYP Eligibility criteria is extenuating circumstances, so extenuating circumstances objectives specified is required on ESYP tab"};

    public int getColumnCount() {
        return columnNames.length;
    }
    
	public void setData(Object[][] tabledata){
		data = tabledata;
	}

    public int getRowCount() {
        // setData must run before a table queries the model, since a null data array throws here.
        return data.length;
    }

    public String getColumnName(int col) {
        return columnNames[col];
    }

    public Object getValueAt(int row, int col) {
        return data[row][col];
    }

    public Class getColumnClass(int c) {
        // Reads row 0 to decide the column class, so it needs at least one row.
        return getValueAt(0, c).getClass();
    }

    public boolean isCellEditable(int row, int col) {
        //Note that the data/cell address is constant,
        //no matter where the cell appears onscreen.
      	if (col < 2) {
    		// The model has two columns, so every cell takes this branch and none is editable.
    		return false;
    	} else {
    		return true;
    	}
    }

    /**
     * Writes into the row array shared with warningsV and notifies listeners so the cell repaints.
     */
    public void setValueAt(Object value, int row, int col) {
        if (DEBUG) {
            System.out.println("Setting value at " + row + "," + col
                               + " to " + value
                               + " (an instance of "
                               + value.getClass() + ")");
        }
        data[row][col] = value;
        fireTableCellUpdated(row, col);
        if (DEBUG) {
            System.out.println("New value of data:");
            printDebugData();
        }
    }

    /**
     * Dumps every row to the console for debugging.
     */
    private void printDebugData() {
        int numRows = getRowCount();
        int numCols = getColumnCount();

        for (int i=0; i < numRows; i++) {
            System.out.print("    row " + i + ":");
            for (int j=0; j < numCols; j++) {
                System.out.print("  " + data[i][j]);
            }
            System.out.println();
        }
        System.out.println("--------------------------");
    }
}

}
