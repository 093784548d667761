/*
 * Runs a fixed list of consistency rules over one special-education student record and shows the
 * failures in a frame as a numbered, sortable, printable table. The constructor stores the record
 * cursor rs and the master cursor rs2, then calls the rule methods in a set order. Most rules move
 * rs to its first row and read the named columns. When a rule fails it appends a two-element
 * array, a running count and a message, to warningsV. Birthdate, school and grade come from rs2's
 * current row, and some of those rules are skipped when noMaster is set. After construction a
 * caller runs initDialog to build the table from warningsV, then showDialog, which makes the frame
 * visible only when at least one warning was recorded.
 */
package pams.sped;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.AbstractTableModel;

import pams.misc.MultiLineCellRenderer;
import pams.misc.MultiLineTable;
import pams.misc.TableSorter;
import pams.misc.miscPrintFreeReport;

/**
 * Frame that both computes the warnings, all from the constructor, and displays them; the rule
 * methods are public, so more checks can be appended to warningsV before initDialog turns them
 * into rows.
 */
public class seValidationResultsTable extends JFrame
{

	/**
	 * Student record cursor read by every column rule; each rule calls first() on it, so it must
	 * be scrollable and hold the record on its first row.
	 */
	private ResultSet rs = null;
	/**
	 * Master record cursor supplying stbirthdate, stschool and stgrade; it is read at its current
	 * row without being repositioned, so the caller must leave it on the student's row.
	 */
	private ResultSet rs2 = null;
	/**
	 * When true, no master record is available: dateValid, gradeLeap, placementValid and ageESYP
	 * do nothing or return false, and the constructor skips placementValid and ageESYP outright.
	 */
	private boolean noMaster;
	/**
	 * Collected warnings, one Object[2] per entry: element 0 is the count string computed as
	 * size()+1 when added, element 1 is the message text shown in the table.
	 */
	public Vector warningsV = new Vector(1, 1);
	/**
	 * Holds the scrolling table in the center and the button row in the south; it is added to the
	 * content pane in initDialog.
	 */
	private JPanel mainPanel = new JPanel(new BorderLayout());
	/**
	 * Created in initDialog, so it stays null until that method runs.
	 */
	private JButton jbtnok = null;
	/**
	 * Only consulted by the table model's setValueAt to print the cell change and the whole data
	 * grid to standard output.
	 */
	private boolean DEBUG = false;
	/**
	 * Its print listener is attached in initDialog, so pressing it before initDialog does nothing.
	 */
	private JButton printTableButton = new JButton("Print");

	/**
	 * Every check runs here, grouped in the order of the record's tabs: referral, evaluation, IEP,
	 * supplementary services and ESYP. A check's message lands in warningsV at the position it
	 * fires, so the order of these calls is the order of rows before any sorting.
	 */
	public seValidationResultsTable(ResultSet nrs, ResultSet nrs2, boolean isNoMaster)
	{
		rs = nrs;
		rs2 = nrs2;
		noMaster = isNoMaster;

		//referals
		ssnIsNum("serevstateidnum", "Illegal Revised State ID Number, must be a 9 digit number");

		// The Referral-tab checks below are mostly paired: a date without its result code is
		// flagged, and a result code without its date is flagged by the reverse call.
		notNull("selname", "serecreqpaservdate", "Missing Date PA Received request for Pupil Appraisal services on Referral tab");
		notNull("serecreqpaservdate", "segradeplacereqcode", "Missing grade placement at time of request on Referral tab");
		notNull("serecreqpaservdate", "sereasonreqcode1", "Missing reason for request on Referral tab");
		notNull("sescreendecdate", "sescreendeccode", "Missing screening decision results on Referral tab");
		notNull("sescreendeccode", "sescreendecdate", "Missing screening decision date on Referral tab");
		notNull("sescreenassttechdate", "sescreenassttechrescode", "Have Asst. Tech Screening date, but missing Asst. Tech Screening Result Code on Referral tab");
		notNull("sescreenheardate", "sescreenhearrescode", "Have hearing screening date, but missing results on Referral tab");
		notNull("sescreenhearrescode", "sescreenheardate", "Have hearing screening results, but missing date on Referral tab");
		notNull("sescreenvisdate", "sescreenvisrescode", "Have vision screening date, but missing results on Referral tab");
		notNull("sescreenvisrescode", "sescreenvisdate", "Have vision screening results,  but missing date on Referral tab");
		notNull("sescreensplangdate", "sescreensplangrescode", "Have speech/lang. screening date, but missing results on Referral tab");
		notNull("sescreensplangrescode", "sescreensplangdate", "Have speech/lang. screening results, but missing date on Referral tab");
		notNull("sescreenmotordate", "sescreenmotorrescode", "Have motor screening date, but missing results on Referral tab");
		notNull("sescreenmotorrescode", "sescreenmotordate", "Have motor screening results, but missing date on Referral tab");
		notNull("sescreenhealthdate", "sescreenhealthrescode", "Have health screening date, but missing results on Referral tab");
		notNull("sescreenhealthrescode", "sescreenhealthdate", "Have health screening results, but missing date on Referral tab");
		dateValid("sescreenheardate", "Hearing screening date out of range on Referral tab");
		dateValid("sescreenvisdate", "Vision screening date out of range on Referral tab");
		dateValid("sescreensplangdate", "Speech/Lang. screening date out of range on Referral tab");
		dateValid("sescreenmotordate", "Motor screening date out of range on Referral tab");
		dateValid("sescreenhealthdate", "Health screening date out of range on Referral tab");
		dateValid("sescreendecdate", "Screening decision date out of range on Referral tab");
		dateValid("serecreqpaservdate", "Date PA received request out of range on Referral tab");
		dateValid("sesupservreqdate", "Request of Approval Sup. Services out of range on Referral tab");

		//evaluation
		notZero("sereevalreasoncode", "senoticesentredate", "Missing Date Notice Sent for Reeval  when Reevaluation Reason is present on Evaluation tab");
		// notNullOrZero treats a reason stored as the string "0" the same as a missing one, while
		// the notZero call before it reads the reason as an int, so a NULL reason counts as 0 and
		// is not checked.
		notNullOrZero("senoticesentredate", "sereevalreasoncode", "Missing Reevaluation Reason  when Date Notice Sent for Reeval is present on Evaluation tab");
		notNull("secomprptdisspvdate", "seevaltypecode", "Missing evaluation type on  Evaluation tab");
		notNull("secomprptdisspvdate", "seprimexceptcode", "Missing primary exceptionality on Evaluation tab");
		notNull("secomprptdisspvdate", "seindevalpartcode2", "Missing minimum evaluation participants on Evaluation tab");
		notZero("seprimexceptcode", "secomprptdisspvdate", "Missing  date completed report  disseminated to supervisor on Evaluation tab");
		notNull("sedecisioniedate", "sedecisioniecode", "Inital Evaluation Decision code required when Initial Evaluation decision date present, on Evaluation tab");
		// Flags when the reevaluation notice date is earlier than the report-to-supervisor date
		// and the evaluation type code is anything but 2; a NULL type reads as 0 and is flagged.
		evalType("senoticesentredate", "secomprptdisspvdate", "seevaltypecode", "Evaluation type should be reevaluation on Evaluation tab");

		dateValid("senoticesentredate", "Date notice sent reeval out of range on Evaluation tab");
		dateValid("sedecisioniedate", "Initial evaluation decision date out of range on Evaluation tab");
		dateValid("sereqpermiedate", "Request permission IE date out of range on Evaluation tab");
		ssnIsNum("seevalcoornum", "Invalid SSN number for Eval. Coord on Evaluation tab");
		dateValid("sesurparassigndate", "Surrogate parent assign date out of range on Evaluation tab");
		dateValid("sesurparenddate", "Surrogate parent end date out of range on Evaluation tab");
		dateValid("secomprptdisspvdate", "Date report sent to supervisor out of range on Evaluation tab");
		dateValid("seinterparentdate", "Date interpretation offered to parent out of range on Evaluation tab");
		dateValid("seinterteachdate", "Date interpretation sent to teacher out of range on Evaluation tab");
		valueNotNull("sedecisioniecode", "Y", "sedecisioniedate", "IE Decision code is Yes, but Initial Evaluation decision date is missing, on Evaluation tab");
		valueIsNull("sedecisioniecode", "N", "senoticesentredate", "IE Decision code is No, so date notice sent reevaluation should be empty, on Evaluation tab");
		valueIsNull("sesurparneedcode", "N", "sesurparassigndate", "Surrogate parent need code is No, so parent assign date should be empty, on Evaluation tab");
		valueIsNull("sesurparneedcode", "N", "sesurparenddate", "Surrogate parent need code is No, so surrogate parent end date should be empty, on Evaluation tab");
		// Only compared when both dates are present; equal dates pass because Date.after is
		// strict.
		dateAftDate("sereqpermiedate", "sedecisioniedate", "The request permission IE date was after the decision IE date, on Evaluation tab");
		// The third field is flagged only when both of the first two are NULL; a value in either
		// of them silences the check.
		nullNullNull("sereqpermiedate", "senoticesentredate", "secomprptdisspvdate", "If date of request for permission and date notice sent reeval. empty, the date report sent to supervisor should be empty, on Eval. tab");
		// valueIsNull compares the code as an exact string, so a stored " 24" or "024" would not
		// match and the secondary code would not be flagged.
		valueIsNull("seprimexceptcode", "24", "sesecexceptcode1", "If primary exceptionality is 24, then no secondary exceptionality is allowed, see Evaluation tab");
		valueIsNull("seprimexceptcode", "99", "sesecexceptcode1", "If primary exceptionality is 99, then no secondary exceptionality is allowed, see Evaluation tab");
		// The six calls compare the primary code against each secondary slot after trimming; an
		// empty slot on either side never matches.
		valuesEqual("seprimexceptcode", "sesecexceptcode1", "Primary and a secondary exceptionality code is the same, see Evaluation tab");
		valuesEqual("seprimexceptcode", "sesecexceptcode2", "Primary and a secondary exceptionality code is the same, see Evaluation tab");
		valuesEqual("seprimexceptcode", "sesecexceptcode3", "Primary and a secondary exceptionality code is the same, see Evaluation tab");
		valuesEqual("seprimexceptcode", "sesecexceptcode4", "Primary and a secondary exceptionality code is the same, see Evaluation tab");
		valuesEqual("seprimexceptcode", "sesecexceptcode5", "Primary and a secondary exceptionality code is the same, see Evaluation tab");
		valuesEqual("seprimexceptcode", "sesecexceptcode6", "Primary and a secondary exceptionality code is the same, see Evaluation tab");
		valueNotNull("sesurparneedcode", "Y", "sesurparassigndate", "Missing assign date when surrogate parent needed is Y, on Evaluation tab");
		nullNullNull("sedecisioniedate", "senoticesentredate", "seextenreasoncode1", "If date of decision initial eval, and date notice sent reeval missing, then extension request should not be entered, on Evaluation tab");
		dateAftDate("sedecisioniedate", "senoticesentredate", "The date of decision initial evaluation is after the notice sent for reevaluation date, on Evaluation tab");
		// Each end-of-school-year extension (code 2) is flagged against each listed reevaluation
		// reason, 1, 6, 7, 8 and 9, for both extension slots; both values must match exactly as
		// strings.
		valueIsValueNot("seextenreasoncode1", "2", "sereevalreasoncode", "1", "End-of-School year extension reason when mandatory reeval-disabled is entered on Evaluation tab");
		valueIsValueNot("seextenreasoncode2", "2", "sereevalreasoncode", "1", "End-of-School year extension reason when mandatory reeval-disabled is entered on Evaluation tab");
		valueIsValueNot("seextenreasoncode1", "2", "sereevalreasoncode", "6", "End-of-School year extension reason when disciplinary action-disabled  is entered on Evaluation tab");
		valueIsValueNot("seextenreasoncode2", "2", "sereevalreasoncode", "6", "End-of-School year extension reason when disciplinary action-disabled is entered on Evaluation tab");
		valueIsValueNot("seextenreasoncode1", "2", "sereevalreasoncode", "7", "End-of-School year extension reason when due process hearing-disabled  is entered on Evaluation tab");
		valueIsValueNot("seextenreasoncode2", "2", "sereevalreasoncode", "7", "End-of-School year extension reason when due process hearing-disabled is entered on Evaluation tab");
		valueIsValueNot("seextenreasoncode1", "2", "sereevalreasoncode", "8", "End-of-School year extension reason when court decision-disabled  is entered on Evaluation tab");
		valueIsValueNot("seextenreasoncode2", "2", "sereevalreasoncode", "8", "End-of-School year extension reason when court decision-disabled is entered on Evaluation tab");
		valueIsValueNot("seextenreasoncode1", "2", "sereevalreasoncode", "9", "End-of-School year extension reason when gifted/talented reevaluation is entered on Evaluation tab");
		valueIsValueNot("seextenreasoncode2", "2", "sereevalreasoncode", "9", "End-of-School year extension reason when gifted/talented reevaluation is entered on Evaluation tab");

		//developmental delay is an option for student to reach the age of 9 only.
		devDelayAge("seprimexceptcode");
		//IEP
		notNullOrZero("seiepplccommeetdate", "seieptypecode", "Missing IEP type code on IEP tab");
		// IEP-tab rules keyed on the committee meeting date: once that date is set, the type,
		// enrollment, placement and parental decision fields are required.
		notNull("seiepplccommeetdate", "seenrollstatcode", "Missing enrollment status code on IEP tab");
		notNull("seiepplccommeetdate", "seplacesrvdetermcode", "Missing placement service  determination code on IEP tab");
		notNullOrZero("securgrade", "seieptypecode", "Missing IEP type code when current grade is present on IEP tab");
		notNull("seiepplccommeetdate", "separdeciepplccode", "Missing parental decision on  IEP placement on IEP tab");
		// The assessment code is required only when gradeLeap and ageLeap are both true, that is
		// the master school code is not 6 characters, the grade parses above 2, and the student's
		// 8th birthday is on or before today; with noMaster gradeLeap is false and the requirement
		// is skipped.
		if(gradeLeap("seiepplccommeetdate", "stschool") && ageLeap("seiepplccommeetdate"))
		{
			notNull("seiepplccommeetdate", "seassesscode", "Missing assessment program code on IEP tab");
		}
		notZero("seieptypecode", "seiepplccommeetdate", "Missing IEP Committee meeting date on IEP tab");
		// Accepts an empty or exactly 6-digit code; any other length, or a non-digit in 6
		// characters, adds the message.
		schoolValid("seotherschattcode", "Other School Attended code is not 6 digits on IEP tab");
		dateValid("seiepplccommeetdate", "IEP committee meeting date out of range on IEP tab");
		dateValid("separsignplcdate", "Date parent signs IEP placement out of range on IEP tab");
		dateValid("seservstartdate", "Service start date out of range on IEP tab");
		dateValid("seservplandate", "Service plan date out of range on IEP tab");
		dateValid("seservtermdate", "Service end date out of range on IEP tab");
		dateValid("seprogexitdate", "Program exit date out of range on IEP tab");
		ssnIsNum("sespecteachiepnum", "Invalid SSN for IEP/SP Teacher on IEP tab");
		ssnIsNum("sespecteachnum1", "Invalid SSN for Special Ed. Teacher 1 on IEP tab");
		ssnIsNum("sespecteachnum2", "Invalid SSN for Special Ed. Teacher 2 on IEP tab");
		ssnIsNum("sespecteachnum3", "Invalid SSN for Special Ed. Teacher 3 on IEP tab");
		ssnIsNum("sespecteachnum4", "Invalid SSN for Special Ed. Teacher 4 on IEP tab");
		ssnIsNum("sespecteachnum5", "Invalid SSN for Special Ed. Teacher 5 on IEP tab");
		ssnIsNum("sespecteachnum6", "Invalid SSN for Special Ed. Teacher 6 on IEP tab");
		ssnIsNum("sespecteachnum7", "Invalid SSN for Special Ed. Teacher 7 on IEP tab");
		valueNotNull("seassesscode", "01", "seassessgrader", "Missing reading/lang. assessment grade when assessment code is LEAP(CRT/NRT), on IEP tab");
		valueNotNull("seassesscode", "01", "seassessgradem", "Missing math assessment grade when assessment code is LEAP(CRT/NRT), on IEP tab");
		valueNotNull("separdeciepplccode", "A", "separsignplcdate", "Missing parent signs for placement when parent decision code is Approved on IEP tab");
		// Paired with the previous line: approval code A requires the parent-signature date and
		// refusal code R forbids it; other decision codes leave the date unchecked.
		valueIsNull("separdeciepplccode", "R", "separsignplcdate", "Remove parent signs for placement date when parent decision code is Refused on IEP tab");
		notNull("seservstartdate", "seservagencycode", "Missing service agency code on IEP tab");
		// ssnNotNull also flags a teacher number that is only spaces, which notNull would accept.
		ssnNotNull("seservstartdate", "sespecteachiepnum", "Missing teacher with IEP authority SSN on IEP tab");
		notZero("seservagencycode", "seservstartdate", "Missing service start date on IEP tab");
		notZero("seservtermcode", "seservtermdate", "Missing service termination date on IEP tab");
		notNull("seservtermdate", "seservtermcode", "Missing service termination code on IEP tab");
		notNull("seprogexitdate", "sespprogexitcode", "Missing program exit code on IEP tab");
		notZero("sespprogexitcode", "seprogexitdate", "Missing program exit date on IEP tab");
		// placementValid needs the master birthdate, so it runs only when a master record exists.
		if(!noMaster)
			placementValid("seplacesrvdetermcode");
		valueNotNull("sespprogexitcode", "5", "seexitstatuscode1", "Missing exit status when exit code is Graduated with H.S. diploma, on IEP tab");
		valueNotNull("sespprogexitcode", "6", "seexitstatuscode1", "Missing exit status when exit code is Graduated with Cert. of Achievement, on IEP tab");
		valueNotNull("sespprogexitcode", "8", "seexitstatuscode1", "Missing exit status when exit code is Reached 22nd birthday, on IEP tab");
		valueNotNull("sespprogexitcode", "11", "seexitstatuscode1", "Missing exit status when exit code is Exited with Skills Certificate, on IEP tab");
		valueNotNull("sespprogexitcode", "12", "seexitstatuscode1", "Missing exit status when exit code is Graduated with Louisiana Equivalency Diploma (GED), on IEP tab");
		valueNotNull("sespprogexitcode", "13", "seexitstatuscode1", "Missing exit status when exit code is Graduated with (GED) and a Skills Certificate, on IEP tab");

		//Sup. Services
		notZero("sesupspservcode1", "sesupservstartdate1", "Missing service start date for service 1 on Sup. Services tab");
		// The four calls per service slot repeat for slots 1 to 6: a service code needs a start
		// date and a category, a start date needs a service code, and a termination code needs a
		// termination date.
		notZero("sesupspservcode1", "seservcatcode1", "Missing service category code for service 1 on Sup. Services tab");
		notNull("sesupservstartdate1", "sesupspservcode1", "Missing service provided for service 1 on Sup. Services tab");
		notZero("sesupservtermcode1", "sesupservtermdate1", "Missing termination date when termination code is present for service 1 on Sup. Services tab");
		notZero("sesupspservcode2", "sesupservstartdate2", "Missing service start date for service 2 on Sup. Services tab");
		notZero("sesupspservcode2", "seservcatcode2", "Missing service category code for service 2 on Sup. Services tab");
		notNull("sesupservstartdate2", "sesupspservcode2", "Missing service provided for service 2 on Sup. Services tab");
		notZero("sesupservtermcode2", "sesupservtermdate2", "Missing termination date when termination code is present for service 2 on Sup. Services tab");
		notZero("sesupspservcode3", "sesupservstartdate3", "Missing service start date for service 3 on Sup. Services tab");
		notZero("sesupspservcode3", "seservcatcode3", "Missing service category code for service 3 on Sup. Services tab");
		notNull("sesupservstartdate3", "sesupspservcode3", "Missing service provided for service 3 on Sup. Services tab");
		notZero("sesupservtermcode3", "sesupservtermdate3", "Missing termination date when termination code is present for service 3 on Sup. Services tab");
		notZero("sesupspservcode4", "sesupservstartdate4", "Missing service start date for service 4 on Sup. Services tab");
		notZero("sesupspservcode4", "seservcatcode4", "Missing service category code for service 4 on Sup. Services tab");
		notNull("sesupservstartdate4", "sesupspservcode4", "Missing service provided for service 4 on Sup. Services tab");
		notZero("sesupservtermcode4", "sesupservtermdate4", "Missing termination date when termination code is present for service 4 on Sup. Services tab");
		notZero("sesupspservcode5", "sesupservstartdate5", "Missing service start date for service 5 on Sup. Services tab");
		notZero("sesupspservcode5", "seservcatcode5", "Missing service category code for service 5 on Sup. Services tab");
		notNull("sesupservstartdate5", "sesupspservcode5", "Missing service provided for service 5 on Sup. Services tab");
		notZero("sesupservtermcode5", "sesupservtermdate5", "Missing termination date when termination code is present for service 5 on Sup. Services tab");
		notZero("sesupspservcode6", "sesupservstartdate6", "Missing service start date for service 6 on Sup. Services tab");
		notZero("sesupspservcode6", "seservcatcode6", "Missing service category code for service 6 on Sup. Services tab");
		notNull("sesupservstartdate6", "sesupspservcode6", "Missing service provided for service 6 on Sup. Services tab");
		notZero("sesupservtermcode6", "sesupservtermdate6", "Missing termination date when termination code is present for service 6 on Sup. Services tab");
		dateValid("sesupservstartdate1", "Service 1 start date out of range on Sup. Services tab");
		dateValid("sesupservtermdate1", "Service 1 end date out of range on Sup. Services tab");
		dateValid("sesupservstartdate2", "Service 2 start date out of range on Sup. Services tab");
		dateValid("sesupservtermdate2", "Service 2 end date out of range on Sup. Services tab");
		dateValid("sesupservstartdate3", "Service 3 start date out of range on Sup. Services tab");
		dateValid("sesupservtermdate3", "Service 3 end date out of range on Sup. Services tab");
		dateValid("sesupservstartdate4", "Service 4 start date out of range on Sup. Services tab");
		dateValid("sesupservtermdate4", "Service 4 end date out of range on Sup. Services tab");
		dateValid("sesupservstartdate5", "Service 5 start date out of range on Sup. Services tab");
		dateValid("sesupservtermdate5", "Service 5 end date out of range on Sup. Services tab");
		dateValid("sesupservstartdate6", "Service 6 start date out of range on Sup. Services tab");
		dateValid("sesupservtermdate6", "Service 6 end date out of range on Sup. Services tab");
		ssnIsNum("sesupservprovnum1", "Invalid SSN for Sup. Service Provider 1 on Sup. Services tab");
		ssnIsNum("sesupservprovnum2", "Invalid SSN for Sup. Service Provider 2 on Sup. Services tab");
		ssnIsNum("sesupservprovnum3", "Invalid SSN for Sup. Service Provider 3 on Sup. Services tab");
		ssnIsNum("sesupservprovnum4", "Invalid SSN for Sup. Service Provider 4 on Sup. Services tab");
		ssnIsNum("sesupservprovnum5", "Invalid SSN for Sup. Service Provider 5 on Sup. Services tab");
		ssnIsNum("sesupservprovnum6", "Invalid SSN for Sup. Service Provider 6 on Sup. Services tab");
		// Category code 2 makes the delivery option required for the same slot; other categories
		// leave it optional.
		valueNotNull("seservcatcode1", "2", "sesupservdelvopt1", "Missing service delivery option when service category is Related for service 1, on Sup. Services tab");
		valueNotNull("seservcatcode2", "2", "sesupservdelvopt2", "Missing service delivery option when service category is Related for service 2, on Sup. Services tab");
		valueNotNull("seservcatcode3", "2", "sesupservdelvopt3", "Missing service delivery option when service category is Related for service 3, on Sup. Services tab");
		valueNotNull("seservcatcode4", "2", "sesupservdelvopt4", "Missing service delivery option when service category is Related for service 4, on Sup. Services tab");
		valueNotNull("seservcatcode5", "2", "sesupservdelvopt5", "Missing service delivery option when service category is Related for service 5, on Sup. Services tab");
		valueNotNull("seservcatcode6", "2", "sesupservdelvopt6", "Missing service delivery option when service category is Related for service 6, on Sup. Services tab");

		//ESYP
		notNull("seesypieprefercode", "seesypscreendecdate", "Missing screening decision date on ESYP tab");
		// ESYP screening dates are not allowed for primary codes 9, 24 and 99, each checked as an
		// exact string match.
		valueIsNull("seprimexceptcode", "9", "seesypscreendecdate", "With a primary exceptionality of Regular Education, student should not have ESYP screen date, on ESYP tab");
		valueIsNull("seprimexceptcode", "24", "seesypscreendecdate", "With a primary exceptionality of No Exceptionality, student should not have ESYP screen date, on ESYP tab");
		valueIsNull("seprimexceptcode", "99", "seesypscreendecdate", "With a primary exceptionality of Unable to complete eval, student should not have ESYP screen date, on ESYP tab");
		// Age window for ESYP needs the master birthdate, so it is skipped without a master
		// record.
		if(!noMaster)
			ageESYP("seesypscreendecdate");
		notNull("seesypiepmeetdate", "seesypiepdeccode", "Missing ESYP decision on ESYP tab");
		dateValid("seesypscreendecdate", "ESYP screening decision date out of range on ESYP tab");
		dateValid("seesypiepmeetdate", "ESYP IEP meeting date out of range on ESYP tab");
		dateValid("seesypservenddate", "ESYP service end date out of range on ESYP tab");
		// Builds the upper bound for ESYP service dates: a calendar at the current moment moved to
		// month index 7 (August, months being zero-based) and day 31 of the current year, keeping
		// the current time of day.
		Calendar endESYP = new GregorianCalendar();
		endESYP.getTime();
		endESYP.set(Calendar.MONTH, 7);
		endESYP.set(Calendar.DATE, 31);
		// Flags a begin date earlier than the IEP meeting date or later than the bound; a NULL
		// begin date skips both tests, and a NULL meeting date skips only the lower one.
		dateBtwnDate("seesypservbegdate", "seesypiepmeetdate", endESYP, "ESYP service begin date is not between ESYP IEP meet date and 08/31 of current year on ESYP tab");
		// Same window for the end date, with the service begin date as the lower limit; out of
		// range on both sides adds the message twice.
		dateBtwnDate("seesypservenddate", "seesypservbegdate", endESYP, "ESYP service end date is not between service begin date and 08/31 of current year on ESYP tab");
		notNull("seesypiepdeccode", "seesypiepmeetdate", "Missing ESYP meeting date on ESYP tab");
		valueNotNull("seesypiepdeccode", "2", "seesypeligcritcode1", "Missing an eligibility criteria code on ESYP tab");
		valueNotNull("seesypiepdeccode", "1", "seesypeligcritcode1", "Missing an eligibility criteria code on ESYP tab");
		valueNotNull("seesypiepdeccode", "1", "seesypservbegdate", "Missing service begin date on ESYP tab");
		valueIsNull("seesypiepdeccode", "3", "seesypeligcritcode1", "Should not have eligibility criteria code when IEP Decision is not eligible on ESYP tab");
		valueIsNull("seesypiepdeccode", "3", "seesypservbegdate", "Should not have service begin date when IEP Decision is not eligible on ESYP tab");
		// The screening date is compared to the program exit date from the IEP tab, so a later
		// screening is reported even though the fields live on different tabs.
		dateAftDate("seesypscreendecdate", "seprogexitdate", "Invalid screening date screening date is after program exit date, see ESYP tab or IEP tab");
		valueIsNull("seesypiepdeccode", "3", "seesypservprovdcode1", "Omit service provided for service 1 when IEP Decision is not eligible on ESYP tab");
		// Setting 1 is compared with settings 2 and 3 only; settings 2 and 3 are not compared with
		// each other.
		valuesEqual("seesypsettingcode1", "seesypsettingcode2", "ESYP Setting is same as ESYP additional setting on ESYP tab");
		valuesEqual("seesypsettingcode1", "seesypsettingcode3", "ESYP Setting is same as ESYP additional setting on ESYP tab");

		// Referral code 4 forbids both the meeting date and the decision code; each is reported
		// separately.
		valueIsNull("seesypieprefercode", "4", "seesypiepmeetdate", "IEP ESYP Meeting date is not allowed if referral for Eligibility is parent refused, on ESYP tab");
		valueIsNull("seesypieprefercode", "4", "seesypiepdeccode", "IEP ESYP decision code is not allowed if referral for Eligibility is parent refused, on ESYP tab");

		// Once an exit reason is present, every objectives-met count must be NULL; each count that
		// is filled adds its own message.
		isNull("seesypprcompexitreascode", "seesypregresrecmetcnt", "ESYP exit reason given so Regression Recoupment objectives met not allowed, on ESYP tab");
		isNull("seesypprcompexitreascode", "seesypcritptthreemetcnt", "ESYP exit reason given so Comp 3:Critical Pt.Instruction objectives met not allowed, on ESYP tab");
		isNull("seesypprcompexitreascode", "seesyptransmetcnt", "ESYP exit reason given so transition objectives met not allowed, on ESYP tab");
		isNull("seesypprcompexitreascode", "seesypexcessabsmetcnt", "ESYP exit reason given so Excessive Absences objectives met not allowed, on ESYP tab");
		isNull("seesypprcompexitreascode", "seesyplateentrymetcnt", "ESYP exit reason given so late entry objectives met not allowed, on ESYP tab");
		isNull("seesypprcompexitreascode", "seesypextencircmetcnt", "ESYP exit reason given so Extenuating Circumstances objectives met not allowed, on ESYP tab");


		// These reads use rs directly without first(); they rely on the earlier checks having left
		// rs on its first row.
		try
		{
			// Each of the five criteria slots goes through esypCritCheck; a NULL slot adds
			// nothing.
			String s = rs.getString("seesypeligcritcode1");
			esypCritCheck(s);
			s = rs.getString("seesypeligcritcode2");
			esypCritCheck(s);
			s = rs.getString("seesypeligcritcode3");
			esypCritCheck(s);
			s = rs.getString("seesypeligcritcode4");
			esypCritCheck(s);
			s = rs.getString("seesypeligcritcode5");
			esypCritCheck(s);
			// The secondary exceptionality rules apply only when an ESYP referral code is present.
			if(rs.getString("seesypieprefercode") != null)
			{
				int primeE = rs.getInt("seprimexceptcode");
				int secE = rs.getInt("sesecexceptcode1");
				// For slot 1 a value of 0 also triggers the check, and getInt returns 0 for a NULL
				// column, so an empty first secondary counts; slots 2 to 6 trigger only on 9, 24
				// or 99. Example: primary 27 with slot 1 empty and slot 3 equal to 99 adds the
				// gifted message twice.
				if(secE == 0 || secE == 9 || secE == 24 || secE == 99)
					secExceptCheck(primeE);
				secE = rs.getInt("sesecexceptcode2");
				// secExceptCheck only adds a message for primary codes 27, 32, 33 and 34, so a
				// matching secondary under any other primary adds nothing.
				if(secE == 9 || secE == 24 || secE == 99)
					secExceptCheck(primeE);
				secE = rs.getInt("sesecexceptcode3");
				if(secE == 9 || secE == 24 || secE == 99)
					secExceptCheck(primeE);
				secE = rs.getInt("sesecexceptcode4");
				if(secE == 9 || secE == 24 || secE == 99)
					secExceptCheck(primeE);
				secE = rs.getInt("sesecexceptcode5");
				if(secE == 9 || secE == 24 || secE == 99)
					secExceptCheck(primeE);
				secE = rs.getInt("sesecexceptcode6");
				if(secE == 9 || secE == 24 || secE == 99)
					secExceptCheck(primeE);
			}

		}
		catch(SQLException e)
		{
			// A failure while reading stops the remaining ESYP reads in this block, and each
			// exception in the SQLException chain gets its own error dialog; the checks after the
			// block still run.
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String message = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
		}

		// For ESYP service slots 1 to 6, a service code requires a provider code and provider
		// number, and a provider code requires a service code.
		notNull("seesypservprovdcode1", "seesypservprovrcode1", "Missing service provider for service 1 on ESYP tab");
		// ssnNotNull flags a provider number that is NULL or blank after trimming, but only when
		// the service code is set.
		ssnNotNull("seesypservprovdcode1", "seesypservprovrssn1", "Missing service provider's ssn for service 1 on ESYP tab");
		notNull("seesypservprovrcode1", "seesypservprovdcode1", "Missing service provided for service 1 on ESYP tab");

		notNull("seesypservprovdcode2", "seesypservprovrcode2", "Missing service provider for service 2 on ESYP tab");
		ssnNotNull("seesypservprovdcode2", "seesypservprovrssn2", "Missing service provider's ssn for service 2 on ESYP tab");
		notNull("seesypservprovrcode2", "seesypservprovdcode2", "Missing service provided for service 2 on ESYP tab");

		notNull("seesypservprovdcode3", "seesypservprovrcode3", "Missing service provider for service 3 on ESYP tab");
		ssnNotNull("seesypservprovdcode3", "seesypservprovrssn3", "Missing service provider's ssn for service 3 on ESYP tab");
		notNull("seesypservprovrcode3", "seesypservprovdcode3", "Missing service provided for service 3 on ESYP tab");

		notNull("seesypservprovdcode4", "seesypservprovrcode4", "Missing service provider for service 4 on ESYP tab");
		ssnNotNull("seesypservprovdcode4", "seesypservprovrssn4", "Missing service provider's ssn for service 4 on ESYP tab");
		notNull("seesypservprovrcode4", "seesypservprovdcode4", "Missing service provided for service 4 on ESYP tab");

		notNull("seesypservprovdcode5", "seesypservprovrcode5", "Missing service provider for service 5 on ESYP tab");
		ssnNotNull("seesypservprovdcode5", "seesypservprovrssn5", "Missing service provider's ssn for service 5 on ESYP tab");
		notNull("seesypservprovrcode5", "seesypservprovdcode5", "Missing service provided for service 5 on ESYP tab");

		notNull("seesypservprovdcode6", "seesypservprovrcode6", "Missing service provider for service 6 on ESYP tab");
		ssnNotNull("seesypservprovdcode6", "seesypservprovrssn6", "Missing service provider's ssn for service 6 on ESYP tab");
		notNull("seesypservprovrcode6", "seesypservprovdcode6", "Missing service provided for service 6 on ESYP tab");

		// Format checks on the same provider numbers: a non-empty number must be 9 or more
		// characters, all digits.
		ssnIsNum("seesypservprovrssn1", "Invalid SSN for ESYP Service Provider 1 on ESYP Services tab");
		ssnIsNum("seesypservprovrssn2", "Invalid SSN for ESYP Service Provider 2 on ESYP Services tab");
		ssnIsNum("seesypservprovrssn3", "Invalid SSN for ESYP Service Provider 3 on ESYP Services tab");
		ssnIsNum("seesypservprovrssn4", "Invalid SSN for ESYP Service Provider 4 on ESYP Services tab");
		ssnIsNum("seesypservprovrssn5", "Invalid SSN for ESYP Service Provider 5 on ESYP Services tab");
		ssnIsNum("seesypservprovrssn6", "Invalid SSN for ESYP Service Provider 6 on ESYP Services tab");
	}

	/**
	 * Releases the frame's window resources; the collected warnings stay in warningsV.
	 */
	public void close()
	{
		this.dispose();
	}

	/**
	 * Empties warningsV so checks can be rerun, but a table already built by initDialog keeps its
	 * rows, since its data was copied into an array.
	 */
	public void clearErrors()
	{
		warningsV.clear();
	}

	/*
	 * public void initDialog()
	 *
	 *constructs the gui for a table with errors warnings in it.
	 */
	public void initDialog()
	{
		// Builds the frame's layout and must run before showDialog, or the visible frame is empty;
		// calling it twice adds mainPanel to the content pane again and attaches a second print
		// listener.
		this.setSize(400, 200);
		getContentPane().add(mainPanel);
		this.setLocation(150, 150);
		setTitle("Student Record Errors");
		// The model takes a snapshot array of warningsV; warnings added after this point are not
		// shown.
		MyTableModel tm = new MyTableModel();
		//  convert vector into an array
		tm.setData(convertVectorForTable(warningsV));
		// The sorter wraps the model so column clicks can reorder rows; the Count column is a
		// String, so sorting is by text, where "10" comes before "2".
		TableSorter sorter1 = new TableSorter(tm);

        // Final so the print listener below can read its rows and row count.
        final MultiLineTable warntable = new MultiLineTable(sorter1);
		MultiLineCellRenderer multiLineCR = new MultiLineCellRenderer();
        // Messages are long, so column 1 uses a renderer that can wrap text across lines inside
        // the 35-pixel row height set below.
        warntable.getColumnModel().getColumn(1).setCellRenderer(multiLineCR);
		// Fixing the count column at 45 pixels leaves the rest of the width to the message column.
		warntable.getColumnModel().getColumn(0).setPreferredWidth(45);
		warntable.getColumnModel().getColumn(0).setMaxWidth(45);

		jbtnok = new JButton("OK");
		// The frame is disposed on mouse press, not through an action listener, so activating the
		// button from the keyboard does not close it.
		jbtnok.addMouseListener(new MouseAdapter(){
			@Override
			public void mousePressed(MouseEvent me)
			{
				dispose();
			}
		});

		// Prints every row in the table's current order, in whatever sort the user chose.
		printTableButton.addActionListener(new ActionListener()
		{
		@Override
		public void actionPerformed(ActionEvent ae)
			{
			 // Indices 0 to rowCount-1 select all rows; with no warnings the array is empty.
			 int[] rowPrint = new int[warntable.getRowCount()];
			 boolean row = true;
			 int lastCount = warntable.getRowCount();
			 for(int i=0; i < lastCount; i++)
			 {
			 	rowPrint[i] = i;
			}
			 String titleLeftUpperS = "";
			 String titleLeftMidS = "";
			 String titleLeftLowerS = "";
			 //the title is split at its first colon into title and subtitle
			 int colon = getTitle().indexOf(":");
			 // With the title set in this method there is no colon, so the whole title is the
			 // heading and the subtitle passed below is empty.
			 String titleS = colon == -1 ? getTitle() : getTitle().substring(0, colon);

			// The class name is passed as a string argument to the report builder; the three empty
			// strings and the left-hand title parts fill the remaining header slots.
			new miscPrintFreeReport(warntable, rowPrint, row, titleS,
				colon == -1 ? "" : getTitle().substring(colon+1, getTitle().length()), titleLeftMidS, titleLeftLowerS, "seValidationResultsTable",
				titleLeftUpperS, "", "", "");
		  }
		});

		// 35 pixels gives room for roughly two wrapped message lines per row.
		warntable.setRowHeight(35);
		JScrollPane scrpn = new JScrollPane(warntable);
		mainPanel.add(scrpn, BorderLayout.CENTER);

		// OK and Print sit centered in a flow layout under the table.
		JPanel southPanel = new JPanel (new FlowLayout());
		southPanel.add(jbtnok);
		southPanel.add(printTableButton);
		mainPanel.add(southPanel, BorderLayout.SOUTH);

	}

	/*
	 * private Object[][] convertVectorForTable(Vector tableV)
	 *
	 *converts a vector of 2 element object arrays
	 *to a 2D array for the table.
	 */
	private Object[][] convertVectorForTable(Vector tableV)
	{
		// The second dimension of 2 is replaced per row by the arrays taken from the vector.
		Object[][] temp = new Object[tableV.size()][2];
		for(int i = 0; i < tableV.size(); i++)
		{
			// Each row is the same array object stored in warningsV, not a copy, so an edit to a
			// cell changes that warning entry too.
			temp[i] = (Object[])tableV.elementAt(i);
		}
		return temp;
	}

	/**
	 * Shows the frame only when at least one warning exists; a record with no problems produces no
	 * window at all.
	 */
	public void showDialog()
	{
		if(warningsV.size() > 0)
			setVisible(true);
	}


	/**
	 * Formats a calendar as year-month-day with a hyphen after the year and month and zero-padding
	 * on month and day. Example: a calendar on day 5 of month index 2 yields the year followed by
	 * "-03-05".
	 */
	private String yrFirstCalFormat(Calendar cdate)
	{
		String str = "";
		// Reads the static YEAR constant through the instance; the year is not padded.
		int y = cdate.get(cdate.YEAR);
		String syear = "" + y;
		//year
		str = syear + "-";
		// Calendar months are zero-based, so 1 is added to get a month from 1 to 12.
		int m = cdate.get(cdate.MONTH) + 1;
		if(m < 10)
		{
			str += "0" + m + "-";
		}
		else
		{
			str += m + "-";
		}
		int d = cdate.get(cdate.DATE);
		if(d < 10)
		{
			str += "0" + d;
		}
		else
		{
			str += d;
		}
		return str;
	}

	/*
	*   private Calendar negWorkingDays(int daysPerWeek, Calendar startC, int days, Holiday[] vacDays, Holiday[] startStopDays)
	*
	*   takes the startC and subtracts the number of days specified on a 5 day/week basis,
	*   skipping weekends and vacation days.  startC itself is modified.
	*
	*   daysPerWeek  is the number of work days there are every week. (The school week length.)
	*   startC       is the starting calendar day.  The working days will be figured from this.
	*   days         is the number of days you want to go back.
	*
	*   With 0 days this gives startC if it falls on a work day, if not,
	*   the closest working day before startC.
	*/

	private Calendar negWorkingDays(int daysPerWeek, Calendar startC, int days, Holiday[] vacDays, Holiday[] startStopDays)
	{
		// The new calendar is discarded at once: endC becomes the same object as startC, so every
		// add below also moves the caller's calendar.
		Calendar endC = new GregorianCalendar();
		endC = startC;
		// Only a 5-day week is handled; for any other daysPerWeek the start calendar is returned
		// unmoved.
		if(daysPerWeek == 5)
		{
			int daysToSub = 0;
			// With zero days the result is startC if it is a working day, otherwise the nearest
			// earlier working day.
			if(days == 0)
			{
				int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);
				// DAY_OF_WEEK numbers Sunday as 1 and Saturday as 7, so Saturday steps back 1 day
				// and Sunday 2 days to reach Friday.
				if(dayOfWeek == 7) //saturday
				{
					endC.add(Calendar.DATE, -1); //to friday
					if(isNonWorkDay(endC, vacDays, startStopDays))
					{
						endC.add(Calendar.DATE, -1);
						endC = negWorkingDays(5, endC, 0, vacDays, startStopDays);
					}
				}
				else if(dayOfWeek == 1) //sunday
				{
					// If that Friday is a vacation day, the code moves one more day back and
					// recurses with 0 until it lands on a working day.
					endC.add(Calendar.DATE, -2); //to friday
					if(isNonWorkDay(endC, vacDays, startStopDays))
					{
						endC.add(Calendar.DATE, -1);
						endC = negWorkingDays(5, endC, 0, vacDays, startStopDays);
					}
				}
				else	//it's Mon. thru Fri.
				{
					// A weekday inside a vacation range steps back one day and recurses until a
					// working day is found.
					if(isNonWorkDay(endC, vacDays, startStopDays))
					{
						endC.add(Calendar.DATE, -1);
						endC = negWorkingDays(5, endC, 0, vacDays, startStopDays);
					}
				}
				return endC;
			}
			else
			{
				// Steps back one calendar day per requested day, counting each weekend or vacation
				// day it stepped off, then recurses to step back that many more. Example: Monday
				// with days=1 moves to Sunday with a count of 0, and the zero-day branch then
				// moves to Friday.
				for(int i=0; i<days; i++)
				{
					int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);
					// The day is classified before the step, so the count covers the days being
					// left, not the day being landed on.
					if(dayOfWeek == 7 || dayOfWeek == 1)
					{
						daysToSub++;
					}
					else //it's Mon. thru Friday
					{
						if(isNonWorkDay(endC, vacDays, startStopDays))
							daysToSub++;
					}
					endC.add(Calendar.DATE, -1);
				}
				//recurse to make up for the weekends and holidays passed
				endC = negWorkingDays(5, endC, daysToSub, vacDays, startStopDays);
			}

		}	//end if daysPerWeek == 5
	// Returns the same object the caller passed in, now moved.
	return endC;
	}  //end negWorkingDays

	/**
	 * True when the date equals a vacation's start or end, or lies strictly between them; only
	 * vacDays is consulted.
	 */
	private boolean isNonWorkDay(Calendar targetC, Holiday[] vacDays, Holiday[] startStopDays)
	{
		boolean answer = false;
		Calendar tC = new GregorianCalendar();
		// tC is the caller's calendar itself; nothing here changes it.
		tC = targetC;
		int lenV = vacDays.length;
		int lenS = startStopDays.length;
		// Each vacation's start and end Date are wrapped in calendars so they can be compared with
		// the target calendar.
		for(int i=0; i<lenV; i++)
		{
			Date s = vacDays[i].startD;
			Date e = vacDays[i].endD;
			Calendar sC = new GregorianCalendar();
			sC.setTime(s);
			Calendar eC = new GregorianCalendar();
			eC.setTime(e);
			// Calendar.equals compares the exact instant and calendar settings, so a target at the
			// same day but a different time of day is not equal to the start or end.
			if(sC.equals(tC) || eC.equals(tC))
			{
				return true;
			}
			else if(sC.before(tC) && eC.after(tC))
			{
				return true;
			}
		}
		// An empty vacation list always gives false, so only weekends count as non-working days.
		return false;
	} //end isNonWorkDay

	/**
	 * Finds the first vacation whose start falls in July (month index 6) of yearI and returns the
	 * working day 6 working days later.
	 */
	private Calendar getJuly4Holiday(Holiday[] vacDays, Holiday[] startStopDays, int yearI)
	{
		Calendar tC = new GregorianCalendar();
		int lenV = vacDays.length;
		//find the vacation starting in July of the given year
		for(int i=0; i<lenV; i++)
		{
			Date s = vacDays[i].startD;
			Calendar sC = new GregorianCalendar();
			sC.setTime(s);
			// The first match in array order wins; if none matches, tC keeps the current date and
			// time, and the 6 days are counted from today.
			if(sC.get(Calendar.MONTH) == 6 && sC.get(Calendar.YEAR) == yearI)
			{
				tC = sC;
				break;
			}
		}
		//now move 6 working days forward
		tC = workingDays(5, tC, 6, vacDays, startStopDays);
		// The result is the calendar made from the vacation start Date, moved by workingDays.
		return tC;
	}

	/*
	*   private Calendar workingDays(int daysPerWeek, Calendar startC, int days, Holiday[] vacDays, Holiday[] startStopDays)
	*
	*   takes the startC and adds the number of days specified on a 5 day/week basis,
	*   skipping weekends and vacation days.  startC itself is modified.
	*
	*   daysPerWeek  is the number of work days there are every week. (The school week length.)
	*   startC       is the starting calendar day.  The working days will be figured from this.
	*   days         is the number of days you want to add.
	*
	*   With 0 days this gives startC if it falls on a work day, if not,
	*   the next working day past startC.
	*/

	private Calendar workingDays(int daysPerWeek, Calendar startC, int days, Holiday[] vacDays, Holiday[] startStopDays)
	{
		// As in negWorkingDays, endC is the caller's calendar, so startC is moved forward in
		// place.
		Calendar endC = new GregorianCalendar();
		endC = startC;
		if(daysPerWeek == 5)
		{
			int daysToAdd = 0;
			// With zero days the result is startC if it is a working day, otherwise the next
			// working day after it.
			if(days == 0)
			{
				int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);
				// Saturday moves 2 days and Sunday 1 day to reach Monday; a Monday inside a
				// vacation moves a further day and recurses.
				if(dayOfWeek == 7) //saturday
				{
					endC.add(Calendar.DATE, 2); //to monday
					if(isNonWorkDay(endC, vacDays, startStopDays))
					{
						endC.add(Calendar.DATE, 1);
						endC = workingDays(5, endC, 0, vacDays, startStopDays);
					}
				}
				else if(dayOfWeek == 1) //sunday
				{
					// Sunday is DAY_OF_WEEK 1, one day before Monday.
					endC.add(Calendar.DATE, 1); //to monday
					if(isNonWorkDay(endC, vacDays, startStopDays))
					{
						endC.add(Calendar.DATE, 1);
						endC = workingDays(5, endC, 0, vacDays, startStopDays);
					}
				}
				else	//it's Mon. thru Fri.
				{
					if(isNonWorkDay(endC, vacDays, startStopDays))
					{
						endC.add(Calendar.DATE, 1);
						endC = workingDays(5, endC, 0, vacDays, startStopDays);
					}
				}
				return endC;
			}
			else
			{
				// Moves forward one day per requested day, counting weekend and vacation days it
				// stepped off, then recurses with that count. Example: Friday with days=1 reaches
				// Saturday with a count of 0, and the zero-day branch moves it to Monday.
				for(int i=0; i<days; i++)
				{
					int dayOfWeek = endC.get(Calendar.DAY_OF_WEEK);
					// The test uses the day before the step, so stepping off a Saturday counts one
					// extra day to add.
					if(dayOfWeek == 7 || dayOfWeek == 1)
					{
						daysToAdd++;
					}
					else //it's Mon. thru Friday
					{
						if(isNonWorkDay(endC, vacDays, startStopDays))
							daysToAdd++;
					}
					// Recursion ends when a pass steps over no weekend or vacation days and the
					// zero-day branch finds a working day.
					endC.add(Calendar.DATE, 1);
				}
				//recurse to make up for the weekends and holidays passed
				endC = workingDays(5, endC, daysToAdd, vacDays, startStopDays);
			}

		}	//end if daysPerWeek == 5
	// Same object as startC, now advanced.
	return endC;
	}  //end workingDays

	/**
	 * Flags a trimmed number of 1 to 8 characters and also any character that is not a digit 0 to
	 * 9; a NULL or blank value adds nothing.
	 */
	public void ssnIsNum(String ssnfield, String message)
	{
		Object[] temp = new Object[2];
		try
		{
			// Every column rule repositions rs to row one first, so checks do not depend on the
			// order they are called in.
			rs.first();
			if(rs.getString(ssnfield) != null)
			{
				String ssn = rs.getString(ssnfield).trim();
				int len = ssn.length();
				// Length 9 or more passes the length test; an empty string is treated as not
				// entered.
				if(len > 0 && len < 9)
				{
					temp[0] = "" + (warningsV.size() + 1);
					temp[1] = message;
					warningsV.add(temp);
				}
				// The digit scan runs even after a length failure, and a non-digit is reported
				// from inside the loop.
				for(int i = 0; i < len; i++)
				{
					char c = ssn.charAt(i);
					String str = "" + c;
					if(!isNum(str))
					{
						temp[0] = "" + (warningsV.size() + 1);
						temp[1] = message;
						warningsV.add(temp);
					}
				}
			}
		}

		catch(SQLException e)
		{
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String mes = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, mes, "Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end catch
	}

	/**
	 * Flags a blank or NULL number, but only when field1 has a value.
	 */
	public void ssnNotNull(String field1, String ssnfield, String message)
	{
		Object[] temp = new Object[2];
		try
		{
			rs.first();
			// Returns quietly when field1 is NULL, so the number is only required alongside its
			// trigger field.
			if(rs.getString(field1) != null)
			{
				// A value made only of spaces trims to length 0 and is flagged like NULL.
				if(rs.getString(ssnfield) != null)
				{
					String ssn = rs.getString(ssnfield).trim();
					int len = ssn.length();
					if(len == 0 )
					{
						temp[0] = "" + (warningsV.size() + 1);
						temp[1] = message;
						warningsV.add(temp);
					}
				}
				else
				{
					temp[0] = "" + (warningsV.size() + 1);
					temp[1] = message;
					warningsV.add(temp);
				}
			}
		}

		catch(SQLException e)
		{
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String mes = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, mes, "Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end catch
	}

	/**
	 * Splits a semicolon-separated exceptionality list and adds a separate warning for each plain
	 * code 17, 10 or 21. Unlike the other column rules it does not call rs.first(), so it reads rs
	 * at its current row.
	 */
	public void checkExcept(String field)
	{
		String exceptS = "";
		// Any read failure is printed and the list stays empty, so no warning is added.
		try
		{
			exceptS = makeString(rs.getString(field));
		}
		catch(Exception e)
		{	e.printStackTrace();	}

		Vector tempV = new Vector(1, 1);

		// Newlines are removed before splitting, so an entry wrapped across lines joins back into
		// one token.
		exceptS = replaceAll(exceptS, "\n", "");
		// Example list "05; 12(a,b)" gives the tokens "05" and "12(a,b)".
		StringTokenizer st = new StringTokenizer(exceptS, ";");
		String except = "";

		while(st.hasMoreTokens())
		{
			except = st.nextToken().trim();
			// A token without "(" is kept whole after trimming.
			if(except.indexOf("(") == -1)
				tempV.add(except);
			else
			{
				int index = except.indexOf("(");
				// The code is taken as the first two characters, so a bracketed token must start
				// with a two-character code.
				String exceptcode = except.substring(0, 2);
				// Takes the text between "(" and the last character, which is assumed to be ")".
				// Example: "12(a, b)" yields "12-a" and "12-b".
				StringTokenizer detailST = new StringTokenizer(
				                               except.substring(index + 1, except.length() - 1),
				                               ",");
				while(detailST.hasMoreTokens())
					tempV.add(exceptcode + "-" + detailST.nextToken().trim());
			}
		}

		Object[] temp;
		for(int i = 0; i < tempV.size(); i++)
		{
			if(!makeString((String)tempV.elementAt(i)).equals(""))
			{
				String tempexcept = ((String)tempV.elementAt(i));
				// Only plain tokens can match; an expanded entry such as "17-a" never equals "17",
				// so it is not reported.
				if(tempexcept.equals("17") || tempexcept.equals("10") || tempexcept.equals("21"))
				{
					// Each retired code gets its own two-element row.
					temp = new Object[2];
					temp[0] = "" + (warningsV.size() + 1);
					temp[1] = "The exceptionality code '" + tempexcept + "' is no longer used.  "
					          + "This code will not be sent to the state, but all other exceptionality data (if any) will still be sent.";
					warningsV.add(temp);
				}
			} //end if tempexept
		} //end for
	}

	/**
	 * Flags field2 being NULL when field1 is not NULL; an empty string in field2 counts as
	 * present.
	 */
	public void notNull(String field1, String field2, String message)
	{
		Object[] temp = new Object[2];
		try
		{
			rs.first();
			// If field1 is NULL the rule does not apply, so each pair of fields needs two calls to
			// be checked both ways.
			if(rs.getString(field1) != null)
			{
				if(rs.getString(field2) == null )
				{
					temp[0] = "" + (warningsV.size() + 1);
					temp[1] = message;
					warningsV.add(temp);
				}
			}
		}

		catch(SQLException e)
		{
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String mes = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, mes, "Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end catch
	}

	/**
	 * Like notNull, but a field2 value of "0" after trimming also counts as missing. Example:
	 * field1 set and field2 " 0 " adds the message.
	 */
	public void notNullOrZero(String field1, String field2, String message)
	{
		Object[] temp = new Object[2];
		try
		{
			rs.first();
			if(rs.getString(field1) != null)
			{
				String val = rs.getString(field2);
				if(val == null)
				{
					temp[0] = "" + (warningsV.size() + 1);
					temp[1] = message;
					warningsV.add(temp);
				}
				else
				{
					val = val.trim();
					// Only the single character "0" is caught; "00" or "0.0" pass.
					if(val.equals("0"))
					{
						temp[0] = "" + (warningsV.size() + 1);
						temp[1] = message;
						warningsV.add(temp);
					}
				} //end else
			}
		}

		catch(SQLException e)
		{
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String mes = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, mes, "Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end catch
	}

	/**
	 * The trigger is field1 read as an int, so NULL, 0 and non-numeric text all read as 0 or fail,
	 * and no check is made.
	 */
	public void notZero(String field1, String field2, String message)
	{
		Object[] temp = new Object[2];
		try
		{
			rs.first();
			// getInt turns a SQL NULL into 0, which is why a missing field1 never triggers this
			// rule.
			if(rs.getInt(field1) != 0)
			{
				// field2 counts as missing when NULL or "0" after trimming, matching
				// notNullOrZero.
				if(rs.getString(field2) == null || (rs.getString(field2) != null && rs.getString(field2).trim().equals("0")) )
				{
					temp[0] = "" + (warningsV.size() + 1);
					temp[1] = message;
					warningsV.add(temp);
				}
			}
		}

		catch(SQLException e)
		{
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String mes = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, mes, "Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end catch
	}

	/**
	 * Flags when both fields hold values, so field2 must stay empty while field1 is filled.
	 */
	public void isNull(String field1, String field2, String message)
	{
		Object[] temp = new Object[2];
		try
		{
			rs.first();
			if(rs.getString(field1) != null)
			{
				if(rs.getString(field2) != null )
				{
					temp[0] = "" + (warningsV.size() + 1);
					temp[1] = message;
					warningsV.add(temp);
				}
			}
		}

		catch(SQLException e)
		{
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String mes = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, mes, "Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end catch
	}

	/**
	 * Requires field2 when field1 exactly equals sval; the comparison is not trimmed, so "Y " does
	 * not match "Y".
	 */
	public void valueNotNull(String field1, String sval, String field2, String message)
	{
		Object[] temp = new Object[2];
		try
		{
			rs.first();
			String sfield1 = rs.getString(field1);
			if(sfield1 != null)
			{
				// A field1 holding any other value, or NULL, leaves field2 unchecked.
				if(sfield1.equals(sval) )
				{
					if(rs.getString(field2) == null )
					{
						temp[0] = "" + (warningsV.size() + 1);
						temp[1] = message;
						warningsV.add(temp);
					}
				}
			}
		}

		catch(SQLException e)
		{
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String mes = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, mes, "Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end catch
	}

	/**
	 * The reverse of valueNotNull: when field1 exactly equals sval, field2 must be NULL.
	 */
	public void valueIsNull(String field1, String sval, String field2, String message)
	{
		Object[] temp = new Object[2];
		try
		{
			rs.first();
			String sfield1 = rs.getString(field1);
			if(sfield1 != null)
			{
				if(sfield1.equals(sval) )
				{
					if(rs.getString(field2) != null )
					{
						temp[0] = "" + (warningsV.size() + 1);
						temp[1] = message;
						warningsV.add(temp);
					}
				}
			}
		}

		catch(SQLException e)
		{
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String mes = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, mes, "Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end catch
	}

	/**
	 * Flags when field1 equals sval1 and field2 equals sval2, both exact string matches; a NULL in
	 * either field never matches.
	 */
	public void valueIsValueNot(String field1, String sval1, String field2, String sval2, String message)
	{
		Object[] temp = new Object[2];
		try
		{
			rs.first();
			String sfield1 = rs.getString(field1);
			if(sfield1 != null)
			{
				if(sfield1.equals(sval1))
				{
					String sfield2 = rs.getString(field2);
					if(sfield2 != null)
					{
						if(sfield2.equals(sval2))
						{
							temp[0] = "" + (warningsV.size() + 1);
							temp[1] = message;
							warningsV.add(temp);
						}
					}
				}
			}
		}

		catch(SQLException e)
		{
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String mes = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, mes, "Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end catch
	}

	/**
	 * Turns NULL into an empty string and trims anything else, so callers can compare with equals
	 * without a null test.
	 */
	private String makeString(String temp)
	{
		if(temp == null)
		{	temp = "";	}
		else
		{	temp = temp.trim();}
		return temp;
	}


	/**
	 * Flags two fields with the same trimmed, non-empty value. Example: " 07" and "07" match and
	 * add the message.
	 */
	public void valuesEqual(String field1, String field2, String message)
	{
		Object[] temp = new Object[2];
		try
		{
			rs.first();
			String sfield1 = makeString(rs.getString(field1));
			String sfield2 = makeString(rs.getString(field2));

			// Two empty fields are not a duplicate, so unused slots never trigger this.
			if(!sfield1.equals("") && !sfield2.equals(""))
			{
				if(sfield1.equals(sfield2))
				{
					temp[0] = "" + (warningsV.size() + 1);
					temp[1] = message;
					warningsV.add(temp);
				}
			}
		}
		catch(SQLException e)
		{
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String mes = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, mes, "Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end catch
	}

	/**
	 * The third field may only be filled when at least one of the first two is.
	 */
	public void nullNullNull(String field1, String field2, String field3, String message)
	{
		Object[] temp = new Object[2];
		try
		{
			rs.first();
			if(rs.getString(field1) == null)
			{
				if(rs.getString(field2) == null)
				{
					if(rs.getString(field3) != null)
					{
						temp[0] = "" + (warningsV.size() + 1);
						temp[1] = message;
						warningsV.add(temp);
					}
				}
			}
		}
		catch(SQLException e)
		{
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String mes = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, mes, "Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end catch
	}

	/**
	 * Flags a date before the master birthdate or after the current moment; at most one message is
	 * added per call.
	 */
	public void dateValid(String field1, String message)
	{
		Object[] temp = new Object[2];
		try
		{
			rs.first();
			Date date1 = rs.getDate(field1);
			if(date1 == null)
				return;
			// Range checking needs the birthdate, so the check is skipped entirely without a
			// master record, and also when the date itself is NULL.
			if(noMaster)
				return;
			// A NULL birthdate in the master row also skips the check.
			Date bdate = rs2.getDate("stbirthdate");
			if(bdate == null)
				return;
			Date now = new Date();
			// The two bounds return after adding, so a date can only be reported once.
			if(date1.before(bdate))
			{
				temp[0] = "" + (warningsV.size() + 1);
				temp[1] = message;
				warningsV.add(temp);
				return;
			}
			if(date1.after(now))
			{
				temp[0] = "" + (warningsV.size() + 1);
				temp[1] = message;
				warningsV.add(temp);
				return;
			}
		}
		catch(SQLException e)
		{
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String mes = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, mes, "Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end catch
	}

	/**
	 * Flags field1 strictly later than field2; if either is NULL nothing is checked.
	 */
	public void dateAftDate(String field1, String field2, String message)
	{
		Object[] temp = new Object[2];
		try
		{
			rs.first();
			Date date1 = rs.getDate(field1);
			if(date1 == null)
				return;
			Date date2 = rs.getDate(field2);
			if(date2 == null)
				return;
			if(date1.after(date2))
			{
				temp[0] = "" + (warningsV.size() + 1);
				temp[1] = message;
				warningsV.add(temp);
			}
		}
		catch(SQLException e)
		{
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String mes = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, mes, "Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end catch
	}

	/**
	 * Checks that field1 lies from the date in column ffirst to the calendar clast; each bound
	 * that fails adds the message, so one date can add it twice.
	 */
	public void dateBtwnDate(String field1, String ffirst, Calendar clast, String message)
	{
		Object[] temp = new Object[2];
		try
		{
			rs.first();
			Date date1 = rs.getDate(field1);
			if(date1 == null)
				return;
			Date dfirst = rs.getDate(ffirst);
			// A NULL lower-bound column skips the lower test, but the upper bound is still
			// applied.
			if(dfirst != null)
			{
				if(dfirst.after(date1))
				{
					temp[0] = "" + (warningsV.size() + 1);
					temp[1] = message;
					warningsV.add(temp);
				}
			}
			// Wraps the SQL date in a calendar so it can be compared with the clast calendar.
			Calendar cdate1 = new GregorianCalendar();
			cdate1.setTime(date1);
			// clast carries a time of day, so a date equal to clast's day is compared by instant,
			// not by day.
			if(clast.before(cdate1))
			{
				temp[0] = "" + (warningsV.size() + 1);
				temp[1] = message;
				warningsV.add(temp);
			}
		}
		catch(SQLException e)
		{
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String mes = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, mes, "Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end catch
	}

	/**
	 * Same window test for three calendars given directly, without reading rs; a NULL argument
	 * skips it.
	 */
	public void dateBtwnDate(Calendar firstC, Calendar lastC, Calendar dayC, String message)
	{
		Object[] temp = new Object[2];
		try
		{
			// dayC after lastC and dayC before firstC each add the message; equal instants pass.
			if(firstC != null && lastC != null && dayC != null)
			{
				if(dayC.after(lastC))
				{
					temp[0] = "" + (warningsV.size() + 1);
					temp[1] = message;
					warningsV.add(temp);
				}
				if(dayC.before(firstC))
				{
					temp[0] = "" + (warningsV.size() + 1);
					temp[1] = message;
					warningsV.add(temp);
				}
			}
		}
		catch(Exception ex)
		{

				String mes = "Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, mes, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}

	//true if the field is set and the student is at least 8 years old
	public boolean ageLeap(String field1)
	{
		Object[] temp = new Object[2];
		try
		{
			rs.first();
			if(rs.getString(field1) == null)
				return false;
			Date bdate = rs2.getDate("stbirthdate");
			if(bdate == null)
				return false;
			// The comparison is against the current moment: the 8th birthday must be before or at
			// now.
			Calendar now = Calendar.getInstance();
			Calendar bdate8 = new GregorianCalendar();
			bdate8.setTime(bdate);
			// Example: a birthdate 8 years and 1 day ago gives a bdate8 of yesterday, which is
			// before now, so the result is true.
			bdate8.add(Calendar.YEAR, 8);
			if(bdate8.before(now) || bdate8.equals(now))
				return true;
			else
				return false;
		}
		catch(SQLException e)
		{
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String message = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end catch
		return false;
	}

	/**
	 * True when a master record exists, its school code is not exactly 6 characters, field1 is
	 * set, and the master grade parses as an integer above 2. The school argument is not read; the
	 * column name is fixed.
	 */
	public boolean gradeLeap(String field1, String school)
	{
		Object[] temp = new Object[2];
		// Without a master record the answer is false, which in the constructor drops the
		// assessment-code requirement.
		if(noMaster)
			return false;
		try
		{
			rs.first();
			String sch = rs2.getString("stschool");
			int len = 0;
			// A NULL school leaves len at 0, which is not 6, so the check continues.
			if(sch != null)
			{
				sch = sch.trim();
				len = sch.length();
			}
			// A trimmed 6-character school code ends the check with false.
			if(len == 6)
				return false;
			if(rs.getString(field1) == null)
				return false;
			String sgrade = rs2.getString("stgrade");
			if(sgrade == null)
				return false;
			sgrade = sgrade.trim();
			// The grade must parse as an integer; a non-numeric grade gives false.
			int grade = Integer.parseInt(sgrade);
			// Example: grade "3" gives true, grade "2" or "0" gives false, and grade "K" fails
			// parsing and gives false.
			if(grade <= 2)
				return false;
			else
				return true;
		}
		catch(NumberFormatException e)
		{
			return false;
		}
		catch(SQLException e)
		{
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String message = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end catch
		return false;
	}

	/**
	 * Adds one message when the student is under 3 or over 22 at the current moment; the under-3
	 * test runs first and returns.
	 */
	public void ageESYP(String field1)
	{
		Object[] temp = new Object[2];
		try
		{
			rs.first();
			if(rs.getString(field1) == null)
				return;
			Date bdate = rs2.getDate("stbirthdate");
			if(bdate == null)
				return;
			Calendar now = Calendar.getInstance();
			Calendar bdate3 = new GregorianCalendar();
			Calendar bdate22 = new GregorianCalendar();
			bdate3.setTime(bdate);
			// A student whose 3rd birthday is still in the future is too young.
			bdate3.add(Calendar.YEAR, 3);
			if(bdate3.after(now))
			{
				temp[0] = "" + (warningsV.size() + 1);
				temp[1] = "Student younger than 3, not eliglible for ESYP";
				warningsV.add(temp);
				return;
			}
			bdate22.setTime(bdate);
			// A 22nd birthday already past counts as too old; a student turning 22 today is still
			// allowed until that instant passes.
			bdate22.add(Calendar.YEAR, 22);
			if(bdate22.before(now))
			{
				temp[0] = "" + (warningsV.size() + 1);
				temp[1] = "Student older than 22, not eliglible for ESYP";
				warningsV.add(temp);
				return;
			}
		}
		catch(SQLException e)
		{
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String message = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end catch
	}

	/**
	 * Flags when the reevaluation notice date is strictly before the completion report date and
	 * the evaluation type is not 2; a missing date skips the check.
	 */
	public void evalType(String renotice, String comprpt, String evaltype, String msg)
	{
		Object[] temp = new Object[2];
		try
		{
			rs.first();
			Date notdate = rs.getDate(renotice);
			if(notdate == null)
				return;
			Date compdate = rs.getDate(comprpt);
			if(compdate == null)
				return;
			// An equal or later notice date is not checked.
			if(notdate.before(compdate))
			{
				//check if reeval
				int etype = rs.getInt(evaltype);
				// getInt reads NULL as 0, so a missing type is reported the same as a wrong one.
				if(etype == 2)
					return;
				else
				{
					temp[0] = "" + (warningsV.size() + 1);
					temp[1] = msg;
					warningsV.add(temp);
				}
			}
		}
		catch(SQLException e)
		{
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String message = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end catch
	}

	/**
	 * Applies only to primary code 7, the code the constructor's comment ties to developmental
	 * delay, and flags a student whose 9th birthday has passed.
	 */
	public void devDelayAge(String field1)
	{
		Object[] temp = new Object[2];
		try
		{
			rs.first();
			// NULL and 0 both read as 0 here and end the check.
			if(rs.getInt(field1) == 0)
				return;
			// Any primary code other than 7 ends the check.
			if(rs.getInt(field1) != 7) //not dev delay
				return;
			Date bdate = rs2.getDate("stbirthdate");
			if(bdate == null)
				return;
			Calendar now = Calendar.getInstance();
			Calendar bdate9 = new GregorianCalendar();
			bdate9.setTime(bdate);
			bdate9.add(Calendar.YEAR, 9);
			// The age is measured against the current moment, not a record date.
			if(bdate9.before(now))
			{
				temp[0] = "" + (warningsV.size() + 1);
				temp[1] = "Student older than 9, Dev. Delay not valid exceptionality ";
				warningsV.add(temp);
				return;
			}
		}
		catch(SQLException e)
		{
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String message = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end catch
	}

	//1-5 not allowed for ages 3-5
	public void placementValid(String field1)
	{
		// Judges the placement code against the student's age on the parent-signature date, not
		// today's date; a NULL code, code 0, a missing birthdate or a missing signature date skip
		// the check.
		Object[] temp = new Object[2];
		try
		{
			rs.first();
			// The code is tested for NULL as text first, because getInt alone would turn NULL into
			// 0.
			if(rs.getString(field1) == null)
				return;
			Date bdate = rs2.getDate("stbirthdate");
			int val = rs.getInt(field1);
			if(val == 0)
				return;
			if(bdate == null)
				return;
			// The signature date from the IEP tab is the reference point for the age.
			Date iepdate = rs.getDate("separsignplcdate");
			if(iepdate == null)
				return;
			Calendar iepC = new GregorianCalendar();
			iepC.setTime(iepdate);
			Calendar bdate6 = new GregorianCalendar();
			bdate6.setTime(bdate);
			// bdate6 is the 6th birthday; if it falls after the signature date, the child was
			// under 6 at signing.
			bdate6.add(Calendar.YEAR, 6);
			// Example: code 3 signed at age 4 is flagged here; code 8 signed at age 7 is flagged
			// in the branch below.
			if(bdate6.after(iepC))
			{
				if(val <= 5)
				{
					temp[0] = "" + (warningsV.size() + 1);
					temp[1] = "Placement/Service Determination code invalid for child younger than 6, on IEP tab";
					warningsV.add(temp);
					return;
				}
			}
			else //6 years or older
			{
				// For a child 6 or older, codes 5 and below pass and codes above 5 are flagged.
				if(val <= 5)
					return;
				temp[0] = "" + (warningsV.size() + 1);
				temp[1] = "Placement/Service Determination code invalid for child 6 or older, on IEP tab";
				warningsV.add(temp);
				return;
			}
		}
		catch(SQLException e)
		{
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String message = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end catch
	}

	//we are assuming always entering 6 digit.
	public void schoolValid(String field1, String message)
	{
		// Accepts NULL, blank, or exactly 6 digits; other lengths add the message once, and in a
		// 6-character code each non-digit adds it.
		Object[] temp = new Object[2];
		try
		{
			rs.first();
			String sch = rs.getString(field1);
			if(sch != null)
			{
				sch = sch.trim();
				int len = sch.length();
				// A blank code trims to length 0, enters this branch, and the loop does not run,
				// so nothing is added.
				if(len == 0 || len == 6)
				{
					for(int i = 0; i < len; i++)
					{
						char c = sch.charAt(i);
						String str = "" + c;
						if(!isNum(str))
						{
							temp[0] = "" + (warningsV.size() + 1);
							temp[1] = message;
							warningsV.add(temp);
						}
					}
				}
				else
				{
					// Example: "12345" has 5 characters and is reported here.
					temp[0] = "" + (warningsV.size() + 1);
					temp[1] = message;
					warningsV.add(temp);
				}
			}
		}
		catch(SQLException e)
		{
			for(SQLException ex = e; ex != null; ex = ex.getNextException())
			{
				String mes = "SQL Exception: " + ex.getMessage();
				javax.swing.JOptionPane.showMessageDialog(null, mes, "Error", JOptionPane.ERROR_MESSAGE);
			}
		} //end catch
	}

	/**
	 * True only for a single-character string "0" to "9"; longer strings, letters and signs give
	 * false.
	 */
	private boolean isNum(String c)
	{
		if(c.equals("0"))
			return true;
		if(c.equals("1"))
			return true;
		if(c.equals("2"))
			return true;
		if(c.equals("3"))
			return true;
		if(c.equals("4"))
			return true;
		if(c.equals("5"))
			return true;
		if(c.equals("6"))
			return true;
		if(c.equals("7"))
			return true;
		if(c.equals("8"))
			return true;
		if(c.equals("9"))
			return true;
		return false;
	}

	/**
	 * Adds a message only when the primary code is 27, 32, 33 or 34; at most one of the four
	 * branches can match, and any other primary adds nothing.
	 */
	private void secExceptCheck(int primeE)
	{
		Object[] temp = new Object[2];
		// The four codes each get their own message text naming the primary exceptionality.
		if(primeE == 27)
		{
			String message = "Primary exceptionality is gifted, invalid secondary exceptionality for ESYP";
			temp[0] = "" + (warningsV.size() + 1);
			temp[1] = message;
			warningsV.add(temp);
		}
		if(primeE == 32)
		{
			String message = "Primary exceptionality is talented-music, invalid secondary exceptionality for ESYP";
			temp[0] = "" + (warningsV.size() + 1);
			temp[1] = message;
			warningsV.add(temp);
		}
		if(primeE == 33)
		{
			String message = "Primary exceptionality is talented-theater, invalid secondary exceptionality for ESYP";
			temp[0] = "" + (warningsV.size() + 1);
			temp[1] = message;
			warningsV.add(temp);
		}
		if(primeE == 34)
		{
			String message = "Primary exceptionality is talented-visual arts, invalid secondary exceptionality for ESYP";
			temp[0] = "" + (warningsV.size() + 1);
			temp[1] = message;
			warningsV.add(temp);
		}
	}
	private void esypCritCheck(String critCode)
	{
		Object[] temp = new Object[2];
		if(critCode != null)
		{
			// The guard passed to notNull is always seesypeligcritcode1, so the count is only
			// required while that slot is filled, whichever slot held the code.
			if(critCode.equals("A"))
				notNull("seesypeligcritcode1", "seesypregresrecspeccnt", "ESYP Eligibility criteria is regression and Recoupment, so regression recoup objectives specified is required on ESYP tab");
			// C adds its message directly, without looking at any other field.
			if(critCode.equals("C"))
			{
				String message = "ESYP Eligibility criteria is Component two: Critical Pt of Instruction, this code is no longer valid as of May 1999, on ESYP tab";
				temp[0] = "" + (warningsV.size() + 1);
				temp[1] = message;
				warningsV.add(temp);
			}
			if(critCode.equals("G"))
				notNull("seesypeligcritcode1", "seesyptransspeccnt", "ESYP Eligibility criteria is transition, so transition steps specified is required on ESYP tab");
			if(critCode.equals("H"))
				notNull("seesypeligcritcode1", "seesypexcessabsspeccnt", "ESYP Eligibility criteria is excessive absences, so excessive absences objectives specified is required on ESYP tab");
			if(critCode.equals("I"))
				notNull("seesypeligcritcode1", "seesyplateentryspeccnt", "ESYP Eligibility criteria is late entry, so late entry objectives specified is required on ESYP tab");
			if(critCode.equals("J"))
				notNull("seesypeligcritcode1", "seesypextencircspeccnt", "ESYP Eligibility criteria is extenuating circumstances, so extenuating circumstances objectives specified is required on ESYP tab");
		}
	}



	/**
	 * Replaces every occurrence of strtoreplace in origstr, rescanning from the start after each
	 * replacement. Example: replacing "\n" with "" turns "a\nb\n" into "ab".
	 */
	private String replaceAll(String origstr, String strtoreplace, String strtoreplacewith)
	{
		// A NULL search string is treated as an empty one.
		if(strtoreplace == null)
		{
			strtoreplace = "";
		}
		try
		{
			// Each pass prints the match position to standard output before splicing in the
			// replacement.
			while(origstr.indexOf(strtoreplace) != -1)
			{
				int startofstring = origstr.indexOf(strtoreplace);
				System.out.println("startofstring= " + startofstring + "\n");
				origstr = origstr.substring(0, startofstring) +
				          strtoreplacewith +
				          origstr.substring(startofstring + strtoreplace.length(), origstr.length());
			}
		}
		catch(Exception e)
		{	e.printStackTrace();	}
		return origstr;
	}

	//*****class MyTableModel**************************************

	//declare table model within the frame
	class MyTableModel extends AbstractTableModel
	{
		/**
		 * Column 0 holds the count string and column 1 the message, matching the two elements of
		 * each warning array.
		 */
		private String[] columnNames = { "Count", "Error Message" };
		/**
		 * Stays null until setData runs; getRowCount reads its length, so setData must be called
		 * before the model is used by a table.
		 */
		private Object[][] data = null;
		/**
		 * A fixed long sample row of a count and the longest message; nothing in this class reads
		 * it.
		 */
		public final Object[] longValues = {"Count     ", "ESYP Eligibility criteria is extenuating circumstances, so extenuating circumstances objectives specified is required on ESYP tab"};

		public int getColumnCount()
		{
			return columnNames.length;
		}

		/**
		 * Stores the given array directly; later changes to that array show up in the table
		 * without another call.
		 */
		public void setData(Object[][] tabledata)
		{
			data = tabledata;
		}

		/**
		 * The number of rows is the number of warnings converted in initDialog.
		 */
		public int getRowCount()
		{
			return data.length;
		}

		public String getColumnName(int col)
		{
			return columnNames[col];
		}

		public Object getValueAt(int row, int col)
		{
			return data[row][col];
		}

		/**
		 * Reports the class of the value in row 0, so with the warning arrays both columns are
		 * String; it needs at least one row to exist.
		 */
		public Class getColumnClass(int c)
		{
			return getValueAt(0, c).getClass();
		}

		/**
		 * Both columns have index below 2, so every cell is read-only in practice.
		 */
		public boolean isCellEditable(int row, int col)
		{
			//Note that the data/cell address is constant,
			//no matter where the cell appears onscreen.
			if(col < 2)
			{
				return false;
			}
			else
			{
				return true;
			}
		}

		/**
		 * Writes into the shared row array and notifies listeners so the sorter and table repaint
		 * that cell; with DEBUG set it also logs the change and the full grid.
		 */
		public void setValueAt(Object value, int row, int col)
		{
			if(DEBUG)
			{
				System.out.println("Setting value at " + row + "," + col + " to "
				                   + value + " (an instance of "
				                   + value.getClass() + ")");
			}
			data[row][col] = value;
			fireTableCellUpdated(row, col);
			if(DEBUG)
			{
				System.out.println("New value of data:");
				printDebugData();
			}
		}

		/**
		 * Prints each row's cells on one line followed by a separator, for tracing edits when
		 * DEBUG is true.
		 */
		private void printDebugData()
		{
			int numRows = getRowCount();
			int numCols = getColumnCount();

			for(int i = 0; i < numRows; i++)
			{
				System.out.print("    row " + i + ":");
				for(int j = 0; j < numCols; j++)
				{
					System.out.print("  " + data[i][j]);
				}
				System.out.println();
			}
			System.out.println("--------------------------");
		}
	} //end class MyTableModel

}
